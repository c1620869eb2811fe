/*
 * Drives the waiting dialog of MenuOneTabalirename_1Fragment. Message 1 steps its progress bar and
 * reposts itself every 60 ms. Message 2 replaces Tab1Content with a new MenuOneTab3_1Fragment and
 * dismisses the dialog. WaitingDialog3 sends the first message 1 from onCreate, and
 * RealNameSubmitHandler sends message 2 with a 2000 ms delay.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.neusoft.tax.R;

class ProgressMessageHandler2 extends Handler {

    final MenuOneTabalirename_1Fragment fragment;

    ProgressMessageHandler2(MenuOneTabalirename_1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 1:
                //处理ProgressBar的状态
                int progress= fragment.countdownTimer.progressBar.getProgress();
                // The progress steps by 5 and wraps to 0 once it equals the maximum. With a max of
                // 100, the bar goes 0, 5, …, 100, then 0, so a full sweep takes 21 messages, about
                // 1.26 s.
                if(progress== fragment.countdownTimer.progressBar.getMax()){
                    fragment.countdownTimer.progressBar.setProgress(0);
                }else{
                    fragment.countdownTimer.progressBar.setProgress(progress+5);
                }
                //每60毫秒更新一次位置
                this.sendEmptyMessageDelayed(1, 60);
                break;
            case 2:
                //延时两秒后进行跳转
                FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                MenuOneTab3_1Fragment menuOneTab3_1Fragment = new MenuOneTab3_1Fragment();
                ft.replace(R.id.Tab1Content, menuOneTab3_1Fragment);
                ft.addToBackStack(null);
                ft.commit();
                fragment.countdownTimer.dismiss();
                break;
            default:
                //设置进度为最大值
                fragment.countdownTimer.progressBar.setProgress(fragment.countdownTimer.progressBar.getMax());
                break;
        }

        super.handleMessage(msg);
    }
}

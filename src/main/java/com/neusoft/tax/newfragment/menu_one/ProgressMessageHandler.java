/*
 * Main-thread message handler for MenuOneTab1_0Fragment. Code 1 animates the progress bar of the
 * fragment's callback, code 2 opens a RegisterSuccessDialog2 showing the text of editText3, and
 * any other code fills the bar to its maximum.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.os.Handler;
import android.os.Message;

import com.neusoft.tax.R;

class ProgressMessageHandler extends Handler {

    // region 字段

    final MenuOneTab1_0Fragment fragment;

    // endregion

    // region 构造函数

    ProgressMessageHandler(MenuOneTab1_0Fragment fragment) {
        this.fragment = fragment;
    }

    // endregion

    // region 重写方法

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // Each pass adds 5, wraps to 0 once the bar is full, and re-posts code 1 after 60
                // ms. With a max of 100 one cycle runs 0, 5, …, 100, then 0: 21 steps, about 1.26
                // s.
                int p = this.fragment.callback.progressBar.getProgress();
                if (p == this.fragment.callback.progressBar.getMax())
                    this.fragment.callback.progressBar.setProgress(0);
                else
                    this.fragment.callback.progressBar.setProgress(p + 5);

                sendEmptyMessageDelayed(1, 60);
            }
            break;
            case 2: {
                RegisterSuccessDialog2 dialog = new RegisterSuccessDialog2(this.fragment, this.fragment.getActivity(), R.style.MyDialog, this.fragment.editText3.getText().toString());
                dialog.show();
            }
            break;
            default:
                this.fragment.callback.progressBar.setProgress(this.fragment.callback.progressBar.getMax());
        }

        super.handleMessage(msg);
    }

    // endregion
}

/*
 * Main-thread handler for MenuOneTab3_ShiMingRenZheng that drives its realNameHelper dialog and
 * the next step. Code 1 animates the dialog's progress bar, code 2 dismisses the dialog, code 3
 * replaces the Tab1Content container with MenuOneTab3_resetFragment, and any other code fills the
 * bar. These are the same codes that WaitingDialog2 and BankCardCheckResponseHandler post to the
 * fragment's handler.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.neusoft.tax.MenuOneActivityFortz;
import com.neusoft.tax.R;

class VerifyStepHandler extends Handler {

    // region 字段

    final MenuOneTab3_ShiMingRenZheng fragment;

    // endregion

    // region 构造函数

    VerifyStepHandler(MenuOneTab3_ShiMingRenZheng fragment) {
        this.fragment = fragment;
    }

    // endregion

    // region 重写方法

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1: {
                // Adds 5 per pass, wraps to 0 once full, and re-posts code 1 every 60 ms; with a
                // max of 100 the bar runs from 0 to 100 in 21 steps, about 1.26 s.
                int p = this.fragment.realNameHelper.progressBar.getProgress();
                if (p == this.fragment.realNameHelper.progressBar.getMax())
                    this.fragment.realNameHelper.progressBar.setProgress(0);
                else
                    this.fragment.realNameHelper.progressBar.setProgress(p + 5);

                sendEmptyMessageDelayed(1, 60);
            }
            break;
            case 2:
                // A failed check's delayed code 2 arrives here two seconds after the failure frame
                // is shown.
                this.fragment.realNameHelper.dismiss();
                break;

            case 3:

                FragmentManager fragmentManager = this.fragment.getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager
                        .beginTransaction();
                Bundle bundle = new Bundle();
                // The arguments come from the activity's model, so the activity must be a
                // MenuOneActivityFortz. sjhm is the tip, set to the mobile number when the check
                // was sent; usernem is the flag and sfzh the content.
                bundle.putString("sjhm", ((MenuOneActivityFortz) this.fragment.getActivity()).getMenuOneModel().getTip());
                bundle.putString("usernem", ((MenuOneActivityFortz) this.fragment.getActivity()).getMenuOneModel().getFlag());
                bundle.putString("sfzh", ((MenuOneActivityFortz) this.fragment.getActivity()).getMenuOneModel().getContent());
                MenuOneTab3_resetFragment fragment1 = new MenuOneTab3_resetFragment();
                fragment1.setArguments(bundle);
                fragmentTransaction.replace(R.id.Tab1Content, fragment1);
                // Adding the transaction to the back stack lets the back key return to the
                // verification fragment.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                break;

            default: {
                this.fragment.realNameHelper.progressBar.setProgress(this.fragment.realNameHelper.progressBar.getMax());
            }
        }

        super.handleMessage(msg);

    }

    // endregion

}

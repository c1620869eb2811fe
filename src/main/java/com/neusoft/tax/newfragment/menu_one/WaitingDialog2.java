/*
 * Progress dialog for the bank-card check, with three stacked frames for waiting, failure and
 * success. onCreate, which runs on the first show(), looks up every view into public fields, shows
 * only the waiting frame, and sends code 1 to the fragment's handler to start the progress
 * animation. The response handler later switches frames and sets titleView or messageView.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.neusoft.tax.R;

class WaitingDialog2 extends Dialog {

    // region 字段

    public Button closeButton;
    /**
     * These view fields stay null until onCreate runs, so the dialog must be shown before anything
     * touches them.
     */
    public TextView messageView;
    public TextView titleView;
    public ProgressBar progressBar;

    public FrameLayout waitingLayout;
    public FrameLayout failureLayout;
    public FrameLayout successLayout;

    final MenuOneTab3_ShiMingRenZheng fragment;
    public Context context;

    // endregion

    // region 构造函数

    public WaitingDialog2(MenuOneTab3_ShiMingRenZheng fragment, Context context, int theme) {
        super(context, theme);
        this.fragment = fragment;
        this.context = context;
    }

    // endregion

    // region 重写方法

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_waiting);
        // Cancelable, so the back key closes it, and the close button also dismisses it.
        this.setCancelable(true);

        progressBar = ((ProgressBar)findViewById(R.id.dialog_waiting_progressBar1));
        titleView = ((TextView)findViewById(R.id.dialog_waiting_textView6));
        messageView = ((TextView)findViewById(R.id.dialog_waiting_textView2));
        closeButton = ((Button)findViewById(R.id.dialog_waiting_button1));
        waitingLayout = (FrameLayout)findViewById(R.id.dialog_waiting_frameLayout1);
        failureLayout = (FrameLayout)findViewById(R.id.dialog_waiting_frameLayout2);
        successLayout = (FrameLayout)findViewById(R.id.dialog_waiting_frameLayout3);

        waitingLayout.setVisibility(View.VISIBLE);
        failureLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.GONE);

        // Starting the animation here ties it to the dialog's first display rather than to its
        // construction.
        this.fragment.handler.sendEmptyMessage(1);
        closeButton.setOnClickListener(new WaitingDialogDismissListener(this));
    }

    // endregion

}

/*
 * Cancelable dialog with loading, success and failed layouts, shown during a registration submit.
 * Its public views are set in onCreate and then driven by RealNameSubmitHandler and
 * ProgressMessageHandler2 through fragment.countdownTimer. onCreate also starts the progress loop
 * by sending message 1 to the fragment's handler.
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

class WaitingDialog3 extends Dialog {
    /**
     * These views are null until onCreate runs, which Dialog does on the first show(); the dialog
     * must be shown before they are used.
     */
    public ProgressBar progressBar;
    public TextView messageView;
    public FrameLayout loadingLayout;
    public FrameLayout successLayout;
    public FrameLayout failedLayout;
    public TextView titleView;
    public Button confirmButton;

    public Context context;

    final MenuOneTabalirename_1Fragment fragment;

    public WaitingDialog3(MenuOneTabalirename_1Fragment fragment, Context context, int theme) {
        super(context, theme);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialog_waiting);
        this.setCancelable(true);
        // 初始化与对话框相关的属性
        progressBar = (ProgressBar) this
                .findViewById(R.id.dialog_waiting_progressBar1);
        messageView = (TextView) this
                .findViewById(R.id.dialog_waiting_textView2);
        titleView = (TextView) this.findViewById(R.id.dialog_waiting_textView6);
        confirmButton = (Button) this
                .findViewById(R.id.dialog_waiting_button1);

        loadingLayout = (FrameLayout) this
                .findViewById(R.id.dialog_waiting_frameLayout1);
        successLayout = (FrameLayout) this
                .findViewById(R.id.dialog_waiting_frameLayout2);
        failedLayout = (FrameLayout) this
                .findViewById(R.id.dialog_waiting_frameLayout3);

        // 设置初始状态
        loadingLayout.setVisibility(View.VISIBLE);
        successLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);

        // The handler reposts message 1 every 60 ms itself, so this single send starts the whole
        // animation.
        fragment.handler.sendEmptyMessage(1);

        // 设置按钮的触发事件
        confirmButton.setOnClickListener(new WaitingDialogDismissListener2(this));
    }

}

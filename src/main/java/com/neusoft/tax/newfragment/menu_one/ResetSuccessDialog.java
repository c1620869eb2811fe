/*
 * Non-cancelable dialog shown after a successful password reset. It reuses the
 * registration-success layout and displays the string passed as phone. Its confirm button is wired
 * to NavigateHomeListener and its other button to FinishWithGlobalListener.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.tax.R;

class ResetSuccessDialog extends Dialog {

    // region 字段

    final MenuOneTab3_reset1Fragment fragment;

    TextView messageView;
    Button confirmButton;
    Button cancelButton;
    /**
     * Kept so the button listeners, which receive this dialog, can reach its context.
     */
    Context context;

    /**
     * Holds the constructor's phone argument; ResetPasswordResponseHandler passes the fragment's
     * userInfo flag here.
     */
    String message;

    // endregion

    // region 构造函数

    public ResetSuccessDialog(MenuOneTab3_reset1Fragment fragment, Context context, int theme, String phone) {
        super(context, theme);
        this.fragment = fragment;
        this.message = phone;
        this.context = context;
    }

    // endregion

    // region 重载方法

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_registsuccess);
        // Not cancelable, so only the two buttons close it; the view lookups depend on
        // setContentView having run here on the first show().
        this.setCancelable(false);

        this.messageView = (TextView)findViewById(R.id.dialog_registsuccess_textView2);
        this.messageView.setText(this.message);

        confirmButton = (Button)findViewById(R.id.dialog_registsuccess_button1);
        cancelButton = (Button)findViewById(R.id.dialog_registsuccess_button2);
        confirmButton.setOnClickListener(new NavigateHomeListener(this));
        cancelButton.setOnClickListener(new FinishWithGlobalListener(this));
    }

    // endregion

}

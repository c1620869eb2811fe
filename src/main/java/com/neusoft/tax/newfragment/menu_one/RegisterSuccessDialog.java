/*
 * Non-cancelable dialog shown after a successful registration, displaying the string passed as
 * phone. One button goes to the main screen through RegisterSuccessGoMainListener; the other sets
 * the logged-in state and closes through RegisterSuccessCloseListener.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.tax.R;

class RegisterSuccessDialog extends Dialog {

    // region 字段

    final MenuOneTab3_1Fragment fragment;

    TextView messageView;
    Button confirmButton;
    Button cancelButton;
    /**
     * Kept because both button listeners cast it to MenuOneActivity and use it to start or finish
     * activities.
     */
    Context context;

    /**
     * Holds the constructor's phone argument; it is shown in the message view and saved as the
     * user name on close.
     */
    String message;

    // endregion

    // region 构造函数

    public RegisterSuccessDialog(MenuOneTab3_1Fragment fragment, Context context, int theme, String phone) {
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
        // Not cancelable, so the user must pick one of the two buttons; the views can only be
        // looked up once setContentView has run here.
        this.setCancelable(false);

        this.messageView = (TextView)findViewById(R.id.dialog_registsuccess_textView2);
        this.messageView.setText(this.message);

        confirmButton = (Button)findViewById(R.id.dialog_registsuccess_button1);
        cancelButton = (Button)findViewById(R.id.dialog_registsuccess_button2);
        confirmButton.setOnClickListener(new RegisterSuccessGoMainListener(this));
        cancelButton.setOnClickListener(new RegisterSuccessCloseListener(this));
    }

    // endregion

}

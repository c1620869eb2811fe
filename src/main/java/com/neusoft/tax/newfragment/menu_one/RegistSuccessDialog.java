/*
 * Modal message dialog for a MenuOneTab3_0Fragmentupdatepassword. onCreate sets the layout and
 * writes the message given to the constructor into the main text view. It hides the title,
 * subtitle and cancel button, leaving only the OK button, whose listener dismisses the dialog.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.tax.R;

/*注册成功后弹出的对话框*/
class RegistSuccessDialog extends Dialog{
	//文本
	String message;
	//拥有者
	final MenuOneTab3_0Fragmentupdatepassword owner;
	//组件
	Button okButton;
	Button cancelButton;
	TextView titleView;
	TextView subtitleView;
	TextView messageView;
	//上下文
	Context context;
	public RegistSuccessDialog(MenuOneTab3_0Fragmentupdatepassword owner,Context context, int theme,String message) {
		super(context,theme);
		
		this.owner=owner;
		this.message=message;
		this.context=context;
		
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before the findViewById calls below, or they return null. With
        // setCancelable(false) the back key does not close the dialog, so the OK button is the
        // only way out.
        super.onCreate(savedInstanceState);
        //设置内容视图
        this.setContentView(R.layout.dialog_registsuccess);
        //设置是否可以点空白区域关闭
        setCancelable(false);
        //获取组件
        titleView=(TextView)this.findViewById(R.id.dialog_registsuccess_textView2);
        subtitleView=(TextView)this.findViewById(R.id.dialog_registsuccess_textView3);
        messageView=(TextView)this.findViewById(R.id.dialog_registsuccess_textView1);
        //初始化信息
        messageView.setText(message);
        /**去除标题和子标题**/
        titleView.setVisibility(View.GONE);
        // GONE removes these views from layout entirely, so they take no space.
        subtitleView.setVisibility(View.GONE);
        //获取组件
        okButton=(Button)this.findViewById(R.id.dialog_registsuccess_button1);
        // The cancel button is looked up only to be hidden. OK is wired to
        // RegistSuccessDismissListener with this dialog.
        cancelButton=(Button)this.findViewById(R.id.dialog_registsuccess_button2);
        //初始化动态外观
        cancelButton.setVisibility(View.GONE);
        //注册事件监听
        okButton.setOnClickListener(new RegistSuccessDismissListener(this));
    }
}

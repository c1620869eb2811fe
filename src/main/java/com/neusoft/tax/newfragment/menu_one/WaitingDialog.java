/*
 * Progress dialog for a MenuOneTab3_0Fragmentupdatepassword, with three regions: loading, result
 * and extra. onCreate shows only the loading region, sends message 1 to the owner's handler and
 * wires the confirm button to WaitingDismissListener. The view fields are public so that the owner
 * can change them.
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

/*正在处理时弹出的对话框*/
class WaitingDialog extends Dialog{
	//拥有者
	final MenuOneTab3_0Fragmentupdatepassword owner;
	//组件
	public ProgressBar progressBar;
	public TextView messageView;
	public Button confirmButton;
	public FrameLayout loadingLayout;
	public FrameLayout resultLayout;
	public FrameLayout extraLayout;
	
	//上下文
	public Context context;
	
	public WaitingDialog(MenuOneTab3_0Fragmentupdatepassword owner,Context context, int theme) {
		super(context,theme);
		
		this.owner=owner;
		this.context=context;
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every findViewById below needs the content view set first. setCancelable(true) lets the
        // back key close the dialog.
        super.onCreate(savedInstanceState);
        //设置内容视图
        this.setContentView(R.layout.dialog_waiting);
        //设置点击空白区域后关闭弹出框
        setCancelable(true);
        
        //获取组件
        progressBar=(ProgressBar)findViewById(R.id.dialog_waiting_progressBar1);
        messageView=(TextView)findViewById(R.id.dialog_waiting_textView6);
        confirmButton=(Button)findViewById(R.id.dialog_waiting_button1);
        loadingLayout=(FrameLayout)findViewById(R.id.dialog_waiting_frameLayout1);
        resultLayout=(FrameLayout)findViewById(R.id.dialog_waiting_frameLayout2);
        extraLayout=(FrameLayout)findViewById(R.id.dialog_waiting_frameLayout3);
        
        //隐藏结果区域
        loadingLayout.setVisibility(View.VISIBLE);
        // The result and extra regions start hidden. The message to the owner's handler is sent
        // after all view lookups. sendEmptyMessage only queues that message rather than running it
        // here.
        resultLayout.setVisibility(View.GONE);
        extraLayout.setVisibility(View.GONE);
        
        //向拥有者发送消息
        owner.handler.sendEmptyMessage(1);
        
        //注册事件监听
        confirmButton.setOnClickListener(new WaitingDismissListener(this));
    }
}

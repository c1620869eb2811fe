/*
 * BaseDialog subclass whose message area is a spinner above a near-white text line. setMessage
 * posts a ProgressTextUpdater through the handler. onCreate registers the dialog itself as its
 * dismiss listener before building the layout.
 */
package brivono.akey.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import brivono.akey.resource.DensityUtil;

/**
 * 透明界面样式的进度对话框，设置不可取消(setCancelable(false))，覆屏Dialog 防止操作其他界面。
 */
public class ProgressDialog2 extends BaseDialog {
	public ProgressDialog2(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
	}

	@Override
	protected void buildMessageView(LinearLayout layout) {
		ProgressBar progressBar = new ProgressBar(this.context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		layout.addView(progressBar, lp);
		this.messageView = new TextView(this.context);
		this.messageView.setGravity(Gravity.CENTER_HORIZONTAL);
		// -328966 is 0xFFFAFAFA, an opaque near-white.
		this.messageView.setTextColor(-328966);
		this.messageView.setShadowLayer(DensityUtil.dpToPx(this.context, 2.0F),
				0.0F,
				DensityUtil.dpToPx(this.context, 2.0F), 1045299);
		lp.topMargin = DensityUtil.dpToPx(this.context, 6.0F);
		this.messageView.setTextAppearance(this.context, 1);
		// 16 sp overrides the size from the text appearance set above.
		this.messageView.setTextSize(16.0F);
		layout.addView(this.messageView);
	}

	@Override
	protected void setMessage(String message) {
		// Before messageView exists, the update is dropped rather than queued.
		if (this.messageView != null)
			this.handler.post(new ProgressTextUpdater(this, message));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setOnDismissListener(this);
		buildLayout();
		setCancelable(false);//设置不可取消
	}
}

/*
 * Shows the result of a private-message send: the loading dialog is dismissed first, then what=1
 * shows a success toast and finishes the activity, and any other value shows a failure toast and
 * leaves it open.
 */
package com.rennolio.itaxer.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.rennolio.itaxer.util.DialogUtil;
import com.rennolio.itaxer.util.ImageToastUtil;

/**
 * 处理请求
 */
class FeedbackHandler extends Handler {

	final TaxchatFeedbackActivity activity;
	FeedbackHandler(TaxchatFeedbackActivity activity){
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		DialogUtil.dismissDialog(activity.loadingDialog);
		if (msg.what==1) {


			ImageToastUtil.show(activity, "私信发送成功", activity.getResources().getIdentifier("success", "drawable", activity.getPackageName()), Toast.LENGTH_SHORT);
			activity.finish();
		}else{


			ImageToastUtil.show(activity, "私信发送失败", activity.getResources().getIdentifier("error", "drawable", activity.getPackageName()), Toast.LENGTH_SHORT);
		}
	}

}

package com.rennolio.itaxer.activity;

import android.os.Handler;
import android.os.Message;

import com.rennolio.itaxer.util.DialogUtil;

import java.io.File;

/**
 * Closes the progress dialog for every message; then what=1 moves to the next reply step, and
 * what=20 adds the recording to the chat and uploads it.
 */
class EChatOnlineHandler extends Handler {

	final EChatOnlineActivity activity;
	
	EChatOnlineHandler(EChatOnlineActivity activity){
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		/**
		 * 文字信息回复和 图片上传
		 * 
		 */
		DialogUtil.dismissDialog(activity.progressDialog);
		if (msg.what == 1) {
			activity.onStepReply();
		}else if(msg.what==20){
			activity.voiceTime=msg.obj.toString();
			activity.fileType=2;
			// The label is the length with an apostrophe added, so "4" shows as 4'.
			activity.addUserMessage("3", activity.voiceTime+"'");
			activity.imageFile=new File(activity.content);
			activity.uploadImage();
		}
	}
}

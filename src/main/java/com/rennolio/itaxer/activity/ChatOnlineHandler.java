/*
 * Dispatches online-chat messages on the handler's thread: what=1 and what=2 refresh the message
 * list with that type, and what=20 uploads a finished voice recording. After any message, the
 * reply polling service is started once, guarded by isActive.
 */
package com.rennolio.itaxer.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.rennolio.itaxer.service2.ReplyPollingService;
import com.rennolio.itaxer.util.ServiceHelper;

import java.io.File;

class ChatOnlineHandler extends Handler {

	final ChatOnlineActivity activity;
	
	ChatOnlineHandler(ChatOnlineActivity activity){
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		/**
		 * 文字信息回复 图片上传
		 * 
		 */
		if (msg.what == 1) {
			activity.refreshMessages(1);
		}else if(msg.what == 2){
			activity.refreshMessages(2);
		}else if(msg.what==20){
			// msg.obj is the length in whole seconds from RecordFinishListener, and content holds
			// the recorded file path that becomes the upload file.
			activity.voiceTime=msg.obj.toString();
			activity.imageFile=new File(activity.content);
			activity.fileType=2;
			activity.uploadImage();
		}
		/**
		 * 启动回复轮询服务
		 * 
		 */
		if (!activity.isActive) {
			// Set before starting, so later messages skip this block and do not start the service
			// again.
			activity.isActive = true;
			Intent intent = new Intent(activity.getApplicationContext(),
					ReplyPollingService.class);
			intent.setAction("com.rennolio.itaxer.service.ReplyPollingService");
			intent.putExtra("tax_id", activity.taxId);
			ServiceHelper.startPollingService(activity, 2,
					ReplyPollingService.class, "com.rennolio.itaxer.service.ReplyPollingService",
					intent);
		}
	}
}

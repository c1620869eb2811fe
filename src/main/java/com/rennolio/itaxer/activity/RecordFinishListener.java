/*
 * Turns a finished recording into a what=20 message carrying its length in whole seconds, which
 * ChatOnlineHandler uses to upload the file.
 */
package com.rennolio.itaxer.activity;

import android.os.Message;

import com.rennolio.itaxer.audiorecorder.AudioRecordCallback;

class RecordFinishListener implements AudioRecordCallback {

	final ChatOnlineActivity activity;
	
	RecordFinishListener(ChatOnlineActivity activity){
		this.activity=activity;
	}
	
	
	@Override
	public void onRecordFinished(String fileFullName, int length) {

		if (!("".equals(fileFullName)) || length != -1) {
			activity.content = fileFullName;
			if (length < 1000) {
				length = 1000;
			}
			// The length is divided by 1000 and rounded up, with a floor of 1000 first: 300
			// becomes 1000 and gives 1, and 2300 gives 3.
			int l = (int) Math.ceil(length / 1000.0);

			Message msg = new Message();
			msg.what = 20;
			msg.obj = String.valueOf(l);
			activity.handler.sendMessage(msg);
		} 

	}

}

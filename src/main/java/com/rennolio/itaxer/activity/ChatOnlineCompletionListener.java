/*
 * When a voice clip finishes, notifies the chat adapter and selects row getCount() - 1, so the
 * conversation stays scrolled to its end.
 */
package com.rennolio.itaxer.activity;

import android.media.MediaPlayer;

class ChatOnlineCompletionListener implements MediaPlayer.OnCompletionListener {

	final ChatOnlineActivity activity;
	
	ChatOnlineCompletionListener(ChatOnlineActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.chatAdapter.notifyDataSetChanged();
		activity.chatListView.setSelection(activity.chatListView.getCount() - 1);
	}

}

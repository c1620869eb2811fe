/*
 * When a voice clip finishes, notifies the history adapter of a change and selects row getCount()
 * - 1, so the list rests on its last row.
 */
package com.rennolio.itaxer.activity;

import android.media.MediaPlayer;

class ChatHistoryCompletionListener implements MediaPlayer.OnCompletionListener {

	final ChatHistoryActivity activity;
	
	ChatHistoryCompletionListener(ChatHistoryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.adapter.notifyDataSetChanged();
		activity.historyListView.setSelection(activity.historyListView
				.getCount() - 1);
		
	}

}

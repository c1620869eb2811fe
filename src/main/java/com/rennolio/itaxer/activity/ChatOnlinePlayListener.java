package com.rennolio.itaxer.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.rennolio.itaxer.ChatActionListener;
import com.rennolio.itaxer.bean.SettingsBean;

/**
 * 开始播放和停止播放
 * 
 */
class ChatOnlinePlayListener implements ChatActionListener {

	final ChatOnlineActivity activity;
	
	ChatOnlinePlayListener(ChatOnlineActivity activity){
		this.activity=activity;
	}

	/**
	 * soundLength is used as the index into chatItems to find the audio URI. "play" creates the
	 * player, and "stop" stops and releases the one that is playing.
	 */
	@Override
	public void onItemAction(View v, String action, int soundLength,
			int messageId) {

		if ("play".equals(action)) {
			if (activity.mediaPlayer != null) {
				activity.mediaPlayer.release();
			}
			activity.mediaPlayer = MediaPlayer.create(
					activity.getApplicationContext(),
					Uri.parse(((SettingsBean) activity.chatItems.get(soundLength)).getValue()));
			// MediaPlayer.create returns null if the source cannot be prepared; nothing is
			// played in that case.
			if (activity.mediaPlayer == null) {
				return;
			}
			activity.mediaPlayer.setOnCompletionListener(new ChatOnlineCompletionListener(activity));
			activity.mediaPlayer.seekTo(0);
			activity.mediaPlayer.start();
		} else if ("stop".equals(action)) {
			if (activity.mediaPlayer != null) {
				activity.mediaPlayer.stop();
				activity.mediaPlayer.release();
				activity.mediaPlayer = null;
			}
		}
	}
}

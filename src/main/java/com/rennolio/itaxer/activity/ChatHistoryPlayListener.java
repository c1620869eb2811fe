package com.rennolio.itaxer.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.rennolio.itaxer.ChatActionListener;
import com.rennolio.itaxer.bean.SettingsBean;

/**
 *聊天历史播放操作
 * 
 */
class ChatHistoryPlayListener implements ChatActionListener {

	final ChatHistoryActivity activity;

	ChatHistoryPlayListener(ChatHistoryActivity activity) {
		this.activity = activity;
	}

	/**
	 * soundLength is used as the index into messageList to find the audio URI. "play" creates the
	 * player, and "stop" stops and releases the one that is playing.
	 */
	@Override
	public void onItemAction(View v, String action, int soundLength,
			int messageId) {

		if ("play".equals(action)) {
			// MediaPlayer.create returns null if the source cannot be prepared; nothing is
			// played in that case.
			MediaPlayer player = MediaPlayer.create(
					activity.getApplicationContext(),
					Uri.parse(((SettingsBean) activity.messageList.get(soundLength)).getValue()));
			if (player == null) {
				return;
			}
			if (activity.mediaPlayer != null) {
				activity.mediaPlayer.release();
			}
			activity.mediaPlayer = player;
			activity.mediaPlayer.setOnCompletionListener(new ChatHistoryCompletionListener(activity));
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

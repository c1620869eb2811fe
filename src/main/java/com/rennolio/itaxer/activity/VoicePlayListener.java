/*
 * Keeps at most one voice note playing: each action releases the current player, and a "play"
 * action builds a new one for the row's path; on completion the list is redrawn and scrolled to
 * its last row.
 */
package com.rennolio.itaxer.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.rennolio.itaxer.ChatActionListener;

/**
 * Plays and stops the bot chat's voice notes: the row at the given position holds the recording's path.
 */
class VoicePlayListener implements ChatActionListener, MediaPlayer.OnCompletionListener {

	final EChatOnlineActivity activity;

	VoicePlayListener(EChatOnlineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemAction(View v, String action, int position, int item) {
		// Any action, "play" included, first frees the player already running.
		if (activity.mediaPlayer != null) {
			activity.mediaPlayer.release();
			activity.mediaPlayer = null;
		}
		if ("play".equals(action)) {
			activity.mediaPlayer = MediaPlayer.create(activity.getApplicationContext(),
					Uri.parse(activity.chatMessages.get(position).getSubtitle()));
			// MediaPlayer.create returns null when the file cannot be opened, so nothing plays
			// then.
			if (activity.mediaPlayer != null) {
				activity.mediaPlayer.setOnCompletionListener(this);
				activity.mediaPlayer.start();
			}
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// The finished player stays in activity.mediaPlayer until the next action releases it.
		activity.chatAdapter.notifyDataSetChanged();
		activity.listView.setSelection(activity.listView.getCount() - 1);
	}
}

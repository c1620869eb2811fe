package com.rennolio.itaxer.adapter;

import android.view.View;
import android.widget.ImageView;

/**
 * Toggles voice playback. It swaps the icon and tells the listener "play" or "stop" for this
 * position.
 */
class ChatVoiceClickListener implements View.OnClickListener {
    private final int position;

    ChatVoiceClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    final ChatMessageAdapter adapter;

    @Override
    public void onClick(View v) {
    	// The play state lives on adapter.currentHolder, the last bound row, so it can disagree
    	// with the clicked row.
    	if (adapter.currentHolder.isPlaying) {
    		((ImageView) v)
    		.setBackgroundResource(adapter.context.getResources()
                    .getIdentifier( "message_send_voice_play", "drawable", adapter.context.getPackageName()));
    		adapter.listener.onItemAction(v, "stop", position, 0);
		} else {
			((ImageView) v)
    		.setBackgroundResource(adapter.context.getResources()
                    .getIdentifier( "message_send_voice_stop", "drawable", adapter.context.getPackageName()));
			adapter.listener.onItemAction(v, "play", position, 0);
		}
    	// The state is flipped after notifying, so the next click sends the opposite action.
    	adapter.currentHolder.isPlaying = !adapter.currentHolder.isPlaying;
    }

}

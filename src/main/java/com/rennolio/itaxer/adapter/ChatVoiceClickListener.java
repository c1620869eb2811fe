/*
 * Toggles a voice message between playing and stopped on each click, swapping the button drawable
 * and reporting "play" or "stop" with the row position to the chat adapter's listener.
 */
package com.rennolio.itaxer.adapter;

import android.view.View;
import android.widget.ImageView;

class ChatVoiceClickListener implements View.OnClickListener {
    private final int position;

    private boolean isPlaying;

    ChatVoiceClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    final ChatMessageAdapter adapter;

    @Override
    public void onClick(View v) {
    	// The play state is kept per listener, so it belongs to the clicked row.
    	if (isPlaying) {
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
    	// Flipped after the callback, so the first click sends "play" and shows the stop drawable,
    	// the second sends "stop", and so on.
    	isPlaying = !isPlaying;
    }

}

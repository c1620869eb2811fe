package com.rennolio.itaxer.adapter;

import android.view.View;
import android.widget.ImageView;

/**
 * Toggles voice playback through echatListener and swaps the play and stop drawables.
 */
class EchatVoiceClickListener implements View.OnClickListener {
    private final int position;

    EchatVoiceClickListener(EchatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    final EchatMessageAdapter adapter;

    @Override
    public void onClick(View v) {
    	// The state is read from currentHolder, the last bound row, not necessarily the row that
    	// was clicked.
    	if (adapter.currentHolder.isPlaying) {
    		((ImageView) v)
    		.setBackgroundResource(adapter.context.getResources()
                    .getIdentifier( "message_send_voice_play", "drawable", adapter.context.getPackageName()));
    		adapter.echatListener.onItemAction(v, "stop", position, 0);
		} else {
			((ImageView) v)
    		.setBackgroundResource(adapter.context.getResources()
                    .getIdentifier( "message_send_voice_stop", "drawable", adapter.context.getPackageName()));
			adapter.echatListener.onItemAction(v, "play", position, 0);
		}
    	// The flag is flipped after notifying, so clicks alternate between "play" and "stop".
    	adapter.currentHolder.isPlaying = !adapter.currentHolder.isPlaying;
    }

}

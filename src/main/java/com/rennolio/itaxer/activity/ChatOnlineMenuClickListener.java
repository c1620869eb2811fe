/*
 * Handles one choice in the chat's attachment popup, selected by actionType: 0 opens a picker for
 * any image type, 1 opens the camera, 2 only closes the popup.
 */
package com.rennolio.itaxer.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class ChatOnlineMenuClickListener implements View.OnClickListener {

	final ChatOnlineActivity activity;
	private int actionType;

	public ChatOnlineMenuClickListener(ChatOnlineActivity activity,
			int actionType) {
		this.activity = activity;
		this.actionType = actionType;
	}

	@Override
	public void onClick(View view) {
		switch (this.actionType) {

		case 0:
			Intent getIntent = new Intent(Intent.ACTION_GET_CONTENT);
			getIntent.setType("image/*");
			// Request codes 0 and 1 match actionType, so the returned result can be told apart by
			// its request code.
			activity.startActivityForResult(getIntent, 0);
			activity.popupWindow.dismiss();
			break;

		case 1:
			Intent cameraIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera writes its photo to the URI the activity creates, not to the returned
			// intent.
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					activity.createImageUri());
			activity.startActivityForResult(cameraIntent, 1);
			activity.popupWindow.dismiss();
			break;

		case 2:
			activity.popupWindow.dismiss();
			break;

		default:
			break;
		}
	}

}

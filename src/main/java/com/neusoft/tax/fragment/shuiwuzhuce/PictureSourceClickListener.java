/*
 * Launches the image source chosen in PictureChooserDialog, either camera capture or gallery pick,
 * as an activity result on the owning fragment. It records the choice in the fragment's useCamera
 * flag. Both branches use request code 1, so the returned result can only be told apart by
 * useCamera. Any position other than 0 or 1 does nothing.
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

class PictureSourceClickListener implements AdapterView.OnItemClickListener {
	final PictureChooserDialog dialog;

	PictureSourceClickListener(PictureChooserDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position 0: take a photo with the camera, position 1: pick from the gallery
		if (position == 0) {
			Intent newIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			dialog.fragment.startActivityForResult(newIntent, 1);
			dialog.fragment.useCamera = true;
			dialog.fragment.progressDialog.dismiss();
		} else if (position == 1) {
			Intent newIntent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			dialog.fragment.startActivityForResult(newIntent, 1);
			dialog.fragment.useCamera = false;
			dialog.fragment.progressDialog.dismiss();
		}
	}
}

/*
 * Starts the camera or gallery activity for the tapped row of ChoosePictureDialog, records on the
 * fragment which source was used, and closes the picker.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

class ChoosePictureItemListener implements AdapterView.OnItemClickListener{
	
	final ChoosePictureDialog dialog;
	
	ChoosePictureItemListener(ChoosePictureDialog dialog){
		super();
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		if (position == 0){
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); 
            dialog.fragment.startActivityForResult(intent, dialog.requestCode);
            
            // The result arrives only after this handler returns, so setting the flag after the
            // launch still happens before the fragment reads it.
            dialog.fragment.fromCamera = true;
			dialog.fragment.photoPicker.dismiss();
		}else if (position == 1){
			Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI); 
            dialog.fragment.startActivityForResult(intent, dialog.requestCode);
            
            dialog.fragment.fromCamera = false;
			dialog.fragment.photoPicker.dismiss();
		}
	}

}

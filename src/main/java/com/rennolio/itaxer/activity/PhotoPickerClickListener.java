/*
 * Click listener for the chat screen's picture menu, whose action is fixed by the type given at
 * construction: 0 opens the system gallery for images, 1 opens the camera, and 2 only closes the
 * menu.
 */
package com.rennolio.itaxer.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

class PhotoPickerClickListener implements OnClickListener {
	final EChatOnlineActivity activity;
	// 是按钮类型
	private int actionType;

	public PhotoPickerClickListener(EChatOnlineActivity activity,int actionType) {
		this.activity = activity;
		this.actionType = actionType;
	}

	@Override
	public void onClick(View v) {
		switch (actionType) {
		case 0:
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			// Request codes 0 here and 1 below are what the activity's onActivityResult gets back
			// to tell a gallery pick from a camera shot.
			activity.startActivityForResult(intent,
					0); // 启动系统相册
			activity.menuPopup.dismiss();
			break;
		case 1:
			Intent imageCaptureIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// With EXTRA_OUTPUT set, the camera writes the photo to the Uri from createImageUri
			// instead of returning it in the result Intent.
			imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					activity.createImageUri()); // 指定调用相机拍照后照片的储存路径
			activity.startActivityForResult(imageCaptureIntent,
					1);
			activity.menuPopup.dismiss();
			break;
		// 取消按钮, 关闭当前dialog
		case 2:
			activity.menuPopup.dismiss();
			break;

		// Any other type does nothing and leaves the menu open.
		default:
			break;
		}

	}
};

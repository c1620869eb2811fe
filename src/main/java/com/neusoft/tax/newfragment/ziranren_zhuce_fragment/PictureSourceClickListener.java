/*
 * Starts camera capture or a gallery pick, depending on the row that was clicked, through the
 * fragment with request code 1. It records which source was used in the fragment's useCamera flag
 * and then dismisses the fragment's imageDialog.
 */
package com.neusoft.tax.newfragment.ziranren_zhuce_fragment;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

class PictureSourceClickListener implements AdapterView.OnItemClickListener {
	
	final PicturePickerDialog dialog;
	
	PictureSourceClickListener(PicturePickerDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is the camera row and 1 is the gallery row; any other position does nothing.
		if(position == 0){
			// 相机
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// 获取相机拍摄的图片
			dialog.fragment.startActivityForResult(intent, 1);
			// Both branches use request code 1, so this flag is what tells the fragment's result
			// handling which source produced the image.
			dialog.fragment.useCamera = true;
			dialog.fragment.imageDialog.dismiss();
		}else if(position == 1){
			// 本地图片
			// 准备选取照片
			Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			// 启动intent开始选择照片
			dialog.fragment.startActivityForResult(intent, 1);
			dialog.fragment.useCamera = false;
			// 关闭对话框
			dialog.fragment.imageDialog.dismiss();
		}
	}

}

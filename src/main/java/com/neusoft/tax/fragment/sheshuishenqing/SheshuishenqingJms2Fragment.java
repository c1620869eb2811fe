/*
 * Third page of the flow: it requests the list of required materials and lets the user attach up
 * to four images, one for each of the first four grid positions. Images come from the gallery or
 * the camera, as chosen by the fromCamera flag, which must be set before the picker activity is
 * started. onActivityResult shows each image in its grid cell and stores its bytes in the matching
 * slot of the shared application object.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.HttpClientManager;
import com.neusoft.tax.fragment.sheshuishenqing.model.JmsSqInfo;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONValue;

public class SheshuishenqingJms2Fragment extends BaseFragment {

	List<Map<String, String>> items = new ArrayList<Map<String, String>>();
	JmsSqInfo jmsSqInfo;
	/**
	 * Selects how onActivityResult reads the result: a content URI when false, or a "data" bitmap
	 * extra when true.
	 */
	public boolean fromCamera;
	GridView gridView;
	ChoosePictureDialog photoPicker;
	
	private void loadArguments() {
		Bundle args = getArguments();
		if (args == null) {
			jmsSqInfo = new JmsSqInfo();
		} else {
			Serializable obj = args.getSerializable("jmsSqInfo");
			if (obj == null) {
				jmsSqInfo = new JmsSqInfo();
			} else {
				jmsSqInfo = (JmsSqInfo) obj;
			}
		}
	}
	
	/**
	 * Reads until read returns a non-positive count, normally -1 at end of stream; e.g. 250 bytes
	 * arrive as chunks of 100, 100 and 50.
	 */
	public static final byte[] readStream(InputStream inStream) throws IOException {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        byte[] buffer = new byte[100];
        int len = 0;
        while( (len=inStream.read(buffer, 0, buffer.length)) > 0 ){
            bout.write(buffer, 0, len);
        }
        return bout.toByteArray();
    }
	
	/**
	 * Re-encodes as JPEG at quality 100, so bytes from the camera are JPEG whatever the source
	 * format.
	 */
	public byte[] bitmapToBytes(Bitmap bmp){  
        ByteArrayOutputStream baos = new ByteArrayOutputStream();  
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        return bytes;  
    }  
	
	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		loadArguments();
		
		View view = inflater.inflate(
				R.layout.fragment_sheshuishenqing_jms2, null, true);
		AppUtils au=new AppUtils();
		//弹出加载提示框
		Dialog dialog = au.showLoadingDialog(getActivity(), "", getResources()
				.getString(R.string.prompt_message));
		String ip =au.getServerAddress(getActivity());
		
		//获取申请材料
		RequestParams params=new RequestParams();
		Map<String, String> means=new HashMap<String, String>();
		means.put("jmlx_dm", jmsSqInfo.getJmlx_dm());
		params.put("json", JSONValue.toJSONString(means));
		HttpClientManager.getInstance().getHttpClient(getActivity().getBaseContext()).post(ip+"/wsbs/InteractionByMobileAction.do?method=getSqJmCl", params, new Jms2LoadHandler(this, view, dialog));
		
		Button button = ((Button) view
				.findViewById(R.id.fragment_sheshuishenqing_jms2_button));
		button.setOnClickListener(new Jms2NextClickListener(this));
		
		return view;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnIntent);
		// Gallery branch: the result carries a content URI, which is read through the
		// ContentResolver.
		if(!fromCamera){
			// 取消选择时没有返回数据
			if (resultCode != Activity.RESULT_OK) {
				return;
			}
			Uri selectedImage = imageReturnIntent.getData();  
	        ContentResolver resolver = getActivity().getContentResolver();
	        InputStream  is = null;
	        try {
	        	is = resolver.openInputStream(selectedImage);
				// 先读出全部字节，再由字节解码图片
				byte[] tempImage = null;
				try {
					tempImage = readStream(is);
				} catch (IOException e) {
					e.printStackTrace();
				}
				// If reading failed, tempImage stays null; the cell is then cleared and the slot
				// below is set to null.
				Bitmap bitmap = tempImage == null ? null : BitmapFactory.decodeByteArray(tempImage, 0, tempImage.length);
				// requestCode is used as the grid position. Only visible children exist, and
				// codes above 3 update the image without storing any bytes.
				View child = gridView.getChildAt(requestCode - gridView.getFirstVisiblePosition());
				// E.g. requestCode 2 with first visible position 1 gives child index 1; a code
				// outside the visible range yields no child, and only the bytes are stored.
				if (child != null) {
					ImageView view = (ImageView) child.findViewById(R.id.ItemIcon);
					view.setImageBitmap(bitmap);
				}
				if (requestCode == 0) {
					jmsSqInfo.setTheFile01(tempImage);
				} else if (requestCode == 1) {
					jmsSqInfo.setTheFile02(tempImage);
				} else if (requestCode == 2) {
					jmsSqInfo.setTheFile03(tempImage);
				} else if (requestCode == 3) {
					jmsSqInfo.setTheFile04(tempImage);
				}
			} catch (FileNotFoundException e) {
				// A missing file stores nothing and leaves the cell unchanged.
				e.printStackTrace();
			}finally{
				try {
					// The stream is null here when openInputStream threw, so it is closed only if
					// it was opened.
					if (is != null) {
						is.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}else{
			// Camera branch: a cancelled capture changes nothing; otherwise the bitmap comes from
			// the "data" extra.
			if(resultCode == Activity.RESULT_OK){
				Bundle extras=imageReturnIntent.getExtras();
				Bitmap bitmap=(Bitmap) extras.get("data");
				View child = gridView.getChildAt(requestCode - gridView.getFirstVisiblePosition());
				if (child != null) {
					ImageView view = (ImageView) child.findViewById(R.id.ItemIcon);
					view.setImageBitmap(bitmap);
				}
				byte[] tempImage = bitmapToBytes(bitmap); 
				// Slots map one-to-one to request codes 0 to 3, as in the gallery branch.
				if (requestCode == 0) {
					jmsSqInfo.setTheFile01(tempImage);
				} else if (requestCode == 1) {
					jmsSqInfo.setTheFile02(tempImage);
				} else if (requestCode == 2) {
					jmsSqInfo.setTheFile03(tempImage);
				} else if (requestCode == 3) {
					jmsSqInfo.setTheFile04(tempImage);
				}
			}
		}
	}
}

/*
 * Third registration page, with text boxes, three spinners, an ID card photo preview, and buttons
 * for gallery, camera and final submission. createViewImpl shows a placeholder ID card image and
 * wires listeners to the three buttons and to typeSpinner. It fills only typeSpinner, with items
 * from AppUtils.getSpinnerItems; regionSpinner and industrySpinner are looked up but get no
 * adapter here. onActivityResult shows the image returned by the camera or the gallery, choosing
 * the branch by the useCamera flag.
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.neusoft.tax.ShuiwuzhuceActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.BitmapLoader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 税务注册信息界面
 *
 */
public class ShuiwuzhuceTab4_2Fragment extends BaseFragment{
	//model
	RegisterInfo registerInfo;
	//位图辅助类
	BitmapLoader imageHelper;
	//进度条
	Dialog progressDialog;
	Spinner typeSpinner;
	Spinner regionSpinner;
	Spinner industrySpinner;
	private ArrayAdapter spinnerAdapter;
	ArrayAdapter regionAdapter;
	ArrayAdapter industryAdapter;
	private Button submitButton;
	private Button galleryButton;
	private Button cameraButton;

	EditText nameEdit;
	EditText codeEdit;
	EditText phoneEdit;
	EditText addressEdit;

    AppUtils helper=new AppUtils();
    /**
     * Chooses how onActivityResult reads its result. This class reads it but never assigns it, so
     * it stays false (the gallery branch) unless set from outside.
     */
    boolean useCamera;
    ImageView photoView;
    Dialog cameraDialog;
	/**
	 * 方法名称：loadItems  方法功能描述：初始化下拉列表
	 * @return 
	 */
	public String[] loadItems() {
		// Builds a fresh AppUtils on each call rather than using the helper field.
		AppUtils helper=new AppUtils();
		return helper.getSpinnerItems();
	}
	
	/**
	 * 创建界面view
	 */
	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 生成view
		View view = inflater.inflate(R.layout.fragment_shuiwuzhuce_tab4_2, null, true);
		imageHelper=BitmapLoader.getInstance(getActivity());
        //获取注册表单数据模型
		registerInfo=((ShuiwuzhuceActivity)getActivity()).getFormHelper();

		// 获取控件
		nameEdit= (EditText) view
				.findViewById(R.id.shuiwuzhuce_tab4_2_editText2);
		codeEdit = (EditText) view
				.findViewById(R.id.shuiwuzhuce_tab4_2_editText3);
		phoneEdit = (EditText) view
				.findViewById(R.id.shuiwuzhuce_tab4_2_editText4);
		addressEdit  = (EditText) view
				.findViewById(R.id.shuiwuzhuce_tab4_2_editText5);
		submitButton = (Button) view
				.findViewById(R.id.shuiwuzhuce_tab4_2_button1);
		galleryButton = (Button) view
				.findViewById(R.id.shuiwuzhuce_tab4_2_button2);
		cameraButton = (Button) view
				.findViewById(R.id.shuiwuzhuce_tab4_2_button3);
		typeSpinner = (Spinner) view
				.findViewById(R.id.shuiwuzhuce_tab4_2_spinner1);
		regionSpinner = (Spinner) view
				.findViewById(R.id.shuiwuzhuce_tab4_2_spinner2);
		industrySpinner = (Spinner) view
				.findViewById(R.id.shuiwuzhuce_tab4_2_spinner3);
		//照片展示
		photoView=(ImageView)view.findViewById(R.id.shuiwuzhuce_tab4_2_imageView1);
		//初始化照片(身份证照片)
	    photoView.setImageBitmap(imageHelper.decodeResource(R.drawable.idcard,Bitmap.Config.ARGB_4444));
		// 控制按钮
		galleryButton.setOnClickListener(new OpenIdCardDialogListener(this));
		cameraButton.setOnClickListener(new ShowIdCardImageListener(this));
		submitButton.setOnClickListener(new FinalSubmitListener(this));
		//下拉列表初始化
		spinnerAdapter= new ArrayAdapter(
				this.getActivity().getBaseContext(),
 				R.layout.spinnew_text_top_new, this.loadItems());
		// The closed spinner and its drop-down rows use separate row layouts.
		spinnerAdapter.setDropDownViewResource(R.layout.spinnew_text_down_new);
		typeSpinner.setAdapter(spinnerAdapter);
		typeSpinner.setVisibility(View.VISIBLE);
		typeSpinner.setOnItemSelectedListener(new CodeSelectedListener(this));

		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 显示照相或相册得到的图像
		InputStream stream = null;
		// requestCode is not examined, so any result reaching this fragment is treated as a photo.
		if (useCamera) {
			if (resultCode == Activity.RESULT_OK) {
				Bundle extras = data.getExtras();
				// In the camera branch, the image comes from the Bitmap stored under the "data"
				// extra.
				Bitmap bmp = (Bitmap) extras.get("data");
				photoView.setImageBitmap(bmp);
			}
		} else if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
			// The gallery branch reads the image only on RESULT_OK with a returned Uri.
			Uri imgUri = data.getData();
			ContentResolver resolver = ((ShuiwuzhuceActivity) getActivity())
					.getContentResolver();
			try {
				// A Uri that cannot be opened throws FileNotFoundException, which is printed and
				// leaves the preview unchanged. If the stream cannot be decoded, decodeStream
				// returns null and the preview is cleared.
				stream = resolver.openInputStream(imgUri);
				Bitmap bmp = BitmapFactory.decodeStream(stream);
				photoView.setImageBitmap(bmp);
			} catch (FileNotFoundException exception) {
				exception.printStackTrace();
			} finally {
				// Closes the stream whether decoding succeeded or not. It stays null if opening
				// failed, so the null check avoids a close on nothing.
				try {
					if (stream != null) {
						stream.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}

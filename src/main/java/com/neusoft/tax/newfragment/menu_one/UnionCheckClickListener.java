/*
 * Checks the identity card, name, phone and bank card fields of the fragment in that order, then
 * shows a waiting dialog and posts all four values as one JSON object to the server's checkUnion
 * action. Before the request goes out, the entered values are copied into the fragment's userInfo
 * and handed to the hosting activity. UnionCheckResponseHandler handles the reply and works on
 * fragment.updateHelper, so the dialog has to be assigned before the post is made.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.MenuOneActivityFortz;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

class UnionCheckClickListener implements View.OnClickListener{
	final MenuOneTab3_0Fragmentupdatepassword fragment;
	UnionCheckClickListener(MenuOneTab3_0Fragmentupdatepassword fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		//校验身份证号和手机号
		if(!fragment.authHelper.validateIdCard(fragment.editText2.getText().toString())){
			AppUtils.showToast(fragment.context, "身份证不合法");
			fragment.editText2.requestFocus();
			return;
		}
		
		if(TextUtils.isEmpty(fragment.editText1.getText())){
			AppUtils.showToast(fragment.context, "姓名不可以为空");
			fragment.editText1.requestFocus();
    		return;
    	}
		
		if(!fragment.authHelper.validatePhone(fragment.editText3.getText().toString())){
			AppUtils.showToast(fragment.context, "手机号不合法");
			fragment.editText3.requestFocus();
			return;
		}
		
		if(TextUtils.isEmpty(fragment.editText5.getText().toString())){//银行账号
			AppUtils.showToast(fragment.context, "银行卡号不可以为空");
			fragment.editText5.requestFocus();
			return;
		}
		
		// A new dialog is built on every valid click and stored on the fragment, replacing the one
		// the response handler would otherwise update.
		fragment.updateHelper = new WaitingDialog(fragment, fragment.getActivity(), R.style.MyDialog);
		fragment.updateHelper.show();
		
		String urlbfor = new AppUtils().getServerUrl(fragment.getActivity());
		String url = urlbfor + "/wsbs/InteractionByMobileAction.do?method=checkUnion";
		Log.i("TAX","url：" + url);
		RequestParams params = new RequestParams();
        
        Map data = new HashMap();
        data.put("XM", fragment.editText1.getText().toString());
        data.put("ZJHM", fragment.editText2.getText().toString());
        data.put("SJHM", fragment.editText3.getText().toString());
        //联合信息
        data.put("YHKH", fragment.editText5.getText().toString());
        //联合信息
        fragment.userInfo.setTitle(fragment.editText1.getText().toString());
        fragment.userInfo.setContent(fragment.editText2.getText().toString());
        fragment.userInfo.setTip(fragment.editText3.getText().toString());
        fragment.userInfo.setRemark(fragment.editText5.getText().toString());
        ((MenuOneActivityFortz) fragment.getActivity()).setMenuOneModel(fragment.userInfo);
     	String json = org.json.simple.JSONValue.toJSONString(data);
     	Log.i("TAX","json length：" + json.length());
     	try {
     		// The JSON text is URL-encoded before it goes into the json parameter, and Java always
     		// supports UTF-8.
     		json = URLEncoder.encode(json, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
     	params.put("json", json);
     	
    	HttpClientManager.getInstance().getHttpClient(fragment.getActivity().getBaseContext()).post(url,params,new UnionCheckResponseHandler(this));
	}
}

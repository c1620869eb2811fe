/*
 * Handles the reply to a certificate-type request and fills the owning fragment's industry spinner
 * with the result. The handler reaches that fragment only through the chain
 * parent.callback.listener.fragment, so the fragment and its activity must still be attached when
 * the reply arrives. On success the parsed items are stored on the hosting ShuiwuzhuceActivity as
 * itemsN, wrapped in an ArrayAdapter and set on the spinner. Both success and failure dismiss the
 * fragment's cameraDialog.
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

import android.widget.ArrayAdapter;

import com.neusoft.tax.ShuiwuzhuceActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class CertTypeLoadHandler extends JsonResponseHandler {
	final SubCodeSelectedListener parent;

	CertTypeLoadHandler(SubCodeSelectedListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onFailure(Throwable e, JSONObject obj) {
		System.out.println("onFailure");
		System.out.println(e);
		super.onFailure(e, obj);
		// The wait dialog is closed before the fixed network-error message is shown.
		parent.callback.listener.fragment.cameraDialog.dismiss();
		AppUtils.showMessage(parent.callback.listener.fragment.getActivity(), "网络通讯异常,无法获取证件类型!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject content) {
		super.onSuccess(statusCode, headers, content);
		System.out.println("onSuccess");
		System.out.println(content.toString());
		((ShuiwuzhuceActivity) parent.callback.listener.fragment.getActivity()).itemsN = parent.callback.listener.fragment.helper
				.parseItems(content);
		parent.callback.listener.fragment.industryAdapter = new ArrayAdapter<>(
				parent.callback.listener.fragment.getActivity().getBaseContext(),
				R.layout.spinnew_text_top_new, ((ShuiwuzhuceActivity) parent.callback.listener.fragment
						.getActivity()).itemsN);
		parent.callback.listener.fragment.industryAdapter
				.setDropDownViewResource(R.layout.spinnew_text_down_new);
		parent.callback.listener.fragment.industrySpinner
				.setAdapter(parent.callback.listener.fragment.industryAdapter);
		parent.callback.listener.fragment.cameraDialog.dismiss();
	}
}

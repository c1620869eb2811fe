/*
 * Fragment whose list is fed by the getYylx action. Creating the view opens a progress dialog and
 * posts the request with no parameters; BusinessTypeHandler receives the reply together with this
 * fragment. listView, items, helper and progressDialog are package-visible, the same layout the
 * sibling handlers in this package use to fill a list and close the dialog.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.HttpClientManager;

import java.util.ArrayList;
import java.util.List;

public class WangshangyuyueTab1_0Fragment extends BaseFragment {
	ListView listView;
	List items = new ArrayList();
	AppUtils helper = new AppUtils();
	Dialog progressDialog;

	@Override
	public View createViewImpl(LayoutInflater inflator, ViewGroup viewGroup, Bundle bundle) {
		View view = inflator.inflate(R.layout.fragment_wangshangyuyue_tab1_0, null, true);
		listView = (ListView) view.findViewById(R.id.wangshangyuyue_tab1_0_listView1);
		String serverUrl = helper.getServerUrl(getActivity());
		String url = serverUrl + "/wsbs/InteractionByMobileAction.do?method=getYylx";
		progressDialog = helper.showProgress(getActivity(), "", getResources().getString(
				R.string.prompt_message));
		HttpClientManager.getInstance().getHttpClient(getActivity().getBaseContext()).post(
				url, new BusinessTypeHandler(this));
		return view;
	}
}

/*
 * When a row of the tab 5.2.1 list is tapped, sends that row's stored map as detail query
 * parameters. The map from the fragment's dataList is serialized to JSON, URL-encoded and posted
 * as the "json" form field. A progress dialog opens just before the post and is handed to
 * Tab521DetailResponseHandler, which closes it and shows the detail dialog or an error.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONValue;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

class Tab521DetailClickListener implements AdapterView.OnItemClickListener {
    final MenuThreeTab5_2_1Fragment fragment;

    Tab521DetailClickListener(MenuThreeTab5_2_1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String ipAddr = new AppUtils().getServerUrl(fragment.getActivity());
        String absoluteUrl = ipAddr + "/wsbs/InteractionMobileAction.do"
                + "?method=taxserSssxBljdmx";

        Map map = new HashMap();
        // position indexes dataList directly, so dataList must match the list adapter in order and
        // size. The element must be a HashMap or this cast throws. The empty map created above is
        // discarded here.
        map = (HashMap) fragment.dataList.get(position);
        String json = JSONValue.toJSONString(map);
        try {
            // If UTF-8 were rejected, the exception is only printed and the unencoded JSON is
            // sent.
            json = URLEncoder.encode(json, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams();
        params.put("json", json);

        HttpClientManager instance = HttpClientManager.getInstance();
        AsyncHttpClient httpClient = instance.getHttpClient(fragment.getActivity().getBaseContext());
        // The progress dialog appears before the asynchronous post, so it covers the whole
        // request.
        Dialog dialog = new AppUtils().showProgressDialog(fragment.getActivity(), "", fragment
                .getActivity().getResources().getString(R.string.prompt_message));
        httpClient.post(absoluteUrl, params, new Tab521DetailResponseHandler(this, dialog));
    }
}

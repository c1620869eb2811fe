/*
 * Sends the tapped row of MenuThreeTab5_3_1Fragment's dataList to the server as a process-detail
 * query. The row map is serialized to JSON, URL-encoded and posted as the "json" parameter without
 * encryption. A progress dialog is shown, and Tab5_3DetailCallback receives the reply.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONValue;

//查询办税流程
class Tab5_3ItemClickListener implements AdapterView.OnItemClickListener {
    final MenuThreeTab5_3_1Fragment fragment;
    Tab5_3ItemClickListener(MenuThreeTab5_3_1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        AppUtils appUtils=new AppUtils();
        String serverUrl=appUtils.getServerUrl(fragment.getActivity());
        String url=serverUrl+"/wsbs/InteractionMobileAction.do?method=taxserWljdcxmx";
        Map<String,String> params=new HashMap<String, String>();
        Map<String,Object> dataList=new HashMap<String, Object>();
        // The tapped position indexes dataList directly, so its order must match the list rows.
        // The element must be a HashMap, or the cast throws before any request is made.
        dataList=(HashMap) fragment.dataList.get(position);
        String sDataList= JSONValue.toJSONString(dataList);
        try {
            // UTF-8 is always supported by Java, so the catch is not reached in practice; if it
            // were, the unencoded JSON would be sent.
            sDataList= URLEncoder.encode(sDataList, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put("json", sDataList);
        AsyncHttpClient httpClient = HttpClientManager.getInstance()
                .getHttpClient(fragment.getActivity().getBaseContext());
        // This dialog is handed to the callback, which dismisses it whatever the reply.
        Dialog progressDialog =new AppUtils().showProgressDialog(fragment.getActivity(), "", fragment.getActivity().getResources().getString(R.string.prompt_message));
        httpClient.post(url,requestParams,new Tab5_3DetailCallback(this,progressDialog));
    }
}

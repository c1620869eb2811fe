/*
 * Sends the tapped row of the filing result list back to the server as a detail query. The row map
 * at that position in the fragment's dataList is serialized to JSON, URL-encoded and posted as the
 * "json" parameter. A progress dialog is shown and handed, together with this listener, to
 * Tab51QueryResponseHandler, which receives the reply.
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

class MenuThree5_1_1ItemClickListener implements AdapterView.OnItemClickListener {
    final MenuThreeTab5_1_1Fragment fragment;

    MenuThree5_1_1ItemClickListener(MenuThreeTab5_1_1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        AppUtils appUtils=new AppUtils();
        String serverUrl=appUtils.getServerUrl(fragment.getActivity());
        String url=serverUrl+"/wsbs/InteractionMobileAction.do?method=taxserWssbcxmx";
        Map<String,Object> dataList=new HashMap<String, Object>();
        // The map allocated just above is replaced by this cast. The element at the tapped
        // position must be a HashMap, or a ClassCastException is thrown before any request is
        // made.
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
        // The dialog opens before the post starts, and only the response handler receives a
        // reference to it.
        Dialog progressDialog =new AppUtils().showProgressDialog(fragment.getActivity(), "", fragment.getActivity().getResources().getString(R.string.prompt_message));
        httpClient.post(url,requestParams,new Tab51QueryResponseHandler(this,progressDialog));

    }

}

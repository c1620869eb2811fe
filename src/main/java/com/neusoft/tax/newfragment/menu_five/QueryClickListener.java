/*
 * Runs a new query for the dates shown in the fragment's start and end date views. If either view
 * is empty, it only shows a toast. Otherwise it builds the JSON filter, URL-encodes it into the
 * fragment's encodedQuery and posts it with a progress dialog. QueryResponseHandler handles the
 * reply and replaces the listed rows.
 */
package com.neusoft.tax.newfragment.menu_five;

import android.app.Dialog;
import android.view.View;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import org.json.simple.JSONValue;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

class QueryClickListener implements View.OnClickListener {
    final MenuFiveTab1_0Fragment fragment;

    QueryClickListener(MenuFiveTab1_0Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        if ("".equals(fragment.startDateView.getText()) || "".equals(fragment.endDateView.getText())) {
            AppUtils.showToast(fragment.getActivity().getBaseContext(), "请选择查询日期!");
        } else {
            // 查询功能
            AppUtils utils = new AppUtils();
            String sddBaseUrl = utils.getBaseUrl(fragment.getActivity());
            String url = sddBaseUrl + "/wsbs/InteractionMobileAction.do?method=taxserTxfw";

            // 查询条件
            Map<String, String> dataMap = new HashMap<String, String>();
            // This text comes from the date-set listeners in yyyy-MM-dd form, the same format the
            // default query uses.
            dataMap.put("SBRQ_Q", (String) fragment.startDateView.getText());
            dataMap.put("SBRQ_Z", (String) fragment.endDateView.getText());


            fragment.encodedQuery = JSONValue.toJSONString(dataMap);
            try {
                // If encoding throws, the unencoded JSON is sent.
                fragment.encodedQuery = URLEncoder.encode(fragment.encodedQuery, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            RequestParams requestParams = new RequestParams();
            requestParams.put("json", fragment.encodedQuery);

            AsyncHttpClient httpClient = HttpClientManager.getInstance().getHttpClient(fragment.getActivity().getBaseContext());
            AppUtils appUtils = new AppUtils();
            Dialog progDialog = appUtils.showProgressDialog(fragment.getActivity(), "", fragment.getActivity().getResources().getString(R.string.prompt_message));
            // The listener itself is passed so that the handler can reach the fragment through its
            // fragment field.
            httpClient.post(url, requestParams, new QueryResponseHandler(this, progDialog));
        }
    }

}

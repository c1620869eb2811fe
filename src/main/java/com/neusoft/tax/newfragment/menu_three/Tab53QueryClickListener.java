/*
 * Sends the tab 5.3 date-range query. Both date views must hold text. The range becomes a JSON
 * object with SQRQ_Q and SQRQ_Z, is URL-encoded and is posted under "json" to method taxserWljdcx.
 * The progress dialog opened just before the post goes to MenuThree5_3_1ListCallback along with
 * this listener. If a date is missing, only a toast is shown and nothing is sent.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.app.Dialog;
import android.view.View;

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

class Tab53QueryClickListener implements View.OnClickListener {
    final MenuThreeTab5_3Fragment fragment;

    Tab53QueryClickListener(MenuThreeTab5_3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Both date texts must be non-empty. Otherwise only the else branch's toast runs.
        if (!"".equals(fragment.startDateView.getText()) && !"".equals(fragment.endDateView.getText())) {
            String ipAddr = new AppUtils().getServerUrl(fragment.getActivity());
            String absoluteUrl = ipAddr + "/wsbs/InteractionMobileAction.do"
                    + "?method=taxserWljdcx";

            Map map = new HashMap();
            // The start date goes under SQRQ_Q and the end date under SQRQ_Z, in the year-MM-dd
            // form written by the tab 5.3 date listeners.
            map.put("SQRQ_Q", (String) fragment.startDateView.getText());
            map.put("SQRQ_Z", (String) fragment.endDateView.getText());
            // The fragment's dateText ends up holding the URL-encoded JSON. The raw form lives
            // there only until the encode call below succeeds.
            fragment.dateText = JSONValue.toJSONString(map);

            try {
                fragment.dateText = URLEncoder.encode(fragment.dateText, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            RequestParams params = new RequestParams();
            params.put("json", fragment.dateText);
            HttpClientManager instance = HttpClientManager.getInstance();

            AsyncHttpClient myClient = instance.getHttpClient(fragment.getActivity().getBaseContext());
            // The dialog is shown before the asynchronous post and handed to the callback, which
            // receives it at construction.
            Dialog dialog = new AppUtils().showProgressDialog(fragment.getActivity(), "", fragment
                    .getActivity().getResources().getString(R.string.prompt_message));
            myClient.post(absoluteUrl, params, new MenuThree5_3_1ListCallback(this, dialog));
        } else {
            // Incomplete dates produce only this toast; no dialog opens and no request is made.
            AppUtils.showToast(fragment.getActivity().getBaseContext(), "请选择查询日期!");
        }
    }
}

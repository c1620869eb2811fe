/*
 * Closes the record list dialog and posts a follow-up request. The body is a JSON object with an
 * empty "items" entry, URL-encoded and sent as the "json" form field to the interaction endpoint.
 * TaxPayerInfoHandler handles the reply. The JSON string is kept in the fragment's typeCode field
 * along the way.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.view.View;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class RecordListCloseListener implements View.OnClickListener {
    final RecordListDialog dialog;

    RecordListCloseListener(RecordListDialog recordListDialog) {
        this.dialog = recordListDialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, but its fragment field stays reachable through this
        // listener for the reply handler.
        this.dialog.dismiss();

        AppUtils appUtils = new AppUtils();

        // 得到TAX查询的服务地址
        String basePath = appUtils.getServerAddress(this.dialog.fragment.getActivity());
        String path = basePath + "/wsbs/InteractionByMobileAction.do?method=jk";
        Map<String, String> params = new HashMap<String, String>();
        // zBItemShows is reset to an empty list here and is not filled in this method.
        this.dialog.zBItemShows = new ArrayList<HashMap<String, String>>();

        params.put("items", "");

        this.dialog.fragment.typeCode = org.json.simple.JSONValue.toJSONString(params);

        try {
            // UTF-8 is always supported on Java, so this catch is not expected to run; if it did,
            // typeCode would keep the unencoded string and that would be sent.
            this.dialog.fragment.typeCode = URLEncoder.encode(this.dialog.fragment.typeCode, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        com.loopj.android.http.RequestParams rp = new com.loopj.android.http.RequestParams();
        rp.put("json", this.dialog.fragment.typeCode);
        com.loopj.android.http.AsyncHttpClient client = HttpClientManager.getInstance().getHttpClient(this.dialog.fragment.getActivity().getBaseContext());

        // The progress dialog is handed to TaxPayerInfoHandler, which closes it in each of its
        // callbacks.
        final Dialog progressDialog = new AppUtils().showProgressDialog(this.dialog.fragment.getActivity(), "", this.dialog.fragment.getActivity().getResources().getString(R.string.prompt_message));
        client.post(path, rp, new TaxPayerInfoHandler(this, progressDialog));
    }
}

/*
 * Runs when the detail dialog's confirm button is pressed. It closes the dialog and wraps the
 * order numbers collected by DetailDialog2 into a JSON object under "hdbhs". It then URL-encodes
 * that object and posts it as the "json" form parameter to the jkNEW action. A progress dialog is
 * shown while the request runs and is handed to PaymentResponseHandler2, which dismisses it and
 * carries on with the reply.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.view.View;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONValue;

class DetailConfirmListener implements android.view.View.OnClickListener {

    final DetailDialog2 detailDialog;
    private final JSONArray items;

    DetailConfirmListener(DetailDialog2 detailDialog,JSONArray items) {
        this.detailDialog = detailDialog;
        this.items=items;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first does not discard the dialog object: the response handler later writes
        // the returned receipt data into its fields.
        detailDialog.dismiss();
        AsyncHttpClient client;
        Dialog progressDialog;

        AppUtils appUtils = new AppUtils();
        String url = appUtils.getBaseUrl(detailDialog.fragment.getActivity());
        url = url + "/wsbs/InteractionByMobileAction.do?method=jkNEW";

        Map<String, Object> json = new HashMap<String, Object>();
        // optionMap is reset to an empty list here and is not filled by this method.
        detailDialog.fragment.optionMap = new ArrayList();

        JSONArray hdbhs=this.items;
        json.put("hdbhs",hdbhs);
        // The JSON text is stored on the fragment and then replaced by its URL-encoded form; if
        // UTF-8 were unsupported, the unencoded text would be posted.
        detailDialog.fragment.encodedJson = JSONValue.toJSONString(json);
        try {
            detailDialog.fragment.encodedJson = URLEncoder.encode(detailDialog.fragment.encodedJson, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams();
        params.put("json", detailDialog.fragment.encodedJson);
        client = HttpClientManager.getInstance().getHttpClient(detailDialog
                .fragment.getActivity().getBaseContext());
        progressDialog = new AppUtils().showProgressDialog(detailDialog.fragment.getActivity(), "", detailDialog.fragment.getActivity()
                .getResources().getString(R.string.prompt_message));
        // The handler receives this listener, giving it a path to the dialog and fragment, plus
        // the progress dialog it must close.
        client.post(url, params, new PaymentResponseHandler2(this, progressDialog));
    }
}

/*
 * Starts the order query from MenuTwoTab3_0Fragment. It first checks that both spinners have moved
 * off their prompt entries. It then looks up the jbjg_dm value for the first spinner's selection
 * in taxItems and builds a JSON object with it and the second spinner's selection. Finally it
 * URL-encodes the object and posts it as the "json" parameter. QueryResponseHandler fills the
 * fresh orderItems list from the reply and dismisses the progress dialog started here.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.view.View;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;
import com.neusoft.tax.newfragment.menu_two.model.ListRowData;
import com.neusoft.tax.newfragment.menu_two.model.TableRecord;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONValue;

class QueryClickListener implements android.view.View.OnClickListener {
    final MenuTwoTab3_0Fragment fragment;

    QueryClickListener(MenuTwoTab3_0Fragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View view)
    {
        Dialog progressDialog;
        AppUtils appUtils;

        appUtils = new AppUtils();
        
        // Each spinner begins on a prompt string; while either is still selected, a toast asks for
        // a choice and no request is sent.
        if ("请选择经办机构:".equals(fragment.firstSpinner.getSelectedItem()))
            AppUtils.showToast(fragment.getActivity(), "请选择经办机构");
        else if ("请选择社保号:".equals(fragment.secondSpinner.getSelectedItem()))
            AppUtils.showToast(fragment.getActivity(), "请选择社保号");
        else
        {
            appUtils = new AppUtils();
            // orderItems is replaced before the request, so QueryResponseHandler appends reply
            // rows to an empty list rather than to an earlier query's results.
            fragment.orderItems= new ArrayList<ListRowData>();
            String url = appUtils.getBaseUrl(fragment.getActivity());
            url = url + "/wsbs/InteractionByMobileAction.do?method=getHeDingDanXXNEW";
    
            Map<String, Object> json = new HashMap<String, Object>();
            String jbjg_dm="";
            // A record matches when its code equals the first spinner text, and its name is what
            // gets sent; with no match jbjg_dm is sent empty, and with several matches the last
            // one wins.
            for (int i=0;i<fragment.taxItems.size();i++)
            {
            	if (((TableRecord) fragment.taxItems.get(i)).getCode().equals((String)fragment.firstSpinner.getSelectedItem()))
            	{
            		jbjg_dm=((TableRecord) fragment.taxItems.get(i)).getName();
            		((TableRecord) fragment.taxItems.get(i)).getAmount();
            	}
            }
            json.put("jbjg_dm",jbjg_dm);
            json.put("sbh",(String)fragment.secondSpinner.getSelectedItem());
            fragment.encodedJson = JSONValue.toJSONString(json);
            try {
                // The encoded string is kept on the fragment and posted as is; if UTF-8 were
                // unsupported, the raw JSON would go out instead.
                fragment.encodedJson = URLEncoder.encode(fragment.encodedJson, "utf-8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }

            RequestParams params = new RequestParams();
            params.put("json", fragment.encodedJson);
            AsyncHttpClient client = HttpClientManager.getInstance().getHttpClient(fragment.getActivity().getBaseContext());
            progressDialog = new AppUtils().showProgressDialog(fragment.getActivity(), "", fragment.getActivity().getResources().getString(R.string.prompt_message));
            // The handler receives this listener, for access to the fragment, and the progress
            // dialog it must close.
            client.post(url, params, new QueryResponseHandler(this, progressDialog));
        }
    }
}

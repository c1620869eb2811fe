/*
 * Reacts to a choice in the fragment's category spinner by asking the server for the matching cert
 * types. It builds a JSON body holding the selected category under "code", opens a progress dialog
 * stored on the fragment, and posts to the taxserfour endpoint. CertTypeResponseHandler later
 * closes that dialog and fills the item spinner.
 */
package com.neusoft.tax.newfragment.ziranren_zhuce_fragment;

import android.view.View;
import android.widget.AdapterView;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.HttpClientManager;

import java.util.HashMap;
import java.util.Map;

class CertTypeSelectedListener implements AdapterView.OnItemSelectedListener {

    /**
     * The second-step fragment whose spinners, dialog and helper this listener and its response
     * handler share.
     */
    final ZiranrenzhuceTab1_1Fragment fragment;

    CertTypeSelectedListener(ZiranrenzhuceTab1_1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        String item = adapterView.getItemAtPosition(i).toString();
        String url = fragment.utils.getServerUrl(fragment.getActivity());
        url += "/wsbs/InteractionMobileAction.do?method=taxserfour";

        RequestParams requestParams = new RequestParams();
        Map model = new HashMap();
        // When the spinner itself calls this method, its selected item is the one at position i.
        model.put("code", fragment.categorySpinner.getSelectedItem().toString());
        String json = org.json.simple.JSONValue.toJSONString(model);

        requestParams.put("json", json);
        // The dialog is stored before posting because the response handler dismisses
        // fragment.progressDialog.
        fragment.progressDialog = fragment.utils.showProgressDialog(fragment.getActivity(), "", fragment.getResources().getString(R.string.prompt_message));
        HttpClientManager.getInstance().getHttpClient(fragment.getActivity().getBaseContext()).post(url, requestParams, new CertTypeResponseHandler(this));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}

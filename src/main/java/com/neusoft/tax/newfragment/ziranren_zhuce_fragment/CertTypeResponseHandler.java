/*
 * Fills the item spinner when the server answers the cert-type request that
 * CertTypeSelectedListener posts. On success it parses the reply into CertType items, keeps that
 * list on the host ZiRanRenZhuCeActivity, binds it to the fragment's item spinner and attaches a
 * CertTypeSelectListener. On failure it still shows the spinner, closes the progress dialog and
 * shows a network-error message. It reaches the fragment only through the listener that created
 * it.
 */
package com.neusoft.tax.newfragment.ziranren_zhuce_fragment;

import android.view.View;
import android.widget.ArrayAdapter;

import com.neusoft.tax.ZiRanRenZhuCeActivity;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;
import com.neusoft.tax.fragment.shuiwuzhuce.CertType;

import org.apache.http.Header;
import org.json.JSONObject;

class CertTypeResponseHandler extends JsonResponseHandler {

    /**
     * The listener that sent the request; its fragment field gives this handler the spinner,
     * adapter, dialog and parser it updates.
     */
    final CertTypeSelectedListener certTypeListener;

    CertTypeResponseHandler(CertTypeSelectedListener listener) {
        certTypeListener = listener;
    }

    @Override
    public void onFailure(Throwable throwable, JSONObject errorResponse) {
        System.out.println("onFailure");
        System.out.println(throwable);

        super.onFailure(throwable, errorResponse);
        // The spinner is made visible even on failure, keeping whatever adapter it already had.
        certTypeListener.fragment.itemSpinner.setVisibility(View.VISIBLE);
        certTypeListener.fragment.progressDialog.dismiss();
        AppUtils.showMessage(certTypeListener.fragment.getActivity(), "网络通讯异常,无法获取证件类型!");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);

        // Cache the parsed items on the activity and show them in the second spinner
        ((ZiRanRenZhuCeActivity)certTypeListener.fragment.getActivity()).fragments = certTypeListener.fragment.utils.parseCertTypes(response);

        // The adapter wraps the same list stored on the activity, so the spinner shows exactly the
        // parsed items.
        certTypeListener.fragment.certTypeAdapter = new ArrayAdapter<CertType>(certTypeListener.fragment.getActivity()
                .getBaseContext(), android.R.layout.simple_spinner_dropdown_item, ((ZiRanRenZhuCeActivity)certTypeListener.fragment.getActivity()).fragments);
        certTypeListener.fragment.certTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        certTypeListener.fragment.itemSpinner.setAdapter(certTypeListener.fragment.certTypeAdapter);

        certTypeListener.fragment.itemSpinner.setVisibility(View.VISIBLE);


        // A new selection listener is attached on each successful reply, replacing any earlier
        // one.
        certTypeListener.fragment.itemSpinner.setOnItemSelectedListener(new CertTypeSelectListener(this));
    }
}

/*
 * Click handler that starts a signed query for the fragment's payer. It shows a progress dialog
 * held on MenuTwoActivity and builds the request parameters from the fragment's text1, text2 and
 * text3. It copies those same values into the activity's shared order model, then sends the
 * request and keeps the return value in the fragment's payload. The text fields are filled by the
 * Tab2_0 query handler.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.util.Log;
import android.view.View;

import com.neusoft.tax.MenuTwoActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.SignedRequest;

import java.util.HashMap;
import java.util.Map;

class MenuTwoTab2_0QueryClickListener implements View.OnClickListener {
    final MenuTwoTab2_0Fragment fragment;

    MenuTwoTab2_0QueryClickListener(MenuTwoTab2_0Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Map<String, String> params = new HashMap<String, String>();
        // The progress dialog is stored on the activity and is not dismissed in this method.
        AppUtils appUtils = new AppUtils();
        ((MenuTwoActivity) this.fragment.getActivity()).dialog = appUtils.showProgressDialog(this.fragment.getActivity(), "",
                this.fragment.getActivity().getResources().getString(R.string.union_loading));
        // text1, text2 and text3 map to usr_num, col_organ_cd and tax_payer_id in that order;
        // TaxPayerInfoHandler sends the same five keys.
        params.put("usr_num",this.fragment.text1);
        params.put("col_organ_cd",this.fragment.text2);
        params.put("tax_payer_id",this.fragment.text3);
        params.put("tax_pay_mode", "1");
        params.put("buss_md", "4");

        Log.i("111", this.fragment.text1+"-"+this.fragment.text2+"-"+this.fragment.text3);

        //保存待缴款纳税人信息
        this.fragment.payerInfo = ((MenuTwoActivity) this.fragment.getActivity()).getOrderModel();
        // The model is fetched from the activity, changed, and then written back with
        // setOrderModel. Later screens can read these four values from it.
        this.fragment.payerInfo.setCode(this.fragment.text1);
        this.fragment.payerInfo.setTitle(this.fragment.text2);
        this.fragment.payerInfo.setPeriod(this.fragment.text3);
        this.fragment.payerInfo.setValue("sdh");
        ((MenuTwoActivity) this.fragment.getActivity()).setOrderModel(this.fragment.payerInfo);

        String basePath = appUtils.getServerAddress(this.fragment.getActivity());
        String path = basePath + "/TaxQuery.json";
        SignedRequest signedRequest = new SignedRequest(path, "YOUR_APP_SECRET", "YOUR_APP_ID");
        // 发送参数请求
        this.fragment.payload = signedRequest.send(this.fragment.getActivity(), params);
    }
}

/*
 * Handles the reply to the request posted by RecordListCloseListener. It copies dzsph, swjg and
 * nsrsbh from the JSON object into the fragment's periodCode, levelCode and remark. It then uses
 * those values as parameters for a signed TaxQuery request and copies them into the activity's
 * shared order model. A second progress dialog is opened and stored on MenuTwoActivity; this
 * method does not close it. Its own dialog closes once the request is sent or when parsing fails.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.neusoft.tax.MenuTwoActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.SignedRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;

class TaxPayerInfoHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    private final Dialog progressDialog;
    final RecordListCloseListener parent;

    TaxPayerInfoHandler(RecordListCloseListener recordListCloseListener, Dialog progressDialog) {
        super();
        this.parent = recordListCloseListener;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(int statusCode, org.apache.http.Header[] headers, byte[] responseBody, Throwable e) {
        // On transport failure no follow-up request is made; the dialog closes and both a message
        // and a toast report it.
        this.progressDialog.dismiss();
        System.out.println(statusCode + ":" + e.getMessage());
        AppUtils.showMessage(this.parent.dialog.fragment.getActivity().getBaseContext(), "服务请求错误!");
        Toast.makeText(this.parent.dialog.fragment.getActivity().getBaseContext(), "网络请求异常!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, org.apache.http.Header[] headers, byte[] responseBody) {
        try {
            String responseString = new String(responseBody, "UTF-8");
            JSONObject object = (JSONObject) org.json.simple.JSONValue.parse(responseString);
            // 直接在对象里获取
            this.parent.dialog.fragment.periodCode = (String) object.get("dzsph");
            this.parent.dialog.fragment.levelCode = (String) object.get("swjg");
            this.parent.dialog.fragment.remark = (String) object.get("nsrsbh");
            Log.i("111", this.parent.dialog.fragment.periodCode + "-" + this.parent.dialog.fragment.remark + "-" + this.parent.dialog.fragment.levelCode);

            Map<String, String> params = new HashMap<String, String>();
            AppUtils appUtils = new AppUtils();
            ((MenuTwoActivity) this.parent.dialog.fragment.getActivity()).dialog = appUtils.showProgressDialog(this.parent.dialog.fragment.getActivity(), "", this.parent.dialog.fragment.getActivity().getResources().getString(R.string.union_loading));

            // periodCode fills usr_num, levelCode fills col_organ_cd and remark fills
            // tax_payer_id, the same key order the Tab2_0 click listener uses with text1 to text3.
            params.put("usr_num", this.parent.dialog.fragment.periodCode);
            params.put("col_organ_cd", this.parent.dialog.fragment.levelCode);
            params.put("tax_payer_id", this.parent.dialog.fragment.remark);
            params.put("tax_pay_mode", "1");
            params.put("buss_md", "4");

            Log.i("111", "查询缴款纳税人银联请求需要信息:" + this.parent.dialog.fragment.periodCode + "-" + this.parent.dialog.fragment.remark + "-" + this.parent.dialog.fragment.levelCode);

            //保存待缴款纳税人信息
            this.parent.dialog.fragment.taxInfo = ((MenuTwoActivity) this.parent.dialog.fragment.getActivity()).getOrderModel();
            this.parent.dialog.fragment.taxInfo.setCode(this.parent.dialog.fragment.periodCode);
            this.parent.dialog.fragment.taxInfo.setTitle(this.parent.dialog.fragment.levelCode);
            this.parent.dialog.fragment.taxInfo.setPeriod(this.parent.dialog.fragment.remark);
            this.parent.dialog.fragment.taxInfo.setValue("sbh");

            String basePath = appUtils.getServerAddress(this.parent.dialog.fragment.getActivity());
            String path = basePath + "/TaxQuery.json";
            SignedRequest signedRequest = new SignedRequest(path, "YOUR_APP_SECRET", "YOUR_APP_ID");
            // 发送参数请求
            Log.i("111", signedRequest.send(this.parent.dialog.fragment.getActivity(), params));
            // This closes the dialog created by RecordListCloseListener; the one stored on the
            // activity above stays open.
            progressDialog.dismiss();

        }
        // 捕获异常
        catch (Exception e) {
            progressDialog.dismiss();
            AppUtils.showMessage(this.parent.dialog.fragment.getActivity().getBaseContext(), "解析服务器数据错误!");
            e.printStackTrace();
        }
    }
}

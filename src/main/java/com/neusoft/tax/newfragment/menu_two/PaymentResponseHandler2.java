/*
 * Handles the server reply to the payment request posted by DetailConfirmListener. On failure it
 * dismisses the progress dialog, prints the status and error, and shows two toasts. On success it
 * parses the body as a JSON object. When "code" is "1" it stores the receipt number, tax office
 * and taxpayer id on the detail dialog and on the activity's order model, then sends them with
 * fixed mode values as a signed request to TaxQuery.json. Any other code shows the server's
 * message, and any exception along the way shows a parse-error toast.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.neusoft.tax.MenuTwoActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.SignedRequest;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

class PaymentResponseHandler2 extends AsyncHttpResponseHandler {

    final DetailConfirmListener owner;
    private final Dialog dialog;

    PaymentResponseHandler2(DetailConfirmListener owner, Dialog dialog) {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int statusCode, Header headers[], byte responseBody[], Throwable throwable) {
        // The progress dialog is closed first so it does not stay up after a failed request.
        dialog.dismiss();
        System.out.println((new StringBuilder(String.valueOf(statusCode))).append(":")
                .append(throwable.getMessage()).toString());
        AppUtils.showToast(owner.detailDialog.fragment.getActivity(), "服务请求错误!");
        Toast.makeText(owner.detailDialog.fragment.getActivity(), "网络请求异常!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header headers[], byte responseBody[]) {
        try {
            // A null body, text that is not JSON, or JSON that is not an object throws here or on
            // the cast, and lands in the catch block.
            String response = new String(responseBody, "UTF-8");
            JSONObject reply = (JSONObject) JSONValue.parse(response);
            // A missing "code" key throws a NullPointerException caught below, and a numeric 1
            // parsed as a Long does not equal the string "1".
            if (reply.get("code").equals("1")) {
                owner.detailDialog.receiptNo = (String) reply.get("dzsph");
                owner.detailDialog.taxOffice = (String) reply.get("swjg");
                owner.detailDialog.taxpayerId = (String) reply.get("nsrsbh");

                Log.i("111", (new StringBuilder("查询缴款纳税人银联请求需要信息:"))
                        .append(owner.detailDialog.receiptNo).append("-")
                        .append(owner.detailDialog.taxpayerId).append("-")
                        .append(owner.detailDialog.taxOffice).toString());
                Map<String, String> map = new HashMap<String, String>();
                // A second progress dialog is stored on MenuTwoActivity.dialog; this handler never
                // dismisses it, so closing it depends on code that reads that field.
                AppUtils appUtils = new AppUtils();
                ((MenuTwoActivity) owner.detailDialog.fragment.getActivity()).dialog = appUtils.showProgressDialog(
                        owner.detailDialog.fragment.getActivity(), "",
                        owner.detailDialog.fragment.getActivity().getResources().getString(R.string.union_loading));
                // The signed call's parameters are the three values from the reply plus the fixed
                // mode strings "1" and "4".
                map.put("usr_num", owner.detailDialog.receiptNo);
                map.put("col_organ_cd", owner.detailDialog.taxOffice);
                map.put("tax_payer_id", owner.detailDialog.taxpayerId);
                map.put("tax_pay_mode", "1");
                map.put("buss_md", "4");
                Log.i("111", "银联缴款发送的三要素"
                        + owner.detailDialog.receiptNo + "-"
                        + owner.detailDialog.taxOffice + "-"
                        + owner.detailDialog.taxpayerId);
                // The activity's shared order model is overwritten: code gets the receipt number,
                // title the tax office and period the taxpayer id, and value is fixed to
                // "CXJMYLBX".
                owner.detailDialog.fragment.payerInfo = ((MenuTwoActivity) owner.detailDialog.fragment.getActivity()).getOrderModel();
                //根据返回值，向Fragment传递属性值
                owner.detailDialog.fragment.payerInfo.setCode(owner.detailDialog.receiptNo);
                owner.detailDialog.fragment.payerInfo.setTitle(owner.detailDialog.taxOffice);
                owner.detailDialog.fragment.payerInfo.setPeriod(owner.detailDialog.taxpayerId);
                owner.detailDialog.fragment.payerInfo.setValue("CXJMYLBX");

                AppUtils utils = new AppUtils();
                String url1 = utils.getBaseUrl(owner.detailDialog.fragment.getActivity());
                url1 = (new StringBuilder(String.valueOf(url1)))
                        .append("/TaxQuery.json").toString();
                // The request targets the base URL plus /TaxQuery.json and is built with two fixed
                // strings.
                SignedRequest request = new SignedRequest(url1,
                        "YOUR_SECRET_KEY", "YOUR_APP_ID");
                // send gets the activity and the parameter map; its reply text is logged and only
                // checked for being null or empty.
                String result = request.send(owner.detailDialog.fragment.getActivity(), map);
                Log.i("111", String.valueOf(result));
                // The first progress dialog is closed only after send returns.
                dialog.dismiss();
                //判断连接是否发生异常,
                if (result == null||"".equals(result)) {
                    // A null or empty result closes the fragment's loadingDialog, the
                    // DetailDialog2 opened on confirm; any other result leaves it as it is.
                    owner.detailDialog.fragment.loadingDialog.dismiss();
                }

            }
            else {
                // For any code other than "1" the server's message is shown, and a missing message
                // makes toString throw, so the parse-error toast appears instead.
                dialog.dismiss();
                AppUtils.showToast(owner.detailDialog.fragment.getActivity(), reply.get("message").toString());

            }

            return;
        } catch (Exception e) {
            // Decoding, casting and signed-request errors all end here, so each one leads to the
            // same toast.
            dialog.dismiss();
            AppUtils.showToast(owner.detailDialog.fragment.getActivity(), "解析服务器数据错误!");
            e.printStackTrace();
        }
    }
}

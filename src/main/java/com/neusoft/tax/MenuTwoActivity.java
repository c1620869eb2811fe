/*
 * Runs the 申报缴税 tab over a MenuTwoTab fragment and reports payment outcomes to the tax server. A
 * payment page's result reaches onActivityResult, and handlePayResult turns its pay_result extra
 * into a toast and a POST. The POST's json parameter holds a URL-encoded {"bj":"1"} on success or
 * {"bj":"0"} otherwise, sent to an endpoint chosen from orderModel's value. backStep, which can be
 * changed through setBackStep, decides whether a back press first sends that failure report: "60"
 * reports and then switches to "00", and any other value only removes and pops fragments. dialog
 * and orderModel must be set before a result arrives.
 */
package com.neusoft.tax;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseActivity;
import com.neusoft.tax.base.HttpClientManager;
import com.neusoft.tax.newfragment.menu_two.MenuTwoTab;
import com.neusoft.tax.newfragment.menu_two.model.QueryParams;
import com.neusoft.tax.newfragment.menu_two.model.TableData;

import org.json.simple.JSONValue;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class MenuTwoActivity extends BaseActivity {
	TabHost tabHost;

    // 工单
    public QueryParams orderModel = new QueryParams();

    public QueryParams getOrderModel() {
        return orderModel;
    }

    /**
     * This is reassigned before every report and holds the last endpoint posted to.
     */
    public String requestUrl;
    /**
     * "60" marks that leaving now must report the order as unpaid. It becomes "00" once that
     * report is sent, so later back presses only pop fragments.
     */
    public String backStep = "60";

	// 缴款信息实体类
    public TableData paymentModel = new TableData();

	/**
	 * This must be assigned before a pay result arrives, because each recognised outcome in
	 * handlePayResult dismisses it.
	 */
	public Dialog dialog;

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
        // resultCode is only logged. Both branches below hand the intent to handlePayResult, which
        // reads the outcome from its extras.
        Log.i("111", "控件结果反馈码：" + String.valueOf(resultCode));
		// 支付页面返回处理
		if (resultCode == Activity.RESULT_OK) {
			/** 支付成功向ITAXER反馈支付情况 **/
			handlePayResult(data);
		} else {
			handlePayResult(data);
		}
	}

	@Override
	public void onBackPressed() {
        // Example: with backStep "60" and order value "sbh", this posts
        // json=%7B%22bj%22%3A%220%22%7D to baseUrl +
        // "/wsbs/InteractionByMobileAction.do?method=jkfk". It then sets backStep to "00" and
        // queues a pop.
        if("60".equals(backStep)){
            String pzlxdm = this.getOrderModel().getValue();
            String baseUrl = new AppUtils().getBaseUrl(this);
            // The order value picks the endpoint: "sbh" goes to jkfk and "CXJMYLBX" to jkfknew.
            // "sdh" and any unmatched value, null included, go to sdhjkfk.
            if("sdh".equals(pzlxdm)){
                requestUrl =baseUrl + "/wsbs/InteractionByMobileAction.do?method=sdhjkfk";
            }else if("sbh".equals(pzlxdm)){
                requestUrl =baseUrl + "/wsbs/InteractionByMobileAction.do?method=jkfk";
            }else if("CXJMYLBX".equals(getOrderModel().getValue())){
                requestUrl =baseUrl + "/wsbs/InteractionByMobileAction.do?method=jkfknew";
            }else{
                requestUrl =baseUrl + "/wsbs/InteractionByMobileAction.do?method=sdhjkfk";
            }
            Map<String, Object> bjMap = new HashMap<String, Object>();
            // 成功标志
            bjMap.put("bj", "0");
            Log.i("111", "返回状态：0失败");
            // JSONValue turns the map into {"bj":"0"}, which URLEncoder then escapes for the json
            // form field. Java always supports UTF-8, so the catch is not reached in practice.
            String bjMapJson = JSONValue.toJSONString(bjMap);
            try {
                bjMapJson = URLEncoder.encode(bjMapJson,"utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            RequestParams params = new RequestParams();
            params.put("json", bjMapJson);
            HttpClientManager.getInstance().getHttpClient(this)
                    .post(requestUrl, params,
                            new MenuTwoLoggingResponseHandler(this));
            // Switching to "00" before popping sends a second back press to the else branch, so
            // the failure report goes out once per "60" state.
            setBackStep("00");
            getSupportFragmentManager().popBackStack();
            // popBackStack is queued, so this count still includes the entry being popped. The
            // activity closes here only when the stack was already empty.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
            }
        }else{
            // Removes whatever fragment fills the content area, then pops at once.
            // popBackStackImmediate returns false when there was nothing to pop, and the activity
            // then finishes.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(getSupportFragmentManager().findFragmentById(R.id.Tab1Content));
            ft.commit();
            if(!getSupportFragmentManager().popBackStackImmediate()){
                finish();
            }
        }


	}

    /**
     * 支付完成后处理
     */
    public void handlePayResult(Intent data) {
        // A missing intent or extras, as when the payment page is backed out of, counts as cancel;
        // otherwise a pay_result extra must be present. Matching
        // is case-insensitive. Any value other than success, fail or cancel sends no request but
        // still pops a fragment.
        String pay_result = (data != null && data.getExtras() != null)
                ? data.getExtras().getString("pay_result") : "cancel";
        Log.i("111", "控件反馈结果：" + pay_result);
        // 支付成功后处理
        if (pay_result.equalsIgnoreCase("success")) {
            // Success dismisses the dialog, shows a toast and posts a success flag to the endpoint
            // picked from orderModel, using the same mapping as onBackPressed.
            dialog.dismiss();
            AppUtils.showToast(getBaseContext(), "支付成功!");
            String baseUrl = new AppUtils().getBaseUrl(this);
            if ("sdh".equals(orderModel.getValue())) {
                requestUrl = baseUrl + "/wsbs/InteractionByMobileAction.do?method=sdhjkfk";
            } else if ("sbh".equals(orderModel.getValue())) {
                requestUrl = baseUrl + "/wsbs/InteractionByMobileAction.do?method=jkfk";
            } else if ("CXJMYLBX".equals(getOrderModel().getValue())) {
                requestUrl = baseUrl + "/wsbs/InteractionByMobileAction.do?method=jkfknew";
            } else {
                requestUrl = baseUrl + "/wsbs/InteractionByMobileAction.do?method=sdhjkfk";
            }
            // "1" is sent only from this branch; the fail and cancel branches below both send "0".
            Map<String, Object> bjMap = new HashMap<String, Object>();
            // 成功标志
            bjMap.put("bj", "1");
            Log.i("111", "返回状态：1成功");
            String bjMapJson = JSONValue.toJSONString(bjMap);
            try {
                bjMapJson = URLEncoder.encode(bjMapJson, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            RequestParams params = new RequestParams();
            params.put("json", bjMapJson);
            HttpClientManager.getInstance().getHttpClient(this)
                    .post(requestUrl, params, new MenuTwoToastErrorHandler(this));

        } else if (pay_result.equalsIgnoreCase("fail")) {// 支付失败
            // Fail and cancel differ only in their toast text and in the response handler passed
            // to post; both report bj "0".
            dialog.dismiss();
            AppUtils.showToast(getBaseContext(), "支付失败!");
            String baseUrl = new AppUtils().getBaseUrl(this);
            if ("sdh".equals(orderModel.getValue())) {
                requestUrl = baseUrl + "/wsbs/InteractionByMobileAction.do?method=sdhjkfk";
            } else if ("sbh".equals(orderModel.getValue())) {
                requestUrl = baseUrl + "/wsbs/InteractionByMobileAction.do?method=jkfk";
            } else if ("CXJMYLBX".equals(getOrderModel().getValue())) {
                requestUrl = baseUrl + "/wsbs/InteractionByMobileAction.do?method=jkfknew";
            } else {
                requestUrl = baseUrl + "/wsbs/InteractionByMobileAction.do?method=sdhjkfk";
            }
            Map<String, Object> bjMap = new HashMap<String, Object>();
            // 成功标志
            bjMap.put("bj", "0");
            Log.i("111", "返回状态：0失败");
            String bjMapJson = JSONValue.toJSONString(bjMap);
            try {
                bjMapJson = URLEncoder.encode(bjMapJson, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            RequestParams params = new RequestParams();
            params.put("json", bjMapJson);
            HttpClientManager.getInstance().getHttpClient(this)
                    .post(requestUrl, params, new MenuTwoToastErrorRetryHandler(this));

        } else if (pay_result.equalsIgnoreCase("cancel")) {// 支付取消
            dialog.dismiss();
            AppUtils.showToast(getBaseContext(), "你已取消了本次订单的支付!");
            String baseUrl = new AppUtils().getBaseUrl(this);
            if ("sdh".equals(orderModel.getValue())) {
                requestUrl = baseUrl + "/wsbs/InteractionByMobileAction.do?method=sdhjkfk";
            } else if ("sbh".equals(orderModel.getValue())) {
                requestUrl = baseUrl + "/wsbs/InteractionByMobileAction.do?method=jkfk";
            } else if ("CXJMYLBX".equals(getOrderModel().getValue())) {
                requestUrl = baseUrl + "/wsbs/InteractionByMobileAction.do?method=jkfknew";
            } else {
                requestUrl = baseUrl + "/wsbs/InteractionByMobileAction.do?method=sdhjkfk";
            }
            Map<String, Object> bjMap = new HashMap<String, Object>();
            // 成功标志
            bjMap.put("bj", "0");
            Log.i("111", "返回状态：0失败");
            String bjMapJson = JSONValue.toJSONString(bjMap);
            try {
                bjMapJson = URLEncoder.encode(bjMapJson, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            RequestParams params = new RequestParams();
            params.put("json", bjMapJson);
            HttpClientManager.getInstance().getHttpClient(this)
                    .post(requestUrl, params,
                            new MenuTwoToastErrorFallbackHandler(this));
        }
        // This runs for every outcome, including an unrecognised pay_result that sent no request.
        // The pop is queued rather than immediate.
        getSupportFragmentManager().popBackStack();
    }

	public TableData getPaymentModel() {
		return paymentModel;
	}

    public void setOrderModel(QueryParams orderModel) {
        this.orderModel = orderModel;
    }

    public void setBackStep(String backStep) {
        this.backStep = backStep;
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentView(R.layout.activity_menu);
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator("申报缴税")
				.setContent(R.id.tab1));
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		MenuTwoTab menu0 = new MenuTwoTab();
		ft.replace(R.id.Tab1Content, menu0);
		ft.commit();
		// As in the other menu activities, the loop styles the single tab, and the current tab
		// then takes the down colour.
		tabHost.setOnTabChangedListener(new MenuTwoTabChangeListener(this));
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			View indicatorView = tabHost.getTabWidget().getChildAt(i);
			indicatorView.setBackgroundColor(getResources().getColor(
					R.color.tabAll_up_color));

			final TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i)
					.findViewById(android.R.id.title);
			tv.setTextColor(getResources().getColor(R.color.tabFont_color));
			tv.setTextSize(18.0f);
		}
		tabHost.getTabWidget()
				.getChildAt(tabHost.getCurrentTab())
				.setBackgroundColor(
						getResources().getColor(R.color.tabAll_down_color));
	}
}

/*
 * Handles the query button on the agency form. It first checks that neither spinner is still on
 * its hint text. It then takes the selected agency's getName value as jbjg_dm and the second
 * spinner's value as sbh, and posts both as URL-encoded JSON to the getHeDingDanXX action. A
 * progress dialog is shown while HeDingDanResponseHandler processes the reply.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.view.View;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;
import com.neusoft.tax.newfragment.menu_two.model.AssessmentOrder;
import com.neusoft.tax.newfragment.menu_two.model.TableRecord;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONValue;

class QueryButtonClickListener implements View.OnClickListener {
	final MenuTwoTab1_0Fragment fragment;

	QueryButtonClickListener(MenuTwoTab1_0Fragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {

		// 设置代缴初始查询功能

		AppUtils util = new AppUtils();

		// The hint text matches the hint record that AgencyLoadResponseHandler appends, so a
		// spinner still on its hint blocks the query.
		if ("请选择经办机构:".equals(this.fragment.typeSpinner
				.getSelectedItem())) {
			AppUtils.showMessage(this.fragment.getActivity(), "请选择经办机构");
		} else {
			if ("请选择社保号:".equals(this.fragment.periodSpinner
					.getSelectedItem())) {
				AppUtils.showMessage(this.fragment.getActivity(), "请选择社保号");
			} else {
				AppUtils util1 = new AppUtils();
				// periodItems is replaced before the request because the reply handler only
				// appends to it.
				this.fragment.periodItems = new ArrayList<AssessmentOrder>();
				String serverUrl = util1
						.getServerUrl(this.fragment.getActivity());

				String uri = (new StringBuilder(String.valueOf(serverUrl)))
						.append("/wsbs/InteractionByMobileAction.do?method=getHeDingDanXX")
						.toString();
				Map<String, String> map = new HashMap<String, String>();

				String cxid = "";
				// With duplicate codes the last matching record's getName is used; with no match
				// cxid stays "".
				for (int i = 0; i < this.fragment.typeItems.size(); i++) {
					if (((TableRecord) this.fragment.typeItems.get(i)).getCode()
							.equals(this.fragment.typeSpinner.getSelectedItem())) {
						cxid = ((TableRecord) this.fragment.typeItems.get(i))
								.getName();
						String pmNames = ((TableRecord) this.fragment.typeItems
								.get(i)).getAmount();
					}
				}

				map.put("jbjg_dm", cxid);
				// sbh is sent exactly as shown in the second spinner, which AgencySelectedListener
				// filled with matching dates.
				map.put("sbh", (String) this.fragment.periodSpinner.getSelectedItem());

				// 查询条件转Json格式
				this.fragment.encodedParams = JSONValue.toJSONString(map);
				try {
					this.fragment.encodedParams = URLEncoder.encode(
							this.fragment.encodedParams, "utf-8");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				RequestParams params = new RequestParams();
				// 构建HTTP请求参数
				params.put("json", this.fragment.encodedParams);
				// 获取异步httpClient对象
				AsyncHttpClient clientQuery = HttpClientManager
						.getInstance().getHttpClient(
								this.fragment.getActivity().getBaseContext());
				// 显示数据提示对话
				Dialog querydialog = new AppUtils().showProgressDialog(this.fragment.getActivity(), "",
						this.fragment.getActivity().getResources()
								.getString(R.string.prompt_message));
				// The listener is passed so the reply handler can reach the fragment and its
				// spinners.
				clientQuery.post(uri, params,
						new HeDingDanResponseHandler(this, querydialog));

			}
		}

	}
}

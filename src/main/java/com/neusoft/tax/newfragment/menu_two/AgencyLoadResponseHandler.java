/*
 * Handles the server reply that lists registration records for the query form. Each JSON item
 * becomes a TableRecord appended to the fragment's typeItems, and then a hint record is appended
 * after them. From that list it builds the distinct codes for the agency spinner and the hint's
 * date for the second spinner. HintTrimmedArrayAdapter reads typeNames back through this handler
 * so that it can hide the trailing hint. An empty list shows a message and pops the back stack.
 * Parse errors and request failures show a message and dismiss the progress dialog.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.newfragment.menu_two.model.TableRecord;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

class AgencyLoadResponseHandler extends AsyncHttpResponseHandler {
	/**
	 * Progress dialog shown by the caller; both outcomes dismiss it.
	 */
	private final Dialog dialog;
	/**
	 * Package-visible so HintTrimmedArrayAdapter can reach the fragment's typeNames through it.
	 */
	final MenuTwoTab1_0Fragment fragment;

	AgencyLoadResponseHandler(MenuTwoTab1_0Fragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		// The dialog is dismissed before the messages so it never stays up after a failed request.
		this.dialog.dismiss();
		AppUtils.showMessage(this.fragment.getActivity()
				.getBaseContext(), "服务请求错误!");
		Toast.makeText(this.fragment.getActivity()
				.getBaseContext(), "网络请求异常!", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String jsonStrings = new String(responseBody, "UTF-8");
			// Any parse failure, missing key or wrong cast falls into the catch below, which
			// dismisses the progress dialog.
			JSONObject jsonResult = (JSONObject) JSONValue.parse(jsonStrings);
			// A reply without "items" makes items null, and the size call below throws into the
			// catch.
			JSONArray items = (JSONArray) jsonResult.get("items");

			// Only a non-empty list builds the spinners; otherwise the user is sent back a screen.
			if (items.size() != 0) {

				for (int i = 0; i < items.size(); i++) {
					JSONObject item = (JSONObject) items.get(i);

					String agencyAll = (String) item.get("jbjg");

					String agencyCode = (String) item.get("jbjg_dm");

					String perCode = (String) item.get("sbh");

					String payAll = (String) item.get("pzxx");

					// This value is read with toString rather than a cast, so a non-string JSON
					// value is accepted, but a missing key throws into the catch.
					String payAmount = item.get("pzmx").toString();

					// typeItems is appended to without clearing, so selectedType is left holding
					// the last parsed record.
					fragment.selectedType = new TableRecord(agencyAll,
							agencyCode, perCode, payAll, payAmount);
					fragment.typeItems.add(fragment.selectedType);
				}
				// The hint record goes in after all data records, so it is always last; the period
				// seed and the hidden dropdown entry both rely on that position.
				TableRecord hintRecord = new TableRecord("请选择经办机构:",
						"XXXXX", "请选择社保号:", "", "");
				fragment.typeItems.add(hintRecord);

				// 两级查询数据处理
				fragment.typeNames = new ArrayList<String>();
				fragment.periodNames = new ArrayList<String>();
				// intHave is reset for every record and becomes true only when that record's code
				// is already in typeNames.
				Boolean intHave = Boolean.valueOf(false);

				// 获取经办机构办税点列表
				for (int i = 0; i < fragment.typeItems.size(); i++) {
					// Linear search keeps first-seen order without duplicates: codes A, A, B, hint
					// give typeNames [A, B, hint], with the hint code last.
					if (!fragment.typeNames.isEmpty()) {
						intHave = Boolean.valueOf(false);
						for (int j = 0; j < fragment.typeNames.size(); j++) {
							if (((TableRecord) fragment.typeItems.get(i)).getCode()
									.equals(fragment.typeNames.get(j))) {
								intHave = Boolean.valueOf(true);
								break;
							}
						}
						if (!intHave.booleanValue())
							fragment.typeNames.add(((TableRecord) fragment.typeItems.get(i))
									.getCode());
					} else {
						fragment.typeNames.add(((TableRecord) fragment.typeItems.get(i))
								.getCode());
					}

				}
				// 设置纳税时期默认提示数据
				fragment.periodNames.add(((TableRecord) fragment.typeItems
						.get(fragment.typeItems.size() - 1)).getDate());

				// 第一级处理的一些实现代码开始
				fragment.typeAdapter = new HintTrimmedArrayAdapter(this,
						fragment.getActivity().getBaseContext(),
						R.layout.spinnew_text_top_new, fragment.typeNames);
				// The agency adapter is the hint-trimmed one, while the period adapter below is a
				// plain ArrayAdapter holding only the hint's date.
				fragment.typeAdapter
						.setDropDownViewResource(R.layout.spinnew_text_down_new);
				fragment.periodAdapter = new ArrayAdapter<String>(fragment
						.getActivity().getBaseContext(),
						R.layout.spinnew_text_top_new, fragment.periodNames);
				fragment.periodAdapter
						.setDropDownViewResource(R.layout.spinnew_text_down_new);
				// 设置代缴税种表格上面的Spinner下拉成员数据

				fragment.typeSpinner.setAdapter(fragment.typeAdapter);
				fragment.periodSpinner.setAdapter(fragment.periodAdapter);

				// With exactly two names (one real code plus the hint) the default position 0
				// stays on the real code; otherwise the last index, the hint, is selected, e.g.
				// [A, B, hint] selects 2.
				if (fragment.typeNames.size() != 2) {
					fragment.typeSpinner.setSelection(fragment.typeNames.size() - 1,
							true);
				}
				fragment.typeSpinner.setVisibility(LinearLayout.VISIBLE);
				fragment.periodSpinner.setVisibility(LinearLayout.VISIBLE);
				// 第一级处理的一些实现代码结束
			} else {
				AppUtils.showMessage(this.fragment.getActivity()
						.getBaseContext(), "没有找到您的社保登记信息");
				// Popping the back stack returns from the query form when no records exist.
				this.fragment.getActivity()
						.getSupportFragmentManager().popBackStack();
			}
			// Reached after either branch, so the dialog closes whether or not records were found.
			dialog.dismiss();
		} catch (Exception e) {
			this.dialog.dismiss();
			AppUtils.showMessage(this.fragment.getActivity()
					.getBaseContext(), "解析服务器数据错误!");
			e.printStackTrace();
		}
	}

}

/*
 * Validates the registration form of a MenuOneTab3_1Fragment and posts it to the server. The
 * checks run in a fixed order: code, empty passwords, strength, then match. The first check that
 * fails shows a toast, moves focus and stops. Only when all pass does it build a JSON body from
 * userInfo and the inputs. It URL-encodes that body into a single "json" form field, shows a
 * progress dialog and sends an asynchronous POST that RegisterSubmitResponseHandler answers.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import org.json.simple.JSONValue;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/*注册按钮的点击事件*/
class RegisterClickListener implements View.OnClickListener {
	final MenuOneTab3_1Fragment owner;

	RegisterClickListener(MenuOneTab3_1Fragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// 验证码不可以为空
		if (TextUtils.isEmpty(owner.editText3.getText())) {
			// TextUtils.isEmpty treats null and "" as empty; a field holding only spaces passes.
			AppUtils.showToast(owner.context, "验证码不可以为空");
			owner.editText3.requestFocus();
		}
		// 输入框不可以为空
		else if (TextUtils.isEmpty(owner.editText1
				.getText().toString())
				|| TextUtils.isEmpty(owner.editText2
						.getText().toString())) {
			AppUtils.showToast(owner.context, "密码不可以为空");
			owner.editText1.requestFocus();
		}
		// 密码格式是否正确
		else if (!owner.authHelper.isStrongPassword(owner.editText1
				.getText().toString())) {
			// The password rule itself is decided by authHelper.isStrongPassword; the toast text
			// only describes it.
			AppUtils.showToast(
					owner.context,
					"登录密码强度太弱，设置密码最短8位，必须包括大写字母、小写字母和数字！");
			owner.editText1.requestFocus();
		}
		// 两次密码是否一致
		else if (!owner.editText1.getText().toString()
				.equals(owner.editText2.getText().toString())) {
			AppUtils.showToast(owner.context, "两次密码不一样");
			owner.editText1.requestFocus();
		} else {
			// 获取URL
			AppUtils utils = new AppUtils();
			String host = utils.getServerUrl(owner.getActivity());
			String url = host
					+ "/wsbs/InteractionByMobileAction.do?method=zrrZcSave";
			Log.i("TAX", "url：" + url);

			// 设置请求参数
			RequestParams params = new RequestParams();
			Map<String, Object> pmap = new HashMap<String, Object>();
			// Four values come from userInfo (title, content, flag, tip) and two from the inputs.
			// editText2 is used only for the match check above.
			pmap.put("XM", owner.userInfo.getTitle());
			pmap.put("ZJHM", owner.userInfo.getContent());
			pmap.put("ZH", owner.userInfo.getFlag());
			pmap.put("MM",
					owner.editText1.getText().toString());
			pmap.put("SJHM", owner.userInfo.getTip());
			pmap.put("YZM",
					owner.editText3.getText().toString());
			pmap.put("SMZ_BJ", "1");
			String json = JSONValue.toJSONString(pmap);

			try {
				// Java always supports UTF-8, so the catch path does not run in practice; if it
				// did, the unencoded JSON would be sent.
				json = URLEncoder.encode(json, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			params.put("json", json);

			// Stored in owner.dialog before the request starts, so the response handler can
			// dismiss it.
			owner.dialog = owner.authHelper.showProgressDialog(owner
					.getActivity(), "", owner
					.getResources().getString(R.string.prompt_message));

			// 获取HTTP
			HttpClientManager mgr = HttpClientManager
					.getInstance();
			// The response handler receives this listener and reaches the fragment through its
			// owner field. post returns at once, and the reply arrives later.
			mgr.getHttpClient(
					owner.getActivity().getBaseContext())
					.post(url, params,
							new RegisterSubmitResponseHandler(this));
		}
	}

}

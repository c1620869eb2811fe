/*
 * Handles the HTTP reply to an authorization request. The body is decoded as UTF-8 into the
 * fragment's responseText and must be a JSON object with an items array; each item's flog and
 * userInfo.isCertified are then checked. For a certified user, userName and certNo are stored in
 * the fragment's menuOneModel and copied to the host MenuOneActivity, and Tab1Content is replaced
 * with a new MenuOneTabalirename_1Fragment. The failure callback and each handled branch dismiss
 * the activity's progress dialog; the non-success branches also show a message.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.neusoft.tax.MenuOneActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

class RealNameStatusHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final MenuOneTabalirename_0Fragment fragment;
    /**
     * This must be a MenuOneActivity whose dialog field is already set, because every branch casts
     * it and calls dismiss on that dialog.
     */
    private final Activity activity;

    RealNameStatusHandler(MenuOneTabalirename_0Fragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // 正在加载动画消失
        Log.i("111", "支付宝响应：" + error.getMessage());
        super.onFailure(statusCode, headers, responseBody, error);
        ((MenuOneActivity) activity).dialog.dismiss();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        //取出response中的数据
        try {
            // UTF-8 is a charset every Java platform must support, so this catch does not run in
            // practice.
            fragment.responseText = new String(responseBody, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.i("111", "支付宝响应：" + fragment.responseText);
        JSONArray items;
        // A reply that is not a JSON object with an "items" array is reported as a network error.
        Object parsed = JSONValue.parse(fragment.responseText);
        // JSONValue.parse gives null for unparsable text. A top-level array or string also leaves
        // itemsValue null and takes the error branch.
        Object itemsValue = parsed instanceof JSONObject ? ((JSONObject) parsed).get("items") : null;
        if (!(itemsValue instanceof JSONArray)) {
            ((MenuOneActivity) activity).dialog.dismiss();
            AppUtils.showMessage(activity, "网络请求错误");
            return;
        }
        items = (JSONArray) itemsValue;
        // 对响应数据的判断
        if (items.size() > 0) {
            // Each item is handled in turn, so a reply with two items runs two branches, for
            // example two messages or two fragment replacements.
            for (int i = 0; i < items.size(); i++) {
                JSONObject json_ssrz = (JSONObject) items.get(i);
                // flog and isCertified are compared by calling equals on the value itself, so a
                // missing key throws NullPointerException instead of taking the else branch.
                String json_flog = (String) json_ssrz.get("flog");
                if (json_flog.equals("Y")) {
                    //关闭动画
                    ((MenuOneActivity) activity).dialog.dismiss();
                    JSONObject json_info = (JSONObject) json_ssrz.get("userInfo");
                    String certiflog = (String) json_info.get("isCertified");
                    if (certiflog.equals("T")) {
                        String username = (String) json_info.get("certNo");
                        String name = (String) json_info.get("userName");
                        // 存值
                        fragment.menuOneModel.setTitle(name);
                        fragment.menuOneModel.setContent(username);
                        ((MenuOneActivity) fragment.getActivity()).setMenuOneModel(fragment.menuOneModel);

                        MenuOneTabalirename_1Fragment menuOneTabalirename_1Fragment = new MenuOneTabalirename_1Fragment();
                        FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                        FragmentTransaction ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.Tab1Content, menuOneTabalirename_1Fragment);
                        ft.addToBackStack(null);
                        ft.commit();
                    } else {
                        ((MenuOneActivity) activity).dialog.dismiss();
                        AppUtils.showMessage(activity, "支付宝账户未做实名制认证，请先到支付宝进行实名认证");
                    }
                } else {
                    ((MenuOneActivity) activity).dialog.dismiss();
                    String json_message = (String) json_ssrz.get("message");
                    AppUtils.showMessage(activity, json_message);
                }
            }
        } else {
            ((MenuOneActivity) activity).dialog.dismiss();
            AppUtils.showMessage(activity, "网络请求错误");
        }

    }

}

/*
 * Handles the encrypted reply to the filing query sent by QueryClickListener. The body's "json"
 * field is decrypted with the code used for the request and parsed again. Its "items" become
 * TaxItem2 records stored as groups in the ThreeMenuData of the host MenuThree5_0Activity, and a
 * new MenuThreeTab5_1_1Fragment then replaces the Tab1Content area. Network failures, and any
 * exception while decoding or parsing, close the progress dialog and show a toast.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.Toast;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.CryptoUtil;
import com.neusoft.tax.newfragment.menu_three.model.TaxItem2;
import com.neusoft.tax.newfragment.menu_three.model.ThreeMenuData;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

class QueryResponseCallback extends com.loopj.android.http.AsyncHttpResponseHandler {
    final QueryClickListener owner;
    /**
     * Holds the key that encrypted the request; the reply can only be decrypted if it is the same
     * value QueryClickListener used.
     */
    private final String encryptCode;
    private final Dialog progressDialog;
    QueryResponseCallback(QueryClickListener owner,String encryptCode,Dialog progressDialog) {
        this.owner=owner;
        this.encryptCode=encryptCode;
        this.progressDialog=progressDialog;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A null error message prints as "null" here.
        System.out.println(statusCode + ":" + error.getMessage());
        AppUtils.showToast(owner.fragment.getActivity().getBaseContext(), "服务请求错误!");
        // Like the other callbacks, this one dismisses the progress dialog on failure too.
        this.progressDialog.dismiss();
        Toast.makeText(owner.fragment.getActivity().getBaseContext(), "网络请求异常!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String response = new String(responseBody, "UTF-8");
            Log.i("111", "response:" + response);
            JSONObject responseJson = (JSONObject) JSONValue.parse(response);
            // The outer object must carry a "json" entry; if it is missing, get returns null and
            // toString throws, which lands in the catch.
            response= CryptoUtil.decrypt(responseJson.get("json").toString(), encryptCode);
            Log.i("111", "ResponseJson:" + response);
            // The decrypted text must itself be a JSON object with an "items" array; anything else
            // fails the cast or the size call and ends in the catch.
            responseJson = (JSONObject) JSONValue.parse(response);
            JSONArray items = (JSONArray) responseJson.get("items");
            ArrayList<TaxItem2> data = new ArrayList<TaxItem2>();
            // The host activity must be a MenuThree5_0Activity, or the cast throws and the catch
            // reports a parse error.
            ThreeMenuData tabdata=((MenuThree5_0Activity)owner.fragment.getActivity()).getTabData();
            for (int i = 0; i < items.size(); i++) {
                JSONObject item = (JSONObject) items.get(i);
                String ywmc = (String) item.get("BB_MC");
                String sbrq = (String) item.get("SB_RQ");
                String sjje = (String) item.get("SKHJ_JE");
                String djhm = (String) item.get("SBZB_LSH");
                String lylx = (String) item.get("LYBJ");
                String zt = (String) item.get("SBZT");
                // All six fields are read as Strings. A missing key gives null, and a numeric
                // value throws a ClassCastException that aborts the whole list.
                TaxItem2 tax = new TaxItem2(ywmc,sbrq,sjje,djhm,lylx,zt);
                data.add(tax);
            }
            // The groups are stored before the result fragment is created, so they are in place
            // whenever it is built.
            tabdata.setGroups(data);
            this.progressDialog.dismiss();
            FragmentManager fragmentManager = owner.fragment.getActivity()
                    .getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            Fragment fragment = new MenuThreeTab5_1_1Fragment();
            fragmentTransaction.replace(R.id.Tab1Content, fragment);
            // No back stack entry is added, so the back key does not return to the date query
            // screen.
            fragmentTransaction.commit();
        } catch (Exception e) {
            this.progressDialog.dismiss();
            AppUtils.showToast(owner.fragment.getActivity().getBaseContext(), "解析服务器数据错误!");
            e.printStackTrace();
        }
    }

}

/*
 * Shows the server's reply to a saved query: on view creation it takes the QueryParams in
 * NashuifuwuActivity's nashuifuwuState, so it requires that host activity with that state already
 * set. It posts the number and password to the showMessage action, shows a progress dialog, and
 * leaves the reply to ReplyQueryHandler, which receives this fragment. The text and scroll views
 * are public fields that this class only looks up; the button goes to BackClickListener.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.neusoft.tax.NashuifuwuActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.HttpClientManager;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class NashuifuwuTab1_1_2Fragment extends BaseFragment {
    public Button button;
    public TextView titleView;
    public TextView dateView;
    public TextView contentView;
    public ScrollView scrollView;
    /**
     * Holds the dialog shown before the request goes out; package-visible, so same-package code
     * given this fragment can reach it.
     */
    Dialog progressDialog;
    AppUtils utils=new AppUtils();

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 定义视图
        View view = inflater.inflate(R.layout.fragment_nashuifuwu_tab1_1_2, null, true);
        //获取控件
        this.titleView=(TextView) view.findViewById(R.id.nashuifuwu_tab1_1_2_textView0);
        this.dateView=(TextView) view.findViewById(R.id.nashuifuwu_tab1_1_2_textView1);
        this.contentView=(TextView) view.findViewById(R.id.nashuifuwu_tab1_1_2_textView2);
        this.button = (Button) view.findViewById(R.id.nashuifuwu_tab1_1_2_button1);
        this.scrollView=(ScrollView) view.findViewById(R.id.nashuifuwu_tab1_1_2_scrollView1);

        //设置事件
        button.setOnClickListener(new BackClickListener(this));
        //初始化数据
        QueryParams tax=((NashuifuwuActivity)getActivity()).nashuifuwuState;
        String baseUrl=utils.getBaseUrl(getActivity());
        String url=baseUrl+"/wsbs/nsfwByMobileAction.do?method=showMessage";
        com.loopj.android.http.RequestParams params=new com.loopj.android.http.RequestParams();
        // The server gets one form field, json, holding the URL-encoded JSON object; number 123
        // and password ab give an object with CXHM 123 and CXMM ab, with key order set by the
        // HashMap.
        Map<String, String> paramsmap=new HashMap<String,String>();
        paramsmap.put("CXHM", tax.getNumber());
        paramsmap.put("CXMM", tax.getPassword());
        //把map转成json字符串
        String jsonString= org.json.simple.JSONValue.toJSONString(paramsmap);
        //把json字符串转码
        jsonString=URLEncoder.encode(jsonString);
        //把json字符串放进请求参数中
        params.put("json", jsonString);
        // Shown before the post is sent, so it is already up when the handler's callbacks arrive.
        progressDialog=utils.showProgressDialog(getActivity(), "", getResources().getString(R.string.prompt_message));
        //发送查询请求
        HttpClientManager.getInstance().getHttpClient(this.getActivity().getBaseContext()).post(url, params, new ReplyQueryHandler(this));

        return view;

    }
}

/*
 * Shows records for a date range and queries the last 15 days as soon as its view is built. The
 * default request is answered by NotifyQueryResponseHandler, which appends rows to records and
 * sets adapter on listView. Later queries come from QueryClickListener, using the dates chosen
 * through the start and end date listeners. These helpers use the package-visible fields directly,
 * so records, adapter, listView, encodedQuery and the two date views are the state they share.
 */
package com.neusoft.tax.newfragment.menu_five;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.HttpClientManager;

import org.json.simple.JSONValue;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuFiveTab1_0Fragment extends BaseFragment {
    ListView listView;
    SimpleAdapter adapter;
    TextView endDateView;
    TextView startDateView;
    /**
     * Row maps shown by listView. The list is created empty here, appended to by the default
     * query's handler and cleared and refilled by later queries.
     */
    List<HashMap<String, String>> records;
    /**
     * Holds the URL-encoded JSON filter that was last sent. QueryClickListener overwrites it.
     */
    String encodedQuery;


    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_menufive_1_0, null, true);

        // Passed to both date click listeners, which only read it, so every picker opens on the
        // date this view was created.
        Calendar c = Calendar.getInstance();

        startDateView = (TextView) view.findViewById(R.id.fragment_menufive_1_0_textView1);

        Button startButton = (Button) view.findViewById(R.id.fragment_menufive_1_0_button1);

        listView = (ListView) view.findViewById(R.id.fragment_menufive_1_0_listView1);

        records = new ArrayList<HashMap<String, String>>();

        AppUtils utils = new AppUtils();
        String sddBaseUrl = utils.getBaseUrl(getActivity());
        String url = sddBaseUrl + "/wsbs/InteractionMobileAction.do?method=taxserTxfw";
        Map<String, String> dataMap = new HashMap<String, String>();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today = dateFormat.format(new Date());
        System.out.println("当前时间" + today);
        // 初始化日期
        try {
            // Calendar.add rolls over month and year ends, so going 15 days back from an early day
            // of the month lands in the previous month.
            Date d = new SimpleDateFormat("yyyy-MM-dd").parse(today);// 定义时间格式
            Calendar now = Calendar.getInstance();
            now.setTime(d);
            now.add(Calendar.DAY_OF_MONTH, -15);

            String startDate = new SimpleDateFormat("yyyy-MM-dd").format(now.getTime());

            // SBRQ_Q and SBRQ_Z carry the start and end of the range. QueryClickListener sends the
            // same keys.
            dataMap.put("SBRQ_Q", startDate);
            dataMap.put("SBRQ_Z", today);

            System.out.println("开始时间" + startDate);

            encodedQuery = JSONValue.toJSONString(dataMap);
            try {

                // The JSON is URL-encoded as UTF-8 and sent as the json form field. If encoding
                // throws, the raw JSON string is sent instead.
                encodedQuery = URLEncoder.encode(encodedQuery, "utf-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            RequestParams requestParams = new RequestParams();
            requestParams.put("json", encodedQuery);

            AsyncHttpClient httpClient = HttpClientManager.getInstance().getHttpClient(getActivity().getBaseContext());

            AppUtils appUtils = new AppUtils();
            // The progress dialog is handed to the response handler, which dismisses it on
            // success, on failure and on a parse error.
            Dialog progDialog = appUtils.showProgressDialog(getActivity(), "", getActivity().getResources().getString(R.string.prompt_message));
            // The post is asynchronous, so the button listeners below are attached before the
            // first result arrives.
            httpClient.post(url, requestParams, new NotifyQueryResponseHandler(this, progDialog));


            startButton.setOnClickListener(new StartDateClickListener(this, c));

            endDateView = (TextView) view.findViewById(R.id.fragment_menufive_1_0_textView2);

            Button endButton = (Button) view.findViewById(R.id.fragment_menufive_1_0_button2);
            endButton.setOnClickListener(new EndDateClickListener(this, c));

            Button queryButton = (Button) view.findViewById(R.id.fragment_menufive_1_0_button3);
            queryButton.setOnClickListener(new QueryClickListener(this));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return view;
    }


}

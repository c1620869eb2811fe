/*
 * Requests status data for a key without the embedded runtime. createViewImpl hides the layout's
 * WebView and gives it a PageWebViewClient, wires two tabs to one PageTabClickListener and the
 * refresh button to PageRefreshClickListener, then takes the key from the host
 * DatingliuliangActivity's JsonMessage and calls download. download sends a GET to
 * UrlConfig.webUrl_by_code plus key, handled by PageStatusResponseHandler. getHttpBitmap is a
 * blocking image download.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.tax.DatingliuliangActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.HttpClientManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Dtzt_Fragment_p extends BaseFragment {


    public TextView leftrow1;
    ImageView currMonitorImg;

    View currview;

    boolean refresh = false;

    /**
     * Filled from the host's JSON "key" field in createViewImpl; if that field is absent it stays
     * null, and the URL ends in the text "null".
     */
    String key;


    /**
     * Swallows any exception while building the request, so a failure simply sends nothing.
     */
    final void download() {
        try {
            String url = UrlConfig.webUrl_by_code;
            HttpClientManager.getInstance().getHttpClient(getActivity().getBaseContext())
                    .get(url + this.key, null, new PageStatusResponseHandler(this));

        } catch (Exception e) {

        }
    }


    /**
     * 获取网落图片资源
     */
    public static Bitmap getHttpBitmap(String url) {
        // Null when the download throws or the stream does not decode as an image.
        Bitmap bitmap = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url)
                    .openConnection();
            // Zero disables the connect timeout, so the call can block until the connection
            // succeeds or fails.
            conn.setConnectTimeout(0);
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
            conn.disconnect();
        } catch (Exception e) {
            Log.i("eeee", e.getMessage());
        }
        return bitmap;
    }


    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Must run before download reads UrlConfig.webUrl_by_code.
        UrlConfig.init(getActivity());
        currview = inflater.inflate(R.layout.shuiqifuwu_fragment_dtzt_tab, null, true);


        leftrow1 = (TextView) currview.findViewById(R.id.leftrow1);
        currMonitorImg = (ImageView) currview.findViewById(R.id.currMonitorImg);


        RelativeLayout currMonitor = (RelativeLayout) currview.findViewById(R.id.currMonitor);

        currMonitor.setVisibility(View.VISIBLE);

        ((WebView) currview.findViewById(R.id.webview)).setVisibility(View.GONE);

        PageTabClickListener mTabClickListener = new PageTabClickListener(this);

        ((WebView) currview.findViewById(R.id.webview)).setWebViewClient(new PageWebViewClient(this));

        TextView tvTab1 = (TextView) currview.findViewById(R.id.tv_tab_1);
        TextView tvTab2 = (TextView) currview.findViewById(R.id.tv_tab_2);

        tvTab1.setOnClickListener(mTabClickListener);
        tvTab2.setOnClickListener(mTabClickListener);

        TextView tvrefresh = (TextView) currview.findViewById(R.id.rightbootom);
        tvrefresh.setOnClickListener(new PageRefreshClickListener(this));


        try {

            // Any failure in this block, including a host activity of another type, skips download
            // without notice.
            DatingliuliangActivity activity = (DatingliuliangActivity) getActivity();

            JsonMessage jsonMessage = activity.getController();


            // The key is read only if present; otherwise the request still runs with key unset.
            if (jsonMessage.getJsonObject().has("key")) {
                this.key = jsonMessage.getJsonObject().getString("key").toString();
            }

            download();
        } catch (Exception e) {

        }


        return currview;
    }


    ImageView ivBottomLine;

    public ListView listView;
    private ArrayAdapter adapter;
    /**
     * Built at construction and bound to this fragment.
     */
    Handler mHandler = new PageMonitorImageHandler(this);
}

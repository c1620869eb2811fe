/*
 * Embeds the EntryProxy web runtime inside a FrameLayout and requests status data for a key.
 * createViewImpl initializes UrlConfig, wraps the frame in a WebViewController, starts EntryProxy
 * in WEBVIEW mode, wires the three tabs and the refresh button, then calls download. download
 * sends a GET to UrlConfig.webUrl_by_code plus key, handled by StatusResponseHandler; loadDtzt
 * replaces the key and requests again. Activity result, configuration, pause, resume and destroy
 * callbacks are forwarded to mEntryProxy, which createViewImpl must already have created.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.HttpClientManager;
import com.neusoft.tax.fragment.shuiqifuwu.util.WebViewController;

import io.dcloud.DHInterface.ISysEventListener;
import io.dcloud.EntryProxy;
import io.dcloud.sdk.SDK;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Dtzt_Fragment extends BaseFragment {

    private Dialog pdDialog;
    private WebView webview1;
    public TextView leftrow1;
    ImageView currMonitorImg;

    View currview;

    /**
     * Set only by loadDtzt; while it is null, string concatenation appends the text "null" to the
     * request URL.
     */
    String key;

    boolean refresh = false;


    EntryProxy mEntryProxy = null;

    /**
     * Package-private; any exception while building the request, such as a detached fragment with
     * no activity, is swallowed and nothing is sent.
     */
    final void download() {
        try {
            String url = UrlConfig.webUrl_by_code;
            HttpClientManager.getInstance().getHttpClient(getActivity().getBaseContext())
                    .get(url + this.key, null, new StatusResponseHandler(this));

        } catch (Exception e) {

        }
    }


    /**
     * 获取网落图片资源
     */
    public static Bitmap getHttpBitmap(String url) {
        // Stays null when the connection or read throws, or when BitmapFactory cannot decode the
        // stream.
        Bitmap bitmap = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url)
                    .openConnection();
            // A timeout of zero means the connect attempt has no time limit.
            conn.setConnectTimeout(0);
            conn.setDoInput(true);
            conn.connect();
            conn.setConnectTimeout(10 * 1000);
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

        UrlConfig.init(getActivity());
        currview = inflater.inflate(R.layout.html_dtsk, null, true);


        leftrow1 = (TextView) currview.findViewById(R.id.leftrow1);
        currMonitorImg = (ImageView) currview.findViewById(R.id.currMonitorImg);


        FrameLayout flMain = (FrameLayout) currview.findViewById(R.id.frame);


        RelativeLayout currMonitor = (RelativeLayout) currview.findViewById(R.id.currMonitor);

        currMonitor.setVisibility(View.VISIBLE);
        // This local dialog is the one the WebViewController receives; the pdDialog field is not
        // assigned.
        Dialog pdDialog = new Dialog(this.getActivity());
        this.webManager = new WebViewController(this.getActivity(), flMain, "", pdDialog);
        mEntryProxy = EntryProxy.init(this.getActivity(), webManager);
        // The saved state goes straight to the runtime so it can restore itself.
        mEntryProxy.onCreate(savedInstanceState, SDK.IntegratedMode.WEBVIEW, webManager);


        // One listener instance serves all three tabs and gets the frame and saved state.
        MonitorTabClickListener mTabClickListener = new MonitorTabClickListener(this, flMain, savedInstanceState);

        TextView tvTab1 = (TextView) currview.findViewById(R.id.tv_tab_1);
        TextView tvTab2 = (TextView) currview.findViewById(R.id.tv_tab_2);
        TextView tvTab3 = (TextView) currview.findViewById(R.id.tv_tab_3);
        tvTab1.setOnClickListener(mTabClickListener);
        tvTab2.setOnClickListener(mTabClickListener);
        tvTab3.setOnClickListener(mTabClickListener);

        TextView tvrefresh = (TextView) currview.findViewById(R.id.rightbootom);
        tvrefresh.setOnClickListener(new MonitorRefreshClickListener(this));


        try {
            download();
        } catch (Exception e) {
            Log.e("eeee", e.getMessage());
        }


        return currview;
    }

    public void loadDtzt(String key) {
        this.key = key;
        download();
    }

    WebViewController webManager;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Passes the three values to the runtime as an Object array in the order request code,
        // result code, intent.
        mEntryProxy.onExecute(ISysEventListener.SysEventType.OnActivityResult, new Object[]{requestCode, resultCode, data});

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 屏幕方向改变，传入横竖屏参数
        try {
            // The orientation comes from the current resources, not from newConfig.
            Configuration cf = this.getResources().getConfiguration();

            int ori = cf.orientation;

            if (mEntryProxy != null) {
                mEntryProxy.onConfigurationChanged(ori);
            }

            // Inside the try, so an exception from the superclass is printed and not rethrown.
            super.onConfigurationChanged(newConfig);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();


        // Stops the runtime after the fragment's own teardown. There is no null check, so
        // createViewImpl must have run first.
        mEntryProxy.onStop();
    }

    /**
     * This is not a Fragment callback; the host has to call it. Only the first back event (repeat
     * count 0) finishes the activity and returns true. Every other key returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result = false;

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.getActivity().finish();

            int btExitGoneId = getResources().getIdentifier("push_left_in",
                    "anim", this.getActivity().getPackageName());
            int btExitVisiableId = getResources().getIdentifier(
                    "push_right_in", "anim", this.getActivity().getPackageName());
            result = true;
        }

        return result;
    }

    @Override
    public void onPause() {

        super.onPause();
        // Runs after the superclass, as onResume does below; both need mEntryProxy to be non-null.
        mEntryProxy.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        mEntryProxy.onResume();
    }

    ImageView ivBottomLine;

    public ListView listView;
    private ArrayAdapter adapter;
    /**
     * Created at construction with this fragment.
     */
    Handler mHandler = new MonitorImageHandler(this);
}

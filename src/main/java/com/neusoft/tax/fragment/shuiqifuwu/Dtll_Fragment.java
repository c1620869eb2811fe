/*
 * Lists tax offices for the user's city with the distance to each one. createViewImpl takes a
 * stored latitude and longitude as the current position, starts a location client that reports to
 * LocationReceiver every 5 seconds, and reads the stored city name. getTaxList turns that name
 * into a region code and sends a GET to UrlConfig.webUrl_all plus the code, handled by
 * TaxListResponseHandler with a loading dialog. initOverlay writes a C_JULI distance string into
 * each office entry. onDestroyView unregisters and stops the client.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.HttpClientManager;
import com.neusoft.tax.fragment.shuiqifuwu.util.GeoPoint;
import com.rennolio.itaxer.util.PrefsHelper;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Dtll_Fragment extends BaseFragment {

    View currView;
    LocationClient mLocClient;
    private JSONArray datas;
    JsonListController bindlist;
    TextView tvCityname;  //当前所在城市
    String cityname;  //当前所在城市

    private View mPopView;                                                  //气泡View
    GeoPoint currentLatLng;
    private RelativeLayout rlCityname;

    /**
     * Uses the spherical law of cosines on a sphere of radius 6371 km and returns kilometres, or 0
     * if either point is null. For example, two points on one meridian 1 degree of latitude apart
     * give acos(cos 0.017453) × 6371 ≈ 111.2 km.
     */
    private double getDistance(GeoPoint a, GeoPoint b) {
        if (a == null || b == null) {
            return 0;
        }

        // Degrees-to-radians factor (π / 180).
        double jwd = 0.017453292519943295;

        double lat1 = jwd * a.getLatitude(); //纬度1
        double lat2 = jwd * b.getLatitude();//纬度2
        double lng1 = jwd * a.getLongitude(); //经度1
        double lng2 = jwd * b.getLongitude(); //经度2
        //半径
        double R = 6371; //千米　　

        double d = Math.acos(Math.sin(lat1) * Math.sin(lat2) +
                Math.cos(lat1) * Math.cos(lat2) *
                        Math.cos(lng2 - lng1)) * R;
        return d;
    }

    /**
     * Checks the listed city names in order, and the first one found anywhere in the argument
     * wins. Text that matches none of them, including an empty string, keeps the default code,
     * which the table below lists for 武汉. A null argument throws NullPointerException.
     */
    private String getCityCode(String citycode) {
        String cityCode = "24201000000";
        //设置城市代码   武汉：24201000000；
        // 黄石：24202000000；
        // 十堰：24203000000；
        // 宜昌：24205000000；
        // 襄阳：24206000000；
        // 鄂州：24207000000；
        // 荆门：24208000000；
        // 孝感：24209000000；
        // 荆州：24210000000；
        // 黄冈：24211000000；
        // 咸宁：24212000000；
        // 随州：24213000000；
        // 恩施土家族苗族自治州：24228000000；
        // 仙桃：24290040000；
        // 潜江：24290050000；
        // 天门：24290060000；
        // 神农架：24290210000
        if (citycode.indexOf("武汉") >= 0) {
            cityCode = "24201000000";
        } else if (citycode.indexOf("黄石") >= 0) {
            cityCode = "24202000000";
        } else if (citycode.indexOf("十堰") >= 0) {
            cityCode = "24203000000";
        } else if (citycode.indexOf("宜昌") >= 0) {
            cityCode = "24205000000";
        } else if (citycode.indexOf("襄阳") >= 0) {
            cityCode = "24206000000";
        } else if (citycode.indexOf("鄂州") >= 0) {
            cityCode = "24207000000";
        } else if (citycode.indexOf("荆门") >= 0) {
            cityCode = "24208000000";
        } else if (citycode.indexOf("孝感") >= 0) {
            cityCode = "24209000000";
        } else if (citycode.indexOf("荆州") >= 0) {
            cityCode = "24210000000";
        } else if (citycode.indexOf("黄冈") >= 0) {
            cityCode = "24211000000";
        } else if (citycode.indexOf("咸宁") >= 0) {
            cityCode = "24212000000";
        } else if (citycode.indexOf("随州") >= 0) {
            cityCode = "24213000000";
        } else if (citycode.indexOf("恩施") >= 0) {
            cityCode = "24228000000";
        } else if (citycode.indexOf("仙桃") >= 0) {
            cityCode = "24290040000";
        } else if (citycode.indexOf("潜江") >= 0) {
            cityCode = "24290050000";
        } else if (citycode.indexOf("天门") >= 0) {
            cityCode = "24290060000";
        } else if (citycode.indexOf("神农架") >= 0) {
            cityCode = "24290210000";
        }

        return cityCode;
    }

    /**
     * Exceptions thrown while building the request, such as a null cityname or a null activity,
     * are caught and dropped, so no request goes out.
     */
    final void getTaxList() {
        try {
            String url = UrlConfig.webUrl_all;
            // The dialog is passed to the response handler together with this fragment.
            Dialog createLoadingDialog = new AppUtils().createLoadingDialog(getActivity(), "", getActivity().getResources().getString(R.string.prompt_message));
            HttpClientManager.getInstance().getHttpClient(getActivity().getBaseContext())
                    .get(url + getCityCode(this.cityname), null, new TaxListResponseHandler(this, createLoadingDialog));
        } catch (Exception e) {
        }


    }

    PrefsHelper mSpUtil;

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mSpUtil = PrefsHelper.getInstance(getActivity());
        // Must run before getTaxList reads UrlConfig.webUrl_all.
        UrlConfig.init(getActivity());
        currView = inflater.inflate(R.layout.shuiqifuwu_fragment_dtll_tab, null, true);
        mPopView = inflater.inflate(R.layout.shuiqifuwu_map_popup, null, true);

        listView = (ListView) currView.findViewById(R.id.fragment_dtll_listView1);

        tvCityname = (TextView) currView.findViewById(R.id.tv_cityname);


        String c_latitude = this.mSpUtil.getString("latitude");


        String c_longitude = this.mSpUtil.getString("longitude");



        rlCityname = (RelativeLayout) currView.findViewById(R.id.rl_map_title);


        // Both stored values must be non-empty for a position to be set; otherwise currentLatLng
        // stays null and each distance shows as "距离未知". Non-numeric text makes parseDouble throw
        // NumberFormatException, which is not caught here.
        if (!TextUtils.isEmpty(c_latitude) && !TextUtils.isEmpty(c_longitude))
            currentLatLng = new GeoPoint(Double.parseDouble(c_latitude), Double.parseDouble(c_longitude));

        //一：基本的定位，显示所在的城市
        mLocClient = new LocationClient(this.getActivity().getApplicationContext());

        // The same locationListener instance is unregistered in onDestroyView.
        mLocClient.registerLocationListener(locationListener);

        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，默认高精度，设置定位模式，高精度，低功耗，仅设备

        option.setOpenGps(true);//可选，默认false,设置是否使用gps

        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系

        // Milliseconds. This is at least 1000, so the client keeps reporting on this interval
        // instead of locating once.
        int span = 5000;

        option.setTimeOut(5000);

        option.setScanSpan(span);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的

        option.setIsNeedAddress(true);


        mLocClient.setLocOption(option);

        mLocClient.start();


        // Defaults to "", so getCityCode receives a non-null name after this point.
        this.cityname = this.mSpUtil.getString("shuiqifuwu_cityname", "");


        rlCityname.setOnClickListener(new ShowCityListClickListener(this));

        return currView;
    }


    /**
     * Built at construction with this fragment, so it exists before the client registers it.
     */
    public LocationReceiver locationListener = new LocationReceiver(this);
    private ArrayAdapter adapter;
    public ListView listView;
    AdapterView.OnItemClickListener onclickListener = new DtllItemClickListener(this);


    /**
     * Changes taxlist in place; it adds or overwrites C_JULI on each entry and returns nothing. A
     * null list is ignored.
     */
    public void initOverlay(JSONArray taxlist) {

        if (taxlist != null) {

            try {
                for (int i = 0; i < taxlist.length(); i++) {

                    // Kept when C_WEID or C_JINGD is missing or not numeric, because getDouble
                    // then throws into the inner catch.
                    String c_juli = "0千米";

                    JSONObject jo = (JSONObject) taxlist.get(i);
                    GeoPoint a = null;
                    try {
                        // C_WEID is passed as latitude and C_JINGD as longitude, the same argument
                        // order used for the stored position.
                        a = new GeoPoint(jo.getDouble("C_WEID"), jo.getDouble("C_JINGD"));

                        // Without a current position the distance is unknown; 0.4 km shows as "0.4千米".
                        String juli = new DecimalFormat("0.0").format(getDistance(currentLatLng, a));

                        if (currentLatLng == null) {
                            juli = "距离未知";
                        } else {
                            juli += "千米";
                        }
                        c_juli = juli;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    jo.put("C_JULI", c_juli);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }


    @Override
    public void onDestroyView() {
        // Unregisters before stopping and then clears the field, so later calls skip this block.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(locationListener);
            mLocClient.stop();
            mLocClient = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    @Override
    public void onPause() {

        super.onPause();

    }

    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * Fetches the image over the network synchronously through Dtzt_Fragment.getHttpBitmap; on
     * failure the bitmap is null and the view is cleared.
     */
    public void setViewImage(ImageView v, String url) {
        Bitmap bm = Dtzt_Fragment.getHttpBitmap(url);
        v.setImageBitmap(bm);
    }

}

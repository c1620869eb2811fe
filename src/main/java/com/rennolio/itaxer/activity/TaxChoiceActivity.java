/*
 * Lists tax bureaus in two sections, those bound to the user and those nearby, for the city stored
 * in preferences. onCreate reads the token, user id, city id and city name, builds the views with
 * both section headers hidden, and queues one POST to the tax-list endpoint; the reply goes to a
 * listener built with this activity. showTaxLists then inflates one row per bureau into each
 * section's container, picks online or offline images, and hides the divider under the last row.
 * It also attaches a click listener that carries the row's index. onClick handles only the back
 * button.
 */
package com.rennolio.itaxer.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.rennolio.itaxer.EtaxApplication;
import com.rennolio.itaxer.bean.TaxBean;
import com.rennolio.itaxer.service.ContextPostRequest;
import com.rennolio.itaxer.service.RequestQueueHolder;
import com.rennolio.itaxer.service.UrlBuilder;
import com.rennolio.itaxer.util.DialogUtil;
import com.rennolio.itaxer.util.PrefsHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 功能描述  选取服务税局
 */
public class TaxChoiceActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Null until assigned; showTaxLists treats a null list the same as an empty one and keeps that
	 * section hidden.
	 */
	List<TaxBean> boundTaxes;
	List<TaxBean> nearbyTaxes;

	// 后退
	private ImageButton backButton;
	// 成功绑定的导航
	private LinearLayout boundTaxList;
	private LinearLayout nearbyTaxList;
	private LinearLayout boundNavigation;
	private LinearLayout nearbyNavigation;
	private TextView titleView;
	
	ProgressDialog progressDialog;
	private EtaxApplication application;
	private PrefsHelper prefs; // 用户基本信息
	// 用户认证标识
	private String accessToken;
	private String userId;
	private String cityId;
	private String cityName;
	
	/**
	 * Built with this activity during field initialisation, before onCreate.
	 */
	Handler handler = new TaxChoiceHandler(this);
	// 初始化
	private void initViews() {
		backButton = (ImageButton) findViewById(getResources()
				.getIdentifier("btn_back", "id", getPackageName()));
		boundTaxList = (LinearLayout) findViewById(getResources()
				.getIdentifier("binding_tax_list", "id", getPackageName()));
		nearbyTaxList = (LinearLayout) findViewById(getResources()
				.getIdentifier("nearby_tax_list", "id", getPackageName()));
		boundNavigation = (LinearLayout) findViewById(getResources()
				.getIdentifier("binding_tax_navigation", "id", getPackageName()));
		nearbyNavigation = (LinearLayout) findViewById(getResources()
				.getIdentifier("nearby_tax_navigation", "id", getPackageName()));
		titleView = (TextView) findViewById(getResources()
				.getIdentifier("tv_title", "id", getPackageName()));
		
		
		// Both sections start hidden so no empty header shows before the list request returns.
		boundNavigation.setVisibility(View.GONE);
		nearbyNavigation.setVisibility(View.GONE);
		
		titleView.setText("税局列表");
		//注册事件监听
		backButton.setOnClickListener(this);
		
	}
	//展示税局列表
	final void showTaxLists(){
		// For each bound bureau, a tax_navigation_item row is inflated, filled with the bureau
		// name and appended to boundTaxList, so the rows follow the list order.
		if (boundTaxes != null && boundTaxes.size() > 0) {
			boundNavigation.setVisibility(View.VISIBLE);
			for (int i = 0; i < boundTaxes.size(); i++) {
				LinearLayout item = (LinearLayout) getLayoutInflater()
						.inflate(getResources()
								.getIdentifier("tax_navigation_item", "layout", getPackageName()), null);
				ImageView listLine = (ImageView) item
						.findViewById(getResources()
								.getIdentifier("tax_list_line", "id", getPackageName()));
				TextView listName = (TextView) item
						.findViewById(getResources()
								.getIdentifier("tax_list_name", "id", getPackageName()));
				listName.setText(boundTaxes.get(i).getName());
				ImageView listStatus = (ImageView) item
						.findViewById(getResources()
								.getIdentifier("tax_list_status", "id", getPackageName()));
				ImageView listIcon = (ImageView) item
						.findViewById(getResources()
								.getIdentifier("tax_list_icon", "id", getPackageName()));
				// 根据税局是否在线 决定采用哪种背景图片
				if (boundTaxes.get(i).isOnline()) {
					// An online bureau gets the online status badge and the default avatar; an
					// offline one gets the not-online badge and head image.
					listStatus.setBackgroundResource(getResources().getIdentifier("topic_taxbureat_list_online", "drawable", getPackageName()));
					listIcon.setBackgroundResource(getResources().getIdentifier("taxchat_avatar_default", "drawable", getPackageName()));
				} else {
					listStatus.setBackgroundResource(getResources().getIdentifier("topic_taxbureat_list_not_online", "drawable", getPackageName()));
					listIcon.setBackgroundResource(getResources().getIdentifier("topic_head_default_not_online", "drawable", getPackageName()));
				}

				// Only the last row hides its divider. With three bureaus, rows 0 and 1 keep it
				// and row 2 (size - 1) hides it; INVISIBLE keeps the row's height unchanged.
				if (i == boundTaxes.size() - 1) {
					listLine.setVisibility(View.INVISIBLE);
				}
				boundTaxList.addView(item);
				// The listener gets the index into boundTaxes; nearby rows use a separate listener
				// class with an index into nearbyTaxes.
				item.setOnClickListener(new TaxChoiceItemClickListener(this,i));
			}

		} else {
			boundNavigation.setVisibility(View.GONE);
		}
		// The nearby section repeats the same row building against nearbyTaxes and nearbyTaxList.
		if (nearbyTaxes != null && nearbyTaxes.size() > 0) {
			nearbyNavigation.setVisibility(View.VISIBLE);
			for (int i = 0; i < nearbyTaxes.size(); i++) {
				LinearLayout item = (LinearLayout) getLayoutInflater()
						.inflate(getResources().getIdentifier("tax_navigation_item", "layout", getPackageName()), null);
				ImageView listLine = (ImageView) item
						.findViewById(getResources().getIdentifier("tax_list_line","id",getPackageName()));
				TextView listName = (TextView) item
						.findViewById(getResources().getIdentifier("tax_list_name","id",getPackageName()));
				listName.setText(nearbyTaxes.get(i).getName());
				ImageView listStatus = (ImageView) item
						.findViewById(getResources().getIdentifier("tax_list_status","id",getPackageName()));
				ImageView listIcon = (ImageView) item
						.findViewById(getResources().getIdentifier("tax_list_icon","id",getPackageName()));
				// 根据税局是否在线 决定采用哪种背景图片
				if (nearbyTaxes.get(i).isOnline()) {
					listStatus
							.setBackgroundResource(getResources().getIdentifier("topic_taxbureat_list_online","drawable",getPackageName()));
					listIcon.setBackgroundResource(getResources().getIdentifier("taxchat_avatar_default","drawable",getPackageName()));
				} else {
					listStatus
							.setBackgroundResource(getResources().getIdentifier("topic_taxbureat_list_not_online","drawable",getPackageName()));
					listIcon.setBackgroundResource(getResources().getIdentifier("topic_head_default_not_online","drawable",getPackageName()));
				}

				if (i == nearbyTaxes.size() - 1) {
					listLine.setVisibility(View.INVISIBLE);
				}
				nearbyTaxList.addView(item);
				item.setOnClickListener(new TaxChoiceSecondItemClickListener(this,i));
			}

		} else {
			nearbyNavigation.setVisibility(View.GONE);
		}
	}
	/**
	 * 创建税局列表加载监听器
	 */
	private Response.Listener<JSONObject> createListListener() {
		return  new TaxChoiceLoadListener(this);
	}

	/**
	 * 创建请求异常监听器
	 */
	private Response.ErrorListener createErrorListener() {
		return new TaxChoiceErrorListener(this);
	}
	
	/**
	 * Sends the stored city id and name alongside the credentials; the reply goes to
	 * TaxChoiceLoadListener and failures go to TaxChoiceErrorListener.
	 */
	public void loadTaxList() {
		// 建立请求参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("access_token", accessToken);
		params.put("user_id", userId);
		params.put("city_id", cityId);
		params.put("city_name", cityName);
		
		RequestQueueHolder.add(ContextPostRequest.newInstance(UrlBuilder.buildUrl(application.getDomain(), "/v2/Tax/get_tax_list"),
				createListListener(), createErrorListener(), params));
	}
	@Override
	public void onClick(View v) {
		// Back is the only view registered with this listener.
		if(v == backButton){
			finishWithAnimation();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getResources().getIdentifier("tax_choice_list","layout",getPackageName()));
		
		prefs = PrefsHelper.getInstance(getApplicationContext());
		accessToken = prefs.getString("userToken");
		userId = prefs.getString("userServerId");
		// The city values must be read before loadTaxList, which puts them in the request.
		cityId =prefs.getString("city_id");
		cityName = prefs.getString("city_name");
		
		application = (EtaxApplication) getApplication();
		initViews();
		// 创建进度对话框
		progressDialog = DialogUtil.createProgressDialog(this);
		loadTaxList();
	}
}

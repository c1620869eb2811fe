/*
 * Screen listing accounts that can be followed, with a search box that filters them by name and a
 * follow action on each item. onCreate reads the token and server user id from preferences, shows
 * a progress dialog and posts the list request. AccountListResponseListener,
 * AccountFollowResponseListener and AccountListErrorListener receive the replies, each given this
 * activity. beans holds the full list, and the adapter shows either that list or a filtered one.
 */
package com.rennolio.itaxer.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.rennolio.itaxer.ChatActionListener;
import com.rennolio.itaxer.EtaxApplication;
import com.rennolio.itaxer.adapter.AccountListAdapter;
import com.rennolio.itaxer.bean.TaxchatAccountBean;
import com.rennolio.itaxer.service.ContextPostRequest;
import com.rennolio.itaxer.service.RequestQueueHolder;
import com.rennolio.itaxer.service.UrlBuilder;
import com.rennolio.itaxer.ui.SearchEditText;
import com.rennolio.itaxer.util.DialogUtil;
import com.rennolio.itaxer.util.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 推荐关注
 */
public class TaxchatAccountListActivity extends BaseActivity implements OnClickListener, ChatActionListener {
	private ImageButton backButton;
	private ListView listView;
	
	private PrefsHelper prefs;
	private EtaxApplication app;
	
	private TextView titleView;
	private SearchEditText filterEdit;
	
	private String userId;
	private String accessToken;
	
	/**
	 * A fresh dialog replaces this one for each follow request.
	 */
	ProgressDialog loadingDialog;
	
	AccountListAdapter adapter;
	/**
	 * filterList does nothing while this is null.
	 */
	List<TaxchatAccountBean> beans;
	
	/**
	 * Index of the item tapped for the latest follow request, set in onItemAction.
	 */
	int position;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getResources().getIdentifier("taxchat_account_list", "layout", getPackageName()));
		
		prefs = PrefsHelper.getInstance(getApplicationContext());
		accessToken = prefs.getString("userToken");
		userId = prefs.getString("userServerId");
		app = (EtaxApplication) getApplication();
		
		// Shown before the list request is sent so the wait for the reply is covered.
		loadingDialog = DialogUtil.showProgress(this);
		
		initViews();
		// Runs last because the request carries the token and user id read above.
		loadFollowList();
	}

	private void initViews() {
		listView = (ListView) findViewById(getResources().getIdentifier("taxchat_lvcountry", "id", getPackageName()));
		backButton = (ImageButton) findViewById(getResources().getIdentifier("btn_back", "id", getPackageName()));
		filterEdit = (SearchEditText) findViewById(getResources().getIdentifier("taxchat_filter_edit", "id", getPackageName()));
		titleView = (TextView) findViewById(getResources().getIdentifier("tv_title", "id", getPackageName()));
		
		titleView.setText("+关注");
		
		backButton.setOnClickListener(this);
		
		filterEdit.addTextChangedListener(filterWatcher);
	}
	
	/**
	 * Posts access_token, user_id and the given id as taxchat_id to add_taxchat_account; the reply
	 * goes to AccountFollowResponseListener and failures go to AccountListErrorListener.
	 */
	private void addFollow(String categoryId) {
		Map<String,String> params = new HashMap<String,String>();
		params.put("access_token",this.accessToken);
		params.put("user_id",this.userId);
		params.put("taxchat_id", categoryId);
		ContextPostRequest request = ContextPostRequest.newInstance(UrlBuilder.buildUrl(app.getDomain(),"/v2/Tax/add_taxchat_account"),createAddListener(),createErrorListener(),params);
		RequestQueueHolder.add(request);
	}
	
	Handler handler = new AccountListHandler(this);
	
	/**
	 * Builds the adapter over the current beans with this activity as its ChatActionListener, so
	 * item actions arrive in onItemAction.
	 */
	final void setupAdapter() {
		adapter = new AccountListAdapter(getApplicationContext(), beans, this);
		listView.setAdapter(adapter);
	}
	
	/**
	 * Field initializers run at construction, before onCreate, so the watcher already exists when
	 * initViews attaches it.
	 */
	private TextWatcher filterWatcher = new FilterTextWatcher(this);

	/**
	 * Each name is tested case-sensitively for the text as a substring: "tax" keeps "itax help"
	 * but not "Tax". Empty or null text shows the whole list again.
	 */
	final void filterList(String filterText) {
		if (beans != null) {
			List<TaxchatAccountBean> filteredBeans = new ArrayList<TaxchatAccountBean>();
			if (TextUtils.isEmpty(filterText)) {
				// The full list itself is passed to the adapter, not a copy.
				filteredBeans = beans;
			} else {
				filteredBeans.clear();
				for (TaxchatAccountBean c : beans) {
					if (c.getName().indexOf(
							filterText.toString()) != -1) {
						filteredBeans.add(c);
					}
				}
			}
			adapter.setAccounts(filteredBeans);
		}
	}
	
	/**
	 * Requests the account list with the stored token and user id; AccountListResponseListener
	 * takes the reply.
	 */
	private void loadFollowList() {
		Map<String,String> params = new HashMap<String,String>();
		params.put("access_token",this.accessToken);
		params.put("user_id",this.userId);
		ContextPostRequest request = ContextPostRequest.newInstance(UrlBuilder.buildUrl(app.getDomain(),"/v2/Tax/taxchat_account_list"),createListListener(),createErrorListener(),params);
		RequestQueueHolder.add(request);
	}
	
	private Response.Listener<JSONObject> createListListener() {
		return new AccountListResponseListener(this);
	}
	
	private Response.ErrorListener createErrorListener() {
		return new AccountListErrorListener(this);
	}
	private Response.Listener<JSONObject> createAddListener() {
		return new AccountFollowResponseListener(this);
	}
	
	/**
	 * Each tap opens a new progress dialog, queues a follow request for accountId and records the
	 * item's position; mode is not used here.
	 */
	@Override
	public void onItemAction(View actionView, String accountId, int position,
			int mode) {
		// 点击关注
		loadingDialog = DialogUtil.showProgress(this,"正在添加关注");
		addFollow(accountId);
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (view == backButton) {
			// The back button leaves through finishWithAnimation rather than a plain finish.
			finishWithAnimation();
		} 
	}
}

/*
 * Shows one consultation session's past messages in a pull-to-refresh list. onCreate reads the
 * token and user id from preferences and the session id from the intent, builds the list, shows a
 * progress dialog and posts the first page request. The response and error listener classes in
 * this package get this activity, and fillMessageList flattens historyList into SettingsBean rows
 * for ChatMessageAdapter. The paging and list fields are package-private, so those helper classes
 * can read and change them.
 */
package com.rennolio.itaxer.activity;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rennolio.itaxer.EtaxApplication;
import com.rennolio.itaxer.adapter.ChatMessageAdapter;
import com.rennolio.itaxer.bean.ChatHistoryBean;
import com.rennolio.itaxer.bean.SettingsBean;
import com.rennolio.itaxer.service.ContextPostRequest;
import com.rennolio.itaxer.service.RequestQueueHolder;
import com.rennolio.itaxer.service.UrlBuilder;
import com.rennolio.itaxer.util.DialogUtil;
import com.rennolio.itaxer.util.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 聊天历史
 *
 */
public class ChatHistoryActivity extends BaseActivity implements OnClickListener {

	PullToRefreshListView refreshListView;
	public ListView historyListView;
	ChatMessageAdapter adapter;
	MediaPlayer mediaPlayer;
	/**
	 * Sent as pagenumber on each request, so changing it before requestHistory selects the page;
	 * it starts at 1.
	 */
	int pageNumber = 1;			// 查询的页号
	private int pageSize = 10;	// 页大小
	private TextView titleView;
	private ImageButton backButton;
	List<ChatHistoryBean> historyList = new ArrayList<ChatHistoryBean>();	// 咨询历史列表
	/**
	 * Rows the adapter renders; fillMessageList only appends to it.
	 */
	List<SettingsBean> messageList = new ArrayList<SettingsBean>();

	private String accessToken;
	private String userId;
	private String sessionId;
	private EtaxApplication globalApp;
	private PrefsHelper prefsHelper;

	ProgressDialog progressDialog;

	private int loadedCount = 0;

	Handler handler = new ChatHistoryHandler(this);

	private void initViews() {
		refreshListView = (PullToRefreshListView) findViewById(getResources().getIdentifier("pull_refresh_list", "id", getPackageName()));

		// Pulling stays off until fillMessageList has at least ten rows, so a short history offers
		// no load-more gesture.
		refreshListView.setMode(Mode.DISABLED);

		historyListView = refreshListView.getRefreshableView();
		registerForContextMenu(historyListView);

		adapter = new ChatMessageAdapter(this, messageList, new ChatHistoryPlayListener(this));
		historyListView.setAdapter(adapter);
		// Add an end-of-list listener
		refreshListView.setOnRefreshListener(new ChatHistoryRefreshListener(this));
		
		backButton = (ImageButton)findViewById(getResources().getIdentifier("btn_back", "id", getPackageName()));
		titleView = (TextView)findViewById(getResources().getIdentifier("tv_title", "id", getPackageName()));

		titleView.setText("咨询历史");
		
		backButton.setOnClickListener(this);
	}

	/**
	 * 填充列表内容
	 */
	final void fillMessageList() {
		// Ends any running pull indicator before rows are added.
		refreshListView.onRefreshComplete();

		for (int i = 0; i < historyList.size(); i++) {
			for (int j = 0; j < historyList.get(i).getContentList().size(); j++) {
				String msgType = historyList.get(i).getContentList().get(j).getType();
				SettingsBean bean = new SettingsBean();

				// Each row carries its question id in title and the content type in hint; enabled
				// is false for question entries and true for the others.
				bean.setTitle(historyList.get(i).getQuestionId());
				bean.setHint(msgType);
				if (historyList.get(i).isQuestion()) {
					bean.setEnabled(false);
				} else {
					bean.setEnabled(true);
				}
				// Types 2 and 3 hold a path that is joined to the app domain into a full URL;
				// other types are shown as their raw content.
				if ("2".equals(msgType) || "3".equals(msgType)) {
					bean.setValue(UrlBuilder.buildUrl(globalApp.getDomain(), historyList.get(i).getContentList().get(j).getContent()));
				} else {
					bean.setValue(historyList.get(i).getContentList().get(j).getContent());
				}
				messageList.add(bean);
				adapter.notifyDataSetChanged();
			}
		}
		// More than nine rows means at least a full page of ten is shown; for example 12 rows turn
		// on pulling from the end to load more.
		if (messageList.size() > 9) {
			refreshListView.setMode(Mode.PULL_FROM_END);
		}
	}

	/**
	 * 请求咨询历史记录
	 */
	final void requestHistory() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("access_token", accessToken);
		params.put("user_id", userId);
		params.put("session_id", sessionId);
		params.put("pagesize", String.valueOf(pageSize));
		params.put("pagenumber", String.valueOf(pageNumber));

		// Posts to the question-history endpoint; success goes to ChatHistoryResponseListener and
		// failure to ChatHistoryErrorListener, both given this activity.
		RequestQueueHolder.add(ContextPostRequest.newInstance(UrlBuilder.buildUrl(this.globalApp.getDomain(), "/v2/Tax/get_question_history_detail"), //
				createResponseListener(), createErrorListener(), // 
				params));
	}

	private Listener<JSONObject> createResponseListener() {
		return new ChatHistoryResponseListener(this);
	}

	private ErrorListener createErrorListener() {
		return new ChatHistoryErrorListener(this);
	}

	/**
	 * 点击事件处理：后退
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == getResources().getIdentifier("btn_back", "id", getPackageName())) {
			ChatHistoryActivity.this.finish();
			overridePendingTransition(getResources().getIdentifier("push_left_in", "anim", getPackageName()), getResources().getIdentifier("push_right_in", "anim", getPackageName()));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(getResources().getIdentifier("chat_history_detail", "layout", getPackageName()));

		prefsHelper = PrefsHelper.getInstance(getApplicationContext());

		// Credentials must be read before requestHistory, which sends them as access_token and
		// user_id.
		accessToken = prefsHelper.getString("userToken");
		userId = prefsHelper.getString("userServerId");

		globalApp = (EtaxApplication) getApplication();

		sessionId = getIntent().getStringExtra("session_id");

		// Views are built before the request so the list and adapter exist when the response
		// arrives.
		initViews();

		progressDialog = DialogUtil.showProgressDialog(ChatHistoryActivity.this);

		requestHistory();
	}
}

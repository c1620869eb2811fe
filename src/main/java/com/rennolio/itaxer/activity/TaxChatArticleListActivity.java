/*
 * Shows the articles of one tax-chat account, named by the taxchat_id and taxchat_name extras, in
 * a pull-to-refresh list. The list has two modes: latest articles (listMode 1) and recommendations
 * (listMode 2). loadArticles and loadRecommends each clear the other mode's adapter, set listMode
 * and post a paged request. updateListByType then creates the current mode's adapter if it is
 * missing, puts it on the shared ListView and ends the refresh indicator. Category tabs and the
 * article and feedback popup menus are built from category lists in package-private fields, and
 * listener objects created with this activity can reach those fields.
 */
package com.rennolio.itaxer.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rennolio.itaxer.ChatActionListener;
import com.rennolio.itaxer.EtaxApplication;
import com.rennolio.itaxer.adapter.ArticleAdapter;
import com.rennolio.itaxer.bean.HelperBean;
import com.rennolio.itaxer.bean.TaxchatArticleBean;
import com.rennolio.itaxer.bean.TaxchatArticleCategoryBean;
import com.rennolio.itaxer.bean.TaxchatRecommendBean;
import com.rennolio.itaxer.service.ContextPostRequest;
import com.rennolio.itaxer.service.RequestQueueHolder;
import com.rennolio.itaxer.service.UrlBuilder;
import com.rennolio.itaxer.ui.PopupMenu;
import com.rennolio.itaxer.ui.PopupMenuItem;
import com.rennolio.itaxer.util.DialogUtil;
import com.rennolio.itaxer.util.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 功能描述   税信号文章列表
 */
public class TaxChatArticleListActivity extends BaseActivity implements View.OnClickListener, ChatActionListener {
	private ImageButton recommendButton;
	private ImageButton feedbackButton;

	/**
	 * Constructed with this activity before onCreate runs.
	 */
	Handler handler = new TaxChatArticleListHandler(this);
	// 加载进度对话框
	ProgressDialog progressDialog;
	// 列表
	public ListView listView;

	private PrefsHelper prefs; // 用户基本信息
	// 用户认证标识
	private String accessToken;
	private String userId;

	private TextView titleView;

	EtaxApplication application;
	private ImageButton articleButton;
	// 最新文章填充列表
	private ArticleAdapter articleAdapter;
	// 推荐文章填充列表
	private ArticleAdapter recommendAdapter;
	PullToRefreshListView refreshListView;
	// 当前页码
	int pageNumber = 1;
	/**
	 * Page numbers start at 1 and, like this fixed size of 10, are sent as decimal strings; the
	 * recommend button resets the page to 1 only when leaving article mode.
	 */
	private int pageSize = 10;
	// 最新文章列表
	List<TaxchatArticleBean> articles = new ArrayList<TaxchatArticleBean>();

	List<TaxchatRecommendBean> recommends =new ArrayList<TaxchatRecommendBean>();

	String taxName;
	String taxchatId;
	/**
	 * Category sent with every latest-article request, starting at "0".
	 */
	String categoryId = "0";
	private String baseUrl;
	//横向滚动条
	private HorizontalScrollView categoryScroll;
	private ImageButton backButton;

	//横向滚动条容器
	private LinearLayout categoryContainer;
	LinearLayout categoryLayout;
	/**
	 * Source of the article and feedback popup menus; while a list is null or empty, its button
	 * does nothing.
	 */
	List<TaxchatArticleCategoryBean> articleCategories = new ArrayList<TaxchatArticleCategoryBean>();
	List<TaxchatArticleCategoryBean> feedbackCategories = new ArrayList<TaxchatArticleCategoryBean>();
	//当前选中的tab
	private int selectedTab = 0;

	private int pageLoadCount = 0;

	// 1: 最新文章, 2: 推荐文章
	final void updateListByType(int type) {
		// Adapters are created lazily, so an update within the same mode only notifies the
		// existing adapter, while a mode switch builds a new one. For example, in mode 1 with
		// articleAdapter set, a type 1 update only calls notifyDataSetChanged; after
		// loadRecommends has nulled articleAdapter, a later type 1 update creates and attaches a
		// fresh adapter.
		if (type == 1) {
			if (articleAdapter == null) {
				articleAdapter = new ArticleAdapter(this, articles, null, this,baseUrl);
				listView.setAdapter(articleAdapter);
			}
			listView.setOnItemClickListener(new TaxChatArticleItemClickListener(this));
			articleAdapter.notifyDataSetChanged();
		} else if (type == 2) {
			if (recommendAdapter == null) {
				// The recommendation adapter gets no article list and the recommends list, the
				// reverse of the type 1 adapter.
				recommendAdapter = new ArticleAdapter(this, null, recommends, this,baseUrl);
				listView.setAdapter(recommendAdapter);
			}
			listView.setOnItemClickListener(new TaxChatArticleItemClickListener(this));
			recommendAdapter.notifyDataSetChanged();
		}
		// Runs for every type, including values other than 1 and 2, so the pull-down indicator
		// stops.
		refreshListView.onRefreshComplete();
	}


	private void initViews() {
		refreshListView = (PullToRefreshListView) findViewById(getResources().getIdentifier("pull_refresh_list", "id", getPackageName()));
		// Only a pull down from the top of the list triggers the refresh listener.
		refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

		// 设置数据适配器
		listView = refreshListView.getRefreshableView();
		registerForContextMenu(listView);

		// 设置加载事件监听器
		refreshListView.setOnRefreshListener(new TaxChatArticleRefreshListener(this));

		backButton = (ImageButton) findViewById(getResources().getIdentifier("btn_back", "id", getPackageName()));
		titleView = (TextView) findViewById(getResources().getIdentifier("tv_title", "id", getPackageName()));

		articleButton = (ImageButton) findViewById(getResources().getIdentifier("taxchat_article", "id", getPackageName()));
		recommendButton = (ImageButton) findViewById(getResources().getIdentifier("taxchat_recommend", "id", getPackageName()));
		feedbackButton = (ImageButton) findViewById(getResources().getIdentifier("taxchat_feedback", "id", getPackageName()));
		//横向滚动条容器
		categoryContainer = (LinearLayout) findViewById(getResources().getIdentifier("taxchat_horizontal", "id", getPackageName()));
		categoryLayout = (LinearLayout) findViewById(getResources().getIdentifier("taxchat_radiogroup", "id", getPackageName()));
		categoryScroll = (HorizontalScrollView) findViewById(getResources().getIdentifier("taxchat_scrollview", "id", getPackageName()));
        categoryScroll.setHorizontalScrollBarEnabled(false);

		// The category bar stays hidden until buildCategoryTabs shows it, and loadRecommends hides
		// it again.
		categoryContainer.setVisibility(View.GONE);
		// taxName must already hold the intent extra, which onCreate reads before calling
		// initViews.
		titleView.setText(taxName);
		backButton.setOnClickListener(this);
		articleButton.setOnClickListener(this);
		recommendButton.setOnClickListener(this);
		feedbackButton.setOnClickListener(this);
	}


	/**
	 * Dropping the recommendation adapter makes the next type 1 update attach a new article
	 * adapter; listMode is set before the request is queued, and pageNumber is left as the caller
	 * set it.
	 */
	final void loadArticles() {
		// 设置当前要展示的信息栏目
		recommendAdapter = null;
		listMode = 1;
		// 建立请求参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("access_token", accessToken);
		params.put("taxchat_id", taxchatId);
		params.put("category_id", categoryId);
		params.put("pagesize", String.valueOf(pageSize));
		params.put("pagenumber", String.valueOf(pageNumber));
		RequestQueueHolder.add(ContextPostRequest.newInstance(
				UrlBuilder.buildUrl(application.getDomain(), "/v2/Tax/taxchat_article_list"), createArticleListener(),
				createErrorListener(), params));
	}
	/**
	 * 1 while latest articles are shown and 2 for recommendations; the two load methods set it,
	 * and the recommend button reads it.
	 */
	private int listMode = 1;
	private void loadRecommends() {

		// 设置当前要展示的信息栏目
		articleAdapter = null;
		listMode = 2;

		// Category tabs apply only to latest articles, so the bar is hidden in recommendation
		// mode.
		categoryContainer.setVisibility(View.GONE);

		// 建立请求参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("access_token", accessToken);
		params.put("taxchat_id", taxchatId);
		// Unlike the article request, this one carries no category_id.
		params.put("pagesize", String.valueOf(pageSize));
		params.put("pagenumber", String.valueOf(pageNumber));
		RequestQueueHolder.add(ContextPostRequest.newInstance(
				UrlBuilder.buildUrl(application.getDomain(), "/v2/Tax/get_recommend_list"),
				createRecommendListener(), createErrorListener(), params));
	}

	private Response.Listener<JSONObject> createArticleListener() {
		return new TaxChatArticleResponseListener(this);
	}
	private Response.Listener<JSONObject> createRecommendListener() {
		return new TaxChatRecommendResponseListener(this);
	}


	private Response.ErrorListener createErrorListener() {
		return new TaxChatArticleErrorListener(this);
	}

	// 建立横向滚动条
	final void buildCategoryTabs() {
		categoryContainer.setVisibility(View.VISIBLE);
		// Removing the old tabs first keeps a rebuild from appending a second set.
		categoryLayout.removeAllViews();

		int count = tabCategories.size();
		for (int i = 0; i < count; i++) {
			TextView tv;
			tv = new TextView(this);
			tv.setTextAppearance(this, getResources().getIdentifier("taxchat_category_scroll_view_item_text", "style", getPackageName()));
			tv.setBackgroundResource(getResources().getIdentifier("selector_taxchat_radio_button_bg", "drawable", getPackageName()));
			tv.setGravity(Gravity.CENTER);
			tv.setPadding(10, 5, 10, 5);
			// Each tab's view id is its index in tabCategories, and only the tab at selectedTab
			// starts selected. With three categories and selectedTab 1, the ids are 0, 1 and 2,
			// and the middle tab is marked.
			tv.setId(i);
			tv.setText(tabCategories.get(i).getTitle());
			if (selectedTab == i) {
				tv.setSelected(true);
			}
            tv.setOnClickListener(new TaxChatArticleTabClickListener(this));
			categoryLayout.addView(tv, i);
		}
	}

	List<TaxchatArticleCategoryBean> tabCategories = new ArrayList<TaxchatArticleCategoryBean>();


	@Override
	public void onItemAction(View v, String action, int groupPosition, int childPosition) {
		if ("link".equals(action)) {
			// groupPosition picks a recommendation group and childPosition an entry in its list,
			// which is cast to TaxchatArticleBean. The four fields read from it fill a HelperBean
			// whose URL is the article path joined onto the app domain.
			String articleId = ((TaxchatArticleBean) recommends.get(groupPosition).getList().get(childPosition)).getArticleId();
			String articleUrl = ((TaxchatArticleBean) recommends.get(groupPosition).getList().get(childPosition)).getUrl();
			String title = ((TaxchatArticleBean) recommends.get(groupPosition).getList().get(childPosition)).getTitle();
			String praiseCount = ((TaxchatArticleBean) recommends.get(groupPosition).getList().get(childPosition)).getPraiseCount();

			HelperBean bean = new HelperBean();
			bean.setArticle_id(articleId);
			bean.setArticleTitle(title);
			bean.setUrl(UrlBuilder.buildUrl(application.getDomain(), articleUrl));
			bean.setTax_name(taxName);
			bean.setPraiseCount(praiseCount);
			Intent info = new Intent(getApplicationContext(), HelperWebViewActivity.class);
			// Passing the bean as an extra requires HelperBean to be Serializable or Parcelable.
			info.putExtra("helperBean", bean);
			startActivity(info);
			overridePendingTransition(getResources().getIdentifier("in", "anim", getPackageName()), getResources().getIdentifier("out", "anim", getPackageName()));
		} else if ("title".equals(action)) {
			// A tap on a group title opens its brief with the group's title, content and image
			// address.
			Intent intent = new Intent(getApplicationContext(), TaxchatBriefActivity.class);
			intent.putExtra("title", recommends.get(groupPosition).getTitle());
			intent.putExtra("content", recommends.get(groupPosition).getContent());
			intent.putExtra("url", recommends.get(groupPosition).getImg());
			startActivity(intent);
            overridePendingTransition(getResources().getIdentifier("in", "anim", getPackageName()), getResources().getIdentifier("out", "anim", getPackageName()));
		}
	}

	@Override
	public void onClick(View v) {
			if (v == backButton) {
				finishWithAnimation();
			}else if(v == articleButton){

				PopupMenu menu = new PopupMenu(this);
				// With no article categories, no menu is shown and the tap has no effect.
				if(articleCategories == null||articleCategories.size()==0){
				}else{
					for(int i= 0;i < articleCategories.size();i++){
						// Each menu item's id is its index in articleCategories.
						menu.addItem(new PopupMenuItem(i,articleCategories.get(i).getTitle()));
					}
					menu.show(findViewById(getResources().getIdentifier("taxchat_article", "id", getPackageName())));
					menu.setAnimStyle(4);
					menu.setOnItemClickListener(new TaxChatCategoryClickListener(this));
				}
			}else if(v == recommendButton){
				// Leaving article mode restarts recommendations at page 1. A tap while already in
				// mode 2 keeps the current page, so with pageNumber 3 the same page 3 is requested
				// again.
				if(listMode == 1){
					pageNumber = 1;
				}
				loadRecommends();
			}else if(v == feedbackButton){
				if(feedbackCategories == null||feedbackCategories.size()==0){
				}else{
					PopupMenu menu = new PopupMenu(this);
					// Feedback items likewise use their index in feedbackCategories as the id.
					for(int i= 0;i < feedbackCategories.size();i++){
						menu.addItem(new PopupMenuItem(i,feedbackCategories.get(i).getTitle()));
					}
					menu.show(findViewById(getResources().getIdentifier("taxchat_feedback", "id", getPackageName())));
					menu.setAnimStyle(4);
					menu.setOnItemClickListener(new TaxChatOpinionClickListener(this));
				}
			}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getResources().getIdentifier("taxchat_article_list", "layout", getPackageName()));
		prefs = PrefsHelper.getInstance(getApplicationContext());
		accessToken = prefs.getString("userToken");
		userId = prefs.getString("userServerId");
		Intent intent = getIntent();
		// TaxChatActivity supplies both extras when a row is tapped; they must be read before
		// initViews uses the name as the title and loadArticles sends the id.
		taxchatId = intent.getStringExtra("taxchat_id");
		taxName = intent.getStringExtra("taxchat_name");
		application = (EtaxApplication) getApplication();
		// The domain is kept as baseUrl and handed to both adapters.
		baseUrl =application.getDomain();
		initViews();
		// 创建进度对话框
		progressDialog = DialogUtil.createProgressDialog(this);
		// The first load is in article mode with pageNumber 1 and categoryId "0".
		loadArticles();
	}

}

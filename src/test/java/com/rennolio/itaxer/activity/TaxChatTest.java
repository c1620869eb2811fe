/*
 * Robolectric tests of the 税信号 screens, run against the stub server from ChatTestSupport.start.
 * Each test logs in a chat user and builds a screen directly or through follow. It then waits with
 * StubServer.idleUntil for background loads to fill views, and checks row text and the records the
 * server keeps in its lists. Popup menus are driven through pick, which clicks the entry with the
 * given text in the window shown last. TextToast is installed for the whole class, so every toast
 * made with makeText carries a view that holds its text.
 */
package com.rennolio.itaxer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.tax.R;
import com.neusoft.tax.StubServer;
import com.rennolio.itaxer.bean.HelperBean;
import com.rennolio.itaxer.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** 税信号: followed accounts, following, an account's articles and recommendations, private messages, the reader, tips. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaxChatTest.TextToast.class)
public class TaxChatTest
{
	/** A text toast with its view, as a device gives an app of the app's target SDK (Robolectric's has none). */
	@Implements(Toast.class)
	public static class TextToast extends ShadowToast
	{
		@Implementation
		protected static Toast makeText(Context context, CharSequence text, int duration)
		{
			// The base shadow builds the toast, and this method then gives it a layout holding one
			// TextView with the same text.
			Toast toast = ShadowToast.makeText(context, text, duration);
			LinearLayout view = new LinearLayout(context);
			TextView message = new TextView(context);
			message.setText(text);
			view.addView(message);
			toast.setView(view);
			return toast;
		}
	}

	Application app;
	String domain;

	@Before
	public void setUp() throws Exception
	{
		app = RuntimeEnvironment.getApplication();
		domain = ChatTestSupport.start(app);
	}

	<T extends Activity> T follow(Class<T> type)
	{
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Each call asks the adapter for a new row view, so it shows the adapter's current data.
	 */
	static String row(ListView list, int position)
	{
		return ChatTestSupport.text(list.getAdapter().getView(position, null, list));
	}

	/** Picks an entry of the popup menu shown last. */
	static void pick(String entry)
	{
		// The entry is found by its visible label rather than by its position in the menu.
		ChatTestSupport.viewWithText(ChatTestSupport.lastWindow(), entry).performClick();
	}

	/**
	 * Returns true when any follow record on the server pairs this user with this account id.
	 */
	boolean follows(String userId, String taxchatId)
	{
		for (Map<String, Object> follow : StubServer.server().list("taxchatFollows"))
		{
			if (userId.equals(follow.get("user_id")) && taxchatId.equals(follow.get("taxchat_id")))
			{
				return true;
			}
		}
		return false;
	}

	@Test
	public void followsAnAccountAndUnfollowsIt() throws Exception
	{
		String userId = ChatTestSupport.login(app, "hbqy002");
		// The controller is kept so the same screen can later be taken back through its lifecycle
		// to reload its list.
		ActivityController<TaxChatActivity> controller = Robolectric.buildActivity(TaxChatActivity.class).setup();
		TaxChatActivity mine = controller.get();
		TextView tip = (TextView) mine.findViewById(R.id.taxchat_account_tip);
		// The empty-list tip becomes visible once the background load finishes with no followed
		// accounts.
		StubServer.idleUntil(() -> tip.getVisibility() == View.VISIBLE);
		assertEquals("您还没有关注的税信号", tip.getText().toString());

		mine.findViewById(R.id.iv_register).performClick();
		TaxchatAccountListActivity all = follow(TaxchatAccountListActivity.class);
		ListView list = (ListView) all.findViewById(R.id.taxchat_lvcountry);
		// The adapter is set only after the load returns, so both null and the count are checked.
		StubServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		assertEquals("税局号|湖北税务", row(list, 0));
		assertEquals("武汉税务", row(list, 1));
		// Row 1 shares row 0's section and shows no letter. When row 0's view is rebound for row
		// 2, it has to show row 2's own letter, G.
		assertEquals("G|个税小助手", ChatTestSupport.text(list.getAdapter().getView(2, list.getAdapter().getView(0, null, list), list)));
		TextView filter = (TextView) all.findViewById(R.id.taxchat_filter_edit);
		filter.setText("个税");
		// Filtering on "个税" leaves one account, and clearing the filter brings back all three.
		assertEquals(1, list.getAdapter().getCount());
		filter.setText("");
		assertEquals(3, list.getAdapter().getCount());

		// Row 1 is account 12, which the follows check below looks up.
		list.getAdapter().getView(1, null, list).findViewById(R.id.account_add_btn).performClick();
		ChatTestSupport.waitForToast("关注成功");
		assertTrue(follows(userId, "12"));

		// Taking the screen back through its lifecycle to resume makes it reload the followed
		// accounts.
		controller.pause().stop().restart().start().resume();
		StubServer.idleUntil(() -> mine.listView.getAdapter().getCount() == 1);
		// The row joins account name, time and latest title with '|'. The time is matched by
		// pattern rather than fixed text.
		assertTrue(row(mine.listView, 0).matches("武汉税务\\|2024-06-0[45] \\d\\d:\\d\\d\\|武汉市办税服务厅延时服务通知"));
		mine.listView.getAdapter().getView(0, null, mine.listView).performClick();
		Intent articles = shadowOf(app).getNextStartedActivity();
		assertEquals("12", articles.getStringExtra("taxchat_id"));

		// The row's delete button asks for confirmation first, and only the positive button
		// unfollows.
		mine.listView.getAdapter().getView(0, null, mine.listView).findViewById(R.id.delete_item_right).performClick();
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StubServer.idleUntil(() -> mine.listView.getAdapter().getCount() == 0);
		assertTrue(!follows(userId, "12"));
	}

	@Test
	public void refusedListAndFollowCloseTheirSpinner() throws Exception
	{
		ChatTestSupport.login(app, "hbqy002");
		TaxchatAccountListActivity all = Robolectric.buildActivity(TaxchatAccountListActivity.class).setup().get();
		ListView list = (ListView) all.findViewById(R.id.taxchat_lvcountry);
		StubServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);

		// the chat session ends on the server: the follow and a new list are refused
		String token = PrefsHelper.getInstance(app).getString("userToken");
		// Dropping the session that holds the app's token makes the server refuse further calls
		// made with it.
		StubServer.server().list("echatUsers").removeIf(session -> token.equals(session.get("access_token")));
		list.getAdapter().getView(1, null, list).findViewById(R.id.account_add_btn).performClick();
		ChatTestSupport.waitForToast("关注失败");
		// A refused follow still closes the loading dialog after showing the failure toast.
		assertTrue(!all.loadingDialog.isShowing());

		TaxchatAccountListActivity again = Robolectric.buildActivity(TaxchatAccountListActivity.class).setup().get();
		// A new list screen whose load is refused must also close its dialog.
		StubServer.idleUntil(() -> !again.loadingDialog.isShowing());
	}

	TaxChatArticleListActivity articleList() throws Exception
	{
		ChatTestSupport.login(app, "hbqy001");
		TaxChatArticleListActivity screen = Robolectric.buildActivity(TaxChatArticleListActivity.class,
				new Intent(app, TaxChatArticleListActivity.class).putExtra("taxchat_id", "11")
						.putExtra("taxchat_name", "湖北税务")).setup().get();
		// Account 11 shows three articles before any category is chosen.
		StubServer.idleUntil(() -> screen.articles.size() == 3);
		return screen;
	}

	static String articleRow(TaxChatArticleListActivity screen, int position)
	{
		// Adding the header count turns position 0 into the first article row rather than the list
		// header.
		return row(screen.listView, screen.listView.getHeaderViewsCount() + position);
	}

	@Test
	public void articlesByCategoryOpenInTheReader() throws Exception
	{
		TaxChatArticleListActivity screen = articleList();
		assertTrue(articleRow(screen, 0).startsWith("电子税务局办理发票领用指南|足不出户领用发票的操作步骤。"));

		screen.findViewById(R.id.taxchat_article).performClick();
		pick("政策解读");
		ViewGroup tabs = screen.categoryLayout;
		// The chosen category loads 2 articles and three tabs, "全部" followed by its two
		// subcategories.
		StubServer.idleUntil(() -> screen.articles.size() == 2 && tabs.getChildCount() == 3);
		assertEquals("全部|增值税|所得税", ChatTestSupport.text(tabs));

		tabs.getChildAt(1).performClick();
		// Tab 1 narrows the list to one article and marks itself selected.
		StubServer.idleUntil(() -> screen.articles.size() == 1);
		assertTrue(tabs.getChildAt(1).isSelected());
		assertTrue(articleRow(screen, 0).startsWith("小规模纳税人增值税减免政策解读"));

		ListView list = screen.listView;
		// The header offset makes this a click on the first article, and the reader receives a
		// HelperBean holding that article's id and page URL.
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		Intent reader = shadowOf(app).getNextStartedActivity();
		HelperBean bean = (HelperBean) reader.getSerializableExtra("helperBean");
		assertEquals(HelperWebViewActivity.class.getName(), reader.getComponent().getClassName());
		assertEquals("1001", bean.getArticle_id());
		assertEquals(domain + "v2/Tax/article_page?article_id=1001", bean.getUrl());
	}

	@Test
	public void categoriesStayOnceAfterARefresh() throws Exception
	{
		TaxChatArticleListActivity screen = articleList();
		// The listener is called directly, as a pull to refresh would call it. After its dialog
		// closes, the category popup must list each category once.
		new TaxChatArticleRefreshListener(screen).onRefresh(screen.refreshListView);
		StubServer.idleUntil(() -> !screen.progressDialog.isShowing());
		screen.findViewById(R.id.taxchat_article).performClick();
		assertEquals("政策解读|办税指南", ChatTestSupport.text(ChatTestSupport.lastWindow()));
	}

	@Test
	public void topicWithoutLinkedArticlesIsShown() throws Exception
	{
		ChatTestSupport.login(app, "hbqy001");
		TaxChatArticleListActivity screen = Robolectric.buildActivity(TaxChatArticleListActivity.class,
				new Intent(app, TaxChatArticleListActivity.class).putExtra("taxchat_id", "21")
						.putExtra("taxchat_name", "个税小助手")).setup().get();
		StubServer.idleUntil(() -> screen.articles.size() == 1);
		screen.findViewById(R.id.taxchat_recommend).performClick();
		StubServer.idleUntil(() -> screen.recommends.size() == 1);
		// Account 21's only recommendation has no linked articles, yet its row still ends with its
		// title.
		assertTrue(articleRow(screen, 0).endsWith("个税年度汇算一图读懂"));
	}

	@Test
	public void recommendationsLinkArticlesAndTheirSummary() throws Exception
	{
		TaxChatArticleListActivity screen = articleList();
		screen.findViewById(R.id.taxchat_recommend).performClick();
		StubServer.idleUntil(() -> screen.recommends.size() == 2);
		// A recommendation row ends with the topic title followed by its first linked article
		// title.
		assertTrue(articleRow(screen, 0).endsWith("企业所得税汇算专题|企业所得税汇算清缴要点"));
		View topic = screen.listView.getAdapter().getView(screen.listView.getHeaderViewsCount() + 1, null,
				screen.listView);
		((ViewGroup) topic.findViewById(R.id.article_list)).getChildAt(1).performClick();
		HelperBean bean = (HelperBean) shadowOf(app).getNextStartedActivity().getSerializableExtra("helperBean");
		assertEquals("电子税务局办理发票领用指南", bean.getArticleTitle());

		// The topic image opens the summary screen, which shows the topic's brief under the title
		// 专题摘要.
		topic.findViewById(R.id.recommeng_img).performClick();
		TaxchatBriefActivity brief = follow(TaxchatBriefActivity.class);
		assertEquals("专题摘要", ((TextView) brief.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("汇总小规模纳税人可以享受的增值税、附加税费等优惠政策。",
				((TextView) brief.findViewById(R.id.taxchat_brief)).getText().toString());
	}

	@Test
	public void privateMessageIsSentOnceItHasContent() throws Exception
	{
		TaxChatArticleListActivity screen = articleList();
		screen.findViewById(R.id.taxchat_feedback).performClick();
		pick("建议");
		TaxchatFeedbackActivity feedback = follow(TaxchatFeedbackActivity.class);
		assertEquals("@湖北税务", ((TextView) feedback.findViewById(R.id.taxchat_taxname)).getText().toString());
		TextView text = (TextView) feedback.findViewById(R.id.taxchat_suggest);
		// Choosing "建议" pre-fills the text with that category's tag.
		assertEquals("#建议#", text.getText().toString());

		// Text that holds only the tag counts as empty, so nothing is sent.
		feedback.findViewById(R.id.feedback_commit).performClick();
		assertEquals("私信内容不能为空", ChatTestSupport.lastToast());

		text.setText("#建议#希望多发布\n办税指南");
		feedback.findViewById(R.id.feedback_commit).performClick();
		ChatTestSupport.waitForToast("私信发送成功");
		assertTrue(feedback.isFinishing());
		Map<String, Object> kept = StubServer.server().list("taxchatFeedback").get(0);
		// The stored content has the line break removed, and "建议" is stored as category_id "2".
		assertEquals("#建议#希望多发布办税指南", kept.get("content"));
		assertEquals("2", kept.get("category_id"));
	}

	@Test
	public void readerPraisesKeepsTheFavouriteAndOpensTheTips() throws Exception
	{
		String userId = ChatTestSupport.login(app, "hbqy001");
		HelperBean bean = new HelperBean();
		bean.setArticle_id("1001");
		bean.setArticleTitle("小规模纳税人增值税减免政策解读");
		bean.setUrl(domain + "v2/Tax/article_page?article_id=1001");
		bean.setTax_name("湖北税务");
		bean.setPraiseCount("3");
		HelperWebViewActivity reader = Robolectric.buildActivity(HelperWebViewActivity.class,
				new Intent(app, HelperWebViewActivity.class).putExtra("helperBean", bean)).setup().get();
		StubServer.idleUntil(() -> reader.loadState == 5);
		assertEquals(bean.getUrl(), shadowOf(reader.webView).getLastLoadedUrl());
		// The praise count comes from the bean's "3". A praise click raises it to 4 once the
		// server answers.
		assertEquals("赞3", reader.praiseCountView.getText().toString());
		assertEquals("收藏", reader.collectText.getText().toString());

		reader.praiseButton.performClick();
		StubServer.idleUntil(() -> "赞4".equals(reader.praiseCountView.getText().toString()));

		// a favourite needs a login
		PrefsHelper prefs = PrefsHelper.getInstance(app);
		String token = prefs.getString("userToken");
		// With an empty userToken the favourite click stops at a login toast. The token is put
		// back before the next click.
		prefs.putString("userToken", "");
		reader.favoriteButton.performClick();
		assertEquals("请先登陆", ChatTestSupport.lastToast());
		prefs.putString("userToken", token);
		reader.favoriteButton.performClick();
		ChatTestSupport.waitForToast("收藏成功");
		assertEquals("已收藏", reader.collectText.getText().toString());
		// The stored favourite names the logged-in user and takes the bean's tax_name as its
		// publisher.
		Map<String, Object> kept = StubServer.server().list("taxchatFavorites").get(0);
		assertEquals(userId, kept.get("user_id"));
		assertEquals("湖北税务", kept.get("publisher"));
		reader.favoriteButton.performClick();
		// A second favourite click on the same article only reports that it is already kept.
		assertEquals("已收藏过", ChatTestSupport.lastToast());

		reader.arrowView.performClick();
		// The arrow opens a popup window, and its tips entry starts TipsActivity.
		ChatTestSupport.lastWindow().findViewById(R.id.helper_menu_tips).performClick();
		TipsActivity tips = follow(TipsActivity.class);
		ListView list = (ListView) tips.findViewById(R.id.mylistview);
		StubServer.idleUntil(() -> list.getAdapter() != null);
		assertEquals("如何判断是否超过10万元", row(list, 0));
		assertEquals("免税销售额如何申报", row(list, 1));
		// The tips list has no header, so position 0 is the first tip, which opens tip_page?id=1.
		list.performItemClick(null, 0, 0);
		TipsContentWebviewActivity tip = follow(TipsContentWebviewActivity.class);
		assertEquals("如何判断是否超过10万元", ((TextView) tip.findViewById(R.id.tv_title)).getText().toString());
		assertEquals(domain + "v2/Tax/tip_page?id=1",
				shadowOf((WebView) tip.findViewById(R.id.webview)).getLastLoadedUrl());
	}
}

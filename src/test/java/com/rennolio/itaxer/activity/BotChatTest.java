/*
 * Robolectric tests of the bot chat screen EChatOnlineActivity, run against the stub server that
 * ChatTestSupport.start brings up. A chat opens either through the service grid's "chat" tile,
 * which logs in first, or after ChatTestSupport.login by starting the screen directly. Either way,
 * open waits for the two greeting rows. Tests type through send, wait with waitForRows for the row
 * count each exchange reaches, and read rows as text. Results of activities the chat started for a
 * result (answer page, album, camera) are handed back with receiveResult. The server's stored
 * lists then confirm what reached it.
 */
package com.rennolio.itaxer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.webkit.WebView;
import android.widget.ImageView;

import com.neusoft.tax.R;
import com.neusoft.tax.RealTabHost;
import com.neusoft.tax.StubServer;
import com.neusoft.tax.fragment.shuiqifuwu.Nashuifuwu_Main_Activity;
import com.neusoft.tax.fragment.shuiqifuwu.model.AppInfo;
import com.rennolio.itaxer.util.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;
import java.util.Map;

/** The 智能客服 bot chat: reached from the 纳税服务 grid after login, its answers, answer page and picture. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.Spec.class })
public class BotChatTest
{
	Application app;
	String domain;

	@Before
	public void setUp() throws Exception
	{
		app = RuntimeEnvironment.getApplication();
		// domain is the server base on which the chat builds page URLs, for example domain +
		// "v2/Tax/echat_answer?id=302".
		domain = ChatTestSupport.start(app);
	}

	/** The chat screen as the grid's chat login opens it. */
	EChatOnlineActivity openFromServiceGrid() throws Exception
	{
		// Only flag and swzclsh are saved before the grid's chat login runs.
		app.getSharedPreferences("loginMessage", Context.MODE_PRIVATE).edit().putString("flag", "true")
				.putString("swzclsh", "hbqy001").commit();
		Nashuifuwu_Main_Activity main = Robolectric.buildActivity(Nashuifuwu_Main_Activity.class).setup().get();
		GridView grid = (GridView) main.findViewById(R.id.shuiqifuwu_main_grid);
		// The tile is found by its AppInfo key rather than by position, so the test does not
		// depend on the grid's order.
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
		{
			if ("chat".equals(((AppInfo) grid.getAdapter().getItem(i)).getKey()))
			{
				grid.getAdapter().getView(i, null, grid).performClick();
			}
		}
		// The login runs in the background, and waiting for the queued intent keeps the next line
		// from reading an empty queue.
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(EChatOnlineActivity.class.getName(), intent.getComponent().getClassName());
		return open(intent);
	}

	EChatOnlineActivity open(Intent intent) throws Exception
	{
		EChatOnlineActivity chat = Robolectric.buildActivity(EChatOnlineActivity.class, intent).setup().get();
		// Every chat opens with two bot rows, the greeting and the category menu, so all later row
		// counts build on 2.
		StubServer.idleUntil(() -> chat.chatMessages.size() == 2);
		return chat;
	}

	EChatOnlineActivity openAfterLogin(String account) throws Exception
	{
		ChatTestSupport.login(app, account);
		return open(new Intent(app, EChatOnlineActivity.class));
	}

	static void send(EChatOnlineActivity chat, String text)
	{
		chat.inputField.setText(text);
		chat.sendButton.performClick();
	}

	static View rowView(EChatOnlineActivity chat, int position)
	{
		// Adapter positions match chatMessages indexes, so the counts and indexes used in the
		// tests line up with rows.
		return chat.chatAdapter.getView(position, null, chat.listView);
	}

	/** What a row shows, without its time. */
	static String row(EChatOnlineActivity chat, int position)
	{
		View view = rowView(chat, position);
		// The time changes from run to run, so it is hidden before the row's text is read to keep
		// the comparison stable.
		view.findViewById(R.id.tv_chat_datetime).setVisibility(View.GONE);
		return ChatTestSupport.text(view);
	}

	static String lastRow(EChatOnlineActivity chat)
	{
		return row(chat, chat.chatMessages.size() - 1);
	}

	static void waitForRows(EChatOnlineActivity chat, int count) throws Exception
	{
		StubServer.idleUntil(() -> chat.chatMessages.size() == count);
	}

	@Test
	public void botAnswersFromTheServiceGridAfterLogin() throws Exception
	{
		EChatOnlineActivity chat = openFromServiceGrid();
		assertEquals("您好，我是智能客服小税，很高兴为您服务！", row(chat, 0));
		assertEquals("请回复数字选择咨询类别：\n1. 增值税\n2. 个人所得税\n3. 发票办理", row(chat, 1));

		// an empty message, or a number that is no category, gets the chat's own hint and is not sent
		send(chat, "");
		assertEquals("您好，请按提示正确输入", lastRow(chat));
		send(chat, "7");
		assertEquals("您好，请按提示正确输入", lastRow(chat));
		// The count is 2 greeting rows plus 2 hints, which shows that neither "" nor "7" added a
		// row of its own.
		assertEquals(4, chat.chatMessages.size());

		send(chat, "1");
		// Choosing "1" adds the user's row and the bot's reply, so the count goes from 4 to 6.
		waitForRows(chat, 6);
		assertEquals("1", row(chat, 4));
		assertTrue(lastRow(chat).startsWith("以下是“增值税”的常见问题"));
		assertTrue(lastRow(chat).contains("小规模纳税人增值税征收率是多少？|增值税按月申报还是按季申报？"));

		// In free questions a match adds a list of related questions (8 rows), while a question
		// that matches nothing gets the no-match reply (10 rows).
		send(chat, "按季申报可以吗");
		waitForRows(chat, 8);
		assertEquals("为您找到以下相关问题：|增值税按月申报还是按季申报？", lastRow(chat));
		send(chat, "印花税怎么交");
		waitForRows(chat, 10);
		assertEquals("未匹配到相关问题，请继续提问，或回复数字0结束提问并将问题提交给税局", lastRow(chat));
	}

	@Test
	public void answerPageReportsTheChosenSolution() throws Exception
	{
		EChatOnlineActivity chat = openAfterLogin("hbqy002");
		send(chat, "3");
		waitForRows(chat, 4);
		// The children of the answer list in row 3 are the suggested questions, and child 1 opens
		// the answer with id 302.
		ViewGroup answers = (ViewGroup) rowView(chat, 3).findViewById(R.id.answer_list);
		answers.getChildAt(1).performClick();

		// The answer page is started for a result, so its id extra is read from the recorded
		// intent and the page is built by hand from that intent.
		ShadowActivity.IntentForResult opened = shadowOf(chat).getNextStartedActivityForResult();
		assertEquals("302", opened.intent.getStringExtra("id"));
		EchatWebViewActivity page = Robolectric.buildActivity(EchatWebViewActivity.class, opened.intent).setup().get();
		assertEquals(domain + "v2/Tax/echat_answer?id=302",
				shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
		page.findViewById(R.id.echat_solution_btn).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

		// receiveResult hands the page's result back to the chat. The chat then posts the
		// thank-you row, and the server's last echatSolved record names answer 302.
		shadowOf(chat).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(page).getResultIntent());
		waitForRows(chat, 5);
		assertEquals("很高兴为您解决了问题“发票丢失了怎么办？”，如有其他问题请继续提问。", lastRow(chat));
		List<Map<String, Object>> solved = StubServer.server().list("echatSolved");
		assertEquals("302", solved.get(solved.size() - 1).get("answer_id"));
	}

	@Test
	public void zeroSubmitsTheQuestionToTheTaxOffice() throws Exception
	{
		// login returns the chat user id under which the server stores this user's messages.
		String userId = ChatTestSupport.login(app, "zhangsan01");
		EChatOnlineActivity chat = open(new Intent(app, EChatOnlineActivity.class));
		send(chat, "2");
		waitForRows(chat, 4);
		send(chat, "租房可以抵扣吗");
		waitForRows(chat, 6);
		// A "0" after a free question submits that question. The reply row ends with the back
		// link's text, hence the trailing "|返回分类菜单".
		send(chat, "0");
		waitForRows(chat, 8);
		assertEquals("您的问题“租房可以抵扣吗”已提交至武汉市武昌区税务局，税务人员将尽快答复，可在“税局在线咨询”中查看。回复任意内容返回分类菜单。"
				+ "|返回分类菜单", lastRow(chat));

		boolean kept = false;
		// kept is an OR over every stored message, so a single message from this user with tax_id
		// "1" holding the question is enough.
		for (Map<String, Object> message : StubServer.server().list("chatMessages"))
		{
			kept |= userId.equals(message.get("user_id")) && "1".equals(message.get("tax_id"))
					&& String.valueOf(message.get("content_list")).contains("租房可以抵扣吗");
		}
		assertTrue(kept);

		// the back link starts over with the category menu
		rowView(chat, 7).findViewById(R.id.tv_answer_back).performClick();
		// The back link adds the greeting and the menu again, 8 + 2 = 10, with the greeting at
		// index 8.
		waitForRows(chat, 10);
		assertEquals("您好，我是智能客服小税，很高兴为您服务！", row(chat, 8));
	}

	@Test
	public void pictureIsSentAndShownFullScreen() throws Exception
	{
		ChatTestSupport.deviceContentHandler();
		EChatOnlineActivity chat = openAfterLogin("hbqy001");
		send(chat, "1");
		waitForRows(chat, 4);
		// The upload count is taken now so the later waits look for exactly one and then two new
		// uploads.
		int uploads = StubServer.server().list("chatUploads").size();

		// in free questions an empty message opens the picture menu; the album gives a picture
		send(chat, "");
		assertNotNull(chat.menuPopup);
		chat.menuPopup.getContentView().findViewById(R.id.chat_album_select).performClick();
		ShadowActivity.IntentForResult album = shadowOf(chat).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
		File photo = ChatTestSupport.picture("photo.png", 300, 200);
		shadowOf(chat).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// A 300x200 picture is within the size limit and is sent as it is, so its row holds the
		// file's own URI.
		assertEquals("file://" + photo.getAbsolutePath(), chat.chatMessages.get(4).getSubtitle());
		StubServer.idleUntil(() -> StubServer.server().list("chatUploads").size() == uploads + 1);

		// the camera: a photo larger than 1024 pixels is sent as a scaled copy
		ChatTestSupport.deviceMediaStore();
		send(chat, "");
		chat.menuPopup.getContentView().findViewById(R.id.chat_take_pic).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The camera is meant to write into the chat's imageFile. The test fills that file itself
		// with a 2000x1500 picture and returns a result without data.
		File shot = chat.imageFile;
		ChatTestSupport.picture(shot, 2000, 1500);
		shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null);
		String sent = chat.chatMessages.get(5).getSubtitle();
		// A picture larger than 1024 pixels goes out as a copy named etax_ plus digits under
		// itaxer/cache, not as the shot file itself.
		assertTrue(sent.matches("file://.*/itaxer/cache/etax_\\d+\\.jpg"));
		assertTrue(!sent.equals("file://" + shot.getPath()));
		StubServer.idleUntil(() -> StubServer.server().list("chatUploads").size() == uploads + 2);

		// Tapping the first picture opens the viewer, and a drawable width of 300 shows it loaded
		// that 300x200 picture.
		rowView(chat, 4).findViewById(R.id.chat_image).performClick();
		Intent intent = shadowOf(app).getNextStartedActivity();
		ShowWebImageActivity viewer = Robolectric.buildActivity(ShowWebImageActivity.class, intent).setup().get();
		StubServer.idleUntil(() -> ((ImageView) viewer.findViewById(R.id.iv_webview)).getDrawable() != null);
		assertEquals(300, ((ImageView) viewer.findViewById(R.id.iv_webview)).getDrawable().getIntrinsicWidth());
	}

	@Test
	public void unreadablePhotoAndCancelledTalkSendNothing() throws Exception
	{
		EChatOnlineActivity chat = openAfterLogin("hbqy001");
		send(chat, "1");
		waitForRows(chat, 4);

		// the camera comes back without leaving a picture in its file
		ChatTestSupport.deviceMediaStore();
		send(chat, "");
		chat.menuPopup.getContentView().findViewById(R.id.chat_take_pic).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
		// Deleting the file before the result comes back leaves the chat with nothing to read, and
		// the row count stays at 4.
		chat.imageFile.delete();
		shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null);
		assertEquals(4, chat.chatMessages.size());

		// the album gives a large picture while the storage can't take its scaled copy
		File cache = new File(AppConfig.cacheDir), aside = new File(AppConfig.cacheDir + ".aside");
		// A plain file put in place of the cache directory keeps the scaled copy from being
		// written. The finally block restores the directory even when an assertion fails.
		cache.renameTo(aside);
		cache.createNewFile();
		try
		{
			send(chat, "");
			chat.menuPopup.getContentView().findViewById(R.id.chat_album_select).performClick();
			ShadowActivity.IntentForResult album = shadowOf(chat).getNextStartedActivityForResult();
			shadowOf(chat).receiveResult(album.intent, Activity.RESULT_OK,
					new Intent().setData(Uri.fromFile(ChatTestSupport.picture("large.png", 2000, 1500))));
			// A 2000x1500 picture needs a scaled copy, and with no usable cache nothing is added.
			assertEquals(4, chat.chatMessages.size());
		}
		finally
		{
			cache.delete();
			aside.renameTo(cache);
		}

		// the system takes the touch away while recording
		ChatTestSupport.cancelTalk(chat);
		// The voice tip must be hidden again once the touch is cancelled.
		assertEquals(View.GONE, chat.findViewById(R.id.record_voice_tip).getVisibility());
	}
}

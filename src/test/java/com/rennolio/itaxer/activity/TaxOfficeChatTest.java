/*
 * Robolectric tests of the tax office chat, its office chooser and its history, run against
 * StubServer with the application and server root set up before each test. openOfficeChat walks
 * from EChatOnlineActivity through TaxChoiceActivity to ChatOnlineActivity, consuming each started
 * activity with follow. Sent text, pictures and voice reach the chat list only through poll, which
 * runs ReplyPollingService with the intent the chat scheduled as an alarm. Server state is checked
 * by counting the server's chatMessages records, and each asynchronous step is awaited with
 * StubServer.idleUntil.
 */
package com.rennolio.itaxer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.neusoft.tax.R;
import com.neusoft.tax.StubServer;
import com.rennolio.itaxer.EtaxApplication;
import com.rennolio.itaxer.bean.SettingsBean;
import com.rennolio.itaxer.service2.ReplyPollingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** The tax office chooser, the chat with a tax office (text, picture, voice, the reply polling) and its history. */
@RunWith(RobolectricTestRunner.class)
public class TaxOfficeChatTest
{
	Application app;
	/**
	 * The server root from ChatTestSupport.start; question URLs and file links are built from it,
	 * and historyLoadsPageByPage swaps it out and restores it.
	 */
	String domain;

	@Before
	public void setUp() throws Exception
	{
		app = RuntimeEnvironment.getApplication();
		domain = ChatTestSupport.start(app);
	}

	<T extends Activity> T follow(Class<T> type)
	{
		// getNextStartedActivity removes the intent it returns, so each follow consumes exactly
		// one started activity; with none started it yields null and getComponent throws.
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Builds the activity from the started intent itself so its extras reach it; setup runs it
		// through create, start and resume.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The chat with a bound tax office, as the 智能客服's button and the chooser open it. */
	ChatOnlineActivity openOfficeChat(int office) throws Exception
	{
		EChatOnlineActivity bot = Robolectric.buildActivity(EChatOnlineActivity.class).setup().get();
		ChatTestSupport.viewWithText(bot.getWindow().getDecorView(), "税局在线咨询").performClick();
		TaxChoiceActivity choice = follow(TaxChoiceActivity.class);
		ViewGroup bound = (ViewGroup) choice.findViewById(R.id.binding_tax_list);
		// The bound offices come from a server reply, so the list is empty until the main looper
		// has handled it.
		StubServer.idleUntil(() -> bound.getChildCount() > 0);
		assertEquals("武汉市武昌区税务局|武汉市江岸区税务局", ChatTestSupport.text(bound));
		assertEquals("宜昌市西陵区税务局",
				ChatTestSupport.text(choice.findViewById(R.id.nearby_tax_list)));
		// Index 0 or 1 picks one of the two bound offices asserted above; with 1 the chat title is
		// the second office.
		bound.getChildAt(office).performClick();
		ChatOnlineActivity chat = follow(ChatOnlineActivity.class);
		// The single item is the office's greeting.
		StubServer.idleUntil(() -> chat.chatItems.size() == 1);
		return chat;
	}

	/** The reply polling service, started as the alarm the chat set starts it. */
	static void poll(Activity context) throws Exception
	{
		ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		// peekNextScheduledAlarm leaves the alarm scheduled, so poll can run again on the same
		// intent.
		Intent intent = shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent();
		Robolectric.buildService(ReplyPollingService.class, intent).create().startCommand(0, 1);
	}

	static SettingsBean last(ChatOnlineActivity chat)
	{
		// Throws on an empty list, since get(-1) is out of range.
		return chat.chatItems.get(chat.chatItems.size() - 1);
	}

	@Test
	public void officeChatSendsTextAndShowsTheReplies() throws Exception
	{
		String userId = ChatTestSupport.login(app, "hbqy002");
		ChatOnlineActivity chat = openOfficeChat(1);
		assertEquals("武汉市江岸区税务局", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("您好，这里是武汉市江岸区税务局在线咨询，请输入您的问题。", chat.chatItems.get(0).getValue());
		assertTrue(chat.chatItems.get(0).isEnabled());

		chat.inputEdit.setText("发票丢失了，要怎么处理");
		chat.sendButton.performClick();
		// A cleared input marks the send as done; the sent text is not added locally, so the list
		// still holds only the greeting.
		StubServer.idleUntil(() -> chat.inputEdit.getText().length() == 0);
		assertEquals(1, chat.chatItems.size());
		// Office 1's chat is stored under tax_id "2": the question and the office's reply.
		assertEquals(2, messages(userId, "2"));

		// the polling service brings the question and the office's reply, each once
		poll(chat);
		StubServer.idleUntil(() -> chat.chatItems.size() == 3);
		assertEquals("发票丢失了，要怎么处理", chat.chatItems.get(1).getValue());
		// isEnabled is false for the user's own entry and true for the office's greeting and
		// reply.
		assertFalse(chat.chatItems.get(1).isEnabled());
		assertTrue(last(chat).getValue().startsWith("您好，关于“发票丢失了怎么办？”：发票丢失应于发现当日"));
		assertTrue(last(chat).isEnabled());
		// A repeated poll adds no item, so its end is awaited by a new broadcast instead of a list
		// change.
		int broadcasts = shadowOf(app).getBroadcastIntents().size();
		poll(chat);
		StubServer.idleUntil(() -> shadowOf(app).getBroadcastIntents().size() > broadcasts);
		// Drains the main looper so any list update the broadcast caused has run before the count
		// is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, chat.chatItems.size());

		// an empty message opens the picture menu instead
		chat.sendButton.performClick();
		assertTrue(chat.popupWindow.isShowing());
	}

	@Test
	public void pictureAndVoiceAreUploadedIntoTheChat() throws Exception
	{
		String userId = ChatTestSupport.login(app, "hbqy001");
		ChatOnlineActivity chat = openOfficeChat(0);

		// With the input empty, the send button opens the popup menu.
		chat.sendButton.performClick();
		chat.popupWindow.getContentView().findViewById(R.id.chat_album_select).performClick();
		ShadowActivity.IntentForResult album = shadowOf(chat).getNextStartedActivityForResult();
		File photo = ChatTestSupport.picture("office.png", 400, 300);
		shadowOf(chat).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// Office 0's chat is stored under tax_id "1", so one record means the picture was
		// uploaded.
		StubServer.idleUntil(() -> messages(userId, "1") == 1);
		poll(chat);
		StubServer.idleUntil(() -> chat.chatItems.size() == 2);
		// The picture entry carries hint "2" and a link to an uploaded file on the server root.
		assertEquals("2", last(chat).getHint());
		assertTrue(last(chat).getValue().startsWith(domain + "v2/Tax/file/F"));

		// hold to talk: the recording is sent when released on the button
		chat.findViewById(R.id.voice_send_btn).performClick();
		View talk = chat.findViewById(R.id.voice_input);
		long now = SystemClock.uptimeMillis();
		// Down and up share the coordinates (10, 10), so the release, 1500 ms later, lands on the
		// button.
		talk.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(View.VISIBLE, chat.findViewById(R.id.record_voice_tip).getVisibility());
		talk.dispatchTouchEvent(MotionEvent.obtain(now, now + 1500, MotionEvent.ACTION_UP, 10, 10, 0));
		// the device's recorder has written the file by now
		writeFile(chat.content, new byte[] { '#', '!', 'A', 'M', 'R', '\n', 1, 2, 3 });
		// A second record means the voice file was uploaded.
		StubServer.idleUntil(() -> messages(userId, "1") == 2);
		poll(chat);
		StubServer.idleUntil(() -> chat.chatItems.size() == 3);
		// The voice entry carries hint "3" and tip "1".
		assertEquals("3", last(chat).getHint());
		assertEquals("1", last(chat).getTip());

		// the voice note plays, and a second tap stops it
		Uri voice = Uri.parse(last(chat).getValue());
		// ShadowMediaPlayer only prepares sources it knows; this registers the voice URI with a
		// 1000 ms duration and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, voice), new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Position 2 is the third item, the voice entry just polled.
		View row = chat.chatAdapter.getView(2, null, chat.chatListView);
		row.findViewById(R.id.chat_image).performClick();
		// Kept so both taps are checked against the same player object.
		android.media.MediaPlayer player = chat.mediaPlayer;
		assertTrue(player.isPlaying());
		row.findViewById(R.id.chat_image).performClick();
		assertFalse(player.isPlaying());
	}

	@Test
	public void unreadablePhotoAndCancelledTalkSendNothing() throws Exception
	{
		ChatTestSupport.login(app, "zhangsan01");
		ChatOnlineActivity chat = openOfficeChat(0);

		// the camera comes back without leaving a picture in its file
		ChatTestSupport.deviceMediaStore();
		chat.sendButton.performClick();
		chat.popupWindow.getContentView().findViewById(R.id.chat_take_pic).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
		// Deleting the file the camera would write leaves the result with no picture.
		chat.imageFile.delete();
		shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null);
		// No progress dialog means no upload was started.
		assertNull(chat.progressDialog);

		// the system takes the touch away while recording
		ChatTestSupport.cancelTalk(chat);
		assertEquals(View.GONE, chat.findViewById(R.id.record_voice_tip).getVisibility());
	}

	@Test
	public void historyShowsEntryWithoutContentAndVoiceThatCannotPlay() throws Exception
	{
		String userId = ChatTestSupport.login(app, "zhangsan01");
		// The first record, X1, has no content_list; the second, X2, is a question holding one
		// voice piece whose file is absent. Both belong to session "3".
		Map<String, Object> empty = new LinkedHashMap<String, Object>();
		empty.put("message_id", "X1");
		empty.put("is_question", "0");
		empty.put("user_id", userId);
		empty.put("tax_id", "3");
		Map<String, Object> voice = new LinkedHashMap<String, Object>(empty);
		voice.put("message_id", "X2");
		voice.put("is_question", "1");
		Map<String, Object> piece = new LinkedHashMap<String, Object>();
		piece.put("content", "/v2/Tax/file/gone.amr");
		piece.put("type", "3");
		piece.put("voice_time", "2");
		voice.put("content_list", Arrays.asList(piece));
		// Added straight to the server's list, so the history request finds them.
		StubServer.server().list("chatMessages").addAll(Arrays.asList(empty, voice));

		ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class,
				new Intent(app, ChatHistoryActivity.class).putExtra("session_id", "3")).setup().get();
		// Waits until the history lists one item from the two records.
		StubServer.idleUntil(() -> history.messageList.size() == 1);
		View play = history.adapter.getView(0, null, history.historyListView).findViewById(R.id.chat_image);
		play.performClick();
		play.performClick();
		// Two taps on a voice that cannot play leave no player held.
		assertNull(history.mediaPlayer);
	}

	/** How many messages the stand-in keeps in the user's chat with the office. */
	static int messages(String userId, String taxId)
	{
		int count = 0;
		for (Map<String, Object> message : StubServer.server().list("chatMessages"))
		{
			// equals is called on the arguments, so a record lacking either field simply does not
			// match.
			if (userId.equals(message.get("user_id")) && taxId.equals(message.get("tax_id")))
			{
				count++;
			}
		}
		return count;
	}

	static void writeFile(String path, byte[] bytes) throws Exception
	{
		OutputStream out = new FileOutputStream(path);
		out.write(bytes);
		out.close();
	}

	/** A question to the office as the chat sends it. */
	void ask(String token, String userId, String question) throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(domain + "v2/Tax/create_question")
				.openConnection();
		connection.setDoOutput(true);
		OutputStream out = connection.getOutputStream();
		// HttpURLConnection sends this body as a form post; the question is URL-encoded as UTF-8
		// and tax_id is fixed at "2".
		out.write(("access_token=" + token + "&user_id=" + userId + "&tax_id=2&content="
				+ URLEncoder.encode(question, "UTF-8")).getBytes("UTF-8"));
		out.close();
		assertEquals(200, connection.getResponseCode());
	}

	@Test
	public void historyLoadsPageByPage() throws Exception
	{
		String userId = ChatTestSupport.login(app, "hbqy001");
		// The token the login stored under "userToken".
		String token = com.rennolio.itaxer.util.PrefsHelper.getInstance(app).getString("userToken");
		// Six questions, each answered by the office, make 12 records: a first page of 10 and a
		// second of 2.
		for (int i = 1; i <= 6; i++)
		{
			ask(token, userId, "第" + i + "个问题");
		}
		ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class,
				new Intent(app, ChatHistoryActivity.class).putExtra("session_id", "2")).setup().get();
		StubServer.idleUntil(() -> history.messageList.size() == 10);
		assertEquals("第1个问题", history.messageList.get(0).getValue());
		// The reply text is read from the server's "officeReplyUnknown" data entry.
		assertEquals(officeReply(), history.messageList.get(1).getValue());

		PullToRefreshListView list = (PullToRefreshListView) history.findViewById(R.id.pull_refresh_list);
		pullUp(list);
		StubServer.idleUntil(() -> history.messageList.size() == 12);
		// Index 10 is the first item of the second page.
		assertEquals("第6个问题", history.messageList.get(10).getValue());
		// a next page that does not come is asked for again on the next pull
		((EtaxApplication) app).setDomain("http://127.0.0.1:1/");
		pullUp(list);
		StubServer.idleUntil(() -> !history.progressDialog.isShowing());
		assertEquals(2, history.pageNumber);
		((EtaxApplication) app).setDomain(domain);
		pullUp(list);
		// With the domain restored, the third pull finds nothing more, and the list stays at 12.
		ChatTestSupport.waitForToast("已加载全部");
		assertEquals(12, history.messageList.size());

		// a consultation without messages has no data
		Robolectric.buildActivity(ChatHistoryActivity.class,
				new Intent(app, ChatHistoryActivity.class).putExtra("session_id", "3")).setup();
		ChatTestSupport.waitForToast("没有查询到数据");
	}

	/** The end of a pull on the list's end: the list tells its refresh listener (as the gesture does). */
	@SuppressWarnings("unchecked")
	static void pullUp(PullToRefreshListView list) throws Exception
	{
		// The list must load from its end, as the history sets it up for paging.
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_END, list.getCurrentMode());
		// The listener is a private field of the library's base class, so it is read by reflection
		// and called as the gesture would call it.
		Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
		field.setAccessible(true);
		((PullToRefreshBase.OnRefreshListener<ListView>) field.get(list)).onRefresh(list);
	}

	static String officeReply()
	{
		// String.valueOf yields "null" when the key is absent.
		return String.valueOf(StubServer.server().data.get("officeReplyUnknown"));
	}
}

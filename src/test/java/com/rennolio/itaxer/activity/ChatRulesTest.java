/*
 * Checks three chat rules with Robolectric. A ChatHistoryBean with one voice item survives a
 * Parcel round trip field by field. The voice button does nothing until a question category has
 * been chosen. A recording is cancelled when released above the talk button, and a sent
 * recording's length is shown in whole seconds rounded up. touch builds single-point MotionEvents
 * for the talk button; ChatTestSupport and BotChatTest supply the server, login, toast and row
 * helpers.
 */
package com.rennolio.itaxer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.neusoft.tax.R;
import com.neusoft.tax.StubServer;
import com.rennolio.itaxer.bean.ChatHistoryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rules the chats rest on: the reply list's parcel, the voice notes' length and when voice can be sent. */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest
{
	@Test
	@SuppressWarnings("unchecked")
	public void repliesTravelInTheBroadcastParcelUnchanged()
	{
		ChatHistoryBean reply = new ChatHistoryBean();
		reply.setDate("1717200000");
		reply.setName("武昌区税务局");
		// A flag of "0" must come back as isQuestion() false, checked below.
		reply.setQuestionFlag("0");
		reply.setQuestionId("M7");
		reply.setUserId("Uhbqy001");
		ChatHistoryBean.ChatContent voice = new ChatHistoryBean.ChatContent();
		voice.setContent("/v2/Tax/file/F3.amr");
		voice.setType("3");
		voice.setVoiceTime("4");
		reply.setContentList(Arrays.asList(voice));

		Parcel parcel = Parcel.obtain();
		parcel.writeTypedList(new ArrayList<ChatHistoryBean>(Arrays.asList(reply)));
		// Writing leaves the position at the end, so it is rewound to 0 before the list is read
		// back.
		parcel.setDataPosition(0);
		List<ChatHistoryBean> read = parcel.createTypedArrayList(ChatHistoryBean.CREATOR);
		parcel.recycle();

		ChatHistoryBean back = read.get(0);
		assertEquals("1717200000", back.getDate());
		assertEquals("武昌区税务局", back.getName());
		assertEquals(false, back.isQuestion());
		assertEquals("M7", back.getQuestionId());
		assertEquals("Uhbqy001", back.getUserId());
		assertEquals("/v2/Tax/file/F3.amr", back.getContentList().get(0).getContent());
		assertEquals("3", back.getContentList().get(0).getType());
		assertEquals("4", back.getContentList().get(0).getVoiceTime());
	}

	/**
	 * x is fixed at 10 and down time equals event time; a negative y puts the touch above the
	 * view's top edge.
	 */
	static void touch(View view, int action, float y)
	{
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
	}

	@Test
	public void voiceIsForFreeQuestionsAndItsLengthRoundsUpToSeconds() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		ChatTestSupport.start(app);
		ChatTestSupport.login(app, "zhangsan01");
		EChatOnlineActivity chat = Robolectric.buildActivity(EChatOnlineActivity.class,
				new Intent(app, EChatOnlineActivity.class)).setup().get();
		// The screen opens with two rows, and further steps count rows from there.
		StubServer.idleUntil(() -> chat.chatMessages.size() == 2);
		View voiceSwitch = chat.findViewById(R.id.voice_send_btn);
		View talk = chat.findViewById(R.id.voice_input);

		// before a category is chosen there is no voice
		voiceSwitch.performClick();
		// Before a category is chosen, the switch only adds a prompt row and the talk button stays
		// hidden.
		assertEquals("您好，请按提示正确输入", BotChatTest.lastRow(chat));
		assertEquals(View.GONE, talk.getVisibility());

		// Choosing category "3" brings the list to five rows, after which voice input is offered.
		BotChatTest.send(chat, "3");
		BotChatTest.waitForRows(chat, 5);
		voiceSwitch.performClick();
		assertEquals(View.VISIBLE, talk.getVisibility());

		// released above the button: cancelled, nothing sent
		touch(talk, MotionEvent.ACTION_DOWN, 10);
		touch(talk, MotionEvent.ACTION_UP, -40);
		assertEquals("取消发送", ChatTestSupport.lastToast());
		// A condition that is true at once just runs the pending work, so a send queued by the
		// cancelled touch would have added a row.
		StubServer.idleUntil(() -> true);
		assertEquals(5, chat.chatMessages.size());

		// 1.2 s is sent as 2 seconds, 0.3 s as 1
		int uploads = StubServer.server().list("chatUploads").size();
		for (int duration : new int[] { 1200, 300 })
		{
			String path = app.getCacheDir() + "/voice" + duration + ".amr";
			FileOutputStream out = new FileOutputStream(path);
			// These bytes are the AMR file header, enough for the file to pass as a recording.
			out.write(new byte[] { '#', '!', 'A', 'M', 'R', '\n' });
			out.close();
			int rows = chat.chatMessages.size();
			new AudioRecordListener(chat).onRecordFinished(path, duration);
			BotChatTest.waitForRows(chat, rows + 1);
		}
		// 1200 ms gives ceil(1.2) = 2 seconds and 300 ms gives ceil(0.3) = 1. Rows 5 and 6 are the
		// two recordings, in send order.
		assertEquals("2'", BotChatTest.row(chat, 5));
		assertEquals("1'", BotChatTest.row(chat, 6));
		StubServer.idleUntil(() -> StubServer.server().list("chatUploads").size() == uploads + 2);
		// The first voice row keeps the local file path as its subtitle.
		assertTrue(chat.chatMessages.get(5).getSubtitle().endsWith("voice1200.amr"));
	}
}

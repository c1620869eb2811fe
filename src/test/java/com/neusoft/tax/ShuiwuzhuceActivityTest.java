/*
 * Drives the tax registration screen under Robolectric against the local HTTP server that
 * StubServer starts, through both steps: the identity check with its SMS code, then the address,
 * password and photo form. The helpers chain in order: open waits for the code tables, identify
 * fills step one and types the code taken from the toast, and verify presses the check button and
 * reads the waiting dialog. Because replies arrive on network threads, every wait pumps the main
 * looper through StubServer.idleUntil, and settle also waits for the HTTP pool to go quiet. The
 * server starts once per JVM, so records such as swzcRegistered carry over between tests.
 */
package com.neusoft.tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.neusoft.tax.base.HttpClientManager;
import com.neusoft.tax.fragment.shuiwuzhuce.CertType;
import com.neusoft.tax.fragment.shuiwuzhuce.ShuiwuzhuceTab4_2Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/** 税务注册: code tables, the SMS code, the identity check, the address and photo step and the registration. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = { RealTabHost.class, RealTabHost.Spec.class })
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShuiwuzhuceActivityTest
{
	// Runs before every test so the "setting" preferences point at the server again, undoing tests
	// that aim serverUrl at an unreachable port.
	@Before
	public void startServer() throws Exception
	{
		StubServer.start(RuntimeEnvironment.getApplication());
	}

	/** Opens the screen once its code tables came (it asks for them in onCreate). */
	static ShuiwuzhuceActivity open() throws Exception
	{
		// setup() already runs onCreate, so the code-table request is in flight; waiting for
		// itemsA and for the progress dialog to close keeps tests from reading the tables before
		// the reply has filled them.
		ShuiwuzhuceActivity activity = Robolectric.buildActivity(ShuiwuzhuceActivity.class).setup().visible().get();
		StubServer.idleUntil(() -> activity.itemsA != null && !activity.progressDialog.isShowing());
		return activity;
	}

	static void type(Activity activity, int id, String text)
	{
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Step 1: asks for the SMS code of the phone and types what the server sent. */
	static void identify(ShuiwuzhuceActivity activity, String card, String name, String phone) throws Exception
	{
		type(activity, R.id.shuiwuzhuce_tab4_0_editText1, card);
		type(activity, R.id.shuiwuzhuce_tab4_0_editText2, name);
		type(activity, R.id.shuiwuzhuce_tab4_0_editText3, phone);
		// Clearing the toasts keeps the wait below from matching a toast left by an earlier step
		// or test.
		ShadowToast.reset();
		activity.findViewById(R.id.shuiwuzhuce_tab4_0_button1).performClick();
		// String.valueOf turns a missing toast into "null", so the check stays false instead of
		// throwing until a toast arrives.
		StubServer.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码已发送至" + phone));
		String sent = ShadowToast.getTextOfLatestToast();
		// The toast must end with the code: its last six characters are typed, so a toast ending
		// in "...654321" types "654321".
		type(activity, R.id.shuiwuzhuce_tab4_0_editText4, sent.substring(sent.length() - 6));
	}

	/** The waiting dialog's answer to step 1's button: its failure text, or "" once it shows success. */
	static String verify(ShuiwuzhuceActivity activity) throws Exception
	{
		activity.findViewById(R.id.shuiwuzhuce_tab4_0_button2).performClick();
		// The dialog is read right after the click, so the click itself must show it; both frames
		// are looked up now because the reply only changes their visibility.
		Dialog waiting = ShadowDialog.getLatestDialog();
		View success = waiting.findViewById(R.id.dialog_waiting_frameLayout2);
		View failure = waiting.findViewById(R.id.dialog_waiting_frameLayout3);
		// The wait ends on whichever frame shows first; if neither does, idleUntil fails after 30
		// s.
		StubServer.idleUntil(() -> success.getVisibility() == View.VISIBLE || failure.getVisibility() == View.VISIBLE);
		// Success maps to "", so callers compare with "" for a pass and with the server's text for
		// a refusal.
		return failure.getVisibility() == View.VISIBLE
				? ((TextView) waiting.findViewById(R.id.dialog_waiting_textView6)).getText().toString() : "";
	}

	/**
	 * Lets the lists' replies come in: the app's requests are done and the lists have stayed the same for 300 ms (a
	 * spinner may report one choice twice, and the later reply would undo a choice made before it).
	 */
	static void settle(Spinner... lists) throws Exception
	{
		// The pool is a private field, read by reflection so the loop can see whether a request is
		// still running.
		Field pool = AsyncHttpClient.class.getDeclaredField("threadPool");
		pool.setAccessible(true);
		ThreadPoolExecutor requests = (ThreadPoolExecutor) pool
				.get(HttpClientManager.getInstance().getHttpClient(RuntimeEnvironment.getApplication()));
		// seen starts as null, so the first pass always counts as a change and restarts the clock.
		List<Object> seen = null;
		long quietSince = System.currentTimeMillis();
		// The loop ends only after 300 ms in which no adapter was replaced and no request was
		// active; any change restarts the count.
		while (System.currentTimeMillis() - quietSince < 300)
		{
			// idleFor advances the looper clock by 20 ms so posted callbacks run, and the sleep
			// below gives the network threads real time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			List<Object> adapters = new ArrayList<Object>();
			for (Spinner list : lists)
			{
				adapters.add(list.getAdapter());
			}
			// A list whose adapter was swapped for a new object counts as changed, even if it
			// shows the same items.
			if (!adapters.equals(seen) || requests.getActiveCount() > 0)
			{
				quietSince = System.currentTimeMillis();
			}
			seen = adapters;
			Thread.sleep(20);
		}
	}

	@Test
	public void personIsRegisteredInTwoSteps() throws Exception
	{
		ShuiwuzhuceActivity activity = open();
		// The first certificate type, its code and the count of the second table all come from the
		// server's data files.
		assertEquals("居民身份证", activity.itemsA[0].getName());
		assertEquals("201", activity.itemsA[0].getCode());
		assertEquals(4, activity.itemsB.length);

		identify(activity, "110101199003071234", "张三", "13800138000");
		assertEquals("", verify(activity));
		// Success does not switch at once: the main looper clock is advanced 2.1 s, and the
		// step-two fragment must be showing after that.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.Tab1Content)
				instanceof ShuiwuzhuceTab4_2Fragment);

		// 省 -> 市 (taxserfour) -> 区 (taxserfive)
		Spinner province = (Spinner) activity.findViewById(R.id.shuiwuzhuce_tab4_2_spinner1);
		Spinner city = (Spinner) activity.findViewById(R.id.shuiwuzhuce_tab4_2_spinner2);
		Spinner district = (Spinner) activity.findViewById(R.id.shuiwuzhuce_tab4_2_spinner3);
		// The default province loads its cities and then its districts, so the wait needs both the
		// district adapter and its first entry.
		StubServer.idleUntil(() -> district.getAdapter() != null && "东城区".equals(district.getSelectedItem().toString()));
		// Index 2 is the province whose first city is 广州市; the change triggers the city request
		// and then the district request.
		province.setSelection(2);
		StubServer.idleUntil(() -> city.getAdapter() != null && "广州市".equals(city.getSelectedItem().toString())
				&& district.getAdapter() != null && "荔湾区".equals(district.getSelectedItem().toString()));
		// A late reply for the previous province could replace the city list after the next choice
		// and undo it, so the lists must settle first.
		settle(city, district);
		city.setSelection(1);
		// The second city's first district is 罗湖区; settling again keeps that list from being
		// replaced after the choice below.
		StubServer.idleUntil(() -> "罗湖区".equals(district.getSelectedItem().toString()));
		settle(city, district);
		district.setSelection(2);
		// District index 2 has code 440305; the registration sends codes, not names.
		assertEquals("440305", ((CertType) district.getSelectedItem()).getCode());

		type(activity, R.id.shuiwuzhuce_tab4_2_editText2, "南山大道1号");
		type(activity, R.id.shuiwuzhuce_tab4_2_editText3, "0755-12345678");
		type(activity, R.id.shuiwuzhuce_tab4_2_editText4, "secret1");
		type(activity, R.id.shuiwuzhuce_tab4_2_editText5, "secret2");
		activity.findViewById(R.id.shuiwuzhuce_tab4_2_button1).performClick();
		// Unequal passwords are refused with this toast.
		assertEquals("两次密码不一样", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.shuiwuzhuce_tab4_2_editText5, "secret1");
		// The dialog from before is kept so the check below proves that a new dialog appeared.
		Dialog before = ShadowDialog.getLatestDialog();
		activity.findViewById(R.id.shuiwuzhuce_tab4_2_button1).performClick();
		// Only the success dialog has this text view, so the progress dialog cannot end the wait.
		StubServer.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_loginsuccess_textView2) != null);
		Dialog done = ShadowDialog.getLatestDialog();
		assertNotSame(before, done);
		assertEquals("张三", ((TextView) done.findViewById(R.id.dialog_loginsuccess_textView2)).getText().toString());
		// The new record is expected at position 1 of swzcRegistered, with a record ahead of it,
		// holding the city and district codes picked above.
		assertEquals("440300", StubServer.server().list("swzcRegistered").get(1).get("city"));
		assertEquals("440305", StubServer.server().list("swzcRegistered").get(1).get("area"));
		// the address and the phone stay out of the log
		assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("南山大道1号")
				|| log.msg.contains("0755-12345678")));
		// The second button of the success dialog closes the registration screen.
		done.findViewById(R.id.dialog_loginsuccess_button2).performClick();
		assertTrue(activity.isFinishing());

		// the same person again: 该纳税人已经注册过
		activity = open();
		identify(activity, "110101199003071234", "张三", "13800138000");
		assertEquals("该纳税人已经注册过！", verify(activity));
	}

	@Test
	public void stepOneChecksItsFieldsTheSmsCodeAndTheIdentity() throws Exception
	{
		ShuiwuzhuceActivity activity = open();
		type(activity, R.id.shuiwuzhuce_tab4_0_editText1, "42010619850612002X");
		// Only the card is filled, so the check stops at the empty name before sending anything.
		activity.findViewById(R.id.shuiwuzhuce_tab4_0_button2).performClick();
		assertEquals("姓名不可以为空", ShadowToast.getTextOfLatestToast());

		identify(activity, "42010619850612002X", "李四", "13900139000");
		// The correct code from identify is overwritten with a wrong one.
		type(activity, R.id.shuiwuzhuce_tab4_0_editText4, "000000x");
		assertEquals("验证码错误！", verify(activity));
		// The failed dialog is dismissed so the next verify reads a new one.
		ShadowDialog.getLatestDialog().dismiss();

		// The card is right but the name differs, so the server's identity match fails.
		identify(activity, "42010619850612002X", "李五", "13900139000");
		assertEquals("身份证号，姓名匹配失败！", verify(activity));
	}

	@Test
	public void idCardPhotoIsPickedFromTheGalleryAndReset() throws Exception
	{
		ShuiwuzhuceActivity activity = open();
		// Step one is skipped by putting the step-two fragment in place directly.
		activity.getSupportFragmentManager().beginTransaction()
				.replace(R.id.Tab1Content, new ShuiwuzhuceTab4_2Fragment()).commit();
		StubServer.idleUntil(() -> activity.findViewById(R.id.shuiwuzhuce_tab4_2_imageView1) != null);
		ImageView photo = (ImageView) activity.findViewById(R.id.shuiwuzhuce_tab4_2_imageView1);
		// The placeholder image is 240 pixels wide; the picked PNG is 320, so width shows which
		// one is set.
		assertEquals(240, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());

		File picture = File.createTempFile("idcard", ".png");
		Bitmap taken = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(picture))
		{
			taken.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Uri uri = Uri.fromFile(picture);
		// Registering the stream lets the content resolver open the file URI when the activity
		// reads the picked image.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri,
				new FileInputStream(picture));

		activity.findViewById(R.id.shuiwuzhuce_tab4_2_button2).performClick();
		ListView sources = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_choosePicture_listView1);
		// Row 1 of the source list is the gallery; performItemClick needs a row view, so one is
		// built from the adapter.
		sources.performItemClick(sources.getAdapter().getView(1, null, sources), 1, 1);
		Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getData());
		// The gallery result is handed back as an OK result whose data is the registered URI.
		shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
		assertEquals(320, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());

		// The third button restores the 240-wide placeholder.
		activity.findViewById(R.id.shuiwuzhuce_tab4_2_button3).performClick();
		assertEquals(240, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void codeTablesThatDoNotComeCloseTheWaitingDialog() throws Exception
	{
		// Port 1 on localhost refuses connections; it is set before the activity is built, so the
		// code-table request fails and the test passes only if the progress dialog still closes.
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
				.putString("serverUrl", "http://127.0.0.1:1").commit();
		ShuiwuzhuceActivity activity = Robolectric.buildActivity(ShuiwuzhuceActivity.class).setup().visible().get();
		StubServer.idleUntil(() -> !activity.progressDialog.isShowing());
	}

	@Test
	public void identityCheckReportsAnUnreachableServer() throws Exception
	{
		// no SMS code asked for first: the code is typed straight in
		ShuiwuzhuceActivity activity = open();
		type(activity, R.id.shuiwuzhuce_tab4_0_editText1, "110101199003071234");
		type(activity, R.id.shuiwuzhuce_tab4_0_editText2, "张三");
		type(activity, R.id.shuiwuzhuce_tab4_0_editText3, "13800138000");
		type(activity, R.id.shuiwuzhuce_tab4_0_editText4, "123456");
		// The address is changed after open, so the tables have loaded but the identity check
		// cannot reach the server.
		activity.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("serverUrl", "http://127.0.0.1:1")
				.commit();
		assertEquals("网络通讯异常,信息无法提交!", verify(activity));
	}

	@Test
	public void stepTwoSurvivesACancelledPickAndARefusedRegistration() throws Exception
	{
		ShuiwuzhuceActivity activity = open();
		activity.getSupportFragmentManager().beginTransaction()
				.replace(R.id.Tab1Content, new ShuiwuzhuceTab4_2Fragment()).commit();
		StubServer.idleUntil(() -> activity.findViewById(R.id.shuiwuzhuce_tab4_2_imageView1) != null);
		ImageView photo = (ImageView) activity.findViewById(R.id.shuiwuzhuce_tab4_2_imageView1);

		// the gallery left with back: nothing comes back and the photo stays
		activity.findViewById(R.id.shuiwuzhuce_tab4_2_button2).performClick();
		ListView sources = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_choosePicture_listView1);
		sources.performItemClick(sources.getAdapter().getView(1, null, sources), 1, 1);
		Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
		// A cancelled pick carries no data and must leave the placeholder in place.
		shadowOf(activity).receiveResult(gallery, Activity.RESULT_CANCELED, null);
		assertEquals(240, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());

		// step 1 skipped, so the server refuses the code; the progress dialog goes and the form stays usable
		Spinner district = (Spinner) activity.findViewById(R.id.shuiwuzhuce_tab4_2_spinner3);
		// The district list has to be loaded before submitting, or the form has no district to
		// send.
		StubServer.idleUntil(() -> district.getAdapter() != null && district.getSelectedItem() != null);
		type(activity, R.id.shuiwuzhuce_tab4_2_editText2, "南山大道1号");
		type(activity, R.id.shuiwuzhuce_tab4_2_editText3, "0755-12345678");
		type(activity, R.id.shuiwuzhuce_tab4_2_editText4, "secret1");
		type(activity, R.id.shuiwuzhuce_tab4_2_editText5, "secret1");
		// Clearing the toasts makes the first toast that arrives the server's answer.
		ShadowToast.reset();
		activity.findViewById(R.id.shuiwuzhuce_tab4_2_button1).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		StubServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("验证码错误！", ShadowToast.getTextOfLatestToast());
		// The progress dialog must close even though the registration is refused.
		assertFalse(progress.isShowing());
	}
}

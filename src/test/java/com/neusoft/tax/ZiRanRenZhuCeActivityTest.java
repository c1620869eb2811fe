/*
 * Walks the natural-person registration activity through its steps against the local HTTP server
 * that StubServer starts. Card and phone are checked on the device, the SMS code is read from the
 * toast, and passing the identity check shows ZiranrenzhuceTab1_1Fragment. After that come the
 * province, city and area lists, the gallery photo, the address and password checks, and the
 * dialog that names the ID. Waits go through StubServer.idleUntil and helpers of
 * MenuTwoActivityTest; the first test deletes its swzcRegistered record because the server's
 * records last for the whole JVM.
 */
package com.neusoft.tax;

import static com.neusoft.tax.MenuTwoActivityTest.idle;
import static com.neusoft.tax.MenuTwoActivityTest.select;
import static com.neusoft.tax.MenuTwoActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.neusoft.tax.fragment.shuiwuzhuce.CertType;
import com.neusoft.tax.newfragment.ziranren_zhuce_fragment.ZiranrenzhuceTab1_1Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Map;

/** 自然人注册 (nothing opens it): identity with the SMS code, then address, password and photo, then the ID. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.Spec.class })
public class ZiRanRenZhuCeActivityTest
{
	@Before
	public void startServer() throws Exception
	{
		StubServer.start(RuntimeEnvironment.getApplication());
	}

	static void type(Activity activity, int id, String text)
	{
		((EditText) activity.findViewById(id)).setText(text);
	}

	@Test
	public void personIsRegisteredInThreeSteps() throws Exception
	{
		ZiRanRenZhuCeActivity activity = Robolectric.buildActivity(ZiRanRenZhuCeActivity.class).setup().visible().get();
		idle();
		activity.findViewById(R.id.shuiwuzhuce_tab4_0_button2).performClick();
		// With an empty card field, the check button is refused before any request is sent.
		assertEquals("身份证不合法", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.shuiwuzhuce_tab4_0_button1).performClick();
		// The SMS-code button checks the phone number first.
		assertEquals("手机号不合法", ShadowToast.getTextOfLatestToast());

		// step 1: the SMS code the server sends (its reply tells it, there being no SMS here)
		type(activity, R.id.shuiwuzhuce_tab4_0_editText3, "13900139000");
		activity.findViewById(R.id.shuiwuzhuce_tab4_0_button1).performClick();
		StubServer.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码已发送"));
		// The greedy ".*：" removes everything up to the last full-width colon, so a toast
		// "A：B：123456" leaves "123456".
		String code = ShadowToast.getTextOfLatestToast().replaceAll(".*：", "");
		type(activity, R.id.shuiwuzhuce_tab4_0_editText1, "42010619850612002X");
		type(activity, R.id.shuiwuzhuce_tab4_0_editText2, "李四");
		activity.findViewById(R.id.shuiwuzhuce_tab4_0_button2).performClick();
		// Card and name are filled but the code field is still empty, so this is refused on the
		// device.
		assertEquals("验证码不可以为空", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.shuiwuzhuce_tab4_0_editText4, code);
		activity.findViewById(R.id.shuiwuzhuce_tab4_0_button2).performClick();
		// The fragment only changes once the server accepts the identity, so the test waits for
		// it.
		StubServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.Tab1Content)
				instanceof ZiranrenzhuceTab1_1Fragment);

		// step 2: 省 -> 市 (taxserfour) -> 区 (taxserfive)
		Spinner province = (Spinner) activity.findViewById(R.id.shuiwuzhuce_tab4_2_spinner1);
		Spinner city = (Spinner) activity.findViewById(R.id.shuiwuzhuce_tab4_2_spinner2);
		Spinner area = (Spinner) activity.findViewById(R.id.shuiwuzhuce_tab4_2_spinner3);
		// The default province loads its cities and then its areas, so the wait needs the first
		// area of that chain.
		StubServer.idleUntil(() -> area.getAdapter() != null && "东城区".equals(area.getSelectedItem().toString()));
		// Index 3 is the province whose first city is 武汉市 and whose first area there is 江岸区.
		select(province, 3);
		StubServer.idleUntil(() -> "武汉市".equals(city.getSelectedItem().toString())
				&& "江岸区".equals(area.getSelectedItem().toString()));
		// The area's code, not its name, is what the registration sends.
		assertEquals("420102", ((CertType) area.getSelectedItem()).getCode());

		// the ID card photo from the gallery
		File picture = File.createTempFile("idcard", ".png");
		try (FileOutputStream out = new FileOutputStream(picture))
		{
			Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Uri uri = Uri.fromFile(picture);
		// Registering the stream lets the content resolver open the file URI when the picked image
		// is read.
		shadowOf(activity.getContentResolver()).registerInputStream(uri, new FileInputStream(picture));
		// On this screen a tap on the image view itself opens the source dialog.
		activity.findViewById(R.id.shuiwuzhuce_tab4_2_imageView1).performClick();
		AdapterView<?> sources = (AdapterView<?>) shown(R.id.dialog_choosePicture_listView1)
				.findViewById(R.id.dialog_choosePicture_listView1);
		// Row 1 of the source list is the gallery.
		MenuTwoActivityTest.click(sources, 1);
		ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(uri));
		assertNotNull(((ImageView) activity.findViewById(R.id.shuiwuzhuce_tab4_2_imageView1)).getDrawable());

		type(activity, R.id.shuiwuzhuce_tab4_2_editText1, "Li Si");
		activity.findViewById(R.id.shuiwuzhuce_tab4_2_button1).performClick();
		// With only the English name filled, the form stops at the empty address.
		assertEquals("地址不可以为空", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.shuiwuzhuce_tab4_2_editText2, "洪山路1号");
		type(activity, R.id.shuiwuzhuce_tab4_2_editText3, "027-87654321");
		type(activity, R.id.shuiwuzhuce_tab4_2_editText4, "secret1");
		type(activity, R.id.shuiwuzhuce_tab4_2_editText5, "secret2");
		activity.findViewById(R.id.shuiwuzhuce_tab4_2_button1).performClick();
		// Unequal passwords are refused on the device with this toast.
		assertEquals("两次密码不一样", ShadowToast.getTextOfLatestToast());

		// step 3: the registration and the ID to remember
		type(activity, R.id.shuiwuzhuce_tab4_2_editText5, "secret1");
		activity.findViewById(R.id.shuiwuzhuce_tab4_2_button1).performClick();
		Dialog done = shown(R.id.dialog_loginsuccess_textView2);
		// The success dialog shows the name as the ID to remember.
		assertEquals("牢记ID:李四", ((TextView) done.findViewById(R.id.dialog_loginsuccess_textView2)).getText().toString());
		Map<String, Object> registered = null;
		// The loop keeps the last record with this card, so the checks read the newest
		// registration.
		for (Map<String, Object> entry : StubServer.server().list("swzcRegistered"))
		{
			registered = "42010619850612002X".equals(entry.get("card")) ? entry : registered;
		}
		assertEquals("420100", registered.get("city"));
		assertEquals("420102", registered.get("area"));
		// The English name typed into the first field is stored with the record.
		assertEquals("Li Si", registered.get("englishName"));
		// what identifies the person stays out of the log
		assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("Li Si")
				|| log.msg.contains("洪山路1号") || log.msg.contains("027-87654321")));
		// The first button of the success dialog opens NewMainActivity and closes this screen.
		done.findViewById(R.id.dialog_loginsuccess_button1).performClick();
		assertEquals(NewMainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		// the same person may register again in other tests of this run
		StubServer.server().list("swzcRegistered").remove(registered);
	}

	@Test
	public void refusedRegistrationClosesItsProgress() throws Exception
	{
		ZiRanRenZhuCeActivity activity = Robolectric.buildActivity(ZiRanRenZhuCeActivity.class).setup().visible().get();
		idle();
		type(activity, R.id.shuiwuzhuce_tab4_0_editText3, "13900139000");
		activity.findViewById(R.id.shuiwuzhuce_tab4_0_button1).performClick();
		StubServer.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码已发送"));
		type(activity, R.id.shuiwuzhuce_tab4_0_editText4, ShadowToast.getTextOfLatestToast().replaceAll(".*：", ""));
		type(activity, R.id.shuiwuzhuce_tab4_0_editText1, "42010619850612002X");
		type(activity, R.id.shuiwuzhuce_tab4_0_editText2, "李四");
		activity.findViewById(R.id.shuiwuzhuce_tab4_0_button2).performClick();
		// The wait ends when the step-two area list exists and has a selection, which means the
		// address chain has loaded.
		StubServer.idleUntil(() -> activity.findViewById(R.id.shuiwuzhuce_tab4_2_spinner3) != null
				&& ((Spinner) activity.findViewById(R.id.shuiwuzhuce_tab4_2_spinner3)).getSelectedItem() != null);

		// the server refuses a password shorter than 6
		type(activity, R.id.shuiwuzhuce_tab4_2_editText2, "洪山路1号");
		// Matching five-character passwords pass the checks on the device, so the request reaches
		// the server, which refuses it.
		type(activity, R.id.shuiwuzhuce_tab4_2_editText4, "12345");
		type(activity, R.id.shuiwuzhuce_tab4_2_editText5, "12345");
		MenuThreeActivityTest.closesItsProgress(() -> activity.findViewById(R.id.shuiwuzhuce_tab4_2_button1).performClick(),
				"注册信息不完整！");
	}
}

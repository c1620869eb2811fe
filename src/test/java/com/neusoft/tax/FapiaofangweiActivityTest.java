/*
 * Drives the invoice-authenticity screens under Robolectric against a stub server that is started
 * before each test, with real graphics so pictures can be drawn and decoded. Helpers open
 * activities through their lifecycle, run the main looper, click list rows by their label and find
 * the first button in a view tree. The scan helper draws a real QR code, registers it with the
 * content resolver and hands it to the scanner as a picked picture. The captcha helper reads the
 * code out of the stub server's session data. The tests cover an e-invoice (scan, mark used, open
 * again from the kept list), codes the server does not know, paper invoices by QR code and by
 * forms, and screens whose requests fail.
 */
package com.neusoft.tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.neusoft.tax.base.HttpClientManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.apache.http.cookie.Cookie;

import stubserver.TaxServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

import javax.imageio.ImageIO;

/** 发票真伪: e-invoices scanned, kept on the phone and marked used; paper invoices looked up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = { RealTabHost.class, RealTabHost.Spec.class })
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FapiaofangweiActivityTest
{
	/** An unused e-invoice of data/invoice.json. */
	static final String E_INVOICE = "01,10,011001900111,10000001,128.50,20240315,60211447,A1B2";

	// Runs before every test, so each test's requests reach a freshly started server.
	@Before
	public void startServer() throws Exception
	{
		StubServer.start(RuntimeEnvironment.getApplication());
	}

	// Runs the tasks already queued on the main looper, so work that a click posts is finished
	// before the next assertion.
	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	// setup takes the activity through create, start and resume; visible attaches its window, so
	// its views are laid out and take clicks.
	static <T extends Activity> T open(Class<T> type, Intent intent)
	{
		return Robolectric.buildActivity(type, intent).setup().visible().get();
	}

	/** Opens a screen that asks the server in onCreate, once it shows the answer. */
	static <T extends Activity> T answered(Class<T> type, Intent intent, int textId) throws Exception
	{
		// These screens ask the server in onCreate, so the text view starts empty and fills only
		// when the answer arrives; idleUntil is given exactly that condition.
		T activity = open(type, intent);
		StubServer.idleUntil(() -> text(activity, textId).length() > 0);
		return activity;
	}

	// Clicks the first row whose adapter item equals the label; a null label takes row 0, and a
	// label with no matching row fails the test.
	static void pick(Activity activity, int listId, String label)
	{
		ListView list = (ListView) activity.findViewById(listId);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++)
		{
			if (label == null || label.equals(adapter.getItem(i)))
			{
				list.performItemClick(adapter.getView(i, null, list), i, i);
				idle();
				return;
			}
		}
		throw new AssertionError("no row " + label);
	}

	// Depth first, in child order: the first Button found is returned, and null when the tree has
	// none.
	static Button findButton(View view)
	{
		if (view instanceof Button)
		{
			return (Button) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
		{
			Button button = findButton(((ViewGroup) view).getChildAt(i));
			if (button != null)
			{
				return button;
			}
		}
		return null;
	}

	/** Takes a picture of the QR code of the text with the scanner the intent starts; returns what it hands on. */
	static Intent scan(Intent scannerIntent, String text) throws Exception
	{
		// The QR code is 300 by 300 modules; each set module becomes a black pixel and each unset
		// one a white pixel.
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
				Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
		BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 300; y++)
		{
			for (int x = 0; x < 300; x++)
			{
				image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
			}
		}
		File png = File.createTempFile("qrcode", ".png");
		ImageIO.write(image, "png", png);
		Uri uri = Uri.fromFile(png);
		// Makes the content resolver hand out the PNG's bytes for this file uri, which is how the
		// scanner will read the picture.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri,
				new FileInputStream(png));

		assertEquals(CaptureActivity.class.getName(), scannerIntent.getComponent().getClassName());
		CaptureActivity scanner = open(CaptureActivity.class, scannerIntent);
		// The first button in the scanner's window starts the picture pick that the next lines
		// answer.
		findButton(scanner.getWindow().getDecorView()).performClick();
		Intent gallery = shadowOf(scanner).getNextStartedActivityForResult().intent;
		// Returns the picture's uri as the pick's result, as a gallery would; the scanner decodes
		// it, finishes and starts the screen it hands the text to.
		shadowOf(scanner).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
		assertTrue(scanner.isFinishing());
		return shadowOf(scanner).getNextStartedActivity();
	}

	/** The code of the captcha image the server last drew for the app's session. */
	@SuppressWarnings("unchecked")
	static String captcha() throws Exception
	{
		// The app's JSESSIONID cookie names its session on the server; if there are several, the
		// last one wins.
		String session = null;
		for (Cookie cookie : HttpClientManager.getInstance().getCookieStore().getCookies())
		{
			session = "JSESSIONID".equals(cookie.getName()) ? cookie.getValue() : session;
		}
		// The server's private sessions map is read by reflection: session id, then that session's
		// values, including "captcha".
		Field sessions = TaxServer.class.getDeclaredField("sessions");
		sessions.setAccessible(true);
		return String.valueOf(((Map<String, Map<String, Object>>) sessions.get(StubServer.server())).get(session)
				.get("captcha"));
	}

	static String text(Activity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void eInvoiceIsScannedShownKeptAndMarkedUsed() throws Exception
	{
		FapiaofangweiActivity menu = open(FapiaofangweiActivity.class, null);
		pick(menu, R.id.common_fragment_menu_listView, "电子发票");
		pick(menu, R.id.fragment_fapiaofangwei_tab1_0_listview, "扫描电子发票");
		Intent shown = scan(shadowOf(menu).getNextStartedActivity(), E_INVOICE);

		// The scanned text is comma-separated: fields three to seven (code, number, amount, date,
		// check code) become the lines below, with 20240315 shown as 2024-03-15 and 128.50 shown
		// followed by 元.
		Fapiaofangwei2Activity detail = answered(Fapiaofangwei2Activity.class, shown, R.id.activity_fapiaofangwei2_textView1);
		Button use = (Button) detail.findViewById(R.id.activity_fapiaofangwei2_button1);
		assertEquals(View.VISIBLE, use.getVisibility());
		assertEquals("发票代码：011001900111\n发票号码：10000001\n开票金额：128.50 元\n开票日期：2024-03-15\n校验码：60211447",
				text(detail, R.id.activity_fapiaofangwei2_textView1));
		// Marking as used is a server request, so the check waits for its toast before reading the
		// button's state.
		use.performClick();
		StubServer.idleUntil(() -> "已经使用发票!".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.INVISIBLE, use.getVisibility());

		// 打开电子发票: the scanned invoice is kept once, its QR code shown again, and it now reads as used
		open(Fapiaofangwei2Activity.class, shown);
		menu = open(FapiaofangweiActivity.class, null);
		pick(menu, R.id.common_fragment_menu_listView, "电子发票");
		pick(menu, R.id.fragment_fapiaofangwei_tab1_0_listview, "打开电子发票");
		// The invoice was opened twice above, yet the kept list has one row.
		assertEquals(1, ((ListView) menu.findViewById(R.id.fragment_fapiaofangwei_tab1_1_listview)).getCount());
		pick(menu, R.id.fragment_fapiaofangwei_tab1_1_listview, null);
		ImageView qr = (ImageView) menu.findViewById(R.id.fragment_fapiaofangwei_tab1_2_imageView);
		// The QR picture of the kept invoice is drawn 400 pixels wide.
		assertEquals(400, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
		menu.findViewById(R.id.fragment_fapiaofangwei_tab1_2_button).performClick();
		Intent again = shadowOf(menu).getNextStartedActivity();
		// The button hands the kept text on unchanged, as the "result" extra, so the detail screen
		// sees the same invoice again.
		assertEquals(E_INVOICE, again.getStringExtra("result"));
		detail = answered(Fapiaofangwei2Activity.class, again, R.id.activity_fapiaofangwei2_textView1);
		assertTrue(text(detail, R.id.activity_fapiaofangwei2_textView1).startsWith("发票代码：011001900111"));
		// The server now knows this invoice as used, so the button stays hidden.
		assertEquals(View.INVISIBLE, detail.findViewById(R.id.activity_fapiaofangwei2_button1).getVisibility());
	}

	@Test
	public void codeTheServerDoesNotKnowIsNeitherShownNorKept() throws Exception
	{
		// Number 99999999 is not in the server's data: the screen shows the unknown-invoice text
		// and hides the button.
		Fapiaofangwei2Activity detail = answered(Fapiaofangwei2Activity.class,
				new Intent().putExtra("result", "01,10,011001900111,99999999,1.00,20240101"),
				R.id.activity_fapiaofangwei2_textView1);
		assertEquals("您的发票系统未能识别!", text(detail, R.id.activity_fapiaofangwei2_textView1));
		assertEquals(View.INVISIBLE, detail.findViewById(R.id.activity_fapiaofangwei2_button1).getVisibility());

		// Text that is not an invoice, such as a link, is opened as well; the table of kept
		// invoices (dkfp) must hold no row starting with http.
		open(Fapiaofangwei2Activity.class, new Intent().putExtra("result", "http://example.com/not-an-invoice"));
		assertTrue(com.neusoft.tax.base.DatabaseHelper.getInstance(detail)
				.query("select content from dkfp where content like 'http%'", null,
						com.neusoft.tax.fragment.fapiaofangwei.InvoiceQuery.class)
				.isEmpty());
	}

	@Test
	public void paperInvoiceIsLookedUpByItsQrCode() throws Exception
	{
		FapiaofangweiActivity menu = open(FapiaofangweiActivity.class, null);
		pick(menu, R.id.common_fragment_menu_listView, "纸质发票");
		pick(menu, R.id.fragment_fapiaofangwei_tab2_0_listview, "发票二维码查询");
		Intent scanned = shadowOf(menu).getNextStartedActivity();
		// The QR path marks its scan with checkType "3"; the paper QR text is '@'-separated: code,
		// number, amount and date.
		assertEquals("3", scanned.getStringExtra("checkType"));
		Intent shown = scan(scanned, "142011620001@00012345@1170.00@20160301");

		Fapiaofangwei3Activity result = answered(Fapiaofangwei3Activity.class, shown, R.id.activity_fapiaofangwei3_textView1);
		assertTrue(text(result, R.id.activity_fapiaofangwei3_textView1),
				text(result, R.id.activity_fapiaofangwei3_textView1).contains("发票号码：00012345"));
	}

	@Test
	public void paperInvoiceFormsCheckTheirFieldsAndTheCaptcha() throws Exception
	{
		FapiaofangweiActivity menu = open(FapiaofangweiActivity.class, null);
		pick(menu, R.id.common_fragment_menu_listView, "纸质发票");
		pick(menu, R.id.fragment_fapiaofangwei_tab2_0_listview, "发票查询码查询");
		ImageView captcha = (ImageView) menu.findViewById(R.id.fragment_fapiaofangwei_tab2_1_yanzhengma);
		// The captcha picture comes from the server; waiting for it first keeps the session's
		// captcha set before captcha() reads it.
		StubServer.idleUntil(() -> captcha.getDrawable() != null);
		menu.findViewById(R.id.fragment_fapiaofangwei_tab2_1_button).performClick();
		// An empty query code is refused on the phone before any request is made.
		assertEquals("发票查询码不合法!", ShadowToast.getTextOfLatestToast());
		((EditText) menu.findViewById(R.id.fragment_fapiaofangwei_tab2_1_editText1)).setText("A1B2C3D4");
		menu.findViewById(R.id.fragment_fapiaofangwei_tab2_1_button).performClick();
		assertEquals("请输入验证码!", ShadowToast.getTextOfLatestToast());
		((EditText) menu.findViewById(R.id.fragment_fapiaofangwei_tab2_1_editText2)).setText(captcha());
		// With a query code and the right captcha, the form starts the query screen with checkType
		// "2" and closes itself.
		menu.findViewById(R.id.fragment_fapiaofangwei_tab2_1_button).performClick();
		Intent query = shadowOf(menu).getNextStartedActivity();
		assertEquals("2", query.getStringExtra("checkType"));
		assertTrue(menu.isFinishing());
		FapiaoChaxunAcitvity found = answered(FapiaoChaxunAcitvity.class, query, R.id.activity_fapiaochaxun_textView);
		assertTrue(text(found, R.id.activity_fapiaochaxun_textView).contains("发票代码：142011620001"));

		// 发票代码及号码查询: a wrong number or a wrong captcha gets its message
		menu = open(FapiaofangweiActivity.class, null);
		pick(menu, R.id.common_fragment_menu_listView, "纸质发票");
		pick(menu, R.id.fragment_fapiaofangwei_tab2_0_listview, "发票代码及号码查询");
		((EditText) menu.findViewById(R.id.fragment_fapiaofangwei_tab2_2_editText1)).setText("142011620001");
		((EditText) menu.findViewById(R.id.fragment_fapiaofangwei_tab2_2_editText2)).setText("123");
		menu.findViewById(R.id.fragment_fapiaofangwei_tab2_2_button1).performClick();
		// The number "123" is refused on the phone before any request is made.
		assertEquals("发票号码不合法!", ShadowToast.getTextOfLatestToast());
		((EditText) menu.findViewById(R.id.fragment_fapiaofangwei_tab2_2_editText2)).setText("00012345");
		((EditText) menu.findViewById(R.id.fragment_fapiaofangwei_tab2_2_editText3)).setText("zzzz");
		// A wrong captcha is not caught on the phone: the query screen opens with "code@number" in
		// its "info" extra, and the server's answer reports the error.
		menu.findViewById(R.id.fragment_fapiaofangwei_tab2_2_button1).performClick();
		Intent wrong = shadowOf(menu).getNextStartedActivity();
		assertEquals("142011620001@00012345", wrong.getStringExtra("info"));
		FapiaoChaxunAcitvity refused = answered(FapiaoChaxunAcitvity.class, wrong, R.id.activity_fapiaochaxun_textView);
		assertTrue(text(refused, R.id.activity_fapiaochaxun_textView).startsWith("验证码错误"));
	}

	/** Each request's waiting dialog closes, with the message, when the request fails. */
	static void failsAndCloses(Runnable request) throws Exception
	{
		// Clears earlier toasts, so a message left from an earlier request cannot end the wait.
		ShadowToast.reset();
		request.run();
		// The latest dialog is the waiting dialog that the request has just opened.
		Dialog waiting = ShadowDialog.getLatestDialog();
		StubServer.idleUntil(() -> "网络请求异常!".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(waiting.isShowing());
	}

	@Test
	public void invoiceChecksCloseTheirWaitingDialogWhenTheServerIsDown() throws Exception
	{
		Intent shown = new Intent().putExtra("result", E_INVOICE);
		// Opened while the server still answers, so the screen shows the invoice and its use
		// button.
		Fapiaofangwei2Activity detail = answered(Fapiaofangwei2Activity.class, shown, R.id.activity_fapiaofangwei2_textView1);
		// The app reads its server address from the "setting" file's "serverUrl"; loopback port 1
		// makes every following request fail.
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
				.putString("serverUrl", "http://127.0.0.1:1").commit();
		// Three requests are checked: marking as used, the detail lookup in onCreate and the paper
		// lookup in onCreate.
		failsAndCloses(() -> detail.findViewById(R.id.activity_fapiaofangwei2_button1).performClick());
		failsAndCloses(() -> open(Fapiaofangwei2Activity.class, shown));
		failsAndCloses(() -> open(Fapiaofangwei3Activity.class, shown));
	}
}

/*
 * Covers the U-key code from the app's side. The audio-card VPN switch and SignManager.sign must
 * each fail with an UnsatisfiedLinkError thrown from brivono.provider.akey.NativeBridge. The
 * confirmation-form parser must keep every field and dim the filtered one. PinDialog and WriteTask
 * must unregister every broadcast receiver they registered. setUp starts StubServer and grants the
 * install-time permissions these paths check.
 */
package brivono.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import brivono.akey.c.form.FormField;
import brivono.akey.c.form.FormXmlHandler;
import brivono.akey.dialog.PinDialog;
import brivono.provider.sdk.AKeyService;
import brivono.provider.sdk.WriteTask;
import brivono.provider.sdk.base.SimpleResponseHolder;
import brivono.provider.sdk.io.AKeyException;

import com.neusoft.tax.R;
import com.neusoft.tax.RealTabHost;
import com.neusoft.tax.SettingActivity;
import com.neusoft.tax.StubServer;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.custom.WiperSwitch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/**
 * The U-key paths (the audio-card VPN switch, which reads the key's serial number, and signing) run into the
 * vendor's native library, which is not part of the app: they end where NativeBridge loads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = { RealTabHost.class, RealTabHost.Spec.class })
public class UKeyPathTest
{
	Context context;

	@Before
	public void setUp() throws Exception
	{
		context = RuntimeEnvironment.getApplication();
		StubServer.start(context);
		// a device grants the manifest's install-time permissions
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MODIFY_AUDIO_SETTINGS",
				"android.permission.WAKE_LOCK", "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN");
	}

	// True only for an UnsatisfiedLinkError whose stack has a NativeBridge frame, so an error
	// thrown earlier on the path, or a link error from another class, fails the test.
	static boolean endsAtNativeLoad(Throwable error)
	{
		return error instanceof UnsatisfiedLinkError && Arrays.stream(error.getStackTrace())
				.anyMatch(frame -> frame.getClassName().equals("brivono.provider.akey.NativeBridge"));
	}

	@Test
	public void audioCardVpnSwitchAndSigningRunToTheNativeLoad()
	{
		AppUtils utils = new AppUtils();
		// Saved before SettingActivity is built so the activity reads them when it starts.
		utils.saveTaxCode("127.0.0.1", context);
		utils.saveAddress("8443", context);
		Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		WiperSwitch audioVpn = (WiperSwitch) activity.findViewById(R.id.fragment_setting_tab1_0_wiperSwitch4);
		long now = SystemClock.uptimeMillis();
		// The down alone starts nothing; the up at x=90 turns the switch on and runs the path on
		// the test thread, which lets assertThrows catch the error from dispatchTouchEvent.
		audioVpn.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 2, 0));
		Throwable error = assertThrows(Throwable.class, () -> audioVpn
				.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 90, 2, 0)));
		assertTrue(String.valueOf(error), endsAtNativeLoad(error));

		// The callback is empty because the call must throw before any answer comes back.
		error = assertThrows(Throwable.class, () -> SignManager.getInstance(activity).sign(activity,
				"LOGIN:|serialNo:0001", (code, data) -> {
				}));
		assertTrue(String.valueOf(error), endsAtNativeLoad(error));
	}

	@Test
	public void confirmationFormKeepsItsFieldsAndDimsTheFilteredOnes() throws Exception
	{
		List<FormField> fields = new ArrayList<FormField>();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		// The handler gets the name of the field to filter, here the second one. The first field
		// has DisplayOnScreen="true" and so is shown and not dimmed. The second has no such
		// attribute and is filtered, so it comes out dimmed and hidden.
		factory.newSAXParser().parse(new ByteArrayInputStream(("<form><field name=\"金额\" value=\"100.00\" "
				+ "DisplayOnScreen=\"true\"/><field name=\"账号\" value=\"6222\"/></form>").getBytes("UTF-8")),
				new FormXmlHandler(fields, "账号"));
		assertEquals(2, fields.size());
		assertEquals("100.00", fields.get(0).getValue());
		assertTrue(fields.get(0).isDisplayOnScreen() && !fields.get(0).isDimmed());
		assertTrue(!fields.get(1).isDisplayOnScreen() && fields.get(1).isDimmed());
	}

	/** Each PIN entry opens a new PinDialog; closing it leaves none of its receivers registered. */
	@Test
	public void closedPinDialogsLeaveNoReceiversBehind()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Taken before any dialog exists, so receivers that the application or activity already
		// hold do not count against the dialogs.
		int before = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
		// Each round connects and then aborts a new dialog; a receiver left by either round makes
		// the final count differ.
		for (int i = 0; i < 2; i++)
		{
			PinDialog pin = new PinDialog(activity);
			pin.connect(activity, 3, 0);
			pin.abort();
		}
		assertEquals(before, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
	}

	/** A PIN task (here one whose key can't be reached) leaves none of its receivers registered once it has ended. */
	@Test
	public void endedPinTasksLeaveNoReceiversBehind() throws Exception
	{
		int before = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
		// A service that answers null to every call, so the task never reaches a key and ends
		// through onError.
		AKeyService noKey = (AKeyService) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { AKeyService.class }, (proxy, method, args) -> null);
		AKeyException[] error = new AKeyException[1];
		new WriteTask(context, noKey, null, new SimpleResponseHolder<byte[]>()
		{
			@Override
			public boolean matchStatus(int soundCheck, int voiceCheck)
			{
				return false;
			}

			@Override
			public void onError(AKeyException e)
			{
				error[0] = e;
			}
		}).start();
		// Waits until onError has run, so the receivers are counted only after the task has ended.
		StubServer.idleUntil(() -> error[0] != null);
		assertEquals(before, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
	}
}

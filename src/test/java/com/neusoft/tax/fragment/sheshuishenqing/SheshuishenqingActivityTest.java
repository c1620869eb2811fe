/*
 * Walks the tax-application screen's two flows under Robolectric, with RealTabHost shadows,
 * against the local server of StubServer.start. open() stores a logged-in legal-person session and
 * builds a visible activity. shown() returns the fragment in Tab1Content. until() runs the looper
 * until a fragment of a given type has its view, then lays the window out. pick, click and type
 * drive lists, buttons and dialog fields. The reduction flow is taken through its five steps once
 * for each reduction type; the suspension form is checked field by field before it is submitted.
 * Submitted records are read back from the server's lists, and other tests cover a non-numeric
 * amount and the loading dialogs when the server address is unreachable.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.RealTabHost;
import com.neusoft.tax.SheshuishenqingActivity;
import com.neusoft.tax.StubServer;
import com.neusoft.tax.fragment.sheshuishenqing.tfy.SheshuishenqingTfy0Fragment;
import com.neusoft.tax.fragment.sheshuishenqing.tfy.SheshuishenqingTfy1Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** 涉税申请: the 减免税 pre-application in five steps and the 停复业 pre-application, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RealTabHost.class, RealTabHost.Spec.class })
public class SheshuishenqingActivityTest
{
	// Rebuilt by open(), which some tests call again to start over.
	SheshuishenqingActivity activity;

	@Before
	public void open() throws Exception
	{
		StubServer.start(RuntimeEnvironment.getApplication());
		// Session values the screens read. nsrlsh prefills the suspension form, and nsrsbh comes
		// back as swdm in the submitted reduction.
		RuntimeEnvironment.getApplication().getSharedPreferences("loginMessage", Context.MODE_PRIVATE).edit()
				.putString("flag", "true").putString("swzclsh", "hbqy001").putString("nsrlsh", "10142010000001")
				.putString("nsrsbh", "91420100000000001X").commit();
		// visible() attaches the window before layout() measures its decor view.
		activity = Robolectric.buildActivity(SheshuishenqingActivity.class).setup().visible().get();
	}

	Fragment shown()
	{
		// Tab1Content holds whichever step fragment is current.
		return activity.getSupportFragmentManager().findFragmentById(R.id.Tab1Content);
	}

	/** Runs the looper (and the HTTP replies) until the screen shows a fragment of the type. */
	<T> T until(Class<T> type) throws Exception
	{
		// The fragment can be in place before its view exists, so both conditions are needed.
		StubServer.idleUntil(() -> type.isInstance(shown()) && shown().getView() != null);
		// Lays the window out so lists and grids create the child rows that getChildAt reads.
		layout();
		return type.cast(shown());
	}

	void layout()
	{
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
		// The fixed 480 by 1600 size gives the lists room to create every row this test reads.
		root.layout(0, 0, 480, 1600);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void pick(AdapterView<?> list, int position)
	{
		// The row view comes from the adapter, and the position doubles as the item id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		// Idling lets work posted by the item click run before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(View view)
	{
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Only sets the text. Nothing runs until a later click idles the looper.
	static void type(Dialog dialog, int id, String text)
	{
		((EditText) dialog.findViewById(id)).setText(text);
	}

	@Test
	public void reductionApplicationGoesThroughItsFiveSteps() throws Exception
	{
		// Position 0 has three tax items and is submitted as type "01". Position 1 below has one
		// item and is submitted as "02".
		Map<String, Object> application = applyForReduction(0, 3);
		assertEquals("01", application.get("jmlx_dm"));
		assertEquals("91420100000000001X", application.get("swdm"));
		backToTheMenu();

		// the other type: its own tax items and documents, and it is submitted as that type
		open();
		application = applyForReduction(1, 1);
		assertEquals("02", application.get("jmlx_dm"));
		// The second type asks for four named documents, in this key order.
		assertEquals("[营业执照, 税务登记证, 残疾人证, 身份证]", ((Map<?, ?>) application.get("files")).keySet().toString());
	}

	/** The five steps with the type at the position and its number of tax items; returns what the server kept. */
	Map<String, Object> applyForReduction(int position, int taxItems) throws Exception
	{
		// Menu row 0 opens the reduction flow.
		pick((ListView) shown().getView().findViewById(R.id.common_fragment_menu_listView), 0);

		// step 0: the reduction types of the server
		SheshuishenqingJms0Fragment step0 = until(SheshuishenqingJms0Fragment.class);
		ListView types = (ListView) step0.getView().findViewById(R.id.fragment_sheshuishenqing_jms0_listview);
		StubServer.idleUntil(() -> types.getAdapter() != null);
		// The server offers two reduction types.
		assertEquals(2, types.getAdapter().getCount());
		pick(types, position);

		// step 1: every tax item needs its amounts and period
		SheshuishenqingJms1Fragment step1 = until(SheshuishenqingJms1Fragment.class);
		ListView items = (ListView) step1.getView().findViewById(R.id.fragment_sheshuishenqing_jms1_listView);
		StubServer.idleUntil(() -> items.getAdapter() != null);
		assertEquals(taxItems, items.getAdapter().getCount());
		click(step1.getView().findViewById(R.id.fragment_sheshuishenqing_jms1_button));
		// Pressing next before any item is filled gives the incomplete-information toast.
		assertEquals("请输入完整的增值税信息！", ShadowToast.getTextOfLatestToast());
		for (int i = 0; i < items.getAdapter().getCount(); i++)
		{
			pick(items, i);
			Dialog edit = ShadowDialog.getLatestDialog();
			type(edit, R.id.dialog_sheshuishenqing_jms_1_relativeLayout_editText, "1000");
			// Every item gets 1000 due. Item 0 first gets a 1200 reduction, which exceeds the
			// amount due; the others get 200.
			type(edit, R.id.dialog_sheshuishenqing_jms_1_relativeLayout0_editText, i == 0 ? "1200" : "200");
			click(edit.findViewById(R.id.dialog_sheshuishenqing_jms_1_button));
			if (i == 0)
			{
				// a reduction above the amount due is refused and the dialog stays
				assertEquals("减免税额不应大于应缴税额！", ShadowToast.getTextOfLatestToast());
				assertTrue(edit.isShowing());
				type(edit, R.id.dialog_sheshuishenqing_jms_1_relativeLayout0_editText, "200");
				((TextView) edit.findViewById(R.id.dialog_sheshuishenqing_jms_1_relativeLayout1_textView))
						.setText("2999-01-01");
				click(edit.findViewById(R.id.dialog_sheshuishenqing_jms_1_button));
				assertEquals("税款所属期输入错误！", ShadowToast.getTextOfLatestToast());
				((TextView) edit.findViewById(R.id.dialog_sheshuishenqing_jms_1_relativeLayout1_textView))
						.setText("2024-01-01");
				click(edit.findViewById(R.id.dialog_sheshuishenqing_jms_1_button));
			}
			// Each edit dialog closes once its input is accepted.
			assertTrue(!edit.isShowing());
		}
		// After a new layout, row 0 reads "200元/1000元": the reduction over the amount due.
		layout();
		assertEquals("200元/1000元",
				((TextView) items.getChildAt(0).findViewById(R.id.list_item_sheshuishenqing_jms1_textView2)).getText()
						.toString());
		click(step1.getView().findViewById(R.id.fragment_sheshuishenqing_jms1_button));

		// step 2: the four documents, each a camera picture
		SheshuishenqingJms2Fragment step2 = until(SheshuishenqingJms2Fragment.class);
		// The grid is set on the fragment later than its view, so the wait covers it.
		StubServer.idleUntil(() -> step2.gridView != null);
		layout();
		GridView grid = step2.gridView;
		// One grid cell per required document, four in all.
		assertEquals(4, grid.getChildCount());
		click(step2.getView().findViewById(R.id.fragment_sheshuishenqing_jms2_button));
		// Submitting with no pictures names the first document still missing.
		assertEquals("请上传营业执照!", ShadowToast.getTextOfLatestToast());
		for (int i = 0; i < 4; i++)
		{
			click(grid.getChildAt(i));
			// Row 0 of the picture chooser starts the camera for a result.
			pick((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_choosePicture_listView1), 0);
			Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
			assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
			// An 8 by 8 bitmap is returned in the "data" extra as the camera picture.
			shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
					new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A fourth file shows that the last cell took its picture.
		assertNotNull(step2.jmsSqInfo.getTheFile04());
		click(step2.getView().findViewById(R.id.fragment_sheshuishenqing_jms2_button));

		// step 3: the reason, then the submission; step 4 shows the result
		SheshuishenqingJms3Fragment step3 = until(SheshuishenqingJms3Fragment.class);
		click(step3.getView().findViewById(R.id.fragment_sheshuishenqing_jms3_button));
		// An empty reason is refused before submission.
		assertEquals("请输入申请理由!", ShadowToast.getTextOfLatestToast());
		((EditText) step3.getView().findViewById(R.id.fragment_sheshuishenqing_jms3_editText)).setText("下岗再就业");
		click(step3.getView().findViewById(R.id.fragment_sheshuishenqing_jms3_button));
		SheshuishenqingJms4Fragment step4 = until(SheshuishenqingJms4Fragment.class);
		assertEquals("申请已提交!",
				((TextView) step4.getView().findViewById(R.id.fragment_sheshuishenqing_jms4_textView)).getText().toString());

		List<Map<String, Object>> kept = StubServer.server().list("jmsApplications");
		// The newest record is the one from this run.
		Map<String, Object> application = kept.get(kept.size() - 1);
		assertEquals("下岗再就业", application.get("jmsly"));
		assertEquals(4, ((Map<?, ?>) application.get("files")).size());
		// The first tax item kept the corrected reduction of 200, not the refused 1200.
		assertEquals("200", ((Map<?, ?>) ((List<?>) application.get("jmsz")).get(0)).get("jmse"));
		return application;
	}

	@Test
	public void suspensionApplicationIsCheckedThenSubmitted() throws Exception
	{
		// Menu row 1 opens the suspension form.
		pick((ListView) shown().getView().findViewById(R.id.common_fragment_menu_listView), 1);
		SheshuishenqingTfy0Fragment form = until(SheshuishenqingTfy0Fragment.class);
		View view = form.getView();
		EditText serial = (EditText) view.findViewById(R.id.fragment_sheshuishenqing_tfy0_editText);
		// Prefilled from the nsrlsh session value.
		assertEquals("10142010000001", serial.getText().toString());
		View submit = view.findViewById(R.id.fragment_sheshuishenqing_tfy0_button);

		serial.setText("");
		click(submit);
		assertEquals("请输入纳税人流水号!", ShadowToast.getTextOfLatestToast());
		serial.setText("10142010000001");
		click(submit);
		// With the serial number restored, the missing period is the next complaint.
		assertEquals("请选择停业时间段!", ShadowToast.getTextOfLatestToast());
		TextView start = (TextView) view.findViewById(R.id.fragment_sheshuishenqing_tfy0_relativeLayout1_textView);
		TextView end = (TextView) view.findViewById(R.id.fragment_sheshuishenqing_tfy0_relativeLayout2_textView);
		start.setText("2024-02-20");
		end.setText("2024-02-01");
		click(submit);
		// A start date of 02-20 after an end of 02-01 is refused.
		assertEquals("停业期限起始时间大于截止时间!", ShadowToast.getTextOfLatestToast());

		end.setText("2024-02-29");
		((EditText) view.findViewById(R.id.fragment_sheshuishenqing_tfy0_editText2)).setText("春节");
		click(submit);
		SheshuishenqingTfy1Fragment result = until(SheshuishenqingTfy1Fragment.class);
		assertEquals("申请已提交!", ((TextView) result.getView()
				.findViewById(R.id.fragment_sheshuishenqing_tfy1_textView1)).getText().toString());
		List<Map<String, Object>> kept = StubServer.server().list("tfyApplications");
		// The record keeps the start date as typed, and its tylx is "01".
		assertEquals("2024-02-20", kept.get(kept.size() - 1).get("tyDateBegin"));
		assertEquals("01", kept.get(kept.size() - 1).get("tylx"));
		backToTheMenu();
	}

	/** Back from a result page shows the menu alone again. */
	void backToTheMenu()
	{
		// Back from a result page returns to the menu fragment.
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown() instanceof SheshuishenqingTab0_0Fragment);
		// Exactly one child remains in the container, so the result view was removed.
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.Tab1Content)).getChildCount());
	}

	@Test
	public void suspensionOfAnUnknownTaxpayerShowsTheServersMessage() throws Exception
	{
		pick((ListView) shown().getView().findViewById(R.id.common_fragment_menu_listView), 1);
		SheshuishenqingTfy0Fragment form = until(SheshuishenqingTfy0Fragment.class);
		View view = form.getView();
		((EditText) view.findViewById(R.id.fragment_sheshuishenqing_tfy0_editText)).setText("99999999999999");
		((TextView) view.findViewById(R.id.fragment_sheshuishenqing_tfy0_relativeLayout1_textView)).setText("2024-02-01");
		((TextView) view.findViewById(R.id.fragment_sheshuishenqing_tfy0_relativeLayout2_textView)).setText("2024-02-01");
		click(view.findViewById(R.id.fragment_sheshuishenqing_tfy0_button));
		SheshuishenqingTfy1Fragment result = until(SheshuishenqingTfy1Fragment.class);
		assertEquals("纳税人流水号不存在!", ((TextView) result.getView()
				.findViewById(R.id.fragment_sheshuishenqing_tfy1_textView1)).getText().toString());
	}

	/** Step 1 of the reduction with its tax items shown. */
	ListView taxItems() throws Exception
	{
		pick((ListView) shown().getView().findViewById(R.id.common_fragment_menu_listView), 0);
		ListView types = (ListView) until(SheshuishenqingJms0Fragment.class).getView()
				.findViewById(R.id.fragment_sheshuishenqing_jms0_listview);
		StubServer.idleUntil(() -> types.getAdapter() != null);
		// Picks the first reduction type once the types have loaded.
		pick(types, 0);
		ListView items = (ListView) until(SheshuishenqingJms1Fragment.class).getView()
				.findViewById(R.id.fragment_sheshuishenqing_jms1_listView);
		StubServer.idleUntil(() -> items.getAdapter() != null);
		return items;
	}

	@Test
	public void amountThatIsNoNumberKeepsTheEditDialogOpen() throws Exception
	{
		pick(taxItems(), 0);
		Dialog edit = ShadowDialog.getLatestDialog();
		// An empty amount cannot be read as a number: the format-error toast appears and the
		// dialog stays open.
		type(edit, R.id.dialog_sheshuishenqing_jms_1_relativeLayout_editText, "");
		click(edit.findViewById(R.id.dialog_sheshuishenqing_jms_1_button));
		assertEquals("输入格式错误！", ShadowToast.getTextOfLatestToast());
		assertTrue(edit.isShowing());
	}

	static void serverDown()
	{
		// Points later requests at a closed loopback port.
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
				.putString("serverUrl", "http://127.0.0.1:1").commit();
		// Clears old toasts, so the wait in failsAndCloses only matches a new one.
		ShadowToast.reset();
	}

	/** The loading dialog shown last closes, with the message, once its request failed. */
	static void failsAndCloses() throws Exception
	{
		// Taken before idling, so this is the loading dialog the step just opened.
		Dialog loading = ShadowDialog.getLatestDialog();
		StubServer.idleUntil(() -> "网络请求异常!".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(loading.isShowing());
	}

	@Test
	public void reductionStepsCloseTheirLoadingDialogWhenTheServerIsDown() throws Exception
	{
		// step 1: the tax items do not come
		pick((ListView) shown().getView().findViewById(R.id.common_fragment_menu_listView), 0);
		ListView types = (ListView) until(SheshuishenqingJms0Fragment.class).getView()
				.findViewById(R.id.fragment_sheshuishenqing_jms0_listview);
		// The types load while the server is still reachable, so only the step 1 request fails.
		StubServer.idleUntil(() -> types.getAdapter() != null);
		serverDown();
		pick(types, 0);
		until(SheshuishenqingJms1Fragment.class);
		failsAndCloses();

		// step 0: the reduction types do not come
		open();
		serverDown();
		pick((ListView) shown().getView().findViewById(R.id.common_fragment_menu_listView), 0);
		until(SheshuishenqingJms0Fragment.class);
		failsAndCloses();
	}
}

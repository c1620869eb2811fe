/*
 * Drives the appointment-booking activity under Robolectric against StubServer, which is started
 * before each test. Helpers click list rows and run the main looper, and they poll with
 * StubServer.idleUntil until asynchronous replies arrive. chooseType leads to the hall/date/slot
 * page and settle waits for that page's requests. One test books a free slot, checks the order and
 * result dialogs, reopens 我的预约 as two different taxpayers to see the booking hidden from one and
 * listed for the other, and cancels it. The other test picks the next Saturday and expects every
 * slot to be refused. Login state is written straight into the loginMessage preferences, so
 * logInAs must run before the activity that reads it is built.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.RealTabHost;
import com.neusoft.tax.StubServer;
import com.neusoft.tax.WangshangyuyueActivity;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 网上预约: business type, hall, date and time slot booked at the stand-in server, listed and cancelled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = { RealTabHost.class, RealTabHost.Spec.class })
public class WangshangyuyueActivityTest
{
	// Every helper below waits on StubServer replies, so the server is started before each test
	// with the Robolectric application context.
	@Before
	public void startServer() throws Exception
	{
		StubServer.start(RuntimeEnvironment.getApplication());
	}

	// Runs the tasks already queued on the main looper, so work posted by a click takes effect
	// before the next assertion.
	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Clicks the first row whose adapter item equals label, so the adapter's items must be the
	// label strings themselves; position and id are both the index, and a missing label fails the
	// test.
	static void pick(ListView list, String label)
	{
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++)
		{
			if (label.equals(adapter.getItem(i)))
			{
				// getView with a null convertView builds a new row view, so the click works even
				// for a row the ListView has not laid out.
				list.performItemClick(adapter.getView(i, null, list), i, i);
				idle();
				return;
			}
		}
		throw new AssertionError("no row " + label);
	}

	// Polls until the latest dialog is both of the given class and showing; only the latest dialog
	// is checked, so an older dialog still on screen never satisfies the wait.
	static Dialog dialogShowing(Class<?> type) throws Exception
	{
		StubServer.idleUntil(() -> type.isInstance(ShadowDialog.getLatestDialog())
				&& ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	/** Opens 网上预约 and taps the business type; returns the hall/date/slot page once its replies are in. */
	static WangshangyuyueTab1_1Fragment chooseType(WangshangyuyueActivity activity, String type) throws Exception
	{
		// Clicking 网上预约 in the tab list fills tab1Fragment with the business-type list.
		pick(((WangshangyuyueTab) activity.tabFragment).listView, "网上预约");
		WangshangyuyueTab1_0Fragment types = (WangshangyuyueTab1_0Fragment) activity.tab1Fragment;
		// The type list is filled from a server reply, so its adapter is awaited before any rows
		// are read.
		StubServer.idleUntil(() -> types.listView.getAdapter() != null);
		// Rows are matched by the text in their name view rather than by adapter item, and the
		// click goes to that TextView, not to the row.
		for (int i = 0; i < types.items.size(); i++)
		{
			View row = types.listView.getAdapter().getView(i, null, types.listView);
			TextView name = (TextView) row.findViewById(R.id.wangshangyuyue_yuyueleixing_textView1);
			if (type.equals(name.getText().toString()))
			{
				name.performClick();
				idle();
				// The click replaces the fragment in Tab1Content; after idle() the new page is
				// looked up there.
				WangshangyuyueTab1_1Fragment page = (WangshangyuyueTab1_1Fragment) activity
						.getSupportFragmentManager().findFragmentById(R.id.Tab1Content);
				settle(page);
				return page;
			}
		}
		throw new AssertionError("no business type " + type);
	}

	/** Waits until the page's requests (the hall spinner's own one included) are answered. */
	static void settle(WangshangyuyueTab1_1Fragment page) throws Exception
	{
		// A single wait may end in the gap between the page's first reply and the hall spinner's
		// follow-up request, so the wait repeats three times; the 100 ms sleep gives background
		// replies time to be posted before the looper is idled again.
		for (int i = 0; i < 3; i++)
		{
			StubServer.idleUntil(() -> page.gridItems != null && !page.progressDialog.isShowing());
			Thread.sleep(100);
			idle();
		}
	}

	/** The taxpayer whose code (统一信用代码) the login keeps. */
	static void logInAs(String taxpayerCode)
	{
		// commit() writes synchronously, so the next activity built already reads flag "true" and
		// this taxpayer code.
		RuntimeEnvironment.getApplication().getSharedPreferences("loginMessage", Context.MODE_PRIVATE).edit()
				.putString("flag", "true").putString("nsrsbh", taxpayerCode).commit();
	}

	/** 我的预约, once its list is in. */
	static WangshangyuyueTab2_0Fragment myAppointments() throws Exception
	{
		// A new activity is built on each call, so the list is fetched for whichever taxpayer is
		// logged in at that moment.
		WangshangyuyueActivity activity = Robolectric.buildActivity(WangshangyuyueActivity.class).setup().visible().get();
		pick(((WangshangyuyueTab) activity.tabFragment).listView, "我的预约");
		WangshangyuyueTab2_0Fragment mine = (WangshangyuyueTab2_0Fragment) activity.tab2Fragment;
		StubServer.idleUntil(() -> mine.listView.getAdapter() != null);
		return mine;
	}

	// Returns the index of the item whose title equals number, or -1 if there is none; every item
	// is cast to AppointmentInfo on the way.
	static int row(WangshangyuyueTab2_0Fragment mine, String number)
	{
		for (int i = 0; i < mine.items.size(); i++)
		{
			if (number.equals(((AppointmentInfo) mine.items.get(i)).getTitle()))
			{
				return i;
			}
		}
		return -1;
	}

	// Returns a freshly built view of the first slot with the given status, so clicking it runs
	// that slot's own click handling; if no slot matches, the test fails.
	static View slot(WangshangyuyueTab1_1Fragment page, String status)
	{
		for (int i = 0; i < page.gridItems.length; i++)
		{
			if (status.equals(page.gridItems[i].getStatus()))
			{
				return page.gridView.getAdapter().getView(i, null, page.gridView);
			}
		}
		throw new AssertionError("no slot with status " + status);
	}

	@Test
	public void appointmentIsBookedListedAndCancelled() throws Exception
	{
		// The booker's code must be saved before the activity is built.
		logInAs("91420100000000001X");
		WangshangyuyueActivity activity = Robolectric.buildActivity(WangshangyuyueActivity.class).setup().visible().get();
		WangshangyuyueTab1_1Fragment page = chooseType(activity, "税务登记");
		assertEquals("江岸区办税服务厅", page.spinner.getSelectedItem().toString());
		// Pressing next before a slot is chosen only produces the 请选择时间段 toast.
		page.secondButton.performClick();
		assertEquals("请选择时间段", ShadowToast.getTextOfLatestToast());

		// The test books a slot with status "0". Clicking it puts its time into hiddenText1, which
		// the order dialog and the listed appointment must both repeat.
		slot(page, "0").performClick();
		String time = page.hiddenText1.getText().toString();
		page.secondButton.performClick();
		OrderDetailDialog order = (OrderDetailDialog) dialogShowing(OrderDetailDialog.class);
		assertEquals("预约业务：税务登记", order.orderTypeView.getText().toString());
		assertEquals("预约时间：" + time, order.timeView.getText().toString());
		order.confirmButton.performClick();
		OrderResultDialog result = (OrderResultDialog) dialogShowing(OrderResultDialog.class);
		// The booking number captured in group(1) is used later to find the row and to check the
		// cancel prompt.
		Matcher booked = Pattern.compile("预约成功，预约号(YY\\d+)").matcher(result.messageView.getText());
		assertTrue(result.messageView.getText().toString(), booked.find());
		result.confirmButton.performClick();
		// Confirming the result dialog finishes the booking activity.
		assertTrue(activity.isFinishing());

		// another taxpayer's 我的预约 does not list it; the booker's lists it, and 取消预约 cancels it and the
		// list is asked for again
		logInAs("91420100000000002X");
		// Under the second taxpayer's code, the new booking must not appear in the list.
		assertEquals(-1, row(myAppointments(), booked.group(1)));
		logInAs("91420100000000001X");
		WangshangyuyueTab2_0Fragment mine = myAppointments();
		int row = row(mine, booked.group(1));
		assertTrue(row >= 0);
		AppointmentInfo appointment = (AppointmentInfo) mine.items.get(row);
		assertEquals("江岸区办税服务厅", appointment.getServiceName());
		// The listed description ends with the time text read from the page.
		assertTrue(appointment.getDescription().endsWith(time));
		// Clicking the row opens the actions dialog that offers 取消预约.
		mine.listView.getAdapter().getView(row, null, mine.listView).performClick();
		AppointmentDialog actions = (AppointmentDialog) dialogShowing(AppointmentDialog.class);
		actions.cancelButton.performClick();
		AppointmentPromptDialog prompt = (AppointmentPromptDialog) dialogShowing(AppointmentPromptDialog.class);
		assertEquals("预约" + booked.group(1) + "已取消", prompt.messageView.getText().toString());
		prompt.okButton.performClick();
		// The prompt's OK reloads the list; waiting for progressDialog to hide ensures that items
		// holds the new reply before it is checked.
		StubServer.idleUntil(() -> !mine.progressDialog.isShowing());
		for (Object left : mine.items)
		{
			assertTrue(!booked.group(1).equals(((AppointmentInfo) left).getTitle()));
		}
	}

	@Test
	public void weekendDateOffersNoSlot() throws Exception
	{
		WangshangyuyueActivity activity = Robolectric.buildActivity(WangshangyuyueActivity.class).setup().visible().get();
		WangshangyuyueTab1_1Fragment page = chooseType(activity, "发票领购");
		// firstButton opens the date picker dialog.
		page.firstButton.performClick();
		AppointmentDateDialog picker = (AppointmentDateDialog) dialogShowing(AppointmentDateDialog.class);
		// The do-while adds a day before it tests, so today never counts, even on a Saturday. From
		// a Thursday, for example, the loop runs twice.
		Calendar saturday = Calendar.getInstance();
		do
		{
			saturday.add(Calendar.DAY_OF_MONTH, 1);
		}
		while (saturday.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY);
		// Calendar months are 0-based, which is what DatePicker.updateDate expects.
		picker.datePicker.updateDate(saturday.get(Calendar.YEAR), saturday.get(Calendar.MONTH),
				saturday.get(Calendar.DAY_OF_MONTH));
		picker.confirmButton.performClick();
		settle(page);
		// The page shows the month 1-based and without zero padding, so a Calendar month of 2
		// appears as 3.
		assertEquals(saturday.get(Calendar.YEAR) + "-" + (saturday.get(Calendar.MONTH) + 1) + "-"
				+ saturday.get(Calendar.DAY_OF_MONTH), page.textView.getText().toString());
		for (int i = 0; i < page.gridItems.length; i++)
		{
			// Every slot on the chosen Saturday has status "2", and clicking such a slot only
			// gives the 该时间段无法预约 toast.
			assertEquals("2", page.gridItems[i].getStatus());
		}
		slot(page, "2").performClick();
		assertEquals("该时间段无法预约", ShadowToast.getTextOfLatestToast());
	}
}

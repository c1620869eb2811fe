/*
 * Robolectric tests for NashuifuwuActivity that walk its menu lists to the enquiry, tax report and
 * complaint forms and submit them to the local StubServer. Each filed item is then looked up
 * again, either from records saved on the device or by its number and password. pick taps a list
 * row and idles the main looper, while dialogShowing and StubServer.idleUntil wait for HTTP
 * replies before a dialog or detail view is read. The activity runs with the real tab host
 * shadows, and the fragments are reached through the activity's public fields after each pick.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.neusoft.tax.NashuifuwuActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.RealTabHost;
import com.neusoft.tax.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 纳税服务: enquiries, tax reports and complaints sent to the stand-in server and looked up again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = { RealTabHost.class, RealTabHost.Spec.class })
public class NashuifuwuActivityTest
{
	// Base URL of the server started for each test; the URLs loaded into WebViews are checked
	// against it.
	String root;

	@Before
	public void startServer() throws Exception
	{
		root = StubServer.start(RuntimeEnvironment.getApplication());
	}

	// Builds the activity through setup and makes it visible, so its views can be clicked.
	static NashuifuwuActivity open()
	{
		return Robolectric.buildActivity(NashuifuwuActivity.class).setup().visible().get();
	}

	// Runs all work queued on the main looper, such as fragment transactions and posted UI
	// updates.
	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the row of the list that shows the label (menus) or, with a null label, the first row. */
	static void pick(ListView list, String label)
	{
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++)
		{
			// The label is compared with the adapter item itself, so this matches only adapters
			// whose items are the label strings; a null label matches row 0.
			if (label == null || label.equals(adapter.getItem(i)))
			{
				// Passing the row view, its position and the position again as the id imitates a
				// user tap; idling afterwards lets the fragment switch the tap causes take effect.
				list.performItemClick(adapter.getView(i, null, list), i, i);
				idle();
				return;
			}
		}
		// If no row's item equals the label, a changed menu text shows up here rather than as a
		// later cast failure.
		throw new AssertionError("no row " + label);
	}

	static ListView menu(NashuifuwuActivity activity)
	{
		// The tab's listView is the activity's top-level menu, the start of every walk below.
		return ((NashuifuwuTab) activity.fragmentTab).listView;
	}

	static Dialog dialogShowing(Class<?> type) throws Exception
	{
		// Requires the latest dialog to be of the requested type and showing, so a dialog left
		// over from an earlier step cannot end the wait.
		StubServer.idleUntil(() -> type.isInstance(ShadowDialog.getLatestDialog())
				&& ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void bookingListComesFromTheConfiguredServer()
	{
		// nothing in the app shows this page yet, so the test places it in the activity it casts to
		NashuifuwuActivity activity = open();
		// Replacing the content of Tab1Content and idling creates the fragment's view, and that
		// view loads the booking list page into its WebView.
		activity.getSupportFragmentManager().beginTransaction().replace(R.id.Tab1Content, activity.fragmentTab3_1_0_1)
				.commit();
		idle();
		// The expected URL is built from the server root, so the page address follows the
		// configured server.
		assertEquals(root + "/nsfw/wsyyAction.do?method=showWsyyList",
				shadowOf((WebView) activity.fragmentTab3_1_0_1.getView().findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void enquiryIsSentSavedAndItsReplyRead() throws Exception
	{
		NashuifuwuActivity activity = open();
		pick(menu(activity), "在线咨询");
		pick(((NashuifuwuTab1_0Fragment) activity.fragmentTab1_0).listView, "信息录入");
		NashuifuwuTab1_0_0Fragment form = (NashuifuwuTab1_0_0Fragment) activity.fragmentTab1_0_0;
		// With the message field empty, the form shows only a toast and sends nothing.
		form.submitButton.performClick();
		assertEquals("您的留言不可以为空", ShadowToast.getTextOfLatestToast());

		// As the later checks show, accountEditText carries the message and passwordEditText the
		// query password.
		form.accountEditText.setText("发票丢失怎么办？");
		form.passwordEditText.setText("pw1");
		form.submitButton.performClick();
		QueryResultDialog sent = (QueryResultDialog) dialogShowing(QueryResultDialog.class);
		// The label is removed from the dialog text, e.g. "查询编号：ZX12" becomes "ZX12", which must
		// be ZX followed by digits.
		String number = sent.queryNumberView.getText().toString().replace("查询编号：", "");
		assertTrue(number, number.matches("ZX\\d+"));
		assertEquals("查询密码：pw1", sent.queryPasswordView.getText().toString());
		// Confirming the dialog finishes the activity, so the lookup below opens a fresh one.
		sent.confirmButton.performClick();
		assertTrue(activity.isFinishing());

		// 信息查询 from the saved records: the row shows the enquiry, tapping it asks the server
		activity = open();
		pick(menu(activity), "在线咨询");
		pick(((NashuifuwuTab1_0Fragment) activity.fragmentTab1_0).listView, "信息查询");
		NashuifuwuTab1_1_0Fragment query = (NashuifuwuTab1_1_0Fragment) activity.fragmentTab1_1_0;
		// With nothing entered and the checkbox unchecked, the button only reports the empty
		// number.
		query.loginButton.performClick();
		assertEquals("查询编号不可以为空", ShadowToast.getTextOfLatestToast());
		// Checking agreeCheckBox hides the input layout; with it checked, the button lists the
		// records saved on the device instead.
		query.agreeCheckBox.setChecked(true);
		assertEquals(View.GONE, query.layout.getVisibility());
		query.loginButton.performClick();
		idle();
		NashuifuwuTab1_1_1Fragment saved = (NashuifuwuTab1_1_1Fragment) activity.fragmentTab1_1_1;
		// The first saved record holds the enquiry text and the number the server returned for it.
		assertEquals("发票丢失怎么办？", saved.items.get(0).getRemark());
		assertEquals(number, saved.items.get(0).getNumber());
		// Tapping the first row requests that enquiry from the server; the wait ends when the
		// reply text is filled.
		pick(saved.listView, null);
		NashuifuwuTab1_1_2Fragment reply = (NashuifuwuTab1_1_2Fragment) activity.fragmentTab1_1_2;
		StubServer.idleUntil(() -> reply.contentView.getText().length() > 0);
		// dateView holds the enquiry text and contentView the reply, which the server does not yet
		// have for a new enquiry.
		assertEquals("咨询内容：发票丢失怎么办？", reply.dateView.getText().toString());
		assertEquals("回复内容：未回复", reply.contentView.getText().toString());
	}

	@Test
	public void reportIsFiledAndLookedUpByItsNumber() throws Exception
	{
		NashuifuwuActivity activity = open();
		pick(menu(activity), "涉税举报");
		pick(((NashuifuwuTab2_0Fragment) activity.fragmentTab2_0).listView, "举报信息");
		NashuifuwuTab2_0_0Fragment form = (NashuifuwuTab2_0_0Fragment) activity.fragmentTab2_0_0;
		form.editText1.setText("王五");
		form.editText4.setText("某餐饮店");
		form.submitButton.performClick();
		// The form is checked field by field; with the address empty, the toast names that field
		// and nothing is sent.
		assertEquals("被举报人地址不可以为空", ShadowToast.getTextOfLatestToast());
		form.editText6.setText("中山路9号");
		form.editText7.setText("收款不开票");
		form.editText8.setText("消费后要求开票被拒绝。");
		form.editText9.setText("pw2");
		form.submitButton.performClick();
		ReportSuccessDialog sent = (ReportSuccessDialog) dialogShowing(ReportSuccessDialog.class);
		String number = sent.queryNumberView.getText().toString().replace("查询编号：", "");
		// Report numbers carry the JB prefix.
		assertTrue(number, number.matches("JB\\d+"));
		// Dismissing the dialog directly leaves the activity open, so the same activity is used
		// for the lookup.
		sent.dismiss();

		// Popping the back stack returns to the report menu so that its query row can be picked.
		activity.getSupportFragmentManager().popBackStack();
		idle();
		pick(((NashuifuwuTab2_0Fragment) activity.fragmentTab2_0).listView, "举报查询");
		NashuifuwuTab2_1_0Fragment query = (NashuifuwuTab2_1_0Fragment) activity.fragmentTab2_1_0;
		query.nameEditText.setText(number);
		query.passwordEditText.setText("pw2");
		// This lookup uses the number and password typed in, not records saved on the device.
		query.loginButton.performClick();
		idle();
		NashuifuwuTab2_1_2Fragment detail = (NashuifuwuTab2_1_2Fragment) activity.fragmentTab2_1_2;
		// Waits until the reply field has text, which means the detail request has returned.
		StubServer.idleUntil(() -> detail.infoView9.getText().length() > 0);
		assertEquals("举报人名称：王五", detail.infoView1.getText().toString());
		assertEquals("被举报人名称：某餐饮店", detail.infoView4.getText().toString());
		assertEquals("被举报人地址：中山路9号", detail.infoView6.getText().toString());
		assertEquals("举报标题：收款不开票", detail.infoView7.getText().toString());
		assertEquals("回复内容：未回复", detail.infoView9.getText().toString());
	}

	@Test
	public void complaintIsFiledAndLookedUpFromTheSavedList() throws Exception
	{
		NashuifuwuActivity activity = open();
		pick(menu(activity), "纳税投诉");
		pick(((NashuifuwuTab3_0Fragment) activity.fragmentTab3_0).menuList, "投诉信息");
		NashuifuwuTab3_0_0Fragment form = (NashuifuwuTab3_0_0Fragment) activity.fragmentTab3_0_0;
		form.accusedName.setText("某窗口");
		form.accusedAddress.setText("建设大道3号");
		form.complaintTitle.setText("态度生硬");
		form.complaintContent.setText("咨询时工作人员不耐烦。");
		form.submitButton.performClick();
		// Here the query password is the only empty field, so its toast is shown.
		assertEquals("查询密码不可以为空", ShadowToast.getTextOfLatestToast());
		form.queryPassword.setText("pw3");
		form.submitButton.performClick();
		QueryCodeDialog sent = (QueryCodeDialog) dialogShowing(QueryCodeDialog.class);
		// Complaint numbers carry the TS prefix.
		assertTrue(sent.codeLabel.getText().toString().matches("查询编号：TS\\d+"));
		sent.confirmButton.performClick();

		activity = open();
		pick(menu(activity), "纳税投诉");
		pick(((NashuifuwuTab3_0Fragment) activity.fragmentTab3_0).menuList, "投诉查询");
		NashuifuwuTab3_1_0Fragment query = (NashuifuwuTab3_1_0Fragment) activity.fragmentTab3_1_0;
		// Checking rememberCheckBox makes the button list the complaints saved on the device, as
		// agreeCheckBox does for enquiries.
		query.rememberCheckBox.setChecked(true);
		query.loginButton.performClick();
		idle();
		NashuifuwuTab3_1_1Fragment saved = (NashuifuwuTab3_1_1Fragment) activity.fragmentTab3_1_1;
		// records.get(0) is the complaint just filed.
		assertEquals("态度生硬", saved.records.get(0).getTitle());
		pick(saved.recordList, null);
		NashuifuwuTab3_1_2Fragment detail = (NashuifuwuTab3_1_2Fragment) activity.fragmentTab3_1_2;
		StubServer.idleUntil(() -> detail.infoView9.getText().length() > 0);
		assertEquals("被投诉人名称：某窗口", detail.infoView4.getText().toString());
		assertEquals("投诉内容：咨询时工作人员不耐烦。", detail.infoView8.getText().toString());
		assertEquals("回复内容：未回复", detail.infoView9.getText().toString());
	}

	@Test
	public void lookUpShowsTheBureausReplyOrNotFound() throws Exception
	{
		NashuifuwuActivity activity = open();
		pick(menu(activity), "纳税投诉");
		pick(((NashuifuwuTab3_0Fragment) activity.fragmentTab3_0).menuList, "投诉查询");
		NashuifuwuTab3_1_0Fragment query = (NashuifuwuTab3_1_0Fragment) activity.fragmentTab3_1_0;
		// TS1001 with password 123456 is a complaint the server already holds with a reply.
		query.accountInput.setText("TS1001");
		query.passwordInput.setText("123456");
		query.loginButton.performClick();
		idle();
		NashuifuwuTab3_1_2Fragment detail = (NashuifuwuTab3_1_2Fragment) activity.fragmentTab3_1_2;
		StubServer.idleUntil(() -> detail.infoView9.getText().length() > 0);
		assertEquals("回复内容：已增开窗口，感谢您的监督。", detail.infoView9.getText().toString());
		// A complaint that is found shows its details in the scroll view.
		assertEquals(View.VISIBLE, detail.scrollView.getVisibility());

		// submitButton on the detail page leads back to the query page, where the same query
		// fragment takes a second lookup.
		detail.submitButton.performClick();
		idle();
		query.accountInput.setText("TS1001");
		query.passwordInput.setText("wrong");
		query.loginButton.performClick();
		idle();
		// A wrong password makes infoView0 visible and hides the detail scroll view.
		StubServer.idleUntil(() -> detail.infoView0.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, detail.scrollView.getVisibility());
	}

	@Test
	public void hotlineCallsAndMenuOpensTheServicePages() throws Exception
	{
		// Takes the root from a fresh server start and uses it for the knowledge-test URL check
		// below.
		String root = StubServer.start(RuntimeEnvironment.getApplication());
		NashuifuwuActivity activity = open();
		pick(menu(activity), "12366纳税服务热线");
		// The hotline row starts a call intent to 12366 instead of showing a fragment.
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:12366", call.getDataString());

		pick(menu(activity), "知识库");
		// Each service row replaces the content of Tab1Content; onBackPressed followed by idling
		// brings the menu back for the next pick.
		assertSame(activity.fragmentZsk, activity.getSupportFragmentManager().findFragmentById(R.id.Tab1Content));
		activity.onBackPressed();
		idle();
		pick(menu(activity), "大厅流量监控");
		assertSame(activity.fragmentDtll, activity.getSupportFragmentManager().findFragmentById(R.id.Tab1Content));
		activity.onBackPressed();
		idle();
		pick(menu(activity), "知识库测试");
		assertSame(activity.fragmentWeb, activity.getSupportFragmentManager().findFragmentById(R.id.Tab1Content));
		// The knowledge test page loads a JSP from the configured server root.
		assertEquals(root + "/nsfw/demo/cs1.jsp", shadowOf((WebView) activity.fragmentWeb.getView()
				.findViewById(R.id.webview)).getLastLoadedUrl());
	}
}

/*
 * Screen for sending a private message to an account about a category. The ids and names arrive as
 * Intent extras, and the token and server user id come from preferences. setupViews addresses the
 * account, pre-fills the box with the category name wrapped in '#' and puts the cursor after it.
 * On commit, submitFeedback refuses empty or unchanged text, otherwise removes line breaks and
 * posts the text to feed_back, with FeedbackResponseListener and FeedbackErrorListener taking the
 * reply.
 */
package com.rennolio.itaxer.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.rennolio.itaxer.EtaxApplication;
import com.rennolio.itaxer.service.ContextPostRequest;
import com.rennolio.itaxer.service.RequestQueueHolder;
import com.rennolio.itaxer.service.UrlBuilder;
import com.rennolio.itaxer.util.DialogUtil;
import com.rennolio.itaxer.util.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TaxchatFeedbackActivity extends BaseActivity implements
		OnClickListener {
	private ImageButton backButton;
	private TextView titleView;
	private TextView taxNameView;
	private EditText suggestEdit;
	private ImageView commitButton;

	private String categoryName;
	private String categoryId;
	private String taxchatId;
	private String taxchatName;

	private String userId;
	private String accessToken;

	private EtaxApplication app;
	private PrefsHelper prefs;

	/**
	 * Stays null until the first submit that passes the content check.
	 */
	ProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getResources().getIdentifier("taxchat_feedback",
				"layout", getPackageName()));
		// initViews finds the views before the extras are read; setupViews, which needs both, runs
		// only after the extras are stored.
		initViews();
		app = (EtaxApplication) getApplication();

		prefs = PrefsHelper.getInstance(getApplicationContext());
		accessToken = prefs.getString("userToken");
		userId = prefs.getString("userServerId");

		Intent intent = getIntent();
		this.categoryId = intent.getStringExtra("category_id");
		this.categoryName = intent.getStringExtra("category_name");
		this.taxchatId = intent.getStringExtra("taxchat_id");
		this.taxchatName = intent.getStringExtra("taxchat_name");
		setupViews();
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(getResources().getIdentifier(
				"btn_back", "id", getPackageName()));
		titleView = (TextView) findViewById(getResources().getIdentifier(
				"tv_title", "id", getPackageName()));
		taxNameView = (TextView) findViewById(getResources().getIdentifier(
				"taxchat_taxname", "id", getPackageName()));
		suggestEdit = (EditText) findViewById(getResources().getIdentifier(
				"taxchat_suggest", "id", getPackageName()));
		commitButton = (ImageView) findViewById(getResources().getIdentifier(
				"feedback_commit", "id", getPackageName()));

		// Only the back button is wired here; the commit listener is attached in setupViews.
		backButton.setOnClickListener(this);
	}

	private void setupViews() {
		titleView.setText("发私信");
		// A missing extra shows as the text null, for example "@null".
		taxNameView.setText("@" + taxchatName);
		suggestEdit.setText("#" + categoryName + "#");
		commitButton.setOnClickListener(this);

		CharSequence text = suggestEdit.getText();
		// An EditText's text is normally an Editable, which is Spannable; the check guards the
		// cast before the cursor is moved to the end.
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}

	}

	private void submitFeedback() {
		String feedbackContent = suggestEdit.getText().toString();
		String defaultContent = "#" + categoryName + "#";

		// Example: category "VAT" pre-fills "#VAT#"; sending that unchanged, or an empty box,
		// shows a toast and sends nothing, while any other text, even spaces alone, goes through.
		if (TextUtils.isEmpty(feedbackContent)
				|| defaultContent.equals(feedbackContent)) {
			DialogUtil.showToast(this, "私信内容不能为空", Toast.LENGTH_SHORT);
		} else {
			loadingDialog = DialogUtil.showProgress(this);
			// The text is read again and every CR and LF is removed, so lines are joined with no
			// separator: "a\r\nb" becomes "ab".
			feedbackContent = suggestEdit.getText().toString()
					.replaceAll("\r\n|\r|\n|\n\r", "");
			Map<String, String> params = new HashMap<String, String>();
			params.put("access_token", accessToken);
			params.put("user_id", userId);
			params.put("taxchat_id", taxchatId);
			params.put("category_id", categoryId);
			params.put("content", feedbackContent);
			ContextPostRequest request = ContextPostRequest
					.newInstance(UrlBuilder.buildUrl(app.getDomain(),
							"/v2/Tax/feed_back"), createResponseListener(),
							createErrorListener(), params);
			RequestQueueHolder.add(request);
		}
	}

	Handler handler = new FeedbackHandler(this);

	private Response.Listener<JSONObject> createResponseListener() {
		return new FeedbackResponseListener(this);
	}

	private Response.ErrorListener createErrorListener() {
		return new FeedbackErrorListener(this);
	}

	/**
	 * 返回
	 * 
	 * @param view
	 */
	public void back(View view) {
		// Unlike the back button handled in onClick, which calls finish, this exits through
		// finishWithAnimation.
		finishWithAnimation();
	}

	@Override
	public void onClick(View view) {
		if (view == backButton) {
			this.finish();
		} else if (view == commitButton) {
			submitFeedback();
		}
	}
}

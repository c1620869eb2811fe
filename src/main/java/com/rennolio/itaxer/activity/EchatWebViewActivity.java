/*
 * Shows one answer page from the help server in a WebView and reports back to the chat screen. The
 * url extra is a path joined to the app domain. The id extra is handed back unchanged in a
 * RESULT_OK intent when the solution button is pressed, and the chat screen handles that result
 * under request code 3.
 */
package com.rennolio.itaxer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.rennolio.itaxer.EtaxApplication;
import com.rennolio.itaxer.service.UrlBuilder;
import com.rennolio.itaxer.util.PrefsHelper;

@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
public class EchatWebViewActivity extends BaseActivity implements
        View.OnClickListener {

    private ImageButton solutionButton, backButton;
    private TextView titleView;
    private WebView webView;

    private EtaxApplication app;
    private PrefsHelper prefs;
    private String url, messageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResources().getIdentifier("echat_webview", "layout",
                getPackageName()));

        prefs = PrefsHelper.getInstance(this.getApplicationContext());
        app = (EtaxApplication) getApplication();
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        messageId = intent.getStringExtra("id");
        initViews();
    }

    private void initViews() {
        solutionButton = (ImageButton) findViewById(getResources().getIdentifier("echat_solution_btn",
                "id", getPackageName()));
        titleView = (TextView) findViewById(getResources().getIdentifier("tv_title", "id",
                getPackageName()));
        backButton = (ImageButton) findViewById(getResources().getIdentifier("btn_back", "id",
                getPackageName()));
        webView = (WebView) findViewById(getResources().getIdentifier("webview", "id",
                getPackageName()));
        // A fixed user agent string is sent with the WebView's requests.
        webView.getSettings().setUserAgentString("ysyc");
        webView.loadUrl(UrlBuilder.buildUrl(app.getDomain(), url));
        titleView.setText("详细内容");

        solutionButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The class set on the result intent plays no part in delivery; the receiver reads only
        // its id extra.
        if (v == solutionButton) {
            Intent intent = new Intent(this,
                    EChatOnlineActivity.class);
            intent.putExtra("id", messageId);
            setResult(RESULT_OK, intent);
            finishWithAnimation();

        } else if (v == backButton) {
            // Finishing without setResult gives the caller RESULT_CANCELED, which the chat screen
            // ignores.
            finish();
            overridePendingTransition(getResources().getIdentifier("push_left_in", "anim", getPackageName()),
                    getResources().getIdentifier("push_right_in", "anim", getPackageName()));
        }
    }
}

/*
 * Lets the hardware back key step back through a WebView's history, and consumes the key only when
 * there is a page to go back to.
 */
package com.neusoft.tax.fragment.shuiqifuwu.util;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

    class BackKeyListener implements View.OnKeyListener {
        private final WebView web;
		final WebViewController owner;

        BackKeyListener(WebViewController webViewController, WebView webview) {
			owner=webViewController;
			this.web = webview;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only ACTION_DOWN is handled, so one press moves back one page. Returning false lets
            // the host treat back as usual.
            if (event.getAction() == KeyEvent.ACTION_DOWN && web.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
                web.goBack();
                return true;
            }
            return false;
        }
    }

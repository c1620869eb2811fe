// Stand-in for the DCloud 5+ runtime (io.dcloud): one web view of the runtime.
package io.dcloud.DHInterface;

import android.webkit.WebView;

public interface IWebview {
	WebView obtainWebview();
}

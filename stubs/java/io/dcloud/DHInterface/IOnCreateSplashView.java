// Stand-in for the DCloud 5+ runtime (io.dcloud): lets the app supply the splash view (null: none).
package io.dcloud.DHInterface;

import android.content.Context;

public interface IOnCreateSplashView {
	SplashView onCreateSplashView(Context context, IMgr mgr, IApp app);
}

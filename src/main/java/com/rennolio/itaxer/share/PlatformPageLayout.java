/*
 * A plain LinearLayout used as the page type that PlatformPagerAdapter allocates. The lint
 * suppression covers its Context-only constructor.
 */
package com.rennolio.itaxer.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;

@SuppressLint("ViewConstructor")
class PlatformPageLayout extends LinearLayout {
    protected PlatformPageLayout(Context context) {
	    super(context);
    }
}

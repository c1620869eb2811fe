package com.rennolio.itaxer.share;

import android.annotation.SuppressLint;
import android.widget.LinearLayout;

/**
 * The lint annotation suppresses the warning about lacking the standard View constructors.
 */
@SuppressLint("ViewConstructor")
class PlatformPageLayout extends LinearLayout {
    protected PlatformPageLayout() {
	    super(null);
    }
}

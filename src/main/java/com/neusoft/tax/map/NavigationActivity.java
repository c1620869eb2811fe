/*
 * Activity with no behaviour of its own beyond the platform defaults.
 */
package com.neusoft.tax.map;

import android.app.Activity;

public class NavigationActivity extends Activity {
}

/*
 * An Activity subclass that adds nothing to the platform's default behavior.
 */
package com.rennolio.itaxer.share;

import android.app.Activity;

public class OneKeyShareCallback extends Activity
{

	public OneKeyShareCallback() {
	}

}

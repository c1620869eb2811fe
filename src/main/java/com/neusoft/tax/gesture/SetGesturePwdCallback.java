/*
 * Saves a completed gesture pattern and returns it to the caller with result code 1 under the
 * "lockString" extra. It then closes the setting screen.
 */
package com.neusoft.tax.gesture;

import android.content.Intent;

import com.neusoft.tax.gesture.view.GestureCallback;

class SetGesturePwdCallback extends GestureCallback
{
	final SetGesturePwdActivity activity;

	SetGesturePwdCallback(SetGesturePwdActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onPatternComplete(String result)
	{
		// An empty pattern, from a release that touched no point, is ignored and the screen stays
		// open.
		if (result == null || result.length() == 0)
		{
			return;
		}
		activity.savePassword(result);
		Intent intent=new Intent();
		intent.putExtra("lockString", result);
        activity.setResult(1, intent);
        activity.finish();
	}
}

package com.neusoft.tax.base;

import com.loopj.android.http.JsonHttpResponseHandler;

/**
 * The app's JSON reply handler: loopj's, whose callbacks the screens override.
 */
public class JsonResponseHandler extends JsonHttpResponseHandler {
}

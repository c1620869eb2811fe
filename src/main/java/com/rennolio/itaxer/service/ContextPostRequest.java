/*
 * Builds Volley POST requests whose form fields carry a signature, and turns the reply body into a
 * JSONObject for the caller's listener. newInstance signs NetworkUtil.buildSignBase of the fields
 * plus a fixed salt, puts the result into the map under "sig", and keeps that map for getParams,
 * so the signature is sent as one more form field. Volley then runs parseNetworkResponse on its
 * network thread and passes the parsed object to deliverResponse. Parse failures go to the error
 * listener instead.
 */
package com.rennolio.itaxer.service;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.rennolio.itaxer.util.LogUtil;
import com.rennolio.itaxer.util.NetworkUtil;
import com.rennolio.itaxer.util.VpnRestartThread;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ContextPostRequest extends Request<JSONObject> {
	private Response.Listener<JSONObject> listener;
	private Map<String, String> params;
	private static Context context;

	private ContextPostRequest(int method, String url, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
	}

	public static ContextPostRequest newInstance(String url,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
			Map<String, String> map) {
		ContextPostRequest request = new ContextPostRequest(Request.Method.POST, url,
				errorListener);
		request.listener = listener;

		// The sign base is taken before "sig" is added, so the signature covers only the caller's
		// own fields. The caller's map is changed in place.
		String baseAfterSort = NetworkUtil.buildSignBase(map);
		String slat = "SIGN_SALT_PLACEHOLDER";
		String sig = VpnRestartThread.sign(baseAfterSort + slat);
		map.put("sig", sig);

		request.params = map;
		// The logged URL includes every parameter, the signature among them.
		LogUtil.debug("EtaxJsonRequest", "post request url:"
				+ NetworkUtil.buildUrlWithParams(url, map));
		return request;
	}
	
	public static void setContext(Context context) {
		ContextPostRequest.context = context;
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		Response<JSONObject> result;
		try {
			// The charset comes from the response headers, with Volley's default when none is
			// given. An unsupported charset, or a body that is not a JSON object, becomes a
			// ParseError.
			String jsonString = new String(response.data,
					HttpHeaderParser.parseCharset((response.headers)));
			result = Response.success(new JSONObject(jsonString),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			result = Response.error(new ParseError(e));
		} catch (JSONException je) {
			result = Response.error(new ParseError(je));
		}
		return result;
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		listener.onResponse(response);
	}

    @Override
    public Map<String, String> getHeaders() {
        // A fresh map is built on each call. It names the form encoding that Volley uses for the
        // body it builds from getParams.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }
    
    @Override
	protected Map<String, String> getParams() {
		// Returns the map that newInstance signed, including its "sig" entry.
		return params;
	}
}

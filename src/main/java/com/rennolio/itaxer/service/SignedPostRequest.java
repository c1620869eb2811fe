/*
 * Builds signed form POST requests and parses each reply into a JSONObject for the caller's
 * listener. newInstance signs NetworkUtil.buildSortedSignBase of the fields plus a fixed salt,
 * stores the result in the same map as "sig", and hands that map to Volley through getParams.
 * Apart from the sign base and the log tag, it follows the same steps as ContextPostRequest.
 */
package com.rennolio.itaxer.service;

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

/**
 * 
 * 
 * cloundplatform 服务器 post请求
 * 
 */

public class SignedPostRequest extends Request<JSONObject> {
	
	private Response.Listener<JSONObject> listener;
	private Map<String, String> params;

	private SignedPostRequest(int method, String url, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
	}

	public static SignedPostRequest newInstance(String serverUrl,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
			Map<String, String> map) {
		SignedPostRequest request = new SignedPostRequest(Request.Method.POST,
				serverUrl, errorListener);
		request.listener = listener;
		
		// Built from the fields before "sig" is put in, so the signature does not cover itself.
		// The caller's map gains the new entry.
		String baseAfterSort = NetworkUtil.buildSortedSignBase(map);
		String slat = "SIGN_SALT_PLACEHOLDER";
		String sig = VpnRestartThread.sign(baseAfterSort + slat);
		map.put("sig", sig);

		request.params = map;
		// Logs the full URL with every parameter, the signature included.
		LogUtil.debug("CloundPlatformRequest", "post request url:"
				+ NetworkUtil.buildUrlWithParams(serverUrl, map));
		return request;
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		Response<JSONObject> result;
		try {
			// Bytes are decoded with the charset named in the headers, or Volley's default. An
			// unsupported charset, or a body that is not a JSON object, yields a ParseError for
			// the error listener.
			String jsonString = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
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
		// Volley calls this with the object that parseNetworkResponse produced.
		listener.onResponse(response);
	}

    @Override
    public Map<String, String> getHeaders() {
        // A fresh map is built on each call, naming the form encoding that Volley uses for
        // getParams.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }
    
    @Override
	protected Map<String, String> getParams() {
		return params;
	}
}

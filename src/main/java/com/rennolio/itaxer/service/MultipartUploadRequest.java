/*
 * Sends one file and a set of signed text fields as a multipart POST, then parses the JSON reply.
 * The constructor signs the fields and adds "sig" to the caller's map. Only after that does it
 * fill the builder with a "file" part and one text part per field, so the signature travels as a
 * field too. When Volley sends the request, getBody builds and writes the entity, and
 * getBodyContentType reads the boundary-bearing content type from that same entity.
 */
package com.rennolio.itaxer.service;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.rennolio.itaxer.util.NetworkUtil;
import com.rennolio.itaxer.util.VpnRestartThread;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONException;
import org.json.JSONObject;

public class MultipartUploadRequest extends Request<JSONObject> {

    private final Response.Listener<JSONObject> listener;
    MultipartEntityBuilder builder = MultipartEntityBuilder.create();
    HttpEntity entity;
    private final File file;
    private final Map<String, String> params;

    public MultipartUploadRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                                  File file, Map<String, String> params) {
        // One retry is allowed. With a backoff multiplier of 1.0, Volley adds the current timeout
        // again for that retry, so the retry gets 70 s.
        super(Request.Method.POST, url, errorListener);
        
        // 文件上传超时为35s.
        setRetryPolicy(new DefaultRetryPolicy(35*1000, 1, 1.0f));

        this.listener = listener;
        this.file = file;
        // Signing happens before buildBody runs, so the "sig" entry added here is among the text
        // parts.
        String baseAfterSort = NetworkUtil.buildSignBase(params);
		String slat = "SIGN_SALT_PLACEHOLDER";
		String sig = VpnRestartThread.sign(baseAfterSort + slat);
		params.put("sig", sig);
        this.params = params;
        builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        buildBody();
    }

	/**
	 * Runs once, from the constructor. It only adds to the builder, so a second call would add
	 * every part again.
	 */
	private void buildBody() {
		FileBody fileBody = new FileBody(file);
        builder.addPart("file", fileBody);
        
        for (Map.Entry<String, String> entry : params.entrySet()) {
			builder.addTextBody(entry.getKey(), entry.getValue());
		}
	}

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
    	Response<JSONObject> result;
		try {
			// Decoding matches the form requests: the charset comes from the headers, then the
			// text is parsed into a JSONObject, and a bad charset or non-object JSON becomes a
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
	public String getBodyContentType() {
		// Reads the entity that getBody sets, so getBody must have run first; before then, entity
		// is null.
		return entity.getContentType().getValue();
	}
	
	@Override
	public byte[] getBody() {
		// Each call builds a fresh entity from the same builder and writes it into memory, so the
		// whole file is held as one byte array.
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		try {
			entity = builder.build();
			entity.writeTo(stream);
		} catch (IOException e) {
			// A write failure is only logged, and the bytes written so far, possibly none, are
			// still returned as the body.
			VolleyLog.e("IOException writing to ByteArrayOutputStream");
		}
		return stream.toByteArray();
	}
    
    
}

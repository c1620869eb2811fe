package com.neusoft.tax.fragment.shuiqifuwu;

import org.json.JSONObject;

/**
 * Values the service screens hand to one another, as one JSON object.
 */
public class JsonMessage {

	/**
	 * Final and created with the message, so callers always change this one object in place.
	 */
	private final JSONObject jsonObject = new JSONObject();

	public JSONObject getJsonObject() {
		return jsonObject;
	}
}

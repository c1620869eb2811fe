/*
 * Builds a POST to the tips endpoint on this thread, sending the access token and article id, and
 * queues it with listeners the activity creates.
 */
package com.rennolio.itaxer.activity;

import com.rennolio.itaxer.service.ContextPostRequest;
import com.rennolio.itaxer.service.RequestQueueHolder;
import com.rennolio.itaxer.service.UrlBuilder;

import java.util.HashMap;
import java.util.Map;

class TipsFetchThread extends Thread {

	final TipsActivity activity;
	
	TipsFetchThread(TipsActivity activity){
		this.activity=activity;
	}

	@Override
	public void run() {
		super.run();
		Map<String, String> postParams = new HashMap<String, String>();
		// The token and article id are read from the activity when run() starts, not when the
		// thread is built.
		postParams.put("access_token", activity.accessToken);
		postParams.put("article_id", activity.articleId);
		RequestQueueHolder
				.add(ContextPostRequest
						.newInstance(UrlBuilder.buildUrl(activity.app.getDomain(),
								"/v2/Tax/get_tips"), activity.createResponseListener(),activity.createErrorListener(), postParams));
	}
	
	

}

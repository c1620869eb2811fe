/*
 * Started-only service that fetches the message list for one tax id. onCreate reads the user token
 * and server id from preferences; each start command with an intent stores the tax id and starts a
 * PollingThread, which calls requestReplies to queue a POST request. Replies go to
 * ReplyResponseListener and failures go to ReplyErrorListener, each holding this service.
 */
package com.rennolio.itaxer.service2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.android.volley.Response;
import com.rennolio.itaxer.EtaxApplication;
import com.rennolio.itaxer.bean.ChatHistoryBean;
import com.rennolio.itaxer.service.ContextPostRequest;
import com.rennolio.itaxer.service.RequestQueueHolder;
import com.rennolio.itaxer.service.UrlBuilder;
import com.rennolio.itaxer.util.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReplyPollingService extends Service {

    /**
     * ReplyResponseListener replaces this list, rather than appending to it, on each accepted
     * reply.
     */
    List<ChatHistoryBean> replyMessages = new ArrayList<ChatHistoryBean>();
    private String taxId;
    private EtaxApplication app;
    private String userToken;
    private String userServerId;
    private PrefsHelper prefs;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service runs only through start
        // commands.
        return null;
    }

    @Override
    public void onCreate() {
        prefs = PrefsHelper.getInstance(getApplicationContext());
        app = (EtaxApplication) getApplication();
        // These are read only here, so credential changes made after creation are not seen until
        // the service is recreated.
        userToken = prefs.getString("userToken");
        userServerId = prefs.getString("userServerId");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // A null intent is skipped, so no request is made and taxId keeps its last value.
        if (intent != null) {
            taxId = intent.getStringExtra("tax_id");
            new PollingThread(ReplyPollingService.this).start();
        }
    }

    final void requestReplies() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", userToken);
        params.put("user_id", userServerId);
        params.put("tax_id", taxId);
        String url = UrlBuilder.buildUrl(app.getDomain(), "/v2/Tax/get_message_list");
        RequestQueueHolder.add(ContextPostRequest.newInstance(url,
                createResponseListener(), createErrorListener(), params));

    }

    private Response.Listener<JSONObject> createResponseListener() {
        return new ReplyResponseListener(this);
    }

    private Response.ErrorListener createErrorListener() {
        return new ReplyErrorListener(this);
    }
}

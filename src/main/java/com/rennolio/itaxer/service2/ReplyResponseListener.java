/*
 * Handles a successful reply-list response. Only a code of 0 is accepted, and a missing code reads
 * as -1 and is ignored. The items array is parsed into the service's replyMessages, which is then
 * broadcast.
 */
package com.rennolio.itaxer.service2;

import android.content.Intent;

import com.android.volley.Response;
import com.rennolio.itaxer.AppException;
import com.rennolio.itaxer.bean.ChatHistoryBean;
import com.rennolio.itaxer.bean.parser.ChatHistoryParser;

import java.util.ArrayList;

import org.json.JSONObject;

class ReplyResponseListener implements Response.Listener<JSONObject> {
    final ReplyPollingService service;

    ReplyResponseListener(ReplyPollingService service) {
        this.service = service;
    }

    @Override
    public void onResponse(JSONObject response) {
        int resultCode = response.optInt("code", -1);
        if (resultCode == 0) {
            ChatHistoryParser parser = new ChatHistoryParser();
            try {
                service.replyMessages = parser.parseList(response.optJSONArray("items"));
                Intent broadcast = new Intent("com.itaxer.reply.msg");
                // The cast requires parseList to return an ArrayList, and receivers read the list
                // under this key for this action.
                broadcast.putParcelableArrayListExtra("reply_message",
                        (ArrayList<ChatHistoryBean>) service.replyMessages);
                service.sendBroadcast(broadcast);

            } catch (AppException e) {
                // On a parse failure nothing is broadcast and replyMessages keeps its previous
                // list.
                e.printStackTrace();
            }
        }
    }
}

/*
 * Handles a failed reply request by writing a fixed log entry; the error's details and the held
 * service are not used.
 */
package com.rennolio.itaxer.service2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rennolio.itaxer.util.LogUtil;

class ReplyErrorListener implements Response.ErrorListener {

    final ReplyPollingService service;

    ReplyErrorListener(ReplyPollingService service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.log("error", "error");
    }

}

/*
 * Runs one reply request on a new thread, which ends once the request is queued.
 */
package com.rennolio.itaxer.service2;

class PollingThread extends Thread {

    final ReplyPollingService service;

    PollingThread(ReplyPollingService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.requestReplies();
    }
}

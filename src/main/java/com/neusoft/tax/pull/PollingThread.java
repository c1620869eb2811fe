/*
 * Runs once per service start on its own thread. It increments the service's counter and requests
 * messages only when the count is a multiple of five, such as 5, 10 or 15.
 */
package com.neusoft.tax.pull;

import android.util.Log;

class PollingThread extends Thread {
	final PollingService service;

	PollingThread(PollingService service) {
		this.service = service;
	}

	@Override
	public void run() {
		Log.i("TAX", "Polling...");
		service.counter++;
		if ((service.counter % 5) == 0) {
			// Do Network
			
			service.requestMessages();
			
			Log.i("TAX", "New message!");
		}
	}
}

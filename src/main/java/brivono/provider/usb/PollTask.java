/*
 * Reports the monitor's device state, with code 1, to its listener.
 */
package brivono.provider.usb;

class PollTask implements Runnable{
	final PollThread poller;
	PollTask(PollThread poller){
		this.poller=poller;
	}
	@Override
	public void run() {
		poller.monitor.callback.onEvent(poller.monitor.deviceState,1);
	}
}

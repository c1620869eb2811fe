/*
 * Runnable that delivers one status code to the task callback's onStatus when run.
 */
package brivono.provider.sdk;

class ProgressNotifier implements Runnable {

	final AKeyTask task;
	private final int code;

	ProgressNotifier(AKeyTask task2, int code) {
		super();
		this.task = task2;
		this.code = code;
	}

	@Override
	public void run() {
		task.callback.onStatus(code);
	}
}

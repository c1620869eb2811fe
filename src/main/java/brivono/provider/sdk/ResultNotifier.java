/*
 * Runnable that hands a finished task's result object unchanged to the task callback's onResult.
 */
package brivono.provider.sdk;

class ResultNotifier implements Runnable {

	final AKeyTask task;
	private final Object result;

	ResultNotifier(AKeyTask task2, Object result) {
		super();
		this.task = task2;
		this.result = result;
	}

	@Override
	public void run() {
		task.callback.onResult(result);
	}
}

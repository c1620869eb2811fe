/*
 * Worker thread that runs the task and posts either its result or the failure.
 */
package brivono.provider.sdk;

import brivono.provider.sdk.io.AKeyException;

class TaskThread extends Thread {

	final AKeyTask task;

	TaskThread(AKeyTask task2) {
		super();
		this.task = task2;
	}

	@Override
	public void run() {
		try {
			Object result = task.runTask();
			task.postResult(result);
		} catch (AKeyException e) {
			task.postError(e);
		} catch (Exception e) {
			task.postError(new AKeyException(e.getMessage()));
		}
	}
}

/*
 * Runnable that reports an AKeyException to the task's callback, substituting a different error
 * code in some states.
 */
package brivono.provider.sdk;

import brivono.provider.comm.wireless.ReaderRegistry;
import brivono.provider.sdk.io.AKeyException;

class ErrorNotifier implements Runnable {

	final AKeyTask task;
	private final AKeyException error;

	ErrorNotifier(AKeyTask task2, AKeyException error) {
		super();
		this.task = task2;
		this.error = error;
	}

	@Override
	public void run() {
		// The phone-call check comes first, so during a call every error, whatever its code, is
		// reported as ERROR_CALL_INTERRUPTED.
		if (ReaderRegistry.isCalling()) {
			System.out
					.println("handlerAKeyException PhoneState.isCalling()");
			this.task.callback.onError(new AKeyException(
					AKeyException.ERROR_CALL_INTERRUPTED));
		} else {
			if (error.getErrorCode() == AKeyException.ERROR_USER_CANCELLED) {
				System.out
						.println("handlerAKeyException USER_CANCEL");
				// A user cancel with a connection length of 1 is reported as
				// ERROR_NO_DEVICE_INSERTED, and the return skips the generic report.
				if (this.task.connection.getLength() == 1) {
					System.out
							.println("handlerAKeyException STATE_DISCONNECTED");
					this.task.callback.onError(new AKeyException(
							AKeyException.ERROR_NO_DEVICE_INSERTED));
					return;
				}
			}
			if (error
					.getErrorCode() == AKeyException.ERROR_DEVICE_NOT_FOUND
					&& ReaderRegistry
							.isCalling()) {
				System.out
						.println("handlerAKeyException PhoneState.isCalling() && NOT_FOUND_DEVICE");
				this.task.callback.onError(new AKeyException(
						AKeyException.ERROR_CALL_INTERRUPTED));
			} else {
				// All other errors reach the callback unchanged.
				this.task.callback.onError(error);
			}
		}
	}
}

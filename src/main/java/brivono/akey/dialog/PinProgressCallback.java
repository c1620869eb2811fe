/*
 * Receives progress, result and error events from the device write that PinVerifyDialog starts.
 * Each status has its low byte masked off to pick a stage. The stage drives the owner's message
 * text, a PIN confirmation MessageDialog and the final dismissal. Results and PIN prompts are
 * posted to the owner's handler. Errors go straight to the owner's callback.
 */
package brivono.akey.dialog;

import brivono.provider.sdk.base.SimpleResponseHolder;
import brivono.provider.sdk.io.AKeyException;
import brivono.akey.resource.LocalizedStrings;

class PinProgressCallback extends
		SimpleResponseHolder<byte[]> {
	final PinVerifyDialog owner;
	private MessageDialog pinDialog;

	PinProgressCallback(PinVerifyDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onStatus(int status) {

		System.out.println("==progress==" + status);
		System.out
				.println("==progress & PROGRESS_WAIT_PIN_CONFIRM_MASK=="
						+ (status & -256));
		// The upper bits select the stage, while the low byte can carry extra data. For example,
		// status 0x5552 masks to 0x5500 (21760).
		switch (status & 0xFFFFFF00) {
		case 1792:
			this.owner.pinVerified = true;
			break;
		case 0:
			this.owner.setMessage(LocalizedStrings.getString("please_wait"));
			break;
		case 256:
			this.owner.setMessage(LocalizedStrings.getString("press_key"));
			if (pinDialog != null) {
				pinDialog.dismiss();
			}
			break;
		case 512:
			this.owner.setMessage(LocalizedStrings.getString("please_wait_signresult"));
			break;
		case 21760:
			// The two low nibbles are unpacked here. For status 0x5552, remain is 2 and total is
			// 5, so the tip is formatted with 3 and 2.
			int remain = status & 0xF;
			int total = (status & 0xF0) >> 4;
			pinDialog = new MessageDialog(this.owner.context2);

			pinDialog.setTitle(LocalizedStrings.getString("icbc_pin_verify_title"));
			String confirmTip1 = LocalizedStrings.getString(
					"icbc_pin_confirm_1", total - remain, remain);
			String confirmTip2 = LocalizedStrings.getString("icbc_pin_confirm_2");
			String message = "\u3000\u3000" + confirmTip1 + "\n\u3000\u3000" + confirmTip2;
			pinDialog.setMessage(message);
			pinDialog.setCancelable(false);
			// The dialog is kept in a field so that stages 256 and 768 can dismiss it later.
			pinDialog.show();
			break;
		case 768:
			this.owner.dismiss();
			if (pinDialog != null) {
				pinDialog.dismiss();
			}
			if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
				owner.progressDialog.dismiss();
			}
			break;
		}
		// Runs after the switch for every status, including ones no case matches.
		super.onStatus(status);
	}

	@Override
	public void onError(AKeyException exception) {
		if (exception.getErrorCode() == AKeyException.ERROR_USER_INTERACTION_REQUIRED) {
			this.owner.showError(exception);
		}

		this.owner.callback.onResult(exception.getErrorCode(), exception.getMessage());
	}

	@Override
	public void onResult(byte[] data) {
		this.owner.handler.post(new SuccessRunnable(this,data));
	}

	@Override
	public boolean matchStatus(int status, int field) {

		// Returns true at once and shows the PIN entry later on the handler thread. The PIN comes
		// back through PinResultCallback and deliverResponse. Note that field goes into
		// PinRunnable's status slot and status into its code slot.
		this.owner.handler.post(new PinRunnable(this,field, status));
		return true;
	}
}

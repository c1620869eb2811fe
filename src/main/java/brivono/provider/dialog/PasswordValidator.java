/*
 * PinProcessor hook for PinDialog that rejects entries shorter than six bytes by shaking the view,
 * showing a toast with the allowed range and throwing.
 */
package brivono.provider.dialog;

import android.view.View;
import android.widget.Toast;

import brivono.provider.sdk.input.PinProcessor;
import brivono.provider.util.StringResources;

class PasswordValidator extends PinProcessor {

	final PinDialog owner;

	PasswordValidator(final PinDialog owner) {
		this.owner = owner;
	}

	@Override
	protected void process(final View v, final byte[] data) throws Exception {
		final int length = data.length;
		final int minPwdLength = 6;
		final int maxPwdLength = 30;
		if (length < minPwdLength) {
			ShakeAnimator.shake(v);
			// An empty entry still shakes and throws but shows no toast; the toast is built once
			// and kept on the dialog for reuse.
			if (length > 0) {
				if (owner.toast == null) {
					owner.toast = Toast
							.makeText(
									owner.context,
									StringResources.getString("min_pwd",
											minPwdLength + "-"
													+ maxPwdLength),
									Toast.LENGTH_SHORT);
				}
				owner.toast.show();
			}
			throw new Exception("密码长度不足");
		}
	}

	@Override
	protected byte[] copyBytes(final byte... data) {
		// No upper length is checked here; the dialog's input filter caps typed text at 30
		// characters.
		return super.copyBytes(data);
	}
}

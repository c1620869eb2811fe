/*
 * Implements SignProvider. initialize opens DialogManager's serial dialog. sign turns the source
 * text into a SHA-1 HashParams request and opens the PIN dialog with it. Results come back through
 * InitCallback or SignCallback. getInstance keeps a single instance but overwrites the static
 * context on every call.
 */
package brivono.sign;

import android.content.Context;
import android.text.TextUtils;

import com.ukey.api.SignProvider;
import com.ukey.api.SignResultCallback;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import brivono.akey.dialog.DialogManager;
import brivono.provider.sdk.io.HashParams;

public class SignManager implements SignProvider {

	private static Context context;
	private static SignManager instance;

	private String keyName;
	private byte[] keyData;
	private String keyType;

	public SignManager(Context context) {

	}

	public static SignManager getInstance(Context context) {

		SignManager.context = context;
		if (instance == null) {
			instance = new SignManager(context);
		}
		return instance;
	}

	private HashParams buildSignRequest(String source) {

		// For null or empty source this returns null, and sign passes that null on to
		// showPinDialog.
		if (TextUtils.isEmpty(source)) {
			return null;
		}

		HashParams param = new HashParams();
		param.setStrict(true);
		param.setMode(1);
		param.setName("Sign");
		param.setKeyString(source);
		param.setMessage(source);
		String algrithm = "sha1";
		param.setDigestAlgorithm(algrithm);
		MessageDigest digest = null;
		try {
			digest = MessageDigest.getInstance(algrithm);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		digest.reset();
		// The source is hashed as default-charset bytes, giving the 20-byte SHA-1 digest that is
		// stored in the request.
		byte[] result = digest.digest(source.getBytes());
		param.setDigest(result);
		param.setAlgorithmId(0);
		param.setIndex(0);

		return param;
	}

	@Override
	public void initialize(Context context, SignResultCallback listener) {

		DialogManager.getInstance(context).showSnDialog(context,
				new InitCallback(this, listener));

	}

	@Override
	public void sign(Context context, String source, SignResultCallback listener) {

		// A new SignCallback wraps each caller's listener, so concurrent sign calls each report to
		// their own listener.
		HashParams param = buildSignRequest(source);
		DialogManager.getInstance(context).showPinDialog(param, keyName,
				keyData, keyType, new SignCallback(this, listener));
	}
}

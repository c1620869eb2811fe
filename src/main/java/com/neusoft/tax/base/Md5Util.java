/*
 * Digests the whole array in one call and always yields 32 hex characters; a platform without MD5
 * raises an unchecked IllegalStateException.
 */
package com.neusoft.tax.base;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex text.
 */
public class Md5Util {

	public static String toMd5(byte[] data) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
				// b & 0xff maps the signed byte to 0..255, so -1 prints as ff.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}

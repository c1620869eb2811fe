package com.neusoft.tax.base;

/**
 * Encrypts the fields and replies that the server exchanges under a session key (the login captcha):
 * {@link StringCipher}'s DES/CBC with the key's characters repeated to the 8 bytes DES takes.
 */
public class CryptoUtil {

	/** null, as {@link StringCipher} gives on failure, when there is no key (no one logged in). */
	public static String encrypt(String plain, String key) {
		// An empty or null key returns null without creating a StringCipher.
		return key == null || key.length() == 0 ? null : new StringCipher(desKey(key)).encrypt(plain, "UTF-8");
	}

	public static String decrypt(String cipherText, String key) {
		return key == null || key.length() == 0 ? null : new StringCipher(desKey(key)).decrypt(cipherText, "UTF-8");
	}

	static String desKey(String key) {
		// The key is repeated and cut to 8 characters. For example, "ab12" becomes "ab12ab12", and
		// "abcdefghij" becomes "abcdefgh", so the characters after the eighth are ignored.
		StringBuilder desKey = new StringBuilder(key);
		while (desKey.length() < 8) {
			desKey.append(key);
		}
		return desKey.substring(0, 8);
	}
}

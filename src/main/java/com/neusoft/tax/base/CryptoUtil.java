package com.neusoft.tax.base;

/**
 * Encrypts the fields and replies that the server exchanges under a session key (the login captcha):
 * {@link StringCipher}'s DES/CBC with the key's characters repeated to the 8 bytes DES takes.
 */
public class CryptoUtil {

	public static String encrypt(String plain, String key) {
		return new StringCipher(desKey(key)).encrypt(plain, "UTF-8");
	}

	public static String decrypt(String cipherText, String key) {
		return new StringCipher(desKey(key)).decrypt(cipherText, "UTF-8");
	}

	static String desKey(String key) {
		StringBuilder desKey = new StringBuilder(key);
		while (desKey.length() < 8) {
			desKey.append(key);
		}
		return desKey.toString();
	}
}

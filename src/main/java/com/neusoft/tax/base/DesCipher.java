/*
 * Encrypts strings to bytes and back with DES in CBC mode with PKCS5 padding, using a key built
 * from a string and one static IV. Each call creates a fresh Cipher, so an instance holds only the
 * key and can be reused for any number of calls.
 */
package com.neusoft.tax.base;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher {
	/**
	 * Every instance and every call use this same array, which is why decrypt can reverse encrypt
	 * without receiving an IV.
	 */
	private static byte[] iv = { (byte) 0x01, (byte) 0x02, (byte) 0x03,
            (byte) 0x04,(byte) 0x05, (byte) 0x06, (byte) 0x07,
            (byte) 0x08 };
	private SecretKeySpec key;
	public DesCipher(String keyName) {
		// Key bytes come from getBytes() in the platform default charset; a key too short for DES
		// makes init fail.
		key = new SecretKeySpec(keyName.getBytes(), "DES");
	}

    public byte[] encrypt(String data, String dataCharset) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        IvParameterSpec paramSpec = new IvParameterSpec(iv);

        Cipher encryptCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        encryptCipher.init(Cipher.ENCRYPT_MODE, key, paramSpec);

        // Plaintext is encoded in the caller's charset, and padding rounds the output up to a
        // multiple of 8 bytes: 5 input bytes give 8, and 8 input bytes give 16.
        return encryptCipher.doFinal(data.getBytes(dataCharset));
    }
	public byte[] decrypt(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        IvParameterSpec paramSpec = new IvParameterSpec(iv);

        // Decrypt
        Cipher decryptCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        decryptCipher.init(Cipher.DECRYPT_MODE, key, paramSpec);
        // A wrong key or damaged data usually fails here with BadPaddingException.
        return decryptCipher.doFinal(data);
	}
}

package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher of the app's base/CryptoUtil: DES/CBC/PKCS5Padding, IV 01..08, the key's UTF-8 bytes repeated to
 * 8 bytes, URL-safe Base64 (line breaks ignored when reading).
 */
public final class Crypto
{
	private Crypto()
	{
	}

	public static String encrypt(String plain, String key) throws Exception
	{
		byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8));
		return Base64.getUrlEncoder().encodeToString(out);
	}

	public static String decrypt(String text, String key) throws Exception
	{
		byte[] in = Base64.getUrlDecoder().decode(text.replaceAll("\\s", ""));
		return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(in), StandardCharsets.UTF_8);
	}

	private static Cipher cipher(int mode, String key) throws Exception
	{
		byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
		byte[] desKey = new byte[8];
		for (int i = 0; i < 8; i++)
		{
			desKey[i] = bytes[i % bytes.length];
		}
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(desKey, "DES"), new IvParameterSpec(new byte[] { 1, 2, 3, 4, 5, 6, 7, 8 }));
		return cipher;
	}
}

/*
 * Static helpers: lowercase hex text for a byte range, a check that external storage is mounted,
 * and big-endian unsigned decoding of bytes into an int.
 */
package brivono.provider.sdk.input;

import android.os.Environment;

public class ByteUtils {
	public static String toHex(byte[] bArray) {
		return toHex(bArray, 0, bArray.length);
	}

	/**
	 * length is an end index, not a count: bytes off through length-1 are formatted. Null or empty
	 * input returns an error string instead of throwing.
	 */
	public static String toHex(byte[] bArray, int off, int length) {
		if (bArray == null || bArray.length < 1) {
			return "toHexString error";
		}
		String sTemp;
		StringBuilder sb = new StringBuilder();
		for (int i = off; i < length; i++) {
			sTemp = Integer.toHexString(0xFF & bArray[i]);
			// Pads single hex digits, so byte 0x0A gives "a", which becomes "0a".
			if (sTemp.length() < 2) {
				sb.append(0);
			}
			sb.append(sTemp);
		}
		return sb.toString();
	}

	/**
	 * Returns true if external storage is mounted
	 */
	public static boolean isStorageMounted() {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	// 字节数组转整型
	public static int bytesToInt(byte[] bytes, int offset, int lenght) {
		int addr = 0;
		// Big-endian: bytes {0x01, 0xFF} give (1<<8)+255 = 511; with more than four bytes, the
		// earliest ones are shifted out.
		for (int i = offset; i < offset + lenght; i++) {
			addr <<= 8;
			// Adding 256 reads the byte as unsigned, so -1 becomes 255.
			if (bytes[i] < 0) {
				addr += bytes[i] + 256;
			} else {
				addr += bytes[i];
			}
		}
		return addr;
	}
}

/*
 * Converts a serializable object into lowercase hex text of its Java serialization bytes, two hex
 * digits per byte, and parses such text back into an object.
 */
package com.neusoft.tax.base;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Turns a serializable object into hex text for the preferences, and back.
 */
public class ObjectSerializer {

	public static String serialize(Object object) throws IOException {
		if (object == null) {
			// A null object becomes empty text, which deserialize turns back into null.
			return "";
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(object);
		out.close();
		StringBuilder hex = new StringBuilder();
		for (byte b : bytes.toByteArray()) {
			// Masking with 0xff stops negative bytes from sign-extending, so byte -1 prints as
			// "ff" and not "ffffffff".
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}

	/** null for empty text. */
	public static Object deserialize(String text) throws IOException, ClassNotFoundException {
		if (text == null || text.length() == 0) {
			return null;
		}
		// Two characters make one byte, so "aced" gives two bytes; the integer division drops an
		// odd trailing character.
		byte[] bytes = new byte[text.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
		}
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
		try {
			return in.readObject();
		} finally {
			in.close();
		}
	}
}

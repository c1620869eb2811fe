package org.xbill.DNS.a;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Base32 encoder and decoder with a configurable alphabet.
 */
public class c_2 {

	// encoding alphabet
	private String a;
	// c: lower-case output, b: pad output with '='
	private boolean c, b;

	public c_2(String base32Alphabet, boolean padOutput, boolean useLowerCase) {
		a = base32Alphabet;
		b = padOutput;
		c = useLowerCase;
	}

	// return the number of padding characters needed for the
	// given byte count.
	private static int a(int count) {
		switch (count) {
			case 0:
				return -1;
			case 1:
				return 6;
			case 2:
				return 4;
			case 3:
				return 3;
			case 4:
				return 1;
			case 5:
				return 0;
			default:
				return -1;
		}
	}

	// return the number of bytes represented by the
	// given number of padding characters
	private static int b(int padCount) {
		switch (padCount) {
			case 0:
				return 5;
			case 1:
				return 4;
			case 3:
				return 3;
			case 4:
				return 2;
			case 6:
				return 1;
			default:
				return -1;
		}
	}

	public String a(byte[] data) {
		ByteArrayOutputStream encoded = new ByteArrayOutputStream();

		for (int b = 0; b < ((data.length + 4) / 5); b++) {
			short[] buf = new short[5];
			int bytes = 5;
			for (int c = 0; c < 5; c++) {
				if ((b * 5) + c < data.length) {
					buf[c] = (short) (data[(b * 5) + c] & 0xFF);
				} else {
					buf[c] = 0;
					bytes--;
				}
			}

			int padding = a(bytes);

			// generate output buffer
			byte[] output = new byte[8];
			output[0] = (byte) (buf[0] >> 3 & 0x1F);
			output[1] = (byte) ((buf[0] & 0x07) << 2 | buf[1] >> 6 & 0x03);
			output[2] = (byte) (buf[1] >> 1 & 0x1F);
			output[3] = (byte) ((buf[1] & 0x01) << 4 | buf[2] >> 4 & 0x0F);
			output[4] = (byte) ((buf[2] & 0x0F) << 1 | buf[3] >> 7 & 0x01);
			output[5] = (byte) (buf[3] >> 2 & 0x1F);
			output[6] = (byte) ((buf[3] & 0x03) << 3 | buf[4] >> 5 & 0x07);
			output[7] = (byte) (buf[4] & 0x1F);

			// write bytes
			for (int i = 0; i < output.length - padding; i++) {
				char c = this.a.charAt(output[i]);
				if (this.c)
					c = Character.toLowerCase(c);
				encoded.write(c);
			}
			// write padding
			if (this.b) {
				for (int i = output.length - padding; i < output.length; i++) {
					encoded.write('=');
				}
			}

		}

		return new String(encoded.toByteArray());
	}

	public byte[] a(String str) {
		// collect the characters in upper case
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		for (byte b : str.getBytes()) {
			char c = (char) b;
			// ignore whitespace
			if (Character.isWhitespace(c))
				continue;
			else
				baos.write((byte) Character.toUpperCase(c));
		}

		if (this.b) {
			// if padding is present, fail on bad size
			if (baos.size() % 8 != 0) {
				return null;
			}
		} else {
			// otherwise, just write padding
			while (baos.size() % 8 != 0) {
				baos.write('=');
			}
		}

		// convert array to correct representation
		byte[] chars = baos.toByteArray();

		baos.reset();
		DataOutputStream dos = new DataOutputStream(baos);

		byte[] decoded = null;

		for (int c = 0; c < chars.length / 8; c++) {
			// get input buffer
			short[] input = new short[8];
			int padding = 8;
			for (int i = 0; i < 8; i++) {
				if ((char) chars[(c * 8) + i] == '=')
					break;
				else {
					input[i] = (short) this.a.indexOf(chars[(c * 8) + i]);
					if (input[i] < 0)
						return null;
				}
				padding--;
			}

			// decode
			byte[] output = new byte[5];

			// compute number of bytes based on padding
			int bytes = b(padding);
			if (bytes < 0) {
				return null;
			}

			output[0] = (byte) ((input[0] << 3) | (input[1] >> 2 & 0x07));
			output[1] = (byte) (((input[1] & 0x03) << 6) | (input[2] << 1) | (input[3] >> 4 & 0x01));
			output[2] = (byte) (((input[3] & 0x0f) << 4) | (input[4] >> 1 & 0x0f));
			output[3] = (byte) ((input[4] << 7) | (input[5] << 2) | (input[6] >> 3 & 0x03));
			output[4] = (byte) (((input[6] & 0x07) << 5) | (input[7]));

			try {
				for (int i = 0; i < bytes; i++) {
					dos.writeByte((byte) (output[i] & 0xFF));
				}
			} catch (IOException e) {
				// stop writing this group and go on with the next one
			}
		}
		decoded = baos.toByteArray();

		return decoded;
	}
}

package org.xbill.DNS.a;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Base32 encoder and decoder with a configurable alphabet.
 */
public class Base32 {

	// encoding alphabet
	private String alphabet;
	// lowerCase: lower-case output, padOutput: pad output with '='
	private boolean lowerCase, padOutput;

	public Base32(String base32Alphabet, boolean padOutput, boolean useLowerCase) {
		this.alphabet = base32Alphabet;
		this.padOutput = padOutput;
		this.lowerCase = useLowerCase;
	}

	// return the number of padding characters needed for the
	// given byte count.
	private static int paddingFor(int count) {
		// The characters to leave off (or pad) for a group that holds count real bytes: 1 byte
		// gives 2 characters and 6 '=', 5 bytes give all 8 and none.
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
	private static int bytesForPadding(int padCount) {
		// The inverse of paddingFor; 2, 5, 7 and 8 are no valid pad counts, so they give -1.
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

	public String encode(byte[] data) {
		ByteArrayOutputStream encoded = new ByteArrayOutputStream();

		// (length + 4) / 5 rounds up: 7 bytes give 2 groups, and 0 bytes give no groups and an
		// empty string.
		for (int group = 0; group < ((data.length + 4) / 5); group++) {
			short[] buf = new short[5];
			int bytes = 5;
			for (int i = 0; i < 5; i++) {
				if ((group * 5) + i < data.length) {
					buf[i] = (short) (data[(group * 5) + i] & 0xFF);
				} else {
					// Missing bytes count as zero, so the spare bits of the last character are
					// zero.
					buf[i] = 0;
					bytes--;
				}
			}

			int padding = paddingFor(bytes);

			// generate output buffer
			byte[] output = new byte[8];
			// The 40 bits of five bytes are cut into eight 5-bit indexes, highest bits first.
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
				// Each index is 0..31, so the alphabet must have at least 32 characters.
				char ch = this.alphabet.charAt(output[i]);
				if (this.lowerCase)
					ch = Character.toLowerCase(ch);
				encoded.write(ch);
			}
			// write padding
			if (this.padOutput) {
				for (int i = output.length - padding; i < output.length; i++) {
					encoded.write('=');
				}
			}

		}

		return new String(encoded.toByteArray());
	}

	public byte[] decode(String str) {
		// collect the characters in upper case
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		for (byte b : str.getBytes()) {
			char ch = (char) b;
			// ignore whitespace
			if (Character.isWhitespace(ch))
				continue;
			else
				baos.write((byte) Character.toUpperCase(ch));
		}

		if (this.padOutput) {
			// if padding is present, fail on bad size
			if (baos.size() % 8 != 0) {
				// When padding is expected, input that is not in whole 8-character groups gives
				// null.
				return null;
			}
		} else {
			// otherwise, just write padding
			while (baos.size() % 8 != 0) {
				// Without padding, the missing '=' are added back so that every group has 8
				// characters.
				baos.write('=');
			}
		}

		// convert array to correct representation
		byte[] chars = baos.toByteArray();

		baos.reset();
		DataOutputStream dos = new DataOutputStream(baos);

		byte[] decoded = null;

		for (int group = 0; group < chars.length / 8; group++) {
			// get input buffer
			short[] input = new short[8];
			int padding = 8;
			for (int i = 0; i < 8; i++) {
				// Counting stops at the first '='; characters after it in the group are not read.
				if ((char) chars[(group * 8) + i] == '=')
					break;
				else {
					// Input has been upper-cased, so only upper-case alphabet letters are found;
					// an unknown character gives null.
					input[i] = (short) this.alphabet.indexOf(chars[(group * 8) + i]);
					if (input[i] < 0)
						return null;
				}
				padding--;
			}

			// decode
			byte[] output = new byte[5];

			// compute number of bytes based on padding
			int bytes = bytesForPadding(padding);
			// A group with 2, 5, 7 or 8 '=' is no valid length.
			if (bytes < 0) {
				return null;
			}

			output[0] = (byte) ((input[0] << 3) | (input[1] >> 2 & 0x07));
			output[1] = (byte) (((input[1] & 0x03) << 6) | (input[2] << 1) | (input[3] >> 4 & 0x01));
			output[2] = (byte) (((input[3] & 0x0f) << 4) | (input[4] >> 1 & 0x0f));
			output[3] = (byte) ((input[4] << 7) | (input[5] << 2) | (input[6] >> 3 & 0x03));
			output[4] = (byte) (((input[6] & 0x07) << 5) | (input[7]));

			try {
				// Only the group's real bytes are written, so padding adds no trailing zeros.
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

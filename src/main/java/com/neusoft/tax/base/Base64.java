package com.neusoft.tax.base;

import java.io.UnsupportedEncodingException;

public class Base64 {
		  private Base64() {}

		  public static byte[] decode(String str, int flags) {
		    return decode(str.getBytes(), flags);
		  }

		  public static byte[] decode(byte[] in, int flags) {
		    return decode(in, 0, in.length, flags);
		  }
		  
		  public static byte[] decode(byte[] input, int offset, int len, int flags) {
		    // Allocate space for the most data the input could represent.
		    Decoder decoder = new Decoder(flags, new byte[len*3/4]);

		    if (!decoder.process(input, offset, len, true)) {
		      throw new IllegalArgumentException("");
		    }

		    // The output buffer may already have exactly the right size.
		    if (decoder.outputLength == decoder.output.length) {
		      return decoder.output;
		    }

		    // Need to shorten the array, so allocate a new one of the
		    // right size and copy.
		    byte[] temp = new byte[decoder.outputLength];
		    System.arraycopy(decoder.output, 0, temp, 0, decoder.outputLength);
		    return temp;
		  }
		  
		  public static String encodeToString(byte[] input, int flags) {
		    try {
		      return new String(Base64.encode(input, flags), "US-ASCII");
		    } catch (UnsupportedEncodingException e) {
		      // US-ASCII is guaranteed to be available.
		      throw new AssertionError(e);
		    }
		  }
		  
		  public static byte[] encode(byte[] input, int offset, int len, int flags) {
		    Encoder encoder = new Encoder(flags, null);

		    // Compute the exact length of the array we will produce.
		    int output_len = len / 3 * 4;

		    // Account for the tail of the data and the padding bytes, if any.
		    if (encoder.doPadding) {
		      if (len % 3 > 0) {
		        output_len += 4;
		      }
		    } else {
		      switch (len % 3) {
		        case 0: break;
		        case 1: output_len += 2; break;
		        case 2: output_len += 3; break;
		      }
		    }

		    // Account for the newlines, if any.
		    if (encoder.lineWrap && len > 0) {
		      output_len += (((len-1) / 57) + 1) *
		        (encoder.crlf ? 2 : 1);
		    }

		    encoder.output = new byte[output_len];
		    encoder.process(input, offset, len, true);

		    assert encoder.outputLength == output_len;
		    return encoder.output;
		  }
		  
		  public static byte[] encode(byte[] in, int flags) {
		    return encode(in, 0, in.length, flags);
		  }

		  // ---- the coders: flags 1 = no padding, 2 = no line breaks, 4 = CRLF line breaks, 8 = URL-safe alphabet ----

		  private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

		  static class Encoder extends Coder {
		    final boolean doPadding;
		    final boolean lineWrap;
		    final boolean crlf;
		    private final String alphabet;

		    Encoder(int flags, byte[] output) {
		      this.output = output;
		      doPadding = (flags & 1) == 0;
		      lineWrap = (flags & 2) == 0;
		      crlf = (flags & 4) != 0;
		      alphabet = ALPHABET + ((flags & 8) == 0 ? "+/" : "-_");
		    }

		    /** Encodes the whole input at once; a line break follows every 57 input bytes and the end. */
		    boolean process(byte[] input, int offset, int len, boolean finish) {
		      int op = 0;
		      for (int i = 0; i < len; i += 3) {
		        int n = Math.min(3, len - i);
		        int v = (input[offset + i] & 0xff) << 16;
		        if (n > 1) v |= (input[offset + i + 1] & 0xff) << 8;
		        if (n > 2) v |= input[offset + i + 2] & 0xff;
		        for (int k = 0; k < 4; k++) {
		          if (k <= n) {
		            output[op++] = (byte) alphabet.charAt((v >> (18 - 6 * k)) & 0x3f);
		          } else if (doPadding) {
		            output[op++] = '=';
		          }
		        }
		        if (lineWrap && ((i + 3) % 57 == 0 || i + 3 >= len)) {
		          if (crlf) output[op++] = '\r';
		          output[op++] = '\n';
		        }
		      }
		      outputLength = op;
		      return true;
		    }
		  }

		  static class Decoder extends Coder {
		    private final String alphabet;

		    Decoder(int flags, byte[] output) {
		      this.output = output;
		      alphabet = ALPHABET + ((flags & 8) == 0 ? "+/" : "-_");
		    }

		    /** Decodes the whole input at once, skipping white space; false on a character outside the alphabet. */
		    boolean process(byte[] input, int offset, int len, boolean finish) {
		      int op = 0;
		      int bits = 0;
		      int count = 0;
		      for (int i = offset; i < offset + len; i++) {
		        char c = (char) (input[i] & 0xff);
		        if (c == '=') {
		          break;
		        }
		        if (Character.isWhitespace(c)) {
		          continue;
		        }
		        int d = alphabet.indexOf(c);
		        if (d < 0) {
		          return false;
		        }
		        bits = (bits << 6) | d;
		        count += 6;
		        if (count >= 8) {
		          count -= 8;
		          output[op++] = (byte) (bits >> count);
		        }
		      }
		      outputLength = op;
		      return true;
		    }
		  }
}

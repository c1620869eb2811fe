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
}

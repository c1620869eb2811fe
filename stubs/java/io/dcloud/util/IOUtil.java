// Stand-in for the DCloud 5+ runtime (io.dcloud.util.IOUtil): reads a stream whole.
package io.dcloud.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class IOUtil {

	private IOUtil() {
	}

	/** The stream's bytes, closing it; a missing (null) stream gives none. */
	public static byte[] getBytes(InputStream in) throws IOException {
		if (in == null) {
			return new byte[0];
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}

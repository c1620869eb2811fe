// Stand-in for the DCloud 5+ runtime (io.dcloud.adapter.io.DHFile): its file helper.
package io.dcloud.adapter.io;

import java.io.File;
import java.io.IOException;

public final class DHFile {

	private DHFile() {
	}

	public static boolean isExist(String path) throws IOException {
		return path != null && new File(path).getCanonicalFile().exists();
	}
}

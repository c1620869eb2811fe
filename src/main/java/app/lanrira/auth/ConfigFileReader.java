package app.lanrira.auth;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/** Reads an INI file ("[section]" lines, then "key=value" lines), such as the gateway's result file svauthretfile. */
class ConfigFileReader {
	private final Map<String, String> values = new HashMap<String, String>();

	/**
	 * Reads the whole file at construction; the file is closed even when reading fails.
	 */
	ConfigFileReader(String path) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
		try {
			String section = "";
			for (String line; (line = in.readLine()) != null;) {
				line = line.trim();
				if (line.startsWith("[") && line.endsWith("]")) {
					section = line.substring(1, line.length() - 1);
				} else if (line.indexOf('=') > 0) {
					int eq = line.indexOf('=');
					// Stored as "section/key"; a key repeated within a section keeps its last
					// value.
					values.put(section + "/" + line.substring(0, eq).trim(), line.substring(eq + 1).trim());
				}
			}
		} finally {
			in.close();
		}
	}

	String getString(String section, String key) {
		String value = values.get(section + "/" + key);
		// A missing key reads as "" and never as null.
		return value == null ? "" : value;
	}

	/** The number under the key, 0 when it is missing or not a number. */
	int getInt(String section, String key) {
		try {
			return Integer.parseInt(getString(section, key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}

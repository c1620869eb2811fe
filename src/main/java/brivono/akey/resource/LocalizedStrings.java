/*
 * Keeps a static key-to-text map, filled from an XML strings file that setLanguage picks, and
 * formats entries from it on lookup.
 */
package brivono.akey.resource;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class LocalizedStrings {

	public static int language = 0;

	private final static LocalizedStrings instance = new LocalizedStrings();
	private final static Map<String, String> strings = new HashMap<String, String>();

	/**
	 * A key with no entry returns the key itself; a found entry goes through String.format with
	 * the given arguments.
	 */
	public static String getString(final String key,
			final Object... additionalParams) {
		String str = strings.get(key);
		if (str != null) {
			str = String.format(str, additionalParams);
		}
		if (str != null) {
			return str;
		} else {
			return key;
		}
	}

	public static void setLanguage(final int language) {
		LocalizedStrings.language = language;
		// Language 1 picks the English file; any other value picks the default file, which is also
		// used when the chosen file is absent.
		String path = "/res/values/strings_cn.xml";
		if (LocalizedStrings.language == 1) {
			path = "/res/values/strings_en.xml";
		}
		InputStream localeStream = ResourceHolder.instance.getClass().getResourceAsStream(path);
		if (null == localeStream) {
			localeStream = ResourceHolder.instance.getClass().getResourceAsStream("/res/values/strings_cn.xml");
		}
		if (localeStream != null) {
			// Entries are added without clearing the map, so a key that the new file lacks keeps
			// its earlier text.
			StringResourceParser.parseStringResources(strings, localeStream);
		}
	}
}

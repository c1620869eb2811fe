/*
 * Keeps a static key-to-string table parsed from an XML class-path resource; language starts at 0,
 * so the static initializer loads the Chinese table.
 */
package brivono.provider.util;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class StringResources {

	private final static StringResources instance = new StringResources();
	
	private final static Map<String, String> strings = new HashMap<String, String>();
	
	public static int language = 0;

	static {
		setLanguage(language);
	}
	public static String getString(String key, Object... args) {
		String str = strings.get(key);
		// A missing key is returned unchanged, so a lookup never yields null.
		return str == null ? key : String.format(str, args);
	}

	// 1 selects English, anything else Chinese
	public static void setLanguage(int lang) {
		language = lang;
		String resName = null;
		if (language==1) {
			resName = "/res/values/provider_strings_en.xml";
		}else{
			resName = "/res/values/provider_strings_cn.xml";
		}
		// If the chosen file is absent, the Chinese one is tried; if neither is found, the table
		// stays as it was.
		InputStream stream = Settings.instance.getClass().getResourceAsStream(resName);
		if (stream==null) {
			stream = Settings.instance.getClass().getResourceAsStream("/res/values/provider_strings_cn.xml");
		}
		if (stream!=null) {
			XmlStringParser.parse(strings, stream);
		}
	}
}

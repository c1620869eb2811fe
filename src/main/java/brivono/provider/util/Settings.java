/*
 * Holds a static instance and a scale field starting at -1.
 */
package brivono.provider.util;

public final class Settings {
	static final Settings instance = new Settings();
	
	static float scale = -1f;
}

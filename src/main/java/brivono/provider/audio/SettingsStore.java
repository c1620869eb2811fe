/*
 * Persists the four CodecConfig fields as ints in the private "settings" SharedPreferences.
 * getInstance keeps one instance and reopens prefs on every call. readConfig returns null unless
 * the encodeFlag key exists and the backing XML file is on disk.
 */
package brivono.provider.audio;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * 设置对象保留本地
 */
public class SettingsStore {

	static SharedPreferences prefs;
	static SettingsStore instance;
	private static Context context;

	private SettingsStore(Context context) {
		SettingsStore.context = context;
	}

	public static synchronized SettingsStore getInstance(Context context) {
		if (instance == null) {
			instance = new SettingsStore(context);
		}
		// This uses the context stored by the first call, not the argument, so contexts passed
		// later are ignored.
		prefs = SettingsStore.context.getSharedPreferences("settings",
				Context.MODE_PRIVATE);
		return instance;
	}

	public CodecConfig readConfig() {
		CodecConfig result = null;
		if (prefs != null && prefs.contains("encodeFlag")) {
			// The prefs file path is built from the parent of the app's files directory, which is
			// the app's data directory.
			File file = new File(context.getFilesDir().getParent()
					+ File.separatorChar + "shared_prefs"
					+ File.separatorChar + "settings.xml"); 
			if (file.exists()) {
				result = new CodecConfig();
				result.setEncodeFlag(prefs.getInt("encodeFlag", 0));
				result.setQuality(prefs.getInt("quality", 0));
				// Sample rate defaults to 8000 and the other fields default to 0 when their keys
				// are absent.
				result.setSampleRate(prefs.getInt("samplerate", 8000));
				result.setDecodeFlag(prefs.getInt("decodeFlag", 0));
			}
		}
		return result;
	}

	public void saveConfig(CodecConfig config) {
		SharedPreferences.Editor edit = prefs.edit();
		edit.putInt("encodeFlag", config.getEncodeFlag());
		edit.putInt("quality", config.getQuality());
		edit.putInt("samplerate", config.getSampleRate());
		edit.putInt("decodeFlag", config.getDecodeFlag());
		// commit writes synchronously and returns a success flag, which is ignored here.
		edit.commit();
	}

}

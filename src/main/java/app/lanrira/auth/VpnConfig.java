package app.lanrira.auth;

import java.io.File;
import java.io.IOException;

/** The SSL-VPN client's shared state: the last login result and the work directory (gateway result file, tunnel program). */
class VpnConfig {
	private static VpnConfig instance;
	private final LoginResult loginResult = new LoginResult();
	private File workDir;

	static synchronized VpnConfig getInstance() {
		if (instance == null) {
			instance = new VpnConfig();
		}
		return instance;
	}

	LoginResult getLoginResult() {
		return loginResult;
	}

	/** A directory of its own in the app's temporary directory, made on first use. */
	synchronized String getWorkDir() {
		// Made once per process and reused afterwards.
		if (workDir == null) {
			try {
				// createTempFile reserves a unique name; deleting that file and making a directory
				// of the same name gives a directory of its own.
				File dir = File.createTempFile("lanrira", "");
				dir.delete();
				dir.mkdirs();
				workDir = dir;
			} catch (IOException e) {
				// When no unique name can be had, a fixed directory is shared instead.
				workDir = new File(System.getProperty("java.io.tmpdir"), "lanrira");
				workDir.mkdirs();
			}
		}
		return workDir.getAbsolutePath();
	}
}

package app.lanrira.auth;

/** The outcome of the last gateway call: "" when it went through, else "<code> <text>" (e.g. "40077 ..."). */
class LoginResult {
	/**
	 * Shared through VpnConfig; each login, status check or unreached gateway overwrites it.
	 */
	String errorInfo = "";
}

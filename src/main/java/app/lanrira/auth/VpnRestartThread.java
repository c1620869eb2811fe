package app.lanrira.auth;

/** Ends the client's gateway session in the background, so that the next start logs in afresh. */
class VpnRestartThread extends Thread {
	final LanriRaClient client;
	private final String session;

	VpnRestartThread(LanriRaClient client) {
		this.client = client;
		// Taken on the caller's thread, so the client's ticket is null before this thread starts.
		this.session = client.endSession();
	}

	@Override
	public void run() {
		client.logout(session);
	}
}

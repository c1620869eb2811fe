package app.lanrira.auth;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The SSL-VPN client. start() logs in to the gateway at the
 * given address, fetches the resources the gateway grants (written to svauthretfile) and runs the tunnel program,
 * which opens a local port for each resource and reports back here; every status goes to callback as
 * Message(callbackId, Bundle{vpnstatus, vpnerror}): vpnstatus "6" tunnel up, "200" tunnel not up in time, "0" down;
 * vpnerror "0" or the gateway's code less 40000 ("10": the user is logged in elsewhere).
 */
public class LanriRaClient {
	private static final String TAG = "SVSDKLib";
	/** How long the tunnel program may take to report. */
	private static final int PROGRAM_TIMEOUT = 30000;
	private static LanriRaClient instance;

	public Handler callback;
	public int callbackId;
	volatile boolean connecting;
	volatile boolean ready;
	String vpnError = "0";
	String vpnStatus = "0";
	String binDir;
	String binName = "svpnclient";

	private String serverIp;
	private int serverPort;
	private String uid;
	private String password;
	/** The next login ends the user's session on another device. */
	private boolean force;
	/** The gateway session, null when logged out. */
	private volatile String ticket;
	private final String clientId = UUID.randomUUID().toString();
	private final ArrayList<HashMap<String, String>> resources = new ArrayList<HashMap<String, String>>();
	private ServerSocket statusServer;
	private Socket programLink;

	public static synchronized LanriRaClient getInstance() {
		if (instance == null) {
			instance = new LanriRaClient();
		}
		return instance;
	}

	/** Logs in to the gateway at ip:port (or reuses the session still open) and brings the tunnel up. */
	public synchronized void start(String ip, int port, String uid, String password) {
		if (connecting) {
			return;
		}
		closeTunnel();
		this.serverIp = ip;
		this.serverPort = port;
		this.uid = uid;
		this.password = password;
		connecting = true;
		ready = false;
		vpnStatus = "0";
		vpnError = "0";
		binDir = VpnConfig.getInstance().getWorkDir();
		try {
			TunnelProgram.install(binDir, binName);
			statusServer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		} catch (IOException e) {
			Log.e(TAG, "client start failed", e);
		}
		final ServerSocket server = statusServer;
		new Thread("SVSDKLib-status") {
			@Override
			public void run() {
				watchProgram(server);
			}
		}.start();
		if (ticket == null) {
			new VpnLoginThread(this).start();
		} else {
			new VpnStatusThread(this).start();
		}
	}

	/** Takes the tunnel down and ends the gateway session. */
	public synchronized void stop() {
		connecting = false;
		closeTunnel();
		vpnStatus = "0";
		if (ticket != null) {
			new VpnRestartThread(this).start();
		}
	}

	/** Logs in again, ending the user's session on the other device (gateway code 40077). */
	public void kickOtherUser() {
		synchronized (this) {
			if (connecting) {
				return;
			}
			force = true;
		}
		start(serverIp, serverPort, uid, password);
	}

	/** The resources of the tunnel: resip, resport, resname and reslocalport (the local port reaching it). */
	public synchronized ArrayList<HashMap<String, String>> getResourceList() {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		for (HashMap<String, String> resource : resources) {
			list.add(new HashMap<String, String>(resource));
		}
		return list;
	}

	/** Logs in to the gateway; 0 when it accepts, else the login result holds its error. */
	int login() {
		LoginResult result = VpnConfig.getInstance().getLoginResult();
		boolean kick = force;
		force = false;
		JSONObject reply = post("/svpn/login", "user", uid, "password", password, "client", clientId, "force",
				kick ? "1" : "0");
		if (reply == null) {
			result.errorInfo = "40255 gateway not reached";
			return 1;
		}
		int ret = reply.optInt("ret", 1);
		result.errorInfo = ret == 0 ? "" : reply.optString("error");
		if (ret == 0) {
			ticket = reply.optString("ticket");
		}
		return ret;
	}

	/** Asks the gateway whether the session is still open; 0 when it is, else the login result holds its error. */
	int checkLoginStatus() {
		LoginResult result = VpnConfig.getInstance().getLoginResult();
		JSONObject reply = post("/svpn/status", "ticket", ticket);
		if (reply == null) {
			result.errorInfo = "40255 gateway not reached";
			return 1;
		}
		int ret = reply.optInt("ret", 1);
		result.errorInfo = ret == 0 ? "" : reply.optString("error");
		if (ret != 0) {
			ticket = null;
		}
		return ret;
	}

	/**
	 * Fetches the resources the gateway grants and writes them to the work directory's svauthretfile ([ret] ResNum,
	 * [resN] ResIp/ResPort/ResName); 0 when done, else the gateway's code less 40000.
	 */
	int fetchResources() {
		JSONObject reply = post("/svpn/resources", "ticket", ticket);
		if (reply == null) {
			return 255;
		}
		if (reply.optInt("ret", 1) != 0) {
			return parseErrorCode(reply.optString("error")) - 40000;
		}
		JSONArray list = reply.optJSONArray("resources");
		int count = list == null ? 0 : list.length();
		StringBuilder ret = new StringBuilder("[ret]\nResNum=" + count + "\n");
		ArrayList<HashMap<String, String>> granted = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < count; i++) {
			JSONObject item = list.optJSONObject(i);
			HashMap<String, String> resource = new HashMap<String, String>();
			resource.put("resip", item.optString("resip"));
			resource.put("resport", item.optString("resport"));
			resource.put("resname", item.optString("resname"));
			granted.add(resource);
			ret.append("[res").append(i).append("]\nResIp=").append(resource.get("resip")).append("\nResPort=")
					.append(resource.get("resport")).append("\nResName=").append(resource.get("resname")).append('\n');
		}
		try {
			write(VpnConfig.getInstance().getWorkDir() + "/svauthretfile", ret.toString());
		} catch (IOException e) {
			Log.e(TAG, "svauthretfile not written", e);
			return 255;
		}
		synchronized (this) {
			resources.clear();
			resources.addAll(granted);
		}
		return 0;
	}

	/** The gateway's error code at the head of an error text, e.g. 40077; 40255 when there is none. */
	int parseErrorCode(String errorInfo) {
		Matcher matcher = Pattern.compile("\\d+").matcher(errorInfo == null ? "" : errorInfo);
		return matcher.find() ? Integer.parseInt(matcher.group()) : 40255;
	}

	void sendStatus(Handler handler, int what, Bundle bundle) {
		if (handler != null) {
			handler.sendMessage(handler.obtainMessage(what, bundle));
		}
	}

	/** Copies a file; a failure is only logged. */
	void copyFile(String from, String to) {
		try {
			File target = new File(to);
			target.getParentFile().mkdirs();
			InputStream in = new FileInputStream(from);
			try {
				OutputStream out = new FileOutputStream(target);
				try {
					byte[] buffer = new byte[4096];
					for (int n; (n = in.read(buffer)) > 0;) {
						out.write(buffer, 0, n);
					}
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.w(TAG, "copy of " + from + " to " + to + " failed: " + e);
		}
	}

	/**
	 * Writes the tunnel program's configuration next to it: the gateway, the session, the port it reports to and
	 * the resources.
	 */
	synchronized void writeConfigFile() throws IOException {
		if (statusServer == null) {
			throw new IOException("client not started");
		}
		StringBuilder conf = new StringBuilder();
		conf.append("gateway.host=").append(serverIp).append('\n');
		conf.append("gateway.port=").append(serverPort).append('\n');
		conf.append("ticket=").append(ticket).append('\n');
		conf.append("control=").append(statusServer.getLocalPort()).append('\n');
		conf.append("res.count=").append(resources.size()).append('\n');
		for (int i = 0; i < resources.size(); i++) {
			conf.append("res.").append(i).append(".ip=").append(resources.get(i).get("resip")).append('\n');
			conf.append("res.").append(i).append(".port=").append(resources.get(i).get("resport")).append('\n');
		}
		write(binDir + "/" + binName + ".conf", conf.toString());
	}

	/** Forgets the gateway session; returns it for logout. */
	synchronized String endSession() {
		String session = ticket;
		ticket = null;
		return session;
	}

	/** Ends a gateway session. */
	void logout(String session) {
		if (session != null) {
			post("/svpn/logout", "ticket", session);
		}
	}

	/**
	 * Takes the tunnel program's reports: "res <index> <local port>" for each resource it opened, then
	 * "status <code>"; when it goes away the tunnel is down.
	 */
	private void watchProgram(ServerSocket server) {
		if (server == null) {
			return;
		}
		Socket link = null;
		try {
			ready = true;
			server.setSoTimeout(PROGRAM_TIMEOUT);
			link = server.accept();
			synchronized (this) {
				programLink = link;
			}
			BufferedReader in = new BufferedReader(new InputStreamReader(link.getInputStream(), "UTF-8"));
			for (String line; (line = in.readLine()) != null;) {
				String[] parts = line.split(" ");
				if (parts[0].equals("res") && parts.length == 3) {
					synchronized (this) {
						resources.get(Integer.parseInt(parts[1])).put("reslocalport", parts[2]);
					}
				} else if (parts[0].equals("status") && parts.length == 2) {
					connecting = false;
					report(parts[1], "0");
				}
			}
		} catch (SocketTimeoutException e) {
			if (connecting && isCurrent(server)) {
				connecting = false;
				report("200", "0");
			}
			link = null;
		} catch (IOException e) {
			// closed by stop() or by a new start()
		}
		boolean lost = link != null && isCurrent(server);
		try {
			server.close();
		} catch (IOException e) {
		}
		if (lost) {
			Log.e(TAG, "tunnel program ended");
			synchronized (this) {
				closeTunnel();
			}
			report("0", "0");
		}
	}

	private synchronized boolean isCurrent(ServerSocket server) {
		return server == statusServer;
	}

	private void report(String status, String error) {
		vpnStatus = status;
		vpnError = error;
		Bundle bundle = new Bundle();
		bundle.putString("vpnstatus", status);
		bundle.putString("vpnerror", error);
		sendStatus(callback, callbackId, bundle);
	}

	/** Closing the link ends the tunnel program. */
	private void closeTunnel() {
		try {
			if (programLink != null) {
				programLink.close();
			}
			if (statusServer != null) {
				statusServer.close();
			}
		} catch (IOException e) {
		}
		programLink = null;
		statusServer = null;
		resources.clear();
	}

	/** A form POST to the gateway over HTTPS; its JSON reply, or null when it is not reached. */
	private JSONObject post(String path, String... fields) {
		try {
			StringBuilder form = new StringBuilder();
			for (int i = 0; i < fields.length; i += 2) {
				form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
						.append(URLEncoder.encode(fields[i + 1] == null ? "" : fields[i + 1], "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL("https://" + serverIp + ":" + serverPort + path)
					.openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return new JSONObject(body.toString("UTF-8"));
		} catch (Exception e) {
			Log.e(TAG, "gateway " + path + ": " + e);
			return null;
		}
	}

	private static void write(String path, String text) throws IOException {
		Writer out = new FileWriter(path);
		try {
			out.write(text);
		} finally {
			out.close();
		}
	}
}

// Stand-in for the SSL-VPN vendor's tunnel program (the binary the client runs with Runtime.exec): install() puts a
// launcher in its place that runs main() below on this machine's java; main() opens a local port for each resource
// of its configuration, relays each connection over TLS to the gateway (the stand-in gateway serves the resource
// itself; the launcher passes on the trust store that the client's java was given) and reports the ports and the
// status to the client until the client closes the link.
package app.lanrira.auth;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TunnelProgram {

	private TunnelProgram() {
	}

	/** Writes the launcher dir/name; main() reads dir/name.conf. */
	public static void install(String dir, String name) throws IOException {
		File launcher = new File(dir, name);
		String trust = System.getProperty("javax.net.ssl.trustStore");
		FileWriter out = new FileWriter(launcher);
		try {
			out.write("#!/bin/sh\nexec '" + System.getProperty("java.home") + "/bin/java' -cp '"
					+ System.getProperty("java.class.path") + "' "
					+ (trust == null ? "" : "'-Djavax.net.ssl.trustStore=" + new File(trust).getAbsolutePath()
							+ "' '-Djavax.net.ssl.trustStorePassword="
							+ System.getProperty("javax.net.ssl.trustStorePassword", "") + "' ")
					+ TunnelProgram.class.getName() + " '" + launcher.getAbsolutePath() + ".conf'\n");
		} finally {
			out.close();
		}
		launcher.setExecutable(true);
	}

	public static void main(String[] args) throws IOException {
		Properties conf = new Properties();
		InputStream in = new FileInputStream(args[0]);
		try {
			conf.load(in);
		} finally {
			in.close();
		}
		final String gatewayHost = conf.getProperty("gateway.host");
		final int gatewayPort = Integer.parseInt(conf.getProperty("gateway.port"));
		Socket control = new Socket("127.0.0.1", Integer.parseInt(conf.getProperty("control")));
		PrintWriter report = new PrintWriter(control.getOutputStream(), true);
		int count = Integer.parseInt(conf.getProperty("res.count", "0"));
		for (int i = 0; i < count; i++) {
			final ServerSocket local = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
			daemon(new Runnable() {
				public void run() {
					try {
						while (true) {
							Socket client = local.accept();
							SSLSocket remote = (SSLSocket) SSLSocketFactory.getDefault().createSocket(gatewayHost,
									gatewayPort);
							SSLParameters parameters = remote.getSSLParameters();
							parameters.setEndpointIdentificationAlgorithm("HTTPS");
							remote.setSSLParameters(parameters);
							relay(client, remote);
							relay(remote, client);
						}
					} catch (IOException e) {
						// port closed
					}
				}
			});
			report.println("res " + i + " " + local.getLocalPort());
		}
		report.println("status 6");
		// runs until the client closes the link
		while (control.getInputStream().read() != -1) {
		}
		System.exit(0);
	}

	private static void relay(final Socket from, final Socket to) {
		daemon(new Runnable() {
			public void run() {
				try {
					InputStream in = from.getInputStream();
					OutputStream out = to.getOutputStream();
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0;) {
						out.write(buffer, 0, n);
						out.flush();
					}
					to.shutdownOutput();
				} catch (IOException e) {
					// connection ended
				}
			}
		});
	}

	private static void daemon(Runnable task) {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		thread.start();
	}
}

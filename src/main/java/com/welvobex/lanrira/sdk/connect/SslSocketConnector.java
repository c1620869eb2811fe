/*
 * Opens a TCP connection to the given host and port, then wraps it in an SSL socket built from the
 * platform's default trust managers. It completes the handshake and checks the host name against
 * the session. Any failure is logged and becomes a null return, so callers test for null instead
 * of catching exceptions.
 */
package com.welvobex.lanrira.sdk.connect;

import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.Security;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * getSSLSocket: 获取一个访问服务的服务通道
 * 
 * @param serverID
 *         : LANRIRA Server IP
 * @param serverPort :
 *            SSVPN Server port
 * @return SSLSocket: 安全socket 失败：返回null
 * 
 */
public class SslSocketConnector {
	/**
	 *  创建信任管理器
	 * @return
	 */
	private TrustManager[] createTrustManagers() {
		try {
			// Initialising with a null KeyStore uses the default system trust store. On failure
			// null is returned, and SSLContext.init treats null trust managers as the default
			// ones.
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init((KeyStore) null);
			return tmf.getTrustManagers();
		} catch (GeneralSecurityException e) {
			return null;
		}
	}
	
	public SSLSocket connect(String serverID, int serverPort) {
		SSLSocket sslSocket = null;
	
		try
		{

			// This JVM-wide security property caches successful DNS lookups for 5 seconds, which
			// affects every later lookup in the process.
			Security.setProperty("networkaddress.cache.ttl", "5");

			SSLContext sc = SSLContext.getInstance("SSL");
			sc.init(null, createTrustManagers(), new SecureRandom());
			SSLSocketFactory factory = sc.getSocketFactory();

			Socket ss = new Socket();
			SocketAddress socketAddress = new InetSocketAddress(serverID, serverPort);
			// The plain socket connects first, with a 60000 ms timeout, before any TLS traffic
			// starts.
			ss.connect(socketAddress, 60000);
			// Passing autoClose true means closing the SSL socket also closes the plain socket
			// under it.
			sslSocket = (SSLSocket) factory.createSocket(ss, serverID,
					serverPort, true);

			// The handshake runs explicitly so the session used for the host name check below is
			// already set up.
			sslSocket.startHandshake();

			// The default HttpsURLConnection verifier matches serverID against the peer
			// certificate. SSLPeerUnverifiedException is an IOException, so it lands in the
			// IOException branch and the method returns null.
			if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(serverID, sslSocket.getSession())) {
				sslSocket.close();
				throw new SSLPeerUnverifiedException("Host name does not match certificate: " + serverID);
			}
		}
		catch(KeyManagementException kme)
		{
			Log.e("sslvpnlog", "getSSLSocket kme Error:" + kme.toString());
			kme.printStackTrace();
			sslSocket = null;
		}
		catch(UnknownHostException ue)
		{

			Log.e("sslvpnlog", "getSSLSocket ue Error:" + ue.toString());
			ue.printStackTrace();
			sslSocket = null;			
		}		
		catch(SocketException se)
		{
			Log.e("sslvpnlog", "getSSLSocket se Error:" + se.toString());
			se.printStackTrace();
			sslSocket = null;			
		}		
		catch(IOException ioe)
		{
			Log.e("sslvpnlog", "getSSLSocket ioe Error:" + ioe.toString());
			ioe.printStackTrace();
			sslSocket = null;			
		}
		catch (Exception e) {
			
			// This branch takes everything else, such as NoSuchAlgorithmException from
			// SSLContext.getInstance.
			e.printStackTrace();
			Log.e("sslvpnlog", "getSSLSocket e Error:" + e.toString());
			sslSocket = null;
		}
	
		return sslSocket;
	}


}

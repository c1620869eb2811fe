package com.neusoft.tax;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.Callable;

import stubserver.TaxServer;

/** Starts the stand-in tax server for the tests and lets the app's requests reach it. */
public final class StubServer
{
	private static TaxServer server;
	private static String root;
	private static String gateway;

	private StubServer()
	{
	}

	/** Starts the server once per test JVM and points the app's server setting at it; returns its root. */
	public static synchronized String start(Context context) throws Exception
	{
		ReplyKeeper.clear();
		if (server == null)
		{
			server = new TaxServer(new File("stubs/server/data"));
			root = "http://127.0.0.1:" + server.start(0);
			gateway = "https://127.0.0.1:" + server.startGateway(0);
		}
		context.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("directAddress", root)
				.putString("serverUrl", root).commit();
		return root;
	}

	/** The SSL-VPN gateway's root (HTTPS; the tests' JVM trusts its certificate). */
	public static String gateway()
	{
		return gateway;
	}

	public static TaxServer server()
	{
		return server;
	}

	/** Runs the main looper until the condition holds (the HTTP replies arrive on other threads); fails after 30 s. */
	public static void idleUntil(Callable<Boolean> condition) throws Exception
	{
		long end = System.currentTimeMillis() + 30000;
		while (true)
		{
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call())
			{
				return;
			}
			if (System.currentTimeMillis() > end)
			{
				throw new AssertionError("timed out waiting for the app");
			}
			Thread.sleep(20);
		}
	}
}

package com.neusoft.tax;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;

/**
 * The host's part of an install: a device gives every installed package its signer's certificate, which
 * Robolectric leaves out (PackageInfo.signatures is null). This makes a self-signed certificate with the JDK's
 * keytool and gives it to the app's package, as installing an APK signed with it would.
 */
public final class DeviceSignature
{
	private static byte[] certificate;

	private DeviceSignature()
	{
	}

	public static synchronized void install(Context context) throws Exception
	{
		// The certificate is made once per JVM and reused. The method is synchronized so
		// concurrent callers never run keytool twice.
		if (certificate == null)
		{
			File store = File.createTempFile("signing", ".p12");
			// keytool refuses an existing empty keystore file, so the empty temp file is removed
			// and keytool creates the file itself.
			store.delete();
			String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
			Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "app", "-keyalg", "RSA",
					"-keysize", "2048", "-validity", "365", "-dname", "CN=Stand-in signer", "-storetype", "PKCS12",
					"-keystore", store.getPath(), "-storepass", "changeit").inheritIO().start();
			if (process.waitFor() != 0)
			{
				throw new IllegalStateException("keytool failed");
			}
			KeyStore keyStore = KeyStore.getInstance("PKCS12");
			try (FileInputStream in = new FileInputStream(store))
			{
				keyStore.load(in, "changeit".toCharArray());
			}
			certificate = keyStore.getCertificate("app").getEncoded();
			store.delete();
		}
		PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
		// This is set on every call, not only the first, because the cached bytes outlive each
		// test's package manager.
		info.signatures = new Signature[] { new Signature(certificate) };
	}
}

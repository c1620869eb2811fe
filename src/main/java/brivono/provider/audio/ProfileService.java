/*
 * Holds the static state that ProfileConnection fills. bind loads the service class by name and
 * binds to the service. release acts only when the connection found the service active: it calls
 * enableMethod with true, restores the saved profile and then unbinds.
 */
package brivono.provider.audio;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.lang.reflect.Method;

class ProfileService {
	static boolean connected;
	protected static int selectedProfile;
	private static Context context;
	private static ServiceConnection connection;
	static IBinder binder;
	static Object serviceProxy;
	static Class<?> serviceClass;
	protected static Method enableMethod;

	static void release() {
		if (connected && enableMethod != null) {
			try {
				enableMethod.invoke(serviceProxy, true);
				connected = true;
				Method m = serviceProxy.getClass().getMethod(
						new String(new byte[] { 0x73, 0x65, 0x74, 0x53, 0x65,
								0x6c, 0x65, 0x63, 0x74, 0x65, 0x64, 0x50, 0x72,
								0x6f, 0x66, 0x69, 0x6c, 0x65 }), int.class);
				// A negative value means the getter never wrote the slot, so profile 1 is used
				// instead.
				if(selectedProfile < 0)
					selectedProfile = 1;
				m.invoke(serviceProxy, selectedProfile);
				// Unbinding comes after the restore calls, which still need the live proxy.
				if (connection != null)
					context.unbindService(connection);
			} catch (Exception e) {
			}
		}
	}

	static void bind(Context context) {
		ProfileService.context = context;
		try {
			String serClaStr = new String(new byte[] {});
			// Class.forName throws instead of returning null, so a failed lookup skips binding
			// through the catch below.
			serviceClass = Class.forName(serClaStr);
			if (serviceClass != null) {
				Intent intent = new Intent(new String(new byte[] {}));
				connection = new ProfileConnection();
				context.bindService(intent, connection,
						Context.BIND_AUTO_CREATE);
			}
		} catch (Exception e) {
		}
	}

}

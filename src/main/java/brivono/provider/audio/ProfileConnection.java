/*
 * Handles the binding that ProfileService.bind starts, and fills ProfileService's shared static
 * fields. On connect it stores the binder, converts it to a proxy through a static method declared
 * on serviceClass, and asks the proxy through a boolean[] out-parameter whether it is active. If
 * it is, the selected profile is read through an int[] out-parameter, and the enabling method is
 * kept and called with false. ProfileService.release later uses these fields to call that method
 * with true and reselect the profile.
 */
package brivono.provider.audio;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * 服务绑定回调
 */
class ProfileConnection implements ServiceConnection {

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		try {
			ProfileService.binder = service;
			Method asIntMethod = null;
			String str = new String(new byte[] {0x61,0x73,0x49,0x6e,0x74,0x65,0x72,0x66,0x61,0x63,0x65});
			asIntMethod = ProfileService.serviceClass.getDeclaredMethod(str,
					new Class<?>[] { IBinder.class });
			if (!asIntMethod.isAccessible()) {
				// This lets a non-public declared method be invoked.
				asIntMethod.setAccessible(true);
			}
			// For a static method, invoke ignores its receiver argument, so passing the class
			// object is harmless.
			ProfileService.serviceProxy = asIntMethod.invoke(
					ProfileService.serviceClass, ProfileService.binder);
			if (ProfileService.serviceProxy != null) {
				Method m = ProfileService.serviceProxy.getClass().getMethod(
						"",
						new Class[] { boolean[].class });
				boolean[] flags = new boolean[1];
				m.invoke(ProfileService.serviceProxy, flags);
				ProfileService.connected = flags[0];
				if (ProfileService.connected) {
					Method selectMethod = ProfileService.serviceProxy.getClass()
							.getMethod(
									new String(new byte[] { 0x67, 0x65, 0x74,
											0x53, 0x65, 0x6c, 0x65, 0x63, 0x74,
											0x65, 0x64, 0x50, 0x72, 0x6f, 0x66,
											0x69, 0x6c, 0x65 }),
									new Class[] { int[].class });
					// -1 stays in the slot if the call doesn't write it; release treats a negative
					// value as unset and replaces it with 1.
					int[] current = { -1 };
					selectMethod.invoke(ProfileService.serviceProxy, current);
					ProfileService.selectedProfile = current[0];
					ProfileService.enableMethod = ProfileService.serviceProxy
							.getClass()
							.getMethod(
									"",
									new Class[] { boolean.class });
					ProfileService.enableMethod.invoke(
							ProfileService.serviceProxy, false);
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Only the binder is cleared; the proxy, flags and cached method keep their values.
		ProfileService.binder = null;
	}
}

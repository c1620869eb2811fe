/*
 * Keeps one shared provider instance that starts a SignTask for each write request, storing it as
 * the current task before starting it.
 */
package brivono.akey.c.sign;

import android.content.Context;

import brivono.provider.sdk.AKeyProvider;
import brivono.provider.sdk.base.SimpleResponseHolder;
import brivono.provider.sdk.io.HashParams;

public class SignTaskLauncher extends AKeyProvider {
	
	private static SignTaskLauncher instance2;
    
    /**
     * Each call replaces appContext, even when the instance already exists. startWrite reads
     * instance2 and appContext, so this must be called first.
     */
    public static SignTaskLauncher getInstance2(Context context) {
        appContext = context;
        if (instance2 == null) {
        	instance2 = new SignTaskLauncher();
        }
        return instance2;
    }
    
	@Override
	public void startWrite(HashParams request, SimpleResponseHolder<byte[]> callback ){

		SignTask st = new SignTask(appContext, instance2, callback);
		st.setRequest(request);
		task = st;
		task.start();
	}
	
}

/*
 * Singleton that opens the two key dialogs. The first getInstance call creates the
 * SignTaskLauncher that every later dialog uses. Each call also replaces the static context the
 * dialogs are built on, so getInstance must run before either show method.
 */
package brivono.akey.dialog;

import android.content.Context;
import brivono.akey.c.sign.SignTaskLauncher;
import brivono.akey.resource.LocalizedStrings;
import brivono.provider.sdk.io.HashParams;

public class DialogManager {

	private static Context appContext;
	SignTaskLauncher keyDevice;
	
	static {
		// Runs once when the class loads, so strings use language 0 before any dialog is built.
		LocalizedStrings.setLanguage(0);
	}
	
	private DialogManager(Context context){
		keyDevice = SignTaskLauncher.getInstance2(context);
	}
	
	private static DialogManager instance;
	public static DialogManager getInstance(Context context){
		// Overwritten on every call, even after the singleton exists, while keyDevice stays bound
		// to the first call's context.
		appContext = context;
		if(instance==null){
			instance = new DialogManager(context);
		}
		return instance;
	}
	
	public void showSnDialog(Context activity,ResultListener listener){
		SnControlDialog snDialog = new SnControlDialog(appContext, keyDevice);
		snDialog.setCallback(listener);
		snDialog.show();
	}
	
	public void showPinDialog(HashParams params,String signData,byte[] oriData,String algType,ResultCallback listener){
		PinVerifyDialog pinDialog = new PinVerifyDialog(appContext, keyDevice, params, signData, oriData, algType);
		pinDialog.setCallback(listener);
		pinDialog.show();
	}

}

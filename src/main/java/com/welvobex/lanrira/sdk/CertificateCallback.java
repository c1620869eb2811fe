/*
 * Posts a signing result to the given Handler as one Message: errCode 0 selects successWhat and
 * any other code selects failWhat.
 */
package com.welvobex.lanrira.sdk;

import android.os.Handler;
import android.os.Message;

import com.ukey.api.SignResultCallback;

class CertificateCallback implements SignResultCallback{
	
	private final Handler handler;
	private final int failWhat;
	private final int successWhat;
	
	CertificateCallback(Handler handler,int failWhat,int successWhat ){		
		this.handler = handler;
		this.failWhat = failWhat;
		this.successWhat = successWhat;
	}

	
	@Override
	public void onResult(int errCode, String signature) {
		Message message = handler.obtainMessage();
		message.what = failWhat;
		if(errCode == 0){
			message.what = successWhat;
		}
		
		// obj carries the signature on failure too, so receivers must check what first.
		message.obj = signature;
		handler.sendMessage(message);
		
	}

}

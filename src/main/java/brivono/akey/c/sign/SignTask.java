/*
 * Runs one hash-signing request on the key device as a PinTask. It binds and selects the session
 * and checks the optional label, then imports the named certificate. Next it supplies an IV or
 * checks the PIN status, sends the command and authenticates. Last it digests the request, and for
 * some indexes signs the digest. callback2 is the same holder given to the superclass. It carries
 * earlier responses in, and the IV, busy flag and public key out. setRequest must be called before
 * the task runs, because execute reads request throughout.
 */
package brivono.akey.c.sign;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import brivono.provider.sdk.AKeyService;
import brivono.provider.sdk.PinTask;
import brivono.provider.sdk.SdkConfig;
import brivono.provider.sdk.base.SimpleResponseHolder;
import brivono.provider.sdk.io.AKeyException;
import brivono.provider.sdk.io.HashParams;

public class SignTask extends PinTask<byte[]> {

	protected SimpleResponseHolder<byte[]> callback2;
	HashParams request;

	public SignTask(Context context, AKeyService injectedService, SimpleResponseHolder<byte[]> callback)
	{
		super(context, injectedService, callback, 0);
		callback2 = callback;
	}

	public void setRequest(HashParams request)
	{
		this.request = request;
	}

	protected byte[] execute() throws UnsupportedEncodingException, InterruptedException, NoSuchAlgorithmException, CertificateException, AKeyException {

		// The bind size is 512 in debug mode and 256 otherwise.
		this.getSession().bindReader(this.getConnection(), 0, SdkConfig.isDebugMode() ? 512 : 256);

		getSession().select(0);

		// 当label不为null时，只校验label值
		if (request.getLabel() != null && !new String(getSession().readData(0, 2)).equals(request.getLabel()))
			throw new AKeyException(AKeyException.ERROR_DEVICE_MISMATCH);

		this.getSession().importCertificate(request.getName());

		// A response already held by the callback is reused as the IV, except for algorithm IDs
		// 0x1000000, 0x2000000 and 0x3000000.
		if (callback2.getResponse() != null &&
			    request.getAlgorithmId() != 0x1000000 && request.getAlgorithmId() != 0x3000000 && request.getAlgorithmId() != 0x2000000)
		{
			request.setIv(callback2.getResponse());
		}

		// When an IV is present, it goes to the callback and the holder is marked busy in place of
		// the PIN status check.
		if(request.getIv() != null)
		{
			callback2.deliverResponse(request.getIv());
			callback2.setBusy(true);
		}
		else
		{
			this.checkPinStatus();
		}
		
		try
    	{	
    		this.getSession().writeData(0, 3, new byte[] { request.getMode() });
    	}
    	catch (Exception e)
    	{
    		// a failed write does not stop signing
    	}

		this.sendCommand();

		if (this.isCommandSent())
		{
			// Progress codes keep the step in the high byte: 7 << 8 is 1792.
			this.postProgress(7 << 8);
		}

		// Strict requests with algorithm 0x1000000 also report the public key. It is read from the
		// record at 0x30000 plus the first byte of the info block, read as an unsigned value.
		if (request.getStrict() && request.getAlgorithmId() == 0x1000000)
		{
			byte[] publicInfo = this.getSession().readFile(0);
			// Example: if publicInfo[0] is 0x9C, the masked value is 156, so the read uses 0x3009C
			// instead of a negative offset.
			byte[] pubKey = this.getSession().readData(0, 0x30000 + (publicInfo[0] & 0xFF));
			callback2.setRequest(pubKey);
		}
		

		this.authenticate();

		// digest is tried first. If the device needs user interaction, progress 256 is posted,
		// retryUntilReady waits, progress 512 follows and decryptData produces the result. Any
		// other error is rethrown.
		byte[] sig = null;
		try
        {
			postProgress(0);
            sig = this.getSession().digest(request);
        }
        catch (AKeyException e)
        {
            if (e.getErrorCode() == AKeyException.ERROR_USER_INTERACTION_REQUIRED)
            {
            	postProgress(1 << 8);
                this.retryUntilReady();
                postProgress(2 << 8);
                sig = this.getSession().decryptData(request);
            }
            else
            {
                throw e;
            }
        }

		// 去除签名中的CR LF
		if (request.getIndex() == 0 || request.getIndex() == 2) {
			// Indexes 0 and 2 pass the digest to signData. Its output goes through a String in the
			// default charset with CR and LF removed. Other indexes return the digest as is.
			byte[] sign_old = this.getSession().signData(request, sig);
			byte[] sign_new = new String(sign_old).replace("\n", "").replace("\r", "").getBytes();
			return sign_new;
		}
		else return sig;
	}

	@Override
	protected byte[] performTask() throws UnsupportedEncodingException, InterruptedException, NoSuchAlgorithmException, CertificateException, AKeyException
	{
		return execute();
	}

}

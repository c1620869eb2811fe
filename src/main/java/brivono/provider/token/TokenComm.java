/*
 * Talks to a signing token through native calls keyed by deviceHandle. bindReader() gets the
 * handle from a CardReader's state and clears cancelled. The other operations use that handle and,
 * through checkInterrupted(), throw InterruptedException whenever cancelled is set.
 * importCertificate() reads the slot list with readFile(0) and chooses keySlot by matching
 * certificate subjects; digest() and signData() then sign with that slot unless digest() is given
 * one explicitly. Native AKeyError codes are rethrown as AKeyException, and release() clears the
 * handle only after a successful native release.
 */
package brivono.provider.token;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import brivono.provider.sdk.input.ByteUtils;
import brivono.provider.sdk.io.AKeyException;
import brivono.provider.sdk.io.CardReader;
import brivono.provider.sdk.io.HashParams;
import brivono.provider.sdk.ionative.AKeyError;
import brivono.provider.sdk.ionative.AKeyTComm;
import brivono.provider.util.Logger2;

public class TokenComm extends AKeyTComm{

	public static final String TAG = TokenComm.class.getSimpleName();
	/**
	 * -1 means no slot has been chosen; importCertificate() and digest() set it.
	 */
	byte keySlot = -1;
	boolean cancelled = false;
	public TokenComm(Context context){
		super();
	}
	public X509Certificate getCertificate(byte index)
			throws InterruptedException, CertificateException, AKeyException {
		checkInterrupted();
		// The slot index is added to 0x20000 and passed as readData's second argument; for
		// example, slot 3 gives 0x20003.
		byte[] certData  = readData(0, 0x20000+index);
		ByteArrayInputStream cert_input = new ByteArrayInputStream(certData);
		X509Certificate cert1;
		CertificateFactory cf;
		try {
			// The BC provider is tried first. Only a missing provider triggers the fallback to the
			// platform default, and the stream is still unread at that point. Parse errors
			// propagate as CertificateException.
			cf = CertificateFactory.getInstance("X.509", "BC");
			cert1 = (X509Certificate) cf.generateCertificate(cert_input);
		} catch (NoSuchProviderException e) {
			try{
				cf = CertificateFactory.getInstance("X.509");
				cert1 = (X509Certificate)cf.generateCertificate(cert_input);
			}catch(Exception e1)
			{
				throw new CertificateException(e1);
			}
		}
		return cert1;
	}
	@Override
	public void init() throws InterruptedException, AKeyException {
		checkInterrupted();
		try {
			native_scanPressKey(deviceHandle);
		}catch(AKeyError e)
		{
			throw new AKeyException(e.getErrorCode());
		}
	}
	@Override
	public void select(int capacity) throws InterruptedException, AKeyException {
		Logger2.warn(TAG, "prepare begin" );
		try {
			native_prepare(deviceHandle, capacity);
		}catch(AKeyError e)
		{
			throw new AKeyException(e.getErrorCode());
		}
		// Cancellation is checked only after native_prepare has run, whereas the other operations
		// check before calling native code.
		checkInterrupted();
	}
	@Override
	public void writeData(int fileId, int offset, byte[] buffer)
			throws InterruptedException, AKeyException {
		checkInterrupted();
        try{
			native_writeParam(deviceHandle, fileId, offset, buffer);
		}catch(AKeyError e)
		{
			throw new AKeyException(e.getErrorCode());
		}
	}
	@Override
	public void writeFile(int capacity, byte[] regionalCode)
			throws InterruptedException, AKeyException {
		checkInterrupted();
		try {
			native_verifyPin(deviceHandle, capacity, regionalCode);
		}catch(AKeyError e)
		{
			throw new AKeyException(e.getErrorCode());
		}
	}
	@Override
	public void importCertificate(String certDN)
			throws InterruptedException, CertificateException, AKeyException {
		byte[] status = readFile(0);
		// With a null or empty DN, the first listed slot is kept.
		keySlot=status[0];
		if(certDN == null || certDN.equals("")){
			return ;
		}
		keySlot = -1;
		// Slots are tried in status order, and the first exact or substring subject match wins.
		// For example, with status {1,2}, if only slot 2's subject contains certDN, keySlot
		// becomes 2.
		for(byte index:status){
			X509Certificate cert1 = getCertificate(index);
			if(cert1.getSubjectDN().toString().equals(certDN)){
				keySlot = index;
				break;
			}
			else if(cert1.getSubjectDN().toString().contains(certDN)){
				keySlot = index;
				break;
			}
		}
		if(keySlot==-1){
			throw new AKeyException(AKeyException.ERROR_CERTIFICATE_MISMATCH);
		}
	}
	@Override
	public void bindReader(CardReader reader, int currentType, int carlen) throws AKeyException {
		cancelled = false;
		Log.i("___usb", "AKeyToken comm.getReaderInterface() "+reader.getState());
		try {
			// The old handle is passed in and replaced by the one native_init returns.
			deviceHandle = native_init(deviceHandle, reader.getState(), currentType, carlen);
		}catch(AKeyError e)
		{
			throw new AKeyException(e.getErrorCode());
		}
	}
	@Override
	public byte[] readData(int fileId, int size) throws InterruptedException,
			AKeyException {
		checkInterrupted();
		byte[] buffer;
		try {
			buffer = native_readParam(deviceHandle, fileId, size);
			checkInterrupted();
		}catch(AKeyError e)
		{
			throw new AKeyException(e.getErrorCode());
		}
		return buffer;
	}
	@Override
	public byte[] digest(HashParams params)
			throws UnsupportedEncodingException, InterruptedException,
			NoSuchAlgorithmException, AKeyException {
		checkInterrupted();
		// 0x99 keeps the slot chosen earlier. Any other value is cast to a byte and used as the
		// slot, so 2 selects slot 2.
		if(params.getRetryLimit() != 0x99 ){
			keySlot=(byte)params.getRetryLimit();
		}
		byte[] tokenSign;
		try {
			tokenSign = native_sign(deviceHandle, keySlot,
					(params.getAlgorithmId() | getHashAlgorithmId(params.getDigestAlgorithm())),
					params.resolveDigest(), params.getVersion(), params.getKey());
		}catch(AKeyError e)
		{
			throw new AKeyException(e.getErrorCode());
		}
		Logger2.info(TAG, "tokenSign = ", ByteUtils.toHex(tokenSign) );
		return tokenSign;
	}
	@Override
	public byte[] signData(HashParams params, byte[] indataSign)
			throws UnsupportedEncodingException, InterruptedException,
			AKeyException {
		checkInterrupted();
		byte[] bdigest = new byte[0];
		// Only index 0 sends the message bytes; any other index sends an empty array.
		if(params.getIndex() == 0)
			bdigest = params.getMessageBytes();
		byte[] tokenGetSignP7;
		try {
			tokenGetSignP7 = native_getSignP7(deviceHandle, keySlot, params.getAlgorithmId(), bdigest, indataSign);
		}catch(AKeyError e)
		{
			throw new AKeyException(e.getErrorCode());
		}
		Logger2.info(TAG, "tokenGetSignP7 = ", ByteUtils.toHex(tokenGetSignP7) );
		return tokenGetSignP7;
	}
	/**
	 * Matching ignores case and accepts both the "sha256" and "sha-256" forms. Unrecognised names
	 * return 0, the same id as SHA-1.
	 */
	public int getHashAlgorithmId(String algorithm) {
		int id = 0;
		if (algorithm.equalsIgnoreCase("md5")) {
			id = 1;
		} else if (algorithm.equalsIgnoreCase("sha1") || algorithm.equalsIgnoreCase("sha-1")) {
			id = 0;
		} else if (algorithm.equalsIgnoreCase("sha256") || algorithm.equalsIgnoreCase("sha-256")) {
			id = 2;
		} else if (algorithm.equalsIgnoreCase("sha384") || algorithm.equalsIgnoreCase("sha-384")) {
			id = 3;
		} else if (algorithm.equalsIgnoreCase("sha512") || algorithm.equalsIgnoreCase("sha-512")) {
			id = 4;
		} else if (algorithm.equalsIgnoreCase("md5sha")) {
			id = 5;
		} else if (algorithm.equalsIgnoreCase("sm3")) {
			id = 6;
		}
		return id;
	}
	public void checkInterrupted() throws InterruptedException {
		if (cancelled)
			throw new InterruptedException();

	}

	@Override
	public byte[] readFile(int capacity) throws InterruptedException, AKeyException {
		// Reads 9 bytes from the given file. An empty result is reported as ERROR_NO_CERTIFICATE.
		byte[] buffer = readData(capacity,0x09);
		if(buffer.length < 1)
			throw new AKeyException(AKeyException.ERROR_NO_CERTIFICATE);
		return buffer;
	}

	@Override
	public byte[] decryptData(HashParams params)
			throws InterruptedException, AKeyException {
		checkInterrupted();
		try {
			// The native call is always made with result index 0.
			return native_getSignResult(deviceHandle, 0, params.getAlgorithmId());
		}catch(AKeyError e)
		{
			throw new AKeyException(e.getErrorCode());
		}
	}
	/** Releases the shared session once; a released session (0) is not released again. */
	public void release() throws AKeyException {
		if (deviceHandle == 0) {
			return;
		}
		try {
			native_release(deviceHandle );
			// deviceHandle is cleared only after a successful native release, so a failed release
			// can be tried again.
			deviceHandle = 0;
		} catch (AKeyError e) {
			throw new AKeyException(e.getErrorCode());
		}
	}
	/**
	 * The native handle is released when the object is collected, unless release() already did.
	 * NativeBridge keeps its one instance for good, so no live instance loses the shared handle. A
	 * release error is thrown from the finalizer.
	 */
	@Override
	protected void finalize() throws Throwable {
		release();
		super.finalize();
	}
}

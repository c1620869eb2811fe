/*
 * Implements SecureApi by forwarding every call, with its arguments and exceptions unchanged, to
 * the object that NativeBridge.getDelegate returns. Construction goes through
 * NativeBridge.getInstance first, so the native library is loaded and the initializer has run
 * before any call is forwarded. getDelegate keeps its TokenComm in a static field, so all
 * instances of this class share that one object and whatever state it holds, such as the reader
 * bound through bindReader or the key chosen through select.
 */
package brivono.provider.akey;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import brivono.provider.sdk.io.AKeyException;
import brivono.provider.sdk.io.CardReader;
import brivono.provider.sdk.io.HashParams;
import brivono.provider.sdk.io.SecureApi;

public class DelegatingKeyService implements SecureApi {
    /**
     * Fixed once in the constructor and never replaced, so a context passed to later instances
     * does not change which TokenComm handles their calls.
     */
    private SecureApi delegate;

    public DelegatingKeyService(Context context) {
        // getInstance must come before getDelegate, because it stores the context that getDelegate
        // passes to TokenComm when it first creates it.
        NativeBridge bridge = NativeBridge.getInstance(context);
        delegate = bridge.getDelegate();
    }

    @Override
    public byte[] signData(HashParams params, byte[] data) throws UnsupportedEncodingException, InterruptedException, AKeyException {
        return delegate.signData(params, data);
    }

    @Override
    public byte[] decryptData(HashParams params) throws InterruptedException, AKeyException {
        return delegate.decryptData(params);
    }

    @Override
    public void bindReader(CardReader reader, int currentType, int reserved) throws AKeyException {
        // The reader and transport type go to the shared delegate, so a later bind from any
        // instance affects calls made through every other instance.
        delegate.bindReader(reader, currentType, reserved);
    }

    @Override
    public byte[] digest(HashParams params) throws UnsupportedEncodingException, InterruptedException, NoSuchAlgorithmException, AKeyException {
        return delegate.digest(params);
    }

    @Override
    public void select(int keyIndex) throws InterruptedException, AKeyException {
        delegate.select(keyIndex);
    }

    @Override
    public void importCertificate(String certificatePem) throws InterruptedException, CertificateException, AKeyException {
        delegate.importCertificate(certificatePem);
    }

    @Override
    public byte[] readData(int offset, int length) throws InterruptedException, AKeyException {
        return delegate.readData(offset, length);
    }

    @Override
    public byte[] readFile(int fileId) throws InterruptedException, AKeyException {
        return delegate.readFile(fileId);
    }

    @Override
    public void writeData(int fileId, int offset, byte[] data) throws InterruptedException, AKeyException {
        delegate.writeData(fileId, offset, data);
    }

    @Override
    public void writeFile(int fileId, byte[] data) throws InterruptedException, AKeyException {
        delegate.writeFile(fileId, data);
    }

    @Override
    public void init() throws InterruptedException, AKeyException {
        delegate.init();
    }
}

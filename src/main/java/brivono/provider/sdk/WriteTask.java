/*
 * PIN-based device operation. It binds the session to the reader, selects, optionally verifies a
 * label, imports a certificate and obtains the PIN state before sending the command and
 * authenticating. It then digests command2, falling back to decryptData after retryUntilReady when
 * user interaction is required, and signs the result for indexes 0 and 2. The SimpleResponseHolder
 * receives the IV, the busy flag and the padding along the way.
 */
package brivono.provider.sdk;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import brivono.provider.sdk.base.SimpleResponseHolder;
import brivono.provider.sdk.io.AKeyException;
import brivono.provider.sdk.io.HashParams;

public class WriteTask extends PinTask<byte[]> {
    HashParams command2;
    protected SimpleResponseHolder<byte[]> callback3;

    public WriteTask(Context context, AKeyService session, HashParams command,
                     SimpleResponseHolder<byte[]> callback) {
        super(context, session, callback);
        this.command2 = command;
        this.callback3 = callback;
    }

    protected byte[] execute() throws UnsupportedEncodingException, InterruptedException, NoSuchAlgorithmException, CertificateException, AKeyException {
        byte[] ret = null;
        // Debug mode passes 0x200 instead of 0x100 as the third bind argument.
        getSession().bindReader(getConnection(), 0, SdkConfig.isDebugMode() ? 0x200 : 0x100);
        getSession().select(0);
        // With a label set, the device data is decoded with the default charset and must match it
        // exactly, otherwise ERROR_DEVICE_MISMATCH stops the task before certificate import.
        if (command2.getLabel() != null) {
            byte[] result = getSession().readData(0, 2);
            String fingerprint = new String(result);
            if (!fingerprint.equals(command2.getLabel()))
                throw new AKeyException(AKeyException.ERROR_DEVICE_MISMATCH);
        }
        getSession().importCertificate(command2.getName());
        if (command2.getIv() == null) {
            checkPinStatus();
        } else {
            callback3.deliverResponse(command2.getIv());
            callback3.setBusy(true);
        }
        // A failed mode write is ignored so sendCommand still runs.
        try {
            getSession().writeData(0, 3, new byte[]{command2.getMode()});
        } catch (Exception e0) {
            //nothing
        }
        sendCommand();
        if (command2.getStrict() && command2.getAlgorithmId() == 0x1000000) {
            byte[] result10 = getSession().readFile(0);
            int paddingFlag = 0;
            // The first byte is masked to 0..255 before the add, e.g. 0x05 gives 0x30005 and 0xFF
            // gives 0x300FF rather than 0x2FFFF.
            paddingFlag |= result10[0] & 0xFF;
            byte[] padding = getSession().readData(0, paddingFlag + 0x30000);
            callback3.setRequest(padding);
        }
        authenticate();
        try {
            postProgress(0);
            ret = getSession().digest(command2);
        } catch (AKeyException e) {
            // Only this code triggers the fallback, with progress 256 before waiting and 512
            // before decrypting; any other error propagates.
            if (e.getErrorCode() == AKeyException.ERROR_USER_INTERACTION_REQUIRED) {
                postProgress(256);
                retryUntilReady();
                postProgress(512);
                ret = getSession().decryptData(command2);
            } else {
                throw e;
            }
        }
        if (command2.getIndex() == 0 || command2.getIndex() == 2) {
            ret = getSession()
                    .signData(command2, ret);
            // Line breaks are stripped from the signed text, e.g. AB, CR, LF, CD becomes ABCD.
            String value = new String(ret);
            value = value.replace("\n", "").replace("\r", "");
            ret = value.getBytes();
        }
        return ret;
    }

    @Override
    protected byte[] performTask() throws UnsupportedEncodingException, InterruptedException, NoSuchAlgorithmException, CertificateException, AKeyException {
        return execute();
    }
}

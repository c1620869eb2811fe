/*
 * Reads card data: receives a packet, reads a 32-byte block from the connection and, when needed,
 * falls back to reading through the session.
 */
package brivono.provider.sdk;

import android.content.Context;

import brivono.provider.sdk.base.Callback;
import brivono.provider.sdk.io.AKeyException;

public class ReadTask extends AKeyTask<byte[]> {

    public ReadTask(Context context, AKeyService session, Callback<byte[]> callback) {
        super(context, session, callback);
    }

    protected byte[] execute() throws InterruptedException, AKeyException {
        byte[] pkg = getConnection().receive();
        // ORing all bytes leaves 0 only for an all-zero block, e.g. {0, 0, 4} gives 4.
        byte err = 0;
        byte[] bytes = getConnection().readBlock(24 + 8);
        for (byte b : bytes) {
            err |= b;
        }
        // an all-zero block is replaced by data read through the session
        if (err == 0) {
            getSession().bindReader(getConnection(), 0, 1);
            // pkg must hold at least four bytes; its fourth byte selects what readData returns.
            bytes = getSession().readData(pkg[3], 2);
        }
        return bytes;
    }

    @Override
    protected byte[] performTask() throws InterruptedException, AKeyException {
        return execute();
    }
}

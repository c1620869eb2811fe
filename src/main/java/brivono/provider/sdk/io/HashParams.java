/*
 * Holds the inputs for a hashing request and derives the digest and key bytes from them. Setters
 * fill fields, and the resolving getters then choose between explicit values and values built from
 * the message. resolveDigest prefers a preset digest, and getKey prefers raw key bytes and then a
 * key string. Both can fall back to the message bytes, which come from messageBytes or from the
 * message text encoded with charset. Results depend on algorithmId, charset and digestAlgorithm as
 * they stand at call time.
 */
package brivono.provider.sdk.io;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashParams {
    byte[] digest;
    int algorithmId = 0x1000000;
    byte[] messageBytes;
    int mode = 0x63;
    byte[] iv;
    byte[] key;
    String message;
    String label;
    String name;
    String keyString;
    String digestAlgorithm = "sha1";
    int version = 0;
    int index = 0;
    String charset = "utf-8";
    int keyLen;
    boolean verbose = false;
    boolean strict = false;
    int retryLimit = 0x99;

    public int getRetryLimit() {
        return retryLimit;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Deprecated
    public void setMessage(String message) {
        this.message = message;
    }

    public void setStrict(boolean strict) {
        this.strict = strict;
    }

    public void setDigest(byte[] bArray) {
        digest = bArray;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Deprecated
    public void setKeyString(String keyString) {
        this.keyString = keyString;
    }

    public void setIv(byte[] iv) {
        this.iv = iv;
    }

    public boolean getStrict() {
        return strict;
    }

    public void setAlgorithmId(int algorithmId) {
        this.algorithmId = algorithmId;
    }

    public void setName(String containerName) {
        this.name = containerName;
    }

    // Uses a preset digest if given; otherwise hashes the message for the digest-based algorithm ids.
    public byte[] resolveDigest() throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] digestValue = null;
        if (this.digest != null) {
            digestValue = this.digest;
        } else {
            "0123456789".getBytes();
            // Only these two ids are hashed. Any other id without a preset digest yields an empty
            // array, not null.
            if (getAlgorithmId() == 0x1000000 || getAlgorithmId() == 0x3000000) {
                // An unknown algorithm name throws NoSuchAlgorithmException. With the default
                // "sha1" and default id, the message hashes to a 20-byte result.
                MessageDigest messageDigest = MessageDigest.getInstance(getDigestAlgorithm());
                messageDigest.reset();
                messageDigest.update(getMessageBytes());
                digestValue = messageDigest.digest();
            } else {
                digestValue = new byte[0];
            }
        }
        return digestValue;
    }

    public int getIndex() {
        return index;
    }

    public void setDigestAlgorithm(String digestAlgorithm) {
        this.digestAlgorithm = digestAlgorithm;
    }

    public int getVersion() {
        return version;
    }

    /**
     * messageBytes wins when set. Otherwise message must be non-null, and an unknown charset name
     * throws UnsupportedEncodingException.
     */
    public byte[] getMessageBytes() throws UnsupportedEncodingException {
        return this.messageBytes != null ? this.messageBytes : message.getBytes(this.charset);
    }

    /**
     * Raw key bytes come first, then keyString encoded with charset. When neither is set, the
     * default id 0x1000000 is rejected and any other id reuses the message bytes as the key.
     */
    public byte[] getKey() throws UnsupportedEncodingException, AKeyException {
        byte[] byteArray;
        if (this.key != null) {
            byteArray = this.key;
        } else if (this.keyString != null) {
            byteArray = keyString.getBytes(charset);
        } else if (algorithmId == 0x1000000) {
            throw new AKeyException(AKeyException.ERROR_INVALID_PARAMETER);
        } else {
            byteArray = getMessageBytes();
        }
        return byteArray;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    /**
     * The fallback is written back into mode, so later calls return it directly. The default 0x63
     * is out of range, so with the default charset the first call stores and returns 1.
     */
    public byte getMode() {
        // Out-of-range modes fall back to 1 for utf-8, otherwise 0
        if (mode > 0x01 || mode < 0x00) {
            mode = (byte) (charset.equals("utf-8") ? 0x01 : 0x00);
        }
        return (byte) mode;
    }

    public byte[] getIv() {
        return this.iv;
    }

    public int getAlgorithmId() {
        return algorithmId;
    }

    public String getDigestAlgorithm() {
        return digestAlgorithm;
    }
}

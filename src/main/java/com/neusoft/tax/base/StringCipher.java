/*
 * Turns a string into Base64 text of DES ciphertext and back through DesCipher; any exception is
 * printed and null is returned.
 */
package com.neusoft.tax.base;

public class StringCipher {

    /**
     * The no-argument constructor leaves this null, so encrypt and decrypt then fail inside the
     * try and return null.
     */
    DesCipher cipher = null;

    public StringCipher() {
    }

    public StringCipher(String key) {
        cipher = new DesCipher(key);
    }

    public String encrypt(String in, String dataCharset) {
        String out = null;
        try {
            byte[] whaha = cipher.encrypt(in, dataCharset);
            // Decoding must use the same Base64 flag as encoding here.
            out = Base64.encodeToString(whaha, 8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out;
    }

    public String decrypt(String in, String dataCharset) {
        String out = null;
        try {
            out = new String(cipher.decrypt(Base64.decode(in, 8)), dataCharset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out;
    }
}

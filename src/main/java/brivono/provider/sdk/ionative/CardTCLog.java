/*
 * Serializable log entry that keeps every field as a raw byte array. The counter also has an int
 * view stored as two big-endian bytes.
 */
package brivono.provider.sdk.ionative;

import java.io.Serializable;

public class CardTCLog implements Serializable {

    /**
     * Fixed so stored objects still deserialize; changing it makes earlier serialized entries
     * unreadable.
     */
    private static final long serialVersionUID = 3341713731996290867L;
    byte[] abTime;
    byte[] abDate;
    byte[] abTransType;
    byte[] abATC;
    byte[] abAuthAmount;
    byte[] abOtherAmount;
    byte[] abCountryCode;
    byte[] abCurrencyCode;
    byte[] abMerchantName;

    public byte[] getAbTime() {
        return abTime;
    }

    public void setAbTime(byte[] abTime) {
        this.abTime = abTime;
    }

    public byte[] getAbDate() {
        return abDate;
    }

    public void setAbDate(byte[] abDate) {
        this.abDate = abDate;
    }

    public byte[] getAbTransType() {
        return abTransType;
    }

    public void setAbTransType(byte[] abTransType) {
        this.abTransType = abTransType;
    }

    public byte[] getAbATC() {
        return abATC;
    }

    public void setAbATC(byte[] abATC) {
        this.abATC = abATC;
    }

    public byte[] getAbAuthAmount() {
        return abAuthAmount;
    }

    public void setAbAuthAmount(byte[] abAuthAmount) {
        this.abAuthAmount = abAuthAmount;
    }

    public byte[] getAbOtherAmount() {
        return abOtherAmount;
    }

    public void setAbOtherAmount(byte[] abOtherAmount) {
        this.abOtherAmount = abOtherAmount;
    }

    public byte[] getAbCountryCode() {
        return abCountryCode;
    }

    public void setAbCountryCode(byte[] abCountryCode) {
        this.abCountryCode = abCountryCode;
    }

    public byte[] getAbCurrencyCode() {
        return abCurrencyCode;
    }

    public void setAbCurrencyCode(byte[] abCurrencyCode) {
        this.abCurrencyCode = abCurrencyCode;
    }

    public byte[] getAbMerchantName() {
        return abMerchantName;
    }

    public void setAbMerchantName(byte[] abMerchantName) {
        this.abMerchantName = abMerchantName;
    }

    /**
     * Reads the first two bytes as an unsigned big-endian number; the 0xFF masks stop negative
     * bytes from going negative. For example, {0x01, 0x2C} gives 256 + 44 = 300. abATC must be
     * non-null and hold at least two bytes.
     */
    public int getIntATC() {
        return ((0xFF & abATC[0]) << 8) + (0xFF & abATC[1]);
    }

    /**
     * Replaces the array with a new two-byte one, keeping only the low 16 bits. For example, 300
     * becomes {0x01, 0x2C}, while 70000 wraps to 4464.
     */
    public void setIntATC(int atc) {
        this.abATC = new byte[2];
        this.abATC[1] = (byte) (atc & 0xff);
        this.abATC[0] = (byte) ((atc >> 8) & 0xff);
    }

}

/*
 * Exception whose only payload is an integer error code parsed from its message.
 */
package brivono.provider.sdk.ionative;

public class AKeyError extends Exception {
    private static final long serialVersionUID = 1L;
    private int errorCode = -1;

    /**
     * The message is read as a decimal integer; null or non-numeric text leaves the code at -1.
     */
    public AKeyError(String message) {
        try {
            this.errorCode = Integer.parseInt(message);
        } catch (Exception e) {
            this.errorCode = -1;
        }
    }


    public int getErrorCode() {
        return this.errorCode;
    }
}

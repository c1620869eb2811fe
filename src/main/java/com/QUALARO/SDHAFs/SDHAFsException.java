/*
 * An unchecked exception with an optional int reason that is appended in hex to the message.
 * Reason 0, which is the default for the constructors without one, adds nothing. For example,
 * "open failed" with reason 255 gives "open failed: 0xff\n".
 */
package com.QUALARO.SDHAFs;

public class SDHAFsException extends RuntimeException
{
    private static final long serialVersionUID = -8940196742313994740L;
    private int reason;

    public SDHAFsException()
    {
    }

    public SDHAFsException(String message)
    {
        super(message);
    }

    public SDHAFsException(String message, int reason)
    {
        super(message);
        this.reason = reason;
    }

    public final String getMessage()
    {
        String message = super.getMessage();
        if (reason != 0)
            message += ": 0x" + Integer.toHexString(reason) + "\n";
        return message;
    }

    public final int getReason()
    {
        return reason;
    }

    /**
     * Returns the same text as getMessage, without the class name.
     */
    public final String toString()
    {
        String message = super.getMessage();
        if (reason != 0)
            message += ": 0x" + Integer.toHexString(reason) + "\n";
        return message;
    }
}

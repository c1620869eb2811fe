/*
 * Holds one request/response exchange. deliverResponse stores the bytes, or marks the exchange
 * cancelled when given null. It then wakes every thread waiting on the lock that all holders
 * share, and calls onResponseReceived. reset clears the holder for reuse.
 */
package brivono.provider.sdk.base;

public abstract class ResponseHolder<T> extends Callback<T> {
    /**
     * Static, so a notifyAll from any holder also wakes threads waiting on every other holder.
     */
    protected static Object lock;
    protected boolean cancelled;
    private boolean busy;
    protected byte[] request;
    private byte[] response;

    static {
        ResponseHolder.lock = new Object();
    }

    protected ResponseHolder() {
        this.cancelled = false;
        this.busy = false;
    }

    public void setBusy(final boolean busy) {
        this.busy = busy;
    }

    public boolean getBusy() {
        return this.busy;
    }

    @Deprecated
    public abstract boolean matchStatus(final int p0, final int p1);

    public void setRequest(final byte[] request) {
        this.request = request;
    }

    public byte[] getResponse() {
        return this.response;
    }

    public Object getLock() {
        return ResponseHolder.lock;
    }

    public void deliverResponse(final byte[] response) {
        // Only null counts as cancelled; a non-null array, even an empty one, is stored as the
        // result.
        if (response == null) {
            this.cancelled = true;
            this.response = null;
        } else {
            this.cancelled = false;
            this.response = response;
        }
        // Both fields are written before the notify, so a woken thread that takes the lock sees
        // the new values.
        synchronized (this.getLock()) {
            this.getLock().notifyAll();
        }
        this.onResponseReceived();
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    /**
     * The request array is left as it was.
     */
    public void reset() {
        this.cancelled = false;
        this.response = null;
        this.busy = false;
    }

    @Deprecated
    public void onResponseReceived() {
    }
}

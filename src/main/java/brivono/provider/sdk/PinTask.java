/*
 * Adds PIN handling to the device task: checkPinStatus reads a status block and asks for a PIN
 * when one is needed, and authenticate either writes a fixed payload or loops submitting PINs
 * until the device accepts one, the tries run out, or the user cancels. The PIN arrives through a
 * ResponseHolder, and the task thread blocks in waitForPin on the holder's lock until a response
 * is supplied or stopTask wakes it. An accepted PIN is kept in the static cachedPin and, while
 * pinVerified is set, handed back instead of prompting again.
 */
package brivono.provider.sdk;

import android.content.Context;
import android.content.IntentFilter;

import brivono.provider.sdk.base.ResponseHolder;
import brivono.provider.sdk.io.AKeyException;
import brivono.provider.util.Logger2;

public abstract class PinTask<T> extends AKeyTask<T> {
    private int retryState;
    protected ResponseHolder<T> pinCallback;
    /**
     * Shared by all PinTask instances; set after an accepted PIN write and cleared before
     * prompting again after a rejection.
     */
    static byte[] cachedPin;
    protected static boolean pinVerified = false;

    public PinTask(Context context, AKeyService session, ResponseHolder<T> onPinEntryListenerAdapter) {
        this(context, session, onPinEntryListenerAdapter, 0);
    }

    public PinTask(Context context, AKeyService session, ResponseHolder<T> onPinEntryListenerAdapter, int confirmation) {
        super(context, session, onPinEntryListenerAdapter);
        this.pinCallback = onPinEntryListenerAdapter;
        // Added through registerReceiver so runTask unregisters them when the task ends.
        registerReceiver(new RingingReceiver(this), new IntentFilter("com.brivono.akey.CALL_STATE_RINGING"));
        registerReceiver(new UnplugReceiver(this), new IntentFilter("com.brivono.akey.UNPLUGIN_DEVICE"));
    }

    private void requestPin(int voiceCheck, int soundCheck) {
        if (isPinVerified() && cachedPin != null) {
            pinCallback.deliverResponse(cachedPin);
            return;
        }
        // Packs both status values for postProgress: for voiceCheck 3 and soundCheck 2 this gives
        // 21760 + 48 + 2 = 21810; the fields stay apart only while soundCheck is below 16.
        retryState = 21760 +
                (voiceCheck << 4)
                + soundCheck;
        if (!pinCallback.matchStatus(soundCheck, voiceCheck)) {
            new ConnectThread(this, voiceCheck, soundCheck).start();
        }
    }

    public static boolean isPinVerified() {
        return pinVerified;
    }

    @Override
    public void stopTask() {
        super.stopTask();
        // Wakes a thread blocked in waitForPin; with no response set, it then fails with
        // ERROR_USER_CANCELLED.
        synchronized (pinCallback.getLock()) {
            pinCallback.getLock().notify();
        }
    }

    protected void checkPinStatus() throws InterruptedException, AKeyException {
        byte[] command = getSession().readData(0, 7);
        // A value of zero or below in byte 2 means the PIN is locked; low bits of byte 3 equal to
        // 2 mean no prompt is needed.
        if (command[2] <= 0) {
            throw new AKeyException(AKeyException.ERROR_PIN_LOCKED);
        }
        if ((0x03 & command[3]) != 0x02)
            requestPin(command[1], command[2]);
    }

    protected void authenticate() throws InterruptedException, AKeyException {
        byte[] ret = getSession().readData(0, 7);
        int flag = 0x03 & ret[3];
        // No PIN is asked for here: a fixed payload is written, retried through retryUntilReady
        // when the device wants interaction, then an empty file.
        if (flag == 0x02) {
            try {
                getSession().writeData(0, 8388609, "123".getBytes());
            } catch (AKeyException e) {
                if (e.getErrorCode() == AKeyException.ERROR_USER_INTERACTION_REQUIRED) {
                    retryUntilReady();
                } else
                    throw e;
            }

            getSession().writeFile(0, new byte[0]);
            return;
        }

        // The loop ends when a PIN is accepted, when bytes 1 and 2 match after an interaction
        // retry, or by an exception.
        while (true) {
            getSession().readData(0, 10);
            waitForPin();
            try {
                getSession().writeFile(0x20000, pinCallback.getResponse());
                cachedPin = pinCallback.getResponse();
                break;
            } catch (AKeyException e) {
                if (e.getErrorCode() == AKeyException.ERROR_USER_INTERACTION_REQUIRED) {
                    postProgress(retryState);
                    try {
                        retryUntilReady();
                    } catch (AKeyException e1) {
                        // Wrong-PIN errors from the retry are absorbed; the status read below
                        // decides what follows.
                        if ((e1.getErrorCode() & AKeyException.ERROR_WRONG_PIN_MASK) != AKeyException.ERROR_WRONG_PIN)
                            throw e1;
                    }
                    byte[] rsp = getSession().readData(0, 7);
                    // Equal bytes end authenticate as a success without caching the PIN.
                    if (rsp[1] == rsp[2]) {
                        return;
                    }

                    if (rsp[2] == 0) {
                        throw new AKeyException(AKeyException.ERROR_PIN_LOCKED);
                    }

                    if (pinCallback.getBusy()) {
                        throw e;
                    }
                    // Cleared first so requestPin prompts rather than returning the rejected PIN.
                    cachedPin = null;
                    requestPin(rsp[1], rsp[2]);

                } else {
                    // Matched under a mask, so any code whose masked bits equal ERROR_WRONG_PIN
                    // takes this branch.
                    if ((e.getErrorCode() & AKeyException.ERROR_WRONG_PIN_MASK) == AKeyException.ERROR_WRONG_PIN) {
                        byte[] rsp = getSession().readData(0, 7);
                        if (pinCallback.getBusy()) {
                            throw e;
                        }
                        if (rsp[2] <= 0) {
                            throw new AKeyException(AKeyException.ERROR_PIN_LOCKED);
                        }
                        cachedPin = null;
                        requestPin(rsp[1], rsp[2]);
                    } else {
                        throw e;
                    }
                }
            } finally {
                // Reset on every pass so the next waitForPin blocks for a fresh response.
                pinCallback.reset();
            }
        }
    }

    protected void waitForPin() throws AKeyException {
        synchronized (pinCallback.getLock()) {
            if (pinCallback.isCancelled()) {
                throw new AKeyException(AKeyException.ERROR_USER_CANCELLED);
            }
            // Waits only when no response is present; the connection is opened for the wait and
            // closed afterwards, even on interrupt.
            if (pinCallback.getResponse() == null) {
                try {
                    getConnection().open();
                    Logger2.warn(this, "waitForPin hold on");
                    pinCallback.getLock().wait();
                    Logger2.warn(this, "waitForPin hold off");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    getConnection().close();
                }
                // A wake-up with no response, such as the one stopTask causes, counts as
                // cancellation.
                if (pinCallback.getResponse() == null) {
                    throw new AKeyException(AKeyException.ERROR_USER_CANCELLED);
                }
            }
        }
    }
}

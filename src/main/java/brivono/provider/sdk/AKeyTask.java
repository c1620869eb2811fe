/*
 * Base for a device operation that runs on its own thread against the card reader connection and
 * secure session taken from an AKeyService, reporting progress, results and errors to the callback
 * on the main thread. start hands the task to a new TaskThread; runTask calls prepareTask, the
 * subclass's performTask and finishTask in that order. The static running flag is shared by every
 * task, so only one task at a time in the process can hold the channel. Receivers added through
 * registerReceiver are unregistered when runTask ends.
 */
package brivono.provider.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.PowerManager;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;

import brivono.provider.sdk.base.Callback;
import brivono.provider.sdk.io.AKeyException;
import brivono.provider.sdk.io.CardReader;
import brivono.provider.sdk.io.SecureApi;
import brivono.provider.util.Logger2;

public abstract class AKeyTask<T> {
    protected final static String TAG = AKeyTask.class.getSimpleName();
    protected Context context;
    /**
     * Command byte for sendCommand and cancelCommand; -1 means none is set.
     */
    protected int command;
    protected boolean commandSent;
    /**
     * Shared by all tasks; when it is non-null, each new task also registers a TaskStateReceiver
     * for the ringing and unplug actions.
     */
    protected static DeviceLink deviceLink;

    CardReader connection;
    private AKeyService owner;
    private SecureApi session;

    /**
     * Process-wide busy flag, set in prepareTask and cleared in finishTask; a task that starts
     * while it is set fails with ERROR_CHANNEL_BUSY.
     */
    private static boolean running;

    protected Callback<T> callback;
    protected Handler handler;

    private PowerManager.WakeLock wakeLock;
    /**
     * Bit 1 selects connecting in prepareTask and bit 2 selects pausing and resuming in
     * finishTask; zero enables both.
     */
    private int flags;
    /** The receivers this task registered; runTask unregisters them once the task has ended. */
    private final List<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();

    public AKeyTask(Context context, AKeyService session, Callback<T> callback) {
        super();
        this.flags = 0;
        owner = session;
        this.callback = callback;
        this.connection = session.getConnection();
        this.session = session.getSession();
        command = -1;
        commandSent = false;
        this.context = context;
        // Callbacks are posted through this handler so they run on the main looper, not on the
        // task thread.
        handler = new Handler(context.getMainLooper());
        PowerManager powerManager = (PowerManager) this.context
                .getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager
                .newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, TAG);
        if (deviceLink != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.brivono.akey.CALL_STATE_RINGING");
            filter.addAction("com.brivono.akey.UNPLUGIN_DEVICE");
            registerReceiver(new TaskStateReceiver(this), filter);
        }
    }

    protected abstract T performTask() throws
            UnsupportedEncodingException, InterruptedException, NoSuchAlgorithmException, CertificateException, AKeyException;

    T runTask() throws AKeyException {
        // Captured before prepareTask: if another task holds the channel, prepareTask throws while
        // wasRunning is true, so finishTask is skipped and the other task's flag and connection
        // are left alone.
        boolean wasRunning = running;
        try {
            prepareTask();
            T ret = performTask();
            return ret;
        } catch (AKeyException e) {
            throw e;
        } catch (Exception e) {
            // Any other failure is wrapped with only its message kept, so callers see a single
            // exception type.
            throw new AKeyException(e.getMessage());
        } finally {
            if (!wasRunning) {
                finishTask();
            }
            // Receivers were registered on the application context, so they are unregistered
            // there; clearing the list stops a second run from unregistering them twice.
            for (BroadcastReceiver receiver : receivers) {
                context.getApplicationContext().unregisterReceiver(receiver);
            }
            receivers.clear();
        }
    }

    protected void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        context.getApplicationContext().registerReceiver(receiver, filter);
        receivers.add(receiver);
    }

    public void setCommand(int command) {
        this.command = command;
    }

    protected void postResult(T response) {
        if (callback != null)
            handler.post(new ResultNotifier(this, response));
    }

    protected void postError(AKeyException e) {
        if (callback != null)
            handler.post(new ErrorNotifier(this, e));
    }

    protected void postProgress(int state) {
        if (callback != null)
            handler.post(new ProgressNotifier(this, state));
    }

    public boolean isCommandSent() {
        return commandSent;
    }

    /**
     * Because the value is cast to a byte, the default 128 goes out as 0x80. Failures are
     * swallowed and recorded only in commandSent, and command is reset to -1 either way.
     */
    public void sendCommand() {
        if (command == -1)
            command = 128;
        try {
            getSession().writeData(0, 13, new byte[] {
                    (byte) command
            });
            commandSent = true;
        } catch (AKeyException e) {
            commandSent = false;
        } catch (Exception e) {
            commandSent = false;
        } finally {
            command = -1;
        }
    }

    protected SecureApi getSession() {
        return session;
    }

    protected CardReader getConnection() {
        return connection;
    }

    protected void prepareTask() throws AKeyException {
        if (running) {
            throw new AKeyException(AKeyException.ERROR_CHANNEL_BUSY);
        }
        // Progress 0 marks the start and finishTask posts 768 at the end; if connect throws after
        // running is set, runTask still calls finishTask, which clears it.
        postProgress(0);
        running = true;
        Logger2.warn(TAG, "taskBody in");
        if (flags == 0 || (flags & 1) == 1) {
            connection.connect();
        }
        acquireWakeLock();
    }

    protected void finishTask() {
        // The wake lock is released only inside the pause branch, which flags of 0 always take.
        synchronized (this) {
            running = false;
            postProgress(768);
            if ((flags == 0 || (flags & 2) == 2)
                    && connection != null) {
                try {
                    connection.pause();
                    connection.resume();
                } catch (Exception e) {
                    Logger2.warn(TAG, "finishTask: " + e.getMessage());
                } finally {
                    releaseWakeLock();
                }
            }
        }
    }

    public void stopTask() {

        // Same pause-and-resume sequence as finishTask; it does not clear running.
        connection.pause();
        connection.resume();

    }

    protected void cancelCommand() throws InterruptedException {
        // Writes nothing unless setCommand has set a value since the last sendCommand, which
        // resets command to -1.
        if (!commandSent || command == -1)
            return;
        try {
            session.writeData(0, 13, new byte[] { (byte) command });
        } catch (AKeyException e) {
            e.printStackTrace();
        } finally {
            command = -1;
        }
    }

    /**
     * ERROR_USER_INTERACTION_REQUIRED waits 200 ms and tries again with no retry limit,
     * ERROR_USER_CONFIRMED or code 0 count as success, and any other code is rethrown.
     */
    protected void retryUntilReady() throws InterruptedException, AKeyException {
        while (true) {
            try {
                cancelCommand();
                session.init();
            } catch (AKeyException e) {
                if (e.getErrorCode() == AKeyException.ERROR_USER_INTERACTION_REQUIRED) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e0) {
                    }
                    continue;
                } else if (e.getErrorCode() == AKeyException.ERROR_USER_CONFIRMED
                        || e.getErrorCode() == 0) {
                    break;
                } else if (e.getErrorCode() == AKeyException.ERROR_DEVICE_USER_CANCELLED) {
                    throw e;
                } else {
                    throw e;
                }
            }
            break;

        }
    }

    /**
     * Acquire and release errors are ignored, so a release without a held lock does not fail the
     * task.
     */
    protected void acquireWakeLock() {
        try {
            wakeLock.acquire();
        } catch (Exception e) {
            //nothing
        }
    }

    protected void releaseWakeLock() {
        try {
            wakeLock.release();
        } catch (Exception e) {
            //nothing
        }

    }

    public void start() {
        // Each call starts another thread; a second one contends for the channel through running.
        TaskThread myTaskThread = new TaskThread(this);
        myTaskThread.start();
    }

    public boolean isRunning() {
        return running;
    }
}

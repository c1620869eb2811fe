/*
 * Lazily created singleton that initializes ProviderConfig, checks four Android permissions and
 * obtains an SdkEntry from the application context. startRead and startWrite build a ReadTask or
 * WriteTask, store it in task and start it. stop, setCommand and isBusy act on whichever task was
 * stored last. Reader and session access are delegated to the SdkEntry.
 */
package brivono.provider.sdk;

import android.content.Context;
import android.os.Process;

import brivono.provider.config.ProviderConfig;
import brivono.provider.sdk.base.Callback;
import brivono.provider.sdk.base.SimpleResponseHolder;
import brivono.provider.sdk.io.CardReader;
import brivono.provider.sdk.io.CommandSpec;
import brivono.provider.sdk.io.HashParams;
import brivono.provider.sdk.io.SdkEntry;
import brivono.provider.sdk.io.SecureApi;
import brivono.provider.sdk.io.StatusListener;

public class AKeyProvider implements AKeyService {

    protected static AKeyProvider instance;
    /**
     * Only the latest started task is kept; starting another replaces this reference without
     * stopping the earlier one.
     */
    protected AKeyTask<?> task;
    private static final String[] requiredPermissions = new String[]{"android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.WAKE_LOCK", "android.permission.BLUETOOTH_ADMIN", "android.permission.BLUETOOTH"};

    /**
     * Static so getInstance can set it before the constructor runs, because the constructor reads
     * it.
     */
    protected static Context appContext;

    /**
     * Kept if already set; otherwise the constructor fills in CommandSpec(1, 1, 2) before building
     * the SdkEntry.
     */
    protected static CommandSpec deviceConfig;
    private SdkEntry deviceManager;

    protected AKeyProvider() {
        super();
        ProviderConfig.init(appContext);
        for (String permission : requiredPermissions) {
            // -1 is PackageManager.PERMISSION_DENIED; any denied permission aborts construction,
            // so instance stays null.
            if (appContext.checkPermission(permission, Process.myPid(),
                    Process.myUid()) == -1) {
                throw new RuntimeException(permission + " is denied.");
            }
        }
        if (deviceConfig == null)
            deviceConfig = new CommandSpec(1, 1, 2);
        deviceManager = SdkEntry
                .getInstance(appContext, deviceConfig);
    }

    public static synchronized AKeyProvider getInstance(Context context) {
        // Replaced on every call, even when the instance already exists and its SdkEntry was built
        // from an earlier context.
        AKeyProvider.appContext = context.getApplicationContext();
        if (instance == null) {
            instance = new AKeyProvider();
        }
        return instance;
    }

    @Override
    public void stop() {
        if (task != null)
            task.stopTask();
    }

    public void setCommand(int index) {
        task.setCommand(index);
    }

    @Override
    public void startRead(Callback<byte[]> callback) {
        task = new ReadTask(appContext, this, callback);
        task.start();
    }

    @Override
    public void addListener(StatusListener listener) {
        getConnection().addListener(listener);
    }

    @Override
    public void startWrite(HashParams command, SimpleResponseHolder<byte[]> callback) {
        WriteTask task = new WriteTask(appContext, this, command, callback);
        this.task = task;
        task.start();

    }

    @Override
    public void removeListener(StatusListener listener) {
        getConnection().removeListener(listener);
    }

    @Override
    public boolean isBusy() {
        return task == null ? false : task.isRunning();
    }

    @Override
    public CardReader getConnection() {
        return deviceManager.getReader();
    }

    @Override
    public SecureApi getSession() {
        return deviceManager.getSecureApi();
    }
}

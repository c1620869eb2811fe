/*
 * Drives a card reader over the phone's audio path. The constructor gets a native instance,
 * registers with WirelessCommHolder, posts adapter lookup to the main thread, hooks media buttons
 * and registers a MediaKeyListener. addListener() must run before connect(), because
 * ensureNotBusy() reads the status tracker that addListener() creates. connect() turns Bluetooth
 * off, sets the music volume from stored config, attaches a SessionHelper whose recorder feeds
 * RecordListenerAdapter, initialises the native side, applies the codec config and starts the
 * session. resume() stops the session and turns Bluetooth back on if it was on before.
 */
package brivono.provider.comm.wireless;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

import brivono.provider.audio.CodecConfig;
import brivono.provider.audio.SettingsStore;
import brivono.provider.sdk.io.AKeyException;
import brivono.provider.sdk.io.StatusListener;
import brivono.provider.sdk.ionative.AKeyError;
import brivono.provider.sdk.ionative.AKeyWComm;
import brivono.provider.util.Logger2;

/**
 * 此类为读卡器数据通道类 使用
 * 无线模块
 */
public class WirelessComm extends AKeyWComm {

	private static final String TAG = WirelessComm.class.getSimpleName();
	/**
	 * 上下文
	 */
	Context context;
	
	SessionHelper session;

	private AudioManager audioManager;

	private Handler handler;

	private int savedVolume;

	private int volume;

	private ReaderStatusTracker statusTracker;

	static boolean sessionStarted = false;

	private boolean cancelled;

	BluetoothAdapter bluetoothAdapter;

	int bluetoothState;

	public WirelessComm(Context context) {
		try {
			// On a native error the exception is printed and instance is left unchanged.
			instance = native_instance();
		} catch (AKeyError e) {
			e.printStackTrace();
		}
		WirelessCommHolder.setInstance(this);
		this.context = context;
		// This handler runs on the main looper, and Bluetooth adapter lookup and disabling are
		// posted to it.
		handler = new Handler(context.getMainLooper());
		audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
		
		handler.post(new InitAdapterTask(this));
		final ComponentName name = new ComponentName(this.context.getPackageName(), MediaButtonReceiver.class.getName());
		try {
			// Reflection checks whether AudioManager has registerMediaButtonEventReceiver. If it
			// does not, a MediaButtonReceiver with priority 1000 is registered dynamically
			// instead.
			AudioManager.class.getMethod("registerMediaButtonEventReceiver", ComponentName.class);
			audioManager.registerMediaButtonEventReceiver(name);
		} catch (NoSuchMethodException e) {
			try {
				BroadcastReceiver receiver = new MediaButtonReceiver();
				IntentFilter filter = new IntentFilter();
				filter.addAction(Intent.ACTION_MEDIA_BUTTON);
				filter.setPriority(1000);
				this.context.registerReceiver(receiver, filter);
			} catch (Exception ex) {

			}
		}
		ReaderRegistry.register(this.context, new MediaKeyListener(this));
	}

	protected void ensureNotBusy() throws AKeyException {
		int state = getLength();
		// A tracker count of exactly 1 is reported as ERROR_NO_DEVICE_INSERTED; any other count
		// passes.
		if (state == 1)
			throw new AKeyException(AKeyException.ERROR_NO_DEVICE_INSERTED);
	}

	void applyConfig(CodecConfig cfg) throws AKeyException {
		try {
			// The first argument comes from getState(), which also refreshes instance from the
			// native side.
			native_config(getState(), cfg.getParam1(), cfg.getParam2(),
					cfg.getParam3(), cfg.getParam4(), cfg.getParam5(),
					cfg.getParam6(), cfg.getParam7(), cfg.getParam8());
		} catch (AKeyError e) {
			throw new AKeyException(e.getErrorCode());
		}
	}

	@Override
	public void addListener(StatusListener listener) {
		// The tracker starts once for each instance.
		if (statusTracker == null) {
			// sessionStarted is static, so once any tracker starts it stays true for every
			// WirelessComm.
			sessionStarted = true;
			statusTracker = new ReaderStatusTracker(listener);
			statusTracker.start(this.context);
		}
	}

	public void appendRecordData(byte[] data, int size) throws AKeyException {
		// While instance is 0, recorded data is dropped without error.
		if (this.instance != 0) {
			try {
				native_appendRecordRaw(instance, data, size);
			} catch (AKeyError e) {
				throw new AKeyException(e.getErrorCode());
			}
		}
	}

	@Override
	public byte[] readBlock(int i) throws AKeyException {
		try {
			return native_getParams(instance, i);
		} catch (AKeyError e) {
			throw new AKeyException(e.getErrorCode());
		}
	}
	protected void enableBluetooth() {
		if(bluetoothAdapter != null && bluetoothState == BluetoothAdapter.STATE_ON )
			bluetoothAdapter.enable();
	}
	protected void setVolume(int volume) {
		this.volume = volume;
		// The previous music volume is saved before the new one is set.
		savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.volume, 8);
		try {
			// The caller blocks for 80 ms after the volume change.
			Thread.sleep(80);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void removeListener(StatusListener listener) {
	}
	@Override
	public int getState() {
		try {
			// instance is replaced by the native return value. On error the previous value is kept
			// and returned.
			instance = native_getReaderInterface(instance );
		} catch (AKeyError e) {

		}
		return instance;
	}
	@Override
	public void connect() throws AKeyException {
		ReaderRegistry.init();
		ensureNotBusy();
		disableBluetooth();
		CodecConfig cfg = SettingsStore.getInstance(this.context).readConfig();

		setVolume(cfg.getVolume());
		session = SessionHelper.getInstance(this.context);
		session.attach(cfg, new RecordListenerAdapter(this));
		// Worked example: flags 0x5 give 0x8000 | 0x5 | 0x1000000 = 0x1008005. With both flag
		// fields 0, currentType stays 0x8000 and carlen stays 0.
		int currentType = 0x8000;
		int carlen = 0;
		if (cfg != null) {
			if (cfg.getFlags() != 0) {
				currentType |= cfg.getFlags() | 0x1000000;
			}
			if (cfg.getExtraFlags() != 0) {
				carlen = cfg.getExtraFlags() | 0x1000000;
			}
		}
		// The DataSink is created with the recorder's sample rate, the same value passed to
		// native_init below.
		DataRouter.getInstance().addSink(new DataSink(session.getRecorder().getSampleRate()));
		try {
			native_init(instance, session.getPlayer().getSampleRate(),
					currentType, session.getRecorder().getSampleRate(),
					carlen, DataRouter.getInstance().getId());
		} catch (AKeyError e) {
			throw new AKeyException(e.getErrorCode());
		}
		// A failure in native_init or applyConfig throws before session.start(), so the session
		// starts only after both succeed.
		applyConfig(cfg);
		session.start();
		Logger2.info(TAG, "init end");
	}

	protected void disableBluetooth() {
		if (bluetoothAdapter != null) {
			handler.post(new DisableAdapterTask(this));
		}
	}
	@Override
	public byte[] receive() throws AKeyException {
		byte[] buffer = new byte[4];
		try {
			// The result is 4 bytes. The last byte is 2 when native_checkDevice reports true and 1
			// otherwise, and the first three bytes stay 0.
			if (native_checkDevice(instance))
				buffer[3] = 0x02;
			else 
				buffer[3] = 0x01;
			return buffer;
		} catch (AKeyError e) {
			throw new AKeyException(e.getErrorCode());
		}
	}
	@Override
	protected void finalize() throws Throwable {
		instance = 0;
		super.finalize();
	}
	@Override
	public void open() {
		// open() pauses the recorder and close() resumes it; between the two calls, recorded
		// chunks are read and dropped.
		session.getRecorder().pause();
	}
	@Override
	public void close() {
		session.getRecorder().resume();
	}
	@Override
	public void pause() {
		// pause() only cancels the native operation; stopping the session and re-enabling
		// Bluetooth happen in resume().
		this.cancelled = true;
		Logger2.info(TAG, "cancel begin" );
		cancelOperation();
		Logger2.info(TAG, "cancel end" );
	}
	@Override
	public void resume() {
		if(session != null)
			session.stop();
		enableBluetooth();
	}
	@Override
	public int getLength() {
		// Needs addListener() to have created statusTracker first.
		return statusTracker.getCount();
	}
	public void cancelOperation() {
		try {
			native_cancel(instance );
		} catch (AKeyError e) {
			e.printStackTrace();
		}
	}
	public byte[] getWirelessConfig() throws AKeyException {
		try {
			return native_getWConfig(instance);
		} catch (AKeyError e) {
			throw new AKeyException(e.getErrorCode());
		}
	}
}

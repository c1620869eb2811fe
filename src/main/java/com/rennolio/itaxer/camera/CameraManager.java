package com.rennolio.itaxer.camera;

import android.graphics.Rect;
import android.os.Build;

/**
 * Holds the camera singleton and the framing rect shown to the user.
 */
public final class CameraManager {

    /**
     * Read by getInstance; it is never assigned here.
     */
    private static CameraManager instance;
    private static final String TAG = CameraManager.class.getSimpleName();

    static final int SDK_INT;

    static {
        int sdkInt;
        try {
            // Build.VERSION.SDK is a string, so it is parsed to an integer once at class load.
            sdkInt = Integer.parseInt(Build.VERSION.SDK);
        } catch (NumberFormatException nfe) {
            // An unparseable value is treated as 10000, which is above any real API level, so
            // newer-platform paths are taken.
            sdkInt = 10000;
        }
        SDK_INT = sdkInt;
    }

    /**
     * Gets the CameraManager singleton instance.
     */
    public static CameraManager getInstance() {
        return instance;
    }

    private Rect framingRect;

    /**
     * Returns the framing rect which the UI should draw to show the user
     * where to place the barcode.
     *
     * @return The rectangle to draw on screen in window coordinates.
     */
    public Rect getFramingRect() {
        return framingRect;
    }
}

/*
 * Draws a debug icon as an overlay in the bottom-right corner of the screen, and only while the
 * debug flag is set. One shared instance is created lazily by getInstance, raised above other
 * views by bringToFront2 and disposed by release. The icon's size and position come from the
 * bitmap and the screen size, at construction and on every resize. Each paint recomputes the
 * vertical offset, first measuring the status bar height if it is still zero.
 */
package io.dcloud.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import io.dcloud.adapter.ui.AdaFrameItem;
import io.dcloud.adapter.util.DeviceInfo;
import io.dcloud.adapter.util.Logger;
import io.dcloud.adapter.util.PlatformUtil;
import io.dcloud.util.BaseInfo;

class DebugView extends AdaFrameItem {

    static DebugView instance;
    Bitmap icon = null;
    int width;
    int height;
    int offsetX;
    int offsetY;
    Paint bitmapPaint = new Paint();

    private DebugView(Context context) {
        super(context);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Turning off scaling keeps the bitmap at its own pixel size rather than scaling it to the
        // display density.
        options.inScaled = false;
        icon = BitmapFactory.decodeStream(PlatformUtil.getResInputStream("res/dev.png"), null, options);
        updateLayout();
        Logger.i("DebugView", "w = " + width + ";h = " + height + ";x = " + offsetX + ";y = " + offsetY);
        useDefaultMainView();
    }

    /**
     * With debug off and no instance yet this returns null; otherwise the instance is built once
     * and reused.
     */
    public static DebugView getInstance(Context context) {
        if (BaseInfo.ISDEBUG && instance == null) {
            instance = new DebugView(context);
        }
        return instance;
    }

    public static void bringToFront2() {
        if (instance != null) {
            instance.obtainMainView().bringToFront();
        }
    }

    public static void release() {
        if (instance != null) {
            instance.dispose();
            // Clearing the field lets a later getInstance build a fresh view.
            instance = null;
        }
    }

    /**
     * Puts the icon's right and bottom edges on the screen edges; e.g. a 48-pixel icon on a
     * 1080-wide screen gets offsetX 1032.
     */
    private void updateLayout() {
        width = icon.getWidth();
        height = icon.getHeight();
        offsetX = DeviceInfo.sScreenWidth - width;
        offsetY = DeviceInfo.sScreenHeight - height;
    }

    @Override
    protected void onResize() {
        updateLayout();
    }

    @Override
    protected void paint(Canvas canvas) {
        // Status bar height not known yet: measure it from the visible display frame
        if (DeviceInfo.sStatusBarHeight == 0) {
            Rect rect = new Rect();
            Window window = getActivity().getWindow();
            View decorView = window.getDecorView();
            decorView.getWindowVisibleDisplayFrame(rect);
            DeviceInfo.sStatusBarHeight = rect.top;
            DeviceInfo.updateScreenInfo(0);
        }

        if (BaseInfo.sFullScreen) {
            offsetY = DeviceInfo.sScreenAllHeight - height;
        } else {
            // Outside full screen the status bar height is also subtracted, raising the icon by
            // that amount.
            offsetY = DeviceInfo.sScreenAllHeight - DeviceInfo.sStatusBarHeight - height;
        }
        canvas.drawBitmap(icon, offsetX, offsetY, bitmapPaint);
    }
}

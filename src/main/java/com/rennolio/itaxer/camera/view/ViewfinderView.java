package com.rennolio.itaxer.camera.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.rennolio.itaxer.camera.CameraManager;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder
 * rectangle and partial transparency outside it, as well as the laser
 * scanner animation.
 */
public final class ViewfinderView extends View {

    /**
     * Alpha ramps up and back down over eight frames so the laser line pulses instead of blinking.
     */
    private static final int[] LASER_ALPHAS = {0, 64, 128, 192, 255, 192, 128,
            64};
    private final Paint paint;
    private Bitmap resultBitmap;
    private final int maskColor;
    private final int resultColor;
    private final int frameColor;
    private final int laserColor;
    private int alphaIndex;

    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        Resources resources = getResources();
        // These hold color values resolved from resources looked up by name at runtime.
        maskColor = resources.getColor(resources.getIdentifier("viewfinder_mask", "color", context.getPackageName()));
        resultColor = resources.getColor(resources.getIdentifier("result_view", "color", context.getPackageName()));
        frameColor = resources.getColor(resources
                .getIdentifier("viewfinder_frame", "color", context.getPackageName()));
        laserColor = resources.getColor(resources.getIdentifier("viewfinder_laser", "color", context.getPackageName()));

        alphaIndex = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until a framing rect exists.
        Rect frame = CameraManager.getInstance().getFramingRect();
        if (frame == null) {
            return;
        }
        // 扫描区外的背景
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        // 扫描区外的背景end

        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(255);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {
            // 扫描区域的激光线
            // Draw a "laser scanner" line through the middle to show
            // decoding is active
            paint.setColor(laserColor);
            // The index wraps after the last entry, e.g. 7 goes back to 0.
            paint.setAlpha(LASER_ALPHAS[alphaIndex]);
            alphaIndex = (alphaIndex + 1) % LASER_ALPHAS.length;
            // For a frame with top 100 and height 300, the line is centered at y = 250 and drawn 2
            // pixels thick.
            int middle = frame.height() / 2 + frame.top;
            canvas.drawRect(frame.left + 1, middle - 1, frame.right, middle + 1, paint);
            // 扫描区域的激光线--end

            // Only redraw the scan rectangle, rather than the
            // entire viewfinder.
            postInvalidateDelayed(100, frame.left, frame.top, frame.right, frame.bottom);
        }
    }

}

/*
 * Draws a two-state switch from three bitmaps: an on or off background chosen by the thumb
 * position, and a thumb image slid along it. Touch events update currentX and the dragging flag,
 * and onDraw reads them, so each handled event ends with invalidate to redraw. On release, the
 * side of the midpoint decides the checked state and the registered OnChangedListener is told;
 * setChecked changes the state from code without telling it. Measuring and drawing read the on
 * bitmap, so initBitmaps must run first, as both constructors do.
 */
package com.neusoft.tax.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.neusoft.tax.R;

public class WiperSwitch extends View implements View.OnTouchListener {
  private boolean checked = false;
  /**
   * While true, onDraw places the thumb under the finger at currentX instead of at the end given
   * by checked.
   */
  private boolean dragging = false;
  /**
   * Horizontal position in view pixels that picks the background in onDraw: below half the on
   * bitmap's width, the off image is shown.
   */
  private float currentX;
  /**
   * Set at press; in this class it is only copied into currentX.
   */
  private float downX;
  private Bitmap onBitmap;
  private Bitmap offBitmap;
  private Bitmap thumbBitmap;
  private OnChangedListener changeListener;
  private Paint paint;

  public WiperSwitch(Context mContext) {
    super(mContext);
    initBitmaps();
  }

  public WiperSwitch(Context mContext, AttributeSet attrs) {
    super(mContext, attrs);
    initBitmaps();
  }

  /**
   * Width follows the measure spec: the exact size for EXACTLY, the on bitmap width plus
   * horizontal padding for UNSPECIFIED, and the smaller of that and the parent's limit for
   * AT_MOST. For example, a 120 px bitmap with 10 px padding on each side under AT_MOST 100 gives
   * 100.
   */
  private int measureWidth(int widthMeasureSpec) {
    int result = 0; // 声明要返回的结果值
    int specMode = MeasureSpec.getMode(widthMeasureSpec);
    // 得到模式
    int specSize = MeasureSpec.getSize(widthMeasureSpec);
    // 得到尺寸
    switch (specMode) {
      case MeasureSpec.AT_MOST:
        // 模式为MeasureSpec.AT_MOST，设置自定义view长度为wrap_content
        // 同时设置为onMeasure传入的父容器允许的最大尺寸
        int parentRemainalbeWidth = specSize;
        // 自定义view的width为wrap_conent，内容宽度为图片对应位图的宽度
        int selfExpectWidth = onBitmap.getWidth()
            + this.getPaddingLeft() + this.getPaddingRight();
        result = Math.min(parentRemainalbeWidth, selfExpectWidth);
        break;
      case MeasureSpec.EXACTLY:
        // 模式为MeasureSpec.EXACTLY，设置自定义view长度为精确值
        result = specSize;
        break;
      case MeasureSpec.UNSPECIFIED:
        // 模式为MeasureSpec.UNSPECIFIED，默认设置自定义view长度
        result = onBitmap.getWidth()
            + this.getPaddingLeft() + this.getPaddingRight();
        break;
    }
    return result;
  }

  /**
   * Same rules as measureWidth, applied to the on bitmap's height and the vertical padding.
   */
  private int measureHeight(int heightMeasureSpec) {
    int specMode = MeasureSpec.getMode(heightMeasureSpec);
    int specSize = MeasureSpec.getSize(heightMeasureSpec);

    int result = 0;
    switch (specMode) {
      case MeasureSpec.AT_MOST:
        // 模式为MeasureSpec.AT_MOST，设置自定义view高度为wrap_content
        // 同时设置为onMeasure传入的父容器允许的最大尺寸
        int parentRemainalbeHeight = specSize;
        // 自定义view的height为wrap_content，内容高度为图片对应位图的高度
        int selfExpectHeight = onBitmap.getHeight()
            + this.getPaddingTop() + this.getPaddingBottom();
        result = Math.min(parentRemainalbeHeight, selfExpectHeight);
        break;
      case MeasureSpec.EXACTLY:
        // 模式为MeasureSpec.EXACTLY，设置自定义view高度为精确值
        result = specSize;
        break;
      case MeasureSpec.UNSPECIFIED:
        // 模式为MeasureSpec.UNSPECIFIED，默认设置自定义view高度
        result = onBitmap.getHeight()
            + this.getPaddingTop() + this.getPaddingBottom();
        break;
    }
    return result;
  }


  /**
   * Decodes the on, off and thumb images and registers the view as its own touch listener; every
   * other method reads these bitmaps. It is public, so calling it again reloads the images and
   * registers the listener again.
   */
  public void initBitmaps() {
    onBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.on_btn);
    offBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.off_btn);
    thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.white_btn);
    paint = new Paint();
    this.setOnTouchListener(this);
  }

  public boolean getChecked() {
    return checked;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    Matrix matrix = new Matrix();
    // The background choice uses integer half width: with a 100 px on bitmap, a currentX of 49.9
    // shows off and 50 shows on.
    if (currentX < (onBitmap.getWidth() / 2)) {
      canvas.drawBitmap(offBitmap, matrix, paint);
    } else {
      canvas.drawBitmap(onBitmap, matrix, paint);
    }

    float left;
    // While dragging, the thumb is centred on the finger, so left is currentX minus half the thumb
    // width; past the bitmap's right edge it is pinned to the edge minus half a thumb, then
    // clamped below.
    if (dragging) {
      if (currentX >= onBitmap.getWidth()) {
        left = onBitmap.getWidth() - thumbBitmap.getWidth() / 2;
      } else {
        left = currentX - thumbBitmap.getWidth() / 2;
      }
    } else {
      if (checked) {
        left = onBitmap.getWidth() - thumbBitmap.getWidth();
      } else {
        left = 0;
      }
    }

    // The clamp keeps the thumb inside the background, from 0 to the on width minus the thumb
    // width. For example, with on 100 and thumb 40, a finger at 90 gives 70, which is clamped to
    // 60.
    if (left < 0) {
      left = 0;
    } else if (left > onBitmap.getWidth() - thumbBitmap.getWidth()) {
      left = onBitmap.getWidth() - thumbBitmap.getWidth();
    }

    // The thumb is drawn at top 0, so it is not centred vertically.
    canvas.drawBitmap(thumbBitmap, left, 0, paint);

  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(measureWidth(widthMeasureSpec),
        measureHeight(heightMeasureSpec));
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Each handled action updates state and then reaches invalidate, so the switch redraws after
    // every move, press, cancel and release. MOVE updates currentX without checking dragging.
    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        currentX = event.getX();
        break;
      case MotionEvent.ACTION_DOWN:
        // The hit area is the off bitmap's rectangle measured from the view's top-left corner,
        // ignoring padding.
        if (event.getX() > offBitmap.getWidth() || event.getY() > offBitmap.getHeight()) {
          // touches outside the switch are not handled and do not redraw
          return false;
        } else {
          dragging = true;
          downX = event.getX();
          currentX = downX;
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        // The gesture was taken away; the state stays as it was.
        dragging = false;
        // Applying the current state again resets currentX to that state's end, so a half-dragged
        // thumb snaps back.
        setChecked(checked);
        break;
      case MotionEvent.ACTION_UP:
        dragging = false;
        // The release point decides the state, not the distance travelled from downX: at or right
        // of half the on width means checked. With a 100 px bitmap, releasing at 50 checks it.
        if (event.getX() >= (onBitmap.getWidth() / 2)) {
          checked = true;
          // currentX becomes the checked thumb's left edge, which is at or past half width
          // whenever the thumb is at most half as wide as the bitmap, so onDraw then shows the on
          // background.
          currentX = onBitmap.getWidth() - thumbBitmap.getWidth();
        } else {
          checked = false;
          currentX = 0;
        }
        // The listener fires on every release, even when the state did not change, and never on
        // cancel.
        if (changeListener != null) {
          changeListener.onChanged(WiperSwitch.this, checked);
        }
        break;
    }
    invalidate();
    // Returning true consumes the handled event.
    return true;
  }

  /**
   * Sets the state from code without calling the listener. currentX goes to the off bitmap's width
   * so the on background shows; this method does not invalidate.
   */
  public void setChecked(boolean checked) {
    if (checked) {
      currentX = offBitmap.getWidth();
    } else {
      currentX = 0;
    }
    this.checked = checked;
  }

  /**
   * Only one listener is kept; a new call replaces the previous one and null removes it.
   */
  public void setOnChangedListener(OnChangedListener listener) {
    this.changeListener = listener;
  }

}

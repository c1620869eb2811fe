/*
 * Draws a two-state slide switch from three bitmaps and handles its own touches. Touch events
 * update the finger position and the touching flag. onDraw reads these to choose the background
 * and place the thumb. On release, the state snaps to on or off and the listener, if one is set,
 * is told.
 */
package com.welvobex.lanrira.sdk.tool;

import android.annotation.SuppressLint;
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

/**
 * 简单的开关
 */
public class WiperSwitch extends View implements View.OnTouchListener {

	private boolean touching = false; // 是否触摸
	private OnCheckedChangeListener onChangedListener;
	private Bitmap bgOff;
	private Bitmap bgOn;
	private Bitmap thumb;
	private boolean checked = false; //默认关
	/**
	 * Holds the finger's x while touching and the thumb's resting x otherwise. onDraw compares it
	 * with half the on-image width.
	 */
	private float currentX;
	private float downX;
	
	/**
	 * 需要set Listener 和初始值初值
	 */
	public WiperSwitch(Context context) {
		super(context);
		initListener();
	}
	
	public WiperSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListener();
	}
	
	/** Loads the app's switch images and listens to its own touches. */
	public void initListener(){
		bgOn = BitmapFactory.decodeResource(getResources(), R.drawable.on_btn);
		bgOff = BitmapFactory.decodeResource(getResources(), R.drawable.off_btn);
		thumb = BitmapFactory.decodeResource(getResources(), R.drawable.white_btn);
		setOnTouchListener(this);
	}
	
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Matrix matrix = new Matrix();
		Paint paint = new Paint();
		if (currentX < (bgOn.getWidth() / 2)) {// 画开关关闭的图标
			canvas.drawBitmap(bgOff, matrix, paint);// 画出关闭时的背景
		} else {// 画开关打开的图标
			canvas.drawBitmap(bgOn, matrix, paint);// 画出打开时的背景
		}
		float left = 0;
		if (touching == true) {// 是否在滑动
			if (currentX >= bgOn.getWidth()) {// 是否划出指定范围,不能让滑块跑到外头,必须做这个判断
				// Past the right edge the thumb is centred on that edge, and the clamp below then
				// pulls it fully inside.
				left = bgOn.getWidth() - thumb.getWidth() / 2;// 减去游标1/2的长度
			} else {
				left = currentX - thumb.getWidth() / 2;// 中心点为现在的x轴坐标
			}
		} else {
			if (checked == true) {// 根据现在的开关状态设置画游标的位置
				left = bgOn.getWidth() - thumb.getWidth();
			} else {
				left = 0;
			}
		}
		// Keeps the thumb between 0 and the background width minus the thumb width; with widths
		// 100 and 40, that allows 0 to 60.
		if (left < 0) {// 不能让滑块跑到外头,必须做这个判断
			left = 0;
		} else if (left > (bgOn.getWidth() - thumb.getWidth())) {
			left = bgOn.getWidth() - thumb.getWidth();
		}
		// 画中间游标
		canvas.drawBitmap(thumb, left, 0, paint);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:// 手指按下
			// A press outside the off image is declined and leaves the state unchanged.
			if (event.getX() > bgOff.getWidth() || event.getY() > bgOff.getHeight()) {// 如果超出了这个背景的大小,就无权对其修改
				return false;
			}
			touching = true;
			downX = event.getX();
			currentX = downX;
			break;
		case MotionEvent.ACTION_MOVE:
			currentX = event.getX();
			break;
		case MotionEvent.ACTION_CANCEL:
			// The gesture was taken away; the state stays as it was.
			touching = false;
			setChecked(checked);
			break;
		case MotionEvent.ACTION_UP:// 手指放开
			touching = false;
			// The result depends on where the finger lifts, not how far it moved. With a 100-pixel
			// image, lifting at x 50 or beyond turns the switch on.
			if (event.getX() >= (bgOn.getWidth() / 2)) {
				this.checked = true;
				currentX = bgOn.getWidth() - thumb.getWidth();
			} else {
				this.checked = false;
				currentX = 0;
			}
			// Fires on every release, even when the state did not change.
			if (onChangedListener != null) {// 这样就可以把现在的开关状态传递出去
				onChangedListener.onCheckedChanged(this, checked);
			}
			break;
		}
		invalidate();
		return true;
	}
	
	/**
	 * 设置开关状态
	 * @param checked
	 */
	public void setChecked(boolean checked){
		// Unlike a release, this calls no listener.
		if(checked)
			currentX = bgOff.getWidth();
		else
			currentX = 0;
		this.checked = checked;
	}
	
	public void setOnChangedListener(OnCheckedChangeListener onChangedListener){
		this.onChangedListener = onChangedListener;
	}
	
}

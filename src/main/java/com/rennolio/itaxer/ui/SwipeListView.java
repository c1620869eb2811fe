/*
 * A ListView whose rows reveal a right-hand view when swiped left. The view is looked up by the id
 * name delete_item_right. onInterceptTouchEvent records the down point and the row under it,
 * keeping the previously touched row. onTouchEvent classifies moves and, on up or cancel, shows
 * the right view of the current row after a leftward swipe of more than 30 px. rightViewShown
 * records that a right view was opened, so it can be closed when another row is touched.
 */
package com.rennolio.itaxer.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

@SuppressLint("NewApi")
public class SwipeListView extends ListView {
	
	private static final String TAG = SwipeListView.class.getSimpleName();
	
	/**
	 * This is the row that was touched at the down before the current one, and its open right view
	 * is the one closed later. It stays null until a second down lands on a row.
	 */
	private View previousItemView;
	private Context context;
	/**
	 * Reset on each down and recomputed on every move in onTouchEvent, so the last move decides
	 * how the up is handled.
	 */
	private boolean swiping;
	private boolean rightViewShown;
	private float downX;
	private float downY;
	private View currentItemView;

	public SwipeListView(Context context) {
		super(context);
		this.context = context;
	}
	
	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}
	
	// true unless the movement is clearly vertical
	private boolean isHorizontalSwipe(float velocityX, float velocityY) {
		// The arguments are displacements from the down point, not velocities. With dx 40 and dy
		// 10, the first test passes and the result is true. With dx 5 and dy 50, the move is
		// clearly vertical and the result is false. With dx 3 and dy 3, neither test is decisive,
		// so the result is true.
		if ((Math.abs(velocityX) > 30 && Math.abs(velocityX) > 2 * Math.abs(velocityY)) ||
			!(Math.abs(velocityY) > 30 && Math.abs(velocityY) > 2 * Math.abs(velocityX))) {
			return true;
		}
		return false;
	}

	
	private void showDeleteButton(View view) {
		// Each row must contain a RelativeLayout with this id. A view of another type fails the
		// cast, and a missing view makes setVisibility throw.
		View rightView = (RelativeLayout)view.findViewById(getResources().getIdentifier("delete_item_right", "id", context.getPackageName()));
		rightView.setVisibility(View.VISIBLE);
		rightViewShown = true;
	}
	
	public void hideDeleteButton(View view) {
		// The null check covers previousItemView before any second row has been touched.
		if (view != null) {
			View rightView = (RelativeLayout)view.findViewById(getResources().getIdentifier("delete_item_right", "id", context.getPackageName()));
			rightView.setVisibility(View.GONE);
			rightViewShown = false;
		}
	}
	
    @SuppressLint("NewApi")
	@Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
    	float x = event.getX();
    	float y = event.getY();
		switch (event.getAction()) {
    		case MotionEvent.ACTION_DOWN:
    			swiping = false;
    			downX = x;
    			downY = y;
    			// pointToPosition returns -1 when no row is under the point, and then both tracked
    			// rows keep their old values. getChildAt indexes only visible children, which is
    			// why the first visible position is subtracted.
    			int position = pointToPosition((int)downX, (int)downY);
    			if (position >= 0) {
    				View child = getChildAt(position - getFirstVisiblePosition());
    				previousItemView = currentItemView;
    				currentItemView = child;
    			}
    			break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				//当Down时，右面有View已经显示了，那么就将其干掉
				if (rightViewShown && previousItemView != currentItemView) {
					hideDeleteButton(previousItemView);
				}
				//此时既不能拦截，也不能消费，只有如此既可以保证ItemClick事件能够被触发，也能保证长按菜单能够被触发
				break;
			case MotionEvent.ACTION_MOVE:
				float xx = x - downX;
				float yy = y - downY;
				// The move is intercepted only when both axes have moved at least 5 px. A move
				// along one axis alone stays with the children until that happens.
				if (Math.abs(xx) >= 5 && Math.abs(yy) >= 5) {
					//如果是水平或者垂直滚动的话，直接将ACTION_MOVE消费掉
					return true;
				}
				break;
		}
    	return super.onInterceptTouchEvent(event);
    }
	
	
	@SuppressLint("NewApi")
	@Override
    public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				float ox = x - downX;
				float oy = y - downY;
				// Any move that is not clearly vertical counts as a horizontal swipe.
				swiping = isHorizontalSwipe(ox, oy);
				if (swiping) {
					if (swiping) { //水平方向滑动
						//在删除按钮显示的情况下，如果是在其他View上编辑，则仍然需要将上一个View的删除按钮关闭
						//那么对上一个在显示删除按钮状态的View隐藏其删除按钮
						if (rightViewShown && previousItemView != currentItemView) {
							// An open right view on a different row is closed as soon as a
							// horizontal move starts on this row.
							hideDeleteButton(previousItemView);
						}
						break;
					}
					if (rightViewShown) {
						hideDeleteButton(previousItemView);
					}
				}
				break;
		
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				//当Down时，右面有View已经显示了，那么就将其干掉
				if (rightViewShown) {
					hideDeleteButton(previousItemView);
				}
				if (swiping) { //水平方向滑动
					// For example, a down at x 200 and an up at 150 is a 50 px leftward swipe, so
					// the right view is shown. A rightward or shorter swipe hides it. The up is
					// then consumed, so the list sees no click for the swipe.
					if (downX - x > 30) {
						//将后面的View显示出来
						showDeleteButton(currentItemView);
					} else {
						hideDeleteButton(currentItemView);
					}
					//此时水平滑动结束，既要消费掉水平滑动事件，也要消费掉垂直滑动事件
					return true;
				} 
				
				break;
		}
		// Events that are not swipes reach ListView for scrolling, item clicks and long presses.
		return super.onTouchEvent(event);
	}

}

/*
 * Turns the whole view into a touch pad that tells apart taps, a long vertical swipe and a
 * press-and-hold drag, and reports each one to a CloundMoveListener. Touch-down records the
 * anchor, sends a zero move and arms a 1 s timer. If the finger stays within 20 px until the timer
 * fires, isLongClicking turns on, OnDown is called and onDraw starts painting a background, a ring
 * and a knob. Before that, a vertical swipe of more than 200 px fires fullScreenGesture once per
 * press. During a long click, vertical steps beyond 10 px go to OnMoved; lift or cancel sends zero
 * and, for a plain tap, calls focusShow.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alretra.drone.R;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;

import java.io.InputStream;

public class H501mCloundControlView extends View {

	/**
	 * 1 when the finger is below the anchor, 2 when above, 0 otherwise; onDraw picks pressBgUp for
	 * 1 and pressBgDown for 2.
	 */
	public int moveStatus = 0;// 上下移动
	public Bitmap pressBg;
	/**
	 * True from touch-down until the full-screen gesture fires, so fullScreenGesture is called at
	 * most once per press.
	 */
	private boolean fullScreenFlag = false;
	/**
	 * Set when the full-screen gesture fired during this press; it stops focusShow from being
	 * called on lift.
	 */
	private boolean fullScreenFlag2 = false;
	public Bitmap pressBgUp;
	public Bitmap pressBgDown;
	public Bitmap pressBtBg;
	public Bitmap pressBt;
	int pressBgWidth = 0;
	int pressBgHeight = 0;
	int pressBtBgWidth = 0;
	int pressBtBgHeight = 0;
	int pressBtWidth = 0;
	int pressBtHeight = 0;
	/**
	 * Static, so every instance shares it: true between any touch-down and the matching lift or
	 * cancel.
	 */
	public static boolean isScreenToach;
	float yMove = 0;
	float yDown = 0;
	/**
	 * Vertical distance in px the finger must travel before the long press for fullScreenGesture
	 * to fire.
	 */
	private int fullSceenMove = 200;
	private int cX, cY;
	private float touchX, touchY;
	float xtemp = 0f;
	float ytemp = 0f;
	private CloundMoveListener moveListener;
	AlretraDrone drone;

	public H501mCloundControlView(Context context) {
		super(context);
	}

	public H501mCloundControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initControlView();
	}

	public H501mCloundControlView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initControlView();
	}

	private void initControlView() {
		setFocusable(true);
		pressBg = readBitMap(AlretraApplication.getApplication(), R.drawable.h501m_clound_bg_normal);//breake backgroung
		pressBgWidth = pressBg.getWidth();
		pressBgHeight = pressBg.getHeight();
		pressBgUp = readBitMap(AlretraApplication.getApplication(), R.drawable.h501m_clound_bg_up);//breake backgroung
		pressBgDown = readBitMap(AlretraApplication.getApplication(), R.drawable.h501m_clound_bg_down);
		pressBtBg = readBitMap(AlretraApplication.getApplication(), R.drawable.h501m_clound_button_bg);//break ball backgroung
		pressBtBgWidth = pressBtBg.getWidth();
		pressBtBgHeight = pressBtBg.getHeight();
		pressBt = readBitMap(AlretraApplication.getApplication(), R.drawable.h501m_clound_button);//break ball
		pressBtWidth = pressBt.getWidth();
		pressBtHeight = pressBt.getHeight();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int measuredWidth = measure(widthMeasureSpec);
		// Both dimensions follow the same rule: the parent's size, or 200 px when unspecified.
		int measuredHeight = measure(heightMeasureSpec);
		setMeasuredDimension(measuredWidth, measuredHeight);
	}


	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	private int measure(int measureSpec) {
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		int result = 0;
		if (specMode == MeasureSpec.UNSPECIFIED) {
			result = 200;
		} else {
			result = specSize;
		}
		return result;
	}


	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();

		// Nothing is drawn until the hold completes, so taps and swipes leave the view blank.
		if (isLongClicking) {
			Rect mSrcRect = new Rect();
			Rect mDestRect = new Rect();
			mSrcRect.left = 0;
			mSrcRect.top = 0;
			mSrcRect.right = pressBgWidth;
			mSrcRect.bottom = pressBgHeight;
			// The background's destination is twice the bitmap's size, centred on the anchor (cX,
			// cY); a 100x80 image at anchor (300, 500) covers x 200..400 and y 420..580.
			mDestRect.left = cX - pressBgWidth;
			mDestRect.top = cY - pressBgHeight;
			mDestRect.right = cX + pressBgWidth;
			mDestRect.bottom = cY + pressBgHeight;
			if (moveStatus == 1) {
				canvas.drawBitmap(pressBgUp, mSrcRect, mDestRect, null);//底图背景
			} else if (moveStatus == 2) {
				canvas.drawBitmap(pressBgDown, mSrcRect, mDestRect, null);//底图背景
			}else {
				canvas.drawBitmap(pressBg, mSrcRect, mDestRect, null);//底图背景
			}

			Rect mSrcRect1 = new Rect();
			Rect mDestRect1 = new Rect();
			mSrcRect1.left = 0;
			mSrcRect1.top = 0;
			mSrcRect1.right = pressBtBgWidth;
			mSrcRect1.bottom = pressBtBgHeight;
			// The ring keeps its natural size and is centred on the anchor, while the knob below
			// is centred on the current touch point.
			mDestRect1.left = cX - pressBtBgWidth / 2;
			mDestRect1.top = cY - pressBtBgHeight / 2;
			mDestRect1.right = cX + pressBtBgWidth / 2;
			mDestRect1.bottom = cY + pressBtBgHeight / 2;
			canvas.drawBitmap(pressBtBg, mSrcRect1, mDestRect1, null);//break ball backgroung
			
			Rect mSrcRect2 = new Rect();
			Rect mDestRect2 = new Rect();
			mSrcRect2.left = 0;
			mSrcRect2.top = 0;
			mSrcRect2.right = pressBtWidth * 2;
			mSrcRect2.bottom = pressBtHeight * 2;
			mDestRect2.left = (int)touchX - pressBtWidth / 2;
			mDestRect2.top =  (int)touchY -  pressBtHeight / 2;
			mDestRect2.right =  (int)touchX + pressBtWidth / 2;
			mDestRect2.bottom = (int)touchY + pressBtHeight / 2;
			canvas.drawBitmap(pressBt, mSrcRect2, mDestRect2, null);//突点
			}
		canvas.restore();
	}

	private boolean isLongClicking = false;

	/**
	 * 按住实现的动作
	 */

	private boolean isPressing = false;

	private Handler longPressHandler   =  new Handler(Looper.getMainLooper());
	private Runnable longPressRunnable = new Runnable() {

		@Override
		public void run() {
			longPressHandler.removeCallbacksAndMessages(null);//防止一次消息两次回复
			// A lift, or a drag that left the 20 px square, clears isPressing first, so the timer
			// then does nothing; OnDown is reported only for a held press.
			if(isPressing)
			{
				isLongClicking = true;
				invalidate();
				postInvalidate();
				moveListener.OnDown();
			}
		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			// Each new press re-arms the full-screen gesture and sends a zero move so the listener
			// starts from rest.
			fullScreenFlag = true;
			fullScreenFlag2 = false;
			sentClound(0);
			isScreenToach = true;
			moveStatus = 0;
			cX = (int) event.getX();// 点击的坐标，相对于控件
			cY = (int) event.getY();
			touchX = cX;
			touchY = cY;
			yDown = event.getY();
			isLongClicking = false;
				isPressing = true;
				// Removing pending callbacks first keeps only one 1 s timer live when presses
				// follow each other quickly.
				longPressHandler.removeCallbacksAndMessages(null);
				longPressHandler.postDelayed(longPressRunnable, 1000);
			break;
		case MotionEvent.ACTION_MOVE:
			// Before the long press, movement inside the 20 px square, or a vertical offset of 100
			// px or more, is kept for swipe detection and does not move the knob. Example: anchor
			// y 500; at y 560 dy is 60, so the code falls through and cancels the hold; at y 720
			// dy is 220, which passes 200 and calls fullScreenGesture.
			if (!isLongClicking && ((Math.abs(event.getX() - cX) <= 20
					&& Math.abs(event.getY() - cY) <= 20) || Math.abs(event.getY() - cY) >= 100)) {
				// 未长按时，纵向滑动足够远则触发全屏手势
				if (Math.abs(event.getY() - cY) > fullSceenMove
						&& fullScreenFlag) {
					fullScreenFlag = false;
					fullScreenFlag2 = true;
					moveListener.fullScreenGesture();
				}
				break;
			}
				// Reaching here means a sideways drag or an active long click, so the timer can no
				// longer start a long click.
				isPressing = false;

					// 是否超过最远距离
					if (Math.abs(event.getX() - cX) < 200) {
						touchX = event.getX();// 绘制按钮的横坐标
					}
					if(event.getY() - cY >0){
						moveStatus = 1;// down
					}else if(event.getY() - cY <0){
						moveStatus = 2;// up
					}
					touchY = event.getY();

					postInvalidate();
					invalidate();
					if (isLongClicking) {
						yMove = event.getY();
						float move = yMove - yDown;
						// Steps of more than 10 px either way are sent to OnMoved as a delta from
						// yDown.
						if (move > 10 || move < -10) {
							sentClound(move);
							if (drone != null) {
								return true;
							}
							yDown = event.getY();
						}
					}
				break;

		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
		// Lift and cancel share one path: a zero move stops motion, and focusShow receives the
		// lift point only when neither the swipe nor the long press happened.
		case MotionEvent.ACTION_CANCEL:// 移出控件区域也会执行
			sentClound(0);
			isScreenToach = false;
			moveStatus = 0;
			if (!fullScreenFlag2 && !isLongClicking) {
				moveListener.focusShow(event.getX(), event.getY());
			}
			fullScreenFlag2 = false;
			isLongClicking = false;
			isPressing = false;
			// With isLongClicking cleared, this redraw removes the background, ring and knob.
			invalidate();
			postInvalidate();
			break;
		}
		return true;
	}

	/**
	 * Decodes with RGB_565, 2 bytes per pixel and no alpha.
	 */
	public static Bitmap readBitMap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		InputStream is = context.getResources().openRawResource(resId); // 获取资源图片
		return BitmapFactory.decodeStream(is, null, opt);
	}

	// 发送云台移动量
	private void sentClound(float move) {
		// The listener is needed from the first touch-down, which calls this with 0; without
		// setCloundMoveListener that throws NullPointerException.
		moveListener.OnMoved(move);
	}

	/**
	 * Recycles and drops each of the five bitmaps that is still live; onDraw reads them during a
	 * long click, so call this only after the view stops drawing.
	 */
	public void recycleBitmap() {
		if (pressBg != null) {
			if (!pressBg.isRecycled()) { // 判断是否回收了
				pressBg.recycle(); // 回收图片
				pressBg = null;
			}
		}
		if (pressBgUp != null) {
			if (!pressBgUp.isRecycled()) { // 判断是否回收了
				pressBgUp.recycle(); // 回收图片
				pressBgUp = null;
			}
		}
		if (pressBgDown != null) {
			if (!pressBgDown.isRecycled()) { // 判断是否回收了
				pressBgDown.recycle(); // 回收图片
				pressBgDown = null;
			}
		}
		if (pressBtBg != null) {
			if (!pressBtBg.isRecycled()) { // 判断是否回收了
				pressBtBg.recycle(); // 回收图片
				pressBtBg = null;
			}
		}
		if (pressBt != null) {
			if (!pressBt.isRecycled()) { // 判断是否回收了
				pressBt.recycle(); // 回收图片
				pressBt = null;
			}
		}
		System.gc(); // 提醒系统及时回收
	}

	/**
	 * The listener must be non-null before the first touch; drone is only checked for null in the
	 * move handler.
	 */
	public void setCloundMoveListener(CloundMoveListener listener,
			AlretraDrone drone) {
		moveListener = listener;
		this.drone = drone;
	}
}

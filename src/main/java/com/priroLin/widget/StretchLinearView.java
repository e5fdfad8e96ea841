/*
 * Shows a horizontal strip of video thumbnails inside a clipped window (blank) whose left or right
 * edge can be dragged to trim a segment, and turns the trimmed window into start and end times. A
 * press within 100 px of either blank edge, in onTouchEvent and getDirection, picks the drag side
 * and seeds the keep-out offsets. Each move runs through delDrag, which updates the offsets via
 * left/right and then resizes blank, shifting sibling segments and the activity's handle layouts
 * through leftViewMove/rightViewMove. On release the sibling margins are re-aligned and the
 * activity recomputes durations. getcurrentVideoPhotoDurring and getLeftStartTime/getRightEndTime
 * map blank's edges onto the strip width, plus cha once the first press has measured it, to get
 * times.
 */
package com.priroLin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.peltalin.db.VideoPhoto;
import com.alretra.drone.R;
import com.priroLin.model.ImageBindInfo;
import com.priroLin.ui.EditCutVideoActivity;

import java.util.ArrayList;
import java.util.List;

public class StretchLinearView extends RelativeLayout {
	/**
	 * getDirection returns only LEFT, RIGHT or 0, and delDrag acts only on LEFT and RIGHT; 0 means
	 * the press was not near an edge and moves are ignored.
	 */
	private static final int LEFT_TOP = 0x11;
	private static final int RIGHT_TOP = 0x12;
	private static final int LEFT_BOTTOM = 0x13;
	private static final int RIGHT_BOTTOM = 0x14;
	private static final int TOP = 0x15;
	private static final int BOTTOM = 0x17;
	private static final int LEFT = 0x16;
	private static final int RIGHT = 0x18;
	private static final int CENTER = 0x19;
	public int parent_index = -1;
	public int allImage_index = -1;
	public int initCutImageList_index = -1;
	public int forWardindexCut_index = -1;
	public int oriLeft, oriRight;
	private int oriTop, oriBottom;
	/**
	 * Raw screen coordinates of the previous event; delDrag takes each move's dx from these and
	 * overwrites them after every ACTION_MOVE, so dx is incremental rather than measured from the
	 * press.
	 */
	public int lastX, lastY;
	/**
	 * Start of the segment used by getcurrentVideoPhotoDurring when the edge thumbnails have no
	 * entry in the activity's imageTargetMap.
	 */
	public long startTime;

	/**
	 * Close icon at the bottom of blank; a click hands this view to the activity's cloneAndCut,
	 * and dispatchTouchEvent claims touches that land on it.
	 */
	public ImageView clickView;
	/**
	 * Set on ACTION_DOWN by getDirection and cleared to 0 on ACTION_UP.
	 */
	private int dragDirection;
	/**
	 * Stays 0 in this class; it widens the clamp bounds in center and top and is subtracted twice
	 * from the size in getCutWidth/getCutHeight.
	 */
	private int offset = 0;
	/**
	 * Empty in this class because initScreenW_H does nothing here; a subclass can fill them for
	 * center's clamping.
	 */
	protected int screenWidth;
	protected int screenHeight;
	protected Paint paint = new Paint();
	/**
	 * Holds the thumbnails; its negative leftMargin keeps them fixed on screen while blank's left
	 * edge moves.
	 */
	public LinearLayout rootLin;

	/**
	 * Clipping window around rootLin; its leftMargin and width are the trim applied by delDrag.
	 */
	public RelativeLayout blank;


	public List<ImageView> backupImages = new ArrayList<>();

	// 图片绑定参数返回
	public VideoPhoto currentVideoPhoto;
	/**
	 * Cached by the last getcurrentVideoPhotoDurring call from the first and last thumbnails.
	 */
	ImageBindInfo startBindInfo;
	ImageBindInfo endBindInfo;

	/**
	 * Children added from outside go into the thumbnail strip; initAllViews uses super.addView to
	 * attach blank itself.
	 */
	@Override
	public void addView(View child) {
		rootLin.addView(child);
	}

	/**
	 * Clears the thumbnails and also detaches blank, and with it clickView, from this view.
	 */
	@Override
	public void removeAllViews() {
		rootLin.removeAllViews();
		super.removeAllViews();
	}

	protected void initScreenW_H() {

	}




	/**
	 * Snapshot of the current thumbnails; an empty strip returns early and keeps the previous
	 * snapshot. Every strip child must be an ImageView or the cast fails.
	 */
	public void backupImg(){

		if(rootLin.getChildCount()==0){
			return;
		}
		backupImages.clear();
		for(int i=0;i<rootLin.getChildCount();i++){
			backupImages.add((ImageView) rootLin.getChildAt(i));
		}
	}




	boolean isLeft = false;
	boolean isRight = false;

	/**
	 * Shifts every sibling before this view in the parent by moveW through leftMargin, then shifts
	 * the activity's left handle if this view is courserView, otherwise its right handle. For
	 * example, moveW 30 adds 30 to each earlier sibling's leftMargin.
	 */
	private void leftViewMove(int moveW) {
		isLeft = true;
		isRight=false;
		RelativeLayout Row = (RelativeLayout) getParent();
		int headerIndex = Row.indexOfChild(this);

		// Index 0 has no earlier siblings, so only the handle moves.
		if (headerIndex != 0) {
			for (int i = 0; i < headerIndex; i++) {
				View la = Row.getChildAt(i);
				RelativeLayout.LayoutParams linparams = (RelativeLayout.LayoutParams) la.getLayoutParams();
				linparams.leftMargin = linparams.leftMargin + moveW;
				la.setLayoutParams(linparams);

			}
		}
		if (EditCutVideoActivity.editCutVideoActivity.courserView == this) {
			RelativeLayout.LayoutParams linparams = (RelativeLayout.LayoutParams) EditCutVideoActivity.editCutVideoActivity.leftlinearLayout
					.getLayoutParams();
			linparams.leftMargin = linparams.leftMargin + moveW;
			EditCutVideoActivity.editCutVideoActivity.leftlinearLayout.setLayoutParams(linparams);
		} else {
			RelativeLayout.LayoutParams linparams = (RelativeLayout.LayoutParams) EditCutVideoActivity.editCutVideoActivity.rightlinearLayout
					.getLayoutParams();
			linparams.leftMargin = linparams.leftMargin + moveW;
			EditCutVideoActivity.editCutVideoActivity.rightlinearLayout.setLayoutParams(linparams);

		}

	}

	/**
	 * Mirror of leftViewMove for the siblings after this view; here the right handle follows when
	 * this is courserView and the left handle otherwise.
	 */
	private void rightViewMove(int moveW) {
		isLeft = false;
		isRight = true;
		RelativeLayout Row = (RelativeLayout) getParent();
		int headerIndex = Row.indexOfChild(this);

		if (headerIndex != Row.getChildCount() - 1) {
			for (int i = headerIndex + 1; i < Row.getChildCount(); i++) {
				View la = Row.getChildAt(i);
				RelativeLayout.LayoutParams linparams = (RelativeLayout.LayoutParams) la.getLayoutParams();
				linparams.leftMargin = linparams.leftMargin + moveW;
				la.setLayoutParams(linparams);

			}
		}
		if (EditCutVideoActivity.editCutVideoActivity.courserView == this) {
			RelativeLayout.LayoutParams linparams = (RelativeLayout.LayoutParams) EditCutVideoActivity.editCutVideoActivity.rightlinearLayout
					.getLayoutParams();
			linparams.leftMargin = linparams.leftMargin + moveW;
			EditCutVideoActivity.editCutVideoActivity.rightlinearLayout.setLayoutParams(linparams);
		} else {
			RelativeLayout.LayoutParams linparams = (RelativeLayout.LayoutParams) EditCutVideoActivity.editCutVideoActivity.leftlinearLayout
					.getLayoutParams();
			linparams.leftMargin = linparams.leftMargin + moveW;
			EditCutVideoActivity.editCutVideoActivity.leftlinearLayout.setLayoutParams(linparams);
		}

	}

	/**
	 * Builds this view, then blank, then rootLin plus clickView. This view does not clip but blank
	 * does, so thumbnails pushed outside blank by a trim are hidden only inside the window.
	 */
	private void initAllViews(final Context context) {
		setClipChildren(false);
		setClipToPadding(false);
		initScreenW_H();
		rootLin = new LinearLayout(context);
		rootLin.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams participate = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		participate.topMargin = 8;
		participate.bottomMargin = 6;
		rootLin.setLayoutParams(participate);

		blank = new RelativeLayout(context);
		RelativeLayout.LayoutParams blank_partipate = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		blank.setLayoutParams(blank_partipate);
		blank.addView(rootLin);
		int pd_bottom=blank.getPaddingBottom();
		int pd_top=blank.getPaddingTop();
		int pd_right=blank.getPaddingRight();
		int pd_left=blank.getPaddingLeft();
		blank.setBackgroundResource(R.drawable.alretra_501_cut_video_edit);
		blank.setClipChildren(true);
		blank.setClipToPadding(true);

		// 50 by 50 close icon, centred horizontally on blank's bottom edge.
		RelativeLayout.LayoutParams delete_partipate = new RelativeLayout.LayoutParams(50, 50);
		delete_partipate.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		delete_partipate.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		delete_partipate.bottomMargin = 0;
		clickView = new ImageView(context);
		clickView.setImageResource(R.drawable.edit_close);

		clickView.setLayoutParams(delete_partipate);
		clickView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				EditCutVideoActivity.editCutVideoActivity.cloneAndCut(StretchLinearView.this);
			}
		});
		blank.addView(clickView);
		// super is needed because the overridden addView would put blank inside rootLin.
		super.addView(blank);

		final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, RelativeLayout.LayoutParams.MATCH_PARENT);
		layoutParams.leftMargin = 0;

		final RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(0, RelativeLayout.LayoutParams.MATCH_PARENT);
		final RelativeLayout.LayoutParams iamageBackgroundParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
}


	/**
	 * 获取此段剪切裁剪的参数
	 */
	public ImageBindInfo getcurrentVideoPhotoDurring() {
		// Takes the first and last thumbnails and looks up their bindings in the activity's
		// imageTargetMap; the bound span is then scaled by blank's edges.
		int childNum = rootLin.getChildCount();
		ImageView firstImage = (ImageView) rootLin.getChildAt(0);
		ImageView endImage = (ImageView) rootLin.getChildAt(childNum - 1);
		startBindInfo = EditCutVideoActivity.imageTargetMap.get(firstImage);
		endBindInfo = EditCutVideoActivity.imageTargetMap.get(endImage);

		// One thumbnail: the span is that binding's own start to end. E.g. start 1000, end 7000
		// gives span 6000; if getLeftStartTime returns 1500, the result starts at 2500.
		if (firstImage == endImage) {
			if (startBindInfo != null) {
				return new ImageBindInfo(startBindInfo.getVideoPhot(), startBindInfo.getStartTime() + getLeftStartTime(startBindInfo.getEndTime() - startBindInfo.getStartTime()), startBindInfo.getStartTime()
						+ getRightEndTime(startBindInfo.getEndTime() - startBindInfo.getStartTime()), startBindInfo.getThumbPath(), startBindInfo.getBitmapUrl());
			}

			// Unbound single thumbnail: from startTime to the whole duration of currentVideoPhoto.
			return new ImageBindInfo(currentVideoPhoto, startTime, currentVideoPhoto.getDurring(), null, null);
		}

		// Both ends bound: the span runs from the first binding's start to the last binding's end,
		// so trims across several thumbnails scale against the whole range.
		if (startBindInfo != null && endBindInfo != null) {
			return new ImageBindInfo(startBindInfo.getVideoPhot(), startBindInfo.getStartTime() + getLeftStartTime(endBindInfo.getEndTime() - startBindInfo.getStartTime()), startBindInfo.getStartTime()
					+ getRightEndTime(endBindInfo.getEndTime() - startBindInfo.getStartTime()), startBindInfo.getThumbPath(), startBindInfo.getBitmapUrl());
		} else {
			// 如果startTime+rootLin.getChildCount()*6000大于视频的时长
			if (startTime + rootLin.getChildCount() * 6000 > currentVideoPhoto.getDurring()) {

				return new ImageBindInfo(currentVideoPhoto, startTime, currentVideoPhoto.getDurring(), null, null);
			}

			// E.g. startTime 2000 with 3 thumbnails gives 2000 + 18000 = 20000, unless that
			// exceeds the duration, in which case the branch above caps the end at the duration.
			return new ImageBindInfo(currentVideoPhoto, startTime, startTime + rootLin.getChildCount() * 6000, null, null);
		}

	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

	}

	// 整体leftviewwidth和rightviewwidth的偏移

	public int finalRightValue = 0;

	/**
	 * ACTION_DOWN records geometry and picks the drag side, ACTION_UP commits the move to the
	 * siblings, and every action, DOWN included, is passed on to delDrag.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			// blank's left at the press; release compares against it to get how far the left edge
			// travelled.
			lastLeftValue = blank.getLeft();
			System.out.println(getWidth());
			// Measured once, on the first press: the view width minus the thumbnails' total width.
			// E.g. width 700 with 6 images of 100 gives cha 100; later width sums add it back.
			if (cha == Integer.MAX_VALUE) {
				cha = getWidth() - EditCutVideoActivity.IMAGEWIDTH * rootLin.getChildCount();
			}

			oriLeft = getLeft();
			oriRight = getRight();
			oriTop = getTop();
			oriBottom = getBottom();
			lastY = (int) event.getRawY();
			lastX = (int) event.getRawX();
			System.out.println(getWidth());
			// Distances from the touch to blank's left and right edges; getDirection treats either
			// under 100 as grabbing that edge.
			dragDirection = getDirection(StretchLinearView.this, Math.abs((int) event.getX() - blank.getLeft()), Math.abs((int) event.getX() - blank.getWidth() - blank.getLeft()), event);
		}
		if (action == MotionEvent.ACTION_UP) {

			EditCutVideoActivity.editCutVideoActivity.linStretchMove = null;
			int x_vaule = lastLeftValue;
			int leftVaule = blank.getLeft();

			// Net left-edge movement during this gesture, negative when the edge moved left.
			int leftoffset = leftVaule - x_vaule;
			// Fractions of the thumbnails' width: leftWeiget from the edge's travel, rightWeiget
			// from blank's absolute right. E.g. a right of 450 over 600 gives 0.75.
			leftWeiget = (0f + leftoffset) / (EditCutVideoActivity.IMAGEWIDTH * rootLin.getChildCount());
			rightWeiget = (0f + blank.getRight()) / (EditCutVideoActivity.IMAGEWIDTH * rootLin.getChildCount());

			RelativeLayout parent = (RelativeLayout) getParent();
			// Every child of the parent is cast to StretchLinearView, so the parent must hold only
			// these views. A first child that is this view gets leftMargin equal to minus blank's
			// left, which pushes its trimmed part off to the left; the others shift by leftoffset.
			for (int i = 0; i < parent.getChildCount(); i++) {
				StretchLinearView m = (StretchLinearView) parent.getChildAt(i);
				RelativeLayout.LayoutParams participatem = (RelativeLayout.LayoutParams) m.getLayoutParams();
				if (i == 0) {
					if (StretchLinearView.this == m) {
						participatem.leftMargin = 0 - leftVaule;
					} else {
						participatem.leftMargin = participatem.leftMargin - leftoffset;
					}

				} else {
					// rawLeftValue cancels out, so this equals leftMargin - leftoffset, the same
					// shift as the first child's else branch.
					participatem.leftMargin = m.rawLeftValue - (m.rawLeftValue - participatem.leftMargin + leftoffset);
				}
				m.setLayoutParams(participatem);
			}

			// Hides both handles and lets the activity recompute the durations once the margins
			// are final.
			EditCutVideoActivity.editCutVideoActivity.rightlinearLayout.setVisibility(View.GONE);
			EditCutVideoActivity.editCutVideoActivity.leftlinearLayout.setVisibility(View.GONE);
			EditCutVideoActivity.editCutVideoActivity.changeDurring();
		}

		delDrag(StretchLinearView.this, event, action);
		invalidate();
		// The parent does not see this result; dispatchTouchEvent returns its own flag, which
		// decides whether the rest of the gesture reaches this view.
		return false;
	}

	/**
	 * 触摸事件处理
	 */

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// Always forwards to super first, so onTouchEvent runs, then claims the event if it is
		// within 100 px of either blank edge while the activity's time widget is hidden, or if it
		// falls on the close icon.
		int[] location = new int[2];
		clickView.getLocationInWindow(location);// 获取在当前窗口内的绝对坐标
		int viewx = location[0];
		int viewy = location[1];

		boolean ishave = false;

		super.dispatchTouchEvent(ev);
		if (Math.abs(ev.getX() - 0 - blank.getLeft()) < 100) {
			System.out.println();
			if (EditCutVideoActivity.editCutVideoActivity.getShowSelectTimeWeiget().getVisibility() != View.VISIBLE) {
				ishave = true;
			}

		} else if (Math.abs(ev.getX() - blank.getWidth() - blank.getLeft()) < 100) {
			System.out.println();

			if (EditCutVideoActivity.editCutVideoActivity.getShowSelectTimeWeiget().getVisibility() != View.VISIBLE) {
				ishave = true;
			}
		} else {
			// Checks that the raw point lies right of and below the icon's window position and
			// left of its right edge.
			if ((ev.getRawX() > viewx && ev.getRawY() > viewy) && (viewx + clickView.getWidth() > ev.getRawX())) {
				System.out.println();
				ishave = true;
			}

		}

		float y = ev.getX();
		int right = this.getRight();
		int left = this.getLeft();

		y = ev.getX();
		System.out.println();

		return ishave;
	}

	/**
	 * On ACTION_MOVE the offsets are updated by left/right first, and blank is then resized from
	 * them; on ACTION_UP the direction is cleared so stray moves do nothing.
	 */
	protected void delDrag(View v, MotionEvent event, int action) {
		System.out.println(dragDirection);
		switch (action) {
		case MotionEvent.ACTION_UP:
			dragDirection = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			int dx = (int) event.getRawX() - lastX;
			int dy = (int) event.getRawY() - lastY;
			switch (dragDirection) {
			case LEFT:
				left(v, dx);
				break;
			case RIGHT:
				right(v, dx);
				break;
			}

			// Left drag: leftkeepOutRight becomes blank's leftMargin, and the width is reduced so
			// the right edge stays put. E.g. strip 600, cha 100, leftkeepOutRight 200,
			// finalRightValue 0 leaves 500, which exceeds the 150 minimum, so the width becomes
			// 500.
			if (this.dragDirection == LEFT) {// 向左拉
				// 动态设置中央的长度
				RelativeLayout.LayoutParams blank_partipate = (RelativeLayout.LayoutParams) blank.getLayoutParams();

				if ((EditCutVideoActivity.IMAGEWIDTH * rootLin.getChildCount() + cha - leftkeepOutRight - finalRightValue) > 150) {// 剩余宽度大于最小值（假设遗留的宽度等于cha，)

					// 保留量
					int leftValue = leftkeepOutRight - blank_partipate.leftMargin;
					blank_partipate.leftMargin = leftkeepOutRight;

					System.out.println(getWidth());
					blank_partipate.width = EditCutVideoActivity.IMAGEWIDTH * rootLin.getChildCount() + cha - blank_partipate.leftMargin - finalRightValue;

					blank.setLayoutParams(blank_partipate);

					// 跟随移动
					leftViewMove(leftValue);

					RelativeLayout.LayoutParams rootLinParti = (RelativeLayout.LayoutParams) rootLin.getLayoutParams();
					// Counter-shift so the thumbnails stay where they were while the window's left
					// edge moves right.
					rootLinParti.leftMargin = -leftkeepOutRight;
					rootLin.setLayoutParams(rootLinParti);
				}

			}

			if (this.dragDirection == RIGHT) {
				// 动态设置中央的长度
				RelativeLayout.LayoutParams blank_partipate = (RelativeLayout.LayoutParams) blank.getLayoutParams();
				int begionleft = blank_partipate.leftMargin;
				System.out.println(begionleft);
				System.out.println(rootLin.getWidth());
				System.out.println(blank_partipate.width);
				// Right edge dragged past the strip's end: the width is clamped to reach the end
				// exactly, and finalRightValue resets to 0 with no sibling shift.
				if ((begionleft + rightkeepOutLeft) > (EditCutVideoActivity.IMAGEWIDTH * rootLin.getChildCount() + cha)) {
					System.out.println();
					// 需要填充就从后面加
					RelativeLayout.LayoutParams blank_parti = (RelativeLayout.LayoutParams) blank.getLayoutParams();
					System.out.println(blank.getWidth());
					blank_parti.width = EditCutVideoActivity.IMAGEWIDTH * rootLin.getChildCount() - begionleft + cha;
					rightViewMove(0);
					finalRightValue = 0;
					blank.setLayoutParams(blank_parti);
				} else {
					// Otherwise the width becomes the finger's distance from blank's left, while
					// it stays above 150. finalRightValue becomes the amount trimmed at the right,
					// and siblings move by the change. E.g. full 700, left 100, width 450 trims
					// 150; if 100 was trimmed before, they move by -50.
					if (rightkeepOutLeft > 150) {// 该值变化需要和左边的max_width大小一致
						// 需要缩减权值
						RelativeLayout.LayoutParams blank_parti = (RelativeLayout.LayoutParams) blank.getLayoutParams();
						System.out.println(blank.getWidth());
						blank_parti.width = rightkeepOutLeft;
						int rightValue = finalRightValue - (EditCutVideoActivity.IMAGEWIDTH * rootLin.getChildCount() + cha - begionleft - rightkeepOutLeft);
						rightViewMove(rightValue);
						finalRightValue = EditCutVideoActivity.IMAGEWIDTH * rootLin.getChildCount() + cha - begionleft - rightkeepOutLeft;
						blank.setLayoutParams(blank_parti);
					}

				}

			}

			lastX = (int) event.getRawX();
			lastY = (int) event.getRawY();
			break;
		}
	}

	/**
	 * Moves v by dx and dy, keeping its size, and clamps it inside the screen extended by offset
	 * on each side.
	 */
	private void center(View v, int dx, int dy) {
		int left = v.getLeft() + dx;
		int top = v.getTop() + dy;
		int right = v.getRight() + dx;
		int bottom = v.getBottom() + dy;
		if (left < -offset) {
			left = -offset;
			right = left + v.getWidth();
		}
		if (right > screenWidth + offset) {
			right = screenWidth + offset;
			left = right - v.getWidth();
		}
		if (top < -offset) {
			top = -offset;
			bottom = top + v.getHeight();
		}
		if (bottom > screenHeight + offset) {
			bottom = screenHeight + offset;
			top = bottom - v.getHeight();
		}
		v.layout(left, top, right, bottom);
	}

	public int leftkeepOutRight;
	public int middlekeepOutLeft;
	public int middlekeepOutRight;
	public int rightkeepOutLeft;

	/**
	 * Left is tested first, so when blank is narrow enough that both edges are within 100, LEFT
	 * wins.
	 */
	protected int getDirection(View v, int left, int right, MotionEvent event) {
		if (left < 100) { // left edge
			// Touch offset from blank's left plus its leftMargin; with no left padding on this
			// view the two cancel to the touch x within this view, which delDrag then uses as the
			// new leftMargin.
			leftkeepOutRight = (int) event.getX() - blank.getLeft();

			RelativeLayout.LayoutParams blankPa = (RelativeLayout.LayoutParams) blank.getLayoutParams();
			leftkeepOutRight += blankPa.leftMargin;

			return LEFT;
		}
		if (right < 100) {
			// Reduces to the touch x minus blank's left, the width blank would have with its right
			// edge under the finger.
			rightkeepOutLeft = (int) event.getX() - blank.getWidth() - blank.getLeft();
			rightkeepOutLeft += blank.getWidth();
			return RIGHT;
		}
		return 0;
	}

	public void initRightMove() {

		invalidate();
	}

	public int rawLeftValue = 0;
	public int lastLeftValue = 0;
	public float leftWeiget = 0f;
	public float rightWeiget = 1f;

	/**
	 * Size without the offset band on both sides.
	 */
	public int getCutWidth() {
		return getWidth() - offset * 2;
	}

	public int getCutHeight() {
		return getHeight() - offset * 2;
	}

	private void bottom(View v, int dy) {
		oriBottom += dy;
	}

	/**
	 * 获取开始截取的时间
	 */
	public long getLeftStartTime(long timemu) {
		// 获取真实截取的在父布局中真实位置

		double wValue = 0.0;
		long mValue = 0;

		// cha still at its sentinel means no press has happened yet, so only the thumbnails' width
		// is used.
		if (cha != Integer.MAX_VALUE) {
			wValue = 0 + blank.getLeft();
			double stripWidth = EditCutVideoActivity.IMAGEWIDTH * rootLin.getChildCount() + cha;
			wValue /= (stripWidth);
			mValue = (long) (wValue * timemu);
		} else {
			wValue = 0 + blank.getLeft();
			double stripWidth = EditCutVideoActivity.IMAGEWIDTH * rootLin.getChildCount();
			wValue /= (stripWidth);
			mValue = (long) (wValue * timemu);
		}

		System.out.println(mValue);

		return mValue;

	}

	/**
	 * 获取结束截取的时间
	 */
	public long getRightEndTime(long timemu) {
		// 获取真实截取的在父布局中真实位置

		double wValue = 0.0;
		long mValue = 0;

		if (cha != Integer.MAX_VALUE) {
			wValue = 0 + blank.getRight();
			double stripWidth = EditCutVideoActivity.IMAGEWIDTH * rootLin.getChildCount() + cha;
			wValue /= (stripWidth);
			mValue = (long) (wValue * timemu);
		} else {
			wValue = 0 + blank.getRight();
			double stripWidth = EditCutVideoActivity.IMAGEWIDTH * rootLin.getChildCount();
			wValue /= (stripWidth);
			mValue = (long) (wValue * timemu);
		}

		System.out.println(mValue);

		return mValue;

	}

	/**
	 * Accumulates dx into the left offset and floors it at 0, so the window's left edge cannot
	 * pass the strip's start; the minimum-width limit is applied later in delDrag.
	 */
	private void left(View v, int dx) {
		if (leftkeepOutRight + dx <= 0) {

			// 越界判断
			leftkeepOutRight = 0;
			middlekeepOutLeft = 0;

		} else {
			leftkeepOutRight = leftkeepOutRight + dx;
			middlekeepOutLeft += dx;
		}
	}

	/**
	 * Unclamped here; delDrag clamps against the strip end and the 150 minimum.
	 */
	private void right(View v, int dx) {
		rightkeepOutLeft = rightkeepOutLeft + dx;
		middlekeepOutRight = middlekeepOutRight + dx;
	}

	/**
	 * Keeps the top inside the offset bound and at least 200 above the bottom, less twice the
	 * offset.
	 */
	private void top(View v, int dy) {
		oriTop += dy;
		if (oriTop < -offset) {
			oriTop = -offset;
		}
		if (oriBottom - oriTop - offset * 2 < 200) {
			oriTop = oriBottom - offset * 2 - 200;
		}
	}

	// 裁切后剩余最大宽度
	public int cha = Integer.MAX_VALUE;

	public int middlekeepOutBottom;

	public int leftkeepOutTop;

	public int leftkeepOutLeft;
	public int leftkeepOutBottom;
	public int rightkeepOutTop;
	public int rightkeepOutRight;
	public int rightkeepOutBottom;
	public int middlekeepOutTop;

	/**
	 * Each constructor builds the child hierarchy through initAllViews, so rootLin, blank and
	 * clickView exist before any addView or touch call.
	 */
	public StretchLinearView(Context context) {
		super(context);

		initAllViews(context);

	}

	public StretchLinearView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initAllViews(context);

	}

	public StretchLinearView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAllViews(context);
	}

}

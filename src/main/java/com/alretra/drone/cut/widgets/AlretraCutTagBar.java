/*
 * Shows a video as a horizontally scrolling strip of thumbnails with resizable cut segments laid
 * over it, and drives the hosting CutVideoActivity's playback, red line and yellow rectangle from
 * touches and scrolling. The first onLayout creates the inner RelativeLayout and a black start
 * spacer a quarter of the display wide. initData or initDataByAnys then appends the thumbnails and
 * a three-quarter-wide end spacer, and fixes the pixel-to-millisecond scale that every later
 * conversion uses. Children before index mThumbPicturesTotalNum are strip images; each later child
 * is a cut tag view whose CutTagInfo tag holds its pixel and time bounds, also kept in listCutTag.
 * cutPoint adds a tag at the playhead and merges overlapping ones, and onTouchEvent resizes the
 * selected tag by dragging one of its edges.
 */
package com.alretra.drone.cut.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alretra.drone.R;
import com.alretra.drone.cut.db.IVideoCropDao;
import com.alretra.drone.cut.db.VideoCropDaoImpl;
import com.alretra.drone.cut.ui.CutVideoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Three kinds of x are mixed here: screen x from MotionEvent, content x inside cutLayout (screen x
 * plus getScrollX()), and thumbnail offset (content x minus getDisplayWidth() / 4), which
 * lengthTotime turns into milliseconds.
 */
public class AlretraCutTagBar extends HorizontalScrollView {

	/**
	 * Message codes for handler; the play start and pause codes are each removed before the other
	 * is sent, so a queued resume cannot run after a new touch.
	 */
	final int EVENT_PLAY_START = 0x01;
	final int EVENT_PLAY_PAUSE = 0x02;
	final int EVENT_PLAY_MOVE = 0x03;
	final int EVENT_CUT_CONFIRM = 0x04;
	private static final int EVENT_YELLOW_RECT = 0x05;

	final int EVENT_UPDATE_CUT_IMAGES = 0x06;

	private static final String TAG = "AlretraCutTagBar";

	private LayoutInflater layoutInflater;
	private Context context;

	private RelativeLayout cutLayout;

	int imageWith;
	int margeWith;
	private int cutWith;
	private int cutHeight;
	private int viewWidth = 0;

	private boolean mIsTagDragged;

	private IVideoCropDao pictureDao;

	private WindowManager windowManager;

	/**
	 * Width in pixels of the grab zone at each end of a cut tag, used by isTouchInSeg to tell edge
	 * touches from middle touches.
	 */
	int tmpWith;

	private boolean isInit;

	/**
	 * Pixels per millisecond, totalLength / totalTime; for example 800 px over 24000 ms gives
	 * about 0.033.
	 */
	float rateTimeByLength;

	/**
	 * Content-x bounds of the thumbnail area; a dragged edge must stay between playAreaStartX and
	 * playAreaEndX.
	 */
	private int playAreaStartX;

	private int playAreaEndX;

	/**
	 * totalLength is the summed thumbnail width in pixels and totalTime the video length in
	 * milliseconds; both are zero until thumbnails are set up.
	 */
	int totalLength;
	long totalTime;

	private ListCutTag listCutTag;
	/**
	 * 最小长度
	 */
	private float minLength;

	/**
	 * True only between ACTION_DOWN and ACTION_UP; onScrollChanged seeks the video only while it
	 * is set.
	 */
	private boolean isTouched = false;

	/**
	 * Strip children get ids BASE_ID + position (start spacer 0, thumbnails 1..n, end spacer n +
	 * 1), so each child can sit RIGHT_OF the one before it.
	 */
	private int BASE_ID = 1365;

	/**
	 * Counter for CutTagInfo ids; each cutPoint call takes the current value and increments it, so
	 * ids are unique within this view.
	 */
	private int BASE_CUT_TAG_ID = 1638;

	/**
	 * Created with no Looper, so it runs on the looper of the thread that constructs the view; the
	 * casts below require the context to be a CutVideoActivity.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			int index;
			Bitmap bitmap;
			switch (msg.what) {
			// Sent from the retriever thread in initDataByAnys; arg1 is the thumbnail index, and
			// obj is the frame, which may be null.
			case EVENT_UPDATE_CUT_IMAGES:
				index = msg.arg1;
				bitmap = (Bitmap) msg.obj;

				updateImageView(index, bitmap);

				Log.v(TAG, "EVENT_UPDATE_CUT_IMAGES  index" + index);
				break;
			case EVENT_PLAY_START:
				((CutVideoActivity) context).startVideo();
				break;
			case EVENT_PLAY_PAUSE:
				((CutVideoActivity) context).pauseVideo();
				break;
			case EVENT_PLAY_MOVE:
				// arg1 is the playhead time in milliseconds, computed in onScrollChanged from the
				// scroll offset.
				int scrollToX = msg.arg1;
				Log.v(TAG, " scrollToX =" + scrollToX);

				((CutVideoActivity) context).setVideoToPoint(scrollToX);
				break;
			case EVENT_CUT_CONFIRM:
				((CutVideoActivity) context).showCutConfirm();
				break;
			case EVENT_YELLOW_RECT:
				// arg1 is how many pixels the minimum-length window would run past the end of the
				// thumbnails, or 0.
				int leftX = msg.arg1;
				((CutVideoActivity) context).setYellowRectMove(leftX);
				break;
			}
		}

	};

	public AlretraCutTagBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs);
	}

	public AlretraCutTagBar(Context context) {
		super(context, null);
	}

	/**
	 * Only this constructor builds the fields; the strip itself is built later in onLayout, once a
	 * measured height exists.
	 */
	public AlretraCutTagBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		pictureDao = new VideoCropDaoImpl(context);
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
		isInit = true;
		listCutTag = new ListCutTag();
		initData();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Runs once: the strip height comes from the measured height, which is not known in the
		// constructor.
		if (isInit) {
			isInit = false;
			cutHeight = getMeasuredHeight();
			// Thumbnails are 4:3; a measured height of 90 px gives cutWith 120 px.
			cutWith = cutHeight * 4 / 3;

			cutLayout = new RelativeLayout(context);

			ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
					ViewGroup.MarginLayoutParams.WRAP_CONTENT,
					ViewGroup.MarginLayoutParams.MATCH_PARENT);
			addView(cutLayout, params);
			setHorizontalScrollBarEnabled(false);

			// Black start spacer a quarter of the display wide, so at scroll 0 the first thumbnail
			// begins at the playhead position getDisplayWidth() / 4.
			ImageView startImage = new ImageView(context);
			startImage.setBackgroundColor(Color.parseColor("#000000"));
			RelativeLayout.LayoutParams imageParam = new RelativeLayout.LayoutParams(
					getDisplayWidth() / 4,
					cutHeight);
			imageParam.leftMargin = 0;
			startImage.setId(BASE_ID + 0);
			imageParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			startImage.setLayoutParams(imageParam);

			cutLayout.addView(startImage);

			playAreaStartX = getDisplayWidth() / 4;

		}
	}

	/**
	 * Number of strip children (thumbnails plus the two spacers); zero until thumbnails are added,
	 * which keeps isCutTagPrassed false.
	 */
	private int mThumbPicturesTotalNum;

	/**
	 * 上次触摸的x坐标
	 */
	private int currentOldx = 0;
	private View currentPressedView;
	/**
	 * 触摸位置：1 开始边缘，2 中间，3 结束边缘，4 未触摸到
	 */
	private int touchInSeg;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			Log.i(TAG, " MotionEvent.DOWN");
			// Pause is queued right away; ACTION_UP reverses this with a play-start message.
			handler.removeMessages(EVENT_PLAY_START);
			handler.sendEmptyMessage(EVENT_PLAY_PAUSE);
			isTouched = true;

			// 获得控件上的点击位置
			int actionDownX = (int) ev.getX();
			int actionDownY = (int) ev.getY();

			Log.i(TAG, "MotionEvent.ACTION_DOWN mThumbPicturesTotalNum="
					+ mThumbPicturesTotalNum
					+ " mGallery.getChildCount()="
					+ cutLayout.getChildCount());

			// 存在裁剪标签时才处理
			if (mThumbPicturesTotalNum < cutLayout.getChildCount()) {

				// When a tag is already highlighted, only that tag is tested, so touching another
				// tag does not change the selection.
				if (isCutTagPrassed()) {
					// 如果已经cut时间段，判断触摸段的位置
					handler.sendEmptyMessage(EVENT_CUT_CONFIRM);
					// Edge touches (1 or 3) arm a drag and record the starting screen x; middle or
					// outside touches disarm it.
					touchInSeg = isTouchInSeg(currentPressedView, actionDownX, actionDownY);
					Log.i(TAG, "isTouchInSeg " + touchInSeg);

					switch (touchInSeg) {
						case 1:
							currentOldx = actionDownX;
							mIsTagDragged = true;
							break;
						case 2:
						case 4:
							mIsTagDragged = false;

							break;
						case 3:
							currentOldx = actionDownX;
							//选中状态
							mIsTagDragged = true;

							break;
					}

				} else {

					//没有cut时间段选中
					currentPressedView = null;

					// No tag is selected, so every cut tag is searched and the first one hit
					// becomes currentPressedView.
					touchInSeg = checkInTagTouch(actionDownX, actionDownY, cutLayout.getChildCount() - mThumbPicturesTotalNum);
					Log.i(TAG, "touchInSeg: " + touchInSeg);
					switch (touchInSeg) {
						// A left-edge hit selects the tag; setPressed before showCutLength makes
						// the label black.
						case 1:
							//start选中开始

							currentPressedView.setPressed(true);
							showCutLength(currentPressedView);
							Log.i(TAG, "down x: " + actionDownX);
							Log.i(TAG, "down rightEdge: " + (currentPressedView.getRight() - getScrollX()));
							break;
						case 2:
							break;
						case 3:

							// A right-edge hit selects the tag, starts the drag and moves the red
							// line to the tag's right edge in screen x.
							currentOldx = actionDownX;
							currentPressedView.setPressed(true);
							showCutLength(currentPressedView);
							int rightEdge = currentPressedView.getRight() - getScrollX();

							((CutVideoActivity) context).setRedLine(rightEdge, false);
							Log.i(TAG, "down x: " + actionDownX);
							Log.i(TAG, "down rightEdge: " + rightEdge);
							mIsTagDragged = true;
							break;
						case 4:

							mIsTagDragged = false;
							currentPressedView = null;
							break;
					}
				}

			}

			break;
		case MotionEvent.ACTION_MOVE:

			Log.i(TAG, "B MotionEvent.ACTION_MOVE mIsTagDragged="
					+ mIsTagDragged);

			// Only when a drag is armed; otherwise the event is passed to the scroll view and
			// scrolls the strip.
			if (mIsTagDragged) {
				// 获得控件上的点击位置
				int newx = (int) ev.getX();

				int cutSegWidth = currentPressedView.getWidth();
				int startX = currentPressedView.getLeft();
				int endX = currentPressedView.getRight();
				// Subtracting hScroll turns the tag's content-x edges into screen x so they can be
				// compared with newx.
				int hScroll = getScrollX();

				switch (touchInSeg) {
					case 1:

						// New start is the fixed end minus the new width; for example endX 500,
						// width 100, currentOldx 410, newx 420 gives width 90 and tagStartX 410.
						int tagStartX = endX - (currentOldx - newx + cutSegWidth);

						// Finger right of the tag's current left edge: the tag can only shrink, so
						// the overlap check is skipped but the result must stay at least minLength
						// wide.
						if(newx > (endX - cutSegWidth - hScroll)){
							if(newx - currentOldx > 0 || newx - currentOldx > 0){
								if(tagStartX > playAreaStartX && tagStartX < playAreaEndX
									&& null != currentPressedView
									&& currentOldx - newx + cutSegWidth >= minLength){

									RelativeLayout.LayoutParams segViewRL = new RelativeLayout.LayoutParams(
										currentOldx - newx + cutSegWidth,
										currentPressedView.getHeight());
								segViewRL.leftMargin = tagStartX;
								currentPressedView.findViewById(R.id.cut_seg_view).getLayoutParams().width = (currentOldx
										- newx + cutSegWidth);
								currentPressedView.setLayoutParams(segViewRL);

								CutTagInfo ctf = (CutTagInfo) currentPressedView.getTag();
									int mCutTagStartX = tagStartX;
								int mCutTagEndX = endX;
								ctf.startX = mCutTagStartX;
								ctf.endX = mCutTagEndX;
								ctf.startTime = lengthTotime(ctf.startX
									- getDisplayWidth() / 4);
								ctf.endTime = lengthTotime(ctf.endX
									- getDisplayWidth() / 4);

								currentPressedView.setTag(ctf);

								showCutLength(currentPressedView);

								((CutVideoActivity) context).setRedLine(
										mCutTagStartX - hScroll, false);
								invalidate();
							}
								// Updated even when the resize is rejected, so the next delta is
								// measured from the finger and not from a stale point.
								currentOldx = newx;
							}else{
								currentOldx = newx;
							}
						}else{
								// Finger at or left of the left edge: the tag grows leftward, and
								// isUnEnableMove rejects a start that would reach another tag.
								if(tagStartX > playAreaStartX && tagStartX < playAreaEndX
										&& null != currentPressedView) {
									//不符合最靠近边界名或有重合
									if (!isUnEnableMove(currentPressedView, tagStartX, endX)) {

										RelativeLayout.LayoutParams segViewRL = new RelativeLayout.LayoutParams(
												currentOldx - newx
														+ cutSegWidth,
												currentPressedView.getHeight());
										segViewRL.leftMargin = tagStartX;
										currentPressedView.findViewById(R.id.cut_seg_view).getLayoutParams().width = (currentOldx
												- newx + cutSegWidth);
										currentPressedView
												.setLayoutParams(segViewRL);

										CutTagInfo ctf = (CutTagInfo) currentPressedView
												.getTag();
										int mCutTagStartX = tagStartX;
										int mCutTagEndX = endX;
										ctf.startX = mCutTagStartX;
										ctf.endX = mCutTagEndX;
										ctf.startTime = lengthTotime(ctf.startX
												- getDisplayWidth() / 4);
										ctf.endTime = lengthTotime(ctf.endX
												- getDisplayWidth() / 4);

										currentPressedView.setTag(ctf);

										showCutLength(currentPressedView);

										((CutVideoActivity) context).setRedLine(
												mCutTagStartX - hScroll, false);
										invalidate();

										// Resets the reference to the new left edge in screen x,
										// so the edge follows the finger without drift.
										currentOldx = mCutTagStartX - hScroll;
									}

								}
							}
							break;
						case 2:
							break;
						case 3:
							// New end is the fixed start plus the new width; startX 300, width
							// 200, currentOldx 480, newx 470 at scroll 0 gives width 190 and
							// tagEndX 490.
							int tagEndX = startX + (newx - currentOldx + cutSegWidth);
							Log.i(TAG, "move mOld: " + currentOldx);
							Log.i(TAG, "move newX: " + newx);
							Log.i(TAG, "move dx: " + (newx - currentOldx));

							// Finger left of the right edge: only leftward motion shrinks the tag;
							// the width test uses the width before this move.
							if(newx < (startX + cutSegWidth - hScroll) ){
								if(newx - currentOldx <0 || newx - currentOldx <0){
									if(tagEndX >= playAreaStartX && tagEndX <= playAreaEndX && null != currentPressedView && cutSegWidth >= minLength ){
										RelativeLayout.LayoutParams segViewRL = new RelativeLayout.LayoutParams(
									    		   newx - currentOldx + cutSegWidth,
									    		   currentPressedView.getHeight());
									       segViewRL.leftMargin = startX;
									       currentPressedView.findViewById(R.id.cut_seg_view).getLayoutParams().width = (newx - currentOldx + cutSegWidth);
									       currentPressedView.setLayoutParams(segViewRL);
									       CutTagInfo ctf =  (CutTagInfo) currentPressedView.getTag();
										   int mCutTagStartX = startX;
										   int mCutTagEndX = tagEndX;
										   ctf.startX = mCutTagStartX;
									       ctf.endX = mCutTagEndX;
									       ctf.startTime = lengthTotime(ctf.startX - getDisplayWidth() / 4);
									       ctf.endTime = lengthTotime(ctf.endX - getDisplayWidth() / 4);

										currentPressedView.setTag(ctf);
										showCutLength(currentPressedView);
										((CutVideoActivity) context).setRedLine(mCutTagEndX - hScroll, false);

										invalidate();
									}
									currentOldx = newx;
								}else{
									currentOldx = newx;
								}
							}else{
								// Finger at or past the right edge: the tag grows rightward and is
								// rejected if it would reach another tag.
								if(tagEndX >= playAreaStartX && tagEndX <= playAreaEndX && null != currentPressedView){
									//不符合最靠近边界名或有重合
									if(isUnEnableMove(currentPressedView, startX, tagEndX)){

									}else {
										// Reuses the current params so leftMargin, and with it the
										// tag's start, stays as it was.
										RelativeLayout.LayoutParams nowLayoutParams = (RelativeLayout.LayoutParams) currentPressedView
												.getLayoutParams();
										nowLayoutParams.width = (newx - currentOldx
												+ cutSegWidth);
										currentPressedView
												.findViewById(R.id.cut_seg_view)
												.getLayoutParams().width = (newx - currentOldx
												+ cutSegWidth);
										currentPressedView
												.setLayoutParams(nowLayoutParams);

										CutTagInfo ctf = (CutTagInfo) currentPressedView
												.getTag();
										int mCutTagStartX = startX;
										int mCutTagEndX = tagEndX;
										ctf.startX = mCutTagStartX;
										ctf.endX = mCutTagEndX;
										ctf.startTime = lengthTotime(ctf.startX
												- getDisplayWidth() / 4);
										ctf.endTime = lengthTotime(ctf.endX
												- getDisplayWidth() / 4);

										currentPressedView.setTag(ctf);
										showCutLength(currentPressedView);
										((CutVideoActivity) context)
												.setRedLine(mCutTagEndX
														- hScroll, false);

										invalidate();

										// Next delta is measured from the new right edge in screen
										// x.
										currentOldx = (mCutTagEndX - hScroll);
									}
								}

							}


							break;
						case 4:

							break;
					}
				}

			break;
		case MotionEvent.ACTION_UP:

			Log.i(TAG, "MotionEvent.ACTION_UP");
			// Cancels the pending pause and resumes playback; the red line goes back to the
			// playhead position with the second argument true.
			handler.removeMessages(EVENT_PLAY_PAUSE);
			handler.sendEmptyMessage(EVENT_PLAY_START);
			isTouched = false;

			((CutVideoActivity) context)
					.setRedLine(getDisplayWidth() / 4, true);

			// After a drag the activity is asked to show the cut confirmation again for the
			// resized tag.
			if (mIsTagDragged) {
				handler.sendEmptyMessage(EVENT_CUT_CONFIRM);

			}

			break;
		}

		// Consuming the event during a drag stops HorizontalScrollView from scrolling while an
		// edge moves.
		if (mIsTagDragged) {
			return true;
		} else {
			return super.onTouchEvent(ev);
		}

	}

	/**
	 * 检查触摸位置
	 * @param x 触摸位置x坐标
	 * @param y 触摸位置y坐标
	 * @param cutTagsCnt cuttag的总数
	 * @return 触摸是否在cuttag的开始、结束、中间部分或未触摸到cuttag
	 */
	private int checkInTagTouch(int x, int y, int cutTagsCnt){
		// Returns the isTouchInSeg code of the first cut tag hit, in child order, and sets
		// currentPressedView to it; returns 4 when no tag is hit.
		int seged = 4;

		int i = 0;
		for(; i < cutTagsCnt; i++){
			View v = cutLayout.getChildAt(mThumbPicturesTotalNum + i);

			seged = isTouchInSeg(v, x, y);

			//如果触摸在cuttag的范围内
			if (seged == 1
					|| seged == 2
					|| seged == 3) {
				currentPressedView = v;
				Log.i(TAG, "click in " + i + " tag");
				Log.i(TAG, "mCutTagSelected has been assigned");

				break;
			}
		}

		if(i < cutTagsCnt){

		}else{
			seged = 4;
		}

		return seged;
	}

	/**
	 * Removes only the first child whose CutTagInfo id matches; strip children before
	 * mThumbPicturesTotalNum are never examined.
	 */
	private void removeCutLayoutChildView(CutTagInfo ctai) {
		for (int j = mThumbPicturesTotalNum; j < cutLayout.getChildCount(); j++) {
			View viewTag = cutLayout.getChildAt(j);
			CutTagInfo ctf = (CutTagInfo) viewTag.getTag();
			if (ctai.id == ctf.id) {
				cutLayout.removeView(viewTag);
				break;
			}
		}
	}

	/**
	 * Compares CutTagInfo ids rather than view identity, so a new view carrying an existing id
	 * counts as present.
	 */
	private boolean isHasCutLayoutChildView(CutTagInfo ctai) {
		for (int j = mThumbPicturesTotalNum; j < cutLayout.getChildCount(); j++) {
			View viewTag = cutLayout.getChildAt(j);
			CutTagInfo ctf = (CutTagInfo) viewTag.getTag();
			if (ctai.id == ctf.id) {
				return true;
			}
		}
		return false;
	}


	/**
	 * getHitRect gives bounds in cutLayout's content coordinates; returns 1 for the left grab
	 * zone, 3 for the right, 2 for the middle and 4 for a miss.
	 */
	public int isTouchInSeg(View view, int x, int y){
		Rect rect = new Rect(0, 0, 0, 0);
		view.getHitRect(rect);
		Log.i(TAG, "isTouchInSeg="+rect.left+" "+rect.right+"  "+rect.top+" "+rect.bottom);

		// 在segment 左、中、右进行判断

		Rect rectSegmentLeft = new Rect(rect.left, rect.top, rect.left
				+ tmpWith, rect.bottom);
		Rect rectSegmentRight = new Rect(rect.right - tmpWith, rect.top,
				rect.right, rect.bottom);
		Rect rectSegmentMiddle = new Rect(rect.left + tmpWith, rect.top,
				rect.right - tmpWith, rect.bottom);

		int scrollX = getScrollX();

		// Touch x is in this view's coordinates; adding the scroll offset puts it in the same
		// content coordinates as the hit rect.
		int newX = x + scrollX;
		// Left is tested first, so on a tag narrower than two grab zones the overlapping part
		// counts as the left edge.
		if(rectSegmentLeft.contains(newX, y)){
			return 1;
		}else if(rectSegmentRight.contains(newX, y)){
			return 3;
		}else if(rectSegmentMiddle.contains(newX, y)){
			return 2;
		}else{
			return 4;
		}
	}

	/**
	 * True when at least one cut tag is pressed; false before thumbnails exist or when there are
	 * no tags.
	 */
	private boolean isCutTagPrassed(){
		if(null == cutLayout ||
				cutLayout.getChildCount() == 0 ||
				mThumbPicturesTotalNum == 0)	{
			Log.e(TAG, "some fields not initialized");
			return false;
		}

		int count = cutLayout.getChildCount() - mThumbPicturesTotalNum;
		if(count <= 0){
			Log.w(TAG, "tags count not right");
			return false;
		}else{
			Log.i(TAG, "has cut " + count + " tags");
		}
		int pressedCount = 0;

		for(int i = 0; i < count; i++){
			if(cutLayout.getChildAt(mThumbPicturesTotalNum+i).isPressed()){
				pressedCount++;
			}
		}

		if(pressedCount == 0){
			return false;
		}else{
			if(pressedCount > 1){
				Log.w(TAG, "hightlight tag count not right: " + pressedCount);
			}
			return true;
		}


	}

	/**
	 * Reads the display width once and caches it; a cached value of 0 counts as not yet read.
	 */
	public int getDisplayWidth() {
		if (viewWidth == 0) {
			DisplayMetrics metrics = new DisplayMetrics();
			windowManager.getDefaultDisplay().getMetrics(metrics);
			viewWidth = metrics.widthPixels;
		}
		return viewWidth;
	}


	/**
	 * Reads the thumbnail, margin and edge grab sizes from dimension resources as pixel sizes.
	 */
	void initData() {
		imageWith = context.getResources().getDimensionPixelSize(
				R.dimen.dp60);
		margeWith = context.getResources().getDimensionPixelSize(R.dimen.dp1);
		tmpWith = context.getResources()
				.getDimensionPixelSize(R.dimen.dp12);

	}


	/**
	 * Posted to the UI handler so views are added on the UI thread; it is queued before any
	 * EVENT_UPDATE_CUT_IMAGES message from the same run, so the image views exist when frames
	 * arrive.
	 */
	public void initImagesView(int size, long time) {
		handler.post(new InitRunnable(size,time));

	}

	/**
	 * Each call starts a new HandlerThread; the retriever work and the pictureDao inserts run on
	 * it, and the view work is sent back through handler.
	 */
	public void initDataByAnys(final String videoPath) {
		HandlerThread mediaRetrieverThread = new HandlerThread("mediaRetriever-thread");
		mediaRetrieverThread.start();
		final Handler mHandler = new Handler(mediaRetrieverThread.getLooper()) {
			public void handleMessage(Message msg) {
				int index = msg.arg1;
				Bitmap bm = (Bitmap) msg.obj;
				Log.v(TAG, "HandlerThread handleMessage index" + index);

				pictureDao.insert(videoPath, bm);
			}
		};
		mHandler.post(new Runnable() {

			public void run() {

				MediaMetadataRetriever retriever = new MediaMetadataRetriever();
				retriever.setDataSource(videoPath);
				String timeStr = retriever
						.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
				// METADATA_KEY_DURATION is in milliseconds; Long.parseLong throws if the metadata
				// is missing.
				long time = Long.parseLong(timeStr);
				int seconds;
				// One thumbnail per 6000 ms, rounded up: 18000 ms gives 3, and 20000 ms gives 3 +
				// 1 = 4.
				if (time % 6000 == 0) {
					seconds = (int) (time / 6000);
				} else {
					seconds = (int) (Math.abs((float) time / 6000.0)) + 1;
					Log.d(TAG, "(time / 6000):" + (time / 6000)
							+ ",Math.abs(time / 6000):"
							+ Math.abs(time / 6000));
				}
				Log.d(TAG, "seconds:" + seconds + "  ,time:" + time);

				// 根据时长初始化界面
				initImagesView(seconds, time);

				// getFrameAtTime takes microseconds, so index * 6,000,000 picks the sync frame
				// nearest 6 s, 12 s, and so on.
				for (int index = 1; index <= seconds; index++) {
					Bitmap frame = retriever
							.getFrameAtTime(
									index * 1000L * 6000,
									MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

					// The same frame goes to the background handler for storage and to the UI
					// handler for display.
					mHandler.obtainMessage(0, index, 0, frame).sendToTarget();
					handler.obtainMessage(EVENT_UPDATE_CUT_IMAGES, index, 0, frame).sendToTarget();
				}

			}
		});

	}

	/**
	 * 
	 * 更新缩略图
	 */
	private void updateImageView(int index, Bitmap bitmap) {

		// Shows a decoded frame in thumbnail slot index; a null frame or a missing slot is logged
		// and ignored.
		if (bitmap == null) {
			Log.e(TAG, "updateImageView bitmap==null");
			return;
		}
		// Thumbnail ids start at BASE_ID + 1, matching the 1-based frame index used in
		// initDataByAnys.
		ImageView imageView = cutLayout.findViewById(BASE_ID + index);

		if (imageView == null) {
			Log.e(TAG, "updateImageView imageView==null");
			return;
		}
		imageView.setImageBitmap(bitmap);

		invalidate();
	}

	/**
	 * Same setup as InitRunnable but with ready bitmaps; cutLayout and cutHeight come from the
	 * first onLayout, so this must run after layout.
	 */
	public void initData(List<Bitmap> list, long totalDetectTime) {
		Log.v(TAG, " imageWith =" + imageWith
				+ " getDisplayWidth() / 4=  " + (getDisplayWidth() / 4));

		for (int i = 0; i < list.size(); i++) {
			Bitmap bm = list.get(i);

			ImageView imageView = new ImageView(context);
			imageView.setImageBitmap(bm);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
					cutWith,
					cutHeight);
			p.leftMargin = 0;
			// Each thumbnail sits right of the previous id, starting from the start spacer at
			// BASE_ID.
			p.addRule(RelativeLayout.RIGHT_OF, BASE_ID + i);
			imageView.setLayoutParams(p);
			imageView.setId(BASE_ID + i + 1);

			cutLayout.addView(imageView);

		}

		// add end
		ImageView endImage = new ImageView(context);
		endImage.setBackgroundColor(Color.parseColor("#000000"));
		RelativeLayout.LayoutParams imageParam = new RelativeLayout.LayoutParams(
				getDisplayWidth() * 3 / 4,
				cutHeight);
		imageParam.leftMargin = 0;
		imageParam.addRule(RelativeLayout.RIGHT_OF, BASE_ID + list.size());
		endImage.setLayoutParams(imageParam);
		// List size plus the start and end spacers; cut tags are added after these children.
		mThumbPicturesTotalNum = list.size() + 2;
		endImage.setId(BASE_ID + list.size() + 1);
		cutLayout.addView(endImage);

		invalidate();

		totalTime = totalDetectTime;
		// The scale is thumbnail pixels over detected time, so every later pixel and time
		// conversion depends on these two values.
		totalLength = cutWith * list.size();
		rateTimeByLength = (float) totalLength / totalTime;

		Log.v(TAG, "initData : totalDetectTime " + totalDetectTime
				+ "  totalLength " + totalLength + " rateTimeByLength "
				+ rateTimeByLength + " list size :" + list.size());

		playAreaStartX = getDisplayWidth() / 4;
		playAreaEndX = playAreaStartX + totalLength;

		// Minimum tag width is the pixel length of 6000 ms; with 800 px for 24000 ms that is 200
		// px.
		minLength = timeToLength(6000);

		((CutVideoActivity) context).setYellowRectWidth((int) minLength);

	}
	
	/**
	 * Scroll offset equals the time's pixel offset because the start spacer puts content x
	 * getDisplayWidth() / 4 at scroll 0, so the given time lands at the playhead.
	 */
	public void updateScrollLocation(long playtime) {
		Log.v(TAG, "updateScrollLocation playtime :"+playtime);
		int scrollToX = (int) (rateTimeByLength * playtime);
		setScrollX(scrollToX);

	}

	

	/**
	 * Builds empty thumbnail slots and the end spacer on the UI thread, then sets the same scale
	 * and bounds as initData(List, long).
	 */
	private class InitRunnable implements Runnable {

		private int size;
		private long time;

		InitRunnable(int size, long time) {
			this.size = size;
			this.time = time;
		}

		public void run() {

			for (int i = 0; i < size; i++) {

				ImageView imageView = new ImageView(context);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
						cutWith,
						cutHeight);
				p.leftMargin = 0;
				p.addRule(RelativeLayout.RIGHT_OF, BASE_ID + i);
				imageView.setLayoutParams(p);
				imageView.setId(BASE_ID + i + 1);

				cutLayout.addView(imageView);

			}

			// add end
			ImageView endImage = new ImageView(context);
			endImage.setBackgroundColor(Color.parseColor("#000000"));
			RelativeLayout.LayoutParams imageParam = new RelativeLayout.LayoutParams(
					getDisplayWidth() * 3 / 4,
					cutHeight);
			imageParam.leftMargin = 0;
			imageParam.addRule(RelativeLayout.RIGHT_OF, BASE_ID + size);
			endImage.setLayoutParams(imageParam);
			// Start spacer, size thumbnails and end spacer; later children are cut tags.
			mThumbPicturesTotalNum = size + 2;
			endImage.setId(BASE_ID + size + 1);
			cutLayout.addView(endImage);

			invalidate();

			totalTime = time;
			totalLength = cutWith * size;
			rateTimeByLength = (float) totalLength / totalTime;

			Log.v(TAG, "initData : totalDetectTime " + time + "  totalLength "
					+ totalLength + " rateTimeByLength " + rateTimeByLength
					+ " list size :" + size);

			playAreaStartX = getDisplayWidth() / 4;
			playAreaEndX = playAreaStartX + totalLength;

			minLength = timeToLength(6000);

			((CutVideoActivity) context).setYellowRectWidth((int) minLength);

		}
	}
	
	/**
	 * 根据实际距离换算时间
	 * 
	 * @param lengthX
	 * @return
	 */
	private int lengthTotime(float lengthX) {
		// Pixel offset to milliseconds, truncated: 200 px with 800 px for 24000 ms gives 6000.
		return (int) (((float) lengthX / totalLength) * totalTime);
	}

	/**
	 * 换算时间换成长度
	 */
	private float timeToLength(long time) {
		// Inverse of lengthTotime, kept as float so minLength is not rounded.
		return ((float) time / totalTime) * totalLength;
	}

	/**
	 * Maps a time to content x and clamps it to the thumbnail area; with quarter width 270 and 800
	 * px for 24000 ms, 30000 ms clamps to 1070.
	 */
	private int timeToPoint(long time) {
		float x = (float) totalLength * (float) time / totalTime
				+ getDisplayWidth() / 4;

		if (x > (float) totalLength + getDisplayWidth() / 4) {
			x = (float) totalLength + getDisplayWidth() / 4;
		} else if (x < getDisplayWidth() / 4) {
			x = getDisplayWidth() / 4;
		}

		return (int) x;
	}

	/**
	 * 根据实际位置换算实际时间
	 * 
	 * @param xStart
	 *            选择区域起点位置
	 * @param xEnd
	 *            选择区域终点位置
	 * @return
	 */
	private float lengthTotime(int xStart, int xEnd) {

		// Duration in milliseconds of a pixel span, without truncation to int.
		int lengthX = (xEnd - xStart);
		float timeLength = (lengthX / (float) totalLength) * totalTime;

		return timeLength;

	}

	/**
	 * 截取片段
	 */
	public void cutPoint() {

		Log.v(TAG, "cutTagViewWith " + minLength);

		CutTagInfo cutTagInfo = new CutTagInfo();

		// The new tag starts at the content x under the playhead and is minLength wide.
		cutTagInfo.startX = getDisplayWidth() / 4 + getScrollX();
		cutTagInfo.endX = cutTagInfo.startX + minLength;
		// Near the end the tag is shifted left to end on the last thumbnail: quarter width 270,
		// totalLength 800, minLength 200 and scroll 700 gives endX 1070 and startX 870.
		if (cutTagInfo.endX >= getDisplayWidth() / 4 + totalLength) {

			cutTagInfo.endX = getDisplayWidth() / 4 + totalLength;
			cutTagInfo.startX = cutTagInfo.endX - minLength;
		}

		cutTagInfo.startTime = lengthTotime(
				cutTagInfo.startX - getDisplayWidth() / 4);
		// The end time is the start plus 6000 ms, not derived from endX, so tag times stay whole
		// 6000 ms spans.
		cutTagInfo.endTime = cutTagInfo.startTime
				+ 6000L;
		cutTagInfo.id = BASE_CUT_TAG_ID++;
		RelativeLayout cutTagCutLayout = (RelativeLayout) layoutInflater.inflate(
				R.layout.alretra_501_video_shear_cut_tag, cutLayout, false);

		RelativeLayout.LayoutParams segViewRL = new RelativeLayout.LayoutParams(
				(int) minLength,
				cutHeight);
		segViewRL.leftMargin = (int) cutTagInfo.startX;
		cutTagCutLayout.findViewById(R.id.cut_seg_view).getLayoutParams().width = (int) minLength;
		cutTagCutLayout.setLayoutParams(segViewRL);
		cutTagCutLayout.setTag(cutTagInfo);

		int sizeCutTags = listCutTag.getArrayCutTags().size();
		for (int i = 0; i < sizeCutTags; i++) {
			Log.v(TAG, " listCutTag item "
					+ listCutTag.getArrayCutTags().get(i).id);
		}

		// With no existing tags there is nothing to merge, so the view is added directly with a
		// 6-second label.
		if (sizeCutTags < 1) {
			// 条件满足就添加
			listCutTag.add((CutTagInfo) cutTagCutLayout.getTag());
			cutLayout.addView(cutTagCutLayout);

			TextView cutLengthView = cutTagCutLayout.findViewById(R.id.ve2_cut_moment_tag_length);
			cutLengthView.setText(context
					.getString(
							R.string.v2_cut_moment_default_length,
							6));

			cutLengthView.setTextColor(Color.parseColor("#ffffff"));

			invalidate();

		} else {

			// Otherwise the new tag may overlap existing ones and is merged or dropped there.
			changeCutPoint(cutTagCutLayout);
		}

	}

	/**
	 * 
	 * 调整裁剪
	 */
	private void changeCutPoint(View v) {

		// Merges v's tag with list entries it overlaps, widening v and removing the overlapped
		// views; a tag inside an existing one is dropped, and a tag that overlaps nothing is added
		// as is.
		ArrayList<CutTagInfo> arrayCutTags = listCutTag.getArrayCutTags();
		int size = arrayCutTags.size();

		CutTagInfo cutTag = (CutTagInfo) v.getTag();

		boolean isReturn = false;
		for (int i = 0; i < size; i++) {
			CutTagInfo item = arrayCutTags.get(i);
			// A matching id means this tag is already in the list, so nothing more is done.
			if (item.id == cutTag.id) {
				isReturn = true;
				break;
			} else if ((cutTag.startTime < item.startTime)
					&& (cutTag.endTime >= item.startTime)) {
				// cutTag.startTime 会插入到 item的左边

				listCutTag.remove(item);

				// remove item
				removeCutLayoutChildView(item);

				// Overlap on the item's left: the tag takes the item's end, so a new 8000-14000
				// tag over an existing 10000-16000 becomes 8000-16000, labelled 8 s.
				cutTag.endTime = item.endTime;
				cutTag.endX = timeToLength(cutTag.endTime)
						+ getDisplayWidth() / 4;
				listCutTag.add(cutTag);

				RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) v.getLayoutParams();
				rllp.width = (int) (cutTag.endX - cutTag.startX);
				rllp.leftMargin = (int) cutTag.startX;
				v.findViewById(R.id.cut_seg_view).getLayoutParams().width = (int) (cutTag.endX - cutTag.startX);
				v.setLayoutParams(rllp);
				v.setTag(cutTag);

				// Removing and re-adding makes v the last child of cutLayout, so it is drawn above
				// the other children.
				cutLayout.removeView(v);
				// 重绘
				cutLayout.addView(v);

				TextView cutLengthView = v.findViewById(R.id.ve2_cut_moment_tag_length);
				cutLengthView.setText(context
						.getString(
								R.string.v2_cut_moment_default_length,
								(cutTag.endTime - cutTag.startTime) / 1000));

				cutLengthView.setTextColor(Color
						.parseColor("#ffffff"));

				invalidate();

				// The widened tag is checked again against the list, since it may now reach
				// further tags.
				changeCutPoint(v);
				break;
			} else if ((cutTag.startTime > item.endTime)
					&& (cutTag.endTime > item.endTime)) {
				// 继续检查下一个
			} else if ((cutTag.startTime <= item.endTime)
					&& (cutTag.endTime > item.endTime)) {
				// cutTag 与 item 的右侧重叠
				listCutTag.remove(item);
				// remove item
				removeCutLayoutChildView(item);

				// Overlap on the item's right: the tag takes the item's start, so 12000-18000 over
				// 10000-16000 becomes 10000-18000.
				cutTag.startTime = item.startTime;
				cutTag.startX = timeToLength(cutTag.startTime)
						+ getDisplayWidth() / 4;
				listCutTag.add(cutTag);

				RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) v.getLayoutParams();
				rllp.width = (int) (cutTag.endX - cutTag.startX);
				rllp.leftMargin = (int) cutTag.startX;
				v.findViewById(R.id.cut_seg_view).getLayoutParams().width = (int) (cutTag.endX - cutTag.startX);
				v.setLayoutParams(rllp);
				v.setTag(cutTag);

				cutLayout.removeView(v);
				cutLayout.addView(v);

				TextView cutLengthView = v.findViewById(R.id.ve2_cut_moment_tag_length);
				cutLengthView.setText(context
						.getString(
								R.string.v2_cut_moment_default_length,
								(cutTag.endTime - cutTag.startTime) / 1000));

				cutLengthView.setTextColor(Color
						.parseColor("#ffffff"));

				invalidate();

				changeCutPoint(v);
				break;
			} else if ((cutTag.startTime >= item.startTime)
					&& (cutTag.endTime <= item.endTime)) {
				// The new tag lies inside an existing one, so it is discarded and never added.
				isReturn = true;
				break;
			} else {
				// 继续检查下一个
			}
		}
		if (!isReturn) {

			// Runs for a tag that overlaps nothing; the id check skips a view already in the
			// layout.
			if (!isHasCutLayoutChildView((CutTagInfo) v.getTag())) {

				listCutTag.remove((CutTagInfo) v.getTag());
				listCutTag.add((CutTagInfo) v.getTag());

				cutLayout.addView(v);

				TextView cutLengthView = (TextView) v
						.findViewById(R.id.ve2_cut_moment_tag_length);
				cutLengthView.setText(context
						.getString(
								R.string.v2_cut_moment_default_length,
								6));

				cutLengthView.setTextColor(Color
						.parseColor("#ffffff"));

				invalidate();
			}

		}

	}

	/*
	 * newx左边的值 nowScrollRight 右边的值
	 */
	public boolean isUnEnableMove(View view, int newx, int nowScrollRight) {
		// Converts the proposed edges to times and reports whether another tag's start or end
		// falls inside that range.
		long startTime = (long) (((float) newx - getDisplayWidth() / 4)
				* totalTime / totalLength);
		long endTime = (long) (((float) nowScrollRight - getDisplayWidth() / 4)
				* totalTime / totalLength);

		ArrayList<CutTagInfo> arrayCutTags = listCutTag.getArrayCutTags();
		int size = arrayCutTags.size();
		// With at most one tag there is no other tag to collide with.
		if (size <= 1) {
			return false;
		}
		CutTagInfo cutTag = (CutTagInfo) view.getTag();
		for (int i = 0; i < size; i++) {
			CutTagInfo item = arrayCutTags.get(i);
			// The tag being moved is skipped so it never blocks itself.
			if (cutTag.id == item.id) {

			} else if ((item.startTime >= startTime && item.startTime <= endTime)
					|| (item.endTime >= startTime && item.endTime <= endTime)) {
				// 当前检查会覆盖
				return true;
			}

		}
		return false;
	}

	/**
	 * The label shows the tag's whole seconds from its pixel width (200 px at 800 px for 24000 ms
	 * shows 6); text is black while pressed and white otherwise.
	 */
	private void showCutLength(View v) {
		if (null != v) {
			TextView textView = (TextView) v
					.findViewById(R.id.ve2_cut_moment_tag_length);

			CutTagInfo cutTag = (CutTagInfo) v.getTag();

			int timeLength = (int) (lengthTotime(cutTag.endX - cutTag.startX) / 1000);

			Log.v(TAG, "cutTagViewWith  to time " + timeLength
					+ " ctf.endX -ctf.startX " + (cutTag.endX - cutTag.startX));
			textView.setText(context.getString(
					R.string.v2_cut_moment_default_length, timeLength));

			if (v.isPressed()) {
				textView.setTextColor(Color.parseColor("#000000"));
			} else {
				textView.setTextColor(Color.parseColor("#ffffff"));
			}

		}
	}

	/**
	 *
	 * 取消当前选中的
	 */
	public void comfirmMomentTag() {

		// Clears the selection: un-presses the tag, takes its info out of listCutTag and puts it
		// back, and disarms dragging.
		if (null != currentPressedView) {

			currentPressedView.setPressed(false);

			CutTagInfo ctf = (CutTagInfo) currentPressedView.getTag();
			listCutTag.remove(ctf);
			listCutTag.add(ctf);

			showCutLength(currentPressedView);
		}

		currentPressedView = null;
		mIsTagDragged = false;
	}

	/**
	 *
	 * 将当前的片段删除
	 */
	public void delCurCutSegView() {

		// Removes the selected tag from both the layout and listCutTag; with nothing selected it
		// does nothing.
		if (null != currentPressedView) {

			cutLayout.removeView(currentPressedView);

			listCutTag.remove((CutTagInfo) currentPressedView.getTag());

			currentPressedView = null;
			mIsTagDragged = false;
		}

	}

	/**
	 * Returns the live list, so the caller sees later changes to it.
	 */
	public ListCutTag getCutTags() {
		return listCutTag == null ? null : listCutTag;
	}

	/**
	 * Scroll offset l maps directly to the playhead time, because the start spacer keeps scroll 0
	 * at time 0.
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {

		super.onScrollChanged(l, t, oldl, oldt);

		Log.i(TAG, "onScrollChanged l " + l + "  t " + t + " oldl " + oldl
				+ "  oldt " + oldt);
		// move
		if (isTouched) {

			// Seeks only during a touch; scrolls caused by updateScrollLocation during playback do
			// not send a seek back.
			handler.obtainMessage(EVENT_PLAY_MOVE, lengthTotime(l), -1)
					.sendToTarget();

		}

		// Reports how far a minimum-length window at the playhead would overrun the thumbnails:
		// totalLength 800, minLength 200 and l 700 gives 100, while l 500 gives 0.
		if (l >= totalLength - minLength) {

			handler.obtainMessage(EVENT_YELLOW_RECT, (int) (l + minLength - totalLength), -1).sendToTarget();
		} else {

			handler.obtainMessage(EVENT_YELLOW_RECT, 0, -1).sendToTarget();
		}

	}

}

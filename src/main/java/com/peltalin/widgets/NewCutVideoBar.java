/*
 * Horizontally scrolling timeline for trimming a video. Its single RelativeLayout child holds a
 * black left spacer, a chain of 4:3 thumbnails, a black right spacer and, after those, any number
 * of draggable cut segments. onLayout builds the left spacer once. initDataByAnys then reads the
 * duration and frames on a background HandlerThread and posts to the UI handler, whose
 * InitRunnable adds the thumbnails and sets the pixel-to-millisecond scale. Touch handling selects
 * a segment and drags its left or right handle, while cutPoint, changeCutPoint, comfirmMomentTag
 * and delCurCutSegView keep listCutTag and the segment views in step. Playback, seeking and the
 * red and yellow markers are driven through CutVideoActivity, so the view's context must be that
 * activity.
 */
package com.peltalin.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.R;
import com.alretra.drone.cut.db.IVideoCropDao;
import com.alretra.drone.cut.db.VideoCropDaoImpl;
import com.alretra.drone.cut.ui.CutVideoActivity;
import com.alretra.drone.cut.widgets.CutTagInfo;
import com.alretra.drone.cut.widgets.ListCutTag;

import java.util.List;

/** 剪切视频进度条 */
public class NewCutVideoBar extends HorizontalScrollView {
  private Context context;
  private LayoutInflater layoutInflater;
  /**
   * Only child of the scroll view, created in onLayout. Children below index
   * mThumbPicturesTotalNum are spacers and thumbnails; every later child is a cut segment.
   */
  private RelativeLayout cutLayout;// 剪裁界面
  /**
   * Set in the constructor and cleared by the first onLayout, so the layout content is built only
   * once.
   */
  private boolean isInit;// 初始化gallery及其子项
  /**
   * Derived in onLayout as 4/3 of the measured height; for example, 90 px high gives 120 px wide.
   */
  private int cutWith;// 缩略图宽度
  private int cutHeight;// 高度
  private int imageWith;// 图片宽度
  private int margeWith;// 图片间距
  /**
   * Width of the handle zone at each edge of a segment; isTouchInSeg uses it for the left and
   * right hit rectangles.
   */
  private int tmpWith;// 拖动框宽度
  /**
   * 4 means the touch hit no part of a segment. The value chosen on ACTION_DOWN decides which edge
   * ACTION_MOVE resizes.
   */
  private int touchInSeg;// 1左拖动框,2是中间对象,3是右拖动框

  /**
   * Excludes both spacers. Every time/pixel conversion in the class scales by
   * totalLength/totalTime.
   */
  private int totalLength;// 总长度=图片张数*图片宽度
  private long totalTime;// 总时长(ms)
  /**
   * Pixels per millisecond, used by updateScrollLocation; for example, 480 px over 20000 ms is
   * 0.024.
   */
  private float rateTimeByLength;// 时长和图片长度比例
  /**
   * Recomputed whenever thumbnails are laid out, and also passed to the activity as the yellow
   * rectangle width.
   */
  private float minLength;// 能裁剪的最小长度=6000ms对应的长度

  /**
   * Content x of time zero, equal to a quarter of the display width because the left spacer has
   * that width; playAreaEndX adds totalLength. A dragged left edge must stay strictly inside these
   * bounds, and a dragged right edge must stay within them.
   */
  private int playAreaStartX;// 裁剪区域左边界x
  private int playAreaEndX;// 裁剪区域右边界x

  /**
   * Segment currently selected or being dragged; null when none is selected.
   */
  private View currentPressedView;
  /**
   * While true, onTouchEvent consumes events so the strip does not scroll. It is cleared by
   * comfirmMomentTag, delCurCutSegView or a DOWN that hits no segment.
   */
  private boolean mIsTagDragged;
  /**
   * Model list of cut ranges, kept in step with the segment views in cutLayout.
   */
  private ListCutTag listCutTag;

  /**
   * Receives each extracted thumbnail bitmap on the background thread in initDataByAnys.
   */
  private IVideoCropDao pictureDao;// video 图片缓存

  /**
   * Also the child index at which cut segments start, so every segment search begins there. Stays
   * zero until thumbnails are added.
   */
  private int mThumbPicturesTotalNum; // 缩略图总个数（包括前后空白页）


  /**
   * Message codes for the UI handler below. Each is forwarded to a CutVideoActivity call, except
   * EVENT_UPDATE_CUT_IMAGES, which fills a thumbnail.
   */
  final int EVENT_PLAY_START = 1;
  final int EVENT_PLAY_PAUSE = 2;
  final int EVENT_PLAY_MOVE = 3;
  final int EVENT_CUT_CONFIRM = 4;
  private static final int EVENT_YELLOW_RECT = 5;
  final int EVENT_UPDATE_CUT_IMAGES = 6;
  private WindowManager windowManager;
  /**
   * Cache for getDisplayWidth; once read, it holds the screen width in pixels, not this view's
   * width.
   */
  private int viewWidth = 0;
  /**
   * True between ACTION_DOWN and ACTION_UP, so only user-driven scrolling seeks the video in
   * onScrollChanged.
   */
  private boolean isTouched = false;
  /**
   * View ids: BASE_ID is the left spacer, BASE_ID+i the i-th thumbnail and BASE_ID+n+1 the right
   * spacer. This lets each view be placed RIGHT_OF the previous id.
   */
  private int BASE_ID = 0x555;
  /**
   * Counter for CutTagInfo ids, incremented for each new segment so ids are distinct within one
   * bar.
   */
  private int BASE_CUT_TAG_ID = 0x666;

  /**
   * Last finger x in view coordinates, not content coordinates; it is the reference for the next
   * drag delta.
   */
  private int currentOldx = 0;


  public NewCutVideoBar(Context context) {
    this(context, null);
  }

  /**
   * Sets up the data access object, the empty tag list and the handle and thumbnail dimensions.
   * The layout content waits for onLayout, where the measured height is known.
   */
  public NewCutVideoBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    pictureDao = new VideoCropDaoImpl(context);
    windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    this.context = context;
    this.layoutInflater = LayoutInflater.from(context);
    isInit = true;
    listCutTag = new ListCutTag();
    initData();
  }

  public NewCutVideoBar(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs);
  }

  /**
   * Builds the content on the first layout pass only, because the thumbnail size depends on the
   * measured height.
   */
  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (isInit) {
      isInit = false;
      cutHeight = getMeasuredHeight();
      cutWith = (cutHeight * 4) / 3;
      // 裁剪用droper
      cutLayout = new RelativeLayout(context);
      ViewGroup.LayoutParams layoutParams1 =
          new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
      addView(cutLayout, layoutParams1);
      // 去掉滚动条
      setHorizontalScrollBarEnabled(false);

      // 添加空白页
      ImageView imageBlack = new ImageView(this.context);
      imageBlack.setBackgroundColor(Color.parseColor("#000000"));
      RelativeLayout.LayoutParams mLayoutParams = null;
      // The left spacer is a quarter of the display wide, so at scroll 0 the first thumbnail
      // starts at that x, where the activity draws its red line.
      mLayoutParams = new RelativeLayout.LayoutParams(getDisplayWidth() / 4, cutHeight);
      mLayoutParams.leftMargin = 0;
      imageBlack.setId(BASE_ID + 0);
      mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      imageBlack.setLayoutParams(mLayoutParams);
      cutLayout.addView(imageBlack);

      // playAreaEndX is only set later, once thumbnails are added and totalLength is known.
      playAreaStartX = (getDisplayWidth() / 4);
    }
  }


  /**
   * DOWN pauses playback and picks a segment and handle, MOVE resizes the picked segment, and UP
   * resumes playback. Segment geometry is kept in content x inside each view's CutTagInfo.
   */
  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        LogX.e(" MotionEvent.DOWN");

        // Any touch pauses playback and cancels a pending restart queued by an earlier ACTION_UP.
        handler.removeMessages(EVENT_PLAY_START);
        handler.sendEmptyMessage(EVENT_PLAY_PAUSE);
        isTouched = true;
        // 获取布局坐标
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        LogX.e("MotionEvent.ACTION_DOWN mThumbPicturesTotalNum=" + mThumbPicturesTotalNum
            + " mGallery.getChildCount()=" + cutLayout.getChildCount());
        // 前后空白与选取区域
        if (mThumbPicturesTotalNum < cutLayout.getChildCount()) {// 有截取区域
          // 通过isCutTagPrassed判断是否有选取
          if (isCutTagPrassed()) {
            handler.sendEmptyMessage(EVENT_CUT_CONFIRM);
            touchInSeg = isTouchInSeg(currentPressedView, x, y);
            LogX.e("isTouchInSeg " + touchInSeg);
            switch (touchInSeg) {
              case 1:
                currentOldx = x;
                mIsTagDragged = true;
                break;
              case 2:
                mIsTagDragged = false;
                break;
              case 3:
                currentOldx = x;
                mIsTagDragged = true;
                break;
              case 4:
                mIsTagDragged = false;
                break;
            }
          }
          // 未按下截取区域
          else {
            // 点击到空白,重置，方便遍历
            currentPressedView = null;
            // With no selection, every segment is hit-tested in child order and the first hit
            // becomes currentPressedView. A left-handle hit only selects the segment and shows its
            // length; a right-handle hit also starts a drag.
            touchInSeg = checkInTagTouch(x, y, cutLayout.getChildCount() - mThumbPicturesTotalNum);
            LogX.e("touchInSeg: " + touchInSeg);
            switch (touchInSeg) {
              case 1:
                // 按住文本和标志区域
                currentPressedView.setPressed(true);
                showCutLength(currentPressedView);
                LogX.e("down x: " + x);
                LogX.e("down rightEdge: " + (currentPressedView.getRight() - getScrollX()));
                break;
              case 2:
                break;
              case 3:
                // 右边定位条可以拖动
                currentOldx = x;
                currentPressedView.setPressed(true);
                showCutLength(currentPressedView);
                ((CutVideoActivity) context).setRedLine(currentPressedView.getRight() - getScrollX(), false);
                LogX.e("down x: " + x);
                LogX.e("down rightEdge: " + (currentPressedView.getRight() - getScrollX()));
                mIsTagDragged = true;
                break;
              case 4:// 没有点击到
                mIsTagDragged = false;
                currentPressedView = null;
                break;
            }
          }
        }
        break;
      case MotionEvent.ACTION_UP:
        LogX.e("MotionEvent.ACTION_UP");
        // Lifting the finger resumes playback and returns the red line to a quarter of the display
        // width. If a handle was being dragged, it also asks the activity to show the confirm
        // control.
        handler.removeMessages(EVENT_PLAY_PAUSE);
        handler.sendEmptyMessage(EVENT_PLAY_START);
        isTouched = false;
        ((CutVideoActivity) context).setRedLine(getDisplayWidth() / 4, true);
        if (mIsTagDragged) {
          handler.sendEmptyMessage(EVENT_CUT_CONFIRM);
        }
        break;
      case MotionEvent.ACTION_MOVE:
        LogX.e("B MotionEvent.ACTION_MOVE" + " mIsTagDragged=" + mIsTagDragged);
        // Edges are read from the pressed view on every move event. They are content x, newX and
        // currentOldx are view x, and offset converts between the two.
        if (mIsTagDragged) {
          int newX = (int) ev.getX();
          int wtg = currentPressedView.getWidth();
          int leftEdge = currentPressedView.getLeft();
          int rightEdge = currentPressedView.getRight();
          int offset = getScrollX();
          int dx;
          switch (touchInSeg) {
            case 1: // 左边定位条
              // Left handle: the right edge stays fixed, so a delta dx moves the left edge by dx
              // and changes the width by -dx. Example: left 300, right 500, scroll 100, finger
              // moving from 200 to 210 gives width 190 and left edge 310.
              dx = newX - currentOldx;// 偏移量
              int tmpWith = wtg - dx;
              int newLeftEdge = rightEdge - tmpWith;
              // rightEdge - wtg - offset is the left edge on screen; a finger to its right may
              // only shrink the segment.
              if (newX > rightEdge - wtg - offset) {// 触点位于左边界右侧
                // Leftward movement while the finger is inside the segment only rebases the
                // reference x, so no growth happens until the finger passes the edge.
                if (newX - currentOldx <= 0 && newX - currentOldx <= 0) {
                  currentOldx = newX;
                } else {
                  if (newLeftEdge > playAreaStartX && newLeftEdge < playAreaEndX) {
                    if (currentPressedView != null) {
                      // Shrinking is allowed down to the six-second minimum width; the other cuts
                      // are not checked on this path.
                      if (tmpWith >= minLength) {
                        RelativeLayout.LayoutParams tmpLayoutPm = new RelativeLayout.LayoutParams(tmpWith, currentPressedView.getHeight());
                        tmpLayoutPm.leftMargin = newLeftEdge;
                        currentPressedView.findViewById(R.id.cut_seg_view).getLayoutParams().width = tmpWith;
                        currentPressedView.setLayoutParams(tmpLayoutPm);
                        CutTagInfo ctf = (CutTagInfo) currentPressedView.getTag();
                        ctf.startX = newLeftEdge;
                        ctf.endX = rightEdge;
                        // Times are measured from the end of the left spacer, so a quarter of the
                        // display width is subtracted before converting.
                        ctf.startTime = lengthTotime(ctf.startX - getDisplayWidth() / 4);
                        ctf.endTime = lengthTotime(ctf.endX - getDisplayWidth() / 4);
                        currentPressedView.setTag(ctf);
                        showCutLength(currentPressedView);
                        ((CutVideoActivity) context).setRedLine(newLeftEdge - offset, false);
                        invalidate();
                      }
                    }
                  }
                  currentOldx = newX;
                }
              } else {// 触点位于左边界左侧
                // A finger left of the edge grows the segment. This is allowed only inside the
                // play area and when isUnEnableMove finds no other cut's start or end inside the
                // new range.
                if (newLeftEdge > playAreaStartX && newLeftEdge < playAreaEndX) {
                  if (currentPressedView != null) {
                    if (!isUnEnableMove(currentPressedView, newLeftEdge, rightEdge)) {
                      RelativeLayout.LayoutParams tmpLayoutPm = new RelativeLayout.LayoutParams(tmpWith, currentPressedView.getHeight());
                      tmpLayoutPm.leftMargin = newLeftEdge;
                      currentPressedView.findViewById(R.id.cut_seg_view).getLayoutParams().width = tmpWith;
                      currentPressedView.setLayoutParams(tmpLayoutPm);
                      CutTagInfo ctf = (CutTagInfo) currentPressedView.getTag();
                      ctf.startX = newLeftEdge;
                      ctf.endX = rightEdge;
                      ctf.startTime = lengthTotime(ctf.startX - getDisplayWidth() / 4);
                      ctf.endTime = lengthTotime(ctf.endX - getDisplayWidth() / 4);
                      currentPressedView.setTag(ctf);
                      showCutLength(currentPressedView);
                      ((CutVideoActivity) context).setRedLine(newLeftEdge - offset, false);
                      invalidate();
                      // The reference x snaps to the new edge on screen, so the next delta is
                      // measured from the edge itself.
                      currentOldx = newLeftEdge - offset;
                    }
                  }
                }
              }
              break;
            case 3: // 右边定位条可以拖动
              // Right handle: the left edge stays fixed, and dx here is the new width, the old
              // width plus the finger delta.
              dx = newX - currentOldx + wtg;// 新宽度
              rightEdge = leftEdge + dx;
              LogX.e("move mOld: " + currentOldx);
              LogX.e("move newX: " + newX);
              LogX.e("move dx: " + (newX - currentOldx));
              // A finger left of the right edge on screen may only shrink the segment; rightward
              // movement there just rebases the reference x.
              if (newX < leftEdge + wtg - offset) {// 触点位于右边界左侧
                if (newX - currentOldx >= 0 && newX - currentOldx >= 0) {
                  currentOldx = newX;
                } else {
                  if (rightEdge >= playAreaStartX && rightEdge <= playAreaEndX) {
                    if (currentPressedView != null) {
                      if (dx >= minLength) {
                        RelativeLayout.LayoutParams tmpLayoutPm = new RelativeLayout.LayoutParams(dx, currentPressedView.getHeight());
                        tmpLayoutPm.leftMargin = leftEdge;
                        currentPressedView.findViewById(R.id.cut_seg_view).getLayoutParams().width = dx;
                        currentPressedView.setLayoutParams(tmpLayoutPm);
                        CutTagInfo ctf = (CutTagInfo) currentPressedView.getTag();
                        ctf.startX = leftEdge;
                        ctf.endX = rightEdge;
                        ctf.startTime = lengthTotime(ctf.startX - getDisplayWidth() / 4);
                        ctf.endTime = lengthTotime(ctf.endX - getDisplayWidth() / 4);
                        currentPressedView.setTag(ctf);
                        showCutLength(currentPressedView);
                        ((CutVideoActivity) context).setRedLine(rightEdge - offset, false);
                        invalidate();
                      }
                    }
                  }
                  currentOldx = newX;
                }
              } else {// 触点位于右边界右侧
                // Growth to the right reuses the view's own layout params and changes only the
                // width; the left margin is untouched.
                if (rightEdge >= playAreaStartX && rightEdge <= playAreaEndX) {
                  if (currentPressedView != null) {
                    if (!isUnEnableMove(currentPressedView, leftEdge, rightEdge)) {
                      RelativeLayout.LayoutParams tmpLayoutPm =
                          (RelativeLayout.LayoutParams) currentPressedView.getLayoutParams();
                      tmpLayoutPm.width = dx;
                      currentPressedView.findViewById(R.id.cut_seg_view).getLayoutParams().width = dx;
                      currentPressedView.setLayoutParams(tmpLayoutPm);
                      CutTagInfo ctf = (CutTagInfo) currentPressedView.getTag();
                      ctf.startX = leftEdge;
                      ctf.endX = rightEdge;
                      ctf.startTime = lengthTotime(ctf.startX - getDisplayWidth() / 4);
                      ctf.endTime = lengthTotime(ctf.endX - getDisplayWidth() / 4);
                      currentPressedView.setTag(ctf);
                      showCutLength(currentPressedView);
                      ((CutVideoActivity) context).setRedLine(rightEdge - offset, false);
                      invalidate();
                      currentOldx = rightEdge - offset;
                    }
                  }
                }
              }
              break;
          }
        }
        break;
    }
    // While dragging, the event is consumed so HorizontalScrollView does not scroll; otherwise
    // scrolling and flinging proceed normally.
    if (mIsTagDragged) {
      return true;
    } else
      return super.onTouchEvent(ev);
  }

  /**
   * Hit-tests the size segments that follow the spacers and thumbnails and stops at the first
   * whose handle or body contains the point, storing it in currentPressedView. Returns that code,
   * or 4 when none match or size is zero.
   */
  private int checkInTagTouch(int x, int y, int size) {
    int i = 0;
    int rst = 4;

    for (i = 0; i < size; ++i) {
      View seg = cutLayout.getChildAt(this.mThumbPicturesTotalNum + i);
      rst = isTouchInSeg(seg, x, y);
      if (rst == 1 || rst == 2 || rst == 3) {
        currentPressedView = seg;
        LogX.e("click in " + i + " tag");
        LogX.e("mCutTagSelected has been assigned");
        break;
      }
    }

    if (i < size) {
      return rst;
    } else {
      return 4;
    }

  }

  /**
   * Removes the first segment view whose tag id equals it.id. The search starts at
   * mThumbPicturesTotalNum, so thumbnails and spacers are never matched.
   */
  private void removeCutLayoutChildView(CutTagInfo it) {
    for (int i = this.mThumbPicturesTotalNum; i < cutLayout.getChildCount(); i++) {
      View seg = cutLayout.getChildAt(i);
      CutTagInfo tag = (CutTagInfo) seg.getTag();
      if (it.id == tag.id) {
        cutLayout.removeView(seg);
        break;
      }
    }
  }

  /**
   * Reports whether a segment view with the same tag id is already in cutLayout. changeCutPoint
   * uses it so a view added during a merge is not added a second time.
   */
  private boolean isHasCutLayoutChildView(CutTagInfo it) {
    View seg;
    CutTagInfo tag;
    for (int i = this.mThumbPicturesTotalNum; i < cutLayout.getChildCount(); i++) {
      seg = cutLayout.getChildAt(i);
      tag = (CutTagInfo) seg.getTag();
      if (it.id == tag.id) {
        return true;
      }
    }
    return false;
  }

  /**
   * Classifies a touch against one segment: 1 for the left handle strip of width tmpWith, 3 for
   * the right strip, 2 for the body between them, 4 otherwise. getHitRect gives bounds in
   * cutLayout coordinates, which match the scroll content, so the touch x is shifted by the scroll
   * offset first. The left strip is tested first, so it wins where the strips overlap on a segment
   * narrower than two handles.
   */
  public int isTouchInSeg(View seg, int x, int y) {
    Rect hitRect = new Rect(0, 0, 0, 0);
    seg.getHitRect(hitRect);
    LogX.e("isTouchInSeg=" + hitRect.left + " " + hitRect.right + "  " + hitRect.top + " " + hitRect.bottom);
    Rect left = new Rect(hitRect.left, hitRect.top, hitRect.left + tmpWith, hitRect.bottom);
    Rect right = new Rect(hitRect.right - tmpWith, hitRect.top, hitRect.right, hitRect.bottom);
    Rect center = new Rect(hitRect.left + tmpWith, hitRect.top, hitRect.right - tmpWith, hitRect.bottom);

    int scr_x = x + this.getScrollX();
    if (left.contains(scr_x, y)) {
      return 1;
    } else if (right.contains(scr_x, y)) {
      return 3;
    } else if (center.contains(scr_x, y)) {
      return 2;
    } else {
      return 4;
    }
  }

  /** 是否有被按下的剪切段 */
  private boolean isCutTagPrassed() {
    if (cutLayout == null || cutLayout.getChildCount() == 0 || mThumbPicturesTotalNum == 0) {
      LogX.e("some fields not initialized");
      return false;
    }
    int tagSize = cutLayout.getChildCount() - this.mThumbPicturesTotalNum;
    if (tagSize <= 0) {
      LogX.e("tags count not right");
      return false;
    }
    LogX.e("has cut " + tagSize + " tags");
    int pressedCount = 0;
    View child;
    for (int i = 0; i < tagSize; ++i) {
      child = cutLayout.getChildAt(this.mThumbPicturesTotalNum + i);
      if (child.isPressed()) {
        pressedCount++;
      }
    }
    if (pressedCount == 0) {
      return false;
    } else if (pressedCount == 1) {
      return true;
    } else {
      LogX.e("hightlight tag count not right: " + pressedCount);
      return true;
    }
  }


  /**
   * Reads the default display's width in pixels on first use and caches it; every quarter-width
   * offset in this class comes from this value.
   */
  public int getDisplayWidth() {
    if (viewWidth == 0) {
      DisplayMetrics displayMetrics = new DisplayMetrics();
      windowManager.getDefaultDisplay().getMetrics(displayMetrics);
      viewWidth = displayMetrics.widthPixels;
    }
    return viewWidth;
  }

  /** 初始化尺寸－图片宽逾、间距、 拖动框的宽度 */
  void initData() {
    imageWith = context.getResources().getDimensionPixelSize(R.dimen.dp60);
    margeWith = context.getResources().getDimensionPixelSize(R.dimen.dp1);
    tmpWith = context.getResources().getDimensionPixelSize(R.dimen.dp12);
  }

  /** init images */
  public void initImagesView(int images_size, long time_ms) {
    handler.post(new InitRunnable(images_size, time_ms));
  }

  /** 后台读取视频时长并每6秒提取一张缩略图 */
  public void initDataByAnys(final String videoPath) {
    final HandlerThread handlerThread = new HandlerThread("mediaRetriever-thread");
    handlerThread.start();
    final Handler mHandler = new Handler(handlerThread.getLooper()) {
      @Override
      public void handleMessage(Message msg) {
        int index = msg.arg1;
        Bitmap bitmap = (Bitmap) msg.obj;
        LogX.e("HandlerThread handleMessage index" + index);
        pictureDao.insert(videoPath, bitmap);
      }
    };

    mHandler.post(new Runnable() {
      @Override
      public void run() {
        MediaMetadataRetriever mediaRetriever = new MediaMetadataRetriever();
        mediaRetriever.setDataSource(videoPath);
        long time = Long.parseLong(mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

        int seconds = 0;
        // The frame count is the duration in six-second units, rounded up: 18000 ms gives 3, and
        // 20000 ms gives 3.33, truncated to 3 plus 1, so 4.
        if (time % 6000 == 0) {
          seconds = (int) (time / 6000);
        } else {
          seconds = (int) Math.abs((float) time / 6000.0) + 1;
          LogX.e("(time / 6000):" + (time / 6000) + ",Math.abs(time / 6000):" + (Math.abs(time / 6000)));
        }
        LogX.e("seconds:" + seconds + "  ,time:" + time);
        initImagesView(seconds, time);
        for (int i = 1; i <= seconds; i++) {
          // Frame i is taken at i×6 s, given in microseconds as the retriever expects, using the
          // nearest sync frame; it fills thumbnail id BASE_ID+i.
          Bitmap bitmap = mediaRetriever.getFrameAtTime(i * 1000L * 6000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
          mHandler.obtainMessage(0, i, 0, bitmap).sendToTarget();
          handler.obtainMessage(EVENT_UPDATE_CUT_IMAGES, i, 0, bitmap).sendToTarget();
        }
        mHandler.post(new Runnable() {
          @Override
          public void run() {
            handlerThread.quit();
          }
        });
      }
    });

  }

  /**
   * Sets the bitmap on thumbnail BASE_ID+position. A null frame, or a thumbnail not yet created,
   * is logged and skipped.
   */
  private void updateImageView(int position, Bitmap bitmap) {
    if (bitmap == null) {
      LogX.e("updateImageView bitmap==null");
      return;
    }

    ImageView imageView = cutLayout.findViewById(BASE_ID + position);
    if (imageView == null) {
      LogX.e("updateImageView imageView==null");
      return;
    }
    imageView.setImageBitmap(bitmap);
    invalidate();
  }

  /**
   * 初始化图片背景和参数
   *
   * @param list
   * @param totalDetectTime
   */
  public void initData(List<Bitmap> list, long totalDetectTime) {
    LogX.e(" imageWith =" + imageWith + " getDisplayWidth() / 4=  " + getDisplayWidth() / 4);


    for (int i = 0; i < list.size(); i++) {
      Bitmap bitmap = list.get(i);
      ImageView loadImage = new ImageView(context);
      loadImage.setImageBitmap(bitmap);
      loadImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

      RelativeLayout.LayoutParams relParam =
          new RelativeLayout.LayoutParams(cutWith, cutHeight);
      relParam.leftMargin = 0;
      relParam.addRule(RelativeLayout.RIGHT_OF, BASE_ID + i);
      loadImage.setLayoutParams(relParam);
      loadImage.setId(BASE_ID + i + 1);
      cutLayout.addView(loadImage);
    }

    // 添加空白页
    ImageView imageBlack2 = new ImageView(this.context);
    imageBlack2.setBackgroundColor(Color.parseColor("#000000"));
    RelativeLayout.LayoutParams mLayoutParams2 = null;
    // The right spacer is three quarters of the display wide, so the end of the last thumbnail can
    // scroll to the red line at one quarter.
    mLayoutParams2 = new RelativeLayout.LayoutParams(getDisplayWidth() * 3 / 4, cutHeight);
    mLayoutParams2.leftMargin = 0;
    mLayoutParams2.addRule(RelativeLayout.RIGHT_OF, BASE_ID + list.size());
    imageBlack2.setLayoutParams(mLayoutParams2);
    mThumbPicturesTotalNum = list.size() + 2;
    imageBlack2.setId(BASE_ID + list.size() + 1);
    cutLayout.addView(imageBlack2);


    invalidate();

    this.totalTime = totalDetectTime;
    this.totalLength = cutWith * list.size();
    // Example: four 120 px thumbnails over 20000 ms give totalLength 480, a rate of 0.024 px/ms
    // and minLength 144 px.
    rateTimeByLength = totalLength / (float) totalTime;
    LogX.e("initData : totalDetectTime " + totalDetectTime
        + "  totalLength " + totalLength + " rateTimeByLength " + rateTimeByLength + " list size :" + list.size());
    playAreaStartX = (getDisplayWidth() / 4);
    playAreaEndX = playAreaStartX + totalLength;
    minLength = timeToLength(6000L);
    ((CutVideoActivity) context).setYellowRectWidth((int) minLength);
  }



  /**
   * 通过播放时长，来控制scroll location
   *
   * @param time_ms 播放时长
   */
  public void updateScrollLocation(long time_ms) {
    // Because the red line sits at the end of the left spacer, scroll x equals the playback
    // position in pixels: 5000 ms at 0.024 px/ms scrolls to 120.
    LogX.e("updateScrollLocation playtime :" + time_ms);
    setScrollX((int) (rateTimeByLength * time_ms));
  }

  /**
   * Length to time
   *
   * @param length
   * @return
   */
  private int lengthTotime(float length) {
    // Pixels to milliseconds, truncated: with 480 px over 20000 ms, 144 px gives 6000.
    return (int) ((length / totalLength) * totalTime);
  }

  /**
   * Milliseconds to pixels, the inverse of lengthTotime without truncation.
   */
  private float timeToLength(long time) {
    return ((float) (time) / totalTime) * totalLength;
  }

  /**
   * Maps a time to content x, offset by the left spacer and clamped to the play area. For example,
   * 5000 ms at 0.024 px/ms on a 1080 px display gives 270 + 120 = 390.
   */
  private int timeToPoint(long time) {
    float tmpX = ((float) totalLength * time / totalTime) + getDisplayWidth() / 4;
    if (tmpX > totalLength + getDisplayWidth() / 4) {
      tmpX = (float) totalLength + getDisplayWidth() / 4;
    } else if (tmpX < getDisplayWidth() / 4) {
      tmpX = getDisplayWidth() / 4;
    }
    return (int) tmpX;
  }

  /**
   * Length to time
   *
   * @param xStart
   * @param xEnd
   * @return
   */
  private float lengthTotime(int xStart, int xEnd) {
    return ((float) (xEnd - xStart) / totalLength) * totalTime;
  }

  /**
   * Lays out empty thumbnails for images_size frames plus the right spacer, then sets totalTime,
   * totalLength and the derived ranges; bitmaps arrive later through EVENT_UPDATE_CUT_IMAGES. Runs
   * on the UI handler and needs the cutLayout created in onLayout.
   */
  private class InitRunnable implements Runnable {
    private int images_size;
    private long time_ms;

    InitRunnable(int images_size, long time_ms) {
      this.images_size = images_size;
      this.time_ms = time_ms;
    }

    @Override
    public void run() {
      for (int i = 0; i < images_size; i++) {
        ImageView loadImage = new ImageView(NewCutVideoBar.this.context);
        loadImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        RelativeLayout.LayoutParams relParam =
            new RelativeLayout.LayoutParams(cutWith, cutHeight);
        relParam.leftMargin = 0;
        relParam.addRule(RelativeLayout.RIGHT_OF, BASE_ID + i);
        loadImage.setLayoutParams(relParam);
        loadImage.setId(BASE_ID + i + 1);
        cutLayout.addView(loadImage);
      }
      ImageView imageBlack = new ImageView(NewCutVideoBar.this.context);
      imageBlack.setBackgroundColor(Color.parseColor("#000000"));
      RelativeLayout.LayoutParams mLayoutParams = null;
      mLayoutParams = new RelativeLayout.LayoutParams(getDisplayWidth() * 3 / 4, cutHeight);
      mLayoutParams.leftMargin = 0;
      mLayoutParams.addRule(RelativeLayout.RIGHT_OF, BASE_ID + images_size);
      imageBlack.setLayoutParams(mLayoutParams);
      // From here on, child indices at or above this count belong to cut segments.
      mThumbPicturesTotalNum = images_size + 2;
      imageBlack.setId(BASE_ID + images_size + 1);
      cutLayout.addView(imageBlack);

      invalidate();
      NewCutVideoBar.this.totalTime = time_ms;
      NewCutVideoBar.this.totalLength = cutWith * images_size;
      // With a zero duration, the float division yields infinity rather than throwing.
      rateTimeByLength = totalLength / (float) totalTime;
      LogX.e("initData : totalDetectTime " + totalTime
          + "  totalLength " + totalLength + " rateTimeByLength " + rateTimeByLength + " list size :" + images_size);
      playAreaStartX = (getDisplayWidth() / 4);
      playAreaEndX = playAreaStartX + totalLength;
      minLength = timeToLength(6000L);
      ((CutVideoActivity) context).setYellowRectWidth((int) minLength);
    }
  }

  /**
   * Returns true when the move must be refused, held in the local canMove: another cut's start
   * time or end time falls inside the proposed range, converted from content x. With at most one
   * cut in the list there is nothing to collide with, so it returns false.
   */
  public boolean isUnEnableMove(View curView, int startX, int endX) {
    boolean canMove = false;
    long startTime = (long) (((float) (startX - getDisplayWidth() / 4) * totalTime) / totalLength);
    long endTime = (long) (((float) (endX - getDisplayWidth() / 4) * totalTime) / totalLength);
    int size = listCutTag.getArrayCutTags().size();
    if (size <= 1) {
      return canMove;
    } else {
      CutTagInfo curTag = (CutTagInfo) curView.getTag();
      CutTagInfo tag;
      for (int i = 0; i < size; i++) {
        tag = listCutTag.getArrayCutTags().get(i);
        if (curTag.id == tag.id) {
          continue;
        }
        if ((tag.startTime >= startTime && (tag.startTime <= endTime)) || (tag.endTime >= startTime && tag.endTime <= endTime)) {
          canMove = true;
          break;
        }
      }
    }

    return canMove;
  }

  /**
   * Writes the segment's length in whole seconds, the pixel width converted and truncated, into
   * its label. Black text marks the selected segment and white the others; a null view is ignored.
   */
  private void showCutLength(View view) {
    if (view == null) {
      return;
    }
    TextView labelText = view.findViewById(R.id.ve2_cut_moment_tag_length);
    CutTagInfo ctf = (CutTagInfo) view.getTag();
    int cutTime = lengthTotime(ctf.endX - ctf.startX) / 1000;
    LogX.e("cutTagViewWith  to time " + cutTime + " ctf.endX -ctf.startX " + (ctf.endX - ctf.startX));
    labelText.setText(context.getString(R.string.v2_cut_moment_default_length, cutTime));
    if (view.isPressed()) {
      labelText.setTextColor(Color.parseColor("#000000"));
    } else {
      labelText.setTextColor(Color.parseColor("#ffffff"));
    }
  }

  /**
   * Creates a six-second segment starting under the red line, at content x of a quarter display
   * width plus the scroll. If it would overrun the strip, it is shifted back to end at the strip's
   * end: with a 1080 px display, totalLength 480, minLength 144 and scroll 400, endX 814 is
   * clamped to 750 and startX becomes 606.
   */
  public void cutPoint() {
    LogX.e("cutTagViewWith " + minLength);
    CutTagInfo ctf = new CutTagInfo();
    ctf.startX = getDisplayWidth() / 4 + getScrollX();
    ctf.endX = ctf.startX + minLength;
    if (ctf.endX >= getDisplayWidth() / 4 + totalLength) {
      ctf.endX = getDisplayWidth() / 4 + totalLength;
      ctf.startX = ctf.endX - minLength;
    }
    ctf.startTime = lengthTotime(ctf.startX - getDisplayWidth() / 4);
    // The end time is fixed to start plus 6000 ms rather than converted from endX.
    ctf.endTime = ctf.startTime + 6 * 1000;
    ctf.id = BASE_CUT_TAG_ID++;
    RelativeLayout mCutSegment =
        (RelativeLayout) layoutInflater.inflate(R.layout.alretra_501_video_shear_cut_tag,
            cutLayout, false);
    RelativeLayout.LayoutParams mLayoutParams =
        new RelativeLayout.LayoutParams((int) minLength, cutHeight);
    mLayoutParams.leftMargin = (int) ctf.startX;
    mCutSegment.findViewById(R.id.cut_seg_view).getLayoutParams().width = (int) minLength;
    mCutSegment.setLayoutParams(mLayoutParams);
    mCutSegment.setTag(ctf);
    int size = listCutTag.getArrayCutTags().size();
    for (int i = 0; i < size; i++) {
      LogX.e(" listCutTag item " + listCutTag.getArrayCutTags().get(i).id);
    }
    // The first segment is added directly; later ones go through changeCutPoint to merge with
    // overlapping cuts.
    if (size < 1) {
      listCutTag.add((CutTagInfo) mCutSegment.getTag());
      cutLayout.addView(mCutSegment);
      TextView labelText = mCutSegment.findViewById(R.id.ve2_cut_moment_tag_length);
      labelText.setText(context.getString(R.string.v2_cut_moment_default_length, 6));
      labelText.setTextColor(Color.parseColor("#ffffff"));
      invalidate();
    } else {
      changeCutPoint(mCutSegment);
    }
  }

  /**
   * Merges the new segment with existing cuts by time. A segment reaching into a cut's start takes
   * that cut's end, and one reaching into a cut's end takes its start. The absorbed cut's view and
   * entry are removed, the segment is resized, and a recursive call re-scans with the widened
   * range. A segment lying inside a cut is dropped; when nothing applies, it is added once to the
   * list and layout.
   */
  private void changeCutPoint(View mCutSegment) {
    int size = listCutTag.getArrayCutTags().size();
    boolean isExit = false;
    for (int i = 0; i < size; i++) {
      CutTagInfo parter = (CutTagInfo) listCutTag.getArrayCutTags().get(i);
      CutTagInfo tag = (CutTagInfo) mCutSegment.getTag();
      // Reached on a recursive pass once the merged segment's own entry is met, which ends that
      // pass.
      if (tag.id == parter.id) {
        return;
      }
      // 剪切段与原来段的起点重叠，合并到原来的结束点
      if (tag.startTime < parter.startTime && tag.endTime >= parter.startTime) {
        listCutTag.remove(parter);
        removeCutLayoutChildView(parter);
        tag.endTime = parter.endTime;
        tag.endX = timeToLength(tag.endTime) + getDisplayWidth() / 4;
        listCutTag.add(tag);


        RelativeLayout.LayoutParams mLayoutParams =
            (RelativeLayout.LayoutParams) mCutSegment.getLayoutParams();
        mLayoutParams.width = (int) (tag.endX - tag.startX);
        mLayoutParams.leftMargin = (int) tag.startX;
        mCutSegment.findViewById(R.id.cut_seg_view).getLayoutParams().width = (int) (tag.endX - tag.startX);
        mCutSegment.setLayoutParams(mLayoutParams);
        mCutSegment.setTag(tag);

        // 保证中间添加的被移到最前面
        cutLayout.removeView(mCutSegment);
        cutLayout.addView(mCutSegment);
        TextView labelText = mCutSegment.findViewById(R.id.ve2_cut_moment_tag_length);
        labelText.setText(context.getString(R.string.v2_cut_moment_default_length, (tag.endTime - tag.startTime) / 1000));
        labelText.setTextColor(Color.parseColor("#ffffff"));
        invalidate();
        changeCutPoint(mCutSegment);
        break;
      } else if (tag.startTime <= parter.endTime && tag.endTime > parter.endTime) {
        // 剪切段与原来段的结束点重叠，合并到原来的起点
        listCutTag.remove(parter);
        removeCutLayoutChildView(parter);
        tag.startTime = parter.startTime;
        tag.startX = timeToLength(tag.startTime) + getDisplayWidth() / 4;
        listCutTag.add(tag);


        RelativeLayout.LayoutParams mLayoutParams =
            (RelativeLayout.LayoutParams) mCutSegment.getLayoutParams();

        mLayoutParams.width = (int) (tag.endX - tag.startX);
        mLayoutParams.leftMargin = (int) tag.startX;
        mCutSegment.findViewById(R.id.cut_seg_view).getLayoutParams().width = (int) (tag.endX - tag.startX);
        mCutSegment.setLayoutParams(mLayoutParams);
        mCutSegment.setTag(tag);

        cutLayout.removeView(mCutSegment);
        cutLayout.addView(mCutSegment);

        TextView labelText = mCutSegment.findViewById(R.id.ve2_cut_moment_tag_length);
        labelText.setText(context.getString(R.string.v2_cut_moment_default_length, (tag.endTime - tag.startTime) / 1000));
        labelText.setTextColor(Color.parseColor("#ffffff"));
        invalidate();
        changeCutPoint(mCutSegment);
        break;
      } else if (tag.startTime >= parter.startTime && tag.endTime <= parter.endTime) {
        // 被原来的段包含，不添加
        isExit = true;
        break;
      }
    }
    // isHasCutLayoutChildView prevents a second add after a merge has already placed the view;
    // removing before adding keeps a single list entry.
    if (!isExit) {
      if (!isHasCutLayoutChildView((CutTagInfo) mCutSegment.getTag())) {
        listCutTag.remove((CutTagInfo) mCutSegment.getTag());
        listCutTag.add((CutTagInfo) mCutSegment.getTag());
        cutLayout.addView(mCutSegment);
        TextView labelText = mCutSegment.findViewById(R.id.ve2_cut_moment_tag_length);
        labelText.setText(context.getString(R.string.v2_cut_moment_default_length, 6));
        labelText.setTextColor(Color.parseColor("#ffffff"));
        invalidate();
      }
    }
  }

  /**
   * classname : comfirmMomentTag<br/>
   * dis : 确定剪切段
   */
  public void comfirmMomentTag() {
    if (currentPressedView != null) {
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
   * classname : delCurCutSegView<br/>
   * dis :删除当前选中的trim tag
   */
  public void delCurCutSegView() {
    if (currentPressedView != null) {
      cutLayout.removeView(currentPressedView);
      listCutTag.remove((CutTagInfo) currentPressedView.getTag());
      currentPressedView = null;
      mIsTagDragged = false;
    }
  }

  /**
   * Returns the field itself, so callers see later edits to the cuts.
   */
  public ListCutTag getCutTags() {
    if (listCutTag == null) {
      return null;
    }
    return listCutTag;
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    LogX.e("onScrollChanged l " + l + "  t " + t + " oldl " + oldl + "  oldt " + oldt);
    if (isTouched) {
      handler.obtainMessage(EVENT_PLAY_MOVE, lengthTotime(l), -1).sendToTarget();
    }

    if (l >= totalLength - minLength) {
      handler.obtainMessage(EVENT_YELLOW_RECT, (int) (l + minLength - totalLength), -1).sendToTarget();
    } else {
      handler.obtainMessage(EVENT_YELLOW_RECT, 0, -1).sendToTarget();
    }

  }

  /**
   * Bound to the looper of the thread that constructs the view, so activity calls and thumbnail
   * updates posted from the worker thread run there. Every case casts context to CutVideoActivity.
   */
  private Handler handler = new Handler(Looper.myLooper()) {
    @Override
    public void handleMessage(Message message) {
      switch (message.what) {
        case EVENT_PLAY_START:
          ((CutVideoActivity) context).startVideo();
          break;
        case EVENT_PLAY_PAUSE:
          ((CutVideoActivity) context).pauseVideo();
          break;
        case EVENT_PLAY_MOVE:
          int scrollToX = message.arg1;
          LogX.e(" scrollToX =" + scrollToX);
          ((CutVideoActivity) context).setVideoToPoint(scrollToX);
          break;
        case EVENT_CUT_CONFIRM:
          ((CutVideoActivity) context).showCutConfirm();
          break;
        case EVENT_YELLOW_RECT:
          int x = message.arg1;
          ((CutVideoActivity) context).setYellowRectMove(x);
          break;
        case EVENT_UPDATE_CUT_IMAGES:
          int index = message.arg1;
          Bitmap bitmap = (Bitmap) message.obj;
          updateImageView(index, bitmap);
          LogX.e("EVENT_UPDATE_CUT_IMAGES  index" + index);
          break;
      }
    }
  };



}

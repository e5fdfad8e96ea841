/*
 * Runs the timeline editor that splits, removes and inserts clips before a video is built. Clips
 * arrive in the intent. init sums their durations, creates roughly one thumbnail cell per 6 s of
 * each clip and starts ExtractFrameWorkThread, whose messages to mUIHandler fill those cells.
 * resetView regroups the flat allImage list into StretchLinearView segments, splitting at the
 * cells held in initCutImageList and forWardindexCut, while managerVideoPhoto and leftStartTime
 * stay index-aligned with those segments. A single-thread ticker advances current in 50 ms steps
 * and posts to moveHandler, which scrolls the strip and lets getTimeText choose the clip and seek
 * point under the cut line. Edits push OperTask records that lastEvent and nextEvent replay, and
 * the build button passes the segment list on through DataHolder.
 */
package com.priroLin.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.bumptech.glide.Glide;
import com.peltalin.adapter.GrideMusicAdapter;
import com.peltalin.db.VideoPhoto;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.databinding.Alretra501JoinCutVideoBinding;
import com.bridalor.drone.AlretraDrone;
import com.priroLin.adapter.TrimVideoAdapter;
import com.priroLin.bean.SourceMusicBean;
import com.priroLin.model.ImageBindInfo;
import com.priroLin.utils.ExtractFrameWorkThread;
import com.priroLin.utils.UIUtils;
import com.priroLin.widget.StretchLinearView;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.drone.activities.bean.UpdateAppBus;
import com.priroLin.bean.VideoPhotoBus;
import com.priroLin.utils.CutUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.util.TypedValue;
import com.peltalin.ui.SyntheticVideoActivity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;
import com.priroLin.utils.CutConstants;
import com.priroLin.utils.TempFileUtils;
import com.priroLin.utils.VideoUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import com.priroLin.bean.DragRelaBean;
import com.elnotix.bean.DataHolder;
import android.net.Uri;
import android.os.Build;
import com.peltalin.db.DBDao;
import com.peltalin.db.VideoPhotos;
import com.peltalin.util.AlxImageLoader;
import com.alretra.drone.utils.Utils;
import java.io.IOException;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import com.peltalin.widgets.GridSpacingItemDecoration;
import java.util.Arrays;

/**
 * Timeline cut editor. Undo and redo run on two stacks of OperTask: each performed edit is pushed
 * on forbackTask, and lastEvent pops it, reverses it and pushes it on forwardTask.
 * 编辑截取视频
 * 剪辑视频界面
 * Editor screen; this part runs the step-by-step user guide, where each tap on the guide view
 * shows one tip and stores the next step's key in that view's tag.
 */
public class EditCutVideoActivity extends BaseActivity<BasePresenter, Alretra501JoinCutVideoBinding> implements GrideMusicAdapter.OnItemClickListener {

    private AlretraDrone drone;
    private AlretraDroneApplication app;
    /**
     * Photo last loaded into centerImg. getTimeText compares it by reference with the photo under
     * the cut line and reloads the image only when they differ, so a still picture is not reloaded
     * on every 50 ms tick.
     */
    private VideoPhoto center_img_tag;
    /**
     * Folder that the extraction threads write thumbnails into. init takes it from VideoUtil and
     * deletes its temporary files before the first thread starts.
     */
    private String OutPutFileDirPath;


    /**
     * Side margin in pixels. mMaxWidth is the screen width minus two of these margins, and a tenth
     * of mMaxWidth becomes the width requested for extracted frames.
     */
    private static final int MARGIN = UIUtils.dp2Px(56);
    private int mMaxWidth;
    private int mScaledTouchSlop;
    private static final int MAX_COUNT_RANGE = 10;
    private static final long MAX_CUT_DURATION = 10000L;
    /**
     * Runs the playback ticker queued by monitorPlayProgress. With only one thread, a loop queued
     * by a later onResume starts only after the running loop has returned. onDestroy shuts the
     * pool down and drops the reference.
     */
    ExecutorService service = Executors.newFixedThreadPool(1);
    public static final int ORGINIMAGEWIDTH = 240;
    /**
     * Width in pixels of one thumbnail cell, where each cell stands for 6000 ms of clip. Because
     * the field is static it survives between instances, so init sets it back to ORGINIMAGEWIDTH.
     * createSelectTimeWidget narrows it to 160, 80 or 40 while a 15 s, 30 s or 1 min selection is
     * shown.
     */
    public static int IMAGEWIDTH = ORGINIMAGEWIDTH;
    /**
     * First extraction thread, built by initEditVideo over every clip in the intent. It is also
     * kept in managerThread so onDestroy can flag it to finish.
     */
    private ExtractFrameWorkThread mExtractFrameWorkThread;
    private GrideMusicAdapter musicAdapter;
    TrimVideoAdapter videoEditAdapter;
    /**
     * Screen size read in init. next_guide treats an x position as on screen only when it lies
     * between 0 and displayWidth.
     */
    private int displayWidth;
    private int displayHeight;
    private int updatePos;

    /**
     * Message codes for moveHandler. The ticker sends MSG_UPDATE_PROGRESS while the time selector
     * is hidden and MSG_SELECT_TIME_PROGRESS while it is shown. resetCutView also sends
     * MSG_UPDATE_PROGRESS after a cut has moved current.
     */
    public static final int MSG_UPDATE_PROGRESS = 1;
    public static final int MSG_SELECT_TIME_PROGRESS = -1;
    // This map is static, so bindings outlive the activity and are shared by every instance.
    // 用来维护编辑时候需要作为图片默认选择帧数的数据
    public static Map<ImageView, ImageBindInfo> imageTargetMap = new LinkedHashMap<>();
    /**
     * Static handle to the live editor. init stores this instance in it and onDestroy sets it back
     * to null.
     */
    public static EditCutVideoActivity editCutVideoActivity;

    ImageView rightAddVideoButton;
    ImageView leftAddVideoButton;

    /**
     * Status bar height in pixels. next_guide subtracts it from window y coordinates before using
     * them as top margins of the guide text box.
     */
    int statu_lin_height = 0;

    // 当前选中片段真实的 毫秒值
    long time = 0;
    // 指令传递过来的集合
    private List<VideoPhoto> mVideoPathList;   //share video recordset
    /**
     * Index into mAllVideo of the clip started by palyVideoOrPic. Nothing in this class changes
     * it, so preview starts with the first video-type clip.
     */
    private int currentPlayIndex = 0;   //current play videoview
    // 存放选中的所有视频的时长
    private long mDuration = 0;
    // 当前位置
    private long current;

    //remember the last video after which cut position
    List<Integer> lastCutRecored = new ArrayList<>();
    //final video last after which to cut the picture
    List<ImageView> cutImageViews = new ArrayList<>();
    //final video next after which to cut the picture
    List<Integer> nextCutRecored = new ArrayList<>();
    List<ImageView> nextCutImageViews = new ArrayList<>();
    //music file collection
    List<SourceMusicBean> musicList;
    //activity the current location of the inserted video box
    int insertLocation;
    StretchLinearView currentInsertStretch;
    /**
     * Maps a view to the StretchLinearView it keeps in place. On every scroll, the scroll listener
     * sets that segment's left margin to defaultleftMargin minus scrollX plus its drag offset
     * (lastX minus oriLeft), so the segment follows the strip.
     */
    Map<View, StretchLinearView> keepOutMap = new LinkedHashMap<>();
    /**
     * Video-type entries (type "0") copied from mVideoPathList by palyVideoOrPic; photos are left
     * out of this list.
     */
    List<VideoPhoto> mAllVideo = new ArrayList<>();
    List<Integer> tempAddthumbnailsCountList;
    /**
     * Keeps the ticker loop running. onDestroy clears it inside the class lock and calls
     * notifyAll, so a loop that is waiting while paused wakes, sees the flag is false and returns.
     */
    boolean updateFlag = true;
    // true 暂停状态。
    // 是否暂停 默认false
    boolean isPause = false;
    // 是否移动到15px
    private boolean xIs15px = false;
    // 通过预览显示的时间，跟换视频，*
    // 2.1 跟换图片显示。
    // 3.判断播放暂停状态。
    public StretchLinearView linStretchMove;

    // 滑动播放时的当前位置
    //select the time to current play long
    private long scrollcurrenttime;
    // 左右两侧添加视频按钮的布局
    public LinearLayout leftlinearLayout;
    /**
     * The left and right handles at the edges of the segment under the cut line. Each holds an add
     * button and an orange bar. The scroll listener builds them lazily once line_x and a segment
     * are known, and they are hidden while the time selector is shown.
     */
    public LinearLayout rightlinearLayout;
    // 初始位置
    int defaultleftMargin;

    /**
     * Track chosen in the music list. The build button stores it in DataHolder on the normal, non
     * speed-cut path.
     */
    public SourceMusicBean music;
    // 是否露珠状态
    // True while the video is paused by tapping a segment.
    // 当前STREAMLAYOUT停止状态
    public boolean isMoveStatus = false; //select the two basic points inside movable time
    /**
     * Start of a speed-cut selection, in ms. The scroll listener copies current into it while the
     * user drags with the selector visible, and the build button passes it on as
     * SPEED_CUT_STARTTIME.
     */
    public long selectTimeStartTime = 0; //select the time for the start of the video
    /**
     * Clip shown by each segment, kept index-aligned with allLinearLayout and leftStartTime.
     * resetView copies entry i onto segment i, so inserting or removing a segment must change all
     * three lists at the same index.
     */
    List<VideoPhoto> managerVideoPhoto;  //save the original video collection
    /**
     * Undo snapshots of managerVideoPhoto. cut and cloneAndCut push one before they change the
     * list, and lastEvent pops it. Each entry is a separate list copy, so later edits leave it as
     * it was.
     */
    List<List<VideoPhoto>> managerVideoPhotoBackup = new ArrayList<>();
    /**
     * Undo snapshots of leftStartTime, pushed and popped in the same order as
     * managerVideoPhotoBackup. cut and cloneAndCut copy every entry into a new list.
     */
    List<List<Integer>> leftStartTimeList = new ArrayList<>();
    // The clip lists and start times an undone cut left, for its redo.
    List<List<VideoPhoto>> managerVideoPhotoRedo = new ArrayList<>();
    List<List<Integer>> leftStartTimeRedo = new ArrayList<>();

    // 偏移量
    int offleft = 79;   //video out of the border and with the selection time line spacing
    /**
     * Start offset in ms inside its clip for each segment, aligned with managerVideoPhoto. A fresh
     * clip starts at 0. A cut gives the new right-hand segment the split segment's start plus 6000
     * ms for each cell to the left of the cut.
     */
    List<Integer> leftStartTime;

    // 视频截取滚动视图线性布局
    public StretchLinearView courserView;
    /**
     * The speed-cut button that is currently active, or null. createSelectTimeWidget compares the
     * tapped button with it: a different button opens or changes the selector, and the same button
     * closes it.
     */
    View selectTimeView;
    /**
     * Window x of the cut line, read once on the first scroll and 0 before that. getTimeText, cut
     * and the scroll listener find the segment and cell under the line by comparing their window x
     * with this value.
     */
    int line_x;
    int alretraTextBtn_x;
    int alretraTextBtn_y;
    /**
     * Layout params of the guide text box, fetched by showUserGuide. next_guide changes and
     * reapplies them at each step, so showUserGuide must run before the first next_guide tap.
     */
    FrameLayout.LayoutParams params_text;
    //the current selection of the position of the play video time
    int playcurrentLocation = 0;
    /**
     * Restart point for the time selector. The pause button stores the player's position, the clip
     * path and the segment index here. moveHandler restarts playback from them when the selection
     * line wraps. The index is kept as the string taken from centerVideo's tag.
     */
    VideoPhoto currentPlayVideoPath = null;
    String currentVideoIndex = "0";
    //ImageView min collective increase, distinguish the different IMAGEVIEW
    private int BASE_ID = 0;
    //user currently operating the imageView
    private ImageBindInfo currentImageInfo;
    //record each highlight position inside the picture index
    int location = 0;
    //user click on video box, the picture show position
    int insertImageStartIndex = 0;

    //total scrollable width of the timeline
    int alltotalWidth = 0;
    // media player
    private MediaPlayer player = new MediaPlayer();
    /**
     * Bitmaps of every thumbnail delivered by the extraction threads. onDestroy recycles those not
     * yet recycled and then clears the list.
     */
    private List<Bitmap> thumBitmapManager = new ArrayList<>();
    //moves the timeline cursor
    private final Handler moveHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper and handles the ticker's messages. MSG_UPDATE_PROGRESS scrolls
        // the strip so the cut line sits at current's place. MSG_SELECT_TIME_PROGRESS instead
        // slides the selection line across the selector. Both then refresh the time label.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_UPDATE_PROGRESS) {
                //scroll offset proportional to the current play time
                int all = (int) ((current + 0.0) / mDuration * alltotalWidth);

                // The scroll target is current's share of alltotalWidth. Example: 15000 ms of
                // 60000 ms over 2400 px gives 600 px. With more than one segment, the left margin
                // of the first segment's blank is added to that offset.
                View child = null;
                if (allLinearLayout != null && allLinearLayout.size() > 1) {
                    child = allLinearLayout.get(0).blank;
                }
                int childleft = 0;
                if (child != null) {
                    RelativeLayout.LayoutParams childparams = (RelativeLayout.LayoutParams) child.getLayoutParams();
                    childleft = childparams.leftMargin;
                }
                if (linStretchMove != null && linStretchMove.blank != null) {
                    mVBind.videoCutHor.scrollTo(all + childleft, 0);
                } else {
                    mVBind.videoCutHor.scrollTo(all + childleft, 0);
                }

                // false here, so the label shows current and not the player's own position.
                getTimeText(current, mDuration, false);
            } else if (msg.what == MSG_SELECT_TIME_PROGRESS) {
                // A cell is 6000 ms and a tick is 50 ms, so a cell spans 120 ticks and the line
                // must move IMAGEWIDTH/120 px per tick. Example: with 160 px cells that is about
                // 1.33 px. The fractions are gathered in movetemp because margins are whole
                // pixels.
                double ratio = (IMAGEWIDTH + 0.0) / 120;
                movetemp += ratio;
                RelativeLayout.LayoutParams selectTimeparams = (RelativeLayout.LayoutParams)
                        mVBind.selectTimeLine.getLayoutParams();
                // Once the next step would pass the selector's right edge, the selection restarts.
                // movetemp is cleared, the clip saved by the pause button is reloaded and sought
                // to playcurrentLocation, and the line returns to cutLine's right edge plus half
                // of offleft.
                if ((selectTimeparams.leftMargin + ratio) >= mVBind.selectTimeMiddle.getRight()) {
                    movetemp = 0;
                    if (currentPlayVideoPath != null) {
                        mVBind.centerVideo.setVideoPathData(currentPlayVideoPath);
                        mVBind.centerVideo.setTag(currentPlayVideoPath.getPhotoVideoPath() + "____" + currentVideoIndex);
                        mVBind.centerVideo.start();
                        mVBind.centerVideo.seekTo(playcurrentLocation);
                    }
                    selectTimeparams.leftMargin = mVBind.cutLine.getRight() + offleft / 2;
                    mVBind.selectTimeLine.setLayoutParams(selectTimeparams);
                } else {
                    // leftMargin is rebuilt from the selector start plus the whole accumulated
                    // offset, so no fractions are lost. Nothing is laid out again until at least
                    // one pixel has built up.
                    if (movetemp >= 1) {
                        selectTimeparams.leftMargin = mVBind.cutLine.getRight() + offleft / 2 + (int) movetemp;
                        mVBind.selectTimeLine.setLayoutParams(selectTimeparams);
                    }
                }
                // true here, so while selecting the label shows the player's real position.
                getTimeText(current, mDuration, true);
            }
        }
    };
    /**
     * Fractional pixels the selection line has moved since the selector start. It is reset on wrap
     * and by the scroll listener.
     */
    double movetemp = 0;
    /**
     * Main-thread receiver for ExtractFrameWorkThread messages. Each message carries an
     * ImageBindInfo, which is registered in imageTargetMap against the ImageView showing it.
     * getTimeText later uses that map to turn a cell back into its clip time range.
     */
    private final Handler mUIHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            try {
                // Appended-frame messages. Each frame gets a new cell added to the end of the main
                // strip and of allImage. MSG_SAVE_END marks the last frame of the batch.
                if (message.what == ExtractFrameWorkThread.MSG_SAVE_SUCCESS || message.what == ExtractFrameWorkThread.MSG_SAVE_END) {
                    if (videoEditAdapter != null) {
                        ImageBindInfo info = (ImageBindInfo) message.obj;
                        final ImageView imageView = new ImageView(mBContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(IMAGEWIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
                        imageView.setId(BASE_ID);
                        BASE_ID++;
                        imageView.setBackgroundColor(Color.parseColor("#000000"));
                        imageView.setLayoutParams(layoutParams);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        mVBind.videoCutStretchLine.addView(imageView);
                        imageTargetMap.put(imageView, info);
                        allImage.add(imageView);
                        thumBitmapManager.add(info.getBitmapUrl().bitmap);
                        // When the frame has a thumbnail path, its bitmap url is loaded; otherwise
                        // the clip file itself is handed to Glide.
                        if (info.getThumbPath() != null) {
                            Glide.with((Activity) mBContext).load(info.getBitmapUrl().url).
                                    placeholder(R.drawable.alretra_photo_bg).
                                    error(R.drawable.alretra_photo_bg).
                                    into(imageView);
                        } else {
                            Glide.with((Activity) mBContext).load(info.getVideoPhot().getPhotoVideoPath()).
                                    placeholder(R.drawable.alretra_photo_bg).
                                    error(R.drawable.alretra_photo_bg).
                                    into(imageView);

                        }
                        // After the last frame, the initial boundaries are placed at the last cell
                        // of every clip except the final one. Example: thumbnailsCountList [2, 3,
                        // 1] gives cut indexes 1 and 4. A boundary is taken only if it lies before
                        // the strip's final cell, and cut(true) then regroups the strip.
                        if (message.what == ExtractFrameWorkThread.MSG_SAVE_END) {
                            initCutIndex.clear();
                            initCutImageList.clear();
                            int searchImagStart = 0;
                            for (int count = 0; count < thumbnailsCountList.size() - 1; count++) {
                                //random cut image initialization
                                if ((searchImagStart + thumbnailsCountList.get(count) - 1) < allImage.size() - 1) {
                                    initCutIndex.add(thumbnailsCountList.get(count) + searchImagStart - 1);
                                    if (!initCutImageList.contains(allImage.get(thumbnailsCountList.get(count) + searchImagStart - 1))) {
                                        initCutImageList.add(allImage.get(thumbnailsCountList.get(count) + searchImagStart - 1));
                                    }
                                    searchImagStart += thumbnailsCountList.get(count);
                                }
                            }
                            if (initCutIndex.size() > 0) {
                                cut(true);
                            }
                        }
                    }
                } else if (message.what == ExtractFrameWorkThread.MSG_ONE_LOAD) {
                    ImageBindInfo info = (ImageBindInfo) message.obj;
                    Glide.with((Activity) mBContext).load(info.getBitmapUrl().url).
                            placeholder(R.drawable.alretra_photo_bg).
                            error(R.drawable.alretra_photo_bg).
                            into(info.getImageView());
                    imageTargetMap.put(info.getImageView(), info);
                    info.setImageView(null);
                    thumBitmapManager.add(info.getBitmapUrl().bitmap);
                } else if (message.what == ExtractFrameWorkThread.MSG_INSERT_SUCCESS ||
                        message.what == ExtractFrameWorkThread.MSG_INSERT_END ||
                        message.what == ExtractFrameWorkThread.MSG_FILE_END) {
                    if (videoEditAdapter != null) {
                        ImageBindInfo info = (ImageBindInfo) message.obj;
                        final ImageView imageView = new ImageView(mBContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(IMAGEWIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
                        imageView.setId(BASE_ID);
                        BASE_ID++;
                        imageView.setBackgroundColor(Color.parseColor("#000000"));
                        imageView.setLayoutParams(layoutParams);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageTargetMap.put(imageView, info);
                        allImage.add(insertImageStartIndex, imageView);
                        thumBitmapManager.add(info.getBitmapUrl().bitmap);
                        if (info.getThumbPath() != null) {
                            Glide.with((Activity) mBContext).load(info.getThumbPath()).
                                    placeholder(R.drawable.alretra_photo_bg).
                                    error(R.drawable.alretra_photo_bg).
                                    into(imageView);
                        } else {
                            Glide.with((Activity) mBContext).load(info.getVideoPhot().getPhotoVideoPath()).
                                    placeholder(R.drawable.alretra_photo_bg).
                                    error(R.drawable.alretra_photo_bg).
                                    into(imageView);
                        }
                        int start = insertImageStartIndex;
                        insertImageStartIndex++;
                        // MSG_FILE_END closes one inserted file. Its last cell becomes a forced
                        // boundary in forWardindexCut, so that file gets a segment of its own.
                        if (message.what == ExtractFrameWorkThread.MSG_FILE_END) {
                            if (!forWardindexCut.contains(imageView)) {
                                forWardindexCut.add(imageView);
                            }
                        }
                        // MSG_INSERT_END closes the batch. Its last cell also becomes a boundary
                        // unless it is the final cell of the whole strip, and cut(true) regroups
                        // everything.
                        if (message.what == ExtractFrameWorkThread.MSG_INSERT_END) {
                            if ((start != allImage.size() - 1) && !forWardindexCut.contains(imageView)) {
                                forWardindexCut.add(imageView);
                            }
                            cut(true);
                        }
                    }
                }
            } catch (Exception e) {
                // A failure while handling one message is printed, and later messages are still
                // handled.
                e.printStackTrace();
            }
        }
    };


    /**
     * Sum of thumbnailsCountList. initEditVideo creates this many placeholder cells.
     */
    private int totalthumbnailsCount = 0;

    /**
     * Number of cells per intent clip: duration / 6000 + 1, except that a clip of exactly 6000 ms
     * gets one cell. Example: 13000 ms gives 3 cells and 6000 ms gives 1.
     */
    List<Integer> thumbnailsCountList = new ArrayList<>();
    /**
     * Every extraction thread started here. onDestroy sets isThreadFinish on each one and then
     * clears the list.
     */
    List<ExtractFrameWorkThread> managerThread = new ArrayList<>();

    // An undo/redo record: tag names the operation, and tagObject holds the affected views.
    // One undoable edit. The tag names the edit kind ("Cut", "StretchLinearView" or "Add" in
    // lastEvent), and tagObject holds whatever that kind needs to reverse it.
    // 记录与操作相关的对象
    // 记录操作类型
    // An undo or redo entry. "Cut" entries carry a null object, and "StretchLinearView" entries
    // carry the removed segment view.
    class OperTask {
        public String tag;
        public Object tagObject;

        public OperTask(String tag, Object tagObject) {
            this.tag = tag;
            this.tagObject = tagObject;
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.changStatusIconCollor(this, false);
    }

    // 初始化对应图片全局集合
    // 正常剪辑图片位置下标 不包含强制保持
    //all video below the list of cut video requires random cut
    public List<Integer> initCutIndex = new ArrayList<>();
    // 所有集合
    //all thumbnail image views of the timeline
    public List<ImageView> allImage = new ArrayList<>();
    // 转场操作时候的list
    // 强制添加到当前集合第一个容器
    //user through operation , select part of cutting picture
    public List<ImageView> forWardindexCut = new ArrayList<>();
    // 删除时候的备份集合
    //video source files corresponding to the backup of a collection of video
    public List<ImageView> backUpIndexImage = new ArrayList<>();
    // 所有视频集合
    // 所有容器集合
    //record the current collection of all video
    public List<StretchLinearView> allLinearLayout = new ArrayList<>();

    // 那些视频被剪切过
    // 初始化剪辑图片位置集合
    List<ImageView> initCutImageList = new ArrayList<>();

    /**
     * Scratch array for getLocationInWindow while placing guide tips. showUserGuide replaces it
     * with a fresh array.
     */
    int[] linePosition = new int[2];

    // Undo stack. The last element is the most recent edit, so lastEvent always takes from the
    // end.
    // 按顺序记录着已经操作的task
    // 后一步回退数据
    //global action rollback capability (after the positive stack)
    List<OperTask> forbackTask = new ArrayList<>();
    // Redo stack, filled by lastEvent in the order edits were undone.
    // 按顺序记录着执行了撤销操作的task
    // 前一步回退数据
    List<OperTask> forwardTask = new ArrayList<>();


	/**
	 * Order matters here. findViews puts the main strip into allLinearLayout before init builds
	 * the thumbnails. The listeners and bus subscriptions are attached only after the timeline
	 * exists.
	 */
	@Override
	public void initWidget() {
		initBar(mVBind.cutVideoRoot);
		app= (AlretraDroneApplication) AlretraDroneApplication.getApplication();
		drone=app.drone;
		findViews();
		init();
		onWidgetListener();
		addSubscription(RxBus.getDefault().toObservableSticky(UpdateAppBus.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bus -> {
			// An app-update event closes the editor; finish is posted through mUIHandler rather
			// than called inline.
			mUIHandler.postDelayed(() -> finish(),0);
		}));
		// Handles the clips picked after an add button. They are inserted at insertLocation with
		// placeholder cells, cut boundaries, entries in the parallel lists and one "Add" undo
		// record. A null or empty list is ignored.
		addSubscription(RxBus.getDefault().toObservableSticky(VideoPhotoBus.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bus -> {
			if (bus==null||bus.getList()==null||bus.getList().size()==0)return;
			List<VideoPhoto> list=bus.getList();

			// The cell index where the new clips start is the number of cells in all segments
			// before insertLocation. Example: segments of 3 and 2 cells with insertLocation 2 give
			// 5.
			insertImageStartIndex=0;//初始化  插入图片起始位置角标
			for (int i = 0; i < insertLocation; i++) {
				insertImageStartIndex+=allLinearLayout.get(i).rootLin.getChildCount();
			}
			//---插入图片---
			boolean isResetFW_index_status=false;//true 需要跟新forWardindexCut集合
			//插入位置在集合尾部时，把当前最后一张图片添加到 forWardindexCut。
			if (insertImageStartIndex==allImage.size()){
				// When appending at the very end, the current last cell becomes a forced boundary,
				// so the old last segment ends there instead of merging with the new clips.
				isResetFW_index_status=true;
				int last_index=allImage.size()-1;
				ImageView last_imageView = allImage.get(last_index);
				if (!forWardindexCut.contains(last_imageView)){//判断是否包含。如果不包含添加到集合
					forWardindexCut.add(last_imageView);
				}
			}


			// 需要生成 图片个数集合
			int sumCount=0;
			List<Integer> needCutImageCountList =new ArrayList<>();
			//此片段 跟新view  需要增加在 那些片段后面。
			int toLocation = insertLocation;
			for (int i = 0; i < list.size(); i++) { //生成图片张数 (durring/6s) +1
				//list生成视频生成图片张数
				int count;
				// Cells per clip follow the same rule as thumbnailsCountList: duration / 6000 + 1,
				// and exactly 6000 ms gives one.
				if (list.get(i).getDurring()==6000){//如果时长就是 6s.
					count= (int) (list.get(i).getDurring()/6000);
				}else {
					count= (int) (list.get(i).getDurring()/6000 )+ 1;
				}

				needCutImageCountList.add(count);//每个视频需要生成多少张图的集合
				sumCount+=count;

				//视频集合跟新
				managerVideoPhoto.add(toLocation,list.get(i));
				leftStartTime.add(toLocation,0);
				toLocation++;

			}
			// 需要顶部图片
			List<ImageView> needTopImaegViewList =new ArrayList<>();
			//allImage 插入起始位置
			int fromLocation=insertImageStartIndex;
			//定制底部图片
			for (int i = 0; i < sumCount; i++) {

				// Placeholder cells, inserted into allImage at the insertion point. The extraction
				// thread started below receives these same views to fill.
				ImageView imageView = new ImageView(mBContext);
				LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(IMAGEWIDTH,-1);
				imageView.setId(BASE_ID);//设置 imageview 的 Id
				BASE_ID++;
				imageView.setBackgroundColor(Color.parseColor("#000000"));
				imageView.setLayoutParams(params);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

				needTopImaegViewList.add(imageView);//底部图片集合 跟新
				allImage.add(fromLocation,imageView);
				fromLocation++;


			}
			// 跟新 initCutIndex  initCutImageList ,包括之后角标。用新的底部图片的imageView比较是否相等

			int frontSumCount=0;//初始化 frontSumCount
			fromLocation=insertImageStartIndex;
			toLocation = insertLocation;
			try {
				// When appending, the last new clip gets no boundary because its end is the end of
				// the strip. Otherwise every new clip ends in a boundary that separates it from
				// the segment after it.
				if (isResetFW_index_status){
					for (int i = 0; i < needCutImageCountList.size()-1; i++) {
						// If toLocation is past the end, the entry is appended instead, because
						// List.add with an index greater than size would throw.
						if (toLocation>initCutIndex.size()){
							initCutIndex.add(initCutIndex.size(),fromLocation-1);
						}else {
							initCutIndex.add(toLocation,fromLocation+needCutImageCountList.get(i)-1);
						}

						// The boundary cell itself is kept in initCutImageList, because resetView
						// rebuilds initCutIndex from those views and their current positions.
						if (!initCutImageList.contains(allImage.get(fromLocation+needCutImageCountList.get(i)-1))){
							initCutImageList.add(allImage.get(fromLocation+needCutImageCountList.get(i)-1));
						}
						fromLocation=fromLocation+needCutImageCountList.get(i);
						frontSumCount+=needCutImageCountList.get(i);
						toLocation++;
					}
				}else {
					for (int i = 0; i < needCutImageCountList.size(); i++) {
						if (toLocation>initCutIndex.size()){
							initCutIndex.add(initCutIndex.size(),fromLocation-1);
						}else {
							initCutIndex.add(toLocation,fromLocation+needCutImageCountList.get(i)-1);
						}

						if (!initCutImageList.contains(allImage.get(fromLocation+needCutImageCountList.get(i)-1))){
							initCutImageList.add(allImage.get(fromLocation+needCutImageCountList.get(i)-1));
						}
						fromLocation=fromLocation+needCutImageCountList.get(i);
						frontSumCount+=needCutImageCountList.get(i);
						toLocation++;
					}
				}

			}catch (Exception e){
				e.printStackTrace();
			}

			// Entries after the inserted ones shift right by the number of new cells. Example: 4
			// new cells move index 7 to 11.
			for (int i = toLocation; i < initCutIndex.size(); i++) {
				initCutIndex.set(i,initCutIndex.get(i)+frontSumCount);
			}

			// Regroups the strip now, so the new segments already exist as children of
			// videoCutParents when they are looked up below.
			cut(true);

			//开启线程拆取图片
			ExtractFrameWorkThread extractFrameWorkThread=new ExtractFrameWorkThread(0,0,mUIHandler,list, OutPutFileDirPath,0L,0L,needCutImageCountList,needTopImaegViewList);
			extractFrameWorkThread.start();
			managerThread.add(extractFrameWorkThread);

			//跟新片段
			toLocation=insertLocation;

			List<StretchLinearView> allLinearLayout_FlagAdd=new ArrayList<>();
			for (int i = 0; i < list.size(); i++) {
				// After the rebuild, the child at toLocation is the segment of new clip i. It
				// stores its indexes into allImage and the cut lists plus a backup of its cells;
				// lastEvent and nextEvent use these to find it and to remove or restore it.
				StretchLinearView stretchLinearView = (StretchLinearView) mVBind.videoCutParents.getChildAt(toLocation);
				stretchLinearView.parent_index=toLocation;//跟新 索引位置
				// 跟新 (视图集合) allImage _index initCutImageList_index
				int newAdd_start_index=-1;
				for (int j = 0; j < stretchLinearView.rootLin.getChildCount(); j++) {
					ImageView childAt = (ImageView)stretchLinearView.rootLin.getChildAt(j);
					if (j==0&&allImage.contains(childAt)){
						newAdd_start_index=allImage.indexOf(childAt);
					}

				}
				if (newAdd_start_index!=-1)stretchLinearView.allImage_index=newAdd_start_index;

				ImageView lastImage = (ImageView)stretchLinearView.rootLin.getChildAt(stretchLinearView.rootLin.getChildCount()-1);
				if (initCutImageList.contains(lastImage))stretchLinearView.initCutImageList_index=initCutImageList.indexOf(lastImage);
				if (forWardindexCut.contains(lastImage))stretchLinearView.forWardindexCut_index=forWardindexCut.indexOf(lastImage);


				stretchLinearView.backupImg();

				allLinearLayout_FlagAdd.add(stretchLinearView);


				toLocation++;
			}

			//记录操作，用于撤销
			OperTask operTask = new OperTask("Add",allLinearLayout_FlagAdd);
			// One record covers every segment of this insertion, so a single undo removes them
			// together.
			forbackTask.add(operTask);

			if (forbackTask.size()>0){
				mVBind.lastEvent.setImageResource(R.drawable.alretra_501_video_cut_last_press);
			}else {
				mVBind.lastEvent.setImageResource(R.drawable.alretra_501_video_cut_last);
			}

			if (forwardTask.size()>0){
				mVBind.nextEvent.setImageResource(R.drawable.alretra_501_video_cut_next_press);
			}else {
				mVBind.nextEvent.setImageResource(R.drawable.alretra_501_video_cut_next);
			}
			// Refreshes the label with the new total; cut(true) has already re-timed the strip
			// through changeDurring.
			getTimeText(current,mDuration,false);


		}));
	}

	/**
	 * The main strip becomes the first segment, so allLinearLayout is non-empty before any
	 * thumbnail arrives.
	 */
	protected void findViews(){
		allLinearLayout.add(mVBind.videoCutStretchLine);
		//获取状态栏高度
		statu_lin_height = StatusBarUtil.getStatusBarHeight(mBContext);

	}
	private void getTimeText(long currentMTime,long currentSTime,boolean isShowCurrentTime)
	{
		try {

			StretchLinearView curretLinStrecthView = null;
			VideoPhoto currentCurrentMediaBean = null;
			for (int i = 0; i < allLinearLayout.size(); i++) {
				int[] location = new int[2];
				// Window coordinates are compared with line_x, which is also a window coordinate,
				// so the scroll offset needs no separate handling.
				allLinearLayout.get(i).blank.getLocationInWindow(location);//获取在当前窗口内的绝对坐标
				long startX=location[0];
				long endX=location[0]+allLinearLayout.get(i).blank.getWidth();
				long time_line_x_left=line_x;
				if (startX<=time_line_x_left&&endX>time_line_x_left)
				{
					curretLinStrecthView = allLinearLayout.get(i);//根据当前线条的x坐标，便利所有布局里面的白色块。
					time = curretLinStrecthView.currentVideoPhoto.getDurring();
					currentCurrentMediaBean = curretLinStrecthView.currentVideoPhoto;
					break;
				}

			}

			long seekOffset=0;
			int index=-1;//选取图片角标。
			double currentImageSeekPercent=0;


			// A cell counts only when its left edge is strictly left of the line and its right
			// edge is past it. The fraction of the cell that lies left of the line picks the point
			// inside the cell.
			for (int i = 0; i < allImage.size(); i++) {
				try {
					int[] location = new int[2];
					allImage.get(i).getLocationInWindow(location);//获取在当前窗口内的绝对坐标
					if (location[0]>=line_x)continue;
					else {
						if ((location[0]+allImage.get(i).getWidth())<=line_x)continue;
						else {
							float currentImageSeekX=line_x-location[0]+0f;
							currentImageSeekPercent = currentImageSeekX/allImage.get(i).getWidth();
							index=i;
							break;
						}
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}
			if (index!=-1){
				ImageBindInfo selectImageInfo=imageTargetMap.get(allImage.get(index));
				seekOffset=(long)((selectImageInfo.getEndTime()-selectImageInfo.getStartTime())*currentImageSeekPercent);//选择图片对应的滑动偏移
				// currentImageInfo is replaced only when the clip changes or the cell starts at a
				// different time, so it keeps the same object while the line stays over one cell.
				if (currentImageInfo!=null&&currentImageInfo.getVideoPhot().getPhotoVideoPath().equals(selectImageInfo.getVideoPhot().getPhotoVideoPath())){
					if (currentImageInfo.getStartTime()!=selectImageInfo.getStartTime())currentImageInfo=selectImageInfo;
				}else {
					currentImageInfo=selectImageInfo;
				}
			}
			// Runs only when the line has entered a different segment from the last one seen.
			if (curretLinStrecthView!=null&&linStretchMove!=curretLinStrecthView){//如果视屏不为null 相等跳过
				// If the new segment shows the same clip as the previous one (a split), the player
				// just seeks to the segment's startTime plus its leftWeiget share of the clip,
				// without reloading the video.
				if (linStretchMove!=null&&linStretchMove.currentVideoPhoto==curretLinStrecthView.currentVideoPhoto){
					int videoProre=(int) curretLinStrecthView.startTime+(int) (curretLinStrecthView.leftWeiget*time);
					mVBind.centerVideo.seekTo(videoProre);
					currentMTime=videoProre;
					linStretchMove = curretLinStrecthView;
				}else {
					// For a new clip, the label time gets the segment's leftWeiget share of its
					// clip added. A video clip is loaded and started, and its tag records the path
					// and segment index joined by "____".
					currentMTime = currentMTime+(long) (curretLinStrecthView.leftWeiget*time) ;//计算当前选择的增加长度 ms
					linStretchMove = curretLinStrecthView;
					if (curretLinStrecthView.currentVideoPhoto!=null){
						if (curretLinStrecthView.currentVideoPhoto.getType().equals("0")){
							mVBind.centerVideo.setVideoPathData(currentCurrentMediaBean);
							int currentPosition = allLinearLayout.indexOf(linStretchMove);
							mVBind.centerVideo.setTag(currentCurrentMediaBean.getPhotoVideoPath()+"____"+currentPosition);
							mVBind.centerVideo.start();
							if (currentImageInfo!=null)mVBind.centerVideo.seekTo((int) (currentImageInfo.getStartTime()+seekOffset)); //添加视屏seekTo
							mVBind.centerVideo.requestFocus();

						}


					}



				}


			}
			// When paused, a photo shows the still image and the pause button. A video is paused;
			// while dragging (isMoveStatus) it is first sought to the frame under the line, so
			// scrubbing shows the right picture.
			if (isPause){//暂停状态
				if (currentImageInfo.getVideoPhot().getType().equals("1")){ //说明当前为图片预览

					mVBind.centerImg.setVisibility(View.VISIBLE);
					mVBind.alretraPreviewPauseImg.setVisibility(View.VISIBLE);
					if (center_img_tag==null||center_img_tag!=currentImageInfo.getVideoPhot())
					{
						Glide.with(mBContext).load(currentImageInfo.getVideoPhot().getPhotoVideoPath()).placeholder(R.drawable.alretra_photo_bg).error(R.drawable.alretra_photo_bg).into(mVBind.centerImg);
						center_img_tag=currentImageInfo.getVideoPhot();
					}
				}else {
					mVBind.centerImg.setVisibility(View.GONE);
					if (isMoveStatus==false&&mVBind.centerVideo.isPlaying())
						mVBind.centerVideo.pause();
					else if (isMoveStatus){//拖动露珠
						mVBind.alretraPreviewPauseImg.setVisibility(View.VISIBLE);
						mVBind.centerVideo.seekTo((int) (currentImageInfo.getStartTime()+seekOffset)); //添加视屏seekTo
						mVBind.centerVideo.pause();
					}else {//说明点击了暂停。
						mVBind.centerVideo.pause();
					}
				}
			}else {//播放预览
				// When playing, a photo is shown in centerImg and the video is paused whenever the
				// photo changes. For a video, the image is hidden and the player is restarted if
				// it has stopped.
				if (currentImageInfo.getVideoPhot().getType().equals("1")){ //说明当前为图片预览
					mVBind.centerImg.setVisibility(View.VISIBLE);

					if (center_img_tag==null||center_img_tag!=currentImageInfo.getVideoPhot())
					{
						Glide.with(mBContext).load(currentImageInfo.getVideoPhot().getPhotoVideoPath()).placeholder(R.drawable.alretra_photo_bg).error(R.drawable.alretra_photo_bg).into(mVBind.centerImg);
						center_img_tag=currentImageInfo.getVideoPhot();
						mVBind.centerVideo.pause();//如果跟换图片 暂停视屏播放

					}

				}else {//隐藏图片界面
					mVBind.centerImg.setVisibility(View.GONE);
					if (!mVBind.centerVideo.isPlaying())
						mVBind.centerVideo.start();

				}
			}

			// The shown time is capped at the total.
			if (currentMTime>currentSTime){//选定当前时间，不得大于总量。
				currentMTime=currentSTime;
			}

			// Without the selector, the label is current over total. With the selector shown,
			// moveHandler passes true so the label shows the player's real position instead.
			if (mVBind.showSelectTimeWeiget.getVisibility()==View.GONE){
				mVBind.alretraShearPlayTime.setText(CutUtils.caleTimeFormatStr(currentMTime)+"/"+CutUtils.caleTimeFormatStr(currentSTime));
			}else {//剪辑的时候需要注意实时刷新时间
				if (isShowCurrentTime){
					int currentPosition = mVBind.centerVideo.getCurrentPosition();
					mVBind.alretraShearPlayTime.setText(CutUtils.caleTimeFormatStr(currentPosition)+"/"+CutUtils.caleTimeFormatStr(currentSTime));
				}else {
					mVBind.alretraShearPlayTime.setText(CutUtils.caleTimeFormatStr(currentMTime)+"/"+CutUtils.caleTimeFormatStr(currentSTime));
				}

			}

			//dragTextView 数据同步

			if (mVBind.dragTextView.getVisibility() == View.VISIBLE){
				mVBind.dragTextView.setEtFocusable();
			}

		}catch (Exception e){
			// A failure in one pass is printed, and the next tick calls this method again.
			e.printStackTrace();
		}


	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume queues a new ticker loop on the one-thread executor.
		monitorPlayProgress();//开启监听。
	}


    @Override
    protected void onDestroy() {
        // Clears shared and background state. Static maps and lists are emptied, extraction
        // threads are flagged, bitmaps are recycled and the ticker is woken so it sees that
        // updateFlag is false.
        super.onDestroy();
        editCutVideoActivity = null;
        // Tells the picker screen that it is no longer in insert mode.
        SyntheticVideoActivity.newInstance.setInsertModel(false);
        lastCutRecored.clear();
        cutImageViews.clear();
        allImage.clear();
        allLinearLayout.clear();
        nextCutImageViews.clear();
        imageTargetMap.clear();
        backUpIndexImage.clear();
        initCutImageList.clear();
        forWardindexCut.clear();
        forbackTask.clear();
        forwardTask.clear();
        // Threads are only asked to stop through their flag; they are not joined.
        for (ExtractFrameWorkThread managerThread : managerThread) {
            managerThread.isThreadFinish = true;
        }
        managerThread.clear();
        for (Bitmap bmp : this.thumBitmapManager) {
            if (bmp != null) {
                if (bmp.isRecycled() == false) {
                    bmp.recycle();
                }
            }
        }
        this.thumBitmapManager.clear();
        imageTargetMap.clear();
        // The flag is cleared and notifyAll is called under the class lock that the ticker waits
        // on, so a waiting loop wakes and exits.
        synchronized (EditCutVideoActivity.class) {
            updateFlag = false;
            EditCutVideoActivity.class.notifyAll();
        }
        if (this.service != null) {
            this.service.shutdown();
            this.service = null;
        }

        // The music player is stopped and released only when it is playing at this point.
        if (this.player != null && this.player.isPlaying() == true) {
            this.player.stop();
            this.player.release();
        }
    }

    /**
     * Marks the tapped swatch by removing its vertical margins, while its siblings get 10 px. It
     * then applies the colour named by the swatch's tag to the watermark text and shows the text
     * box. An unknown tag changes only the margins.
     */
    public void selectColor(View view) {
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View item = viewGroup.getChildAt(i);
            if (view == item) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item.getLayoutParams();
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = 0;
                item.setLayoutParams(layoutParams);
                String tag = (String) view.getTag();
                switch (tag) {
                    case "alretra_record_white_gray":
                        mVBind.dragTextView.editText.setTextColor(getResources().getColor(R.color.grey_white, null));
                        break;
                    case "right_bg":
                        mVBind.dragTextView.editText.setTextColor(getResources().getColor(R.color.right_bg, null));
                        break;
                    case "alretra_record_white":
                        mVBind.dragTextView.editText.setTextColor(getResources().getColor(R.color.white, null));
                        break;
                    case "black_70":
                        mVBind.dragTextView.editText.setTextColor(getResources().getColor(R.color.black_70, null));
                        break;
                    case "orange":
                        mVBind.dragTextView.editText.setTextColor(getResources().getColor(R.color.orange, null));
                        break;
                    case "alretra_record_bottom_title_bg":
                        mVBind.dragTextView.editText.setTextColor(getResources().getColor(R.color.alretra_record_bottom_title_bg, null));
                        break;
                    case "v2_topbar_black_bg":
                        mVBind.dragTextView.editText.setTextColor(getResources().getColor(R.color.color_666060, null));
                        break;
                    case "red":
                        mVBind.dragTextView.editText.setTextColor(getResources().getColor(R.color.red, null));
                        break;
                    case "alretra_record_title_bg":
                        System.out.println();
                        mVBind.dragTextView.editText.setTextColor(getResources().getColor(R.color.alretra_record_title_bg, null));
                        break;
                    default:
                        break;
                }
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item.getLayoutParams();
                layoutParams.topMargin = 10;
                layoutParams.bottomMargin = 10;
                item.setLayoutParams(layoutParams);
            }
        }
        mVBind.dragTextView.setVisibility(View.VISIBLE);
    }

    public void scaleBigEvent(View view) {
        // getTextSize returns pixels, so the new size is set in pixels too; each tap adds one
        // pixel.
        mVBind.dragTextView.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mVBind.dragTextView.editText.getTextSize() + 1);
        return;
    }

    public void showTextEdit(View view) {
        // Ignored while the time selector is shown. Otherwise it toggles the text panel and
        // watermark together, hides the music list, and shows the time-selection row only when
        // both panels are hidden.
        if (mVBind.showSelectTimeWeiget.getVisibility() == View.VISIBLE) {
            return;
        }
        mVBind.operaGuide.setVisibility(View.VISIBLE);
        if (mVBind.selectCutTimeLin.getVisibility() == View.VISIBLE) {
            mVBind.selectCutTimeLin.setVisibility(View.GONE);
        } else {
            mVBind.selectCutTimeLin.setVisibility(View.VISIBLE);
        }
        if (mVBind.cutMusicView.getVisibility() == View.VISIBLE) {
            mVBind.cutMusicView.setVisibility(View.GONE);
            mVBind.dragTextView.setVisibility(View.GONE);
        } else {
            mVBind.cutMusicView.setVisibility(View.VISIBLE);
            mVBind.dragTextView.setVisibility(View.VISIBLE);
        }
        mVBind.musicRecylerView.setVisibility(View.GONE);
        if (mVBind.musicRecylerView.getVisibility() == View.GONE && mVBind.cutMusicView.getVisibility() == View.GONE) {
            mVBind.selectCutTimeLin.setVisibility(View.VISIBLE);
        } else {
            mVBind.selectCutTimeLin.setVisibility(View.GONE);
        }
    }

    public void scaleSmallEvent(View view) {
        // Each tap makes the text one pixel smaller, using the same unit as scaleBigEvent.
        mVBind.dragTextView.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mVBind.dragTextView.editText.getTextSize() - 1);
        return;
    }


    /**
     * Undo. Pops the newest OperTask, reverses it and pushes it onto the redo stack. When the undo
     * stack is empty, only the button icons are refreshed.
     */
    public void lastEvent(View view) {
        if (forbackTask.size() > 0) {//状态检查至关重要
            int index = forbackTask.size() - 1;
            OperTask task = forbackTask.remove(index);
            // Undoing a cut moves the newest forced boundary to backUpIndexImage. The lists saved
            // before the cut are restored and the current ones go to the redo lists. The strip is
            // then regrouped and re-timed.
            if (task.tag.equals("Cut")) {
                if (lastCutRecored.size() != 0) {
                    int res = lastCutRecored.remove(lastCutRecored.size() - 1);
                    nextCutRecored.add(res);
                    if (forWardindexCut.size() - 1 >= 0) {
                        ImageView imageView = forWardindexCut.remove(forWardindexCut.size() - 1);
                        backUpIndexImage.add(imageView);

                    }
                    if (leftStartTimeList.size() > 0) {
                        leftStartTimeRedo.add(leftStartTime);
                        leftStartTime = leftStartTimeList.get(leftStartTimeList.size() - 1);
                        leftStartTimeList.remove(leftStartTimeList.size() - 1);
                    }
                    if (managerVideoPhotoBackup.size() > 0) {
                        managerVideoPhotoRedo.add(managerVideoPhoto);
                        managerVideoPhoto = managerVideoPhotoBackup.get(managerVideoPhotoBackup.size() - 1);
                        managerVideoPhotoBackup.remove(managerVideoPhotoBackup.size() - 1);
                    }
                    resetView(false);
                    changeDurring();
                }
            } else if (task.tag.equals("StretchLinearView")) {
                // Undoing a removal. resetView replaces segment objects, so the stored view may be
                // stale. A child whose cells match its backup is taken as the current instance and
                // receives the stored indexes and clip.
                StretchLinearView stretchLinearView = (StretchLinearView) task.tagObject;
                for (int j = 0; j < mVBind.videoCutParents.getChildCount(); j++) {
                    StretchLinearView stretchLinearViewNew = (StretchLinearView) mVBind.videoCutParents.getChildAt(j);
                    if (isSameWidget(stretchLinearView, stretchLinearViewNew)) {
                        int index1 = stretchLinearView.parent_index;
                        int index2 = stretchLinearView.allImage_index;
                        int index3 = stretchLinearView.initCutImageList_index;
                        int index4 = stretchLinearView.forWardindexCut_index;
                        VideoPhoto videoPhoto = stretchLinearView.currentVideoPhoto;
                        stretchLinearView = (StretchLinearView) (mVBind.videoCutParents.getChildAt(j));
                        stretchLinearView.parent_index = index1;
                        stretchLinearView.allImage_index = index2;
                        stretchLinearView.initCutImageList_index = index3;
                        stretchLinearView.forWardindexCut_index = index4;
                        if (stretchLinearView.currentVideoPhoto == null) {
                            stretchLinearView.currentVideoPhoto = videoPhoto;
                        }
                        task.tagObject = mVBind.videoCutParents.getChildAt(j);
                        break;
                    }
                }
                // A segment is restored only if it is not already on the timeline. Its cells go
                // back into allImage at allImage_index, its last cell goes back into the cut lists
                // at the stored positions, and the saved parallel lists are popped.
                int index5 = mVBind.videoCutParents.indexOfChild(stretchLinearView);
                if (index5 == -1) {
                    int index2 = stretchLinearView.allImage_index;
                    if (index2 != -1) {
                        for (int i = 0; i < stretchLinearView.rootLin.getChildCount(); i++) {
                            ImageView imageView = (ImageView) stretchLinearView.rootLin.getChildAt(i);
                            allImage.add(index2, imageView);
                            index2++;
                        }
                    }
                    int index3 = stretchLinearView.initCutImageList_index;
                    if (index3 != -1) {
                        ImageView imageView = (ImageView) stretchLinearView.rootLin.getChildAt(stretchLinearView.rootLin.getChildCount() - 1);
                        if (!initCutImageList.contains(imageView))
                            initCutImageList.add(index3, imageView);
                    }
                    int index4 = stretchLinearView.forWardindexCut_index;
                    if (index4 != -1) {
                        ImageView imageView = (ImageView) stretchLinearView.rootLin.getChildAt(stretchLinearView.rootLin.getChildCount() - 1);
                        if (!forWardindexCut.contains(imageView))
                            forWardindexCut.add(index4, imageView);
                    }
                    if (leftStartTimeList.size() > 0) {
                        leftStartTime = leftStartTimeList.get(leftStartTimeList.size() - 1);
                        leftStartTimeList.remove(leftStartTimeList.size() - 1);
                    }
                    if (managerVideoPhotoBackup.size() > 0) {
                        managerVideoPhoto = managerVideoPhotoBackup.get(managerVideoPhotoBackup.size() - 1);
                        managerVideoPhotoBackup.remove(managerVideoPhotoBackup.size() - 1);
                    }
                    // The view returns to its old slot in both the parent and allLinearLayout.
                    mVBind.videoCutParents.addView(stretchLinearView, stretchLinearView.parent_index);
                    allLinearLayout.add(stretchLinearView.parent_index, stretchLinearView);
                    int rightMagin = 0;
                    int initWidgetWidth = 0;
                    int currentWidgetWidth = 0;
                    // Lays the whole strip out end to end. blank.getRight() minus the blank's
                    // margin is that blank's width, and currentWidgetWidth sums the earlier
                    // blanks, so each child starts where the previous blanks end. Example: blanks
                    // 480 and 240 px wide put the third blank at 720 px.
                    for (int j = 0; j < mVBind.videoCutParents.getChildCount(); j++) {
                        RelativeLayout.LayoutParams parentParams = (RelativeLayout.LayoutParams) mVBind.videoCutParents.getChildAt(j).getLayoutParams();
                        View child = ((StretchLinearView) mVBind.videoCutParents.getChildAt(j)).blank;
                        RelativeLayout.LayoutParams selfParams = (RelativeLayout.LayoutParams) child.getLayoutParams();
                        parentParams.leftMargin = rightMagin - selfParams.leftMargin;
                        mVBind.videoCutParents.getChildAt(j).setLayoutParams(parentParams);
                        rightMagin = ((StretchLinearView) mVBind.videoCutParents.getChildAt(j)).blank.getRight() - selfParams.leftMargin + currentWidgetWidth;
                        initWidgetWidth = mVBind.videoCutParents.getChildAt(j).getWidth();
                        currentWidgetWidth = currentWidgetWidth + initWidgetWidth - (initWidgetWidth - ((StretchLinearView) mVBind.videoCutParents.getChildAt(j)).blank.getWidth());
                        ((StretchLinearView) mVBind.videoCutParents.getChildAt(j)).currentVideoPhoto = managerVideoPhoto.get(j);
                    }
                    changeDurring();
                }
            } else if (task.tag.equals("Add")) {
                // Undoing an insertion removes every segment in the record. Each one is first
                // matched to its current instance; siblings after it move left by its blank width,
                // and its stored indexes are refreshed.
                List<StretchLinearView> list = (List<StretchLinearView>) task.tagObject;
                for (int i = 0; i < list.size(); i++) {
                    StretchLinearView stretchLinearView = list.get(i);
                    if (mVBind.videoCutParents.getChildCount() > 1) {
                        // 100000 means "not found yet", so no sibling is shifted until the
                        // matching child has been seen.
                        int targetRemoveIndex = 100000;
                        int cutWidth = -1;
                        for (int j = 0; j < mVBind.videoCutParents.getChildCount(); j++) {
                            StretchLinearView stretchLinearViewNew = (StretchLinearView) mVBind.videoCutParents.getChildAt(j);
                            if (isSameWidget(stretchLinearView, stretchLinearViewNew)) {
                                targetRemoveIndex = stretchLinearView.parent_index;
                                int index1 = stretchLinearView.parent_index;
                                int index2 = stretchLinearView.allImage_index;
                                int index3 = stretchLinearView.initCutImageList_index;
                                int index4 = stretchLinearView.forWardindexCut_index;
                                VideoPhoto videoPhoto = stretchLinearView.currentVideoPhoto;
                                stretchLinearView = (StretchLinearView) (mVBind.videoCutParents.getChildAt(j));
                                stretchLinearView.parent_index = index1;
                                stretchLinearView.allImage_index = index2;
                                stretchLinearView.initCutImageList_index = index3;
                                stretchLinearView.forWardindexCut_index = index4;
                                if (stretchLinearView.currentVideoPhoto == null) {
                                    stretchLinearView.currentVideoPhoto = videoPhoto;
                                }
                                list.set(i, (StretchLinearView) (mVBind.videoCutParents.getChildAt(j)));
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) stretchLinearView.blank.getLayoutParams();
                                cutWidth = stretchLinearView.blank.getWidth();
                            }
                            if (j > targetRemoveIndex) {
                                StretchLinearView stretchLinearView1 = (StretchLinearView) mVBind.videoCutParents.getChildAt(j);
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) stretchLinearView1.getLayoutParams();
                                params.leftMargin = params.leftMargin - cutWidth;
                                stretchLinearView1.setLayoutParams(params);
                            }
                        }
                        // 更新控件在各列表中的索引
                        stretchLinearView.parent_index = targetRemoveIndex;
                        int firstFrameIndex = -1;
                        for (int j = 0; j < stretchLinearView.rootLin.getChildCount(); j++) {
                            ImageView imageView = (ImageView) stretchLinearView.rootLin.getChildAt(j);
                            if (j == 0) {
                                if (allImage.contains(imageView))
                                    firstFrameIndex = allImage.indexOf(imageView);
                            }
                        }
                        if (firstFrameIndex != -1) {
                            stretchLinearView.allImage_index = firstFrameIndex;
                        }
                        ImageView imageView = (ImageView) stretchLinearView.rootLin.getChildAt(stretchLinearView.rootLin.getChildCount() - 1);
                        if (initCutImageList.contains(imageView)) {
                            stretchLinearView.initCutImageList_index = initCutImageList.indexOf(imageView);
                        }
                        if (forWardindexCut.contains(imageView)) {
                            stretchLinearView.forWardindexCut_index = forWardindexCut.indexOf(imageView);
                        }
                    }
                }
                //对于原始所有图片从此容器删除
                for (int i = 0; i < list.size(); i++) {
                    // All cells of the removed segments leave allImage before the views themselves
                    // are removed.
                    StretchLinearView stretchLinearView = list.get(i);
                    for (int j = 0; j < stretchLinearView.rootLin.getChildCount(); j++) {
                        allImage.remove(stretchLinearView.rootLin.getChildAt(j));
                    }
                }
                for (int i = 0; i < list.size(); i++) {
                    StretchLinearView stretchLinearView = list.get(i);
                    mVBind.videoCutParents.removeView(stretchLinearView);
                    // The position is read before removing from allLinearLayout, so the same slot
                    // is dropped from managerVideoPhoto and leftStartTime.
                    int pos = allLinearLayout.indexOf(stretchLinearView);
                    if (pos != -1) {
                        managerVideoPhoto.remove(pos);
                        leftStartTime.remove(pos);
                    }
                    allLinearLayout.remove(stretchLinearView);
                }
                changeDurring();
            }
            // The reversed record becomes redoable.
            forwardTask.add(task);
        }
        // Each icon shows the pressed image while its stack has entries.
        if (forbackTask.size() > 0) {
            mVBind.lastEvent.setImageResource(R.drawable.alretra_501_video_cut_last_press);
        } else {
            mVBind.lastEvent.setImageResource(R.drawable.alretra_501_video_cut_last);
        }
        if (forwardTask.size() > 0) {
            mVBind.nextEvent.setImageResource(R.drawable.alretra_501_video_cut_next_press);
        } else {
            mVBind.nextEvent.setImageResource(R.drawable.alretra_501_video_cut_next);
        }
    }

    /**
     * resetView builds new segment objects but reuses the cell ImageViews, so a segment is
     * recognised by the identity of its cells. The backup taken by backupImg must have the same
     * size as the candidate's children and the same view at every index. Two empty segments
     * compare as different.
     */
    private boolean isSameWidget(StretchLinearView stretchLinearView1, StretchLinearView stretchLinearView2) {
        boolean flag = false;
        if (stretchLinearView1.backupImages.size() != stretchLinearView2.rootLin.getChildCount()) {
            return false;
        }
        for (int i = 0; i < stretchLinearView1.backupImages.size(); i++) {
            if (stretchLinearView1.backupImages.get(i) == stretchLinearView2.rootLin.getChildAt(i)) {
                flag = true;
            } else {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /*操作 下一步*/
    public void nextEvent(View view) {//下一步
        /****************************************************下一步*************************************************************/
        if (forwardTask.size() > 0) {
            // Redo. Takes the newest undone record, performs it again and pushes it back onto the
            // undo stack.
            OperTask operTask = forwardTask.remove(forwardTask.size() - 1);
            if (operTask.tag.equals("Cut")) {//动画回退
                // Redoing a cut restores the boundary saved by the undo, swaps the saved lists
                // back in and regroups the strip.
                if (nextCutRecored.size() != 0) {
                    int videoClipId = nextCutRecored.remove(nextCutRecored.size() - 1);
                    lastCutRecored.add(videoClipId);
                    ImageView remove = backUpIndexImage.remove(backUpIndexImage.size() - 1);
                    if (!forWardindexCut.contains(remove)) {
                        forWardindexCut.add(remove);
                    }
                    // The clips and start times go back to those of the cut, as its undo keeps them.
                    if (leftStartTimeRedo.size() > 0) {
                        leftStartTimeList.add(leftStartTime);
                        leftStartTime = leftStartTimeRedo.remove(leftStartTimeRedo.size() - 1);
                    }
                    if (managerVideoPhotoRedo.size() > 0) {
                        managerVideoPhotoBackup.add(managerVideoPhoto);
                        managerVideoPhoto = managerVideoPhotoRedo.remove(managerVideoPhotoRedo.size() - 1);
                    }
                    resetView(false);
                }
            } else if (operTask.tag.equals("StretchLinearView")) {//删除一个View
                // Redoing a removal. As in lastEvent, the stale view is matched by its cells to
                // the current child, which takes over the stored indexes and clip.
                StretchLinearView remove = (StretchLinearView) operTask.tagObject;
                for (int i = 0; i < ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildCount(); i++) {
                    if (isSameWidget(remove, ((StretchLinearView) ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildAt(i)))) {
                        int parent_index = remove.parent_index;
                        int allImage_index = remove.allImage_index;
                        int initCutImageList_index = remove.initCutImageList_index;
                        int forWardindexCut_index = remove.forWardindexCut_index;
                        VideoPhoto currentVideoPhoto = remove.currentVideoPhoto;
                        operTask.tagObject = ((StretchLinearView) ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildAt(i));
                        remove = (StretchLinearView) ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildAt(i);
                        remove.parent_index = parent_index;
                        remove.allImage_index = allImage_index;
                        remove.initCutImageList_index = initCutImageList_index;
                        remove.forWardindexCut_index = forWardindexCut_index;
                        if (remove.currentVideoPhoto == null) {
                            remove.currentVideoPhoto = currentVideoPhoto;
                        }
                        break;
                    }
                }
                // The last remaining segment is never removed, and nothing happens if no matching
                // segment is on the timeline.
                if (((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildCount() > 1) {
                    if (((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.indexOfChild(remove) != -1) {
                        // 100000 means "not found". Siblings after the match move left by the
                        // blank's width minus its left margin.
                        int removeIndex = 100000;
                        int makeUpPoor = -1;//补差
                        for (int j = 0; j < ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildCount(); j++) {
                            //配置准确位置
                            if (remove == ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildAt(j)) {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) remove.blank.getLayoutParams();
                                makeUpPoor = remove.blank.getWidth() - params.leftMargin;
                                //在这里我记录下需要处理的视频索引位置
                                removeIndex = j;
                            }
                            if (j > removeIndex) {
                                StretchLinearView linearView = (StretchLinearView) ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildAt(j);
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearView.getLayoutParams();
                                layoutParams.leftMargin -= makeUpPoor;
                                linearView.setLayoutParams(layoutParams);
                            }
                        }
                        // Indexes are refreshed before removal, so a later undo can put the cells
                        // and boundary back where they were.
                        remove.parent_index = removeIndex;
                        int allImage_index = -1;
                        for (int c = 0; c < remove.rootLin.getChildCount(); c++) {
                            ImageView childAt = (ImageView) remove.rootLin.getChildAt(c);
                            if (c == 0 && (allImage.contains(childAt))) {
                                allImage_index = allImage.indexOf(childAt);
                                continue;
                            }
                        }
                        if (allImage_index != -1) {
                            remove.allImage_index = allImage_index;
                        }
                        ImageView childAt = (ImageView) remove.rootLin.getChildAt(remove.rootLin.getChildCount() - 1);
                        if (initCutImageList.contains(childAt)) {
                            int i = initCutImageList.indexOf(childAt);
                            remove.initCutImageList_index = i;
                        }
                        if (forWardindexCut.contains(childAt)) {
                            remove.forWardindexCut_index = forWardindexCut.indexOf(childAt);
                        }
                        // Copies of both lists are saved before the slot is removed, ready for the
                        // next undo.
                        leftStartTimeList.add(new ArrayList<>(leftStartTime));
                        leftStartTime.remove(removeIndex);
                        managerVideoPhotoBackup.add(new ArrayList<>(managerVideoPhoto));
                        managerVideoPhoto.remove(removeIndex);
                        for (int l = 0; l < remove.rootLin.getChildCount(); l++) {
                            ImageView childAt1 = (ImageView) remove.rootLin.getChildAt(l);
                            allImage.remove(childAt1);
                        }
                        ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.removeView(remove);
                        allLinearLayout.remove(remove);
                        changeDurring();
                    }
                }
            } else if (operTask.tag.equals("Add")) {//添加一个View
                // Redoing an insertion puts back each segment of the record that is not on the
                // timeline. Cells go into allImage and the last cell into the cut lists, then the
                // views and parallel-list entries go in at parent_index.
                List<StretchLinearView> remove = (List<StretchLinearView>) operTask.tagObject;
                for (int m = 0; m < remove.size(); m++) {
                    StretchLinearView removeView = remove.get(m);
                    for (int i = 0; i < ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildCount(); i++) {
                        if (isSameWidget(removeView, ((StretchLinearView) ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildAt(i)))) {
                            int parent_index = removeView.parent_index;
                            int allImage_index = removeView.allImage_index;
                            int initCutImageList_index = removeView.initCutImageList_index;
                            int forWardindexCut_index = removeView.forWardindexCut_index;
                            VideoPhoto currentVideoPhoto = removeView.currentVideoPhoto;
                            remove.set(m, (StretchLinearView) ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildAt(i));
                            removeView = (StretchLinearView) ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildAt(i);
                            removeView.parent_index = parent_index;
                            removeView.allImage_index = allImage_index;
                            removeView.initCutImageList_index = initCutImageList_index;
                            removeView.forWardindexCut_index = forWardindexCut_index;
                            if (removeView.currentVideoPhoto == null) {
                                removeView.currentVideoPhoto = currentVideoPhoto;
                            }
                            break;

                        }
                    }
                    //更新完成后，判断是否已经显示

                    if (((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.indexOfChild(removeView) == -1) {
                        int allImage_index = removeView.allImage_index;
                        if (allImage_index != -1) {
                            for (int i = 0; i < removeView.rootLin.getChildCount(); i++) {
                                allImage.add(allImage_index, ((ImageView) removeView.rootLin.getChildAt(i)));
                                allImage_index++;
                            }
                        }

                        int initCutImageList_index = removeView.initCutImageList_index;
                        if (initCutImageList_index != -1 && !(initCutImageList.contains((ImageView) removeView.rootLin.getChildAt(removeView.rootLin.getChildCount() - 1)))) {
                            initCutImageList.add(initCutImageList_index, (ImageView) removeView.rootLin.getChildAt(removeView.rootLin.getChildCount() - 1));
                        }
                        int forWardindexCut_index = removeView.forWardindexCut_index;
                        if (forWardindexCut_index != -1) {
                            ImageView childAt = (ImageView) removeView.rootLin.getChildAt(removeView.rootLin.getChildCount() - 1);
                            if (!(forWardindexCut.contains(childAt))) {
                                forWardindexCut.add(forWardindexCut_index, (ImageView) removeView.rootLin.getChildAt(removeView.rootLin.getChildCount() - 1));
                            }
                        }
                    }
                }
                int leftMargin = 0;
                int offset = 0;
                for (int m = 0; m < remove.size(); m++) {
                    StretchLinearView removeView = remove.get(m);
                    if (((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.indexOfChild(removeView) == -1) {
                        ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.addView(removeView, removeView.parent_index);
                    }
                    // A segment that is already listed is not added a second time to
                    // allLinearLayout, managerVideoPhoto or leftStartTime.
                    if (!(allLinearLayout.contains(removeView))) {
                        allLinearLayout.add(removeView.parent_index, removeView);
                        managerVideoPhoto.add(removeView.parent_index, removeView.currentVideoPhoto);
                        leftStartTime.add(removeView.parent_index, (int) removeView.startTime);
                    }
                }
                // The strip is laid out end to end with the same arithmetic as lastEvent.
                for (int k = 0; k < ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildCount(); k++) {
                    RelativeLayout.LayoutParams paramLin = (RelativeLayout.LayoutParams) ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildAt(k).getLayoutParams();
                    RelativeLayout.LayoutParams paramView = (RelativeLayout.LayoutParams) ((StretchLinearView) ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildAt(k)).blank.getLayoutParams();
                    paramLin.leftMargin = leftMargin - paramView.leftMargin;
                    ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildAt(k).setLayoutParams(paramLin);
                    int right = ((StretchLinearView) ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildAt(k)).blank.getRight();
                    leftMargin = right - paramView.leftMargin + offset;
                    int width = ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildAt(k).getWidth() - (((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildAt(k).getWidth() - ((StretchLinearView) ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildAt(k)).blank.getWidth());
                    offset = offset + width;
                }
                changeDurring();
            }
            forbackTask.add(operTask);
        }
        if (forbackTask.size() > 0) {
            ((Alretra501JoinCutVideoBinding) mVBind).lastEvent.setImageResource(R.drawable.alretra_501_video_cut_last_press);
        } else {
            ((Alretra501JoinCutVideoBinding) mVBind).lastEvent.setImageResource(R.drawable.alretra_501_video_cut_last);
        }
        if (forwardTask.size() > 0) {
            ((Alretra501JoinCutVideoBinding) mVBind).nextEvent.setImageResource(R.drawable.alretra_501_video_cut_next_press);
        } else {
            ((Alretra501JoinCutVideoBinding) mVBind).nextEvent.setImageResource(R.drawable.alretra_501_video_cut_next);
        }
    }

    private void palyVideoOrPic() {
        // Collects the video-type entries and starts the first one in centerVideo.
        for (int start = 0; start < mVideoPathList.size(); start++) {
            VideoPhoto videoPhoto = mVideoPathList.get(start);
            if (videoPhoto.getType().equals("0"))
                mAllVideo.add(videoPhoto);
        }
        if (mAllVideo.size() > 0) {
            currentPlayVideoPath = mAllVideo.get(currentPlayIndex);
            ((Alretra501JoinCutVideoBinding) mVBind).centerVideo.setVideoPathData(mAllVideo.get(currentPlayIndex));
            ((Alretra501JoinCutVideoBinding) mVBind).centerVideo.requestFocus();
            ((Alretra501JoinCutVideoBinding) mVBind).centerVideo.start();
            ((Alretra501JoinCutVideoBinding) mVBind).centerVideo.setTag(mAllVideo.get(currentPlayIndex).getPhotoVideoPath() + "____" + currentPlayIndex);
            //监听视频播放完成的事件
            ((Alretra501JoinCutVideoBinding) mVBind).centerVideo.setOnCompletionListener(mp -> {
                // Chaining happens only while the time selector is shown. The finished segment's
                // index is read from the tag after "____", and the next segment's clip is started.
                // Past the last segment, no further clip is started.
                if (((Alretra501JoinCutVideoBinding) mVBind).showSelectTimeWeiget.getVisibility() == View.VISIBLE) {
                    int playIndex = Integer.parseInt(((String) ((Alretra501JoinCutVideoBinding) mVBind).centerVideo.getTag()).split("____")[1]) + 1;
                    if (allLinearLayout.size() > playIndex) {
                        VideoPhoto videoPhoto = allLinearLayout.get(playIndex).currentVideoPhoto;
                        ((Alretra501JoinCutVideoBinding) mVBind).centerVideo.setVideoPathData(videoPhoto);
                        ((Alretra501JoinCutVideoBinding) mVBind).centerVideo.setTag(videoPhoto + "____" + playIndex);
                        ((Alretra501JoinCutVideoBinding) mVBind).centerVideo.start();
                    }
                }
            });
        }
    }

    private void init() {
        // The static cell width and the temporary folders are reset before anything is built.
        IMAGEWIDTH = ORGINIMAGEWIDTH;
        OutPutFileDirPath = VideoUtil.getSaveEditThumbnailDir(this);
        TempFileUtils.deleteAllTempFile(OutPutFileDirPath);
        TempFileUtils.deleteAllTempFile(CutConstants.ALRETRA_CROP_PATH);

        editCutVideoActivity = this;
        imageTargetMap.clear();

        Intent intent = getIntent();
        // Clips come in the "list" parcelable extra. Their durations are summed into mDuration
        // before playback and thumbnails are set up.
        mVideoPathList = intent.getParcelableArrayListExtra("list");
        //获取时长
        for (int i = 0; i < mVideoPathList.size(); i++) {
            mDuration = mDuration + mVideoPathList.get(i).getDurring();
        }
        palyVideoOrPic();

        mMaxWidth = UIUtils.getScreenWidth() - MARGIN * 2;
        mScaledTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        initEditVideo();

        mMaxWidth = UIUtils.getScreenWidth() - MARGIN * 2;
        videoEditAdapter = new TrimVideoAdapter(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screeWidth = dm.widthPixels;
        //高度
        displayHeight = dm.heightPixels;
        displayWidth = dm.widthPixels;
        try {

            // Both margins are half the screen width, so the strip's start and end can scroll
            // under the centred cut line. Example: a 1080 px screen gives 540 px on each side,
            // which is also saved as defaultleftMargin.
            RelativeLayout.LayoutParams lin = (RelativeLayout.LayoutParams) ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getLayoutParams();
            lin.leftMargin = (screeWidth) / 2;
            lin.rightMargin = (screeWidth) / 2;
            defaultleftMargin = lin.leftMargin;
            ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.setLayoutParams(lin);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initMusicView();
    }

    /*
     * 关于自定义监听视频播放
     *
     * */
    public void monitorPlayProgress() {
        // The ticker loop. With the selector hidden, it advances current by 50 ms after each 50 ms
        // sleep and wraps to the start. With the selector shown, it advances without wrapping and
        // sends the selection message.
        service.execute(() -> {
            while (updateFlag) {
                if (((Alretra501JoinCutVideoBinding) mVBind).centerVideo == null) {
                    break;
                }
                if (((Alretra501JoinCutVideoBinding) mVBind).showSelectTimeWeiget.getVisibility() == View.GONE) {
                    try {
                        Thread.sleep(50);
                        // Wrap example: with mDuration 10000 and current 9960, 10010 ≥ 10000, so
                        // current resets to 0 and then becomes 50. linStretchMove is cleared so
                        // getTimeText loads the first segment again.
                        if (current + 50 >= mDuration) {
                            current = 0;
                            scrollcurrenttime = 0;
                            linStretchMove = null;
                        }
                        current += 50;
                        scrollcurrenttime += 50;
                        Message msg = moveHandler.obtainMessage(MSG_UPDATE_PROGRESS);
                        msg.obj = updatePos;
                        moveHandler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Thread.sleep(50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    current += 50;
                    scrollcurrenttime += 50;
                    Message msg = moveHandler.obtainMessage(MSG_SELECT_TIME_PROGRESS);
                    msg.obj = updatePos;
                    moveHandler.sendMessage(msg);
                }
                // While paused, the loop waits on the class monitor after its tick. The flags are
                // checked again under the lock. The pause button and onDestroy change them under
                // the same lock before calling notifyAll, so the wake-up cannot be missed.
                if (isPause) {
                    try {
                        synchronized (EditCutVideoActivity.class) {
                            if (isPause && updateFlag) {
                                EditCutVideoActivity.class.wait();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

    /**
     * 暂停视频
     */
    public void pauseVideo() {
        // Pauses only a video that is playing, then shows the pause button.
        if (((Alretra501JoinCutVideoBinding) mVBind).centerVideo != null && ((Alretra501JoinCutVideoBinding) mVBind).centerVideo.isPlaying()) {
            ((Alretra501JoinCutVideoBinding) mVBind).centerVideo.pause();
            ((Alretra501JoinCutVideoBinding) mVBind).alretraPreviewPauseImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 播放视频
     */
    public void startVideo() {
        // Starts the video and hides the pause button.
        if (((Alretra501JoinCutVideoBinding) mVBind).centerVideo != null) {
            ((Alretra501JoinCutVideoBinding) mVBind).centerVideo.start();
            ((Alretra501JoinCutVideoBinding) mVBind).alretraPreviewPauseImg.setVisibility(View.GONE);
        }
    }

    //获取控件一系列 控制(滚动，编辑，播放)
    private void onWidgetListener() {
        //滚动视图
        mVBind.videoCutHor.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //播放时间选择器显示时 移动到指定位置
            if (mVBind.showSelectTimeWeiget.getVisibility() == View.VISIBLE) {
                // With the selector shown, the strip may not scroll so far that its right end,
                // less half of offleft, passes the selector's right edge. It is held at its width
                // minus offleft and the selector width.
                int[] location = new int[2];
                mVBind.videoCutParents.getLocationInWindow(location);
                if (location[0] + mVBind.videoCutParents.getWidth() - offleft / 2 < mVBind.selectTimeMiddle.getRight()) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVBind.videoCutParents.getLayoutParams();
                    int width = mVBind.videoCutParents.getWidth() - offleft - mVBind.selectTimeMiddle.getWidth();
                    mVBind.videoCutHor.scrollTo(width, 0);
                    System.out.println(width);
                }
                // Any scroll restarts the selection-line offset.
                movetemp = 0;
            }
            //获取截取视频线性布局中线的位置坐标
            if (line_x == 0) {
                // The cut line's window x is read once, on the first scroll.
                int[] location = new int[2];
                mVBind.cutLine.getLocationInWindow(location);
                line_x = location[0];
            }
            //选择时长时间轴移动
            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) mVBind.selectTimeLine.getLayoutParams();
            // The selection line is put back at the selector's start on every scroll.
            layout.leftMargin = line_x + offleft / 2;
            mVBind.selectTimeLine.setLayoutParams(layout);
            //滑动时，根据滚动位置计算当前进度
            if (isMoveStatus) {
                // While dragging, position maps to time: the distance from the strip's left edge
                // to the line, divided by alltotalWidth and multiplied by mDuration. Example:
                // strip at 300 px, line at 540 px, 2400 px in total and 60000 ms give 6000 ms.
                isPause = true;
                int[] location = new int[2];
                mVBind.videoCutParents.getLocationInWindow(location);
                int viewx = location[0];
                int lenth = Math.abs(line_x - viewx);
                int totalWidth = mVBind.videoCutParents.getWidth();
                System.out.println();
                double percent = (lenth + 0.0) / alltotalWidth;
                long current = (long) (percent * mDuration);
                EditCutVideoActivity.this.current = current;
                scrollcurrenttime = current;

                //时间选择器显示时记录选择的开始时间
                if (isMoveStatus && mVBind.showSelectTimeWeiget.getVisibility() == View.VISIBLE) {
                    selectTimeStartTime = EditCutVideoActivity.this.current;
                }
                getTimeText(EditCutVideoActivity.this.current, mDuration, false);
            }

            //保持外面水印拖拽控件的位置
            for (View waterMarkButton : keepOutMap.keySet()) {
                try {
                    int leftMargin = ((FrameLayout.LayoutParams) mVBind.videoCutReal.getLayoutParams()).leftMargin;
                    StretchLinearView value = keepOutMap.get(waterMarkButton);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) value.getLayoutParams();
                    layoutParams.leftMargin = defaultleftMargin - scrollX + (value.lastX - value.oriLeft);
                    value.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The segment whose blank strictly straddles the line becomes courserView, and its
            // index goes into location. The first child is the fallback.
            StretchLinearView nearestView = null;
            try {
                nearestView = (StretchLinearView) mVBind.videoCutParents.getChildAt(0);
                for (int j = 0; j < mVBind.videoCutParents.getChildCount(); j++) {
                    int[] location1 = new int[2];
                    StretchLinearView stretchLinearView = (StretchLinearView) mVBind.videoCutParents.getChildAt(j);
                    stretchLinearView.blank.getLocationInWindow(location1);
                    int left = location1[0];
                    if (left < line_x && left + stretchLinearView.blank.getWidth() > line_x) {
                        int findIndex = j;
                        nearestView = (StretchLinearView) mVBind.videoCutParents.getChildAt(j);
                        courserView = nearestView;
                        location = findIndex;
                        break;
                    }
                }

                // 左侧拖拽控件 如果没有初始化出来 布置控件 增加点击事件
                if (leftlinearLayout == null) {
                    // The left handle is created on the first scroll, 20 px left of the segment's
                    // left edge offset by line_x, and is added to videoCutReal.
                    int linearLeft = nearestView.getLeft() - 20 + line_x;
                    leftlinearLayout = new LinearLayout(mBContext);
                    leftlinearLayout.setGravity(Gravity.CENTER);
                    leftlinearLayout.setOrientation(LinearLayout.VERTICAL);
                    //父布局是相对布局
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = linearLeft;
                    layoutParams.topMargin = 10;
                    leftlinearLayout.setLayoutParams(layoutParams);

                    leftAddVideoButton = new ImageView(mBContext);
                    LinearLayout.LayoutParams addButtonParams = new LinearLayout.LayoutParams(40, 40);
                    leftAddVideoButton.setImageResource(R.drawable.alretra_cut_add);
                    leftAddVideoButton.setLayoutParams(addButtonParams);
                    // location is read when the button is tapped, so the clips go before whichever
                    // segment is under the line at that moment. The right button uses location + 1
                    // to insert after it.
                    leftAddVideoButton.setOnClickListener(v -> {
                        insertLocation = location;
                        SyntheticVideoActivity.newInstance.setInsertModel(true);
                        startActivity2Synthetic();
                    });
                    leftlinearLayout.addView(leftAddVideoButton);
                    View viewLine = new View(mBContext);
                    LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(5, nearestView.getHeight());
                    viewParams.gravity = Gravity.CENTER;
                    viewLine.setLayoutParams(viewParams);
                    viewLine.setBackgroundResource(R.color.orange);
                    leftlinearLayout.addView(viewLine);

                    mVBind.videoCutReal.addView(leftlinearLayout);
                    leftlinearLayout.setVisibility(View.VISIBLE);
                } //左侧拖拽控件已初始化时 更新位置
                else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftlinearLayout.getLayoutParams();
                    // Later scrolls only move the handle, which is now also offset by the blank's
                    // left edge.
                    int linearLeft = nearestView.getLeft() - 20 + line_x + nearestView.blank.getLeft();
                    layoutParams.leftMargin = linearLeft;
                    leftlinearLayout.setLayoutParams(layoutParams);
                    leftlinearLayout.setVisibility(View.VISIBLE);

                    //时间选择器显示隐藏
                    if (mVBind.showSelectTimeWeiget.getVisibility() == View.VISIBLE) {
                        leftlinearLayout.setVisibility(View.GONE);
                    }
                }

                //右侧拖拽控件没有初始化
                if (rightlinearLayout == null && mVBind.showSelectTimeWeiget.getVisibility() == View.GONE) {
                    int linearLeft = nearestView.getRight() - 20 + line_x;
                    rightlinearLayout = new LinearLayout(mBContext);
                    rightlinearLayout.setGravity(Gravity.CENTER);
                    rightlinearLayout.setOrientation(LinearLayout.VERTICAL);

                    //父布局是相对布局
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = linearLeft;
                    layoutParams.topMargin = 10;
                    rightlinearLayout.setLayoutParams(layoutParams);

                    rightAddVideoButton = new ImageView(mBContext);
                    LinearLayout.LayoutParams addButtonParams = new LinearLayout.LayoutParams(40, 40);
                    rightAddVideoButton.setImageResource(R.drawable.alretra_cut_add);
                    rightAddVideoButton.setLayoutParams(addButtonParams);
                    rightAddVideoButton.setOnClickListener(v -> {
                        insertLocation = location + 1;
                        SyntheticVideoActivity.newInstance.setInsertModel(true);
                        startActivity2Synthetic();
                    });
                    rightlinearLayout.addView(rightAddVideoButton);

                    View viewLine = new View(mBContext);
                    LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(5, nearestView.getHeight());
                    viewParams.gravity = Gravity.CENTER;
                    viewLine.setLayoutParams(viewParams);
                    viewLine.setBackgroundResource(R.color.orange);

                    rightlinearLayout.addView(viewLine);
                    mVBind.videoCutReal.addView(rightlinearLayout);
                    rightlinearLayout.setVisibility(View.VISIBLE);
                } //右侧拖拽控件已初始化时 更新位置
                else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightlinearLayout.getLayoutParams();
                    // For the last segment the handle sits at its right edge; for other segments
                    // finalRightValue is subtracted.
                    if (allLinearLayout.indexOf(nearestView) == allLinearLayout.size() - 1) {
                        int linearLeft = nearestView.getRight() - 20 + line_x;
                        layoutParams.leftMargin = linearLeft;
                    } else {
                        int linearLeft = nearestView.getRight() - 20 + line_x - nearestView.finalRightValue;
                        layoutParams.leftMargin = linearLeft;
                    }
                    rightlinearLayout.setLayoutParams(layoutParams);
                    rightlinearLayout.setVisibility(View.VISIBLE);

                    //时间选择器显示隐藏
                    if (mVBind.showSelectTimeWeiget.getVisibility() == View.VISIBLE) {
                        rightlinearLayout.setVisibility(View.GONE);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Tapping the main strip toggles playback. If playing, it pauses and enters drag mode; if
        // paused, it plays.
        mVBind.videoCutStretchLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //播放状态 点击移动
                if (mVBind.centerVideo.isPlaying()) {
                    isMoveStatus = true;
                    pauseVideo();
                } //暂停状态 继续播放
                else {
                    isMoveStatus = false;
                    startVideo();
                    v.setBackgroundResource(R.color.transparent3);
                }
            }
        });
        //滚动视图触摸事件
        mVBind.videoCutHor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    // A drag marks scrubbing and pauses the video, so the scroll listener turns
                    // position into time.
                    case MotionEvent.ACTION_MOVE:
                        float x = mVBind.videoCutStretchLine.getX();
                        System.out.println(x);
                        isMoveStatus = true;
                        pauseVideo();
                        break;
                    case MotionEvent.ACTION_UP:
                        xIs15px = false;
                }
                // The touch is left to the scroll view unless xIs15px is set.
                if (xIs15px) {
                    return true;
                }
                return false;
            }
        });
        //暂停按钮
        mVBind.alretraPreviewPauseImg.setOnClickListener(view -> {
            // Resuming from pause. If the selection line sits at its start, the player's position
            // and the clip path and index from its tag become the restart point used by
            // moveHandler.
            if (isPause) {
                if (((RelativeLayout.LayoutParams) mVBind.selectTimeLine.getLayoutParams()).leftMargin != line_x + offleft / 2) {
                } else {
                    playcurrentLocation = mVBind.centerVideo.getCurrentPosition();
                    currentPlayVideoPath.setPhotoVideoPath(((String) mVBind.centerVideo.getTag()).split("____")[0]);
                    currentVideoIndex = ((String) mVBind.centerVideo.getTag()).split("____")[1];
                }
                System.out.println(playcurrentLocation);
                // isMoveStatus is cleared and notifyAll is called under the ticker's lock, then
                // isPause is cleared while the lock is still held, so the waiting loop wakes into
                // a resumed state.
                synchronized (EditCutVideoActivity.class) {
                    this.isMoveStatus = false;
                    EditCutVideoActivity.class.notifyAll();
                    isPause = false;
                }
                mVBind.alretraPreviewPauseImg.setVisibility(View.GONE);
            } else {
                // While playing, a tap only sets isPause; the ticker then waits after its next
                // tick.
                isPause = true;
            }
        });
        //生成视频按钮
        mVBind.buildVideo.setOnClickListener((view -> {
            // Collects each segment's ImageBindInfo in timeline order and sums end minus start
            // into TOTAL_VIDEO_DURRING.
            Bundle bundle = new Bundle();
            //先获取改变的视频片段集合 有序的
            ArrayList<ImageBindInfo> arrayList = new ArrayList<>();
            int totalDurring = 0;
            for (int i = 0; i < allLinearLayout.size(); i++) {
                ImageBindInfo imageBindInfo = allLinearLayout.get(i).getcurrentVideoPhotoDurring();
                arrayList.add(imageBindInfo);
                totalDurring += (imageBindInfo.getEndTime() - imageBindInfo.getStartTime());
            }
            bundle.putInt("TOTAL_VIDEO_DURRING", totalDurring);

            //选择时长时间跳转
            if (mVBind.showSelectTimeWeiget.getVisibility() == View.VISIBLE) {
                //要求选择的时间
                int chooseTime = 5;
                // The chosen length comes from the active speed-cut button, with 5 s as the
                // default.
                if (selectTimeView != mVBind.videoSelectTime5s) {
                    if (selectTimeView == mVBind.videoSelectTime10s) {
                        chooseTime = 10;
                    } else if (selectTimeView == mVBind.videoSelectTime15s) {
                        chooseTime = 15;
                    } else if (selectTimeView == mVBind.videoSelectTime30s) {
                        chooseTime = 30;
                    } else if (selectTimeView == mVBind.videoSelectTime1m) {
                        chooseTime = 60;
                    }
                }
                bundle.putBoolean("IS_SPEED_CUT", true);
                bundle.putInt("SPEED_CUT_DURRING", chooseTime);
                bundle.putLong("SPEED_CUT_STARTTIME", selectTimeStartTime);

                DataHolder.getInstance().setImageBindInfoList(arrayList);

                // The next screen opens only when there is at least one segment.
                if (arrayList.size() > 0) {
                    openActivity(MobileCreateVideoActivity.class, bundle);
                }
            } else {
                DataHolder.getInstance().setImageBindInfoList(arrayList);
                if (arrayList.size() > 0) {
                    DataHolder.getInstance().setSourceMusic(music);
                    DragRelaBean dragRelaBean = null;
                    //填写的水印
                    if (mVBind.dragTextView.getVisibility() == View.VISIBLE) {
                        // The watermark is sent only when the text box is visible; otherwise null
                        // is stored.
                        dragRelaBean = new DragRelaBean(mVBind.dragTextView.editText.getText().toString(), mVBind.dragTextView.getWidth(), mVBind.dragTextView.getHeight(), mVBind.dragTextView.editText.getCurrentTextColor(), mVBind.dragTextView.editText.getTextSize());
                    }
                    DataHolder.getInstance().setDragRela(dragRelaBean);
                    // Watermark position as a fraction of the preview size. Example: a 270 px left
                    // margin in a 1080 px wide preview gives 0.25.
                    bundle.putFloat("WATER_LEFT_WEIGHT", (((RelativeLayout.LayoutParams) mVBind.dragTextView.getLayoutParams()).leftMargin + 0.0f) / mVBind.alretraShearVideoViewLay.getWidth());
                    bundle.putFloat("WATER_TOP_WEIGHT", (((RelativeLayout.LayoutParams) mVBind.dragTextView.getLayoutParams()).topMargin + 0.0f) / mVBind.alretraShearVideoViewLay.getHeight());
                    bundle.putBoolean("IS_SPEED_CUT", false);

                    openActivity(MobileCreateVideoActivity.class, bundle);
                }
            }
        }));
        //视频播放屏幕
        mVBind.alretraShearVideoViewLay.setOnClickListener(view -> {
            // Tapping the preview only pauses; resuming is done with the pause button.
            if (!isPause) {
                isPause = true;
                mVBind.alretraPreviewPauseImg.setVisibility(View.VISIBLE);
            }
        });
        //5秒
        mVBind.videoSelectTime5s.setOnClickListener((view -> {
            // A length is offered only if the total is strictly longer. Example: 8000 ms allows 5
            // s but shows the hint for 10 s and longer.
            if (mDuration > 5 * 1000) {
                createSelectTimeWidget(5, mVBind.videoSelectTime5s);
            } else {
                showShortToast(getResources().getString(R.string.speed_cut_hint));
            }
        }));
        //10秒
        mVBind.videoSelectTime10s.setOnClickListener((view -> {
            if (mDuration > 10 * 1000) {
                createSelectTimeWidget(10, mVBind.videoSelectTime10s);
            } else {
                showShortToast(getResources().getString(R.string.speed_cut_hint));
            }
        }));
        //15秒
        mVBind.videoSelectTime15s.setOnClickListener((view -> {
            if (mDuration > 15 * 1000) {
                createSelectTimeWidget(15, mVBind.videoSelectTime15s);
            } else {
                showShortToast(getResources().getString(R.string.speed_cut_hint));
            }
        }));
        //30秒
        mVBind.videoSelectTime30s.setOnClickListener((view -> {
            if (mDuration > 30 * 1000) {
                createSelectTimeWidget(30, mVBind.videoSelectTime30s);
            } else {
                showShortToast(getResources().getString(R.string.speed_cut_hint));
            }
        }));
        //1分钟
        mVBind.videoSelectTime1m.setOnClickListener((view -> {
            if (mDuration > 60 * 1000) {
                createSelectTimeWidget(60, mVBind.videoSelectTime1m);
            } else {
                showShortToast(getResources().getString(R.string.speed_cut_hint));
            }
        }));
    }

    /**
     * Opens, switches or closes the speed-cut selector. offleft is refreshed first from the first
     * segment, as its real width minus cells × IMAGEWIDTH, and is kept unchanged when that
     * difference is 0.
     */
    private void createSelectTimeWidget(int type, View view) {
        int realWidth = mVBind.videoCutParents.getChildAt(0).getWidth();
        int virtualWidth = ((StretchLinearView) mVBind.videoCutParents.getChildAt(0)).rootLin.getChildCount() * IMAGEWIDTH;
        int leftOFFtop = realWidth - virtualWidth;//得到距离最左侧的偏移量
        if (leftOFFtop != 0) {
            offleft = leftOFFtop;
        }

        if (selectTimeView != view) {
            // Cell widths per length: 240 px for 5 s and 10 s, 160 for 15 s, 80 for 30 s and 40
            // for 60 s. A cell is 6 s, so the selector width is cell/6 × seconds: 5 s gives 200
            // px, 10 s gives 400, 15 s gives 160/6 × 15 = 400, and 30 s and 60 s also give 400.
            int onetotalWidth = 240;
            int selectWidth;
            if (type == 15) {
                onetotalWidth = 160;
            } else if (type == 30) {
                onetotalWidth = 80;
            } else if (type == 60) {
                onetotalWidth = 40;
            }

            if (type == 5) {
                double perSecondUseWidth = (onetotalWidth + 0.0) / 6.0;//多少距离为一秒
                selectWidth = (int) (perSecondUseWidth * 5);//显示框的宽度
            } else if (type == 10) {
                double perSecondUseWidth = (onetotalWidth + 0.0) / 6.0;//多少距离为一秒
                selectWidth = (int) (perSecondUseWidth * 10);//显示框的宽度;
            } else if (type == 15) {
                double perSecondUseWidth = (onetotalWidth + 0.0) / 6.0;//多少距离为一秒
                selectWidth = (int) (perSecondUseWidth * 15);//显示框的宽度;
            } else if (type == 30) {
                double perSecondUseWidth = (onetotalWidth + 0.0) / 6.0;//多少距离为一秒
                selectWidth = (int) (perSecondUseWidth * 30);//显示框的宽度;
            } else if (type == 60) {
                double perSecondUseWidth = (onetotalWidth + 0.0) / 6.0;//多少距离为一秒
                selectWidth = (int) (perSecondUseWidth * 60);//显示框的宽度;
            } else {
                selectWidth = onetotalWidth;
            }

            try {
                // While the selector shows, the add handles, edit buttons, undo button and guide
                // are hidden, and only the tapped length button is highlighted. Failures, such as
                // handles not built yet, are caught and printed.
                mVBind.showSelectTimeWeiget.setVisibility(View.VISIBLE);
                leftAddVideoButton.setVisibility(View.GONE);//不可直接点
                rightAddVideoButton.setVisibility(View.GONE);
                rightlinearLayout.setVisibility(View.GONE);
                leftlinearLayout.setVisibility(View.GONE);
                mVBind.alretraTextBtn.setVisibility(View.GONE);
                mVBind.alretraCutBtn.setVisibility(View.GONE);
                mVBind.alretraMusicBtn.setVisibility(View.GONE);
                mVBind.lastEvent.setVisibility(View.GONE);
                mVBind.operaGuide.setVisibility(View.GONE);
                mVBind.videoSelectTime5s.setBackgroundResource(R.drawable.select_cut_time_button_default_bg);
                mVBind.videoSelectTime10s.setBackgroundResource(R.drawable.select_cut_time_button_default_bg);
                mVBind.videoSelectTime15s.setBackgroundResource(R.drawable.select_cut_time_button_default_bg);
                mVBind.videoSelectTime30s.setBackgroundResource(R.drawable.select_cut_time_button_default_bg);
                mVBind.videoSelectTime1m.setBackgroundResource(R.drawable.select_cut_time_button_default_bg);
                view.setBackgroundResource(R.drawable.select_cut_time_button_press_bg);

                RelativeLayout.LayoutParams keepLeftLayoutParams = (RelativeLayout.LayoutParams) mVBind.selectTimeKeepLeft.getLayoutParams();

                // The left mask covers everything up to the selector start at line_x plus half of
                // offleft; the middle box and selection line start there.
                keepLeftLayoutParams.width = line_x + (offleft / 2);
                mVBind.selectTimeKeepLeft.setLayoutParams(keepLeftLayoutParams);

                RelativeLayout.LayoutParams selectTimeMiddleLayoutParams = (RelativeLayout.LayoutParams) mVBind.selectTimeMiddle.getLayoutParams();
                selectTimeMiddleLayoutParams.leftMargin = line_x + (offleft / 2);
                selectTimeMiddleLayoutParams.width = selectWidth;
                mVBind.selectTimeMiddle.setLayoutParams(selectTimeMiddleLayoutParams);

                RelativeLayout.LayoutParams selectTimeTimeLayoutParams = (RelativeLayout.LayoutParams) mVBind.selectTimeLine.getLayoutParams();
                selectTimeTimeLayoutParams.leftMargin = line_x + (offleft / 2);
                mVBind.selectTimeLine.setLayoutParams(selectTimeTimeLayoutParams);

                RelativeLayout.LayoutParams keepRightLayoutParams = (RelativeLayout.LayoutParams) mVBind.selectTimeKeepRight.getLayoutParams();
                keepRightLayoutParams.leftMargin = (line_x + (offleft / 2)) + selectWidth;
                // The right mask starts at the selector's end and has a fixed width of 20000 px.
                keepRightLayoutParams.width = 20000;
                mVBind.selectTimeKeepRight.setLayoutParams(keepRightLayoutParams);
            } catch (Exception e) {
                e.printStackTrace();//先防止奔溃
            }

            // Every cell takes the new width and segments wrap their content. IMAGEWIDTH is then
            // updated to match, so later layouts and changeDurring use the same width.
            for (int i = 0; i < allImage.size(); i++) {
                ViewGroup.LayoutParams params0 = allImage.get(i).getLayoutParams();
                params0.width = onetotalWidth;
                allImage.get(i).setLayoutParams(params0);

                LinearLayout showLin = (LinearLayout) allImage.get(i).getParent();
                ViewGroup.LayoutParams paramsL = showLin.getLayoutParams();
                paramsL.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                showLin.setLayoutParams(paramsL);

            }
            for (int i = 0; i < allLinearLayout.size(); i++) {
                StretchLinearView stretchLinearView = allLinearLayout.get(i);
                RelativeLayout.LayoutParams params0 = (RelativeLayout.LayoutParams) stretchLinearView.getLayoutParams();
                params0.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                stretchLinearView.setLayoutParams(params0);

            }
            IMAGEWIDTH = onetotalWidth;//更改缩略图宽度
            selectTimeView = view;


            //延迟刷新

            new Thread(() -> {
                // Margins need the widths after the resize. After 100 ms on another thread, the UI
                // thread sets each segment's left margin to the previous segment's margin plus its
                // width, then recomputes durations.
                try {
                    Thread.sleep(100);
                    runOnUiThread(() -> {
                        for (int i = 0; i < allLinearLayout.size(); i++) {
                            if (i > 0) {
                                StretchLinearView stretchLinearView = allLinearLayout.get(i);
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) stretchLinearView.getLayoutParams();
                                params.leftMargin = ((RelativeLayout.LayoutParams) allLinearLayout.get(i - 1).getLayoutParams()).leftMargin + allLinearLayout.get(i - 1).getWidth();
                                stretchLinearView.setLayoutParams(params);
                            }
                        }
                        changeDurring();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        } else {
            // Tapping the same button again closes the selector and brings the hidden controls
            // back.
            mVBind.showSelectTimeWeiget.setVisibility(View.GONE);
            leftAddVideoButton.setVisibility(View.VISIBLE);//可直接点
            rightAddVideoButton.setVisibility(View.VISIBLE);
            rightlinearLayout.setVisibility(View.VISIBLE);
            leftlinearLayout.setVisibility(View.VISIBLE);
            mVBind.lastEvent.setVisibility(View.VISIBLE);
            mVBind.videoSelectTime5s.setBackgroundResource(R.drawable.select_cut_time_button_default_bg);
            mVBind.videoSelectTime10s.setBackgroundResource(R.drawable.select_cut_time_button_default_bg);
            mVBind.videoSelectTime15s.setBackgroundResource(R.drawable.select_cut_time_button_default_bg);
            mVBind.videoSelectTime30s.setBackgroundResource(R.drawable.select_cut_time_button_default_bg);
            mVBind.videoSelectTime1m.setBackgroundResource(R.drawable.select_cut_time_button_default_bg);
            view.setBackgroundResource(R.drawable.select_cut_time_button_default_bg);
            mVBind.alretraTextBtn.setVisibility(View.VISIBLE);
            mVBind.alretraCutBtn.setVisibility(View.VISIBLE);
            mVBind.alretraMusicBtn.setVisibility(View.VISIBLE);
            mVBind.operaGuide.setVisibility(View.VISIBLE);
            // 5 s and 10 s keep the original cell width, so no relayout is needed.
            if (type == 5 || type == 10) {
                selectTimeView = null;
                return;
            }


            // Cells go back to 240 px and IMAGEWIDTH to the original width, then the same delayed
            // relayout runs.
            for (int i = 0; i < allImage.size(); i++) {
                LinearLayout.LayoutParams params0 = (LinearLayout.LayoutParams) allImage.get(i).getLayoutParams();
                params0.width = 240;
                allImage.get(i).setLayoutParams(params0);

                LinearLayout showLin = (LinearLayout) allImage.get(i).getParent();
                RelativeLayout.LayoutParams paramsL = (RelativeLayout.LayoutParams) showLin.getLayoutParams();
                paramsL.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                showLin.setLayoutParams(paramsL);
            }
            for (int i = 0; i < allLinearLayout.size(); i++) {
                StretchLinearView stretchLinearView = allLinearLayout.get(i);
                RelativeLayout.LayoutParams params0 = (RelativeLayout.LayoutParams) stretchLinearView.getLayoutParams();
                params0.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                stretchLinearView.setLayoutParams(params0);
            }

            IMAGEWIDTH = ORGINIMAGEWIDTH;


            selectTimeView = null;

            //延迟刷新

            new Thread(() -> {
                try {
                    Thread.sleep(100);
                    runOnUiThread(() -> {
                        for (int i = 0; i < allLinearLayout.size(); i++) {
                            if (i > 0) {
                                StretchLinearView stretchLinearView = allLinearLayout.get(i);
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) stretchLinearView.getLayoutParams();
                                params.leftMargin = ((RelativeLayout.LayoutParams) allLinearLayout.get(i - 1).getLayoutParams()).leftMargin + allLinearLayout.get(i - 1).getWidth();
                                stretchLinearView.setLayoutParams(params);
                            }
                        }
                        changeDurring();

                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    public void startActivity2Synthetic() {
        // Blocked while the selector is shown. Music preview is paused before leaving.
        if (mVBind.showSelectTimeWeiget.getVisibility() == View.VISIBLE) {
            return;
        }

        if (player != null && player.isPlaying()) {
            player.pause();
        }

        //从数据库获取所有视频（更改后的）
        List<VideoPhotos> data = DBDao.INSTANCE.selectALlData();

        // Each row from DBDao is copied into a VideoPhoto. Videos get their duration read from the
        // file, and photos get a fixed 6000 ms, which is one cell.
        ArrayList<VideoPhoto> resultdata = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            VideoPhotos videoPhotos = data.get(i);
            VideoPhoto videoPhotoxxx = new VideoPhoto();
            videoPhotoxxx.setType(videoPhotos.getType());
            videoPhotoxxx.setPhotoVideoPath(videoPhotos.getPhotoVideoPath());
            videoPhotoxxx.setPhotoVideoPlayTime(videoPhotos.getPhotoVideoPlayTime());
            videoPhotoxxx.setIsCollect(videoPhotos.getIsCollect());
            videoPhotoxxx.setSelect(videoPhotos.getSelect());

            if (videoPhotos.getType().equals("0")) {
                videoPhotoxxx.setDurring(Utils.getVideoDetial(videoPhotoxxx.getPhotoVideoPath()));
            } else if (videoPhotos.getType().equals("1")) {
                videoPhotoxxx.setDurring(6000L);
            }
            resultdata.add(videoPhotoxxx);
        }

        // The list goes to SyntheticVideoActivity as the "videos" extra. The VideoPhotoBus
        // subscription in initWidget handles the clips that arrive on that bus.
        Intent intent = new Intent(this, SyntheticVideoActivity.class);
        intent.putExtra("videos", resultdata);
        startActivity(intent);
    }


    /**
     * Recomputes mDuration and alltotalWidth from the segments as they are laid out, so a blank
     * narrower than its cells counts for proportionally less time.
     */
    public void changeDurring() {
        System.out.println(leftStartTime);
        double value = 0.0D;
        int valueW = 0;
        for (int i = 0; i < allLinearLayout.size(); i++) {
            StretchLinearView stretchLinearView = allLinearLayout.get(i);
            int oneallImageNum = stretchLinearView.rootLin.getChildCount();
            //按图片个数计算每个Linear的宽度与可用时长
            long oneImageDuring;
            // Usable time is the clip from the segment's startTime onward, capped at cells × 6000
            // − 100 ms.
            long idea = (stretchLinearView.currentVideoPhoto.getDurring() - stretchLinearView.startTime);
            if (idea > (oneallImageNum * 6000 - 100)) {
                oneImageDuring = (oneallImageNum * 6000 - 100);
            } else {
                oneImageDuring = (idea);
            }

            int thisImageNumW;
            // cha is added to the full width unless it holds Integer.MAX_VALUE.
            if (stretchLinearView.cha != 2147483647) {
                thisImageNumW = (oneallImageNum * IMAGEWIDTH) + stretchLinearView.cha;
            } else {
                thisImageNumW = (oneallImageNum * IMAGEWIDTH);
            }

            RelativeLayout.LayoutParams blankWidth = (RelativeLayout.LayoutParams) stretchLinearView.blank.getLayoutParams();

            // The shown width is the blank's layout width. WRAP_CONTENT (−2) falls back to the
            // measured width, and 0 falls back to the full width.
            int thisImageplaceW = blankWidth.width;
            if (thisImageplaceW == -2) {
                thisImageplaceW = stretchLinearView.blank.getWidth();
            }
            if (thisImageplaceW == 0) {
                thisImageplaceW = thisImageNumW;
            }
            valueW += thisImageplaceW;

            // A capped single cell (5900 ms) counts as a full 6000 ms.
            if (oneImageDuring == 5900L) {
                oneImageDuring = 6000L;
            }

            // Segment time is shown width over full width, times usable time. Example: a 13000 ms
            // clip over 2 cells (480 px) is capped at 11900 ms, and a 240 px blank gives 5950 ms.
            double curren = (thisImageplaceW + 0.0) / thisImageNumW * (oneImageDuring);
            value += curren;
        }
        this.mDuration = (long) (value);
        this.alltotalWidth = valueW;
    }

    /**
     * Plays or pauses the music preview for a tapped track and remembers the track for the build.
     */
    @Override
    public void onItemClickListener(int position, SourceMusicBean item, long seekPosition, long seekEndPostion, boolean isPlay) {
        music = item;
        if (music == null) {
            try {
                if (player.isPlaying()) {
                    player.reset();
                } else {
                    player.reset();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//Android 10
                    Uri uri = AlxImageLoader.getAudioContentUri(this, item.getPath());
                    player.setDataSource(this, uri);
                } else {
                    player.setDataSource(item.getPath());
                }
                player.prepare();
                player.start();
                player.seekTo((int) seekPosition);
                music = item;
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // A playing track is paused when the tap does not ask for play. Otherwise the player
            // is reset, loaded, started and sought to seekPosition.
            if (player.isPlaying() && !isPlay) {
                player.pause();
            } else {
                try {
                    // setDataSource needs the player back in its idle state, which reset provides
                    // whether or not it is playing.
                    if (player.isPlaying()) {
                        player.reset();
                    } else {
                        player.reset();
                    }
                    // On Android 10 and later the file is opened through a content URI; earlier
                    // versions use the path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//Android 10
                        Uri uri = AlxImageLoader.getAudioContentUri(this, item.getPath());
                        player.setDataSource(this, uri);
                    } else {
                        player.setDataSource(item.getPath());
                    }
                    player.prepare();
                    player.start();
                    player.seekTo((int) seekPosition);
                    music = item;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    public RelativeLayout getShowSelectTimeWeiget() {
        return mVBind.showSelectTimeWeiget;
    }

    /**
     * Creates num placeholder cells at IMAGEWIDTH in the main strip. It then sets the initial
     * boundaries and parallel lists for the intent clips and returns the cells for the extraction
     * thread to fill.
     */
    private List<ImageView> initAllImageView(int num) {
        List<ImageView> imageViews = new ArrayList<>();
        for (int i = 0; i < num; i++) {//缩略图
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams wrapLayoutParams = new LinearLayout.LayoutParams(IMAGEWIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setId(BASE_ID);
            BASE_ID++;
            imageView.setBackgroundColor(Color.parseColor("#000000"));
            imageView.setLayoutParams(wrapLayoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mVBind.videoCutStretchLine.addView(imageView);
            allImage.add(imageView);
            imageViews.add(imageView);
        }

        initCutIndex.clear();
        initCutImageList.clear();
        int initCutIndexX = 0;
        for (int i = 0; i < thumbnailsCountList.size() - 1; i++) {//不处理最后一段
            // Places a boundary at each clip's last cell, skipping the final clip, and only if
            // that cell is not the strip's last cell. Example: counts [2, 3, 1] over 6 cells give
            // indexes 1 and 4.
            if (thumbnailsCountList.get(i) + initCutIndexX - 1 < allImage.size() - 1) {
                initCutIndex.add(thumbnailsCountList.get(i) + initCutIndexX - 1);//每段加起来按单元格的宽度,减去1为实际绘制竖线的地方
                if (!initCutImageList.contains(allImage.get(thumbnailsCountList.get(i) + initCutIndexX - 1))) {//避免重复添加
                    initCutImageList.add(allImage.get(thumbnailsCountList.get(i) + initCutIndexX - 1));
                }
                initCutIndexX += thumbnailsCountList.get(i);//一共有几个格子
            }
        }


        // One entry per clip, each starting at 0 ms, aligned with the segments that cut(true) will
        // create.
        managerVideoPhoto = new ArrayList<>();
        for (int i = 0; i < mVideoPathList.size(); i++) {
            managerVideoPhoto.add(mVideoPathList.get(i));
        }

        leftStartTime = new ArrayList<>();
        for (int i = 0; i < mVideoPathList.size(); i++) {
            leftStartTime.add(0);//每个视频的起始时间初始为0
        }

        if (mVideoPathList.size() == 1) {
            mVBind.videoCutStretchLine.currentVideoPhoto = mVideoPathList.get(0);//此处不在重新加载数据
        }


        // With a single clip there are no boundaries, and the main strip stays as the only
        // segment.
        if (initCutIndex.size() > 0) {
            cut(true);
        }

        return imageViews;
    }

    /**
     * Counts cells per clip, builds the placeholders, and starts the first extraction thread over
     * the full duration.
     */
    private void initEditVideo() {
        final long startTime = 0;
        final long duration;
        duration = mDuration;

        if (mVideoPathList.size() > 0) {
            mVBind.videoCutStretchLine.currentVideoPhoto = mVideoPathList.get(0);//此处不在重新加载数据
        }

        for (int i = 0; i < mVideoPathList.size(); i++) {//多个视频解析宽度。
            int thumbnailsCount;
            if (mVideoPathList.get(i).getDurring() == 6000L) {
                thumbnailsCount = (int) (mVideoPathList.get(i).getDurring() / 6000L);
            } else {
                thumbnailsCount = (int) (mVideoPathList.get(i).getDurring() / 6000L) + 1;
            }
            thumbnailsCountList.add(thumbnailsCount);
            totalthumbnailsCount += thumbnailsCount;
        }

        List<ImageView> imageViews = initAllImageView(totalthumbnailsCount);//添加缩略图
        // Requested frame size is a tenth of mMaxWidth wide and 62 dp high.
        int extractW = mMaxWidth / 10;
        int extractH = UIUtils.dp2Px(62);
        mExtractFrameWorkThread = new ExtractFrameWorkThread(extractW, extractH, mUIHandler,
                mVideoPathList, OutPutFileDirPath, startTime, duration, thumbnailsCountList, imageViews);
        //开始获取缩略图
        mExtractFrameWorkThread.start();

        // Durations and the label are set from the placeholders before any frame arrives.
        changeDurring();
        getTimeText(0, mDuration, false);
        managerThread.add(mExtractFrameWorkThread);
    }

    /**
     * 恢复当前剪辑状态
     */
    public void resetView(boolean edit) {
        // Rebuilds every segment from allImage. Boundaries are the current positions of the
        // forWardindexCut and initCutImageList views, skipping views no longer in allImage,
        // sorted. Cells up to and including each boundary form one segment, and the remaining
        // cells form the last.
        try {
            List<Integer> cutList = new ArrayList<>();
            Object[] array = null;
            // With edit false, forced boundaries are always included. If there are no initial
            // boundaries, only forced ones are used and initCutIndex is left as it is.
            if (!edit) {
                if (initCutImageList.size() > 0) {

                    List<Integer> forWardindexCutInt = new ArrayList<>();
                    List<Integer> countResult = new ArrayList<>();
                    for (int i = 0; i < forWardindexCut.size(); i++) {
                        int result = allImage.indexOf(forWardindexCut.get(i));
                        if (result != -1) {
                            countResult.add(allImage.indexOf(forWardindexCut.get(i)));
                        }
                    }
                    forWardindexCutInt.addAll(countResult);
                    initCutIndex.clear();
                    for (int k = 0; k < initCutImageList.size(); k++) {
                        int result = allImage.indexOf(initCutImageList.get(k));
                        if (result != -1) {
                            initCutIndex.add(allImage.indexOf(initCutImageList.get(k)));
                        }
                    }
                    forWardindexCutInt.addAll(initCutIndex);
                    array = forWardindexCutInt.toArray();
                    Arrays.sort(array);
                } else {
                    List<Integer> forWardindexCutInt = new ArrayList<>();
                    for (int i = 0; i < forWardindexCut.size(); i++) {
                        int result = allImage.indexOf(forWardindexCut.get(i));
                        if (result != -1) {
                            forWardindexCutInt.add(allImage.indexOf(forWardindexCut.get(i)));
                        }
                    }
                    array = forWardindexCutInt.toArray();
                    Arrays.sort(array);
                }
            } else {
                if (forWardindexCut.size() > 0) {
                    List<Integer> forWardindexCutInt = new ArrayList<>();
                    for (int i = 0; i < forWardindexCut.size(); i++) {
                        int result = allImage.indexOf(forWardindexCut.get(i));
                        if (result != -1) {
                            forWardindexCutInt.add(allImage.indexOf(forWardindexCut.get(i)));
                        }
                    }
                    List<Integer> countResult = new ArrayList<>();
                    countResult.addAll(forWardindexCutInt);
                    initCutIndex.clear();
                    for (int k = 0; k < initCutImageList.size(); k++) {
                        int result = allImage.indexOf(initCutImageList.get(k));
                        if (result != -1) {
                            initCutIndex.add(allImage.indexOf(initCutImageList.get(k)));
                        }
                    }
                    countResult.addAll(initCutIndex);
                    array = countResult.toArray();
                    Arrays.sort(array);
                } else {
                    initCutIndex.clear();
                    for (int k = 0; k < initCutImageList.size(); k++) {
                        int result = allImage.indexOf(initCutImageList.get(k));
                        if (result != -1) {
                            initCutIndex.add(allImage.indexOf(initCutImageList.get(k)));
                        }
                    }
                    array = initCutIndex.toArray();
                    Arrays.sort(array);
                }
            }

            for (Object anArray : array) {
                cutList.add((Integer) anArray);            //插入重排序好的图片位置
            }

            // Each current segment records its cells before regrouping, so isSameWidget can later
            // match undo records against the new segments.
            for (int k = 0; k < mVBind.videoCutParents.getChildCount(); k++) {
                ((StretchLinearView) mVBind.videoCutParents.getChildAt(k)).backupImg();
            }

            int tmp = 0;
            for (int i = 0; i < allLinearLayout.size(); i++) {
                // Old segments release their cells so the cells can be added to new segments.
                allLinearLayout.get(i).removeAllViews();
            }
            allLinearLayout.clear();
            // Creates one more segment than there are boundaries. Each new segment pauses or plays
            // on tap, like the main strip.
            for (int i = 0; i < cutList.size() + 1; i++) {
                StretchLinearView mLinearLayout = new StretchLinearView(this);
                RelativeLayout.LayoutParams layoutParams = new
                        RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                mLinearLayout.setLayoutParams(layoutParams);
                mLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mVBind.centerVideo.isPlaying()) {
                            isMoveStatus = true;
                            pauseVideo();
                        } else {
                            isMoveStatus = false;
                            startVideo();
                            v.setBackgroundColor(ContextCompat.getColor(EditCutVideoActivity.this, R.color.transparent3));
                        }

                    }
                });
                allLinearLayout.add(mLinearLayout);
            }

            /**
             * 正常剪辑位置
             */
            for (int i = 0; i < cutList.size(); i++) {
                // Example: 6 cells with boundaries [1, 4] give segments {0,1}, {2,3,4} and {5}.
                // tmp carries the next unassigned cell from one segment to the next.
                int cutVaule = cutList.get(i);//剪辑图片位置
                StretchLinearView mStretchLinearView = allLinearLayout.get(i);
                int lastTmp;
                for (lastTmp = tmp; lastTmp < allImage.size(); lastTmp++) {
                    if (lastTmp < cutVaule) {                   //小于剪辑图片位置循环插入到streamView
                        mStretchLinearView.addView(allImage.get(lastTmp));
                    } else if (lastTmp == cutVaule) {         //等于剪辑图片
                        ImageView mImageView = allImage.get(lastTmp);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
                        params.width = IMAGEWIDTH;
                        mImageView.setLayoutParams(params);
                        mStretchLinearView.addView(mImageView);

                    } else {                                 //下个流布局开始遍历
                        tmp = lastTmp;
                        break;
                    }
                }
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) mStretchLinearView.getLayoutParams();
                // Segment width is cells × IMAGEWIDTH.
                layoutParams.width = mStretchLinearView.rootLin.getChildCount() * IMAGEWIDTH;
                mStretchLinearView.setLayoutParams(layoutParams);
            }

            /**
             * 剪辑到最后位置
             */

            for (int i = tmp; i < allImage.size(); i++) {          //把剩余图片分配过去
                // Remaining cells go to the last segment, each first detached from any old parent.
                StretchLinearView mStretchLinearView = allLinearLayout.get(allLinearLayout.size() - 1);
                if (allImage.get(i).getParent() != null) {
                    LinearLayout linearLayout = (LinearLayout) allImage.get(i).getParent();
                    linearLayout.removeAllViews();
                }
                mStretchLinearView.addView(allImage.get(i));
            }
            mVBind.videoCutParents.removeAllViews();

            for (int i = 0; i < allLinearLayout.size(); i++) {
                StretchLinearView mStretchLinearView = allLinearLayout.get(i);
                // Clip and start time come from the parallel lists by segment index, so those
                // lists must be at least as long as the segment list.
                if (managerVideoPhoto != null) {
                    mStretchLinearView.currentVideoPhoto = managerVideoPhoto.get(i);
                }
                if (leftStartTime != null) {
                    mStretchLinearView.startTime = leftStartTime.get(i);
                    System.out.println(mStretchLinearView.startTime);
                }

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)
                        mStretchLinearView.getLayoutParams();
                if (i == 0) {
                    lp.leftMargin = 0;
                    mStretchLinearView.setLayoutParams(lp);
                } else {
                    // The left margin is the total width of all earlier segments. Example: with
                    // 240 px cells and segments of 2 and 3 cells, the third segment starts at 1200
                    // px.
                    int marginWidth = 0;
                    for (int k = 0; k < i; k++) {
                        marginWidth = marginWidth + IMAGEWIDTH * (allLinearLayout.get(k).rootLin.getChildCount());
                    }
                    lp.leftMargin = marginWidth;
                    mStretchLinearView.rawLeftValue = marginWidth;
                    mStretchLinearView.setLayoutParams(lp);
                }

                mVBind.videoCutParents.addView(mStretchLinearView);
            }
            // Durations are recomputed here only when edit is true.
            if (edit) {
                changeDurring();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 初始化音乐
     */
    private void initMusicView() {
        // Loads the music list from CutUtils into a one-column grid the first time. If an adapter
        // already exists, cancelAdapter is called on it instead.
        musicList = CutUtils.getSourceMusicData(mBContext);
        if (musicAdapter == null) {
            mVBind.musicRecylerView.setLayoutManager(new GridLayoutManager(this, 1));
            mVBind.musicRecylerView.addItemDecoration(new GridSpacingItemDecoration
                    (1, 1, true));
            musicAdapter = new GrideMusicAdapter(this, musicList);
            mVBind.musicRecylerView.setAdapter(musicAdapter);
            musicAdapter.setOnItemClickListener(this);
        } else {
            musicAdapter.cancelAdapter();
        }
    }

    //新手引导：按当前步骤（view的tag）定位提示文字和箭头，并设置下一步
    public void next_guide(View view){
        // A null tag means the first tap. The tag's value is the step to run, and the next step is
        // written back into the same tag.
        String guideTag = "cut";
        if(view.getTag()!=null) {guideTag = (String) view.getTag();}
        mVBind.jiantouBottom.setVisibility(View.GONE);
        mVBind.jiantouTop.setVisibility(View.GONE);
        mVBind.jiantouLeft.setVisibility(View.GONE);
        mVBind.jiantouRight.setVisibility(View.GONE);
        // Step order: cut → speedCut (if the time row is shown) or music → guide → print (if the
        // text box is shown) or left_right_stre; print → scale_big → scale_small → change_color →
        // left_right_stre → remove (or play if no segment is on screen) → add → play → backup →
        // create → final, which falls to the default case.
        switch (guideTag){
            case "cut":
                mVBind.alretraCutBtn.getLocationInWindow(linePosition);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                mVBind.guideText.setText(getResources().getString(R.string.guide_cuting_material));
                params_text.leftMargin = alretraTextBtn_x;
                // A tip above a control is placed 220 px above its window y, minus the status bar
                // height. Tips below a control sit under its bottom edge.
                params_text.topMargin= alretraTextBtn_y-220-statu_lin_height;
                params_text.width = 350;
                params_text.height = 232;
                mVBind.jiantouBottom.setVisibility(View.VISIBLE);
                mVBind.guideTextParent.setLayoutParams(params_text);
                if(mVBind.selectCutTimeLin.getVisibility()==View.VISIBLE){
                    view.setTag("speedCut");
                } else {
                    view.setTag("music");
                }

                break;

            case "speedCut":
                mVBind.videoSelectTime5s.getLocationInWindow(linePosition);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                mVBind.guideText.setText(getResources().getString(R.string.speed_cut_guide));
                params_text.leftMargin = alretraTextBtn_x;
                params_text.topMargin= alretraTextBtn_y+mVBind.videoSelectTime5s.getHeight()-statu_lin_height;
                params_text.width = 350;
                params_text.height = 232;
                mVBind.jiantouTop.setVisibility(View.VISIBLE);
                mVBind.guideTextParent.setLayoutParams(params_text);
                view.setTag("music");

                break;
            case "music":
                mVBind.alretraMusicBtn.getLocationInWindow(linePosition);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                mVBind.guideText.setText(getResources().getString(R.string.guide_add_music));
                params_text.leftMargin = alretraTextBtn_x;
                params_text.topMargin= alretraTextBtn_y-220-statu_lin_height;
                params_text.width = 350;
                params_text.height = 232;
                mVBind.jiantouBottom.setVisibility(View.VISIBLE);
                mVBind.guideTextParent.setLayoutParams(params_text);
                view.setTag("guide");
                break;
            case "guide":
                view.setTag(null);
                mVBind.operaGuide.getLocationInWindow(linePosition);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                mVBind.guideText.setText(getResources().getString(R.string.guide_opera_guide));
                params_text.leftMargin = alretraTextBtn_x-350;
                params_text.topMargin= alretraTextBtn_y-statu_lin_height;
                params_text.width = 350;
                params_text.height = 120;
                mVBind.jiantouRight.setVisibility(View.VISIBLE);
                mVBind.guideTextParent.setLayoutParams(params_text);
                if(mVBind.dragTextView.getVisibility()==View.VISIBLE){//可以在文字添加的模式下给标志出来
                    view.setTag("print");
                } else {
                    view.setTag("left_right_stre");
                }
                if(view.getTag()==null) {
                    view.setTag("print");
                }
                break;
            case "print"://修改文字
                mVBind.dragTextView.getLocationInWindow(linePosition);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                mVBind.guideText.setText(getResources().getString(R.string.guide_click_text_move));
                params_text.leftMargin = alretraTextBtn_x-175+mVBind.dragTextView.getWidth()/2;
                params_text.topMargin= alretraTextBtn_y+mVBind.dragTextView.getHeight()-statu_lin_height;
                params_text.width = 350;
                params_text.height = 300;
                mVBind.jiantouTop.setVisibility(View.VISIBLE);
                mVBind.guideTextParent.setLayoutParams(params_text);
                view.setTag("scale_big");
                break;
            case "scale_big"://放大文字
                mVBind.scaleBig.getLocationInWindow(linePosition);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                mVBind.guideText.setText(getResources().getString(R.string.guide_text_big));
                params_text.leftMargin = alretraTextBtn_x-175+mVBind.scaleBig.getWidth()/2;
                params_text.topMargin= alretraTextBtn_y+mVBind.scaleBig.getHeight()-statu_lin_height;
                params_text.width = 350;
                params_text.height = 250;
                mVBind.jiantouTop.setVisibility(View.VISIBLE);
                mVBind.guideTextParent.setLayoutParams(params_text);
                view.setTag("scale_small");
                break;
            case "scale_small"://缩放文字
                mVBind.scaleSmall.getLocationInWindow(linePosition);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                mVBind.guideText.setText(getResources().getString(R.string.guide_text_small));
                params_text.leftMargin = alretraTextBtn_x-175+mVBind.scaleSmall.getWidth()/2;
                params_text.topMargin= alretraTextBtn_y+mVBind.scaleSmall.getHeight()-statu_lin_height;
                params_text.width = 350;
                params_text.height = 250;
                mVBind.jiantouTop.setVisibility(View.VISIBLE);
                mVBind.guideTextParent.setLayoutParams(params_text);
                view.setTag("change_color");
                break;
            case "change_color"://修改颜色
                mVBind.printChangeColor.getLocationInWindow(linePosition);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                mVBind.guideText.setText(getResources().getString(R.string.guide_text_color));
                params_text.leftMargin = alretraTextBtn_x-175+mVBind.printChangeColor.getWidth()/2;
                params_text.topMargin= alretraTextBtn_y+mVBind.printChangeColor.getHeight()-statu_lin_height;
                params_text.width = 350;
                params_text.height = 250;
                mVBind.jiantouTop.setVisibility(View.VISIBLE);
                mVBind.guideTextParent.setLayoutParams(params_text);
                view.setTag("left_right_stre");
                break;
            case "left_right_stre"://左右拉伸的图标位置
                view.setTag(null);
                // Uses the first segment whose blank x lies within the screen.
                for(int i=0;i<mVBind.videoCutParents.getChildCount();i++){
                    StretchLinearView childAt = (StretchLinearView) mVBind.videoCutParents.getChildAt(i);
                    childAt.blank.getLocationInWindow(linePosition);
                    alretraTextBtn_x = linePosition[0];
                    alretraTextBtn_y = linePosition[1];
                    if(alretraTextBtn_x>0&&alretraTextBtn_x<displayWidth){
                        mVBind.guideText.setText(getResources().getString(R.string.guide_left_right_stre));
                        params_text.leftMargin = alretraTextBtn_x-153;
                        params_text.topMargin= alretraTextBtn_y+childAt.blank.getHeight()-statu_lin_height;
                        params_text.width = 350;
                        params_text.height = 232;
                        mVBind.jiantouTop.setVisibility(View.VISIBLE);
                        mVBind.guideTextParent.setLayoutParams(params_text);
                        view.setTag("remove");
                        break;
                    }
                }
                // With no segment on screen, the remove and add steps are skipped.
                if(view.getTag()==null){
                    view.setTag("play");
                }
                break;
            case "remove"://点击删除（移除）
                view.setTag(null);
                mVBind.guideText.setVisibility(View.GONE);
                for(int i=0;i<mVBind.videoCutParents.getChildCount();i++){
                    StretchLinearView childAt = (StretchLinearView) mVBind.videoCutParents.getChildAt(i);
                    childAt.clickView.getLocationInWindow(linePosition);
                    alretraTextBtn_x = linePosition[0];
                    alretraTextBtn_y = linePosition[1];
                    if(alretraTextBtn_x>0&&alretraTextBtn_x<displayWidth){
                        mVBind.guideText.setVisibility(View.VISIBLE);
                        mVBind.guideText.setText(getResources().getString(R.string.guide_remote_material));
                        params_text.leftMargin = alretraTextBtn_x-175+childAt.clickView.getWidth()/2;
                        params_text.topMargin= alretraTextBtn_y+childAt.clickView.getHeight()-statu_lin_height;
                        mVBind.jiantouTop.setVisibility(View.VISIBLE);
                        params_text.height = 232;
                        params_text.width = 350;
                        mVBind.guideTextParent.setLayoutParams(params_text);
                        view.setTag("add");
                        break;
                    }
                }
                if(view.getTag()==null){
                    view.setTag("add");
                }
                break;
            case "add"://点击添加视频
                view.setTag(null);
                // The left add button is tried first, then the right one. If neither is on screen,
                // the step moves on to play.
                leftAddVideoButton.getLocationInWindow(linePosition);//避免没有视频时（leftAddVideoButton）是空的 ，再通过rightAddVideoButton获取
                int[] getNoVideoAdd = new int[2];
                rightAddVideoButton.getLocationInWindow(getNoVideoAdd);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                int right_statu_x = getNoVideoAdd[0];
                int right_statu_y = getNoVideoAdd[1];
                if(alretraTextBtn_x>0&&alretraTextBtn_x<displayWidth) {
                    mVBind.guideText.setVisibility(View.VISIBLE);
                    mVBind.guideText.setText(getResources().getString(R.string.guide_click_add));
                    params_text.leftMargin = alretraTextBtn_x - 175 + leftAddVideoButton.getWidth() / 2;
                    params_text.topMargin = alretraTextBtn_y - 50 - 230 - statu_lin_height;
                    params_text.width = 350;
                    params_text.height = 300;
                    mVBind.jiantouBottom.setVisibility(View.VISIBLE);
                    mVBind.guideTextParent.setLayoutParams(params_text);
                    view.setTag("play");
                } else  if(right_statu_x>0&&right_statu_x<displayWidth){
                    mVBind.guideText.setVisibility(View.VISIBLE);
                    mVBind.guideText.setText(getResources().getString(R.string.guide_click_add));
                    params_text.leftMargin = right_statu_x-175+rightAddVideoButton.getWidth()/2;
                    params_text.topMargin= right_statu_y-50-230-statu_lin_height;
                    params_text.width = 350;
                    params_text.height = 300;
                    mVBind.jiantouBottom.setVisibility(View.VISIBLE);
                    mVBind.guideTextParent.setLayoutParams(params_text);
                    view.setTag("play");
                } else {
                    view.setTag("play");
                }
                if(view.getTag()==null) {
                    view.setTag("play");
                }
                break;
            case "play"://点击播放
                mVBind.guideText.setVisibility(View.VISIBLE);
                mVBind.alretraPreviewPauseImg.getLocationInWindow(linePosition);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                mVBind.guideText.setText(getResources().getString(R.string.guide_click_play));
                params_text.leftMargin = alretraTextBtn_x-175+mVBind.alretraPreviewPauseImg.getWidth()/2;
                params_text.topMargin= alretraTextBtn_y+mVBind.alretraPreviewPauseImg.getHeight()-statu_lin_height;
                mVBind.jiantouTop.setVisibility(View.VISIBLE);
                params_text.height = 232;
                params_text.width = 350;
                mVBind.guideTextParent.setLayoutParams(params_text);
                view.setTag("backup");
                break;
            case "backup"://点击撤销/回退
                mVBind.lastEvent.getLocationInWindow(linePosition);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                mVBind.guideText.setText(getResources().getString(R.string.guide_cancle_opera));
                params_text.leftMargin = alretraTextBtn_x-175+mVBind.lastEvent.getWidth()/2;
                params_text.topMargin= alretraTextBtn_y+mVBind.lastEvent.getHeight()-statu_lin_height;
                mVBind.jiantouTop.setVisibility(View.VISIBLE);
                params_text.height = 232;
                params_text.width = 350;
                mVBind.guideTextParent.setLayoutParams(params_text);
                view.setTag("create");
                break;
            case "cancle_backup"://点击取消撤销\回退
                mVBind.nextEvent.getLocationInWindow(linePosition);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                mVBind.guideText.setText("取消撤销上一步操作");
                params_text.leftMargin = alretraTextBtn_x-175+mVBind.nextEvent.getWidth()/2;
                params_text.topMargin= alretraTextBtn_y+mVBind.nextEvent.getHeight()-statu_lin_height;
                mVBind.jiantouTop.setVisibility(View.VISIBLE);
                params_text.height = 200;
                params_text.width = 350;
                mVBind.guideTextParent.setLayoutParams(params_text);
                view.setTag("create");
                break;
            case "create":
                mVBind.buildVideo.getLocationInWindow(linePosition);
                alretraTextBtn_x = linePosition[0];
                alretraTextBtn_y = linePosition[1];
                mVBind.guideText.setText(getResources().getString(R.string.guide_composite_video));
                params_text.leftMargin = alretraTextBtn_x-75+mVBind.buildVideo.getWidth()/2;
                params_text.topMargin= alretraTextBtn_y+mVBind.buildVideo.getHeight()-statu_lin_height;
                mVBind.jiantouTop.setVisibility(View.VISIBLE);
                params_text.height = 240;
                params_text.width = 150;
                mVBind.guideTextParent.setLayoutParams(params_text);
                view.setTag("final");
                break;
            // Any other tag, including final, hides the guide and its shadow.
            default:
                mVBind.gudieView.setVisibility(View.GONE);
                mVBind.userGuideShadow.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Starts the guide. It pauses in drag mode, scrolls the strip to its start, shows the overlay
     * and clears the guide tag so the first tap runs the cut step. The first tip points at the
     * text button.
     */
    public void showUserGuide(View view) {
        isMoveStatus = true;
        pauseVideo();
        mVBind.videoCutHor.scrollTo(0, 0);
        mVBind.jiantouLeft.setRotation(-90f);
        mVBind.jiantouRight.setRotation(-90f);
        mVBind.userGuideShadow.setVisibility(View.VISIBLE);
        mVBind.gudieView.setVisibility(View.VISIBLE);
        mVBind.gudieView.setTag(null);
        // These params are shared with next_guide, which changes them at each step.
        params_text = (FrameLayout.LayoutParams) mVBind.guideTextParent.getLayoutParams();
        linePosition = new int[2];
        mVBind.alretraTextBtn.getLocationInWindow(linePosition);
        int line_left_x = linePosition[0];
        int line_top_y = linePosition[1];
        mVBind.guideText.setText(getResources().getString(R.string.guide_add_text));
        params_text.leftMargin = line_left_x;
        params_text.topMargin = line_top_y - 220 - statu_lin_height;
        params_text.width = 370;
        params_text.height = 232;
        mVBind.jiantouBottom.setVisibility(View.VISIBLE);
        mVBind.guideTextParent.setLayoutParams(params_text);
    }

    public void finishActivity(View view) {
        super.finish();
    }

    /**
     * 裁剪
     *
     * @param view
     */
    public void alretra_cut(View view) {
        // Manual cuts are ignored while the speed-cut selector is shown.
        if (mVBind.showSelectTimeWeiget.getVisibility() == View.VISIBLE)
            return;
        cut(false);
    }

    /**
     * 裁剪
     *
     * @param isReset
     */
    public void cut(boolean isReset) {
        // A manual cut (isReset false) finds the cell under the line and records it as a forced
        // boundary with an undo entry. It then splits the parallel lists and regroups the strip.
        // With isReset true it only regroups and re-times.
        if (!isReset) {
            int index = -1;
            int child_x = 0;
            int j;
            StretchLinearView linearLayout = null;
            ImageView childAt = null;
            for (j = 0; j < allImage.size(); j++) {
                childAt = allImage.get(j);
                int[] position = new int[2];
                childAt.getLocationInWindow(position);
                child_x = position[0];
                // A cell is under the line when the line is 1 to IMAGEWIDTH px to the right of the
                // cell's left edge.
                if (line_x - child_x < 1 || line_x - child_x > IMAGEWIDTH)
                    continue;
                // A lone cell, or the last cell of its segment, cannot be split further; the
                // method only shows a hint.
                if (j == 0 && allImage.size() == 1) {
                    showShortToast(getResources().getString(R.string.VideoEdit_editingtoosmall));
                    return;
                }
                LinearLayout parent = ((LinearLayout) childAt.getParent());
                if (childAt == parent.getChildAt(parent.getChildCount() - 1)) {
                    showShortToast(getResources().getString(R.string.VideoEdit_editingtoosmall));
                    return;
                }
                if (j == allImage.size() - 1){//如果选中的是最后一个 则把最后一个缩略图移动到倒数第二个   实现方式是制定最后2个为要裁剪的位置
                    childAt = allImage.get(allImage.size() - 2);
                    j = allImage.size() - 2;
                }
                // A cell that is already marked adds no new undo entry. A new cut clears
                // everything that redo would need.
                if (!forWardindexCut.contains(childAt)) {//记录裁剪位置
                    forWardindexCut.add(childAt);
                    forbackTask.add(new OperTask("Cut", null));
                    // A new cut ends what could be redone.
                    forwardTask.clear();
                    nextCutRecored.clear();
                    backUpIndexImage.clear();
                    managerVideoPhotoRedo.clear();
                    leftStartTimeRedo.clear();
                    lastCutRecored.add(j * 6000 + 1000);//插入一个时间节点，值是缩略图索引乘固定缩略图的长度（6000）+1000毫秒
                }
                break;
            }
            // With no cell under the line, j becomes −1.
            if (j >= allImage.size()) {//裁剪线下没有缩略图
                j = -1;
                child_x = 0;
            }
            // Finds the segment that holds cell j by summing cell counts. The new right-hand half
            // takes the slot after it and shows the same clip.
            for (int j1 = 0, l = 0; j1 < allLinearLayout.size(); j1++) {//遍历所有的分镜
                StretchLinearView linLayout = allLinearLayout.get(j1);
                if (j >= (l + linLayout.rootLin.getChildCount())) {//不包含裁剪索引的分镜 跳过
                    l += linLayout.rootLin.getChildCount();
                    continue;
                }
                linearLayout = linLayout;
                index = j1 + 1;
                List<VideoPhoto> video = new ArrayList<>();
                for (int photo = 0; photo < managerVideoPhoto.size(); photo++)//这个是为了记录数据变化 方便撤回
                    video.add(managerVideoPhoto.get(photo));
                managerVideoPhotoBackup.add(video);
                // managerVideoPhoto is copied for undo first, then the clip is duplicated at
                // index.
                managerVideoPhoto.add(index, linearLayout.currentVideoPhoto);
                break;
            }
            for (int j1 = 0; j1 < linearLayout.rootLin.getChildCount(); j1++) {
                if (linearLayout.rootLin.getChildAt(j1) == childAt) {
                    List<Integer> leftStartTimeCell = new ArrayList<>();
                    for (int i = 0; i < leftStartTime.size(); i++) {
                        Integer integer = leftStartTime.get(i);
                        leftStartTimeCell.add(new Integer(integer));
                    }
                    if (leftStartTimeCell.size()>0){
                        leftStartTimeList.add(leftStartTimeCell);
                    }
                    // The new segment starts (j1 + 1) cells of 6000 ms after the split segment's
                    // start. Example: a start of 0 with the cut at the third cell (j1 = 2) gives
                    // 18000 ms.
                    leftStartTime.add(index, (int) (linearLayout.startTime + (j1+1) * 6000));
                    break;
                }
            }
            // The strip is regrouped first, then current is moved to the cut point.
            resetView(false);
            resetCutView(childAt, child_x);
        } else {
            resetView(true);
        }
        if (forbackTask.size() > 0)
            mVBind.lastEvent.setImageResource(R.drawable.alretra_501_video_cut_last_press);
        else
            mVBind.lastEvent.setImageResource(R.drawable.alretra_501_video_cut_last);
        if (forwardTask.size() > 0)
            mVBind.nextEvent.setImageResource(R.drawable.alretra_501_video_cut_next_press);
        else
            mVBind.nextEvent.setImageResource(R.drawable.alretra_501_video_cut_next);
    }

    /**
     * 显示或者隐藏 musicRecylerView 和 cutMusicView
     *
     * @param view
     */
    public void showMusic(View view) {
        // Ignored in selector mode. Otherwise it hides the text panel and guide, toggles the music
        // list, and shows the time row only when both panels are hidden. A hint appears when no
        // music was found.
        if (mVBind.showSelectTimeWeiget.getVisibility() == View.VISIBLE) {
            return;
        }
        mVBind.cutMusicView.setVisibility(View.GONE);
        mVBind.operaGuide.setVisibility(View.GONE);
        if (mVBind.musicRecylerView.getVisibility() == View.VISIBLE) {//如果musicView是显示 就隐藏
            mVBind.musicRecylerView.setVisibility(View.GONE);
        } else {//如果musicView是隐藏 就显示
            mVBind.musicRecylerView.setVisibility(View.VISIBLE);
        }
        if (mVBind.musicRecylerView.getVisibility() == View.GONE && mVBind.cutMusicView.getVisibility() == View.GONE) {//如果两个view都是隐藏
            mVBind.selectCutTimeLin.setVisibility(View.VISIBLE);
        } else {//如果两个view有一个显示 就隐藏
            mVBind.selectCutTimeLin.setVisibility(View.GONE);
        }
        if (musicList == null || musicList.size() == 0) {
            showShortToast(getResources().getString(R.string.VideoEdit_no_mp3));
        }
    }

    /**
     * 根据裁剪位置更新播放时间并通知移动
     *
     * @param linearLayout
     * @param child_x
     */
    private void resetCutView(ImageView linearLayout, int child_x) {
        // Nothing happens without a cell.
        if (linearLayout == null)
            return;
        // The time offset inside the cell comes from the line's position and is added to current.
        // Example: a 240 px cell at 400 px with the line at 540 px gives (400 + 240 − 540 − 60) /
        // 240 × 6000 = 1000 ms.
        int currentPostion = (int) ((child_x + linearLayout.getWidth() - line_x - 60 + 0.0) / linearLayout.getWidth() * 6000.0);//计算的是相应的裁剪位置时间多少
        current += currentPostion;
        Message msg = moveHandler.obtainMessage(MSG_UPDATE_PROGRESS);
        moveHandler.sendMessage(msg);
    }

    /**
     * 克隆一个view  为了方便撤销使用
     *
     * @param stretchLinearView
     */
    public void cloneAndCut(StretchLinearView stretchLinearView) {
        // Removes a segment and records an undo entry, keeping the view so it can be restored.
        // Nothing happens when it is the only segment.
        if (mVBind.videoCutParents.getChildCount() > 1) {
            // 100000 means "not found". Siblings after the match move left by its blank width.
            int index = 100000;
            int cutWidth = -1;
            int cutMarkIndex = -1;
            int allImageIndex = -1;
            ImageView lastThumbnail = null;
            //记录移除view之后相关view的位置，撤销时才能回到相应位置
            for (int j = 0; j < mVBind.videoCutParents.getChildCount(); j++) {
                if (stretchLinearView == mVBind.videoCutParents.getChildAt(j)) {//找出编辑view的位置索引
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) stretchLinearView.blank.getLayoutParams();
                    cutWidth = stretchLinearView.blank.getWidth();//找到需要加长或者缩短view的宽度
                    index = j;
                }
                if (j > index) {//找到当前编辑view需要移动的view 的索引
                    StretchLinearView childAt = (StretchLinearView) mVBind.videoCutParents.getChildAt(j);
                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) childAt.getLayoutParams();
                    layoutParams1.leftMargin -= cutWidth;//移动位置
                    childAt.setLayoutParams(layoutParams1);
                }
            }
            // Copies leftStartTime for undo, then removes the segment's slot.
            if (index != 100000 && index < mVBind.videoCutParents.getChildCount()) {//位置有效
                if (leftStartTime != null && leftStartTime.size() > 0) {//记录leftStartTime 里面记录时间轴上所有分镜左边时间节点的队列
                    List<Integer> leftStartTimeCell = new ArrayList<>();
                    for (int i = 0; i < leftStartTime.size(); i++) {
                        Integer integer = leftStartTime.get(i);
                        leftStartTimeCell.add(new Integer(integer));
                    }
                    if (leftStartTimeCell.size()>0){
                        leftStartTimeList.add(leftStartTimeCell);
                    }
                    leftStartTime.remove(index);//移除该分镜的时间节点
                }
            }
            stretchLinearView.parent_index = index;
            // managerVideoPhoto is copied for undo and loses the same slot.
            if (index >= 0 && managerVideoPhoto.size() > 0) {//记录移除前的数据 方便还原
                List<VideoPhoto> videoPhotos = new ArrayList<>();
                for (int i = 0; i < managerVideoPhoto.size(); i++) {
                    videoPhotos.add(managerVideoPhoto.get(i));
                }
                managerVideoPhotoBackup.add(videoPhotos);
                managerVideoPhoto.remove(index);
            }
            // Records where the segment's first cell sits in allImage, so undo can reinsert its
            // cells there.
            for (int j = 0; j < stretchLinearView.rootLin.getChildCount(); j++) {
                ImageView imageView = (ImageView) stretchLinearView.rootLin.getChildAt(j);
                if (j == 0 && allImage.contains(imageView)) {
                    allImageIndex = allImage.indexOf(imageView);
                }
            }
            if (allImageIndex != -1) {
                stretchLinearView.allImage_index = allImageIndex;
            }
            View view = stretchLinearView.rootLin.getChildAt(stretchLinearView.rootLin.getChildCount() - 1);
            // A forced boundary at the segment's end is dropped. When the last segment goes, the
            // previous segment's last cell stops being a forced boundary, so the new last segment
            // has none at its end.
            if (forWardindexCut.contains(view))
                forWardindexCut.remove(view);
            else if (index == mVBind.videoCutParents.getChildCount() - 1) {
                int previousIndex = allImageIndex - 1;
                if (previousIndex >= 0) {
                    ImageView pastCutImageView = allImage.get(previousIndex);
                    if (forWardindexCut.contains(pastCutImageView))
                        forWardindexCut.remove(pastCutImageView);
                }
            }
            // The cells leave allImage, but the view keeps them as children for undo.
            for (int i = 0; i < stretchLinearView.rootLin.getChildCount(); i++) {
                ImageView thumbnail = (ImageView) stretchLinearView.rootLin.getChildAt(i);
                allImage.remove(thumbnail);
            }
            lastThumbnail = (ImageView) stretchLinearView.rootLin.getChildAt(stretchLinearView.rootLin.getChildCount() - 1);
            if (initCutImageList.contains(lastThumbnail)) {
                cutMarkIndex = initCutImageList.indexOf(lastThumbnail);
                stretchLinearView.initCutImageList_index = cutMarkIndex;
            }
            if (forWardindexCut.contains(lastThumbnail)) {
                cutMarkIndex = forWardindexCut.indexOf(lastThumbnail);
                stretchLinearView.forWardindexCut_index = cutMarkIndex;
            }
            // The record holds the view itself; lastEvent later matches it through the cells the
            // view still holds.
            forbackTask.add(new OperTask("StretchLinearView", stretchLinearView));
            mVBind.videoCutParents.removeView(stretchLinearView);
            allLinearLayout.remove(stretchLinearView);
            // Totals are recomputed from the remaining segments.
            changeDurring();
            if (forbackTask.size() > 0)
                mVBind.lastEvent.setImageResource(R.drawable.alretra_501_video_cut_last_press);
            else
                mVBind.lastEvent.setImageResource(R.drawable.alretra_501_video_cut_last);
            if (forwardTask.size() > 0)
                mVBind.nextEvent.setImageResource(R.drawable.alretra_501_video_cut_next_press);
            else
                mVBind.nextEvent.setImageResource(R.drawable.alretra_501_video_cut_next);
        }
    }

    /**
     * No presenter is used.
     */
    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public boolean isUseFullScreenMode() {
        return true;
    }


}

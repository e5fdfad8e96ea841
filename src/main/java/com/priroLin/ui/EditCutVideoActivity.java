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

public class EditCutVideoActivity extends BaseActivity<BasePresenter, Alretra501JoinCutVideoBinding> implements GrideMusicAdapter.OnItemClickListener {

    private AlretraDrone drone;
    private AlretraDroneApplication app;
    private VideoPhoto center_img_tag;
    private String OutPutFileDirPath;


    private static final int MARGIN = UIUtils.dp2Px(56);
    private int mMaxWidth;
    private int mScaledTouchSlop;
    private static final int MAX_COUNT_RANGE = 10;
    private static final long MAX_CUT_DURATION = 10000L;
    ExecutorService service = Executors.newFixedThreadPool(1);
    public static final int ORGINIMAGEWIDTH = 240;
    public static int IMAGEWIDTH = ORGINIMAGEWIDTH;
    private ExtractFrameWorkThread mExtractFrameWorkThread;
    private GrideMusicAdapter musicAdapter;
    TrimVideoAdapter videoEditAdapter;
    private int displayWidth;
    private int displayHeight;
    private int updatePos;

    public static final int MSG_UPDATE_PROGRESS = 1;
    public static final int MSG_SELECT_TIME_PROGRESS = -1;
    public static Map<ImageView, ImageBindInfo> imageTargetMap = new LinkedHashMap<>();
    public static EditCutVideoActivity editCutVideoActivity;

    ImageView rightAddVideoButton;
    ImageView leftAddVideoButton;

    int statu_lin_height = 0;

    long time = 0;
    private List<VideoPhoto> mVideoPathList;   //share video recordset
    private int currentPlayIndex = 0;   //current play videoview
    private long mDuration = 0;
    private long current;

    //remember the last video after which cut position
    List<Integer> lastCutRecored = new ArrayList<>();
    //final video last after which to cut the picture
    List<ImageView> cutImageViews = new ArrayList<>();
    //final video next after which to cut the picture
    List<Integer> nextCutRecored = new ArrayList<>();
    List<ImageView> nextCutImageViews = new ArrayList<>();
    //music file collection
    List<SourceMusicBean> list;
    //activity the current location of the inserted video box
    int insertLocation;
    StretchLinearView currentInsertStretch;
    Map<View, StretchLinearView> keepOutMap = new LinkedHashMap<>();
    List<VideoPhoto> mAllVideo = new ArrayList<>();
    List<Integer> tempAddthumbnailsCountList;
    boolean updateFlag = true;
    boolean isPause = false;
    private boolean xIs15px = false;
    public StretchLinearView linStretchMove;

    //select the time to current play long
    private long scrollcurrenttime;
    public LinearLayout leftlinearLayout;
    public LinearLayout rightlinearLayout;
    int defaultleftMargin;

    public SourceMusicBean music;
    public boolean isMoveStatus = false; //select the two basic points inside movable time
    public long selectTimeStartTime = 0; //select the time for the start of the video
    List<VideoPhoto> managerVideoPhoto;  //save the original video collection
    List<List<VideoPhoto>> managerVideoPhotoBackup = new ArrayList<>();
    List<List<Integer>> leftStartTimeList = new ArrayList<>();

    int offleft = 79;   //video out of the border and with the selection time line spacing
    List<Integer> leftStartTime;

    public StretchLinearView courserView;
    View selectTimeView;
    int line_x;
    int alretraTextBtn_x;
    int alretraTextBtn_y;
    FrameLayout.LayoutParams params_text;
    //the current selection of the position of the play video time
    int playcurrentLocation = 0;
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
    private List<Bitmap> thumBitmapManager = new ArrayList<>();
    //moves the timeline cursor
    private final Handler moveHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_UPDATE_PROGRESS) {
                //scroll offset proportional to the current play time
                int all = (int) ((current + 0.0) / mDuration * alltotalWidth);

                View child = null;
                // The first video's blank spacer is only read when more than one video layout
                // exists; with a single video the offset stays 0.
                if (allLinearLayout != null && allLinearLayout.size() > 1) {
                    child = allLinearLayout.get(0).blank;
                }
                int childleft = 0;
                if (child != null) {
                    RelativeLayout.LayoutParams childparams = (RelativeLayout.LayoutParams) child.getLayoutParams();
                    childleft = childparams.leftMargin;
                }
                // Both branches scroll identically, so linStretchMove has no effect on the scroll
                // position here.
                if (linStretchMove != null && linStretchMove.blank != null) {
                    mVBind.videoCutHor.scrollTo(all + childleft, 0);
                } else {
                    mVBind.videoCutHor.scrollTo(all + childleft, 0);
                }

                getTimeText(current, mDuration, false);
            } else if (msg.what == MSG_SELECT_TIME_PROGRESS) {
                // The select-time line advances by IMAGEWIDTH/120 pixels per message; with the
                // default width of 240 that is 2 pixels per tick.
                double ratio = (IMAGEWIDTH + 0.0) / 120;
                // Fractions build up in movetemp because a layout margin can only take whole
                // pixels; the line moves only once at least one pixel has built up.
                movetemp += ratio;
                RelativeLayout.LayoutParams selectTimeparams = (RelativeLayout.LayoutParams)
                        mVBind.selectTimeLine.getLayoutParams();
                // When the next step would pass the right edge of the middle marker, the preview
                // restarts from playcurrentLocation and the line snaps back to its start.
                if ((selectTimeparams.leftMargin + ratio) >= mVBind.selectTimeMiddle.getRight()) {
                    movetemp = 0;
                    mVBind.centerVideo.setVideoPathData(currentPlayVideoPath);
                    mVBind.centerVideo.setTag(currentPlayVideoPath.getPhotoVideoPath() + "____" + currentVideoIndex);
                    mVBind.centerVideo.start();
                    mVBind.centerVideo.seekTo(playcurrentLocation);
                    // The start position is the right edge of the cut line plus half of offleft,
                    // so the reset here and the move below share one origin.
                    selectTimeparams.leftMargin = mVBind.cutLine.getRight() + offleft / 2;
                    mVBind.selectTimeLine.setLayoutParams(selectTimeparams);
                } else {
                    if (movetemp >= 1) {
                        selectTimeparams.leftMargin = mVBind.cutLine.getRight() + offleft / 2 + (int) movetemp;
                        mVBind.selectTimeLine.setLayoutParams(selectTimeparams);
                    }
                }
                getTimeText(current, mDuration, true);
            }
        }
    };
    double movetemp = 0;
    private final Handler mUIHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            try {
                // Messages 0 and 2 append a new thumbnail at the end of the strip. Message 2 also
                // marks the last such thumbnail and so triggers the initial cut layout.
                if (message.what == 0 || message.what == 2) {
                    if (videoEditAdapter != null) {
                        ImageBindInfo info = (ImageBindInfo) message.obj;
                        final ImageView imageView = new ImageView(mBContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(IMAGEWIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
                        // Ids come from BASE_ID, which only ever increases, so each thumbnail view
                        // gets an id no other view in this activity has.
                        imageView.setId(BASE_ID);
                        BASE_ID++;
                        imageView.setBackgroundColor(Color.parseColor("#000000"));
                        imageView.setLayoutParams(layoutParams);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        mVBind.videoCutStretchLine.addView(imageView);
                        // The view-to-info entry is kept in a static map, so it outlives this
                        // activity instance until removed elsewhere.
                        imageTargetMap.put(imageView, info);
                        allImage.add(imageView);
                        // Each bitmap is kept in thumBitmapManager, so it stays referenced as long
                        // as that list holds it.
                        thumBitmapManager.add(info.getBitmapUrl().bitmap);
                        if (info.getThumbPath() != null) {
                            // When a thumbnail path exists the extracted frame URL is loaded;
                            // otherwise the video file itself is loaded.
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
                        if (message.what == 2) {
                            initCutIndex.clear();
                            initCutImageList.clear();
                            int searchImagStart = 0;
                            // The last video's count is skipped because no cut follows the final
                            // video.
                            for (int count = 0; count < thumbnailsCountList.size() - 1; count++) {
                                //random cut image initialization
                                if ((searchImagStart + thumbnailsCountList.get(count) - 1) < allImage.size() - 1) {
                                    initCutIndex.add(thumbnailsCountList.get(count) + searchImagStart - 1);
                                    // The contains check keeps a boundary view from being added
                                    // twice when this pass repeats.
                                    if (!initCutImageList.contains(allImage.get(thumbnailsCountList.get(count) + searchImagStart - 1))) {
                                        initCutImageList.add(allImage.get(thumbnailsCountList.get(count) + searchImagStart - 1));
                                    }
                                    // searchImagStart advances only when a boundary was recorded,
                                    // so after a skipped count the later indexes still start from
                                    // the last recorded boundary.
                                    searchImagStart += thumbnailsCountList.get(count);
                                }
                            }
                            // cut(true) runs only when at least one boundary exists, so a
                            // single-video strip is never cut.
                            if (initCutIndex.size() > 0) {
                                cut(true);
                            }
                        }
                    }
                } else if (message.what == 20) {
                    // Message 20 loads a frame into a view that already exists, then clears the
                    // view reference from the info so the info no longer holds the view.
                    ImageBindInfo info = (ImageBindInfo) message.obj;
                    Glide.with((Activity) mBContext).load(info.getBitmapUrl().url).
                            placeholder(R.drawable.alretra_photo_bg).
                            error(R.drawable.alretra_photo_bg).
                            into(info.getImageView());
                    imageTargetMap.put(info.getImageView(), info);
                    info.setImageView(null);
                    thumBitmapManager.add(info.getBitmapUrl().bitmap);
                } else if (message.what == 3 ||
                        message.what == 4 ||
                        message.what == 6) {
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
                        // The view is only placed into allImage here and not added to
                        // videoCutStretchLine, so its placement in the layout is not done by this
                        // branch.
                        allImage.add(insertImageStartIndex, imageView);
                        thumBitmapManager.add(info.getBitmapUrl().bitmap);
                        if (info.getThumbPath() != null) {
                            // This branch loads getThumbPath() directly, while the append branch
                            // loads getBitmapUrl().url.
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
                        // Message 6 always marks the inserted view as a user cut point.
                        if (message.what == 6) {
                            if (!forWardindexCut.contains(imageView)) {
                                forWardindexCut.add(imageView);
                            }
                        }
                        // Message 4 marks the view as a cut point only when it is not the last
                        // image, since a cut after the final thumbnail has nothing to split. It
                        // then re-runs cut(true).
                        if (message.what == 4) {
                            if ((start != allImage.size() - 1) && !forWardindexCut.contains(imageView)) {
                                forWardindexCut.add(imageView);
                            }
                            cut(true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    private int totalthumbnailsCount = 0;

    List<Integer> thumbnailsCountList = new ArrayList<>();
    List<ExtractFrameWorkThread> managerThread = new ArrayList<>();

    /**
     * This is an undo/redo record: a tag naming the action and an untyped payload whose type
     * depends on the tag.
     */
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

    //all video below the list of cut video requires random cut
    public List<Integer> initCutIndex = new ArrayList<>();
    //all thumbnail image views of the timeline
    public List<ImageView> allImage = new ArrayList<>();
    //user through operation , select part of cutting picture
    public List<ImageView> forWardindexCut = new ArrayList<>();
    //video source files corresponding to the backup of a collection of video
    public List<ImageView> backUpIndexImage = new ArrayList<>();
    //record the current collection of all video
    public List<StretchLinearView> allLinearLayout = new ArrayList<>();

    List<ImageView> initCutImageList = new ArrayList<>();

    int[] linePosition = new int[2];

    //global action rollback capability (after the positive stack)
    List<OperTask> forbackTask = new ArrayList<>();
    List<OperTask> forwardTask = new ArrayList<>();

}

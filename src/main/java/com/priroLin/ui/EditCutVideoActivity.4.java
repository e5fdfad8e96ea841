package com.priroLin.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.peltalin.adapter.GrideMusicAdapter;
import com.peltalin.db.VideoPhoto;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.alretra.drone.R;
import com.alretra.drone.databinding.Alretra501JoinCutVideoBinding;
import com.priroLin.adapter.TrimVideoAdapter;
import com.priroLin.model.ImageBindInfo;
import com.priroLin.utils.CutConstants;
import com.priroLin.utils.TempFileUtils;
import com.priroLin.utils.UIUtils;
import com.priroLin.utils.VideoUtil;
import com.priroLin.widget.StretchLinearView;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EditCutVideoActivity extends BaseActivity<BasePresenter, Alretra501JoinCutVideoBinding> implements GrideMusicAdapter.OnItemClickListener {
    public static int IMAGEWIDTH = 240;
    private final static int MARGIN = UIUtils.dp2Px(56);
    public static EditCutVideoActivity editCutVideoActivity;
    ExecutorService service = Executors.newFixedThreadPool(1);
    private int mScaledTouchSlop, mMaxWidth;
    private int displayHeight;
    private int currentPlayIndex = 0;
    private List<VideoPhoto> mVideoPathList;//指令传递过来的集合
    private long mDuration = 0; //存放选中的所有视频的时长
    private String OutPutFileDirPath;
    private int displayWidth;
    int defaultleftMargin;
    public StretchLinearView linStretchMove;
    List<Integer> lastCutRecored = new ArrayList<>();
    List<Integer> nextCutRecored = new ArrayList<>();
    List<VideoPhoto> mAllVideo = new ArrayList<>();
    boolean updateFlag = true;
    private long current, scrollcurrenttime;
    private int updatePos;
    boolean isPause = false;
    TrimVideoAdapter videoEditAdapter;
    VideoPhoto currentPlayVideoPath = null;
    private MediaPlayer player = new MediaPlayer();
    public static Map<ImageView, ImageBindInfo> imageTargetMap = new LinkedHashMap<>();
    public List<ImageView> allImage = new ArrayList<>();
    //转场操作时候的list
    public List<ImageView> forWardindexCut = new ArrayList<>();
    //删除时候的备份集合
    public List<ImageView> backUpIndexImage = new ArrayList<>();

    //所有视频集合
    public List<StretchLinearView> allLinearLayout = new ArrayList<>();
    //那些视频被剪切过
    List<ImageView> initCutImageList = new ArrayList<>();
    //后一步回退数据
    List<OperTask> forbackTask = new ArrayList<>();
    //前一步回退数据
    List<OperTask> forwardTask = new ArrayList<>();

    class OperTask {
        public String tag;
        public Object tagObject;

        public OperTask(String tag, Object tagObject) {
            this.tag = tag;
            this.tagObject = tagObject;
        }
    }

    /**
     * True only when both sides hold the very same ImageView instances in the same order, compared
     * by reference rather than by content. A size mismatch returns false at once. Two empty lists
     * also give false, because the loop never runs and flag keeps its initial value.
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
            OperTask operTask = forwardTask.remove(forwardTask.size() - 1);
            // Redo of a cut: the clip id moves from the redo record to the undo record, and the
            // most recently backed-up image is put back into forWardindexCut if it is absent.
            if (operTask.tag.equals("Cut")) {//动画回退
                if (nextCutRecored.size() != 0) {
                    int videoClipId = nextCutRecored.remove(nextCutRecored.size() - 1);
                    lastCutRecored.add(videoClipId);
                    ImageView remove = backUpIndexImage.remove(backUpIndexImage.size() - 1);
                    if (!forWardindexCut.contains(remove)) {
                        forWardindexCut.add(remove);
                    }
                    resetView(false);
                }
            } else if (operTask.tag.equals("StretchLinearView")) {//删除一个View
                StretchLinearView remove = (StretchLinearView) operTask.tagObject;
                // The stored view may be a stale instance. Find the live child that holds the same
                // images, carry the saved indices over to it, and retarget the task at it. Later
                // undo and redo steps then act on the view that is actually attached.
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
                        // Keep the live view's own VideoPhoto when it has one. Only fill in the
                        // saved one when it is missing.
                        if (remove.currentVideoPhoto == null) {
                            remove.currentVideoPhoto = currentVideoPhoto;
                        }
                        break;
                    }
                }
                // The last remaining strip is never removed, and a view that is no longer a child
                // is skipped. In both cases the task still moves to forbackTask.
                if (((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildCount() > 1) {
                    if (((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.indexOfChild(remove) != -1) {
                        // Sentinel larger than any child index, so "j > removeIndex" stays false
                        // until the view being removed has been found. Only the siblings after it
                        // get shifted.
                        int removeIndex = 100000;
                        int makeUpPoor = -1;//补差
                        for (int j = 0; j < ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildCount(); j++) {
                            //配置准确位置
                            if (remove == ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildAt(j)) {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) remove.blank.getLayoutParams();
                                // The width the removed strip takes up on screen: its blank width
                                // minus that blank's own left margin. For example, a blank 300
                                // wide with leftMargin 20 shifts every later sibling left by 280.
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
                        // Positions are stored on the view before it is detached, so the matching
                        // "Add" undo can reinsert it and its images at the same places.
                        remove.parent_index = removeIndex;
                        int allImage_index = -1;
                        // Only the first child's position in allImage is recorded. The "Add"
                        // branch reinserts all of this view's images one after another starting
                        // from that index.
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
                        // The last image of the strip is the one tracked in initCutImageList and
                        // forWardindexCut. Its index in each list is kept for reinsertion.
                        ImageView childAt = (ImageView) remove.rootLin.getChildAt(remove.rootLin.getChildCount() - 1);
                        if (initCutImageList.contains(childAt)) {
                            int i = initCutImageList.indexOf(childAt);
                            remove.initCutImageList_index = i;
                        }
                        if (forWardindexCut.contains(childAt)) {
                            remove.forWardindexCut_index = forWardindexCut.indexOf(childAt);
                        }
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
                                // allImage_index is advanced after each insert so the strip's
                                // images stay contiguous and in their original order.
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
                    // Views go back in at their saved parent_index. Re-adding them in list order
                    // keeps those indices valid, provided they were saved in ascending order.
                    if (((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.indexOfChild(removeView) == -1) {
                        ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.addView(removeView, removeView.parent_index);
                    }
                    if (!(allLinearLayout.contains(removeView))) {
                        allLinearLayout.add(removeView.parent_index, removeView);
                    }
                }
                // Lays out every strip again from the left. Each strip's margin cancels its
                // blank's own leftMargin, so the visible blanks sit end to end.
                for (int k = 0; k < ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildCount(); k++) {
                    RelativeLayout.LayoutParams paramLin = (RelativeLayout.LayoutParams) ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildAt(k).getLayoutParams();
                    RelativeLayout.LayoutParams paramView = (RelativeLayout.LayoutParams) ((StretchLinearView) ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildAt(k)).blank.getLayoutParams();
                    paramLin.leftMargin = leftMargin - paramView.leftMargin;
                    ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildAt(k).setLayoutParams(paramLin);
                    int right = ((StretchLinearView) ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildAt(k)).blank.getRight();
                    leftMargin = right - paramView.leftMargin + offset;
                    // This reduces to the blank's width. offset accumulates the blank widths of
                    // all strips placed so far.
                    int width = ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildAt(k).getWidth() - (((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildAt(k).getWidth() - ((StretchLinearView) ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getChildAt(k)).blank.getWidth());
                    offset = offset + width;
                }
                changeDurring();
            }
            forbackTask.add(operTask);
        }
        // The icons reflect whether undo and redo stacks are non-empty after this step.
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

    /**
     * Collects only entries whose type is "0" into mAllVideo and starts the one at
     * currentPlayIndex. If there are none, nothing is played and no completion listener is set.
     */
    private void palyVideoOrPic() {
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
                // Advances only while the time selection widget is visible, and only if a strip
                // exists at the next index. After the last strip, playback simply stops.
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
        IMAGEWIDTH = 240;
        OutPutFileDirPath = VideoUtil.getSaveEditThumbnailDir(this);
        TempFileUtils.deleteAllTempFile(OutPutFileDirPath);
        TempFileUtils.deleteAllTempFile(CutConstants.ALRETRA_CROP_PATH);

        // Static handle and static map. Clearing the map here drops entries left over from a
        // previous instance.
        editCutVideoActivity = this;
        imageTargetMap.clear();

        Intent intent = getIntent();
        mVideoPathList = intent.getParcelableArrayListExtra("list");
        //获取时长
        for (int i = 0; i < mVideoPathList.size(); i++) {
            // mDuration is the sum of all selected items. The progress loop wraps around when it
            // reaches this value.
            mDuration = mDuration + mVideoPathList.get(i).getDurring();
        }
        palyVideoOrPic();

        // Usable width is the screen width minus a 56dp margin on each side.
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

            RelativeLayout.LayoutParams lin = (RelativeLayout.LayoutParams) ((Alretra501JoinCutVideoBinding) mVBind).videoCutParents.getLayoutParams();
            // Half the screen width of padding on each side lets the first and last frames scroll
            // to the screen centre.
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
        // Runs on the single-thread executor, so only one loop is active at a time. It ticks every
        // 50 ms until updateFlag is cleared or the video view is null.
        service.execute(() -> {
            while (updateFlag) {
                if (((Alretra501JoinCutVideoBinding) mVBind).centerVideo == null) {
                    break;
                }
                if (((Alretra501JoinCutVideoBinding) mVBind).showSelectTimeWeiget.getVisibility() == View.GONE) {
                    try {
                        Thread.sleep(50);
                        // Wraps before overshooting. With mDuration 1000 and current 960, the
                        // position resets to 0 and then advances to 50.
                        if (current + 50 >= mDuration) {
                            current = 0;
                            scrollcurrenttime = 0;
                            linStretchMove = null;
                        }
                        current += 50;
                        scrollcurrenttime += 50;
                        // Message code 1 is sent while the selection widget is gone, and -1 while
                        // it is shown. The current updatePos is passed along as obj.
                        Message msg = moveHandler.obtainMessage(1);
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
                    Message msg = moveHandler.obtainMessage(-1);
                    msg.obj = updatePos;
                    moveHandler.sendMessage(msg);
                }
                // Blocks the loop on the class monitor. It resumes only when code elsewhere calls
                // notify on EditCutVideoActivity.class.
                if (isPause) {
                    try {
                        synchronized (EditCutVideoActivity.class) {
                            EditCutVideoActivity.class.wait();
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
        // Pauses only when the video is actually playing, and shows the pause overlay.
        if (((Alretra501JoinCutVideoBinding) mVBind).centerVideo != null && ((Alretra501JoinCutVideoBinding) mVBind).centerVideo.isPlaying()) {
            ((Alretra501JoinCutVideoBinding) mVBind).centerVideo.pause();
            ((Alretra501JoinCutVideoBinding) mVBind).alretraPreviewPauseImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 播放视频
     */
    public void startVideo() {
        // Starts playback without checking the current state, and hides the pause overlay.
        if (((Alretra501JoinCutVideoBinding) mVBind).centerVideo != null) {
            ((Alretra501JoinCutVideoBinding) mVBind).centerVideo.start();
            ((Alretra501JoinCutVideoBinding) mVBind).alretraPreviewPauseImg.setVisibility(View.GONE);
        }
    }
}

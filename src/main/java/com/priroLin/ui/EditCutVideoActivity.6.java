package com.priroLin.ui;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.peltalin.adapter.GrideMusicAdapter;
import com.peltalin.db.DBDao;
import com.peltalin.db.VideoPhoto;
import com.peltalin.db.VideoPhotos;
import com.peltalin.ui.SyntheticVideoActivity;
import com.peltalin.util.AlxImageLoader;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.alretra.drone.R;
import com.alretra.drone.databinding.Alretra501JoinCutVideoBinding;
import com.alretra.drone.utils.Utils;
import com.priroLin.bean.SourceMusicBean;
import com.priroLin.utils.ExtractFrameWorkThread;
import com.priroLin.utils.UIUtils;
import com.priroLin.widget.StretchLinearView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EditCutVideoActivity extends BaseActivity<BasePresenter, Alretra501JoinCutVideoBinding> implements GrideMusicAdapter.OnItemClickListener {

    private ExtractFrameWorkThread mExtractFrameWorkThread;
    ImageView rightAddVideoButton, leftAddVideoButton;
    private int mMaxWidth;
    private List<VideoPhoto> mVideoPathList;
    private long mDuration = 0;
    private String OutPutFileDirPath;
    int offleft = 79;
    private int BASE_ID = 0;
    int alltotalWidth = 0;
    private MediaPlayer player = new MediaPlayer();
    private int totalthumbnailsCount = 0;
    List<Integer> thumbnailsCountList = new ArrayList<>();
    List<ExtractFrameWorkThread> managerThread = new ArrayList<>();
    public LinearLayout leftlinearLayout, rightlinearLayout;
    public SourceMusicBean music;
    public List<Integer> initCutIndex = new ArrayList<>();
    public List<ImageView> allImage = new ArrayList<>();
    public List<StretchLinearView> allLinearLayout = new ArrayList<>();
    List<ImageView> initCutImageList = new ArrayList<>();
    List<VideoPhoto> managerVideoPhoto;
    List<Integer> leftStartTime;
    List<SourceMusicBean> list;

    public static int IMAGEWIDTH = 240;
    int line_x;

    View selectTimeView;

    private void createSelectTimeWidget(int type, View view) {
        int realWidth = mVBind.videoCutParents.getChildAt(0).getWidth();
        int virtualWidth = ((StretchLinearView) mVBind.videoCutParents.getChildAt(0)).rootLin.getChildCount() * IMAGEWIDTH;
        // The measured width minus the nominal thumbnail width gives the left inset of the first
        // strip; a zero difference keeps the previous offleft.
        int leftOFFtop = realWidth - virtualWidth;//得到距离最左侧的偏移量
        if (leftOFFtop != 0) {
            offleft = leftOFFtop;
        }

        // Tapping the same time button again closes the selector; tapping a different one opens it
        // or switches the duration.
        if (selectTimeView != view) {
            int onetotalWidth = 240;
            int selectWidth;
            // Longer durations shrink each 6-second thumbnail so the selection box still fits: 240
            // px for 5 s and 10 s, 160 px for 15 s, 80 px for 30 s, 40 px for 60 s.
            if (type == 15) {
                onetotalWidth = 160;
            } else if (type == 30) {
                onetotalWidth = 80;
            } else if (type == 60) {
                onetotalWidth = 40;
            }

            if (type == 5) {
                // Each thumbnail spans six seconds, so the box width is seconds times (thumbnail
                // width / 6); e.g. 15 s at 160 px gives 400 px.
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

                // All selector parts are anchored at the play line plus half the left inset so the
                // box starts at the same point as the line.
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
                // The right cover uses a large fixed width so it reaches past any visible strip
                // end.
                keepRightLayoutParams.width = 20000;
                mVBind.selectTimeKeepRight.setLayoutParams(keepRightLayoutParams);
            } catch (Exception e) {
                e.printStackTrace();//先防止奔溃
            }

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
            // IMAGEWIDTH is static and read by changeDurring and initAllImageView, so it must
            // match the widths just applied to the thumbnails.
            IMAGEWIDTH = onetotalWidth;//更改缩略图宽度
            selectTimeView = view;


            //延迟刷新

            new Thread(() -> {
                try {
                    Thread.sleep(100);
                    runOnUiThread(() -> {
                        for (int i = 0; i < allLinearLayout.size(); i++) {
                            if (i > 0) {
                                StretchLinearView stretchLinearView = allLinearLayout.get(i);
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) stretchLinearView.getLayoutParams();
                                // Strips are chained left to right; the first keeps its own margin
                                // and each later one starts where the previous one ends.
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
            // For 5 s and 10 s the thumbnails stayed at 240 px, so closing needs no relayout.
            if (type == 5 || type == 10) {
                selectTimeView = null;
                return;
            }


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

            // Closing always restores the default 240 px thumbnail width.
            IMAGEWIDTH = 240;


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
        // Composing is blocked while the time selector is open.
        if (mVBind.showSelectTimeWeiget.getVisibility() == View.VISIBLE) {
            return;
        }

        if (player != null && player.isPlaying()) {
            player.pause();
        }

        //从数据库获取所有视频（更改后的）
        List<VideoPhotos> data = DBDao.INSTANCE.selectALlData();

        ArrayList<VideoPhoto> resultdata = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            VideoPhotos videoPhotos = data.get(i);
            VideoPhoto videoPhotoxxx = new VideoPhoto();
            videoPhotoxxx.setType(videoPhotos.getType());
            videoPhotoxxx.setPhotoVideoPath(videoPhotos.getPhotoVideoPath());
            videoPhotoxxx.setPhotoVideoPlayTime(videoPhotos.getPhotoVideoPlayTime());
            videoPhotoxxx.setIsCollect(videoPhotos.getIsCollect());
            videoPhotoxxx.setSelect(videoPhotos.getSelect());

            // Type "0" entries take their length from the video file; type "1" entries get a fixed
            // 6000 ms; any other type keeps no duration set here.
            if (videoPhotos.getType().equals("0")) {
                videoPhotoxxx.setDurring(Utils.getVideoDetial(videoPhotoxxx.getPhotoVideoPath()));
            } else if (videoPhotos.getType().equals("1")) {
                videoPhotoxxx.setDurring(6000L);
            }
            resultdata.add(videoPhotoxxx);
        }

        Intent intent = new Intent(this, SyntheticVideoActivity.class);
        intent.putExtra("videos", resultdata);
        startActivity(intent);
    }


    public void changeDurring() {
        System.out.println(leftStartTime);
        double value = 0.0D;
        int valueW = 0;
        for (int i = 0; i < allLinearLayout.size(); i++) {
            StretchLinearView stretchLinearView = allLinearLayout.get(i);
            int oneallImageNum = stretchLinearView.rootLin.getChildCount();
            //按图片个数计算每个Linear的宽度与可用时长
            long oneImageDuring;
            long idea = (stretchLinearView.currentVideoPhoto.getDurring() - stretchLinearView.startTime);
            // Each thumbnail stands for 6000 ms, so a clip's usable span is capped just below its
            // thumbnail count times 6000; e.g. 3 thumbnails cap at 17900 ms even if the clip runs
            // longer past its start.
            if (idea > (oneallImageNum * 6000 - 100)) {
                oneImageDuring = (oneallImageNum * 6000 - 100);
            } else {
                oneImageDuring = (idea);
            }

            int thisImageNumW;
            // A cha of Integer.MAX_VALUE means no width adjustment is set, so the strip width is
            // the thumbnail count times IMAGEWIDTH alone.
            if (stretchLinearView.cha != 2147483647) {
                thisImageNumW = (oneallImageNum * IMAGEWIDTH) + stretchLinearView.cha;
            } else {
                thisImageNumW = (oneallImageNum * IMAGEWIDTH);
            }

            RelativeLayout.LayoutParams blankWidth = (RelativeLayout.LayoutParams) stretchLinearView.blank.getLayoutParams();

            int thisImageplaceW = blankWidth.width;
            // -2 is WRAP_CONTENT, so the width has to come from the measured view; a measured 0
            // (not laid out yet) falls back to the full strip width.
            if (thisImageplaceW == -2) {
                thisImageplaceW = stretchLinearView.blank.getWidth();
            }
            if (thisImageplaceW == 0) {
                thisImageplaceW = thisImageNumW;
            }
            valueW += thisImageplaceW;

            // A single-thumbnail cap of 5900 ms is rounded back up to the full 6000 ms step, so
            // one still-image cell counts as exactly six seconds.
            if (oneImageDuring == 5900L) {
                oneImageDuring = 6000L;
            }

            // Duration scales with how much of the clip's thumbnail strip is visible; e.g. 180 px
            // shown of 240 px over 5900 ms gives 4425 ms.
            double curren = (thisImageplaceW + 0.0) / thisImageNumW * (oneImageDuring);
            value += curren;
        }
        // mDuration and alltotalWidth are both recomputed from scratch here; callers must run this
        // after any layout change that alters widths or thumbnail counts.
        this.mDuration = (long) (value);
        this.alltotalWidth = valueW;
    }

    @Override
    public void onItemClickListener(int position, SourceMusicBean item, long seekPosition, long seekEndPostion, boolean isPlay) {
        music = item;
        // With no current track the player is always reset and reloaded; with one, a playing track
        // is only paused unless isPlay asks for playback.
        if (music == null) {
            try {
                if (player.isPlaying()) {
                    player.reset();
                } else {
                    player.reset();
                }
                // From Android 10 the audio is opened through a content URI rather than a file
                // path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//Android 10
                    Uri uri = AlxImageLoader.getAudioContentUri(this, item.getPath());
                    player.setDataSource(this, uri);
                } else {
                    player.setDataSource(item.getPath());
                }
                player.prepare();
                player.start();
                // Seeking after start begins playback at the chosen point within the track.
                player.seekTo((int) seekPosition);
                music = item;
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            if (player.isPlaying() && !isPlay) {
                player.pause();
            } else {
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
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    public RelativeLayout getShowSelectTimeWeiget() {
        return mVBind.showSelectTimeWeiget;
    }

    private List<ImageView> initAllImageView(int num) {
        List<ImageView> imageViews = new ArrayList<>();
        for (int i = 0; i < num; i++) {//缩略图
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams wrapLayoutParams = new LinearLayout.LayoutParams(IMAGEWIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
            // BASE_ID is shared across calls and only increases, so every thumbnail view gets a
            // distinct id.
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
        // The last segment is skipped because its end is the end of the strip and needs no
        // divider.
        for (int i = 0; i < thumbnailsCountList.size() - 1; i++) {//不处理最后一段
            // A boundary is recorded only if it falls before the last thumbnail; e.g. counts [2,
            // 3, 1] give cut indices 1 and 4 out of 6 images.
            if (thumbnailsCountList.get(i) + initCutIndexX - 1 < allImage.size() - 1) {
                initCutIndex.add(thumbnailsCountList.get(i) + initCutIndexX - 1);//每段加起来按单元格的宽度,减去1为实际绘制竖线的地方
                if (!initCutImageList.contains(allImage.get(thumbnailsCountList.get(i) + initCutIndexX - 1))) {//避免重复添加
                    initCutImageList.add(allImage.get(thumbnailsCountList.get(i) + initCutIndexX - 1));
                }
                // The running offset advances only when a boundary is accepted, so a skipped
                // segment does not shift later indices.
                initCutIndexX += thumbnailsCountList.get(i);//一共有几个格子
            }
        }


        managerVideoPhoto = new ArrayList<>();
        for (int i = 0; i < mVideoPathList.size(); i++) {
            managerVideoPhoto.add(mVideoPathList.get(i));
        }

        // One start time per video, all zero at first, kept in the same order as mVideoPathList.
        leftStartTime = new ArrayList<>();
        for (int i = 0; i < mVideoPathList.size(); i++) {
            leftStartTime.add(0);//每个视频的起始时间初始为0
        }

        if (mVideoPathList.size() == 1) {
            mVBind.videoCutStretchLine.currentVideoPhoto = mVideoPathList.get(0);//此处不在重新加载数据
        }


        // Cutting runs only when there are segment boundaries, which requires more than one video.
        if (initCutIndex.size() > 0) {
            cut(true);
        }

        return imageViews;
    }

    private void initEditVideo() {
        final long startTime = 0;
        final long duration;
        duration = mDuration;

        if (mVideoPathList.size() > 0) {
            mVBind.videoCutStretchLine.currentVideoPhoto = mVideoPathList.get(0);//此处不在重新加载数据
        }

        for (int i = 0; i < mVideoPathList.size(); i++) {//多个视频解析宽度。
            int thumbnailsCount;
            // A clip of exactly 6000 ms gets one thumbnail; any other length gets floor(ms / 6000)
            // + 1, e.g. 13000 ms gives 3, 12000 ms also gives 3.
            if (mVideoPathList.get(i).getDurring() == 6000L) {
                thumbnailsCount = (int) (mVideoPathList.get(i).getDurring() / 6000L);
            } else {
                thumbnailsCount = (int) (mVideoPathList.get(i).getDurring() / 6000L) + 1;
            }
            thumbnailsCountList.add(thumbnailsCount);
            totalthumbnailsCount += thumbnailsCount;
        }

        // thumbnailsCountList must be filled before this call, because initAllImageView derives
        // the cut positions from it.
        List<ImageView> imageViews = initAllImageView(totalthumbnailsCount);//添加缩略图
        int extractW = mMaxWidth / 10;
        int extractH = UIUtils.dp2Px(62);
        mExtractFrameWorkThread = new ExtractFrameWorkThread(extractW, extractH, mUIHandler,
                mVideoPathList, OutPutFileDirPath, startTime, duration, thumbnailsCountList, imageViews);
        //开始获取缩略图
        mExtractFrameWorkThread.start();

        changeDurring();
        getTimeText(0, mDuration, false);
        managerThread.add(mExtractFrameWorkThread);
    }
}

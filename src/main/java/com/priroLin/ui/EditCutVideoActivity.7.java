package com.priroLin.ui;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import com.peltalin.adapter.GrideMusicAdapter;
import com.peltalin.db.VideoPhoto;
import com.peltalin.widgets.GridSpacingItemDecoration;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.alretra.drone.R;
import com.alretra.drone.databinding.Alretra501JoinCutVideoBinding;
import com.priroLin.bean.SourceMusicBean;
import com.priroLin.utils.CutUtils;
import com.priroLin.widget.StretchLinearView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 剪辑视频界面
 */

public class EditCutVideoActivity extends BaseActivity<BasePresenter, Alretra501JoinCutVideoBinding> implements GrideMusicAdapter.OnItemClickListener {


    /**
     * Width in pixels of one thumbnail; all segment widths and offsets are multiples of it.
     */
    public static int IMAGEWIDTH = 240;


    private GrideMusicAdapter musicAdapter;
    /**
     * True while the video is paused by tapping a segment.
     */
    public boolean isMoveStatus = false;//当前STREAMLAYOUT停止状态

    /**
     * 初始化对应图片全局集合
     */
    public List<Integer> initCutIndex = new ArrayList<>();//正常剪辑图片位置下标 不包含强制保持
    public List<ImageView> allImage = new ArrayList<>();//所有集合
    public List<ImageView> forWardindexCut = new ArrayList<>();//强制添加到当前集合第一个容器
    public List<StretchLinearView> allLinearLayout = new ArrayList<>();//所有容器集合
    List<ImageView> initCutImageList = new ArrayList<>();//初始化剪辑图片位置集合

    /**
     * 恢复当前剪辑状态
     */
    public void resetView(boolean edit) {
        try {
            List<Integer> cutList = new ArrayList<>();
            Object[] array = null;
            // Outside edit mode, the forced positions and initial cut positions are merged;
            // initCutIndex is rebuilt from initCutImageList each time so it never keeps stale
            // indices.
            if (!edit) {
                if (initCutImageList.size() > 0) {

                    List<Integer> forWardindexCutInt = new ArrayList<>();
                    List<Integer> countResult = new ArrayList<>();
                    for (int i = 0; i < forWardindexCut.size(); i++) {
                        // Views are mapped to their current index in allImage; views no longer in
                        // allImage are skipped.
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
                // In edit mode with no forced positions only the initial cut positions are used,
                // so an empty initCutImageList yields a single segment.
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

            // Indices are copied back as Integer after sorting so segments are filled left to
            // right in ascending thumbnail order; duplicates from both lists stay and produce an
            // extra container.
            for (Object anArray : array) {
                cutList.add((Integer) anArray);            //插入重排序好的图片位置
            }

            // Each existing container backs up its images before all containers are emptied and
            // rebuilt.
            for (int k = 0; k < mVBind.videoCutParents.getChildCount(); k++) {
                ((StretchLinearView) mVBind.videoCutParents.getChildAt(k)).backupImg();
            }

            int tmp = 0;
            for (int i = 0; i < allLinearLayout.size(); i++) {
                allLinearLayout.get(i).removeAllViews();
            }
            allLinearLayout.clear();
            // One container per cut point plus one for the tail, so N cuts give N+1
            // StretchLinearView segments; with no cuts a single container holds every thumbnail.
            for (int i = 0; i < cutList.size() + 1; i++) {
                StretchLinearView mLinearLayout = new StretchLinearView(this);
                RelativeLayout.LayoutParams layoutParams = new
                        RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                mLinearLayout.setLayoutParams(layoutParams);
                mLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a segment toggles playback; isMoveStatus is true while paused.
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
                int cutVaule = cutList.get(i);//剪辑图片位置
                StretchLinearView mStretchLinearView = allLinearLayout.get(i);
                int lastTmp;
                // Walks allImage from where the previous segment stopped; thumbnails before the
                // cut go in as-is, the cut thumbnail itself closes the segment with width forced
                // to IMAGEWIDTH.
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
                        // tmp records the first thumbnail after this cut so the next segment
                        // starts there, e.g. cuts {2,5} give segments 0..2 and 3..5 and tmp ends
                        // at 6.
                        tmp = lastTmp;
                        break;
                    }
                }
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) mStretchLinearView.getLayoutParams();
                // Segment width is thumbnail count times IMAGEWIDTH, e.g. 3 thumbnails give 720
                // pixels.
                layoutParams.width = mStretchLinearView.rootLin.getChildCount() * IMAGEWIDTH;
                mStretchLinearView.setLayoutParams(layoutParams);
            }

            /**
             * 剪辑到最后位置
             */

            for (int i = tmp; i < allImage.size(); i++) {          //把剩余图片分配过去
                StretchLinearView mStretchLinearView = allLinearLayout.get(allLinearLayout.size() - 1);
                // A view can only be added to one parent, so a thumbnail still attached elsewhere
                // is detached first; this clears every child of that old parent.
                if (allImage.get(i).getParent() != null) {
                    LinearLayout linearLayout = (LinearLayout) allImage.get(i).getParent();
                    linearLayout.removeAllViews();
                }
                mStretchLinearView.addView(allImage.get(i));
            }
            mVBind.videoCutParents.removeAllViews();

            for (int i = 0; i < allLinearLayout.size(); i++) {
                StretchLinearView mStretchLinearView = allLinearLayout.get(i);
                // managerVideoPhoto and leftStartTime are read by segment index, so they must hold
                // at least as many entries as there are containers or the catch below swallows the
                // error and the layout stays half rebuilt.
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
                    int marginWidth = 0;
                    // Left offset is the summed width of all earlier segments, e.g. segments of 3
                    // and 2 thumbnails put the third at 5 * 240 = 1200.
                    for (int k = 0; k < i; k++) {
                        marginWidth = marginWidth + IMAGEWIDTH * (allLinearLayout.get(k).rootLin.getChildCount());
                    }
                    lp.leftMargin = marginWidth;
                    // rawLeftValue keeps the computed offset for each segment after the first; the
                    // first segment keeps margin 0 and its rawLeftValue is not set here.
                    mStretchLinearView.rawLeftValue = marginWidth;
                    mStretchLinearView.setLayoutParams(lp);
                }

                mVBind.videoCutParents.addView(mStretchLinearView);
            }
            // Durations are only recalculated in edit mode.
            if (edit) {
                changeDurring();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    List<SourceMusicBean> list;
    /**
     * 初始化音乐
     */
    private void initMusicView() {
        list = CutUtils.getSourceMusicData(mBContext);
        // The adapter and its layout manager are created only once; later calls reuse it and only
        // call cancelAdapter, so a newly loaded list is not handed to an existing adapter.
        if (musicAdapter == null) {
            mVBind.musicRecylerView.setLayoutManager(new GridLayoutManager(this, 1));
            mVBind.musicRecylerView.addItemDecoration(new GridSpacingItemDecoration
                    (1, 1, true));
            musicAdapter = new GrideMusicAdapter(this, list);
            mVBind.musicRecylerView.setAdapter(musicAdapter);
            musicAdapter.setOnItemClickListener(this);
        } else {
            musicAdapter.cancelAdapter();
        }
    }

    List<VideoPhoto> managerVideoPhoto;
    List<Integer> leftStartTime;
}

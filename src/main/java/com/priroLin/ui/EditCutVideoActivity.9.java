package com.priroLin.ui;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.peltalin.adapter.GrideMusicAdapter;
import com.peltalin.db.VideoPhoto;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.alretra.drone.R;
import com.alretra.drone.databinding.Alretra501JoinCutVideoBinding;
import com.priroLin.bean.SourceMusicBean;
import com.priroLin.widget.StretchLinearView;
import java.util.ArrayList;
import java.util.List;

public class EditCutVideoActivity extends BaseActivity<BasePresenter, Alretra501JoinCutVideoBinding> implements GrideMusicAdapter.OnItemClickListener {
    public static int IMAGEWIDTH = 240;
    private long current;
    List<Integer> leftStartTime;
    int line_x;
    List<SourceMusicBean> list;
    List<VideoPhoto> managerVideoPhoto;
    FrameLayout.LayoutParams params_text;
    int statu_lin_height = 0;
    List<Integer> lastCutRecored = new ArrayList<>();
    public boolean isMoveStatus = false;
    List<List<VideoPhoto>> managerVideoPhotoBackup = new ArrayList<>();
    List<List<Integer>> leftStartTimeList = new ArrayList<>();
    public List<ImageView> allImage = new ArrayList<>();
    public List<ImageView> forWardindexCut = new ArrayList<>();
    public List<StretchLinearView> allLinearLayout = new ArrayList<>();
    List<ImageView> initCutImageList = new ArrayList<>();
    int[] linePosition = new int[2];
    List<OperTask> forbackTask = new ArrayList<>();
    List<OperTask> forwardTask = new ArrayList<>();

    public void showUserGuide(View view) {
        isMoveStatus = true;
        pauseVideo();
        mVBind.videoCutHor.scrollTo(0, 0);
        mVBind.jiantouLeft.setRotation(-90f);
        mVBind.jiantouRight.setRotation(-90f);
        mVBind.userGuideShadow.setVisibility(View.VISIBLE);
        mVBind.gudieView.setVisibility(View.VISIBLE);
        mVBind.gudieView.setTag(null);
        params_text = (FrameLayout.LayoutParams) mVBind.guideTextParent.getLayoutParams();
        linePosition = new int[2];
        mVBind.alretraTextBtn.getLocationInWindow(linePosition);
        int line_left_x = linePosition[0];
        int line_top_y = linePosition[1];
        mVBind.guideText.setText(getResources().getString(R.string.guide_add_text));
        params_text.leftMargin = line_left_x;
        // The guide text sits 220 px above the add-text button, corrected by the status bar
        // height, because the window location includes it.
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
        // Cutting is ignored while the time-selection widget is open.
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
                // A thumbnail counts as under the cut line only when the line lies 1 to IMAGEWIDTH
                // (240) px right of its left edge.
                if (line_x - child_x < 1 || line_x - child_x > IMAGEWIDTH)
                    continue;
                if (j == 0 && allImage.size() == 1) {
                    showShortToast(getResources().getString(R.string.VideoEdit_editingtoosmall));
                    return;
                }
                LinearLayout parent = ((LinearLayout) childAt.getParent());
                if (childAt == parent.getChildAt(parent.getChildCount() - 1)) {
                    showShortToast(getResources().getString(R.string.VideoEdit_editingtoosmall));
                    return;
                }
                // A cut after the last thumbnail would leave nothing on its right, so the
                // second-to-last thumbnail and its index are used instead.
                if (j == allImage.size() - 1){//如果选中的是最后一个 则把最后一个缩略图移动到倒数第二个   实现方式是制定最后2个为要裁剪的位置
                    childAt = allImage.get(allImage.size() - 2);
                    j = allImage.size() - 2;
                }
                // Each thumbnail is marked as a cut position at most once. A repeated cut on it
                // adds no undo task and no time node.
                if (!forWardindexCut.contains(childAt)) {//记录裁剪位置
                    forWardindexCut.add(childAt);
                    forbackTask.add(new OperTask("Cut", null));
                    // Records a time node as thumbnail index times the fixed thumbnail length
                    // (6000 ms) plus 1000 ms. For example, j = 2 gives 13000.
                    lastCutRecored.add(j * 6000 + 1000);//插入一个时间节点，值是缩略图索引乘固定缩略图的长度（6000）+1000毫秒
                }
                break;
            }
            // The loop ran to the end without a break, so no thumbnail is under the line. Using j
            // = -1 makes the next loop pick the first segment.
            if (j >= allImage.size()) {//裁剪线下没有缩略图
                j = -1;
                child_x = 0;
            }
            // l is the running count of thumbnails in earlier segments. A segment is skipped while
            // j is at or past l plus its own child count.
            for (int j1 = 0, l = 0; j1 < allLinearLayout.size(); j1++) {//遍历所有的分镜
                StretchLinearView linLayout = allLinearLayout.get(j1);
                if (j >= (l + linLayout.rootLin.getChildCount())) {//不包含裁剪索引的分镜 跳过
                    l += linLayout.rootLin.getChildCount();
                    continue;
                }
                linearLayout = linLayout;
                index = j1 + 1;
                List<VideoPhoto> video = new ArrayList<>();
                // The list is copied before the insert so that undo can restore the previous
                // order.
                for (int photo = 0; photo < managerVideoPhoto.size(); photo++)//这个是为了记录数据变化 方便撤回
                    video.add(managerVideoPhoto.get(photo));
                managerVideoPhotoBackup.add(video);
                // The new segment is inserted right after the segment being cut and starts out
                // with the same VideoPhoto.
                managerVideoPhoto.add(index, linearLayout.currentVideoPhoto);
                break;
            }
            // This fails if no segment matched above, because linearLayout is still null.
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
                    // The new left time is the segment start plus the thumbnails up to and
                    // including the cut one. For example, startTime 3000 and j1 = 1 give 15000.
                    leftStartTime.add(index, (int) (linearLayout.startTime + (j1+1) * 6000));
                    break;
                }
            }
            // The views are rebuilt before the playhead moves, so resetCutView reads the updated
            // layout.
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
        // The cut-time bar is shown only when both the music list and the music cutter are hidden.
        if (mVBind.musicRecylerView.getVisibility() == View.GONE && mVBind.cutMusicView.getVisibility() == View.GONE) {//如果两个view都是隐藏
            mVBind.selectCutTimeLin.setVisibility(View.VISIBLE);
        } else {//如果两个view有一个显示 就隐藏
            mVBind.selectCutTimeLin.setVisibility(View.GONE);
        }
        // The toast appears on every toggle while there is no music, even when the list is being
        // closed.
        if (list == null || list.size() == 0) {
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
        // No thumbnail was under the line, so the playhead is left unchanged.
        if (linearLayout == null)
            return;
        // The offset inside the thumbnail is mapped to milliseconds of its 6000 ms span. For
        // example, child_x 100, width 240 and line_x 200 give (100+240-200-60)/240*6000 = 2000.
        int currentPostion = (int) ((child_x + linearLayout.getWidth() - line_x - 60 + 0.0) / linearLayout.getWidth() * 6000.0);//计算的是相应的裁剪位置时间多少
        current += currentPostion;
        Message msg = moveHandler.obtainMessage(1);
        moveHandler.sendMessage(msg);
    }

    /**
     * 克隆一个view  为了方便撤销使用
     *
     * @param stretchLinearView
     */
    public void cloneAndCut(StretchLinearView stretchLinearView) {
        // A segment is removed only while more than one exists, so the timeline never becomes
        // empty.
        if (mVBind.videoCutParents.getChildCount() > 1) {
            // 100000 means the segment has not been found yet. Until it is found, the check j >
            // index stays false.
            int index = 100000;
            int cutWidth = -1;
            int index1 = -1;
            int allImageIndex = -1;
            ImageView tempChildAt = null;
            //记录移除view之后相关view的位置，撤销时才能回到相应位置
            for (int j = 0; j < mVBind.videoCutParents.getChildCount(); j++) {
                if (stretchLinearView == mVBind.videoCutParents.getChildAt(j)) {//找出编辑view的位置索引
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) stretchLinearView.blank.getLayoutParams();
                    cutWidth = stretchLinearView.blank.getWidth();//找到需要加长或者缩短view的宽度
                    index = j;
                }
                // Every segment after the removed one moves left by the removed blank width, which
                // closes the gap.
                if (j > index) {//找到当前编辑view需要移动的view 的索引
                    StretchLinearView childAt = (StretchLinearView) mVBind.videoCutParents.getChildAt(j);
                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) childAt.getLayoutParams();
                    layoutParams1.leftMargin -= cutWidth;//移动位置
                    childAt.setLayoutParams(layoutParams1);
                }
            }
            // The left-time list is snapshotted before removal so that undo can restore it.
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
            // The index is kept on the view so that undo can put it back at the same place.
            stretchLinearView.parent_index = index;
            // This is skipped when index is still 100000 as well as when it is negative. Only the
            // list being non-empty is checked here.
            if (index >= 0 && managerVideoPhoto.size() > 0) {//记录移除前的数据 方便还原
                List<VideoPhoto> videoPhotos = new ArrayList<>();
                for (int i = 0; i < managerVideoPhoto.size(); i++) {
                    videoPhotos.add(managerVideoPhoto.get(i));
                }
                managerVideoPhotoBackup.add(videoPhotos);
                managerVideoPhoto.remove(index);
            }
            for (int j = 0; j < stretchLinearView.rootLin.getChildCount(); j++) {
                ImageView imageView = (ImageView) stretchLinearView.rootLin.getChildAt(j);
                // Only the first thumbnail's position in allImage is recorded. It marks where the
                // segment's thumbnails are reinserted.
                if (j == 0 && allImage.contains(imageView)) {
                    allImageIndex = allImage.indexOf(imageView);
                }
            }
            if (allImageIndex != -1) {
                stretchLinearView.allImage_index = allImageIndex;
            }
            // If the segment's last thumbnail was a cut mark, that mark goes. Otherwise, when the
            // removed segment is the last child, the mark on the thumbnail just before it goes,
            // because that cut no longer has a right side.
            View view = stretchLinearView.rootLin.getChildAt(stretchLinearView.rootLin.getChildCount() - 1);
            if (forWardindexCut.contains(view))
                forWardindexCut.remove(view);
            else if (index == mVBind.videoCutParents.getChildCount() - 1) {
                int count_1 = allImageIndex - 1;
                if (count_1 >= 0) {
                    ImageView pastCutImageView = allImage.get(count_1);
                    if (forWardindexCut.contains(pastCutImageView))
                        forWardindexCut.remove(pastCutImageView);
                }
            }
            // Removal from allImage comes after the index lookups above, which need these entries.
            for (int i = 0; i < stretchLinearView.rootLin.getChildCount(); i++) {
                ImageView tempview = (ImageView) stretchLinearView.rootLin.getChildAt(i);
                allImage.remove(tempview);
            }
            // The cut-mark indices are saved on the view before it is detached, so undo can
            // restore the marks.
            tempChildAt = (ImageView) stretchLinearView.rootLin.getChildAt(stretchLinearView.rootLin.getChildCount() - 1);
            if (initCutImageList.contains(tempChildAt)) {
                index1 = initCutImageList.indexOf(tempChildAt);
                stretchLinearView.initCutImageList_index = index1;
            }
            if (forWardindexCut.contains(tempChildAt)) {
                index1 = forWardindexCut.indexOf(tempChildAt);
                stretchLinearView.forWardindexCut_index = index1;
            }
            // The removed view itself is stored as the undo payload.
            forbackTask.add(new OperTask("StretchLinearView", stretchLinearView));
            mVBind.videoCutParents.removeView(stretchLinearView);
            allLinearLayout.remove(stretchLinearView);
            changeDurring();
            // The undo and redo icons show the pressed state only while their task lists are
            // non-empty.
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

    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public boolean isUseFullScreenMode() {
        return true;
    }

    /**
     * An undo or redo entry. "Cut" entries carry a null object, and "StretchLinearView" entries
     * carry the removed segment view.
     */
    class OperTask {
        public String tag;
        public Object tagObject;

        public OperTask(String tag, Object tagObject) {
            this.tag = tag;
            this.tagObject = tagObject;
        }
    }
}

package com.priroLin.ui;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.peltalin.adapter.GrideMusicAdapter;
import com.peltalin.db.VideoPhoto;
import com.peltalin.ui.SyntheticVideoActivity;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.alretra.drone.R;
import com.alretra.drone.databinding.Alretra501JoinCutVideoBinding;
import com.priroLin.model.ImageBindInfo;
import com.priroLin.utils.ExtractFrameWorkThread;
import com.priroLin.widget.StretchLinearView;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Timeline cut editor. Undo and redo run on two stacks of OperTask: each performed edit is pushed
 * on forbackTask, and lastEvent pops it, reverses it and pushes it on forwardTask.
 */
public class EditCutVideoActivity extends BaseActivity<BasePresenter, Alretra501JoinCutVideoBinding> implements GrideMusicAdapter.OnItemClickListener {
    /**
     * Static handle to the live instance. It is cleared in onDestroy so a finished activity is not
     * kept reachable through it.
     */
    static public EditCutVideoActivity editCutVideoActivity;
    /**
     * Single worker thread, so tasks submitted here run one after another in submission order.
     */
    ExecutorService service = Executors.newFixedThreadPool(1);

    List<VideoPhoto> managerVideoPhoto;

    /**
     * One undoable edit. The tag names the edit kind ("Cut", "StretchLinearView" or "Add" in
     * lastEvent), and tagObject holds whatever that kind needs to reverse it.
     */
    class OperTask {
        public OperTask(String tag, Object tagObject) {
            this.tag = tag;
            this.tagObject = tagObject;
        }

        public Object tagObject;// 记录与操作相关的对象
        public String tag;//记录操作类型
    }

    /**
     * Undo stack. The last element is the most recent edit, so lastEvent always takes from the
     * end.
     */
    List<OperTask> forbackTask = new ArrayList<>();//按顺序记录着已经操作的task
    /**
     * Redo stack, filled by lastEvent in the order edits were undone.
     */
    List<OperTask> forwardTask = new ArrayList<>();//按顺序记录着执行了撤销操作的task


    @Override
    protected void onDestroy() {
        super.onDestroy();
        editCutVideoActivity = null;
        SyntheticVideoActivity.newInstance.setInsertModel(false);
        // Every bookkeeping list is emptied here. imageTargetMap is static, so without this its
        // ImageView keys would outlive the activity.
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
        // Frame-extraction threads are only flagged to finish, not interrupted or joined, so they
        // may still be running after this method returns.
        for (ExtractFrameWorkThread managerThread : managerThread) {
            managerThread.isThreadFinish = true;
        }
        managerThread.clear();
        // Thumbnails are recycled once, skipping null and already recycled entries, so a bitmap
        // listed twice is not recycled twice.
        for (Bitmap bmp : this.thumBitmapManager) {
            if (bmp != null) {
                if (bmp.isRecycled() == false) {
                    bmp.recycle();
                }
            }
        }
        this.thumBitmapManager.clear();
        imageTargetMap.clear();
        updateFlag = false;
        // shutdown lets an already queued task finish. The field is nulled so later code can see
        // the pool is gone.
        if (this.service != null) {
            this.service.shutdown();
            this.service = null;
        }

        // The player is stopped and released only while it is playing. A paused or idle player is
        // left unreleased here.
        if (this.player != null && this.player.isPlaying() == true) {
            this.player.stop();
            this.player.release();
        }
    }

    //用来维护编辑时候需要作为图片默认选择帧数的数据
    static public Map<ImageView, ImageBindInfo> imageTargetMap = new LinkedHashMap<>();

    /**
     * Colour swatch click. The tapped swatch loses its vertical margins so it stands out from its
     * siblings, which all get 10 px. The swatch's String tag then picks the text colour. An
     * unknown tag changes only the margins. A view without a tag gives a null switch key and
     * throws.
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
                        // The tag and the colour resource differ here. The tag is the key the view
                        // carries, not the colour's name.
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
        // Picking a colour always shows the text overlay, even if it was hidden.
        mVBind.dragTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Grows the overlay text by 1 px per tap. getTextSize is in pixels, so the unit must be
     * COMPLEX_UNIT_PX, or the size would be reread as sp and jump.
     */
    public void scaleBigEvent(View view) {
        mVBind.dragTextView.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mVBind.dragTextView.editText.getTextSize() + 1);
        return;
    }

    /**
     * Toggles the text-edit panels. It does nothing while the time picker is shown, so the two
     * modes do not overlap.
     */
    public void showTextEdit(View view) {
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
        // The music list is hidden first, so the check below only depends on cutMusicView. The
        // cut-time row is shown exactly when the text panel has just been closed, which overrides
        // the toggle above.
        mVBind.musicRecylerView.setVisibility(View.GONE);
        if (mVBind.musicRecylerView.getVisibility() == View.GONE && mVBind.cutMusicView.getVisibility() == View.GONE) {
            mVBind.selectCutTimeLin.setVisibility(View.VISIBLE);
        } else {
            mVBind.selectCutTimeLin.setVisibility(View.GONE);
        }
    }

    /**
     * Shrinks by 1 px per tap. There is no lower bound, so repeated taps can reach zero or below.
     */
    public void scaleSmallEvent(View view) {
        mVBind.dragTextView.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mVBind.dragTextView.editText.getTextSize() - 1);
        return;
    }

    List<Integer> lastCutRecored = new ArrayList<>();
    List<ImageView> cutImageViews = new ArrayList<>();


    List<Integer> leftStartTime;


    /**
     * Undo. It pops the newest task, reverses it by kind, moves it to the redo stack, and then
     * refreshes both button icons. An empty stack only refreshes the icons.
     */
    public void lastEvent(View view) {
        if (forbackTask.size() > 0) {//状态检查至关重要
            int index = forbackTask.size() - 1;
            OperTask task = forbackTask.remove(index);
            if (task.tag.equals("Cut")) {
                // A Cut task with no cut recorded is still moved to the redo stack, but nothing is
                // restored.
                if (lastCutRecored.size() != 0) {
                    int res = lastCutRecored.remove(lastCutRecored.size() - 1);
                    nextCutRecored.add(res);
                    if (forWardindexCut.size() - 1 >= 0) {
                        ImageView imageView = forWardindexCut.remove(forWardindexCut.size() - 1);
                        backUpIndexImage.add(imageView);

                    }
                    // Restores the start times and clip list saved before the cut. Each backup is
                    // popped so these stacks stay in step with the undo stack.
                    if (leftStartTimeList.size() > 0) {
                        leftStartTime = leftStartTimeList.get(leftStartTimeList.size() - 1);
                        leftStartTimeList.remove(leftStartTimeList.size() - 1);
                    }
                    if (managerVideoPhotoBackup.size() > 0) {
                        managerVideoPhoto = managerVideoPhotoBackup.get(managerVideoPhotoBackup.size() - 1);
                        managerVideoPhotoBackup.remove(managerVideoPhotoBackup.size() - 1);
                    }
                    resetView(false);
                    changeDurring();
                }
            } else if (task.tag.equals("StretchLinearView")) {
                // The saved view may be a stale copy. If a child matching it by isSameWidget is on
                // screen, its stored indices are carried over to that child and the task is
                // repointed at it.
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
                int index5 = mVBind.videoCutParents.indexOfChild(stretchLinearView);
                // Restoring only happens when the segment is absent from the parent. If it is
                // still shown, just the task object is refreshed and nothing is re-inserted.
                if (index5 == -1) {
                    int index2 = stretchLinearView.allImage_index;
                    if (index2 != -1) {
                        for (int i = 0; i < stretchLinearView.rootLin.getChildCount(); i++) {
                            ImageView imageView = (ImageView) stretchLinearView.rootLin.getChildAt(i);
                            // The segment's frames go back into allImage from its saved start
                            // index, in child order. For example, index 4 with 3 frames fills
                            // positions 4, 5 and 6.
                            allImage.add(index2, imageView);
                            index2++;
                        }
                    }
                    int index3 = stretchLinearView.initCutImageList_index;
                    if (index3 != -1) {
                        // Only the segment's last frame is tracked in initCutImageList and
                        // forWardindexCut. The contains checks keep repeated undos from adding it
                        // twice.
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
                    // The view and allLinearLayout are both re-inserted at parent_index, so the
                    // two stay in the same order.
                    mVBind.videoCutParents.addView(stretchLinearView, stretchLinearView.parent_index);
                    allLinearLayout.add(stretchLinearView.parent_index, stretchLinearView);
                    int rightMagin = 0;
                    int initWidgetWidth = 0;
                    int currentWidgetWidth = 0;
                    // Lays the segments out again left to right. Each child's leftMargin is set to
                    // the previous right edge minus its own blank offset, so the visible blanks
                    // sit edge to edge. currentWidgetWidth reduces to the running sum of blank
                    // widths. Each child also gets the clip at the same index, so
                    // managerVideoPhoto must hold at least as many entries as there are children.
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
                // Undoing an add removes the added segments. The raw List cast means tagObject
                // must hold StretchLinearView instances.
                List<StretchLinearView> list = (List<StretchLinearView>) task.tagObject;
                for (int i = 0; i < list.size(); i++) {
                    StretchLinearView stretchLinearView = list.get(i);
                    // A lone segment is never re-indexed here, but it is still removed below.
                    if (mVBind.videoCutParents.getChildCount() > 1) {
                        // The sentinel is larger than any child index, so no shift happens until
                        // the match is found. Children after the matched one then move left by its
                        // blank width.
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
                        // Only the first frame's position in allImage is saved. It is the start
                        // index that the "StretchLinearView" undo uses to re-insert the frames.
                        int i1 = -1;
                        for (int j = 0; j < stretchLinearView.rootLin.getChildCount(); j++) {
                            ImageView imageView = (ImageView) stretchLinearView.rootLin.getChildAt(j);
                            if (j == 0) {
                                if (allImage.contains(imageView))
                                    i1 = allImage.indexOf(imageView);
                            }
                        }
                        if (i1 != -1) {
                            stretchLinearView.allImage_index = i1;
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
                    StretchLinearView stretchLinearView = list.get(i);
                    for (int j = 0; j < stretchLinearView.rootLin.getChildCount(); j++) {
                        allImage.remove(stretchLinearView.rootLin.getChildAt(j));
                    }
                }
                for (int i = 0; i < list.size(); i++) {
                    StretchLinearView stretchLinearView = list.get(i);
                    mVBind.videoCutParents.removeView(stretchLinearView);
                    allLinearLayout.remove(stretchLinearView);
                }
                changeDurring();
            }
            forwardTask.add(task);
        }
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

    List<ImageView> nextCutImageViews = new ArrayList<>();
    List<Integer> nextCutRecored = new ArrayList<>();
    boolean updateFlag = true;

    private MediaPlayer player = new MediaPlayer();


    private List<Bitmap> thumBitmapManager = new ArrayList<>();
    List<ExtractFrameWorkThread> managerThread = new ArrayList<>();

    public List<ImageView> allImage = new ArrayList<>();
    public List<ImageView> forWardindexCut = new ArrayList<>();
    public List<ImageView> backUpIndexImage = new ArrayList<>();
    public List<StretchLinearView> allLinearLayout = new ArrayList<>();
    List<ImageView> initCutImageList = new ArrayList<>();
    List<List<VideoPhoto>> managerVideoPhotoBackup = new ArrayList<>();
    List<List<Integer>> leftStartTimeList = new ArrayList<>();


}

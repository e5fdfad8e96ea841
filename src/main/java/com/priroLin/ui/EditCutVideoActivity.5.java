package com.priroLin.ui;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.priroLin.bean.DragRelaBean;
import com.priroLin.bean.SourceMusicBean;
import com.priroLin.model.ImageBindInfo;
import com.priroLin.widget.StretchLinearView;
import com.elnotix.bean.DataHolder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑截取视频
 */
public class EditCutVideoActivity extends BaseActivity<BasePresenter, Alretra501JoinCutVideoBinding> implements GrideMusicAdapter.OnItemClickListener {

    //当前位置
    private long current;
    //滑动播放时的当前位置
    private long scrollcurrenttime;
    private long mDuration = 0;

    //左右两侧添加视频按钮的布局
    public LinearLayout leftlinearLayout, rightlinearLayout;
    ImageView leftAddVideoButton, rightAddVideoButton;
    int insertLocation;

    //视频截取滚动视图线性布局
    public StretchLinearView courserView;

    public SourceMusicBean music;
    List<SourceMusicBean> list;
    View selectTimeView;

    //是否暂停 默认false
    boolean isPause = false;
    private boolean xIs15px = false; //是否移动到15px
    public boolean isMoveStatus = false;
    public long selectTimeStartTime = 0;

    //偏移量
    int offleft = 79;

    int line_x, location, alltotalWidth;
    double movetemp;

    public List<StretchLinearView> allLinearLayout = new ArrayList<>();

    Map<View, StretchLinearView> keepOutMap = new LinkedHashMap<>();
    //初始位置
    int defaultleftMargin;

    int playcurrentLocation = 0;
    VideoPhoto currentPlayVideoPath = null;
    String  currentVideoIndex = "0";

    //获取控件一系列 控制(滚动，编辑，播放)
    private void onWidgetListener() {
        //滚动视图
        mVBind.videoCutHor.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //播放时间选择器显示时 移动到指定位置
            if (mVBind.showSelectTimeWeiget.getVisibility() == View.VISIBLE) {
                int[] location = new int[2];
                mVBind.videoCutParents.getLocationInWindow(location);
                // Keeps the time-selection window inside the strip: if the strip's right end (less
                // half the offset) would pass the selector's right edge, scrolling is clamped so
                // the selector cannot run past the last frame.
                if (location[0] + mVBind.videoCutParents.getWidth() - offleft / 2 < mVBind.selectTimeMiddle.getRight()) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVBind.videoCutParents.getLayoutParams();
                    int width = mVBind.videoCutParents.getWidth() - offleft - mVBind.selectTimeMiddle.getWidth();
                    mVBind.videoCutHor.scrollTo(width, 0);
                    System.out.println(width);
                }
                movetemp = 0;
            }
            //获取截取视频线性布局中线的位置坐标
            if (line_x == 0) {
                int[] location = new int[2];
                mVBind.cutLine.getLocationInWindow(location);
                line_x = location[0];
            }
            //选择时长时间轴移动
            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) mVBind.selectTimeLine.getLayoutParams();
            // Half the offset centres the time-selection line on the cut line. Example: offleft 79
            // gives 39 by integer division.
            layout.leftMargin = line_x + offleft / 2;
            mVBind.selectTimeLine.setLayoutParams(layout);
            //滑动时，根据滚动位置计算当前进度
            if (isMoveStatus) {
                isPause = true;
                int[] location = new int[2];
                mVBind.videoCutParents.getLocationInWindow(location);
                int viewx = location[0];
                // Distance from the cut line to the left edge of the segment strip. As the strip
                // scrolls left past the line this grows, so it maps scroll position to playback
                // progress.
                int lenth = Math.abs(line_x - viewx);
                int totalWidth = mVBind.videoCutParents.getWidth();
                System.out.println();
                // Progress is a fraction of the full strip width, not the visible width, so
                // alltotalWidth must be set before scrolling or the division yields Infinity/NaN.
                // Example: lenth 300, alltotalWidth 1200, mDuration 60000 gives 0.25 and current
                // 15000 ms.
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
                    // The watermark view follows the scroll in the opposite direction, plus
                    // whatever the user dragged it (lastX - oriLeft). This keeps it fixed relative
                    // to the timeline content rather than the screen.
                    int newVar = defaultleftMargin - scrollX + (value.lastX - value.oriLeft);
                    layoutParams.leftMargin = newVar;
                    value.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            StretchLinearView nearestView = null;
            try {
                // Falls back to the first segment when no segment's blank area straddles the cut
                // line, so the add-button placement below still has a reference view. If the
                // container has no children, nearestView is null and the NPE is swallowed by the
                // catch below.
                nearestView = (StretchLinearView) mVBind.videoCutParents.getChildAt(0);
                for (int j = 0; j < mVBind.videoCutParents.getChildCount(); j++) {
                    int[] location1 = new int[2];
                    StretchLinearView stretchLinearView = (StretchLinearView) mVBind.videoCutParents.getChildAt(j);
                    stretchLinearView.blank.getLocationInWindow(location1);
                    int left = location1[0];
                    // A segment matches only when the cut line lies strictly inside its blank
                    // area; a line exactly on an edge matches none and keeps the fallback.
                    if (left < line_x && left + stretchLinearView.blank.getWidth() > line_x) {
                        int findIndex = j;
                        nearestView = (StretchLinearView) mVBind.videoCutParents.getChildAt(j);
                        courserView = nearestView;
                        // Remembered index of the segment under the cut line. The add buttons
                        // insert before it (left) or after it (right).
                        location = findIndex;
                        break;
                    }
                }

                // 左侧拖拽控件 如果没有初始化出来 布置控件 增加点击事件
                if (leftlinearLayout == null) {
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
                    leftAddVideoButton.setOnClickListener(v -> {
                        // Read at click time, not creation time, so inserts go relative to
                        // whichever segment is under the line now.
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
                    // Unlike first creation, the update adds the blank's offset inside the segment
                    // so the button tracks the trimmed start rather than the view's raw left.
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
                    // Only the last segment uses its raw right edge; earlier segments subtract
                    // finalRightValue so the button sits at the trimmed end.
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
                // Any drag pauses playback and switches to scrub mode so the scroll listener
                // recomputes the current time.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float x = mVBind.videoCutStretchLine.getX();
                        System.out.println(x);
                        isMoveStatus = true;
                        pauseVideo();
                        break;
                    case MotionEvent.ACTION_UP:
                        xIs15px = false;
                }
                // xIs15px is never set true here, so the strip's own scrolling is never blocked by
                // this listener.
                if (xIs15px) {
                    return true;
                }
                return false;
            }
        });
        //暂停按钮
        mVBind.alretraPreviewPauseImg.setOnClickListener(view -> {
            if (isPause) {
                // If the selection line has moved off the cut line, the saved play position is
                // kept. Otherwise the position and clip are taken from the player, whose tag holds
                // "path____index".
                if (((RelativeLayout.LayoutParams) mVBind.selectTimeLine.getLayoutParams()).leftMargin != line_x + offleft / 2) {
                } else {
                    playcurrentLocation = mVBind.centerVideo.getCurrentPosition();
                    currentPlayVideoPath.setPhotoVideoPath(((String) mVBind.centerVideo.getTag()).split("____")[0]);
                    currentVideoIndex = ((String) mVBind.centerVideo.getTag()).split("____")[1];
                }
                System.out.println(playcurrentLocation);
                // Wakes any thread waiting on the class monitor to resume playback. isMoveStatus
                // is cleared under the same lock so the waiter sees playback mode.
                synchronized (EditCutVideoActivity.class) {
                    this.isMoveStatus = false;
                    EditCutVideoActivity.class.notifyAll();
                    isPause = false;
                }
                mVBind.alretraPreviewPauseImg.setVisibility(View.GONE);
            } else {
                isPause = true;
            }
        });
        //生成视频按钮
        mVBind.buildVideo.setOnClickListener((view -> {
            Bundle bundle = new Bundle();
            //先获取改变的视频片段集合 有序的
            ArrayList<ImageBindInfo> arrayList = new ArrayList<>();
            int totalDurring = 0;
            for (int i = 0; i < allLinearLayout.size(); i++) {
                ImageBindInfo imageBindInfo = allLinearLayout.get(i).getcurrentVideoPhotoDurring();
                arrayList.add(imageBindInfo);
                // Total is the sum of each segment's trimmed length (end - start), in the same
                // time units as ImageBindInfo.
                totalDurring += (imageBindInfo.getEndTime() - imageBindInfo.getStartTime());
            }
            bundle.putInt("TOTAL_VIDEO_DURRING", totalDurring);

            //选择时长时间跳转
            if (mVBind.showSelectTimeWeiget.getVisibility() == View.VISIBLE) {
                //要求选择的时间
                int chooseTime = 5;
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

                // The creator is opened only when at least one segment exists; with none, the
                // click does nothing beyond storing the empty list.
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
                        dragRelaBean = new DragRelaBean(mVBind.dragTextView.editText.getText().toString(), mVBind.dragTextView.getWidth(), mVBind.dragTextView.getHeight(), mVBind.dragTextView.editText.getCurrentTextColor(), mVBind.dragTextView.editText.getTextSize());
                    }
                    DataHolder.getInstance().setDragRela(dragRelaBean);
                    // The watermark position is sent as a fraction of the preview size so it
                    // scales to the output resolution. Example: leftMargin 270 on a 1080-wide
                    // preview gives 0.25.
                    bundle.putFloat("WATER_LEFT_WEIGHT", (((RelativeLayout.LayoutParams) mVBind.dragTextView.getLayoutParams()).leftMargin + 0.0f) / mVBind.alretraShearVideoViewLay.getWidth());
                    bundle.putFloat("WATER_TOP_WEIGHT", (((RelativeLayout.LayoutParams) mVBind.dragTextView.getLayoutParams()).topMargin + 0.0f) / mVBind.alretraShearVideoViewLay.getHeight());
                    bundle.putBoolean("IS_SPEED_CUT", false);

                    openActivity(MobileCreateVideoActivity.class, bundle);
                }
            }
        }));
        //视频播放屏幕
        mVBind.alretraShearVideoViewLay.setOnClickListener(view -> {
            if (!isPause) {
                isPause = true;
                mVBind.alretraPreviewPauseImg.setVisibility(View.VISIBLE);
            }
        });
        //5秒
        mVBind.videoSelectTime5s.setOnClickListener((view -> {
            // The strict greater-than means a clip of exactly 5 s cannot use the 5 s option;
            // mDuration is in milliseconds.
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
}

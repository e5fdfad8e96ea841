/*
 * Runs a full-screen video trimming screen: it reads the video path and duration from the
 * launching intent, plays the video on a loop, and keeps a horizontal thumbnail strip in step with
 * playback so the user can mark cut segments on it. Once init() runs, a polling thread sends
 * message 3 to the main-thread handler about every 100 ms. That message moves the strip and
 * refreshes the elapsed/total time label. Saving trims each marked segment into its own file on a
 * worker thread. Message 1 then hides the progress overlay, raises a drone event and closes the
 * screen. The flag isExitShare and the field mThread are the state shared by startThread,
 * stopThread and the polling loop in run().
 */
package com.alretra.drone.cut.ui;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.cut.db.IVideoCropDao;
import com.alretra.drone.cut.db.VideoCropDaoImpl;
import com.alretra.drone.cut.uitls.CutConstants;
import com.alretra.drone.cut.uitls.CutUtils;
import com.alretra.drone.cut.uitls.FuckCutAdd;
import com.alretra.drone.cut.widgets.CutTagInfo;
import com.alretra.drone.databinding.Alretra501VideoSheraVideoBinding;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CutVideoActivity extends BaseActivity<BasePresenter, Alretra501VideoSheraVideoBinding> implements Runnable {

    private String playPath;
    /**
     * Parsed from the string held in the "Duration" extra, in whatever unit the caller supplies;
     * here it is only stored and logged.
     */
    private long mDuration;

    private Thread mThread;
    /**
     * Loop condition for run(): startThread sets it after starting the thread, and stopThread
     * clears it so the loop ends after its current sleep.
     */
    private boolean isExitShare = false;

    private AlretraDroneApplication app;
    private AlretraDrone drone;

    private List<Bitmap> images;

    private IVideoCropDao pictureDao;

    /**
     * deleteFile walks this list when the screen is destroyed, deleting each path that still
     * exists.
     */
    private List<String> list = new ArrayList<>();

    @Override
    public boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.changStatusIconCollor(this, false);
    }

    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public void initWidget() {
        initBar(mVBind.fl501VideoSheraVideoRoot);
        app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
        drone = app.drone;
        initGetData();
        onWidgetListener();
        // Places the red line and the yellow rect at a quarter of the strip's display width; a
        // 1080 px strip puts them at x = 270. The Ok and Delete handlers reset to the same spot.
        setRedLine(mVBind.alretraShearBitmapHorizontalScroll.getDisplayWidth() / 4, true);
    }

    public void initGetData() {
        if (getIntent().getExtras() != null) {
            playPath = getIntent().getStringExtra("playPath");
            // The "Duration" extra must be a serialized String holding a whole number, because
            // another type fails the cast and non-numeric text throws NumberFormatException. Both
            // extras are read only when extras exist; otherwise playPath stays null.
            mDuration = Long.parseLong((String) getIntent().getExtras().getSerializable("Duration"));
            LogX.e("playPath:" + playPath + "  ,mDuration:" + mDuration);
        }
    }

    /**
     * 进入编辑
     */
    public void init() {
        //数据库
        pictureDao = new VideoCropDaoImpl(this);

        mVBind.alretraPreviewPauseImg.setVisibility(View.GONE);
        mVBind.alretraShearVideoView.setVideoPath(playPath);
        mVBind.alretraShearVideoView.requestFocus();
        // Starts playback here; the prepared listener also restarts the player and turns on
        // looping.
        mVBind.alretraShearVideoView.start();

        // Starts the polling loop that drives the strip and the time label; startThread ignores
        // the call while mThread is already set.
        startThread();
        // Deferred with post so thumbnail loading runs in a later main-thread pass instead of
        // inside init.
        mVBind.alretraShearBitmapHorizontalScroll.post(new Runnable() {
            @Override
            public void run() {
                mVBind.alretraShearBitmapHorizontalScroll.initDataByAnys(playPath);
            }
        });
    }

    //OnClikc事件监听
    public void onWidgetListener() {
        mVBind.alretraSheraVideoBack.setOnClickListener(mClickListener);
        mVBind.alretraShearSaveBtn.setOnClickListener(mClickListener);
        mVBind.alretraShearVideoViewLay.setOnClickListener(mClickListener);
        mVBind.alretraShearbtn.setOnClickListener(mClickListener);
        mVBind.alretraShearOkbtn.setOnClickListener(mClickListener);
        mVBind.alretraShearDetelebtn.setOnClickListener(mClickListener);
        mVBind.cutVideoDiaolog.setOnClickListener(mClickListener);

        //播放监听
        mVBind.alretraShearVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                mVBind.alretraPreviewPauseImg.setVisibility(View.GONE);
                mp.start();
                mp.setLooping(true);

            }
        });
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.alretraSheraVideoBack:
                    LogX.e("===>alretraSheraVideoBack");
                    finish();
                    break;

                // Shows the progress overlay before the trim work starts; handler message 1 hides
                // it again when the worker finishes.
                case R.id.alretraShearSaveBtn:
                    mVBind.cutVideoDiaolog.setVisibility(View.VISIBLE);
                    doInBackCutVideo();
                    break;

                case R.id.alretraShearVideoViewLay:
                    isPlayVideo();
                    break;

                case R.id.alretraShearbtn:
                    mVBind.alretraShearBitmapHorizontalScroll.cutPoint();
                    break;

                // Ok and Delete both bring back the single cut button and reset the red line to a
                // quarter of the width. Ok then calls comfirmMomentTag and resumes playback;
                // Delete calls delCurCutSegView and leaves playback as it is.
                case R.id.alretraShearOkbtn:

                    mVBind.alretraShearbtn.setVisibility(View.VISIBLE);
                    mVBind.alretraShearOkbtn.setVisibility(View.GONE);
                    mVBind.alretraShearDetelebtn.setVisibility(View.GONE);
                    setRedLine(mVBind.alretraShearBitmapHorizontalScroll.getDisplayWidth() / 4, true);

                    mVBind.alretraShearBitmapHorizontalScroll.comfirmMomentTag();

                    startVideo();
                    break;
                case R.id.alretraShearDetelebtn:
                    mVBind.alretraShearbtn.setVisibility(View.VISIBLE);
                    mVBind.alretraShearOkbtn.setVisibility(View.GONE);
                    mVBind.alretraShearDetelebtn.setVisibility(View.GONE);
                    setRedLine(mVBind.alretraShearBitmapHorizontalScroll.getDisplayWidth() / 4, true);

                    mVBind.alretraShearBitmapHorizontalScroll.delCurCutSegView();

                    break;

            }
        }
    };

    public boolean isPlaying() {
        return mVBind.alretraShearVideoView.isPlaying();
    }

    public void pauseVideo() {
        if (isPlaying()) {
            mVBind.alretraShearVideoView.pause();
            mVBind.alretraPreviewPauseImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing while already playing; otherwise it resumes and hides the pause icon.
     */
    public void startVideo() {
        if (isPlaying()) {
            return;
        }
        mVBind.alretraShearVideoView.start();
        mVBind.alretraPreviewPauseImg.setVisibility(View.GONE);
    }

    /**
     * Seeks to wordnum milliseconds, narrowed to int for VideoView.seekTo, then pauses. The pause
     * icon is shown even when the video was already paused, because pauseVideo only shows it while
     * playing.
     */
    public void setVideoToPoint(final long wordnum) {
        mVBind.alretraShearVideoView.seekTo((int) wordnum);
        pauseVideo();
        mVBind.alretraPreviewPauseImg.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles play and pause for a tap on the video area; resuming also makes the video view
     * visible.
     */
    public void isPlayVideo() {
        if (isPlaying()) {
            mVBind.alretraPreviewPauseImg.setVisibility(View.VISIBLE);
            mVBind.alretraShearVideoView.pause();
        } else {
            mVBind.alretraShearVideoView.setVisibility(View.VISIBLE);
            mVBind.alretraPreviewPauseImg.setVisibility(View.GONE);
            mVBind.alretraShearVideoView.start();
        }
    }

    public void showCutConfirm() {
        mVBind.alretraShearbtn.setVisibility(View.GONE);
        mVBind.alretraShearOkbtn.setVisibility(View.VISIBLE);
        mVBind.alretraShearDetelebtn.setVisibility(View.VISIBLE);
    }

    /**
     * Slides the yellow rect left as the strip scrolls: with a 1080 px strip and x = 100, its left
     * edge moves to 270 - 100 = 170.
     */
    public void setYellowRectMove(int x) {
        mVBind.alretraShearYellowRect.setX(mVBind.alretraShearBitmapHorizontalScroll.getDisplayWidth() / 4 - x);
    }

    /**
     * Writes the width into the rect's existing layout params, so the cast requires the rect's
     * parent to be a RelativeLayout.
     */
    public void setYellowRectWidth(int width) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mVBind.alretraShearYellowRect.getLayoutParams();
        lp.width = width;
    }

    //设置红线
    public void setRedLine(final int i, final boolean isShowYellowRect) {
        mVBind.alretraShearRedLineRelative.post(new Runnable() {
            @Override
            public void run() {
                mVBind.alretraShearRedLineRelative.setX(i - (mVBind.alretraShearRedLineRelative.getWidth() / 2));
                if (isShowYellowRect) {
                    mVBind.alretraShearYellowRect.setX(i);
                    mVBind.alretraShearYellowRect.setVisibility(View.VISIBLE);
                } else {
                    mVBind.alretraShearYellowRect.setVisibility(View.GONE);
                }
            }
        });
    }

    //合并裁剪后的视频
    private void doInBackCutVideo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<CutTagInfo> mArrayList = mVBind.alretraShearBitmapHorizontalScroll.getCutTags().getArrayCutTags();
                LogX.e("mArrayList is:" + mArrayList.size());
                if (mArrayList.size() > 0) {
                    for (int i = 0; i < mArrayList.size(); i++) {
                        long startTime = mArrayList.get(i).startTime;
                        long endTime = mArrayList.get(i).endTime;
                        LogX.e("startTime:" + startTime + "  ,endTime:" + endTime);
                        String fileName = CutConstants.ALRETRA_CROP_PATH + System.currentTimeMillis() + ".mp4";
                        LogX.e("合并完成結果start:");
                        FuckCutAdd.startTrim(CutVideoActivity.this, playPath, fileName, startTime, endTime);

                        try {
                            // Each iteration waits at least 200 ms, so the millisecond-based names
                            // of successive segments in one save differ.
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        LogX.e("合并完成結果end:");
                    }
                    LogX.e("合并完成");
                }
                // Sent from the worker thread; the handler was created with the activity on the
                // main thread, so message 1's UI changes run there.
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        }).start();

    }

    @Override
    protected void onPause() {
        if (mVBind.alretraShearVideoView != null) {
            mVBind.alretraShearVideoView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mVBind.alretraShearVideoView != null) {
            mVBind.alretraShearVideoView.resume();
        }
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Stops polling before the listed files are deleted and before the base class tears down.
        stopThread();
        deleteFile();
        super.onDestroy();
    }

    public void startThread() {
        // Allows only one polling thread: while mThread is non-null, further calls are ignored.
        if (mThread == null) {
            mThread = new Thread(this);
            mThread.start();
            isExitShare = true;
        }
    }

    /**
     * Acts only while the polling thread is alive. It waits 500 ms on the calling thread, clears
     * the loop flag and interrupts the sleep. It then drops the reference so startThread can
     * create a new thread, and stops playback if the video is still playing.
     */
    public void stopThread() {

        if (mThread != null && mThread.isAlive()) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            isExitShare = false;
            mThread.interrupt();
            mThread = null;
            if (mVBind.alretraShearVideoView.isPlaying()) {
                mVBind.alretraShearVideoView.stopPlayback();
            }
        }
    }

    /**
     * Polling loop that sends message 3 about every 100 ms until isExitShare is cleared; an
     * interrupted sleep is only logged, and the flag is checked again.
     */
    @Override
    public void run() {

        while (isExitShare) {
            try {
                Thread.sleep(100);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Message msg = new Message();
            msg.what = 3;
            handler.sendMessage(msg);
        }
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Moves the strip only while playing but refreshes the label on every tick.
                // Positions are in ms and divided by 1000 into whole seconds, so 65400 ms becomes
                // 65 before CutUtils.secToTimeInt formats it.
                case 3: {
                    if (isPlaying()) {
                        mVBind.alretraShearBitmapHorizontalScroll.updateScrollLocation(mVBind.alretraShearVideoView.getCurrentPosition());
                    }
                    String allTimeIntMsStr = CutUtils.secToTimeInt(mVBind.alretraShearVideoView.getDuration() / 1000);
                    String curTimeIntMsStr = CutUtils.secToTimeInt(mVBind.alretraShearVideoView.getCurrentPosition() / 1000);
                    mVBind.alretraShearPlayTime.setText(curTimeIntMsStr + "/" + allTimeIntMsStr);
                }
                break;

                // Runs after the save worker finishes: it hides the overlay, notifies
                // ALRETRA_CUT_CUTVIDEO_FINISH with value 0 through the drone's events, and closes.
                case 1:
                    mVBind.cutVideoDiaolog.setVisibility(View.GONE);
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CUT_CUTVIDEO_FINISH, 0);
                    finish();
                    break;
            }
        }
    };

    //删除合并前的视频碎片
    private void deleteFile() {
        for (int i = 0; i < list.size(); i++) {
            String path = list.get(i);
            File file = new File(path);
            if (file.exists()) {
                file.delete();
                MediaScannerConnection.scanFile(this, new String[]{path}, null, null);
            }
        }
    }

}

/*
 * Plays the video file named by the "playPath" extra and keeps a seek bar and two time labels in
 * step with it. initWidget wires the listeners and starts a background ticker thread, then loads
 * and starts the video. While isExitShare is true, the ticker posts a message roughly every 100 ms
 * to the handler, which reads the VideoView's position and duration on the main thread. stopThread
 * clears the flag, interrupts the ticker and resets tag, so the next startThread sets the seek bar
 * maximum again. Confirming delete returns result 0 with "tag" = "10", and the make-movie button
 * opens MakeMovieActivity.
 */
package com.alretra.drone.cut.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.cut.bean.MakeMovieBean;
import com.alretra.drone.cut.uitls.CutUtils;
import com.alretra.drone.cut.widgets.CropVideoDialog;
import com.alretra.drone.databinding.Alretra501VideoPreviewVideoBinding;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;

public class PreviewVideoActivity extends BaseActivity<BasePresenter, Alretra501VideoPreviewVideoBinding> implements Runnable {

    @Override
    public BasePresenter initPreData() {

        return null;
    }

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
    public void initWidget() {
        initBar(mVBind.ll501VideoPreviewVideoRoot);
        app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
        drone = app.drone;
        // The ticker starts here, before initData sets the video path; early ticks are harmless
        // because tag counts only ticks that see a duration above zero.
        onWidgetListener();
        initData();
    }

    private String playPath;
    private Thread mThread;
    private AlretraDroneApplication app;
    private AlretraDrone drone;
    /**
     * Loop condition for run(); startThread sets it true and stopThread sets it false.
     */
    private boolean isExitShare = false;

    private void initData() {
        playPath = getIntent().getStringExtra("playPath");
        mVBind.alretraPreviewPause.setVisibility(View.GONE);
        mVBind.alretraPreviewVideoView.setVideoPath(playPath);
        mVBind.alretraPreviewVideoView.requestFocus();
        mVBind.alretraPreviewVideoView.start();
        mVBind.alretraPreviewSeekBar.setProgress(0);
    }

    /**
     * Counts handler ticks that saw a known duration since the last stopThread; only the value 1
     * matters, because that tick applies setMax.
     */
    private int tag = 0;

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Tapping the video toggles play and pause; on resume it calls startThread, which
                // restarts the ticker only if completion or delete has cleared mThread.
                case R.id.alretraPreviewVideoViewLay:
                    if (mVBind.alretraPreviewVideoView.isPlaying()) {
                        mVBind.alretraPreviewVideoView.pause();
                        mVBind.alretraPreviewPause.setVisibility(View.VISIBLE);
                    } else {
                        mVBind.alretraPreviewVideoView.start();
                        mVBind.alretraPreviewPause.setVisibility(View.GONE);
                        startThread();
                    }
                    break;
                case R.id.alretraVideoPreviewBack:
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CUT_PREVIEW_VIDEO_FINISH, 0);
                    if (mVBind.alretraPreviewVideoView.isPlaying()) mVBind.alretraPreviewVideoView.stopPlayback();
                    finish();
                    break;
                case R.id.alretraVideoMakeDetele:
                    // In the delete dialog, the positive slot carries the cancel text and only
                    // dismisses, while the negative slot carries the ok text, stops the ticker and
                    // returns the result.
                    CropVideoDialog.Builder builder1 = new CropVideoDialog.Builder(PreviewVideoActivity.this);
                    builder1.setTitle(getResources().getString(R.string.alretra_501_video_corp_delet_item_video));
                    builder1.setPositiveButton(getResources().getString(R.string.alretra_501_video_corp_cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.setNegativeButton(getResources().getString(R.string.alretra_501_video_corp_ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    stopThread();
                                    Intent i = new Intent();
                                    i.putExtra("tag", "10");
                                    setResult(0, i);
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                    builder1.create().show();
                    builder1.setCancelable(false);

                    break;
                case R.id.alretraVideoMakeMov:
                    // Leaves without setting a result; onDestroy then stops the ticker and
                    // playback.
                    Intent intent = new Intent();
                    intent.setClass(PreviewVideoActivity.this, MakeMovieActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };

    private void onWidgetListener() {
        mVBind.alretraVideoPreviewBack.setOnClickListener(mClickListener);
        mVBind.alretraPreviewVideoViewLay.setOnClickListener(mClickListener);
        mVBind.alretraVideoMakeMov.setOnClickListener(mClickListener);
        mVBind.alretraVideoMakeDetele.setOnClickListener(mClickListener);
        startThread();
        mVBind.alretraPreviewVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the ticker stops, the pause icon shows and both video and bar
                // rewind to 0; since tag is reset, the next tap's startThread sets the maximum
                // again.
                stopThread();
                mVBind.alretraPreviewPause.setVisibility(View.VISIBLE);
                mVBind.alretraPreviewVideoView.seekTo(0);
                mVBind.alretraPreviewSeekBar.setProgress(0);
            }
        });
        mVBind.alretraPreviewSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // The handler's own setProgress calls arrive with fromUser false, so only drags
                // seek. Progress is in milliseconds because the maximum is the duration: dragging
                // to 30000 on a 60000 ms video seeks to the 30 s mark.
                if (fromUser) {
                    mVBind.alretraPreviewVideoView.seekTo(progress);
                    mVBind.alretraPreviewSeekBar.setProgress(progress);
                }
            }
        });
    }

    public void steData() {
        MakeMovieBean movie = new MakeMovieBean();
        movie.setMovieId(1);
        movie.setMoviePath(playPath);
        movie.setMovieTimes(CutUtils.getVideoDetial(playPath));
    }

    @Override
    protected void onPause() {
        // Pauses on leaving the foreground and resumes when the activity returns, so playback does
        // not continue unseen.
        if (mVBind.alretraPreviewVideoView != null) {
            mVBind.alretraPreviewVideoView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mVBind.alretraPreviewVideoView != null) {
            mVBind.alretraPreviewVideoView.resume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The ticker stops before playback is released.
        stopThread();
        if (mVBind.alretraPreviewVideoView != null) {
            mVBind.alretraPreviewVideoView.stopPlayback();
        }
        super.onDestroy();
    }

    public void startThread() {

        // A single ticker at a time: while mThread is held, further calls do nothing.
        if (mThread == null) {
            mThread = new Thread(this);
            mThread.start();
            isExitShare = true;
        }
    }

    public void stopThread() {

        // Blocks the calling thread for 200 ms first; in every caller shown here that is the main
        // thread. The interrupt wakes a ticker that is asleep, and stopPlayback runs only if the
        // video is still playing.
        if (mThread != null && mThread.isAlive()) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException ee) {
                ee.printStackTrace();
            }
            isExitShare = false;
            mThread.interrupt();
            mThread = null;
            tag = 0;
            if (mVBind.alretraPreviewVideoView.isPlaying()) mVBind.alretraPreviewVideoView.stopPlayback();
        }
    }

    @Override
    public void run() {
        // Each pass sleeps 100 ms and then posts what = 3. An interrupt during the sleep is caught
        // and printed, so one more message can be posted before the flag is checked again.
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

    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    if (mVBind.alretraPreviewVideoView.getDuration() > 0) tag++;
                    // the seek bar range is set only on the first tick after the thread starts
                    // that has a known duration
                    if (tag == 1) {
                        mVBind.alretraPreviewSeekBar.setMax(mVBind.alretraPreviewVideoView.getDuration());
                    }
                    if (mVBind.alretraPreviewVideoView != null) {
                        // Times are passed to secToTimeInt as whole seconds by integer division;
                        // for example, a 95400 ms duration becomes 95 and a position of 42900 ms
                        // becomes 42.
                        String endTime = CutUtils.secToTimeInt(mVBind.alretraPreviewVideoView.getDuration() / 1000);
                        String startTime = CutUtils.secToTimeInt(mVBind.alretraPreviewVideoView.getCurrentPosition() / 1000);
                        mVBind.alretraPreviewStartTime.setText(startTime);
                        mVBind.alretraPreviewEndTime.setText(endTime);
                        // The progress is the raw position in milliseconds, which matches the
                        // maximum set from getDuration.
                        mVBind.alretraPreviewSeekBar.setProgress(mVBind.alretraPreviewVideoView.getCurrentPosition());
                    }
                default:
                    break;
            }
        }
    };
}

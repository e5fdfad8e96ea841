/*
 * Joins the clips listed in CutConstants.makeMovieBeans into one temporary mp4, plays it in a
 * video view with a looping soundtrack picked from a four-entry grid, and on "next" mixes the
 * chosen track into a new output file. initWidget calls onWidgetListener, which runs the
 * background task that joins the clips; its onPostExecute starts the video, the progress thread
 * and the first track. The activity itself is the progress thread's Runnable: every 100 ms it
 * posts a message that the main-thread handler turns into a scroll position and a time label. The
 * flags isExitShare and videoPlayOver, set by startThread and cleared by stopThread or by video
 * completion, tie these steps together. exitMakeMovie deletes the temp files and finishes the
 * screen.
 */
package com.alretra.drone.cut.ui;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.DisplayUtil;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.cut.bean.MakeMovieBean;
import com.alretra.drone.cut.uitls.CutConstants;
import com.alretra.drone.cut.uitls.CutUtils;
import com.alretra.drone.cut.uitls.FuckCutAdd;
import com.alretra.drone.cut.widgets.DragUtils;
import com.alretra.drone.databinding.Alretra501VideoMakeMovieBackBinding;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity implements Runnable so that startThread can hand `this` to a Thread; run() is the
 * progress loop, not UI code.
 */
public class MakeMovieActivity extends BaseActivity<BasePresenter, Alretra501VideoMakeMovieBackBinding> implements Runnable {

    private AlretraDroneApplication app;
    private AlretraDrone drone;
    /**
     * Loop condition for run(). startThread sets it true and stopThread sets it false, which ends
     * the loop at its next check.
     */
    private boolean isExitShare = false;
    private String tempPath = CutConstants.ALRETRA_VIDEO_ADD_MOVIE_TEMP;
    /**
     * Path of the joined clip file. exitMakeMovie deletes the same path, tempPath + "temp.mp4",
     * and the mixing step reads it under the same constant.
     */
    private String tempPaths = tempPath + "temp.mp4";
    private MediaPlayer mMediaPlayer;
    private Thread mThread;
    private long movieTime;
    private List<MakeMovieBean> mMakeMovieBeanList;
    private SelectMusicAdapter musicAdapter;
    /**
     * Each entry holds "text" (label), "image" (decoded Bitmap) and "music" (asset file name). A
     * grid position, selectMusicIndex and setSeclection all index into this list.
     */
    private List<Map<String, Object>> list;
    private Map<String, Object> mMusicMap;
    /**
     * Asset name of the current track. It is reused when playback resumes, and it is prefixed with
     * CutConstants.sdcardMusicPath when the mix is built.
     */
    private String musicPlayPath;
    /**
     * True from startThread until stopThread or video completion. It decides whether playMusic
     * starts the thread, whether a resume tap rebuilds the player, and whether setVideoToPoint
     * also seeks the music.
     */
    private boolean videoPlayOver;

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.changStatusIconCollor(this, false);
    }

    @Override
    public void initWidget() {
        initBar(mVBind.fl501VideoMakeMovieBack);
        app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
        drone = app.drone;
        onWidgetListener();
        initGetData();
    }

    /**
     * Builds the four track entries in display order. Entry 0 is the default, and onPostExecute
     * plays it by name. Every bitmap is decoded up front, so each later getView call only binds
     * existing objects.
     */
    protected void initGetData() {
        list = new ArrayList<>();
        mMusicMap = new HashMap<>();
        mMusicMap.put("text", "see you again");
        mMusicMap.put("image", BitmapFactory.decodeResource(getResources(), R.drawable.alretra_501_video_music_01));
        mMusicMap.put("music", "airsights.m4a");
        list.add(mMusicMap);

        mMusicMap = new HashMap<>();
        mMusicMap.put("text", "try everything");
        mMusicMap.put("image", BitmapFactory.decodeResource(getResources(), R.drawable.alretra_501_video_music_02));
        mMusicMap.put("music", "BIKE.m4a");
        list.add(mMusicMap);

        mMusicMap = new HashMap<>();
        mMusicMap.put("text", "song from as secrent");
        mMusicMap.put("image", BitmapFactory.decodeResource(getResources(), R.drawable.alretra_501_video_music_03));
        mMusicMap.put("music", "BOBSLED.m4a");
        list.add(mMusicMap);

        mMusicMap = new HashMap<>();
        mMusicMap.put("text", "scarborough faire");
        mMusicMap.put("image", BitmapFactory.decodeResource(getResources(), R.drawable.alretra_501_video_music_04));
        mMusicMap.put("music", "CHAMPLONS.m4a");
        list.add(mMusicMap);


        int length = list.size();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // All columns sit in one row, so the grid is sized to fit them. For example, 4 entries at
        // density 2.0 give 4 * 74 * 2 = 592 px.
        int gridviewWidth = (int) (length * 74 * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        mVBind.alretraMakeMusicGridView.setLayoutParams(params);
        mVBind.alretraMakeMusicGridView.setColumnWidth(DisplayUtil.dip2px(70));
        mVBind.alretraMakeMusicGridView.setHorizontalSpacing(DisplayUtil.dip2px(5));
        mVBind.alretraMakeMusicGridView.setStretchMode(GridView.NO_STRETCH);
        // One column per entry keeps every track in a single row instead of wrapping.
        mVBind.alretraMakeMusicGridView.setNumColumns(length);

        musicAdapter = new SelectMusicAdapter(getApplicationContext(), list);
        mVBind.alretraMakeMusicGridView.setAdapter(musicAdapter);
        mVBind.alretraMakeMusicGridView.setOnItemClickListener(mItemClickListener);
    }

    /**
     * An AsyncTask instance can be executed only once, and onWidgetListener executes it during
     * initWidget.
     */
    AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
        @Override
        protected Void doInBackground(Void... params) {
            // The activity shares this static list with the segment view, which receives it
            // through the runnable posted in onWidgetListener.
            mMakeMovieBeanList = CutConstants.makeMovieBeans;
            int addPathCount = mMakeMovieBeanList.size();
            String[] addPath = new String[addPathCount];
            // Paths are copied in list order, so the joined video plays the clips in the same
            // order as makeMovieBeans.
            for (int i = 0; i < mMakeMovieBeanList.size(); i++) {
                movieTime += mMakeMovieBeanList.get(i).getMovieTimes();
                addPath[i] = mMakeMovieBeanList.get(i).getMoviePath();
            }
            try {
                LogX.e("addPath:" + addPathCount);
                // The target directory must exist before the joined file is written to tempPaths.
                CutUtils.creatFileDir(tempPath, MakeMovieActivity.this);
                FuckCutAdd.appendVideo(addPath, tempPaths);
                // Registers the new file with the media scanner so other apps can find it.
                MediaScannerConnection.scanFile(MakeMovieActivity.this, new String[]{tempPaths}, null, null);
                LogX.e("addPath:");
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            startThread();
            mVBind.alretraMakeMovieVideoView.setVideoPath(tempPaths);
            mVBind.alretraMakeMovieVideoView.requestFocus();
            mVBind.alretraMakeMovieVideoView.start();
            playMusic("airsights.m4a");
            musicAdapter.setSeclection(0);
            musicAdapter.notifyDataSetChanged();
        }
    };

    private int selectMusicIndex = 0;

    /**
     * stopThread clears the flags and stops the video if it is playing. playMusic then sees
     * videoPlayOver false, restarts the progress thread and swaps the track. Because the video was
     * stopped, the path is reloaded, which plays the movie again from the start with the new
     * music.
     */
    private AdapterView.OnItemClickListener mItemClickListener = (parent, view, position, id) -> {
        selectMusicIndex = position;
        musicAdapter.setSeclection(position);
        musicAdapter.notifyDataSetChanged();
        stopMusic();
        stopThread();
        playMusic(list.get(position).get("music").toString());
        if (!isPlaying()) {
            mVBind.alretraMakeMovieVideoView.setVideoPath(tempPaths);
            mVBind.alretraMakeMovieVideoView.start();
            mVBind.alretraMakeMoviePauseImg.setVisibility(View.GONE);
        }
    };

    private View.OnClickListener mClickListener = v -> {
        switch (v.getId()) {
            case R.id.alretraMakeMovieBack:
                exitMakeMovie();
                break;
            case R.id.alretraMakeMovieViewLay
            :
                if (isPlaying()) {
                    mVBind.alretraMakeMovieVideoView.pause();
                    mVBind.alretraMakeMoviePauseImg.setVisibility(View.VISIBLE);
                    mMediaPlayer.pause();
                } else {
                    mVBind.alretraMakeMovieVideoView.start();
                    mVBind.alretraMakeMoviePauseImg.setVisibility(View.GONE);
                    // After completion or stopThread, the player has been stopped and cannot
                    // simply start again, so playMusic rebuilds it and restarts the thread.
                    // Otherwise the paused player resumes where it left off.
                    if (!videoPlayOver) {
                        playMusic(musicPlayPath);
                    } else {
                        mMediaPlayer.start();
                    }
                }
                break;
            case R.id.alretraMakeMovieNext:
                mVBind.makeVideoDialogFly.setVisibility(View.VISIBLE);
                // Mixing runs on its own thread so the blocking file work stays off the main
                // thread while the overlay made visible just above stays on screen.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        LogX.e("mVideoView.getDuration():" + mVBind.alretraMakeMovieVideoView.getDuration() % mMediaPlayer.getDuration() + ",mMediaPlayer.getDuration():" + mMediaPlayer.getDuration());
                        // The music step runs only when both durations are positive. It receives
                        // the video length, the track length, the track path and the temp output
                        // path, and its result is only logged.
                        if (mVBind.alretraMakeMovieVideoView.getDuration() > 0 && mMediaPlayer.getDuration() > 0) {
                            LogX.e(" mVideoView.getDuration():" + mVBind.alretraMakeMovieVideoView.getDuration() + " , mMediaPlayer.getDuration():" + mMediaPlayer.getDuration() + "    ,musicPlayPath:" + CutConstants.sdcardMusicPath + musicPlayPath);
                            LogX.e("name------------>" + list.get(selectMusicIndex).get("music").toString());
                            boolean whetherIndex = FuckCutAdd.getMusicFile(MakeMovieActivity.this, mVBind.alretraMakeMovieVideoView.getDuration(), mMediaPlayer.getDuration(), CutConstants.sdcardMusicPath + musicPlayPath, CutConstants.ALRETRA_VIDEO_ADD_MUSIC_TEMP_PATH);
                            LogX.e("处理成功:" + whetherIndex + "   ,MakeMovieActivity.this:" + MakeMovieActivity.this);
                        }
                        // Recreates the movie temp directory before the final combine reads the
                        // joined file from it.
                        CutUtils.creatFileDir(CutConstants.ALRETRA_VIDEO_ADD_MOVIE_TEMP, MakeMovieActivity.this);
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        long nowTime = System.currentTimeMillis();
                        // The output is named by the current time in milliseconds, for example
                        // ALRETRA_CROP_PATH + "<millis>.mp4".
                        String outputPath = CutConstants.ALRETRA_CROP_PATH + nowTime + ".mp4";
                        // The inputs are the temp music file and ALRETRA_VIDEO_ADD_MOVIE_TEMP +
                        // "temp.mp4", which is the same file as tempPaths.
                        boolean isSuccess = FuckCutAdd.addMusicMovie(MakeMovieActivity.this, CutConstants.ALRETRA_VIDEO_ADD_MUSIC_TEMP_PATH, CutConstants.ALRETRA_VIDEO_ADD_MOVIE_TEMP + "temp.mp4", outputPath);
                        LogX.e("isSuccess is:" + isSuccess);
                        // The finish event fires, and the screen exits, whatever isSuccess holds.
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CUT_CUTVIDEO_FINISH, CommonNotify.DEFAUL);
                        // This runs on the worker thread; exitMakeMovie posts its view change
                        // through runOnUiThread.
                        exitMakeMovie();
                    }
                }).start();
                break;
            case R.id.makeVideoDialogFly:
                break;
        }
    };

    /**
     * Loads the track from the app's assets through openFd, not from sdcard, and loops it. If any
     * step fails, the exception is logged and mMediaPlayer holds a new player that was never
     * started.
     */
    public void playMusic(String musicPlayPath) {
        // When the flag is true, the thread is already running.
        if (!videoPlayOver) {
            startThread();
        }
        this.musicPlayPath = musicPlayPath;
        // A new MediaPlayer is created on every call and the field is overwritten, so the previous
        // instance is released first.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor assetFileDescriptor = getAssets().openFd(musicPlayPath);
            LogX.e("getFileDescriptor:" + assetFileDescriptor.getFileDescriptor() + "    ,fileName:" + musicPlayPath);
            mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            mMediaPlayer.prepare();
            mMediaPlayer.setLooping(true);
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A stopped MediaPlayer must be prepared again before it can start. That is why callers clear
     * videoPlayOver after stopping, which sends the next resume through playMusic.
     */
    public void stopMusic() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
    }

    public void onWidgetListener() {

        // Posting delays the setup until the segment view is laid out. Dragging the delete icon
        // onto a segment removes that position from the view.
        mVBind.alretraHorizonalSegmentView.post(new Runnable() {
            @Override
            public void run() {
                DragUtils.setupDragDelete(mVBind.alretraMakeMovieDeteleImg, mVBind.alretraHorizonalSegmentView.getRootView(), new DragUtils.OnDragDeletedListener() {
                    @Override
                    public void onDragDeleted(View view, int position) {
                        mVBind.alretraHorizonalSegmentView.updateData(position);
                    }
                });
                mVBind.alretraHorizonalSegmentView.initData(mMakeMovieBeanList);
            }
        });

        mVBind.alretraShearRedLineRelative.post(new Runnable() {
            @Override
            public void run() {
                mVBind.alretraShearRedLineRelative.setX(getResources().getDimensionPixelSize(R.dimen.dp60) - (mVBind.alretraShearRedLineRelative.getWidth() / 2));
            }
        });

        mVBind.makeVideoDialogFly.setVisibility(View.VISIBLE);
        // If getSelectVideoList returns false, the screen finishes without starting the join task.
        // execute() returns at once, and the work continues in the background.
        if (!CutUtils.getSelectVideoList(this)) {
            finish();
        } else {
            task.execute();
        }
        mVBind.makeVideoDialogFly.setVisibility(View.GONE);

        mVBind.alretraMakeMovieBack.setOnClickListener(mClickListener);
        mVBind.alretraMakeMovieViewLay.setOnClickListener(mClickListener);
        mVBind.alretraMakeMovieNext.setOnClickListener(mClickListener);
        mVBind.makeVideoDialogFly.setOnClickListener(mClickListener);

        // When the video ends, the progress loop and the music stop. Clearing videoPlayOver means
        // the next tap rebuilds the track from the beginning through playMusic.
        mVBind.alretraMakeMovieVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer player) {
                stopThread();
                mVBind.alretraMakeMoviePauseImg.setVisibility(View.VISIBLE);
                stopMusic();
                videoPlayOver = false;
            }
        });
    }

    /**
     * Deletes the joined clip and the temp music file under tempPath. The view change is posted to
     * the UI thread, so the mixing worker thread can call this method.
     */
    private void exitMakeMovie() {
        CutUtils.delFile(tempPath + "temp.mp4", this);
        CutUtils.delFile(tempPath + "addTempMusic.m4a", this);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mVBind.makeVideoDialogFly.setVisibility(View.GONE);
            }
        });
        finish();
    }

    /**
     * Pauses the video and moves it to the given time. The music is moved only while videoPlayOver
     * is set, to the video time modulo the track length. For example, 95000 ms into a 60000 ms
     * track gives 35000 ms.
     */
    public void setVideoToPoint(long mCurrentVideoTime) {
        if (mVBind.alretraMakeMovieVideoView == null) {
            return;
        }
        if (mVBind.alretraMakeMovieVideoView.isPlaying()) {
            mVBind.alretraMakeMovieVideoView.pause();
        }
        mVBind.alretraMakeMovieVideoView.seekTo((int) mCurrentVideoTime);
        mVBind.alretraMakeMoviePauseImg.setVisibility(View.VISIBLE);
        if (videoPlayOver) {
            mMediaPlayer.seekTo((int) mCurrentVideoTime % mMediaPlayer.getDuration());
        }
    }

    public boolean isPlaying() {
        return mVBind.alretraMakeMovieVideoView.isPlaying();
    }

    /**
     * Returns early unless the view is already playing, and then calls start and hides the pause
     * icon.
     */
    public void startVideo() {
        if (!mVBind.alretraMakeMovieVideoView.isPlaying()) {
            return;
        }
        mVBind.alretraMakeMovieVideoView.start();
        mVBind.alretraMakeMoviePauseImg.setVisibility(View.GONE);
    }

    /**
     * Only a playing video is paused, so the pause icon never appears over a video that is already
     * stopped.
     */
    public void pauseVideo() {
        if (isPlaying()) {
            mVBind.alretraMakeMovieVideoView.pause();
            mVBind.alretraMakeMoviePauseImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the video view is paused and resumed with the activity; mMediaPlayer is left as it
        // is.
        if (mVBind.alretraMakeMovieVideoView != null) {
            mVBind.alretraMakeMovieVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVBind.alretraMakeMovieVideoView != null) {
            mVBind.alretraMakeMovieVideoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the loop first so no more progress messages are queued, then releases the player.
        super.onDestroy();
        stopThread();
        stopMusic();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        if (mVBind.alretraMakeMovieVideoView != null) {
            mVBind.alretraMakeMovieVideoView.stopPlayback();
        }
    }

    /**
     * The null check stops repeated calls from starting a second loop thread. Both flags are
     * raised together.
     */
    public void startThread() {
        if (mThread == null) {
            mThread = new Thread(this);
            mThread.start();
            isExitShare = true;
            videoPlayOver = true;
        }
    }

    /**
     * Sleeps 500 ms on the caller's thread, which is the UI thread for the grid click and the
     * completion callback. It then clears the flags and interrupts the loop's sleep. If the video
     * was playing, it is stopped, so callers must set the path again to replay it.
     */
    public void stopThread() {
        if (mThread != null && mThread.isAlive()) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            isExitShare = false;
            videoPlayOver = false;
            mThread.interrupt();
            mThread = null;
            if (isPlaying()) {
                mVBind.alretraMakeMovieVideoView.stopPlayback();
            }
        }
    }

    // Posts a progress update to the handler every 100 ms while playback runs.
    @Override
    public void run() {
        // An interrupt is caught and logged, and the loop then checks isExitShare again, so only
        // clearing that flag ends it.
        while (isExitShare) {
            try {
                Thread.sleep(100);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The message code 0x03 is the single case the handler reacts to.
            Message msg = new Message();
            msg.what = 0x03;
            handler.sendMessage(msg);
        }
    }

    /**
     * Created with the no-argument constructor during activity construction, so it is bound to the
     * main thread's looper, and handleMessage may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x03:
                    if (mVBind.alretraMakeMovieVideoView != null && mVBind.alretraMakeMovieVideoView.getDuration() >= 0) {
                        // The scroll position moves only while playing, so a manual seek made
                        // while paused stays where it is.
                        if (isPlaying()) {
                            mVBind.alretraHorizonalSegmentView.updateScrollLocation(mVBind.alretraMakeMovieVideoView.getCurrentPosition(), mVBind.alretraMakeMovieVideoView.getDuration());
                        }
                        // Both durations are in milliseconds and are converted to whole seconds.
                        // For example, 65400 ms becomes 65 before it is formatted.
                        String timeAll = CutUtils.secToTimeInt(mVBind.alretraMakeMovieVideoView.getDuration() / 1000);
                        String timeNow = CutUtils.secToTimeInt(mVBind.alretraMakeMovieVideoView.getCurrentPosition() / 1000);
                        mVBind.alretraMakeMoviePlayTime.setText(timeNow + "/" + timeAll);
                    }
                    break;
            }
        }
    };

    /**
     * Grid adapter over the shared track list. clickTemp is -1 until setSeclection is called, so
     * no row is highlighted at first.
     */
    private class SelectMusicAdapter extends BaseAdapter {
        private Context context;
        private int clickTemp = -1;

        public SelectMusicAdapter(Context context, List<Map<String, Object>> map) {
            this.context = context;
            this.map = map;
        }

        private List<Map<String, Object>> map;

        public void setSeclection(int position) {
            clickTemp = position;
        }

        @Override
        public int getCount() {
            return map.size();
        }

        @Override
        public Object getItem(int position) {
            return map.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.alretra_501_video_make_movie_music_grideview_item, null);
                holder = new ViewHolder();
                holder.txt = convertView.findViewById(R.id.alretraMakeMusicNmae);
                holder.img = convertView.findViewById(R.id.alretraMakeMusicGrideViewImage);
                holder.bg = convertView.findViewById(R.id.alretraMakeMusicGrideViewBg);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (position == 0) {
                holder.bg.setImageResource(R.drawable.alretra_501_video_play_normal);
            }
            // Rebinding a row happens on every notifyDataSetChanged and on scrolling, so only the
            // background is set here; selection side effects live in the click listener.
            holder.txt.setText(map.get(position).get("text").toString());
            holder.img.setImageBitmap((Bitmap) map.get(position).get("image"));
            // Only the row whose position equals the selection gets the pressed background; every
            // other row gets the transparent colour.
            if (clickTemp == position) {
                holder.bg.setImageResource(R.drawable.alretra_501_video_music_select_pressed);
            } else {
                holder.bg.setImageResource(R.color.transparent3);
            }
            return convertView;
        }

        private class ViewHolder {
            private TextView txt;
            private ImageView img;
            private ImageView bg;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // exitMakeMovie finishes the activity, and then super also handles the back key.
                exitMakeMovie();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public boolean isUseFullScreenMode() {
        return true;
    }

}

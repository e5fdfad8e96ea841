/*
 * Shows one photo or video, either from local storage or from a remote share, and lets the user
 * play, share, delete or download it. initWidget runs initView, init and initData, which pick the
 * layout from the intent extras and then either decode the image or attach a texture listener that
 * starts the application's shared video player. Once playback starts, mRunnable refreshes the time
 * labels and seek bar every 300 ms. Delete and image-save requests are sent as message codes to
 * the base class handler and processed in handleMessage, which posts its outcome to handler to
 * update the views. Video downloads run in DownloadTask, which splits the file across three
 * FileDownloadThread ranges and reports progress to mDownloadHandler, while downloadTag,
 * cancelDownlaod and the player's SHARE_DOWNLAOD_TAG guard against repeat starts.
 */
package com.alretra.drone.share.oldManager;

import com.bridalor.drone.bean.CommonUrl;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.androidvideoplayer.Aout;
import com.briverel.hubsanlib.baseapp.BaseApplication;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.helpers.ShareBaseActivity;
import com.alretra.drone.cut.widgets.CropVideoDialog;
import com.alretra.drone.databinding.AlretraShareImageFragmentOldBinding;
import com.alretra.drone.dialogs.CommonProgressDialog;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.AlretraToast;
import com.alretra.drone.utils.PreferenceUtils;
import com.alretra.drone.utils.Timer;
import com.alretra.drone.utils.Utils;
import com.bridalor.drone.AlretraDrone;

import java.io.BufferedInputStream;
import java.io.File;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

import jcifs.smb.SmbException;
import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileInputStream;

/**
 * Views are reached through the binding in mVBind and no presenter is used. All playback goes
 * through the player held by the application object.
 */
public class AlretraShare extends ShareBaseActivity<BasePresenter, AlretraShareImageFragmentOldBinding> {

    private Aout aout = new Aout();

    private boolean isPicOrVideo;
    private boolean isActive;
    private String playPath;
    private long tsStart;
    /**
     * Bitmap read from the remote share by handleMessage code 1 and shown by handler code 1. It
     * stays null if the read fails, and then nothing is drawn.
     */
    private Bitmap airImage;
    /**
     * Full path from the "path" extra, and the same string is decoded, played, shared, deleted and
     * used as the download source. For remote images it must be a URL that SmbFileInputStream can
     * open, and for remote videos one that java.net.URL can open.
     */
    private String uri;
    private int tag;//0:查看本地文件，其他：查看网络文件
    /**
     * Index of the item in the caller's list, echoed back in the result Intent after a delete.
     */
    private int position;
    /**
     * True while the user drags the seek bar, so the periodic refresh leaves the bar alone and it
     * does not jump under the finger.
     */
    private boolean isChanging = false;
    private int picOrvideo;//0:结果为图片；1：结果为视频

    private boolean isExitShare = false;
    /**
     * Last bitmap decoded by showImage and kept across calls, so a failed read returns the
     * previous image (null before the first success).
     */
    private Bitmap btp;
    /**
     * Lets each image download report a single outcome: handleMessage code 3 clears it, and the
     * first result posted by downlaodImage sets it.
     */
    private boolean isDownloadSuccess = false;
    private AlretraDroneApplication app;
    private AlretraDrone drone;
    private boolean isTopBottomGone;
    /**
     * Last path segment of uri, for example clip_01.mp4. It is used as the target file name in the
     * download folder and for the already-saved check.
     */
    private String uriName;
    /**
     * Set while a download is underway so repeated taps are ignored. Handler codes 2, 3 and 4
     * clear it.
     */
    private boolean downloadTag = false;
    /**
     * True while a video download should continue. doDownload sets it, and clearing it (cancel
     * button, onStop, failure) makes DownloadTask delete the partial file and exit.
     */
    private boolean cancelDownlaod = false;
    /**
     * Progress dialog of the current video download, or null when none is shown. After
     * dismissProgressDialog nulls it, DownloadTask and mDownloadHandler skip their dialog updates.
     */
    private CommonProgressDialog cDialog;


    /**
     * Only the drag start and end matter here: the seek is applied once on release, not on every
     * progress change.
     */
    public SeekBar.OnSeekBarChangeListener mSseekarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,  boolean fromUser ) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isChanging = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            //调整位置
            app.getVideoplayer().setCurrentTime(seekBar.getProgress());
            // Cleared after the seek so the next refresh tick again drives the bar from the
            // player's position.
            isChanging = false;
        }
    };

    /**
     * One click handler for every control registered in init; the view id picks the action.
     */
    public View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Clicks for which Utils.isCameraFastClick(500) returns true are dropped before any
            // action runs.
            if (Utils.isCameraFastClick(500)) {
                return;
            }

            switch (v.getId()) {
                // Stops playback and the refresh loop, returns RESULT_OK with an empty Intent and
                // closes the screen.
                case R.id.alretraShareBigBack:
                    app.stopVideoplayer();
                    Intent intent2 = new Intent();
                    setResult(RESULT_OK, intent2);
                    mHandler.removeCallbacks(mRunnable);
                    finish();
                    break;
                case R.id.alretraShareLay:
                    showShare(uri);
                    break;
                // Pauses a playing video first (play state 1 is treated as playing), then asks for
                // confirmation before deleting.
                case R.id.alretraDeleteLay://========================================删除==========================================================

                    if (app.getVideoplayer().getPlayState() == 1) {
                        app.getVideoplayer().pause();
                        //暂停播放
                        mVBind.alretraPause.setVisibility(View.VISIBLE);
                    }
                    try {
                        String fileName = uri.substring(uri.lastIndexOf("/") + 1,
                                uri.length());
                        CropVideoDialog.Builder builder = new CropVideoDialog.Builder(getActivity());
                        builder.setTitle(getResources().getString(R.string.alretra_501_video_corp_delet_file));
                        // The positive button carries the cancel text and only closes the dialog.
                        builder.setPositiveButton(getResources().getString(R.string.alretra_501_video_corp_cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });

                        // The negative button carries the ok text. It sends code 2 to the base
                        // class handler, whose handleMessage stops the player and runs
                        // deleteLocationPic.
                        builder.setNegativeButton(getResources().getString(R.string.alretra_501_video_corp_ok),

                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Without a base class handler, the confirmation only
                                        // closes the dialog.
                                        if (getmMyhandler() != null) {
                                            getmMyhandler().sendEmptyMessage(2);
                                        }
                                    dialog.dismiss();

                                    }
                                });
                        builder.create().show();
                        builder.setCancelable(false);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.alretraShareDwnLay://========================================下载==========================================================
                    // Videos are recognised by a .mp4 ending, ignoring case and surrounding
                    // spaces; anything else takes the image path.
                    if (uri.trim().toLowerCase().endsWith(".mp4")) {
                        // A file with the same name already in the download folder counts as
                        // already saved, and no download starts.
                        if (!Utils.fileIsExists(Utils.DOWNLAOD_SHARE_IMAGE +"/"+ uriName)) {
                            if (!downloadTag) {
                                // Pausing here also clears SHARE_DOWNLAOD_TAG so that the guard in
                                // downloadVideoFile lets the new download start.
                                if (app.getVideoplayer().getPlayState() == 1) {
                                    app.getVideoplayer().pause();
                                    //设置不播放
                                    app.getVideoplayer().SHARE_DOWNLAOD_TAG = false;
                                    LogX.e("=======开启下载，暂停播放===========");
                                }
                                mVBind.alretraPause.setVisibility(View.VISIBLE);
                                LogX.e("uriName:" + uriName + "     ,uri:" + uri + "    ,:" + app.getVideoplayer().SHARE_DOWNLAOD_TAG);
                                downloadVideoFile(uriName, uri);
                            }
                        } else {
                            showToast(getResources().getString(R.string.download_error_file_already_saved));
                        }
                    } else {
                        // Only a remote item marked as an image (tag 1, picOrvideo 0) can be saved
                        // this way; otherwise the button is shown in its normal state and
                        // disabled.
                        if (tag == 1 && picOrvideo == 0) {
                            if (!Utils.fileIsExists(Utils.DOWNLAOD_SHARE_IMAGE +"/"+ uriName)) {
                                if (!downloadTag) {
                                    // beginDownloadImage blocks a second request until
                                    // hideDowloadWaitDialog clears it. The request itself is code
                                    // 3 to the base class handler, which calls downlaodImage.
                                    if (!beginDownloadImage) {
                                        if (getmMyhandler() != null) {
                                            mVBind.alretraShareDownBtn.setEnabled(true);
                                            getmMyhandler().sendEmptyMessage(3);
                                            beginDownloadImage = true;
                                            mVBind.alretraDowloadWaitDialog.setVisibility(View.VISIBLE);
                                            timeOutHandler.removeCallbacks(timeOutRunnable);
                                            // Arms a 7 second timeout; each outcome code in
                                            // handler removes it again.
                                            timeOutHandler.postDelayed(timeOutRunnable, 7000);
                                            LogX.e("=======点击下载按钮==============");
                                        }
                                    }
                                    // Set whether or not a handler was available, so further taps
                                    // are ignored until a handler message clears it.
                                    downloadTag = true;
                                }
                            } else {
                                showToast(getResources().getString(R.string.download_error_file_already_saved));
                            }
                        } else {
                            mVBind.alretraShareDownBtn.setImageResource(R.drawable.alretra_603_share_download_normal);
                            mVBind.alretraShareDownBtn.setEnabled(false);
                        }
                    }
                    break;
                case R.id.surfaceView://========================================播放/暂停
                    // Toggles playback: state 1 pauses and shows the pause icon, state 2 resumes
                    // and hides it, and any other state is ignored.
                    switch (app.getVideoplayer().getPlayState()) {
                        case 1:
                            mVBind.alretraPause.setVisibility(View.VISIBLE);
                            if (app.getVideoplayer().getPlayState() == 1) {
                                app.getVideoplayer().pause();
                            }
                            break;
                        case 2:
                            mVBind.alretraPause.setVisibility(View.GONE);
                            app.getVideoplayer().resume();
                            break;
                    }
                    break;
                case R.id.alretraBigImg://========================================播放/暂停
                    // Same play/pause toggle as the video surface.
                    switch (app.getVideoplayer().getPlayState()) {
                        case 1:
                            mVBind.alretraPause.setVisibility(View.VISIBLE);
                            if (app.getVideoplayer().getPlayState() == 1) {
                                app.getVideoplayer().pause();
                            }
                            break;
                        case 2:
                            mVBind.alretraPause.setVisibility(View.GONE);
                            app.getVideoplayer().resume();
                            break;
                    }
                    break;
            }
        }
    };
    /**
     * True from the image download request until downlaodImage finishes, whether it succeeds or
     * fails.
     */
    private boolean beginDownloadImage = false;
    /**
     * Runs on the thread that created the activity and refreshes the time labels and seek bar on
     * each code 1 tick from mRunnable.
     */
    private Handler timer_handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // 刷新当前时间,总时长,SeekBar
                mVBind.alretraCurrenttime.setText( Timer.secToTimeInt(app.getVideoplayer().getCurrentTime()));
                mVBind.alretraDuration.setText( Timer.secToTimeInt(app.getVideoplayer().getDuration()));
                // Max and progress both come from the player in the units setCurrentTime takes, so
                // the bar's value can be passed back unchanged when a seek ends.
                if (!isChanging) {
                    mVBind.alretraSeekbar.setMax(app.getVideoplayer().getDuration());
                    mVBind.alretraSeekbar.setProgress(app.getVideoplayer().getCurrentTime());
                }
                // Playback counts as finished when current time equals duration. The screen then
                // closes with RESULT_CANCELED, data 0 and position 10000.
                if (app.getVideoplayer().getCurrentTime() == app.getVideoplayer().getDuration()) {

                    app.stopVideoplayer();
                    mHandler.removeCallbacks(mRunnable);
                    Intent intent = new Intent();
                    intent.putExtra("data", 0);
                    intent.putExtra("position", 10000);

                    setResult(RESULT_CANCELED, intent);
                    finish();
                    return;
                }
            }
        }

        ;

    };

    /**
     * Outcome handler for the background work. Code 1 shows the fetched image, 2 reports a
     * successful save, 3 reports the file as already saved and 4 reports failure. Codes 2, 3 and 4
     * also hide the wait overlay, cancel the timeout and clear downloadTag.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (airImage != null) {
                        mVBind.alretraBigImg.setImageBitmap(airImage);
                    }
                    break;
                case 2:
                    //隐藏蒙层
                    showToast(getResources().getString(R.string.alretra_alretra_home_title_share_download_success));
                    mVBind.alretraDowloadWaitDialog.setVisibility(View.GONE);
                    timeOutHandler.removeCallbacks(timeOutRunnable);
                    downloadTag = false;
                    break;
                case 3:
                    showToast(getResources().getString(R.string.download_error_file_already_saved));
                    mVBind.alretraDowloadWaitDialog.setVisibility(View.GONE);
                    timeOutHandler.removeCallbacks(timeOutRunnable);
                    downloadTag = false;
                    break;
                case 4:
                    mVBind.alretraDowloadWaitDialog.setVisibility(View.GONE);
                    showToast(getResources().getString(R.string.alretra_alretra_home_title_share_download_failure));
                    timeOutHandler.removeCallbacks(timeOutRunnable);
                    downloadTag = false;
                    // Clearing cancelDownlaod also makes a running DownloadTask stop on its next
                    // pass.
                    cancelDownlaod = false;
                    dismissProgressDialog();
                    // On failure any partial file is removed, so the next attempt does not find it
                    // and report it as already saved.
                    if (Utils.fileIsExists(Utils.DOWNLAOD_SHARE_IMAGE+"/"+uriName)) {
                        Utils.deleteSDCardImage(Utils.DOWNLAOD_SHARE_IMAGE + "/" + uriName, app);
                    }
                    break;
            }
        }
    };
    /**
     * Schedules mRunnable on the activity's thread. The back button, the end of playback, the back
     * key and onDestroy all remove the callback.
     */
    private Handler mHandler = new Handler();

    /**
     * Self-rescheduling tick: sends code 1 to timer_handler, then posts itself again 300 ms later,
     * so the display updates about three times a second until removed.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {

            Message message = new Message();
            message.what = 1;
            timer_handler.sendMessage(message);

            mHandler.postDelayed(this, 300);

        }
    };
    /**
     * Holds the 7 second timeout posted by the image download click.
     */
    private Handler timeOutHandler = new Handler();
    private Runnable timeOutRunnable = new Runnable() {
        @Override
        public void run() {
            timeOutHandler.removeCallbacks(timeOutRunnable);
        }
    };
    private Handler waitPauseHandler = new Handler();
    private Runnable waitPauseRunnable = new Runnable() {
        @Override
        public void run() {
            app.getVideoplayer().pause();
            waitPauseHandler.removeCallbacks(waitPauseRunnable);
        }
    };

    public void onCreate(Bundle savedInstanceState) {
        setNewThread(true);
        super.onCreate(savedInstanceState);
    }

    /**
     * No presenter is used by this screen.
     */
    @Override
    public BasePresenter initPreData() {
        return null;
    }

    /**
     * Caches the application object and its drone before initView and init run, because init
     * (through initData and the listeners) relies on app.
     */
    public void initWidget() {
        Utils.hideNavigationBar(this);
        app = (AlretraDroneApplication) getApplication();
        drone = app.drone;
        initView();
        init();
    }

    /**
     * Listeners are attached before initData, since initData may post work or attach the texture
     * listener that starts playback.
     */
    private void init() {

        for (View view : new View[]{mVBind.alretraShareBigBack, mVBind.alretraShareLay, mVBind.alretraDeleteLay, mVBind.alretraShareDwnLay, mVBind.surfaceView,mVBind.alretraBigImg,mVBind.surfaceView,mVBind.alretraSharePlayTool,mVBind.alretraDowloadWaitDialog}) {
            view.setOnClickListener(mClickListener);
        }
        initData();
    }

    public void initView() {
        mVBind.alretraSeekbar.setOnSeekBarChangeListener(mSseekarListener);
    }

    /**
     * Reads the extras and sets the layout for one of four cases: local image, local video, remote
     * image or remote video. A missing bundle or path throws, and so does a file name without a
     * dot, in the substring on the extension.
     */
    public void initData() {
        // 获得intent对象
        Intent intent = this.getIntent();
        Bundle b = intent.getExtras();
        // 获得传过来的文件路径
        uri = b.getString("path");
        tag = b.getInt("tag");
        //图片在图片集中的位置
        position = b.getInt("position");
        //0:结果为照片；1：结果为视频
        picOrvideo = b.getInt("PICORVIDEO");
        // Example: path /media/clip_01.mp4 gives uriName clip_01.mp4 and fileName clip_01.
        uriName = uri.substring(uri.lastIndexOf("/") + 1,
                uri.length());
        String fileName = uriName.substring(0, uriName.lastIndexOf("."));
        //如果是本地图片
        if (tag == 0) {
            mVBind.alretraShareDelBottom.setVisibility(View.VISIBLE);
            if (picOrvideo == 0) {

                mVBind.alretraDetialFL.setVisibility(View.GONE);
                mVBind.alretraShareDwnLay.setVisibility(View.GONE);
                mVBind.alretraSharePlayTool.setVisibility(View.GONE);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 2 halves both dimensions, so a 4000x3000 photo decodes as
                // 2000x1500, a quarter of the memory.
                options.inSampleSize = 2;
                mVBind.alretraBigImg.setImageBitmap(BitmapFactory.decodeFile(uri, options));
                isPicOrVideo = true;
            } else {

                mVBind.alretraShareDwnLay.setVisibility(View.GONE);
                mVBind.alretraShareLay.setVisibility(View.GONE);
                mVBind.alretraDetialFL.setVisibility(View.VISIBLE);
                mVBind.alretraSharePlayTool.setVisibility(View.VISIBLE);
                // Local videos only attach the texture listener when the ALRETRA_501_IS_PLAY
                // preference is false.
                boolean status = PreferenceUtils.getPrefBoolean(this, Constants.ALRETRA_501_IS_PLAY, false);
                if (!status) {

                    mVBind.surfaceView.setSurfaceTextureListener(mTextureListenerOne);
                }
                isPicOrVideo = false;
            }
        } else//如果是查看网络图片或者网络视频
        {
            if (picOrvideo == 0) {
                mVBind.alretraDetialFL.setVisibility(View.GONE);
                mVBind.alretraShareDwnLay.setVisibility(View.VISIBLE);
                mVBind.alretraShareLay.setVisibility(View.GONE);
                mVBind.alretraSharePlayTool.setVisibility(View.GONE);
                // Remote images are fetched through code 1 to the base class handler; its
                // handleMessage decodes the file and posts the bitmap to handler.
                if (getmMyhandler() != null) {
                    getmMyhandler().sendEmptyMessage(1);
                }
                mVBind.alretraShareDelBottom.setVisibility(View.VISIBLE);
                isPicOrVideo = true;
            } else {
                playPath = "http://" + CommonUrl.picIp + ":8080/video/" + fileName + ".mp4";
                LogX.e("playPath:" + playPath);
                mVBind.alretraBigImg.setVisibility(View.GONE);
                mVBind.alretraShareLay.setVisibility(View.GONE);
                mVBind.alretraDetialFL.setVisibility(View.VISIBLE);
                // Remote videos always attach the texture listener, so playback starts as soon as
                // the surface is ready.
                mVBind.surfaceView.setSurfaceTextureListener(mTextureListenerOne);
                mVBind.alretraSharePlayTool.setVisibility(View.VISIBLE);
                mVBind.alretraShareDwnLay.setVisibility(View.VISIBLE);
                isPicOrVideo = false;
                mVBind.alretraShareDelBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Receives the codes sent through getmMyhandler(): 1 fetches the remote image, 2 stops
     * playback and deletes, 3 saves the remote image. Outcomes go back to handler, which updates
     * the views, and every code returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                if (uri != ""
                        || !uri.endsWith("")) {
                    airImage = showImage(uri);
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
                break;
            case 2:
                app.stopVideoplayer();
                deleteLocationPic();
                break;
            case 3:
                // Reset so that downlaodImage reports exactly one outcome for this attempt.
                isDownloadSuccess = false;
                downlaodImage();
                break;
        }
        return false;
    }

    /**
     * Playback starts only once the TextureView has a surface. The periodic refresh begins one
     * second after start.
     */
    public TextureView.SurfaceTextureListener mTextureListenerOne = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            PreferenceUtils.setPrefBoolean(getActivity(), "ALRETRA_PLAY_VIDEO_SDCARD_AIR", true);

            // 设置播放显示界面
            SurfaceTexture mSurface = mVBind.surfaceView.getSurfaceTexture();
            Surface surfaceTemp = new Surface(mSurface);
            app.getVideoplayer().setSurface(surfaceTemp);
            surfaceTemp.release();
            //界面尺寸改变，调用该函数调整播放器画面大小
            app.getVideoplayer().surfaceChanged();
            //设置播放器流吞吐量
            app.getVideoplayer().enableMulti(true);
            //设置播放器是否丢帧
            app.getVideoplayer().enableNoFrameSkip(true);
            // Any previous playback is stopped before uri starts, so the shared player handles one
            // stream at a time.
            app.stopVideoplayer();
            app.getVideoplayer().start(uri);
            mVBind.alretraSharePlayTool.setVisibility(View.VISIBLE);
            mHandler.postDelayed(mRunnable, 1000);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning false leaves releasing the SurfaceTexture to the app, per the TextureView
            // contract.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Opens the ShareSDK one-key share sheet for the given file path. All three callbacks are
     * empty, so the share outcome is not acted on.
     */
    public void showShare(String imagePath) {

        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setImagePath(imagePath);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int action) {

            }
        });
        // 启动分享GUI
        oks.show(this);


    }

    /**
     * Reads the remote image with inputBitmap and saves it into the download folder under uriName.
     * A true result from saveFile is reported as code 3 (already saved) and false as code 2
     * (success), each only if no outcome was reported yet.
     */
    public void downlaodImage() {
        try {
            if (!Utils.fileIsExists(Utils.DOWNLAOD_SHARE_IMAGE + "/" + uriName)) {
                LogX.e("=======准备 下载图片============");
                boolean isExist = app.getUtils().saveFile(getApplicationContext(), inputBitmap(uri), Utils.DOWNLAOD_SHARE_IMAGE, uriName);
                LogX.e("=======isExist============" + isExist);
                if (isExist) {
                    if (!isDownloadSuccess) {
                        isDownloadSuccess = true;
                        Message message = new Message();
                        message.what = 3;
                        handler.sendMessage(message);
                    }
                    hideDowloadWaitDialog();
                } else {
                    if (!isDownloadSuccess) {
                        isDownloadSuccess = true;
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessage(message);
                    }
                    //更新SDcard 显示
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{Utils.DOWNLAOD_SHARE_IMAGE+uriName}, null, null);
                    app.getSDcardImageBean().setTempImageViewPath(Utils.DOWNLAOD_SHARE_IMAGE+uriName);
                    hideDowloadWaitDialog();
                }
            } else {
                showToast(getResources().getString(R.string.download_error_file_already_saved));
            }
        } catch (Exception e) {
            hideDowloadWaitDialog();
            if (!isDownloadSuccess) {
                Message message = new Message();
                message.what = 4;
                handler.sendMessage(message);
                isDownloadSuccess = true;
            }
            timeOutHandler.removeCallbacks(timeOutRunnable);
            e.printStackTrace();
        }

    }

    /**
     * Only clears the request guard; the visible overlay is hidden by handler codes 2 to 4.
     */
    private void hideDowloadWaitDialog() {
        beginDownloadImage = false;
    }
    /**
     * Toasts through the app-wide helper for 1000 ms, using the application context so the toast
     * is not tied to this activity.
     */
    private void showToast(String show) {
        AlretraToast.getAlretraToast().showToastMessage(AlretraDroneApplication.getApplication(), show, 1*1000);
    }


    /**
     * Deletes the current item and closes with a result for the caller. Local files give
     * RESULT_CANCELED with data 0 and remote ones RESULT_FIRST_USER with data 1, both with the
     * original position.
     */
    public void deleteLocationPic() {

        if (tag == 0) {

            app.getUtils().deleteSDCardImage(uri, getApplicationContext());

            //更新图片
            Intent intent = new Intent();
            intent.putExtra("data", 0);
            intent.putExtra("position", position);
            setResult(RESULT_CANCELED, intent);
            AlretraShare.this.finish();
        } else {
            if (picOrvideo == 0) {
                try {
                    String fileName = uri.substring(uri.lastIndexOf("/") + 1,
                            uri.length());
                    //删除小图
                    String smbPath = "smb://" + CommonUrl.picIp + "/alretra/small/" + fileName;
                    SmbFile delFileS = new SmbFile(smbPath);
                    delFileS.delete();
                    //删除大图
                    String smbPathB = "smb://" + CommonUrl.picIp + "/alretra/big/" + fileName;
                    SmbFile delFileB = new SmbFile(smbPathB);
                    delFileB.delete();

                    Intent intent = new Intent();
                    intent.putExtra("data", 1);
                    intent.putExtra("position", position);
                    setResult(RESULT_FIRST_USER, intent);
                    AlretraShare.this.finish();
                }
                catch (Exception e) {
                    // On any SMB error no result is set and the screen stays open.
                    e.printStackTrace();
                }
            } else {

                // A remote video has a .jpg and an .mp4 of the same base name in the video folder,
                // and both are removed.
                String fileName = uriName.substring(0, uriName.lastIndexOf("."));

                try {
                    //删除图片
                    String smbPathI = "smb://" + CommonUrl.picIp + "/alretra/video/" + fileName + ".jpg";
                    SmbFile delImageFile = new SmbFile(smbPathI);
                    delImageFile.delete();

                    //删除视频
                    String smbPathV = "smb://" + CommonUrl.picIp + "/alretra/video/" + fileName + ".mp4";
                    SmbFile delVideoFile = new SmbFile(smbPathV);
                    delVideoFile.delete();

                    Intent intent = new Intent();
                    intent.putExtra("data", 1);
                    intent.putExtra("position", position);
                    setResult(RESULT_FIRST_USER, intent);
                    AlretraShare.this.finish();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Decodes a remote image at half size over SMB into btp. On failure the exception is logged
     * and the previous btp is returned.
     */
    public Bitmap showImage(String uri) {
        SmbFileInputStream smbStream = null;
        try {
            smbStream = new SmbFileInputStream(uri);
            BufferedInputStream bufferedStream = new BufferedInputStream(smbStream);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            btp = BitmapFactory.decodeStream(bufferedStream, null, options);

            bufferedStream.close();
            smbStream.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return btp;
    }

    /**
     * Same decoding as showImage but into a local variable, so a failed read returns null and
     * downlaodImage passes null to saveFile.
     */
    public Bitmap inputBitmap(String smbUri) {
        Bitmap bitmap = null;
        SmbFileInputStream smbStream = null;
        try {
            smbStream = new SmbFileInputStream(smbUri);
            BufferedInputStream bufferedStream = new BufferedInputStream(smbStream);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            bitmap = BitmapFactory.decodeStream(bufferedStream, null, options);
            bufferedStream.close();
            smbStream.close();
        }
        catch (SmbException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Starts a video download only when fileName is non-blank and SHARE_DOWNLAOD_TAG is clear. The
     * flag is set after doDownload and cleared by cancel, by onStop or on completion.
     */
    public void downloadVideoFile(String fileName, String downloadPath) {
        try {
            if (fileName != null && fileName.trim().length() > 0) {
                if (!app.getVideoplayer().SHARE_DOWNLAOD_TAG) {
                    cDialog = new CommonProgressDialog(this);
                    cDialog.setMessage(app.getResources().getString(R.string.download_message));
                    // The dialog closes only through its cancel callback, which clears both flags
                    // so DownloadTask stops and a new download may start.
                    cDialog.setCancelable(false);
                    cDialog.setClicklistener(new CommonProgressDialog.OnCommonProgressInterface() {

                        @Override
                        public void doCancel() {
                            cancelDownlaod = false;
                            app.getVideoplayer().SHARE_DOWNLAOD_TAG = false;
                            dismissProgressDialog();
                        }
                    });
                    // When the device has a navigation bar, the dialog is shown through the
                    // overload that takes the activity.
                    if (!Utils.checkDeviceHasNavigationBar(this)) {
                        cDialog.show();
                    }
                    else {
                        cDialog.show(this);
                    }
                    doDownload(downloadPath);
                    app.getVideoplayer().SHARE_DOWNLAOD_TAG = true;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            LogX.e("---------------->Exception");
        }
    }

    /**
     * Can be called repeatedly: after the first dismiss cDialog is null and later calls do
     * nothing. Dismiss errors are only logged.
     */
    private void dismissProgressDialog() {
        try {
            if (cDialog != null) {
                cDialog.dismiss();
                cDialog = null;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isActive starts false, so the first resume also runs this block. Coming back does not
        // restart the player; it only hides the pause icon.
        if (!isActive) {
            isActive = true;
            //回到前台时不重新启动播放器，隐藏暂停图标
            LogX.e("-------app 从后台唤醒，进入前台--------------");
            mVBind.alretraPause.setVisibility(View.GONE);
        }
    }

    /**
     * 应用进入后台时停止播放并取消下载
     */
    @Override
    public void onStop() {
        super.onStop();
        // Acts only when the whole app is in the background, not when another screen of the app
        // covers this one.
        if (!BaseApplication.Companion.getBaseApplication().isForegroundMethod()) {
            isActive = false;
            app.stopVideoplayer();
            LogX.e("---------------app 进入后台--------------");
            // A running video download is cancelled here; DownloadTask then sees cancelDownlaod
            // false and deletes its partial file.
            if (cancelDownlaod) {
                cancelDownlaod = false;
                app.getVideoplayer().SHARE_DOWNLAOD_TAG = false;
                dismissProgressDialog();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pending callbacks are removed so none of them run after the activity is destroyed.
        timeOutHandler.removeCallbacks(timeOutRunnable);
        waitPauseHandler.removeCallbacks(waitPauseRunnable);
        super.onDestroy();
        Intent intent2 = new Intent();
        setResult(RESULT_OK, intent2);
        finish();
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key stops playback and the refresh loop before finishing. Other keys return
        // false and are left to normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogX.e("-----KEYCODE_BACK------");
            app.stopVideoplayer();
            mHandler.removeCallbacks(mRunnable);

            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,  Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus comes back after dialogs and system UI, so the navigation bar is hidden again each
        // time.
        if (hasFocus) {
            // 隐藏虚拟按键
            Utils.hideNavigationBar(this);
        }
    }

    /* 开始下载 */
    private void doDownload(String downloadUrl) {
        // Creates the download folder if needed (mkdir creates only the last level), resets the
        // progress, and starts a three-thread DownloadTask that writes to DOWNLAOD_SHARE_IMAGE +
        // uriName.
        File filedir = new File(Utils.DOWNLAOD_SHARE_IMAGE);
        if (!filedir.exists()) {
            filedir.mkdir();
        }
        if (cDialog != null) {
            cDialog.setProgress(0);
        }
        String filePath = Utils.DOWNLAOD_SHARE_IMAGE + uriName;
        LogX.e("download file  path:" + filePath + "  ,downloadUrl:" + downloadUrl);
        //3个线程下载
        new DownloadTask(downloadUrl, 3, filePath).start();
        // Set after the task starts; DownloadTask checks it on each pass and stops once it is
        // false.
        cancelDownlaod = true;
    }

    /* 下载进度 */
    Handler mDownloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Receives the summed byte count from DownloadTask about every 500 ms.
            if (cDialog != null) {
                int size = msg.getData().getInt("size");
                cDialog.setProgress(size);
                // Progress is size over the dialog max as a percentage. For example, 524288 of
                // 1048576 bytes gives 50, and only an integer result of exactly 100, as when size
                // equals max, ends the download.
                float ratio = (float) size / (float) cDialog.getMax();
                int progress = (int) (ratio * 100);
                if (progress == 100) {//下载完毕
                    dismissProgressDialog();
                    app.getVideoplayer().SHARE_DOWNLAOD_TAG = false;
                    Toast.makeText(AlretraShare.this, getResources().getString(R.string.alretra_alretra_home_title_share_download_success), Toast.LENGTH_SHORT).show();
                    // The finished video is passed to the media scanner, and its path is stored in
                    // the SDcard image bean.
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{Utils.DOWNLAOD_SHARE_IMAGE +uriName}, null, null);
                    app.getSDcardImageBean().setTempImageViewPath(Utils.DOWNLAOD_SHARE_IMAGE +uriName);
                    LogX.e("----------下载成功---------" + Utils.DOWNLAOD_SHARE_IMAGE +uriName);
                    downloadTag = true;
                    Message message = new Message();
                    message.what = 2;
                    mHandler.sendMessage(message);
                }
            }
        }

        ;
    };

    /**
     * Fetches downloadUrl in threadNum byte ranges with FileDownloadThread, then polls the threads
     * until all report completion, sending progress to mDownloadHandler.
     */
    class DownloadTask extends Thread {
        private String downloadUrl;//下载链接地址
        private int threadNum;//开启的线程数
        private int blockSize;
        private String filePath;

        public DownloadTask(String downloadUrl, int threadNum, String fileptah) {
            this.downloadUrl = downloadUrl;
            this.threadNum = threadNum;
            this.filePath = fileptah;
        }

        @Override
        public void run() {
            FileDownloadThread[] threads = new FileDownloadThread[threadNum];
            try {
                URL url = new URL(downloadUrl);
                LogX.d("download file http path:" + downloadUrl);
                URLConnection conn = url.openConnection();
                //读取下载文件总大小
                int fileSize = conn.getContentLength();
                if (fileSize <= 0) {
                    System.out.println("读取文件失败");
                    return;
                }
                //设置ProgressDialog的进度条最大值
                if (cDialog != null) {
                    cDialog.setMax(fileSize);
                }
                //计算每条线程下载的数据长度
                blockSize = (fileSize % threadNum) == 0 ? fileSize / threadNum : fileSize / threadNum + 1;
                LogX.e("fileSize:" + fileSize + "  blockSize:");
                File fileParentDir = new File(filePath);
                for (int threadId = 0; threadId < threadNum; threadId++) {
                    // Ids passed to FileDownloadThread start at 1, and every thread gets the same
                    // target file.
                    threads[threadId] = new FileDownloadThread(url, fileParentDir, blockSize, (threadId + 1));
                    threads[threadId].setName("Thread:" + threadId);
                    threads[threadId].start();
                }
                boolean isfinished = false;
                int downloadedAllSize = 0;
                // Each pass re-sums the bytes of all threads from zero and counts as done only
                // when every thread reports completion.
                while (!isfinished) {
                    isfinished = true;
                    //当前所有线程下载的总大小
                    downloadedAllSize = 0;
                    for (int threadId = 0; threadId < threadNum; threadId++) {
                        if (cancelDownlaod) {
                            downloadedAllSize += threads[threadId].getDownloadLength();
                            //如果某条线程没有下载完毕，循环继续
                            if (!threads[threadId].isCompleted()) {
                                isfinished = false;
                            }
                        } else {

                            //下载被取消，停止线程并删除未完成的文件
                            threads[threadId].destoryDownloadFile();
                            // The target file is deleted unless the sum gathered so far in this
                            // pass equals the full size.
                            if (fileSize != downloadedAllSize) {

                                LogX.e("点击取消删除未下载完的文件：");
                                Utils.deleteSDCardImage(Utils.DOWNLAOD_SHARE_IMAGE + "/" + uriName, app);
                            }
                            return;
                        }

                    }
                    Message message = new Message();
                    message.getData().putInt("size", downloadedAllSize);
                    mDownloadHandler.sendMessage(message);
                    // Waits 500 ms between passes, which sets how often progress messages arrive.
                    Thread.sleep(500);
                }
                LogX.e(" all of downloadSize:" + downloadedAllSize);
            }
            catch (Exception e) {
                // Any error, including a failed connection, is reported as handler code 4, which
                // closes the dialog and removes the partial file.
                e.printStackTrace();
                Message message = new Message();
                message.what = 4;
                handler.sendMessage(message);
            }
        }
    }

}

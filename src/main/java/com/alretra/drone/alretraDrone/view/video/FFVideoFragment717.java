/*
 * Shows the drone's live video in one of two layers: a USB stream decoded into a TextureView, or a
 * 4G stream shown through an RTC view. It also runs target-tracking and park-detection loops on
 * frames pulled from the shared decoder. Video sizes arrive through a sticky RxBus subscription
 * that updates the inherited width and height and calls stretching() to size the active layer to
 * the video's aspect ratio. Each frame callback restarts a one-second watchdog that brings back a
 * placeholder background when frames stop. The two detection loops run on their own threads while
 * a volatile flag stays set; stopThread() and stopPark() clear those flags, and onDestroy() calls
 * both.
 */
package com.alretra.drone.alretraDrone.view.video;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkDetection;
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkPosition;
import com.dordalix.hbsdrone.picDetection.DetectionType;
import com.dordalix.hbsdrone.picDetection.PicDetectionV2;
import com.dordalix.hbsdrone.picDetection.TargetPosition;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil;
import com.alretra.drone.Communication4G.ui.RTCVideoView;
import com.alretra.drone.R;
import com.alretra.drone.databinding.H717aVideoFragmentBinding;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.alretraDrone.hutils.HViewUtils;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.YUVUtils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.alretra.drone.widgets.notice.AnimMessage;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;
import com.bridalor.service.VideoLocalSocket;
import com.bridalor.utils.SoftwareBus;
import com.elnotix.bean.RealInfo;

import io.agora.base.VideoFrame;
import io.agora.base.internal.video.YuvHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;

/**
 * Receives drone events for the 4G heartbeat and air-connection changes, and
 * RTCVideoView.EventHandler callbacks for the 4G join, leave and frame events that switch between
 * the USB and 4G layers.
 */
public class FFVideoFragment717 extends VideoFragment implements AlretraDroneInterfaces.OnDroneListener, RTCVideoView.EventHandler {

    /**
     * Inflated in onCreateView; the watchdog handlers and RTC callbacks dereference it, so they
     * assume the view has been created.
     */
    private H717aVideoFragmentBinding mVbind = null;

    /**
     * While true, stretching() returns without touching the layout, so the size set by
     * setMinWindow stays in place until closeMinWindow clears the flag.
     */
    private boolean isShowMinWindow = false;

    /**
     * Keeps the tracking loop alive; it is written on the main thread (stopThread, gzInit) and
     * read on the worker thread, hence volatile.
     */
    private volatile boolean gzInitsuSuccess = false;
    /**
     * Mirrors gzInitsuSuccess after every loop pass; the worker's while condition reads this flag.
     */
    private volatile boolean gzRunning = false;
    /**
     * The corners picX/picY and picX2/picY2 are stored by gzInit and read by the worker thread
     * when it calls initGZV2.
     */
    private int picX;
    private int picY;
    private int picX2;
    private int picY2;
    /**
     * Written by the worker thread from initGZV2 and read on the main thread when messages 11 and
     * 12 are handled.
     */
    private DetectionType detectionType;
    private PicDetectionV2 picDetection;
    /**
     * Time of the previous tracking result; the gap to now is passed to updateGZTagPosition as the
     * per-frame duration in milliseconds.
     */
    private long entime;
    /**
     * Time of the previous USB texture update, kept only while isDetectLog is set so the frame
     * interval can be reported.
     */
    private long temptime4;
    /**
     * Set by gzInit when new coordinates arrive; if a tracking thread is still running, that
     * thread sees this flag after its loop ends and posts message 100 to start a fresh init.
     */
    private volatile Boolean isStartInit = false;
    /**
     * True from picGZDetectionInit until the worker thread exits, so gzInit knows to stop the
     * current loop instead of starting a second thread.
     */
    private volatile Boolean isInitRunning = false;
    /**
     * Passed unchanged to initGZV2 on every init.
     */
    private int rackerMode = 0;
    /**停车*/
    private volatile boolean parking = false;
    /**停车*/
    private ParkDetection parkDetection;
    /**
     * Set at the start of each park-loop pass, so updateParkPosition receives the duration of that
     * single detection.
     */
    private long detectParkTime = 0;
    private ExecutorService singleThreadExecutor;

    /**
     * Direct buffer that receives the converted 4G frame; it is reused across frames and
     * reallocated only when a larger frame needs more capacity.
     */
    private ByteBuffer videoNV21Buffer;
    private byte[] videoNV21;

    /**是否需要刷新页面*/
    private int isRefreshView=0;

    /**
     * Registers this fragment as a drone listener, which onDestroy removes, and attaches the
     * texture listener that starts decoding. It records the layout's initial size, starts in USB
     * mode and subscribes to size updates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogX.e("luca.zhong log FFVideoFragment717 onCreateView");
        mVbind = H717aVideoFragmentBinding.inflate(LayoutInflater.from(getMActivity()));
        drone.events.addDroneListener(this);
        mVbind.tvUSBVideoLayout.setSurfaceTextureListener(mTextureListener);
        H517Constant.INSTANCE.obtModeSwitchRxTime();
        ViewGroup.LayoutParams layoutParams = mVbind.tvUSBVideoLayout.getLayoutParams();
        // These stored sizes are compared in initSoftwareBus to decide whether an unchanged video
        // size still needs a re-layout.
        cameraTextureOneWidth = layoutParams.width;
        cameraTextureOneHeight = layoutParams.height;
        drone.air4GData.setShow4G(false);
        // Posted so the RTC view is built after the root view's first layout pass; until then
        // rtcView is null, which is why every rtcView call is null-checked.
        mVbind.getRoot().post(() -> {
            rtcView = new RTCVideoView(getMActivity(), mVbind.sv4GVideoLayout, this);
        });
        initSoftwareBus();
        return mVbind.getRoot();
    }

    /**
     * After a rotation, re-reads the real screen size and re-sizes the active layer: type 2 for
     * the 4G view and type 1 for the USB view. Nothing is done while the video size is still
     * unknown.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (width == 0 || height == 0) {
            return;
        }
        screedWidthDefault = HViewUtils.getRealWidth(getMActivity());
        screedHeightDefault = HViewUtils.getRealHeight(getMActivity());
        if (drone.air4GData != null && drone.air4GData.isShow4G()) {
            stretching(2);
        } else {
            stretching(1);
        }
    }

    /**
     * Holds the bus subscription so onDestroy can dispose it.
     */
    private Disposable disposable;

    /**
     * Because the subscription is sticky, the last published size is delivered as soon as it is
     * made. Type 3 and zero sizes are ignored. A new size always re-lays out the view; an
     * unchanged size does so only when the computed dimension differs from the stored one.
     */
    @SuppressLint("CheckResult")
    private void initSoftwareBus() {
        disposable = RxBus.getDefault().toObservableSticky(SoftwareBus.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(softwareBus -> {
            if (softwareBus == null) return;
            if (softwareBus.getVideoType() == 3) return;
            if (softwareBus.getWidth() == 0 || softwareBus.getHeight() == 0) return;
            if (getMActivity() == null || getMActivity().isFinishing()) return;
            getMActivity().runOnUiThread(() -> {
                listener.updateVideoWH(softwareBus.getVideoType(), softwareBus.getWidth(), softwareBus.getHeight());
                if (width == softwareBus.getWidth() && height == softwareBus.getHeight()) {
                    if (isScreenMode()) {
                        // Example: screen width 2400 and video 1280x720 give h = 2400 / 1280 × 720
                        // = 1350; if cameraTextureOneHeight is already 1350, nothing is redone.
                        int h = (int) ((screedWidthDefault / (softwareBus.getWidth() * 1.0f)) * softwareBus.getHeight());
                        if (cameraTextureOneHeight != h) {
                            width = softwareBus.getWidth();
                            height = softwareBus.getHeight();
                            stretching(softwareBus.getVideoType());
                        }
                    } else {
                        // Example: screen height 1080 and video 1280x720 give w = 1080 / 720 ×
                        // 1280 = 1920.
                        int w = (int) ((screedHeightDefault / (softwareBus.getHeight() * 1.0f)) * softwareBus.getWidth());
                        if (cameraTextureOneWidth != w) {
                            width = softwareBus.getWidth();
                            height = softwareBus.getHeight();
                            stretching(softwareBus.getVideoType());
                        }
                    }
                } else {
                    width = softwareBus.getWidth();
                    height = softwareBus.getHeight();
                    stretching(softwareBus.getVideoType());
                }
            });
        });
    }

    /**
     * Types 0 and 1 size the USB TextureView; any other type sizes the 4G view. The layer is
     * centered: in screen mode it fills the screen width with a height scaled to the video,
     * otherwise it fills the height with a width scaled to the video. With an unknown video size
     * it fills the whole screen.
     */
    private void stretching(int videoType) {
        if (getMActivity() == null || getMActivity().isFinishing()) {
            return;
        }
        getMActivity().runOnUiThread(() -> {
            if (isShowMinWindow) return;
            if (width == 0 || height == 0) {
                cameraTextureOneWidth = screedWidthDefault;
                cameraTextureOneHeight = screedHeightDefault;
                RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(cameraTextureOneWidth,
                        cameraTextureOneHeight);
                videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                if (videoType == 0 || videoType == 1) {
                    mVbind.tvUSBVideoLayout.setLayoutParams(videoParams);
                } else {
                    mVbind.sv4GVideoLayout.setLayoutParams(videoParams);
                }
                return;
            }
            if (isScreenMode()) {
                // Only the height is updated in this branch; cameraTextureOneWidth keeps its
                // previous value.
                cameraTextureOneHeight = (int) ((screedWidthDefault / (width * 1.0f)) * height);
                RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(screedWidthDefault,
                        cameraTextureOneHeight);
                videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                if (videoType == 0 || videoType == 1) {
                    mVbind.tvUSBVideoLayout.setLayoutParams(videoParams);
                } else {
                    mVbind.sv4GVideoLayout.setLayoutParams(videoParams);
                }
            } else {
                cameraTextureOneWidth = (int) ((screedHeightDefault / (height * 1.0f)) * width);
                RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(cameraTextureOneWidth,
                        screedHeightDefault);
                videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                if (videoType == 0 || videoType == 1) {
                    mVbind.tvUSBVideoLayout.setLayoutParams(videoParams);
                } else {
                    mVbind.sv4GVideoLayout.setLayoutParams(videoParams);
                }
            }
        });
    }

    /**
     * Counts one-second ticks since the last USB frame; every frame resets it to zero through
     * resetRefreshUsbTimeout.
     */
    private long refreshUsbTimeout = 0;//刷新超时

    /**
     * The listener drives USB playback: a newly available surface starts the decoder, and every
     * rendered frame feeds the watchdog and the placeholder logic.
     */
    public TextureView.SurfaceTextureListener mTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            playCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning false tells TextureView not to release the SurfaceTexture itself.
            return false;
        }

        // The watchdog is reset before the 4G check, so USB frames keep it quiet even while the 4G
        // layer is shown.
        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            resetRefreshUsbTimeout();
            if(drone.air4GData != null && drone.air4GData.isShow4G()){
                return;
            }
            if (width == 0 || height == 0) {
                return;
            }
            //主动刷新隐藏首页
            if (mVbind.defaultUSBBg.getVisibility() != View.GONE) {
                // Frames are counted while the placeholder is visible. Frames one to five raise
                // the count to 5, and the sixth frame sees 5, hides the placeholder and resets the
                // count.
                if (isRefreshView >= 5) {
                    mVbind.defaultUSBBg.setVisibility(View.GONE);
                    drone.airBaseParameters.setShowDefaultUSB(false);
                    isRefreshView=0;
                }
                isRefreshView+=1;
            } else {
                // Once the placeholder is gone the counter is held at zero, so a later timeout
                // that shows the placeholder again needs six more frames to hide it.
                isRefreshView=0;
                if (isDetectLog) {
                    listener.screeUpdateTime(System.currentTimeMillis() - temptime4);
                    temptime4 = System.currentTimeMillis();
                } else {
                    temptime4 = 0;
                }
            }
        }
    };

    private Handler refreshUsbHandler = new Handler(Looper.getMainLooper());
    /**
     * Re-posts itself every second and forwards a what=1 tick to refreshUsbViewHandler until it is
     * removed.
     */
    private Runnable refreshUsbRunnable = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            refreshUsbViewHandler.sendMessage(msg);
            refreshUsbHandler.postDelayed(this, 1000);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler refreshUsbViewHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                if (refreshUsbTimeout >= 5) {
                    refreshUsbTimeout = 0;
                    if (System.currentTimeMillis() - drone.hCamera.getHighQualityPhotographTime() < 7000) {
                        mVbind.defaultUSBBg.setVisibility(View.GONE);
                        drone.airBaseParameters.setShowDefaultUSB(false);
                    }else{
                        mVbind.defaultUSBBg.setVisibility(View.VISIBLE);
                        drone.airBaseParameters.setShowDefaultUSB(true);
                    }
                    isRefreshView=0;
                    removeRefreshUsbTimeoutRunnable();
                } else {
                    if (mVbind.defaultUSBBg.getVisibility() == View.VISIBLE) {
                        if (System.currentTimeMillis() - drone.hCamera.getHighQualityPhotographTime() < 7000) {
                            mVbind.defaultUSBBg.setVisibility(View.GONE);
                            drone.airBaseParameters.setShowDefaultUSB(false);
                        }
                    }
                }
                // Runs after the timeout branch too, so the counter is 1 rather than 0 when
                // ticking stops.
                refreshUsbTimeout += 1;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Removes any pending runnable first, so a burst of frames leaves a single tick chain
     * scheduled rather than one per frame.
     */
    private void resetRefreshUsbTimeout() {
        removeRefreshUsbTimeoutRunnable();
        refreshUsbTimeout = 0;
        refreshUsbHandler.postDelayed(refreshUsbRunnable, 1000);
    }

    private void removeRefreshUsbTimeoutRunnable() {
        refreshUsbHandler.removeCallbacks(refreshUsbRunnable);
    }


    /**
     * Wraps the TextureView's SurfaceTexture in a Surface, hands it to the shared decoder and then
     * starts the socket decode. If no texture exists yet, nothing is started.
     */
    private void playCamera() {
        if (mVbind.tvUSBVideoLayout.getSurfaceTexture() != null) {
            SurfaceTexture surface = mVbind.tvUSBVideoLayout.getSurfaceTexture();
            Surface s = new Surface(surface);
            app.getVideoDecode().init(s, true);
            VideoLocalSocket.getInstance().runDecode();
        }
    }

    /**
     * Zero sizes are ignored. Setting isShowMinWindow stops later size updates from overriding the
     * small window, which is applied to whichever layer is currently shown.
     */
    @Override
    public void setMinWindow(int w, int h) {
        if (getMActivity() == null || getMActivity().isFinishing()) return;
        getMActivity().runOnUiThread(() -> {
            if (w == 0 || h == 0) return;
            isShowMinWindow = true;
            RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(w, h);
            videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            if (drone.air4GData != null && drone.air4GData.isShow4G()) {
                mVbind.sv4GVideoLayout.setLayoutParams(videoParams);

            } else {
                mVbind.tvUSBVideoLayout.setLayoutParams(videoParams);
            }
        });
    }

    /**
     * Clears the small-window flag before re-sizing, so stretching() is allowed to apply the full
     * layout again.
     */
    @Override
    public void closeMinWindow() {
        if (getMActivity() == null || getMActivity().isFinishing()) {
            return;
        }
        getMActivity().runOnUiThread(() -> {
            isShowMinWindow = false;
            if (drone != null && drone.air4GData != null && drone.air4GData.isShow4G()) {
                stretching(2);
            } else {
                stretching(1);
            }
        });
    }

    /**
     * rtcView is created in a posted runnable, so these calls do nothing before the root view's
     * first layout pass.
     */
    @Override
    public void joinRtcView() {
        if (rtcView != null) rtcView.join();
    }

    @Override
    public void rtcLeaveChannel(int task) {
        if (rtcView != null) rtcView.rtcLeaveChannel(task);
    }

    public void noJoinRtcView() {
        if (rtcView != null) rtcView.closeRTCView();
    }

    /**
     * Stores the tracking rectangle and mode and creates the detector on first use. If a tracking
     * thread is already running, clearing gzInitsuSuccess ends its loop. That thread then sees
     * isStartInit and posts message 100, which reruns the init with these new values.
     */
    @Override
    public void gzInit(int picX, int picY, int picX2, int picY2, int rackerMode) {
        if (picDetection == null) {
            picDetection = new PicDetectionV2();
        }
        this.picX = picX;
        this.picY = picY;
        this.picX2 = picX2;
        this.picY2 = picY2;
        this.rackerMode = rackerMode;
        isStartInit = true;
        if (isInitRunning) {
            gzInitsuSuccess = false;
        } else {
            picGZDetectionInit();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 11://初始化成功
                    if (detectionType == null) return;
                    String desc = "";
                    // Only object type 0 shows a tip to the user; the other types only build the
                    // logged description.
                    if (detectionType.getObj_type() == 0) {// 行人
                        desc = "目标选定:行人";
                        ntip(getMActivity().getString(R.string.h_gz_tips_1), AnimMessage.DESC_TYPE, 3000);
                    } else if (detectionType.getObj_type() == 1) {// 车
                        desc = "目标选定:car";
                    } else if (detectionType.getObj_type() == 2) {// 自行车
                        desc = "目标选定:bicycle";
                    } else if (detectionType.getObj_type() == 3) {// 船
                        desc = "目标选定:boat";
                    } else if (detectionType.getObj_type() == 4) {// 其他
                        desc = "目标选定:other";
                    } else {// 目标选定
                        desc = "目标选定";
                    }
                    LogX.e("检测类型so：" + desc + detectionType.getObj_type());
                    break;
                case 12://初始化失败
                    if (detectionType == null) {

                        return;
                    }
                    String tip = "";
                    // Error codes other than -1, -2 and -3 leave the tip empty.
                    if (detectionType.getError_code() == -1) {
                        tip = getMActivity().getString(R.string.h_gz_error_3);
                    } else if (detectionType.getError_code() == -2) {
                        tip = getMActivity().getString(R.string.h_gz_error_5);
                    } else if (detectionType.getError_code() == -3) {
                        tip = getMActivity().getString(R.string.h_gz_error_4);
                    }
                    listener.fingerDrawEnableAndClean(40, true);
                    ntip(tip, AnimMessage.SUGGEST_TYPE, 3000);
                    break;
                case 21://认脸初始化成功
                    ntip("人脸识别初始化成功", AnimMessage.DESC_TYPE, 3000);
                    break;
                case 22://认脸初始化失败
                    ntip("人脸识别初始化失败", AnimMessage.DESC_TYPE, 3000);
                    break;
                case 31://手势初始化成功
                    listener.fingerDrawEnableAndClean(41, false);
                    ntip("手势初始化成功", AnimMessage.DESC_TYPE, 3000);
                    break;
                case 32://手势初始化失败
                    listener.fingerDrawEnableAndClean(42, true);
                    ntip("手势初始化失败", AnimMessage.DESC_TYPE, 3000);
                    break;
                case 100://重新初始化
                    // Runs on the main thread and starts a new worker thread with the coordinates
                    // most recently stored by gzInit.
                    picGZDetectionInit();
            }
        }
    };


    /**
     * The flags are set before the thread starts, so a gzInit arriving during the init is routed
     * to the restart path. The worker takes one frame; an empty frame is reported as failure 12.
     * After a successful init it loops on startGZ until gzInitsuSuccess is cleared, then ends
     * detection and, if a new init was requested meanwhile, posts 100.
     */
    private void picGZDetectionInit() {
        isInitRunning = true;
        isStartInit = false;
        gzInitsuSuccess = true;
        new Thread(() -> {
            try {
                byte[] video = null;
                video = app.getVideoDecode().getImgData();
                if (video == null || video.length == 0) {
                    gzInitsuSuccess = false;
                    isInitRunning = false;
                    Message msg = new Message();
                    msg.what = 12;
                    handler.sendMessage(msg);
                    LogX.e("--------------------picDetection.initGZ-线程结束----============================");
                    return;
                }
                // Returns while the stream size is unknown and clears isInitRunning, so a later
                // gzInit() call can start a new init.
                if (width == 0 || height == 0) {
                    isInitRunning = false;
                    return;
                }
                // Uses the frame plus the current video size, the tracking rectangle, the current
                // air select mode and the screen mode.
                detectionType = picDetection.initGZV2(video, getVideoWidth(), getVideoHeight(), picX, picY, picX2, picY2, 0.28f, availableProcessors, Constants.PIC_DETECTION_PATH, 2, rackerMode, drone.airBaseParameters.getAirSelectMode(), isScreenMode());

                listener.log("detectionType = " + detectionType + " width = " + getVideoWidth() + " height = " + getVideoHeight() + " picX = " + picX + " picY = " + picY + " picX2 = " + picX2 + " picY2 = " + picY2 + " rackerMode = " + rackerMode + " screenMode = " + isScreenMode());
                if (detectionType.isHas_initialized()) {
                    // Copies the flag rather than setting true, so a stopThread or gzInit that
                    // arrived during the init skips the loop entirely.
                    gzRunning = gzInitsuSuccess;
                    Message msg = new Message();
                    msg.what = 11;
                    handler.sendMessage(msg);
                    entime = System.currentTimeMillis();
                    while (gzRunning) {
                        startGZ();
                        if (gzInitsuSuccess) {
                            gzRunning = true;
                        } else {
                            gzRunning = false;
                        }
                    }
                    // Detection is ended on the worker thread after the loop exits, never from
                    // stopThread itself.
                    picDetection.GZDetectionEnd();
                    // isInitRunning is cleared before isStartInit is checked, so the restarted
                    // init is not redirected back into stopping itself.
                    isInitRunning = false;
                    if (isStartInit) {
                        Message msg2 = new Message();
                        msg2.what = 100;
                        handler.sendMessage(msg2);
                    }
                } else {
                    gzInitsuSuccess = false;
                    isInitRunning = false;
                    gzRunning = false;
                    Message msg2 = new Message();
                    msg2.what = 12;
                    handler.sendMessage(msg2);
                }
                LogX.e("--------------------picDetection.initGZ-线程结束----============================");
            } catch (Exception e) {
                // An exception only clears isInitRunning; no message is sent, so no failure tip is
                // shown.
                isInitRunning = false;
                e.printStackTrace();
            }
        }).start();


    }

    /**
     * Runs one tracking pass on the latest decoded frame and reports the second TargetPosition
     * with the time since the previous result. Any exception is printed and swallowed so the
     * caller's loop keeps running.
     */
    private void startGZ() {
        try {
            byte[] video = app.getVideoDecode().getImgData();
            if (video != null && video.length > 0) {
                TargetPosition[] targetPositions = picDetection.GZDetectionStartV2(video);
                listener.updateGZTagPosition(1, targetPositions[1], (System.currentTimeMillis() - entime));
                entime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The loop exits after its current pass, and the worker thread then ends detection.
     */
    @Override
    public void stopThread() {
        gzInitsuSuccess = false;
    }

    /**
     * Creates the park detector on first use and reuses it on later calls; every call starts a new
     * detection thread.
     */
    @Override
    public void parkInit() {
        if (parkDetection == null) {
            parkDetection = new ParkDetection();
        }
        parkDetectionInit();
    }

    @SuppressLint("Handler Leak")
    private Handler parkHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 12) {//初始化失败
                ntip("初始化失败", AnimMessage.DESC_TYPE, 3000);
            }
        }
    };

    /**
     * parking is set before the thread starts, so a stopPark that arrives before the thread
     * reaches its loop prevents the loop from running.
     */
    private void parkDetectionInit() {
        parking = true;
        new Thread(() -> {
            try {
                if (width == 0 || height == 0) {
                    return;
                }
                // The detector is sized to the current video width and height and loads its data
                // from PIC_DETECTION_PATH.
                boolean status = parkDetection.initDetector(getVideoWidth(), getVideoHeight(), 3, Constants.PIC_DETECTION_PATH);
                byte[] img = app.getVideoDecode().getImgData();
                listener.log("width：" + getVideoWidth() + " height：" + getVideoHeight() + " status：" + status + " size：" + (img == null ? 0 : img.length));
                if (status) {
                    while (parking) {
                        detectParkTime = System.currentTimeMillis();
                        startPark();
                    }
                    // Called on the worker thread once stopPark has cleared the flag.
                    parkDetection.detectionEnd();
                } else {//初始化失败
                    parking = false;
                    Message msg = new Message();
                    msg.what = 12;
                    parkHandler.sendMessage(msg);
                }
                LogX.e("--------------------picDetection.initGZ-线程结束----============================");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Runs one park detection on the latest frame. When no frame is available it sleeps 30 ms so
     * the loop does not spin. Exceptions are printed and the loop continues.
     */
    private void startPark() {
        try {
            byte[] video = app.getVideoDecode().getImgData();
            if (video != null && video.length > 0) {
                ParkPosition parkPosition = parkDetection.detectionStartV2(video);
                listener.updateParkPosition(1, parkPosition, (System.currentTimeMillis() - detectParkTime));
            } else {
                Thread.sleep(30);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stops both watchdogs and both detection loops, unregisters the drone listener, disposes the
     * size subscription and cancels the mode-switch timer by its tag.
     */
    @Override
    public void onDestroy() {
        LogX.e("luca.zhong log FFVideoFragment717 onDestroy");
        if (rtcView != null) rtcView.onDestroy();
        removeRefreshUsbTimeoutRunnable();
        removeRefresh4GTimeoutRunnable();
        drone.events.removeDroneListener(this);
        // Ends tracking and park detection before the view goes away.
        stopThread();
        stopPark();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
        RxTimerUtil.cancel("H517Constant_ModeSwitch");
        super.onDestroy();
    }

    /**
     * The drone parameter shadows the field of the same name. On each 4G heartbeat the RTC view is
     * closed when 4G is switched off or not in use.
     */
    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object extraData) {
        switch (event) {
            case ALRETRA_4G_HEARTBEAT:
                if (rtcView == null) return;
                if (!drone.air4GData.isOnoff4G()) {
                    noJoinRtcView();
                } else {
                    if (!drone.air4GData.isUse4G()) {
                        noJoinRtcView();
                    }
                }
                break;
            case ALRETRA_AIR_CONNECTION:
                H517Constant.INSTANCE.obtModeSwitchRxTime();
                break;
        }
    }

    /**
     * Stores the join state in the inherited field.
     */
    @Override
    public void onJoinedState(boolean joined) {
        this.joined = joined;
    }

    /**
     * Switches to the 4G layer but keeps its placeholder visible and the video view hidden until
     * the first 4G frame arrives in on4GTextureUpdated. Returns true.
     */
    @Override
    public boolean onUserJoined() {
        //隐藏USB画面
        mVbind.flUSBRootLayout.setVisibility(View.INVISIBLE);
        mVbind.fl4GRootLayout.setVisibility(View.VISIBLE);
        //显示首页
        mVbind.default4GBg.setVisibility(View.VISIBLE);
        mVbind.sv4GVideoLayout.setVisibility(View.INVISIBLE);
        drone.airBaseParameters.setShowDefault4G(true);
        drone.air4GData.setShow4G(true);
        return true;
    }


    /**
     * When 4G is gone and the 4G layer is still shown, the switch back to USB happens at once;
     * otherwise the same switch runs one second later. Both paths show the USB placeholder, and
     * clearing isRefreshView makes six USB frames hide it again. Returns false.
     */
    @Override
    public boolean onUserOffline() {
        if (!drone.air4GData.isHas4G() && drone.air4GData.isShow4G()) {
            mVbind.flUSBRootLayout.setVisibility(View.VISIBLE);
            mVbind.fl4GRootLayout.setVisibility(View.INVISIBLE);
            mVbind.defaultUSBBg.setVisibility(View.VISIBLE);
            drone.airBaseParameters.setShowDefaultUSB(true);
            isRefreshView=0;
            drone.air4GData.setShow4G(false);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                mVbind.flUSBRootLayout.setVisibility(View.VISIBLE);
                mVbind.fl4GRootLayout.setVisibility(View.INVISIBLE);
                //显示首页
                mVbind.defaultUSBBg.setVisibility(View.VISIBLE);
                drone.airBaseParameters.setShowDefaultUSB(true);
                isRefreshView=0;
                drone.air4GData.setShow4G(false);
            }, 1000);
        }
        return false;
    }

    /**
     * Resets the 4G watchdog on every frame. While the 4G layer is shown and the size is known,
     * the first frame hides the placeholder and marks the FPV as shown.
     */
    @Override
    public void on4GTextureUpdated() {
        resetRefresh4GTimeout();
        if (getMActivity() == null || getMActivity().isFinishing()) {
            return;
        }
        //隐藏首页
        if (drone.air4GData != null && drone.air4GData.isShow4G()) {
            if (width == 0 || height == 0) return;
            drone.airBaseParameters.setShowFpv(true);
            if (mVbind.default4GBg.getVisibility() != View.GONE) {
                mVbind.default4GBg.setVisibility(View.GONE);
                mVbind.sv4GVideoLayout.setVisibility(View.VISIBLE);
                drone.airBaseParameters.setShowDefault4G(false);
            }
            // The preference is cleared as soon as it is read, so the histogram event fires once
            // each time the flag is set.
            if (PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_CALHISTOGRAM, false)) {
                PreferencesUtils.getInstance().putBoolean(Constants.IS_SHOW_CALHISTOGRAM, false);
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.SHOW_CALHISTOGRAM, CommonNotify.DEFAUL);
            }
        }
    }
    /**
     * Throttled to one frame per 300 ms under the "saveVideoBitmap" key, and only while the motors
     * rotate and 4G is in use. Frames whose size differs from the known video size are dropped.
     * Every early return releases the I420 buffer.
     */
    @Override
    public void on4GTextureUpdated(VideoFrame videoFrame) {
        if (!Utils.isFastClick("saveVideoBitmap", 300)) {
            if (drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.getValue() && drone.air4GData.isUse4G()) {
                VideoFrame.I420Buffer i420Buffer = videoFrame.getBuffer().toI420();
                int w = i420Buffer.getWidth();
                int h = i420Buffer.getHeight();
                if (w == 0 || h == 0) {
                    i420Buffer.release();
                    return;
                }
                if (width != w || height != h) {
                    i420Buffer.release();
                    return;
                }
                if (i420Buffer.getDataY() == null || i420Buffer.getDataV() == null || i420Buffer.getDataU() == null) {
                    i420Buffer.release();
                    return;
                }
                // Example: 1280x720 gives (2764800 + 1) / 2 = 1382400.5, truncated to 1382400
                // bytes.
                final int videoNv21Size = (int) ((w * h * 3 + 1) / 2.0f);
                if (videoNV21Buffer == null || videoNV21Buffer.capacity() < videoNv21Size) {
                    videoNV21Buffer = ByteBuffer.allocateDirect(videoNv21Size);
                    videoNV21 = new byte[videoNv21Size];
                }
                // The V plane is passed in the U slot and U in the V slot, so the NV12 routine
                // writes VU-interleaved chroma, which is the NV21 layout nv21ToBitmap expects.
                YuvHelper.I420ToNV12(i420Buffer.getDataY(), i420Buffer.getStrideY(), i420Buffer.getDataV(), i420Buffer.getStrideV(), i420Buffer.getDataU(), i420Buffer.getStrideU(), videoNV21Buffer, w, h);
                videoNV21Buffer.position(0);
                videoNV21Buffer.get(videoNV21);
                // bytes aliases the reused array, so the bitmap must be built before the next
                // frame overwrites it.
                byte[] bytes = videoNV21;
                i420Buffer.release();
                Bitmap bitmap = YUVUtils.nv21ToBitmap(getContext(), bytes, w, h);
                if (bitmap != null) {
                    RealInfo realInfo = new RealInfo();
                    realInfo.setBytes(Utils.bitmapToByteArray(bitmap));
                    bitmap.recycle();
                    // Keeps the list at most Constants.maxRealInfo long by dropping the oldest
                    // entry before appending.
                    if (app.mTrackUtil.getRealInfoList().size() >= Constants.maxRealInfo) {
                        app.mTrackUtil.getRealInfoList().remove(0);
                        app.mTrackUtil.getRealInfoList().add(realInfo);
                    } else {
                        app.mTrackUtil.getRealInfoList().add(realInfo);
                    }
                }
            }
        }
    }

    /**
     * 4G刷新超时
     */
    private long refresh4GTimeout = 0;//刷新超时

    /**
     * Same watchdog pattern as the USB path: cancel the pending tick, zero the counter and
     * schedule the first tick one second later.
     */
    private void resetRefresh4GTimeout() {
        removeRefresh4GTimeoutRunnable();
        refresh4GTimeout = 0;
        refresh4GHandler.postDelayed(refresh4GRunnable, 1000);
    }

    private void removeRefresh4GTimeoutRunnable() {
        refresh4GHandler.removeCallbacks(refresh4GRunnable);
    }

    private Handler refresh4GHandler = new Handler(Looper.getMainLooper());
    /**
     * Re-posts itself every second and forwards a what=1 tick to refresh4GViewHandler until it is
     * removed.
     */
    private Runnable refresh4GRunnable = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            refresh4GViewHandler.sendMessage(msg);
            refresh4GHandler.postDelayed(this, 1000);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler refresh4GViewHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                if (refresh4GTimeout >= 5) {
                    refresh4GTimeout = 0;
                    // 显示首页
                    mVbind.default4GBg.setVisibility(View.VISIBLE);
                    mVbind.sv4GVideoLayout.setVisibility(View.INVISIBLE);
                    drone.airBaseParameters.setShowDefault4G(true);
                    removeRefresh4GTimeoutRunnable();
                    drone.airBaseParameters.setShowFpv(false);
                }
                refresh4GTimeout += 1;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Resets the shared decoder, which the tracking and park loops read their frames from.
     */
    @Override
    public void initDecoder() {
        H517Constant.INSTANCE.obtModeSwitchRxTime();
        app.getVideoDecode().Reset();
    }

    @Override
    public int getVideoWidth() {
        return width;
    }

    @Override
    public int getVideoHeight() {
        return height;
    }

    @Override
    public void stopPark() {
        parking = false;
    }

}

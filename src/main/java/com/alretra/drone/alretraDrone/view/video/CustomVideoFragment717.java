/*
 * Shows the drone's live video, either from the USB link on a TextureView or from the 4G link
 * through an RTCVideoView. Whichever view is active is sized to the video's aspect ratio from
 * sticky SoftwareBus size events. Each USB frame restarts a one-second watchdog and, once the
 * placeholder background is hidden, is copied into mBitmap and turned into the decoder's RGB image
 * data. That data may feed the histogram, and while the motors rotate frames are also saved to a
 * capped snapshot list; 4G frames feed the same list and run their own watchdog. Target tracking
 * and park detection each loop on a new thread, reading the decoder's latest image data and
 * reporting positions through the listener until volatile flags are cleared. onDestroy undoes the
 * registrations, timers, loops and decoders set up along the way.
 */
package com.alretra.drone.alretraDrone.view.video;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkDetection;
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkPosition;
import com.dordalix.hbsdrone.picDetection.DetectionType;
import com.dordalix.hbsdrone.picDetection.PicDetectionV2;
import com.dordalix.hbsdrone.picDetection.TargetPosition;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil;
import com.alretra.decode.DataReceive;
import com.alretra.decode.H264VideoProcessor;
import com.alretra.decode.VideoDecoderSyn;
import com.alretra.drone.Communication4G.ui.RTCVideoView;
import com.alretra.drone.R;
import com.alretra.drone.databinding.H717aVideoFragmentBinding;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.h717A.utils.CalHistogramBean;
import com.alretra.drone.alretraDrone.hutils.HViewUtils;
import com.alretra.drone.utils.APPSetting;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.YUVUtils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.alretra.drone.widgets.notice.AnimMessage;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;
import com.bridalor.utils.SoftwareBus;
import com.elnotix.bean.RealInfo;

import io.agora.base.VideoFrame;
import io.agora.base.internal.video.YuvHelper;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CustomVideoFragment717 extends VideoFragment implements AlretraDroneInterfaces.OnDroneListener, RTCVideoView.EventHandler {

    private H717aVideoFragmentBinding mVbind = null;//数据绑定
    private boolean isShowMinWindow = false;//是否在小窗口模式
    /**
     * Starts true in picGZDetectionInit; gzInit and stopThread clear it from other threads, which
     * is what ends the tracking loop.
     */
    private volatile boolean gzInitsuSuccess = false;
    /**
     * True while the tracking loop runs; the frame-interval reporting in onSurfaceTextureUpdated
     * also reads it.
     */
    private volatile boolean gzRunning = false;
    /**
     * Set by gzInit and cleared by picGZDetectionInit and stopThread; the tracking thread reads it
     * after its loop to decide whether to post message 100.
     */
    private volatile Boolean isStartInit = false;
    /**
     * True from the start of picGZDetectionInit until its thread has finished; gzInit checks it to
     * avoid starting a second thread.
     */
    private volatile Boolean isInitRunning = false;
    private int picX;
    private int picY;
    /**
     * picX2 and picY2 receive the width and height arguments of gzInit and are passed to initGZV2
     * after picX and picY.
     */
    private int picX2;
    private int picY2;
    private int rackerMode = 0;
    private volatile boolean parking = false;
    /**
     * Set just before each park step, so the time reported by startPark covers only that one
     * detection.
     */
    private long detectParkTime = 0;

    private long lastFrameTime;

    /**
     * Lets only one frame conversion be in flight; it is set and cleared on the main thread.
     */
    private boolean frameConverting = false;

    /**
     * Counts USB frames while the placeholder background is visible; onUserOffline resets it.
     */
    protected int isRefreshView = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogX.e("sam.rivers log CustomVideoFragment717 onCreateView");
        // Every later method reaches the views through mVbind, so they all assume onCreateView has
        // already run.
        mVbind = H717aVideoFragmentBinding.inflate(LayoutInflater.from(getMActivity()));
        // Drone events arrive in onDroneEvent; onDestroy removes this listener again.
        drone.events.addDroneListener(this);
        // The texture listener starts both decoders once the USB surface exists and then does the
        // per-frame work.
        mVbind.tvUSBVideoLayout.setSurfaceTextureListener(mTextureListener);

        H517Constant.INSTANCE.obtModeSwitchRxTime();
        // The declared layout size seeds cameraTextureOneWidth and cameraTextureOneHeight, which
        // initSoftwareBus compares against to decide whether a resize is needed.
        ViewGroup.LayoutParams layoutParams = mVbind.tvUSBVideoLayout.getLayoutParams();
        cameraTextureOneWidth = layoutParams.width;
        cameraTextureOneHeight = layoutParams.height;

        // Starts in USB mode; onUserJoined turns the show-4G flag on when a remote 4G user
        // appears.
        drone.air4GData.setShow4G(false);
        // View.post defers creation until the root view is attached, so the RTC view is built on
        // an attached 4G surface view.
        mVbind.getRoot().post(() -> {
            rtcView = new RTCVideoView(getMActivity(), mVbind.sv4GVideoLayout, this);
        });
        initSoftwareBus();
        return mVbind.getRoot();


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Layout is redone only once a video size is known; the real screen size is re-read, and
        // type 2 makes stretching size the 4G view instead of the USB one.
        if (width != 0 && height != 0) {
            screedWidthDefault = HViewUtils.getRealWidth(getMActivity());
            screedHeightDefault = HViewUtils.getRealHeight(getMActivity());
            if (drone.air4GData != null && drone.air4GData.isShow4G()) {
                stretching(2);
            } else {
                stretching(0);
            }
        }
    }


    /**
     * Sticky SoftwareBus subscription; onDestroy disposes it.
     */
    private Disposable disposable;

    private void initSoftwareBus() {
        // Results are observed on the main thread, where width, height, mBitmap and the view sizes
        // are changed.
        disposable = RxBus.getDefault()
                .toObservableSticky(SoftwareBus.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {
                    if (obj != null) {
                        // Events of video type 3 are ignored; in stretching, types 0 and 1 size
                        // the USB view and every other type sizes the 4G view.
                        if (obj.getVideoType() == 3) {
                            return;
                        }
                        if (obj.getWidth() == 0 || obj.getHeight() == 0) return;
                        if (getMActivity() == null || getMActivity().isFinishing()) return;
                        getMActivity().runOnUiThread(() -> {
                            listener.updateVideoWH(obj.getVideoType(), obj.getWidth(), obj.getHeight());
                            // With an unchanged size, the view is resized only if the length it
                            // would need differs from the current one; a new size always takes the
                            // else branch.
                            if (width == obj.getWidth() && height == obj.getHeight()) {
                                if (isScreenMode()) {
                                    // Width is fixed to the screen here: with screedWidthDefault
                                    // 2400 and 1280x720 video, tmp = 2400 / 1280 * 720 = 1350,
                                    // which is compared with cameraTextureOneHeight.
                                    int tmp = (int) (screedWidthDefault / (obj.getWidth() * 1.f) * obj.getHeight());
                                    if (cameraTextureOneHeight != tmp) {
                                        width = obj.getWidth();
                                        height = obj.getHeight();
                                        try {
                                            if (width > 0 && height > 0) {
                                                // mBitmap is recreated at the video size because
                                                // each frame is copied into it and handed to
                                                // ARGB2RGB with width and height. On
                                                // OutOfMemoryError the previous bitmap is kept.
                                                mBitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), width, height, Bitmap.Config.ARGB_8888);
                                            }
                                        } catch (OutOfMemoryError e) {
                                            LogX.e("***** createBitmap  OutOfMemoryError *****");
                                        }
                                        stretching(obj.getVideoType());
                                    }
                                } else {
                                    // When isScreenMode is false, the height is fixed instead:
                                    // screedHeightDefault 1080 with 1280x720 video gives 1080 /
                                    // 720 * 1280 = 1920, compared with cameraTextureOneWidth.
                                    int tmp = (int) (screedHeightDefault / (obj.getHeight() * 1.f) * obj.getWidth());
                                    if (cameraTextureOneWidth != tmp) {
                                        width = obj.getWidth();
                                        height = obj.getHeight();
                                        try {
                                            if (width > 0 && height > 0) {
                                                mBitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), width, height, Bitmap.Config.ARGB_8888);
                                            }
                                        } catch (OutOfMemoryError e) {
                                            LogX.e("***** createBitmap  OutOfMemoryError *****");
                                        }
                                        stretching(obj.getVideoType());
                                    }
                                }
                            } else {
                                width = obj.getWidth();
                                height = obj.getHeight();
                                try {
                                    if (width > 0 && height > 0) {
                                        mBitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), width, height, Bitmap.Config.ARGB_8888);
                                    }
                                } catch (OutOfMemoryError e) {
                                    LogX.e("***** createBitmap  OutOfMemoryError *****");
                                }
                                stretching(obj.getVideoType());
                            }
                        });
                    }
                });
    }


    /**
     * Centres the USB view (types 0 and 1) or the 4G view (other types) and keeps the video's
     * aspect ratio. The derived length is stored in cameraTextureOneWidth or
     * cameraTextureOneHeight for initSoftwareBus to compare against.
     */
    private void stretching(int type) {
        if (getMActivity() == null || getMActivity().isFinishing()) return;
        getMActivity().runOnUiThread(() -> {
            // While the mini window from setMinWindow is shown its size is kept; closeMinWindow
            // clears the flag and calls this again.
            if (isShowMinWindow) return;
            if (width != 0 && height != 0) {
                if (isScreenMode()) {
                    // Multiplying by 1.f keeps the division in float, so 2400 / 1280 is 1.875
                    // rather than 1 before scaling the height.
                    cameraTextureOneHeight = (int) (screedWidthDefault / (width * 1.f) * height);
                    RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(screedWidthDefault, cameraTextureOneHeight);
                    para.addRule(RelativeLayout.CENTER_IN_PARENT);
                    if (type == 0 || type == 1) {
                        mVbind.tvUSBVideoLayout.setLayoutParams(para);
                    } else {
                        mVbind.sv4GVideoLayout.setLayoutParams(para);
                    }
                } else {
                    cameraTextureOneWidth = (int) (screedHeightDefault / (height * 1.f) * width);
                    RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(cameraTextureOneWidth, screedHeightDefault);
                    para.addRule(RelativeLayout.CENTER_IN_PARENT);
                    if (type == 0 || type == 1) {
                        mVbind.tvUSBVideoLayout.setLayoutParams(para);
                    } else {
                        mVbind.sv4GVideoLayout.setLayoutParams(para);
                    }

                }
            } else {
                // Without a known video size the view simply fills the default screen size.
                cameraTextureOneWidth = screedWidthDefault;
                cameraTextureOneHeight = screedHeightDefault;
                RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(cameraTextureOneWidth, cameraTextureOneHeight);
                para.addRule(RelativeLayout.CENTER_IN_PARENT);
                if (type == 0 || type == 1) {
                    mVbind.tvUSBVideoLayout.setLayoutParams(para);
                } else {
                    mVbind.sv4GVideoLayout.setLayoutParams(para);
                }
            }
        });
    }

    private TextureView.SurfaceTextureListener mTextureListener = new TextureView.SurfaceTextureListener() {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // Two decoders are started on this surface: app.getVideoDecode() through initCamera,
            // and the H264VideoProcessor singleton with its own Surface wrapper, whose callbacks
            // do nothing.
            initCamera();
            H264VideoProcessor.getInstance().InitVideoDecode(new Surface(surface), width, height, new H264VideoProcessor.VideoProcessingListener() {
                @Override
                public void onError(String result) {

                }

                @Override
                public void onNalDecode(byte[] nal) {

                }

                @Override
                public void onVideoStarted() {

                }

                @Override
                public void onVideoStopped() {

                }
            });
            H264VideoProcessor.getInstance().start();
            // Decoding is requested only after both decoders are set up; onDestroy lowers the flag
            // again.
            DataReceive.isNeedDecoding = true;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning false tells the TextureView not to release the SurfaceTexture itself.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            // Every frame restarts the USB watchdog, even while 4G is being shown.
            resetRefreshUsbTimeout();
            if (drone.air4GData != null && drone.air4GData.isShow4G()) return;
            if (width != 0 && height != 0) {
                // A snapshot is saved only while the motors rotate and 4G is not in use. It is
                // gated by Utils.isFastClick with key saveVideoBitmap and 300, the same key the 4G
                // snapshot path uses.
                if (mBitmap != null && !Utils.isFastClick("saveVideoBitmap", 300) && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.getValue() && !drone.air4GData.isUse4G()) {
                    // The executor is created lazily and shut down in onDestroy; with one thread,
                    // snapshots are appended one at a time in order.
                    if (singleThreadExecutor == null) {
                        singleThreadExecutor = Executors.newSingleThreadExecutor();
                    }
                    singleThreadExecutor.execute(() -> {
                        RealInfo realInfo = new RealInfo();
                        realInfo.setBytes(Utils.bitmapToByteArray(mBitmap));
                        // Keeps the list at most Constants.maxRealInfo long by dropping the oldest
                        // entry first: with a limit of 10 and 10 entries, removing index 0 leaves
                        // 9 and the add brings it back to 10.
                        if (app.mTrackUtil.getRealInfoList().size() >= Constants.maxRealInfo) {
                            app.mTrackUtil.getRealInfoList().remove(0);
                            app.mTrackUtil.getRealInfoList().add(realInfo);
                        } else {
                            app.mTrackUtil.getRealInfoList().add(realInfo);
                        }
                    });

                }
                // While the placeholder is visible, frames are counted instead of converted. The
                // sixth consecutive update sees the counter at 5, hides the placeholder, and
                // leaves the counter at 1.
                if (mVbind.defaultUSBBg.getVisibility() != View.GONE) {
                    if (isRefreshView >= 5) {
                        APPSetting.showUSBBg = "false  1";
                        drone.airBaseParameters.setShowDefaultUSB(false);
                        mVbind.defaultUSBBg.setVisibility(View.GONE);
                        isRefreshView = 0;
                    }
                    isRefreshView++;
                } else {
                    // Once the placeholder is gone the counter stays at zero, so if it reappears
                    // the count starts afresh.
                    isRefreshView = 0;
                    // Frames that arrive while a conversion is running are dropped; onComplete or
                    // onError clears the flag.
                    if (frameConverting) return;
                    frameConverting = true;
                    // The copy and ARGB2RGB run on an io thread. getImgData, emitted here, is the
                    // same data the tracking and park loops read on their own threads.
                    Observable.create((ObservableOnSubscribe<byte[]>) emitter -> {
                        if ((mBitmap != null)) {
                            mVbind.tvUSBVideoLayout.getBitmap(mBitmap);
                            app.getVideoDecode().ARGB2RGB(mBitmap, getVideoWidth(), getVideoHeight());
                            // Only non-null data is emitted; onComplete follows either way, so
                            // frameConverting is released even when there is nothing to show.
                            if (app.getVideoDecode().getImgData() != null)
                                emitter.onNext(app.getVideoDecode().getImgData());
                        }
                        emitter.onComplete();
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<byte[]>() {
                                Disposable dps = null;

                                @Override
                                public void onSubscribe(Disposable d) {
                                    dps = d;
                                }

                                @Override
                                public void onNext(byte[] data) {

                                    if (getMActivity() == null || getMActivity().isFinishing())
                                        return;

                                    // The histogram is computed from the RGB data only when the
                                    // preference is on, gated by Utils.isFastClick with key
                                    // CalHistogram_Interval and 100, and is sent as a
                                    // CALHISTOGRAM_DATA drone event.
                                    if (PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_CALHISTOGRAM, false)) {
                                        if (!Utils.isFastClick("CalHistogram_Interval", 100)) {
                                            float[] calHistogramData = app.getCalHistogram().calHistogramFromSoft(data, getVideoWidth(), getVideoHeight());
                                            app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CALHISTOGRAM_DATA,
                                                    new CalHistogramBean(true, calHistogramData));
                                        }
                                    }

                                    // Reports the interval between displayed frames only while
                                    // tracking, parking or detect logging is active; lastFrameTime is
                                    // reset to 0 otherwise, so the first reported interval after
                                    // starting is the raw current time.
                                    if (gzRunning || parking || isDetectLog) {
                                        listener.screeUpdateTime(System.currentTimeMillis() - lastFrameTime);
                                        lastFrameTime = System.currentTimeMillis();
                                    } else {
                                        lastFrameTime = 0;
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Both terminal callbacks clear frameConverting so the next
                                    // frame can start a conversion; dps is then disposed to drop
                                    // the subscription.
                                    frameConverting = false;
                                    if (dps != null && !dps.isDisposed()) {
                                        dps.dispose();
                                        dps = null;
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    frameConverting = false;

                                    if (dps != null && !dps.isDisposed()) {
                                        dps.dispose();
                                        dps = null;
                                    }
                                }
                            });
                }

            }

        }
    };

    // usb超时处理
    private long refreshUsbTimeout;
    /**
     * Both USB watchdog handlers run on the main looper, as does the texture listener that resets
     * the count, so refreshUsbTimeout is only touched on the main thread.
     */
    private Handler refreshUsbHandler = new Handler(Looper.getMainLooper());

    /**
     * Called for every USB frame. It cancels the pending tick, zeroes the counter and schedules
     * the first tick one second later, so ticks only accumulate while frames stop arriving.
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
     * Ticks once a second by posting message 1 and rescheduling itself. The handler's
     * removeCallbacks still cancels that repost, because the message is handled after run returns.
     */
    private Runnable refreshUsbRunnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            refreshUsbViewHandler.sendMessage(message);
            refreshUsbHandler.postDelayed(this, 1000);
        }
    };

    private Handler refreshUsbViewHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Counting from a last frame at t=0, the ticks at t=1, 2 and 3 raise the counter
                // to 3. The tick at t=4 then decides on the placeholder and stops ticking until
                // the next frame.
                if (refreshUsbTimeout >= 3) {
                    refreshUsbTimeout = 0;
                    // The placeholder stays hidden if drone.hCamera reports a high-quality photo
                    // within the last 7000 ms.
                    if (System.currentTimeMillis() - drone.hCamera.getHighQualityPhotographTime() < 7000) {
                        mVbind.defaultUSBBg.setVisibility(View.GONE);
                        APPSetting.showUSBBg = "false  5";
                        drone.airBaseParameters.setShowDefaultUSB(false);
                    } else {
                        APPSetting.showUSBBg = "true  4";
                        mVbind.defaultUSBBg.setVisibility(View.VISIBLE);
                        drone.airBaseParameters.setShowDefaultUSB(true);
                    }
                    isRefreshView = 0;
                    removeRefreshUsbTimeoutRunnable();
                } else {
                    // Before the timeout, a visible placeholder is hidden as soon as such a recent
                    // photo is seen.
                    if (mVbind.defaultUSBBg.getVisibility() == View.VISIBLE) {
                        if (System.currentTimeMillis() - drone.hCamera.getHighQualityPhotographTime() < 7000) {
                            mVbind.defaultUSBBg.setVisibility(View.GONE);
                            APPSetting.showUSBBg = "false  66";
                            drone.airBaseParameters.setShowDefaultUSB(false);
                        }
                    }
                }
                refreshUsbTimeout++;
            }
            super.handleMessage(msg);
        }
    };


    private VideoDecoderSyn codecUtil;

    /**
     * Hands app.getVideoDecode() a Surface over the USB TextureView. If no SurfaceTexture exists
     * yet, nothing happens and isInitVideoDecode stays false.
     */
    private void initCamera() {
        if (mVbind.tvUSBVideoLayout.getSurfaceTexture() != null) {
            Surface mSurface;
            SurfaceTexture surfaceTexture = mVbind.tvUSBVideoLayout.getSurfaceTexture();
            mSurface = new Surface(surfaceTexture);
            app.getVideoDecode().init(mSurface, true);
            isInitVideoDecode = true;
        }

    }

    /**
     * Set only by initCamera; onDestroy stops app.getVideoDecode() only when it is true.
     */
    private boolean isInitVideoDecode = false;
    @Override
    public void setMinWindow(int width, int height) {
        if (getMActivity() == null || getMActivity().isFinishing()) return;
        getMActivity().runOnUiThread(() -> {
            if (width == 0 || height == 0) return;
            isShowMinWindow = true;
            RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(width, height);
            para.addRule(RelativeLayout.CENTER_IN_PARENT);
            if (drone.air4GData != null && drone.air4GData.isShow4G()) {
                mVbind.sv4GVideoLayout.setLayoutParams(para);
            } else {
                mVbind.tvUSBVideoLayout.setLayoutParams(para);
            }
        });

    }

    @Override
    public void closeMinWindow() {
        // The flag is cleared before stretching, which otherwise returns early; type 2 sizes the
        // 4G view and type 0 the USB view.
        if (getMActivity() == null || getMActivity().isFinishing()) return;
        getMActivity().runOnUiThread(() -> {
            isShowMinWindow = false;
            if (drone != null && drone.air4GData != null && drone.air4GData.isShow4G()) {
                stretching(2);
            } else {
                stretching(0);
            }
        });

    }


    /**
     * Last result of initGZV2, read by the main-thread handler for messages 11 and 12.
     */
    private DetectionType detectionType;
    /**
     * Created lazily by gzInit and reused for later runs.
     */
    private PicDetectionV2 picDetection;

    @Override
    public void joinRtcView() {
        // rtcView is null until the post in onCreateView has run, so the RTC calls here are
        // skipped before then.
        if (rtcView != null) rtcView.join();
    }

    @Override
    public void rtcLeaveChannel(int mode) {
        if (rtcView != null) rtcView.rtcLeaveChannel(mode);
    }

    public void noJoinRtcView() {
        if (rtcView != null) rtcView.closeRTCView();

    }

    /**
     * Main-thread handler for messages from the tracking thread: 11 after a successful initGZV2,
     * 12 after a failure, and 100 to start initialisation again. Messages 21, 22, 31 and 32 show
     * fixed tips, and 31 and 32 also set finger drawing.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 11: {
                    String text;
                    // Only object type 0 shows a tip to the user; the text built for the other
                    // types is only logged.
                    if (detectionType.getObj_type() == 0) {
                        text = "目标选定:行人";
                        ntip(getMActivity().getString(R.string.h_gz_tips_1), AnimMessage.DESC_TYPE, 3000);
                    } else if (detectionType.getObj_type() == 1) {
                        text = "目标选定:car";
                    } else if (detectionType.getObj_type() == 2) {
                        text = "目标选定:bicycle";
                    } else if (detectionType.getObj_type() == 3) {
                        text = "目标选定:boat";
                    } else if (detectionType.getObj_type() == 4) {
                        text = "目标选定:other";
                    } else {
                        text = "目标选定";
                    }
                    LogX.e("检测类型：" + text + detectionType.getObj_type());
                }
                break;
                case 12: {
                    String tips;
                    // A null detectionType gives an empty tip, as when message 12 follows a
                    // missing frame before any initGZV2 call. Error codes -1, -2 and -3 map to
                    // string resources; other codes are shown only in test mode.
                    if (detectionType == null) {
                        tips = "";
                    } else if (detectionType.getError_code() == -1) {
                        tips = getMActivity().getString(R.string.h_gz_error_3);
                    } else if (detectionType.getError_code() == -2) {
                        tips = getMActivity().getString(R.string.h_gz_error_5);
                    } else if (detectionType.getError_code() == -3) {
                        tips = getMActivity().getString(R.string.h_gz_error_4);
                    } else {
                        tips = Utils.isTestMode() ? ("跟踪库错误码：" + detectionType.getError_code()) : "";
                    }
                    listener.fingerDrawEnableAndClean(20, true);
                    ntip(tips, AnimMessage.SUGGEST_TYPE, 3000);
                }
                break;
                case 21:
                    ntip("人脸识别初始化成功", AnimMessage.SUGGEST_TYPE, 3000);
                    break;
                case 22:
                    ntip("人脸识别初始化失败", AnimMessage.SUGGEST_TYPE, 3000);
                    break;
                case 31:
                    listener.fingerDrawEnableAndClean(21, false);
                    ntip("手势初始化成功", AnimMessage.SUGGEST_TYPE, 3000);
                    break;
                case 32:
                    listener.fingerDrawEnableAndClean(22, true);
                    ntip("手势初始化失败", AnimMessage.SUGGEST_TYPE, 3000);
                    break;
                case 100:
                    picGZDetectionInit();
                    break;
                default:
                    break;
            }
        }
    };
    private ParkDetection parkDetection;
    /**
     * Handles the park thread's message 12 by showing an initialisation-failure tip; message 11 is
     * accepted and ignored.
     */
    private Handler parkHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 11:
                    break;
                case 12: {
                    String tips = "初始化失败";
                    ntip(tips, AnimMessage.DESC_TYPE, 3000);
                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    public void gzInit(int x, int y, int width, int height, int mRackerMode) {
        if (picDetection == null) {
            picDetection = new PicDetectionV2();
        }
        picX = x;
        picY = y;
        picX2 = width;
        picY2 = height;
        rackerMode = mRackerMode;
        isStartInit = true;
        if (isInitRunning) {
            gzInitsuSuccess = false;
        } else {
            picGZDetectionInit();
        }
    }

    /**
     * Runs initGZV2 on a new thread against the latest decoded frame, then loops startGZ until
     * gzInitsuSuccess is cleared by gzInit or stopThread. When a tracker was started it is ended
     * on the same thread before isInitRunning is cleared.
     */
    private void picGZDetectionInit() {
        // isInitRunning is set before the thread starts, so a gzInit arriving in between leaves
        // the restart to this run instead of starting another thread.
        isInitRunning = true;
        isStartInit = false;
        // Any clear of gzInitsuSuccess by gzInit or stopThread from here on stops the run.
        gzInitsuSuccess = true;
        new Thread(() -> {
            try {
                byte[] imgData = app.getVideoDecode().getImgData();
                // With no decoded frame yet, initialisation fails at once and message 12 reports
                // the failure.
                if (imgData == null || imgData.length == 0) {
                    gzInitsuSuccess = false;
                    isInitRunning = false;
                    Message message = new Message();
                    message.what = 12;
                    handler.sendMessage(message);
                    return;
                }
                // Without a video size initialisation is skipped and a later gzInit starts again.
                if (width == 0 || height == 0) {
                    isInitRunning = false;
                    return;
                }
                // The box, rackerMode, the selected air mode and the screen mode go to initGZV2
                // together with the current video size, which describes the image data read above.
                detectionType = picDetection.initGZV2(imgData,
                        getVideoWidth(),
                        getVideoHeight(),
                        picX,
                        picY,
                        picX2,
                        picY2,
                        0.28f,
                        availableProcessors,
                        Constants.PIC_DETECTION_PATH,
                        2,
                        rackerMode,
                        drone.airBaseParameters.getAirSelectMode(),
                        isScreenMode());
                listener.log("detectionType = " + detectionType +
                        " width = " + getVideoWidth() +
                        " height = " + getVideoHeight() +
                        " picX = " + picX +
                        " picY = " + picY +
                        " picX2 = " + picX2 +
                        " picY2 = " + picY2 +
                        " rackerMode = " + rackerMode +
                        " screenMode = " + isScreenMode());

                if (detectionType.isHas_initialized()) {
                    // gzRunning copies gzInitsuSuccess, so a stop requested while initGZV2 was
                    // running skips the loop and goes straight to GZDetectionEnd.
                    gzRunning = gzInitsuSuccess;
                    Message message = new Message();
                    message.what = 11;
                    handler.sendMessage(message);
                    entime = System.currentTimeMillis();
                    // Each pass runs startGZ once, then re-reads gzInitsuSuccess, which gzInit and
                    // stopThread clear from other threads.
                    while (gzRunning) {
                        startGZ();
                        if (gzInitsuSuccess) {
                            gzRunning = true;
                        } else {
                            gzRunning = false;
                        }
                    }
                    // GZDetectionEnd runs on the same thread as initGZV2 and every tracking step.
                    // isInitRunning is cleared only afterwards, so a gzInit arriving before then
                    // leaves the restart to message 100.
                    picDetection.GZDetectionEnd();
                    isInitRunning = false;
                    // 运行期间再次请求初始化时，结束后重新初始化
                    if (isStartInit) {
                        Message message1 = new Message();
                        message1.what = 100;
                        handler.sendMessage(message1);
                    }
                } else {
                    gzInitsuSuccess = false;
                    isInitRunning = false;
                    gzRunning = false;
                    Message message = new Message();
                    message.what = 12;
                    handler.sendMessage(message);
                }

                LogX.e("--------------------picDetection.initGZ-线程结束----============================");
            } catch (Exception e) {
                // On an exception isInitRunning is cleared so a later gzInit can start a new
                // thread.
                isInitRunning = false;
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Time of the previous tracking result; set when the loop starts, and reset by startGZ after
     * each step.
     */
    private long entime;

    /**
     * Runs one tracking step on the decoder's latest image and forwards element 1 of the returned
     * array with the milliseconds since the previous step. Exceptions are printed and the loop
     * carries on.
     */
    public void startGZ() {
        try {
            byte[] imgData = app.getVideoDecode().getImgData();
            if (imgData != null && imgData.length > 0) {
                TargetPosition[] targetPositions = picDetection.GZDetectionStartV2(imgData);
                listener.updateGZTagPosition(0, targetPositions[1], System.currentTimeMillis() - entime);
                entime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void stopThread() {
        gzInitsuSuccess = false;
        isStartInit = false;
    }

    @Override
    public void parkInit() {
        if (parkDetection == null) {
            parkDetection = new ParkDetection();
        }
        parkDetectionInit();
    }

    private void parkDetectionInit() {
        // parking is set on the calling thread before the detector thread starts, so a stopPark
        // right after parkInit makes the loop exit at once.
        parking = true;
        new Thread(() -> {
            try {
                if (width == 0 || height == 0) return;
                // initDetector receives the current video size, which describes the frames later
                // read from getImgData.
                boolean status = parkDetection.initDetector(getVideoWidth(),
                        getVideoHeight(),
                        3, Constants.PIC_DETECTION_PATH);
                byte[] logImgData = app.getVideoDecode().getImgData();
                listener.log("width：" + getVideoWidth() + " height：" + getVideoHeight() + " status：" + status + " size：" + (logImgData == null ? 0 : logImgData.length));
                if (status) {
                    while (parking) {
                        // Taken just before each step, so startPark reports the duration of that
                        // one detection.
                        detectParkTime = System.currentTimeMillis();
                        startPark();
                    }
                    // detectionEnd runs on the detector thread once stopPark has cleared parking.
                    parkDetection.detectionEnd();
                } else {
                    parking = false;
                    Message message = new Message();
                    message.what = 12;
                    parkHandler.sendMessage(message);
                }
                LogX.e("--------------------picDetection.initGZ-线程结束----============================");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Without image data the step sleeps 30 ms, so the loop does not spin while the decoder has no
     * frame.
     */
    private void startPark() {
        try {
            byte[] imgData = app.getVideoDecode().getImgData();
            if (imgData != null && imgData.length > 0) {
                ParkPosition parkPosition = parkDetection.detectionStartV2(imgData);
                listener.updateParkPosition(0, parkPosition, System.currentTimeMillis() - detectParkTime);
            } else {
                Thread.sleep(30);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs USB snapshot work; created on first use in onSurfaceTextureUpdated and shut down in
     * onDestroy.
     */
    private ExecutorService singleThreadExecutor;

    @Override
    public void onDestroy() {
        LogX.e("sam.rivers log CustomVideoFragment717 onDestroy");
        if (rtcView != null) rtcView.onDestroy();
        if (codecUtil != null) {
            codecUtil.resetData(true);
            codecUtil.stopCodec();
            codecUtil = null;
        }
        DataReceive.isNeedDecoding = false;
        if (isInitVideoDecode) {
            app.getVideoDecode().stop();
        }
        removeRefreshUsbTimeoutRunnable();
        removeRefresh4GTimeoutRunnable();
        drone.events.removeDroneListener(this);
        DataReceive.getInstance().mOutputDatasQueue.clear();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
        stopThread();
        stopPark();
        RxTimerUtil.cancel("H517Constant_ModeSwitch");
        if (singleThreadExecutor != null) {
            singleThreadExecutor.shutdown();
            singleThreadExecutor = null;
        }
        H264VideoProcessor.getInstance().stop();
        super.onDestroy();
    }

    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object data) {
        switch (event) {
            case ALRETRA_4G_HEARTBEAT: {
                if (rtcView == null) return;
                if (!drone.air4GData.isOnoff4G()) {
                    noJoinRtcView();
                } else {
                    if (!drone.air4GData.isUse4G()) {
                        noJoinRtcView();
                    }

                }
            }
            break;
            case ALRETRA_AIR_CONNECTION: {
                H517Constant.INSTANCE.obtModeSwitchRxTime();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void initDecoder() {
        if (app.getDecodeThread() != null && app.getDecodeThread().isAlive()) {
            app.getDecodeThread().setResettingFPV();
        }
        if (codecUtil != null) codecUtil.resetCodec();
    }

    @Override
    public int getVideoWidth() {
        // The video size is the width and height held in VideoFragment, updated from SoftwareBus
        // events.
        return width;
    }

    @Override
    public int getVideoHeight() {
        return height;
    }

    @Override
    public void stopPark() {
        // The detector thread sees the cleared flag after its current step and ends detection.
        parking = false;
    }

    @Override
    public void onJoinedState(boolean isJoined) {
        joined = isJoined;
    }

    @Override
    public boolean onUserJoined() {
        mVbind.flUSBRootLayout.setVisibility(View.INVISIBLE);
        mVbind.fl4GRootLayout.setVisibility(View.VISIBLE);
        mVbind.default4GBg.setVisibility(View.VISIBLE);
        mVbind.sv4GVideoLayout.setVisibility(View.INVISIBLE);
        drone.airBaseParameters.setShowDefault4G(true);
        drone.air4GData.setShow4G(true);
        return true;
    }

    @Override
    public boolean onUserOffline() {
        // Returns to the USB layout with its placeholder. This happens immediately when no 4G is
        // present while 4G is shown, otherwise after a one-second delay. Resetting isRefreshView
        // restarts the frame count that hides the USB placeholder.
        if (!drone.air4GData.isHas4G() && drone.air4GData.isShow4G()) {
            mVbind.flUSBRootLayout.setVisibility(View.VISIBLE);
            mVbind.fl4GRootLayout.setVisibility(View.INVISIBLE);
            APPSetting.showUSBBg = "true  2";
            mVbind.defaultUSBBg.setVisibility(View.VISIBLE);
            drone.airBaseParameters.setShowDefaultUSB(true);
            isRefreshView = 0;
            drone.air4GData.setShow4G(false);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                mVbind.flUSBRootLayout.setVisibility(View.VISIBLE);
                mVbind.fl4GRootLayout.setVisibility(View.INVISIBLE);
                mVbind.defaultUSBBg.setVisibility(View.VISIBLE);
                APPSetting.showUSBBg = "true  3";
                drone.airBaseParameters.setShowDefaultUSB(true);
                isRefreshView = 0;
                drone.air4GData.setShow4G(false);
            }, 1000);
        }

        return false;
    }

    /**
     * Copies the SurfaceView's current pixels into a new bitmap of the view's size with PixelCopy.
     * The bitmap or a RuntimeException goes to the callback on the view's handler.
     */
    private void getPlotBitmap(SurfaceView sv, onSingleBitmap listener) {
        Bitmap bitmap = Bitmap.createBitmap(sv.getWidth(), sv.getHeight(), Bitmap.Config.ARGB_8888);
        PixelCopy.request(sv, bitmap, result -> {
            if (result != PixelCopy.SUCCESS)
                listener.onError(new RuntimeException("Pixel copy failed with result $copyResult"));
            else
                listener.onSuccess(bitmap);
        }, sv.getHandler());
    }

    /**
     * Direct buffer and array reused across 4G frames; they are reallocated together only when a
     * frame needs more room, so they always have the same size.
     */
    private ByteBuffer videoNV21Buffer;
    private byte[] videoNV21;

    /**
     * 将4G视频帧转换为NV21并保存为轨迹图片
     *
     * @param frame frame
     */
    @Override
    public void on4GTextureUpdated(VideoFrame frame) {
        // Snapshots are taken from 4G frames only while the motors rotate and 4G is in use, under
        // the same isFastClick key and interval as the USB path.
        if (!Utils.isFastClick("saveVideoBitmap", 300) && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.getValue() && drone.air4GData.isUse4G()) {
            VideoFrame.I420Buffer buffer = frame.getBuffer().toI420();
            int videoFrameWidth = buffer.getWidth();
            int videoFrameHeight = buffer.getHeight();
            if (videoFrameWidth != 0 && videoFrameHeight != 0) {
                // Frames whose size differs from the size received through SoftwareBus are
                // released and skipped.
                if (width != videoFrameWidth || height != videoFrameHeight) {
                    buffer.release();
                    return;
                }

                // Every exit path releases the I420 buffer obtained from toI420.
                if ((buffer.getDataY() == null || buffer.getDataV() == null || buffer.getDataU() == null)) {
                    buffer.release();
                    return;
                }
                // NV21 needs 1.5 bytes per pixel: 1280x720 gives (2764800 + 1) / 2 = 1382400.5,
                // truncated to 1382400.
                int size = (int) ((videoFrameWidth * videoFrameHeight * 3 + 1) / 2f);

                if (videoNV21Buffer == null || videoNV21Buffer.capacity() < size) {
                    videoNV21Buffer = ByteBuffer.allocateDirect(size);
                    videoNV21 = new byte[size];
                }

                // Passing the V plane where I420ToNV12 expects U, and U where it expects V,
                // interleaves the chroma as V then U, which is the NV21 layout.
                YuvHelper.I420ToNV12(buffer.getDataY(), buffer.getStrideY(), buffer.getDataV(), buffer.getStrideV(), buffer.getDataU(), buffer.getStrideU(), videoNV21Buffer, videoFrameWidth, videoFrameHeight);

                // Rewinding to 0 before get copies the whole buffer into videoNV21, whose length
                // equals the buffer's capacity.
                videoNV21Buffer.position(0);
                videoNV21Buffer.get(videoNV21);
                byte[] bytes = videoNV21;
                // The I420 buffer can be released here because its pixels are already in
                // videoNV21.
                buffer.release();
                Bitmap bitmap = YUVUtils.nv21ToBitmap(getContext(), bytes, videoFrameWidth, videoFrameHeight);
                if (bitmap != null) {
                    RealInfo realInfo = new RealInfo();
                    realInfo.setBytes(Utils.bitmapToByteArray(bitmap));
                    // The bitmap is recycled right after conversion; the list keeps only the byte
                    // array.
                    bitmap.recycle();
                    // Same cap as the USB path: the oldest entry is dropped before appending once
                    // the list holds Constants.maxRealInfo entries.
                    if (app.mTrackUtil.getRealInfoList().size() >= Constants.maxRealInfo) {
                        app.mTrackUtil.getRealInfoList().remove(0);
                        app.mTrackUtil.getRealInfoList().add(realInfo);
                    } else {
                        app.mTrackUtil.getRealInfoList().add(realInfo);
                    }
                }
            } else {
                buffer.release();
            }
        }
    }

    @Override
    public void on4GTextureUpdated() {
        resetRefresh4GTimeout();
        if (getMActivity() == null || getMActivity().isFinishing() || drone.air4GData == null || !drone.air4GData.isShow4G())
            return;
        if (width != 0 && height != 0) {
            drone.airBaseParameters.setShowFpv(true);
            if (mVbind.default4GBg.getVisibility() != View.GONE) {
                mVbind.default4GBg.setVisibility(View.GONE);
                mVbind.sv4GVideoLayout.setVisibility(View.VISIBLE);
                drone.airBaseParameters.setShowDefault4G(false);
            }
            if (PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_CALHISTOGRAM, false)) {
                PreferencesUtils.getInstance().putBoolean(Constants.IS_SHOW_CALHISTOGRAM, false);
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.SHOW_CALHISTOGRAM,
                        CommonNotify.DEFAUL);
            }
        }
    }

    private interface onSingleBitmap {
        void onError(RuntimeException ex);

        void onSuccess(Bitmap bitmap);
    }

    // 4G超时处理
    private long refresh4GTimeout;
    /**
     * The 4G watchdog works like the USB one on the main looper but waits for a count of 5.
     */
    private Handler refresh4GHandler = new Handler(Looper.getMainLooper());

    private void resetRefresh4GTimeout() {
        removeRefresh4GTimeoutRunnable();
        refresh4GTimeout = 0;
        refresh4GHandler.postDelayed(refresh4GRunnable, 1000);
    }

    private void removeRefresh4GTimeoutRunnable() {
        refresh4GHandler.removeCallbacks(refresh4GRunnable);
    }

    private Runnable refresh4GRunnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            refresh4GViewHandler.sendMessage(message);
            refresh4GHandler.postDelayed(this, 1000);
        }
    };

    private Handler refresh4GViewHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Counting from a last frame at t=0, ticks at t=1 to 5 raise the counter to 5, and
                // the tick at t=6 shows the placeholder, hides the video, stops ticking and marks
                // FPV off.
                if (refresh4GTimeout >= 5) {
                    refresh4GTimeout = 0;

                    mVbind.default4GBg.setVisibility(View.VISIBLE);
                    mVbind.sv4GVideoLayout.setVisibility(View.INVISIBLE);
                    drone.airBaseParameters.setShowDefault4G(true);

                    removeRefresh4GTimeoutRunnable();
                    drone.airBaseParameters.setShowFpv(false);
                }
                refresh4GTimeout++;
            }
            super.handleMessage(msg);
        }
    };
}

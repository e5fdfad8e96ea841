/*
 * Shows the drone's H264 video on a TextureView, sizes that view to the stream or to a chosen
 * aspect ratio, and runs two background detection loops on frames copied from it. onCreateView
 * sizes the capture bitmaps and subscribes to SoftwareBus size messages. The texture listener
 * starts the shared H264VideoProcessor on a new Surface, and on each frame copies the view into
 * bmp and crops initPic, and copies parkBmp while parking is on. gzInit starts a thread that
 * initializes PicDetection and repeats startGZ on the newest initPic until gzInitsuSuccess is
 * cleared; parkInit runs a similar loop over parkBmp until stopPark. Results go out through
 * listener and through main-looper Handler messages, and stopThread and onDestroy end the loops by
 * clearing volatile flags.
 */
package com.alretra.drone.alretraDrone.view.video;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkDetection;
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkPosition;
import com.dordalix.hbsdrone.picDetection.DetectionType;
import com.dordalix.hbsdrone.picDetection.PicDetection;
import com.dordalix.hbsdrone.picDetection.TargetPosition;
import com.briverel.hubsanlib.commonutils.DisplayUtil;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.decode.DataReceive;
import com.alretra.decode.DecodeThread;
import com.alretra.decode.H264VideoProcessor;
import com.alretra.decode.VideoDecoderSyn;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.h717A.utils.CalHistogramBean;
import com.alretra.drone.alretraDrone.bean.NotifyBean;
import com.alretra.drone.alretraDrone.hutils.HViewUtils;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.AlretraToast;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.alretra.drone.widgets.notice.AnimMessage;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.H717CameraParamenter;
import com.bridalor.utils.AirType;
import com.bridalor.utils.SoftwareBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CustomVideoFragment extends VideoFragment implements AlretraDroneInterfaces.OnDroneListener {
    /**
     * Size of the full-frame capture bitmap, chosen so a centered crop of exactly
     * DETECTION_PIC_WIDTH x DETECTION_PIC_HEIGHT fits: the width leaves 7.5% on each side (0.075 +
     * 0.85 + 0.075 = 1) and the height leaves picCutScale at top and bottom.
     */
    int scBmpW, scBmpH;
    /**
     * Fraction of the capture height cut from the top (and left below the crop), read from the
     * "PICCUTSCALE" preference with a default of 0.09, so the height divisor is 1 - 0.18 = 0.82.
     */
    double picCutScale;
    /**
     * initPicTemp is the full copy of the view (the same object as bmp); initPic is the centered
     * crop the detection thread reads, replaced with a new bitmap on every frame.
     */
    Bitmap initPic, initPicTemp;

    TextureView cameraTextureOne;
    private DecodeThread thread;

    private VideoDecoderSyn codecUtil;
    /**
     * Wraps the view's SurfaceTexture for the decoder; created when the texture becomes available
     * and released when it is destroyed.
     */
    private Surface decodeSurface;
    boolean isSurfaceChanged = false;
    View view;

    //图形检测控制变量
    int picX, picY, picX2, picY2;
    /**
     * Created on the first gzInit call and kept for later ones.
     */
    PicDetection picDetection;
    DetectionType detectionType;
    /**
     * Set true when an init thread starts and cleared by stopThread or on failure; the detection
     * loop checks it after every pass.
     */
    volatile boolean gzInitsuSuccess=false;//初始化是否成功
    /**
     * True only while the detection loop is running; also enables frame interval reporting in
     * onSurfaceTextureUpdated.
     */
    volatile boolean gzRunning = false;//主线程是否正常跑起来
    //图形检测控制变量

    //人脸识别控制变量
    boolean rlInitsuSuccess=false;//初始化是否成功
    //人脸识别控制变量

    //手势识别控制变量
    boolean ssInitsuSuccess=false;//初始化是否成功
    //手势识别控制变量




    int DETECTIONMODE = 2;

    /**
     * Sticky SoftwareBus subscription, disposed in onDestroy.
     */
    private Disposable disposable;
    public AlretraDroneApplication app;
    long pictime = 0;
    /**
     * Time of the previous detection pass, so each reported result carries the milliseconds since
     * the last one.
     */
    long entime;
    long lastFrameTime;
    /**
     * Read once from the "DETECT_LOG" preference; when true, frame intervals are reported even
     * with no detection running.
     */
    private boolean isDetectLog = false;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public CustomVideoFragment() {

    }

    /**
     * Registers this fragment as a drone listener (removed again in onDestroy), sizes the capture
     * bitmaps and starts listening for stream size changes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogX.e("CustomVideoFragment onCreateView");
        view = inflater.inflate(R.layout.h501m_video_fragment, container, false);
        // The cast requires the hosting activity's application to be an AlretraDroneApplication
        // and the fragment to be attached.
        app = (AlretraDroneApplication) getActivity().getApplication();
        app.drone.events.addDroneListener(this);
        isDetectLog = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false);
        cameraTextureOne = view.findViewById(R.id.cameraTextureOne);
        cameraTextureOne.setVisibility(View.VISIBLE);
        cameraTextureOne.setSurfaceTextureListener(mTextureListenerOne);
        // Double.valueOf throws NumberFormatException if the stored preference is not a number.
        picCutScale = Double.valueOf(PreferencesUtils.getInstance().getString("PICCUTSCALE", "0.09"));
        scBmpW = (int) (Constants.DETECTION_PIC_WIDTH / 0.85);
        scBmpH = (int) (Constants.DETECTION_PIC_HEIGHT / (1 - picCutScale * 2));
        // Allocated once and reused by getBitmap(bmp), which draws the view into it scaled to
        // scBmpW x scBmpH.
        bmp = Bitmap.createBitmap(scBmpW, scBmpH, Bitmap.Config.ARGB_8888);//这里用scBmp去截图，是用来计算图片放大的倍数，scBmpW,scBmpH这两个值一直用于计算

        screedWidth = HViewUtils.getRealWidth(getActivity());
        screedHeight = HViewUtils.getRealHeight(getActivity());
        // H717 drones capture park frames at a fixed constant size; other types use a third of the
        // real screen size.
        if (AirType.isH717Type(app.drone)) {
            parkBitWidth = Constants.DT_PIC_WIDTH_640_V2;
            parkBitHeight = Constants.DT_PIC_HEIGHT_360_V2;
            parkBmpTemp = Bitmap.createBitmap(parkBitWidth, parkBitHeight, Bitmap.Config.ARGB_8888);
        } else {
            // With both fallbacks the park capture becomes 1920 / 3 = 640 by 1080 / 3 = 360
            // pixels.
            if (screedWidth == 0)
                screedWidth = 1920;
            if (screedHeight == 0)
                screedHeight = 1080;
            //停机检测截图按屏幕宽高的1/3计算
            parkBitWidth = (screedWidth / 3);
            parkBitHeight = screedHeight / 3;
            parkBmpTemp = Bitmap.createBitmap(parkBitWidth, parkBitHeight, Bitmap.Config.ARGB_8888);
        }
        initSoftwareBus();
        return view;
    }

    Bitmap bmp;

    /**
     * Re-fits the view after rotation using the last stream size; nothing happens until a size has
     * been received.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //横竖切换时，按当前视频宽高重新拉伸
        if (width != 0 && height != 0) {
            stretching(width, height);
        }

    }

    /**
     * Subscribes on an IO thread but observes on the main thread, because stretching changes the
     * view's layout.
     */
    private void initSoftwareBus() {
        disposable = RxBus.getDefault().toObservableSticky(SoftwareBus.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(softwareBus -> {
                    if (softwareBus == null) {
                        return;
                    } else {//接收软件消息
                        // Messages with video type 3, or with a zero width or height, leave the
                        // layout unchanged.
                        if (softwareBus.getVideoType() == 3) {
                            return;
                        }
                        if (softwareBus.getWidth() == 0 || softwareBus.getHeight() == 0) {
                            return;
                        }
                        // An unchanged stream size still re-applies the layout when the view's
                        // layout params differ from it; since stretching sets the height to the
                        // screen height, the params usually differ, so a repeated size normally
                        // lays the view out again.
                        if (width == softwareBus.getWidth() && height == softwareBus.getHeight()) {//高宽没变化
                            ViewGroup.LayoutParams params = cameraTextureOne.getLayoutParams();
                            if (params.width == softwareBus.getWidth() && params.height == softwareBus.getHeight()) {//高宽没变化也不刷新
                            } else {
                                width = softwareBus.getWidth();
                                height = softwareBus.getHeight();
                                stretching(width, height);
                            }
                        } else {//高宽有变化
                            width = softwareBus.getWidth();
                            height = softwareBus.getHeight();
                            stretching(width, height);
                        }
                    }

                });
    }

    /**
     * Fits the stream height to the screen height and scales the width by the same factor,
     * centered; for example a 1280x720 stream on a screen 1080 high gives scale 1.5 and a
     * 1920x1080 view. A zero width or height fills the whole screen.
     */
    private void stretching(int width, int height) {
        int screenWidth = DisplayUtil.getScreenWidth(getActivity());
        int screenHeight = DisplayUtil.getScreenHeight(getActivity());
        if (width == 0 || height == 0) {//宽高为0时铺满屏幕
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, screenHeight);
            layoutParams.gravity = Gravity.CENTER;
            cameraTextureOne.setLayoutParams(layoutParams);
        } else {
            float scale = screenHeight / (height * 1.0f);
            int currentWidth = (int) (width * scale);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(currentWidth, screenHeight);
            layoutParams.gravity = Gravity.CENTER;
            cameraTextureOne.setLayoutParams(layoutParams);
        }
    }

    /**
     * Drives decoding and frame capture from the TextureView's lifecycle; all callbacks run on the
     * UI thread.
     */
    public TextureView.SurfaceTextureListener mTextureListenerOne = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            LogX.e("width:" + width + "  height:" + height);
            //播放H264视频流
            decodeSurface = new Surface(surface);
            // The decoder renders into the new Surface at the view's current size; the processing
            // callbacks are left empty.
            H264VideoProcessor.getInstance().InitVideoDecode(decodeSurface, width, height, new H264VideoProcessor.VideoProcessingListener() {
                @Override
                public void onVideoStarted() {

                }

                @Override
                public void onVideoStopped() {

                }

                @Override
                public void onError(String errormessage) {

                }

                @Override
                public void onNalDecode(byte[] data) {

                }
            });
            H264VideoProcessor.getInstance().start();

            // Set after start so DataReceive.isNeedDecoding is on only while a decoder is running;
            // onSurfaceTextureDestroyed clears it first.
            DataReceive.getInstance().isNeedDecoding = true;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        // Stops feeding data first, then the decoders, and releases the Surface only after the
        // processor that renders into it has been stopped.
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            LogX.e("decode onSurfaceTextureDestroyed");
            DataReceive.getInstance().isNeedDecoding = false;
            if (thread != null && thread.isAlive()) {
                thread.stopThread();
                thread = null;
            }
            if (codecUtil != null) {
                codecUtil.stopCodec();
                codecUtil = null;
            }
            H264VideoProcessor.getInstance().stop();
            if (decodeSurface != null) {
                decodeSurface.release();
                decodeSurface = null;
            }
            // Returning true lets the TextureView release the SurfaceTexture.
            return true;
        }

        // Runs once per rendered frame, so the detection bitmaps always hold the most recent
        // frame.
        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            if (DETECTIONMODE == 2) {//高清图像解码
                pictime = System.currentTimeMillis();
                initPicTemp = cameraTextureOne.getBitmap(bmp);//截全图

                pictime = System.currentTimeMillis();
                // Crop origin is 7.5% of scBmpW across and picCutScale of scBmpH down, which, with
                // the sizing in onCreateView, leaves equal margins on both sides of the crop.
                initPic = Bitmap.createBitmap(initPicTemp, (int) (scBmpW * 0.075), (int) (scBmpH * picCutScale), Constants.DETECTION_PIC_WIDTH, Constants.DETECTION_PIC_HEIGHT);

                // The histogram preference is read again on each frame, so toggling it takes
                // effect without reopening the fragment.
                boolean isShowHistogram = PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_CALHISTOGRAM, false);
                if (initPic != null && isShowHistogram) {
                    // Throttled through Utils.isFastClick with its own key and a 100 ms interval,
                    // so the histogram is not computed on every frame.
                    if (!Utils.isFastClick("CalHistogram_Interval", 100L)) {//计算直方图决定时间间隔
                        float[] calLumList = app.getCalHistogram().calHistogramFromHard(initPic);
                        app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CALHISTOGRAM_DATA, new CalHistogramBean(true, calLumList));
                    }
                }
            }
            // Frame interval timing is reported only while tracking or detect logging is on. When
            // it is off, lastFrameTime is reset to 0, so the first interval after it turns back on is
            // measured from 0.
            if (gzRunning || isDetectLog) {
                listener.screeUpdateTime(System.currentTimeMillis() - lastFrameTime);
                lastFrameTime = System.currentTimeMillis();
            } else {
                lastFrameTime = 0;
            }
            // parkBmp becomes the same object as parkBmpTemp, overwritten in place on each frame
            // and read by the park detection thread.
            if (parking) {
                parkBmp = cameraTextureOne.getBitmap(parkBmpTemp);//截全图
            }
            isSurfaceChanged = true;

        }
    };


    @Override
    public void isPlayVideo() {
        // Only resets the shared exit tag; the video itself is not started here.
        Constants.ALRETRA_ACTIVITY_EXIT_TAG = 0;

    }


    /**
     * Main-looper handler that the detection threads post to: 100 restarts tracking init, 11 and
     * 12 report tracking init success and failure, 21 and 22 face init, 31 and 32 gesture init.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                /**图形检测**/
                case 100://检测重新初始化
                    // Re-runs init with the region and mode stored by the most recent gzInit call.
                    picGZDetectionInit();
                    break;

                case 11://图形检测初始化成功
                    String target;
                    // Only object type 0 shows a tip to the user; every type is logged.
                    if (detectionType.getObj_type() == 0) {
                        NotifyBean tipsBean = new NotifyBean(AlretraDroneApplication.getApplication().getString(R.string.h_gz_tips_1), AnimMessage.DESC_TYPE, 3000);
                        app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, tipsBean);
                        target = "目标选定:行人";
                    } else if (detectionType.getObj_type() == 1) {
                        target = "目标选定:car";
                    } else if (detectionType.getObj_type() == 2) {
                        target = "目标选定:bicycle";
                    } else if (detectionType.getObj_type() == 3) {
                        target = "目标选定:boat";
                    } else if (detectionType.getObj_type() == 4) {
                        target = "目标选定:other";
                    } else {
                        target = "目标选定";
                    }
                    LogX.e("检测类型：" + target + detectionType.getObj_type());
                    break;
                case 12://图形检测初始化失败
                	String error = "";
                	// Error codes -1, -2 and -3 map to messages; any other code still sends the
                	// notice with an empty text.
                	if(detectionType.getError_code() == -1)
                	{
                		error = AlretraDroneApplication.getApplication().getString(R.string.h_gz_error_3);
                	}
                	else if(detectionType.getError_code() == -2)
                	{
                		error = AlretraDroneApplication.getApplication().getString(R.string.h_gz_error_5);
                		
                	}
                	else if(detectionType.getError_code() == -3)
                	{
                		error = AlretraDroneApplication.getApplication().getString(R.string.h_gz_error_4);
                		
                	}

                    // Also clears and re-enables finger drawing so the user can select a new
                    // target.
                    listener.fingerDrawEnableAndClean(10, true);
                    NotifyBean notifyBean = new NotifyBean(error, AnimMessage.SUGGEST_TYPE, 1500);
                    app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean);

                    break;
                /**人脸识别**/
                case 21://人脸识别初始化成功
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(),"人脸识别初始化成功",1000);
                    break;
                case 22://人脸识别初始化失败
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(),"人脸识别初始化失败",1000);
                    break;

                /**手势检测**/
                case 31://手势检测初始化成功
                    // Gesture success disables finger drawing; gesture failure re-enables it.
                    listener.fingerDrawEnableAndClean(11, false);
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(),"手势初始化成功",1000);
                    break;
                case 32://手势检测初始化失败
                    listener.fingerDrawEnableAndClean(12, true);
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(),"手势初始化--失败--",1000);
                    break;
            }
        }
    };


    /**
     * One tracking pass on the detection thread: mode 2 detects on the newest cropped frame and
     * does nothing if none exists, mode 1 detects on the video player's current data. Only element
     * 1 of the result is reported, and any exception is printed so the loop keeps running.
     */
    public void startGZ() {
        try {
            if (DETECTIONMODE == 2) {
                if (initPic != null) {
                    TargetPosition[] targetPositions = picDetection.GZDetectionStart(initPic);

                    listener.updateGZTagPosition(0, targetPositions[1], (System.currentTimeMillis() - entime));
                    entime = System.currentTimeMillis();
                }
            } else if (DETECTIONMODE == 1) {
                TargetPosition[] targetPositions = picDetection.GZDetectionStart(null, app.getVideoplayer().getCurrentDataPointer());
                listener.updateGZTagPosition(0, targetPositions[1], (System.currentTimeMillis() - entime));
                entime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopThread() {
        // Clearing gzInitsuSuccess makes a running detection loop exit after its current pass;
        // isInitRunning is cleared only when no detection thread is alive, so the next gzInit
        // waits for a running loop to end before a fresh thread starts.
        gzInitsuSuccess = false;
        rlInitsuSuccess = false;
        ssInitsuSuccess = false;
        if (gzThread == null || !gzThread.isAlive()) {
            isInitRunning = false;
        }
    }

    /**
     * Passed to initGZ along with the region and mode.
     */
    int availableProcessors = Runtime.getRuntime().availableProcessors();
    /**
     * Set by each gzInit; if it is still set when a detection loop ends, message 100 restarts init
     * with the newest region.
     */
    volatile Boolean isStartInit = false;
    /**
     * True from the start of an init thread until it finishes or fails, so gzInit knows whether a
     * loop must end first.
     */
    volatile Boolean isInitRunning = false;
    int rackerMode = 0;
    private Thread gzThread;

    /**
     * Stores the target box and mode. If an init thread is still running it only clears
     * gzInitsuSuccess; that loop then ends, sees isStartInit and posts 100, which starts a fresh
     * init with these stored values. Two quick calls thus end with one loop tracking the second
     * box.
     */
    @Override
    public void gzInit(int x, int y, int x2, int y2, int rackerType) {
        if (picDetection == null) {
            picDetection = new PicDetection();
        }
        picX = x;
        picY = y;
        picX2 = x2;
        picY2 = y2;
        rackerMode = rackerType;
        isStartInit = true;
        if (isInitRunning) {
            gzInitsuSuccess = false;
            return;
        } else {
            picGZDetectionInit();
        }
    }

    /**
     * Flags are set before the thread starts, so a stopThread call made during initGZ is still
     * seen when gzRunning is copied from gzInitsuSuccess.
     */
    private void picGZDetectionInit() {//这个是图形检测的异步初始化
        isInitRunning = true;
        isStartInit = false;
        gzInitsuSuccess = true;
        gzThread = new Thread(() -> {
            try {
                // When initPicTemp is still null (no frame captured yet) nothing is done and no
                // message is sent, and isInitRunning is cleared, so a later gzInit starts again.
                if (DETECTIONMODE == 2 && initPicTemp != null) {//高清图像测试
                    // A full frame exists but no crop yet: reported as an init failure with
                    // message 12.
                    if (initPic == null) {//截图还没出来
                        gzInitsuSuccess = false;
                        isInitRunning = false;
                        Message message = new Message();
                        message.what = 12;
                        handler.sendMessage(message);
                    } else {
                        // Initializes tracking on the current crop with the stored box, the
                        // processor count, the detection data path, the stored mode and the
                        // drone's selected mode.
                        detectionType = picDetection.initGZ(initPic,
                                Constants.DETECTION_PIC_WIDTH,
                                Constants.DETECTION_PIC_HEIGHT,
                                picX, picY, picX2, picY2,
                                0.28F,
                                availableProcessors,
                                Constants.PIC_DETECTION_PATH,
                                2,
                                rackerMode,
                                app.drone.airBaseParameters.getAirSelectMode());



                        if (detectionType.isHas_initialized()) {//初始化成功，进入检测流程
                            // If stopThread ran while initGZ was working, gzRunning becomes false
                            // and the loop below is skipped, though message 11 is still sent.
                            gzRunning = gzInitsuSuccess;
                            Message message = new Message();
                            message.what = 11;
                            handler.sendMessage(message);
                            entime = System.currentTimeMillis();
                            // Passes run back to back with no delay; the loop ends after the first
                            // pass that finds gzInitsuSuccess false.
                            while (gzRunning) {
                                startGZ();
                                if (gzInitsuSuccess) {
                                    gzRunning = true;
                                } else {
                                    gzRunning = false;
                                }
                            }
                            // The detector is ended before isInitRunning is cleared, so a restart
                            // requested through message 100 never overlaps it.
                            picDetection.GZDetectionEnd();

                            isInitRunning = false;
                            if (isStartInit) {
                                Message message1 = new Message();
                                message1.what = 100;
                                handler.sendMessage(message1);
                            }
                        } else {//初始化失败，不进入检测流程
                            gzInitsuSuccess = false;
                            isInitRunning = false;
                            Message message = new Message();
                            message.what = 12;
                            handler.sendMessage(message);
                        }
                    }


                } else {
                    isInitRunning = false;
                }
                LogX.e("--------------------picDetection.initGZ-线程结束----============================");
            } catch (Exception e) {
                isInitRunning = false;
                e.printStackTrace();

            }
        });
        gzThread.start();


    }


    /**
     * Created on the first parkInit call and kept for later ones.
     */
    ParkDetection parkDetection;

    /**
     * Each call starts a new park detection thread through parkDetectionInit.
     */
    @Override
    public void parkInit() {
        if (parkDetection == null) {
            parkDetection = new ParkDetection();
        }
        parkDetectionInit();
    }

    /**
     * Enables per-frame copies into parkBmp and keeps the park loop running; cleared by stopPark,
     * onDestroy or a failed init.
     */
    volatile boolean parking = false;
    /**
     * Stamped at the start of each park pass so startPark reports how long the pass took.
     */
    long detectParkTime = 0;
    int parkBitWidth, parkBitHeight;
    /**
     * Only code 12 is handled: a notice that park detection init failed.
     */
    Handler parkHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 12://停机检测初始化失败
                    NotifyBean notifyBean = new NotifyBean("初始化失败", AnimMessage.DESC_TYPE, 3000);
                    app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean);
                    break;
            }
        }
    };

    Bitmap parkBmpTemp;
    /**
     * Null until the first frame arrives while parking is on; volatile because the park thread
     * reads it.
     */
    volatile Bitmap parkBmp;

    /**
     * Sets parking before the thread starts so frame copying begins while the detector
     * initializes. Until the first copy exists, the loop passes without detecting.
     */
    private void parkDetectionInit() {//这个是停机检测的异步初始化
        parking = true;
        new Thread(() -> {
            try {
                if (parkDetection.initDetector(parkBitWidth, parkBitHeight, 3, Constants.PIC_DETECTION_PATH)) {//初始化成功，进入检测流程
                    while (parking) {
                        detectParkTime = System.currentTimeMillis();
                        if (parkBmp != null) {
                            startPark();
                        }
                    }
                    // Called once the loop ends after stopPark clears parking.
                    parkDetection.detectionEnd();


                } else {//初始化失败，不进入检测流程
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
     * Detects on the shared park frame and reports the position with the elapsed milliseconds
     * since the pass began; exceptions are printed so the loop continues.
     */
    private void startPark() {
        try {
            ParkPosition parkPosition = parkDetection.detectionStart(parkBmp);
            listener.updateParkPosition(0, parkPosition, (System.currentTimeMillis() - detectParkTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopPark() {
        parking = false;
    }

    /**
     * Stops decoding input, removes the listener added in onCreateView, disposes the size
     * subscription, and clears both detection flags so running loops exit after their current
     * pass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogX.e("decode onDestroy");
        if (thread != null && thread.isAlive()) {
            thread.stopThread();
            thread = null;
        }
        drone.events.removeDroneListener(this);//释放资源
        DataReceive.getInstance().mOutputDatasQueue.clear();//关闭数据
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        H264VideoProcessor.getInstance().stop();//关闭数据
        disposable = null;
        // Also makes any running detection loop and park detection exit.
        this.stopThread();
        stopPark();
    }

    /**
     * Real screen size in pixels; setRate uses its height, and onCreateView derives the park
     * capture size from it.
     */
    int screedWidth, screedHeight;
    /**
     * 1 means the 4:3 layout (the start value), 2 means 16:9.
     */
    private int currentRatio = 1;

    /**
     * On the first camera parameter event from an H717 drone the view switches to 16:9;
     * currentRatio then becomes 2, so later events do not apply it again.
     */
    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object value) {
        switch (event) {
            case ALRETRA_ZINO_CAMERA_PARAMENTER:
                //H717默认按16:9比例显示
                if (AirType.isH717Type(drone) && currentRatio == 1) {
                    setRate(H717CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_16_9.getValue());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the view at full screen height and sets its width to height times 4/3 for the 4:3
     * value and height times 16/9 for any other value, truncated; a 1080-pixel screen gives
     * roughly 1440 or 1920.
     */
    public void setRate(int rate) {
        int realHeight;
        LogX.e("CustomVideoFragment setRate");
        if (rate == H717CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_4_3.getValue()) {//4:3比例
            currentRatio = 1;
            realHeight = screedHeight;
            int realWeight = (int) (realHeight * 1.3333333333333333);
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(realWeight, realHeight);
            param.gravity = Gravity.CENTER;
            cameraTextureOne.setLayoutParams(param);
        } else {
            currentRatio = 2;
            realHeight = screedHeight;
            int realWeight = (int) (realHeight * 1.7777777777777777);
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(realWeight, realHeight);
            param.gravity = Gravity.CENTER;
            cameraTextureOne.setLayoutParams(param);
        }

    }
}

/*
 * Shows the decoded drone video in a TextureView and runs two background detection loops on
 * decoded frames. When the view's SurfaceTexture becomes available, a Surface wrapping it is
 * handed to the application's video decoder and local socket decoding starts. gzInit starts a
 * worker thread that initializes PicDetectionV2 with the current frame and a chosen rectangle.
 * That thread then repeatedly forwards a target position to the listener until gzInitsuSuccess is
 * cleared. parkInit likewise loops ParkDetection over 1280x720 frames while parking is true.
 * Worker threads report results through message codes to two Handlers, and sticky SoftwareBus
 * events and camera-ratio events resize the video view.
 */
package com.alretra.drone.h717A.view.video;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import com.dordalix.hbsdrone.picDetection.PicDetectionV2;
import com.dordalix.hbsdrone.picDetection.TargetPosition;
import com.dordalix.hbsdrone.videoDecode.VideoInfo;
import com.briverel.hubsanlib.commonutils.DisplayUtil;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.bean.NotifyBean;
import com.alretra.drone.alretraDrone.view.video.VideoFragment;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.AlretraToast;
import com.alretra.drone.utils.PreferenceUtils;
import com.alretra.drone.widgets.notice.AnimMessage;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.H717CameraParamenter;
import com.bridalor.service.VideoLocalSocket;
import com.bridalor.utils.AirType;
import com.bridalor.utils.SoftwareBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 视频预览
 */
public class FFVideoFragment717 extends VideoFragment implements AlretraDroneInterfaces.OnDroneListener {

    /**
     * Set in onCreateView; its drone event bus and video decoder are used by almost every method
     * below.
     */
    public AlretraDroneApplication app;

    /**
     * Allocated once in onCreateView at scBmpW x scBmpH.
     */
    Bitmap bmp;

    TextureView cameraTextureOne;// 要显示TextureView

    /**
     * Fixed at 720x480 in picGZDetectionInit and passed to initGZV2 as the frame size.
     */
    private int detectWidth;
    private int detectHeight;

    View view;

    DetectionType detectionType;
    PicDetectionV2 picDetection;

    ParkDetection parkDetection;

    /**
     * Fraction read from preferences, default 0.09; a larger value makes scBmpH taller.
     */
    double picCutScale;

    int scBmpW;
    int scBmpH;

    /**
     * Rectangle corners received by gzInit and handed unchanged to initGZV2.
     */
    int picX;
    int picY;
    int picX2;
    int picY2;

    /**
     * Time of the last tracking result, so each update reports the milliseconds since the previous
     * one.
     */
    long entime;

    /**
     * Time of the last frame update while tracking runs; reset to zero when it does not.
     */
    long temptime4;
    /**
     * gzInitsuSuccess is the tracking loop's keep-going flag: stopThread or a repeated gzInit
     * clears it, and gzRunning follows it after each iteration.
     */
    boolean gzInitsuSuccess = false;
    boolean gzRunning = false;
    boolean rlInitsuSuccess = false;
    boolean ssInitsuSuccess = false;

    /**
     * Set on every frame update of the texture.
     */
    boolean isSurfaceChanged = false;

    long pictime = 0;

    /**
     * Read from preferences with defaults of 1920x1080; setRate sizes the view from screedHeight.
     */
    int screedWidth;// 屏幕宽度
    int screedHeight;
    /**
     * parkBmpTemp is a reusable buffer that the texture's getBitmap fills, so parkBmp refers to
     * that same buffer rather than a new bitmap.
     */
    Bitmap parkBmpTemp;//压缩后的Bitmap
    Bitmap parkBmp;//需要识别的Bitmap
    int parkBitWidth;
    int parkBitHeight;

    private SurfaceTexture surfaceTexture;
    Surface surfacetemp;

    public FFVideoFragment717() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup viewGroup, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.h501m_video_fragment, viewGroup,
                false);
        app = (AlretraDroneApplication) getActivity().getApplication();
        app.drone.events.addDroneListener(this);
        cameraTextureOne = view.findViewById(R.id.cameraTextureOne);
        cameraTextureOne.setVisibility(View.VISIBLE);
        LogX.e("H117AVideoFragment onCreateView");
        cameraTextureOne.setSurfaceTextureListener(mTextureListenerOne);
        // Double.valueOf throws NumberFormatException if the stored preference is not numeric.
        picCutScale = Double.valueOf(PreferenceUtils.getPrefString(AlretraDroneApplication.getApplication(), "PICCUTSCALE", "0.09"));
        // The detection size is enlarged to allow for cropping: with the default scale 0.09 the
        // height is DETECTION_PIC_HEIGHT / 0.82, and the width is DETECTION_PIC_WIDTH / 0.85.
        scBmpW = (int) (Constants.DETECTION_PIC_WIDTH / 0.85);
        scBmpH = (int) (Constants.DETECTION_PIC_HEIGHT / (1 - picCutScale * 2));
        bmp = Bitmap.createBitmap(scBmpW, scBmpH, Bitmap.Config.ARGB_8888);

        screedWidth = PreferenceUtils.getPrefInt(getActivity(), "SCREENWIDTH", 1920);
        screedHeight = PreferenceUtils.getPrefInt(getActivity(), "SCREENHEIGHT", 1080);
        // H717 drones use a fixed 640x360 park buffer; other drones use a third of the stored
        // screen size, for example 1920x1080 gives 640x360.
        if (AirType.isH717Type(app.drone)) {
            parkBitWidth = 640;
            parkBitHeight = 360;
            parkBmpTemp = Bitmap.createBitmap(parkBitWidth, parkBitHeight, Bitmap.Config.ARGB_8888);
        } else {
            parkBitWidth = screedWidth / 3;
            parkBitHeight = screedHeight / 3;
            parkBmpTemp = Bitmap.createBitmap(parkBitWidth, parkBitHeight, Bitmap.Config.ARGB_8888);
        }
        initSoftwareBus();
        return view;
    }

    private Disposable disposable;

    /**
     * Receives SoftwareBus size events, delivered on the main thread so the layout changes happen
     * on the UI thread.
     */
    private void initSoftwareBus() {
        disposable = RxBus.getDefault().toObservableSticky(SoftwareBus.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SoftwareBus>() {
                    @Override
                    public void accept(SoftwareBus bus) throws Exception {
                        // A missing or zero size is ignored, so the last applied size is kept.
                        if (bus == null || bus.getWidth() == 0 || bus.getHeight() == 0) {
                            return;
                        }
                        // width and height hold the last applied size; a new size is stored and
                        // the view is stretched again.
                        if (width != bus.getWidth() || height != bus.getHeight()) {
                            width = bus.getWidth();
                            height = bus.getHeight();
                            stretching(width, height);
                        } else {
                            // With an unchanged size, the view is still re-stretched when its
                            // current layout params differ from the bus size, for example after
                            // setRate replaced them.
                            ViewGroup.LayoutParams layoutParams = cameraTextureOne.getLayoutParams();
                            if (layoutParams.width != bus.getWidth() || layoutParams.height != bus.getHeight()) {
                                width = bus.getWidth();
                                height = bus.getHeight();
                                stretching(width, height);
                            }
                        }
                    }
                });
    }


    /**
     * 根据 宽度 和 高度 拉升视频
     *
     * @param mtextureViewWidth
     * @param mtextureViewHeight
     */
    private void stretching(int mtextureViewWidth, int mtextureViewHeight) {
        // Fits the view to the screen height while keeping the video aspect ratio. For example, a
        // 1080-high screen and 1280x720 video give h=1.5, so the view is 1920x1080 and centered. A
        // zero dimension falls back to a full-screen view.
        int screenWidth = DisplayUtil.getScreenWidth(getActivity());
        int screenHeight = DisplayUtil.getScreenHeight(getActivity());
        if (mtextureViewWidth != 0 && mtextureViewHeight != 0) {
            float h = (float) screenHeight / (float) mtextureViewHeight;
            float calculatedWidth = h * mtextureViewWidth;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) calculatedWidth, screenHeight);
            layoutParams.gravity = Gravity.CENTER;
            cameraTextureOne.setLayoutParams(layoutParams);
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, screenHeight);
            layoutParams.gravity = Gravity.CENTER;
            cameraTextureOne.setLayoutParams(layoutParams);
        }
    }


    /**
     * Does nothing until the TextureView has a SurfaceTexture, which is why it runs from
     * onSurfaceTextureAvailable.
     */
    private void playCamera() {

        if (cameraTextureOne.getSurfaceTexture() != null) {
            surfaceTexture = cameraTextureOne.getSurfaceTexture();
            surfacetemp = new Surface(surfaceTexture);
            initDecodeSurface();
        }
    }

    /**
     * The decoder is given its output Surface before the socket is told to play and decode.
     */
    private void initDecodeSurface() {
        if (surfacetemp != null) {
            app.getVideoDecode().init(surfacetemp, true);
            VideoLocalSocket.getInstance().setPlayMov(true);
            VideoLocalSocket.getInstance().runDecode();
            LogX.e("initDecodeSurface finish");
        }
    }

    /**
     * Starts playback once the surface exists and samples timing and parking frames on each frame
     * update.
     */
    public TextureView.SurfaceTextureListener mTextureListenerOne = new TextureView.SurfaceTextureListener() {

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            LogX.e("717 width:" + width + "  height:" + width);
            playCamera();

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning false tells the TextureView not to release the SurfaceTexture itself.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            pictime = System.currentTimeMillis();
            // While tracking, reports the gap between consecutive frames: updates at 1000 ms and
            // 1033 ms report 33.
            if (gzRunning) {
                listener.screeUpdateTime(System.currentTimeMillis() - temptime4);
                temptime4 = System.currentTimeMillis();
            } else {
                temptime4 = 0;
            }
            // While parking, copies the current frame into parkBmpTemp, scaled to that bitmap's
            // size.
            if (parking) {
                parkBmp = cameraTextureOne.getBitmap(parkBmpTemp);
            }
            isSurfaceChanged = true;
        }
    };


    /**
     * CPU count, passed to initGZV2.
     */
    int availableProcessors = Runtime.getRuntime().availableProcessors();

    @Override
    public void isPlayVideo() {
        // Resets the shared exit tag when video playback is reported.
        Constants.ALRETRA_ACTIVITY_EXIT_TAG = 0;
    }

    /**
     * isStartInit and isInitRunning let a new request replace a running tracker. The worker clears
     * isStartInit when it starts; a gzInit during the run sets it again and stops the loop. After
     * cleanup, the worker posts code 100 to restart with the new rectangle.
     */
    Boolean isStartInit = false;
    Boolean isInitRunning = false;
    int rackerMode = 0;

    @Override
    public void gzInit(int mpicX, int mpicY, int mpicX2, int mpicY2, int mrackerMode) {
        if (picDetection == null)
            picDetection = new PicDetectionV2();
        picX = mpicX;
        picY = mpicY;
        picX2 = mpicX2;
        picY2 = mpicY2;
        rackerMode = mrackerMode;
        isStartInit = true;
        // Clearing gzInitsuSuccess makes the running loop exit after its current detection, and
        // the restart then happens through code 100.
        if (isInitRunning) {
            gzInitsuSuccess = false;
        } else {
            picGZDetectionInit();
        }
    }


    /**
     * Clears isStartInit before starting, so only requests arriving after this point trigger a
     * restart.
     */
    private void picGZDetectionInit() {
        isInitRunning = true;
        isStartInit = false;
        VideoInfo videoInfo = app.getVideoDecode().getVideoInfo();
        detectWidth = 720;
        detectHeight = 480;
        LogX.e("视频信息：" + videoInfo.toString());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] working_yuv_data_temp = app.getVideoDecode().getImgData();
                    // No decoded frame yet: init fails with code 12. If detectionType is still
                    // null from no earlier init, the handler shows nothing.
                    if (working_yuv_data_temp == null || working_yuv_data_temp.length == 0) {
                        gzInitsuSuccess = false;
                        isInitRunning = false;
                        Message message = new Message();
                        message.what = 12;
                        handler.sendMessage(message);
                        LogX.e("--------------------picDetection.initGZ-线程结束----============================");
                        return;
                    }

                    // The first decoded frame, the 720x480 size, the rectangle and the mode go
                    // into the tracker's initialization.
                    detectionType = picDetection.initGZV2(working_yuv_data_temp, detectWidth, detectHeight, picX, picY,
                            picX2, picY2, 1.0f * 0.28f, availableProcessors, Constants.PIC_DETECTION_PATH, 2,
                            rackerMode);
                    // On success, code 11 tells the handler the detected object type, then the
                    // loop starts.
                    if (detectionType.isHas_initialized()) {
                        gzInitsuSuccess = true;
                        gzRunning = true;
                        Message message = new Message();
                        message.what = 11;
                        handler.sendMessage(message);
                        entime = System.currentTimeMillis();
                        // Each pass runs one detection; the loop ends once gzInitsuSuccess has
                        // been cleared.
                        while (gzRunning) {
                            startGZ();
                            if (gzInitsuSuccess) {
                                gzRunning = true;
                            } else {
                                gzRunning = false;
                            }
                        }
                        // The detector is ended and isInitRunning is cleared before isStartInit is
                        // checked, so the restart sees no running worker.
                        picDetection.GZDetectionEnd();
                        isInitRunning = false;
                        // 运行期间又请求了初始化，结束后重新初始化
                        if (isStartInit) {
                            Message message2 = new Message();
                            message2.what = 100;
                            handler.sendMessage(message2);
                        }
                    } else {
                        gzInitsuSuccess = false;
                        isInitRunning = false;
                        Message message = new Message();
                        message.what = 12;
                        handler.sendMessage(message);
                    }
                    LogX.e("--------------------picDetection.initGZ-线程结束----============================");
                } catch (Exception e) {
                    isInitRunning = false;
                    e.printStackTrace();
                }
            }
        }).start();

    }


    /**
     * Codes: 11 tracker ready, 12 tracker failed, 21/22 face init result, 31/32 gesture init
     * result, 100 restart tracking. Messages are handled on the thread that created the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 11: {
                    if (detectionType == null) {
                        return;
                    }
                    String mtype="";
                    // Only object type 0 posts a user tip; every type, including unknown ones, is
                    // only logged otherwise.
                    if(detectionType.getObj_type() == 0){
                        mtype = AlretraDroneApplication.getApplication().getString(R.string.h_gz_tips_1);
                        NotifyBean notifyBean = new NotifyBean(mtype,AnimMessage.DESC_TYPE,
                                3000);
                        app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
                                notifyBean);
                        mtype = "目标选定:行人";
                    }else if(detectionType.getObj_type() == 1){
                        mtype = "目标选定:car";
                    }else if(detectionType.getObj_type() == 2){
                        mtype = "目标选定:bicycle";
                    }else if(detectionType.getObj_type() == 3){
                        mtype = "目标选定:boat";
                    }else if(detectionType.getObj_type() == 4){
                        mtype = "目标选定:other";
                    }else{
                        mtype = "目标选定";
                    }
                    LogX.e("检测类型so：" + mtype+detectionType.getObj_type());
                    break;
                }
                case 12: {
                    if (detectionType == null) {
                        return;
                    }
                    String message2 = "";
                    // Error codes -1, -2 and -3 map to their own strings; any other code posts a
                    // notice with an empty message.
                    if (detectionType.getError_code() == -1) {
                        message2 = AlretraDroneApplication.getApplication().getString(R.string.h_gz_error_3);
                    } else if (detectionType.getError_code() == -2) {
                        message2 = AlretraDroneApplication.getApplication().getString(R.string.h_gz_error_5);
                    } else if (detectionType.getError_code() == -3) {
                        message2 = AlretraDroneApplication.getApplication().getString(R.string.h_gz_error_4);
                    }
                    // Failure re-enables finger drawing and clears it, so the user can select a
                    // target again.
                    listener.fingerDrawEnableAndClean(true);
                    NotifyBean notifyBean = new NotifyBean(message2,AnimMessage.SUGGEST_TYPE,
                            1500);
                    app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
                            notifyBean);
                    break;
                }
                case 21: {
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), "人脸识别初始化成功", 1000);
                    break;
                }
                case 22: {
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), "人脸识别初始化失败", 1000);
                    break;
                }
                case 31: {
                    listener.fingerDrawEnableAndClean(false);
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), "手势初始化成功", 1000);
                    break;
                }
                case 32: {
                    listener.fingerDrawEnableAndClean(true);
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), "手势初始化--失败--", 1000);
                    break;
                }
                case 100: {
                    // Runs the restart from the handler, which starts a new worker thread for the
                    // pending rectangle.
                    picGZDetectionInit();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Start time of the current parking iteration, used to report how long startPark took.
     */
    long detectParkTime;
    private int parkWidth = 1280;
    private int parkHeight = 720;

    /**
     * Only code 12 (detector init failed) has an effect: it shows a notice for 3000 ms.
     */
    Handler parkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 11: {
                    break;
                }
                case 12: {
                    String message2 = "初始化失败";
                    NotifyBean notifyBean = new NotifyBean(message2,AnimMessage.DESC_TYPE,
                            3000);
                    app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
                            notifyBean);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Clearing these flags ends the tracking loop after its current pass; it does not wait for the
     * thread.
     */
    @Override
    public void stopThread() {
        gzInitsuSuccess = false;
        rlInitsuSuccess = false;
        ssInitsuSuccess = false;
    }


    /**
     * 车位检测,检测1280x720
     */
    @Override
    public void parkInit() {
        if (parkDetection == null) {
            parkDetection = new ParkDetection();
        }
        parkDetectionInit();
    }

    @Override
    public void stopPark() {
        parking = false;
    }


    boolean parking = false;

    private void parkDetectionInit() {
        // Set before the thread starts, so stopPark can end the loop even if it is called right
        // away.
        parking = true;
        VideoInfo videoInfo = app.getVideoDecode().getVideoInfo();
        parkWidth = videoInfo.getWidth();
        parkHeight = videoInfo.getHeight();// 这里获取视频的长和宽
        LogX.e("视频信息：" + videoInfo.toString());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The detector is initialized for 1280x720 only.
                    boolean initParking = parkDetection.initDetector(1280L, 720L, 3, Constants.PIC_DETECTION_PATH);
                    if (initParking) {
                        while (parking) {

                            detectParkTime = System.currentTimeMillis();
                            VideoInfo videoInfo = app.getVideoDecode().getVideoInfo();
                            parkWidth = videoInfo.getWidth();
                            parkHeight = videoInfo.getHeight();
                            // Frames of any other size are skipped, and the loop polls every 30 ms
                            // until 1280x720 frames arrive or parking is cleared.
                            if (app.getVideoDecode().getImgData() != null && parkWidth == 1280 && parkHeight == 720) {
                                startPark();
                            } else {
                                Thread.sleep(30);
                            }
                        }
                        parkDetection.detectionEnd();
                    } else {
                        // Init failure clears parking and posts code 12 to parkHandler.
                        parking = false;
                        Message message = new Message();
                        message.what = 12;
                        parkHandler.sendMessage(message);
                    }
                    LogX.e("--------------------picDetection.initGZ-线程结束----============================");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Detects on the latest decoded frame and passes the position and its elapsed time to the
     * listener; exceptions are logged so the loop continues.
     */
    private void startPark() {
        try {
            ParkPosition position = parkDetection.detectionStartV2(app.getVideoDecode().getImgData());
            listener.updateParkPosition(position, System.currentTimeMillis() - detectParkTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Called repeatedly by the tracking loop; it forwards element 1 of the returned positions.
     * Exceptions are caught and logged, so a failed detection does not end the loop.
     */
    public void startGZ() {
        try {
            if (app.getVideoDecode().getImgData() != null && app.getVideoDecode().getImgData().length > 0) {
                TargetPosition[] targetPositions = picDetection.GZDetectionStartV2(app.getVideoDecode().getImgData());
                LogX.e("---------返回坐标" + targetPositions[1].toString());
                listener.updateGZTagPosition(targetPositions[1], System.currentTimeMillis() - entime);
                entime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        // Listener removal, stopThread and stopPark let worker threads end. The Rx subscription is disposed
        // so a later sticky event does not touch the destroyed view.
        super.onDestroy();
        app.drone.events.removeDroneListener(this);
        stopThread();
        stopPark();
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        disposable = null;
    }

    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event,
                             AlretraDrone drone, Object object) {
        // On a camera-parameter event from an H717 while the view is still 4:3 (currentRatio 1,
        // the initial value), switches the layout to 16:9.
        switch (event) {
            case ALRETRA_ZINO_CAMERA_PARAMENTER:
                if (AirType.isH717Type(drone)) {
                    if (currentRatio == 1) {
                        setRate(H717CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_16_9.getValue());
                    }
                }

                break;
        }
    }

    private int tempRatioTemp = -1;

    private int currentRatio = 1;

    /**
     * Width is the ratio times screedHeight: with 1080 that is 1440 for 4:3 and 1920 for 16:9. Any
     * value other than 4:3 is treated as 16:9.
     */
    public void setRate(int type) {
        if (type == H717CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_4_3.getValue()) {
            currentRatio = 1;
            int width = (int) (1.3333333333333333 * screedHeight);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, screedHeight);
            layoutParams.gravity = Gravity.CENTER;
            cameraTextureOne.setLayoutParams(layoutParams);
        } else {//E.VPS_PIC_RATIO_16_9
            currentRatio = 2;
            int width = (int) (1.7777777777777777 * screedHeight);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, screedHeight);
            layoutParams.gravity = Gravity.CENTER;
            cameraTextureOne.setLayoutParams(layoutParams);
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG only when external storage is mounted, creating
     * parent directories first. On an IOException it logs the message and returns without the
     * success log.
     */
    public static void saveBitmap(Bitmap bitmap, String pathname) {
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            File file = null;
            try {
                file = new File(pathname);
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                FileOutputStream fos = null;
                fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                Log.e("tag", "saveBitmap: " + e.getMessage());
                return;
            }
            Log.i("tag", "saveBitmap success: " + file.getAbsolutePath());
        } else {
            LogX.e("saveBitmap failure : sdcard not mounted");
        }
    }


}

/*
 * Shows the drone's decoded video on a TextureView and feeds its frames to two background
 * detectors, one for target tracking and one for parking. Once the texture exists, a Surface is
 * built from it and handed to the app's video decoder. Each new frame is then copied into reusable
 * bitmaps: a cropped one for tracking and, while parking runs, a scaled-down one for parking.
 * gzInit and parkInit each start a worker thread that loops over the latest bitmap and reports
 * positions through the listener, while volatile flags shared with the UI thread stop those loops
 * and main-thread handlers show the outcome. setRate resizes the view for 4:3 or 16:9 pictures.
 */
package com.alretra.drone.alretraDrone.view.video;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Environment;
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
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.bean.NotifyBean;
import com.alretra.drone.alretraDrone.hutils.HViewUtils;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.AlretraToast;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.alretra.drone.widgets.notice.AnimMessage;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.H717CameraParamenter;
import com.bridalor.service.VideoLocalSocket;
import com.bridalor.utils.AirType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Registers itself as a drone listener in onCreateView and unregisters in onDestroy, so drone
 * events only arrive while the view exists.
 */
public class FFVideoFragment extends VideoFragment implements AlretraDroneInterfaces.OnDroneListener {

    /**
     * Corners of the selection box given to gzInit, stored in fields so that a worker restarted
     * through message 100 uses the most recent box.
     */
    int picX;
    int picY;
    int picX2;
    int picY2;
    /**
     * Loop condition for the tracking worker: set just before a worker starts, and cleared by
     * stopThread or by a gzInit that arrives while a worker is running.
     */
    volatile boolean gzInitsuSuccess = false;
    volatile boolean gzRunning = false;
    View view;
    Bitmap initPic;
    /**
     * Latest frame scaled to parkBitWidth x parkBitHeight, written on the UI thread and read by
     * the park worker.
     */
    volatile Bitmap parkBmp;
    boolean rlInitsuSuccess = false;
    boolean ssInitsuSuccess = false;
    Bitmap bmp;
    Bitmap initPicTemp;
    Bitmap parkBmpTemp;
    Surface surfacetemp;
    long lastFrameTime;
    long entime;
    /**
     * Mode 2 tracks on bitmaps cropped from the view, and mode 1 passes the video player's current
     * data pointer instead of a bitmap.
     */
    int DETECTIONMODE = 2;
    public AlretraDroneApplication app;
    TextureView cameraTextureOne;
    int scBmpW;
    int scBmpH;
    int screedWidth;
    int screedHeight;
    boolean isSurfaceChanged = false;

    int parkBitWidth;
    int parkBitHeight;

    /**
     * Fraction of the frame height cut from the top and again from the bottom before tracking.
     */
    double picCutScale;

    private SurfaceTexture surfaceTexture;
    long pictime = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.h501m_video_fragment, container, false);
        app = (AlretraDroneApplication) (getActivity().getApplication());
        app.drone.events.addDroneListener(this);
        cameraTextureOne = view.findViewById(R.id.cameraTextureOne);
        cameraTextureOne.setVisibility(View.VISIBLE);
        LogX.e("FFVideoFragment onCreateView");
        cameraTextureOne.setSurfaceTextureListener(mTextureListenerOne);

        // Defaults to 0.09 when no value is stored; Double.valueOf throws NumberFormatException if
        // the stored string is not a number.
        picCutScale = Double.valueOf(PreferencesUtils.getInstance().getString("PICCUTSCALE","0.09"));

        // The capture bitmap is sized so that the fixed detection size is its centre: 85% of the
        // width (7.5% cut each side) and 1 - 2 * picCutScale of the height. With the default 0.09
        // and a detection height of 360, scBmpH = (int)(360 / 0.82) = 439, the crop starts at
        // (int)(439 * 0.09) = 39, and 39 + 360 = 399 fits inside 439.
        scBmpW = (int)(Constants.DETECTION_PIC_WIDTH / 0.85);
        scBmpH = (int) (Constants.DETECTION_PIC_HEIGHT / (1 - picCutScale*2));
        bmp = Bitmap.createBitmap(scBmpW, scBmpH, Bitmap.Config.ARGB_8888);

        screedWidth = HViewUtils.getRealWidth(getActivity());
        screedHeight = HViewUtils.getRealHeight(getActivity());
        // The park detector gets fixed constants on H717 airframes and a third of the screen size
        // otherwise; parkDetection.initDetector later receives the same size, so it matches
        // parkBmp.
        if (AirType.isH717Type(app.drone)){
            parkBitWidth = Constants.DT_PIC_WIDTH_640_V2;
            parkBitHeight = Constants.DT_PIC_HEIGHT_360_V2;
            parkBmpTemp= Bitmap.createBitmap(parkBitWidth, parkBitHeight, Bitmap.Config.ARGB_8888);
        }else{
            // A zero size from HViewUtils falls back to 1920x1080, which makes the park bitmap
            // 640x360.
            if(screedWidth==0){
                screedWidth = 1920;
            }
            if(screedHeight==0){
                screedHeight = 1080;
            }
            parkBitWidth = screedWidth/3;
            parkBitHeight = screedHeight/3;
            parkBmpTemp= Bitmap.createBitmap(parkBitWidth, parkBitHeight, Bitmap.Config.ARGB_8888);
        }
        return view;
    }
    public FFVideoFragment() {
        super();
    }

    public TextureView.SurfaceTextureListener mTextureListenerOne = new TextureView.SurfaceTextureListener() {
        // The decoder is only connected once the texture exists, because it renders into a Surface
        // built from this SurfaceTexture.
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int w, int h) {
            LogX.e("117 width:" + w + "  height:" + h);
            playCamera();
        }

        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int w, int h) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning false tells TextureView not to release the SurfaceTexture itself when the
            // view is torn down.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            // Runs on the UI thread for every decoded frame, so it always refreshes the bitmaps
            // the worker threads read.
            if (DETECTIONMODE == 2) {
                pictime = System.currentTimeMillis();
                // getBitmap(bmp) draws the current frame scaled into the preallocated bmp and
                // returns it, so initPicTemp is bmp itself.
                initPicTemp = cameraTextureOne.getBitmap(bmp);
                LogX.e("FFVideoFragment B detect" +  " width:" + cameraTextureOne.getWidth() + " height:" + cameraTextureOne.getHeight());
                pictime = System.currentTimeMillis();
                // Cuts the centre detection-sized region out of bmp as a new bitmap each frame, so
                // the tracking worker never reads a bitmap that is being overwritten.
                initPic = Bitmap.createBitmap(initPicTemp, (int) (scBmpW * 0.075), (int) (scBmpH*picCutScale), Constants.DETECTION_PIC_WIDTH, Constants.DETECTION_PIC_HEIGHT);
            }

            //刷新可识别时间
            if (gzRunning) {
                // This reports the interval between frames while tracking is active. The first
                // frame after tracking starts reports the full current timestamp, because
                // lastFrameTime was reset to 0.
                listener.screeUpdateTime(System.currentTimeMillis() - lastFrameTime);
                lastFrameTime = System.currentTimeMillis();
            } else {
                lastFrameTime = 0;
            }

            // The park copy is only made while parking, which saves a full-frame copy per frame at
            // other times.
            if (parking){
                parkBmp = cameraTextureOne.getBitmap(parkBmpTemp);
            }

            // isSurfaceChanged is set on every frame and never reset here.
            isSurfaceChanged = true;

        }
    };
    /**
     * If the texture is not ready yet, nothing happens, and onSurfaceTextureAvailable calls this
     * again once it is.
     */
    private void playCamera() {
        if(cameraTextureOne.getSurfaceTexture() != null){
            surfaceTexture = cameraTextureOne.getSurfaceTexture();
            surfacetemp = new Surface(surfaceTexture);
            initDecodeSurface();
        }
    }

    private void initDecodeSurface() {
        if (surfacetemp != null) {
            // The decoder is given the output Surface before the local socket starts decoding, so
            // decoded frames have somewhere to go when data arrives.
            app.getVideoDecode().init(surfacetemp, true);
            VideoLocalSocket.getInstance().runDecode();

            LogX.e("initDecodeSurface finish");
        }
    }

    @Override
    public void isPlayVideo() {
        Constants.ALRETRA_ACTIVITY_EXIT_TAG = 0;
    }

    // -------------------------------GZ------------------------------------------//
    PicDetection picDetection;
    DetectionType detectionType;
    /**
     * Read once, when the fragment is built, and passed to initGZ.
     */
    int availableProcessors = Runtime.getRuntime().availableProcessors();
    /**
     * Set by gzInit and cleared when a worker starts. If it is still set when a worker ends, the
     * worker posts 100, and the main thread starts a new worker with the newest box.
     */
    volatile Boolean isStartInit = false;
    volatile Boolean isInitRunning = false;
    int rackerMode = 0;

    //初始化图片检测
    @Override
    public void gzInit(int picX, int picY, int picX2, int picY2, int rackerMode) {
        if (picDetection == null) {
            picDetection = new PicDetection();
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

    /**
     * Only one GZ worker thread should exist at a time. isInitRunning marks that a worker is
     * active, and gzInit defers to it instead of starting another. These flags are volatile, as
     * they are read across threads.
     */
    private void picGZDetectionInit() {
        isInitRunning = true;
        isStartInit = false;
        // Set before the thread starts, because after initGZ succeeds gzRunning copies it. A
        // stopThread that lands while initGZ is still running therefore makes the loop run zero
        // times.
        gzInitsuSuccess = true;
        new Thread(new Runnable() {
            public void run() {
                try {
                    if (DETECTIONMODE == 2) {
                        // This checks initPicTemp, but initPic is what gets passed in. Both are
                        // assigned in onSurfaceTextureUpdated, and no worker is started until a
                        // frame has arrived. If no frame has come yet, the thread ends without
                        // posting 11 or 12, and clears isInitRunning.
                        if (initPicTemp!=null){
                            detectionType = picDetection.initGZ(initPic, Constants.DETECTION_PIC_WIDTH, Constants.DETECTION_PIC_HEIGHT,
                                    picX, picY, picX2, picY2, 0.28f, availableProcessors,
                                    Constants.PIC_DETECTION_PATH, 2, rackerMode,
                                    app.drone.airBaseParameters.getAirSelectMode());
                            if (detectionType.isHas_initialized()) {
                                // The box corners, 0.28f, the core count, the model path, mode 2,
                                // rackerMode and the aircraft's select mode are all fixed for the
                                // life of this worker.
                                gzRunning = gzInitsuSuccess;
                                Message msg = new Message();
                                msg.what = 11;
                                handler.sendMessage(msg);
                                entime = System.currentTimeMillis();
                                // Each pass runs one detection on whatever initPic holds at that
                                // moment, and the loop re-reads gzInitsuSuccess after every pass.
                                while (gzRunning) {
                                    startGZ();
                                    if (gzInitsuSuccess) {
                                        gzRunning = true;
                                    } else {
                                        gzRunning = false;
                                    }
                                }
                                // The detector is ended before isInitRunning is cleared, so a
                                // gzInit that follows sees no worker and can start one without two
                                // detectors overlapping.
                                picDetection.GZDetectionEnd();
                                isInitRunning = false;
                                if (isStartInit){
                                    Message message = new Message();
                                    message.what = 100;
                                    handler.sendMessage(message);
                                }
                            } else {
                                // On a failed initGZ, message 12 lets the main thread show a hint
                                // picked by the detector's error code.
                                gzInitsuSuccess = false;
                                isInitRunning = false;
                                Message msg = new Message();
                                msg.what = 12;
                                handler.sendMessage(msg);
                            }
                        } else {
                            isInitRunning = false;
                        }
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
     * Runs on the main looper, so the worker threads post here for any UI work.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 11:
                    String tips;
                    // Only object type 0 shows an on-screen notice; every type is logged.
                    if (detectionType.getObj_type() == 0) {
                        NotifyBean notifyBean = new NotifyBean(AlretraDroneApplication.getApplication().getString(R.string.h_gz_tips_1),
                                AnimMessage.DESC_TYPE,3000);
                        app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,notifyBean);
                        tips = "目标选定:行人";

                    } else if (detectionType.getObj_type() == 1) {
                        tips = "目标选定:car";
                    } else if (detectionType.getObj_type() == 2) {
                        tips = "目标选定:bicycle";
                    } else if (detectionType.getObj_type() == 3) {
                        tips = "目标选定:boat";
                    } else if (detectionType.getObj_type() == 4) {
                        tips = "目标选定:other";
                    } else {
                        tips = "目标选定";
                    }
                    LogX.e("检测类型so："+ tips + detectionType.getObj_type());
                    break;
                case 12:
                    String hint = "";
                    // Codes -1, -2 and -3 each map to their own string resource.
                    if (detectionType.getError_code() == -1){
                        hint = AlretraDroneApplication.getApplication().getString(R.string.h_gz_error_3);
                    }else if (detectionType.getError_code() == -2){
                        hint = AlretraDroneApplication.getApplication().getString(R.string.h_gz_error_5);
                    }else if (detectionType.getError_code() == -3){
                        hint = AlretraDroneApplication.getApplication().getString(R.string.h_gz_error_4);
                    }
                    listener.fingerDrawEnableAndClean(30,true);
                    NotifyBean notifyBean1 = new NotifyBean(hint, AnimMessage.SUGGEST_TYPE, 1500);
                    app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean1);
                    break;
                case 21:
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(),"人脸识别初始化成功",1000);
                    break;
                case 22:
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(),"人脸识别初始化失败",1000);
                    break;
                case 31:
                    listener.fingerDrawEnableAndClean(31,false);
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(),"手势初始化成功",1000);
                    break;
                case 32:
                    listener.fingerDrawEnableAndClean(32,true);
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(),"手势初始化--失败--",1000);
                    break;
                // Sent by a worker that ended while isStartInit was set; it starts the next worker
                // from the main thread with the box stored by gzInit.
                case 100:
                    picGZDetectionInit();
                    break;
            }
        }
    };

    /**
     * Called only from the tracking worker's loop, so detection calls never run at the same time.
     * Exceptions are printed and swallowed, so one bad frame does not end tracking.
     */
    public void startGZ() {
        TargetPosition[] targetPositions;
        try {
            if (DETECTIONMODE == 2) {
                // initPic is null until the first frame has been cropped; a pass then does nothing
                // and the loop tries again.
                if (initPic != null) {
                    targetPositions = picDetection.GZDetectionStart(this.initPic);
                    // Only element 1 of the result array is sent on, with the milliseconds since
                    // the previous result or since tracking began.
                    listener.updateGZTagPosition(1, targetPositions[1], System.currentTimeMillis() - entime);
                    entime = System.currentTimeMillis();
                }
            } else if (DETECTIONMODE == 1) {
                targetPositions = picDetection.GZDetectionStart(null, app.getVideoplayer().getCurrentDataPointer());

                listener.updateGZTagPosition(1, targetPositions[1], System.currentTimeMillis() - entime);
                entime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopThread() {
        // Clearing gzInitsuSuccess makes the tracking loop stop after its current pass.
        gzInitsuSuccess = false;
        rlInitsuSuccess = false;
        ssInitsuSuccess = false;
    }


    ParkDetection parkDetection;
    // The park worker reads parking and parkBmp without a lock: volatile, so it sees the shown frame and the stop.
    volatile boolean parking = false;
    @Override
    public void parkInit() {
        if (parkDetection == null) {
            parkDetection = new ParkDetection();
        }
        parkDetectionInit();
    }

    long detectParkTime = 0;
    private void parkDetectionInit() {
        parking = true;
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The detector is built with the same size as parkBmp. On failure parking is
                    // cleared at once, so the UI thread stops making park copies.
                    if (parkDetection.initDetector(parkBitWidth, parkBitHeight, 3, Constants.PIC_DETECTION_PATH)) {
                        while (parking) {
                            // Stamped before each detection, so the time sent with each park
                            // result is the length of that one detection.
                            detectParkTime = System.currentTimeMillis();
                            // The loop keeps turning until the first park copy exists, because
                            // parkBmp stays null until a frame arrives with parking set.
                            if (parkBmp!=null){
                                startPark();
                            }
                        }
                        // Reached only after stopPark or onDestroy clears parking.
                        parkDetection.detectionEnd();
                    } else {
                        parking = false;
                        Message msg = new Message();
                        msg.what = 12;
                        parkHandler.sendMessage(msg);
                    }
                    LogX.e("--------------------picDetection.initGZ-线程结束----============================");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    Handler parkHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 12:
                    NotifyBean notifyBean = new NotifyBean("初始化失败", AnimMessage.DESC_TYPE,3000);
                    app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,notifyBean);
                    break;
            }
        }
    };

    private void startPark(){
        try {
            // Exceptions are printed and swallowed so the park loop keeps running.
            ParkPosition parkPositions = parkDetection.detectionStart(parkBmp);
            listener.updateParkPosition(1,parkPositions, System.currentTimeMillis() - detectParkTime);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        app.drone.events.removeDroneListener(this);
        stopThread();
        stopPark();
    }

    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object obj) {
        switch (event) {
            case ALRETRA_ZINO_CAMERA_PARAMENTER: {

                // Switches to the 16:9 layout only while the ratio is still 4:3 (currentRatio 1).
                // After that currentRatio is 2, so later camera-parameter events leave the layout
                // alone.
                if (AirType.isH717Type(drone) && currentRatio == 1){
                    setRate(H717CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_16_9.getValue());
                }

                break;
            }
        }
    }
    private int tempRatioTemp = -1;
    private int currentRatio = 1;
    /**
     * Any value other than the 4:3 code is treated as 16:9. The view keeps the screen height and
     * is centred: for a 1080-pixel height, 4:3 gives a width of 1440 and 16:9 gives 1920.
     */
    public void setRate(int rate) {
        if (rate == H717CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_4_3.getValue()) {
            currentRatio = 1;
            int vw = (int) (screedHeight * (4/3d));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(vw, screedHeight);
            params.gravity = Gravity.CENTER;

            cameraTextureOne.setLayoutParams(params);
        } else {
            currentRatio = 2;
            int vw = (int) (screedHeight * (16/9d));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(vw, screedHeight);
            params.gravity = Gravity.CENTER;

            cameraTextureOne.setLayoutParams(params);
        }
    }
    /**
     * 保存位图到本地
     * @param bitmap
     * @param path 本地路径
     */
    public static void saveBitmap(Bitmap bitmap, String path){
        // Writes nothing unless external storage is mounted, and in that case only logs.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            File file = null;
            try {
                file = new File(path);
                // Missing parent folders and the file are created before writing; an existing file
                // is overwritten.
                if(!file.exists()){
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file);

                // Stored as JPEG at quality 100, whatever the file name's extension.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (IOException e) {
                LogX.e( "saveBitmap: " + e.getMessage());
                return;
            }
            LogX.e("saveBitmap success: " + file.getAbsolutePath());
        } else {
            LogX.e("saveBitmap failure : sdcard not mounted");
        }
    }

    @Override
    public void stopPark() {
        parking = false;
    }
}

/*
 * Shows the decoded drone video on a TextureView and, on each frame update, copies the frame into
 * bitmaps that feed two native detectors: a target tracker and a park detector. gzInit stores a
 * selection box and starts a worker thread that initializes the tracker on the latest cropped
 * frame, then calls startGZ in a loop until stopThread clears gzInitsuSuccess. parkInit starts a
 * similar loop that runs while parking is true. Results and frame timings go to the inherited
 * listener, and the outcome of each init comes back to the UI thread as handler messages. The
 * frame bitmaps are written on the UI thread and read by the worker threads.
 */
package com.alretra.drone.alretra117S.view;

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
import com.dordalix.hbsdrone.picDetection.PicDetection;
import com.dordalix.hbsdrone.picDetection.TargetPosition;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.h717A.view.VideoFragment;
import com.alretra.drone.alretraDrone.bean.NotifyBean;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the drone video on a TextureView, grabs frames from it for the tracking and parking
 * detectors, and runs each detector on its own background thread. The loop flags shared
 * between the UI thread and those threads are volatile.
 */
public class H117AVideoFragment extends VideoFragment implements AlretraDroneInterfaces.OnDroneListener {
    View view;
    public AlretraDroneApplication app;
    TextureView cameraTextureOne;
    PicDetection picDetection;
    Bitmap bmp;
    int scBmpW;
    int scBmpH;
    DetectionType detectionType;
    /**
     * Set true when a tracker init thread starts and cleared by stopThread or by a failed init;
     * the tracking loop checks it after every frame to decide whether to keep going.
     */
    volatile boolean gzInitsuSuccess = false;
    /**
     * True while the tracking loop runs; onSurfaceTextureUpdated reads it to decide whether to
     * report frame intervals.
     */
    volatile boolean gzRunning = false;
    volatile boolean rlInitsuSuccess = false;
    volatile boolean ssInitsuSuccess = false;
    /**
     * Cropped copy of the latest frame that the tracker reads; it is replaced on every frame
     * update while DETECTIONMODE is 2.
     */
    Bitmap initPic;
    Bitmap initPicTemp;
    /**
     * Latest frame for the park detector; it is written only while parking is true and stays null
     * until the first such frame.
     */
    volatile Bitmap parkBmp;
    Bitmap parkBmpTemp;
    /**
     * Chooses the frame source: 2 uses bitmaps grabbed from the TextureView, and 1 passes the
     * video player's data pointer instead; it starts at 2 and is not reassigned here.
     */
    int DETECTIONMODE = 2;
    int picX;
    int picX2;
    int picY;
    int picY2;
    boolean isSurfaceChanged = false;
    long pictime = 0;
    long entime;
    int count = 0;
    /**
     * Fraction of the grabbed frame's height skipped at the top before cropping, read from
     * preferences with a default of 0.09.
     */
    double picCutScale;
    private SurfaceTexture surfaceTexture;
    Surface surfacetemp;
    /*停机库*/
    ParkDetection parkDetection;
    int parkBitWidth;
    int parkBitHeight;
    volatile boolean parking;
    long detectParkTime;
    long lastFrameTime;
    private int tempRatioTemp = -1;
    private int currentRatio = 1;
    int screedWidth;
    int screedHeight;
    int availableProcessors = Runtime.getRuntime().availableProcessors();
    /**
     * Together with isInitRunning, this lets a gzInit call made while a tracker thread is alive
     * stop that thread and queue a restart through message 100.
     */
    volatile Boolean isStartInit = false;
    volatile Boolean isInitRunning = false;
    int rackerMode = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        view = inflater.inflate(R.layout.h501m_video_fragment, viewGroup, false);
        app = (AlretraDroneApplication) this.getActivity().getApplication();
        app.drone.events.addDroneListener(this);
        cameraTextureOne = view.findViewById(R.id.cameraTextureOne);
        cameraTextureOne.setVisibility(View.VISIBLE);
        LogX.e("H117AVideoFragment onCreateView");
        cameraTextureOne.setSurfaceTextureListener(mTextureListenerOne);
        picCutScale = Double.valueOf(PreferenceUtils.getPrefString(AlretraDroneApplication.getApplication(), "PICCUTSCALE", "0.09"));
        // The detection size is enlarged so that the later crop still covers it; with picCutScale
        // 0.09 the height divisor is 1 - 0.18 = 0.82.
        scBmpW = (int) (Constants.DETECTION_PIC_WIDTH /0.85);
        scBmpH = (int) (Constants.DETECTION_PIC_HEIGHT /(1-picCutScale*2));
        // This bitmap is reused by getBitmap(bmp) on every frame, so each frame is scaled into
        // this fixed size without allocating a new bitmap.
        bmp = Bitmap.createBitmap(scBmpW,scBmpH, Bitmap.Config.ARGB_8888);
        //视频界面大小
        screedWidth = PreferenceUtils.getPrefInt(getActivity(), "SCREENWIDTH", 1920);
        screedHeight = PreferenceUtils.getPrefInt(getActivity(), "SCREENHEIGHT", 1080);
        /* 停机库*/
        if (AirType.isH717Type(app.drone)) {
            parkBitWidth = 640;
            parkBitHeight = 360;
            parkBmpTemp = Bitmap.createBitmap(parkBitWidth, parkBitHeight, Bitmap.Config.ARGB_8888);
        } else {
            parkBitWidth = screedWidth / 3;
            parkBitHeight = screedHeight / 3;
            parkBmpTemp = Bitmap.createBitmap(parkBitWidth, parkBitHeight, Bitmap.Config.ARGB_8888);
        }

        return view;
    }
    /**
     * Proceeds only once the TextureView has a surface, which onSurfaceTextureAvailable guarantees
     * when it calls this.
     */
    private void playCamera() {
        if (cameraTextureOne.getSurfaceTexture() != null) {
            surfaceTexture = cameraTextureOne.getSurfaceTexture();
            surfacetemp = new Surface(surfaceTexture);
            initDecodeSurface();
        }
    }

    private void initDecodeSurface() {
        if (surfacetemp != null) {
            // The decoder gets the output surface before the socket is told to play and decode, so
            // decoded frames have somewhere to render.
            app.getVideoDecode().init(surfacetemp, true);
            VideoLocalSocket.getInstance().setPlayMov(true);
            VideoLocalSocket.getInstance().runDecode();
            LogX.e("initDecodeSurface finish");
        }
    }

    public TextureView.SurfaceTextureListener mTextureListenerOne = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            LogX.e("117 width:" + width + "  height:" + height);
            playCamera();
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
            if (DETECTIONMODE == 2) {
                pictime = System.currentTimeMillis();
                // The frame is scaled into bmp, then a 720x480 region is cut from it, offset by
                // 7.5% of the width and picCutScale of the height; the region must fit inside bmp,
                // or createBitmap throws.
                initPicTemp = cameraTextureOne.getBitmap(bmp);
                pictime = System.currentTimeMillis();
                initPic = Bitmap.createBitmap(initPicTemp, (int) (scBmpW * 0.075), (int) (scBmpH * picCutScale), 720, 480);
            }

            if (gzRunning) {
                // Reports the time since the previous frame only while tracking runs. lastFrameTime
                // is reset to 0 otherwise, so the first report after a restart is measured from 0.
                listener.screeUpdateTime(System.currentTimeMillis() - lastFrameTime);
                lastFrameTime = System.currentTimeMillis();
            } else {
                lastFrameTime = 0;
            }

            // The extra full-frame copy is made only while the park loop runs.
            if (parking) {
                parkBmp = cameraTextureOne.getBitmap(parkBmpTemp);
            }
            isSurfaceChanged = true;
        }
    };

    /*gzInit()初始化，接口监听,还有开线程*/
    @Override
    public void gzInit(final int Xs, final int Ys, final int Xe, final int Ye, int rackerType) {
        //获取的初始化框坐标，Xs、Ys表示框的左上角   Xe、Ye表示框的右下角
        if (picDetection == null) {
            picDetection = new PicDetection();
        }
        picX = Xs;
        picY = Ys;
        picX2 = Xe;
        picY2 = Ye;
        rackerMode = rackerType;

        isStartInit = true;
        if (isInitRunning) {
            gzInitsuSuccess = false;
            return;
        }

        picGZDetectionInit();
    }

    private void picGZDetectionInit() {
        // Flags are set before the thread starts, so a gzInit call arriving during this init sees
        // isInitRunning and queues a restart instead of starting a second thread.
        isInitRunning = true; // 置false从线程退出开始
        isStartInit = false;
        gzInitsuSuccess = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (DETECTIONMODE == 2) {
                        // If no frame has arrived yet, the thread ends without posting any
                        // message and clears isInitRunning.
                        if(initPicTemp!=null)
                        {
                            // The tracker is initialized on the current cropped frame with the
                            // stored box corners; detectionType is kept so the handler can read
                            // the object type or error code.
                            detectionType = picDetection.initGZ(
                                    initPic, Constants.DETECTION_PIC_WIDTH, Constants.DETECTION_PIC_HEIGHT,
                                    picX, picY, picX2, picY2, 0.28f,availableProcessors,
                                    Constants.PIC_DETECTION_PATH, 2, rackerMode, app.drone.airBaseParameters.getAirSelectMode());
                            if(detectionType.isHas_initialized()){
                                // Copying gzInitsuSuccess means a stopThread call made during init
                                // keeps the loop from starting, although message 11 is still sent.
                                gzRunning = gzInitsuSuccess;
                                Message message = new Message();
                                message.what = 11;
                                handler.sendMessage(message);

                                entime = System.currentTimeMillis();
                                // startGZ runs back to back with no pause, each pass tracking
                                // whatever initPic is current; the flag is rechecked after every
                                // pass.
                                while (gzRunning) {
                                    startGZ();
                                    if (gzInitsuSuccess) {
                                        gzRunning = true;
                                    } else {
                                        gzRunning = false;
                                    }
                                }
                                // Detector resources are released before isInitRunning is cleared,
                                // so a restart posted as message 100 begins only after the old
                                // session has ended.
                                picDetection.GZDetectionEnd();  // 释放资源
                                isInitRunning = false;
                                if (isStartInit) {
                                    Message message1 = new Message();
                                    message1.what = 100;
                                    handler.sendMessage(message1);
                                }
                            }
                            else
                            {
                                // On a failed init the flags are cleared, so a later gzInit starts
                                // a new thread directly, and message 12 shows the error.
                                gzInitsuSuccess = false;
                                isInitRunning = false;
                                Message message1 = new Message();
                                message1.what = 12;
                                handler.sendMessage(message1);
                            }
                        }
                        else
                        {
                            isInitRunning = false;
                        }
                    } else if (DETECTIONMODE == 1) {
                    }

                    LogX.e("--------------------picDetection.initGZ-线程结束----============================");
                } catch (Exception e) {
                    // Clearing isInitRunning here keeps later gzInit calls from waiting on a
                    // thread that has already died.
                    isInitRunning = false;
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Runs the tracker on the current frame and reports element 1 of the result array with the
     * milliseconds since the previous report; entime is first set just before the loop, so the
     * first interval covers only the first detection.
     */
    public void startGZ() {
        try {
            if (DETECTIONMODE == 2) {
                if (initPic != null) {
                    TargetPosition[] targetPositions = picDetection.GZDetectionStart(initPic);
                    listener.updateGZTagPosition(targetPositions[1], System.currentTimeMillis() - entime);
                    entime = System.currentTimeMillis();
                }
            }
            else if(DETECTIONMODE == 1){
                TargetPosition[] targetPositions = picDetection.GZDetectionStart(null,app.getVideoplayer().getCurrentDataPointer());
                listener.updateGZTagPosition(targetPositions[1], System.currentTimeMillis() - entime);
                entime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            // Exceptions are caught here, so a single bad frame does not end the tracking loop.
            e.printStackTrace();
        }
    }

    //将Bitmap保存为JPEG文件
    public static void saveBitmap(Bitmap bitmap, String path) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            LogX.e("saveBitmap failure : sdcard not mounted");
            return;
        }
        File file = null;

        try {
            file = new File( path);
            if (!file.exists()) {
                // The parent directories must exist before createNewFile can create the file.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            //createNewFile()创建一个新的空的磁盘文件，成功返回true；此操作是具备原子性的，保证文件存在时什么都不做；
            FileOutputStream fout = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            fout.close();
        } catch (IOException e) {
            Log.e("tag", "saveBitmap: " + e.getMessage());
            return;
        }
        Log.i("tag", "saveBitmap success: " + file.getAbsolutePath());
    }

    @Override
    public void stopThread(){
        gzInitsuSuccess = false;
        rlInitsuSuccess = false;
        ssInitsuSuccess = false;
        isStartInit = false;
    }

    /**
     * Sizes the view to the stored screen height and a width from the aspect ratio, centered; with
     * a height of 1080, 4:3 gives 1440 and 16:9 gives 1920, and any value other than 4:3 is
     * treated as 16:9.
     */
    public void setRate(int rateType) {
        if (rateType == H717CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_4_3.getValue()) {
            currentRatio = 1;
            double mRadio = 4.0 / 3.0;
            int width = (int) (screedHeight * mRadio);
            FrameLayout.LayoutParams mFl = new FrameLayout.LayoutParams(width, screedHeight);
            mFl.gravity = Gravity.CENTER;
            cameraTextureOne.setLayoutParams(mFl);
        } else {
            currentRatio = 2;
            double mRadio = 16.0 / 9.0;
            int width = (int) (screedHeight * mRadio);
            FrameLayout.LayoutParams mFl = new FrameLayout.LayoutParams(width, screedHeight);
            mFl.gravity = Gravity.CENTER;
            cameraTextureOne.setLayoutParams(mFl);
        }
    }

    @Override
    public void isPlayVideo() {
        Constants.ALRETRA_ACTIVITY_EXIT_TAG = 0;
    }
    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object obj) {
        switch (event) {
            // When camera parameters arrive, an H717 drone still shown at 4:3 is switched to the
            // 16:9 layout.
            case ALRETRA_ZINO_CAMERA_PARAMENTER:
                if (AirType.isH717Type(drone) && currentRatio == 1) {
                    setRate(H717CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_16_9.getValue());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Created on the UI thread, so worker threads use it to post tracker results there: 11 means
     * init succeeded, 12 means it failed, and 100 asks for a restart.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 11:    //gz检测初始化成功
                    //detectionType.getObj_type()为0是人
                    String objTip;
                    // Only object type 0 produces an on-screen tip; the other types are only
                    // logged.
                    if(detectionType.getObj_type()==0) {
                        NotifyBean notifyBean = new NotifyBean( AlretraDroneApplication.getApplication().getString(R.string.h_gz_tips_1), AnimMessage.DESC_TYPE, 3000);
                        app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean);
                        objTip = "目标选定:行人";
                    } else if (detectionType.getObj_type()==1) {
                        objTip = "目标选定:car";
                    } else if (detectionType.getObj_type()==2) {
                        objTip = "目标选定:bicycle";
                    } else if (detectionType.getObj_type()==3) {
                        objTip = "目标选定:boat";
                    } else if (detectionType.getObj_type()==4) {
                        objTip = "目标选定:other";
                    } else {
                        objTip = "目标选定";
                    }
                    LogX.e("检测类型so：" + objTip + detectionType.getObj_type());
                    break;
                case 12:   //gz检测初始化失败
                    String errortip="";
                    // Codes -1, -2 and -3 map to messages; any other code leaves the tip text
                    // empty.
                    if(detectionType.getError_code()==-1) {
                        errortip = AlretraDroneApplication.getApplication().getString(R.string.h_gz_error_3);
                    } else if(detectionType.getError_code()==-2) {
                        errortip = AlretraDroneApplication.getApplication().getString(R.string.h_gz_error_5);
                    } else if (detectionType.getError_code()==-3) {
                        errortip = AlretraDroneApplication.getApplication().getString(R.string.h_gz_error_4);
                    }
                    // After a failed init, finger drawing is re-enabled and cleared so the user
                    // can select a target again.
                    listener.fingerDrawEnableAndClean(true);
                    NotifyBean notifyBean = new NotifyBean(errortip, AnimMessage.SUGGEST_TYPE, 1500);
                    app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean);
                    break;
                case 21:  //人脸识别初始化成功
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), "人脸识别初始化成功", 1000);
                    break;
                case 22: //人脸识别初始化失败
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), "人脸识别初始化失败", 1000);
                    break;
                case 31: //手势初始化成功
                    listener.fingerDrawEnableAndClean(false);
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), "手势初始化成功", 1000);
                    break;
                case 32: //手势初始化失败
                    listener.fingerDrawEnableAndClean(true);
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), "手势初始化--失败--", 1000);
                    break;
                case 100:
                    // Posted by a finished tracker thread after a newer gzInit call, so it
                    // restarts init with the box that call stored.
                    picGZDetectionInit();
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The drone listener is removed and the tracking and parking loops are stopped.
        app.drone.events.removeDroneListener(this);
        stopThread();
        stopPark();
        return;
    }

    /**
     * 停机库
     */

    @Override
    public void parkInit() {
        // The detector object is reused, but each call starts a new loop thread.
        if (parkDetection == null) {
            parkDetection = new ParkDetection();
        }
        parkDetectionInit();
    }

    @Override
    public void stopPark(){
        parking = false;
    }

    private void parkDetectionInit() {
        // Setting parking before the thread starts makes onSurfaceTextureUpdated begin copying
        // frames while the detector initializes.
        parking = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (parkDetection.initDetector(parkBitWidth,parkBitHeight,3, Constants.PIC_DETECTION_PATH)) {
                        // Until the first park frame arrives, the loop only refreshes
                        // detectParkTime.
                        while(parking){
                            detectParkTime=System.currentTimeMillis();
                            if (parkBmp != null) {
                                startPark();
                            }
                        }
                        parkDetection.detectionEnd();
                    } else {
                        // Clearing parking also stops the frame copying in
                        // onSurfaceTextureUpdated.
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
     * A separate handler, so its message 12 means park detector init failed, not the tracker
     * failure handled by handler.
     */
    Handler parkHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 12:
                    NotifyBean notifyBean = new NotifyBean("初始化失败", AnimMessage.DESC_TYPE, 3000);
                    app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean);
                    break;
            }
        }
    };

    /**
     * Reports the detected park position with the time since the current loop pass began;
     * exceptions are caught so the park loop keeps running.
     */
    private void startPark() {
        try {
            ParkPosition parkPosition = parkDetection.detectionStart(parkBmp);
            listener.updateParkPosition(parkPosition,System.currentTimeMillis() - detectParkTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Serves as a base fragment for video decoding screens. It holds the decode size, screen size,
 * full-screen flag and a host callback, and leaves decoder hooks such as initDecoder empty for
 * subclasses. onCreate caches the host activity, application and drone, creates a log directory,
 * reads the detect-log preference, measures the real screen and starts a main-thread handler that
 * ticks once per second. Each tick runs resetCodec, which calls initDecoder when FPV data stops
 * arriving or when the 4G display turns on. onDestroy stops the ticks and recycles the shared
 * bitmap.
 */
package com.alretra.drone.alretraDrone.view.video;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.briverel.hubsanlib.commonutils.FileUtil;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.alretraDrone.bean.NotifyBean;
import com.alretra.drone.alretraDrone.hutils.HViewUtils;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Description:  通用平台的上一层  解码使用
 */
public class BaseAvoidVideoFragment extends Fragment {

    protected AlretraDroneApplication app;
    protected AlretraDrone drone;
    /**
     * Processor count reported by the runtime, read once when the fragment is constructed and left
     * for subclasses to use.
     */
    protected int availableProcessors = Runtime.getRuntime().availableProcessors();

    protected Activity mActivity = null;
    //解码宽
    protected int width = 0;
    //解码高
    protected int height = 0;
    //  屏幕宽度
    protected int screedWidthDefault;
    /**
     * Filled in onCreate from HViewUtils' real screen width and height.
     */
    protected int screedHeightDefault;

    protected boolean screenMode = false;

    public VideoFragmentListener listener;

    protected boolean isDetectLog = false;//默认关闭

    
    protected int cameraTextureOneWidth = 0;
    protected int cameraTextureOneHeight = 0;

    protected Bitmap mBitmap;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        app = (AlretraDroneApplication) getActivity().getApplication();
        drone = app.drone;

        // The host activity must implement VideoFragmentListener, or this cast throws
        // ClassCastException in onCreate.
        listener = (VideoFragmentListener) mActivity;
        FileUtil.createDirs(FileUtil.getAPPChashPath(getMActivity()) + "Log/");

        isDetectLog = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false);

        screedWidthDefault = HViewUtils.getRealWidth(getMActivity());
        screedHeightDefault = HViewUtils.getRealHeight(getMActivity());
        // The first tick arrives after one second, and each handled tick schedules the next. This
        // gives a one-second polling loop that runs until onDestroy clears the queue.
        mMyHandler = new MyHandler(getMActivity());
        mMyHandler.sendEmptyMessageDelayed(1,1000);

    }

    /**
     * Returns the cached activity, fetching it again from getActivity when the cache is null. It
     * can still return null while the fragment is detached.
     */
    public Activity getMActivity() {
        if (null == mActivity) {
            mActivity = getActivity();
        }

        return mActivity;
    }

    /**
     * Empty here. resetCodec calls it to rebuild the decoder, so subclasses supply the real
     * decoder setup by overriding it.
     */
    public void initDecoder() {
    }

    public void parkInit() {

    }

    public void stopThread() {

    }

    // 是否为全屏状态
    public boolean isScreenMode() {
        return screenMode;
    }

    public void setScreenMode(boolean screenMode) {
        this.screenMode = screenMode;
    }

    public void isPlayVideo() {
        // Only sets the shared Constants.ALRETRA_ACTIVITY_EXIT_TAG to 0 and returns nothing.
        Constants.ALRETRA_ACTIVITY_EXIT_TAG = 0;
    }

    public void closeMinWindow() {

    }

    public void setMinWindow(int width, int height) {

    }

    public int getVideoWidth() {
        return width;
    }

    public int getVideoHeight() {
        return height;
    }

    /**
     * Wraps the message, status and display time in a NotifyBean and posts it as an
     * ALRETRA_ZINO_TIPS drone event. resetCodec calls it with status 1 and a time of 3000.
     */
    protected void ntip(String msg, int msgStatus, int time) {
        NotifyBean notifyBean = new NotifyBean(msg, msgStatus, time);
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean);
    }

    public interface VideoFragmentListener {
        void updateAvoidVideoWH(int vWidth, int vHeight, int type);

        void logAvoid(String log);

        void screeUpdateTimeAvoid(Long timestamp);
    }

    /**
     * count tracks consecutive ticks with a zero FPV data length and is capped at 6.
     * tempFpvDataLength holds the first length that was read.
     */
    private int count = 0;
    private long tempFpvDataLength = 0;

    /**
     * 重置解码
     */
    private void resetCodec(){
        // The first tick records the FPV data length. After that, each tick reading zero raises
        // count: ticks one to five take it to 5, and the sixth calls initDecoder and moves it to
        // 6, where it stays. The decoder is therefore rebuilt once per stall, and any nonzero
        // reading sets count back to 0.
        if (tempFpvDataLength == 0) {
            tempFpvDataLength = H517Constant.INSTANCE.getFpvDataLength();
        } else if (H517Constant.INSTANCE.getFpvDataLength() == 0) {
            if(count == 5){
                if(Utils.isTestMode()){
                    ntip("重置解码器1",1,3000);
                }
                initDecoder();
            }
            if(count<6){
                count++;
            }
        } else {
            count = 0;
        }
        // Separately, initDecoder runs once when the 4G display turns on. isInitDecoder blocks
        // repeats until the display turns off and clears it.
        if(drone.air4GData.isShow4G()){
            if(!isInitDecoder){
                if(Utils.isTestMode()){
                    ntip("重置解码器2",1,3000);
                    LogX.e("SamonLog#  重置解码器 initDecoder ");
                }
                initDecoder();
                isInitDecoder = true ;
            }
        }else {
            isInitDecoder = false ;
        }

    }
    private boolean isInitDecoder = false ;

    @Override
    public void onDestroy() {

        // Removing all messages stops the one-second loop, so resetCodec no longer runs after
        // destruction.
        if(null != mMyHandler){
            mMyHandler.removeCallbacksAndMessages(null);
        }

        if(null != mBitmap && !mBitmap.isRecycled()){
            mBitmap.recycle();
            mBitmap = null;
        }
        super.onDestroy();
    }


    class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            // Bound to the main looper, so resetCodec and initDecoder run on the UI thread.
            super(Looper.getMainLooper());
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            final Activity activity = mActivityReference.get();
            // If the activity has been garbage-collected, the tick is dropped and no next tick is
            // scheduled, which ends the loop.
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        resetCodec();
                        mMyHandler.sendEmptyMessageDelayed(1,1000);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private MyHandler mMyHandler = null;

    public static void saveBitmap(Bitmap b,String strFileName) {

        String path = strFileName;
        // Writes only when external storage is mounted. The file and its parent directories are
        // created if absent, then b is compressed into it as JPEG at quality 100.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream fos= null;
            try {
                File f = new File(path);
                 if (!f.exists()) {
                     f.getParentFile().mkdirs();
                     f.createNewFile();
                 }
                 fos = new FileOutputStream(f);
                   if (null != fos) {
                     b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                     fos.flush();
                    fos.close();
                     }
               } catch (IOException e) {
              }
    }

}
}

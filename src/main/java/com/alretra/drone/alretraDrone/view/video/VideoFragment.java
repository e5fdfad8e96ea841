/*
 * Runs a base video fragment that wires itself to the application's drone and to a host activity
 * that must implement VideoFragmentListener. It also starts a once-a-second main-thread watchdog
 * that calls initDecoder when the FPV data length drops to zero or when 4G video display starts.
 * Subclasses supply the real behaviour by overriding the empty hooks (initDecoder, joinRtcView,
 * parkInit and the rest). The watchdog runs from onCreate until onDestroy clears the handler's
 * queue.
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

import androidx.fragment.app.Fragment;

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkPosition;
import com.dordalix.hbsdrone.picDetection.TargetPosition;
import com.briverel.hubsanlib.commonutils.FileUtil;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.Communication4G.ui.RTCVideoView;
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
 * 视频fragment，功能：init视频相关参数
 */
public class VideoFragment extends Fragment {

    protected AlretraDrone drone;
    protected AlretraDroneApplication app;
    /**
     * Read once when the instance is built, from the JVM's count of processors available at that
     * moment.
     */
    protected int availableProcessors = Runtime.getRuntime().availableProcessors();
    protected Activity mActivity = null;
    public VideoFragmentListener listener;
    protected int width = 0, height = 0, screedWidthDefault, screedHeightDefault;
    protected boolean joined = false, screenMode = false, isDetectLog = false;
    // 视频窗口1
    protected int cameraTextureOneWidth = 0, cameraTextureOneHeight = 0;
    protected RTCVideoView rtcView = null;
    /**
     * Any bitmap held here is recycled and cleared in onDestroy, so it must not be used after the
     * fragment is destroyed.
     */
    protected Bitmap mBitmap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        app = (AlretraDroneApplication) getActivity().getApplication();
        drone = app.drone;
        // The host activity must implement VideoFragmentListener, or this cast throws
        // ClassCastException.
        listener = (VideoFragmentListener) mActivity;
        // Ensures a "Log" folder exists under the app cache path before anything writes there.
        String dirxml = FileUtil.getAPPChashPath(getMActivity()) + "Log" + "/";
        FileUtil.createDirs(dirxml);
        isDetectLog = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false);
        screedWidthDefault = HViewUtils.getRealWidth(getMActivity());
        screedHeightDefault = HViewUtils.getRealHeight(getMActivity());

        mMyHandler = new MyHandler(getMActivity());
        // Message 1 starts the watchdog loop in MyHandler, which re-posts itself every second.
        mMyHandler.sendEmptyMessageDelayed(1, 1000);
    }

    public Activity getMActivity() {
        // Falls back to getActivity() when onCreate has not yet stored the activity.
        if (mActivity == null)
            mActivity = getActivity();
        return mActivity;
    }

    public int getVideoWidth() {
        return width;
    }

    public int getVideoHeight() {
        return height;
    }

    public boolean isScreenMode() {
        return screenMode;
    }

    public boolean isJoined() {
        return joined;
    }

    public void joinRtcView() {
    }

    public void rtcLeaveChannel(int reason) {
    }

    /**
     * Sends the tip through the drone's event bus as an ALRETRA_ZINO_TIPS event instead of showing
     * it directly.
     */
    protected void ntip(String message, int type, int time) {
        NotifyBean tip = new NotifyBean(message, type, time);
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, tip);
    }

    public static void saveBitmap(Bitmap bitmap, String path) {
        // Nothing is written unless external storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream out = null;
            try {
                File file = new File(path);
                // Creates missing parent folders first, since FileOutputStream cannot create
                // directories; an existing file is simply overwritten.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                out = new FileOutputStream(file);
                // Writes JPEG at quality 100, the highest the encoder accepts.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (IOException e) {
            }
        }
    }


    public void stopThread() {

    }

    public void initDecoder() {

    }

    private MyHandler mMyHandler = null;
    /**
     * Counts consecutive one-second ticks with zero FPV data length, capped at 6.
     */
    private int count = 0;
    /**
     * Baseline FPV length; while it is 0 the stall check is not armed.
     */
    private long tempFpvDataLength = 0;
    /**
     * True once the decoder has been reset for the current 4G display period.
     */
    private boolean isInitDecoder = false;

    class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            // Bound to the main looper, so handleMessage and the counters it touches always run on
            // the UI thread.
            super(Looper.getMainLooper());
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Activity activity = mActivityReference.get();
            // If the activity has been collected, the message is dropped and not re-posted, which
            // ends the loop.
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        // The first nonzero length read arms the stall check; until then each tick
                        // just reads the length again.
                        if (tempFpvDataLength == 0) {
                            tempFpvDataLength = H517Constant.INSTANCE.getFpvDataLength();
                        } else {
                            if (H517Constant.INSTANCE.getFpvDataLength() == 0) {
                                // Example: starting at count 0, ticks 1–5 with zero length raise
                                // count to 5, and tick 6 calls initDecoder and raises count to 6.
                                // From then on count stays 6, so there is only one reset per stall
                                // until data returns and count drops back to 0.
                                if (count == 5) {
                                    if (Utils.isTestMode()) {
                                        ntip("重置解码器1", 1, 3000);
                                    }
                                    initDecoder();
                                }
                                if(count < 6){
                                    count++;
                                }
                            } else {
                                count = 0;
                            }
                        }

                        // 这里切记不能使用 map数据包 ，而是判断4g数据包
                        if (drone.air4GData.isShow4G()) {
                            // Resets the decoder once each time 4G display turns on; leaving 4G
                            // clears the flag so the next switch resets again.
                            if (!isInitDecoder) {
                                if (Utils.isTestMode()) {
                                    ntip("重置解码器2", 1, 3000);
                                    LogX.e("DebugLog#  重置解码器 initDecoder ");
                                }
                                initDecoder();
                                isInitDecoder = true;
                            }
                        } else {
                            isInitDecoder = false;
                        }
                        // Re-arms the one-second tick; this is the only place the loop continues.
                        mMyHandler.sendEmptyMessageDelayed(1, 1000);
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mMyHandler != null) {
            // Removes the pending tick so the watchdog stops and holds no reference after
            // destruction.
            mMyHandler.removeCallbacksAndMessages(null);
        }

        // The isRecycled check prevents recycling twice, and nulling the field keeps later code
        // from using a recycled bitmap.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
        super.onDestroy();
    }

    public void closeMinWindow() {

    }

    public void parkInit() {
    }

    public void stopPark() {
    }

    public void gzInit(int x, int y, int x2, int y2, int rackerMode) {
    }

    public void setMinWindow(int dw, int dh) {
    }

    public void setScreenMode(boolean screenMode) {
        this.screenMode = screenMode;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public interface VideoFragmentListener {

        void screeUpdateTime(Long time);

        void log(String log);

        void updateVideoWH(int rv, int width, int height);

        void fingerDrawEnableAndClean(int rv, boolean enable);

        void updateParkPosition(int rv, ParkPosition parkPosition, Long time);

        void updateGZTagPosition(int rv, TargetPosition targetPosition, Long time);
    }

    public void isPlayVideo() {
        // Resets the shared static exit flag in Constants to 0; any code reading that flag sees
        // the change.
        Constants.ALRETRA_ACTIVITY_EXIT_TAG = 0;
    }
}

/*
 * Runs a GPS test as a dialog-styled activity. Once a second it compares the application's fresh
 * coordinate with the local notified position; the test passes when the two lie within 12 metres
 * and fails after a configurable number of ticks. mRunnable posts message 1 to mHandler every 1000
 * ms, and the handler reloads the timeout, increments timing and calls checkGps. On success
 * checkGps schedules testWaitRunnable to raise the location event and finish; otherwise it falls
 * through to testGPSTimeOut. The result is stored in a preference flag and mirrored into
 * drone.locationGPS, and the skip and timeout paths both clear the drone flag and stop the
 * ticking.
 */
package com.alretra.drone.dialogs;

import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.home.CommActivity;
import com.alretra.drone.databinding.AlretraActivityCheckTestGpsDialogBinding;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.AlretraToast;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;
import com.bridalor.utils.AirType;

/**
 * GPS 测试窗口
 * <p>
 * 每秒比较两组定位坐标的距离, 不超过12米则测试成功, 超时则提示失败
 */

public class TestGPSDialog extends CommActivity {
    private AnimationDrawable animationDrawable;

    private AlretraDrone drone;
    /**
     * Number of one-second ticks handled so far, compared against testTimeout to decide failure.
     */
    private int timing = 0;
    /**
     * Maximum tick count, read from a preference key that depends on whether the drone uses the
     * 501M protocol; it defaults to 10.
     */
    private int testTimeout;

    private AlretraActivityCheckTestGpsDialogBinding mVDBind = null;

    private AlretraDroneApplication app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Utils.hideNavigationBar(this);
        super.onCreate(savedInstanceState);
        // Touches outside do not close the window and onKeyDown swallows Back, so the test ends
        // only through the skip button, success or timeout.
        setFinishOnTouchOutside(false);
        mVDBind = AlretraActivityCheckTestGpsDialogBinding.inflate(LayoutInflater.from(this));
        setContentView(mVDBind.getRoot());

        initWindow();
        init();
    }

    public void initWindow() {
        // app and drone must be set here before init starts the ticking, because the handler and
        // checkGps read both.
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone = app.drone;
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 1.0f;
        layoutParams.dimAmount = 0.0f;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.CENTER);
    }

    private void init() {
        mVDBind.alretraCheckGPSSkip.setOnClickListener(onClickListener);
        mVDBind.alretraSearchTest.setImageResource(R.drawable.alretra_test_gps_progressbar);
        animationDrawable = (AnimationDrawable) mVDBind.alretraSearchTest.getDrawable();
        mVDBind.alretraSearchDisText.setText(getResources().getString(R.string.alretra_501_setting_test_gps_doing));
        animationDrawable.start();

        // The first tick fires after one second, and each run then reposts itself. The cycle
        // continues until removeCallbacks(mRunnable) is called on success, timeout or skip.
        mHandler.postDelayed(mRunnable, 1000);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mVDBind.alretraCheckGPSSkip) {
                // A success already stored in preferences is kept; the flag is written as false
                // only when no success was recorded.
                if (!isTestGPS()) {
                    PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_TEST_GPS_IS_USCCESS, false);
                }
                drone.locationGPS.setTestGPS(false);
                mHandler.removeCallbacks(mRunnable);
                finish();
            }
        }
    };

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The timeout is reread on every tick, so a changed preference takes effect during a
            // running test.
            if (msg.what == 1) {
                if (AirType.isUse501MProtocol(drone)) {
                    // Example: with the default of 10, the tenth tick, about ten seconds after
                    // start, fails the test if no coordinate pair has come within 12 metres.
                    testTimeout = PreferencesUtils.getInstance().getInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", 10);
                } else {
                    testTimeout = PreferencesUtils.getInstance().getInt("SETTING_OTHER_TEST_GPS_TIMEOUT_NEW", 10);
                }

                timing++;
                checkGps();
            }
        }
    };

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            // Ticks go through the main-looper handler, so checkGps and its view updates run on
            // the main thread.
            mHandler.sendMessage(message);
            mHandler.postDelayed(this, 1000);
        }
    };

    public void checkGps() {
        double planner_lat = app.getFreshcoordinate().getLat();
        double planner_lon = app.getFreshcoordinate().getLon();

        double lat = app.getLocalLatLon().getNotifyLat();
        double lon = app.getLocalLatLon().getNotifyLon();

        // A pair at exactly 0,0 on either side counts as no position yet; the in-progress text is
        // shown and only the timeout check runs.
        if ((planner_lat == 0 && planner_lon == 0) || (lat == 0 && lon == 0)) {
            mVDBind.alretraSearchDisText.setText(getResources().getString(R.string.alretra_501_setting_test_gps_doing));
            testGPSTimeOut();
            return;
        }
        // Location.distanceBetween gives metres, truncated here to int, so 12.9 metres becomes 12
        // and passes.
        int dis = (int) getDistance(planner_lat, planner_lon, lat, lon);
        if (dis <= 12) {
            String text = getResources().getString(R.string.alretra_501_setting_test_gps_dis);
            mVDBind.alretraSearchDisText.setText(String.format(text, "" + dis));
            // Ticking stops before the success is stored and announced; the toast lasts 1000 ms
            // and the finish is delayed by one second.
            mHandler.removeCallbacks(mRunnable);
            PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_TEST_GPS_IS_USCCESS, true);
            drone.locationGPS.setTestGPS(true);
            commNotify(getResources().getString(R.string.alretra_501_gps_check_dialog_yes_gps_notify), 1000);
            // Removing the pending runnable first leaves only one delayed finish, even if an
            // already queued tick runs checkGps again.
            mHandler.removeCallbacks(testWaitRunnable);
            mHandler.postDelayed(testWaitRunnable, 1000);
        } else {
            if (dis != 0) {
                String text = getResources().getString(R.string.alretra_501_setting_test_gps_dis);
                mVDBind.alretraSearchDisText.setText(String.format(text, "" + dis));
            }
            testGPSTimeOut();
        }
    }

    private Runnable testWaitRunnable = new Runnable() {
        @Override
        public void run() {
            // Other listeners receive the location event before this activity closes.
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_MY_LOCATION, CommonNotify.DEFAUL);
            finish();
            mHandler.removeCallbacks(testWaitRunnable);
        }
    };

    private void testGPSTimeOut() {
        //计时达到超时次数仍未成功则提示失败
        if (timing >= testTimeout) {
            if (!isTestGPS()) {
                PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_TEST_GPS_IS_USCCESS, false);
            }

            // On failure the window stays open with the skip button relabelled OK; tapping it goes
            // through the skip handler, which finishes the activity.
            drone.locationGPS.setTestGPS(false);
            mVDBind.alretraTestGpsTitle.setText(getResources().getString(R.string.alretra_501_gps_check_dialog_test_failed));
            mVDBind.alretraTestGpsNotify.setVisibility(View.VISIBLE);
            mVDBind.alretraSearchPicFly.setVisibility(View.GONE);

            mVDBind.alretraSearchTest.setImageResource(R.drawable.alretra_test_gps_progressbar);
            animationDrawable = (AnimationDrawable) mVDBind.alretraSearchTest.getDrawable();
            mVDBind.alretraCheckGPSSkip.setText(getResources().getString(R.string.ok));
            animationDrawable.stop();
            mHandler.removeCallbacks(mRunnable);
        }
    }

    private boolean isTestGPS() {
        return PreferencesUtils.getInstance().getBoolean(Constants.ALRETRA_TEST_GPS_IS_USCCESS, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same key choice as the handler, so testTimeout holds a value before the first
        // tick arrives.
        if (AirType.isUse501MProtocol(drone)) {
            testTimeout = PreferencesUtils.getInstance().getInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", 10);
        } else {
            testTimeout = PreferencesUtils.getInstance().getInt("SETTING_OTHER_TEST_GPS_TIMEOUT_NEW", 10);
        }
    }

    public void commNotify(String text, int duration) {
        AlretraToast.getAlretraToast().showToastMessage(this, text, duration);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending delayed finish so it does not run after destruction.
        mHandler.removeCallbacks(testWaitRunnable);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reads whatever drawable the ImageView currently holds, since the image resource may have
        // been reset after the field was assigned.
        animationDrawable = (AnimationDrawable) mVDBind.alretraSearchTest.getDrawable();
        animationDrawable.stop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplies the full-screen immersive flags whenever focus returns, keeping both bars
            // hidden.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * 获取两点间距离
     */
    public double getDistance(double startLat, double startLon, double endLat, double endLon) {
        // distanceBetween writes the distance in metres to results[0]; one element is enough
        // because no bearings are requested.
        float[] results = new float[1];
        Location.distanceBetween(startLat, startLon, endLat, endLon, results);
        return results[0];
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed; any other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

}

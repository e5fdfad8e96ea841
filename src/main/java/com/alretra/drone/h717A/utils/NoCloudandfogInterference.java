/*
 * A single shared instance watches for obstacle-avoidance misjudgments during flight. Callers feed
 * it the live coordinate, speed and avoidance status. cancerReturn counts cancelled returns; from
 * the second call on, it shows a tip dialog when avoidance is non-zero, the drone is within 20 m
 * of the recorded start point and detection is still on. Detection is switched off by a speed
 * above 4 or an avoidance status of 0. Only startDetectingObsAvoMisjudgments turns it back on,
 * records a new start point and clears the counter. The dialog's right button sends setAvoidance
 * to the drone.
 */
package com.alretra.drone.h717A.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NoCloudandfogInterference {

    /**
     * Kilometres, so the central angle in getDistance times this value gives kilometres.
     */
    private static final double EARTH_RADIUS = 6378.137;//地球半径

    private static NoCloudandfogInterference instance;

    /**
     * Starts true, and the start coordinates stay 0 until startDetectingObsAvoMisjudgments re-arms
     * detection after it has been cleared.
     */
    private boolean isDetectingObsAvoMisjudgments = true;//是否需要检测避障误判

    /**
     * Last status from setAircraftVisionMsg; 0 blocks the tip in cancerReturn.
     */
    private int avoidanceStatus = 0;

    private AlretraDroneApplication app;
    private AlretraDrone drone;

    private Activity mActivity;

    private double mAirStartLat = 0, mAirStartLon = 0;//开始检测时无人机的经纬度
    private double mAirCurLat = 0, mAirCurLon = 0;//无人机实时获取的值

    /**
     * Only startDetectingObsAvoMisjudgments resets this, so every call after the second is also
     * checked.
     */
    private int cancerReturnTimes = 0;//取消返航的次数

    private CommonDialog noCloudandfogDig = null;//无云雾干扰弹窗

    private NoCloudandfogInterference(Activity activity) {
        mActivity = activity;
        app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
        drone = app.drone;
    }

    /**
     * Each call with a non-null activity replaces the activity used to show the tip.
     */
    public static NoCloudandfogInterference getInstance(Activity act) {
        // Double-checked locking creates the instance once; the activity passed on that first call
        // becomes the initial one.
        if (instance == null) {
            synchronized (NoCloudandfogInterference.class) {
                if (instance == null) {
                    instance = new NoCloudandfogInterference(act);
                }
            }
        }
        // A null activity keeps whichever activity was stored before.
        if (act != null) {
            instance.mActivity = act;
        }
        return instance;
    }


    public void startDetectingObsAvoMisjudgments() {
        // Runs only when detection was cleared, so repeated calls while active keep the original
        // start point and counter.
        if (!isDetectingObsAvoMisjudgments) {
            isDetectingObsAvoMisjudgments = true;
            mAirStartLat = drone.airGPS.getAirLat();
            mAirStartLon = drone.airGPS.getAirLon();
            cancerReturnTimes = 0;
        }
    }

    public void cancerReturn() {
        cancerReturnTimes++;
        // For example, the first call only counts. The second call, with status 2 and the drone 15
        // m from start, shows the tip.
        if (cancerReturnTimes >= 2 && avoidanceStatus != 0) {
            // Uses the last position stored by setAircraftCoordinate, not a fresh reading.
            if (getDistance(mAirCurLon, mAirCurLat) && isDetectingObsAvoMisjudgments) {
                noCloudandfogTips();
            }
        }
    }


    private void noCloudandfogTips() {
        // Skips when the activity is finishing. The next check prevents a second dialog while one
        // is showing.
        if (mActivity != null && mActivity.isFinishing()) return;
        if (noCloudandfogDig != null && noCloudandfogDig.isShowing()) return;
        // Texts come from the current activity's resources so they match its locale.
        String content = mActivity.getResources().getString(R.string.ObsAvoMisjudgments_tip);
        String btnLeft = mActivity.getResources().getString(R.string.no_interference);
        String btnright = mActivity.getResources().getString(R.string.close_obstacle_stop);

        noCloudandfogDig = new CommonDialog.BuilderType(mActivity)
                .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                .setTitle(R.string.warm_tip)
                .setContent(content)
                .setLeftButton(btnLeft, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Records the user action for the choice "no interference" before closing.
                        H517Constant.INSTANCE.setCUserAction(H517Constant.UserAction.FlyRecord_UserAction_no_cloudandfog_interference.getValue());
                        dialog.dismiss();
                    }
                })
                .setRightButton(btnright, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Sends 0 together with the saved "APP_CONTLOR" preference, which defaults
                        // to 0.
                        drone.sendMsgAPIH517A.setAvoidance(0, PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0));
                        H517Constant.INSTANCE.setCUserAction(H517Constant.UserAction.UA_Close_ObstacleStop.getValue());
                    }
                })
                .build();
        noCloudandfogDig.show();
    }

    /**
     * 关闭正在显示的提示弹窗
     */
    public void dismissDialog(){
        if (noCloudandfogDig != null && noCloudandfogDig.isShowing()) {
            noCloudandfogDig.dismiss();
        }
    }


    /**
     * 判断实时和开始检测时获取的两经纬度间距离
     *
     * @return true 两点距离小于20米，否则false
     */
    public Boolean getDistance(double curLon, double curLat) {
        try {
            // Converts degrees to radians for the trigonometric functions.
            double radLonGPS = curLon * (Math.PI / 180.0);
            double radLatGPS = curLat * (Math.PI / 180.0);

            double radLon = mAirStartLon * (Math.PI / 180.0);
            double radLat = mAirStartLat * (Math.PI / 180.0);

            // Spherical law of cosines. Math.min keeps rounding just above 1 from making acos
            // return NaN.
            double result = Math.acos(Math.min(1.0, Math.sin(radLat) * Math.sin(radLatGPS)
                    + Math.cos(radLat) * Math.cos(radLatGPS) * Math.cos(radLonGPS - radLon)));
            // The central angle in radians times the radius in km gives the distance in km.
            result = result * EARTH_RADIUS;

            // Under 1 km the value is converted to metres and compared directly; 0.015 km becomes
            // 15 m and returns true.
            if (result < 1) {
                result *= 1000;

                if (result < 20) {
                    return true;
                }
                return false;
            }

            // At 1 km or more the rounded value is at least 1000 m, so this comparison gives
            // false. A NaN makes new BigDecimal throw, and the catch below returns false.
            if (formatScale2(result * 1000.0) < 20) {
                return true;
            }
            return false;

        } catch (Exception e) {
            LogX.e("计算两点之间距离异常：" + e);
            return false;
        }
    }

    /**
     * 保留两位小数，并四舍五入
     **/
    private double formatScale2(double d) {
        // new BigDecimal(double) takes the exact binary value, which is then rounded half-up to
        // two decimals.
        BigDecimal bg = new BigDecimal(d);
        return bg.setScale(2, RoundingMode.HALF_UP).doubleValue();

    }


    /**
     * 实时获取无人机经纬度
     *
     * @param lon 经度
     * @param lat 纬度
     */
    public void setAircraftCoordinate(double lon, double lat) {
        // Only stores the coordinate; it is read on the next cancerReturn.
        mAirCurLat = lat;
        mAirCurLon = lon;
    }

    /**
     * 实时获取无人机速度
     */
    public void setAircraftSpeed(float speed) {
        // Any speed above 4 turns detection off until it is re-armed.
        if (speed > 4.0F) {
            isDetectingObsAvoMisjudgments = false;
        }
    }

    /**
     * 获取无人机视觉状态
     */
    public void setAircraftVisionMsg(int avoidanceStatus) {
        // The status is always stored, and 0 also turns detection off.
        this.avoidanceStatus = avoidanceStatus;
        if (avoidanceStatus == 0) {
            isDetectingObsAvoMisjudgments = false;
        }

    }


}

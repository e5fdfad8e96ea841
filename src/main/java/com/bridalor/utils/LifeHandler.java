/*
 * Reports whether the app's own process is in the foreground by scanning the running-process list
 * from ActivityManager, and on each answer it finds it also calls the drone link's
 * openOrCloseWakelock with the same true or false. It also holds a control flag, false by default,
 * that the field's comment ties to which side controls the drone; it is only stored and read back
 * through the getter and setter.
 */
package com.bridalor.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

import java.util.List;

/**<p>
 *     Tracks whether the app is currently in the foreground.
 * </p>
 */
public class LifeHandler extends AlretraDroneVariable{

    public LifeHandler(AlretraDrone myDrone) {
        super(myDrone);
    }

    /**
     * Control status
     * true:zino control drone
     * false:phone control drone
     */
    boolean zinoInControl=false;

    /**<p>
     *     Judging the app is on ui or background
     * </p>
     */
    public boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null process list counts as foreground: true is returned and the wakelock is left
        // untouched.
        if (appProcesses == null) {
            return true;
        }
        try {
            if (appProcesses.size() > 0) {
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    // Only the entry whose process name equals this app's package decides the
                    // result; other processes are skipped.
                    if (appProcess.processName.equals(context.getPackageName())) {
                        if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            myDrone.mavLinkClient.openOrCloseWakelock(false);
                            return false;
                        } else {
                            myDrone.mavLinkClient.openOrCloseWakelock(true);
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the list is empty, the package is not listed, or the scan threw; all three
        // report foreground without changing the wakelock.
        return true;
    }

    public boolean isZinoInControl() {
        return zinoInControl;
    }

    public void setZinoInControl(boolean zinoInControl) {
        this.zinoInControl = zinoInControl;
    }
}

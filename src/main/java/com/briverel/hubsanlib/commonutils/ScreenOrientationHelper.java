/*
 * Watches the device's physical rotation and flips the activity between landscape and reverse
 * landscape, telling the caller each time it switches; portrait positions are ignored.
 */
package com.briverel.hubsanlib.commonutils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

/**
 * 屏幕方向监听：init 后随传感器切换横屏方向（正/反横屏）并通知监听者；
 * 监听是进程内共享的，任一实例的 disable() 都会关闭它。
 */
public class ScreenOrientationHelper {
    private static OrientationEventListener sListener;
    private static int sOrientation = -1;

    public interface ScreenOrientationChangeListener {
        void onChange(int orientation);
    }

    public void init(final Activity activity, final ScreenOrientationChangeListener listener) {
        // Drops any listener left by an earlier init(), because only one static listener exists
        // and it holds that earlier activity.
        disable();
        sListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) return;
                int orientation;
                // Degrees 46–134 map to reverse landscape and 226–314 to landscape. The exact
                // boundaries and the portrait zones keep the current orientation.
                if (degrees > 45 && degrees < 135) {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else if (degrees > 225 && degrees < 315) {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else {
                    return;
                }
                // Only a real change is applied and reported, so repeated readings in the same
                // zone cause no calls.
                if (orientation != sOrientation) {
                    sOrientation = orientation;
                    activity.setRequestedOrientation(orientation);
                    if (listener != null) listener.onChange(orientation);
                }
            }
        };
        if (sListener.canDetectOrientation()) {
            sListener.enable();
        }
    }

    public void disable() {
        if (sListener != null) {
            sListener.disable();
            sListener = null;
        }
        // Reset so that the first reading after the next init() is always applied.
        sOrientation = -1;
    }
}

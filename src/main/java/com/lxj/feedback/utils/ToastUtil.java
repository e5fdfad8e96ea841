/*
 * Shows centred toasts through one shared Toast instance.
 */
package com.lxj.feedback.utils;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    /**
     * One shared Toast, so a new message replaces the text of the one showing instead of queueing
     * behind it.
     */
    private static Toast mToast;

    /**
     * 短时间显示Toast
     */
    public static void showShort(String info, Activity activity) {
        if (mToast == null) {
            // The activity is only needed the first time; once mToast exists, a null activity
            // still shows the message.
            if (activity == null) return;
            mToast = Toast.makeText(activity, info, Toast.LENGTH_SHORT);
        }
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER,0,0);
        mToast.setText(info);
        mToast.show();
    }

    /**
     * 长时间显示Toast
     */
    public static void showLong(String info, Activity activity) {
        if (mToast == null) {
            if (activity == null) return;
            mToast = Toast.makeText(activity, info, Toast.LENGTH_LONG);
        }
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setGravity(Gravity.CENTER,0,0);
        mToast.setText(info);
        mToast.show();
    }

}

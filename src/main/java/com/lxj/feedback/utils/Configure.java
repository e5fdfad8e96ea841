/*
 * Holds the folder paths for feedback, logcat and newer logcat output, all built under the app's
 * external files directory. They take their context from BaseApplication.
 */
package com.lxj.feedback.utils;

import com.briverel.hubsanlib.baseapp.BaseApplication;

public class Configure {
    /**
     * Static fields are built once, when the class first loads, so BaseApplication must already
     * have its context by then.
     */
    public static String filePath= BaseApplication.getAppContext().getExternalFilesDir(null)
    .getPath()+"/Android/data/com.alretra.drone/files/alretra2/feedback/";
    public static String systemerror_filePath=BaseApplication.getAppContext().getExternalFilesDir(null)
    .getPath()+"/Android/data/com.alretra.drone/files/alretra2/Logcat/";

    public static String systemerror_filePath_new=BaseApplication.getAppContext().getExternalFilesDir(null)
    .getPath()+"/Android/data/com.alretra.drone/files/alretra2/LogcatNew/";


    /**
     * Built fresh on each call under the app's external files folder, for example
     * ".../files/Alretra/".
     */
    public static String getDroidPlannerPath(){
        return BaseApplication.getAppContext().getExternalFilesDir(null).getPath()+"/Alretra/";
    }

    /**
     * Returns the Logcat folder, not the LogcatNew one.
     */
    public static String getLogCatPath(){
        return systemerror_filePath;
    }

}

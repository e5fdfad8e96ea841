/*
 * Application subclass that exposes itself through a static field, installs the crash handler on
 * startup, and uploads stored system-error log files through a lazily created SystemErrorUpload
 * once an activity is set, the network is reachable and the error directory has entries.
 */
package com.lxj.feedback.SystemErrorTest;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.lxj.feedback.helper.SystemErrorUpload;
import com.lxj.feedback.utils.Configure;
import com.lxj.feedback.utils.IsContentAvailable;

import java.io.File;

public class CrashApplication extends Application {
    private Activity activity;
    private boolean isSuccess;
    private SystemErrorUpload systemErrorUpload;

    public static CrashApplication baseApp;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the crash handler is set up, so getInstance returns this object during
        // that init and after it.
        baseApp = this;

        CrashHandler.getInstance().init(getApplicationContext());
        if (activity == null) {
            return;
        }
        //有网络时上传系统错误日志文件。
        if (IsContentAvailable.isNetworkAvailable(activity) && dirIsEmpty()) {
            Log.d("lxj", "application");
            uploadSystemErrorList();
        }

    }

    public void uploadSystemErrorList() {
        // The uploader is created on first use and then reused; without an activity no uploader
        // exists and the call does nothing.
        if (systemErrorUpload == null) {
            if (activity==null) {
                return;
            }
            systemErrorUpload = new SystemErrorUpload(activity);
        }
        isSuccess = systemErrorUpload.UploadForFiles(null, null);
    }

    //目录存在且含有文件时返回true
    public boolean dirIsEmpty() {
        String systemerror_filePath = Configure.systemerror_filePath;
        File dir = new File(systemerror_filePath);
        if (dir.exists() && dir.isDirectory() && dir.list().length > 0 && dir.list() != null) {
            return true;
        }
        return false;
    }

    public static CrashApplication getInstance() {
        return baseApp;
    }
}

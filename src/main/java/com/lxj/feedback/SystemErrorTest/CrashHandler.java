/*
 * Installs itself once as the process-wide handler and remembers the previous one. On a crash it
 * builds a text report and writes it to both error folders. It then always passes the crash on, so
 * the previously installed handler still runs.
 */
package com.lxj.feedback.SystemErrorTest;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.lxj.feedback.utils.Configure;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Catches uncaught exceptions: writes the device data and the stack trace to a
 * "yyyyMMddHHmmss-crash.txt" file in the system-error folders (the listed one and the one
 * uploaded automatically), then hands the exception on to the handler installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context is kept so the handler, which lives as long as the process,
        // holds no screen.
        mContext = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init must not record this handler as its own predecessor, or uncaughtException
        // would call itself.
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            saveCrashInfo(ex);
        } catch (Throwable ignored) {
            // the crash is handed on below whatever happens here
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashInfo(Throwable ex) throws Exception {
        StringBuilder sb = new StringBuilder();
        // A missing package version leaves that line out of the report but does not stop it.
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            sb.append("versionName=").append(info.versionName).append('\n');
        } catch (Exception ignored) {
        }
        sb.append("MODEL=").append(Build.MODEL).append('\n');
        sb.append("MANUFACTURER=").append(Build.MANUFACTURER).append('\n');
        sb.append("SDK_INT=").append(Build.VERSION.SDK_INT).append('\n');
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        printWriter.close();
        sb.append(writer);

        // The name is exact to the second, so two crashes in the same second get one file name and
        // the later file replaces the earlier.
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date());
        String fileName = time + "-crash.txt";
        byte[] bytes = sb.toString().getBytes(StandardCharsets.UTF_8);
        // The same bytes go to both folders, each created if missing. A write failure throws out
        // of this method and is swallowed in uncaughtException, so the remaining folder is then
        // skipped.
        for (String dirPath : new String[]{Configure.systemerror_filePath, Configure.systemerror_filePath_new}) {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
                out.write(bytes);
            }
        }
    }
}

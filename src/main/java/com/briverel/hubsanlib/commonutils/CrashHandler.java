/*
 * Installs a process-wide handler for uncaught exceptions. It writes the thread name and stack
 * trace to a timestamped file in the cache directory's crash folder, logs the exception, and then
 * passes it on to whatever default handler was installed before create() was called.
 */
package com.briverel.hubsanlib.commonutils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * 全局未捕获异常：把堆栈写到应用缓存目录 crash/ 下，再交给系统默认处理。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler(Context context) {
        this.context = context.getApplicationContext();
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public static void create(Context context) {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(context));
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Any failure while writing the file is swallowed, so the exception still reaches the
        // previous handler.
        try {
            File dir = new File(context.getCacheDir(), "crash");
            if (dir.exists() || dir.mkdirs()) {
                File file = new File(dir, "crash_" + TimeUtil.todayYMDHMSStr() + ".txt");
                try (PrintWriter pw = new PrintWriter(new FileWriter(file))) {
                    pw.println(TimeUtil.getYmdhmsTime() + " thread " + t.getName());
                    e.printStackTrace(pw);
                }
            }
        } catch (Exception ignored) {
        }
        LogX.e("uncaught: " + e);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}

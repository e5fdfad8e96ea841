/*
 * Writes to Logcat under one tag, prefixing each message with the calling class's simple name,
 * method and line, unless the public enabled flag is off.
 */
package com.briverel.hubsanlib.commonutils;

import android.util.Log;

/**
 * 日志输出：调用处的类名、方法名和行号作为前缀；enabled 为 false 时不输出。
 */
public class LogX {
    private static final String TAG = "LogX";

    /** 是否输出日志 */
    public static boolean enabled = true;

    public static void e(String msg) {
        if (enabled) Log.e(TAG, caller() + msg);
    }

    public static void d(String msg) {
        if (enabled) Log.d(TAG, caller() + msg);
    }

    public static void doLog(String msg) {
        if (enabled) Log.i(TAG, caller() + msg);
    }

    /** The caller's frame sits two levels above this method. */
    private static String caller() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length < 3) return "";
        // Frame 0 is caller(), frame 1 is the e/d/doLog method and frame 2 is its caller; routing
        // calls through any further wrapper would shift this index.
        StackTraceElement el = trace[2];
        String cls = el.getClassName();
        return "[" + cls.substring(cls.lastIndexOf('.') + 1) + "." + el.getMethodName() + ":" + el.getLineNumber() + "] ";
    }
}

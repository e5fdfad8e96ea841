/*
 * Every method forwards to AlretraToast's shared instance with a duration in milliseconds,
 * SHORT_MS or LONG_MS. The instance methods also store the message in tip so callers can read back
 * the last text, while the static showShort and showLong leave tip alone. Calls without a Context
 * use the running application.
 */
package com.alretra.drone.utils;

import android.content.Context;

import com.bridalor.application.AlretraApplication;

/** Short and long toasts, through the app's toast (AlretraToast). */
public class ToastUtil {

    static final int SHORT_MS = 2000;
    static final int LONG_MS = 3500;

    /** The last message this shows (or showed). */
    private String tip;

    public String getTip() {
        return tip;
    }

    public void showToast(Context context, String message) {
        tip = message;
        AlretraToast.getAlretraToast().showToastMessage(context, message, SHORT_MS);
    }

    /** duration 1 gives a long toast, anything else a short one. */
    public void showToast(Context context, int duration, String message) {
        tip = message;
        // Only 1 picks LONG_MS; Toast.LENGTH_LONG is 1 and so gives 3500 ms, while 0 gives 2000
        // ms.
        AlretraToast.getAlretraToast().showToastMessage(context, message, duration == 1 ? LONG_MS : SHORT_MS);
    }

    /** A short toast from the running application. */
    public void showToast(String message) {
        tip = message;
        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), message, SHORT_MS);
    }

    public void showToast(int messageRes) {
        AlretraApplication app = AlretraApplication.getApplication();
        // The resource is turned into text first, so tip holds the string and not the id.
        tip = app.getString(messageRes);
        AlretraToast.getAlretraToast().showToastMessage(app, tip, SHORT_MS);
    }

    public void showLongToast(String message) {
        tip = message;
        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), message, LONG_MS);
    }

    public static void showShort(String message, Context context) {
        AlretraToast.getAlretraToast().showToastMessage(context, message, SHORT_MS);
    }

    public static void showLong(String message, Context context) {
        AlretraToast.getAlretraToast().showToastMessage(context, message, LONG_MS);
    }
}

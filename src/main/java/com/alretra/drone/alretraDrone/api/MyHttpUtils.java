/*
 * Turns a failure code into one toast. No answer gets the no-network text, and any HTTP status
 * gets the timeout text with the status added.
 */
package com.alretra.drone.alretraDrone.api;

import android.content.Context;

import com.alretra.drone.R;
import com.alretra.drone.utils.AlretraToast;

/** Tells the user why a request to the server failed. */
public class MyHttpUtils {

    static final int SHOW_MS = 2000;

    /**
     * errorNo is the failure's HTTP status, 0 when no answer came at all (no network or the
     * server not reached).
     */
    public static void showSysErrorMessage(Context context, int errorNo) {
        // With no context, nothing is shown.
        if (context == null) {
            return;
        }
        // For example, 500 gives the timeout text followed by " (500)".
        String message = errorNo == 0
                ? context.getString(R.string.alretra_person_user_no_network_notify)
                : context.getString(R.string.alretra_501_relay_notify_request_timeout) + " (" + errorNo + ")";
        AlretraToast.getAlretraToast().showToastMessage(context, message, SHOW_MS);
    }
}

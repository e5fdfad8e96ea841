/*
 * Gives TwoButtonInfoWinAdapter the alternate point's layout and its two message codes, so
 * pressing cancel or confirm posts 16 or 17 to the given handler.
 */
package com.alretra.drone.alretraDrone.view.viewAMap.adapter;

import android.app.Activity;
import android.os.Handler;

import com.alretra.drone.R;

/** AMap info window of the alternate landing point being set: cancel is message 16, confirm 17. */
public class AlternateMarkInfoWinAdapter extends TwoButtonInfoWinAdapter {

    public AlternateMarkInfoWinAdapter(Activity activity, Handler handler) {
        super(activity, handler, R.layout.alternate_infowindow, 16, 17);
    }
}

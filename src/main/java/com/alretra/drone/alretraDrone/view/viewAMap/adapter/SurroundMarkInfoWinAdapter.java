/*
 * Gives TwoButtonInfoWinAdapter the surround point's layout and its two message codes, so pressing
 * cancel or confirm posts 14 or 15 to the given handler.
 */
package com.alretra.drone.alretraDrone.view.viewAMap.adapter;

import android.app.Activity;
import android.os.Handler;

import com.alretra.drone.R;

/** AMap info window of the surround point being chosen: cancel is message 14, confirm 15. */
public class SurroundMarkInfoWinAdapter extends TwoButtonInfoWinAdapter {

    public SurroundMarkInfoWinAdapter(Activity activity, Handler handler) {
        super(activity, handler, R.layout.view_infowindow, 14, 15);
    }
}

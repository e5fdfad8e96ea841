/*
 * A single static helper that starts H517AActivity from the given activity, copying the caller's
 * bundle into the intent's extras.
 */
package com.alretra.drone.alretraDrone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alretra.drone.h517A.H517AActivity;

/**
 * Opens the flight screens of the H501M family. This version holds no screen of its own for the
 * H501M: its flight views (study, joystick and H501M mode fragments) live on H517AActivity, which is
 * opened with the caller's bundle (airType "H501M").
 */
public class ActivitysManager {

    public static void startH501MActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, H517AActivity.class);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
}

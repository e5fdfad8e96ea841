/*
 * Callback that hands a result code and its returned Intent to the receiver.
 */
package com.alretra.drone.utils.install;

import android.content.Intent;

public interface ActForResultCallback {

    void onActivityResult(int resultCode,Intent data);
}

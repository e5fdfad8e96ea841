/*
 * Callback type for a dismissal that receives the Dialog.
 */
package com.alretra.drone.activities.mvp.alretra3Base;

import android.app.Dialog;

public interface OnCommDismissListener {
    void onDismiss(Dialog dialog);
}

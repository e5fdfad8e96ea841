/*
 * Clears the box's focus when the back key is released, catching the key before the input method
 * handles it, and then lets the normal handling run.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit box of the mode dialogs: the back key that closes the soft keyboard also takes the focus
 * off the box, so the value is committed like after a tap elsewhere.
 */
public class MEditView extends AppCompatEditText {

    public MEditView(Context context) {
        super(context);
    }

    public MEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP is handled, so one back press clears the focus once; super is still
        // called so the keyboard closes as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}

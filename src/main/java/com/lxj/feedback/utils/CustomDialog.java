/*
 * Adds nothing to Dialog beyond the context constructor. Builder is an empty nested class that
 * screens can hold.
 */
package com.lxj.feedback.utils;

import android.app.Dialog;
import android.content.Context;

/**
 * The feedback screens' dialog; screens keep a Builder for it.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
    }
}

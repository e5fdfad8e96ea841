/*
 * Declares package-private fields for a dialog's title, content, pictures, mode rows, buttons,
 * listeners, type and timer counters. It also declares setters that take a size, colour or enable
 * value but whose bodies are empty, and a nested selection callback. The shown methods never read
 * or assign these fields.
 */
package com.alretra.drone.activities.mvp.alretra3Base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class Alretra3DialogBuilder {
    Context context;

    Dialog dialog;

    TextView titleText;
    View    titleTextLine;

    TextView    contentText;
    ImageView   picView;
    ImageView   picGifView;
    Bitmap      picGifBitmap;
    byte[]      picGifByteArray;
    int         picId;
    int         picGifId;

    LinearLayout wirelessModeLin;
    ImageView    wirelessModeImage;
    ImageView    wirelessModeEnable;

    LinearLayout normalModeLin;
    ImageView    normalModeImage;
    String       normalModeContent;

    TextView leftBtn;
    TextView rightBtn;
    View     optCommonLine;
    LinearLayout llBtnRoot;

    ImageView iconView;
    int  iconId;

    String title;
    String  content;
    String  leftBtnText;
    String  rightBtnText;
    DialogInterface.OnClickListener leftBtnClickListener;
    DialogInterface.OnClickListener rightBtnClickListener;
    OnSelectListener    selectListener;

    String  dialogType;
    boolean isDismiss;

    int     rightTimeClock;
    int     leftTimeClock;

    /**
     * Typed by OnCommDismissListener, which receives the Dialog.
     */
    OnCommDismissListener    disListener;

    public void setContentMaxHeight(int dp) {
    }

    public void setRightButtonEnable(@Nullable Boolean enable) {
    }

    public void setContentSize(int sp) {
    }

    public void setContentColor(int color) {
    }

    public void setLeftButtonColor(int color) {
    }

    /**
     * The single method receives an int named which.
     */
    public interface OnSelectListener {
        void select(int which);
    }
}

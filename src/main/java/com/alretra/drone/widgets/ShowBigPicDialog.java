/*
 * A Dialog built entirely in its constructor: a title-less window with a transparent background,
 * full width and wrap-content height. It holds one ImageView that fits the bitmap and dismisses
 * the dialog on click. show(Context) skips showing when the given Activity is finishing or
 * destroyed.
 */
package com.alretra.drone.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

/** Shows a picture enlarged over the screen; a tap on it closes it. */
public class ShowBigPicDialog extends Dialog {

    public ShowBigPicDialog(Context context, Bitmap bitmap) {
        super(context);
        // requestWindowFeature must run before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // adjustViewBounds lets the view's height follow the bitmap's aspect ratio within the
        // wrap-content height.
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(v -> dismiss());
        setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Shows the dialog unless its screen is closing. */
    public void show(Context context) {
        // Showing a dialog over a finishing or destroyed Activity fails, so such calls are
        // dropped. Contexts that are not Activities are always shown.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        show();
    }
}

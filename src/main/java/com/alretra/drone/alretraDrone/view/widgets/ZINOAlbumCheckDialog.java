/*
 * Builds a full-screen dialog whose texts and images are fixed at construction and applied once in
 * onCreate. The caller constructs it, may register an OnCommonClickListenerInterface with
 * setClicklistener, then calls show(Activity). Each button only forwards its click to that
 * listener and never dismisses the dialog itself, so closing it is left to the listener.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alretra.drone.R;
import com.alretra.drone.databinding.ZinoAlbumCheckDialogBinding;

/**
 * Full-screen confirm/cancel dialog of the album (e.g. "connect to the aircraft's Wi-Fi first"):
 * title, content, optional picture and title icon (0: none), and the two buttons reported to
 * the click listener.
 */
public class ZINOAlbumCheckDialog extends Dialog {
    private final Context context;
    /**
     * Final and read only in onCreate, so the texts and images can't change after construction.
     */
    private final String title, content, confirmButtonText, cacelButtonText;
    private final int image, titleIcon;
    private OnCommonClickListenerInterface clickListenerInterface;

    public ZINOAlbumCheckDialog(Context context, String title, String content, String confirmButtonText, String cacelButtonText, int image, int titleIcon) {
        super(context, R.style.LockDialogSetting);
        this.context = context;
        this.title = title;
        this.content = content;
        this.confirmButtonText = confirmButtonText;
        this.cacelButtonText = cacelButtonText;
        this.image = image;
        this.titleIcon = titleIcon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is a local, so the layout's views can only be filled here, on the dialog's
        // first creation.
        ZinoAlbumCheckDialogBinding binding = ZinoAlbumCheckDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        // Clearing the decor padding and setting MATCH_PARENT for both sides makes the window fill
        // the screen; the attributes only take effect once written back with setAttributes.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        binding.alretraCommonTitle.setText(title);
        binding.alretraCommonContent.setText(content);
        binding.alretraCommonConfirm.setText(confirmButtonText);
        binding.alretraCommonCancel.setText(cacelButtonText);
        // A resource id of 0 means no picture: the view is set GONE so it takes no space; any
        // other id is shown.
        if (image == 0) {
            binding.alretraCommonImage.setVisibility(View.GONE);
        } else {
            binding.alretraCommonImage.setVisibility(View.VISIBLE);
            binding.alretraCommonImage.setImageResource(image);
        }
        if (titleIcon == 0) {
            binding.alretraCommonTitleIcon.setVisibility(View.GONE);
        } else {
            binding.alretraCommonTitleIcon.setVisibility(View.VISIBLE);
            binding.alretraCommonTitleIcon.setImageResource(titleIcon);
        }
        binding.alretraCommonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before setClicklistener is called does nothing.
                if (clickListenerInterface != null) clickListenerInterface.doConfirm();
            }
        });
        binding.alretraCommonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) clickListenerInterface.doCancel();
            }
        });
    }

    /**
     * May be called before or after show, since the button listeners read the field at click time.
     */
    public void setClicklistener(OnCommonClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /** Shows the dialog without pulling the activity's system bars back. */
    public void show(Activity act) {
        // Flag 8 is set only around the show() call and cleared right after it. The layout is then
        // pushed again through the activity's WindowManager so the already added window picks up
        // the cleared flag.
        getWindow().setFlags(8, 8);
        super.show();
        getWindow().clearFlags(8);
        WindowManager wm = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
        wm.updateViewLayout(getWindow().getDecorView(), getWindow().getAttributes());
    }

    /**
     * Both methods run on the main thread from the button clicks, and neither receives the dialog.
     */
    public interface OnCommonClickListenerInterface {
        void doConfirm();

        void doCancel();
    }
}

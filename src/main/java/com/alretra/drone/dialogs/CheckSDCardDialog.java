/*
 * A full-screen dialog that shows a title and an animated image and forwards taps on its cancel
 * view to a listener. Views are built in onCreate rather than in the constructor, so the title
 * passed in is applied only when the dialog is first created, and setTitleContext works only after
 * that. It never dismisses itself; the listener given to setClicklistener decides what cancel
 * does. show(Activity) and the focus handlers keep the system bars hidden.
 */
package com.alretra.drone.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.briverel.hubsanlib.commonutils.DisplayUtil;
import com.alretra.drone.R;

public class CheckSDCardDialog extends Dialog {
    private Context context;
    private String title;
    private ImageView checkDialogSeekbar;
    private TextView checkDialogTitle;
    private ImageView cancelCheckDialog;
    /**
     * Null until setClicklistener is called.
     */
    private OnCheckSDcardClickListener clickListenerInterface;

    /**
     * Only stores the title; nothing is inflated until onCreate calls init.
     */
    public CheckSDCardDialog(Context context, String title) {
        super(context, R.style.LockDialogSetting);
        this.context = context;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle mBundle) {
        super.onCreate(mBundle);
        init();
    }

    public interface OnCheckSDcardClickListener {
        void doCancel();
    }

    public void init() {
        View mContentView = LayoutInflater.from(context).inflate(R.layout.alretra_zino_check_sdcard_status_dialog, null);
        setContentView(mContentView);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = DisplayUtil.getScreenHeight(context);
        lp.width = DisplayUtil.getScreenWidth(context);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        cancelCheckDialog = mContentView.findViewById(
                R.id.cancelCheckDialog);
        checkDialogTitle = mContentView.findViewById(
                R.id.checkDialogTitle);
        checkDialogSeekbar = mContentView.findViewById(
                R.id.checkDialogSeekbar);
        checkDialogTitle.setText(title);
        // Asks Glide to decode any GIF frames in ARGB_8888 and plays the drawable in
        // checkDialogSeekbar.
        Glide.with(context).setDefaultRequestOptions(
                new RequestOptions()
                        .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                .load(R.drawable.alretra_zino_check_sdcard_status).into(checkDialogSeekbar);

        cancelCheckDialog.setOnClickListener(new clickListener());
    }

    /**
     * 更新标题文字
     */
    public void setTitleContext(String text) {
        // checkDialogTitle is null until onCreate has run, so calling this earlier throws
        // NullPointerException.
        checkDialogTitle.setText(text);
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v == cancelCheckDialog) {
                // Requires setClicklistener to have been called first, since with no listener a
                // tap here throws NullPointerException; the dialog stays open unless the listener
                // dismisses it.
                clickListenerInterface.doCancel();
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time focus returns, the window is made non-focusable again and the bars are
        // re-hidden.
        if (hasFocus) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);

        }
    }

    public void show(Activity activity) {
        // Shown with FLAG_NOT_FOCUSABLE, which is then cleared and applied through
        // updateViewLayout; onStart runs inside super.show() and sets the flag as well, before it
        // is cleared here.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        WindowManager wm = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        wm.updateViewLayout(getWindow().getDecorView(), getWindow()
                .getAttributes());
    }

    public void setClicklistener(OnCheckSDcardClickListener mClickListener) {
        this.clickListenerInterface = mClickListener;
    }
}

/*
 * Shows a full-screen notice whose close button stays inactive through a ten-second countdown. The
 * constructor inflates the layout in init, then starts a background thread that decrements
 * startTime once a second and posts each new text to the activity's UI thread; when the count
 * reaches zero it posts the final text and enables closing. The layout's initial text serves as
 * the format pattern, with the remaining time or an empty string as its single argument.
 */
package com.alretra.drone.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.briverel.hubsanlib.commonutils.DisplayUtil;
import com.alretra.drone.R;
import com.alretra.drone.databinding.CheckCountBinding;

public class CheckCountDialog extends Dialog {

    private Context context;
    private String know_text;
    private Activity activity;
    private boolean isCloseAble = false;
    private int startTime = 10;
    private CheckCountBinding mVDBind = null;

    public CheckCountDialog(Context context) {
        super(context, R.style.hintCount);
        this.context = context;
        // The context must be an Activity, because updates are posted with runOnUiThread; any
        // other Context fails this cast.
        this.activity = (Activity) context;
        startTime = 10;  //  倒计时 秒
        // init must run before the thread starts, because the thread reads mVDBind and know_text.
        init();
        new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(1000);
                    // After the 10s set in init the shown values run 9s down to 1s; the decrement
                    // that reaches 0 leaves the loop without showing 0s, so closing is enabled
                    // about ten seconds after construction.
                    startTime--;
                    if (startTime <= 0) {
                        break;
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String format = String.format(know_text, startTime + "s");
                                mVDBind.myKnow.setTextColor(Color.GRAY);
                                mVDBind.myKnow.setText(format);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty argument would leave empty brackets if the pattern has them, so
                    // both parentheses are stripped and the result trimmed.
                    String format = String.format(know_text, "").replaceAll("\\(", "")
                            .replaceAll("\\)", "")
                            .trim();
                    mVDBind.myKnow.setTextColor(Color.WHITE);
                    mVDBind.myKnow.setText(format);
                    isCloseAble = true;
                }
            });
        }).start();
    }

    public void init() {
        mVDBind = CheckCountBinding.inflate(LayoutInflater.from(context));
        setContentView(mVDBind.getRoot());
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = DisplayUtil.getScreenHeight(context);
        lp.width = DisplayUtil.getScreenWidth(context);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.check_count_anim);  //设置弹窗动画
        // Captured once, before the first setText below replaces the view's text; every later
        // update formats this saved pattern, not the current text.
        know_text = mVDBind.myKnow.getText().toString();
        mVDBind.checkCountClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before the countdown ends are ignored.
                if (isCloseAble) {
                    dismiss();
                }
            }
        });
        String format = String.format(know_text, startTime + "s");
        mVDBind.myKnow.setTextColor(Color.GRAY);
        mVDBind.myKnow.setText(format);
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

    /**
     * Adds the window with FLAG_NOT_FOCUSABLE, then clears it and applies the change through
     * updateViewLayout; the inherited show() skips these steps.
     */
    public void show(Activity activity) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        wm.updateViewLayout(getWindow().getDecorView(), getWindow().getAttributes());
    }
}

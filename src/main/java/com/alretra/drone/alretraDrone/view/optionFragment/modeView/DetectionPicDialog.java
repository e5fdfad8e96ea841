/*
 * Offers a small dialog with three choices and passes "back", "GENZONG" or "ORIGINALITY" to a
 * listener when the matching view is tapped. init builds the view, sizes the window from screen
 * dimensions stored in preferences and pins it to the left edge, vertically centered. onStart and
 * onWindowFocusChanged keep the window fullscreen with hidden navigation. show(Activity) copies
 * the activity's system UI flags while the window is briefly not focusable, then makes it
 * focusable and pushes its layout. setClicklistener must be called before the user taps, because
 * each handler calls the listener directly.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alretra.drone.R;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.PreferenceUtils;

public class DetectionPicDialog extends Dialog {

    /**
     * Used for inflating, reading preferences and reading resources.
     */
    private Context context;
    private DetectionPicClickListenerInterface clickListenerInterface;

    public interface DetectionPicClickListenerInterface {

        /**
         * which is one of "back", "GENZONG" or "ORIGINALITY".
         */
        void detectionPicselectMode(String which);
    }

    public DetectionPicDialog(Context context) {
        super(context,R.style.mode_choose_Dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    public void init() {
        LayoutInflater inflater = LayoutInflater.from(context);

        // With a null root the layout's own root size is dropped, so the window size set below
        // decides the dialog size.
        View view = inflater.inflate(R.layout.h501m_left_detection_mode_dialog,null);

        setContentView(view);
        Window dialogWindow = getWindow();
        // Clears the decor padding so the window size set below applies to the content edge to
        // edge.
        dialogWindow.getDecorView().setPadding( 0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        LinearLayout detection_back = view.findViewById(R.id.detection_back);//返回，退出 弹窗
        detection_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.detectionPicselectMode("back");
            }
        });
        TextView gpsTruce = view.findViewById(R.id.gpsTruce);
        gpsTruce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.detectionPicselectMode("GENZONG");
            }
        });
        TextView picTruce = view.findViewById(R.id.picTruce);
        picTruce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.detectionPicselectMode("ORIGINALITY");
            }
        });

        // Both default to 0, in which case the dialog gets zero width and height.
        int screenHeigth = PreferenceUtils.getPrefInt(context, Constants.SCREEN_HEIGHT, 0);
        int screenWidth = PreferenceUtils.getPrefInt(context, Constants.SCREEN_WIDTH, 0);

        int height;
        int width;

        // Puts the longer side in height and the shorter in width, so the result is the same in
        // either orientation; equal sides take the else branch with the same outcome.
        if (screenHeigth>screenWidth){
            height = screenHeigth;
            width = screenWidth;
        }else {
            height = screenWidth;
            width = screenHeigth;
        }
        // Example with 1920 by 1080: portrait_only gives width (int)(1920*0.15)=288 and height
        // (int)(1080*0.6)=648; otherwise width 192 and height 648; the casts truncate.
        if (context.getResources().getBoolean(R.bool.portrait_only)){
            lp.width = (int) (height * 0.15);
            lp.height = (int) (width * 0.6);
        }else {
            lp.width = (int) (height * 0.1);
            lp.height = (int) (width * 0.6);
        }

        dialogWindow.setAttributes(lp);

        getWindow().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    public void setClicklistener(DetectionPicClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        // Hides the status bar; the immersive flags below need API 19 or later.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= 19) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(Build.VERSION.SDK_INT >= 19) {
            // Applies the flags again each time the window gets focus, now also with
            // LAYOUT_FULLSCREEN.
            if (hasFocus){
                getWindow().getDecorView().setSystemUiVisibility(
                        android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                android.view.View.SYSTEM_UI_FLAG_FULLSCREEN |
                                android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

    public void show(final Activity activity) {
        // Showing a not-focusable window with the activity's flags already set keeps the bars
        // hidden as it appears; focus is restored after super.show and the layout is pushed to the
        // window manager.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        this.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView()
                .getSystemUiVisibility());
        super.show();
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        windowManager.updateViewLayout(this.getWindow().getDecorView(), this.getWindow().getAttributes());
    }
}

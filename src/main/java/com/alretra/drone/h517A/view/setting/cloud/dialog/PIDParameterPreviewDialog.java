/*
 * Previews Roll, Pitch and Yaw PID values from one parsed parameter tree and hands the whole tree
 * to a listener when the user taps import. The content is built in init from onCreate, so the text
 * fields are filled when the dialog is first shown, not at construction. Callers use
 * show(Activity) so the window is added while not focusable. onStart and onWindowFocusChanged
 * reapply the full-screen, hidden-navigation flags.
 */
package com.alretra.drone.h517A.view.setting.cloud.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener;
import com.alretra.drone.R;
import com.alretra.drone.databinding.DialogPidParamePreviewBinding;
import com.alretra.drone.h517A.view.setting.cloud.bean.CloudParameterBean;

public class PIDParameterPreviewDialog extends Dialog {
    private Context context;

    private DialogPidParamePreviewBinding mVDBind = null;
    private CloudParameterBean cloudParameterBean;
    /**
     * Stays null until setClicklistener is called, and while null the import button does nothing.
     */
    private OnClickImportListener clickImportListener;

    public PIDParameterPreviewDialog(Context context, CloudParameterBean cloudParameterBean) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.cloudParameterBean = cloudParameterBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    /**
     * Rows absent from the tree keep the layout's default text and other top-level keys are
     * ignored; a repeated key overwrites earlier text, and a node with a null key throws in the
     * switch or equals.
     */
    public void init() {

        mVDBind = DialogPidParamePreviewBinding.inflate(LayoutInflater.from(context));
        setContentView(mVDBind.getRoot());
        for (CloudParameterBean pidBeanBean : cloudParameterBean.getDict()) {
            switch (pidBeanBean.getKey()) {
                case "Roll":
                    for (CloudParameterBean rollBean : pidBeanBean.getDict()) {
                        if (rollBean.getKey().equals("P")) {
                            mVDBind.tvRollPWriteValue.setText(String.valueOf(rollBean.getReal()));
                        }
                        if (rollBean.getKey().equals("I")) {
                            mVDBind.tvRollIWriteValue.setText(String.valueOf(rollBean.getReal()));
                        }
                        if (rollBean.getKey().equals("D")) {
                            mVDBind.tvRollDWriteValue.setText(String.valueOf(rollBean.getReal()));
                        }
                    }
                    break;
                case "Pitch":
                    for (CloudParameterBean pitchBean : pidBeanBean.getDict()) {
                        if (pitchBean.getKey().equals("P")) {
                            mVDBind.tvPitchPWriteValue.setText(String.valueOf(pitchBean.getReal()));
                        }
                        if (pitchBean.getKey().equals("I")) {
                            mVDBind.tvPitchIWriteValue.setText(String.valueOf(pitchBean.getReal()));
                        }
                        if (pitchBean.getKey().equals("D")) {
                            mVDBind.tvPitchDWriteValue.setText(String.valueOf(pitchBean.getReal()));
                        }
                    }
                    break;
                // Yaw values go into the rudder text views.
                case "Yaw":
                    for (CloudParameterBean yawBean : pidBeanBean.getDict()) {
                        if (yawBean.getKey().equals("P")) {
                            mVDBind.tvRudderPWriteValue.setText(String.valueOf(yawBean.getReal()));
                        }
                        if (yawBean.getKey().equals("I")) {
                            mVDBind.tvRudderIWriteValue.setText(String.valueOf(yawBean.getReal()));
                        }
                        if (yawBean.getKey().equals("D")) {
                            mVDBind.tvRudderDWriteValue.setText(String.valueOf(yawBean.getReal()));
                        }
                    }
                    break;
            }
        }
        mVDBind.tvCancelDialog.setOnClickListener(view -> dismiss());
        // Passes the same tree object given to the constructor, so the listener receives the full
        // Roll, Pitch and Yaw data.
        mVDBind.tvImportParameter.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (clickImportListener != null) {
                    clickImportListener.clickImport(cloudParameterBean);
                }
            }
        });
        // Clears the decor view padding and centres the window, so the content sits flush within
        // it.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        getWindow().setGravity(Gravity.CENTER);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs inside super.show(), so this flag is in place while the window is first
        // added; show(Activity) clears it afterwards.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the not-focusable and immersive flags each time focus is gained; this set adds
        // LAYOUT_FULLSCREEN, which onStart's set omits.
        if (hasFocus) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        }
    }

    /**
     * Order matters. The window is made not focusable before super.show so it is added without
     * taking focus. Focus is then allowed again, and updateViewLayout pushes the changed
     * attributes to the attached window. Plain show() would leave onStart's flag in place.
     */
    public void show(Activity activity) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        windowManager.updateViewLayout(getWindow().getDecorView(), getWindow().getAttributes());
    }

    /**
     * Replaces any earlier listener; it may be set before or after showing, because the button
     * reads the field at click time.
     */
    public void setClicklistener(OnClickImportListener listener) {
        this.clickImportListener = listener;
    }

    public interface OnClickImportListener {
        void clickImport(CloudParameterBean cloudParameterBean);
    }
}

/*
 * Shows a full-screen confirm/cancel dialog whose title, message and button labels come from the
 * constructor. In dev mode it also reveals the beizhu view, and the trimmed text of that view goes
 * to doConfirm as the remark. The constructor only stores values, and onCreate calls init. init
 * inflates the binding, stretches the window to the screen size and wires both buttons to a
 * listener that reports to the callback from setClicklistener and then dismisses. show(Activity),
 * onStart and onWindowFocusChanged toggle FLAG_NOT_FOCUSABLE and the system UI flags so the dialog
 * opens over an immersive activity with the bars kept hidden.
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

import com.briverel.hubsanlib.commonutils.DisplayUtil;
import com.alretra.drone.R;
import com.alretra.drone.databinding.SendRecordDialogBinding;

/**
 * 普通dialog
 */
public class SendRecordDialog extends Dialog {

    private String title;
    private Context context;

    private String cacelButtonText;
    private String confirmButtonText;
    private int image;
    private String content;
    /**
     * When true, init makes beizhu visible and a confirm click reads its text; when false the
     * remark sent is always an empty string.
     */
    private boolean isDevMode;
    private OnCommonClickListenerInterface clickListenerInterface;

    public interface OnCommonClickListenerInterface {
        void doConfirm(String remark);

        void doCancel();
    }

    /**
     * Created in init, so it stays null until onCreate has run; the click listener compares the
     * clicked view against its buttons.
     */
    private SendRecordDialogBinding mVDBind = null;

    public SendRecordDialog(Context context, String title, String content,
                            String confirmButtonText, String cacelButtonText, int image, boolean isDevMode) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.title = title;
        this.confirmButtonText = confirmButtonText;
        this.cacelButtonText = cacelButtonText;
        this.image = image;
        this.content = content;
        this.isDevMode = isDevMode;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * The window is given the full screen height and width from DisplayUtil, and the decor padding
     * is zeroed, so the binding's root covers the whole screen.
     */
    public void init() {
        mVDBind = SendRecordDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(mVDBind.getRoot());

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = DisplayUtil.getScreenHeight(context);
        params.width = DisplayUtil.getScreenWidth(context);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        if (isDevMode) {
            mVDBind.beizhu.setVisibility(View.VISIBLE);
        }

        mVDBind.alretraCommonTitle.setText(title);
        mVDBind.alretraCommonConfirm.setText(confirmButtonText);
        mVDBind.alretraCommonCancel.setText(cacelButtonText);
        mVDBind.alretraCommonContent.setText(content);

        // 预绘制时不做拦截
        mVDBind.alretraCommonContent.getViewTreeObserver().addOnPreDrawListener(() -> true);
        mVDBind.alretraCommonConfirm.setOnClickListener(new clickListener());
        mVDBind.alretraCommonCancel.setOnClickListener(new clickListener());
    }

    /**
     * A separate instance is attached to each button, but each one compares the clicked view
     * against both buttons, so either instance handles either button the same way.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v == mVDBind.alretraCommonConfirm) {
                // Trimming turns input made only of spaces into an empty string, which is the same
                // value sent when dev mode is off.
                String remark = isDevMode ? mVDBind.beizhu.getText().toString().trim() : "";
                // setClicklistener must have been called before either button is tapped, since the
                // callback is invoked directly; the dialog is dismissed only after the callback
                // returns.
                clickListenerInterface.doConfirm(remark);
                dismiss();
            } else if (v == mVDBind.alretraCommonCancel) {
                clickListenerInterface.doCancel();
                dismiss();
            }
        }

    }

    public void setClicklistener(OnCommonClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // super.show() runs onStart, so the flag is set again here to keep the window unfocusable
        // while it is first attached; that way showing does not bring the system bars back.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // A flag value of 0 under the FLAG_NOT_FOCUSABLE mask clears that flag once the window
            // has focus, and the immersive flags are reapplied because a focus change can reset
            // them.
            getWindow().setFlags(0,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * Order matters: the not-focusable flag is set before super.show() and cleared afterwards.
     * updateViewLayout then pushes the cleared attributes to the attached decor view so the shown
     * dialog can receive input.
     */
    public void show(Activity activity) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);    //dialog show不抢夺焦点
        super.show();
        //取消焦点的遮挡
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        //显示dialog时保持界面布局不变
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        windowManager.updateViewLayout(getWindow().getDecorView(), getWindow().getAttributes());
    }
}

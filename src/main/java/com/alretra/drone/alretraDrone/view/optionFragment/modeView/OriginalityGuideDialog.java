/*
 * Shows a full-screen guide whose title and body text are fixed at construction, and reports the
 * user's answer to a host listener. Both answers call two listener methods in turn, a named one
 * and then result with its number, so a host may handle either form. Neither button dismisses the
 * dialog; the host must do that in its callback. The type only switches the video area, since
 * title and text come from the caller, and the listener is read at tap time, so it may be set
 * after show.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alretra.drone.R;
import com.alretra.drone.databinding.H501mOriginalityGuideDialogBinding;

/**
 * Guide shown before a creative or image-follow mode: title and explanation, "don't show again"
 * (doConfirm, result 1) and "got it" (doCancel, result 0). Type 1 is the image-follow guide,
 * type 2 a creative-mode guide; the guide video area is shown for type 2 only.
 */
public class OriginalityGuideDialog extends Dialog {
    private final Context context;
    /**
     * Kept until onCreate, where they are copied into the layout once; later changes are not
     * possible because the fields are final.
     */
    private final String title, content;
    /**
     * Any value other than 2, including 1, hides the video area.
     */
    private final int type;
    private OnCommonClickListenerInterface clickListenerInterface;

    public OriginalityGuideDialog(Context context, String title, String content, int type) {
        super(context, R.style.LockDialogSetting);
        this.context = context;
        this.title = title;
        this.content = content;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        H501mOriginalityGuideDialogBinding binding = H501mOriginalityGuideDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        binding.typeTitle.setText(title);
        binding.guideDetail.setText(content);
        binding.originalityVideoView.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        binding.noShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    // doConfirm runs before result(1), so a host that handles both sees them in
                    // that order.
                    clickListenerInterface.doConfirm();
                    clickListenerInterface.result(1);
                }
            }
        });
        binding.getIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    // doCancel runs before result(0), mirroring the other button.
                    clickListenerInterface.doCancel();
                    clickListenerInterface.result(0);
                }
            }
        });
    }

    public void setClicklistener(OnCommonClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /** Shows the dialog without pulling the activity's system bars back. */
    public void show(Activity act) {
        // The flag is set only around super.show() and cleared right after it; updateViewLayout
        // then applies the cleared flags to the window, which is attached by that point.
        getWindow().setFlags(8, 8);
        super.show();
        getWindow().clearFlags(8);
        WindowManager wm = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
        wm.updateViewLayout(getWindow().getDecorView(), getWindow().getAttributes());
    }

    /** Hosts override the answers they act on. */
    public interface OnCommonClickListenerInterface {
        /**
         * Every method has an empty default, so a host implements only the ones it needs.
         */
        default void doConfirm() {
        }

        default void doCancel() {
        }

        /** 1: don't show again; 0: got it. */
        default void result(int result) {
        }
    }
}

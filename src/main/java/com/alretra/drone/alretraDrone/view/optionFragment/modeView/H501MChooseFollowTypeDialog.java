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
import com.alretra.drone.databinding.H501mChooseFollowTypeDialogBinding;
import com.bridalor.drone.AlretraDrone;

/**
 * Choice of the follow kind: 1 follows the phone (GPS), 2 follows a target picked in the picture
 * (image follow); the close button cancels. The aircraft is checked by the caller on confirm.
 */
public class H501MChooseFollowTypeDialog extends Dialog {
    private final Context context;
    private OnCommonClickListenerInterface clickListenerInterface;

    public H501MChooseFollowTypeDialog(Context context, AlretraDrone drone) {
        super(context, R.style.LockDialogSetting);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        H501mChooseFollowTypeDialogBinding binding = H501mChooseFollowTypeDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        binding.waypointWriteLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) clickListenerInterface.doConfirm(1);
            }
        });
        binding.waypointHisLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) clickListenerInterface.doConfirm(2);
            }
        });
        binding.wcclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) clickListenerInterface.doCancel();
            }
        });
    }

    public void setClicklistener(OnCommonClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /** Shows the dialog without pulling the activity's system bars back. */
    public void show(Activity act) {
        getWindow().setFlags(8, 8);
        super.show();
        getWindow().clearFlags(8);
        WindowManager wm = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
        wm.updateViewLayout(getWindow().getDecorView(), getWindow().getAttributes());
    }

    public interface OnCommonClickListenerInterface {
        /** @param type 1 or 2, the option chosen */
        void doConfirm(int type);

        void doCancel();
    }
}

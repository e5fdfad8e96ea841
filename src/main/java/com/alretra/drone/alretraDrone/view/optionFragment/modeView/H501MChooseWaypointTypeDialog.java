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
import com.alretra.drone.databinding.H501mChooseWaypointTypeDialogBinding;

/**
 * Choice of the waypoint kind: 1 plans new waypoints, 2 flies a stored (history) route; the close
 * button cancels. The layout has its own pictures and labels, so the texts the callers pass are
 * not shown.
 */
public class H501MChooseWaypointTypeDialog extends Dialog {
    private final Context context;
    private OnCommonClickListenerInterface clickListenerInterface;

    public H501MChooseWaypointTypeDialog(Context context, String title, String content, String confirmButtonText, String cancelButtonText, int image) {
        super(context, R.style.LockDialogSetting);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        H501mChooseWaypointTypeDialogBinding binding = H501mChooseWaypointTypeDialogBinding.inflate(LayoutInflater.from(context));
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

/*
 * Builds a full-height panel anchored to the start edge that lists the flight modes from
 * FuntionModes, and forwards taps to a host listener as strings. A row tap sends that mode's id
 * through selectMode, while a tap on the blank area sends "BLANK" through event. The dialog never
 * dismisses itself, so closing it after either callback is the host's job. The list is built in
 * onCreate, which runs on the first show, and the listener is read at tap time, so
 * setClicklistener may come before or after show.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.alretra.drone.R;
import com.alretra.drone.adapters.SelectModeAdapter;
import com.alretra.drone.alretraDrone.bean.FuntionModes;
import com.alretra.drone.databinding.H501mLeftModeDialogBinding;

import java.util.List;

/**
 * Flight-mode menu of the flight screen: the list of the aircraft's modes (FuntionModes); a tap
 * on a mode reports its id (NORMAL, WAYPOINT, FOLLOW, ...) through selectMode, a tap beside the
 * list reports "BLANK" through event.
 */
public class ModeChooseDialog extends Dialog {
    /**
     * Used for inflating, for the screen height and for building both the mode list and its
     * adapter.
     */
    private final Activity activity;
    private OnCommonClickListenerInterface clickListenerInterface;

    public ModeChooseDialog(Activity activity) {
        super(activity, R.style.LockDialogSetting);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        H501mLeftModeDialogBinding binding = H501mLeftModeDialogBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // START gravity pins the window to the leading edge, matching right-to-left layouts as
        // well.
        lp.gravity = Gravity.START;
        window.setAttributes(lp);

        // Kept final so the click handler indexes the same list the adapter shows.
        final List<FuntionModes> modes = new FuntionModes(activity).getFunctionModes();
        // The full screen height in pixels is handed to the adapter along with the modes.
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        binding.modeTypeList.setAdapter(new SelectModeAdapter(activity, modes, height));
        binding.modeTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position outside the mode list never reaches get, and taps are ignored while
                // no listener is set.
                if (clickListenerInterface != null && position < modes.size()) {
                    clickListenerInterface.selectMode(modes.get(position).getModeId());
                }
            }
        });
        binding.modeTypeBlankArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the tap; the host decides whether to dismiss.
                if (clickListenerInterface != null) clickListenerInterface.event("BLANK");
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

    public interface OnCommonClickListenerInterface {
        void selectMode(String type);

        void event(String type);
    }
}

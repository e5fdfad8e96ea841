/*
 * Registers with the application's shared drone event source in onCreate and unregisters in
 * onDestroy, so the activity hears events only while it exists. Only the first of three panels is
 * shown, with a fixed no-certification text. Every close or confirm button, in any panel, just
 * finishes the activity.
 */
package com.alretra.drone.dialogs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.home.CommActivity;
import com.alretra.drone.databinding.AlretraActivityEquipmentCertificationDialogBinding;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;

/**
 * Activity styled as a dialog, started when neither the aircraft nor the repeater is certified:
 * it tells the user so and closes on any of its buttons, or when the app asks equipment dialogs
 * to close (ALRETRA_CLOSE_EQUIMENT_DIALOG).
 */
public class EquipmentCertificationDialog extends CommActivity implements AlretraDroneInterfaces.OnDroneListener {

    private AlretraDrone drone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A touch outside the window does not finish this dialog-styled activity; only its buttons
        // or the close event do.
        setFinishOnTouchOutside(false);
        AlretraActivityEquipmentCertificationDialogBinding mVBind = AlretraActivityEquipmentCertificationDialogBinding.inflate(getLayoutInflater());
        setContentView(mVBind.getRoot());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // No dimming of the screen behind the window.
        layoutParams.dimAmount = 0.0f;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.CENTER);

        // Assumes the application object is an AlretraDroneApplication; the cast throws otherwise.
        drone = ((AlretraDroneApplication) AlretraApplication.getApplication()).drone;
        drone.events.addDroneListener(this);

        mVBind.alretraECContext.setText(R.string.alretra_501_setting_other_phone_no_equipment_certification);
        mVBind.alretraECOneLay.setVisibility(View.VISIBLE);
        mVBind.alretraECTwoLay.setVisibility(View.GONE);
        mVBind.alretraECThreeLay.setVisibility(View.GONE);
        View.OnClickListener close = v -> finish();
        mVBind.calibartionCancel.setOnClickListener(close);
        mVBind.alretraCancelEC.setOnClickListener(close);
        mVBind.alretraECCancel.setOnClickListener(close);
        mVBind.alretraECOk.setOnClickListener(close);
        mVBind.alretraECOtherOk.setOnClickListener(close);
        mVBind.alretraECCleanAllCancel.setOnClickListener(close);
        mVBind.alretraECCleanAllList.setOnClickListener(close);
    }

    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object extra) {
        if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_EQUIMENT_DIALOG) {
            // The event may arrive off the main thread, so finish is posted through runOnUiThread,
            // which runs it at once when already on the main thread.
            runOnUiThread(this::finish);
        }
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so that no further event reaches a destroyed activity.
        drone.events.removeDroneListener(this);
        super.onDestroy();
    }
}

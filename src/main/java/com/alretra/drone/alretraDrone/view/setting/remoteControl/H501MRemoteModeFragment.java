/*
 * Lets the user choose the stick response type with three radio buttons (linear, sensitive, slow),
 * stored as the ints 1, 2 and 3 under one preference key. On creation, getPrefrence reads the
 * value, coerces it into range, checks the matching button and writes the value back. Clicks set
 * all three buttons directly and store the new value without re-reading it.
 */
package com.alretra.drone.alretraDrone.view.setting.remoteControl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.setting.SettingBaseFragment;
import com.alretra.drone.utils.preference.PreferencesUtils;

/**
 * H501M设置--摇杆类型
 */
public class H501MRemoteModeFragment extends SettingBaseFragment {
    /**
     * Linear, sensitive and slow correspond to the stored values 1, 2 and 3.
     */
    private RadioButton alretraSettingControlLinear, alretraSettingControlSensitive, alretraSettingControlSlow;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.h501m_setting_remote_mode, container, false);
        initView(view);
        getPrefrence();
        return view;
    }

    public void initView(View view) {
        alretraSettingControlLinear = view.findViewById(R.id.alretraSettingControlLinear);
        alretraSettingControlSensitive = view.findViewById(R.id.alretraSettingControlSensitive);
        alretraSettingControlSlow = view.findViewById(R.id.alretraSettingControlSlow);

        alretraSettingControlLinear.setOnClickListener(onClickListener);
        alretraSettingControlSensitive.setOnClickListener(onClickListener);
        alretraSettingControlSlow.setOnClickListener(onClickListener);
    }

    public void getPrefrence() {
        // Defaults to 2 (sensitive) when nothing is stored.
        int h501mRemoteModelType = PreferencesUtils.getInstance().getInt("H501M_SETTING_REMOTE_MODEL", 2);
        // Only 1, 2 and 3 pass through unchanged. Any other stored value is replaced by 2.
        if (h501mRemoteModelType != 1 && h501mRemoteModelType != 2 && h501mRemoteModelType != 3) {
            h501mRemoteModelType = 2;
        }
        // Example: a stored 0 is coerced to 2, so case 2 checks the sensitive button and writes 2,
        // replacing the 0 in storage.
        switch (h501mRemoteModelType) {
            case 1:
                alretraSettingControlLinear.setChecked(true);
                alretraSettingControlSensitive.setChecked(false);
                alretraSettingControlSlow.setChecked(false);

                // Each case writes its value back, which also saves the default the first time the
                // key is missing.
                PreferencesUtils.getInstance().putInt("H501M_SETTING_REMOTE_MODEL", 1);
                break;

            case 2:
                alretraSettingControlLinear.setChecked(false);
                alretraSettingControlSensitive.setChecked(true);
                alretraSettingControlSlow.setChecked(false);
                PreferencesUtils.getInstance().putInt("H501M_SETTING_REMOTE_MODEL", 2);
                break;

            case 3:
                alretraSettingControlLinear.setChecked(false);
                alretraSettingControlSensitive.setChecked(false);
                alretraSettingControlSlow.setChecked(true);
                PreferencesUtils.getInstance().putInt("H501M_SETTING_REMOTE_MODEL", 3);
                break;
        }
    }


    /**
     * Each branch clears the other two buttons itself and stores the same number getPrefrence maps
     * to that button, so the next screen opening shows the same choice.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == alretraSettingControlLinear) {
                alretraSettingControlLinear.setChecked(true);
                alretraSettingControlSensitive.setChecked(false);
                alretraSettingControlSlow.setChecked(false);
                PreferencesUtils.getInstance().putInt("H501M_SETTING_REMOTE_MODEL", 1);

            } else if (v == alretraSettingControlSensitive) {
                alretraSettingControlLinear.setChecked(false);
                alretraSettingControlSensitive.setChecked(true);
                alretraSettingControlSlow.setChecked(false);
                PreferencesUtils.getInstance().putInt("H501M_SETTING_REMOTE_MODEL", 2);
            } else if (v == alretraSettingControlSlow) {
                alretraSettingControlLinear.setChecked(false);
                alretraSettingControlSensitive.setChecked(false);
                alretraSettingControlSlow.setChecked(true);
                PreferencesUtils.getInstance().putInt("H501M_SETTING_REMOTE_MODEL", 3);
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();
    }
}

/*
 * Binds the three radio buttons of the h501m_setting_remote_mode layout, whose root is a
 * LinearLayout, to public final fields. inflate builds the tree unattached and passes it to bind.
 * bind finds alretraSettingControlLinear, alretraSettingControlSensitive and
 * alretraSettingControlSlow in that order and throws naming the first one absent.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mSettingRemoteModeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton alretraSettingControlLinear;

    @NonNull
    public final RadioButton alretraSettingControlSensitive;

    @NonNull
    public final RadioButton alretraSettingControlSlow;

    /**
     * All three view parameters share the RadioButton type, so their order in bind's call is the
     * only thing keeping each field on the right button.
     */
    private H501mSettingRemoteModeBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton alretraSettingControlLinear,
            @NonNull RadioButton alretraSettingControlSensitive,
            @NonNull RadioButton alretraSettingControlSlow) {
        this.rootView = rootView;
        this.alretraSettingControlLinear = alretraSettingControlLinear;
        this.alretraSettingControlSensitive = alretraSettingControlSensitive;
        this.alretraSettingControlSlow = alretraSettingControlSlow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H501mSettingRemoteModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H501mSettingRemoteModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that the layout root comes back for bind to cast; a
        // null parent with attachToParent true fails at addView below.
        View root = inflater.inflate(R.layout.h501m_setting_remote_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H501mSettingRemoteModeBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, reporting the last looked-up id.
        int id;
        // If alretraSettingControlSensitive is missing, the lookup for alretraSettingControlSlow
        // never runs, and the message names alretraSettingControlSensitive.
        missingId: {
            id = R.id.alretraSettingControlLinear;
            RadioButton alretraSettingControlLinear = ViewBindings.findChildViewById(rootView, id);
            if (alretraSettingControlLinear == null) {
                break missingId;
            }

            id = R.id.alretraSettingControlSensitive;
            RadioButton alretraSettingControlSensitive = ViewBindings.findChildViewById(rootView, id);
            if (alretraSettingControlSensitive == null) {
                break missingId;
            }

            id = R.id.alretraSettingControlSlow;
            RadioButton alretraSettingControlSlow = ViewBindings.findChildViewById(rootView, id);
            if (alretraSettingControlSlow == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout throws ClassCastException here, after all
            // three lookups have passed.
            return new H501mSettingRemoteModeBinding((LinearLayout) rootView,
                    alretraSettingControlLinear, alretraSettingControlSensitive,
                    alretraSettingControlSlow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

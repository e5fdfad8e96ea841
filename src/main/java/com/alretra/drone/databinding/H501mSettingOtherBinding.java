/*
 * Gives typed access to the views of the h501m_setting_other layout, whose root is a LinearLayout.
 * Both inflate overloads create the view tree and pass it to bind. bind looks up twelve child
 * views by ID in a fixed order and wraps them with the root in one object whose fields are all
 * final. The first lookup that returns null ends the sequence and throws a NullPointerException
 * naming that view's resource, so a binding exists only when every listed view is present. Callers
 * then use the public fields for single controls and getRoot for the whole layout.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

/**
 * Built only through bind, since the constructor is private; each field is set once there and
 * never reassigned.
 */
public final class H501mSettingOtherBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout callCalibrationGeomagnetic;

    @NonNull
    public final LinearLayout callCalibrationLevel;

    @NonNull
    public final TextView callCalibrationWrong;

    @NonNull
    public final RadioButton fpvClose;

    @NonNull
    public final RadioButton fpvOpen;

    @NonNull
    public final RadioButton alretraScreenRotationClose;

    @NonNull
    public final RadioButton alretraScreenRotationOpen;

    @NonNull
    public final RadioButton imperial;

    @NonNull
    public final RadioButton metric;

    @NonNull
    public final LinearLayout newGuide;

    @NonNull
    public final LinearLayout otherGyroscopeCalibration;

    @NonNull
    public final TextView otherVersion;

    private H501mSettingOtherBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout callCalibrationGeomagnetic,
            @NonNull LinearLayout callCalibrationLevel, @NonNull TextView callCalibrationWrong,
            @NonNull RadioButton fpvClose, @NonNull RadioButton fpvOpen,
            @NonNull RadioButton alretraScreenRotationClose,
            @NonNull RadioButton alretraScreenRotationOpen, @NonNull RadioButton imperial,
            @NonNull RadioButton metric, @NonNull LinearLayout newGuide,
            @NonNull LinearLayout otherGyroscopeCalibration, @NonNull TextView otherVersion) {
        this.rootView = rootView;
        this.callCalibrationGeomagnetic = callCalibrationGeomagnetic;
        this.callCalibrationLevel = callCalibrationLevel;
        this.callCalibrationWrong = callCalibrationWrong;
        this.fpvClose = fpvClose;
        this.fpvOpen = fpvOpen;
        this.alretraScreenRotationClose = alretraScreenRotationClose;
        this.alretraScreenRotationOpen = alretraScreenRotationOpen;
        this.imperial = imperial;
        this.metric = metric;
        this.newGuide = newGuide;
        this.otherGyroscopeCalibration = otherGyroscopeCalibration;
        this.otherVersion = otherVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H501mSettingOtherBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout parameters generated from a parent, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H501mSettingOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself here; the parent is passed only so the root's XML
        // layout parameters are resolved. Attaching is done by the addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.h501m_setting_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run on the freshly inflated tree, so a layout lacking any of the IDs fails here,
        // at inflation time.
        return bind(root);
    }

    @NonNull
    public static H501mSettingOtherBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error can name the missing one.
        int id;
        // Every null check breaks out of this labeled block with id still holding the failed
        // lookup, which skips the return; only a run where all twelve views are found reaches the
        // constructor.
        missingId: {
            id = R.id.call_calibration_geomagnetic;
            LinearLayout callCalibrationGeomagnetic = rootView.findViewById(id);
            if (callCalibrationGeomagnetic == null) {
                break missingId;
            }
            id = R.id.call_calibration_level;
            LinearLayout callCalibrationLevel = rootView.findViewById(id);
            if (callCalibrationLevel == null) {
                break missingId;
            }
            id = R.id.call_calibration_wrong;
            TextView callCalibrationWrong = rootView.findViewById(id);
            if (callCalibrationWrong == null) {
                break missingId;
            }
            id = R.id.fpvClose;
            RadioButton fpvClose = rootView.findViewById(id);
            if (fpvClose == null) {
                break missingId;
            }
            id = R.id.fpvOpen;
            RadioButton fpvOpen = rootView.findViewById(id);
            if (fpvOpen == null) {
                break missingId;
            }
            id = R.id.alretraScreenRotationClose;
            RadioButton alretraScreenRotationClose = rootView.findViewById(id);
            if (alretraScreenRotationClose == null) {
                break missingId;
            }
            id = R.id.alretraScreenRotationOpen;
            RadioButton alretraScreenRotationOpen = rootView.findViewById(id);
            if (alretraScreenRotationOpen == null) {
                break missingId;
            }
            id = R.id.imperial;
            RadioButton imperial = rootView.findViewById(id);
            if (imperial == null) {
                break missingId;
            }
            id = R.id.metric;
            RadioButton metric = rootView.findViewById(id);
            if (metric == null) {
                break missingId;
            }
            id = R.id.new_guide;
            LinearLayout newGuide = rootView.findViewById(id);
            if (newGuide == null) {
                break missingId;
            }
            id = R.id.other_gyroscope_calibration;
            LinearLayout otherGyroscopeCalibration = rootView.findViewById(id);
            if (otherGyroscopeCalibration == null) {
                break missingId;
            }
            id = R.id.other_version;
            TextView otherVersion = rootView.findViewById(id);
            if (otherVersion == null) {
                break missingId;
            }
            // The root is cast only here, after all lookups, so a root that is not a LinearLayout
            // throws ClassCastException rather than the missing-view error.
            return new H501mSettingOtherBinding((LinearLayout) rootView, callCalibrationGeomagnetic,
                    callCalibrationLevel, callCalibrationWrong, fpvClose, fpvOpen,
                    alretraScreenRotationClose, alretraScreenRotationOpen, imperial, metric, newGuide,
                    otherGyroscopeCalibration, otherVersion);
        }
        // getResourceName gives the package:type/name form, so a missing other_version yields a
        // message ending in :id/other_version.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the h501m_setting_remote_control layout, whose root is a RelativeLayout, to
 * eleven typed public fields. Callers obtain an instance through inflate, which builds the tree
 * unattached and passes the root to bind, or by calling bind on a tree they inflated. bind looks
 * up each id under the root in a fixed order and builds the object only when all are present.
 * Otherwise it throws naming the first missing id. The instance holds nothing but these final view
 * references.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mSettingRemoteControlBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RadioButton alretraNoGPS;

    @NonNull
    public final RadioButton alretraYesGPS;

    @NonNull
    public final ScrollView hubsanbleScrollview;

    @NonNull
    public final LinearLayout noGpsSet;

    /**
     * Typed only as View, so widget methods require a cast.
     */
    @NonNull
    public final View noGpsSetLine;

    @NonNull
    public final RadioButton remoteClose;

    @NonNull
    public final RadioButton remoteJp;

    @NonNull
    public final FrameLayout remoteMode;

    @NonNull
    public final RadioButton remoteOpen;

    @NonNull
    public final RadioButton remoteUS;

    @NonNull
    public final LinearLayout rockControlMode;

    /**
     * Only bind calls this, after every lookup succeeded. Six parameters are RadioButtons, for
     * example remoteJp and remoteUS, so a swapped argument would compile but bind the wrong button
     * to a field.
     */
    private H501mSettingRemoteControlBinding(@NonNull RelativeLayout rootView,
            @NonNull RadioButton alretraNoGPS, @NonNull RadioButton alretraYesGPS,
            @NonNull ScrollView hubsanbleScrollview, @NonNull LinearLayout noGpsSet,
            @NonNull View noGpsSetLine, @NonNull RadioButton remoteClose,
            @NonNull RadioButton remoteJp, @NonNull FrameLayout remoteMode,
            @NonNull RadioButton remoteOpen, @NonNull RadioButton remoteUS,
            @NonNull LinearLayout rockControlMode) {
        this.rootView = rootView;
        this.alretraNoGPS = alretraNoGPS;
        this.alretraYesGPS = alretraYesGPS;
        this.hubsanbleScrollview = hubsanbleScrollview;
        this.noGpsSet = noGpsSet;
        this.noGpsSetLine = noGpsSetLine;
        this.remoteClose = remoteClose;
        this.remoteJp = remoteJp;
        this.remoteMode = remoteMode;
        this.remoteOpen = remoteOpen;
        this.remoteUS = remoteUS;
        this.rockControlMode = rockControlMode;
    }

    /**
     * Returns the root passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H501mSettingRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout attributes on the root are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H501mSettingRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout root that bind
        // expects, not the parent.
        View root = inflater.inflate(R.layout.h501m_setting_remote_control, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first absent view ends the search, so only one id is ever reported. For example, with
     * both remoteMode and remoteUS missing, the error names remoteMode, the earlier of the two in
     * the order below.
     */
    @NonNull
    public static H501mSettingRemoteControlBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, reporting the last looked-up id.
        int id;
        missingId: {
            id = R.id.alretraNoGPS;
            RadioButton alretraNoGPS = ViewBindings.findChildViewById(rootView, id);
            if (alretraNoGPS == null) {
                break missingId;
            }

            id = R.id.alretraYesGPS;
            RadioButton alretraYesGPS = ViewBindings.findChildViewById(rootView, id);
            if (alretraYesGPS == null) {
                break missingId;
            }

            id = R.id.hubsanbleScrollview;
            ScrollView hubsanbleScrollview = ViewBindings.findChildViewById(rootView, id);
            if (hubsanbleScrollview == null) {
                break missingId;
            }

            id = R.id.noGpsSet;
            LinearLayout noGpsSet = ViewBindings.findChildViewById(rootView, id);
            if (noGpsSet == null) {
                break missingId;
            }

            id = R.id.noGpsSetLine;
            View noGpsSetLine = ViewBindings.findChildViewById(rootView, id);
            if (noGpsSetLine == null) {
                break missingId;
            }

            id = R.id.remoteClose;
            RadioButton remoteClose = ViewBindings.findChildViewById(rootView, id);
            if (remoteClose == null) {
                break missingId;
            }

            id = R.id.remoteJp;
            RadioButton remoteJp = ViewBindings.findChildViewById(rootView, id);
            if (remoteJp == null) {
                break missingId;
            }

            id = R.id.remoteMode;
            FrameLayout remoteMode = ViewBindings.findChildViewById(rootView, id);
            if (remoteMode == null) {
                break missingId;
            }

            id = R.id.remoteOpen;
            RadioButton remoteOpen = ViewBindings.findChildViewById(rootView, id);
            if (remoteOpen == null) {
                break missingId;
            }

            id = R.id.remoteUS;
            RadioButton remoteUS = ViewBindings.findChildViewById(rootView, id);
            if (remoteUS == null) {
                break missingId;
            }

            // The resource id here is rock_control_mode while the field is rockControlMode, so
            // searching the layouts for the field name will not find this view.
            id = R.id.rock_control_mode;
            LinearLayout rockControlMode = ViewBindings.findChildViewById(rootView, id);
            if (rockControlMode == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException at this cast, even
            // though every child was found.
            return new H501mSettingRemoteControlBinding((RelativeLayout) rootView, alretraNoGPS,
                    alretraYesGPS, hubsanbleScrollview, noGpsSet, noGpsSetLine, remoteClose, remoteJp,
                    remoteMode, remoteOpen, remoteUS, rockControlMode);
        }
        // Turns the id held at the break into its package:type/entry name so the exception names
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

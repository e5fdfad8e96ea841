/*
 * Binds the views of the h501m_setting_relay layout, whose root is a RelativeLayout, to ten typed
 * public fields. The flow is the same as the other bindings: inflate builds the tree unattached,
 * attaches it if asked, and passes the root to bind. bind resolves each id under that root in a
 * fixed order. It returns a populated instance only when every lookup succeeds, and otherwise
 * throws naming the first id not found. Fields are final and set once, so a binding always
 * reflects the tree it was created from.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mSettingRelayBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot with the narrower RelativeLayout return type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RadioButton connectBlueTooth;

    @NonNull
    public final FrameLayout connectFragment;

    @NonNull
    public final RadioButton connectWifi;

    @NonNull
    public final ScrollView alretraRelayScroll;

    @NonNull
    public final TextView relayHardwareVersion;

    @NonNull
    public final TextView relayNameText;

    @NonNull
    public final TextView relaySoftVersion;

    @NonNull
    public final LinearLayout settingRelayUp;

    @NonNull
    public final LinearLayout settingWifiSignalLay;

    /**
     * Typed only as View, so widget-specific calls need a cast.
     */
    @NonNull
    public final View wifiSignalLine;

    /**
     * Reached only from bind with non-null views. Three parameters are TextViews and two are
     * RadioButtons, so reordering arguments in the call would compile yet silently swap fields
     * such as relayHardwareVersion and relaySoftVersion.
     */
    private H501mSettingRelayBinding(@NonNull RelativeLayout rootView,
            @NonNull RadioButton connectBlueTooth, @NonNull FrameLayout connectFragment,
            @NonNull RadioButton connectWifi, @NonNull ScrollView alretraRelayScroll,
            @NonNull TextView relayHardwareVersion, @NonNull TextView relayNameText,
            @NonNull TextView relaySoftVersion, @NonNull LinearLayout settingRelayUp,
            @NonNull LinearLayout settingWifiSignalLay, @NonNull View wifiSignalLine) {
        this.rootView = rootView;
        this.connectBlueTooth = connectBlueTooth;
        this.connectFragment = connectFragment;
        this.connectWifi = connectWifi;
        this.alretraRelayScroll = alretraRelayScroll;
        this.relayHardwareVersion = relayHardwareVersion;
        this.relayNameText = relayNameText;
        this.relaySoftVersion = relaySoftVersion;
        this.settingRelayUp = settingRelayUp;
        this.settingWifiSignalLay = settingWifiSignalLay;
        this.wifiSignalLine = wifiSignalLine;
    }

    /**
     * Returns the root given to bind, not a copy or a new view.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with a null parent leaves the root's layout attributes unresolved; prefer the
     * three-argument form when the container is known.
     */
    @NonNull
    public static H501mSettingRelayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H501mSettingRelayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that the layout root, not the parent, comes back for
        // bind to cast.
        View root = inflater.inflate(R.layout.h501m_setting_relay, parent, false);
        // A null parent with attachToParent true fails here, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order below, and the first null stops the rest. For example, if
     * relayNameText and settingRelayUp are both absent, only relayNameText is reported.
     */
    @NonNull
    public static H501mSettingRelayBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, reporting the last looked-up id.
        int id;
        missingId: {
            id = R.id.connectBlueTooth;
            RadioButton connectBlueTooth = ViewBindings.findChildViewById(rootView, id);
            if (connectBlueTooth == null) {
                break missingId;
            }

            id = R.id.connectFragment;
            FrameLayout connectFragment = ViewBindings.findChildViewById(rootView, id);
            if (connectFragment == null) {
                break missingId;
            }

            id = R.id.connectWifi;
            RadioButton connectWifi = ViewBindings.findChildViewById(rootView, id);
            if (connectWifi == null) {
                break missingId;
            }

            id = R.id.alretraRelayScroll;
            ScrollView alretraRelayScroll = ViewBindings.findChildViewById(rootView, id);
            if (alretraRelayScroll == null) {
                break missingId;
            }

            id = R.id.relayHardwareVersion;
            TextView relayHardwareVersion = ViewBindings.findChildViewById(rootView, id);
            if (relayHardwareVersion == null) {
                break missingId;
            }

            id = R.id.relayNameText;
            TextView relayNameText = ViewBindings.findChildViewById(rootView, id);
            if (relayNameText == null) {
                break missingId;
            }

            id = R.id.relaySoftVersion;
            TextView relaySoftVersion = ViewBindings.findChildViewById(rootView, id);
            if (relaySoftVersion == null) {
                break missingId;
            }

            id = R.id.settingRelayUp;
            LinearLayout settingRelayUp = ViewBindings.findChildViewById(rootView, id);
            if (settingRelayUp == null) {
                break missingId;
            }

            id = R.id.settingWifiSignalLay;
            LinearLayout settingWifiSignalLay = ViewBindings.findChildViewById(rootView, id);
            if (settingWifiSignalLay == null) {
                break missingId;
            }

            id = R.id.wifiSignalLine;
            View wifiSignalLine = ViewBindings.findChildViewById(rootView, id);
            if (wifiSignalLine == null) {
                break missingId;
            }

            // Every lookup has passed by this point, but a root that is not a RelativeLayout still
            // throws ClassCastException at this cast.
            return new H501mSettingRelayBinding((RelativeLayout) rootView, connectBlueTooth,
                    connectFragment, connectWifi, alretraRelayScroll, relayHardwareVersion,
                    relayNameText, relaySoftVersion, settingRelayUp, settingWifiSignalLay,
                    wifiSignalLine);
        }
        // Converts the id held at the break into its package:type/entry resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

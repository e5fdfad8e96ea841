/*
 * Binds the cam_parameter_setting_fragment layout: a LinearLayout root plus twenty-two child
 * views, mostly grouped by the ev, iso and shutter name prefixes, along with auto, manual and
 * switchImg. inflate builds the layout and passes its root to bind, which finds each child by id
 * in declaration order. It either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find. The field types set what the layout
 * must hold: isoParameter and shutterParameter must be RecyclerViews and evScale a
 * HorizontalScaleScrollViewH517P, while auto, autoISOLayer, autoShutterLayer and manual accept any
 * View.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.scaleView.HorizontalScaleScrollViewH517P;

public final class CamParameterSettingFragmentBinding implements ViewBinding {
    /**
     * The view bind was given, returned by getRoot; every other field is a public child of it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any view class carrying this id passes the lookup; callers that need
     * a specific subclass must cast it themselves.
     */
    @NonNull
    public final View auto;

    @NonNull
    public final View autoISOLayer;

    @NonNull
    public final View autoShutterLayer;

    @NonNull
    public final ImageView evAdd;

    @NonNull
    public final ImageView evDes;

    @NonNull
    public final AppCompatTextView evRestart;

    /**
     * Uses the app's own HorizontalScaleScrollViewH517P class, so the layout must declare that
     * class or a subclass under this id for bind to succeed.
     */
    @NonNull
    public final HorizontalScaleScrollViewH517P evScale;

    @NonNull
    public final LinearLayout evSet;

    @NonNull
    public final RelativeLayout evSetLay;

    @NonNull
    public final TextView evText;

    @NonNull
    public final TextView evValue;

    @NonNull
    public final RelativeLayout evValueLay;

    /**
     * Only the RecyclerView is exposed; this binding sets no adapter or layout manager, so the
     * caller must attach them.
     */
    @NonNull
    public final RecyclerView isoParameter;

    @NonNull
    public final LinearLayout isoSetLay;

    @NonNull
    public final TextView isoText;

    @NonNull
    public final TextView isoValue;

    @NonNull
    public final View manual;

    @NonNull
    public final RecyclerView shutterParameter;

    @NonNull
    public final LinearLayout shutterSetLay;

    @NonNull
    public final TextView shutterText;

    @NonNull
    public final TextView shutterValue;

    @NonNull
    public final ImageView switchImg;

    /**
     * Receives views that bind has already checked for null; argument order must match the call in
     * bind, because many parameters share the TextView or View type and a swapped pair would still
     * compile.
     */
    private CamParameterSettingFragmentBinding(@NonNull LinearLayout rootView, @NonNull View auto,
            @NonNull View autoISOLayer, @NonNull View autoShutterLayer,
            @NonNull ImageView evAdd, @NonNull ImageView evDes,
            @NonNull AppCompatTextView evRestart, @NonNull HorizontalScaleScrollViewH517P evScale,
            @NonNull LinearLayout evSet, @NonNull RelativeLayout evSetLay, @NonNull TextView evText,
            @NonNull TextView evValue, @NonNull RelativeLayout evValueLay,
            @NonNull RecyclerView isoParameter, @NonNull LinearLayout isoSetLay,
            @NonNull TextView isoText, @NonNull TextView isoValue, @NonNull View manual,
            @NonNull RecyclerView shutterParameter, @NonNull LinearLayout shutterSetLay,
            @NonNull TextView shutterText, @NonNull TextView shutterValue,
            @NonNull ImageView switchImg) {
        this.rootView = rootView;
        this.auto = auto;
        this.autoISOLayer = autoISOLayer;
        this.autoShutterLayer = autoShutterLayer;
        this.evAdd = evAdd;
        this.evDes = evDes;
        this.evRestart = evRestart;
        this.evScale = evScale;
        this.evSet = evSet;
        this.evSetLay = evSetLay;
        this.evText = evText;
        this.evValue = evValue;
        this.evValueLay = evValueLay;
        this.isoParameter = isoParameter;
        this.isoSetLay = isoSetLay;
        this.isoText = isoText;
        this.isoValue = isoValue;
        this.manual = manual;
        this.shutterParameter = shutterParameter;
        this.shutterSetLay = shutterSetLay;
        this.shutterText = shutterText;
        this.shutterValue = shutterValue;
        this.switchImg = switchImg;
    }

    /**
     * Narrows the return type to LinearLayout so callers can use the root's own type without a
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static CamParameterSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamParameterSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout params from that parent while returning
        // the root itself, which is the view bind needs.
        View root = inflater.inflate(R.layout.cam_parameter_setting_fragment, parent, false);
        // Attaching happens only here, by hand; parent must be non-null when the flag is true, or
        // addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CamParameterSettingFragmentBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it names the view that failed.
        int id;
        // Any missing view breaks out of this labeled block to the shared error path; only a run
        // that finds all twenty-two reaches the return.
        missingId: {
            id = R.id.auto;
            // The declared type is View here, so no cast can fail; only a missing id sends control
            // to the error path.
            View auto = ViewBindings.findChildViewById(rootView, id);
            if (auto == null) {
                break missingId;
            }

            id = R.id.autoISOLayer;
            View autoISOLayer = ViewBindings.findChildViewById(rootView, id);
            if (autoISOLayer == null) {
                break missingId;
            }

            id = R.id.autoShutterLayer;
            View autoShutterLayer = ViewBindings.findChildViewById(rootView, id);
            if (autoShutterLayer == null) {
                break missingId;
            }

            id = R.id.evAdd;
            ImageView evAdd = ViewBindings.findChildViewById(rootView, id);
            if (evAdd == null) {
                break missingId;
            }

            id = R.id.evDes;
            ImageView evDes = ViewBindings.findChildViewById(rootView, id);
            if (evDes == null) {
                break missingId;
            }

            id = R.id.evRestart;
            AppCompatTextView evRestart = ViewBindings.findChildViewById(rootView, id);
            if (evRestart == null) {
                break missingId;
            }

            id = R.id.evScale;
            // If the layout holds another view class under this id, the implicit cast throws
            // ClassCastException rather than taking the missing-view path.
            HorizontalScaleScrollViewH517P evScale = ViewBindings.findChildViewById(rootView, id);
            if (evScale == null) {
                break missingId;
            }

            id = R.id.evSet;
            LinearLayout evSet = ViewBindings.findChildViewById(rootView, id);
            if (evSet == null) {
                break missingId;
            }

            id = R.id.evSetLay;
            RelativeLayout evSetLay = ViewBindings.findChildViewById(rootView, id);
            if (evSetLay == null) {
                break missingId;
            }

            id = R.id.evText;
            TextView evText = ViewBindings.findChildViewById(rootView, id);
            if (evText == null) {
                break missingId;
            }

            id = R.id.evValue;
            TextView evValue = ViewBindings.findChildViewById(rootView, id);
            if (evValue == null) {
                break missingId;
            }

            id = R.id.evValueLay;
            RelativeLayout evValueLay = ViewBindings.findChildViewById(rootView, id);
            if (evValueLay == null) {
                break missingId;
            }

            id = R.id.isoParameter;
            RecyclerView isoParameter = ViewBindings.findChildViewById(rootView, id);
            if (isoParameter == null) {
                break missingId;
            }

            id = R.id.isoSetLay;
            LinearLayout isoSetLay = ViewBindings.findChildViewById(rootView, id);
            if (isoSetLay == null) {
                break missingId;
            }

            id = R.id.isoText;
            TextView isoText = ViewBindings.findChildViewById(rootView, id);
            if (isoText == null) {
                break missingId;
            }

            id = R.id.isoValue;
            TextView isoValue = ViewBindings.findChildViewById(rootView, id);
            if (isoValue == null) {
                break missingId;
            }

            id = R.id.manual;
            View manual = ViewBindings.findChildViewById(rootView, id);
            if (manual == null) {
                break missingId;
            }

            id = R.id.shutterParameter;
            RecyclerView shutterParameter = ViewBindings.findChildViewById(rootView, id);
            if (shutterParameter == null) {
                break missingId;
            }

            id = R.id.shutterSetLay;
            LinearLayout shutterSetLay = ViewBindings.findChildViewById(rootView, id);
            if (shutterSetLay == null) {
                break missingId;
            }

            id = R.id.shutterText;
            TextView shutterText = ViewBindings.findChildViewById(rootView, id);
            if (shutterText == null) {
                break missingId;
            }

            id = R.id.shutterValue;
            TextView shutterValue = ViewBindings.findChildViewById(rootView, id);
            if (shutterValue == null) {
                break missingId;
            }

            id = R.id.switchImg;
            ImageView switchImg = ViewBindings.findChildViewById(rootView, id);
            if (switchImg == null) {
                break missingId;
            }

            // The root is cast after all children are found; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new CamParameterSettingFragmentBinding((LinearLayout) rootView, auto, autoISOLayer,
                    autoShutterLayer, evAdd, evDes, evRestart, evScale, evSet, evSetLay, evText,
                    evValue, evValueLay, isoParameter, isoSetLay, isoText, isoValue, manual,
                    shutterParameter, shutterSetLay, shutterText, shutterValue, switchImg);
        }
        // For example, if every view through evValueLay is found but isoParameter is not, id still
        // holds R.id.isoParameter, so the message names that entry and no later view is looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

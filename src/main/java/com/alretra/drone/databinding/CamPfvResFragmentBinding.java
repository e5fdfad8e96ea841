/*
 * Binds the cam_pfv_res_fragment layout: a LinearLayout root, the camScaleView ScrollView, the
 * three TextViews fpv1080, fpv480 and fpv720, and the zinoRecResolutionLay LinearLayout. inflate
 * passes the inflated root to bind, which returns a binding only when all five children are found
 * and otherwise throws a NullPointerException naming the first missing id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class CamPfvResFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScrollView camScaleView;

    @NonNull
    public final TextView fpv1080;

    @NonNull
    public final TextView fpv480;

    @NonNull
    public final TextView fpv720;

    @NonNull
    public final LinearLayout zinoRecResolutionLay;

    private CamPfvResFragmentBinding(@NonNull LinearLayout rootView, @NonNull ScrollView camScaleView,
            @NonNull TextView fpv1080, @NonNull TextView fpv480, @NonNull TextView fpv720,
            @NonNull LinearLayout zinoRecResolutionLay) {
        this.rootView = rootView;
        this.camScaleView = camScaleView;
        this.fpv1080 = fpv1080;
        this.fpv480 = fpv480;
        this.fpv720 = fpv720;
        this.zinoRecResolutionLay = zinoRecResolutionLay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CamPfvResFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamPfvResFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root that parent's layout params
        // and returns the root itself for bind.
        View root = inflater.inflate(R.layout.cam_pfv_res_fragment, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CamPfvResFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order, so when several views are missing only the first is
        // reported; fpv1080 is checked before fpv480, for example.
        missingId: {
            // Other bindings look up R.id.camScaleView too, but the search covers only this
            // rootView's descendants, so each binding finds only its own layout's view.
            id = R.id.camScaleView;
            ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
            if (camScaleView == null) {
                break missingId;
            }

            id = R.id.fpv1080;
            TextView fpv1080 = ViewBindings.findChildViewById(rootView, id);
            if (fpv1080 == null) {
                break missingId;
            }

            id = R.id.fpv480;
            TextView fpv480 = ViewBindings.findChildViewById(rootView, id);
            if (fpv480 == null) {
                break missingId;
            }

            id = R.id.fpv720;
            TextView fpv720 = ViewBindings.findChildViewById(rootView, id);
            if (fpv720 == null) {
                break missingId;
            }

            id = R.id.zinoRecResolutionLay;
            LinearLayout zinoRecResolutionLay = ViewBindings.findChildViewById(rootView, id);
            if (zinoRecResolutionLay == null) {
                break missingId;
            }

            // The root is cast only after all children are found; a root that is not a
            // LinearLayout throws ClassCastException.
            return new CamPfvResFragmentBinding((LinearLayout) rootView, camScaleView, fpv1080, fpv480,
                    fpv720, zinoRecResolutionLay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

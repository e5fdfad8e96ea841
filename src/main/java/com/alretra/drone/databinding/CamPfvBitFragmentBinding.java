/*
 * Binds the cam_pfv_bit_fragment layout, exposing its LinearLayout root and nine child views.
 * These are the camScaleView ScrollView, the videoBitAdd and videoBitDes images, the
 * IndicatorSeekBar videoBitBar, the videoBitLay LinearLayout, and four text views for the min,
 * max, default and current values. Callers get it through inflate, which inflates the layout and
 * passes its root to bind, or call bind on a view inflated elsewhere. bind needs each child to be
 * present with its declared type and throws a NullPointerException naming the first missing id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.drone.R;

public final class CamPfvBitFragmentBinding implements ViewBinding {
    /**
     * The view bind was given; getRoot returns it so callers can place the whole layout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScrollView camScaleView;

    @NonNull
    public final TextView tvVideoBitMax;

    @NonNull
    public final TextView tvVideoBitMin;

    @NonNull
    public final ImageView videoBitAdd;

    /**
     * Uses the imported IndicatorSeekBar class, so the layout must declare that class or a
     * subclass under this id, or the cast in bind fails.
     */
    @NonNull
    public final IndicatorSeekBar videoBitBar;

    @NonNull
    public final TextView videoBitDefault;

    @NonNull
    public final ImageView videoBitDes;

    @NonNull
    public final LinearLayout videoBitLay;

    @NonNull
    public final TextView videoBitValue;

    /**
     * Private so instances come only from bind after every lookup has succeeded; argument order
     * must match the call there, since several parameters share the TextView type.
     */
    private CamPfvBitFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ScrollView camScaleView, @NonNull TextView tvVideoBitMax,
            @NonNull TextView tvVideoBitMin, @NonNull ImageView videoBitAdd,
            @NonNull IndicatorSeekBar videoBitBar, @NonNull TextView videoBitDefault,
            @NonNull ImageView videoBitDes, @NonNull LinearLayout videoBitLay,
            @NonNull TextView videoBitValue) {
        this.rootView = rootView;
        this.camScaleView = camScaleView;
        this.tvVideoBitMax = tvVideoBitMax;
        this.tvVideoBitMin = tvVideoBitMin;
        this.videoBitAdd = videoBitAdd;
        this.videoBitBar = videoBitBar;
        this.videoBitDefault = videoBitDefault;
        this.videoBitDes = videoBitDes;
        this.videoBitLay = videoBitLay;
        this.videoBitValue = videoBitValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CamPfvBitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamPfvBitFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching keeps the parent's layout params and returns
        // the root itself, which bind then receives.
        View root = inflater.inflate(R.layout.cam_pfv_bit_fragment, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CamPfvBitFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order, and the first one that returns null breaks to the
        // error path with id still set to that view's id.
        missingId: {
            id = R.id.camScaleView;
            ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
            if (camScaleView == null) {
                break missingId;
            }

            id = R.id.tvVideoBitMax;
            TextView tvVideoBitMax = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoBitMax == null) {
                break missingId;
            }

            id = R.id.tvVideoBitMin;
            TextView tvVideoBitMin = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoBitMin == null) {
                break missingId;
            }

            id = R.id.videoBitAdd;
            ImageView videoBitAdd = ViewBindings.findChildViewById(rootView, id);
            if (videoBitAdd == null) {
                break missingId;
            }

            id = R.id.videoBitBar;
            // A view of another class under this id fails the implicit cast with
            // ClassCastException instead of being reported as missing.
            IndicatorSeekBar videoBitBar = ViewBindings.findChildViewById(rootView, id);
            if (videoBitBar == null) {
                break missingId;
            }

            id = R.id.videoBitDefault;
            TextView videoBitDefault = ViewBindings.findChildViewById(rootView, id);
            if (videoBitDefault == null) {
                break missingId;
            }

            id = R.id.videoBitDes;
            ImageView videoBitDes = ViewBindings.findChildViewById(rootView, id);
            if (videoBitDes == null) {
                break missingId;
            }

            id = R.id.videoBitLay;
            LinearLayout videoBitLay = ViewBindings.findChildViewById(rootView, id);
            if (videoBitLay == null) {
                break missingId;
            }

            id = R.id.videoBitValue;
            TextView videoBitValue = ViewBindings.findChildViewById(rootView, id);
            if (videoBitValue == null) {
                break missingId;
            }

            // The root is cast only once all nine children exist; a root that is not a
            // LinearLayout throws ClassCastException.
            return new CamPfvBitFragmentBinding((LinearLayout) rootView, camScaleView, tvVideoBitMax,
                    tvVideoBitMin, videoBitAdd, videoBitBar, videoBitDefault, videoBitDes,
                    videoBitLay, videoBitValue);
        }
        // For example, if camScaleView and tvVideoBitMax exist but tvVideoBitMin does not, id
        // holds R.id.tvVideoBitMin here and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

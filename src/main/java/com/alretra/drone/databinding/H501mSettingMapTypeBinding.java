/*
 * Binds the three text views of the h501m_setting_map_type layout, whose root is a LinearLayout,
 * to public final fields. inflate builds the tree and passes it to bind. bind finds mapNightModel,
 * mapNormalModel and mapSatelliteModel in that order, then either returns the populated object or
 * throws naming the first one absent.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mSettingMapTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView mapNightModel;

    @NonNull
    public final TextView mapNormalModel;

    @NonNull
    public final TextView mapSatelliteModel;

    private H501mSettingMapTypeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView mapNightModel, @NonNull TextView mapNormalModel,
            @NonNull TextView mapSatelliteModel) {
        this.rootView = rootView;
        this.mapNightModel = mapNightModel;
        this.mapNormalModel = mapNormalModel;
        this.mapSatelliteModel = mapSatelliteModel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H501mSettingMapTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H501mSettingMapTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the returned view is the layout root that bind casts. Attaching
        // happens afterwards only if requested, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.h501m_setting_map_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H501mSettingMapTypeBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, reporting the last looked-up id.
        int id;
        // If only mapSatelliteModel is absent, the first two lookups pass, id ends as
        // R.id.mapSatelliteModel, and that name goes into the exception.
        missingId: {
            id = R.id.mapNightModel;
            TextView mapNightModel = ViewBindings.findChildViewById(rootView, id);
            if (mapNightModel == null) {
                break missingId;
            }

            id = R.id.mapNormalModel;
            TextView mapNormalModel = ViewBindings.findChildViewById(rootView, id);
            if (mapNormalModel == null) {
                break missingId;
            }

            id = R.id.mapSatelliteModel;
            TextView mapSatelliteModel = ViewBindings.findChildViewById(rootView, id);
            if (mapSatelliteModel == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException for a root of any other type, even
            // when all three children exist.
            return new H501mSettingMapTypeBinding((LinearLayout) rootView, mapNightModel,
                    mapNormalModel, mapSatelliteModel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

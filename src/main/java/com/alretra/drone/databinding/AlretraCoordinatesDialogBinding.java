/*
 * Gives callers typed access to a dialog layout's two coordinate text views and its button through
 * one binding. inflate passes the detached root to bind, which looks up all three IDs in order
 * and, if any is absent, throws and names the first ID it could not find.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

/**
 * Holds typed references to the three views of layout alretra_coordinates_dialog, under a
 * LinearLayout root.
 */
public final class AlretraCoordinatesDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView alretraAirLatLon;

    @NonNull
    public final Button alretraCoordinatsOver;

    @NonNull
    public final TextView alretraMobelLatLon;

    /**
     * Private so instances come only from bind, after all three views are found.
     */
    private AlretraCoordinatesDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView alretraAirLatLon, @NonNull Button alretraCoordinatsOver,
            @NonNull TextView alretraMobelLatLon) {
        this.rootView = rootView;
        this.alretraAirLatLon = alretraAirLatLon;
        this.alretraCoordinatsOver = alretraCoordinatsOver;
        this.alretraMobelLatLon = alretraMobelLatLon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlretraCoordinatesDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraCoordinatesDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the layout root, as bind needs; attaching is done
        // afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.alretra_coordinates_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlretraCoordinatesDialogBinding bind(@NonNull View rootView) {
        // Set before each lookup, so a break leaves the first missing ID here.
        int id;
        missingId: {
            id = R.id.alretraAirLatLon;
            TextView alretraAirLatLon = (TextView) rootView.findViewById(id);
            if (alretraAirLatLon == null) {
                break missingId;
            }

            id = R.id.alretraCoordinatsOver;
            // A view under this ID that is not a Button fails this cast with ClassCastException.
            Button alretraCoordinatsOver = (Button) rootView.findViewById(id);
            if (alretraCoordinatsOver == null) {
                break missingId;
            }

            id = R.id.alretraMobelLatLon;
            TextView alretraMobelLatLon = (TextView) rootView.findViewById(id);
            if (alretraMobelLatLon == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast to succeed.
            return new AlretraCoordinatesDialogBinding((LinearLayout) rootView, alretraAirLatLon,
                    alretraCoordinatsOver, alretraMobelLatLon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

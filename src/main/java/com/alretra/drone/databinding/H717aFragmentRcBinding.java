/*
 * Binds the h717a_fragment_rc layout, whose root is a RelativeLayout, to final fields for a
 * LinearLayout, two AppCompatTextView views and two RockerTouchView views. inflate creates the
 * view tree and passes it to bind. bind resolves the five child ids in order and throws naming the
 * first absent one; otherwise it builds the holder through the private constructor.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.joystick.RockerTouchView;

public final class H717aFragmentRcBinding implements ViewBinding {
    /**
     * Exposed through getRoot, typed as RelativeLayout because bind casts the root to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout rcRootView;

    @NonNull
    public final AppCompatTextView rockerLeftValue;

    @NonNull
    public final AppCompatTextView rockerRightValue;

    @NonNull
    public final RockerTouchView rockerViewLeft;

    @NonNull
    public final RockerTouchView rockerViewRight;

    /**
     * Only bind calls this, after all five lookups succeeded. Both pairs of neighbouring
     * parameters share a type, so swapping two arguments would compile and mix up the left and
     * right fields.
     */
    private H717aFragmentRcBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout rcRootView,
            @NonNull AppCompatTextView rockerLeftValue, @NonNull AppCompatTextView rockerRightValue,
            @NonNull RockerTouchView rockerViewLeft, @NonNull RockerTouchView rockerViewRight) {
        this.rootView = rootView;
        this.rcRootView = rcRootView;
        this.rockerLeftValue = rockerLeftValue;
        this.rockerRightValue = rockerRightValue;
        this.rockerViewLeft = rockerViewLeft;
        this.rockerViewRight = rockerViewRight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H717aFragmentRcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflate never lets the inflater attach the root; it adds the root to parent only when
     * attachToParent is true. Passing true with a null parent throws NullPointerException.
     */
    @NonNull
    public static H717aFragmentRcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.h717a_fragment_rc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H717aFragmentRcBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Searches the children of rootView and skips rootView itself. A root that is not a
            // ViewGroup yields null here, and bind reports rcRootView as missing.
            id = R.id.rcRootView;
            LinearLayout rcRootView = ViewBindings.findChildViewById(rootView, id);
            if (rcRootView == null) {
                break missingId;
            }

            id = R.id.rockerLeftValue;
            AppCompatTextView rockerLeftValue = ViewBindings.findChildViewById(rootView, id);
            if (rockerLeftValue == null) {
                break missingId;
            }

            id = R.id.rockerRightValue;
            AppCompatTextView rockerRightValue = ViewBindings.findChildViewById(rootView, id);
            if (rockerRightValue == null) {
                break missingId;
            }

            id = R.id.rockerViewLeft;
            // The assignment casts the found view to RockerTouchView, so a view of another class
            // under this id throws ClassCastException instead of breaking.
            RockerTouchView rockerViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (rockerViewLeft == null) {
                break missingId;
            }

            id = R.id.rockerViewRight;
            RockerTouchView rockerViewRight = ViewBindings.findChildViewById(rootView, id);
            if (rockerViewRight == null) {
                break missingId;
            }

            // Reached only with all five views present. A root that is not a RelativeLayout fails
            // at this cast.
            return new H717aFragmentRcBinding((RelativeLayout) rootView, rcRootView,
                    rockerLeftValue, rockerRightValue, rockerViewLeft, rockerViewRight);
        }
        // id still holds the value set just before the failed lookup, so the message names that
        // view. For example, a layout lacking rockerRightValue reports rockerRightValue, even if
        // the rocker views are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

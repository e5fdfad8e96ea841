/*
 * Binds the h717vsf_left_mode_dialog layout, whose root is a PercentRelativeLayout, to final
 * fields for a PercentLinearLayout, a ListView and a second PercentRelativeLayout. inflate hands
 * the inflated root to bind. bind checks the three ids in order, throws naming the first absent
 * one, and otherwise builds the holder.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H717vsfLeftModeDialogBinding implements ViewBinding {
    /**
     * Cast to PercentRelativeLayout in bind, so getRoot can return that type. It is a separate
     * object from the modeTypeRoot field.
     */
    @NonNull
    private final PercentRelativeLayout rootView;

    @NonNull
    public final PercentLinearLayout modeTypeBlankArea;

    @NonNull
    public final ListView modeTypeList;

    @NonNull
    public final PercentRelativeLayout modeTypeRoot;

    private H717vsfLeftModeDialogBinding(@NonNull PercentRelativeLayout rootView,
            @NonNull PercentLinearLayout modeTypeBlankArea, @NonNull ListView modeTypeList,
            @NonNull PercentRelativeLayout modeTypeRoot) {
        this.rootView = rootView;
        this.modeTypeBlankArea = modeTypeBlankArea;
        this.modeTypeList = modeTypeList;
        this.modeTypeRoot = modeTypeRoot;
    }

    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H717vsfLeftModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached and attaches to parent by hand only when attachToParent is true.
     * That case needs a non-null parent.
     */
    @NonNull
    public static H717vsfLeftModeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.h717vsf_left_mode_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H717vsfLeftModeDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.modeTypeBlankArea;
            PercentLinearLayout modeTypeBlankArea = ViewBindings.findChildViewById(rootView, id);
            if (modeTypeBlankArea == null) {
                break missingId;
            }

            id = R.id.modeTypeList;
            ListView modeTypeList = ViewBindings.findChildViewById(rootView, id);
            if (modeTypeList == null) {
                break missingId;
            }

            // findChildViewById skips rootView itself, so this id must sit on a nested view, not
            // on the layout's root element. If only the root carried the id, this lookup would
            // fail and bind would report modeTypeRoot as missing.
            id = R.id.modeTypeRoot;
            PercentRelativeLayout modeTypeRoot = ViewBindings.findChildViewById(rootView, id);
            if (modeTypeRoot == null) {
                break missingId;
            }

            // Reached with all three views found. The root cast throws ClassCastException for any
            // other root class.
            return new H717vsfLeftModeDialogBinding((PercentRelativeLayout) rootView,
                    modeTypeBlankArea, modeTypeList, modeTypeRoot);
        }
        // id holds the first missing view's id at this point. For example, if modeTypeList is
        // absent, the message names modeTypeList even if modeTypeRoot is also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

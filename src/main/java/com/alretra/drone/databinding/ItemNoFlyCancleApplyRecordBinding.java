/*
 * Binds item_no_fly_cancle_apply_record, a RelativeLayout root with nine required children. Eight
 * of them are TextViews, and review is a LinearLayout. inflate creates the tree and passes the
 * root to bind. bind looks up the nine ids in a fixed order and constructs the holder only when
 * every one is found. The private constructor only stores references, so a holder never exists
 * with some children missing. A missing child stops bind with an error naming that id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ItemNoFlyCancleApplyRecordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView airNo;

    @NonNull
    public final TextView airType;

    @NonNull
    public final TextView applyDate;

    @NonNull
    public final TextView applyType;

    @NonNull
    public final TextView areaName;

    @NonNull
    public final TextView endTime;

    /**
     * The only child bound as a LinearLayout. A view with this id of another class fails the cast
     * in bind with ClassCastException.
     */
    @NonNull
    public final LinearLayout review;

    @NonNull
    public final TextView startTime;

    @NonNull
    public final TextView status;

    private ItemNoFlyCancleApplyRecordBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView airNo, @NonNull TextView airType, @NonNull TextView applyDate,
            @NonNull TextView applyType, @NonNull TextView areaName, @NonNull TextView endTime,
            @NonNull LinearLayout review, @NonNull TextView startTime, @NonNull TextView status) {
        this.rootView = rootView;
        this.airNo = airNo;
        this.airType = airType;
        this.applyDate = applyDate;
        this.applyType = applyType;
        this.areaName = areaName;
        this.endTime = endTime;
        this.review = review;
        this.startTime = startTime;
        this.status = status;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoFlyCancleApplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives no parent, so the root is created detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoFlyCancleApplyRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. The manual addView below runs only for attachToParent
        // true, and a null parent there throws NullPointerException.
        View root = inflater.inflate(R.layout.item_no_fly_cancle_apply_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoFlyCancleApplyRecordBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // id is reassigned before every lookup, so after a break it holds the first absent id. For
        // example, if endTime and status are both missing, the lookups for airNo to areaName
        // succeed, endTime fails, and R.id.endTime is reported.
        missingId: {
            id = R.id.airNo;
            // The generic result is cast to TextView on assignment. A view with the right id but
            // another class throws ClassCastException instead of taking the missing-id path.
            TextView airNo = ViewBindings.findChildViewById(rootView, id);
            if (airNo == null) {
                break missingId;
            }

            id = R.id.airType;
            TextView airType = ViewBindings.findChildViewById(rootView, id);
            if (airType == null) {
                break missingId;
            }

            id = R.id.applyDate;
            TextView applyDate = ViewBindings.findChildViewById(rootView, id);
            if (applyDate == null) {
                break missingId;
            }

            id = R.id.applyType;
            TextView applyType = ViewBindings.findChildViewById(rootView, id);
            if (applyType == null) {
                break missingId;
            }

            id = R.id.areaName;
            TextView areaName = ViewBindings.findChildViewById(rootView, id);
            if (areaName == null) {
                break missingId;
            }

            id = R.id.endTime;
            TextView endTime = ViewBindings.findChildViewById(rootView, id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.review;
            LinearLayout review = ViewBindings.findChildViewById(rootView, id);
            if (review == null) {
                break missingId;
            }

            id = R.id.startTime;
            TextView startTime = ViewBindings.findChildViewById(rootView, id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            // All nine references are non-null here. The root cast still throws ClassCastException
            // if the root is not a RelativeLayout.
            return new ItemNoFlyCancleApplyRecordBinding((RelativeLayout) rootView, airNo, airType,
                    applyDate, applyType, areaName, endTime, review, startTime, status);
        }
        // Reached only through a break, so id always names a child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

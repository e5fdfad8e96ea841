/*
 * Binds the record_clean_dialog layout into one object: four AppCompatTextViews and a plain View
 * under a RelativeLayout root. inflate creates the tree and passes it to bind, and bind can also
 * be called on a root inflated elsewhere. bind searches for each child by ID in a fixed order. It
 * builds the binding only when all five are found, and otherwise throws, naming the first ID that
 * came back null.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class RecordCleanDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView alretraCommonCancel;

    @NonNull
    public final AppCompatTextView alretraCommonConfirm;

    @NonNull
    public final AppCompatTextView alretraCommonContent;

    @NonNull
    public final AppCompatTextView alretraCommonTitle;

    /**
     * Typed as a plain View, so callers get only View methods for it.
     */
    @NonNull
    public final View line;

    private RecordCleanDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView alretraCommonCancel, @NonNull AppCompatTextView alretraCommonConfirm,
            @NonNull AppCompatTextView alretraCommonContent, @NonNull AppCompatTextView alretraCommonTitle,
            @NonNull View line) {
        this.rootView = rootView;
        this.alretraCommonCancel = alretraCommonCancel;
        this.alretraCommonConfirm = alretraCommonConfirm;
        this.alretraCommonContent = alretraCommonContent;
        this.alretraCommonTitle = alretraCommonTitle;
        this.line = line;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordCleanDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving the caller to place getRoot in a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordCleanDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, shapes the root's layout params during inflation. Attaching is left
        // to the next step, so this call returns the root view.
        View root = inflater.inflate(R.layout.record_clean_dialog, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordCleanDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId : {
            // Each break jumps past the return to the throw with id set to this lookup's ID, so
            // the order of the checks fixes which name a failure reports.
            id = R.id.alretraCommonCancel;
            AppCompatTextView alretraCommonCancel = ViewBindings.findChildViewById(rootView, id);
            if (alretraCommonCancel == null) {
                break missingId;
            }

            id = R.id.alretraCommonConfirm;
            AppCompatTextView alretraCommonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (alretraCommonConfirm == null) {
                break missingId;
            }

            id = R.id.alretraCommonContent;
            AppCompatTextView alretraCommonContent = ViewBindings.findChildViewById(rootView, id);
            if (alretraCommonContent == null) {
                break missingId;
            }

            id = R.id.alretraCommonTitle;
            AppCompatTextView alretraCommonTitle = ViewBindings.findChildViewById(rootView, id);
            if (alretraCommonTitle == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout without a lookup, so another root type throws
            // ClassCastException instead of the missing-view error.
            return new RecordCleanDialogBinding((RelativeLayout) rootView, alretraCommonCancel, alretraCommonConfirm,
                    alretraCommonContent, alretraCommonTitle, line);
        }
        // getResourceName turns the numeric ID into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

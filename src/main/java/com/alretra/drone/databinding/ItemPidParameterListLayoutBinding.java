/*
 * Binds item_pid_parameter_list_layout, a RelativeLayout root with five required children. They
 * are a label image, a LinearLayout row, two TextViews and an AppCompatTextView for the file name.
 * inflate creates the tree and passes its root to bind. bind resolves the children in a fixed
 * order and calls the private constructor only when every lookup succeeds. Any absent child stops
 * bind with an error naming that id, so every holder carries all five references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ItemPidParameterListLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgFileLable;

    @NonNull
    public final LinearLayout llFileUseRoot;

    @NonNull
    public final TextView tvFileDetele;

    @NonNull
    public final TextView tvFileImport;

    /**
     * Typed as AppCompatTextView, not TextView, so the element with this id must be that class or
     * a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvFileName;

    private ItemPidParameterListLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgFileLable, @NonNull LinearLayout llFileUseRoot,
            @NonNull TextView tvFileDetele, @NonNull TextView tvFileImport,
            @NonNull AppCompatTextView tvFileName) {
        this.rootView = rootView;
        this.imgFileLable = imgFileLable;
        this.llFileUseRoot = llFileUseRoot;
        this.tvFileDetele = tvFileDetele;
        this.tvFileImport = tvFileImport;
        this.tvFileName = tvFileName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPidParameterListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPidParameterListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, and attaching happens only through the check below.
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_pid_parameter_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPidParameterListLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // id is overwritten before each lookup, so the first missing id decides the report. For
        // example, if tvFileImport and tvFileName are both absent, id holds R.id.tvFileImport at
        // the break.
        missingId: {
            id = R.id.imgFileLable;
            ImageView imgFileLable = ViewBindings.findChildViewById(rootView, id);
            if (imgFileLable == null) {
                break missingId;
            }

            id = R.id.llFileUseRoot;
            LinearLayout llFileUseRoot = ViewBindings.findChildViewById(rootView, id);
            if (llFileUseRoot == null) {
                break missingId;
            }

            id = R.id.tvFileDetele;
            TextView tvFileDetele = ViewBindings.findChildViewById(rootView, id);
            if (tvFileDetele == null) {
                break missingId;
            }

            id = R.id.tvFileImport;
            TextView tvFileImport = ViewBindings.findChildViewById(rootView, id);
            if (tvFileImport == null) {
                break missingId;
            }

            id = R.id.tvFileName;
            // The generic lookup result is cast to AppCompatTextView on assignment. A plain
            // TextView with this id throws ClassCastException instead of taking the missing-id
            // path.
            AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            // Reached only after all five lookups return non-null. The root cast still throws if
            // the root is not a RelativeLayout.
            return new ItemPidParameterListLayoutBinding((RelativeLayout) rootView, imgFileLable,
                    llFileUseRoot, tvFileDetele, tvFileImport, tvFileName);
        }
        // getResourceName gives the missing id in package:id/name form, and it is appended to the
        // fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

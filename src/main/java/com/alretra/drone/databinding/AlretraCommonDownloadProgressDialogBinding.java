/*
 * Gives callers typed access to the five views of a download progress dialog layout: a progress
 * bar, a cancel button and three text views. inflate hands the detached root to bind, which finds
 * each view in order and either builds the binding or throws for the first missing ID.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

/**
 * Holds typed references to the five views of layout alretra_common_download_progress_dialog, under
 * a FrameLayout root.
 */
public final class AlretraCommonDownloadProgressDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final Button progressCancel;

    @NonNull
    public final TextView progressMessage;

    @NonNull
    public final TextView progressNumber;

    @NonNull
    public final TextView progressPercent;

    /**
     * Private so that instances come only from bind, with every view already found.
     */
    private AlretraCommonDownloadProgressDialogBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar progress, @NonNull Button progressCancel,
            @NonNull TextView progressMessage, @NonNull TextView progressNumber,
            @NonNull TextView progressPercent) {
        this.rootView = rootView;
        this.progress = progress;
        this.progressCancel = progressCancel;
        this.progressMessage = progressMessage;
        this.progressNumber = progressNumber;
        this.progressPercent = progressPercent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlretraCommonDownloadProgressDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Detached inflate: no parent, no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraCommonDownloadProgressDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root rather than parent, which is what bind
        // expects; a non-null parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.alretra_common_download_progress_dialog, parent,
                false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlretraCommonDownloadProgressDialogBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, after a break, it names the first missing view.
        int id;
        missingId: {
            id = R.id.progress;
            ProgressBar progress = (ProgressBar) rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            // Resource IDs with underscores map to camelCase fields, so progress_cancel becomes
            // progressCancel; a view of another class under this ID fails the cast with
            // ClassCastException.
            id = R.id.progress_cancel;
            Button progressCancel = (Button) rootView.findViewById(id);
            if (progressCancel == null) {
                break missingId;
            }

            id = R.id.progress_message;
            TextView progressMessage = (TextView) rootView.findViewById(id);
            if (progressMessage == null) {
                break missingId;
            }

            id = R.id.progress_number;
            TextView progressNumber = (TextView) rootView.findViewById(id);
            if (progressNumber == null) {
                break missingId;
            }

            id = R.id.progress_percent;
            TextView progressPercent = (TextView) rootView.findViewById(id);
            if (progressPercent == null) {
                break missingId;
            }

            // rootView must be a FrameLayout for this cast to hold.
            return new AlretraCommonDownloadProgressDialogBinding((FrameLayout) rootView, progress,
                    progressCancel, progressMessage, progressNumber, progressPercent);
        }
        // Reached only by a break; a missing percent label puts a name of the form
        // package:id/progress_percent in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the alretra_501_join_creat_video layout in a typed object that holds its views. Control
 * always ends in bind. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each child by ID, one at a time, and passes them all to the private constructor. The
 * instance keeps no state beyond these references, and nothing in the class changes the views.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds the views of the alretra_501_join_creat_video layout. Every field is non-null because
 * bind() throws before construction if any view is absent. cutVideoRoot and rootView point to the
 * same FrameLayout.
 */
public final class Alretra501JoinCreatVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView bugInfo;

    @NonNull
    public final TextView buildVideo;

    @NonNull
    public final FrameLayout cutVideoRoot;

    @NonNull
    public final TextView hiitProgress;

    @NonNull
    public final ImageView alretraSheraVideoBack;

    /**
     * Typed as plain View, so the layout may use any widget class for keeOutProgress without the
     * lookup's cast failing, but callers only get the View API.
     */
    @NonNull
    public final View keeOutProgress;

    @NonNull
    public final TextView taskProgress;

    @NonNull
    public final ImageView videoImage;

    /**
     * Only bind calls this, so each argument has already passed its null check.
     */
    private Alretra501JoinCreatVideoBinding(@NonNull FrameLayout rootView, @NonNull TextView bugInfo,
                                           @NonNull TextView buildVideo, @NonNull FrameLayout cutVideoRoot,
                                           @NonNull TextView hiitProgress, @NonNull ImageView alretraSheraVideoBack,
                                           @NonNull View keeOutProgress, @NonNull TextView taskProgress,
                                           @NonNull ImageView videoImage) {
        this.rootView = rootView;
        this.bugInfo = bugInfo;
        this.buildVideo = buildVideo;
        this.cutVideoRoot = cutVideoRoot;
        this.hiitProgress = hiitProgress;
        this.alretraSheraVideoBack = alretraSheraVideoBack;
        this.keeOutProgress = keeOutProgress;
        this.taskProgress = taskProgress;
        this.videoImage = videoImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Alretra501JoinCreatVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Alretra501JoinCreatVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The parent is passed with false, so it only supplies LayoutParams and adding the view
        // happens separately. If attachToParent is true, parent must not be null, or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.alretra_501_join_creat_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Alretra501JoinCreatVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, so a break leaves id holding the ID that failed.
        // Only the first missing view in this order is reported. The views after it are never
        // looked up.
        missingId: {
            id = R.id.bug_info;
            TextView bugInfo = ViewBindings.findChildViewById(rootView, id);
            if (bugInfo == null) {
                break missingId;
            }

            id = R.id.buildVideo;
            TextView buildVideo = ViewBindings.findChildViewById(rootView, id);
            if (buildVideo == null) {
                break missingId;
            }

            // The root is cast rather than looked up by ID. If it is not a FrameLayout,
            // ClassCastException is thrown here, but only after bug_info and buildVideo were both
            // found.
            FrameLayout cutVideoRoot = (FrameLayout) rootView;

            id = R.id.hiit_progress;
            TextView hiitProgress = ViewBindings.findChildViewById(rootView, id);
            if (hiitProgress == null) {
                break missingId;
            }

            id = R.id.alretraSheraVideoBack;
            ImageView alretraSheraVideoBack = ViewBindings.findChildViewById(rootView, id);
            if (alretraSheraVideoBack == null) {
                break missingId;
            }

            id = R.id.keeOutProgress;
            View keeOutProgress = ViewBindings.findChildViewById(rootView, id);
            if (keeOutProgress == null) {
                break missingId;
            }

            id = R.id.task_progress;
            TextView taskProgress = ViewBindings.findChildViewById(rootView, id);
            if (taskProgress == null) {
                break missingId;
            }

            id = R.id.videoImage;
            ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
            if (videoImage == null) {
                break missingId;
            }

            return new Alretra501JoinCreatVideoBinding((FrameLayout) rootView, bugInfo, buildVideo, cutVideoRoot,
                    hiitProgress, alretraSheraVideoBack, keeOutProgress, taskProgress, videoImage);
        }
        // Example: if task_progress is absent, id is still R.id.task_progress, and the message
        // ends in its full resource name, of the form package:id/task_progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

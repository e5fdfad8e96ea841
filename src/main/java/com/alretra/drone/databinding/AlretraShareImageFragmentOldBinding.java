/*
 * Binds the view tree of alretra_share_image_fragment_old: inflate() produces the root from the
 * layout and bind() resolves 20 required children by id before passing them to the private
 * constructor. Callers then read views through the public final fields and getRoot(), all from one
 * tree. It mirrors AlretraShareImageFragmentBinding's lookup order and error path, differing only
 * in the layout resource and in not requiring the two extra views that binding looks up.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

/**
 * Typed view references for alretra_share_image_fragment_old; same views as
 * AlretraShareImageFragmentBinding minus fragmentShowDetial and alretraShareDetaileLay.
 */
public final class AlretraShareImageFragmentOldBinding implements ViewBinding {
    /**
     * Cast to FrameLayout in bind(), so this layout's top element must be a FrameLayout just as in
     * the newer layout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView alretraBigImg;

    @NonNull
    public final TextView alretraCurrenttime;

    @NonNull
    public final LinearLayout alretraDeleteLay;

    @NonNull
    public final FrameLayout alretraDetialFL;

    @NonNull
    public final FrameLayout alretraDowloadWaitDialog;

    @NonNull
    public final TextView alretraDuration;

    @NonNull
    public final ImageView alretraPause;

    @NonNull
    public final SeekBar alretraSeekbar;

    @NonNull
    public final ImageView alretraShareBigBack;

    @NonNull
    public final TextView alretraShareBigTitle;

    @NonNull
    public final ImageView alretraShareBtn;

    @NonNull
    public final FrameLayout alretraShareDelBottom;

    @NonNull
    public final ImageView alretraShareDelBtn;

    @NonNull
    public final LinearLayout alretraShareDelTitle;

    @NonNull
    public final ImageView alretraShareDownBtn;

    @NonNull
    public final LinearLayout alretraShareDwnLay;

    @NonNull
    public final LinearLayout alretraShareLay;

    @NonNull
    public final LinearLayout alretraSharePlayTool;

    @NonNull
    public final ProgressBar progressBar1;

    /**
     * Typed as TextureView; a layout declaring another view class under this id makes bind() throw
     * ClassCastException on assignment.
     */
    @NonNull
    public final TextureView surfaceView;

    /**
     * Same parameter list as AlretraShareImageFragmentBinding minus fragmentShowDetial and
     * alretraShareDetaileLay, in bind()'s lookup order; private so bind() is the only entry point.
     */
    private AlretraShareImageFragmentOldBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView alretraBigImg, @NonNull TextView alretraCurrenttime,
            @NonNull LinearLayout alretraDeleteLay, @NonNull FrameLayout alretraDetialFL,
            @NonNull FrameLayout alretraDowloadWaitDialog, @NonNull TextView alretraDuration,
            @NonNull ImageView alretraPause, @NonNull SeekBar alretraSeekbar,
            @NonNull ImageView alretraShareBigBack, @NonNull TextView alretraShareBigTitle,
            @NonNull ImageView alretraShareBtn, @NonNull FrameLayout alretraShareDelBottom,
            @NonNull ImageView alretraShareDelBtn, @NonNull LinearLayout alretraShareDelTitle,
            @NonNull ImageView alretraShareDownBtn, @NonNull LinearLayout alretraShareDwnLay,
            @NonNull LinearLayout alretraShareLay, @NonNull LinearLayout alretraSharePlayTool,
            @NonNull ProgressBar progressBar1, @NonNull TextureView surfaceView) {
        this.rootView = rootView;
        this.alretraBigImg = alretraBigImg;
        this.alretraCurrenttime = alretraCurrenttime;
        this.alretraDeleteLay = alretraDeleteLay;
        this.alretraDetialFL = alretraDetialFL;
        this.alretraDowloadWaitDialog = alretraDowloadWaitDialog;
        this.alretraDuration = alretraDuration;
        this.alretraPause = alretraPause;
        this.alretraSeekbar = alretraSeekbar;
        this.alretraShareBigBack = alretraShareBigBack;
        this.alretraShareBigTitle = alretraShareBigTitle;
        this.alretraShareBtn = alretraShareBtn;
        this.alretraShareDelBottom = alretraShareDelBottom;
        this.alretraShareDelBtn = alretraShareDelBtn;
        this.alretraShareDelTitle = alretraShareDelTitle;
        this.alretraShareDownBtn = alretraShareDownBtn;
        this.alretraShareDwnLay = alretraShareDwnLay;
        this.alretraShareLay = alretraShareLay;
        this.alretraSharePlayTool = alretraSharePlayTool;
        this.progressBar1 = progressBar1;
        this.surfaceView = surfaceView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlretraShareImageFragmentOldBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout params are not taken from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraShareImageFragmentOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so this returns the layout root; the parent only
        // supplies layout params, and attaching happens manually when requested.
        View root = inflater.inflate(R.layout.alretra_share_image_fragment_old, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it without a check.
            parent.addView(root);
        }
        // Binding the inflated root means the FrameLayout cast in bind() is checked against the
        // layout's own top element.
        return bind(root);
    }

    @NonNull
    public static AlretraShareImageFragmentOldBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Checks stop at the first absent view: with alretraShareBtn missing, the ten lookups
        // before it succeed, id stays R.id.alretraShareBtn and the eight after it are skipped.
        missingId: {
            id = R.id.alretraBigImg;
            ImageView alretraBigImg = rootView.findViewById(id);
            if (alretraBigImg == null) {
                break missingId;
            }

            id = R.id.alretraCurrenttime;
            TextView alretraCurrenttime = rootView.findViewById(id);
            if (alretraCurrenttime == null) {
                break missingId;
            }

            id = R.id.alretraDeleteLay;
            LinearLayout alretraDeleteLay = rootView.findViewById(id);
            if (alretraDeleteLay == null) {
                break missingId;
            }

            id = R.id.alretraDetialFL;
            FrameLayout alretraDetialFL = rootView.findViewById(id);
            if (alretraDetialFL == null) {
                break missingId;
            }

            id = R.id.alretraDowloadWaitDialog;
            FrameLayout alretraDowloadWaitDialog = rootView.findViewById(id);
            if (alretraDowloadWaitDialog == null) {
                break missingId;
            }

            id = R.id.alretraDuration;
            TextView alretraDuration = rootView.findViewById(id);
            if (alretraDuration == null) {
                break missingId;
            }

            id = R.id.alretraPause;
            ImageView alretraPause = rootView.findViewById(id);
            if (alretraPause == null) {
                break missingId;
            }

            id = R.id.alretraSeekbar;
            SeekBar alretraSeekbar = rootView.findViewById(id);
            if (alretraSeekbar == null) {
                break missingId;
            }

            id = R.id.alretraShareBigBack;
            ImageView alretraShareBigBack = rootView.findViewById(id);
            if (alretraShareBigBack == null) {
                break missingId;
            }

            id = R.id.alretraShareBigTitle;
            TextView alretraShareBigTitle = rootView.findViewById(id);
            if (alretraShareBigTitle == null) {
                break missingId;
            }

            id = R.id.alretraShareBtn;
            ImageView alretraShareBtn = rootView.findViewById(id);
            if (alretraShareBtn == null) {
                break missingId;
            }

            id = R.id.alretraShareDelBottom;
            FrameLayout alretraShareDelBottom = rootView.findViewById(id);
            if (alretraShareDelBottom == null) {
                break missingId;
            }

            id = R.id.alretraShareDelBtn;
            ImageView alretraShareDelBtn = rootView.findViewById(id);
            if (alretraShareDelBtn == null) {
                break missingId;
            }

            id = R.id.alretraShareDelTitle;
            LinearLayout alretraShareDelTitle = rootView.findViewById(id);
            if (alretraShareDelTitle == null) {
                break missingId;
            }

            id = R.id.alretraShareDownBtn;
            ImageView alretraShareDownBtn = rootView.findViewById(id);
            if (alretraShareDownBtn == null) {
                break missingId;
            }

            id = R.id.alretraShareDwnLay;
            LinearLayout alretraShareDwnLay = rootView.findViewById(id);
            if (alretraShareDwnLay == null) {
                break missingId;
            }

            id = R.id.alretraShareLay;
            LinearLayout alretraShareLay = rootView.findViewById(id);
            if (alretraShareLay == null) {
                break missingId;
            }

            id = R.id.alretraSharePlayTool;
            LinearLayout alretraSharePlayTool = rootView.findViewById(id);
            if (alretraSharePlayTool == null) {
                break missingId;
            }

            id = R.id.progressBar1;
            ProgressBar progressBar1 = rootView.findViewById(id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.surfaceView;
            TextureView surfaceView = rootView.findViewById(id);
            if (surfaceView == null) {
                break missingId;
            }

            // Reached only when all 20 children were found; the cast throws ClassCastException if
            // the given root is not a FrameLayout.
            return new AlretraShareImageFragmentOldBinding((FrameLayout) rootView, alretraBigImg,
                    alretraCurrenttime, alretraDeleteLay, alretraDetialFL, alretraDowloadWaitDialog,
                    alretraDuration, alretraPause, alretraSeekbar, alretraShareBigBack,
                    alretraShareBigTitle, alretraShareBtn, alretraShareDelBottom, alretraShareDelBtn,
                    alretraShareDelTitle, alretraShareDownBtn, alretraShareDwnLay, alretraShareLay,
                    alretraSharePlayTool, progressBar1, surfaceView);
        }
        // id still holds the failed lookup, because this line is reached only via break;
        // getResourceName gives its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

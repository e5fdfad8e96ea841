/*
 * Wraps the view tree of alretra_share_image_fragment: inflate() builds it from the layout and
 * passes the root to bind(), which finds all 22 required children by id and hands them to the
 * private constructor. Once bind() returns, every public field refers to a view inside the same
 * tree as getRoot(). A layout missing any of these ids makes bind() throw, so callers never get an
 * object with absent views. Unlike AlretraShareImageFragmentOldBinding, this binding also requires
 * fragmentShowDetial and alretraShareDetaileLay.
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
 * Typed view references for alretra_share_image_fragment; this layout adds fragmentShowDetial and
 * alretraShareDetaileLay on top of the set bound by AlretraShareImageFragmentOldBinding.
 */
public final class AlretraShareImageFragmentBinding implements ViewBinding {
    /**
     * The layout's top element, which bind() casts to FrameLayout; exposed through getRoot().
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * One of the two views this binding requires that the old-layout binding does not, so code
     * reading it cannot be moved to AlretraShareImageFragmentOldBinding unchanged.
     */
    @NonNull
    public final FrameLayout fragmentShowDetial;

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

    /**
     * The other view required here but absent from AlretraShareImageFragmentOldBinding; bind()
     * checks it between alretraShareDelTitle and alretraShareDownBtn.
     */
    @NonNull
    public final LinearLayout alretraShareDetaileLay;

    @NonNull
    public final ImageView alretraShareDownBtn;

    @NonNull
    public final LinearLayout alretraShareDwnLay;

    @NonNull
    public final LinearLayout alretraShareLay;

    @NonNull
    public final LinearLayout alretraSharePlayTool;

    /**
     * Typed as the platform ProgressBar; bind() fails with a ClassCastException if the layout uses
     * an unrelated class under this id.
     */
    @NonNull
    public final ProgressBar progressBar1;

    /**
     * Declared as a TextureView, so the element under this id must be a TextureView or a subclass
     * for the assignment in bind() to succeed.
     */
    @NonNull
    public final TextureView surfaceView;

    /**
     * Parameters follow the same order as the lookups in bind(); the constructor is private so
     * only bind(), after its null checks, can create an instance.
     */
    private AlretraShareImageFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout fragmentShowDetial, @NonNull ImageView alretraBigImg,
            @NonNull TextView alretraCurrenttime, @NonNull LinearLayout alretraDeleteLay,
            @NonNull FrameLayout alretraDetialFL, @NonNull FrameLayout alretraDowloadWaitDialog,
            @NonNull TextView alretraDuration, @NonNull ImageView alretraPause,
            @NonNull SeekBar alretraSeekbar, @NonNull ImageView alretraShareBigBack,
            @NonNull TextView alretraShareBigTitle, @NonNull ImageView alretraShareBtn,
            @NonNull FrameLayout alretraShareDelBottom, @NonNull ImageView alretraShareDelBtn,
            @NonNull LinearLayout alretraShareDelTitle, @NonNull LinearLayout alretraShareDetaileLay,
            @NonNull ImageView alretraShareDownBtn, @NonNull LinearLayout alretraShareDwnLay,
            @NonNull LinearLayout alretraShareLay, @NonNull LinearLayout alretraSharePlayTool,
            @NonNull ProgressBar progressBar1, @NonNull TextureView surfaceView) {
        this.rootView = rootView;
        this.fragmentShowDetial = fragmentShowDetial;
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
        this.alretraShareDetaileLay = alretraShareDetaileLay;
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
    public static AlretraShareImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root's layout params are not generated
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraShareImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attachToRoot false so the call returns the layout's own root
        // rather than the parent; the parent is used only to generate layout params for it.
        View root = inflater.inflate(R.layout.alretra_share_image_fragment, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps the return value of inflate pointing at the layout root;
            // attachToParent true with a null parent reaches addView on null, so callers must pair
            // them.
            parent.addView(root);
        }
        // bind() receives the inflated root, so its FrameLayout cast applies to the layout's top
        // element, not to the container.
        return bind(root);
    }

    @NonNull
    public static AlretraShareImageFragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // The first failing lookup decides the error: if both alretraSeekbar and surfaceView were
        // absent, the first eight lookups succeed, id stops at R.id.alretraSeekbar and surfaceView
        // is never looked up.
        missingId: {
            id = R.id.fragmentShowDetial;
            FrameLayout fragmentShowDetial = rootView.findViewById(id);
            if (fragmentShowDetial == null) {
                break missingId;
            }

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

            // Placed between the lookups shared with the old layout, so a missing
            // alretraShareDetaileLay is reported before any of the later ids are checked.
            id = R.id.alretraShareDetaileLay;
            LinearLayout alretraShareDetaileLay = rootView.findViewById(id);
            if (alretraShareDetaileLay == null) {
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

            // Reached only after all 22 lookups returned non-null; the cast requires the given
            // root itself to be a FrameLayout and throws ClassCastException otherwise.
            return new AlretraShareImageFragmentBinding((FrameLayout) rootView, fragmentShowDetial,
                    alretraBigImg, alretraCurrenttime, alretraDeleteLay, alretraDetialFL,
                    alretraDowloadWaitDialog, alretraDuration, alretraPause, alretraSeekbar,
                    alretraShareBigBack, alretraShareBigTitle, alretraShareBtn, alretraShareDelBottom,
                    alretraShareDelBtn, alretraShareDelTitle, alretraShareDetaileLay,
                    alretraShareDownBtn, alretraShareDwnLay, alretraShareLay, alretraSharePlayTool,
                    progressBar1, surfaceView);
        }
        // The only way here is a break, so id names the view that was missing; getResourceName
        // renders it as package:type/entry for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

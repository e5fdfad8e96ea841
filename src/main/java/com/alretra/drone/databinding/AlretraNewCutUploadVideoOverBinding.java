/*
 * Holds references to the views of R.layout.alretra_new_cut_upload_video_over: a FrameLayout root,
 * six share ImageViews, a back image, a cancel LinearLayout, two TextViews and a background
 * ImageView. Inflate creates the tree and calls bind, which walks eleven lookups in declaration
 * order. On success, bind passes the found views to the private constructor. On the first miss, it
 * throws with the missing view's resource name. Every field is final and non-null, so code using
 * an instance needs no null checks on these views.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class AlretraNewCutUploadVideoOverBinding implements ViewBinding {
    /**
     * Root FrameLayout of the inflated tree, returned by getRoot and never reassigned.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The six share icons that follow are looked up one after another. Any of them missing stops
     * binding before the later views are searched.
     */
    @NonNull
    public final ImageView cutShareFacebook;

    @NonNull
    public final ImageView cutShareInstagram;

    @NonNull
    public final ImageView cutShareSinaweibo;

    @NonNull
    public final ImageView cutShareTwitter;

    @NonNull
    public final ImageView cutShareWechat;

    @NonNull
    public final ImageView cutShareWechatmoments;

    @NonNull
    public final ImageView cutUploadOverBackImg;

    @NonNull
    public final LinearLayout cutUploadOverCancelLay;

    @NonNull
    public final TextView cutUploadOverDes;

    @NonNull
    public final TextView cutUploadOverTitle;

    @NonNull
    public final ImageView cutUploadOverVideoBg;

    /**
     * Private: only bind calls it, after confirming all eleven children exist under the same root.
     */
    private AlretraNewCutUploadVideoOverBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView cutShareFacebook, @NonNull ImageView cutShareInstagram,
            @NonNull ImageView cutShareSinaweibo, @NonNull ImageView cutShareTwitter,
            @NonNull ImageView cutShareWechat, @NonNull ImageView cutShareWechatmoments,
            @NonNull ImageView cutUploadOverBackImg, @NonNull LinearLayout cutUploadOverCancelLay,
            @NonNull TextView cutUploadOverDes, @NonNull TextView cutUploadOverTitle,
            @NonNull ImageView cutUploadOverVideoBg) {
        this.rootView = rootView;
        this.cutShareFacebook = cutShareFacebook;
        this.cutShareInstagram = cutShareInstagram;
        this.cutShareSinaweibo = cutShareSinaweibo;
        this.cutShareTwitter = cutShareTwitter;
        this.cutShareWechat = cutShareWechat;
        this.cutShareWechatmoments = cutShareWechatmoments;
        this.cutUploadOverBackImg = cutUploadOverBackImg;
        this.cutUploadOverCancelLay = cutUploadOverCancelLay;
        this.cutUploadOverDes = cutUploadOverDes;
        this.cutUploadOverTitle = cutUploadOverTitle;
        this.cutUploadOverVideoBg = cutUploadOverVideoBg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlretraNewCutUploadVideoOverBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with no parent, so the root is neither attached nor given layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraNewCutUploadVideoOverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here (attachToRoot is false). Attachment happens only
        // through the explicit addView under the flag check.
        View root = inflater.inflate(R.layout.alretra_new_cut_upload_video_over, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlretraNewCutUploadVideoOverBinding bind(@NonNull View rootView) {
        // Tracks the ID being sought, so that after a failed lookup it identifies the missing view
        // without further bookkeeping.
        int id;
        missingId: {
            id = R.id.cutShareFacebook;
            ImageView cutShareFacebook = rootView.findViewById(R.id.cutShareFacebook);
            if (cutShareFacebook != null) {
                id = R.id.cutShareInstagram;
                ImageView cutShareInstagram = rootView.findViewById(R.id.cutShareInstagram);
                if (cutShareInstagram != null) {
                    id = R.id.cutShareSinaweibo;
                    ImageView cutShareSinaweibo = rootView.findViewById(R.id.cutShareSinaweibo);
                    if (cutShareSinaweibo != null) {
                        id = R.id.cutShareTwitter;
                        ImageView cutShareTwitter = rootView.findViewById(R.id.cutShareTwitter);
                        if (cutShareTwitter != null) {
                            id = R.id.cutShareWechat;
                            ImageView cutShareWechat = rootView.findViewById(R.id.cutShareWechat);
                            if (cutShareWechat != null) {
                                id = R.id.cutShareWechatmoments;
                                ImageView cutShareWechatmoments = rootView.findViewById(R.id.cutShareWechatmoments);
                                if (cutShareWechatmoments != null) {
                                    id = R.id.cutUploadOverBackImg;
                                    ImageView cutUploadOverBackImg = rootView.findViewById(R.id.cutUploadOverBackImg);
                                    if (cutUploadOverBackImg != null) {
                                        id = R.id.cutUploadOverCancelLay;
                                        LinearLayout cutUploadOverCancelLay = rootView.findViewById(R.id.cutUploadOverCancelLay);
                                        if (cutUploadOverCancelLay != null) {
                                            id = R.id.cutUploadOverDes;
                                            TextView cutUploadOverDes = rootView.findViewById(R.id.cutUploadOverDes);
                                            if (cutUploadOverDes != null) {
                                                id = R.id.cutUploadOverTitle;
                                                TextView cutUploadOverTitle = rootView.findViewById(R.id.cutUploadOverTitle);
                                                if (cutUploadOverTitle != null) {
                                                    id = R.id.cutUploadOverVideoBg;
                                                    ImageView cutUploadOverVideoBg = rootView.findViewById(R.id.cutUploadOverVideoBg);
                                                    if (cutUploadOverVideoBg != null) {
                                                        // All eleven lookups succeeded. The cast requires
                                                        // the passed view to be the FrameLayout root of this
                                                        // layout.
                                                        return new AlretraNewCutUploadVideoOverBinding((FrameLayout) rootView, cutShareFacebook, cutShareInstagram, cutShareSinaweibo, cutShareTwitter, cutShareWechat, cutShareWechatmoments, cutUploadOverBackImg, cutUploadOverCancelLay, cutUploadOverDes, cutUploadOverTitle, cutUploadOverVideoBg);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached after any null lookup. It exits the labeled block so control falls to the
            // shared error path.
            break missingId;
        }
        // Example: if all six share icons are found but cutUploadOverBackImg is not, id was last
        // set to R.id.cutUploadOverBackImg, and that name appears in the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Inflates a layout resource whose name does not follow this class name, and binds its root
 * FrameLayout and fifteen children into public final fields: eight TextViews, six ImageViews and
 * one LinearLayout. inflate creates the view and passes it to bind, which looks the children up
 * one by one in a fixed order. bind keeps the current ID so a failure can be reported, and calls
 * the private constructor only when every lookup succeeded. Field order, constructor parameter
 * order and the argument order in bind line up one to one.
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

public final class AlretraTvCenterArtworkListviewLayoutBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the bound view to that class, whereas the document's
     * other bindings use LinearLayout or RelativeLayout roots.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView tvCenterArtworkDelete;
    @NonNull
    public final TextView tvCenterDataName;
    @NonNull
    public final TextView tvCenterDescribe;
    @NonNull
    public final ImageView tvCenterIsReviewImage;
    @NonNull
    public final TextView tvCenterIsReviewText;
    @NonNull
    public final TextView tvCenterLikeNumber;
    @NonNull
    public final ImageView tvCenterListViewIsOpen;
    @NonNull
    public final TextView tvCenterMsgNumber;
    @NonNull
    public final TextView tvCenterSeeNumber;
    @NonNull
    public final LinearLayout tvCenterSeeNumberLay;
    @NonNull
    public final TextView tvCenterShareNumber;
    @NonNull
    public final ImageView tvMainImage;
    @NonNull
    public final ImageView tvMainImageTAG;
    @NonNull
    public final ImageView tvMainImageVideoTAG;
    @NonNull
    public final TextView tvMainVideoTime;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Sixteen parameters share only three types, so swapping two TextViews or two ImageViews still
     * compiles. The order here must match the field assignments and the argument list in bind
     * exactly.
     */
    private AlretraTvCenterArtworkListviewLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView tvCenterArtworkDelete, @NonNull TextView tvCenterDataName, @NonNull TextView tvCenterDescribe, @NonNull ImageView tvCenterIsReviewImage, @NonNull TextView tvCenterIsReviewText, @NonNull TextView tvCenterLikeNumber, @NonNull ImageView tvCenterListViewIsOpen, @NonNull TextView tvCenterMsgNumber, @NonNull TextView tvCenterSeeNumber, @NonNull LinearLayout tvCenterSeeNumberLay, @NonNull TextView tvCenterShareNumber, @NonNull ImageView tvMainImage, @NonNull ImageView tvMainImageTAG, @NonNull ImageView tvMainImageVideoTAG, @NonNull TextView tvMainVideoTime) {
        this.rootView = rootView;
        this.tvCenterArtworkDelete = tvCenterArtworkDelete;
        this.tvCenterDataName = tvCenterDataName;
        this.tvCenterDescribe = tvCenterDescribe;
        this.tvCenterIsReviewImage = tvCenterIsReviewImage;
        this.tvCenterIsReviewText = tvCenterIsReviewText;
        this.tvCenterLikeNumber = tvCenterLikeNumber;
        this.tvCenterListViewIsOpen = tvCenterListViewIsOpen;
        this.tvCenterMsgNumber = tvCenterMsgNumber;
        this.tvCenterSeeNumber = tvCenterSeeNumber;
        this.tvCenterSeeNumberLay = tvCenterSeeNumberLay;
        this.tvCenterShareNumber = tvCenterShareNumber;
        this.tvMainImage = tvMainImage;
        this.tvMainImageTAG = tvMainImageTAG;
        this.tvMainImageVideoTAG = tvMainImageVideoTAG;
        this.tvMainVideoTime = tvMainVideoTime;
    }

    @NonNull
    public static AlretraTvCenterArtworkListviewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, the FrameLayout root's layout attributes are not turned into layout
        // params and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AlretraTvCenterArtworkListviewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is told not to attach so that it returns the new root. If it attached, it
        // would return the parent and the FrameLayout cast in bind would run on the wrong view.
        // When attachToParent is true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.quaneno_center_artwork_listview_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AlretraTvCenterArtworkListviewLayoutBinding bind(@NonNull View view) {
        // Each step sets i to the ID about to be searched, and only a successful lookup reaches
        // the next step. Across the fifteen nested checks the first missing view wins. If
        // tvCenterMsgNumber is absent, i equals R.id.tvCenterMsgNumber when its search returns
        // null, control drops to the throw, and the seven lookups after it never run.
        int i = R.id.tvCenterArtworkDelete;
        // Each cast assumes the ID belongs to a view of the stated class. A view of another class
        // with the same ID fails with ClassCastException rather than the NullPointerException
        // below.
        ImageView imageView = (ImageView) view.findViewById(R.id.tvCenterArtworkDelete);
        if (imageView != null) {
            i = R.id.tvCenterDataName;
            TextView textView = (TextView) view.findViewById(R.id.tvCenterDataName);
            if (textView != null) {
                i = R.id.tvCenterDescribe;
                TextView textView2 = (TextView) view.findViewById(R.id.tvCenterDescribe);
                if (textView2 != null) {
                    i = R.id.tvCenterIsReviewImage;
                    ImageView imageView2 = (ImageView) view.findViewById(R.id.tvCenterIsReviewImage);
                    if (imageView2 != null) {
                        i = R.id.tvCenterIsReviewText;
                        TextView textView3 = (TextView) view.findViewById(R.id.tvCenterIsReviewText);
                        if (textView3 != null) {
                            i = R.id.tvCenterLikeNumber;
                            TextView textView4 = (TextView) view.findViewById(R.id.tvCenterLikeNumber);
                            if (textView4 != null) {
                                i = R.id.tvCenterListViewIsOpen;
                                ImageView imageView3 = (ImageView) view.findViewById(R.id.tvCenterListViewIsOpen);
                                if (imageView3 != null) {
                                    i = R.id.tvCenterMsgNumber;
                                    TextView textView5 = (TextView) view.findViewById(R.id.tvCenterMsgNumber);
                                    if (textView5 != null) {
                                        i = R.id.tvCenterSeeNumber;
                                        TextView textView6 = (TextView) view.findViewById(R.id.tvCenterSeeNumber);
                                        if (textView6 != null) {
                                            i = R.id.tvCenterSeeNumberLay;
                                            // The one LinearLayout lookup sits among the TextView
                                            // and ImageView ones. Moving it changes which local
                                            // feeds which constructor slot.
                                            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.tvCenterSeeNumberLay);
                                            if (linearLayout != null) {
                                                i = R.id.tvCenterShareNumber;
                                                TextView textView7 = (TextView) view.findViewById(R.id.tvCenterShareNumber);
                                                if (textView7 != null) {
                                                    i = R.id.tvMainImage;
                                                    ImageView imageView4 = (ImageView) view.findViewById(R.id.tvMainImage);
                                                    if (imageView4 != null) {
                                                        i = R.id.tvMainImageTAG;
                                                        ImageView imageView5 = (ImageView) view.findViewById(R.id.tvMainImageTAG);
                                                        if (imageView5 != null) {
                                                            i = R.id.tvMainImageVideoTAG;
                                                            ImageView imageView6 = (ImageView) view.findViewById(R.id.tvMainImageVideoTAG);
                                                            if (imageView6 != null) {
                                                                i = R.id.tvMainVideoTime;
                                                                TextView textView8 = (TextView) view.findViewById(R.id.tvMainVideoTime);
                                                                if (textView8 != null) {
                                                                    // Reached only when all fifteen lookups returned
                                                                    // non-null. The arguments follow the constructor's
                                                                    // order, and the root cast requires the layout's top
                                                                    // element to be a FrameLayout.
                                                                    return new AlretraTvCenterArtworkListviewLayoutBinding((FrameLayout) view, imageView, textView, textView2, imageView2, textView3, textView4, imageView3, textView5, textView6, linearLayout, textView7, imageView4, imageView5, imageView6, textView8);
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
                    }
                }
            }
        }
        // getResourceName turns i into its package:type/entry name, so the message identifies the
        // first missing view by name rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

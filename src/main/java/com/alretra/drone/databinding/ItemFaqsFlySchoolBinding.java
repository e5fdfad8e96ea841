/*
 * Binds the item_faqs_fly_school layout, whose root is a LinearLayout, to typed references for
 * four children: an arrow image, a question row, a question text and an answer text. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each child by
 * id in a fixed order and only then calls the private constructor, which just stores the
 * references. A missing child, or a root that is not a LinearLayout, makes bind throw instead of
 * returning a partly filled holder.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ItemFaqsFlySchoolBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to LinearLayout, so the layout's top element must
     * be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgFaqsFlyArrow;

    @NonNull
    public final RelativeLayout rlFaqsFlyQuestion;

    @NonNull
    public final TextView tvFaqsFlyAnswer;

    @NonNull
    public final TextView tvFaqsFlyQuestion;

    private ItemFaqsFlySchoolBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFaqsFlyArrow,
            @NonNull RelativeLayout rlFaqsFlyQuestion, @NonNull TextView tvFaqsFlyAnswer,
            @NonNull TextView tvFaqsFlyQuestion) {
        this.rootView = rootView;
        this.imgFaqsFlyArrow = imgFaqsFlyArrow;
        this.rlFaqsFlyQuestion = rlFaqsFlyQuestion;
        this.tvFaqsFlyAnswer = tvFaqsFlyAnswer;
        this.tvFaqsFlyQuestion = tvFaqsFlyQuestion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFaqsFlySchoolBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attach, so the root gets no layout params from a parent and
        // is added to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFaqsFlySchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params from parent
        // without being added. Adding happens below only on request. attachToParent true with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_faqs_fly_school, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFaqsFlySchoolBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // For example, if the arrow and the answer were both absent, the block breaks here,
            // and only img_faqs_fly_arrow is reported.
            id = R.id.img_faqs_fly_arrow;
            ImageView imgFaqsFlyArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgFaqsFlyArrow == null) {
                break missingId;
            }

            id = R.id.rl_faqs_fly_question;
            RelativeLayout rlFaqsFlyQuestion = ViewBindings.findChildViewById(rootView, id);
            if (rlFaqsFlyQuestion == null) {
                break missingId;
            }

            id = R.id.tv_faqs_fly_answer;
            TextView tvFaqsFlyAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvFaqsFlyAnswer == null) {
                break missingId;
            }

            id = R.id.tv_faqs_fly_question;
            TextView tvFaqsFlyQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvFaqsFlyQuestion == null) {
                break missingId;
            }

            // The cast runs after all four children are found. A root of another class therefore
            // throws ClassCastException here, not the missing-id error.
            return new ItemFaqsFlySchoolBinding((LinearLayout) rootView, imgFaqsFlyArrow, rlFaqsFlyQuestion,
                    tvFaqsFlyAnswer, tvFaqsFlyQuestion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_home_service layout, exposing its root RelativeLayout and ten child views as
 * final fields. The inflate overloads create the view hierarchy and pass it to bind. bind looks up
 * each required child by id and casts the root for newHomeServiceRoot. It then either builds the
 * binding or throws a NullPointerException naming the first id with no match.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alretra.drone.R;

/**
 * Binding class for R.layout.fragment_home_service
 */
public final class FragmentHomeServiceBinding implements ViewBinding {

    /**
     * Returned by getRoot. After bind it is the same RelativeLayout as newHomeServiceRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    // ---- other views ----
    @NonNull
    public final ImageView ivOnlineService;

    @NonNull
    public final LinearLayout layoutOnlineService;

    @NonNull
    public final LinearLayout layoutServiceQuestion;

    /**
     * Typed as plain View, so any widget type with this id satisfies the binding. The same holds
     * for lineServiceQuestion.
     */
    @NonNull
    public final View lineOnlineService;

    @NonNull
    public final View lineServiceQuestion;

    @NonNull
    public final RelativeLayout newHomeServiceRoot;

    /**
     * Typed as ViewPager2, so the id must belong to a ViewPager2, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final ViewPager2 novpNewHomeService;

    @NonNull
    public final RelativeLayout rlNewHomeServiceTitle;

    @NonNull
    public final LinearLayout tabNewHomeService;

    @NonNull
    public final AppCompatTextView tvOnlineService;

    @NonNull
    public final AppCompatTextView tvServiceQuestion;

    /**
     * Private, and called only by bind after every lookup has passed its null check, so the
     * parameters are stored without further checks.
     */
    private FragmentHomeServiceBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivOnlineService,
            @NonNull LinearLayout layoutOnlineService,
            @NonNull LinearLayout layoutServiceQuestion,
            @NonNull View lineOnlineService,
            @NonNull View lineServiceQuestion,
            @NonNull RelativeLayout newHomeServiceRoot,
            @NonNull ViewPager2 novpNewHomeService,
            @NonNull RelativeLayout rlNewHomeServiceTitle,
            @NonNull LinearLayout tabNewHomeService,
            @NonNull AppCompatTextView tvOnlineService,
            @NonNull AppCompatTextView tvServiceQuestion) {
        this.rootView = rootView;
        this.ivOnlineService = ivOnlineService;
        this.layoutOnlineService = layoutOnlineService;
        this.layoutServiceQuestion = layoutServiceQuestion;
        this.lineOnlineService = lineOnlineService;
        this.lineServiceQuestion = lineServiceQuestion;
        this.newHomeServiceRoot = newHomeServiceRoot;
        this.novpNewHomeService = novpNewHomeService;
        this.rlNewHomeServiceTitle = rlNewHomeServiceTitle;
        this.tabNewHomeService = tabNewHomeService;
        this.tvOnlineService = tvOnlineService;
        this.tvServiceQuestion = tvServiceQuestion;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot true requires a non-null root, since the new view is handed to root.addView.
     */
    @NonNull
    public static FragmentHomeServiceBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // false keeps the returned view as the layout root rather than the parent, so bind
        // receives the RelativeLayout it casts. root still supplies layout parameters.
        View view = inflater.inflate(R.layout.fragment_home_service, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Accepts an already inflated fragment_home_service root. Any required id missing under it
     * throws a NullPointerException instead of returning a partial binding.
     */
    @NonNull
    public static FragmentHomeServiceBinding bind(@NonNull View view) {
        ImageView ivOnlineService;
        LinearLayout layoutOnlineService;
        LinearLayout layoutServiceQuestion;
        View lineOnlineService;
        View lineServiceQuestion;
        RelativeLayout newHomeServiceRoot;
        ViewPager2 novpNewHomeService;
        RelativeLayout rlNewHomeServiceTitle;
        LinearLayout tabNewHomeService;
        AppCompatTextView tvOnlineService;
        AppCompatTextView tvServiceQuestion;
        // Tracks the id being looked up, so the failure path can report it.
        int id;
        missingId: {
        id = R.id.ivOnlineService;
        ivOnlineService = ViewBindings.findChildViewById(view, id);
        if (ivOnlineService == null) {
            break missingId;
        }

        id = R.id.layoutOnlineService;
        layoutOnlineService = ViewBindings.findChildViewById(view, id);
        if (layoutOnlineService == null) {
            break missingId;
        }

        id = R.id.layoutServiceQuestion;
        layoutServiceQuestion = ViewBindings.findChildViewById(view, id);
        if (layoutServiceQuestion == null) {
            break missingId;
        }

        id = R.id.lineOnlineService;
        lineOnlineService = ViewBindings.findChildViewById(view, id);
        if (lineOnlineService == null) {
            break missingId;
        }

        id = R.id.lineServiceQuestion;
        lineServiceQuestion = ViewBindings.findChildViewById(view, id);
        if (lineServiceQuestion == null) {
            break missingId;
        }

        // The root serves as newHomeServiceRoot without a lookup. Because it sits between lookups,
        // a root that is not a RelativeLayout fails with ClassCastException only after the first
        // five children have resolved.
        newHomeServiceRoot = (RelativeLayout) view;

        id = R.id.novpNewHomeService;
        novpNewHomeService = ViewBindings.findChildViewById(view, id);
        if (novpNewHomeService == null) {
            break missingId;
        }

        id = R.id.rlNewHomeServiceTitle;
        rlNewHomeServiceTitle = ViewBindings.findChildViewById(view, id);
        if (rlNewHomeServiceTitle == null) {
            break missingId;
        }

        id = R.id.tabNewHomeService;
        tabNewHomeService = ViewBindings.findChildViewById(view, id);
        if (tabNewHomeService == null) {
            break missingId;
        }

        id = R.id.tvOnlineService;
        tvOnlineService = ViewBindings.findChildViewById(view, id);
        if (tvOnlineService == null) {
            break missingId;
        }

        // Last check. If tvOnlineService resolved but this one did not, the message names
        // tvServiceQuestion.
        id = R.id.tvServiceQuestion;
        tvServiceQuestion = ViewBindings.findChildViewById(view, id);
        if (tvServiceQuestion == null) {
            break missingId;
        }

        // view is cast again for rootView, so rootView and newHomeServiceRoot refer to the same
        // object.
        return new FragmentHomeServiceBinding(
                (RelativeLayout) view,
                ivOnlineService,
                layoutOnlineService,
                layoutServiceQuestion,
                lineOnlineService,
                lineServiceQuestion,
                newHomeServiceRoot,
                novpNewHomeService,
                rlNewHomeServiceTitle,
                tabNewHomeService,
                tvOnlineService,
                tvServiceQuestion);
        }
        // Reached only by a break from the block, with id still set to the failed lookup. The
        // resource name makes the message readable.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Gives callers typed, checked access to eight views of one inflated layout through a single
 * binding object. Both inflate overloads end in bind on the freshly inflated root, and bind can
 * also be called on a tree the caller already holds. bind looks up each ID in a fixed order and
 * either builds the binding or throws, naming the first ID it could not find.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.alretra.drone.R;

/**
 * Holds typed references to the views of layout alretra_603_share_main_old. Every field is set
 * once, by bind, and is final, so each reference stays fixed for the life of the binding.
 */
public final class Alretra603ShareMainOldBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, whose return type narrows ViewBinding's View to
     * LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView alretraDelete;

    @NonNull
    public final TextView alretraSeleteAll;

    @NonNull
    public final RadioButton alretraShareAir;

    @NonNull
    public final FrameLayout alretraShareDelLay;

    @NonNull
    public final ImageView alretraShareHomeBack;

    @NonNull
    public final RadioButton alretraShareSD;

    @NonNull
    public final RadioGroup alretraShareTitleGroup;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Private, so every instance comes from bind, after each view has been found.
     */
    private Alretra603ShareMainOldBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView alretraDelete, @NonNull TextView alretraSeleteAll,
            @NonNull RadioButton alretraShareAir, @NonNull FrameLayout alretraShareDelLay,
            @NonNull ImageView alretraShareHomeBack, @NonNull RadioButton alretraShareSD,
            @NonNull RadioGroup alretraShareTitleGroup, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.alretraDelete = alretraDelete;
        this.alretraSeleteAll = alretraSeleteAll;
        this.alretraShareAir = alretraShareAir;
        this.alretraShareDelLay = alretraShareDelLay;
        this.alretraShareHomeBack = alretraShareHomeBack;
        this.alretraShareSD = alretraShareSD;
        this.alretraShareTitleGroup = alretraShareTitleGroup;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Alretra603ShareMainOldBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Alretra603ShareMainOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root, which bind
        // needs; passing parent still lets the inflater build layout params suited to it. With
        // attachToParent true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.alretra_603_share_main_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Alretra603ShareMainOldBinding bind(@NonNull View rootView) {
        // id always holds the ID under lookup, so after a break it names the first missing view;
        // lookups stop there.
        int id;
        missingId: {
            id = R.id.alretraDelete;
            // findViewById searches rootView and its descendants; a view of another class under
            // this ID makes the cast throw ClassCastException.
            ImageView alretraDelete = (ImageView) rootView.findViewById(id);
            if (alretraDelete == null) {
                break missingId;
            }

            id = R.id.alretraSeleteAll;
            TextView alretraSeleteAll = (TextView) rootView.findViewById(id);
            if (alretraSeleteAll == null) {
                break missingId;
            }

            id = R.id.alretraShareAir;
            RadioButton alretraShareAir = (RadioButton) rootView.findViewById(id);
            if (alretraShareAir == null) {
                break missingId;
            }

            id = R.id.alretraShareDelLay;
            FrameLayout alretraShareDelLay = (FrameLayout) rootView.findViewById(id);
            if (alretraShareDelLay == null) {
                break missingId;
            }

            id = R.id.alretraShareHomeBack;
            ImageView alretraShareHomeBack = (ImageView) rootView.findViewById(id);
            if (alretraShareHomeBack == null) {
                break missingId;
            }

            id = R.id.alretraShareSD;
            RadioButton alretraShareSD = (RadioButton) rootView.findViewById(id);
            if (alretraShareSD == null) {
                break missingId;
            }

            id = R.id.alretraShareTitleGroup;
            RadioGroup alretraShareTitleGroup = (RadioGroup) rootView.findViewById(id);
            if (alretraShareTitleGroup == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = (ViewPager) rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout, or this cast throws ClassCastException even
            // when all eight views exist.
            return new Alretra603ShareMainOldBinding((LinearLayout) rootView, alretraDelete,
                    alretraSeleteAll, alretraShareAir, alretraShareDelLay, alretraShareHomeBack,
                    alretraShareSD, alretraShareTitleGroup, viewpager);
        }
        // Reached only by a break. getResourceName gives a name of the form package:type/entry, so
        // a missing pager is reported with a name ending in id/viewpager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

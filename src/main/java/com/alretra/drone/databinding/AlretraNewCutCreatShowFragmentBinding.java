/*
 * Binds R.layout.alretra_new_cut_creat_show_fragment, a FrameLayout root holding a LinearLayout,
 * an ImageView and a RecyclerView, to final fields. The inflate methods create the tree and
 * delegate to bind, which checks each child and builds the instance. A missing child ends binding
 * with an exception naming its ID.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class AlretraNewCutCreatShowFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout cutCreatShowBack;

    @NonNull
    public final ImageView cutStartSelect;

    @NonNull
    public final RecyclerView showCreatRecycler;

    private AlretraNewCutCreatShowFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout cutCreatShowBack, @NonNull ImageView cutStartSelect,
            @NonNull RecyclerView showCreatRecycler) {
        this.rootView = rootView;
        this.cutCreatShowBack = cutCreatShowBack;
        this.cutStartSelect = cutStartSelect;
        this.showCreatRecycler = showCreatRecycler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlretraNewCutCreatShowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraNewCutCreatShowFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alretra_new_cut_creat_show_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlretraNewCutCreatShowFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cutCreatShowBack;
            LinearLayout cutCreatShowBack = rootView.findViewById(R.id.cutCreatShowBack);
            if (cutCreatShowBack != null) {
                id = R.id.cutStartSelect;
                ImageView cutStartSelect = rootView.findViewById(R.id.cutStartSelect);
                if (cutStartSelect != null) {
                    id = R.id.showCreatRecycler;
                    RecyclerView showCreatRecycler = rootView.findViewById(R.id.showCreatRecycler);
                    if (showCreatRecycler != null) {
                        // The root is cast to FrameLayout, so bind must be given this layout's
                        // root view and not a child or another layout.
                        return new AlretraNewCutCreatShowFragmentBinding((FrameLayout) rootView, cutCreatShowBack, cutStartSelect, showCreatRecycler);
                    }
                }
            }
            break missingId;
        }
        // If, say, cutStartSelect is absent, id equals R.id.cutStartSelect here, and its resource
        // name goes into the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

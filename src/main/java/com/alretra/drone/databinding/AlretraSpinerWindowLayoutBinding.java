/*
 * Inflates the alretra_spiner_window_layout layout and binds its root LinearLayout and one
 * ListView child into a holder. inflate creates the view and passes it to bind, which finds the
 * list by ID once, at bind time. An instance exists only when that lookup succeeded.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class AlretraSpinerWindowLayoutBinding implements ViewBinding {
    @NonNull
    public final ListView alretraSprinerListview;
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private AlretraSpinerWindowLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView alretraSprinerListview) {
        this.rootView = rootView;
        this.alretraSprinerListview = alretraSprinerListview;
    }

    @NonNull
    public static AlretraSpinerWindowLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AlretraSpinerWindowLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params; attaching happens on the next lines so that
        // bind gets the new root. viewGroup must be non-null whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.alretra_spiner_window_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AlretraSpinerWindowLayoutBinding bind(@NonNull View view) {
        // The resource ID is alretra_spriner_listview and the field is alretraSprinerListview; both
        // spellings must be kept as they are.
        ListView listView = (ListView) view.findViewById(R.id.alretra_spriner_listview);
        if (listView != null) {
            return new AlretraSpinerWindowLayoutBinding((LinearLayout) view, listView);
        }
        // Only one ID is checked, so the message always names that single list ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.alretra_spriner_listview)));
    }
}

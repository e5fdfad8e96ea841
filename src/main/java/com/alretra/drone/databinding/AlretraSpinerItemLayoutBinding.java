/*
 * Inflates the alretra_spiner_item_layout layout and binds its root LinearLayout and one TextView
 * child. Both inflate overloads create the view and pass it to bind. bind is the only caller of
 * the private constructor and throws instead of returning when the child is absent.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class AlretraSpinerItemLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView alretraListItem;
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private AlretraSpinerItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView alretraListItem) {
        this.rootView = rootView;
        this.alretraListItem = alretraListItem;
    }

    @NonNull
    public static AlretraSpinerItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, the inflated root gets no parent layout params and is attached
        // nowhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AlretraSpinerItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params; attaching is left to the next lines so that
        // bind is given the new root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.alretra_spiner_item_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AlretraSpinerItemLayoutBinding bind(@NonNull View view) {
        // The ID is alretra_list_item, mapped to the field alretraListItem.
        TextView textView = (TextView) view.findViewById(R.id.alretra_list_item);
        if (textView != null) {
            // The root cast requires the bound view to be the LinearLayout at the top of this
            // layout, not a child or a wrapper.
            return new AlretraSpinerItemLayoutBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.alretra_list_item)));
    }
}

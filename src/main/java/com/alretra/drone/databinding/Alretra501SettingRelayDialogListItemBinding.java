/*
 * Inflates or wraps the relay dialog list-item layout and keeps its single TextView in a final
 * field, so callers skip repeated view lookups. Both inflate overloads end in bind, which is also
 * the entry point for an already inflated view. The root must be a LinearLayout.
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
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class Alretra501SettingRelayDialogListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alretraRelayListViewItem;

  private Alretra501SettingRelayDialogListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alretraRelayListViewItem) {
    this.rootView = rootView;
    this.alretraRelayListViewItem = alretraRelayListViewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Alretra501SettingRelayDialogListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Alretra501SettingRelayDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false defers
    // attaching so one bind path serves both cases. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.alretra_501_setting_relay_dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Alretra501SettingRelayDialogListItemBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the labeled block jumps past the return, leaving id set to the view that
    // was not found.
    missingId: {
      id = R.id.alretraRelayListViewItem;
      TextView alretraRelayListViewItem = ViewBindings.findChildViewById(rootView, id);
      if (alretraRelayListViewItem == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after the child was found.
      return new Alretra501SettingRelayDialogListItemBinding((LinearLayout) rootView,
          alretraRelayListViewItem);
    }
    // The label and this local share a name without clashing, since Java keeps labels and
    // variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one service_record_list_item row: a LinearLayout root with delete and item_text text views
 * and a download image view. bind checks delete, then download, then item_text, and throws naming
 * the first absent one, so each returned binding has all three set.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ServiceRecordListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView download;

  @NonNull
  public final TextView itemText;

  private ServiceRecordListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull ImageView download, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.delete = delete;
    this.download = download;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a new row; with attachToParent true it is added through addView, which a
    // ListView or other AdapterView parent rejects, so pass false there.
    View root = inflater.inflate(R.layout.service_record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceRecordListItemBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the message after a break names the missing child.
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // Built only after all three children were found; the cast to LinearLayout fails with
      // ClassCastException for any other root type.
      return new ServiceRecordListItemBinding((LinearLayout) rootView, delete, download, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

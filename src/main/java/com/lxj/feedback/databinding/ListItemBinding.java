/*
 * Binds the list_item layout, whose root is a ScrollLinerLayout, to five required children: a
 * selection image, a delete text view, two item text views and an inner LinearLayout. bind checks
 * each id in order and builds the binding only when all are found; otherwise it throws an
 * exception naming the first missing id. inflate wraps bind for callers that start from a
 * LayoutInflater.
 */
package com.lxj.feedback.databinding;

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

import com.lxj.feedback.R;
import com.lxj.feedback.widget.ScrollLinerLayout;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final ScrollLinerLayout rootView;

  @NonNull
  public final ImageView checkIsSelect;

  @NonNull
  public final TextView deleteAction;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final LinearLayout linParen;

  private ListItemBinding(@NonNull ScrollLinerLayout rootView, @NonNull ImageView checkIsSelect,
      @NonNull TextView deleteAction, @NonNull TextView itemText, @NonNull TextView itemTime,
      @NonNull LinearLayout linParen) {
    this.rootView = rootView;
    this.checkIsSelect = checkIsSelect;
    this.deleteAction = deleteAction;
    this.itemText = itemText;
    this.itemTime = itemTime;
    this.linParen = linParen;
  }

  @Override
  @NonNull
  public ScrollLinerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind receives the item's own root; attaching, if asked
    // for, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the reported id: with check_is_select present but delete_action
      // absent, id is R.id.delete_action when the block is left and the later three lookups are
      // skipped.
      id = R.id.check_is_select;
      ImageView checkIsSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkIsSelect == null) {
        break missingId;
      }

      id = R.id.delete_action;
      TextView deleteAction = ViewBindings.findChildViewById(rootView, id);
      if (deleteAction == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.lin_paren;
      LinearLayout linParen = ViewBindings.findChildViewById(rootView, id);
      if (linParen == null) {
        break missingId;
      }

      // The root must really be a ScrollLinerLayout or this cast throws ClassCastException.
      return new ListItemBinding((ScrollLinerLayout) rootView, checkIsSelect, deleteAction,
          itemText, itemTime, linParen);
    }
    // This line is reached only after a break; the full resource name of the failed id goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

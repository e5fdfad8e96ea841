/*
 * Inflates layout quaneno_comment_list_item and binds its single TextView under a LinearLayout
 * root, the kind of row a list adapter can inflate per item and keep for reuse.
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

/**
 * Binding for one row of layout quaneno_comment_list_item, holding its single text view.
 */
public final class AlretraTvCommentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommentItemText;

  private AlretraTvCommentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommentItemText) {
    this.rootView = rootView;
    this.tvCommentItemText = tvCommentItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraTvCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraTvCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Pass the list as parent with attachToParent false, since a true value calls addView on the
    // parent directly.
    View root = inflater.inflate(R.layout.quaneno_comment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraTvCommentListItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // Only one lookup, so a failure here always names tvCommentItemText.
    missingId: {
      id = R.id.tvCommentItemText;
      TextView tvCommentItemText = rootView.findViewById(id);
      if (tvCommentItemText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AlretraTvCommentListItemBinding((LinearLayout) rootView, tvCommentItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

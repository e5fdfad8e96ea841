/*
 * Binds the lxj_suggest layout, a LinearLayout root with seven required children: a title
 * RelativeLayout with its name text, a left image, a delete-files button and image, and two text
 * views. inflate produces the view tree, and bind resolves the children in a fixed order,
 * returning a binding with all of them plus the root or throwing at the first one not found. The
 * public final fields are then the handles callers use.
 */
package com.lxj.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lxj.feedback.R;

public final class LxjSuggestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button lxjDeleteFilesButton;

  @NonNull
  public final ImageView lxjDeleteFilesImageView;

  @NonNull
  public final ImageView lxjLeftImageview;

  @NonNull
  public final TextView lxjSuggest;

  @NonNull
  public final TextView lxjSystemError;

  @NonNull
  public final RelativeLayout lxjTitle;

  @NonNull
  public final TextView lxjTitleName;

  private LxjSuggestBinding(@NonNull LinearLayout rootView,
      @NonNull Button lxjDeleteFilesButton, @NonNull ImageView lxjDeleteFilesImageView,
      @NonNull ImageView lxjLeftImageview, @NonNull TextView lxjSuggest,
      @NonNull TextView lxjSystemError, @NonNull RelativeLayout lxjTitle,
      @NonNull TextView lxjTitleName) {
    this.rootView = rootView;
    this.lxjDeleteFilesButton = lxjDeleteFilesButton;
    this.lxjDeleteFilesImageView = lxjDeleteFilesImageView;
    this.lxjLeftImageview = lxjLeftImageview;
    this.lxjSuggest = lxjSuggest;
    this.lxjSystemError = lxjSystemError;
    this.lxjTitle = lxjTitle;
    this.lxjTitleName = lxjTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LxjSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so XML layout params on the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LxjSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so the returned root is this layout's own
    // LinearLayout; attachToParent is handled below and requires a non-null parent.
    View root = inflater.inflate(R.layout.lxj_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LxjSuggestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are checked in declaration order: if lxjSuggest is absent, the three views before it
      // are found, id is set to R.id.lxjSuggest, and the break skips the remaining three lookups.
      id = R.id.lxjDeleteFilesButton;
      Button lxjDeleteFilesButton = ViewBindings.findChildViewById(rootView, id);
      if (lxjDeleteFilesButton == null) {
        break missingId;
      }

      id = R.id.lxjDeleteFilesImageView;
      ImageView lxjDeleteFilesImageView = ViewBindings.findChildViewById(rootView, id);
      if (lxjDeleteFilesImageView == null) {
        break missingId;
      }

      id = R.id.lxjLeftImageview;
      ImageView lxjLeftImageview = ViewBindings.findChildViewById(rootView, id);
      if (lxjLeftImageview == null) {
        break missingId;
      }

      id = R.id.lxjSuggest;
      TextView lxjSuggest = ViewBindings.findChildViewById(rootView, id);
      if (lxjSuggest == null) {
        break missingId;
      }

      id = R.id.lxjSystemError;
      TextView lxjSystemError = ViewBindings.findChildViewById(rootView, id);
      if (lxjSystemError == null) {
        break missingId;
      }

      id = R.id.lxjTitle;
      RelativeLayout lxjTitle = ViewBindings.findChildViewById(rootView, id);
      if (lxjTitle == null) {
        break missingId;
      }

      id = R.id.lxjTitleName;
      TextView lxjTitleName = ViewBindings.findChildViewById(rootView, id);
      if (lxjTitleName == null) {
        break missingId;
      }

      // The binding is constructed only after all seven lookups succeed; the root cast requires a
      // LinearLayout top-level element.
      return new LxjSuggestBinding((LinearLayout) rootView, lxjDeleteFilesButton,
          lxjDeleteFilesImageView, lxjLeftImageview, lxjSuggest, lxjSystemError, lxjTitle,
          lxjTitleName);
    }
    // Builds the message from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

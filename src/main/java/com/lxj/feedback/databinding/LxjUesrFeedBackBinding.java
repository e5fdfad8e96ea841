/*
 * Binds the lxj_uesr_feed_back layout, a RelativeLayout root with ten required children: two
 * EditTexts, two RelativeLayouts, a Button, two ImageViews and three TextViews. Callers either
 * inflate through one of the two inflate overloads or wrap an existing view with bind, and both
 * paths end in bind. bind looks up all ten ids in a fixed order and builds the binding only when
 * none is missing. Because every field is public final, a binding never changes which views it
 * points to after construction.
 */
package com.lxj.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lxj.feedback.R;

public final class LxjUesrFeedBackBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edFeedbackContactEdit;

  @NonNull
  public final EditText edUseFeedBackContent;

  @NonNull
  public final RelativeLayout feedBackTitle;

  @NonNull
  public final Button lxjDeleteFilesButton;

  @NonNull
  public final ImageView lxjDeleteFilesImageView;

  @NonNull
  public final ImageView lxjLeftImageview;

  @NonNull
  public final TextView lxjSubmitContent;

  @NonNull
  public final TextView lxjTitleName;

  @NonNull
  public final RelativeLayout rlFeedBackContent;

  @NonNull
  public final TextView tvEmptyEditeContent;

  /**
   * Private so that every instance comes from bind, which has already checked that all ten views
   * exist before calling it.
   */
  private LxjUesrFeedBackBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edFeedbackContactEdit, @NonNull EditText edUseFeedBackContent,
      @NonNull RelativeLayout feedBackTitle, @NonNull Button lxjDeleteFilesButton,
      @NonNull ImageView lxjDeleteFilesImageView, @NonNull ImageView lxjLeftImageview,
      @NonNull TextView lxjSubmitContent, @NonNull TextView lxjTitleName,
      @NonNull RelativeLayout rlFeedBackContent, @NonNull TextView tvEmptyEditeContent) {
    this.rootView = rootView;
    this.edFeedbackContactEdit = edFeedbackContactEdit;
    this.edUseFeedBackContent = edUseFeedBackContent;
    this.feedBackTitle = feedBackTitle;
    this.lxjDeleteFilesButton = lxjDeleteFilesButton;
    this.lxjDeleteFilesImageView = lxjDeleteFilesImageView;
    this.lxjLeftImageview = lxjLeftImageview;
    this.lxjSubmitContent = lxjSubmitContent;
    this.lxjTitleName = lxjTitleName;
    this.rlFeedBackContent = rlFeedBackContent;
    this.tvEmptyEditeContent = tvEmptyEditeContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent and no attaching, so the root's own layout attributes are not
   * applied as layout params.
   */
  @NonNull
  public static LxjUesrFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LxjUesrFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the inflater's false flag and done below with addView, so the parent is
    // only used for layout params here; attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.lxj_uesr_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are missing, only the first one in that
   * order is reported. For example, with both edUseFeedBackContent and tvEmptyEditeContent absent,
   * the exception names edUseFeedBackContent.
   */
  @NonNull
  public static LxjUesrFeedBackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.edFeedbackContactEdit;
      EditText edFeedbackContactEdit = ViewBindings.findChildViewById(rootView, id);
      if (edFeedbackContactEdit == null) {
        break missingId;
      }

      id = R.id.edUseFeedBackContent;
      EditText edUseFeedBackContent = ViewBindings.findChildViewById(rootView, id);
      if (edUseFeedBackContent == null) {
        break missingId;
      }

      id = R.id.feedBackTitle;
      RelativeLayout feedBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedBackTitle == null) {
        break missingId;
      }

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

      id = R.id.lxjSubmitContent;
      TextView lxjSubmitContent = ViewBindings.findChildViewById(rootView, id);
      if (lxjSubmitContent == null) {
        break missingId;
      }

      id = R.id.lxjTitleName;
      TextView lxjTitleName = ViewBindings.findChildViewById(rootView, id);
      if (lxjTitleName == null) {
        break missingId;
      }

      id = R.id.rlFeedBackContent;
      RelativeLayout rlFeedBackContent = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedBackContent == null) {
        break missingId;
      }

      id = R.id.tvEmptyEditeContent;
      TextView tvEmptyEditeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyEditeContent == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the cast throws ClassCastException if
      // the root given to bind is not a RelativeLayout.
      return new LxjUesrFeedBackBinding((RelativeLayout) rootView, edFeedbackContactEdit,
          edUseFeedBackContent, feedBackTitle, lxjDeleteFilesButton, lxjDeleteFilesImageView,
          lxjLeftImageview, lxjSubmitContent, lxjTitleName, rlFeedBackContent,
          tvEmptyEditeContent);
    }
    // id still holds the failing lookup, and getResourceName turns it into the readable
    // package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the nine views of the bar_normal layout, so callers do not repeat
 * findViewById calls. Every instance comes from bind, and both inflate overloads end there. bind
 * looks each view up in a fixed order and throws on the first one it cannot find, so a binding
 * either has every field set or is never created. Unlike the dialog bindings, the root is kept as
 * a plain View, because bind may receive either the commonTitle layout itself or a container
 * around it.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.R;

/**
 * Views of bar_normal. bind accepts the layout root or a view holding it as a child (the title bar
 * inflates the layout into itself).
 */
public final class BarNormalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout commonTitle;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRightSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBarNormalLine;

  /**
   * The constructor is private, so every instance passes through bind's lookups. The fields are
   * final and are not reassigned after this.
   */
  private BarNormalBinding(@NonNull View rootView, @NonNull RelativeLayout commonTitle,
      @NonNull ImageView imageRight, @NonNull ImageView imgBack, @NonNull RelativeLayout rlBack,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvRightSure,
      @NonNull TextView tvTitle, @NonNull View vBarNormalLine) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.imageRight = imageRight;
    this.imgBack = imgBack;
    this.rlBack = rlBack;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvRightSure = tvRightSure;
    this.tvTitle = tvTitle;
    this.vBarNormalLine = vBarNormalLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view that was passed to bind, which may be an outer container rather than
    // commonTitle.
    return rootView;
  }

  @NonNull
  public static BarNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root gets no parent LayoutParams until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its LayoutParams apply to the root, but the inflater never
    // attaches; attaching is done by addView in the next step. Passing true for attachToParent
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.bar_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarNormalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the exception, with id still
    // holding the ID that failed. For example, if imgBack is absent, id is R.id.imgBack when the
    // block is left.
    missingId: {
      id = R.id.commonTitle;
      // ViewBindings.findChildViewById searches only below rootView, never rootView itself. So
      // when the root is commonTitle, it is matched by comparing its own ID first; otherwise the
      // title is found among the children.
      RelativeLayout commonTitle = rootView.getId() == id ? (RelativeLayout) rootView
          : ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      id = R.id.imageRight;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }
      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }
      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }
      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }
      id = R.id.tvRightSure;
      TextView tvRightSure = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSure == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.vBarNormalLine;
      View vBarNormalLine = ViewBindings.findChildViewById(rootView, id);
      if (vBarNormalLine == null) {
        break missingId;
      }
      return new BarNormalBinding(rootView, commonTitle, imageRight, imgBack, rlBack, tvLeft,
          tvRight, tvRightSure, tvTitle, vBarNormalLine);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message says which
    // view the layout lacks. Reaching here always means one lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

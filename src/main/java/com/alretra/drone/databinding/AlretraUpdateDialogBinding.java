/*
 * Maps the update dialog layout onto typed fields: a cancel image, two AppCompat text views used
 * as actions, title and content text, and an inner linear layout. inflate inflates the layout and
 * passes it to bind, or callers can call bind on a view they already hold. bind searches for the
 * seven children in order and throws on the first one it cannot find. A holder returned by bind
 * therefore always has every field populated.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AlretraUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alretraUpdateCancel;

  /**
   * bind requires an AppCompatTextView, or a subclass of it, under this id. A plain TextView there
   * would throw ClassCastException at the lookup's cast.
   */
  @NonNull
  public final AppCompatTextView alretraUpdateConfirm;

  @NonNull
  public final TextView alretraUpdateContent;

  /**
   * This is a LinearLayout found as a child of the RelativeLayout root, so it is a different
   * object from the view returned by getRoot.
   */
  @NonNull
  public final LinearLayout alretraUpdateRoot;

  @NonNull
  public final TextView alretraUpdateTitle;

  /**
   * Like alretraUpdateConfirm, this field is typed AppCompatTextView. The view under this id must
   * match that type, or the lookup cast fails.
   */
  @NonNull
  public final AppCompatTextView toGooglePlayUpdate;

  /**
   * Its layout id is tv_title, and bind looks it up under that name. Searching the layout for
   * tvTitle will not find it.
   */
  @NonNull
  public final TextView tvTitle;

  private AlretraUpdateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alretraUpdateCancel, @NonNull AppCompatTextView alretraUpdateConfirm,
      @NonNull TextView alretraUpdateContent, @NonNull LinearLayout alretraUpdateRoot,
      @NonNull TextView alretraUpdateTitle, @NonNull AppCompatTextView toGooglePlayUpdate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.alretraUpdateCancel = alretraUpdateCancel;
    this.alretraUpdateConfirm = alretraUpdateConfirm;
    this.alretraUpdateContent = alretraUpdateContent;
    this.alretraUpdateRoot = alretraUpdateRoot;
    this.alretraUpdateTitle = alretraUpdateTitle;
    this.toGooglePlayUpdate = toGooglePlayUpdate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alretra_update_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The overload without a parent
      // passes false and skips this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraUpdateDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in field order, and id is reassigned before each one. A null result
    // breaks out with id naming that view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.alretraUpdateCancel;
      ImageView alretraUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraUpdateCancel == null) {
        break missingId;
      }

      id = R.id.alretraUpdateConfirm;
      AppCompatTextView alretraUpdateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alretraUpdateConfirm == null) {
        break missingId;
      }

      id = R.id.alretraUpdateContent;
      TextView alretraUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (alretraUpdateContent == null) {
        break missingId;
      }

      id = R.id.alretraUpdateRoot;
      LinearLayout alretraUpdateRoot = ViewBindings.findChildViewById(rootView, id);
      if (alretraUpdateRoot == null) {
        break missingId;
      }

      id = R.id.alretraUpdateTitle;
      TextView alretraUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraUpdateTitle == null) {
        break missingId;
      }

      id = R.id.toGooglePlayUpdate;
      AppCompatTextView toGooglePlayUpdate = ViewBindings.findChildViewById(rootView, id);
      if (toGooglePlayUpdate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Several arguments share a type, such as the three TextViews and the two
      // AppCompatTextViews, and all are passed by position. Reordering them compiles but
      // misassigns the fields.
      return new AlretraUpdateDialogBinding((RelativeLayout) rootView, alretraUpdateCancel,
          alretraUpdateConfirm, alretraUpdateContent, alretraUpdateRoot, alretraUpdateTitle,
          toGooglePlayUpdate, tvTitle);
    }
    // getResourceName gives a name of the form package:id/entry. For example, a missing tv_title
    // ends the message with id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the dialog_upload_record layout to typed final fields so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind, which looks up seven child views by ID in a fixed order and creates the binding only when
 * every one is found. The root must itself be a RelativeLayout. The fields are set once in the
 * private constructor, so each binding reflects exactly the tree it was built from.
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
import com.alretra.drone.widgets.swipe.DelSlideListView;

public final class DialogUploadRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alretraCommonCancel;

  @NonNull
  public final TextView alretraCommonConfirm;

  @NonNull
  public final AppCompatTextView alretraCommonTitle;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout llDialog;

  /**
   * Typed as the project's DelSlideListView, so the view declared under this ID must be that
   * class; a different type fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final DelSlideListView recordFlyList;

  @NonNull
  public final TextView tvNoData;

  private DialogUploadRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alretraCommonCancel, @NonNull TextView alretraCommonConfirm,
      @NonNull AppCompatTextView alretraCommonTitle, @NonNull ImageView imageView3,
      @NonNull LinearLayout llDialog, @NonNull DelSlideListView recordFlyList,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.alretraCommonCancel = alretraCommonCancel;
    this.alretraCommonConfirm = alretraCommonConfirm;
    this.alretraCommonTitle = alretraCommonTitle;
    this.imageView3 = imageView3;
    this.llDialog = llDialog;
    this.recordFlyList = recordFlyList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from the parent while attaching happens separately below; parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_upload_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found; for example, if recordFlyList is absent while the five views before it exist, the
    // exception names recordFlyList's resource.
    missingId: {
      id = R.id.alretraCommonCancel;
      TextView alretraCommonCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonCancel == null) {
        break missingId;
      }

      id = R.id.alretraCommonConfirm;
      TextView alretraCommonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonConfirm == null) {
        break missingId;
      }

      id = R.id.alretraCommonTitle;
      AppCompatTextView alretraCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonTitle == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.llDialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.recordFlyList;
      DelSlideListView recordFlyList = ViewBindings.findChildViewById(rootView, id);
      if (recordFlyList == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; if the root is not a RelativeLayout, the
      // cast throws a ClassCastException instead of the missing-ID error.
      return new DialogUploadRecordBinding((RelativeLayout) rootView, alretraCommonCancel,
          alretraCommonConfirm, alretraCommonTitle, imageView3, llDialog, recordFlyList, tvNoData);
    }
    // getResourceName turns the numeric ID left in id into its full resource name, so the message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the GPS test dialog layout, a RelativeLayout root with a skip Button, a LinearLayout, a
 * FrameLayout, an ImageView and three TextViews. All seven fields are found as children by bind,
 * unlike bindings in this package that expose the root under a second name. The inflate overloads
 * produce the view tree and always end in bind. bind either fills every field or throws on the
 * first absent child.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AlretraActivityCheckTestGpsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button alretraCheckGPSSkip;

  /**
   * Found by id lookup under the root, so it is a separate view from rootView and can be missing.
   */
  @NonNull
  public final LinearLayout alretraCheckGpsLays;

  @NonNull
  public final TextView alretraSearchDisText;

  @NonNull
  public final FrameLayout alretraSearchPicFly;

  @NonNull
  public final ImageView alretraSearchTest;

  @NonNull
  public final TextView alretraTestGpsNotify;

  @NonNull
  public final TextView alretraTestGpsTitle;

  private AlretraActivityCheckTestGpsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button alretraCheckGPSSkip, @NonNull LinearLayout alretraCheckGpsLays,
      @NonNull TextView alretraSearchDisText, @NonNull FrameLayout alretraSearchPicFly,
      @NonNull ImageView alretraSearchTest, @NonNull TextView alretraTestGpsNotify,
      @NonNull TextView alretraTestGpsTitle) {
    this.rootView = rootView;
    this.alretraCheckGPSSkip = alretraCheckGPSSkip;
    this.alretraCheckGpsLays = alretraCheckGpsLays;
    this.alretraSearchDisText = alretraSearchDisText;
    this.alretraSearchPicFly = alretraSearchPicFly;
    this.alretraSearchTest = alretraSearchTest;
    this.alretraTestGpsNotify = alretraTestGpsNotify;
    this.alretraTestGpsTitle = alretraTestGpsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraActivityCheckTestGpsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraActivityCheckTestGpsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root its layout params. Attaching is done afterwards and only
    // when asked, so a null parent with attachToParent set throws from addView.
    View root = inflater.inflate(R.layout.alretra_activity_check_test_gps_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraActivityCheckTestGpsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order, each storing its id first. If both the notify and title
    // TextViews are missing, the notify id is reported because its check comes first.
    missingId: {
      id = R.id.alretraCheckGPSSkip;
      Button alretraCheckGPSSkip = ViewBindings.findChildViewById(rootView, id);
      if (alretraCheckGPSSkip == null) {
        break missingId;
      }

      id = R.id.alretraCheckGpsLays;
      LinearLayout alretraCheckGpsLays = ViewBindings.findChildViewById(rootView, id);
      if (alretraCheckGpsLays == null) {
        break missingId;
      }

      id = R.id.alretraSearchDisText;
      TextView alretraSearchDisText = ViewBindings.findChildViewById(rootView, id);
      if (alretraSearchDisText == null) {
        break missingId;
      }

      id = R.id.alretraSearchPicFly;
      // The lookup's result type is taken from this declaration. A view with this id that is not a
      // FrameLayout raises ClassCastException rather than the missing-view error.
      FrameLayout alretraSearchPicFly = ViewBindings.findChildViewById(rootView, id);
      if (alretraSearchPicFly == null) {
        break missingId;
      }

      id = R.id.alretraSearchTest;
      ImageView alretraSearchTest = ViewBindings.findChildViewById(rootView, id);
      if (alretraSearchTest == null) {
        break missingId;
      }

      id = R.id.alretraTestGpsNotify;
      TextView alretraTestGpsNotify = ViewBindings.findChildViewById(rootView, id);
      if (alretraTestGpsNotify == null) {
        break missingId;
      }

      id = R.id.alretraTestGpsTitle;
      TextView alretraTestGpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraTestGpsTitle == null) {
        break missingId;
      }

      // The root cast comes after every lookup. A wrong root type fails only once all seven
      // children have been found.
      return new AlretraActivityCheckTestGpsDialogBinding((RelativeLayout) rootView,
          alretraCheckGPSSkip, alretraCheckGpsLays, alretraSearchDisText, alretraSearchPicFly,
          alretraSearchTest, alretraTestGpsNotify, alretraTestGpsTitle);
    }
    // id is never reassigned after the failing lookup, so it names exactly the child whose search
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

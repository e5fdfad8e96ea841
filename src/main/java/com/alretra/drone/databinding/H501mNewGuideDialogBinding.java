/*
 * Binds the seventeen required child views of the h501m_new_guide_dialog layout, whose root is a
 * PercentLinearLayout. The inflate overloads inflate the layout without attaching it and pass the
 * root to bind, which may also be called on an existing view. bind checks each child id in field
 * order, guide10 through guide12 coming before guide2, and builds the binding only when every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H501mNewGuideDialogBinding implements ViewBinding {
  /**
   * Layout top view that bind received, cast to PercentLinearLayout and returned only by getRoot.
   */
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final ImageView devPic;

  /**
   * The guide views use two different layout classes: guide1, guide2, guide3 and newGuideLay are
   * PercentRelativeLayout, the remaining guide views PercentLinearLayout; changing a view's class
   * in the layout requires changing its field type, or bind throws ClassCastException.
   */
  @NonNull
  public final PercentRelativeLayout guide1;

  @NonNull
  public final PercentLinearLayout guide10;

  @NonNull
  public final PercentLinearLayout guide11;

  @NonNull
  public final PercentLinearLayout guide12;

  @NonNull
  public final PercentRelativeLayout guide2;

  @NonNull
  public final PercentRelativeLayout guide3;

  @NonNull
  public final PercentLinearLayout guide4;

  @NonNull
  public final PercentLinearLayout guide5;

  /**
   * Only guide5 has a separate text view bound by id; the other guide views hold no bound text
   * field.
   */
  @NonNull
  public final TextView guide5Text;

  @NonNull
  public final PercentLinearLayout guide6;

  @NonNull
  public final PercentLinearLayout guide7;

  @NonNull
  public final PercentLinearLayout guide8;

  @NonNull
  public final PercentLinearLayout guide9;

  @NonNull
  public final PercentRelativeLayout newGuideLay;

  @NonNull
  public final ImageView threePic;

  @NonNull
  public final ImageView twoPic;

  /**
   * Private, so every instance comes from bind with all seventeen views already checked non-null.
   */
  private H501mNewGuideDialogBinding(@NonNull PercentLinearLayout rootView,
      @NonNull ImageView devPic, @NonNull PercentRelativeLayout guide1,
      @NonNull PercentLinearLayout guide10, @NonNull PercentLinearLayout guide11,
      @NonNull PercentLinearLayout guide12, @NonNull PercentRelativeLayout guide2,
      @NonNull PercentRelativeLayout guide3, @NonNull PercentLinearLayout guide4,
      @NonNull PercentLinearLayout guide5, @NonNull TextView guide5Text,
      @NonNull PercentLinearLayout guide6, @NonNull PercentLinearLayout guide7,
      @NonNull PercentLinearLayout guide8, @NonNull PercentLinearLayout guide9,
      @NonNull PercentRelativeLayout newGuideLay, @NonNull ImageView threePic,
      @NonNull ImageView twoPic) {
    this.rootView = rootView;
    this.devPic = devPic;
    this.guide1 = guide1;
    this.guide10 = guide10;
    this.guide11 = guide11;
    this.guide12 = guide12;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.guide4 = guide4;
    this.guide5 = guide5;
    this.guide5Text = guide5Text;
    this.guide6 = guide6;
    this.guide7 = guide7;
    this.guide8 = guide8;
    this.guide9 = guide9;
    this.newGuideLay = newGuideLay;
    this.threePic = threePic;
    this.twoPic = twoPic;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    // Typed as PercentLinearLayout instead of View, so callers can use it without a cast.
    return rootView;
  }

  @NonNull
  public static H501mNewGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left unattached and takes no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mNewGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is always the layout's top view; a non-null
    // parent only supplies its layout params.
    View root = inflater.inflate(R.layout.h501m_new_guide_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mNewGuideDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups stop at the first failure; because they run in field order, with guide2 and guide10
    // both missing the error names guide10, which is checked earlier.
    missingId: {
      id = R.id.devPic;
      // Searches only below rootView, never matching the root itself; a view found with the id but
      // of another class throws ClassCastException at this assignment.
      ImageView devPic = ViewBindings.findChildViewById(rootView, id);
      if (devPic == null) {
        break missingId;
      }

      id = R.id.guide1;
      PercentRelativeLayout guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide10;
      PercentLinearLayout guide10 = ViewBindings.findChildViewById(rootView, id);
      if (guide10 == null) {
        break missingId;
      }

      id = R.id.guide11;
      PercentLinearLayout guide11 = ViewBindings.findChildViewById(rootView, id);
      if (guide11 == null) {
        break missingId;
      }

      id = R.id.guide12;
      PercentLinearLayout guide12 = ViewBindings.findChildViewById(rootView, id);
      if (guide12 == null) {
        break missingId;
      }

      id = R.id.guide2;
      PercentRelativeLayout guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.guide3;
      PercentRelativeLayout guide3 = ViewBindings.findChildViewById(rootView, id);
      if (guide3 == null) {
        break missingId;
      }

      id = R.id.guide4;
      PercentLinearLayout guide4 = ViewBindings.findChildViewById(rootView, id);
      if (guide4 == null) {
        break missingId;
      }

      id = R.id.guide5;
      PercentLinearLayout guide5 = ViewBindings.findChildViewById(rootView, id);
      if (guide5 == null) {
        break missingId;
      }

      id = R.id.guide5Text;
      TextView guide5Text = ViewBindings.findChildViewById(rootView, id);
      if (guide5Text == null) {
        break missingId;
      }

      id = R.id.guide6;
      PercentLinearLayout guide6 = ViewBindings.findChildViewById(rootView, id);
      if (guide6 == null) {
        break missingId;
      }

      id = R.id.guide7;
      PercentLinearLayout guide7 = ViewBindings.findChildViewById(rootView, id);
      if (guide7 == null) {
        break missingId;
      }

      id = R.id.guide8;
      PercentLinearLayout guide8 = ViewBindings.findChildViewById(rootView, id);
      if (guide8 == null) {
        break missingId;
      }

      id = R.id.guide9;
      PercentLinearLayout guide9 = ViewBindings.findChildViewById(rootView, id);
      if (guide9 == null) {
        break missingId;
      }

      id = R.id.newGuideLay;
      PercentRelativeLayout newGuideLay = ViewBindings.findChildViewById(rootView, id);
      if (newGuideLay == null) {
        break missingId;
      }

      id = R.id.threePic;
      ImageView threePic = ViewBindings.findChildViewById(rootView, id);
      if (threePic == null) {
        break missingId;
      }

      id = R.id.twoPic;
      ImageView twoPic = ViewBindings.findChildViewById(rootView, id);
      if (twoPic == null) {
        break missingId;
      }

      // The cast to PercentLinearLayout runs only after all children were found, so a missing
      // child is reported ahead of a wrong root class.
      return new H501mNewGuideDialogBinding((PercentLinearLayout) rootView, devPic, guide1,
          guide10, guide11, guide12, guide2, guide3, guide4, guide5, guide5Text, guide6, guide7,
          guide8, guide9, newGuideLay, threePic, twoPic);
    }
    // The resource name has the form package:type/entry, so a missing twoPic gives a message
    // ending in ":id/twoPic"; an id that these resources do not know throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

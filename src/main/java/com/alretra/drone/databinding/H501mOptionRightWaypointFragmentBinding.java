/*
 * Binds typed references to the 19 child views of a layout that is inflated straight into a parent
 * the caller supplies, so the parent itself becomes the binding's root. Unlike the other bindings
 * in this package shown here, the only inflate method takes no attach flag and requires a parent.
 * It inflates into that parent, then calls bind on the parent, so the lookups search everything
 * the parent contains. bind can also be called on an existing view; it finds each id in a fixed
 * order and builds the binding only when all are present, which leaves every public field
 * non-null.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

public final class H501mOptionRightWaypointFragmentBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever view bind receives. After inflate this is the
   * caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView alretraDelLine;

  @NonNull
  public final ImageView alretraDelPoint;

  @NonNull
  public final PercentLinearLayout alretraDeletPiont;

  @NonNull
  public final ImageView alretraFocus;

  @NonNull
  public final ImageView alretraGuide;

  @NonNull
  public final PercentLinearLayout alretraGuidePiont;

  @NonNull
  public final ImageView alretraUploadImage;

  @NonNull
  public final TextView alretraUploadText;

  @NonNull
  public final PercentLinearLayout alretraWayDraw;

  @NonNull
  public final ImageView alretraWayLine;

  @NonNull
  public final ImageView alretraWayPoint;

  @NonNull
  public final TextView alretraWaypointOtherMode;

  @NonNull
  public final TextView leftWaypoint;

  @NonNull
  public final PercentLinearLayout mapRightLayTwo;

  @NonNull
  public final LinearLayout rightDeleteRoute;

  @NonNull
  public final LinearLayout rightDrawRoute;

  @NonNull
  public final LinearLayout rightGuide;

  @NonNull
  public final LinearLayout rightUpload;

  @NonNull
  public final TextView textView3;

  /**
   * Private; bind is the only caller and passes only views it has already found to be non-null.
   */
  private H501mOptionRightWaypointFragmentBinding(@NonNull View rootView,
      @NonNull ImageView alretraDelLine, @NonNull ImageView alretraDelPoint,
      @NonNull PercentLinearLayout alretraDeletPiont, @NonNull ImageView alretraFocus,
      @NonNull ImageView alretraGuide, @NonNull PercentLinearLayout alretraGuidePiont,
      @NonNull ImageView alretraUploadImage, @NonNull TextView alretraUploadText,
      @NonNull PercentLinearLayout alretraWayDraw, @NonNull ImageView alretraWayLine,
      @NonNull ImageView alretraWayPoint, @NonNull TextView alretraWaypointOtherMode,
      @NonNull TextView leftWaypoint, @NonNull PercentLinearLayout mapRightLayTwo,
      @NonNull LinearLayout rightDeleteRoute, @NonNull LinearLayout rightDrawRoute,
      @NonNull LinearLayout rightGuide, @NonNull LinearLayout rightUpload,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.alretraDelLine = alretraDelLine;
    this.alretraDelPoint = alretraDelPoint;
    this.alretraDeletPiont = alretraDeletPiont;
    this.alretraFocus = alretraFocus;
    this.alretraGuide = alretraGuide;
    this.alretraGuidePiont = alretraGuidePiont;
    this.alretraUploadImage = alretraUploadImage;
    this.alretraUploadText = alretraUploadText;
    this.alretraWayDraw = alretraWayDraw;
    this.alretraWayLine = alretraWayLine;
    this.alretraWayPoint = alretraWayPoint;
    this.alretraWaypointOtherMode = alretraWaypointOtherMode;
    this.leftWaypoint = leftWaypoint;
    this.mapRightLayTwo = mapRightLayTwo;
    this.rightDeleteRoute = rightDeleteRoute;
    this.rightDrawRoute = rightDrawRoute;
    this.rightGuide = rightGuide;
    this.rightUpload = rightUpload;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this returns the caller's parent, which already sits in its own hierarchy,
    // rather than a fresh detached view.
    return rootView;
  }

  @NonNull
  public static H501mOptionRightWaypointFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message "parent" before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not used
    // because bind is pointed at parent directly.
    inflater.inflate(R.layout.h501m_option_right_waypoint_fragment, parent);
    // Binding parent means the lookups cover the views just added to it, and parent becomes the
    // binding's root.
    return bind(parent);
  }

  /**
   * Either returns a binding with all 19 views set or throws. rootView is never cast, so a root of
   * any View type is accepted.
   */
  @NonNull
  public static H501mOptionRightWaypointFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it names the failed one. Example: if
    // the first five views are found and alretraGuidePiont is not, id is left as
    // R.id.alretraGuidePiont and the 13 later lookups are skipped.
    missingId: {
      id = R.id.alretraDelLine;
      // Returns null when no view with this id is found under rootView. A view of a different
      // class with this id fails with ClassCastException at the assignment instead of reaching the
      // null check.
      ImageView alretraDelLine = ViewBindings.findChildViewById(rootView, id);
      if (alretraDelLine == null) {
        break missingId;
      }

      id = R.id.alretraDelPoint;
      ImageView alretraDelPoint = ViewBindings.findChildViewById(rootView, id);
      if (alretraDelPoint == null) {
        break missingId;
      }

      id = R.id.alretraDeletPiont;
      PercentLinearLayout alretraDeletPiont = ViewBindings.findChildViewById(rootView, id);
      if (alretraDeletPiont == null) {
        break missingId;
      }

      id = R.id.alretraFocus;
      ImageView alretraFocus = ViewBindings.findChildViewById(rootView, id);
      if (alretraFocus == null) {
        break missingId;
      }

      id = R.id.alretraGuide;
      ImageView alretraGuide = ViewBindings.findChildViewById(rootView, id);
      if (alretraGuide == null) {
        break missingId;
      }

      id = R.id.alretraGuidePiont;
      PercentLinearLayout alretraGuidePiont = ViewBindings.findChildViewById(rootView, id);
      if (alretraGuidePiont == null) {
        break missingId;
      }

      id = R.id.alretraUploadImage;
      ImageView alretraUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (alretraUploadImage == null) {
        break missingId;
      }

      id = R.id.alretraUploadText;
      TextView alretraUploadText = ViewBindings.findChildViewById(rootView, id);
      if (alretraUploadText == null) {
        break missingId;
      }

      id = R.id.alretraWayDraw;
      PercentLinearLayout alretraWayDraw = ViewBindings.findChildViewById(rootView, id);
      if (alretraWayDraw == null) {
        break missingId;
      }

      id = R.id.alretraWayLine;
      ImageView alretraWayLine = ViewBindings.findChildViewById(rootView, id);
      if (alretraWayLine == null) {
        break missingId;
      }

      id = R.id.alretraWayPoint;
      ImageView alretraWayPoint = ViewBindings.findChildViewById(rootView, id);
      if (alretraWayPoint == null) {
        break missingId;
      }

      id = R.id.alretraWaypointOtherMode;
      TextView alretraWaypointOtherMode = ViewBindings.findChildViewById(rootView, id);
      if (alretraWaypointOtherMode == null) {
        break missingId;
      }

      id = R.id.leftWaypoint;
      TextView leftWaypoint = ViewBindings.findChildViewById(rootView, id);
      if (leftWaypoint == null) {
        break missingId;
      }

      id = R.id.mapRightLayTwo;
      PercentLinearLayout mapRightLayTwo = ViewBindings.findChildViewById(rootView, id);
      if (mapRightLayTwo == null) {
        break missingId;
      }

      id = R.id.rightDeleteRoute;
      LinearLayout rightDeleteRoute = ViewBindings.findChildViewById(rootView, id);
      if (rightDeleteRoute == null) {
        break missingId;
      }

      id = R.id.rightDrawRoute;
      LinearLayout rightDrawRoute = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawRoute == null) {
        break missingId;
      }

      id = R.id.rightGuide;
      LinearLayout rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.rightUpload;
      LinearLayout rightUpload = ViewBindings.findChildViewById(rootView, id);
      if (rightUpload == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only after all 19 lookups succeed; rootView is stored as it was received.
      return new H501mOptionRightWaypointFragmentBinding(rootView, alretraDelLine, alretraDelPoint,
          alretraDeletPiont, alretraFocus, alretraGuide, alretraGuidePiont, alretraUploadImage,
          alretraUploadText, alretraWayDraw, alretraWayLine, alretraWayPoint, alretraWaypointOtherMode,
          leftWaypoint, mapRightLayTwo, rightDeleteRoute, rightDrawRoute, rightGuide, rightUpload,
          textView3);
    }
    // Runs only after a break. It converts the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named, even if later ones are absent as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

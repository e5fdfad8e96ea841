/*
 * Gives typed access to the 18 child views of the h501m_mode_waypoint_dialog layout. Instances
 * come only from bind, which the inflate overloads call after building the tree from that layout
 * and optionally attaching it to a parent. bind fetches every view by id in a fixed order and
 * passes them to the private constructor, which stores them in final fields. The first id not
 * found ends binding with a NullPointerException carrying its resource name. Ids such as leftBtn,
 * shutdown and modedialogTitle are also looked up by the surround dialog binding, so both layouts
 * share them.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H501mModeWaypointDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts it to RelativeLayout
   * before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and non-null after a successful bind, and refers to the child view
   * whose id matches the field.
   */
  @NonNull
  public final AppCompatTextView ariHightThree;

  @NonNull
  public final AppCompatTextView cameraText;

  @NonNull
  public final PercentRelativeLayout fragmentOptionHeadView;

  @NonNull
  public final SeekBar alretraMapSeekbar;

  @NonNull
  public final AppCompatTextView iconCourse;

  @NonNull
  public final AppCompatButton leftBtn;

  /**
   * Typed as LinearLayout, so the views found under these ids must actually be LinearLayout
   * instances; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout linCamera;

  @NonNull
  public final LinearLayout linCourse;

  @NonNull
  public final LinearLayout linPTZAngle;

  @NonNull
  public final AppCompatTextView maxSpeedText;

  @NonNull
  public final ImageView modedialogBack;

  @NonNull
  public final AppCompatTextView modedialogTitle;

  @NonNull
  public final AppCompatButton rightBtn;

  @NonNull
  public final AppCompatTextView setSpeed;

  @NonNull
  public final ImageView shutdown;

  @NonNull
  public final AppCompatButton suspendMode;

  @NonNull
  public final AppCompatTextView tvPTZAngle;

  @NonNull
  public final AppCompatTextView waypointNumber;

  /**
   * Reachable only from bind; it copies the already-checked references into fields and does no
   * lookup or validation of its own.
   */
  private H501mModeWaypointDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView ariHightThree, @NonNull AppCompatTextView cameraText,
      @NonNull PercentRelativeLayout fragmentOptionHeadView, @NonNull SeekBar alretraMapSeekbar,
      @NonNull AppCompatTextView iconCourse, @NonNull AppCompatButton leftBtn,
      @NonNull LinearLayout linCamera, @NonNull LinearLayout linCourse,
      @NonNull LinearLayout linPTZAngle, @NonNull AppCompatTextView maxSpeedText,
      @NonNull ImageView modedialogBack, @NonNull AppCompatTextView modedialogTitle,
      @NonNull AppCompatButton rightBtn, @NonNull AppCompatTextView setSpeed,
      @NonNull ImageView shutdown, @NonNull AppCompatButton suspendMode,
      @NonNull AppCompatTextView tvPTZAngle, @NonNull AppCompatTextView waypointNumber) {
    this.rootView = rootView;
    this.ariHightThree = ariHightThree;
    this.cameraText = cameraText;
    this.fragmentOptionHeadView = fragmentOptionHeadView;
    this.alretraMapSeekbar = alretraMapSeekbar;
    this.iconCourse = iconCourse;
    this.leftBtn = leftBtn;
    this.linCamera = linCamera;
    this.linCourse = linCourse;
    this.linPTZAngle = linPTZAngle;
    this.maxSpeedText = maxSpeedText;
    this.modedialogBack = modedialogBack;
    this.modedialogTitle = modedialogTitle;
    this.rightBtn = rightBtn;
    this.setSpeed = setSpeed;
    this.shutdown = shutdown;
    this.suspendMode = suspendMode;
    this.tvPTZAngle = tvPTZAngle;
    this.waypointNumber = waypointNumber;
  }

  /**
   * Returns the view given to bind, the one a caller shows or attaches to present this dialog
   * layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent with no attach, so the root receives no layout params from a
   * container.
   */
  @NonNull
  public static H501mModeWaypointDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static H501mModeWaypointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent but false yields layout params for the root while still returning
    // the layout's own top view; inflating with true would return parent instead, which bind could
    // not use as this layout's root.
    View root = inflater.inflate(R.layout.h501m_mode_waypoint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root with the required descendants, whether it came from inflate or was inflated
   * elsewhere.
   */
  @NonNull
  public static H501mModeWaypointDialogBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id, which is then reported.
    int id;
    // Any failed lookup breaks past the return to the error path, and id still names the view that
    // was not found.
    missingId: {
      id = R.id.ariHightThree;
      AppCompatTextView ariHightThree = ViewBindings.findChildViewById(rootView, id);
      if (ariHightThree == null) {
        break missingId;
      }

      id = R.id.cameraText;
      AppCompatTextView cameraText = ViewBindings.findChildViewById(rootView, id);
      if (cameraText == null) {
        break missingId;
      }

      // The layout id has underscores while the local and field use camel case; only the id
      // constant decides the lookup.
      id = R.id.fragment_option_head_view;
      PercentRelativeLayout fragmentOptionHeadView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOptionHeadView == null) {
        break missingId;
      }

      id = R.id.alretraMapSeekbar;
      SeekBar alretraMapSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapSeekbar == null) {
        break missingId;
      }

      id = R.id.iconCourse;
      AppCompatTextView iconCourse = ViewBindings.findChildViewById(rootView, id);
      if (iconCourse == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      AppCompatButton leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.linCamera;
      LinearLayout linCamera = ViewBindings.findChildViewById(rootView, id);
      if (linCamera == null) {
        break missingId;
      }

      id = R.id.linCourse;
      LinearLayout linCourse = ViewBindings.findChildViewById(rootView, id);
      if (linCourse == null) {
        break missingId;
      }

      id = R.id.linPTZAngle;
      LinearLayout linPTZAngle = ViewBindings.findChildViewById(rootView, id);
      if (linPTZAngle == null) {
        break missingId;
      }

      id = R.id.maxSpeedText;
      AppCompatTextView maxSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeedText == null) {
        break missingId;
      }

      id = R.id.modedialogBack;
      ImageView modedialogBack = ViewBindings.findChildViewById(rootView, id);
      if (modedialogBack == null) {
        break missingId;
      }

      id = R.id.modedialogTitle;
      AppCompatTextView modedialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (modedialogTitle == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      AppCompatButton rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.setSpeed;
      AppCompatTextView setSpeed = ViewBindings.findChildViewById(rootView, id);
      if (setSpeed == null) {
        break missingId;
      }

      id = R.id.shutdown;
      ImageView shutdown = ViewBindings.findChildViewById(rootView, id);
      if (shutdown == null) {
        break missingId;
      }

      id = R.id.suspendMode;
      AppCompatButton suspendMode = ViewBindings.findChildViewById(rootView, id);
      if (suspendMode == null) {
        break missingId;
      }

      id = R.id.tvPTZAngle;
      AppCompatTextView tvPTZAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvPTZAngle == null) {
        break missingId;
      }

      id = R.id.waypointNumber;
      AppCompatTextView waypointNumber = ViewBindings.findChildViewById(rootView, id);
      if (waypointNumber == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded; the cast then throws ClassCastException if the
      // root is not a RelativeLayout.
      return new H501mModeWaypointDialogBinding((RelativeLayout) rootView, ariHightThree, cameraText,
          fragmentOptionHeadView, alretraMapSeekbar, iconCourse, leftBtn, linCamera, linCourse,
          linPTZAngle, maxSpeedText, modedialogBack, modedialogTitle, rightBtn, setSpeed, shutdown,
          suspendMode, tvPTZAngle, waypointNumber);
    }
    // The numeric id is converted to its package:type/entry resource name so the error points at a
    // named view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

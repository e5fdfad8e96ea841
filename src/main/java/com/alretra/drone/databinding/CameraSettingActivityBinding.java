/*
 * Maps the camera_setting_activity layout, whose root is a PercentFrameLayout, to fourteen typed,
 * required child views. inflate creates the views from the layout and passes the root to bind;
 * bind finds each child by id, stops at the first one missing, and otherwise passes all of them
 * with the root to the private constructor. The object holds only these references, and getRoot
 * returns the root with its PercentFrameLayout type so callers need no cast.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

public final class CameraSettingActivityBinding implements ViewBinding {
  /**
   * Typed as PercentFrameLayout rather than a framework layout; getRoot narrows the ViewBinding
   * return type to match.
   */
  @NonNull
  private final PercentFrameLayout rootView;

  /**
   * bg and dismissView are bound as plain View, so any widget class with these ids is accepted.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ImageView camOtherSet;

  @NonNull
  public final ImageView camOtherSetLine;

  @NonNull
  public final ImageView camPicSet;

  @NonNull
  public final ImageView camPicSetLine;

  @NonNull
  public final ImageView camVideoSet;

  @NonNull
  public final ImageView camVideoSetLine;

  @NonNull
  public final RelativeLayout defualHeadLay;

  @NonNull
  public final View dismissView;

  @NonNull
  public final FrameLayout fragmentLay;

  @NonNull
  public final ImageView parameterBack;

  @NonNull
  public final TextView parameterTitle;

  @NonNull
  public final RelativeLayout parameterTitleLay;

  /**
   * A PercentLinearLayout, the only child here whose type comes from the imported percent widget
   * package instead of the framework.
   */
  @NonNull
  public final PercentLinearLayout zinoRecSettingTitleLay;

  /**
   * Only bind constructs this, after every lookup has returned a non-null view.
   */
  private CameraSettingActivityBinding(@NonNull PercentFrameLayout rootView, @NonNull View bg,
      @NonNull ImageView camOtherSet, @NonNull ImageView camOtherSetLine,
      @NonNull ImageView camPicSet, @NonNull ImageView camPicSetLine,
      @NonNull ImageView camVideoSet, @NonNull ImageView camVideoSetLine,
      @NonNull RelativeLayout defualHeadLay, @NonNull View dismissView,
      @NonNull FrameLayout fragmentLay, @NonNull ImageView parameterBack,
      @NonNull TextView parameterTitle, @NonNull RelativeLayout parameterTitleLay,
      @NonNull PercentLinearLayout zinoRecSettingTitleLay) {
    this.rootView = rootView;
    this.bg = bg;
    this.camOtherSet = camOtherSet;
    this.camOtherSetLine = camOtherSetLine;
    this.camPicSet = camPicSet;
    this.camPicSetLine = camPicSetLine;
    this.camVideoSet = camVideoSet;
    this.camVideoSetLine = camVideoSetLine;
    this.defualHeadLay = defualHeadLay;
    this.dismissView = dismissView;
    this.fragmentLay = fragmentLay;
    this.parameterBack = parameterBack;
    this.parameterTitle = parameterTitle;
    this.parameterTitleLay = parameterTitleLay;
    this.zinoRecSettingTitleLay = zinoRecSettingTitleLay;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached; the caller must place it in a container.
   */
  @NonNull
  public static CameraSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout root itself, which bind needs; parent
    // only informs the root's layout params.
    View root = inflater.inflate(R.layout.camera_setting_activity, parent, false);
    // parent must be non-null when this is true; the root is attached before bind, so it remains
    // attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated by other means too, but it must be this layout's PercentFrameLayout
   * root, since the constructor call casts it.
   */
  @NonNull
  public static CameraSettingActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fourteen lookups run in field order; each sets id first so that, after a break, id names the
    // missing view, e.g. with parameterBack absent the first ten succeed and the message names
    // parameterBack.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.camOtherSet;
      // An ImageView local forces a cast of the found view, so a different widget class under this
      // id throws ClassCastException rather than breaking out of the block.
      ImageView camOtherSet = ViewBindings.findChildViewById(rootView, id);
      if (camOtherSet == null) {
        break missingId;
      }

      id = R.id.camOtherSetLine;
      ImageView camOtherSetLine = ViewBindings.findChildViewById(rootView, id);
      if (camOtherSetLine == null) {
        break missingId;
      }

      id = R.id.camPicSet;
      ImageView camPicSet = ViewBindings.findChildViewById(rootView, id);
      if (camPicSet == null) {
        break missingId;
      }

      id = R.id.camPicSetLine;
      ImageView camPicSetLine = ViewBindings.findChildViewById(rootView, id);
      if (camPicSetLine == null) {
        break missingId;
      }

      id = R.id.camVideoSet;
      ImageView camVideoSet = ViewBindings.findChildViewById(rootView, id);
      if (camVideoSet == null) {
        break missingId;
      }

      id = R.id.camVideoSetLine;
      ImageView camVideoSetLine = ViewBindings.findChildViewById(rootView, id);
      if (camVideoSetLine == null) {
        break missingId;
      }

      id = R.id.defualHeadLay;
      RelativeLayout defualHeadLay = ViewBindings.findChildViewById(rootView, id);
      if (defualHeadLay == null) {
        break missingId;
      }

      id = R.id.dismissView;
      View dismissView = ViewBindings.findChildViewById(rootView, id);
      if (dismissView == null) {
        break missingId;
      }

      id = R.id.fragmentLay;
      FrameLayout fragmentLay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLay == null) {
        break missingId;
      }

      id = R.id.parameterBack;
      ImageView parameterBack = ViewBindings.findChildViewById(rootView, id);
      if (parameterBack == null) {
        break missingId;
      }

      id = R.id.parameterTitle;
      TextView parameterTitle = ViewBindings.findChildViewById(rootView, id);
      if (parameterTitle == null) {
        break missingId;
      }

      id = R.id.parameterTitleLay;
      RelativeLayout parameterTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (parameterTitleLay == null) {
        break missingId;
      }

      id = R.id.zinoRecSettingTitleLay;
      PercentLinearLayout zinoRecSettingTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecSettingTitleLay == null) {
        break missingId;
      }

      // All lookups succeeded, so each field is non-null; a root that is not a PercentFrameLayout
      // would fail this cast.
      return new CameraSettingActivityBinding((PercentFrameLayout) rootView, bg, camOtherSet,
          camOtherSetLine, camPicSet, camPicSetLine, camVideoSet, camVideoSetLine, defualHeadLay,
          dismissView, fragmentLay, parameterBack, parameterTitle, parameterTitleLay,
          zinoRecSettingTitleLay);
    }
    // getResourceName gives the id's readable name for the message; Java keeps labels apart from
    // variables, so this local can share the label's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated cam_pic_setting_fragment view tree and hands out its thirteen required child
 * views as typed final fields. Callers get an instance from either inflate overload, which
 * inflates the layout and passes its root to bind, or from bind directly on a tree inflated
 * elsewhere. bind resolves every child by id before the private constructor runs, so an instance
 * either holds all thirteen children or is never created. The root must be a LinearLayout, and
 * each child found must be of its declared widget type.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class CamPicSettingFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the ViewBinding interface hands back the
   * tree's top LinearLayout and nothing else.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final FrameLayout contentFrag;

  @NonNull
  public final Button darkModeLine;

  @NonNull
  public final LinearLayout meteringLay;

  @NonNull
  public final Button meteringLine;

  @NonNull
  public final TextView meteringText;

  @NonNull
  public final LinearLayout picFormatLay;

  @NonNull
  public final Button picFormatLine;

  @NonNull
  public final TextView picFormatText;

  @NonNull
  public final TextView zinoColorParma;

  @NonNull
  public final LinearLayout zinoRecColor;

  @NonNull
  public final LinearLayout zinoRecWhiteBalance;

  @NonNull
  public final TextView zinoWhiteBalanceParma;

  /**
   * Private so that bind is the only way to build an instance; it only stores references and does
   * no null checks of its own, relying on bind having already rejected any missing child.
   */
  private CamPicSettingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull FrameLayout contentFrag,
      @NonNull Button darkModeLine, @NonNull LinearLayout meteringLay, @NonNull Button meteringLine,
      @NonNull TextView meteringText, @NonNull LinearLayout picFormatLay,
      @NonNull Button picFormatLine, @NonNull TextView picFormatText,
      @NonNull TextView zinoColorParma, @NonNull LinearLayout zinoRecColor,
      @NonNull LinearLayout zinoRecWhiteBalance, @NonNull TextView zinoWhiteBalanceParma) {
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.contentFrag = contentFrag;
    this.darkModeLine = darkModeLine;
    this.meteringLay = meteringLay;
    this.meteringLine = meteringLine;
    this.meteringText = meteringText;
    this.picFormatLay = picFormatLay;
    this.picFormatLine = picFormatLine;
    this.picFormatText = picFormatText;
    this.zinoColorParma = zinoColorParma;
    this.zinoRecColor = zinoRecColor;
    this.zinoRecWhiteBalance = zinoRecWhiteBalance;
    this.zinoWhiteBalanceParma = zinoWhiteBalanceParma;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamPicSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root-level layout attributes from the XML have no container to be
    // resolved against, and the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamPicSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params built for it, but always with attach false:
    // attaching inside inflate would make it return parent instead of the layout's own root, and
    // bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.cam_pic_setting_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing it throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static CamPicSettingFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if both meteringLay and
      // zinoRecColor are absent, id still holds R.id.meteringLay when the block is left, so only
      // that one is named.
      id = R.id.camScaleView;
      // The generic result is cast to the declared type on assignment, so a view with this id that
      // is not a ScrollView fails with ClassCastException rather than with the missing-view error.
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.contentFrag;
      FrameLayout contentFrag = ViewBindings.findChildViewById(rootView, id);
      if (contentFrag == null) {
        break missingId;
      }

      id = R.id.darkModeLine;
      Button darkModeLine = ViewBindings.findChildViewById(rootView, id);
      if (darkModeLine == null) {
        break missingId;
      }

      id = R.id.meteringLay;
      LinearLayout meteringLay = ViewBindings.findChildViewById(rootView, id);
      if (meteringLay == null) {
        break missingId;
      }

      id = R.id.meteringLine;
      Button meteringLine = ViewBindings.findChildViewById(rootView, id);
      if (meteringLine == null) {
        break missingId;
      }

      id = R.id.meteringText;
      TextView meteringText = ViewBindings.findChildViewById(rootView, id);
      if (meteringText == null) {
        break missingId;
      }

      id = R.id.picFormatLay;
      LinearLayout picFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (picFormatLay == null) {
        break missingId;
      }

      id = R.id.picFormatLine;
      Button picFormatLine = ViewBindings.findChildViewById(rootView, id);
      if (picFormatLine == null) {
        break missingId;
      }

      id = R.id.picFormatText;
      TextView picFormatText = ViewBindings.findChildViewById(rootView, id);
      if (picFormatText == null) {
        break missingId;
      }

      id = R.id.zinoColorParma;
      TextView zinoColorParma = ViewBindings.findChildViewById(rootView, id);
      if (zinoColorParma == null) {
        break missingId;
      }

      id = R.id.zinoRecColor;
      LinearLayout zinoRecColor = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecColor == null) {
        break missingId;
      }

      id = R.id.zinoRecWhiteBalance;
      LinearLayout zinoRecWhiteBalance = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecWhiteBalance == null) {
        break missingId;
      }

      id = R.id.zinoWhiteBalanceParma;
      TextView zinoWhiteBalanceParma = ViewBindings.findChildViewById(rootView, id);
      if (zinoWhiteBalanceParma == null) {
        break missingId;
      }

      // Every child is known non-null here; the cast of rootView throws ClassCastException if the
      // layout's root is anything but a LinearLayout.
      return new CamPicSettingFragmentBinding((LinearLayout) rootView, camScaleView, contentFrag,
          darkModeLine, meteringLay, meteringLine, meteringText, picFormatLay, picFormatLine,
          picFormatText, zinoColorParma, zinoRecColor, zinoRecWhiteBalance, zinoWhiteBalanceParma);
    }
    // Reached only through a break, with id set to the lookup that failed; getResourceName expands
    // it to the full name, such as com.alretra.drone:id/contentFrag, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means callers never see an instance with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

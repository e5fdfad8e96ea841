/*
 * Binds the cam_pic_setting_line_fragment layout: a LinearLayout root, one ScrollView and four
 * TextViews, all required. inflate inflates the layout without attaching it and then calls bind,
 * which looks each child up by id and throws naming the first one absent, so a returned binding
 * never holds a null view.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class CamPicSettingLineFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final TextView grayCross;

  @NonNull
  public final TextView grayLine;

  @NonNull
  public final TextView grayLineAndag;

  @NonNull
  public final TextView lineClose;

  private CamPicSettingLineFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull TextView grayCross, @NonNull TextView grayLine,
      @NonNull TextView grayLineAndag, @NonNull TextView lineClose) {
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.grayCross = grayCross;
    this.grayLine = grayLine;
    this.grayLineAndag = grayLineAndag;
    this.lineClose = lineClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamPicSettingLineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamPicSettingLineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because attaching inside inflate would make it return parent,
    // and bind would then get the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.cam_pic_setting_line_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamPicSettingLineFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      // Lookups run in this order, so with grayCross and lineClose both absent the error names
      // grayCross, the earlier one.
      id = R.id.grayCross;
      TextView grayCross = ViewBindings.findChildViewById(rootView, id);
      if (grayCross == null) {
        break missingId;
      }

      id = R.id.grayLine;
      TextView grayLine = ViewBindings.findChildViewById(rootView, id);
      if (grayLine == null) {
        break missingId;
      }

      id = R.id.grayLineAndag;
      TextView grayLineAndag = ViewBindings.findChildViewById(rootView, id);
      if (grayLineAndag == null) {
        break missingId;
      }

      id = R.id.lineClose;
      TextView lineClose = ViewBindings.findChildViewById(rootView, id);
      if (lineClose == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout or this cast throws ClassCastException; unlike the
      // children, it is not looked up by id.
      return new CamPicSettingLineFragmentBinding((LinearLayout) rootView, camScaleView, grayCross,
          grayLine, grayLineAndag, lineClose);
    }
    // id still holds the id of the failed lookup, which getResourceName expands to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

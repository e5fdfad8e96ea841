/*
 * Wraps the views of the cam_pic_setting_size_fragment layout, whose root must be a LinearLayout,
 * in one object of final fields. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up four child views in a fixed order and constructs the object only if every
 * one exists. Each instance stays tied to the single tree it was bound from.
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

public final class CamPicSettingSizeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final TextView size169;

  @NonNull
  public final TextView size43;

  @NonNull
  public final LinearLayout zinoRecResolutionLay;

  private CamPicSettingSizeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull TextView size169, @NonNull TextView size43,
      @NonNull LinearLayout zinoRecResolutionLay) {
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.size169 = size169;
    this.size43 = size43;
    this.zinoRecResolutionLay = zinoRecResolutionLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamPicSettingSizeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamPicSettingSizeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached, then added to parent afterwards if asked. parent is
    // still passed so its layout params apply to the root. Passing attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cam_pic_setting_size_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamPicSettingSizeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.size169;
      TextView size169 = ViewBindings.findChildViewById(rootView, id);
      if (size169 == null) {
        break missingId;
      }

      id = R.id.size43;
      TextView size43 = ViewBindings.findChildViewById(rootView, id);
      if (size43 == null) {
        break missingId;
      }

      id = R.id.zinoRecResolutionLay;
      LinearLayout zinoRecResolutionLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecResolutionLay == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so no field is null. A root that is not a
      // LinearLayout throws ClassCastException at this cast.
      return new CamPicSettingSizeFragmentBinding((LinearLayout) rootView, camScaleView, size169,
          size43, zinoRecResolutionLay);
    }
    // Example: with size43 and zinoRecResolutionLay both absent, id still holds size43's id when
    // the block is left, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cam_717a_color_fragment layout's views to public final fields. Inflating goes through
 * bind, which looks up each required id under the root in the listed order and builds the binding
 * only when all are present; the first absent id ends the lookup with an exception that names it.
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

public final class Cam717aColorFragmentBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout, returned by getRoot; the other fields are views found
   * beneath it and never include it, since the lookup searches only descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final TextView miniProArchitecture;

  @NonNull
  public final TextView miniProFineDay;

  @NonNull
  public final TextView miniProMatte;

  @NonNull
  public final TextView miniProOrdinary;

  @NonNull
  public final LinearLayout zinoOrdinaryLinearLayout;

  @NonNull
  public final LinearLayout zinoRecColorLay;

  private Cam717aColorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull TextView miniProArchitecture,
      @NonNull TextView miniProFineDay, @NonNull TextView miniProMatte,
      @NonNull TextView miniProOrdinary, @NonNull LinearLayout zinoOrdinaryLinearLayout,
      @NonNull LinearLayout zinoRecColorLay) {
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.miniProArchitecture = miniProArchitecture;
    this.miniProFineDay = miniProFineDay;
    this.miniProMatte = miniProMatte;
    this.miniProOrdinary = miniProOrdinary;
    this.zinoOrdinaryLinearLayout = zinoOrdinaryLinearLayout;
    this.zinoRecColorLay = zinoRecColorLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Cam717aColorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Cam717aColorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root; when attachToParent is true, parent
    // must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.cam_717a_color_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Cam717aColorFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookup order decides the reported id: if miniProMatte and zinoRecColorLay were both
      // absent, id would stop at R.id.miniProMatte.
      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.miniProArchitecture;
      TextView miniProArchitecture = ViewBindings.findChildViewById(rootView, id);
      if (miniProArchitecture == null) {
        break missingId;
      }

      id = R.id.miniProFineDay;
      TextView miniProFineDay = ViewBindings.findChildViewById(rootView, id);
      if (miniProFineDay == null) {
        break missingId;
      }

      id = R.id.miniProMatte;
      TextView miniProMatte = ViewBindings.findChildViewById(rootView, id);
      if (miniProMatte == null) {
        break missingId;
      }

      id = R.id.miniProOrdinary;
      TextView miniProOrdinary = ViewBindings.findChildViewById(rootView, id);
      if (miniProOrdinary == null) {
        break missingId;
      }

      id = R.id.zinoOrdinaryLinearLayout;
      LinearLayout zinoOrdinaryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (zinoOrdinaryLinearLayout == null) {
        break missingId;
      }

      id = R.id.zinoRecColorLay;
      LinearLayout zinoRecColorLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecColorLay == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another type throws
      // ClassCastException here.
      return new Cam717aColorFragmentBinding((LinearLayout) rootView, camScaleView,
          miniProArchitecture, miniProFineDay, miniProMatte, miniProOrdinary,
          zinoOrdinaryLinearLayout, zinoRecColorLay);
    }
    // getResourceName turns the numeric id into its package:type/entry name, ending in
    // id/miniProMatte in the example above, which the exception message appends to its fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

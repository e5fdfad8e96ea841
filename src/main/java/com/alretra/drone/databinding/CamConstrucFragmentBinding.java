/*
 * Holds typed references to the eight required child views of the cam_construc_fragment layout, so
 * callers avoid repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. Bind finds each child by id and hands them all to the private constructor. Bind can
 * also be called on a tree inflated elsewhere, as long as it contains every required id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class CamConstrucFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView CContactAdd;

  @NonNull
  public final SeekBar CContactBar;

  @NonNull
  public final TextView CContactDefault;

  @NonNull
  public final ImageView CContactDes;

  @NonNull
  public final TextView CContactValue;

  @NonNull
  public final RelativeLayout CSContactLay;

  @NonNull
  public final LinearLayout CSContactLay2;

  @NonNull
  public final ScrollView camScaleView;

  /**
   * Private, so instances come only from bind, after every argument has been checked to be
   * non-null.
   */
  private CamConstrucFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView CContactAdd, @NonNull SeekBar CContactBar,
      @NonNull TextView CContactDefault, @NonNull ImageView CContactDes,
      @NonNull TextView CContactValue, @NonNull RelativeLayout CSContactLay,
      @NonNull LinearLayout CSContactLay2, @NonNull ScrollView camScaleView) {
    this.rootView = rootView;
    this.CContactAdd = CContactAdd;
    this.CContactBar = CContactBar;
    this.CContactDefault = CContactDefault;
    this.CContactDes = CContactDes;
    this.CContactValue = CContactValue;
    this.CSContactLay = CSContactLay;
    this.CSContactLay2 = CSContactLay2;
    this.camScaleView = camScaleView;
  }

  /**
   * Returns the root as a LinearLayout, narrower than the View the interface declares, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamConstrucFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamConstrucFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching with false lets the inflater build layout params that fit
    // parent's type. It also makes inflate return the inflated root itself rather than parent.
    // Attaching, when asked for, is then done by hand.
    View root = inflater.inflate(R.layout.cam_construc_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamConstrucFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as a single exit for failed lookups. Any null result breaks out
    // with id still holding the id that was not found, so checking stops at the first missing
    // view.
    missingId: {
      id = R.id.CContactAdd;
      ImageView CContactAdd = ViewBindings.findChildViewById(rootView, id);
      if (CContactAdd == null) {
        break missingId;
      }

      id = R.id.CContactBar;
      SeekBar CContactBar = ViewBindings.findChildViewById(rootView, id);
      if (CContactBar == null) {
        break missingId;
      }

      id = R.id.CContactDefault;
      TextView CContactDefault = ViewBindings.findChildViewById(rootView, id);
      if (CContactDefault == null) {
        break missingId;
      }

      id = R.id.CContactDes;
      ImageView CContactDes = ViewBindings.findChildViewById(rootView, id);
      if (CContactDes == null) {
        break missingId;
      }

      id = R.id.CContactValue;
      TextView CContactValue = ViewBindings.findChildViewById(rootView, id);
      if (CContactValue == null) {
        break missingId;
      }

      id = R.id.CSContactLay;
      RelativeLayout CSContactLay = ViewBindings.findChildViewById(rootView, id);
      if (CSContactLay == null) {
        break missingId;
      }

      id = R.id.CSContactLay2;
      LinearLayout CSContactLay2 = ViewBindings.findChildViewById(rootView, id);
      if (CSContactLay2 == null) {
        break missingId;
      }

      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new CamConstrucFragmentBinding((LinearLayout) rootView, CContactAdd, CContactBar,
          CContactDefault, CContactDes, CContactValue, CSContactLay, CSContactLay2, camScaleView);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, so a missing
    // seek bar yields a message ending in id/CContactBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

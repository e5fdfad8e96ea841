/*
 * Gives typed access to the six views of the cam_pic_white_balance_fragment layout under a
 * LinearLayout root: a ScrollView, two LinearLayouts and three TextViews. Callers either inflate
 * the layout through one of the inflate overloads or hand an existing root to bind. Both paths end
 * in bind, which resolves each id in declaration order and fails on the first absent one. Fields
 * are final and set only by the private constructor, so a binding cannot be repointed to another
 * tree.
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

public final class CamPicWhiteBalanceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final TextView zinoWhiteBalanceFineDay;

  @NonNull
  public final LinearLayout zinoWhiteBalanceLay;

  @NonNull
  public final LinearLayout zinoWhiteBalanceLinearLayout;

  @NonNull
  public final TextView zinoWhiteBalanceOrdinary;

  @NonNull
  public final TextView zinoWhiteBalanceOvercast;

  private CamPicWhiteBalanceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull TextView zinoWhiteBalanceFineDay,
      @NonNull LinearLayout zinoWhiteBalanceLay,
      @NonNull LinearLayout zinoWhiteBalanceLinearLayout,
      @NonNull TextView zinoWhiteBalanceOrdinary, @NonNull TextView zinoWhiteBalanceOvercast) {
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.zinoWhiteBalanceFineDay = zinoWhiteBalanceFineDay;
    this.zinoWhiteBalanceLay = zinoWhiteBalanceLay;
    this.zinoWhiteBalanceLinearLayout = zinoWhiteBalanceLinearLayout;
    this.zinoWhiteBalanceOrdinary = zinoWhiteBalanceOrdinary;
    this.zinoWhiteBalanceOvercast = zinoWhiteBalanceOvercast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamPicWhiteBalanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without layout params from a container, and the result
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamPicWhiteBalanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.cam_pic_white_balance_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamPicWhiteBalanceFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor's parameters. Each one overwrites id
      // before its null check, so the throw below names the right view.
      id = R.id.zinoWhiteBalanceFineDay;
      TextView zinoWhiteBalanceFineDay = ViewBindings.findChildViewById(rootView, id);
      if (zinoWhiteBalanceFineDay == null) {
        break missingId;
      }

      id = R.id.zinoWhiteBalanceLay;
      LinearLayout zinoWhiteBalanceLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoWhiteBalanceLay == null) {
        break missingId;
      }

      id = R.id.zinoWhiteBalanceLinearLayout;
      LinearLayout zinoWhiteBalanceLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (zinoWhiteBalanceLinearLayout == null) {
        break missingId;
      }

      id = R.id.zinoWhiteBalanceOrdinary;
      TextView zinoWhiteBalanceOrdinary = ViewBindings.findChildViewById(rootView, id);
      if (zinoWhiteBalanceOrdinary == null) {
        break missingId;
      }

      id = R.id.zinoWhiteBalanceOvercast;
      TextView zinoWhiteBalanceOvercast = ViewBindings.findChildViewById(rootView, id);
      if (zinoWhiteBalanceOvercast == null) {
        break missingId;
      }

      // The cast of rootView assumes the layout root is a LinearLayout, matching getRoot's return
      // type.
      return new CamPicWhiteBalanceFragmentBinding((LinearLayout) rootView, camScaleView,
          zinoWhiteBalanceFineDay, zinoWhiteBalanceLay, zinoWhiteBalanceLinearLayout,
          zinoWhiteBalanceOrdinary, zinoWhiteBalanceOvercast);
    }
    // Example: a layout lacking only zinoWhiteBalanceOvercast passes the first five lookups and
    // leaves with id set to that view's id, so the message reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

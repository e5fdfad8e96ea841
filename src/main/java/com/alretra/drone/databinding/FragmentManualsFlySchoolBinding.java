/*
 * Gives typed access to the views of the manuals fly-school fragment layout, which has a
 * LinearLayout root. Either inflate method builds the view tree and passes it to bind. bind looks
 * up each required child by id and builds the binding only when all of them are present; otherwise
 * it throws, naming the first id it could not find.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentManualsFlySchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llManualsFlySchool;

  @NonNull
  public final LinearLayout llSelectManualsProduct;

  @NonNull
  public final RelativeLayout rlManualsProductTitle;

  @NonNull
  public final RecyclerView rvManualsFlySchool;

  @NonNull
  public final SmartRefreshLayout srlManualsFlySchool;

  private FragmentManualsFlySchoolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llManualsFlySchool, @NonNull LinearLayout llSelectManualsProduct,
      @NonNull RelativeLayout rlManualsProductTitle, @NonNull RecyclerView rvManualsFlySchool,
      @NonNull SmartRefreshLayout srlManualsFlySchool) {
    this.rootView = rootView;
    this.llManualsFlySchool = llManualsFlySchool;
    this.llSelectManualsProduct = llSelectManualsProduct;
    this.rlManualsProductTitle = rlManualsProductTitle;
    this.rvManualsFlySchool = rvManualsFlySchool;
    this.srlManualsFlySchool = srlManualsFlySchool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualsFlySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualsFlySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when the caller asks to attach. The parent still supplies
    // layout params, and bind receives the layout's own root. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manuals_fly_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualsFlySchoolBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // The root itself is llManualsFlySchool. A root that is not a LinearLayout throws
      // ClassCastException here, before any id lookup.
      LinearLayout llManualsFlySchool = (LinearLayout) rootView;

      // The checks run in this order, so the first absent view is the one reported. If both the
      // RecyclerView and the refresh layout are missing, the block breaks at
      // R.id.rvManualsFlySchool and that name is thrown.
      id = R.id.ll_select_manuals_product;
      LinearLayout llSelectManualsProduct = ViewBindings.findChildViewById(rootView, id);
      if (llSelectManualsProduct == null) {
        break missingId;
      }

      id = R.id.rlManualsProductTitle;
      RelativeLayout rlManualsProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlManualsProductTitle == null) {
        break missingId;
      }

      id = R.id.rvManualsFlySchool;
      RecyclerView rvManualsFlySchool = ViewBindings.findChildViewById(rootView, id);
      if (rvManualsFlySchool == null) {
        break missingId;
      }

      id = R.id.srlManualsFlySchool;
      SmartRefreshLayout srlManualsFlySchool = ViewBindings.findChildViewById(rootView, id);
      if (srlManualsFlySchool == null) {
        break missingId;
      }

      return new FragmentManualsFlySchoolBinding((LinearLayout) rootView, llManualsFlySchool,
          llSelectManualsProduct, rlManualsProductTitle, rvManualsFlySchool, srlManualsFlySchool);
    }
    // getResourceName turns the int id into its full resource name for the message. This line is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

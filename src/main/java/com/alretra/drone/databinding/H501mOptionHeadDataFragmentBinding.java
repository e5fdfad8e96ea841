/*
 * Wraps the head-data layout, whose root is a PercentLinearLayout holding eight text views, in a
 * typed holder. inflate builds a standalone view tree from the layout, adds it to a parent if
 * asked, and passes the layout's own root to bind. bind finds each text view under that root and
 * reuses the root itself as headDataView. It throws with the resource name of the first view it
 * cannot find.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

public final class H501mOptionHeadDataFragmentBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final TextView HNAValue;

  @NonNull
  public final TextView HSNAValue;

  @NonNull
  public final TextView VSNAValue;

  /**
   * This is the same object as rootView; bind sets it by casting the root rather than searching,
   * because the search covers only the views under the root.
   */
  @NonNull
  public final PercentLinearLayout headDataView;

  @NonNull
  public final TextView alretraPitch;

  @NonNull
  public final TextView alretraRoll;

  @NonNull
  public final TextView alretraTopAirLatLon;

  @NonNull
  public final TextView alretraTopRockerLatLon;

  @NonNull
  public final TextView alretraYaw;

  private H501mOptionHeadDataFragmentBinding(@NonNull PercentLinearLayout rootView,
      @NonNull TextView HNAValue, @NonNull TextView HSNAValue, @NonNull TextView VSNAValue,
      @NonNull PercentLinearLayout headDataView, @NonNull TextView alretraPitch,
      @NonNull TextView alretraRoll, @NonNull TextView alretraTopAirLatLon,
      @NonNull TextView alretraTopRockerLatLon, @NonNull TextView alretraYaw) {
    this.rootView = rootView;
    this.HNAValue = HNAValue;
    this.HSNAValue = HSNAValue;
    this.VSNAValue = VSNAValue;
    this.headDataView = headDataView;
    this.alretraPitch = alretraPitch;
    this.alretraRoll = alretraRoll;
    this.alretraTopAirLatLon = alretraTopAirLatLon;
    this.alretraTopRockerLatLon = alretraTopRockerLatLon;
    this.alretraYaw = alretraYaw;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree with no parent, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static H501mOptionHeadDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mOptionHeadDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses a non-null parent to build layout params for
    // the root, while returning the layout's own root instead of parent.
    View root = inflater.inflate(R.layout.h501m_option_head_data_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mOptionHeadDataFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.HNAValue;
      TextView HNAValue = ViewBindings.findChildViewById(rootView, id);
      if (HNAValue == null) {
        break missingId;
      }

      id = R.id.HSNAValue;
      TextView HSNAValue = ViewBindings.findChildViewById(rootView, id);
      if (HSNAValue == null) {
        break missingId;
      }

      id = R.id.VSNAValue;
      TextView VSNAValue = ViewBindings.findChildViewById(rootView, id);
      if (VSNAValue == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a PercentLinearLayout; any other root type throws
      // ClassCastException here, before the remaining lookups run.
      PercentLinearLayout headDataView = (PercentLinearLayout) rootView;

      id = R.id.alretraPitch;
      TextView alretraPitch = ViewBindings.findChildViewById(rootView, id);
      if (alretraPitch == null) {
        break missingId;
      }

      id = R.id.alretraRoll;
      TextView alretraRoll = ViewBindings.findChildViewById(rootView, id);
      if (alretraRoll == null) {
        break missingId;
      }

      id = R.id.alretraTopAirLatLon;
      TextView alretraTopAirLatLon = ViewBindings.findChildViewById(rootView, id);
      if (alretraTopAirLatLon == null) {
        break missingId;
      }

      id = R.id.alretraTopRockerLatLon;
      TextView alretraTopRockerLatLon = ViewBindings.findChildViewById(rootView, id);
      if (alretraTopRockerLatLon == null) {
        break missingId;
      }

      id = R.id.alretraYaw;
      TextView alretraYaw = ViewBindings.findChildViewById(rootView, id);
      if (alretraYaw == null) {
        break missingId;
      }

      // rootView and headDataView get the same object, so getRoot() and headDataView refer to one
      // view.
      return new H501mOptionHeadDataFragmentBinding((PercentLinearLayout) rootView, HNAValue,
          HSNAValue, VSNAValue, headDataView, alretraPitch, alretraRoll, alretraTopAirLatLon,
          alretraTopRockerLatLon, alretraYaw);
    }
    // id holds the first ID whose lookup returned null; for example, a missing alretraRoll is
    // reported even if alretraYaw is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

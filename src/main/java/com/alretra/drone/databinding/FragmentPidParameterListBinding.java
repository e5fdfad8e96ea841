/*
 * Gives typed access to the PID parameter list fragment layout: a RelativeLayout root with a
 * progress bar, a RecyclerView, a SmartRefreshLayout and a title view. The title is wrapped in its
 * own H501mSettingHeadBinding, a nested binding rather than a plain view. inflate builds the tree
 * and calls bind. bind looks up each child by id, binds the title's subtree as soon as it is
 * found, and creates the binding only when all four children are present.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPidParameterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbPidParameter;

  /**
   * A nested binding: callers reach the title's own views through this object. Its root is the
   * view with id rlPidParameterListTitle.
   */
  @NonNull
  public final H501mSettingHeadBinding rlPidParameterListTitle;

  @NonNull
  public final RecyclerView rvPidParameterList;

  @NonNull
  public final SmartRefreshLayout srlPidParameterList;

  private FragmentPidParameterListBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbPidParameter, @NonNull H501mSettingHeadBinding rlPidParameterListTitle,
      @NonNull RecyclerView rvPidParameterList, @NonNull SmartRefreshLayout srlPidParameterList) {
    this.rootView = rootView;
    this.pbPidParameter = pbPidParameter;
    this.rlPidParameterListTitle = rlPidParameterListTitle;
    this.rvPidParameterList = rvPidParameterList;
    this.srlPidParameterList = srlPidParameterList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPidParameterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPidParameterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so bind always gets the layout root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_pid_parameter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPidParameterListBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.pbPidParameter;
      ProgressBar pbPidParameter = ViewBindings.findChildViewById(rootView, id);
      if (pbPidParameter == null) {
        break missingId;
      }

      id = R.id.rlPidParameterListTitle;
      // Fetched as a plain View because only its subtree is needed. H501mSettingHeadBinding.bind
      // below does the typed lookups inside it.
      View rlPidParameterListTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPidParameterListTitle == null) {
        break missingId;
      }
      // Any exception from this call escapes before the remaining lookups run. It therefore takes
      // precedence over a missing list or refresh view.
      H501mSettingHeadBinding binding_rlPidParameterListTitle = H501mSettingHeadBinding.bind(rlPidParameterListTitle);

      id = R.id.rvPidParameterList;
      RecyclerView rvPidParameterList = ViewBindings.findChildViewById(rootView, id);
      if (rvPidParameterList == null) {
        break missingId;
      }

      id = R.id.srlPidParameterList;
      SmartRefreshLayout srlPidParameterList = ViewBindings.findChildViewById(rootView, id);
      if (srlPidParameterList == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A non-RelativeLayout root that also lacks a
      // child reports the missing id, not a ClassCastException.
      return new FragmentPidParameterListBinding((RelativeLayout) rootView, pbPidParameter,
          binding_rlPidParameterListTitle, rvPidParameterList, srlPidParameterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

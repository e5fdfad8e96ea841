/*
 * Gives typed access to the views of the h517a_setting_remotely_rid layout, so callers need no
 * lookups of their own. Both inflate overloads build the view tree and hand its root to bind. bind
 * finds each required child by id in a fixed order and passes them all to the private constructor
 * at once. A binding is therefore either complete or never created: the first absent child ends
 * bind with an exception. getRoot returns the root that bind received.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Every reference is final and taken at bind time, so views added to or removed from the tree
 * later are not reflected; only a new bind call sees them.
 */
public final class H517aSettingRemotelyRidBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to LinearLayout. It is never looked up by id, so the
   * layout's top element needs no id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llJARIDImport;

  @NonNull
  public final LinearLayout llOperatorImport;

  @NonNull
  public final TextView tdRIDOperatorID;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOperatorImport;

  @NonNull
  public final TextView tvRIDFunctionStatus;

  @NonNull
  public final TextView tvRIDModelName;

  @NonNull
  public final TextView tvRIDSNCode;

  @NonNull
  public final TextView tvRIDSNCopy;

  @NonNull
  public final TextView tvRIDVer;

  @NonNull
  public final TextView tvUnknow;

  /**
   * vJARIDImport and vOperatorImport are typed as plain View, so their layout elements may be any
   * view class as long as the ids match.
   */
  @NonNull
  public final View vJARIDImport;

  @NonNull
  public final View vOperatorImport;

  /**
   * The constructor is private, so an instance exists only after bind has found all fifteen
   * children. Arguments come in the same order as bind's lookups.
   */
  private H517aSettingRemotelyRidBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llJARIDImport, @NonNull LinearLayout llOperatorImport,
      @NonNull TextView tdRIDOperatorID, @NonNull TextView tvClose, @NonNull TextView tvImport,
      @NonNull TextView tvOpen, @NonNull TextView tvOperatorImport,
      @NonNull TextView tvRIDFunctionStatus, @NonNull TextView tvRIDModelName,
      @NonNull TextView tvRIDSNCode, @NonNull TextView tvRIDSNCopy, @NonNull TextView tvRIDVer,
      @NonNull TextView tvUnknow, @NonNull View vJARIDImport, @NonNull View vOperatorImport) {
    this.rootView = rootView;
    this.llJARIDImport = llJARIDImport;
    this.llOperatorImport = llOperatorImport;
    this.tdRIDOperatorID = tdRIDOperatorID;
    this.tvClose = tvClose;
    this.tvImport = tvImport;
    this.tvOpen = tvOpen;
    this.tvOperatorImport = tvOperatorImport;
    this.tvRIDFunctionStatus = tvRIDFunctionStatus;
    this.tvRIDModelName = tvRIDModelName;
    this.tvRIDSNCode = tvRIDSNCode;
    this.tvRIDSNCopy = tvRIDSNCopy;
    this.tvRIDVer = tvRIDVer;
    this.tvUnknow = tvUnknow;
    this.vJARIDImport = vJARIDImport;
    this.vOperatorImport = vOperatorImport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H517aSettingRemotelyRidBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H517aSettingRemotelyRidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed to false still lets the parent supply layout params. Attaching
    // is done separately below so that bind gets the layout's own root; inflate would return the
    // parent itself if asked to attach.
    View root = inflater.inflate(R.layout.h517a_setting_remotely_rid, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H517aSettingRemotelyRidBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // findChildViewById searches the views below rootView, not rootView itself. If rootView is not
    // a ViewGroup, every lookup returns null and llJARIDImport is the id reported.
    missingId: {
      id = R.id.llJARIDImport;
      LinearLayout llJARIDImport = ViewBindings.findChildViewById(rootView, id);
      if (llJARIDImport == null) {
        break missingId;
      }

      id = R.id.llOperatorImport;
      LinearLayout llOperatorImport = ViewBindings.findChildViewById(rootView, id);
      if (llOperatorImport == null) {
        break missingId;
      }

      id = R.id.tdRIDOperatorID;
      TextView tdRIDOperatorID = ViewBindings.findChildViewById(rootView, id);
      if (tdRIDOperatorID == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvImport;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvOperatorImport;
      TextView tvOperatorImport = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorImport == null) {
        break missingId;
      }

      id = R.id.tvRIDFunctionStatus;
      TextView tvRIDFunctionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRIDFunctionStatus == null) {
        break missingId;
      }

      id = R.id.tvRIDModelName;
      TextView tvRIDModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvRIDModelName == null) {
        break missingId;
      }

      id = R.id.tvRIDSNCode;
      TextView tvRIDSNCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRIDSNCode == null) {
        break missingId;
      }

      id = R.id.tvRIDSNCopy;
      TextView tvRIDSNCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvRIDSNCopy == null) {
        break missingId;
      }

      id = R.id.tvRIDVer;
      TextView tvRIDVer = ViewBindings.findChildViewById(rootView, id);
      if (tvRIDVer == null) {
        break missingId;
      }

      id = R.id.tvUnknow;
      TextView tvUnknow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnknow == null) {
        break missingId;
      }

      id = R.id.vJARIDImport;
      View vJARIDImport = ViewBindings.findChildViewById(rootView, id);
      if (vJARIDImport == null) {
        break missingId;
      }

      id = R.id.vOperatorImport;
      View vOperatorImport = ViewBindings.findChildViewById(rootView, id);
      if (vOperatorImport == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout. Any other view holding all fifteen ids
      // fails here with ClassCastException instead of the missing-view error.
      return new H517aSettingRemotelyRidBinding((LinearLayout) rootView, llJARIDImport,
          llOperatorImport, tdRIDOperatorID, tvClose, tvImport, tvOpen, tvOperatorImport,
          tvRIDFunctionStatus, tvRIDModelName, tvRIDSNCode, tvRIDSNCopy, tvRIDVer, tvUnknow,
          vJARIDImport, vOperatorImport);
    }
    // Example: if llJARIDImport is found but llOperatorImport is not, id still holds
    // R.id.llOperatorImport. The message is then "Missing required view with ID: " plus a name of
    // the form package:id/llOperatorImport. Later ids are never checked, so only the first absent
    // view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

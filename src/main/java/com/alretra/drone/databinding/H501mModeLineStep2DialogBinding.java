/*
 * Binds the four required children of the h501m_mode_line_step2_dialog layout, whose root is a
 * PercentRelativeLayout, to typed public fields. inflate creates the tree without letting the
 * inflater attach it, then passes the root to bind. bind checks the children in declaration order
 * and either builds the binding or throws, naming the first missing id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H501mModeLineStep2DialogBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView lmClose;

  @NonNull
  public final PercentRelativeLayout menuLay;

  @NonNull
  public final TextView reEdit;

  @NonNull
  public final TextView startLine;

  /**
   * Private, so instances only come from bind, which has already rejected null children.
   */
  private H501mModeLineStep2DialogBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView lmClose, @NonNull PercentRelativeLayout menuLay,
      @NonNull TextView reEdit, @NonNull TextView startLine) {
    this.rootView = rootView;
    this.lmClose = lmClose;
    this.menuLay = menuLay;
    this.reEdit = reEdit;
    this.startLine = startLine;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mModeLineStep2DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mModeLineStep2DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind; attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.h501m_mode_line_step2_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mModeLineStep2DialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.lmClose;
      ImageView lmClose = ViewBindings.findChildViewById(rootView, id);
      if (lmClose == null) {
        break missingId;
      }

      id = R.id.menuLay;
      // Here menuLay must be a PercentRelativeLayout. Another class under that id throws a
      // ClassCastException at this assignment.
      PercentRelativeLayout menuLay = ViewBindings.findChildViewById(rootView, id);
      if (menuLay == null) {
        break missingId;
      }

      id = R.id.reEdit;
      TextView reEdit = ViewBindings.findChildViewById(rootView, id);
      if (reEdit == null) {
        break missingId;
      }

      id = R.id.startLine;
      TextView startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      // A root that is not a PercentRelativeLayout throws a ClassCastException here, after all
      // four lookups succeed.
      return new H501mModeLineStep2DialogBinding((PercentRelativeLayout) rootView, lmClose, menuLay,
          reEdit, startLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

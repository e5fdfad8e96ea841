/*
 * Binds the settings header layout, whose root is a RelativeLayout, to typed references to that
 * root and five child views. Both inflate overloads pass the inflated root to bind. bind first
 * casts the root, then looks up save, settingBack, settingClose, settingTitle and tvAllDetele in
 * that order. The first id it cannot find ends binding with a NullPointerException naming it.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mSettingHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both. This field is
   * public, while rootView is reachable only through getRoot.
   */
  @NonNull
  public final RelativeLayout rlH501mSetHeadRoot;

  @NonNull
  public final TextView save;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final ImageView settingClose;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final TextView tvAllDetele;

  /**
   * Private and called only from bind, after all five lookups return views.
   */
  private H501mSettingHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlH501mSetHeadRoot, @NonNull TextView save,
      @NonNull ImageView settingBack, @NonNull ImageView settingClose,
      @NonNull TextView settingTitle, @NonNull TextView tvAllDetele) {
    this.rootView = rootView;
    this.rlH501mSetHeadRoot = rlH501mSetHeadRoot;
    this.save = save;
    this.settingBack = settingBack;
    this.settingClose = settingClose;
    this.settingTitle = settingTitle;
    this.tvAllDetele = tvAllDetele;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mSettingHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the header root stays detached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mSettingHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.h501m_setting_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mSettingHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself is this view, so it needs no lookup. The cast runs before any id check, so
      // a root that is not a RelativeLayout throws ClassCastException even when every child
      // exists.
      RelativeLayout rlH501mSetHeadRoot = (RelativeLayout) rootView;

      // id is set before each lookup so that a break leaves it holding the missing view's id,
      // which the exception below reports.
      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.settingBack;
      ImageView settingBack = ViewBindings.findChildViewById(rootView, id);
      if (settingBack == null) {
        break missingId;
      }

      id = R.id.settingClose;
      ImageView settingClose = ViewBindings.findChildViewById(rootView, id);
      if (settingClose == null) {
        break missingId;
      }

      id = R.id.settingTitle;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.tvAllDetele;
      TextView tvAllDetele = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDetele == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlH501mSetHeadRoot, so both fields
      // refer to the same RelativeLayout.
      return new H501mSettingHeadBinding((RelativeLayout) rootView, rlH501mSetHeadRoot, save,
          settingBack, settingClose, settingTitle, tvAllDetele);
    }
    // Converts the failed id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

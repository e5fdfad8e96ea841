/*
 * Binds the activity_air_certification layout, exposing its LinearLayout root and seven children,
 * among them a NormalTitleBar and a StickyScrollView, as final fields. Callers use inflate, which
 * creates the tree and delegates to bind, or call bind on a tree already inflated; bind finds each
 * child by id and throws on the first missing one.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.briverel.hubsanlib.commonwidget.stickyscroll.StickyScrollView;
import com.alretra.drone.R;

public final class ActivityAirCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under this id must be an AppCompatTextView or a subclass, or bind's typed lookup
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnCertification;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final NormalTitleBar ntbAbnormal;

  @NonNull
  public final StickyScrollView recordDebugModelLay;

  @NonNull
  public final AppCompatTextView tvCertificationGuide;

  /**
   * Held as an ImageView; bind's lookup requires that class or a subclass under this id.
   */
  @NonNull
  public final ImageView tvSaveCode;

  /**
   * Private, so every instance is built by bind from views already checked non-null.
   */
  private ActivityAirCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnCertification, @NonNull ImageView ivCode,
      @NonNull LinearLayout llCode, @NonNull NormalTitleBar ntbAbnormal,
      @NonNull StickyScrollView recordDebugModelLay,
      @NonNull AppCompatTextView tvCertificationGuide, @NonNull ImageView tvSaveCode) {
    this.rootView = rootView;
    this.btnCertification = btnCertification;
    this.ivCode = ivCode;
    this.llCode = llCode;
    this.ntbAbnormal = ntbAbnormal;
    this.recordDebugModelLay = recordDebugModelLay;
    this.tvCertificationGuide = tvCertificationGuide;
    this.tvSaveCode = tvSaveCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflated root is returned for bind; with true the inflater would
    // return parent instead.
    View root = inflater.inflate(R.layout.activity_air_certification, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirCertificationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookup order sets which id is reported: with btnCertification and tvSaveCode both absent,
      // the exception names btnCertification.
      id = R.id.btnCertification;
      AppCompatTextView btnCertification = ViewBindings.findChildViewById(rootView, id);
      if (btnCertification == null) {
        break missingId;
      }

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ntbAbnormal;
      NormalTitleBar ntbAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ntbAbnormal == null) {
        break missingId;
      }

      id = R.id.recordDebugModelLay;
      StickyScrollView recordDebugModelLay = ViewBindings.findChildViewById(rootView, id);
      if (recordDebugModelLay == null) {
        break missingId;
      }

      id = R.id.tvCertificationGuide;
      AppCompatTextView tvCertificationGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificationGuide == null) {
        break missingId;
      }

      id = R.id.tvSaveCode;
      ImageView tvSaveCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCode == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup passed, so a non-LinearLayout root
      // throws ClassCastException at this point.
      return new ActivityAirCertificationBinding((LinearLayout) rootView, btnCertification, ivCode,
          llCode, ntbAbnormal, recordDebugModelLay, tvCertificationGuide, tvSaveCode);
    }
    // Resolves the failed lookup's numeric id, the value set just before the break, to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

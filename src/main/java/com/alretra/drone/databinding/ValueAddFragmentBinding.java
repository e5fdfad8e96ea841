/*
 * Gives typed access to the 21 child views of the value_add_fragment layout under a RelativeLayout
 * root. inflate creates the tree and delegates to bind, which fetches each child by id in a fixed
 * order and stops at the first one absent, reporting its resource name. The constructor only
 * stores what bind found, so every public field of a returned binding refers to a view inside the
 * tree that getRoot returns.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ValueAddFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain TextView, unlike most text fields here, which are AppCompatTextView. Any
   * TextView subclass with this id passes the lookup.
   */
  @NonNull
  public final TextView applyFidouCertifica;

  @NonNull
  public final TextView applyReplacement;

  @NonNull
  public final LinearLayout llFidouCertificaNotice;

  @NonNull
  public final RelativeLayout rlAirName;

  @NonNull
  public final RelativeLayout rlBindControl;

  @NonNull
  public final RelativeLayout rlFeidiCertificaState;

  @NonNull
  public final RelativeLayout rlReplaceServiceState;

  @NonNull
  public final AppCompatTextView tvAirName;

  @NonNull
  public final AppCompatTextView tvAirNameTitle;

  @NonNull
  public final AppCompatTextView tvBindControl;

  @NonNull
  public final AppCompatTextView tvBindControlStatus;

  @NonNull
  public final AppCompatTextView tvBindControlTitle;

  @NonNull
  public final AppCompatTextView tvFeidiCertificaStateState;

  @NonNull
  public final AppCompatTextView tvFeidiCertificaStateTitle;

  @NonNull
  public final TextView tvFidouCertificaNotice;

  @NonNull
  public final AppCompatTextView tvReplaceServiceState;

  @NonNull
  public final AppCompatTextView tvReplaceServiceStateTitle;

  /**
   * Typed as plain View, so any view class carrying this id is accepted. The same holds for the
   * other three v...Line fields.
   */
  @NonNull
  public final View vAirNameLine;

  @NonNull
  public final View vBindControlLine;

  @NonNull
  public final View vFeidiCertificaStateLine;

  @NonNull
  public final View vReplaceServiceStateLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ValueAddFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applyFidouCertifica, @NonNull TextView applyReplacement,
      @NonNull LinearLayout llFidouCertificaNotice, @NonNull RelativeLayout rlAirName,
      @NonNull RelativeLayout rlBindControl, @NonNull RelativeLayout rlFeidiCertificaState,
      @NonNull RelativeLayout rlReplaceServiceState, @NonNull AppCompatTextView tvAirName,
      @NonNull AppCompatTextView tvAirNameTitle, @NonNull AppCompatTextView tvBindControl,
      @NonNull AppCompatTextView tvBindControlStatus,
      @NonNull AppCompatTextView tvBindControlTitle,
      @NonNull AppCompatTextView tvFeidiCertificaStateState,
      @NonNull AppCompatTextView tvFeidiCertificaStateTitle,
      @NonNull TextView tvFidouCertificaNotice,
      @NonNull AppCompatTextView tvReplaceServiceState,
      @NonNull AppCompatTextView tvReplaceServiceStateTitle, @NonNull View vAirNameLine,
      @NonNull View vBindControlLine, @NonNull View vFeidiCertificaStateLine,
      @NonNull View vReplaceServiceStateLine) {
    this.rootView = rootView;
    this.applyFidouCertifica = applyFidouCertifica;
    this.applyReplacement = applyReplacement;
    this.llFidouCertificaNotice = llFidouCertificaNotice;
    this.rlAirName = rlAirName;
    this.rlBindControl = rlBindControl;
    this.rlFeidiCertificaState = rlFeidiCertificaState;
    this.rlReplaceServiceState = rlReplaceServiceState;
    this.tvAirName = tvAirName;
    this.tvAirNameTitle = tvAirNameTitle;
    this.tvBindControl = tvBindControl;
    this.tvBindControlStatus = tvBindControlStatus;
    this.tvBindControlTitle = tvBindControlTitle;
    this.tvFeidiCertificaStateState = tvFeidiCertificaStateState;
    this.tvFeidiCertificaStateTitle = tvFeidiCertificaStateTitle;
    this.tvFidouCertificaNotice = tvFidouCertificaNotice;
    this.tvReplaceServiceState = tvReplaceServiceState;
    this.tvReplaceServiceStateTitle = tvReplaceServiceStateTitle;
    this.vAirNameLine = vAirNameLine;
    this.vBindControlLine = vBindControlLine;
    this.vFeidiCertificaStateLine = vFeidiCertificaStateLine;
    this.vReplaceServiceStateLine = vReplaceServiceStateLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValueAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root gets no layout params from a parent and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValueAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of parent, and parent is
    // still used to build layout params. Attachment happens below only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.value_add_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValueAddFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, not rootView itself. Its result is
      // cast to the declared type, so a view with this id but an unrelated class throws
      // ClassCastException rather than reaching the missing-id path.
      id = R.id.applyFidouCertifica;
      TextView applyFidouCertifica = ViewBindings.findChildViewById(rootView, id);
      if (applyFidouCertifica == null) {
        break missingId;
      }

      id = R.id.applyReplacement;
      TextView applyReplacement = ViewBindings.findChildViewById(rootView, id);
      if (applyReplacement == null) {
        break missingId;
      }

      id = R.id.llFidouCertificaNotice;
      LinearLayout llFidouCertificaNotice = ViewBindings.findChildViewById(rootView, id);
      if (llFidouCertificaNotice == null) {
        break missingId;
      }

      // The rl... containers are looked up separately from the text views they may hold. Each one
      // is checked only for presence, not for what it contains.
      id = R.id.rlAirName;
      RelativeLayout rlAirName = ViewBindings.findChildViewById(rootView, id);
      if (rlAirName == null) {
        break missingId;
      }

      id = R.id.rlBindControl;
      RelativeLayout rlBindControl = ViewBindings.findChildViewById(rootView, id);
      if (rlBindControl == null) {
        break missingId;
      }

      id = R.id.rlFeidiCertificaState;
      RelativeLayout rlFeidiCertificaState = ViewBindings.findChildViewById(rootView, id);
      if (rlFeidiCertificaState == null) {
        break missingId;
      }

      id = R.id.rlReplaceServiceState;
      RelativeLayout rlReplaceServiceState = ViewBindings.findChildViewById(rootView, id);
      if (rlReplaceServiceState == null) {
        break missingId;
      }

      id = R.id.tvAirName;
      AppCompatTextView tvAirName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirName == null) {
        break missingId;
      }

      id = R.id.tvAirNameTitle;
      AppCompatTextView tvAirNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAirNameTitle == null) {
        break missingId;
      }

      id = R.id.tvBindControl;
      AppCompatTextView tvBindControl = ViewBindings.findChildViewById(rootView, id);
      if (tvBindControl == null) {
        break missingId;
      }

      id = R.id.tvBindControlStatus;
      AppCompatTextView tvBindControlStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBindControlStatus == null) {
        break missingId;
      }

      id = R.id.tvBindControlTitle;
      AppCompatTextView tvBindControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindControlTitle == null) {
        break missingId;
      }

      id = R.id.tvFeidiCertificaStateState;
      AppCompatTextView tvFeidiCertificaStateState = ViewBindings.findChildViewById(rootView, id);
      if (tvFeidiCertificaStateState == null) {
        break missingId;
      }

      id = R.id.tvFeidiCertificaStateTitle;
      AppCompatTextView tvFeidiCertificaStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeidiCertificaStateTitle == null) {
        break missingId;
      }

      id = R.id.tvFidouCertificaNotice;
      TextView tvFidouCertificaNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvFidouCertificaNotice == null) {
        break missingId;
      }

      id = R.id.tvReplaceServiceState;
      AppCompatTextView tvReplaceServiceState = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceServiceState == null) {
        break missingId;
      }

      id = R.id.tvReplaceServiceStateTitle;
      AppCompatTextView tvReplaceServiceStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceServiceStateTitle == null) {
        break missingId;
      }

      // Because the target type is View, this lookup can fail only when the id is absent, never on
      // a type mismatch.
      id = R.id.vAirNameLine;
      View vAirNameLine = ViewBindings.findChildViewById(rootView, id);
      if (vAirNameLine == null) {
        break missingId;
      }

      id = R.id.vBindControlLine;
      View vBindControlLine = ViewBindings.findChildViewById(rootView, id);
      if (vBindControlLine == null) {
        break missingId;
      }

      id = R.id.vFeidiCertificaStateLine;
      View vFeidiCertificaStateLine = ViewBindings.findChildViewById(rootView, id);
      if (vFeidiCertificaStateLine == null) {
        break missingId;
      }

      id = R.id.vReplaceServiceStateLine;
      View vReplaceServiceStateLine = ViewBindings.findChildViewById(rootView, id);
      if (vReplaceServiceStateLine == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all 21 children were found. A top view
      // of another class therefore fails with ClassCastException instead of the
      // NullPointerException below.
      return new ValueAddFragmentBinding((RelativeLayout) rootView, applyFidouCertifica,
          applyReplacement, llFidouCertificaNotice, rlAirName, rlBindControl, rlFeidiCertificaState,
          rlReplaceServiceState, tvAirName, tvAirNameTitle, tvBindControl, tvBindControlStatus,
          tvBindControlTitle, tvFeidiCertificaStateState, tvFeidiCertificaStateTitle,
          tvFidouCertificaNotice, tvReplaceServiceState, tvReplaceServiceStateTitle, vAirNameLine,
          vBindControlLine, vFeidiCertificaStateLine, vReplaceServiceStateLine);
    }
    // getResourceName gives the full package:type/entry form of the id, for example
    // com.alretra.drone:id/tvAirName when tvAirName is the first missing view. Views later in the
    // order are not checked once one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

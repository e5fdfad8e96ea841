/*
 * Holds typed references to the twenty-nine named views of the act_replacement_service layout,
 * plus its root RelativeLayout. These include a NormalTitleBar, four AppCompatEditText inputs,
 * several RelativeLayout rows, LinearLayout titles, plain Views, two ImageViews and text views.
 * Callers create an instance through one of the inflate overloads, which build the view tree and
 * pass its root to bind. bind resolves every child by id in a fixed order and constructs the
 * binding only if all are present; otherwise it throws, naming the first missing id. Every field
 * is final and non-null after construction, so screen code can use the views without further
 * lookups.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

public final class ActReplacementServiceBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout; it is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain TextView; nothing in this class sets a listener on it, so any click
   * handling must be attached by the caller.
   */
  @NonNull
  public final TextView applyReplacementService;

  /**
   * This is one of four AppCompatEditText fields, along with edName, etTelephone and
   * tvDetailAddress; this class only holds them and never reads or checks their text.
   */
  @NonNull
  public final AppCompatEditText edEmail;

  @NonNull
  public final AppCompatEditText edName;

  @NonNull
  public final AppCompatEditText etTelephone;

  @NonNull
  public final ImageView imgFlyRecordLable;

  @NonNull
  public final ImageView imgShipAddress;

  /**
   * Typed only as View, like llEmailLine, llNameLine, llShipAddressLine and llTelephoneLine. Only
   * View methods such as setVisibility are available without a cast, and bind accepts a widget of
   * any class for these ids.
   */
  @NonNull
  public final View llDetailAddressLine;

  @NonNull
  public final LinearLayout llDetailAddressTitle;

  @NonNull
  public final View llEmailLine;

  @NonNull
  public final LinearLayout llEmailTitle;

  @NonNull
  public final View llNameLine;

  @NonNull
  public final LinearLayout llNameTitle;

  @NonNull
  public final LinearLayout llReplacementServiceLayout;

  @NonNull
  public final View llShipAddressLine;

  @NonNull
  public final LinearLayout llShipAddressTitle;

  @NonNull
  public final View llTelephoneLine;

  /**
   * bind assigns the found view to this NormalTitleBar type, so if the layout declares a different
   * class for this id, bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final NormalTitleBar ntbReplacementService;

  @NonNull
  public final RelativeLayout rlDetailAddressLayout;

  @NonNull
  public final RelativeLayout rlEmailLayout;

  @NonNull
  public final RelativeLayout rlFlyRecordLayout;

  @NonNull
  public final RelativeLayout rlNameLayout;

  @NonNull
  public final RelativeLayout rlShipAddressLayout;

  @NonNull
  public final RelativeLayout rlTelephoneLayout;

  /**
   * Typed as AppCompatEditText, the same class as edName and edEmail, so text read from it can
   * come from user input.
   */
  @NonNull
  public final AppCompatEditText tvDetailAddress;

  @NonNull
  public final TextView tvFlyRecordTip;

  @NonNull
  public final TextView tvFlyRecordTitle;

  @NonNull
  public final TextView tvReplacementServicePrice;

  /**
   * Typed as AppCompatTextView rather than an edit field like tvDetailAddress, so callers set its
   * text instead of reading typed input.
   */
  @NonNull
  public final AppCompatTextView tvShipAddress;

  @NonNull
  public final AppCompatTextView tvTelephoneTitle;

  /**
   * Private so that instances come only from bind, which has already confirmed every argument is
   * non-null; the references are stored without further checks.
   */
  private ActReplacementServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applyReplacementService, @NonNull AppCompatEditText edEmail,
      @NonNull AppCompatEditText edName, @NonNull AppCompatEditText etTelephone,
      @NonNull ImageView imgFlyRecordLable, @NonNull ImageView imgShipAddress,
      @NonNull View llDetailAddressLine, @NonNull LinearLayout llDetailAddressTitle,
      @NonNull View llEmailLine, @NonNull LinearLayout llEmailTitle, @NonNull View llNameLine,
      @NonNull LinearLayout llNameTitle, @NonNull LinearLayout llReplacementServiceLayout,
      @NonNull View llShipAddressLine, @NonNull LinearLayout llShipAddressTitle,
      @NonNull View llTelephoneLine, @NonNull NormalTitleBar ntbReplacementService,
      @NonNull RelativeLayout rlDetailAddressLayout, @NonNull RelativeLayout rlEmailLayout,
      @NonNull RelativeLayout rlFlyRecordLayout, @NonNull RelativeLayout rlNameLayout,
      @NonNull RelativeLayout rlShipAddressLayout, @NonNull RelativeLayout rlTelephoneLayout,
      @NonNull AppCompatEditText tvDetailAddress, @NonNull TextView tvFlyRecordTip,
      @NonNull TextView tvFlyRecordTitle, @NonNull TextView tvReplacementServicePrice,
      @NonNull AppCompatTextView tvShipAddress, @NonNull AppCompatTextView tvTelephoneTitle) {
    this.rootView = rootView;
    this.applyReplacementService = applyReplacementService;
    this.edEmail = edEmail;
    this.edName = edName;
    this.etTelephone = etTelephone;
    this.imgFlyRecordLable = imgFlyRecordLable;
    this.imgShipAddress = imgShipAddress;
    this.llDetailAddressLine = llDetailAddressLine;
    this.llDetailAddressTitle = llDetailAddressTitle;
    this.llEmailLine = llEmailLine;
    this.llEmailTitle = llEmailTitle;
    this.llNameLine = llNameLine;
    this.llNameTitle = llNameTitle;
    this.llReplacementServiceLayout = llReplacementServiceLayout;
    this.llShipAddressLine = llShipAddressLine;
    this.llShipAddressTitle = llShipAddressTitle;
    this.llTelephoneLine = llTelephoneLine;
    this.ntbReplacementService = ntbReplacementService;
    this.rlDetailAddressLayout = rlDetailAddressLayout;
    this.rlEmailLayout = rlEmailLayout;
    this.rlFlyRecordLayout = rlFlyRecordLayout;
    this.rlNameLayout = rlNameLayout;
    this.rlShipAddressLayout = rlShipAddressLayout;
    this.rlTelephoneLayout = rlTelephoneLayout;
    this.tvDetailAddress = tvDetailAddress;
    this.tvFlyRecordTip = tvFlyRecordTip;
    this.tvFlyRecordTitle = tvFlyRecordTitle;
    this.tvReplacementServicePrice = tvReplacementServicePrice;
    this.tvShipAddress = tvShipAddress;
    this.tvTelephoneTitle = tvTelephoneTitle;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind; this is the view to place on screen,
   * for example through setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActReplacementServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the layout's root element have
    // nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReplacementServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching LayoutParams, while attachToRoot stays
    // false. With true, inflate would return the parent, and bind would then search the parent
    // instead of the layout root.
    View root = inflater.inflate(R.layout.act_replacement_service, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, because
    // parent is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReplacementServiceBinding bind(@NonNull View rootView) {
    int id;
    // Uses a labeled block instead of nested ifs: each lookup first writes its id into id, so a
    // break leaves id holding the resource id of the view that was not found. The code after the
    // block then reads that id.
    missingId: {
      // The order of these checks decides which id is reported. For example, if both edEmail and
      // tvShipAddress are absent, the exception names edEmail, because its lookup runs earlier and
      // breaks out first.
      id = R.id.applyReplacementService;
      TextView applyReplacementService = ViewBindings.findChildViewById(rootView, id);
      if (applyReplacementService == null) {
        break missingId;
      }

      id = R.id.edEmail;
      AppCompatEditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edName;
      AppCompatEditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.etTelephone;
      AppCompatEditText etTelephone = ViewBindings.findChildViewById(rootView, id);
      if (etTelephone == null) {
        break missingId;
      }

      id = R.id.imgFlyRecordLable;
      ImageView imgFlyRecordLable = ViewBindings.findChildViewById(rootView, id);
      if (imgFlyRecordLable == null) {
        break missingId;
      }

      id = R.id.imgShipAddress;
      ImageView imgShipAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgShipAddress == null) {
        break missingId;
      }

      id = R.id.llDetailAddressLine;
      // Looked up as plain View, so any widget with this id passes. The typed lookups, such as the
      // LinearLayout ones, would instead fail on a class mismatch.
      View llDetailAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (llDetailAddressLine == null) {
        break missingId;
      }

      id = R.id.llDetailAddressTitle;
      LinearLayout llDetailAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDetailAddressTitle == null) {
        break missingId;
      }

      id = R.id.llEmailLine;
      View llEmailLine = ViewBindings.findChildViewById(rootView, id);
      if (llEmailLine == null) {
        break missingId;
      }

      id = R.id.llEmailTitle;
      LinearLayout llEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (llEmailTitle == null) {
        break missingId;
      }

      id = R.id.llNameLine;
      View llNameLine = ViewBindings.findChildViewById(rootView, id);
      if (llNameLine == null) {
        break missingId;
      }

      id = R.id.llNameTitle;
      LinearLayout llNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (llNameTitle == null) {
        break missingId;
      }

      id = R.id.llReplacementServiceLayout;
      LinearLayout llReplacementServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llReplacementServiceLayout == null) {
        break missingId;
      }

      id = R.id.llShipAddressLine;
      View llShipAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (llShipAddressLine == null) {
        break missingId;
      }

      id = R.id.llShipAddressTitle;
      LinearLayout llShipAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (llShipAddressTitle == null) {
        break missingId;
      }

      id = R.id.llTelephoneLine;
      View llTelephoneLine = ViewBindings.findChildViewById(rootView, id);
      if (llTelephoneLine == null) {
        break missingId;
      }

      id = R.id.ntbReplacementService;
      NormalTitleBar ntbReplacementService = ViewBindings.findChildViewById(rootView, id);
      if (ntbReplacementService == null) {
        break missingId;
      }

      id = R.id.rlDetailAddressLayout;
      RelativeLayout rlDetailAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailAddressLayout == null) {
        break missingId;
      }

      id = R.id.rlEmailLayout;
      RelativeLayout rlEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlEmailLayout == null) {
        break missingId;
      }

      id = R.id.rlFlyRecordLayout;
      RelativeLayout rlFlyRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlFlyRecordLayout == null) {
        break missingId;
      }

      id = R.id.rlNameLayout;
      RelativeLayout rlNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlNameLayout == null) {
        break missingId;
      }

      id = R.id.rlShipAddressLayout;
      RelativeLayout rlShipAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlShipAddressLayout == null) {
        break missingId;
      }

      id = R.id.rlTelephoneLayout;
      RelativeLayout rlTelephoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTelephoneLayout == null) {
        break missingId;
      }

      id = R.id.tvDetailAddress;
      AppCompatEditText tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tvFlyRecordTip;
      TextView tvFlyRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyRecordTip == null) {
        break missingId;
      }

      id = R.id.tvFlyRecordTitle;
      TextView tvFlyRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyRecordTitle == null) {
        break missingId;
      }

      id = R.id.tvReplacementServicePrice;
      TextView tvReplacementServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReplacementServicePrice == null) {
        break missingId;
      }

      id = R.id.tvShipAddress;
      AppCompatTextView tvShipAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShipAddress == null) {
        break missingId;
      }

      id = R.id.tvTelephoneTitle;
      AppCompatTextView tvTelephoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTelephoneTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null. The cast still throws
      // ClassCastException if the root is not a RelativeLayout, even though every child was found.
      return new ActReplacementServiceBinding((RelativeLayout) rootView, applyReplacementService,
          edEmail, edName, etTelephone, imgFlyRecordLable, imgShipAddress, llDetailAddressLine,
          llDetailAddressTitle, llEmailLine, llEmailTitle, llNameLine, llNameTitle,
          llReplacementServiceLayout, llShipAddressLine, llShipAddressTitle, llTelephoneLine,
          ntbReplacementService, rlDetailAddressLayout, rlEmailLayout, rlFlyRecordLayout,
          rlNameLayout, rlShipAddressLayout, rlTelephoneLayout, tvDetailAddress, tvFlyRecordTip,
          tvFlyRecordTitle, tvReplacementServicePrice, tvShipAddress, tvTelephoneTitle);
    }
    // getResourceName gives the package-qualified name in the form package:id/entry. The message
    // therefore points at the layout entry rather than a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

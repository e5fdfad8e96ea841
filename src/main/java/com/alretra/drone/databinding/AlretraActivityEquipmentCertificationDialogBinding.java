/*
 * Inflates or wraps the equipment certification dialog layout and exposes its root RelativeLayout
 * and twelve child views as final fields. Both inflate overloads end in bind. bind looks up each
 * child by id beneath the root and builds the instance only when every lookup succeeds. Otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AlretraActivityEquipmentCertificationDialogBinding implements ViewBinding {
  /**
   * Held privately and reached through getRoot, which returns the concrete RelativeLayout type
   * rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView calibartionCancel;

  @NonNull
  public final Button alretraCancelEC;

  @NonNull
  public final LinearLayout alretraCheckGpsLay;

  @NonNull
  public final Button alretraECCancel;

  @NonNull
  public final Button alretraECCleanAllCancel;

  @NonNull
  public final Button alretraECCleanAllList;

  @NonNull
  public final TextView alretraECContext;

  @NonNull
  public final Button alretraECOk;

  @NonNull
  public final LinearLayout alretraECOneLay;

  @NonNull
  public final Button alretraECOtherOk;

  @NonNull
  public final LinearLayout alretraECThreeLay;

  @NonNull
  public final LinearLayout alretraECTwoLay;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check.
   */
  private AlretraActivityEquipmentCertificationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView calibartionCancel, @NonNull Button alretraCancelEC,
      @NonNull LinearLayout alretraCheckGpsLay, @NonNull Button alretraECCancel,
      @NonNull Button alretraECCleanAllCancel, @NonNull Button alretraECCleanAllList,
      @NonNull TextView alretraECContext, @NonNull Button alretraECOk,
      @NonNull LinearLayout alretraECOneLay, @NonNull Button alretraECOtherOk,
      @NonNull LinearLayout alretraECThreeLay, @NonNull LinearLayout alretraECTwoLay) {
    this.rootView = rootView;
    this.calibartionCancel = calibartionCancel;
    this.alretraCancelEC = alretraCancelEC;
    this.alretraCheckGpsLay = alretraCheckGpsLay;
    this.alretraECCancel = alretraECCancel;
    this.alretraECCleanAllCancel = alretraECCleanAllCancel;
    this.alretraECCleanAllList = alretraECCleanAllList;
    this.alretraECContext = alretraECContext;
    this.alretraECOk = alretraECOk;
    this.alretraECOneLay = alretraECOneLay;
    this.alretraECOtherOk = alretraECOtherOk;
    this.alretraECThreeLay = alretraECThreeLay;
    this.alretraECTwoLay = alretraECTwoLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraActivityEquipmentCertificationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout's root attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraActivityEquipmentCertificationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. This keeps the
    // returned view as the layout root instead of the parent, while still letting parent generate
    // layout params.
    View root = inflater.inflate(R.layout.alretra_activity_equipment_certification_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraActivityEquipmentCertificationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break out of this labeled block leaves id on the
    // view that was not found. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.calibartionCancel;
      ImageView calibartionCancel = ViewBindings.findChildViewById(rootView, id);
      if (calibartionCancel == null) {
        break missingId;
      }

      id = R.id.alretraCancelEC;
      Button alretraCancelEC = ViewBindings.findChildViewById(rootView, id);
      if (alretraCancelEC == null) {
        break missingId;
      }

      // Example: if the two views above are found but this one is absent, the break fires with id
      // equal to R.id.alretraCheckGpsLay. The nine later lookups never run, and the exception
      // below names this id.
      id = R.id.alretraCheckGpsLay;
      LinearLayout alretraCheckGpsLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraCheckGpsLay == null) {
        break missingId;
      }

      id = R.id.alretraECCancel;
      Button alretraECCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraECCancel == null) {
        break missingId;
      }

      id = R.id.alretraECCleanAllCancel;
      Button alretraECCleanAllCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraECCleanAllCancel == null) {
        break missingId;
      }

      id = R.id.alretraECCleanAllList;
      Button alretraECCleanAllList = ViewBindings.findChildViewById(rootView, id);
      if (alretraECCleanAllList == null) {
        break missingId;
      }

      id = R.id.alretraECContext;
      TextView alretraECContext = ViewBindings.findChildViewById(rootView, id);
      if (alretraECContext == null) {
        break missingId;
      }

      id = R.id.alretraECOk;
      Button alretraECOk = ViewBindings.findChildViewById(rootView, id);
      if (alretraECOk == null) {
        break missingId;
      }

      id = R.id.alretraECOneLay;
      LinearLayout alretraECOneLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraECOneLay == null) {
        break missingId;
      }

      id = R.id.alretraECOtherOk;
      Button alretraECOtherOk = ViewBindings.findChildViewById(rootView, id);
      if (alretraECOtherOk == null) {
        break missingId;
      }

      id = R.id.alretraECThreeLay;
      LinearLayout alretraECThreeLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraECThreeLay == null) {
        break missingId;
      }

      id = R.id.alretraECTwoLay;
      LinearLayout alretraECTwoLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraECTwoLay == null) {
        break missingId;
      }

      // Assumes the layout's root element is a RelativeLayout; any other root fails here with a
      // ClassCastException even after all lookups succeeded.
      return new AlretraActivityEquipmentCertificationDialogBinding((RelativeLayout) rootView,
          calibartionCancel, alretraCancelEC, alretraCheckGpsLay, alretraECCancel,
          alretraECCleanAllCancel, alretraECCleanAllList, alretraECContext, alretraECOk,
          alretraECOneLay, alretraECOtherOk, alretraECThreeLay, alretraECTwoLay);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a form layout with a linear layout root to three text inputs, an image view, two linear
 * layouts, a recycler list and four text views. The inflate overloads create the tree and pass its
 * root to bind. bind resolves eleven ids in a fixed order and builds the binding only if every one
 * is present. The constructor just stores what bind found, so the fields are never null and never
 * change after construction.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Each public field maps one id in the layout to a widget type. If the layout gives that id a view
 * of an incompatible type, the assignment in bind throws ClassCastException at bind time rather
 * than later.
 */
public final class FragmentCaseDeclarationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescriptiveProblem;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etSNCode;

  @NonNull
  public final ImageView ivIsLost;

  @NonNull
  public final LinearLayout llFlightLog;

  @NonNull
  public final LinearLayout llSelectAircraftType;

  @NonNull
  public final RecyclerView rvAddImg;

  @NonNull
  public final TextView tvAircraftType;

  @NonNull
  public final TextView tvFlightLog;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvUploadFlightLog;

  /**
   * Arguments arrive in the same order bind looks them up. Swapping two parameters of the same
   * type, such as the three EditText fields, would still compile but would attach fields to the
   * wrong views.
   */
  private FragmentCaseDeclarationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDescriptiveProblem, @NonNull EditText etPhoneNum,
      @NonNull EditText etSNCode, @NonNull ImageView ivIsLost, @NonNull LinearLayout llFlightLog,
      @NonNull LinearLayout llSelectAircraftType, @NonNull RecyclerView rvAddImg,
      @NonNull TextView tvAircraftType, @NonNull TextView tvFlightLog, @NonNull TextView tvSubmit,
      @NonNull TextView tvUploadFlightLog) {
    this.rootView = rootView;
    this.etDescriptiveProblem = etDescriptiveProblem;
    this.etPhoneNum = etPhoneNum;
    this.etSNCode = etSNCode;
    this.ivIsLost = ivIsLost;
    this.llFlightLog = llFlightLog;
    this.llSelectAircraftType = llSelectAircraftType;
    this.rvAddImg = rvAddImg;
    this.tvAircraftType = tvAircraftType;
    this.tvFlightLog = tvFlightLog;
    this.tvSubmit = tvSubmit;
    this.tvUploadFlightLog = tvUploadFlightLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaseDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaseDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_case_declaration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaseDeclarationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.etDescriptiveProblem;
      EditText etDescriptiveProblem = ViewBindings.findChildViewById(rootView, id);
      if (etDescriptiveProblem == null) {
        break missingId;
      }

      id = R.id.etPhoneNum;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.etSNCode;
      EditText etSNCode = ViewBindings.findChildViewById(rootView, id);
      if (etSNCode == null) {
        break missingId;
      }

      id = R.id.ivIsLost;
      ImageView ivIsLost = ViewBindings.findChildViewById(rootView, id);
      if (ivIsLost == null) {
        break missingId;
      }

      id = R.id.llFlightLog;
      LinearLayout llFlightLog = ViewBindings.findChildViewById(rootView, id);
      if (llFlightLog == null) {
        break missingId;
      }

      id = R.id.llSelectAircraftType;
      LinearLayout llSelectAircraftType = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAircraftType == null) {
        break missingId;
      }

      id = R.id.rvAddImg;
      RecyclerView rvAddImg = ViewBindings.findChildViewById(rootView, id);
      if (rvAddImg == null) {
        break missingId;
      }

      id = R.id.tvAircraftType;
      TextView tvAircraftType = ViewBindings.findChildViewById(rootView, id);
      if (tvAircraftType == null) {
        break missingId;
      }

      id = R.id.tvFlightLog;
      TextView tvFlightLog = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightLog == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvUploadFlightLog;
      TextView tvUploadFlightLog = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFlightLog == null) {
        break missingId;
      }

      // Reached only after all eleven views were found; the root must be a LinearLayout or the
      // cast throws.
      return new FragmentCaseDeclarationBinding((LinearLayout) rootView, etDescriptiveProblem,
          etPhoneNum, etSNCode, ivIsLost, llFlightLog, llSelectAircraftType, rvAddImg,
          tvAircraftType, tvFlightLog, tvSubmit, tvUploadFlightLog);
    }
    // getResourceName gives a readable name for the failing id, and the NullPointerException
    // carries it so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated case-details screen layout, turning its root LinearLayout and 25 views
 * beneath it into typed public fields. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up every view by id and calls the private constructor only once every
 * lookup has succeeded. If a view is absent, bind stops and throws an exception naming that view's
 * id. The binding keeps no state beyond these references.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ActivityCaseDetailsBinding implements ViewBinding {
  /**
   * The top LinearLayout of the inflated layout, returned by getRoot and used as the search root
   * for every lookup in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivCaseState;

  /**
   * Not looked up by id: bind passes the root view itself here, so this field and rootView always
   * hold the same object.
   */
  @NonNull
  public final LinearLayout llCaseDetailsGen;

  @NonNull
  public final LinearLayout llCaseOutcome;

  @NonNull
  public final LinearLayout llFlightLog;

  @NonNull
  public final RelativeLayout rlAnalysisImage;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlUserUploadImg;

  @NonNull
  public final RecyclerView rvAnalysisImage;

  @NonNull
  public final RecyclerView rvUserUploadImg;

  @NonNull
  public final TextView tvAircraftSnCode;

  @NonNull
  public final TextView tvAircraftType;

  @NonNull
  public final TextView tvAnalysisDescription;

  @NonNull
  public final TextView tvAnalysisImage;

  @NonNull
  public final TextView tvCaseCode;

  @NonNull
  public final TextView tvCaseDescription;

  @NonNull
  public final TextView tvCaseState;

  @NonNull
  public final TextView tvCopyCaseCode;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFlightLog;

  @NonNull
  public final TextView tvIsLost;

  @NonNull
  public final TextView tvProcessingResult;

  @NonNull
  public final TextView tvProcessingTime;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view under tvTitle in the layout must
   * be that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ActivityCaseDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView ivCaseState, @NonNull LinearLayout llCaseDetailsGen,
      @NonNull LinearLayout llCaseOutcome, @NonNull LinearLayout llFlightLog,
      @NonNull RelativeLayout rlAnalysisImage, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlUserUploadImg,
      @NonNull RecyclerView rvAnalysisImage, @NonNull RecyclerView rvUserUploadImg,
      @NonNull TextView tvAircraftSnCode, @NonNull TextView tvAircraftType,
      @NonNull TextView tvAnalysisDescription, @NonNull TextView tvAnalysisImage,
      @NonNull TextView tvCaseCode, @NonNull TextView tvCaseDescription,
      @NonNull TextView tvCaseState, @NonNull TextView tvCopyCaseCode, @NonNull TextView tvDelete,
      @NonNull TextView tvFlightLog, @NonNull TextView tvIsLost,
      @NonNull TextView tvProcessingResult, @NonNull TextView tvProcessingTime,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.ivCaseState = ivCaseState;
    this.llCaseDetailsGen = llCaseDetailsGen;
    this.llCaseOutcome = llCaseOutcome;
    this.llFlightLog = llFlightLog;
    this.rlAnalysisImage = rlAnalysisImage;
    this.rlBack = rlBack;
    this.rlTitle = rlTitle;
    this.rlUserUploadImg = rlUserUploadImg;
    this.rvAnalysisImage = rvAnalysisImage;
    this.rvUserUploadImg = rvUserUploadImg;
    this.tvAircraftSnCode = tvAircraftSnCode;
    this.tvAircraftType = tvAircraftType;
    this.tvAnalysisDescription = tvAnalysisDescription;
    this.tvAnalysisImage = tvAnalysisImage;
    this.tvCaseCode = tvCaseCode;
    this.tvCaseDescription = tvCaseDescription;
    this.tvCaseState = tvCaseState;
    this.tvCopyCaseCode = tvCopyCaseCode;
    this.tvDelete = tvDelete;
    this.tvFlightLog = tvFlightLog;
    this.tvIsLost = tvIsLost;
    this.tvProcessingResult = tvProcessingResult;
    this.tvProcessingTime = tvProcessingTime;
    this.tvTitle = tvTitle;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * the caller must place getRoot() into the hierarchy itself.
   */
  @NonNull
  public static ActivityCaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent's type without adding the view. Had it attached, inflate would return the parent
    // instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_case_details, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view under rootView in a fixed order and returns a binding only if none
   * is absent. Calling it twice on the same root yields two bindings over the same view objects.
   */
  @NonNull
  public static ActivityCaseDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a break leaves the block with the id of the view that
    // was not found. The success path returns from inside the block and never reaches the throw
    // below.
    missingId: {
      id = R.id.imgBack;
      // findChildViewById searches rootView's descendants rather than rootView itself, and yields
      // null instead of throwing when no view carries the id.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivCaseState;
      ImageView ivCaseState = ViewBindings.findChildViewById(rootView, id);
      if (ivCaseState == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type throws ClassCastException
      // here, before the remaining lookups run.
      LinearLayout llCaseDetailsGen = (LinearLayout) rootView;

      id = R.id.llCaseOutcome;
      LinearLayout llCaseOutcome = ViewBindings.findChildViewById(rootView, id);
      if (llCaseOutcome == null) {
        break missingId;
      }

      id = R.id.llFlightLog;
      LinearLayout llFlightLog = ViewBindings.findChildViewById(rootView, id);
      if (llFlightLog == null) {
        break missingId;
      }

      id = R.id.rlAnalysisImage;
      RelativeLayout rlAnalysisImage = ViewBindings.findChildViewById(rootView, id);
      if (rlAnalysisImage == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rlUserUploadImg;
      RelativeLayout rlUserUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (rlUserUploadImg == null) {
        break missingId;
      }

      id = R.id.rvAnalysisImage;
      RecyclerView rvAnalysisImage = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalysisImage == null) {
        break missingId;
      }

      id = R.id.rvUserUploadImg;
      RecyclerView rvUserUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (rvUserUploadImg == null) {
        break missingId;
      }

      id = R.id.tvAircraftSnCode;
      TextView tvAircraftSnCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAircraftSnCode == null) {
        break missingId;
      }

      id = R.id.tvAircraftType;
      TextView tvAircraftType = ViewBindings.findChildViewById(rootView, id);
      if (tvAircraftType == null) {
        break missingId;
      }

      id = R.id.tvAnalysisDescription;
      TextView tvAnalysisDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisDescription == null) {
        break missingId;
      }

      id = R.id.tvAnalysisImage;
      TextView tvAnalysisImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisImage == null) {
        break missingId;
      }

      id = R.id.tvCaseCode;
      TextView tvCaseCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCode == null) {
        break missingId;
      }

      id = R.id.tvCaseDescription;
      TextView tvCaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseDescription == null) {
        break missingId;
      }

      id = R.id.tvCaseState;
      TextView tvCaseState = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseState == null) {
        break missingId;
      }

      id = R.id.tvCopyCaseCode;
      TextView tvCopyCaseCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCaseCode == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvFlightLog;
      TextView tvFlightLog = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightLog == null) {
        break missingId;
      }

      id = R.id.tvIsLost;
      TextView tvIsLost = ViewBindings.findChildViewById(rootView, id);
      if (tvIsLost == null) {
        break missingId;
      }

      id = R.id.tvProcessingResult;
      TextView tvProcessingResult = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingResult == null) {
        break missingId;
      }

      id = R.id.tvProcessingTime;
      TextView tvProcessingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserPhone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // Reached only when all 25 lookups found a view; rootView is cast a second time for the
      // private root field.
      return new ActivityCaseDetailsBinding((LinearLayout) rootView, imgBack, ivCaseState,
          llCaseDetailsGen, llCaseOutcome, llFlightLog, rlAnalysisImage, rlBack, rlTitle,
          rlUserUploadImg, rvAnalysisImage, rvUserUploadImg, tvAircraftSnCode, tvAircraftType,
          tvAnalysisDescription, tvAnalysisImage, tvCaseCode, tvCaseDescription, tvCaseState,
          tvCopyCaseCode, tvDelete, tvFlightLog, tvIsLost, tvProcessingResult, tvProcessingTime,
          tvTitle, tvUserPhone);
    }
    // getResourceName returns the full "package:type/entry" form. For example, if tvCaseCode is
    // absent, the message ends in the app's package followed by ":id/tvCaseCode".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at the first break. A
    // layout lacking both tvCaseCode and tvUserPhone reports tvCaseCode, since it is checked
    // earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

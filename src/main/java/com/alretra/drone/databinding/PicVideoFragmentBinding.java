/*
 * Binds the pic_video_fragment layout, whose RelativeLayout root holds an ImageView, nine
 * LinearLayout rows, a SmartRefreshLayout and twelve AppCompatTextView fields. Both inflate
 * overloads create the layout without attaching it during inflation and pass its root to bind, and
 * bind can also wrap a view inflated elsewhere. bind looks up all twenty-three ids one after
 * another and constructs the holder only when every lookup succeeds. Callers therefore receive
 * either a complete set of non-null references or a NullPointerException naming the first absent
 * id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PicVideoFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alretraShareDetaileBack;

  @NonNull
  public final LinearLayout llFileDimension;

  @NonNull
  public final LinearLayout llFileDuration;

  @NonNull
  public final LinearLayout llFilePath;

  @NonNull
  public final LinearLayout llFileRemark;

  @NonNull
  public final LinearLayout llFileSaveTime;

  @NonNull
  public final LinearLayout llFileSize;

  @NonNull
  public final LinearLayout llNotDowloadFileName;

  @NonNull
  public final LinearLayout llReviewFileDimension;

  @NonNull
  public final LinearLayout llReviewFileName;

  /**
   * Typed as the refresh library's layout, so the view with this id must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final SmartRefreshLayout srlPicVideoInfo;

  @NonNull
  public final AppCompatTextView tvFileDimension;

  @NonNull
  public final AppCompatTextView tvFileDuration;

  @NonNull
  public final AppCompatTextView tvFilePath;

  @NonNull
  public final AppCompatTextView tvFileRemark;

  @NonNull
  public final AppCompatTextView tvFileSaveTime;

  @NonNull
  public final AppCompatTextView tvFileSaveTimeTitle;

  @NonNull
  public final AppCompatTextView tvFileSize;

  @NonNull
  public final AppCompatTextView tvFileSizeTitle;

  @NonNull
  public final AppCompatTextView tvNotDowloadFileName;

  @NonNull
  public final AppCompatTextView tvNotDowloadTitle;

  @NonNull
  public final AppCompatTextView tvReviewFileDimension;

  @NonNull
  public final AppCompatTextView tvReviewFileName;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes this constructor nothing
   * it has not already checked for null.
   */
  private PicVideoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alretraShareDetaileBack, @NonNull LinearLayout llFileDimension,
      @NonNull LinearLayout llFileDuration, @NonNull LinearLayout llFilePath,
      @NonNull LinearLayout llFileRemark, @NonNull LinearLayout llFileSaveTime,
      @NonNull LinearLayout llFileSize, @NonNull LinearLayout llNotDowloadFileName,
      @NonNull LinearLayout llReviewFileDimension, @NonNull LinearLayout llReviewFileName,
      @NonNull SmartRefreshLayout srlPicVideoInfo, @NonNull AppCompatTextView tvFileDimension,
      @NonNull AppCompatTextView tvFileDuration, @NonNull AppCompatTextView tvFilePath,
      @NonNull AppCompatTextView tvFileRemark, @NonNull AppCompatTextView tvFileSaveTime,
      @NonNull AppCompatTextView tvFileSaveTimeTitle, @NonNull AppCompatTextView tvFileSize,
      @NonNull AppCompatTextView tvFileSizeTitle, @NonNull AppCompatTextView tvNotDowloadFileName,
      @NonNull AppCompatTextView tvNotDowloadTitle,
      @NonNull AppCompatTextView tvReviewFileDimension, @NonNull AppCompatTextView tvReviewFileName) {
    this.rootView = rootView;
    this.alretraShareDetaileBack = alretraShareDetaileBack;
    this.llFileDimension = llFileDimension;
    this.llFileDuration = llFileDuration;
    this.llFilePath = llFilePath;
    this.llFileRemark = llFileRemark;
    this.llFileSaveTime = llFileSaveTime;
    this.llFileSize = llFileSize;
    this.llNotDowloadFileName = llNotDowloadFileName;
    this.llReviewFileDimension = llReviewFileDimension;
    this.llReviewFileName = llReviewFileName;
    this.srlPicVideoInfo = srlPicVideoInfo;
    this.tvFileDimension = tvFileDimension;
    this.tvFileDuration = tvFileDuration;
    this.tvFilePath = tvFilePath;
    this.tvFileRemark = tvFileRemark;
    this.tvFileSaveTime = tvFileSaveTime;
    this.tvFileSaveTimeTitle = tvFileSaveTimeTitle;
    this.tvFileSize = tvFileSize;
    this.tvFileSizeTitle = tvFileSizeTitle;
    this.tvNotDowloadFileName = tvNotDowloadFileName;
    this.tvNotDowloadTitle = tvNotDowloadTitle;
    this.tvReviewFileDimension = tvReviewFileDimension;
    this.tvReviewFileName = tvReviewFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without LayoutParams derived from a container, and the
    // result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because attaching inside inflate would make it return
    // parent rather than the layout root that bind needs. Attaching happens separately below.
    View root = inflater.inflate(R.layout.pic_video_fragment, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; with true and a null parent, addView
      // is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicVideoFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups proceed in field order. For example, if llFileRemark is missing, the first four
    // lookups succeed and id is left at R.id.llFileRemark. The break skips the remaining eighteen
    // lookups, and the message names llFileRemark even if later views are also missing, so adding
    // that one view and retrying can reveal another missing id.
    missingId: {
      id = R.id.alretraShareDetaileBack;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself, and
      // returns null when rootView is not a ViewGroup. A root that carries one of these ids
      // therefore does not satisfy the lookup.
      ImageView alretraShareDetaileBack = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDetaileBack == null) {
        break missingId;
      }

      id = R.id.llFileDimension;
      LinearLayout llFileDimension = ViewBindings.findChildViewById(rootView, id);
      if (llFileDimension == null) {
        break missingId;
      }

      id = R.id.llFileDuration;
      LinearLayout llFileDuration = ViewBindings.findChildViewById(rootView, id);
      if (llFileDuration == null) {
        break missingId;
      }

      id = R.id.llFilePath;
      LinearLayout llFilePath = ViewBindings.findChildViewById(rootView, id);
      if (llFilePath == null) {
        break missingId;
      }

      id = R.id.llFileRemark;
      LinearLayout llFileRemark = ViewBindings.findChildViewById(rootView, id);
      if (llFileRemark == null) {
        break missingId;
      }

      id = R.id.llFileSaveTime;
      LinearLayout llFileSaveTime = ViewBindings.findChildViewById(rootView, id);
      if (llFileSaveTime == null) {
        break missingId;
      }

      id = R.id.llFileSize;
      LinearLayout llFileSize = ViewBindings.findChildViewById(rootView, id);
      if (llFileSize == null) {
        break missingId;
      }

      id = R.id.llNotDowloadFileName;
      LinearLayout llNotDowloadFileName = ViewBindings.findChildViewById(rootView, id);
      if (llNotDowloadFileName == null) {
        break missingId;
      }

      id = R.id.llReviewFileDimension;
      LinearLayout llReviewFileDimension = ViewBindings.findChildViewById(rootView, id);
      if (llReviewFileDimension == null) {
        break missingId;
      }

      id = R.id.llReviewFileName;
      LinearLayout llReviewFileName = ViewBindings.findChildViewById(rootView, id);
      if (llReviewFileName == null) {
        break missingId;
      }

      id = R.id.srlPicVideoInfo;
      // The lookup is generic over the target type, so a view of the wrong class under this id
      // surfaces as a ClassCastException at this assignment, not as a null.
      SmartRefreshLayout srlPicVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (srlPicVideoInfo == null) {
        break missingId;
      }

      id = R.id.tvFileDimension;
      AppCompatTextView tvFileDimension = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDimension == null) {
        break missingId;
      }

      id = R.id.tvFileDuration;
      AppCompatTextView tvFileDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDuration == null) {
        break missingId;
      }

      id = R.id.tvFilePath;
      AppCompatTextView tvFilePath = ViewBindings.findChildViewById(rootView, id);
      if (tvFilePath == null) {
        break missingId;
      }

      id = R.id.tvFileRemark;
      AppCompatTextView tvFileRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvFileRemark == null) {
        break missingId;
      }

      id = R.id.tvFileSaveTime;
      AppCompatTextView tvFileSaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSaveTime == null) {
        break missingId;
      }

      id = R.id.tvFileSaveTimeTitle;
      AppCompatTextView tvFileSaveTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSaveTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      AppCompatTextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvFileSizeTitle;
      AppCompatTextView tvFileSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSizeTitle == null) {
        break missingId;
      }

      id = R.id.tvNotDowloadFileName;
      AppCompatTextView tvNotDowloadFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDowloadFileName == null) {
        break missingId;
      }

      id = R.id.tvNotDowloadTitle;
      AppCompatTextView tvNotDowloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDowloadTitle == null) {
        break missingId;
      }

      id = R.id.tvReviewFileDimension;
      AppCompatTextView tvReviewFileDimension = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewFileDimension == null) {
        break missingId;
      }

      id = R.id.tvReviewFileName;
      AppCompatTextView tvReviewFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewFileName == null) {
        break missingId;
      }

      // This line is reached only after all twenty-three lookups succeed; the cast requires the
      // layout root to be a RelativeLayout.
      return new PicVideoFragmentBinding((RelativeLayout) rootView, alretraShareDetaileBack,
          llFileDimension, llFileDuration, llFilePath, llFileRemark, llFileSaveTime, llFileSize,
          llNotDowloadFileName, llReviewFileDimension, llReviewFileName, srlPicVideoInfo,
          tvFileDimension, tvFileDuration, tvFilePath, tvFileRemark, tvFileSaveTime,
          tvFileSaveTimeTitle, tvFileSize, tvFileSizeTitle, tvNotDowloadFileName, tvNotDowloadTitle,
          tvReviewFileDimension, tvReviewFileName);
    }
    // getResourceName expands the int id into its package:type/entry form for the message. For an
    // id the resources do not contain, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the lxj_system_error_main layout, a FrameLayout root with seventeen required children,
 * among them title and delete-file controls, a DelSlideListView, a progress bar, a tell-us button,
 * three FrameLayouts, and cancel and delete text views. inflate produces the tree and hands it to
 * bind, which resolves every child in a fixed order and builds the binding only when all are
 * found; otherwise it throws an exception that names the first missing id. Callers then use the
 * public final fields and getRoot.
 */
package com.lxj.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lxj.feedback.R;
import com.lxj.feedback.widget.DelSlideListView;

/**
 * Every field is set once in the constructor and is never null, since bind creates an instance
 * only when all lookups succeed.
 */
public final class LxjSystemErrorMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final TextView cskCommontText;

  @NonNull
  public final ScrollView cskSecond;

  @NonNull
  public final TextView alretraCancel;

  @NonNull
  public final FrameLayout alretraContextLay;

  @NonNull
  public final TextView alretraDelete;

  @NonNull
  public final FrameLayout alretraDeleteLay;

  @NonNull
  public final FrameLayout alretraDialogLay;

  @NonNull
  public final Button lxjDeleteFilesButton;

  @NonNull
  public final ImageView lxjDeleteFilesImageView;

  @NonNull
  public final ImageView lxjLeftImageview;

  @NonNull
  public final Button lxjSystemErrorTellUs;

  @NonNull
  public final DelSlideListView lxjSystemListview;

  @NonNull
  public final RelativeLayout lxjTitle;

  @NonNull
  public final TextView lxjTitleName;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private: instances come only from bind, which guarantees every argument was
   * found.
   */
  private LxjSystemErrorMainBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLay, @NonNull TextView cskCommontText,
      @NonNull ScrollView cskSecond, @NonNull TextView alretraCancel,
      @NonNull FrameLayout alretraContextLay, @NonNull TextView alretraDelete,
      @NonNull FrameLayout alretraDeleteLay, @NonNull FrameLayout alretraDialogLay,
      @NonNull Button lxjDeleteFilesButton, @NonNull ImageView lxjDeleteFilesImageView,
      @NonNull ImageView lxjLeftImageview, @NonNull Button lxjSystemErrorTellUs,
      @NonNull DelSlideListView lxjSystemListview, @NonNull RelativeLayout lxjTitle,
      @NonNull TextView lxjTitleName, @NonNull ProgressBar progressBar1, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.cskCommontText = cskCommontText;
    this.cskSecond = cskSecond;
    this.alretraCancel = alretraCancel;
    this.alretraContextLay = alretraContextLay;
    this.alretraDelete = alretraDelete;
    this.alretraDeleteLay = alretraDeleteLay;
    this.alretraDialogLay = alretraDialogLay;
    this.lxjDeleteFilesButton = lxjDeleteFilesButton;
    this.lxjDeleteFilesImageView = lxjDeleteFilesImageView;
    this.lxjLeftImageview = lxjLeftImageview;
    this.lxjSystemErrorTellUs = lxjSystemErrorTellUs;
    this.lxjSystemListview = lxjSystemListview;
    this.lxjTitle = lxjTitle;
    this.lxjTitleName = lxjTitleName;
    this.progressBar1 = progressBar1;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LxjSystemErrorMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LxjSystemErrorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always this layout's FrameLayout; attaching is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lxj_system_error_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LxjSystemErrorMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Seventeen lookups run in this order, each following the same pattern: id is updated before
      // the search so that a break leaves it naming the view that failed.
      id = R.id.bottomLay;
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      // csk_commontText and csk_second use the same ids as the normal dialog layout, but the
      // search covers only rootView's descendants, so only this layout's copies are found.
      id = R.id.csk_commontText;
      TextView cskCommontText = ViewBindings.findChildViewById(rootView, id);
      if (cskCommontText == null) {
        break missingId;
      }

      id = R.id.csk_second;
      ScrollView cskSecond = ViewBindings.findChildViewById(rootView, id);
      if (cskSecond == null) {
        break missingId;
      }

      id = R.id.alretraCancel;
      TextView alretraCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraCancel == null) {
        break missingId;
      }

      id = R.id.alretraContextLay;
      FrameLayout alretraContextLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraContextLay == null) {
        break missingId;
      }

      id = R.id.alretraDelete;
      TextView alretraDelete = ViewBindings.findChildViewById(rootView, id);
      if (alretraDelete == null) {
        break missingId;
      }

      id = R.id.alretraDeleteLay;
      FrameLayout alretraDeleteLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraDeleteLay == null) {
        break missingId;
      }

      id = R.id.alretraDialogLay;
      FrameLayout alretraDialogLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraDialogLay == null) {
        break missingId;
      }

      // The delete and title ids also appear in the suggest layout; here they resolve within this
      // root only.
      id = R.id.lxjDeleteFilesButton;
      Button lxjDeleteFilesButton = ViewBindings.findChildViewById(rootView, id);
      if (lxjDeleteFilesButton == null) {
        break missingId;
      }

      id = R.id.lxjDeleteFilesImageView;
      ImageView lxjDeleteFilesImageView = ViewBindings.findChildViewById(rootView, id);
      if (lxjDeleteFilesImageView == null) {
        break missingId;
      }

      id = R.id.lxjLeftImageview;
      ImageView lxjLeftImageview = ViewBindings.findChildViewById(rootView, id);
      if (lxjLeftImageview == null) {
        break missingId;
      }

      id = R.id.lxjSystemErrorTellUs;
      Button lxjSystemErrorTellUs = ViewBindings.findChildViewById(rootView, id);
      if (lxjSystemErrorTellUs == null) {
        break missingId;
      }

      // The found view is cast to DelSlideListView on assignment, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      id = R.id.lxj_system_listview;
      DelSlideListView lxjSystemListview = ViewBindings.findChildViewById(rootView, id);
      if (lxjSystemListview == null) {
        break missingId;
      }

      id = R.id.lxjTitle;
      RelativeLayout lxjTitle = ViewBindings.findChildViewById(rootView, id);
      if (lxjTitle == null) {
        break missingId;
      }

      id = R.id.lxjTitleName;
      TextView lxjTitleName = ViewBindings.findChildViewById(rootView, id);
      if (lxjTitleName == null) {
        break missingId;
      }

      // Worked case: if only progressBar1 is absent, the first fifteen lookups succeed, id becomes
      // R.id.progressBar1, title is never looked up, and the exception names progressBar1.
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all seventeen views exist; the root cast requires the
      // layout's top element to be a FrameLayout.
      return new LxjSystemErrorMainBinding((FrameLayout) rootView, bottomLay, cskCommontText,
          cskSecond, alretraCancel, alretraContextLay, alretraDelete, alretraDeleteLay,
          alretraDialogLay, lxjDeleteFilesButton, lxjDeleteFilesImageView, lxjLeftImageview,
          lxjSystemErrorTellUs, lxjSystemListview, lxjTitle, lxjTitleName, progressBar1, title);
    }
    // This line is reached only by a break; getResourceName turns the failed id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

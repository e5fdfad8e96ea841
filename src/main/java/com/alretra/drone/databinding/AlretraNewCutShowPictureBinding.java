/*
 * Gathers the views of the alretra_new_cut_show_picture layout into one object of final, typed
 * fields, so callers skip repeated id lookups and casts. Either inflate overload builds the view
 * tree and hands its root to bind, and bind can also be called on a tree inflated elsewhere. bind
 * looks up each child by id and passes them all to the private constructor, or throws naming the
 * first view it could not find. No instance is made unless every lookup succeeds, so each public
 * field is non-null for the object's life.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.flysch.utils.videoview.JzvdStd;

import uk.co.senab.photoview.PhotoView;

/**
 * A view binding class for the layout {@code R.layout.alretra_new_cut_show_picture}.
 */
public final class AlretraNewCutShowPictureBinding implements ViewBinding {
  /**
   * Binds the views of the alretra_new_cut_show_picture layout. The fields are final and set once
   * in the constructor, so they keep pointing at the views found when bind ran, even if the layout
   * is inflated again elsewhere.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup in bind returns this view as JzvdStd without checking its type, so the view with
   * this id must be of that class, or a ClassCastException is thrown inside bind.
   */
  @NonNull
  public final JzvdStd cutVideo;

  @NonNull
  public final FrameLayout alretraCutDialogLay;

  @NonNull
  public final TextView alretraProgressBarText;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout rlShowTopLayRoot;

  @NonNull
  public final FrameLayout showBottomLay;

  @NonNull
  public final ImageView showDetaileBack;

  @NonNull
  public final LinearLayout showDetaileLay;

  @NonNull
  public final TextView showDetialMessage;

  @NonNull
  public final ImageView showPictureBack;

  @NonNull
  public final LinearLayout showPictureCollect;

  @NonNull
  public final ImageView showPictureCollectImage;

  @NonNull
  public final LinearLayout showPictureDelete;

  @NonNull
  public final LinearLayout showPictureDetails;

  @NonNull
  public final LinearLayout showPictureEdit;

  /**
   * A PhotoView from the uk.co.senab library, a view whose picture can be zoomed and panned by
   * touch; like the other fields, the view with this id must really be of this class.
   */
  @NonNull
  public final PhotoView showPictureImage;

  @NonNull
  public final LinearLayout showPictureShare;

  @NonNull
  public final TextView showPictureTitle;

  @NonNull
  public final RelativeLayout showTopLay;

  /**
   * Private, so instances come only from bind, which has already found every view; the constructor
   * stores the references as given and checks nothing itself.
   */
  private AlretraNewCutShowPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull JzvdStd cutVideo, @NonNull FrameLayout alretraCutDialogLay,
      @NonNull TextView alretraProgressBarText, @NonNull ProgressBar progressBar1,
      @NonNull RelativeLayout rlShowTopLayRoot, @NonNull FrameLayout showBottomLay,
      @NonNull ImageView showDetaileBack, @NonNull LinearLayout showDetaileLay,
      @NonNull TextView showDetialMessage, @NonNull ImageView showPictureBack,
      @NonNull LinearLayout showPictureCollect, @NonNull ImageView showPictureCollectImage,
      @NonNull LinearLayout showPictureDelete, @NonNull LinearLayout showPictureDetails,
      @NonNull LinearLayout showPictureEdit, @NonNull PhotoView showPictureImage,
      @NonNull LinearLayout showPictureShare, @NonNull TextView showPictureTitle,
      @NonNull RelativeLayout showTopLay) {
    this.rootView = rootView;
    this.cutVideo = cutVideo;
    this.alretraCutDialogLay = alretraCutDialogLay;
    this.alretraProgressBarText = alretraProgressBarText;
    this.progressBar1 = progressBar1;
    this.rlShowTopLayRoot = rlShowTopLayRoot;
    this.showBottomLay = showBottomLay;
    this.showDetaileBack = showDetaileBack;
    this.showDetaileLay = showDetaileLay;
    this.showDetialMessage = showDetialMessage;
    this.showPictureBack = showPictureBack;
    this.showPictureCollect = showPictureCollect;
    this.showPictureCollectImage = showPictureCollectImage;
    this.showPictureDelete = showPictureDelete;
    this.showPictureDetails = showPictureDetails;
    this.showPictureEdit = showPictureEdit;
    this.showPictureImage = showPictureImage;
    this.showPictureShare = showPictureShare;
    this.showPictureTitle = showPictureTitle;
    this.showTopLay = showTopLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no LayoutParams for the root from its layout_ attributes;
   * the container the caller later adds it to supplies them.
   */
  @NonNull
  public static AlretraNewCutShowPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets LayoutParams of that container's
   * type, while attachToRoot stays false so the inflater returns the new root and not the parent.
   * Attaching is done by addView instead, so parent must not be null when attachToParent is true.
   */
  @NonNull
  public static AlretraNewCutShowPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alretra_new_cut_show_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses the labeled block missingId as an early exit: lookups run in the order written, and the
   * first one that returns null breaks out with id still holding that view's id. Control reaches
   * the return only when every view was found. For example, if the layout has no showDetaileLay,
   * the first seven lookups succeed and the eighth breaks out, so the thrown message ends in that
   * view's package:id/showDetaileLay name.
   */
  @NonNull
  public static AlretraNewCutShowPictureBinding bind(@NonNull View rootView) {
    // Set just before each lookup rather than once per view, so after a break it holds the id of
    // the view that failed.
    int id;
    missingId: {
      id = R.id.cutVideo;
      // findChildViewById searches only the views below rootView, never rootView itself, and
      // returns null both when no child has the id and when rootView is not a ViewGroup.
      JzvdStd cutVideo = ViewBindings.findChildViewById(rootView, id);
      if (cutVideo == null) {
        break missingId;
      }

      id = R.id.alretraCutDialogLay;
      FrameLayout alretraCutDialogLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraCutDialogLay == null) {
        break missingId;
      }

      id = R.id.alretraProgressBarText;
      TextView alretraProgressBarText = ViewBindings.findChildViewById(rootView, id);
      if (alretraProgressBarText == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.rlShowTopLayRoot;
      RelativeLayout rlShowTopLayRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlShowTopLayRoot == null) {
        break missingId;
      }

      id = R.id.showBottomLay;
      FrameLayout showBottomLay = ViewBindings.findChildViewById(rootView, id);
      if (showBottomLay == null) {
        break missingId;
      }

      id = R.id.showDetaileBack;
      ImageView showDetaileBack = ViewBindings.findChildViewById(rootView, id);
      if (showDetaileBack == null) {
        break missingId;
      }

      id = R.id.showDetaileLay;
      LinearLayout showDetaileLay = ViewBindings.findChildViewById(rootView, id);
      if (showDetaileLay == null) {
        break missingId;
      }

      id = R.id.showDetialMessage;
      TextView showDetialMessage = ViewBindings.findChildViewById(rootView, id);
      if (showDetialMessage == null) {
        break missingId;
      }

      id = R.id.showPictureBack;
      ImageView showPictureBack = ViewBindings.findChildViewById(rootView, id);
      if (showPictureBack == null) {
        break missingId;
      }

      id = R.id.showPictureCollect;
      LinearLayout showPictureCollect = ViewBindings.findChildViewById(rootView, id);
      if (showPictureCollect == null) {
        break missingId;
      }

      id = R.id.showPictureCollectImage;
      ImageView showPictureCollectImage = ViewBindings.findChildViewById(rootView, id);
      if (showPictureCollectImage == null) {
        break missingId;
      }

      id = R.id.showPictureDelete;
      LinearLayout showPictureDelete = ViewBindings.findChildViewById(rootView, id);
      if (showPictureDelete == null) {
        break missingId;
      }

      id = R.id.showPictureDetails;
      LinearLayout showPictureDetails = ViewBindings.findChildViewById(rootView, id);
      if (showPictureDetails == null) {
        break missingId;
      }

      id = R.id.showPictureEdit;
      LinearLayout showPictureEdit = ViewBindings.findChildViewById(rootView, id);
      if (showPictureEdit == null) {
        break missingId;
      }

      id = R.id.showPictureImage;
      PhotoView showPictureImage = ViewBindings.findChildViewById(rootView, id);
      if (showPictureImage == null) {
        break missingId;
      }

      id = R.id.showPictureShare;
      LinearLayout showPictureShare = ViewBindings.findChildViewById(rootView, id);
      if (showPictureShare == null) {
        break missingId;
      }

      id = R.id.showPictureTitle;
      TextView showPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (showPictureTitle == null) {
        break missingId;
      }

      id = R.id.showTopLay;
      RelativeLayout showTopLay = ViewBindings.findChildViewById(rootView, id);
      if (showTopLay == null) {
        break missingId;
      }

      // The cast works only for a RelativeLayout root; any other root type throws
      // ClassCastException here, after all the children were found.
      return new AlretraNewCutShowPictureBinding((RelativeLayout) rootView, cutVideo,
          alretraCutDialogLay, alretraProgressBarText, progressBar1, rlShowTopLayRoot, showBottomLay,
          showDetaileBack, showDetaileLay, showDetialMessage, showPictureBack, showPictureCollect,
          showPictureCollectImage, showPictureDelete, showPictureDetails, showPictureEdit,
          showPictureImage, showPictureShare, showPictureTitle, showTopLay);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name, so the message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it; it means the view
    // tree passed in does not contain a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

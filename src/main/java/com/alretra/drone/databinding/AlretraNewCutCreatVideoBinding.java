/*
 * Wraps an inflated alretra_new_cut_creat_video view tree in an object that exposes its views as
 * typed fields. Both inflate overloads end in bind. bind casts the root, then looks up eight
 * children by id in a fixed order, and either builds the instance or throws naming the first id it
 * could not find. The root FrameLayout is held twice: privately as rootView for getRoot, and
 * publicly as flCutCreatVideoRoot. An instance only keeps these references and has no other state.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds typed references to the views of the alretra_new_cut_creat_video layout. Every public field
 * is non-null once an instance exists, because bind throws instead of returning a partial binding.
 */
public final class AlretraNewCutCreatVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child
   * with this id.
   */
  @NonNull
  public final FrameLayout flCutCreatVideoRoot;

  @NonNull
  public final FrameLayout alretraCutDialogLay;

  @NonNull
  public final TextView alretraProgressBarText;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RecyclerView recycleResource;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vBarNormalLine;

  private AlretraNewCutCreatVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCutCreatVideoRoot, @NonNull FrameLayout alretraCutDialogLay,
      @NonNull TextView alretraProgressBarText, @NonNull ImageView imgBack,
      @NonNull ProgressBar progressBar1, @NonNull RecyclerView recycleResource,
      @NonNull TextView tvRight, @NonNull AppCompatTextView tvTitle, @NonNull View vBarNormalLine) {
    this.rootView = rootView;
    this.flCutCreatVideoRoot = flCutCreatVideoRoot;
    this.alretraCutDialogLay = alretraCutDialogLay;
    this.alretraProgressBarText = alretraProgressBarText;
    this.imgBack = imgBack;
    this.progressBar1 = progressBar1;
    this.recycleResource = recycleResource;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.vBarNormalLine = vBarNormalLine;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraNewCutCreatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraNewCutCreatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without attaching the view; attaching, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.alretra_new_cut_creat_video, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraNewCutCreatVideoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Because this cast comes before any lookup, a root of another type fails with
      // ClassCastException before any missing child can be reported.
      FrameLayout flCutCreatVideoRoot = (FrameLayout) rootView;

      id = R.id.alretraCutDialogLay;
      // The generic result is cast to the local's type on assignment, so a view that has this id
      // but is of another class throws ClassCastException instead of breaking out.
      FrameLayout alretraCutDialogLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraCutDialogLay == null) {
        break missingId;
      }

      id = R.id.alretraProgressBarText;
      TextView alretraProgressBarText = ViewBindings.findChildViewById(rootView, id);
      if (alretraProgressBarText == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.recycleResource;
      RecyclerView recycleResource = ViewBindings.findChildViewById(rootView, id);
      if (recycleResource == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBarNormalLine;
      View vBarNormalLine = ViewBindings.findChildViewById(rootView, id);
      if (vBarNormalLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; rootView is cast again for the private
      // field.
      return new AlretraNewCutCreatVideoBinding((FrameLayout) rootView, flCutCreatVideoRoot,
          alretraCutDialogLay, alretraProgressBarText, imgBack, progressBar1, recycleResource, tvRight,
          tvTitle, vBarNormalLine);
    }
    // Reached only through a break, so id holds the first missing id in check order: if imgBack
    // and tvRight are both absent, only imgBack is named. getResourceName yields a
    // package:type/entry string such as <package>:id/imgBack.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here, so callers get either a complete binding or this exception,
    // never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

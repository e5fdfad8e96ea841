/*
 * Gathers the views of the alretra_new_cut_video_corp_main layout into final, typed fields, so
 * callers can use them without their own id lookups or casts. inflate builds the tree and passes
 * its root to bind, and bind can also be given a tree inflated elsewhere. bind finds each child by
 * id in a fixed order and hands them all to the private constructor, or throws naming the first id
 * it could not find. The root is not found by id like the children; bind takes it by casting its
 * own parameter.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalin.widgets.slidebottom.SlideBottomLayout;
import com.alretra.drone.R;

/**
 * A view binding class for the layout {@code R.layout.alretra_new_cut_video_corp_main}.
 */
public final class AlretraNewCutVideoCorpMainBinding implements ViewBinding {
  /**
   * Binds the views of the alretra_new_cut_video_corp_main layout. newCutVideoRoot and the private
   * rootView hold the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cutCancel;

  @NonNull
  public final ImageView cutCreatVideo;

  @NonNull
  public final TextView cutCreatVideoTab;

  @NonNull
  public final ImageView cutImportRes;

  @NonNull
  public final LinearLayout cutMainCreatBg;

  @NonNull
  public final LinearLayout cutMainCreatBgPad;

  @NonNull
  public final TextView cutMainCreatText;

  @NonNull
  public final LinearLayout cutMainLay;

  @NonNull
  public final TextView cutSelectFavorites;

  /**
   * Declared as plain View, so only methods of View itself, such as visibility and background, can
   * be used without a cast; the same holds for cutSelectPhotoLine and cutSelectVideoLine.
   */
  @NonNull
  public final View cutSelectFavoritesLine;

  @NonNull
  public final TextView cutSelectOrCancel;

  @NonNull
  public final TextView cutSelectPhoto;

  @NonNull
  public final View cutSelectPhotoLine;

  @NonNull
  public final TextView cutSelectVideo;

  @NonNull
  public final View cutSelectVideoLine;

  @NonNull
  public final LinearLayout cutShowVideoLay;

  /**
   * SlideBottomLayout comes from the imported widget package; the untyped lookup result is cast to
   * it when assigned, so a view of another class with this id fails with ClassCastException inside
   * bind.
   */
  @NonNull
  public final SlideBottomLayout cutSlideLayout;

  @NonNull
  public final TextView alretraNoVideoText;

  /**
   * Filled from the root parameter in bind, not by a lookup, because findChildViewById searches
   * only below the root.
   */
  @NonNull
  public final RelativeLayout newCutVideoRoot;

  @NonNull
  public final RecyclerView recycleResource;

  @NonNull
  public final RecyclerView recyclerVideo;

  @NonNull
  public final LinearLayout viewTable;

  @NonNull
  public final LinearLayout viewTitle;

  /**
   * Private, so instances come only from bind once every view has been found; it stores the
   * references as given and checks nothing itself.
   */
  private AlretraNewCutVideoCorpMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cutCancel, @NonNull ImageView cutCreatVideo,
      @NonNull TextView cutCreatVideoTab, @NonNull ImageView cutImportRes,
      @NonNull LinearLayout cutMainCreatBg, @NonNull LinearLayout cutMainCreatBgPad,
      @NonNull TextView cutMainCreatText, @NonNull LinearLayout cutMainLay,
      @NonNull TextView cutSelectFavorites, @NonNull View cutSelectFavoritesLine,
      @NonNull TextView cutSelectOrCancel, @NonNull TextView cutSelectPhoto,
      @NonNull View cutSelectPhotoLine, @NonNull TextView cutSelectVideo,
      @NonNull View cutSelectVideoLine, @NonNull LinearLayout cutShowVideoLay,
      @NonNull SlideBottomLayout cutSlideLayout, @NonNull TextView alretraNoVideoText,
      @NonNull RelativeLayout newCutVideoRoot, @NonNull RecyclerView recycleResource,
      @NonNull RecyclerView recyclerVideo, @NonNull LinearLayout viewTable,
      @NonNull LinearLayout viewTitle) {
    this.rootView = rootView;
    this.cutCancel = cutCancel;
    this.cutCreatVideo = cutCreatVideo;
    this.cutCreatVideoTab = cutCreatVideoTab;
    this.cutImportRes = cutImportRes;
    this.cutMainCreatBg = cutMainCreatBg;
    this.cutMainCreatBgPad = cutMainCreatBgPad;
    this.cutMainCreatText = cutMainCreatText;
    this.cutMainLay = cutMainLay;
    this.cutSelectFavorites = cutSelectFavorites;
    this.cutSelectFavoritesLine = cutSelectFavoritesLine;
    this.cutSelectOrCancel = cutSelectOrCancel;
    this.cutSelectPhoto = cutSelectPhoto;
    this.cutSelectPhotoLine = cutSelectPhotoLine;
    this.cutSelectVideo = cutSelectVideo;
    this.cutSelectVideoLine = cutSelectVideoLine;
    this.cutShowVideoLay = cutShowVideoLay;
    this.cutSlideLayout = cutSlideLayout;
    this.alretraNoVideoText = alretraNoVideoText;
    this.newCutVideoRoot = newCutVideoRoot;
    this.recycleResource = recycleResource;
    this.recyclerVideo = recyclerVideo;
    this.viewTable = viewTable;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraNewCutVideoCorpMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from its XML layout_ attributes
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraNewCutVideoCorpMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alretra_new_cut_video_corp_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraNewCutVideoCorpMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cutCancel;
      // findChildViewById returns null both when no view below rootView has this id and when
      // rootView is not a ViewGroup, so a bare View fails here with the missing-view exception.
      TextView cutCancel = ViewBindings.findChildViewById(rootView, id);
      if (cutCancel == null) {
        break missingId;
      }

      id = R.id.cutCreatVideo;
      ImageView cutCreatVideo = ViewBindings.findChildViewById(rootView, id);
      if (cutCreatVideo == null) {
        break missingId;
      }

      id = R.id.cutCreatVideoTab;
      TextView cutCreatVideoTab = ViewBindings.findChildViewById(rootView, id);
      if (cutCreatVideoTab == null) {
        break missingId;
      }

      id = R.id.cutImportRes;
      ImageView cutImportRes = ViewBindings.findChildViewById(rootView, id);
      if (cutImportRes == null) {
        break missingId;
      }

      id = R.id.cutMainCreatBg;
      LinearLayout cutMainCreatBg = ViewBindings.findChildViewById(rootView, id);
      if (cutMainCreatBg == null) {
        break missingId;
      }

      id = R.id.cutMainCreatBgPad;
      LinearLayout cutMainCreatBgPad = ViewBindings.findChildViewById(rootView, id);
      if (cutMainCreatBgPad == null) {
        break missingId;
      }

      id = R.id.cutMainCreatText;
      TextView cutMainCreatText = ViewBindings.findChildViewById(rootView, id);
      if (cutMainCreatText == null) {
        break missingId;
      }

      id = R.id.cutMainLay;
      LinearLayout cutMainLay = ViewBindings.findChildViewById(rootView, id);
      if (cutMainLay == null) {
        break missingId;
      }

      id = R.id.cutSelectFavorites;
      TextView cutSelectFavorites = ViewBindings.findChildViewById(rootView, id);
      if (cutSelectFavorites == null) {
        break missingId;
      }

      id = R.id.cutSelectFavoritesLine;
      View cutSelectFavoritesLine = ViewBindings.findChildViewById(rootView, id);
      if (cutSelectFavoritesLine == null) {
        break missingId;
      }

      id = R.id.cutSelectOrCancel;
      TextView cutSelectOrCancel = ViewBindings.findChildViewById(rootView, id);
      if (cutSelectOrCancel == null) {
        break missingId;
      }

      id = R.id.cutSelectPhoto;
      TextView cutSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cutSelectPhoto == null) {
        break missingId;
      }

      id = R.id.cutSelectPhotoLine;
      View cutSelectPhotoLine = ViewBindings.findChildViewById(rootView, id);
      if (cutSelectPhotoLine == null) {
        break missingId;
      }

      id = R.id.cutSelectVideo;
      TextView cutSelectVideo = ViewBindings.findChildViewById(rootView, id);
      if (cutSelectVideo == null) {
        break missingId;
      }

      id = R.id.cutSelectVideoLine;
      View cutSelectVideoLine = ViewBindings.findChildViewById(rootView, id);
      if (cutSelectVideoLine == null) {
        break missingId;
      }

      id = R.id.cutShowVideoLay;
      LinearLayout cutShowVideoLay = ViewBindings.findChildViewById(rootView, id);
      if (cutShowVideoLay == null) {
        break missingId;
      }

      id = R.id.cutSlideLayout;
      SlideBottomLayout cutSlideLayout = ViewBindings.findChildViewById(rootView, id);
      if (cutSlideLayout == null) {
        break missingId;
      }

      id = R.id.alretraNoVideoText;
      TextView alretraNoVideoText = ViewBindings.findChildViewById(rootView, id);
      if (alretraNoVideoText == null) {
        break missingId;
      }

      // This cast comes between the lookups, so a root that is a ViewGroup but not a
      // RelativeLayout throws ClassCastException here once every earlier child has been found; if
      // an earlier child is missing, the missing-view exception is thrown instead.
      RelativeLayout newCutVideoRoot = (RelativeLayout) rootView;

      // The id resource keeps its underscores (recycle_resource), while the local and the field
      // use camel case; the same holds for recycler_video and view_title.
      id = R.id.recycle_resource;
      RecyclerView recycleResource = ViewBindings.findChildViewById(rootView, id);
      if (recycleResource == null) {
        break missingId;
      }

      id = R.id.recycler_video;
      RecyclerView recyclerVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVideo == null) {
        break missingId;
      }

      id = R.id.viewTable;
      LinearLayout viewTable = ViewBindings.findChildViewById(rootView, id);
      if (viewTable == null) {
        break missingId;
      }

      id = R.id.view_title;
      LinearLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; the cast above has already shown it is a
      // RelativeLayout, so this one cannot fail.
      return new AlretraNewCutVideoCorpMainBinding((RelativeLayout) rootView, cutCancel, cutCreatVideo,
          cutCreatVideoTab, cutImportRes, cutMainCreatBg, cutMainCreatBgPad, cutMainCreatText,
          cutMainLay, cutSelectFavorites, cutSelectFavoritesLine, cutSelectOrCancel, cutSelectPhoto,
          cutSelectPhotoLine, cutSelectVideo, cutSelectVideoLine, cutShowVideoLay, cutSlideLayout,
          alretraNoVideoText, newCutVideoRoot, recycleResource, recyclerVideo, viewTable, viewTitle);
    }
    // Reached only through a break; getResourceName gives the id's package:type/entry name, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it; it means the view
    // tree does not contain a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

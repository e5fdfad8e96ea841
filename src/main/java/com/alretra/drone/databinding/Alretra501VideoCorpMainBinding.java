/*
 * Wraps the views of one inflated video screen layout in typed, final fields so callers reach them
 * without repeated lookups. Callers either use one of the two inflate methods, which both end in
 * bind, or pass an already inflated root straight to bind. bind looks up fourteen child views by
 * id in a fixed order and builds the instance only when every lookup succeeds; otherwise it
 * throws, naming the first missing id. Each instance holds view references only and keeps no other
 * state.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

/**
 * Binds the alretra_501_video_corp_main layout, whose root must be a LinearLayout; bind() casts the
 * root to that type, so changing the root tag in the layout breaks the cast.
 */
public final class Alretra501VideoCorpMainBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it with its narrow LinearLayout type
   * rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout alretraNoVideo;

  @NonNull
  public final FrameLayout alretraPhotoFragment;

  @NonNull
  public final RadioButton alretraPictureTab;

  @NonNull
  public final ImageView alretraVideoBack;

  @NonNull
  public final FrameLayout alretraVideoCut;

  @NonNull
  public final Button alretraVideoManagerVideoBtn;

  @NonNull
  public final RadioGroup alretraVideoRadioGroup;

  @NonNull
  public final ImageView alretraVideoSelectFile;

  @NonNull
  public final RadioButton alretraVideoTab;

  @NonNull
  public final RelativeLayout alretraVideoThree;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout viewTable;

  @NonNull
  public final LinearLayout viewTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor stores them without further checks.
   */
  private Alretra501VideoCorpMainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout alretraNoVideo, @NonNull FrameLayout alretraPhotoFragment,
      @NonNull RadioButton alretraPictureTab, @NonNull ImageView alretraVideoBack,
      @NonNull FrameLayout alretraVideoCut, @NonNull Button alretraVideoManagerVideoBtn,
      @NonNull RadioGroup alretraVideoRadioGroup, @NonNull ImageView alretraVideoSelectFile,
      @NonNull RadioButton alretraVideoTab, @NonNull RelativeLayout alretraVideoThree,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull LinearLayout viewTable, @NonNull LinearLayout viewTitle) {
    this.rootView = rootView;
    this.alretraNoVideo = alretraNoVideo;
    this.alretraPhotoFragment = alretraPhotoFragment;
    this.alretraPictureTab = alretraPictureTab;
    this.alretraVideoBack = alretraVideoBack;
    this.alretraVideoCut = alretraVideoCut;
    this.alretraVideoManagerVideoBtn = alretraVideoManagerVideoBtn;
    this.alretraVideoRadioGroup = alretraVideoRadioGroup;
    this.alretraVideoSelectFile = alretraVideoSelectFile;
    this.alretraVideoTab = alretraVideoTab;
    this.alretraVideoThree = alretraVideoThree;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.viewTable = viewTable;
    this.viewTitle = viewTitle;
  }

  /**
   * Returns the same root object that bind received, on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller must add it to a view tree or set it as content itself.
   */
  @NonNull
  public static Alretra501VideoCorpMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the inflater uses it to build layout params from the layout root's
   * attributes. attachToParent true needs a non-null parent, because the view is then added with
   * parent.addView.
   */
  @NonNull
  public static Alretra501VideoCorpMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout root itself rather than
    // the parent, which is what bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.alretra_501_video_corp_main, parent, false);
    if (attachToParent) {
      // addView places the root after the parent's existing children, keeping the layout params
      // built during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be any view; findViewById searches it and its descendants. A root that is not a
   * LinearLayout fails the final cast with ClassCastException, and a found view of another type
   * than its local variable fails the same way at its assignment.
   */
  @NonNull
  public static Alretra501VideoCorpMainBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.alretraNoVideo;
      RelativeLayout alretraNoVideo = rootView.findViewById(id);
      if (alretraNoVideo == null) {
        break missingId;
      }

      id = R.id.alretraPhotoFragment;
      FrameLayout alretraPhotoFragment = rootView.findViewById(id);
      if (alretraPhotoFragment == null) {
        break missingId;
      }

      id = R.id.alretraPictureTab;
      RadioButton alretraPictureTab = rootView.findViewById(id);
      if (alretraPictureTab == null) {
        break missingId;
      }

      id = R.id.alretraVideoBack;
      ImageView alretraVideoBack = rootView.findViewById(id);
      if (alretraVideoBack == null) {
        break missingId;
      }

      id = R.id.alretraVideoCut;
      FrameLayout alretraVideoCut = rootView.findViewById(id);
      if (alretraVideoCut == null) {
        break missingId;
      }

      id = R.id.alretraVideoManagerVideoBtn;
      Button alretraVideoManagerVideoBtn = rootView.findViewById(id);
      if (alretraVideoManagerVideoBtn == null) {
        break missingId;
      }

      id = R.id.alretraVideoRadioGroup;
      RadioGroup alretraVideoRadioGroup = rootView.findViewById(id);
      if (alretraVideoRadioGroup == null) {
        break missingId;
      }

      id = R.id.alretraVideoSelectFile;
      ImageView alretraVideoSelectFile = rootView.findViewById(id);
      if (alretraVideoSelectFile == null) {
        break missingId;
      }

      id = R.id.alretraVideoTab;
      RadioButton alretraVideoTab = rootView.findViewById(id);
      if (alretraVideoTab == null) {
        break missingId;
      }

      id = R.id.alretraVideoThree;
      RelativeLayout alretraVideoThree = rootView.findViewById(id);
      if (alretraVideoThree == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.viewTable;
      LinearLayout viewTable = rootView.findViewById(id);
      if (viewTable == null) {
        break missingId;
      }

      // The id here is R.id.view_title, spelled with an underscore unlike the field name; this
      // check fails only if that id is absent from the layout.
      id = R.id.view_title;
      LinearLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups found a view, so every field of the new binding is
      // non-null as declared.
      return new Alretra501VideoCorpMainBinding((LinearLayout) rootView, alretraNoVideo,
          alretraPhotoFragment, alretraPictureTab, alretraVideoBack, alretraVideoCut,
          alretraVideoManagerVideoBtn, alretraVideoRadioGroup, alretraVideoSelectFile, alretraVideoTab,
          alretraVideoThree, imageView1, imageView2, viewTable, viewTitle);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a package:id/name
    // string; for example, a missing alretraVideoCut gives a message ending in id/alretraVideoCut.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding exists in this case, since the constructor runs only on the success path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

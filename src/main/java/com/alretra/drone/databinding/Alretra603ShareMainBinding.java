/*
 * Wraps the share main layout and exposes its views as final fields: the delete image, select-all
 * row and text, air and SD radio buttons, title radio group, cancel-select text, delete and
 * manager frames, home back image and the androidx ViewPager. Both inflate overloads end in bind,
 * which resolves eleven ids in declaration order. It then either builds the binding through the
 * private constructor or throws with the first missing id's name. The root must be a FrameLayout.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.alretra.drone.R;

/**
 * Binding for alretra_603_share_main, whose root is a FrameLayout holding the title radio group and
 * the ViewPager.
 */
public final class Alretra603ShareMainBinding implements ViewBinding {
  /**
   * No public field refers to the root; only getRoot exposes it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView alretraDelete;

  @NonNull
  public final LinearLayout alretraSeleteAll;

  @NonNull
  public final TextView alretraSeleteText;

  /**
   * alretraShareAir and alretraShareSD are bound independently; bind does not check that they
   * belong to alretraShareTitleGroup.
   */
  @NonNull
  public final RadioButton alretraShareAir;

  @NonNull
  public final TextView alretraShareCancelSelect;

  @NonNull
  public final FrameLayout alretraShareDelLay;

  @NonNull
  public final ImageView alretraShareHomeBack;

  @NonNull
  public final FrameLayout alretraShareManager;

  @NonNull
  public final RadioButton alretraShareSD;

  @NonNull
  public final RadioGroup alretraShareTitleGroup;

  /**
   * Typed as the androidx ViewPager, so the layout must use that class or a subclass under
   * R.id.viewpager.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so bind is the only caller; it receives references that have all passed a null check.
   */
  private Alretra603ShareMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView alretraDelete,
      @NonNull LinearLayout alretraSeleteAll, @NonNull TextView alretraSeleteText,
      @NonNull RadioButton alretraShareAir, @NonNull TextView alretraShareCancelSelect,
      @NonNull FrameLayout alretraShareDelLay, @NonNull ImageView alretraShareHomeBack,
      @NonNull FrameLayout alretraShareManager, @NonNull RadioButton alretraShareSD,
      @NonNull RadioGroup alretraShareTitleGroup, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.alretraDelete = alretraDelete;
    this.alretraSeleteAll = alretraSeleteAll;
    this.alretraSeleteText = alretraSeleteText;
    this.alretraShareAir = alretraShareAir;
    this.alretraShareCancelSelect = alretraShareCancelSelect;
    this.alretraShareDelLay = alretraShareDelLay;
    this.alretraShareHomeBack = alretraShareHomeBack;
    this.alretraShareManager = alretraShareManager;
    this.alretraShareSD = alretraShareSD;
    this.alretraShareTitleGroup = alretraShareTitleGroup;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Alretra603ShareMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Alretra603ShareMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so parent only supplies layout params; addView
    // below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.alretra_603_share_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Alretra603ShareMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    // Checks follow field order, so with alretraShareSD and viewpager both absent the error names
    // alretraShareSD and viewpager is never searched.
    missingId: {
      id = R.id.alretraDelete;
      ImageView alretraDelete = rootView.findViewById(id);
      if (alretraDelete == null) {
        break missingId;
      }

      id = R.id.alretraSeleteAll;
      LinearLayout alretraSeleteAll = rootView.findViewById(id);
      if (alretraSeleteAll == null) {
        break missingId;
      }

      id = R.id.alretraSeleteText;
      TextView alretraSeleteText = rootView.findViewById(id);
      if (alretraSeleteText == null) {
        break missingId;
      }

      id = R.id.alretraShareAir;
      RadioButton alretraShareAir = rootView.findViewById(id);
      if (alretraShareAir == null) {
        break missingId;
      }

      id = R.id.alretraShareCancelSelect;
      TextView alretraShareCancelSelect = rootView.findViewById(id);
      if (alretraShareCancelSelect == null) {
        break missingId;
      }

      id = R.id.alretraShareDelLay;
      FrameLayout alretraShareDelLay = rootView.findViewById(id);
      if (alretraShareDelLay == null) {
        break missingId;
      }

      id = R.id.alretraShareHomeBack;
      ImageView alretraShareHomeBack = rootView.findViewById(id);
      if (alretraShareHomeBack == null) {
        break missingId;
      }

      id = R.id.alretraShareManager;
      FrameLayout alretraShareManager = rootView.findViewById(id);
      if (alretraShareManager == null) {
        break missingId;
      }

      id = R.id.alretraShareSD;
      RadioButton alretraShareSD = rootView.findViewById(id);
      if (alretraShareSD == null) {
        break missingId;
      }

      id = R.id.alretraShareTitleGroup;
      RadioGroup alretraShareTitleGroup = rootView.findViewById(id);
      if (alretraShareTitleGroup == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // findViewById searches the tree under the root, root included; a match of another class
      // under this id throws ClassCastException on assignment.
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups pass, so a root of the wrong class is
      // reported by ClassCastException here.
      return new Alretra603ShareMainBinding((FrameLayout) rootView, alretraDelete, alretraSeleteAll,
          alretraSeleteText, alretraShareAir, alretraShareCancelSelect, alretraShareDelLay,
          alretraShareHomeBack, alretraShareManager, alretraShareSD, alretraShareTitleGroup, viewpager);
    }
    // id holds the value of the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

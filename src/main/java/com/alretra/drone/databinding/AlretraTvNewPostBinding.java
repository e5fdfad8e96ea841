/*
 * Wraps the quaneno_new_post layout so callers reach its eight child views through typed fields
 * instead of repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or hand an already inflated root to bind directly. bind looks
 * up each view by ID in a fixed order and calls the private constructor only when all eight are
 * found; otherwise it throws, naming the first absent ID.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

/**
 * Binds the views of the quaneno_new_post layout. Each public field is set once in the
 * constructor and is never null, because bind() throws before construction if any view is absent.
 */
public final class AlretraTvNewPostBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a FrameLayout rather than a
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText desEditText;

  @NonNull
  public final LinearLayout newPostTitle;

  @NonNull
  public final FrameLayout selectPhotoFrameLayout;

  @NonNull
  public final ImageView tvNewPostDelete;

  @NonNull
  public final GridView tvNewPostGridView;

  @NonNull
  public final ImageView tvNewPostIsOpen;

  @NonNull
  public final LinearLayout tvNewPostMainLay;

  @NonNull
  public final TextView tvNewPostNumber;

  /**
   * Private so that only bind can create instances, after every lookup has succeeded.
   */
  private AlretraTvNewPostBinding(@NonNull FrameLayout rootView, @NonNull EditText desEditText,
      @NonNull LinearLayout newPostTitle, @NonNull FrameLayout selectPhotoFrameLayout,
      @NonNull ImageView tvNewPostDelete, @NonNull GridView tvNewPostGridView,
      @NonNull ImageView tvNewPostIsOpen, @NonNull LinearLayout tvNewPostMainLay,
      @NonNull TextView tvNewPostNumber) {
    this.rootView = rootView;
    this.desEditText = desEditText;
    this.newPostTitle = newPostTitle;
    this.selectPhotoFrameLayout = selectPhotoFrameLayout;
    this.tvNewPostDelete = tvNewPostDelete;
    this.tvNewPostGridView = tvNewPostGridView;
    this.tvNewPostIsOpen = tvNewPostIsOpen;
    this.tvNewPostMainLay = tvNewPostMainLay;
    this.tvNewPostNumber = tvNewPostNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraTvNewPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the caller must
    // add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraTvNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the addView
    // below does any attaching; passing attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.quaneno_new_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraTvNewPostBinding bind(@NonNull View rootView) {
    // Each step writes its ID into id before the lookup, so when a break leaves the labeled block,
    // id still names the view that was not found.
    int id;
    missingId: {
      id = R.id.desEditText;
      EditText desEditText = (EditText) rootView.findViewById(id);
      if (desEditText == null) {
        break missingId;
      }

      id = R.id.newPostTitle;
      LinearLayout newPostTitle = (LinearLayout) rootView.findViewById(id);
      if (newPostTitle == null) {
        break missingId;
      }

      id = R.id.selectPhotoFrameLayout;
      FrameLayout selectPhotoFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (selectPhotoFrameLayout == null) {
        break missingId;
      }

      id = R.id.tv_new_post_delete;
      ImageView tvNewPostDelete = (ImageView) rootView.findViewById(id);
      if (tvNewPostDelete == null) {
        break missingId;
      }

      id = R.id.tv_new_post_gridView;
      GridView tvNewPostGridView = (GridView) rootView.findViewById(id);
      if (tvNewPostGridView == null) {
        break missingId;
      }

      id = R.id.tv_new_post_isOpen;
      ImageView tvNewPostIsOpen = (ImageView) rootView.findViewById(id);
      if (tvNewPostIsOpen == null) {
        break missingId;
      }

      id = R.id.tv_new_post_main_lay;
      LinearLayout tvNewPostMainLay = (LinearLayout) rootView.findViewById(id);
      if (tvNewPostMainLay == null) {
        break missingId;
      }

      id = R.id.tv_new_post_number;
      TextView tvNewPostNumber = (TextView) rootView.findViewById(id);
      if (tvNewPostNumber == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a FrameLayout throws ClassCastException
      // here even when every child is present.
      return new AlretraTvNewPostBinding((FrameLayout) rootView, desEditText, newPostTitle,
          selectPhotoFrameLayout, tvNewPostDelete, tvNewPostGridView, tvNewPostIsOpen,
          tvNewPostMainLay, tvNewPostNumber);
    }
    // Reached only by a break. Example: if desEditText is found but newPostTitle is not, id holds
    // R.id.newPostTitle, the six later lookups are never tried, and the message ends with that
    // ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

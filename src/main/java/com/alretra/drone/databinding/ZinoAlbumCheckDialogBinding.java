/*
 * Binds the zino_album_check_dialog layout: a LinearLayout root with cancel and confirm Buttons,
 * two AppCompatTextViews and three ImageViews. inflate creates the view tree, attaches it to a
 * parent only on request, and passes its root to bind. bind fetches the seven children by id in a
 * fixed order and builds the holder only when all are present. Otherwise it throws a
 * NullPointerException whose message is the resource name of the first missing id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ZinoAlbumCheckDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alretraCommonCancel;

  @NonNull
  public final Button alretraCommonConfirm;

  @NonNull
  public final AppCompatTextView alretraCommonContent;

  @NonNull
  public final ImageView alretraCommonImage;

  @NonNull
  public final AppCompatTextView alretraCommonTitle;

  @NonNull
  public final ImageView alretraCommonTitleIcon;

  @NonNull
  public final ImageView imageView3;

  /**
   * Called only from bind once all seven lookups succeed, so no field is ever null.
   */
  private ZinoAlbumCheckDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button alretraCommonCancel, @NonNull Button alretraCommonConfirm,
      @NonNull AppCompatTextView alretraCommonContent, @NonNull ImageView alretraCommonImage,
      @NonNull AppCompatTextView alretraCommonTitle, @NonNull ImageView alretraCommonTitleIcon,
      @NonNull ImageView imageView3) {
    this.rootView = rootView;
    this.alretraCommonCancel = alretraCommonCancel;
    this.alretraCommonConfirm = alretraCommonConfirm;
    this.alretraCommonContent = alretraCommonContent;
    this.alretraCommonImage = alretraCommonImage;
    this.alretraCommonTitle = alretraCommonTitle;
    this.alretraCommonTitleIcon = alretraCommonTitleIcon;
    this.imageView3 = imageView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZinoAlbumCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZinoAlbumCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the return value is the layout root; attaching happens below
    // if asked.
    View root = inflater.inflate(R.layout.zino_album_check_dialog, parent, false);
    // parent is nullable, but a null parent here with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZinoAlbumCheckDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The labeled block gives one shared exit: any failed lookup breaks out to the code after it,
    // with id naming the failed view.
    missingId: {
      id = R.id.alretraCommonCancel;
      Button alretraCommonCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonCancel == null) {
        break missingId;
      }

      id = R.id.alretraCommonConfirm;
      Button alretraCommonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonConfirm == null) {
        break missingId;
      }

      id = R.id.alretraCommonContent;
      AppCompatTextView alretraCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonContent == null) {
        break missingId;
      }

      id = R.id.alretraCommonImage;
      ImageView alretraCommonImage = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonImage == null) {
        break missingId;
      }

      id = R.id.alretraCommonTitle;
      AppCompatTextView alretraCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonTitle == null) {
        break missingId;
      }

      id = R.id.alretraCommonTitleIcon;
      ImageView alretraCommonTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonTitleIcon == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means all seven ids resolved. If only
      // imageView3 were absent, the six earlier views would be found and then discarded, and the
      // message would name imageView3.
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ZinoAlbumCheckDialogBinding((LinearLayout) rootView, alretraCommonCancel,
          alretraCommonConfirm, alretraCommonContent, alretraCommonImage, alretraCommonTitle,
          alretraCommonTitleIcon, imageView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

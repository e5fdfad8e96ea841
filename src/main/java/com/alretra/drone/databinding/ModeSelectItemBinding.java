/*
 * Binds the mode_select_item layout, a LinearLayout root with a nested LinearLayout, an ImageView
 * and a TextView, to final fields. The inflate overloads create the tree and pass it to bind,
 * which resolves the three children in order and throws for the first one missing, so a returned
 * binding always has every field set.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ModeSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout modeselectLay;

  @NonNull
  public final ImageView mspic;

  @NonNull
  public final TextView mstext;

  private ModeSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout modeselectLay, @NonNull ImageView mspic, @NonNull TextView mstext) {
    this.rootView = rootView;
    this.modeselectLay = modeselectLay;
    this.mspic = mspic;
    this.mstext = mstext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModeSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching, when asked for, happens only through the addView
    // below; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.mode_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // For example, if mspic is missing, modeselectLay is found, id is left at R.id.mspic, mstext
    // is never searched, and the exception message names mspic's resource.
    missingId: {
      id = R.id.modeselectLay;
      LinearLayout modeselectLay = ViewBindings.findChildViewById(rootView, id);
      if (modeselectLay == null) {
        break missingId;
      }

      id = R.id.mspic;
      ImageView mspic = ViewBindings.findChildViewById(rootView, id);
      if (mspic == null) {
        break missingId;
      }

      id = R.id.mstext;
      TextView mstext = ViewBindings.findChildViewById(rootView, id);
      if (mstext == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new ModeSelectItemBinding((LinearLayout) rootView, modeselectLay, mspic, mstext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the equipment_select_item layout's four child views to typed fields under a LinearLayout
 * root. Either inflate overload creates the view tree from that layout and passes its root to
 * bind, which looks up each child by ID in field order and creates the binding only when every
 * view exists. A missing view ends binding with an exception naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class EquipmentSelectItemBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as LinearLayout, so the layout's root must be a LinearLayout
   * for bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connectPoint;

  @NonNull
  public final RelativeLayout itemLay;

  @NonNull
  public final ImageView itemPic;

  @NonNull
  public final TextView showName;

  private EquipmentSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView connectPoint, @NonNull RelativeLayout itemLay, @NonNull ImageView itemPic,
      @NonNull TextView showName) {
    this.rootView = rootView;
    this.connectPoint = connectPoint;
    this.itemLay = itemLay;
    this.itemPic = itemPic;
    this.showName = showName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters here; if attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.equipment_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentSelectItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it pointing at the view that was not found;
    // if showName is absent, its resource name is reported.
    missingId: {
      id = R.id.connectPoint;
      TextView connectPoint = ViewBindings.findChildViewById(rootView, id);
      if (connectPoint == null) {
        break missingId;
      }

      // The underscore IDs item_lay and item_pic map to the fields itemLay and itemPic.
      id = R.id.item_lay;
      RelativeLayout itemLay = ViewBindings.findChildViewById(rootView, id);
      if (itemLay == null) {
        break missingId;
      }

      id = R.id.item_pic;
      ImageView itemPic = ViewBindings.findChildViewById(rootView, id);
      if (itemPic == null) {
        break missingId;
      }

      id = R.id.showName;
      TextView showName = ViewBindings.findChildViewById(rootView, id);
      if (showName == null) {
        break missingId;
      }

      // A root of any other type than LinearLayout makes this cast throw a ClassCastException.
      return new EquipmentSelectItemBinding((LinearLayout) rootView, connectPoint, itemLay, itemPic,
          showName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

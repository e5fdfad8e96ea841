/*
 * Inflates the dialog_switch_user layout and binds two TextViews and a ListView to fields. inflate
 * hands the new root to bind, which checks the three ids in order. It either throws with the
 * resource name of the first missing one or builds the instance.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DialogSwitchUserBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind obtains it by casting the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView switchUserCancel;

  @NonNull
  public final TextView switchUserConfirm;

  @NonNull
  public final ListView userInfoList;

  private DialogSwitchUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView switchUserCancel, @NonNull TextView switchUserConfirm,
      @NonNull ListView userInfoList) {
    this.rootView = rootView;
    this.switchUserCancel = switchUserCancel;
    this.switchUserConfirm = switchUserConfirm;
    this.userInfoList = userInfoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps the return value of inflate equal to the new root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_switch_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchUserBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids here use snake_case resource names while the fields use camelCase. The error message
      // reports the resource form, such as switch_user_cancel.
      id = R.id.switch_user_cancel;
      TextView switchUserCancel = ViewBindings.findChildViewById(rootView, id);
      if (switchUserCancel == null) {
        break missingId;
      }

      id = R.id.switch_user_confirm;
      TextView switchUserConfirm = ViewBindings.findChildViewById(rootView, id);
      if (switchUserConfirm == null) {
        break missingId;
      }

      id = R.id.user_info_list;
      ListView userInfoList = ViewBindings.findChildViewById(rootView, id);
      if (userInfoList == null) {
        break missingId;
      }

      return new DialogSwitchUserBinding((LinearLayout) rootView, switchUserCancel,
          switchUserConfirm, userInfoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

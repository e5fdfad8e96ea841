/*
 * Holds typed references to the welcome screen views: login and register buttons, an image, a
 * customerMode text, a login container, a terms text and a CustomVideoView. inflate builds the
 * layout and passes the RelativeLayout root to bind. bind looks up all seven children in
 * declaration order, then either builds the binding through the private constructor or throws
 * naming the first absent id. getRoot then returns that root.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.widgets.CustomVideoView;

public final class ActivityWelcomeTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegist;

  @NonNull
  public final ImageView chooseImg;

  @NonNull
  public final TextView customerMode;

  @NonNull
  public final LinearLayout loginLay;

  @NonNull
  public final AppCompatTextView loginTermsExplain;

  @NonNull
  public final CustomVideoView videoview;

  /**
   * Private, so bind is the only way in; each argument has passed its null check there.
   */
  private ActivityWelcomeTwoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnRegist, @NonNull ImageView chooseImg, @NonNull TextView customerMode,
      @NonNull LinearLayout loginLay, @NonNull AppCompatTextView loginTermsExplain,
      @NonNull CustomVideoView videoview) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegist = btnRegist;
    this.chooseImg = chooseImg;
    this.customerMode = customerMode;
    this.loginLay = loginLay;
    this.loginTermsExplain = loginTermsExplain;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root instead of parent, which
    // bind needs. addView does the attaching afterwards.
    View root = inflater.inflate(R.layout.activity_welcome_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeTwoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Each step sets id before its lookup, so id always matches the view that broke out. If
    // videoview is missing, the six views before it were found and the message names videoview.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_regist;
      Button btnRegist = ViewBindings.findChildViewById(rootView, id);
      if (btnRegist == null) {
        break missingId;
      }

      id = R.id.chooseImg;
      ImageView chooseImg = ViewBindings.findChildViewById(rootView, id);
      if (chooseImg == null) {
        break missingId;
      }

      id = R.id.customerMode;
      TextView customerMode = ViewBindings.findChildViewById(rootView, id);
      if (customerMode == null) {
        break missingId;
      }

      id = R.id.loginLay;
      LinearLayout loginLay = ViewBindings.findChildViewById(rootView, id);
      if (loginLay == null) {
        break missingId;
      }

      id = R.id.login_terms_explain;
      // The lookup is generic, so a view of another type under this id throws ClassCastException
      // at the assignment rather than breaking out.
      AppCompatTextView loginTermsExplain = ViewBindings.findChildViewById(rootView, id);
      if (loginTermsExplain == null) {
        break missingId;
      }

      id = R.id.videoview;
      CustomVideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      // No child field here is the root, so this cast of rootView is the only place a wrong root
      // type fails.
      return new ActivityWelcomeTwoBinding((RelativeLayout) rootView, btnLogin, btnRegist,
          chooseImg, customerMode, loginLay, loginTermsExplain, videoview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

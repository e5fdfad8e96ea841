/*
 * Binds the personal page layout: a LinearLayout root with twenty required children. They include
 * eight RelativeLayout rows, three LinearLayouts, three ImageViews, five text views and one
 * CircleFrameLayoutAll container. Both inflate overloads end in bind, which resolves every child
 * by ID in field order, stops at the first one missing and throws a NullPointerException naming
 * it. Only when all twenty are found does bind call the private constructor, which stores each
 * view in a final field, so a binding never holds a null child.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.CircleFrameLayoutAll;

public final class AlretraFragmentNewTablePersonalBinding implements ViewBinding {
  /**
   * The inflated LinearLayout itself, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView centerEdit;

  @NonNull
  public final RelativeLayout equipmentLay;

  @NonNull
  public final RelativeLayout feedBackLay;

  @NonNull
  public final RelativeLayout flyRecordLay;

  @NonNull
  public final LinearLayout forumLay;

  @NonNull
  public final RelativeLayout alretraPersonSecondLay;

  @NonNull
  public final AppCompatTextView alretraPersonUserName;

  @NonNull
  public final TextView intoTest;

  @NonNull
  public final RelativeLayout logoutLay;

  @NonNull
  public final LinearLayout mallLay;

  @NonNull
  public final RelativeLayout moreLay;

  @NonNull
  public final LinearLayout nameLay;

  @NonNull
  public final AppCompatTextView noLoginText;

  @NonNull
  public final RelativeLayout schoolLay;

  @NonNull
  public final RelativeLayout shopLay;

  @NonNull
  public final AppCompatTextView showUserEmail;

  @NonNull
  public final TextView showUserEmailCopy;

  @NonNull
  public final ImageView uicon;

  /**
   * Typed as the app's own CircleFrameLayoutAll, so the view under uiconLay in the layout must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final CircleFrameLayoutAll uiconLay;

  @NonNull
  public final ImageView vipImage;

  /**
   * Parameters follow the same order as the lookups in bind and the argument list passed there.
   * Adding a view means adding a field, a parameter, an assignment and a lookup, each in matching
   * position.
   */
  private AlretraFragmentNewTablePersonalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView centerEdit, @NonNull RelativeLayout equipmentLay,
      @NonNull RelativeLayout feedBackLay, @NonNull RelativeLayout flyRecordLay,
      @NonNull LinearLayout forumLay, @NonNull RelativeLayout alretraPersonSecondLay,
      @NonNull AppCompatTextView alretraPersonUserName, @NonNull TextView intoTest,
      @NonNull RelativeLayout logoutLay, @NonNull LinearLayout mallLay,
      @NonNull RelativeLayout moreLay, @NonNull LinearLayout nameLay,
      @NonNull AppCompatTextView noLoginText, @NonNull RelativeLayout schoolLay,
      @NonNull RelativeLayout shopLay, @NonNull AppCompatTextView showUserEmail,
      @NonNull TextView showUserEmailCopy, @NonNull ImageView uicon,
      @NonNull CircleFrameLayoutAll uiconLay, @NonNull ImageView vipImage) {
    this.rootView = rootView;
    this.centerEdit = centerEdit;
    this.equipmentLay = equipmentLay;
    this.feedBackLay = feedBackLay;
    this.flyRecordLay = flyRecordLay;
    this.forumLay = forumLay;
    this.alretraPersonSecondLay = alretraPersonSecondLay;
    this.alretraPersonUserName = alretraPersonUserName;
    this.intoTest = intoTest;
    this.logoutLay = logoutLay;
    this.mallLay = mallLay;
    this.moreLay = moreLay;
    this.nameLay = nameLay;
    this.noLoginText = noLoginText;
    this.schoolLay = schoolLay;
    this.shopLay = shopLay;
    this.showUserEmail = showUserEmail;
    this.showUserEmailCopy = showUserEmailCopy;
    this.uicon = uicon;
    this.uiconLay = uiconLay;
    this.vipImage = vipImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraFragmentNewTablePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraFragmentNewTablePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's LinearLayout, which bind casts.
    // When attachToParent is set, the addView below attaches it instead.
    View root = inflater.inflate(R.layout.alretra_fragment_new_table_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraFragmentNewTablePersonalBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // Each lookup is also cast to its variable's type at the assignment. A view that exists under
    // the right ID but with another widget class therefore fails with ClassCastException rather
    // than with the missing-view message.
    missingId: {
      id = R.id.centerEdit;
      ImageView centerEdit = ViewBindings.findChildViewById(rootView, id);
      if (centerEdit == null) {
        break missingId;
      }

      id = R.id.equipmentLay;
      RelativeLayout equipmentLay = ViewBindings.findChildViewById(rootView, id);
      if (equipmentLay == null) {
        break missingId;
      }

      id = R.id.feedBackLay;
      RelativeLayout feedBackLay = ViewBindings.findChildViewById(rootView, id);
      if (feedBackLay == null) {
        break missingId;
      }

      id = R.id.flyRecordLay;
      RelativeLayout flyRecordLay = ViewBindings.findChildViewById(rootView, id);
      if (flyRecordLay == null) {
        break missingId;
      }

      id = R.id.forumLay;
      LinearLayout forumLay = ViewBindings.findChildViewById(rootView, id);
      if (forumLay == null) {
        break missingId;
      }

      id = R.id.alretraPersonSecondLay;
      RelativeLayout alretraPersonSecondLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraPersonSecondLay == null) {
        break missingId;
      }

      id = R.id.alretraPersonUserName;
      AppCompatTextView alretraPersonUserName = ViewBindings.findChildViewById(rootView, id);
      if (alretraPersonUserName == null) {
        break missingId;
      }

      id = R.id.intoTest;
      TextView intoTest = ViewBindings.findChildViewById(rootView, id);
      if (intoTest == null) {
        break missingId;
      }

      id = R.id.logoutLay;
      RelativeLayout logoutLay = ViewBindings.findChildViewById(rootView, id);
      if (logoutLay == null) {
        break missingId;
      }

      id = R.id.mallLay;
      LinearLayout mallLay = ViewBindings.findChildViewById(rootView, id);
      if (mallLay == null) {
        break missingId;
      }

      id = R.id.moreLay;
      RelativeLayout moreLay = ViewBindings.findChildViewById(rootView, id);
      if (moreLay == null) {
        break missingId;
      }

      id = R.id.nameLay;
      LinearLayout nameLay = ViewBindings.findChildViewById(rootView, id);
      if (nameLay == null) {
        break missingId;
      }

      id = R.id.noLoginText;
      AppCompatTextView noLoginText = ViewBindings.findChildViewById(rootView, id);
      if (noLoginText == null) {
        break missingId;
      }

      id = R.id.schoolLay;
      RelativeLayout schoolLay = ViewBindings.findChildViewById(rootView, id);
      if (schoolLay == null) {
        break missingId;
      }

      id = R.id.shopLay;
      RelativeLayout shopLay = ViewBindings.findChildViewById(rootView, id);
      if (shopLay == null) {
        break missingId;
      }

      // From here on the resource IDs are snake_case (show_user_email, show_user_email_copy) while
      // the fields are camelCase; the error message shows the resource name.
      id = R.id.show_user_email;
      AppCompatTextView showUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (showUserEmail == null) {
        break missingId;
      }

      id = R.id.show_user_email_copy;
      TextView showUserEmailCopy = ViewBindings.findChildViewById(rootView, id);
      if (showUserEmailCopy == null) {
        break missingId;
      }

      id = R.id.uicon;
      ImageView uicon = ViewBindings.findChildViewById(rootView, id);
      if (uicon == null) {
        break missingId;
      }

      // The custom container is checked like any other view; a null here stops bind before
      // vipImage is looked up.
      id = R.id.uiconLay;
      CircleFrameLayoutAll uiconLay = ViewBindings.findChildViewById(rootView, id);
      if (uiconLay == null) {
        break missingId;
      }

      id = R.id.vipImage;
      ImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Arguments must stay in constructor order: several
      // neighbours share a type, such as the eight RelativeLayouts, so a swap would still compile
      // but put views in the wrong fields.
      return new AlretraFragmentNewTablePersonalBinding((LinearLayout) rootView, centerEdit,
          equipmentLay, feedBackLay, flyRecordLay, forumLay, alretraPersonSecondLay,
          alretraPersonUserName, intoTest, logoutLay, mallLay, moreLay, nameLay, noLoginText,
          schoolLay, shopLay, showUserEmail, showUserEmailCopy, uicon, uiconLay, vipImage);
    }
    // For example, if noLoginText and vipImage are both missing, the break at noLoginText fires
    // first. Only R.id.noLoginText is named, and vipImage is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this as a NullPointerException carrying the resource name, not as an inflation
    // error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

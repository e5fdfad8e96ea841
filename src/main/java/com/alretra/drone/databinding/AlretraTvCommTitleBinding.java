/*
 * Turns layout quaneno_comm_title into a view tree and keeps its six child views in final fields
 * beside the LinearLayout root. Both inflate overloads end in bind, which finds every child by id
 * and either returns a complete binding or throws before any object is built. Callers place
 * getRoot in their hierarchy and then use the public fields in place of their own lookups.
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

import com.alretra.drone.R;

/**
 * Holds the views of layout quaneno_comm_title, looked up once by id so callers need no
 * findViewById of their own.
 */
public final class AlretraTvCommTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tvNewPostBackImg;

  @NonNull
  public final LinearLayout tvNewPostBackLay;

  @NonNull
  public final LinearLayout tvNewPostShareLay;

  @NonNull
  public final TextView tvNewPostShareText;

  @NonNull
  public final TextView tvNewPostTitle;

  @NonNull
  public final LinearLayout tvNewPostTitleLay;

  /**
   * Private, so bind is the only way to get an instance, and bind passes in only views it has
   * already found to be non-null.
   */
  private AlretraTvCommTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tvNewPostBackImg, @NonNull LinearLayout tvNewPostBackLay,
      @NonNull LinearLayout tvNewPostShareLay, @NonNull TextView tvNewPostShareText,
      @NonNull TextView tvNewPostTitle, @NonNull LinearLayout tvNewPostTitleLay) {
    this.rootView = rootView;
    this.tvNewPostBackImg = tvNewPostBackImg;
    this.tvNewPostBackLay = tvNewPostBackLay;
    this.tvNewPostShareLay = tvNewPostShareLay;
    this.tvNewPostShareText = tvNewPostShareText;
    this.tvNewPostTitle = tvNewPostTitle;
    this.tvNewPostTitleLay = tvNewPostTitleLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraTvCommTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraTvCommTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the parent still builds layout params, and the
    // view is added by hand afterwards; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.quaneno_comm_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraTvCommTitleBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // The first null lookup breaks out and skips the rest, so only that view is reported; if
    // tvNewPostShareLay is absent, id still holds R.id.tvNewPostShareLay when the break happens.
    missingId: {
      id = R.id.tvNewPostBackImg;
      ImageView tvNewPostBackImg = rootView.findViewById(id);
      if (tvNewPostBackImg == null) {
        break missingId;
      }

      id = R.id.tvNewPostBackLay;
      LinearLayout tvNewPostBackLay = rootView.findViewById(id);
      if (tvNewPostBackLay == null) {
        break missingId;
      }

      id = R.id.tvNewPostShareLay;
      LinearLayout tvNewPostShareLay = rootView.findViewById(id);
      if (tvNewPostShareLay == null) {
        break missingId;
      }

      id = R.id.tvNewPostShareText;
      TextView tvNewPostShareText = rootView.findViewById(id);
      if (tvNewPostShareText == null) {
        break missingId;
      }

      id = R.id.tvNewPostTitle;
      TextView tvNewPostTitle = rootView.findViewById(id);
      if (tvNewPostTitle == null) {
        break missingId;
      }

      id = R.id.tvNewPostTitleLay;
      LinearLayout tvNewPostTitleLay = rootView.findViewById(id);
      if (tvNewPostTitleLay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound tree is not a LinearLayout.
      return new AlretraTvCommTitleBinding((LinearLayout) rootView, tvNewPostBackImg,
          tvNewPostBackLay, tvNewPostShareLay, tvNewPostShareText, tvNewPostTitle,
          tvNewPostTitleLay);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

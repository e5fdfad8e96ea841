/*
 * Inflates layout quaneno_custom_tab and binds one ImageView and one TextView under a LinearLayout
 * root. inflate builds the tree, and bind throws naming the first missing id or returns a binding
 * holding both views.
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
 * Holds the image and title text views of one tab from layout quaneno_custom_tab.
 */
public final class AlretraTvCustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewTitle;

  @NonNull
  public final TextView newsTitle;

  /**
   * Private; reached only from bind once both views are found.
   */
  private AlretraTvCustomTabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewTitle, @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.imageViewTitle = imageViewTitle;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraTvCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraTvCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView afterwards, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.quaneno_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraTvCustomTabBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The resource ids are imageView_title and news_title, while the fields use the camel-case
      // forms imageViewTitle and newsTitle.
      id = R.id.imageView_title;
      ImageView imageViewTitle = rootView.findViewById(id);
      if (imageViewTitle == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new AlretraTvCustomTabBinding((LinearLayout) rootView, imageViewTitle, newsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

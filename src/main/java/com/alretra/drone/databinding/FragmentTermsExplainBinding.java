/*
 * Gives typed access to the fragment_terms_explain layout: a LinearLayout root with an ImageView,
 * a TextView and a WebView. The inflate overloads build the tree and delegate to bind. bind looks
 * the three children up in that order and builds the object only if all are present. Otherwise it
 * throws a NullPointerException carrying the first missing id's resource name.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class FragmentTermsExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTermsExplainBack;

  @NonNull
  public final TextView tvTermsExplainTitle;

  @NonNull
  public final WebView webTermsExplain;

  private FragmentTermsExplainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTermsExplainBack, @NonNull TextView tvTermsExplainTitle,
      @NonNull WebView webTermsExplain) {
    this.rootView = rootView;
    this.imgTermsExplainBack = imgTermsExplainBack;
    this.tvTermsExplainTitle = tvTermsExplainTitle;
    this.webTermsExplain = webTermsExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root LinearLayout gets no LayoutParams from its layout_
    // attributes at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_terms_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsExplainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search so the error path reports the view that failed; for
      // example, a missing title leaves id at R.id.tvTermsExplainTitle.
      id = R.id.imgTermsExplainBack;
      ImageView imgTermsExplainBack = ViewBindings.findChildViewById(rootView, id);
      if (imgTermsExplainBack == null) {
        break missingId;
      }

      id = R.id.tvTermsExplainTitle;
      TextView tvTermsExplainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsExplainTitle == null) {
        break missingId;
      }

      id = R.id.webTermsExplain;
      WebView webTermsExplain = ViewBindings.findChildViewById(rootView, id);
      if (webTermsExplain == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout and throws ClassCastException otherwise.
      return new FragmentTermsExplainBinding((LinearLayout) rootView, imgTermsExplainBack,
          tvTermsExplainTitle, webTermsExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

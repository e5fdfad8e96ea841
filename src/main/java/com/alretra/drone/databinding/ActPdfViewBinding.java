/*
 * Binds the act_pdf_view layout to typed fields: the root RelativeLayout, a NormalTitleBar, a
 * nested RelativeLayout and a TextView. The inflate overloads build the view tree and pass its
 * root to bind. bind resolves each child by id and returns a fully populated instance, or throws
 * naming the first id it could not find.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

public final class ActPdfViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NormalTitleBar ntbPdfView;

  @NonNull
  public final RelativeLayout remotePdfRoot;

  @NonNull
  public final TextView tvPageView;

  private ActPdfViewBinding(@NonNull RelativeLayout rootView,
      @NonNull NormalTitleBar ntbPdfView, @NonNull RelativeLayout remotePdfRoot,
      @NonNull TextView tvPageView) {
    this.rootView = rootView;
    this.ntbPdfView = ntbPdfView;
    this.remotePdfRoot = remotePdfRoot;
    this.tvPageView = tvPageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent.
    // Attaching happens below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPdfViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view. If
    // several views are absent, only the first one checked is reported.
    missingId: {
      id = R.id.ntbPdfView;
      NormalTitleBar ntbPdfView = ViewBindings.findChildViewById(rootView, id);
      if (ntbPdfView == null) {
        break missingId;
      }

      id = R.id.remotePdfRoot;
      RelativeLayout remotePdfRoot = ViewBindings.findChildViewById(rootView, id);
      if (remotePdfRoot == null) {
        break missingId;
      }

      id = R.id.tvPageView;
      TextView tvPageView = ViewBindings.findChildViewById(rootView, id);
      if (tvPageView == null) {
        break missingId;
      }

      return new ActPdfViewBinding((RelativeLayout) rootView, ntbPdfView, remotePdfRoot,
          tvPageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

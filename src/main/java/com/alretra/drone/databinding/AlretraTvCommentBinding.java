/*
 * Inflates and binds layout quaneno_comment, a LinearLayout root holding eight children: a
 * SmartRefreshLayout, a ListView and six views for the commented item, among them a
 * RoundImageView. inflate builds the tree, and bind walks the ids in a fixed order and either
 * fills every final field or throws naming the first id it could not find. The refresh layout and
 * the list live in the same binding, so a screen that holds this one object can reach both of them
 * together with the item views.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;
import com.quaneno.widgets.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of layout quaneno_comment, including the SmartRefreshLayout and the comment
 * ListView.
 */
public final class AlretraTvCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvCommentDes;

  @NonNull
  public final LinearLayout tvCommentEditWrit;

  @NonNull
  public final ImageView tvCommentImage;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final RoundImageView tvCommentPhoto;

  @NonNull
  public final ListView tvCommetListView;

  /**
   * Reached only from bind, after all eight lookups have succeeded.
   */
  private AlretraTvCommentBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCommentDate,
      @NonNull TextView tvCommentDes, @NonNull LinearLayout tvCommentEditWrit,
      @NonNull ImageView tvCommentImage, @NonNull TextView tvCommentName,
      @NonNull RoundImageView tvCommentPhoto, @NonNull ListView tvCommetListView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.tvCommentDate = tvCommentDate;
    this.tvCommentDes = tvCommentDes;
    this.tvCommentEditWrit = tvCommentEditWrit;
    this.tvCommentImage = tvCommentImage;
    this.tvCommentName = tvCommentName;
    this.tvCommentPhoto = tvCommentPhoto;
    this.tvCommetListView = tvCommetListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraTvCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraTvCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps a single path for both cases;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.quaneno_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraTvCommentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order and stop at the first miss; if refreshLayout is present but
    // tvCommentDate is not, the error names tvCommentDate and the six later ids are never checked.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCommentDate;
      TextView tvCommentDate = rootView.findViewById(id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tvCommentDes;
      TextView tvCommentDes = rootView.findViewById(id);
      if (tvCommentDes == null) {
        break missingId;
      }

      id = R.id.tvCommentEditWrit;
      LinearLayout tvCommentEditWrit = rootView.findViewById(id);
      if (tvCommentEditWrit == null) {
        break missingId;
      }

      id = R.id.tvCommentImage;
      ImageView tvCommentImage = rootView.findViewById(id);
      if (tvCommentImage == null) {
        break missingId;
      }

      id = R.id.tvCommentName;
      TextView tvCommentName = rootView.findViewById(id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = R.id.tvCommentPhoto;
      // findViewById is generic, so a view with this id that is not a RoundImageView fails with
      // ClassCastException on this assignment, not with the missing-view error.
      RoundImageView tvCommentPhoto = rootView.findViewById(id);
      if (tvCommentPhoto == null) {
        break missingId;
      }

      id = R.id.tvCommetListView;
      ListView tvCommetListView = rootView.findViewById(id);
      if (tvCommetListView == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new AlretraTvCommentBinding((LinearLayout) rootView, refreshLayout, tvCommentDate,
          tvCommentDes, tvCommentEditWrit, tvCommentImage, tvCommentName, tvCommentPhoto,
          tvCommetListView);
    }
    // Resolves the last id assigned before the break into its resource name, so the message names
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

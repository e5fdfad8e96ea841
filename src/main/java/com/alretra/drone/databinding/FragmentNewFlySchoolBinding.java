/*
 * Gives typed access to the views of the new fly-school fragment layout, which has a
 * RelativeLayout root. inflate creates the tree from R.layout.fragment_new_fly_school and hands it
 * to bind. bind resolves eleven children by id, takes the root itself for a twelfth field, and
 * only then calls the private constructor. If the layout lacks any of those ids, bind throws with
 * that id's name, so every public field is non-null once a binding exists.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alretra.drone.R;

public final class FragmentNewFlySchoolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFlySchoolDown;

  @NonNull
  public final ImageView imgFlySchoolHelp;

  @NonNull
  public final LinearLayout layoutFlySchoolCourse;

  @NonNull
  public final LinearLayout layoutFlySchoolRecommend;

  /**
   * lineFlySchoolCourse and lineFlySchoolRecommend are typed as plain View, so any view carrying
   * these ids satisfies the lookup, whatever its widget class.
   */
  @NonNull
  public final View lineFlySchoolCourse;

  @NonNull
  public final View lineFlySchoolRecommend;

  @NonNull
  public final RelativeLayout newFlySchoolRoot;

  @NonNull
  public final ViewPager2 novpNewFlySchool;

  @NonNull
  public final RelativeLayout rlNewFlySchoolTitle;

  @NonNull
  public final LinearLayout tabNewFlySchool;

  @NonNull
  public final AppCompatTextView tvFlySchoolCourse;

  @NonNull
  public final AppCompatTextView tvFlySchoolRecommend;

  /**
   * Only bind calls this, after every lookup has succeeded. Several parameters share a type: three
   * RelativeLayout, three LinearLayout, two ImageView, two View and two AppCompatTextView. The
   * call at the end of bind must keep this exact order, because a swap between same-typed
   * arguments would still compile.
   */
  private FragmentNewFlySchoolBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFlySchoolDown, @NonNull ImageView imgFlySchoolHelp,
      @NonNull LinearLayout layoutFlySchoolCourse, @NonNull LinearLayout layoutFlySchoolRecommend,
      @NonNull View lineFlySchoolCourse, @NonNull View lineFlySchoolRecommend,
      @NonNull RelativeLayout newFlySchoolRoot, @NonNull ViewPager2 novpNewFlySchool,
      @NonNull RelativeLayout rlNewFlySchoolTitle, @NonNull LinearLayout tabNewFlySchool,
      @NonNull AppCompatTextView tvFlySchoolCourse,
      @NonNull AppCompatTextView tvFlySchoolRecommend) {
    this.rootView = rootView;
    this.imgFlySchoolDown = imgFlySchoolDown;
    this.imgFlySchoolHelp = imgFlySchoolHelp;
    this.layoutFlySchoolCourse = layoutFlySchoolCourse;
    this.layoutFlySchoolRecommend = layoutFlySchoolRecommend;
    this.lineFlySchoolCourse = lineFlySchoolCourse;
    this.lineFlySchoolRecommend = lineFlySchoolRecommend;
    this.newFlySchoolRoot = newFlySchoolRoot;
    this.novpNewFlySchool = novpNewFlySchool;
    this.rlNewFlySchoolTitle = rlNewFlySchoolTitle;
    this.tabNewFlySchool = tabNewFlySchool;
    this.tvFlySchoolCourse = tvFlySchoolCourse;
    this.tvFlySchoolRecommend = tvFlySchoolRecommend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewFlySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFlySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params during inflation. Attaching is deferred, so bind
    // always receives the layout's own root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_fly_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewFlySchoolBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // The lookups follow the alphabetical order of the fields, and the first absent one is
      // reported. For example, if only tvFlySchoolCourse and tvFlySchoolRecommend are missing, the
      // block breaks at R.id.tvFlySchoolCourse.
      id = R.id.imgFlySchoolDown;
      ImageView imgFlySchoolDown = ViewBindings.findChildViewById(rootView, id);
      if (imgFlySchoolDown == null) {
        break missingId;
      }

      id = R.id.imgFlySchoolHelp;
      ImageView imgFlySchoolHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgFlySchoolHelp == null) {
        break missingId;
      }

      id = R.id.layoutFlySchoolCourse;
      LinearLayout layoutFlySchoolCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlySchoolCourse == null) {
        break missingId;
      }

      id = R.id.layoutFlySchoolRecommend;
      LinearLayout layoutFlySchoolRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlySchoolRecommend == null) {
        break missingId;
      }

      id = R.id.lineFlySchoolCourse;
      View lineFlySchoolCourse = ViewBindings.findChildViewById(rootView, id);
      if (lineFlySchoolCourse == null) {
        break missingId;
      }

      id = R.id.lineFlySchoolRecommend;
      View lineFlySchoolRecommend = ViewBindings.findChildViewById(rootView, id);
      if (lineFlySchoolRecommend == null) {
        break missingId;
      }

      // The root cast sits between lookups. A missing child among the six earlier ones is reported
      // first. A root that is not a RelativeLayout throws ClassCastException only after those six
      // have been found.
      RelativeLayout newFlySchoolRoot = (RelativeLayout) rootView;

      id = R.id.novpNewFlySchool;
      // If a view has this id but another type, the assignment throws ClassCastException instead
      // of the missing-view error.
      ViewPager2 novpNewFlySchool = ViewBindings.findChildViewById(rootView, id);
      if (novpNewFlySchool == null) {
        break missingId;
      }

      id = R.id.rlNewFlySchoolTitle;
      RelativeLayout rlNewFlySchoolTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlNewFlySchoolTitle == null) {
        break missingId;
      }

      id = R.id.tabNewFlySchool;
      LinearLayout tabNewFlySchool = ViewBindings.findChildViewById(rootView, id);
      if (tabNewFlySchool == null) {
        break missingId;
      }

      id = R.id.tvFlySchoolCourse;
      AppCompatTextView tvFlySchoolCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvFlySchoolCourse == null) {
        break missingId;
      }

      id = R.id.tvFlySchoolRecommend;
      AppCompatTextView tvFlySchoolRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvFlySchoolRecommend == null) {
        break missingId;
      }

      return new FragmentNewFlySchoolBinding((RelativeLayout) rootView, imgFlySchoolDown,
          imgFlySchoolHelp, layoutFlySchoolCourse, layoutFlySchoolRecommend, lineFlySchoolCourse,
          lineFlySchoolRecommend, newFlySchoolRoot, novpNewFlySchool, rlNewFlySchoolTitle,
          tabNewFlySchool, tvFlySchoolCourse, tvFlySchoolRecommend);
    }
    // id still holds the lookup that returned null, because each check sets it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

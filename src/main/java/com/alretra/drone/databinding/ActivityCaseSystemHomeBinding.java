/*
 * Binds the case-system home layout, whose root RelativeLayout holds a back control, a title, two
 * tab entries each paired with an underline view, and a ViewPager2. The inflate overloads inflate
 * the layout and pass its root to bind. bind resolves each view by id, in a fixed order, before
 * building the instance, and throws on the first view it cannot find.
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

public final class ActivityCaseSystemHomeBinding implements ViewBinding {
  /**
   * The inflated layout's root, exposed through getRoot. bind also assigns the same object to
   * caseSystemHomeRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout caseSystemHomeRoot;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutOnlineService;

  @NonNull
  public final LinearLayout layoutServiceQuestion;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View lineOnlineService;

  @NonNull
  public final View lineServiceQuestion;

  /**
   * A ViewPager2 from the AndroidX library; the layout must place one under this id or the typed
   * assignment in bind fails.
   */
  @NonNull
  public final ViewPager2 novpNewHomeService;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlNewHomeServiceTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final LinearLayout tabNewHomeService;

  @NonNull
  public final AppCompatTextView tvOnlineService;

  @NonNull
  public final AppCompatTextView tvServiceQuestion;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and it passes only non-null
   * references.
   */
  private ActivityCaseSystemHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout caseSystemHomeRoot, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutOnlineService, @NonNull LinearLayout layoutServiceQuestion,
      @NonNull View lineOnlineService, @NonNull View lineServiceQuestion,
      @NonNull ViewPager2 novpNewHomeService, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlNewHomeServiceTitle, @NonNull RelativeLayout rlTitle,
      @NonNull LinearLayout tabNewHomeService, @NonNull AppCompatTextView tvOnlineService,
      @NonNull AppCompatTextView tvServiceQuestion, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.caseSystemHomeRoot = caseSystemHomeRoot;
    this.imgBack = imgBack;
    this.layoutOnlineService = layoutOnlineService;
    this.layoutServiceQuestion = layoutServiceQuestion;
    this.lineOnlineService = lineOnlineService;
    this.lineServiceQuestion = lineServiceQuestion;
    this.novpNewHomeService = novpNewHomeService;
    this.rlBack = rlBack;
    this.rlNewHomeServiceTitle = rlNewHomeServiceTitle;
    this.rlTitle = rlTitle;
    this.tabNewHomeService = tabNewHomeService;
    this.tvOnlineService = tvOnlineService;
    this.tvServiceQuestion = tvServiceQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaseSystemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied; the caller must add
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseSystemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params. Attaching here
    // would make inflate return the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.activity_case_system_home, parent, false);
    // A true attachToParent with a null parent throws at addView, so callers must pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaseSystemHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out with id set to the view just tried; a successful run returns
    // inside this block, so the code after it runs only on failure.
    missingId: {
      // The root is taken as caseSystemHomeRoot directly, because findChildViewById does not match
      // the root itself. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout caseSystemHomeRoot = (RelativeLayout) rootView;

      id = R.id.imgBack;
      // Each lookup returns null rather than throwing when no descendant has the id, and that null
      // triggers the break.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutOnlineService;
      LinearLayout layoutOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlineService == null) {
        break missingId;
      }

      id = R.id.layoutServiceQuestion;
      LinearLayout layoutServiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceQuestion == null) {
        break missingId;
      }

      id = R.id.lineOnlineService;
      View lineOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (lineOnlineService == null) {
        break missingId;
      }

      id = R.id.lineServiceQuestion;
      View lineServiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lineServiceQuestion == null) {
        break missingId;
      }

      id = R.id.novpNewHomeService;
      ViewPager2 novpNewHomeService = ViewBindings.findChildViewById(rootView, id);
      if (novpNewHomeService == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlNewHomeServiceTitle;
      RelativeLayout rlNewHomeServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlNewHomeServiceTitle == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tabNewHomeService;
      LinearLayout tabNewHomeService = ViewBindings.findChildViewById(rootView, id);
      if (tabNewHomeService == null) {
        break missingId;
      }

      id = R.id.tvOnlineService;
      AppCompatTextView tvOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineService == null) {
        break missingId;
      }

      id = R.id.tvServiceQuestion;
      AppCompatTextView tvServiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceQuestion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed.
      return new ActivityCaseSystemHomeBinding((RelativeLayout) rootView, caseSystemHomeRoot,
          imgBack, layoutOnlineService, layoutServiceQuestion, lineOnlineService,
          lineServiceQuestion, novpNewHomeService, rlBack, rlNewHomeServiceTitle, rlTitle,
          tabNewHomeService, tvOnlineService, tvServiceQuestion, tvTitle);
    }
    // Names the first missing view, since later lookups never run. For example, if
    // tvServiceQuestion is absent, the message ends with ":id/tvServiceQuestion".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

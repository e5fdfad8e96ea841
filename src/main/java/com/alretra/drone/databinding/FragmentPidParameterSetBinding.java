/*
 * Holds typed references to the views of the fragment_pid_parameter_set layout so callers avoid
 * repeated id lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * looks up each required child by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. On success every public field is final and non-null, so the object is a
 * fixed snapshot of one inflated view tree. The included header is exposed as its own
 * H501mSettingHeadBinding rather than as a raw View.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.widgets.RegionNumberEditText;

public final class FragmentPidParameterSetBinding implements ViewBinding {
  /**
   * The root of the tree, kept private and reached through getRoot; bind sets it by casting its
   * argument, so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and the eight fields after it hold RegionNumberEditText views; bind finds each one by the
   * id of the same name and refuses to build the object if any is absent.
   */
  @NonNull
  public final RegionNumberEditText edPitchDWriteValue;

  @NonNull
  public final RegionNumberEditText edPitchIWriteValue;

  @NonNull
  public final RegionNumberEditText edPitchPWriteValue;

  @NonNull
  public final RegionNumberEditText edRollDWriteValue;

  @NonNull
  public final RegionNumberEditText edRollIWriteValue;

  @NonNull
  public final RegionNumberEditText edRollPWriteValue;

  @NonNull
  public final RegionNumberEditText edRudderDWriteValue;

  @NonNull
  public final RegionNumberEditText edRudderIWriteValue;

  @NonNull
  public final RegionNumberEditText edRudderPWriteValue;

  @NonNull
  public final LinearLayout llPtzParameTitle;

  @NonNull
  public final ProgressBar pbPidParamProcessBar;

  /**
   * Not a View but a nested binding: bind finds the view with id rlPidParameterSetTitle, passes it
   * to H501mSettingHeadBinding.bind and stores the returned object here.
   */
  @NonNull
  public final H501mSettingHeadBinding rlPidParameterSetTitle;

  @NonNull
  public final FrameLayout settingPidParamFarme;

  @NonNull
  public final ScrollView svPidParameterSet;

  @NonNull
  public final TextView tvImportSettings;

  @NonNull
  public final TextView tvPitchSettings;

  @NonNull
  public final TextView tvRecommendParam;

  @NonNull
  public final TextView tvResetSettings;

  @NonNull
  public final TextView tvRollSettings;

  @NonNull
  public final TextView tvRudderSettings;

  @NonNull
  public final TextView tvSaveSettings;

  /**
   * Private, so bind is the only way to build the object; it just stores references, each of which
   * bind has already checked against null.
   */
  private FragmentPidParameterSetBinding(@NonNull RelativeLayout rootView,
      @NonNull RegionNumberEditText edPitchDWriteValue,
      @NonNull RegionNumberEditText edPitchIWriteValue,
      @NonNull RegionNumberEditText edPitchPWriteValue,
      @NonNull RegionNumberEditText edRollDWriteValue,
      @NonNull RegionNumberEditText edRollIWriteValue,
      @NonNull RegionNumberEditText edRollPWriteValue,
      @NonNull RegionNumberEditText edRudderDWriteValue,
      @NonNull RegionNumberEditText edRudderIWriteValue,
      @NonNull RegionNumberEditText edRudderPWriteValue, @NonNull LinearLayout llPtzParameTitle,
      @NonNull ProgressBar pbPidParamProcessBar,
      @NonNull H501mSettingHeadBinding rlPidParameterSetTitle,
      @NonNull FrameLayout settingPidParamFarme, @NonNull ScrollView svPidParameterSet,
      @NonNull TextView tvImportSettings, @NonNull TextView tvPitchSettings,
      @NonNull TextView tvRecommendParam, @NonNull TextView tvResetSettings,
      @NonNull TextView tvRollSettings, @NonNull TextView tvRudderSettings,
      @NonNull TextView tvSaveSettings) {
    this.rootView = rootView;
    this.edPitchDWriteValue = edPitchDWriteValue;
    this.edPitchIWriteValue = edPitchIWriteValue;
    this.edPitchPWriteValue = edPitchPWriteValue;
    this.edRollDWriteValue = edRollDWriteValue;
    this.edRollIWriteValue = edRollIWriteValue;
    this.edRollPWriteValue = edRollPWriteValue;
    this.edRudderDWriteValue = edRudderDWriteValue;
    this.edRudderIWriteValue = edRudderIWriteValue;
    this.edRudderPWriteValue = edRudderPWriteValue;
    this.llPtzParameTitle = llPtzParameTitle;
    this.pbPidParamProcessBar = pbPidParamProcessBar;
    this.rlPidParameterSetTitle = rlPidParameterSetTitle;
    this.settingPidParamFarme = settingPidParamFarme;
    this.svPidParameterSet = svPidParameterSet;
    this.tvImportSettings = tvImportSettings;
    this.tvPitchSettings = tvPitchSettings;
    this.tvRecommendParam = tvRecommendParam;
    this.tvResetSettings = tvResetSettings;
    this.tvRollSettings = tvRollSettings;
    this.tvRudderSettings = tvRudderSettings;
    this.tvSaveSettings = tvSaveSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding by returning the exact view bind received, cast to RelativeLayout; no
    // new view is created.
    return rootView;
  }

  @NonNull
  public static FragmentPidParameterSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; without a parent, LayoutInflater has no
    // LayoutParams to resolve the root's layout_ attributes against, so those are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPidParameterSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches; the parent is used only to build layout
    // params for the root, and attachment happens below when asked.
    View root = inflater.inflate(R.layout.fragment_pid_parameter_set, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are split, so bind also accepts a tree inflated elsewhere, as long as
    // it has this layout's structure.
    return bind(root);
  }

  @NonNull
  public static FragmentPidParameterSetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is set before each search, so after a break it
    // names exactly the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error code after it, while full success
    // returns from inside, so the lines after the block run only on failure.
    missingId: {
      // Lookups run in field order, so if several ids are missing only the earliest one is
      // reported.
      id = R.id.edPitchDWriteValue;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view carries the id; the result is cast to the declared type on assignment, so a view
      // of another class under this id throws ClassCastException.
      RegionNumberEditText edPitchDWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edPitchDWriteValue == null) {
        break missingId;
      }

      id = R.id.edPitchIWriteValue;
      RegionNumberEditText edPitchIWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edPitchIWriteValue == null) {
        break missingId;
      }

      id = R.id.edPitchPWriteValue;
      RegionNumberEditText edPitchPWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edPitchPWriteValue == null) {
        break missingId;
      }

      id = R.id.edRollDWriteValue;
      RegionNumberEditText edRollDWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edRollDWriteValue == null) {
        break missingId;
      }

      id = R.id.edRollIWriteValue;
      RegionNumberEditText edRollIWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edRollIWriteValue == null) {
        break missingId;
      }

      id = R.id.edRollPWriteValue;
      RegionNumberEditText edRollPWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edRollPWriteValue == null) {
        break missingId;
      }

      id = R.id.edRudderDWriteValue;
      RegionNumberEditText edRudderDWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edRudderDWriteValue == null) {
        break missingId;
      }

      id = R.id.edRudderIWriteValue;
      RegionNumberEditText edRudderIWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edRudderIWriteValue == null) {
        break missingId;
      }

      id = R.id.edRudderPWriteValue;
      RegionNumberEditText edRudderPWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edRudderPWriteValue == null) {
        break missingId;
      }

      id = R.id.llPtzParameTitle;
      LinearLayout llPtzParameTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPtzParameTitle == null) {
        break missingId;
      }

      id = R.id.pbPidParamProcessBar;
      ProgressBar pbPidParamProcessBar = ViewBindings.findChildViewById(rootView, id);
      if (pbPidParamProcessBar == null) {
        break missingId;
      }

      id = R.id.rlPidParameterSetTitle;
      // Kept as a plain View because only its presence is checked here; the typed wrapper comes
      // from the next step.
      View rlPidParameterSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPidParameterSetTitle == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above and before the remaining lookups; any
      // exception it throws leaves this method uncaught, before any later id is checked.
      H501mSettingHeadBinding binding_rlPidParameterSetTitle = H501mSettingHeadBinding.bind(rlPidParameterSetTitle);

      id = R.id.settingPidParamFarme;
      FrameLayout settingPidParamFarme = ViewBindings.findChildViewById(rootView, id);
      if (settingPidParamFarme == null) {
        break missingId;
      }

      id = R.id.svPidParameterSet;
      ScrollView svPidParameterSet = ViewBindings.findChildViewById(rootView, id);
      if (svPidParameterSet == null) {
        break missingId;
      }

      id = R.id.tvImportSettings;
      TextView tvImportSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvImportSettings == null) {
        break missingId;
      }

      id = R.id.tvPitchSettings;
      TextView tvPitchSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchSettings == null) {
        break missingId;
      }

      id = R.id.tvRecommendParam;
      TextView tvRecommendParam = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendParam == null) {
        break missingId;
      }

      id = R.id.tvResetSettings;
      TextView tvResetSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvResetSettings == null) {
        break missingId;
      }

      id = R.id.tvRollSettings;
      TextView tvRollSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvRollSettings == null) {
        break missingId;
      }

      id = R.id.tvRudderSettings;
      TextView tvRudderSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvRudderSettings == null) {
        break missingId;
      }

      id = R.id.tvSaveSettings;
      TextView tvSaveSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveSettings == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast of rootView assumes the
      // layout's root is a RelativeLayout.
      return new FragmentPidParameterSetBinding((RelativeLayout) rootView, edPitchDWriteValue,
          edPitchIWriteValue, edPitchPWriteValue, edRollDWriteValue, edRollIWriteValue,
          edRollPWriteValue, edRudderDWriteValue, edRudderIWriteValue, edRudderPWriteValue,
          llPtzParameTitle, pbPidParamProcessBar, binding_rlPidParameterSetTitle,
          settingPidParamFarme, svPidParameterSet, tvImportSettings, tvPitchSettings,
          tvRecommendParam, tvResetSettings, tvRollSettings, tvRudderSettings, tvSaveSettings);
    }
    // getResourceName turns the failed id into a readable name of the form package:id/entry; for
    // example, a missing edRollIWriteValue yields a message ending in id/edRollIWriteValue.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the only place the missing id appears; the exception carries no separate
    // field for it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

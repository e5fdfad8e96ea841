/*
 * Builds a binding for the alretra_record layout, whose root is a SlidingPanel. inflate creates
 * the tree from the layout resource without attaching it, optionally adds it to a parent, then
 * calls bind. bind resolves 41 child ids one by one and takes the root itself as the 42nd view,
 * then passes them all to the private constructor. A missing id ends the chain at once and is
 * reported by resource name through a NullPointerException, so no partial instance is ever built.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.widgets.RoundImageView;
import com.elnotix.widget.SlidingPanel;

/**
 * Typed references to the views of the alretra_record layout. The layout root must be a
 * SlidingPanel. The root is also exposed as RecordSlidingPanel, so both refer to one object. Every
 * field is non-null once an instance exists, because only bind constructs one. Field names follow
 * the ids converted to camel case, for example first_log becomes firstLog.
 */
public final class AlretraRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; RecordSlidingPanel holds the same reference.
   */
  @NonNull
  private final SlidingPanel rootView;

  /**
   * Its id is the first one bind checks, so its absence is reported ahead of any other missing
   * view.
   */
  @NonNull
  public final TextView RecordAllDis;

  @NonNull
  public final TextView RecordAllNumber;

  @NonNull
  public final TextView RecordAllTime;

  @NonNull
  public final LinearLayout RecordBack;

  @NonNull
  public final TextView RecordMainListAddress;

  @NonNull
  public final TextView RecordMainListDate;

  @NonNull
  public final TextView RecordMainListDis;

  @NonNull
  public final TextView RecordMainListFlyTime;

  @NonNull
  public final LinearLayout RecordMainListHandle;

  @NonNull
  public final LinearLayout RecordMainListLay;

  @NonNull
  public final TextView RecordMainListMaxHeight;

  @NonNull
  public final ImageView RecordMainListPic;

  @NonNull
  public final TextView RecordMaxAltitude;

  @NonNull
  public final TextView RecordMaxAltitudeDate;

  @NonNull
  public final TextView RecordMaxMileage;

  @NonNull
  public final TextView RecordMaxMileageDate;

  @NonNull
  public final TextView RecordMaxSpeed;

  @NonNull
  public final TextView RecordMaxSpeedDate;

  @NonNull
  public final ImageView RecordNationalMark;

  /**
   * Not looked up by id: bind fills it by casting the root, because findChildViewById searches
   * only the root's descendants and never the root itself.
   */
  @NonNull
  public final SlidingPanel RecordSlidingPanel;

  @NonNull
  public final TextView RecordTitle;

  @NonNull
  public final TextView RecordXFootprint;

  @NonNull
  public final LinearLayout airFlyNumber;

  /**
   * The only EditText here; the view with id etSearchContent must be an EditText or a subclass.
   */
  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final LinearLayout firstLog;

  @NonNull
  public final ImageView haiba;

  @NonNull
  public final ImageView licheng;

  @NonNull
  public final LinearLayout llSearchFlyRecord;

  @NonNull
  public final TextView notchScreenFix;

  @NonNull
  public final TextView setting;

  @NonNull
  public final LinearLayout shearLay;

  @NonNull
  public final ImageView speed;

  @NonNull
  public final ImageView switchUser;

  @NonNull
  public final LinearLayout synFlyRecord;

  @NonNull
  public final TextView textView2;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view with this id must be an
   * AppCompatTextView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvBomberLogSearch;

  /**
   * Typed as ImageView despite its prefix; the view with id tvFeedback must be an ImageView or a
   * subclass.
   */
  @NonNull
  public final ImageView tvFeedback;

  @NonNull
  public final AppCompatTextView tvSubmittedLogSearch;

  @NonNull
  public final AppCompatTextView tvUserLogSearch;

  @NonNull
  public final TextView userEmail;

  /**
   * Typed as the app's RoundImageView, so the layout's user_icon view must be of that class or a
   * subclass.
   */
  @NonNull
  public final RoundImageView userIcon;

  @NonNull
  public final ImageView zujiImage;

  /**
   * Private; bind is its only caller and passes the root twice, once as rootView and once as
   * RecordSlidingPanel.
   */
  private AlretraRecordBinding(@NonNull SlidingPanel rootView, @NonNull TextView RecordAllDis,
      @NonNull TextView RecordAllNumber, @NonNull TextView RecordAllTime,
      @NonNull LinearLayout RecordBack, @NonNull TextView RecordMainListAddress,
      @NonNull TextView RecordMainListDate, @NonNull TextView RecordMainListDis,
      @NonNull TextView RecordMainListFlyTime, @NonNull LinearLayout RecordMainListHandle,
      @NonNull LinearLayout RecordMainListLay, @NonNull TextView RecordMainListMaxHeight,
      @NonNull ImageView RecordMainListPic, @NonNull TextView RecordMaxAltitude,
      @NonNull TextView RecordMaxAltitudeDate, @NonNull TextView RecordMaxMileage,
      @NonNull TextView RecordMaxMileageDate, @NonNull TextView RecordMaxSpeed,
      @NonNull TextView RecordMaxSpeedDate, @NonNull ImageView RecordNationalMark,
      @NonNull SlidingPanel RecordSlidingPanel, @NonNull TextView RecordTitle,
      @NonNull TextView RecordXFootprint, @NonNull LinearLayout airFlyNumber,
      @NonNull EditText etSearchContent, @NonNull LinearLayout firstLog, @NonNull ImageView haiba,
      @NonNull ImageView licheng, @NonNull LinearLayout llSearchFlyRecord,
      @NonNull TextView notchScreenFix, @NonNull TextView setting, @NonNull LinearLayout shearLay,
      @NonNull ImageView speed, @NonNull ImageView switchUser, @NonNull LinearLayout synFlyRecord,
      @NonNull TextView textView2, @NonNull AppCompatTextView tvBomberLogSearch,
      @NonNull ImageView tvFeedback, @NonNull AppCompatTextView tvSubmittedLogSearch,
      @NonNull AppCompatTextView tvUserLogSearch, @NonNull TextView userEmail,
      @NonNull RoundImageView userIcon, @NonNull ImageView zujiImage) {
    this.rootView = rootView;
    this.RecordAllDis = RecordAllDis;
    this.RecordAllNumber = RecordAllNumber;
    this.RecordAllTime = RecordAllTime;
    this.RecordBack = RecordBack;
    this.RecordMainListAddress = RecordMainListAddress;
    this.RecordMainListDate = RecordMainListDate;
    this.RecordMainListDis = RecordMainListDis;
    this.RecordMainListFlyTime = RecordMainListFlyTime;
    this.RecordMainListHandle = RecordMainListHandle;
    this.RecordMainListLay = RecordMainListLay;
    this.RecordMainListMaxHeight = RecordMainListMaxHeight;
    this.RecordMainListPic = RecordMainListPic;
    this.RecordMaxAltitude = RecordMaxAltitude;
    this.RecordMaxAltitudeDate = RecordMaxAltitudeDate;
    this.RecordMaxMileage = RecordMaxMileage;
    this.RecordMaxMileageDate = RecordMaxMileageDate;
    this.RecordMaxSpeed = RecordMaxSpeed;
    this.RecordMaxSpeedDate = RecordMaxSpeedDate;
    this.RecordNationalMark = RecordNationalMark;
    this.RecordSlidingPanel = RecordSlidingPanel;
    this.RecordTitle = RecordTitle;
    this.RecordXFootprint = RecordXFootprint;
    this.airFlyNumber = airFlyNumber;
    this.etSearchContent = etSearchContent;
    this.firstLog = firstLog;
    this.haiba = haiba;
    this.licheng = licheng;
    this.llSearchFlyRecord = llSearchFlyRecord;
    this.notchScreenFix = notchScreenFix;
    this.setting = setting;
    this.shearLay = shearLay;
    this.speed = speed;
    this.switchUser = switchUser;
    this.synFlyRecord = synFlyRecord;
    this.textView2 = textView2;
    this.tvBomberLogSearch = tvBomberLogSearch;
    this.tvFeedback = tvFeedback;
    this.tvSubmittedLogSearch = tvSubmittedLogSearch;
    this.tvUserLogSearch = tvUserLogSearch;
    this.userEmail = userEmail;
    this.userIcon = userIcon;
    this.zujiImage = zujiImage;
  }

  /**
   * Typed as SlidingPanel, so callers can use panel methods on the root without casting.
   */
  @Override
  @NonNull
  public SlidingPanel getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root element's layout attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the call returns the layout root itself, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.alretra_record, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order: the capitalised Record ids first, then the lowercase ones. The
   * first id not found is the only one reported.
   */
  @NonNull
  public static AlretraRecordBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw; id has always been set just before each lookup,
    // so it names the failing view.
    missingId: {
      id = R.id.RecordAllDis;
      // The generic result of findChildViewById is cast to the local's type on assignment, so a
      // view of the wrong class throws ClassCastException instead of being treated as missing.
      TextView RecordAllDis = ViewBindings.findChildViewById(rootView, id);
      if (RecordAllDis == null) {
        break missingId;
      }

      id = R.id.RecordAllNumber;
      TextView RecordAllNumber = ViewBindings.findChildViewById(rootView, id);
      if (RecordAllNumber == null) {
        break missingId;
      }

      id = R.id.RecordAllTime;
      TextView RecordAllTime = ViewBindings.findChildViewById(rootView, id);
      if (RecordAllTime == null) {
        break missingId;
      }

      id = R.id.RecordBack;
      LinearLayout RecordBack = ViewBindings.findChildViewById(rootView, id);
      if (RecordBack == null) {
        break missingId;
      }

      id = R.id.RecordMainListAddress;
      TextView RecordMainListAddress = ViewBindings.findChildViewById(rootView, id);
      if (RecordMainListAddress == null) {
        break missingId;
      }

      id = R.id.RecordMainListDate;
      TextView RecordMainListDate = ViewBindings.findChildViewById(rootView, id);
      if (RecordMainListDate == null) {
        break missingId;
      }

      id = R.id.RecordMainListDis;
      TextView RecordMainListDis = ViewBindings.findChildViewById(rootView, id);
      if (RecordMainListDis == null) {
        break missingId;
      }

      id = R.id.RecordMainListFlyTime;
      TextView RecordMainListFlyTime = ViewBindings.findChildViewById(rootView, id);
      if (RecordMainListFlyTime == null) {
        break missingId;
      }

      id = R.id.RecordMainListHandle;
      LinearLayout RecordMainListHandle = ViewBindings.findChildViewById(rootView, id);
      if (RecordMainListHandle == null) {
        break missingId;
      }

      id = R.id.RecordMainListLay;
      LinearLayout RecordMainListLay = ViewBindings.findChildViewById(rootView, id);
      if (RecordMainListLay == null) {
        break missingId;
      }

      id = R.id.RecordMainListMaxHeight;
      TextView RecordMainListMaxHeight = ViewBindings.findChildViewById(rootView, id);
      if (RecordMainListMaxHeight == null) {
        break missingId;
      }

      id = R.id.RecordMainListPic;
      ImageView RecordMainListPic = ViewBindings.findChildViewById(rootView, id);
      if (RecordMainListPic == null) {
        break missingId;
      }

      id = R.id.RecordMaxAltitude;
      TextView RecordMaxAltitude = ViewBindings.findChildViewById(rootView, id);
      if (RecordMaxAltitude == null) {
        break missingId;
      }

      id = R.id.RecordMaxAltitudeDate;
      TextView RecordMaxAltitudeDate = ViewBindings.findChildViewById(rootView, id);
      if (RecordMaxAltitudeDate == null) {
        break missingId;
      }

      id = R.id.RecordMaxMileage;
      TextView RecordMaxMileage = ViewBindings.findChildViewById(rootView, id);
      if (RecordMaxMileage == null) {
        break missingId;
      }

      id = R.id.RecordMaxMileageDate;
      TextView RecordMaxMileageDate = ViewBindings.findChildViewById(rootView, id);
      if (RecordMaxMileageDate == null) {
        break missingId;
      }

      id = R.id.RecordMaxSpeed;
      TextView RecordMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (RecordMaxSpeed == null) {
        break missingId;
      }

      id = R.id.RecordMaxSpeedDate;
      TextView RecordMaxSpeedDate = ViewBindings.findChildViewById(rootView, id);
      if (RecordMaxSpeedDate == null) {
        break missingId;
      }

      id = R.id.RecordNationalMark;
      ImageView RecordNationalMark = ViewBindings.findChildViewById(rootView, id);
      if (RecordNationalMark == null) {
        break missingId;
      }

      // This cast sits between lookups. A non-SlidingPanel root therefore fails here, after the
      // first nineteen lookups pass and before RecordTitle is checked, so ids missing later in the
      // order are never reported for such a root.
      SlidingPanel RecordSlidingPanel = (SlidingPanel) rootView;

      id = R.id.RecordTitle;
      TextView RecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (RecordTitle == null) {
        break missingId;
      }

      id = R.id.RecordXFootprint;
      TextView RecordXFootprint = ViewBindings.findChildViewById(rootView, id);
      if (RecordXFootprint == null) {
        break missingId;
      }

      id = R.id.airFlyNumber;
      LinearLayout airFlyNumber = ViewBindings.findChildViewById(rootView, id);
      if (airFlyNumber == null) {
        break missingId;
      }

      id = R.id.etSearchContent;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      // The id uses snake case while the local uses camel case, so searching the layout for
      // firstLog will not find it.
      id = R.id.first_log;
      LinearLayout firstLog = ViewBindings.findChildViewById(rootView, id);
      if (firstLog == null) {
        break missingId;
      }

      id = R.id.haiba;
      ImageView haiba = ViewBindings.findChildViewById(rootView, id);
      if (haiba == null) {
        break missingId;
      }

      id = R.id.licheng;
      ImageView licheng = ViewBindings.findChildViewById(rootView, id);
      if (licheng == null) {
        break missingId;
      }

      id = R.id.llSearchFlyRecord;
      LinearLayout llSearchFlyRecord = ViewBindings.findChildViewById(rootView, id);
      if (llSearchFlyRecord == null) {
        break missingId;
      }

      id = R.id.notchScreenFix;
      TextView notchScreenFix = ViewBindings.findChildViewById(rootView, id);
      if (notchScreenFix == null) {
        break missingId;
      }

      id = R.id.setting;
      TextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.shearLay;
      LinearLayout shearLay = ViewBindings.findChildViewById(rootView, id);
      if (shearLay == null) {
        break missingId;
      }

      id = R.id.speed;
      ImageView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      // switch_user, syn_fly_record, user_email and user_icon map to camel-case fields by the same
      // rule; a field must be found under its snake-case id in the layout.
      id = R.id.switch_user;
      ImageView switchUser = ViewBindings.findChildViewById(rootView, id);
      if (switchUser == null) {
        break missingId;
      }

      id = R.id.syn_fly_record;
      LinearLayout synFlyRecord = ViewBindings.findChildViewById(rootView, id);
      if (synFlyRecord == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // This lookup and the two at tvSubmittedLogSearch and tvUserLogSearch require
      // AppCompatTextView; a plain TextView with one of these ids fails with ClassCastException.
      id = R.id.tvBomberLogSearch;
      AppCompatTextView tvBomberLogSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvBomberLogSearch == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      ImageView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvSubmittedLogSearch;
      AppCompatTextView tvSubmittedLogSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmittedLogSearch == null) {
        break missingId;
      }

      id = R.id.tvUserLogSearch;
      AppCompatTextView tvUserLogSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLogSearch == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_icon;
      // The view found must be a RoundImageView or a subclass. A plain ImageView with id user_icon
      // throws ClassCastException even though it is present.
      RoundImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.zujiImage;
      ImageView zujiImage = ViewBindings.findChildViewById(rootView, id);
      if (zujiImage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null. This cast of
      // rootView cannot fail, because the same cast already passed at RecordSlidingPanel.
      return new AlretraRecordBinding((SlidingPanel) rootView, RecordAllDis, RecordAllNumber,
          RecordAllTime, RecordBack, RecordMainListAddress, RecordMainListDate, RecordMainListDis,
          RecordMainListFlyTime, RecordMainListHandle, RecordMainListLay, RecordMainListMaxHeight,
          RecordMainListPic, RecordMaxAltitude, RecordMaxAltitudeDate, RecordMaxMileage,
          RecordMaxMileageDate, RecordMaxSpeed, RecordMaxSpeedDate, RecordNationalMark,
          RecordSlidingPanel, RecordTitle, RecordXFootprint, airFlyNumber, etSearchContent,
          firstLog, haiba, licheng, llSearchFlyRecord, notchScreenFix, setting, shearLay, speed,
          switchUser, synFlyRecord, textView2, tvBomberLogSearch, tvFeedback, tvSubmittedLogSearch,
          tvUserLogSearch, userEmail, userIcon, zujiImage);
    }
    // Example: if etSearchContent and zujiImage are both missing, etSearchContent is checked
    // first, so only it is named. zujiImage surfaces on a later bind, once etSearchContent is
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

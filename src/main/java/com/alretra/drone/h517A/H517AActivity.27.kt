package com.alretra.drone.h517A

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.briverel.hubsanlib.commonwidget.DefaultDialog
import com.alretra.drone.R
import com.alretra.drone.databinding.H517ActivityBinding
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.AirMapFragment
import com.alretra.drone.alretraDrone.view.airmap.AirMapBoxFragment
import com.alretra.drone.alretraDrone.view.airmap.BaseAirMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointHisMode.WaypointHisModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.alretraDrone.view.study.H501MStudyFragment
import com.alretra.drone.alretraDrone.view.video.VideoFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.bridalio.LiveStreamModel
import com.bridalio.dialog.YoutobeHelpDialog
import com.bridalio.utils.CreateBroadcast
import com.bridalio.utils.YoutubeLoginUtils

class H517AActivity : BaseActivity()
    , H517AContract.View, AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener
    , EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener
    , MissionDetailFragment.OnWayPointTypeChangeListener
    , BaseHeadFragment.HeadDataListener , BaseAirMapFragment.MapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener
    , SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener
    , FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener, ParkController.PCListener, RaderShowView.CompassRotateCallBack,
    CameraSetBaseFragment.CameraSetListener{

    private lateinit var mVBinding : H517ActivityBinding
    //read from memory where this app saved logining account
    private val PREF_ACCOUNT_NAME = "accountName"

    /* Youtube permission */
    private var utils: YoutubeLoginUtils? = null


    // Created on first use by showYoutobehelp.
    private var helpdialogs : YoutobeHelpDialog? = null
    // True while the option panels are hidden; setFullScreen flips it on each call.
    private var fullScreen: Boolean = false
    // 1 selects the camera circle as the small window in setFullScreen; any other value selects
    // the map view.
    private var windowsTag: Int = 0

    // Toggles full screen. Leaving full screen restores the option panels with their "in"
    // animations and re-applies thumbnail state; entering hides all panels, the map and the radar.
    private fun setFullScreen() {
        if (fullScreen) {//cancel full screen
            fullScreen = false
            this.mVBinding.fragmentOptionHeadView.visibility = View.VISIBLE
            this.mVBinding.fragmentOptionHeadView.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.fs_head_in
                )
            )
            this.mVBinding.h501mOptionHeadDataFragment.visibility = View.VISIBLE
            this.mVBinding.h501mOptionHeadDataFragment.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.fs_btm_in
                )
            )
            this.mVBinding.h501mOptionLeftFragment.visibility = View.VISIBLE
            this.mVBinding.h501mOptionLeftFragment.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.fs_left_in
                )
            )
            // The right panels reappear using the "out" animation resources, and on entering full
            // screen they hide with the "in" ones; the other panels use the reverse pairing.
            this.mVBinding.h501mOptionRightFragment.visibility = View.VISIBLE
            this.mVBinding.h501mOptionRightFragment.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.fs_right_out
                )
            )
            this.mVBinding.h501mOptionRightLocationshowFragment.visibility =
                View.VISIBLE
            this.mVBinding.h501mOptionRightLocationshowFragment.startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.fs_right2_out)
            )
            this.mVBinding.alretra501FiveModeDialog.visibility = View.VISIBLE
            this.mVBinding.alretra501FiveModeDialog.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.fs_left2_in
                )
            )

            // The thumbnail map tag decides what comes back: "hide" restores the small window and
            // radar and hides the toggle, anything else keeps them hidden and shows the toggle.
            if (mVBinding.thumbnailMapChange.tag == "hide") {
                // windowsTag == 1 selects the camera circle as the small window; any other value
                // selects the map view.
                if (windowsTag == 1) {
                    this.mVBinding.cameraCircleLay.visibility = View.VISIBLE
                } else {
                    this.mVBinding.mapview.visibility = View.VISIBLE
                }
                this.mVBinding.radarButton.visibility = View.VISIBLE
                this.mVBinding.radarAir.visibility =  View.VISIBLE
                this.mVBinding.radarBg.visibility =   View.VISIBLE
                this.mVBinding.radarPlane.visibility = View.VISIBLE
                this.mVBinding.thumbnailMapChange.visibility = View.GONE
            } else {
                if (windowsTag == 1) {
                    // Only the window picked by windowsTag is hidden here; the other keeps its
                    // current visibility.
                    this.mVBinding.cameraCircleLay.visibility = View.GONE
                } else {
                    this.mVBinding.mapview.visibility = View.GONE
                }
                this.mVBinding.radarButton.visibility = View.GONE
                this.mVBinding.radarAir.visibility =  View.GONE
                this.mVBinding.radarBg.visibility =   View.GONE
                this.mVBinding.radarPlane.visibility = View.GONE
                this.mVBinding.thumbnailMapChange.visibility = View.VISIBLE
            }
        } else {//full screen
            // Entering full screen hides the map view and the thumbnail toggle whatever windowsTag
            // is, but cameraCircleLay is left as it was.
            fullScreen = true
            this.mVBinding.fragmentOptionHeadView.visibility = View.GONE
            this.mVBinding.fragmentOptionHeadView.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.fs_head_out
                )
            )
            this.mVBinding.h501mOptionHeadDataFragment.visibility = View.GONE
            this.mVBinding.h501mOptionHeadDataFragment.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.fs_btm_out
                )
            )
            this.mVBinding.h501mOptionLeftFragment.visibility = View.GONE
            this.mVBinding.h501mOptionLeftFragment.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.fs_left_out
                )
            )
            this.mVBinding.h501mOptionRightFragment.visibility = View.GONE
            this.mVBinding.h501mOptionRightFragment.startAnimation(
                AnimationUtils.loadAnimation(this,
                    R.anim.fs_right_in
                )
            )
            this.mVBinding.h501mOptionRightLocationshowFragment.visibility =
                View.GONE
            this.mVBinding.h501mOptionRightLocationshowFragment.startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.fs_right2_in)
            )
            this.mVBinding.alretra501FiveModeDialog.visibility = View.GONE
            this.mVBinding.alretra501FiveModeDialog.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.fs_left2_out
                )
            )
            this.mVBinding.mapview.visibility = View.GONE
            this.mVBinding.mapview.visibility = View.GONE
            this.mVBinding.radarButton.visibility = View.GONE
            this.mVBinding.thumbnailMapChange.visibility = View.GONE
            this.mVBinding.radarAir.visibility =  View.GONE
            this.mVBinding.radarBg.visibility =   View.GONE
            this.mVBinding.radarPlane.visibility = View.GONE
        }
    }


    // The help dialog is created lazily once and reused on every later call.
    fun showYoutobehelp() {
        if (helpdialogs == null) {
            helpdialogs = YoutobeHelpDialog(this)
        }
        helpdialogs!!.show()
    }

    /**
     * Starts the broadcast when a cached authorization younger than 30 minutes exists,
     * otherwise asks for authorization again.
     */
    fun getResultsFromApi() {
        // The loading dialog and utils are created once and reused on later calls, so the dialog
        // is shown only on the first call.
        if (null == this.utils) {
            val resources = this.resources
            val strloding = resources.getString(R.string.Living_start_auth)
            val loalDialog = DefaultDialog(this)
            loalDialog.showDialogForLoading(strloding)
            this.utils = YoutubeLoginUtils(this, loalDialog)
        }
        // Activity-level preferences are private to this activity, so these keys are not visible
        // to other activities' getPreferences.
        val preferences = this.getPreferences(Context.MODE_PRIVATE)
        val authToken = preferences.getString("authtoken", "")
        val result = preferences.getString("authresult", "")
        val time = preferences.getLong("authtime", 0)

        // Reauthorizes when either cached value is empty or the cache is 30 minutes old or more:
        // 30 * 60 * 1000 = 1,800,000 ms. A missing "authtime" defaults to 0, so the age check
        // alone forces reauthorization.
        if (TextUtils.isEmpty(authToken) || TextUtils.isEmpty(result) || System.currentTimeMillis() - time >= 30 * 60 * 1000) {
            this.utils!!.getResultsFromApi(this, true)
        } else if (null == CreateBroadcast.broadcast || TextUtils.isEmpty(LiveStreamModel.rtmpAddress)) {
            val accountName = preferences.getString(PREF_ACCOUNT_NAME, "")
            // An empty stored account name is not passed on, so utils keeps whatever account it
            // already holds.
            if (!TextUtils.isEmpty(accountName)) {
                this.utils!!.setAccountName(accountName)
            }
            this.utils!!.sendBroadcast()
        }
    }

    //method login on youtube
    fun loginYoutube() {
        // utils is only created in getResultsFromApi; calling this first throws a
        // NullPointerException on the !! operator.
        this.utils!!.getResultsFromApi(this, false)
    }
}

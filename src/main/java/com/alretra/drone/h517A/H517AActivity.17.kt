package com.alretra.drone.h517A

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517ActivityBinding
import com.alretra.drone.dialogs.MapChooseDialog
import com.alretra.drone.dialogs.NewGuideDialog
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
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalio.utils.YoutubeLoginUtils

class H517AActivity : BaseActivity(), H517AContract.View,
    AirMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
    H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction,
    AirMapBoxFragment.OnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener,
    MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener,
    BaseAirMapFragment.MapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener,
    SurroundModeDialogFragment.SurroundModeDialogListener,
    WaypointModeDialogFragment.WaypointModeDialogListener,
    WaypointHisModeDialogFragment.WaypointHisModeDialogListener,
    FingerDrawViewListener, VideoFragment.VideoFragmentListener,LineModeDialogFragment.LineModeDialogListener,
    ParkController.PCListener, RaderShowView.CompassRotateCallBack,
    CameraSetBaseFragment.CameraSetListener {
    private val PREF_ACCOUNT_NAME: String
    private val REQUEST_ACCOUNT_PICKER: Int
    private val REQUEST_AUTHORIZATION: Int
    private val REQUEST_GOOGLE_PLAY_SERVICES: Int
    private lateinit var mVBinding: H517ActivityBinding
    private var registerActivity: ActivityResultLauncher<Intent>? = null
    private var utils: YoutubeLoginUtils? = null
    private var windowsTag: Int = 0   // 默认图传为主画面
    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone
    /**
     * When hint is true, the left-side controls go INVISIBLE, keeping their layout space, while
     * the small window and radar views go GONE.
     */
    private fun hintLeftView(hint: Boolean){
        if (hint){
            mVBinding.alretra501FiveModeDialog.visibility=View.INVISIBLE
            mVBinding.h501mOptionLeftFragment.visibility =View.INVISIBLE
            mVBinding.hbsSwitchs.visibility=View.INVISIBLE
            // windowsTag 1 means the small window holds the camera view, so that is the one
            // hidden; otherwise the small window is the map.
            if(windowsTag == 1){
                mVBinding.cameraCircleLay.visibility=View.GONE
            }else{
                mVBinding.mapview.visibility=View.GONE
            }
            mVBinding.radarButton.visibility=View.GONE
            mVBinding.thumbnailMapChange.visibility=View.GONE
            mVBinding.radarAir.visibility = View.GONE
            mVBinding.radarBg.visibility = View.GONE
            mVBinding.radarPlane.visibility = View.GONE

        }else{
            mVBinding.alretra501FiveModeDialog.visibility=View.VISIBLE
            mVBinding.h501mOptionLeftFragment.visibility =View.VISIBLE
            mVBinding.hbsSwitchs.visibility=View.VISIBLE
            // The thumbnail tag decides which set is restored: "hide" brings back the small map or
            // camera window and the radar views and hides the thumbnail toggle; any other tag
            // keeps them hidden and shows only the toggle.
            if (mVBinding.thumbnailMapChange.tag == "hide"){
                if(windowsTag == 1){
                    mVBinding.cameraCircleLay.visibility=View.VISIBLE
                }else{
                    mVBinding.mapview.visibility=View.VISIBLE
                }
                mVBinding.radarButton.visibility=View.VISIBLE
                mVBinding.radarAir.visibility = View.VISIBLE
                mVBinding.radarBg.visibility = View.VISIBLE
                mVBinding.radarPlane.visibility = View.VISIBLE
                mVBinding.thumbnailMapChange.visibility=View.GONE
            }else{
                if(windowsTag == 1){
                    mVBinding.cameraCircleLay.visibility=View.GONE
                }else{
                    mVBinding.mapview.visibility=View.GONE
                }
                mVBinding.radarButton.visibility=View.GONE
                mVBinding.radarAir.visibility = View.GONE
                mVBinding.radarBg.visibility = View.GONE
                mVBinding.radarPlane.visibility = View.GONE
                mVBinding.thumbnailMapChange.visibility=View.VISIBLE
            }
        }
    }
    private fun showGuideDialog() {
        // The guide is built for the drone's currently selected air mode.
        val guideDialog = NewGuideDialog(this,app.drone.airBaseParameters.airSelectMode)
        // The presenter learns the guide has finished only when the dialog is dismissed, whichever
        // way it is closed.
        guideDialog.setOnDismissListener {
            hpresenter.showGuideOver()
        }
        guideDialog.show(this)
    }
    private fun openGPSTips() {
        // The prompt is only offered on API 23 and above and only when GPS is off; on older
        // versions this method does nothing.
        if (Build.VERSION.SDK_INT >= 23 && !checkGPSIsOpen()) {
            val gpsTips = MapChooseDialog(this, resources.getString(R.string.title_alert), resources.getString(R.string.alretra_GPS_dont_opoen),
                resources.getString(R.string.go_to_setting),
                resources.getString(R.string.cancel),0)
            gpsTips.show(this)
            gpsTips.setClicklistener(object :MapChooseDialog.OnCommonClickListenerInterface{
                override fun doConfirm() {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    // The launcher may be null, in which case confirming just closes the dialog
                    // without opening location settings.
                    registerActivity?.launch(intent)
                    gpsTips.dismiss()
                }

                override fun doCancel() {
                    gpsTips.dismiss()
                }
            })
        }
    }

    /**
     * Reports true when the device has no GPS hardware, so the caller shows no settings prompt
     * that could never be satisfied; the user gets a 3-second suggestion notice instead.
     */
    private fun checkGPSIsOpen(): Boolean {
        if (!Utils.hasGPSDevice(this)) {
            noticeTip(resources.getString(R.string.alretra_no_gps_drvier), AnimMessage.SUGGEST_TYPE, 3000)
            return true
        }
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * A result that is not OK, or an unknown request code, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_GOOGLE_PLAY_SERVICES -> if (resultCode == Activity.RESULT_OK) {
                // utils is force-unwrapped here and below, so these results must only arrive after
                // utils has been assigned, or a NullPointerException follows.
                utils!!.getResultsFromApi(this,false)

            }
            // The account name is read only when the picker returned OK with a non-null intent
            // that carries extras, and is stored only if the name itself is non-null.
            REQUEST_ACCOUNT_PICKER -> if (resultCode == Activity.RESULT_OK && data != null &&
                data.extras != null
            ) {
                val accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
                if (accountName != null) {
                    // The chosen account is saved in this activity's private preferences under
                    // PREF_ACCOUNT_NAME, then handed to utils before the request is retried, so
                    // the retry runs with that account.
                    val settings = getPreferences(MODE_PRIVATE)
                    val editor = settings.edit()
                    editor.putString(PREF_ACCOUNT_NAME, accountName)
                    editor.apply()
                    utils!!.setAccountName(accountName)
                    utils!!.getResultsFromApi(this,false)
                }
            }

            // After the user grants authorization, the same request is run again.
            REQUEST_AUTHORIZATION -> if (resultCode == RESULT_OK) {
                utils!!.getResultsFromApi(this,false)
            }
        }
    }

}

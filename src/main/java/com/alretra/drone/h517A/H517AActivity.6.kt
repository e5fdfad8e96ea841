package com.alretra.drone.h517A

import android.view.View
import androidx.core.content.ContextCompat
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.alretra.drone.R
import com.alretra.drone.databinding.H517ActivityBinding
import com.alretra.drone.alretra117S.view.optionFragment.H117SAireAttitudeFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.AirMapFragment
import com.alretra.drone.alretraDrone.view.airmap.AirMapBoxFragment
import com.alretra.drone.alretraDrone.view.airmap.BaseAirMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.joystick.H501MRCFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.H117MHeadDataFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointHisMode.WaypointHisModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.RightOptionFragment
import com.alretra.drone.alretraDrone.view.study.H501MStudyFragment
import com.alretra.drone.alretraDrone.view.video.VideoFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.alretra.drone.widgets.notice.NoticeAnimationManager
import com.bridalio.dialog.OpenAudioDialog

class H517AActivity : BaseActivity(), H517AContract.View,
    AirMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener,
    BaseRightFragment.RightOptionListener,
    H117SRockMapDataFragment.RockMapDataListener,
    EditMapTypeFragment.RockMapTypeListener,
    OnMapInteraction,
    AirMapBoxFragment.OnCameraCoordListener,
    H501MStudyFragment.OnStudyVoerListener,
    MissionDetailFragment.OnWayPointTypeChangeListener,
    BaseHeadFragment.HeadDataListener,
    BaseAirMapFragment.MapFragmentListener,
    FollowModeDialogFragment.FollowModeDialogListener,
    SurroundModeDialogFragment.SurroundModeDialogListener,
    WaypointModeDialogFragment.WaypointModeDialogListener,
    WaypointHisModeDialogFragment.WaypointHisModeDialogListener,
    FingerDrawViewListener,
    VideoFragment.VideoFragmentListener,
    LineModeDialogFragment.LineModeDialogListener,
    ParkController.PCListener,
    RaderShowView.CompassRotateCallBack,
    CameraSetBaseFragment.CameraSetListener {

    private lateinit var mVBinding: H517ActivityBinding
    private var rcFragment: H501MRCFragment? = null
    private var headDataFragment: BaseHeadFragment? = null
    private var aireAttitudeFragment: H117SAireAttitudeFragment? = null
    private var flyOptionFragment: FlyOptionFragment? = null
    private var rightOptionFragment: BaseRightFragment? = null
    private var gestureMapFragment: AirMapFragment? = null
    private var rockMapDataFragment: H117SRockMapDataFragment? = null
    private var modeFragment: ModeFragment? = null
    private var originalityType: Int = 0
    private var dialogs: OpenAudioDialog? = null
    private var noticeAnimationManager: NoticeAnimationManager? = null

    override fun setLiveOpt() {
        PermissionReq.with(this)
            .permissions(*audioPermissions)
            .result(object : ResultListener {
                override fun onGranted() {
                    if (dialogs == null) {
                        // The dialog is built on the first grant only and reused after that.
                        // setinit() runs before every show() so each opening starts from a fresh
                        // state.
                        dialogs = OpenAudioDialog(h517AActivity)
                    }
                    dialogs!!.setinit()
                    dialogs!!.show()
                }

                override fun onDenied() {
                    // A denial does not ask again. It sends the user to the dialog that points to
                    // system settings, passing request code 7.
                    PermissionUtil.showGoSetDialog(
                        h517AActivity,
                        7
                    )

                }
            }).request()

    }

    override fun isShowGridLine(isShow: Boolean) {
        if (isShow) {
            // Preference values 1, 2 and 3 each pick a grid drawable. Any other value leaves the
            // current background as it is, but the view is still made visible.
            when (PreferencesUtils.getInstance().getInt(Constants.ALRETRA_717_GRID_LINE, 0)) {
                1 -> mVBinding.alretraZinoGridLine?.background =
                    ContextCompat.getDrawable(this, R.drawable.image_landscape_mode_grid_lines)
                2 -> mVBinding.alretraZinoGridLine?.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.image_landscape_mode_grid_line_plus_diagonal
                )
                3 -> mVBinding.alretraZinoGridLine?.background = ContextCompat.getDrawable(this, R.drawable.ic_gray_cross)
            }
            mVBinding.alretraZinoGridLine?.visibility = View.VISIBLE
        } else {
            mVBinding.alretraZinoGridLine?.visibility = View.GONE
        }
    }

    private fun setGridLine(isTop: Boolean) {
        val gridLine = PreferencesUtils.getInstance().getInt(Constants.ALRETRA_717_GRID_LINE, 0)
        // A value of 0 means the grid is off, so it stays hidden whatever isTop is.
        when (gridLine) {
            0 -> {
                mVBinding.alretraZinoGridLine?.visibility = View.GONE
            }
            else -> {
                if (isTop) {
                    // Raising the view before it becomes visible makes the grid draw above sibling
                    // views such as the video or map, instead of behind them.
                    mVBinding.alretraZinoGridLine?.bringToFront()
                    when (gridLine) {
                        1 -> mVBinding.alretraZinoGridLine?.background =
                            ContextCompat.getDrawable(this, R.drawable.image_landscape_mode_grid_lines)
                        2 -> mVBinding.alretraZinoGridLine?.background = ContextCompat.getDrawable(
                            this,
                            R.drawable.image_landscape_mode_grid_line_plus_diagonal
                        )
                        3 -> mVBinding.alretraZinoGridLine?.background =
                            ContextCompat.getDrawable(this, R.drawable.ic_gray_cross)
                    }

                    mVBinding.alretraZinoGridLine?.visibility = View.VISIBLE

                } else
                    mVBinding.alretraZinoGridLine?.visibility = View.GONE
            }
        }
    }

    override fun commNiticeMessage(tipContent: String, tipType: Int, tipShowTime: Int) {
        // The tip is matched by its localized text, so only this one message goes through the mode
        // check below. Every other message reaches the queue directly.
        if (tipContent == getString(R.string.h_gz_tips_1)) {
            if (originalityType != AirModeConstantH501M.OriginalityMode.ELLIPSE.value)
                return
            if (originalityType != 11 || originalityType != 20)
                return
        }
        // When no notice manager exists, the message is dropped without any error.
        if (noticeAnimationManager != null) {
            noticeAnimationManager!!.addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime, 10))
        }
    }

    /**
     * Showing the study overlay adds its fragment. Hiding it removes the fragment and only then
     * opens the GPS tips, so the two never appear together.
     */
    override fun showStudy(show: Boolean) {
        if (show) {
            mVBinding.alretraFirstShowBg?.visibility = View.VISIBLE
            addStudyFragment()
        } else {
            mVBinding.alretraFirstShowBg?.visibility = View.GONE
            removerStudyFragment()
            openGPSTips()
        }
    }

    private fun initMap() {
        // The null check makes repeated calls add the map fragment just once. The listener is set
        // on this same instance, so it is in place whatever point the commit runs at.
        if (gestureMapFragment == null) {
            gestureMapFragment = AirMapFragment()
            // commitAllowingStateLoss does not throw if the activity state has already been saved.
            // The cost is that this add can be missing after a restore.
            supportFragmentManager.beginTransaction().add(R.id.mapview, gestureMapFragment!!).commitAllowingStateLoss()
            gestureMapFragment!!.setOnPathFinishedListener(this)
        }
    }

    private fun initJoystick() {
        // The null guard means only one joystick fragment is ever added from this field, however
        // often this method is called.
        if (rcFragment == null) {
            rcFragment = H501MRCFragment()
            supportFragmentManager.beginTransaction().add(R.id.containerRC, rcFragment!!).commitAllowingStateLoss()
        }
    }

    private fun initOption() {
        // Each guarded block adds its fragment once into a fixed container. Call order sets the
        // order of the transactions but not the layout position, which comes from the container
        // ids.
        if (headDataFragment == null) {
            // The field has the base head type, but the concrete fragment here is
            // H117MHeadDataFragment.
            headDataFragment = H117MHeadDataFragment()
            supportFragmentManager.beginTransaction().add(
                R.id.fragment_option_head_view,
                headDataFragment!!
            ).commitAllowingStateLoss()
            // The head listener is attached right after the add. The transaction may still be
            // pending at that moment, but it acts on the same instance.
            headDataFragment?.setHeadDataListener(this)
        }
        if (aireAttitudeFragment == null) {
            aireAttitudeFragment = H117SAireAttitudeFragment()
            supportFragmentManager.beginTransaction().add(
                R.id.h501m_option_head_data_fragment, aireAttitudeFragment!!
            ).commitAllowingStateLoss()
        }
        if (flyOptionFragment == null) {
            flyOptionFragment = FlyOptionFragment()
            supportFragmentManager.beginTransaction().add(
                R.id.h501m_option_left_fragment,
                flyOptionFragment!!
            ).commitAllowingStateLoss()
        }
        if (rightOptionFragment == null) {
            rightOptionFragment = RightOptionFragment()
            supportFragmentManager.beginTransaction().add(
                R.id.h501m_option_right_fragment,
                rightOptionFragment!!
            ).commitAllowingStateLoss()
            // Only the right option and head fragments get this activity as an explicit listener
            // here.
            rightOptionFragment?.setRightOptionListener(this)
        }
        if (rockMapDataFragment == null) {
            rockMapDataFragment = H117SRockMapDataFragment()
            supportFragmentManager.beginTransaction().add(
                R.id.h501m_option_right_locationshow_fragment, rockMapDataFragment!!
            ).commitAllowingStateLoss()
        }
        if (modeFragment == null) {
            modeFragment = ModeFragment()
            // The mode fragment goes into the five-mode dialog container, using the same add-once
            // guard as the others.
            supportFragmentManager.beginTransaction().add(R.id.alretra_501_five_mode_dialog, modeFragment!!)
                .commitAllowingStateLoss()
        }
    }

}

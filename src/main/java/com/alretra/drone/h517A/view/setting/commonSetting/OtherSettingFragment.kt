/*
 * Builds a settings panel from a view binding. Rows are shown or hidden from device-mode checks,
 * the aircraft type and data the drone object already holds. Click handlers flip stored
 * preferences, send a camera command, finish the activity, or open a child fragment with version
 * details. The fragment registers as a drone listener in initView and unregisters in
 * onDestroyView, and serial-number and main-camera events refresh the matching rows in between.
 * addVersion opens or closes the version view depending on whether versionsFragment is null, and
 * isIntoDetail decides how far the back button steps out.
 */
package com.alretra.drone.h517A.view.setting.commonSetting

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517aSettingCommonBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h717A.bean.LiveResultBus
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.AIR_LOG
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.AIR_SN
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.REMOTE_SN
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

/**
 * Receives drone events to refresh rows, and receives VersionsFragment callbacks to retitle the
 * header when a version detail page opens.
 */
class OtherSettingFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener,
    VersionsFragment.VersionListener {

    /**
     * Root of the binding, passed to setHead and searched for the back button; it is assigned in
     * onCreateView, so anything using it must run after that.
     */
    private lateinit var view: View

    private var drone: AlretraDrone? = null

    lateinit var app: AlretraDroneApplication

    /**
     * Set by intoVersionSetting; while true, the back button steps back inside VersionsFragment
     * instead of closing the version view.
     */
    var isIntoDetail = false

    private var mView: H517aSettingCommonBinding? = null
    /**
     * Non-null exactly while the version view is shown, which is how addVersion decides whether to
     * open or close it.
     */
    var versionsFragment: VersionsFragment? = null



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        mView = H517aSettingCommonBinding.inflate(
            inflater, container, false)
        view = mView!!.root

        initView()
        // Sets the header to its main-page state, the same call addVersion makes when the version
        // view closes.
        setHead(view, false, "", true, false)
        return view
    }

    override fun onDestroyView() {
        // Removed before super so events stop reaching the binding; initView adds the listener
        // each time the view is created, and this keeps one registration per view.
        drone?.events?.removeDroneListener(this)
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        app = activity!!.application as AlretraDroneApplication

        drone = app.drone
        drone?.events?.addDroneListener(this)
        // Sets the screen and status-list toggle icons from their stored values before any click
        // can change them.
        getPrefrence()

        // The FPV switch row is shown only when OQC is enabled and the device passes isOQCODevice;
        // if OQC is enabled but none of the three device checks match, the layout default stays.
        if (Utils.isOpenOQC()){
            if (Utils.isOQCODevice()) {
                mView?.llAlretraFpvSwitch?.visibility = View.VISIBLE
                mView?.vAlretraFpvSwitchLine?.visibility = View.VISIBLE
            }
            else if (Utils.isTestDevice()) {
                mView?.llAlretraFpvSwitch?.visibility = View.GONE
                mView?.vAlretraFpvSwitchLine?.visibility = View.GONE
            }
            else if (Utils.isLiveDevice()) {
                mView?.llAlretraFpvSwitch?.visibility = View.GONE
                mView?.vAlretraFpvSwitchLine?.visibility = View.GONE
            }
        }else{
            mView?.llAlretraFpvSwitch?.visibility = View.GONE
            mView?.vAlretraFpvSwitchLine?.visibility = View.GONE
        }

        // H717-type aircraft get the air and remote serial rows and lose the rotating-screen row;
        // other types show the rotating-screen row and keep the serial rows at their layout
        // default.
        if (AirType.isH717Type(drone)) {
            mView?.airSNLine?.visibility = View.VISIBLE
            mView?.airSNLay?.visibility = View.VISIBLE
            mView?.remoteSNLay?.visibility = View.VISIBLE
            mView?.remoteSNLine?.visibility = View.VISIBLE
            val sn = drone?.airBaseParameters?.activationSN
            // The activation serial is written only if it contains a digit, otherwise the existing
            // text stays; onDroneEvent applies the same rule on AIR_SN.
            if (Utils.isContainNumber(sn))
                mView?.ariSN?.text = drone?.airBaseParameters?.activationSN
            val controlSN = drone?.airBaseParameters?.controlSN
            if (!TextUtils.isEmpty(controlSN))
                mView?.remoteSN?.text = drone?.airBaseParameters?.controlSN
            mView?.alretraScreenLay?.visibility = View.GONE
            mView?.alretraScreenLine?.visibility = View.GONE
        } else {
            mView?.alretraScreenLay?.visibility = View.VISIBLE
            mView?.alretraScreenLine?.visibility = View.VISIBLE
        }
        // The remote-ID serial row appears only when ridsn is non-null and non-empty.
        val rIDSN = drone?.ridData?.ridsn
        if (rIDSN.isNullOrEmpty()) {
            mView?.fcSNLine?.visibility = View.GONE
            mView?.fcSNLay?.visibility = View.GONE
        } else {
            mView?.fcSNLine?.visibility = View.VISIBLE
            mView?.fcSNLay?.visibility = View.VISIBLE
            mView?.fcSN?.text = drone?.ridData?.ridsn
        }


        // Requires drone and its 4G data to be present, since the !! throws when the chain yields
        // null.
        if (drone?.air4GData?.isRenewFlowPath!!) {
            mView?.v4GModuleId?.visibility = View.VISIBLE
            mView?.ll4GModuleId?.visibility = View.VISIBLE
            try {
                // Each IMEI digit is shifted by one (mod 10) before display
                var imeiPwd = "";
                // Example: IMEI "4901" becomes "5012" ('9' wraps to 0). A non-digit makes toInt
                // throw, the catch swallows it, and the text is left unchanged because it is set
                // only after the loop.
                if (!drone?.air4GData?.imei.isNullOrEmpty()) {
                    for (i in 0 until drone?.air4GData?.imei!!.length) {
                        val next = drone?.air4GData?.imei!!.substring(i, i + 1)
                        imeiPwd += (next.toInt() + 1) % 10;
                    }
                }
                mView?.tv4GModuleId!!.text = imeiPwd
            } catch (e: Exception) {
            }
        } else {
            mView?.v4GModuleId?.visibility = View.GONE
            mView?.ll4GModuleId?.visibility = View.GONE
        }


        mView?.newGuide?.setOnClickListener(View.OnClickListener {
            // The guide flags are written only when the motors are stopped; the activity then
            // finishes. Otherwise a toast says the aircraft is running.
            if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {

                PreferencesUtils.getInstance().putBoolean(Constants.H517A_USER_NEW_GUIDE, true)
                    .putBoolean("SHOW_GUIDE_FULLSCENERY", true)
                    .putBoolean("SHOW_IMAG_FOLLOW", true)
                activity!!.finish()
            } else {

                app.getToastUtil().showToast(
                    activity, AlretraApplication.getApplication().resources
                        .getString(R.string.alretra_501_air_is_running)
                )
            }
        })


        mView?.versions?.setOnClickListener(View.OnClickListener { addVersion() })


        // Passes the current stored value, and setIsOpenScreen writes its opposite, so each click
        // flips the preference.
        mView?.alretraScreenIsOpen?.setOnClickListener(View.OnClickListener {
            setIsOpenScreen(
                PreferencesUtils.getInstance().getBoolean(
                    "SETTING_ROTATING_SCREEN_117a", false
                )
            )
        })


        mView?.alretraFpvSwitch?.setOnClickListener(View.OnClickListener {
            val mainCam = drone?.airBaseParameters?.mainCam
            // Requests the other camera: mainCam 1 sends 0, anything else (null included) sends 1.
            // The icon is not changed here; an AIR_LOG event updates it through setFpvSwitch.
            if (mainCam != null && mainCam == 1) {
                drone?.sendMsgAPIH517A?.testCamSet(H717CameraParamenter.TEST_CAM_VALUE.test_swicth_Mainphoto.value, 0)
            } else {
                drone?.sendMsgAPIH517A?.testCamSet(H717CameraParamenter.TEST_CAM_VALUE.test_swicth_Mainphoto.value, 1)
            }
        })


        mView?.statusListOpen?.setOnClickListener(View.OnClickListener {
            setIsOpenStatusList(
                PreferencesUtils.getInstance().getBoolean(
                    "STATUS_LIST_SHOW",
                    true
                )
            )
        })

        // Hides the settings list and shows the live-streaming options in its place.
        mView?.livestreaming?.setOnClickListener(View.OnClickListener {
            mView?.commonScrollView?.visibility = View.GONE
            mView?.otherLiveView?.visibility = View.VISIBLE
        })

        mView?.livestreamYoutube?.setOnClickListener(View.OnClickListener {
            mView?.otherLiveView?.visibility = View.GONE
            mView?.commonScrollView?.visibility = View.VISIBLE
            activity!!.finish()
            // Posted as sticky so a subscriber that registers after this activity finishes still
            // receives the request.
            RxBus.getDefault().postSticky(LiveResultBus( "getResultsFromApi"))
        })

    }


    /**
     * 更改显示屏的设定
     *
     * @param isOpenScreen
     */
    private fun setIsOpenScreen(isOpenScreen: Boolean) {
        // The argument is the current stored value, so true stores false and shows the on icon; on
        // pairs with stored false, as in getPrefrence.
        if (isOpenScreen) {
            PreferencesUtils.getInstance().putBoolean("SETTING_ROTATING_SCREEN_117a", false)
            mView?.alretraScreenIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_on)
        } else {
            PreferencesUtils.getInstance().putBoolean("SETTING_ROTATING_SCREEN_117a", true)
            mView?.alretraScreenIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_off)
        }
    }

    /**
     * isOpen is true when mainCam is 1, and that case shows the off icon.
     */
    private fun setFpvSwitch(isOpen: Boolean) {
        if (isOpen) {
            mView?.alretraFpvSwitch?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView?.alretraFpvSwitch?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    /**
     * 更改消息显示列表
     *
     * @param isOpenScreen
     */
    private fun setIsOpenStatusList(isOpenScreen: Boolean) {
        // Same inversion as setIsOpenScreen: stored true is written as false with the on icon; the
        // default read by callers is true.
        if (isOpenScreen) {
            PreferencesUtils.getInstance().putBoolean("STATUS_LIST_SHOW", false)
            mView?.statusListOpen?.setImageResource(R.drawable.zino_grid_line_swith_on)
        } else {
            PreferencesUtils.getInstance().putBoolean("STATUS_LIST_SHOW", true)
            mView?.statusListOpen?.setImageResource(R.drawable.zino_grid_line_swith_off)
        }
    }

    /**
     * 获取对应的设置属性
     */
    private fun getPrefrence() {
        //旋转显示屏
        if (PreferencesUtils.getInstance().getBoolean("SETTING_ROTATING_SCREEN_117a", false)) {
            // Stored true shows the off icon, the pairing setIsOpenScreen keeps when it writes.
            mView?.alretraScreenIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView?.alretraScreenIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
        //消息显示列表
        if (PreferencesUtils.getInstance().getBoolean("STATUS_LIST_SHOW", true)) {
            mView?.statusListOpen?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView?.statusListOpen?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }

    }


    @SuppressLint("SetTextI18n")
    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        `object`: Any
    ) {
        // The drone parameter shadows the field; only the three event types below change the view,
        // all others are ignored.
        when (event) {
            AIR_SN -> {
                val sn = drone.airBaseParameters?.activationSN
                if (Utils.isContainNumber(sn))
                mView?.ariSN?.text = drone.airBaseParameters?.activationSN
            }
            REMOTE_SN -> {
                val controlSN = drone.airBaseParameters?.controlSN
                if (!TextUtils.isEmpty(controlSN))
                    mView?.remoteSN?.text = drone.airBaseParameters?.controlSN
            }

            AIR_LOG -> {
                val mainCam = drone.airBaseParameters?.mainCam
                // Refreshes the FPV switch icon after a camera change requested by the switch
                // handler.
                setFpvSwitch(mainCam == 1)
            }

            else -> {
            }
        }
    }


    /**
     * 版本信息的界面
     */
    private fun addVersion() {
        // Acts as a toggle: with no version fragment it opens one in commonFragment, otherwise it
        // removes it and restores the list.
        if (versionsFragment == null) {

            mView?.commonScrollView?.visibility = View.GONE
            mView?.commonFragment?.visibility = View.VISIBLE

            versionsFragment = VersionsFragment()
            versionsFragment!!.setVersionListener(this)
            val transaction = childFragmentManager.beginTransaction()
            // commitAllowingStateLoss lets the transaction run even after state is saved instead
            // of throwing.
            transaction.replace(R.id.commonFragment, versionsFragment!!)
                .commitAllowingStateLoss()
            setHead(view, true, getString(R.string.lxj_dialog_up_version), true, false)

            // Inside a detail page, back calls mBack and restores the version title; otherwise it
            // calls addVersion, which takes the closing branch.
            view.findViewById<ImageView>(R.id.settingBack).setOnClickListener {
                if (isIntoDetail) {
                    isIntoDetail = false
                    versionsFragment?.mBack()
                    setHead(view, true, getString(R.string.lxj_dialog_up_version), true, false)
                } else {
                    addVersion()
                }
            }
        } else {
            setHead(view, false, "", true, false)
            if (versionsFragment != null && activity != null) {
                mView?.commonFragment?.visibility = View.GONE
                val transaction = childFragmentManager.beginTransaction()
                transaction.remove(versionsFragment!!).commitAllowingStateLoss()
                versionsFragment = null

                mView?.commonScrollView?.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Called by VersionsFragment when a detail page opens; "remote" picks the remote-control
     * title, and any other value, null included, picks the other setting title.
     */
    override fun intoVersionSetting(type: String?) {
        isIntoDetail = true
        if ("remote" == type) {
            setHead(view, true, getString(R.string.remote_control_settings), true, false)
        } else {
            setHead(view, true, getString(R.string.h517_setting_menu_1), true, false)
        }
    }


}

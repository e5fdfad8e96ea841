/*
 * Drives the aircraft settings page. It shows model, version, equipment-certification and gimbal
 * status, edits the minimum return height and auto-park preferences, and opens the waypoint,
 * GPS-test and max-speed subpages as child fragments in one shared container. onCreateView
 * inflates the binding, registers the fragment as a drone listener and fills the labels once
 * through initView. Later heartbeat, disconnection, version and gimbal-error events refresh them
 * through onDroneEvent until onDestroy unregisters. Each add* method is a toggle: the first call
 * slides its subpage in over the hidden scroll view, and the next call slides it out and removes
 * it once the animation ends.
 */
package com.alretra.drone.alretraDrone.view.setting.aircraft

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H501mSettingAircraftBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.view.setting.SettingBaseFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

/**
 * The host activity must implement OnCancelSettingDialog and the application must be an
 * AlretraDroneApplication, because onCreateView casts both without checks.
 */
class H501MFlightDataFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {
    private lateinit var view: View
    var app: AlretraDroneApplication? = null
    private var mView: H501mSettingAircraftBinding? = null
    private var drone: AlretraDrone? = null
    private var waypointFragment: WaypointFragment? = null
    private var gpsTestFragment: GPSTestFragment? = null
    private var maxSpeedFragment: MaxSpeedFragment? = null
    private var listener: OnCancelSettingDialog? = null
    /**
     * The click handler sets this to 1, 2 or 3 just before opening the waypoint, GPS-test or
     * max-speed subpage. It is read only by the GPS-test back handler.
     */
    internal var toType: Int = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in mView for the fragment's lifetime. onDroneEvent and the click
        // handler dereference it with !!, so they rely on this assignment having run.
        mView = H501mSettingAircraftBinding.inflate(inflater, container, false)
        view = mView!!.root
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone
        // Registration happens before the labels are filled, so events arriving afterwards
        // overwrite what initView writes. It is paired with removeDroneListener in onDestroy.
        drone!!.events.addDroneListener(this)

        initView()

        // The same arguments are passed again whenever a subpage closes, which returns the header
        // to the top-level state.
        setHead(view, false, "", true)
        // A host activity that doesn't implement OnCancelSettingDialog makes this cast throw
        // ClassCastException.
        listener = activity as OnCancelSettingDialog
        return view
    }

    /**
     * Reads the drone state once to fill the labels and wires the click and editor listeners. From
     * then on, only onDroneEvent keeps the labels current.
     */
    fun initView() {
        mView!!.otherCheckedGpsTest.setOnClickListener(onClickListener)
        mView!!.waypointParameterSetting.setOnClickListener(onClickListener)
        mView!!.otherAuthentication.setOnClickListener(onClickListener)

        // While disconnected the certification label is blanked. Heartbeat events fill it in once
        // a connection exists.
        if (drone!!.airConnectionStatus.isAirConnection) {
            mView!!.otherAuthenticationStatus.text =
                if (drone!!.airRelayEquipmentCertification.isAirEquipmentCertification) AlretraApplication.getApplication().resources.getString(R.string.alretra_501_setting_other_equipment_certification_yes) else AlretraApplication.getApplication().resources.getString(R.string.alretra_501_setting_other_equipment_certification_no)
        } else {
            mView!!.otherAuthenticationStatus.text = ""
        }
        if (drone!!.airConnectionStatus.isAirConnection) {
            mView!!.settingAirModel.text = drone!!.airBaseParameters.modelName
            mView!!.settingAirVersion.text = drone!!.airBaseParameters.autopilotVer
            mView!!.settingAutopilotVer.text = drone!!.airBaseParameters.softwareVersion
        } else {
            mView!!.settingAutopilotVer.text = ""
            mView!!.settingAirVersion.text = " "
            mView!!.settingAirModel.text = ""
        }
        // Read through safe calls, so the value may be null. Null fails every comparison below,
        // which leaves the optional rows with their layout visibility and the max-speed row
        // without a click listener.
        val airSelectMode = app?.drone?.airBaseParameters?.airSelectMode

        // Return height, max speed and auto park settings are only offered for these models
        if ("H717CK" == airSelectMode || "H717CP" == airSelectMode || "H211A" == airSelectMode || "H117S" == airSelectMode || "Zino-A" == airSelectMode) {
            mView?.miniReturnline?.visibility = View.VISIBLE
            mView?.miniReturnHeightLay?.visibility = View.VISIBLE
            mView?.aireMaxSpeedLine?.visibility = View.VISIBLE
            mView?.aireMaxSpeedLay?.visibility = View.VISIBLE
            mView!!.aireMaxSpeedLay.setOnClickListener(onClickListener)
            mView?.parkline?.visibility = View.VISIBLE
            mView?.parkLay?.visibility = View.VISIBLE
            // Defaults to false when nothing has been saved yet. The two click listeners below
            // store the choice immediately on each tap.
            val park = PreferencesUtils.getInstance().getBoolean(Constants.IS_AUTO_PARK, false)
            mView?.parkOpen?.isChecked = park
            mView?.parkOpen?.setOnClickListener { PreferencesUtils.getInstance().putBoolean(Constants.IS_AUTO_PARK, true) }
            mView?.parkClose?.setOnClickListener { PreferencesUtils.getInstance().putBoolean(Constants.IS_AUTO_PARK, false) }
        }
        // The default of 20 equals the lowest value the editor accepts below.
        val minBackHeight = PreferencesUtils.getInstance().getInt("MIN_BACK_HEIGHT", 20)

        mView?.minBackHeight?.setText("" + minBackHeight)

        mView?.minBackHeight?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the Done action is handled; every other action returns false so the default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val inputMethodManager =
                        v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                    var text = mView?.minBackHeight?.text.toString()
                    // An empty field is treated like an out-of-range value: a toast is shown, the
                    // field is reset to 20 and 20 is saved.
                    if ("" != text) {
                        // Examples: "35" parses and lies in 20..100, so it is saved and the event
                        // is consumed. "12", "150" and "abc" all reset the field and the
                        // preference to 20 and fall through to return false.
                        val height = text.toIntOrNull()

                        if (height != null && height in 20..100) {
                            PreferencesUtils.getInstance().putInt("MIN_BACK_HEIGHT", height)
                            return true
                        } else {
                            app?.toastUtil?.showToast(activity, resources.getString(R.string.setting_input_value_erroe))
                            mView?.minBackHeight?.setText("20")
                            PreferencesUtils.getInstance().putInt("MIN_BACK_HEIGHT", 20)
                        }
                    } else {
                        app?.toastUtil?.showToast(activity, resources.getString(R.string.setting_input_value_erroe))
                        mView?.minBackHeight?.setText("20")
                        PreferencesUtils.getInstance().putInt("MIN_BACK_HEIGHT", 20)
                    }
                }
                return false
            }
        })
    }

    /**
     * This is a property initializer, so it runs at construction, before onCreateView. That is why
     * initView can already pass it to the views.
     */
    private val onClickListener = View.OnClickListener { v ->
        when (v.id) {

            R.id.otherAuthentication -> {
                // Without an air connection, a toast is shown and nothing else happens.
                if (!drone!!.airConnectionStatus.isAirConnection) {
                    app?.toastUtil?.showToast(activity, resources.getString(R.string.disconnected))
                    return@OnClickListener
                }
                // A bind request is accepted only while the motors report the stopped status. The
                // flag is stored first, then the host is asked to close the dialog.
                if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                    PreferencesUtils.getInstance().putBoolean(Constants.H501M_REQUEST_BIND, true)
                    listener!!.cancelDialog()
                } else {
                    app?.toastUtil?.showToast(
                        activity,
                        AlretraApplication.getApplication().resources.getString(R.string.alretra_501_air_is_running)
                    )
                }
            }

            R.id.otherCheckedGpsTest -> {
                toType = 2
                addgpsTest()
            }

            R.id.waypointParameterSetting -> {
                toType = 1
                addAirCraft()
            }

            R.id.aireMaxSpeedLay -> {
                // The version gate runs whenever autopilotVer is not the empty string, including
                // when it is null. Only an empty version skips straight to opening the page.
                if (drone?.airBaseParameters?.autopilotVer != "") {
                    // checkFKVersion receives the parts 1, 1, 50 together with the current
                    // version. When it returns false, a tip is shown and the page stays closed.
                    if (!Utils.checkFKVersion(arrayOf("1", "1", "50"), drone?.airBaseParameters?.autopilotVer)) {
                        app?.toastUtil?.showToast(
                            activity,
                            AlretraApplication.getApplication().resources.getString(R.string.zino_setting_tips2)
                        )
                        return@OnClickListener
                    }
                }
                toType = 3
                addMaxSpeed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Uses the drone passed in rather than the field. Only four event types are handled and all
     * others are ignored. Three branches dereference mView with !!, so they assume the view has
     * been created.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, obj: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
                // A heartbeat refreshes the certification label only while connected. Clearing it
                // is left to the disconnection event.
                if (drone.airConnectionStatus.isAirConnection) {
                    mView!!.otherAuthenticationStatus.text =
                        if (drone.airRelayEquipmentCertification.isAirEquipmentCertification) AlretraApplication.getApplication().resources.getString(R.string.alretra_501_setting_other_equipment_certification_yes) else AlretraApplication.getApplication().resources.getString(R.string.alretra_501_setting_other_equipment_certification_no)
                }
            }

            // Disconnection clears the certification and both version labels, but the model name
            // stays as it was.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                mView!!.otherAuthenticationStatus.text = ""
                mView!!.settingAirVersion.text = " "
                mView!!.settingAutopilotVer.text = ""
            }

            // Fills the same two labels that initView fills from airBaseParameters when connected.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_SOFT_VERSION -> {
                mView!!.settingAirVersion.text = drone.airBaseParameters.autopilotVer
                mView!!.settingAutopilotVer.text = drone.airBaseParameters.softwareVersion
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOUD_ERROR_TIPS ->
                if (mView?.cloudVersion != null) {
                    LogX.e("object:$obj")
                    if (drone.airBaseParameters.isCloudGood) {
                        mView?.cloudStatus?.text = getString(R.string.cloudStatusGood)
                        mView?.cloudStatus?.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.white))
                    } else {
                        // Left-pad the gimbal exception code to four hex digits
                        var yuntaiException = Utils.IntToHex(drone.airBaseParameters.yuntaiException)
                        // Example: a hex string "1A" has length 2 and gets "00" in front, giving
                        // "001A". An empty string and strings of four or more characters are left
                        // unchanged.
                        if (yuntaiException.length < 4) {
                            if (yuntaiException.isNotEmpty() && yuntaiException.length >= 3) {
                                yuntaiException = "0$yuntaiException"
                            } else if (yuntaiException.isNotEmpty() && yuntaiException.length >= 2) {
                                yuntaiException = "00$yuntaiException"
                            } else if (yuntaiException.isNotEmpty() && yuntaiException.length >= 1) {
                                yuntaiException = "000$yuntaiException"
                            }
                        }
                        // The text is the bad-status string, then cloudErrorCode, then "0x" and
                        // the padded hex. With "001A" it ends in "0x001A".
                        mView?.cloudStatus?.text = getString(R.string.cloudStatusBad) + drone.airBaseParameters.cloudErrorCode + "0x" + yuntaiException
                        mView?.cloudStatus?.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.red))
                    }
                }

            else -> {}
        }
    }

    /**
     * On the first call it hides the scroll view, slides the container in, places a new
     * WaypointFragment and points the back button here. On the next call it restores the header
     * and slides the container out. The scroll view is shown again right away with a fade. When
     * activity is null on the closing branch, only the header is reset and the child fragment
     * stays.
     */
    fun addAirCraft() {
        if (waypointFragment == null) {
            mView?.aircraftScrollView?.visibility = View.GONE
            mView?.aricraftFragment?.visibility = View.VISIBLE
            if (activity != null) {
                val animation = AnimationUtils.loadAnimation(activity, R.anim.h501m_setting_in)
                mView?.aricraftFragment?.startAnimation(animation)
            }
            waypointFragment = WaypointFragment()
            // replace swaps out whatever child currently occupies the shared container.
            // commitAllowingStateLoss still commits after state has been saved, at the cost of the
            // transaction not being restored.
            childFragmentManager.beginTransaction().replace(R.id.aricraftFragment, waypointFragment!!).commitAllowingStateLoss()
            setHead(view, true, getString(R.string.setting_ari_craft), true)
            // The back button re-enters this method, which now takes the closing branch because
            // waypointFragment is set.
            mView!!.h501mSettingHead.settingBack.setOnClickListener { addAirCraft() }

        } else {
            setHead(view, false, "", true)
            if (waypointFragment != null && activity != null) {
                val animation = AnimationUtils.loadAnimation(activity, R.anim.h501m_setting_out)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        mView?.aricraftFragment?.visibility = View.GONE
                        if (waypointFragment != null) {
                            // Removal waits for the slide-out to end so the content stays visible
                            // while it moves. The field is cleared only then, so the next call
                            // creates a fresh instance.
                            childFragmentManager.beginTransaction().remove(waypointFragment!!).commitAllowingStateLoss()
                        }
                        waypointFragment = null
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                mView?.aricraftFragment?.startAnimation(animation)
                mView?.aircraftScrollView?.visibility = View.VISIBLE
                val mAnimation = AnimationUtils.loadAnimation(activity, R.anim.h501m_setting_in_alpha)
                mView?.aircraftScrollView?.startAnimation(mAnimation)

            }
        }
    }

    /**
     * Same open/close toggle as addAirCraft, using gpsTestFragment and the GPS-test title.
     */
    fun addgpsTest() {
        if (gpsTestFragment == null) {
            mView?.aircraftScrollView?.visibility = View.GONE
            mView?.aricraftFragment?.visibility = View.VISIBLE
            if (activity != null) {
                val animation = AnimationUtils.loadAnimation(activity, R.anim.h501m_setting_in)
                mView?.aricraftFragment?.startAnimation(animation)
            }
            gpsTestFragment = GPSTestFragment()
            childFragmentManager.beginTransaction().replace(R.id.aricraftFragment, gpsTestFragment!!).commitAllowingStateLoss()
            setHead(view, true, getString(R.string.setting_flight_parameter_user_test_gps), true)
            // Routes back by toType. When opened from otherCheckedGpsTest, toType is 2, so back
            // calls addgpsTest and closes this page. A value of 1 closes through addAirCraft
            // instead.
            mView!!.h501mSettingHead.settingBack.setOnClickListener { if (toType == 1) addAirCraft() else addgpsTest() }

        } else {
            setHead(view, false, "", true)
            if (gpsTestFragment != null && activity != null) {
                val animation = AnimationUtils.loadAnimation(activity, R.anim.h501m_setting_out)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        mView?.aricraftFragment?.visibility = View.GONE
                        if (gpsTestFragment != null) {
                            childFragmentManager.beginTransaction().remove(gpsTestFragment!!).commitAllowingStateLoss()
                        }
                        gpsTestFragment = null
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                mView?.aricraftFragment?.startAnimation(animation)
                mView?.aircraftScrollView?.visibility = View.VISIBLE
                val mAnimation = AnimationUtils.loadAnimation(activity, R.anim.h501m_setting_in_alpha)
                mView?.aircraftScrollView?.startAnimation(mAnimation)

            }
        }
    }

    /**
     * Same open/close toggle, for the max-speed page. The click handler reaches it only when the
     * version gate above passes.
     */
    fun addMaxSpeed() {
        if (maxSpeedFragment == null) {
            mView?.aircraftScrollView?.visibility = View.GONE
            mView?.aricraftFragment?.visibility = View.VISIBLE
            if (activity != null) {
                val animation = AnimationUtils.loadAnimation(activity, R.anim.h501m_setting_in)
                mView?.aricraftFragment?.startAnimation(animation)
            }
            maxSpeedFragment = MaxSpeedFragment()
            childFragmentManager.beginTransaction().replace(R.id.aricraftFragment, maxSpeedFragment!!).commitAllowingStateLoss()
            setHead(view, true, getString(R.string.zino_air_max_speed), true)
            mView!!.h501mSettingHead.settingBack.setOnClickListener { addMaxSpeed() }

        } else {

            setHead(view, false, "", true)

            if (maxSpeedFragment != null && activity != null) {
                val animation = AnimationUtils.loadAnimation(activity, R.anim.h501m_setting_out)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        mView?.aricraftFragment?.visibility = View.GONE
                        if (maxSpeedFragment != null) {
                            childFragmentManager.beginTransaction().remove(maxSpeedFragment!!).commitAllowingStateLoss()
                        }
                        maxSpeedFragment = null
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                mView?.aricraftFragment?.startAnimation(animation)
                mView?.aircraftScrollView?.visibility = View.VISIBLE
                val mAnimation = AnimationUtils.loadAnimation(activity, R.anim.h501m_setting_in_alpha)
                mView?.aircraftScrollView?.startAnimation(mAnimation)
            }
        }
    }

    /**
     * Undoes the registration from onCreateView. The !! requires that onCreateView has run and set
     * the drone.
     */
    override fun onDestroy() {
        drone!!.events.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * The host activity implements this. cancelDialog is called only after a bind request has been
     * stored with the motors stopped.
     */
    interface OnCancelSettingDialog {
        fun cancelDialog()
    }
}

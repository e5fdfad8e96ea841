package com.alretra.drone.h517A.view.setting.aircraft

import android.content.DialogInterface
import android.view.View
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.R
import com.alretra.drone.RID.ui.RIDFragment
import com.alretra.drone.databinding.H517aSettingAircraftBinding
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.adapter.SpinerPopWindow
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirImage

// FlightDataFragment handles the aircraft, remote ID, other setting and low battery
// sub-screens and the calibration tip dialogs.
class FlightDataFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {
    private lateinit var view: View
    private var mSpinerPopWindow: SpinerPopWindow<String>? = null
    private var mSpinerPopWindowLight: SpinerPopWindow<String>? = null
    private var drone: AlretraDrone? = null
    private var mView: H517aSettingAircraftBinding? = null
    private var mMyHandler: MyHandler? = null

    private fun addAirCraft() {
        if (null == waypointFragment) {
            if (null != mView) {
                mView!!.aircraftScrollView.visibility = View.GONE
            }
            if (null != mView) {
                mView!!.aricraftFragment.visibility = View.VISIBLE
            }
            // A non-null waypointFragment marks the sub-screen as open; the method toggles on it,
            // so it must be cleared whenever the fragment is removed.
            waypointFragment = WaypointFragment()
            childFragmentManager.beginTransaction()
                .replace(R.id.aricraftFragment, waypointFragment!!)
                .commitAllowingStateLoss()
            // The back button is rebound to this same method, so the next tap takes the else
            // branch and closes the sub-screen again.
            setHead(view!!, true, getString(R.string.setting_ari_craft), true, false)
            mView!!.h501mSettingHead.settingBack.setOnClickListener { addAirCraft() }
        } else {
            setHead(view!!, false, "", true, false)
            if (null != waypointFragment && null != activity) {
                if (null != mView) {
                    mView!!.aricraftFragment.visibility = View.GONE
                }
                childFragmentManager.beginTransaction()
                    .remove(waypointFragment!!)
                    .commitAllowingStateLoss()
                // Clearing the reference is what lets the next call open a fresh WaypointFragment
                // instead of closing again.
                waypointFragment = null
                mView?.aircraftScrollView?.visibility = View.VISIBLE
            }
        }
    }

    private var remotelyRIDFragment: RIDFragment? = null
    private var otherSettingFragment: OtherSettingFragment? = null
    private var waypointFragment: WaypointFragment? = null
    private fun remotelyRID() {
        if (null == remotelyRIDFragment) {
            if (null != mView) {
                mView!!.aircraftScrollView.visibility = View.GONE
            }
            if (null != mView) {
                mView!!.aricraftFragment.visibility = View.VISIBLE
            }
            remotelyRIDFragment = RIDFragment()
            // Unlike the other sub-screens, the remote ID screen goes through the parent
            // fragmentManager with commit(), so it is skipped when fragmentManager is null and
            // throws if state was already saved.
            fragmentManager?.beginTransaction()
                ?.replace(R.id.aricraftFragment, remotelyRIDFragment!!)
                ?.commit()
            // Rebinding back to remotelyRID makes a second tap remove the RID screen and show the
            // scroll view again.
            setHead(view!!, true, getString(R.string.drone_system_remote_id), true, false)
            mView!!.h501mSettingHead.settingBack.setOnClickListener { remotelyRID() }
        } else {
            setHead(view!!, false, "", true, false)
            if (null != remotelyRIDFragment && null != activity) {
                if (null != mView) {
                    mView!!.aricraftFragment.visibility = View.GONE
                }
                fragmentManager?.beginTransaction()
                    ?.remove(remotelyRIDFragment!!)
                    ?.commit()
                // Reset only after removal so the toggle starts over from the open branch.
                remotelyRIDFragment = null
                mView?.aircraftScrollView?.visibility = View.VISIBLE
            }
        }
    }

    private fun addOtherSetting() {
        if (null == otherSettingFragment) {
            if (null != mView) {
                mView!!.aircraftScrollView.visibility = View.GONE
            }
            if (null != mView) {
                mView!!.aricraftFragment.visibility = View.VISIBLE
            }
            otherSettingFragment = OtherSettingFragment()
            // commitAllowingStateLoss lets the swap go through even after state is saved; the
            // change may then be lost on restore.
            childFragmentManager.beginTransaction()
                .replace(R.id.aricraftFragment, otherSettingFragment!!)
                .commitAllowingStateLoss()
            setHead(view!!, true, getString(R.string.h517_setting_aircraft_4), true, false)
            mView!!.h501mSettingHead.settingBack.setOnClickListener { addOtherSetting() }
        } else {
            // The header is reset before the activity check, so with no activity the title clears
            // but the sub-screen stays.
            setHead(view!!, false, "", true, false)
            if (null != otherSettingFragment && null != activity) {
                if (null != mView) {
                    mView!!.aricraftFragment.visibility = View.GONE
                }
                childFragmentManager.beginTransaction()
                    .remove(otherSettingFragment!!)
                    .commitAllowingStateLoss()
                otherSettingFragment = null
                mView?.aircraftScrollView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The pop-up windows are dismissed here so they do not outlive the visible fragment.
     */
    override fun onStop() {
        if (null != mSpinerPopWindow) {
            mSpinerPopWindow!!.dismiss()
        }
        if (null != mSpinerPopWindowLight) {
            mSpinerPopWindowLight!!.dismiss()
        }
        super.onStop()
    }

    override fun onDestroy() {
        if (null != mSpinerPopWindow) {
            mSpinerPopWindow!!.dismiss()
        }
        if (null != mSpinerPopWindowLight) {
            mSpinerPopWindowLight!!.dismiss()
        }
        if (null != drone) {
            // Unregistering stops drone callbacks from reaching a destroyed fragment.
            drone!!.events?.removeDroneListener(this)
        }
        if (null != mMyHandler) {
            // Dropping pending messages keeps queued work from touching the view after destroy.
            mMyHandler!!.removeCallbacksAndMessages(null)
        }
        mMyHandler = null
        super.onDestroy()
    }

    /**
     * Shows the low battery return option and toggles it on tap.
     */
    private fun h117MBattery() {
        mView?.lowBatteryLay?.visibility = View.VISIBLE
        mView?.batteryLine?.visibility = View.VISIBLE
        // Each tap flips the stored LOWPOWER_RETURN_BACK_OFF flag, then getPreferenceBack redraws
        // the switch from the stored value.
        mView?.lowBatteryImage?.setOnClickListener {
            if (PreferencesUtils.getInstance().getBoolean("LOWPOWER_RETURN_BACK_OFF", false)) {
                PreferencesUtils.getInstance().putBoolean("LOWPOWER_RETURN_BACK_OFF", false)
            } else {
                PreferencesUtils.getInstance().putBoolean("LOWPOWER_RETURN_BACK_OFF", true)
            }
            getPreferenceBack()
        }
    }

    /**
     * isOff true shows the "on" switch image with tip2, false shows the "off" image with tip1.
     */
    private fun lowpowerBackOff(isOff: Boolean) {
        if (isOff) {
            mView?.lowBatteryImage?.setImageResource(R.drawable.zino_grid_line_swith_on)
            mView?.lowBatteryTip?.text = getText(R.string.low_battery_option_tip2)
        } else {
            mView?.lowBatteryImage?.setImageResource(R.drawable.zino_grid_line_swith_off)
            mView?.lowBatteryTip?.text = getText(R.string.low_battery_option_tip1)
        }
    }

    private fun getPreferenceBack() {
        // Defaults to false when the flag was never stored, so the switch starts off.
        val isOff = PreferencesUtils.getInstance().getBoolean("LOWPOWER_RETURN_BACK_OFF", false)
        lowpowerBackOff(isOff)
    }

    private var btrTipsDialgo: CommonDialog? = null

    private fun horizontalTips() {
        // Only one dialog is built at a time; a second call while it is showing does nothing.
        if (btrTipsDialgo == null) {
            // The calibration animation is picked from the connected drone, which may be null.
            val picGif = AirImage.optCalibrationPageAircraftGif(drone)
            btrTipsDialgo = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.PIC_TIPS)
                .setContent(R.string.tips47)
                .setPicGif(picGif)
                .setRightButton(
                    R.string.alretra_hy007_start_calibration
                ) { dialog: DialogInterface, v: Int ->
                    PreferencesUtils.getInstance().putBoolean(
                        Constants.H517A_CALLCALIBRATION_LEVEL, true
                    )
                    // The flag is stored before finishing the activity, so the next screen can
                    // pick up the level calibration request.
                    activity!!.finish()
                    dialog.dismiss()
                }
                .setLeftButton(
                    R.string.cancel
                ) { dialog: DialogInterface, v: Int -> dialog.dismiss() }
                .setDisListener { dialog: DialogInterface? ->
                    if (null != btrTipsDialgo) {
                        btrTipsDialgo!!.userOnDismiss()
                    }
                    // Nulling the field on dismiss, however it happens, lets the next
                    // horizontalTips call build a new dialog.
                    btrTipsDialgo = null
                }
                .build()
            if (null != btrTipsDialgo) {
                btrTipsDialgo!!.show()
            }
        }
    }

    private var btrTipsH817Dialgo: CommonDialog? = null
    /**
     * Same flow as horizontalTips but with a titled text dialog and no animation.
     */
    private fun horizontalH817Tips() {
        if (btrTipsH817Dialgo == null) {
            btrTipsH817Dialgo = CommonDialog.BuilderType(
                activity
            )
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setContent(R.string.tips47)
                .setTitle(R.string.title_alert)
                .setRightButton(
                    R.string.alretra_hy007_start_calibration
                ) { dialog: DialogInterface, v: Int ->
                    PreferencesUtils.getInstance().putBoolean(
                        Constants.H517A_CALLCALIBRATION_LEVEL, true
                    )
                    // Stores the calibration request, then closes the activity as in
                    // horizontalTips.
                    activity!!.finish()
                    dialog.dismiss()
                }
                .setLeftButton(
                    R.string.cancel
                ) { dialog: DialogInterface, v: Int -> dialog.dismiss() }
                .setDisListener { dialog: DialogInterface? ->
                    if (null != btrTipsH817Dialgo) {
                        btrTipsH817Dialgo!!.userOnDismiss()
                    }
                    // Cleared on every dismiss so the dialog can be shown again later.
                    btrTipsH817Dialgo = null
                }
                .build()
            if (null != btrTipsH817Dialgo) {
                btrTipsH817Dialgo!!.show()
            }
        }
    }
}

/*
 * Shows the drone's battery readings on a settings page and lets the user toggle low-battery
 * return and battery adaptive protection. onCreateView binds the layout, registers the fragment as
 * a drone event listener, hides rows the aircraft type lacks, and fills values if the link is
 * already up. After that, onDroneEvent drives the page: battery events refill the numbers,
 * disconnection zeroes them, and avoidance-status events post a message to MyHandler, which
 * redraws the protection switch on the main thread. setBatteryValue handles most aircraft and
 * passes H717 types to setBatteryValueH717B. onDestroy removes the listener that onCreateView
 * added.
 */
package com.alretra.drone.h517A.view.setting.battery

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517aSettingBatteryBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference

class BatterySettingFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {
    private var drone: AlretraDrone? = null
    private var app: AlretraDroneApplication? = null
    /**
     * Per-cell scale bounds: a cell at or below minVol draws an empty share and one at or above
     * maxVol a full share. setBatteryValue uses them as given and setBatteryValueH717B multiplies
     * them by 100.
     */
    private var minVol: Int = 34
    private var maxVol: Int = 43

    private var mVDBind: H517aSettingBatteryBinding? = null
    /**
     * Non-null only while the "more" sub-page is shown, so addBatteryMore uses it as its
     * open/closed flag.
     */
    private var mBatteryMoreFragment: BatteryMoreFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVDBind = H517aSettingBatteryBinding.inflate(inflater, container, false)
        // Throws if the fragment is not attached to an activity when the view is built.
        app = activity!!.application as AlretraDroneApplication
        drone = app?.drone
        // Registered on every view creation and removed only in onDestroy.
        drone?.events?.addDroneListener(this)

        mMyHandler = MyHandler(this)

        initView()
        setHead(mVDBind?.root, false, "", true, false)

        // Two-cell types hide the third and fourth bars, and three-cell types hide only the
        // fourth, matching how many bars setBatteryValueH717B fills.
        if (AirType.isBattery2PlaneType(drone)) {
            mVDBind?.batteryFourProgressBar?.visibility = View.GONE
            mVDBind?.batteryFourText?.visibility = View.GONE

            mVDBind?.batteryThreeProgressBar?.visibility = View.GONE
            mVDBind?.batteryThreeText?.visibility = View.GONE
            mVDBind?.batterySuiLay?.visibility = View.INVISIBLE
        } else if (AirType.isBattery3PlaneType(drone)) {
            mVDBind?.batteryFourProgressBar?.visibility = View.GONE
            mVDBind?.batteryFourText?.visibility = View.GONE
        }

        if (AirType.is817Dor817DRAirPlanType(drone)) {
            mVDBind?.batteryTemperature?.visibility = View.INVISIBLE
            mVDBind?.batteryTemText?.visibility = View.INVISIBLE
        }

        if (AirType.isBatAdaptiveProtectionAir(drone)) {
            mVDBind?.batAdaptiveProtectionLay?.visibility = View.VISIBLE
            mVDBind?.vBatAdaptiveProtection?.visibility = View.VISIBLE
        }

        // Throws if drone or its connection status is null. Values are filled in only when already
        // connected; later updates come from ALRETRA_BATTERY events.
        val airConnection: Boolean = drone?.airConnectionStatus?.isAirConnection!!
        if (airConnection) {
            setBatteryValue()
        }

        return mVDBind?.root
    }

    /**
     * Last protection-switch value drawn by MyHandler; -1 matches no real value, so the first
     * message always redraws the icon.
     */
    private var batAdaptiveProtectionSwitchTemp: Int = -1
    /**
     * Runs on the main looper, so the icon change it makes happens on the UI thread even though
     * the message is sent from onDroneEvent.
     */
    inner class MyHandler(activity: Fragment) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Fragment>

        init {
            mActivityReference = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // Skips the redraw when the reported value equals the last one drawn.
                    if (batAdaptiveProtectionSwitchTemp == drone?.airMode?.batAdaptiveProtectionSwitch) {
                        return
                    }
                    // A value of 0 draws the "off" icon and 1 the "on" icon (see
                    // batAdaptiveProtectionSwitch); other values change nothing here but are still
                    // stored below.
                    if (drone?.airMode?.batAdaptiveProtectionSwitch == 0) {
                        batAdaptiveProtectionSwitch(true)
                    } else if (drone?.airMode?.batAdaptiveProtectionSwitch == 1) {
                        batAdaptiveProtectionSwitch(false)
                    }
                    // Throws if the drone or its air mode is null at this point.
                    batAdaptiveProtectionSwitchTemp = drone?.airMode?.batAdaptiveProtectionSwitch!!
                }
            }
        }
    }

    /**
     * Set in onCreateView before initView, so it exists by the time any AVOIDANCE_STATUS event can
     * post to it.
     */
    internal var mMyHandler: MyHandler? = null

    /**
     * Reads the stored low-battery flag first so the switch shows the saved state before any
     * click.
     */
    private fun initView() {
        getPreference()
        mVDBind?.batteryMore?.setOnClickListener {
            addBatteryMore()
        }
        // Flips the stored flag and then rereads it, so the icon and tip always show what was
        // saved.
        mVDBind?.lowBatteryImage?.setOnClickListener {
            if (PreferencesUtils.getInstance().getBoolean("LOWPOWER_RETURN_BACK_OFF", false)) {
                PreferencesUtils.getInstance().putBoolean("LOWPOWER_RETURN_BACK_OFF", false)
            } else {
                PreferencesUtils.getInstance().putBoolean("LOWPOWER_RETURN_BACK_OFF", true)
            }
            getPreference()
        }
        mVDBind?.batAdaptiveProtectionSwitch?.setOnClickListener {
            // While motors rotate, the change is refused and a three-second suggestion tip is
            // dispatched instead.
            if (drone?.airMode?.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                val info7 = getString(R.string.agora_4g_forbid_open_inflying)
                commNotify(info7, AnimMessage.SUGGEST_TYPE, 3000)
                return@setOnClickListener
            }
            // Sends the value the drone currently reports for the switch; the icon is not changed
            // here, only by MyHandler.
            if (drone?.airMode?.batAdaptiveProtectionSwitch==0){
                drone?.sendMsgAPIH517A?.batAdaptiveProtectionSwitch(0)
            }else if (drone?.airMode?.batAdaptiveProtectionSwitch == 1){
                drone?.sendMsgAPIH517A?.batAdaptiveProtectionSwitch(1)
            }
        }
    }

    /**
     * true draws the "off" image and false the "on" image; MyHandler passes true when the drone
     * reports 0.
     */
    private fun batAdaptiveProtectionSwitch(onOff: Boolean) {
        if (onOff) {
            mVDBind?.batAdaptiveProtectionSwitch?.setImageResource(R.drawable.zino_grid_line_swith_off)

        } else {
            mVDBind?.batAdaptiveProtectionSwitch?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    private fun getPreference() {
        lowpowerBackOff(
                PreferencesUtils.getInstance().getBoolean("LOWPOWER_RETURN_BACK_OFF", false)
        )
    }
    /**
     * true (stored flag set) shows the "on" image with the second tip, false the "off" image with
     * the first tip.
     */
    private fun lowpowerBackOff(onOff: Boolean) {
        if (!onOff) {
            mVDBind?.lowBatteryImage?.setImageResource(R.drawable.zino_grid_line_swith_off)
            mVDBind?.lowBatteryTip?.text = getText(R.string.low_battery_option_tip1)
        } else {
            mVDBind?.lowBatteryImage?.setImageResource(R.drawable.zino_grid_line_swith_on)
            mVDBind?.lowBatteryTip?.text = getText(R.string.low_battery_option_tip2)
        }
    }

    /**
     * Toggles the "more" sub-page: the first call opens it, the next call (from the rebound back
     * button) closes it.
     */
    private fun addBatteryMore() {
        if (null ==mBatteryMoreFragment) {
            // Hides the main settings view so the child fragment placed in the batteryFragment
            // container is what the user sees.
            mVDBind!!.mapSetView!!.visibility = View.GONE
            mBatteryMoreFragment = BatteryMoreFragment()
            // commitAllowingStateLoss lets the transaction run even after the activity has saved
            // its state, instead of throwing.
            childFragmentManager
                    .beginTransaction()
                    .replace(R.id.batteryFragment, mBatteryMoreFragment!!)
                    .commitAllowingStateLoss()
            // Switches the header to its back-enabled form with the "more" title.
            setHead(mVDBind?.root, true, getString(R.string.alretra_more), true, false)

            //重新设置返回键事件
            mVDBind!!.root.findViewById<ImageView>(R.id.settingBack)
                    .setOnClickListener { view: View? -> addBatteryMore() }
        } else {
            // view is the root returned from onCreateView, so this restores the plain header on
            // the same layout.
            setHead(view, false, "", true, false)
            if (null !=mBatteryMoreFragment) {
                mVDBind!!.mapSetView!!.visibility = View.VISIBLE
                childFragmentManager
                        .beginTransaction()
                        .remove(mBatteryMoreFragment!!)
                        .commitAllowingStateLoss()
                // Clearing the reference puts the fragment back in the closed state for the next
                // toggle.
                mBatteryMoreFragment = null
            }
        }
    }


    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        `object`: Any?
    ) {
        when (event) {
            // Refills every battery field from the drone's current battery object.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_BATTERY -> {
                setBatteryValue()
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_BATTERY_DIFFERENTIAL_PRESSURE -> {
                // Throws if the drone or its battery is null; only the true case changes the text
                // and colour.
                if (drone?.battery?.isBatteryXundian!!) {
                    mVDBind?.batteryDifferentialPressure?.text = getString(R.string.cloudStatusBad)
                    mVDBind?.batteryDifferentialPressure?.setTextColor(
                        ContextCompat.getColor(
                            AlretraDroneApplication.getApplication(),
                            R.color.red
                        )
                    )
                }
            }
            // Resets every cell, capacity, voltage, time and temperature field to zero and shows
            // the good status.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                mVDBind?.batteryOneText?.text = "0V"
                mVDBind?.batteryOneProgressBar?.progress = 0
                mVDBind?.batteryTwoText?.text = "0V"
                mVDBind?.batteryTwoProgressBar?.progress = 0
                mVDBind?.batteryThreeText?.text = "0V"
                mVDBind?.batteryThreeProgressBar?.progress = 0
                mVDBind?.batteryFourText?.text = "0V"
                mVDBind?.batteryFourProgressBar?.progress = 0

                mVDBind?.hasFlightTime?.text = "00:00"
                mVDBind?.batteryStatus?.text = activity?.resources?.getString(R.string.cloudStatusGood)
                mVDBind?.surplusTotalPower?.text = "0mah"
                mVDBind?.surplusTotalVoltage?.text = "0V"
                mVDBind?.batteryTemperature?.text = "0°C"
            }
            // Posts message 1 to MyHandler, which decides whether the protection icon must change.
            AlretraDroneInterfaces.DroneEventsType.AVOIDANCE_STATUS -> {
                LogX.e("0")
                val message = Message()
                message.what = 1
                mMyHandler?.sendMessage(message)
            }

            else -> {}
        }
    }

    private fun setBatteryValue() {
        // H717 types report cell values on a different scale and are drawn by
        // setBatteryValueH717B.
        if (AirType.isH717Type(drone)) {
            setBatteryValueH717B()
        } else {
            // Each read throws if the drone, its battery or the field is null.
            var totalPower = drone?.battery?.voltage0!!
            val totalVoltage =
                (drone?.battery?.voltage1!!).toFloat() / 100
            val status = drone?.battery?.voltage3!!
            drone?.battery?.voltage5!!
            val hasFlightTime = drone?.battery?.voltage8!!     //单位是秒
            val temperature = drone?.battery?.temperature!!
            val airMode = drone?.airBaseParameters?.airSelectMode

            // For these air modes the shown capacity is raised by 5% and capped at 3800, for
            // example 2000 becomes 2100 and 3700 (3885) becomes 3800.
            if (AirType.isDetect517PlaneType(airMode)) {
                val tTotalPower = totalPower * 1.05
                if (tTotalPower > 3800) {
                    totalPower = 3800
                } else {
                    totalPower = tTotalPower.toInt()
                }
            }

            // Bars one to four take these four readings in this order; each reading is in tenths
            // of a volt, as the division by 10 below shows.
            val det1 = drone?.battery?.voltage6_2!!
            val det2 = drone?.battery?.voltage6_1!!
            val det3 = drone?.battery?.voltage7_2!!
            val det4 = drone?.battery?.voltage7_1!!

            // Each cell's height above minVol is clamped to [0, maxVol - minVol], which is [0, 9]
            // with the defaults.
            var v1 = det1 - minVol
            var v2 = det2 - minVol
            var v3 = det3 - minVol
            var v4 = det4 - minVol

            val dis = maxVol - minVol
            if (v1 > dis) v1 = dis
            if (v1 < 0) v1 = 0
            if (v2 > dis) v2 = dis
            if (v2 < 0) v2 = 0
            if (v3 > dis) v3 = dis
            if (v3 < 0) v3 = 0
            if (v4 > dis) v4 = dis
            if (v4 < 0) v4 = 0
            // 950 per bar, so a bar is full when its share of the capacity reaches 950.
            var unit = 3800 / 4.0
            // Each bar is its cell's part of the summed heights times the capacity in bar units.
            // Example: readings 40, 39, 38, 37 give heights 6, 5, 4, 3 (sum 18); with capacity
            // 1900 (2.0 units) the bars get 6/18*2, 5/18*2, 4/18*2 and 3/18*2, drawn as 66, 55, 44
            // and 33. If all heights are 0 the ratios are NaN and toInt() gives 0.
            var v1Temp = v1 / (v1.toDouble() + v2 + v3 + v4) * totalPower.toDouble() / unit
            var v2Temp = v2 / (v1.toDouble() + v2 + v3 + v4) * totalPower.toDouble() / unit
            var v3Temp = v3 / (v1.toDouble() + v2 + v3 + v4) * totalPower.toDouble() / unit
            var v4Temp = v4 / (v1.toDouble() + v2 + v3 + v4) * totalPower.toDouble() / unit

            LogX.e("v1Temp:" + v1.toDouble() + " " + (v1 + v2 + v3 + v4) + " " + totalPower + " " + unit + " ")
            LogX.e("v1:" + det1 + " " + det2 + " " + det3 + " " + det4 + " 计算后：" + v1Temp + " " + v2Temp + " " + v3Temp + " " + v4Temp + " ")

            // Progress is set as the ratio times 100, so a max of 100 makes a full share draw a
            // full bar.
            mVDBind?.batteryOneProgressBar?.max = 100
            mVDBind?.batteryTwoProgressBar?.max = 100
            mVDBind?.batteryThreeProgressBar?.max = 100
            mVDBind?.batteryFourProgressBar?.max = 100


            // Resets the fourth bar's vertical drawable on each refresh.
            mVDBind?.batteryFourProgressBar?.progressDrawable = ContextCompat.getDrawable(AlretraApplication.getApplication(), R.drawable.h517a_battery_progress_vertical)
            mVDBind?.batteryOneProgressBar?.progress = (v1Temp * 100).toInt()
            mVDBind?.batteryOneText?.text = Utils.formateDoubleOne(det1 / 10.0) + "V"


            mVDBind?.batteryTwoProgressBar?.progress = (v2Temp * 100).toInt()
            mVDBind?.batteryTwoText?.text = Utils.formateDoubleOne(det2 / 10.0) + "V"


            mVDBind?.batteryThreeProgressBar?.progress = (v3Temp * 100).toInt()
            mVDBind?.batteryThreeText?.text = Utils.formateDoubleOne(det3 / 10.0) + "V"


            mVDBind?.batteryFourProgressBar?.progress = (v4Temp * 100).toInt()
            mVDBind?.batteryFourText?.text = Utils.formateDoubleOne(det4 / 10.0) + "V"

            // Shows the capacity after any 5% adjustment above.
            mVDBind?.surplusTotalPower?.text = totalPower.toString() + "mah"
            mVDBind?.surplusTotalVoltage?.text = totalVoltage.toString() + "V"

            // Temperature is shown as 90% of the raw value, truncated: 45 becomes 40.5 and then
            // 40.
            mVDBind?.batteryTemperature?.text = (temperature * 0.9).toInt().toString() + "°C"
            mVDBind?.hasFlightTime?.text = Utils.secToTimeInt(hasFlightTime)

            //电池状态
            if (status == 0) {
                // Any status other than 0 is shown as bad.
                mVDBind?.batteryStatus?.text = activity?.resources?.getString(R.string.cloudStatusGood)
            } else {
                mVDBind?.batteryStatus?.text = activity?.resources?.getString(R.string.cloudStatusBad)
            }
        }
    }

    /**
     * Same pipeline as setBatteryValue, but cell readings are in thousandths of a volt, so the
     * bounds are scaled by 100 and text is shown with three decimals.
     */
    private fun setBatteryValueH717B() {
        val totalPower = drone?.battery?.voltage0!!
        val totalVoltage =
            (drone?.battery?.voltage1!!).toFloat() / 100
        val status = drone?.battery?.voltage3!!
        drone?.battery?.voltage5!!
        val hasFlightTime = drone?.battery?.voltage8!!     //单位是秒
        val temperature = drone?.battery?.temperature!!

        val det1 = drone?.battery?.voltage6_2!!
        val det2 = drone?.battery?.voltage6_1!!
        val det3 = drone?.battery?.voltage7_2!!
        val det4 = drone?.battery?.voltage7_1!!

        // With the defaults each height is the reading minus 3400, clamped to [0, 900]; 4000 gives
        // 600.
        var v1 = det1 - minVol * 100
        var v2 = det2 - minVol * 100
        var v3 = det3 - minVol * 100
        var v4 = det4 - minVol * 100

        val dis = (maxVol - minVol) * 100
        if (v1 > dis) v1 = dis
        if (v1 < 0) v1 = 0
        if (v2 > dis) v2 = dis
        if (v2 < 0) v2 = 0
        if (v3 > dis) v3 = dis
        if (v3 < 0) v3 = 0
        if (v4 > dis) v4 = dis
        if (v4 < 0) v4 = 0

        var unit = 3800 / 4.0
        // These batteries use three bars: each takes a third of 3800 and the fourth cell is
        // dropped from the sum. Example: readings 4000, 3900, 3800 give heights 600, 500, 400 (sum
        // 1500); capacity 1900 is 1.5 units, so the bars draw 60, 50 and 40.
        if (AirType.is717BatType(drone)) {
            unit = 3800 / 3.0
            v4 = 0
        }

        var v1Temp = v1 / (v1.toDouble() + v2 + v3 + v4) * totalPower.toDouble() / unit
        var v2Temp = v2 / (v1.toDouble() + v2 + v3 + v4) * totalPower.toDouble() / unit
        var v3Temp = v3 / (v1.toDouble() + v2 + v3 + v4) * totalPower.toDouble() / unit
        var v4Temp = v4 / (v1.toDouble() + v2 + v3 + v4) * totalPower.toDouble() / unit

        LogX.e("v1Temp:" + v1.toDouble() + " " + (v1 + v2 + v3 + v4) + " " + totalPower + " " + unit + " ")
        LogX.e("v1:" + det1 + " " + det2 + " " + det3 + " " + det4 + " 计算后：" + v1Temp + " " + v2Temp + " " + v3Temp + " " + v4Temp + " ")

        mVDBind?.batteryOneProgressBar?.max = 100
        mVDBind?.batteryTwoProgressBar?.max = 100
        mVDBind?.batteryThreeProgressBar?.max = 100
        mVDBind?.batteryFourProgressBar?.max = 100
        mVDBind?.batteryFourProgressBar?.progressDrawable = ContextCompat.getDrawable(AlretraApplication.getApplication(), R.drawable.h517a_battery_progress_vertical)

        // Only the bars shown for the cell count are filled; onCreateView hides the rest.
        if (AirType.isBattery2PlaneType(drone)) {
            mVDBind?.batteryOneProgressBar?.progress = (v1Temp * 100).toInt()
            mVDBind?.batteryOneText?.text = Utils.formateDoubleThree(det1 / 1000.0) + "V"
            mVDBind?.batteryTwoProgressBar?.progress = (v2Temp * 100).toInt()
            mVDBind?.batteryTwoText?.text = Utils.formateDoubleThree(det2 / 1000.0) + "V"
        } else if (AirType.isBattery3PlaneType(drone)) {
            mVDBind?.batteryOneProgressBar?.progress = (v1Temp * 100).toInt()
            mVDBind?.batteryOneText?.text = Utils.formateDoubleThree(det1 / 1000.0) + "V"
            mVDBind?.batteryTwoProgressBar?.progress = (v2Temp * 100).toInt()
            mVDBind?.batteryTwoText?.text = Utils.formateDoubleThree(det2 / 1000.0) + "V"
            mVDBind?.batteryThreeProgressBar?.progress = (v3Temp * 100).toInt()
            mVDBind?.batteryThreeText?.text = Utils.formateDoubleThree(det3 / 1000.0) + "V"
        } else {
            mVDBind?.batteryOneProgressBar?.progress = (v1Temp * 100).toInt()
            mVDBind?.batteryOneText?.text = Utils.formateDoubleThree(det1 / 1000.0) + "V"
            mVDBind?.batteryTwoProgressBar?.progress = (v2Temp * 100).toInt()
            mVDBind?.batteryTwoText?.text = Utils.formateDoubleThree(det2 / 1000.0) + "V"
            mVDBind?.batteryThreeProgressBar?.progress = (v3Temp * 100).toInt()
            mVDBind?.batteryThreeText?.text = Utils.formateDoubleThree(det3 / 1000.0) + "V"
            mVDBind?.batteryFourProgressBar?.progress = (v4Temp * 100).toInt()
            mVDBind?.batteryFourText?.text = Utils.formateDoubleThree(det4 / 1000.0) + "V"
        }

        mVDBind?.surplusTotalPower?.text = totalPower.toString() + "mah"
        // The voltage text is the raw value divided by 100 as a float, for example 1585 shows as
        // 15.85V.
        mVDBind?.surplusTotalVoltage?.text = totalVoltage.toString() + "V"

        mVDBind?.batteryTemperature?.text = (temperature * 0.9).toInt().toString() + "°C"
        mVDBind?.hasFlightTime?.text = Utils.secToTimeInt(hasFlightTime)

        //电池状态
        if (status == 0) {
            mVDBind?.batteryStatus?.text = activity?.resources?.getString(R.string.cloudStatusGood)
        } else {
            mVDBind?.batteryStatus?.text = activity?.resources?.getString(R.string.cloudStatusBad)
        }
    }
    /**
     * Wraps the text, duration and tip type in a NotifyBean and dispatches it as an
     * ALRETRA_ZINO_TIPS event on the drone's event bus.
     */
    private fun commNotify(s: String, tipType: Int, time: Int) {
        val notifyBean = NotifyBean(s, time, tipType)
        drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean)
    }
    /**
     * Removes the listener added in onCreateView before the fragment is destroyed.
     */
    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }
}

/*
 * Shows a full-screen dialog with the drone's camera and battery temperatures, tinting each one by
 * heat band. initWidget takes the drone from the application object, registers the dialog as a
 * drone listener and, when the air link is up, fills the views once. After that, onDroneEvent
 * refreshes the views on H_DELAY_CAM_STATUS and zeroes them on disconnection. The dismiss listener
 * set in initWidget removes the registration, so updates stop only once the dialog is dismissed.
 */
package com.alretra.drone.h717A.view.dialog

import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.commonutils.ScreenOrientationHelper
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogCpuTemperatureBinding
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class CPUTemperatureDialog(
    activity: FragmentActivity,
    style: Int = R.style.dialog_style
) : BaseDialog<DialogCpuTemperatureBinding>(activity, style),AlretraDroneInterfaces.OnDroneListener{
    /**
     * Both are resolved in initWidget and stay null until it runs; the event handlers and
     * dismissDialog rely on them being set.
     */
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null

    /**
     * These hold the scaled readings last written by setViewState; onDisCon changes only the text
     * and colours and leaves these values as they were.
     */
    var cpuTemperature = 0
    var batteryTemperature = 0

    /**
     * Runs from the dismiss listener so that no drone event reaches this dialog after it closes;
     * drone!! assumes initWidget already found a drone.
     */
    private fun dismissDialog () {
        drone!!.events.removeDroneListener(this)
        ScreenOrientationHelper().disable()
    }
    override fun initViewBinding(): DialogCpuTemperatureBinding {
        return DialogCpuTemperatureBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
        // The !! throws if the dialog has no window at this point.
        val window = getWindow()!!
        // Consuming the system window insets means views inside do not receive them. With the
        // MATCH_PARENT size below, the content covers the whole screen instead of being padded for
        // the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            insets.consumeSystemWindowInsets()
        }
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        // The cast throws ClassCastException if the application object is of another type; the
        // listener added below is removed only in dismissDialog.
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app?.drone
        drone?.events?.addDroneListener(this)

        binding.srlCpuTemperature.setEnableOverScrollBounce(true)//是否启用越界回弹
        binding.srlCpuTemperature.setEnableOverScrollDrag(true)//是否启用越界拖动（仿苹果效果）
        binding.srlCpuTemperature.setEnablePureScrollMode(true)//是否启用纯滚动模式


        // dismiss() here fires the listener set further down, which unregisters the dialog from
        // drone events.
        binding.imgCpuTemperatureBack.setOnClickListener(object: OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                dismiss()
            }
        })


        // The !! throws when drone or its airConnectionStatus is null. With no air link, the views
        // keep their layout values until the first H_DELAY_CAM_STATUS event arrives.
        val isAirConnection = drone?.airConnectionStatus?.isAirConnection!!
        if (isAirConnection) {
            setViewState()
        }
        setOnDismissListener{
            dismissDialog()
        }
        StatusBarUtil.setRootViewFitsSystemWindows(activity,false)
        // Reapplies the fits-system-windows setting on every orientation change, since the call
        // above only covers the orientation in place when the dialog opens.
        ScreenOrientationHelper().run {
            init(activity, object : ScreenOrientationHelper.ScreenOrientationChangeListener {
                override fun onChange(orientation: Int) {
                    StatusBarUtil.setRootViewFitsSystemWindows(activity,false)
                }
            })
        }
    }
    /**
     * Shows 0° for both readings and paints the CPU background and the battery images and text in
     * the green style of the lowest band.
     */
    private fun onDisCon () {
        binding.tvCpuTemperature.text = ("0°")
        binding.tvBatteryTemperature.text = ("0°")
        binding.rlCpuTemperatureRoot.background = ContextCompat.getDrawable(activity, R.drawable.image_cpu_temperature_green)

        binding.imgBatteryTemperatureTopLine.setImageResource(R.drawable.image_battery_temperature_green)
        binding.imgBatteryTemperatureBottomLine.setImageResource(R.drawable.image_battery_temperature_green)
        binding.imgBatteryTemperatureLable.setImageResource(R.drawable.icon_battery_temperature_green)

        binding.tvBatteryTemperatureTitle.setTextColor(ContextCompat.getColor(activity,R.color.color_79ff65))
        binding.tvBatteryTemperature.setTextColor(ContextCompat.getColor(activity,R.color.color_79ff65))
        binding.tvBatteryTemperatureUnit.setTextColor(ContextCompat.getColor(activity,R.color.color_79ff65))
    }

    /**
     * Reads camTemperature and the battery temperature, scales each by 0.9 and truncates with
     * toInt, then picks a style for each reading; either !! throws if the camera or battery object
     * is null. Example: a camera reading of 67 gives 60.3, stored as 60, which falls in the yellow
     * band.
     */
    private fun setViewState () {
        //修正后的温度= 测量温度×90%
        cpuTemperature = (drone?.hCamera?.camTemperature!! * 0.9).toInt()
        batteryTemperature = (drone?.battery?.temperature!! * 0.9).toInt()
        binding.tvCpuTemperature.text = ("$cpuTemperature°")
        binding.tvBatteryTemperature.text = ("$batteryTemperature°")

        // The bands are 40 and below green, 41–60 yellow, 61–86 orange, and 87 and up red; because
        // the value is an Int, each value falls in exactly one band. Example: 96 scales to 86.4
        // and truncates to 86, which is orange; 97 gives 87.3 and truncates to 87, which is red.
        when {
            cpuTemperature <= 40 -> {
                binding.rlCpuTemperatureRoot.background = ContextCompat.getDrawable(activity, R.drawable.image_cpu_temperature_green)
            }
            cpuTemperature in 41..60 -> {
                binding.rlCpuTemperatureRoot.background = ContextCompat.getDrawable(activity, R.drawable.image_cpu_temperature_yellow)
            }
            cpuTemperature in 61..86 -> {
                binding.rlCpuTemperatureRoot.background = ContextCompat.getDrawable(activity, R.drawable.image_cpu_temperature_orange)
            }
            else -> {
                if (cpuTemperature >= 87) {
                    binding.rlCpuTemperatureRoot.background = ContextCompat.getDrawable(activity, R.drawable.image_cpu_temperature_red)
                }
            }
        }


        when {
            // Uses the same bands as the CPU reading, but each band recolours the battery's two
            // line images, its label icon and all three text views together, so a change to one
            // band must touch all six calls.
            batteryTemperature <= 40 -> {
                binding.imgBatteryTemperatureTopLine.setImageResource(R.drawable.image_battery_temperature_green)
                binding.imgBatteryTemperatureBottomLine.setImageResource(R.drawable.image_battery_temperature_green)
                binding.imgBatteryTemperatureLable.setImageResource(R.drawable.icon_battery_temperature_green)

                binding.tvBatteryTemperatureTitle.setTextColor(ContextCompat.getColor(activity,R.color.color_79ff65))
                binding.tvBatteryTemperature.setTextColor(ContextCompat.getColor(activity,R.color.color_79ff65))
                binding.tvBatteryTemperatureUnit.setTextColor(ContextCompat.getColor(activity,R.color.color_79ff65))

            }
            batteryTemperature in 41..60 -> {
                binding.imgBatteryTemperatureTopLine.setImageResource(R.drawable.image_battery_temperature_yellow)
                binding.imgBatteryTemperatureBottomLine.setImageResource(R.drawable.image_battery_temperature_yellow)
                binding.imgBatteryTemperatureLable.setImageResource(R.drawable.icon_battery_temperature_yellow)

                binding.tvBatteryTemperatureTitle.setTextColor(ContextCompat.getColor(activity,R.color.color_ffff04))
                binding.tvBatteryTemperature.setTextColor(ContextCompat.getColor(activity,R.color.color_ffff04))
                binding.tvBatteryTemperatureUnit.setTextColor(ContextCompat.getColor(activity,R.color.color_ffff04))

            }
            batteryTemperature in 61..86 -> {
                binding.imgBatteryTemperatureTopLine.setImageResource(R.drawable.image_battery_temperature_orange)
                binding.imgBatteryTemperatureBottomLine.setImageResource(R.drawable.image_battery_temperature_orange)
                binding.imgBatteryTemperatureLable.setImageResource(R.drawable.icon_battery_temperature_orange)

                binding.tvBatteryTemperatureTitle.setTextColor(ContextCompat.getColor(activity,R.color.color_ff9e00))
                binding.tvBatteryTemperature.setTextColor(ContextCompat.getColor(activity,R.color.color_ff9e00))
                binding.tvBatteryTemperatureUnit.setTextColor(ContextCompat.getColor(activity,R.color.color_ff9e00))
            }
            else -> {
                if (batteryTemperature >= 87) {
                    binding.imgBatteryTemperatureTopLine.setImageResource(R.drawable.image_battery_temperature_red)
                    binding.imgBatteryTemperatureBottomLine.setImageResource(R.drawable.image_battery_temperature_red)
                    binding.imgBatteryTemperatureLable.setImageResource(R.drawable.icon_battery_temperature_red)

                    binding.tvBatteryTemperatureTitle.setTextColor(ContextCompat.getColor(activity,R.color.red))
                    binding.tvBatteryTemperature.setTextColor(ContextCompat.getColor(activity,R.color.red))
                    binding.tvBatteryTemperatureUnit.setTextColor(ContextCompat.getColor(activity,R.color.red))
                }
            }
        }

    }
    /**
     * H_DELAY_CAM_STATUS refreshes both readings from the drone held by this dialog, not the drone
     * argument; ALRETRA_AIR_DISCONNECTION resets the views. Other events are ignored.
     */
    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        data: Any?
    ) {
        when(event) {
            AlretraDroneInterfaces.DroneEventsType.H_DELAY_CAM_STATUS -> {
                setViewState()
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                onDisCon()
            }
            else -> {}
        }
    }
    companion object {
        /**
         * Builds a new dialog with the default dialog_style on each call and shows it.
         */
        fun showDialog(activity: FragmentActivity) {
            CPUTemperatureDialog(activity).show()
        }
    }
}

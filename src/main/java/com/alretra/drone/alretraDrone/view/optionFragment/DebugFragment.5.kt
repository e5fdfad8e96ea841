package com.alretra.drone.alretraDrone.view.optionFragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.alretra.drone.R
import com.alretra.drone.databinding.H717TestLayoutBinding
import com.alretra.drone.h717A.dialog.ShowVideoInfoDialog
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class DebugFragment : Fragment(), View.OnClickListener, AlretraDroneInterfaces.OnDroneListener {
    private var view: H717TestLayoutBinding? = null
    private var showVideoInfoDialog: ShowVideoInfoDialog? = null
    private val daikuanHandler = Handler(Looper.getMainLooper())
    /**
     * Re-posts itself every 1000 ms on the main looper and does nothing else, so once started it
     * keeps running until the handler's callbacks are removed.
     */
    private val daikuanRunnable = object : Runnable {
        override fun run() {
            daikuanHandler.postDelayed(this, (1000).toLong())
        }
    }
    private var showRocket = PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)
    private var detectLog = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
    private var drone: AlretraDrone? = null
    private var yuntaiTest = false
    private var daikuanTest = false

    /**
     * Sends the message as a suggestion-type tip through the drone's event bus. Nothing is shown
     * if no drone event has arrived yet, because drone is still null.
     */
    fun commNotify(message: String, duration: Int) {
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean)
    }

    private fun showVideoInfoAllDialog() {
        // Returns early while the dialog is already on screen, so repeated taps do not stack
        // dialogs. Otherwise the existing instance is reused, or one is created on the first call.
        if (showVideoInfoDialog != null && showVideoInfoDialog?.isShowing!!) {
            return
        }
        if (showVideoInfoDialog == null) {
            showVideoInfoDialog = ShowVideoInfoDialog(requireActivity())
        }
        showVideoInfoDialog?.show()
    }

    /**
     * Rebuilds every toggle icon and every dependent row's visibility from stored preferences.
     * Missing keys default to false.
     */
    private fun updateSetImg() {
        setImgStatus(
            view?.focusUpdate,
            PreferencesUtils.getInstance().getBoolean("CLOSE_FORCE_UPDATE", false)
        )
        setImgStatus(
            view?.allUpdate,
            PreferencesUtils.getInstance().getBoolean("ALL_FIRMWARE_UPDATE", false)
        )
        setImgStatus(
            view?.flyLog,
            PreferencesUtils.getInstance().getBoolean("AIR_RECORD_DEBUG", false)
        )
        setImgStatus(
            view?.closeDC,
            PreferencesUtils.getInstance().getBoolean("SHOW_DICI", false)
        )
        setImgStatus(
            view?.detectTest,
            PreferencesUtils.getInstance().getBoolean("DETECT_LOG2", false)
        )
        setImgStatus(
            view?.daikuanData,
            PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_WIFI_SET", false)
        )
        setImgStatus(
            view?.showVerticalScreen,
            PreferencesUtils.getInstance().getBoolean("DEV_SHOW_VERTICALSCREEN", false)
        )
        setImgStatus(
            view?.showFPV,
            PreferencesUtils.getInstance().getBoolean("SHOW_FPV_RATE", false)
        )

        setImgStatus(
            view?.showRocket,
            PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)
        )
        // The field is refreshed from the same key that drives the icon above, so the pitch and
        // roll rows always match the saved setting rather than the value read at construction.
        showRocket =  PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)
        if (!showRocket) {
            view?.rocketData?.visibility = View.GONE
            view?.rollData?.visibility = View.GONE
            view?.rollDataLine?.visibility = View.GONE
            view?.rocketDataLine?.visibility = View.GONE
        } else {
            view?.rocketData?.visibility = View.VISIBLE
            view?.rollData?.visibility = View.VISIBLE
            view?.rollDataLine?.visibility = View.VISIBLE
            view?.rocketDataLine?.visibility = View.VISIBLE
        }

        // Re-read here for the same reason. This one flag shows or hides all seven detect-log rows
        // and their divider lines together.
        detectLog =  PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
        setImgStatus(
            view?.detectLogImg,
          detectLog
        )

        if (detectLog) {
            view?.detectLogRoot?.visibility = View.VISIBLE
            view?.detectLog2Root?.visibility = View.VISIBLE
            view?.detectLog3Root?.visibility = View.VISIBLE
            view?.detectLog4Root?.visibility = View.VISIBLE
            view?.detectLog5Root?.visibility = View.VISIBLE
            view?.detectLog6Root?.visibility = View.VISIBLE
            view?.detectLog7Root?.visibility = View.VISIBLE
            view?.detectLogLine?.visibility = View.VISIBLE
            view?.detectLog2Line?.visibility = View.VISIBLE
            view?.detectLog3Line?.visibility = View.VISIBLE
            view?.detectLog4Line?.visibility = View.VISIBLE
            view?.detectLog5Line?.visibility = View.VISIBLE
            view?.detectLog6Line?.visibility = View.VISIBLE
            view?.detectLog7Line?.visibility = View.VISIBLE
        } else {
            view?.detectLogRoot?.visibility = View.GONE
            view?.detectLog2Root?.visibility = View.GONE
            view?.detectLog3Root?.visibility = View.GONE
            view?.detectLog4Root?.visibility = View.GONE
            view?.detectLog5Root?.visibility = View.GONE
            view?.detectLog6Root?.visibility = View.GONE
            view?.detectLog7Root?.visibility = View.GONE
            view?.detectLogLine?.visibility = View.GONE
            view?.detectLog2Line?.visibility = View.GONE
            view?.detectLog3Line?.visibility = View.GONE
            view?.detectLog4Line?.visibility = View.GONE
            view?.detectLog5Line?.visibility = View.GONE
            view?.detectLog6Line?.visibility = View.GONE
            view?.detectLog7Line?.visibility = View.GONE
        }
        // The three frequency-band buttons are shown or hidden as a group.
        if ( PreferencesUtils.getInstance().getBoolean("ALRETRA_SWITCH_23_G_24_G", false)) {
            view?.fb23g?.visibility = View.VISIBLE
            view?.fb24g?.visibility = View.VISIBLE
            view?.fb58g?.visibility = View.VISIBLE
        }else{
            view?.fb23g?.visibility = View.GONE
            view?.fb24g?.visibility = View.GONE
            view?.fb58g?.visibility = View.GONE
        }

        yuntaiTest =  PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_YUNTAI_TEST", false)
        setImgStatus(
            view?.frequencyTest,
            yuntaiTest
        )

        // This uses the same key as the daikuanData icon set earlier, so that icon is written
        // twice with the same value.
        daikuanTest =  PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_WIFI_SET", false)
        // Clearing pending callbacks first keeps a single copy of the repeating runnable queued,
        // even when this method runs several times.
        if (daikuanTest) {
            daikuanHandler.removeCallbacksAndMessages(null)
            daikuanHandler.postDelayed(daikuanRunnable, 0)
        }
        setImgStatus(
            view?.daikuanData,
            daikuanTest
        )

        setImgStatus(
            view?.showVerticalScreen,
            PreferencesUtils.getInstance().getBoolean("DEV_SHOW_VERTICALSCREEN", false)
        )
    }

    /**
     * A true flag shows the "swith_off" drawable and false shows "swith_on", so a change to these
     * images must keep that inverted mapping.
     */
    private fun setImgStatus(img: ImageView?, open: Boolean) {
        if (open) {
            img?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            img?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    /**
     * Only the drone reference is kept; the event type and payload are ignored, so any event makes
     * this fragment use the most recent drone.
     */
    private fun handleDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any?) {
        run {
            this@DebugFragment.drone = drone
        }
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any?) {
        // Drone callbacks can arrive off the main thread, so the drone reference is stored on the
        // UI thread. requireActivity() throws if the fragment is no longer attached when an event
        // arrives.
        this.requireActivity().runOnUiThread { handleDroneEvent(event, drone, mObject) }
    }

}

/*
 * Shows Wi-Fi channel signal data for the air link and lets the user move the air unit to one of
 * nine fixed channels. Polling starts in onCreateView: a self-reposting runnable asks the drone
 * for the signal list every 5 seconds. The drone answers through the listener event, which becomes
 * message 10 on MyHandler; MyHandler then fills the bar chart and highlights the current channel.
 * A channel tap passes several state checks and a confirmation dialog before the command is sent,
 * and onDestroy stops the polling and unregisters the listener.
 */
package com.alretra.drone.alretraDrone.view.setting.relayControl

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H117SettingWifiSignalBinding
import com.alretra.drone.dialogs.MapChooseDialog
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.view.setting.SettingBaseFragment
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.WifiISignalBean
import java.lang.ref.WeakReference

class WifiSignalSettingFragment : SettingBaseFragment(),
    AlretraDroneInterfaces.OnDroneListener {
    private var mView: H117SettingWifiSignalBinding? = null
    private var drone: AlretraDrone? = null
    /**
     * Built without an explicit looper, so the poll runs on the looper of the thread that creates
     * the fragment.
     */
    private val updateSignalHandler = Handler()
    /**
     * Re-posts itself after each request, so the single post in onCreateView keeps a request going
     * out every 5000 ms until onDestroy clears the handler.
     */
    private val updateSignalRunnable: Runnable = object : Runnable {
        override fun run() {
            drone!!.mavLinkSendMessageh501m.getWifiSignalList()
            updateSignalHandler.postDelayed(this, 5000)
        }
    }
    /**
     * Assigned in onCreateView; a signal event that arrives before then is dropped by the safe
     * call in onDroneEvent.
     */
    internal var mMyHandler: MyHandler? = null
    private var app: AlretraDroneApplication? = null
    /**
     * Only the Wi-Fi signal update is handled. It is forwarded as message what=10, so the chart
     * and text updates run in MyHandler on the main looper rather than on the caller's thread.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, obj: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_UPDATE_SIGNAL_WIFI -> {
                val message = Message()
                message.what = 10
                mMyHandler?.sendMessage(message)
            }
            else -> {
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = H117SettingWifiSignalBinding.inflate(inflater, container, false)
        val root: View = mView!!.root
        mMyHandler = MyHandler(this)
        app = activity?.application as AlretraDroneApplication
        this.drone = app!!.drone
        drone?.events?.addDroneListener(this)
        // A delay of 0 sends the first request at once instead of after the first 5-second
        // interval.
        updateSignalHandler.postDelayed(updateSignalRunnable, 0)
        // Each button maps to a fixed channel number. updateChoose matches the same numbers to
        // pick the highlighted button, so the two lists must change together.
        mView!!.channal1.setOnClickListener { setChannal(36) }
        mView!!.channal2.setOnClickListener { setChannal(40) }
        mView!!.channal3.setOnClickListener { setChannal(44) }
        mView!!.channal4.setOnClickListener { setChannal(48) }
        mView!!.channal5.setOnClickListener { setChannal(149) }
        mView!!.channal6.setOnClickListener { setChannal(153) }
        mView!!.channal7.setOnClickListener { setChannal(157) }
        mView!!.channal8.setOnClickListener { setChannal(161) }
        mView!!.channal9.setOnClickListener { setChannal(165) }
        return root
    }

    /**
     * Null ids are ignored. The checks run in order: link connected, signal list not empty, motors
     * not running, not recording. The first check that fails shows its own toast, and the dialog
     * opens only when all of them pass.
     */
    fun setChannal(channalId: Int?) {
        if (channalId == null) return
        if (airIsConnection()) {
            if (drone?.airRelayAck?.signalWifiList == null || drone?.airRelayAck?.signalWifiList!!.size < 1) {
                app?.toastUtil?.showToast(activity, resources.getString(R.string.zino_setting_wifi_signal_nodata))
            } else if (drone?.airHeartBeat?.isMotorRunning!!) {
                app?.toastUtil?.showToast(activity,AlretraApplication.getApplication().resources.getString(R.string.alretra_501_air_is_running))
            } else if (drone?.airMode?.isRecord!!) {
                app?.toastUtil?.showToast(activity, AlretraApplication.getApplication().resources.getString(R.string.zino_setting_wifi_signal_on_record))
            } else {
                showChangeDialog(channalId)
            }
        }
    }

    /**
     * Returning false also shows the disconnected toast, so callers don't need to report it
     * themselves.
     */
    private fun airIsConnection(): Boolean {
        if (!drone?.airConnectionStatus?.isAirConnection!!) {
            app?.toastUtil?.showToast(activity, resources.getString(R.string.h_air_disconnected))
            return false
        }
        return true
    }

    /**
     * The current channel is the param_id of the entry whose param_value is 1; if several entries
     * match, the last one wins. When no entry matches, channal stays 0 and every button is left
     * white.
     */
    fun updateChoose() {
        var channal = 0
        val user: List<WifiISignalBean?>? = drone?.airRelayAck?.signalWifiList
        val size = drone?.airRelayAck?.signalWifiList?.size ?: return
        // The loop runs only when size - 1 > 0, that is for two or more entries. For size 3 it
        // visits i = 0, 1, 2, while a one-entry list leaves channal at 0.
        if (size - 1 > 0) for (i in 0..size - 1) {
            if (user != null && user[i]?.param_value == 1) channal = user[i]?.param_id!!
        }
        // Every button is reset to white first, so at most one button carries the signal_3 colour
        // after the when below.
        mView?.channal1?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
        mView?.channal2?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
        mView?.channal3?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
        mView?.channal4?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
        mView?.channal5?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
        mView?.channal6?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
        mView?.channal7?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
        mView?.channal8?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
        mView?.channal9?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
        when (channal) {
            36 -> mView?.channal1?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3))
            40 -> mView?.channal2?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3))
            44 -> mView?.channal3?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3))
            48 -> mView?.channal4?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3))
            149 -> mView?.channal5?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3))
            153 -> mView?.channal6?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3))
            157 -> mView?.channal7?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3))
            161 -> mView?.channal8?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3))
            165 -> mView?.channal9?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3))
        }
    }

    /**
     * The null token removes every pending callback and message, which stops the repeating poll.
     * Removing the listener then keeps later events from reaching this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        updateSignalHandler.removeCallbacksAndMessages(null)
        drone!!.events.removeDroneListener(this)
    }

    /**
     * As an inner class it reads the outer mView and drone directly. The weak reference is only
     * used to skip handling once the fragment has been collected.
     */
    internal inner class MyHandler(activity: Fragment) :
        Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Fragment>

        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() == null) return
            when (msg.what) {
                10 -> {
                    // The chart is given the latest signal list before updateChoose recolours the
                    // buttons from that same list.
                    if (mView != null && mView!!.mBarChart != null) mView!!.mBarChart.setData(drone?.airRelayAck?.signalWifiList)
                    updateChoose()
                }
            }
        }

        init {
            mActivityReference = WeakReference<Fragment>(activity)
        }
    }

    /**
     * The dialog shows a title, the tip text, and confirm and cancel labels; the choice is handled
     * in the listener set below.
     */
    private fun showChangeDialog(channalId: Int) {
        val mapChooseDialog =
            MapChooseDialog(activity, resources.getString(R.string.zino_setting_wifi_signal_title), resources.getString(R.string.zino_setting_wifi_signal_tip3), resources.getString(R.string.settings), resources.getString(R.string.cancel), 0)
        mapChooseDialog.show(activity)
        mapChooseDialog.setClicklistener(object : MapChooseDialog.OnCommonClickListenerInterface {
            // After the send command, the listener dismisses the dialog, posts the tip and
            // finishes the host activity.
            override fun doConfirm() {
                // These models take the channel through the channel-list command
                when (drone?.airBaseParameters?.getAirSelectMode()) {
                    "H717F", "H717LYC", "H717LY", "H817CR", "H817CY","H817YP" -> {
                        drone!!.mavLinkSendMessageh501m.setWifiSignalChannalList(channalId)
                    }
                    else -> {
                        drone!!.mavLinkSendMessageh501m.setWifiSignalList(channalId)
                    }
                }
                mapChooseDialog.dismiss()
                // The tip is shown for 5 * 1000 = 5000 ms through the ALRETRA_ZINO_TIPS event.
                val bean = NotifyBean(resources.getString(R.string.zino_setting_wifi_signal_tip3), AnimMessage.SUGGEST_TYPE, 5 * 1000)
                app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, bean)
                // The activity closes right after the command is sent, without waiting for the
                // drone to report the new channel.
                activity?.finish()
            }

            // Cancel only closes the dialog; no command is sent and the screen stays open.
            override fun doCancel() {
                mapChooseDialog.dismiss()
            }
        })
    }
}

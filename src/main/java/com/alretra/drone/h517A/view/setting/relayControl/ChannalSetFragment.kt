/*
 * Shows a channel picker for the air unit's Wi-Fi link and keeps it in step with signal reports
 * from the drone. onCreateView registers the fragment as a drone listener, starts a five-second
 * polling loop on the main looper, and picks the band from the relay heartbeat. That band choice
 * sets the bar chart's channel list and the button labels: 1–14 for 2.4G, or nine 5G channel
 * numbers with the last five buttons hidden. Each ALRETRA_ZINO_UPDATE_SIGNAL_WIFI event becomes
 * message 10 for MyHandler, which redraws the chart from airRelayAck.signalWifiList and recolours
 * the selected channel through updateChoose and showChannalSelect. A button tap passes setChannal
 * and processBeforeSet checks, then a confirm dialog sends the set command and finishes the host
 * activity. onDestroy stops the polling and unregisters the listener.
 */
package com.alretra.drone.h517A.view.setting.relayControl

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ChannalSetBinding
import com.alretra.drone.dialogs.MapChooseDialog
import com.alretra.drone.dialogs.MapChooseDialog.OnCommonClickListenerInterface
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import java.lang.ref.WeakReference

/**
 * Implements OnDroneListener so the drone event source can call onDroneEvent; the same instance is
 * added in onCreateView and removed in onDestroy, so those two calls must stay paired.
 */
class ChannalSetFragment : SettingBaseFragment(), OnDroneListener {
    /**
     * Created in onCreateView; the UI methods below dereference it with !!, so they rely on
     * onCreateView having already run.
     */
    private var mVDBind: ChannalSetBinding? = null
    /**
     * Created in onCreateView before the listener is registered; onDroneEvent posts to it with ?.,
     * so a message sent while it is null is dropped.
     */
    internal var mMyHandler: MyHandler? = null
    /**
     * Taken from the hosting activity's application in onCreateView, and used here for toasts.
     */
    private var app: AlretraDroneApplication? = null
    /**
     * The shared drone object: its airRelayAck, airHeartBeat, airMode and airConnectionStatus
     * state feeds every check and redraw in this fragment.
     */
    private var drone: AlretraDrone? = null

    /**
     * Read from preferences once in onCreateView; either flag lets setChannal go on without an air
     * connection, but processBeforeSet's checks still apply.
     */
    private var isDeveloperMode = false
    private var isDeveloperTest = false
    /**
     * Bound to the main looper, so updateSignalRunnable runs on the UI thread; onDestroy clears
     * every pending callback on it.
     */
    private val updateSignalHandler = Handler(Looper.getMainLooper())
    /**
     * True only when the relay heartbeat reports isChannel2_4G == 1. It decides both the button
     * labels and which numbers showChannalSelect matches, and it is read once at view creation,
     * not refreshed later.
     */
    private var isChannel2_4G = false
    /**
     * Self-rescheduling poll: each run sends one signal request and posts itself again 5000 ms
     * later, so the chain repeats until onDestroy removes it.
     */
    private val updateSignalRunnable = object : Runnable {
        override fun run() {
            //每隔5秒获取接收机信号内容
            val airSelectMode = drone?.airBaseParameters?.airSelectMode

            // H717/H817系列指令获取信号
            if (airSelectMode in listOf("H717F", "H717LYC","H717LY","H817CR","H817CY","H817YP") ) {
                // Models in this list use the Channal variant of the request; any other value,
                // including a null airSelectMode, takes the else branch.
                drone!!.sendMsgAPIH517A.getWifiSignalChannalList()
                // The repost sits in both branches, so whichever request is sent, the next poll is
                // still scheduled.
                updateSignalHandler.postDelayed(this, 5000)
            } else {
                drone!!.sendMsgAPIH517A.getWifiSignalList()
                updateSignalHandler.postDelayed(this, 5000)
            }
        }
    }

    /**
     * Order matters here: the binding and MyHandler exist before the listener is added, so an
     * early event finds a handler. isChannel2_4G is also set before setChannalNumber, which
     * branches on it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; its root is what this method returns.
        mVDBind = ChannalSetBinding.inflate(inflater)
        mMyHandler = MyHandler(this)
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone
        drone?.events?.addDroneListener(this)
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)
        // A zero delay still posts rather than running inline, so the first poll runs on a later
        // main-looper pass after onCreateView returns.
        updateSignalHandler.postDelayed(updateSignalRunnable, 0)


        // A missing relay heartbeat gives null, which is not equal to 1, so the 5G layout is used
        // in that case.
        isChannel2_4G = drone?.relayHeartBeat?.isChannel2_4G == 1


        setChannalNumber()


        return mVDBind!!.getRoot()
    }

    /**
     * Labels the buttons, wires their clicks and gives the bar chart its channel list for the
     * current band. Changing a label here needs the matching case in showChannalSelect, or that
     * button will never be highlighted.
     */
    private fun setChannalNumber() {
        if (isChannel2_4G) {
            val channalNumbers = ArrayList<Int>()
            // i从1到14,信道序号从1-14
            for (i in 1..14) {
                // In 2.4G mode the button index and the channel number are the same, so channalN
                // sends setChannal(N).
                channalNumbers.add(i)
            }
            // The chart gets the same 1–14 list that labels the buttons.
            mVDBind!!.mBarChart.setChannalNumbers(channalNumbers)
            mVDBind!!.channal1.setText("1")
            mVDBind!!.channal1.setOnClickListener { setChannal(1) }
            mVDBind!!.channal2.setText("2")
            mVDBind!!.channal2.setOnClickListener { setChannal(2) }
            mVDBind!!.channal3.setText("3")
            mVDBind!!.channal3.setOnClickListener { setChannal(3) }
            mVDBind!!.channal4.setText("4")
            mVDBind!!.channal4.setOnClickListener { setChannal(4) }
            mVDBind!!.channal5.setText("5")
            mVDBind!!.channal5.setOnClickListener { setChannal(5) }
            mVDBind!!.channal6.setText("6")
            mVDBind!!.channal6.setOnClickListener { setChannal(6) }
            mVDBind!!.channal7.setText("7")
            mVDBind!!.channal7.setOnClickListener { setChannal(7) }
            mVDBind!!.channal8.setText("8")
            mVDBind!!.channal8.setOnClickListener { setChannal(8) }
            mVDBind!!.channal9.setText("9")
            mVDBind!!.channal9.setOnClickListener { setChannal(9) }
            mVDBind!!.channal10.setText("10")
            mVDBind!!.channal10.setOnClickListener { setChannal(10) }
            mVDBind!!.channal11.setText("11")
            mVDBind!!.channal11.setOnClickListener { setChannal(11) }
            mVDBind!!.channal12.setText("12")
            mVDBind!!.channal12.setOnClickListener { setChannal(12) }
            mVDBind!!.channal13.setText("13")
            mVDBind!!.channal13.setOnClickListener { setChannal(13) }
            mVDBind!!.channal14.setText("14")
            mVDBind!!.channal14.setOnClickListener { setChannal(14) }
            // Shown explicitly because the 5G branch hides these five buttons.
            mVDBind!!.channal10.setVisibility(View.VISIBLE)
            mVDBind!!.channal11.setVisibility(View.VISIBLE)
            mVDBind!!.channal12.setVisibility(View.VISIBLE)
            mVDBind!!.channal13.setVisibility(View.VISIBLE)
            mVDBind!!.channal14.setVisibility(View.VISIBLE)
        } else {
            val channalNumbers = ArrayList<Int>()
            channalNumbers.add(36)
            channalNumbers.add(40)
            channalNumbers.add(44)
            channalNumbers.add(149)
            channalNumbers.add(153)
            channalNumbers.add(157)
            channalNumbers.add(161)
            channalNumbers.add(165)
            mVDBind!!.mBarChart.setChannalNumbers(channalNumbers)
            // Each 5G button sends its label value as the channel id; for example, channal5 shows
            // 149 and tapping it calls setChannal(149).
            mVDBind!!.channal1.setText("36")
            mVDBind!!.channal1.setOnClickListener { setChannal(36) }
            mVDBind!!.channal2.setText("40")
            mVDBind!!.channal2.setOnClickListener { setChannal(40) }
            mVDBind!!.channal3.setText("44")
            mVDBind!!.channal3.setOnClickListener { setChannal(44) }
            mVDBind!!.channal4.setText("48")
            mVDBind!!.channal4.setOnClickListener { setChannal(48) }
            mVDBind!!.channal5.setText("149")
            mVDBind!!.channal5.setOnClickListener { setChannal(149) }
            mVDBind!!.channal6.setText("153")
            mVDBind!!.channal6.setOnClickListener { setChannal(153) }
            mVDBind!!.channal7.setText("157")
            mVDBind!!.channal7.setOnClickListener { setChannal(157) }
            mVDBind!!.channal8.setText("161")
            mVDBind!!.channal8.setOnClickListener { setChannal(161) }
            mVDBind!!.channal9.setText("165")
            mVDBind!!.channal9.setOnClickListener { setChannal(165) }
            // Hidden in 5G mode, where only buttons 1–9 carry channels.
            mVDBind!!.channal10.setVisibility(View.GONE)
            mVDBind!!.channal11.setVisibility(View.GONE)
            mVDBind!!.channal12.setVisibility(View.GONE)
            mVDBind!!.channal13.setVisibility(View.GONE)
            mVDBind!!.channal14.setVisibility(View.GONE)
        }
    }


    /**
     * Views are not touched here; the one handled event is passed to MyHandler, which runs on the
     * main looper.
     */
    override fun onDroneEvent(
        event: DroneEventsType,
        drone: AlretraDrone,
        `object`: Any
    ) {
        when (event) {
            DroneEventsType.ALRETRA_ZINO_UPDATE_SIGNAL_WIFI -> {
                // what = 10 is the code MyHandler.handleMessage matches, so the two values must
                // change together.
                val msg = Message()
                msg.what = 10
                mMyHandler?.sendMessage(msg)
            }

            else -> {}
        }
    }

    /**
     * 设置信道
     * @param channalId
     */
    fun setChannal(channalId: Int?) {
        // A null id does nothing. airIsConnection is checked first, so in developer mode a
        // disconnected unit still shows the toast, and then the set path goes on anyway.
        if (channalId != null) {
            if (airIsConnection() || isDeveloperMode || isDeveloperTest) {
                processBeforeSet(channalId)
            }
        }

    }

    /**
     * 检测是否连接，断开不处理
     * @return
     */
    private fun airIsConnection(): Boolean {
        // The toast is a side effect of a false result, so callers get user feedback without
        // showing it themselves.
        if (!drone?.airConnectionStatus?.isAirConnection!!) {
            app?.toastUtil?.showToast(activity, resources.getString(R.string.h_air_disconnected))
            return false
        } else {
            return true
        }
    }

    /**
     * The guards run in order and each stops at the first failure with its own toast: no signal
     * data, motors running, then recording. Only when all three pass does the confirm dialog open.
     * For example, with a non-empty list, motors stopped and recording on, only the recording
     * toast shows and no dialog appears.
     */
    private fun processBeforeSet(channalId: Int) {

        //无接收机信息不处理
        if (drone?.airRelayAck?.signalWifiList == null
            || drone?.airRelayAck?.signalWifiList!!.size < 1
        ) {
            app?.toastUtil?.showToast(
                activity,
                resources.getString(R.string.zino_setting_wifi_signal_nodata)
            )
            return
        }

        //电机正在运转时不处理
        val isMotorRunning = drone!!.airHeartBeat?.isMotorRunning
        // Changing a channel is refused while motors spin, so a running aircraft never reaches the
        // confirm dialog.
        if (isMotorRunning!!) {
            app?.toastUtil?.showToast(
                activity,
                AlretraApplication.getApplication().getResources()
                    .getString(R.string.alretra_501_air_is_running)
            )
            return
        }

        val isRecord = drone!!.airMode?.isRecord
        // Recording blocks the change the same way; this is checked after the motor check, so a
        // running and recording unit shows only the motor toast.
        if (isRecord!!) {
            app?.toastUtil?.showToast(
                activity,
                AlretraApplication.getApplication().getResources()
                    .getString(R.string.zino_setting_wifi_signal_on_record)
            )
            return
        }
        showChangeDialog(channalId)
    }

    /**
     * 更新信道信息
     */
    fun updateChoose() {
        // The list is read twice. A null list leaves the button colours unchanged, while an empty
        // list resets all buttons to white.
        val signalWifiList = drone?.airRelayAck?.signalWifiList
        val signalWifiListSize = drone?.airRelayAck?.signalWifiList?.size
        if (signalWifiListSize != null) {
            // Zero means no channel marked; it matches no case in showChannalSelect, so every
            // button stays white.
            var choosedChannal = 0
            if (signalWifiListSize > 0) {
                // Scans the whole list and keeps the last entry whose param_value is 1, so if
                // several are marked the later one wins. Its param_id is the channel number; for
                // example, an entry with param_id 149 and param_value 1 selects 149.
                for (i in 0..<signalWifiListSize) {
                    if (signalWifiList?.get(i)?.param_value == 1) choosedChannal =
                        signalWifiList!![i]?.param_id!!
                }
            }

            // All buttons are reset to white first, so after showChannalSelect only the
            // current channel keeps the signal_3 colour. For example, if the selection moves from
            // 36 to 149, channal1 goes back to white and channal5 turns signal_3.
            mVDBind!!.channal1.setTextColor(
                ContextCompat.getColor(
                    AlretraDroneApplication.getApplication(),
                    R.color.white
                )
            )
            mVDBind!!.channal2.setTextColor(
                ContextCompat.getColor(
                    AlretraDroneApplication.getApplication(),
                    R.color.white
                )
            )
            mVDBind!!.channal3.setTextColor(
                ContextCompat.getColor(
                    AlretraDroneApplication.getApplication(),
                    R.color.white
                )
            )
            mVDBind!!.channal4.setTextColor(
                ContextCompat.getColor(
                    AlretraDroneApplication.getApplication(),
                    R.color.white
                )
            )
            mVDBind!!.channal5.setTextColor(
                ContextCompat.getColor(
                    AlretraDroneApplication.getApplication(),
                    R.color.white
                )
            )
            mVDBind!!.channal6.setTextColor(
                ContextCompat.getColor(
                    AlretraDroneApplication.getApplication(),
                    R.color.white
                )
            )
            mVDBind!!.channal7.setTextColor(
                ContextCompat.getColor(
                    AlretraDroneApplication.getApplication(),
                    R.color.white
                )
            )
            mVDBind!!.channal8.setTextColor(
                ContextCompat.getColor(
                    AlretraDroneApplication.getApplication(),
                    R.color.white
                )
            )
            mVDBind!!.channal9.setTextColor(
                ContextCompat.getColor(
                    AlretraDroneApplication.getApplication(),
                    R.color.white
                )
            )
            mVDBind!!.channal10.setTextColor(
                ContextCompat.getColor(
                    AlretraDroneApplication.getApplication(),
                    R.color.white
                )
            )
            mVDBind!!.channal11.setTextColor(
                ContextCompat.getColor(
                    AlretraDroneApplication.getApplication(),
                    R.color.white
                )
            )
            mVDBind!!.channal12.setTextColor(
                ContextCompat.getColor(
                    AlretraDroneApplication.getApplication(),
                    R.color.white
                )
            )
            mVDBind!!.channal13.setTextColor(
                ContextCompat.getColor(
                    AlretraDroneApplication.getApplication(),
                    R.color.white
                )
            )
            mVDBind!!.channal14.setTextColor(
                ContextCompat.getColor(
                    AlretraDroneApplication.getApplication(),
                    R.color.white
                )
            )
            // Runs only after the reset above, so it only has to colour the one matching button.
            showChannalSelect(choosedChannal)
        }
    }

    /**
     * Maps a channel number back to its button, using the same band split as setChannalNumber. A
     * number outside the current band's table falls to else and leaves every button white; for
     * example, 149 in 2.4G mode highlights nothing.
     */
    private fun showChannalSelect(choosedChannal: Int) {
        if (isChannel2_4G) {
            when (choosedChannal) {
                // In 2.4G mode the number is the button index, so 6 colours channal6.
                1 -> mVDBind!!.channal1.setTextColor(
                    ContextCompat.getColor(
                        AlretraDroneApplication.getApplication(),
                        R.color.signal_3
                    )
                )

                2 -> mVDBind!!.channal2.setTextColor(
                    ContextCompat.getColor(
                        AlretraDroneApplication.getApplication(),
                        R.color.signal_3
                    )
                )

                3 -> mVDBind!!.channal3.setTextColor(
                    ContextCompat.getColor(
                        AlretraDroneApplication.getApplication(),
                        R.color.signal_3
                    )
                )

                4 -> mVDBind!!.channal4.setTextColor(
                    ContextCompat.getColor(
                        AlretraDroneApplication.getApplication(),
                        R.color.signal_3
                    )
                )

                5 -> mVDBind!!.channal5.setTextColor(
                    ContextCompat.getColor(
                        AlretraDroneApplication.getApplication(),
                        R.color.signal_3
                    )
                )

                6 -> mVDBind!!.channal6.setTextColor(
                    ContextCompat.getColor(
                        AlretraDroneApplication.getApplication(),
                        R.color.signal_3
                    )
                )

                7 -> mVDBind!!.channal7.setTextColor(
                    ContextCompat.getColor(
                        AlretraDroneApplication.getApplication(),
                        R.color.signal_3
                    )
                )

                8 -> mVDBind!!.channal8.setTextColor(
                    ContextCompat.getColor(
                        AlretraDroneApplication.getApplication(),
                        R.color.signal_3
                    )
                )

                9 -> mVDBind!!.channal9.setTextColor(
                    ContextCompat.getColor(
                        AlretraDroneApplication.getApplication(),
                        R.color.signal_3
                    )
                )

                10 -> mVDBind!!.channal10.setTextColor(
                    ContextCompat.getColor(
                        AlretraDroneApplication.getApplication(),
                        R.color.signal_3
                    )
                )

                11 -> mVDBind!!.channal11.setTextColor(
                    ContextCompat.getColor(
                        AlretraDroneApplication.getApplication(),
                        R.color.signal_3
                    )
                )

                12 -> mVDBind!!.channal12.setTextColor(
                    ContextCompat.getColor(
                        AlretraDroneApplication.getApplication(),
                        R.color.signal_3
                    )
                )

                13 -> mVDBind!!.channal13.setTextColor(
                    ContextCompat.getColor(
                        AlretraDroneApplication.getApplication(),
                        R.color.signal_3
                    )
                )

                14 -> mVDBind!!.channal14.setTextColor(
                    ContextCompat.getColor(
                        AlretraDroneApplication.getApplication(),
                        R.color.signal_3
                    )
                )

                else -> {}
            }
        } else {
            // 5G numbers map by position in the label table, from 36 on channal1 to 165 on
            // channal9.
            when (choosedChannal) {
                36 -> mVDBind!!.channal1.setTextColor(
                    ContextCompat.getColor(
                        AlretraDroneApplication.getApplication(),
                        R.color.signal_3
                    )
                )

                40 -> mVDBind!!.channal2.setTextColor(
                    ContextCompat.getColor(
                        AlretraDroneApplication.getApplication(),
                        R.color.signal_3
                    )
                )

                44 -> mVDBind!!.channal3.setTextColor(
                    ContextCompat.getColor(
                        AlretraDroneApplication.getApplication(),
                        R.color.signal_3
                    )
                )

                48 -> mVDBind!!.channal4.setTextColor(
                    ContextCompat.getColor(
                        AlretraDroneApplication.getApplication(),
                        R.color.signal_3
                    )
                )

                149 -> mVDBind!!.channal5.setTextColor(
                    ContextCompat.getColor(
                        AlretraDroneApplication.getApplication(),
                        R.color.signal_3
                    )
                )

                153 -> mVDBind!!.channal6.setTextColor(
                    ContextCompat.getColor(
                        AlretraDroneApplication.getApplication(),
                        R.color.signal_3
                    )
                )

                157 -> mVDBind!!.channal7.setTextColor(
                    ContextCompat.getColor(
                        AlretraDroneApplication.getApplication(),
                        R.color.signal_3
                    )
                )

                161 -> mVDBind!!.channal8.setTextColor(
                    ContextCompat.getColor(
                        AlretraDroneApplication.getApplication(),
                        R.color.signal_3
                    )
                )

                165 -> mVDBind!!.channal9.setTextColor(
                    ContextCompat.getColor(
                        AlretraDroneApplication.getApplication(),
                        R.color.signal_3
                    )
                )

                else -> {}
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message on this handler. That ends the
        // updateSignalRunnable chain, since it only reposts itself when it runs.
        updateSignalHandler.removeCallbacksAndMessages(null)
        // Removing the listener stops further ALRETRA_ZINO_UPDATE_SIGNAL_WIFI events from reaching
        // this fragment.
        drone!!.events.removeDroneListener(this)
    }

    //确认后发送修改信道指令
    private fun showChangeDialog(channalId: Int) {
        val mapChooseDialog = MapChooseDialog(
            activity,
            resources.getString(R.string.zino_setting_wifi_signal_title),
            resources.getString(R.string.zino_setting_wifi_signal_tip3),
            resources.getString(R.string.settings),
            resources.getString(R.string.cancel),
            0
        )
        // The click listener is attached right after show(); both happen on the main thread before
        // any tap can be handled.
        mapChooseDialog.show(activity)
        mapChooseDialog.setClicklistener(object : OnCommonClickListenerInterface {
            override fun doConfirm() {
                // Uses the same model list as the poll, so each model reads and writes the channel
                // through the matching pair of requests.
                val airSelectMode = drone?.airBaseParameters?.airSelectMode

                // H717/H817系列指令设置信道
                if (airSelectMode in listOf("H717F", "H717LYC","H717LY","H817CR","H817CY","H817YP") ) {
                    drone!!.sendMsgAPIH517A.setWifiSignalChannalList(channalId)
                } else {
                    drone!!.sendMsgAPIH517A.setWifiSignalList(channalId)
                }

                // The dialog is dismissed before the activity finishes, so it does not outlive the
                // screen.
                mapChooseDialog.dismiss()
                // This local value shadows the fragment's activity property. Finishing closes the
                // screen right after the command is sent, so the new channel is never shown here.
                val activity: FragmentActivity? = activity
                activity?.finish()
            }

            // Cancel only closes the dialog; no command is sent and the button colours stay as
            // they were.
            override fun doCancel() {
                mapChooseDialog.dismiss()
            }
        })
    }

    /**
     * Runs messages on the main looper; as an inner class it calls the fragment's mVDBind, drone
     * and updateChoose directly.
     */
    inner class MyHandler(activity: Fragment) : Handler(Looper.getMainLooper()) {
        /**
         * Set in init from the constructor argument; handleMessage returns early when this
         * reference has been cleared.
         */
        val mActivityReference: WeakReference<Fragment>
        override fun handleMessage(msg: Message) {
            //更新信号内容
            if (mActivityReference.get() == null) return
            when (msg.what) {
                10 -> {
                    // The chart is redrawn from the latest list before the buttons are recoloured;
                    // both steps read the same airRelayAck.signalWifiList, so they show one
                    // snapshot unless the list changes in between.
                    mVDBind?.mBarChart?.setData(drone?.airRelayAck?.signalWifiList)
                    updateChoose()
                }

                else -> {}
            }
        }

        init {
            // Holds the fragment weakly, so this reference alone does not keep the fragment alive.
            mActivityReference = WeakReference<Fragment>(activity)
        }
    }
}

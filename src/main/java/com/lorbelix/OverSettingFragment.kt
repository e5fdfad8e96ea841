/*
 * Shows the last step of connecting to an aircraft: it picks guidance text and images by aircraft
 * type and app language, fetches a list of relay Wi‑Fi networks from the drone, and sends the
 * network the user picks back to it. The fragment registers itself as a drone event listener in
 * initWidget and removes itself in onDestroy. Between those calls, drone events drive the screen:
 * a list event builds the adapter, while result and timeout events re-enable the buttons and hide
 * the waiting overlay. Heartbeats light up the continue button, and selectModel decides whether
 * that button opens the control screen.
 */
package com.lorbelix

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.AlretraInstructionsConnectOverBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.language.AppLanguageUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.RelayerType
import com.bridalor.drone.bean.RelayWifiItem
import com.bridalor.utils.AirImage
import com.bridalor.utils.AirType

/**
 * @description 连接完成界面
 */
class OverSettingFragment : BaseFragment<BasePresenter, AlretraInstructionsConnectOverBinding>(),
    AlretraDroneInterfaces.OnDroneListener {

    /**
     * Assigned in onAttach by casting the host context, so a host that does not implement
     * OnConnectOverListener makes attach throw ClassCastException. The back and exit buttons call
     * it through !!.
     */
    private var onConnectOverListener: OnConnectOverListener? = null

    /**
     * Set only through setSelectModel. Values 2 and 3 let intoControl start the control screen,
     * and 3 also swaps titles in onStart. The default 0 leaves the continue button without effect
     * even when connected.
     */
    private var selectModel = 0

    /**
     * app and drone are read again in onStart, so they follow whatever drone the application holds
     * at that moment.
     */
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    /**
     * In initWidget this is filled with toString on a nullable chain, so a missing drone or
     * parameters gives the text "null". onStart overwrites it with drone!!.
     */
    private var airName: String = ""
    /**
     * Replaced with a new instance on every ALRETRA_RELAY_WIFI_LIST event. getWifiList detaches it
     * from the ListView but keeps this reference.
     */
    private var mMyAdapter: MyAdapter? = null
    /**
     * Compared with "zh" in onStart. Any other value, null included, picks the English images.
     */
    private var locale: String? = null

    /**
     * 选中的列表项位置
     */
    private var selectedPosition = -1

    /**
     * ssid
     */
    private var selectItem: String = ""

    /**
     * No presenter is used; all work happens in this fragment and the drone event callbacks.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * Wires all click listeners and registers for drone events. The relay list is requested at
     * once only when the aircraft fails the isDetect817DorC9or717 check and the connection type is
     * 1. For example, type 1 on such an aircraft sends ALRETRA_REQUEST_WIFI_LIST right away, while
     * any other type waits for a refresh tap.
     */
    override fun initWidget() {
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        // Without this registration onDroneEvent never runs, so the list, result toasts and
        // heartbeat updates would not appear. onDestroy undoes it.
        if (drone != null && drone!!.events != null) {
            drone!!.events.addDroneListener(this)
        }
        airName = drone?.airBaseParameters?.airSelectMode.toString()
        initView()
        mVBind.alretraRelayListView.setOnItemClickListener(onItemClickListener)
        mVBind.alretraRelayRefresh.setOnClickListener(onClickListener)
        mVBind.alretraRelayReset.setOnClickListener(onClickListener)
        mVBind.alretraRelayDialogLay.setOnClickListener(onClickListener)
        mVBind.rlConnectionSucceeded.setOnClickListener(onClickListener)
        if (!AirType.isDetect817DorC9or717(drone)) {
            if (drone != null && drone!!.airConnectionStatus != null && drone!!.airConnectionStatus.getConnectionType() == 1) {
                getWifiList()
            }
        }
    }


    /**
     * Stores the tapped network's relayWifiListItem in selectItem and records the position, then
     * hands the redraw to the handler as message 2.
     */
    private val onItemClickListener =
        OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            val scanResult = if (mMyAdapter != null) mMyAdapter!!.getScanResult(position) else null
            selectItem = scanResult?.relayWifiListItem!!
            if (mMyAdapter != null) mMyAdapter!!.setSelectPosition(position)
            selectedPosition = position
            // what = 2 routes this to the handler branch that reapplies the selection and
            // refreshes the adapter.
            val message = Message()
            message.what = 2
            handler.sendMessage(message)
        }

    /**
     * One listener serves every button and branches on the view id. Ids without work still need a
     * branch because they are registered here.
     */
    private val onClickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.instrucationConnOverBack -> {
                onConnectOverListener!!.OnConnectOverBack()
            }

            R.id.instrucationConnOverExit -> {
                onConnectOverListener!!.OnConnectOverExit()
            }

            // Starts control only while the drone reports an aircraft connection; otherwise a
            // disconnected toast shows for 2000.
            R.id.instructionConnOver -> {
                if (drone!!.airConnectionStatus.isAirConnection) {
                    intoControl()
                } else {
                    commNotify(
                        app!!.resources.getString(R.string.h_air_disconnected),
                        2000
                    )
                }
            }


            R.id.alretraRelayRefresh -> {
                getWifiList()
            }

            // Sends the selected SSID to the drone. An empty selectItem only logs. Otherwise reset
            // and refresh stay disabled and the overlay stays up until
            // ALRETRA_RELAYER_SETTING_SUCCESS, ALRETRA_RELAYER_SETTING_FAILED or
            // ALRETRA_SET_WIFI_TIME_OUT restores them.
            R.id.alretraRelayReset -> {
                if (selectItem == "" && selectItem === "") {
                    LogX.e("ssid 为空")
                } else {
                    mVBind.alretraRelayReset.isClickable = false
                    mVBind.alretraRelayReset.isEnabled = false
                    mVBind.alretraRelayRefresh.isEnabled = false
                    mVBind.alretraRelayRefresh.isClickable = false
                    mVBind.alretraRelayDialogLay.visibility = View.VISIBLE
                    // The key is a fixed literal and the SSID is the last tapped item. Both are
                    // written into drone.relayList before the ALRETRA_SET_WIFI instruction is
                    // sent.
                    drone?.relayList?.relayerKey = "12345678"
                    drone?.relayList?.relayerSSID = selectItem
                    if (drone != null && drone!!.sendInstructionAirH517A != null) {
                        drone!!.sendInstructionAirH517A
                            .sendRelayerInstruction(RelayerType.ALRETRA_SET_WIFI)
                    }
                }
            }

            // Registering a click listener makes the overlay clickable, so it absorbs taps meant
            // for the views behind it even though this branch does nothing.
            R.id.alretraRelayDialogLay -> {}
            R.id.rlConnectionSucceeded -> {}
            else -> {}
        }
    }

    private fun getWifiList() {
        // The old adapter is dropped before the request goes out, so the list stays empty until
        // ALRETRA_RELAY_WIFI_LIST delivers a new one. A tap in that gap finds no adapter.
        mVBind.alretraRelayListView.adapter = null
        mVBind.alretraRelayListView.removeAllViewsInLayout()
        mVBind.alretraRelayListView.postInvalidate()
        // Refresh stays disabled and the overlay visible until ALRETRA_RELAY_WIFI_LIST or
        // ALRETRA_REQUEST_WIFI_LIST_TIME_OUT re-enables them. Reset is left as it was.
        mVBind.alretraRelayRefresh.isClickable = false
        mVBind.alretraRelayRefresh.isEnabled = false
        mVBind.alretraRelayDialogLay.visibility = View.VISIBLE
        if (drone != null && drone!!.sendInstructionAirH517A != null) {
            drone!!.sendInstructionAirH517A
                .sendRelayerInstruction(RelayerType.ALRETRA_REQUEST_WIFI_LIST)
        }
        if (mMyAdapter != null) {
            mMyAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Checks the aircraft types in order and the first match wins. So an aircraft that passes
     * isH717SLRC gets the SLRC tip and GIF, even if the later isH717Type check would also pass. A
     * type that matches no branch keeps the layout's default tip.
     */
    private fun initView() {
        mVBind.instrucationConnOverBack.setOnClickListener(onClickListener)
        mVBind.instrucationConnOverExit.setOnClickListener(onClickListener)
        mVBind.instructionConnOver.setOnClickListener(onClickListener)
        // The half alpha only dims the button; it stays clickable. ALRETRA_HEARTBEAT raises it to
        // 1 and ALRETRA_AIR_DISCONNECTION lowers it again.
        mVBind.instructionConnOver.alpha = 0.5f
        mVBind.h117pLay.visibility = View.VISIBLE
        mVBind.otherLay.visibility = View.GONE
        mVBind.h117pLay.setOnClickListener { } //拦截触摸事件
        // The branches that hide both Wi‑Fi layouts replace the written Wi‑Fi steps with an
        // animated frequency guide in instructionConWifi.
        if (AirType.isH717SLRC(drone)) {
            mVBind.connectTips.text = getString(R.string.h817d_connect_tip1)
            mVBind.connectWifLay.visibility = View.GONE
            mVBind.connectWifLay2.visibility = View.GONE
            AirImage.optGrequencyGuidanceGif(
                context,
                drone,
                mVBind.instructionConWifi
            )
            mVBind.instructionConWifi.visibility = View.VISIBLE
        } else if (AirType.isH117MAir(drone)) {
            mVBind.connectTips.text = getString(R.string.h117p_connect_wifi_tip3)
        } else if (AirType.is817Dor817C9AirPlanType(drone)) {
            mVBind.connectTips.text = getString(R.string.h817d_connect_tip)
            mVBind.connectWifLay.visibility = View.GONE
            mVBind.connectWifLay2.visibility = View.GONE
            mVBind.instructionConWifi.visibility = View.VISIBLE
            Glide.with(context).load(R.raw.gif_frequency_of_guidance)
                .into(mVBind.instructionConWifi)
        } else if (AirType.isH817DRAir(drone)) {
            mVBind.connectTips.text = getString(R.string.h817d_connect_tip)
            mVBind.connectWifLay.visibility = View.GONE
            mVBind.connectWifLay2.visibility = View.GONE
            mVBind.instructionConWifi.visibility = View.VISIBLE
            Glide.with(context).load(R.raw.gif_817dr_frequency_of_guidance)
                .into(mVBind.instructionConWifi)
        } else if (AirType.isH817CYAir(drone)) {
            mVBind.connectTips.text = getString(R.string.h117p_connect_wifi_tip1)
        } else if (AirType.isH817CRAir(drone)) {
            mVBind.connectTips.text = getString(R.string.h117p_connect_wifi_tip1)
        } else if (AirType.isH717LYAir(drone)) {
            mVBind.connectTips.text = getString(R.string.h117p_connect_wifi_tip1)
        } else if (AirType.isH817YPAir(drone)) {
            mVBind.connectTips.text = getString(R.string.h117p_connect_wifi_tip1)
        } else if (AirType.isH717FAir(drone)) {
            // Inside the H717F family, official-series aircraft get the animated guide like the
            // SLRC branch, and the rest get the plain Wi‑Fi tip.
            if (AirType.isH717SLOfficialSeriesAir(drone)) {
                mVBind.connectTips.text = getString(R.string.h817d_connect_tip1)
                mVBind.connectWifLay.visibility = View.GONE
                mVBind.connectWifLay2.visibility = View.GONE
                AirImage.optGrequencyGuidanceGif(
                    context,
                    drone,
                    mVBind.instructionConWifi
                )
                mVBind.instructionConWifi.visibility = View.VISIBLE
            } else {
                mVBind.connectTips.text = getString(R.string.h117p_connect_wifi_tip1)
            }
        } else if (AirType.isH717LYCAir(drone)) {
            mVBind.connectTips.text = getString(R.string.h117p_connect_wifi_tip1)
        } else if (AirType.isACE717PlaneType(drone)) {
            mVBind.connectTips.text = getString(R.string.h817d_connect_tip1)
            mVBind.connectWifLay.visibility = View.GONE
            mVBind.connectWifLay2.visibility = View.GONE
            AirImage.optGrequencyGuidanceGif(
                context,
                drone,
                mVBind.instructionConWifi
            )
            mVBind.instructionConWifi.visibility = View.VISIBLE
        } else if (AirType.isH717Type(drone)) {
            mVBind.connectTips.text = getString(R.string.h717_connect_tip1)
        }
    }

    /**
     * Runs on every start. It refreshes app, drone and locale, then sets a static instruction
     * image chosen by language and type: 117M, then the H717 family, then a generic image.
     */
    override fun onStart() {
        super.onStart()
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        locale = AppLanguageUtils.getAppLanguage(getActivity())
        airName = drone!!.airBaseParameters.airSelectMode
        LogX.e("-----------airName>" + airName + "    ,selectModel:" + selectModel)
        mVBind.h117pLay.visibility = View.VISIBLE
        mVBind.otherLay.visibility = View.GONE

        // Only the exact value "zh" selects Chinese images. For example, an H117M in "zh" gets
        // instruction_conwifi_117m_cn, and the same aircraft with any other locale gets
        // instruction_conwifi_117m_en.
        if (locale == "zh") {
            if (AirType.isH117MAir(drone)) {
                mVBind.instructionConWifi.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.instruction_conwifi_117m_cn
                    )
                )
            } else if (AirType.isH717Type(drone)) {
                mVBind.instructionConWifi.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.instruction_conwifi_717a_cn
                    )
                )
            } else {
                mVBind.instructionConWifi.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.instruction_conwifi_cn
                    )
                )
            }
        } else {
            if (AirType.isH117MAir(drone)) {
                mVBind.instructionConWifi.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.instruction_conwifi_117m_en
                    )
                )
            } else if (AirType.isH717Type(drone)) {
                mVBind.instructionConWifi.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.instruction_conwifi_717a_en
                    )
                )
            } else {
                mVBind.instructionConWifi.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.instruction_conwifi_en
                    )
                )
            }
        }
        // For selectModel 3 the three type branches set the same three strings. Other aircraft
        // types keep the texts from the layout.
        if (selectModel == 3) {
            if (AirType.isH717Type(drone)) {
                mVBind.instructionBleWifiName.setText(R.string.instructions_connected_control_501m_wifi_one_title)
                mVBind.instructionBleWifiConnName.setText(R.string.instructions_connected_control_501m_wifi_two_title)
                mVBind.instructionTitle.setText(R.string.instructions_connected_air)
            } else if (AirType.isH517AAir(drone) || AirType.isH117MAir(drone)) {
                mVBind.instructionBleWifiName.setText(R.string.instructions_connected_control_501m_wifi_one_title)
                mVBind.instructionBleWifiConnName.setText(R.string.instructions_connected_control_501m_wifi_two_title)
                mVBind.instructionTitle.setText(R.string.instructions_connected_air)
            } else if (AirType.isH517PAir(drone)) {
                mVBind.instructionBleWifiName.setText(R.string.instructions_connected_control_501m_wifi_one_title)
                mVBind.instructionBleWifiConnName.setText(R.string.instructions_connected_control_501m_wifi_two_title)
                mVBind.instructionTitle.setText(R.string.instructions_connected_air)
            }
        }
    }


    /**
     * The value is read later by onStart and intoControl. Setting it after onStart has run leaves
     * the titles unchanged until the next start.
     */
    fun setSelectModel(selectModel: Int) {
        this.selectModel = selectModel
        LogX.e("连接飞行器 selectModel$selectModel")
    }

    /**
     * Re-reads airSelectMode at tap time rather than using the field, and passes it to the control
     * screen with true. The context must be an Activity for the cast.
     */
    private fun intoControl() {
        if (selectModel == 2 || selectModel == 3) {
            val airName = drone!!.airBaseParameters.airSelectMode
            LogX.e("-----------airName>$airName")
            StartActivityManager.getActivityManager()
                .startControlActivity(context as Activity?, airName, true)
        }
    }

    /**
     * The Context overload assigns the listener on every call it receives.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onConnectOverListener = context as OnConnectOverListener
    }

    /**
     * The Activity overload assigns only below API 23, so there the listener comes from this path
     * as well.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onConnectOverListener = activity as OnConnectOverListener
        }
    }

    /**
     * Each branch handles one drone event. The branches that end a wait re-enable the controls the
     * request disabled and hide the overlay.
     */
    override fun onDroneEvent(droneEventsType: DroneEventsType, drone: AlretraDrone, obj: Any) {
        when (droneEventsType) {
            DroneEventsType.ALRETRA_RELAY_WIFI_LIST //设置中继列表
            -> {
                // 适配器的数据来做选择找ID
                val relayWifiList = drone.airRelayAck.relayWifiLists
                // A fresh adapter starts with no selection, but selectItem keeps the previously
                // tapped SSID, so reset can still send it.
                mMyAdapter = MyAdapter(context, relayWifiList)
                mVBind.alretraRelayListView.adapter = mMyAdapter
                mVBind.alretraRelayRefresh.isClickable = true
                mVBind.alretraRelayRefresh.isEnabled = true
                mVBind.alretraRelayDialogLay.visibility = View.GONE
            }

            // Aircraft in the H517P, H117M or H717 families get synchLeas_text2, others
            // h117p_wifi_set. The message is shown as a 1200 toast and also rebroadcast as
            // ALRETRA_ZINO_TIPS with 3000 on the same event bus, whose else branch this fragment
            // ignores.
            DroneEventsType.ALRETRA_RELAYER_SETTING_SUCCESS //设置成功
            -> {
                mVBind.alretraRelayReset.isClickable = true
                mVBind.alretraRelayReset.isEnabled = true
                mVBind.alretraRelayRefresh.isEnabled = true
                mVBind.alretraRelayRefresh.isClickable = true
                mVBind.alretraRelayDialogLay.visibility = View.GONE
                if (AirType.isH517PAir(drone) || AirType.isH117MAir(drone) || AirType.isH717Type(
                        drone
                    )
                ) {
                    commNotify(app!!.resources.getString(R.string.synchLeas_text2), 1200)
                    app?.drone?.events?.notifyDroneEvent(
                        DroneEventsType.ALRETRA_ZINO_TIPS, NotifyBean(
                            app!!.resources.getString(R.string.synchLeas_text2),
                            AnimMessage.DESC_TYPE,
                            3000
                        )
                    )
                } else {
                    commNotify(app!!.resources.getString(R.string.h117p_wifi_set), 1200)
                    app?.drone?.events?.notifyDroneEvent(
                        DroneEventsType.ALRETRA_ZINO_TIPS, NotifyBean(
                            app!!.resources.getString(
                                R.string.h117p_wifi_set
                            ), AnimMessage.DESC_TYPE, 3000
                        )
                    )
                }
            }

            // The type check matches the success branch, but the failure texts are synchLeas_text3
            // and h117p_wifi_set_2.
            DroneEventsType.ALRETRA_RELAYER_SETTING_FAILED //设置失败
            -> {
                LogX.e("设置失败")
                if (AirType.isH517PAir(drone) || AirType.isH117MAir(drone) || AirType.isH717Type(
                        drone
                    )
                ) {
                    commNotify(app!!.resources.getString(R.string.synchLeas_text3), 1200)
                } else {
                    commNotify(app!!.resources.getString(R.string.h117p_wifi_set_2), 1200)
                }
                mVBind.alretraRelayReset.isClickable = true
                mVBind.alretraRelayReset.isEnabled = true
                mVBind.alretraRelayRefresh.isEnabled = true
                mVBind.alretraRelayRefresh.isClickable = true
                mVBind.alretraRelayDialogLay.visibility = View.GONE
            }

            // Reset was not disabled by getWifiList, so only refresh and the overlay need
            // restoring here.
            DroneEventsType.ALRETRA_REQUEST_WIFI_LIST_TIME_OUT //请求wifi列表超时
            -> {
                LogX.e("请求WiFi列表超时")
                if (AirType.isH517PAir(drone) || AirType.isH117MAir(drone) || AirType.isH717Type(
                        drone
                    )
                ) {
                    commNotify(app!!.resources.getString(R.string.synchLeas_text4), 1200)
                } else {
                    commNotify(app!!.resources.getString(R.string.h117p_wifi_set_3), 1200)
                }
                mVBind.alretraRelayRefresh.isClickable = true
                mVBind.alretraRelayRefresh.isEnabled = true
                mVBind.alretraRelayDialogLay.visibility = View.GONE
            }

            // Unlike the other branches this check leaves out the H717 family, so an H717 gets
            // h117p_wifi_set_3 instead of synchLeas_text4.
            DroneEventsType.ALRETRA_SET_WIFI_TIME_OUT //设置WiFi超时
            -> {
                LogX.e("设置WiFi超时")
                if (AirType.isH517PAir(drone) || AirType.isH117MAir(drone)) {
                    commNotify(app!!.resources.getString(R.string.synchLeas_text4), 1200)
                } else {
                    commNotify(app!!.resources.getString(R.string.h117p_wifi_set_3), 1200)
                }
                mVBind.alretraRelayReset.isClickable = true
                mVBind.alretraRelayReset.isEnabled = true
                mVBind.alretraRelayRefresh.isEnabled = true
                mVBind.alretraRelayRefresh.isClickable = true
                mVBind.alretraRelayDialogLay.visibility = View.GONE
            }

            // Only redraws the current adapter; it does not fetch a new list.
            DroneEventsType.ALRETRA_SET_WIFI_UPDATE //跟新设置的WiFi列表
            -> if (mMyAdapter != null) {
                mMyAdapter!!.notifyDataSetChanged()
            }

            // Every heartbeat makes the button fully opaque, whether or not the aircraft is
            // connected. When connected, the guide layout is hidden and the success panel shown.
            DroneEventsType.ALRETRA_HEARTBEAT -> {
                mVBind.instructionConnOver.alpha = 1f
                if (drone.airConnectionStatus?.isAirConnection!!) {
                    mVBind.tvInstructionConnOver.text =
                        getString(R.string.enter_main_interface_flight_operation)
                    mVBind.h117pLay.visibility = View.GONE
                    mVBind.rlConnectionSucceeded.visibility = View.VISIBLE
                } else {
                    mVBind.tvInstructionConnOver.text =
                        getString(R.string.instructions_course_over)
                }
            }

            // Dims the button and hides the success panel. h117pLay is not shown again here, so
            // after a connect then disconnect it stays hidden.
            DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                mVBind.instructionConnOver.alpha = 0.5f
                mVBind.tvInstructionConnOver.text = getString(R.string.instructions_course_over)
                mVBind.rlConnectionSucceeded.visibility = View.GONE
            }

            else -> {}
        }
    }

    /**
     * Wraps the relay list delivered with ALRETRA_RELAY_WIFI_LIST. getItem returns the position
     * itself, so callers use getScanResult to get the RelayWifiItem.
     */
    inner class MyAdapter(private val context: Context, private val mList: List<RelayWifiItem>) : BaseAdapter() {
        private var isSelectItem = false
        private var defaultSelection = -1

        fun getScanResult(position: Int): RelayWifiItem {
            return mList[position]
        }

        override fun getCount(): Int {
            return mList.size
        }

        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Uses a view holder: the row is inflated and its TextView cached in the tag only when no
         * view is recycled. The text colour is therefore set once per inflated row, and the text
         * on every call.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val hold: ViewHold
            var convertView = convertView
            if (convertView == null) {
                hold = ViewHold()
                convertView = LayoutInflater.from(context)
                    .inflate(R.layout.alretra_501_setting_relay_dialog_list_item, null)
                hold.mTextView = convertView!!.findViewById(R.id.alretraRelayListViewItem)
                hold.mTextView!!.setTextColor(ContextCompat.getColor(context, R.color.black))
                convertView.tag = hold
            } else {
                hold = convertView.tag as ViewHold
            }
            if (hold.mTextView != null) {
                hold.mTextView!!.text = mList[position].relayWifiListItem
            }
            LogX.e("adtapte wifi列表" + mList[position].relayWifiListItem)
            return convertView
        }

        /**
         * Accepts 0 through size inclusive. For example, a three-item list takes 0 to 3, and the
         * handler's -1 before any tap is ignored and leaves the old value.
         */
        fun setSelectPosition(position: Int) {
            if (position >= 0 && position <= mList.size) {
                defaultSelection = position
                isSelectItem = false
            }
        }
    }

    /**
     * Shows the toast through the application context rather than the fragment's.
     */
    fun commNotify(message: String, duration: Int) {
        AlretraToast.getAlretraToast()
            .showToastMessage(AlretraApplication.getApplication(), message, duration)
    }

    /**
     * Unregistering here stops drone events from reaching this fragment after it is destroyed.
     * Only mRunnable is removed from the handler; queued what = 2 messages are not.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (drone != null && drone!!.events != null) {
            drone!!.events.removeDroneListener(this)
        }
        handler.removeCallbacks(mRunnable)
    }

    /**
     * Bound to the main looper, so list refreshes and the close-dialog broadcast run on the UI
     * thread. what = 1 comes from mRunnable and what = 2 from item taps.
     */
    private val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Broadcasts ALRETRA_CLOSE_SETTINGDIALOG with 0 on the drone event bus, but only
                // while app is set.
                1 -> if (app != null) {
                    if (drone != null && drone!!.events != null) drone!!.events.notifyDroneEvent(
                        DroneEventsType.ALRETRA_CLOSE_SETTINGDIALOG, 0
                    )
                    drone?.airBaseParameters?.airSelectMode
                }

                // Reapplies selectedPosition, then calls invalidate and changed on the adapter so
                // the ListView redraws its rows.
                2 -> {
                    if (mMyAdapter != null) {
                        if (mMyAdapter != null) {
                            mMyAdapter!!.setSelectPosition(selectedPosition)
                        }
                        if (mMyAdapter != null) {
                            mMyAdapter!!.notifyDataSetInvalidated()
                        }
                        if (mMyAdapter != null) {
                            mMyAdapter!!.notifyDataSetChanged()
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Sends message 1 to the handler, then removes any further pending posts of itself.
     */
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            val message = Message()
            message.what = 1
            if (handler != null) {
                handler.sendMessage(message)
                handler.removeCallbacks(this)
            }
        }
    }

    /**
     * Implemented by the host activity; back and exit are passed to it rather than handled here.
     */
    interface OnConnectOverListener {
        fun OnConnectOverBack()
        fun OnConnectOverExit()
    }

    /**
     * Row holder kept in each row view's tag so recycled rows skip findViewById.
     */
    private class ViewHold {
        var mTextView: TextView? = null
    }
}

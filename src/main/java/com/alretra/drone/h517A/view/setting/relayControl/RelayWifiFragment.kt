/*
 * Shows the Wi-Fi networks reported by the drone's relay, lets the user pick one, sends it to the
 * relay as the network to use, and reports how that went. Requests and replies are asynchronous:
 * button clicks send relay instructions through drone.sendInstructionAirH517A, and onDroneEvent
 * receives the answers as drone events. On each answer it either builds a new adapter or unlocks
 * the buttons and hides the overlay. The chosen SSID is kept in selectItem, which the item click
 * listener writes and the Reset button reads. A main-looper handler runs the UI follow-ups:
 * message 2 redraws the selection and message 1 asks for the settings dialog to close after a
 * successful setting.
 */
package com.alretra.drone.h517A.view.setting.relayControl

import android.app.Activity
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517a501SettingRelayDialogListBinding
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.RelayerType
import com.bridalor.drone.bean.RelayWifiItem
import com.bridalor.utils.AirType

class RelayWifiFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {
    /**
     * Set in onCreateView; every view access goes through ?., so a call before inflation does
     * nothing instead of throwing.
     */
    private var mVDBind: H517a501SettingRelayDialogListBinding? = null

    /**
     * SSID of the last tapped row. It stays empty until a row is clicked, and Reset only logs and
     * sends nothing while it is empty.
     */
    private var selectItem = ""
    /**
     * Replaced by a new instance on every ALRETRA_RELAY_WIFI_LIST event and null until the first
     * list arrives.
     */
    private var mMyAdapter: MyAdapter? = null
    private var drone: AlretraDrone? = null
    private var app: AlretraDroneApplication? = null
    private var wifiManager: WifiManager? = null
    /**
     * Position of the last tapped row, -1 before any tap; message 2 applies it to the adapter
     * again.
     */
    private var listViewScrollItem = -1

    /**
     *
     * 监听器回调
     */
    private var listener: OnRelayClickCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVDBind = H517a501SettingRelayDialogListBinding.inflate(inflater)
        // init wires listeners onto the bound views, so it must run after the binding is inflated.
        init()
        return mVDBind?.root
    }

    /**
     * 初始化控件等
     */
    private fun init() {
        // Requires the running Application to be a AlretraDroneApplication, or the cast throws.
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        // The !! holds because app was assigned on the line above. drone itself may be null, and
        // later code reaches it only through ?.
        drone = app!!.drone
        mVDBind?.alretraRelayListView?.onItemClickListener = onItemClickListener
        mVDBind?.alretraRelayRefresh?.setOnClickListener(onClickListener)
        mVDBind?.alretraRelayReset?.setOnClickListener(onClickListener)
        mVDBind?.alretraRelayDialogLay?.setOnClickListener(onClickListener)
        // The list is requested automatically only when the drone reports connectionType 1;
        // otherwise the user must press Refresh.
        if (null != drone && drone?.airConnectionStatus != null && drone?.airConnectionStatus?.connectionType == 1) {
            getWifiList()
        }
        // The tip text is picked by model string; for example "H717F" gets tip1. A model that
        // matches none of the listed strings and is not an H717 type per AirType keeps the
        // layout's own text.
        when(drone?.airBaseParameters?.airSelectMode) {
            "H117M" -> mVDBind?.run {
                connectTips.text = getString(R.string.h117p_connect_wifi_tip3)
            }
            "H817CY", "H817CR", "H717LY", "H717LYC", "H717F", "H817YP" -> mVDBind?.run {
                connectTips.text = getString(R.string.h117p_connect_wifi_tip1)
            }
            else -> {
                if (AirType.isH717Type(drone)){
                    mVDBind?.run {
                        connectTips.text = getString(R.string.h717_connect_tip1)
                    }
                }
            }
        }

        // Registration is what lets onDroneEvent receive the list and setting replies; onDestroy
        // removes it again.
        drone?.events?.addDroneListener(this)

    }


    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // 该方法传入的参数就是当前与Fragment关联的Activity引用
        // API < 23时，Fragment与Activity建立关联的方法为onAttach(Activity activity)
        if (Build.VERSION.SDK_INT < 23) {
            // The cast throws ClassCastException if the host activity does not implement
            // OnRelayClickCallback.
            listener = activity as OnRelayClickCallback
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 该方法传入的参数就是当前与Fragment关联的Context
        listener = context as OnRelayClickCallback

    }

    //按钮监听事件

    private val onClickListener: View.OnClickListener = object : View.OnClickListener {

        override fun onClick(v: View) {
            // Dispatches on the id of the clicked view; the three ids are the only views given
            // this listener in init.
            when (v.id) {
                R.id.alretraRelayRefresh -> getWifiList()
                R.id.alretraRelayReset -> {
                    if ("" == selectItem && "" == selectItem) {
                        LogX.e("ssid 为空")
                    } else {
                        // Locks Reset and Refresh and shows the overlay until the drone answers.
                        // ALRETRA_RELAYER_SETTING_SUCCESS, ALRETRA_RELAYER_SETTING_FAILED and
                        // ALRETRA_SET_WIFI_TIME_OUT all unlock them again.
                        mVDBind?.alretraRelayReset?.isClickable = false
                        mVDBind?.alretraRelayReset?.isEnabled = false
                        mVDBind?.alretraRelayRefresh?.isEnabled = false
                        mVDBind?.alretraRelayRefresh?.isClickable = false
                        mVDBind?.alretraRelayDialogLay?.visibility = View.VISIBLE
                        drone?.relayList?.relayerKey = "12345678"
                        // The SSID and key are stored on drone.relayList before the instruction is
                        // sent, so ALRETRA_SET_WIFI goes out with these values.
                        drone?.relayList?.relayerSSID = selectItem
                        drone?.sendInstructionAirH517A?.sendRelayerInstruction(
                            RelayerType.ALRETRA_SET_WIFI
                        )
                    }
                }
                // Having a click listener makes the overlay clickable, so while visible it absorbs
                // taps meant for the views under it; the branch does nothing else.
                R.id.alretraRelayDialogLay -> {}
            }
        }
    }

    /**
     * 获取Wifi列表
     */
    fun getWifiList() {
        // Detaches the old adapter first, so a stale list is not shown while the new one is
        // requested. The reply arrives as ALRETRA_RELAY_WIFI_LIST and builds a fresh adapter.
        mVDBind?.alretraRelayListView?.adapter = null
        mVDBind?.alretraRelayListView?.removeAllViewsInLayout()
        mVDBind?.alretraRelayListView?.postInvalidate()
        // Refresh stays locked until ALRETRA_RELAY_WIFI_LIST or ALRETRA_REQUEST_WIFI_LIST_TIME_OUT
        // unlocks it; Reset is left as it is.
        mVDBind?.alretraRelayRefresh?.isClickable = false
        mVDBind?.alretraRelayRefresh?.isEnabled = false
        mVDBind?.alretraRelayDialogLay?.visibility = View.VISIBLE
        drone?.sendInstructionAirH517A?.sendRelayerInstruction(RelayerType.ALRETRA_REQUEST_WIFI_LIST)
        mMyAdapter?.notifyDataSetChanged()
    }

    /**
     * Called for every drone event; only the cases below do anything. The drone parameter shadows
     * the field of the same name inside this method.
     */
    override fun onDroneEvent(
        event: DroneEventsType,
        drone: AlretraDrone,
        obj: Any
    ) {
        when (event) {
            DroneEventsType.ALRETRA_RELAY_WIFI_LIST -> {
                // requireActivity throws IllegalStateException if the event arrives while the
                // fragment is not attached to an activity.
                mMyAdapter =
                    MyAdapter(requireActivity(), drone.airRelayAck.relayWifiLists)
                //把集合列表数据交给适配器处理
                mVDBind?.alretraRelayListView?.adapter = mMyAdapter
                mVDBind?.alretraRelayRefresh?.isClickable = true
                mVDBind?.alretraRelayRefresh?.isEnabled = true
                mVDBind?.alretraRelayDialogLay?.visibility = View.GONE
            }
            // Success restores both buttons and the overlay, just as the failure and set-timeout
            // cases do.
            DroneEventsType.ALRETRA_RELAYER_SETTING_SUCCESS -> {
                mVDBind?.alretraRelayReset?.isClickable = true
                mVDBind?.alretraRelayReset?.isEnabled = true
                mVDBind?.alretraRelayRefresh?.isEnabled = true
                mVDBind?.alretraRelayRefresh?.isClickable = true
                mVDBind?.alretraRelayDialogLay?.visibility = View.GONE
                LogX.e("设置成功")
                val airSelectMode = drone.airBaseParameters.airSelectMode
                // H517P, H117M and H717-type drones get the synchLeas_text2 tip, and every other
                // model gets h117p_wifi_set. Unlike the failure cases, no toast is shown here,
                // only the notice.
                if ("H517P" == airSelectMode || "H117M" == airSelectMode || AirType.isH717Type(drone)) {
                    //设置成功
                    val modifyPassword = app?.resources?.getString(R.string.synchLeas_text2)
                    // Each tip is shown both as a toast and as a ALRETRA_ZINO_TIPS notice lasting
                    // 3000 ms.
                    val bean = NotifyBean(modifyPassword, AnimMessage.DESC_TYPE, 3000)
                    app?.drone?.events?.notifyDroneEvent(
                        DroneEventsType.ALRETRA_ZINO_TIPS, bean
                    )
                } else {
                    //设置成功
                    val modifyPassword = app?.resources?.getString(R.string.h117p_wifi_set)
                    val bean = NotifyBean(modifyPassword, AnimMessage.DESC_TYPE, 3000)
                    app?.drone?.events?.notifyDroneEvent(
                        DroneEventsType.ALRETRA_ZINO_TIPS, bean
                    )

                }
                // After 200 ms mRunnable sends message 1, which notifies
                // ALRETRA_CLOSE_SETTINGDIALOG.
                handler.postDelayed(mRunnable, 200L)
            }
            DroneEventsType.ALRETRA_RELAYER_SETTING_FAILED -> {
                LogX.e("设置失败")
                // The test is the inverse of the success case, so models other than H517P, H117M
                // and H717 types get the h117p_* text. Each failure shows the same text twice, as
                // a 1200 ms toast and as a 3000 ms notice.
                if ("H517P" != drone.airBaseParameters.airSelectMode && "H117M" != drone.airBaseParameters.airSelectMode && !AirType.isH717Type(
                        drone
                    )
                ) {
                    // The !! throws if app is null; app is set in init, which runs before any
                    // listener is registered.
                    commNotify(app?.resources?.getString(R.string.h117p_wifi_set_2)!!, 1200)
                    val modifyPassword = app?.resources?.getString(R.string.h117p_wifi_set_2)
                    val bean = NotifyBean(modifyPassword, AnimMessage.SUGGEST_TYPE, 3000)
                    app?.drone?.events?.notifyDroneEvent(
                        DroneEventsType.ALRETRA_ZINO_TIPS, bean
                    )
                } else {
                    commNotify(app?.resources?.getString(R.string.synchLeas_text3)!!, 1200)
                    val modifyPassword = app?.resources?.getString(R.string.synchLeas_text3)
                    val bean = NotifyBean(modifyPassword, AnimMessage.SUGGEST_TYPE, 3000)
                    app?.drone?.events?.notifyDroneEvent(
                        DroneEventsType.ALRETRA_ZINO_TIPS, bean
                    )
                }
                mVDBind?.alretraRelayReset?.isClickable = true
                mVDBind?.alretraRelayReset?.isEnabled = true
                mVDBind?.alretraRelayRefresh?.isEnabled = true
                mVDBind?.alretraRelayRefresh?.isClickable = true
                mVDBind?.alretraRelayDialogLay?.visibility = View.GONE
            }
            DroneEventsType.ALRETRA_REQUEST_WIFI_LIST_TIME_OUT -> {
                LogX.e("请求WiFi列表超时")
                // Only Refresh and the overlay are restored here, because a list request does not
                // lock Reset.
                if ("H517P" != drone.airBaseParameters.airSelectMode && "H117M" != drone.airBaseParameters.airSelectMode && !AirType.isH717Type(
                        drone
                    )
                ) {
                    commNotify(app?.resources?.getString(R.string.h117p_wifi_set_3)!!, 1200)
                    val modifyPassword = app?.resources?.getString(R.string.h117p_wifi_set_3)
                    val bean = NotifyBean(modifyPassword, AnimMessage.SUGGEST_TYPE, 3000)
                    app?.drone?.events?.notifyDroneEvent(
                        DroneEventsType.ALRETRA_ZINO_TIPS, bean
                    )
                } else {
                    commNotify(app?.resources?.getString(R.string.synchLeas_text4)!!, 1200)
                    val modifyPassword = app?.resources?.getString(R.string.synchLeas_text4)
                    val bean = NotifyBean(modifyPassword, AnimMessage.SUGGEST_TYPE, 3000)
                    app?.drone?.events?.notifyDroneEvent(
                        DroneEventsType.ALRETRA_ZINO_TIPS, bean
                    )
                }
                mVDBind?.alretraRelayRefresh?.isClickable = true
                mVDBind?.alretraRelayRefresh?.isEnabled = true
                mVDBind?.alretraRelayDialogLay?.visibility = View.GONE
            }
            DroneEventsType.ALRETRA_SET_WIFI_TIME_OUT -> {
                LogX.e("设置WiFi超时")
                // A set timeout uses the same texts as a list timeout (h117p_wifi_set_3 or
                // synchLeas_text4), but it unlocks Reset as well as Refresh.
                if ("H517P" != drone.airBaseParameters.airSelectMode && "H117M" != drone.airBaseParameters.airSelectMode && !AirType.isH717Type(
                        drone
                    )
                ) {
                    commNotify(app?.resources?.getString(R.string.h117p_wifi_set_3)!!, 1200)
                    val modifyPassword = app?.resources?.getString(R.string.h117p_wifi_set_3)
                    val bean = NotifyBean(modifyPassword, AnimMessage.SUGGEST_TYPE, 3000)
                    app?.drone?.events?.notifyDroneEvent(
                        DroneEventsType.ALRETRA_ZINO_TIPS, bean
                    )
                } else {
                    commNotify(app?.resources?.getString(R.string.synchLeas_text4)!!, 1200)
                    val modifyPassword = app?.resources?.getString(R.string.synchLeas_text4)
                    val bean = NotifyBean(modifyPassword, AnimMessage.SUGGEST_TYPE, 3000)
                    app?.drone?.events?.notifyDroneEvent(
                        DroneEventsType.ALRETRA_ZINO_TIPS, bean
                    )
                }
                mVDBind?.alretraRelayReset?.isClickable = true
                mVDBind?.alretraRelayReset?.isEnabled = true
                mVDBind?.alretraRelayRefresh?.isEnabled = true
                mVDBind?.alretraRelayRefresh?.isClickable = true
                mVDBind?.alretraRelayDialogLay?.visibility = View.GONE
            }
            // Redraws the rows from the adapter's current list without creating a new adapter.
            DroneEventsType.ALRETRA_SET_WIFI_UPDATE -> mMyAdapter?.notifyDataSetChanged()
            else -> {}
        }
    }


    /**
     * Sends message 1 to the handler, which notifies ALRETRA_CLOSE_SETTINGDIALOG. It then drops any
     * other pending copies of itself so the dialog-close is sent once.
     */
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            val message = Message()
            message.what = 1
            handler.sendMessage(message)
            handler.removeCallbacks(this)
        }
    }

    /**
     * @Description: 显示Toast提醒用户
     * @param message
     * @param duration
     */
    fun commNotify(message: String, duration: Int) {
        AlretraToast.getAlretraToast().showToastMessage(
            AlretraApplication.getApplication(),
            message, duration
        )
    }

    /**
     * 列表项点击选择
     */
    private val onItemClickListener = AdapterView.OnItemClickListener { parent, v, position, id ->
        selectItem = mMyAdapter!!.getScanResult(position).getRelayWifiListItem()
        mMyAdapter!!.setSelectPosition(position)
        listViewScrollItem = position
        val message = Message()
        message.what = 2
        // The redraw is sent through the handler, so it runs on a later pass of the main loop,
        // after this click callback returns.
        handler.sendMessage(message)
    }

    /**
     * Bound to the main looper, so messages and mRunnable always run on the UI thread. Only what
     * values 1 and 2 are handled; any other value is ignored.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            when (msg.what) {
                // Message 1 acts only if app was set, which init does.
                1 -> if (app != null) {
                    //关闭设置对话框
                    drone?.events?.notifyDroneEvent(
                        DroneEventsType.ALRETRA_CLOSE_SETTINGDIALOG,
                        0
                    )
                    drone?.airBaseParameters?.airSelectMode
                }

                2 -> if (null != mMyAdapter) {
                    mMyAdapter!!.setSelectPosition(listViewScrollItem)
                    mMyAdapter!!.notifyDataSetInvalidated()
                    mMyAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * Removes the drone listener so events stop reaching this fragment, and cancels a pending
     * mRunnable so no dialog-close is sent after destruction.
     */
    override fun onDestroy() {
        mVDBind?.alretraRelayDialogLay?.visibility = View.GONE
        drone?.events?.removeDroneListener(this)
        handler.removeCallbacks(mRunnable)
        super.onDestroy()
    }

    /**
     *
     * 主要是使用ListView的自定义视图显示数据
     * 自定义适配器
     */
    inner class MyAdapter(//定义一个上下文
        private val context: Context,
        //需要操作的数据集合List对象
        private val mList: List<RelayWifiItem>
    ) : BaseAdapter() {
        private var isSelectItem = false
        private var defaultSelection = -1

        /**
         * Returns the RelayWifiItem behind a row; an index outside the list throws
         * IndexOutOfBoundsException.
         */
        fun getScanResult(position: Int): RelayWifiItem {
            return mList[position]
        }

        //返回列表的长度
        override fun getCount(): Int {
            return mList.size
        }

        //返回position本身
        override fun getItem(position: Int): Any {
            // Gives back the index, not the data; callers that need the network use getScanResult
            // instead.
            return position
        }

        //返回ID
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * A row view is inflated only when convertView is null. Recycled views carry their
         * ViewHold in the tag, so findViewById is not run again.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view: View
            var hold: ViewHold?
            if (convertView == null) {
                //通过静态类的方式加载布局，加快加载速度
                hold = ViewHold()
                //加载列表项布局
                view = LayoutInflater.from(context).inflate(
                    R.layout.alretra_501_setting_relay_dialog_list_item,
                    null
                )
                //用ViewHold对象保存视图中的控件对象
                hold?.setMTextView(view.findViewById<View>(R.id.alretraRelayListViewItem) as TextView
                )
                view.tag = hold
            } else {
                view = convertView
                hold = view.tag as ViewHold?
            }
            // The text is set on every call, including for recycled views, so a reused row always
            // shows the SSID of its new position.
            hold!!.getMTextView()?.text = mList[position].getRelayWifiListItem()
            LogX.e("adtapte wifi列表" + mList[position].getRelayWifiListItem())
            return view
        }

        fun setSelectPosition(position: Int) {
            // Negative positions are ignored; for example, -1 leaves defaultSelection unchanged.
            if (position >= 0 && position <= mList.size) {
                defaultSelection = position
                isSelectItem = false
            }
        }
    }

    /**
     * Caches the row's TextView so each inflated row looks it up only once.
     */
    private class ViewHold {
        private var mTextView: TextView? = null
        fun getMTextView(): TextView? {
            return mTextView
        }

        fun setMTextView(mTextView: TextView?) {
            this.mTextView = mTextView
        }
    }

    /**
     *
     * 监听器回调接口
     */
    interface OnRelayClickCallback {
        /**
         * "返回"按钮回调方法
         */
        fun onBack()
    }
}

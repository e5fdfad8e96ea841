/*
 * Lets the user read, edit, write, reset, import and save gimbal PID values for three axes: the
 * Rudder fields hold yaw, and the Pitch and Roll fields hold their own axes. Defaults come from
 * cloudParameter.json in the assets. When the aircraft is connected, timed requests ask it for
 * each axis, and CLOUDTOFDATA events fill both the fields and the three real beans. Writes go
 * through sendPTZParameCmd, and writeState blocks overlapping writes until a reply timer or the
 * ten-second timeout clears it. Saved files and imported beans share one shape: a root keyed by
 * mode name, holding Roll, Pitch and Yaw lists of P, I, D and Limit.
 */
package com.alretra.drone.h517A.view.setting.cloud

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.AssetManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.SaveObjectUtils
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.FragmentPidParameterSetBinding
import com.alretra.drone.dialogs.OneButTipsDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.cloud.bean.CloudParameterBean
import com.alretra.drone.h517A.view.setting.cloud.bean.CloudParameterRealBean
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.CommonActivation

import java.io.BufferedReader
import java.io.InputStreamReader
import java.math.BigDecimal

/**
 * PID参数调整
 *
 */
class PIDParameterSetFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener,
    View.OnClickListener , PIDParameterListFragment.PIDParameterListListener {
    //用于显示的view
    private var mView: FragmentPidParameterSetBinding? = null

    //获取Application实例
    var app: AlretraDroneApplication? = null
    /**
     * Set from the application in initView. onResume and airIsConnection dereference it with !!,
     * so initView must run before either of them.
     */
    private var drone: AlretraDrone? = null
    /**
     * Write progress: 0 is idle, 1 is a yaw write, 2 a pitch write, 3 a roll write, and 4 the
     * three-axis reset or recommended sequence. Any non-zero value makes the axis, reset and
     * recommend buttons return early. Reply timer _5, timeout _6, onResume, destroyBus and a lost
     * link each set it back to 0. In onDroneEvent, the value 4 picks the 5000 ms settle delay
     * instead of 1500 ms.
     */
    private var writeState: Int = 0

    /**
     * Child list fragment opened by the import button. It is non-null only while the list is on
     * screen, and onPIDParameterListFragment relies on that to remove it only once.
     */
    private var parameterListFragment: PIDParameterListFragment? = null
    /**
     * Parent callback set through setParameterListListener. The header back arrow calls it, and
     * the tap does nothing if no listener was set.
     */
    private var mListerner: PIDParameterSetListener? = null
    /**
     * Success message, read in onCreateView after initView has set app. The reply timer _5 shows
     * it when a write settles.
     */
    private var tipString = ""

    /**
     * Every bean parsed from cloudParameter.json, searched by mode name and axis. It supplies the
     * defaults shown while offline and the values sent by reset.
     */
    private val datas: MutableList<CloudParameterBean> = mutableListOf()
    /**
     * Subset of datas that getFindRecommendParameter returns for the current mode. It is filled
     * only when that lookup returns entries, and that same case makes the recommend button
     * visible.
     */
    private val recommendDatas: MutableList<CloudParameterBean> = mutableListOf()

    //当前设置值
    private var rollCloudParameterRealBean = CloudParameterRealBean()
    private var pitchCloudParameterRealBean = CloudParameterRealBean()
    private var yawCloudParameterRealBean = CloudParameterRealBean()
    /**
     * Starts true, so an air-disconnection event that arrives before any heartbeat is ignored. A
     * heartbeat clears it, and the first disconnection after that sets it again, so cleanup and
     * the dialog run once per lost link.
     */
    private var isDisconnection = true

    /**
     * Inflates the binding, then calls initView before reading tipString and the title colour.
     * Both reads go through app, which initView assigns, so the order matters. The header back
     * arrow reports to the parent listener.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = FragmentPidParameterSetBinding.inflate(inflater, container, false)
        val root = mView!!.root
        initView()
        // toString turns a missing app or resource into the text "null", so tipString is never a
        // Kotlin null.
        tipString = app?.applicationContext?.resources?.getString(R.string.h117p_wifi_set_1).toString()
        setHead(root, true, getString(R.string.pid_parameter_adjustment), true, false)
        root.findViewById<RelativeLayout>(R.id.rlPidParameterSetTitle).setBackgroundColor(
            ContextCompat.getColor(app?.applicationContext!!, R.color.black)
        )
        val back = root.findViewById<ImageView>(R.id.settingBack)
        back.setOnClickListener { mListerner?.onPIDParameterSetFragment() }
        return root
    }

    /**
     * Takes app and drone from the hosting activity and replaces datas with the parsed asset JSON.
     * It then fills or requests the field values in initEditViewRegion and hooks the seven buttons
     * to onClick. getJSONData reads the assets through app, so app must be assigned before the
     * parse.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    fun initView() {
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone

        // Parses the asset as a list of CloudParameterBean. The anonymous TypeToken keeps the
        // generic element type that Gson would otherwise lose to erasure.
        val cloudData = Gson().fromJson<MutableList<CloudParameterBean>>(
            getJSONData(),
            object : TypeToken<MutableList<CloudParameterBean>>() {}.type
        )
        // Only a non-empty parse replaces datas; an empty list leaves the earlier contents in
        // place.
        if (cloudData.isNotEmpty()) {
            datas.clear()
            datas.addAll(cloudData)
        }
        initEditViewRegion()

        // All seven buttons share onClick, which dispatches on the view id.
        mView?.tvRudderSettings?.setOnClickListener(this)
        mView?.tvPitchSettings?.setOnClickListener(this)
        mView?.tvRollSettings?.setOnClickListener(this)
        mView?.tvResetSettings?.setOnClickListener(this)
        mView?.tvRecommendParam?.setOnClickListener(this)
        mView?.tvImportSettings?.setOnClickListener(this)
        mView?.tvSaveSettings?.setOnClickListener(this)

    }

    /**
     * Clears writeState, so a write still pending when the screen was paused no longer blocks the
     * buttons once it returns.
     */
    override fun onResume() {
        super.onResume()
        writeState = 0
        // The listener is added on each resume and removed again in onPause.
        drone!!.events.addDroneListener(this)
    }

    /**
     * The listener is removed before super.onPause, so drone events stop updating fields while the
     * screen is not in front. The polling and write timers are not touched here; only destroyBus
     * cancels them.
     */
    override fun onPause() {
        drone?.events?.removeDroneListener(this)
        super.onPause()
    }


    /**
     * Guard for user actions. Returns true when the aircraft link is up; otherwise it shows the
     * disconnected toast and returns false, so the caller stops before reading fields or sending
     * anything.
     */
    private fun airIsConnection() : Boolean {
        if (!drone!!.airConnectionStatus.isAirConnection) {
            app?.toastUtil?.showToast(
                app?.applicationContext,
                app?.applicationContext?.resources?.getString(R.string.disconnected)
            )
            return false
        }
        return true
    }

    /**
     * Configures the nine edit fields and shows or hides the recommend button. It then fills the
     * fields from the JSON defaults when offline, or starts the read requests when online.
     */
    private fun initEditViewRegion() {
        mView?.edRollPWriteValue?.setRegion(8192, 5, 0)
        mView?.edRollPWriteValue?.setTextWatcher()
        mView?.edRollIWriteValue?.setRegion(8192, 1, 0)
        mView?.edRollIWriteValue?.setTextWatcher()
        mView?.edRollDWriteValue?.setRegion(8192, 5, 0)
        mView?.edRollDWriteValue?.setTextWatcher()
        mView?.edPitchPWriteValue?.setRegion(8192, 5, 0)
        mView?.edPitchPWriteValue?.setTextWatcher()
        mView?.edPitchIWriteValue?.setRegion(8192, 1, 0)
        mView?.edPitchIWriteValue?.setTextWatcher()
        mView?.edPitchDWriteValue?.setRegion(8192, 5, 0)
        mView?.edPitchDWriteValue?.setTextWatcher()
        mView?.edRudderPWriteValue?.setRegion(8192, 5, 0)
        mView?.edRudderPWriteValue?.setTextWatcher()
        mView?.edRudderIWriteValue?.setRegion(8192, 1, 0)
        mView?.edRudderIWriteValue?.setTextWatcher()
        mView?.edRudderDWriteValue?.setRegion(8192, 5, 0)
        mView?.edRudderDWriteValue?.setTextWatcher()


        /******************显示推荐参数********************/
        val item = CloudParameterBean.getFindRecommendParameter(
            datas,
            drone?.airBaseParameters?.getAirSelectModeName()
        )
        // A null or empty lookup means the current mode has no recommended set. The button is then
        // hidden, and recommendDatas keeps whatever it already held.
        if (item != null && item.isNotEmpty()) {
            recommendDatas.clear()
            recommendDatas.addAll(item)
            mView?.tvRecommendParam?.visibility = View.VISIBLE
        } else {
            mView?.tvRecommendParam?.visibility = View.GONE
        }

        // Offline, the fields cannot be read from the aircraft, so they and the three beans take
        // the JSON defaults for the selected mode, Limit included. Online, nothing is filled here;
        // the polling timers below ask the aircraft instead.
        if (!drone?.airConnectionStatus?.isAirConnection!!) {
            app?.toastUtil?.showToast(
                app?.applicationContext,
                app?.applicationContext?.resources?.getString(R.string.disconnected)
            )
            // Takes the Yaw entries for the current mode. Each entry's key picks which bean value
            // receives its real number. Keys other than P, I, D and Limit are ignored, and when a
            // key repeats, the last entry wins.
            for (cloudParameterBean in CloudParameterBean.getFindCloudParameter(
                    datas,
                    drone?.airBaseParameters?.getAirSelectModeName(),
                    "Yaw"
                )
            ) {
                if (cloudParameterBean.key.equals("P")) {
                    yawCloudParameterRealBean.P = cloudParameterBean.real
                }
                if (cloudParameterBean.key.equals("I")) {
                    yawCloudParameterRealBean.I = cloudParameterBean.real
                }
                if (cloudParameterBean.key.equals("D")) {
                    yawCloudParameterRealBean.D = cloudParameterBean.real
                }
                if (cloudParameterBean.key.equals("Limit")) {
                    yawCloudParameterRealBean.limit = cloudParameterBean.real
                }
            }
            // Limit stays in the bean only, since no edit field shows it. Each setSelection after
            // setText puts the cursor at the end of the new text.
            mView?.edRudderPWriteValue?.setText(yawCloudParameterRealBean.P.toString())
            mView?.edRudderPWriteValue?.setSelection(mView?.edRudderPWriteValue?.text.toString().length)
            mView?.edRudderIWriteValue?.setText(yawCloudParameterRealBean.I.toString())
            mView?.edRudderIWriteValue?.setSelection(mView?.edRudderIWriteValue?.text.toString().length)
            mView?.edRudderDWriteValue?.setText(yawCloudParameterRealBean.D.toString())
            mView?.edRudderDWriteValue?.setSelection(mView?.edRudderDWriteValue?.text.toString().length)


            // Same key matching for the Pitch entries, which fill the Pitch fields and bean.
            for (cloudParameterBean in CloudParameterBean.getFindCloudParameter(
                    datas,
                    drone?.airBaseParameters?.getAirSelectModeName(),
                    "Pitch"
                )
            ) {
                if (cloudParameterBean.key.equals("P")) {
                    pitchCloudParameterRealBean.P = cloudParameterBean.real
                }
                if (cloudParameterBean.key.equals("I")) {
                    pitchCloudParameterRealBean.I = cloudParameterBean.real
                }
                if (cloudParameterBean.key.equals("D")) {
                    pitchCloudParameterRealBean.D = cloudParameterBean.real
                }
                if (cloudParameterBean.key.equals("Limit")) {
                    pitchCloudParameterRealBean.limit = cloudParameterBean.real
                }
            }
            mView?.edPitchPWriteValue?.setText(pitchCloudParameterRealBean.P.toString())
            mView?.edPitchPWriteValue?.setSelection(mView?.edPitchPWriteValue?.text.toString().length)
            mView?.edPitchIWriteValue?.setText(pitchCloudParameterRealBean.I.toString())
            mView?.edPitchIWriteValue?.setSelection(mView?.edPitchIWriteValue?.text.toString().length)
            mView?.edPitchDWriteValue?.setText(pitchCloudParameterRealBean.D.toString())
            mView?.edPitchDWriteValue?.setSelection(mView?.edPitchDWriteValue?.text.toString().length)


            // Same key matching for the Roll entries, which fill the Roll fields and bean.
            for (cloudParameterBean in CloudParameterBean.getFindCloudParameter(
                    datas,
                    drone?.airBaseParameters?.getAirSelectModeName(),
                    "Roll"
                )
            ) {
                if (cloudParameterBean.key.equals("P")) {
                    rollCloudParameterRealBean.P = cloudParameterBean.real
                }
                if (cloudParameterBean.key.equals("I")) {
                    rollCloudParameterRealBean.I = cloudParameterBean.real
                }
                if (cloudParameterBean.key.equals("D")) {
                    rollCloudParameterRealBean.D = cloudParameterBean.real
                }
                if (cloudParameterBean.key.equals("Limit")) {
                    rollCloudParameterRealBean.limit = cloudParameterBean.real
                }
            }
            mView?.edRollPWriteValue?.setText(rollCloudParameterRealBean.P.toString())
            mView?.edRollPWriteValue?.setSelection(mView?.edRollPWriteValue?.text.toString().length)
            mView?.edRollIWriteValue?.setText(rollCloudParameterRealBean.I.toString())
            mView?.edRollIWriteValue?.setSelection(mView?.edRollIWriteValue?.text.toString().length)
            mView?.edRollDWriteValue?.setText(rollCloudParameterRealBean.D.toString())
            mView?.edRollDWriteValue?.setSelection(mView?.edRollDWriteValue?.text.toString().length)

        } else {
            // Every 500 ms, while the Rudder P field is empty, sends a command with the OUTER
            // frame type and every value 0. The timer cancels itself only after a CLOUDTOFDATA
            // event for that frame has filled the field. Because it keeps repeating, a reply
            // missed before onResume registers the listener is requested again.
            RxTimerUtil.interval("CloudAdvancedSetFragment_0", 500) {
                // Ticks that come after the activity is gone or finishing send nothing. The timer
                // still stays scheduled until the field fills or destroyBus cancels it.
                if (activity != null && !activity!!.isFinishing) {
                    if (TextUtils.isEmpty(mView?.edRudderPWriteValue?.text.toString())) {
                        writeCommandToAirNtip(
                            H517Constant.MAV_SYSID_PLANE_GIMBAL,
                            1,
                            CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_OUTER.value,
                            0F,
                            0F,
                            0F,
                            0F,
                            0F,
                            0F
                        )
                    } else {
                        RxTimerUtil.cancel("CloudAdvancedSetFragment_0")
                    }
                }
            }

            // Same loop for the Pitch P field, using the INNER frame type under its own tag _1.
            RxTimerUtil.interval("CloudAdvancedSetFragment_1", 500) {
                if (activity != null && !activity!!.isFinishing) {
                    if (TextUtils.isEmpty(mView?.edPitchPWriteValue?.text.toString())) {
                        writeCommandToAirNtip(
                            H517Constant.MAV_SYSID_PLANE_GIMBAL,
                            1,
                            CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_INNER.value,
                            0F,
                            0F,
                            0F,
                            0F,
                            0F,
                            0F
                        )
                    } else {
                        RxTimerUtil.cancel("CloudAdvancedSetFragment_1")
                    }
                }
            }

            // Same loop for the Roll P field, using the MIDDLE frame type under tag _2.
            RxTimerUtil.interval("CloudAdvancedSetFragment_2", 500) {
                if (activity != null && !activity!!.isFinishing) {
                    if (TextUtils.isEmpty(mView?.edRollPWriteValue?.text.toString())) {
                        writeCommandToAirNtip(
                            H517Constant.MAV_SYSID_PLANE_GIMBAL,
                            1,
                            CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_MIDDLE.value,
                            0F,
                            0F,
                            0F,
                            0F,
                            0F,
                            0F
                        )
                    } else {
                        RxTimerUtil.cancel("CloudAdvancedSetFragment_2")
                    }
                }
            }
        }
    }

    //获取云台P I D 限制值
    private fun getJSONData(): String {
        // Reads cloudParameter.json line by line and joins the lines without separators, which
        // still yields valid JSON text. Any exception, a missing asset included, is printed, and
        // the method returns whatever was read so far, possibly an empty string.
        val am: AssetManager? = app?.applicationContext?.assets
        val stringBuffer = StringBuffer()
        try {
            val inputStream = InputStreamReader(am?.open("cloudParameter.json"))
            val reader = BufferedReader(inputStream)
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                stringBuffer.append(line)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return stringBuffer.toString()
    }

    //监听无人机消息
    @SuppressLint("SetTextI18n")
    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        // The drone event source calls this while the listener is registered between onResume and
        // onPause. Only three event types are handled; every other type falls to the empty else.
        when (event) {
            DroneEventsType.CLOUDTOFDATA -> {
                // A reply that arrives while a write is pending ends the write after a settle
                // delay. The timer hides the progress bar, shows tipString, clears writeState and
                // cancels timeout _6, so the timeout message never appears. A reply that arrives
                // while idle only refreshes the values.
                if (writeState != 0) {
                    // State 4 sends three axes spread over 5 s, so its settle delay is 5000 ms; a
                    // single-axis write waits 1500 ms.
                    if (writeState == 4) {
                        RxTimerUtil.timer("CloudAdvancedSetFragment_5", 5000) {
                            showProgressBar(false)
                            app?.toastUtil?.showToast(app?.applicationContext, tipString)
                            writeState = 0
                            RxTimerUtil.cancel("CloudAdvancedSetFragment_6")
                        }
                    } else {
                        RxTimerUtil.timer("CloudAdvancedSetFragment_5", 1500) {
                            showProgressBar(false)
                            app?.toastUtil?.showToast(app?.applicationContext, tipString)
                            writeState = 0
                            RxTimerUtil.cancel("CloudAdvancedSetFragment_6")
                        }
                    }
                }

                // frame says which axis the reply carries. p1x and p2x to p2z are the same slots
                // the writes fill, so Limit and P, I, D come back where they were sent. Each value
                // is rounded to two decimals; for example, 0.456 becomes 0.46.
                val frame: Int? = drone?.tofParameterV2?.frame
                val p2x = getBigDecimalValue(drone?.tofParameterV2?.p2x.toString())
                val p2y = getBigDecimalValue(drone?.tofParameterV2?.p2y.toString())
                val p2z = getBigDecimalValue(drone?.tofParameterV2?.p2z.toString())
                val p1x = getBigDecimalValue(drone?.tofParameterV2?.p1x.toString())
                // OUTER maps to yaw and the Rudder fields, INNER to pitch and MIDDLE to roll,
                // matching the frame types used for polling and writing. Any other frame value
                // updates nothing.
                when (frame) {
                    CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_OUTER.value -> {
                        yawCloudParameterRealBean.P = p2x
                        yawCloudParameterRealBean.I = p2y
                        yawCloudParameterRealBean.D = p2z
                        yawCloudParameterRealBean.limit = p1x
                        mView?.edRudderPWriteValue?.setText(p2x.toString())
                        mView?.edRudderPWriteValue?.setSelection(mView?.edRudderPWriteValue?.text.toString().length)
                        mView?.edRudderIWriteValue?.setText(p2y.toString())
                        mView?.edRudderIWriteValue?.setSelection(mView?.edRudderIWriteValue?.text.toString().length)
                        mView?.edRudderDWriteValue?.setText(p2z.toString())
                        mView?.edRudderDWriteValue?.setSelection(mView?.edRudderDWriteValue?.text.toString().length)

                    }
                    CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_INNER.value -> {
                        pitchCloudParameterRealBean.P = p2x
                        pitchCloudParameterRealBean.I = p2y
                        pitchCloudParameterRealBean.D = p2z
                        pitchCloudParameterRealBean.limit = p1x
                        mView?.edPitchPWriteValue?.setText(p2x.toString())
                        mView?.edPitchPWriteValue?.setSelection(mView?.edPitchPWriteValue?.text.toString().length)
                        mView?.edPitchIWriteValue?.setText(p2y.toString())
                        mView?.edPitchIWriteValue?.setSelection(mView?.edPitchIWriteValue?.text.toString().length)
                        mView?.edPitchDWriteValue?.setText(p2z.toString())
                        mView?.edPitchDWriteValue?.setSelection(mView?.edPitchDWriteValue?.text.toString().length)
                    }
                    CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_MIDDLE.value -> {
                        rollCloudParameterRealBean.P = p2x
                        rollCloudParameterRealBean.I = p2y
                        rollCloudParameterRealBean.D = p2z
                        rollCloudParameterRealBean.limit = p1x
                        mView?.edRollPWriteValue?.setText(p2x.toString())
                        mView?.edRollPWriteValue?.setSelection(mView?.edRollPWriteValue?.text.toString().length)
                        mView?.edRollIWriteValue?.setText(p2y.toString())
                        mView?.edRollIWriteValue?.setSelection(mView?.edRollIWriteValue?.text.toString().length)
                        mView?.edRollDWriteValue?.setText(p2z.toString())
                        mView?.edRollDWriteValue?.setSelection(mView?.edRollDWriteValue?.text.toString().length)
                    }
                }
            }
            // Any heartbeat marks the link as up, so the next disconnection event is acted on.
            DroneEventsType.ALRETRA_HEARTBEAT -> {
                isDisconnection = false
            }
            // Runs once per lost link. It clears progress and writeState, cancels every timer
            // including the three polling loops, then tells the user. Polling is started only in
            // initEditViewRegion, so it does not resume here when heartbeats return.
            DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                if (!isDisconnection) {
                    isDisconnection = true
                    showProgressBar(false)
                    writeState = 0
                    destroyBus()
                    disconnectionTipsDialog()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Information-only alert for a lost link. The cancel label is empty, and both callbacks do
     * nothing.
     */
    private fun disconnectionTipsDialog() {
        var dialog = OneButTipsDialog(
            activity,
            resources.getString(R.string.title_alert),
            getString(R.string.PhotoManage_LinkBroken),
            resources.getString(R.string.give_away_tips1),
            "",
            0
        )
        dialog.show(activity as Activity)
        dialog.setClicklistener(object : OneButTipsDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {

            }

            override fun doCancel() {

            }
        })
    }

    /**
     * Sends one gimbal parameter command for the user's single-axis writes. If the link is down,
     * it shows the disconnected toast and returns without sending. Otherwise it passes all nine
     * values unchanged to sendPTZParameCmd and logs the text that call returns.
     */
    private fun writeCommandToAir(
        system_id: Int, component_id: Int, type: Int, p1x: Float,
        p1y: Float, p1z: Float, p2x: Float, p2y: Float, p2z: Float
    ) {
        // Only this sender checks the link, so each axis button checks the link twice: once in
        // onClick and again here.
        if (!drone?.airConnectionStatus?.isAirConnection!!) {
            app?.toastUtil?.showToast(
                app?.applicationContext,
                app?.applicationContext?.resources?.getString(R.string.disconnected)
            )
            return
        }
        var msg: String? = null
        if (drone != null) {
            if (drone!!.sendMsgAPIH517A != null) {
                msg = drone!!.sendMsgAPIH517A.sendPTZParameCmd(
                    system_id,
                    component_id,
                    type,
                    p1x,
                    p1y,
                    p1z,
                    p2x,
                    p2y,
                    p2z
                )
            }
        }
        LogX.e("PIDParameterSetFragment Air: " + msg!!)
    }

    /**
     * Same send as writeCommandToAir but with no link check and no toast. The polling timers and
     * the timed reset and recommend writes use it.
     */
    private fun writeCommandToAirNtip(
        system_id: Int, component_id: Int, type: Int, p1x: Float,
        p1y: Float, p1z: Float, p2x: Float, p2y: Float, p2z: Float
    ) {
        val msg = drone?.sendMsgAPIH517A?.sendPTZParameCmd(
            system_id,
            component_id,
            type,
            p1x,
            p1y,
            p1z,
            p2x,
            p2y,
            p2z
        )
        LogX.e("PIDParameterSetFragment AirNtip: " + msg!!)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tvRudderSettings) {
            if (AntiShake.check(v.id)) { //判断是否多次点击
                return
            }
            if (writeState != 0) {
                return
            }

            if (!airIsConnection()) {
                return
            }

            // Any empty field for this axis stops the write with an input error toast, because
            // BigDecimal cannot parse empty text.
            if (TextUtils.isEmpty(mView?.edRudderPWriteValue?.text.toString()) || TextUtils.isEmpty(mView?.edRudderIWriteValue?.text.toString())||
                TextUtils.isEmpty(mView?.edRudderDWriteValue?.text.toString())){
                app?.toastUtil?.showToast(
                    app?.applicationContext,
                    app?.applicationContext?.resources?.getString(R.string.setting_input_value_erroe)
                )
                return
            }

            // Values are rounded to two decimals before sending; for example, 1.234 becomes 1.23
            // and 0.125 becomes 0.13. The fields themselves keep exactly what the user typed.
            yawCloudParameterRealBean.P =
                getBigDecimalValue(mView?.edRudderPWriteValue?.text.toString())
            yawCloudParameterRealBean.I =
                getBigDecimalValue(mView?.edRudderIWriteValue?.text.toString())
            yawCloudParameterRealBean.D =
                getBigDecimalValue(mView?.edRudderDWriteValue?.text.toString())

            // writeState is set before anything goes out, so a second tap is refused at once. The
            // progress bar and the 10 s timeout also start before the command is sent.
            writeState = 1
            showProgressBar(true)
            writeTimeOut()
            writeCommandToAir(
                H517Constant.MAV_SYSID_PLANE_GIMBAL,
                1,
                CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_OUTER.value,
                yawCloudParameterRealBean.limit,
                0.0f,
                1.0f,
                yawCloudParameterRealBean.P,
                yawCloudParameterRealBean.I,
                yawCloudParameterRealBean.D
            )

        } else if (v.id == R.id.tvPitchSettings) {
            if (AntiShake.check(v.id)) { //判断是否多次点击
                return
            }
            if (writeState != 0) {
                return
            }
            if (!airIsConnection()) {
                return
            }

            if (TextUtils.isEmpty(mView?.edPitchPWriteValue?.text.toString()) || TextUtils.isEmpty(mView?.edPitchIWriteValue?.text.toString())||
                TextUtils.isEmpty(mView?.edPitchDWriteValue?.text.toString())){
                app?.toastUtil?.showToast(
                    app?.applicationContext,
                    app?.applicationContext?.resources?.getString(R.string.setting_input_value_erroe)
                )
                return
            }

            pitchCloudParameterRealBean.P =
                getBigDecimalValue(mView?.edPitchPWriteValue?.text.toString())
            pitchCloudParameterRealBean.I =
                getBigDecimalValue(mView?.edPitchIWriteValue?.text.toString())
            pitchCloudParameterRealBean.D =
                getBigDecimalValue(mView?.edPitchDWriteValue?.text.toString())


            // Pitch uses state 2 and the INNER frame; every other step matches the yaw branch.
            writeState = 2
            showProgressBar(true)
            writeTimeOut()
            writeCommandToAir(
                H517Constant.MAV_SYSID_PLANE_GIMBAL,
                1,
                CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_INNER.value,
                pitchCloudParameterRealBean.limit,
                0.0f,
                1.0f,
                pitchCloudParameterRealBean.P,
                pitchCloudParameterRealBean.I,
                pitchCloudParameterRealBean.D
            )

        } else if (v.id == R.id.tvRollSettings) {
            if (AntiShake.check(v.id)) { //判断是否多次点击
                return
            }
            if (writeState != 0) {
                return
            }
            if (!airIsConnection()) {
                return
            }

            if (TextUtils.isEmpty(mView?.edRollPWriteValue?.text.toString()) || TextUtils.isEmpty(mView?.edRollIWriteValue?.text.toString())||
                TextUtils.isEmpty(mView?.edRollDWriteValue?.text.toString())){
                app?.toastUtil?.showToast(
                    app?.applicationContext,
                    app?.applicationContext?.resources?.getString(R.string.setting_input_value_erroe)
                )
                return
            }

            rollCloudParameterRealBean.P =
                getBigDecimalValue(mView?.edRollPWriteValue?.text.toString())
            rollCloudParameterRealBean.I =
                getBigDecimalValue(mView?.edRollIWriteValue?.text.toString())
            rollCloudParameterRealBean.D =
                getBigDecimalValue(mView?.edRollDWriteValue?.text.toString())
            // Roll uses state 3 and the MIDDLE frame; every other step matches the yaw branch.
            writeState = 3
            showProgressBar(true)
            writeTimeOut()
            writeCommandToAir(
                H517Constant.MAV_SYSID_PLANE_GIMBAL,
                1,
                CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_MIDDLE.value,
                rollCloudParameterRealBean.limit,
                0.0f,
                1.0f,
                rollCloudParameterRealBean.P,
                rollCloudParameterRealBean.I,
                rollCloudParameterRealBean.D
            )

        } else if (v.id == R.id.tvResetSettings) {
            if (AntiShake.check(v.id)) { //判断是否多次点击
                return
            }
            if (writeState != 0) {
                return
            }

            if (!airIsConnection()) {
                return
            }

            // Asks first; nothing is sent unless the user confirms.
            tipsDialog(resources.getString(R.string.save_document_tip6), resources.getString(R.string.recover_factory_set), object : OneButTipsDialog.OnCommonClickListenerInterface {
                // Sends the JSON defaults for the current mode one axis at a time: yaw at once,
                // pitch after 2 s under tag _3, roll after 5 s under tag _4. The edit fields
                // change only when the aircraft replies with CLOUDTOFDATA for each frame.
                override fun doConfirm() {
                    //恢复出厂设置 先将偏航轴发过去
                    for (cloudParameterBean in CloudParameterBean.getFindCloudParameter(
                        datas,
                        drone?.airBaseParameters?.getAirSelectModeName(),
                        "Yaw"
                    )) {
                        if (cloudParameterBean.key.equals("P")) {
                            yawCloudParameterRealBean.P = cloudParameterBean.real
                        }
                        if (cloudParameterBean.key.equals("I")) {
                            yawCloudParameterRealBean.I = cloudParameterBean.real
                        }
                        if (cloudParameterBean.key.equals("D")) {
                            yawCloudParameterRealBean.D = cloudParameterBean.real
                        }
                        if (cloudParameterBean.key.equals("Limit")) {
                            yawCloudParameterRealBean.limit = cloudParameterBean.real
                        }
                    }
                    // State 4 selects the 5000 ms settle delay once the first reply arrives. The
                    // single 10 s timeout started here is measured from the yaw write.
                    writeState = 4
                    showProgressBar(true)
                    writeTimeOut()
                    writeCommandToAirNtip(
                        H517Constant.MAV_SYSID_PLANE_GIMBAL,
                        1,
                        CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_OUTER.value,
                        yawCloudParameterRealBean.limit,
                        0.0f,
                        1.0f,
                        yawCloudParameterRealBean.P, yawCloudParameterRealBean.I, yawCloudParameterRealBean.D
                    )
                    // The delayed writes read datas and the mode name when their timers fire, not
                    // when the dialog is confirmed.
                    RxTimerUtil.timer("CloudAdvancedSetFragment_3", 2000) {
                        //设置俯仰轴
                        for (cloudParameterBean in CloudParameterBean.getFindCloudParameter(
                            datas,
                            drone?.airBaseParameters?.getAirSelectModeName(),
                            "Pitch"
                        )) {
                            if (cloudParameterBean.key.equals("P")) {
                                pitchCloudParameterRealBean.P = cloudParameterBean.real
                            }
                            if (cloudParameterBean.key.equals("I")) {
                                pitchCloudParameterRealBean.I = cloudParameterBean.real
                            }
                            if (cloudParameterBean.key.equals("D")) {
                                pitchCloudParameterRealBean.D = cloudParameterBean.real
                            }
                            if (cloudParameterBean.key.equals("Limit")) {
                                pitchCloudParameterRealBean.limit = cloudParameterBean.real
                            }
                        }
                        writeCommandToAirNtip(
                            H517Constant.MAV_SYSID_PLANE_GIMBAL,
                            1,
                            CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_INNER.value,
                            pitchCloudParameterRealBean.limit,
                            0.0f,
                            1.0f,
                            pitchCloudParameterRealBean.P,
                            pitchCloudParameterRealBean.I,
                            pitchCloudParameterRealBean.D
                        )
                    }

                    // Roll is sent 5 s after yaw, which is 3 s after pitch. destroyBus cancels
                    // both pending steps.
                    RxTimerUtil.timer("CloudAdvancedSetFragment_4", 5000) {
                        //设置翻滚轴
                        for (cloudParameterBean in CloudParameterBean.getFindCloudParameter(
                            datas,
                            drone?.airBaseParameters?.getAirSelectModeName(),
                            "Roll"
                        )) {
                            if (cloudParameterBean.key.equals("P")) {
                                rollCloudParameterRealBean.P = cloudParameterBean.real
                            }
                            if (cloudParameterBean.key.equals("I")) {
                                rollCloudParameterRealBean.I = cloudParameterBean.real
                            }
                            if (cloudParameterBean.key.equals("D")) {
                                rollCloudParameterRealBean.D = cloudParameterBean.real
                            }

                            if (cloudParameterBean.key.equals("Limit")) {
                                rollCloudParameterRealBean.limit = cloudParameterBean.real
                            }
                        }
                        writeCommandToAirNtip(
                            H517Constant.MAV_SYSID_PLANE_GIMBAL,
                            1,
                            CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_MIDDLE.value,
                            rollCloudParameterRealBean.limit,
                            0.0f,
                            1.0f,
                            rollCloudParameterRealBean.P,
                            rollCloudParameterRealBean.I,
                            rollCloudParameterRealBean.D
                        )
                    }
                }

                override fun doCancel() {

                }
            })

        } else if (v.id == R.id.tvRecommendParam) {
            if (AntiShake.check(v.id)) { //判断是否多次点击
                return
            }
            if (writeState != 0) {
                return
            }

            if (!airIsConnection()) {
                return
            }

            // Same three-step sequence and timing as reset, but the values come from
            // recommendDatas. That list is already narrowed to the current mode, so the lookup
            // takes only the axis name.
            tipsDialog(resources.getString(R.string.save_recommend_param_tip1), resources.getString(R.string.save_recommend_param_tip2), object : OneButTipsDialog.OnCommonClickListenerInterface {
                override fun doConfirm() {

                    //偏航轴
                    for (cloudParameterBean in CloudParameterBean.getFindCloudParameter(
                        recommendDatas, "Yaw"
                    )
                    ) {
                        if (cloudParameterBean.key.equals("P")) {
                            yawCloudParameterRealBean.P = cloudParameterBean.real
                        }
                        if (cloudParameterBean.key.equals("I")) {
                            yawCloudParameterRealBean.I = cloudParameterBean.real
                        }
                        if (cloudParameterBean.key.equals("D")) {
                            yawCloudParameterRealBean.D = cloudParameterBean.real
                        }
                        if (cloudParameterBean.key.equals("Limit")) {
                            yawCloudParameterRealBean.limit = cloudParameterBean.real
                        }
                    }
                    // Also state 4, so reply handling and the settle delay match the reset
                    // sequence.
                    writeState = 4
                    showProgressBar(true)
                    writeTimeOut()
                    writeCommandToAirNtip(
                        H517Constant.MAV_SYSID_PLANE_GIMBAL,
                        1,
                        CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_OUTER.value,
                        yawCloudParameterRealBean.limit,
                        0.0f,
                        1.0f,
                        yawCloudParameterRealBean.P,
                        yawCloudParameterRealBean.I,
                        yawCloudParameterRealBean.D
                    )

                    // Reuses tags _3 and _4 from the reset branch. The writeState guard stops a
                    // new reset or recommend sequence from starting until the current one is
                    // cleared.
                    RxTimerUtil.timer("CloudAdvancedSetFragment_3", 2000) {
                        //设置俯仰轴
                        for (cloudParameterBean in CloudParameterBean.getFindCloudParameter(
                            recommendDatas, "Pitch"
                        )
                        ) {
                            if (cloudParameterBean.key.equals("P")) {
                                pitchCloudParameterRealBean.P = cloudParameterBean.real
                            }
                            if (cloudParameterBean.key.equals("I")) {
                                pitchCloudParameterRealBean.I = cloudParameterBean.real
                            }
                            if (cloudParameterBean.key.equals("D")) {
                                pitchCloudParameterRealBean.D = cloudParameterBean.real
                            }
                            if (cloudParameterBean.key.equals("Limit")) {
                                pitchCloudParameterRealBean.limit = cloudParameterBean.real
                            }
                        }
                        writeCommandToAirNtip(
                            H517Constant.MAV_SYSID_PLANE_GIMBAL,
                            1,
                            CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_INNER.value,
                            pitchCloudParameterRealBean.limit,
                            0.0f,
                            1.0f,
                            pitchCloudParameterRealBean.P,
                            pitchCloudParameterRealBean.I,
                            pitchCloudParameterRealBean.D
                        )
                    }

                    RxTimerUtil.timer("CloudAdvancedSetFragment_4", 5000) {
                        //设置翻滚轴
                        for (cloudParameterBean in CloudParameterBean.getFindCloudParameter(
                            recommendDatas, "Roll"
                        )
                        ) {
                            if (cloudParameterBean.key.equals("P")) {
                                rollCloudParameterRealBean.P = cloudParameterBean.real
                            }
                            if (cloudParameterBean.key.equals("I")) {
                                rollCloudParameterRealBean.I = cloudParameterBean.real
                            }
                            if (cloudParameterBean.key.equals("D")) {
                                rollCloudParameterRealBean.D = cloudParameterBean.real
                            }
                            if (cloudParameterBean.key.equals("Limit")) {
                                rollCloudParameterRealBean.limit = cloudParameterBean.real
                            }
                        }

                        writeCommandToAirNtip(
                            H517Constant.MAV_SYSID_PLANE_GIMBAL,
                            1,
                            CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_MIDDLE.value,
                            rollCloudParameterRealBean.limit,
                            0.0f,
                            1.0f,
                            rollCloudParameterRealBean.P,
                            rollCloudParameterRealBean.I,
                            rollCloudParameterRealBean.D
                        )
                    }
                }

                override fun doCancel() {

                }
            })

        } else if (v.id == R.id.tvImportSettings) {
            // Opens the saved-file list in the child container without any guard. A value picked
            // there arrives through onImportPIDParameter.
            toPidParameListFragment()

        } else if (v.id == R.id.tvSaveSettings) {
            // Needs the link and all nine fields filled; the confirmation dialog then writes the
            // local file.
            if (!airIsConnection()) {
                return
            }

            if (TextUtils.isEmpty(mView?.edRudderPWriteValue?.text.toString()) || TextUtils.isEmpty(mView?.edRudderIWriteValue?.text.toString())||
                TextUtils.isEmpty(mView?.edRudderDWriteValue?.text.toString()) || TextUtils.isEmpty(mView?.edPitchPWriteValue?.text.toString()) ||
                TextUtils.isEmpty(mView?.edPitchIWriteValue?.text.toString()) || TextUtils.isEmpty(mView?.edPitchDWriteValue?.text.toString()) ||
                TextUtils.isEmpty(mView?.edRollPWriteValue?.text.toString()) || TextUtils.isEmpty(mView?.edRollIWriteValue?.text.toString()) ||
                TextUtils.isEmpty(mView?.edRollDWriteValue?.text.toString())){
                app?.toastUtil?.showToast(
                    app?.applicationContext,
                    app?.applicationContext?.resources?.getString(R.string.setting_input_value_erroe)
                )
                return
            }

            tipsDialog(resources.getString(R.string.save_document_tip5), resources.getString(R.string.v2_photo_editor_save), object : OneButTipsDialog.OnCommonClickListenerInterface {
                override fun doConfirm() {
                    // Makes sure the per-mode directory exists, then writePIDParameterToFile
                    // writes into the same directory.
                    FileUtils.fileDirExists(
                        FileUtil.getPTZParameTxtDir(
                            app?.applicationContext,
                            drone?.airBaseParameters?.getAirSelectModeName()
                        )
                    )
                    writePIDParameterToFile(
                        FileUtil.getPTZParameTxtDir(
                            app?.applicationContext,
                            drone?.airBaseParameters?.getAirSelectModeName()
                        )
                    )
                }

                override fun doCancel() {

                }
            })

        }
    }

    /**
     * Starts the 10 s timeout shared by every write. Unless the reply timer _5 cancels it first,
     * it hides the progress bar, shows the timeout message and clears writeState.
     */
    fun writeTimeOut() {
        RxTimerUtil.timer("CloudAdvancedSetFragment_6", 10000) {
            showProgressBar(false)
            app?.toastUtil?.showToast(
                app?.applicationContext,
                app?.applicationContext?.resources?.getString(R.string.pid_set_timeout)
            )
            writeState = 0
            RxTimerUtil.cancel("CloudAdvancedSetFragment_6")
        }
    }


    //存储到本地文件
    private fun writePIDParameterToFile(dirName: String) {
        // Builds a root bean keyed by the mode name whose dict holds Roll, Pitch and Yaw beans in
        // that order, each with P, I, D and Limit entries. It serialises the root with Gson,
        // writes it into dirName and shows the saved toast.
        val createTime = System.currentTimeMillis()
        val createTimeStr = TimeUtil.strFormatData(
            TimeUtil.dateFormatYMDHMS1,
            createTime
        )
        // The name is the mode name, then "_PID_", then the formatted time. replace removes every
        // space from both parts before getTxtFileName builds the final name.
        val fileName = drone?.airBaseParameters?.getAirSelectModeName() + "_PID_" + createTimeStr
        val txtFileName = FileUtil.getTxtFileName(fileName.replace(" ", ""))

        val file = CloudParameterBean()
        file.key = drone?.airBaseParameters?.getAirSelectModeName()
        val cloudParameterBeanList: MutableList<CloudParameterBean> = mutableListOf()

        //翻滚
        val rollCloudParameterRealBean = CloudParameterBean()
        // The locals in this method shadow the fields of the same name, so the Limit entries use
        // this. to reach the field beans.
        rollCloudParameterRealBean.key = "Roll"

        val rollCloudParameterRealList: MutableList<CloudParameterBean> = mutableListOf()
        val rollCloudParameterBeanList = CloudParameterBean()
        rollCloudParameterBeanList.key = "P"
        rollCloudParameterBeanList.real = getBigDecimalValue(mView?.edRollPWriteValue?.text.toString())
        rollCloudParameterRealList.add(rollCloudParameterBeanList)

        val rollCloudParameterBeanList2 = CloudParameterBean()
        rollCloudParameterBeanList2.key = "I"
        rollCloudParameterBeanList2.real = getBigDecimalValue(mView?.edRollIWriteValue?.text.toString())
        rollCloudParameterRealList.add(rollCloudParameterBeanList2)

        val rollCloudParameterBeanList3 = CloudParameterBean()
        rollCloudParameterBeanList3.key = "D"
        rollCloudParameterBeanList3.real = getBigDecimalValue(mView?.edRollDWriteValue?.text.toString())
        rollCloudParameterRealList.add(rollCloudParameterBeanList3)

        val rollCloudParameterBeanList4 = CloudParameterBean()
        rollCloudParameterBeanList4.key = "Limit"
        rollCloudParameterBeanList4.real = this.rollCloudParameterRealBean.limit
        rollCloudParameterRealList.add(rollCloudParameterBeanList4)

        rollCloudParameterRealBean.dict = rollCloudParameterRealList

        cloudParameterBeanList.add(rollCloudParameterRealBean)

        //俯仰
        val pitchCloudParameterRealBean = CloudParameterBean()
        pitchCloudParameterRealBean.key = "Pitch"

        val pitchCloudParameterRealList: MutableList<CloudParameterBean> = mutableListOf()
        val pitchCloudParameterBeanList = CloudParameterBean()
        pitchCloudParameterBeanList.key = "P"
        pitchCloudParameterBeanList.real = getBigDecimalValue(mView?.edPitchPWriteValue?.text.toString())
        pitchCloudParameterRealList.add(pitchCloudParameterBeanList)

        val pitchCloudParameterBeanList2 = CloudParameterBean()
        pitchCloudParameterBeanList2.key = "I"
        pitchCloudParameterBeanList2.real = getBigDecimalValue(mView?.edPitchIWriteValue?.text.toString())
        pitchCloudParameterRealList.add(pitchCloudParameterBeanList2)

        val pitchCloudParameterBeanList3 = CloudParameterBean()
        pitchCloudParameterBeanList3.key = "D"
        pitchCloudParameterBeanList3.real = getBigDecimalValue(mView?.edPitchDWriteValue?.text.toString())
        pitchCloudParameterRealList.add(pitchCloudParameterBeanList3)

        val pitchCloudParameterBeanList4 = CloudParameterBean()
        pitchCloudParameterBeanList4.key = "Limit"
        pitchCloudParameterBeanList4.real = this.pitchCloudParameterRealBean.limit
        pitchCloudParameterRealList.add(pitchCloudParameterBeanList4)

        pitchCloudParameterRealBean.dict = pitchCloudParameterRealList

        cloudParameterBeanList.add(pitchCloudParameterRealBean)

        //偏航
        val yawCloudParameterRealBean = CloudParameterBean()
        yawCloudParameterRealBean.key = "Yaw"

        val yawCloudParameterRealList: MutableList<CloudParameterBean> = mutableListOf()
        val yawCloudParameterBeanList = CloudParameterBean()
        yawCloudParameterBeanList.key = "P"
        yawCloudParameterBeanList.real = getBigDecimalValue(mView?.edRudderPWriteValue?.text.toString())
        yawCloudParameterRealList.add(yawCloudParameterBeanList)

        val yawCloudParameterBeanList2 = CloudParameterBean()
        yawCloudParameterBeanList2.key = "I"
        yawCloudParameterBeanList2.real = getBigDecimalValue(mView?.edRudderIWriteValue?.text.toString())
        yawCloudParameterRealList.add(yawCloudParameterBeanList2)

        val yawCloudParameterBeanList3 = CloudParameterBean()
        yawCloudParameterBeanList3.key = "D"
        yawCloudParameterBeanList3.real = getBigDecimalValue(mView?.edRudderDWriteValue?.text.toString())
        yawCloudParameterRealList.add(yawCloudParameterBeanList3)

        val yawCloudParameterBeanList4 = CloudParameterBean()
        yawCloudParameterBeanList4.key = "Limit"
        yawCloudParameterBeanList4.real = this.yawCloudParameterRealBean.limit
        yawCloudParameterRealList.add(yawCloudParameterBeanList4)

        yawCloudParameterRealBean.dict = yawCloudParameterRealList

        cloudParameterBeanList.add(yawCloudParameterRealBean)
        // onImportPIDParameter reads this same shape back and accepts it only when the root key
        // equals the mode name current at import time.
        file.dict = cloudParameterBeanList
        val json = Gson().toJson(file)
        SaveObjectUtils.writeTxtToFile(json, dirName, txtFileName)
        app?.toastUtil?.showToast(
            app?.applicationContext,
            app?.applicationContext?.resources?.getString(R.string.save_document_tip2)
        )
    }

    //float保留2位小数
    private fun getBigDecimalValue(value: String): Float {
        // Trims trailing zeros, then parses and rounds half up to two places. For example, "2.500"
        // becomes "2.5", then 2.50, then 2.5f, and "0.125" rounds to 0.13. Text that is not a
        // number makes BigDecimal throw NumberFormatException.
        var bigDecimal3: BigDecimal = BigDecimal(subZeroAndDot(value))
        bigDecimal3 = bigDecimal3.setScale(2, BigDecimal.ROUND_HALF_UP)
        // Converting to a binary float gives a value close to the two-decimal number, not always
        // that exact decimal.
        return bigDecimal3.toFloat()
    }

    /**
     * Strips trailing zeros only when a dot appears after the first character, so "10" stays "10"
     * rather than becoming "1". "5.0" loses the zero and then the dot, giving "5". Text that
     * starts with a dot, such as ".50", is returned unchanged.
     */
    private fun subZeroAndDot(s: String): String {
        var s = s
        if (s.indexOf(".") > 0) {
            // The lazy quantifier still removes every trailing zero because the pattern is
            // anchored at the end.
            s = s.replace("0+?$".toRegex(), "") //去掉多余的0
            s = s.replace("[.]$".toRegex(), "") //如最后一位是.则去掉
        }
        return s
    }

    /**
     * Cancels every timer before the view goes away, so no polling, delayed write or timeout keeps
     * running for a dead screen.
     */
    override fun onDestroyView() {
        destroyBus()
        super.onDestroyView()
    }

    /**
     * Cancels all seven timer tags, _0 to _6: the three polling loops, the delayed pitch and roll
     * steps, the reply settle timer and the timeout. It also hides progress and clears writeState.
     * Both view destruction and a lost link call it.
     */
    private fun destroyBus() {
        showProgressBar(false)
        writeState = 0
        RxTimerUtil.cancel("CloudAdvancedSetFragment_0")
        RxTimerUtil.cancel("CloudAdvancedSetFragment_1")
        RxTimerUtil.cancel("CloudAdvancedSetFragment_2")
        RxTimerUtil.cancel("CloudAdvancedSetFragment_3")
        RxTimerUtil.cancel("CloudAdvancedSetFragment_4")
        RxTimerUtil.cancel("CloudAdvancedSetFragment_5")
        RxTimerUtil.cancel("CloudAdvancedSetFragment_6")
    }

    private fun showProgressBar(isShow: Boolean) {
        mView?.pbPidParamProcessBar?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Hides the parameter scroll view, shows the child container and places a new list fragment in
     * it. commitAllowingStateLoss schedules the transaction instead of running it at once, and the
     * listener is set right after.
     */
    private fun toPidParameListFragment() {
        mView?.svPidParameterSet?.visibility = View.GONE
        mView?.settingPidParamFarme?.visibility = View.VISIBLE
        parameterListFragment = PIDParameterListFragment()
        childFragmentManager.beginTransaction()
            .replace(
                R.id.settingPidParamFarme,
                parameterListFragment!!
            )
            .commitAllowingStateLoss()
        parameterListFragment?.setParameterListListener(this)
    }

    /**
     * The list calls this to close itself. It removes the child fragment, clears the reference and
     * restores the scroll view; with no list open it does nothing.
     */
    override fun onPIDParameterListFragment() {
        if (parameterListFragment != null) {
            childFragmentManager.beginTransaction().remove(parameterListFragment!!)
                .commitAllowingStateLoss()
            parameterListFragment = null
            mView?.svPidParameterSet?.visibility = View.VISIBLE
            mView?.settingPidParamFarme?.visibility = View.GONE
        }
    }

    override fun onImportPIDParameter(cloudParameterBean: CloudParameterBean) {
        if (cloudParameterBean.key.equals(drone?.airBaseParameters?.getAirSelectModeName())) {
            for (cloudParameterBeanList in cloudParameterBean.dict) {
                // Axis keys other than Pitch, Roll and Yaw are skipped, as are item keys other
                // than P, I, D and Limit. Any key that is missing leaves the earlier value in
                // place.
                when (cloudParameterBeanList.key) {
                    "Pitch" -> {
                        for (cloudParameterBeanItem in cloudParameterBeanList.dict) {
                            if (cloudParameterBeanItem.key.equals("P")) {
                                pitchCloudParameterRealBean.P = cloudParameterBeanItem.real
                                mView?.edPitchPWriteValue?.setText(pitchCloudParameterRealBean.P.toString())
                                mView?.edPitchPWriteValue?.setSelection(mView?.edPitchPWriteValue?.text.toString().length)
                            }
                            if (cloudParameterBeanItem.key.equals("I")) {
                                pitchCloudParameterRealBean.I = cloudParameterBeanItem.real
                                mView?.edPitchIWriteValue?.setText(pitchCloudParameterRealBean.I.toString())
                                mView?.edPitchIWriteValue?.setSelection(mView?.edPitchIWriteValue?.text.toString().length)
                            }
                            if (cloudParameterBeanItem.key.equals("D")) {
                                pitchCloudParameterRealBean.D = cloudParameterBeanItem.real
                                mView?.edPitchDWriteValue?.setText(pitchCloudParameterRealBean.D.toString())
                                mView?.edPitchDWriteValue?.setSelection(mView?.edPitchDWriteValue?.text.toString().length)
                            }
                            if (cloudParameterBeanItem.key.equals("Limit")) {
                                pitchCloudParameterRealBean.limit = cloudParameterBeanItem.real
                            }
                        }
                    }
                    "Roll" -> {
                        for (cloudParameterBeanItem in cloudParameterBeanList.dict) {
                            if (cloudParameterBeanItem.key.equals("P")) {
                                rollCloudParameterRealBean.P = cloudParameterBeanItem.real
                                mView?.edRollPWriteValue?.setText(rollCloudParameterRealBean.P.toString())
                                mView?.edRollPWriteValue?.setSelection(mView?.edRollPWriteValue?.text.toString().length)
                            }
                            if (cloudParameterBeanItem.key.equals("I")) {
                                rollCloudParameterRealBean.I = cloudParameterBeanItem.real
                                mView?.edRollIWriteValue?.setText(rollCloudParameterRealBean.I.toString())
                                mView?.edRollIWriteValue?.setSelection(mView?.edRollIWriteValue?.text.toString().length)
                            }
                            if (cloudParameterBeanItem.key.equals("D")) {
                                rollCloudParameterRealBean.D = cloudParameterBeanItem.real
                                mView?.edRollDWriteValue?.setText(rollCloudParameterRealBean.D.toString())
                                mView?.edRollDWriteValue?.setSelection(mView?.edRollDWriteValue?.text.toString().length)
                            }
                            if (cloudParameterBeanItem.key.equals("Limit")) {
                                rollCloudParameterRealBean.limit = cloudParameterBeanItem.real
                            }
                        }
                    }
                    "Yaw" -> {
                        // Yaw values go to the Rudder fields, as everywhere else in this class.
                        for (cloudParameterBeanItem in cloudParameterBeanList.dict) {
                            if (cloudParameterBeanItem.key.equals("P")) {

                                yawCloudParameterRealBean.P = cloudParameterBeanItem.real
                                mView?.edRudderPWriteValue?.setText(yawCloudParameterRealBean.P.toString())
                                mView?.edRudderPWriteValue?.setSelection(mView?.edRudderPWriteValue?.text.toString().length)
                            }
                            if (cloudParameterBeanItem.key.equals("I")) {
                                yawCloudParameterRealBean.I = cloudParameterBeanItem.real
                                mView?.edRudderIWriteValue?.setText(yawCloudParameterRealBean.I.toString())
                                mView?.edRudderIWriteValue?.setSelection(mView?.edRudderIWriteValue?.text.toString().length)
                            }
                            if (cloudParameterBeanItem.key.equals("D")) {
                                yawCloudParameterRealBean.D = cloudParameterBeanItem.real
                                mView?.edRudderDWriteValue?.setText(yawCloudParameterRealBean.D.toString())
                                mView?.edRudderDWriteValue?.setSelection(mView?.edRudderDWriteValue?.text.toString().length)
                            }
                            if (cloudParameterBeanItem.key.equals("Limit")) {
                                yawCloudParameterRealBean.limit = cloudParameterBeanItem.real
                            }
                        }
                    }
                }
            }
        }
        else {
            app?.toastUtil?.showToast(
                app?.applicationContext,
                app?.applicationContext?.resources?.getString(R.string.insert_data_failed)
            )
        }
    }

    //显示提示对话框
    private fun tipsDialog(
        title: String, confirm: String,
        clickListenerInterface: OneButTipsDialog.OnCommonClickListenerInterface
    ) {
        // Two-button confirmation with the shared alert title and a cancel label. The caller's
        // listener decides what confirm does, and every caller here leaves doCancel empty.
        val dialog = OneButTipsDialog(
            activity,
            resources.getString(R.string.title_alert),
            title,
            confirm,
            resources.getString(R.string.button_setup_cancel),
            0
        )
        dialog.show(activity as Activity);
        dialog.setClicklistener(clickListenerInterface)
    }

    /**
     * The parent calls this to receive the back-arrow callback; a later call replaces the earlier
     * listener.
     */
    fun setParameterListListener(mListerner: PIDParameterSetListener) {
        this.mListerner = mListerner
    }

    /**
     * Implemented by the parent so it can close this screen when the header back arrow is tapped.
     */
    interface PIDParameterSetListener {
        fun onPIDParameterSetFragment()
    }
}

/*
 * Builds a developer debug panel on top of the connected drone: it inflates a view binding,
 * registers as a drone event listener and turns taps into flipped boolean preferences or test
 * commands sent through the drone's message API. Drone events are moved to the UI thread and drawn
 * by showDroneEvent, which keeps the last drawn value of each readout in a temp field and rewrites
 * a view only when that value changes. A main-thread MyHandler redraws several status texts every
 * 500 ms and decodes coded status messages, while two more Handlers repeat the yuntai test command
 * every 2 s and a 20M frequency check every 1 s. updateSetImg is where the preferences are
 * re-read, the preference-backed switch images are redrawn and the daikuan loop is started, so
 * onClick calls it at the end. Public setters such as setAttitude, setELE and the detectLog family
 * let other code push values in, and onDestroy removes all queued callbacks and the listener.
 */
package com.alretra.drone.alretraDrone.view.optionFragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.MAVLink.common.msg_manual_control
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.bean.SaveVideoBus
import com.alretra.drone.alretraDrone.bean.ViewConstant
import com.alretra.drone.alretraDrone.view.adapter.TestArrayAdapter
import com.alretra.drone.databinding.H717TestLayoutBinding
import com.alretra.drone.devMode.DevLoginActivity
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.dialog.ShowVideoInfoDialog
import com.alretra.drone.utils.APPSetting
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.immersionbar.NotchUtils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType
import com.briverel.hubsanlib.commonutils.CopyUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.briverel.hubsanlib.commonutils.rx.RxBus
import java.lang.ref.WeakReference
import java.math.BigDecimal

class DebugFragment: Fragment(), View.OnClickListener, AlretraDroneInterfaces.OnDroneListener {
    /**
     * Binding for the inflated layout; it is null until onCreateView runs, so every method outside
     * onCreateView reaches its views through ?. and does nothing to the screen before inflation.
     */
    private var view: H717TestLayoutBinding? = null
    /**
     * Starts as the application's drone in onCreateView and is replaced by the drone passed with
     * each event in handleDroneEvent; all readouts and commands go through it.
     */
    private var drone: AlretraDrone? = null
    /**
     * perFTTotal, perFTCount and perFTPJ are shared by testFPT and detectLog: a running sum, a
     * sample count and the integer average perFTTotal / perFTCount that is shown on screen.
     */
    private var perFTTotal = 0L
    private var perFTCount = 0
    private var perFTPJ = 0L
    //遥控器调试显示窗口
    private var showVideoInfoDialog: ShowVideoInfoDialog? = null
    /**
     * Cached copy of the SHOWPICH preference; updateSetImg refreshes it, and it gates the combined
     * attitude text in setAttitude and the rocker text in handlerSetRockerData.
     */
    private var showRocket = PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)
    /**
     * Cached copy of the DETECT_LOG preference, refreshed in updateSetImg; while it is false the
     * detectLog methods leave their views untouched and detectLog stops accumulating frame times.
     */
    private  var detectLog = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
    /**
     * Assigned in onCreateView from the application object; testFPT reads its isPrinttlog flag.
     */
    private lateinit var app: AlretraDroneApplication

    //记录当前平台的分析信息
    private var tempHilstateAttiQuat3: Float = 0f
    /**
     * Last values drawn for each readout; Int fields start at -1 and floats at 0f so a first real
     * reading usually differs and gets drawn. A first float reading of exactly 0, e.g. setAttitude
     * with pitch 0f, equals the start value and leaves tvPitch with its layout text until the
     * value changes.
     */
    private var tempHilstateAttiQuat2: Float = 0f
    private var tempYaw: Float = 0f
    private var tempPitch: Float = 0f
    private var tempRoll: Float = 0f
    private var tempBarometerH: Float = 0f
    private var tempNewRemoteFrequencyband:Int = -1
    private var tempNewAirFrequencyband: Int = -1
    private var tempBatPower: Int = -1
    private var tempIsRecord: Boolean = false
    private var tempMotilityAbnormalAlert: Int = -1
    private var tempMotilityAbnormalAlertParam3: Int = -1
    private var tempIsMotilityAbnormalAlert: Boolean = false
    private var tempBitrate4G: Int = -1
    private var tempYtTemperatrue: Int = -1
    private var tempMainCam: Int = -1
    private var tempCeva: Int = -1
    private var tempPzlx: Int = -1
    private var tempTxsf: Int = -1
    private var tempCupRate: Int = -1
    private var tempEle1: Long = -1
    private var tempEle2: Long = -1
    private var tempEle3: Int = -1
    private var tempEle4: Short = -1
    private var tempSmartDetectStatus: Int = -1
    /**
     * Created in onCreateView; it drives the 500 ms redraw and receives the coded status messages.
     */
    private var mMyHandler: MyHandler? = null
    /**
     * Set in onCreateView when the stored tester phone ID appears in the service config's
     * maintenance_equipment string; it decides which panels are shown.
     */
    private var isMaintenanceDevice:Boolean = false

    /**
     * isFirstInTx is shared: the tx spinner uses it to skip its first selection callback, and
     * testFPT uses it to add only one sample per run of "S" text.
     */
    var isFirstInTx = true
    /**
     * Lets the cpu spinner ignore the selection callback fired when its adapter is attached, so
     * opening the panel does not send a CPU frequency command.
     */
    var isFirstInCpu = true
    /**
     * Works only while app.isPrinttlog() is true and lastTestH717aVal contains "162"; otherwise it
     * resets the average and clears lastTestVal. An rx speed above 600 shows the abnormal text and
     * stops. For text with "S" the first pass adds the frame-rate field divided by 1000 (integer
     * division, so "2500" adds 2 and the fallback 3 adds 0) before averaging; text with "P"
     * re-arms isFirstInTx. With neither letter the average is raised to at least the field / 1000,
     * e.g. average 1 and field "4000" show 4.
     */
    private fun testFPT(){
        if (app?.isPrinttlog() == true && view?.lastTestH717aVal?.text.toString()?.contains("162") == true) {
            val fpt = view?.rxNetSpeedVal?.text.toString().toFloatOrNull()
            if (fpt != null && fpt > 600) {
                view?.lastTestVal?.text = "测试异常"
                return
            }
            if (view?.lastTestH717aVal?.text.toString().contains("S")) {
                if (isFirstInTx) {
                    isFirstInTx = false
                    val intervalTime = view?.H717ATxMipiFrameRate?.text?.toString()?.toLongOrNull() ?: 3
                    perFTTotal += intervalTime / 1000
                    perFTCount += 1
                }
                perFTPJ = perFTTotal / perFTCount
                view?.lastTestVal?.text = PrintTlogHelper.show152KRecord(view?.lastTestH717aVal?.text.toString())
            } else if (view?.lastTestH717aVal?.text.toString().contains("P")) {
                isFirstInTx = true
                perFTPJ = perFTTotal / perFTCount
                view?.lastTestVal?.text = PrintTlogHelper.show152KRecord(view?.lastTestH717aVal?.text.toString(),view?.lastTestVal?.text.toString())
            } else if (perFTPJ < ((view?.H717ATxMipiFrameRate?.text?.toString()?.toLong() ?: 3000) / 1000)) {
                perFTPJ = ((view?.H717ATxMipiFrameRate?.text?.toString()?.toLong() ?: 3000) / 1000)
                view?.lastTestVal?.text = perFTPJ.toString()
            } else {
                view?.lastTestVal?.text = perFTPJ.toString()
            }
        } else {
            isFirstInTx = true
            perFTPJ = 0L
            view?.lastTestVal?.text = ""
        }
    }
    /**
     * Applies the transparency slider to testView only when the thumb is released; the progress is
     * saved under BG_TRANCE and becomes alpha progress / 100, e.g. 40 gives 0.4. Values of 5 or
     * less are stored as 5 and give alpha 0.05, so the overlay never becomes fully transparent.
     */
    private var onBarChange: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            if (seekBar.progress>5){
                PreferencesUtils.getInstance().putInt("BG_TRANCE", seekBar.progress)
                view?.testView.let {
                    it?.alpha = (seekBar.progress / 100.0).toFloat()
                }
            }else{
                PreferencesUtils.getInstance().putInt("BG_TRANCE", 5)
                view?.testView.let {
                    it?.alpha = 0.05f
                }
            }
        }
    }

    private var fpvThread: Thread? = null

    /**
     * Mirrors the DEV_DEVELOPER_YUNTAI_TEST preference; updateSetImg refreshes it and the yuntai
     * runnable reads it on every tick.
     */
    private var yuntaiTest = false
    /**
     * Mirrors DEV_DEVELOPER_WIFI_SET; updateSetImg refreshes it and starts the daikuan loop when
     * it is true.
     */
    private var daikuanTest = false

    private val yuntaiTestHandler = Handler(Looper.getMainLooper())
    /**
     * Re-posts itself every 2000 ms whatever the flag, so once started in onCreateView it keeps
     * sending 1 while yuntaiTest is on and 0 while it is off, until onDestroy removes it.
     */
    private val yuntaiTestRunnable = object : Runnable {
        override fun run() {
            if (yuntaiTest) {
                sendYuntaiTest(1)
            } else {
                sendYuntaiTest(0)
            }
            yuntaiTestHandler.postDelayed(this, 2000)
        }
    }
    private val daikuanHandler = Handler(Looper.getMainLooper())
    /**
     * While daikuanTest is true it checks the drone's frequency once a second and sends
     * setFrequency(20) only when the value differs from the 20M enum value. Once the flag is false
     * it clears its own queue and is not re-posted, so the loop ends until updateSetImg starts it
     * again.
     */
    private val daikuanRunnable = object : Runnable {
        override fun run() {
            if (daikuanTest) {
                if (drone?.airBaseParameters?.frequency != CameraParamenter.HBS_frequency_range.HBS_frequency_range_20M.value){
                    drone?.sendMsgAPIH517A?.setFrequency(20)
                }
                daikuanHandler.postDelayed(this, 1000)
            } else {
                daikuanHandler.removeCallbacksAndMessages(null)
            }
        }
    }

    /**
     * Each message code expects its own payload type in obj: an Int for 53, 54 and 56 and a
     * ByteArray for 55. Any other type fails the cast. Message 1 refreshes the debug text views
     * every 500 ms while the fragment is still referenced.
     */
    internal inner class MyHandler(activity: Fragment) : Handler(Looper.getMainLooper()) {
        /**
         * The fragment is held weakly and checked only before the 500 ms redraw; codes 53 to 56
         * are decoded without that check.
         */
        val mActivityReference: WeakReference<Fragment?> = WeakReference<Fragment?>(activity)
        /**
         * Decoding and the redraw are separate steps; a message carries one code, so at most one
         * of them runs for it.
         */
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                53 -> analyseQxError(
                    msg.obj as Int
                )
                54 -> analysePZLXstatus(
                    msg.obj as Int
                )
                55 -> analyseBefen(
                    msg.obj as ByteArray
                )
                56 -> analyseSetYT(
                    msg.obj as Int
                )
            }
            // Message 1 refreshes the text views and reschedules itself.
            if (mActivityReference.get() != null && msg.what == 1) {
                // Collects the display and hardware-decode flags from airBaseParameters and the
                // send-package counters from APPSetting; any missing drone part shows as "null" in
                // the string.
                if (view?.fpvDecodeInfo != null) {
                    var info = "图传是否显示:" + drone?.airBaseParameters?.isShowFpv + "，" +
                            "USB默认图是否显示:" + drone?.airBaseParameters?.isShowDefaultUSB + "，" +
                            "4G默认图是否显示:" + drone?.airBaseParameters?.isShowDefault4G + "，" +
                            "硬解码输入状态:" + drone?.airBaseParameters?.decodeInputState + "，" +
                            "硬解码输出状态:" + drone?.airBaseParameters?.decodeOutputState + "，" +
                            "是否显示黑色遮挡:" + APPSetting.showUSBBg + "\n" +
                            " 是否支持辅助定位：" + drone?.airBaseParameters?.isAssistSupported + "\n" +
                            " 发送状态：" + APPSetting.sendPackageStatus + "\n" +
                            " 发送数据包信息：" + APPSetting.sendPackageItemInfo + "\n" +
                            " 发送数据包应答信息：" + APPSetting.sendPackageItemACKInfo + "\n" +
                            " 发送数据包错误日志：" + APPSetting.sendPackageItemErrorInfo + "\n" +
                            " 本次校验错误数量：" + APPSetting.checksumErrors + "\n" +
                            " 本次校验成功数量：" + APPSetting.checksumSuccess
                    view?.fpvDecodeInfo?.text = info
                }
                // Shows the five log strings of drone.testLogBaen, one per line.
                if (view?.atvTestLog != null) {
                    var log1 = drone?.testLogBaen?.log1
                    var log2 = drone?.testLogBaen?.log2
                    var log3 = drone?.testLogBaen?.log3
                    var log4 = drone?.testLogBaen?.log4
                    var log5 = drone?.testLogBaen?.log5
                    val info =
                        "log1: $log1\nlog2: $log2\nlog3: $log3\nlog4: $log4\nlog5: $log5\n"
                    view?.atvTestLog?.text = info
                }
                if (view?.airCurrentMode != null) {
                    view?.airCurrentMode?.text = "飞机当前状态：" + drone?.airMode?.airCurrentMode
                }
                if (view?.fpvRateInfo != null) {
                    view?.fpvRateInfo?.text = "USB图传码率\n${H517Constant.fpvRate}"
                }
                // The redraw re-queues itself, so the cycle runs every 500 ms from onCreateView
                // until the weak reference is cleared or onDestroy removes the handler's messages.
                mMyHandler?.sendEmptyMessageDelayed(1, 500)

            }
        }

        /**
         * obj[0] picks the reply kind and obj[1] its result. Kinds 6 and 8 map known result bytes
         * to texts, e.g. [6, 4] shows "成功" and [8, 0] shows "失败"; unknown result bytes and unknown
         * kinds leave modifyBefen as it was. Kind 7 prints the raw result byte, e.g. [7, 3] shows
         * "状态:3". The array needs at least two bytes for kinds 6, 7 and 8.
         */
        private fun analyseBefen(obj: ByteArray) {
            when (obj[0]) {
                6.toByte() -> {
                    when (obj[1]) {
                        0.toByte() -> view?.modifyBefen?.text = "失败"
                        1.toByte() -> view?.modifyBefen?.text = "非对头"
                        2.toByte() -> view?.modifyBefen?.text = "没有开启对码模式"
                        4.toByte() -> view?.modifyBefen?.text = "成功"
                    }
                }
                7.toByte() -> {
                    view?.modifyBefen?.text = "状态:${obj[1]}"
                }
                8.toByte() -> {
                    when (obj[1]) {
                        0.toByte() -> view?.modifyBefen?.text = "失败"
                        1.toByte() -> view?.modifyBefen?.text = "成功"
                    }
                }
            }
        }

        /**
         * Values 0 and 2 show the normal icon and value 1 the warning icon, each with its own
         * label; any other value leaves both views unchanged.
         */
        private fun analysePZLXstatus(i: Int) {
            when (i) {
                0 -> {
                    view?.PZLXVal?.setImageResource(R.drawable.normal)
                    view?.PZLX?.text = "频质类型_免许可"
                }
                1 -> {
                    view?.PZLXVal?.setImageResource(R.drawable.warning)
                    view?.PZLX?.text = "频质类型_卫通4G"
                }
                2 -> {
                    view?.PZLXVal?.setImageResource(R.drawable.normal)
                    view?.PZLX?.text = "频质类型_106"
                }
            }
        }

        /**
         * Prints the value as upper-case hex padded to eight digits, e.g. 255 shows "0x000000FF".
         * The Int is widened to Long first, so a negative value is sign-extended and -1 prints
         * sixteen F digits.
         */
        private fun analyseSetYT(obj: Int) {
            view?.setYTStatus?.text = "0x${String.format("%08X", obj.toLong())}"
        }

        /**
         * Splits one Int into four status bytes, lowest byte first; infix shr and and bind left to
         * right, so each expression is (qx shr n) and 0xFF and stays in 0..255. For qx =
         * 0x03020100 the four views show 0, 1, 2 and 3.
         */
        private fun analyseQxError(qx: Int) {
            //图传init状态(图传制式)
            view?.txInitStatus?.text = (qx and 0XFF).toString()
            //摄像头初始化状态  摄像头参数写入状态 0x03写入失败
            view?.cameraInitStatus?.text = (qx shr 8 and 0XFF).toString()
            //DMA启动状态
            view?.DMAStatus?.text = (qx shr 16 and 0XFF).toString()
            //内存状态
            view?.memoryStatus?.text = (qx shr 24 and 0XFF).toString()
        }
    }

    fun set4GSendRocker(manual_control: msg_manual_control) {
    }

    /**
     * Order matters here: the binding, app and drone must exist before listeners and spinners use
     * them, the two test preferences are reset before updateSetImg reads them, and the timed loops
     * start only after the views they write are in place.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        view = H717TestLayoutBinding.inflate(inflater, container, false)
        val rootView = view!!.root
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app.drone
        // Registers this fragment for drone events only when the drone and its event hub exist;
        // onDestroy removes it again.
        if (drone != null && drone!!.events != null) {
            drone!!.events.addDroneListener(this)
        }
        //判断测试手机ID是否属于维修设备
        val serviceConfigBean = PreferencesUtils.getInstance().serviceConfig
        // Matching is a substring test on the raw config string, so an ID that is part of a longer
        // entry also counts, e.g. ID "12" inside "A12,B34". An empty or missing tester ID only
        // logs and leaves the flag false.
        if (serviceConfigBean != null) {
            val maintenance_equipment = serviceConfigBean.config.maintenance_equipment
            val testerID = PreferencesUtils.getInstance().getString("PHONE_ID_FORTEST", "")
            isMaintenanceDevice = false
            if (testerID == null || "" == testerID) {
                LogX.e("testerID 无tPhoneID用户")
            } else {
                if (maintenance_equipment != "") {
                    if (maintenance_equipment.contains(testerID)) {
                        LogX.e("testerID----- 维修设备$testerID")
                        isMaintenanceDevice = true
                    }
                }
            }
        }
        mMyHandler = MyHandler(this)
        // Both test switches start off each time the view is created, so the yuntai loop sends 0
        // and the daikuan loop is not started until a tap turns them on.
        PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_WIFI_SET", false)
            .putBoolean("DEV_DEVELOPER_YUNTAI_TEST", false)
        view!!.bgTrans.setOnSeekBarChangeListener(onBarChange)
        // Restores the saved slider value, 50 on first use, which gives alpha 0.5; the listener
        // only ever stores values of 5 or more.
        val bgTans = PreferencesUtils.getInstance().getInt("BG_TRANCE", 50)
        view!!.bgTrans.progress = bgTans
        view!!.testView.alpha = bgTans.toFloat() / 100
        view!!.focusUpdate.setOnClickListener(this)
        view!!.allUpdate.setOnClickListener(this)
        view!!.flyLog.setOnClickListener(this)
        view!!.closeDC.setOnClickListener(this)
        view!!.showFPV.setOnClickListener(this)
        view!!.showRocket.setOnClickListener(this)
        view!!.detectLogImg.setOnClickListener(this)
        view!!.detectTest.setOnClickListener(this)
        view!!.frequencyTest.setOnClickListener(this)
        view!!.usbReCon.setOnClickListener(this)
        view!!.daikuanData.setOnClickListener(this)
        view!!.showVerticalScreen.setOnClickListener(this)
        // Shows the current detect interval so the user edits the value in use.
        view!!.detetTime.setText(Constants.detect_time.toString() + "")
        view!!.h24g.setOnClickListener(this)
        view!!.h58g.setOnClickListener(this)
        view!!.fb23g.setOnClickListener(this)
        view!!.fb24g.setOnClickListener(this)
        view!!.fb58g.setOnClickListener(this)
        view!!.saveStartBt.setOnClickListener(this)
        view!!.saveStopBt.setOnClickListener(this)
        view!!.goDevMode.setOnClickListener(this)
        view!!.goTestMode.setOnClickListener(this)
        view!!.detetTimeBt.setOnClickListener(View.OnClickListener {
            val detetTime = view?.detetTime?.text
            // Empty or non-numeric input is ignored and the previous interval is kept.
            Constants.detect_time = detetTime.toString().toLongOrNull() ?: return@OnClickListener
            LogX.e("间隔时间" + Constants.detect_time)
        })
        // Syncs the switch images and the cached flags with the preferences before any
        // interaction.
        updateSetImg()
        // Spinner entries "0", "1" and "2" match their positions, so the selected position is sent
        // unchanged as the antenna setting.
        var arrayAdapter: ArrayAdapter<*> = TestArrayAdapter(
            requireActivity(), arrayOf(
                "0",
                "1",
                "2"
            )
        )
        view!!.txSpinner.adapter = arrayAdapter
        view!!.txSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                l: Long
            ) {
                // The spinner reports its initial selection once the adapter is set; that first
                // call is skipped through isFirstInTx. Later selections send test_antennaSet with
                // the position and restyle the selected row's TextView.
                if (isFirstInTx) {
                } else {
                    LogX.e("选中：$position")
                    setApiData(
                        H717CameraParamenter.TEST_CAM_VALUE.test_antennaSet.value,
                        position
                    )
                    (view as TextView).setTextColor(
                        resources.getColor(
                            R.color.home_test,
                            null
                        )
                    )
                    (view as TextView).setTextSize(resources.getDimension(R.dimen.sp13))
                }
                isFirstInTx = false
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Entries run from "2" to "10", so position + 2 below is the shown number, e.g. position 3
        // is "5" and sends 5.
        arrayAdapter = TestArrayAdapter(
            requireActivity(), arrayOf(
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "10"
        )
        )
        view!!.cpuSpinner.adapter = arrayAdapter
        view!!.cpuSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                l: Long
            ) {
                // Same first-call skip as the tx spinner, using isFirstInCpu.
                if (isFirstInCpu) {
                } else {
                    LogX.e("选中2：$position")
                    setApiData(
                        H717CameraParamenter.TEST_CAM_VALUE.test_CPUFreq_value.value,
                        position + 2
                    )
                    (view as TextView).setTextColor(
                        resources.getColor(
                            R.color.home_test,
                            null
                        )
                    )
                }
                isFirstInCpu = false
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        view!!.mainCameSet.setOnClickListener(this)
        view!!.videoInfoSet.setOnClickListener(this)
        view!!.newVSurroundDelay.setOnClickListener(this)
        view!!.newITSurround.setOnClickListener(this)
        view!!.campicSet.setOnClickListener(this)
        view!!.videoInfoAllSet.setOnClickListener(this)
        // Calls sendFKSysTime on the drone's message API; nothing is sent when the drone or its
        // API is null.
        view!!.sysTime.setOnClickListener(View.OnClickListener { drone?.sendMsgAPIH517A?.sendFKSysTime() })

        //yuntai test
        yuntaiTestHandler.removeCallbacksAndMessages(null)
        yuntaiTestHandler.postDelayed(yuntaiTestRunnable, 0)
        // First 500 ms redraw; MyHandler re-queues the following ones.
        mMyHandler!!.sendEmptyMessageDelayed(1, 500)
        // The video-info switch always starts off, matching the "no" tag set on tvVideoInfo below.
        setImgStatus(view!!.videoInfoSet, false)
        setImgStatus(
            view!!.newVSurroundDelay,
            PreferencesUtils.getInstance().getBoolean("NEW_V_SURROUNDDELAY", false)
        )
        setImgStatus(
            view!!.newITSurround,
            PreferencesUtils.getInstance().getBoolean("NEW_IT_SURROUNDDELAY", false)
        )
        // The tag "no" or "yes" is the toggle state read by the videoInfoSet branch of onClick.
        view!!.tvVideoInfo.tag = "no"
        view!!.tvVideoInfo.visibility = View.GONE
        // Long-press copies the shown video info to the clipboard; returning false leaves the long
        // click unconsumed.
        view!!.tvVideoInfo.setOnLongClickListener {
            CopyUtils.copyStringToClipBoard(
                activity, view
                    ?.tvVideoInfo?.text.toString()
            )
            ToastUitl.showShort("已复制")
            false
        }
        // Maintenance devices see the full panel only in test mode and otherwise only fkLay; all
        // other devices always see every panel.
        if (isMaintenanceDevice) {
            if (Utils.isTestMode()) {
                view!!.testBtnRoot1.visibility = View.VISIBLE
                view!!.tcLay.visibility = View.VISIBLE
                view!!.fkLay.visibility = View.VISIBLE
                view!!.bzLay.visibility = View.VISIBLE
                view!!.baseMessageControl.visibility = View.VISIBLE
            } else {
                view!!.testBtnRoot1.visibility = View.GONE
                view!!.tcLay.visibility = View.GONE
                view!!.fkLay.visibility = View.VISIBLE
                view!!.bzLay.visibility = View.GONE
                view!!.baseMessageControl.visibility = View.GONE
            }
        } else {
            view!!.testBtnRoot1.visibility = View.VISIBLE
            view!!.tcLay.visibility = View.VISIBLE
            view!!.fkLay.visibility = View.VISIBLE
            view!!.bzLay.visibility = View.VISIBLE
            view!!.baseMessageControl.visibility = View.VISIBLE
        }
        return rootView
    }



    /**
     * Builds the TOF, optical-flow, temperature, battery and GPS satellite-count texts from the
     * current drone; a missing drone part shows as "null".
     */
    fun refreshTOF() {
        val tof = drone?.tofParameterV2?.bottomDis
        view?.tofTestInfo?.apply {
            text = "高度:${tof}" +
                    "\n光流质量:${drone?.opticalFlowData?.quality}" +
                    "\n飞机温度:${drone?.hCamera?.camTemperature}" +
                    "\nTOF温度:${drone?.tofParameterV2?.temperature}" +
                    "\n电量状态:${drone?.battery?.batteryFunction}"
        }

        view?.gpsLog?.apply {
            text = "信噪比>38(RC杆包):${drone?.airGPS?.count1}颗" +
                    "\n信噪比>34(4G杆包):${drone?.airGPS?.count2}颗" +
                    "\n信噪比>30:${drone?.airGPS?.count3}颗"
        }

        view?.tvTOF?.text = "TOF:${tof}"
        view?.tvLightFlow?.text = "Light Flow:${drone?.opticalFlowData?.quality}"
    }

    /**
     * Removes queued work from all three handlers and drops the drone listener, ending the 500 ms
     * redraw and both test loops.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMyHandler?.removeCallbacksAndMessages(null)
        daikuanHandler.removeCallbacksAndMessages(null)
        yuntaiTestHandler.removeCallbacksAndMessages(null)
        drone?.events?.removeDroneListener(this)
    }


    /**
     * 显示或隐藏测试的View
     */
    fun showDebugView() {
        // Toggles testView between VISIBLE and GONE; nothing happens before the binding exists.
        if (view?.testView?.visibility == View.VISIBLE) {
            view?.testView?.visibility = View.GONE
        } else {
            view?.testView?.visibility = View.VISIBLE
        }
    }

    // Toggles a debug preference or sends a test command, depending on the clicked button
    override fun onClick(v: View?) {


        // Most branches flip a boolean preference by reading it and writing the inverse; the
        // updateSetImg call at the end re-reads them to redraw switches and update the cached
        // flags. Branches that return early for a lost connection skip that call.
        when (v?.id) {

            R.id.focusUpdate -> {
                PreferencesUtils.getInstance()
                    .putBoolean(
                        "CLOSE_FORCE_UPDATE",
                        !PreferencesUtils.getInstance()
                            .getBoolean("CLOSE_FORCE_UPDATE", false)
                    )
            }
            R.id.allUpdate -> {
                PreferencesUtils.getInstance().putBoolean(
                    "ALL_FIRMWARE_UPDATE",
                    !PreferencesUtils.getInstance()
                        .getBoolean("ALL_FIRMWARE_UPDATE", false)
                )
            }
            R.id.flyLog -> {
                PreferencesUtils.getInstance().putBoolean(
                    "AIR_RECORD_DEBUG",
                    !PreferencesUtils.getInstance()
                        .getBoolean("AIR_RECORD_DEBUG", false)
                )
            }
            R.id.closeDC -> {
                PreferencesUtils.getInstance()
                    .putBoolean(
                        "SHOW_DICI",
                        !PreferencesUtils.getInstance().getBoolean("SHOW_DICI", false)
                    )
            }
            R.id.showFPV -> {
                PreferencesUtils.getInstance().putBoolean(
                    "SHOW_FPV_RATE",
                    !PreferencesUtils.getInstance()
                        .getBoolean("SHOW_FPV_RATE", false)
                )
            }
            R.id.showRocket -> {
                PreferencesUtils.getInstance()
                    .putBoolean(
                        "SHOWPICH",
                        !PreferencesUtils.getInstance()
                            .getBoolean("SHOWPICH", false)
                    )
            }
            R.id.detectLogImg -> {
                PreferencesUtils.getInstance()
                    .putBoolean(
                        "DETECT_LOG",
                        !PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
                    )
            }
            R.id.detectTest -> {
                PreferencesUtils.getInstance().putBoolean(
                    "DETECT_LOG2",
                    !PreferencesUtils.getInstance()
                        .getBoolean("DETECT_LOG2", false)
                )
            }
            // Flips the yuntai test flag; the running loop sends the new 1 or 0 on its next tick
            // once updateSetImg refreshes yuntaiTest.
            R.id.frequencyTest -> {
                PreferencesUtils.getInstance().putBoolean(
                    "DEV_DEVELOPER_YUNTAI_TEST",
                    !PreferencesUtils.getInstance()
                        .getBoolean("DEV_DEVELOPER_YUNTAI_TEST", false)
                )
            }
            // Flips the daikuan flag; updateSetImg starts the loop when it turns on, and the loop
            // stops itself on its next tick when it turns off.
            R.id.daikuanData -> {
                PreferencesUtils.getInstance()
                    .putBoolean(
                        "DEV_DEVELOPER_WIFI_SET",
                        !PreferencesUtils.getInstance()
                            .getBoolean("DEV_DEVELOPER_WIFI_SET", false)
                    )
            }
            R.id.showVerticalScreen -> {
                PreferencesUtils.getInstance().putBoolean(
                    "DEV_SHOW_VERTICALSCREEN",
                    !PreferencesUtils.getInstance()
                        .getBoolean("DEV_SHOW_VERTICALSCREEN", false)
                )
            }
            R.id.mainCameSet -> {
                // Commands need a live link, so a disconnected drone gets a 3000 ms tip and the
                // method returns. The value sent is the opposite of the current mainCam, 1 giving
                // 0 and anything else 1; the mainCameSet image follows later through the
                // ALRETRA_CEVA event.
                if (!drone?.airConnectionStatus?.isAirConnection!!) {
                    commNotify(getString(R.string.disconnected), 3000)
                    return
                }
                if (drone?.airBaseParameters?.mainCam == 1) {
                    setApiData(
                        H717CameraParamenter.TEST_CAM_VALUE.test_swicth_Mainphoto.value,
                        0
                    )
                } else {
                    setApiData(
                        H717CameraParamenter.TEST_CAM_VALUE.test_swicth_Mainphoto.value,
                        1
                    )
                }
            }
            // Shows or hides tvVideoInfo and tells the drone to send (1) or stop (0) video log
            // data; the tag holds the current state.
            R.id.videoInfoSet -> {
                if (view?.tvVideoInfo?.tag == "no") {
                    view?.tvVideoInfo?.tag = "yes"
                    setImgStatus(view?.videoInfoSet, true)
                    view?.tvVideoInfo?.visibility = View.VISIBLE
                    drone?.sendMsgAPIH517A?.sendVideoLogParam(1)
                } else {
                    view?.tvVideoInfo?.tag = "no"
                    setImgStatus(view?.videoInfoSet, false)
                    view?.tvVideoInfo?.visibility = View.GONE
                    drone?.sendMsgAPIH517A?.sendVideoLogParam(0)
                }
            }
            // Flips NEW_V_SURROUNDDELAY and redraws its switch here, since updateSetImg does not
            // cover it.
            R.id.newVSurroundDelay -> {
                //-------------------------------+++++++++++++surrounddelay++++++++++------------------------------------
                if (PreferencesUtils.getInstance()
                        .getBoolean("NEW_V_SURROUNDDELAY", false)
                ) {
                    PreferencesUtils.getInstance()
                        .putBoolean("NEW_V_SURROUNDDELAY", false)
                    setImgStatus(view?.newVSurroundDelay, false)
                } else {
                    PreferencesUtils.getInstance()
                        .putBoolean("NEW_V_SURROUNDDELAY", true)
                    setImgStatus(view?.newVSurroundDelay, true)
                }

            }
            // Same toggle for NEW_IT_SURROUNDDELAY.
            R.id.newITSurround -> {
                //-------------------------------+++++++++++++surrounddelay++++++++++------------------------------------
                if (PreferencesUtils.getInstance()
                        .getBoolean("NEW_IT_SURROUNDDELAY", false)
                ) {
                    PreferencesUtils.getInstance()
                        .putBoolean("NEW_IT_SURROUNDDELAY", false)
                    setImgStatus(view?.newITSurround, false)
                } else {
                    PreferencesUtils.getInstance()
                        .putBoolean("NEW_IT_SURROUNDDELAY", true)
                    setImgStatus(view?.newITSurround, true)
                }
            }
            R.id.campicSet -> {
                if (!drone?.airConnectionStatus?.isAirConnection!!) {
                    commNotify(getString(R.string.disconnected), 3000)
                    return
                }
                // Toggles the pzlx setting: 1 sends 0 and any other value sends 1; the campicSet
                // image is updated when the next ALRETRA_CEVA event arrives.
                if (drone?.airBaseParameters?.pzlx == 1) {
                    setApiData(
                        H717CameraParamenter.TEST_CAM_VALUE.test_swicth_Camera.value,
                        0
                    )
                } else {
                    setApiData(
                        H717CameraParamenter.TEST_CAM_VALUE.test_swicth_Camera.value,
                        1
                    )
                }
            }
            R.id.h24g -> {
                if (!drone?.airConnectionStatus?.isAirConnection!!) {
                    commNotify(getString(R.string.disconnected), 3000)
                    return
                }
                // Models in this list take the channel-list call and return after redrawing; any
                // other model, including a null mode, takes setWifiSignalList. Both paths end with
                // updateSetImg.
                when (drone?.airBaseParameters?.airSelectMode) {
                    "H717F",
                    "H717LYC",
                    "H717LY",
                    "H817CR",
                    "H817CY",
                    "H817YP",
                    -> {
                        drone?.sendMsgAPIH517A?.setWifiSignalChannalList(2400)
                        updateSetImg()
                        return
                    }
                    else -> {
                        drone?.sendMsgAPIH517A?.setWifiSignalList(2400)
                    }
                }
            }
            R.id.h58g -> {
                if (!drone?.airConnectionStatus?.isAirConnection!!) {
                    commNotify(getString(R.string.disconnected), 3000)
                    return
                }
                // Same model split as the h24g branch, with 5800 instead of 2400.
                when (drone?.airBaseParameters?.airSelectMode) {
                    "H717F",
                    "H717LYC",
                    "H717LY",
                    "H817CR",
                    "H817CY",
                    "H817YP",
                    -> {
                        drone?.sendMsgAPIH517A?.setWifiSignalChannalList(5800)
                        updateSetImg()
                        return
                    }
                    else -> {
                        drone?.sendMsgAPIH517A?.setWifiSignalList(5800)
                    }
                }
            }
            R.id.fb23g -> {
                if (!drone?.airConnectionStatus?.isAirConnection!!) {
                    commNotify(getString(R.string.disconnected), 3000)
                    return
                }
                // Sends the band switch value; the three band buttons are shown only while
                // ALRETRA_SWITCH_23_G_24_G is true, as set in updateSetImg.
                drone?.sendMsgAPIH517A?.sendFrequencybandSwitch(
                    Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value
                )
            }
            R.id.fb24g -> {
                if (!drone?.airConnectionStatus?.isAirConnection!!) {
                    commNotify(getString(R.string.disconnected), 3000)
                    return
                }
                drone?.sendMsgAPIH517A?.sendFrequencybandSwitch(
                    Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_4G.value
                )
            }
            R.id.fb58g -> {
                if (!drone?.airConnectionStatus?.isAirConnection!!) {
                    commNotify(getString(R.string.disconnected), 3000)
                    return
                }
                drone?.sendMsgAPIH517A?.sendFrequencybandSwitch(
                    Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_5_8G.value
                )
            }
            R.id.saveStartBt -> {
                val bus = SaveVideoBus()
                bus.option = 1
                // The bus event is posted sticky, so a subscriber that registers later still
                // receives the last start or stop request.
                RxBus.getDefault().postSticky(bus)
            }
            R.id.saveStopBt -> {
                val bus = SaveVideoBus()
                bus.option = 0
                // Same as the start button, with option 0.
                RxBus.getDefault().postSticky(bus)
            }
            R.id.usbReCon -> {
                // The cast requires the stored application to be a AlretraDroneApplication. Any
                // other type throws ClassCastException here.
                val application = AlretraDroneApplication.application
                (application as AlretraDroneApplication).mAlretraUSBClient.openUsb(1)
            }
            // Both entries open DevLoginActivity; only the inType extra differs, 1 here and 12 for
            // test mode.
            R.id.goDevMode -> {
                val bundle = Bundle()
                bundle.putInt("inType", 1)
                requireActivity().startActivity(
                    Intent(
                        requireActivity(),
                        DevLoginActivity::class.java
                    ).putExtras(bundle)
                )
            }
            R.id.goTestMode -> {
                val bundle = Bundle()
                bundle.putInt("inType", 12)
                requireActivity().startActivity(
                    Intent(
                        requireActivity(),
                        DevLoginActivity::class.java
                    ).putExtras(bundle)
                )
            }
            R.id.videoInfoAllSet -> {
                showVideoInfoAllDialog()
            }
        }
        updateSetImg()
    }

    /**
     * Wraps the message in a suggestion-type NotifyBean and sends it as a tips event on the
     * drone's event hub; with no drone nothing is shown.
     */
    fun commNotify(message: String, duration: Int) {
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean)
    }

    /**
     * Keeps one dialog instance; a second tap while it is showing does nothing, and setVideoInfo
     * feeds the same instance.
     */
    private fun showVideoInfoAllDialog() {
        if (showVideoInfoDialog != null && showVideoInfoDialog?.isShowing!!) {
            return
        }
        if (showVideoInfoDialog == null) {
            showVideoInfoDialog = ShowVideoInfoDialog(requireActivity())
        }
        showVideoInfoDialog?.show()
    }

    /**
     * Re-reads the debug preferences: it redraws their switch images, caches showRocket,
     * detectLog, yuntaiTest and daikuanTest, and shows or hides the views that depend on them.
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
        // showRocket also controls four views, so the cached flag and their visibility change
        // together.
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
        // The three band buttons are visible only while ALRETRA_SWITCH_23_G_24_G is true.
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

        daikuanTest =  PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_WIFI_SET", false)
        // Removing pending callbacks before posting keeps repeated calls, such as one per onClick,
        // from stacking several daikuan loops.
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
     * Maps the flag to one of two drawables: true sets zino_grid_line_swith_off and false
     * zino_grid_line_swith_on. A null view is ignored.
     */
    private fun setImgStatus(img: ImageView?, open: Boolean) {
        if (open) {
            img?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            img?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    /**
     * Keeps the most recent drone, then shows the event's values on the debug screen.
     */
    private fun handleDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any?) {
        run {
            // Replacing the field means the 500 ms redraw and the public setters read the same
            // drone object that sent the latest event.
            this@DebugFragment.drone = drone
        }
        showDroneEvent(event, drone, mObject)
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any?) {
        // Events may arrive on any thread, so handling is moved to the UI thread; requireActivity
        // needs the fragment to be attached when the event arrives.
        this.requireActivity().runOnUiThread { handleDroneEvent(event, drone, mObject) }
    }


    // Shows drone state on the debug screen; the last shown values are cached so unchanged readouts are skipped.
    private fun showDroneEvent(
        droneEventsType: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        any: Any?,
    ) {
        when (droneEventsType) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CEVA -> {
                val airBaseParameters = drone?.airBaseParameters
                // The CEVA, pzlx, txsf and CPU-rate text is rebuilt when any of those four values
                // differs from its temp field, and the campicSet switch is redrawn with it.
                if (tempCeva != airBaseParameters?.getCeva() || tempPzlx != airBaseParameters?.getPzlx() || tempTxsf != airBaseParameters?.getTxsf() || tempCupRate != airBaseParameters?.getCupRate()) {
                    var content = ""
                    if (airBaseParameters?.getCeva() == 1) {
                        content = "CEVA:开\n"
                    } else {
                        content = "CEVA:关\n"
                    }
                    if (airBaseParameters?.getPzlx() == 1) {
                        content = content + "拍照录像:开\n"
                        setImgStatus(view?.campicSet,true)
                    } else {
                        content = content + "拍照录像:关\n"
                        setImgStatus(view?.campicSet,false)
                    }
                    // txsf values 0, 1 and 2 add an antenna line; any other value adds none.
                    when (airBaseParameters?.getTxsf()) {
                        0 -> {
                            content = content + "天线:关\n"
                        }
                        1 -> {
                            content = content + "天线:一发一收\n"
                        }
                        2 -> {
                            content = content + "天线:两发两收\n"
                        }
                    }
                    content = content + "cpu频率:" + airBaseParameters?.getCupRate()
                    view?.airlog?.setText(content)
                }
                // Main camera state has its own cache, so its text and switch are redrawn only
                // when mainCam changes.
                if (tempMainCam != airBaseParameters?.getMainCam()) {
                    var mainCam = ""
                    if (airBaseParameters?.getMainCam() == 1) {
                        setImgStatus(view?.mainCameSet,true)
                        mainCam = "主摄:开\n"
                    } else {
                        setImgStatus(view?.mainCameSet,false)
                        mainCam = "主摄:关\n"
                    }
                    view?.airlog2?.setText(mainCam)
                    tempMainCam = airBaseParameters?.getMainCam()!!
                }

            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIRBASEPARAMETERS -> {
                // The AGC readout is written only when Utils.isFastClick("RemoteLog", 1000)
                // returns true, and only once the remoteLog view exists.
                if (Utils.isFastClick("RemoteLog",1000)) {
                    val text = view?.remoteLog
                    if (text == null) return
                    text.setText(
                        "agcValue0:" + drone?.airBaseParameters?.getAgcValue0()+
                                "\nagcValue1:" + drone?.airBaseParameters?.getAgcValue1()+
                                "\nskyAgc0:" + drone?.airBaseParameters?.getSkyAgc0()+
                                "\nskyAgc1:" + drone?.airBaseParameters?.getSkyAgc1()
                    )
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_YTTEMPERATURE -> {
                val airBaseParameters = drone?.airBaseParameters
                // A return here ends the whole showDroneEvent call; nothing else in this branch
                // follows it.
                if (tempYtTemperatrue == airBaseParameters?.getYtTemperatrue()) return
                view?.ytTemperatrue?.setText("云台温度：" + drone?.airBaseParameters?.getYtTemperatrue())
                tempYtTemperatrue = drone?.airBaseParameters!!.getYtTemperatrue()
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HILSTATE_ATTI_QUAT -> {
                // Redraws only when either precision value changes; both are rounded to two
                // decimals through getBigDecimalValue, e.g. 0.125 shows 0.13.
                if (tempHilstateAttiQuat2 == drone?.airBaseParameters?.getHilstate_atti_quat2() && tempHilstateAttiQuat3 == drone?.airBaseParameters?.getHilstate_atti_quat3()) return
                view?.hilstateAttiQuatLog?.setText(
                    "精度值:" + "\n" +
                            "速度精度:" +
                            getBigDecimalValue(drone?.airBaseParameters?.getHilstate_atti_quat2().toString()) + "\n" +
                            "位置精度:" +
                            getBigDecimalValue(drone?.airBaseParameters?.getHilstate_atti_quat3().toString())
                )
                tempHilstateAttiQuat2 = drone?.airBaseParameters!!.getHilstate_atti_quat2()
                tempHilstateAttiQuat3 = drone?.airBaseParameters!!.getHilstate_atti_quat3()
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_START_RECORD -> {
                // Start and stop events share tempIsRecord, so only the first event after isRecord
                // changes redraws; the label follows the event type while the printed value comes
                // from airMode.isRecord.
                if (tempIsRecord == drone?.airMode?.isRecord) return
                view?.recordState?.setText("录像状态--在录像：" + drone?.airMode?.isRecord + " ")
                tempIsRecord = drone?.airMode!!.isRecord
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_STOP_RECORD -> {
                if (tempIsRecord == drone?.airMode?.isRecord) return
                view?.recordState?.setText("录像状态--不在录像：" + drone?.airMode?.isRecord + " ")
                tempIsRecord = drone?.airMode!!.isRecord
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_SMART_DETECT_UPDATE -> {
                setSmartDetectStatus()
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_HEARTBEAT -> {
                // Each band is labelled by getFrequencyBand and cached, so repeated heartbeats
                // with the same band do not redraw.
                if (tempNewRemoteFrequencyband != drone?.relayHeartBeat!!.newRemoteFrequencyband) {
                    view?.relayFrequencyBand?.setText("遥控器 频段" + getFrequencyBand(drone?.relayHeartBeat!!.newRemoteFrequencyband))
                    tempNewRemoteFrequencyband = drone?.relayHeartBeat!!.newRemoteFrequencyband
                }
            }
            AlretraDroneInterfaces.DroneEventsType.AIR_HEART_BEAT -> {
                // One heartbeat updates three readouts in turn: air frequency band, the motility
                // alert values, and battery power; the return below only skips the battery line,
                // which is the last step.
                if (tempNewAirFrequencyband != drone?.airHeartBeat!!.newRemoteFrequencyband) {
                    view?.airFrequencyBand?.setText("飞行器 频段" + getFrequencyBand(drone?.airHeartBeat!!.newRemoteFrequencyband))
                    tempNewAirFrequencyband = drone?.airHeartBeat!!.newRemoteFrequencyband
                }
                if (tempMotilityAbnormalAlertParam3 != drone?.airMode!!.motilityAbnormalAlertParam3 || tempMotilityAbnormalAlert != drone?.airMode!!.motilityAbnormalAlert
                    || tempIsMotilityAbnormalAlert != drone?.airMode!!.isMotilityAbnormalAlert
                ) {
                    view?.testLog?.setText(
                        "Param3 : " + drone?.airMode!!.motilityAbnormalAlertParam3 + "\n"
                            + "motilityAbnormalAlert : " + drone?.airMode!!.motilityAbnormalAlert + "\n"
                            + "isMotilityAbnormalAlert : " + drone?.airMode!!.isMotilityAbnormalAlert
                    )
                    tempMotilityAbnormalAlertParam3 = drone?.airMode!!.motilityAbnormalAlertParam3
                    tempMotilityAbnormalAlert = drone?.airMode!!.motilityAbnormalAlert
                    tempIsMotilityAbnormalAlert = drone?.airMode!!.isMotilityAbnormalAlert
                }
                if (tempBatPower == drone?.airMode?.bat_power) return
                view?.batPowerStatus?.setText("电池功率：" + drone?.airMode?.bat_power)
                tempBatPower = drone?.airMode!!.bat_power
            }
            AlretraDroneInterfaces.DroneEventsType.AIR_4G -> {
                // The 4G bitrate is shown in KB whenever it changes; the full air4GData text is
                // rebuilt only when Utils.isFastClick("4GInfoLog", 1000) returns false.
                if (tempBitrate4G != drone?.air4GData!!.bitrate4G) {
                    view?.fpv4GRateInfo?.setText("4G图传码率\n" + drone?.air4GData!!.bitrate4G + " KB")
                    tempBitrate4G = drone?.air4GData!!.bitrate4G
                }
                if (Utils.isFastClick("4GInfoLog",1000)) return
                val g4Tnfo = view?.g4Tnfo ?: return
                g4Tnfo?.setText("4GInfo: " + drone?.air4GData.toString())
            }
            AlretraDroneInterfaces.DroneEventsType.AUTO_SEND_ROCKER_4G_CALLBACK -> { //4G下通过RTM发送摇杆数据
                // This event must carry a msg_manual_control; any other object fails the cast. Its
                // x, y, z and r fields are printed.
                val manualControl = any as msg_manual_control
                val send4gRocker = view?.send4gRocker
                if (send4gRocker == null) return

                send4gRocker.setText("4G下通过RTM发送摇杆数据到飞机：\n" + "xx:" + manualControl.x + "  yy:" + manualControl.y + "  zz:" + manualControl.z + "  rr:" + manualControl.r)
            }
            else -> {}
        }
    }



    /**
     * Known band values get a label with a leading space, e.g. the 2.4G value gives " 2.4G"; any
     * other value prints itself, e.g. 7 gives " 7".
     */
    private fun getFrequencyBand(state: Int): String {
        return if(state == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value){
            " 2.3G"
        }else if(state == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_4G.value){
            " 2.4G"
        }else if(state == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_5_8G.value){
            " 5.8G"
        }else{
            " $state"
        }
    }

    /**
     * Strips trailing zeros, then rounds half-up to two decimals, e.g. "0.1250" becomes "0.125"
     * and then 0.13.
     */
    private fun getBigDecimalValue(value: String): Float {
        return BigDecimal(subZeroAndDot(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
    }

    /**
     * Only strings with a dot after the first character are trimmed, so "2.500" becomes "2.5",
     * "3.0" becomes "3" and "100" stays "100"; the lazy 0+? still has to reach the end, so it
     * removes every trailing zero.
     */
    private fun subZeroAndDot(s: String): String {
        var s1 = s
        if (s.indexOf(".") > 0) {
            s1 = s1.replace("0+?$".toRegex(), "") //去掉多余的0
            s1 = s1.replace("[.]$".toRegex(), "") //如最后一位是.则去掉
        }
        return s1
    }


    /**
     * The combined text is compared before the per-axis blocks update the temp fields; in the
     * other order it would always see equal values and never redraw. Values are truncated by
     * toInt, e.g. 12.9 shows 12 and -3.7 shows -3.
     */
    fun setAttitude(roll: Float, pitch: Float, yaw: Float) {
        if (showRocket){
            if (tempPitch != pitch||tempYaw != yaw||tempRoll != roll){
               view?.rollData?.text = ("Pitch:${pitch.toInt()}\n" +
                        "Roll:${roll.toInt()}\n" +
                        "Yaw:${yaw.toInt()}")
            }
        }
        if (tempPitch != pitch){
            view?.tvPitch?.text = "Pitch:${pitch.toInt()}"
            tempPitch = pitch
        }
        if (tempYaw != yaw){
            view?.tvYaw?.text = "Yaw:${yaw.toInt()}"
            tempYaw = yaw
        }
        if (tempRoll != roll){
            view?.tvRoll?.text = "Roll:${roll.toInt()}"
            tempRoll = roll
        }

    }

    /**
     * Each value is redrawn only when it changes; ele1 and ele2 pass through toInt, which keeps
     * only the low 32 bits of a Long.
     */
    fun setELE(ele1: Long, ele2: Long, ele3: Int, ele4: Short) {
        if (tempEle1 != ele1){
            view?.tvEle1?.text = "ELE1:${ele1.toInt()}"
            tempEle1 = ele1
        }
        if (tempEle2 != ele2){
            view?.tvEle2?.text = "ELE2:${ele2.toInt()}"
            tempEle2 = ele2
        }

        if (tempEle3 != ele3){
            view?.tvEle3?.text = "ELE3:${ele3}"
            tempEle3 = ele3
        }
        if (tempEle4 != ele4){
            view?.tvEle4?.text = "ELE4:${ele4.toInt()}"
            tempEle4 = ele4
        }

    }

    /**
     * Redraws only on change and shows the height truncated to an Int, e.g. 15.8 shows 15.
     */
    fun setBarometerHeight(barometerH: Float) {
        if (tempBarometerH != barometerH){
            view?.tvBarometer?.text = "Barometer:${barometerH.toInt()}"
            tempBarometerH = barometerH
        }
    }

    /**
     * Returns early only when the camera exists and its smartDetectStatus equals the cached value;
     * otherwise it writes the status and caches it.
     */
    private fun setSmartDetectStatus(){
       //判断自动夜景变化，有变化再刷新
        if (drone?.hCamera!=null && tempSmartDetectStatus == drone?.hCamera?.smartDetectStatus){
           return
       }
        view?.smartDetectStatus?.text = "自动夜景："+drone?.hCamera?.smartDetectStatus
        tempSmartDetectStatus = drone?.hCamera?.smartDetectStatus!!
    }


    /**
     * Runs only while showRocket is on; each raw stick value is scaled by 0.1 and truncated, e.g.
     * 1000 shows 100% and 512 shows 51%.
     */
    fun handlerSetRockerData(){
        if (showRocket) {
            val throttleRaw = drone?.joystick?.throttleRaw!!
            val rudderRaw = drone?.joystick?.rudderRaw!!
            val elevatorRaw = drone?.joystick?.elevatorRaw!!
            val aileronRaw = drone?.joystick?.aileronRaw!!
            view?.rocketData?.text = ("T:${(throttleRaw * 0.1).toInt()}%\n" +
                        "R:${(rudderRaw * 0.1).toInt()}%\n" +
                        "E:${(elevatorRaw * 0.1).toInt()}%\n" +
                        "A:${(aileronRaw * 0.1).toInt()}%")
        }
    }

    /**
     * All test camera settings go through testCamSet with a type from TEST_CAM_VALUE and a value;
     * nothing is sent without a drone.
     */
    fun setApiData(type: Int, position: Int) {
        drone?.sendMsgAPIH517A?.testCamSet(type, position)
    }

    fun detectLog(
        detectTime: Long,
        pjDeteTime: Long,
        dealTime2Temp: Long,
        pjSurface: Long,
        overCountExt: Int,
        overCountTip: Int
    ) {
        // Only while detectLog is on, each call adds ViewConstant.perFrameTimeTemp to the running
        // sum; every 20th call stores the integer average and restarts the window, e.g. 20 frames
        // totalling 670 give 33. Between windows the previous average stays on screen.
        if (detectLog){
            perFTCount++
            perFTTotal += ViewConstant.perFrameTimeTemp
            if (perFTCount == 20){
                perFTPJ = perFTTotal/perFTCount
                perFTTotal = 0
                perFTCount = 0
            }
            view?.detectLog?.text = ("单次识别:${detectTime}  平均时长:$pjDeteTime  surface:$dealTime2Temp  平均:$pjSurface" +
                    "  帧:${ViewConstant.perFrameTimeTemp}  帧平均:${perFTPJ}" +
                    "   卡顿次数:${overCountExt}  卡顿提示次数:${overCountTip}")
        }

    }

    fun detectLog2(str: String) {
        // testX advances on every call, even with logging off, and wraps after passing 350: 350
        // becomes 351, which resets to 0, so shown values run from 0 to 350.
        H517Constant.testX++
        if (H517Constant.testX>350){
            H517Constant.testX = 0
        }
        if (detectLog){
            view?.detectLog2?.text = "$str\ntestX:" + H517Constant.testX
        }
    }

    fun detectLog3(str: String) {
        // detectLog3 to detectLog7 each write their string to the matching view only while
        // detectLog is on; otherwise the call is dropped and the old text stays.
        if (detectLog){
            view?.detectLog3?.text = str
        }
    }

    fun detectLog4(str: String) {
        if (detectLog){
            view?.detectLog4?.text = str
        }
    }

    fun detectLog5(str: String) {
        if (detectLog){
            view?.detectLog5?.text = str
        }
    }

    fun detectLog6(str: String) {
        if (detectLog){
            view?.detectLog6?.text = str
        }
    }

    fun detectLog7(str: String) {
        if (detectLog){
            view?.detectLog7?.text = str
        }
    }


    //云台动图测试
    private fun sendYuntaiTest(open: Int) {
        drone?.sendMsgAPIH517A?.sendYunTaiTest(open)
    }


    fun setItImageInfo(
        videoType: Int,
        sWidth: Int,
        sHeight: Int,
        width: Int,
        height: Int,
        ffDecode: Boolean
    ){
        // Returns when the fragment is not attached, since the notch queries below need the
        // Activity.
        if (activity==null){
            return
        }
        // video type 3 shows no image transfer info
        if (videoType == 3){
            return
        }
        // ffDecode true is labelled software decoding ("软解码") and false hardware decoding ("硬解码").
        val ffDecodeStr = if (ffDecode) "软解码" else "硬解码"
        view?.itImageTnfo?.text = ("屏幕宽度:$sWidth\n" +
                "屏幕高度:$sHeight\n" +
                "刘海屏:${NotchUtils.hasNotchScreen(activity as Activity)}\n" +
                "刘海屏高度:${NotchUtils.getNotchHeight(activity as Activity)}\n" +
                "图传宽度:$width\n" +
                "图传高度:$height\n" +
                "解码方式：$ffDecodeStr")
    }

    fun setVideoInfo() {
        // Formats the camera's video info as "ofs_id_count:data", adds it to the dialog when one
        // was created, and shows it in tvVideoInfo.
        if (drone?.hCamera?.videoInfoBean != null) {
            val s =  "${drone?.hCamera?.videoInfoBean?.ofs}_${drone?.hCamera?.videoInfoBean?.id}_${drone?.hCamera?.videoInfoBean?.count}:${drone?.hCamera?.videoInfoBean?.data}"
            showVideoInfoDialog?.addInfoData(s)
            view?.tvVideoInfo?.text = s
        }
    }


    // Refreshes the obstacle-avoidance readout on the debug screen from the drone's
    // avoidance data, or from the air-base parameters on models without avoidance sensors.
    fun setUpdatOBSFInfo() {
        // Each direction string stays empty unless filled below, so unfilled directions show only
        // their label.
        var forword: String = ""
        var back: String = ""
        var left: String = ""
        var right: String = ""
        var top: String = ""
        var bottom: String = ""
        val avoidanceSystem = drone?.airMode?.avoidanceStatus
        // On avoidance models the forward and back arrays must each hold at least five distances;
        // if either is shorter or missing, all six strings stay empty. Otherwise each direction
        // gets its status, five formatted distances, its health flag and the overall avoidance
        // status, joined by full-width commas.
        if (AirType.isAvoidancePlaneType(drone)) {
            val avoidanceForwardDis = drone?.avoidanceData?.forward?.dis
            if (avoidanceForwardDis == null || avoidanceForwardDis.size < 5) {
                forword = ""
                back = ""
                left = ""
                top = ""
                right = ""
                bottom = ""
            } else {
                val avoidanceBackDis = drone?.avoidanceData?.back?.dis
                if (avoidanceBackDis == null || avoidanceBackDis.size < 5) {
                    forword = ""
                    back = ""
                    left = ""
                    top = ""
                    right = ""
                    bottom = ""
                } else {
                    val sm_q = drone?.airMode?.smQStatus
                    val distanceForwardFront0 =
                        Utils.formateFloat(drone?.avoidanceData?.forward?.dis!![0])
                    val distanceForwardFront1 =
                        Utils.formateFloat(drone?.avoidanceData?.forward?.dis!![1])
                    val distanceForwardFront2 =
                        Utils.formateFloat(drone?.avoidanceData?.forward?.dis!![2])
                    val distanceForwardFront3 =
                        Utils.formateFloat(drone?.avoidanceData?.forward?.dis!![3])
                    val distanceForwardFront4 =
                        Utils.formateFloat(drone?.avoidanceData?.forward?.dis!![4])
                    val forwardIsHealth = drone?.avoidanceData?.forward?.isHealth
                    forword =
                        "$sm_q，$distanceForwardFront0，$distanceForwardFront1，$distanceForwardFront2，$distanceForwardFront3，$distanceForwardFront4，$forwardIsHealth，$avoidanceSystem"
                    val sm_H = drone?.airMode?.smHStatus
                    val distanceBackFront0 =
                        Utils.formateFloat(drone?.avoidanceData?.back?.dis!![0])
                    val distanceBackFront1 =
                        Utils.formateFloat(drone?.avoidanceData?.back?.dis!![1])
                    val distanceBackFront2 =
                        Utils.formateFloat(drone?.avoidanceData?.back?.dis!![2])
                    val distanceBackFront3 =
                        Utils.formateFloat(drone?.avoidanceData?.back?.dis!![3])
                    val distanceBackFront4 =
                        Utils.formateFloat(drone?.avoidanceData?.back?.dis!![4])

                    val backIsHealth = drone?.avoidanceData?.back?.isHealth
                    back =
                        "$sm_H，$distanceBackFront0，$distanceBackFront1，$distanceBackFront2，$distanceBackFront3，$distanceBackFront4，$backIsHealth，$avoidanceSystem"
                    val sm_L = drone?.airMode?.smLStatus
                    val distanceLeftFront0 =
                        Utils.formateFloat(drone?.avoidanceData?.left?.dis!![0])
                    val distanceLeftFront1 =
                        Utils.formateFloat(drone?.avoidanceData?.left?.dis!![1])
                    val distanceLeftFront2 =
                        Utils.formateFloat(drone?.avoidanceData?.left?.dis!![2])
                    val distanceLeftFront3 =
                        Utils.formateFloat(drone?.avoidanceData?.left?.dis!![3])
                    val distanceLeftFront4 =
                        Utils.formateFloat(drone?.avoidanceData?.left?.dis!![4])

                    val leftIsHealth = drone?.avoidanceData?.left?.isHealth
                    left =
                        "$sm_L，$distanceLeftFront0，$distanceLeftFront1，$distanceLeftFront2，$distanceLeftFront3，$distanceLeftFront4，$leftIsHealth，$avoidanceSystem"
                    val sm_R = drone?.airMode?.smRStatus
                    val distanceRightFront0 =
                        Utils.formateFloat(drone?.avoidanceData?.right?.dis!![0])
                    val distanceRightFront1 =
                        Utils.formateFloat(drone?.avoidanceData?.right?.dis!![1])
                    val distanceRightFront2 =
                        Utils.formateFloat(drone?.avoidanceData?.right?.dis!![2])
                    val distanceRightFront3 =
                        Utils.formateFloat(drone?.avoidanceData?.right?.dis!![3])
                    val distanceRightFront4 =
                        Utils.formateFloat(drone?.avoidanceData?.right?.dis!![4])

                    val rightIsHealth = drone?.avoidanceData?.right?.isHealth
                    right =
                        "$sm_R，$distanceRightFront0，$distanceRightFront1，$distanceRightFront2，$distanceRightFront3，$distanceRightFront4，$rightIsHealth，$avoidanceSystem"
                    val sm_S = drone?.airMode?.smSStatus
                    val distanceTopFront0 = Utils.formateFloat(drone?.avoidanceData?.top?.dis!![0])
                    val distanceTopFront1 = Utils.formateFloat(drone?.avoidanceData?.top?.dis!![1])
                    val distanceTopFront2 = Utils.formateFloat(drone?.avoidanceData?.top?.dis!![2])
                    val distanceTopFront3 = Utils.formateFloat(drone?.avoidanceData?.top?.dis!![3])
                    val distanceTopFront4 = Utils.formateFloat(drone?.avoidanceData?.top?.dis!![4])

                    val topIsHealth = drone?.avoidanceData?.top?.isHealth
                    top =
                        "$sm_S，$distanceTopFront0，$distanceTopFront1，$distanceTopFront2，$distanceTopFront3，$distanceTopFront4，$topIsHealth，$avoidanceSystem"
                    val sm_X = drone?.airMode?.smXStatus
                    val distanceBottomFront0 =
                        Utils.formateFloat(drone?.avoidanceData?.bottom?.dis!![0])
                    val distanceBottomFront1 =
                        Utils.formateFloat(drone?.avoidanceData?.bottom?.dis!![1])
                    val distanceBottomFront2 =
                        Utils.formateFloat(drone?.avoidanceData?.bottom?.dis!![2])
                    val distanceBottomFront3 =
                        Utils.formateFloat(drone?.avoidanceData?.bottom?.dis!![3])
                    val distanceBottomFront4 =
                        Utils.formateFloat(drone?.avoidanceData?.bottom?.dis!![4])

                    val bottomIsHealth = drone?.avoidanceData?.bottom?.isHealth
                    bottom =
                        "$sm_X，$distanceBottomFront0，$distanceBottomFront1，$distanceBottomFront2，$distanceBottomFront3，$distanceBottomFront4，$bottomIsHealth，$avoidanceSystem"
                }
            }
        } else {
            // Models without avoidance data take five front and five back distances from
            // airBaseParameters; left, right, top and bottom stay empty.
            val distanceForwardFront0 = Utils.formateFloat(drone?.airBaseParameters?.getfDis1()!!)
            val distanceForwardFront1 = Utils.formateFloat(drone?.airBaseParameters?.getfDis2()!!)
            val distanceForwardFront2 = Utils.formateFloat(drone?.airBaseParameters?.getfDis3()!!)
            val distanceForwardFront3 = Utils.formateFloat(drone?.airBaseParameters?.getfDis4()!!)
            val distanceForwardFront4 = Utils.formateFloat(drone?.airBaseParameters?.getfDis5()!!)

            forword =
                "$distanceForwardFront0，$distanceForwardFront1，$distanceForwardFront2，$distanceForwardFront3，$distanceForwardFront4"

            val distanceBackFront0 = Utils.formateFloat(drone?.airBaseParameters?.getbDis1()!!)
            val distanceBackFront1 = Utils.formateFloat(drone?.airBaseParameters?.getbDis2()!!)
            val distanceBackFront2 = Utils.formateFloat(drone?.airBaseParameters?.getbDis3()!!)
            val distanceBackFront3 = Utils.formateFloat(drone?.airBaseParameters?.getbDis4()!!)
            val distanceBackFront4 = Utils.formateFloat(drone?.airBaseParameters?.getbDis5()!!)

            back =
                "$distanceBackFront0，$distanceBackFront1，$distanceBackFront2，$distanceBackFront3，$distanceBackFront4"
        }

        // Always writes six labelled lines, one per direction, with an empty value where nothing
        // was filled.
        view?.bzOBSFInfo?.text =
            "前向避障:$forword\n后向避障:$back\n左向避障:${left}\n右向避障:${right}\n上向避障:${top}\n下向避障:${bottom}"
    }
}

package com.alretra.drone.alretraDrone.view.optionFragment

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H717TestLayoutBinding
import com.alretra.drone.h717A.dialog.ShowVideoInfoDialog
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter

class DebugFragment: Fragment(), View.OnClickListener, AlretraDroneInterfaces.OnDroneListener {
    private var view: H717TestLayoutBinding? = null
    private var drone: AlretraDrone? = null
    private var perFTTotal = 0L
    private var perFTCount = 0
    private var perFTPJ = 0L
    //遥控器调试显示窗口
    private var showVideoInfoDialog: ShowVideoInfoDialog? = null
    /**
     * Both preference flags are read once when the fragment is constructed, so later changes need
     * a new instance.
     */
    private var showRocket = PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)
    private  var detectLog = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
    private var app: AlretraDroneApplication? = null

    //记录当前平台的分析信息
    private var tempHilstateAttiQuat3: Float = 0f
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
    private var mMyHandler: MyHandler? = null
    private var isMaintenanceDevice:Boolean = false

    var isFirstInTx = true
    var isFirstInCpu = true
    /**
     * Runs only while logging is on and the H717A text contains "162". Otherwise the average and
     * the first-sample flag are reset and the result is cleared.
     */
    private fun testFPT(){
        if (app?.isPrinttlog() == true && view?.lastTestH717aVal?.text.toString()?.contains("162") == true) {
            val fpt = view?.rxNetSpeedVal?.text.toString().toFloatOrNull()
            if (fpt != null && fpt > 600) {
                view?.lastTestVal?.text = "测试异常"
                return
            }
            if (view?.lastTestH717aVal?.text.toString().contains("S")) {
                // Adds only one sample per "S" phase. A "P" phase re-arms the flag so the next "S"
                // phase adds one more sample.
                if (isFirstInTx) {
                    isFirstInTx = false
                    val intervalTime = view?.H717ATxMipiFrameRate?.text?.toString()?.toLongOrNull() ?: 3
                    // The field holds milliseconds and integer division turns it into whole
                    // seconds, so 2500 adds 2 and anything under 1000 adds 0.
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
    private var onBarChange: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        // Progress is clamped to a floor of 5 before it is stored and applied. Alpha is progress
        // divided by 100, so 40 gives 0.4 and anything up to 5 gives 0.05.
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

    private var yuntaiTest = false
    private var daikuanTest = false

    private val yuntaiTestHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 2 seconds whatever the flag is, sending 1 while the test is on and 0
     * while it is off.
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
     * Every second while the test is on, it requests 20 if the air unit does not already report
     * the 20M value. Once the flag is off, clearing every callback on this handler ends the loop.
     */
    private val daikuanRunnable = object : Runnable {
        override fun run() {
            if (daikuanTest) {
                if (getDrone()?.airBaseParameters?.frequency != CameraParamenter.HBS_frequency_range.HBS_frequency_range_20M.value){
                    getDrone()?.sendMsgAPIH517A?.setFrequency(20)
                }
                daikuanHandler.postDelayed(this, 1000)
            } else {
                daikuanHandler.removeCallbacksAndMessages(null)
            }
        }
    }

    /**
     * Each message code expects its own payload type in obj: an Int for 53, 54 and 56 and a
     * ByteArray for 55. Any other type fails the cast.
     */
    inner class MyHandler : Handler() {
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
        }

        /**
         * The first byte selects the reply kind (6, 7 or 8) and the second carries its result, so
         * the array needs at least two bytes. Unlisted result codes leave the previous text in
         * place.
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

        private fun analyseSetYT(obj: Int) {
            // Formats the value as at least eight upper-case hex digits with a "0x" prefix, so 255
            // shows as "0x000000FF".
            view?.setYTStatus?.text = "0x${String.format("%08X", obj.toLong())}"
        }

        /**
         * The four status codes arrive packed one per byte, lowest byte first. For example
         * 0x04030201 shows init 1, camera 2, DMA 3 and memory 4.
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
}

package com.alretra.drone.alretraDrone.view.optionFragment

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.alretra.drone.databinding.H717TestLayoutBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.dialog.ShowVideoInfoDialog
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.bean.ViewConstant
import com.alretra.drone.utils.immersionbar.NotchUtils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import java.math.BigDecimal

class DebugFragment : Fragment(), View.OnClickListener, AlretraDroneInterfaces.OnDroneListener{
    private var drone: AlretraDrone? = null

    private var view: H717TestLayoutBinding? = null
    /**
     * Both flags are read once at construction, so preference changes only take effect in a new
     * instance.
     */
    private var showRocket: Boolean = PreferencesUtils.getInstance().getBoolean("SHOWPICH",false)
    private var detectLog: Boolean = PreferencesUtils.getInstance().getBoolean("DETECT_LOG",false)
    /**
     * Because the cache starts at 0, an initial angle or height of exactly 0 is not drawn until
     * the value changes.
     */
    private var tempPitch: Float = 0f
    private var tempYaw: Float = 0f
    private var tempRoll: Float = 0f
    /**
     * The -1 sentinels force the first setELE call to draw all four fields. A genuine -1 reading
     * on the first call would be skipped.
     */
    private var tempEle1: Long = -1
    private var tempEle2: Long = -1
    private var tempEle3: Int = -1
    private var tempEle4: Short = -1

    private var tempBarometerH: Float = 0f
    private var perFTCount: Int = 0
    private var perFTTotal: Long = 0L
    private var perFTPJ: Long = 0L
    private var tempSmartDetectStatus: Int = -1

    private var showVideoInfoDialog: ShowVideoInfoDialog? = null


    /**
     * Codes that do not match a known band are shown as raw numbers, with the same leading space
     * as the named bands.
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
     * The input is rounded half-up to two decimals, so "1.005" gives 1.01. A string that is not
     * numeric makes BigDecimal throw NumberFormatException.
     */
    private fun getBigDecimalValue(value: String): Float {
        return BigDecimal(subZeroAndDot(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
    }

    /**
     * Trailing zeros and a dangling dot are only stripped when the dot is past the first
     * character. For example, "12.500" becomes "12.5" and "3.0" becomes "3", while "100" stays
     * unchanged.
     */
    private fun subZeroAndDot(s: String): String {
        var s1 = s
        if (s.indexOf(".") > 0) {
            s1 = s1.replace("0+?$".toRegex(), "") //去掉多余的0
            s1 = s1.replace("[.]$".toRegex(), "") //如最后一位是.则去掉
        }
        return s1
    }


    fun setAttitude(roll: Float, pitch: Float, yaw: Float) {
        if (showRocket){
            // When showRocket is on, the combined block is redrawn if any angle changed. This
            // check must run before the cached values below are updated, or it would never see a
            // change.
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

    fun setELE(ele1: Long, ele2: Long, ele3: Int, ele4: Short) {
        if (tempEle1 != ele1){
            // Only the displayed value is narrowed to Int, while the comparison uses the full Long
            // value.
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

    fun setBarometerHeight(barometerH: Float) {
        if (tempBarometerH != barometerH){
            view?.tvBarometer?.text = "Barometer:${barometerH.toInt()}"
            tempBarometerH = barometerH
        }
    }

    private fun setSmartDetectStatus(){
       //判断自动夜景变化，有变化再刷新
        if (drone?.hCamera!=null && tempSmartDetectStatus == drone?.hCamera?.smartDetectStatus){
           return
       }
        view?.smartDetectStatus?.text = "自动夜景："+drone?.hCamera?.smartDetectStatus
        // The non-null assertion throws when drone or hCamera is null, because the early return
        // above only applies when hCamera is present.
        tempSmartDetectStatus = drone?.hCamera?.smartDetectStatus!!
    }


    fun handlerSetRockerData(){
        if (showRocket) {
            // These assertions throw when drone or its joystick is null, so this is only safe to
            // call once a drone is attached.
            val throttleRaw = drone?.joystick?.throttleRaw!!
            val rudderRaw = drone?.joystick?.rudderRaw!!
            val elevatorRaw = drone?.joystick?.elevatorRaw!!
            val aileronRaw = drone?.joystick?.aileronRaw!!
            // The raw values are scaled by 0.1 and truncated toward zero to give whole
            // percentages, so a raw 995 shows as 99%.
            view?.rocketData?.text = ("T:${(throttleRaw * 0.1).toInt()}%\n" +
                        "R:${(rudderRaw * 0.1).toInt()}%\n" +
                        "E:${(elevatorRaw * 0.1).toInt()}%\n" +
                        "A:${(aileronRaw * 0.1).toInt()}%")
        }
    }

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
        if (detectLog){
            perFTCount++
            perFTTotal += ViewConstant.perFrameTimeTemp
            // This averages the per-frame time over blocks of 20 frames. Until the first 20 frames
            // have arrived, the displayed average stays 0.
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
        // The testX counter advances on every call even when logging is off, and it wraps to 0
        // after passing 350.
        H517Constant.testX++
        if (H517Constant.testX>350){
            H517Constant.testX = 0
        }
        if (detectLog){
            view?.detectLog2?.text = "$str\ntestX:" + H517Constant.testX
        }
    }

    fun detectLog3(str: String) {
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
        // NotchUtils below needs the hosting Activity, so nothing is drawn while the fragment is
        // detached.
        if (activity==null){
            return
        }
        // video type 3 shows no image transfer info
        if (videoType == 3){
            return
        }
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
        if (drone?.hCamera?.videoInfoBean != null) {
            // The format is ofs_id_count:data. The same string is appended to the dialog and also
            // replaces the text in the view.
            val s =  "${drone?.hCamera?.videoInfoBean?.ofs}_${drone?.hCamera?.videoInfoBean?.id}_${drone?.hCamera?.videoInfoBean?.count}:${drone?.hCamera?.videoInfoBean?.data}"
            showVideoInfoDialog?.addInfoData(s)
            view?.tvVideoInfo?.text = s
        }
    }
}

package com.alretra.drone.alretraDrone.view.optionFragment

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.IxbeNex.common.msg_manual_control
import com.alretra.drone.databinding.H717TestLayoutBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.utils.APPSetting
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import java.lang.ref.WeakReference

class DebugFragment : Fragment(), View.OnClickListener, AlretraDroneInterfaces.OnDroneListener {
    var fpvThread: Thread? = null
    var drone: AlretraDrone? = null
    private var view: H717TestLayoutBinding? = null
    var perFTTotal = 0L
    var perFTPJ = 0L
    var perFTCount = 0
    var isMaintenanceDevice = false
    var showRocket = PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)
    var detectLog = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
    internal var mMyHandler: MyHandler? = null

    /**
     * Intentionally empty: calls with a manual control message have no effect here.
     */
    fun set4GSendRocker(manual_control: msg_manual_control) {
    }

    // Refreshes the debug text views every 500 ms while the fragment is still referenced.
    internal inner class MyHandler(activity: Fragment) : Handler(Looper.getMainLooper()) {
        /**
         * Holding the fragment weakly keeps the pending delayed message from pinning it in memory
         * between ticks.
         */
        val mActivityReference: WeakReference<Fragment?> = WeakReference<Fragment?>(activity)
        override fun handleMessage(msg: Message) {
            // Only message 1 is handled; any other what value is dropped without rescheduling.
            if (mActivityReference.get() != null && msg.what == 1) {
                if (view?.fpvDecodeInfo != null) {
                    // Every drone field is read through safe calls, so a null drone or null
                    // parameters print as "null" in the text instead of throwing.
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
                // Each block checks its own binding view, so a layout without that view just skips
                // that block rather than failing.
                if (view?.atvTestLog != null) {
                    // The five log slots are read fresh on each tick, so the view shows whatever
                    // the drone held at that moment.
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
                // Re-posts itself only while the weak reference still resolves, so the refresh
                // loop stops once the fragment is collected; anything that removes message 1 also
                // ends the loop.
                mMyHandler?.sendEmptyMessageDelayed(1, 500)

            }
        }

    }
}

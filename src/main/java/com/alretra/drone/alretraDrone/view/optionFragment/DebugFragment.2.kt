package com.alretra.drone.alretraDrone.view.optionFragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import com.briverel.hubsanlib.commonutils.CopyUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H717TestLayoutBinding
import com.alretra.drone.alretraDrone.view.adapter.TestArrayAdapter
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import androidx.fragment.app.Fragment

class DebugFragment : Fragment(), View.OnClickListener,
    AlretraDroneInterfaces.OnDroneListener {
    private var mMyHandler: MyHandler? = null
    private var view: H717TestLayoutBinding? = null
    private lateinit var app: AlretraDroneApplication
    private var drone: AlretraDrone? = null
    private var showRocket = PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)
    private var isFirstInTx = true
    private var isFirstInCpu = true
    private var isMaintenanceDevice = false
    private val yuntaiTestHandler = Handler(Looper.getMainLooper())
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        view = H717TestLayoutBinding.inflate(inflater, container, false)
        val rootView = view!!.root
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app.drone
        // The listener is added only when the drone and its event source exist. Without them, this
        // fragment gets no drone callbacks.
        if (drone != null && drone!!.events != null) {
            drone!!.events.addDroneListener(this)
        }
        //判断测试手机ID是否属于维修设备
        val serviceConfigBean = PreferencesUtils.getInstance().serviceConfig
        if (serviceConfigBean != null) {
            val maintenance_equipment = serviceConfigBean.config.maintenance_equipment
            val testerID = PreferencesUtils.getInstance().getString("PHONE_ID_FORTEST", "")
            // The flag is reset here. If serviceConfig is null, the block is skipped and the flag
            // keeps its initial false.
            isMaintenanceDevice = false
            // An empty or missing test phone ID never counts as a maintenance device. Also, an
            // empty ID would match any list, because contains("") is always true.
            if (testerID == null || "" == testerID) {
                LogX.e("testerID 无tPhoneID用户")
            } else {
                if (maintenance_equipment != "") {
                    // This is a substring check on the configured string, so an ID that is part of
                    // a longer listed ID also matches.
                    if (maintenance_equipment.contains(testerID)) {
                        LogX.e("testerID----- 维修设备$testerID")
                        isMaintenanceDevice = true
                    }
                }
            }
        }
        mMyHandler = MyHandler(this)
        // Both developer toggles are cleared each time this view is created, so they never carry
        // over from an earlier visit.
        PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_WIFI_SET", false)
            .putBoolean("DEV_DEVELOPER_YUNTAI_TEST", false)
        view!!.bgTrans.setOnSeekBarChangeListener(onBarChange)
        val bgTans = PreferencesUtils.getInstance().getInt("BG_TRANCE", 50)
        view!!.bgTrans.progress = bgTans
        // The saved value is 0–100 (default 50). Dividing by 100 gives an alpha of 0.0–1.0, for
        // example 50 → 0.5.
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
            // toLong throws NumberFormatException on empty or non-numeric input. The field must
            // hold a whole number before this button is pressed.
            Constants.detect_time = detetTime.toString().toLong()
            LogX.e("间隔时间" + Constants.detect_time)
        })
        updateSetImg()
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
                // Android calls onItemSelected once for the initial selection when the adapter is
                // set. This flag skips that call, so opening the screen never sends the antenna
                // setting. Only later user choices reach setApiData.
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
                // As with the tx spinner, the first callback comes from the initial selection and
                // is ignored. Without this check, the CPU frequency would be written to the drone
                // every time the fragment is created.
                if (isFirstInCpu) {
                } else {
                    LogX.e("选中2：$position")
                    // The list starts at "2", so the value sent is position + 2. For example,
                    // position 0 sends 2 and position 8 sends 10, which matches the label shown.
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
        view!!.sysTime.setOnClickListener(View.OnClickListener { drone?.sendMsgAPIH517A?.sendFKSysTime() })

        //yuntai test
        yuntaiTestHandler.removeCallbacksAndMessages(null)
        yuntaiTestHandler.postDelayed(yuntaiTestRunnable, 0)
        // Message 1 goes to MyHandler 500 ms after the view is built.
        mMyHandler!!.sendEmptyMessageDelayed(1, 500)
        setImgStatus(view!!.videoInfoSet, false)
        setImgStatus(
            view!!.newVSurroundDelay,
            PreferencesUtils.getInstance().getBoolean("NEW_V_SURROUNDDELAY", false)
        )
        setImgStatus(
            view!!.newITSurround,
            PreferencesUtils.getInstance().getBoolean("NEW_IT_SURROUNDDELAY", false)
        )
        // The tag "no" marks the video info text as not shown. It starts hidden, and a long press
        // copies its text.
        view!!.tvVideoInfo.tag = "no"
        view!!.tvVideoInfo.visibility = View.GONE
        view!!.tvVideoInfo.setOnLongClickListener {
            CopyUtils.copyStringToClipBoard(
                activity, view
                    ?.tvVideoInfo?.text.toString()
            )
            ToastUitl.showShort("已复制")
            // Returning false leaves the long click unconsumed, so other handlers for it still
            // run.
            false
        }
        // A maintenance device outside test mode shows only the fkLay panel. Every other case,
        // including a non-maintenance device, shows all panels.
        if (isMaintenanceDevice) {
            if (Utils.isTestMode) {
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

}

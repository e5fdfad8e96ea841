/*
 * Runs an OQC check on one serial number, which comes either from the scanner screen or from the
 * activation SN that the drone reports, and submits it through SamApi when detect is tapped. The
 * activity registers itself as a drone listener in initWidget and removes itself in onDestroy.
 * Heartbeats mark the aircraft as connected and periodically ask it for its serial number, and the
 * soft-version event then writes that number into snCode. snCode is the state shared by both
 * sources and the detect button, which refuses to submit while it is empty. Both network calls,
 * detect and logout, return through onResponse, which tells them apart by request URL.
 */
package com.alretra.drone.activities.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.ScanCodeActivity
import com.alretra.drone.activities.bean.OQCBaseDataBean
import com.alretra.drone.databinding.ActivityOqcDetectBinding
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.CommonPopupWindow
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonActivation
import okhttp3.Headers
import okhttp3.Response

class OQCDetectActivity : BaseActivity<BasePresenter,ActivityOqcDetectBinding>(),View.OnClickListener, OkHttpUtil.OnDataListener ,AlretraDroneInterfaces.OnDroneListener {

    var gson : Gson = Gson()
    var app : AlretraDroneApplication ?= null // 全局变量
    protected var drone: AlretraDrone?=null  //无人机对象
    /**
     * Counts heartbeats to pace the serial-number request; see the heartbeat branch in
     * onDroneEvent.
     */
    private var heartCount = 0
    /**
     * Set by a heartbeat and cleared by aircraft disconnection; a relay connection event only
     * changes the status text while this is false.
     */
    private var isAirConnect : Boolean = false
    private var popupWindow : CommonPopupWindow ?= null
    private var registerActivity : ActivityResultLauncher<Intent> ?= null
    /**
     * Last known serial number, where empty means none yet and blocks detection; whichever source
     * reports last, scan or drone, wins.
     */
    private var snCode = ""

    override fun initWidget() {
        // The cast requires the application object to be an AlretraDroneApplication, through which
        // the drone instance is shared.
        app = activity?.application as AlretraDroneApplication
        drone = app!!.drone
        drone?.events?.addDroneListener(this)
        initTitle()
        mVBind.tvScan.setOnClickListener(this)
        mVBind.tvOQCDetect.setOnClickListener(this)
        mVBind.tvOQCLoginAccount.text = PreferencesUtils.getInstance().getString("OQC_Username",getString(R.string.unknown))
        // The launcher is registered during initialization, before the activity is started; its
        // callback acts only on RESULT_OK with non-null data.
        registerActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_OK) {
                val data: Intent? = it.data
                if (data != null) {
                    // The scanner result must carry a "scanResult" extra; surrounding whitespace
                    // is trimmed.
                    var result = data.getStringExtra("scanResult")!!.trim()
                    // A value containing a colon keeps only the part after the first colon and
                    // before any second one, e.g. "SN:ABC123" gives "ABC123" and "a:b:c" gives
                    // "b"; the drone-reported SN goes through the same rule.
                    snCode = if (result.contains(":")) result.split(":")[1] else result
                    mVBind.tvSNCode.text = snCode
                }
            }
        }
    }

    private fun initTitle() {
        mVBind.ntbAccountManage.setNtbWhiteBg(true)
        mVBind.ntbAccountManage.setTitleText(getString(R.string.oqc_detect))
        mVBind.ntbAccountManage.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
        mVBind.ntbAccountManage.setRightTitleVisibility(true)
        mVBind.ntbAccountManage.setRightTitle(getString(R.string.alretra_person_user_login_out))
        // The right title button starts logout, which is confirmed in a popup first.
        mVBind.ntbAccountManage.setOnRightTextListener(object :OnNoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                initPopupWindow()
            }
        })
    }

    override fun onClick(p0: View?) {
        when(p0?.id){
            R.id.tvScan -> {
                registerActivity?.launch(Intent(this, ScanCodeActivity::class.java))
            }
            R.id.tvOQCDetect -> {  //检测
                if (snCode.isEmpty()){
                    showShortToast(R.string.oqc_sn_code_none)
                }else{
                    showWait(true)
                    // The reply arrives in onResponse or onFailure, and both close the wait
                    // dialog.
                    SamApi.OQCDetectStatistics(
                        this,
                        this,
                        snCode
                    )
                }

            }
        }
    }
    override fun initPreData(): BasePresenter? {
        return null
    }

    //点击退出弹窗
    private fun initPopupWindow() {
        val contentView = LayoutInflater.from(this@OQCDetectActivity).inflate(R.layout.popu_base_dialog, null)
        initPopupData(contentView)
        // Builds a full-screen popup with a half-dimmed background, anchored below the title bar;
        // the builder's click listener does nothing, so the buttons are wired in initPopupData.
        popupWindow = CommonPopupWindow.Builder(this@OQCDetectActivity).setView(contentView)
            .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            .setAnimationStyle(R.style.animTranslateCenter)
            .setBackGroundLevel(0.5f)
            .setOutsideTouchable(true)
            .setViewOnclickListener(CommonPopupWindow.ViewOnclickListener { view, layoutResId -> })
            .create()
        popupWindow!!.showAsDropDown(mVBind.ntbAccountManage)
    }
    private fun initPopupData(contentView : View) {
        val tv_submit : TextView = contentView.findViewById(R.id.tv_submit)
        val tv_cancel : TextView = contentView.findViewById(R.id.tv_cancel)
        val tv_title : TextView = contentView.findViewById(R.id.tv_title)
        tv_title.text = getString(R.string.alretra_person_user_login_out)
        // The popup is dismissed at once; the logout result comes later through onResponse.
        tv_submit.setOnClickListener {
            logout()
            popupWindow!!.dismiss()
        }
        tv_cancel.setOnClickListener {
            popupWindow!!.dismiss()
        }
    }

    private fun logout() {
        showWait(true)
        SamApi.OQCLoginOut(this,this)
    }

    override fun onResponse(url: String?, json: String?, h: Headers?, response: Response?) {
        showWait(false)
        // Responses are routed by exact URL match; a URL that matches neither branch only closes
        // the wait dialog.
        if (url == "https://after-sale.example/index/oqc_login/logout.html"){ //用户退出登录API接口
            LogX.e("OQC用户退出登录: $json")
            val resultBean = gson.fromJson(json, OQCBaseDataBean::class.java)
            // Code 1 means success, so this screen closes and the login screen opens; any other
            // code shows the server message and leaves the user on this screen.
            if (resultBean.code == 1){
                finish()
                openActivity(OQCUserLoginActivity::class.java)
            }else{
                showShortToast(resultBean.message)
            }
        }
        else if (url == "https://after-sale.example/index/oqc/statistics.html"){ //OQC 检测记录数据接口
            LogX.e("OQC检测操作记录数据: $json")
            val resultJsonBean = gson.fromJson(json, OQCBaseDataBean::class.java)
            // The message is shown either way; only code 1 closes the screen, and a failure keeps
            // the SN in place for another try.
            showShortToast(resultJsonBean.message)
            if (resultJsonBean.code == 1){
                finish()
            }
        }
    }

    override fun onFailure(url: String?, error: String?) {
        showWait(false)
        showShortToast(R.string.net_error_tip)
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when(event){
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {  //无人机心跳事件
                isAirConnect = true
                mVBind.airConnectStatus.text = resources.getString(R.string.h517_fw_22)
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.green))
                // Counting up from zero, the first serial-number request goes out on the fifth
                // heartbeat; because the counter resets to 1 rather than 0, later requests follow
                // every fourth heartbeat (2, 3, 4, 5).
                heartCount ++
                if (heartCount % 5 == 0){
                    heartCount = 1
                    // Asks the aircraft for its activation serial number with an empty code; the
                    // answer is read back in the soft-version branch below.
                    sendActivationAPI(
                        CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value,
                        ""
                    )
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {   //无人机断开连接
                isAirConnect = false
                mVBind.airConnectStatus.text = resources.getString(R.string.h517_fw_21)
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.red))
            }
            // A relay link alone does not count as an aircraft connection, so the status stays red
            // unless a heartbeat has already set isAirConnect.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CONNECTION_RELAY -> {   //中继连接
                if (!isAirConnect){
                    mVBind.airConnectStatus.text = resources.getString(R.string.h517_fw_21)
                    mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.red))
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {   //中继断开连接
                mVBind.airConnectStatus.text = resources.getString(R.string.h517_fw_21)
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.red))
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_SOFT_VERSION -> {
                // Overwrites any scanned code with the SN held in the drone's air base parameters,
                // which must be non-null when this event arrives.
                var result = drone?.airBaseParameters?.activationSN!!
                snCode = if (result.contains(":")) result.split(":")[1] else result
                mVBind.tvSNCode.text = snCode
            }
            else -> {

            }
        }
    }

    //激活码发送
    private fun sendActivationAPI(msg: Int, code: String) {
        // Does nothing when there is no drone or no H517A message sender.
        drone?.sendMsgAPIH517A?.activationAir(msg,code)
    }

    override fun onDestroy() {
        // Unregistering the launcher and removing the drone listener before super stops results
        // and drone events from reaching the views of the destroyed activity.
        registerActivity?.unregister()
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }
}

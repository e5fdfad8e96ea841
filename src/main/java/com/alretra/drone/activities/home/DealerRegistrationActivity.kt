/*
 * Lets a logged-in sales-channel user get a device serial number and submit it for dealer
 * registration or, when a stored preference allows, promotion-channel registration. A serial comes
 * either from a scan screen, which opens only after a login check succeeds, or from the connected
 * aircraft, which is asked for its activation serial every few heartbeats. onClick starts the
 * SamApi network calls with this activity as listener, and onResponse picks a branch by request
 * URL to show the result, reopen the login screen or launch the scanner. scanType records which
 * button started a scan, so the scanned value lands in snCode or snCode2. The drone listener added
 * in initWidget is removed again in onDestroy.
 */
package com.alretra.drone.activities.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.ScanCodeActivity
import com.alretra.drone.databinding.ActivityDealerRegistrationBinding
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.CommonPopupWindow
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.drone.bean.CommonActivation
import com.elnotix.bean.DataHolder
import okhttp3.Headers
import okhttp3.Response
import org.json.JSONObject

/**
 * Acts as click handler for its own buttons, as listener for every SamApi request it starts, and
 * as drone event listener, so the responses to all of these come back into this one class.
 */
class DealerRegistrationActivity : BaseActivity<BasePresenter, ActivityDealerRegistrationBinding>(), OnClickListener,  OkHttpUtil.OnDataListener, OnDroneListener {
    /**
     * Registered in initWidget, which AndroidX requires to happen before the activity is started,
     * and unregistered in onDestroy.
     */
    private var registerActivity: ActivityResultLauncher<Intent>? = null
    private var popupWindow: CommonPopupWindow? = null//弹框
    private var registrationTipsDialog: CommonDialog? = null//提示弹窗
    private var tipsDialog: CommonDialog? = null//提示弹窗
    /**
     * Filled by a dealer scan or by the aircraft's serial event; while empty, dealer registration
     * only shows a tip.
     */
    private var snCode = "" // 经销商扫码返回的SN码
    /**
     * Filled by a promotion scan or copied from the aircraft serial; while empty, promotion
     * registration only shows a tip.
     */
    private var snCode2 = "" // 优品渠道扫码返回的SN码
    // 0 未扫码  1 经销商扫码返回 2 优品渠道扫描返回
    var scanType = 0
    /**
     * Set by heartbeats and cleared by aircraft disconnection, so a relay connection alone still
     * shows the aircraft as disconnected.
     */
    private var isAirConnect = false
    var gson: Gson = Gson()
    protected var drone: AlretraDrone? = null
    var app: AlretraDroneApplication? = null

    override fun initPreData() = null

    override fun initWidget() {
        app = activity?.application as AlretraDroneApplication
        drone = app!!.drone///飞机连接对象
        // Paired with removeDroneListener in onDestroy so the drone object does not keep calling a
        // destroyed activity.
        drone?.events?.addDroneListener(this)

        initTitle()
        // 是否有优品渠道的权限
        if (PreferencesUtils.getInstance()
                .getBoolean("HIGH_QUALITY_AGENT", false)
        ) {
            mVBind.vPromotion.visibility = View.VISIBLE
            mVBind.llPromotionRegistration.visibility = View.VISIBLE
        } else {
            mVBind.vPromotion.visibility = View.GONE
            mVBind.llPromotionRegistration.visibility = View.GONE
        }
        mVBind.tvScan.setOnClickListener(this)
        mVBind.tvDealerRegistration.setOnClickListener(this)
        mVBind.tvScanPromotion.setOnClickListener(this)
        mVBind.tvRegistrationPromotion.setOnClickListener(this)
        mVBind.tvOQCLoginAccount.text = PreferencesUtils.getInstance()
            .getString("SALES_CHANNEL_REGISTRATION_USERNAME", getString(R.string.unknown))
        // Results that are not RESULT_OK or have no data are ignored. Otherwise spaces are removed
        // and the part after the first colon is kept, e.g. "SN: AB 12" becomes "SN:AB12" and then
        // "AB12". Text after a second colon is dropped, and a value over 22 characters or text
        // with no colon shows the format tip.
        registerActivity = registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                val result1 = result.data!!.getStringExtra("scanResult") //拿到扫码内容
                val textResult = result1!!.replace(" ", "") //去掉输入框空格
                if (textResult.contains(":")) { //去掉SN码:号前面的固定字符
                    val sn = textResult.split(":")
                    val sons = sn[1]
                    if (sons.length > 22) {
                        showTips(getString(R.string.sn_format_abnormal))
                    } else {
                        // A scanType of 0, or any other value, matches no branch, so the scanned
                        // value is discarded.
                        when (scanType) {
                            1 -> {
                                snCode = sons
                                mVBind.tvSNCode.text = snCode
                            }
                            2 -> {
                                snCode2 = sons
                                mVBind.tvSNCodePromotion.text = snCode2
                            }
                        }
                    }
                } else {
                    showTips(getString(R.string.sn_format_abnormal))
                }
            }
        }
    }

    /**
     * 设置标题
     */
    private fun initTitle() {
        // The back action closes the screen, and the right-hand text opens the logout confirmation
        // popup.
        mVBind.ntbAccountManage.setNtbWhiteBg(true)
        mVBind.ntbAccountManage.setTitleText(getString(R.string.sales_channel_registration))
        mVBind.ntbAccountManage.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
        mVBind.ntbAccountManage.setRightTitleVisibility(true)
        mVBind.ntbAccountManage.setRightTitle(getString(R.string.alretra_person_user_login_out))
        mVBind.ntbAccountManage.setOnRightTextListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View){
                 initPopupWindow()
            }
        })
    }

    /**
     * Both scan buttons first ask the server whether the user is still logged in, and onResponse
     * opens the scanner only if so. Both register buttons show a wait indicator that onResponse or
     * onFailure clears.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.tvScan -> { // 扫码
                scanType = 1
                SamApi.salesChannelRegistrationIsLogin(this,this)
            }
            R.id.tvDealerRegistration -> { // 经销商 注册
                if (snCode.isEmpty()){
                    showTips(getString(R.string.oqc_sn_code_none)) //请扫码获取SN码
                } else{
                    showWait(true)
                    SamApi.dealerRegistration(this,this,snCode) // 经销商注册
                }
            }
            R.id.tvScanPromotion -> { // 优品渠道扫码
                scanType = 2
                SamApi.salesChannelRegistrationIsLogin(this,this)
            }
            R.id.tvRegistrationPromotion -> { // 优品渠道注册
                if (snCode2.isEmpty()){
                    showTips(getString(R.string.oqc_sn_code_none)) //请扫码获取SN码
                } else{
                    showWait(true)
                    SamApi.promotionRegistration(this,this,snCode2) // 优品渠道注册
                }
            }
        }
    }

    //登出弹框
    private fun initPopupWindow() {
        // Inflated without a parent; the builder then shows it full screen with the background
        // dimmed to 0.5.
        val contentView = LayoutInflater.from(this).inflate(R.layout.popu_base_dialog, null)
        initPopupData(contentView)
        popupWindow = CommonPopupWindow.Builder(this)
            .setView(contentView)
            .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .setAnimationStyle(R.style.animTranslateCenter)
            .setBackGroundLevel(0.5f)//设置背景以及透明度0.0f-1.0f
            .setOutsideTouchable(true)
            .setViewOnclickListener { _, _ -> }
            .create()
        // Anchored below the title bar; its outside-touchable setting lets a touch outside close
        // it.
        popupWindow!!.showAsDropDown(mVBind.ntbAccountManage)
    }

    private fun initPopupData(popuView: View) {
        val tvDialogSubmit = popuView.findViewById<TextView>(R.id.tv_submit)
        val tvDialogCancel = popuView.findViewById<TextView>(R.id.tv_cancel)
        val tvTitle = popuView.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = getString(R.string.alretra_person_user_login_out)
        // Confirming starts the logout request, whose reply in onResponse either finishes the
        // screen and opens the login activity or shows the server message.
        tvDialogSubmit.setOnClickListener{
            logout() //退出登录
            popupWindow!!.dismiss()
        }
        tvDialogCancel.setOnClickListener { popupWindow!!.dismiss() }
    }

    // 注册成功提示
    private fun showRegistrationTips(content: String) {
        // Returns early so no dialog is built or shown on an activity that is already closing.
        if (isFinishing) {
            return
        }
        // The reference is cleared on every way the dialog closes, so each later call builds a new
        // dialog.
        if (registrationTipsDialog == null) {
            registrationTipsDialog = CommonDialog.BuilderType(this)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(content)
                .setLeftButton("") { di, _ ->
                    di?.dismiss()
                    registrationTipsDialog = null
                }
                .setRightButton(R.string.i_got_it) { di, _ ->
                    di?.dismiss()
                    registrationTipsDialog = null
                    // Acknowledging a successful registration also closes this screen.
                    finish()
                }
                .setDisListener {
                    registrationTipsDialog = null
                }
                .build()
        }
        registrationTipsDialog?.show()
        DataHolder.getInstance().setNoShow(true)
    }

    private fun logout() {
        showWait(true)
        SamApi.salesChannelRegistrationLogout(this,this)
    }

    /**
     * Every reply first hides the wait indicator. In each branch a JSON "code" of 1 means success;
     * getInt throws if the field is missing.
     */
    override fun onResponse(
        url: String?,
        json: String,
        heads: Headers,
        response: Response
    ) {
        showWait(false)
        if (url == "https://after-sale-distributor.example/index/login/logout.html") {
            LogX.e("销售渠道登记退出登录: $json")
            val jsonObject = JSONObject(json)
            if (jsonObject.getInt("code") == 1) {
                finish()
                openActivity(DealerRegistrationLoginActivity::class.java)
            } else {
                showShortToast(jsonObject.getString("message"))
            }
        } else if (url == "https://after-sale-distributor.example/index/sales_register/register.html") { // 销售渠道登记 注册
            LogX.e("销售渠道登记操作记录数据: $json")
            val jsonObject = JSONObject(json)
            if (jsonObject.getInt("code") == 1) {
                showRegistrationTips(jsonObject.getString("message"))
            } else {
                showTips(jsonObject.getString("message"))
            }
        } else if (url == "https://after-sale-distributor.example/index/excellent_register/register.html") { // 优质代理登记 注册
            LogX.e("优质代理登记操作记录数据: $json")
            val jsonObject = JSONObject(json)
            if (jsonObject.getInt("code") == 1) {
                showRegistrationTips(jsonObject.getString("message"))
            } else {
                showTips(jsonObject.getString("message"))
            }
        } else if (url!!.contains("https://after-sale-distributor.example/index/login/isLogin.html")) {
            LogX.e("判断销售渠道登记是否登录: $json")
            val jsonObject = JSONObject(json)
            // Code 1 opens the scanner. Every other code, including -999, closes this screen and
            // opens the login activity.
            if (jsonObject.getInt("code") == 1) {
                registerActivity?.launch(Intent(this, ScanCodeActivity::class.java))
            } else if (jsonObject.getInt("code") == -999) {
                finish()
                openActivity(DealerRegistrationLoginActivity::class.java)
            } else {
                finish()
                openActivity(DealerRegistrationLoginActivity::class.java)
            }
        }
    }

    /**
     * Any failed request, whatever its URL, only hides the wait indicator and shows a generic
     * network error.
     */
    override fun onFailure(url: String?, error: String) {
        showWait(false)
        showShortToast(R.string.net_error_tip)
    }

    /******************************************AlretraDrone H517A*********************************************/
    private var heartCount = 0

    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (event) {
            DroneEventsType.ALRETRA_AIR_SOFT_VERSION -> {
                // The aircraft serial is stripped before its colon in the same way as a scanned
                // one, but has no length check. It overwrites both fields whatever scanType is.
                val sn = drone?.airBaseParameters?.activationSN
                if (sn!!.contains(":")) { //去掉SN码:号前面的固定字符
                    val sns = sn.split(":")
                    val sons = sns[1]
                    snCode = sons
                } else {
                    snCode = sn
                }
                mVBind.tvSNCode.text = snCode
                snCode2 = snCode
                mVBind.tvSNCodePromotion.text = snCode2
            }
            DroneEventsType.ALRETRA_HEARTBEAT -> {
                isAirConnect = true
                mVBind.airConnectStatus.text = resources.getString(R.string.h517_fw_22)
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.green))
                // heartCount starts at 0, so the first serial request goes out on the fifth
                // heartbeat. Resetting to 1 rather than 0 means each later request follows four
                // heartbeats after the previous one.
                heartCount++
                if (heartCount % 5 == 0) {
                    heartCount = 1
                    // Asks the aircraft for its activation serial; the reply arrives as
                    // ALRETRA_AIR_SOFT_VERSION and refills both SN fields.
                    sendActivationAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value, "")
                }
            }
            DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                isAirConnect = false
                mVBind.airConnectStatus.text = resources.getString(R.string.h517_fw_21)
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.red))
            }
            DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {
                mVBind.airConnectStatus.text = resources.getString(R.string.h517_fw_21)
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.red))
            }
            // A relay connection only changes the label while no aircraft heartbeat has arrived.
            DroneEventsType.ALRETRA_CONNECTION_RELAY -> if (!isAirConnect) {
                mVBind.airConnectStatus.text = resources.getString(R.string.h517_fw_21)
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.red))
            }
            else -> {}
        }
    }

    /**
     * Does nothing when drone is null, because of the safe calls.
     */
    private fun sendActivationAPI(`val`: Int, name: String) {
        drone?.sendMsgAPIH517A?.activationAir(`val`, name)
    }

    //提示弹框
    private fun showTips(content: String) {
        // Only one tip dialog is shown at a time; a new message that arrives while one is showing
        // is dropped, not queued.
        if (tipsDialog?.isShowing == true) {
            return
        }
        tipsDialog = CommonDialog.BuilderType(this)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(content)
            .setRightButton(R.string.i_got_it) { di, _ ->
                di?.dismiss()
                tipsDialog = null
            }
            .setDisListener {
                tipsDialog = null
            }
            .build()
        tipsDialog?.show()
    }

    /**
     * Releases the result launcher and the drone listener before calling the base class.
     */
    override fun onDestroy() {
        registerActivity?.unregister()
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }
}

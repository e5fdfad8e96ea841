/*
 * A full-screen dialog that lets the user enable the aircraft's internal 4G module, either free or
 * through a paid order. On creation it uses the module-enable entity cached on the drone's
 * air4GData, or fetches it with get4GModule2Enable. That reply is parsed, stored on the drone and
 * in preferences, and sets the tip text and price shown. The confirm button then picks a request
 * by paytouse_4g: updatePromotionModule for 0 or 2, order4GForApp2Enable for 1. All three replies
 * return to one listener that dispatches by URL. A paid order continues to payOrder and a WeChat
 * pay request, or to a web page, and outcomes reach the host through Internal4GEnableDialogEvent
 * or payResultLauncher.
 */
package com.alretra.drone.Communication4G.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.activity.result.ActivityResultLauncher

import com.google.gson.Gson
import com.briverel.hubsanlib.commonutils.DisplayUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.Communication4G.model.Module4G2EnableEntity
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogInternal4gEnableBinding
import com.alretra.drone.equipmentManage.activity.PayResultActivity
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.paidMode.bean.PaidModesOrderBean
import com.alretra.drone.paidMode.bean.WXPayOrderBean
import com.alretra.drone.paidMode.bean.WXPayOrderBean.ResponseDataBean.AppResponseBean
import com.alretra.drone.ucenter.newUserCenter.CommWebActivity
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.alretra.drone.wxapi.WXPayEntryActivity
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import okhttp3.Headers
import okhttp3.Response

import org.json.JSONObject

/**
 * The three constructor arguments are copied into fields by the init block at the bottom of the
 * class, which runs at construction, long before onCreate.
 */
class Internal4GEnableDialog(
    context: Context, mListener: Internal4GEnableDialogEvent,
    resultLauncher: ActivityResultLauncher<Intent>
) : Dialog(context, R.style.dialog_style) {
    /**
     * Null until onCreate inflates it. Every later access uses !!, so init, initModule4GRenewView
     * and the click handlers must only run after onCreate.
     */
    private var mVDBind: DialogInternal4gEnableBinding? = null
    private val mContext: Context
    private var app: AlretraDroneApplication? = null
    /**
     * Set in onCreate from the application singleton. It supplies the IMEI, the cached enable
     * entity and the activation SN that every request here sends.
     */
    private var drone: AlretraDrone? = null
    private val listener: Internal4GEnableDialogEvent
    private val gson = Gson()
    private var userInfo: UserInfoResponse? = null
    /**
     * Created in init. It is null before then, so the ?. calls in wxPayReq do nothing if it runs
     * earlier.
     */
    private var wxapi: IWXAPI? = null
    /**
     * Launched only when the pay-order reply carries a non-zero errorCode.
     */
    private val payResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Shared by all three 4G requests, which are told apart by URL substring. A null or empty body
     * is only logged. Any exception, such as malformed JSON, a missing "code", or a !! on null, is
     * caught and logged, so the dialog stays open without a tip.
     */
    private val myOnDataListener = object : OkHttpUtil.OnDataListener {
        override fun onResponse(url: String?, json: String?, headers: Headers?, response: Response?) {
            try {
                if (json != null && json.isNotEmpty()) {
                    if (url!!.contains("https://4g.service.example/index/api3/getModule.html")) {
                        LogX.e("***** 查询4g模块  内置4G启用 ***** jsonStr: $json")
                        if (JSONObject(json).getInt("code") == 1) {
                            val mModule4G2EnableEntity =
                                gson.fromJson(json, Module4G2EnableEntity::class.java)
                            // The entity is stored on the drone and then read back from it. The
                            // view and the confirm handler both read the drone's copy, so they see
                            // the same object.
                            drone?.air4GData?.setModule4G2EnableEntity(mModule4G2EnableEntity)
                            PreferencesUtils.getInstance()
                                .putString("DATA_4G_MODULE_ENABLE", json)
                            initModule4GRenewView(drone?.air4GData?.getModule4G2EnableEntity()!!)
                        } else if (JSONObject(json).getInt("code") == -999 || JSONObject(json).getInt(
                                "code"
                            ) == -998
                            || JSONObject(json).getInt("code") == -996 || JSONObject(json).getInt("code") == -995
                            || JSONObject(json).getInt("code") == -994 || JSONObject(json).getInt("code") == -993
                            || JSONObject(json).getInt("code") == -992 || JSONObject(json).getInt("code") == -991
                        ) {
                            // Each comparison re-parses the body. Codes -999, -998 and -996
                            // through -991 share tip type12; -997 is not in this list and falls to
                            // the next branch.
                            ntip(mContext.getString(R.string.renew_4g_response_type12), 3000)
                        } else if (JSONObject(json).getInt("code") == -990 || JSONObject(json).getInt("code") == -997
                        ) {
                            // -990 and -997 show tip type11. Any other non-1 code shows type10 and
                            // logs its code and message.
                            ntip(mContext.getString(R.string.renew_4g_response_type11), 3000)
                        } else {
                            ntip(mContext.getString(R.string.renew_4g_response_type10), 3000)
                            LogX.e(
                                "***** Error *****  code:" + JSONObject(json).getInt("code") + "  message: " + JSONObject(
                                    json
                                ).getString("message") + " "
                            )
                        }
                    } else if (url.contains("https://4g.service.example/index/api3/orderForApp.html")) {
                        LogX.e("***** 4G续费生成支付订单 ***** jsonStr: $json")
                        // On success the body is read as PaidModesOrderBean. Only a non-empty data
                        // string goes further.
                        if (JSONObject(json).getInt("code") == 1) {
                            val mWXPayOrderBean =
                                gson.fromJson(json, PaidModesOrderBean::class.java)
                            if (mWXPayOrderBean != null) {
                                if (mWXPayOrderBean.data != null && mWXPayOrderBean.data!!.isNotEmpty()) {
                                    // The else below belongs to this isForeign check, not to the
                                    // WeChat check, which has its own else. When true, WeChat must
                                    // be usable before data is passed to payOrder; when false, a
                                    // web page opens instead.
                                    if (Constants.isForeign())
                                        if (Utils.isWxAppInstalledAndSupported(
                                                mContext,
                                                wxapi
                                            )
                                        ) {
                                            SamApi.payOrder(
                                                mContext,
                                                payOrderCallBack,
                                                mWXPayOrderBean.data!!
                                            )
                                        } else {
                                            // Reported as event type 1 with the not-installed
                                            // text; the dialog stays open.
                                            listener.onInternal4GEnableDialogEvent(
                                                1,
                                                mContext.getString(R.string.wechat_client_not_installed)
                                            )
                                        }
                                    else {
                                        val intent = Intent(
                                            mContext,
                                            CommWebActivity::class.java
                                        )
                                        val bundle = Bundle()
                                        // Chooses the Taiwan service URL or the English one for
                                        // CommWebActivity.
                                        if (Constants.isForeignTaiWan())
                                            bundle.putString(
                                                "ALRETRA_COMM_WEB_URL",
                                                Constants.ALRETRA_REPLACE_SERVICE_TW_URL
                                            )
                                        else bundle.putString(
                                            "ALRETRA_COMM_WEB_URL",
                                            Constants.ALRETRA_REPLACE_SERVICE_EN_URL
                                        )
                                        intent.putExtras(bundle)
                                        mContext.startActivity(intent)
                                    }
                                }
                            }
                        } else {
                            // A failed order is only logged; the user gets no tip.
                            LogX.e(
                                "***** Error *****  code:" + JSONObject(json).getInt("code") + "  message: " + JSONObject(
                                    json
                                ).getString("message") + " "
                            )
                        }
                    } else if (url.contains("https://4g.service.example/index/api3/updatePromotionModule.html")) {
                        LogX.e("***** 更新内置4G模块 ***** jsonStr: $json")
                        // Only code 1 dismisses and reports success as event type 1. Any other
                        // code is ignored.
                        if (JSONObject(json).getInt("code") == 1) {
                            dismiss()
                            listener.onInternal4GEnableDialogEvent(
                                1,
                                mContext.getString(R.string.agora_4g_successfully_enabled)
                            )
                        }
                    }
                } else {
                    LogX.e("***** Error *****  Json is empty ")
                }
            } catch (e: Exception) {
                LogX.e("***** Error *****: $e")
            }
        }

        // Network failures of the three 4G requests are ignored, so the dialog stays as it was.
        override fun onFailure(url: String?, error: String?) {}
    }
    /**
     * Receives the payOrder reply. If Gson yields no bean, nothing happens.
     */
    var payOrderCallBack: OkHttpUtil.OnDataListener = object : OkHttpUtil.OnDataListener {
        override fun onFailure(url: String?, error: String?) {
            LogX.e("***** mOnDataListener onFailure : $error")
        }

        override fun onResponse(url: String?, json: String?, headers: Headers?, response: Response?) {
            LogX.e("***** 调起支付: $json")
            val payOrderBean = gson.fromJson(json, WXPayOrderBean::class.java)
            if (payOrderBean != null) {
                // errorCode 0 sends the WeChat pay request with type 7 and closes the dialog. Any
                // other code opens PayResultActivity with that code and pay type 7.
                if (payOrderBean.errorCode == 0) {
                    wxPayReq(
                        payOrderBean.responseData.app_response,
                        7
                    )
                    dismiss()
                } else {
                    val intent = Intent(
                        mContext,
                        PayResultActivity::class.java
                    )
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", payOrderBean.errorCode)
                    bundle.putInt("ALRETRA_PAY_TYPE", 7)
                    intent.putExtras(bundle)
                    payResultLauncher.launch(intent)
                }
            }
        }

    }

    /**
     * Order matters: drone must be set before init, which reads it. The window is made
     * screen-sized with a transparent background and no padding, so rlDialog, sized in init, sits
     * centered over it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVDBind = DialogInternal4gEnableBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mVDBind?.root!!)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app?.drone
        val win = window!!
        win.decorView.setPadding(0, 0, 0, 0)
        win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlp = win.attributes
        wlp.height = DisplayUtil.getScreenHeight(mContext)
        wlp.width = DisplayUtil.getScreenWidth(mContext)
        wlp.gravity = Gravity.CENTER
        win.setWindowAnimations(R.style.animTranslateCenter)
        win.attributes = wlp
        init()

    }

    private fun init() {
        val dm = mContext.resources.displayMetrics
        // The card takes half the screen width and 68% of its height. For example, 1920×1080 gives
        // 960 × 734 (1080 × 0.68 = 734.4, truncated).
        mVDBind!!.rlDialog.layoutParams.width = (dm.widthPixels * 0.5).toInt()
        mVDBind!!.rlDialog.layoutParams.height = (dm.heightPixels * 0.68).toInt()
        mVDBind!!.rlDialog.requestLayout()
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo()
        wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID")
        // A cached entity skips the request. Otherwise it is fetched with the IMEI, or "" when
        // unknown, and the activation SN; airBaseParameters must be non-null here.
        if (drone?.air4GData?.getModule4G2EnableEntity() != null)
            initModule4GRenewView(drone?.air4GData?.getModule4G2EnableEntity()!!)
        else SamApi.get4GModule2Enable(
            mContext,
            myOnDataListener,
            drone?.air4GData?.getIMEI() ?: "",
            drone?.airBaseParameters!!.activationSN
        )
        mVDBind?.btnNo!!.setOnClickListener {
            dismiss()
        }
        // Nothing happens until the entity is loaded, for example while the fetch is pending or
        // after it failed. Values other than 0, 1 or 2 also do nothing.
        mVDBind?.btnActivationYes!!.setOnClickListener {
            if (drone?.air4GData?.getModule4G2EnableEntity() != null) {
                when (drone?.air4GData?.getModule4G2EnableEntity()?.data?.paytouse_4g) {
                    0 -> {
                        SamApi.updatePromotionModule(
                            mContext,
                            myOnDataListener,
                            drone?.air4GData?.getIMEI() ?: "",
                            drone?.airBaseParameters!!.activationSN
                        )
                    }
                    1 -> {
                        // The currency sent is "cny" when isForeign is true and "usd" otherwise.
                        // This matches the symbol chosen in initModule4GRenewView.
                        SamApi.order4GForApp2Enable(
                            mContext,
                            myOnDataListener,
                            drone?.air4GData?.getIMEI() ?: "",
                            if (Constants.isForeign()) "cny" else "usd",
                            drone?.airBaseParameters!!.activationSN
                        )
                    }
                    2 -> {
                        SamApi.updatePromotionModule(
                            mContext,
                            myOnDataListener,
                            drone?.air4GData?.getIMEI() ?: "",
                            drone?.airBaseParameters!!.activationSN
                        )
                    }
                }
            }
        }
    }

    /**
     * Stores wxType in WXPayEntryActivity.WXTYPE, then copies the server's prepay fields into a
     * PayReq. The timestamp is turned into a string, and the app is registered before the request
     * is sent.
     */
    fun wxPayReq(weixinPay: AppResponseBean, wxType: Int) {
        WXPayEntryActivity.WXTYPE = wxType
        val wx = PayReq()
        wx.appId = "YOUR_WECHAT_APP_ID"
        wx.partnerId = weixinPay.partnerid
        wx.prepayId = weixinPay.prepayid
        wx.packageValue = weixinPay.packageX
        wx.nonceStr = weixinPay.noncestr
        wx.timeStamp = weixinPay.timestamp.toString()
        wx.sign = weixinPay.sign

        wxapi?.registerApp("YOUR_WECHAT_APP_ID")
        wxapi?.sendReq(wx)
    }

    /**
     * The branch reads paytouse_4g from the drone's entity rather than the parameter; both shown
     * callers pass that same object. Value 1 shows the paid tip and price, and 2 shows tip2 and
     * hides the price. Other values leave the layout as inflated.
     */
    private fun initModule4GRenewView(mModule4G2EnableEntity: Module4G2EnableEntity) {
        if (mModule4G2EnableEntity != null) {
            when (drone?.air4GData?.getModule4G2EnableEntity()?.data?.paytouse_4g) {
                1 -> {
                    mVDBind!!.tvTips.text = getContext().getString(R.string.agora_4g_paid_activation_tip)
                    mVDBind!!.ll4GActivationCost.visibility = View.VISIBLE
                    if (Constants.isForeign())
                        // For example, cny 30 displays "¥ 30". When isForeign is false, the usd
                        // field is shown after "$ ".
                        mVDBind!!.tv4gActivationCost.text =
                            "¥ ${mModule4G2EnableEntity.data?.cny}"
                    else mVDBind!!.tv4gActivationCost.text =
                        "$ ${mModule4G2EnableEntity.data?.usd}"
                }
                2 -> {
                    mVDBind!!.tvTips.text = getContext().getString(R.string.agora_4g_paid_activation_tip2)
                    mVDBind!!.ll4GActivationCost.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Keeps the window unfocusable and sets immersive flags when the dialog starts, so showing it
     * does not bring back the system bars.
     */
    override fun onStart() {
        super.onStart()
        this.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        this.window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /**
     * Re-applies the flags each time focus returns, since the system can reset them. This set adds
     * LAYOUT_FULLSCREEN to the one in onStart.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            this.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            this.window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    /**
     * context必须是activity的实例
     */
    fun show(context: Activity) {
        // The window is added as not focusable, so showing it leaves the system bars hidden. The
        // flag is then cleared so the dialog takes input. updateViewLayout applies that change,
        // which is why the Activity's WindowManager is needed.
        this.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        super.show()
        this.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.updateViewLayout(window!!.decorView, window!!.attributes)
    }

    /**
     * Type 1 is used both for the WeChat-not-installed text and for the enable-success text.
     */
    interface Internal4GEnableDialogEvent {
        fun onInternal4GEnableDialogEvent(type: Int, content: String)
    }

    /**
     * Posts a suggest-type NotifyBean as an ALRETRA_ZINO_TIPS event through the drone. The drone
     * must be non-null, so this needs onCreate to have run.
     */
    private fun ntip(str: String, duration: Int) {
        val nTipBean = NotifyBean(str, AnimMessage.SUGGEST_TYPE, duration)
        drone!!.events.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
            nTipBean
        )
    }

    /**
     * Runs at construction, so these fields are set before any lifecycle method or callback uses
     * them.
     */
    init {
        mContext = context
        listener = mListener
        payResultLauncher = resultLauncher
    }
}

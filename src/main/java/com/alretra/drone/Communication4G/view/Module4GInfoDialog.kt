/*
 * Runs a full-screen dialog that switches the drone's 4G link between off, auto and open, toggles
 * a long-connection mode, shows sky and ground signal levels, and shows and sells renewal of the
 * 4G service. An open or auto tap first passes a row of pre-flight checks. Every mode request then
 * shows a spinner, sends a 4G on/off message through send4GParamSetMsgType and starts a ten-second
 * 4GSwitch timer; set4GDataView, given a fresh Air4GData, cancels that timer and redraws when
 * use4GState changes. In the renewal flow, module data fetched through myOnDataListener is cached
 * on the shared drone.air4GData and decides whether a stored license is sent or the module is
 * activated first, with the activation reply finishing the switch. Renewal orders continue in
 * payOrderCallBack, which leads to a WeChat pay request or a result screen, while named
 * RxTimerUtil timers and the drone listener registration follow the dialog's start, stop and
 * dismiss.
 */
package com.alretra.drone.Communication4G.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.briverel.hubsanlib.commonutils.DisplayUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonutils.ToastUtils
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.Communication4G.model.Module4GActiveEntity
import com.alretra.drone.Communication4G.model.Module4GRenewBean
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.base.BaseNetworkManager
import com.alretra.drone.databinding.DialogModule4gInfoBinding
import com.alretra.drone.dialogs.DarkCommonDialog
import com.alretra.drone.equipmentManage.activity.PayResultActivity
import com.alretra.drone.h517A.common.AirConstant
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.paidMode.bean.PaidModesOrderBean
import com.alretra.drone.paidMode.bean.WXPayOrderBean
import com.alretra.drone.ucenter.newUserCenter.CommWebActivity
import com.alretra.drone.utils.APPSetting
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.alretra.drone.wxapi.WXPayEntryActivity
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.Air4GData
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CommonActivation
import com.bridalor.utils.AirType
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import okhttp3.Headers
import okhttp3.Response

import org.json.JSONObject

/**
 * A full-screen dialog for the 4G link. It lets the user choose off, auto or open, toggle the long
 * connection, view signal levels, and check or renew the 4G service. It also receives
 * ALRETRA_AIR_SIGNAL drone events.
 */
class Module4GInfoDialog(context: Context, mListener: Module4GInfoDialogListener, resultLauncher: ActivityResultLauncher<Intent>) : Dialog(context, R.style.dialog_style), AlretraDroneInterfaces.OnDroneListener {
    /**
     * Context the dialog was built with, used for strings, colors, toasts and starting activities.
     * showPaymentDialog casts it to FragmentActivity, so the renew button throws a
     * ClassCastException if the dialog was built from any other kind of context.
     */
    private var mContext: Context
    /**
     * View binding, null until onCreate inflates it. Nearly every method dereferences it with !!,
     * so none of them, including the public set4GDataView, close4G, open4GOnly and open4GAuto, may
     * run before the dialog has been shown once.
     */
    private var mVDBind: DialogModule4gInfoBinding? = null
    /**
     * Renewal payment dialog, kept so that a second tap on the renew button is ignored while one
     * is showing; it is set back to null when either of its buttons is pressed.
     */
    var mPayment4GRenewDialog: Payment4GRenewDialog? = null
    private var userInfo: UserInfoResponse? = null
    /**
     * Armed, together with clickTime, by open4GOnly and open4GAuto for drones where
     * isSetShow4GPlaneType is false. set4GDataView fires listener event 3 once when a report with
     * state off arrives more than 1500 ms after that click, then disarms it. close4G also disarms
     * it, so a deliberate close does not trigger the event.
     */
    private var isShowTips = false
    /**
     * Wall-clock time in ms of the last open or auto request, compared against
     * System.currentTimeMillis in set4GDataView.
     */
    private var clickTime: Long = 0L
    /**
     * Handles to the child tip and confirmation dialogs. Most of the show methods return early
     * while their dialog is showing, and a dismiss listener or button clears the field so the next
     * request builds a fresh one. virtualStickNotWorkDialog instead re-shows a non-null instance.
     * nonLicenseDialog returns early while non-null and is cleared only by its button.
     */
    private var close4GDialog: DarkCommonDialog? = null
    private var long4GOpenDialog: DarkCommonDialog? = null
    private var tip4gCommunicationDialog: CommonDialog? = null
    private var openLongConnectionTips: DarkCommonDialog? = null
    private var closeLongConnectionTips: DarkCommonDialog? = null
    private var virtualStickNotWorkDialog: CommonDialog? = null
    private var nonLicenseDialog: CommonDialog? = null

    /**
     * Owner callbacks. The dialog reports the numeric events 0, 1, 3, 5 and 6 through
     * module4GInfoDialogEvent and sends the WeChat-not-installed message through showToast.
     */
    private var listener: Module4GInfoDialogListener
    /**
     * Last 4G state this dialog has drawn. It starts as off and is replaced by the drone's current
     * state in onCreate. It lets set4GDataView redraw the buttons only when a report carries a
     * different value.
     */
    private var use4GState: Int
    private var gson = Gson()
    private var payResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Handles replies from three HTTP endpoints, told apart by a substring match on the request
     * URL: the 4G module query, renewal order creation and license activation. The module reply
     * fills drone.air4GData.module4GRenewBean, which send4GParamSetMsgType later reads. An
     * activation reply completes a mode switch that send4GParamSetMsgType began.
     */
    private val myOnDataListener: OkHttpUtil.OnDataListener = object : OkHttpUtil.OnDataListener {
        override fun onResponse(url: String?, json: String, headers: Headers?, response: Response?) {
            // Any parse or lookup error inside lands in the catch below. Only the module query
            // turns such an error into a user tip; the other two endpoints only log it.
            try {

                if (url?.contains("https://4g.dronemaker.example/index/api/getModule.html")!!) {
                    LogX.e("***** 查询4g模块 ***** jsonStr: $json")
                    val code = JSONObject(json).getInt("code")
                    // Code 1 is success. The parsed bean goes onto the shared drone data, so that
                    // reopening the dialog or switching modes can use it without a new request.
                    // The raw JSON is also saved under DATA_4G_MODULE_RENEW, and then the expiry
                    // view is drawn.
                    if (code == 1) {
                        val mModule4GRenewBean = gson.fromJson(json, Module4GRenewBean::class.java)
                        drone?.air4GData?.module4GRenewBean = mModule4GRenewBean
                        PreferencesUtils.getInstance().putString("DATA_4G_MODULE_RENEW", json)
                        initModule4GRenewView(drone?.air4GData?.module4GRenewBean!!)
                    } else if (code == -999 || code == -998 || code == -996 || code == -995 || code == -994 || code == -993 || code == -992 || code == -991) {
                        ntip(mContext.getString(R.string.renew_4g_response_type12), 3000)
                    } else if (code == -990 || code == -997) {
                        ntip(mContext.getString(R.string.renew_4g_response_type11), 3000)
                    } else {
                        ntip(mContext.getString(R.string.renew_4g_response_type10), 3000)
                        LogX.e("***** Error *****  code:" + JSONObject(json).getInt("code") + "  message: " + JSONObject(json).getString("message") + " ")
                    }
                } else if (url?.contains("https://4g.dronemaker.example/index/api/orderForApp.html")!!) {
                    LogX.e("***** 4G续费生成支付订单 ***** jsonStr: $json")
                    val code = JSONObject(json).getInt("code")
                    // Only a code-1 reply with a non-empty data string continues. Anything else
                    // ends silently, apart from the error log for codes other than 1.
                    if (code == 1) {
                        val mPaidModesOrderBean: PaidModesOrderBean? = gson.fromJson(json, PaidModesOrderBean::class.java)
                        if (mPaidModesOrderBean != null) {
                            if (mPaidModesOrderBean.data != null && mPaidModesOrderBean.data.isNotEmpty()) {
                                // When Constants.isForeign is true, the order data goes to
                                // SamApi.payOrder, whose reply comes back through
                                // payOrderCallBack, but only if the WeChat app is installed and
                                // supported. Otherwise the renewal is handed to CommWebActivity,
                                // with one of two service URLs chosen by isForeignTaiWan.
                                if (Constants.isForeign()) {
                                    val isInstallSupport = Utils.isWxAppInstalledAndSupported(mContext, wxapi)
                                    if (isInstallSupport) {
                                        SamApi.payOrder(mContext, payOrderCallBack, mPaidModesOrderBean.data)
                                    } else {
                                        listener.showToast(mContext.getString(R.string.wechat_client_not_installed))
                                    }
                                } else {
                                    val myIntent = Intent(mContext, CommWebActivity::class.java)
                                    val myBundle = Bundle()
                                    if (Constants.isForeignTaiWan()) {
                                        myBundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_TW_URL)
                                    } else {
                                        myBundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_EN_URL)
                                    }
                                    myIntent.putExtras(myBundle)
                                    mContext.startActivity(myIntent)
                                }
                            }
                        }
                    } else {
                        LogX.e("***** Error *****  code:" + JSONObject(json).getInt("code") + "  message: " + JSONObject(json).getString("message") + " ")
                    }
                } else {
                    // License activation reply. Codes 100 and 104 both count as success: the
                    // returned license is sent to the drone with msgTypeTemp, the mode that
                    // send4GParamSetMsgType stored before requesting activation, and the module
                    // data is reset afterwards. Any other code is dropped with no tip.
                    if (url!!.contains("https://activation.dronemaker.example/droneactive/license.php")) {
                        LogX.e("***** 激活4g模块 ***** jsonStr: $json")
                        if (JSONObject(json).getInt("code") == 100 || JSONObject(json).getInt("code") == 104) {
                            val mModule4GActiveEntity = gson.fromJson(json, Module4GActiveEntity::class.java)

                            sendMAV4GOnOffMsg(drone?.air4GData?.msgTypeTemp!!, mModule4GActiveEntity.data.license)

                            drone?.air4GData?.reset4GModuleData()

                        }
                    }
                }
            } catch (e: Exception) {
                // Only the module query shows the generic type10 tip here, so order and activation
                // errors are visible only in the log.
                LogX.e("***** Error *****: $e")
                if (url?.contains("https://4g.dronemaker.example/index/api/getModule.html")!!) {
                    ntip(mContext.getString(R.string.renew_4g_response_type10), 3000)
                }
            }
        }

        // Network failures reach the user only for the module query; order and activation failures
        // pass without notice.
        override fun onFailure(url: String?, error: String) {
            if (url?.contains("https://4g.dronemaker.example/index/api/getModule.html")!!) {
                ntip(mContext.getString(R.string.renew_4g_response_type10), 3000)
            }
        }
    }
    /**
     * Shared drone model, taken from the application object in onCreate. Its air4GData carries the
     * 4G status read throughout this class as well as the renewal data that this dialog caches.
     */
    private var drone: AlretraDrone? = null
    /**
     * Receives the payment-order reply requested through SamApi.payOrder. A null parse result is
     * ignored. errorCode 0 passes the app_response fields to wxPayReq with type 6 and dismisses
     * this dialog. Any other code opens PayResultActivity with that code and pay type 6, through
     * the launcher given to the constructor.
     */
    var payOrderCallBack: OkHttpUtil.OnDataListener = object : OkHttpUtil.OnDataListener {
        override fun onResponse(url: String?, json: String, headers: Headers?, response: Response?) {
            LogX.e("***** 调起支付: $json")
            val wxPayOrderBean: WXPayOrderBean? = gson.fromJson(json, WXPayOrderBean::class.java)
            if (wxPayOrderBean != null) {
                if (wxPayOrderBean.errorCode == 0) {
                    val it: WXPayOrderBean.ResponseDataBean.AppResponseBean = wxPayOrderBean.responseData.app_response
                    wxPayReq(it, 6)
                    this@Module4GInfoDialog.dismiss()
                } else {
                    val myIntent = Intent(mContext, PayResultActivity::class.java)
                    val myBundle = Bundle()
                    myBundle.putInt("ALRETRA_NET_CODE", wxPayOrderBean.errorCode)
                    myBundle.putInt("ALRETRA_PAY_TYPE", 6)
                    myIntent.putExtras(myBundle)
                    payResultLauncher?.launch(myIntent)
                }
            }
        }

        // Failures here are only logged; the user gets no tip.
        override fun onFailure(url: String?, error: String) {
            LogX.e("***** mOnDataListener onFailure : $error")
        }
    }
    /**
     * Created in init with WX_APP_ID and used only by wxPayReq; it stays null until init runs.
     */
    private var wxapi: IWXAPI? = null
    private var app: AlretraDroneApplication? = null

    /**
     * The constructor only stores its arguments. Views, the drone and the drone listener are wired
     * in onCreate, which Dialog runs on the first show.
     */
    init {
        this.mContext = context
        this.listener = mListener
        this.use4GState = H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value
        this.payResultLauncher = resultLauncher
    }

    /**
     * Callback that the confirmation dialogs run when the user confirms, so the same dialog code
     * can lead to close4G, open4GAuto or open4GOnly.
     */
    fun interface EventListener {
        fun ok()
    }

    interface Module4GInfoDialogListener {
        fun module4GInfoDialogEvent(type: Int)
        fun showMessage(msg: String?)
        fun showToast(msg: String?)
    }

    /**
     * Builds the view, takes the drone from the application and registers for its events.
     * use4GState is then read with !!, so a missing drone makes the dialog throw here. After that
     * the window gets no padding, a transparent background and the full screen size, centered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVDBind = DialogModule4gInfoBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mVDBind!!.root)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        this.drone = app!!.drone
        if (drone != null && drone!!.events != null) {
            drone!!.events.addDroneListener(this)
        }
        // Seeding the cache here means that a first set4GDataView call carrying the same state
        // does not redraw the buttons.
        use4GState = drone!!.air4GData.use4GState

        val dialogWindow: Window? = window
        dialogWindow!!.decorView.setPadding(0, 0, 0, 0)
        dialogWindow.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val lp = dialogWindow.attributes
        lp.height = DisplayUtil.getScreenHeight(mContext)
        lp.width = DisplayUtil.getScreenWidth(mContext)
        lp.gravity = Gravity.CENTER
        dialogWindow.setWindowAnimations(R.style.animTranslateCenter)
        dialogWindow.attributes = lp

        // init runs last because it relies on mVDBind and drone being set above.
        init()
    }

    /**
     * Wires up the screen: card width, WeChat API, renewal data, all click handlers, and the
     * initial button and signal state, all read from drone.air4GData as it stands at this moment.
     */
    private fun init(){
        val dm: DisplayMetrics = mContext.resources.displayMetrics
        // The card takes 55% of the screen width. On a 2400 px wide display that is (2400 *
        // 0.55).toInt() = 1320 px.
        mVDBind!!.rlDialog.layoutParams.width = (dm.widthPixels * 0.55).toInt()
        mVDBind!!.rlDialog.requestLayout()
        userInfo = PreferencesUtils.getInstance().prefUserInfo

        wxapi = WXAPIFactory.createWXAPI(mContext, WX_APP_ID)
        // In the renewal flow, module data is requested only when none is cached on the drone, and
        // the reply redraws the expiry view through myOnDataListener. isRenewFlowPath is read with
        // !!, so the drone must be present.
        if (drone?.air4GData?.isRenewFlowPath!!) {
            if (drone?.air4GData?.module4GRenewBean == null) {
                SamApi.get4GModule(mContext, myOnDataListener, drone?.air4GData?.imei?:"")
            } else {
                initModule4GRenewView(drone?.air4GData?.module4GRenewBean!!)
            }
        }

        // Dismissing cancels the ten-second 4GSwitch fallback so that its callback does not touch
        // the views afterwards. The long-connection polls and 4GStatusCheck are left to the close
        // icon and onStop.
        setOnDismissListener {
            RxTimerUtil.cancel("4GSwitch")
        }
        // The close icon does not dismiss the dialog itself. It stops both long-connection polls
        // and reports event 0 to the listener.
        mVDBind!!.ivClose.setOnClickListener {
            RxTimerUtil.cancel("tvLongConnectionClose")
            RxTimerUtil.cancel("tvLongConnectionStart")
            listener.module4GInfoDialogEvent(0)
        }
        // For drones where isSetShow4GPlaneType is true and isH717LYGCOfficialAir is false, the
        // auto choice and its progress row are hidden, leaving only off and open.
        if (AirType.isSetShow4GPlaneType(drone) && !AirType.isH717LYGCOfficialAir(drone)) {
            mVDBind!!.llAuto4GProgress.visibility = View.GONE
            mVDBind!!.ll4GAuto.visibility = View.GONE
        }
        // Draws the long-connection row for the current state; set4GDataView calls it again after
        // each state change.
        updateLongConnection()
        // Closing does nothing when 4G is already off. When 4G is carrying the link (open, or auto
        // with isUse4G) and the motors are rotating, remoteMCSClass decides: 0 refuses with a
        // toast, and a positive value asks for confirmation first. Every other case, such as
        // motors stopped or auto without isUse4G, closes at once.
        mVDBind!!.tv4GClose.setOnClickListener {
            if (drone!!.air4GData.use4GState == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value) {
                return@setOnClickListener
            }
            if (drone!!.air4GData.use4GState == AirConstant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value || (drone!!.air4GData.use4GState == AirConstant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value && drone!!.air4GData.isUse4G)) {
                if (drone!!.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                    if (drone!!.airBaseParameters.remoteMCSClass == 0) {
                        ToastUtils.showLong(R.string.agora_4g_close_tips)
                        return@setOnClickListener
                    }
                    if (drone!!.airBaseParameters.remoteMCSClass > 0){
                        showClose4GDialog(object : EventListener {
                            override fun ok() {
                                close4G()
                            }
                        })
                        return@setOnClickListener
                    }
                }
            }
            close4G()
        }
        // Auto is refused while long 4G is open. While Constants.isShowEnable4gCommunication is
        // false and the user has not opted out, the tap shows the communication tip instead of
        // switching, and showing it sets that flag. When OPEN_LONG_4G is set and the drone's
        // activation SN differs from OPEN_LONG_4G_SN, the user must confirm first. For example,
        // stored SN A with drone SN B brings up the dialog, while matching SNs switch directly.
        mVDBind!!.tv4GAuto.setOnClickListener {
            if (drone!!.air4GData.use4GState == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value) {
                return@setOnClickListener
            }
            if(drone!!.air4GData.isOpenLong4G) {
                ToastUtils.showLong(R.string.open_auto_4g_is_long_4g_mode_tips)
                return@setOnClickListener
            }
            if (!Constants.isShowEnable4gCommunication && !PreferencesUtils.getInstance().getBoolean("NOTTIP_ENABLE_4G_COMMUNICATION", false)) {
                showTip4gCommunicationDialog()
            } else {
                if (PreferencesUtils.getInstance().getBoolean("OPEN_LONG_4G", false)) {
                    val sn = drone!!.airBaseParameters.activationSN
                    if(sn != PreferencesUtils.getInstance().getString("OPEN_LONG_4G_SN", "")){
                        showLong4GOpenDialog(object : EventListener {
                            override fun ok() {
                                open4GAuto()
                            }
                        })
                        return@setOnClickListener
                    }
                }
                open4GAuto()
            }
        }
        // Same gating as the auto button, without the long-4G refusal, ending in open4GOnly.
        mVDBind!!.tv4GOpen.setOnClickListener {
            if (drone!!.air4GData.use4GState == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value) {
                return@setOnClickListener
            }
            if (!Constants.isShowEnable4gCommunication && !PreferencesUtils.getInstance().getBoolean("NOTTIP_ENABLE_4G_COMMUNICATION", false)) {
                showTip4gCommunicationDialog()
            } else {
                if (PreferencesUtils.getInstance().getBoolean("OPEN_LONG_4G", false)) {
                    val sn = drone!!.airBaseParameters.activationSN
                    if(sn != PreferencesUtils.getInstance().getString("OPEN_LONG_4G_SN", "")){

                        showLong4GOpenDialog(object : EventListener {
                            override fun ok() {
                                open4GOnly()
                            }
                        })
                        return@setOnClickListener
                    }
                }
                open4GOnly()
            }
        }

        // Initial highlight: one of the three buttons is selected and given its background for
        // off, auto or open. Any other state value leaves the layout defaults.
        if (drone!!.air4GData.use4GState == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value) {
            mVDBind!!.tv4GClose.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg1)
            mVDBind!!.tv4GAuto.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mVDBind!!.tv4GOpen.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mVDBind!!.tv4GClose.isSelected = true
            mVDBind!!.tv4GAuto.isSelected = false
            mVDBind!!.tv4GOpen.isSelected = false
        } else if (drone!!.air4GData.use4GState == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value) {
            mVDBind!!.tv4GClose.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mVDBind!!.tv4GAuto.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg2)
            mVDBind!!.tv4GOpen.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mVDBind!!.tv4GClose.isSelected = false
            mVDBind!!.tv4GAuto.isSelected = true
            mVDBind!!.tv4GOpen.isSelected = false
        }
        else if (drone!!.air4GData.use4GState == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value) {
            mVDBind!!.tv4GClose.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mVDBind!!.tv4GAuto.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mVDBind!!.tv4GOpen.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg3)
            mVDBind!!.tv4GClose.isSelected = false
            mVDBind!!.tv4GAuto.isSelected = false
            mVDBind!!.tv4GOpen.isSelected = true
        }

        // Signal rows. With 4G on, the not-established warning appears only when both sky and
        // ground levels are 0 and the drone is not a set-show type. With 4G off, both rows read
        // off in red. For set-show types outside the renewal flow, the warning then shows the
        // close tip unless SET_SHOW_4G_PARAMETER was saved as false; it defaults to true.
        if (drone!!.air4GData.isOnoff4G) {
            if (drone!!.air4GData.skySignal4G == 0 && drone!!.air4GData.rxGroundSignal4G == 0 && !AirType.isSetShow4GPlaneType(drone)) {
                mVDBind?.llCommNotEstWarning?.setVisibility(View.VISIBLE)
                mVDBind?.tvCommNotEstWarning?.setText(mContext.getString(R.string.agora_4g_disconnect_tip))
            } else {
                mVDBind?.llCommNotEstWarning?.setVisibility(View.GONE)
            }
            mVDBind?.tv4GmoduleSkySignal?.setTextColor(getSignalColor(drone!!.air4GData.skySignal4G))
            mVDBind?.tv4GmoduleSkySignal?.setText(getSignalString(drone!!.air4GData.skySignal4G))
            mVDBind?.tv4GmoduleGroundSignal?.setTextColor(getSignalColor(drone!!.air4GData.rxGroundSignal4G))
            mVDBind?.tv4GmoduleGroundSignal?.setText(getSignalString(drone!!.air4GData.rxGroundSignal4G))
        } else {
            mVDBind?.tv4GmoduleSkySignal?.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff0d0d))
            mVDBind?.tv4GmoduleSkySignal?.setText(mContext.getString(R.string.agora_off))
            mVDBind?.tv4GmoduleGroundSignal?.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff0d0d))
            mVDBind?.tv4GmoduleGroundSignal?.setText(mContext.getString(R.string.agora_off))
            if (AirType.isSetShow4GPlaneType(drone) && !drone!!.air4GData.isRenewFlowPath) {
                if (PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER", true)) {
                    mVDBind?.llCommNotEstWarning?.setVisibility(View.VISIBLE)
                    mVDBind?.tvCommNotEstWarning?.setText(mContext.getString(R.string.setview_close_tip_4g))
                } else {
                    mVDBind?.llCommNotEstWarning?.setVisibility(View.GONE)
                }
            } else {
                mVDBind?.llCommNotEstWarning?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Shows a transient tip by posting a NotifyBean of suggest type, with the given duration in
     * ms, to the drone event bus; the drone must be non-null.
     */
    private fun ntip(str: String, show_duration: Int) {
        val mNotifyBean = NotifyBean(str, AnimMessage.SUGGEST_TYPE, show_duration)
        drone!!.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, mNotifyBean)
    }

    /**
     * onStop removes the listener, so each start registers it again. Removing first keeps the add
     * that onCreate has just made on the first show from being doubled.
     */
    override fun onStart() {
        super.onStart()
        if (drone != null && drone!!.events != null) {
            drone!!.events.removeDroneListener(this)
            drone!!.events.addDroneListener(this)
        }
        // 防止Activity焦点移到dialog，立即失焦的方法
        this.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        // 全屏显示
        this.window!!.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }


    /**
     * Applies a fresh 4G status. Buttons are redrawn only when use4GState differs from the last
     * drawn value. In that case the spinners are hidden, the 4GSwitch fallback is cancelled and
     * all three buttons are re-enabled, because a state change ends the wait. Auto or open above
     * an altitude of 120 also sends event 6, and any change, even to a value outside the three
     * modes, sends event 1.
     */
    fun set4GDataView(air4GData: Air4GData) {
        if (use4GState != air4GData.use4GState) {
            use4GState =  air4GData.use4GState
            if (air4GData.use4GState == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value) {
                mVDBind!!.tv4GClose.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg1)
                mVDBind!!.tv4GAuto.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind!!.tv4GOpen.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind!!.tv4GClose.isSelected = true
                mVDBind!!.tv4GAuto.isSelected = false
                mVDBind!!.tv4GOpen.isSelected = false
                mVDBind!!.close4GProgress.visibility = View.GONE
                mVDBind!!.auto4GProgress.visibility = View.GONE
                mVDBind!!.open4GProgress.visibility = View.GONE
                RxTimerUtil.cancel("4GSwitch")
                mVDBind!!.tv4GClose.isEnabled = true
                mVDBind!!.tv4GAuto.isEnabled = true
                mVDBind!!.tv4GOpen.isEnabled = true
                updateLongConnection()
            } else if (air4GData.use4GState == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value) {
                mVDBind!!.tv4GClose.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind!!.tv4GAuto.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg2)
                mVDBind!!.tv4GOpen.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind!!.tv4GClose.isSelected = false
                mVDBind!!.tv4GAuto.isSelected = true
                mVDBind!!.tv4GOpen.isSelected = false
                mVDBind!!.close4GProgress.visibility = View.GONE
                mVDBind!!.auto4GProgress.visibility = View.GONE
                mVDBind!!.open4GProgress.visibility = View.GONE
                RxTimerUtil.cancel("4GSwitch")
                mVDBind!!.tv4GClose.isEnabled = true
                mVDBind!!.tv4GAuto.isEnabled = true
                mVDBind!!.tv4GOpen.isEnabled = true
                if (drone!!.airBaseParameters.altitude > 120) {
                    listener.module4GInfoDialogEvent(6)
                }
                updateLongConnection()
            } else if (air4GData.use4GState == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value) {
                mVDBind!!.tv4GClose.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind!!.tv4GAuto.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind!!.tv4GOpen.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg3)
                mVDBind!!.tv4GClose.isSelected = false
                mVDBind!!.tv4GAuto.isSelected = false
                mVDBind!!.tv4GOpen.isSelected = true
                mVDBind!!.close4GProgress.visibility = View.GONE
                mVDBind!!.auto4GProgress.visibility = View.GONE
                mVDBind!!.open4GProgress.visibility = View.GONE
                RxTimerUtil.cancel("4GSwitch")
                mVDBind!!.tv4GClose.isEnabled = true
                mVDBind!!.tv4GAuto.isEnabled = true
                mVDBind!!.tv4GOpen.isEnabled = true
                if (drone!!.airBaseParameters.altitude > 120) {
                    listener.module4GInfoDialogEvent(6)
                }
                updateLongConnection()
            }

            listener.module4GInfoDialogEvent(1)
        }

        // Pending-open check. With isShowTips armed, a report of off that arrives more than 1500
        // ms after the click sends event 3 once. For example, with clickTime 10000, a report at
        // 11000 waits, while the same report at 11600 fires and disarms. Set-show types never arm
        // this check, because they get event 3 at once on click.
        if(air4GData.use4GState == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value
            && isShowTips && System.currentTimeMillis() - clickTime > 1500 && !AirType.isSetShow4GPlaneType(drone)) {
            listener.module4GInfoDialogEvent(3)
            isShowTips = false
        }

        // Signal rows are refreshed on every call, whether or not the state changed, using the
        // same rules as in init.
        if (air4GData.isOnoff4G) {
            if (air4GData.skySignal4G == 0 && air4GData.rxGroundSignal4G == 0 && !AirType.isSetShow4GPlaneType(drone)) {
                mVDBind?.llCommNotEstWarning?.setVisibility(View.VISIBLE)
                mVDBind?.tvCommNotEstWarning?.setText(mContext.getString(R.string.agora_4g_disconnect_tip))
            } else {
                mVDBind?.llCommNotEstWarning?.setVisibility(View.GONE)
            }
            mVDBind?.tv4GmoduleSkySignal?.setTextColor(getSignalColor(air4GData.skySignal4G))
            mVDBind?.tv4GmoduleSkySignal?.setText(getSignalString(air4GData.skySignal4G))
            mVDBind?.tv4GmoduleGroundSignal?.setTextColor(getSignalColor(air4GData.rxGroundSignal4G))
            mVDBind?.tv4GmoduleGroundSignal?.setText(getSignalString(air4GData.rxGroundSignal4G))
        } else {
            mVDBind?.tv4GmoduleSkySignal?.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff0d0d))
            mVDBind?.tv4GmoduleSkySignal?.setText(mContext.getString(R.string.agora_off))
            mVDBind?.tv4GmoduleGroundSignal?.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff0d0d))
            mVDBind?.tv4GmoduleGroundSignal?.setText(mContext.getString(R.string.agora_off))
            if (AirType.isSetShow4GPlaneType(drone) && !drone!!.air4GData.isRenewFlowPath) {
                if (PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER", true)) {
                    mVDBind?.llCommNotEstWarning?.setVisibility(View.VISIBLE)
                    mVDBind?.tvCommNotEstWarning?.setText(mContext.getString(R.string.setview_close_tip_4g))
                } else {
                    mVDBind?.llCommNotEstWarning?.setVisibility(View.GONE)
                }
            } else {
                mVDBind?.llCommNotEstWarning?.setVisibility(View.GONE)
            }
        }

    }

    /**
     * Maps a level to text. Any network result other than 2 from BaseNetworkManager gives invalid,
     * whatever the level. Otherwise 1 is poor, 2 and 3 are normal and 4 is strong. Every other
     * value, including 0, reads invalid while isLoginRtc is 0 and connecting otherwise; for
     * example, level 0 with isLoginRtc 1 gives connecting.
     */
    private fun getSignalString(connect_intensity: Int): String? {
        if (BaseNetworkManager.getInstance().isNetworkConnected() != 2) {
            return mContext.getString(R.string.agora_invalid)
        }
        return when (connect_intensity) {
            1 -> mContext.getString(R.string.agora_signal_poor)
            2, 3 -> mContext.getString(R.string.agora_signal_normal)
            4 -> mContext.getString(R.string.agora_signal_strong)
            else -> if (drone!!.air4GData.isLoginRtc == 0) {
                mContext.getString(R.string.agora_invalid)
            } else {
                mContext.getString(R.string.agora_connecting)
            }
        }
    }

    /**
     * Color counterpart of getSignalString. It gives red when the network result is not 2, for
     * level 1 and for any level outside 1 to 4; yellow for 2 and 3; and white for 4.
     */
    private fun getSignalColor(connect_state: Int): Int {
        if (BaseNetworkManager.getInstance().isNetworkConnected() != 2) {
            return ContextCompat.getColor(mContext, R.color.color_ff0d0d)
        }
        return when (connect_state) {
            1 -> ContextCompat.getColor(mContext, R.color.color_ff0d0d)
            2, 3 -> ContextCompat.getColor(mContext, R.color.color_ffea00)
            4 -> ContextCompat.getColor(mContext, R.color.white)
            else -> ContextCompat.getColor(mContext, R.color.color_ff0d0d)
        }
    }

    /**
     * Reapplies the not-focusable and immersive flags each time the window gains focus, including
     * LAYOUT_FULLSCREEN, which onStart leaves out. This restores the hidden system bars whenever
     * focus comes back.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val mWindow: Window = this.window!! //得到一个window,获取当前window,后边所有操作都是针对当前window窗体的

            mWindow.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            ) //让window窗体不能获取焦点


            mWindow.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    /**
     * Show through this overload. Dialog.show runs onCreate and onStart inside super.show, so the
     * clearFlags call afterwards also undoes the flag that onStart set. updateViewLayout then
     * pushes the changed attributes through the activity's window manager. Calling plain show()
     * skips these steps and leaves the window not focusable.
     */
    fun show(context: Activity) {
        // 防止Activity焦点移到dialog，立即失焦的方法
        this.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        );
        super.show()
        // 显示后，设置为可聚焦 及 恢复立即失焦的方法
        this.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        //显示后，立即隐藏navigationBar的方法
        val windowManager = context.getSystemService("window") as WindowManager

        windowManager.updateViewLayout(this.window!!.decorView, this.window!!.attributes)
    }

    /**
     * Shows the 4G communication tip at most once while Constants.isShowEnable4gCommunication is
     * false and the user has not opted out. The tap that opens it does not switch modes, so the
     * user must tap again. Choosing not to be prompted again stores
     * NOTTIP_ENABLE_4G_COMMUNICATION, and the click handlers then skip the tip.
     */
    private fun showTip4gCommunicationDialog(){
        if (Constants.isShowEnable4gCommunication) {
            return
        }
        if (PreferencesUtils.getInstance().getBoolean("NOTTIP_ENABLE_4G_COMMUNICATION", false)) {
            return
        }
        if (tip4gCommunicationDialog?.isShowing == true){
            return
        }
        tip4gCommunicationDialog = CommonDialog.BuilderType(mContext)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(R.string.using_4g_forbid_close_in_fly)
            .setLeftButton(R.string.title_dont_prompt_again) { dialog: DialogInterface, _: Int ->
                PreferencesUtils.getInstance().putBoolean("NOTTIP_ENABLE_4G_COMMUNICATION", true)
                dialog.dismiss()
            }.setRightButton(R.string.i_got_it) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }.setDisListener{
                tip4gCommunicationDialog = null
            }.build()
        tip4gCommunicationDialog?.show()
        Constants.isShowEnable4gCommunication = true
    }

    /**
     * Warning shown by open4GAuto when leaving open mode without a relay connection. Confirming
     * performs the auto switch itself, with the same spinner and ten-second fallback as
     * open4GAuto; cancelling leaves the mode unchanged.
     */
    private fun virtualStickNotWorkDialog() {
        if(virtualStickNotWorkDialog == null){
            virtualStickNotWorkDialog = CommonDialog.BuilderType(mContext)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.virtual_stick_not_work)
                .setLeftButton(R.string.cancel) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    virtualStickNotWorkDialog = null
                }.setRightButton(R.string.confirm_the_switch) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    mVDBind!!.close4GProgress.visibility = View.GONE
                    mVDBind!!.auto4GProgress.visibility = View.VISIBLE
                    mVDBind!!.open4GProgress.visibility = View.GONE
                    mVDBind!!.tv4GAuto.isEnabled = false
                    send4GParamSetMsgType(H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value)
                    // The 4GSwitch fallback: if no state change arrives within 10000 ms, it hides
                    // the spinner and re-enables auto. set4GDataView cancels it earlier when a
                    // change does arrive.
                    RxTimerUtil.timer("4GSwitch", 10000) { it: Long? ->
                        mVDBind!!.close4GProgress.visibility = View.GONE
                        mVDBind!!.auto4GProgress.visibility = View.GONE
                        mVDBind!!.open4GProgress.visibility = View.GONE
                        mVDBind!!.tv4GAuto.isEnabled = true
                    }
                    virtualStickNotWorkDialog = null
                }.setDisListener{
                    virtualStickNotWorkDialog = null
                }.build()
        }
        virtualStickNotWorkDialog?.show()
    }


    /**
     * Handles only the air-signal event and ignores every other event type. The drone parameter
     * shadows the field inside this method.
     */
    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        mObjece: Any?
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_SIGNAL -> {
                // The payload must be a non-null Int level; otherwise the cast or the !! throws.
                // Example: recentSignalTime 10500 and recent4GHeartBeatTime 8000 give a gap of
                // 2500, so the sky row is redrawn from this level, while a heartbeat at 9000 gives
                // 1500 and nothing changes. Only the sky row is touched, and only while isOnoff4G
                // is true.
                val intValue = (mObjece as Int?)!!

                // Only refresh from the link signal when the 4G heartbeat is stale
                if(drone?.air4GData?.recentSignalTime!! - drone!!.air4GData?.recent4GHeartBeatTime!! > 2000){
                    if(drone.air4GData.isOnoff4G){
                        mVDBind?.tv4GmoduleSkySignal?.setTextColor(getSignalColor(intValue))
                        mVDBind?.tv4GmoduleSkySignal?.setText(getSignalString(intValue))
                    }
                }
            }


            else -> {}
        }

    }

    /**
     * Builds a WeChat PayReq from the server's app_response fields, turning the numeric timestamp
     * into a string. It then registers the app id and sends the request, with WXTYPE set before
     * anything is sent. Both wxapi calls are skipped while wxapi is still null.
     */
    fun wxPayReq(weixinPay: WXPayOrderBean.ResponseDataBean.AppResponseBean, wxType: Int) {
        WXPayEntryActivity.WXTYPE = wxType
        val req = PayReq()
        req.appId = WX_APP_ID
        req.partnerId = weixinPay.partnerid
        req.prepayId = weixinPay.prepayid
        req.packageValue = weixinPay.packageX
        req.nonceStr = weixinPay.noncestr
        req.timeStamp = weixinPay.timestamp.toString()
        req.sign = weixinPay.sign
        wxapi?.registerApp(WX_APP_ID)
        wxapi?.sendReq(req)
    }

    /**
     * Draws the expiry and renewal state from a module bean. The time row shows only for a
     * non-empty expireTime with a non-zero status; otherwise time and button are hidden. Status 1
     * enables the button and shows it when the service has already expired, in test mode, or
     * within 30 days of expiry. Status 2 shows a disabled, selected renewed label with its tip.
     * Other statuses leave the button as it was.
     */
    private fun initModule4GRenewView(mModule4GRenewBean: Module4GRenewBean){
        if (!TextUtils.isEmpty(mModule4GRenewBean.data.expireTime) && mModule4GRenewBean.data.status != 0) {
            mVDBind!!.tvTime.visibility = View.VISIBLE
            mVDBind!!.tv4GExpirationTime.visibility = View.VISIBLE
            // expireTime is parsed with the year-to-second format into epoch ms, and that value
            // drives both the label and the expiry comparisons below.
            val long = TimeUtil.getDayMilliseconds(TimeUtil.dateFormatYMDHMS, mModule4GRenewBean.data.expireTime)
            mVDBind!!.tv4GExpirationTime.text = TimeUtil.g0TimeTo8Time(TimeUtil.dateFormatYMDHMS, long)
            when(mModule4GRenewBean.data.status ){
                1->{
                    mVDBind!!.tv4GRenewBtn.isEnabled = true
                    if (System.currentTimeMillis() > long) {
                        mVDBind!!.tv4GRenewBtn.visibility = View.VISIBLE
                        mVDBind!!.tv4GRenewBtn.text = mContext.getString(R.string.to_renew_4g)
                        mVDBind!!.tv4GRenewBtn.isSelected = false
                    } else {
                        if (Utils.isTestMode()) {
                            mVDBind!!.tv4GRenewBtn.visibility = View.VISIBLE
                            mVDBind!!.tv4GRenewBtn.text = mContext.getString(R.string.to_renew_4g)
                            mVDBind!!.tv4GRenewBtn.isSelected = false
                        } else {
                            // Offer renewal within 30 days of expiry
                            if (long - System.currentTimeMillis() < 30 * 24 * 60 * 60 * 1000L) {
                                // Example: an expiry 10 days ahead leaves 864,000,000 ms, under
                                // the 2,592,000,000 ms limit, so the button appears. An expiry 40
                                // days ahead leaves 3,456,000,000 ms, and the button keeps its
                                // previous visibility.
                                mVDBind!!.tv4GRenewBtn.visibility = View.VISIBLE
                                mVDBind!!.tv4GRenewBtn.text = mContext.getString(R.string.to_renew_4g)
                                mVDBind!!.tv4GRenewBtn.isSelected = false
                            }
                        }
                    }
                }
                2->{
                    mVDBind!!.tv4GRenewBtn.visibility = View.VISIBLE
                    mVDBind!!.tv4GRenewBtn.text = mContext.getString(R.string.renewed_4g)
                    mVDBind!!.tv4GRenewBtn.isSelected = true
                    mVDBind!!.tv4GRenewBtn.isEnabled = false
                    mVDBind!!.tvRenewTip.visibility = View.VISIBLE
                }
                else -> {}
            }
            // Test mode also prints the activation time when the server sent one.
            if (Utils.isTestMode() && mModule4GRenewBean.data.status != 0) {
                if (!TextUtils.isEmpty(mModule4GRenewBean.data.activeTime)) {
                    mVDBind?.tvActiveTimeTime?.visibility = View.VISIBLE
                    val activationTime = TimeUtil.getDayMilliseconds(TimeUtil.dateFormatYMDHMS, mModule4GRenewBean.data.activeTime)
                    mVDBind!!.tvActiveTimeTime.text = context.getString(R.string.flight_activation_time)+TimeUtil.g0TimeTo8Time(
                        TimeUtil.dateFormatYMDHMS, activationTime)
                }
            }
        }else{
            mVDBind!!.tvTime.visibility = View.INVISIBLE
            mVDBind!!.tv4GExpirationTime.visibility = View.INVISIBLE
            mVDBind!!.tv4GRenewBtn.visibility = View.INVISIBLE
        }
        // The listener is set even when the button is invisible; it opens the payment dialog with
        // the server's renew_price string.
        mVDBind?.tv4GRenewBtn!!.setOnClickListener {
            showPaymentDialog(mModule4GRenewBean.data.renew_price)
        }
    }

    /**
     * Opens the renewal payment dialog unless one is already showing. Buy now requests an order
     * for the module IMEI and activation SN, then dismisses both dialogs; the order reply is
     * handled later by myOnDataListener. Not yet only closes the payment dialog.
     */
    private fun showPaymentDialog(renew_price:String) {
        if(mPayment4GRenewDialog != null && mPayment4GRenewDialog!!.isShowing){
            return
        }
        mPayment4GRenewDialog = Payment4GRenewDialog(mContext as FragmentActivity, R.style.dialog_style,renew_price, object :
            Payment4GRenewDialog.Payment4GRenewDialogEvent {
            override fun onPayment4GRenewDialogEvent(v: View) {
                when (v.id) {
                    R.id.tvBuyYet ->
                    {
                        mPayment4GRenewDialog?.dismiss()
                        mPayment4GRenewDialog = null
                    }
                    R.id.tvBuyNow -> {
                        SamApi.order4GForApp(
                            mContext, myOnDataListener, drone?.air4GData?.imei ?:"",
                            if(Constants.isForeign()) "cny" else "usd","4g",
                            drone?.airBaseParameters?.activationSN)
                        mPayment4GRenewDialog?.dismiss()
                        mPayment4GRenewDialog = null
                        (this@Module4GInfoDialog).dismiss()
                    }
                }
            }
        });
        mPayment4GRenewDialog!!.show()
    }


    /**
     * Turns a requested mode into a 4G on/off message. Off is sent with an empty license, and so
     * are auto and open outside the renewal flow. Inside that flow, auto and open need a cached
     * module bean. Without one, the module is fetched instead and nothing is sent, so the user
     * must tap again once the data has arrived.
     */
    private fun send4GParamSetMsgType(msgType: Int) {
        if (msgType == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value) {
            sendMAV4GOnOffMsg(H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value, "")
        } else if (msgType == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value) {
            if (drone?.air4GData?.isRenewFlowPath!!) {
                if (drone?.air4GData?.module4GRenewBean != null) {
                    // OQC agent mode: a test license saved under OQC_TESTL_LICESE is sent first
                    // when present. With status 0 and no test license, the non-license dialog
                    // appears instead. With any other status, the prohibit-shipment event is
                    // posted with 1, and when there is no test license, the bean's own license is
                    // sent if it is non-empty.
                    if(Utils.isTestOQCAgentMode()){
                        val oqcTestLicense = PreferencesUtils.getInstance().getString("OQC_TESTL_LICESE", "")
                        if (!TextUtils.isEmpty(oqcTestLicense)) {
                            sendMAV4GOnOffMsg(H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value, oqcTestLicense)
                        }
                        if(drone?.air4GData?.module4GRenewBean?.data?.status == 0) {
                            if (TextUtils.isEmpty(oqcTestLicense)) {
                                showNonLicenseDialog()
                            }
                        } else {
                            drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_PROHIBIT_SHIPMENT, 1)
                            if (TextUtils.isEmpty(oqcTestLicense)) {
                                if (!TextUtils.isEmpty(drone!!.air4GData.module4GRenewBean.data.license)) {
                                    sendMAV4GOnOffMsg(H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value, drone?.air4GData?.module4GRenewBean?.data?.license!!)
                                }
                            }
                        }
                    }else{
                        // Normal mode, by status. Status 0 stores the requested mode in
                        // msgTypeTemp and asks the activation endpoint for a license using
                        // current_key, so myOnDataListener sends the message later. Statuses 1 and
                        // 2 send the cached license at once. Any other status, or a null one,
                        // sends nothing.
                        when (drone?.air4GData?.module4GRenewBean?.data?.status) {
                            0 -> {
                                // Local copy of the field, used for the two calls below.
                                val drone = drone
                                drone?.air4GData?.msgTypeTemp = H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value
                                SamApi.module4GActive(mContext, myOnDataListener,  drone!!.air4GData.module4GRenewBean.data.current_key)
                            }
                            1 ->{
                                sendMAV4GOnOffMsg(H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value,  drone?.air4GData?.module4GRenewBean?.data?.license!!)
                            }
                            2 ->{
                                sendMAV4GOnOffMsg(H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value,  drone?.air4GData?.module4GRenewBean?.data?.license!!)
                            }
                        }
                    }
                } else {
                    SamApi.get4GModule(mContext, myOnDataListener,  drone?.air4GData?.imei ?:"")
                }
            }else{
                sendMAV4GOnOffMsg(H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value, "")
            }
        }
        else if (msgType == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value) {
            // Open follows the auto branch above step for step and differs only in the mode value
            // that is sent or stored.
            if (drone?.air4GData?.isRenewFlowPath!!) {
                if (drone?.air4GData?.module4GRenewBean != null) {
                    if(Utils.isTestOQCAgentMode()){
                        val oqcTestLicense = PreferencesUtils.getInstance().getString("OQC_TESTL_LICESE", "")

                        if (!TextUtils.isEmpty(oqcTestLicense)) {
                            sendMAV4GOnOffMsg(H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value, oqcTestLicense)
                        }
                        if(drone?.air4GData?.module4GRenewBean?.data?.status == 0) {
                            if (TextUtils.isEmpty(oqcTestLicense)) {
                                showNonLicenseDialog()
                            }
                        } else {
                            drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_PROHIBIT_SHIPMENT, 1)
                            if (TextUtils.isEmpty(oqcTestLicense)) {
                                if (!TextUtils.isEmpty(drone!!.air4GData.module4GRenewBean.data.license)) {
                                    sendMAV4GOnOffMsg(H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value, drone?.air4GData?.module4GRenewBean?.data?.license!!)
                                }
                            }
                        }
                    }else{
                        when (drone?.air4GData?.module4GRenewBean?.data?.status) {
                            0 -> {
                                drone?.air4GData?.msgTypeTemp = H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value
                                SamApi.module4GActive(mContext, myOnDataListener,  drone!!.air4GData.module4GRenewBean.data.current_key)
                            }
                            1 ->{
                                sendMAV4GOnOffMsg(H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value,  drone?.air4GData?.module4GRenewBean?.data?.license!!)
                            }
                            2 ->{
                                sendMAV4GOnOffMsg(H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value,  drone?.air4GData?.module4GRenewBean?.data?.license!!)
                            }
                        }
                    }
                } else {
                    SamApi.get4GModule(mContext, myOnDataListener, drone?.air4GData?.imei?:"")
                }
            }else{
                sendMAV4GOnOffMsg(H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value, "")
            }
        }
    }

    /**
     * Sends the 4G on/off parameter message through the drone's H517A sender. Nothing goes out if
     * the drone or its sender is null.
     */
    private fun sendMAV4GOnOffMsg(msgType: Int, license: String) {
        drone?.sendMsgAPIH517A?.sendParamSetMsgType4G(H517Constant.MAVParamSetMsgType.MAVParamSetMsgType4G.value,
            H517Constant.MAV4GMsgType.MAV4GMsgTypeOnoff.value, msgType,if(TextUtils.isEmpty(license)) "" else license)
    }

   /**
    * Tells the user that no test license is stored. Back and outside touches cannot cancel it, and
    * only its button clears the field, so while it is up further calls return early.
    */
   fun showNonLicenseDialog() {
        if(nonLicenseDialog != null){
            return
        }
        nonLicenseDialog = CommonDialog.BuilderType(context)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setTitle(R.string.title_alert)
            .setContent(R.string.oqc_test_license_non_tips)
            .setLeftButton(context.getString(R.string.i_got_it)) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                nonLicenseDialog = null
            }
            .build()
        nonLicenseDialog?.setCancelable(false)
        nonLicenseDialog?.show()
    }

    /**
     * Shows the long-connection row only while 4G is open and the drone reports isLong4G,
     * highlighting start or close from isOpenLong4G. The click handlers are reattached on each
     * call and read the live flag, so a tap on the side that is already active does nothing.
     * Starting is refused while activation is not finished.
     */
    private fun updateLongConnection() {
        mVDBind!!.tvLongConnectionClose.isSelected = false
        mVDBind!!.tvLongConnectionStart.isSelected = false
        if (drone!!.air4GData.use4GState == AirConstant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value && drone!!.air4GData.isLong4G) {
            mVDBind!!.llLongConnectMode.visibility = View.VISIBLE
            if (drone!!.air4GData.isOpenLong4G) {
                mVDBind!!.tvLongConnectionStart.isSelected = true
                mVDBind!!.tvLongConnectionClose.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind!!.tvLongConnectionStart.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg3)
            } else {
                mVDBind!!.tvLongConnectionClose.isSelected = true
                mVDBind!!.tvLongConnectionClose.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg1)
                mVDBind!!.tvLongConnectionStart.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            }
            mVDBind!!.tvLongConnectionClose.setOnClickListener {
                if (!drone!!.air4GData.isOpenLong4G) {
                    return@setOnClickListener
                }
                showCloseLongConnectionTips()
            }
            mVDBind!!.tvLongConnectionStart.setOnClickListener {
                if (drone!!.air4GData.isOpenLong4G) {
                    return@setOnClickListener
                }
                val activationStatus =  drone!!.airBaseParameters.activationStatus
                if(activationStatus == CommonActivation.ActicationStatus.ACTIVATION_NOT_FILISHED.value){
                    ToastUtils.showLong(R.string.open_4g_long_connection_activitation_not_finish_tips)
                    return@setOnClickListener
                }
                showOpenLongConnectionTips()
            }
        } else {
            mVDBind!!.llLongConnectMode.visibility = View.GONE
        }
    }

    /**
     * Confirmation before enabling long connection; confirming calls openLongConnection before
     * dismissing.
     */
    private fun showOpenLongConnectionTips(){
        if(openLongConnectionTips?.isShowing == true){
            return
        }
        openLongConnectionTips = DarkCommonDialog.BuilderType(mContext)
            .setDialogType(DarkCommonDialog.TITLE_TIPS)
            .setTitle(R.string.long_connection_mode_4g)
            .setContent(R.string.long_connection_mode_open_tips)
            .setLeftButton(R.string.cancel) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }.setRightButton(R.string.tips10) { dialog: DialogInterface, _: Int ->
                openLongConnection()
                dialog.dismiss()
            }.setDisListener{
                openLongConnectionTips = null
            }.build()
        openLongConnectionTips?.show()
    }

    /**
     * Records the user action, asks the drone to turn long connection on, disables both buttons,
     * then polls once per second until isOpenLong4G becomes true. At that point the buttons are
     * restored and OPEN_LONG_4G and its SN are cleared, so the auto and open buttons stop asking
     * for confirmation. Only that flag turning true, or the close icon, stops the poll.
     */
    private fun openLongConnection(){
        AirConstant.cUserAction = AirConstant.UserAction.FlyRecord_UserAction_open_long_connection_4g.value
        drone!!.sendMsgAPIH517A.sendLong4G((1))
        mVDBind!!.tvLongConnectionClose.isEnabled = false
        mVDBind!!.tvLongConnectionStart.isEnabled = false
        mVDBind!!.startLongConnectionProgress.visibility = View.VISIBLE
        RxTimerUtil.interval("tvLongConnectionStart", 1000L) {
            if(drone!!.air4GData.isOpenLong4G){
                mVDBind!!.startLongConnectionProgress.visibility = View.GONE
                mVDBind!!.tvLongConnectionClose.isEnabled = true
                mVDBind!!.tvLongConnectionStart.isEnabled = true
                mVDBind!!.tvLongConnectionClose.isSelected = false
                mVDBind!!.tvLongConnectionStart.isSelected = true
                mVDBind!!.tvLongConnectionClose.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind!!.tvLongConnectionStart.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg3)
                RxTimerUtil.cancel("tvLongConnectionStart")
                PreferencesUtils.getInstance().putBoolean("OPEN_LONG_4G", false)
                PreferencesUtils.getInstance().putString("OPEN_LONG_4G_SN", "")
            }
        }
    }

    /**
     * Chooses the warning text from the connection type. Without USB, the first text is shown.
     * With USB and a non-zero aircraftMCSClass, long connection is closed at once with no dialog;
     * with USB and 0, the second text is shown. The chosen text is drawn in red.
     */
    private fun showCloseLongConnectionTips(){
        if(closeLongConnectionTips?.isShowing == true){
            return
        }
        val confirm = if(!APPSetting.isUSBConnect){
            R.string.long_connection_mode_close_tips1
        }else{
            if(drone!!.airBaseParameters.aircraftMCSClass != 0){
                closeLongConnection()
                return
            }else {
                R.string.long_connection_mode_close_tips2
            }
        }
        closeLongConnectionTips = DarkCommonDialog.BuilderType(mContext)
            .setDialogType(DarkCommonDialog.TITLE_TIPS)
            .setTitle(R.string.long_connection_mode_4g)
            .setContent(confirm)
            .setLeftButton(R.string.cancel) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }.setRightButton(R.string.sure_close) { dialog: DialogInterface, _: Int ->
                closeLongConnection()
                dialog.dismiss()
            }.setDisListener{
                closeLongConnectionTips = null
            }.build()
        closeLongConnectionTips?.dialogData?.setContentColor(ContextCompat.getColor(mContext, R.color.red))
        closeLongConnectionTips?.show()
    }

    /**
     * Mirror of openLongConnection that sends 0 and polls until isOpenLong4G turns false. Unlike
     * opening, it leaves the OPEN_LONG_4G preferences untouched.
     */
    private fun closeLongConnection(){
        AirConstant.cUserAction = AirConstant.UserAction.FlyRecord_UserAction_close_long_connection_4g.value
        drone!!.sendMsgAPIH517A.sendLong4G((0))
        mVDBind!!.tvLongConnectionClose.isEnabled = false
        mVDBind!!.tvLongConnectionStart.isEnabled = false
        mVDBind!!.closeLongConnectProgress.visibility = View.VISIBLE
        RxTimerUtil.interval("tvLongConnectionClose", 1000L) {
            if(!drone!!.air4GData.isOpenLong4G){
                mVDBind!!.closeLongConnectProgress.visibility = View.GONE
                mVDBind!!.tvLongConnectionClose.isEnabled = true
                mVDBind!!.tvLongConnectionStart.isEnabled = true
                mVDBind!!.tvLongConnectionClose.isSelected = true
                mVDBind!!.tvLongConnectionStart.isSelected = false
                mVDBind!!.tvLongConnectionClose.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg1)
                mVDBind!!.tvLongConnectionStart.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                RxTimerUtil.cancel("tvLongConnectionClose")
            }
        }
    }

    /**
     * Confirmation before closing 4G while it carries the link with motors rotating; confirming
     * runs the passed action before dismissing.
     */
    private fun showClose4GDialog(listener: EventListener){
        if (close4GDialog?.isShowing == true){
            return
        }
        close4GDialog = DarkCommonDialog.BuilderType(mContext)
            .setDialogType(DarkCommonDialog.TITLE_TIPS)
            .setTitle(R.string.warning_tip)
            .setContent(R.string.agora_4g_close_control_disconnect_tips)
            .setLeftButton(R.string.cancel) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                close4GDialog = null
            }.setRightButton(R.string.agora_4g_close) { dialog: DialogInterface, _: Int ->
                listener.ok()
                dialog.dismiss()
                close4GDialog = null
            }.setDisListener{
                close4GDialog = null
            }.build()
        close4GDialog!!.show()
    }

    /**
     * Confirmation shown before switching to auto or open when OPEN_LONG_4G is set for a different
     * drone SN; confirming runs the passed action.
     */
    private fun showLong4GOpenDialog(listener: EventListener){
        if (long4GOpenDialog?.isShowing == true){
            return
        }
        long4GOpenDialog = DarkCommonDialog.BuilderType(mContext)
            .setDialogType(DarkCommonDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(R.string.open_4g_long_dialog_tips)
            .setLeftButton(R.string.cancel) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                long4GOpenDialog = null
            }.setRightButton(R.string.alretra_501_waypoint_drone) { dialog: DialogInterface, _: Int ->
                listener.ok()
                dialog.dismiss()
                long4GOpenDialog = null
            }.setDisListener{
                long4GOpenDialog = null
            }.build()
        long4GOpenDialog!!.show()
    }

    /**
     * Requests 4G off. Set-show types report event 5, while others disarm the pending-open check.
     * The close spinner runs until set4GDataView sees the change or the ten-second fallback fires.
     * Any earlier 4GStatusCheck poll is replaced. The new poll checks every second until the state
     * reads off, then clears OPEN_LONG_4G, its SN and COMMUNICATION_4G_RECORD_SN and stops itself;
     * onStop stops it as well.
     */
    fun close4G(){
        AirConstant.cUserAction = AirConstant.UserAction.FlyRecord_UserAction_close_4g.value
        if (AirType.isSetShow4GPlaneType(drone)){
            listener.module4GInfoDialogEvent(5)
        }else{
            isShowTips = false
        }
        mVDBind!!.close4GProgress.visibility = View.VISIBLE
        mVDBind!!.auto4GProgress.visibility = View.GONE
        mVDBind!!.open4GProgress.visibility = View.GONE
        mVDBind!!.tv4GClose.isEnabled = false
        send4GParamSetMsgType(AirConstant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value)
        RxTimerUtil.timer("4GSwitch", 10000L) {
            mVDBind!!.close4GProgress.visibility = View.GONE
            mVDBind!!.auto4GProgress.visibility = View.GONE
            mVDBind!!.open4GProgress.visibility = View.GONE
            mVDBind!!.tv4GClose.isEnabled = true
        }
        if (RxTimerUtil.isContains("4GStatusCheck")) {
            RxTimerUtil.cancel("4GStatusCheck")
        }
        RxTimerUtil.interval("4GStatusCheck", 1000L) {
            if (drone!!.air4GData.use4GState == AirConstant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value) {
                PreferencesUtils.getInstance().putBoolean("OPEN_LONG_4G", false)
                PreferencesUtils.getInstance().putString("OPEN_LONG_4G_SN", "")
                PreferencesUtils.getInstance().putString("COMMUNICATION_4G_RECORD_SN", "")
                RxTimerUtil.cancel("4GStatusCheck")
            }
        }
    }

    /**
     * Requests open-only mode after checks taken in order, where the first failure shows a tip and
     * stops. The checks are: a phone network result other than 2, poor GPS with motors rotating
     * and long 4G off, vx above 1, vertical shooting on, avoidance video shown on a channel other
     * than MULTI_STREAM_CHAN_MAIN_SNS, and detection running. For example, poor GPS with motors
     * stopped and vx 1.5 passes the GPS check but is refused at the speed check.
     */
    fun open4GOnly(){
        if (BaseNetworkManager.getInstance().isNetworkConnected() != 2) {
            ntip(mContext.getString(R.string.phone_network_error), 5000)
            return
        } else if (!drone!!.air4GData.isOpenLong4G && !drone!!.airGPS.isGpsSignalGood
            && drone!!.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
            ntip(mContext.getString(R.string.gpspool_fly_forbid_open_4g), 5000)
            return
        } else if (drone!!.airBaseParameters.vx > 1) {
            ntip(mContext.getString(R.string.unstable_hover_forbid_open_4g), 5000)
            return
        } else if (drone!!.hCamera.isVerShoot == CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
            ntip(mContext.getString(R.string.vertical_shot_signal_enhancement_mode), 3000)
            return
        }else if(drone!!.airBaseParameters.isAvoidanceVideoVisible
            && Utils.getAvoidanceVideoChannelType() != AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_MAIN_SNS.value) {
            ntip(mContext.getString(R.string.need_close_Reverse_image), 5000)
            return
        }else if (drone!!.airMode.isDetectRunningTemp) {
            ntip(mContext.getString(R.string.zino_album_tip3), 3000)
            return
        }
        AirConstant.cUserAction = AirConstant.UserAction.FlyRecord_UserAction_open_only_4g.value

        // Set-show types get event 3 right away; others arm the delayed check in set4GDataView
        // with the click time.
        if (AirType.isSetShow4GPlaneType(drone)){
            listener.module4GInfoDialogEvent(3)
        }else{
            isShowTips = true
            clickTime = System.currentTimeMillis()
        }
        mVDBind!!.close4GProgress.visibility = View.GONE
        mVDBind!!.auto4GProgress.visibility = View.GONE
        mVDBind!!.open4GProgress.visibility = View.VISIBLE
        mVDBind!!.tv4GOpen.isEnabled = false
        send4GParamSetMsgType(AirConstant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value)

        // Ten-second fallback that re-enables open if the drone never reports a change.
        RxTimerUtil.timer("4GSwitch", 10000L) {
            mVDBind!!.close4GProgress.visibility = View.GONE
            mVDBind!!.auto4GProgress.visibility = View.GONE
            mVDBind!!.open4GProgress.visibility = View.GONE
            mVDBind!!.tv4GOpen.isEnabled = true
        }
    }

    /**
     * Same checks and tip arming as open4GOnly. Leaving open mode without a relay connection goes
     * to the virtual-stick warning instead, which switches only if the user confirms. The
     * pending-open check is already armed at that point, even if the user cancels.
     */
    fun open4GAuto(){
        if (BaseNetworkManager.getInstance().isNetworkConnected() != 2) {
            ntip(mContext.getString(R.string.phone_network_error), 5000)
            return
        } else if (!drone!!.air4GData.isOpenLong4G && !drone!!.airGPS.isGpsSignalGood
            && drone!!.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
            ntip(mContext.getString(R.string.gpspool_fly_forbid_open_4g), 5000)
            return
        } else if (drone!!.airBaseParameters.vx > 1) {
            ntip(mContext.getString(R.string.unstable_hover_forbid_open_4g), 5000)
            return
        } else if (drone!!.hCamera.isVerShoot == CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
            ntip(mContext.getString(R.string.vertical_shot_signal_enhancement_mode), 3000)
            return
        }else if(drone!!.airBaseParameters.isAvoidanceVideoVisible
            && Utils.getAvoidanceVideoChannelType() != AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_MAIN_SNS.value) {
            ntip(mContext.getString(R.string.need_close_Reverse_image), 5000)
            return
        }else if (drone!!.airMode.isDetectRunningTemp) {
            ntip(mContext.getString(R.string.zino_album_tip3), 3000)
            return
        }
        AirConstant.cUserAction = AirConstant.UserAction.FlyRecord_UserAction_open_auto_4g.value

        if (AirType.isSetShow4GPlaneType(drone)){
            listener.module4GInfoDialogEvent(3)
        }else{
            isShowTips = true
            clickTime = System.currentTimeMillis()
        }

        if (drone!!.air4GData.use4GState == AirConstant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value && !drone!!.airConnectionStatus.isRelayConnection) {
            virtualStickNotWorkDialog()
            return
        }

        mVDBind!!.close4GProgress.visibility = View.GONE
        mVDBind!!.auto4GProgress.visibility = View.VISIBLE
        mVDBind!!.open4GProgress.visibility = View.GONE
        mVDBind!!.tv4GAuto.isEnabled = false
        send4GParamSetMsgType(AirConstant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value)

        RxTimerUtil.timer("4GSwitch", 10000L) {
            mVDBind!!.close4GProgress.visibility = View.GONE
            mVDBind!!.auto4GProgress.visibility = View.GONE
            mVDBind!!.open4GProgress.visibility = View.GONE
            mVDBind!!.tv4GAuto.isEnabled = true
        }
    }

    /**
     * Stops the mode-switch fallback and the status poll and unregisters from drone events;
     * onStart registers again on the next show. The long-connection polls keep running until they
     * finish or the close icon cancels them.
     */
    override fun onStop() {
        super.onStop()
        RxTimerUtil.cancel("4GSwitch")
        RxTimerUtil.cancel("4GStatusCheck")
        drone?.events?.removeDroneListener(this)
    }

    /**
     * WeChat app id used to create the API, to register it and to fill PayReq.appId; all three
     * uses read this one constant.
     */
    companion object {
        private const val WX_APP_ID = "YOUR_WECHAT_APP_ID"
    }

}

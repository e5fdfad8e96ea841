/*
 * Lets the user pick paid modes not yet bought, shows their original and discounted totals, and
 * places an order for them. initWidget loads the mode list into mPaidModesBean, reads the saved
 * user info, and wires the list and the select-all button. The isSelect flags on that list are
 * state shared by all the methods: each selection change calls calculatePrice, which asks the
 * server for a discounted price, and confirmPay reads the same flags to create an order.
 * mOnDataListener handles both replies and tells them apart by URL. When Constants.isForeign() is
 * true, an order goes on to WeChat payment, whose result comes back through onNewIntent and is
 * forwarded to PayResultActivity; otherwise a web page is opened.
 */
package com.alretra.drone.paidMode.view

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.bean.UserInfoBean
import com.alretra.drone.databinding.ActivityMorePaidModeBinding
import com.alretra.drone.equipmentManage.activity.PayResultActivity
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.paidMode.bean.ModesPreferentialPriceBean
import com.alretra.drone.paidMode.bean.PaidModesBean
import com.alretra.drone.paidMode.bean.PaidModesOrderBean
import com.alretra.drone.paidMode.bean.WXPayOrderBean
import com.alretra.drone.paidMode.utils.MorePaidModeAdapter
import com.alretra.drone.paidMode.utils.PaidModesUtil
import com.alretra.drone.ucenter.newUserCenter.CommWebActivity
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.wxapi.WXPayEntryActivity
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import okhttp3.Headers
import okhttp3.Response

import org.json.JSONObject

class MorePaidModeActivity : BaseActivity<BasePresenter?, ActivityMorePaidModeBinding?>() {
    /**
     * Set once in init and again in initWidget; initWidget reads the drone from it.
     */
    var app: AlretraDroneApplication
    private var wxapi: IWXAPI? = null
    var userInfo: UserInfoResponse? = null
    /**
     * Holds each mode's is_buy and isSelect flags; only entries with is_buy == 0 can be selected,
     * counted or ordered.
     */
    private var mPaidModesBean: MutableList<PaidModesBean.DataBean> = mutableListOf()
    private var mMorePaidModeAdapter: MorePaidModeAdapter? = null
    private var userInfoBean: UserInfoBean? = null
    private var drone: AlretraDrone? = null
    /**
     * Sent with price and order requests; stays empty when no saved user info exists.
     */
    private var email: String = ""
    private val gson = Gson()
    /**
     * Last discount reply; it is only used to fill the discounted price label.
     */
    private var mModesPreferentialPriceBean: ModesPreferentialPriceBean? = null
    /**
     * Used to launch PayResultActivity; onNewIntent and payOrderCallBack skip the launch while it
     * is null.
     */
    private var registerActivity: ActivityResultLauncher<Intent>? = null

    init {
        app = AlretraApplication.getApplication() as AlretraDroneApplication
    }

    override fun initWidget() {
        initTitle()
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app.drone
        // Must run before initRecyclerView, because the adapter is built from mPaidModesBean.
        mPaidModesBean = PaidModesUtil.paidModesBean.data
        initRecyclerView()
        // The saved JSON defaults to "", so the email is read only when the parsed bean is not
        // null.
        userInfoBean = gson.fromJson(
            PreferencesUtils.getInstance().getString("LOGING_USER_INFO", ""),
            UserInfoBean::class.java
        )
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        if (userInfoBean != null) {
            this.email = userInfoBean!!.email

        }
        // Both the WeChat install check and wxPayReq use this instance, so it must exist before
        // any order reply arrives.
        wxapi = WXAPIFactory.createWXAPI(getActivity(), WX_APP_ID)
        /**
         * 通用页面返回数据
         */
        registerActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result.resultCode
            }
        // Toggles every unbought mode together and leaves bought ones untouched, then refreshes
        // the list and reprices.
        mVBind?.ivSelectAll?.setOnClickListener { view ->
            val selected = mVBind?.ivSelectAll?.isSelected
            // The button's own selected state decides the direction: if it is selected, all
            // unbought modes are cleared, otherwise all are selected.
            if (selected!!) {
                for (len in mPaidModesBean.indices) {
                    if (mPaidModesBean[len].is_buy == 0) {
                        mPaidModesBean[len].setSelect(false)
                    }
                }
                mVBind?.ivSelectAll?.setSelected(false)
            } else {
                for (len in mPaidModesBean.indices) {
                    if (mPaidModesBean[len].is_buy == 0) {
                        mPaidModesBean[len].setSelect(true)
                    }
                }
                mVBind?.ivSelectAll?.setSelected(true)
            }
            mMorePaidModeAdapter?.setNewData(mPaidModesBean)
            calculatePrice(mPaidModesBean)
        }
        mVBind?.btnConfirmPay?.setOnClickListener {
            confirmPay()
        }
    }

    /**
     * 支付
     */
    private fun confirmPay() {
        // Builds a ";"-joined list of identification codes for the selected unbought modes, the
        // same way calculatePrice does.
        var android_ids: String = ""
        for (len in mPaidModesBean.indices) {
            if (mPaidModesBean[len].is_buy == 0) {
                if (mPaidModesBean[len].isSelect) {
                    android_ids += mPaidModesBean[len].identification_code + ";"
                }
            }
        }
        // With nothing selected, no order is created and only a toast is shown.
        if (android_ids.isEmpty()) {
            showShortToast(getString(R.string.paid_mode_txt14))
            return
        }
        // Same rule as calculatePrice: isForeign() gives "cny", otherwise "usd".
        var PAY_TYPE = if (Constants.isForeign()) "cny" else "usd"
        // Drops the trailing ";", so codes A and B give "A;B".
        android_ids = android_ids.substring(0, android_ids.length - 1)
        // The reply arrives in mOnDataListener under the order URL. A missing drone or activation
        // SN is sent as "".
        SamApi.createOrder(
            getActivity(),
            mOnDataListener,
            drone?.airBaseParameters?.activationSN
                ?: "",
            android_ids,
            email,
            PAY_TYPE
        )
    }
    /**
     * 设置标题
     */
    private fun initTitle() {
        mVBind!!.ntbMorePaidMode.setNtbWhiteBg(true)
        mVBind!!.ntbMorePaidMode.setTitleText(getString(R.string.paid_mode_txt9))
        mVBind!!.ntbMorePaidMode.setOnBackListener {
            this.onBackPressed()
        }
    }

    /**
     * The adapter reports taps through mMorePaidModeAdapterEvent.
     */
    private fun initRecyclerView() {
        mVBind!!.rvPaidModes.setLayoutManager(LinearLayoutManager(getActivity()))
        mMorePaidModeAdapter = MorePaidModeAdapter(
            getActivity(),
            mMorePaidModeAdapterEvent,
            R.layout.item_more_paid_modes_list,
            mPaidModesBean
        )
        mVBind!!.rvPaidModes.setAdapter(mMorePaidModeAdapter)
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucent(this)
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun isOrHorMode(): Boolean {
        return false
    }

    override fun isLandscapeMode(): Boolean {
        return true
    }

    /**
     * A tap on ivSelect flips that row's isSelect flag, refreshes the list, syncs the select-all
     * button and reprices.
     */
    var mMorePaidModeAdapterEvent: MorePaidModeAdapter.MorePaidModeAdapterEvent =
        MorePaidModeAdapter.MorePaidModeAdapterEvent { resId, position ->
            if (resId == R.id.ivSelect) {
                mPaidModesBean[position].setSelect(!mPaidModesBean[position].isSelect)
                mMorePaidModeAdapter?.setNewData(mPaidModesBean)
                isAllSelect()
                calculatePrice(mPaidModesBean)
            }
        }

    /**
     * Sets the select-all button to selected only if every unbought mode is selected. Bought modes
     * are skipped, so a list with no unbought modes shows it as selected.
     */
    private fun isAllSelect() {
        var isAllSelect = true
        for (len in mPaidModesBean.indices) {
            if (mPaidModesBean[len].is_buy == 0) {
                if (!mPaidModesBean[len].isSelect) {
                    isAllSelect = false
                    break
                }
            }
        }
        mVBind?.ivSelectAll?.isSelected = isAllSelect
    }

    /**
     * Sums the prices of the selected unbought modes into the original price label, then asks the
     * server for the discounted price. Example with isForeign() true: cny values "12.5" and "7.5"
     * give totalPrice 20.0, the label "¥ 20.0" and codes "A;B".
     */
    private fun calculatePrice(mPaidModesBean: List<PaidModesBean.DataBean?>) {
        try {
            var android_ids = ""
            var PAY_TYPE = ""
            //原价格
            var totalPrice = 0.00
            // PAY_TYPE ends up as the currency of the last selected mode, and every mode uses the
            // same rule.
            for (len in mPaidModesBean.indices) {
                if (mPaidModesBean[len]!!.is_buy == 0) {
                    if (mPaidModesBean[len]!!.isSelect) {
                        if (Constants.isForeign()) {
                            totalPrice += mPaidModesBean[len]!!.cny.toDouble()
                            PAY_TYPE = "cny"
                        } else {
                            totalPrice += mPaidModesBean[len]!!.usd.toDouble()
                            PAY_TYPE = "usd"
                        }
                        android_ids += mPaidModesBean[len]!!.identification_code + ";"
                    }
                }
            }
            if (Constants.isForeign()) {
                mVBind?.tvOriginalPrice?.text = "¥ $totalPrice"
            } else {
                mVBind?.tvOriginalPrice?.text = "$ $totalPrice"
            }
            // With nothing selected, no request is sent and the discounted label is set to 0.0 in
            // the matching currency.
            if (android_ids.isNullOrEmpty()) {
                if (Constants.isForeign()) {
                    mVBind?.tvPreferentialPrice?.text = "¥ 0.0"
                } else {
                    mVBind?.tvPreferentialPrice?.text = "$ 0.0"
                }
            } else {
                // The trailing ";" is removed before sending; the reply is handled by
                // mOnDataListener under the discount URL.
                android_ids = android_ids.substring(0, android_ids.length - 1)
                SamApi.getPreferentialPrice(
                    this,
                    mOnDataListener,
                    drone?.airBaseParameters?.activationSN
                        ?: "",
                    android_ids,
                    email,
                    PAY_TYPE
                )
            }
        } catch (exception: Exception) {
            LogX.e("***** Exception: $exception")
        }
    }

    /**
     * 接口回调
     */
    var mOnDataListener: OkHttpUtil.OnDataListener = object : OkHttpUtil.OnDataListener {
        // Serves both calculatePrice and confirmPay; the request URL picks the branch. Any other
        // URL is ignored.
        override fun onResponse(url: String?, json: String?, headers: Headers?, response: Response?) {
            try {
                // The currency symbol comes from currency_type in the reply, not from
                // Constants.isForeign().
                if (url!!.contains("https://functions.vendor.example/index/api/getDiscount.html")) {
                    LogX.e("***** 付费模式获取优惠后的价格: $json")
                    val jsonObject = JSONObject(json)
                    val code = jsonObject.getInt("code")
                    // Any code other than 1 leaves the discounted label unchanged.
                    if (code == 1) {
                        mModesPreferentialPriceBean = gson.fromJson(
                            json,
                            ModesPreferentialPriceBean::class.java
                        )
                        if (mModesPreferentialPriceBean != null) {
                            if (mModesPreferentialPriceBean?.data?.currency_type == "cny") {
                                mVBind?.tvPreferentialPrice?.text =
                                    "¥ " + mModesPreferentialPriceBean?.data?.product_price

                            } else {
                                mVBind?.tvPreferentialPrice?.text =
                                    "$ " + mModesPreferentialPriceBean?.data?.product_price
                            }
                        }
                    }
                } else if (url.contains("https://functions.vendor.example/index/api/orderForApp.html")) {
                    // An order is acted on only when code is 1 and data is not empty; data is
                    // passed to payOrder as the order reference.
                    LogX.e("***** 付费模式生成订单: $json")
                    val jsonObject = JSONObject(json)
                    val code = jsonObject.getInt("code")
                    if (code == 1) {
                        val apModesOrderBean = gson.fromJson(
                            json,
                            PaidModesOrderBean::class.java
                        )
                        if (apModesOrderBean != null) {
                            if (!apModesOrderBean.data.isNullOrEmpty()) {
                                if (Constants.isForeign()) {
                                    // 未安装微信或版本不支持时无法支付
                                    if (Utils.isWxAppInstalledAndSupported(
                                            getActivity(),
                                            wxapi
                                        )
                                    ) {
                                        // The prepay reply goes to payOrderCallBack.
                                        SamApi.payOrder(
                                            getActivity(),
                                            payOrderCallBack,
                                            apModesOrderBean.data
                                        )
                                    } else {
                                        showShortToast(R.string.wechat_client_not_installed);
                                    }
                                } else {
                                    // When isForeign() is false, the WeChat flow is skipped and
                                    // CommWebActivity opens a service page: the TW URL when
                                    // isForeignTaiWan() is true, otherwise the EN one.
                                    val bundle = Bundle()
                                    if (Constants.isForeignTaiWan()) {
                                        bundle.putString(
                                            "ALRETRA_COMM_WEB_URL",
                                            Constants.ALRETRA_REPLACE_SERVICE_TW_URL
                                        )
                                    } else {
                                        bundle.putString(
                                            "ALRETRA_COMM_WEB_URL",
                                            Constants.ALRETRA_REPLACE_SERVICE_EN_URL
                                        )
                                    }
                                    openActivity(CommWebActivity::class.java, bundle)
                                }
                            }
                        }
                    }
                }
            } catch (exception: Exception) {
                // A null URL, JSON that cannot be parsed or a missing "code" key all end here with
                // only a log line.
                LogX.e("***** mOnDataListener Exception : $exception")
            }
        }

        // Network failures are only logged; the labels and the selection stay as they were.
        override fun onFailure(url: String?, error: String?) {
            LogX.e("***** mOnDataListener onFailure : $error")
        }
    }

    /**
     * Handles the prepay reply from SamApi.payOrder.
     */
    var payOrderCallBack: OkHttpUtil.OnDataListener = object : OkHttpUtil.OnDataListener {
        override fun onResponse(url: String?, json: String?, headers: Headers?, response: Response?) {
            LogX.e("***** 付费模式调起支付: $json")
            // A null or empty body makes Gson return null, and then nothing happens.
            var withShortVideoBean = gson.fromJson(
                json,
                WXPayOrderBean::class.java
            )
            if (withShortVideoBean != null) {
                // errorCode 0 means prepay data arrived and WeChat can be launched. Any other code
                // is passed to PayResultActivity as ALRETRA_NET_CODE.
                if (withShortVideoBean.errorCode == 0) {
                    // 支付订单
                    wxPayReq(withShortVideoBean.responseData.app_response, 5);
                } else {
                    // The error path reports with ALRETRA_PAY_TYPE 5; the WeChat result path in
                    // onNewIntent uses 4.
                    val intent = Intent(getActivity(), PayResultActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", withShortVideoBean.errorCode)
                    bundle.putInt("ALRETRA_PAY_TYPE", 5)
                    intent.putExtras(bundle)
                    if (registerActivity != null) {
                        registerActivity!!.launch(intent)
                    }
                }
            }
        }

        override fun onFailure(url: String?, error: String?) {
            LogX.e("***** mOnDataListener onFailure : " + error);
        }
    }
    /**
     * 调起微信支付
     */
    fun wxPayReq(weixinPay: WXPayOrderBean.ResponseDataBean.AppResponseBean, wxType: Int) {
        // Static field written before sending, so WXPayEntryActivity can read which flow started
        // the payment; this class passes 5.
        WXPayEntryActivity.WXTYPE = wxType
        val request = PayReq()
        request.appId = WX_APP_ID
        request.partnerId = weixinPay.partnerid
        request.prepayId = weixinPay.prepayid
        request.packageValue = weixinPay.packageX
        request.nonceStr = weixinPay.noncestr
        // PayReq.timeStamp is a String field in the WeChat SDK, so the number is converted.
        request.timeStamp = weixinPay.timestamp.toString() + ""
        request.sign = weixinPay.sign
        // The app is registered with the same id set in request.appId before the request is sent.
        wxapi?.registerApp(WX_APP_ID)
        wxapi?.sendReq(request)
    }

    /**
     * Receives the WeChat payment result as the WX_PAY_TYPE extra and opens PayResultActivity with
     * ALRETRA_PAY_TYPE 4.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra or a null intent gives -1 or null, which matches no branch, so nothing
        // is launched.
        val intValue = intent?.getIntExtra("WX_PAY_TYPE", -1)
        // Mapping of incoming to outgoing WX_PAY_TYPE: 0 becomes 0, 1 becomes 0 and 2 becomes 1.
        when (intValue) {
            1 -> {
                val bundle = Bundle()
                bundle.putInt("WX_PAY_TYPE", 0)
                bundle.putInt("ALRETRA_PAY_TYPE", 4)
                val intent = Intent(getActivity(), PayResultActivity::class.java)
                intent.putExtras(bundle)
                registerActivity?.launch(intent)
            }
            2 -> {
                val bundle = Bundle()
                bundle.putInt("WX_PAY_TYPE", 1)
                bundle.putInt("ALRETRA_PAY_TYPE", 4)
                val intent = Intent(getActivity(), PayResultActivity::class.java)
                intent.putExtras(bundle)
                registerActivity?.launch(intent)
            }
            0 -> {
                val bundle = Bundle()
                bundle.putInt("WX_PAY_TYPE", 0)
                bundle.putInt("ALRETRA_PAY_TYPE", 4)
                val intent = Intent(getActivity(), PayResultActivity::class.java)
                intent.putExtras(bundle)
                registerActivity?.launch(intent)
            }
        }
    }

    companion object {
        /**
         * Shared by createWXAPI, registerApp and PayReq.appId, so all three use the same app id.
         */
        private const val WX_APP_ID = "YOUR_WX_APP_ID"
    }
}

/*
 * Collects shipping details for a replacement-service order on one device, submits them as a new
 * or updated order, then takes the user through WeChat payment and on to PayResultActivity.
 * initWidget reads the stored user info and the device passed in, loads the province list in the
 * background and fills the form from any existing order. The apply button runs isCheck and then
 * getReplaceProductBySku, whose presenter callback opens PayCostDialog. The dialog's payCall goes
 * through getWxappapiPay and onWxappapiPay to wxPayReq. The payment result returns through
 * onNewIntent, or on Oppo devices through onResume reading a static field of WXPayEntryActivity,
 * and onDestroy resets those statics.
 */
package com.alretra.drone.equipmentManage.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.base.BaseColor
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.commonutils.FormatUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.picker.AddressPicker
import com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.widget.WheelView
import com.briverel.hubsanlib.commonwidget.finder.entity.City
import com.briverel.hubsanlib.commonwidget.finder.entity.County
import com.briverel.hubsanlib.commonwidget.finder.entity.Province
import com.briverel.hubsanlib.commonwidget.finder.helper.AddressHelper
import com.alretra.drone.R
import com.alretra.drone.databinding.ActReplacementServiceBinding
import com.alretra.drone.equipmentManage.bean.DeviceBus
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.bean.OrderBean
import com.alretra.drone.equipmentManage.dialog.PayCostDialog
import com.alretra.drone.equipmentManage.mvp.contract.ReplacementServiceContract
import com.alretra.drone.equipmentManage.mvp.presenterImpl.ReplacementServicePresenterImpl
import com.alretra.drone.equipmentManage.utils.DeviceNetTipUtil
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.wxapi.WXPayEntryActivity
import com.alretra.drone.wxapi.bean.PayBean
import com.alretra.drone.wxapi.bean.WPayBean
import com.elnotix.util.OSUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

/**
 * 申请更换服务
 */
class ReplacementServiceActivity : BaseActivity<ReplacementServicePresenterImpl, ActReplacementServiceBinding>(),
    ReplacementServiceContract.View {

    /**
     * 用户信息
     */
    private var userInfo : UserInfoResponse? = null
    /**
     * 选择地址
     */
    private var picker: AddressPicker? = null
    /**
     * 选择省市区
     */
    private var mProvinces = ArrayList<Province>()
    /**
     * The chosen region, set either by the picker listener or by initView from an existing order
     * (with names only). It is read on submit, when the local order is patched, and to preselect
     * the picker.
     */
    private var mProvince: Province? = null
    private var mCity: City? = null
    private var mCounty: County? = null
    /**
     * 传递过来的 设备详情
     */
    private var device: MyEquipment? = MyEquipment()
    /**
     * 是否更新飞行记录
     */
    private var isUpdateRecord: Boolean = false
    /**
     * 微信SDK
     */
    private var wxapi : IWXAPI? = null
    /**
     * 支付对话框
     */
    private var payDialog: PayCostDialog? = null

    override fun initPreData(): ReplacementServicePresenterImpl {
        return ReplacementServicePresenterImpl(this)
    }

    /**
     * Order matters: device must be read before initView, which reads device.order. initData is
     * started before initView, but it only finishes loading provinces asynchronously.
     */
    override fun initWidget() {
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo()
        /** 设备详情 */
        device = intent.getParcelableExtra("AIRBEAN")
        /* 获得IWXAPI 实例 */
        wxapi =  WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        /* 初始化 页面 */
        initTitle()
        initData()
        initView()

        /** 获得省市区 */
        mVBind.rlShipAddressLayout.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // The picker is built lazily on the first tap. If provinces have not loaded yet,
                // initRegionDialog returns without building it, showRegion does nothing, and the
                // next tap tries again.
                if (picker== null){
                    initRegionDialog()
                }
                showRegion()
            }
        })//获得省市区
        /** 申请售后保护 */
        mVBind.applyReplacementService.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (isCheck()){
                    // The wait indicator is hidden again by onUpdateProductService,
                    // onReplaceProductService or showMessage.
                    showWait(true)
                    getReplaceProductBySku()
                }
            }
        })//申请售后保护
        /** 更新飞行记录状态 */
        mVBind.rlFlyRecordLayout.setOnClickListener {
            // Flipping the view's selected state is what actually changes the submitted flight_log
            // value.
            isUpdateRecord = isUpdateRecord.not()
            mVBind.imgFlyRecordLable.isSelected = isUpdateRecord
        }
    }

    /**
     * With an order, pay_status 0 or 2 gives an editable, prefilled form and 1 gives a read-only
     * form. Any other status only sets the flight-log mark and the price. Without an order but
     * with a product, only the product's cny price is shown.
     */
    private fun initView() {
        /** 从设备详情传递过来的设备信息 */
        if (device?.order != null) {//有订单时
            isUpdateRecord =  device?.order?.flight_log == 1
            mVBind.imgFlyRecordLable.isSelected = isUpdateRecord//更新飞行记录标识
            mVBind.tvReplacementServicePrice.text = "¥${device?.order?.product_price }"//价格
            when(device?.order?.pay_status) {//支付状态 1为已支付
                0 , 2 -> {
                    mVBind.applyReplacementService.visibility = View.VISIBLE
                    /** 邮箱 */
                    mVBind.edEmail.isEnabled =  true
                    /** 收货人 */
                    mVBind.edName.isEnabled =  true
                    /** 电话 */
                    mVBind.etTelephone.isEnabled =  true
                    /** 地址 */
                    mVBind.rlShipAddressLayout.isEnabled =  true
                    mVBind.imgShipAddress.visibility = View.VISIBLE
                    /** 详细地址 */
                    mVBind.tvDetailAddress.isEnabled =  true
                    /** 是否更新飞行记录 */
                    mVBind.rlFlyRecordLayout.isEnabled = true
                    /** 初始化 信息 */
                    /** 邮箱 */
                    mVBind.edEmail.setText(device?.order?.email_address)
                    /** 收货人 */
                    mVBind.edName.setText(device?.order?.name)
                    /** 电话 */
                    mVBind.etTelephone.setText(device?.order?.phone)
                    /** 地址 */
                    if (mProvince==null){
                        mProvince = Province()
                    }
                    mProvince?.name = device?.order?.province
                    if (mCity==null){
                        mCity = City()
                    }
                    mCity?.name = device?.order?.city
                    /** 详细地址 */
                    if (mCounty==null){
                        mCounty = County()
                    }
                    // The stored address is the county and the detail joined by a dash. For
                    // example, "Haidian-Road 5-B" gives county "Haidian" and detail "Road 5-B",
                    // because the second split uses limit 2. "Road 5" with no dash gives an empty
                    // county and the whole text as the detail.
                    val address = device?.order?.address?.split("-")
                    if (address!=null&&address.size>1){
                        mCounty?.name = device?.order?.address?.split("-")?.get(0)
                        mVBind.tvDetailAddress.setText(device?.order?.address?.split("-", limit = 2)?.get(1))
                    }else{
                        mCounty?.name = ""
                        mVBind.tvDetailAddress.setText(device?.order?.address)
                    }

                    mVBind.tvShipAddress.text = "${mProvince?.name} ${mCity?.name} ${if (mCounty!=null) mCounty?.name else ""}"
                }
                1 -> {//支付成功
                    mVBind.applyReplacementService.visibility = View.GONE
                    /** 邮箱 */
                    mVBind.edEmail.setText(device?.order?.email_address)
                    /** 收货人 */
                    mVBind.edName.setText(device?.order?.name)
                    /** 电话 */
                    mVBind.etTelephone.setText(device?.order?.phone)
                    /** 地址 */
                    val address = device?.order?.address?.split("-", limit = 2)
                    if (address!=null&&address.size>1){
                        mVBind.tvShipAddress.text = "${device?.order?.province} ${device?.order?.city} ${if (address!=null&&address.size>0) address[0] else ""}"
                        mVBind.tvDetailAddress.setText(if (address!=null&&address.size>0) address[1] else "")
                    }else{
                        mVBind.tvShipAddress.text = ""
                        mVBind.tvDetailAddress.setText(device?.order?.address)
                    }

                    // A paid order is shown read-only and its apply button is hidden, so it cannot
                    // be resubmitted from here.
                    mVBind.edEmail.isEnabled =  false
                    mVBind.edName.isEnabled =  false
                    mVBind.etTelephone.isEnabled =  false
                    mVBind.rlShipAddressLayout.isEnabled =  false
                    mVBind.imgShipAddress.visibility = View.GONE
                    mVBind.tvDetailAddress.isEnabled =  false
                    mVBind.rlFlyRecordLayout.isEnabled = false
                }
            }

        } else if(device?.product!=null){//更换产品
            mVBind.tvReplacementServicePrice.text = "¥${device?.product?.cny }"//价格
        }
    }

    /**
     * 检测信息
     * 1- 收货人
     * 2- 邮箱
     * 3- 地址
     * 4- 详细地址
     */
    private fun isCheck(): Boolean {
        // The checks run in order: name, email present, email format, region text, detail text.
        // The first failure shows its toast and returns false, so only one message appears. The
        // telephone is not checked.
        if (TextUtils.isEmpty("${mVBind.edName.text}")){
            showShortToast(getString(R.string.land_compellation))
            return false
        }
        if (TextUtils.isEmpty("${mVBind.edEmail.text}")){
            showShortToast(getString(R.string.land_shipping_email))
            return false
        }
        if (FormatUtil.isEmail("${mVBind.edEmail.text}").not()){
            showShortToast(getString(R.string.please_fill_correct_email))
            return false
        }
        if (TextUtils.isEmpty(mVBind.tvShipAddress.text.toString())){
            showShortToast(getString(R.string.land_shipping_address))
            return false
        }else if (TextUtils.isEmpty("${mVBind.tvDetailAddress.text}")){
            showShortToast(getString(R.string.land_detailed_address))
            return false
        }
        return true
    }

    /**
     * 1- 提交信息 到服务器
     * 2- 之后执行 支付
     */
    private fun getReplaceProductBySku() {
        // "email" comes from the stored user's account, while "email_address" is the address typed
        // into the form. The same device.order test decides both whether orderid is sent and which
        // presenter method is called.
        val bodys = FormBodys.Builder()
            .apply {
                this.add("email", userInfo?.email)
                this.add("name", "${mVBind.edName.text}")
                this.add("email_address", "${mVBind.edEmail.text}")
                this.add("phone", "${mVBind.etTelephone.text}")
                this.add("post_code", "")
                this.add("country", "中国")
                this.add("province", mProvince?.name)
                // Region names are sent as stored, so a city or county named "其他" is submitted
                // even though the picker listener hides it from the displayed text.
                this.add("city", mCity?.name)
                // The county and detail address travel joined by a dash in one field; initView
                // splits on the first dash when an unpaid order is reloaded, so a dash typed into
                // the detail text stays in the detail field.
                this.add("address", "${mCounty?.name}-${mVBind.tvDetailAddress.text}")
                this.add("sn", device?.serial_number)
                this.add("flight_log", if (mVBind.imgFlyRecordLable.isSelected) 1 else 0)
                this.add("currency_type", "cny")
                if (device?.order !=null ){//更新 订单
                    this.add("orderid", device?.order?.orderid)
                }
            }.build()
        if (device?.order !=null ){//更新 订单
            mPresenter.onUpdateProductService(bodys)
        }else{//申请更新订单
            mPresenter.onReplaceProductService(bodys)
        }

    }

    /**
     * 提交信息到服务器成功之后
     * 获得支付所需要的选项
     * @param orderid 订单ID
     */
    private fun getWxappapiPay(orderid: String) {
        // Only the order id is sent; the presenter's answer arrives in onWxappapiPay.
        val map = HashMap<String ,String >()
        map["orderid"] = orderid
        (mPresenter as ReplacementServicePresenterImpl).onWxappapiPay("https://pay.example/wxappapipay.php",map)
    }

    /**
     * 显示支付弹窗
     */
    private fun showPayDialog() {
        // The dialog shows device.order. After creation this is the server's order; after an
        // update it is the local copy patched in onUpdateProductService. The dismiss listener
        // re-enables the apply button that those callbacks disabled.
        payDialog = PayCostDialog(this,device?.order,0,
            object : PayCostDialog.PayCallBack{
                override fun payCall(orderBean: OrderBean?) {
                    getWxappapiPay(orderBean?.orderid!!)
                }

            }
        ).apply {
            setOnDismissListener { mVBind.applyReplacementService.isEnabled = true }//让按钮恢复点击状态
        }
        payDialog?.show()
    }

    /** 发送请求到 微信支付 */
    private fun wxPayReq(weixinPay: PayBean) {
        // WXTYPE is a static shared with WXPayEntryActivity. It is set to 0 before each request
        // and back to -1 in onDestroy.
        WXPayEntryActivity.WXTYPE = 0 //重置支付类型
        val req = PayReq()
        req.appId = "YOUR_WECHAT_APP_ID"
        req.partnerId = weixinPay.partnerid//商户号
        req.prepayId = weixinPay.prepayid//预授权码
        req.packageValue = weixinPay.wx_package//扩展字段
        req.nonceStr = weixinPay.noncestr//随机字符
        req.timeStamp = weixinPay.timestamp//时间戳
        req.sign = weixinPay.sign//签名
        /* 注册应用 */
        wxapi!!.registerApp("YOUR_WECHAT_APP_ID")
        wxapi!!.sendReq(req)
    }

    /**
     * 初始化数据 如省市区
     */
    private fun initData() {
        // The province list is read on an io thread and copied into the field on the main thread.
        // The lambda's local mProvinces shadows the field. The wait indicator is hidden on either
        // completion or error. After an error the list stays empty, so initRegionDialog shows its
        // network toast.
        showWait(true)
        addSubscription(
            Observable.create(ObservableOnSubscribe<java.util.ArrayList<Province>> {
                var mProvinces = AddressHelper.getAddressProvice(this)
                it.onNext(mProvinces)
                it.onComplete()
            }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (
                    {
                        // Clearing and refilling keeps the same list instance, which is the one
                        // later handed to AddressPicker.
                        mProvinces.clear()
                        mProvinces.addAll(it)
                    },
                    {
                        showWait(false)
                    },
                    {
                        showWait(false)
                    }
                )
        )
    }

    private fun initTitle() {
        mVBind.ntbReplacementService.setNtbWhiteBg(true)
        mVBind.ntbReplacementService.setTitleText(getString(R.string.replacement_service_apply))
        mVBind.ntbReplacementService.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

    /**
     * 显示 地址选择框
     */
    private fun showRegion() {
        picker?.show()
    }

    /**
     * 初始化 地址
     */
    private fun initRegionDialog() {
        // Without loaded provinces no picker is built, and picker stays null so the next tap
        // retries.
        if (mProvinces.size == 0) {
            showShortToast(getString(R.string.device_net_tip2))
            return
        }
        picker = AddressPicker(this, mProvinces)
        picker?.setTitleText(getString(R.string.select_shipping_region))
        picker?.setTitleTextColor(BaseColor.color_title)
        picker?.setTitleTextSize(16)
        picker?.setCancelTextSize(14)
        picker?.setSubmitTextSize(14)
        picker?.setTopLineColor(BaseColor.color_line)
        picker?.setSubmitTextColor(BaseColor.color_title)
        picker?.setCancelTextColor(BaseColor.color_weaken)
        picker?.setTextColor(BaseColor.color_title)
        picker?.setDividerConfig(
            WheelView.DividerConfig()
                .setRatio(1F)
                .setVisible(true)
                .setThick(2F)
                .setColor(BaseColor.color_line)
        )
        picker?.setColumnWeight(0.25F, 0.375F, 0.375f)
        // If any of the three region fields is unset, the first province, its first city and that
        // city's first county are preselected. Otherwise the previous choice, or the one rebuilt
        // from the order, is restored.
        if (mProvince == null || mCity==null || mCounty == null) {
            picker?.setSelectedItem(
                mProvinces[0],
                mProvinces[0].districts.get(0) as City,
                mProvinces[0].districts.get(0).districts.get(0) as County
            )
        } else {
            picker?.setSelectedItem(
                mProvince!!,
                mCity!!,
                mCounty!!
            )
        }
        // Builds the region text with a single space only between non-empty parts, and skips any
        // city or county named "其他". For example, province "广东", city "其他" and county "X" give "广东
        // X".
        picker?.setOnAddressPickListener { mProvince1: Province?, mCity1: City?, mCounty1: County? ->
            mProvince = mProvince1
            mCity = mCity1
            mCounty = mCounty1
            val buffer = StringBuffer()
            if (mProvince != null) {
                buffer.append(mProvince?.name)
            }
            if (mCity != null) {
                //添加城市为其他时，不显示城市
                if (mCity?.name.equals("其他", ignoreCase = false)) {
                    buffer.append("")
                } else if (!TextUtils.isEmpty(buffer.toString())) {
                    buffer.append(" " + mCity?.name)
                } else {
                    buffer.append(mCity?.name)
                }
            }
            if (mCounty != null) {
                //添加区为其他时，不显示区
                if (mCounty?.name.equals("其他", ignoreCase = false)) {
                    buffer.append("")
                } else if (!TextUtils.isEmpty(buffer.toString())) {
                    buffer.append(" " + if (mCounty != null) mCounty!!.name else "")
                } else {
                    buffer.append(if (mCounty != null) mCounty!!.name else "")
                }
            }
            mVBind.tvShipAddress.text = buffer.toString()
        }
    }

    /**==========================提交成功到服务器===================**/

    /**
     * 更新 服务
     * @param result
     */
    override fun onUpdateProductService(result: BaseResponseBean<OrderBean>?) {
        // Codes 100 and 997 are both handled as success. The local order is then patched with
        // exactly what was submitted, in the same county-dash-detail address format, so the pay
        // dialog and a later reload of the form see the new values.
        showWait(false)
        if (result?.code == 100 || result?.code == 997) {//成功
            //更新信息
            device?.order?.email_address = "${mVBind.edEmail.text}"
            device?.order?.name = "${mVBind.edName.text}"
            device?.order?.phone = "${mVBind.etTelephone.text}"
            device?.order?.province = mProvince?.name
            device?.order?.city = mCity?.name
            device?.order?.address = "${mCounty?.name}-${mVBind.tvDetailAddress.text}"

            device?.order?.flight_log = if (mVBind.imgFlyRecordLable.isSelected) 1 else 0

            // The sticky DeviceBus event tells listeners on RxBus that device data changed.
            RxBus.getDefault().postSticky(DeviceBus())    //更新一下 列表

            // The button stays disabled while the pay dialog is open; the dialog's dismiss
            // listener turns it back on.
            mVBind.applyReplacementService.isEnabled = false
            /*调起支付框*/
            showPayDialog()
        }else{//失败
            mVBind.applyReplacementService.isEnabled = true
            showShortToast(DeviceNetTipUtil.obtainProductServiceNetTip(this, result?.code!!.toInt()))
        }
    }

    /**
     * 新建 服务
     * @param result
     */
    override fun onReplaceProductService(result: BaseResponseBean<OrderBean>?) {
        showWait(false)
        // Success also needs a non-null order. Storing it in device.order makes the next
        // submission take the update path with this orderid.
        if (result?.code == 100  && result.data!=null) {//成功
            device?.order = result.data
            RxBus.getDefault().postSticky(DeviceBus())    //更新一下 列表
            mVBind.applyReplacementService.isEnabled = false
            /*调起支付框*/
            showPayDialog()
        }else{//失败
            // On failure the button is re-enabled and the result code is turned into a message by
            // DeviceNetTipUtil.
            mVBind.applyReplacementService.isEnabled = true
            showShortToast(DeviceNetTipUtil.obtainProductServiceNetTip(this, result?.code!!.toInt()))
        }
    }

    override fun showErrorView(msg: String?) {
        showWait(false)
    }

    /**
     * The wait indicator is hidden and the button re-enabled for every method. Payment-related
     * methods show a fixed payment-failed text, the two submission methods show the server
     * message, and any other method shows nothing.
     */
    override fun showMessage(message: String?, method: String?) {
        showWait(false)
        mVBind.applyReplacementService.isEnabled = true
        if (method.equals("getEquipmentDetails",ignoreCase = false) ||method.equals("onWxappapiPay",ignoreCase = false)   ){
            showShortToast(getString(R.string.wechat_payment_failed))
        }else if (method.equals("onReplaceProductService",ignoreCase = false) ||method.equals("onUpdateProductService",ignoreCase = false)   ){
            showShortToast(message)
        }
    }
    /**==========================提交成功到服务器===================**/

    /**
     * 设备详情返回，根据订单支付状态跳转
     * @param result
     */
    override fun getEquipmentDetails(result: BaseResponseBean<MyEquipment>?) {
        // Reached only after a type-2 payment result. A paid order goes to jumpPayResult(1) with
        // WX_PAY_TYPE. Any other state sends ALRETRA_NET_CODE 1, and a failed lookup forwards the
        // server code or 1. Every path finishes this activity.
        showWait(false)
        if (result?.code == 100) {//成功
            device = result.data!!
            if (device?.order != null  && device?.order?.pay_status == 1) {
                jumpPayResult(1)    //跳转 到 支付反馈
            }else{
                mVBind.applyReplacementService.isEnabled = true
                val bundle =  Bundle()
                bundle.putInt("ALRETRA_NET_CODE",1)
                openActivity(PayResultActivity::class.java, bundle)
                finish()
            }
        }else{//失败
            mVBind.applyReplacementService.isEnabled = true
            //返回 服务器的错误标识
            val bundle =  Bundle()
            bundle.putInt("ALRETRA_NET_CODE",result?.code ?: 1)
            openActivity(PayResultActivity::class.java, bundle)
            finish()
        }
    }

    /**
     * 获取微信支付参数的结果
     * @param result
     */
    override fun onWxappapiPay(result: BaseResponseBean<WPayBean>?) {
        // Code 99 is forwarded as ALRETRA_NET_CODE. Otherwise errorCode 0 with app_response
        // launches WeChat, errorCode 0 without app_response forwards 1, and any other errorCode is
        // forwarded. None of these branches finishes this activity.
        if (result?.code == 99) {
            mVBind.applyReplacementService.isEnabled = true
            val bundle =  Bundle()
            //返回 服务器的错误标识
            bundle.putInt("ALRETRA_NET_CODE",result?.code!!)
            openActivity(PayResultActivity::class.java, bundle)
        }else{
            if (result?.errorCode == 0) {
                if (result.responseData?.app_response==null){//没有支付信息
                    mVBind.applyReplacementService.isEnabled = true
                    val bundle =  Bundle()
                    bundle.putInt("ALRETRA_NET_CODE",1)
                    openActivity(PayResultActivity::class.java, bundle)
                    return
                }
                /*拉起微信支付*/
                if (Utils.isWxAppInstalledAndSupported(mBContext,wxapi)){
                    wxPayReq( result.responseData?.app_response!!)
                }else{
                    // The button stays disabled here until the pay dialog is dismissed.
                    showShortToast(com.alretra.drone.R.string.wechat_client_not_installed)
                }
            }else{
                mVBind.applyReplacementService.isEnabled = true
                val bundle =  Bundle()
                bundle.putInt("ALRETRA_NET_CODE",result?.errorCode!!)
                openActivity(PayResultActivity::class.java, bundle)
            }
        }
    }

    /**
     * 微信支付回调后 做的跳转
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing WX_PAY_TYPE gives -1, which matches no branch, but the dialog is still
        // dismissed and its listener re-enables the button. Types 0 and 1 are forwarded unchanged
        // as ALRETRA_NET_CODE; type 2 asks the server for the order state.
        val wxPayType = intent.getIntExtra("WX_PAY_TYPE", -1)
        payDialog?.dismiss()
        when (wxPayType) {
            0 ->
            {
                val bundle =  Bundle()
                bundle.putInt("ALRETRA_NET_CODE",0)
                openActivity(PayResultActivity::class.java, bundle)
                finish()
            }

            1 ->
            {
                val bundle =  Bundle()
                bundle.putInt("ALRETRA_NET_CODE",1)
                openActivity(PayResultActivity::class.java, bundle)
                finish()
            }
            2 -> //查询设备详情确认订单状态
            {
                showWait(true)
                getDeviceDetails()
            }
        }
    }

    /**
     * OPPO的兼容问题
     */
    override fun onResume() {
        super.onResume()
        // On Oppo devices this runs on every resume, including the first. The dialog is dismissed
        // each time, and only a static value of 0, 1 or 2 leads anywhere. The -1 written in
        // onDestroy falls through.
        if (OSUtils.isOppo()) {
            payDialog?.dismiss()
            when (WXPayEntryActivity.WXYUANSHENGPEI) {
                0 ->
                {
                    val bundle =  Bundle()
                    bundle.putInt("ALRETRA_NET_CODE",0)
                    openActivity(PayResultActivity::class.java, bundle)
                    finish()
                }
                1 ->
                {
                    val bundle =  Bundle()
                    bundle.putInt("ALRETRA_NET_CODE",1)
                    openActivity(PayResultActivity::class.java, bundle)
                    finish()
                }
                2 -> //查询设备详情确认订单状态
                {
                    showWait(true)
                    getDeviceDetails()
                }
            }
        }
    }

    /**==========================支付成功处理===================**/
    /**
     * 跳转到 支付反馈页面
     * @param result 支付结果类型
     */
    private fun jumpPayResult(result: Int) {
        // Unlike the other exits, this passes WX_PAY_TYPE plus the device's product instead of
        // ALRETRA_NET_CODE.
        val bundle =  Bundle()
        bundle.putInt("WX_PAY_TYPE",result)
        bundle.putParcelable("WX_PAY_SKU",device?.product)
        openActivity(PayResultActivity::class.java, bundle)
        finish()
    }

    /**
     * 获得 设备 详情信息
     * 根据订单状态 进行处理
     */
    private fun getDeviceDetails() {
        // The device is looked up by serial number alone; the answer arrives in
        // getEquipmentDetails.
        val bodys = FormBodys.Builder()
            .apply {
                this.add("sn",device?.serial_number)
            }.build()
        mPresenter.getEquipmentDetails(bodys)
    }

    override fun onDestroy() {
        // Resetting both statics keeps a later instance from acting, in onResume on Oppo devices,
        // on a payment result left over from this one.
        WXPayEntryActivity.WXYUANSHENGPEI = -1
        WXPayEntryActivity.WXTYPE = -1
        super.onDestroy()
    }
}

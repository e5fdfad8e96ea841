/*
 * Walks a connected drone through registration in three screens, tracked by currentStep: 1 shows
 * the aircraft picture, 2 collects email and phone, 3 confirms success and opens the control
 * screen. While it is open, MyHandler keeps asking the drone for its serial number, and drone
 * events update the controller SN and the send button. On step 2, location permission leads to a
 * country code, taken from preferences, from a GPS fix polled by localRunnalble, or from fixed
 * developer coordinates. If HbsAgentHelpers allows that area for the activation SN, register()
 * posts to HubApi, and registerCallBack moves to step 3 or back to the form. After success, a
 * care-refresh offer may follow through the presenter callbacks, a WeChat payment and
 * PayResultActivity, all launched through registerActivity, which initWidget must set up first.
 */
package com.alretra.drone.activities.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.dialog.BuyExchangeDialog
import com.alretra.drone.activities.dialog.GiveAwayTipsDialog
import com.alretra.drone.activities.helpers.HbsAgentHelpers
import com.alretra.drone.activities.mvp.contract.BuyExchangeContract
import com.alretra.drone.activities.mvp.presenterImpl.BuyExchangePresenterImpl
import com.alretra.drone.databinding.ActivityActivationBinding
import com.alretra.drone.equipmentManage.activity.PayResultActivity
import com.alretra.drone.equipmentManage.bean.BindDeviceBus
import com.alretra.drone.equipmentManage.bean.OrderBean
import com.alretra.drone.equipmentManage.bean.ProductBySku
import com.alretra.drone.equipmentManage.dialog.PayCostDialog
import com.alretra.drone.equipmentManage.utils.DevicInfoUtil
import com.alretra.drone.equipmentManage.utils.DeviceNetTipUtil
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.bean.ActivationResponse
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.hutils.ValidateHelper
import com.alretra.drone.ucenter.newUserCenter.CommWebActivity
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.MD5Util
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.wxapi.WXPayEntryActivity
import com.alretra.drone.wxapi.bean.PayBean
import com.alretra.drone.wxapi.bean.WPayBean
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonActivation
import com.bridalor.utils.AirImage
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import com.lorbelix.StartActivityManager
import com.elnotix.util.OSUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import net.tsz.afinal.http.AjaxCallBack
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Acts as the presenter's view, a click handler for the action button and a listener for drone
 * events. All three feed the same step and purchase state held in the fields below.
 */
class ActivationActivity : BaseActivity<BuyExchangePresenterImpl, ActivityActivationBinding>(), View.OnClickListener,
    AlretraDroneInterfaces.OnDroneListener, BuyExchangeContract.View {
    /**
     * Read from preferences in initWidget. When either flag is set, the DEV_POSITIONING_*
     * preferences can replace the real location with fixed coordinates.
     */
    private var isDeveloperMode = false
    private var isDeveloperTest = false
    /**
     * Created in initWidget. From then until onDestroy clears its queue, it re-sends the
     * serial-number request every 500 ms.
     */
    internal var mMyHandler: MyHandler? = null
    private var app: AlretraDroneApplication? = null
    @JvmField
    var drone: AlretraDrone? = null
    /**
     * 1 = intro picture, 2 = contact form, 3 = success. onClick chooses its action by this value,
     * and step2() and setSucces() are the only places that change it.
     */
    private var currentStep = 1
    /**
     * Defaults to true when the preference is absent. Only when it is false does initWidget load
     * userInfo and prefill the form.
     */
    private var isCustomerMode = true
    /**
     * Filled by check() right before register() uses it in the request and in the MD5 verify
     * string.
     */
    private var emailStr = ""
    /**
     * Holds the literal "noNumber" when isInAreaCheck() is false, so the phone check in check()
     * still passes.
     */
    private var phoneStr = ""
    /**
     * Controller serial number. The REMOTE_SN event sets it, a disconnection event clears it, and
     * check() reads it again from the drone.
     */
    private var remoteSn: String? = null
    private var userInfo: UserInfoResponse? = null
    @JvmField
    var cacheDisposable = HashMap<String, Disposable?>()
    @JvmField
    var mLocation: Location? = null
    var localHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Counts failed GPS polls. dealStep2 resets it to 0 before each new polling run.
     */
    var countReq: Int = 0
    /**
     * Polls the drone's GPS manager once per second. With a fix, it resolves the country off the
     * main thread and then authorizes and registers. After ten misses, it falls back to
     * Utils.getAreaCode for the same authorization check.
     */
    private val localRunnalble: Runnable = object : Runnable {
        override fun run() {
            mLocation = drone?.gpsManager?.location
            if (mLocation == null) {
                // Tracing the count: dealStep2 posts the first run after 1 s, and each miss adds
                // one. The tenth miss, about 10 s in, makes countReq 10, so polling stops and the
                // fallback runs.
                countReq++
                if (countReq >= 10) {
                    stopProgressDialog()
                    localHandler.removeCallbacks(this)
                    val activationSN = drone?.airBaseParameters?.activationSN!!
                    if (!activationSN.isNullOrEmpty()) {
                        //判断是否有权限激活
                        val areaCode = Utils.getAreaCode(activity)
                        val authorized =
                            HbsAgentHelpers.getInstance(areaCode).whethertRestrictActivationForSN(activationSN)
                        if (authorized) {
                            register()
                        } else {
                            showAreaErrorTips()
                        }
                    }
                } else {
                    // Re-posts itself until a fix arrives or the tenth miss.
                    localHandler.postDelayed(this, 1000)
                }
            } else {
                // Stops further polling once a fix is available, so only this one lookup runs.
                localHandler.removeCallbacks(this)
                //通过 经纬度 判断区域code
                Observable.create { e: ObservableEmitter<String> ->
                    if ((isDeveloperMode || isDeveloperTest) && PreferencesUtils.getInstance()
                            .getBoolean("DEV_POSITIONING_ABROAD_FLAG", false)
                    ) {
                        //模拟在国外
                        Utils.getCountryCode(
                            activity,
                            41.387036,
                            -105.992575
                        ) { area ->
                            e.onNext(area)
                            e.onComplete()
                        }
                    } else if ((isDeveloperMode || isDeveloperTest) && PreferencesUtils.getInstance()
                            .getBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)
                    ) {
                        //模拟在国外
                        Utils.getCountryCode(
                            activity,
                            4.575728,
                            102.034665
                        ) { area ->
                            e.onNext(area)
                            e.onComplete()
                        }
                    } else {
                        // Only the real-fix branch saves the area under ALRETRA_COUNTRY_NAME.
                        // Later dealStep2 calls then skip GPS and use the saved code; simulated
                        // areas are never saved.
                        Utils.getCountryCode(
                            activity, mLocation!!.latitude, mLocation!!.longitude
                        ) { area ->
                            LogX.e("test.user log 当前区域Code：" + area)
                            PreferencesUtils.getInstance()
                                .putString(Constants.ALRETRA_COUNTRY_NAME, area)
                            e.onNext(area)
                            e.onComplete()
                        }
                    }
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<String> {
                        override fun onSubscribe(d: Disposable) {
                            // Kept in mDisposable, which this class does not add to
                            // cacheDisposable, unlike the dealStep2 subscription.
                            mDisposable = d
                        }

                        override fun onNext(data: String) {
                            stopProgressDialog()
                            // isDomestic returns 0 only for a null or empty area, so only an
                            // unresolved lookup shows the location tip. Any non-empty code goes on
                            // to the SN check.
                            if (isDomestic(data) == 0) {
                                showShortToast(getString(R.string.permissions_location_tip1))
                            } else {
                                val activationSN = drone?.airBaseParameters?.activationSN!!
                                if (!activationSN.isNullOrEmpty()) {
                                    //判断是否有权限激活
                                    val authorized =
                                        HbsAgentHelpers.getInstance(data).whethertRestrictActivationForSN(activationSN)
                                    if (authorized) {
                                        register()
                                    } else {
                                        showAreaErrorTips()
                                    }
                                }
                            }
                        }

                        // A failed lookup ends the same way as an empty area: the progress dialog
                        // closes and the location tip is shown.
                        override fun onError(e: Throwable) {
                            stopProgressDialog()
                            showShortToast(getString(R.string.permissions_location_tip1))
                        }

                        override fun onComplete() {
                        }
                    })
            }
        }
    }

    /**
     * The presenter is built with this activity as its view, so the on* callbacks below receive
     * its answers.
     */
    override fun initPreData(): BuyExchangePresenterImpl {
        return BuyExchangePresenterImpl(this)
    }

    /**
     * Order matters here. wxapi, drone and mMyHandler must exist before the first serial request
     * and the handler loop start, and registerActivity must be registered before any
     * PayResultActivity launch.
     */
    override fun initWidget() {
        isDeveloperMode = PreferencesUtils.getInstance()
            .getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance()
            .getBoolean("DEV_DEVELOPER_TESTER", false)
        // The same wxapi is reused by wxPayReq for every payment request.
        wxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app?.drone
        mMyHandler = MyHandler(this)
        val modelName: String? = drone?.airBaseParameters?.modelName
        LogX.e("飞机名字$modelName")
        // With a known model name the picture is chosen by name; otherwise it is chosen by serial
        // number.
        if (!drone?.airBaseParameters?.modelName.isNullOrEmpty()) {
            AirImage.optAirNameSetMainImage(this, drone, mVBind.airPic)
        } else {
            AirImage.optAirSNSetMainImage(this, drone, mVBind.airPic)
        }
        // Asks for the serial once now. MyHandler then repeats the request, starting 200 ms later
        // and every 500 ms after that.
        sendActivationAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value)
        val msg = Message()
        msg.what = 1
        mMyHandler?.sendMessageDelayed(msg, 200)
        mVBind.action.setOnClickListener(this)
        mVBind.processBg.setOnClickListener(this)
        isCustomerMode = PreferencesUtils.getInstance()
            .getBoolean("IS_CUSTOMER_MODE", true)
        // Only a signed-in, non-customer session has userInfo. In customer mode the fields start
        // empty and userInfo stays null.
        if (!isCustomerMode) {
            userInfo = PreferencesUtils.getInstance()
                .prefUserInfo
            mVBind.email.setText(userInfo?.email)
            mVBind.phone.setText(userInfo?.mobile)
        }
        // Paired with removeDroneListener in onDestroy, so drone events stop reaching this
        // activity after it is destroyed.
        if (null != drone) {
            drone?.events?.addDroneListener(this)
        }
        // The Activity Result API requires registration before the activity reaches STARTED, which
        // is why this happens during widget setup rather than at launch time.
        registerActivity = this.registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A toast is shown only for ALRETRA_PAY_TYPE 1, and only when WX_PAY_TYPE is absent
                // or 0, or the net code is 0 or more. A missing net code reads as -1.
                val netCode = result.data!!.getIntExtra("ALRETRA_NET_CODE", -1)
                val getPayType: Int = result.data!!
                    .getIntExtra("ALRETRA_PAY_TYPE", 0)
                // Example: a result with ALRETRA_PAY_TYPE 1 and ALRETRA_NET_CODE 99 gives netCode
                // 99 ≥ 0, so a care-refresh toast appears even if WX_PAY_TYPE is non-zero.
                if ((result.data!!.getIntExtra("WX_PAY_TYPE", 0) == 0
                            || netCode >= 0) && getPayType == 1
                ) {
                    // The Taiwan locale gets its own wording of the same care-refresh message.
                    if (Constants.isForeignTaiWan()) {
                        showShortToast(getString(R.string.alretra_care_refresh18))
                    } else {
                        showShortToast(getString(R.string.alretra_care_refresh5))
                    }
                }
            }
        }
    }

    /**
     * A cached dialog, so repeated refusals do not stack dialogs. The dismiss listener clears it,
     * so the next call builds a fresh one.
     */
    private var areaErrorTipsDialog: CommonDialog? = null
    fun showAreaErrorTips() {
        if (areaErrorTipsDialog == null) {
            // The left button gets an empty label and only dismisses, just like the right one.
            areaErrorTipsDialog = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.does_not_support_local_sales)
                .setLeftButton("") { dialog, which -> dialog.dismiss() }
                .setRightButton(R.string.i_got_it) { dialog, which -> dialog.dismiss() }
                .setDisListener { areaErrorTipsDialog = null }
                .build()
        }
        areaErrorTipsDialog?.show()
    }

    /**
     * Sends the activation SN to the presenter. The answer arrives in onCarefreeProductBySn.
     */
    private fun getCarefreeProductBySn() {
        val activationSN = drone?.airBaseParameters?.activationSN!!
        if (!activationSN.isNullOrEmpty()) {
            val user: MutableMap<String, String> = HashMap()
            user["sn"] = activationSN
            mPresenter.onCarefreeProductBySn(user)
        }
    }

    /**
     * Asks whether this SN can buy the care-refresh service. The answer arrives in
     * onCanBuyCarefree.
     */
    private fun getCanBuyCarefree() {
        val activationSN = drone?.airBaseParameters?.activationSN!!
        if (!activationSN.isNullOrEmpty()) {
            val user: MutableMap<String, String> = HashMap()
            user["sn"] = activationSN
            mPresenter.onCanBuyCarefree(user)
        }
    }

    /**
     * Cleans up in reverse of setup: stops GPS, detaches the drone listener, drains both handler
     * queues, resets the static WeChat result flags and unregisters the launcher before super.
     */
    override fun onDestroy() {
        val application = AlretraApplication.getApplication() as AlretraDroneApplication
        application.drone.gpsManager.closeLocation()
        if (null != drone) {
            drone?.events?.removeDroneListener(this)
        }
        mMyHandler?.removeCallbacksAndMessages(null)
        localHandler.removeCallbacks(localRunnalble)
        // Set to -1 so a payment result left over from this screen is not read by a later
        // onResume.
        WXPayEntryActivity.WXYUANSHENGPEI = -1
        WXPayEntryActivity.WXTYPE = -1
        registerActivity?.unregister()
        super.onDestroy()
    }

    /**
     * Only the action button is handled, and what it does depends on currentStep.
     */
    override fun onClick(view: View?) {
        if (view === mVBind.action) {
            if (currentStep == 1) {
                step2()
            } else if (currentStep == 2) {
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                // When PermissionUtil.isProhibit returns 1, the system location request is made
                // directly. Otherwise an explanation dialog comes first, and the request follows
                // only if the user taps its accept button.
                if (PermissionUtil.isProhibit(activity, 1) == 1) {
                    PermissionReq.with(activity).permissions(*permissions).result(object : ResultListener() {
                        override fun onGranted() {
                            super.onGranted()
                            dealStep2()
                        }

                        // A denial routes to the app-settings dialog instead of asking again.
                        override fun onDenied() {
                            PermissionUtil.showGoSetDialog(activity, 11)
                        }
                    }).request()
                } else {
                    val dialog = CommonDialog.BuilderType(activity)
                        .setDialogType(CommonDialog.TITLE_TIPS)
                        .setTitle(R.string.permission_set_title)
                        .setContent(activity.getString(R.string.google_shelves_updata_tip))
                        .setLeftButton(
                            activity.resources.getString(R.string.google_shelves_updata_deny)
                        ) { dialog, which ->
                            dialog.dismiss()
                        }
                        .setRightButton(
                            activity.resources.getString(R.string.google_shelves_updata_accept)
                        ) { dialog, which ->
                            dialog.dismiss()
                            PermissionReq.with(activity).permissions(*permissions)
                                .result(object : ResultListener() {
                                    override fun onGranted() {
                                        super.onGranted()
                                        dealStep2()
                                    }

                                    override fun onDenied() {
                                        PermissionUtil.showGoSetDialog(activity, 11)
                                    }
                                }).request()
                        }
                        .setDisListener { }
                        .build()
                    // Not cancelable, so the user has to choose deny or accept rather than tap
                    // outside.
                    dialog.setCancelable(false)
                    dialog.show()
                }
            } else if (currentStep == 3) {
                // Step 3 sets airSelectMode from the model name when there is one, or from the
                // serial otherwise, and passes it to the control screen.
                if (!drone?.airBaseParameters?.modelName.isNullOrEmpty()) {
                    drone?.airBaseParameters?.airSelectMode = AirName.optAirModeName(drone)
                } else {
                    drone?.airBaseParameters?.airSelectMode = AirName.optAirSnName(drone)
                }
                StartActivityManager.getActivityManager().startControlActivity(
                    this,
                    drone?.airBaseParameters?.airSelectMode, true
                )
            }
        }
    }

    /**
     * Resolves the user's country before registering. With no saved code, it gets permission,
     * turns on GPS and starts localRunnalble. With a saved code, it emits that code, or a
     * simulated one, on the io scheduler and runs the same authorization in onNext.
     */
    fun dealStep2() {
        val countryCode = PreferencesUtils.getInstance()
            .getString(Constants.ALRETRA_COUNTRY_NAME, "")
        if (TextUtils.isEmpty(countryCode)) {
            // This request uses the locationPermissions list, separate from the pair already
            // granted in onClick.
            PermissionReq.with(this)
                .permissions(*locationPermissions)
                .result(object : ResultListener() {
                    override fun onGranted() {
                        val application = AlretraApplication.getApplication() as AlretraDroneApplication
                        // GPS is switched on here and switched off only in onDestroy.
                        application.drone.gpsManager.openLocation()
                        // The progress dialog stays up until localRunnalble or its lookup calls
                        // stopProgressDialog.
                        startProgressDialog()
                        // Resetting the counter gives each new attempt its full ten one-second
                        // polls.
                        countReq = 0
                        localHandler.postDelayed(localRunnalble, 1000L)
                    }

                    override fun onDenied() {
                        CommonDialog.BuilderType(activity)
                            .setDialogType(CommonDialog.TITLE_TIPS)
                            .setTitle(R.string.warm_tip)
                            .setContent(R.string.permissions_location_tip1)
                            .setLeftButton(activity.resources.getString(R.string.button_setup_cancel)) { dialog, which ->
                                dialog.dismiss()
                            }
                            .setRightButton(activity.resources.getString(R.string.go_to_setting)) { dialog, which ->
                                activity.startActivity(
                                    PermissionUtil.getAppDetailSettingIntent(
                                        activity
                                    )
                                )
                                dialog.dismiss()
                            }
                            .setDisListener { dialog = null }
                            .build()
                            .show()
                    }
                })
                .request()
        } else {
            Observable.create { e: ObservableEmitter<String> ->
                val countryCode: String
                // Unlike the GPS path, this branch calls the synchronous Utils.getCountryCode
                // overload, which returns the code directly. The developer flags still take
                // priority over the saved value.
                if ((isDeveloperMode || isDeveloperTest) && PreferencesUtils.getInstance()
                        .getBoolean("DEV_POSITIONING_ABROAD_FLAG", false)
                ) {
                    //模拟在国外
                    countryCode = Utils.getCountryCode(
                        activity, 41.387036, -105.992575
                    )
                } else if ((isDeveloperMode || isDeveloperTest) && PreferencesUtils.getInstance()
                        .getBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)
                ) {
                    //模拟马来西亚
                    countryCode = Utils.getCountryCode(
                        activity, 4.575728, 102.034665
                    )
                } else {
                    // Always non-empty here, because this branch runs only when the saved code was
                    // non-empty moments earlier.
                    countryCode = PreferencesUtils.getInstance()
                        .getString(Constants.ALRETRA_COUNTRY_NAME, "")
                }
                e.onNext(countryCode)
                e.onComplete()
            }.subscribeOn(
                Schedulers.io()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    // Disposes the cached subscription under the key that onSubscribe chose. That
                    // key depends on Utils.isTestMode(), not on the developer flags used inside
                    // the emitter.
                    override fun onComplete() {
                        if (Utils.isTestMode() && PreferencesUtils.getInstance()
                                .getBoolean("DEV_POSITIONING_ABROAD_FLAG", false)
                        ) {
                            if (cacheDisposable["SIMULATION_ABROAD"] != null && !cacheDisposable["SIMULATION_ABROAD"]!!.isDisposed) {
                                cacheDisposable["SIMULATION_ABROAD"]!!.dispose()
                                cacheDisposable["SIMULATION_ABROAD"] = null
                            }
                        } else if (Utils.isTestMode() && PreferencesUtils.getInstance()
                                .getBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)
                        ) {
                            if (cacheDisposable["SIMULATION_MALAYSIA"] != null && !cacheDisposable["SIMULATION_MALAYSIA"]!!.isDisposed) {
                                cacheDisposable["SIMULATION_MALAYSIA"]!!.dispose()
                                cacheDisposable["SIMULATION_MALAYSIA"] = null
                            }
                        } else {
                            if (cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude] != null && !cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude]!!.isDisposed) {
                                cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude]!!.dispose()
                                cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude] = null
                            }
                        }
                    }

                    // Same cleanup as onComplete, after closing the progress dialog and showing
                    // the location tip.
                    override fun onError(e: Throwable) {
                        stopProgressDialog()
                        showShortToast(getString(R.string.permissions_location_tip1))
                        if (Utils.isTestMode() && PreferencesUtils.getInstance()
                                .getBoolean("DEV_POSITIONING_ABROAD_FLAG", false)
                        ) {
                            if (cacheDisposable["SIMULATION_ABROAD"] != null && !cacheDisposable["SIMULATION_ABROAD"]!!.isDisposed) {
                                cacheDisposable["SIMULATION_ABROAD"]!!.dispose()
                                cacheDisposable["SIMULATION_ABROAD"] = null
                            }
                        } else if (Utils.isTestMode() && PreferencesUtils.getInstance()
                                .getBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)
                        ) {
                            if (cacheDisposable["SIMULATION_MALAYSIA"] != null && !cacheDisposable["SIMULATION_MALAYSIA"]!!.isDisposed) {
                                cacheDisposable["SIMULATION_MALAYSIA"]!!.dispose()
                                cacheDisposable["SIMULATION_MALAYSIA"] = null
                            }
                        } else {
                            if (cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude] != null && !cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude]!!.isDisposed) {
                                cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude]!!.dispose()
                                cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude] = null
                            }
                        }
                    }

                    // The same decision as the GPS path: an empty area shows the tip, and any
                    // other area checks SN authorization, then registers or shows the area dialog.
                    override fun onNext(data: String) {
                        stopProgressDialog()
                        if (isDomestic(data) == 0) {
                            showShortToast(getString(R.string.permissions_location_tip1))
                        } else {
                            val activationSN = drone?.airBaseParameters?.activationSN!!
                            if (!activationSN.isNullOrEmpty()) {
                                //判断是否有权限激活
                                val authorized =
                                    HbsAgentHelpers.getInstance(data).whethertRestrictActivationForSN(activationSN)
                                if (authorized) {
                                    register()
                                } else {
                                    showAreaErrorTips()
                                }
                            }
                        }
                    }

                    // Example key: with no GPS fix yet and no simulation flag set, the entry is
                    // stored under "LAT:null,LNG:null".
                    override fun onSubscribe(d: Disposable) {
                        mDisposable = d
                        if (Utils.isTestMode() && PreferencesUtils.getInstance()
                                .getBoolean("DEV_POSITIONING_ABROAD_FLAG", false)
                        ) {
                            cacheDisposable["SIMULATION_ABROAD"] = d
                        } else if (Utils.isTestMode() && PreferencesUtils.getInstance()
                                .getBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)
                        ) {
                            cacheDisposable["SIMULATION_MALAYSIA"] = d
                        } else {
                            cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude] = d
                        }
                    }
                })
        }
    }

    /**
     * Decided only by Utils.isLunarCnSetting(). It controls the phone row, whether check() reads a
     * phone number, and which purchase route is offered.
     */
    private fun isInAreaCheck(): Boolean {
        //根据语言做区分
        return Utils.isLunarCnSetting()
    }

    /**
     * Shows the contact form. It is also the return point after every failed registration, so it
     * must leave the form ready for another try.
     */
    fun step2() {
        mVBind.action.text = getString(R.string.acti_text7)
        mVBind.airPic.visibility = View.GONE
        mVBind.info.visibility = View.VISIBLE
        mVBind.processView.visibility = View.GONE
        mVBind.tips.text = getString(R.string.acti_text9)
        currentStep = 2
        // Outside the checked setting the phone row is hidden, and check() substitutes "noNumber".
        if (isInAreaCheck()) {
            mVBind.llPhone.visibility = View.VISIBLE
        } else {
            mVBind.llPhone.visibility = View.GONE
        }
    }

    /**
     * Trial start date packed into bits: day in bits 0–7, month in bits 8–15, year from bit 16.
     * Example: month 12, day 31 and year Y give 31 + (12 shl 8 = 3072) + Y·65536. Each value is
     * ORed into the field.
     */
    private var droneTryStateTime: Long = 0

    /**
     * Main-thread handler used only for the trial-time resend loop.
     */
    private val expAirTimeHandler = Handler(Looper.getMainLooper())

    /**
     * After a successful registration, sends droneTryStateTime to the drone once per second. It
     * stops when the drone reports ACTIVATION_FILISHED.
     */
    private val expAirTimeRunnable: Runnable = object : Runnable {
        override fun run() {
            // Removes any other queued copy first, so only one resend is ever pending.
            expAirTimeHandler.removeCallbacks(this)
            if (drone != null && drone?.airBaseParameters != null && drone?.airBaseParameters
                    ?.activationStatus == CommonActivation.ActicationStatus.ACTIVATION_FILISHED.value
            ) {
                //已经激活上,无需再往固件发送试用机剩余时间
                return
            }
            drone?.sendMsgAPIH517A
                ?.activationAir(
                    CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_FILISHED.value,
                    "", droneTryStateTime
                )
            expAirTimeHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Moves to step 3. It restarts the trial-time resend after 100 ms, replacing any earlier loop,
     * and for an eligible SN asks whether care-refresh can be bought.
     */
    private fun setSucces() {
        expAirTimeHandler.removeCallbacks(expAirTimeRunnable)
        expAirTimeHandler.postDelayed(expAirTimeRunnable, 100)
        currentStep = 3
        mVBind.info.visibility = View.GONE
        mVBind.processView.visibility = View.GONE
        mVBind.jhSuccess.visibility = View.VISIBLE
        mVBind.tips.visibility = View.INVISIBLE
        mVBind.action.text = getString(R.string.acti_text3)
        val activationSN = drone?.airBaseParameters?.activationSN!!
        // DevicInfoUtil.obtainDevicCareRefresh decides per SN whether the care-refresh query is
        // made. When it returns false, the flow ends at the success screen.
        if (!activationSN.isNullOrEmpty() && DevicInfoUtil.obtainDevicCareRefresh(
                this,
                activationSN
            )
        ) {
            showWait(true)
            getCanBuyCarefree()
        }
    }

    /**
     * Runs only after check() passes. It disables the button to block duplicate submits;
     * registerCallBack turns it back on in both outcomes.
     */
    fun register() {
        if (check()) {
            mVBind.processView.visibility = View.VISIBLE
            mVBind.action.isEnabled = false
            // verify is the MD5 of email + phone + SIGN_SALT, in that order. The phone part is
            // "noNumber" when the phone row is hidden.
            val verify = MD5Util.getMD5String(
                emailStr + phoneStr
                        + SIGN_SALT
            )
            // Falls back to the text "UnkownCode" when no country code has been saved.
            HubApi.registerAir(
                emailStr, phoneStr, drone?.airBaseParameters?.activationSN!!, remoteSn, verify,
                PreferencesUtils.getInstance()
                    .getString(Constants.ALRETRA_COUNTRY_NAME, "UnkownCode"),
                registerCallBack
            )
        }
    }

    /**
     * Copies the form into emailStr and phoneStr, then checks in order: controller SN (only for
     * AirType.isSnTipPlaneType models), email format, phone, activation SN and network. The first
     * failure shows its toast and returns false.
     */
    fun check(): Boolean {
        emailStr = mVBind.email.text.toString()
        phoneStr = if (isInAreaCheck()) {
            mVBind.phone.text.toString()
        } else {
            "noNumber"
        }
        remoteSn = drone?.airBaseParameters?.controlSN
        // For these model types an unknown controller SN and an empty one get different messages.
        // Other models skip the controller SN check.
        if (AirType.isSnTipPlaneType(drone?.airBaseParameters?.modelName)) {
            if (remoteSn == null) {
                showShortToast(getString(R.string.devicemanager_notGetRemoteSn))
                return false
            }
            if (remoteSn!!.length == 0) {
                showShortToast(getString(R.string.sn_tip1))
                return false
            }
        }
        if (emailStr.length == 0 || !Utils.isEmail(emailStr)) {
            showShortToast(getString(R.string.login_email_tip2))
            return false
        }
        // With the phone row hidden, phoneStr is "noNumber", so this check fails only for an empty
        // typed number.
        if (phoneStr.length == 0) {
            showShortToast(getString(R.string.login_telephone_tip))
            return false
        }
        val activationSN = drone?.airBaseParameters?.activationSN!!
        if (!activationSN.isNullOrEmpty()) {
            if (!ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance())) {
                showShortToast(getString(R.string.network_error))
                return false
            }
            return true
        } else {
            // An empty activation SN is reported as a disconnected aircraft.
            showShortToast(getString(R.string.h_air_disconnected))
        }
        return false
    }

    /**
     * Sends a single activation command with an empty payload. It does nothing while no drone is
     * connected.
     */
    private fun sendActivationAPI(actiMsg: Int) {
        if (drone != null) {
            drone?.sendMsgAPIH517A
                ?.activationAir(actiMsg, "")
        }
    }

    /**
     * Handles the registration reply. Its UI work goes through runOnUiThread. The "msg" field
     * decides the result: "100" and "104" succeed, "103" is a bad email, "106" has its own
     * message, and any other value is shown inside acti_text8.
     */
    private val registerCallBack: AjaxCallBack<*> = object : AjaxCallBack<String?>() {
        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            runOnUiThread {
                mVBind.action.isEnabled = true
                LogX.e("onSuccess----------------$t")
                // An empty body only re-enables the button and leaves the screen as it is.
                if (!TextUtils.isEmpty(t)) {
                    // A body that is not JSON becomes an empty object. Its "msg" is then "", which
                    // shows the generic message with an empty code.
                    val jsonobj = try {
                        JSONObject(t)
                    } catch (e: JSONException) {
                        JSONObject()
                    }
                    val activeStatus = jsonobj.optString("msg")
                    if (activeStatus == "100" || activeStatus == "104") {
                        // The trial date is read only when "droneTry" is present. The full body is
                        // parsed again with Gson to reach addtime.
                        if (!jsonobj.isNull("droneTry")) {
                            val obj = Gson().fromJson(
                                t,
                                ActivationResponse::class.java
                            )
                            if (obj.droneTry != null) {
                                val addtime = obj.droneTry.addtime
                                if (!TextUtils.isEmpty(addtime)) {
                                    // Keeps only the date before the first space and splits it on
                                    // "-". Anything other than three parts leaves
                                    // droneTryStateTime unchanged.
                                    val strArray = addtime!!.split(" ")
                                    if (strArray.isNotEmpty()) {
                                        val date = strArray[0]
                                        val strDaySplit = date.split("-")
                                        if (strDaySplit.size == 3) {
                                            val year = strDaySplit[0].toLong()
                                            val mouth = strDaySplit[1].toLong()
                                            val day = strDaySplit[2].toLong()
                                            droneTryStateTime = droneTryStateTime or day
                                            droneTryStateTime = droneTryStateTime or (mouth shl 8)
                                            droneTryStateTime = droneTryStateTime or (year shl 16)
                                        }
                                    }
                                }
                            }
                        }
                        // Success is applied even when no trial date was found. In that case the
                        // resend loop sends the field's current value.
                        setSucces()
                    } else {
                        if (activeStatus == "103") {
                            showShortToast(getString(R.string.login_email_tip2))
                            step2()
                        } else if (activeStatus == "106") {
                            showShortToast(getString(R.string.activation_error_106))
                            step2()
                        } else {
                            showShortToast(
                                String.format(
                                    getString(R.string.acti_text8),
                                    activeStatus
                                )
                            )
                            step2()
                        }
                    }
                }
            }
        }

        // Network failures are reported as code "408" in the same format as server errors, and the
        // user goes back to the form.
        override fun onFailure(t: Throwable, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            runOnUiThread {
                LogX.e("onFailure----------------$t")
                showShortToast(String.format(getString(R.string.acti_text8), "408"))
                mVBind.action.isEnabled = true
                step2()
            }
        }
    }

    /**
     * Drone events update the send button and the care-refresh polling. Events not listed here are
     * ignored.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, data: Any?) {
        when (event) {
            // A lost link clears the controller SN, disables sending and resets the care-refresh
            // polling state (isGetDevice, mResult and the composite).
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                remoteSn = null //失联情况下需要清除sn
                mVBind.action.isEnabled = false
                isGetDevice = true
                mResult = null
                if (!compositeDisposable.isDisposed()) {
                    compositeDisposable.dispose()
                }
                compositeDisposable.clear()
            }

            // For models that need a controller SN, the send button is enabled only while that SN
            // is known.
            AlretraDroneInterfaces.DroneEventsType.REMOTE_SN -> if (AirType.isSnTipPlaneType(drone?.airBaseParameters?.modelName)) {
                if (!TextUtils.isEmpty(drone?.airBaseParameters?.controlSN)) {
                    remoteSn = drone?.airBaseParameters
                        ?.controlSN
                    mVBind.action.isEnabled = true
                } else {
                    mVBind.action.isEnabled = false
                    showShortToast(getString(R.string.sn_tip1))
                }
            }

            // An SN report starts the care-refresh bind check only for SNs that
            // obtainDevicCareRefresh accepts.
            AlretraDroneInterfaces.DroneEventsType.AIR_SN -> {
                val activationSN = drone?.airBaseParameters?.activationSN!!
                if (!activationSN.isNullOrEmpty() && DevicInfoUtil.obtainDevicCareRefresh(
                        this,
                        activationSN
                    )
                ) {
                    obtainBindDevice()
                }
            }

            else -> {}
        }
    }

    /**
     * Holds the interval subscription from obtainBindDevice. Its size is used as the "already
     * polling" test.
     */
    protected var compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Makes sure the can-buy request in the poll fires at most once until a disconnection resets
     * it.
     */
    private var isGetDevice = true
    /**
     * Starts a 2 s poll only when there is no can-buy result yet, no poll is running and the
     * activation SN is still empty. On each tick it waits for a connected aircraft with an SN,
     * then asks once whether care-refresh can be bought.
     */
    private fun obtainBindDevice() {
        if (mResult == null && isGetDevice && compositeDisposable.size() == 0) {
            // 激活SN为空时轮询,直到连接上飞机并获取到激活SN
            if (TextUtils.isEmpty(drone!!.airBaseParameters.activationSN)) {
                compositeDisposable.add(Observable.interval(2000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (drone!!.airConnectionStatus.isAirConnection() && !TextUtils.isEmpty(
                                drone!!.airBaseParameters.activationSN
                            )
                        ) {
                            if (isGetDevice) {
                                getCanBuyCarefree()
                                isGetDevice = false
                            }
                            // Disposing the whole composite ends the interval as soon as the
                            // request has been sent.
                            compositeDisposable.dispose()
                        }
                    })
            }
        }
    }

    /**
     * Set by onCanBuyCarefree. It sends the purchase to the Malaysia web page and is passed to
     * BuyExchangeDialog.
     */
    private var isMalaysiaBuyCarefree = false
    /**
     * Any non-null result stops obtainBindDevice from polling again. Only a disconnection clears
     * it.
     */
    private var mResult: BaseResponseBean<String>? = null
    private var buyExchangeDialog: BuyExchangeDialog? = null
    private var productBySku: ProductBySku? = null
    private var orderBean: OrderBean? = null
    private var payDialog: PayCostDialog? = null
    private var giveTipsDialog: GiveAwayTipsDialog? = null
    /**
     * Handles the eligibility code. 100 looks up the product and posts a sticky BindDeviceBus. 200
     * does the same only when Constants.isMalaysia(), and also marks the Malaysia route. 888 shows
     * the gift tip. 98, 999 and other codes do nothing.
     */
    override fun onCanBuyCarefree(result: BaseResponseBean<String>) {
        showWait(false)
        mResult = result
        //判断能否换购
        result?.code?.let {
            when (it) {
                100 -> {
                    isMalaysiaBuyCarefree = false
                    getCarefreeProductBySn()
                    RxBus.getDefault().postSticky(BindDeviceBus())
                }
                200 -> if (Constants.isMalaysia()) {
                    isMalaysiaBuyCarefree = true
                    getCarefreeProductBySn()
                    RxBus.getDefault().postSticky(BindDeviceBus())
                }
                98 -> {}
                999 -> {}
                888 -> showGiveTipDialog()
            }
        }
    }

    /**
     * Only code 100 with data shows the offer. Each call builds a new BuyExchangeDialog from the
     * returned product.
     */
    override fun onCarefreeProductBySn(result: BaseResponseBean<ProductBySku>) {
        if (null != result) {
            val code = result.code
            if (code == 100) {
                if (null != result.data) {
                    productBySku = result.data
                    buyExchangeDialog = BuyExchangeDialog(
                        this, R.style.dialog_style, productBySku!!,
                        object : BuyExchangeDialog.SelectProductSkuListener {
                            // Route choice: the Malaysia flag opens the Malaysia web page.
                            // Otherwise, if Utils.isLunarCnSetting() holds, an in-app order and
                            // WeChat payment are made; if not, a Taiwan or English web page opens.
                            // The test-mode and release branches use the same check, because
                            // isInAreaCheck returns it.
                            override fun onSelectProductSku(sku: ProductBySku) {
                                //购买服务
                                if (isMalaysiaBuyCarefree) {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "ALRETRA_COMM_WEB_URL",
                                        Constants.ALRETRA_REPLACE_SERVICE_MALAYSIA_URL
                                    )
                                    openActivity(CommWebActivity::class.java, bundle)
                                } else {
                                    if (Utils.isTestMode()) {
                                        if (Utils.isLunarCnSetting()) {
                                            showWait(true)
                                            postCarefreeProductService()
                                        } else {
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
                                    } else {
                                        if (isInAreaCheck()) {
                                            showWait(true)
                                            postCarefreeProductService()
                                        } else {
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

                            // Reached when the dialog reports the service is already bought. It
                            // shows the same toast as a successful payment.
                            override fun onBuyYet() {
                                if (Constants.isForeignTaiWan()) {
                                    showShortToast(getString(R.string.alretra_care_refresh18))
                                } else {
                                    showShortToast(getString(R.string.alretra_care_refresh5))
                                }
                            }
                        }, isMalaysiaBuyCarefree
                    )
                    buyExchangeDialog!!.show()
                }
            }
        }
    }

    /**
     * Orders the service in "cny" for this SN. The email comes from userInfo, which initWidget
     * loads only when IS_CUSTOMER_MODE is false. The answer arrives in onCarefreeProductService.
     */
    private fun postCarefreeProductService() {
        val activationSN = drone?.airBaseParameters?.activationSN!!
        if (!activationSN.isNullOrEmpty()) {
            val builder = FormBodys.Builder()
            builder.add("email", userInfo?.email)
            builder.add("sn", activationSN)
            builder.add("currency_type", "cny")
            mPresenter.onCarefreeProductService(builder.build())
        }
    }

    /**
     * Asks the server for WeChat payment parameters for the order. The answer arrives in
     * onWxappapiPay.
     */
    private fun getWxappapiPay(orderid: String) {
        val paramMap: MutableMap<String, String> = HashMap()
        paramMap["orderid"] = orderid
        mPresenter.onWxappapiPay("https://api.example/wxappapipay.php", paramMap)
    }

    /**
     * On code 100, keeps the order and opens the payment dialog. Any other code becomes a toast
     * chosen by DeviceNetTipUtil for that code.
     */
    override fun onCarefreeProductService(result: BaseResponseBean<OrderBean>) {
        showWait(false)
        if (result != null && result.code == 100) {
            orderBean = result.data
            showPayDialog()
        } else {
            showShortToast(
                DeviceNetTipUtil.obtainProductServiceNetTip(
                    this,
                    result!!.code
                )
            )
        }
    }

    /**
     * Every path here ends in PayResultActivity. A paid order (pay_status 1) goes through
     * jumpPayResult(1) with the SKU. A missing or unpaid order sends net code 1, and a server
     * error sends its own code, always with ALRETRA_PAY_TYPE 1.
     */
    override fun onCarefreeOrderDetails(result: BaseResponseBean<OrderBean>) {
        showWait(false)
        if (result != null) {
            if (result.code == 100) {
                orderBean = result.data
                if (orderBean == null) {
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", 1)
                    bundle.putInt("ALRETRA_PAY_TYPE", 1)
                    val intent =
                        Intent(this, PayResultActivity::class.java)
                    intent.putExtras(bundle)
                    registerActivity?.launch(intent)
                } else {
                    if (orderBean!!.pay_status == 1) {
                        jumpPayResult(1)
                    } else {
                        val bundle = Bundle()
                        bundle.putInt("ALRETRA_NET_CODE", 1)
                        bundle.putInt("ALRETRA_PAY_TYPE", 1)
                        val intent =
                            Intent(this, PayResultActivity::class.java)
                        intent.putExtras(bundle)
                        registerActivity?.launch(intent)
                    }
                }
            } else {
                val bundle = Bundle()
                bundle.putInt("ALRETRA_NET_CODE", result.code)
                bundle.putInt("ALRETRA_PAY_TYPE", 1)
                val intent = Intent(this, PayResultActivity::class.java)
                intent.putExtras(bundle)
                registerActivity?.launch(intent)
            }
        } else {
            val bundle = Bundle()
            bundle.putInt("ALRETRA_NET_CODE", 1)
            bundle.putInt("ALRETRA_PAY_TYPE", 1)
            val intent = Intent(this, PayResultActivity::class.java)
            intent.putExtras(bundle)
            registerActivity?.launch(intent)
        }
    }

    /**
     * 显示支付弹框
     */
    private fun showPayDialog() {
        // Confirming in the dialog passes the order's id to getWxappapiPay. The dialog is kept in
        // payDialog so later payment steps can dismiss it.
        payDialog = PayCostDialog(
            this, orderBean, 1,
            object : PayCostDialog.PayCallBack {
                override fun payCall(bean: OrderBean?) {
                    getWxappapiPay(bean?.orderid!!)
                }
            })
        payDialog!!.show()
    }

    /**
     * Built once and reused for every 888 answer.
     */
    private fun showGiveTipDialog() {
        if (giveTipsDialog == null) {
            giveTipsDialog = GiveAwayTipsDialog(this)
        }
        giveTipsDialog?.show()
    }

    /**
     * Code 99 closes both dialogs and shows the result page with net code 99. errorCode 0 hands
     * the prepay data to WeChat. Anything else closes the dialogs and shows the result page with
     * that errorCode.
     */
    override fun onWxappapiPay(result: BaseResponseBean<WPayBean>) {
        if (result != null && result.code == 99) {
            if (payDialog != null) {
                payDialog!!.dismiss()
            }
            if (buyExchangeDialog != null) {
                buyExchangeDialog!!.dismiss()
            }
            val bundle = Bundle()
            bundle.putInt("ALRETRA_NET_CODE", result.code)
            bundle.putInt("ALRETRA_PAY_TYPE", 1)
            val intent = Intent(this, PayResultActivity::class.java)
            intent.putExtras(bundle)
            registerActivity?.launch(intent)
        } else {
            // Example: a reply whose code is not 99 and whose errorCode is 0 calls wxPayReq. The
            // outcome then comes back through onNewIntent or onResume, not through this method.
            if (result != null && result.errorCode == 0) {
                wxPayReq(result.responseData?.app_response!!)
            } else {
                if (payDialog != null) {
                    payDialog!!.dismiss()
                }
                if (buyExchangeDialog != null) {
                    buyExchangeDialog!!.dismiss()
                }
                val bundle = Bundle()
                bundle.putInt("ALRETRA_NET_CODE", result?.errorCode!!)
                bundle.putInt("ALRETRA_PAY_TYPE", 1)
                val intent = Intent(this, PayResultActivity::class.java)
                intent.putExtras(bundle)
                registerActivity?.launch(intent)
            }
        }
    }

    /**
     * Presenter errors are routed by the calling method's name. Payment and order-detail failures
     * show a fixed WeChat message, service-order failures show the server's text, and other names
     * show nothing.
     */
    override fun showMessage(message: String?, name: String?) {
        showWait(false)
        if (name.equals("onWxappapiPay") || name.equals(
                "onCarefreeOrderDetails"
            )
        ) {
            showShortToast(getString(R.string.wechat_payment_failed))
        } else if (name.equals("onCarefreeProductService")) {
            showShortToast(message)
        }
    }

    /**
     * Set in initWidget. Every launch of PayResultActivity goes through it, so its callback in
     * initWidget sees each payment result.
     */
    private var registerActivity: ActivityResultLauncher<Intent>? = null

    /**
     * Copies the server's prepay fields into a PayReq. WXPayEntryActivity.WXTYPE is set to 1
     * before sending, and onDestroy resets it to -1.
     */
    private fun wxPayReq(weixinPay: PayBean) {
        WXPayEntryActivity.WXTYPE = 1
        val req = PayReq()
        req.appId = WX_APP_ID
        req.partnerId = weixinPay.partnerid
        req.prepayId = weixinPay.prepayid
        req.packageValue = weixinPay.wx_package
        req.nonceStr = weixinPay.noncestr
        req.timeStamp = weixinPay.timestamp
        req.sign = weixinPay.sign
        // Registers the app id with this wxapi before each request, then hands the request to
        // WeChat.
        wxapi!!.registerApp(WX_APP_ID)
        wxapi!!.sendReq(req)
    }

    private var wxapi: IWXAPI? = null
    /**
     * Receives the payment outcome as the WX_PAY_TYPE extra. It first closes both purchase
     * dialogs, then maps 2 to jumpPayResult(1), 0 to net code 0 and 1 to net code 1. A missing
     * extra reads as -1 and only the dialogs close.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val WXPAYTYPE = intent.getIntExtra("WX_PAY_TYPE", -1)
        if (payDialog != null) {
            payDialog!!.dismiss()
        }
        if (buyExchangeDialog != null) {
            buyExchangeDialog!!.dismiss()
        }
        when (WXPAYTYPE) {
            2 -> jumpPayResult(1)
            0 -> {
                val S_bundle = Bundle()
                S_bundle.putInt("ALRETRA_NET_CODE", 0)
                S_bundle.putInt("ALRETRA_PAY_TYPE", 1)
                val S_intent =
                    Intent(this, PayResultActivity::class.java)
                S_intent.putExtras(S_bundle)
                registerActivity?.launch(S_intent)
            }

            1 -> {
                val F_bundle = Bundle()
                F_bundle.putInt("ALRETRA_NET_CODE", 1)
                F_bundle.putInt("ALRETRA_PAY_TYPE", 1)
                val F_intent =
                    Intent(this, PayResultActivity::class.java)
                F_intent.putExtras(F_bundle)
                registerActivity?.launch(F_intent)
            }
        }
    }

    /**
     * On devices flagged by OSUtils, the outcome is read from the static
     * WXPayEntryActivity.WXYUANSHENGPEI on each resume instead. It uses the same 2/0/1 mapping as
     * onNewIntent, and the dialogs are closed on every resume there.
     */
    override fun onResume() {
        super.onResume()
        if (OSUtils.isOppo()) {
            if (payDialog != null) {
                payDialog!!.dismiss()
            }
            if (buyExchangeDialog != null) {
                buyExchangeDialog!!.dismiss()
            }
            if (WXPayEntryActivity.WXYUANSHENGPEI == 2) {
                jumpPayResult(1)
            } else if (WXPayEntryActivity.WXYUANSHENGPEI == 0) {
                val S_bundle = Bundle()
                S_bundle.putInt("ALRETRA_NET_CODE", 0)
                S_bundle.putInt("ALRETRA_PAY_TYPE", 1)
                val S_intent =
                    Intent(this, PayResultActivity::class.java)
                S_intent.putExtras(S_bundle)
                registerActivity?.launch(S_intent)
            } else if (WXPayEntryActivity.WXYUANSHENGPEI == 1) {
                val F_bundle = Bundle()
                F_bundle.putInt("ALRETRA_NET_CODE", 1)
                F_bundle.putInt("ALRETRA_PAY_TYPE", 1)
                val F_intent =
                    Intent(this, PayResultActivity::class.java)
                F_intent.putExtras(F_bundle)
                registerActivity?.launch(F_intent)
            }
        }
    }

    /**
     * 跳转支付结果页面
     */
    private fun jumpPayResult(type: Int) {
        val bundle = Bundle()
        bundle.putInt("WX_PAY_TYPE", type)
        bundle.putParcelable("WX_PAY_SKU", productBySku)
        val intent = Intent(this, PayResultActivity::class.java)
        intent.putExtras(bundle)
        registerActivity?.launch(intent)
    }

    /**
     * Needs orderBean to be set, as it is after onCarefreeProductService succeeds. The answer
     * arrives in onCarefreeOrderDetails.
     */
    private fun getOrderDetails() {
        val paramMap: MutableMap<String, String> = HashMap()
        paramMap["orderid"] = orderBean?.orderid!!
        mPresenter.onCarefreeOrderDetails(paramMap)
    }

    override fun showErrorView(msg: String?) {
    }

    /**
     * Runs the serial-request loop. Each what = 1 message sends the request and queues the next
     * one 500 ms later, so it repeats until onDestroy clears the queue or the weakly held activity
     * is gone.
     */
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() != null) {
                if (msg.what == 1) {
                    sendActivationAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value)
                    val msgs = Message()
                    msgs.what = 1
                    mMyHandler?.sendMessageDelayed(msgs, 500)
                }
            }
        }
    }

    /**
     * 0 区域为空
     * 1 其他区域
     * 2 美国
     */
    fun isDomestic(area: String?): Int {
        if (TextUtils.isEmpty(area)) {
            return 0
        }
        if (area == "US") {
            return 2
        }
        return 1
    }

    /**
     * WX_APP_ID is used both to create wxapi and as PayReq.appId. SIGN_SALT is appended in
     * register() before hashing.
     */
    companion object {
        private const val WX_APP_ID = "YOUR_WECHAT_APP_ID"
        private const val SIGN_SALT = "YOUR_SIGN_SALT"
    }
}

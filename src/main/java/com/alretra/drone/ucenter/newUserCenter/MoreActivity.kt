/*
 * Settings screen that sets the remote's frequency band, opens the terms pages, logs the user out,
 * clears downloaded firmware and toggles several test and OQC options. initView reads saved
 * preferences to decide which rows appear, and initWidget then wires every click handler. Most
 * handlers either write preferences or send commands through the drone held in the application.
 * The activity registers as a drone listener in initWidget and unregisters in onDestroy; in
 * between, relay heartbeats recolour the band A/B buttons. Logout goes from showLogoutDialog to
 * logoutRequest and logoutCallBack, or straight to a local sign-out when there is no network.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.baseapp.AppManager
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.bean.ProductBean
import com.alretra.drone.activities.home.NewSelectTableActivity
import com.alretra.drone.databinding.ActivityMoreBinding
import com.alretra.drone.dialogs.OneButTipsDialog
import com.alretra.drone.drone.variables.Version
import com.alretra.drone.equipmentManage.activity.AbnormalMaintenanceActivity
import com.alretra.drone.alretraDrone.api.ApiResponse
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.MyHttpUtils
import com.alretra.drone.alretraDrone.api.RSAsecurity
import com.alretra.drone.alretraDrone.api.bean.LogoutResponse
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.alretraDrone.hutils.ValidateHelper
import com.alretra.drone.alretraDrone.test.HvTrackLibDebugActivity
import com.alretra.drone.alretraDrone.test.VvTrackLibDebugActivity
import com.alretra.drone.ucenter.newUserCenter.dialog.QueryAirInfoDialog
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.application.AlretraHandleMessageApp
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.drone.bean.CommonUrl
import com.bridalor.utils.AirName

import java.io.File

import net.tsz.afinal.http.AjaxCallBack

/**
 * 更多
 */
class MoreActivity : BaseActivity<BasePresenter, ActivityMoreBinding>(), AlretraDroneInterfaces.OnDroneListener {

    /**
     * Set from the application in initWidget. Every send and listener call uses safe calls, so
     * those calls do nothing while this is null.
     */
    private var drone: AlretraDrone? = null

    /**
     * Starting values for the OQC sliders, matching the preference defaults read in
     * initOQCParView. The sliders write straight to preferences, so these fields only seed the
     * slider positions.
     */
    private var startLiveDistance = 1000
    private var dMultiple = 1.1f
    /**
     * Saved FREQUENCY_SWITCH text; initView shows the band selector only if it contains this
     * device's Android ID.
     */
    private var strFrequencySwitch: String = ""

    /**
     * Kept so showAirInfoQueryDialog can refuse to build a second dialog while this one is
     * showing.
     */
    private var queryAirInfoDialog: QueryAirInfoDialog? = null

    private var app: AlretraDroneApplication? = null
    /**
     * Loaded from saved preferences in initView. Its presence controls whether the logout row is
     * shown, and logoutRequest takes the username and token from it.
     */
    private var userInfo: UserInfoResponse? = null


    /**
     * Bound to the main looper so timeRunnable runs on the UI thread, where views may be changed.
     */
    private val timeHandler = Handler(Looper.getMainLooper())
    /**
     * Posted one second after the clear-cache tap. It hides the wait indicator and blanks the size
     * label, because the firmware folder has just been emptied.
     */
    private val timeRunnable = Runnable {
        showWait(false)
        mVBind.rubbishSize.text = ""
    }

    /**
     * initView runs first because it loads userInfo and sets row visibility before the handlers
     * below depend on them.
     */
    override fun initWidget() {
        initTitle()
        initView() //初始化
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = (activity.application as AlretraHandleMessageApp).drone
        drone?.events?.addDroneListener(this)

        mVBind.tvModeA.setOnClickListener {
            // Band commands are only sent while the aircraft link is up; otherwise a toast is
            // shown and nothing else changes.
            if (!drone?.airConnectionStatus?.isAirConnection!!) {
                showShortToast(R.string.disconnected)
                return@setOnClickListener
            }
            // Both mode buttons stay disabled for 1500 ms, with a spinner beside A, to block
            // repeated taps. Button colours change only when a heartbeat in onDroneEvent reports
            // the new band.
            mVBind?.modeAProgress?.setVisibility(View.VISIBLE)
            mVBind?.modeBProgress?.setVisibility(View.GONE)
            mVBind?.tvModeA?.setEnabled(false)
            mVBind?.tvModeB?.setEnabled(false)
            RxTimerUtil.timer("ModeAProgress", 1500) {
                mVBind?.modeAProgress?.setVisibility(View.GONE)
                mVBind?.modeBProgress?.setVisibility(View.GONE)
                mVBind?.tvModeA?.setEnabled(true)
                mVBind?.tvModeB?.setEnabled(true)
            }
            // Requests the 2.3G band, the value onDroneEvent maps to highlighting mode A.
            drone?.sendMsgAPIH517A?.sendFrequencybandSwitch(Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value)
        }

        mVBind.tvModeB.setOnClickListener {
            if (!drone?.airConnectionStatus?.isAirConnection!!) {
                showShortToast(R.string.disconnected)
                return@setOnClickListener
            }
            mVBind?.modeAProgress?.setVisibility(View.GONE)
            mVBind?.modeBProgress?.setVisibility(View.VISIBLE)
            mVBind?.tvModeA?.setEnabled(false)
            mVBind?.tvModeB?.setEnabled(false)
            RxTimerUtil.timer("ModeBProgress", 1500) {
                mVBind?.modeAProgress?.setVisibility(View.GONE)
                mVBind?.modeBProgress?.setVisibility(View.GONE)
                mVBind?.tvModeA?.setEnabled(true)
                mVBind?.tvModeB?.setEnabled(true)
            }
            // Requests the 2.4G band, which onDroneEvent maps to highlighting mode B.
            drone?.sendMsgAPIH517A?.sendFrequencybandSwitch(Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_4G.value)
        }

        mVBind.termsUs.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // A language code is appended to the URL: "zh" when Utils.isLunarSetting() is
                // true, otherwise "en", giving for example term_us + "en".
                var strLang = "en"
                if (Utils.isLunarSetting()) {
                    strLang = "zh"
                }
                val url = CommonUrl.term_us + strLang
                val bundle = Bundle()
                // The URL and page title travel to WebTermActivity under the keys termUrl and
                // termTitle.
                bundle.putString("termUrl", url)
                bundle.putString("termTitle", getString(R.string.h_terms5))
                val intent = Intent(activity, WebTermActivity::class.java).putExtras(bundle)
                startActivity(intent)
            }
        })
        mVBind.termPrivate.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                var strLang = "en"
                if (Utils.isLunarSetting()) {
                    strLang = "zh"
                }
                // Same as the terms handler above, but for the privacy page and its title string.
                val url = CommonUrl.term_private + strLang
                val bundle = Bundle()
                bundle.putString("termUrl", url)
                bundle.putString("termTitle", getString(R.string.h_terms6))
                val intent = Intent(activity, WebTermActivity::class.java).putExtras(bundle)
                startActivity(intent)
            }
        })

        mVBind.rlLogoutRoot.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                showLogoutDialog()
            }
        })

        // The Open button stores false and the Close button stores true under SWITH_TV_SERVICE.
        // initView reads this key to tick the matching radio button, so the two places must agree.
        mVBind.AlretraTVServiceOpen.setOnClickListener {
            PreferencesUtils.getInstance().putBoolean("SWITH_TV_SERVICE", false)
            Utils.switchService = false
        }
        mVBind.AlretraTVServiceClose.setOnClickListener {
            PreferencesUtils.getInstance().putBoolean("SWITH_TV_SERVICE", true)
            Utils.switchService = true
        }

        mVBind.hvTrackingLibraryDebug.setOnClickListener{
            startActivity(Intent(activity, HvTrackLibDebugActivity::class.java))
        }
        mVBind.vvTrackingLibraryDebug.setOnClickListener{
            startActivity(Intent(activity, VvTrackLibDebugActivity::class.java))
        }


        mVBind.airInfoQuery.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                showAirInfoQueryDialog()
            }
        })


        // The test section is only ever shown here, when DEVELOPER_MODE is true; otherwise it
        // keeps its layout visibility.
        if (PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)) {
            mVBind.moretest.visibility = View.VISIBLE
        }

        //清理缓存
        getRubbishSize()
        // getRubbishSize has just filled the size label. This handler deletes the files and clears
        // the label afterwards.
        mVBind.clear.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // The delayed hide is posted before cleanRubbish, which runs on the main thread.
                // The runnable therefore fires at least one second later and never before the
                // deletion returns.
                timeHandler.postDelayed(timeRunnable, 1000)
                showWait(true)
                cleanRubbish()
            }
        })

        // The OQC rows appear only on devices that Utils reports as OQC or agent devices.
        if ((Utils.isOQCODevice() || Utils.isAgentDevice())) {
            mVBind.rlOQCTipInfo.visibility = View.VISIBLE
            initOQCTipView()
            mVBind.openOQCTipInfo.setOnClickListener(object : OnNoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // Flips OQC_TIP_INFO_SERVICE to the opposite of Utils.isOpenOQC() and redraws
                    // the switch. It then sends OQC_TIP_INFO to the drone's event listeners.
                    if (Utils.isOpenOQC()) {
                        PreferencesUtils.getInstance().putBoolean("OQC_TIP_INFO_SERVICE", false)
                    } else {
                        PreferencesUtils.getInstance().putBoolean("OQC_TIP_INFO_SERVICE", true)
                    }
                    //开启，设置
                    initOQCTipView()
                    drone?.events?.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.OQC_TIP_INFO,
                        CommonNotify.DEFAUL
                    )
                }
            })
            // Live devices also get the start-distance and multiplier sliders.
            if (Utils.isLiveDevice()) {
                mVBind.llOQCDLLab.visibility = View.VISIBLE
                initOQCParView()
            } else {
                mVBind.llOQCDLLab.visibility = View.GONE

            }
        } else {
            mVBind.rlOQCTipInfo.visibility = View.GONE
        }

        val versionName: String = Version.getVersionNamse(this)
        mVBind.appVersion.text = "X-Alretra 2 V$versionName"

        // Both times default to 0 when never stored, and are formatted by Utils.formatDate2 for
        // the code label.
        val installTime = PreferencesUtils.getInstance().getLong("INSTALL_TIME", 0L)
        val recordDeleteTime = PreferencesUtils.getInstance().getLong("RECORD_DELETE_TIME", 0L)

        var myCode = ""
        // ANDROID_ID is read only after the privacy policy is accepted. Otherwise myCode stays
        // empty, and that empty value is stored in PHONE_ID_FORTEST and shown.
        if (Utils.isAgreePrivacyPolicy()) {
            myCode = Settings.Secure.getString(
                activity.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }

        PreferencesUtils.getInstance().putString("PHONE_ID_FORTEST", myCode)
        mVBind.code.text =
            "code1:" + Utils.formatDate2(installTime) + " code2:" + Utils.formatDate2(recordDeleteTime) + " \ncode3:" + myCode

        // The tracking-library debug rows need both test mode and the SHOW_INDOOR_DETECTION_TEST
        // preference.
        if (Utils.isTestMode() && PreferencesUtils.getInstance().getBoolean(Constants.SHOW_INDOOR_DETECTION_TEST, false)) {
            mVBind.llTrackingLibraryTest.visibility = View.VISIBLE
        } else {
            mVBind.llTrackingLibraryTest.visibility = View.GONE
        }
    }


    /**
     * Seeds both sliders from preferences, defaulting to 1000 and 1.1, and saves each new value
     * when the finger lifts.
     */
    private fun initOQCParView() {
        startLiveDistance =
            PreferencesUtils.getInstance().getInt("OQC_START_LIVE_DISTANCE", 1000)
        dMultiple =
            PreferencesUtils.getInstance().getFloat("OQC_D_MULTIPLE_SERVICE", 1.1f)

        // Distance range is 1 to 6000. The value is read back as an Int when tracking stops.
        mVBind?.startDisSlider?.setMin(1f)
        mVBind?.startDisSlider?.setMax(6000f)
        mVBind?.startDisSlider?.setProgress((startLiveDistance).toFloat())
        mVBind?.startDisSlider?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            // Saving only in onStopTrackingTouch means one preference write per drag, not one per
            // step.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val disConfig: Int? = seekBar?.progress
                PreferencesUtils.getInstance().putInt("OQC_START_LIVE_DISTANCE", disConfig!!)
            }
        })

        // Multiplier range is 1.0 to 1.5, shown with two decimals; the default 1.1 sits near the
        // low end.
        mVBind?.multipleSlider?.setMin(1f)
        mVBind?.multipleSlider?.setMax(1.5f)
        mVBind?.multipleSlider?.setProgress(dMultiple)
        mVBind?.multipleSlider?.setDecimalScale(2)
        mVBind?.multipleSlider?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val dProgress: Float? = seekBar?.progressFloat
                PreferencesUtils.getInstance().putFloat("OQC_D_MULTIPLE_SERVICE", dProgress!!)
            }
        })
    }

    /**
     * The switch image depends only on Utils.isOpenOQC(), so it must be called again after the
     * preference changes, as the click handler does.
     */
    private fun initOQCTipView() {
        if (Utils.isOpenOQC()) {
            mVBind?.openOQCTipInfo?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mVBind?.openOQCTipInfo?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    private fun initTitle() {
        mVBind.ntbMoreBar.setNtbWhiteBg(true)
        mVBind.ntbMoreBar.setTitleText(getString(R.string.alretra_more))
        mVBind.ntbMoreBar.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

    /**
     * Reads preferences to set up the band selector, the TV service radio buttons and the logout
     * row before initWidget adds handlers.
     */
    fun initView() {
        strFrequencySwitch =
            PreferencesUtils.getInstance().getString("FREQUENCY_SWITCH", "")
        var myCode = ""
        if (Utils.isAgreePrivacyPolicy()) {
            myCode = Settings.Secure.getString(
                activity.contentResolver,
                Settings.Secure.ANDROID_ID
            )!!
        }

        // With an empty ID, for example when the privacy policy is not accepted, the band selector
        // keeps its layout visibility. Matching uses contains, so the stored string can list
        // several IDs.
        if (myCode.isNotEmpty()) {
            LogX.e("FREQUENCY_SWITCH：$strFrequencySwitch  myCode:$myCode")
            if (strFrequencySwitch.contains(myCode)) {
                mVBind.rlModeSelection.visibility = View.VISIBLE
            } else {
                mVBind.rlModeSelection.visibility = View.GONE
            }
        }

        // Restores the checked radio button from SWITH_TV_SERVICE and copies the same value into
        // Utils.switchService.
        if (PreferencesUtils.getInstance().getBoolean("SWITH_TV_SERVICE", false)) {
            //开启
            mVBind.AlretraTVServiceClose.setChecked(true)
            Utils.switchService = true
        } else {
            mVBind.AlretraTVServiceOpen.setChecked(true)
            Utils.switchService = false
        }

        // The logout row is shown only when user info is stored; logoutRequest also relies on it.
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        if (userInfo != null) {
            mVBind.rlLogoutRoot.visibility = View.VISIBLE
        } else {
            mVBind.rlLogoutRoot.visibility = View.GONE
        }
    }

    /**
     * No presenter is used, so the base class gets null.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * The size label is only filled when the firmware folder exists; otherwise it keeps its
     * current text.
     */
    private fun getRubbishSize() {
        val firmwareDir = File(Constants.ALRETRA_FIRMWARE)
        if (firmwareDir.exists()) {
            mVBind.rubbishSize.text = Utils.convertFileSize(FileUtils.getFileSizes(firmwareDir))
        }
    }

    /**
     * Deletes the downloaded firmware folder, then resets each known product's update time to 0.
     * The key is the recorded air name with spaces removed plus "_UPDATETIME", so "Air X" becomes
     * "AirX_UPDATETIME".
     */
    private fun cleanRubbish() {
        val file = File(Constants.ALRETRA_FIRMWARE)
        if (file.exists())
            FileUtils.deleteDir(Constants.ALRETRA_FIRMWARE)
        val airNameArrayList: Array<String> = AirName.optGetAirNameArray(mBContext, true)
        val productBeans: ArrayList<ProductBean> =
            AirName.optGetAirProductArray(true, airNameArrayList)
        for (productBean in productBeans) {
            val newAirName = AirName.optGetRecordAirName(activity, productBean.name)
            PreferencesUtils.getInstance().putLong(newAirName.replace(" ","")+"_UPDATETIME", 0)
        }
    }

    /**
     * Handles the server logout reply. The wait dialog shows on start and hides on success or
     * failure.
     */
    private var logoutCallBack: AjaxCallBack<String> = object : AjaxCallBack<String>() {
        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            showWait(false)
            val response: LogoutResponse? =
                ApiResponse.get(t, LogoutResponse::class.java) as LogoutResponse?
            if (response != null) {
                // Code 200 clears USERBEAN, opens the login screen and finishes both
                // NewSelectTableActivity and this activity. Other codes show errorMsg for 1000 ms,
                // and a null parse result only hides the wait dialog.
                if (response.code == 200) {
                    PreferencesUtils.getInstance().putString("USERBEAN", "")
                    openActivity(Utils.loginActivityClass())
                    AppManager.getAppManager()
                        .finishActivity(NewSelectTableActivity::class.java)
                    activity?.finish()
                } else {
                    AlretraToast.getAlretraToast().showToastMessage(
                        AlretraApplication.getApplication(),
                        response.errorMsg,
                        1000
                    )
                }
            }
        }

        // Turns the network error number into a message through MyHttpUtils before hiding the wait
        // dialog.
        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            MyHttpUtils.showSysErrorMessage(
                AlretraDroneApplication.getInstance(),
                errorNo
            )
            showWait(false)
        }
    }

    /**
     * On confirm, the server is contacted only when the network is available. Offline, the same
     * local sign-out steps as the success path run without a request.
     */
    private fun showLogoutDialog() {
        val dialog =
            OneButTipsDialog(activity, resources.getString(R.string.title_alert1), getString(R.string.usercenter_logout_tip), resources.getString(R.string.delete), resources.getString(R.string.cancel), 0)
        dialog.show(activity)
        dialog.setClicklistener(object : OneButTipsDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                if (ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance())) {
                    logoutRequest()
                } else {
                    PreferencesUtils.getInstance().putString("USERBEAN", "")
                    openActivity(Utils.loginActivityClass())
                    AppManager.getAppManager()
                        .finishActivity(NewSelectTableActivity::class.java)
                    activity?.finish()
                }
            }

            override fun doCancel() {
            }
        })
    }

    /**
     * Does nothing without userInfo. Otherwise it sends the username, the token encrypted by
     * RSAsecurity.DESAndRSAEncrypt and the device ID, with logoutCallBack handling the reply.
     */
    private fun logoutRequest() {
        if (userInfo == null) return
        HubApi.logoutAccount(
            userInfo?.username,
            RSAsecurity.DESAndRSAEncrypt(userInfo?.token!!),
            DeviceIdUtil.getDeviceId(activity),
            logoutCallBack
        )
    }

    /**
     * Drops the pending timeRunnable and unregisters from drone events, so neither reaches this
     * activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timeHandler?.removeCallbacksAndMessages(null)
        drone?.events?.removeDroneListener(this)
    }

    /**
     * Only relay heartbeats are handled. The button for the reported band gets the theme
     * background and the other turns grey; any other band value leaves both unchanged.
     */
    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        arg: Any?
    ) {
        if (event != null) {
            @Suppress("NON_EXHAUSTIVE_WHEN")
            when (event) {
                AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_HEARTBEAT -> {
                    val newRemoteFrequencyband = drone?.relayHeartBeat?.newRemoteFrequencyband!!
                    if (newRemoteFrequencyband == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value) {
                        mVBind.tvModeA.setBackgroundResource(R.drawable.shape_solid_theme_left_round)
                        mVBind.tvModeB.setBackgroundResource(R.drawable.shape_solid_gray_right_round)
                    } else if (newRemoteFrequencyband == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_4G.value) {
                        mVBind.tvModeA.setBackgroundResource(R.drawable.shape_solid_gray_left_round)
                        mVBind.tvModeB.setBackgroundResource(R.drawable.shape_solid_theme_right_round)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Returns early while a query dialog is already showing.
     */
    private fun showAirInfoQueryDialog() {
        if (queryAirInfoDialog != null && queryAirInfoDialog?.isShowing!!) return
        queryAirInfoDialog = QueryAirInfoDialog.Builder(this)
            .addTitle(getString(R.string.aircraft_information_query)).addContent(getString(R.string.enter_sncode_query))
            .addCancelText(getString(R.string.cancel))
            .addConfirmText(getString(R.string.act_query))
            .addClickListener(object : QueryAirInfoDialog.OnCommonClickListener {
                override fun doQuery(content: String) {
                    val bundle = Bundle()
                    // The entered serial number is sent as ABNORMAL_DEVICESN, with obtain type 2,
                    // to AbnormalMaintenanceActivity.
                    bundle.putString("ABNORMAL_DEVICESN", content)
                    bundle.putInt("ABNORMAL_OBTAIN_TYPE", 2)
                    openActivity(AbnormalMaintenanceActivity::class.java, bundle)
                }

                override fun doCancel() {
                }
            })
            .build()
        queryAirInfoDialog?.show()
    }
}

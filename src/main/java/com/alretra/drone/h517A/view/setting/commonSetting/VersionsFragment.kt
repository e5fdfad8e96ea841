/*
 * Shows the firmware versions of the aircraft, remote and battery on a settings page, and sends
 * each update button to a firmware update screen only after a chain of gates: link state, stopped
 * motors, battery levels, 4G off and, for some models, SD card or USB state. Model names and
 * ProductUpdateBean objects are filled once in onCreateView and again from drone events as model
 * names arrive. onResume turns them into per-device update flags. When a device needs no update, a
 * main-thread poller resends the expected version to the drone every second until the reported
 * version matches or the run count passes its cap. A child fragment can overlay the list to show
 * details.
 */
package com.alretra.drone.h517A.view.setting.commonSetting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.ToastUtils
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517aSettingVersionsBinding
import com.alretra.drone.drone.variables.Version
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateActivity
import com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateV2Activity
import com.alretra.drone.h517A.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.ucenter.newUserCenter.WebUpdateActivity
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonUrl
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import com.bridalor.utils.BatName
import com.bridalor.utils.RemoteName

/**
 * Registers itself as a drone listener in onCreateView and unregisters in onDestroy. Every Handler
 * here is bound to the main looper, so the pollers and the click handlers touch the fields on the
 * main thread.
 */
class VersionsFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {
    /**
     * Non-null exactly while the detail overlay is shown, and toDetailFragment uses it as its
     * open/closed toggle.
     */
    var versionsDetailFragment: VersionsDetailFragment? = null
    var mListerner: VersionListener? = null
    lateinit var app: AlretraDroneApplication
    private var drone: AlretraDrone? = null

    /**
     * These hold the update codes returned by the FirmwareUtils checks. Only UPDATE_NORMAL,
     * UPDATE_FORCE and UPDATE_CONTINUE count as needing an update, and a disconnection event
     * resets them to 0.
     */
    private var airNneedUpdate = 0
    private var rmNneedUpdate = 0
    private var batNneedUpdate = 0

    /**
     * Built once on first use and reused afterwards. fwUpTipsType carries the device type that its
     * confirm button acts on.
     */
    private var fwUpTipsDialgo: CommonDialog? = null
    private var fwUpTipsType = 0

    /**
     * An empty name means the model hasn't been seen yet. The FW checks skip in that case, and
     * drone events fill the name on first sighting.
     */
    private var remoteName: String = ""
    private var droneName: String = ""
    private var batName: String= ""
    private var airProductName: String = ""
    private var batProductName: String = ""
    private var remoteProductName: String = ""
    private var airProductBean: ProductUpdateBean? = null
    private var batProductBean: ProductUpdateBean? = null
    private var remoteProductBean: ProductUpdateBean? = null

    /**
     * Poller run counters, one run per second. They reset to 0 whenever a poller stops or the link
     * drops.
     */
    private var airVersionRequestTime = 0
    private var batVersionRequestTime = 0
    private var remoteVersionRequestTime = 0

    private val airVersionHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Resends the expected aircraft version while the bean's version differs from what the drone
     * reports. sendNewVersion(1) blanks airBaseVersion, so later runs keep sending until the drone
     * reports a value equal to the bean's version. Trace: the counter goes from 0 to 61 over 61
     * reposts. On the run that sees 61 it still sends, then stops, so there are at most 62 sends
     * about a second apart.
     */
    private val airVersionRunnable = object: Runnable {
        override fun run() {
            if (null != airProductBean
                && !TextUtils.isEmpty(airProductBean?.version)
                && airProductBean?.version != drone?.airBaseParameters?.airBaseVersion
            ) {
                sendNewVersion(1)
                //发送获取版本号
                if (airVersionRequestTime <= 60) {//最多获取60秒
                    airVersionRequestTime++
                    airVersionHandler.postDelayed(this, 1000)
                    return
                }
            }

            // Reached when the versions match, the bean is missing or the cap is hit. Clearing all
            // callbacks also drops duplicate posts queued by repeated onResume calls.
            airVersionRequestTime = 0
            airVersionHandler.removeCallbacksAndMessages(null)
        }
    }

    private val batVersionHandler: Handler = Handler(Looper.getMainLooper())
    private val batVersionRunnable = object: Runnable {
        override fun run() {
            if (null != batProductBean
                && !TextUtils.isEmpty(drone?.airBaseParameters?.airBaseVersion)
                && !batProductBean?.version.equals(drone?.airBaseParameters?.airBaseVersion)
                ) {
                sendNewVersion(3)
                //发送获取版本号
                if (batVersionRequestTime <= 60) {//最多获取60秒
                    batVersionRequestTime++
                    batVersionHandler.postDelayed(this, 1000)
                    return
                }
            }

            batVersionRequestTime = 0
            batVersionHandler.removeCallbacksAndMessages(null)
        }
    }

    private val remoteVersionHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Unlike the aircraft poller, this one also needs a non-empty reported remote version. Because
     * sendNewVersion(2) blanks that version, the next run stops unless the relay has reported
     * again within the second. The 60-run cap therefore only matters if the relay keeps reporting
     * a different version.
     */
    private val remoteVersionRunnable = object: Runnable {
        override fun run() {
            if (null != remoteProductBean
                && !TextUtils.isEmpty(drone?.relayHeartBeat?.remotoBaseVersion)
                && !TextUtils.isEmpty(remoteProductBean?.version)
                && remoteProductBean?.version != drone?.relayHeartBeat?.remotoBaseVersion
            ) {
                sendNewVersion(2)
                //发送获取版本号
                if (remoteVersionRequestTime <= 60) {//最多获取60秒
                    remoteVersionRequestTime++
                    remoteVersionHandler.postDelayed(this, 1000)
                    return
                }
            }

            remoteVersionRequestTime = 0
            remoteVersionHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Restores the three update buttons to full opacity and hides the wait indicator. It is posted
     * 300 ms after a click finds the device already up to date.
     */
    var mHandler = Handler(Looper.getMainLooper())
    var mRunnable = Runnable {
        mView?.droneUpdate?.alpha = 1f
        mView?.remoteUpdate?.alpha = 1f
        mView?.batUpdate?.alpha = 1f
        mHandler!!.removeCallbacksAndMessages(null)
        showWait(false)
    }

    /**
     * View binding, set in onCreateView and not cleared in this class, so handlers reach views
     * through safe calls.
     */
    private var mView: H517aSettingVersionsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = H517aSettingVersionsBinding.inflate(inflater, container, false)
        val root: View = mView!!.getRoot()
        // This assumes the hosting activity belongs to AlretraDroneApplication. The cast throws if
        // the fragment is detached or hosted elsewhere.
        app = activity?.getApplication() as AlretraDroneApplication
        drone = app.drone
        // Paired with removeDroneListener in onDestroy. The !! throws if the application has no
        // drone.
        drone!!.events.addDroneListener(this)
        if (!TextUtils.isEmpty(drone?.relayHeartBeat?.h501m_modelName)) {
            remoteName = RemoteName.optRemoteName(drone, true)
        }
        // isAirConnection!! throws if the drone or its connection status is null. The aircraft and
        // battery names are only set here while the aircraft is linked; otherwise drone events
        // fill them later.
        if (drone?.airConnectionStatus?.isAirConnection!!) {
            if (!TextUtils.isEmpty(drone?.airBaseParameters?.modelName)) {
                droneName = AirName.optAirModeProductName(drone, true)
            }
        }
        if (drone?.airConnectionStatus?.isAirConnection!!) {
            if (!TextUtils.isEmpty(drone?.airBaseParameters?.batModeName)) {
                batName = BatName.optBatName(drone)
            }
        }

        // Both aircraft version rows open the detail overlay with "air", and a second tap closes
        // it.
        mView!!.fkV?.setOnClickListener{ toDetailFragment("air") }
        mView!!.hubsnaAirVersionH117M?.setOnClickListener{ toDetailFragment("air") }

        mView!!.tcV?.setOnClickListener{ toDetailFragment("remote") }

        // Shows the app's own version name, prefixed with " V ".
        val version = Version.getVersionNamse(activity as Context)
        mView!!.otherVersion.text = " V $version"

        // Gate order is aircraft link, then motors stopped, then model-specific checks. Each
        // failure either shows a 5 s toast or returns silently.
        mView!!.droneUpdate?.setOnClickListener {
            if (drone?.airConnectionStatus?.isAirConnection!!){
                // Only the AIR_MOTOR_STOP status passes; any other status, including a running
                // motor, shows the alretra_501_air_is_running toast.
                if (drone != null && drone?.airMode!= null && drone?.airMode!!.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value){
                    // Models matched by isDetect817DorC9or717D skip the relay-name, direct-line
                    // and remote-battery checks here.
                    if (AirType.isDetect817DorC9or717D(drone)) {
                      clickDroneUpdate()
                    } else {
                        // Only an empty relay model name stops the click. A null one, from a
                        // missing drone or heartbeat, passes because null != "".
                        val modelName = if(drone != null && drone?.relayHeartBeat != null) drone?.relayHeartBeat?.modelName else null
                        if (modelName == "") {
                            return@setOnClickListener
                        }
                        //直连状态下不处理
                        if (drone != null && drone?.airHeartBeat != null && drone?.airHeartBeat?.isDirectLine == 1) return@setOnClickListener
                        // The remote must be at least 9 when ITNeddUpdate is set, else 7.
                        // checkRemotePower only enforces this once the remote's version strings
                        // are not empty.
                        if (checkRemotePower(if (FirmwareUtils.ITNeddUpdate) 9 else 7)) {
                            clickDroneUpdate()
                        }

                    }
                }else{
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(),activity?.resources?.getString(R.string.alretra_501_air_is_running),5000)
                }
            }else{
                AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(),resources.getString(R.string.disconnected),5000)
            }
        }

        mView!!.batUpdate?.setOnClickListener {
            if (drone?.airConnectionStatus?.isAirConnection!!){
                if (drone != null && drone?.airMode!= null && drone?.airMode!!.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value){
                    if (AirType.isDetect817DorC9or717D(drone)) {
                      clickBatUpdate()
                    } else {
                        val modelName = if(drone != null && drone?.relayHeartBeat != null) drone?.relayHeartBeat?.modelName else null
                        if (modelName == "") {
                            return@setOnClickListener
                        }
                        //直连状态下不处理
                        if (drone != null && drone?.airHeartBeat != null && drone?.airHeartBeat?.isDirectLine == 1) return@setOnClickListener
                        // Battery updates use the fixed remote limit of 7 regardless of
                        // ITNeddUpdate.
                        if (checkRemotePower(7)) {
                            clickBatUpdate()
                        }

                    }
                }else{
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(),activity?.resources?.getString(R.string.alretra_501_air_is_running),5000)
                }
            }else{
                AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(),resources.getString(R.string.disconnected),5000)
            }
        }

        // The remote button needs the repeater link rather than the aircraft link, but it still
        // reads the aircraft motor status.
        mView!!.remoteUpdate?.setOnClickListener {
            if (drone?.airConnectionStatus?.isRepeaterConnection!!){
                if (drone != null && drone?.airMode != null  && drone?.airMode!!.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value){
                    // A null h501m model name passes; only "" returns.
                    val h501mModelName = if(drone?.relayHeartBeat != null) drone?.relayHeartBeat?.h501m_modelName else null
                    if (h501mModelName == "") {
                        return@setOnClickListener
                    }
                    //直连状态下不处理
                    if (drone != null && drone?.airHeartBeat != null && drone?.airHeartBeat?.isDirectLine == 1) return@setOnClickListener

                    clickRemoteUpdate()
                }else{
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(),activity?.resources?.getString(R.string.alretra_501_air_is_running),5000)
                }
            }else{
                AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(),resources.getString(R.string.disconnected),5000)
            }

        }

        // H117M aircraft use the alternate version row and have their aircraft update button
        // hidden below.
        if (AirType.isH117MAir(drone)) {
            mView!!.hubsnaAirVersion.visibility = View.GONE
            mView!!.hubsnaAirVersionH117M.visibility = View.VISIBLE
        }

        // These are the initial values; onDroneEvent overwrites them as version messages arrive.
        mView!!.versionText?.text = drone?.airBaseParameters?.airBaseVersion
        mView!!.remoteVersionText?.text = drone?.relayHeartBeat?.remotoBaseVersion

        LogX.e("***** remotoBaseVersion: ${drone?.relayHeartBeat?.remotoBaseVersion}")
        mView!!.batVersionText?.text = drone?.airBaseParameters?.batteryVersion
        if (AirType.isH117MAir(drone)) {
            mView!!.droneUpdate.visibility = View.GONE
        }
        if (AirType.isH517PAir(drone)) {
            mView!!.versionTipsLine.visibility = View.VISIBLE
            mView!!.updateTips.visibility = View.VISIBLE
        }
        // The battery row is shown only for models that support battery upgrade.
        if (AirType.isSupportedBatteryUpgrade(drone)) {
            mView!!.batVersionLay.visibility = View.VISIBLE
            mView!!.batVersionLine.visibility = View.VISIBLE
        } else {
            mView!!.batVersionLay.visibility = View.GONE
            mView!!.batVersionLine.visibility = View.GONE
        }
        mView!!.updateTips?.setOnClickListener {
            // The tips page language follows Utils.isLunarSetting. WebUpdateActivity gets the URL
            // under "termUrl" and an empty "termType".
            val url = if (Utils.isLunarSetting()) CommonUrl.UPDATE_TIPS_CN else CommonUrl.UPDATE_TIPS_EN
            val bundle = Bundle()
            bundle.putString("termUrl", url)
            bundle.putString("termType", "")
            startActivity(Intent(activity, WebUpdateActivity::class.java).putExtras(bundle))
        }
        // Builds the product beans now; the update flags are computed later, in onResume.
        initVersion()
        return root
    }

    private fun initVersion() {
        initAirVersion()
        initRemoteVersion()
        initBatVersion()
    }

    /**
     * Builds the aircraft ProductUpdateBean only when a model name is known and the
     * "FIRMWARE_VERSIONS" preference is non-empty. Otherwise the bean stays null, which also keeps
     * the aircraft poller idle. airProductName is preferred, and droneName is the fallback when
     * the derived name is empty.
     */
    private fun initAirVersion() {
        if (!TextUtils.isEmpty(drone?.airBaseParameters?.modelName)) {
            airProductName = AirName.optAirModeProductName(drone, true)

            // The product name computed above is kept even when this returns early.
            if (PreferencesUtils.getInstance().getString("FIRMWARE_VERSIONS", "").isNullOrEmpty()) return
            if (!TextUtils.isEmpty(airProductName)) {
                airProductBean = ProductUpdateBean(activity, airProductName)
            } else if (!TextUtils.isEmpty(droneName)) {
                airProductBean = ProductUpdateBean(activity, droneName)
            }
        }
    }

    /**
     * Same pattern as initAirVersion for the remote, keyed on the relay's h501m model name, with
     * remoteName as the fallback.
     */
    private fun initRemoteVersion() {
        if (!TextUtils.isEmpty(drone?.relayHeartBeat?.h501m_modelName)) {
            remoteProductName = RemoteName.optRemoteName(drone, true)
            // Normalised through optRemoteProductNameText, the same form remoteFWCheck passes to
            // FirmwareUtils.
            remoteProductName = RemoteName.optRemoteProductNameText(remoteProductName)
            if (PreferencesUtils.getInstance().getString("FIRMWARE_VERSIONS", "").isNullOrEmpty()) return
            if (!TextUtils.isEmpty(remoteProductName)) {
                remoteProductBean = ProductUpdateBean(activity, remoteProductName)
            } else if (!TextUtils.isEmpty(remoteName)) {
                remoteProductBean = ProductUpdateBean(activity, remoteName)
            }
        }
    }

    /**
     * Same pattern as initAirVersion for the battery, with batName as the fallback.
     */
    private fun initBatVersion() {
        if (!TextUtils.isEmpty(drone?.airBaseParameters?.batModeName)) {
            batProductName = BatName.optBatName(drone)

            if (PreferencesUtils.getInstance().getString("FIRMWARE_VERSIONS", "").isNullOrEmpty()) return
            if (!TextUtils.isEmpty(batProductName)) {
                batProductBean = ProductUpdateBean(activity, batProductName)
            } else if (!TextUtils.isEmpty(batName)) {
                batProductBean = ProductUpdateBean(activity, batName)
            }
        }
    }

    //productType： 1-飞机 2-遥控  3-电池
    private fun sendNewVersion(productType: Int) {
        // Sends the expected version for productType 1, 2 or 3 as a FIRMWARE_UPDATE_SET_TOTAL_VER
        // step, then blanks the stored reported version so the pollers can tell a fresh report
        // from a stale one. The matching bean and its version must be non-null, or the !! throws;
        // the pollers check the bean first. Any other productType leaves version empty, sends
        // nothing and clears nothing.
        var version = ""
        var fType = 0
        when(productType) {
            1 -> {
                version = airProductBean?.version!!
                // The firmware type id is OR-ed with 0x40 for each of the three products.
                fType = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.value or 0x40
            }
            2 -> {
                version = remoteProductBean?.version!!
                fType = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE.value or 0x40
            }
            3 -> {
                version = batProductBean?.version!!
                fType = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_BATTERY.value or 0x40
            }
        }
        if (!TextUtils.isEmpty(version)) {
            LogX.e("firmware  设置版本号 version=$version  fType=$fType")
            // Passes the string's character count and its bytes after conversion by
            // FirmwareUtils.bytesToShort.
            drone?.sendMsgAPIH517A?.sendFirmwareFile(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value, fType, version.length, FirmwareUtils.bytesToShort(version.toByteArray()))
        }

        when(productType) {
            1 -> {
                drone?.airBaseParameters?.airBaseVersion ="" //先清空，用作判断
            }
            2 -> {
                drone?.relayHeartBeat?.remotoBaseVersion = "" //先清空，用作判断
            }
            3 -> {
                drone?.airBaseParameters?.batteryVersion = ""
            }
        }

        // Only the poller for this productType is touched: a pending run of it is dropped, and
        // the poller posts itself again after this call.
        when (productType) {
            1 -> airVersionHandler.removeCallbacks(airVersionRunnable)
            2 -> remoteVersionHandler.removeCallbacks(remoteVersionRunnable)
            3 -> batVersionHandler.removeCallbacks(batVersionRunnable)
        }
    }

    /**
     * Remote update flow. The remote battery must pass the 9/7 limit and 4G must be off before any
     * other step.
     */
    private fun clickRemoteUpdate() {
        val limitValue = if (FirmwareUtils.ITNeddUpdate) 9 else 7
        if (!checkRemotePower(limitValue)) return
        if (!checkNeedClose4G()) return
        //勾选过固件均可升级
        if (PreferencesUtils.getInstance().getBoolean("ALL_FIRMWARE_UPDATE", false)) {
            // With the ALL_FIRMWARE_UPDATE preference on, the update-needed flag is skipped. A USB
            // link plus a known remote model name launches FirmwareUpdateActivity with updateType
            // 2 and finishes the host activity; otherwise it shows firmware_update_tips_3.
            // isUSBConnect!! throws if the status is null.
            if (drone?.airConnectionStatus?.isUSBConnect!!  && drone?.relayHeartBeat?.h501m_modelName?.isNotEmpty() == true) {
                if (activity != null) {
                    activity?.startActivity(
                        Intent().setClass(
                            activity!!,
                            FirmwareUpdateActivity::class.java
                        ).putExtra("updateType",2)
                    )
                }
                activity?.finish()
            } else {
                AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), if (activity?.resources != null) activity?.resources?.getString(R.string.firmware_update_tips_3) else null, 4000)
            }
        } else {
            // With the preference off, the remote is updated only if remoteFWCheck flagged it.
            if (rmNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value || rmNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_FORCE.value || rmNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value) {
                // The aircraft link must be down for a remote update; while it is up, h517_fw_31
                // is shown.
                if (!drone?.airConnectionStatus?.isAirConnection!!) {
                    if (!drone?.airHeartBeat?.isMotorRunning!!) {
                        // A stricter remote level of 10 applies on this path, after the 9/7 check
                        // at the top.
                        if (!checkRemotePower(10)) return
                        if (drone?.airConnectionStatus?.isUSBConnect!! && drone?.relayHeartBeat?.h501m_modelName?.isNotEmpty() == true) {
                            if (activity != null) {
                                activity?.startActivity(
                                    Intent().setClass(
                                        activity!!,
                                        FirmwareUpdateActivity::class.java
                                    ).putExtra("updateType",2)
                                )
                            }
                            activity?.finish()
                        } else {
                            AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), if (activity?.resources != null) activity?.resources?.getString(R.string.firmware_update_tips_3) else null, 4000)
                        }
                    } else {
                        app?.toastUtil?.showToast(activity, getString(R.string.alretra_501_air_is_running))
                    }
                } else {
                    app?.toastUtil?.showToast(activity, getString(R.string.h517_fw_31))
                }
            } else {
                // Already current: the button dims to 0.5, the flag is recomputed, and mRunnable
                // restores full opacity after 300 ms.
                mHandler.postDelayed(mRunnable, 300)
                remoteFWCheck()
                mView?.remoteUpdate?.alpha = 0.5f
                AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), resources.getString(R.string.lxj_latest_version), 3000)
            }
        }

    }

    /**
     * Aircraft update flow. With ALL_FIRMWARE_UPDATE on, only the 4G check and the H517A
     * relay-version check apply. Otherwise the aircraft must be flagged by airFWCheck and pass the
     * SD card, relay version, motor and battery checks.
     */
    private fun clickDroneUpdate() {
        if (!checkNeedClose4G()) return
        //勾选过固件均可升级
        if (PreferencesUtils.getInstance().getBoolean("ALL_FIRMWARE_UPDATE", false)) {
            // Utils.checkFKVersion is given the relay software version and the fixed list, and a
            // failing result blocks the update with a 5 s toast.
            if (AirType.isH517AAir(drone)) {
                val array = arrayOf("0", "6", "8")
                if (!Utils.checkFKVersion(array, drone?.relayHeartBeat?.softwareVer)) {
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), resources.getString(R.string.firmware_update_tips), 5000)
                    return
                }
            }
            // Models other than H517P and H717 go straight to FirmwareUpdateActivity. Those two go
            // through intoFirmwareActivity, which may require USB first and uses
            // FirmwareUpdateV2Activity.
            if (!AirType.isH517PAir(drone) && !AirType.isH717Type(drone)) {
                if (activity != null) {
                    activity?.startActivity(
                        Intent().setClass(
                            activity!!,
                            FirmwareUpdateActivity::class.java
                        ).putExtra("updateType",1)
                    )
                }
                activity?.finish()
            } else {
                intoFirmwareActivity(1)
            }

        } else {
            if (airNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value
                || airNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_FORCE.value
                || airNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
            ) {
                // The SD card checks apply only when FirmwareUtils.ITNeddUpdate is set.
                if (FirmwareUtils.ITNeddUpdate) {
                    if (!AirType.isDetect817DorC9or717D(drone)) {
                        // exFAT cards are rejected except on the 817D/C9/717D family. The !!
                        // throws if the SD status is null.
                        if (drone?.sdCardStatus?.isEXFAT!!) {
                            app?.toastUtil?.showToast(activity ,getString(R.string.h517_fw_32))
                            return
                        }
                    }
                    // H717 types skip both the card-present check and the free-space check. Other
                    // models need a card and an sd_surplus above 200.
                    if (!AirType.isH717Type(drone)) {
                        if (!drone?.sdCardStatus?.isSdcardStatus!!) { //false无卡，true有卡
                            app?.toastUtil?.showToast(activity, this.getString(R.string.hbs_sdcard_absence))
                            return
                        }
                    }
                    if (!AirType.isH717Type(drone)) {
                        if (drone?.sdCardStatus?.sd_surplus!! <= 200) {
                            app?.toastUtil?.showToast(activity, getString(R.string.download_error_sdcard_not_free_817D))
                            return
                        }
                    }
                }
                if (AirType.isH517AAir(drone)) {
                    // Here an empty relay version skips the check, unlike the ALL_FIRMWARE_UPDATE
                    // path above, which checks it anyway.
                    if (drone?.relayHeartBeat?.softwareVer != "") {
                        val array = arrayOf("0", "6", "8")
                        if (!Utils.checkFKVersion(array, drone?.relayHeartBeat?.softwareVer)) {
                            AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), resources.getString(R.string.firmware_update_tips), 5000)
                            return
                        }
                    }
                }
                // isMotorRunning!! throws when the heartbeat or its field is null.
                if (!drone?.airHeartBeat?.isMotorRunning!!) {
                    if (!checkAirPower()) return
                    LogX.e("进入升级 airNneedUpdate：$airNneedUpdate")
                    if (!AirType.isH517PAir(drone) && !AirType.isH717Type(drone)) {
                        if (activity != null) {
                            activity?.startActivity(Intent().setClass(activity!!, FirmwareUpdateActivity::class.java).putExtra("updateType",1))
                        }
                        activity?.finish()
                    } else {
                        // The 817D/C9/717D family with ITNeddUpdate set first sees the backup
                        // dialog, whose button continues to intoFirmwareActivity.
                        if (AirType.isDetect817DorC9or717D(drone) && FirmwareUtils.ITNeddUpdate) {
                            backupTips(1)
                        } else {
                            intoFirmwareActivity(1)
                        }
                    }
                } else {
                    app?.toastUtil?.showToast(activity, getString(R.string.alretra_501_air_is_running))
                }
            } else {
                // Same already-current handling as the remote button: dim, recheck, restore after
                // 300 ms.
                mHandler.postDelayed(mRunnable, 300)
                airFWCheck()
                mView?.droneUpdate?.alpha = 0.5f
                AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), resources.getString(R.string.lxj_latest_version), 3000)
            }
        }
    }

    /**
     * Battery update flow, parallel to clickDroneUpdate but without the SD card or relay-version
     * checks, and with the fixed battery limit of 30.
     */
    private fun clickBatUpdate() {
        if (!checkNeedClose4G()) return
        //勾选过固件均可升级
        if (PreferencesUtils.getInstance().getBoolean("ALL_FIRMWARE_UPDATE", false)) {
            //跳转至电池升级
            if (!AirType.isH517PAir(drone) && !AirType.isH717Type(drone)) {
                if (activity != null) {
                    activity?.startActivity(Intent().setClass(activity!!, FirmwareUpdateActivity::class.java).putExtra("updateType",3))
                }
                activity?.finish()
            } else {
                intoFirmwareActivity(3)
            }

        } else {
            if (batNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value || batNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_FORCE.value || batNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value) {
                // In the flagged path the aircraft link is checked again, since the button
                // handler's check came before the model-specific branch.
                if (!drone?.airConnectionStatus?.isAirConnection!!) {
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(),resources.getString(R.string.disconnected),5000)
                    return
                }
                if (!drone?.airHeartBeat?.isMotorRunning!!) {
                    if (!checkBatPower()) return
                    LogX.e("进入升级 batNneedUpdate：$batNneedUpdate")
                    //跳转至电池升级
                    if (!AirType.isH517PAir(drone) && !AirType.isH717Type(drone)) {
                        if (activity != null) {
                            activity?.startActivity(Intent().setClass(activity!!, FirmwareUpdateActivity::class.java).putExtra("updateType",3))
                        }
                        activity?.finish()
                    } else {
                        // For the battery, the backup dialog is shown to the 817D family
                        // regardless of ITNeddUpdate.
                        if (AirType.isDetect817DorC9or717D(drone)) {
                            backupTips(3)
                        } else {
                            intoFirmwareActivity(3)
                        }
                    }
                } else {
                    app?.toastUtil?.showToast(activity, getString(R.string.alretra_501_air_is_running))
                }
            } else {
                mHandler.postDelayed(mRunnable, 300)
                batFWCheck()
                mView?.batUpdate?.alpha = 0.5f
                AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), resources.getString(R.string.lxj_latest_version), 3000)
            }
        }
    }

    /**
     * Final gate before FirmwareUpdateV2Activity. H717SL official series and 817D/C9/717D aircraft
     * need usAirUSB == 1; otherwise the USB tips dialog opens instead, and its confirm button
     * repeats the launch once USB is reported. After that, the aircraft link and a known model
     * name are required, and 4G is checked again.
     */
    private fun intoFirmwareActivity(type: Int) {
        if (AirType.isH717SLOfficialSeriesAir(drone) || AirType.isDetect817DorC9or717D(drone)){
            val isUsAirUSB = drone?.airHeartBeat?.usAirUSB == 1
            if (!isUsAirUSB) {
                fwUpTips(type)
                return
            }
        }

        if (drone?.airConnectionStatus?.isAirConnection!!){
            if (!TextUtils.isEmpty(drone?.airBaseParameters?.modelName)) {
                if (!checkNeedClose4G()) return
                if (activity != null) {
                    activity?.startActivity(Intent().setClass(activity!!, FirmwareUpdateV2Activity::class.java).putExtra("updateType",type))
                }
                activity?.finish()
            }else{
                AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), if (activity?.resources != null) activity?.resources?.getString(R.string.equ_text2) else null, 4000)
            }
        }else{
            AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), if (activity?.resources != null) activity?.resources?.getString(R.string.h_air_disconnected) else null, 4000)
        }
    }

    /**
     * Recomputes the three update flags on every resume. When no update is due, the air and remote
     * checks post a poller, and sendNewVersion's removeCallbacks collapses repeated posts into one
     * chain.
     */
    override fun onResume() {
        super.onResume()
        airFWCheck()
        batFWCheck()
        remoteFWCheck()
    }

    /**
     * Runs only once droneName is known. A flagged aircraft turns the button red with h517_fw_4;
     * otherwise the aircraft poller starts after 1 s.
     */
    private fun airFWCheck() {
        if (!TextUtils.isEmpty(droneName)) {
            // activity!! throws if the fragment is detached when this runs.
            airNneedUpdate = FirmwareUtils.checkDroneFWUpdate(drone!!, activity!!, droneName!!)
            if (airNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value || airNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_FORCE.value || airNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value) {
                mView?.droneUpdate?.text =  getString(R.string.h517_fw_4)
                mView?.droneUpdate?.setTextColor(ContextCompat.getColor(app, R.color.red))
            } else {
                airVersionHandler.postDelayed(airVersionRunnable, 1000)
            }
        }
    }


    /**
     * Sets the battery flag and red button text; unlike the air and remote checks, it has no else
     * branch.
     */
    private fun batFWCheck() {
        if (!TextUtils.isEmpty(batName)) {
            batNneedUpdate = FirmwareUtils.checkBatFWUpdate(drone!!, activity!!, batName!!)

            if (batNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value || batNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_FORCE.value || batNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value) {
                mView?.batUpdate?.text =  getString(R.string.h517_fw_4)
                mView?.batUpdate?.setTextColor(ContextCompat.getColor(app, R.color.red))
            }
        }
    }


    private fun remoteFWCheck() {
        if (!TextUtils.isEmpty(remoteName)) {
            // The stored remote name is normalised the same way as in initRemoteVersion before the
            // check.
            rmNneedUpdate = FirmwareUtils.checkRemoteFWUpdate(drone!!, activity!!, RemoteName.optRemoteProductNameText(remoteName!!))
            if (rmNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value || rmNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_FORCE.value || rmNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value) {
                mView?.remoteUpdate?.text =  getString(R.string.h517_fw_4)
                mView?.remoteUpdate?.setTextColor(ContextCompat.getColor(app, R.color.red))
            } else {
                remoteVersionHandler.postDelayed(remoteVersionRunnable, 1000)
            }
        }
    }

    /**
     * A one-button dialog showing firmware_tip4. Its button continues to
     * intoFirmwareActivity(type) and then dismisses the dialog.
     */
    private fun backupTips(type: Int) {
        val dialog = CommonDialog.BuilderType(activity as Context)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setContent(R.string.firmware_tip4)
            .setLeftButton(R.string.h501m_surround_study_tip14) { builderType, view ->
                intoFirmwareActivity(type)
                builderType.dismiss()
            }
            .build()
        dialog.show()
    }

    /**
     * Calls the toggle with an empty type. It closes the overlay when it is open, but opens one
     * with type "" when it is closed.
     */
    fun mBack() {
        toDetailFragment("")
    }

    /**
     * Toggles the detail overlay. Opening notifies the listener, swaps the scroll view for the
     * frame, and replaces the frame's content with a new VersionsDetailFragment carrying the type
     * under "type". Closing removes it and swaps back without notifying. commitAllowingStateLoss
     * avoids the exception a plain commit throws after state is saved.
     */
    private fun toDetailFragment(type: String) {
        if (versionsDetailFragment == null) {
            mListerner?.intoVersionSetting(type)
            mView?.aircraftScrollView?.visibility = View.GONE
            mView?.settingFarme?.visibility = View.VISIBLE
            val bundle = Bundle()
            bundle.putString("type", type)
            versionsDetailFragment = VersionsDetailFragment()
            versionsDetailFragment?.arguments = bundle
            childFragmentManager.beginTransaction().replace(R.id.settingFarme, versionsDetailFragment!!)
                .commitAllowingStateLoss()
        } else {
            // Closing is skipped while the fragment is detached, which leaves
            // versionsDetailFragment set.
            if (versionsDetailFragment != null && activity != null) {
                childFragmentManager.beginTransaction().remove(versionsDetailFragment!!).commitAllowingStateLoss()
                versionsDetailFragment = null
                mView?.aircraftScrollView?.visibility = View.VISIBLE
                mView?.settingFarme?.visibility = View.GONE
            }
        }
    }

    /**
     * The limit is 50 with ITNeddUpdate, else 30, and the check blocks only when autopilotVer and
     * airRemoteVersion are both not "". Example: battery 40 with ITNeddUpdate set gives 40 < 50
     * with versions known, so it shows h517_fw_26 formatted with "50" and "%" and returns false. A
     * null battery value throws.
     */
    private fun checkAirPower(): Boolean {
        val limit = if (FirmwareUtils.ITNeddUpdate) 50 else 30
        if (drone?.battery?.batteryValue!! < limit) {
            if ("" != drone?.airBaseParameters?.autopilotVer && "" != drone?.airBaseParameters?.airRemoteVersion) {
                app.toastUtil.showToast(activity, String.format(getString(R.string.h517_fw_26),
                    limit.toString(), "%"))
                return false
            }
        }
        return true
    }

    /**
     * Fixed limit of 30 on the aircraft batteryValue, with no version guard: 29 blocks and 30
     * passes.
     */
    private fun checkBatPower(): Boolean {
        val limit = 30
        LogX.e("BatteryValue:" + drone?.battery?.batteryValue + " limit:" + limit)
        if (drone?.battery?.batteryValue!! < limit) {
            app.toastUtil.showToast(activity, String.format(getString(R.string.h517_fw_26),
                limit.toString(), "%"))
            return false
        }
        return true
    }

    /**
     * Blocks only when the remote level is under the limit and neither remotoStickVer nor
     * softwareVer equals "". If either is the empty string it never blocks. Example: level 8 with
     * limit 9 and versions known shows h517_fw_25 and returns false.
     */
    private fun checkRemotePower(limit: Int): Boolean {
        if (drone?.battery?.remoteBatteryValue!! < limit) {
            if ("" != drone?.relayHeartBeat?.remotoStickVer && "" != drone?.relayHeartBeat?.softwareVer) {
                    app.toastUtil.showToast(activity, getString(R.string.h517_fw_25))
                    return false

            }
        }
        return true
    }

    /**
     * Each update flow calls this before launching an update screen. With 4G on, it shows a long
     * toast and returns false.
     */
    private fun checkNeedClose4G():Boolean {
        if (drone?.air4GData?.isOnoff4G!!){
            ToastUtils.showLong(R.string.upgrate_need_close_4g)
            return false
        }else{
            return true
        }
    }

    /**
     * Host callback fired when the detail overlay opens, carrying the overlay's type.
     */
    interface VersionListener {
        fun intoVersionSetting(type: String?)
    }

    fun setVersionListener(mListerner: VersionListener) {
        this.mListerner = mListerner
    }

    /**
     * AIR_SOFT_VERSION refreshes the labels, builds missing beans and, the first time a model name
     * appears, sets the name and runs its check. RELAYER_VERSION_INFO does the same for the
     * remote. The disconnection events wipe names, beans, flags and counters so the next
     * connection derives them again.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, obj: Any) {
        when(event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_SOFT_VERSION -> {
                mView?.versionText?.text = drone.airBaseParameters?.airBaseVersion
                mView?.batVersionText?.text = drone.airBaseParameters?.batteryVersion
                // Bean creation is retried on each event, because the bean stays null until
                // "FIRMWARE_VERSIONS" is stored.
                if (null == airProductBean) {
                    initAirVersion()
                }
                if (null == batProductBean) {
                    initBatVersion()
                }
                // The empty-name test makes this run once per connection, so the check and poller
                // start when the aircraft appears after the view was built.
                if (TextUtils.isEmpty(droneName) && !TextUtils.isEmpty(drone.airBaseParameters?.modelName)) {
                    droneName = AirName.optAirModeProductName(drone, true)
                    airFWCheck()
                }
                if (TextUtils.isEmpty(batName) && !TextUtils.isEmpty(drone.airBaseParameters?.batModeName)) {
                    batName = BatName.optBatName(drone)
                    batFWCheck()
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_VERSION_INFO -> {
                mView?.remoteVersionText?.text = drone.relayHeartBeat.remotoBaseVersion
                LogX.e("***** remotoBaseVersion: ${drone.relayHeartBeat.remotoBaseVersion}")
                if (null == remoteProductBean) {
                    initRemoteVersion()
                }
                // Same once-per-connection rule for the remote name and its check.
                if (TextUtils.isEmpty(remoteName) && !TextUtils.isEmpty(drone.relayHeartBeat?.h501m_modelName)) {
                    remoteName = RemoteName.optRemoteName(drone, true)
                    remoteFWCheck()
                }
            }
            // The pollers aren't cancelled here, but with the bean null their next run fails its
            // condition, resets the counter and clears callbacks.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                droneName = ""
                airProductName = ""
                batName = ""
                batProductName = ""
                airProductBean = null
                batProductBean = null
                airNneedUpdate = 0
                batNneedUpdate = 0
                airVersionRequestTime = 0
                batVersionRequestTime = 0
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {
                remoteName = ""
                remoteProductName = ""
                remoteProductBean = null
                rmNneedUpdate = 0
                remoteVersionRequestTime = 0
            }
            else -> {}
        }
    }

    /**
     * Removes the drone listener and drops the dialog reference.
     */
    override fun onDestroy() {
        if (drone != null) {
            drone!!.events?.removeDroneListener(this)
        }
        fwUpTipsDialgo = null
        super.onDestroy()
    }

    /**
     * Shows the USB tips dialog, and ignores the call if it is already showing.
     */
    private fun fwUpTips(type: Int) {
        if (fwUpTipsDialgo != null && fwUpTipsDialgo!!.isShowing) return
        // Stored in a field because the dialog is built once, so its confirm button reads the type
        // from the latest call.
        fwUpTipsType = type
        if (fwUpTipsDialgo == null) {
            // The GIF and the text are chosen by isUpdate717DParams at first build only.
            val updateGif = if (AirType.isUpdate717DParams(drone)) R.raw.fw_update_717d else R.raw.fw_update_817d
            val updateTips =
                if (AirType.isUpdate717DParams(drone)) R.string.h717d_conusb_tip1 else R.string.tip2
            fwUpTipsDialgo = CommonDialog.BuilderType(activity as Context)
                .setDialogType(CommonDialog.PIC_TIPS)
                .setContent(updateTips)
                .setPicGif(updateGif)
                .setLeftButton(R.string.cancel) { builderType, view -> builderType.dismiss()}
                .setRightButton(R.string.hubsna_zino_exit_next) { builderType, view ->
                    if (drone?.airHeartBeat?.usAirUSB == 1) {
                        // The confirm button does nothing while usAirUSB is not 1, leaving the
                        // dialog open. With USB, the aircraft link and 4G off, it launches
                        // FirmwareUpdateV2Activity for type 1 when a model name is known, or for
                        // type 3 when a battery model name is known.
                        if (drone?.airConnectionStatus?.isAirConnection!!) {
                            if (!checkNeedClose4G()) return@setRightButton
                            var intent = Intent()
                            if (fwUpTipsType == 1) {
                                if (!TextUtils.isEmpty(drone?.airBaseParameters?.modelName)) {
                                    if (activity != null) {
                                        intent.setClass(activity!!, FirmwareUpdateV2Activity::class.java).
                                        putExtra("updateType", 1)
                                    }
                                    activity?.startActivity(intent)
                                    builderType.dismiss()
                                    activity?.finish()
                                    return@setRightButton
                                }
                            }
                            if(fwUpTipsType == 3) {
                                if (!TextUtils.isEmpty(drone?.airBaseParameters?.batModeName)) {
                                    if (activity != null) {
                                        intent.setClass(activity!!, FirmwareUpdateV2Activity::class.java).
                                        putExtra("updateType", 3)
                                    }
                                    activity?.startActivity(intent)
                                    builderType.dismiss()
                                    activity?.finish()
                                    return@setRightButton
                                }
                            }
                            // Reached when the model name for the stored type is missing, or when
                            // the type is neither 1 nor 3.
                            AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), if (activity?.resources != null) activity?.resources?.getString(R.string.equ_text2) else null, 4000)
                        } else {
                            AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), if (activity?.resources != null) activity?.resources?.getString(R.string.h_air_disconnected) else null, 4000)
                        }
                    }
                }
                .build()
        }
        // On the reuse path, the existing dialog is shown again with its first-built content.
        fwUpTipsDialgo?.show()
    }

}

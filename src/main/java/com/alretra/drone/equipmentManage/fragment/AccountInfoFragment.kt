/*
 * Shows the account binding of one equipment item: its name, owning account, aircraft and
 * controller serial numbers, and a certification button. It also lets the user copy serials or
 * unbind the item from their account. initWidget reads the "AIRBEAN" argument and the cached user
 * info, registers for drone events and fills the views through initDeviceData. If the aircraft is
 * connected but has no certification bean yet, it starts a main-thread polling loop. The status
 * field is set by initDeviceData and onUnbindVehicle and drives both the styling in
 * setAccountStatus and what the status button does. Unbinding goes from a confirm dialog to the
 * presenter and back to onUnbindVehicle, which opens a result screen.
 */
package com.alretra.drone.equipmentManage.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.commonutils.CopyUtils
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.FragmentAccountInfoBinding
import com.alretra.drone.equipmentManage.activity.AbnormalMaintenanceActivity
import com.alretra.drone.equipmentManage.activity.AirCertificationActivity
import com.alretra.drone.equipmentManage.activity.DealResultActivity
import com.alretra.drone.equipmentManage.activity.DeviceAssAccountDesActivity
import com.alretra.drone.equipmentManage.bean.AirCertificationInfoBean
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.mvp.contract.AccountInfoContract
import com.alretra.drone.equipmentManage.mvp.presenterImpl.AccountInfoPresenterImpl
import com.alretra.drone.equipmentManage.utils.DevicInfoUtil
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

import okhttp3.Headers
import okhttp3.Response

import org.json.JSONObject

class AccountInfoFragment : BaseFragment<AccountInfoPresenterImpl, FragmentAccountInfoBinding>(), AccountInfoContract.View, AlretraDroneInterfaces.OnDroneListener {

    /**
     * Comes from the "AIRBEAN" argument or from setDeviceData; its sku and serial_number are
     * force-unwrapped in initDeviceData, so both must be present.
     */
    private var device: MyEquipment? = null
    private var userInfo: UserInfoResponse? = null
    /**
     * Kept in a field so the dialog's own dismiss listener can reach it and call userOnDismiss.
     */
    private var ilgChangeDialgo: CommonDialog? = null
    /**
     * Serial shown in the aircraft row; the remote's drone_sn wins over the device's serial_number
     * when it is non-empty.
     */
    private var airSn = ""
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var gson = Gson()
    /**
     * Binding state: 3 bound to this account, 2 bound to none, 1 bound to another account; it
     * stays 3 until initDeviceData recomputes it.
     */
    private var status = 3

    /**
     * Undoes what initWidget set up: it removes this fragment as a drone listener and clears the
     * companion's instance reference. app and drone are force-unwrapped, so initWidget must have
     * run before destruction.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(app!!.mUSBBroadcastReceiver.mUSBUpdateReceiver)
                drone!!.events.removeDroneListener(this)
        mFragment = null
        super.onDestroy()
    }

    override fun showErrorView(msg: String?) {

    }

    /**
     * The presenter holds this view and reports unbind results back through onUnbindVehicle or
     * showMessage.
     */
    override fun initPresenter(): AccountInfoPresenterImpl {
        return AccountInfoPresenterImpl(this)
    }

    /**
     * Order matters here: device and userInfo must be loaded before initDeviceData, because status
     * compares the two email addresses. The "AIRBEAN" lookup is force-unwrapped, so a fragment
     * without that argument fails at this point.
     */
    override fun initWidget() {
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app?.drone
        drone?.let {
            it.events?.addDroneListener(this)
        }
        device = arguments?.getParcelable<MyEquipment>("AIRBEAN")!!
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        initDeviceData()
        mVBind.tvBelongAccountStatus.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // The action follows status: 3 asks to unbind, 2 opens the association description
                // with the device, and 1 does nothing because setAccountStatus has already
                // disabled the button.
                when (status) {
                    3 -> {
                        illegalChange()
                    }
                    2 -> {
                        val bundle = Bundle()
                        bundle.putParcelable("AIRBEAN", device)
                        openActivity(DeviceAssAccountDesActivity::class.java,bundle)
                    }
                }
            }
        })
        mVBind.tvCopyAirSn.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Copies whatever the row currently shows, so after a successful unbind it copies
                // an empty string.
                CopyUtils.copyStringToClipBoard(context!!, mVBind.tvAirSn.text.toString())
                showShortToast(resources.getString(R.string.user_email_alreadcopy))
            }
        })
        mVBind.tvCopyControlSn.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                CopyUtils.copyStringToClipBoard(context!!, mVBind.tvControlSn.text.toString())
                showShortToast(resources.getString(R.string.user_email_alreadcopy))
            }
        })
        mVBind.rlAbnormalMaintenance.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                val bundle = Bundle()
                // Obtain type 0 is passed together with the device serial, which may be null here;
                // the row is hidden below in that case.
                bundle.putString("ABNORMAL_DEVICESN",device?.serial_number)
                bundle.putInt("ABNORMAL_OBTAIN_TYPE",0)
                openActivity(AbnormalMaintenanceActivity::class.java,bundle)
            }
        })
        // An empty or null serial hides the maintenance row, so the click above is unreachable
        // without a serial.
        if (!TextUtils.isEmpty(device?.serial_number ?: null)) {
            mVBind.rlAbnormalMaintenance.visibility = View.VISIBLE
        } else {
            mVBind.rlAbnormalMaintenance.visibility = View.GONE
        }

        // Only a connected aircraft is considered: with no cached certification bean the runnable
        // is posted with zero delay to start polling, otherwise the existing bean is applied to
        // the button at once.
        if (drone!!.airConnectionStatus.isAirConnection){
            if (drone!!.airBaseParameters.airCertificationBean==null){
                mHandler.postDelayed(mRunnable, 0)
            }else{
                updateCertificationState ()
            }

        }
        mVBind.btnCertification.setOnClickListener { view -> openActivity(AirCertificationActivity::class.java) }

    }

    /**
     * Runs on the main looper so the runnable can touch views; onDestroyView clears all its
     * pending callbacks.
     */
    var mHandler = Handler(Looper.getMainLooper())

    // Polls the certification state once a minute until it is known
    var mRunnable: Runnable = object : Runnable {
        // The request is asynchronous, so the null check right after it usually still sees null
        // and reposts 60,000 ms later. On the next tick the bean set by the response is found, and
        // every pending message is removed, which ends the loop.
        override fun run() {
            getAirCertificationState()
            if (drone!!.airBaseParameters.airCertificationBean == null){
                mHandler.postDelayed(this,(60 * 1000).toLong())
            }else{
                mHandler.removeCallbacksAndMessages(null)
            }
        }
    }

    /**
     * No request is made while needGetRIDSnAways equals -1; the runnable still reschedules every
     * minute as long as the bean stays null. Every branch that does not get usable server data
     * falls back to the locally stored certification for activationSN. If none is stored, the bean
     * stays null and polling continues.
     */
    private fun getAirCertificationState() {
        if (drone!!.hCamera.needGetRIDSnAways != -1){
            SamApi.getAirCertificationState(context!!, object : OkHttpUtil.OnDataListener {
                override fun onResponse(url: String?, json: String?, headers: Headers?, response: Response?) {
                    try {
                        // Codes 100 and 101 are the only ones treated as carrying certification
                        // data in the body; every other code goes to the fallback paths.
                        if ((JSONObject(json).getInt("code") != 100) && (JSONObject(json).getInt("code") != 101)) {
                            // Code 104 also starts the keep timer, guarded by keepTimeStarted so
                            // it is started at most once, before the same local fallback as the
                            // other error codes.
                            if (JSONObject(json).getInt("code") == 104) {
                                if (!drone!!.airBaseParameters.keepTimeStarted) {
                                    drone!!.airBaseParameters.startKeepTime()
                                }
                                if (drone!!.airBaseParameters.airCertificationLocalData(drone!!.airBaseParameters.activationSN) != null) {
                                    drone!!.airBaseParameters.airCertificationBean = drone!!.airBaseParameters.airCertificationLocalData(drone!!.airBaseParameters.activationSN)
                                    updateCertificationState()
                                }
                            } else {
                                if (drone!!.airBaseParameters.airCertificationLocalData(drone!!.airBaseParameters.activationSN) != null) {
                                    drone!!.airBaseParameters.airCertificationBean = drone!!.airBaseParameters.airCertificationLocalData(drone!!.airBaseParameters.activationSN)
                                    updateCertificationState()
                                }
                            }
                        } else {
                            // The parsed bean is stamped with the connected aircraft's
                            // activationSN before it is cached on the drone and stored under
                            // "AIR_CERTIFICATION_DATA".
                            val data = gson.fromJson(json, AirCertificationInfoBean::class.java)
                            data.data.snCode = drone!!.airBaseParameters.activationSN
                            drone!!.airBaseParameters.airCertificationBean = data
                            PreferencesUtils.getInstance().putString("AIR_CERTIFICATION_DATA", gson.toJson(data))
                            updateCertificationState()
                        }

                    } catch (e: Exception) {
                        // Reached when the body is not valid JSON, lacks "code", or fails Gson
                        // parsing; the local copy is used the same way as for error codes.
                        if (drone!!.airBaseParameters.airCertificationLocalData(drone!!.airBaseParameters.activationSN) != null) {
                            drone!!.airBaseParameters.airCertificationBean = drone!!.airBaseParameters.airCertificationLocalData(drone!!.airBaseParameters.activationSN)
                            updateCertificationState()
                        }
                    }
                }

                override fun onFailure(url: String?, error: String?) {
                    // Network failures use the same local-data fallback, so an offline aircraft
                    // can still show a stored certification.
                    if (drone!!.airBaseParameters.airCertificationLocalData(drone!!.airBaseParameters.activationSN) != null) {
                        drone!!.airBaseParameters.airCertificationBean = drone!!.airBaseParameters.airCertificationLocalData(drone!!.airBaseParameters.activationSN)
                        updateCertificationState()
                    }
                }

            }, Utils.getCertificationSn(drone))
        }
    }

    /**
     * Network callbacks can arrive after the view is gone, so it returns before touching bindings.
     * Only a data value of "0" changes the button, which becomes disabled, gray and relabelled; no
     * other value re-enables it.
     */
    private fun updateCertificationState() {
        if (context == null || view == null) return
        if (drone!!.airBaseParameters.airCertificationBean != null && drone!!.airBaseParameters.airCertificationBean.data != null && drone!!.airBaseParameters.airCertificationBean.data.value == "0") {
            mVBind.btnCertification.isEnabled = false
            mVBind.btnCertification.setBackgroundResource(R.drawable.shape_stroke_gray)
            mVBind.btnCertification.text = context!!.getString(R.string.certification_str17)
            mVBind.btnCertification.setTextColor(ContextCompat.getColor(context!!, R.color.black_70))
        }
    }

    /**
     * Replaces the device and re-renders every field; userInfo is not reloaded, so status is
     * computed against the email read in initWidget.
     */
    fun setDeviceData(device: MyEquipment) {
        this.device = device
        initDeviceData()
    }

    fun initDeviceData() {
        // Example: an empty device email gives 2; a user email "a@x" and device email "a@x" give
        // 3; a different address, or a missing userInfo, gives 1.
        status = if (TextUtils.isEmpty(device?.email)) 2 else {
            if (userInfo?.email.equals(device?.email)) {
                3//在本账号下
            } else {
                1//在其他账号下
            }
        }
        // Name fallback chain: the name derived from sku, then the device name, then the product
        // name, and finally an empty string.
        val obtainDevicName = DevicInfoUtil.obtainDevicName(context!!, device?.sku!!)
        if (!TextUtils.isEmpty(obtainDevicName)) {
            mVBind.tvAirName.text = obtainDevicName
        } else {
            if (!TextUtils.isEmpty(device?.name)) {
                mVBind.tvAirName.text = device?.name
            } else {
                if (device?.product != null) {
                    if (!TextUtils.isEmpty(device?.product!!.name)) {
                        mVBind.tvAirName.text = device?.product!!.name
                    } else {
                        mVBind.tvAirName.text = ""
                    }
                } else {
                    mVBind.tvAirName.text = ""
                }
            }
        }

        if (!TextUtils.isEmpty(device?.email)) {
            mVBind.tvBelongAccount.text = device?.email
        } else {
            mVBind.tvBelongAccount.text = getString(R.string.not_associated)
        }
        setAccountStatus()
        if (device?.remote != null) {
            if (!TextUtils.isEmpty(device?.remote!!.drone_sn)) {
                airSn = device?.remote!!.drone_sn!!
                mVBind.tvAirSn.text = airSn
            } else {
                airSn = device?.serial_number!!
                mVBind.tvAirSn.text = airSn
            }
        } else {
            airSn = device?.serial_number!!
            mVBind.tvAirSn.text = airSn
        }
        // The certification row is only ever made visible here, in foreign mode, when the
        // connected aircraft's activationSN equals airSn; nothing in this method hides it again.
        if (Constants.isForeign()){
            if(drone!!.airConnectionStatus.isAirConnection){
                if (!TextUtils.isEmpty(drone!!.airBaseParameters.activationSN)) {
                    if (airSn.equals(drone!!.airBaseParameters.activationSN)) {
                        mVBind.rlCertification.visibility = View.VISIBLE
                    }
                }
            }
        }
        // The controller row is shown only for the connected aircraft whose activationSN matches
        // serial_number (not airSn) and has a non-empty controlSN. The return skips the hide
        // below.
        if (drone?.airConnectionStatus?.isAirConnection!!) {
            if (!TextUtils.isEmpty(drone?.airBaseParameters?.activationSN)) {
                if (drone?.airBaseParameters?.activationSN == device?.serial_number) {
                    if (!TextUtils.isEmpty(drone?.airBaseParameters?.controlSN)) {
                        mVBind.rlControlSn.visibility = View.VISIBLE
                        mVBind.tvControlSn.text = drone?.airBaseParameters?.controlSN
                        return
                    }
                }
            }
        }
        mVBind.rlControlSn.visibility = View.GONE
    }

    /**
     * Styles the status button from status. In states 3 and 2, a device with losted == 1 gets gray
     * text and a disabled button instead of the active colour.
     */
    private fun setAccountStatus() {
        when (status) {
            3 -> {//在本账号下
                mVBind.tvBelongAccountStatus.text = getString(R.string.equ_text9)
                mVBind.tvBelongAccountStatus.background = this.activity?.let {
                    ContextCompat.getDrawable(it, R.drawable.shape_cf0f0f0_r4_se0e0e0)
                }
                if(device != null && device!!.losted == 1){
                    mVBind.tvBelongAccountStatus.setTextColor(ContextCompat.getColor(context!!, R.color.home_bg_line))
                    mVBind.tvBelongAccountStatus.isEnabled = false
                }else{
                    mVBind.tvBelongAccountStatus.setTextColor(ContextCompat.getColor(context!!, R.color.cube_holo_red_dark))
                    mVBind.tvBelongAccountStatus.isEnabled = true
                }
            }
            2 -> {//没有关联到任何账号
                mVBind.tvBelongAccountStatus.background =this.activity?.let {
                    ContextCompat.getDrawable(it, R.drawable.shape_c4f5d73_r4)
                }
                mVBind.tvBelongAccountStatus.text = getString(R.string.equ_text8)

                if(device != null && device!!.losted == 1){
                    mVBind.tvBelongAccountStatus.setTextColor(ContextCompat.getColor(context!!, R.color.home_bg_line))
                    mVBind.tvBelongAccountStatus.isEnabled = false
                }else{
                    mVBind.tvBelongAccountStatus.setTextColor(ContextCompat.getColor(context!!, R.color.login_btn_bg))
                    mVBind.tvBelongAccountStatus.isEnabled = true
                }
            }
            // Another account owns the device, so the button is always disabled here, whatever
            // losted holds.
            1 -> {
                //在其他账号下
                mVBind.tvBelongAccountStatus.isEnabled = false
                mVBind.tvBelongAccountStatus.background = this.activity?.let {
                    ContextCompat.getDrawable(it,R.drawable.shape_cf0f0f0_r4_se0e0e0)
                }
                mVBind.tvBelongAccountStatus.setTextColor(ContextCompat.getColor(context!!, R.color.v2_photo_editor_tags_background))
                mVBind.tvBelongAccountStatus.text = getString(R.string.equ_text7)
            }
        }
    }

    /**
     * Yes sends the unbind request and then dismisses; No only dismisses.
     */
    private fun illegalChange() {
        ilgChangeDialgo = CommonDialog.BuilderType(context!!)
                .setDialogType(CommonDialog.TIPS)
                .setContent(R.string.equ_text20)
                .setRightButton(R.string.setting_yes) { dialog, whichButton ->
                    postUnbindVehicle()
                    dialog.dismiss()
                }.setDisListener {
                    ilgChangeDialgo?.userOnDismiss()
                }.setLeftButton(R.string.setting_no) { dialog, whichButton -> dialog.dismiss() }
                .build()
        ilgChangeDialgo?.show()
    }

    /**
     * An empty serial stops the request before the wait indicator is shown. The form uses type 11,
     * the device serial, the user's email and, when a remote exists, its remote_sn. The wait
     * indicator stays up until onUnbindVehicle or showMessage hides it.
     */
    private fun postUnbindVehicle() {
        if (TextUtils.isEmpty(device?.serial_number)) {
            showShortToast(R.string.device_net_tip14)
            return
        }
        showWait(true)
        var builder = FormBodys.Builder()
        builder.add("type", 11)
        builder.add("sn", device?.serial_number)
        builder.add("email", userInfo?.email)
        if (device?.remote != null) {
            builder.add("remote_sn", device?.remote!!.remote_sn)
        }
        mPresenter?.onUnbindVehicle(builder.build())
    }

    override fun onUnbindVehicle(result: BaseResponseBean<String>?) {
        showWait(false)
        val bundle = Bundle()
        // Code 100 clears both serial rows and moves status to 2, so the button now offers
        // association instead of unbinding. Any other code is passed on as "ALRETRA_NET_CODE".
        if (result?.code!! == 100) {
            mVBind.tvAirSn.text = ""
            mVBind.tvControlSn.text = ""
            status = 2
            setAccountStatus()
            bundle.putInt("ALRETRA_RESULT_TYPE",1)
        } else {
            bundle.putInt("ALRETRA_NET_CODE",result!!.code!!)
        }
        // The result screen opens in both cases; the bundle tells it whether the unbind succeeded.
        openActivity(DealResultActivity::class.java,bundle)

    }

    /**
     * The presenter's message path also ends the wait started in postUnbindVehicle.
     */
    override fun showMessage(message: String?, method: String?) {
        showWait(false)
        showShortToast(message)
    }

    override fun onDestroyView() {
        // Stops the certification polling so the runnable cannot run against a destroyed view.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * AIR_SN re-evaluates the controller row with the same rule as the end of initDeviceData, but
     * also hides it when the rule fails. A disconnection always hides it; other events are
     * ignored.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, droneTemp: AlretraDrone?, `object`: Any?) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.AIR_SN -> {
                if (!TextUtils.isEmpty(device?.serial_number)) {
                    if (drone?.airBaseParameters?.activationSN.equals(device?.serial_number)) {
                        if (!TextUtils.isEmpty(drone?.airBaseParameters?.controlSN)) {
                            mVBind.rlControlSn.visibility = View.VISIBLE
                            mVBind.tvControlSn.text = drone?.airBaseParameters?.controlSN
                        } else {
                            mVBind.rlControlSn.visibility = View.GONE
                        }
                    } else {
                        mVBind.rlControlSn.visibility = View.GONE
                    }
                } else {
                    mVBind.rlControlSn.visibility = View.GONE
                }

            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                mVBind.rlControlSn.visibility = View.GONE
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Holds the most recently created instance; onDestroy resets it to null.
         */
        private var mFragment: AccountInfoFragment? = null
        /**
         * Supplies empty arguments, so there is no "AIRBEAN" entry for initWidget to read.
         */
        fun newInstance(): AccountInfoFragment {
            mFragment = AccountInfoFragment()
            val args = Bundle()
            mFragment!!.arguments = args
            return mFragment!!
        }

        /**
         * The device is passed as the "AIRBEAN" parcelable, which is the key initWidget reads.
         */
        fun newInstance(device: MyEquipment): AccountInfoFragment {
            mFragment = AccountInfoFragment()
            val args = Bundle()
            args.putParcelable("AIRBEAN", device)
            mFragment!!.arguments = args
            return mFragment!!
        }
    }
}

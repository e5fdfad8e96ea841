/*
 * Shows the account email, the aircraft serial and, for a controller binding, the remote
 * controller serial, then sends a bind request through the presenter and hands the server reply to
 * DealResultActivity. The intent extras set the device record and confirmType, and confirmType
 * decides the title, whether the controller row is visible, which form fields are sent and which
 * result type is forwarded. While the page is open, drone events from the registered listener keep
 * the device record and the serial labels up to date. A tap on tvNext runs postBindVehicle, which
 * checks the serials before it shows a wait dialog and calls the presenter. The presenter then
 * replies through onConfirmAccDevInfo or showMessage.
 */
package com.alretra.drone.equipmentManage.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ActConfirmAccDevInfoBinding
import com.alretra.drone.equipmentManage.bean.DeviceRemote
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.mvp.contract.ConfirmAccDevInfoContract
import com.alretra.drone.equipmentManage.mvp.presenterImpl.ConfirmAccDevInfoPresenterImpl
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

/**
 *  确认账号设备信息
 */
class ConfirmAccDevInfoActivity : BaseActivity<ConfirmAccDevInfoPresenterImpl, ActConfirmAccDevInfoBinding>(),
    ConfirmAccDevInfoContract.View,AlretraDroneInterfaces.OnDroneListener {

    /**
     * Set in initWidget and read again in onDestroy to unregister the application's USB receiver,
     * so onDestroy depends on initWidget having run.
     */
    private lateinit var app: AlretraDroneApplication
    private var device : MyEquipment? =null
    private var userInfo : UserInfoResponse?=null
    private var drone: AlretraDrone? = null
    /**
     * initTitle and initData treat only 1 as the controller case, while postBindVehicle and
     * onConfirmAccDevInfo treat every value except 0 as the controller case.
     */
    private var confirmType =0 //类型 1-遥控器 0-飞机

    override fun initPreData(): ConfirmAccDevInfoPresenterImpl {
        return ConfirmAccDevInfoPresenterImpl(this)
    }

    override fun initWidget() {
        //初始化app，获取drone对象
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app.drone
        //添加回调
        drone?.events?.addDroneListener(this)
        // Both extras are read before initTitle and initData, because those methods branch on
        // confirmType and show device fields.
        device = intent.getParcelableExtra<MyEquipment>("AIRBEAN")
        confirmType = intent.getIntExtra("CONFIRM_TYPE",0)
        initTitle()
        initData()
        mVBind.tvNext.setOnClickListener {
            postBindVehicle()
        }
    }

    private fun initData(){
        // The email comes from the stored user profile, and postBindVehicle later sends this same
        // email.
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        mVBind.tvAccountLay.text =userInfo?.email
        mVBind.tvSnLay.text =device?.serial_number
        //控制器
        if (confirmType==1) {
            //判断控制器是否连接
            if (drone?.airConnectionStatus?.isUSBConnect!!) {
                // Creates a remote record when none exists, so the controller serial reported by
                // the drone can be kept on the device and onDroneEvent can show it later.
                if (device?.remote==null){
                    device?.remote = DeviceRemote()
                }
                // An empty serial from the drone keeps any serial already on the device record,
                // and the label then shows whichever serial is present, or nothing.
                if (!TextUtils.isEmpty(drone?.airBaseParameters?.controlSN)){
                    device?.remote!!.remote_sn = drone?.airBaseParameters?.controlSN
                }
                if (!TextUtils.isEmpty(device?.remote!!.remote_sn)) {
                    mVBind.tvSnControl.text = device?.remote!!.remote_sn
                } else {
                    mVBind.tvSnControl.text = ""
                }
            } else {
                //提示连接USB
                showShortToast(R.string.please_connect_control)
                mVBind.tvSnControl.text = ""
            }
            // The row stays visible even without USB, so the user sees the empty serial, and
            // postBindVehicle then refuses to send.
            mVBind.rlSnControl.visibility = View.VISIBLE
        }
        else{
            mVBind.rlSnControl.visibility = View.GONE
        }
    }


    /**
     * 初始化标题
     */
    private fun initTitle() {
        mVBind.ntbConfirmAccDevInfo.setNtbWhiteBg(true)
        if (confirmType==1) {
            mVBind.ntbConfirmAccDevInfo.titleText = getString(R.string.confirm_bind_remote_control_title)
        }
        else{
            mVBind.ntbConfirmAccDevInfo.titleText = getString(R.string.confirm_account_device_info_title)
        }
        mVBind.ntbConfirmAccDevInfo.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {

                finish()
            }
        })
    }

    /**
     * 绑定飞机
     */
    private fun  postBindVehicle(){
        val postBody = FormBodys.Builder()
        postBody.add("sku", device?.sku)
        // TextUtils.isEmpty is true for null, so a serial that passes this check is non-null and
        // the !! on the next line cannot throw. A serial that differs from the drone's
        // activationSN stops the request with a different tip.
        if (TextUtils.isEmpty(device?.serial_number))return  showShortToast(R.string.device_net_tip14)
        if (device?.serial_number!!!=drone?.airBaseParameters?.activationSN)return  showShortToast(R.string.device_net_tip10)
        postBody.add("sn", device?.serial_number)
        postBody.add("ostype", "Android")
        // The form type is 1 for an aircraft. For a controller it is 3 when the device has no
        // email and 2 otherwise, so confirmType 1 with an empty device email sends type 3.
        if (confirmType==0) {
            postBody.add("type", 1)
            postBody.add("email", userInfo?.email)
        }
        else {
            // The controller serial is read from the label rather than from device.remote, so the
            // request sends whatever initData or onDroneEvent last displayed.
            if (TextUtils.isEmpty(mVBind.tvSnControl.text.toString())){
                showShortToast(R.string.please_connect_control)
                return
            }
            postBody.add("remote_sn", mVBind.tvSnControl.text.toString())
            if (TextUtils.isEmpty(device?.email)) {
                postBody.add("type", 3)
            } else {
                postBody.add("type", 2)
            }
            postBody.add("email", userInfo?.email)
        }
        // The wait dialog shown here is closed again in onConfirmAccDevInfo or in showMessage.
        showWait(true)
        mPresenter?.onConfirmAccDevInfo(postBody.build())
    }

    override fun onConfirmAccDevInfo(result: BaseResponseBean<String>?) {
        showWait(false)
        val bundle =Bundle()
        // Type 0 means account association and 2 means controller binding, which match the
        // resultType branches in DealResultActivity.
        if (confirmType==0){
            bundle.putInt("ALRETRA_RESULT_TYPE",0)
        }else{
            bundle.putInt("ALRETRA_RESULT_TYPE",2)
        }
        // Any code other than 100 is forwarded as ALRETRA_NET_CODE. When it is absent, the result
        // page reads the default -1 and shows success.
        if (result?.code!!!=100) {
            bundle.putInt("ALRETRA_NET_CODE", result.code)
        }
        // For example, a controller bind answered with code 94 opens the result page with type 2
        // and net code 94, which shows the failure image and the extra tip. finish removes this
        // page from the back stack.
        openActivity(DealResultActivity::class.java, bundle)
        finish()
    }



    override fun showErrorView(msg: String?) {

    }

    /**
     * Ends the wait and shows the message as a toast, without opening the result page.
     */
    override fun showMessage(message: String?, method: String?) {
        showWait(false)
        showShortToast(message)
    }

    /**
     * The drone parameter shadows the field, so every drone read inside this method uses the
     * instance passed with the event.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, `object`: Any?) {
        when(event){
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_SOFT_VERSION->{
                if (!TextUtils.isEmpty(device?.serial_number)) {
                    mVBind.tvSnLay.text = device?.serial_number
                }
                else{
                    // When the device has no serial, the drone's activationSN is copied onto the
                    // record so postBindVehicle's checks can pass. This branch changes only the
                    // record, not the label.
                    if (!TextUtils.isEmpty( drone?.airBaseParameters?.activationSN)) {
                        device?.serial_number = drone?.airBaseParameters?.activationSN
                    }
                    else{
                        mVBind.tvSnLay.text = ""
                    }
                }
            }
            //遥控器更新
            AlretraDroneInterfaces.DroneEventsType.REMOTE_SN->{
                // A serial already stored on the device takes precedence over the one the drone
                // reports now.
                if (device?.remote!=null&&!TextUtils.isEmpty(device?.remote!!.remote_sn)) {
                    mVBind.tvSnControl.text = device?.remote!!.remote_sn
                }else{
                    if (!TextUtils.isEmpty( drone?.airBaseParameters?.controlSN)) {
                        // This stores the controller serial as it is reported and shows it on
                        // the label.
                        device?.remote?.remote_sn = drone?.airBaseParameters?.controlSN
                        // When device.remote is null the serial is not stored, but the label still
                        // shows it, and postBindVehicle sends that label text.
                        mVBind.tvSnControl.text = drone?.airBaseParameters?.controlSN
                    }
                    else{
                        mVBind.tvSnControl.text = ""
                    }
                }

            }
            else -> {}
        }
    }

    /**
     * Passes option and the serial to the drone's activationAir. drone must be non-null here.
     */
    fun sendActionAircraftSnAPI(option: Int, sn: String) {
        drone!!.sendMsgAPIH517A.activationAir(option, sn)
    }

    override fun onDestroy() {
        // Unregisters the application's USB receiver and then this page's drone listener, before
        // the base class runs its own teardown.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(app.mUSBBroadcastReceiver.mUSBUpdateReceiver)
        drone!!.events.removeDroneListener(this)
        super.onDestroy()
    }

}

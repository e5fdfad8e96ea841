/*
 * Lists the equipment registered to the stored user's email and merges in the drone that is
 * currently connected. initWidget registers for drone events, shows loading and asks the presenter
 * for the list; the presenter answers through getEquipmentList or showErrorView. Each of those
 * calls initData, which matches the drone's activationSN against serial_number, marks that entry
 * selected and moves it to the front, or builds a new entry through initDevice. DeviceBus events
 * reload the list, and drone events redo or undo the selection. The adapter shares the datas list,
 * so each change needs notifyDataSetChanged.
 */
package com.alretra.drone.equipmentManage.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityEquipmentListBinding
import com.alretra.drone.equipmentManage.adapters.EquipmentListAdapter
import com.alretra.drone.equipmentManage.bean.DeviceBus
import com.alretra.drone.equipmentManage.bean.DeviceRemote
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.dialog.AdDeviceDialog
import com.alretra.drone.equipmentManage.mvp.contract.EquipmentListContract
import com.alretra.drone.equipmentManage.mvp.presenterImpl.EquipmentListPresenterImpl
import com.alretra.drone.equipmentManage.utils.DevicInfoUtil
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EquipmentListActivity :
    BaseActivity<EquipmentListPresenterImpl, ActivityEquipmentListBinding>(),
    EquipmentListContract.View,
    AlretraDroneInterfaces.OnDroneListener {


    /**
     * Built over the same datas instance, so changes to datas appear once the adapter is notified.
     */
    private var _adapter: EquipmentListAdapter? = null
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    /**
     * Becomes true after the first disconnection event is handled and is reset by initData when a
     * serial number is found, so repeated disconnection events are handled only once.
     */
    private var isDisconnection = false
    private var userInfo: UserInfoResponse? = null
    private val datas = mutableListOf<MyEquipment>()
    /**
     * Holds the last matched or created entry; initDevice writes into whatever object this
     * references at that moment.
     */
    private var device: MyEquipment = MyEquipment()

    fun onItemClick(v:View){
        val itemIndex = mVBind.productList.getChildAdapterPosition(v)
        // getChildAdapterPosition returns -1 for a view no longer bound to an item, and the bounds
        // check rejects it.
        if(itemIndex>=0&&itemIndex<datas.size){
            val bundle = Bundle()
            bundle.putParcelable("AIRBEAN", datas[itemIndex])
            openActivity(AccountManageActivity::class.java, bundle)
        }
    }

    fun initView() {
        val layoutManager = LinearLayoutManager(this@EquipmentListActivity)
        mVBind.productList.layoutManager = layoutManager
        _adapter = EquipmentListAdapter(this@EquipmentListActivity, datas)
        mVBind.productList.adapter = _adapter
    }

    override fun initPreData(): EquipmentListPresenterImpl {
        return EquipmentListPresenterImpl(this)
    }


    override fun initWidget() {
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo()
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app?.drone
        //注册无人机事件监听
        drone?.events?.addDroneListener(this)
        initTitle()
        initView()
        setLoadSir(mVBind.productList)
        showLoading()
        getEquipmentList()
        // Each DeviceBus event, delivered on the main thread, sends a fresh list request.
        addSubscription(
            RxBus.getDefault().toObservableSticky(DeviceBus::class.java).subscribeOn(
                Schedulers.io()
            )
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    getEquipmentList()
                }
        )


    }

    private fun initTitle() {
        mVBind.ntbEquipment.setNtbWhiteBg(false)
        mVBind.ntbEquipment.setTitleText(getString(R.string.equ_text1))
        mVBind.ntbEquipment.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
        // The right title is hidden, so the add-device dialog only opens if this visibility is
        // changed.
        mVBind.ntbEquipment.setRightTitleVisibility(false)
        mVBind.ntbEquipment.setRightTitle("添加设备")
        mVBind.ntbEquipment.setOnRightTextListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                //弹出添加设备对话框
                showAdDeviceDialog()
            }
        })
    }

    private fun showAdDeviceDialog() {
        // The dialog receives the current list and returns a complete replacement, so datas is
        // cleared and refilled instead of appended to.
        AdDeviceDialog(this, datas, object : AdDeviceDialog.AdDeviceListener {
            override fun onAdDevice(deviceList: List<MyEquipment>) {
                datas.clear()
                datas.addAll(deviceList)
                _adapter?.notifyDataSetChanged()
                if(datas.size > 0){
                    showContent()
                }else{
                    showEmptyDevice()
                }
            }
        }).show()
    }

    /**
     * Returns true only when the drone is connected and reports a non-empty SN; in that case it
     * has already notified the adapter, so callers notify only when it returns false. The !!
     * requires drone and its connection status to be non-null.
     */
    private fun initData():Boolean {
        if (drone?.airConnectionStatus?.isAirConnection!!) {
            val sn = drone?.airBaseParameters?.activationSN
            if(!TextUtils.isEmpty(sn)) {
                isDisconnection = false
                var isAssociate = false
                var position = -1
                // All selection flags are cleared first, so at most the matching entries end up
                // selected; if several match, the last one sets device and position.
                for (bean in datas) {
                    bean.isSelect = false
                    val droneSn = drone?.airBaseParameters?.activationSN
                    if (droneSn.equals(bean.serial_number, ignoreCase = false)) {
                        bean.isSelect = true
                        isAssociate = true
                        device = bean
                        position = datas.indexOf(bean)
                    }
                }
                if (!isAssociate) {
                    initDevice()
                } else {
                    // Moves the match to the front, e.g. [A, B, C] with C matching becomes [C, A,
                    // B].
                    if (position != -1) {
                        datas.remove(datas[position])
                    }
                    datas.add(0, device)
                }
                _adapter?.notifyDataSetChanged()
                return true
            }
        }else{
            return false
        }
        return false
    }

    /**
     * Builds an entry for a connected drone that is not in the list. The sku is the first two
     * characters of the SN, and the name comes from DevicInfoUtil or falls back to the drone's
     * reported modelName.
     */
    private fun initDevice() {
        device.serial_number = app?.drone?.airBaseParameters?.activationSN
        device.sku = app?.drone?.airBaseParameters?.activationSN?.substring(0, 2)
        LogX.e("sku: ${device.sku}")
        val modelName = DevicInfoUtil.obtainDevicName(this@EquipmentListActivity, device.sku!!)
        if (!TextUtils.isEmpty(modelName)) {
            device.name = modelName
        } else {
            device.name = drone?.airBaseParameters?.modelName
        }
        device.email = ""
        device.url = ""
        device.isSelect = true
        val remote = DeviceRemote()
        remote.remote_sn = ""
        remote.drone_sn = device.serial_number
        remote.bind_time = "0"
        device.remote = remote
        var isAssociate = false
        var position = -1
        // When called from initData no entry is still selected, so the device goes to index 0;
        // otherwise it is inserted at the last selected entry's index, which pushes that entry
        // down.
        for (bean in datas.indices) {
            if (datas[bean].isSelect) {
                isAssociate = true
                position = bean
            }
        }
        if (isAssociate) {
            datas.add(position, device)
        } else {
            datas.add(0, device)
        }
    }

    /**
     * The request carries only the stored email, which is null when no user info was saved.
     */
    private fun getEquipmentList() {
        val builder = FormBodys.Builder()
        builder.add("email", userInfo?.email)
        mPresenter.getEquipmentList(builder.build())
    }

    /**
     * On a failed request the current list is kept, but the connected drone is still merged in
     * before choosing between content and the empty view.
     */
    override fun showErrorView(msg: String?) {
        if(!initData()){
            _adapter?.notifyDataSetChanged()
        }
        if(datas.size > 0){
            showContent()
        }else{
            showEmptyDevice()
        }
    }

    override fun getEquipmentList(myEquipment: BaseResponseBean<List<MyEquipment>>?) {
        // Code 998 empties the list, so only a connected drone can appear.
        if(myEquipment?.code == 998){
            datas.clear()
            if(!initData()){
                _adapter?.notifyDataSetChanged()
            }
            if(datas.size > 0){
                showContent()
            }else{
                showEmptyDevice()
            }
        }else if(myEquipment?.code ==100) {
            datas.clear()
            if (myEquipment.data!!.size > 0) {
                showContent()
                for (bean in myEquipment.data!!) {
                    val modelName =
                        DevicInfoUtil.obtainDevicName(this@EquipmentListActivity, bean.sku!!)
                    if (!TextUtils.isEmpty(modelName)) {
                        datas.add(bean)
                    }
                }
                if(!initData()){
                    _adapter?.notifyDataSetChanged()
                }
            } else {
                if(!initData()){
                    _adapter?.notifyDataSetChanged()
                }
                if(datas.size > 0){
                    showContent()
                }else{
                    showEmptyDevice()
                }
            }
        }else{
            // Any other code leaves datas unchanged and only shows the content view.
            showContent()
        }

    }

    override fun showMessage(message: String?, method: String?) {

    }


    /**
     * The !! calls require initWidget to have set app and drone; the USB receiver lives on the
     * application object but is unregistered here.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(app!!.mUSBBroadcastReceiver.mUSBUpdateReceiver)
        drone!!.events.removeDroneListener(this)
        super.onDestroy()
    }

    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        droneTemp: AlretraDrone?,
        obj: Any?
    ) {
        when (event) {
            // A newly reported SN re-runs the match so the connected drone gets selected or added.
            AlretraDroneInterfaces.DroneEventsType.AIR_SN -> initData()
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                // Unselects the entry whose serial matches the drone's SN and keeps a reference to
                // it in device.
                if(!isDisconnection){
                    for (bean in datas) {
                        val droneSn = drone?.airBaseParameters?.activationSN
                        if (droneSn.equals(bean.serial_number, ignoreCase = false)) {
                            bean.isSelect = false
                            device = bean
                        }
                    }
                    _adapter?.notifyDataSetChanged()
                    isDisconnection = true
                }

            }
            else -> {}
        }
    }

    /**
     * A retry repeats the same request and shows the loading state until the presenter answers.
     */
    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        showLoading()
        getEquipmentList()
    }
}

/*
 * Shows a dialog listing six fixed sample devices and lets the user toggle which of them are in a
 * working selection before confirming. The constructor copies the caller's list into deviceList;
 * initWidget builds the sample list, marks each entry's isAdd from membership in deviceList, then
 * binds it to a RecyclerView. Tapping a row adds or removes that entry and recomputes every flag.
 * The confirm button hands deviceList to the AdDeviceListener and closes, while the close icon
 * closes without notifying.
 */
package com.alretra.drone.equipmentManage.dialog

import android.text.TextUtils

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogAddDeviceTestBinding
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.bean.ProductBySku
import com.alretra.drone.equipmentManage.utils.DevicInfoUtil

//作用:添加设备Dialog
class AdDeviceDialog(
        activity: FragmentActivity,
        style: Int,
        deviceList: MutableList<MyEquipment>,
        listener: AdDeviceListener?
) : BaseDialog<DialogAddDeviceTestBinding>(activity, style) {
    /**
     * Created in initAdapter, so it stays null until initWidget has run.
     */
    private var mRvTestDevice: RvCommonAdapter<MyEquipment>? = null
    /**
     * The dialog's own copy of the caller's selection, edited by row taps; the caller's list
     * object itself is never modified here.
     */
    internal val deviceList = ArrayList<MyEquipment>()
    /**
     * Rows shown in the list, rebuilt on each initTestData call; taps never change this list, only
     * the isAdd flags of its entries.
     */
    private val testDeviceList = ArrayList<MyEquipment>()
    private val mListener: AdDeviceListener? = listener

    init {
        this.deviceList.clear()
        this.deviceList.addAll(deviceList)
    }

    constructor(
            activity: FragmentActivity,
            deviceList: MutableList<MyEquipment>,
            listener: AdDeviceListener?
    ) : this(activity, R.style.dialog_style, deviceList, listener)

    /**
     * Test data must exist before the adapter is built, because the adapter binds testDeviceList
     * directly.
     */
    private fun initView() {
        initTestData()
        initAdapter()
        binding.imgTestDeviceClose.setOnClickListener { dismiss() }
        // Sends the dialog's copy including any taps made, then dismisses; the close icon above
        // skips the listener entirely.
        binding.tvAddTestDevice.setOnClickListener {
            mListener?.onAdDevice(deviceList)
            dismiss()
        }
    }

    /**
     * Replaces the six sample entries on each call, two serials per product, each with its own
     * ProductBySku, and ends by syncing isAdd so the first bind already shows the right state.
     */
    private fun initTestData() {
        testDeviceList.clear()
        var myEquipment = MyEquipment()
        myEquipment.name = "Zino Mini Pro"
        myEquipment.sku = "AL"
        myEquipment.serial_number = "ALA070FFFFFFF01"
        myEquipment.email = ""
        var productBySku = ProductBySku()
        productBySku.name = "Zino Mini Pro"
        productBySku.sku = "AL"
        myEquipment.product = productBySku
        testDeviceList.add(myEquipment)

        myEquipment = MyEquipment()
        myEquipment.name = "Zino Mini Pro"
        myEquipment.sku = "AL"
        myEquipment.serial_number = "ALA070FFFFFFF02"
        myEquipment.email = ""
        productBySku = ProductBySku()
        productBySku.name = "Zino Mini Pro"
        productBySku.sku = "AL"
        myEquipment.product = productBySku
        testDeviceList.add(myEquipment)

        myEquipment = MyEquipment()
        myEquipment.name = "Zino Mini SE"
        myEquipment.sku = "AK"
        myEquipment.serial_number = "AKA070FFFFFFF01"
        myEquipment.email = ""
        productBySku = ProductBySku()
        productBySku.name = "Zino Mini SE"
        productBySku.sku = "AK"
        myEquipment.product = productBySku
        testDeviceList.add(myEquipment)

        myEquipment = MyEquipment()
        myEquipment.name = "Zino Mini SE"
        myEquipment.sku = "AK"
        myEquipment.serial_number = "AKA070FFFFFFF02"
        myEquipment.email = ""
        productBySku = ProductBySku()
        productBySku.name = "Zino Mini SE"
        productBySku.sku = "AK"
        myEquipment.product = productBySku
        testDeviceList.add(myEquipment)

        myEquipment = MyEquipment()
        myEquipment.name = "ACE SE"
        myEquipment.sku = "AO"
        myEquipment.serial_number = "AOA070FFFFFFF01"
        myEquipment.email = ""
        productBySku = ProductBySku()
        productBySku.name = "ACE SE"
        productBySku.sku = "AO"
        myEquipment.product = productBySku
        testDeviceList.add(myEquipment)

        myEquipment = MyEquipment()
        myEquipment.name = "ACE SE"
        myEquipment.sku = "AO"
        myEquipment.serial_number = "AOA070FFFFFFF02"
        myEquipment.email = ""
        productBySku = ProductBySku()
        productBySku.name = "ACE SE"
        productBySku.sku = "AO"
        myEquipment.product = productBySku
        testDeviceList.add(myEquipment)

        initResetDevice()
    }

    /**
     * isAdd mirrors deviceList.contains, so matching follows MyEquipment's equals.
     */
    internal fun initResetDevice() {
        for (myEquipment in testDeviceList) {
            myEquipment.isAdd = deviceList.contains(myEquipment)
        }
    }

    private fun initAdapter() {
        binding.rvTestDevice.layoutManager = LinearLayoutManager(
            activity
        )
        // Rows use item_add_device_test and are bound from testDeviceList, which the adapter reads
        // directly, so changes to that list's contents only show after a notify.
        mRvTestDevice = object : RvCommonAdapter<MyEquipment>(
                activity, testDeviceList,
                R.layout.item_add_device_test
        ) {
            override fun convert(holder: RvViewHolder, myEquipment: MyEquipment, position: Int) {
                // sku must be non-null here, since !! throws otherwise; an empty or null name from
                // DevicInfoUtil falls back to the stored name.
                val devicName = DevicInfoUtil.obtainDevicName(activity, myEquipment.sku!!)
                if (!TextUtils.isEmpty(devicName)) {
                    holder.setText(R.id.tvAirName, devicName)
                } else {
                    holder.setText(R.id.tvAirName, myEquipment.name)
                }
                holder.setText(R.id.tvAirSnName, myEquipment.serial_number)
                // Selected state drives the styling of both the icon and the label; the text
                // switches between the added and not-added captions.
                if (myEquipment.isAdd) {
                    holder.setSelected(R.id.imgDeviceSelectState, true)
                    holder.setSelected(R.id.tvDeviceSelectState, true)
                    holder.setText(R.id.tvDeviceSelectState, "已添加")
                } else {
                    holder.setSelected(R.id.imgDeviceSelectState, false)
                    holder.setSelected(R.id.tvDeviceSelectState, false)
                    holder.setText(R.id.tvDeviceSelectState, "未添加")
                }
                holder.setImageBitmap(
                    R.id.imgDevicePic,
                    DevicInfoUtil.obtainDevicImg(mContext, myEquipment.sku!!)
                )
                // A tap toggles membership based on the current flag, then recomputes all flags
                // and redraws every row; this here is the adapter, not the dialog.
                holder.convertView.setOnClickListener {
                    if (myEquipment.isAdd) {
                        deviceList.remove(myEquipment)
                    } else {
                        deviceList.add(myEquipment)
                    }
                    initResetDevice()
                    this.notifyDataSetChanged()
                }
            }
        }
        binding.rvTestDevice.adapter = mRvTestDevice
        mRvTestDevice?.notifyDataSetChanged()
    }

    override fun initViewBinding(): DialogAddDeviceTestBinding = DialogAddDeviceTestBinding.inflate(layoutInflater)
    override fun initWidget() {
        initView()
    }

    //添加设备事件
    interface AdDeviceListener {
        fun onAdDevice(deviceList: List<MyEquipment>)
    }

}

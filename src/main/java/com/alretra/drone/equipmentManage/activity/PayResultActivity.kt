/*
 * Shows a payment result from intent extras and reports it back to the caller. A net code of 0 or
 * more shows the failure image with a tip from DeviceNetTipUtil. Otherwise pay state 1 shows
 * success with the product price, and any other pay state shows the failure text. The return
 * button either just finishes or, for net codes of 0 or below, echoes the three values through
 * setResultOk after resetting WXPayEntryActivity.WXYUANSHENGPEI to -1.
 */
package com.alretra.drone.equipmentManage.activity

import android.os.Bundle
import android.view.View

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.R
import com.alretra.drone.databinding.ActPayResultBinding
import com.alretra.drone.equipmentManage.bean.BindDeviceBus
import com.alretra.drone.equipmentManage.bean.DeviceBus
import com.alretra.drone.equipmentManage.bean.ProductBySku
import com.alretra.drone.equipmentManage.utils.DeviceNetTipUtil
import com.alretra.drone.wxapi.WXPayEntryActivity

class PayResultActivity : BaseActivity<BasePresenter, ActPayResultBinding>() {

    private var payState: Int = 0
    private var payType: Int = 0
    private var product: ProductBySku? = null
    private var netCode: Int = -1

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        // payState comes from the WX_PAY_TYPE key and payType from ALRETRA_PAY_TYPE; the return
        // bundle writes each back under the key it came from.
        payState = intent.getIntExtra("WX_PAY_TYPE", 0)
        payType = intent.getIntExtra("ALRETRA_PAY_TYPE", 0)
        product =
            intent.getParcelableExtra("WX_PAY_SKU")
        netCode = intent.getIntExtra("ALRETRA_NET_CODE", -1)
        mVBind.tvPayResultReturn.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Only a positive code skips the result, so a code of 0 returns a result even
                // though the failure layout is shown.
                if (netCode > 0) {
                    finish()
                } else {
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_PAY_TYPE", payType)
                    bundle.putInt("WX_PAY_TYPE", payState)
                    bundle.putInt("ALRETRA_NET_CODE", netCode)
                    WXPayEntryActivity.WXYUANSHENGPEI = -1
                    setResultOk(bundle)
                }

            }
        })
        // only pay type 0 refreshes the device list
        if (payType == 0) {
            RxBus.getDefault().postSticky(DeviceBus())
        }
        RxBus.getDefault().postSticky(BindDeviceBus())

        if (netCode >= 0) {
            mVBind.tvPayAmount.visibility = View.GONE
            mVBind.imgPayResult.setImageResource(R.drawable.image_equipment_management_page_failure)
            mVBind.tvPayState.text = DeviceNetTipUtil.obtainWrChatPayNetTip(this, netCode)
        } else {
            mVBind.tvPayAmount.visibility = View.VISIBLE
            mVBind.imgPayResult.setImageResource(R.drawable.image_equipment_management_page_successful)
            if (payState == 1) {
                // A yuan sign is prefixed to the cny value; with no product extra the amount keeps
                // its layout text but stays visible.
                product?.let { mVBind.tvPayAmount.text = "\u00A5${it.cny}" }
                mVBind.tvPayAmount.visibility = View.VISIBLE
                mVBind.tvPayState.text = getString(R.string.pay_success)
            } else {
                mVBind.tvPayAmount.visibility = View.GONE
                mVBind.tvPayState.text = getString(R.string.pay_failure)
            }
        }
    }
}

/*
 * Shows the outcome of a certification request for one piece of equipment. initWidget reads a net
 * code and an equipment parcel from the launching intent, posts sticky DeviceBus and BindDeviceBus
 * events, then picks the layout. A net code of 0 or more gives the failure image with a tip from
 * DeviceNetTipUtil, while -1 gives the success image plus either the apply button or the two tip
 * lines. initTitle runs before that choice; it wires the back arrow and the return text to finish,
 * and the apply button to open ReplacementServiceActivity with the same equipment.
 */
package com.alretra.drone.equipmentManage.activity

import android.os.Bundle
import android.view.View

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ActFidouCertificaStateBinding
import com.alretra.drone.equipmentManage.bean.BindDeviceBus
import com.alretra.drone.equipmentManage.bean.DeviceBus
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.utils.DeviceNetTipUtil
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone

class FidouCertificaStateActivity : BaseActivity<BasePresenter, ActFidouCertificaStateBinding>() {

    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    /**
     * The default object is overwritten in initWidget by the AIRBEAN extra, so it becomes null
     * when that extra is missing and is passed on as is.
     */
    private var device: MyEquipment? = MyEquipment()
    private var netCode: Int = -1

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        // A missing extra yields -1, which selects the success branch below; any value from 0 up
        // selects failure.
        netCode = intent.getIntExtra("ALRETRA_NET_CODE", -1)
        device = intent.getParcelableExtra("AIRBEAN")
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app?.drone
        initTitle()

        // Sticky posts keep the last event for subscribers that register later, and both are
        // posted on every launch whatever the outcome.
        RxBus.getDefault().postSticky(DeviceBus())
        RxBus.getDefault().postSticky(BindDeviceBus())

        if (netCode >= 0) {
            mVBind.tvApplyFidouCertifica.visibility = View.GONE
            mVBind.tvFidouCertifiedTip1.visibility = View.GONE
            mVBind.tvFidouCertifiedTip2.visibility = View.GONE
            mVBind.imgFidouCertifiedState.setImageResource(R.drawable.image_equipment_management_page_failure)
            mVBind.tvFidouCertifiedTip.text = DeviceNetTipUtil.obtainFidouCertificaNetTip(this, netCode)
        } else {
            mVBind.imgFidouCertifiedState.setImageResource(R.drawable.image_equipment_management_page_successful)
            // Exactly one of the apply button and the tip pair is shown: in test mode
            // Utils.isLunarCnSetting decides, otherwise Constants.isForeign does, and true shows
            // the button.
            if (Utils.isTestMode()) {
                if (Utils.isLunarCnSetting()) {
                    mVBind.tvApplyFidouCertifica.visibility = View.VISIBLE
                    mVBind.tvFidouCertifiedTip1.visibility = View.GONE
                    mVBind.tvFidouCertifiedTip2.visibility = View.GONE
                } else {
                    mVBind.tvApplyFidouCertifica.visibility = View.GONE
                    mVBind.tvFidouCertifiedTip1.visibility = View.VISIBLE
                    mVBind.tvFidouCertifiedTip2.visibility = View.VISIBLE
                }
            } else {
                if (Constants.isForeign()) {
                    mVBind.tvApplyFidouCertifica.visibility = View.VISIBLE
                    mVBind.tvFidouCertifiedTip1.visibility = View.GONE
                    mVBind.tvFidouCertifiedTip2.visibility = View.GONE
                } else {
                    mVBind.tvApplyFidouCertifica.visibility = View.GONE
                    mVBind.tvFidouCertifiedTip1.visibility = View.VISIBLE
                    mVBind.tvFidouCertifiedTip2.visibility = View.VISIBLE
                }

            }
        }
    }

    private fun initTitle() {
        mVBind.ntbFidouCertificaState.setNtbWhiteBg(true)
        mVBind.ntbFidouCertificaState.setTitleText("")
        mVBind.ntbFidouCertificaState.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
        mVBind.tvFidouCertificaReturn.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
        mVBind.tvApplyFidouCertifica.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                val bundle = Bundle()
                bundle.putParcelable("AIRBEAN", device)
                // The equipment goes on under the same AIRBEAN key it arrived with, and finish
                // removes this screen so going back from the next one skips it.
                openActivity(ReplacementServiceActivity::class.java, bundle)
                finish()
            }
        })
    }

}

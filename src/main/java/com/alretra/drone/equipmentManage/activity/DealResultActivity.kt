/*
 * Shows the outcome of an account or remote-controller operation, using the result type and the
 * optional server code from the intent. A server code of 0 or more selects a failure image and a
 * code-specific message from DeviceNetTipUtil. The default of -1 selects a success image and a
 * fixed message. Each branch also closes an earlier page through AppManager. After either branch,
 * two refresh events are posted on RxBus.
 */
package com.alretra.drone.equipmentManage.activity

import android.view.View
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.baseapp.AppManager
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityDealResultBinding
import com.alretra.drone.equipmentManage.bean.BindDeviceBus
import com.alretra.drone.equipmentManage.bean.DeviceBus
import com.alretra.drone.equipmentManage.utils.DeviceNetTipUtil

/**
 *  关联结果页面
 */
class DealResultActivity: BaseActivity<BasePresenter, ActivityDealResultBinding>(){

    /**
     * The value picks both the message and which earlier activity gets closed. netCode stays -1
     * when no code was passed.
     */
    private var resultType =0 // 0-关联账号，1-移除账号，2-绑定遥控器，3-移除绑定遥控器
    private var netCode =-1
    /**
     * Returns null, because this page uses no presenter.
     */
    override fun initPreData(): BasePresenter? =null

    override fun initWidget() {
        resultType = intent.getIntExtra("ALRETRA_RESULT_TYPE",0)
        netCode = intent.getIntExtra("ALRETRA_NET_CODE",-1)
        initTitle()
        // Because of the -1 default, only passed codes of 0 or more reach the failure branch.
        if (netCode>=0){
            mVBind.imgDealResult.setImageResource(R.drawable.image_equipment_management_page_failure)
            // Only code 94 reveals the extra tip text, which is shown alongside the code-specific
            // message.
            if (netCode==94){
                mVBind.tvDealResultTip.visibility=View.VISIBLE
            }else{
                mVBind.tvDealResultTip.visibility=View.GONE
            }
            // Each failure message comes from the DeviceNetTipUtil method named in its branch.
            // Types 0 and 1 close DeviceAssAccountDesActivity, and types 2 and 3 close
            // BindRemoteControlDesActivity.
            when(resultType){
                //关联账号
                0->{
                    mVBind.tvDealResult.text =DeviceNetTipUtil.obtainUnbindVehicleNetTip(this,netCode)
                    AppManager.getAppManager().finishActivity(DeviceAssAccountDesActivity::class.java)
                }
                //移除账号
                1->{
                    mVBind.tvDealResult.text =DeviceNetTipUtil.obtainRemoveVehicleNetTip(this,netCode)
                    AppManager.getAppManager().finishActivity(DeviceAssAccountDesActivity::class.java)
                }
                //绑定遥控器
                2->{
                    mVBind.tvDealResult.text =DeviceNetTipUtil.obtainBindControlNetTip(this,netCode)
                    AppManager.getAppManager().finishActivity(BindRemoteControlDesActivity::class.java)
                }
                //移除绑定遥控器
                3->{
                    mVBind.tvDealResult.text =DeviceNetTipUtil.obtainRemoveControlNetTip(this,netCode)
                    AppManager.getAppManager().finishActivity(BindRemoteControlDesActivity::class.java)
                }
            }
        }
        else{
            mVBind.tvDealResultTip.visibility=View.GONE
            mVBind.imgDealResult.setImageResource(R.drawable.image_equipment_management_page_successful)
            // On success, type 1 closes AccountManageActivity instead and type 3 closes nothing.
            // Any resultType outside 0 to 3 sets no text and closes no page.
            when(resultType){
                //关联账号
                0->{
                    mVBind.tvDealResult.text =getString(R.string.device_associat_account_succeed)
                    AppManager.getAppManager().finishActivity(DeviceAssAccountDesActivity::class.java)
                }
                //移除账号
                1->{
                    mVBind.tvDealResult.text =getString(R.string.device_remov_account_succeed)
                    AppManager.getAppManager().finishActivity(AccountManageActivity::class.java)
                }
                //绑定遥控器
                2->{
                    mVBind.tvDealResult.text =getString(R.string.alretra_501_setting_other_equipment_certification_success)
                    AppManager.getAppManager().finishActivity(BindRemoteControlDesActivity::class.java)
                }
                //移除绑定遥控器
                3->{
                    mVBind.tvDealResult.text =getString(R.string.device_remov_bind_control_succeed)
                }
            }
        }
        // Both events are posted for success, for failure and for unknown types alike.
        RxBus.getDefault().postSticky(BindDeviceBus())
        RxBus.getDefault().postSticky(DeviceBus())
    }

    /**
     * 初始化标题
     */
    private fun initTitle() {
        // The title is empty, and the back button closes only this page.
        mVBind.ntbDealResult.setNtbWhiteBg(false)
        mVBind.ntbDealResult.titleText = ""
        mVBind.ntbDealResult.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }
}

/*
 * Shows the air certification guide, opened from AirCertificationActivity; initWidget only sets a
 * white title bar whose back action finishes the activity.
 */
package com.alretra.drone.equipmentManage.activity

import android.view.View
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityAirCertificationGuideBinding

/**
 * @desc 无人机认证指引页面
 */
class AirCertificationGuideActivity :
    BaseActivity<BasePresenter?, ActivityAirCertificationGuideBinding>(), View.OnClickListener {
    /**
     * The body is empty, so no click does anything on this screen.
     */
    override fun onClick(v: View?) {

    }

    override fun initWidget() {
        initTitle()
    }

    private fun initTitle() {
        mVBind.ntbAbnormal.setNtbWhiteBg(true)
        mVBind.ntbAbnormal.setTitleText(getString(R.string.certification_str18))
        mVBind.ntbAbnormal.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                finish()
            }
        })
    }

    /**
     * No presenter is used.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }
}

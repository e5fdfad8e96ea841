/*
 * Shows a full-screen tips screen with a translucent status bar and dark status icons. When the
 * app language is anything other than "zh", it swaps the tips image for an alternate drawable.
 * Both the action view and the close view simply finish the activity.
 */
package com.lorbelix

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityFlyTipsBinding
import com.alretra.drone.utils.language.AppLanguageUtils

class FlyTipsActivity : BaseActivity<BasePresenter, ActivityFlyTipsBinding>() {

    private var locale: String? = null

    override fun isUseFullScreenMode(): Boolean = true

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    override fun initPreData(): BasePresenter? = null

    override fun initWidget() {
        initBar(mVBind.clFlyTips)

        mVBind.action.setOnClickListener { finish() }

        this.apply {
            //语言切换
            locale = AppLanguageUtils.getAppLanguage(this)
            // Any locale other than "zh", including null, gets the alternate drawable, while "zh"
            // keeps the image that the layout already supplies.
            if (locale != "zh") {
                mVBind.tips.apply {
                    setImageDrawable(ContextCompat.getDrawable(this@FlyTipsActivity, R.drawable.fly_tips_en))
                }
            }
        }

        mVBind.close.setOnClickListener { finish() }

    }


}

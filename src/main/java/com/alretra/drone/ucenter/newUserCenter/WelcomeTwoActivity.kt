/*
 * Runs the welcome screen: it loops a guide video, offers login and register buttons, and shows a
 * terms line with two tappable links that open WebTermActivity. A checkbox unlocks a customer-mode
 * button, and the private isChoose flag keeps the checkbox image, the button's enabled state, its
 * colour and its right-hand drawable in step. Customer mode stores IS_CUSTOMER_MODE, opens
 * NewSelectTableActivity and closes this screen. On a first launch initWidget also opens
 * FirstOpenAppActivity on top. onDestroy stops the video and closes location on the application's
 * drone gpsManager.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.baseapp.AppManager
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.home.FirstOpenAppActivity
import com.alretra.drone.activities.home.NewSelectTableActivity
import com.alretra.drone.databinding.ActivityWelcomeTwoBinding
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.bean.CommonUrl

class WelcomeTwoActivity : BaseActivity<BasePresenter, ActivityWelcomeTwoBinding>() {

    /**
     * True while the customer-mode checkbox is ticked; only the chooseImg click listener flips it.
     */
    private var isChoose = false

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun isOrHorMode(): Boolean {
        return false
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, false)
    }


    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        initView()
        setCustomerModeView()
        // The default is false, so a missing FIRST_OPEN_APP key counts as a first open and
        // FirstOpenAppActivity is launched with type 0.
        if (!PreferencesUtils.getInstance().getBoolean("FIRST_OPEN_APP", false)) {
            val bundle = Bundle()
            bundle.putInt("type", 0)
            openActivity(FirstOpenAppActivity::class.java, bundle)
        }
    }

    private fun initView() {
        // The portrait_only boolean resource picks the portrait or landscape guide video, played
        // from an android.resource URI built from the package name and raw resource id.
        if (resources.getBoolean(R.bool.portrait_only)) {
            mVBind.videoview.setVideoURI(Uri.parse("android.resource://" + packageName + "/" + R.raw.video_guide_port))
        } else {
            mVBind.videoview.setVideoURI(Uri.parse("android.resource://" + packageName + "/" + R.raw.video_guide_land))
        }
        mVBind.videoview.start()
        // start() may run before the video is prepared, so the prepared callback starts it again
        // and turns on looping.
        mVBind.videoview.setOnPreparedListener { mp ->
            mp.start()
            mp.isLooping = true
        }
        mVBind.btnLogin.setOnClickListener {
            openActivity(LoginActivity::class.java)
        }
        mVBind.btnRegist.setOnClickListener { goRegitst() }
    }

    private fun goRegitst() {
        openActivity(RegisterActivity::class.java)
    }

    fun jumpGoSetDialog() {
        PermissionUtil.showGoSetDialog(this, 1)
    }

    override fun onDestroy() {
        if (mVBind.videoview != null) {
            mVBind.videoview.stopPlayback()
        }
        // Assumes the application object is an AlretraDroneApplication; any other type makes this
        // cast throw.
        val drone = (AlretraApplication.getApplication() as AlretraDroneApplication).drone
        drone.gpsManager.closeLocation()
        super.onDestroy()
    }


    private fun setCustomerModeView(){
        //设置条款
        val ssb = SpannableStringBuilder()
        var term1 = ""
        var term2=""
        var term3 = ""
        var term4 = ""
        var terms = ""
        // In the Japanese branch term1 stays empty, so the offsets below start at 0 and the first
        // link begins at the start of the text. The trailing agreement text gets no span.
        if (Utils.isJapaneseLunarSetting()) {
            term2 = getString(R.string.h_terms2)
            term3 = getString(R.string.h_terms3)
            term4 = getString(R.string.h_terms4)
            val japan_sever_provide_agreement = getString(R.string.h_terms9_ja)
            terms = term2+term3+term4+japan_sever_provide_agreement
        } else {
            term1 = getString(R.string.zino_deal_tips)
            term2 = getString(R.string.h_terms2)
            term3 = getString(R.string.h_terms3)
            term4 = getString(R.string.h_terms4)
            terms = term1+term2+term3+term4
        }

        ssb.append(terms)
        // The spans cover term2 and term4 only. For example, with lengths 10, 5, 3 and 6, the
        // first link spans [10,15) and the second [18,24). term1 and term3 stay plain text.
        ssb.setSpan(clickableSpan, term1.length, term1.length + term2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(clickableSpan2, term1.length + term2.length + term3.length,
            term1.length + term2.length + term3.length + term4.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is needed so taps reach the ClickableSpans; without it the links draw
        // but do nothing.
        mVBind.loginTermsExplain.movementMethod = LinkMovementMethod.getInstance()
        mVBind.loginTermsExplain.text = ssb

        //客户模式
        mVBind.customerMode.isEnabled=false
        // When the box is unticked, the button is disabled, greyed and shows login_right_action.
        // When it is ticked, the button is enabled, white and shows login_right_normal.
        mVBind.chooseImg.setOnClickListener{
            if (isChoose) {
                isChoose = false
                mVBind.chooseImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_check_box))
                mVBind.customerMode.isEnabled = false
                mVBind.customerMode.setTextColor(ContextCompat.getColor(AlretraDroneApplication.application, R.color.color_bcbcbc))
                setDrawbleRight(true)

            } else {
                isChoose = true
                mVBind.chooseImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_check_box_choose))
                mVBind.customerMode.isEnabled = true
                mVBind.customerMode.setTextColor(ContextCompat.getColor(AlretraDroneApplication.application, R.color.white))
                setDrawbleRight(false)
            }
        }
        mVBind.customerMode.setOnClickListener{
            jumpHome()
        }

    }
    /**
     * Sets customer mode before leaving, so the preference is written before
     * NewSelectTableActivity starts. It then closes this activity through AppManager and finish().
     */
    private fun jumpHome() {
        PreferencesUtils.getInstance().putBoolean("IS_CUSTOMER_MODE", true)
        openActivity(NewSelectTableActivity::class.java)
        AppManager.getAppManager().finishActivity(WelcomeTwoActivity::class.java)
        finish()
    }


    /**
     * action true selects login_right_action, false selects login_right_normal.
     */
    private fun setDrawbleRight(action: Boolean) {
        val left: Drawable?
        left = if (action) {
            ContextCompat.getDrawable(AlretraDroneApplication.application, R.drawable.login_right_action)
        } else {
            ContextCompat.getDrawable(AlretraDroneApplication.application, R.drawable.login_right_normal)
        }
        // setCompoundDrawables does not size the drawable itself, so its bounds are set to its
        // minimum size first; a null drawable is passed through and clears the right slot.
        left?.setBounds(0, 0, left.minimumWidth, left.minimumHeight)
        mVBind.customerMode.setCompoundDrawables(null, null, left, null)
    }


    /**
     * Opens the terms page in WebTermActivity using CommonUrl.term_us plus a language code: "zh"
     * when Utils.isLunarSetting() is true, otherwise "en". The link is drawn in signal_3 with no
     * underline.
     */
    internal var clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(textView: View) {
            var lang = "en"
            if (Utils.isLunarSetting())
                lang = "zh"

            val termUrl: String = CommonUrl.term_us + lang
            val bundle = Bundle()
            bundle.putString("termUrl", termUrl)
            bundle.putString("termTitle", getString(R.string.h_terms5))
            startActivity(Intent(mBContext, WebTermActivity::class.java).putExtras(bundle))
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(AlretraDroneApplication.application, R.color.signal_3)
            ds.isUnderlineText = false
        }
    }

    /**
     * Behaves like clickableSpan but builds its URL from CommonUrl.term_private and titles the
     * page with h_terms6.
     */
    internal var clickableSpan2: ClickableSpan = object : ClickableSpan() {
        override fun onClick(textView: View) {
            var lang = "en"
            if (Utils.isLunarSetting())
                lang = "zh"
            val termUrl: String = CommonUrl.term_private + lang
            val bundle = Bundle()
            bundle.putString("termUrl", termUrl)
            bundle.putString("termTitle", getString(R.string.h_terms6))
            startActivity(Intent(mBContext, WebTermActivity::class.java).putExtras(bundle))
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(AlretraDroneApplication.application, R.color.signal_3)
            ds.isUnderlineText = false
        }
    }
}

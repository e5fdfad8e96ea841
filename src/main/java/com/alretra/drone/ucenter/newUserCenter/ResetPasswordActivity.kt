/*
 * Lets a user set a new password for an email or phone account once a verification code has been
 * obtained. initWidget reads the account kind, account number and code from the launching Intent.
 * The next button runs check, and only when it passes does requestResetPassword call the email or
 * telephone API, chosen by type. Each request reports back through its own AjaxCallBack, which
 * shows a wait indicator while in flight and then shows the server message. On code 200 the
 * callback closes ForgetPasswordActivity as well as this screen.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.text.TextUtils

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.baseapp.AppManager
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityResetPasswordBinding
import com.alretra.drone.alretraDrone.api.ApiResponse
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.MyHttpUtils
import com.alretra.drone.alretraDrone.api.RsaSecret
import com.alretra.drone.alretraDrone.api.bean.CommonResponse

import net.tsz.afinal.http.AjaxCallBack

/**
 * 重置密码页面
 */
class ResetPasswordActivity : BaseActivity<BasePresenter, ActivityResetPasswordBinding>() {
    /**
     * Any value other than "email" sends the request to the telephone endpoint.
     */
    private var type = ""
    private var passwordStr = ""
    private var rePasswordStr = ""
    private var numberStr = ""
    private var codeStr = ""

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, true)
        StatusBarUtil.setRootViewFitsSystemWindows(getActivity(), false)
    }

    override fun initWidget() {
        initBar(mVBind.llResetPasswordRoot)
        // All three extras are required, because !! throws if the launching Intent lacks any of
        // them.
        type = intent.getStringExtra("type")!!
        codeStr = intent.getStringExtra("codeStr")!!
        numberStr = intent.getStringExtra("numberStr")!!

        mVBind.back.setOnClickListener { finish() }
        mVBind.next.setOnClickListener {
            if (check()) {
                requestResetPassword()
            }
        }
    }

    /**
     * 检查重置密码输入情况
     */
    private fun check(): Boolean {
        passwordStr = mVBind.password.text.toString().trim()
        // Length is counted after trimming, so 6 to 20 characters inclusive pass; a 5-character or
        // 21-character entry shows the tip and stops the request.
        if (TextUtils.isEmpty(passwordStr) || passwordStr.length < 6 || passwordStr.length > 20) {
            showShortToast(getString(R.string.login_password_tip2))
            return false
        }
        // The confirmation is trimmed the same way, so entries that differ only by surrounding
        // spaces still match.
        rePasswordStr = mVBind.rePassword.text.toString().trim()
        if (passwordStr != rePasswordStr) {
            showShortToast(getString(R.string.login_password_no_equal))
            return false
        }
        return true
    }

    private fun requestResetPassword() {
        if ("email" == type) {
            // The password is sent as typed, while the verification code is encrypted with
            // RsaSecret before sending.
            HubApi.emailResetPassword(numberStr, passwordStr, RsaSecret.encryptByPublic(codeStr, 20), emailResetCallBack)
        } else {
            HubApi.telephoneResetPassword(numberStr, passwordStr, RsaSecret.encryptByPublic(codeStr, 20), telephoneResetCallBack)
        }
    }

    /**
     * 通过邮箱重置密码接口回调
     */
    private val emailResetCallBack = object : AjaxCallBack<String>() {
        override fun onSuccess(t: String) {
            super.onSuccess(t)
            // The wait indicator shown in onStart is dismissed first, so it closes even when the
            // body cannot be parsed into a response.
            showWait(false)
            val response = ApiResponse.get(t,  CommonResponse::class.java)
            if (response != null) {
                val commonResponse = response as CommonResponse
                showShortToast(commonResponse.getErrorMsg("resetPassword"))
                if (commonResponse.code == 200) {
                    // Closing ForgetPasswordActivity as well means finishing this screen does not
                    // land the user back on it.
                    AppManager.getAppManager().finishActivity(ForgetPasswordActivity::class.java)
                    finish()
                } else {
                    showShortToast(commonResponse.getErrorMsg("resetPassword"))
                }
                LogX.e("onSuccess----------------$t##########$response")
            }
        }

        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            // Only the numeric error code is passed on to build a system error message; the
            // throwable and message text are not shown.
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo)
            showWait(false)
        }
    }

    /**
     * 通过手机号重置密码接口回调
     */
    private val telephoneResetCallBack = object : AjaxCallBack<String>() {
        // Works like the email callback: a non-200 code leaves the user on this screen after the
        // message, so they can correct the input and resubmit.
        override fun onSuccess(t: String) {
            super.onSuccess(t)
            showWait(false)
            val response = ApiResponse.get(t, CommonResponse::class.java)
            if (response != null) {
                val commonResponse = response as CommonResponse
                showShortToast(commonResponse.getErrorMsg("resetPassword"))
                if (commonResponse.code == 200) {
                    AppManager.getAppManager().finishActivity(ForgetPasswordActivity::class.java)
                    finish()
                }
                LogX.e("onSuccess----------------$t##########$response")
            }
        }

        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo)
            showWait(false)
        }
    }

    override fun initPreData(): BasePresenter? {
        return null
    }
}

/*
 * Drives the first step of a password reset: the user enters a phone number or email, asks for a
 * verification code, and then moves on to ResetPasswordActivity. Pressing the send button sorts
 * the input into email or telephone. The matching check request's callback decides whether to
 * fetch a code. The code callback then stores the decoded key and starts a 60-step countdown on
 * the send button. Pressing Next compares the typed code with that key. The fields type,
 * numberCode and key are the state shared between the click handlers and the async callbacks.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.os.Bundle
import android.os.Handler
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityForgetPasswordBinding
import com.alretra.drone.alretraDrone.api.ApiResponse
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.MyHttpUtils
import com.alretra.drone.alretraDrone.api.RsaSecret
import com.alretra.drone.alretraDrone.api.bean.CommonResponse
import com.alretra.drone.alretraDrone.api.bean.FindPsswordCodeResponse
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import net.tsz.afinal.http.AjaxCallBack

class ForgetPasswordActivity :
    BaseActivity<BasePresenter, ActivityForgetPasswordBinding>() {

    /**
     * Set by checkSendCode to "email" or "telephone". It chooses which request chain the send
     * button starts, and it is forwarded to ResetPasswordActivity.
     */
    private var type = ""
    private var numberStr = ""
    /**
     * The account string captured when the send button is pressed. All check and code requests use
     * it, while numberStr is re-read from the field when Next is pressed.
     */
    private var numberCode = ""
    private var codeStr = ""
    /**
     * Holds the decrypted code from the last successful code response. Until one arrives it keeps
     * its initial value, so check() cannot succeed, because it also requires a non-empty entry.
     */
    private var key = ""

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        initBar(mVBind.llForgetPassword)
        mVBind.back.setOnClickListener { finish() }
        // checkSendCode runs first because it both validates the input and sets type and
        // numberCode, which the request methods read.
        mVBind.sendCode.setOnClickListener {
            if (checkSendCode()) {
                if ("email" == type) {
                    requestCheckEmail()
                } else {
                    requestCheckTelephone()
                }
            }
        }
        // Next proceeds only when check() passes. It hands type, the typed code and the re-read
        // number to ResetPasswordActivity.
        mVBind.next.setOnClickListener {
            if (check()) {
                val bundle = Bundle()
                bundle.putString("type", type)
                bundle.putString("codeStr", codeStr)
                bundle.putString("numberStr", numberStr)
                openActivity(ResetPasswordActivity::class.java, bundle)
            }
        }
        // Only the input hint changes with Constants.isCnForeign. The email-or-phone decision is
        // always made later from the text itself.
        if (Constants.isCnForeign()) {
            mVBind.number.hint = getString(R.string.login_name)
        } else {
            mVBind.number.hint = getString(R.string.login_email)
        }
    }

    private fun check(): Boolean {
        numberStr = mVBind.number.text.toString().trim()
        codeStr = mVBind.code.text.toString().trim()
        if (numberStr.isNotEmpty()) {
            // The typed code must be non-empty and exactly equal to key. The comparison is
            // case-sensitive and runs after trimming.
            if (codeStr.isNotEmpty() && codeStr.equals(key)) {
                return true
            } else {
                showShortToast(getString(R.string.login_code_tip3))
            }
        } else {
            showShortToast(getString(R.string.login_no_number))
        }
        return false
    }

    private fun checkSendCode(): Boolean {
        numberCode = mVBind.number.text.toString().trim()
        if (numberCode.isNotEmpty()) {
            // Any non-empty text that Utils.isEmail rejects is treated as a telephone number, with
            // no further phone validation.
            type = when {
                Utils.isEmail(numberCode) -> "email"
                else -> {
                    "telephone"
                }
            }
            return true
        } else {
            showShortToast(getString(R.string.login_no_number))
        }
        return false
    }

    private fun requestCheckTelephone() {
        HubApi.checkTelephone(numberCode, checkTelephoneCallBack)
    }

    private fun requestTelephoneCode() {
        HubApi.getFindPsswordTelephoneCode(numberCode, getCodeCallBack)
    }

    private fun requestCheckEmail() {
        HubApi.checkEmail(numberCode, checkEmailCallBack)
    }

    /**
     * Shared by the telephone check. The wait dialog opened in onStart stays up when the result is
     * 418, because the code request started next closes it in its own callback.
     */
    var checkTelephoneCallBack: AjaxCallBack<String?> = object : AjaxCallBack<String?>() {
        override fun onSuccess(strMsg: String?) {
            super.onSuccess(strMsg)
            val commonResponse = ApiResponse.get(strMsg, CommonResponse::class.java) as CommonResponse?
            if (null != commonResponse) {
                // Code 200 shows the login_no_tel_error_code_418 message and stops. Code 418 is
                // the only result that continues to the code request. Any other code just closes
                // the wait dialog.
                if (commonResponse!!.code == 200) {
                    showShortToast(getString(R.string.login_no_tel_error_code_418))
                    showWait(false)
                } else if (commonResponse!!.code == 418) {
                    requestTelephoneCode()
                } else {
                    showWait(false)
                }
                LogX.e("onSuccess----------------$strMsg##########$commonResponse")
            } else {
                showWait(false)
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

    /**
     * Sends the saved ALRETRA_COUNTRY_NAME preference with the email. If the preference is not
     * set, an empty string is sent.
     */
    private fun requestgetEmailCode() {
        HubApi.getEmailCode(
            numberCode,
            PreferencesUtils
                .getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, ""),
            getEmailCodeCallBack
        )
    }

    /**
     * Used only for the telephone code request. On code 200 it restarts the countdown and replaces
     * key with the decrypted key field. Other codes show the server's errorMsg.
     */
    var getCodeCallBack: AjaxCallBack<String?> = object : AjaxCallBack<String?>() {
        override fun onSuccess(strMsg: String?) {
            super.onSuccess(strMsg)
            showWait(false)
            val findPsswordCodeResponse =
                ApiResponse.get(strMsg, FindPsswordCodeResponse::class.java) as FindPsswordCodeResponse?
            if (null != findPsswordCodeResponse) {
                if (findPsswordCodeResponse!!.code == 200) {
                    senddingCode(true)
                    key = RsaSecret.decryptByPublic(findPsswordCodeResponse!!.key, 20)
                } else {
                    showShortToast(findPsswordCodeResponse!!.errorMsg)
                }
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

    /**
     * Same flow as checkTelephoneCallBack, but for email. Here a null parsed response leaves the
     * wait dialog as it is.
     */
    var checkEmailCallBack: AjaxCallBack<String?> = object : AjaxCallBack<String?>() {
        override fun onSuccess(strMsg: String?) {
            super.onSuccess(strMsg)
            val commonResponse = ApiResponse.get(strMsg, CommonResponse::class.java) as CommonResponse?
            if (null != commonResponse) {
                if (commonResponse!!.code == 200) {
                    showWait(false)
                    showShortToast(getString(R.string.login_no_email_error_code_418))
                } else if (commonResponse!!.code == 418) {
                    requestgetEmailCode()
                } else {
                    showWait(false)
                }
                LogX.e("onSuccess----------------$strMsg##########$commonResponse")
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

    /**
     * Email counterpart of getCodeCallBack. It closes the wait dialog before parsing, then stores
     * key and starts the countdown on code 200.
     */
    var getEmailCodeCallBack: AjaxCallBack<String?> = object : AjaxCallBack<String?>() {

        override fun onSuccess(strMsg: String?) {
            super.onSuccess(strMsg)
            showWait(false)
            val findPsswordCodeResponse =
                ApiResponse.get(strMsg, FindPsswordCodeResponse::class.java) as FindPsswordCodeResponse?
            if (null != findPsswordCodeResponse) {
                if (findPsswordCodeResponse!!.code == 200) {
                    senddingCode(true)
                    key = RsaSecret.decryptByPublic(findPsswordCodeResponse!!.key, 20)
                } else {
                    showShortToast(findPsswordCodeResponse!!.errorMsg)
                }
                LogX.e("onSuccess----------------$strMsg##########$findPsswordCodeResponse")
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
    /**
     * Seconds left on the send button. It is reset to 60 each time a countdown starts.
     */
    var timeCount = 60
    /**
     * Created when the activity is built, so its callbacks run on the thread that constructed the
     * activity.
     */
    private val codeHandler: Handler = Handler()

    private val codeRunnable: Runnable = object : Runnable {
        override fun run() {
            // The count goes down before it is shown. Starting from 60, the first label is 59, and
            // a new label appears every second down to 1. The next tick reaches 0 and restores the
            // button, about 59 seconds after the start.
            timeCount--
            if (timeCount > 0) {
                mVBind.sendCode.setText("" + timeCount)
                codeHandler.postDelayed(this, 1000)
            } else {
                senddingCode(false)
            }
        }
    }

    /**
     * true disables the send button and restarts the countdown from 60. Clearing pending callbacks
     * first keeps two countdowns from running at once when a second code arrives. false clears the
     * handler and re-enables the button with its original label.
     */
    fun senddingCode(type: Boolean) {
        if (type) {
            mVBind.sendCode.setEnabled(false)
            codeHandler.removeCallbacksAndMessages(null)
            timeCount = 60
            // A delay of 0 queues the first tick right away, rather than running it inside the
            // current callback.
            codeHandler.postDelayed(codeRunnable, 0)
        } else {
            codeHandler.removeCallbacksAndMessages(null)
            mVBind.sendCode.setText(getString(R.string.login_send_code))
            mVBind.sendCode.setEnabled(true)
        }
    }
}

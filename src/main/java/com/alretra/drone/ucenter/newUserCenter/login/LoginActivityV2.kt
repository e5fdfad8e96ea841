/*
 * Runs the account screen: one name field takes a phone number or an email, and a separate panel
 * resets a forgotten email password. For a phone number, the screen asks whether the number is
 * registered. It then requests an SMS code, collects it in six one-character boxes, and logs in or
 * registers. For an email, code 418 leads to password login and code 200 leads to email-code
 * registration. After an email registration, a phone number can be bound through the same boxes.
 * The fields step, sendCodeType, bindPhoneStep, currentShowPage and userBean select what each
 * click and each presenter callback does. Two main-looper countdowns rate-limit code sending, and
 * MyHandler message 1 ends every successful path in jumpHome.
 */
package com.alretra.drone.ucenter.newUserCenter.login

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.google.common.io.Files
import com.google.gson.Gson
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.commonutils.FormatUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.ToastUtils
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.bean.NewPersonalBus
import com.alretra.drone.activities.home.FirstOpenAppActivity
import com.alretra.drone.activities.home.NewSelectTableActivity
import com.alretra.drone.activities.net.ResponseTip
import com.alretra.drone.activities.noFlyCancel.BasePermissionActivity
import com.alretra.drone.databinding.ActivityLoginV2Binding
import com.alretra.drone.alretraDrone.api.RSAsecurity
import com.alretra.drone.alretraDrone.api.RsaSecret
import com.alretra.drone.alretraDrone.api.bean.CommonResponse
import com.alretra.drone.alretraDrone.api.bean.FindPsswordCodeResponse
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil
import com.alretra.drone.ucenter.newUserCenter.WebTermActivity
import com.alretra.drone.utils.APPSetting
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.bean.CommonUrl
import com.elnotix.file.FileRecord

import java.io.File
import java.lang.ref.WeakReference

import okhttp3.FormBody

class LoginActivityV2 : BasePermissionActivity<LoginPresenterImplV2, ActivityLoginV2Binding>(), LoginContractV2.View {

    /**
     * Created in initWidget. Success paths send it a message with what = 1 instead of calling
     * jumpHome directly.
     */
    lateinit var mMyHandler: MyHandler

    /**
     * 0 means the first account-entry page and 1 means any inner page. Back handling and the back
     * button use it to choose between resetting the screen and leaving the activity.
     */
    private var currentShowPage = 0
    /**
     * Set only in addCodeWatch, so clearAllCode and resetShowCode must not run before the code
     * boxes have been shown once.
     */
    private lateinit var editTexts: Array<EditText>//本地持有的6个输入框
    /**
     * Keeps the watchers and key listeners from being attached twice. A second set would store
     * each digit twice and submit the code twice.
     */
    private var hasAddCodeWatch = false
    /**
     * Set to true only by the bind-phone branch of the login click. getTelephoneCode and the
     * showMessage methods use it to open the bind-code page instead of the login code page.
     */
    private var isBindPhonePage = false

    /**
     * 1 is phone login (check returned 418), 2 is phone register (check returned 200), 3 is email
     * password login (418) and 4 is email register (200). 5 is the bind-phone code page. The
     * countdown updates sendEmailCode only for type 4 and the login button for every other type.
     */
    private var sendCodeType=0
    /**
     * Stays null until a login or registration succeeds in dealRegisterSuccess. While it is
     * non-null, the login button and a completed code go down the bind-phone path.
     */
    private var userBean:UserInfoResponse?=null
    /**
     * 1 means the account is being entered, 2 means the SMS code page is shown (a click resends
     * the code) and 3 means the email password page is shown (a click submits).
     */
    private var step = 1
    /**
     * 1 means the phone number is being entered for binding and 2 means the code is being entered.
     * On 2, back returns to number entry instead of the first page.
     */
    private var bindPhoneStep = 1
    /**
     * Receives the data field of a successful email-code response.
     */
    private var mEmailCode = ""
    /**
     * Reset code from getEmailCode, decrypted with RsaSecret. The forget panel compares the typed
     * code with it locally and encrypts it again for the reset request.
     */
    private var key = ""
    /**
     * Email that was in the forget field when the reset code arrived. The next step refuses to
     * continue if the field was edited afterwards.
     */
    private var currentAccount = ""
    /**
     * Account captured on the first Next click. returnIndexPage puts it back into the name field
     * before clearing it.
     */
    private var firstInputAccount = ""
    private val code = arrayOfNulls<String>(6)//记录最终的验证码


    /**
     * Seconds left on the code-sending countdown. The runnable decrements it and restores it to
     * TIME_OUT when the countdown finishes.
     */
    private var timeCount = 120
    /**
     * Countdown length in one-second ticks. Both countdown runnables reset to it.
     */
    private var TIME_OUT = 120
    private val codeHandler = Handler(Looper.getMainLooper())
    /**
     * Posted with zero delay by sendCodeUiUpdate. Each run decrements timeCount and reposts itself
     * after 1000 ms while the value is above 0. Starting from 120, the first run shows 119 at once
     * and the last reposting run shows 1. The run at 0, about 119 s later, re-enables the button.
     */
    private val codeRunnable = object :Runnable{
        override fun run() {
            timeCount--
            if(timeCount>0){
                // Type 4 is the email register page, whose own send button counts down. Every
                // other type counts down on the login button.
                if(sendCodeType==4){
                    mVBind.sendEmailCode.text = "${getString(R.string.login_v2_send_again)} （${timeCount}）"
                }else{
                    mVBind.login.text = "${getString(R.string.login_v2_send_again)} （${timeCount}）"
                }

                codeHandler.postDelayed(this,1000)
            }else{
                if(sendCodeType==4){
                    mVBind.sendEmailCode.text = getString(R.string.login_v2_send_again)
                    mVBind.sendEmailCode.isEnabled = true
                    mVBind.sendEmailCode.setTextColor(resources.getColor(R.color.white))
                    mVBind.sendEmailCode.setBackgroundResource(R.drawable.login_btn_bg)
                }else{
                    mVBind.login.isEnabled = true
                    mVBind.login.text = getString(R.string.login_v2_send_again)
                }
                // Drops any pending repost so the loop stops here. Resetting timeCount makes the
                // next sendCodeUiUpdate start from the full length.
                codeHandler.removeCallbacksAndMessages(null)
                timeCount = TIME_OUT
            }
        }

    }

    /**
     * Full-screen layout is requested from the base activity.
     */
    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun isLandscapeMode(): Boolean {
        return false
    }

    /**
     * Presenter bound to this activity as its LoginContractV2.View. All network results come back
     * through the override methods below.
     */
    override fun initPreData(): LoginPresenterImplV2 {
        return LoginPresenterImplV2(this)
    }

    /**
     * Same decision as the back button in initWidget. On the first page, leaving puts the app into
     * customer mode and opens the table screen.
     */
    override fun onBackPressed() {
        if (currentShowPage==1){
            if (bindPhoneStep == 2) {
                returnBindPhoneHomePage()
            } else {
                returnIndexPage()
            }
        }else{
            PreferencesUtils.getInstance().putBoolean("IS_CUSTOMER_MODE", true)
            openActivity(NewSelectTableActivity::class.java)
            finish()
        }
    }

    /**
     * Goes from the bind-phone code page back to number entry and stops the countdown. userBean is
     * kept, so the next click still requests a bind code. Clearing the boxes fires the watchers
     * with empty text, which they ignore.
     */
    private fun returnBindPhoneHomePage() {
        bindPhoneStep = 1
        mVBind.tvTilte.text = resources.getString(R.string.bind_phone)
        codeHandler.removeCallbacksAndMessages(null)
        mVBind.edLoginNameBg.visibility = View.VISIBLE
        mVBind.edLoginName.visibility = View.VISIBLE
        mVBind.edLoginCodeV2.visibility = View.GONE
        mVBind.etCode1.setText("")
        mVBind.etCode2.setText("")
        mVBind.etCode3.setText("")
        mVBind.etCode4.setText("")
        mVBind.etCode5.setText("")
        mVBind.etCode6.setText("")
        mVBind.login.isEnabled = true
        mVBind.login.text = resources.getString(R.string.alretra_501_video_make_movie_next)
        mVBind.login.setBackgroundResource(R.drawable.login_btn_bg_v2)
        mVBind.login.setTextColor(resources.getColor(R.color.color_727272))

    }

    /**
     * Wires the terms text, back, login, agreement and forget-password listeners. If the
     * first-open flag is unset, it opens the first-open activity and returns before the
     * foreground-text check. The forget listeners are installed on both paths.
     */
    override fun initWidget() {

        mMyHandler = MyHandler(this)

        setTermsView()
        mVBind.rlBack.setOnClickListener {
            if (currentShowPage==1) {

                if (bindPhoneStep == 2) {
                    returnBindPhoneHomePage()
                } else {
                    returnIndexPage()
                }

            }else{
                PreferencesUtils.getInstance().putBoolean("IS_CUSTOMER_MODE", true)
                openActivity(NewSelectTableActivity::class.java)
                finish()
            }

        }
        mVBind.login.setOnClickListener {
            // Nothing is sent until the agreement box is ticked. Otherwise the tip shakes.
            if (!mVBind.chooseImg.isSelected) {
                showChooseTip()
                return@setOnClickListener
            }
            // While a countdown runs, the button text has the form "send again （n）" with
            // full-width parentheses. Such clicks are ignored, and only the plain text left at the
            // end of the countdown allows a resend.
            if(mVBind.login.text.toString().trim().contains(resources.getString(R.string.login_v2_send_again))&&
                    mVBind.login.text.toString().trim().contains("（")){
                return@setOnClickListener
            }

            // A null userBean means the user is logging in or registering. A non-null userBean
            // means an email registration has finished and the field now holds a phone number to
            // bind.
            if(userBean==null){
                if (check()){
                    val account = mVBind.edLoginName.text.toString().trim()
                    if (FormatUtil.isMobileNO(account)){
                        // At step 2 the code page is already shown, so a click only asks for a new
                        // SMS code. At step 1 the number is first checked against registration.
                        if(step == 2){
                            showWait(true)
                            mVBind.login.isEnabled = false
                            requestTelephoneCode()
                        } else{
                            firstInputAccount = account
                            mVBind.login.isEnabled = false
                            showWait(true)
                            checkPhoneRegister()
                        }
                    }else if (Utils.isEmail(account)){
                        // At step 3 the password must be 6 to 20 characters after trimming, both
                        // limits included. For example, "abc12" with 5 characters is rejected.
                        if (step == 3){
                            val password = mVBind.edPassword.text.toString().trim()
                            if (password.isEmpty()) {
                                showShortToast(getString(R.string.login_no_password))
                                return@setOnClickListener
                            }
                            if (password.length < 6||password.length > 20) {
                                showShortToast(getString(R.string.login_password_tip2))
                                return@setOnClickListener
                            }
                            // Type 3 is an existing email account and logs in with the password.
                            // Otherwise the typed email code is required and the account is
                            // registered.
                            if(sendCodeType==3){
                                showWait(true)
                                loginRequest(password)
                            }else{
                                val checkCode = mVBind.edEmailCode.text.toString()

                                if (checkCode.isEmpty() ) {
                                    showShortToast(getString(R.string.login_code_tip2))
                                    return@setOnClickListener
                                }

                                showWait(true)
                                requestEmailRegister(mVBind.edLoginName.text.toString(), password,checkCode)

                            }

                        }else{
                            firstInputAccount = account
                            mVBind.login.isEnabled = false
                            showWait(true)
                            checkEmailRegister()
                        }

                    }else{
                        showShortToast(getString(R.string.login_no_number))
                    }
                }
            }else{
                // Binding accepts only a phone number. Setting isBindPhonePage before the request
                // makes getTelephoneCode open the bind-code page.
                var account = mVBind.edLoginName.getText().toString().trim()
                if (FormatUtil.isMobileNO(account)){
                    showWait(true)
                    val builder = FormBody.Builder()
                    builder.add("number", account)
                    isBindPhonePage = true
                    mPresenter.getTelephoneCode(builder.build())
                }else{
                    showShortToast(getString(R.string.login_v2_bind_phone))
                }

            }
        }
        // Toggles the agreement. Ticking hides the tip and unticking shakes it again.
        mVBind.chooseLay.setOnClickListener {
            mVBind.chooseImg.isSelected = !mVBind.chooseImg.isSelected

            if (mVBind.chooseImg.isSelected) {
                mVBind.tvTermsExplainTip.visibility = View.INVISIBLE
            } else {
                showChooseTip()
            }
        }
        // The flag defaults to false, so on a fresh install the first-open screen is opened on top
        // of this one with type 0.
        if (!PreferencesUtils.getInstance().getBoolean("FIRST_OPEN_APP", false)) {
            val bundle = Bundle()
            bundle.putInt("type", 0)
            openActivity(FirstOpenAppActivity::class.java, bundle)
            initForget()
            return
        }
        initForget()

        if(!isCn()){
            showForegroundText()
        }
    }

    /**
     * Returns every part of the screen to its first state. This covers both countdowns, userBean,
     * both panels, the code boxes, the email fields and all flow fields, so a later flow starts at
     * step 1 with type 0.
     */
    private fun returnIndexPage() {
        codeHandler.removeCallbacksAndMessages(null)
        codeHandlerForget.removeCallbacksAndMessages(null)
        userBean = null
        mVBind.rlForgetLay.visibility = View.GONE
        mVBind.rlLoginLay.visibility = View.VISIBLE
        mVBind.tvTilte.text = resources.getString(R.string.login_v2_title)
        mVBind.tvToRegist.text = resources.getString(R.string.login_v2_content)
        mVBind.tvToRegist.visibility = View.VISIBLE
        mVBind.edLoginNameBg.visibility = View.VISIBLE
        mVBind.edLoginName.visibility = View.VISIBLE
        mVBind.edLoginCodeV2.visibility = View.GONE
        mVBind.edPassword.visibility = View.GONE
        mVBind.emailCodeRel.visibility = View.GONE
        mVBind.login.visibility = View.VISIBLE
        mVBind.login.setBackgroundResource(R.drawable.login_btn_bg)
        mVBind.login.setTextColor(resources.getColor(R.color.white))
        mVBind.login.isEnabled = true
        mVBind.login.setText(resources.getString(R.string.alretra_501_video_make_movie_next))
        mVBind.chooseLay.visibility = View.VISIBLE
        mVBind.tvForgetPassword.visibility = View.VISIBLE
        // Must run before firstInputAccount is cleared at the end of this method, or the field
        // would come back empty.
        mVBind.edLoginName.setText(firstInputAccount)
        mVBind.etCode1.setText("")
        mVBind.etCode2.setText("")
        mVBind.etCode3.setText("")
        mVBind.etCode4.setText("")
        mVBind.etCode5.setText("")
        mVBind.etCode6.setText("")
        mVBind.edPassword.setText("")
        mVBind.edEmailCode.setText("")

        mVBind.sendEmailCode.setBackgroundResource(R.drawable.login_btn_bg)
        mVBind.sendEmailCode.setTextColor(resources.getColor(R.color.white))
        mVBind.sendEmailCode.text = resources.getString(R.string.login_send_code)
        mVBind.sendEmailCode.isEnabled = true
        if(!isCn()){
            showForegroundText()
        }

        mVBind.tvForgetTilte.text = resources.getString(R.string.login_find_password)
        mVBind.edForgetAccount.setText("")
        mVBind.edNewPassword1.setText("")
        mVBind.edForgetCode.setText("")
        mVBind.edNewPassword2.setText("")
        mVBind.edForgetSendCode.setBackgroundResource(R.drawable.login_btn_bg)
        mVBind.edForgetSendCode.setTextColor(resources.getColor(R.color.white))
        mVBind.edForgetSendCode.isEnabled = true
        mVBind.forgetNext.setBackgroundResource(R.drawable.login_btn_bg_v2)
        mVBind.forgetNext.setTextColor(resources.getColor(R.color.color_727272))
        mVBind.forgetNext.isEnabled = true
        step = 1
        bindPhoneStep = 1
        isBindPhonePage = false
        currentShowPage = 0
        sendCodeType = 0
        mEmailCode = ""
        key = ""
        currentAccount = ""
        firstInputAccount = ""
    }

    /**
     * In tester mode the answer comes from the lunar setting. Otherwise a non-empty
     * APPSetting.countryCode wins, and the device area code is used only when that code is empty.
     * The result is true only for "CN".
     */
    private fun isCn(): Boolean {
        if (Utils.isTesterMode()) {
            return Utils.isLunarSetting()
        } else {
            var countryCode = APPSetting.countryCode
            if (countryCode == "") {
                countryCode = Utils.getAreaCode(getActivity())
            }
            return countryCode == "CN"
        }
    }

    /**
     * Outside CN, the subtitle and the field hint both use the forget-account text.
     */
    private fun showForegroundText() {
        mVBind.tvToRegist.text = resources.getString(R.string.login_v2_forget_account)
        mVBind.edLoginName.hint = resources.getString(R.string.login_v2_forget_account)
    }

    /**
     * Sends the email, password and email code as typed, with the device id and the stored country
     * name.
     */
    private fun requestEmailRegister(email: String, pwd: String,code:String) {
        val builder = FormBody.Builder()
        builder.add("email", email)
        builder.add("password", pwd)
        builder.add("code", code)
        val deviceId = DeviceIdUtil.getDeviceId(getActivity())
        builder.add("deviceid", deviceId)
        val countryName = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "")
        builder.add("country", countryName)
        mPresenter.registerEmail(builder.build())
    }

    /**
     * On 200 the token is stored through dealRegisterSuccess, which jumps home only when isCn() is
     * false. The bind-phone page is set up either way, and outside CN it is left once message 1 is
     * handled. Any failure re-enables the button so the user can retry.
     */
    override fun registerEmail(commonRsp: UserInfoResponse?) {
        showWait(false)
        if (commonRsp != null) {
            if (commonRsp.code == 200) {
                dealRegisterSuccess(commonRsp,!isCn())
                showBindPhoneUI()
            } else {
                showShortToast(ResponseTip.getErrorMsg(getActivity(), commonRsp.code, "register"))
                mVBind.login.isEnabled = true
            }
            LogX.e("mark.ellis log onSuccess $commonRsp")
        } else {
            showShortToast(getString(R.string.network_error))
            mVBind.login.isEnabled = true
        }
    }

    /**
     * After this, userBean is non-null, so the next login click takes the bind-phone branch with
     * the number typed here.
     */
    private fun showBindPhoneUI() {//输入邮箱注册登录显示绑定手机页面
        bindPhoneStep = 1
        mVBind.tvTilte.text = resources.getString(R.string.bind_phone)
        mVBind.edLoginName.visibility = View.VISIBLE
        mVBind.edPassword.visibility = View.GONE
        mVBind.edLoginName.setText("")
        mVBind.edLoginName.hint = resources.getString(R.string.login_v2_bind_phone)
        mVBind.tvToRegist.visibility = View.INVISIBLE
        mVBind.emailCodeRel.visibility = View.GONE
        mVBind.login.isEnabled = true
        mVBind.login.text = resources.getString(R.string.alretra_501_video_make_movie_next)
        mVBind.login.setBackgroundResource(R.drawable.login_btn_bg_v2)
        mVBind.login.setTextColor(resources.getColor(R.color.color_727272))
    }

    /**
     * Type 1 (existing phone account) uses the presenter's find-password code request. Every other
     * type uses the plain code request and clears isBindPhonePage, so the reply opens the login
     * code page.
     */
    private fun requestTelephoneCode() {
        val builder = FormBody.Builder()
        builder.add("number", mVBind.edLoginName.text.toString().trim())
        if(sendCodeType==1){
            mPresenter.getFindPsswordTelephoneCode(builder.build())
        }else{
            isBindPhonePage = false
            mPresenter.getTelephoneCode(builder.build())
        }
    }

    /**
     * Sends the trimmed number with the stored country and device id. The reply arrives in the
     * override of the same name.
     */
    private fun checkPhoneRegister() {
        val builder = FormBody.Builder()
        builder.add("number", mVBind.edLoginName.text.toString().trim())
        val countryName = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "")
        builder.add("country", countryName)
        val deviceId = DeviceIdUtil.getDeviceId(getActivity())
        builder.add("deviceid", deviceId)
        mPresenter.checkPhoneRegister(builder.build())
    }

    /**
     * 200 sets type 2, so the finished code registers the number. 418 sets type 1, so the code
     * logs in. Both branches hide the forget link and the agreement row before requesting the
     * code. Any other reply, including null, re-enables the button and shows the server message.
     */
    override fun checkPhoneRegister(response: CommonResponse?) {
        if (response != null && response.code == 200) {
            mVBind.tvForgetPassword.visibility = View.GONE
            mVBind.chooseLay.visibility = View.GONE
            sendCodeType=2
            requestTelephoneCode()
        }else if(response != null && response.code == 418){
            mVBind.tvForgetPassword.visibility = View.GONE
            mVBind.chooseLay.visibility = View.GONE
            sendCodeType=1
            requestTelephoneCode()
        }  else {
            mVBind.login.isEnabled = true
            showWait(false)

            ToastUtils.showShort(response?.message)
        }
    }

    /**
     * Sets step 2, so the next enabled click resends. The title is the login title for type 1 and
     * the register title otherwise. The countdown starts on the disabled login button. The first
     * call attaches the box listeners, which also raise the keyboard, and later calls only clear
     * the boxes.
     */
    private fun showPhoneCode() {
        step = 2
        if(sendCodeType==1){
            mVBind.tvTilte.text = getString(R.string.login_v2_login_account)
        }else{
            mVBind.tvTilte.text = getString(R.string.login_v2_register_account)
        }

        mVBind.tvToRegist.text = mVBind.edLoginName.getText().toString().trim()
        mVBind.edLoginName.visibility = View.GONE
        mVBind.edLoginCodeV2.visibility = View.VISIBLE
        mVBind.login.text = getString(R.string.login_v2_send_again)
        mVBind.login.isEnabled = false
        mVBind.login.setBackgroundResource(R.drawable.login_btn_bg_v2)
        mVBind.login.setTextColor(resources.getColor(R.color.color_727272))
        sendCodeUiUpdate()
        if (!hasAddCodeWatch) {
            addCodeWatch()
        } else {
            mVBind.etCode1.setText("")
            mVBind.etCode2.setText("")
            mVBind.etCode3.setText("")
            mVBind.etCode4.setText("")
            mVBind.etCode5.setText("")
            mVBind.etCode6.setText("")
            showKeyboard(mVBind.etCode1)
        }
    }

    /**
     * Sets step 3, so the next click submits. Type 3 shows only the password field for login. Type
     * 4 also shows the email-code row and sets up its send button. The send button is disabled
     * here, and the countdown started by the caller enables it again.
     */
    private fun showEmailCode() {
        step = 3



        mVBind.login.isEnabled = true
        mVBind.sendEmailCode.isEnabled = false

        if(sendCodeType==3){
            mVBind.tvTilte.text = getString(R.string.login_v2_login_account)
            mVBind.login.text = getString(R.string.alretra_person_landing_buttom)
        }else{
            mVBind.tvTilte.text = getString(R.string.login_v2_register_account)
            mVBind.login.text = getString(R.string.alretra_person_register_buttom)
            mVBind.emailCodeRel.visibility = View.VISIBLE
            initEmailCode()
        }

        mVBind.edPassword.visibility = View.VISIBLE
        mVBind.tvToRegist.text = mVBind.edLoginName.text.toString().trim()
        mVBind.edLoginName.visibility = View.GONE

        mVBind.login.setBackgroundResource(R.drawable.login_btn_bg_v2)
        mVBind.login.setTextColor(resources.getColor(R.color.color_727272))
    }

    /**
     * The send button is greyed out while the countdown runs. Clicks less than 500 ms apart are
     * dropped before a new code is requested.
     */
    private fun initEmailCode(){
        mVBind.sendEmailCode.setTextColor(resources.getColor(R.color.color_727272))
        mVBind.sendEmailCode.setBackgroundResource(R.drawable.login_btn_bg_v2)
        mVBind.sendEmailCode.setOnClickListener {
            if(Utils.isFastClick("",500)){
                return@setOnClickListener
            }
            showWait(true)
            requestEmailCode()

        }
    }

    /**
     * Handles both the first code request from checkEmailRegister and each resend from the send
     * button. On 200 with type 4, it shows the password and code page and then restarts the
     * countdown. Error codes are turned into messages by ResponseTip and leave the page unchanged.
     */
    override fun getRegisterEmailCode(commonRsp: BaseResponseBean<String>?) {
        showWait(false)
        if (commonRsp != null) {
            if (commonRsp.code == 200) {
                currentShowPage = 1
                mVBind.sendEmailCode.isEnabled = false
                mEmailCode = commonRsp.data !!
                if(sendCodeType==4){
                    showWait(false)
                    showEmailCode()

                }
                sendCodeUiUpdate()

            } else {
                showShortToast(
                    ResponseTip.getErrorMsg(
                        getActivity(),
                        commonRsp.code,
                        "getRegisterEmailCode"
                    )
                )
            }
            LogX.e("mark.ellis log onSuccess $commonRsp")
        } else {
            showShortToast(getString(R.string.network_error))
        }
    }

    /**
     * Removing pending runs first keeps two loops from running at once. Two loops would drop two
     * seconds per second.
     */
    private fun sendCodeUiUpdate(){
        codeHandler.removeCallbacksAndMessages(null)
        timeCount = TIME_OUT
        codeHandler.postDelayed(codeRunnable,0)
    }

    /**
     * Runs once. It hides the account field background, collects the six boxes in order, attaches
     * the watchers and delete-key listeners, and then raises the keyboard on the first box.
     */
    private fun addCodeWatch() {
        if (hasAddCodeWatch) return
        hasAddCodeWatch = true
        mVBind.edLoginNameBg.visibility = View.GONE
        editTexts = arrayOf(
            mVBind.etCode1,
            mVBind.etCode2,
            mVBind.etCode3,
            mVBind.etCode4,
            mVBind.etCode5,
            mVBind.etCode6)

        setupTextWatchers()
        setupKeyListeners()
        mVBind.etCode1.let { showKeyboard(it) }
    }


    private fun setupTextWatchers() {
        editTexts.forEachIndexed { index, editText ->
            editText.addTextChangedListener(object : TextWatcherAdapter() {
                // Empty text, from clearing or from returning to a page, is ignored. A character
                // stores at its index and unlocks and focuses the next box. The sixth box hides
                // the keyboard and joins the six slots into the code, for example
                // "1","2","3","4","5","6" into "123456".
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (!s.isNullOrEmpty()) {
                        code[index] = s.toString()

                        // 自动跳转到下一个输入框
                        if (index < editTexts.size - 1) {
                            editTexts[index + 1].isEnabled = true
                            editTexts[index + 1].requestFocus()

                        } else {
                            // 最后一个输入框输入完成
                            hideKeyboard()
                            val fullCode = code.joinToString("")
                            handleVerificationCode(fullCode)
                        }
                    }
                }
            })
        }
    }

    /**
     * A delete key-down in any box clears every box instead of one character. Focus goes back to
     * the first box, and returning true consumes the key so the box does not process it again.
     */
    private fun setupKeyListeners() {
        editTexts.forEachIndexed { index, editText ->
            editText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    clearAllCode()//删除验证码
                    // 跳转到第一个输入框
                    editTexts[0].requestFocus()
                    showKeyboard(editTexts[0])
                    true
                } else {
                    false
                }
            }
        }
    }


    /**
     * Clears each box and its code slot. Boxes 2 to 6 are disabled, so typing restarts in the
     * first box and the watchers unlock them again one by one.
     */
    private fun clearAllCode() {
        editTexts.forEachIndexed { i, editText ->
            editText.text?.clear()
            code[i] = null
            if (i > 0) {
                editText.isEnabled = false
            }
        }
    }

    // 显示键盘（带延迟确保焦点已设置）
    private fun showKeyboard(editText: EditText) {
        // The 300 ms delay gives the view time to become focusable and laid out before the soft
        // input is requested.
        editText.postDelayed({
            editText.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }, 300)
    }

    // 隐藏键盘
    private fun hideKeyboard() {
        // Uses the token of whatever view has focus. If no view is focused, a null token is
        // passed.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    /**
     * Submits only a six-character code. With userBean null, type 1 logs in and type 2 registers.
     * With userBean set (bind page, type 5), the account id, the number and the encrypted token
     * and code are sent to update the phone.
     */
    private fun handleVerificationCode(code: String) {
        if(code.length==6){
            showWait(true)
            if(userBean==null){
                if(sendCodeType==1){
                    telephoneLogin(mVBind.edLoginName.text.toString().trim(), code)
                }else if(sendCodeType==2){
                    requestTelephoneRegister(mVBind.edLoginName.text.toString().trim(), code)
                }
            }else{
                showWait(true)
                val builder = FormBody.Builder()
                builder.add("id", userBean?.id!!)
                builder.add("number", mVBind.edLoginName.text.toString().trim())
                builder.add("token", RSAsecurity.DESAndRSAEncrypt(userBean?.token!!))
                builder.add("code", RSAsecurity.DESAndRSAEncrypt(code))
                val deviceId = DeviceIdUtil.getDeviceId(getActivity())
                builder.add("deviceid", deviceId)
                mPresenter.updateUserPhone(builder.build())
            }

        }

    }

    /**
     * On 200 the new number is written into userBean, which is saved again as USERBEAN with Gson
     * before message 1 jumps home. On failure the boxes are cleared for another attempt.
     */
    override fun updateUserPhone(commonRsp: CommonResponse?) {
        showWait(false)
        if (commonRsp != null) {
            if (commonRsp.code == 200) {
                userBean?.mobile  = mVBind.edLoginName.text.toString().trim()
                PreferencesUtils.getInstance().putString(
                    "USERBEAN",
                    Gson().toJson(userBean)
                )
                val message = Message()
                message.what = 1
                mMyHandler.sendMessage(message);
            } else {
                resetShowCode()
                commonRsp.message?.let { ToastUtils.showShort(it) }
            }
            LogX.e("mark.ellis log onSuccess $commonRsp")
        } else {
            resetShowCode()
            ToastUtils.showShort(getString(R.string.network_error))
        }
    }

    /**
     * Sends the trimmed email, the stored country name and the device id. The reply arrives in the
     * override of the same name.
     */
    private fun checkEmailRegister() {
        mPresenter.checkEmailRegister(mVBind.edLoginName.text.toString().trim(),
            PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, ""),
            DeviceIdUtil.getDeviceId(getActivity())
                )
    }

    /**
     * A 200 reply whose message equals the fixed text compared here stops with a toast. Any other
     * 200 sets type 4 and requests an email code for registration. 418 sets type 3 and opens the
     * password login page directly, with no code. Other replies re-enable the button.
     */
    override fun checkEmailRegister(response: CommonResponse?) {
        if (response != null && response.code == 200) {
            if(response.message!=null){
                if(response.message.isNotEmpty()&&response.message=="邮箱不存在"){
                    mVBind.login.isEnabled = true
                    showWait(false)
                    ToastUtils.showShort(response.message)
                    return
                }
            }
            mVBind.tvForgetPassword.visibility = View.GONE
            mVBind.chooseLay.visibility = View.GONE
            sendCodeType=4
            requestEmailCode()
        }else if (response != null && response.code == 418) {
            currentShowPage = 1
            mVBind.tvForgetPassword.visibility = View.GONE
            mVBind.chooseLay.visibility = View.GONE
            showWait(false)
            sendCodeType=3
            showEmailCode()
        } else {
            mVBind.login.isEnabled = true
            showWait(false)
            ToastUtils.showShort(response?.message)
        }
    }

    /**
     * Requests a registration code for the email in the name field. The reply goes to
     * getRegisterEmailCode.
     */
    private fun requestEmailCode(){
        val builder = FormBody.Builder()
        builder.add("email",mVBind.edLoginName.text.toString().trim())
        builder.add("appname","X-Alretra 2")
        builder.add("company","Alretra")
        mPresenter.getRegisterEmailCode(builder.build())
    }

    /**
     * Unlike registration, this request sends the code through RSAsecurity.DESAndRSAEncrypt.
     */
    private fun telephoneLogin(phone: String,code:String) {
        val builder = FormBody.Builder()
        builder.add("number", phone)
        val countryName = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "")
        builder.add("country", countryName)
        builder.add("code", RSAsecurity.DESAndRSAEncrypt(code))
        val deviceId = DeviceIdUtil.getDeviceId(getActivity())
        builder.add("deviceid", deviceId)
        mPresenter.telephoneLogin(builder.build())
    }

    private fun requestTelephoneRegister(phone: String,code:String) {
        val builder = FormBody.Builder()
        builder.add("number", phone)
        builder.add("code", code)
        val deviceId = DeviceIdUtil.getDeviceId(getActivity())
        builder.add("deviceid", deviceId)
        val countryName = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "")
        builder.add("country", countryName)
        mPresenter.registerTelephone(builder.build())
    }

    /**
     * Password login for an email account, sent with apiver 2. The reply goes to onLogin.
     */
    private fun loginRequest(pwd: String) {
        val builder = FormBody.Builder()
        builder.add("username", mVBind.edLoginName.getText().toString().trim())//存入账号
        builder.add("password", pwd)//存入密码
        val deviceId = DeviceIdUtil.getDeviceId(getActivity())
        builder.add("deviceid", deviceId)//存入设备ID
        val countryName = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME,"")
        builder.add("country", countryName)//存入国家
        builder.add("apiver", "2")
        if (mPresenter != null) mPresenter.onLogin(builder.build())//联网验证登录
    }

    /**
     * Decrypts the returned token with RsaSecret.decryptByPublic using 20, stores it inside the
     * saved user JSON and under TOKEN, and keeps the user. It then moves offline records into that
     * user's folder. When jumpHome is true, it posts message 1 so jumpHome runs on a later
     * main-loop turn.
     */
    private fun dealRegisterSuccess(userBean: UserInfoResponse, jumpHome: Boolean = true) {
        val decryptToken = RsaSecret.decryptByPublic(userBean.token, 20)//获取解密后的token
        userBean.setToken(decryptToken)
        PreferencesUtils.getInstance().putString("USERBEAN", JSON.toJSONString(userBean))//保存用户信息
        PreferencesUtils.getInstance().putString("TOKEN", decryptToken)//保存用户token
        this.userBean = userBean
        copyNoLogin2Current(userBean)
        if (jumpHome) {
            val message = Message()
            message.what = 1
            mMyHandler.sendMessage(message)
        }
    }

    /**
     * Final step of every successful path. It leaves customer mode, opens the table screen, posts
     * a sticky NewPersonalBus(0) for later subscribers and closes this screen.
     */
    fun jumpHome() {
        showShortToast(getString(R.string.alretra_person_user_login_success))
        PreferencesUtils.getInstance().putBoolean("IS_CUSTOMER_MODE", false)
        openActivity(NewSelectTableActivity::class.java)
        RxBus.getDefault().postSticky(NewPersonalBus(0))
        finish()
    }

    private fun copyNoLogin2Current(userInfo: UserInfoResponse) {//复制未登录状态账号信息到用户邮箱对应的文件夹中去
        // Both the source folder and the folder named after the email are created when missing.
        // Only entries whose name contains ".alretra" are moved.
        val email = userInfo.email
        if (!File(FileRecord.txtrecordFilePathNoLogin).exists()) {
            File(FileRecord.txtrecordFilePathNoLogin).mkdirs()
        }
        //通过遍历列表中文件夹名是否包含.hubsan来找到需要复制的文件夹们
        var fileArrayNoLogin: Array<File> = File(FileRecord.txtrecordFilePathNoLogin).listFiles() ?: arrayOf()
        var targetFileArray = ArrayList<File>()
        for (s in fileArrayNoLogin) {
            if (s.name.contains(".alretra")) {
                targetFileArray.add(s)
            }
        }
        if (!File(FileRecord.txtrecordFilePath + email).exists()) {
            File(FileRecord.txtrecordFilePath + email).mkdirs()
        }
        for (file in targetFileArray) {//遍历所有需要复制的文件夹，复制其中内容
            if (!File(FileRecord.txtrecordFilePath + email + File.separator + file.name).exists()) {
                File(FileRecord.txtrecordFilePath + email + File.separator + file.name).mkdirs()
            }
            // Only regular files one level down are copied. Each one is deleted after a successful
            // copy, and a failed copy leaves its file in place. The following delete removes a
            // folder only when it is empty, so a folder with a leftover file or a subfolder stays
            // behind.
            for (item in file.listFiles().orEmpty()) {
                if (!item.isDirectory){
                    try {
                        Files.copy(item,File(FileRecord.txtrecordFilePath + email + File.separator + file.name + File.separator + item.name))
                        item.delete()
                    }catch (e:Throwable){ }
                }
            }
            file.delete()
        }
    }

    /**
     * Closes the application's drone GPS location updates and stops the code countdown before the
     * base class is torn down.
     */
    override fun onDestroy() {
        val alretraDroneApplication = AlretraApplication.getApplication() as AlretraDroneApplication
        alretraDroneApplication.drone.gpsManager.closeLocation()
        codeHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun showErrorView(msg: String?) {

    }

    /**
     * Result of the email password login. 200 saves the user as LOGING_USER_INFO after
     * dealRegisterSuccess, and other codes show a login error message. The button is enabled again
     * in every case.
     */
    override fun onLogin(userBean: UserInfoResponse?) {//显示登录结果
        showWait(false)
        mVBind.login.isEnabled = true
        if (userBean != null) {
            if (userBean.code == 200) {//登录成功
                dealRegisterSuccess(userBean)
                PreferencesUtils.getInstance()
                    .putString("LOGING_USER_INFO", JSON.toJSONString(userBean))
            } else {
                showShortToast(ResponseTip.getLoginErrorMsg(this,userBean.code))
            }
            LogX.e("mark.ellis log onSuccess 登录成功 ##########$userBean")
        } else {
            showShortToast(getString(R.string.network_error))
        }
    }

    /**
     * Opens the code page whether or not sending worked, so the countdown still rate-limits
     * retries. The login button stays disabled until the countdown ends.
     */
    override fun getFindPsswordTelephoneCode(findPsswordCodeResponse: FindPsswordCodeResponse?) {
        showWait(false)
        mVBind.login.isEnabled = false
        if (findPsswordCodeResponse != null) {
            if (findPsswordCodeResponse.code == 200) {
            } else {
                showShortToast(findPsswordCodeResponse.errorMsg)
            }
        } else {
            showShortToast(getString(R.string.network_error))
        }


        currentShowPage = 1
        showPhoneCode()
    }

    /**
     * Whether or not sending worked, the bind flag chooses between the login code page and the
     * bind-code page.
     */
    override fun getTelephoneCode(commonResponse: CommonResponse?) {
        showWait(false)
        if (commonResponse != null) {
            if (commonResponse.code == 200) {
            } else {
                showShortToast(commonResponse.message)
            }
        } else {
            showShortToast(getString(R.string.network_error))
        }
        if(!isBindPhonePage){
            currentShowPage = 1
            showPhoneCode()
        }else{
            showBindCodeCheckUI()
        }
    }

    /**
     * Sets bindPhoneStep 2 and type 5 and starts the countdown on the login button. The code boxes
     * are reused, and because userBean is set, a full code goes to updateUserPhone.
     */
    private fun showBindCodeCheckUI() {
        bindPhoneStep = 2
        sendCodeType = 5
        mVBind.tvTilte.text = getString(R.string.bind_phone_from_message)
        mVBind.edLoginName.visibility = View.GONE
        mVBind.edLoginCodeV2.visibility = View.VISIBLE
        mVBind.login.text = getString(R.string.login_v2_send_again)
        mVBind.login.isEnabled = false
        mVBind.login.setBackgroundResource(R.drawable.login_btn_bg_v2)
        mVBind.login.setTextColor(resources.getColor(R.color.color_727272))
        sendCodeUiUpdate()
        if (!hasAddCodeWatch) {
            addCodeWatch()
        } else {
            mVBind.etCode1.setText("")
            mVBind.etCode2.setText("")
            mVBind.etCode3.setText("")
            mVBind.etCode4.setText("")
            mVBind.etCode5.setText("")
            mVBind.etCode6.setText("")
            showKeyboard(mVBind.etCode1)
        }
    }

    /**
     * Used after a rejected or failed code. It empties every box and puts the cursor and keyboard
     * back on the first one.
     */
    private fun resetShowCode() {
        clearAllCode()
        editTexts[0].requestFocus()
        showKeyboard(editTexts[0])
    }

    /**
     * On 200 the user is stored and message 1 is posted. Otherwise the boxes are reset so the code
     * can be typed again.
     */
    override fun telephoneLogin(userBean: UserInfoResponse?) {
        showWait(false)
        mVBind.login.isEnabled = true
        if (userBean != null) {
            if (userBean.code == 200) {
                dealRegisterSuccess(userBean)
                PreferencesUtils.getInstance().putString("LOGING_USER_INFO", JSON.toJSONString(userBean))
            } else {
                resetShowCode()
                showShortToast(ResponseTip.getErrorMsg(this,userBean.code,"telephoneLogin"))
            }
        } else {
            resetShowCode()
            showShortToast(getString(R.string.network_error))
        }
    }

    /**
     * Same handling as telephoneLogin, with error messages looked up under the register key.
     */
    override fun registerTelephone(userInfo: UserInfoResponse?) {
        showWait(false)
        mVBind.login.isEnabled = true
        if (userInfo != null) {
            if (userInfo.code == 200) {
                dealRegisterSuccess(userInfo)
                PreferencesUtils.getInstance().putString("LOGING_USER_INFO", JSON.toJSONString(userInfo))
            } else {
                resetShowCode()
                showShortToast(ResponseTip.getErrorMsg(this, userInfo.code, "register"))
            }
        } else {
            resetShowCode()
            showShortToast(getString(R.string.network_error))
        }
    }

    /**
     * Failure path named by the request method. It always shows the network error, then re-enables
     * the button that started that request. Code submissions reset the boxes. Code requests still
     * open the code page so the countdown applies.
     */
    override fun showMessage(code: Int, method: String) {
        showWait(false)
        showShortToast(getString(R.string.network_error))
        when(method){
            "checkEmailRegister"->{
                mVBind.login.isEnabled = true
            }
            "getFindPsswordTelephoneCode"->{
                mVBind.login.isEnabled = true
            }
            "registerEmail"->{
                mVBind.login.isEnabled = true
            }
            "onLogin"->{
                mVBind.login.isEnabled = true
            }
            "getTelephoneCode"->{
                mVBind.login.isEnabled = true
            }
            "getRegisterEmailCode"->{
                mVBind.login.isEnabled = true
            }
            "checkPhoneRegister"->{
                mVBind.login.isEnabled = true
            }
            "getEmailCode"->{
                mVBind.edForgetSendCode.isEnabled = true
            }
        }
        when(method){
            "updateUserPhone","telephoneLogin","registerTelephone"->{
                resetShowCode()
            }
        }
        if(method=="getFindPsswordTelephoneCode"||method=="getTelephoneCode"){
            if(!isBindPhonePage){
                currentShowPage = 1
                showPhoneCode()
            }else{
                showBindCodeCheckUI()
            }
        }
    }
    /**
     * Same handling as the overload above. Only the message argument differs, and it is not shown.
     */
    override fun showMessage( message: String?,method: String?) {
        showWait(false)
        showShortToast(getString(R.string.network_error))
        when(method){
            "checkEmailRegister"->{
                mVBind.login.isEnabled = true
            }
            "getFindPsswordTelephoneCode"->{
                mVBind.login.isEnabled = true
            }
            "registerEmail"->{
                mVBind.login.isEnabled = true
            }
            "onLogin"->{
                mVBind.login.isEnabled = true
            }
            "getTelephoneCode"->{
                mVBind.login.isEnabled = true
            }
            "getRegisterEmailCode"->{
                mVBind.login.isEnabled = true
            }
            "checkPhoneRegister"->{
                mVBind.login.isEnabled = true
            }
            "getEmailCode"->{
                mVBind.edForgetSendCode.isEnabled = true
            }
        }
        when(method){
            "updateUserPhone","telephoneLogin","registerTelephone"->{
                resetShowCode()
            }
        }
        if(method=="getFindPsswordTelephoneCode"||method=="getTelephoneCode"){
            if(!isBindPhonePage){
                currentShowPage = 1
                showPhoneCode()
            }else{
                showBindCodeCheckUI()
            }
        }
    }

    /**
     * Delivers messages on the main looper. Only what = 1 is handled, by calling jumpHome, and
     * only while the weakly held activity is still reachable.
     */
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity>

        init {
            mActivityReference = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()
            if (activity != null) {
                if (msg.what == 1) {
                    jumpHome()
                }
            }
        }
    }

    /**
     * Shows the agreement tip and shakes it. With CycleInterpolator(3f), the fraction follows
     * three sine cycles over 500 ms, so translationX swings between -10 and 10 and returns to 0.
     */
    private fun showChooseTip() {
        mVBind.tvTermsExplainTip.visibility = View.VISIBLE
        val valueAnimator = ObjectAnimator.ofFloat(
            mVBind.tvTermsExplainTip,
            View.TRANSLATION_X.name,
            0f, 10f
        )
        valueAnimator.setDuration(500)
        valueAnimator.setInterpolator(CycleInterpolator(3f))
        valueAnimator.start()

    }

    private val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // The link suffix is "zh" under the lunar setting and "en" otherwise, appended to the
            // terms base URL.
            var terms = if(Utils.isLunarSetting()) "zh"
            else "en"
            var termUrl = CommonUrl.term_us+ terms
            var b = Bundle()
            b.putString("termUrl", termUrl)
            b.putString("termTitle", getString(R.string.h_terms5))
            openActivity(WebTermActivity::class.java,b)
        }

        // Draws the link in the brand colour without an underline.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.setColor(ContextCompat.getColor(getActivity(), R.color.main_color_alretra3))
            ds.setUnderlineText(false)
        }

    }

    private val clickableSpan2 = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // Same as the first span, but uses the privacy base URL and title.
            var terms = if(Utils.isLunarSetting()) "zh"
            else "en"
            var termUrl = CommonUrl.term_private+ terms
            var b = Bundle()
            b.putString("termUrl", termUrl)
            b.putString("termTitle", getString(R.string.h_terms6))
            openActivity(WebTermActivity::class.java,b)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.setColor(ContextCompat.getColor(getActivity(), R.color.main_color_alretra3))
            ds.setUnderlineText(false)
        }

    }

    /**
     * The text is terms1 to terms4 joined. Span offsets are counted from the part lengths. For
     * lengths 10, 8, 5 and 12, the first link covers 10 to 18 and the second covers 23 to 35.
     * Under the Japanese setting, terms5 is appended after the links and stays unlinked.
     */
    private fun setTermsView() {
        val terms1 = getString(R.string.h_terms1_v2)
        val terms2 = getString(R.string.h_terms2)
        val terms3 = getString(R.string.h_terms3)
        val terms4 = getString(R.string.h_terms4)
        val terms5 = getString(R.string.h_terms8)

        var terms = terms1 + terms2 + terms3 + terms4

        val builder = SpannableStringBuilder()
        builder.append(if(Utils.isJapaneseLunarSetting()) terms + terms5 else terms )
        builder.setSpan(clickableSpan, terms1.length, terms1.length+terms2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(clickableSpan2, terms1.length+terms2.length+terms3.length, terms1.length+terms2.length+terms3.length+terms4.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        mVBind.tvLoginTermsExplain.setMovementMethod(LinkMovementMethod.getInstance())
        mVBind.tvLoginTermsExplain.text = builder
        mVBind.tvLoginTermsExplain.post {
            mVBind.tvLoginTermsExplain.requestLayout()
            mVBind.tvLoginTermsExplain.invalidate()
        }
    }

    /**
     * Only checks that the trimmed name field is not empty. The phone and email format checks are
     * done by the caller.
     */
    fun check(): Boolean {
        if (mVBind.edLoginName.getText().toString().trim().isEmpty()) {
            showShortToast(getString(R.string.login_no_number))
            return false
        }
        return true
    }


    /**
     * Sets up the forget panel. The forget link opens it at step 1, the send button requests a
     * code by email, and Next verifies the code and then submits the new password.
     */
    private fun initForget() {

        mVBind.tvForgetPassword.setOnClickListener {
            if (Utils.isFastClick("tvForgetPassword", 500)) {
                return@setOnClickListener
            }

            mVBind.rlLoginLay.visibility = View.GONE
            mVBind.rlForgetLay.visibility = View.VISIBLE
            currentShowPage = 1
            codeHandlerForget.removeCallbacksAndMessages(null)

            mVBind.edForgetAccount.visibility = View.VISIBLE
            mVBind.edForgetCode.visibility = View.VISIBLE
            mVBind.edForgetSendCode.visibility = View.VISIBLE
            mVBind.edNewPassword1.visibility = View.GONE
            mVBind.edNewPassword2.visibility = View.GONE

            mVBind.edForgetAccount.setText("")
            mVBind.edForgetCode.setText("")
            mVBind.edForgetSendCode.text = resources.getString(R.string.login_send_code)
            mVBind.edForgetSendCode.isEnabled = true
            mVBind.edNewPassword1.setText("")
            mVBind.edNewPassword2.setText("")
            mVBind.forgetNext.visibility = View.VISIBLE
            mVBind.forgetNext.text = resources.getString(R.string.alretra_501_video_make_movie_next)
            mVBind.forgetNext.setBackgroundResource(R.drawable.login_btn_bg_v2)
            mVBind.forgetNext.setTextColor(resources.getColor(R.color.color_727272))
            stepForget = 1

        }

        mVBind.forgetNext.setOnClickListener {
            if (Utils.isFastClick("forgetNext", 500)) {
                return@setOnClickListener
            }

            // Step 1 is verified locally. The account must be a non-empty email, and the typed
            // code must equal the decrypted key. The account must also still equal the one the
            // code was sent to. Only then do the password fields appear.
            if (stepForget == 1) {
                val account = mVBind.edForgetAccount.text.toString().trim()
                if (account.isEmpty()) {
                    showShortToast(getString(R.string.login_no_number))
                    return@setOnClickListener
                }

                if (!Utils.isEmail(account)) {
                    showShortToast(getString(R.string.login_no_number))
                    return@setOnClickListener
                }

                val checkCode = mVBind.edForgetCode.text.toString().trim()
                if (checkCode.isEmpty()) {
                    showShortToast(getString(R.string.login_code_tip3))
                    return@setOnClickListener
                }

                if (checkCode != key) {
                    showShortToast(getString(R.string.login_code_tip3))
                    return@setOnClickListener
                }

                if (account != currentAccount) {
                    showShortToast(getString(R.string.login_code_tip3))
                    return@setOnClickListener
                }

                showResetUI()
                stepForget = 2
            } else {
                // Step 2 requires 6 to 20 characters after trimming, both limits included, and an
                // identical second entry.
                val password1 = mVBind.edNewPassword1.text.toString().trim()
                if (password1.isEmpty() || password1.length < 6 || password1.length > 20) {
                    showShortToast(getString(R.string.login_password_tip2))
                    return@setOnClickListener
                }

                val password2 = mVBind.edNewPassword2.text.toString().trim()
                if (password1 != password2) {
                    showShortToast(getString(R.string.login_password_no_equal))
                    return@setOnClickListener
                }
                requestResetPassword(password1)

            }
        }

        mVBind.edForgetSendCode.setOnClickListener {
            if (Utils.isFastClick("forgetNext", 500)) {
                return@setOnClickListener
            }

            val account = mVBind.edForgetAccount.text.toString().trim()
            if (account.isEmpty()) {
                showShortToast(getString(R.string.login_no_number))
                return@setOnClickListener
            }

            if (!Utils.isEmail(account)) {
                showShortToast(getString(R.string.login_no_number))
                return@setOnClickListener
            }
            // Disabled until getEmailCode answers, and getEmailCode enables it again before
            // deciding on a countdown. A failure reported through showMessage under "getEmailCode"
            // also enables it again.
            mVBind.edForgetSendCode.isEnabled = false
            requestGetEmailCode(account)
        }
    }

    /**
     * Sends the locally held key again after RsaSecret.encryptByPublic with 20, together with the
     * stored account rather than the field text.
     */
    private fun requestResetPassword(pwd: String) {
        showWait(true)
        val builder = FormBody.Builder()
        builder.add("password", pwd)
        val encryptedKey: String = RsaSecret.encryptByPublic(key, 20)
        builder.add("code", encryptedKey)
        builder.add("email", currentAccount)
        mPresenter.emailResetPassword(builder.build())
    }

    private fun showResetUI() {
        mVBind.edForgetAccount.visibility = View.GONE
        mVBind.edForgetCode.visibility = View.GONE
        mVBind.edForgetSendCode.visibility = View.GONE
        mVBind.edNewPassword1.visibility = View.VISIBLE
        mVBind.edNewPassword2.visibility = View.VISIBLE
        mVBind.forgetNext.text = resources.getString(R.string.login_ok)
        mVBind.tvForgetTilte.text = resources.getString(R.string.login_reset_password)
    }


    /**
     * The reply goes to getEmailCode, which stores the key and starts this panel's own countdown.
     */
    private fun requestGetEmailCode(email :String) {
        showWait(true)
        val builder = FormBody.Builder()
        builder.add("email", email)
        val countryName = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME,"")
        builder.add("country", countryName)
        builder.add("appname", "X-Alretra 2")
        builder.add("company", "Alretra")
        mPresenter.getEmailCode(builder.build())
    }

    /**
     * The toast text comes from ResponseTip for every code, including success. On 200 the panel
     * closes and its fields go back to the send-code layout. stepForget stays at 2 until the
     * forget link sets it back to 1.
     */
    override fun resetPassword(commonRsp: CommonResponse?) {
        showWait(false)
        if (commonRsp != null) {
            showShortToast(ResponseTip.getErrorMsg(getActivity(), commonRsp.code, "resetPassword"))
            if (commonRsp.code == 200) {
                mVBind.rlForgetLay.visibility = View.GONE
                mVBind.rlLoginLay.visibility = View.VISIBLE
                key = ""
                currentAccount = ""
                mVBind.edNewPassword1.setText("")
                mVBind.edNewPassword2.setText("")
                mVBind.edNewPassword1.visibility = View.GONE
                mVBind.edNewPassword2.visibility = View.GONE
                mVBind.edForgetSendCode.isEnabled = true


                mVBind.edForgetAccount.visibility = View.VISIBLE
                mVBind.edForgetCode.visibility = View.VISIBLE
                mVBind.edForgetSendCode.visibility = View.VISIBLE
                mVBind.edForgetSendCode.text = resources.getString(R.string.login_send_code)
                mVBind.edForgetSendCode.setBackgroundResource(R.drawable.login_btn_bg)
                mVBind.edForgetSendCode.setTextColor(resources.getColor(R.color.white))
                mVBind.forgetNext.setTextColor(resources.getColor(R.color.color_727272))
                mVBind.forgetNext.setBackgroundResource(R.drawable.login_btn_bg_v2)
            }
            LogX.e("mark.ellis log checkEmail onSuccess $commonRsp")
        }
    }

    /**
     * 1 means the account and code are being checked and 2 means a new password is being entered.
     * The forget link sets it back to 1.
     */
    var stepForget = 1
    private var timeCountForget = 120
    private val codeHandlerForget = Handler(Looper.getMainLooper())
    /**
     * Same countdown as codeRunnable, but drives only the forget panel's send button and its own
     * counter. It re-enables the button at 0.
     */
    private val codeRunnableForget = object :Runnable{
        override fun run() {
            timeCountForget--
            if(timeCountForget>0){
                mVBind.edForgetSendCode.text = "${getString(R.string.login_v2_send_again)} （${timeCountForget}）"
                codeHandlerForget.postDelayed(this,1000)
            }else{
                mVBind.edForgetSendCode.text = getString(R.string.login_v2_send_again)
                mVBind.edForgetSendCode.isEnabled = true
                mVBind.edForgetSendCode.setTextColor(resources.getColor(R.color.white))
                mVBind.edForgetSendCode.setBackgroundResource(R.drawable.login_btn_bg)
                codeHandlerForget.removeCallbacksAndMessages(null)
                timeCountForget = TIME_OUT
            }
        }

    }

    /**
     * The button is enabled at once so that an error allows a retry. On 200 the key and account
     * are stored, the button is greyed and disabled, and the countdown restarts from TIME_OUT.
     */
    override fun getEmailCode(commonRsp: FindPsswordCodeResponse?) {
        showWait(false)
        mVBind.edForgetSendCode.isEnabled = true
        if (commonRsp != null) {
            if (commonRsp.code == 200) {
                key = RsaSecret.decryptByPublic(commonRsp.key,20)
                currentAccount = mVBind.edForgetAccount.getText().toString().trim()


                mVBind.edForgetSendCode.isEnabled = false
                mVBind.edForgetSendCode.setTextColor(resources.getColor(R.color.color_727272))
                mVBind.edForgetSendCode.setBackgroundResource(R.drawable.login_btn_bg_v2)


                codeHandlerForget.removeCallbacksAndMessages(null)
                timeCountForget = TIME_OUT
                codeHandlerForget.postDelayed(codeRunnableForget,0)
            } else {
                showShortToast(commonRsp.errorMsg)
            }
            LogX.e("mark.ellis log checkEmail onSuccess $commonRsp")
        }
    }

    private fun dealRegisterSuccessToEditUser(userInfo: UserInfoResponse) {

    }

    // 使用适配器避免实现空方法
    abstract class TextWatcherAdapter : TextWatcher {
        /**
         * Empty defaults, so the code watchers override only onTextChanged.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }

}

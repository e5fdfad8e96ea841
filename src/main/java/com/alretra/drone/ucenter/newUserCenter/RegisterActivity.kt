/*
 * Runs the sign-up screen, where the login name is either a phone number or an email address, told
 * apart only by whether it contains "@". For phone numbers, both the send-code button and the
 * register button first call checkTelephone. The shared optionType field then tells
 * checkTelephoneCallBack whether to go on to requestTelephoneCode or phoneRegister. For email, the
 * code from getEmailvalidate is kept in emailCode and compared with the typed code before
 * registerEmail is called. Both registration callbacks end in dealRegisterSuccess, which stores
 * the user and token, moves not-logged-in recordings into the new account's folder and opens
 * RegisterEditUserInfoActivity.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.google.common.io.Files
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.base.BaseNetworkManager
import com.alretra.drone.databinding.ActivityRegisterBinding
import com.alretra.drone.alretraDrone.api.ApiResponse
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.MyHttpUtils
import com.alretra.drone.alretraDrone.api.RSAsecurity
import com.alretra.drone.alretraDrone.api.RsaSecret
import com.alretra.drone.alretraDrone.api.bean.CommonResponse
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.bean.CommonUrl
import com.elnotix.file.FileRecord

import java.io.File
import java.util.ArrayList

import net.tsz.afinal.http.AjaxCallBack

/**
 * 注册页面
 */
class RegisterActivity : BaseActivity<BasePresenter,ActivityRegisterBinding>(){
    /**
     * Whether the terms checkbox is ticked. It starts false, so the register button refuses to
     * proceed until chooseImg has been tapped an odd number of times.
     */
    private var chooseTearm = false
    /**
     * Assigned at the end of initWidget and used only by the network dialog's settings button to
     * open the app settings. Its result callback is empty, and it is unregistered in onDestroy.
     */
    private var registerActivity: ActivityResultLauncher<Intent>? = null
    /**
     * Holds the code that the server returned in getEmailCodeCallBack. It stays empty until a
     * request succeeds, and emailRegister only proceeds when the typed code equals it exactly.
     */
    private var emailCode = ""

    /**
     * Seconds left on the send-code countdown. senddingCode(true) resets it to 60, and
     * codeRunnable decrements it before displaying it, so the first value shown is 59.
     */
    var timeCount = 60
    private val codeHandler = Handler()
    /**
     * Posted with no delay, so 59 shows at once, and it then reposts itself every second. The tick
     * that brings timeCount to 0 calls senddingCode(false) instead of reposting, so the button
     * stays locked for about 59 seconds.
     */
    private val codeRunnable = object : Runnable {
        override fun run() {
            timeCount--
            if (timeCount > 0) {
                mVBind.telSendcode.text = timeCount.toString()
                codeHandler.postDelayed(this, 1000)
            } else {
                senddingCode(false)
            }
        }
    }

    /**
     * Wires the buttons, clears the stored user bean, builds the clickable terms text, shows the
     * network dialog if needed and then creates the settings launcher. The launcher is only read
     * when the dialog button is tapped, after it has been assigned.
     */
    override fun initWidget() {
        initBar(mVBind.llRegisterRoot)
        mVBind.toLogin.setOnClickListener {
            openActivity(LoginActivity::class.java)
            finish()
        }
        //选择用户协议
        mVBind.chooseImg.setOnClickListener {
            if (chooseTearm) {
                chooseTearm = false
                mVBind.chooseImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_check_box))
            } else {
                chooseTearm = true
                mVBind.chooseImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_check_box_choose))
            }
        }
        // Checks the terms box first, then the fields, and then branches on the "@" in the login
        // name. The wait indicator turned on here is turned off by the request callbacks, or right
        // away if validation fails.
        mVBind.register.setOnClickListener {
            if(!chooseTearm){
                showLongToast(getString(R.string.tips12))
                return@setOnClickListener
            }
            showWait(true)
            mVBind.register.isEnabled = false
            if (check()) {
                // An "@" anywhere in the trimmed login name selects email registration. Anything
                // else is treated as a phone number.
                if(mVBind.telephone.text.toString().trim().contains("@")){
                    emailRegister()

                }else{
                    // optionType must be set before the request starts, because
                    // checkTelephoneCallBack reads it only when the response arrives.
                    optionType = "register"
                    requestCheckTelephone()
                }

            } else {
                showWait(false)
            }
            mVBind.register.isEnabled = true
        }

        // Only requires a non-empty login name. The button is disabled here and re-enabled by the
        // callbacks or when the countdown ends.
        mVBind.telSendcode.setOnClickListener {
            showWait(true)
            if (tel_checkTelephone()) {
                mVBind.telSendcode.isEnabled = false
                if(mVBind.telephone.text.toString().trim().contains("@")){
                    requestEmailCode()
                }else{
                    optionType = "sendCode"
                    requestCheckTelephone()
                }
            } else {
                showWait(false)
            }
        }

        //清除用户缓存
        PreferencesUtils.getInstance().putString(
            "USERBEAN",
            ""
        )



        //添加协议点击事件
        val builder = SpannableStringBuilder()
        // Starts empty so that, in the Japanese branch where it is never filled, the span offsets
        // below start at index 0.
        var termsStr = ""
        val termsStr2: String
        var termsStr3: String
        var termsStr4: String
        var termsStr5: String
        val termsText: String
        // In both branches the first link covers termsStr2 and the second covers termsStr4. For
        // example, with lengths 10, 6, 3 and 8, the spans are [10,16) and [19,27). In the Japanese
        // branch, termsStr5 follows the second link and has no span.
        if (Utils.isJapaneseLunarSetting()) {
            termsStr2 = getString(R.string.h_terms2)
            termsStr3 = getString(R.string.h_terms3)
            termsStr4 = getString(R.string.h_terms4)
            termsStr5 = getString(R.string.h_terms9_ja)
            termsText = termsStr2 + termsStr3 + termsStr4 + termsStr5
        } else {
            termsStr = getString(R.string.zino_deal_tips)
            termsStr2 = getString(R.string.h_terms2)
            termsStr3 = getString(R.string.h_terms3)
            termsStr4 = getString(R.string.h_terms4)
            termsText = termsStr + termsStr2 + termsStr3 + termsStr4
        }
        builder.append(termsText)
        builder.setSpan(
            clickableSpan,
            termsStr.length,
            termsStr.length + termsStr2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            clickableSpan2,
            termsStr.length + termsStr2.length + termsStr3.length,
            termsStr.length + termsStr2.length + termsStr3.length + termsStr4.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpans.
        mVBind.termsExplain.movementMethod = LinkMovementMethod.getInstance()
        mVBind.termsExplain.setText(builder)
        checkNetWork()
        registerActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }
    }

    /**
     * Shows the network dialog only when isNetworkConnected() is not 2, airplane mode is off and
     * Constants.isTipNetworking is still false. That flag keeps the dialog from appearing again
     * after it has been shown once.
     */
    private fun checkNetWork() {
        if (BaseNetworkManager.getInstance().isNetworkConnected() != 2 && (!Utils.getAirplaneMode(
                this
            ) && !Constants.isTipNetworking)
        ) {
            runOnUiThread {
                val dialog = CommonDialog.BuilderType(this)
                    .setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.permission_set_title)
                    .setContent(
                        """
                    ${getString(R.string.permission_set_context11)}
                    ${getString(R.string.permission_set_context12)}
                    """.trimIndent()
                    )
                    .setLeftButton(resources.getString(R.string.give_away_tips1)) { dialog, position ->
                        dialog.dismiss()
                    }
                    .setRightButton(resources.getString(R.string.go_to_setting)) { dialog, position ->
                        registerActivity?.launch(PermissionUtil.getAppDetailSettingIntent(activity))
                        dialog.dismiss()
                    }
                    .setDisListener { dialog -> }
                    .build()
                // The dialog is not shown on a finishing activity, and the flag is set only when
                // the dialog really appears.
                if (!isFinishing) {
                    dialog.show()
                    Constants.isTipNetworking = true
                }
            }
        }
    }

    /**
     * The first failing rule shows its toast and returns false. Rules are a non-empty name, a
     * trimmed password of 6 to 20 characters inclusive (5 or 21 characters are rejected) and a
     * non-empty code.
     */
    private fun check(): Boolean {
        if (mVBind.telephone.text.toString().trim().isEmpty()) {
            showShortToast(getString(R.string.please_enter_login_name))
            return false
        }
        if (mVBind.telPassword.text.toString().trim().isEmpty()||(mVBind.telPassword.text.toString().trim().length<6)||(mVBind.telPassword.text.toString().trim().length>20)) {
            showShortToast(getString(R.string.login_password_tip2))
            return false
        }
        if (mVBind.telCode.text.toString().trim().isEmpty()) {
            showShortToast(getString(R.string.login_code_tip2))
            return false
        }
        return true
    }

    /**
     * Expected to be "sendCode" or "register". With any other value, a 200 response in
     * checkTelephoneCallBack starts nothing further.
     */
    var optionType = "sendCode"

    /**
     * Both phone flows pass through this server-side check of the number before a code is sent or
     * an account is created.
     */
    private fun requestCheckTelephone() {
        HubApi.checkTelephone(
            mVBind.telephone.text.toString().trim(),
            checkTelephoneCallBack
        )
    }



    private fun requestTelephoneCode() {
        HubApi.getTelephoneCode(mVBind.telephone.text.toString().trim(), getCodeCallBack)
    }

    /**
     * Lighter check than check(), used by the send-code button, which needs only the login name.
     */
    private fun tel_checkTelephone(): Boolean {
        if (mVBind.telephone.text.toString().trim().isEmpty()) {
            showShortToast(getString(R.string.please_enter_login_name))
            return false
        }
        return true
    }

    /**
     * Continues the phone flow chosen by optionType once the number check returns 200.
     */
    private val checkTelephoneCallBack = object : AjaxCallBack<String>() {

        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            val apiResponse =
                ApiResponse.get(t, CommonResponse::class.java) as CommonResponse?
            if (apiResponse != null) {
                // On 200 the wait indicator is left on, because the next request's onStart shows
                // it again and its callbacks hide it. Any other code hides it and shows the
                // server's error text.
                if (apiResponse.code == 200) {

                    if ("sendCode" == optionType) {
                        requestTelephoneCode()
                    } else
                        if ("register" == optionType) {
                            phoneRegister()
                        }
                } else {
                    showWait(false)
                    showShortToast(apiResponse.getErrorMsg("checkTelephone"))
                }
                LogX.e("onSuccess----------------$t##########$apiResponse")
            } else {
                showWait(false)
            }
            // Re-enabled whatever the outcome. A later successful code send disables it again
            // through senddingCode(true).
            mVBind.telSendcode.isEnabled = true
        }

        override fun onStart() {
            super.onStart()
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.instance,errorNo)
            showWait(false)
            mVBind.telSendcode.isEnabled = true
        }
    }

    /**
     * Handles the phone-code request. Only a 200 response starts the countdown; other codes just
     * show the server message.
     */
    var getCodeCallBack = object : AjaxCallBack<String>() {

        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            showWait(false)

            val apiResponse =
                ApiResponse.get(t, CommonResponse::class.java) as CommonResponse?
            if (apiResponse != null) {
                if ((apiResponse.code == 200)) {
                    showShortToast(getString(R.string.tip_send_successfully))
                    senddingCode(true)
                } else {
                    showShortToast(apiResponse.getErrorMsg("getTelephoneCode"))
                }
                LogX.e("onSuccess----------------$t##########$apiResponse")
            }
        }

        override fun onStart() {
            super.onStart()
            showWait(true)
        }


        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.instance,errorNo)
            showWait(false)
        }
    }

    /**
     * Checks the typed code against emailCode before any network call. The country comes from
     * preferences and defaults to an empty string.
     */
    private fun emailRegister() {
        if (emailCode == mVBind.telCode.text.toString().trim()) {
            val countryName =
                PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "")
            HubApi.registerEmail(
                mVBind.telephone.text.toString().trim(),
                mVBind.telPassword.text.toString().trim(),
                countryName,
                DeviceIdUtil.getDeviceId(this),
                registerEmailCallBack
            )
        } else {
            showWait(false)
            showShortToast(getString(R.string.login_code_tip3))
        }
    }

    /**
     * The typed code is passed through RSAsecurity.DESAndRSAEncrypt before sending. The trimmed
     * password goes as typed.
     */
    private fun phoneRegister() {
        val countryCode =
            PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "")
        HubApi.registerTelephone(
            mVBind.telephone.text.toString().trim(),
            mVBind.telPassword.text.toString().trim(),
            RSAsecurity.DESAndRSAEncrypt(mVBind.telCode.text.toString().trim()),
            DeviceIdUtil.getDeviceId(this),
            registerTelephoneCallBack
        )
    }
    /**
     * On 200 it hands the raw body to dealRegisterSuccess, which parses it again as
     * UserInfoResponse.
     */
    private val registerTelephoneCallBack = object : AjaxCallBack<String>() {

        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            showWait(false)

            val apiResponse =
                ApiResponse.get(t, CommonResponse::class.java) as CommonResponse?
            if (apiResponse != null) {
                if ((apiResponse.code == 200)) {
                    showShortToast(getString(R.string.login_register_add_info))
                    dealRegisterSuccess(t)
                } else {
                    showShortToast(apiResponse.getErrorMsg("register"))
                }
                LogX.e("onSuccess----------------$apiResponse")
            }
        }

        override fun onStart() {
            super.onStart()
            showWait(true)
        }


        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            showWait(false)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.instance,errorNo)
        }
    }

    /**
     * Email counterpart of registerTelephoneCallBack, with the same success and error handling.
     */
    private val registerEmailCallBack = object : AjaxCallBack<String>() {

        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            showWait(false)

            val apiResponse =
                ApiResponse.get(t, CommonResponse::class.java) as CommonResponse?
            if (apiResponse != null) {
                if ((apiResponse.code == 200)) {
                    showShortToast(getString(R.string.login_register_add_info))
                    dealRegisterSuccess(t)
                } else {
                    showShortToast(apiResponse.getErrorMsg("register"))
                }
                LogX.e("onSuccess----------------$apiResponse")
            }
        }

        override fun onStart() {
            super.onStart()
            showWait(true)
        }


        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            showWait(false)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.instance,errorNo)
        }
    }

    /**
     * Parses the body directly with fastjson instead of ApiResponse. A missing "code" counts as
     * failure, and in that case the send button is re-enabled.
     */
    var getEmailCodeCallBack = object : AjaxCallBack<String>() {

        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            showWait(false)
            if (!TextUtils.isEmpty(t)) {
                val jb = JSON.parseObject(t)
                val code = jb.getInteger("code")
                if ((code == null || code != 200)) {
                    showShortToast(jb.getString("message"))
                    mVBind.telSendcode.isEnabled = true
                } else {
                    // The "data" field becomes the expected code that emailRegister compares
                    // against.
                    emailCode = jb.getString("data")
                    senddingCode(true)
                    showShortToast(getString(R.string.tip_send_successfully))
                }
                LogX.e("onSuccess----------------$code")
            }
        }

        override fun onStart() {
            super.onStart()
            showWait(true)
        }


        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.instance,errorNo)
            showWait(false)
            mVBind.telSendcode.isEnabled = true
        }
    }

    /**
     * Uses the trimmed login name as the email address. getEmailCodeCallBack handles the reply.
     */
    private fun requestEmailCode() {
        HubApi.getEmailvalidate(
            mVBind.telephone.text.toString().trim(),
            getEmailCodeCallBack
        )
    }

    /**
     * Builds the terms URL by appending "zh" or "en" to CommonUrl.term_us, chosen by
     * Utils.isLunarSetting(). It passes the URL and title to WebTermActivity under the keys
     * termUrl and termTitle.
     */
    internal var clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val language = if (Utils.isLunarSetting()) "zh" else "en"
            val termsUrl = CommonUrl.term_us + language
            val bundle = Bundle()
            bundle.putString("termUrl", termsUrl)
            bundle.putString("termTitle", getString(R.string.h_terms5))

            openActivity(WebTermActivity::class.java, bundle)
        }
    }

    /**
     * Same as clickableSpan, but uses CommonUrl.term_private and the h_terms6 title.
     */
    internal var clickableSpan2: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val language = if (Utils.isLunarSetting()) "zh" else "en"
            val termsUrl = CommonUrl.term_private + language
            val bundle = Bundle()
            bundle.putString("termUrl", termsUrl)
            bundle.putString("termTitle", getString(R.string.h_terms6))

            openActivity(WebTermActivity::class.java, bundle)
        }
    }

    /**
     * Parses the body as a non-null UserInfoResponse and decrypts its token with
     * RsaSecret.decryptByPublic. The token is replaced in the bean before serializing, so both
     * USERBEAN and TOKEN hold the decrypted value.
     */
    private fun dealRegisterSuccess(t: String?) {
        val apiResponse =
            ApiResponse.get(t, UserInfoResponse::class.java) as UserInfoResponse
        val decrypt = RsaSecret.decryptByPublic(apiResponse.token, 20)
        apiResponse.token = decrypt
        PreferencesUtils.getInstance().putString(
            "USERBEAN",
            JSON.toJSONString(apiResponse)
        )
        PreferencesUtils.getInstance().putString(
            "TOKEN",
            decrypt
        )
        // 将未登陆已有视频保存到新刚注册的账号内
        copyNoLogin2Current(apiResponse)
        // The new account id goes to the profile-editing screen. finish() keeps back navigation
        // from returning to registration.
        val bundle = Bundle()
        bundle.putString("uid", apiResponse.id)
        openActivity(RegisterEditUserInfoActivity::class.java, bundle)
        finish()
    }

    /**
     * true clears any pending ticks before resetting to 60, so two countdowns never run at once.
     * false stops ticking, restores the label and re-enables the button.
     */
    fun senddingCode(fetch: Boolean) {
        if (fetch) {
            mVBind.telSendcode.isEnabled = false
            codeHandler.removeCallbacksAndMessages(null)
            timeCount = 60
            codeHandler.postDelayed(codeRunnable, 0)
        } else {
            codeHandler.removeCallbacksAndMessages(null)
            mVBind.telSendcode.text = getString(R.string.login_send_code)
            mVBind.telSendcode.isEnabled = true
        }
    }

    /**
     * Collects entries in the not-logged-in folder whose names contain ".alretra". It mirrors each
     * one under FileRecord.txtrecordFilePath plus the account email, then moves their regular
     * files there.
     */
    private fun copyNoLogin2Current(userInfo:UserInfoResponse){
        val email = userInfo.email
        if(!File(FileRecord.txtrecordFilePathNoLogin).exists()){
            File(FileRecord.txtrecordFilePathNoLogin).mkdirs()
        }
        val listFiles = File(FileRecord.txtrecordFilePathNoLogin).listFiles()
        val needCopy = ArrayList<File>()
        // listFiles() can return null, for example when the path is not a readable directory.
        // orEmpty() turns that into an empty loop.
        for (one in listFiles.orEmpty()){
            val name = one.getName()
            if(name.contains(".alretra")){
                needCopy.add(one)
            }
        }
        // The target directory path is the account email appended to FileRecord.txtrecordFilePath.
        if(!File(FileRecord.txtrecordFilePath + email).exists()){
            File(FileRecord.txtrecordFilePath + email).mkdirs()
        }
        for (one in needCopy){
            val folderName = one.getName()
            if(!File(FileRecord.txtrecordFilePath + email + File.separator + folderName).exists()){
                File(FileRecord.txtrecordFilePath + email + File.separator + folderName).mkdirs()
            }
            val childFiles = one.listFiles()
            for (childFile in childFiles.orEmpty()){
                if (!childFile.isDirectory()) {
                    try {
                        //普通文件可直接使用
                        Files.copy(
                            childFile,
                            File(
                                FileRecord.txtrecordFilePath + email + File.separator + folderName + File.separator + childFile.getName()
                            )
                        )
                        // The source file is removed only after a successful copy. A failed copy
                        // is silently skipped and leaves the file in place.
                        childFile.delete()
                    } catch (e: Throwable) {
                    }
                }
            }
            // File.delete removes a directory only when it is empty. A folder still holding
            // subdirectories or uncopied files remains.
            one.delete()
        }

    }

    /**
     * Unregisters the settings launcher before the base class tears down.
     */
    override fun onDestroy() {
        registerActivity?.unregister()
        super.onDestroy()
    }

    /**
     * This screen uses no presenter.
     */
    override fun initPreData(): BasePresenter?  = null

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this,true)
    }

    override fun isUseFullScreenMode(): Boolean = true;
}

/*
 * Handles sign-in with an account name and password. The login button checks the two fields, then
 * sends them through HubApi.login with the stored country name and a device id, and loginCallBack
 * handles the reply. On code 200 the reply is parsed again, its token is decrypted with RsaSecret
 * and both are stored, and files recorded while signed out are moved under the user's email
 * folder. A message to MyHandler on the main looper then triggers jumpHome. The terms line is one
 * spannable string whose two clickable ranges come from the lengths of its pieces, so the pieces
 * and the offsets must stay in step.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.google.common.io.Files
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.baseapp.AppManager
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.base.BaseNetworkManager
import com.alretra.drone.activities.bean.NewPersonalBus
import com.alretra.drone.activities.home.NewSelectTableActivity
import com.alretra.drone.databinding.ActivityLoginBinding
import com.alretra.drone.alretraDrone.api.ApiResponse
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.MyHttpUtils
import com.alretra.drone.alretraDrone.api.RsaSecret
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.bean.CommonUrl
import com.elnotix.file.FileRecord
import net.tsz.afinal.http.AjaxCallBack
import java.io.File
import java.lang.ref.WeakReference

class LoginActivity: BaseActivity<BasePresenter,ActivityLoginBinding>() {
    /**
     * Opens the app settings screen from the network dialog; it is assigned at the end of
     * initWidget and unregistered in onDestroy.
     */
    private var registerActivity: ActivityResultLauncher<Intent>? = null
    /**
     * Tracks the terms checkbox; it starts false, so login is refused until the user taps
     * chooseImg.
     */
    private var chooseTearm = false
    /**
     * Built in initWidget before any login can start, because dealRegisterSuccess posts its
     * completion message here.
     */
    lateinit var mMyHandler: MyHandler

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun initWidget() {
        initBar(mVBind.llLoginRoot)
        isZH = Constants.isForeign()

        mMyHandler = MyHandler(this)
        mVBind.login.setOnClickListener {
            // Checked before the button is disabled, so a refusal for unticked terms leaves the
            // button usable.
            if (!chooseTearm) {
                showLongToast(getString(R.string.tips12))
                return@setOnClickListener
            }
            // The button stays disabled while a request is in flight, which stops a second
            // request; a failed check, onSuccess and onFailure each enable it again.
            mVBind.login.isEnabled = false
            showWait(true)
            if (check()) {
                loginRequest()
            } else {
                showWait(false)
                mVBind.login.isEnabled = true
            }
        }
        mVBind.forgetPassword.setOnClickListener(View.OnClickListener {
            openActivity(ForgetPasswordActivity::class.java)
        })
        mVBind.toRegist.setOnClickListener(View.OnClickListener {
            goRegitst()
        })
        mVBind.telephoneLogin.setOnClickListener(View.OnClickListener {
            openActivity(TelephoneLoginActivity::class.java)
        })
        mVBind.chooseImg.setOnClickListener(View.OnClickListener {
            // Flips the flag and swaps the drawable, so the image always matches chooseTearm.
            if (chooseTearm) {
                chooseTearm = false
                mVBind.chooseImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_check_box))
            } else {
                chooseTearm = true
                mVBind.chooseImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_check_box_choose))
            }
        })

        // Phone login is offered only when isZH is true.
        if (isZH) {
            mVBind.telephoneLogin.visibility = View.VISIBLE
        } else {
            mVBind.telephoneLogin.visibility = View.GONE
        }

        var bookTips = ""
        var yhxyTip = ""
        var gjyyTip = ""
        var yszcxy = ""
        var explain = ""
        // In the Japanese setting bookTips is empty, so both span offsets start from zero, and a
        // suffix is added after the last link that is not clickable.
        if (Utils.isJapaneseLunarSetting()) {
            bookTips = ""
            yhxyTip = getString(R.string.h_terms2)
            gjyyTip = getString(R.string.h_terms3)
            yszcxy = getString(R.string.h_terms4)
            explain = bookTips + yhxyTip + gjyyTip + yszcxy + getString(R.string.h_terms9_ja)
        } else {
            bookTips = getString(R.string.zino_deal_tips)
            yhxyTip = getString(R.string.h_terms2)
            gjyyTip = getString(R.string.h_terms3)
            yszcxy = getString(R.string.h_terms4)
            explain = bookTips + yhxyTip + gjyyTip + yszcxy
        }
        val spanb = SpannableStringBuilder()
        spanb.append(explain)
        // The first link covers yhxyTip; for example, with a 10-character bookTips and a
        // 6-character yhxyTip the range is [10,16).
        spanb.setSpan(
            clickableSpan,
            bookTips.length,
            bookTips.length + yhxyTip.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The second link skips gjyyTip and covers yszcxy; with lengths 10, 6, 3 and 8 it spans
        // [19,27), and the gjyyTip text between the links stays plain.
        spanb.setSpan(
            clickableSpan2,
            bookTips.length + yhxyTip.length + gjyyTip.length,
            bookTips.length + yhxyTip.length + gjyyTip.length + yszcxy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        mVBind.loginTermsExplain.setMovementMethod(LinkMovementMethod.getInstance())
        mVBind.loginTermsExplain.setText(spanb)

        if (isZH) {
            mVBind.loginName.hint = getString(R.string.login_name)
        } else {
            mVBind.loginName.hint = getString(R.string.login_email)
        }

        // The dialog appears only when isNetworkConnected() returns something other than 2 and
        // airplane mode is off, and only while Constants.isTipNetworking is still false.
        if (BaseNetworkManager.getInstance().isNetworkConnected() != 2 && !Utils.getAirplaneMode(this@LoginActivity)) {
            if (!Constants.isTipNetworking) {
                runOnUiThread {
                    val dialog = CommonDialog.BuilderType(this@LoginActivity)
                        .setDialogType(CommonDialog.TITLE_TIPS)
                        .setTitle(R.string.permission_set_title)
                        .setContent(
                            ("\n" +
                                    "                    " + getString(R.string.permission_set_context11) + "\n" +
                                    "                    " + getString(R.string.permission_set_context12) + "\n" +
                                    "                    ").trimIndent()
                        )
                        .setLeftButton(
                            resources.getString(R.string.give_away_tips1)
                        ) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setRightButton(
                            resources.getString(R.string.go_to_setting)
                        ) { dialog, _ ->
                            registerActivity?.launch(
                                PermissionUtil.getAppDetailSettingIntent(
                                    activity
                                )
                            )
                            dialog.dismiss()
                        }
                        .setDisListener { _ ->
                        }.build()
                    // The flag is set only once the dialog is really shown, so a finishing
                    // activity does not suppress the prompt for a later screen.
                    if (!isFinishing) {
                        dialog.show()
                        Constants.isTipNetworking = true
                    }
                }
            }
        }
        // Registered while initWidget runs; the callback reads the result code but acts on
        // nothing.
        registerActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val resultCode = result.resultCode
            }
    }

    private fun goRegitst() {
        openActivity(RegisterActivity::class.java)
        // Finishing here means Back from RegisterActivity does not return to this screen.
        finish()
    }

    /**
     * Filled by check() and read by loginRequest, so check must run first.
     */
    private var nameStr: String? = ""
    private var passwordStr: String? = ""
    /**
     * 验证内容是否非空
     */
    fun check(): Boolean {
        nameStr = mVBind.loginName.text.toString()
        passwordStr = mVBind.loginPassword.text.toString()

        // The name is checked before the password, so when both are empty only the missing-number
        // toast shows; values of only spaces pass.
        if (nameStr == null || nameStr!!.isEmpty()) {
            showShortToast(getString(R.string.login_no_number))
            return false
        }
        if (passwordStr == null || passwordStr!!.isEmpty()) {
            showShortToast(getString(R.string.login_no_password))
            return false
        }
        return true
    }

    private fun loginRequest() {
        // The country name falls back to an empty string if none was ever saved.
        val countryName = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "")
        HubApi.login(nameStr, passwordStr, countryName, DeviceIdUtil.getDeviceId(this@LoginActivity), loginCallBack)
    }

    var loginCallBack: AjaxCallBack<String> = object : AjaxCallBack<String>() {
        override fun onSuccess(tt: String) {
            super.onSuccess(tt)
            // The wait view closes and the button is enabled again for any reply body; if the
            // parse returns null, no message is shown.
            showWait(false)
            val rsp =
                ApiResponse.get(tt, UserInfoResponse::class.java) as UserInfoResponse?
            if (rsp != null) {
                val response = rsp
                // Only code 200 counts as success, and dealRegisterSuccess runs before the raw
                // reply is saved under LOGING_USER_INFO.
                if (response.code == 200) {
                    dealRegisterSuccess(tt)
                    PreferencesUtils.getInstance().putString("LOGING_USER_INFO", tt)
                } else {
                    showShortToast(response.errorMsg)
                }
                LogX.e("onSuccess---登录成功-------------")
                LogX.e("onSuccess---登录成功-------------##########")
            }
            mVBind.login.isEnabled = true
        }

        override fun onStart() {
            super.onStart()
            LogX.e("onStart----------------")
        }

        override fun onFailure(t: Throwable, errorNo: Int, strMsg: String) {
            super.onFailure(t, errorNo, strMsg)
            // On a network or HTTP failure, errorNo is passed to MyHttpUtils.showSysErrorMessage
            // together with the application instance to show the message.
            LogX.e("onFailure----------------" + errorNo + "  " + strMsg)
            showWait(false)
            mVBind.login.isEnabled = true
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.instance, errorNo)
        }
    }

    private fun dealRegisterSuccess(response: String) {
        // Called only on the 200 path; USERBEAN stores the record with the decrypted token in
        // place of the received one, and TOKEN stores that token alone.
        val rsp = ApiResponse.get(response, UserInfoResponse::class.java) as UserInfoResponse
        //解密
        val realToken = RsaSecret.decryptByPublic(rsp.token, 20)
        rsp.token = realToken
        LogX.e("dealRegisterSuccess")
        PreferencesUtils.getInstance().putString("USERBEAN", JSON.toJSONString(rsp))
        PreferencesUtils.getInstance().putString("TOKEN", realToken)

        // The file move runs to completion before the message is posted, so jumpHome always sees
        // the files already moved.
        copyNoLogin2Current(rsp)
        val message = Message()
        message.what = 1
        mMyHandler.sendMessage(message)
    }

    /**
     * Holds the activity weakly and runs on the main looper; message 1 is the only one handled,
     * and it is dropped once the activity reference is cleared.
     */
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() == null) return
            when (msg.what) {
                1 -> {
                    jumpHome()
                }
            }
        }
    }

    /**
     * Turns off customer mode, opens NewSelectTableActivity and closes any WelcomeTwoActivity
     * still open. It then posts a sticky NewPersonalBus(0), so a subscriber that registers later
     * still receives it, and finishes.
     */
    fun jumpHome() {
        showShortToast(getString(R.string.alretra_person_user_login_success))
        PreferencesUtils.getInstance().putBoolean("IS_CUSTOMER_MODE", false)
        openActivity(NewSelectTableActivity::class.java)
        AppManager.getAppManager().finishActivity(WelcomeTwoActivity::class.java)
        RxBus.getDefault().postSticky(NewPersonalBus(0))
        finish()
    }

    /**
     * Set from Constants.isForeign() in initWidget; it decides whether phone login is shown and
     * which hint the name field uses.
     */
    private var isZH = false

    /**
     * Opens the user terms in WebTermActivity, using CommonUrl.term_us with "zh" or "en" appended
     * from Utils.isLunarSetting() rather than from isZH.
     */
    private var clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val isZh = Utils.isLunarSetting()
            val language = if (isZh) "zh" else "en"
            val term_us = CommonUrl.term_us + language

            val bundle = Bundle()
            bundle.putString("termUrl", term_us)
            bundle.putString("termTitle", getString(R.string.h_terms5))
            openActivity(WebTermActivity::class.java, bundle)
        }
    }

    /**
     * Works like clickableSpan, but opens CommonUrl.term_private with the h_terms6 title.
     */
    private var clickableSpan2: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val isZh = Utils.isLunarSetting()
            val language = if (isZh) "zh" else "en"
            val term_private = CommonUrl.term_private + language

            val bundle = Bundle()
            bundle.putString("termUrl", term_private)
            bundle.putString("termTitle", getString(R.string.h_terms6))
            openActivity(WebTermActivity::class.java, bundle)
        }
    }

    /**
     * 登录后，将未登录状态下的数据copy到登录状态下
     * 主要是飞行记录和航线包
     */
    private fun copyNoLogin2Current(userInfo: UserInfoResponse) {
        // The email is used as the per-user folder name under txtrecordFilePath.
        val userId = userInfo.email
        //飞行记录和航线包
        // 查看目录是否存在，不存在会创建
        val recordFilePathNoLogin = FileRecord.txtrecordFilePathNoLogin
        // Creating the folder here means listFiles below normally returns an array; if it returns
        // null, the empty fallback is used.
        if (!File(recordFilePathNoLogin).exists()) {
            File(recordFilePathNoLogin).mkdirs()
        }

        val mCurrentDir: File = File(recordFilePathNoLogin)
        // Each .alretra entry in the no-login folder is treated as a directory of data files, and
        // the files are moved into the same-named folder under the user's directory.
        // Subdirectories are skipped.
        val currentFiles: Array<File> = mCurrentDir.listFiles() ?: arrayOf()
        val currentNoLoginFiles = mutableListOf<File>()
        for (currentFile in currentFiles) {
            val name = currentFile.name
            if (name.contains(".alretra")) {
                currentNoLoginFiles.add(currentFile)
            }
        }
        // The user folder is created first, so the per-entry mkdirs below only adds the last path
        // level.
        if (!File(FileRecord.txtrecordFilePath+userId).exists()) {
            File(FileRecord.txtrecordFilePath+userId).mkdirs()
        }
        for (currentNoLoginFile in currentNoLoginFiles) {
            //已飞行数据文件名
            val name = currentNoLoginFile.name
            if (!File(FileRecord.txtrecordFilePath+userId+ File.separator+name).exists()) {
                File(FileRecord.txtrecordFilePath+userId+File.separator+name).mkdirs()
            }
            val dataFiles: Array<File> = currentNoLoginFile.listFiles() ?: arrayOf()
            for (dataFile in dataFiles) {
                if (dataFile.isDirectory) {
                    continue
                }
                try {
                    // Each file is copied and then deleted. A failed copy is silently caught, the
                    // source is kept, and the loop moves on to the next file.
                    Files.copy(dataFile, File(FileRecord.txtrecordFilePath + userId+File.separator+name+ File.separator + dataFile.name))
                    dataFile.delete()
                }catch (e:Throwable){

                }
            }
            // File.delete on a directory succeeds only when it is empty, so a folder that kept a
            // file or a subdirectory stays in place.
            currentNoLoginFile.delete()
        }
    }

    override fun onDestroy() {
        // 离开登录,关闭定位。
        (AlretraApplication.getApplication() as AlretraDroneApplication).drone.gpsManager.closeLocation()
        registerActivity?.apply {
            unregister()
        }
        super.onDestroy()
    }
}

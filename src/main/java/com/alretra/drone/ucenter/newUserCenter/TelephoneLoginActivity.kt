/*
 * Runs a phone-number login screen: the user requests an SMS code, then submits the number and
 * code to sign in. Pressing send code first asks the server about the number, and only a 418 reply
 * goes on to request the code. A 200 reply to that request starts a 60-second countdown on the
 * button. Pressing next sends the number, the stored country name, the encrypted code and the
 * device id. A 200 login reply saves the decrypted token and user data in preferences, moves
 * records kept while logged out into a folder named by the user's email, and opens the home
 * screen.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.google.common.io.Files
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.home.NewSelectTableActivity
import com.alretra.drone.databinding.ActivityTelephoneLoginBinding
import com.alretra.drone.alretraDrone.api.ApiResponse
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.MyHttpUtils
import com.alretra.drone.alretraDrone.api.RSAsecurity
import com.alretra.drone.alretraDrone.api.RsaSecret
import com.alretra.drone.alretraDrone.api.bean.CommonResponse
import com.alretra.drone.alretraDrone.api.bean.FindPsswordCodeResponse
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.elnotix.file.FileRecord
import java.io.File
import net.tsz.afinal.http.AjaxCallBack

class TelephoneLoginActivity :
    BaseActivity<BasePresenter, ActivityTelephoneLoginBinding>() {
    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    /**
     * Wires the three buttons; send code and next each run their validation first and only send a
     * request if it passes.
     */
    override fun initWidget() {
        initBar(mVBind.llTelephoneLoginRoot)

        mVBind.back.setOnClickListener {
            finish()
        }

        mVBind.sendCode.setOnClickListener {
            if (checkSendCode()) {
                requestCheckTelephone()
            }
        }

        mVBind.next.setOnClickListener {
            if (check()) {
                telephoneLogin()
            }
        }


    }


    /**
     * Reads both fields trimmed, so input of only spaces counts as empty; shows a toast for the
     * first empty field and returns false.
     */
    private fun check(): Boolean {
        numberStr = mVBind.number.text.toString().trim()
        codeStr = mVBind.code.text.toString().trim()

        if (numberStr.isEmpty()) {
            showShortToast(getString(R.string.login_no_number))
            return false
        }

        if (codeStr.isEmpty()) {
            showShortToast(getString(R.string.login_code_tip2))
            return false
        }

        return true
    }

    /**
     * Stores the trimmed number in numberCode, the value all three requests send, so login uses
     * the number as it was when send code was last pressed.
     */
    private fun checkSendCode(): Boolean {
        numberCode = mVBind.number.text.toString().trim()
        if (numberCode.isEmpty()) {
            showShortToast(getString(R.string.login_no_number))
            return false
        }
        return true
    }

    private fun requestCheckTelephone() {
        HubApi.checkTelephone(numberCode, checkTelephoneCallBack)
    }

    private fun requestTelephoneCode() {
        HubApi.getFindPsswordTelephoneCode(numberCode, getCodeCallBack)
    }


    /**
     * The country name comes from preferences with an empty default, and the code is encrypted
     * with RSAsecurity.DESAndRSAEncrypt before sending.
     */
    private fun telephoneLogin() {
        HubApi.telephoneLogin(
            numberCode, PreferencesUtils.getInstance()
                .getString(Constants.ALRETRA_COUNTRY_NAME, ""),
            RSAsecurity.DESAndRSAEncrypt(codeStr), DeviceIdUtil.getDeviceId(this), tloginCallBack
        )
    }

    /**
     * The body is parsed again, this time as UserInfoResponse, and its token is replaced by the
     * decrypted value before the object is stored as JSON, so USERBEAN and TOKEN both hold the
     * decrypted token. The cast throws if ApiResponse.get returns null.
     */
    private fun dealRegisterSuccess(t: String?) {
        val data: UserInfoResponse =
            ApiResponse.get(t, UserInfoResponse::class.java) as UserInfoResponse
        data.setToken(RsaSecret.decryptByPublic(data.getToken(), 20))
        val dateString: String = JSON.toJSONString(data)
        PreferencesUtils.getInstance().putString("USERBEAN", dateString)
        PreferencesUtils.getInstance().putString("TOKEN", data.getToken())
        //把未登入的记录文件保存到登入的邮箱文件夹
        copyNoLogin2Current(data)
        jumpHome()
    }

    /**
     * Clears IS_CUSTOMER_MODE and closes this screen after starting the home activity, so back
     * does not return to login.
     */
    private fun jumpHome() {
        openActivity(
            NewSelectTableActivity::class.java
        )
        PreferencesUtils.getInstance().putBoolean("IS_CUSTOMER_MODE", false)
        finish()
    }


    /**
     * Holds the decrypted key from the last successful code request; it stays empty until then.
     */
    var key=""

    /**
     * Code 200 here ends in a toast with no code request, while 418 chains straight into
     * requestTelephoneCode. In that case the wait indicator is still showing from onStart, and
     * getCodeCallBack hides it later. A null parse result only hides the indicator.
     */
    var checkTelephoneCallBack: AjaxCallBack<String?> =
        object : AjaxCallBack<String?>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                val response: CommonResponse? =
                    ApiResponse.get(t, CommonResponse::class.java) as CommonResponse?
                if (response != null) {
                    if (response.getCode() == 200) {
                        showShortToast(getString(R.string.login_no_tel_error_code_418))
                        showWait(false)
                    } else if (response.getCode() == 418) {
                        requestTelephoneCode()
                    } else {
                        showWait(false)
                        showShortToast(response.getErrorMsg("checkTelephone"))
                    }
                    LogX.e("onSuccess----------------$t##########$response")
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
                showWait(false)
                senddingCode(true)
                MyHttpUtils.showSysErrorMessage(
                    AlretraDroneApplication.instance,
                    errorNo
                )
            }
        }
    /**
     * Hides the wait indicator in every success path. Only code 200 starts the countdown and
     * stores the key; any other code shows the server message and leaves the button enabled. A
     * null response does nothing more.
     */
    var getCodeCallBack: AjaxCallBack<String?> =
        object : AjaxCallBack<String?>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                showWait(false)
                val response: FindPsswordCodeResponse? =
                    ApiResponse.get(t, FindPsswordCodeResponse::class.java) as FindPsswordCodeResponse?
                if (response != null) {
                    if (response.getCode() == 200) {
                        senddingCode(true)
                        key = RsaSecret.decryptByPublic(response.getKey(), 20)
                        LogX.e("key received")
                    } else {
                        showShortToast(response.getErrorMsg())
                    }
                }
            }

            override fun onStart() {
                super.onStart()
                showWait(true)
            }

            override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
                super.onFailure(t, errorNo, strMsg)
                showWait(false)
                MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.instance, errorNo)
            }
        }
    /**
     * Parses the body only to read the code; on 200 the raw body is passed on, so
     * dealRegisterSuccess can parse the full user data from it.
     */
    var tloginCallBack: AjaxCallBack<String?> =
        object : AjaxCallBack<String?>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                showWait(false)
                val response: CommonResponse? =
                    ApiResponse.get(t, CommonResponse::class.java) as CommonResponse?
                if (response != null) {
                    if (response.getCode() == 200) {
                        dealRegisterSuccess(t)
                    } else {
                        showShortToast(response.getErrorMsg("telephoneLogin"))
                    }
                }
            }

            override fun onStart() {
                super.onStart()
                showWait(true)
            }

            override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
                super.onFailure(t, errorNo, strMsg)
                showWait(false)
                MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.instance, errorNo)
            }
        }

    private var type = ""

    private var numberStr: String = ""
    private var numberNext = ""

    private var numberCode = ""
    private var codeStr: String = ""


    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }


    /**
     * Seconds left on the send-code button; each senddingCode(true) resets it to 60.
     */
    var timeCount = 60
    private val codeHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Decrements before drawing, so the first value shown is 59. With posts one second apart, the
     * label counts 59 down to 1, and the tick after 1 brings timeCount to 0 and restores the
     * button, about 59 seconds after the start.
     */
    private val codeRunnable: Runnable = object : Runnable {
        override fun run() {
            timeCount--
            if (timeCount > 0) {
                mVBind.sendCode.text = "" + timeCount
                codeHandler.postDelayed(this, 1000)
            } else {
                senddingCode(false)
            }
        }
    }


    /**
     * true disables the button, clears any pending tick so two countdowns never run at once,
     * resets the count and posts the first tick with no delay. false cancels ticks and restores
     * the label and the enabled state.
     */
    fun senddingCode(type: Boolean) {
        if (type) {
            mVBind.sendCode.isEnabled = false
            codeHandler.removeCallbacksAndMessages(null)
            timeCount = 60
            codeHandler.postDelayed(codeRunnable, 0)
        } else {
            codeHandler.removeCallbacksAndMessages(null)
            mVBind.sendCode.text = this.getString(R.string.login_send_code)
            mVBind.sendCode.isEnabled = true
        }
    }


    private fun copyNoLogin2Current(data: UserInfoResponse?) {
        val email = data?.email
        // Creates the logged-out folder if absent so listFiles has a directory to read; listFiles
        // still returns null on an I/O error, which the !! turns into an exception.
        if (!File(FileRecord.txtrecordFilePathNoLogin).exists()) {
            File(FileRecord.txtrecordFilePathNoLogin).mkdirs()
        }
        val noLoginFiles = File(FileRecord.txtrecordFilePathNoLogin).listFiles()
        val needCreateFiles: MutableList<File?> = java.util.ArrayList()
        for (file in noLoginFiles!!) {
            // Only entries whose name contains ".alretra" are moved. Each is treated as a directory
            // whose plain files are copied.
            if (file.name.contains(".alretra")) {
                needCreateFiles.add(file)
            }
        }
        // When email is null the string concatenation inserts "null", so files go into a folder of
        // that name.
        if (!File(FileRecord.txtrecordFilePath + email).exists()) {
            File(FileRecord.txtrecordFilePath + email).mkdirs()
        }
        // 先创建文件目录
        for (file in needCreateFiles) {
            val cFileName = file!!.name
            // Mirrors each matched entry as a folder of the same name under the email folder, so
            // a.alretra becomes txtrecordFilePath + email + /a.alretra.
            if (!File(FileRecord.txtrecordFilePath + email + File.separator + cFileName).exists()) {
                File(FileRecord.txtrecordFilePath + email + File.separator + cFileName).mkdirs()
            }
            val bgFiles = file.listFiles()
            for (bgfile in bgFiles!!) {
                // Only plain files are copied, and each source is deleted only after its copy
                // succeeds. A failing copy is swallowed and its source stays, so nested folders
                // and failed files remain where they were.
                if (!bgfile.isDirectory) {
                    try {
                        Files.copy(
                            bgfile,
                            File(FileRecord.txtrecordFilePath + email + File.separator + cFileName + File.separator + bgfile.getName())
                        )
                        bgfile.delete()
                    } catch (e: Throwable) {
                    }
                }
            }
            // File.delete removes a directory only when it is empty, so an entry that still holds
            // a subfolder or an uncopied file is left behind.
            file.delete()
        }
    }

}

/*
 * Gates entry to developer screens behind a password: on tapping login, the typed text is compared
 * with a password kept in preferences or with fixed values. On a match, the screen chosen by the
 * "inType" extra opens and this one closes. It also shows the stored device code read from
 * preferences.
 */
package com.alretra.drone.devMode

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.ActivityDevLoginBinding
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.utils.preference.PreferencesUtils

class DevLoginActivity : BaseActivity<BasePresenter, ActivityDevLoginBinding>() {
    var app: AlretraDroneApplication? = null
    var tpassWord = ""
    private var inType = 0
    internal var userInfo: UserInfoResponse? = null
    override fun initWidget() {
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        // An empty default means no stored password is set; the isNotEmpty check then stops an
        // empty input from matching it.
        tpassWord = PreferencesUtils.getInstance().getString("DEV_DEVELOPER_PASSWORD", "")
        inType = intent.getIntExtra("inType", 0)
        mVBind.loginBt.setOnClickListener {
            val pw = mVBind.lgpassword.text.toString()
            // Accepts the stored developer password (when one is set) or one of the fixed ones
            if ((tpassWord.isNotEmpty() && tpassWord == pw) || "buyongdenglu" == pw || "luca110" == pw) {
                // Only inType 1 and 12 open a screen; any other value, including the default 0,
                // still finishes without opening one.
                when (inType) {
                    1 -> openActivity(FortesterActivity::class.java)
                    12 -> openActivity(ForTestActivity::class.java)
                }
                finish()
            } else {
                // On a mismatch the activity stays open with the typed text kept, so the user can
                // retry.
                app?.getToastUtil()?.showToast(this,"密码错误")
            }
        }
        getDriverID()
    }

    private fun getDriverID() {
        val mSzAndroidID = PreferencesUtils.getInstance().getString("PHONE_ID_FORTEST", "")
        LogX.e("mSzAndroidID:$mSzAndroidID")
        // If no code is stored, the label shows only its prefix.
        mVBind.driverID.text = "设备编码：$mSzAndroidID"
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

}

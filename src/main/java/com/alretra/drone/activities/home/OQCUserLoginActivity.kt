/*
 * Logs an OQC user in with a user name and password, stores the returned token and the user name
 * in preferences, then opens the screen chosen by the OQCType extra. initWidget reads that extra
 * and prefills the last used user name. onClick checks the fields and calls SamApi, and the result
 * comes back through onResponse or onFailure, which both close the wait dialog first.
 */
package com.alretra.drone.activities.home

import android.view.View
import com.google.gson.Gson
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.bean.OQCLoginBean
import com.alretra.drone.databinding.ActivityOqcUserLoginBinding
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
import com.alretra.drone.utils.preference.PreferencesUtils
import okhttp3.Headers
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class OQCUserLoginActivity :  BaseActivity<BasePresenter,ActivityOqcUserLoginBinding>(),View.OnClickListener,OkHttpUtil.OnDataListener{

    var app : AlretraDroneApplication ?= null // 全局变量
    var gson : Gson = Gson()
    /**
     * Chooses the screen opened after login: 1 opens OQCDetectActivity, 2 opens SnSetActivity, and
     * any other value only closes this screen.
     */
    var OQCType = 0

    override fun initWidget() {
        app = activity?.application as AlretraDroneApplication
        initTitle()
        // The starting intent must carry extras; a missing "OQCType" key reads as 0.
        val bundle = intent.extras!!
        OQCType = bundle.getInt("OQCType")
        mVBind.tvLogin.setOnClickListener(this)
        // The stored name is the one saved by the last successful login, and the detect screen
        // shows the same value as the logged-in account.
        var name = PreferencesUtils.getInstance().getString("OQC_Username","")
        if (name.isNotEmpty()){
            mVBind.etUserName.setText(PreferencesUtils.getInstance().getString("OQC_Username",""))
        }
    }

    private fun initTitle() {
        mVBind.ntbAccountManage.setNtbWhiteBg(true)
        mVBind.ntbAccountManage.setTitleText(getString(R.string.oqc_user_login))
        mVBind.ntbAccountManage.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

    override fun onClick(p0: View?) {
        when(p0?.id){
            R.id.tvLogin -> {  //登录OQC
                    // The user name is checked before the password, so only one hint shows at a
                    // time, and no request is sent until both fields are non-empty.
                    if (mVBind.etUserName.getText().toString().isEmpty()) {
                        app?.getToastUtil()?.showToast(R.string.oqc_user_login_tip1)
                    } else if (mVBind.etPsw.getText().toString().isEmpty()) {
                        app?.getToastUtil()?.showToast(R.string.oqc_user_login_tip2)
                    } else {
                        showWait(true)
                        SamApi.OQCLogin(
                            this,
                            this,
                            mVBind.etUserName.getText().toString(),
                            mVBind.etPsw.getText().toString()
                        )
                    }
            }
        }
    }

    override fun onResponse(url: String?, json: String?, h: Headers?, response: Response?) {
        showWait(false)
        if (url == "https://after-sale.example/index/oqc_login/login.html"){ //用户登录OQC接口
            // The response carries the login token, so its body is not logged
            LogX.e("OQC用户登陆")
            try {
                // The code is read with JSONObject first, and Gson maps the full bean only on
                // success, so a failure reply need not match OQCLoginBean.
                val jsonObject = JSONObject(json)
                if (jsonObject.getInt("code") == 1) {
                    val baseBean = gson.fromJson(json, OQCLoginBean::class.java)
                    app?.getToastUtil()?.showToast(baseBean.message)
                    // The token is saved before the screen closes; the user name saved next later
                    // fills this form's name field and the detect screen's account text.
                    PreferencesUtils.getInstance().putString("OQC_Token",baseBean.data.token)
                    PreferencesUtils.getInstance().putString("OQC_Username",mVBind.etUserName.text.toString())
                    finish()
                    if (OQCType == 1){
                        openActivity(OQCDetectActivity::class.java)
                    }else if (OQCType == 2){
                        openActivity(SnSetActivity::class.java)
                    }
                } else {
                    // Any code other than 1 shows the server's message and keeps the form open for
                    // another try.
                    app?.getToastUtil()?.showToast(jsonObject.getString("message"))
                }
            } catch (e: JSONException) {
                // A body that is not valid JSON or has no "code" only prints a stack trace, so the
                // user sees no message; the wait dialog is already closed.
                e.printStackTrace()
            }
        }
    }

    override fun onFailure(url: String?, error: String?) {
        showWait(false)
        app?.getToastUtil()?.showToast(R.string.net_error_tip)
    }

    override fun initPreData(): BasePresenter? {
        return null
    }
}

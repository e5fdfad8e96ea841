/*
 * A login screen for sales channel registration. It fills the username and password fields from
 * preferences, checks that neither is empty, and sends them through SamApi with this activity as
 * the OkHttpUtil.OnDataListener. A waiting indicator is shown before the request and cleared in
 * both onResponse and onFailure. When the server answers with code 1, the token, the credentials
 * and a quality-agent flag are saved to preferences, and the screen is swapped for
 * DealerRegistrationActivity.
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
import com.alretra.drone.databinding.ActivitySalesChannelRegistrationLoginBinding
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
import com.alretra.drone.utils.preference.PreferencesUtils
import okhttp3.Headers
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class DealerRegistrationLoginActivity : BaseActivity<BasePresenter?, ActivitySalesChannelRegistrationLoginBinding?>(),
    OkHttpUtil.OnDataListener,
    View.OnClickListener {
    /**
     * Null until initWidget casts the application, so every toast call goes through ?. .
     */
    var app: AlretraDroneApplication? = null

    /**
     * There is no presenter: the screen calls SamApi directly and receives the results through the
     * listener methods below.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        app = getActivity().getApplication() as AlretraDroneApplication
        initTitle()
        mVBind?.tvLogin?.setOnClickListener(this)

        // These keys are written by onResponse after a successful login, so a returning user finds
        // the fields filled in; with the empty default a field stays blank on first use.
        val stringSpData = PreferencesUtils.getInstance().getString("SALES_CHANNEL_REGISTRATION_USERNAME", "")
        if (stringSpData.isNotEmpty()) {
            mVBind?.etUserName?.setText(PreferencesUtils.getInstance().getString("SALES_CHANNEL_REGISTRATION_USERNAME", ""))
        }
        val userPsw = PreferencesUtils.getInstance().getString("SALES_CHANNEL_REGISTRATION_PSW", "")
        if (userPsw.isNotEmpty()) {
            mVBind?.etPsw?.setText(PreferencesUtils.getInstance().getString("SALES_CHANNEL_REGISTRATION_PSW", ""))
        }
    }

    var gson = Gson()

    private fun initTitle() {
        mVBind?.ntbAccountManage?.setNtbWhiteBg(true)
        mVBind?.ntbAccountManage?.setTitleText(getString(R.string.sales_channel_registration_login))
        mVBind?.ntbAccountManage?.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.tvLogin -> {
                if (mVBind?.etUserName?.text.toString().isEmpty()) {
                    app?.getToastUtil()?.showToast(R.string.oqc_user_login_tip1)
                } else if (mVBind?.etPsw?.text.toString().isEmpty()) {
                    app?.getToastUtil()?.showToast(R.string.oqc_user_login_tip2)
                } else {
                    // The wait indicator is turned off in onResponse or onFailure, whichever runs
                    // for this request.
                    showWait(true)
                    // The activity is passed twice and implements OkHttpUtil.OnDataListener, so
                    // the result arrives in onResponse or onFailure.
                    SamApi.salesChannelRegistrationLogin(
                        this,
                        this,
                        mVBind?.etUserName?.text.toString(),
                        mVBind?.etPsw?.text.toString()
                    )
                }
            }
        }
    }

    override fun onResponse(url: String, json: String, headers: Headers, response: Response) {
        showWait(false)
        // The response is matched by request URL; any other URL only clears the indicator.
        when (url) {
            "https://after-sale-distributor.example/index/login/login.html" -> {
                //销售渠道登录
                LogX.e("销售渠道登记登录")
                try {
                    val jsonObj = JSONObject(json)
                    // getInt throws JSONException if "code" is missing or not numeric; the catch
                    // below then only prints the trace and no toast appears.
                    val code = jsonObj.getInt("code")
                    if (code == 1) {
                        val bean = gson.fromJson(json, OQCLoginBean::class.java)
                        app?.getToastUtil()?.showToast(bean.message)
                        PreferencesUtils.getInstance()
                            .putString("SALES_CHANNEL_REGISTRATION_TOKEN", bean.data.token)
                            .putString(
                                "SALES_CHANNEL_REGISTRATION_USERNAME", mVBind?.etUserName?.text.toString()
                            )
                            .putString("SALES_CHANNEL_REGISTRATION_PSW", mVBind?.etPsw?.text.toString())
                            .putBoolean("HIGH_QUALITY_AGENT", bean.data.is_excellent == 1)
                        // The login screen is finished before the next screen opens, so Back from
                        // DealerRegistrationActivity does not return here.
                        finish()
                        openActivity(DealerRegistrationActivity::class.java)
                    } else {
                        // Any code other than 1 shows the server's own "message" text.
                        app?.getToastUtil()?.showToast(jsonObj.getString("message"))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onFailure(url: String, error: String) {
        showWait(false)
        // The error string is not shown; a fixed network-error resource is shown instead.
        app?.getToastUtil()?.showToast(R.string.net_error_tip)
    }
}

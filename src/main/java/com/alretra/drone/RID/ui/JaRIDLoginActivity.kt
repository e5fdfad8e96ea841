/*
 * The flow runs in this order. initWidget() registers the activity as a drone listener and wires
 * the login button. requestRegistration() fetches the registration on OkHttp's background thread
 * and parses it with Gson. It then hops to the UI thread to send the code through sendMsgAPIH517A.
 * The module's reply comes back asynchronously through onDroneEvent(), which is unregistered in
 * onDestroy().
 */
package com.alretra.drone.RID.ui

import android.text.TextUtils
import android.view.View
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.RID.bean.RegistrationResultsBean
import com.alretra.drone.databinding.ActivityRemotelyRidLoginBinding
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.drone.bean.CommonUrl
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Japanese Remote ID import: shows the module's serial number; "log in" asks the registration
 * server (the configured server, CommonUrl) for the registration of that serial number and sends
 * its registration code to the module. The module's answer arrives as ALRETRA_RID_OPERATOR_IMPORT:
 * 0 shows the success layout, 4 a failure toast.
 */
class JaRIDLoginActivity : BaseActivity<BasePresenter, ActivityRemotelyRidLoginBinding>(), OnDroneListener {

    /**
     * Taken from the application at widget setup; null leaves the page showing an empty SN and
     * makes sends silently do nothing.
     */
    private var drone: AlretraDrone? = null
    /**
     * One client per activity, used for the single registration request.
     */
    private val client = OkHttpClient()

    override fun isOrHorMode(): Boolean {
        return false
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun isLandscapeMode(): Boolean {
        return true
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucent(this)
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        drone = (activity.application as AlretraDroneApplication).drone
        drone?.events?.addDroneListener(this)
        mVBind.ntbRemotelyRIDLogin.setNtbWhiteBg(true)
        mVBind.ntbRemotelyRIDLogin.setOnBackListener {
            onBackPressed()
        }
        mVBind.rlImportSuc.visibility = View.GONE
        // Shown once here and not refreshed by later events; empty when the SN is not yet known.
        mVBind.tvDroneSN.text = drone?.ridData?.getRIDSN() ?: ""
        mVBind.tvRemoteIdLogin.setOnClickListener {
            // The SN is read again at tap time, so a value that arrives after the page opened is
            // still used.
            val sn = drone?.ridData?.getRIDSN()
            if (TextUtils.isEmpty(sn)) {
                showShortToast(R.string.rid_not_ready)
            } else {
                // `!!` cannot fail here: TextUtils.isEmpty treats null as empty, so only a
                // non-empty SN reaches this branch.
                requestRegistration(sn!!)
            }
        }
    }

    private fun requestRegistration(sn: String) {
        val request = Request.Builder()
            .url(CommonUrl.serverUrl() + "/rid/jp/registration?sn=" + sn)
            .get()
            .build()
        // Both callbacks run on OkHttp's worker thread, hence the runOnUiThread hops before
        // touching views or toasts.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogX.e("RID registration request failed: " + e.message)
                runOnUiThread { showShortToast(R.string.rid_operator_data_error) }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string()
                // Malformed JSON gives a null bean instead of an exception, and it ends in the
                // same error toast as a missing code.
                val bean = try {
                    Gson().fromJson(body, RegistrationResultsBean::class.java)
                } catch (e: Exception) {
                    null
                }
                // A null bean, an absent field or an empty string all lead to the error toast
                // below; only a non-empty code is sent to the module.
                val code = bean?.registration_code
                runOnUiThread {
                    if (TextUtils.isEmpty(code)) {
                        showShortToast(R.string.rid_operator_data_error)
                    } else {
                        drone?.sendMsgAPIH517A?.setRIDOperator(code)
                    }
                }
            }
        })
    }

    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        if (event == DroneEventsType.ALRETRA_RID_OPERATOR_IMPORT) {
            runOnUiThread {
                // `==` on Any? uses equals, so only a boxed Short matches: a Short 0 shows the
                // success layout, while an Int 0 or any other status value is ignored.
                if (obj == 0x00.toShort()) {
                    mVBind.rlImportSuc.visibility = View.VISIBLE
                } else if (obj == 0x04.toShort()) {
                    showShortToast(R.string.alretra_501_setting_other_equipment_certification_make_failed)
                }
            }
        }
    }

    override fun onDestroy() {
        // The listener is removed before the base teardown so no module reply reaches a destroyed
        // activity.
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }
}

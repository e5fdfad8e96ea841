/*
 * Shows the drone's air certification QR code and lets the user query the certification state from
 * the server again. On start, initWidget reads the certification bean cached on the drone's
 * airBaseParameters. If it is present, createQrCode builds a JSON payload into a 400x400 QR
 * bitmap, or a one-second poll waits until the camera's RID value is no longer -1. The
 * certification button calls SamApi; a usable reply is stored on the drone and in preferences, the
 * code is redrawn, and a result dialog opens with state 1 to 4. A cooldown flag and counter kept
 * on airBaseParameters are mirrored into the button by a once-a-second runnable, and onDestroy
 * clears both handlers.
 */
package com.alretra.drone.equipmentManage.activity

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityAirCertificationBinding
import com.alretra.drone.equipmentManage.bean.AirCertificationInfoBean
import com.alretra.drone.equipmentManage.dialog.AirCertificationResultDialog
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.Utils.encodeAsBitmap
import com.alretra.drone.utils.Utils.getCertificationSn
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import okhttp3.Headers
import okhttp3.Response
import org.json.JSONObject

/**
 * @desc 无人机认证页面
 */
class AirCertificationActivity : BaseActivity<BasePresenter?, ActivityAirCertificationBinding>(),
    View.OnClickListener {
    /**
     * Only the two views registered in initWidget are handled; clicks from any other view id do
     * nothing.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.btnCertification) {
            //重新认证
            getAirCertificationState()

        } else if (v?.id == R.id.tvCertificationGuide) {
            //认证引导说明
            openActivity(AirCertificationGuideActivity::class.java)
        }
    }

    /**
     * Both app and drone are set in initWidget, and every later method dereferences drone with !!,
     * so initWidget must run before anything else here.
     */
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    /**
     * Holds the last generated QR image, which the ivCode click listener passes to the save
     * dialog.
     */
    private var bitmap: Bitmap? = null
    /**
     * Non-null only while the save dialog is open; it blocks a second dialog and is reset by
     * either button.
     */
    private var saveQRCodeDialog: CommonDialog? = null
    var mAirCertificationResultDialog: AirCertificationResultDialog? = null
    private val gson = Gson()
    /**
     * Holds the JSON text encoded into the QR code; each createQrCode call rebuilds it.
     */
    private var codeContent = ""
    override fun initWidget() {
        app = AlretraDroneApplication.application as AlretraDroneApplication
        drone = app?.drone
        initTitle()
        mVBind.btnCertification.setOnClickListener(this)
        mVBind.tvCertificationGuide.setOnClickListener(this)
        // The code is shown only when a certification bean with data already exists; otherwise
        // llCode is left as it is until a query succeeds.
        if (drone!!.airBaseParameters.getAirCertificationBean() != null
            && drone!!.airBaseParameters.getAirCertificationBean().getData() != null
        ) {
            //不为空直接显示Code，RID未就绪时轮询等待
            if (drone!!.hCamera.getNeedGetRIDSnAways() == -1) {
                mVBind.llCode.setVisibility(View.GONE)
                // The first check runs after 1 s, and runnableCheckRid keeps re-posting itself
                // until the value changes.
                handlerCheckRid.postDelayed(runnableCheckRid, 1000)
            } else {
                createQrCode()
            }
        }
        // If the cooldown was already running before this screen opened, the countdown display
        // starts at once with no delay.
        if (drone!!.airBaseParameters.keepTimeStarted) {
            handler.postDelayed(runnable, 0)
        }
    }

    /**
     * 生成code
     */
    private fun createQrCode() {
        // The view must be made visible again because the RID-wait path hides llCode.
        mVBind.llCode.setVisibility(View.VISIBLE)
        // The same serial fills both product_id and product_sn.
        val productSn = getCertificationSn(drone)
        val usccode: String = drone!!.airBaseParameters.getAirCertificationBean().getData().getUsccode()
        // For example, sn "A1", usccode "U" and product type "T" give
        // {"uom_properties":{"product_id":"A1","usccode":"U","type":"uom_product_info","product_type":"T","product_sn":"A1"}}.
        codeContent = "{\"uom_properties\":{\"product_id\":\"" + productSn + "\"," +
                "\"usccode\":\"" + usccode + "\"," + "\"type\":\"uom_product_info\"," +
                "\"product_type\":\"" + drone!!.airBaseParameters.getAirCertificationBean().getData()
            .getProduct_type() + "\"," +
                "\"product_sn\":\"" + getCertificationSn(drone) + "\"}}"

        bitmap = encodeAsBitmap(codeContent, 400, 400)
        mVBind.ivCode.setImageBitmap(bitmap)
        // The listener is replaced on every call, so a tap always offers the newest bitmap for
        // saving.
        mVBind.ivCode.setOnClickListener {
            showSaveQRCodeDialog(bitmap!!)
        }
    }

    /**
     * The handler is bound to the looper of the thread that creates the activity, so the polls run
     * on that thread and can touch views.
     */
    private val handlerCheckRid = Handler(Looper.myLooper()!!)
    private val runnableCheckRid: Runnable = object : Runnable {
        override fun run() {
            // Once the value is no longer -1, the code is drawn and every queued callback on this
            // handler is cleared, so no duplicate polls survive; otherwise the check repeats in 1
            // s.
            if (drone!!.hCamera.getNeedGetRIDSnAways() != -1) {
                createQrCode()
                handlerCheckRid.removeCallbacksAndMessages(null)
            } else {
                handlerCheckRid.postDelayed(this, 1000)
            }
        }
    }

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    private fun initTitle() {
        mVBind.ntbAbnormal.setNtbWhiteBg(true)
        mVBind.ntbAbnormal.setTitleText(getString(R.string.certification_str3))
        mVBind.ntbAbnormal.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                finish()
            }
        })
    }

    /**
     * The dialog is non-cancelable, so it can only close through its buttons, which reset the
     * field; otherwise the field would stay set and block every later dialog.
     */
    fun showSaveQRCodeDialog(bitmap: Bitmap) {
        if (this.saveQRCodeDialog != null) {
            return
        }
        saveQRCodeDialog = CommonDialog.BuilderType(getActivity())
            .setDialogType(CommonDialog.TITLE_TIPS).setTitle(R.string.title_alert)
            .setContent(R.string.save_qr_code)
            .setLeftButton(getString(R.string.button_setup_cancel)) { dialog, which ->
                dialog.dismiss()
                saveQRCodeDialog = null
            }
            .setRightButton(getString(R.string.confirm)) { dialog, which ->
                Utils.saveImageToGallery(this@AirCertificationActivity, bitmap)
                showShortToast(getString(R.string.certification_str21))
                dialog.dismiss()
                saveQRCodeDialog = null
            }
            .build()
        saveQRCodeDialog?.setCancelable(false)
        saveQRCodeDialog?.show()
    }

    /**
     * Codes 100 and 101 take the state from the response body, while code 104 takes it from the
     * cached bean and starts the cooldown. Any other code, a network failure, or an exception
     * outside a 104 reply gives state 3, and an exception on a 104 reply gives state 4.
     */
    private fun getAirCertificationState() {
        SamApi.getAirCertificationState(
            this@AirCertificationActivity,
            object : OkHttpUtil.OnDataListener {
                override fun onResponse(url: String?, json: String, headers: Headers?, response: Response?) {
                    try {
                        if (JSONObject(json)
                                .getInt("code") == 100 || JSONObject(json)
                                .getInt("code") == 101
                        ) {
                            // Gson maps the whole body into the bean; a parse failure falls
                            // through to the catch block, which shows 3 for code 100 or 101.
                            val bean: AirCertificationInfoBean? = gson.fromJson(
                                json,
                                AirCertificationInfoBean::class.java
                            )
                            if (bean != null && bean.getData() != null) {
                                // The bean is kept on the drone for this session, and the raw JSON
                                // is saved under AIR_CERTIFICATION_DATA.
                                drone!!.airBaseParameters.setAirCertificationBean(bean)
                                PreferencesUtils.getInstance().putString("AIR_CERTIFICATION_DATA", json)
                                // Pending RID polls are cleared before a new one may be posted, so
                                // repeated taps never stack polling loops.
                                handlerCheckRid.removeCallbacksAndMessages(null)
                                if (drone!!.hCamera.getNeedGetRIDSnAways() == -1) {
                                    mVBind.llCode.setVisibility(View.GONE)
                                    handlerCheckRid.postDelayed(runnableCheckRid, 1000)
                                } else {
                                    createQrCode()
                                }
                                // A value of "0" shows dialog 1; any other value shows dialog 2.
                                if (bean.getData().getValue() == "0") {
                                    showCertificationResultDialog(1)
                                } else {
                                    showCertificationResultDialog(2)
                                }
                            } else {
                                showCertificationResultDialog(2)
                            }
                        } else if (JSONObject(json).getInt("code") == 104) {
                            // With code 104 the response body is not read as a bean; the result
                            // comes from the bean already cached on the drone, or 2 if there is
                            // none.
                            if (drone!!.airBaseParameters.getAirCertificationBean() == null
                                || drone!!.airBaseParameters.getAirCertificationBean().getData() == null
                            ) {
                                showCertificationResultDialog(2)
                            } else if (drone!!.airBaseParameters.getAirCertificationBean().getData()
                                    .getValue() == "0"
                            ) {
                                showCertificationResultDialog(1)
                            } else {
                                showCertificationResultDialog(2)
                            }
                            // The cooldown starts only once, and its display loop begins 1 s
                            // later.
                            if (!drone!!.airBaseParameters.keepTimeStarted) {
                                drone!!.airBaseParameters.startKeepTime()
                                handler.postDelayed(runnable, 1000)
                            }
                        } else {
                            showCertificationResultDialog(3)
                        }
                    } catch (e: Exception) {
                        // Reparses the body; if the JSON itself is malformed it is treated as a
                        // response other than 104.
                        if (runCatching { JSONObject(json).getInt("code") }.getOrNull() == 104) {
                            // State 4 appears only when the failed reply still parses with code
                            // 104, for example when the 104 branch itself throws.
                            showCertificationResultDialog(4)
                        } else {
                            showCertificationResultDialog(3)
                        }
                    }
                }

                override fun onFailure(url: String?, error: String) {
                    // A transport failure is shown the same way as an unexpected code.
                    showCertificationResultDialog(3)
                }
            },
            getCertificationSn(drone)
        )
    }

    /**
     * This handler drives the cooldown display on the button.
     */
    var handler = Handler(Looper.myLooper()!!)
    var runnable: Runnable = object : Runnable {
        override fun run() {
            // While the flag is set, the button is disabled at half alpha and shows the label plus
            // the current keepTimeNum, for example "label (30s)", repainted every second.
            if (drone!!.airBaseParameters!!.keepTimeStarted) {
                mVBind.btnCertification.setEnabled(false)
                mVBind.btnCertification.setAlpha(0.5f)
                mVBind.btnCertification.setText(
                    getString(R.string.certification_str11) + " (" + drone!!.airBaseParameters.keepTimeNum + "s)"
                )
                handler.postDelayed(this, 1000)
            } else {
                // Once the flag clears, the button is restored and the loop stops by clearing
                // every callback on the handler.
                mVBind.btnCertification.setEnabled(true)
                mVBind.btnCertification.setAlpha(1.0f)
                mVBind.btnCertification.setText(getString(R.string.certification_str11))
                handler.removeCallbacksAndMessages(null)
            }
        }
    }

    /**
     * 显示认证结果
     */
    private fun showCertificationResultDialog(certificationState: Int) {
        // A new result is dropped while a result dialog is still showing; otherwise a fresh dialog
        // replaces the reference.
        if (mAirCertificationResultDialog != null && mAirCertificationResultDialog!!.isShowing()) {
            return
        }
        mAirCertificationResultDialog = AirCertificationResultDialog(
            this,
            R.style.CommonDialogStyle,
            mAirCertificationResultDialogEvent,
            certificationState
        )
        mAirCertificationResultDialog!!.show()
    }

    var mAirCertificationResultDialogEvent: AirCertificationResultDialog.AirCertificationResultDialogEvent =
        object : AirCertificationResultDialog.AirCertificationResultDialogEvent {
            // Only event type 1 dismisses and clears the dialog; other types are ignored here.
            override fun onAirCertificationResultDialogEvent(type: Int) {
                if (type == 1) {
                    if (mAirCertificationResultDialog != null) {
                        mAirCertificationResultDialog!!.dismiss()
                        mAirCertificationResultDialog = null
                    }
                }
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Removing both handlers' callbacks stops the polling and countdown runnables from
        // touching mVBind after destruction.
        handler.removeCallbacksAndMessages(null)
        handlerCheckRid.removeCallbacksAndMessages(null)
    }

    /**
     * This screen uses no presenter.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }
}

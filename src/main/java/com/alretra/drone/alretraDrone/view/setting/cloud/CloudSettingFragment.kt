/*
 * Settings screen for the drone's cloud: it shows a stored speed on a seek bar, shows the cloud
 * version and health, and starts a calibration. The seek bar uses 0-based progress, while the
 * stored speed under ZINO_CLOUD_SPEED is 1-based. Status text is read from airBaseParameters once
 * when the view is built, and again each time an ALRETRA_CLOUD_ERROR_TIPS event arrives.
 * Calibration passes a connection check, a certification check, a motor-stopped check and a
 * confirm dialog. Only then is the message sent and the activity finished.
 */
package com.alretra.drone.alretraDrone.view.setting.cloud

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H501mSettingCloudBinding
import com.alretra.drone.dialogs.EquipmentCertificationDialog
import com.alretra.drone.dialogs.MapChooseDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.view.setting.SettingBaseFragment
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

/**
 * Listens for drone events while alive, and reuses the application's drone and the view binding
 * across all handlers.
 */
class CloudSettingFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {

    var app: AlretraDroneApplication? = null
    internal var callCalibrationWrong: TextView? = null
    private var drone: AlretraDrone? = null
    private var mView: H501mSettingCloudBinding? = null
    internal var newGuide: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = H501mSettingCloudBinding.inflate(inflater, container, false)
        val view = mView!!.root
        // initView sets app and drone, which every later step dereferences, so it must follow the
        // binding inflation above.
        initView()
        drone?.events?.addDroneListener(this)
        setHead(view, false, "", true)
        // Loads the saved speed into the bar after initView, so the bar shows the stored value
        // rather than its layout default.
        getPrefrence()
        return view
    }

    fun initView() {
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone
        drone!!.events.addDroneListener(this)

        mView!!.cloudBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The label is progress plus one, so progress 0 shows 1 and progress 4 shows 5.
                mView!!.cloudSpeek?.setText((progress + 1).toString())

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The speed is saved only when the drag ends, not on every intermediate step.
                val speed = seekBar.progress + 1
                mView!!.cloudSpeek?.setText(speed.toString())
                PreferencesUtils.getInstance().putInt("ZINO_CLOUD_SPEED", speed)
            }
        })

        //恢复默认值
        mView!!.cloudDefault.setOnClickListener {
            // Writes the default 5, then re-reads it, so the bar moves to progress 4 and the label
            // shows 5.
            PreferencesUtils.getInstance().putInt("ZINO_CLOUD_SPEED", 5)
            getPrefrence()
        }

        //云台校准
        mView!!.cCalibration.setOnClickListener {
            cloudCalibration()
        }

        //显示云台版本
        mView!!.cloudVersion.setText(drone?.airBaseParameters?.getCloudVersion())
        // A good cloud shows the good-status string in white; otherwise the error code is shown in
        // red by backCloudStatus.
        if (drone?.airBaseParameters?.isCloudGood()!!) {
            mView!!.cloudStatus.setText(getString(R.string.cloudStatusGood))
            mView!!.cloudStatus.setTextColor(
                ContextCompat.getColor(
                    AlretraApplication.getApplication(),
                    R.color.white
                )
            )
        } else {
            backCloudStatus(drone!!)
        }

    }

    fun cloudCalibration() {
        // Either check failing ends here; each check shows its own toast or screen before
        // returning false.
        if (!airIsConnection() || !airIsEquipmentCertification()) {
            return
        }

        // Calibration is offered only while the motor status equals the stop value; otherwise a
        // running-aircraft toast is shown.
        if (drone!!.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
            showConfirmDialog()
        } else {
            app?.getToastUtil()
                ?.showToast(activity, getResources().getString(R.string.alretra_501_air_is_running))
        }
    }

    fun getPrefrence() {
        // When nothing is stored yet, 5 is used, matching the reset button.
        val speed = PreferencesUtils.getInstance().getInt("ZINO_CLOUD_SPEED", 5)
        mView!!.cloudBar.setProgress(speed - 1)
        mView!!.cloudSpeek?.setText(speed.toString())
    }


    private fun airIsConnection(): Boolean {
        // On no link, a disconnected toast is shown, so callers only need to return.
        if (!drone!!.airConnectionStatus.isAirConnection()) {
            app?.getToastUtil()?.showToast(activity, getResources().getString(R.string.disconnected))
            return false
        }
        return true
    }

    // 是否认证
    private fun airIsEquipmentCertification(): Boolean {
        // Certification of either the aircraft or the repeater is enough to continue.
        if (drone?.airRelayEquipmentCertification?.isAirEquipmentCertification()!! || drone?.airRelayEquipmentCertification?.isRepeaterEquipmentCertification()!!) {
            return true
        }

        // When uncertified, the certification screen opens and this activity closes, so the caller
        // must not touch the UI afterwards.
        val intent = Intent(activity, EquipmentCertificationDialog::class.java)
        startActivity(intent)
        activity?.finish()
        return false
    }


    /**
     * The drone parameter hides the field of the same name; only the error-tips event is handled,
     * and all others are ignored.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, obj: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOUD_ERROR_TIPS -> {
                LogX.e("object:$obj")
                if (drone.airBaseParameters.isCloudGood()) {
                    mView!!.cloudStatus.setText(getString(R.string.cloudStatusGood))
                    mView!!.cloudStatus.setTextColor(
                        ContextCompat.getColor(
                            AlretraApplication.getApplication(),
                            R.color.white
                        )
                    )
                } else {
                    backCloudStatus(drone)
                }

            }

            else -> {
            }

        }

    }

    // 显示云台错误码，异常值以4位十六进制显示
    fun backCloudStatus(drone: AlretraDrone) {
        // The hex text is left-padded with zeros up to four characters, e.g. "1A" becomes "001A".
        // Four or more characters, or an empty string, pass through unchanged.
        var s = Utils.IntToHex(drone.airBaseParameters.getYuntaiException())
        if (s.length < 4) {
            if (s.length >= 3) {
                s = "0$s"
            } else if (s.length >= 2) {
                s = "00$s"
            } else if (s.length >= 1) {
                s = "000$s"
            }
        }
        // The text is the bad-status string, then the error code, then "0x" and the padded hex.
        mView!!.cloudStatus.setText(getString(R.string.cloudStatusBad) + drone.airBaseParameters.getCloudErrorCode() + "0x" + s)
        mView!!.cloudStatus.setTextColor(
            ContextCompat.getColor(
                AlretraApplication.getApplication(),
                R.color.red
            )
        )

    }

    // 销毁
    override fun onDestroy() {
        // Removing the listener stops later events from touching a binding of a destroyed
        // fragment.
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }


    private fun showConfirmDialog() {
        val mapChooseDialog = MapChooseDialog(
            activity,
            resources.getString(R.string.setting_other_gyroscope_calibration),
            getResources().getString(R.string.zino_yuntai_calibration_confirm),
            getResources().getString(R.string.ok),
            getResources().getString(R.string.cancel),
            0
        )

        mapChooseDialog.show(activity)
        mapChooseDialog.setClicklistener(object : MapChooseDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                // After sending the calibration message, a calibration-status event with -1 is
                // raised, and the screen closes before the dialog is dismissed.
                drone!!.mavLinkSendMessageh501m.sendYunTaiCalibration()
                drone!!.events
                    .notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_YUNTAI_CALIBRATION_STATUS, -1)
                activity?.finish()
                mapChooseDialog.dismiss()
            }

            override fun doCancel() {
                // Cancelling only closes the dialog; no message is sent and the screen stays open.
                mapChooseDialog.dismiss()
            }
        })

    }
}

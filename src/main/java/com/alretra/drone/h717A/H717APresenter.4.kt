package com.alretra.drone.h717A

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.view.widgets.H501MCalibrationCompass
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify

class H717APresenter : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    internal val activity: FragmentActivity

    internal val view: H717AContract.View
    private val app: AlretraDroneApplication
    internal val drone: AlretraDrone
    internal constructor(activity: FragmentActivity, view: H717AContract.View, drone: AlretraDrone){
        this.activity=activity
        this.view=view
        this.drone=drone
        // Throws ClassCastException if the application is not a AlretraDroneApplication.
        this.app = this.activity.application.applicationContext as AlretraDroneApplication

    }
    private var mMyHandler: MyHandler
    private val canHorizontalCHandler: Handler
    private val canHorizontalCRunnable: CanHorizontalCRunnable
    private var showingWait: Boolean = false
    private var horizontalTime: Int = 0
    private var horizontalDialog: H501MCommonDialog? = null
    private val calibHandler: Handler
    private var calibRunnable: Runnable
    private var calibrationStatus: Int = 0
    private var isShowCalibration: Boolean = false
    private var calibrationCompass: H501MCalibrationCompass? = null
    private var resetCalibrationStateHandler: Handler
    private var resetCalibrationStateRun: Runnable
    private val calibrationExceptionRunnable: CalibrationExceptionRunnable
    /**
     * Kotlin runs this block before the constructor body, so activity, view and drone are not
     * assigned yet when these handlers and runnables are built.
     */
    init{
        this.isShowCalibration = false
        this.calibrationCompass = null
        this.mMyHandler = MyHandler(this)
        // Handler() binds to the constructing thread's looper, so the presenter must be created on
        // a thread with a looper.
        this.canHorizontalCHandler = Handler()
        this.canHorizontalCRunnable = CanHorizontalCRunnable(this)
        this.calibHandler = Handler()
        this.calibRunnable = Runnable { callCalibration(1) }
        this.resetCalibrationStateHandler = Handler()
        this.resetCalibrationStateRun = Runnable { calibrationStatus = 0 }
        this.calibrationExceptionRunnable = CalibrationExceptionRunnable(this@H717APresenter)
    }
    /**
     * par1 == 1 is treated as success: it cancels any pending calibration request, closes the
     * compass dialog and shows a 3000 ms tip before the other checks run.
     */
    private fun setCompassCalibration(par1: Int) {
        this.calibrationStatus = par1
        val foreground = Utils.isForeground(
                AlretraApplication.getApplication(), "com.alretra.drone.h717A.H717AActivity")
        // If the key is absent this reads 0, and the dialog and re-request branch below is
        // skipped.
        val i = PreferencesUtils.getInstance().getInt("ALRETRA_FIRST_207s_START", 0)
        if (par1 == 1) {
            this.calibHandler.removeCallbacks(this.calibRunnable)
            // This sends ALRETRA_CALIBRATIONCOMPASS_OVER only if the compass dialog is still
            // showing.
            dismissCalibration(0)
            val string1 = this.activity.resources.getString(R.string.alretra_calibration_success)
            noticeTip(string1, AnimMessage.SUGGEST_TYPE, 3000)
        }
        if (i != 0 && foreground) {
            if (this.isShowCalibration) {
                var calibrationCompass = this.calibrationCompass
                if (calibrationCompass != null && calibrationCompass.isShowing) {
                    calibrationCompass = this.calibrationCompass
                    if (calibrationCompass != null && calibrationCompass.isShowing) {
                        if (par1 == 1) {
                            dismissCalibration(0)
                            return
                        }
                        calibrationCompass = this.calibrationCompass
                        calibrationCompass!!.setCalibrationTag(par1)
                        return
                    }
                    return
                }
            }
            if (par1 != 1) {
                val drone = this.drone
                val airHeartBeat = drone.airHeartBeat
                // A new calibration request is posted only when there is no heartbeat yet or its
                // usAirUSB is not 1.
                if (airHeartBeat == null || airHeartBeat.usAirUSB != 1) {
                    // A zero delay still defers the call to the handler's looper, so
                    // callCalibration(1) never runs inside this callback.
                    this.calibHandler.postDelayed(this.calibRunnable, 0)
                }
            }
        }
    }
    private fun showHorizontalDialog() {
        // Confirm dismisses the dialog but keeps the reference. Only cancel clears it, so after a
        // confirm, later calls do nothing.
        if (this.horizontalDialog == null) {
            val activity = this.activity
            this.horizontalDialog = H501MCommonDialog(activity, activity.resources.getString(R.string.alretra_501_need_horizontal_dialog_title), this.activity.resources.getString(R.string.alretra_501_need_horizontal_dialog_message), this.activity.resources.getString(R.string.alretra_hy007_calibration), this.activity.resources.getString(R.string.cancel), 0, 0)
            val dialog = this.horizontalDialog
            // Throws if the activity is not an H717AActivity.
            dialog!!.show(this.activity as H717AActivity)
            this.horizontalDialog?.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
                override fun doConfirm() {
                    val string1 = this@H717APresenter.app.getString(R.string.alretra_progress_wait_text)
                    this@H717APresenter.showWaiting(true, string1)
                    this@H717APresenter.horizontalTime = 0
                    this@H717APresenter.callCalibration(2)
                    val dialog = this@H717APresenter.horizontalDialog
                    dialog?.dismiss()
                    // Removing before posting keeps at most one copy of the runnable queued,
                    // started 10 ms later with horizontalTime reset to 0.
                    this@H717APresenter.canHorizontalCHandler.removeCallbacks(this@H717APresenter.canHorizontalCRunnable)
                    this@H717APresenter.canHorizontalCHandler.postDelayed(this@H717APresenter.canHorizontalCRunnable, 10)
                }

                override fun doCancel() {
                    val dialog = this@H717APresenter.horizontalDialog
                    dialog?.dismiss()
                    this@H717APresenter.horizontalDialog = null
                    this@H717APresenter.canHorizontalCHandler.removeCallbacks(this@H717APresenter.canHorizontalCRunnable)
                }
            })
        }
    }
    private fun showWaiting(show: Boolean, textStr: String) {
        LogX.e("校准：show：$show textStr:$textStr")
        this.showingWait = show
        this.view.showWaitDialogLay(show, textStr)
    }

    private fun dismissCalibration(type: Int) {
        val calibrationCompass = this.calibrationCompass
        // Nothing happens unless the dialog is visible. A type other than 0 closes it without
        // sending the event.
        if (calibrationCompass != null && this.calibrationCompass!!.isShowing) {
            this.isShowCalibration = false
            calibrationCompass?.removerRunnable()
            this.calibrationCompass?.dismiss()
            this.calibrationCompass = null
            this.mMyHandler.removeCallbacks(this.calibrationExceptionRunnable)
            if (type == 0) {
                this.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATIONCOMPASS_OVER, CommonNotify.DEFAUL)
            }
        }
    }
    override fun dismisDialog() {
        if (this.calibrationCompass != null) {
            this.isShowCalibration = false
            this.calibrationCompass?.removerRunnable()
            this.calibrationCompass?.dismiss()
            this.calibrationCompass = null
            // Unlike dismissCalibration, this sends no event and leaves
            // calibrationExceptionRunnable queued. calibrationStatus falls back to 0 after 5 s.
            this.resetCalibrationStateHandler.postDelayed(this.resetCalibrationStateRun, 5000)
        }
    }
}

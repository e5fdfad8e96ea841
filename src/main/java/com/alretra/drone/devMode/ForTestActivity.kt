/*
 * A developer settings screen built as pairs of open/close (or yes/no) buttons, where each pair
 * mirrors one boolean kept in the PreferencesUtils singleton, or in one case a field on Constants.
 * onClick writes the flag for the pressed button, and initView reads every flag back to decide
 * which button of each pair is checked. initWidget forces DEVELOPER_MODE to true, redraws through
 * initView and only then attaches the click listeners. Two text fields hold integer settings:
 * initView fills them from storage, and onDestroy writes valid numbers back. Turning developer
 * mode off resets a fixed subset of flags and both numbers.
 */
package com.alretra.drone.devMode

import android.annotation.SuppressLint
import android.view.View
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.drone.R
import com.alretra.drone.databinding.ForTestActivityBinding
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils

class ForTestActivity : BaseActivity<BasePresenter, ForTestActivityBinding>(),
    View.OnClickListener {
    /**
     * Overrides the base activity hook: makes the status bar translucent and passes false to
     * changStatusIconCollor.
     */
    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, false)
    }


    /**
     * Returning true asks the base activity to lay this screen out in full-screen mode.
     */
    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    @SuppressLint("ResourceAsColor")
    override fun onClick(v: View?) {
        // One listener serves every button, and a null view matches no branch. Most branches only
        // write storage and leave the clicked button's checked state as it is; only the two
        // developer-mode branches call initView to redraw the whole screen.
        when (v?.id) {
            R.id.back -> {
                finish()
            }

            // Turning developer mode off writes false to DEVELOPER_MODE, IGNORE_WAYPOINT_CONTROL,
            // BZ_DATA, SHOW_FPV_RATE, DETECT_LOG and DETECT_LOG2, stores 2 as the timeout and 90
            // as the max detection time, and updates both text fields. Every other flag keeps its
            // stored value.
            R.id.openTestMode_no -> {
                PreferencesUtils.getInstance().putBoolean("DEVELOPER_MODE", false)
                PreferencesUtils.getInstance().putBoolean("IGNORE_WAYPOINT_CONTROL", false)
                PreferencesUtils.getInstance().putBoolean("BZ_DATA", false)
                PreferencesUtils.getInstance().putBoolean("SHOW_FPV_RATE", false)
                PreferencesUtils.getInstance().putBoolean("DETECT_LOG", false)
                PreferencesUtils.getInstance().putBoolean("DETECT_LOG2", false)
                saveTimeOut("2")
                saveMaxDetectionTime("90")
               
                // Has to run after the writes above because it reads them back; with
                // DEVELOPER_MODE now false it checks the No button, turns LogX off and re-checks
                // the reset pairs.
                initView()
            }

            // Only DEVELOPER_MODE is written here, so the flags cleared by the No branch are not
            // restored; initView then turns LogX back on.
            R.id.openTestMode_yes -> {
                PreferencesUtils.getInstance().putBoolean("DEVELOPER_MODE", true)
                initView()
            }


            R.id.waypointControl_no -> {
                PreferencesUtils.getInstance().putBoolean("IGNORE_WAYPOINT_CONTROL", false)
            }

            // initView sets this button's isClickable from DEVELOPER_MODE, but the stored flag is
            // written whenever this branch runs.
            R.id.waypointControl_yes -> {
                PreferencesUtils.getInstance().putBoolean("IGNORE_WAYPOINT_CONTROL", true)
            }

            R.id.detectionOpen -> {
                PreferencesUtils.getInstance().putBoolean(Constants.SHOW_DETECTION_TEST, true)
            }

            R.id.detectionClose -> {
                PreferencesUtils.getInstance().putBoolean(Constants.SHOW_DETECTION_TEST, false)
            }

            R.id.indoorDetectionOpen -> {
                PreferencesUtils.getInstance().putBoolean(Constants.SHOW_INDOOR_DETECTION_TEST, true)
            }

            R.id.indoorDetectionClose -> {
                PreferencesUtils.getInstance().putBoolean(Constants.SHOW_INDOOR_DETECTION_TEST, false)
            }

            // initView reads UNCODE_TYPE with a default of true, so ying is the checked button
            // until ruan has been pressed once.
            R.id.ying -> {
                PreferencesUtils.getInstance().putBoolean("UNCODE_TYPE", true)
            }

            R.id.ruan -> {
                PreferencesUtils.getInstance().putBoolean("UNCODE_TYPE", false)
            }

            // Both keys are always written together here, but initView reads only DETECT_LOG to
            // pick the checked button.
            R.id.detectLogOpen -> {
                PreferencesUtils.getInstance().putBoolean("DETECT_LOG", true)
                PreferencesUtils.getInstance().putBoolean("DETECT_LOG2", true)
            }

            R.id.detectLogClose -> {
                PreferencesUtils.getInstance().putBoolean("DETECT_LOG", false)
                PreferencesUtils.getInstance().putBoolean("DETECT_LOG2", false)
            }

            R.id.AlretraRecordOpen -> {
                PreferencesUtils.getInstance().putBoolean("AIR_RECORD_DEBUG", true)
            }

            R.id.AlretraRecordClose -> {
                PreferencesUtils.getInstance().putBoolean("AIR_RECORD_DEBUG", false)
            }

            R.id.showPichOpen -> {
                PreferencesUtils.getInstance().putBoolean("SHOWPICH", true)
            }

            R.id.showPichClose -> {
                PreferencesUtils.getInstance().putBoolean("SHOWPICH", false)
            }

            R.id.expOpen -> {
                PreferencesUtils.getInstance().putBoolean("SHOWEXP", true)
            }

            R.id.expClose -> {
                PreferencesUtils.getInstance().putBoolean("SHOWEXP", false)
            }
            R.id.fpvOpen -> {
                PreferencesUtils.getInstance().putBoolean("SHOW_FPV_RATE", true)
            }

            R.id.fpvClose -> {
                PreferencesUtils.getInstance().putBoolean("SHOW_FPV_RATE", false)
            }
            R.id.diciOpen -> {
                PreferencesUtils.getInstance().putBoolean("SHOW_DICI", true)
            }

            R.id.diciClose -> {
                PreferencesUtils.getInstance().putBoolean("SHOW_DICI", false)
            }
            // Enabling one positioning flag goes through switchLocationValue, which also clears
            // the other one and redraws both pairs.
            R.id.pAbroadOpen -> {
                switchLocationValue(1)
            }

            // The Close branches clear only their own flag and do not call switchLocation, which
            // is safe because the other flag is left unchanged.
            R.id.pAbroadClose -> {
                PreferencesUtils.getInstance()
                    .putBoolean("DEV_POSITIONING_ABROAD_FLAG", false)
            }

            R.id.pMalaysiaOpen -> {
                switchLocationValue(2)
            }

            R.id.pMalaysiaClose -> {
                PreferencesUtils.getInstance()
                    .putBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)
            }

            // This flag is shown by switchLocation rather than by the main body of initView.
            R.id.logOpen -> {
                PreferencesUtils.getInstance().putBoolean("ALRETRA_IS_LOG_INPUT", true)
            }

            R.id.logClose -> {
                PreferencesUtils.getInstance().putBoolean("ALRETRA_IS_LOG_INPUT", false)
            }

            R.id.rbRecordLineChartOpen -> {
                PreferencesUtils.getInstance().putBoolean(
                    "ALRETRA_IS_SHOW_RECORD_LINE_CHART", true
                )
                
            }

            R.id.rbRecordLineChartClose -> {
                PreferencesUtils.getInstance().putBoolean(
                    "ALRETRA_IS_SHOW_RECORD_LINE_CHART", false
                )
            }

            R.id.rbRIDOpen -> {
                PreferencesUtils.getInstance().putBoolean(
                    "ALRETRA_IS_SHOW_RID", true
                )
            }

            R.id.rbRIDClose -> {
                PreferencesUtils.getInstance().putBoolean(
                    "ALRETRA_IS_SHOW_RID", false
                )
            }

            R.id.rbRockerAuxiliaryOpen -> {
                PreferencesUtils.getInstance().putBoolean(
                    "ALRETRA_IS_SHOW_ROCKERAUXILIARY", true
                )
            }

            R.id.rbRockerAuxiliaryClose -> {
                PreferencesUtils.getInstance().putBoolean(
                    "ALRETRA_IS_SHOW_ROCKERAUXILIARY", false
                )
            }

            R.id.rbPaidFunctionOpen -> {
                PreferencesUtils.getInstance().putBoolean(
                    "ALRETRA_IS_SHOW_PAIDFUNCTION", true
                )
            }

            R.id.rbPaidFunctionClose -> {
                PreferencesUtils.getInstance().putBoolean(
                    "ALRETRA_IS_SHOW_PAIDFUNCTION", false
                )
            }
            // initView falls back to Constants.dataFiltering4G rather than false when
            // DATA_FILTERING_4G was never stored, so the initial check follows that constant.
            R.id.rbDataFiltering4GOpen -> {
                PreferencesUtils.getInstance().putBoolean(
                    "DATA_FILTERING_4G", true
                )
            }
            R.id.rbDataFiltering4GClose -> {
                PreferencesUtils.getInstance().putBoolean(
                    "DATA_FILTERING_4G", false
                )
            }
            R.id.rbUOMFlightRouteOpen -> {
                PreferencesUtils.getInstance().putBoolean(
                    "UOM_FLIGHT_ROUTE", true
                )
            }
            R.id.rbUOMFlightRouteClose -> {
                PreferencesUtils.getInstance().putBoolean(
                    "UOM_FLIGHT_ROUTE", false
                )
            }

            // This pair writes a field on Constants instead of preferences, so this screen does
            // not persist it; initView reads the same field back.
            R.id.rbOQCAndFactoryUOMOpen -> {
                Constants.isOnOffU0MReportFor0QCAndFactory = true
            }
            R.id.rbOQCAndFactoryUOMClose -> {
                Constants.isOnOffU0MReportFor0QCAndFactory = false
            }
        }
    }


    /**
     * Keeps the two positioning flags mutually exclusive when one is switched on. Type 1 stores
     * ABROAD=true and MALAYSIA=false, and type 2 the reverse. For example, type 2 ends with
     * pAbroadClose and pMalaysiaOpen checked. Any other type writes nothing but still redraws.
     */
    private fun switchLocationValue(type: Int) {

        when (type) {
            1 -> {
                PreferencesUtils.getInstance()
                    .putBoolean("DEV_POSITIONING_ABROAD_FLAG", true)
                PreferencesUtils.getInstance()
                    .putBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)
              

            }

            2 -> {
                PreferencesUtils.getInstance()
                    .putBoolean("DEV_POSITIONING_ABROAD_FLAG", false)
                PreferencesUtils.getInstance()
                    .putBoolean("DEV_POSITIONING_MALAYSIA_FLAG", true)
            }
        }
        // Redraw is needed because the pair that was switched off by the write above is not the
        // one that was clicked.
        switchLocation()
    }

    /**
     * Returning null means this screen runs without a presenter.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * Order matters here. DEVELOPER_MODE is stored as true on every open before initView runs, so
     * the screen always starts with developer mode checked and LogX enabled. Constants.isDevMode
     * is set after that.
     */
    override fun initWidget() {
        initBar(mVBind.alterLayout)

        mVBind.back.setOnClickListener(this)
        PreferencesUtils.getInstance().putBoolean("DEVELOPER_MODE", true)
        initView()
        Constants.isDevMode = true

        // Listeners are attached only after initView has set the checked states. Setting isChecked
        // in code does not fire an OnClickListener, so the initial redraw never writes anything
        // back to storage.
        mVBind.openTestModeNo.setOnClickListener(this)
        mVBind.openTestModeYes.setOnClickListener(this)
        mVBind.waypointControlNo.setOnClickListener(this)
        mVBind.waypointControlYes.setOnClickListener(this)
        mVBind.detectionOpen.setOnClickListener(this)
        mVBind.detectionClose.setOnClickListener(this)
        mVBind.indoorDetectionOpen.setOnClickListener(this)
        mVBind.indoorDetectionClose.setOnClickListener(this)
        mVBind.ying.setOnClickListener(this)
        mVBind.ruan.setOnClickListener(this)
        mVBind.detectLogOpen.setOnClickListener(this)
        mVBind.detectLogClose.setOnClickListener(this)
        mVBind.AlretraRecordOpen.setOnClickListener(this)
        mVBind.AlretraRecordClose.setOnClickListener(this)
        mVBind.showPichOpen.setOnClickListener(this)
        mVBind.showPichClose.setOnClickListener(this)
        mVBind.expOpen.setOnClickListener(this)
        mVBind.expClose.setOnClickListener(this)
        mVBind.fpvOpen.setOnClickListener(this)
        mVBind.fpvClose.setOnClickListener(this)
        mVBind.diciOpen.setOnClickListener(this)
        mVBind.diciClose.setOnClickListener(this)
        mVBind.pAbroadOpen.setOnClickListener(this)
        mVBind.pAbroadClose.setOnClickListener(this)
        mVBind.pMalaysiaOpen.setOnClickListener(this)
        mVBind.pMalaysiaClose.setOnClickListener(this)
        mVBind.logOpen.setOnClickListener(this)
        mVBind.logClose.setOnClickListener(this)
        mVBind.rbRecordLineChartOpen.setOnClickListener(this)
        mVBind.rbRecordLineChartClose.setOnClickListener(this)
        mVBind.rbRIDOpen.setOnClickListener(this)
        mVBind.rbRIDClose.setOnClickListener(this)
        mVBind.rbRockerAuxiliaryOpen.setOnClickListener(this)
        mVBind.rbRockerAuxiliaryClose.setOnClickListener(this)
        mVBind.rbPaidFunctionOpen.setOnClickListener(this)
        mVBind.rbPaidFunctionClose.setOnClickListener(this)
        mVBind.rbDataFiltering4GOpen.setOnClickListener(this)
        mVBind.rbDataFiltering4GClose.setOnClickListener(this)
        mVBind.rbUOMFlightRouteOpen.setOnClickListener(this)
        mVBind.rbUOMFlightRouteClose.setOnClickListener(this)

        mVBind.rbOQCAndFactoryUOMOpen.setOnClickListener(this)
        mVBind.rbOQCAndFactoryUOMClose.setOnClickListener(this)
    }


    /**
     * For each flag, checks the Open/Yes button when the stored value is true and the Close/No
     * button otherwise. A missing key counts as false, except UNCODE_TYPE, which defaults to true,
     * and DATA_FILTERING_4G, which defaults to Constants.dataFiltering4G. It is called from
     * initWidget and from both developer-mode branches, and it overwrites both text fields with
     * the stored numbers.
     */
    @SuppressLint("SetTextI18n")
    fun initView() {
        // Developer mode also switches LogX logging globally, so any path that changes
        // DEVELOPER_MODE should call this method to keep the logger in step.
        if (PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)) {
            mVBind.openTestModeYes.isChecked = true
            mVBind.waypointControlYes.isClickable = true
            LogX.enabled = true
        } else {
            mVBind.openTestModeNo.isChecked = true
            mVBind.waypointControlYes.isClickable = false
            LogX.enabled = false
        }
        if (PreferencesUtils.getInstance().getBoolean("IGNORE_WAYPOINT_CONTROL", false)) {
            mVBind.waypointControlYes.isChecked = true
        } else {
            mVBind.waypointControlNo.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)) {
            mVBind.detectionOpen.isChecked = true
        } else {
            mVBind.detectionClose.isChecked = true
        }

        if (PreferencesUtils.getInstance()
                .getBoolean(Constants.SHOW_INDOOR_DETECTION_TEST, false)
        ) {
            mVBind.indoorDetectionOpen.isChecked = true
        } else {
            mVBind.indoorDetectionClose.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("UNCODE_TYPE", true)) {
            mVBind.ying.isChecked = true
        } else {
            mVBind.ruan.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
            mVBind.detectLogOpen.isChecked = true
        } else {
            mVBind.detectLogClose.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("AIR_RECORD_DEBUG", false)) {
            mVBind.AlretraRecordOpen.isChecked = true
        } else {
            mVBind.AlretraRecordClose.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)) {
            mVBind.showPichOpen.isChecked = true
        } else {
            mVBind.showPichClose.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("SHOWEXP", false)) {
            mVBind.expOpen.isChecked = true
        } else {
            mVBind.expClose.isChecked = true
        }
        if (PreferencesUtils.getInstance().getBoolean("SHOW_FPV_RATE", false)) {
            mVBind.fpvOpen.isChecked = true
        } else {
            mVBind.fpvClose.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("SHOW_DICI", false)) {
            mVBind.diciOpen.isChecked = true
        } else {
            mVBind.diciClose.isChecked = true
        }

        if (PreferencesUtils.getInstance()
                .getBoolean("ALRETRA_IS_SHOW_RECORD_LINE_CHART", false)
        ) {
            mVBind.rbRecordLineChartOpen.isChecked = true
        } else {
            mVBind.rbRecordLineChartClose.isChecked = true
        }

        if (PreferencesUtils.getInstance()
                .getBoolean("ALRETRA_IS_SHOW_RID", false)
        ) {
            mVBind.rbRIDOpen.isChecked = true
        } else {
            mVBind.rbRIDClose.isChecked = true
        }

        if (PreferencesUtils.getInstance()
                .getBoolean("ALRETRA_IS_SHOW_ROCKERAUXILIARY", false)
        ) {
            mVBind.rbRockerAuxiliaryOpen.isChecked = true
        } else {
            mVBind.rbRockerAuxiliaryClose.isChecked = true
        }

        if (PreferencesUtils.getInstance()
                .getBoolean("ALRETRA_IS_SHOW_PAIDFUNCTION", false)
        ) {
            mVBind.rbPaidFunctionOpen.isChecked = true
        } else {
            mVBind.rbPaidFunctionClose.isChecked = true
        }
        if (PreferencesUtils.getInstance()
                .getBoolean("DATA_FILTERING_4G", Constants.dataFiltering4G)
        ) {
            mVBind.rbDataFiltering4GOpen.isChecked = true
        } else {
            mVBind.rbDataFiltering4GClose.isChecked = true
        }

        if (PreferencesUtils.getInstance()
                .getBoolean("UOM_FLIGHT_ROUTE", false)
        ) {
            mVBind.rbUOMFlightRouteOpen.isChecked = true
        } else {
            mVBind.rbUOMFlightRouteClose.isChecked = true
        }
        // Reads the in-memory Constants field rather than preferences, matching how onClick writes
        // it.
        if (Constants.isOnOffU0MReportFor0QCAndFactory) {
            mVBind.rbOQCAndFactoryUOMOpen.isChecked = true
        } else {
            mVBind.rbOQCAndFactoryUOMClose.isChecked = true
        }
        switchLocation()
        // When nothing is stored, the timeout shows 2 and the max detection time shows 150.
        // Turning developer mode off stores 90 instead, so the text field changes from 150 to 90
        // after that reset.
        val timeOut = PreferencesUtils.getInstance().getInt("bluetoothTimeOut", 2)
        mVBind.bluetoothTimeOut.setText(timeOut.toString())
        val maxDetection = PreferencesUtils.getInstance().getInt(Constants.MAX_DETECTION_TIME, 150)
        mVBind.maxDetectionTime.setText(maxDetection.toString())

    }

    /**
     * Redraws the two positioning pairs and the log pair. Each pair is read independently, so both
     * positioning flags can show as closed after their Close buttons are pressed.
     */
    private fun switchLocation() {
        if (PreferencesUtils.getInstance()
                .getBoolean("DEV_POSITIONING_ABROAD_FLAG", false)
        ) {
            mVBind.pAbroadOpen.isChecked = true
        } else {
            mVBind.pAbroadClose.isChecked = true
        }

        if (PreferencesUtils.getInstance()
                .getBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)
        ) {
            mVBind.pMalaysiaOpen.isChecked = true
        } else {
            mVBind.pMalaysiaClose.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_LOG_INPUT", false)) {
            mVBind.logOpen.isChecked = true
        } else {
            mVBind.logClose.isChecked = true
        }

    }


    /**
     * Stores the parsed integer and echoes the same text into the field. toInt throws
     * NumberFormatException on text that is not a number, so callers pass literals or text already
     * checked with toIntOrNull.
     */
    private fun saveTimeOut(timeoutStr: String) {
        PreferencesUtils.getInstance().putInt("bluetoothTimeOut", timeoutStr.toInt())
        mVBind.bluetoothTimeOut.setText(timeoutStr)
    }

    /**
     * Works the same way as saveTimeOut, but writes under Constants.MAX_DETECTION_TIME and to the
     * maxDetectionTime field.
     */
    private fun saveMaxDetectionTime(timeoutStr: String) {
        PreferencesUtils.getInstance().putInt(Constants.MAX_DETECTION_TIME, timeoutStr.toInt())
        mVBind.maxDetectionTime.setText(timeoutStr)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy(), so whatever is in the two text fields is written back on
        // every close. A field that is empty or not a number is skipped and the stored value kept.
        val timeoutStr = mVBind.bluetoothTimeOut.text.toString()
        // toIntOrNull accepts any integer text, so "5" is stored as 5 and "-3" is stored as -3
        // without a range check, while "abc" or an empty field leaves the stored value unchanged.
        if (timeoutStr.toIntOrNull() != null) saveTimeOut(timeoutStr)
        val maxDetectionStr = mVBind.maxDetectionTime.text.toString()
        if (maxDetectionStr.toIntOrNull() != null) saveMaxDetectionTime(maxDetectionStr)

    }

}

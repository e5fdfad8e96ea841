/*
 * Shows developer toggles as yes/no radio pairs, each backed by a boolean preference. initWidget
 * marks tester mode on, sets Constants.isDevMode and calls initView, which checks one radio per
 * pair from the stored values. After that, onClick writes the preference for whichever radio was
 * tapped. Turning tester mode off resets most toggles to false and calls initView again, so the
 * radios show the reset values.
 */
package com.alretra.drone.devMode

import android.view.View
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityFortesterBinding
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils

class FortesterActivity : BaseActivity<BasePresenter, ActivityFortesterBinding>(),View.OnClickListener {

    /**
     * Runs as the base activity's setup hook. Besides wiring every radio to onClick, it has side
     * effects on entry: tester mode is saved as on and Constants.isDevMode is set true, whether or
     * not the user changes anything.
     */
    override fun initWidget() {
        initBar(mVBind.alterLayout)
        mVBind.back.setOnClickListener(this)
        // Written before initView reads it, so the tester-mode Yes radio is always checked when
        // the screen opens.
        PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_TESTER", true)
        initView()
        mVBind.openTestModeNo.setOnClickListener(this)
        mVBind.openTestModeYes.setOnClickListener(this)
        Constants.isDevMode = true
        mVBind.yuntaiNo.setOnClickListener(this)
        mVBind.yuntaiYes.setOnClickListener(this)
        mVBind.h2458No.setOnClickListener(this)
        mVBind.h2458Yes.setOnClickListener(this)
        mVBind.wifiNo.setOnClickListener(this)
        mVBind.wifiYes.setOnClickListener(this)
        mVBind.forceNo.setOnClickListener(this)
        mVBind.forceYes.setOnClickListener(this)
        mVBind.tofLogOpen.setOnClickListener(this)
        mVBind.tofLogClose.setOnClickListener(this)
        mVBind.allUpdateYes.setOnClickListener(this)
        mVBind.allUpdateNo.setOnClickListener(this)
        mVBind.rbSwitchAutomatic.setOnClickListener(this)
        mVBind.rbSwitchManual.setOnClickListener(this)
    }


    /**
     * Reads each key with default false, so an absent key checks the No, Close or Automatic radio.
     * Each branch checks exactly one radio of a pair and never unchecks the other.
     */
    fun initView() {
        if (PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)) {
            mVBind.openTestModeYes.isChecked = true
        } else {
            mVBind.openTestModeNo.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_YUNTAI_TEST", false)) {
            mVBind.yuntaiYes.isChecked = true
        } else {
            mVBind.yuntaiNo.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_24_OR_58G", false)) {
            mVBind.h2458Yes.isChecked = true
        } else {
            mVBind.h2458No.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("IGNORE_WAYPOINT_CONTROL", false)) {
            mVBind.wifiYes.isChecked = true
        } else {
            mVBind.wifiNo.isChecked = true
        }


        if (PreferencesUtils.getInstance().getBoolean("CLOSE_FORCE_UPDATE", false)) {
            mVBind.forceYes.isChecked = true
        } else {
            mVBind.forceNo.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("TOFLOG", false)) {
            mVBind.tofLogOpen.isChecked = true
        } else {
            mVBind.tofLogClose.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("ALL_FIRMWARE_UPDATE", false)) {
            mVBind.allUpdateYes.isChecked = true
        } else {
            mVBind.allUpdateNo.isChecked = true
        }
        // The mapping here is inverted: true checks Manual and false checks Automatic, matching
        // the writes in onClick.
        if (PreferencesUtils.getInstance().getBoolean("ALRETRA_SWITCH_23_G_24_G", false)) {
            mVBind.rbSwitchManual.isChecked = true
        } else {
            mVBind.rbSwitchAutomatic.isChecked = true
        }
    }
    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * Overrides the base status-bar setup: the bar is made translucent and the icon-colour helper
     * is given false.
     */
    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, false)
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    /**
     * Individual toggle clicks only persist the new value, since the tapped radio already shows
     * it. initView is rerun only after the two tester-mode branches.
     */
    override fun onClick(v: View?) {

        when(v?.id){
            // Back just closes the screen; every change was already saved by the click that made
            // it.
            R.id.back->{
                finish()
            }
            // Resets tester mode and the listed toggles to false together, then reruns initView so
            // every affected radio reflects the reset. ALL_FIRMWARE_UPDATE and
            // IGNORE_WAYPOINT_CONTROL are not written here and keep their stored values.
            R.id.openTestMode_no->{
                PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_TESTER", false)
                PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_YUNTAI_TEST", false)
                PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_WIFI_SET", false)
                PreferencesUtils.getInstance().putBoolean("CLOSE_FORCE_UPDATE", false)
                PreferencesUtils.getInstance().putBoolean("TOFLOG", false)
                PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_24_OR_58G", false)
                PreferencesUtils.getInstance().putBoolean("ALRETRA_SWITCH_23_G_24_G", false)
                initView()
            }
            // Turning tester mode on restores no other toggle; each keeps whatever value is
            // stored.
            R.id.openTestMode_yes->{
                PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_TESTER", true)
                initView()
            }

            R.id.yuntai_no->{
                PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_YUNTAI_TEST", false)
            }
            R.id.yuntai_yes->{
                PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_YUNTAI_TEST", true)
            }
            R.id.h2458_no->{
                PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_24_OR_58G", false)
            }
            R.id.h2458_yes->{
                PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_24_OR_58G", true)
            }
            R.id.wifi_no->{
                PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_WIFI_SET", false)
            }
            R.id.wifi_yes->{
                PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_WIFI_SET", true)
            }
            R.id.forceNo->{
                PreferencesUtils.getInstance().putBoolean("CLOSE_FORCE_UPDATE", false)
            }
            R.id.forceYes->{
                PreferencesUtils.getInstance().putBoolean("CLOSE_FORCE_UPDATE", true)
            }
            R.id.tofLogOpen->{
                PreferencesUtils.getInstance().putBoolean("TOFLOG", true)
            }
            R.id.tofLogClose->{
                PreferencesUtils.getInstance().putBoolean("TOFLOG", false)
            }

            R.id.allUpdateYes->{
                PreferencesUtils.getInstance().putBoolean("ALL_FIRMWARE_UPDATE", true)
            }
            R.id.allUpdateNo->{
                PreferencesUtils.getInstance().putBoolean("ALL_FIRMWARE_UPDATE", false)
            }


            R.id.rbSwitchManual->{
                PreferencesUtils.getInstance().putBoolean("ALRETRA_SWITCH_23_G_24_G",true)
            }
            R.id.rbSwitchAutomatic->{
                PreferencesUtils.getInstance().putBoolean("ALRETRA_SWITCH_23_G_24_G",false)
            }
        }

    }
}

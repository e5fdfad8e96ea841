package com.alretra.drone.h517A.view.setting

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alretra.drone.databinding.H517aSettingMainBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.aircraft.FlightDataFragment
import com.alretra.drone.h517A.view.setting.battery.BatterySettingFragment
import com.alretra.drone.h517A.view.setting.cloud.CloudSettingFragment
import com.alretra.drone.h517A.view.setting.commonSetting.OtherSettingFragment
import com.alretra.drone.h517A.view.setting.mapSetting.MapSettingFragment
import com.alretra.drone.h517A.view.setting.relayControl.WifiSignalSettingFragment
import com.alretra.drone.h517A.view.setting.remoteControl.RemoteControlFragment

/**
 * Aircraft settings of the flight screens: a tab column on the left (flight, gimbal, remote,
 * relay, battery, map, other) and the chosen setting page on the right. The "todo" extra
 * (H517Constant.TO_*_SET, or "yuntaiCalibration") picks the page shown first.
 */
class DroneSettingActivity : AppCompatActivity(), FlightDataFragment.OnCancelSettingDialog {

    private lateinit var mVBinding: H517aSettingMainBinding
    private var todo: String? = null
    private var currentTab: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVBinding = H517aSettingMainBinding.inflate(layoutInflater)
        setContentView(mVBinding.root)
        // This is null when the screen was opened without the extra. The first page is then the
        // flight page.
        todo = intent.getStringExtra("todo")

        mVBinding.flightParameterSettingsRBtn.setOnClickListener { showPage(it, FlightDataFragment()) }
        mVBinding.setCloundLay.setOnClickListener { showPage(it, CloudSettingFragment()) }
        mVBinding.remoteControlSettingsRBtn.setOnClickListener { showPage(it, RemoteControlFragment()) }
        mVBinding.relaysettingsRBtn.setOnClickListener { showPage(it, WifiSignalSettingFragment()) }
        mVBinding.batteryLay.setOnClickListener { showPage(it, BatterySettingFragment()) }
        mVBinding.mapSettingsRBtn.setOnClickListener { showPage(it, MapSettingFragment()) }
        mVBinding.otherSettingsRBtn.setOnClickListener { showPage(it, OtherSettingFragment()) }
        // The background view closes the screen, so a tap outside the panel dismisses it.
        mVBinding.bg.setOnClickListener { finish() }

        // Only on first creation. After recreation, the fragment manager restores the page that
        // was showing.
        if (savedInstanceState == null) {
            when (todo) {
                H517Constant.TO_REMOTE_SET, H517Constant.TO_CONNECT_SET ->
                    showPage(mVBinding.remoteControlSettingsRBtn, RemoteControlFragment())
                H517Constant.TO_MAP_SET -> showPage(mVBinding.mapSettingsRBtn, MapSettingFragment())
                H517Constant.TO_BATTERY_SET -> showPage(mVBinding.batteryLay, BatterySettingFragment())
                "yuntaiCalibration" -> showPage(mVBinding.setCloundLay, CloudSettingFragment())
                else -> showPage(mVBinding.flightParameterSettingsRBtn, FlightDataFragment())
            }
        }
    }

    /** Shows [page] in the content frame and marks [tab] as the selected one. */
    private fun showPage(tab: View, page: Fragment) {
        // Tapping the selected tab again keeps the existing page instead of replacing it with a
        // new one.
        if (currentTab === tab) return
        currentTab?.isSelected = false
        tab.isSelected = true
        currentTab = tab
        // The pages read the request (e.g. TO_CONNECT_SET) from their arguments.
        page.arguments = Bundle().apply { putString("todo", todo) }
        supportFragmentManager.beginTransaction()
            .replace(mVBinding.hbsSettingFLy.id, page)
            .commitAllowingStateLoss()
    }

    /**
     * Closing the flight page's dialog ends the whole screen rather than only the page.
     */
    override fun cancelDialog() {
        finish()
    }
}

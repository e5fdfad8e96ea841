/*
 * Shows three seek bars that set the vertical, horizontal and course speed limits as percentages,
 * kept in PreferencesUtils under the SETTING_MAX_* keys. onCreateView inflates the binding, gets
 * the drone from the application and calls initView, which attaches the listeners and then loads
 * the stored values through getPrefrence. Each bar's progress is 10 below the percentage shown and
 * stored, so progress 0 means 10%. A default button resets all three to 100%.
 */
package com.alretra.drone.h517A.view.setting.aircraft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener

import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.SettingMaxSpeedBinding
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone

/**
 * Description: 速度设置
 * Speed setting
 *
 */
class MaxSpeedFragment : SettingBaseFragment() {
    /**
     * Root of the inflated binding, returned from onCreateView.
     */
    private var view: View? = null
    var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    /**
     * Binding for the layout; null until onCreateView runs, so every access uses safe calls.
     */
    private var mView: SettingMaxSpeedBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = SettingMaxSpeedBinding.inflate(inflater, container, false)
        view = mView?.root
        // The cast assumes the hosting activity's application is a AlretraDroneApplication.
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone
        // initView must run after mView is assigned, since both listener setup and preference
        // loading go through the binding.
        initView()
        return view
    }

    private fun initView() {
        // 进度条从 0 开始，显示和保存的百分比比进度多 10
        mView?.verticalBar?.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            // Updates the label on every progress change, including changes made by code with
            // fromUser false, so the text follows the bar while dragging; e.g. progress 40 shows
            // 50%.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mView?.verticalSpeek?.text="${progress + 10}%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // The value is stored only when the user releases the bar, so a drag writes one
            // preference rather than one per step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progress = seekBar.progress + 10
                mView?.verticalSpeek?.text="${progress}%"
                PreferencesUtils.getInstance().putInt(
                    "SETTING_MAX_VERTICAL_SPEED",
                    progress
                )

            }
        })
        // Same scheme as the vertical bar, for the horizontal limit key.
        mView?.horizintalBar?.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mView?.horizintalSpeed?.text="${progress + 10}%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progress = seekBar.progress + 10
                mView?.horizintalSpeed?.text = "${progress}%"
                PreferencesUtils.getInstance().putInt(
                    "SETTING_MAX_HORIZINTAL_SPEED",
                    progress
                )
            }
        })
        mView?.courseBar?.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mView?.courseSpeek?.text = "${progress + 10}%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progress = seekBar.progress + 10
                mView?.courseSpeek?.text = "${progress}%"
                PreferencesUtils.getInstance().putInt(
                    "SETTING_MAX_COURSE_SPEED",
                    progress
                )
            }
        })
        // Loading runs after the listeners are attached, so the progress assignments also fire
        // onProgressChanged and set the same labels that getPrefrence writes directly.
        this.getPrefrence()
        mView?.cloudDefault?.setOnClickListener { v: View? -> setDefault() }
    }

    private fun getPrefrence() {
        //获取首选项
        val verticalSpeed = PreferencesUtils.getInstance().getInt(
            "SETTING_MAX_VERTICAL_SPEED",
            100
        )
        // The stored percentage minus 10 gives the progress; with nothing stored, the default 100
        // gives progress 90 and the label 100%.
        mView?.verticalBar?.progress = verticalSpeed - 10
        mView?.verticalSpeek?.text = "${verticalSpeed}%"
        val horizintalSpeed = PreferencesUtils.getInstance().getInt(
            "SETTING_MAX_HORIZINTAL_SPEED",
            100
        )
        mView?.horizintalBar?.progress = horizintalSpeed - 10
        mView?.horizintalSpeed?.text = "${horizintalSpeed}%"


        val courseSpeed = PreferencesUtils.getInstance().getInt(
            "SETTING_MAX_COURSE_SPEED",
            100
        )
        mView?.courseBar?.progress = courseSpeed-10
        mView?.courseSpeek?.text = "${courseSpeed}%"
    }

    /**
     * Writes 100 for all three keys and sets each bar to 90, which reads as 100 once the shift of
     * 10 is added back.
     */
    private fun setDefault() {
        PreferencesUtils.getInstance().putInt("SETTING_MAX_VERTICAL_SPEED", 100)
        mView?.verticalBar?.progress = 90
        mView?.verticalSpeek?.text = "100%"
        PreferencesUtils.getInstance().putInt("SETTING_MAX_HORIZINTAL_SPEED", 100)
        mView?.horizintalBar?.progress = 90
        mView?.horizintalSpeed?.text = "100%"
        PreferencesUtils.getInstance().putInt("SETTING_MAX_COURSE_SPEED", 100)
        mView?.courseBar?.progress = 90
        mView?.courseSpeek?.text = "100%"
    }
}

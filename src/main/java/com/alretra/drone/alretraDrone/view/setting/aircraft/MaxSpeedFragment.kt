/*
 * Shows three seek bars for maximum vertical, horizontal and course speed, stores each as a
 * percentage in preferences, and can reset all three to 100. onCreateView inflates the binding and
 * fetches the application's drone before initView wires the listeners. initView then calls
 * getPrefrence to load the saved values into the bars, so the binding must already exist. Bar
 * progress and the stored value differ by a fixed offset of 10: progress 0 means 10%, and a stored
 * 100 puts the bar at 90.
 */
package com.alretra.drone.alretraDrone.view.setting.aircraft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.SettingMaxSpeedBinding
import com.alretra.drone.alretraDrone.view.setting.SettingBaseFragment
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone

class MaxSpeedFragment : SettingBaseFragment() {

    /**
     * Held as nullable so every access goes through ?.; it stays null until onCreateView runs.
     */
    private var mView: SettingMaxSpeedBinding? = null

    private var drone: AlretraDrone? = null
    var app: AlretraDroneApplication? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.mView = SettingMaxSpeedBinding.inflate(inflater, container, false)
        val view: View = this.mView?.root!!
        // The cast throws if the fragment has no activity or the application is another type.
        this.app = activity?.application as AlretraDroneApplication
        this.drone = this.app?.drone
        initView()
        return view
    }


    private fun initView() {
        mView?.verticalBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Updates the label on every move, including moves set by code in getPrefrence, but
            // writes nothing; saving waits until the touch ends.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mView?.verticalSpeek?.text = "${progress + 10}%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // Persists only when the finger lifts, so one drag makes one write; for example,
            // progress 40 stores 50.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekBar.progress.apply {
                    val speed = this + 10
                    mView?.verticalSpeek?.text = "$speed%"
                    PreferencesUtils.getInstance()
                        .putInt("SETTING_MAX_VERTICAL_SPEED", speed)
                }
            }


        })

        // Follows the same pattern as the vertical bar, under its own preference key.
        mView?.horizintalBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mView?.horizintalSpeed?.text = "${progress + 10}%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekBar.progress.apply {
                    val speed = this + 10
                    mView?.horizintalSpeed?.text = "$speed%"
                    PreferencesUtils.getInstance()
                        .putInt("SETTING_MAX_HORIZINTAL_SPEED", speed)
                }
            }


        })

        mView?.courseBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mView?.courseSpeek?.text = "${progress + 10}%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekBar.progress.apply {
                    val speed = this + 10
                    mView?.courseSpeek?.text = "$speed%"
                    PreferencesUtils.getInstance()
                        .putInt("SETTING_MAX_COURSE_SPEED", speed)
                }

            }


        })
        // Runs after the listeners are set, so its progress assignments also fire
        // onProgressChanged and refresh the labels a second time.
        getPrefrence()

        mView?.cloudDefault?.setOnClickListener {
            setDefault()
        }
    }

    private fun getPrefrence() {
        PreferencesUtils.getInstance().apply {
            // A missing key falls back to 100, which gives progress 90.
            val verticalSpeed = getInt("SETTING_MAX_VERTICAL_SPEED", 100)
            mView?.verticalBar?.progress = verticalSpeed - 10
            mView?.verticalSpeek?.text="$verticalSpeed%"

            val horizintalSpeed =
                getInt("SETTING_MAX_HORIZINTAL_SPEED", 100)
            mView?.horizintalBar?.progress = horizintalSpeed - 10
            mView?.horizintalSpeed?.text="$horizintalSpeed%"

            val courseSpeed =
                getInt("SETTING_MAX_COURSE_SPEED", 100)
            mView?.courseBar?.progress = courseSpeed - 10
            mView?.courseSpeek?.text= "$courseSpeed%"
        }
    }

    /**
     * Writes 100 to each key and moves each bar to 90, matching the offset of 10 used in the
     * listeners and in getPrefrence.
     */
    private fun setDefault() {
        PreferencesUtils.getInstance()
            .putInt("SETTING_MAX_VERTICAL_SPEED", 100)
        mView?.verticalBar?.progress = 90
        mView?.verticalSpeek?.text = "100%"
        PreferencesUtils.getInstance()
            .putInt("SETTING_MAX_HORIZINTAL_SPEED", 100)
        mView?.horizintalBar?.progress = 90
        mView?.horizintalSpeed?.text = "100%"
        PreferencesUtils.getInstance()
            .putInt("SETTING_MAX_COURSE_SPEED", 100)
        mView?.courseBar?.progress = 90
        mView?.courseSpeek?.text = "100%"
    }

}

/*
 * Runs a map settings screen that loads saved map options into radio buttons and a seek bar, and
 * stores each change back through PreferencesUtils. onCreateView inflates the binding and takes
 * the drone from the application before calling initView, which wires the listeners and uses the
 * drone's model name. getPreference then checks the radio buttons to match the stored booleans.
 * The step buttons and the seek bar share seekbarValue and the "map_line_seekbar" key. addAirCraft
 * swaps between the main settings panel and a child map-type fragment, using slide animations and
 * switching the header.
 */
package com.alretra.drone.alretraDrone.view.setting.mapSetting

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RadioGroup
import android.widget.SeekBar

import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H501mSettingMapRansferBinding
import com.alretra.drone.alretraDrone.view.setting.SettingBaseFragment
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone

class H501MMapSettingFragment : SettingBaseFragment() {
    /**
     * Mirrors the stored "map_line_seekbar" value; the step buttons change it in fives and the
     * seek bar overwrites it when a drag ends.
     */
    internal var seekbarValue = 0
    private lateinit var mView: View
    /**
     * Nullable binding, reached only through safe calls everywhere except the root lookup in
     * onCreateView.
     */
    private var view: H501mSettingMapRansferBinding? = null
    private var drone: AlretraDrone? = null
    var app: AlretraDroneApplication? = null
    /**
     * Acts as the open/closed state of the map-type panel: non-null means open, and addAirCraft
     * branches on it.
     */
    private var mapTypeFragment: H501MMapTypeFragment? = null
    private var isChanging = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        view = H501mSettingMapRansferBinding.inflate(inflater, container, false)
        mView = view!!.root
        // Needs the fragment to be attached and the application to be an AlretraDroneApplication;
        // otherwise the !! or the cast throws.
        app = activity!!.application as AlretraDroneApplication
        // Must be set before initView, which dereferences drone with !! to read the selected
        // model.
        drone = app!!.drone
        initView()
        getPreference()
        // Same header call that addAirCraft makes when closing the panel, so the screen starts in
        // its closed-panel header form.
        setHead(mView, false, "", true)
        return mView
    }

    fun initView() {
        // Both step buttons share one listener, which branches on the clicked view's id.
        view?.add?.setOnClickListener(seebarListener)
        view?.reduce?.setOnClickListener(seebarListener)
        view?.setMapType?.setOnClickListener { addAirCraft() }
        // Each button gets its own radioClick instance. Calibration ids fall to its else branch
        // and only reload the radio states, because calibration is stored by onCheckedChange.
        view?.mapCalibrationRadioOpen?.setOnClickListener(radioClick())
        view?.mapCalibrationRadioClose?.setOnClickListener(radioClick())
        view?.mapCenterRadioOpen?.setOnClickListener(radioClick())
        view?.mapCenterRadioClose?.setOnClickListener(radioClick())
        view?.mapGuideRadioOpen?.setOnClickListener(radioClick())
        view?.mapGuideRadioClose?.setOnClickListener(radioClick())
        view?.alretraMapSeekbar?.setOnSeekBarChangeListener(mSseekarListener)
        view?.radioGroup1?.setOnCheckedChangeListener(onCheckedChange)
        view?.LngLatShow?.setOnClickListener(radioClick())
        view?.LngLatClose?.setOnClickListener(radioClick())
        setSeekBarValue()
        // Shows the latitude/longitude rows only for the listed model names; for any other model
        // their visibility stays as the layout defines it.
        val modeName = drone!!.airBaseParameters.airSelectMode
        if ("H717CK" == modeName || "H717CP" == modeName || "H211A" == modeName
            || "H117S" == modeName || "Zino-A" == modeName
        ) {
            view?.showLngLatLine?.visibility = View.VISIBLE
            view?.showLngLatLay?.visibility = View.VISIBLE
        }
    }

    fun getPreference() {
        val mapCalibrationRadioOpenCloses =
            PreferencesUtils.getInstance().getBoolean("mapCalibrationRadioOpenClose_207s", false)
        val mapCenterRadioOpenCloses =
            PreferencesUtils.getInstance().getBoolean("mapCenterRadioOpenClose_207s", false)
        val MapGuidesRadioOpenCloses =
            PreferencesUtils.getInstance().getBoolean("mapGuideRadioOpenClose", false)
        PreferencesUtils.getInstance().getInt("mapNormalSatelliteNightModel_207s", 1)
        val mLatitudeLongitude =
            PreferencesUtils.getInstance().getBoolean("SHOW_LATITUDE_LONGITUDE", false)
        // Every stored flag defaults to false, so with no saved preferences each "close" option
        // ends up checked.
        if (mapCalibrationRadioOpenCloses) {
            view?.mapCalibrationRadioOpen?.isChecked = true
        } else {
            view?.mapCalibrationRadioClose?.isChecked = true
        }
        if (!mapCenterRadioOpenCloses) {
            view?.mapCenterRadioClose?.isChecked = true
            view?.mapCenterRadioOpen?.isChecked = false
        } else {
            view?.mapCenterRadioOpen?.isChecked = true
            view?.mapCenterRadioClose?.isChecked = false
        }
        if (MapGuidesRadioOpenCloses) {
            view?.mapGuideRadioOpen?.isChecked = true
            view?.mapGuideRadioClose?.isChecked = false
        } else {
            view?.mapGuideRadioClose?.isChecked = true
            view?.mapGuideRadioOpen?.isChecked = false
        }
        if (mLatitudeLongitude) {
            view?.LngLatShow?.isChecked = true
            view?.LngLatClose?.isChecked = false
        } else {
            view?.LngLatShow?.isChecked = false
            view?.LngLatClose?.isChecked = true
        }
    }

    /**
     * Saves only the calibration choice; any other checked id in radioGroup1 is ignored.
     */
    private val onCheckedChange =
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.mapCalibrationRadioOpen -> PreferencesUtils.getInstance()
                    .putBoolean("mapCalibrationRadioOpenClose_207s", true)
                R.id.mapCalibrationRadioClose -> PreferencesUtils.getInstance()
                    .putBoolean("mapCalibrationRadioOpenClose_207s", false)
            }
        }

    private fun setSeekBarValue() {
        // Defaults to 50 when nothing is stored, then pushes the value into the seek bar so the
        // display always follows storage.
        seekbarValue = PreferencesUtils.getInstance().getInt("map_line_seekbar", 50)
        view?.alretraMapSeekbar?.progress = seekbarValue
    }

    /**
     * Steps by 5 and clamps to 0..100. For example, 98 + 5 = 103 becomes 100, and 3 - 5 = -2
     * becomes 0. The value is saved, then re-read and shown.
     */
    private val seebarListener = View.OnClickListener { v ->
        if (v.id == R.id.add) {
            seekbarValue += 5
            if (seekbarValue > 100) {
                seekbarValue = 100
            }
        } else if (v.id == R.id.reduce) {
            seekbarValue -= 5
            if (seekbarValue < 0) {
                seekbarValue = 0
            }
        }
        PreferencesUtils.getInstance().putInt("map_line_seekbar", seekbarValue)
        setSeekBarValue()
    }

    /**
     * Progress is stored only when a drag ends; onProgressChanged does nothing, so intermediate
     * positions are never saved.
     */
    var mSseekarListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isChanging = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekbarValue = seekBar.progress
                PreferencesUtils.getInstance().putInt("map_line_seekbar", seekBar.progress)
                isChanging = false
            }
        }

    // Toggles the map type panel: opens it when closed, animates it out when open.
    private fun addAirCraft() {
        // Opening: hides the main panel, shows the container and slides it in, then commits a new
        // child fragment into it. commitAllowingStateLoss does not throw if the state is already
        // saved.
        if (mapTypeFragment == null) {
            view?.mapSetView?.visibility = View.GONE
            view?.mapTypeFragment?.visibility = View.VISIBLE
            val parentActivity: Activity? = activity
            if (parentActivity != null) {
                val beginAnimation =
                    AnimationUtils.loadAnimation(parentActivity, R.anim.h501m_setting_in)
                view?.mapTypeFragment?.startAnimation(beginAnimation)
            }
            mapTypeFragment = H501MMapTypeFragment()
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.mapTypeFragment, mapTypeFragment!!)
                .commitAllowingStateLoss()
            setHead(mView, true, getString(R.string.setting_map_mode), true)
            // Rebinds the header back button so it closes the panel instead of leaving the screen.
            view?.h501mSettingHead?.settingBack?.setOnClickListener { addAirCraft() }
        } else {
            // Closing: the header resets at once, but if the activity is null nothing animates and
            // the child fragment stays in place with mapTypeFragment still set.
            setHead(mView, false, "", true)
            val parentActivity: Activity? = activity
            if (mapTypeFragment != null && parentActivity != null) {
                val beginAnimation =
                    AnimationUtils.loadAnimation(parentActivity, R.anim.h501m_setting_out)
                beginAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    // The child fragment is removed and the field cleared only when the slide-out
                    // ends. A tap during the animation therefore takes this branch again and
                    // restarts the slide-out.
                    override fun onAnimationEnd(animation: Animation) {
                        view?.mapTypeFragment?.visibility = View.GONE
                        val fragmentTransaction = childFragmentManager.beginTransaction()
                        mapTypeFragment?.let { fragmentTransaction.remove(it).commitAllowingStateLoss() }
                        mapTypeFragment = null
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                view?.mapTypeFragment?.startAnimation(beginAnimation)
                // The main panel reappears immediately and fades in while the container slides out
                // on top of it.
                view?.mapSetView?.visibility = View.VISIBLE
                val alphaAnimation =
                    AnimationUtils.loadAnimation(parentActivity, R.anim.h501m_setting_in_alpha)
                view?.mapSetView?.startAnimation(alphaAnimation)
            }
        }
    }

    /**
     * Stores the map-centre, guide-line and latitude/longitude choices from button clicks. Any
     * other id, such as the calibration buttons, re-applies all stored radio states through
     * getPreference.
     */
    inner class radioClick : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.mapCenterRadioOpen -> PreferencesUtils.getInstance()
                    .putBoolean("mapCenterRadioOpenClose_207s", true)
                R.id.mapCenterRadioClose -> PreferencesUtils.getInstance()
                    .putBoolean("mapCenterRadioOpenClose_207s", false)
                R.id.mapGuideRadioOpen -> PreferencesUtils.getInstance()
                    .putBoolean("mapGuideRadioOpenClose", true)
                R.id.mapGuideRadioClose -> PreferencesUtils.getInstance()
                    .putBoolean("mapGuideRadioOpenClose", false)
                R.id.LngLatShow -> PreferencesUtils.getInstance()
                    .putBoolean("SHOW_LATITUDE_LONGITUDE", true)
                R.id.LngLatClose -> PreferencesUtils.getInstance()
                    .putBoolean("SHOW_LATITUDE_LONGITUDE", false)
                else -> getPreference()
            }
        }
    }
}

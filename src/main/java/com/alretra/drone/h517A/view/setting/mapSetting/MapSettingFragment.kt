/*
 * Map settings page that reads stored values from PreferencesUtils to set its controls and writes
 * each change back. It has three on/off switches, a line seekbar and a map-mode dropdown. Each
 * switch click reads its stored boolean and passes the opposite to a setter, which swaps the icon
 * and saves the new value. Map mode is chosen from a SpinerPopWindow built from three string
 * resources. The chosen position is stored 1-based under Constants.H517A_MAP_MODE, and getUnit
 * turns it back into label text. Only the latitude/longitude switch also notifies the drone event
 * bus.
 */
package com.alretra.drone.h517A.view.setting.mapSetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517aSettingMapRansferBinding
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.adapter.SpinerPopWindow
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class MapSettingFragment : SettingBaseFragment(), OnSeekChangeListener {

    /**
     * Null until onCreateView inflates it; every use goes through ?. so earlier calls do nothing.
     */
    private var mVDBind: H517aSettingMapRansferBinding? = null
    private var drone: AlretraDrone? = null
    var app: AlretraDroneApplication? = null

    /**
     * List order fixes the stored map mode: position 0 is normal, 1 satellite, 2 satellite street.
     */
    private var parameterList: MutableList<String>? = null

    private var mSpinerPopWindowMap: SpinerPopWindow<String>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVDBind = H517aSettingMapRansferBinding.inflate(inflater, container, false)
        // mActivity comes from SettingBaseFragment; the cast throws if the application is any
        // other class.
        app = mActivity.application as AlretraDroneApplication
        drone = app?.drone
        initView()
        setHead(mVDBind?.root, false, "", true, false);


        // Close the map type dropdown when the page is scrolled or touched
        mVDBind?.mapSetView?.setOnTouchListener { v, event ->

            mSpinerPopWindowMap?.dismiss()

            // Returning false leaves the touch unconsumed, so the page still scrolls after the
            // popup is dismissed.
            false
        }
        return mVDBind?.root
    }

    private fun initView() {

        // Must run before the dropdown can open, since it creates mSpinerPopWindowMap; until then
        // the spinner click does nothing.
        initParameterList()

        getUnit()


        // Restoring goes through the same setters as clicks, so it rewrites each stored value and
        // sends the lat/lng event once on every page open.
        getPreference()


        mVDBind?.alretraMapSeekbar?.setOnSeekChangeListener(this)

        // Toggle: a stored true leads to setIsShowLatLng(false), which saves false; the next click
        // flips it back.
        mVDBind?.isLngLatShow?.setOnClickListener {
            if (PreferencesUtils.getInstance()
                    .getBoolean("SHOW_LATITUDE_LONGITUDE", false)
            ) {

                setIsShowLatLng(false)

            } else {

                setIsShowLatLng(true)

            }
        }

        mVDBind?.mapCalibrationRadioIsOpen?.setOnClickListener {
            if (PreferencesUtils.getInstance()
                    .getBoolean("mapCalibrationRadioOpenClose_517a", false)
            ) {
                setMapCalibrationRadioIsOpen(false)
            } else {
                setMapCalibrationRadioIsOpen(true)
            }
        }

        mVDBind?.mapCenterRadioIsOpen?.setOnClickListener {
            if (PreferencesUtils.getInstance()
                    .getBoolean("SETTING_MAP_CENTER_OPEN_CLOSE_517A", false)
            ) {
                setMapCenterIsOpen(false)
            } else {
                setMapCenterIsOpen(true)
            }
        }

        mVDBind?.mapModeSpiner?.setOnClickListener {
            // Width is read at click time, after layout, so the popup matches the spinner's
            // on-screen width.
            val width = mVDBind?.mapModeSpiner?.width
            LogX.e("---->  $width ")
            mSpinerPopWindowMap?.setWidth(width!!)
            mSpinerPopWindowMap?.setFocusable(false)
            mSpinerPopWindowMap?.setClippingEnabled(false)
            // Apart from an item click, the popup is dismissed by the mapSetView touch listener
            // and in onStop and onDestroy.
            mSpinerPopWindowMap?.showAsDropDown(mVDBind?.mapModeSpiner)
        }

    }

    private fun getPreference() {
        val mapCalibrationRadioOpenClose = PreferencesUtils.getInstance()
            .getBoolean("mapCalibrationRadioOpenClose_517a", false)

        val mapCenterRadioOpenClose = PreferencesUtils.getInstance()
            .getBoolean("SETTING_MAP_CENTER_OPEN_CLOSE_517A", false)

        val showLatLng = PreferencesUtils.getInstance()
            .getBoolean("SHOW_LATITUDE_LONGITUDE", false)


        setMapCalibrationRadioIsOpen(mapCalibrationRadioOpenClose)

        setMapCenterIsOpen(mapCenterRadioOpenClose)

        setIsShowLatLng(showLatLng)

        // With nothing saved yet, the bar starts at 50.
        val setSeekBarValue = PreferencesUtils.getInstance().getInt(
            "MAP_LINE_SEEKBER_517A", 50
        )

        LogX.e("setSeekBarValue:$setSeekBarValue")
        mVDBind?.alretraMapSeekbar?.setProgress(setSeekBarValue)

    }

    override fun onSeeking(seekParams: SeekParams?) {

    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
        LogX.e("onStartTrackingTouch  ${seekBar?.progress}")

    }

    /**
     * The value is saved only when the drag ends, not in onSeeking, so one drag writes a single
     * preference.
     */
    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
        LogX.e("onStopTrackingTouch  ${seekBar?.progress}")


        val intValue = seekBar?.progress as Int
        mVDBind?.alretraMapSeekbar?.setProgress(intValue)


        PreferencesUtils.getInstance()
            .putInt(
                "MAP_LINE_SEEKBER_517A",
                seekBar!!.progress
            )
    }

    /**
     * The preference is written before the event is sent, so the saved value already holds the new
     * state when HBS_SET_IS_SHOW_LATLNG goes out with an empty extra.
     */
    private fun setIsShowLatLng(showLatlon: Boolean) {

        if (showLatlon) {
            mVDBind?.isLngLatShow?.setImageResource(R.drawable.zino_grid_line_swith_off)
            PreferencesUtils.getInstance().putBoolean("SHOW_LATITUDE_LONGITUDE", true)

        } else {
            mVDBind?.isLngLatShow?.setImageResource(R.drawable.zino_grid_line_swith_on)
            PreferencesUtils.getInstance().putBoolean("SHOW_LATITUDE_LONGITUDE", false)

        }

        drone?.events?.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.HBS_SET_IS_SHOW_LATLNG,
            ""
        );

    }

    /**
     * Same pattern as setIsShowLatLng, but it sends no drone event; the value is only stored.
     */
    private fun setMapCalibrationRadioIsOpen(auto: Boolean) {

        if (auto) {
            mVDBind?.mapCalibrationRadioIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_off)
            PreferencesUtils.getInstance().putBoolean("mapCalibrationRadioOpenClose_517a", true)

        } else {
            mVDBind?.mapCalibrationRadioIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_on)
            PreferencesUtils.getInstance()
                .putBoolean("mapCalibrationRadioOpenClose_517a", false)

        }

    }

    /**
     * The map-centre switch stores its state under its own key, with the same icon handling as the
     * other two switches.
     */
    private fun setMapCenterIsOpen(auto: Boolean) {

        if (auto) {
            mVDBind?.mapCenterRadioIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_off)
            PreferencesUtils.getInstance()
                .putBoolean("SETTING_MAP_CENTER_OPEN_CLOSE_517A", true)

        } else {
            mVDBind?.mapCenterRadioIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_on)
            PreferencesUtils.getInstance()
                .putBoolean("SETTING_MAP_CENTER_OPEN_CLOSE_517A", false)

        }

    }


    private fun initParameterList() {
        parameterList = ArrayList()

        parameterList?.add(getString(R.string.setting_map_normal_model))
        parameterList?.add(getString(R.string.setting_map_satellite_model))
        parameterList?.add(getString(R.string.setting_map_type_satellite_street))

        // The popup lists the strings in this order and reports clicks by position to
        // itemClickListener.
        mSpinerPopWindowMap = SpinerPopWindow(mActivity, parameterList, itemClickListener)


    }

    /**
     * i is the clicked row's position in parameterList, so the label and the stored mode come from
     * the same index.
     */
    private val itemClickListener = AdapterView.OnItemClickListener { adapterView, view, i, l ->
        mSpinerPopWindowMap?.dismiss()

        mVDBind?.mapModeSpiner?.setText(parameterList?.get(i))

        // Stored map mode is 1-based
        var idx = i + 1
        LogX.e("选择的地图类型" + idx)
        // Example: tapping the satellite row (i = 1) stores 2, which getUnit later shows as the
        // satellite label.
        PreferencesUtils.getInstance().putInt(Constants.H517A_MAP_MODE, idx)


    }


    /**
     * Dismissing here stops the popup from staying on screen after the page is no longer visible.
     */
    override fun onStop() {
        mSpinerPopWindowMap?.dismiss()
        super.onStop()
    }

    override fun onDestroy() {
        mSpinerPopWindowMap?.dismiss()
        super.onDestroy()
    }


    private fun getUnit() {
        // With no saved mode the default is 1, so the spinner shows the normal map label.
        val unit = PreferencesUtils.getInstance().getInt(Constants.H517A_MAP_MODE, 1)

        LogX.e("地图类型" + unit)
        // A stored value outside 1..3 matches no branch, so the spinner keeps its text from the
        // layout.
        when (unit) {
            1 -> {
                mVDBind?.mapModeSpiner?.setText(getString(R.string.setting_map_normal_model))
            }
            2 -> {
                mVDBind?.mapModeSpiner?.setText(getString(R.string.setting_map_satellite_model))
            }

            3 -> {
                mVDBind?.mapModeSpiner?.setText(getString(R.string.setting_map_type_satellite_street))
            }

        }

    }
}

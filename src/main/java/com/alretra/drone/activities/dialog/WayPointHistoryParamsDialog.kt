/*
 * Shows a full-screen dialog for editing one waypoint's altitude, auto-photo switch, gimbal yaw
 * and pitch, with a delete button. A Builder collects the activity, index, distance text, mission
 * item and delete listener, and the dialog reads all of them from it. initWidget loads the
 * altitude ceiling from preferences before binding the widgets. Every widget listener writes
 * straight into the AirWaypointh given to setData, so edits apply to that object as they are made,
 * with no confirm step.
 */
package com.alretra.drone.activities.dialog

import androidx.fragment.app.FragmentActivity
import com.alretra.drone.R
import com.alretra.drone.activities.mvp.alretra3Base.Alretra3BaseDialog
import com.alretra.drone.databinding.DialogWaypointHistoryParamsBinding
import com.alretra.drone.helpers.units.Altitude
import com.alretra.drone.alretraDrone.variables.mission.AirMissionItem
import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirWaypointh
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import java.util.Locale

class WayPointHistoryParamsDialog(private var mBuilder: Builder) :
    Alretra3BaseDialog<DialogWaypointHistoryParamsBinding>(mBuilder.activity, R.style.CommonDialogStyle) {

    /**
     * Upper bound of the altitude slider in meters, first taken from preferences and then raised
     * in initDialog if the waypoint already sits higher.
     */
    var maxAlititude = 0F

    private fun getPreferences() {
        // Reads the max height setting (default 500) and turns it into a float, so a stored 500
        // becomes 500.0.
        val waypointStayTime = PreferencesUtils.getInstance()
            .getInt("WaypointMaxStayTime_117a", 30)
            .toString().uppercase(Locale.getDefault()).toString()
        val maxHeight = PreferencesUtils.getInstance()
            .getInt("MaxHeight_117a", 500)
            .toString().uppercase(Locale.getDefault()).toString()
        maxAlititude = maxHeight.toFloat()
    }

    override fun initViewBinding(): DialogWaypointHistoryParamsBinding {
        return DialogWaypointHistoryParamsBinding.inflate(inflater)

    }

    private fun initDialog(){
        // Throws if setData was never called or was given something other than an AirWaypointh.
        val data=(mBuilder.airMissionItem as AirWaypointh)
        val curAlti=data.altitude.valueInMeters().toFloat()
        // Keeps the slider range wide enough for the stored value: with a 500 m limit and a
        // waypoint at 620 m, the range becomes 5..620.
        if (maxAlititude<curAlti){
            maxAlititude=curAlti
        }
        binding.WaypointIndex.text=mBuilder.index.toString()
        binding.DistanceValue.text=mBuilder.distanceStr
        binding.altitudeView.setMinMaxInc(5.0,maxAlititude.toDouble(),1.0)
        binding.altitudeView.setValue(data.altitude.valueInMeters())
        binding.altitudeView.setOnChangedListener {
            // Clamps at the 5 m floor, storing 5.0 and resetting the view so the model and the
            // display agree.
            if (binding.altitudeView.value <= 5.0) {
                data.altitude = Altitude(5.0)
                binding.altitudeView.setValue(5.0)
            } else {
                data.altitude = Altitude(binding.altitudeView.value)
            }
        }
        // The selected state mirrors isAutoPhoto; a drawable is set here only when auto-photo is
        // on, otherwise the layout's own image stays.
        binding.autoPhotoSet.isSelected = data.isAutoPhoto
        if (data.isAutoPhoto) {
            binding.autoPhotoSet.setImageResource(R.drawable.zino_grid_line_swith_off)
        }
        // Each tap flips the selection and swaps the drawable, then copies the new state into the
        // waypoint.
        binding.autoPhotoSet.setOnClickListener {
            if (binding.autoPhotoSet.isSelected) {
                binding.autoPhotoSet.isSelected = false
                binding.autoPhotoSet.setImageResource(R.drawable.zino_grid_line_swith_on)
            } else {
                binding.autoPhotoSet.isSelected = true
                binding.autoPhotoSet.setImageResource(R.drawable.zino_grid_line_swith_off)
            }
            data.isAutoPhoto = binding.autoPhotoSet.isSelected
        }

        //云台偏航角
        binding.cloudSetRudder.setMinMaxInc(0.0, 360.0 * 100, 1.0)
        // The view works in hundredths of the yaw (range 0..36000), so a yaw of 12.34 shows as
        // 1234, and the listener passes the value with 100 to Utils.divide to write it back.
        binding.cloudSetRudder.value = data.yaw * 100
        binding.cloudSetRudder.setOnChangedListener {
            data.yaw=
                Utils.divide(binding.cloudSetRudder.value, 100.0)
        }
        //俯仰角
        binding.gimbalAngle.setMinMaxInc(0.0, 90.0 * 100, 1.0)
        // Unlike yaw, the pitch is passed unscaled and written back truncated to Int, so 45.7 is
        // stored as 45.
        binding.gimbalAngle.value = data.gimbalAngle.toDouble()
        binding.gimbalAngle.setOnChangedListener {
            data.gimbalAngle = binding.gimbalAngle.value.toInt()
        }



        // Closing only dismisses the dialog; changes were already written to the waypoint.
        binding.space.setOnClickListener {
            dismiss()
        }
        binding.deleteBtn.setOnClickListener {
            // Throws if addClickListener was never called; the dialog does not dismiss itself
            // here.
            mBuilder.clickListener!!.doDelete()
        }
    }
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initWidget() {
        // Must run before initDialog, which reads maxAlititude to set the slider range.
        getPreferences()
        initDialog()
    }


    /*
      建造者模式
     */
    class Builder(val activity: FragmentActivity) {
        var index=0
        var distanceStr=""
        /**
         * Only setData can assign this.
         */
        var airMissionItem: AirMissionItem? = null
            private set
        var clickListener: OnCommonClickListener? = null
            private set

        fun setIndex(temp:Int):Builder{
            this.index=temp
            return this
        }

        fun setDistanceStr(formatStr:String):Builder{
            this.distanceStr=formatStr
            return this
        }
        fun addClickListener(mOnCommonClickListener: OnCommonClickListener): Builder {
            this.clickListener = mOnCommonClickListener
            return this
        }

        fun setData(data: AirMissionItem): Builder {
            this.airMissionItem = data
            return this
        }

        fun build(): WayPointHistoryParamsDialog {
            return WayPointHistoryParamsDialog(this)
        }
    }

    /**
     * Implemented by the caller to carry out deletion of the waypoint.
     */
    interface OnCommonClickListener {
        fun doDelete()
    }
}

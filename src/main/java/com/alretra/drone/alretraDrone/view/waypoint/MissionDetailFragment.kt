/*
 * Builds the detail panel for one mission item, which is given through newInstance before the view
 * is made. It shows the item's number in the app's air mission. Depending on the item's type, it
 * binds up to three sliders whose listeners write straight into the item, so the item changes as
 * each slider moves. With no item, the layout is shown as inflated. The view binding lives only
 * between onCreateView and onDestroyView.
 */
package com.alretra.drone.alretraDrone.view.waypoint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.alretraDrone.variables.mission.AirMissionItem
import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirSpatialCoordItem
import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirWaypointh
import com.alretra.drone.helpers.units.Altitude
import com.alretra.drone.helpers.units.Speed
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.databinding.AlretraFragmentEditorDetailWaypointBinding
import com.bridalor.application.AlretraApplication

/**
 * 航点详情: the panel of the waypoint picked on the map, with its number in the mission and, for
 * a spatial item, its altitude and speed; its sliders set the waypoint's height (5 m up to
 * MaxHeight_117a), speed (1-15 m/s) and stay time (up to WaypointMaxStayTime_117a s). Hosts that
 * follow the item's type implement OnWayPointTypeChangeListener.
 */
class MissionDetailFragment : Fragment() {

    interface OnWayPointTypeChangeListener {
        fun onWaypointTypeChanged(newItem: AirMissionItem?, oldItem: AirMissionItem?)
        fun onWayPointTypeChangeLantener(type: Int)
    }

    private var item: AirMissionItem? = null
    private var mVBind: AlretraFragmentEditorDetailWaypointBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AlretraFragmentEditorDetailWaypointBinding.inflate(inflater, container, false)
        mVBind = binding
        val current = item
        if (current != null) {
            val app = AlretraApplication.getApplication() as AlretraDroneApplication
            binding.WaypointIndex.text = app.airMission.getNumber(current).toString()
            if (current is AirSpatialCoordItem) {
                // The type label is the item's runtime class name.
                binding.WaypointType.text = current.javaClass.simpleName
                binding.alretraFlySpeedText.text = current.speed.toString()
                binding.DistanceValue.text = current.altitude.toString()
                val prefs = PreferencesUtils.getInstance()
                // The altitude range runs from 5 up to the stored maximum, or 500 when none is
                // stored, in steps of 1.
                binding.altitudeView.setMinMaxInc(5.0, prefs.getInt("MaxHeight_117a", 500).toDouble(), 1.0)
                binding.altitudeView.setValue(current.altitude.valueInMeters())
                // Each change replaces the item's altitude with a new Altitude of the slider
                // value.
                binding.altitudeView.setOnChangedListener { current.altitude = Altitude(binding.altitudeView.value) }
                // Speed runs from 1 to 15 in half steps.
                binding.waypointSpeed.setMinMaxInc(1.0, 15.0, 0.5)
                binding.waypointSpeed.setValue(current.speed.valueInMeters())
                binding.waypointSpeed.setOnChangedListener { current.speed = Speed(binding.waypointSpeed.value) }
            }
            // A separate check, not an else, so an item of both types gets all three sliders.
            if (current is AirWaypointh) {
                // Stay time runs from 0 to the stored maximum, or 30 when none is stored, in steps
                // of 1.
                binding.waypointDelay.setMinMaxInc(0.0, PreferencesUtils.getInstance().getInt("WaypointMaxStayTime_117a", 30).toDouble(), 1.0)
                binding.waypointDelay.setValue(current.delay)
                binding.waypointDelay.setOnChangedListener { current.delay = binding.waypointDelay.value }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Released so the fragment holds no views after they are destroyed.
        mVBind = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(item: AirMissionItem): MissionDetailFragment = MissionDetailFragment().also { it.item = item }
    }
}

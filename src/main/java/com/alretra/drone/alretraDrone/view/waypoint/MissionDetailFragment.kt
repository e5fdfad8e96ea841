package com.alretra.drone.alretraDrone.view.waypoint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.alretraDrone.variables.mission.AirMissionItem
import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirSpatialCoordItem
import com.alretra.drone.databinding.AlretraFragmentEditorDetailWaypointBinding
import com.bridalor.application.AlretraApplication

/**
 * 航点详情: the panel of the waypoint picked on the map, with its number in the mission and, for
 * a spatial item, its altitude and speed. Hosts that follow the item's type implement
 * OnWayPointTypeChangeListener.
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
                binding.WaypointType.text = current.javaClass.simpleName
                binding.alretraFlySpeedText.text = current.speed.toString()
                binding.DistanceValue.text = current.altitude.toString()
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        mVBind = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(item: AirMissionItem): MissionDetailFragment = MissionDetailFragment().also { it.item = item }
    }
}

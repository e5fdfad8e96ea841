/*
 * Lets the user pick one of three map styles, storing the code in preferences and marking the
 * matching control. On creation the stored code, or 1 when unset, is marked without being sent
 * anywhere. A tap stores the code, marks it, and then informs the host activity only if it
 * implements EditMapTypeFragment.RockMapTypeListener.
 */
package com.alretra.drone.alretraDrone.view.setting.mapSetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.databinding.H501mSettingMapTypeBinding
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils

/**
 * Map style panel of the map settings: normal (1), satellite (2) or night (3), the codes kept
 * under H517A_MAP_MODE. A choice is stored, marked, and passed to the flight screen when it
 * listens for map types.
 */
class H501MMapTypeFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the safe calls make marks outside that
     * span do nothing.
     */
    private var view: H501mSettingMapTypeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        view = H501mSettingMapTypeBinding.inflate(inflater, container, false)
        view?.mapNormalModel?.setOnClickListener { chooseMapType(1) }
        view?.mapSatelliteModel?.setOnClickListener { chooseMapType(2) }
        view?.mapNightModel?.setOnClickListener { chooseMapType(3) }
        // A stored code outside 1..3 leaves all three controls unmarked.
        showMapType(PreferencesUtils.getInstance().getInt(Constants.H517A_MAP_MODE, 1))
        return view?.root
    }

    /**
     * Store, mark, then notify: a listener that reads the preference already sees the new code.
     */
    private fun chooseMapType(type: Int) {
        PreferencesUtils.getInstance().putInt(Constants.H517A_MAP_MODE, type)
        showMapType(type)
        (activity as? EditMapTypeFragment.RockMapTypeListener)?.maptype(type)
    }

    private fun showMapType(type: Int) {
        // At most one control is selected at a time, because each compares against a different
        // code.
        view?.mapNormalModel?.isSelected = type == 1
        view?.mapSatelliteModel?.isSelected = type == 2
        view?.mapNightModel?.isSelected = type == 3
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views while the fragment itself may live on.
        view = null
    }
}

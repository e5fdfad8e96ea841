/*
 * onCreateView() inflates the binding, registers the fragment as a drone listener, wires the copy
 * and import clicks, and fills the page once with showRID(). Heartbeat and SN events re-run
 * showRID() on the UI thread. onDestroyView() unregisters and drops the binding, and showRID()
 * returns early once the binding is gone.
 */
package com.alretra.drone.RID.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.CopyUtils
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.RID.bean.RIDData
import com.alretra.drone.databinding.H517aSettingRemotelyRidBinding
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType

/**
 * Remote ID page of the aircraft settings: the module's model, serial number (copyable), version,
 * operator ID and whether its broadcast is on, refreshed on every RID heartbeat and SN answer.
 * The operator-ID import is offered in the EU region, the Japanese registration import in Japan.
 */
class RIDFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener {
    private var mView: H517aSettingRemotelyRidBinding? = null
    private var drone: AlretraDrone? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = H517aSettingRemotelyRidBinding.inflate(inflater, container, false)
        drone = (activity?.application as AlretraDroneApplication).drone
        drone?.events?.addDroneListener(this)
        // Copies only a non-empty SN; with none known the tap does nothing and shows no toast.
        mView?.tvRIDSNCopy?.setOnClickListener {
            val sn = drone?.ridData?.getRIDSN()
            if (!TextUtils.isEmpty(sn)) {
                CopyUtils.copyStringToClipBoard(activity, sn)
                ToastUitl.showShort(R.string.rid_sn_copied)
            }
        }
        mView?.llOperatorImport?.setOnClickListener {
            startActivity(Intent(activity, RIDOperatorImportActivity::class.java))
        }
        mView?.llJARIDImport?.setOnClickListener {
            startActivity(Intent(activity, JaRIDLoginActivity::class.java))
        }
        showRID()
        return mView?.root
    }

    private fun showRID() {
        // Returns without touching views when there is no drone or RID data yet, or when the view
        // has been destroyed.
        val rid = drone?.ridData ?: return
        val v = mView ?: return
        v.tvRIDModelName.text = rid.getRIDModeName()
        v.tvRIDSNCode.text = rid.getRIDSN()
        v.tvRIDVer.text = rid.getRIDVer()
        v.tdRIDOperatorID.text = rid.getRIDOperatorID()
        // Exactly one of the three state labels is visible: installed and open shows tvOpen,
        // installed and closed shows tvClose, and not installed shows tvUnknow whatever the open
        // flag says.
        v.tvOpen.visibility = if (rid.isRIDIsInstalled() && rid.isRIDIsOpen()) View.VISIBLE else View.GONE
        v.tvClose.visibility = if (rid.isRIDIsInstalled() && !rid.isRIDIsOpen()) View.VISIBLE else View.GONE
        v.tvUnknow.visibility = if (rid.isRIDIsInstalled()) View.GONE else View.VISIBLE
        // A region that is neither of these two hides both import rows and their divider views.
        val eu = rid.getReginID() == RIDData.COUNTRY_REGION.COUNTRY_REGION_EUROPEAN_UNION.value()
        val jp = rid.getReginID() == RIDData.COUNTRY_REGION.COUNTRY_REGION_JP.value()
        v.llOperatorImport.visibility = if (eu) View.VISIBLE else View.GONE
        v.vOperatorImport.visibility = if (eu) View.VISIBLE else View.GONE
        v.llJARIDImport.visibility = if (jp) View.VISIBLE else View.GONE
        v.vJARIDImport.visibility = if (jp) View.VISIBLE else View.GONE
    }

    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, mObject: Any?) {
        when (event) {
            // Drone events arrive off the UI thread; both event types trigger the same full
            // refresh.
            DroneEventsType.ALRETRA_RID_HB, DroneEventsType.HBS_GET_RID_SN ->
                activity?.runOnUiThread { showRID() }
            else -> {}
        }
    }

    override fun onDestroyView() {
        drone?.events?.removeDroneListener(this)
        // Clearing the binding makes any refresh still queued on the UI thread return early in
        // showRID().
        mView = null
        super.onDestroyView()
    }
}

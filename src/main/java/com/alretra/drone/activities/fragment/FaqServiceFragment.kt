/*
 * initWidget() attaches one shared listener to the two active tiles and hides the seven other
 * tiles and the web view. Each tap first passes a repeat-tap check, then a login check, and only
 * then is sent by view id to its screen.
 */
package com.alretra.drone.activities.fragment

import android.os.Bundle
import android.view.View

import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.R
import com.alretra.drone.activities.home.CaseSystemHomeActivity
import com.alretra.drone.activities.noFlyCancel.NoFlyCancelApplyActivity
import com.alretra.drone.databinding.FragmentFaqServiceBinding
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils

/**
 * The service page of the home service tab: tiles leading to the case system and to the no-fly
 * zone unlock applications. Both need a logged-in user; without one the tile opens the login
 * screen. Tiles whose screens this program does not hold stay hidden.
 */
class FaqServiceFragment : BaseFragment<BasePresenter, FragmentFaqServiceBinding>() {

    override fun initPresenter(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        mVBind.rlCaseSystem.setOnClickListener(onClick)
        mVBind.rlNoFlyCancelApply.setOnClickListener(onClick)
        // These seven tiles and the web root are always hidden, so only the case system and no-fly
        // tiles can be tapped.
        for (tile in listOf(
            mVBind.rlCheckMaintenanceProgressRoot, mVBind.rlExperienceMachineRoot,
            mVBind.rlMaintenanceInspection, mVBind.rlOnlineCustomerServiceRoot,
            mVBind.rlSelfServiceRepairServiceRoot, mVBind.rlTradeInRoot, mVBind.rlWorryFreeSwapRoot
        )) {
            tile.visibility = View.GONE
        }
        mVBind.webFaqServiceRoot.visibility = View.GONE
    }

    private val onClick = View.OnClickListener { view ->
        if (AntiShake.check(view.id)) {
            return@OnClickListener
        }
        // With no stored user info, either tile opens the login screen instead of its own screen.
        if (PreferencesUtils.getInstance().getPrefUserInfo() == null) {
            openActivity(Utils.loginActivityClass())
            return@OnClickListener
        }
        // Only the two ids given this listener can reach here; any other id does nothing.
        when (view.id) {
            R.id.rlCaseSystem -> openActivity(CaseSystemHomeActivity::class.java)
            R.id.rlNoFlyCancelApply -> openActivity(NoFlyCancelApplyActivity::class.java)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): FaqServiceFragment {
            val fragment = FaqServiceFragment()
            // Starts with empty arguments, so nothing is passed into the fragment.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}

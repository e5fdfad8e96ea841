/*
 * Shows a list of zones loaded from a raw resource and returns the one the user picks to the
 * caller. The code from the launching Intent preselects a matching zone and is highlighted through
 * ZoneListAdapter. Tapping a row moves the highlight and enables the save button. Save returns the
 * chosen ZoneBean under the "chooseZone" key through setResultOk.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivitySelectZoneBinding
import com.alretra.drone.alretraDrone.api.bean.ZoneBean
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.ucenter.newUserCenter.adapter.ZoneListAdapter

/**
 * 新版选择地域
 */
class SelectZoneActivity : BaseActivity<BasePresenter, ActivitySelectZoneBinding>() {
    /**
     * Set from the Intent code when it matches a zone, and again on every row tap; save stays
     * disabled until a tap, so this is always assigned before it is bundled.
     */
    lateinit var chooseZone: ZoneBean
    var code: String? = ""
    override fun initWidget() {
        mVBind.normalHeadLayout.headTitle.text = getString(R.string.h_select_zone)
        code = intent.getStringExtra("code")
        val inputStream = resources.openRawResource(R.raw.coutrycode)
        val zones = FileUtils.getZoneDatas(inputStream)
        // The loop has no break, so if codes repeat, the last matching zone wins.
        for (zone in zones) {
            if (code == zone.code) chooseZone = zone
        }
        val zoneListAdapter = ZoneListAdapter(this, zones)
        mVBind.zoneList.adapter = zoneListAdapter
        mVBind.zoneList.setOnItemClickListener { adapterView, view, position, id ->
            zoneListAdapter.setCurrent(zones[position].code)
            chooseZone = zones[position]
            zoneListAdapter.notifyDataSetChanged()
            mVBind.normalHeadLayout.headSave.isEnabled = true
            mVBind.normalHeadLayout.headSave.setTextColor(ContextCompat.getColor(this, R.color.color_535f75))
        }
        zoneListAdapter.setCurrent(code)
        mVBind.normalHeadLayout.headBack.setOnClickListener { finish() }
        mVBind.normalHeadLayout.headSave.visibility = View.VISIBLE
        // Save stays disabled and greyed until a row is tapped, so pressing it without choosing a
        // zone does nothing.
        mVBind.normalHeadLayout.headSave.isEnabled = false
        mVBind.normalHeadLayout.headSave.setTextColor(ContextCompat.getColor(this, R.color.air_line_color))
        mVBind.normalHeadLayout.headSave.text = getString(R.string.save)
        mVBind.normalHeadLayout.headSave.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("chooseZone", chooseZone)
            setResultOk(bundle)
        }
    }

    override fun initPreData(): BasePresenter? {
        return null
    }
}

/*
 * Feeds NoFlyCancelApplyActivity a page of three applications straight through applyRecordInfo,
 * one with status 0 and two with status 1. It checks that the list shows all three, and only the
 * two with status 1 once the tab at position 2 is tapped.
 */
package com.alretra.drone.activities.noFlyCancel

import androidx.recyclerview.widget.RecyclerView
import com.alretra.drone.R
import com.alretra.drone.activities.bean.NoFlyApplyRecordBean
import com.alretra.drone.utils.preference.PreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The unlock-application list: each tab shows the applications of its status only. */
@RunWith(RobolectricTestRunner::class)
class NoFlyCancelApplyActivityTest {

    /**
     * Builds one application with fixed fields; only status differs between rows, so only the tab
     * filter can change the count.
     */
    private fun record(status: Int) = NoFlyApplyRecordBean.DataBeanX.DataBean().apply {
        this.status = status
        device_model = "H117S"
        fc_sn = "SN1"
        create_time = "2026-01-01"
        region_name = "area"
        valid_start = "2026-01-01"
        valid_end = "2026-01-02"
    }

    @Test
    fun tabsFilterTheApplicationsByStatus() {
        // A signed-in user with id 7 is stored before the screen is built.
        PreferencesUtils.getInstance().putString("USERBEAN", "{\"id\":\"7\"}")
        val activity = Robolectric.buildActivity(NoFlyCancelApplyActivity::class.java).setup().get()
        activity.applyRecordInfo(NoFlyApplyRecordBean().apply {
            code = 1
            data = NoFlyApplyRecordBean.DataBeanX().apply {
                current_page = 1
                per_page = 10
                total = 3
                data = listOf(record(0), record(1), record(1))
            }
        })
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(3, list.adapter!!.itemCount)

        // tab 2, "passed": status 1
        val tabs = activity.findViewById<RecyclerView>(R.id.tab)
        // The tab RecyclerView is measured and laid out by hand so that it creates view holders;
        // without this, findViewHolderForAdapterPosition returns null.
        tabs.measure(0, 0)
        tabs.layout(0, 0, 1200, 100)
        tabs.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Runs the tab click's posted work before the list is counted again.
        ShadowLooper.idleMainLooper()
        assertEquals(2, list.adapter!!.itemCount)
    }
}

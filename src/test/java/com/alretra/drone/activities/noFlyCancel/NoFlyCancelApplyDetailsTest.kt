/*
 * Drives the no-fly cancel list screen through one approved record and then the details screen it
 * opens, all inside Robolectric. applyRecordInfo hands the list a one-page result directly, and
 * the RecyclerView is laid out by hand so that its first row exists. The review click on that row
 * yields an intent, and that intent builds the details activity. The cancel click is then expected
 * to end in a toast, with the details screen left open.
 */
package com.alretra.drone.activities.noFlyCancel

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alretra.drone.R
import com.alretra.drone.activities.bean.NoFlyApplyRecordBean
import com.alretra.drone.utils.preference.PreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * An application's review button opens its details; an approved unlock cannot be cancelled while
 * no drone is connected (its file may have to be removed from the drone).
 */
@RunWith(RobolectricTestRunner::class)
class NoFlyCancelApplyDetailsTest {

    @Test
    fun reviewOpensTheDetailsAndCancelNeedsTheDrone() {
        // Stored before either activity is built, so the user entry is already present whenever
        // the screens read it; only an id is given.
        PreferencesUtils.getInstance().putString("USERBEAN", "{\"id\":\"7\"}")
        val list = Robolectric.buildActivity(NoFlyCancelApplyActivity::class.java).setup().get()
        // With total 1 and per_page 10 this is the only page, and it holds the single record whose
        // review button is clicked below.
        list.applyRecordInfo(NoFlyApplyRecordBean().apply {
            code = 1
            data = NoFlyApplyRecordBean.DataBeanX().apply {
                current_page = 1
                per_page = 10
                total = 1
                data = listOf(NoFlyApplyRecordBean.DataBeanX.DataBean().apply {
                    id = 12
                    status = 1
                    device_model = "H117S"
                    fc_sn = "SN1"
                    create_time = "2026-01-01 10:00:00"
                    region_name = "area"
                    valid_start = "2026-01-01"
                    valid_end = "2026-01-02"
                })
            }
        })
        val records = list.findViewById<RecyclerView>(R.id.recyclerView)
        // Robolectric draws no frames, so the list is measured and laid out by hand; without this,
        // findViewHolderForAdapterPosition(0) returns null and the !! throws.
        records.measure(0, 0)
        records.layout(0, 0, 1200, 2000)
        records.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.review).performClick()

        // The review click only records the intent under Robolectric; replaying it builds the
        // details screen with whatever extras the list put in it.
        val intent = shadowOf(list).nextStartedActivity
        val details = Robolectric.buildActivity(NoFlyCancelApplyDetailsActivity::class.java, intent).setup().get()
        assertEquals("区域名称：area", details.findViewById<TextView>(R.id.areaName).text.toString())
        assertEquals("已通过", details.findViewById<TextView>(R.id.status).text.toString())
        // No picture of the area: no button to view one.
        assertEquals(View.GONE, details.findViewById<View>(R.id.reviewBtn).visibility)

        details.findViewById<View>(R.id.cancelBtn).performClick()
        // The toast may be posted to the main looper, so the looper is drained before the latest
        // toast is read.
        ShadowLooper.idleMainLooper()
        assertEquals(details.getString(R.string.disconnected), ShadowToast.getTextOfLatestToast())
        // With no drone connected, cancel stops at the toast instead of closing the screen.
        assertFalse(details.isFinishing)
    }
}

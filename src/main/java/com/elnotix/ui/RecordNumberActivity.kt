/*
 * Shows a list of records picked by a title chosen from a spinner, using a database helper taken
 * from the static field on GDBasicMapActivity. onCreate inflates the layout and then loads the
 * data. The data path is: all titles from queryAllRecoedNumber fill the spinner, the first title's
 * records fill the list at once, and each spinner click reloads the list for the clicked title.
 */
package com.elnotix.ui

import android.app.Activity
import android.os.Bundle
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.elnotix.adapter.RecordNumberAdapter
import com.elnotix.db.DBRecord
import com.elbeTro.ui.GDBasicMapActivity
import org.angmarch.views.NiceSpinner

class RecordNumberActivity : Activity(){

    lateinit var mDataBaseHelper: DBRecord

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.alretra_record_number_history_list)
        // Must follow setContentView, because loading the data looks up views in this layout.
        setDataBaseHelper()

        findViewById<LinearLayout>(R.id.recordNumberListExit).setOnClickListener {
            this.finish()
        }
    }

    private fun setDataBaseHelper(){
        // When the map screen has no helper, the lateinit field stays unset and nothing is
        // queried, so the list and total remain empty.
        if (GDBasicMapActivity.mDataBaseHelper != null) {
            mDataBaseHelper = GDBasicMapActivity.mDataBaseHelper!!
            getTotalDate()
        }
    }

    private fun getTotalDate(){
        try {
            val recordNumberTitles = mDataBaseHelper.queryAllRecoedNumber()
            // An empty result skips setTitleDate, so dateList[0] is never read from an empty list.
            if (recordNumberTitles.size > 0) {
                setTitleDate(recordNumberTitles)
            }
        }catch (e: Exception){
            // Any query or view failure is only printed, which leaves the screen empty.
            e.printStackTrace()
        }
    }

    fun setTitleDate(dateList: List<String>){
        findViewById<NiceSpinner>(R.id.dateSpinner).attachDataSource(dateList)
        // Loads the first title's records right away, so the list is filled before any click.
        getDateNumberList(dateList[0])

        findViewById<NiceSpinner>(R.id.dateSpinner).addOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
            LogX.e("position---> ${dateList[position]}")
            getDateNumberList(dateList[position])
        })
    }

    private fun getDateNumberList(date: String){
        // Each call builds a new adapter that replaces the old one, and the total label shows the
        // number of rows returned, so three rows show the prefix followed by 3.
        var recordNumberList = mDataBaseHelper.queryRecoedNumber(date)
        var recordNumberAdapter: RecordNumberAdapter = RecordNumberAdapter(this, recordNumberList)
        findViewById<TextView>(R.id.recordTotal).text = "总数：" + recordNumberList.size
        findViewById<ListView>(R.id.recordNumberList).adapter = recordNumberAdapter
    }
}

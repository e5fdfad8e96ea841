/*
 * Shows the stored alternate landing points as a list with one row per batch, built by reading
 * every point through the application's dao and grouping the points by their batch number. The
 * fragment's own mutable list backs the RecyclerView adapter, so any change to it must be followed
 * by a notify call on the adapter. initWidget creates the adapter before loading the data, because
 * loading ends with a call on the adapter. Back presses, row taps and a confirmed clear are all
 * passed to a listener, which must be set before the user can act.
 */
package com.alretra.drone.alretraDrone.view.alternateLanding

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvMultiItemTypeAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.data.DBHelper
import com.alretra.drone.databinding.FragmentAlternateLanding501mBinding
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.drone.variables.AlternatePoint
import com.alretra.drone.drone.variables.AlternatePointPlanning
import android.view.View

class AlternateLandingFragment501M : BaseFragment<BasePresenter, FragmentAlternateLanding501mBinding>(),
    View.OnClickListener {
    var app: AlretraDroneApplication? = null
    private var listener: AlternateLandingListener? = null

    private var mRvAdapter: RvCommonAdapter<AlternatePointPlanning>? = null

    private var alternatePoint: List<AlternatePoint> = ArrayList()
    /**
     * The adapter holds this same list instance, so it is only changed in place and never
     * reassigned.
     */
    private val alternatePointPlanning: MutableList<AlternatePointPlanning> = ArrayList()

    override fun initWidget() {
        app = activity?.application as AlretraDroneApplication
        mVBind.imgWaypointListBack.setOnClickListener(this)
        mVBind.tvClearAlternatePlanning.setOnClickListener(this)
        initAdapter()
        initData()
    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.imgWaypointListBack -> {
                listener!!.onBack()
            }

            R.id.tvClearAlternatePlanning -> {
                // The confirmation dialog opens only when there is at least one batch to delete.
                if (alternatePointPlanning.size>0){
                    cleanAllDig()
                }
            }
        }
    }
    private val onItemClickListener: RvMultiItemTypeAdapter.OnItemClickListener =
        object : RvMultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(
                view: View?,
                holder: RecyclerView.ViewHolder?,
                position: Int
            ) {

                // The position indexes this list directly because the adapter is built on the same
                // list.
                listener!!.onItemClick(alternatePointPlanning[position])
            }

            override fun onItemLongClick(
                view: View?,
                holder: RecyclerView.ViewHolder?,
                position: Int
            ): Boolean {
                return false
            }
        }

    private fun initAdapter() {
        mVBind.rvAlternateLanding?.layoutManager = LinearLayoutManager(getActivity())
        mRvAdapter=object :
            RvCommonAdapter<AlternatePointPlanning>(
                context,
                alternatePointPlanning,
                R.layout.item_alternate_landing_list
            ) {
            override fun convert(
                holder: RvViewHolder,
                alternatePointPlanning: AlternatePointPlanning,
                position: Int
            ) {
                // The row number is one-based: position 0 shows "1".
                holder.setText(
                    R.id.tvPostion,  (position + 1).toString()
                )
                holder.setText(
                    R.id.tvNum, alternatePointPlanning.alternatePoints.size.toString() + " point"
                )
                holder.setText(
                    R.id.tvTime,  alternatePointPlanning.time
                )
            }
        }
        mRvAdapter!!.setOnItemClickListener(onItemClickListener)
        mVBind.rvAlternateLanding?.adapter = mRvAdapter
    }



    private fun initData() {
        val dbHelper = DBHelper(activity)
        val db = dbHelper.writableDatabase
        // The dao turns the cursor from the writable database into a list of points.
        alternatePoint = app!!.dao.getAlternatePointLists(app!!.dao.getAlternatePointCursor(db))
        if (alternatePoint.size > 0) {
            // Group the stored points into one planning entry per batch
            val maxBatch = alternatePoint[alternatePoint.size - 1].alternate_batch + 1
            for (i in 0 until maxBatch) {
                val mAlternatePointPlanning= AlternatePointPlanning()
                mAlternatePointPlanning.alternatePoints = java.util.ArrayList()
                for (j in alternatePoint.indices) {
                    if (alternatePoint[j].alternate_batch == i){
                        // Each matching point overwrites the time, so the entry keeps the time of
                        // the last point in that batch.
                        mAlternatePointPlanning.time=alternatePoint[j].alternate_time
                        mAlternatePointPlanning.alternatePoints.add(alternatePoint[j])
                    }
                }
                alternatePointPlanning.add(mAlternatePointPlanning)
            }
            // The adapter is refreshed only when points were loaded. With an empty table the list
            // stays empty.
            mRvAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Deletion happens only through the positive button, and both buttons close the dialog.
     */
    private fun cleanAllDig() {
        var builder: CustomDialog.Builder =
            CustomDialog.Builder(getActivity())
        builder.setMessage(R.string.h501m_clean_all_waypoint)
        builder.setTitle(R.string.delete_waypoint_title)
        builder.setPositiveButton(
            R.string.ok
        ) { dialog, which ->
            deleteAll()
            dialog.dismiss()
        }
        builder.setNegativeButton(
            R.string.cancel
        ) { dialog, which -> dialog.dismiss() }
        builder.create().show(getActivity())
        builder.setCancelable(true)
    }

    /**
     * Rows are removed from storage first, then the in-memory list is emptied and redrawn, and the
     * listener is told last.
     */
    private fun deleteAll() {
        app!!.dao.deleteAlternatePoint()
        alternatePointPlanning.clear()
        mRvAdapter!!.notifyDataSetChanged()
        listener!!.onClear()
    }
    interface AlternateLandingListener {
        fun onBack()
        fun onClear()
        fun onItemClick(alternatePointPlanning:AlternatePointPlanning)
    }

    /**
     * The listener is used with !!, so a back press, row tap or confirmed clear before this call
     * throws.
     */
    fun setAlternateLandingBackListener(alternateLandingFragmentListener: AlternateLandingListener) {
        this.listener = alternateLandingFragmentListener
    }
}

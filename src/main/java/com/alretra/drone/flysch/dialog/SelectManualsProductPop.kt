/*
 * Shows a list popup of drone products at a size the caller gives and reports the one the user
 * picks. The constructor copies the products into mProductList before initUi runs, so the
 * RecyclerView adapter built in initAdapter sees them from the start. Each row shows the drone
 * name. Tapping a row dismisses the popup and passes that FlySchDrone to the
 * SelectManualsProductClick callback. showPop opens the popup under its anchor or closes it if it
 * is already open.
 */
package com.alretra.drone.flysch.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.R
import com.alretra.drone.activities.bean.FlySchDrone
import com.alretra.drone.databinding.PopSelectManualsProductBinding

class SelectManualsProductPop(private val mContext: Context, width: Int, height: Int, productList: MutableList<FlySchDrone>?, private val mClick: SelectManualsProductClick?) : PopupWindow() {
    private val mProductList = ArrayList<FlySchDrone>()
    private lateinit var mVBind: PopSelectManualsProductBinding
    private lateinit var mRvAdapter: RvCommonAdapter<FlySchDrone>

    interface SelectManualsProductClick {
        fun onClickProduct(flySchDrone: FlySchDrone)
    }

    init {
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        // The this. prefix is needed because the constructor parameters shadow the PopupWindow
        // width and height properties.
        this.width = width
        this.height = height
        mVBind = PopSelectManualsProductBinding.inflate(LayoutInflater.from(mContext))
        contentView = mVBind.root
        // Null or empty input leaves the list empty, so the popup opens with no rows.
        if (productList != null && !productList.isEmpty()) {
            mProductList.clear()
            mProductList.addAll(productList)
        }
        initUi()
    }

    private fun initUi() {
        initAdapter()
        mVBind.llRootView.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                dismiss()
            }
        })
    }

    private fun initAdapter() {
        val layoutManager = LinearLayoutManager(mContext)
        mVBind.rvSelectManualsProduct.layoutManager = layoutManager
        mRvAdapter = object : RvCommonAdapter<FlySchDrone>(mContext, mProductList, R.layout.item_manuals_product_layout) {
            override fun convert(holder: RvViewHolder?, flySchDrone: FlySchDrone, position: Int) {
                holder!!.setText(R.id.tv_manuals_product_name, flySchDrone.drone)
                holder.convertView.setOnClickListener(object : OnNoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        dismiss()
                        mClick?.onClickProduct(flySchDrone)
                    }
                })
            }
        }
        mVBind.rvSelectManualsProduct.adapter = mRvAdapter
    }

    fun showPop(v: View) {
        // Calling this twice in a row toggles the popup: the first call shows it below the view,
        // centred horizontally, and the second dismisses it.
        if (!isShowing) showAsDropDown(v, 0, 0, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL) else dismiss()
    }
}

/*
 * Adapts a fixed list of MyEquipment to RecyclerView rows. onBindViewHolder hands the item at each
 * position to AdapterHolder.bind. bind sizes the picture from the stored screen height and takes
 * the name from the sku lookup, falling back to bean.name. It shows the dot only for selected
 * items, and shows the sku image or a placeholder.
 */
package com.alretra.drone.equipmentManage.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alretra.drone.R
import com.alretra.drone.databinding.EquipmentSelectItemBinding
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.utils.DevicInfoUtil
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils

class EquipmentListAdapter(private val mContext: Context, private val list: List<MyEquipment>)
    : RecyclerView.Adapter<EquipmentListAdapter.AdapterHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterHolder {
        val itemBinding = EquipmentSelectItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return AdapterHolder(itemBinding, mContext)
    }

    override fun onBindViewHolder(holder: AdapterHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class AdapterHolder(
        private val itemBinding: EquipmentSelectItemBinding,
        private val mContext: Context
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(bean: MyEquipment) {
            // The row picture is a fifth of the stored screen height, by integer division, and 3:2
            // wide; a stored 1080 gives 216 by 324, and the default 200 gives 40 by 60.
            var adapterItemW =
                PreferencesUtils.getInstance().getInt(Constants.SCREEN_HEIGHT, 200) / 5
            itemBinding.showName.typeface = Typeface.createFromAsset(
                mContext.assets,
                "fonts/DIN-Regular_0.otf"
            )
            val layoutParams: ViewGroup.LayoutParams = itemBinding.itemPic.layoutParams
            layoutParams.width = (adapterItemW * 3.0 / 2.0).toInt()
            layoutParams.height = adapterItemW
            itemBinding.itemPic.layoutParams = layoutParams

            // drName is null when sku is null; TextUtils.isEmpty treats null and empty alike, so
            // either case falls back to bean.name.
            val drName =
                bean.sku?.let { DevicInfoUtil.obtainDevicName(mContext, it) }
            if (!TextUtils.isEmpty(drName)) {
                itemBinding.showName.text = drName
            } else {
                itemBinding.showName.text = bean.name
            }

            if (bean.isSelect) {
                itemBinding.connectPoint.visibility = View.VISIBLE
                itemBinding.connectPoint.background =
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.equipment_item_point
                    )
            } else {
                // Both branches set visibility because a recycled holder keeps whatever the
                // previous item left.
                itemBinding.connectPoint.visibility = View.GONE
            }
            // isEmpty is true for a null sku, so the non-null assertion below only runs with a
            // non-empty sku.
            if (!TextUtils.isEmpty(bean.sku)) {
                itemBinding.itemPic.setImageBitmap(
                    DevicInfoUtil.obtainDevicImg(
                        mContext,
                        bean.sku!!
                    )
                )
            } else {
                itemBinding.itemPic.setImageResource(R.drawable.alretra_photo_bg)
            }
        }
    }
}

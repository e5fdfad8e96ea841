/*
 * Shows a grid of photos read from local storage with a cancel/done bar, and talks to the rest of
 * the app through EventBus. initEvents registers the fragment, wires both buttons and starts the
 * photo load, and onDestroy unregisters it. The selection lives in the shared
 * TVUtil.selectedPhotosSet: setSelectPhoto reads its size to enable Done, and Done copies it into
 * the posted SelectPhotoEvent.
 */
package com.quaneno.selectpic

import android.graphics.Color
import android.widget.GridView
import android.widget.TextView
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.quaneno.base.BaseTVFragment
import com.quaneno.utils.ReadPhotoUtil
import com.quaneno.utils.TVUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SelectPhotoFragment : BaseTVFragment() {
    override fun getContentViewId(): Int {
        return R.layout.quaneno_select_photo_avtivity
    }

    private var allPhotoAdapter: SelectPhotoAdapter? = null
    private var selectedPhotoList: MutableList<SelectPhotoEntity>? = null
    override fun initEvents() {
        EventBus.getDefault().register(this) //register

        /**
         * 完成和取消点击事件
         */
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            // Cancel posts no photo list, only the numbers 0, 1, 0.
            EventBus.getDefault().post(SelectPhotoEvent(0, 1, 0))
        }
        requireView().findViewById<TextView>(R.id.tv_done).setOnClickListener {
            // A fresh list is built on every tap, so the posted list holds each selection once.
            selectedPhotoList = ArrayList(9)
            // Capacity 9 matches the /9 limit in the label, but the list still grows if the set
            // holds more.
            for (l in TVUtil.selectedPhotosSet) {
                selectedPhotoList?.add(l) ?: continue
            }
            EventBus.getDefault().post(SelectPhotoEvent(selectedPhotoList!!, 0, 0));
        }

        // Shows the count of any selection already held in TVUtil before the photos load.
        setSelectPhoto(TVUtil.selectedPhotosSet.size)
        ReadPhotoUtil().get500PhotoFromLocalStorage(activity) { photoList: ArrayList<SelectPhotoEntity>? ->
            LogX.e("查找500张图片成功,数量是111" + photoList!!.size)
            // An empty result returns here and leaves any earlier adapter on the grid.
            if (photoList.size == 0) return@get500PhotoFromLocalStorage
            LogX.e("查找500张图片成功,数量是222" + photoList.size)
            if (allPhotoAdapter != null) {
                allPhotoAdapter?.allPhotoList?.clear()
            }
            allPhotoAdapter = SelectPhotoAdapter(activity, photoList)
            view!!.findViewById<GridView>(R.id.tv_photo).adapter = allPhotoAdapter
            allPhotoAdapter?.notifyDataSetChanged()
        }
        //加载本地500张图片
    }

    /**
     * Enabling follows the set size, while number only fills the label, so for a non-empty set and
     * number 3 Done reads the quaneno_over string followed by (3/9).
     */
    fun setSelectPhoto(number: Int) {
        val context = resources.getString(R.string.quaneno_over)
        if (TVUtil.selectedPhotosSet.size > 0) {
            val selectPhoto: String = "$context($number/9)"
            requireView().findViewById<TextView>(R.id.tv_done).text = (selectPhoto)
            requireView().findViewById<TextView>(R.id.tv_done).setTextColor(resources.getColor(R.color.colorPrimary))
            requireView().findViewById<TextView>(R.id.tv_done).isClickable = true
            requireView().findViewById<TextView>(R.id.tv_done).isEnabled = true
        } else {
            requireView().findViewById<TextView>(R.id.tv_done).text = (context)
            requireView().findViewById<TextView>(R.id.tv_done).setTextColor(Color.GRAY)
            requireView().findViewById<TextView>(R.id.tv_done).isClickable = false
            requireView().findViewById<TextView>(R.id.tv_done).isEnabled = false
        }
    }

    @Subscribe
    fun photoNumber(number: SelectPhotoNumberEvent) {
        // index is Any?, so only an Int 1 matches, and objct must then be an Int or the cast
        // throws.
        when (number.index) {
            1 -> {
                val phNumber = number.objct as Int
                LogX.e("phNumber:$phNumber")
                setSelectPhoto(phNumber)
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this) //unregister
        super.onDestroy()
    }
}

/*
 * Grid adapter that shows photos from allPhotoList with a checkbox overlay and lets the user pick
 * up to nine of them. The selection lives in the shared set TVUtil.selectedPhotosSet, not in the
 * adapter, so every membership check, add and remove goes through that set, and other code reading
 * it sees the same picks. getView binds each cell and loads its image through AlxImageLoader. Each
 * tap toggles the photo in the set and posts a SelectPhotoNumberEvent with the new count on the
 * default EventBus.
 */
package com.quaneno.selectpic

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.peltalin.util.AlxImageLoader
import com.quaneno.utils.TVUtil

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class SelectPhotoAdapter(private val mActivity: Activity?, //上下文
                         var allPhotoList: ArrayList<SelectPhotoEntity>) : BaseAdapter() {
    /**
     * Upper limit on the shared set's size; zero or less would make isFullInSelectedPhotoArrayList
     * always true, so no photo could be added.
     */
    private val maxSelectedPhotoCount = 9 //已选择照片的最大值
    private val alxImageLoader: AlxImageLoader

    private val screenWidth: Int //屏幕宽度

    private val destWidth: Int //ImageView的目标宽度

    private val destHeight: Int //ImageView的目标高度

    /**
     * SelectPhotoAdapter适配器
     */
    init {
        alxImageLoader = AlxImageLoader(mActivity)
        screenWidth = getScreenWidth(mActivity!!)
        // Splits the screen width, less 20 pixels, into three square cells: a 1080-pixel-wide
        // screen gives (1080 - 20) / 3 = 353 pixels per side.
        destWidth = (screenWidth - 20) / 3
        destHeight =destWidth

    }

    /**
     * True once the shared set holds nine or more entries, including entries added by other code.
     */
    val isFullInSelectedPhotoArrayList: Boolean

        get() = maxSelectedPhotoCount <= 0 || TVUtil.selectedPhotosSet.size >= maxSelectedPhotoCount

    val selectedPhotoSize: Int
        get() = TVUtil.selectedPhotosSet.size

    override fun getCount(): Int {
        return allPhotoList.size
    }

    override fun getItem(position: Int): Any {
        return allPhotoList[position]
    }

    override fun getItemId(position: Int): Long {
        return allPhotoList.size.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var view: View
        var holder: ViewHolder? = null

        // Only new rows inflate and cache their three views in a holder; recycled rows reuse the
        // holder stored in their tag.
        if (convertView == null) {
            holder = ViewHolder()
            //通过LayoutInflater实例化布局
            view = LayoutInflater.from(mActivity).inflate(R.layout.quaneno_select_photo_adapter, parent, false)

            holder.rlPhoto = view.findViewById<View>(R.id.rlPhoto) as RelativeLayout
            holder.iv_photo = view.findViewById<View>(R.id.iv_photo) as ImageView
            holder.iv_select = view.findViewById<View>(R.id.iv_select) as ImageView
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }

        // Forces the image to the computed square size on every bind; the cast requires the
        // image's parent to be a RelativeLayout.
        if (holder.iv_photo!!.layoutParams != null) {
            //取得布局参数
            val params = holder.iv_photo!!.layoutParams as RelativeLayout.LayoutParams
            params.width = destWidth
            params.height = destHeight
            holder.iv_photo!!.layoutParams = params
        }

        // Resets the checkbox and clears the old click listener before binding, so a recycled cell
        // never shows the previous photo's state or toggles it if the binding below throws.
        holder.iv_select!!.visibility = View.VISIBLE
        holder.iv_select!!.setImageDrawable(getDrawable(mActivity, R.drawable.quaneno_new_post_checkbox_normal))
        holder.rlPhoto!!.setOnClickListener(null)

        // Any exception while binding is logged, and the cell is still returned in its reset
        // state.
        try {
            val selectPhotoEntity = getItem(position) as SelectPhotoEntity
            val url = selectPhotoEntity.url
            holder.iv_select!!.visibility = View.VISIBLE
            if (checkIsExistedInSelectedPhotoArrayList(selectPhotoEntity)) {
                //若存在
                holder.iv_select!!.setImageDrawable(getDrawable(mActivity, R.drawable.quaneno_new_post_checkbox_pressed))
            } else {
                holder.iv_select!!.setImageDrawable(getDrawable(mActivity, R.drawable.quaneno_new_post_checkbox_normal))
            }

            // The image is requested at a third of the full screen width rather than at destWidth.
            alxImageLoader.setAsyncBitmapFromSD(url, holder.iv_photo, screenWidth / 3, false, true, true, null)

            // The entity travels on the view's tag under the rlPhoto id, so the click handler
            // toggles whichever photo the cell was last bound to.
            holder.rlPhoto!!.setTag(R.id.rlPhoto, selectPhotoEntity)
            holder.rlPhoto!!.setOnClickListener { v ->
                val selectPhotoEntity = v.getTag(R.id.rlPhoto) as SelectPhotoEntity
                val iv_select = v.findViewById<View>(R.id.iv_select) as ImageView

                if (mActivity == null) {
                    return@setOnClickListener
                }

                // A selected photo is removed even when the set is full; an unselected one is
                // added only while room remains, and otherwise the tap only logs.
                if (checkIsExistedInSelectedPhotoArrayList(selectPhotoEntity)) {
                    //若存在
                    iv_select.setImageDrawable(getDrawable(mActivity, R.drawable.quaneno_new_post_checkbox_normal))
                    removeSelectedPhoto(selectPhotoEntity) //删除
                    //发送消息
                    val selectPosition = selectedPhotoSize
                    val selectPhotoNumberEvent = SelectPhotoNumberEvent(1, selectPosition)
                    EventBus.getDefault().post(selectPhotoNumberEvent)
                } else {
                    //若不存在
                    if (isFullInSelectedPhotoArrayList) {
                        //已选满
                        LogX.e("已经存在----》:")
                    } else {
                        iv_select.setImageDrawable(getDrawable(mActivity, R.drawable.quaneno_new_post_checkbox_pressed))
                        addSelectedPhoto(selectPhotoEntity) //加入


                        //发送消息
                        val selectPosition = selectedPhotoSize
                        LogX.e("selectPosition:" + selectPosition)

                        val selectPhotoNumberEvent = SelectPhotoNumberEvent(1, selectPosition)
                        EventBus.getDefault().post(selectPhotoNumberEvent)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogX.e("适配器：$e")
        }

        return view
    }

    /**
     * 检查该选择的照片是否已存在该list
     */
    fun checkIsExistedInSelectedPhotoArrayList(selectPhotoEntity: SelectPhotoEntity): Boolean {
        // The empty check only skips the lookup; membership itself comes from the set's contains,
        // which relies on SelectPhotoEntity equality.
        if (TVUtil.selectedPhotosSet.size == 0) {
            return false
        } else {
            if (TVUtil.selectedPhotosSet.contains(selectPhotoEntity)) {
                return true
            }
        }

        return false
    }

    /**
     * 删除已经选择的照片
     */
    fun removeSelectedPhoto(selectPhotoEntity: SelectPhotoEntity) {
        TVUtil.selectedPhotosSet.remove(selectPhotoEntity)
    }

    /**
     * 添加已经选择的照片
     */
    fun addSelectedPhoto(selectPhotoEntity: SelectPhotoEntity) {
        TVUtil.selectedPhotosSet.add(selectPhotoEntity)
    }

    inner class ViewHolder {
        var rlPhoto: RelativeLayout? = null
        var iv_photo: ImageView? = null
        var iv_select: ImageView? = null
    }

    companion object {

        /**
         * 得到屏幕宽度
         */
        fun getScreenWidth(activity: Activity): Int {
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            return metrics.widthPixels
        }


        fun getDrawable(context: Context?, id: Int): Drawable? {
            // Returns null for a null context or a negative id; on Lollipop and later, the
            // overload that takes a theme is called with no theme.
            if (context != null && id >= 0) {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    context.resources.getDrawable(id, null)
                } else context.resources.getDrawable(id)
            }
            return null
        }
    }
}

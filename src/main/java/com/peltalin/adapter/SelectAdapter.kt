/*
 * Backs a three-column photo grid over allPhotoList and lets the user pick photos into the shared
 * CutUtil.selectedResourcesSet. getView inflates or recycles a cell and sizes its thumbnail to a
 * third of the screen width. It loads the thumbnail asynchronously through AlxImageLoader and
 * draws the cell's selection state from the shared collection. Each cell's click listener adds or
 * removes its bean in that collection, updates the clicked badge and posts a sticky RxBus
 * SelectPhotoBus carrying the new selected count.
 */
package com.peltalin.adapter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.peltalin.bean.SelectPhotoBean
import com.peltalin.bean.SelectPhotoBus
import com.peltalin.util.AlxImageLoader
import com.peltalin.util.CutUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.R

/**
 * The Activity is used for inflating cells, for measuring the screen and by the image loader.
 */
class SelectAdapter(//填充数据的list
    private val mActivity: Activity, var allPhotoList: ArrayList<SelectPhotoBean>
) : BaseAdapter() {
    private val maxSelectedPhotoCount: Int//设置最大可选数量
    private val alxImageLoader: AlxImageLoader//异步加载并显示图片

    private val screenWidth: Int
    private val destWidth: Int
    private val destHeight: Int

    init {
        // The cap is the number of photos at construction, so every photo can be picked; with an
        // empty list the cap is 0 and isFullInSelectedPhotoArrayList is always true.
        maxSelectedPhotoCount = allPhotoList.size
        alxImageLoader = AlxImageLoader(mActivity)
        screenWidth = getScreenWidth(mActivity)
        // With a 1080-pixel screen: (1080 - 20) / 3 = 353 by integer division; the height uses the
        // same formula, so thumbnails are square.
        destWidth = (screenWidth - 20) / 3//（屏幕宽度 - 空隙 ） / 相册横向图片数量3张
        destHeight = (screenWidth - 20) / 3
    }

    //返回已选数量是否已达上限
    val isFullInSelectedPhotoArrayList: Boolean
        get() = maxSelectedPhotoCount <= 0 || CutUtil.selectedResourcesSet.size >= maxSelectedPhotoCount

    //返回已选图片大小
    val selectedPhotoSize: Int
        get() = CutUtil.selectedResourcesSet.size


    var selectIndex = 0

    override fun getCount(): Int {
        return allPhotoList.size
    }

    override fun getItem(position: Int): Any {
        return allPhotoList[position]
    }

    override fun getItemId(position: Int): Long {
        return allPhotoList.size.toLong()
    }

    /**
     * The selection mode is read once per bind from CutUtil.selectPhotoManagerTag, and the click
     * listener keeps that value, so the mode is fixed per bound cell.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val selectManager = CutUtil.selectPhotoManagerTag
        val view: View
        // 一般条目
        var holder: ViewHolder?
        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(mActivity).inflate(R.layout.alretra_new_cut_select_photo_adapter, parent, false)
            holder.cutRLPhoto = view.findViewById<RelativeLayout?>(R.id.cutRLPhoto)
            holder.cutPhoto = view.findViewById<ImageView?>(R.id.cutPhoto)
            holder.cutSelect = view.findViewById<TextView?>(R.id.cutSelect)
            holder.cutVideoTime = view.findViewById<TextView?>(R.id.cutVideoTime)
            holder.cutCollectImage = view.findViewById<ImageView?>(R.id.cutCollectImage)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }

        // The cast assumes the thumbnail sits in a RelativeLayout; resizing happens on every bind,
        // so recycled cells keep the grid size.
        if (holder!!.cutPhoto!!.layoutParams != null) {
            val params = holder.cutPhoto!!.layoutParams as RelativeLayout.LayoutParams
            params.width = destWidth
            params.height = destHeight
            holder.cutPhoto!!.layoutParams = params
        }
        // Reset to the unselected look before the try block, so a recycled cell keeps no badge
        // state from its previous photo even if binding throws.
        holder.cutSelect!!.visibility = View.VISIBLE
        holder.cutSelect!!.setBackgroundResource(R.drawable.quaneno_new_post_checkbox_normal)
        try {
            val photoBean = allPhotoList[position]
            holder.cutSelect!!.visibility = View.VISIBLE
            // The bean is stored as a tag on the ImageView; when a recycled cell already shows the
            // same bean (by equals), the thumbnail load and video time are skipped.
            if (allPhotoList[position] != holder.cutPhoto!!.getTag(R.id.cutPhoto)) {
                holder.cutPhoto!!.setTag(R.id.cutPhoto, allPhotoList[position])
                // Type 1 shows the bean's videoTime; any other type clears the text so a recycled
                // cell shows no stale duration.
                if (photoBean.type == 1 && holder.cutVideoTime != null) {
                    //显示视频时长
                    holder.cutVideoTime!!.text = photoBean.videoTime
                } else if (holder.cutVideoTime != null) {
                    holder.cutVideoTime!!.text = ""
                }
                //异步加载缩略图
                alxImageLoader.setAsyncBitmapFromSD(photoBean.path, holder.cutPhoto)
            }


            // In mode 1 a selected cell gets the pressed checkbox; in any other mode it shows its
            // 1-based position, so the third entry in the collection shows "3".
            if (checkIsExistedToList(photoBean!!)) {
                if (selectManager == 1) {//单选
                    holder.cutSelect!!.setBackgroundResource(R.drawable.quaneno_new_post_checkbox_pressed)
                } else {
                    val i = CutUtil.selectedResourcesSet.indexOf(photoBean!!)
                    holder.cutSelect!!.text = (i + 1).toString()
                    holder.cutSelect!!.setBackgroundResource(R.drawable.alretra_cut_image_size_bg_normal)
                }
            } else {
                if (selectManager != 1) {//多选
                    holder.cutSelect!!.text = ""
                }
                holder.cutSelect!!.setBackgroundResource(R.drawable.quaneno_new_post_checkbox_normal)
            }
            // The click listener reads the bean from this tag rather than capturing position, and
            // the listener is replaced on every bind.
            holder.cutRLPhoto!!.setTag(R.id.cutRLPhoto, photoBean)

            // Removing always succeeds, but adding happens only below the cap; when full, the
            // click changes nothing and posts no event.
            holder.cutRLPhoto!!.setOnClickListener(View.OnClickListener { v ->
                val photoPath = v.getTag(R.id.cutRLPhoto) as SelectPhotoBean
                val newCutSelectTextView = v.findViewById<TextView>(R.id.cutSelect)
                if (checkIsExistedToList(photoPath)) {//已存在
                    //从集合中清除图片
                    removeSelectedPhoto(photoPath)
                    if (selectManager != 1) {//多选
                        newCutSelectTextView.text = ""
                    }
                    newCutSelectTextView.setBackgroundResource(R.drawable.quaneno_new_post_checkbox_normal)
                    val size = selectedPhotoSize
                    RxBus.getDefault().postSticky(SelectPhotoBus(1, size, 0))
                } else {//没有添加图片
                    if (!isFullInSelectedPhotoArrayList) {//未达上限
                        //添加图片到集合中
                        addSelectedPhoto(photoPath)
                        if (selectManager == 1) {//单选
                            newCutSelectTextView.setBackgroundResource(R.drawable.quaneno_new_post_checkbox_pressed)
                        } else {//多选
                            val i = CutUtil.selectedResourcesSet.indexOf(photoPath)
                            newCutSelectTextView.text = (i + 1).toString()
                            newCutSelectTextView.setBackgroundResource(R.drawable.alretra_cut_image_size_bg_normal)
                        }
                        val size = selectedPhotoSize
                        RxBus.getDefault().postSticky(SelectPhotoBus(1, size, 0))
                    }
                }
            })
        } catch (e: Exception) {
            // Any exception during binding is logged and the view is still returned, partly bound.
            e.printStackTrace()
            LogX.e("适配器：$e")
        }

        return view
    }

    //检测图片是否已经添加到结果list中
    private fun checkIsExistedToList(photoPath: SelectPhotoBean): Boolean {
        // An empty collection returns false at once, the same answer contains would give.
        if (CutUtil.selectedResourcesSet.size == 0) {
            return false
        }
        return CutUtil.selectedResourcesSet.contains(photoPath)
    }

    //删除图片
    private fun removeSelectedPhoto(photoPath: SelectPhotoBean) {
        CutUtil.selectedResourcesSet.remove(photoPath)
    }

    //添加图片
    private fun addSelectedPhoto(photoPath: SelectPhotoBean) {
        CutUtil.selectedResourcesSet.add(photoPath)
    }

    /**
     * Holds the views found at inflation; it is kept in the root view's tag and read back when
     * convertView is reused.
     */
    inner class ViewHolder //存放条目控件
    {
        var cutRLPhoto //点击区域
                : RelativeLayout? = null
        var cutPhoto //照片
                : ImageView? = null
        var cutSelect //选中状态
                : TextView? = null
        var cutVideoTime //文件信息，比如视频长度
                : TextView? = null
        var cutCollectImage: ImageView? = null
    }

    companion object {

        /**
         * Returns the width in pixels of the Activity's default display from its DisplayMetrics.
         */
        fun getScreenWidth(activity: Activity): Int {
            val dm = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(dm)
            return dm.widthPixels
        }

        /**
         * Returns null for a null context or a negative id; otherwise loads the drawable with no
         * theme.
         */
        fun getDrawable(context: Context?, id: Int): Drawable? {
            if (context == null || id < 0) {
                return null
            }

            return context.resources.getDrawable(id, null)
        }
    }
}

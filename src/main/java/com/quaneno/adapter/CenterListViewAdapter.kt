/*
 * Binds each AlltopicsBean in centerData to a row of a list, reusing inflated rows through a
 * ViewHolder kept in the row's tag. The status string picks public or under-review visuals, and
 * the type string picks either the first image with a multi-image marker or a video cover with its
 * duration. Clicks go to a single optional OnCenterListviewListener. A delete click passes the
 * bean, an image click on type "1" first writes the item and position into shared TVUtil state,
 * and other types pass the play URL. changeLikeStatus and changeFavoriteStatus hand the same
 * backing list to RequestUtil.
 */
package com.quaneno.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.adapters.CommonAdapter
import com.quaneno.bean.TVAllJson.AlltopicsBean
import com.quaneno.utils.RequestUtil
import com.quaneno.utils.TVUtil

class CenterListViewAdapter(private val context: Context,
                            private val centerData: List<AlltopicsBean>) : CommonAdapter<AlltopicsBean?>(context, centerData) {


    /**
     * Stays null until setOnCenterListviewListener is called; every callback uses a safe call, so
     * clicks before then are dropped.
     */
    private var mOnCenterListviewListener: OnCenterListviewListener? = null

    interface OnCenterListviewListener {
        fun onListViewPlayUrlItem(playUrl: String)
        fun onSelectListViewItem(position: Int)
        fun onDeleteListViewItem(position: Int, mAlltopicsBean: AlltopicsBean)
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setOnCenterListviewListener(mOnCenterListviewListener: OnCenterListviewListener) {
        this.mOnCenterListviewListener = mOnCenterListviewListener
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val holder: ViewHolder
        var view = convertView
        // The bean is read straight from the constructor list, so the position must be within its
        // bounds.
        val mAlltopicsBean = centerData[position]

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.quaneno_center_artwork_listview_layout,
                    parent, false)
            holder = ViewHolder(view)
            // Storing the holder in the tag lets a recycled row skip the findViewById lookups in
            // the else branch below.
            view!!.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }

        // Only status "1" shows the view count; status "0" clears it out of sight and shows the
        // review text instead.
        if (mAlltopicsBean.status.equals("1")) {
            holder.tvCenterListViewIsOpen.setImageResource(R.drawable.quaneno_center_artwork_public)
            holder.tvCenterIsReviewText.text = ""
            holder.tvCenterIsReviewImage.setImageResource(R.drawable.quaneno_center_review_over)
            holder.tvCenterSeeNumberLay.visibility = View.VISIBLE
            holder.tvCenterSeeNumber?.text = mAlltopicsBean.view_count
        } else if (mAlltopicsBean.status.equals("0")) {
            holder.tvCenterListViewIsOpen.setImageResource(R.drawable.quaneno_center_artwork_prvate)
            holder.tvCenterIsReviewText.text = context.resources.getText(R.string.quaneno_review_artwork)
            holder.tvCenterIsReviewImage.setImageResource(R.drawable.quaneno_center_review)
            holder.tvCenterSeeNumberLay.visibility = View.GONE
        }

        if (mAlltopicsBean.type.equals("1")) {
            val img_address = mAlltopicsBean.img_address
            // The tag under R.id.tvCenterPhotoOrVideoBg holds the bean last loaded into this
            // ImageView, and Kotlin's != calls equals on it. When a recycled row is bound again to
            // an equal bean, the Glide request is skipped, so scrolling does not reload the same
            // picture.
            if (centerData[position] != holder.tvMainImage.getTag(R.id.tvCenterPhotoOrVideoBg)) {
                holder.tvMainImage.setTag(R.id.tvCenterPhotoOrVideoBg, centerData[position])
                // thumbnail(0.1f) has Glide show a copy at a tenth of full size while the full
                // first image loads.
                Glide.with(context).load(img_address?.get(0)).thumbnail(0.1f).apply(TVUtil.getRequestOptions()).into(holder.tvMainImage)
            }
            // The multi-image marker depends on the address count: 3 addresses show it, 1 hides
            // it.
            if (img_address!!.size > 1) {
                holder.tvMainImageTAG.visibility = View.VISIBLE
            } else {
                holder.tvMainImageTAG.visibility = View.GONE
            }

            holder.tvMainImageVideoTAG.visibility = View.GONE
            holder.tvMainVideoTime.visibility = View.GONE
        } else {
            holder.tvMainImageVideoTAG.visibility = View.VISIBLE
            holder.tvMainImageTAG.visibility = View.GONE
            holder.tvMainVideoTime.visibility = View.VISIBLE
            val mDuration = mAlltopicsBean.duration
            try {
                // TVUtil.switchService picks the duration format. When it is on, the string must
                // be whole seconds for secToTime. When it is off, a decimal such as "12.5" is cut
                // at the dot to "12", and 12 is passed to formatSecond.
                if (TVUtil.switchService) {
                    holder.tvMainVideoTime.text = TVUtil.secToTime(Integer.parseInt(mDuration))
                } else {
                    if (mDuration.contains(".")) {
                        val time = mDuration.substring(0, mDuration.indexOf("."))
                        val time2 = Integer.parseInt(time)
                        holder.tvMainVideoTime.text = TVUtil.formatSecond(time2)
                        LogX.e("mDuration:$mDuration" + "     " + ",time2:" + time2)
                    }
                }
            } catch (e: Exception) {
                // Parse failures are only printed, and the time text keeps whatever it held
                // before.
                e.printStackTrace()
            }

            // This uses the same tag check as the image branch, so a row switching from an image
            // item to a video item still reloads, because the beans differ.
            if (centerData[position] != holder.tvMainImage.getTag(R.id.tvCenterPhotoOrVideoBg)) {
                holder.tvMainImage.setTag(R.id.tvCenterPhotoOrVideoBg, centerData[position])
                Glide.with(context).load(mAlltopicsBean.coverURL).apply(TVUtil.getRequestOptions()).thumbnail(0.1f).into(holder.tvMainImage)
            }
        }

        // These views were found with nullable casts, so the safe calls skip any view the layout
        // lacks.
        holder.tvCenterDataName?.text = mAlltopicsBean.createtime
        holder.tvCenterDescribe?.text = mAlltopicsBean.content
        holder.tvCenterLikeNumber?.text = mAlltopicsBean.nice_count
        holder.tvCenterShareNumber?.text = mAlltopicsBean.forward_count
        holder.tvCenterMsgNumber?.text = mAlltopicsBean.comment_count

        //删除
        holder.tvCenterArtworkDelete?.setOnClickListener {
            LogX.e("删除当前的：" + position)
            // The selection is recorded in TVUtil before the listener hears of the delete.
            TVUtil.selectItemData(mAlltopicsBean)
            mOnCenterListviewListener?.onDeleteListViewItem(position, mAlltopicsBean)
        }

        //图片或者视频点击   预览
        holder.tvMainImage.setOnClickListener {
            if (mAlltopicsBean.type.equals("1")) {
                // The shared list is cleared so it holds only this item, and touchItemPosition is
                // set. Both are in place before onSelectListViewItem fires.
                TVUtil.gridViewNumberList.clear()
                TVUtil.gridViewNumberList.add(centerData[position])
                TVUtil.touchItemPosition = position
                mOnCenterListviewListener?.onSelectListViewItem(position)
                LogX.e(" img_address.size----> " + centerData[position].img_address.size)
            } else {
                val playURL = mAlltopicsBean.playURL
                LogX.e("  ,playURL:$playURL")
                mOnCenterListviewListener?.onListViewPlayUrlItem(playURL!!)
            }
        }

        return view!!
    }

    /**
     * Caches the child views of one inflated row so that later bindings reuse them.
     */
    inner class ViewHolder(convertView: View) {
        var tvCenterListViewIsOpen: ImageView
        var tvCenterDataName: TextView?
        var tvCenterIsReviewText: TextView
        var tvCenterIsReviewImage: ImageView
        var tvCenterSeeNumberLay: LinearLayout
        var tvCenterSeeNumber: TextView?
        var tvCenterArtworkDelete: ImageView?
        var tvCenterDescribe: TextView?
        var tvCenterLikeNumber: TextView?
        var tvCenterMsgNumber: TextView?
        var tvCenterShareNumber: TextView?
        var tvMainImage: ImageView
        var tvMainImageTAG: ImageView
        var tvMainImageVideoTAG: ImageView
        var tvMainVideoTime: TextView

        init {
            // A plain cast throws if the id is missing from the layout, while a nullable cast
            // yields null instead.
            tvCenterListViewIsOpen = convertView.findViewById<View>(R.id.tvCenterListViewIsOpen) as ImageView
            tvCenterDataName = convertView.findViewById<View>(R.id.tvCenterDataName) as TextView?
            tvCenterIsReviewText = convertView.findViewById<View>(R.id.tvCenterIsReviewText) as TextView
            tvCenterIsReviewImage = convertView.findViewById<View>(R.id.tvCenterIsReviewImage) as ImageView
            tvCenterSeeNumberLay = convertView.findViewById<View>(R.id.tvCenterSeeNumberLay) as LinearLayout
            tvCenterSeeNumber = convertView.findViewById<View>(R.id.tvCenterSeeNumber) as TextView?

            tvCenterDescribe = convertView.findViewById<View>(R.id.tvCenterDescribe) as TextView?
            tvCenterLikeNumber = convertView.findViewById<View>(R.id.tvCenterLikeNumber) as TextView?
            tvCenterMsgNumber = convertView.findViewById<View>(R.id.tvCenterMsgNumber) as TextView?
            tvCenterShareNumber = convertView.findViewById<View>(R.id.tvCenterShareNumber) as TextView?
            tvCenterArtworkDelete = convertView.findViewById<View>(R.id.tvCenterArtworkDelete) as ImageView?
            tvMainImage = convertView.findViewById<View>(R.id.tvMainImage) as ImageView
            tvMainImageTAG = convertView.findViewById<View>(R.id.tvMainImageTAG) as ImageView
            tvMainImageVideoTAG = convertView.findViewById<View>(R.id.tvMainImageVideoTAG) as ImageView
            tvMainVideoTime = convertView.findViewById<View>(R.id.tvMainVideoTime) as TextView
        }
    }

    /**
     * This passes the adapter's own list and the position to RequestUtil and does not call
     * notifyDataSetChanged here.
     */
    fun changeLikeStatus(position: Int) {
        RequestUtil.changeLikeStatus(centerData, position)
    }

    /**
     * Works the same way as changeLikeStatus, delegating the favorite toggle to RequestUtil.
     */
    fun changeFavoriteStatus(position: Int) {
        RequestUtil.changeFavoriteStatus(centerData, position)
    }
}

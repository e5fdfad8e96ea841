/*
 * Binds a list of topic items to grid cells, each showing a Glide-loaded image with a photo or
 * video badge. getView caches a cell's views in a ViewHolder kept in the view's tag. It also tags
 * the background image with the item it last loaded, so rebinding a recycled cell to the same item
 * skips the Glide call. Taps go to an optional listener: type "1" items first update TVUtil's
 * shared selection state and report their position, while other items report their play URL. Like
 * and favorite changes are handed to RequestUtil along with the backing list.
 */
package com.quaneno.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.alretra.drone.R
import com.quaneno.bean.TVAllJson
import com.quaneno.utils.RequestUtil
import com.quaneno.utils.TVUtil

class CenterGridViewAdapter(private val context: Context, private val centerData: List<TVAllJson.AlltopicsBean>) : BaseAdapter() {

    /**
     * Stays null until setOnCenterGridViewListener is called; until then, taps on type "1" cells
     * still update TVUtil but notify no one.
     */
    private var mOnCenterGridviewListener: OnCenterGridviewListener? = null

    interface OnCenterGridviewListener {
        fun onSelectGridViewPosition(position: Int)
        fun onGridViewPlayUrlItem(playUrl: String)
    }

    fun setOnCenterGridViewListener(mOnCenterGridviewListener: OnCenterGridviewListener) {
        this.mOnCenterGridviewListener = mOnCenterGridviewListener
    }

    override fun getItem(position: Int): Any {
        return centerData[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return centerData.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView: View? = convertView
        val viewHolder: ViewHolder?
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.quaneno_center_gridview_layout, parent, false)
            viewHolder = ViewHolder()
            viewHolder.tvCenterPhotoOrVideoBg = convertView.findViewById(R.id.tvCenterPhotoOrVideoBg)
            viewHolder.tvCenterPhotoTag = convertView.findViewById(R.id.tvCenterPhotoTag)
            viewHolder.tvCenterVideoTag = convertView.findViewById(R.id.tvCenterVideoTag)
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder?
        }
        val alltopicsBean = centerData[position]
        // Type "1" items show the first img_address entry and may get the photo badge; every other
        // type shows coverURL with the video badge.
        if (alltopicsBean.type == "1") {
            val imgAddress = alltopicsBean.img_address
            // Only reload the image when the view is not already showing this item
            if (centerData[position] != viewHolder!!.tvCenterPhotoOrVideoBg.getTag(R.id.tvCenterPhotoOrVideoBg)) {
                viewHolder.tvCenterPhotoOrVideoBg.setTag(R.id.tvCenterPhotoOrVideoBg, centerData[position])
                Glide.with(context).load(imgAddress?.get(0))
                    .thumbnail(0.1f)
                    .apply(TVUtil.getRequestOptions())
                    .into(viewHolder.tvCenterPhotoOrVideoBg)
            }
            // The photo badge appears only for two or more images: a size of 3 shows it, and a
            // size of 1 hides it.
            if (imgAddress!!.size > 1) {
                viewHolder.tvCenterPhotoTag?.visibility = View.VISIBLE
            } else {
                viewHolder.tvCenterPhotoTag?.visibility = View.GONE
            }
            viewHolder.tvCenterVideoTag?.visibility = View.GONE
        } else {
            if (centerData[position] != viewHolder!!.tvCenterPhotoOrVideoBg.getTag(R.id.tvCenterPhotoOrVideoBg)) {
                viewHolder.tvCenterPhotoOrVideoBg.setTag(R.id.tvCenterPhotoOrVideoBg, centerData[position])
                Glide.with(context).load(alltopicsBean.coverURL)
                    .apply(TVUtil.getRequestOptions())
                    .thumbnail(0.1f)
                    .into(viewHolder.tvCenterPhotoOrVideoBg)
            }
            viewHolder.tvCenterPhotoTag?.visibility = View.GONE
            viewHolder.tvCenterVideoTag?.visibility = View.VISIBLE
        }
        // The click listener is replaced on every bind, so a recycled view always acts on the item
        // and position it currently shows.
        viewHolder.tvCenterPhotoOrVideoBg.setOnClickListener {
            if (alltopicsBean.type == "1") {
                TVUtil.selectItemData(centerData[position])
                // Clearing the list before adding leaves the shared list holding only the tapped
                // item.
                TVUtil.gridViewNumberList.clear()
                TVUtil.gridViewNumberList.add(centerData[position])
                mOnCenterGridviewListener?.onSelectGridViewPosition(position)
            } else {
                val playURL = alltopicsBean.playURL
                mOnCenterGridviewListener?.onGridViewPlayUrlItem(playURL!!)
            }
        }
        return convertView!!
    }

    /**
     * Passes the whole displayed list and a position, so RequestUtil chooses the item itself.
     */
    fun changeLikeStatus(position: Int) {
        RequestUtil.changeLikeStatus(centerData, position)
    }

    fun changeFavoriteStatus(position: Int) {
        RequestUtil.changeFavoriteStatus(centerData, position)
    }

    /**
     * Only the background view is lateinit because getView uses it directly; the two badge views
     * are nullable and are set through safe calls.
     */
    inner class ViewHolder {
        lateinit var tvCenterPhotoOrVideoBg: ImageView
        var tvCenterPhotoTag: ImageView? = null
        var tvCenterVideoTag: ImageView? = null
    }
}

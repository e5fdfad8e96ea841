/*
 * Binds a list of topic posts, each an image or a video, into recycled ListView rows and sends
 * taps on each row's controls to one registered listener. getView reuses a row's ViewHolder and
 * fills in the cover, avatar, name, date, text, and the like, favorite and follow icons. Each
 * click handler first records the tapped item and position in shared TVUtil state, then calls the
 * listener. After handling a tap, the host calls changeLikeStatus, changeFavoriteStatus or
 * changeFollowStatus. It then redraws either everything or, through the three-argument
 * notifyDataSetChanged, only that visible row.
 */
package com.quaneno.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.quaneno.bean.TVAllJson
import com.quaneno.utils.RequestUtil
import com.quaneno.utils.TVUtil
import com.quaneno.vodupload.util.VodUtil
import com.quaneno.widgets.NineGridlayout
import com.quaneno.widgets.RoundImageView

/**
 * The adapter keeps the caller's ArrayList object itself, not a copy, so changes made to that list
 * elsewhere appear on the next getCount and getView.
 */
class TVAdapter(private var context: Context, private var datalist: ArrayList<TVAllJson.AlltopicsBean>) : BaseAdapter() {

    //item点击效果回调
    private var onItemPositionClickListener: OnItemPositionClickListener? = null

    //定义接口
    interface OnItemPositionClickListener {
        /**
         * Every callback that takes a position is preceded by TVUtil.touchItemPosition being set
         * to that position, and each callback receives the bean captured when the row was last
         * bound.
         */
        fun onDeleteItem(postion: Int, mAlltopicsBean: TVAllJson.AlltopicsBean)//删除
        fun onIsLike(postion: Int, mAlltopicsBean: TVAllJson.AlltopicsBean)//是否喜欢
        fun onIsFavorite(postion: Int, isFavorite: TVAllJson.AlltopicsBean)//是否收藏
        fun onIsFollow(postion: Int, isFollow: TVAllJson.AlltopicsBean)//是否关注
        fun onShare(postion: Int, isFavorite: TVAllJson.AlltopicsBean)//分享
        fun onEditMessage(mAlltopicsBean: TVAllJson.AlltopicsBean)//编辑评论

        /**
         * Reached only for rows whose type is not "1", with the item's playURL; a null playURL
         * throws inside the handler, the exception is caught there, and no callback happens.
         */
        fun onPlayVideo(videoPath: String)//播放视频

        fun onShowPhoto(postion: Int, mAlltopicsBean: TVAllJson.AlltopicsBean)//查看图片
    }

    /**
     * Only one listener is held, and a later call replaces it; with none set, taps still update
     * TVUtil but reach no callback.
     */
    fun setOnItemPositionClickListener(onItemPositionClickListener: OnItemPositionClickListener) {
        this.onItemPositionClickListener = onItemPositionClickListener
    }

    override fun getItem(position: Int): Any {
        // Logs the item on every call; a position outside the list throws from the ArrayList
        // index.
        LogX.e("===================datalist.get(position)================>" + datalist[position])
        return datalist[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is the position itself, so an item's id changes when items before it are inserted
        // or removed.
        return position.toLong()
    }

    override fun getCount(): Int {
        return datalist.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewHolder: ViewHolder
        val v: View
        // A row is inflated and its holder stored in the view tag only when convertView is null;
        // otherwise the holder is read back, so every view state and listener below must be set
        // again for this item, or values from the row's previous item remain.
        if (convertView == null) {
            v = LayoutInflater.from(context).inflate(R.layout.quaneno_item_ninegridlayout, parent, false)
            viewHolder = ViewHolder(v)
            v.tag = viewHolder
        } else {
            v = convertView
            viewHolder = v.tag as ViewHolder
        }

        LogX.e("datalist.size:" + datalist.size + "   ,position:" + position)

        val mAlltopicsBean = datalist[position]

        // The delete icon is set here first, but the publisher check further down sets it again,
        // so that later check decides what is shown.
        if (TVUtil.enterCenterStatus) {
            viewHolder.tvMainDeleteItem.visibility = View.GONE
        } else {
            viewHolder.tvMainDeleteItem.visibility = View.VISIBLE
        }

        //点击图片查看
        viewHolder.tvMainImage?.setOnClickListener {
            // Only the value "1" counts as an image; any other value, null included, takes the
            // video branch.
            when (mAlltopicsBean.type) {
                "1" -> {//1:图片
                    try {
                        // The shared list is cleared and given only this item, so
                        // TVUtil.gridViewNumberList holds exactly one element when onShowPhoto is
                        // called.
                        TVUtil.gridViewNumberList.clear()
                        TVUtil.gridViewNumberList.add(datalist[position])
                        //记住此次点击的是哪个item
                        TVUtil.touchItemPosition = position

                        onItemPositionClickListener?.onShowPhoto(position, mAlltopicsBean)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else -> {//播放视频
                    val mVideoPath = mAlltopicsBean.playURL
                    try {
                        onItemPositionClickListener?.onPlayVideo(mVideoPath!!)
                    } catch (e: Exception) {
                    }
                }
            }
        }

        when (mAlltopicsBean.type) {
            "1" -> {//1:图片
                val img_address = mAlltopicsBean.img_address

                //判断是否加载图片，如果此item没有更新数据则不加载
                if (datalist[position] != viewHolder.tvMainImage?.getTag(R.id.glide_tag)) {
                    // For 2000 ms after a follow toggle, no image load is started here, and the tag
                    // stays as it was, so the next bind after that window loads this item's image.
                    if (!isSelectFollow) {
                        // The tag is set before the load starts, so a later rebind of an equal
                        // item to this row finds a matching tag and skips the reload, for example
                        // after a full notifyDataSetChanged.
                        viewHolder.tvMainImage?.setTag(R.id.glide_tag, datalist[position])
                        // Loads the first address as the cover, with a thumbnail at one tenth of
                        // full size shown while the full image loads.
                        Glide.with(context).load(img_address?.get(0)).apply(TVUtil.getRequestOptions()).thumbnail(0.1f).into(viewHolder.tvMainImage!!)
                    }
                }

                // The multi-image marker shows only for two or more addresses: 3 addresses show
                // it, and 1 hides it.
                if (img_address?.size!! > 1) {
                    viewHolder.tvMainImageTAG?.visibility = View.VISIBLE
                } else {
                    viewHolder.tvMainImageTAG?.visibility = View.GONE
                }

                // Video views are hidden explicitly because a recycled row may last have shown a
                // video.
                viewHolder.tvMainImageVideoTAG?.visibility = View.GONE
                viewHolder.tvMainVideoTime?.visibility = View.GONE
            }
            else -> {//视频
                // The image-count marker is hidden for the same reason, since the row may last
                // have shown a multi-image post.
                viewHolder.tvMainImageVideoTAG?.visibility = View.VISIBLE
                viewHolder.tvMainImageTAG?.visibility = View.GONE
                viewHolder.tvMainVideoTime?.visibility = View.VISIBLE

                val mDuration = mAlltopicsBean.duration
                LogX.e("mDuration:$mDuration")

                try {
                    // Two duration formats are handled. With TVUtil.switchService, the whole
                    // string is parsed as seconds. Otherwise, only the text before the first '.'
                    // is parsed, so "125.48" gives 125 for formatSecond. A value with no '.' makes
                    // substring throw, and the catch leaves the text unchanged.
                    if (TVUtil.switchService) {
                        viewHolder.tvMainVideoTime?.text = TVUtil.secToTime(Integer.parseInt(mDuration))
                    } else {
                        val time1 = mDuration!!.substring(0, mDuration.indexOf("."))
                        val time2 = Integer.parseInt(time1)
                        LogX.e("视频时间time1:$time1   ,time2:$time2")
                        viewHolder.tvMainVideoTime?.text = TVUtil.formatSecond(time2)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogX.e("视频时间设置异常~~~~~~~~~~" + e.printStackTrace())
                }

                //判断是否加载图片，如果此item没有更新数据则不加载
                if (datalist[position] != viewHolder.tvMainImage?.getTag(R.id.glide_tag)) {
                    // Applies the same reload rule as the image branch, but loads coverURL.
                    if (!isSelectFollow) {
                        viewHolder.tvMainImage?.setTag(R.id.glide_tag, datalist[position])
                        Glide.with(context).load(mAlltopicsBean.coverURL).apply(TVUtil.getRequestOptions()).thumbnail(0.1f).into(viewHolder.tvMainImage!!)
                    }
                }
            }
        }

        //加载头像
        val mHead = mAlltopicsBean.publish_face!!.get(0)
        // The avatar is loaded on every bind, unlike the cover, and uses the first entry of
        // publish_face.
        Glide.with(context).load(mHead).apply(TVUtil.getRequestOptions()).into(viewHolder.tvMainPhoto)
        //加载名称
        viewHolder.tvMainName?.text = mAlltopicsBean.publish_nick
        // setViewStatus below sets these same two views again from is_follow, so both places must
        // read the flag the same way.
        if (mAlltopicsBean.is_follow == 0) {//是否关注(0:否  1:是)
            viewHolder.tvMainFollow?.visibility = View.VISIBLE
            viewHolder.tvMainFollowed?.visibility = View.GONE
        } else {//0:未关注 ,1:关注
            viewHolder.tvMainFollow?.visibility = View.GONE
            viewHolder.tvMainFollowed?.visibility = View.VISIBLE
        }
        //加载日期
        viewHolder.tvMainDate?.text = mAlltopicsBean.createtime

        //加载描述
        viewHolder.tvMainDescribe?.text = mAlltopicsBean.content

        // Applies the like, favorite and follow icons from the item's current flags.
        setViewStatus(viewHolder, position, 4)

        // A post whose publisher id equals VodUtil.getUserId() shows delete and hides the follow
        // control; for any other post, the reverse applies.
        if (mAlltopicsBean.publish_id == VodUtil.getUserId()) {
            //如果是此用户就显示删除，不显示关注
            viewHolder.tvMainDeleteItem!!.visibility = View.VISIBLE

            viewHolder.tvMainFollowLay!!.visibility = View.GONE
        } else {
            viewHolder.tvMainDeleteItem!!.visibility = View.GONE
            viewHolder.tvMainFollowLay!!.visibility = View.VISIBLE
        }

        //删除
        viewHolder.tvMainDeleteItem?.setOnClickListener {
            // Handlers read datalist[position] at tap time, while callbacks get the bean captured
            // at bind time; these are the same item only if the list is unchanged between bind and
            // tap.
            if (datalist.size > 0) {
                TVUtil.selectItemData(datalist[position])

                //记住此次点击的是哪个item
                TVUtil.touchItemPosition = position

                onItemPositionClickListener?.onDeleteItem(position, mAlltopicsBean)
            }
        }

        //收藏
        viewHolder.tvMainFavoriteItem?.setOnClickListener {
            LogX.e("-------收藏-----> $position")

            // Any exception from selectItemData, such as a position now out of range, is caught
            // here so the favorite callback still runs.
            try {
                TVUtil.selectItemData(datalist[position])
            } catch (e: Exception) {
            }

            //记住此次点击的是哪个item
            TVUtil.touchItemPosition = position

            onItemPositionClickListener?.onIsFavorite(position, mAlltopicsBean)
        }

        //分享
        viewHolder.tvMainShareItem?.setOnClickListener {
            try {
                TVUtil.selectItemData(datalist[position])
            } catch (e: Exception) {
            }

            // Share also stores the item's image URL in TVUtil before the callback.
            TVUtil.setShareImageUrl(mAlltopicsBean)

            //记住此次点击的是哪个item
            TVUtil.touchItemPosition = position

            onItemPositionClickListener?.onShare(position, mAlltopicsBean)
        }

        //评论
        viewHolder.tvMainMessageItem?.setOnClickListener {
            try {
                TVUtil.selectItemData(datalist[position])
            } catch (e: Exception) {
            }
            //记住此次点击的是哪个item
            TVUtil.touchItemPosition = position

            onItemPositionClickListener?.onEditMessage(mAlltopicsBean)
        }

        //喜欢
        viewHolder.tvMainLikeItem?.setOnClickListener {
            // Unlike favorite, share and comment, the like and follow handlers do not catch errors
            // from selectItemData, so a failure there stops the callback.
            TVUtil.selectItemData(datalist[position])
            //记住此次点击的是哪个item
            TVUtil.touchItemPosition = position

            onItemPositionClickListener?.onIsLike(position, mAlltopicsBean)
        }


        //关注
        viewHolder.tvMainFollowLay?.setOnClickListener {

            TVUtil.selectItemData(datalist[position])
            //记住此次点击的是哪个item
            TVUtil.touchItemPosition = position

            onItemPositionClickListener?.onIsFollow(position, mAlltopicsBean)
        }

        return v
    }

    //喜欢
    fun changeLikeStatus(position: Int) {
        // Passes the shared list and the position to RequestUtil, which makes the change on the
        // list.
        RequestUtil.changeLikeStatus(datalist, position)
    }

    //收藏
    fun changeFavoriteStatus(position: Int) {
        RequestUtil.changeFavoriteStatus(datalist, position)
    }

    /**
     * Stays true from a follow toggle until mRunnable runs; while it is true, getView starts no
     * cover loads.
     */
    private var isSelectFollow = false

    //关注
    fun changeFollowStatus(position: Int) {
        // Flips is_follow on every item whose publish_nick equals the tapped one, so all posts by
        // that nick change together: two of them at 0 both become 1.
        val nickName = datalist[position].publish_nick

        // Set before the full redraw below, so that redraw reloads no covers.
        isSelectFollow = true
        if (datalist.size > 0) {
            for (x in 0 until datalist.size) {
                if (nickName == datalist[x].publish_nick || datalist[x].publish_nick == nickName) {
                    if (datalist[x].is_follow == 1) {
                        datalist[x].is_follow = 0
                    } else {
                        datalist[x].is_follow = 1
                    }
                }
            }
        }
        notifyDataSetChanged()

        LogX.e(" 是否关注 ---> " + datalist[position].is_follow)

        // Removing the pending run first restarts the timer, so repeated toggles keep the window
        // open until 2000 ms after the last toggle.
        mHandler.removeCallbacks(mRunnable)
        mHandler.postDelayed(mRunnable, 2000)
    }

    /**
     * Used only to time mRunnable through postDelayed; it runs on the looper of the thread that
     * created the adapter.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
        }
    }

    private val mRunnable = object : Runnable {
        override fun run() {
            // Clears the follow window so that later binds load covers again.
            mHandler.removeCallbacks(this)
            isSelectFollow = false
        }
    }

    //更新此item数据,避免刷新整个界面
    fun notifyDataSetChanged(listView: ListView, position: Int, tag: Int) {
        // Only on-screen rows have a child view, and its index is position minus
        // firstVisiblePosition: position 7 with 5 first visible is child 2. Off-screen rows get
        // the new state at their next getView.
        val firstVisiblePosition = listView.firstVisiblePosition
        val lastVisiblePosition = listView.lastVisiblePosition

        //只需要更新可见区域的ui
        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            val view = listView.getChildAt(position - firstVisiblePosition)
            // The child's tag must be the ViewHolder that getView stored there.
            val viewHolder = view.tag as ViewHolder
            setViewStatus(viewHolder, position, tag)
        }
    }

    //更新ui，喜欢、收藏及关注状态
    private fun setViewStatus(viewHolder: ViewHolder, position: Int, number: Int) {
        // Returns with no change on an empty list; otherwise, position must be within the list.
        if (datalist.size < 1) {
            return
        }

        //更新喜欢状态
        if (datalist[position].is_nice == 1) {
            // Each flag counts as set only at exactly 1; any other value shows the normal icon.
            viewHolder.tvMainLikeItem?.setImageResource(R.drawable.quaneno_link_pressed)
        } else {
            viewHolder.tvMainLikeItem?.setImageResource(R.drawable.quaneno_link_normal)
        }

        //更新是否收藏
        if (datalist[position].is_collect == 1) {
            viewHolder.tvMainFavoriteItem?.setImageResource(R.drawable.quaneno_favorite_pressed)
        } else {
            viewHolder.tvMainFavoriteItem?.setImageResource(R.drawable.quaneno_favorite_normal)
        }

        //更新是否关注状态
        if (datalist[position].is_follow == 1) {
            viewHolder.tvMainFollow?.visibility = View.GONE
            viewHolder.tvMainFollowed?.visibility = View.VISIBLE
        } else {
            viewHolder.tvMainFollow?.visibility = View.VISIBLE
            viewHolder.tvMainFollowed?.visibility = View.GONE
        }
    }

    /**
     * Holds the views of one row, looked up once at inflation. Every ID must exist in
     * quaneno_item_ninegridlayout, or the casts throw.
     */
    inner class ViewHolder(convertView: View) {
        var tvMainNineGridlayout = convertView.findViewById<View>(R.id.tvMainNineGridlayout) as NineGridlayout//九宫格布局
        var tvMainPhoto = convertView.findViewById<View>(R.id.tvMainPhoto) as RoundImageView//头像
        var tvMainName = convertView.findViewById<View>(R.id.tvMainName) as TextView//名称
        var tvMainFollow = convertView.findViewById<View>(R.id.tvMainFollow) as TextView//关注
        var tvMainFollowed = convertView.findViewById<View>(R.id.tvMainFollowed) as TextView//已关注
        var tvMainFollowLay = convertView.findViewById<View>(R.id.tvMainFollowLay) as LinearLayout//关注布局
        var tvMainDate = convertView.findViewById<View>(R.id.tvMainDate) as TextView//时间
        var tvMainDescribe = convertView.findViewById<View>(R.id.tvMainDescribe) as TextView//描述
        var tvMainDeleteItem = convertView.findViewById<View>(R.id.tvDeleteItem) as ImageView//删除
        var tvMainFavoriteItem = convertView.findViewById<View>(R.id.tvFavoriteItem) as ImageView//收藏
        var tvMainShareItem = convertView.findViewById<View>(R.id.tvShareItem) as ImageView//分享
        var tvMainMessageItem = convertView.findViewById<View>(R.id.tvMessageItem) as ImageView//评论
        var tvMainLikeItem = convertView.findViewById<View>(R.id.tvLikeItem) as ImageView//喜欢

        /**
         * The cover view also carries the glide_tag, which getView compares against the current
         * item to skip reloading.
         */
        var tvMainImage = convertView.findViewById<View>(R.id.tvMainImage) as ImageView//item图片
        var tvMainImageTAG = convertView.findViewById<View>(R.id.tvMainImageTAG) as ImageView//item图片多图标记

        var tvMainImageVideoTAG = convertView.findViewById<View>(R.id.tvMainImageVideoTAG) as ImageView//item视频标记
        var tvMainVideoTime = convertView.findViewById<View>(R.id.tvMainVideoTime) as TextView//item视频时间
    }
}

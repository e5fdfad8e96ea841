/*
 * Shows each comment as one line made of the author's nick and the comment content. Rows are
 * recycled through a ViewHolder kept in the view's tag, and the text color marks whether the
 * comment is the current user's.
 */
package com.quaneno.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.alretra.drone.R
import com.quaneno.bean.TVComment.OnetopiccommentBean
import com.quaneno.vodupload.util.VodUtil

class CommentAdapter(private val context: Context, private val datas: List<OnetopiccommentBean>) : BaseAdapter() {

    override fun getItem(position: Int): Any? {
        return datas[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so it does not follow an item when the list changes.
        return position.toLong()
    }

    override fun getCount(): Int {
        return datas.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var holder: ViewHolder
        var memberBean: OnetopiccommentBean? = null
        var itemView: View? = null

        if (convertView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.quaneno_comment_list_item, parent, false)
            holder = ViewHolder(itemView)
            // Later recycled views read this holder back instead of looking up the child view
            // again.
            itemView.tag = holder
        } else {
            itemView = convertView
            holder = itemView.tag as ViewHolder
        }
        memberBean = datas[position]

        // Comments published by the current user (VodUtil.getUserId()) get a different text color from
        // others.
        if (memberBean.pubuserid.equals(VodUtil.getUserId())) {
            holder.tvCommentItemText.setTextColor(context.resources.getColor(R.color.home_test_press))
        } else {
            holder.tvCommentItemText.setTextColor(context.resources.getColor(R.color.quaneno_followed_button))
        }

        // A full-width colon joins the two parts, so nick "Ann" with content "hi" becomes
        // "Ann：hi".
        holder.tvCommentItemText.text = memberBean.pubuser_nick + "：" + memberBean.content
        return itemView!!
    }

    inner class ViewHolder(val root: View) {
        val tvCommentItemText: TextView

        init {
            tvCommentItemText = root.findViewById(R.id.tvCommentItemText)
        }
    }
}

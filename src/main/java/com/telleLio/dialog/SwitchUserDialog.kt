/*
 * Shows a centered account picker and, on confirm, posts the chosen email as a sticky
 * RecordMessage on RxBus. initView runs once from init: it sizes the window, wires the cancel and
 * confirm buttons, reads one folder per account from FileRecord.loginUserFilePath, and hands the
 * names and pictures to InfoAdapter. The adapter and the dialog share selectIndex and email.
 * Tapping a row updates both and redraws the list, so confirm always posts the last tapped entry,
 * or the constructor's email if no row was tapped.
 */
package com.telleLio.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogSwitchUserBinding
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.RoundImageView
import com.bridalor.application.AlretraApplication
import com.elnotix.bean.DataHolder
import com.elnotix.bean.RecordMessage
import com.elnotix.file.FileRecord

import java.io.File

class SwitchUserDialog(context: Context, eamil: String) : Dialog(context, R.style.hintCount) {
    internal var context: Context
    internal var activity: Activity
    /**
     * Value posted on confirm; it starts as the constructor argument and is replaced by the email
     * of each tapped row.
     */
    internal var email: String
    private var mVDBind: DialogSwitchUserBinding? = null
    /**
     * Row that shows the check mark; it stays 0 if no folder name matches email and email is not
     * "old".
     */
    internal var selectIndex = 0

    init {
        this.context = context
        activity = context as Activity
        email = eamil
        initView()
    }

    fun initView() {
        mVDBind = DialogSwitchUserBinding.inflate(LayoutInflater.from(context))
        setContentView(mVDBind!!.root)
        //empty default padding @{
        val window = window!!
        // Removing the decor padding lets the content fill the whole size set below.
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        val metric = context.resources.displayMetrics
        // On a 1080x1920 screen this gives 889 px wide and 998 px high, because toInt truncates
        // 889.92 and 998.4.
        lp.width = (metric.widthPixels * 0.824).toInt() // 宽度
        lp.height = (metric.heightPixels * 0.52).toInt() // 高度
        window.attributes = lp
        getWindow()!!.setGravity(Gravity.CENTER)
        if (mVDBind != null && mVDBind!!.switchUserCancel != null) {
            mVDBind!!.switchUserCancel!!.setOnClickListener { dismiss() }
        }
        if (mVDBind != null && mVDBind!!.switchUserConfirm != null) {
            // The dialog is dismissed before posting; postSticky lets a subscriber that registers
            // later still receive the message.
            mVDBind!!.switchUserConfirm!!.setOnClickListener {
                dismiss()
                val message = RecordMessage(4, email)
                RxBus.getDefault().postSticky(message)
            }
        }
        // Each subfolder is one account whose folder name is its email, and the first file listed
        // inside it is used as that account's photo.
        val file = File(FileRecord.loginUserFilePath)
        val user_email =
            file.listFiles()!!

        val userEmail: MutableList<String> = ArrayList()
        val userPic: MutableList<File> = ArrayList()
        for (i in user_email.indices) {
            if (email == user_email[i].name) {
                selectIndex = i
            }
            userEmail.add(user_email[i].name)
            // Only folders holding at least one file add a picture, so userPic can be shorter than
            // userEmail.
            if (user_email[i].listFiles().isNotEmpty()) {
                userPic.add(user_email[i].listFiles()[0])
            }
        }
        // The "old" entry is appended after every folder, so it is always the last row when
        // present.
        if (DataHolder.getInstance().oldVersionCount > 0) {
            userEmail.add("old")
        }
        if (email == "old") {
            selectIndex = userEmail.size - 1
        }
        val infoAdapter = InfoAdapter(userEmail, userPic)
        if (mVDBind != null && mVDBind!!.userInfoList != null) {
            mVDBind!!.userInfoList!!.adapter = infoAdapter
        }
    }

    inner class InfoAdapter(var userEmail: List<String>, var picFile: List<File>) : BaseAdapter() {
        override fun getCount(): Int {
            return userEmail.size
        }

        override fun getItem(position: Int): Any {
            return userEmail[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * A fresh row is inflated for every call, and the click listener captures this position.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder = ViewHolder()
            var message =
                View.inflate(context, R.layout.dialog_switch_user_item, null)
            holder.user_real_item = message!!.findViewById<View>(R.id.user_real_item) as RelativeLayout
            holder.user_email_item = message.findViewById<View>(R.id.user_email_item) as TextView
            holder.user_check_item = message.findViewById<View>(R.id.user_check_item) as ImageView
            holder.user_photo_item = message.findViewById<View>(R.id.user_photo_item) as RoundImageView
            // The tapped row updates the dialog's shared state, and notifyDataSetChanged redraws
            // every row so only the new selectIndex shows the check.
            holder.user_real_item!!.setOnClickListener {
                selectIndex = position
                email = userEmail[position]
                notifyDataSetChanged()
            }
            message.tag = holder
            if (selectIndex == position) {
                holder.user_check_item!!.visibility = View.VISIBLE
            } else {
                holder.user_check_item!!.visibility = View.GONE
            }
            // "old" is shown with a localized label, while the posted value stays "old".
            if (userEmail[position] == "old") {
                val oldVersionName = context.resources.getString(R.string.syn_record_old_version_name)
                holder.user_email_item!!.text = oldVersionName
            } else {
                holder.user_email_item!!.text = userEmail[position]
            }


            val hubsandroneapplication =
                AlretraApplication.getApplication() as AlretraDroneApplication

            // Any exception, including when picFile has no entry at this position, falls back to
            // the default user icon; a missing file leaves the layout's image as it is.
            try {
                if (Utils.fileIsExists(picFile[position].absolutePath)) {
                    try {
                        val bm = hubsandroneapplication.utils.getLoacalBitmap(
                            picFile[position].absolutePath
                        )
                        if (bm != null) {
                            holder.user_photo_item!!.setImageBitmap(bm)
                        }
                    } catch (ex: java.lang.Exception) {
                        holder.user_photo_item!!.setImageResource(R.drawable.h501m_center_user_icon)
                    }
                }
            } catch (ex: java.lang.Exception) {
                holder.user_photo_item!!.setImageResource(R.drawable.h501m_center_user_icon)
            }

            return message
        }

    }

    /**
     * Holds one row's views and is stored as the row's tag.
     */
    inner class ViewHolder {
        //对象声明
        var user_real_item: RelativeLayout? = null
        var user_email_item: TextView? = null
        var user_check_item: ImageView? = null
        var user_photo_item: RoundImageView? = null
    }
}

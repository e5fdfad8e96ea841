/*
 * Shows a full-screen promotional dialog with a banner image loaded by Glide, a join button, a
 * close button and a "no prompts" toggle. The constructor only stores its arguments. onCreate
 * inflates the binding, sizes the window to the screen and calls init, which scales the image to
 * the banner's aspect ratio and wires the clicks. The toggle keeps a JSON list of banner ids in
 * the NO_PROMPTS_ACTIVE_IDS preference and adds or removes this dialog's id. Callers use
 * show(Activity), whose super.show() runs onCreate.
 */
package com.alretra.drone.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.commonutils.DisplayUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogPromotionalActivitiesBinding
import com.alretra.drone.utils.preference.PreferencesUtils

class PromotionalActivitiesDialog(
    context: Context,
    activity_banner: String,
    url: String,
    mListener: PromotionalActivitiesDialogListener,
    width: Int, height: Int, bannerId: Int
) : Dialog(context, R.style.dialog_style) {
    private var mVDBind: DialogPromotionalActivitiesBinding? = null
    private var mCntext: Context? = null
    private val activityBanner: String = activity_banner
    private val activityUrl: String = url
    private val listener: PromotionalActivitiesDialogListener = mListener
    private val bannerWidth: Int = width
    private val bannerHeight: Int = height
    private val activeId: Int
    /**
     * Working list for the toggle: each click clears or replaces it, so it holds the stored ids
     * only for the duration of one click.
     */
    private var activeIds: MutableList<String> = ArrayList()
    private val gson: Gson = Gson()

    init {
        mCntext = context
        this.activeId = bannerId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVDBind = DialogPromotionalActivitiesBinding.inflate(LayoutInflater.from(mCntext))
        setContentView(mVDBind!!.root)
        val window = window!!
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        // The window spans the whole screen, and init sizes the visible content relative to the
        // display width.
        lp.height = DisplayUtil.getScreenHeight(mCntext)
        lp.width = DisplayUtil.getScreenWidth(mCntext)
        lp.gravity = Gravity.CENTER
        window.setWindowAnimations(R.style.animTranslateCenter)
        window.attributes = lp
        init()
    }

    private fun init() {
        LogX.e("SamonLog# banner width: " + bannerWidth + " height: " + bannerHeight + "  bannerHeight / bannerWidth： " + (bannerHeight.toFloat() / bannerWidth))
        val dm = mCntext!!.resources.displayMetrics
        // The image gets 4/5 of the display width and a height scaled by bannerHeight/bannerWidth,
        // so bannerWidth must be non-zero. For a 1080 px display and a 750x1000 banner this gives
        // 864 x 1152.
        mVDBind!!.ivActivityImg.layoutParams.width = (dm.widthPixels * 4) / 5
        mVDBind!!.ivActivityImg.layoutParams.height = (((dm.widthPixels * 4) / 5) * (bannerHeight.toFloat() / bannerWidth)).toInt()
        mVDBind!!.ivActivityImg.requestLayout()

        // The button area gets exactly the same computed size as the image.
        mVDBind!!.rlBtn.layoutParams.width = (dm.widthPixels * 4) / 5
        mVDBind!!.rlBtn.layoutParams.height = (((dm.widthPixels * 4) / 5) * (bannerHeight.toFloat() / bannerWidth)).toInt()
        mVDBind!!.rlBtn.requestLayout()

        LogX.e("SamonLog# Dialog bannerImg width: " + mVDBind!!.ivActivityImg.layoutParams.width + " height: " + mVDBind!!.ivActivityImg.layoutParams.height)
        if (mCntext != null) {
            Glide.with(mCntext!!).load(activityBanner).into(mVDBind!!.ivActivityImg)
        }
        // The toggle starts unticked on every creation, whether or not this id is already stored.
        mVDBind!!.ivNoPrompts.setSelected(false)

        //加入活动
        mVDBind!!.tvJoinActivity.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The dialog is dismissed before any callback runs. Join calls both callbacks with
                // the same URL, while close calls only promotionalActivitiesDialogEvent, so the
                // listener can tell them apart by onJoin or by the view passed in.
                dismiss()
                listener.promotionalActivitiesDialogEvent(v, activityUrl)
                listener.onJoin(activityUrl)
            }
        })
        // 关闭
        mVDBind!!.ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
                listener.promotionalActivitiesDialogEvent(v, activityUrl)
            }
        })
        //不再弹出
        mVDBind!!.ivNoPrompts.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The selection is flipped first, so the branch below acts on the new state.
                mVDBind!!.ivNoPrompts.setSelected(!mVDBind!!.ivNoPrompts.isSelected())
                activeIds.clear()
                if (mVDBind!!.ivNoPrompts.isSelected()) {
                    // With "[]" as the default, a missing preference is not empty and goes to the
                    // else branch, where "[]" parses to an empty list. This branch is reached only
                    // when an empty string is stored.
                    if (TextUtils.isEmpty(PreferencesUtils.getInstance().getString("NO_PROMPTS_ACTIVE_IDS", "[]"))) {
                        activeIds.add(activeId.toString())
                        PreferencesUtils.getInstance().putString("NO_PROMPTS_ACTIVE_IDS", gson.toJson(activeIds))
                    } else {
                        activeIds = gson.fromJson(
                            PreferencesUtils.getInstance().getString("NO_PROMPTS_ACTIVE_IDS", "[]"),
                            object : TypeToken<List<String?>?>() {}.type
                        )
                        // The id is added as a string without checking whether it is already
                        // listed, so the same id can appear more than once.
                        activeIds.add(activeId.toString())
                        PreferencesUtils.getInstance().putString("NO_PROMPTS_ACTIVE_IDS", gson.toJson(activeIds))
                    }
                    LogX.e("SamonLog# 勾选不再提示 id: $activeIds ")
                } else {
                    // Here the default is "", so when nothing is stored, nothing is read or
                    // written.
                    if(!TextUtils.isEmpty(PreferencesUtils.getInstance().getString("NO_PROMPTS_ACTIVE_IDS", ""))){
                        activeIds = gson.fromJson(
                            PreferencesUtils.getInstance().getString("NO_PROMPTS_ACTIVE_IDS", ""),
                            object : TypeToken<List<String?>?>() {}.type
                        )
                        // remove drops only the first matching entry, so a duplicated id would
                        // stay listed once more.
                        activeIds.remove(activeId.toString())
                        PreferencesUtils.getInstance().putString("NO_PROMPTS_ACTIVE_IDS", gson.toJson(activeIds))
                    }
                    LogX.e("SamonLog# 取消勾选不再提示 id: $activeIds ")
                }
            }
        })
    }

    fun show(context: Activity) {
        // The window is added without focus. The flag is then cleared, and updateViewLayout sends
        // the changed attributes for the already-added decor view to the window manager.
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        super.show()
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val systemWindowService = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        systemWindowService.updateViewLayout(window!!.decorView, window!!.attributes)
    }

    /**
     * The host gets promotionalActivitiesDialogEvent on both join and close, with the clicked
     * view, and onJoin only on join.
     */
    interface PromotionalActivitiesDialogListener {
        fun promotionalActivitiesDialogEvent(v: View, webUrl: String)
        fun onJoin(webUrl: String)
    }
}

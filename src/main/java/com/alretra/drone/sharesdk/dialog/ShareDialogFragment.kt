/*
 * Shows a bottom dialog listing social platforms and starts a share to the one tapped. mRes holds
 * what is shared; setSharePath supplies it, and a default ResourcesManager is created when none
 * was given. In onCreateView, intiView fills shareList according to mRes.platformType, and
 * initAdapter then binds that list to the grid. Tapping a row checks that the platform's app is
 * installed, sets the platform on mRes, passes it to CommShowShare.showShare and dismisses the
 * dialog.
 */
package com.alretra.drone.sharesdk.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import cn.sharesdk.douyin.Douyin
import cn.sharesdk.facebook.Facebook
import cn.sharesdk.instagram.Instagram
import cn.sharesdk.line.Line
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.twitter.Twitter
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import cn.sharesdk.whatsapp.WhatsApp
import cn.sharesdk.youtube.Youtube
import com.briverel.hubsanlib.baseadapter.lv.LvCommonAdapter
import com.briverel.hubsanlib.baseadapter.lv.LvViewHolder
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.alretra.drone.R
import com.alretra.drone.databinding.AlretraShareMenuDialogBinding
import com.alretra.drone.sharesdk.bean.ResourcesManager
import com.alretra.drone.sharesdk.bean.ShareBean
import com.alretra.drone.sharesdk.utils.ShareUtils

class ShareDialogFragment : DialogFragment() {

    //Dialog的布局Binding
    private var binding: AlretraShareMenuDialogBinding? = null
    //分享的信息类
    public var mRes: ResourcesManager? = null

    private var mRvShareDevice: LvCommonAdapter<ShareBean>? = null

    /**
     * The adapter holds this same list object, so intiView clears and refills it in place rather
     * than replacing it.
     */
    private val shareList = ArrayList<ShareBean>()
    /**
     * Created anew in initAdapter each time the view is built.
     */
    public var mShowShare: CommShowShare? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.BottomDialog)
    }

    override fun onStart() {
        super.onStart()
        // Fills the screen width, wraps the content height and removes the window background so
        // only the layout's own background shows; each !! throws if the dialog or its window is
        // null.
        dialog?.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /** 设置 窗口背景颜色 */
        dialog?.window!!.setBackgroundDrawable(null)
        /** 设置 窗口 宽高 */
        dialog?.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /** 添加 只在布局的背景颜色 */
        dialog?.window!!.setBackgroundDrawable(null)

        var window = activity?.getWindow() //获取window

        //设置全屏显示
        dialog?.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window feature is requested before the layout becomes the dialog's content, since
        // features cannot be requested after content is set.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog!!.window
        val params = window!!.attributes
        //设置位置
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params

        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        binding = AlretraShareMenuDialogBinding.inflate(layoutInflater)
        // intiView must come first: initAdapter wraps shareList, which intiView fills.
        intiView()
        initAdapter()

        return binding?.root
    }

    private fun initAdapter() {
        mShowShare = CommShowShare(activity)
        mRvShareDevice = object :
            LvCommonAdapter<ShareBean>(activity, shareList, R.layout.item_share_layout) {
            // Rows are reused, so the click listener is reattached on every bind and captures the
            // current shareBean.
            override fun convert(holder: LvViewHolder, shareBean: ShareBean, position: Int) {
                holder.setText(R.id.tvShareName, shareBean.shareName)
                holder.setImageResource(R.id.imgSharePic, shareBean.shareIcon)
                holder.convertView.setOnClickListener {
                    // If the app is missing, only a toast appears and the dialog stays open.
                    if (obtainCheck(shareBean.packageName)) {
                        mRes?.setPlatform(shareBean.platform)
                        // The !! holds because mShowShare is assigned at the start of initAdapter.
                        mShowShare!!.showShare(mRes, activity)
                        dismiss()
                    }
                }
            }
        }
        binding?.nogvShareMenuList?.adapter = mRvShareDevice
        mRvShareDevice?.notifyDataSetChanged()
    }

    fun obtainCheck(packageName: String): Boolean {
        if (!ShareUtils.isAppInstalled(packageName)) {
            // The same error string is shown whatever platform was tapped.
            ToastUitl.showShort(activity?.getString(R.string.ssdk_facebookmessenger_error))
            return false
        }
        return true
    }

    /**
     * Only affects the list if called before onCreateView, where intiView reads platformType.
     */
    fun setSharePath(res: ResourcesManager) {
        mRes = res
    }

    private fun intiView() {
        if (mRes == null) {
            mRes = ResourcesManager()
        }
        // Clears the title URL every time the view is built, including on a ResourcesManager
        // passed in by the caller.
        mRes!!.setTitleUrl("")
        shareList.clear()
        // platformType 2 gives nine platforms; any other value, including the default instance's,
        // gives five. Wechat and WechatMoments check the same package, so both require the WeChat
        // app.
        if (mRes?.platformType == 2) {
            shareList.add(ShareBean(R.drawable.ssdk_oks_classic_facebook, getString(R.string.ssdk_facebook),
                Facebook.NAME, "com.facebook.katana"
            ))
            shareList.add(ShareBean(R.drawable.ssdk_oks_classic_twitter, getString(R.string.ssdk_twitter),
                Twitter.NAME, "com.twitter.android"
            ))
            shareList.add(ShareBean(R.drawable.ssdk_oks_classic_sinaweibo, getString(R.string.ssdk_sinaweibo),
                SinaWeibo.NAME, "com.sina.weibo"
            ))
            shareList.add(
                ShareBean(R.drawable.ssdk_oks_classic_wechat, getString(R.string.ssdk_wechat),
                    Wechat.NAME, "com.tencent.mm"
                )
            )
            shareList.add(ShareBean(R.drawable.ssdk_oks_classic_wechatmoments, getString(R.string.ssdk_wechatmoments),
                WechatMoments.NAME, "com.tencent.mm"
            ))
            shareList.add(ShareBean(R.drawable.ssdk_oks_classic_qq, getString(R.string.ssdk_qq),
                QQ.NAME, "com.tencent.mobileqq"
            ))
            shareList.add(ShareBean(R.drawable.ssdk_oks_classic_instagram, getString(R.string.ssdk_instagram),
                Instagram.NAME, "com.instagram.android"
            ))
            shareList.add(ShareBean(R.drawable.ssdk_oks_classic_line, getString(R.string.ssdk_line),
                Line.NAME, "jp.naver.line.android"
            ))
            shareList.add(ShareBean(R.drawable.ssdk_oks_classic_whatsapp, getString(R.string.ssdk_whatsapp),
                WhatsApp.NAME, "com.whatsapp"
            ))
        } else {
            // Only Facebook, Sina Weibo and Wechat appear in both lists; Douyin and YouTube appear
            // only here.
            shareList.add(ShareBean(R.drawable.ssdk_oks_classic_facebook, getString(R.string.ssdk_facebook),
                Facebook.NAME, "com.facebook.katana"
            ))
            shareList.add(ShareBean(R.drawable.ssdk_oks_classic_sinaweibo, getString(R.string.ssdk_sinaweibo),
                SinaWeibo.NAME, "com.sina.weibo"
            ))
            shareList.add(
                ShareBean(R.drawable.ssdk_oks_classic_wechat, getString(R.string.ssdk_wechat),
                    Wechat.NAME, "com.tencent.mm"
                )
            )
            shareList.add(ShareBean(R.drawable.ssdk_oks_classic_douyin, getString(R.string.ssdk_douyin),
                Douyin.NAME, "com.ss.android.ugc.aweme"
            ))
            shareList.add(ShareBean(R.drawable.ssdk_oks_classic_youtube, getString(R.string.ssdk_youtube),
                Youtube.NAME, "com.google.android.youtube"
            ))
        }
    }
}

/*
 * Shows the details of one media item in a scrolling panel, using up to two PicBean objects: one
 * for the local copy and one for the download-side record. newInstance packs both into the
 * fragment arguments and stores the back listener in the companion, so every instance shares
 * whichever listener was passed last. initWidget reads the arguments back and hands them to
 * setDetial, which callers can also use later to swap in other beans. Both paths end in
 * setShowDetail, which picks one of two layouts from the drone's selected air mode and fills the
 * rows from the beans.
 */
package com.alretra.drone.h517A.picPre.fragment

import android.os.Bundle
import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StringUtils
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.PicVideoFragmentBinding
import com.alretra.drone.h517A.picPre.bean.PicBean
import com.alretra.drone.alretraDrone.hutils.CommonTools
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone

class PicVideoInfoFragment :
    BaseFragment<BasePresenter?, PicVideoFragmentBinding>() {
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    /**
     * Either bean may be null; setShowDetail checks each one before filling its rows.
     */
    private var downloadPicBean: PicBean? = null
    private var localPicBean: PicBean? = null

    override fun initWidget() {
        // The !! throws if the application instance is not set yet. app must be assigned before
        // setDetial runs, because setShowDetail reads the air mode through it.
        app = AlretraDroneApplication.instance!!
        drone = app?.drone
        // These keys must match the ones written in newInstance, or the beans come back null.
        downloadPicBean = arguments?.getParcelable<PicBean>("PICBEAN_DOWNLOAD")
        localPicBean = arguments?.getParcelable<PicBean>("PICBEAN")
        //防止点击投射到下层view
        mVBind!!.root.setOnClickListener { }
        mVBind!!.alretraShareDetaileBack.setOnClickListener(View.OnClickListener { view: View? ->
            onShowFragmentListener?.onShowBackListener()
        })
        mVBind!!.srlPicVideoInfo.setEnableOverScrollBounce(true) //是否启用越界回弹
        mVBind!!.srlPicVideoInfo.setEnableOverScrollDrag(true) //是否启用越界拖动（仿苹果效果）
        mVBind!!.srlPicVideoInfo.setEnablePureScrollMode(true) //是否启用纯滚动模式

        setDetial(localPicBean, downloadPicBean)
    }

    /**
     * Stores both beans and redraws at once, so it can be called again after initWidget to show
     * another item. If it is called before initWidget, app is still null, the air mode reads as
     * null and the else branch runs.
     */
    fun setDetial(localPicBean: PicBean?, downloadPicBean: PicBean?) {
        this.localPicBean = localPicBean
        this.downloadPicBean = downloadPicBean
        setShowDetail()
    }

    private fun setShowDetail() {
        val airMode = app?.drone?.airBaseParameters?.airSelectMode
        val picBean = downloadPicBean
        // These three air-mode names get the compact layout: the file path row is shown and the
        // name, remark and dimension rows are hidden. Any other value, including null, takes the
        // else branch.
        if (airMode == "H117M" || airMode == "H517A" || airMode == "H517P") {
            mVBind!!.llFilePath.setVisibility(View.VISIBLE)
            mVBind!!.llReviewFileName.setVisibility(View.GONE)
            mVBind!!.llFileRemark.setVisibility(View.GONE)
            mVBind!!.llFileDimension.setVisibility(View.GONE)
            mVBind!!.llReviewFileDimension.setVisibility(View.GONE)
            // The titles are set even when picBean is null; in that case the name field receives
            // null.
            mVBind!!.tvNotDowloadTitle.setText(getString(R.string.alretra_show_file_name1))
            mVBind!!.tvNotDowloadFileName.setText(picBean?.serviceName)
            mVBind!!.tvFileSaveTimeTitle.setText(getString(R.string.alretra_show_save_time1))
            // On this branch a present downloadPicBean must have non-null date, fSize, playTime
            // and detailsPath, or the !! throws.
            if (picBean != null) {
                mVBind!!.tvFileSaveTime
                    .setText(StringUtils.formatDate(picBean.date!!))
                mVBind!!.tvFileSizeTitle.setText(getString(R.string.alretra_share_download_file_size1))
                mVBind!!.tvFileSize.setText(Utils.FormetFileSize(picBean.fSize!!))
                mVBind!!.tvFileDuration
                    .setText(CommonTools.secToMinuteSecond(picBean.playTime!!))
                mVBind!!.tvFilePath.setText(picBean.detailsPath!!)
            }
        } else {
            mVBind!!.llFilePath.setVisibility(View.GONE)
            // The review rows appear only when a local bean exists, and they are hidden again when
            // it is null.
            if (localPicBean != null) {
                mVBind!!.llReviewFileName.setVisibility(View.VISIBLE)
                mVBind!!.llFileRemark.setVisibility(View.VISIBLE)
                mVBind!!.llReviewFileDimension.setVisibility(View.VISIBLE)
                mVBind!!.tvReviewFileName.setText(localPicBean!!.serviceName)
                val w = localPicBean!!.width
                val h = localPicBean!!.height
                // The dimension text is width, then "x", then height. For example, width 1920 and
                // height 1080 give 1920x1080.
                mVBind!!.tvReviewFileDimension.setText("" + w + "x" + h)
            } else {
                mVBind!!.llReviewFileName.setVisibility(View.GONE)
                mVBind!!.llFileRemark.setVisibility(View.GONE)
                mVBind!!.llReviewFileDimension.setVisibility(View.GONE)
            }
            if (picBean != null) {
                // State 3 selects the downloaded title; every other state value shows the
                // not-downloaded title.
                if (picBean.state == 3) {
                    mVBind!!.tvNotDowloadTitle.setText(getString(R.string.Album_Video_original_dowloaded))
                } else {
                    mVBind!!.tvNotDowloadTitle.setText(getString(R.string.Album_Video_original_notdowload))
                }
                mVBind!!.tvNotDowloadFileName.setText(picBean.serviceName)
                // Here too, when picBean is present, date, fSize and playTime must be non-null or
                // the !! throws.
                mVBind!!.tvFileSaveTime.setText(StringUtils.formatDate(picBean.date!!))
                mVBind!!.tvFileSize.setText(Utils.FormetFileSize(picBean.fSize!!))
                mVBind!!.tvFileDuration
                    .setText(CommonTools.secToMinuteSecond(picBean.playTime!!))
                // llFileDimension visibility is not changed on this branch, so it keeps whatever
                // state the layout or an earlier call left it in.
                mVBind!!.tvFileDimension.setText("" + picBean.width + "x" + picBean.height)
            }
        }
    }

    /**
     * There is no presenter; the fragment only binds data to views.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }

    companion object {
        /**
         * Holds the most recently created instance, and each newInstance call replaces it.
         */
        private var mFragment: PicVideoInfoFragment? = null

        fun newInstance(
            localPicBean: PicBean?,
            downloadPicBean: PicBean?,
            listener: OnShowFragmentListener
        ): PicVideoInfoFragment? {
            mFragment = PicVideoInfoFragment()
            val args = Bundle()
            args.putParcelable("PICBEAN", localPicBean)
            args.putParcelable("PICBEAN_DOWNLOAD", downloadPicBean)
            mFragment!!.setArguments(args)
            // The listener lives in the companion, so a later newInstance call also replaces it
            // for instances that already exist.
            onShowFragmentListener = listener
            return mFragment
        }

        private var onShowFragmentListener: OnShowFragmentListener? = null
    }

    interface OnShowFragmentListener {
        fun onShowBackListener()
    }
}

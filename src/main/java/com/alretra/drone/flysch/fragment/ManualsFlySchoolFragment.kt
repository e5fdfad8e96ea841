/*
 * Shows a paged list of manuals for the chosen product and lets the user download each manual as a
 * PDF, open a downloaded one, or delete it. A presenter fetches the manual pages and the product
 * list. Its callbacks, onManualsFlySchool and onDroneFlySchool, fill the shared lists, the adapter
 * and the product popup. pid and pageNum hold the query state: load-more raises pageNum, and
 * picking a product sets pid and resets pageNum to 1. Each row's loadStatus drives its views, and
 * downloadTask moves it to downloading, then to downloaded or back to not downloaded.
 */
package com.alretra.drone.flysch.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager

import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.basemvp.network.FileDownloadUtil
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StringUtils
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.R
import com.alretra.drone.activities.bean.FlySchDrone
import com.alretra.drone.activities.bean.FlySchManuals
import com.alretra.drone.databinding.FragmentManualsFlySchoolBinding
import com.alretra.drone.flysch.dialog.SelectManualsProductPop
import com.alretra.drone.ucenter.newUserCenter.PdfViewActivity
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.telbelix.contract.ManualsFlySchoolContract
import com.telbelix.presenterimpl.ManualsFlySchoolPresenterImpl
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener

import java.io.File

/**
 * Implements the contract's View, so the presenter's results arrive through the override methods
 * below.
 */
class ManualsFlySchoolFragment : BaseFragment<ManualsFlySchoolPresenterImpl, FragmentManualsFlySchoolBinding>(), ManualsFlySchoolContract.View {

    /**
     * Backing list handed to the adapter in initAdapter; it is changed in place and the adapter is
     * notified afterwards.
     */
    private val mFlySchManuals = ArrayList<FlySchManuals>()
    var mRvAdapter: RvCommonAdapter<FlySchManuals>? = null
    /**
     * Page to request next. It starts at 1, load-more increments it, and choosing a product resets
     * it to 1. The value 1 also tells onManualsFlySchool to clear the list.
     */
    private var pageNum = 1
    /**
     * Product id sent as the pid parameter; it stays 0 until a product is picked in the popup.
     */
    private var pid: Long = 0L
    /**
     * Entries for the product popup, filled by onDroneFlySchool.
     */
    private val mFlySchDroneList = ArrayList<FlySchDrone>()
    /**
     * Null until the product list has arrived, so the selector click does nothing before then.
     */
    private var selectProductPop: SelectManualsProductPop? = null
    override fun initPresenter(): ManualsFlySchoolPresenterImpl {
        return ManualsFlySchoolPresenterImpl(this)
    }

    override fun initWidget() {
        // Setup is posted to the root layout so it runs after the view is attached. The adapter
        // must exist before the first request, because onManualsFlySchool dereferences mRvAdapter
        // with !!.
        mVBind?.llManualsFlySchool?.post {
            initRefresh()
            initAdapter()
            initClickListener()
            setLoadSir(mVBind?.srlManualsFlySchool!!)
            manualsFlySchool()
            droneFlySchool()
        }
    }

    private fun initRefresh() {
        setRefreshLayout(mVBind?.srlManualsFlySchool!!)
        // Pull-to-refresh is off; only load-more triggers requests here, and it asks for the next
        // page with the same pid.
        mVBind?.srlManualsFlySchool!!.setEnableRefresh(false)
        mVBind?.srlManualsFlySchool!!.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                manualsFlySchool()
            }
        })
    }

    private fun initClickListener() {
        mVBind?.llSelectManualsProduct?.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (selectProductPop != null) {
                    selectProductPop!!.showAsDropDown(mVBind?.rlManualsProductTitle)
                }
            }
        })

    }

    private fun droneFlySchool() {
        mPresenter.onDroneFlySchool()
    }


    private fun manualsFlySchool() {
        // lang is 1 when Utils.isLunarSetting() is true and 2 otherwise, whether or not
        // Utils.isTestMode() holds.
        val params = HashMap<String, Any>()
        params["pid"] = pid
        params["page"] = pageNum
        if (Utils.isTestMode()) {
            if (Utils.isLunarSetting()) {
                params["lang"] = 1
            } else {
                params["lang"] = 2
            }
        } else {
            if (Utils.isLunarSetting()) {
                params["lang"] = 1
            } else {
                params["lang"] = 2
            }
        }
        // The presenter's answer comes back through onManualsFlySchool.
        mPresenter.onManualsFlySchool(params)
    }

    private fun initAdapter() {
        mVBind?.rvManualsFlySchool?.layoutManager = LinearLayoutManager(context)
        // Rows bind straight from mFlySchManuals, and convert runs again for a row on every
        // notifyItemChanged.
        mRvAdapter = object : RvCommonAdapter<FlySchManuals>(context, mFlySchManuals, R.layout.item_manuals_fly_school) {
            override fun convert(holder: RvViewHolder, flySchManuals: FlySchManuals, position: Int) {
                holder.setText(R.id.tvManualsName, flySchManuals.title)
                val pbDownloadProgress = holder.getView(R.id.pbDownloadProgress) as ProgressBar
                // loadStatus: 0 未下载，1 已下载，2 下载中
                val file = File(FileUtil.getPdfDir(mContext) + FileUtil.getNameFromUrl(flySchManuals.file))
                // Status is recomputed on every bind. An existing file with a valid URL means
                // downloaded. Otherwise a row that is already downloading keeps status 2, so a
                // rebind mid-download does not reset it, and any other row becomes 0.
                if (file.exists() && StringUtils.urlIsValidFor(flySchManuals.file)) {
                    flySchManuals.loadStatus = 1
                } else {
                    if (flySchManuals.loadStatus != 2) {
                        flySchManuals.loadStatus = 0
                    }
                }
                // After the step above the status is always 0, 1 or 2. Status 0 shows only the
                // download icon, 2 only the progress bar, and 1 only the downloaded label.
                when (flySchManuals.loadStatus) {
                    0 -> {
                        holder.setVisible(R.id.imgDownloadManuals, true)
                        holder.setVisible(R.id.tvDownloadManuals, false)
                        pbDownloadProgress.visibility = View.GONE
                    }
                    2 -> {
                        holder.setVisible(R.id.imgDownloadManuals, false)
                        holder.setVisible(R.id.tvDownloadManuals, false)
                        pbDownloadProgress.visibility = View.VISIBLE
                    }
                    1 -> {
                        holder.setVisible(R.id.imgDownloadManuals, false)
                        pbDownloadProgress.visibility = View.GONE
                        holder.setVisible(R.id.tvDownloadManuals, true)
                        holder.setText(R.id.tvDownloadManuals, getString(R.string.downloaded))
                    }
                }
                // Tapping the icon marks the row as downloading with progress 0 and redraws it
                // before the download starts, so the progress bar shows at once. A URL that fails
                // urlIsValidFor only shows a toast.
                holder.setOnClickListener(R.id.imgDownloadManuals, object : OnNoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        if (StringUtils.urlIsValidFor(flySchManuals.file)) {
                            flySchManuals.loadStatus = 2
                            flySchManuals.progress = 0
                            mRvAdapter?.notifyItemChanged(position)
                            downloadTask(flySchManuals, position)
                        } else {
                            showShortToast(getString(R.string.alretra_download_manager_normal_address))
                        }
                    }
                })
                // Tapping the row opens a downloaded manual in PdfViewActivity with its local path
                // and title; otherwise it starts the same download as the icon.
                holder.getConvertView().setOnClickListener(object : OnNoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        if (flySchManuals.loadStatus == 1) {
                            val bundle = Bundle()
                            bundle.putString(Constants.PDF_DATA_URL, FileUtil.getPdfDir(context) + FileUtil.getNameFromUrl(flySchManuals.file))
                            bundle.putString(Constants.PDF_DATA_TITLE, flySchManuals.title)
                            openActivity(PdfViewActivity::class.java, bundle)
                        } else if (StringUtils.urlIsValidFor(flySchManuals.file)) {
                            flySchManuals.loadStatus = 2
                            flySchManuals.progress = 0
                            mRvAdapter?.notifyItemChanged(position)
                            downloadTask(flySchManuals, position)
                        } else {
                            showShortToast(getString(R.string.alretra_download_manager_normal_address))
                        }
                    }
                })
                // Long press offers deletion only for downloaded rows. Returning true consumes the
                // press in every case, so no tap follows it.
                holder.getConvertView().setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(view: View?): Boolean {
                        if (flySchManuals.loadStatus == 1) {
                            illegalChange(position, flySchManuals)
                        }
                        return true
                    }
                })


            }
        }
        mVBind?.rvManualsFlySchool?.adapter = mRvAdapter
    }

    /**
     * Kept in a field so the dialog's dismiss listener can call userOnDismiss on it.
     */
    private var ilgChangeDialgo: CommonDialog? = null
    /**
     * Asks before deleting the stored PDF. On yes it removes the file, sets the row at position
     * back to 0 and redraws it; on no it only closes the dialog.
     */
    fun illegalChange(position: Int, flySchManual: FlySchManuals) {
        ilgChangeDialgo = CommonDialog.BuilderType(context)
                .setDialogType(CommonDialog.TIPS)
                .setContent(R.string.whether_to_delete_file)
                .setRightButton(R.string.setting_yes) { dialog, which ->
                    FileUtil.deleteFile(File(FileUtil.getPdfDir(context) + FileUtil.getNameFromUrl(flySchManual.file)))
                    mFlySchManuals[position].loadStatus = 0
                    mRvAdapter?.notifyItemChanged(position)
                    showShortToast(getString(R.string.h117p_delet_success))
                    dialog.dismiss()
                }
                .setDisListener { ilgChangeDialgo?.userOnDismiss() }
                .setLeftButton(R.string.setting_no) { dialog, which ->
                    dialog.dismiss()
                }
                .build()
        if (ilgChangeDialgo != null) {
            ilgChangeDialgo!!.show()
        }
    }

    /**
     * One flag for the whole fragment. Each downloadTask call sets it, and the first progress
     * callback clears it, so only that first callback touches the row.
     */
    private var isRefreshView = false
    /**
     * Downloads into the temp directory, then copies the file into the PDF directory under the
     * URL's file name and deletes the temp file. Rows are looked up again with indexOf, so a list
     * that was cleared or reloaded in the meantime is not written to.
     */
    fun downloadTask(flySchManuals: FlySchManuals, position: Int) {
        isRefreshView = true
        FileDownloadUtil.newInstance().download(flySchManuals.file, FileUtil.getTempFileDir(context), object : FileDownloadUtil.OnDownloadListener {
            override fun onDownloading(progress: Int) {
                LogX.e("onDownloading progress = $progress")
                // Only the first progress report sets status 2; later reports are only logged.
                if (isRefreshView) {
                    context.runOnUiThread {
                        val index = mFlySchManuals.indexOf(flySchManuals)
                        if (index >= 0) {
                            mFlySchManuals[index].loadStatus = 2
                            mRvAdapter?.notifyItemChanged(position)
                        }
                    }
                    isRefreshView = false
                }
            }

            // A failure puts the row back to 0, so the download icon returns.
            override fun onDownloadFailed(e: Exception) {
                context.runOnUiThread {
                    LogX.e("下载失败： $e")
                    showShortToast(getString(R.string.alretra_alretra_home_title_share_download_failure))
                    val index = mFlySchManuals.indexOf(flySchManuals)
                    if (index >= 0) {
                        mFlySchManuals[index].loadStatus = 0
                        mRvAdapter?.notifyItemChanged(position)
                    }
                }
            }

            override fun onDownloadSuccess(file: File) {
                // The copy step runs only for an existing temp file; the copy made in the PDF
                // directory is what later binds check.
                if (FileUtil.isFileExists(file)) {
                    FileUtil.obtainCopyFile(file, FileUtil.getPdfDir(context), FileUtil.getNameFromUrl(flySchManuals.file))
                    FileUtil.deleteFile(file)
                    if (FileUtil.isFileExists(File(FileUtil.getPdfDir(context) + FileUtil.getNameFromUrl(flySchManuals.file)))) {// 下载成功之后，判断该文件是否存在，若存在就标记为已下载
                        context.runOnUiThread {
                            val index = mFlySchManuals.indexOf(flySchManuals)
                            if (index >= 0) {
                                mFlySchManuals[index].loadStatus = 1
                                mRvAdapter?.notifyItemChanged(position)
                            }
                        }
                    } else {// 文件不存在则恢复下载按钮
                        showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
                        val index = mFlySchManuals.indexOf(flySchManuals)
                        if (index >= 0) {
                            mFlySchManuals[index].loadStatus = 0
                            mRvAdapter?.notifyItemChanged(position)
                        }
                    }
                }
            }
        })
    }


    /**
     * Page 1 replaces the list and ends a refresh; later pages append and end load-more. Load-more
     * stays on only while a page brings at least 10 items: a page of 10 keeps it enabled, and a
     * page of 7 turns it off. A null or empty page leaves the list and that setting unchanged. The
     * empty view shows whenever the list ends up with no rows.
     */
    override fun onManualsFlySchool(flySchManualsList: List<FlySchManuals>?) {
        if (pageNum == 1) {
            mFlySchManuals.clear()
            mVBind?.srlManualsFlySchool?.finishRefresh()
        } else {
            mVBind?.srlManualsFlySchool?.finishLoadMore()
        }
        if (flySchManualsList != null && !flySchManualsList.isEmpty()) {
            mFlySchManuals.addAll(flySchManualsList)
            mRvAdapter!!.notifyDataSetChanged()
            mVBind?.srlManualsFlySchool?.setEnableLoadMore(flySchManualsList.size >= 10)
        }
        if (mFlySchManuals.size == 0) {
            showEmpty()
        } else {
            showContent()
        }
    }

    /**
     * Sorting uses FlySchDrone's own ordering. The id-0 entry is inserted after sorting, so it
     * always comes first. A null list throws at the !!. The popup is rebuilt from the list on each
     * call.
     */
    override fun onDroneFlySchool(flySchDroneList: List<FlySchDrone>?) {
        mFlySchDroneList.clear()
        mFlySchDroneList.addAll(flySchDroneList!!)
        mFlySchDroneList.sort()
        mFlySchDroneList.add(0, FlySchDrone(0L, activity?.getString(R.string.fxxy_productSelection)))
        initPop()
    }

    private fun initPop() {
        val click = object : SelectManualsProductPop.SelectManualsProductClick {
            override fun onClickProduct(flySchDrone: FlySchDrone) {
                // Choosing a product restarts paging at page 1 for that pid, and page 1 clears the
                // old rows.
                pid = flySchDrone.id
                pageNum = 1
                manualsFlySchool()
            }
        }

        selectProductPop = SelectManualsProductPop(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, mFlySchDroneList, click)
    }

    /**
     * Closes any progress dialog before showing the presenter's message.
     */
    override fun showMessage(message: String?, method: String?) {
        stopProgressDialog()
        showShortToast(message)
    }

    override fun showErrorView(msg: String?) {
        onLoadFail(msg)
    }

    companion object {
        /**
         * Last instance made by newInstance; it is cleared when the view or the fragment is
         * destroyed.
         */
        private var mFragment: ManualsFlySchoolFragment? = null
        fun newInstance(): ManualsFlySchoolFragment {
            mFragment = ManualsFlySchoolFragment()
            val bundle = Bundle()
            mFragment!!.arguments = bundle
            return mFragment as ManualsFlySchoolFragment
        }
    }

    /**
     * Retry repeats the request with the current pid and pageNum.
     */
    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        manualsFlySchool()
    }

    override fun onDestroy() {
        mFragment = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        mFragment = null
        super.onDestroyView()
    }
}

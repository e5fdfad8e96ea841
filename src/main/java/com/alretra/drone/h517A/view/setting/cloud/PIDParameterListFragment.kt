/*
 * Lists the PID parameter text files saved for the drone's currently selected mode and lets the
 * user delete one file, delete them all, preview one or import one. onCreateView inflates the
 * binding and then initView reads the drone from the application, sets up the scrolling list and
 * its adapter, and fills mFileList from the mode's folder. The adapter shares mFileList by
 * reference, so every change to that list is followed by notifyDataSetChanged. Import and preview
 * read a file's text, parse it into a CloudParameterBean and pass it to the listener given through
 * setParameterListListener. Each delete or import first asks for confirmation through tipsDialog.
 */
package com.alretra.drone.h517A.view.setting.cloud

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.basebean.FileBean
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.SaveObjectUtils
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.FragmentPidParameterListBinding
import com.alretra.drone.dialogs.OneButTipsDialog
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.cloud.bean.CloudParameterBean
import com.alretra.drone.h517A.view.setting.cloud.dialog.PIDParameterPreviewDialog
import com.bridalor.drone.AlretraDrone
import java.io.File

class PIDParameterListFragment : SettingBaseFragment() {

    /**
     * Stays null until onCreateView inflates it, so every helper reaches views through safe calls.
     */
    private var mView: FragmentPidParameterListBinding? = null
    /**
     * The same list object is the adapter's data, so it is mutated in place and never replaced.
     */
    private val mFileList: MutableList<FileBean> = ArrayList()
    internal var mRvAdapter: RvCommonAdapter<FileBean>? = null
    var app: AlretraDroneApplication? = null
    internal var drone: AlretraDrone? = null
    /**
     * The host sets this. While it is null, the back button and the import actions do nothing past
     * their dialogs.
     */
    internal var mListerner: PIDParameterListListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = FragmentPidParameterListBinding.inflate(inflater, container, false)
        val view = mView!!.root
        // This must run after mView is assigned, because initRefresh, initAdapter and
        // showProgressBar all go through mView and would silently do nothing before it is set.
        initView()
        setHead(view, true, getString(R.string.pid_parameter_import), false, true)
        view.findViewById<RelativeLayout>(R.id.rlPidParameterListTitle)
            .setBackgroundColor(ContextCompat.getColor(mActivity!!, R.color.black))
        // Back does not leave the screen by itself; the host decides what to do when told.
        view.findViewById<ImageView>(R.id.settingBack).setOnClickListener { mListerner?.onPIDParameterListFragment() }
        view.findViewById<TextView>(R.id.tvAllDetele).setOnClickListener {
            val tips = resources.getString(R.string.save_document_tip3)
            val click = resources.getString(R.string.pid_parameter_clear)
            tipsDialog(tips, click, object : OneButTipsDialog.OnCommonClickListenerInterface {
                override fun doConfirm() {
                    //删除文件夹
                    val ptzDir = FileUtil.getPTZParameTxtDir(
                        activity,
                        drone?.airBaseParameters?.airSelectModeName
                    )
                    FileUtil.deleteDir(ptzDir)
                    FileUtil.deleteFile(ptzDir)
                    // The list is emptied in memory after the folder is deleted, so the view
                    // matches without reading the disk again.
                    mFileList.clear()
                    mRvAdapter?.notifyDataSetChanged() //刷新文件列表
                }

                override fun doCancel() {

                }
            })
        }
        return view
    }

    /**
     * The drone is read before the folder path is built, because the path depends on the drone's
     * selected mode.
     */
    fun initView() {
        showProgressBar(true)
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone
        initRefresh()
        initAdapter()
        //遍历文件夹内容
        val ptzDir = FileUtil.getPTZParameTxtDir(
            activity,
            drone?.airBaseParameters?.airSelectModeName
        )
        // Clearing first keeps repeated calls from listing the same file twice.
        mFileList.clear()
        mFileList.addAll(FileUtil.getFilesAllName(ptzDir))
        showProgressBar(false)
        // On an empty folder, only a toast is shown and the adapter is not notified.
        if (mFileList.isEmpty()) {
            app?.toastUtil?.showToast(activity, activity?.resources?.getString(R.string.alretra_page_empty_tip))
        } else {
            mRvAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The refresh layout is set to over-scroll drag and bounce only; no refresh listener is
     * attached here.
     */
    private fun initRefresh() {
        mView?.srlPidParameterList?.setEnableOverScrollBounce(true)
        mView?.srlPidParameterList?.setEnableOverScrollDrag(true)
        mView?.srlPidParameterList?.setEnablePureScrollMode(true)
    }

    private fun initAdapter() {
        mView?.rvPidParameterList?.layoutManager = LinearLayoutManager(activity)
        // The adapter is built over mFileList and binds one item_pid_parameter_list_layout row per
        // FileBean.
        mRvAdapter = object :
            RvCommonAdapter<FileBean>(context, mFileList, R.layout.item_pid_parameter_list_layout) {
            // Each bind creates new listeners that capture this row's fileBean, so every button
            // acts on the file shown in its own row.
            override fun convert(holder: RvViewHolder, fileBean: FileBean, position: Int) {
                holder.setText(R.id.tvFileName, fileBean.fileName)
                //删除按钮
                holder.setOnClickListener(R.id.tvFileDetele, object : OnNoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View) {
                        val tips = resources.getString(R.string.save_document_tip4)
                        val click = resources.getString(R.string.alretra_share_title_delete)
                        tipsDialog(tips, click, object :
                            OneButTipsDialog.OnCommonClickListenerInterface {
                            override fun doConfirm() {
                                // The bean is removed by object rather than by position, so the
                                // index it was bound at does not matter.
                                FileUtil.deleteFile(fileBean.filePath) //删除文件
                                mFileList.remove(fileBean) //刷新文件列表
                                mRvAdapter?.notifyDataSetChanged()
                            }

                            override fun doCancel() {

                            }
                        })
                    }
                })
                //导入按钮
                holder.setOnClickListener(R.id.tvFileImport, object : OnNoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View) {
                        val tips = resources.getString(R.string.save_document_tip7)
                        val click = resources.getString(R.string.VideoEdit_import)
                        tipsDialog(tips, click, object : OneButTipsDialog.OnCommonClickListenerInterface {
                            override fun doConfirm() {
                                //打开文件夹下的文件
                                val parameterTxt =
                                    SaveObjectUtils.getFileContent(File(fileBean.filePath))
                                val bean =
                                    CloudParameterBean.getCloudParameterBean(parameterTxt)
                                // A null bean from an unreadable or malformed file gets the same
                                // toast as the preview path, rather than an import.
                                if (null != bean) {
                                    // The listener receives the bean first and is then told to
                                    // leave the list.
                                    mListerner?.onImportPIDParameter(bean)
                                    mListerner?.onPIDParameterListFragment()
                                } else {
                                    app?.toastUtil?.showToast(
                                        activity,
                                        activity?.resources?.getString(R.string.alretra_page_empty_tip)
                                    )
                                }
                            }

                            override fun doCancel() {

                            }
                        })

                    }
                })
                //预览
                holder.convertView.setOnClickListener(object : OnNoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View) {
                        val parameterTxt =
                            SaveObjectUtils.getFileContent(File(fileBean.filePath))
                        val bean =
                            CloudParameterBean.getCloudParameterBean(parameterTxt)
                        if (null != bean) {
                            PIDParameterPreviewDialog(activity, bean).apply {
                                // The preview dialog hands back a bean as it. Confirming imports
                                // that bean, tells the host to leave the list and closes the
                                // preview.
                                setClicklistener {
                                    val tips = resources.getString(R.string.save_document_tip7)
                                    val click = resources.getString(R.string.VideoEdit_import)
                                    tipsDialog(tips, click, object :
                                        OneButTipsDialog.OnCommonClickListenerInterface {
                                        override fun doConfirm() {
                                            mListerner?.onImportPIDParameter(it!!)
                                            mListerner?.onPIDParameterListFragment()
                                            dismiss()
                                        }

                                        override fun doCancel() {

                                        }
                                    })
                                }
                            }.show(activity)
                        } else {
                            app?.toastUtil?.showToast(
                                activity,
                                activity?.resources?.getString(R.string.alretra_page_empty_tip)
                            )
                        }
                    }
                })
            }
        }
        // The adapter is attached only after it exists, and the layout manager was set earlier in
        // this method.
        mView?.rvPidParameterList?.adapter = mRvAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * GONE is used instead of INVISIBLE, so the bar takes no space while hidden.
     */
    private fun showProgressBar(isShow: Boolean) {
        mView?.pbPidParameter?.visibility =
            if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Builds a confirm dialog with the alert title, the given message and confirm label, and a
     * fixed cancel label. All callers put their action in doConfirm and leave doCancel empty.
     */
    internal fun tipsDialog(
        tips: String,
        click: String,
        clickListenerInterface: OneButTipsDialog.OnCommonClickListenerInterface
    ) {
        var tipsDialog = OneButTipsDialog(
            activity, resources.getString(R.string.title_alert),
            tips, click,
            resources.getString(R.string.button_setup_cancel), 0
        )
        // The dialog is shown first and gets its click listener right after.
        tipsDialog.show(activity)
        tipsDialog.setClicklistener(clickListenerInterface)
    }

    /**
     * The host should call this before the user can press back or import, or those events are
     * lost.
     */
    fun setParameterListListener(listerner: PIDParameterListListener) {
        this.mListerner = listerner
    }

    interface PIDParameterListListener {
        /**
         * Called both from the back button and after each import, so the host handles leaving the
         * list for both.
         */
        fun onPIDParameterListFragment()
        fun onImportPIDParameter(bean: CloudParameterBean)
    }
}

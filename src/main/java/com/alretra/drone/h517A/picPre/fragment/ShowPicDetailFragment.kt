/*
 * Shows a file's name, save time, save address and save path as four formatted text lines, with a
 * back button that reports to a host listener. Callers store values with setDetial before the view
 * is built, and initWidget then formats them through setShowDetail, which runs only there. The
 * address shown always comes from a string resource and overwrites whatever setDetial stored. The
 * host must implement OnShowFragmentListener, because the onAttach overloads cast to it.
 */
package com.alretra.drone.h517A.picPre.fragment

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.R
import com.alretra.drone.databinding.AlretraShareShowDetaileFragmentBinding

class ShowPicDetailFragment :
    BaseFragment<BasePresenter?, AlretraShareShowDetaileFragmentBinding>() {
    private var fileName: String? = null
    private var fileAddress: String? = null
    private var filePath: String? = null
    private var fileTime: String? = null

    override fun initWidget() {
        mVBind!!.alretraShareDetaileBack
            .setOnClickListener(object : OnNoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    onShowFragmentListener?.onShowBackListener()
                }
            })
        val address = resources.getString(R.string.alretra_download_manager_normal_address)
        fileAddress = address
        // The fields are read at this point, so setDetial must run before initWidget. Later calls
        // only change the fields and do not refresh the text.
        setShowDetail(fileName, fileTime, address, filePath)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The Activity overload assigns the listener only below API 23, while the Context overload
        // assigns it on every call.
        if (Build.VERSION.SDK_INT < 23) {
            onShowFragmentListener = activity as OnShowFragmentListener
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement OnShowFragmentListener.
        onShowFragmentListener = context as OnShowFragmentListener
    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    private fun setShowDetail(
        fileName: String?,
        fileSaveTime: String?,
        fileSaveAdd: String,
        filePath: String?
    ) {
        val nameRes = resources.getString(R.string.alretra_show_file_name)
        // Each resource string is a pattern with one slot, which is filled with the matching
        // value.
        val name = String.format(nameRes, fileName)
        mVBind!!.showFileName.text = name
        val addressRes = resources.getString(R.string.alretra_show_save_address)
        val address = String.format(addressRes, fileSaveAdd)
        mVBind!!.showFileSaveAdd.text = address
        val timeRes = resources.getString(R.string.alretra_show_save_time)
        val time = String.format(timeRes, fileSaveTime)
        mVBind!!.showFileSaveTime.text = time
        val pathRes = resources.getString(R.string.alretra_show_save_path)
        val path = String.format(pathRes, filePath)
        mVBind!!.showFileSavePath.text = path
    }

    fun setDetial(
        name: String?,
        time: String?,
        address: String?,
        savePath: String?
    ) {
        // This only stores the values; nothing is redrawn until initWidget calls setShowDetail.
        fileName = name
        fileAddress = address
        filePath = savePath
        fileTime = time
    }

    private var onShowFragmentListener: OnShowFragmentListener? = null

    interface OnShowFragmentListener {
        fun onShowBackListener()
    }
}

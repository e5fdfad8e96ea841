/*
 * Shows a saved file's name, save address, save time and path on a detail screen and passes
 * back-button taps to its host. A caller stores the values with setDetial; initWidget then
 * replaces the address with the default download address from resources and passes all four to
 * setShowDetail, which formats them into the bound text views. setDetial therefore has to run
 * before initWidget for the name, time and path to appear. On attach, the host is cast to
 * OnShowFragmentListener, and onShowBackListener is called on it when back is tapped.
 */
package com.alretra.drone.share.newManager

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.R
import com.alretra.drone.databinding.AlretraShareShowDetaileFragmentBinding

class ShowPicDetailFragment : BaseFragment<BasePresenter, AlretraShareShowDetaileFragmentBinding>() {

    /**
     * Assigned in onAttach; until then the safe call in the back handler does nothing.
     */
    private var onShowFragmentListener: OnShowFragmentListener? = null

    private var fileName: String? = null
    private var fileAddress: String? = null
    private var filePath: String? = null
    private var fileTime: String? = null

    /**
     * This screen uses no presenter.
     */
    override fun initPresenter(): BasePresenter? {

        return null
    }

    override fun initWidget() {
        mVBind.alretraShareDetaileBack.setOnClickListener(object : OnNoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                onShowFragmentListener?.onShowBackListener()
            }
        })

        //获取默认的下载路径
        fileAddress = resources.getString(R.string.alretra_download_manager_normal_address)

        // The !! cannot fail here because fileAddress was just assigned from a resource string, so
        // any address given to setDetial is never shown.
        setShowDetail(fileName,fileTime,fileAddress!!,filePath)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // On API levels below 23 the host is cast here as well; the cast throws ClassCastException
        // if the host does not implement OnShowFragmentListener.
        if (Build.VERSION.SDK_INT < 23){
            onShowFragmentListener = activity as OnShowFragmentListener
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Unconditional cast, so every host must implement OnShowFragmentListener or attaching
        // fails.
        onShowFragmentListener = context as OnShowFragmentListener
    }

    /**
     * Only stores the values; they are displayed when initWidget runs, not when this is called.
     */
    public fun setDetial(name:String?,time:String?,address:String?,savePath:String?){
        fileName = name
        fileAddress = address
        filePath = savePath
        fileTime = time
    }

    /**
     * Each resource string is a format pattern with one argument; a null value prints as "null"
     * under %s.
     */
    private fun setShowDetail(name:String?,time:String?,address:String?,savePath:String?){
        val fNameStr = resources.getString(R.string.alretra_show_file_name)
        mVBind.showFileName.text = String.format(fNameStr, name)

        val saveStr = resources.getString(R.string.alretra_show_save_address)
        mVBind.showFileSaveAdd.text = String.format(saveStr, address)

        val timeStr = resources.getString(R.string.alretra_show_save_time)
        mVBind.showFileSaveTime.text = String.format(timeStr, time)

        val pathStr = resources.getString(R.string.alretra_show_save_path)
        mVBind.showFileSavePath.text = String.format(pathStr, savePath)
    }

    //Fragment跳转监听接口
    interface OnShowFragmentListener{
        fun onShowBackListener()
    }

}

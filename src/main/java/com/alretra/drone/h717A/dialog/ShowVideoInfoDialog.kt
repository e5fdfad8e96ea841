/*
 * Shows a scrolling list of text lines that a caller pushes in through addInfoData, and lets the
 * user save them to a text file. Saving asks for confirmation and pauses intake through
 * isStopUpdata. It then joins the lines with newlines and writes them to a timestamped file on an
 * IO thread. Back on the main thread it toasts the path, resumes intake and empties the list. The
 * list is capped by clearing it completely once it reaches 10000 entries.
 */
package com.alretra.drone.h717A.dialog

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.SaveObjectUtils
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogShowViewInfoBinding
import com.alretra.drone.dialogs.OneButTipsDialog
import com.alretra.drone.alretraDrone.hutils.FileUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ShowVideoInfoDialog @JvmOverloads constructor(activity: FragmentActivity, style: Int=R.style.dialog_style)
    :BaseDialog<DialogShowViewInfoBinding>(activity,style){

    /**
     * Backs the adapter; every change is followed by notifyDataSetChanged so the RecyclerView
     * matches it.
     */
    var videoInfoList=ArrayList<String>()
    private var mRvAdapter: RvCommonAdapter<String>? = null

    interface LotteryListener {
        fun onLotteryResult()
    }

    override fun initViewBinding(): DialogShowViewInfoBinding {
        return DialogShowViewInfoBinding.inflate(layoutInflater)
    }

    var mLotteryListener: LotteryListener? =null

    override fun initWidget() {
        initView()
    }

    private fun initView() {

        binding.rvVideoInfo.layoutManager= LinearLayoutManager(activity)
        mRvAdapter= object: RvCommonAdapter<String>(activity, videoInfoList, R.layout.item_videoinfo_layout) {
            // Each list entry is one line of text bound to videoInfoText.
            override fun convert(holder: RvViewHolder, info: String, position: Int) {
                holder.setText(R.id.videoInfoText, info)
            }
        }
        binding.rvVideoInfo.adapter=mRvAdapter!!

        binding.imgVideoInfoClose.setOnClickListener { dismiss() }

        binding.tvVideoInfoSeve.setOnClickListener {
            tipsDialog("是否保存Video参数?", activity.getString(R.string.v2_photo_editor_save), object : OneButTipsDialog.OnCommonClickListenerInterface {
                override fun doConfirm() {
                    // Stops addInfoData from appending while the file is built from the list.
                    isStopUpdata = true;

                    addSubscription(Observable.create<String> {
                        // Each entry becomes its own line, so three entries yield three
                        // newline-terminated lines.
                        var videoStr= StringBuffer()
                        for (str in videoInfoList){
                            videoStr.append(str)
                            videoStr.append("\n")
                        }
                        //为了 保存
                        FileUtils.fileDirExists(FileUtil.getITLogTxtDir(activity, "videoInfo"));
                        val subFilePath: String = FileUtil.getITLogTxtDir(activity, "videoInfo")
                        val fileName = FileUtil.getTxtFileName("IT_" + TimeUtil.todayYMDHMSStr())
                        SaveObjectUtils.writeTxtToFileTemp(videoStr.toString(),
                            subFilePath, fileName)
                        // The emitted value is the directory path joined directly to the file name
                        // and is shown in the toast.
                        it.onNext(subFilePath + fileName)
                        it.onComplete()
                    }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Intake resumes only after the write finishes, and the saved lines are
                        // then removed from the list.
                        ToastUitl.showShort("下载至本地 地址为$it")
                        isStopUpdata=false
                        videoInfoList.clear()
                        mRvAdapter?.notifyDataSetChanged()
                    })
                }

                override fun doCancel() {
                    // Cancelling resumes intake without saving or clearing anything.
                    isStopUpdata = false
                }
            })
        }
    }

    private var isStopUpdata=false

    private fun tipsDialog(title: String?, confirm: String?,
                           clickListenerInterface: OneButTipsDialog.OnCommonClickListenerInterface){
        var tipsDialog = OneButTipsDialog(activity,
            activity.getString(R.string.title_alert), title,confirm,  activity.getString(R.string.button_setup_cancel), 0)
        tipsDialog.show(activity)
        tipsDialog.setClicklistener(clickListenerInterface)
    }

    fun addInfoData(videoStr:String){
        // While a save is pending or running, incoming lines are dropped, not queued.
        if (isStopUpdata) {
            return
        }
        videoInfoList.add(videoStr)
        removeInfoData()
    }

    fun removeInfoData(){

        // The cap empties the whole list: the add that brings it to 10000 entries leaves it empty.
        if (videoInfoList.size >=10000){
            videoInfoList.clear()
        }
        // Runs on every add; before initWidget creates the adapter this call does nothing.
        mRvAdapter?.notifyDataSetChanged()
    }
}

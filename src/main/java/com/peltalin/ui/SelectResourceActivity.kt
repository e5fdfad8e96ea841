/*
 * Lets the user pick local videos and pictures, then either imports them into the crop folders or
 * hands them to EditCutVideoActivity, depending on the mode read at start. initView triggers the
 * media scan, then listens for SelectPhotoBus events on the main thread to fill the grid, enable
 * the done button and show or hide the wait dialog. The chosen items live in the shared
 * CutUtil.selectedResourcesSet, which this screen clears first and reads when done is pressed. The
 * done button stays disabled until an event reports at least one selected item.
 */
package com.peltalin.ui

import android.os.Bundle
import androidx.core.content.ContextCompat

import com.peltalin.adapter.SelectAdapter
import com.peltalin.bean.MainResoursBus
import com.peltalin.bean.SelectPhotoBean
import com.peltalin.bean.SelectPhotoBus
import com.peltalin.db.VideoPhoto
import com.peltalin.util.CutUtil
import com.peltalin.util.ReadVideoPhoto
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.R
import com.alretra.drone.databinding.AlretraNewCutSelectPhotoAvtivityBinding
import com.priroLin.ui.EditCutVideoActivity
import com.priroLin.utils.CutConstants

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

class SelectResourceActivity : BaseActivity<BasePresenter, AlretraNewCutSelectPhotoAvtivityBinding>() {

    /**
     * Copied from CutUtil.selectPhotoManagerTag in initView; 1 selects the import path, any other
     * value the create path.
     */
    private var selectTag = 0
    private var allPhotoAdapter: SelectAdapter? = null
    /**
     * Holds only the scanned entries whose files still exist; it is rebuilt on every index 0
     * event.
     */
    private var selectedPhotoList = ArrayList<SelectPhotoBean>()

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, false)
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun initWidget() {
        initBar(mVBind.flCutSelectPhotoRoot)
        initView()
    }


    private fun initView() {
        ReadVideoPhoto.getPhotoFromLocalStorage(this, 2)
        // The set is shared through CutUtil, so it is cleared here so earlier selections never
        // reach either done branch.
        CutUtil.selectedResourcesSet.clear()
        selectTag = CutUtil.selectPhotoManagerTag
        if(selectTag == 1){
            mVBind.photoManageDone.setText(R.string.alretra_501_video_corp_select_import_picture_button)
        }else{
            mVBind.photoManageDone.setText(R.string.cut_text4)
        }
        // The button starts disabled and grey; only an index 1 event with a count above zero turns
        // it white and clickable.
        mVBind.photoManageDone.isEnabled = false
        mVBind.photoManageDone.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_bcbcbc
            )
        )
        mVBind.photoManagerBack.setOnClickListener { this.finish() }
        mVBind.photoManageDone.setOnClickListener {
            if(selectTag == 1){
                // Both folders are created up front so the existence checks in the worker thread
                // look at real directories.
                if(!File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).exists()){
                    File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).mkdirs()
                }
                if(!File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).exists()){
                    File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).mkdirs()
                }
                showWait(true)
                // The file checks and setDataToDB run off the main thread, and the dialog, bus
                // post and finish go back through runOnUiThread.
                Thread {
                    // Keep only resources not yet present in the crop origin folders
                    val list:ArrayList<SelectPhotoBean> = ArrayList()
                    CutUtil.selectedResourcesSet.forEach {
                        val fileName = File(it.path).name
                        // Matching is by file name only, so a selected clip whose name already
                        // exists in either folder is skipped even if its path differs.
                        if(!File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO+fileName).exists()
                            && !File(CutConstants.ALRETRA_CROP_ORIGIN_PIC+fileName).exists()){
                            list.add(it)
                        }
                    }
                    CutUtil.selectedResourcesSet = list
                    // Called only after the filtered list has replaced the shared set.
                    CutUtil.setDataToDB()
                    runOnUiThread{
                        showWait(false)
                        RxBus.getDefault().postSticky(MainResoursBus(1,0,0))
                        finish()
                    }
                }.start()
            } else {
                // Create: the chosen items go to the editor, videos with their length, pictures
                // with 6000 ms as EditVideoMainFragment gives them.
                val list = ArrayList<VideoPhoto>()
                CutUtil.selectedResourcesSet.forEach {
                    val photo = VideoPhoto()
                    photo.photoVideoPath = it.path
                    // The kind code is inverted: a bean of type 1 becomes "0" and keeps its
                    // duration, so a 12000 ms clip gets durring 12000, while any other type
                    // becomes "1".
                    photo.type = if (it.type == 1) "0" else "1"
                    photo.durring = if (it.type == 1) it.duration else 6000L
                    list.add(photo)
                }
                val bundle = Bundle()
                bundle.putParcelableArrayList("list", list)
                openActivity(EditCutVideoActivity::class.java, bundle)
                finish()
            }
        }


        // Events are handled on the main thread because every branch touches views or the adapter.
        val disposable =
            RxBus.getDefault().toObservableSticky<SelectPhotoBus>(
                SelectPhotoBus::class.java
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { selectPhotoBus ->
                    if (selectPhotoBus == null) return@subscribe
                    // 0: photo list loaded, 1: selected count changed, 2: loading
                    when(selectPhotoBus.selectIndex as Int){
                        0->{
                            showWait(false)
                            selectedPhotoList?.clear()
                            // Index 0 carries the scanned list, while index 1 reuses the same
                            // photoList field to carry the selected count as an Int.
                            val photoList = selectPhotoBus.photoList as ArrayList<SelectPhotoBean>
                            for (i in photoList.indices) {
                                val photoBean = photoList.get(i)
                                val photoPath = photoBean.path
                                // Entries whose file is gone from disk are dropped before the grid
                                // sees them.
                                if (File(photoPath).exists()) {
                                    selectedPhotoList?.add(photoBean)
                                }
                            }
                            // A new adapter is built for each loaded list instead of updating the
                            // old one.
                            allPhotoAdapter = SelectAdapter(this, selectedPhotoList)
                            mVBind.photoManagerGridView.setAdapter(allPhotoAdapter)
                            allPhotoAdapter?.notifyDataSetChanged()
                        }
                        1->{
                            val photoList = selectPhotoBus.photoList as Int
                            if (photoList > 0) {
                                mVBind.photoManageDone.setEnabled(true)
                                mVBind.photoManageDone.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.white
                                    )
                                )
                            } else {
                                mVBind.photoManageDone.setEnabled(false)
                                mVBind.photoManageDone.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.color_bcbcbc
                                    )
                                )
                            }
                            // Only in create mode is the adapter's selectIndex reset to 0 and the
                            // grid redrawn after a count change.
                            if(selectTag != 1){
                                allPhotoAdapter?.selectIndex = 0
                                allPhotoAdapter?.notifyDataSetChanged()
                            }
                        }
                        2->{
                            showWait(true)
                        }
                    }
                }

        // Passed to addSubscription so the base activity holds the subscription.
        addSubscription(disposable)
    }


    /**
     * This screen uses no presenter, so none is created.
     */
    override fun initPreData(): BasePresenter? = null


    override fun onDestroy() {
        super.onDestroy()

    }

}

/*
 * Dispatches a MainResoursBus event on the UI thread by its selectIndex code, after checking that
 * the activity is alive and storage permission is granted. The codes reload resources for the
 * current index, remove a fragment, delete the current item, or set a collect flag; any other code
 * does nothing.
 */
package com.peltalin.ui

import com.peltalin.bean.MainResoursBus
import com.peltalin.db.DBDao
import com.briverel.hubsanlib.commonutils.LogX

import java.io.File

class MainResourceBusHandler(private val fragment: EditVideoMainFragment) :
    Function1<MainResoursBus, Unit> {
    override fun invoke(busBean: MainResoursBus) {
        if (fragment.accessContext() == null || fragment.accessContext().isFinishing)
            return
        fragment.accessContext().runOnUiThread(Runnable {
            if (!fragment.isStoragePermissions()) {
                return@Runnable
            }
            // selectIndex must be an Int; a null or any other type throws here.
            when (busBean.selectIndex as Int) {
                1 -> {
                    val index = fragment.currentIndex.toString()
                    LogX.e("index-->$index")
                    fragment.currentSelectIndex = index
                    fragment.addResourceData(index)
                }
                2 -> {
                    fragment.addOrRemoveFragment(false)
                }
                3 -> {
                    // Removes the current item from the adapter first, then its database row and
                    // file, before reloading the selected category.
                    fragment.mGrideResourcesMainAdapter?.videoPhotoList?.remove(fragment.mVideoPhoto)
                    fragment.mGrideResourcesMainAdapter?.notifyDataSetChanged()
                    if (fragment.mVideoPhoto?.photoVideoPath != null) {
                        DBDao.deletePathData(fragment.mVideoPhoto?.photoVideoPath);
                        if (File(fragment.mVideoPhoto?.photoVideoPath).exists()) {
                            File(fragment.mVideoPhoto?.photoVideoPath).delete()
                        }
                    }
                    fragment.addResourceData(fragment.currentSelectIndex)
                    fragment.addCreatVideo()
                }
                4 -> {
                    // objct must hold a String for this code, or the cast throws.
                    fragment.setCollect(busBean.objct as String)
                }
            }
        })
    }
}

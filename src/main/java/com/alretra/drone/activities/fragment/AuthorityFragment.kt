/*
 * Shows a permission screen whose settings button calls a JumpCallBack. newInstance keeps the new
 * fragment and the callback in companion fields, so the click handler of any instance uses
 * whichever callback was passed most recently. mFragment is cleared in both onDestroyView and
 * onDestroy. mCallBack is never cleared there and stays until the next newInstance call.
 */
package com.alretra.drone.activities.fragment

import android.Manifest
import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.activities.helpers.JumpCallBack
import com.alretra.drone.databinding.DialogAuthorityBinding

class AuthorityFragment:BaseFragment<BasePresenter, DialogAuthorityBinding>() {
    companion object{
        /**
         * Last instance created by newInstance; reset to null when that fragment's view or the
         * fragment itself is destroyed.
         */
        private var mFragment:AuthorityFragment?=null
        /**
         * Shared by all instances and replaced only by the next newInstance call.
         */
        private var mCallBack:JumpCallBack?=null

        fun newInstance(callback: JumpCallBack):AuthorityFragment{
            mFragment= AuthorityFragment()
            mCallBack=callback
            return mFragment!!
        }
    }

    override fun onDestroyView() {
        mFragment=null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mFragment=null
    }

    override fun initPresenter(): BasePresenter? =null

    override fun initWidget() {
        mVBind.tvSetting.setOnClickListener(object :OnNoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                // Null-safe, so a tap does nothing if the fragment was made without newInstance.
                mCallBack?.onJump()
            }
        })
    }

    /**
     * Location plus legacy external storage read and write permissions.
     */
    protected var permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Location plus the Android 13 granular media read permissions in place of the storage ones.
     */
    protected var permissions2 = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_AUDIO
    )
}

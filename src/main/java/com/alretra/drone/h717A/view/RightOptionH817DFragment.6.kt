package com.alretra.drone.h717A.view

import android.view.View
import com.alretra.drone.R
import com.alretra.drone.databinding.H817dOptionCameraBinding
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter

// Excerpt: this file shows part of RightOptionH817DFragment, the right-side camera option panel.
// This part sets the camera mode and the state of the photo, video and toggle buttons.
// Members used here and declared elsewhere in the class:
//   fun showRecTime(show: Boolean)
//   private fun showScreenSwitchingBtn(isShow: Boolean)
class RightOptionH817DFragment : BaseRightFragment(), AlretraDroneInterfaces.OnDroneListener {

    /**
     * Starts at -1, which matches no mode, so the first setCameraType call always applies the full
     * set of button images.
     */
    private var cameraType = -1
    private var changeClicking = false
    private var delayCamRunning = false
    private var drone: AlretraDrone? = null
    private var h501mOptionCameraBinding: H817dOptionCameraBinding? = null

    /****** 模式切换时，禁掉功能性按钮 *******/

    override fun setCameraType(type: Int) {
        //定时拍照时禁掉模式切换按键
        if (delayCamRunning) {
            // While a timed capture runs, requests for modes 1, 2 and 3 are dropped here, so the
            // mode buttons keep their timer state; modes 4 and 5 still go through.
            when (type) {
                1, 2, 3 -> return
            }
        }
        when (type) {
            1 -> { //拍照
                //设置录像/拍照按钮图片
                if (drone?.hCamera?.timerCamStatus != H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                    h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.h501m_camera_pic_mode_btn_bg)
                }
                //相机模式 - 拍照
                if (cameraType!=type) {
                    //设置拍照预览按钮图片
                    h501mOptionCameraBinding?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                    //设置相机类型
                    h501mOptionCameraBinding?.camType?.visibility= View.VISIBLE
                    //设置拍照/录像模式的按钮
                    h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera_video_touch_btn_bg)
                    showScreenSwitchingBtn(false)
                    cameraType = type
                }
                //启用切换拍照/录像的按钮
                if (!changeClicking) {
                    // A timed capture in progress ends the call here, leaving the toggle button
                    // disabled; the rest of mode 1 has already run above.
                    if (drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value){
                        return
                    }
                    changeButtonEnable(true)
                }
            }
            3 -> { //视频
                //设置图片 - 正在录像
                //判断是否已经在录像模式
                if (cameraType!=type) {
                    h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.h501m_videoing)
                    //设置拍照预览按钮图片
                    h501mOptionCameraBinding?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                    //设置拍照/录像模式的按钮
                    h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera)
                    //设置切换拍照/录像的按钮为0.5f
                    h501mOptionCameraBinding?.cameraToggleVideoPic?.alpha = 0.5f
                    cameraType = type
                }
                // The screen switching button shows only when the drone reports vertical shooting
                // as 1 and the portrait_only resource is true; in every other case it is hidden.
                if (drone?.hCamera?.isVerShoot==1&&requireActivity().resources.getBoolean(R.bool.portrait_only)){
                    showScreenSwitchingBtn(true)
                }else{
                    showScreenSwitchingBtn(false)
                }
            }
            4 -> { //定时拍照
                //设置图片 - 暂停
                //判断是否已定时拍照模式
                if (cameraType!=type) {
                    h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.delay_suspend)
                    //设置录像时间显示
                    h501mOptionCameraBinding?.camType?.visibility = View.GONE
                    //设置拍照预览按钮图片
                    h501mOptionCameraBinding?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                    //设置拍照/录像模式的按钮
                    h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera)
                    //设置切换拍照/录像的按钮为0.5f
                    h501mOptionCameraBinding?.cameraToggleVideoPic?.alpha = 0.5f
                    showScreenSwitchingBtn(false)
                    cameraType = type
                }
            }
            2 -> { //流动拍摄
                //设置图片
                //判断是否已经流动拍摄模式
                if (cameraType!=type){
                    //设置拍照预览按钮图片
                    h501mOptionCameraBinding?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                    //设置录像时间显示
                    h501mOptionCameraBinding?.camType?.visibility= View.GONE
                    //设置流动拍摄按钮
                    h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.h501m_shoot)
                    //设置拍照/录像按钮
                    h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera_camera_touch_btn_bg)
                    //降相机录像时间隐藏
                    showRecTime(false)

                    cameraType = type
                }
                //启用拍照/录像切换按钮
                if (!changeClicking){
                    // Only the alpha is restored here; unlike mode 1, isEnabled is not touched, so
                    // a toggle disabled earlier stays disabled but looks active.
                    if (h501mOptionCameraBinding?.cameraToggleVideoPic?.alpha!=1.0f){
                        h501mOptionCameraBinding?.cameraToggleVideoPic?.alpha=1.0f
                    }
                }
                // Same rule as mode 3: shown only when isVerShoot is 1 and portrait_only is true.
                if (drone?.hCamera?.isVerShoot==1&&requireActivity().resources.getBoolean(R.bool.portrait_only)){
                    showScreenSwitchingBtn(true)
                }else{
                    showScreenSwitchingBtn(false)
                }
            }
            // Mode 5 follows mode 4's layout but uses its own shoot image and does not check
            // changeClicking.
            5 -> {
                //设置拍摄按钮图片，隐藏相机类型，切换按钮半透明
                if (cameraType!=type) {
                    h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.shoot_02)
                    h501mOptionCameraBinding?.camType?.visibility = View.GONE
                    h501mOptionCameraBinding?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                    h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera)
                    h501mOptionCameraBinding?.cameraToggleVideoPic?.alpha = 0.5f
                    showScreenSwitchingBtn(false)
                    cameraType = type
                }
            }
        }
    }

    //处理切换相机过程中的不可点击状态
    fun changeButtonEnable(enable:Boolean){
        //判断按钮当前是否可用
        if (enable) {
            // The binding and the toggle view must be non-null here, otherwise the !! throws a
            // NullPointerException. Alpha follows the enabled state: 1.0 when enabled, 0.5 when
            // disabled.
            if (!h501mOptionCameraBinding?.cameraToggleVideoPic?.isEnabled!!){
                h501mOptionCameraBinding?.cameraToggleVideoPic?.isEnabled = true
                h501mOptionCameraBinding?.cameraToggleVideoPic?.alpha = 1.0f
            }
        } else if (h501mOptionCameraBinding?.cameraToggleVideoPic?.isEnabled!!) {
            h501mOptionCameraBinding?.cameraToggleVideoPic?.isEnabled = false
            h501mOptionCameraBinding?.cameraToggleVideoPic?.alpha = 0.5f
        }
    }

    override fun enablecameraPhotosOrVideo(enable:Boolean){
        if (enable) {
            // The binding and cameraPhotosOrVideo must be non-null, or the !! throws. The same
            // alpha rule applies: 1 when enabled, 0.5 when disabled.
            if (!h501mOptionCameraBinding?.cameraPhotosOrVideo?.isEnabled!!){
                h501mOptionCameraBinding?.cameraPhotosOrVideo?.isEnabled = true
                h501mOptionCameraBinding?.cameraPhotosOrVideo?.alpha = 1f
            }
        }else if (h501mOptionCameraBinding?.cameraPhotosOrVideo?.isEnabled!!){
            h501mOptionCameraBinding?.cameraPhotosOrVideo?.isEnabled = false
            h501mOptionCameraBinding?.cameraPhotosOrVideo?.alpha = 0.5f
        }
    }
    private fun cameraPhotosOrVideoBtEnable(enable:Boolean){
        if (enable) {
            // This has the same precondition and alpha rule as enablecameraPhotosOrVideo.
            if (!h501mOptionCameraBinding?.cameraPhotosOrVideo?.isEnabled!!){
                h501mOptionCameraBinding?.cameraPhotosOrVideo?.isEnabled = true
                h501mOptionCameraBinding?.cameraPhotosOrVideo?.alpha = 1f
            }
        }else if (h501mOptionCameraBinding?.cameraPhotosOrVideo?.isEnabled!!){
            h501mOptionCameraBinding?.cameraPhotosOrVideo?.isEnabled = false
            h501mOptionCameraBinding?.cameraPhotosOrVideo?.alpha = 0.5f
        }
    }
}

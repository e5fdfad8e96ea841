/*
 * Hosts the camera settings panel: three header tabs swap a child fragment inside fragmentLay.
 * Page 1 shows CamParameterFragment, page 2 shows CamPicFragment or CamVideoFragment depending on
 * whether the drone camera's mode is 0, and page 3 shows CamOtherFragment. currentPage records the
 * open tab and is read by the back button, the icon refresh and the drone event handler. The
 * fragment registers as a drone listener when its view is created and unregisters in onDestroy.
 * Camera parameter events rebuild the page 2 child when the mode changes, and
 * CAM_PARAMENTER_SET_INT events open a parameter title bar that parameterBack closes by forwarding
 * to the current child.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.CameraSettingActivityBinding
import com.alretra.drone.alretraDrone.view.cameraSetting.camPicSet.CamPicFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.camVideoSet.CamVideoFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.other.CamOtherFragment
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType

/**
 * Implements OnDroneListener so that onDroneEvent receives drone events once the fragment is
 * registered in onCreateView.
 */
class CameraSettingFragment : CameraSetBaseFragment(), AlretraDroneInterfaces.OnDroneListener {

    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone

    /**
     * Each field holds the child placed for its page, or null once turnPage removes it;
     * camVideoFrag is only set and cleared by picOrVideoSet.
     */
    private var camPicFrag: CamPicFragment? = null
    private var camVideoFrag: CamVideoFragment? = null
    private var camOtherFrag: CamOtherFragment? = null

    /**
     * Holds only the first transaction from init; later page switches start their own
     * transactions.
     */
    var transaction: FragmentTransaction? = null
    private var camParamameterFrag: CamParameterFragment? = null
    /**
     * 1 is the parameters page, 2 the picture/video page and 3 the other page. It starts at 1 to
     * match the child init shows, and mOnDestroy resets it to 1.
     */
    private var currentPage: Int = 1
    private lateinit var mVDBind: CameraSettingActivityBinding
    internal lateinit var mView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false, since the fragment framework attaches the returned
        // root to container itself.
        mVDBind = CameraSettingActivityBinding.inflate(inflater, container, false)
        mView = mVDBind.root
        app = AlretraDroneApplication.getInstance()
        drone = app.drone
        // This registration is paired with removeDroneListener in onDestroy, and onDroneEvent
        // touches mVDBind while it holds.
        drone.events.addDroneListener(this)
        init()
        return mView;
    }

    /**
     * Camera mode seen at the last camera parameter event. Starting at 0 means a first event that
     * reports mode 0 counts as unchanged.
     */
    private var currentCameraMode = 0
    /**
     * 初始化
     */
    private fun init() {
        transaction = childFragmentManager.beginTransaction()
        camParamameterFrag = CamParameterFragment()
        // commitAllowingStateLoss lets the commit run even after the host state is saved, at the
        // cost of the change being lost if that state is restored.
        transaction?.replace(R.id.fragmentLay, camParamameterFrag!!)?.commitAllowingStateLoss()
        // Each tab hides the parameter title bar, shows the normal title bar, then switches page:
        // 1 is parameters, 2 is picture/video and 3 is other.
        mVDBind.camVideoSet.setOnClickListener {
            mVDBind.parameterTitleLay.setVisibility(View.GONE)
            mVDBind.zinoRecSettingTitleLay.setVisibility(View.VISIBLE)
            turnPage(1)
        }
        mVDBind.camPicSet.setOnClickListener {
            mVDBind.parameterTitleLay.setVisibility(View.GONE)
            mVDBind.zinoRecSettingTitleLay.setVisibility(View.VISIBLE)
            turnPage(2)
        }
        mVDBind.camOtherSet.setOnClickListener {
            mVDBind.parameterTitleLay.setVisibility(View.GONE)
            mVDBind.zinoRecSettingTitleLay.setVisibility(View.VISIBLE)
            turnPage(3)
        }
        // The ?. call makes this a no-op when the base class's listener is null.
        mVDBind.dismissView.setOnClickListener {
            listener?.cancelCameraSet()
        }
        // An empty listener still makes the view clickable, so taps on the bar are consumed
        // instead of reaching views beneath it.
        mVDBind.parameterTitleLay.setOnClickListener {

        }
        mVDBind.parameterBack.setOnClickListener {
            mVDBind.parameterTitleLay.setVisibility(View.GONE)
            mVDBind.zinoRecSettingTitleLay.setVisibility(View.VISIBLE)
            // Page 1 has no child hook, so only the title bars change.
            when (currentPage) {
                1 -> {

                }

                2 -> {

                    // Chooses the child by the camera's mode at this moment, matching how
                    // picOrVideoSet chose it; if that child field is null, ?. skips the call.
                    if (drone.hCamera != null && drone.hCamera.cameraMode == 0) {//拍照
                        camPicFrag?.parameterBack()
                    } else {//录像
                        camVideoFrag?.parameterBack()
                    }
                }

                3 -> {
                    camOtherFrag?.parameterBack()
                }
            }
        }
        // Same as parameterTitleLay: the empty listener only makes the header consume taps.
        mVDBind.defualHeadLay.setOnClickListener {

        }
    }




    override fun onStop() {
        super.onStop()
    }

    override fun mOnDestroy() {
        // Only resets the page index; the placed child and the tab icons stay as they are.
        currentPage = 1
    }

    override fun onDestroy() {
        // Removes the listener registered in onCreateView so drone events stop reaching this
        // fragment.
        drone.events.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * 切换页面
     */
    private fun turnPage(current: Int) {
        // Stored before any transaction so that the icon refresh and the event handler see the new
        // page.
        currentPage = current
        headSelect(current)
        // Each branch removes the other pages' children through their stored fields and clears
        // those fields. It then places the new child with replace(), which also takes out anything
        // else left in fragmentLay.
        when (current) {
            1 -> {
                if (camPicFrag != null) {
                    val fragmentTransaction = childFragmentManager.beginTransaction()
                    fragmentTransaction.remove(camPicFrag!!).commitAllowingStateLoss()
                    camPicFrag = null
                }
                if (camOtherFrag != null) {
                    val fragmentTransaction = childFragmentManager.beginTransaction()
                    fragmentTransaction.remove(camOtherFrag!!).commitAllowingStateLoss()
                    camOtherFrag = null
                }
                // A new instance is made on every visit, so page 1's child starts fresh each time.
                camParamameterFrag = CamParameterFragment()
                childFragmentManager.beginTransaction()
                    .replace(R.id.fragmentLay, camParamameterFrag!!)
                    .commitAllowingStateLoss()
            }

            2 -> {
                if (camParamameterFrag != null) {
                    val fragmentTransaction = childFragmentManager.beginTransaction()
                    fragmentTransaction.remove(camParamameterFrag!!).commitAllowingStateLoss()
                    camParamameterFrag = null
                }
                if (camOtherFrag != null) {
                    val fragmentTransaction = childFragmentManager.beginTransaction()
                    fragmentTransaction.remove(camOtherFrag!!).commitAllowingStateLoss()
                    camOtherFrag = null
                }
                // picOrVideoSet creates the page 2 child and sets its field, leaving the other
                // field of the pic/video pair null.
                picOrVideoSet()
            }
            3 -> {
                if (camParamameterFrag != null) {
                    val fragmentTransaction = childFragmentManager.beginTransaction()
                    fragmentTransaction.remove(camParamameterFrag!!).commitAllowingStateLoss()
                    camParamameterFrag = null
                }
                if (camPicFrag != null) {
                    val fragmentTransaction = childFragmentManager.beginTransaction()
                    fragmentTransaction.remove(camPicFrag!!).commitAllowingStateLoss()
                    camPicFrag = null
                }
                camOtherFrag = CamOtherFragment()
                childFragmentManager.beginTransaction()
                    .replace(R.id.fragmentLay, camOtherFrag!!)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Builds a new page 2 child from the camera mode at call time. Mode 0 gives CamPicFragment
     * with the selected camera icon, and any other mode gives CamVideoFragment with the selected
     * video icon. It is called from turnPage(2) and from the event handler when the mode changes
     * while page 2 is open.
     */
    private fun picOrVideoSet() {
        // A null camera falls through to the video child, as in headSelect().
        if (drone.hCamera != null && drone.hCamera.getCameraMode() == 0) {//拍照
            camPicFrag = CamPicFragment()
            mVDBind.camPicSet.setImageDrawable(
                ContextCompat.getDrawable(
                    app,
                    R.drawable.camera_setting_camera_pre
                )
            )
            childFragmentManager.beginTransaction().replace(R.id.fragmentLay, camPicFrag!!)
                .commitAllowingStateLoss()
            camVideoFrag = null
        } else {//录像
            camVideoFrag = CamVideoFragment()
            mVDBind.camPicSet.setImageDrawable(
                ContextCompat.getDrawable(
                    app,
                    R.drawable.imagepara_video_sel
                )
            )
            childFragmentManager.beginTransaction().replace(R.id.fragmentLay, camVideoFrag!!)
                .commitAllowingStateLoss()
            camPicFrag = null
        }
    }

    /**
     * Refreshes only the camPicSet icon after a mode change: the selected variant when page 2 is
     * open, the plain one otherwise. For example, mode 1 on page 3 shows imagepara_video_nomer.
     */
    private fun picOrVideoIcon() {
        if (drone.hCamera != null && drone.hCamera.getCameraMode() == 0) {//拍照
            if (currentPage == 2) {
                mVDBind.camPicSet.setImageDrawable(
                    ContextCompat.getDrawable(
                        app,
                        R.drawable.camera_setting_camera_pre
                    )
                )
            } else {
                mVDBind.camPicSet.setImageDrawable(
                    ContextCompat.getDrawable(
                        app,
                        R.drawable.camera_setting_camera
                    )
                )
            }
        } else {//录像
            if (currentPage == 2) {
                mVDBind.camPicSet.setImageDrawable(
                    ContextCompat.getDrawable(
                        app,
                        R.drawable.imagepara_video_sel
                    )
                )
            } else {
                mVDBind.camPicSet.setImageDrawable(
                    ContextCompat.getDrawable(
                        app,
                        R.drawable.imagepara_video_nomer
                    )
                )
            }
        }
    }

    /**
     * Resets all three tab icons and underlines to the unselected state, then marks only the tab
     * for current. A value outside 1..3 leaves every tab unselected.
     */
    private fun headSelect(current: Int) {
        mVDBind.camVideoSet.setImageDrawable(
            ContextCompat.getDrawable(
                app,
                R.drawable.camera_setting_auto
            )
        )
        if (drone.hCamera != null && drone.hCamera.cameraMode == 0) {//拍照
            mVDBind.camPicSet.setImageDrawable(
                ContextCompat.getDrawable(
                    app,
                    R.drawable.camera_setting_camera
                )
            )
        } else {//录像
            mVDBind.camPicSet.setImageDrawable(
                ContextCompat.getDrawable(
                    app,
                    R.drawable.imagepara_video_nomer
                )
            )
        }
        mVDBind.camOtherSet.setImageDrawable(
            ContextCompat.getDrawable(
                app,
                R.drawable.icon_more_settings
            )
        )
        mVDBind.camVideoSetLine.setVisibility(View.GONE)
        mVDBind.camPicSetLine.setVisibility(View.GONE)
        mVDBind.camOtherSetLine.setVisibility(View.GONE)
        when (current) {
            1 -> {
                mVDBind.camVideoSetLine.setVisibility(View.VISIBLE)
                mVDBind.camVideoSet.setImageDrawable(
                    ContextCompat.getDrawable(
                        app,
                        R.drawable.camera_setting_auto_pre
                    )
                )
            }

            2 -> {
                mVDBind.camPicSetLine.setVisibility(View.VISIBLE)
                if (drone.hCamera != null && drone.hCamera.cameraMode == 0) {//拍照
                    mVDBind.camPicSet.setImageDrawable(
                        ContextCompat.getDrawable(
                            app,
                            R.drawable.camera_setting_camera_pre
                        )
                    )
                } else {//录像
                    mVDBind.camPicSet.setImageDrawable(
                        ContextCompat.getDrawable(
                            app,
                            R.drawable.imagepara_video_sel
                        )
                    )
                }
            }

            3 -> {
                mVDBind.camOtherSetLine.setVisibility(View.VISIBLE)
                mVDBind.camOtherSet.setImageDrawable(
                    ContextCompat.getDrawable(
                        app,
                        R.drawable.icon_more_settings_selected
                    )
                )
            }
        }
    }

    /**
     * Here drone is the event's parameter, which shadows the drone field. The checks below read
     * the instance sent with the event, while picOrVideoSet and picOrVideoIcon read the field.
     */
    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, mObject: Any?) {
        when (event) {
            DroneEventsType.ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING -> {
                mObject as Int
                drone?.hCamera?.getCameraVessionID()
            }

            DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // Page 2 is rebuilt when the event carries no camera or its mode differs from the
                // last one seen. For example, with a last mode of 0, an event mode of 1 and page 2
                // open, CamPicFragment is replaced by CamVideoFragment.
                if (drone?.hCamera == null || currentCameraMode != drone.hCamera.getCameraMode()) {
                    if (currentPage == 2) { //相机设置页面
                        picOrVideoSet()
                    }
                }
                // Runs on every such event, whatever the page, so the tab icon follows the mode.
                picOrVideoIcon()
                // Stores the mode compared against on the next event. The last mode is kept
                // if the drone or its camera is null here.
                currentCameraMode = drone?.hCamera?.getCameraMode() ?: currentCameraMode
            }

            DroneEventsType.CAM_PARAMENTER_SET_INT -> {
                // Opens the parameter title bar; parameterBack or any tab click closes it again.
                mVDBind.parameterTitleLay.setVisibility(View.VISIBLE);
                // A null mObject shows the text null, as the string template renders it.
                mVDBind.parameterTitle.setText("${mObject}")
            }

            else -> {}
        }
    }
}

/*
 * Shows a camera-settings panel with three tabs and swaps the matching child fragment into
 * fragmentLay: tab 1 is CamParameterFragment, tab 2 is the photo or video fragment chosen from
 * drone.hCamera.cameraMode, and tab 3 is CamOtherFragment. currentPage records the selected tab,
 * and turnPage, headSelect and picOrVideoSet all read it to keep the icons and the child fragment
 * in step. The fragment registers as a drone listener in onCreateView and unregisters in
 * onDestroy. Drone events open the parameter title bar and react to camera mode changes. The back
 * button on that bar hands control to the current child's parameterBack, and tips go out through
 * the drone event bus.
 */
package com.alretra.drone.h717A.cameraSettingH717

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H717CameraSettingActivityBinding
import com.alretra.drone.h717A.cameraSettingH717.camPicSet.CamPicFragment
import com.alretra.drone.h717A.cameraSettingH717.camVideoSet.CamVideoFragment
import com.alretra.drone.h717A.cameraSettingH717.camVideoSet.CamVideoFragmentH817D
import com.alretra.drone.h717A.cameraSettingH717.other.CamOtherFragment
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.HCamera
import com.bridalor.utils.AirType

class CameraSettingFragmentH717A : CameraSetBaseFragment(),  AlretraDroneInterfaces.OnDroneListener {
    private lateinit var mVDBind: H717CameraSettingActivityBinding
    internal lateinit var mView: View
    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone
    /**
     * Child fragment references for each tab. A null reference means that fragment is not
     * currently added, and turnPage drops the references that belong to the other tabs.
     */
    private var camParamameterFrag: CamParameterFragment? = null
    private var camPicFrag: CamPicFragment? = null
    private var camVideoFrag: CamVideoFragment? = null
    private var camVideoH817DFrag: CamVideoFragmentH817D? = null
    private var camOtherFrag: CamOtherFragment? = null
    /**
     * Holds only the first transaction, the one started in init; every later page switch begins
     * its own transaction.
     */
    var transaction: FragmentTransaction? = null

    /**
     * Last camera mode seen in an ALRETRA_ZINO_CAMERA_PARAMENTER event, starting at 0, which picks
     * the photo page. It is compared with each new event to detect a mode switch.
     */
    private var currentCameraMode = 0
    /**
     * Starts at 1 to match the CamParameterFragment that init shows. mOnDestroy resets it to 1.
     */
    private var currentPage = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVDBind = H717CameraSettingActivityBinding.inflate(inflater, container, false);
        mView = mVDBind.root;
        app = AlretraDroneApplication.getInstance()
        drone = app.drone
        // This registration is paired with removeDroneListener in onDestroy.
        drone.events.addDroneListener(this)
        // init must run after mVDBind and drone are assigned, because its click handlers read
        // both.
        init()
        // Empty listeners consume clicks so they do not fall through to views below
        mVDBind.fragmentLay.setOnClickListener{

        }
        mVDBind.defualHeadLay.setOnClickListener {

        }
        mVDBind.parameterTitleLay.setOnClickListener{

        }
        mVDBind.zinoRecSettingTitleLay.setOnClickListener{

        }
        mVDBind.bg.setOnClickListener{

        }
        return mView
    }
    private fun init(){
        // The first page is shown directly without calling headSelect. commitAllowingStateLoss
        // lets the commit go through even after state is saved, but the change can be lost if the
        // state is restored.
        transaction = childFragmentManager.beginTransaction()
        camParamameterFrag = CamParameterFragment()
        transaction?.replace(R.id.fragmentLay, camParamameterFrag!!)
            ?.commitAllowingStateLoss()
        mVDBind.camVideoSet.setOnClickListener {

            // Tapping the tab that is already selected does nothing. The title bar is hidden
            // because it belongs to the previous child's open parameter.
            if (currentPage != 1) {
                mVDBind.parameterTitleLay.setVisibility(View.GONE);
                turnPage(1)
            }

        }
        mVDBind.camPicSet.setOnClickListener {
            if (currentPage != 2) {
                // The photo/video tab is refused while recording: a 3000 ms suggestion tip is sent
                // and the page stays as it is.
                if (drone.airMode.isRecord) {
                    commNotify(AnimMessage.SUGGEST_TYPE, getResString(R.string.full_scenery_tips4), 3000);
                    return@setOnClickListener;
                }
                mVDBind.parameterTitleLay.setVisibility(View.GONE);
                turnPage(2)

            }
        }
        mVDBind.camOtherSet.setOnClickListener {
            if (currentPage != 3) {
                mVDBind.parameterTitleLay.setVisibility(View.GONE);
                turnPage(3);
            }
        }
        mVDBind.dismissView.setOnClickListener {
            listener?.cancelCameraSet()
        }

        // Back is forwarded only for pages 2 and 3; on page 1 it only hides the title bar. On page
        // 2 the target is chosen with the same cameraMode and AirType tests as picOrVideoSet, so
        // it reaches the fragment that was actually shown.
        mVDBind.parameterBack.setOnClickListener {
            mVDBind.parameterTitleLay.setVisibility(View.GONE);
            if (currentPage == 2) {
                if (drone.hCamera.cameraMode == 0) {
                    camPicFrag?.parameterBack()
                } else {

                    if (AirType.isDetect817DorC9or717D(drone)){
                        camVideoH817DFrag?.parameterBack()
                    }else{
                        camVideoFrag?.parameterBack()
                    }

                }

            } else if (currentPage == 3) {
                camOtherFrag?.parameterBack()
            }

        }
    }

    /**
     * Updates the header first, then removes the fragments of the other tabs and nulls them, then
     * shows or creates the target. An existing target is only replaced in when it is not visible.
     * Example, page 1 to 3: camParamameterFrag is removed and nulled, camPicFrag is already null
     * and skipped, and a new CamOtherFragment is created and committed.
     */
    private fun turnPage(page: Int) {
        currentPage = page;
        headSelect(currentPage);
        if (page == 1) {
            if (camPicFrag != null) {
                childFragmentManager
                    .beginTransaction()
                    .remove(camPicFrag!!)
                    .commitAllowingStateLoss();
                camPicFrag = null;
            }
            if (camOtherFrag != null) {
                childFragmentManager
                    .beginTransaction()
                    .remove(camOtherFrag!!)
                    .commitAllowingStateLoss();
                camOtherFrag = null;
            }
            if (camParamameterFrag != null) {
                if (!camParamameterFrag!!.isVisible) {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.fragmentLay, camParamameterFrag!!)
                        .commitAllowingStateLoss();
                }
            } else {
                camParamameterFrag = CamParameterFragment();
                childFragmentManager.beginTransaction()
                    .replace(R.id.fragmentLay, camParamameterFrag!!)
                    .commitAllowingStateLoss();
            }
        } else if (page == 2) {
            // The video fragments are not removed here. The replace inside picOrVideoSet swaps out
            // whatever currently sits in fragmentLay.
            if (camParamameterFrag != null) {
                childFragmentManager
                    .beginTransaction()
                    .remove(camParamameterFrag!!)
                    .commitAllowingStateLoss();
                camParamameterFrag = null;
            }
            if (camOtherFrag != null) {
                childFragmentManager
                    .beginTransaction()
                    .remove(camOtherFrag!!)
                    .commitAllowingStateLoss();
                camOtherFrag = null;
            }
            // Chooses the photo or video fragment from the current cameraMode and shows it.
            picOrVideoSet();
        } else if (page == 3) {
            if (camParamameterFrag != null) {
                childFragmentManager
                    .beginTransaction()
                    .remove(camParamameterFrag!!)
                    .commitAllowingStateLoss();
                camParamameterFrag = null;
            }
            if (camPicFrag != null) {
                childFragmentManager
                    .beginTransaction()
                    .remove(camPicFrag!!)
                    .commitAllowingStateLoss();
                camPicFrag = null;
            }
            if (camOtherFrag != null) {
                if (!camOtherFrag!!.isVisible) {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.fragmentLay, camOtherFrag!!)
                        .commitAllowingStateLoss();
                }
            } else {
                camOtherFrag = CamOtherFragment();
                childFragmentManager.beginTransaction()
                    .replace(R.id.fragmentLay, camOtherFrag!!)
                    .commitAllowingStateLoss();
            }
        }
    }

    // Camera mode 0 shows the photo settings page, any other mode the video settings page
    private fun picOrVideoSet() {
        // Each commit is its own transaction, and replace into fragmentLay takes out the fragment
        // that was there before.
        if (drone.hCamera.cameraMode == 0) {
            mVDBind.camPicSet.setImageDrawable(ContextCompat.getDrawable(
                app, R.drawable.camera_setting_camera_pre
            ));


            if (camPicFrag != null) {
                if (!camPicFrag!!.isVisible) {
                    childFragmentManager.beginTransaction().replace(R.id.fragmentLay, camPicFrag!!)
                        .commitAllowingStateLoss();
                }
            } else {
                camPicFrag = CamPicFragment();
                childFragmentManager.beginTransaction().replace(R.id.fragmentLay, camPicFrag!!)
                    .commitAllowingStateLoss();
            }
            // Drops both video references so that a later switch to video mode builds a fresh
            // fragment.
            camVideoFrag = null;
            camVideoH817DFrag = null
        } else {
            mVDBind.camPicSet.setImageDrawable(ContextCompat.getDrawable(
                app, R.drawable.imagepara_video_sel
            ));
            // The same AirType test is used in the back handler to pick the fragment whose
            // parameterBack gets called.
            if (AirType.isDetect817DorC9or717D(drone)){
                if (camVideoH817DFrag != null) {
                    if (!camVideoH817DFrag!!.isVisible) {
                        childFragmentManager.beginTransaction()
                            .replace(R.id.fragmentLay, camVideoH817DFrag!!)
                            .commitAllowingStateLoss();
                    }
                } else {
                    camVideoH817DFrag = CamVideoFragmentH817D();
                    childFragmentManager.beginTransaction()
                        .replace(R.id.fragmentLay, camVideoH817DFrag!!)
                        .commitAllowingStateLoss();
                }
            }else{
                if (camVideoFrag != null) {
                    if (!camVideoFrag!!.isVisible) {
                        childFragmentManager.beginTransaction()
                            .replace(R.id.fragmentLay, camVideoFrag!!)
                            .commitAllowingStateLoss();
                    }
                } else {
                    camVideoFrag = CamVideoFragment();
                    childFragmentManager.beginTransaction()
                        .replace(R.id.fragmentLay, camVideoFrag!!)
                        .commitAllowingStateLoss();
                }
                camPicFrag=null;
            }
            // Drops the photo reference so that returning to mode 0 creates a new CamPicFragment.
            camPicFrag = null;
        }
    }

    /**
     * Refreshes only the tab-2 icon. It picks one of four drawables by mode and selection; for
     * example, mode 1 with page 3 selected gives imagepara_video_nomer.
     */
    private fun picOrVideoIcon() {
        if (drone.hCamera.cameraMode == 0) {
            if (currentPage == 2) {
                mVDBind.camPicSet.setImageDrawable(ContextCompat.getDrawable(
                    app, R.drawable.camera_setting_camera_pre
                ));
            } else {
                mVDBind.camPicSet.setImageDrawable(ContextCompat.getDrawable(
                    app, R.drawable.camera_setting_camera
                ));
            }
        } else {
            if (currentPage == 2) {
                mVDBind.camPicSet.setImageDrawable(ContextCompat.getDrawable(
                    app, R.drawable.imagepara_video_sel
                ));
            } else {
                mVDBind.camPicSet.setImageDrawable(ContextCompat.getDrawable(
                    app, R.drawable.imagepara_video_nomer
                ));
            }

        }
    }

    /**
     * Resets all three icons to unselected and hides all three underlines, then highlights the tab
     * given by index. An index outside 1 to 3 leaves every tab unselected.
     */
    private fun headSelect(index: Int) {
        mVDBind.camVideoSet.setImageDrawable(ContextCompat.getDrawable(
            app, R.drawable.camera_setting_auto
        ));

        // A null hCamera falls through to the video icon.
        val hCamera: HCamera? = drone.hCamera
        if (hCamera != null && hCamera.cameraMode == 0) {
            mVDBind.camPicSet.setImageDrawable(
                ContextCompat.getDrawable(
                    app, R.drawable.camera_setting_camera
                )
            )
        } else {
            mVDBind.camPicSet.setImageDrawable(
                ContextCompat.getDrawable(
                    app, R.drawable.imagepara_video_nomer
                )
            )
        }


        mVDBind.camOtherSet.setImageDrawable(
            ContextCompat.getDrawable(
                app, R.drawable.icon_more_settings
            )
        )

        mVDBind.camVideoSetLine.setVisibility(View.GONE)
        mVDBind.camPicSetLine.setVisibility(View.GONE)
        mVDBind.camOtherSetLine.setVisibility(View.GONE)
        if (index == 1) {
            mVDBind.camVideoSetLine.setVisibility(View.VISIBLE)
            mVDBind.camVideoSet.setImageDrawable(
                ContextCompat.getDrawable(
                    app, R.drawable.camera_setting_auto_pre
                )
            )
        } else if (index == 2) {
            mVDBind.camPicSetLine.setVisibility(View.VISIBLE)
            val hCamera1: HCamera? = drone.hCamera
            if (hCamera1 != null && hCamera1.cameraMode == 0) {
                mVDBind.camPicSet.setImageDrawable(
                    ContextCompat.getDrawable(
                        app, R.drawable.camera_setting_camera_pre
                    )
                )
            } else {
                mVDBind.camPicSet.setImageDrawable(
                    ContextCompat.getDrawable(
                        app, R.drawable.imagepara_video_sel
                    )
                )
            }
        } else if (index == 3) {
            mVDBind.camOtherSetLine.setVisibility(View.VISIBLE)
            mVDBind.camOtherSet.setImageDrawable(
                ContextCompat.getDrawable(
                    app, R.drawable.icon_more_settings_selected
                )
            )
        }
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, mObject: Any?) {
        when(event){
            // Shows the title bar with the text of mObject. Switching tabs or pressing back hides
            // it again.
            AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT -> {
                mVDBind.parameterTitleLay.setVisibility(View.VISIBLE)
                mVDBind.parameterTitle.setText(mObject.toString())
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // Page 2 is rebuilt only when the mode differs from the last one seen, or when
                // drone or hCamera is null. For example, if currentCameraMode is 0 and the event
                // reports mode 1 while page 2 is open, picOrVideoSet swaps in a video fragment.
                // The icon is refreshed in every case.
                if (drone==null||drone.hCamera==null||currentCameraMode!=drone.hCamera.cameraMode){
                    if (currentPage == 2) {
                        picOrVideoSet()
                    }
                }
                picOrVideoIcon()
                // Stores the mode so that the next event can be compared against it.
                currentCameraMode = drone?.hCamera?.cameraMode!!
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING -> {
                mObject as Int
                drone?.hCamera?.getCameraVessionID()
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CAMERA_CHANGE ->{
                val cameraMode=drone?.hCamera!!.cameraMode
            }


            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_ADD_CAMERA_PARAMENTER -> {

            } else -> {}

        }

    }




    private fun getResString(i: Int): String {
        // Reads the string through the host activity, so the fragment must be attached when this
        // is called.
        return activity?.resources?.getString(i)!!
    }



    /**
     * Tips are not shown by this fragment. They are sent back through the drone event bus as
     * ALRETRA_ZINO_TIPS with a NotifyBean.
     */
    fun commNotify(type:Int,message: String, duration: Int){
        // NotifyBean takes its arguments as message, type, duration, which is not the order of
        // this method's parameters.
        val  bean=NotifyBean(message,type,duration)
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, bean)
    }

    override fun onStop() {
        super.onStop()
    }


    override fun onDestroy() {
        // Stops drone events before the fragment is destroyed, pairing with the registration in
        // onCreateView.
        drone.events.removeDroneListener(this)
        super.onDestroy()
    }



    override fun mOnDestroy() {
        // Resets only the page index; the child fragment references are kept.
        currentPage = 1
    }
}

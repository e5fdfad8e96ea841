package com.alretra.drone.h717A.vs

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.H717AActivity
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseFollowTypeDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.OriginalityGuideDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(),
        EditMapTypeFragment.RockMapTypeListener,
        CameraSetBaseFragment.CameraSetListener,
        FingerDrawViewListener,
        CreativityDrawViewListener,
        FollowModeSelectView.OnFollowModeClickListener,
        SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener {
    //当前功能标记
    private var currentMode = 0

    private var forwardClickMode = 1


    //当前时刻一键功能
    private var selectMenuItem = 1

    private var chooseFollowTypeWDialog: H501MChooseFollowTypeDialog? = null
    private var tipMasterLensDialog: CommonDialog? = null
    private var cFTypeWDigShowing = false
    private var chooseFollowType: Int = 0
    private var chooseSurroundType: Int = 0
    private var listener: VSFOptionListener? = null
    private lateinit var mActivity: H717AActivity
    private lateinit var drone: AlretraDrone

    companion object {
        fun newInstance(activity: H717AActivity, picWidth: Int, picHeight: Int, mApp: AlretraDroneApplication): H717VSFragment? {
            // Each call replaces the shared mFragment; picWidth and picHeight travel in the
            // arguments under VSF_PIC_WIDTH and VSF_PIC_HEIGHT.
            mFragment = H717VSFragment(activity, mApp)
            val bundle = Bundle()
            bundle.putInt("VSF_PIC_WIDTH", picWidth)
            bundle.putInt("VSF_PIC_HEIGHT", picHeight)
            mFragment!!.arguments = bundle
            return mFragment
        }
    }

    private fun showTipMasterLensDialog() {
        // Once the user picks "don't prompt again", the stored flag suppresses this dialog for
        // good.
        if (PreferencesUtils.getInstance().getBoolean("NOTTIP_TIPMASTERLENS", false)) {
            return
        }
        // Only one tip dialog is shown at a time; the dismiss listener clears the field so the
        // next call can build a fresh one.
        if (tipMasterLensDialog != null && tipMasterLensDialog!!.isShowing) {
            return
        }
        tipMasterLensDialog = CommonDialog.BuilderType(context)
                .setDialogType(CommonDialog.PIC_TIPS)
                .setContent(R.string.originality_master_lens_tip)
                .setPicGif(R.raw.image_master_lens_tips)
                .setLeftButton(R.string.title_dont_prompt_again, CommonDialog.OnClickBottomListener { dialog1, _ ->
                    PreferencesUtils.getInstance().putBoolean("NOTTIP_TIPMASTERLENS", true)
                    dialog1.dismiss()
                })
                .setRightButton(R.string.i_got_it, CommonDialog.OnClickBottomListener { dialog1, _ ->
                    dialog1.dismiss()
                })
                .setDisListener { tipMasterLensDialog = null }
                .build()
        tipMasterLensDialog?.show()
    }

    /**
     * 开启功能
     */
    private fun chooseOriginalMode(mode: Int) {
        //查询下照片数量
        drone.sendMsgAPIH517A.sendSDCardRequestd()
        // Every early exit below still calls setMode(12), as does the normal path, so the menu
        // always leaves this state whichever check fails; 12 has no branch in setMode, so it only
        // resets selectMenuItem to 1.
        if (!checkCanLineMode()) {
            setMode(12)
            return
        }
        // Originality modes are refused below 5 units of reported altitude; the user gets a 3000
        // ms suggestion notice instead of the menu.
        if (drone.airBaseParameters.altitude < 5f) {
            val tip = getString(R.string.gz_low_heigt_error_one)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            setMode(12)
            return
        }
        if (drone.airMode.isRecord) {
            val tip = getString(R.string.full_scenery_tips4)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            setMode(12)
            return
        }
        // A missing SD card only warns and does not stop the flow, and storage plane types skip
        // this check entirely.
        if (!AirType.isStoragePlaneType(drone) && !drone.sdCardStatus.isSdcardStatus) {
            val tip = getString(R.string.hbs_sdcard_absence)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
        }

        // When cameraMode is 0 the recording mode is switched with sendRecordingMode(2) before the
        // video menu is shown.
        if (drone.hCamera.cameraMode == 0) {
            drone.sendMsgAPIH517A.sendRecordingMode(2)
        }
        showOriginalityVideoMemuDialog(mode)
        setMode(12)
    }

    fun showSelectModle(show: Boolean) {
        showModeView(show)
        showRightMapHistoryView(show)
    }


    fun disChooseFollowTypeWDialog() {
        if (cFTypeWDigShowing) {
            chooseFollowTypeWDialog?.dismiss()
        }
    }

    private fun chooseFollowType() {
        chooseFollowTypeWDialog = H501MChooseFollowTypeDialog(context, drone)
        chooseFollowTypeWDialog!!.show(context as Activity)
        // cFTypeWDigShowing tracks visibility so disChooseFollowTypeWDialog only dismisses a
        // dialog that is still up; the dismiss listener resets it.
        cFTypeWDigShowing = true
        chooseFollowTypeWDialog?.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                cFTypeWDigShowing = false
            }
        })
        chooseFollowTypeWDialog?.setClicklistener(object : H501MChooseFollowTypeDialog.OnCommonClickListenerInterface {
            override fun doConfirm(type: Int) {
                // Confirm taps within 2000 ms of the last "detect" click are ignored so the detect
                // request is not sent twice.
                if (Utils.isFastClick("detect", 2000)) {
                    return
                }
                // Type 1 hands off to GPS follow through setMode(3); any other type starts image
                // detection.
                if (type == 1) {
                    setMode(3)
                    getChooseFollowTypeWDialog()?.dismiss()
                } else {
                    setShowITWrapping(false)
                    // Detection is refused while the snap mode is time lapse and cameraMode is 0.
                    if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value) {
                        if (drone.hCamera?.cameraMode!! == 0) {
                            val tip = getString(R.string.Fuc_Operation_NeedCloseCTtis)
                            noticeTip(tip, 1, 3000)
                            return
                        }
                    }
                    if (checkCanGZ()) {
                        // A panorama snap mode is switched back to normal before detection starts.
                        if (drone.hCamera?.cameraMode == 0 && drone.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value)
                            drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value, H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value)
                        // The mode switch receive time is stamped before the PREPARE detect option
                        // and the system time are sent to the flight controller.
                        H517Constant.obtModeSwitchRxTime()
                        getListener()?.detectVSFOption(H517Constant.DetectOption.PREPARE.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f, 0)
                        drone.sendMsgAPIH517A?.sendFKSysTime()
                        getChooseFollowTypeWDialog()?.dismiss()
                    }
                }
            }

            override fun doCancel() {
                getChooseFollowTypeWDialog()?.dismiss()
            }
        })
    }

    private fun showImageFollowMe() {
        disChooseFollowTypeWDialog()
        val tip = getString(R.string.h501m_choose_fllow)
        val ocintroduceText = getString(R.string.alretra_image_follow_dialog)
        var dialog = OriginalityGuideDialog(context, tip, ocintroduceText, 1)
        dialog.show(context as Activity)
        dialog.setClicklistener(ImageFollowMeClickListener(dialog, this))
    }

    fun checkCanLineMode(): Boolean {
        // The detection test preference bypasses every flight check below.
        if (PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)) {
            return true
        }
        return (airISConnection() && airIsFly() && !lowBatteryNumber() && isGPSMode()
                && heightCheck())
    }

    fun setMode(mode: Int) {
        // selectMenuItem is reset on every call, including mode values with no branch.
        selectMenuItem = 1
        when (mode) {
            1 -> {
                freeMenuMode()
                forwardClickMode = 1
            }
            // Image follow turns on head mode first when it is off, then opens the picture follow
            // choice.
            6 -> if (checkCanGZ()) {
                if (!drone.airMode.isHeadMode)
                    drone.sendMsgAPIH517A.sendHeadModel(0.toShort())
                choosePicFollow()
            }
            11 -> {
                chooseFollowType()
                showSelectModle(false)
            }
            15 -> {
                chooseSurroundType()
                showSelectModle(false)
            }
            3 -> {
                // Follow (3) and surround (4) need a connection, flight, enough battery, a GPS
                // test pass and GPS mode; the selector view is hidden even when the checks fail.
                if (airISConnection() && airIsFly() && !lowBatteryNumber() && airIsGpsTest() && isGPSMode()) {
                    showFollowModeView(1)
                }
                showSelectModle(false)
            }
            4 -> {
                if (airISConnection() && airIsFly() && !lowBatteryNumber() && airIsGpsTest() && isGPSMode()) {
                    showSurroundModeView(1)
                }
                showSelectModle(false)
            }
        }
    }

    private fun freeMenuMode() {
        currentMode = 1
        selectMenuItem = 1
        listener?.stopAllMode()
        showSelectModle(false)
        // The right fragment is only replaced while the motors are stopped.
        if (!drone.airHeartBeat.isMotorRunning()) {
            setRightFragment(mActivity.getWindowsTag(), currentMode)
        }
    }

    override fun backFollow() {
        hintLeftRightView(false)
        removeFollowModeDialogFragment()
    }

}

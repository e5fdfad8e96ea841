package com.alretra.drone.h717A.vs

import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.detectionControl.v2.DetectUtils
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.common.H517Constant.DeStatus
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseFollowTypeDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseSurroundTypeDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.DetectStatusBean
import com.bridalor.utils.AirType

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(),
    EditMapTypeFragment.RockMapTypeListener,
    CameraSetBaseFragment.CameraSetListener ,
    FingerDrawViewListener ,CreativityDrawViewListener ,
    FollowModeSelectView.OnFollowModeClickListener ,SurroundModeDialogFragment.SurroundModeDialogListener
    , FollowModeDialogFragment.FollowModeDialogListener {

    private var gzType = 0
    private lateinit var drone: AlretraDrone
    private var vsfScreenWidth = 0
    private var vsfScreenHeight = 0
    private var vsfDetect96Height = 0
    private var playWidth = 0
    private var playHeight = 0
    private var sendCancle817C = false
    private var originalityType = 1
    private var airMode = 0
    private var clickCancel = false
    private var isShowITWrapping = false
    private var cFTypeWDigShowing = false
    private var cSTypeWDigShowing = false
    private var chooseFollowTypeWDialog: H501MChooseFollowTypeDialog? = null
    private var chooseSurroundTypeWDialog: H501MChooseSurroundTypeDialog? = null
    private var clickGo = false
    private var detectRunningV2 = false
    private var isDetectionMode = false
    private var isPicGZRuning = false
    private var listener: VSFOptionListener? = null
    private var masterLensShowGo = false
    private var canShowGo = true
    private var airDetectStatus = 0

    /**
     * Reacts to a detect status report by updating dialogs, tips,
     * the follow-mode view, the draw views and the master-lens tip.
     */
    fun fkDetectStatus(status: DetectStatusBean) {
        //窗口逻辑
        if (cFTypeWDigShowing) {
            chooseFollowTypeWDialog?.dismiss()
            cFTypeWDigShowing = false
        }
        if (cSTypeWDigShowing)  {
            chooseSurroundTypeWDialog?.dismiss()
            cSTypeWDigShowing = false
        }
        // The test-mode log tip fires only on a change of status; airDetectStatus is updated after
        // this check for the next comparison.
        if (airDetectStatus != status.detectStatus) {
            if (isTestMode() && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                noticeTip("\u56fe\u50cf\u8ddf\u8e2a\u72b6\u6001 param1:" + status.detectStatus, AnimMessage.SUGGEST_TYPE, 2000)
            }
        }
        airDetectStatus = status.detectStatus
        //图像跟随状态的显示
        var tip = ""
        if (status.detectStatus == DeStatus.CANCEL.value) { //取消图像跟随
            // Only V2-detect aircraft get an explicit cancel position; custom = 2 marks it as a
            // cancel, and the sizes passed are the current playWidth and playHeight.
            if (AirType.isDetectV2(drone) && sendCancle817C) {
                sendCancle817C = false
                val targetPosition = TargetPositionV2()
                targetPosition.custom = 2 //取消
                listener?.sendDetectPosition(targetPosition, playWidth, playHeight, 0)
            }
        } else if (status.detectStatus == DeStatus.TOO_MIN.value) {
            tip = getString(R.string.h_gz_error_5)
        } else if (status.detectStatus == DeStatus.TOO_MAX.value) {
            tip = getString(R.string.h_gz_error_4)
        } else if (status.detectStatus == DeStatus.TOO_LOW.value) {
            tip = getString(R.string.h501m_air_height_notenough)
        } else if (status.detectStatus == DeStatus.NOT_GPS_MODE.value) {
            tip = getString(R.string.h501m_start_mode_false)
        } else if (status.detectStatus == DeStatus.BATTERY_LOW.value) {
            tip = getString(R.string.Low_battery_exit_tip)
        } else if (status.detectStatus == DeStatus.NOT_FLY.value) {
            tip = getString(R.string.alretra_501_open_fly)
        } else if (status.detectStatus == DeStatus.CLOUD_LOW.value) {
            tip = getString(R.string.detect_2)
            // In air mode 21 a low-gimbal report also raises a one-time dialog, chosen by
            // detectStateMode; the isTip flags on airMode keep it from appearing again.
            if (drone.airMode.airCurrentMode == 21) {//环绕模式
                if (drone.airMode.detectStateMode == 1) {
                    if (!drone.airMode.isTipImageWrapping) showTipImageWrappingDialog()
                } else {
                    if (!drone.airMode.isTipFllow) showTipFllowDialog()
                }
            }
        } else if (status.detectStatus == DeStatus.TOO_LOW2.value) {
            tip = getString(R.string.detect_1)
        } else if (status.detectStatus == DeStatus.GIMBAL_ERROR.value) {
            tip = getString(R.string.tips51)
        } else if (status.detectStatus == DeStatus.SURROUND_MODE.value) {
            tip = getString(R.string.current_surround_radius_too_small)
            if (drone.airMode.airCurrentMode == 21) {//环绕模式
                if (drone.airMode.detectStateMode == 1 && !drone.airMode.isTipImageWrapping) {
                    showTipImageWrappingDialog()
                }
            }
        } else if (status.detectStatus == DeStatus.TARGET_FAR_AWAY.value) {
            tip = getString(R.string.track_dragTooFaraway)
        } else if (status.detectStatus == DeStatus.MASTER_LENS_QUIT.value) {//主镜专业版退出
            tip = getString(R.string.greate_master_exti_obs)
        }
        if ("" != tip && !clickCancel) {
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 2000)
        }

        // The master-lens tip belongs only to originalityType 30; any other type hides it and
        // clears masterLensShowGo, so a later mode cannot show a stale tip.
        if (originalityType == 30) {//主镜模式
            val pro = status.mastercamStatus
            // A mastercamStatus of zero or below means there is no master-lens report, so the tip
            // is hidden and no progress text is picked.
            if (pro > 0) {//有主镜头信息才显示出来
                if (mVBind.masterLensTip.visibility == View.GONE) {
                    mVBind.masterLensTip.visibility = View.VISIBLE
                }
                //当前主镜专业版进度提示
                if (pro == H517Constant.MastercamStatus.POSITION_ADJUSTMENT.value) {
                    mVBind.masterLensTip.text = getString(R.string.greate_master_location)
                } else if (pro == H517Constant.MastercamStatus.READY_START.value) {
                    mVBind.masterLensTip.text = getString(R.string.greate_master_ready)
                } else if (pro == H517Constant.MastercamStatus.DRIFT_AWAY.value) {
                    mVBind.masterLensTip.text = getString(R.string.originality_drift_away_tip)
                } else if (pro == H517Constant.MastercamStatus.SURROUNDING.value) {
                    mVBind.masterLensTip.text = getString(R.string.greate_master_farSurround)
                } else if (pro == H517Constant.MastercamStatus.FLY_FORWARD.value) {
                    mVBind.masterLensTip.text = getString(R.string.greate_master_snapForward)
                } else if (pro == H517Constant.MastercamStatus.CLOSE_UP_SURROUND.value) {
                    mVBind.masterLensTip.text = getString(R.string.greate_master_nearSurround)
                } else if (pro == H517Constant.MastercamStatus.ASYMPTOTIC_SURROUND.value) {
                    mVBind.masterLensTip.text = getString(R.string.greate_master_middleSurround)
                } else if (pro == H517Constant.MastercamStatus.SOAR.value) {
                    mVBind.masterLensTip.text = getString(R.string.originality_soar_tip)
                } else if (pro == H517Constant.MastercamStatus.FLY_BEFORE.value) {
                    mVBind.masterLensTip.text = getString(R.string.greate_master_snapForwardFly)
                } else if (pro == H517Constant.MastercamStatus.SPIRAL_UP.value) {
                    mVBind.masterLensTip.text = getString(R.string.greate_master_spiralAsc)
                } else if (pro == H517Constant.MastercamStatus.FLAT_BEAT_DOWN.value) {
                    mVBind.masterLensTip.text = getString(R.string.greate_master_flatBeatDesc)
                } else if (pro == H517Constant.MastercamStatus.SLAP_DOWN.value) {
                    mVBind.masterLensTip.text = getString(R.string.greate_master_climpDown)
                } else if (pro == H517Constant.MastercamStatus.BACK_TO_START.value) {
                    mVBind.masterLensTip.text = getString(R.string.greate_master_backOrigin)
                } else if (pro == H517Constant.MastercamStatus.EXIT_MASTER_SHOT.value) {
                    mVBind.masterLensTip.text = getString(R.string.greate_master_finished)
                }
                // The GO centre box is shown only for master-cam progress values of 3 and above;
                // values from 1 to 2 show the tip but keep it false.
                masterLensShowGo = status.mastercamStatus >= 3
            } else {//若没有状态则不显示
                if (mVBind.masterLensTip.visibility == View.VISIBLE) {
                    mVBind.masterLensTip.visibility = View.GONE
                }
                masterLensShowGo = false
            }
        } else {
            if (mVBind.masterLensTip.visibility == View.VISIBLE) {
                mVBind.masterLensTip.visibility = View.GONE
            }
            masterLensShowGo = false
        }

        // sendCancle817C is armed by every status other than CANCEL and cleared by the first
        // CANCEL that sends the V2 cancel, so a run of CANCEL reports sends that cancel once only.
        if (status.detectStatus != DeStatus.CANCEL.value) sendCancle817C = true
        else {
            // Repeated CANCEL reports within 500 ms under the same key re-enable the draw view
            // only once; the draw view is touched only when it is still disabled, so an enabled
            // view keeps its contents.
            if (!Utils.isFastClick("FKDETECTSTATUS_CANCEL", 500)) {
                if (gzType == 0) {
                    if (!mVBind.vsfFingerDrawView.isDrawEnable)
                        fingerDrawEnableAndClean(102, true)
                } else if (gzType == 1) {
                    if (!mVBind.vsfCreativityDrawView.isDrawEnable)
                        fingerDrawEnableAndClean(103, true)
                }
            }
        }

        // In the point-select follow type, the mode selector is shown only while a frame is drawn
        // in detection mode. Showing it is posted so the wrapping mode is set before it becomes
        // visible.
        if (gzType == 0) {//点选跟随
            //图像跟随模式的显示
            if (mVBind.vsfFingerDrawView.isShowFrame && isDetectionMode) {//拉框状态
                if (mVBind.vsfViewFollowModeSelect.visibility == View.GONE) {
                    mVBind.vsfViewFollowModeSelect.post {
                        mVBind.vsfViewFollowModeSelect.setImageWrappingMode(
                            drone,
                            isShowITWrapping
                        )
                        mVBind.vsfViewFollowModeSelect.visibility = View.VISIBLE
                    }
                }
            } else {
                if (mVBind.vsfViewFollowModeSelect.visibility == View.VISIBLE) {
                    mVBind.vsfViewFollowModeSelect.visibility = View.GONE
                }
            }
            // Any non-TRACKING status while cameraMode is 0 sends recording mode 4 again, once per
            // report.
            if (status.detectStatus != DeStatus.TRACKING.value && drone.hCamera.cameraMode == 0) {
                drone.sendMsgAPIH517A.sendRecordingMode(4)
            }
        }
        // While canShowGo is false, a SHOW_GO report is replaced by status 0 for the finger or
        // creativity view, so the GO state never reaches the UI; every other status is passed
        // through unchanged.
        if (status.detectStatus == DeStatus.SHOW_GO.value && !canShowGo) {
            if (gzType == 0) {
                setFingerDetectStatus(0)
            } else if (gzType == 1) {
                setCreativityStatus(0)
            }
        } else {
            // TRACKING also sets the shared close-refresh flag on H517Constant, which outlives
            // this fragment.
            if (status.detectStatus == DeStatus.TRACKING.value) {
                H517Constant.setCloseRefresh(true)
            }
            if (gzType == 0) {//点选跟随
                setFingerDetectStatus(status.detectStatus)
            } else if (gzType == 1) {
                setCreativityStatus(status.detectStatus)
            }
        }
        // The image-follow screens switch only in V2 detect runs and only when no picture follow
        // is running: TRACKING opens the follow view, NO_TRACK goes back to choosing; other
        // statuses leave the screen as it is.
        if (detectRunningV2) {
            if (!isPicGZRuning) {
                if (status.detectStatus == DeStatus.TRACKING.value) {//已跟随
                    goImageFollow()
                } else if (status.detectStatus == DeStatus.NO_TRACK.value) //未跟随
                    choosePicFollow()
            }
        }

        // The GO hint is rate-limited to once per 8000 ms by the shared "DETECT_GO" key, so the
        // frequent SHOW_GO reports do not stack tips.
        if (status.detectStatus == DeStatus.SHOW_GO.value && !Utils.isFastClick("DETECT_GO", 8000)) {
            tip = getString(R.string.go_tip1)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
        }
        //跟随时 加提示
        if (H517Constant.DeStatus.TRACKING.value == status.detectStatus) {
            // clickGo is cleared only for the listed originality types, so for any other type the
            // creativity point below is redrawn on every TRACKING report until the flag is reset
            // elsewhere.
            if (clickGo) {
                if (originalityType == 11) {
                    tip = getString(R.string.originalityText_3)
                    noticeTip(tip, AnimMessage.DESC_TYPE, 3000)
                    clickGo = false
                } else if (originalityType == 30) {
                    tip = getString(R.string.greate_master_start)
                    noticeTip(tip, AnimMessage.DESC_TYPE, 3000)
                    clickGo = false
                } else if (originalityType == 22) {
                    tip = getString(R.string.drift_mode_tips)
                    noticeTip(tip, AnimMessage.DESC_TYPE, 3000)
                    clickGo = false
                } else if (originalityType == 19) {
                    tip = getString(R.string.ellipse_mode_tips)
                    noticeTip(tip, AnimMessage.DESC_TYPE, 3000)
                    clickGo = false
                } else if (originalityType == 20) {
                    tip = getString(R.string.originality_tip2)
                    noticeTip(tip, AnimMessage.DESC_TYPE, 3000)
                    clickGo = false
                }
                if (gzType == 1) {
                    val targetPositionV2 = drone.airMode.detectMode.targetPositionV2
                    // masterLensShowGo is set above in this same call, so the master-lens check
                    // here uses this report's mastercamStatus. When it is true, a fixed 60 x 60
                    // box is drawn around the screen centre, for example (510, 330)-(570, 390) on
                    // a 1080 x 720 view, instead of the mapped target.
                    if (masterLensShowGo) {
                        setCreativityPointShow(
                            vsfScreenWidth / 2 - 30, vsfScreenHeight / 2 - 30,
                            vsfScreenWidth / 2 + 30, vsfScreenHeight / 2 + 30
                        )
                    } else {
                        // The target position in picture coordinates is mapped to phone
                        // coordinates from the screen size, the play size and vsfDetect96Height;
                        // those fields must already hold the current layout sizes.
                        val detectPhoneUI = DetectUtils.pic2PhonePositionVS(
                            targetPositionV2,
                            vsfScreenWidth, vsfScreenHeight,
                            playWidth, playHeight, vsfDetect96Height
                        )
                        setCreativityPointShow(
                            detectPhoneUI.phX1, detectPhoneUI.phY1,
                            detectPhoneUI.phX2, detectPhoneUI.phY2
                        )
                    }
                }
            }
        } else if (gzType == 1 && mVBind.vsfCreativityDrawView.isPointShow) {
            mVBind.vsfCreativityDrawView.setPointShow(false)
        }
    }
}

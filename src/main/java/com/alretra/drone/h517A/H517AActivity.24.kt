package com.alretra.drone.h517A

import android.os.Bundle
import android.os.Handler
import android.view.View

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.databinding.H517ActivityBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.AirMapFragment
import com.alretra.drone.alretraDrone.view.airmap.AirMapBoxFragment
import com.alretra.drone.alretraDrone.view.airmap.BaseAirMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.OriginalityGuideDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.OriginalityVideoDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointHisMode.WaypointHisModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.alretraDrone.view.study.H501MStudyFragment
import com.alretra.drone.alretraDrone.view.video.VideoFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType
import kotlin.math.abs

class H517AActivity : BaseActivity(), H517AContract.View, AirMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
    H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction,
    AirMapBoxFragment.OnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener,
    MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener,
    BaseAirMapFragment.MapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener,
    SurroundModeDialogFragment.SurroundModeDialogListener,
    WaypointModeDialogFragment.WaypointModeDialogListener,
    WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener,
    VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener,
    ParkController.PCListener,
    RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener {

    private lateinit var mVBinding: H517ActivityBinding

    private lateinit var drone: AlretraDrone

    private var screenHeight = 0

    private var speekLastServoRaw = 0

    private var ellipseRunning = false

    private var goAwayRunning = false

    private var roketRunning = false

    private var clickGO = false

    private var hadUseRocket = false

    private var Y1 = 0

    private var Y2 = 0

    private var showGOing = false

    private var adjustShowGo = false

    private var fullSceneryVideoRunning = false

    private var orgVideoMemuDialog: OriginalityVideoDialogFragment? = null

    private var isOriginalityModeClick = false

    //云台自适应数据
    private var lastServoRaw = 0

    private var servoRawCurrent = 0.0

    private var yHeight = 0

    private var xWidth = 0

    private var xPositionScale = 0.0

    private var yPosition = 0.0

    private var yToCenterP = 0.0

    private var paraTwoLine = 0.0

    private var paraThreeLine = 0.0

    private var needSetGZCloud = false

    private var gzDThreaRunning = false

    private var isDetectionMode = false


    private var windowsTag: Int = 0
    private var gzType: Int = 0

    private var originalityType: Int = -1

    private var gzSegmentingLine: Double = 0.0


    private var xPositionDismissScale: Double = 0.0

    private var speed: String? = null
    private lateinit var setBeforeGZCloudHander: Handler
    private lateinit var setBeforeGZCloudRun: Runnable

    private var airIsConnection = false
    private var needCloseTip = false

    private var positonY = 0

    private var canShowHeigtError = false

    private var rocketDistance = 0

    //原创视频选择界面
    private fun showOriginalityVideoMemuDialog(type: Int) {
        isOriginalityModeClick = true
        mVBinding.originalityLay.visibility = View.VISIBLE
        orgVideoMemuDialog = OriginalityVideoDialogFragment()
        val args = Bundle()
        args.putString("args", type.toString())
        orgVideoMemuDialog?.arguments = args
        // Any fragment already in originalityLay is replaced. commitAllowingStateLoss lets this
        // run after state is saved.
        supportFragmentManager.beginTransaction().replace(R.id.originalityLay, orgVideoMemuDialog!!).commitAllowingStateLoss()
        orgVideoMemuDialog?.setClicklistener(object : OriginalityVideoDialogFragment.OnCommonClickListenerInterface {
            override fun ellipseTurn(type: Int) {
                hpresenter.sendEllipseTurn(type)
            }

            override fun selectMode(type: String) {
                if (backStr == type) {
                    goDismiss()
                } else if (H517Constant.getHelixCameraStr() == type) {
                    // Helix needs an altitude of at least 5.0 or it is refused before
                    // originalityType is changed.
                    if (drone.airBaseParameters.getAltitude() < 5.0F) {
                        noticeTip(resources.getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    originalityType = 13
                    // The guide is shown until the SHOW_GUIDE_FULLSCENERY preference is false; it
                    // defaults to true.
                    if (PreferencesUtils.getInstance().getBoolean("SHOW_GUIDE_FULLSCENERY", true)) {
                        showOriginalityGuide(H517Constant.getHelixCameraStr())
                    }
                } else if (H517Constant.ellipseStr == type) {
                    // The ellipse, "11" and "20" choices share one path. Each sets the gimbal from
                    // speekLastServoRaw, then turns on detection and finger drawing through
                    // goEllipseDraw.
                    gzType = 1
                    originalityType = AirModeConstantH501M.OriginalityMode.ELLIPSE.value
                    sendCloudData(speekLastServoRaw)
                    noticeTip(resources.getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 3000)
                    goEllipseDraw()
                } else if ("11" == type) {
                    gzType = 1
                    originalityType = 11
                    sendCloudData(speekLastServoRaw)
                    noticeTip(resources.getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 3000)
                    goEllipseDraw()
                } else if ("20" == type) {
                    gzType = 1
                    originalityType = 20
                    sendCloudData(speekLastServoRaw)
                    noticeTip(resources.getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 3000)
                    goEllipseDraw()
                }
            }

            override fun helixStart() {
                hpresenter.sendFullSceneryStart()
            }

            override fun helixSetAngle(angle: Int) {
                hpresenter.sendFullSceneryAngle(angle)
            }

            override fun helixSetSpeed(speed: Int) {
                hpresenter.sendFullScenerySpeed(speed)
            }

            override fun setRocketDistance(dis: Int) {
                this@H517AActivity.setRocketDistance(dis)
            }
        })
        // Type 2 opens straight into helix, with the same altitude check as choosing helix inside
        // the menu.
        if (type == 2) {
            if (drone.airBaseParameters.getAltitude() < 5.0F) {
                noticeTip(resources.getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                originalityType = 13
                if (PreferencesUtils.getInstance().getBoolean("SHOW_GUIDE_FULLSCENERY", true)) {
                    showOriginalityGuide(H517Constant.getHelixCameraStr())
                }
            }
        }
    }

    //移除原创视频选择界面
    private fun removeOriginalityFrag(type: Int) {
        LogX.e("移除 $type")
        isOriginalityModeClick = false
        // The null check makes repeated removal a no-op, though isOriginalityModeClick is still
        // cleared.
        if (orgVideoMemuDialog != null) {
            mVBinding.originalityLay.visibility = View.GONE
            supportFragmentManager.beginTransaction().remove(orgVideoMemuDialog!!).commitAllowingStateLoss()
            orgVideoMemuDialog = null
        }
    }

    internal fun goEllipseDraw() {
        // When windowsTag is 1 the views are switched with switchPlay before drawing starts.
        if (windowsTag == 1) {
            hpresenter.switchPlay()
        }
        startOrStopDetectionMode(true)
        startFingerDraw()
    }

    /**
     *H501全景视频开始失败成功，更新ui*/
    override fun fullSceneryVideoStarted(started: Boolean) {
        // When the start succeeds the menu is removed; on failure only the flag is cleared.
        fullSceneryVideoRunning = started
        if (started) {
            originalityType = 13
            if (orgVideoMemuDialog != null) {
                removeOriginalityFrag(1)
            }
        }
    }

    /**
     *H501环绕模式开始*/
    private fun startEllipseMode() {
        hpresenter.sendEllipseStart()
        // The empty box makes dealRock stop gimbal correction once the mode has been requested.
        dealRock(0, 0, 0, 0)
    }

    override fun ellipseStartSuccess(success: Boolean) {
        if (success) {
            ellipseRunning = true
            originalityType = AirModeConstantH501M.OriginalityMode.ELLIPSE.value
            goDismiss()
        } else {
            startOrStopDetectionMode(false)
        }
        removeOriginalityFrag(2)
    }

    /**
     *H501火箭模式开始*/
    private fun startRocketMode() {
        // Rocket and go-away both send the distance last set through setRocketDistance; it
        // defaults to 0.
        hpresenter.sendRocketStart(rocketDistance)
        dealRock(0, 0, 0, 0)
    }

    override fun rocketStartSuccess(success: Boolean) {
        if (success) {
            roketRunning = true
            originalityType = 11
            goDismiss()
        } else {
            startOrStopDetectionMode(false)
        }
        removeOriginalityFrag(2)
    }

    /**
     *H501离开模式开始*/
    private fun startgoAwayMode() {
        hpresenter.sendGoAwayStart(rocketDistance)
        dealRock(0, 0, 0, 0)
    }

    override fun goAwayStartSuccess(success: Boolean) {
        if (success) {
            goAwayRunning = true
            originalityType = 20
            goDismiss()
        } else {
            startOrStopDetectionMode(false)
        }
        removeOriginalityFrag(2)
    }

    override fun updateAvoidanceView() {
        // Only H717CK and H717CP aircraft show the avoidance layout.
        if (!(AirType.isH717CKAir(drone) || AirType.isH717CPAir(drone))) return
        // The layout shows only while connected with a nonzero avoidance status. Visibility
        // changes only when it differs, to avoid needless layout passes.
        if (airIsConnection && drone.airMode.getAvoidanceStatus() != 0) {
            if (mVBinding.bzLayout.clBzRoot.visibility == View.GONE) {
                mVBinding.bzLayout.clBzRoot.visibility = View.VISIBLE
            }
        } else {
            if (mVBinding.bzLayout.clBzRoot.visibility == View.VISIBLE) {
                mVBinding.bzLayout.clBzRoot.visibility = View.GONE
            }
        }
    }


    //原创视频引导界面
    private fun showOriginalityGuide(type: String) {
        var title = ""
        var content = ""
        if (type == H517Constant.ellipseStr) {
            title = getString(R.string.circleCamera)
            content = getString(R.string.h_rocket_mode_guide_2)
        } else if (type == H517Constant.getHelixCameraStr()) {
            title = getString(R.string.helixCamera)
            content = getString(R.string.h_rocket_mode_guide_3)
        }
        // Title and content stay empty for any type other than ellipse or helix.
        val createGuideDialog = OriginalityGuideDialog(this, title, content,2)
        createGuideDialog.show(this)
        createGuideDialog.setClicklistener(ShowOriginalityGuideListener(createGuideDialog, type, this))
    }

    /**
     * 根据方框回传的数据计算下一次云台角度
     */
    private fun dealRock(x: Int, y: Int, xRight: Int, yBot: Int) {
        Y1 = y
        Y2 = yBot
        if (drone.airBaseParameters.usingJoystick) {
            LogX.e("正在使用遥感")
            // The low-altitude warning is shown once per arming of canShowHeigtError, only while
            // the joystick is in use below 5.3.
            if (drone.airBaseParameters.getAltitude() < 5.3 && canShowHeigtError) {
                canShowHeigtError = false
                showHeightErrorTips()
            }
            // Records stick use so that a later beforeGZDealYuntai keeps correcting the gimbal
            // even after GO.
            hadUseRocket = true
        }
        xWidth = xRight - x
        // Horizontal offset of the box centre from the frame centre, scaled to -1..1 by half the
        // frame width; with width 640 and a box from 300 to 400, (300 + 50 - 320) / 320 = 0.09375.
        // The sum is done in Int before the division.
        xPositionScale = (x + xWidth / 2 - Constants.DETECTION_PIC_WIDTH / 2).toDouble() / (Constants.DETECTION_PIC_WIDTH / 2)
        yHeight = yBot - y
        positonY = y + yHeight / 2
        yPosition = positonY / Constants.DETECTION_PIC_HEIGHT.toDouble()
        // Pixels the box centre sits above the frame centre, positive when above; shr 1 halves the
        // height. With height 360 and a box from 100 to 200, 180 - 150 = 30.
        yToCenterP = (Constants.DETECTION_PIC_HEIGHT shr 1) - positonY.toDouble()
        // Half-height band that counts as vertically centred. gzSegmentingLine is 0.0 by default,
        // which makes the band empty, so the GO layout cannot show until that value is set.
        paraTwoLine = gzSegmentingLine * Constants.DETECTION_PIC_HEIGHT / 2
        paraThreeLine = 0.8 * Constants.DETECTION_PIC_HEIGHT / 2
        // A zero right or bottom edge means no box, as in the dealRock(0, 0, 0, 0) calls sent when
        // a mode starts. It stops gimbal correction and starts no worker thread.
        if (yBot == 0 || xRight == 0) {
            needSetGZCloud = false
        } else {
            // Only one GZDealDataThread is started; gzDThreaRunning guards against starting a
            // second one.
            if (!gzDThreaRunning) {
                GZDealDataThread().start()
            }
            beforeGZDealYuntai()
        }
    }

    private fun beforeGZDealYuntai() {

        // After GO, gimbal correction is halted and pending posts are dropped. This holds unless
        // the pilot has moved the sticks since the box was last centred.
        if (clickGO && !hadUseRocket) {
            needSetGZCloud = false
            setBeforeGZCloudHander.removeCallbacksAndMessages(null)
        } else {
            servoRawCurrent = lastServoRaw.toDouble()
            if (isDetectionMode) {
                // The correction is posted only when the box centre leaves a band of
                // (xPositionDismissScale + 0.02) of the half-height. It is posted only on the
                // first crossing, while needSetGZCloud is still false, so repeated frames do not
                // stack runnables.
                if (yToCenterP > (xPositionDismissScale + 0.02) * Constants.DETECTION_PIC_HEIGHT / 2 || yToCenterP < -(xPositionDismissScale + 0.02) * Constants.DETECTION_PIC_HEIGHT / 2) {
                    if (!needSetGZCloud) {
                        setBeforeGZCloudHander.removeCallbacksAndMessages(null)
                        setBeforeGZCloudHander.postDelayed(setBeforeGZCloudRun, 0)
                    }
                    needSetGZCloud = true
                }
                // Shows the box-too-large tip once a box is taller than 35% of screenHeight.
                // needCloseTip is cleared so the tip is not repeated every frame.
                if (yHeight > screenHeight * 0.35 && needCloseTip) {
                    needCloseTip = false
                    noticeTip(resources.getString(R.string.h_gz_error_7), AnimMessage.SUGGEST_TYPE, 3000)
                }
            }
        }
        // A centred box clears hadUseRocket, so the block above can again stop correction after
        // GO.
        if (abs(xPositionScale) < 0.2 && abs(yToCenterP) < paraTwoLine) {
            hadUseRocket = false
        }

        // The GO layout is shown only when the box is centred in both axes, detection is on and GO
        // has not been pressed. Any other case hides it if it is visible. adjustShowGo keeps
        // showGOLayout from running again each frame.
        if (abs(xPositionScale) < 0.2 && abs(yToCenterP) < paraTwoLine) {
            if (!clickGO && isDetectionMode) {
                if (!adjustShowGo && !showGOing && !clickGO) {
                    showGOLayout()
                }
                adjustShowGo = true
            } else {
                adjustShowGo = false
                if (showGOing) {
                    goDismiss()
                }
            }
        } else {
            adjustShowGo = false
            if (showGOing) {
                goDismiss()
            }
        }
    }
}

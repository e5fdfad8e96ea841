package com.alretra.drone.h717A.view

import android.view.View
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.databinding.H817dOptionCameraBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType
import kotlin.math.abs

class RightOptionH817DFragment : BaseRightFragment(), AlretraDroneInterfaces.OnDroneListener {

    private var drone: AlretraDrone? = null

    private var h501mOptionCameraBinding: H817dOptionCameraBinding? = null

    private var translationYCurren = 0f //实时位移的Y坐标
    private var startYFocal = 0 //初始坐标

    private var userSetZoom = 0.0 //用户设置或者当前值

    private var bgHightFocal = 0 //带刻度的背景高度
    private var ballHightFocal = 0 //圆球的高度

    private var tempZoom = 0.0 // 缓存值，两次值取0.1误差，才去调用飞机设置焦距
    private var maxZoom = 0.0
    private var minZoom = 0.0

    private var isLongExposure = false // 是否长曝光
    private var longExposureValue = 0 // 长曝光值

    private fun setCameraZoomView() {
        // The drone reports zoom as ten times the factor, so camZoom 25 means 2.5x. The value is
        // clamped to the current range before display.
        tempZoom = (drone?.hCamera?.camZoom!! / 10.0).also { userSetZoom = it }
        if (tempZoom < minZoom) {
            userSetZoom = minZoom
        } else if (tempZoom > maxZoom) {
            userSetZoom = maxZoom
        } else if (tempZoom > 2.5 && tempZoom < 2.6) {
            userSetZoom = 2.5
        }

        h501mOptionCameraBinding?.setCameraBall?.text =
                "${Utils.formateDoubleOne(userSetZoom)}" + "x"

        // The view heights are read lazily because they are 0 until layout has run.
        if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
            getViewFocalDatas()
        }
        // Maps the zoom to the ball offset in pixels. Example: zoom 3.5 in the 1.0–6.0 range with
        // a bg height of 500 gives 250. If maxZoom equals minZoom the division is not finite.
        val translationY: Double =
                ((userSetZoom - minZoom) / (maxZoom - minZoom)) * bgHightFocal

        try {
            translationYCurren = translationY.toFloat()
            if (translationY < 0) {
                translationYCurren = 0f
            }
            translationYCurren = translationY.toFloat()
            h501mOptionCameraBinding?.setCameraBall?.translationY = translationYCurren
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogX.e(
                "setFocalBallPosition userSetZoom=$userSetZoom maxZoom=$maxZoom minZoom=$minZoom " +
                        "bgHightFocal=$bgHightFocal translationY=$translationY"
        )
    }

    private fun setISOShow(isShow: Boolean) {
        if (isShow) {
            h501mOptionCameraBinding?.cameraISO?.let {
                it.visibility = View.VISIBLE
            }
        } else {
            h501mOptionCameraBinding?.cameraISO?.let {
                it.visibility = View.GONE
            }
        }

    }

    private fun setFocalBallPosition(translationY: Float) {
        if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
            getViewFocalDatas()
        }
        try {
            translationYCurren = translationY
            if (translationY < 0) {
                translationYCurren = 0f
            }
            translationYCurren = translationY
            h501mOptionCameraBinding?.setCameraBall?.translationY = translationYCurren
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getViewFocalDatas() {
        val location = IntArray(2)
        h501mOptionCameraBinding?.setCameraBg?.getLocationInWindow(location)
        // Throws if the binding is null, because of the !!.
        ballHightFocal = h501mOptionCameraBinding?.setCameraBall?.height!!
        bgHightFocal = h501mOptionCameraBinding?.setCameraBg?.height!!

        //x和y坐标 location[0]为X坐标，location[1]为Y坐标
        startYFocal = location[1]

    }


    override fun updateCamZoomValue(value: Int) {
        //如果是长曝光设置的就返回
        if (drone?.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value && drone?.hCamera?.cameraMode!! == 0) {
            // 如果有APP设置参数，并且和缓存值不同就需要设置
            if (drone?.hCamera?.appSetCamZoom!! && value != longExposureValue) {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_COMP_LONG_EXPOSURE.value, longExposureValue)
            } else {
                if (value > 0 && value != longExposureValue) {
                    longExposureValue = value
                    h501mOptionCameraBinding?.setCameraBall?.text = longExposureValue.toString()

                    if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                        getViewFocalDatas()
                    }
                    val translationY: Double =
                            ((longExposureValue - minZoom) / (maxZoom - minZoom)) * bgHightFocal

                    try {
                        translationYCurren = translationY.toFloat()
                        if (translationY < 0) {
                            translationYCurren = 0f
                        }
                        translationYCurren = translationY.toFloat()
                        h501mOptionCameraBinding?.setCameraBall?.translationY = translationYCurren
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return
        }
        // 如果有APP设置参数，并且和缓存值不同就需要设置
        if (drone?.hCamera?.appSetCamZoom!! && value != (userSetZoom * 10).toInt()) {
            getListener()?.sentFocalData(userSetZoom)
        } else {
            // A report of 0 is ignored, as is one equal to what is already shown.
            if (value > 0 && value != (userSetZoom * 10).toInt()) {
                tempZoom = (value / 10.0).also { userSetZoom = it }
                if (tempZoom < minZoom) {
                    userSetZoom = minZoom
                } else if (tempZoom > maxZoom) {
                    userSetZoom = maxZoom
                } else if (tempZoom > 2.5 && tempZoom < 2.6) {
                    userSetZoom = 2.5
                }

                h501mOptionCameraBinding?.setCameraBall?.text =
                        "${Utils.formateDoubleOne(userSetZoom)}" + "x"


                if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                    getViewFocalDatas()
                }
                val translationY: Double =
                        ((userSetZoom - minZoom) / (maxZoom - minZoom)) * bgHightFocal

                try {
                    translationYCurren = translationY.toFloat()
                    if (translationY < 0) {
                        translationYCurren = 0f
                    }
                    translationYCurren = translationY.toFloat()
                    h501mOptionCameraBinding?.setCameraBall?.translationY = translationYCurren
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun valueUpdateDis(dis: Float) {
        // Maps the drag distance linearly onto the zoom range. Example: min 1.0, max 6.0, bg
        // height 500 and dis 250 give 1.0 + 0.5 * 5.0 = 3.5.
        userSetZoom = minZoom + (dis / bgHightFocal) * (maxZoom - minZoom)
        if (userSetZoom > 2.5 && userSetZoom < 2.6) {
            userSetZoom = 2.5
        }
        // Only a change of at least 0.1 from the last sent value is truncated to one decimal and
        // sent to the drone. This keeps a drag from flooding the link with tiny steps.
        if (abs(userSetZoom - tempZoom) >= 0.1f) {
            userSetZoom = (userSetZoom * 10).toInt() / 10.0
            tempZoom = userSetZoom
            getListener()?.sentFocalData(userSetZoom)
            val value = Utils.formateDoubleOne(userSetZoom)
            h501mOptionCameraBinding?.setCameraBall?.text = "$value" + "x"
        } else if (userSetZoom < minZoom + 0.1 && tempZoom != minZoom) {
            tempZoom = minZoom
            getListener()?.sentFocalData(tempZoom)
            h501mOptionCameraBinding?.setCameraBall?.text = "${Utils.formateDoubleOne(tempZoom)}" + "x"
        } else if (userSetZoom > maxZoom - 0.1 && tempZoom != maxZoom) {
            tempZoom = maxZoom
            getListener()?.sentFocalData(tempZoom)
            h501mOptionCameraBinding?.setCameraBall?.text = "${Utils.formateDoubleOne(tempZoom)}" + "x"
        }
    }

    /**
     * 长曝光 fpv模式不能焦距变化更新 只能更新长曝光时间值
     * **/
    private fun longExposureValueUpdate(dis: Float) {
        // Reuses the zoom range and scale to turn drag distance into an exposure value, truncated
        // to an Int.
        longExposureValue = (minZoom + (dis / bgHightFocal) * (maxZoom - minZoom)).toInt()
        sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_COMP_LONG_EXPOSURE.value, longExposureValue)
        h501mOptionCameraBinding?.setCameraBall?.text = longExposureValue.toString()
        LogX.e("longExposureValueUpdate longExposureValue = $longExposureValue  minZoom = $minZoom  maxZoom = $maxZoom  bgHightFocal = $bgHightFocal")
    }

    /**
     * 飞行模式
     * **/
    override fun setAirMode(airMode: Int, parking: Boolean) {
        if (isLongExposure) {
            h501mOptionCameraBinding?.setCameraBall?.setEnabled(true);
            // Resetting zoom to 1.0 is throttled to once per 1000 ms. It is sent only when the
            // drone is above 1.0x (camZoom > 10).
            if (!Utils.isFastClick("sentFocalData", 1000)) {
                if (drone?.hCamera?.camZoom!! > 10) {
                    getListener()?.sentFocalData(1.0)
                }
            }
            return
        }
        val value = isProhibitionAdjusting(airMode, parking)
        h501mOptionCameraBinding?.setCameraBall?.setEnabled(value);
        if (!value && !Utils.isFastClick("sentFocalData", 1000)) {
            if (drone?.hCamera?.camZoom!! > 10) {
                getListener()?.sentFocalData(1.0)
            }
        }
    }

    // 返回true表示当前可以调节焦距
    private fun isProhibitionAdjusting(airMode: Int, parking: Boolean): Boolean {
        return !(airMode == 19
                || airMode == 11
                || airMode == 20
                || airMode == 30
                || airMode == 22
                || airMode == 21 || drone?.airMode?.isImageWrapping!! || drone?.hCamera?.delayCamStatus == H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_PAUSED.value
                || drone?.hCamera?.delayCamStatus == H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_ONGOING.value || drone?.hCamera?.isVerShoot == 1
                || airMode == 18 || (AirType.isDetect817DorC9(drone) && !drone?.airHeartBeat?.isMotorRunning!!) || parking)
    }

    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        drone?.sendMsgAPIH517A?.sendCameraParameterH717(type, value)
    }

    /**
     * Sets the zoom range by resolution. Below 4K the range is always 1.0–2.5. At 4K while
     * recording, the range is split at camZoom 25 (2.5x): 1.0–2.5 or 2.6–6.0. At 4K without
     * recording it is 1.0–6.0.
     */
    private fun setZoomRangeNew(camRes: Int) {
        //各清晰度的变焦范围：非4K 1~2.5；4K录像时按当前焦距取 1~2.5 或 2.6~6；4K非录像 1~6
        if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value) {
            if (drone?.airMode?.isRecord!!) {
                if (drone?.hCamera?.camZoom!! <= 25) {
                    minZoom = 1.0
                    maxZoom = 2.5
                } else {
                    minZoom = 2.6
                    maxZoom = 6.0
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else {
            minZoom = 1.0
            maxZoom = 2.5
        }


    }
}

package com.alretra.drone.alretraDrone.view.optionFragment

import android.view.View
import androidx.fragment.app.Fragment
import com.alretra.drone.databinding.H717TestLayoutBinding
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

/**
 * Debug screen that shows raw drone status. It holds a nullable binding and drone, so any refresh
 * may run while either is absent.
 */
class DebugFragment: Fragment(), View.OnClickListener, AlretraDroneInterfaces.OnDroneListener {

    private var view: H717TestLayoutBinding? = null
    var drone: AlretraDrone? = null //飞机

    // Refreshes the obstacle-avoidance readout on the debug screen from the drone's
    // avoidance data, or from the air-base parameters on models without avoidance sensors.
    fun setUpdatOBSFInfo() {
        var forword: String = ""
        var back: String = ""
        var left: String = ""
        var right: String = ""
        var top: String = ""
        var bottom: String = ""
        // Read once and appended as the last field of every direction row, so all six rows show
        // the same avoidance status.
        val avoidanceSystem = drone?.airMode?.avoidanceStatus
        // The choice depends on the drone model, not on whether avoidanceData happens to be
        // present.
        if (AirType.isAvoidancePlaneType(drone)) {
            val avoidanceForwardDis = drone?.avoidanceData?.forward?.dis
            // With fewer than five forward readings, or none at all, every direction is left blank
            // rather than partly filled, so the readout never shows a mix of stale and fresh rows.
            if (avoidanceForwardDis == null || avoidanceForwardDis.size < 5) {
                forword = ""
                back = ""
                left = ""
                top = ""
                right = ""
                bottom = ""
            } else {
                val avoidanceBackDis = drone?.avoidanceData?.back?.dis
                // Back is checked separately because forward having five readings says nothing
                // about back.
                if (avoidanceBackDis == null || avoidanceBackDis.size < 5) {
                    forword = ""
                    back = ""
                    left = ""
                    top = ""
                    right = ""
                    bottom = ""
                } else {
                    // From here on, left, right, top and bottom are indexed 0 to 4 with !! and no
                    // size check of their own. This assumes each carries at least five readings
                    // whenever forward and back do.
                    val sm_q = drone?.airMode?.smQStatus
                    val distanceForwardFront0 =
                        Utils.formateFloat(drone?.avoidanceData?.forward?.dis!![0])
                    val distanceForwardFront1 =
                        Utils.formateFloat(drone?.avoidanceData?.forward?.dis!![1])
                    val distanceForwardFront2 =
                        Utils.formateFloat(drone?.avoidanceData?.forward?.dis!![2])
                    val distanceForwardFront3 =
                        Utils.formateFloat(drone?.avoidanceData?.forward?.dis!![3])
                    val distanceForwardFront4 =
                        Utils.formateFloat(drone?.avoidanceData?.forward?.dis!![4])
                    val forwardIsHealth = drone?.avoidanceData?.forward?.isHealth
                    // Row layout is that side's status, then the five formatted distances, then
                    // the health flag, then the shared avoidance status, joined by full-width
                    // commas "，" to match the Chinese labels. For example, five readings give 8
                    // fields.
                    forword =
                        "$sm_q，$distanceForwardFront0，$distanceForwardFront1，$distanceForwardFront2，$distanceForwardFront3，$distanceForwardFront4，$forwardIsHealth，$avoidanceSystem"
                    val sm_H = drone?.airMode?.smHStatus
                    val distanceBackFront0 =
                        Utils.formateFloat(drone?.avoidanceData?.back?.dis!![0])
                    val distanceBackFront1 =
                        Utils.formateFloat(drone?.avoidanceData?.back?.dis!![1])
                    val distanceBackFront2 =
                        Utils.formateFloat(drone?.avoidanceData?.back?.dis!![2])
                    val distanceBackFront3 =
                        Utils.formateFloat(drone?.avoidanceData?.back?.dis!![3])
                    val distanceBackFront4 =
                        Utils.formateFloat(drone?.avoidanceData?.back?.dis!![4])

                    val backIsHealth = drone?.avoidanceData?.back?.isHealth
                    back =
                        "$sm_H，$distanceBackFront0，$distanceBackFront1，$distanceBackFront2，$distanceBackFront3，$distanceBackFront4，$backIsHealth，$avoidanceSystem"
                    val sm_L = drone?.airMode?.smLStatus
                    val distanceLeftFront0 =
                        Utils.formateFloat(drone?.avoidanceData?.left?.dis!![0])
                    val distanceLeftFront1 =
                        Utils.formateFloat(drone?.avoidanceData?.left?.dis!![1])
                    val distanceLeftFront2 =
                        Utils.formateFloat(drone?.avoidanceData?.left?.dis!![2])
                    val distanceLeftFront3 =
                        Utils.formateFloat(drone?.avoidanceData?.left?.dis!![3])
                    val distanceLeftFront4 =
                        Utils.formateFloat(drone?.avoidanceData?.left?.dis!![4])

                    val leftIsHealth = drone?.avoidanceData?.left?.isHealth
                    left =
                        "$sm_L，$distanceLeftFront0，$distanceLeftFront1，$distanceLeftFront2，$distanceLeftFront3，$distanceLeftFront4，$leftIsHealth，$avoidanceSystem"
                    val sm_R = drone?.airMode?.smRStatus
                    val distanceRightFront0 =
                        Utils.formateFloat(drone?.avoidanceData?.right?.dis!![0])
                    val distanceRightFront1 =
                        Utils.formateFloat(drone?.avoidanceData?.right?.dis!![1])
                    val distanceRightFront2 =
                        Utils.formateFloat(drone?.avoidanceData?.right?.dis!![2])
                    val distanceRightFront3 =
                        Utils.formateFloat(drone?.avoidanceData?.right?.dis!![3])
                    val distanceRightFront4 =
                        Utils.formateFloat(drone?.avoidanceData?.right?.dis!![4])

                    val rightIsHealth = drone?.avoidanceData?.right?.isHealth
                    right =
                        "$sm_R，$distanceRightFront0，$distanceRightFront1，$distanceRightFront2，$distanceRightFront3，$distanceRightFront4，$rightIsHealth，$avoidanceSystem"
                    val sm_S = drone?.airMode?.smSStatus
                    val distanceTopFront0 = Utils.formateFloat(drone?.avoidanceData?.top?.dis!![0])
                    val distanceTopFront1 = Utils.formateFloat(drone?.avoidanceData?.top?.dis!![1])
                    val distanceTopFront2 = Utils.formateFloat(drone?.avoidanceData?.top?.dis!![2])
                    val distanceTopFront3 = Utils.formateFloat(drone?.avoidanceData?.top?.dis!![3])
                    val distanceTopFront4 = Utils.formateFloat(drone?.avoidanceData?.top?.dis!![4])

                    val topIsHealth = drone?.avoidanceData?.top?.isHealth
                    top =
                        "$sm_S，$distanceTopFront0，$distanceTopFront1，$distanceTopFront2，$distanceTopFront3，$distanceTopFront4，$topIsHealth，$avoidanceSystem"
                    val sm_X = drone?.airMode?.smXStatus
                    val distanceBottomFront0 =
                        Utils.formateFloat(drone?.avoidanceData?.bottom?.dis!![0])
                    val distanceBottomFront1 =
                        Utils.formateFloat(drone?.avoidanceData?.bottom?.dis!![1])
                    val distanceBottomFront2 =
                        Utils.formateFloat(drone?.avoidanceData?.bottom?.dis!![2])
                    val distanceBottomFront3 =
                        Utils.formateFloat(drone?.avoidanceData?.bottom?.dis!![3])
                    val distanceBottomFront4 =
                        Utils.formateFloat(drone?.avoidanceData?.bottom?.dis!![4])

                    val bottomIsHealth = drone?.avoidanceData?.bottom?.isHealth
                    bottom =
                        "$sm_X，$distanceBottomFront0，$distanceBottomFront1，$distanceBottomFront2，$distanceBottomFront3，$distanceBottomFront4，$bottomIsHealth，$avoidanceSystem"
                }
            }
        } else {
            // Models without avoidance sensors only report forward and back distances here. The
            // other four rows stay empty, so their labels show nothing after the colon. The !!
            // calls throw if drone or airBaseParameters is null, so this branch expects a
            // connected drone.
            val distanceForwardFront0 = Utils.formateFloat(drone?.airBaseParameters?.fDis1!!)
            val distanceForwardFront1 = Utils.formateFloat(drone?.airBaseParameters?.fDis2!!)
            val distanceForwardFront2 = Utils.formateFloat(drone?.airBaseParameters?.fDis3!!)
            val distanceForwardFront3 = Utils.formateFloat(drone?.airBaseParameters?.fDis4!!)
            val distanceForwardFront4 = Utils.formateFloat(drone?.airBaseParameters?.fDis5!!)

            // This branch has only the five distances per row, with no status, health or avoidance
            // fields. Its rows are therefore shorter than the sensor-model rows.
            forword =
                "$distanceForwardFront0，$distanceForwardFront1，$distanceForwardFront2，$distanceForwardFront3，$distanceForwardFront4"

            val distanceBackFront0 = Utils.formateFloat(drone?.airBaseParameters?.bDis1!!)
            val distanceBackFront1 = Utils.formateFloat(drone?.airBaseParameters?.bDis2!!)
            val distanceBackFront2 = Utils.formateFloat(drone?.airBaseParameters?.bDis3!!)
            val distanceBackFront3 = Utils.formateFloat(drone?.airBaseParameters?.bDis4!!)
            val distanceBackFront4 = Utils.formateFloat(drone?.airBaseParameters?.bDis5!!)

            back =
                "$distanceBackFront0，$distanceBackFront1，$distanceBackFront2，$distanceBackFront3，$distanceBackFront4"
        }

        // If the binding is null, for example before the view exists or after it is torn down, the
        // text is simply not updated. The six lines always appear in the order forward, back,
        // left, right, top, bottom, even when some are empty.
        view?.bzOBSFInfo?.text =
            "前向避障:$forword\n后向避障:$back\n左向避障:${left}\n右向避障:${right}\n上向避障:${top}\n下向避障:${bottom}"
    }
}

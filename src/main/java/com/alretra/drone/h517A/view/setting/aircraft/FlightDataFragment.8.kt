package com.alretra.drone.h517A.view.setting.aircraft

import android.content.Context
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType
import java.util.Locale

class FlightDataFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {

    private var drone: AlretraDrone? = null
    private var app: AlretraDroneApplication? = null
    private var bzGuidTipsDig: CommonDialog? = null
    private var bzUpdateNewTipsDig: CommonDialog? = null
    private var bzUpdateTipsDig: CommonDialog? = null


    /**
     * 避障更新提示对话框
     * **/
    fun bzUpdateTips(mode: Int){
        // Picks between two branches with different status codes: the non-set branch reacts to
        // update status 3, the set branch to status 4. Status 2 is handled the same way in both.
        val set717BzUpdateTips = AirType.isSet717BzUpdateTips(drone)
        var title = String.format(getString(R.string.tips33), drone?.airBaseParameters?.airSelectMode?.uppercase(Locale.ROOT))
        var startString: Int = R.string.cancel
        var endString: String? = if(set717BzUpdateTips) activity!!.resources.getString(R.string.tips32) else activity?.resources?.getString(R.string.tips32)
        if(!set717BzUpdateTips){
            // The !! makes this throw when drone, avoidanceData, forward or back is null, or when
            // the status is null. It runs before any dialog is built.
            if(drone?.avoidanceData?.forward?.updateStatus!! == 2
                    || drone?.avoidanceData?.back?.updateStatus!! == 2){
                title = String.format(getString(R.string.tips35), drone?.airBaseParameters?.airSelectMode?.uppercase(Locale.ROOT))
                startString = R.string.h501m_surround_study_tip14
                // An empty right label for status 2 leaves only the left button with a label. The
                // right listener is still attached, so a tap on it still calls startAvoidance.
                endString = ""
            }else if(drone?.avoidanceData?.forward?.updateStatus!! == 3
                    || drone?.avoidanceData?.back?.updateStatus!! == 3){
                title = String.format(getString(R.string.tips39), drone?.airBaseParameters?.airSelectMode?.uppercase(Locale.ROOT))
                // Status 3 keeps the tips32 right label from the default. Only the title and left
                // label change.
                startString = R.string.h501m_surround_study_tip14
            }
        }else{
            if(drone?.avoidanceData?.forward?.updateStatus!! == 2
                    || drone?.avoidanceData?.back?.updateStatus!! == 2){
                title = String.format(getString(R.string.tips35), drone?.airBaseParameters?.airSelectMode?.uppercase(Locale.ROOT))
                startString = R.string.h501m_surround_study_tip14
                endString = ""
            }else if(drone?.avoidanceData?.forward?.updateStatus!! == 4
                    || drone?.avoidanceData?.back?.updateStatus!! == 4){
                title = String.format(getString(R.string.tips33), drone?.airBaseParameters?.airSelectMode?.uppercase(Locale.ROOT))
                startString = R.string.h501m_surround_study_tip14
                endString = activity!!.resources.getString(R.string.tips32)
            }
        }
        // The reference is cleared in the dismiss listener. A later call will build a new dialog,
        // because nothing here checks for an existing one.
        bzUpdateTipsDig = CommonDialog.BuilderType(activity as Context?).setDialogType(CommonDialog.TITLE_TIPS).setTitle(R.string.title_alert).setContent(title).
            setDisListener {
                bzUpdateTipsDig = null
            }.
            setLeftButton(startString){ di,i->
                di.dismiss()
            }.
                setRightButton(endString){ di,i->
                    startAvoidance(mode)
                    di.dismiss()
                }.build()
        bzUpdateTipsDig?.show()
    }

    /**
     * 按避障标定需求提示用户
     * **/
    fun bzUpdateNewTips(mode: Int) {
        if(drone?.avoidanceData != null){
            // A required calibration shows the guide dialog and returns. It never offers
            // startAvoidance.
            if(drone?.avoidanceData?.avoidanceTargetSystem == H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_MUST.value){
                //直接弹出提示框
                bzGuidTips(R.string.hubsna_zino_exit_title,R.string.avoidance_data_tip)
                return
            }
        }
        // This branch is reached when avoidanceData is null, and then the toast is shown. It is
        // also reached when the value is not NEED or UNKNOWN.
        if(drone?.avoidanceData?.avoidanceTargetSystem == H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_NEED.value
            || drone?.avoidanceData?.avoidanceTargetSystem == H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_UNKNOWN.value){
        // Both branches build the same dialog, so isSet717BzUpdateTips has no effect on what is
        // shown here.
        if(!AirType.isSet717BzUpdateTips(drone)){
            bzUpdateNewTipsDig = CommonDialog.BuilderType(activity as Context?).setDialogType(CommonDialog.TITLE_TIPS).setTitle(R.string.title_alert).setContent(
                String.format(getString(R.string.tips33), drone?.airBaseParameters?.airSelectMode?.uppercase(Locale.ROOT))).
                    setDisListener {

                    }.
                    setLeftButton(R.string.h501m_surround_study_tip14){ di,i-> di.dismiss() }.
                    setRightButton(R.string.tips32,{ di,i-> startAvoidance(mode)
                        di.dismiss()
                    }).build()
            bzUpdateNewTipsDig?.show()
        }else{
            bzUpdateNewTipsDig = CommonDialog.BuilderType(activity as Context?).setDialogType(CommonDialog.TITLE_TIPS).setTitle(R.string.title_alert).setContent(
                String.format(getString(R.string.tips33), drone?.airBaseParameters?.airSelectMode?.uppercase(Locale.ROOT))).
                    setDisListener {

                    }.
                    setLeftButton(R.string.h501m_surround_study_tip14){ di,i-> di.dismiss() }.
                    setRightButton(R.string.tips32,{ di,i-> startAvoidance(mode)
                        di.dismiss()
                    }).build()
            bzUpdateNewTipsDig?.show()
        }
        }else{
            app?.toastUtil?.showToast(AlretraDroneApplication.application, resources.getString(R.string.tips41))
        }
    }

    private fun bzGuidTips(title: Int, content: Int) {
        // Only one guide dialog at a time: the field stays set until dismissal clears it, so
        // repeat calls while it is open do nothing.
        if(bzGuidTipsDig == null){
            bzGuidTipsDig = CommonDialog.BuilderType(activity as Context?).setDialogType(CommonDialog.TITLE_TIPS).setTitle(title)
                .setContent(content).
                setDisListener { bzGuidTipsDig = null }.
                setLeftButton(""){ di,i->
                }.setRightButton(R.string.h501m_surround_study_tip14){ di,i->
                    di.dismiss()
                }.build()

            bzGuidTipsDig?.show()
        }
    }

}

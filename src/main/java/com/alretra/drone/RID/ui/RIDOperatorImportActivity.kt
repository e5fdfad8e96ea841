/*
 * Lets the user enter a remote identification operator ID, sends it to the connected drone and
 * reports the drone's reply. initWidget takes the drone from the application object, registers
 * this activity as a drone listener and wires the submit button. onDestroy removes the listener
 * again. The reply arrives later through onDroneEvent as a status code, which decides whether the
 * success layout appears or a failure toast is shown.
 */
package com.alretra.drone.RID.ui

import android.view.View
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityRidOperatorImportBinding
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener

class RIDOperatorImportActivity:BaseActivity<BasePresenter, ActivityRidOperatorImportBinding>() , OnDroneListener {

    lateinit var app: AlretraDroneApplication
    private var drone: AlretraDrone? = null

    override fun isOrHorMode(): Boolean {
        return false
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun isLandscapeMode(): Boolean {
        return true
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucent(this)
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * Registering before the button can be pressed means the reply event can reach this activity.
     * If the application has no drone, no listener is registered and clicks send nothing.
     */
    override fun initWidget() {


        app = activity.application as AlretraDroneApplication
        drone = app.drone
        drone?.events?.addDroneListener(this)

        initTitle()

        mVBind.tvRIDImportNow.setOnClickListener {

            // Accepts 5 to 20 characters inclusive. An ID of 4 characters such as "AB12", or one
            // of 21 characters, gets the toast, while 5 or 20 characters are sent as typed,
            // without trimming.
            if(mVBind.etOperatorID.text.isNullOrEmpty() || mVBind.etOperatorID.text.length < 5
                || mVBind.etOperatorID.text.length > 20){
                showShortToast(R.string.rid_operator_id_correctenter)
            }else {
                drone?.sendMsgAPIH517A?.setRIDOperator(mVBind.etOperatorID.text.toString())
            }

        }

    }

    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    private fun initTitle() {
        mVBind.ntbRemotelyRIDLogin.setNtbWhiteBg(true)
        mVBind.ntbRemotelyRIDLogin.setTitleText(getString(R.string.rid_operator_id_upload))
        mVBind.ntbRemotelyRIDLogin.setOnBackListener{
            onBackPressed()
        }
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        event?.let {
            when (it) {
                DroneEventsType.ALRETRA_RID_OPERATOR_IMPORT ->{


                    // Status 0x00 shows the success layout and 0x04 shows the failure toast; any
                    // other code leaves the screen unchanged.
                    if((obj as Short) == 0x00.toShort()){
                        mVBind.rlImportSuc.visibility = View.VISIBLE
                    } else if(obj == 0x04.toShort()){
                        showShortToast(R.string.alretra_501_setting_other_equipment_certification_make_failed)
                    }

                }
                else -> {

                }
            }
        }
    }


}

/*
 * Base fragment for the top status bar. It keeps a remote mode type, a calibration-wrong flag and
 * a HeadDataListener, and forces left-to-right layout on whatever view the superclass creates.
 * Most other methods are empty open hooks: callers push connection, signal, battery, GPS and 4G
 * state into them, subclasses override the ones they draw, and user actions go back through the
 * listener.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bridalor.drone.bean.Air4GData

open class BaseHeadFragment : Fragment() {

    var remoteModeType: Int = 0
        get() = field
        set(value) {
            field = value
        }

    /**
     * Read and written only by setCalibrationWrong and the no-argument isCalibrationWrong(); the
     * open overload taking a Boolean never touches it.
     */
    private var isCalibrationWrong = false
    var  listener: HeadDataListener? = null

     override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)
     }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

         val view = super.onCreateView(inflater, container, savedInstanceState)
         //顶部栏固定为从左往右排列
         view?.layoutDirection = View.LAYOUT_DIRECTION_LTR
        return view
    }

     open fun disconnectionStatus() {

     }

    open fun  setTopRotateIcon(isShow: Boolean){
    }
    open  fun videoWifiSignal(Signal: Int){

    }


    open fun setWifiState(statues: Int, addressIp: String?) {
    }

    open fun set4GViewData(airmode: Air4GData) {
    }

    open fun set4GViewShow(isShow: Boolean) {
    }

    open fun  setBatteryView(mBattery: Int , dist: Int){
    }


    open fun  setGPSImg(satus: Int){
    }

    open fun setRemoteSignalImg(signalSize: Int) {
    }

    open fun setRemoteIconIcon(modeSelect: Int)  {
    }

    open fun setairConnectionStatusView(type: Int)  {
    }


    fun setHeadDataListener(lis: HeadDataListener){
           this.listener = lis
    }

    open fun  isShow4GIT(isShow:Boolean) {

    }
    open  fun  setControlBattery(xdata:Int){

    }
    interface HeadDataListener{
        /**
         * Has an empty default body, so implementers need not override it.
         */
        fun isReturnHomePage() {}
        fun mFinish()

        fun toCalibration()

        fun toSetting(todo:String)
        fun  toSet4GModule()
        fun toRIDInspect()

    }

    fun setCalibrationWrong(Wrong :Boolean){
        isCalibrationWrong = Wrong
    }

    fun isCalibrationWrong():Boolean{
        return  isCalibrationWrong
    }

    /**
     * Shares the getter's name but takes a Boolean and returns nothing; it is a subclass hook and
     * leaves the stored flag unchanged.
     */
    open fun  isCalibrationWrong(wrong :Boolean){

    }

    open fun  setRIDInspectStutas(isShow:Boolean,alertLevel : Int){

    }


}

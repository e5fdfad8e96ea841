/*
 * Runs a three-stage surround-mode panel for the drone: stage one picks where the centre comes
 * from, stage two checks height and radius before starting, and stage three pauses, resumes,
 * recentres and sets speed. The `step` argument picks the first panel to show, and each stage's
 * buttons report back through SurroundModeDialogListener, so the host moves between stages. The
 * host pushes telemetry in through the setSrroundAri* and setSpeek methods. Shared flags
 * (hightEnough, radiusEnough, isSendding, isSurrounding) link those pushes to the button handlers.
 * Three main-looper handlers poll the surround status, debounce the pause button and hold off
 * speed echoes after a seekbar drag.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H501mModeSurroundDialogBinding
import com.alretra.drone.alretraDrone.bean.FuntionModes
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.hutils.CommonTools
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.application.AlretraHandleMessageApp
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

import kotlin.math.absoluteValue

class SurroundModeDialogFragment : Fragment(){

    private lateinit var app: AlretraDroneApplication
    /**
     * Set only by setSrroundAriHightData; true when the last height was strictly above
     * heightRequest.
     */
    var hightEnough:Boolean = false
    /**
     * While true, setSpeek ignores speeds reported by the drone, so the seekbar is not moved under
     * the user's finger or just after release.
     */
    var isSendding:Boolean = false
    /**
     * Layout binding; this private property shadows the Fragment's own view accessor, so every
     * view?. in this class reaches binding children.
     */
    private var view: H501mModeSurroundDialogBinding? = null
    internal var mView: View? = null
    private val drone: AlretraDrone = (AlretraApplication.getApplication() as AlretraHandleMessageApp).drone

    var listener: SurroundModeDialogFragment.SurroundModeDialogListener? = null
    /**
     * Panel to open with, read from the "step" argument; 22 opens panel two with typePlace set to
     * 3.
     */
    var step:Int = 1
    var heightRequest:Float =5f;
    var radiusRequest:Double =5.0;
    var radius:Float =0f;
    /**
     * Last height drawn; starting at -1 makes the first real reading always repaint.
     */
    private var tempHight:Float =-1f;
    /**
     * Centre source chosen in panel one: 1 current place, 2 rock place, 3 map point; starts at 2.
     */
    var typePlace:Int =2;
    var radiusEnough:Boolean = false;

    /**
     * Refreshed every 500 ms by suspendkRun; decides whether the pause button suspends or starts.
     */
    var isSurrounding = true

    interface SurroundModeDialogListener {
        fun cancelSurround()
        fun stepThteeSurround()
        fun stepTwoSurround()
        fun hintSurround(type:Int)
        fun backSurround()
        fun startSurround()
        fun centerSurround()
        fun setSpeedSurround(speed:Float)
        fun suspendSurround()
        fun forwardSurround()
        fun setSurroundType(type:Int)
        fun cleanMapPoint()
    }

    /**
     * Builds the binding, opens the panel named by the argument and starts status polling. Any
     * step value other than 1, 2, 3 or 22 shows no panel setup.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        view = H501mModeSurroundDialogBinding.inflate(inflater, container, false)
        mView =  view?.root!!
        app = AlretraApplication.getApplication() as AlretraDroneApplication


        val bundle = arguments
        if (bundle!=null){
            this.step=bundle.getInt("step",1);
        }
        if (step ==1){
            stepOne();
        }else if(step==2){
            stepTwo();
        }else if(step==3){
            stepThree();
        }else if(step==22){
            typePlace=3;
            stepTwo();
        }
        this.view?.fragmentOptionHeadView?.setOnClickListener {
            //吞掉标题栏点击事件
        }

        this.view?.alretraMapSeekbar?.setOnSeekBarChangeListener (mSseekarListener)
        // Tells the host the starting centre type, which is 3 when step is 22.
        listener?.setSurroundType(typePlace)
        // Zero delay starts the status poll at once; it then reposts itself until onDestroy.
        suspendHandler.postDelayed(suspendkRun, 0)
        val language = AlretraApplication.getApplication().getResources().getConfiguration().locale.language
        LogX.e("----language-----------$language")
        // Non-Chinese text needs smaller fonts: the portrait_only layout is the tightest, and
        // French shrinks centerMode further.
        if (!language.endsWith("zh")) {
            if (app.resources.getBoolean(R.bool.portrait_only)) {
                if (language.endsWith("fr")) this.view?.centerMode?.setTextSize(10.0f)
                this.view?.modedialogTitle?.setTextSize(12.0f);
                this.view?.rockPlace?.setTextSize(10f);
                this.view?.rockPlaceTips?.setTextSize(9f);
                this.view?.currentPlace?.setTextSize(10f);
                this.view?.textView6?.setTextSize(9f);
            } else {
                this.view?.modedialogTitle?.setTextSize(18.0f);
                this.view?.rockPlace?.setTextSize(13f);
                this.view?.rockPlaceTips?.setTextSize(12f);
                this.view?.currentPlace?.setTextSize(13f);
                this.view?.textView6?.setTextSize(12f);
            }
        }

        // Returning true consumes every touch so it does not fall through to the views under this
        // panel.
        mView?.setOnTouchListener { v, event ->
            //消费触摸事件，不向下传递
            true
        }
        return mView
    }

    /**
     * Repaints only when the height differs from the last one drawn. Example: heightRequest 5,
     * height 5.0 is not above it, so it is red and not enough. At 5.3 it is green and shows "5m"
     * after truncation. The start button turns pressable only when radiusEnough is also true.
     */
    fun setSrroundAriHightData(hight:Float){
        if(tempHight!=hight){
            if(hight> heightRequest){
                hightEnough = true
                this.view?.ariHight?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.titlebg))
                this.view?.ariHightTwo?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.titlebg))
                this.view?.ariHightThree?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.titlebg))

                if(radiusEnough){
                    this.view?.startSurround?.setBackgroundResource(R.drawable.h501m_mode_press_bg)
                }
            }else {
                hightEnough = false
                this.view?.ariHight?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.cube_holo_red_dark))
                this.view?.ariHightTwo?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.cube_holo_red_dark))
                this.view?.ariHightThree?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.cube_holo_red_dark))
                this.view?.startSurround?.setBackgroundColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.button_grad))
            }
            val hightData:String = hight.toInt().toString()+"m"
            this.view?.ariHight?.setText(hightData)
            this.view?.ariHightTwo?.setText(hightData)
            this.view?.ariHightThree?.setText(hightData)

            tempHight = hight;
        }
    }

    /**
     * Same rule as height: 5.0 is not enough, 5.1 is. The number is redrawn only below 1000; at or
     * above it the colour changes but the old text stays.
     */
    fun setSrroundAriRadiusData(radius:Double){

        if(radius>radiusRequest){
            radiusEnough = true
            this.view?.radius?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.titlebg))
            if(hightEnough ){
                this.view?.startSurround?.setBackgroundResource(R.drawable.h501m_mode_press_bg)
            }
        }else{
            radiusEnough=false
            this.view?.radius?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.cube_holo_red_dark))
            this.view?.startSurround?.setBackgroundColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.button_grad))
        }
        if(radius<1000.0){
            val radiusData:String = radius.toInt().toString()+"m";
            this.view?.radius?.setText(radiusData)
        }

    }
    /**
     * Stores the radius that showTime uses and shows it rounded with a floor of 5. For example,
     * 4.4 rounds to 4 and shows "5m", and 7.6 shows "8m".
     */
    fun setSrroundAriRadiusDataShow(radius:Float){
        this.radius = radius;
        var temp = Math.round(radius)
        if(temp<5){
            temp=5
        }
        this.view?.radiusTwo?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.titlebg))
        val radiusData =temp.toString()+"m"
        this.view?.radiusTwo?.setText(radiusData)
    }

    /**
     * Panel one. Each place button highlights itself, resets the other two and reports its type to
     * the host.
     */
    fun stepOne(){
        this.view?.modedialogBack?.setVisibility(View.GONE);
        this.view?.shutdown?.setVisibility(View.VISIBLE);
        this.view?.steptone?.setVisibility(View.VISIBLE);
        this.view?.steptwo?.setVisibility(View.GONE);
        this.view?.stepthree?.setVisibility(View.GONE);
        // The listener must be set before this is tapped, because it is dereferenced with !!.
        this.view?.shutdown?.setOnClickListener {
            listener!!.backSurround()
        }
        this.view?.rockPlace?.setOnClickListener {
            this.view?.currentPlace?.setBackgroundResource(R.drawable.h501m_checkbox_01)
            this.view?.rockPlace?.setBackgroundResource(R.drawable.h501m_checkbox_02)
            this.view?.currentPlace?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.white))
            this.view?.rockPlace?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.titlebg))
            this.view?.mapPlace?.setBackgroundResource(R.drawable.h501m_checkbox_01)
            this.view?.mapPlace?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.white))
            typePlace=2
            listener?.setSurroundType(2)
        }
        this.view?.currentPlace?.setOnClickListener {
            this.view?.currentPlace?.setBackgroundResource(R.drawable.h501m_checkbox_02)
            this.view?.rockPlace?.setBackgroundResource(R.drawable.h501m_checkbox_01)
            this.view?.currentPlace?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.titlebg))
            this.view?.rockPlace?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.white))
            this.view?.mapPlace?.setBackgroundResource(R.drawable.h501m_checkbox_01)
            this.view?.mapPlace?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.white))
            typePlace=1
            listener?.setSurroundType(1)
        }
        this.view?.mapPlace?.setOnClickListener {
            this.view?.currentPlace?.setBackgroundResource(R.drawable.h501m_checkbox_01)
            this.view?.rockPlace?.setBackgroundResource(R.drawable.h501m_checkbox_01)
            this.view?.currentPlace?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.white))
            this.view?.rockPlace?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.white))
            this.view?.mapPlace?.setBackgroundResource(R.drawable.h501m_checkbox_02)
            this.view?.mapPlace?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.titlebg))
            typePlace=3
            listener?.setSurroundType(3)
        }
        // Records globally whether the centre is a map point before asking the host to move to
        // panel two.
        this.view?.nextOne?.setOnClickListener {
            FuntionModes.isSurroundModeMapPoint=typePlace==3
            listener?.stepTwoSurround()
        }
    }
    /**
     * Panel two. Back clears any map point and returns to panel one; start is gated on radius,
     * then height, then a one-second repeat-click guard.
     */
    fun stepTwo(){
        this.view?.modedialogBack?.setVisibility(View.VISIBLE);
        this.view?.shutdown?.setVisibility(View.VISIBLE);
        this.view?.steptone?.setVisibility(View.GONE);
        this.view?.steptwo?.setVisibility(View.VISIBLE);
        this.view?.stepthree?.setVisibility(View.GONE);
        this.view?.modedialogBack?.setOnClickListener {
            listener?.cleanMapPoint()
            stepOne();
        }
        this.view?.shutdown?.setOnClickListener {
            stepOne()
            listener!!.backSurround()
        }
        this.view?.startSurround?.setOnClickListener (object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Radius is checked first, so with both too small only the radius message is
                // shown, for one second.
                if(!radiusEnough){
                    val notEnough = AlretraDroneApplication.getApplication().getString(R.string.h501m_air_radius_notenough)
                    commNotify(notEnough,1 * 1000)
                    return
                }
                if(!hightEnough){
                    val notEnough =AlretraDroneApplication.getApplication().getString(R.string.h501m_air_height_notenough)
                    commNotify(notEnough,1 * 1000)
                    return
                }

                val timeFly = 1000
                if (Utils.isFastClick_fwUpdate(timeFly.toLong())) {
                    LogX.e("pic 禁止快速点击")
                    return
                }
                listener?.stepThteeSurround()
            }

        })

    }

    /**
     * Seekbar progress maps to speed as (progress - 30) / 10. Progress 50 gives 2.0 m/s and
     * progress 0 gives -3.0 m/s.
     */
    var mSseekarListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            isSendding=true
        }

        // Sends the speed, shows it and updates the time estimate. It then keeps isSendding true
        // until setSpeekRun clears it.
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val value=(seekBar.progress-30).toFloat()/10
            listener?.setSpeedSurround(value)
            this@SurroundModeDialogFragment.view?.setSpeed?.setText(CommonTools.floatFormat_OnePoint(value)+"m/s")
            setSpeekHandler.postDelayed(setSpeekRun,1000)
            isSendding=true
            showTime(value)
        }
    }

    var totoalsecond:Int =0;
    private val setSpeekHandler: Handler =  Handler(Looper.getMainLooper())
    /**
     * First run (after one second) bumps the count to 1 and reposts. The second run, a second
     * later, exceeds 1, clears pending posts and releases isSendding, so drone echoes are held off
     * about two seconds.
     */
    private val setSpeekRun: Runnable = object : Runnable {
        override fun run() {
            totoalsecond++;
            if(totoalsecond>1){
                setSpeekHandler.removeCallbacksAndMessages(null)
                totoalsecond=0
                isSendding=false
                return
            }
            setSpeekHandler.postDelayed(this, 1000)
        }
    }
    /**
     * Panel three, shown while surrounding. The close and back buttons are hidden, so leaving goes
     * through leftBtn's cancelSurround.
     */
    fun stepThree(){
        this.view?.modedialogBack?.setVisibility(View.GONE);
        this.view?.shutdown?.setVisibility(View.GONE);
        this.view?.steptone?.setVisibility(View.GONE);
        this.view?.steptwo?.setVisibility(View.GONE);
        this.view?.stepthree?.setVisibility(View.VISIBLE);
        this.view?.leftBtn?.setOnClickListener {
            listener?.cancelSurround()
        }
        this.view?.rightBtn?.setOnClickListener {
            listener?.hintSurround(2)
        }
        // Suspends or resumes depending on the latest polled status. It then disables the button
        // for one second, so a second tap cannot send the opposite command before the status poll
        // catches up.
        this.view?.suspendMode?.setOnClickListener {
            if(isSurrounding){
                listener?.suspendSurround()
            }else{
                listener?.startSurround()
            }
            this.view?.suspendMode?.isEnabled = false
            clickHandler.postDelayed(clickRun, 1000)
        }
        this.view?.centerMode?.setOnClickListener {
          listener?.centerSurround()
        }

    }

    private val clickHandler: Handler =  Handler(Looper.getMainLooper())
    /**
     * Re-enables the pause button; clearing the queue drops any other pending re-enable from a
     * quick repeat.
     */
    private val clickRun: Runnable = Runnable {
        this.view?.suspendMode?.isEnabled = true
        clickHandler.removeCallbacksAndMessages(null)
    }

    fun cancelFollow(){
        stepOne();
    }
    /**
     * Inverse of the seekbar mapping: 1.5 m/s gives progress 45. Skipped while the user's own
     * change is still pending.
     */
    fun setSpeek(fspeek: Float){
        if(!isSendding){
            this.view?.setSpeed?.setText("${CommonTools.floatFormat_OnePoint(fspeek)}m/s")
            this.view?.alretraMapSeekbar?.progress=(10*fspeek).toInt()+30
            showTime(fspeek)
        }
    }
    /**
     * Forces isSendding off first, so this speed is always shown even during a drag hold-off.
     */
    fun setMaxSpeek(fspeek: Float){
        isSendding=false
        setSpeek(fspeek)
    }

    /**
     * Estimate is 6.32 × radius / speed seconds, taken as an absolute value. Example: radius 10
     * and speed 2 give 31 seconds; speed -2 also gives 31. Zero speed, or 3600 seconds or more,
     * shows "--:--".
     */
    fun showTime(speek:Float){
        if(speek==0f){
            this.view?.surroundTime?.setText("--:--")
        }else {
            val secondStr: Int = (6.32f * radius / speek).absoluteValue.toInt()
            if (secondStr < 3600) {
                val seconds: String = CommonTools.secToMinuteSecond(secondStr)
                this.view?.surroundTime?.setText(seconds)
            } else {
                this.view?.surroundTime?.setText("--:--")
            }
        }
    }


    private val suspendHandler: Handler =  Handler(Looper.getMainLooper())
    /**
     * Polls the drone's surround status every 500 ms. Status 4 means paused here: isSurrounding
     * goes false and the button offers recovery, otherwise it offers suspend.
     */
    private val suspendkRun: Runnable = object : Runnable {
        override fun run() {
           val status= drone.airMode.surroundMode.getSurroundStatus()
            if(status == 4){
                isSurrounding = false
                this@SurroundModeDialogFragment.view?.suspendMode?.setText(AlretraDroneApplication.getApplication().getString(R.string.h501m_recovery))
            }else{
                isSurrounding = true
                this@SurroundModeDialogFragment.view?.suspendMode?.setText(AlretraDroneApplication.getApplication().getString(R.string.h501m_suspend))
            }
            suspendHandler.postDelayed(this, 500)

        }
    }


    /**
     * Stops the status poll so the runnable no longer reposts once the fragment is destroyed.
     */
    override fun onDestroy() {
        suspendHandler.removeCallbacksAndMessages(null)
        this.view?.suspendMode?.setText(AlretraDroneApplication.getApplication().getString(R.string.h501m_suspend))
        super.onDestroy()
    }

    fun setSurroundModeDialogListener(mListener: SurroundModeDialogFragment.SurroundModeDialogListener) {
        listener=mListener
    }

    fun setRestart(status: Boolean) {
    }

    fun setSuspendText(isSurrounding: Boolean) {
    }

    fun surroundSuspend(status: Boolean) {
    }

    /**
     * Wraps the text as a suggestion-type NotifyBean with its display time in milliseconds, and
     * sends it as a drone tips event for another component to show.
     */
    fun commNotify(message: String, duration: Int) {
        val commNum = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, commNum);
    }
}

/*
 * Turns the drone's front and rear obstacle distances into colored warning icons, optional
 * distance labels and a warning-sound level. Both update methods read three front and three rear
 * readings and replace readings from an unhealthy sensor with 10. They grade each reading against
 * limit1..limit4 and keep the most urgent grade in minDis. A counter holds back a close grade
 * until it has lasted several calls; the grade then decides which icon groups are shown and is
 * handed to a lazily created PlaySoundCycles. The distances, the counter and the sound object are
 * shared by both methods, and stop() ends the sound.
 */
package com.alretra.drone.h517A.view

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.alretra.drone.R
import com.alretra.drone.databinding.BizhangLayoutBinding
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.utils.PlaySoundCycles
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

/**
 * State survives between calls: receiveCount counts consecutive close grades across calls, so the
 * debounce only works when the same instance receives every update.
 */
class AvoidanceShow {

    /**
     * Number of consecutive calls whose grade was below 4. Any calmer call resets it to 0, and
     * past 10000 it drops back to 10, so it cannot overflow and still stays above the five-call
     * threshold.
     */
    private var receiveCount = 0

    var uri = R.raw.radar_warning_beep_100
    /**
     * Front readings taken from dis[1], dis[2] and dis[3]. They are overwritten at the start of
     * every update, so they only hold the last call's values, which the developer labels show.
     */
    private var fDis2 = 0f //前数据
    private var fDis3 = 0f //前数据
    private var fDis4 = 0f //前数据
    /**
     * Rear counterparts taken from the back sensor's dis[1..3]; set to 10f when that sensor
     * reports isHealth 0 outside developer mode.
     */
    private var bDis2 = 0f //后数据
    private var bDis3 = 0f //后数据
    private var bDis4 = 0f //后数据

    /**
     * Grade of the nearest obstacle after each update: 1 below limit1, 2 below limit2, 3 below
     * limit3, 4 below limit4, and 5 when every reading is at or beyond limit4. The debounce can
     * raise a grade of 1-3 to 4.
     */
    private var minDis = 0 //0 == 停播放     1-4 uri
    /**
     * Created on the first update with the context passed at that time and reused afterwards;
     * stop() clears it, so the next update builds a new one.
     */
    var soundThread: PlaySoundCycles? = null

    /**
     * Band edges in the readings' units (the labels show them in meters). They must stay
     * ascending, because each reading is tested against them in order and the first match wins.
     * Example: 3.0 fails <1 and <2.5, passes <5, and gets grade 3.
     */
    var limit1 = 1f
    var limit2 = 2.5f
    var limit3 = 5f
    var limit4 = 8f

    /**
     * Stops the sound object and drops the reference. A second call finds null and returns without
     * effect.
     */
    fun stop(){
        soundThread?.let {
            soundThread?.stop()
            soundThread = null
        }
    }

    /**
     * 避障界面更新控件
     * @param isDev true  dev
     */
    fun updateAvoidanceView(drone: AlretraDrone, view: BizhangLayoutBinding, context: Context, isDev: Boolean) {
        // For H717S official aircraft the rear icons are hidden first on every call. Later steps
        // that show the rear group check the aircraft type again, so this group stays hidden.
        if (AirType.isH717SOfficialAir(drone)){
            view.bottom2.visibility = View.GONE
            view.bottom3.visibility = View.GONE
            view.bottom4.visibility = View.GONE
        }
        // Only indices 1..3 are read, so each dis array needs at least four entries or this
        // throws; index 0 is ignored.
        fDis2 = drone.avoidanceData.forward.dis[1]
        fDis3 = drone.avoidanceData.forward.dis[2]
        fDis4 = drone.avoidanceData.forward.dis[3]
        bDis2 = drone.avoidanceData.back.dis[1]
        bDis3 = drone.avoidanceData.back.dis[2]
        bDis4 = drone.avoidanceData.back.dis[3]

        // A front sensor reporting isHealth 0 has its icons hidden and its readings forced to 10f.
        // With the default limits 10 is past limit4, so these readings get the blue image and
        // cannot lower minDis. In developer mode the raw values are kept.
        if(drone.avoidanceData.forward.isHealth == 0 && !isDev){
            //损坏
            if(view.top2.visibility == View.VISIBLE){
                view.top2.visibility = View.GONE
                view.top3.visibility = View.GONE
                view.top4.visibility = View.GONE
            }
            fDis2 = 10f
            fDis3 = 10f
            fDis4 = 10f
        }
        if(drone.avoidanceData.back.isHealth == 0 && !isDev) {
            //损坏
            if(view.bottom2.visibility == View.VISIBLE){
                view.bottom2.visibility = View.GONE
                view.bottom3.visibility = View.GONE
                view.bottom4.visibility = View.GONE
            }
            bDis2 = 10f
            bDis3 = 10f
            bDis4 = 10f
        }

        // Starts at 5, the no-warning grade, and each of the six readings can only lower it, so
        // the result is the minimum grade over all of them. Example: front 3.0, 9, 9 and rear 0.6,
        // 9, 9 lower it to 3, then to 1.
        minDis = 5
        //前数据 dis2
        if (fDis2 < limit1) { //前 1m
            view.top2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_red_02))
            if(minDis > 1) minDis = 1
        } else if (fDis2 < limit2) {
            view.top2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_orange_2))
            if(minDis > 2) minDis = 2
        } else if (fDis2 < limit3) {
            view.top2.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.image_bz_yellow_02))
            if(minDis > 3) minDis = 3
        } else if (fDis2 < limit4) {
            view.top2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_02))
            if(minDis > 4) minDis = 4
        } else {
            view.top2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_blue_02))
        }

        //前数据 dis3
        if (fDis3 < limit1) { //前 1m
            view.top3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_red_03))
            if(minDis > 1) minDis = 1
        } else if (fDis3 < limit2) {
            view.top3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_orange_3))
            if(minDis > 2) minDis = 2
        } else if (fDis3 < limit3) {
            view.top3.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.image_bz_yellow_03))
            if(minDis > 3) minDis = 3
        } else if (fDis3 < limit4) {
            view.top3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_03))
            if(minDis > 4) minDis = 4
        } else {
            view.top3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_blue_03))
        }

        //前数据 dis4
        if (fDis4 < limit1) { //前 1m
            view.top4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_red_04))
            if(minDis > 1) minDis = 1
        } else if (fDis4 < limit2) {
            view.top4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_orange_4))
            if(minDis > 2) minDis = 2
        } else if (fDis4 < limit3) {
            view.top4.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.image_bz_yellow_04))
            if(minDis > 3) minDis = 3
        } else if (fDis4 < limit4) {
            view.top4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_04))
            if(minDis > 4) minDis = 4
        } else {
            view.top4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_blue_04))
        }

        ///后数据 isH2
        if (bDis2 < limit1) { //后1m
            view.bottom2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_red_07))
            if(minDis > 1) minDis = 1
        } else if (bDis2 < limit2) {
            view.bottom2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_orange_7))
            if(minDis > 2) minDis = 2
        } else if (bDis2 < limit3) {
            view.bottom2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_07))
            if(minDis > 3) minDis = 3
        } else if (bDis2 < limit4  ) {
            view.bottom2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_07))
            if(minDis > 4) minDis = 4
        } else {
            view.bottom2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_blue_07))
        }

        ///后数据 isH3
        if (bDis3 < limit1) { //后1m
            view.bottom3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_red_08))
            if(minDis > 1) minDis = 1
        } else if (bDis3 < limit2) {
            view.bottom3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_orange_8))
            if(minDis > 2) minDis = 2
        } else if (bDis3 < limit3) {
            view.bottom3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_08))
            if(minDis > 3) minDis = 3
        } else if (bDis3 < limit4) {
            view.bottom3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_08))
            if(minDis > 4) minDis = 4
        } else {
            view.bottom3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_blue_08))
        }

        ///后数据 isH4
        if (bDis4 < limit1) { //后1m
            view.bottom4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_red_09))
            if(minDis > 1) minDis = 1
        } else if (bDis4 < limit2) {
            view.bottom4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_orange_9))
            if(minDis > 2) minDis = 2
        } else if (bDis4 < limit3) {
            view.bottom4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_09))
            if(minDis > 3) minDis = 3
        } else if (bDis4 < limit4) {
            // For this rear reading, band 4 shows the blue image, the same one used beyond limit4,
            // yet it still lowers minDis to 4.
            view.bottom4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_blue_09))
            if(minDis > 4) minDis = 4
        } else {
            view.bottom4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_blue_09))
        }

        // Debounce: a grade of 1-3 is reported as 4 until it has been seen on five consecutive
        // calls. Example: grades 2,2,2,2,2 push receiveCount to 1..5, so calls one to four report
        // 4 and the fifth reports 2. One calm call in between resets the count to 0.
        if (minDis < 4) {
            receiveCount++
            if (receiveCount < 5) minDis = 4
            if (receiveCount > 10000) receiveCount = 10
        } else {
            receiveCount = 0 //重新计数
        }

        // Outside developer mode the icons appear only while a debounced close grade (below 4) is
        // active and are hidden otherwise. top2's visibility stands in for the whole icon set.
        if (!isDev) //是否开启开发者模式
        {
            if (minDis < 4) {
                // Acts only while top2 is hidden. Front icons come back only for a healthy front
                // sensor, and rear ones only for a healthy rear sensor on an aircraft that is not
                // H717S.
                if (view.top2.visibility == View.GONE) {
                    if (drone.avoidanceData.forward.isHealth != 0) {
                        view.top2.visibility = View.VISIBLE
                        view.top3.visibility = View.VISIBLE
                        view.top4.visibility = View.VISIBLE
                    }
                    if (drone.avoidanceData.back.isHealth != 0) {
                        if(AirType.isH717SOfficialAir(drone)){
                            view.bottom2.visibility = View.GONE
                            view.bottom3.visibility = View.GONE
                            view.bottom4.visibility = View.GONE
                        }else {
                            view.bottom2.visibility = View.VISIBLE
                            view.bottom3.visibility = View.VISIBLE
                            view.bottom4.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                // A grade of 4 or 5 hides all six icons, but only while top2 is shown, so repeated
                // calm calls leave the views alone.
                if (view.top2.visibility == View.VISIBLE && !isDev) {
                    view.top2.visibility = View.GONE
                    view.top3.visibility = View.GONE
                    view.top4.visibility = View.GONE
                    view.bottom2.visibility = View.GONE
                    view.bottom3.visibility = View.GONE
                    view.bottom4.visibility = View.GONE
                }
            }
        } else {
            // Developer mode shows the distance labels once, while top2Text is still hidden, and
            // keeps the rear labels hidden for H717S aircraft.
            if (view.top2Text.visibility == View.GONE){
                view.top2Text.visibility = View.VISIBLE
                view.top3Text.visibility = View.VISIBLE
                view.top4Text.visibility = View.VISIBLE
                if(AirType.isH717SOfficialAir(drone)){
                    view.bottom2Text.visibility = View.GONE
                    view.bottom3Text.visibility = View.GONE
                    view.bottom4Text.visibility = View.GONE
                }else {
                    view.bottom2Text.visibility = View.VISIBLE
                    view.bottom3Text.visibility = View.VISIBLE
                    view.bottom4Text.visibility = View.VISIBLE
                }

            }

            // In this mode the icons stay shown whatever the grade, because the hiding branch
            // above runs only outside developer mode.
            if (view.top2.visibility == View.GONE) { //开发者模式 显示出来，哪怕没有收到数据
                view.top2.visibility = View.VISIBLE
                view.top3.visibility = View.VISIBLE
                view.top4.visibility = View.VISIBLE
                if(AirType.isH717SOfficialAir(drone)){
                    view.bottom2.visibility = View.GONE
                    view.bottom3.visibility = View.GONE
                    view.bottom4.visibility = View.GONE
                }else {
                    view.bottom2.visibility = View.VISIBLE
                    view.bottom3.visibility = View.VISIBLE
                    view.bottom4.visibility = View.VISIBLE
                }

            }
            // The labels are rewritten on every developer-mode call. Utils.formateDoubleOne
            // formats each value and " m" is appended.
            view.top2Text.text = Utils.formateDoubleOne(fDis2) + " m"
            view.top3Text.text = Utils.formateDoubleOne(fDis3) + " m"
            view.top4Text.text = Utils.formateDoubleOne(fDis4) + " m"
            view.bottom2Text.text = Utils.formateDoubleOne(bDis2) + " m"
            view.bottom3Text.text = Utils.formateDoubleOne(bDis3) + " m"
            view.bottom4Text.text = Utils.formateDoubleOne(bDis4) + " m"
        }

        // The first call decides which Context PlaySoundCycles holds. Later calls pass only the
        // new grade through updateURI, and that grade ranges from 1 to 5, including the debounced
        // 4.
        if(soundThread == null){
            soundThread = PlaySoundCycles(context, minDis)
        }
        soundThread?.updateURI(minDis)
    }

    /**
     * 避障界面更新控件
     * @param isDev true  dev
     */
    fun updateAvoidanceViewVs(drone: AlretraDrone, view: H717vsFragmentBinding, context: Context, isDev: Boolean) {
        // Mirrors updateAvoidanceView step for step but writes to the H717vsFragmentBinding
        // layout. Any change to the grading, debounce or visibility rules has to be made in both
        // methods.
        if (AirType.isH717SOfficialAir(drone)){
            view.bottom2.visibility = View.GONE
            view.bottom3.visibility = View.GONE
            view.bottom4.visibility = View.GONE
        }
        // Stored into the same fields as the other method, so whichever method ran last decides
        // what fDis and bDis hold.
        fDis2 = drone.avoidanceData.forward.dis[1]
        fDis3 = drone.avoidanceData.forward.dis[2]
        fDis4 = drone.avoidanceData.forward.dis[3]
        bDis2 = drone.avoidanceData.back.dis[1]
        bDis3 = drone.avoidanceData.back.dis[2]
        bDis4 = drone.avoidanceData.back.dis[3]

        if(drone.avoidanceData.forward.isHealth == 0 && !isDev){
            //损坏
            if(view.top2.visibility == View.VISIBLE){
                view.top2.visibility = View.GONE
                view.top3.visibility = View.GONE
                view.top4.visibility = View.GONE
            }
            fDis2 = 10f
            fDis3 = 10f
            fDis4 = 10f
        }
        // Rear failure is handled separately from the front one. Either side can be forced to 10f
        // while the other keeps its real readings.
        if(drone.avoidanceData.back.isHealth == 0 && !isDev) {
            //损坏
            if(view.bottom2.visibility == View.VISIBLE){
                view.bottom2.visibility = View.GONE
                view.bottom3.visibility = View.GONE
                view.bottom4.visibility = View.GONE
            }
            bDis2 = 10f
            bDis3 = 10f
            bDis4 = 10f
        }

        // Grading runs front first, then rear. The order does not change the outcome, since each
        // branch can only lower minDis.
        minDis = 5
        //前数据 dis2
        if (fDis2 < limit1) { //前 1m
            view.top2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_red_02))
            if(minDis > 1) minDis = 1
        } else if (fDis2 < limit2) {
            view.top2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_orange_2))
            if(minDis > 2) minDis = 2
        } else if (fDis2 < limit3) {
            view.top2.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.image_bz_yellow_02))
            if(minDis > 3) minDis = 3
        } else if (fDis2 < limit4) {
            view.top2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_02))
            if(minDis > 4) minDis = 4
        } else {
            view.top2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_blue_02))
        }

        //前数据 dis3
        if (fDis3 < limit1) { //前 1m
            view.top3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_red_03))
            if(minDis > 1) minDis = 1
        } else if (fDis3 < limit2) {
            view.top3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_orange_3))
            if(minDis > 2) minDis = 2
        } else if (fDis3 < limit3) {
            view.top3.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.image_bz_yellow_03))
            if(minDis > 3) minDis = 3
        } else if (fDis3 < limit4) {
            view.top3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_03))
            if(minDis > 4) minDis = 4
        } else {
            view.top3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_blue_03))
        }

        //前数据 dis4
        if (fDis4 < limit1) { //前 1m
            view.top4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_red_04))
            if(minDis > 1) minDis = 1
        } else if (fDis4 < limit2) {
            view.top4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_orange_4))
            if(minDis > 2) minDis = 2
        } else if (fDis4 < limit3) {
            view.top4.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.image_bz_yellow_04))
            if(minDis > 3) minDis = 3
        } else if (fDis4 < limit4) {
            view.top4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_04))
            if(minDis > 4) minDis = 4
        } else {
            view.top4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_blue_04))
        }

        ///后数据 isH2
        if (bDis2 < limit1) { //后1m
            view.bottom2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_red_07))
            if(minDis > 1) minDis = 1
        } else if (bDis2 < limit2) {
            view.bottom2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_orange_7))
            if(minDis > 2) minDis = 2
        } else if (bDis2 < limit3) {
            view.bottom2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_07))
            if(minDis > 3) minDis = 3
        } else if (bDis2 < limit4  ) {
            view.bottom2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_07))
            if(minDis > 4) minDis = 4
        } else {
            view.bottom2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_blue_07))
        }

        ///后数据 isH3
        if (bDis3 < limit1) { //后1m
            view.bottom3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_red_08))
            if(minDis > 1) minDis = 1
        } else if (bDis3 < limit2) {
            view.bottom3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_orange_8))
            if(minDis > 2) minDis = 2
        } else if (bDis3 < limit3) {
            view.bottom3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_08))
            if(minDis > 3) minDis = 3
        } else if (bDis3 < limit4) {
            view.bottom3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_08))
            if(minDis > 4) minDis = 4
        } else {
            view.bottom3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_blue_08))
        }

        ///后数据 isH4
        if (bDis4 < limit1) { //后1m
            view.bottom4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_red_09))
            if(minDis > 1) minDis = 1
        } else if (bDis4 < limit2) {
            view.bottom4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_orange_9))
            if(minDis > 2) minDis = 2
        } else if (bDis4 < limit3) {
            view.bottom4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_09))
            if(minDis > 3) minDis = 3
        } else if (bDis4 < limit4) {
            // As in the other layout, band 4 of this rear reading reuses the blue image.
            view.bottom4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_blue_09))
            if(minDis > 4) minDis = 4
        } else {
            view.bottom4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_blue_09))
        }

        // receiveCount is the same field updateAvoidanceView uses, so calls to both methods add to
        // one streak.
        if (minDis < 4) {
            receiveCount++
            if (receiveCount < 5) minDis = 4
            if (receiveCount > 10000) receiveCount = 10
        } else {
            receiveCount = 0 //重新计数
        }

        if (!isDev) //是否开启开发者模式
        {
            // A grade below 4 here has already passed the five-call debounce, so the icons appear
            // only for a close reading that has persisted.
            if (minDis < 4) {
                if (view.top2.visibility == View.GONE) {
                    if (drone.avoidanceData.forward.isHealth != 0) {
                        view.top2.visibility = View.VISIBLE
                        view.top3.visibility = View.VISIBLE
                        view.top4.visibility = View.VISIBLE
                    }
                    if (drone.avoidanceData.back.isHealth != 0) {
                        if(AirType.isH717SOfficialAir(drone)){
                            view.bottom2.visibility = View.GONE
                            view.bottom3.visibility = View.GONE
                            view.bottom4.visibility = View.GONE
                        }else {
                            view.bottom2.visibility = View.VISIBLE
                            view.bottom3.visibility = View.VISIBLE
                            view.bottom4.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                if (view.top2.visibility == View.VISIBLE && !isDev) {
                    view.top2.visibility = View.GONE
                    view.top3.visibility = View.GONE
                    view.top4.visibility = View.GONE
                    view.bottom2.visibility = View.GONE
                    view.bottom3.visibility = View.GONE
                    view.bottom4.visibility = View.GONE
                }
            }
        } else {
            if (view.top2Text.visibility == View.GONE){
                view.top2Text.visibility = View.VISIBLE
                view.top3Text.visibility = View.VISIBLE
                view.top4Text.visibility = View.VISIBLE
                if(AirType.isH717SOfficialAir(drone)){
                    view.bottom2Text.visibility = View.GONE
                    view.bottom3Text.visibility = View.GONE
                    view.bottom4Text.visibility = View.GONE
                }else {
                    view.bottom2Text.visibility = View.VISIBLE
                    view.bottom3Text.visibility = View.VISIBLE
                    view.bottom4Text.visibility = View.VISIBLE
                }

            }

            if (view.top2.visibility == View.GONE) { //开发者模式 显示出来，哪怕没有收到数据
                view.top2.visibility = View.VISIBLE
                view.top3.visibility = View.VISIBLE
                view.top4.visibility = View.VISIBLE
                if(AirType.isH717SOfficialAir(drone)){
                    view.bottom2.visibility = View.GONE
                    view.bottom3.visibility = View.GONE
                    view.bottom4.visibility = View.GONE
                }else {
                    view.bottom2.visibility = View.VISIBLE
                    view.bottom3.visibility = View.VISIBLE
                    view.bottom4.visibility = View.VISIBLE
                }

            }
            // In developer mode these fields always hold the raw readings, because the 10f
            // override is skipped when isDev is true.
            view.top2Text.text = Utils.formateDoubleOne(fDis2) + " m"
            view.top3Text.text = Utils.formateDoubleOne(fDis3) + " m"
            view.top4Text.text = Utils.formateDoubleOne(fDis4) + " m"
            view.bottom2Text.text = Utils.formateDoubleOne(bDis2) + " m"
            view.bottom3Text.text = Utils.formateDoubleOne(bDis3) + " m"
            view.bottom4Text.text = Utils.formateDoubleOne(bDis4) + " m"
        }

        // The sound object is shared with updateAvoidanceView and created by whichever method runs
        // first. Like its twin, this method sets view properties, so it has to run on the Android
        // main thread.
        if(soundThread == null){
            soundThread = PlaySoundCycles(context, minDis)
        }
        soundThread?.updateURI(minDis)
    }
}

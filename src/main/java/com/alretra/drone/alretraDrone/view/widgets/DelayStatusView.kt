/*
 * A LinearLayout widget that inflates its binding layout into itself and keeps the time text,
 * number text and progress bar in nullable fields. The caller picks a display mode by which method
 * it calls. setDelayStatus shows the time row with time, progress and number. setDelayStatusH717
 * hides the time row and shows only the number. updateFullScenery shows the time row, writes its
 * text into the time view and hides the number view. setGoneDelayView clears texts and progress
 * without changing any visibility.
 */
package com.alretra.drone.alretraDrone.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.alretra.drone.databinding.DelayStatusShowBinding

class DelayStatusView : LinearLayout {
    /**
     * Assigned in every constructor before mInit(), so the !! uses in the other methods rely on
     * construction having completed.
     */
    private var view: DelayStatusShowBinding? = null
    var mTime: TextView? = null
    var nNum: TextView? = null
    var mProcess: ProgressBar? = null

    constructor(context: Context) : super(context) {
        view = DelayStatusShowBinding.inflate(LayoutInflater.from(context), this, true)
        mInit()
    }

    /**
     * Unlike the two-argument constructor, this one accepts a null attribute set.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        view = DelayStatusShowBinding.inflate(LayoutInflater.from(context), this, true)
        mInit()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        view = DelayStatusShowBinding.inflate(LayoutInflater.from(context), this, true)
        mInit()
    }

    // Each constructor inflates the layout and binds the child views.
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        view = DelayStatusShowBinding.inflate(LayoutInflater.from(context), this, true)
        mInit()
    }

     /**
      * Must run after view is assigned, because it reads the child views from the binding.
      */
     private fun mInit() {
         mTime = view!!.delayTime
         nNum = view!!.delayNum
         mProcess = view!!.delayProgress
    }

    fun setDelayStatus(timeStr: String, numberStr: String, process: Int) {
        // The row is made visible only when it is GONE; an INVISIBLE row keeps that state.
        if (view!!.timeLay != null && view!!.timeLay!!.visibility == GONE) {
            view!!.timeLay!!.visibility= VISIBLE
        }
        if (mTime != null) {
            mTime!!.text=timeStr
        }
        if (mProcess != null) {
            mProcess!!.progress=process
        }
        // For example, "3/10" is centered, while "12" is left-aligned and vertically centered.
        if (numberStr.contains("/")) {
            if (nNum != null) {
                nNum!!.gravity= Gravity.CENTER
            }
        } else {
            if (nNum != null) {
                nNum!!.gravity= Gravity.LEFT or Gravity.CENTER_VERTICAL
            }
        }
        if (nNum != null) {
            nNum!!.text=numberStr
        }
    }

    /**
     * The time text and progress are not touched here, so they keep their previous values.
     */
    fun setDelayStatusH717(timeStr: String, numberStr: String, process: Int) {
        if (view!!.timeLay != null && view!!.timeLay!!.visibility == VISIBLE) {
            view!!.timeLay!!.visibility= GONE
        }
        // Shows the number view again if updateFullScenery hid it earlier.
        if (nNum != null && nNum!!.visibility == GONE) {
            nNum!!.visibility= VISIBLE
        }
        if (numberStr.contains("/")) {
            if (nNum != null) {
                nNum!!.gravity= Gravity.CENTER
            }
        } else {
            if (nNum != null) {
                nNum!!.gravity= Gravity.LEFT or Gravity.CENTER_VERTICAL
            }
        }
        if (nNum != null) {
            nNum!!.text=numberStr
        }
    }

    /**
     * Only clears contents; the row and the views keep their current visibility.
     */
    fun setGoneDelayView() {
        if (mTime != null) {
            mTime!!.text=""
        }
        if (mProcess != null) {
            mProcess!!.progress=0
        }
        if (nNum != null) {
            nNum!!.text=""
        }
    }

    /**
     * numberStr is written into the time view, not the number view.
     */
    fun updateFullScenery(numberStr: String, process: Int) {
        if (view!!.timeLay != null && view!!.timeLay!!.visibility == GONE) {
            view!!.timeLay!!.visibility= VISIBLE
        }
        // The number view is emptied and then hidden, so it holds no old text while hidden.
        if (nNum != null && nNum!!.visibility == VISIBLE) {
            if (nNum != null) {
                nNum!!.text = ""
            }
            if (nNum != null) {
                nNum!!.visibility= GONE
            }
        }
        // Only a view found GONE is made visible; other states are left as they are.
        if (mTime != null && mTime!!.visibility == GONE) {
            if (mTime != null) {
                mTime!!.visibility= VISIBLE
            }
        }
        if (mTime != null) {
            mTime!!.text=numberStr
        }
        if (mProcess != null && mProcess!!.visibility == GONE) {
            if (mProcess != null) {
                mProcess!!.visibility= VISIBLE
            }
        }
        if (mProcess != null) {
            mProcess!!.progress=process
        }
    }
}

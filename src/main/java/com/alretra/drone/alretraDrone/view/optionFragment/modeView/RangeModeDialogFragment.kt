/*
 * Lets the user pick a maximum height for range mode on a seek bar bounded from 120 to 500, then
 * sends that height to a RangeModeDialogListener when the go button is pressed. onCreateView sets
 * the bounds, the labels and a default of 500, and it keeps rangeMaxHeight in step with the slider
 * while dragging and on release. The go button is debounced through AntiShake. The root view
 * consumes touches.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.H501mModeRangeDialogBinding
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone

class RangeModeDialogFragment : Fragment() {
    private var listener: RangeModeDialogListener? = null
    private var mVDBind: H501mModeRangeDialogBinding? = null
    /**
     * The height sent by goRange. It starts at 500, so pressing go without dragging sends 500.
     */
    private var rangeMaxHeight = 500f

    //跟下面两个SEEK_MAX_VALUE SEEK_MIN_VALUE范围一致
    private var SEEK_MAX_VALUE = 500f
    private var SEEK_MIN_VALUE = 120f
    private var SEEK_DEFAULT_VALUE = 500f

    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVDBind = H501mModeRangeDialogBinding.inflate(LayoutInflater.from(context))
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app?.drone

        // Reassigned on every view creation, so each new view starts from the same 120–500 range
        // with 500 selected.
        SEEK_MAX_VALUE = 500f
        SEEK_MIN_VALUE = 120f
        SEEK_DEFAULT_VALUE = 500f
        mVDBind?.sbRangeHeight?.min = SEEK_MIN_VALUE
        mVDBind?.sbRangeHeight?.max = SEEK_MAX_VALUE
        // The labels show the bounds as whole numbers; for example, 120f is shown as "120".
        mVDBind?.tvRangeHeightMinValue?.text = SEEK_MIN_VALUE.toInt().toString() + ""
        mVDBind?.tvRangeHeightMaxValue?.text = SEEK_MAX_VALUE.toInt().toString() + ""
        mVDBind?.sbRangeHeight?.setProgress(SEEK_DEFAULT_VALUE)
        // Matches the slider's starting position, so goRange has a value before any drag happens.
        rangeMaxHeight = SEEK_DEFAULT_VALUE
        mVDBind?.sbRangeHeight?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                // Updated continuously while dragging; the !! throws if the callback delivers null
                // params or a null seek bar.
                rangeMaxHeight = seekParams?.seekBar?.progress!!.toFloat()
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                // Read again on release, so the stored value is the final resting position of the
                // slider.
                rangeMaxHeight = seekBar?.progress!!.toFloat()
            }
        })
        mVDBind?.goRange?.setOnClickListener(View.OnClickListener { v ->
            if (AntiShake.check(v.id)) return@OnClickListener
            listener?.goRange(rangeMaxHeight)
        })
        // Returning true consumes every touch on the root, so touches do not reach views behind
        // the dialog.
        mVDBind?.root?.setOnTouchListener { v, event -> true }
        return mVDBind?.root
    }

    fun setRangeModeDialogListener(mListener: RangeModeDialogListener) {
        listener = mListener
    }

    interface RangeModeDialogListener {
        fun goRange(height: Float)
        fun closeRangeDialog(type: String)
    }
}

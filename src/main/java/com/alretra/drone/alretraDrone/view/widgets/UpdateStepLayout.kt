/*
 * Shows a numbered sequence of update steps: step circles setp1 to setp5 joined by line images
 * line1 to line4, all taken from the inflated FirmwareStepLayoutBinding. setUpdateStep sets the
 * circles' states, switches the lines before the current step to the update_next_pre drawable, and
 * then records the step in currentStep. setUpdateProcess reads currentStep to pick which circle
 * gets a progress value, and for steps 2 and 4 which percentage label shows it. A step must
 * therefore be set before its progress is reported. setUpateType shortens the sequence to three
 * steps by hiding the last two circles and their lines.
 */
package com.alretra.drone.alretraDrone.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.alretra.drone.R
import com.alretra.drone.databinding.FirmwareStepLayoutBinding

class UpdateStepLayout : LinearLayout {
    /**
     * Starts at 1, so progress reported before any setUpdateStep call goes to setp1. Only
     * setUpdateStep and setCurrentStep change it.
     */
    private var currentStep = 1;//当前执行步骤
    /**
     * Inflated and attached to this layout by the two-argument constructor, which the layout
     * inflater calls for views declared in XML. Every method below dereferences it with !!.
     */
    private var mView: FirmwareStepLayoutBinding? = null;
    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mView = FirmwareStepLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
    }
    /**
     * Hides circles 4 and 5 and the lines leading to them. GONE also removes their space, so the
     * remaining three circles and two lines close up.
     */
    fun setUpateType(type: Int) {
        mView!!.setp4.visibility = GONE;
        mView!!.line3.visibility = GONE;
        mView!!.setp5.visibility = GONE;
        mView!!.line4.visibility = GONE;
    }

    /**
     * Each branch marks the earlier circles FINISH and the current one as running, so a call may
     * jump straight to any step. Line images are only ever switched to update_next_pre, never
     * back. For example, setUpdateStep(3) leaves setp1 and setp2 FINISH, setp3 RUNNING_WAITE and
     * setp4 NO_RUN, and switches line1 and line2.
     */
    fun setUpdateStep(step: Int) {
        when (step) {
            1 -> {
                mView!!.setp1.setStep(CircleTextView.CircleStepViewComment.RUNNING_PROC);
                mView!!.setp2.setStep(CircleTextView.CircleStepViewComment.NO_RUN);
                mView!!.setp3.setStep(CircleTextView.CircleStepViewComment.NO_RUN);
                mView!!.setp4.setStep(CircleTextView.CircleStepViewComment.NO_RUN);
                // The step 2 percentage label is hidden in every branch except step 2, where
                // setUpdateProcess makes it visible again.
                mView!!.processText2.visibility = INVISIBLE;
            }
            2 -> {
                mView!!.setp1.setStep(CircleTextView.CircleStepViewComment.FINISH);
                mView!!.setp2.setStep(CircleTextView.CircleStepViewComment.RUNNING_PROC);
                mView!!.setp3.setStep(CircleTextView.CircleStepViewComment.NO_RUN);
                mView!!.setp4.setStep(CircleTextView.CircleStepViewComment.NO_RUN);
                mView!!.line1.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.update_next_pre
                    )
                );
            }
            3 -> {
                mView!!.setp1.setStep(CircleTextView.CircleStepViewComment.FINISH);
                mView!!.setp2.setStep(CircleTextView.CircleStepViewComment.FINISH);
                mView!!.setp3.setStep(CircleTextView.CircleStepViewComment.RUNNING_WAITE);
                mView!!.setp4.setStep(CircleTextView.CircleStepViewComment.NO_RUN);
                mView!!.line1.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.update_next_pre
                    )
                );
                mView!!.line2.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.update_next_pre
                    )
                );
                mView!!.processText2.visibility = INVISIBLE;

            }
            4 -> {
                mView!!.setp1.setStep(CircleTextView.CircleStepViewComment.FINISH);
                mView!!.setp2.setStep(CircleTextView.CircleStepViewComment.FINISH);
                mView!!.setp3.setStep(CircleTextView.CircleStepViewComment.FINISH);
                mView!!.setp4.setStep(CircleTextView.CircleStepViewComment.RUNNING_WAITE);
                mView!!.line1.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.update_next_pre
                    )
                );
                mView!!.line2.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.update_next_pre
                    )
                );
                mView!!.line3.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.update_next_pre
                    )
                );

                mView!!.processText2.visibility = INVISIBLE;
            }
            5 -> {
                mView!!.setp1.setStep(CircleTextView.CircleStepViewComment.FINISH);
                mView!!.setp2.setStep(CircleTextView.CircleStepViewComment.FINISH);
                mView!!.setp3.setStep(CircleTextView.CircleStepViewComment.FINISH);
                mView!!.setp4.setStep(CircleTextView.CircleStepViewComment.FINISH);
                mView!!.setp5.setStep(CircleTextView.CircleStepViewComment.RUNNING_WAITE);
                mView!!.line1.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.update_next_pre
                    )
                );
                mView!!.line2.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.update_next_pre
                    )
                );
                mView!!.line3.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.update_next_pre
                    )
                );
                mView!!.line4.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.update_next_pre
                    )
                );

                mView!!.processText2.visibility = INVISIBLE;
                // Step 5 is the only branch that hides the step 4 percentage label, which
                // setUpdateProcess shows while on step 4.
                mView!!.processText4.visibility = INVISIBLE;
            }
            else -> {

            }
        }
        // Recorded even for a value outside 1 to 5. Such a value redraws nothing and leaves
        // setUpdateProcess matching no branch until a valid step is set.
        currentStep = step;
    }

    fun getCurrentStep(): Int {
        return currentStep;
    }

    /**
     * Changes which circle setUpdateProcess targets without redrawing any circle or line.
     */
    fun setCurrentStep(currentStep: Int) {
        this.currentStep = currentStep;
    }

    /**
     * Routes the value by currentStep, so it must follow the matching setUpdateStep. For example,
     * with currentStep 2, setUpdateProcess(42) passes 42 to setp2 and shows processText2 as "42%".
     */
    fun setUpdateProcess(process: Int) {
        when (currentStep) {
            1 -> {
                mView!!.setp1.setProcess(process);

            }
            2->{
                mView!!.setp2.setProcess(process);
                mView!!.processText2.visibility = VISIBLE;
                mView!!.processText2.text=process.toString()+"%";
            }
            3->{
                mView!!.setp3.setProcess(process);
            }
            4->{
                mView!!.setp4.setProcess(process);
                mView!!.processText4.visibility= VISIBLE;
                mView!!.processText4.text=process.toString()+"%";
            }
            5->{
                mView!!.setp4.setProcess(process);
            }
        }

    }

}

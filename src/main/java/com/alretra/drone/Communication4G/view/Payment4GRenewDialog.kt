/*
 * Shows a renewal payment dialog that is sized to a fraction of the screen, displays renewPrice
 * and passes button clicks back to the caller. initWidget defers all setup by posting initData to
 * llDialog's message queue. Tapping llExperienceMachineNextTip toggles imgBuyExchangeState, and
 * onBuyExchangeState keeps tvBuyNow's color and enabled state in step with that toggle.
 */
package com.alretra.drone.Communication4G.view

import android.util.DisplayMetrics
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.drone.R
import com.alretra.drone.databinding.Payment4gRenewDialogBinding
import com.alretra.drone.utils.Constants

class Payment4GRenewDialog constructor(
    activity: FragmentActivity,
    style: Int,
    private var renewPrice: String,
    private var payment4GRenewDialogEvent: Payment4GRenewDialogEvent
) :
    BaseDialog<Payment4gRenewDialogBinding>(activity, style) {

    override fun initViewBinding(): Payment4gRenewDialogBinding {
        return Payment4gRenewDialogBinding.inflate(layoutInflater);
    }

    /**
     * Both tvBuyYet and tvBuyNow report through this one method, so the caller tells them apart by
     * the View it receives.
     */
    interface Payment4GRenewDialogEvent {
        fun onPayment4GRenewDialogEvent(view: View)
    }

    override fun initWidget() {
        binding?.llDialog?.post {
            initData()
        }
    }

    fun initData() {
        val metric: DisplayMetrics = activity.resources.displayMetrics
        var dialogWidth = metric.widthPixels
        var dialogHeight = metric.heightPixels
        // Example: on a 2000x1000 px screen the dialog becomes 900 px wide and 700 px tall.
        binding!!.llDialog.layoutParams.width = (dialogWidth * 0.45).toInt()
        binding!!.llDialog.layoutParams.height = (dialogHeight * 0.7).toInt()
        binding!!.llDialog.requestLayout()

        // An empty renewPrice leaves tvPaymentFeeAmount with its inflated text; otherwise
        // isForeign picks the U+00A5 prefix when true and a dollar sign when false.
        if (renewPrice.isNotEmpty()) {
            if (Constants.isForeign())
                binding!!.tvPaymentFeeAmount.text = "${'\u00A5'}${renewPrice}"
            else binding!!.tvPaymentFeeAmount.text = "$${renewPrice}"
        }

        binding!!.tvBuyYet.setOnClickListener {
            payment4GRenewDialogEvent.onPayment4GRenewDialogEvent(it)
        }
        binding!!.tvBuyNow.setOnClickListener {
            payment4GRenewDialogEvent.onPayment4GRenewDialogEvent(it)
        }

        // The row starts unselected, so tvBuyNow is disabled until the user taps the tip row.
        binding!!.imgBuyExchangeState.setSelected(false)
        onBuyExchangeState()

        binding!!.llExperienceMachineNextTip.setOnClickListener {
            // Each tap flips the current selection and then reapplies the button state.
            binding!!.imgBuyExchangeState.setSelected(!binding!!.imgBuyExchangeState.isSelected)
            onBuyExchangeState()
        }
    }

    // tvBuyNow is only enabled while imgBuyExchangeState is selected
    private fun onBuyExchangeState() {
        if (binding!!.imgBuyExchangeState.isSelected) {
            binding!!.tvBuyNow.setTextColor(
                activity.resources.getColor(
                    R.color.home_test_press,
                    null
                )
            )
            binding!!.tvBuyNow.setEnabled(true)
        } else {
            binding!!.tvBuyNow.setTextColor(
                activity.resources.getColor(
                    R.color.instruction_next_text_color,
                    null
                )
            )
            binding!!.tvBuyNow.setEnabled(false)
        }
    }
}

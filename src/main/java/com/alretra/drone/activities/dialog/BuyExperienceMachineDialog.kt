/*
 * Shows a dialog in which the user picks one of two payments for an AirCarefreeBean, the carefree
 * price or the balance, and reports that choice. init stores the bean and listener; initWidget
 * calls initView, which fills the tip and both prices, draws option 0 as selected and wires the
 * rows and buttons. Tapping a row sets buyType and redraws the two check images; buy-now dismisses
 * the dialog and passes buyType with the bean to the listener.
 */
package com.alretra.drone.activities.dialog

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.drone.R
import com.alretra.drone.activities.bean.AirCarefreeBean
import com.alretra.drone.databinding.DialogBuyExperienceMachineBinding

class BuyExperienceMachineDialog @JvmOverloads constructor(
    activity: FragmentActivity,
    airCarefreeBean: AirCarefreeBean,
    style: Int = R.style.dialog_style,
    listener: BuyExperienceMachineListener?
) : BaseDialog<DialogBuyExperienceMachineBinding>(
    activity, style
) {
    private var mListener: BuyExperienceMachineListener? = null
    private var mAirCarefreeBean: AirCarefreeBean? = null

    interface BuyExperienceMachineListener {
        fun onBuyYet()
        fun onBuyExperienceMachine(buyType: Int, airCarefreeBean: AirCarefreeBean?)
    }

    /**
     * 0 selects the carefree price row and 1 the final payment row; it stays 0 unless the final
     * payment row is tapped.
     */
    private var buyType = 0

    override fun initViewBinding(): DialogBuyExperienceMachineBinding {
        return DialogBuyExperienceMachineBinding.inflate(
            layoutInflater
        )
    }

    fun initView() {
        var html: Spanned? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            html = Html.fromHtml(
                "<font color =#0095eb>(" + activity.getString(R.string.experience_aircraft_open_des) + ")</font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            html = Html.fromHtml(
                "<font color =#0095eb>(" + activity.getString(R.string.experience_aircraft_open_des) + ")</font>")
        }
        binding.tvBuyExperienceMachineTip.text = html
        if (mAirCarefreeBean != null) {
            // The symbol defaults to ¥ and becomes $ only when currency_type is exactly usd;
            // empty, null or any other value keeps ¥. For example, usd with carefree_price 99
            // shows $ 99.
            var htmlUs = "¥ "
            if (!TextUtils.isEmpty(mAirCarefreeBean?.currency_type)) {
                if (mAirCarefreeBean?.currency_type!! == "usd") {
                    htmlUs = "$ "
                }
            }
            binding.tvBuyExchangeAmount.text = htmlUs + mAirCarefreeBean?.carefree_price
            binding.tvBuyFinalPaymentAmount.text = htmlUs + mAirCarefreeBean?.balance
        }
        // Draws the initial selection for buyType 0 before any tap.
        onBuyExchangeState()
        binding.llBuyExchangeRoot.setOnClickListener {
            buyType = 0
            onBuyExchangeState()
        }
        binding.llBuyFinalPaymentRoot.setOnClickListener {
            buyType = 1
            onBuyExchangeState()
        }
        binding.tvBuyYet.setOnClickListener {
            dismiss()
            if (mListener != null) {
                if(mListener != null)
                    mListener!!.onBuyYet()
            }
        }
        binding.tvBuyNow.setOnClickListener {
            dismiss()
            if (mListener != null) {
                if(mListener != null)
                    mListener!!.onBuyExperienceMachine(buyType, mAirCarefreeBean)
            }
        }
    }
    override fun initWidget() {
        initView()
    }

    init {
        mAirCarefreeBean = airCarefreeBean
        mListener = listener
    }

    /**
     * Any buyType other than 1 is drawn as the carefree price option, so exactly one image is
     * selected at a time.
     */
    private fun onBuyExchangeState() {
        if (this.buyType == 1) {
            binding.imgBuyCareRefreshState.isSelected = false
            binding.imgBuyFinalPaymentState.isSelected = true
        } else {
            binding.imgBuyCareRefreshState.isSelected = true
            binding.imgBuyFinalPaymentState.isSelected = false
        }
    }
}

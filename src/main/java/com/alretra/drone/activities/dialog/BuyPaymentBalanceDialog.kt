/*
 * Shows a payment-balance prompt whose message depends on a trial state and whose amount comes
 * from an AirCarefreeBean. The constructors store the state, bean and listener. initWidget then
 * runs initView, which fills the text through setView before wiring the two buttons. State 2 shows
 * a count of remaining days, and states 3 and 4 show an ended message with a return note. The fee
 * line is a currency prefix plus the bean's balance, and button taps are reported through
 * BuyPaymentBalanceListener.
 */
package com.alretra.drone.activities.dialog

import android.os.Build
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.text.Spanned
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.alretra.drone.R
import com.alretra.drone.activities.bean.AirCarefreeBean
import com.alretra.drone.databinding.DialogBuyPaymentBalanceBinding
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class BuyPaymentBalanceDialog : BaseDialog<DialogBuyPaymentBalanceBinding> {

    private var mListener: BuyPaymentBalanceListener? = null
    private var mAirCarefreeBean: AirCarefreeBean? = null
    /**
     * Selects the message branch in setView and is passed back unchanged to onBuyPaymentBalance.
     */
    private var mDroneTryState: Int

    constructor(
        activity: FragmentActivity,
        droneTryState: Int,
        airCarefreeBean: AirCarefreeBean,
        mGravity: Int,
        listener: BuyPaymentBalanceListener?
    ) : super(activity, mGravity) {
        mDroneTryState = droneTryState
        mAirCarefreeBean = airCarefreeBean
        mListener = listener
    }

    /**
     * Passes R.style.dialog_style where the other constructor takes mGravity.
     */
    constructor(
        activity: FragmentActivity,
        droneTryState: Int,
        airCarefreeBean: AirCarefreeBean,
        listener: BuyPaymentBalanceListener?
    ) : this(activity, droneTryState, airCarefreeBean, R.style.dialog_style, listener)

    override fun initViewBinding(): DialogBuyPaymentBalanceBinding {
        return DialogBuyPaymentBalanceBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
        initView()
    }

    fun initView() {
        setView()
        // Dismisses before notifying, so onBuyYet runs with the dialog already closing.
        binding.tvBuyYet.setOnClickListener { v: View? ->
            dismiss()
            if (null != mListener) {
                mListener?.onBuyYet()
            }
        }

        // Unlike the other button, this leaves the dialog open, so the listener must dismiss it if
        // needed.
        binding.tvBuyNow.setOnClickListener { v: View? ->
            if (null != mListener) {
                mListener?.onBuyPaymentBalance(mDroneTryState, mAirCarefreeBean)
            }
        }
    }

    private fun setView() {
        var spanned: Spanned? = null
        // Any state other than 2, 3 or 4 leaves spanned null, so the content view is shown empty.
        when (mDroneTryState) {
            2 -> {
                // Days remaining out of 31, counted from the trial's add time
                var day: Long = 0
                try {
                    // Counts whole days elapsed, truncated: an addtime 10.8 days ago gives 10, so
                    // remainDay is 21. A missing or unparsable addtime is caught and leaves day at
                    // 0, giving 31.
                    day = TimeUnit.DAYS.convert(
                        Date().time - SimpleDateFormat(TimeUtil.dateFormatYMDHMS).parse(
                            mAirCarefreeBean?.droneTry?.addtime
                        ).time, TimeUnit.MILLISECONDS
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                var remainDay = 31 - day
                // Clamped so that a trial older than 31 days shows 0; for example, 40 days gives
                // -9, which becomes 0.
                if (remainDay < 0) {
                    remainDay = 0
                }
                val remainTimes = remainDay.toString()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val string = activity.getString(R.string.exp_aircraft_remain_time)
                    spanned = Html.fromHtml(
                        "<font color =#0095eb><big><big>" + String.format(
                            string, remainTimes
                        ) + "</big></big></font>", FROM_HTML_MODE_LEGACY
                    )
                } else {
                    // Below API 24 the day count is not shown, and the ended message is used
                    // instead.
                    spanned =
                        Html.fromHtml("<font color =#0095eb><big><big>" + activity.getString(R.string.experience_end_des) + "</big></big></font>")
                }
            }
            3, 4 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    spanned = Html.fromHtml(
                        "<font color =#0095eb><big><big>" + activity.getString(R.string.experience_end_des) + "</big></big></font><font color =#c4c4c4>(" + activity.getString(
                            R.string.experience_return_des
                        ) + ")" + "</font>", FROM_HTML_MODE_LEGACY
                    )
                } else {
                    // This older-API text differs from the branch above only by an extra line
                    // break after the note.
                    spanned =
                        Html.fromHtml("<font color =#0095eb><big><big>" + activity.getString(R.string.experience_end_des) + "</big></big></font><font color =#c4c4c4>(" + activity.getString(
                            R.string.experience_return_des
                        ) + ")<br>" + "</font>")
                }
            }
        }

        binding.tvBuyPaymentBalanceContent.text = spanned
        val unit: String
        // In test mode, isLunarCnSetting or isForeignTaiWan decides the symbol; otherwise
        // isForeign or isForeignTaiWan does. Any true check gives "¥ ", else "$ ".
        unit = if (Utils.isTestMode()) {
            if (Utils.isLunarCnSetting() || Constants.isForeignTaiWan()) {
                "¥ "
            } else {
                "$ "
            }
        } else {
            if (Constants.isForeign() || Constants.isForeignTaiWan()) {
                "¥ "
            } else {
                "$ "
            }
        }
        binding.tvPaymentFeeAmount.text = unit + mAirCarefreeBean?.balance

    }

    /**
     * Implemented by the caller; neither method is called when no listener was supplied.
     */
    interface BuyPaymentBalanceListener {
        fun onBuyYet()
        fun onBuyPaymentBalance(droneTryState: Int, airCarefreeBean: AirCarefreeBean?)
    }
}

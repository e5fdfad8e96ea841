/*
 * Shows a purchase-confirmation dialog for a ProductBySku whose title, terms text and price row
 * depend on a Malaysia flag, region checks and test mode. The init block stores the listener,
 * product and flag; initWidget then calls initView, which picks one of setMalaysia, setZh, setTw
 * or setUs to fill the content and wires the agreement toggle and both buttons. The buy-now button
 * stays disabled until the agreement row is tapped, and each button dismisses the dialog before
 * calling the listener. setZh and setTw turn the HTML link into a ClickableSpan that opens
 * CommWebActivity inside the app.
 */
package com.alretra.drone.activities.dialog

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogBuyExchangeBinding
import com.alretra.drone.equipmentManage.bean.ProductBySku
import com.alretra.drone.ucenter.newUserCenter.CommWebActivity
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils

class BuyExchangeDialog @JvmOverloads constructor(
    activity: FragmentActivity,
    style: Int = R.style.dialog_style,
    productBySku: ProductBySku,
    listener: SelectProductSkuListener?,
    isMalaysiaBuyCarefree: Boolean
) : BaseDialog<DialogBuyExchangeBinding>(
    activity, style
) {
    /**
     * Set once in init; when null, the buttons only dismiss the dialog.
     */
    private var mListener: SelectProductSkuListener? = null
    /**
     * When true, initView skips every region and test-mode check and uses the Malaysia text.
     */
    private var isMalaysiaBuyCarefree = false

    /**
     * Callback for the two buttons; each method is called only after dismiss has run.
     */
    interface SelectProductSkuListener {
        fun onSelectProductSku(productBySku: ProductBySku)
        fun onBuyYet()
    }

    /**
     * Supplies the cny and usd prices shown and the value passed to onSelectProductSku.
     */
    private var mProductBySku: ProductBySku? = null
    override fun initViewBinding(): DialogBuyExchangeBinding {
        return DialogBuyExchangeBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Branch order matters: the Malaysia flag overrides everything. Otherwise the title and amount
     * rows follow Constants.isForeignTaiWan(), while the body text comes from the Utils lunar
     * settings in test mode or from Constants outside it. For example, with the flag false, test
     * mode off and isForeign() true, setZh runs and the amount row is visible unless
     * isForeignTaiWan() is also true.
     */
    fun initView() {
        if (isMalaysiaBuyCarefree) {
//            马来西亚
            binding.tvTestDeviceTitle.text = activity!!.resources.getString(R.string.care_refresh_terms)
            // Hides the separator and the amount row, so setMalaysia never has to fill
            // tvBuyExchangeAmount.
            binding.rlBuyExchangeLine.visibility = View.GONE
            binding.rlBuyExchangeAmount.visibility = View.GONE
            setMalaysia()
        } else {
            if (Constants.isForeignTaiWan()) {
//            台湾
                binding.tvTestDeviceTitle.text = activity!!.resources.getString(R.string.care_refresh_terms)
                binding.rlBuyExchangeLine.visibility = View.GONE
                binding.rlBuyExchangeAmount.visibility = View.GONE
            } else {
                binding.tvTestDeviceTitle.text = activity!!.resources.getString(R.string.alretra_care_refresh1)
                binding.rlBuyExchangeLine.visibility = View.VISIBLE
                binding.rlBuyExchangeAmount.visibility = View.VISIBLE
            }
            if (Utils.isTestMode()) {
                if (Utils.isLunarCnSetting()) {
                    setZh()
                } else if (Utils.isLunarTwSetting()) {
                    setTw()
                } else {
                    setUs()
                }
            } else {
                if (Constants.isForeign()) {
                    setZh()
                } else if (Constants.isForeignTaiWan()) {
                    setTw()
                } else {
                    setUs()
                }
            }
        }
        // Starts unchecked, and onBuyExchangeState runs right away so tvBuyNow begins disabled.
        binding.imgBuyExchangeState.isSelected = false
        onBuyExchangeState()
        // Tapping anywhere on the row flips the check image and refreshes the button state.
        binding.llBuyExchangeRoot.setOnClickListener {
            binding.imgBuyExchangeState.isSelected = !binding.imgBuyExchangeState.isSelected
            onBuyExchangeState()
        }
        binding.tvBuyYet.setOnClickListener {
            dismiss()
            if (mListener != null) {
                if (mListener != null) {
                    mListener!!.onBuyYet()
                }
            }
        }
        binding.tvBuyNow.setOnClickListener {
            dismiss()
            if (mListener != null) {
                if (mListener != null) {
                    // mProductBySku comes from a non-null constructor argument and nothing here
                    // reassigns it, so the !! holds.
                    mListener!!.onSelectProductSku(mProductBySku!!)
                }
            }
        }
    }

    /**
     * Builds the Malaysia terms as four colored lines with no link, and sets no price.
     */
    private fun setMalaysia(){
        var htmlMal: Spanned? = null
        // API 24 and later need the flags overload; older releases have only the one-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlMal = Html.fromHtml(
                "<font color =#4f5d73>" + activity.getString(R.string.alretra_care_Malaysia_refresh7) + "<br></font>" +
                        "<font color =#4f5d73>" + activity.getString(R.string.alretra_care_Malaysia_tip) + "<br></font>" +
                        "<font color =#4f5d73>" + activity.getString(R.string.alretra_care_Malaysia_tip1) + "<br></font>" +
                        "<font color =#4f5d73>" + activity.getString(R.string.alretra_care_Malaysia_tip2) + "<br></font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            htmlMal = Html.fromHtml(
                "<font color =#4f5d73>" + activity.getString(R.string.alretra_care_Malaysia_refresh7) + "<br></font>" +
                        "<font color =#4f5d73>" + activity.getString(R.string.alretra_care_Malaysia_tip) + "<br></font>" +
                        "<font color =#4f5d73>" + activity.getString(R.string.alretra_care_Malaysia_tip1) + "<br></font>" +
                        "<font color =#4f5d73>" + activity.getString(R.string.alretra_care_Malaysia_tip2) + "<br></font>"
            )
        }
        binding.tvBuyExchangeContent.text = htmlMal
    }

    /**
     * Renders the terms with a trailing link to ALRETRA_REPLACE_SERVICE_ZH_URL, rewrites that link
     * so it opens in the app, and shows the cny price.
     */
    private fun setZh() {
        var html: Spanned? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            html = Html.fromHtml(
                "<font color =#4f5d73>" + activity.getString(R.string.alretra_care_refresh12) + "<br></font>" +
                        "<font color =#4f5d73>" + activity.getString(R.string.alretra_care_refresh16) + "<br></font>" +
                        "<font color=#4f5d73><b>" + activity.getString(R.string.alretra_care_refresh17) + "</b></font>" +
                        "<font color=#1fd1d5><a href=\"" + Constants.ALRETRA_REPLACE_SERVICE_ZH_URL + "\">" + Constants.ALRETRA_REPLACE_SERVICE_ZH_URL + "</a></font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            html = Html.fromHtml(
                "<font color =#4f5d73>" + activity.getString(R.string.alretra_care_refresh12) + "<br></font>" +
                        "<font color =#4f5d73>" + activity.getString(R.string.alretra_care_refresh16) + "<br></font>" +
                        "<font color=#4f5d73><b>" + activity.getString(R.string.alretra_care_refresh17) + "</b></font>" +
                        "<font color=#1fd1d5><a href=\"" + Constants.ALRETRA_REPLACE_SERVICE_ZH_URL + "\">" + Constants.ALRETRA_REPLACE_SERVICE_ZH_URL + "</a></font>"
            )
        }
        // Set first, so the plain HTML result stays shown if it is not Spannable and the rewrite
        // below is skipped.
        binding.tvBuyExchangeContent.text = html
        if (html is Spannable) {
            // Collects the URLSpan that fromHtml made for the anchor; the HTML holds one anchor,
            // so one span is expected.
            val spans = html.getSpans(
                0,
                html.length,
                URLSpan::class.java
            )
            val ssb = SpannableStringBuilder(html)
            // clearSpans removes every span copied from html, including the color and bold ones,
            // so only the ClickableSpans added below remain; start and end positions are read from
            // html, which still has them.
            ssb.clearSpans() // should clear old spans

            for (span in spans!!) {
                ssb.setSpan(object : ClickableSpan() {
                    // Ignores the span's own URL and always passes the ZH constant to
                    // CommWebActivity under ALRETRA_COMM_WEB_URL.
                    override fun onClick(widget: View) {
                        val bundle = Bundle()
                        bundle.putString(
                            "ALRETRA_COMM_WEB_URL",
                            Constants.ALRETRA_REPLACE_SERVICE_ZH_URL
                        )
                        openActivity(CommWebActivity::class.java, bundle)
                    }

                    // Draws the link in color_1fd1d5 with no underline, replacing the default link
                    // paint.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(
                            AlretraDroneApplication.getApplication(),
                            R.color.color_1fd1d5
                        )
                        ds.isUnderlineText = false
                    }
                }, html.getSpanStart(span), html.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Without LinkMovementMethod, the TextView does not forward taps to
            // ClickableSpan.onClick.
            binding.tvBuyExchangeContent.movementMethod =
                LinkMovementMethod.getInstance()
            binding.tvBuyExchangeContent.text = ssb
        }
        // If mProductBySku or its cny is null, concatenation shows the text null after the symbol.
        binding.tvBuyExchangeAmount.text = "¥ " + mProductBySku?.cny
    }

    /**
     * Follows the same flow as setZh but uses the care_refresh_terms_content opening line and the
     * TW URL for both the link text and the in-app page; the price still uses cny with the ¥
     * symbol.
     */
    private fun setTw() {
        var html: Spanned? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            html = Html.fromHtml(
                "<font color =#4f5d73>" + activity.getString(R.string.care_refresh_terms_content) + "<br></font>" +
                        "<font color =#4f5d73>" + activity.getString(R.string.alretra_care_refresh16) + "<br></font>" +
                        "<font color=#4f5d73><b>" + activity.getString(R.string.alretra_care_refresh17) + "</b></font>" +
                        "<font color=#1fd1d5><a href=\"" + Constants.ALRETRA_REPLACE_SERVICE_TW_URL + "\">" + Constants.ALRETRA_REPLACE_SERVICE_TW_URL + "</a></font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            html = Html.fromHtml(
                "<font color =#4f5d73>" + activity.getString(R.string.care_refresh_terms_content) + "<br></font>" +
                        "<font color =#4f5d73>" + activity.getString(R.string.alretra_care_refresh16) + "<br></font>" +
                        "<font color=#4f5d73><b>" + activity.getString(R.string.alretra_care_refresh17) + "</b></font>" +
                        "<font color=#1fd1d5><a href=\"" + Constants.ALRETRA_REPLACE_SERVICE_TW_URL + "\">" + Constants.ALRETRA_REPLACE_SERVICE_TW_URL + "</a></font>"
            )
        }
        binding.tvBuyExchangeContent.text = html
        if (html is Spannable) {
            val spans = html.getSpans(
                0,
                html.length,
                URLSpan::class.java
            )
            val ssb = SpannableStringBuilder(html)
            ssb.clearSpans() // should clear old spans
            for (span in spans!!) {
                ssb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val bundle = Bundle()
                        bundle.putString(
                            "ALRETRA_COMM_WEB_URL",
                            Constants.ALRETRA_REPLACE_SERVICE_TW_URL
                        )
                        openActivity(CommWebActivity::class.java, bundle)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(
                            AlretraDroneApplication.getApplication(),
                            R.color.color_1fd1d5
                        )
                        ds.isUnderlineText = false
                    }
                }, html.getSpanStart(span), html.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvBuyExchangeContent.movementMethod =
                LinkMovementMethod.getInstance()
            binding.tvBuyExchangeContent.text = ssb
        }
        binding.tvBuyExchangeAmount.text = "¥ " + mProductBySku?.cny
    }

    /**
     * Builds two lines with no link, so no span rewrite or movement method is needed, and shows
     * the usd price with a $ symbol.
     */
    private fun setUs() {
        var htmlUs: Spanned? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlUs = Html.fromHtml(
                "<font color =#4f5d73>" + activity.getString(R.string.alretra_care_refresh7) + "<br></font>" +
                        "<font color =#4f5d73>" + activity.getString(R.string.alretra_care_refresh16) + "<br></font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            htmlUs = Html.fromHtml(
                "<font color =#4f5d73>" + activity.getString(R.string.alretra_care_refresh7) + "<br></font>" +
                        "<font color =#4f5d73>" + activity.getString(R.string.alretra_care_refresh16) + "<br></font>"
            )
        }

        binding.tvBuyExchangeContent.text = htmlUs
        binding.tvBuyExchangeAmount.text = "$ " + mProductBySku?.usd
    }
    /**
     * BaseDialog hook; all view setup happens in initView.
     */
    override fun initWidget() {
        initView()
    }

    /**
     * Runs after the property initializers above because it is declared after them; moving it
     * above those declarations would let their defaults overwrite these values.
     */
    init {
        mListener = listener
        mProductBySku = productBySku
        this.isMalaysiaBuyCarefree = isMalaysiaBuyCarefree
    }

    /**
     * Keeps tvBuyNow in step with the check image: enabled with home_test_press color when
     * checked, disabled with instruction_next_text_color otherwise.
     */
    private fun onBuyExchangeState() {
        if (binding.imgBuyExchangeState.isSelected) {
            binding.tvBuyNow.setTextColor(activity.getResources().getColor(R.color.home_test_press, null))
            binding.tvBuyNow.isEnabled = true
        } else {
            binding.tvBuyNow.setTextColor(activity.getResources().getColor(R.color.instruction_next_text_color, null))
            binding.tvBuyNow.isEnabled = false
        }
    }
}

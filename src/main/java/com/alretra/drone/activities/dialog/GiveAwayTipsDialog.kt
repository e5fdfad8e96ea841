/*
 * Shows a tips message that embeds a service link and opens that link inside the app rather than
 * in a browser. initWidget runs initView, which picks setZh or setUs from test-mode and region
 * checks and wires the OK button to dismiss. Both setters build the same HTML around different
 * URLs and show it. They then rebuild the text so each URL span becomes a ClickableSpan that
 * starts CommWebActivity with a URL under the key ALRETRA_COMM_WEB_URL. That span applies the link
 * color and removes the underline at draw time.
 */
package com.alretra.drone.activities.dialog

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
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
import com.alretra.drone.databinding.DialogGiveAwayTipsBinding
import com.alretra.drone.ucenter.newUserCenter.CommWebActivity
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils

class GiveAwayTipsDialog : BaseDialog<DialogGiveAwayTipsBinding> {

    constructor(
        activity: FragmentActivity,
        mGravity: Int
    ) : super(activity, mGravity)

    /**
     * Passes R.style.dialog_style where the other constructor takes mGravity.
     */
    constructor(
        activity: FragmentActivity
    ) : this(activity, R.style.dialog_style)


    override fun initViewBinding(): DialogGiveAwayTipsBinding {
        return DialogGiveAwayTipsBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
        initView()
    }

    fun initView() {
        // In test mode isLunarCnSetting chooses setZh; otherwise isForeign does. Every other case
        // uses setUs, which itself splits between two URLs.
        if (Utils.isTestMode()) {
            if (Utils.isLunarCnSetting()) {
                setZh()
            } else {
                setUs()
            }
        } else {
            if (Constants.isForeign()) {
                setZh()
            } else {
                setUs()
            }
        }

        binding.tvTipsOK.setOnClickListener { v: View? ->
            dismiss()
        }
    }


    private fun setZh() {
        // The API 24+ call passes FROM_HTML_MODE_LEGACY, while the else branch uses the
        // single-argument form with identical markup.
        val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                "<font color =#4f5d73>" +
                        activity.getString(R.string.give_away_tips2) + "<br></font>" +
                        "<font color=#4f5d73><b>" + activity.getString(R.string.alretra_care_refresh17) + "</b></font><font color=#1fd1d5><a href=\"" + Constants.ALRETRA_REPLACE_SERVICE_ZH_URL + "\">" + Constants.ALRETRA_REPLACE_SERVICE_ZH_URL + "</a></font>" +
                        "<font color =#4f5d73>" + activity.getString(R.string.give_away_tips3) + "<br></font>",
                FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml(
                "<font color =#4f5d73>" +
                        activity.getString(R.string.give_away_tips2) + "<br></font>" +
                        "<font color=#4f5d73><b>" + activity.getString(R.string.alretra_care_refresh17) + "</b></font><font color=#1fd1d5><a href=\"" + Constants.ALRETRA_REPLACE_SERVICE_ZH_URL + "\">" + Constants.ALRETRA_REPLACE_SERVICE_ZH_URL + "</a></font>" +
                        "<font color =#4f5d73>" + activity.getString(R.string.give_away_tips3) + "<br></font>"
            )
        }
        // The plain parsed text is shown first. It stays if the result is not Spannable, in which
        // case no movement method is set and the link cannot be tapped.
        binding.tvGiveAwayTipsContent.text = spanned
        if (spanned is Spannable) {
            val urlSpanArray =
                spanned.getSpans(0, spanned.length, URLSpan::class.java)
            val spannableStringBuilder = SpannableStringBuilder(spanned)
            // clearSpans removes every span copied from the HTML, including the font colors and
            // bold, so the final text keeps only the clickable spans added below.
            spannableStringBuilder.clearSpans()
            for (urlSpan in urlSpanArray) {
                // 自定义点击事件
                spannableStringBuilder.setSpan(object : ClickableSpan() {
                    // Opens the fixed ZH URL from Constants rather than reading the URL held by
                    // urlSpan.
                    override fun onClick(view: View) {
                        val bundle = Bundle()
                        bundle.putString(
                            "ALRETRA_COMM_WEB_URL",
                            Constants.ALRETRA_REPLACE_SERVICE_ZH_URL
                        )
                        openActivity(CommWebActivity::class.java, bundle)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // The base call applies the default link color and underline, and both are
                        // then overridden, with the color resolved through the application
                        // context.
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(
                            AlretraDroneApplication.application,
                            R.color.color_1fd1d5
                        )
                        ds.isUnderlineText = false // 去掉下划线
                    }
                }, spanned.getSpanStart(urlSpan), spanned.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // 设置 TextView
            binding.tvGiveAwayTipsContent.movementMethod = LinkMovementMethod.getInstance() // 设置点击生效
            binding.tvGiveAwayTipsContent.text = spannableStringBuilder
        }
    }


    private fun setUs() {
        var url: String
        // The Taiwan region uses the TW URL, and every other case uses the EN URL.
        if (Constants.isForeignTaiWan()){
            url = Constants.ALRETRA_REPLACE_SERVICE_TW_URL
        }else{
            url = Constants.ALRETRA_REPLACE_SERVICE_EN_URL

        }
        val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                "<font color =#4f5d73>" +
                        activity.getString(R.string.give_away_tips2) + "<br></font>" +
                        "<font color=#4f5d73><b>" + activity.getString(R.string.alretra_care_refresh17) + "</b></font><font color=#1fd1d5><a href=\"" + url + "\">" + url + "</a></font>" +
                        "<font color =#4f5d73>" + activity.getString(R.string.give_away_tips3) + "<br></font>",
                FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml(
                "<font color =#4f5d73>" +
                        activity.getString(R.string.give_away_tips2) + "<br></font>" +
                        "<font color=#4f5d73><b>" + activity.getString(R.string.alretra_care_refresh17) + "</b></font><font color=#1fd1d5><a href=\"" + url + "\">" + url + "</a></font>" +
                        "<font color =#4f5d73>" + activity.getString(R.string.give_away_tips3) + "<br></font>"
            )
        }
        binding.tvGiveAwayTipsContent.text = spanned
        // Same rebuild as in setZh: positions come from spanned, all copied spans are cleared, and
        // only the link ranges get styling.
        if (spanned is Spannable) {
            val urlSpanArray =
                spanned.getSpans(0, spanned.length, URLSpan::class.java)
            val spannableStringBuilder = SpannableStringBuilder(spanned)
            spannableStringBuilder.clearSpans()
            for (urlSpan in urlSpanArray) {
                // 自定义点击事件
                spannableStringBuilder.setSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        val bundle = Bundle()
                        // The target is checked again at click time with isForeignTaiWan rather
                        // than reusing url. It matches the choice made above as long as that check
                        // gives the same answer.
                        if (Constants.isForeignTaiWan()){
                            bundle.putString(
                                "ALRETRA_COMM_WEB_URL",
                                Constants.ALRETRA_REPLACE_SERVICE_TW_URL
                            )
                        }else{
                            bundle.putString(
                                "ALRETRA_COMM_WEB_URL",
                                Constants.ALRETRA_REPLACE_SERVICE_EN_URL
                            )
                        }
                        openActivity(CommWebActivity::class.java, bundle)
                    }
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(
                            AlretraDroneApplication.application,
                            R.color.color_1fd1d5
                        )
                        ds.isUnderlineText = false // 去掉下划线
                    }
                }, spanned.getSpanStart(urlSpan), spanned.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // 设置 TextView
            binding.tvGiveAwayTipsContent.movementMethod = LinkMovementMethod.getInstance() // 设置点击生效
            // Replaces the plain text shown earlier with the version carrying the clickable spans.
            binding.tvGiveAwayTipsContent.text = spannableStringBuilder
        }
    }

}

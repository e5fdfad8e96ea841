/*
 * Shows one of two terms documents in a WebView, chosen by an int argument that newInstance stores
 * in the fragment's arguments. initWidget reads that argument once, sets the title, builds urlPath
 * from a base URL plus a "zh" or "en" suffix, then configures the WebView and installs its client.
 * Each onResume clears cookies and reloads urlPath, so the page starts over whenever the fragment
 * comes back. The client shows the back button only while there is history, turns mailto links
 * into an email chooser, opens outside links in the browser until the privacy policy is agreed,
 * and replaces failed pages with an inline message.
 */
package com.alretra.drone.activities.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.R
import com.alretra.drone.databinding.FragmentTermsExplainBinding
import com.alretra.drone.utils.Utils
import com.bridalor.drone.bean.CommonUrl

import java.util.regex.Matcher
import java.util.regex.Pattern

@SuppressLint(
    "CheckResult", "SetJavaScriptEnabled",
    "JavascriptInterface", "AddJavascriptInterface", "SetTextI18n"
)
class ExplainContentFragment : BaseFragment<BasePresenter, FragmentTermsExplainBinding>() {

    /**
     * Only 0 and 1 are handled; any other value leaves urlPath empty and the title unchanged.
     */
    private var type = 0
    /**
     * Built once in initWidget and loaded on every resume and by the back button; for example,
     * type 1 with isLunarSetting false gives CommonUrl.term_private + "en".
     */
    private var urlPath = ""

    override fun initPresenter(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        // If the arguments bundle is missing, the !! throws; if only the key is missing, the type
        // falls back to 0.
        type = arguments?.getInt("TERMS_EXPLAIN_TYPE", 0)!!
        when (type) {
            0 -> {
                mVBind.tvTermsExplainTitle.text = "“X-Skyfly 2 APP ”${getString(R.string.h_terms2)}"
                urlPath = CommonUrl.term_us + (if (Utils.isLunarSetting()) "zh" else "en")
            }
            1 -> {
                mVBind.tvTermsExplainTitle.text = "“X-Skyfly 2 APP ”${getString(R.string.h_terms4)}"
                urlPath = CommonUrl.term_private + (if (Utils.isLunarSetting()) "zh" else "en")
            }
        }
        // Configures the view and installs the client, so loads started from this class use these
        // settings.
        initWeb()
        // The back button does not step through history: it clears cookies, reloads the starting
        // URL and hides itself. onPageFinished shows it again once history exists.
        mVBind.imgTermsExplainBack.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                clearWebViewCache()
                mVBind.webTermsExplain.loadUrl(urlPath)
                mVBind.imgTermsExplainBack.visibility = View.GONE
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Clearing cookies before every reload means each resume fetches the document with no
        // cookies left from earlier visits.
        clearWebViewCache()
        mVBind.webTermsExplain.loadUrl(urlPath)
    }


    override fun onDestroyView() {
        // Drops the static reference kept by newInstance so the companion does not hold this
        // fragment after its view is gone; onDestroy clears it again.
        mContentFragment = null
        super.onDestroyView()
    }


    override fun onDestroy() {
        super.onDestroy()
        mContentFragment = null
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initWeb() {
        val settings = mVBind.webTermsExplain.settings  //web设置

        // Images are off for the first load only; onPageFinished switches them back on once a page
        // completes.
        mVBind.webTermsExplain.settings.loadsImagesAutomatically = false
        mVBind.webTermsExplain.settings.userAgentString = "android"

        settings.javaScriptEnabled = true
        settings.domStorageEnabled = false
        mVBind.webTermsExplain.requestFocus()
        mVBind.webTermsExplain.isHorizontalScrollBarEnabled = false
        mVBind.webTermsExplain.isVerticalScrollBarEnabled = false
        mVBind.webTermsExplain.setVerticalScrollbarOverlay(false)
        mVBind.webTermsExplain.setHorizontalScrollbarOverlay(false)
        mVBind.webTermsExplain.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        settings.defaultTextEncodingName = "UTF-8"
        settings.cacheMode = WebSettings.LOAD_NO_CACHE//不允许web使用缓存
        // Works together with useWideViewPort and loadWithOverviewMode below to start the page
        // fitted to the view width.
        mVBind.webTermsExplain.setInitialScale(1)
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false // 隐藏原生的缩放控件
        settings.displayZoomControls = false // 隐藏原生的缩放控件
        settings.blockNetworkImage = false
        settings.useWideViewPort = true //自适应屏幕大小
        settings.loadWithOverviewMode = true
        settings.databaseEnabled = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        settings.setSupportMultipleWindows(false)
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowFileAccess = false
        settings.textZoom = 100 //页面文字大小


        mVBind.webTermsExplain.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // The back button is visible only while the WebView has an earlier page to return
                // to.
                if (mVBind.webTermsExplain.canGoBack()) {
                    mVBind.imgTermsExplainBack.visibility = View.VISIBLE
                } else {
                    mVBind.imgTermsExplainBack.visibility = View.GONE
                }

                // This undoes the image switch-off made in initWeb; after the first page it is
                // already true, so nothing changes.
                if (!mVBind.webTermsExplain.settings.loadsImagesAutomatically) {
                    mVBind.webTermsExplain.settings.loadsImagesAutomatically = true
                }
                mVBind.webTermsExplain.settings.blockNetworkImage = false
                // The injected script runs after every finished page and sets the body height to
                // the window's inner height in pixels.
                mVBind.webTermsExplain.loadUrl("javascript:(function(){document.getElementsByTagName('body')[0].style.height= window.innerHeight+'px';})()")

                super.onPageFinished(view, url)
            }

            // A failing mailto URL becomes an email chooser if the address passes the pattern. Any
            // other failure replaces the page with an inline message.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                if (failingUrl.contains("mailto:")) {
                    val address = failingUrl.replace("mailto:", "")
                    val pattern: Pattern = Pattern.compile("^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$")
                    val matcher: Matcher = pattern.matcher(address)
                    if (matcher.matches()) {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "plain/text"
                        val emails = arrayOf(address)
                        intent.putExtra(Intent.EXTRA_EMAIL, emails)
                        intent.putExtra(Intent.EXTRA_SUBJECT, "")
                        intent.putExtra(Intent.EXTRA_TEXT, "")
                        // Subject and body are empty, so only the recipient is filled in; the
                        // chooser has an empty title.
                        startActivity(Intent.createChooser(intent, ""))
                    }
                } else {
                    // A null base URL and history URL are passed, and this message takes the place
                    // of the failed page.
                    view.loadDataWithBaseURL(null, "<div align=\"center\"><br>" + "<span style=\"color:#242424;display:block;padding-top:50px\">Data loading failure,please check network...</span>" + "</div>", "text/html", "utf-8", null)
                }

            }

            // Every SSL error opens a dialog, and the load waits for the user's choice: "continue"
            // calls proceed and "cancel" calls cancel, each then closing the dialog.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                val dialog = CommonDialog.BuilderType(requireActivity())
                        .setDialogType(CommonDialog.TITLE_TIPS)
                        .setTitle(R.string.warm_tip)
                        .setContent(R.string.notification_error_ssl_cert_invalid)
                        .setLeftButton("continue") { d, w ->
                            handler.proceed() // 接受证书
                            d.dismiss()
                        }
                        .setRightButton("cancel") { d, w ->
                            handler.cancel() // 取消证书
                            d.dismiss()
                        }
                        .setDisListener { }
                        .build()
                try {
                    // The dialog is shown only while the host activity is not finishing. If the
                    // fragment is detached, activity!! throws, and that error, like a failed show,
                    // is caught below.
                    if (!activity!!.isFinishing) {
                        dialog.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                // Until the privacy policy is agreed, http and https links outside the checked
                // host return true and open in the default browser instead. Other schemes return
                // false and load in place. After agreement, or for that host, only mailto is
                // handled here.
                return if (!Utils.isAgreePrivacyPolicy() && !url.contains("https://app.vendor.example")) {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        //用默认浏览器打开
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        view!!.context.startActivity(intent)
                        true
                    } else {
                        false
                    }
                } else {
                    if (url.contains("mailto:")) {
                        val address = url.replace("mailto:", "")
                        val pattern: Pattern =
                                Pattern.compile("^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$")
                        val matcher: Matcher = pattern.matcher(address)
                        if (matcher.matches()) {
                            val intent = Intent(Intent.ACTION_SEND)
                            intent.type = "plain/text"
                            val emails = arrayOf(address)
                            intent.putExtra(Intent.EXTRA_EMAIL, emails)
                            intent.putExtra(Intent.EXTRA_SUBJECT, "")
                            intent.putExtra(Intent.EXTRA_TEXT, "")
                            startActivity(Intent.createChooser(intent, ""))
                        }
                        // A mailto URL is always consumed, even when the address fails the
                        // pattern, so the WebView never tries to open it.
                        return true
                    }
                    // The default implementation returns false, so the WebView loads the URL
                    // itself.
                    super.shouldOverrideUrlLoading(view, request)
                }
            }

        }


    }

    fun clearWebViewCache() {
        // removeAllCookie clears every WebView cookie in the app process, not only those of this
        // document's site.
        CookieSyncManager.createInstance(context)
        CookieManager.getInstance().removeAllCookie()
    }

    companion object {

        /**
         * Holds the most recent instance; each newInstance call replaces it, and onDestroyView and
         * onDestroy clear it.
         */
        private var mContentFragment: ExplainContentFragment? = null
        /**
         * Always returns a new, non-null fragment, despite the nullable return type.
         */
        fun newInstance(type: Int): ExplainContentFragment? {
            mContentFragment = ExplainContentFragment()
            val bundle = Bundle()
            bundle.putInt("TERMS_EXPLAIN_TYPE", type)
            mContentFragment!!.arguments = bundle
            return mContentFragment
        }
    }
}

/*
 * Shows a PDF from a URL in a swipeable pager. The title and URL come from intent extras, the
 * pager is inserted as the first child of remotePdfRoot, and a label follows the selected page. An
 * empty URL shows the empty state instead, and on destroy the pager's adapter is closed.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.databinding.ActPdfViewBinding
import com.alretra.drone.utils.Constants
import es.voghdev.pdfviewpager.library.PDFViewPager
import es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter

open class PdfViewActivity: BaseActivity<BasePresenter, ActPdfViewBinding>() {
    private var pdfViewPager: PDFViewPager? = null
    private var title:String = ""
    private var mUrl:String = ""

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        val intent = intent
        // Both extras are force-unwrapped, so opening this screen without them throws.
        title = intent?.getStringExtra(Constants.PDF_DATA_TITLE)!!
        mUrl = intent?.getStringExtra(Constants.PDF_DATA_URL)!!
        initTitle()

        setLoadSir(mVBind.remotePdfRoot)

        if (!TextUtils.isEmpty(mUrl)) {
            showContent()
            pdfViewPager = PDFViewPager(mBContext,mUrl)
            mVBind.tvPageView.text = "第 1 页"
            pdfViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    // position starts at zero, so the first page is labelled 1.
                    mVBind.tvPageView.text = "第 " + (position+1) + " 页"
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            // Index 0 makes the pager the first child, so the other children of remotePdfRoot draw
            // over it.
            mVBind.remotePdfRoot.addView(pdfViewPager,0)
        } else {
            showEmpty()
        }
    }

    private fun initTitle() {
        mVBind.ntbPdfView.setNtbWhiteBg(true)
        if (!TextUtils.isEmpty(title)) {
            mVBind.ntbPdfView.setTitleText(title)
        } else {
            mVBind.ntbPdfView.setTitleText("")
        }
        mVBind.ntbPdfView.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // A pager exists only when the URL was non-empty, so the adapter is closed only in that
        // case.
        pdfViewPager?.apply {
            val basePDFPagerAdapter = adapter as BasePDFPagerAdapter
            basePDFPagerAdapter.close()
        }
    }
}

// Stand-in for PDFViewPager (es.voghdev.pdfviewpager), which no registry serves: a ViewPager that
// shows the pages of a local PDF file through a BasePDFPagerAdapter.
package es.voghdev.pdfviewpager.library;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter;

public class PDFViewPager extends ViewPager {
    public PDFViewPager(Context context, String pdfPath) {
        super(context);
        setAdapter(new BasePDFPagerAdapter(context, pdfPath));
    }
}

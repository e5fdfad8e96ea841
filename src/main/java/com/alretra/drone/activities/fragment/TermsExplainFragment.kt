/*
 * Shows the terms and privacy explanation as two tabbed pages of ExplainContentFragment in a view
 * pager, opening on the second page. The decline button opens a tips dialog whose right button
 * finishes the host activity. The agree button stores the agreement flag in shared preferences,
 * clears the web view cache of both pages, then calls the callback given to newInstance. The
 * callback sits in a companion field, so a later newInstance call replaces it for every instance.
 */
package com.alretra.drone.activities.fragment

import android.content.DialogInterface
import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.base.TabStateFragmentAdapter
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.Constants
import com.briverel.hubsanlib.commonutils.SharePerUtils
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.R
import com.alretra.drone.activities.helpers.JumpCallBack
import com.alretra.drone.databinding.DialogTermsExplainBinding

class TermsExplainFragment : BaseFragment<BasePresenter, DialogTermsExplainBinding>() {


    /**
     * Kept after initWidget so the agree click can clear this page's web view cache; null until
     * initWidget runs.
     */
    private var termContentFragment: ExplainContentFragment? = null

    private var privateContentFragment: ExplainContentFragment? = null

    companion object {
        private var mFragment: TermsExplainFragment? = null
        /**
         * Not cleared in onDestroyView or onDestroy, so it stays set until the next newInstance
         * call.
         */
        private var mCallBack: JumpCallBack? = null

        /**
         * Creates a new fragment and keeps [callback] for the agree action.
         */
        fun newInstance(callback: JumpCallBack): TermsExplainFragment {
            mFragment = TermsExplainFragment()
            mCallBack = callback
            return mFragment!!
        }
    }

    override fun onDestroyView() {
        mFragment = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mFragment = null
    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        val items = ArrayList<String>()
        val fragments = ArrayList<BaseFragment<*, *>>()
        // Titles and pages are added in matching order, so tab 0 is the h_terms2 title over page
        // type 0 and tab 1 is the h_terms4 title over page type 1.
        items.add(context.getString(R.string.h_terms2))
        termContentFragment = ExplainContentFragment.newInstance(
            0
        )
        fragments.add(termContentFragment!!)
        items.add(context.getString(R.string.h_terms4))
        privateContentFragment = ExplainContentFragment.newInstance(
            1
        )
        fragments.add(privateContentFragment!!)
        mVBind.vpTermsExplain.adapter = TabStateFragmentAdapter(childFragmentManager, fragments, lifecycle)
        // With the limit equal to the page count (2), both pages stay created while the user
        // switches tabs.
        mVBind.vpTermsExplain.offscreenPageLimit = fragments.size
        // Opens on index 1 without animation; the tab strip is set to the same index below so the
        // highlight matches the page.
        mVBind.vpTermsExplain.setCurrentItem(1, false)
        mVBind.tabTermsExplain.setTabWidthPx(context.resources.getDimension(R.dimen.dp150))
        mVBind.tabTermsExplain.setViewPager(mVBind.vpTermsExplain, items)
        mVBind.tabTermsExplain.currentTab = 1
        mVBind.tvConsiderForNow.setOnClickListener( object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View){
                // Left button only dismisses; right button finishes the activity without saving
                // the agreement flag, so the terms appear again next time.
                CommonDialog.BuilderType(requireActivity())
                    .setDialogType(CommonDialog.TIPS)
                    .setContent("\n" + getString(R.string.terms_explain2) + "\n")
                    .setLeftButton(resources.getString(R.string.cancel)) { di: DialogInterface, i: Int -> //Left click event
                        di.dismiss()
                    }
                    .setRightButton(resources.getString(R.string.update_tips5)
                    ) { di: DialogInterface, i: Int ->
                        activity!!.finish()
                    }
                    .setDisListener { di: DialogInterface? -> //nothing to do on dismiss
                    }.build().apply {
                        // The dialog is shown only while the activity is not finishing.
                        if (!activity!!.isFinishing){
                            this.show()
                        }
                    }
            }
        } )
        mVBind.tvYetTermsExplain.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                //Save agreement records
                SharePerUtils.setSharedBoolean(Constants.AGREE_PRIVACY_PERMISSIONS, true)
                //Clear embedded web page cache
                termContentFragment?.clearWebViewCache()
                privateContentFragment?.clearWebViewCache()
                // Called after the flag is saved, so whatever runs next already sees the
                // agreement; if newInstance was never called the callback is null and nothing
                // happens.
                mCallBack?.onJump()
            }
        })
    }

}

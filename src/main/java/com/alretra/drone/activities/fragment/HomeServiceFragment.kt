/*
 * Hosts two child pages in a pager under a two-tab header: page 0 is a FaqServiceFragment and page
 * 1 is a FaqsFlySchoolFragment. initWidget does nothing; setup happens in init, which callers must
 * invoke after the view binding exists, and which runs only once. Tab clicks set currentPosition,
 * and setTitleSelectView then styles the header from it and moves the pager. Swiping is turned
 * off, so the tabs are the only way to change page.
 */
package com.alretra.drone.activities.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.base.TabStateFragmentAdapter
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.R
import com.alretra.drone.databinding.FragmentHomeServiceBinding
import com.alretra.drone.flysch.fragment.FaqsFlySchoolFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils

class HomeServiceFragment : BaseFragment<BasePresenter, FragmentHomeServiceBinding>() {

    /**
     * Set by the first init that gets past the guard and never reset, so later calls return at
     * once.
     */
    private var hasInit = false

    private var mFaqServiceFragment: FaqServiceFragment? = null
    private var mFaqsFlySchoolFragment: FaqsFlySchoolFragment? = null
    private val fragments = java.util.ArrayList<BaseFragment<*, *>>()

    /**
     * 0 selects the first tab and 1 the second; the value starts at 1 and initViewPager sets it
     * back to 1.
     */
    private var currentPosition = 1

    private var isDeveloperMode: Boolean = false
    private var isDeveloperTest: Boolean = false


    override fun initPresenter(): BasePresenter? {
        return null
    }

    override fun onInvisible() {
        // Hides the keyboard when the fragment becomes invisible; the cast throws if the context
        // is not an Activity.
        Utils.hideSoftKeyboard(context as Activity)
    }

    override fun initWidget() {

    }

    fun init() {
        // A call made before binding returns without setting hasInit, so a later call can still
        // complete the setup.
        if (hasInit || mVBind == null) {
            return
        }
        hasInit = true
        initBar(mVBind.newHomeServiceRoot)

        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)

        mVBind.layoutOnlineService.setOnClickListener(onClick)
        mVBind.layoutServiceQuestion.setOnClickListener(onClick)
        mVBind.ivOnlineService.setOnClickListener(onClick)

        if (Constants.isForeign()) {
            mVBind.ivOnlineService.setVisibility(View.GONE)
        } else {
            mVBind.ivOnlineService.setVisibility(View.GONE)
        }

        initKfHelper()

        initViewPager()

        setTitleSelectView()
    }

    private fun initViewPager() {
        // Clearing first stops repeated calls from adding pages twice; the order of adds fixes
        // each page's pager index.
        fragments.clear()
        mFaqServiceFragment = FaqServiceFragment.newInstance()
        fragments.add(mFaqServiceFragment!!)
        mFaqsFlySchoolFragment = FaqsFlySchoolFragment.newInstance()
        fragments.add(mFaqsFlySchoolFragment!!)
        currentPosition = 1
        mVBind.novpNewHomeService.setAdapter(
                TabStateFragmentAdapter(
                        childFragmentManager,
                        fragments, lifecycle
                )
        )
        // With a limit of 2, both pages stay created, so switching tabs does not rebuild them.
        mVBind.novpNewHomeService.offscreenPageLimit = fragments.size
        mVBind.novpNewHomeService.currentItem = currentPosition
        // With swiping off, the pager changes page only through currentItem.
        mVBind.novpNewHomeService.setUserInputEnabled(false)

    }

    override fun onDestroy() {
        // Drops the static reference kept by newInstance.
        mFragment = null
        super.onDestroy()
    }


    private val onClick = View.OnClickListener { view ->
        if (AntiShake.check(view.id)) {
            return@OnClickListener
        }
        when (view.id) {
            R.id.layoutOnlineService -> {
                currentPosition = 0
                setTitleSelectView()
            }
            R.id.layoutServiceQuestion -> {
                currentPosition = 1
                setTitleSelectView()
            }
            R.id.ivOnlineService -> {
            }
        }
    }

    fun gotoLogin() {
        openActivity(Utils.loginActivityClass())
    }

    companion object {

        private var mFragment: HomeServiceFragment? = null

        @JvmStatic
        fun newInstance(): HomeServiceFragment? {
            mFragment = HomeServiceFragment()
            val bundle = Bundle()
            mFragment!!.arguments = bundle
            return mFragment
        }
    }

    /**
     * For example, position 0 selects and bolds tvOnlineService, shows its underline, unselects
     * the other tab, hides its underline and moves the pager to page 0.
     */
    private fun setTitleSelectView() {
        mVBind.layoutOnlineService.visibility = View.VISIBLE
        mVBind.tvOnlineService.isSelected = currentPosition == 0
        mVBind.tvOnlineService.paint.isFakeBoldText = currentPosition == 0
        mVBind.lineOnlineService.visibility = if (currentPosition == 0) View.VISIBLE else View.GONE
        mVBind.tvServiceQuestion.isSelected = currentPosition == 1
        mVBind.tvServiceQuestion.paint.isFakeBoldText = currentPosition == 1
        mVBind.lineServiceQuestion.visibility = if (currentPosition == 1) View.VISIBLE else View.GONE
        // Tab clicks reach the pager only through this assignment.
        mVBind.novpNewHomeService.currentItem = currentPosition
    }

    private fun initCustomerServiceSDK() {
    }

    private fun setOtherParams(email: String, user: String) {
    }

    private fun initKfHelper() {
    }
}

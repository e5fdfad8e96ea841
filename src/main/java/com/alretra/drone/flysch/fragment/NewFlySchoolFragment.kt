/*
 * Hosts a fly-school screen with three pages (recommend, course and manuals child fragments) in a
 * pager whose page changes only through header taps. Setup waits until something outside calls
 * init(), which runs once and posts its work to the root view so the bound views exist. It then
 * builds the pager and styles the header. Each tap sets currentPosition, and setTitleSelectView
 * brings the header highlight and the pager page in line with it. Jzvd videos are released
 * whenever the fragment pauses or becomes invisible.
 */
package com.alretra.drone.flysch.fragment

import android.os.Bundle
import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.base.TabStateFragmentAdapter
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.R
import com.alretra.drone.databinding.FragmentNewFlySchoolBinding
import com.alretra.drone.flysch.utils.videoview.Jzvd

class NewFlySchoolFragment:BaseFragment<BasePresenter, FragmentNewFlySchoolBinding>() {

    companion object{
        /**
         * Holds the most recent instance built by newInstance. onDestroy clears it.
         */
        @JvmStatic private var mFragment:NewFlySchoolFragment? = null
        @JvmStatic fun newInstance():NewFlySchoolFragment{
            mFragment = NewFlySchoolFragment().apply {
                arguments = Bundle().apply {
                }
            }
            return mFragment!!
        }
    }

    /**
     * Selected tab index, 0 to 2. It matches the order in which the child fragments are added to
     * the pager.
     */
    private var currentPosition = 0

    private var mRecommendFragment: RecommendFlySchoolFragment?=null
    private var mCourseFragment:CourseFlySchoolFragment?=null
    private var mManualsFragment:ManualsFlySchoolFragment?=null

    private val fragments=ArrayList<BaseFragment<*,*>>()

    /**
     * Set before the posted work runs, so a second init call made before the post fires still
     * returns early.
     */
    private var hasInit=false

    override fun initPresenter(): BasePresenter? {
        return null
    }

    override fun initWidget() {
    }

    fun init(){
        if (!hasInit){
            hasInit=true
            mVBind?.run {
                // Posting defers the listener and pager setup to a later pass of the main thread's
                // message queue.
                newFlySchoolRoot.post {

                    initBar(mVBind.newFlySchoolRoot)
                    mVBind.layoutFlySchoolRecommend.apply {
                        setOnClickListener(onClick)
                    }
                    mVBind.layoutFlySchoolCourse.apply{
                        setOnClickListener(onClick)
                    }
                    mVBind.imgFlySchoolDown.apply {
                        setOnClickListener(onClick)
                    }

                    initViewPager()

                    setTitleSelectView()
                }
            }
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    private fun initViewPager() {
        // The existing children are reused only if all three exist and none is added yet. If any
        // is already added, nothing changes. If any is null, all three are rebuilt.
        if (null!=mRecommendFragment&&null!=mCourseFragment&&null!=mManualsFragment){
            if (!mRecommendFragment!!.isAdded){
                if (!mCourseFragment!!.isAdded){
                    if (!mManualsFragment!!.isAdded){
                        fragments.clear()
                        fragments.add(mRecommendFragment!!)
                        fragments.add(mCourseFragment!!)
                        fragments.add(mManualsFragment!!)
                        mVBind.novpNewFlySchool.adapter=TabStateFragmentAdapter(childFragmentManager,fragments,lifecycle)
                        // Swiping is turned off, so the header taps in onClick are the only way to
                        // change page.
                        mVBind.novpNewFlySchool.isUserInputEnabled=false
                    }
                }
            }
        }else{
            fragments.apply {
                clear()
                mRecommendFragment= RecommendFlySchoolFragment.newInstance().also { add(it) }
                mCourseFragment= CourseFlySchoolFragment.newInstance().also { add(it) }
                mManualsFragment=ManualsFlySchoolFragment.newInstance().also { add(it) }
            }
            mVBind.novpNewFlySchool.adapter=TabStateFragmentAdapter(childFragmentManager,fragments,lifecycle)
            mVBind.novpNewFlySchool.isUserInputEnabled=false
        }
    }

    override fun onInvisible() {
        // Stops any playing video once the fragment is hidden.
        Jzvd.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    private val onClick=View.OnClickListener{
        // Repeated taps caught by AntiShake are dropped.
        if (AntiShake.check(it.id)) return@OnClickListener
        when(it.id){
            R.id.layoutFlySchoolRecommend->{
                currentPosition = 0
                setTitleSelectView()
            }
            R.id.layoutFlySchoolCourse->{
                currentPosition = 1
                setTitleSelectView()
            }
            // The image view serves as the third tab, the manuals page.
            R.id.imgFlySchoolDown->{
                currentPosition = 2
                setTitleSelectView()
            }

        }
    }



    override fun onDestroy() {
        mFragment = null
        super.onDestroy()
    }

    /**
     * Example: with currentPosition 1, the course text is selected and bold, its underline is
     * shown, the recommend underline is GONE, the image is unselected and the pager moves to page
     * 1. The third tab only toggles its selected state.
     */
    private fun setTitleSelectView() {
        mVBind.tvFlySchoolRecommend.isSelected = currentPosition == 0
        mVBind.tvFlySchoolRecommend.paint.isFakeBoldText = currentPosition == 0
        mVBind.lineFlySchoolRecommend.visibility = if (currentPosition == 0) View.VISIBLE else View.GONE

        mVBind.tvFlySchoolCourse.isSelected = currentPosition == 1
        mVBind.tvFlySchoolCourse.paint.isFakeBoldText = currentPosition == 1
        mVBind.lineFlySchoolCourse.visibility = if (currentPosition == 1) View.VISIBLE else View.GONE

        mVBind.imgFlySchoolDown.isSelected=currentPosition == 2

        mVBind.novpNewFlySchool.setCurrentItem(currentPosition)

    }
}

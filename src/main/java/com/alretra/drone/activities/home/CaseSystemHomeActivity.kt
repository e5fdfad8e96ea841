/*
 * Hosts the case system's two pages, inquiry at position 0 and declaration at position 1, in a
 * ViewPager2 that cannot be swiped, so the two header tabs are the only way to switch.
 * currentPosition holds the chosen page: onClick sets it, and setTitleSelectView copies it into
 * the tab highlight, the underline and the pager's current item. The activity also forwards
 * onActivityResult to one registered MyActivityResult and runs the image-permission requests whose
 * listeners target the declaration fragment. That fragment only exists after initViewPager has
 * run.
 */
package com.alretra.drone.activities.home

import android.Manifest
import android.content.Intent
import android.view.View

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.base.TabStateFragmentAdapter
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.R
import com.alretra.drone.activities.fragment.CaseDeclarationFragment
import com.alretra.drone.activities.fragment.CaseInquiryFragment
import com.alretra.drone.activities.fragment.ImagePickCameraPermissionListener
import com.alretra.drone.activities.fragment.ImagePickPermissionListener
import com.alretra.drone.databinding.ActivityCaseSystemHomeBinding

class CaseSystemHomeActivity : BaseActivity<BasePresenter,ActivityCaseSystemHomeBinding>() {

    /**
     * Order matters: index 0 is inquiry and index 1 is declaration, matching the values of
     * currentPosition.
     */
    private val fragments = ArrayList<BaseFragment<*, *>>()
    private var caseInquiryFragment : CaseInquiryFragment? = null
    private var caseDeclarationFragment : CaseDeclarationFragment? = null
    private var currentPosition = 0
    /**
     * Holds a single receiver; each call to setMyActivityResultLis replaces the previous one.
     */
    var mActivityResult: MyActivityResult? =null

    override fun initWidget() {
        //沉浸式状态栏
        initBar(mVBind.caseSystemHomeRoot)
        initTitle()
        initViewPager()
        // Reset after the pager already opened page 0; setTitleSelectView then brings the header
        // in line with it.
        currentPosition = 0
        setTitleSelectView()
        mVBind.layoutOnlineService.setOnClickListener(onClick)
        mVBind.layoutServiceQuestion.setOnClickListener(onClick)
    }

    //初始化标题
    private fun initTitle() {
        mVBind.tvTitle.text = getString(R.string.case_system_declaration_and_inquiry)
        mVBind.rlBack.setOnClickListener(onClick)
    }

    //初始化ViewPager
    private fun initViewPager() {
        // Cleared so that another call does not add the pages a second time.
        fragments.clear()
        caseInquiryFragment = CaseInquiryFragment.newInstance()
        fragments.add(caseInquiryFragment!!)

        // Gets this activity so that it can reach the permission requests below.
        caseDeclarationFragment = CaseDeclarationFragment.newInstance(this)
        fragments.add(caseDeclarationFragment!!)

        mVBind.novpNewHomeService.adapter = TabStateFragmentAdapter(this.supportFragmentManager, fragments, this.lifecycle)
        // A limit equal to the page count keeps both pages alive, so switching tabs does not
        // rebuild them.
        mVBind.novpNewHomeService.offscreenPageLimit = fragments.size
        mVBind.novpNewHomeService.currentItem = currentPosition
        // With swiping off, the page changes only through the tab clicks.
        mVBind.novpNewHomeService.isUserInputEnabled = false
    }

    //设置选择Title
    private fun setTitleSelectView() {
        mVBind.layoutOnlineService.visibility = View.VISIBLE
        // Example: with position 1, the question tab is selected and bold with its underline
        // shown, the online tab is plain with its underline gone, and the pager shows page 1.
        mVBind.tvOnlineService.isSelected = currentPosition == 0
        mVBind.tvOnlineService.paint.isFakeBoldText = currentPosition == 0
        mVBind.lineOnlineService.visibility= if (currentPosition == 0) View.VISIBLE else View.GONE

        mVBind.tvServiceQuestion.isSelected = currentPosition == 1
        mVBind.tvServiceQuestion.paint.isFakeBoldText = currentPosition == 1
        mVBind.lineServiceQuestion.visibility = if (currentPosition == 1) View.VISIBLE else View.GONE

        mVBind.novpNewHomeService.currentItem = currentPosition
    }




    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, false)
    }


    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * Clicks that AntiShake.check flags for the same view id are dropped.
     */
    private val onClick = View.OnClickListener { v : View->
        if (AntiShake.check(v.id)) return@OnClickListener
        when(v.id){
            R.id.rlBack -> finish()
            R.id.layoutOnlineService -> { //切换到案例查询
                currentPosition = 0
                setTitleSelectView()
            }

            R.id.layoutServiceQuestion -> { //切换到案例申报
                currentPosition = 1
                setTitleSelectView()
            }
        }
    }


    /**
     * Runs after super; with no receiver registered, the result goes no further.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (mActivityResult != null) {
            mActivityResult!!.myOnActivityResult(requestCode, resultCode, data)
        }
    }

    // After the camera grant on the declaration page: asks for the photos (API 33+), then opens
    // the image picker for the declaration.
    fun requestMediaImagesPermission() {
        // Throws if it is called before initViewPager has created the declaration fragment.
        PermissionReq.with(this).permissions(Manifest.permission.READ_MEDIA_IMAGES)
            .result(ImagePickCameraPermissionListener(caseDeclarationFragment!!)).request()
    }

    // The same below API 33, where the photos are read through the storage permissions.
    fun requestBelow33MediaImagesPermission() {
        // The spread operator passes the permission array as varargs.
        PermissionReq.with(this).permissions(*storageBELOW33Permissions)
            .result(ImagePickPermissionListener(caseDeclarationFragment!!)).request()
    }

    fun setMyActivityResultLis(myActivityResult: MyActivityResult) {
        this.mActivityResult = myActivityResult
    }

    /**
     * Implemented by whatever must see results that arrive at this activity, and registered
     * through setMyActivityResultLis.
     */
    interface MyActivityResult {
        fun myOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }
}

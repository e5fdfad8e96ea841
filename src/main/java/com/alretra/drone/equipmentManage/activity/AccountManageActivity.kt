/*
 * Shows the account screen for one device, taken from the intent, and builds its tabs once two
 * server replies are back. First the presenter fetches device details by serial number. On that
 * first load the reply starts a service check, and its reply calls initTab to build one or two
 * fragments in a ViewPager2. Each DeviceBus event fetches details again with isRefresh true, which
 * only passes the new device to the fragments that already exist. The `device` field is shared
 * state: its serial_number is sent with every request, and the fragments are built from it.
 */
package com.alretra.drone.equipmentManage.activity

import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.base.TabStateFragmentAdapter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityAccountManageBinding
import com.alretra.drone.equipmentManage.bean.DeviceBus
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.fragment.AccountInfoFragment
import com.alretra.drone.equipmentManage.fragment.ValueAddServiceFragment
import com.alretra.drone.equipmentManage.mvp.contract.AccountManageContract
import com.alretra.drone.equipmentManage.mvp.presenterImpl.AccountManagePresenterImpl
import com.alretra.drone.utils.Constants
import com.bridalor.drone.AlretraDrone

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AccountManageActivity : BaseActivity<AccountManagePresenterImpl, ActivityAccountManageBinding>(),
    AccountManageContract.View {

    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var mAccountInfo: AccountInfoFragment? = null
    private var fragmentList = arrayListOf<BaseFragment<*, *>>()
    private var mAdapters: TabStateFragmentAdapter? = null
    private var currentPosition = 0
    /**
     * Starts empty and is replaced in initWidget. A details reply with code 100 replaces it again;
     * other replies keep the last value.
     */
    private var device = MyEquipment()
    private var mValueAddService: ValueAddServiceFragment? = null

    override fun initPreData(): AccountManagePresenterImpl {
        return AccountManagePresenterImpl(this)
    }

    override fun initWidget() {
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app?.drone
        // The screen needs the "AIRBEAN" extra; without it this line throws a NullPointerException
        // from `!!`.
        device = intent?.getParcelableExtra<MyEquipment>("AIRBEAN")!!


        initTitle()

        setLoadSir(mVBind.llAccountManageRoot)
        showLoading()
        // false marks the first load, so the reply goes on to the service check and the tab build.
        getDeviceData(false)

        // Each DeviceBus event starts a refresh on the main thread. A refresh never rebuilds tabs;
        // it only updates the existing fragments.
        addSubscription(
            RxBus.getDefault().toObservableSticky(DeviceBus::class.java).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // No request is sent once the activity is finishing.
                    if (!isFinishing) {
                        getDeviceData(true)
                    }
                }
        )
    }

    /**
     * A retry repeats the first-load path, including the spinner.
     */
    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        showLoading()
        getDeviceData(false)
    }

    private fun getDeviceData(isRefresh: Boolean) {
        val builder = FormBodys.Builder()
        builder.add("sn", device.serial_number)
        // Depends on initPreData having created the presenter; `!!` throws otherwise.
        mPresenter!!.getEquipmentDetails(builder.build(), isRefresh)
    }

    private fun postCanReplaceService() {
        val builder = FormBodys.Builder()
        builder.add("sn", device.serial_number)
        mPresenter?.onCanReplaceService(builder.build())
    }

    /**
     * 初始化Title
     */
    private fun initTitle() {
        mVBind.ntbAccountManage.setNtbWhiteBg(true)
        mVBind.ntbAccountManage.setTitleText(getString(R.string.equ_text1))
        mVBind.ntbAccountManage.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }

        })
    }

    /**
     * 设置TextView被选中的样式
     */
    private fun setSelect(type: Int) {
        // 1 gives the first tab black text on white and greys the second; any other value does the
        // reverse.
        if (type == 1) {
            mVBind.accountBt.setTextColor(ContextCompat.getColor(this@AccountManageActivity, R.color.black))
            mVBind.accountBt.background =
                ContextCompat.getDrawable(this@AccountManageActivity, R.color.white)
            mVBind.accountServiceBy
                .setTextColor(
                    ContextCompat.getColor(
                        this@AccountManageActivity,
                        R.color.v2_photo_editor_tags_background
                    )
                )
            mVBind.accountServiceBy.background =
                ContextCompat.getDrawable(this@AccountManageActivity, R.color.color_f0f0f0)
        } else {
            mVBind.accountBt
                .setTextColor(
                    ContextCompat.getColor(
                        this@AccountManageActivity,
                        R.color.v2_photo_editor_tags_background
                    )
                )
            mVBind.accountBt.background =
                ContextCompat.getDrawable(this@AccountManageActivity, R.color.color_f0f0f0)
            mVBind.accountServiceBy.setTextColor(ContextCompat.getColor(this@AccountManageActivity, R.color.black))
            mVBind.accountServiceBy.background =
                ContextCompat.getDrawable(this@AccountManageActivity, R.color.white)
        }
    }

    /**
     * currentPosition is recorded here so that initTab can reopen the page that was last selected.
     */
    private val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPosition = position
            // Only positions 0 and 1 exist, so no other value changes the highlight.
            when (position) {
                0 -> {
                    setSelect(1)
                }

                1 -> {
                    setSelect(2)
                }
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    private fun initTab(isShowAddSertvice: Boolean) {
        //切换选项事件
        mVBind.accountBt.setOnClickListener {
            //第一个：账号信息
            mVBind.vpAccountManage.currentItem = 0
        }
        // When false, the second button is hidden and its fragment is not added, so the pager has
        // only page 0.
        if (isShowAddSertvice) {
            mVBind.accountServiceBy.visibility = View.VISIBLE
            mVBind.accountServiceBy.setOnClickListener {
                //第二个：增值服务
                mVBind.vpAccountManage.currentItem = 1
            }
        } else {
            mVBind.accountServiceBy.visibility = View.GONE
        }

        // The list is cleared first so that a second call to initTab does not add duplicate
        // fragments.
        fragmentList.clear()
        //账号信息
        mAccountInfo = AccountInfoFragment.newInstance(device)
        fragmentList.add(mAccountInfo!!)

        //增值服务
        if (isShowAddSertvice) {
            mValueAddService = ValueAddServiceFragment.newInstance(device)
            fragmentList.add(mValueAddService!!)
        }

        mAdapters = TabStateFragmentAdapter(supportFragmentManager, fragmentList, lifecycle)

        mVBind.vpAccountManage.adapter = mAdapters
        // The limit equals the page count, so every tab stays alive. This lets setDeviceData reach
        // both fragments during a refresh.
        mVBind.vpAccountManage.offscreenPageLimit = fragmentList.size
        // Swiping is off; pages change only through the two tab buttons.
        mVBind.vpAccountManage.isUserInputEnabled = false
        mVBind.vpAccountManage.registerOnPageChangeCallback(onPageChangeListener)
        mVBind.vpAccountManage.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        mVBind.vpAccountManage.currentItem = currentPosition
        setSelect(1)
    }


    /**
     * 获取设备信息的返回
     */
    override fun getEquipmentDetails(equipment: BaseResponseBean<MyEquipment>?, isRefresh: Boolean) {
        if (equipment != null) {
            showContent()
            // Only code 100 replaces the device. Other codes still reach showContent and the
            // branch below with the old device.
            if (equipment.code == 100) {
                equipment.data!!.let {
                    device = it
                }
            }
            //RXbus发过来的刷新，数据直接被更新
            if (isRefresh) {
                //账号信息 Fragment显示界面更新
                mAccountInfo?.let {
                    it.setDeviceData(device)
                }
                mValueAddService?.let {
                    it.setDeviceData(device)
                }
            } else {
                //首次加载，获取增值服务后再加载fragment
                postCanReplaceService()
            }
        } else {
            showContent()
            //没有获取到设备信息
            if (fragmentList.size == 0 && !TextUtils.isEmpty(device.serial_number)) {
                // A null refresh reply before any tabs exist does nothing.
                if (!isRefresh) {
                    postCanReplaceService()
                }
            } else {
                showEmptyDevice()
            }
        }
    }

    /**
     * 增值服务获取完之后再加载fragment
     */
    override fun onCanReplaceService(result: BaseResponseBean<String>?) {
        // code is null when result is null, so that case falls to the else branch.
        val code = result?.code
        if (code == 100) {
            initTab(true)
        }else{
            // The service tab is hidden only when the reply is not 100 and
            // Constants.isForeignTaiWan() returns true.
            if (!Constants.isForeignTaiWan()) {
                initTab(true)
            } else {
                initTab(false)
            }
        }
    }

    override fun showMessage(message: String?, method: String?) {
        // Every presenter message shows a toast and ends the loading state before the method name
        // is checked.
        showShortToast(message)
        showContent()
        // A null method name throws here because of `!!`; the getEquipmentDetails case adds
        // nothing past the toast.
        when (method!!) {
            "getEquipmentDetails" -> {

            }

            "onCanReplaceService" -> {
                // A failed service check falls back to the same rule as a null details reply:
                // build tabs only when none exist and a serial number is known.
                if (fragmentList.size == 0 && !TextUtils.isEmpty(device.serial_number)) {
                    if (!Constants.isForeignTaiWan()) {
                        initTab(true)
                    } else {
                        initTab(false)
                    }
                } else {
                    showEmptyDevice()
                }
            }
        }
    }

    /**
     * Shows the error text and ends the spinner but builds nothing, so the tabs stay as they were.
     */
    override fun showErrorView(msg: String?) {
        showShortToast(msg)
        showContent()
    }
}

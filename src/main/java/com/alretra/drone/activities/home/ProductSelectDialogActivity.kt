/*
 * Shows a full-screen, dialog-styled product list and reports the user's pick as a drone event.
 * initWidget drives the setup. It sizes the window, takes the drone from the application object,
 * reads two developer preference flags, and then calls initData before initList, because the
 * adapter is built from datas. Tapping a row sends its product index through the drone's event
 * notifier and closes the activity. The close button closes it without sending anything.
 */
package com.alretra.drone.activities.home

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.AdapterView
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.bean.ProductBean
import com.alretra.drone.adapters.ProductsListAdapter
import com.alretra.drone.databinding.ActivityProductSelectDialogBinding
import com.alretra.drone.databinding.ActivityProductSelectHeadBinding
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirName
import java.util.ArrayList

/**
 * Choose a product
 * */
class ProductSelectDialogActivity : BaseActivity<BasePresenter, ActivityProductSelectDialogBinding>() {

    private var isDeveloperMode = false
    private var isDeveloperTest = false
    private lateinit var app: AlretraDroneApplication
    private var drone: AlretraDrone? = null
    lateinit var adapter: ProductsListAdapter
    private lateinit var productName: Array<String>
    internal var datas = ArrayList<ProductBean>()
    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        window.attributes.windowAnimations = R.style.DialogAnimation
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app.drone
        // Both preference flags default to false when unset.
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean(
            "DEVELOPER_MODE",
            false
        )
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)
        initData()
        initList()
    }

    fun initData() {
        // Either flag alone selects the developer name and product set, so a tester gets the same
        // list as developer mode.
        val isDeveloper = isDeveloperMode || isDeveloperTest
        productName = AirName.optGetAirNameArray(mBContext, isDeveloper)
        // This replaces datas instead of filling the initial list, so the adapter must be created
        // after this call or it would keep the old empty list.
        datas = AirName.optGetAirProductArray(isDeveloper, productName)
    }

    fun initList() {
        adapter = ProductsListAdapter(this, datas)
        mVBind.productList.adapter = adapter
        val binding: ActivityProductSelectHeadBinding = ActivityProductSelectHeadBinding.inflate(layoutInflater)
        // The header takes list position 0, which moves every product row down by one.
        mVBind.productList.addHeaderView(binding.root)
        binding.tipsOne.typeface = Typeface.createFromAsset(
            assets,
            "fonts/lan_ting_hei_jian.TTF"
        )
        binding.tipsTow.typeface = Typeface.createFromAsset(
            assets,
            "fonts/lan_ting_hei_jian.TTF"
        )
        mVBind.closeSelect.setOnClickListener { v -> finish() }
        mVBind.productList.isScrollbarFadingEnabled
        mVBind.productList.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                // Position 0 is the header view, so products start at 1
                if (position > 0) {
                    // Tapping position 3 sends index 2, the third entry of datas. If drone is
                    // null, no event is sent, but the activity still finishes.
                    drone?.events?.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.ALRETRA_PRODUCT_SELECT_POSITION,
                        position - 1
                    )
                    finish()
                }
            }
    }
}

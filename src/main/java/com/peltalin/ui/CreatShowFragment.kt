/*
 * Fragment that shows a two-column grid and leads the user to pick resources. initWidget builds
 * the grid first, then wires two buttons. The back button posts an event on the default EventBus.
 * The select button requests storage permissions and opens SelectResourceActivity only once they
 * are granted, or shows a go-to-settings dialog if they are denied. The grid adapter is given a
 * new empty list, so the grid starts with no items.
 */
package com.peltalin.ui

import com.peltalin.adapter.GridRecyclerViewAdapter
import com.peltalin.bean.MainResoursEventBus
import com.peltalin.db.VideoPhoto
import com.peltalin.util.CutUtil
import com.peltalin.widgets.GridSpacingItemDecoration
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.AlretraNewCutCreatShowFragmentBinding
import com.bridalor.drone.AlretraDrone
import android.os.Build
import androidx.recyclerview.widget.GridLayoutManager
import org.greenrobot.eventbus.EventBus

//开始创作
class CreatShowFragment : BaseFragment<BasePresenter, AlretraNewCutCreatShowFragmentBinding>() {
    /**
     * The !! throws a NullPointerException when the fragment is constructed if the application
     * instance is null.
     */
    private val app: AlretraDroneApplication = AlretraDroneApplication.getInstance()!!
    private val drone:AlretraDrone  = app.drone
    override fun initPresenter(): BasePresenter? = null
    override fun initWidget() {

        addCreatVideo()

        mVBind!!.cutCreatShowBack.setOnClickListener {
            // Posts the values 2, 0 and 0, so subscribers get three boxed Ints.
            EventBus.getDefault().post(MainResoursEventBus(2, 0,  0))
        }

        mVBind!!.cutStartSelect.setOnClickListener {
            //动态权限申请,界面跳转
            val per = PermissionReq.with(this).permissions(*if (Build.VERSION.SDK_INT >= 33) storageMT33Permissions else storageBELOW33Permissions)
            per.result(object : ResultListener() {
                override fun onGranted() {
                    CutUtil.selectPhotoManagerTag = 2
                    openActivity(SelectResourceActivity::class.java)
                }

                override fun onDenied() {
                    jumpGoSetDialog()
                }

            }).request()

        }
    }

    // 跳转到设置界面的dialog
    fun jumpGoSetDialog() {
        PermissionUtil.showGoSetDialog(activity, 2)
    }


    private fun addCreatVideo(){

        mVBind!!.showCreatRecycler.layoutManager = GridLayoutManager(activity, 2)
        mVBind!!.showCreatRecycler.addItemDecoration(GridSpacingItemDecoration(2,10,true))

        val list = ArrayList<VideoPhoto>()
        mVBind!!.showCreatRecycler.adapter = GridRecyclerViewAdapter(activity, list)
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}

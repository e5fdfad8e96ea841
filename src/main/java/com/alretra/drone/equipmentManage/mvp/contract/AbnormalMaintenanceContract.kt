/*
 * Defines the three roles for querying a drone's abnormal records. The Model turns a FormBodys
 * into an Observable of AbnormalList, the Presenter starts that query and returns nothing, and the
 * View is called back with the response, which may be null.
 */
package com.alretra.drone.equipmentManage.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.alretra.drone.equipmentManage.bean.AbnormalList

import io.reactivex.Observable

/**
 * 功能：异常维护
 */
interface AbnormalMaintenanceContract {
    interface Model {
        /**
         * 查询设备异常信息
         */
        fun onInquireAbnormal(body: FormBodys): Observable<BaseResponseBean<AbnormalList>>
    }

    interface Presenter {
        /**
         * 查询设备异常信息
         */
        fun onInquireAbnormal(body: FormBodys)
    }

    interface View : BaseView {
        /**
         * 查询设备异常信息
         */
        fun onInquireAbnormal(deviceList: BaseResponseBean<AbnormalList>?)
    }
}

/*
 * Account management contract covering two independent requests: the device detail lookup and the
 * quick-replacement eligibility check. Each runs from the Presenter to the Model and back to a
 * View callback whose response may be null.
 */
package com.alretra.drone.equipmentManage.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.alretra.drone.equipmentManage.bean.MyEquipment

import io.reactivex.Observable

/**
 * 功能：账号管理
 */
interface AccountManageContract {

    interface Model {
        /**
         * 获取设备详情
         */
        fun getEquipmentDetails(body: FormBodys): Observable<BaseResponseBean<MyEquipment>>

        /**
         * 查询是否能快保服务
         */
        fun onCanReplaceService(formBodys: FormBodys ): Observable<BaseResponseBean<String>>
    }

    /**
     * The Model's getEquipmentDetails takes no isRefresh, so the Presenter has to keep the flag
     * from this call and hand it to the View's getEquipmentDetails together with the response.
     */
    interface Presenter {
        /**
         * 获取设备详情
         */
        fun getEquipmentDetails(body: FormBodys,isRefresh:Boolean)

        /**
         * 查询是否能快保服务
         */
        fun onCanReplaceService(formBodys: FormBodys)
    }

    interface View : BaseView {
        /**
         * 获取设备详情
         */
        fun getEquipmentDetails(equipment: BaseResponseBean<MyEquipment>?,isRefresh:Boolean)
        /**
         * 查询是否能快保服务
         */
        fun onCanReplaceService(result: BaseResponseBean<String>?)
    }
}

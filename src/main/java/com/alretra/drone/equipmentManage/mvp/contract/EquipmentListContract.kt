/*
 * Fetches the device list in one request. The Model returns an Observable of the whole List of
 * MyEquipment, the Presenter starts it without returning anything, and the View receives the
 * wrapped list, which may be null.
 */
package com.alretra.drone.equipmentManage.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.alretra.drone.equipmentManage.bean.MyEquipment

import io.reactivex.Observable

/**
 * 功能：设备列表
 */
interface EquipmentListContract{
    interface Model {
        /**
         * 获取设备列表
         */
        fun getEquipmentList(body: FormBodys): Observable<BaseResponseBean<List<MyEquipment>>>
    }

    interface Presenter {
        /**
         * 获取设备列表
         */
        fun getEquipmentList(body: FormBodys)

    }

    interface View:BaseView{
        /**
         * 获取设备列表
         */
        fun getEquipmentList(deviceList: BaseResponseBean<List<MyEquipment>>?)
    }
}

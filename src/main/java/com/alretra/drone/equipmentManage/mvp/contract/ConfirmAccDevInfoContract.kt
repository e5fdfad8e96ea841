/*
 * Contract for binding a user to a device. The Model turns a FormBodys into an Observable of a
 * string-typed response, the Presenter starts the request, and the View receives the result in
 * onConfirmAccDevInfo, where it may be null.
 */
package com.alretra.drone.equipmentManage.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys

import io.reactivex.Observable

/**
 * 功能：确认账号和设备信息
 */
interface ConfirmAccDevInfoContract {

    interface Model {
        /**
         * 绑定用户和设备
         */
        fun onConfirmAccDevInfo(formBodys: FormBodys): Observable<BaseResponseBean<String>>
    }

    interface Presenter {
        /**
         * 绑定用户和设备
         */
        fun onConfirmAccDevInfo(formBodys: FormBodys)
    }

    interface View : BaseView {
        /**
         * 绑定用户和设备
         */
        fun onConfirmAccDevInfo(result: BaseResponseBean<String>?)
    }
}

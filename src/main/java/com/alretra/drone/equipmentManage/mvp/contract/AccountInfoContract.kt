/*
 * Model, Presenter and View for unbinding an aircraft. The Presenter takes the same FormBodys that
 * the Model sends, and the outcome reaches the View only through onUnbindVehicle, whose
 * string-typed response may be null.
 */
package com.alretra.drone.equipmentManage.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys

import io.reactivex.Observable

/**
 * 功能：账户信息
 */
interface AccountInfoContract {
    interface Model {
        /**
         * 解绑飞行器
         */
        fun onUnbindVehicle(formBodys: FormBodys): Observable<BaseResponseBean<String>>
    }

    interface Presenter {
        /**
         * 解绑飞行器
         */
        fun onUnbindVehicle(formBodys: FormBodys)
    }

    interface View : BaseView {
        /**
         * 解绑飞行器
         */
        fun onUnbindVehicle(result: BaseResponseBean<String>?)
    }
}

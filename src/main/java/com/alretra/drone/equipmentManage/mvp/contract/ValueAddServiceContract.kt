/*
 * Contract for the value-added service's two requests: the quick-replacement eligibility check and
 * unbinding. Each is sent as a FormBodys through the Model and returned to the same-named View
 * callback.
 */
package com.alretra.drone.equipmentManage.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys

import io.reactivex.Observable

/**
 * 功能：增值服务
 */
interface ValueAddServiceContract {

    interface Model {
        /**
         * 查询是否能快保服务
         */
        fun onCanReplaceService(formBodys: FormBodys): Observable<BaseResponseBean<String>>

        /**
         * 解绑定
         */
        fun onUnBindService(formBodys: FormBodys): Observable<BaseResponseBean<String>>
    }

    interface Presenter {
        /**
         * 查询是否能快保服务
         */
        fun onCanReplaceService(formBodys: FormBodys)

        /**
         * 解绑定
         */
        fun onUnBindService(formBodys: FormBodys)
    }

    /**
     * Both callbacks take nullable string-typed responses, so the View must handle null before
     * reading the result.
     */
    interface View : BaseView {
        /**
         * 查询是否能快保服务
         */
        fun onCanReplaceService(result: BaseResponseBean<String>?)

        /**
         * 解绑定
         */
        fun onUnBindService(result: BaseResponseBean<String>?)
    }
}

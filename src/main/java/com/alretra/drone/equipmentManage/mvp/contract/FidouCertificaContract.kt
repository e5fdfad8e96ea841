/*
 * Contract for Fidou certification. The Model sends a FormBodys and yields a string-typed
 * response, the Presenter only starts the request, and the View receives the result, possibly
 * null, in onFidouCertifica.
 */
package com.alretra.drone.equipmentManage.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys

import io.reactivex.Observable

/**
 * 功能：飞豆认证
 */
interface FidouCertificaContract {

    interface Model {
        /**
         * 飞豆认证
         */
        fun onFidouCertifica(formBodys: FormBodys): Observable<BaseResponseBean<String>>
    }

    interface Presenter {
        /**
         * 飞豆认证
         */
        fun onFidouCertifica(formBodys: FormBodys)
    }

    interface View : BaseView {
        /**
         * 飞豆认证
         */
        fun onFidouCertifica(result: BaseResponseBean<String>?)
    }
}

/*
 * Declares a single cancel request for the details screen: the Presenter takes a FormBody, the
 * Model returns an Observable<CommonResponse>, and the View receives that non-null response.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.alretra.drone.alretraDrone.api.bean.CommonResponse

import io.reactivex.Observable

import okhttp3.FormBody

/**
 * 禁飞撤销申请记录-详情
 */
interface NoFlyCancelApplyDetailsContract {

    interface View : BaseView {
        fun  cancelApplyInfo(commonResponse: CommonResponse): Unit

    }

    interface Presenter {

        fun cancelApplyInfo(body: FormBody): Unit

    }

    interface Model {
        fun cancelApplyInfo(body: FormBody): Observable<CommonResponse>

    }
}

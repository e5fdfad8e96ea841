/*
 * Ties the record screen's two requests together: the Presenter takes a FormBody for each one, the
 * Model turns that body into an Observable of the server bean, and the View receives the result
 * through the method of the same name.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.alretra.drone.activities.bean.NoFlyApplyRecordBean
import com.alretra.drone.alretraDrone.api.bean.CommonResponse

import io.reactivex.Observable

import okhttp3.FormBody

/**
 * 禁飞撤销申请记录
 */
interface NoFlyCancelApplyContract {

    interface View : BaseView {
        fun  applyRecordInfo(commonResponse: NoFlyApplyRecordBean?): Unit
        fun  cancelApplyInfo(commonResponse: CommonResponse): Unit

    }

    interface Presenter {
        fun applyRecordInfo(body: FormBody): Unit
        fun cancelApplyInfo(body: FormBody): Unit

    }

    interface Model {
        fun applyRecordInfo(body: FormBody): Observable<NoFlyApplyRecordBean>
        fun cancelApplyInfo(body: FormBody): Observable<CommonResponse>

    }
}

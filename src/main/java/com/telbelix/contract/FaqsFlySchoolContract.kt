/*
 * Defines the MVP contract for FAQs: a query map goes from presenter to model, which returns a
 * paged FAQ Observable, and the view gets the page object or null.
 */
package com.telbelix.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.drone.activities.bean.FlySchPages
import com.alretra.drone.activities.bean.FlySchoolFaqs

import io.reactivex.Observable

interface FaqsFlySchoolContract {
    interface Model {
        fun onFaqsFlySchool(entityMap: Map<String, Any>): Observable<BaseResponseBean<FlySchPages<List<FlySchoolFaqs>>>>
    }

    interface View : BaseView {
        fun onFaqsFlySchool(flySchFaqsList: FlySchPages<List<FlySchoolFaqs>>?)
    }

    interface Presenter {
        fun onFaqsFlySchool(entityMap: Map<String, Any>)
    }
}

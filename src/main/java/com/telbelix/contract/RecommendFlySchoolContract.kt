/*
 * Defines the MVP contract for recommended videos: the presenter passes a query map, the model
 * returns the paged video Observable, and the view receives the page object or null.
 */
package com.telbelix.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.drone.activities.bean.FlySchPages
import com.alretra.drone.activities.bean.FlySchVideo

import io.reactivex.Observable

interface RecommendFlySchoolContract {
    interface Model {
        fun onRecommendFlySchool(entityMap: Map<String, Any>): Observable<BaseResponseBean<FlySchPages<List<FlySchVideo>>>>
    }

    interface View : BaseView {
        fun onRecommendFlySchool(flySchVideoList: FlySchPages<List<FlySchVideo>>?)
    }

    interface Presenter {
        fun onRecommendFlySchool(entityMap: Map<String, Any>)
    }
}

/*
 * Defines the MVP contract for video course categories: the presenter takes a query map, the model
 * returns the category Observable, and the view gets the list or null.
 */
package com.telbelix.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.drone.activities.bean.FlySchVideoCategory

import io.reactivex.Observable

interface CourseFlySchoolContract {
    interface Model {
        fun onCourseCategory(entityMap: Map<String, Any>): Observable<BaseResponseBean<List<FlySchVideoCategory>>>
    }

    interface View : BaseView {
        fun onCourseCategory(entityList: List<FlySchVideoCategory>?)
    }

    interface Presenter {
        fun onCourseCategory(entityMap: Map<String, Any>)
    }
}

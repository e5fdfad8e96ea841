/*
 * Defines the MVP contract for course source videos: the presenter takes a query map, the model
 * returns the paged video Observable, and the view receives the page object or null.
 */
package com.telbelix.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.drone.activities.bean.FlySchPages
import com.alretra.drone.activities.bean.FlySchVideo

import io.reactivex.Observable

interface CourseFsSourceContract {
    interface Model {
        fun onCourseFsSource(entityMap: Map<String, Any>): Observable<BaseResponseBean<FlySchPages<List<FlySchVideo>>>>
    }

    interface View : BaseView {
        fun onCourseFsSource(flySchCourseSourceList: FlySchPages<List<FlySchVideo>>?)
    }

    interface Presenter {
        fun onCourseFsSource(entityMap: Map<String, Any>)
    }
}

/*
 * Fetches the flying-school course categories by forwarding the caller's query map to the shared
 * API service and returning its Observable without subscribing to it.
 */
package com.telbelix.modelimpl

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.drone.activities.bean.FlySchVideoCategory
import com.telbelix.api.APIManager
import com.telbelix.contract.CourseFlySchoolContract

import io.reactivex.Observable

class CourseFlySchoolModelImpl : CourseFlySchoolContract.Model {
    override fun onCourseCategory(map: Map<String, Any>): Observable<BaseResponseBean<List<FlySchVideoCategory>>> {
        return APIManager.getInstance()!!.getAPIService()!!.onCourseFlySchool(map)
    }

}

/*
 * Requests one page of course videos by passing the caller's query map to the shared API service
 * and handing back the resulting Observable without subscribing to it.
 */
package com.telbelix.modelimpl

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.drone.activities.bean.FlySchPages
import com.alretra.drone.activities.bean.FlySchVideo
import com.telbelix.api.APIManager
import com.telbelix.contract.CourseFsSourceContract

import io.reactivex.Observable

class CourseFsSourceModelImpl : CourseFsSourceContract.Model {
    override fun onCourseFsSource(map: Map<String, Any>): Observable<BaseResponseBean<FlySchPages<List<FlySchVideo>>>> {
        return APIManager.getInstance()!!.getAPIService()!!.onCourseFsSource(map)
    }

}

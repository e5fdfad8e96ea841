/*
 * Requests one page of recommended videos by forwarding the query map to the shared API service
 * and returning the Observable unsubscribed; the !! calls throw if the manager or service is null.
 */
package com.telbelix.modelimpl

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.drone.activities.bean.FlySchPages
import com.alretra.drone.activities.bean.FlySchVideo
import com.telbelix.api.APIManager
import com.telbelix.contract.RecommendFlySchoolContract

import io.reactivex.Observable

class RecommendFlySchoolModelImpl : RecommendFlySchoolContract.Model{
    override fun onRecommendFlySchool(map: Map<String, Any>): Observable<BaseResponseBean<FlySchPages<List<FlySchVideo>>>> {
        return APIManager.getInstance()!!.getAPIService()!!.onRecommendFlySchool(map)
    }
}

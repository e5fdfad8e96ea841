/*
 * Requests one page of flying-school FAQ entries by passing the query map straight to the shared
 * API service, and leaves the returned Observable for the presenter to run.
 */
package com.telbelix.modelimpl

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.drone.activities.bean.FlySchPages
import com.alretra.drone.activities.bean.FlySchoolFaqs
import com.telbelix.api.APIManager
import com.telbelix.contract.FaqsFlySchoolContract

import io.reactivex.Observable

class FaqsFlySchoolModelImpl : FaqsFlySchoolContract.Model {
    override fun onFaqsFlySchool(map: Map<String, Any>): Observable<BaseResponseBean<FlySchPages<List<FlySchoolFaqs>>>> {
        return APIManager.getInstance()!!.getAPIService()!!.onFaqsFlySchool(map)
    }

}

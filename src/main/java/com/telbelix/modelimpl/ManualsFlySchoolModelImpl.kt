/*
 * Backs the manuals screen with two API calls: one fetches the drone list and one fetches manuals
 * using a caller-supplied query map, each returning the service's Observable unsubscribed.
 */
package com.telbelix.modelimpl

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.drone.activities.bean.FlySchDrone
import com.alretra.drone.activities.bean.FlySchManuals
import com.telbelix.api.APIManager
import com.telbelix.contract.ManualsFlySchoolContract

import io.reactivex.Observable

class ManualsFlySchoolModelImpl : ManualsFlySchoolContract.Model {
    /**
     * The !! on both singleton getters throws NullPointerException if either one returns null.
     */
    override fun onDroneFlySchool(): Observable<BaseResponseBean<List<FlySchDrone>>> {
        return APIManager.getInstance()!!.getAPIService()!!.onDroneFlySchool()
    }

    override fun onManualsFlySchool(map: Map<String, Any>): Observable<BaseResponseBean<List<FlySchManuals>>> {
        return APIManager.getInstance()!!.getAPIService()!!.onManualsFlySchool(map)
    }

}

/*
 * Defines the MVP contract for the manuals screen, which makes two separate requests: manuals
 * filtered by a query map, and a drone list that takes no parameters. Each model call has a
 * matching presenter trigger and view callback, and either view list may be null.
 */
package com.telbelix.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.drone.activities.bean.FlySchDrone
import com.alretra.drone.activities.bean.FlySchManuals

import io.reactivex.Observable

interface ManualsFlySchoolContract {
    interface Model {
        fun onManualsFlySchool(entityMap: Map<String, Any>): Observable<BaseResponseBean<List<FlySchManuals>>>
        fun onDroneFlySchool(): Observable<BaseResponseBean<List<FlySchDrone>>>
    }

    interface View : BaseView {
        fun onManualsFlySchool(flySchManualsList: List<FlySchManuals>?)
        fun onDroneFlySchool(flySchDroneList: List<FlySchDrone>?)
    }

    interface Presenter {
        fun onManualsFlySchool(entityMap: Map<String, Any>)
        fun onDroneFlySchool()
    }
}

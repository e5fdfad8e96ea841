/*
 * Declares the single equipment-list endpoint, reached through DeviceAPIManager.
 */
package com.alretra.drone.activities.mvp.api

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.drone.equipmentManage.bean.MyEquipment
import io.reactivex.Observable
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceAPIService {
    /**
     * The form body may be null, and the reply wraps a list of MyEquipment.
     */
    @POST("index/api/getDrone")
    fun getEquipmentList(@Body params: FormBody?): Observable<BaseResponseBean<List<MyEquipment>>>?
}

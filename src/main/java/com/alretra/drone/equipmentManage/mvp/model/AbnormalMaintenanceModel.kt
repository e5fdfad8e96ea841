/*
 * Answers the abnormal-records query by passing the form body unchanged to the shared API service;
 * the caller subscribes and picks the threads.
 */
package com.alretra.drone.equipmentManage.mvp.model

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.alretra.drone.equipmentManage.bean.AbnormalList
import com.alretra.drone.equipmentManage.mvp.api.APIManager
import com.alretra.drone.equipmentManage.mvp.contract.AbnormalMaintenanceContract

import io.reactivex.Observable

/**
 * @describe：异常申请Model层实现类
 */
class AbnormalMaintenanceModel  : AbnormalMaintenanceContract.Model {


    override fun onInquireAbnormal(body: FormBodys): Observable<BaseResponseBean<AbnormalList>> {
        // Throws NullPointerException when the manager instance or its service is still null.
        return APIManager.instance!!.getAPIService()!!.onInquireAbnormal(body)
    }
}

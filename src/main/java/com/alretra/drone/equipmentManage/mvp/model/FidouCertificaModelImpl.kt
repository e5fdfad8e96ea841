/*
 * Submits the FidouCertifica form through the shared API service's account-info request and hands
 * back that Observable; a null APIManager instance or service makes the call throw.
 */
package com.alretra.drone.equipmentManage.mvp.model

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.alretra.drone.equipmentManage.mvp.api.APIManager
import com.alretra.drone.equipmentManage.mvp.contract.FidouCertificaContract

import io.reactivex.Observable

class FidouCertificaModelImpl : FidouCertificaContract.Model {
    override fun onFidouCertifica(formBodys: FormBodys): Observable<BaseResponseBean<String>> {
        return APIManager.instance!!.getAPIService()!!.onAccountInfo(formBodys)
    }
}

/*
 * Implements the Model by forwarding each call unchanged to the service obtained from the
 * APIManager singleton. Every method simply returns that service's Observable and subscribes to
 * nothing.
 */
package com.alretra.drone.activities.mvp.model

import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.alretra.drone.activities.mvp.api.APIManager
import com.alretra.drone.activities.mvp.contract.BuyExchangeContract

class BuyExchangeModelImpl : BuyExchangeContract.Model {

    /**
     * The non-null assertions throw NullPointerException if the manager instance or its service is
     * null; both are looked up again on every call.
     */
    override fun onCanBuyCarefree(map: Map<String, Any?>) = APIManager.getInstance()!!.getAPIService()!!.onCanBuyCarefree(map)
    override fun onCarefreeProductBySn(map: Map<String, Any?>) = APIManager.getInstance()!!.getAPIService()!!.onCarefreeProductBySn(map)
    override fun onCarefreeProductService(formBodys: FormBodys) = APIManager.getInstance()!!.getAPIService()!!.onCarefreeProductService(formBodys)
    override fun onCarefreeOrderDetails(map: Map<String, Any?>) = APIManager.getInstance()!!.getAPIService()!!.onCarefreeOrderDetails(map)
    override fun onWxappapiPay(url:String,map: Map<String, Any?>) = APIManager.getInstance()!!.getAPIService()!!.onWxappapiPay(url,map)
}

package com.alretra.drone.activities.mvp.api

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.alretra.drone.equipmentManage.bean.OrderBean
import com.alretra.drone.equipmentManage.bean.ProductBySku
import com.alretra.drone.wxapi.bean.WPayBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Endpoints resolve against the base URL of the carefree Retrofit instance from APIManager.
 */
interface APIService {

    /**
     * Submit a carefree service order
     */
    @POST("index/api/carefree")
    fun onCarefreeProductService(@Body params: FormBodys): Observable<BaseResponseBean<OrderBean>>

    /**
     * Obtain worry-free purchase details
     */
    @POST("index/api/getCarefreeOrder")
    fun onCarefreeOrderDetails(
        @QueryMap(encoded = true) params: Map<String, Any?>
    ): Observable<BaseResponseBean<OrderBean>>

    /**
     * Obtain the carefree product information based on the device serial number
     */
    @GET("index/api/getCarefreeProductBySn")
    fun onCarefreeProductBySn(
        @QueryMap(encoded = true) params: Map<String, Any?>
    ): Observable<BaseResponseBean<ProductBySku>>

    /**
     * Determine whether carefree can be bought for the SN number
     */
    @GET("index/api/canBuyCarefree")
    fun onCanBuyCarefree(
        @QueryMap(encoded = true) params: Map<String, Any?>
    ): Observable<BaseResponseBean<String>>

    /**
     *  WeChat payment request
     */
    @GET
    fun onWxappapiPay(
        @Url url: String?,
        @QueryMap(encoded = true) paymentMethod: Map<String, Any?>
    ): Observable<BaseResponseBean<WPayBean>>
}

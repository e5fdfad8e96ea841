/*
 * Declares the Retrofit endpoints for drone equipment, carefree service, replacement and WeChat
 * payment calls, each returning an RxJava Observable of the parsed response. Fixed-path endpoints
 * send a FormBodys as the request body. The @Url endpoints take their full address from the
 * caller, and their @QueryMap entries go into the query string as already encoded, so values are
 * not encoded again. onCarefreeOrderDetails is a POST but still sends its map in the query string
 * rather than the body. Every response is wrapped in BaseResponseBean except the one from
 * getPromotingEvent.
 */
package com.alretra.drone.equipmentManage.mvp.api

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.alretra.drone.activities.bean.CarefreeBean
import com.alretra.drone.activities.bean.PromotingEventBean
import com.alretra.drone.equipmentManage.bean.AbnormalList
import com.alretra.drone.equipmentManage.bean.MyEquipment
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
 * Stops Kotlin from emitting ? extends wildcards for the Map, List and generic return types in the
 * Java signatures that Retrofit reads by reflection.
 */
@JvmSuppressWildcards
interface APIService {
    /**
     * 获取设备列表
     */
    @POST("index/api/getDrone")
    fun getEquipmentList(@Body body: FormBodys): Observable<BaseResponseBean<List<MyEquipment>>>

    /**
     * 获取设备详情
     */
    @POST("index/api/getDroneBySn")
    fun getEquipmentDetails(@Body body: FormBodys): Observable<BaseResponseBean<MyEquipment>>

    /**
     * 查询设备异常信息
     */
    @POST("index/api/getDroneLog.html")
    fun onInquireAbnormal(@Body body: FormBodys):Observable<BaseResponseBean<AbnormalList>>

    /**
     * 微信支付
     */
    @GET
    fun onWxappapiPay(@Url url: String, @QueryMap(encoded = true) map: Map<String, Any>): Observable<BaseResponseBean<WPayBean>>
    /**
     * 查询是否能购买优享服务
     */
    @GET
    fun onCanBuyCarefree(@Url url: String, @QueryMap(encoded = true) map: Map<String, Any>): Observable<BaseResponseBean<CarefreeBean>>
    /**
     * 绑定优享服务订单
     */
    @POST
    fun onCarefreeOrderDetails(@Url url: String, @QueryMap(encoded = true) map: Map<String, Any>): Observable<BaseResponseBean<OrderBean>>

    /**
     * 查询最大优享服务价格
     */

    @GET
    fun onCarefreeProductBySn(@Url url: String, @QueryMap(encoded = true) map: Map<String, Any>): Observable<BaseResponseBean<ProductBySku>>

    /**
     * 提交优享服务项目
     */
    @POST
    fun onCarefreeProductService(@Url url: String, @Body body: FormBodys): Observable<BaseResponseBean<OrderBean>>

    /**
     * 查询是否能快保服务
     */
    @POST("index/api/canReplace")
    fun onCanReplaceService(@Body body: FormBodys): Observable<BaseResponseBean<String>>

    /**
     * 解绑用户与飞行器关系
     */
    @POST("index/api/drone")
    fun onAccountInfo(@Body body: FormBodys): Observable<BaseResponseBean<String>>


    /**
     * 飞行器替换申请
     */
    @POST("index/api/replacement")
    fun onReplaceProductService(@Body body: FormBodys): Observable<BaseResponseBean<OrderBean>>

    /**
     * 后台修改账号和飞行器之间的关系
     */
    @POST("index/api/updateOrder")
    fun onUpdateProductService(@Body body: FormBodys): Observable<BaseResponseBean<OrderBean>>


    /**
     * Parsed straight into PromotingEventBean, with no BaseResponseBean wrapper. The map must be a
     * MutableMap here, but the contract's getPromotingEvent hands over a read-only Map, so an
     * implementation has to convert it before calling.
     */
    @GET
    fun getPromotingEvent(@Url url:String, @QueryMap(encoded = true) map: MutableMap<String, Any>):Observable<PromotingEventBean>

}

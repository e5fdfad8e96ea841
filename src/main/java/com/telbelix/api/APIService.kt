/*
 * Declares the Retrofit endpoints for the fly school screens, each returning an RxJava Observable
 * of a BaseResponseBean. Five of them take a caller-built query map, and the drone endpoint takes
 * no parameters.
 */
package com.telbelix.api

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.drone.activities.bean.FlySchDrone
import com.alretra.drone.activities.bean.FlySchManuals
import com.alretra.drone.activities.bean.FlySchPages
import com.alretra.drone.activities.bean.FlySchVideo
import com.alretra.drone.activities.bean.FlySchVideoCategory
import com.alretra.drone.activities.bean.FlySchoolFaqs

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface APIService {

    /**
     * Recommend
     */
    @GET("index/api/getMedias")
    fun onRecommendFlySchool(@QueryMap(encoded = true) map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseBean<FlySchPages<List<FlySchVideo>>>>

    /**
     * Manuals
     */
    @GET("index/api/getManuals")
    fun onManualsFlySchool(@QueryMap(encoded = true) map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseBean<List<FlySchManuals>>>

    /**
     * FAQs
     */
    @GET("index/api/getFaqs")
    fun onFaqsFlySchool(@QueryMap(encoded = true) map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseBean<FlySchPages<List<FlySchoolFaqs>>>>


    /**
     * Course
     */
    @GET("index/api/getVideoCategory")
    fun onCourseFlySchool(@QueryMap(encoded = true) map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseBean<List<FlySchVideoCategory>>>

    /**
     * FS_Source
     */
    @GET("index/api/getMediasByCidMarks")
    fun onCourseFsSource(@QueryMap(encoded = true) map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseBean<FlySchPages<List<FlySchVideo>>>>

    /**
     * Drone
     */
    @GET("index/api/getDrone")
    fun onDroneFlySchool(): Observable<BaseResponseBean<List<FlySchDrone>>>

}

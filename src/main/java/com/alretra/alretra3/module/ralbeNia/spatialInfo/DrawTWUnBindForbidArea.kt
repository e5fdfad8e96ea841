/*
 * Reads a bundled JSON asset of forbidden flight areas into a TWForbidAreaBean once, at
 * construction, and draws those areas on a Mapbox map as polygon annotations through the two
 * managers it is given. drawTWSpatialInfo does its work on an IO thread and delivers results on
 * the main thread. The two private draw methods add every annotation they create to one shared
 * list and set drawn flags on the bean. The flag set by drawCircleZone is what later lets
 * drawTWSpatialInfo skip a repeat draw.
 */
package com.alretra.alretra3.module.ralbeNia.spatialInfo

import android.content.Context

import androidx.core.content.ContextCompat

import com.ralbeNia.bean.DrawSpatialBean
import com.ralbeNia.bean.TWForbidAreaBean
import com.google.gson.Gson
import com.alretra.drone.R
import com.alretra.drone.activities.bean.SelectUnBindInfoBean
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.turf.TurfTransformation

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

//脱机绘制全台禁飞区
class DrawTWUnBindForbidArea(
    private val context: Context,
    private val polygonManager: PolygonAnnotationManager,//多边形禁飞区
    private val pointManager: PointAnnotationManager) {
    private val gson: Gson = Gson()
    /**
     * Assigned in the init block. It stays null when Gson gets empty text, for example when the
     * asset cannot be opened, so every use goes through ?. or let.
     */
    private var twSpatialBean: TWForbidAreaBean?

    private var polygonAnnotation: MutableList<PolygonAnnotation> = mutableListOf()
    /**
     * Holds every annotation made by drawPolygonZone and drawCircleZone, kept in the order each
     * was created.
     */
    private var aMarkerForbid: PointAnnotation? = null

    private fun getJSONData(): String {
        val assetManager = context.assets
        val stringBuffer = StringBuffer()
        try {
            val inputStream: InputStream = assetManager.open("taiwan.json") //assets文件夹下的json文件名
            val br = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            while (br.readLine().also { line = it } != null) {
                stringBuffer.append(line)
            }
        } catch (e: Exception) {
            // A missing or unreadable asset is swallowed here, so the method returns whatever was
            // read, possibly an empty string.
            e.printStackTrace()
        }
        return stringBuffer.toString()
    }

    /**
     * Property initializers and init blocks run in declaration order. This block must stay below
     * gson's declaration, or gson would still be null when it runs.
     */
    init {
        twSpatialBean = gson.fromJson(getJSONData(), TWForbidAreaBean::class.java)
    }

    //绘制全台禁飞区
    fun drawTWSpatialInfo(needUpdate: Boolean = true){
        // With needUpdate true and circles already drawn, the stream completes without emitting.
        // With needUpdate false it emits regardless of that flag. A null bean simply completes.
        Observable.create { e: ObservableEmitter<DrawSpatialBean?> ->
            twSpatialBean?.let { bean ->
                if (needUpdate) {
                    if (bean.isCircleDraw) {//圆形已绘制则不再重复绘制
                        e.onComplete()
                        return@create
                    }
                }

                val polygonPoints: MutableList<Point> = mutableListOf()
                val radiuss: MutableList<Double> = mutableListOf()
                e.onNext(DrawSpatialBean(polygonPoints,radiuss))
            }

            e.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { _: DrawSpatialBean? ->
        }
    }

    //绘制多边形禁飞区
    private fun drawPolygonZone(drawSpatialBean: DrawSpatialBean, needUpdate: Boolean) {
        // Each entry of polygonPoints is one ring. Its points are copied and wrapped in a one-ring
        // list to form a single polygon.
        for (i in 0 until drawSpatialBean.polygonPoints.size) {
            // Each polygon annotation is built from one ring of polygonPoints.
            var points: MutableList<Point> = mutableListOf()
            points.addAll(drawSpatialBean.polygonPoints[i])

            val polygonOptions: PolygonAnnotationOptions = PolygonAnnotationOptions()
                .withPoints(listOf(points)).withFillColor(ContextCompat.getColor(context, R.color.color_7feb645d))
            polygonAnnotation.add(polygonManager.create(polygonOptions))
        }

        // isPolygonDraw ends up equal to needUpdate. A call with false marks polygons as not drawn
        // even though annotations were just created.
        if (needUpdate) {
            twSpatialBean?.isPolygonDraw = true
        } else {
            twSpatialBean?.isPolygonDraw = false
        }
    }

    //绘制禁飞圆圈
    private fun drawCircleZone(drawSpatialBean: DrawSpatialBean) {
        // circlePoints[i] is paired with radiuss[i] by index, so radiuss needs at least as many
        // entries as circlePoints. TurfTransformation.circle turns each centre and radius in
        // meters into a polygon ring.
        for (i in 0 until drawSpatialBean.circlePoints.size) {
            polygonAnnotation.add(
                polygonManager.create(
                    PolygonAnnotationOptions().withGeometry(
                        TurfTransformation.circle(drawSpatialBean.circlePoints[i], drawSpatialBean.radiuss[i],
                            "meters")
                    ).withDraggable(false).withFillColor(ContextCompat.getColor(context, R.color.color_7feb645d)))
            )

        }

        // Set unconditionally. This is the flag drawTWSpatialInfo checks to skip redrawing when
        // needUpdate is true.
        twSpatialBean?.isCircleDraw = true
    }

    fun doTaiWanArea(point: Point): List<SelectUnBindInfoBean?> {
        var unBindInfoBeans: MutableList<SelectUnBindInfoBean?> = arrayListOf()
        twSpatialBean?.let {
            val areaBeans: MutableList<SelectUnBindInfoBean> = mutableListOf()
        }

        return unBindInfoBeans
    }
}

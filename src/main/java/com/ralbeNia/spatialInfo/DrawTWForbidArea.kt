/*
 * Loads a bundled JSON asset into a Gson bean when the object is built. It then reads the no-fly
 * entries in APPSetting.noflyAreaList, each a "lat,lng,radius" string, to draw circles on the map
 * and to test whether a point lies inside any of them. drawTWSpatialInfo parses the entries on an
 * io thread and passes a DrawSpatialBean to the main thread. There, drawCircleZone creates one
 * polygon annotation per circle and sets the bean's isCircleDraw flag, so later calls emit
 * nothing. doTaiWanArea runs synchronously and sends the listener a localized tip when the point
 * falls inside a circle.
 */
package com.ralbeNia.spatialInfo

import android.content.Context
import androidx.core.content.ContextCompat
import com.ralbeNia.bean.DrawSpatialBean
import com.ralbeNia.bean.TWForbidAreaBean
import com.ralbeNia.utils.MapUtil
import com.google.gson.Gson
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.view.airmap.AirMapBoxFragment
import com.alretra.drone.utils.APPSetting
import com.alretra.drone.utils.Utils
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.turf.TurfTransformation
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * 绘制台湾区域的禁飞区的类
 */
class DrawTWForbidArea(context: Context,polygonManager: PolygonAnnotationManager ,pointManager: PointAnnotationManager) {

    private val gson: Gson
    /**
     * Nullable because Gson may produce no bean; the methods that read it do nothing when it is
     * null.
     */
    private var twSpatialBean: TWForbidAreaBean?
    private var mContext: Context
    /**
     * Every polygon created by the draw methods is appended here, and this class never removes
     * any.
     */
    private var polygonAnnotation : MutableList<PolygonAnnotation> // 多边形
    private var aMarkerForbid: PointAnnotation? = null//标记禁飞的mark
    private var pointAnnotationManager : PointAnnotationManager// 添加图标
    private var polygonAnnotationManager: PolygonAnnotationManager

    init {
        gson = Gson()
        polygonAnnotation = mutableListOf()
        mContext = context
        // The asset is read synchronously on whatever thread constructs this object.
        val result = getJSONData()
        twSpatialBean = gson.fromJson(result,TWForbidAreaBean::class.java)
        this.pointAnnotationManager = pointManager
        this.polygonAnnotationManager = polygonManager
    }

    /**
     * 获取台湾地区禁飞区的json本地数据
     */
    private fun getJSONData(): String {
        val assetManager = mContext.assets
        // Lines are joined without separators, so line breaks are dropped from the text given to
        // Gson.
        val bf = StringBuffer()
        try {
            val inputStream = assetManager.open("taiwan.json")
            val br = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            while (br.readLine().also { line = it } != null) {
                bf.append(line)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bf.toString()
    }

    /**
     * 绘制台湾地区禁飞区
     */
    fun drawTWSpatialInfo(){
        val observable = Observable.create<DrawSpatialBean>(ObservableOnSubscribe<DrawSpatialBean> { e ->
            if (twSpatialBean != null){
                // Once drawCircleZone has set this flag, later calls emit no item and only
                // complete, so the circles are drawn at most once per bean.
                if (!twSpatialBean!!.isCircleDraw) { //判断台湾地区的圆形禁飞区是否绘制
                    val points = mutableListOf<Point>()
                    val radiuss = mutableListOf<Double>()
                    if (APPSetting.noflyAreaList.isNotEmpty()) {
                        for (s in APPSetting.noflyAreaList) {
                            // For example, "25.03,121.56,500" gives Point.fromLngLat(121.56,
                            // 25.03) with radius 500. Dropping trailing empty fields lets a
                            // trailing comma still yield three parts, and entries with any other
                            // part count are skipped. A non-numeric part throws inside the
                            // emitter, and RxJava routes that to the error handler below.
                            val array = s.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                            if (array.size == 3){
                                val lat = array[0].toDouble()
                                val lng = array[1].toDouble()
                                val range = array[2].toDouble()
                                val point = Point.fromLngLat(lng,lat)
                                points.add(point)
                                radiuss.add(range)
                            }
                        }
                    }
                    // The two lists are filled in step, so each index pairs a center with its
                    // radius.
                    e.onNext(DrawSpatialBean(points,radiuss))
                }
            }
            e.onComplete()
        })

        // Errors are only printed, and nothing is drawn for that call.
        observable.subscribeOn(Schedulers.io()) //在子线程中解析禁飞区数据
            .observeOn(AndroidSchedulers.mainThread()) //绘制需要回到UI线程
            .subscribe({ drawSpatialBean ->
                drawCircleZone(drawSpatialBean)
            }, { e ->
                e.printStackTrace()
            })
    }

    /**
     * 绘制多边形禁飞区的区域
     */
    private fun drawPolygonZone(drawSpatialBean: DrawSpatialBean){
        // Each ring list becomes its own single-ring polygon, so no holes are created.
        for (i in 0 until drawSpatialBean.polygonPoints.size) {
            val polygonPoints = mutableListOf<List<Point>>()
            polygonPoints.add(drawSpatialBean.polygonPoints[i])
            val polygonAnnotationOptions: PolygonAnnotationOptions = PolygonAnnotationOptions()
                .withPoints(polygonPoints)
                // Style the polygon that will be added to the map.
                .withFillColor(ContextCompat.getColor(mContext,R.color.color_7feb645d))
            polygonAnnotation.add(polygonAnnotationManager.create(polygonAnnotationOptions))
        }
        twSpatialBean?.isPolygonDraw = true
    }

    /**
     * 绘制圆形禁飞区的区域
     */
    private fun drawCircleZone(drawSpatialBean: DrawSpatialBean){
        for (i in 0 until drawSpatialBean.circlePoints.size) {
            // TurfTransformation.circle approximates the circle as a polygon around the center,
            // with the radius read in meters.
            polygonAnnotation.add(polygonAnnotationManager.create(
                PolygonAnnotationOptions()
                .withGeometry(
                    TurfTransformation.circle(
                        drawSpatialBean.circlePoints[i],
                        drawSpatialBean.radiuss[i],
                        "meters"))
                .withDraggable(false)
                .withFillColor(ContextCompat.getColor(mContext,R.color.color_7feb645d))))
        }
        // Setting this flag makes later drawTWSpatialInfo calls skip emitting.
        twSpatialBean?.isCircleDraw = true
    }

    /**
     * 判断点是否处于台湾地区的禁飞区域里面
     */
    fun doTaiWanArea(point: Point, cameraCoordListener: AirMapBoxFragment.OnCameraCoordListener){
        // The entries are parsed again here instead of using the drawn polygons, so the check
        // works even if nothing was drawn, as long as the bean exists.
        if(twSpatialBean != null){
            var isLocationInSpatialInfo = false
            if (APPSetting.noflyAreaList.isNotEmpty()) {
                for (s in APPSetting.noflyAreaList) {
                    val array = s.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (array.size == 3){
                        val lat = array[0].toDouble()
                        val lng = array[1].toDouble()
                        val range = array[2].toDouble()
                        val center = Point.fromLngLat(lng,lat)

                        // A hit on any entry sets the flag, and the loop still visits the rest.
                        if (MapUtil.circleCon(center,range,point)) {
                            isLocationInSpatialInfo = true
                        }
                    }
                }

                // The listener gets at most one tip per call, however many circles contain the
                // point.
                if (isLocationInSpatialInfo){
                    cameraCoordListener.TWForbidAreaTip(mContext.getString(R.string.tw_forbid_area_tip))
                }
            }
        }
    }

    /**
     * 添加标记
     */
    private fun addMarker(p: Point){
        // Any existing marker is deleted and cleared first, so each call creates a new annotation
        // at p and leaves at most one forbid marker.
        if (aMarkerForbid != null) {
            pointAnnotationManager.delete(aMarkerForbid!!)
            aMarkerForbid = null
        }

        if (aMarkerForbid != null) {
            aMarkerForbid?.point = p
            pointAnnotationManager.update(aMarkerForbid!!)
        } else {
            //创建图标
            val annotationOption: PointAnnotationOptions = PointAnnotationOptions()
                .withPoint(p)
                //设置图标图片
                .withIconImage(Utils.drawableToBitamp(ContextCompat.getDrawable(mContext,R.drawable.ic_mark_fly_area)))
                .withIconAnchor(IconAnchor.BOTTOM)
                .withDraggable(false)
            //创建并添加一个 PointAnnotation 到地图上
            aMarkerForbid = pointAnnotationManager.create(annotationOption)
        }
    }

}

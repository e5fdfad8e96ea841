package com.alretra.drone.alretraDrone.view.airmap

import androidx.core.content.ContextCompat
import com.ralbeNia.bean.ForbidAreaBean
import com.ralbeNia.spatialInfo.DrawMainlandForbidArea
import com.ralbeNia.utils.MapUtil
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.alretra.drone.R
import com.alretra.drone.activities.bean.AirportAnnotationInfoBean
import com.alretra.drone.activities.bean.CircleAnnotationInfoBean
import com.alretra.drone.activities.bean.NoFlyApplyRecordBean
import com.alretra.drone.activities.bean.PolygonAnnotationInfoBean
import com.alretra.drone.alretraDrone.view.waypoint.polygon.Polygon
import com.alretra.drone.utils.Utils
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.turf.TurfTransformation
import java.util.Date

class AirMapBoxFragment : AirDroneMap<BasePresenter>() {

    private var polygon: Polygon? = null

    private var mDrawMainlandForbidArea: DrawMainlandForbidArea? = null

    //取消禁飞记录
    private var noFlyCancelInfo:NoFlyApplyRecordBean?=null

    private var polygonAnnotationList: MutableList<PolygonAnnotationInfoBean> = mutableListOf()
    private var circleAnnotationList: MutableList<CircleAnnotationInfoBean> = mutableListOf()

    private val airportPolygonAnnotationList:MutableList<AirportAnnotationInfoBean> = mutableListOf()
    private lateinit var polygonListAll:MutableList<ForbidAreaBean.PolygonBean>
    private lateinit var circleListAll:MutableList<ForbidAreaBean.CircleBean>
    private lateinit var airPortListAll:MutableList<ForbidAreaBean.AirportBean>

    //取消禁飞区域
    private var noFlyCancelList:ArrayList<NoFlyApplyRecordBean.DataBeanX.DataBean> = arrayListOf()

    /**
     * 画取消禁飞的区域
     */
    fun drawNoFlyCancelArea() {
        // Nothing has been loaded yet, so there is no cancel record to draw.
        if (noFlyCancelInfo == null) return
        noFlyCancelInfo?.let {
            // noFlyCancelList is only appended to here, never cleared, so calling this twice adds
            // every active record again and draws its area a second time.
            for (dataBean in it.data.data) {
                // Only records with status 1 are considered; all others are skipped before the
                // date check.
                if (dataBean.status == 1) {
                    val valid_start = TimeUtil.getDateFormat("yyyy-MM-dd", dataBean.valid_start).time
                    // The end date is parsed as midnight, so 24 * 60 * 60 * 1000 = 86,400,000 ms
                    // is added to make the last day inclusive.
                    val valid_end = TimeUtil.getDateFormat("yyyy-MM-dd", dataBean.valid_end).time + 24 * 60 * 60 * 1000
                    val currentTimeMillis = System.currentTimeMillis()
                    // Open interval on both ends: a record is active only strictly after
                    // valid_start and strictly before valid_end. Because valid_end was pushed one
                    // day forward, a record ending on "2024-01-10"-style date stays active through
                    // that whole day.
                    val time = currentTimeMillis in (valid_start + 1)..<valid_end
                    // While the aircraft is connected, only records whose fc_sn matches its
                    // activationSN are shown; on the ground every record counts.
                    val activationSN = if (drone.airConnectionStatus.isAirConnection) {
                        dataBean.fc_sn == drone.airBaseParameters.activationSN
                    } else {
                        //地面的 显示所有的
                        true
                    }
                    if (time && activationSN) {
                        //加入列表
                        noFlyCancelList.add(dataBean)
                    }
                }
            }
        }
        if (noFlyCancelList.isNotEmpty()) {
            for (dataBean in noFlyCancelList) {
                // unban_method 0 means the record carries its own geometry (polygon or circle)
                // that is drawn as a new annotation; any other value only recolours existing
                // forbidden-area polygons matched by area_number.
                if (dataBean.unban_method == 0) {
                    if(dataBean.type == "polygon"){
                        // Cheap shape check before parsing: the points string must look like a
                        // list of numbers with brackets, commas and decimal points, otherwise the
                        // record is skipped rather than handed to the parser.
                        if(dataBean.points.contains("[")&&dataBean.points.contains("]")&&dataBean.points.contains(",")&&dataBean.points.contains(".")){
                            val strList = Utils.parseJsonToStrList(dataBean.points)
                            if(strList.isNotEmpty()){
                                val polygonAnnotationInfoBean = PolygonAnnotationInfoBean()
                                val listPoint:MutableList<MutableList<Point>> = mutableListOf()
                                val listPoints:MutableList<Point> = mutableListOf()

                                var pLat = 0.0
                                var pLng = 0.0

                                for (str in strList) {
                                    val split = str.split(",")
                                    // Each entry is "lat,lng", but Mapbox Point takes longitude
                                    // first, hence the swapped order in fromLngLat. An entry
                                    // without a comma throws here.
                                    pLat = split[0].toDouble()
                                    pLng = split[1].toDouble()
                                    listPoints.add(Point.fromLngLat(pLng,pLat))
                                }
                                // Mapbox polygons take a list of rings; the single outer ring is
                                // wrapped in an outer list.
                                listPoint.add(listPoints)
                                val polygonAnnotationOptions = PolygonAnnotationOptions()
                                    .withPoints(listPoint)
                                    .withFillColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.color_60BBE0FB
                                        )
                                    )
                                    .withFillOutlineColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.color_26A3FD
                                        )
                                    )

                                // The SN is stored so airReconnect can remove annotations that
                                // belong to a different aircraft.
                                polygonAnnotationInfoBean.setSN(dataBean.fc_sn)
                                polygonAnnotationInfoBean.setPoints(listPoints)
                                polygonAnnotationInfoBean.setPolygonAnnotation(
                                    polygonAnnotationManager.create(polygonAnnotationOptions)
                                )
                                polygonAnnotationList.add(polygonAnnotationInfoBean)

                            }
                        }
                    }else if (dataBean.type == "circle") {
                        // center is "lat,lng" like the polygon points; it is reversed into lng,
                        // lat for Point.
                        val split = dataBean.center.split(",")
                        val glpoint = Point.fromLngLat(split[1].toDouble(), split[0].toDouble())
                        val circleAnnotationInfoBean = CircleAnnotationInfoBean()
                        circleAnnotationInfoBean.setRadius(dataBean.radius)
                        circleAnnotationInfoBean.setSN(dataBean.fc_sn)
                        circleAnnotationInfoBean.setPoint(glpoint)

                        val polygonAnnotationManager = polygonAnnotationManager
                        // The circle is drawn as a polygon approximated by TurfTransformation,
                        // with the radius taken in metres.
                        val polygonAnnotationOptions = PolygonAnnotationOptions()
                            .withGeometry(
                                TurfTransformation.circle(
                                    glpoint,
                                    dataBean.radius,
                                    "meters"
                                )
                            )
                            .withDraggable(false)
                            .withFillColor(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.color_60BBE0FB
                                )
                            )
                            .withFillOutlineColor(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.color_26A3FD
                                )
                            )

                        circleAnnotationInfoBean.setPolygonAnnotation(
                            polygonAnnotationManager.create(polygonAnnotationOptions)
                        )

                        circleAnnotationList.add(circleAnnotationInfoBean)
                    }
                }else{
                    // Matching is a substring test: an area_number that appears anywhere inside
                    // the record's area_number is recoloured, so one record can cover several
                    // areas.
                    for (item in airportPolygonAnnotationList){
                        //area_number  包含
                        if(dataBean.area_number.contains(item.area_number)){
                            //取消禁飞的区域 把颜色改一下
                            item.polygonAnnotation.fillColorInt = ContextCompat.getColor(
                                context!!,R.color.color_60BBE0FB)
                            item.polygonAnnotation.fillOutlineColorInt = ContextCompat.getColor(
                                context!!,R.color.color_26A3FD)
                            polygonAnnotationManager.update(item.polygonAnnotation)
                        }
                    }
                    // Mainland forbidden areas are kept by DrawMainlandForbidArea, so they are
                    // checked separately from the airport list.
                    mDrawMainlandForbidArea?.let { mfa->
                        for (item in mfa.polygonAnnotationList){
                            //area_number  包含
                            if(dataBean.area_number.contains(item.area_number)){
                                //取消禁飞的区域 把颜色改一下
                                item.polygonAnnotation.fillColorInt = ContextCompat.getColor(
                                    context!!,R.color.color_60BBE0FB)
                                item.polygonAnnotation.fillOutlineColorInt = ContextCompat.getColor(
                                    context!!,R.color.color_26A3FD)
                                polygonAnnotationManager.update(item.polygonAnnotation)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Rebuilds the three lists from MapUtil.forbidBean, keeping only areas whose area_number is
     * contained in some remaining cancel record's area_number. The lateinit lists must be
     * initialised before this runs, or clear() throws.
     */
    private fun getAllForbidInfo() {
        airPortListAll.clear()
        circleListAll.clear()
        polygonListAll.clear()

        // Records with a null area_number are dropped; if none remain, every list stays empty.
        val set = noFlyCancelList.mapNotNull { it.area_number }.toSet()

        for (airport in MapUtil.forbidBean.airport) {
            // An area with no area_number can never match a cancel record.
            if (airport.area_number != null && set.isNotEmpty()) {
                for (number in set) {
                    if (number.contains(airport.area_number)) {
                        val start = airport.valid_start
                        val end = airport.valid_end
                        // An area with both validity dates is kept only while now lies strictly
                        // between them; an area missing either date is kept without a time check.
                        if((start.length>0 && end.length>0)){
                            val currentTimeMillis = Date().time
                            if(currentTimeMillis in (Utils.getTimeLong(start) + 1)..<Utils.getTimeLong(end)){
                                airPortListAll.add(airport)
                            }
                            // Stop at the first matching number so an area is added at most once,
                            // even when the date check fails.
                            break
                        }else{
                            airPortListAll.add(airport)
                            break
                        }
                    }
                }
            }
        }
        for (circle in MapUtil.forbidBean.circle) {
            if (circle.area_number != null && set.isNotEmpty()) {
                for (number in set) {
                    if (number.contains(circle.area_number)) {
                        val start = circle.valid_start
                        val end = circle.valid_end
                        if((start.length>0 && end.length>0)){
                            val currentTimeMillis = Date().time
                            if(currentTimeMillis in (Utils.getTimeLong(start) + 1)..<Utils.getTimeLong(end)){
                                circleListAll.add(circle)
                            }
                            break
                        }else{
                            circleListAll.add(circle)
                            break
                        }
                    }
                }
            }
        }
        for (polygon in MapUtil.forbidBean.polygon) {
            if (polygon.area_number != null && set.isNotEmpty()) {
                for (number in set) {
                    if (number.contains(polygon.area_number)) {
                        val start = polygon.valid_start
                        val end = polygon.valid_end
                        if((start.length>0 && end.length>0)){
                            val currentTimeMillis = Date().time
                            if(currentTimeMillis in (Utils.getTimeLong(start) + 1)..<Utils.getTimeLong(end)){
                                polygonListAll.add(polygon)
                            }
                            break
                        }else{
                            polygonListAll.add(polygon)
                            break
                        }

                    }
                }
            }
        }
    }

    /**
     * After reconnecting, annotations and cancel records belonging to a different aircraft SN are
     * removed, and recoloured forbidden areas are restored.
     */
    fun airReconnect() {
        // 重新连接有不一致的就删除
        if (circleAnnotationList.size > 0) {
            for (info in circleAnnotationList) {
                // Entries are first deleted from the map and flagged, then removed from the list
                // in one pass by Utils, avoiding removal while iterating.
                if (info.getSN() != drone.airBaseParameters.activationSN) {
                    polygonAnnotationManager.delete(info.polygonAnnotation)
                    info.setNeedDelete(true)
                }
            }
            Utils.deleteWithCircle(circleAnnotationList)
        }
        if (polygonAnnotationList.size > 0) {
            for (info in polygonAnnotationList) {
                if (info.getSN() != drone.airBaseParameters.activationSN) {
                    polygonAnnotationManager.delete(info.polygonAnnotation)
                    info.setNeedDelete(true)
                }
            }
            Utils.deleteWithPolygon(polygonAnnotationList)
        }

        if(noFlyCancelList.size>0){
            for (info in noFlyCancelList) {
                // Only recolour-type records (unban_method 1) from another aircraft need the
                // forbidden-area colour restored; geometry-type ones were already deleted above.
                if (info.fc_sn != drone.airBaseParameters.activationSN && info.unban_method == 1) {
                    for (item in airportPolygonAnnotationList){
                        //area_number  包含
                        if(info.area_number.contains(item.area_number)){
                            //恢复禁飞区的颜色
                            item.polygonAnnotation.fillColorInt = ContextCompat.getColor(
                                context!!,if(item.areaType==3) R.color.color_33646464 else R.color.color_7feb645d)
                            item.polygonAnnotation.fillOutlineColorInt = ContextCompat.getColor(
                                context!!,R.color.transparent)
                            polygonAnnotationManager.update(item.polygonAnnotation)
                        }
                    }
                    mDrawMainlandForbidArea?.let { mfa->
                        for (item in mfa.polygonAnnotationList){
                            //area_number  包含
                            if(info.area_number.contains(item.area_number)){
                                //恢复禁飞区的颜色
                                item.polygonAnnotation.fillColorInt = ContextCompat.getColor(
                                    context!!,R.color.color_7feb645d)
                                item.polygonAnnotation.fillOutlineColorInt = ContextCompat.getColor(
                                    context!!,R.color.transparent)
                                polygonAnnotationManager.update(item.polygonAnnotation)
                            }
                        }
                    }
                }
            }
            // Drops records whose fc_sn differs from the current activationSN, after their colours
            // are restored above.
            Utils.deleteListByActivationSN(noFlyCancelList, drone.airBaseParameters.activationSN)
        }

        //禁飞区列表重新获取一下
        getAllForbidInfo()

    }
}

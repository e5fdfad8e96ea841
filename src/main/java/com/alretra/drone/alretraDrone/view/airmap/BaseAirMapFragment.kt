/*
 * Hosts a Mapbox map for a drone screen: it loads a map style chosen from preferences, can lay
 * extra raster tile layers over it, shows the user's location puck, and draws the drone marker,
 * the home marker, the home-to-drone line, a straight-line target and the flight trajectory.
 * onCreateView builds the binding, runs initMapBox (style, plugins, annotation managers) and then
 * initUserLocation, and starts a 500 ms trajectory loop. Callers push positions through
 * addMMarkerMap and updateHomeMarker, which fill shared fields that the drawing methods and the
 * loop read back. The camera zoom is shared through app.localLatLon.mapZoom. The plugins and
 * managers are lateinit, so public methods must not run before onCreateView, and onDestroy tears
 * all of them down.
 */
package com.alretra.drone.alretraDrone.view.airmap

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.ralbeNia.utils.MapUtil
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.databinding.H501mFragmentAutomapBinding
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.generated.rasterLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.rasterSource
import com.mapbox.maps.extension.style.sources.generated.Scheme
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.PuckBearingSource
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createCircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.gestures.OnScaleListener
import com.mapbox.maps.plugin.gestures.addOnScaleListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin2
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.locationcomponent.location2
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import com.mapbox.maps.plugin.viewport.ViewportPlugin
import com.mapbox.maps.plugin.viewport.viewport
import com.mapbox.maps.viewannotation.ViewAnnotationManager

import java.util.ArrayList
import java.util.Locale

/**
 * Subclasses choose the presenter type. The host context must implement MapFragmentListener,
 * because onCreateView casts it.
 */
abstract class BaseAirMapFragment<P : BasePresenter> : BaseMapPermissionFragment<P>() {
    /**
     * Set in onCreateView by casting the context, so a host that does not implement the interface
     * fails right there.
     */
    protected lateinit var listener: MapFragmentListener
    protected lateinit var mVBind: H501mFragmentAutomapBinding
    /**
     * Line used by straight-line mode. It is created on the first linePoint2Point call, moved on
     * later calls, and removed by cleanLineMode.
     */
    private var polyline: PolylineAnnotation? = null
    /**
     * Reads the binding, so calling it before onCreateView throws an uninitialized-property error.
     */
    fun getMapView(): MapView {
        return mVBind.airMap
    }


    /**
     * Asks the view each time rather than using the cached mapboxMap field, so it works as soon as
     * the binding exists.
     */
    fun getMapboxMap(): MapboxMap {
        return mVBind.airMap.getMapboxMap()
    }

    /** The map once the view is made; null before onCreateView. */
    @JvmField
    protected var mapboxMap: MapboxMap? = null

    /**
     * All four managers are created in initMapBox from the same annotation plugin; every marker
     * and line in this class goes through one of them.
     */
    protected lateinit var circleAnnotationManager: CircleAnnotationManager
    protected lateinit var polylineAnnotationManager: PolylineAnnotationManager
    protected lateinit var polygonAnnotationManager: PolygonAnnotationManager
    protected lateinit var pointAnnotationManager: PointAnnotationManager

    /**
     * Plugin handles fetched once in initMapBox and released in onDestroy through cleanup().
     */
    protected lateinit var annotationPlugin: AnnotationPlugin
    protected lateinit var cameraAnimationsPlugin: CameraAnimationsPlugin
    protected lateinit var locationComponentPlugin: LocationComponentPlugin
    protected lateinit var locationComponentPlugin2: LocationComponentPlugin2
    protected lateinit var gesturesPlugin: GesturesPlugin
    protected lateinit var viewAnnotationManager: ViewAnnotationManager
    protected lateinit var viewportPlugin: ViewportPlugin
    /**
     * Last user position reported by the indicator listener. Both stay 0.0 until the first fix,
     * and radarChangeMap centres on them.
     */
    private var geoLat = 0.0
    private var geoLng = 0.0
    /**
     * Written only by updateHomeMarker. A value of 0.0 in either one means no home point, so the
     * home marker and the home line are skipped.
     */
    private var homeLat = 0.0
    private var homeLon = 0.0
    /**
     * Set in initMapBox when the stored user's email equals one fixed address. It forces the
     * overlay layers to be added and kept visible.
     */
    private var isTestAccount: Boolean = false
    private var userInfo: UserInfoResponse? = null

    /**
     * The current style URI. setMapType, updateSkyMap and the scale listener compare it by exact
     * string, so any new style value must match those literals.
     */
    protected var styleUri = "mapbox://styles/mapbox/outdoors-v11"
    /**
     * One-shot flag: only the first location fix moves the camera.
     */
    private var isFirstLoadMap = true

    //荒线覆盖物
    private val allPolygon: MutableList<MutableList<Point>> = ArrayList()
    /**
     * Zoom threshold for the overlay layers: at or above it they are hidden, below it they are
     * shown. For example, zoom 10 gives hidden and zoom 8 gives visible.
     */
    var defaultScale = 9.47//地图显示级别
    companion object {
        private const val PITCH_OUTLINE = "pitch-outline"
        private const val BASEMAP_POLYGON_SOURCE_ID = "basemap_polygon_source"
        private const val BASEMAP_POLYGON_LAYER_ID = "basemap_polygon_layer"
        private const val BASEMAP_LINE_SOURCE_ID = "basemap_line_source"
        private const val BASEMAP_LINE_LAYER_ID = "basemap_line_layer"
        private const val BASEMAP_POINT_SOURCE_ID = "basemap_point_source"
        private const val BASEMAP_POINT_LAYER_ID = "basemap_point_layer"
        private const val BASEMAP_CIRCLE_SOURCE_ID = "basemap_circle_source"
        private const val BASEMAP_CIRCLE_LAYER_ID = "basemap_circle_layer"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated first because every later step reads mVBind.
        mVBind = H501mFragmentAutomapBinding.inflate(LayoutInflater.from(context))
        rootView = mVBind.root
        mapboxMap = mVBind.airMap.getMapboxMap()
        mPresenter = initPresenter()
        listener = context as MapFragmentListener
        // Must be read before initMapBox, which uses it to decide isTestAccount, and the style
        // callback depends on that flag.
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        // initMapBox must run before initUserLocation, which uses locationComponentPlugin set
        // inside initMapBox.
        initMapBox()
        initUserLocation()
        initWidget()
        // Starts the trajectory loop. The runnable reposts itself every 500 ms until onDestroy
        // clears the handler.
        handlerTrajectory.postDelayed(runnableTrajectory, 500)
        return rootView
    }

    private fun initMapBox() {
        // Mode defaults to 1. A value other than 1, 2 or 3 leaves styleUri at its initial outdoors
        // value.
        val mode: Int = PreferencesUtils.getInstance().getInt(Constants.H517A_MAP_MODE, 1)
        when (mode) {
            1 -> {
                styleUri = "mapbox://styles/mapbox/outdoors-v11"
            }
            2 -> {
                styleUri = "mapbox://styles/mapbox/satellite-v9"
            }
            3 -> styleUri = "mapbox://styles/mapbox/satellite-streets-v11"
        }

        // Runs before the style finishes loading, because the load callback reads isTestAccount.
        if (userInfo != null) {
            if (userInfo!!.email.equals("tester@example.com")) {
                isTestAccount = true
            }
        }

        // Style loading is asynchronous, and the callback runs once the style is ready.
        // isFirst=true makes overlay visibility follow the saved zoom, since the camera may not be
        // placed yet. addScaleListener is called only from here, so the listener and the polygons
        // are added once per view.
        getMapboxMap().loadStyleUri(
            styleUri,
            {
                updateSkyMap(it, true)
                addScaleListener()
            },
        )

        annotationPlugin = getMapView().annotations
        viewAnnotationManager = getMapView().viewAnnotationManager
        polylineAnnotationManager = annotationPlugin.createPolylineAnnotationManager()
        circleAnnotationManager = annotationPlugin.createCircleAnnotationManager()
        polygonAnnotationManager = annotationPlugin.createPolygonAnnotationManager()
        pointAnnotationManager = annotationPlugin.createPointAnnotationManager()
        cameraAnimationsPlugin = getMapView().camera
        // Flies to the last saved position only when both saved values are above zero, using the
        // saved zoom.
        if (app.localLatLon.notifyLat > 0 && app.localLatLon.notifyLon > 0) {
            val option =
                CameraOptions.Builder().center(
                    Point.fromLngLat(
                        app.localLatLon.notifyLon,
                        app.localLatLon.notifyLat
                    )
                )
                    .zoom(app.localLatLon.mapZoom).build()
            cameraAnimationsPlugin.flyTo(option)
        }

        locationComponentPlugin = getMapView().location
        locationComponentPlugin2 = getMapView().location2
        viewportPlugin = getMapView().viewport
        // Turns off the logo, attribution, compass and scale bar drawn by the library.
        getMapView().logo.updateSettings { enabled = false }
        getMapView().attribution.updateSettings { enabled = false }
        getMapView().compass.updateSettings { enabled = false }
        getMapView().scalebar.updateSettings { enabled = false }
        gesturesPlugin = getMapView().gestures
        // Starts with every gesture enabled. closeOrOpenMove and isScrollGestures change these
        // same flags later.
        gesturesPlugin.updateSettings {
            this.rotateEnabled = true
            this.pinchToZoomEnabled = true
            this.scrollEnabled = true
            this.simultaneousRotateAndPinchToZoomEnabled = true
            this.pitchEnabled = true
            this.doubleTapToZoomInEnabled = true
            this.doubleTouchToZoomOutEnabled = true
            this.quickZoomEnabled = true
        }
    }

    /**
     * Sets all eight gesture flags to one value. isScrollGestures sets only five of them, leaving
     * double-tap, double-touch and quick zoom as they were.
     */
    fun closeOrOpenMove(open: Boolean) {
        gesturesPlugin.updateSettings {
            this.rotateEnabled = open
            this.pinchToZoomEnabled = open
            this.scrollEnabled = open
            this.simultaneousRotateAndPinchToZoomEnabled = open
            this.pitchEnabled = open
            this.doubleTapToZoomInEnabled = open
            this.doubleTouchToZoomOutEnabled = open
            this.quickZoomEnabled = open
        }
    }

    /**
     * Localizes labels to the device locale, then, for the test account or when
     * Utils.isLunarCnSetting() is true, adds a raster base overlay and, on non-satellite-v9
     * styles, a second raster overlay above it. Every add is guarded by an existence check, so a
     * repeat call on the same style adds nothing. A style loaded by setMapType starts without
     * them, so they are added again.
     */
    private fun updateSkyMap(style: Style, isFirst: Boolean = false) {
        // Locale lists exist only from API 24. Older devices fall back to the single deprecated
        // locale field.
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales.get(0)
        } else {
            @Suppress("DEPRECATION")
            resources.configuration.locale
        }

        style.localizeLabels(locale)

        if (isTestAccount || (Utils.isLunarCnSetting())) {//测试账号或 Lunar CN 设置时叠加天地图图层
            // Picks the layer the overlay is stacked above. The test account always uses
            // "satellite2" and satellite-v9 uses "satellite". Other styles use the first existing
            // layer among "continent-label" and "settlement-subdivision-label", falling back to
            // "satellite2". For example, a style without "continent-label" but with
            // "settlement-subdivision-label" gets the latter.
            var layerId = "satellite2"
            if (!isTestAccount) {
                if (styleUri == "mapbox://styles/mapbox/satellite-v9") {
                    layerId = "satellite"
                } else {
                    // 使用layerUtils查找layer
                    // 寻找图层"continent-label"，若存在则添加到其上方，否则寻找"settlement-subdivision-label"
                    layerId = "continent-label"
                    if (style.getLayer("continent-label") == null) {
                        layerId = "settlement-subdivision-label"
                        if (style.getLayer("settlement-subdivision-label") == null) {
                            // 两者都不存在时使用默认图层id
                            layerId = "satellite2"
                        }
                    }

                }
            }


            // The outdoors style gets one tile URL and both satellite styles get the other.
            if (!style.styleSourceExists("tianditu-source")) {
                val tilesUrl =
                    if (styleUri == "mapbox://styles/mapbox/outdoors-v11") "https://t0.tianditu.gov.cn/vec_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=vec&STYLE=default&TILEMATRIXSET=w&FORMAT=tiles&TILEMATRIX={z}&TILEROW={y}&TILECOL={x}&tk=YOUR_TIANDITU_KEY"
                    else "https://t0.tianditu.gov.cn/img_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=img&STYLE=default&TILEMATRIXSET=w&FORMAT=tiles&TILEMATRIX={z}&TILEROW={y}&TILECOL={x}&tk=YOUR_TIANDITU_KEY"
                // Tiles are 256 px in the XYZ scheme, for zoom 0 through 22.
                style.addSource(
                    rasterSource("tianditu-source") {

                        tiles(listOf(tilesUrl))
                        minzoom(0)
                        maxzoom(22)
                        tileSize(256)
                        scheme(Scheme.XYZ)
                    })
            }

            if (style.styleLayerExists("tianditu-layer") == false) {
                // If the chosen layer is missing from the style, no overlay layer is added. The
                // second overlay then never appears either, because it requires "tianditu-layer".
                if (style.getLayer(layerId) != null) {
                    style.addLayerAbove(
                        rasterLayer("tianditu-layer", "tianditu-source") {
                            // Initial visibility: the test account is always visible. Otherwise
                            // the first load compares the saved zoom and later loads compare the
                            // live camera zoom with defaultScale. For example, a saved zoom of 12
                            // gives NONE.
                            if (!isTestAccount) {
                                if (isFirst) {
                                    visibility(
                                        if (app.localLatLon.mapZoom >= defaultScale) Visibility.NONE else Visibility.VISIBLE
                                    )
                                } else {
                                    visibility(
                                        if (getMapView().getMapboxMap().cameraState.zoom >= defaultScale) Visibility.NONE else Visibility.VISIBLE
                                    )
                                }
                            } else {
                                visibility(Visibility.VISIBLE)
                            }
                        }, layerId
                    )
                }
            }

            // The satellite-v9 style gets only the base overlay, with no second layer.
            if (styleUri != "mapbox://styles/mapbox/satellite-v9") {
                if (!style.styleSourceExists("tianditu-cva-source")) {
                    val tilesUrl =
                        if (styleUri == "mapbox://styles/mapbox/outdoors-v11") "https://t0.tianditu.gov.cn/cva_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=cva&STYLE=default&TILEMATRIXSET=w&FORMAT=tiles&TILEMATRIX={z}&TILEROW={y}&TILECOL={x}&tk=YOUR_TIANDITU_KEY"
                        else "https://t0.tianditu.gov.cn/cia_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=cia&STYLE=default&TILEMATRIXSET=w&FORMAT=tiles&TILEMATRIX={z}&TILEROW={y}&TILECOL={x}&tk=YOUR_TIANDITU_KEY"
                    style.addSource(
                        rasterSource("tianditu-cva-source") {
                            tiles(listOf(tilesUrl))
                            minzoom(0)
                            maxzoom(22)
                            tileSize(256)
                            scheme(Scheme.XYZ)
                        })
                }

                // Stacked directly above the base overlay, so it draws on top of it.
                if (style.styleLayerExists("tianditu-cva-layer") == false && (style.getLayer(
                        "tianditu-layer"
                    ) != null)
                ) {
                    style.addLayerAbove(
                        rasterLayer("tianditu-cva-layer", "tianditu-cva-source") {
                            if (!isTestAccount) {
                                if (isFirst) {
                                    visibility(
                                        if (app.localLatLon.mapZoom >= defaultScale) Visibility.NONE else Visibility.VISIBLE
                                    )
                                } else {
                                    visibility(
                                        if (getMapView().getMapboxMap().cameraState.zoom >= defaultScale) Visibility.NONE else Visibility.VISIBLE
                                    )
                                }
                            } else {
                                visibility(Visibility.VISIBLE)
                            }
                        },
                        "tianditu-layer"
                    )
                }
            }
        }
    }


    /**
     * Parses two fixed strings of "lat,lon" pairs separated by ";" into polygons. Each pair is
     * swapped into Point.fromLngLat, so "28.878…,87.466…" becomes longitude 87.466…, latitude
     * 28.878…. Each call appends two more lists to allPolygon.
     */
    private fun addPolygonData() {
        var str = "28.87829412046806,87.46662698689782;29.99117522805107,97.82048515240464;26.75211485212038,98.04549904433205;25.73527549794679,88.06207587737627"
        var coordinate = str.split(";")
        var points: MutableList<Point> = ArrayList()
        for (i in 0 until coordinate.size) {
            val latlons: List<String> = coordinate[i].split(",")
            val point = Point.fromLngLat(latlons[1].toDouble(), latlons[0].toDouble())
            points.add(point)
        }
        allPolygon.add(points)
        str = "35.20810714404812,72.60410307648993;36.84852285231759,81.00419348004442;30.06900667388287,82.42549843259744;28.59078006695479,74.73139038029394"
        coordinate = str.split(";")
        points = ArrayList()
        for (i in 0 until coordinate.size) {
            val latlons: List<String> = coordinate[i].split(",")
            val point = Point.fromLngLat(latlons[1].toDouble(), latlons[0].toDouble())
            points.add(point)
        }
        allPolygon.add(points)
    }

    /**
     * Returns false as soon as a drone serial has been stored. Otherwise it tests the user
     * location against each polygon and stops at the first hit. With no polygons it returns false.
     */
    private fun isPolygonContains(): Boolean {
        var isContains = false
        val localSn = PreferencesUtils.getInstance().getString("RECENT_CONNECT_DRONE_SN", "")
        if (localSn.length > 0) {//已经连接过无人机，不显示荒线
            return isContains
        }
        // Uses the position the indicator listener last wrote. Before the first fix this is
        // whatever app.localLatLon already holds.
        val point = Point.fromLngLat(app.localLatLon.locationMapLon, app.localLatLon.locationMapLat)
        for (list in allPolygon) {
            if (MapUtil.isPolygonContains(list, point)) {
                isContains = true
                break
            }
        }
        return isContains
    }

    //监听缩放，切换图层
    private fun addScaleListener() {
        // Fills allPolygon before the listener can call isPolygonContains.
        addPolygonData()
        getMapboxMap().addOnScaleListener(object : OnScaleListener {
            override fun onScaleBegin(detector: StandardScaleGestureDetector) {
            }

            override fun onScale(detector: StandardScaleGestureDetector) {

            }

            // Visibility is recomputed only when a scale gesture ends. Camera changes made in
            // code, such as setMapType or radarChangeMap, do not pass through here.
            override fun onScaleEnd(detector: StandardScaleGestureDetector) {
                var visibility = "visible"
                if (getMapView().getMapboxMap().cameraState.zoom >= defaultScale)
                    visibility = "none"
                getMapboxMap().getStyle()?.let {
                    // Only non-test accounts with the setting on are adjusted here. The test
                    // account keeps the layers as updateSkyMap added them.
                    if (!isTestAccount && (Utils.isLunarCnSetting())) {//测试账号
                        // Being inside a polygon overrides the zoom rule. For example, at zoom 14
                        // inside an area the layers stay visible.
                        if (isPolygonContains()) {
                            visibility = "visible"
                        }
                        it.setStyleLayerProperty(
                            "tianditu-layer",
                            "visibility",
                            Value(visibility)
                        )
                        if (styleUri != "mapbox://styles/mapbox/satellite-v9") {
                            it.setStyleLayerProperty(
                                "tianditu-cva-layer",
                                "visibility",
                                Value(visibility)
                            )
                        } else {
                            // On satellite-v9 the second overlay is always forced off.
                            it.setStyleLayerProperty(
                                "tianditu-cva-layer",
                                "visibility",
                                Value("none")
                            )
                        }
                    }
                }

            }

        })
    }

    /**
     * Enables the location puck. Its scale is interpolated linearly from 0.6 at zoom 0 to 1.0 at
     * zoom 20, so zoom 10 gives 0.8.
     */
    private fun initUserLocation() {
        locationComponentPlugin.updateSettings {
            this.enabled = true
            this.pulsingEnabled = true
            this.locationPuck = LocationPuck2D(
                bearingImage = AppCompatResources.getDrawable(
                    context,
                    R.drawable.map_start_point
                ), scaleExpression = Expression.interpolate {
                    linear()
                    zoom()
                    stop {
                        literal(0.0)
                        literal(0.6)
                    }
                    stop {
                        literal(20.0)
                        literal(1.0)
                    }
                }.toJson()
            )
        }
        // Paired with the removal in onDestroy.
        locationComponentPlugin.addOnIndicatorPositionChangedListener(
            onIndicatorPositionChangedListener
        )

        // Rotates the puck from the device heading rather than from the course.
        locationComponentPlugin2.updateSettings2 {
            this.puckBearingSource = PuckBearingSource.HEADING
            this.puckBearingEnabled = true
        }

    }

    /**
     * The first fix centres the camera at the saved zoom once. Every change after that only
     * records the position in geoLat/geoLng and app.localLatLon, where isPolygonContains and
     * radarChangeMap read it.
     */
    private val onIndicatorPositionChangedListener = OnIndicatorPositionChangedListener { point ->
        if (isFirstLoadMap) {
            val cameraOptions =
                CameraOptions.Builder()
                    .center(point).zoom(app.localLatLon.mapZoom).build()
            getMapboxMap().setCamera(cameraOptions)
            isFirstLoadMap = false
        }
        // Writes only when the position actually changed.
        if (geoLat != point.latitude() || geoLng != point.longitude()) {
            geoLat = point.latitude()
            geoLng = point.longitude()
            app.localLatLon.locationMapLat = geoLat
            app.localLatLon.locationMapLon = geoLng
        }
    }

    fun isScrollGestures(isScroll: Boolean) {
        gesturesPlugin.updateSettings {
            this.rotateEnabled = isScroll
            this.pinchToZoomEnabled = isScroll
            this.scrollEnabled = isScroll
            this.simultaneousRotateAndPinchToZoomEnabled = isScroll
            this.pitchEnabled = isScroll
        }
    }

    /**
     * Values 1, 2 and 3 select the outdoors, satellite and satellite-streets styles, save the
     * choice under the same key initMapBox reads, and reload. Picking the current style returns
     * before saving or reloading, and any other value does nothing. The reload passes
     * isFirst=false, so overlay visibility follows the live camera zoom.
     */
    fun setMapType(layerName: Int) {
        when (layerName) {
            1 -> {
                if (styleUri == "mapbox://styles/mapbox/outdoors-v11") return
                PreferencesUtils.getInstance().putInt(Constants.H517A_MAP_MODE, 1)
                styleUri = "mapbox://styles/mapbox/outdoors-v11"
                getMapboxMap().loadStyleUri(
                    styleUri,
                    { updateSkyMap(it) },
                )
            }
            2 -> {
                if (styleUri == "mapbox://styles/mapbox/satellite-v9") return
                PreferencesUtils.getInstance().putInt(Constants.H517A_MAP_MODE, 2)
                styleUri = "mapbox://styles/mapbox/satellite-v9"
                getMapboxMap().loadStyleUri(
                    styleUri,
                    { updateSkyMap(it) },
                )
            }
            3 -> {
                if (styleUri == "mapbox://styles/mapbox/satellite-streets-v11") return
                PreferencesUtils.getInstance().putInt(Constants.H517A_MAP_MODE, 3)
                styleUri = "mapbox://styles/mapbox/satellite-streets-v11"
                getMapboxMap().loadStyleUri(
                    styleUri,
                    { updateSkyMap(it) },
                )
            }
        }
    }

    /**
     * Stored only. It takes effect on the next setAirToMap, where it is subtracted from the drone
     * heading.
     */
    fun setMapViewRotateAngle(rotateAngle: Double) {
        this.rotateAngle = rotateAngle
    }

    private var homePointMarker: PointAnnotation? = null
    /**
     * Created on the first non-zero drone position, then moved in place rather than recreated.
     */
    private var airPointMarker: PointAnnotation? = null
    private var airLat = 0.0
    private var airLon = 0.0
    private var airRotate = 0f
    private var airIsSelect = false
    private var rotateAngle = 0.0

    /**
     * Stores the drone state, then draws the marker before the home line. Both steps read the
     * fields set here.
     */
    fun addMMarkerMap(lat: Double, lon: Double, rotate: Float, isSelect: Boolean) {
        airLat = lat
        airLon = lon
        airRotate = rotate
        airIsSelect = isSelect
        setAirToMap()
        homeToAirLine()
    }

    /**
     * Camera follow: with the follow preference on and motors running, it centres only while
     * mapIsTouch is true. Otherwise it centres only when isSelect is true. The drone marker is
     * then created or moved, with rotation airRotate − rotateAngle, so a heading of 90 with a map
     * angle of 30 gives 60.
     */
    private fun setAirToMap() {
        if (PreferencesUtils.getInstance().getBoolean("SETTING_MAP_CENTER_OPEN_CLOSE_517A", false)
            && drone.airHeartBeat.isMotorRunning
        ) {
            if (mapIsTouch) {
                val cameraOptions =
                    CameraOptions.Builder().center(Point.fromLngLat(airLon, airLat))
                        .zoom(app.localLatLon.mapZoom).build()
                getMapboxMap().setCamera(cameraOptions)
            }
        } else {
            if (airIsSelect) { //与无人机连接成功才居中，否则不居中
                val cameraOptions =
                    CameraOptions.Builder().center(Point.fromLngLat(airLon, airLat))
                        .zoom(app.localLatLon.mapZoom).build()
                getMapboxMap().setCamera(cameraOptions)
            }
        }
        // A zero latitude or longitude is treated as no fix, so no marker is drawn.
        if (airLat != 0.0 && airLon != 0.0) {
            if (airPointMarker != null) {
                val point = Point.fromLngLat(airLon, airLat)
                airPointMarker!!.point = point
                airPointMarker!!.iconRotate = airRotate.toDouble() - rotateAngle
                pointAnnotationManager.update(airPointMarker!!)
            } else {
                val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
                    .withIconImage(
                        Utils.drawableToBitamp(ContextCompat.getDrawable(context, R.drawable.alretra_air_loction))
                    )
                    .withDraggable(false)
                val point = Point.fromLngLat(airLon, airLat)

                airPointMarker = pointAnnotationManager.create(
                    pointAnnotationOptions.withPoint(point)
                        .withIconRotate(airRotate.toDouble() - rotateAngle)
                )

            }
        }

        // The home marker is kept while returnType is not 2, and is deleted when it becomes 2.
        // updateHomeMarker keeps supplying coordinates, so the marker returns once returnType
        // changes.
        if (drone.airBaseParameters.returnType != 2) {
            if (homeLat != 0.0 && homeLon != 0.0) {
                if (homePointMarker == null) {
                    val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
                        .withIconImage(
                            Utils.drawableToBitamp(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.alretra_record_start
                                )
                            )
                        )
                        .withDraggable(false)
                    val point = Point.fromLngLat(homeLon, homeLat)

                    // Anchored at the bottom so the icon's lower edge sits on the home point.
                    homePointMarker = pointAnnotationManager.create(
                        pointAnnotationOptions.withPoint(point).withIconAnchor(
                            IconAnchor.BOTTOM
                        )
                    )

                } else {
                    val point = Point.fromLngLat(homeLon, homeLat)
                    homePointMarker!!.point = point
                    pointAnnotationManager.update(homePointMarker!!)
                }
            }
        } else {
            if (homePointMarker != null) {
                pointAnnotationManager.delete(homePointMarker!!)
                homePointMarker = null
            }
        }
    }

    /**
     * Defaults to true. It gates the automatic centring in setAirToMap and airToCenter.
     */
    private var mapIsTouch = true
    fun setMapBoxTouch(touch: Boolean) {
        mapIsTouch = touch
    }

    fun addNoNetWorkMarker(lat: Double, lon: Double) {

    }

    /**
     * Jumps without animation and does not check for zero, unlike findWaypointLocation.
     */
    fun findMyLocation(lat: Double, lon: Double) {
        LogX.e("dev log findMyLocation lat:$lat  ,$lon")
        val cameraOptions =
            CameraOptions.Builder().center(Point.fromLngLat(lon, lat))
                .zoom(app.localLatLon.mapZoom).build()
        getMapboxMap().setCamera(cameraOptions)
    }

    /**
     * Skips the move when either coordinate is 0.0.
     */
    fun findWaypointLocation(lat: Double, lon: Double) {
        LogX.e("dev log findWaypointLocation lat:$lat  ,$lon")
        if (lat != 0.0 && lon != 0.0) {
            val cameraOptions =
                CameraOptions.Builder().center(Point.fromLngLat(lon, lat))
                    .zoom(app.localLatLon.mapZoom).build()
            getMapboxMap().setCamera(cameraOptions)
        }
    }

    /**
     * Uses the given integer as the zoom level and animates over 500 ms.
     */
    fun findAirLocation(lat: Double, lon: Double, size: Int) {
        val cameraTo = CameraOptions.Builder()
            .center(Point.fromLngLat(lon, lat))
            .zoom(size.toDouble())
            .build()
        cameraAnimationsPlugin.flyTo(cameraTo, MapAnimationOptions.Builder().duration(500).build())
    }

    fun noFlyTestClick(isOpen: Boolean) {

    }

    /**
     * The MapView lifecycle calls must mirror the fragment's own lifecycle.
     */
    override fun onStart() {
        super.onStart()
        getMapView().onStart()
    }

    override fun onStop() {
        super.onStop()
        getMapView().onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        getMapView().onLowMemory()
    }

    /**
     * Removes the position listener before the plugins are cleaned up, so no fix reaches a
     * destroyed map. The handler is cleared too, otherwise the trajectory runnable would keep
     * calling drone and the map after destroy.
     */
    override fun onDestroy() {
        locationComponentPlugin.removeOnIndicatorPositionChangedListener(
            onIndicatorPositionChangedListener
        )
        pointAnnotationManager.deleteAll()
        viewAnnotationManager.removeAllViewAnnotations()

        polylineAnnotationManager.deleteAll()
        polygonAnnotationManager.deleteAll()

        cameraAnimationsPlugin.cleanup()
        locationComponentPlugin.cleanup()
        locationComponentPlugin2.cleanup()
        annotationPlugin.cleanup()
        viewportPlugin.cleanup()
        gesturesPlugin.cleanup()
        getMapView().onDestroy()
        // The runnable also runs on the main looper, so it cannot fire between these steps.
        handlerTrajectory.removeCallbacksAndMessages(null)

        LogX.e("dev log BaseAirMapFragment onDestroy")
        super.onDestroy()
    }


    //画航线用 起点就是无人机
    //endLat endLon 终点
    fun linePoint2Point(endLat: Double, endLon: Double, type: Int) {
        // Always starts from the last stored drone position. Updating the existing line keeps a
        // single straight-line annotation.
        if (polyline == null) {
            val points:MutableList<Point> = arrayListOf()
            var point = Point.fromLngLat(airLon,airLat)
            points.add(point)
            point = Point.fromLngLat(endLon,endLat)
            points.add(point)
            val lineOptions: PolylineAnnotationOptions = PolylineAnnotationOptions()
                .withPoints(points)
                .withLineColor(ContextCompat.getColor(context, R.color.main_color))
                .withLineWidth(2.0)
                .withLineJoin(LineJoin.ROUND)
            polyline = polylineAnnotationManager.create(lineOptions)
        } else {
            val  points:MutableList<Point> = arrayListOf()
            var point = Point.fromLngLat(airLon,airLat)
            points.add(point)
            point = Point.fromLngLat(endLon,endLat)
            points.add(point)
            polyline!!.points = points
            polylineAnnotationManager.update(polyline!!)
        }
        // The icon is chosen only when the marker is created: type 2 selects the second icon.
        // Later calls with a different type only move the existing marker.
        if (lineEndMarker == null) {
            val pointAnnotationOptions: PointAnnotationOptions = if (type != 2) {
                PointAnnotationOptions()
                    .withIconImage(
                        Utils.drawableToBitamp(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.line_mode_end_point_amap
                            )
                        )
                    )
                    .withDraggable(false)
            } else {
                PointAnnotationOptions()
                    .withIconImage(
                        Utils.drawableToBitamp(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.delay_cam_center
                            )
                        )
                    )
                    .withDraggable(false)
            }
            val point = Point.fromLngLat(endLon, endLat)

            lineEndMarker = pointAnnotationManager.create(
                pointAnnotationOptions.withPoint(point).withIconAnchor(
                    IconAnchor.BOTTOM
                )
            )

        } else {
            val point = Point.fromLngLat(endLon, endLat)
            lineEndMarker!!.point = point
            pointAnnotationManager.update(lineEndMarker!!)
        }
    }

    //清除直线模式的连线和终点标记
    fun cleanLineMode() {
        // Clears both references so the next linePoint2Point creates new annotations.
        if (polyline != null) {
            polylineAnnotationManager.delete(polyline!!)
            polyline = null
        }
        if (lineEndMarker != null) {
            pointAnnotationManager.delete(lineEndMarker!!)
            lineEndMarker = null
        }
    }


    /**
     * Recentres only while motors are running and mapIsTouch is true, at the shared saved zoom.
     */
    fun airToCenter() {
        if (drone.airHeartBeat.isMotorRunning && mapIsTouch) {
            val cameraOptions =
                CameraOptions.Builder().center(Point.fromLngLat(airLon, airLat))
                    .zoom(app.localLatLon.mapZoom).build()
            getMapboxMap().setCamera(cameraOptions)
        }
    }

    private var lineEndMarker: PointAnnotation? = null

    /**
     * Type 1 sets the shared zoom to 12 and type 2 to 16, then centres on the user position. The
     * new zoom is reused by every later centring call. Before any fix it centres on (0, 0).
     */
    fun radarChangeMap(type: Int) {
        when (type) {
            1 -> {
                app.localLatLon.mapZoom = 12.0
                val cameraOptions =
                    CameraOptions.Builder().center(Point.fromLngLat(geoLng, geoLat))
                        .zoom(app.localLatLon.mapZoom).build()
                getMapboxMap().setCamera(cameraOptions)
            }
            2 -> {
                app.localLatLon.mapZoom = 16.0
                val cameraOptions =
                    CameraOptions.Builder().center(Point.fromLngLat(geoLng, geoLat))
                        .zoom(app.localLatLon.mapZoom).build()
                getMapboxMap().setCamera(cameraOptions)
            }
        }
    }

    /**
     * Only stores the coordinates. The home marker and line change on the next addMMarkerMap.
     */
    fun updateHomeMarker(lat: Double, lon: Double) {
        homeLat = lat
        homeLon = lon
    }

    private var homeToAirline: PolylineAnnotation? = null //home 点到air点之间的连线
    private var airTrajectoryline: PolylineAnnotation? = null  //飞行轨迹线
    /**
     * Drawn only when all four coordinates are non-zero, then created once and updated in place.
     */
    private fun homeToAirLine() {
        if (airLat != 0.0 && airLon != 0.0 && homeLat != 0.0 && homeLon != 0.0) {
            val points:MutableList<Point> = arrayListOf()
            var point = Point.fromLngLat(airLon,airLat)
            points.add(point)
            point = Point.fromLngLat(homeLon,homeLat)
            points.add(point)
            if (homeToAirline == null) {
                val lineOptions: PolylineAnnotationOptions = PolylineAnnotationOptions()
                    .withPoints(points)
                    .withLineColor(ContextCompat.getColor(context, R.color.color_ffba00))
                    .withLineWidth(2.0)
                    .withLineJoin(LineJoin.ROUND)
                homeToAirline = polylineAnnotationManager.create(lineOptions)
            } else {
                homeToAirline!!.points = points
                polylineAnnotationManager.update(homeToAirline!!)
            }
        }
    }

    //处理飞行轨迹
    var handlerTrajectory = Handler(Looper.getMainLooper())
    /**
     * Records a point only while motors run, GPS is good and the position is non-zero. An empty
     * list gets its first point without drawing. Later points are added and drawn only when the
     * drone is more than 3.0 from the previous point. The loop reposts every time, even when
     * nothing is recorded.
     */
    var runnableTrajectory = object : Runnable {
        override fun run() {
            if (drone.airHeartBeat.isMotorRunning && drone.airGPS.isGpsSignalGood && airLat != 0.0 && airLon != 0.0) {
                if (drone.airBaseParameters.airTrajectoryPoints.isEmpty()) {//第一次起飞记录点
                    addTrajectoryPoints()
                } else {
                    // A non-empty list with no previous point gets a point without a redraw.
                    if (drone.airBaseParameters.previousTrajectoryPoint != null) {
                        if (MapUtil.getDistance(
                                drone.airBaseParameters.previousTrajectoryPoint!!.latitude(),
                                drone.airBaseParameters.previousTrajectoryPoint!!.longitude(),
                                airLat,
                                airLon
                            ) > 3.0
                        ) { //飞行轨迹中，无人机位置移动大于3米距离才记录
                            addTrajectoryPoints()
                            drawAirTrajectoryline()
                        }
                    } else {
                        addTrajectoryPoints()
                    }

                }

            }
            handlerTrajectory.postDelayed(this, 500)
        }
    }

    /**
     * The point list and previous point are kept on drone.airBaseParameters, not in this fragment.
     */
    fun addTrajectoryPoints() {
        drone.airBaseParameters.airTrajectoryPoints.add(
            Point.fromLngLat(
                airLon,
                airLat
            )
        )
        drone.airBaseParameters.previousTrajectoryPoint =
            Point.fromLngLat(airLon, airLat)
    }

    /**
     * Does nothing for an empty list. Otherwise it creates the line once and then replaces its
     * points with the current list.
     */
    fun drawAirTrajectoryline() {
        if (drone.airBaseParameters.airTrajectoryPoints.isNotEmpty()) {
            if (airTrajectoryline == null) {
                val lineOptions: PolylineAnnotationOptions = PolylineAnnotationOptions()
                .withPoints(
                    drone.airBaseParameters.airTrajectoryPoints
                )
                .withLineColor(ContextCompat.getColor(context, R.color.color_00caf8))
                .withLineWidth(4.0)
                .withLineJoin(LineJoin.ROUND)
                airTrajectoryline = polylineAnnotationManager.create(lineOptions)
            } else {
                airTrajectoryline!!.points = drone.airBaseParameters.airTrajectoryPoints
                polylineAnnotationManager.update(airTrajectoryline!!)
            }
        }
    }

    /**
     * Resets the list and the previous point, so the runnable treats the next point as a first
     * takeoff point.
     */
    fun clearAirTrajectory() {
        drone.airBaseParameters.airTrajectoryPoints.clear()
        drone.airBaseParameters.previousTrajectoryPoint = null
        if (airTrajectoryline != null) {
            polylineAnnotationManager.delete(airTrajectoryline!!)
            airTrajectoryline = null
        }
    }


    /**
     * Implemented by the host context; onCreateView casts the context to it.
     */
    interface MapFragmentListener {
        fun setCameraFocus(manager: PointAnnotationManager)
    }

}

/*
 * Shows a Google map with the user's live position and the aircraft's last recorded position, so
 * the user can walk back to the aircraft. initWidget loads the newest flight record into
 * lastLat/lastLng, using a per-user text file if there is one and the database otherwise, then
 * builds the GoogleApiClient and asks for the map. onMapReady connects the client, onConnected
 * subscribes to fused location updates, and each onLocationChanged stores currentLat/currentLng
 * and calls drawLine to redraw a start marker at the user and an end marker at the aircraft. The
 * end marker's info window shows how long ago the flight ended, as computed by dateToLong. Most
 * methods need all four coordinate strings to be non-null. The public methods taking a View toggle
 * views found by fixed child indexes in the layout.
 */
package com.elbeTro.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elbeTro.adapter.GoogleWinAdapter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.R;
import com.alretra.drone.databinding.GgbasicmapActivityBinding;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.alretraDrone.view.widgets.SensorEventHelper;
import com.alretra.drone.utils.MapCommonUtil;
import com.alretra.drone.utils.PreferenceUtils;
import com.elnotix.bean.PathRecord;
import com.elnotix.bean.RecordFoot;
import com.elnotix.db.DBRecord;
import com.elnotix.file.FileRecord;
import com.elnotix.util.CountryEnum;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Registers itself as the map-ready, connection, location, marker-drag, my-location-button and
 * rotation callback, so this one object receives all map and location events.
 */
public class GGBasicMapActivity extends BaseActivity<BasePresenter, GgbasicmapActivityBinding> implements
        OnMapReadyCallback,
        GoogleMap.OnMyLocationButtonClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleMap.OnMarkerDragListener,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, SensorEventHelper.RotateCallBack {

    private PopupWindow popupWindow;
    private View contentView;
    private LatLng positionLatLng;
    private OkHttpClient okHttpClient;
    private LatLng lastLatLng;
    private String currentLng;
    private String currentLat;
    /**
     * Removed at the start of each drawLine call when it is set.
     */
    Polyline line;

    /**
     * Flight record read from the user's text file; when set and currentRecord is null, dateToLong
     * takes its num as the flight duration in seconds.
     */
    private RecordFoot currentfoot;
    /**
     * Start date of the text-file record, copied from FileRecord.flyLogdate, in the formatter
     * pattern.
     */
    private String flyLogdate;
    /**
     * Marker at the user's position; drawLine removes the old one before adding a new one, so at
     * most one exists.
     */
    Marker startMaker;
    /**
     * Marker at the aircraft's position, whose info window shows the lost-time text.
     */
    Marker endMaker;
    private View selectMapView;
    private PopupWindow selectMappopupWindow;

    /**
     * Key inserted into the Directions API URL that openRequest builds.
     */
    static String KEY = "YOUR_GOOGLE_MAPS_API_KEY";
    /**
     * Created and opened in searchAllRecordFromDB only when no text-file record exists.
     */
    public static DBRecord mDataBaseHelper;

    /**
     * Registered in initWidget and unregistered in onDestroy; its rotation callback, viewRotate,
     * does nothing.
     */
    private SensorEventHelper mSensorHelper;

    /**
     * Aircraft latitude as a string, taken from the last point of the newest record; null when no
     * record was found.
     */
    private String lastLat;
    private String lastLng;

    private UiSettings mUiSettings;

    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    private GoogleMap mMap;
    private GoogleApiClient mGoogleApiClient;
    private Location mLastLocation;
    private Marker positionMarker;


    /**
     * Database record whose date and duration dateToLong uses ahead of currentfoot.
     */
    private PathRecord currentRecord;
    private float planeRoute = 0;
    long time = 3L;
    /**
     * Parses record dates in dateToLong; the stored strings must match this pattern or parse
     * throws and dateToLong returns null.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    /**
     * Set after the first location fix so that only that fix moves the camera and later fixes
     * leave the user's panning alone.
     */
    boolean iscamera = false;

    @Override
    public BasePresenter initPreData() {
        // No presenter is used, so null is returned.
        return null;
    }

    @Override
    public void initWidget() {
        okHttpClient = new OkHttpClient();
        mSensorHelper = new SensorEventHelper(getApplicationContext(), this);
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Loads the aircraft position before any location fix can arrive, so the first drawLine
        // already has both ends.
        searchAllRecordFromDB();
        // onMapReady builds the same client if it is still null, so whichever runs first creates
        // it.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            // The layout must hold a SupportMapFragment with id gg_map; getMapAsync later calls
            // onMapReady on this activity.
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.gg_map);
            mapFragment.getMapAsync(this);
        }
    }

    public void othermap(View view) {
        // currentLat/currentLng are checked even though only the aircraft position goes into the
        // intent, so navigation is offered only after a location fix as well as a record.
        if (null == currentLat || null == currentLng ||
                null == lastLng || null == lastLat) {
            showShortToast(getResources().getString(R.string.no_flight_record));
            return;
        }

        if (checkMapAppsIsExist(this, "com.google.android.apps.maps")) {

            // Asks Google Maps for turn-by-turn navigation to the aircraft, for example
            // "google.navigation:q=22.5,113.9".
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + lastLat + "," + lastLng);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Limits the intent to the Google Maps app; the install check above keeps
            // startActivity from finding no handler.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);

        } else {
            showShortToast(getResources().getString(R.string.no_install_google_map));
        }
    }

    /**
     * getPackageInfo throws when the package is not installed; the catch leaves packageInfo null,
     * so the result is false.
     */
    public boolean checkMapAppsIsExist(Context context, String packagename) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        // Listeners and the location layer are set up before connect(), whose success leads to
        // onConnected and the location updates.
        mMap = googleMap;
        mMap.setOnMyLocationButtonClickListener(this);
        mMap.setOnMarkerDragListener(this);
        mUiSettings = mMap.getUiSettings();
        enableMyLocation();
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.i("MapsActivity", "--onConnected--");
        // Updates are requested when either fine or coarse location is granted; with neither, a
        // toast is shown and no updates come.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getApplicationContext(), "Permission to access the location is missing.", Toast.LENGTH_LONG).show();
            return;
        }
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Both intervals are 10000 ms, so fixes arrive at most about once every ten seconds.
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(10000);

        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    // show normal map
    public void switchMapType1(View view) {
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }

    // show sattlelite map
    public void switchMapType2(View view) {
        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
    }

    // show terrain map
    public void switchMapType3(View view) {
        mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
    }

    /**
     * Shows or hides child 4 of the RelativeLayout three levels above the clicked view; this
     * relies on the exact layout hierarchy.
     */
    public void showSelectMapType(View view) {
        if (((RelativeLayout) view.getParent().getParent().getParent()).getChildAt(4).getVisibility() == View.VISIBLE) {
            ((RelativeLayout) view.getParent().getParent().getParent()).getChildAt(4).setVisibility(View.GONE);

        } else {
            ((RelativeLayout) view.getParent().getParent().getParent()).getChildAt(4).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends a walking Directions request between two "lat,lng" strings; the response is only
     * printed, and drawLine runs once it arrives.
     */
    private void openRequest(String fromLocation, String toLocation) {
        String url = String.format("https://maps.googleapis.com/maps/api/directions/json?" +
                "origin=%s&destination=%s&sensor=false&mode=walking&key=%s", fromLocation, toLocation, KEY);
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        // enqueue runs asynchronously, so the callbacks fire on an OkHttp thread and not on the UI
        // thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                System.out.println(response.code());
                // string() reads the whole body into memory and closes it.
                String msg = response.body().string();
                System.out.println(msg);
                drawLine();
            }
        });
    }


    public void openDirection(View view) {
        // The first child's tag serves as an on/off flag: null means off, so a click switches the
        // icon and the dark background on and stores true.
        LinearLayout ll = (LinearLayout) view;

        if (ll.getChildAt(0).getTag() == null) {
            ((ImageView) ll.getChildAt(0)).setImageResource(R.drawable.map_op_2);
            ll.getChildAt(0).setTag(true);
            view.setBackgroundColor(Color.parseColor("#60594f"));

        } else {
            ((ImageView) ll.getChildAt(0)).setImageResource(R.drawable.map_op2_dark);
            ll.getChildAt(0).setTag(null);
            view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        }
    }

    /**
     * Reverses openStatusBar: it hides the bar that holds the clicked view and shows the
     * grandparent's first child again.
     */
    public void closeStatusBar(View v) {
        ((RelativeLayout) v.getParent()).setVisibility(View.GONE);
        ((ImageView) ((RelativeLayout) v.getParent().getParent()).getChildAt(0)).setVisibility(View.VISIBLE);
    }

    /**
     * Hides the clicked view and shows the sibling at index 1 of its parent.
     */
    public void openStatusBar(View v) {
        v.setVisibility(View.GONE);
        ((RelativeLayout) v.getParent()).getChildAt(1).setVisibility(View.VISIBLE);
    }

    /**
     * Same toggle as showSelectMapType, but for child 5.
     */
    public void changeCurrentMark(View view) {
        if (((RelativeLayout) view.getParent().getParent().getParent()).getChildAt(5).getVisibility() == View.VISIBLE) {
            ((RelativeLayout) view.getParent().getParent().getParent()).getChildAt(5).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) view.getParent().getParent().getParent()).getChildAt(5).setVisibility(View.VISIBLE);
        }
    }

    public void switchMyLocation(View view) {
        // Does nothing until a location fix has set the strings; zoom level 18 is a close street
        // view.
        if (TextUtils.isEmpty(currentLat) || TextUtils.isEmpty(currentLng)) {
            return;
        }
        LatLng latLng = new LatLng(Double.parseDouble(currentLat), Double.parseDouble(currentLng));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
    }

    public void switchPlaneLocation(View view) {
        // Does nothing when no flight record supplied an aircraft position.
        if (TextUtils.isEmpty(lastLat) || TextUtils.isEmpty(lastLng)) {
            return;
        }
        LatLng latLng = new LatLng(Double.parseDouble(lastLat), Double.parseDouble(lastLng));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
    }


    /**
     * Reverses openCamera: it hides the LinearLayout holding the button and shows the
     * grandparent's second-to-last child.
     */
    public void closeCamera(View view) {
        ((LinearLayout) view.getParent()).setVisibility(View.GONE);
        ((RelativeLayout) view.getParent().getParent()).getChildAt(((RelativeLayout) view.getParent().getParent()).getChildCount() - 2).setVisibility(View.VISIBLE);
    }

    /**
     * Hides the clicked view and shows the last child of its parent.
     */
    public void openCamera(View view) {
        view.setVisibility(View.GONE);
        ((RelativeLayout) view.getParent()).getChildAt(((RelativeLayout) view.getParent()).getChildCount() - 1).setVisibility(View.VISIBLE);
    }

    /**
     * Builds a full-width popup from map_pop but does not show it; the caller would need to call a
     * show method.
     */
    private void showBottonPopwindow() {
        // 加载布局
        contentView = LayoutInflater.from(this).inflate(
                R.layout.map_pop, null);

        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable lets the popup take key events, such as back, to dismiss it.
        popupWindow.setFocusable(true);

        // 设置允许在外点击消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        popupWindow.setTouchable(true);

        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

    }

    /**
     * Same setup as showBottonPopwindow, for the map-type chooser layout with its own animation.
     */
    private void showSelectMapPopwindow() {
        // 加载布局
        selectMapView = LayoutInflater.from(this).inflate(
                R.layout.map_select_type, null);

        selectMappopupWindow = new PopupWindow(selectMapView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        selectMappopupWindow.setFocusable(true);

        // 设置允许在外点击消失
        selectMappopupWindow.setBackgroundDrawable(new BitmapDrawable());
        selectMappopupWindow.setOutsideTouchable(true);

        selectMappopupWindow.setTouchable(true);

        selectMappopupWindow.setAnimationStyle(R.style.myselectmappopwindow_anim_style);

    }

    /**
     * Redraws both markers from the four coordinate strings; any parse or map error is caught and
     * printed, so a bad fix leaves the map as it was.
     */
    private void drawLine() {
        try {
            if (line != null) {
                line.remove();
            }
            if (null != currentLat && null != currentLng &&
                    null != lastLng && null != lastLat) {

                // Old markers are removed first so that repeated location fixes do not stack
                // markers.
                if (startMaker != null) {
                    startMaker.remove();
                }

                if (endMaker != null) {
                    endMaker.remove();
                }
                startMaker = mMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_start_point))
                        .position(new LatLng(Double.parseDouble(currentLat), Double.parseDouble(currentLng))));
                // Seven strings (label, days, unit, hours, unit, minutes, unit), or null if the
                // record date could not be parsed.
                String time[] = dateToLong(System.currentTimeMillis());
                getResources().getString(R.string.loss_time);
                // On null the previous info window adapter, if any, stays in place.
                if (null != time) {
                    GoogleWinAdapter adapter = new GoogleWinAdapter(time[0], time[1], time[2], time[3], time[4],
                            time[5], time[6]);
                    mMap.setInfoWindowAdapter(adapter);
                }
                endMaker = mMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.search_aircraft_aircraft_point))
                        .position(new LatLng(Double.parseDouble(lastLat), Double.parseDouble(lastLng))).title("")
                        .snippet(""));
                // Opens the info window at once, so the lost-time text shows without a tap.
                endMaker.showInfoWindow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns how long ago the flight ended, split into days, hours and minutes with their
     * localized labels; it returns null on any failure.
     */
    private String[] dateToLong(long currentTime) {
        try {
            Date date;
            // The start date comes from the database record, else the file record's date, else a
            // fixed default date.
            if (currentRecord != null) {
                date = formatter.parse(currentRecord.getDate());
            } else if (currentfoot != null) {
                if (flyLogdate != null) {
                    date = formatter.parse(flyLogdate);
                } else {
                    date = formatter.parse("2019/12/20 00:00:00");
                }

            } else {
                date = formatter.parse("2019/12/20 00:00:00");
            }
            long startMillis = date.getTime();
            long time = 0;
            // Elapsed seconds = (now − (start + duration·1000)) / 1000, which measures from the
            // end of the flight; for example, a duration of "120.5" adds 120500 ms.
            if (currentRecord != null) {
                time = (currentTime - (startMillis + (long) (Double.parseDouble(currentRecord.getDuration()) * 1000))) / 1000;
            } else if (currentfoot != null) {
                time = (currentTime - (startMillis + (long) (Double.parseDouble(currentfoot.getNum()) * 1000))) / 1000;
            } else {
                time = (currentTime - (startMillis + (long) (120 * 1000))) / 1000;
            }
            String lostTime = getResources().getString(R.string.loss_time);
            String day = getResources().getString(R.string.show_day);
            String house = getResources().getString(R.string.show_house);
            String mi = getResources().getString(R.string.show_minute);

            // Example: time 90061 gives days 1.04 → 1 whole day, hours (90061 % 86400)/3600 = 1,
            // minutes (90061 − 86400 − 3600)/60 = 1.
            float seconds = ((float) time + 0);
            float days = (seconds / (24 * 60 * 60));
            int wholeDays = (int) days;
            int hours = (int) (seconds % (24 * 60 * 60) / (60 * 60));
            // Minutes are what is left after whole days and hours are taken off, truncated by the
            // int cast; a negative time gives zero or negative parts.
            int minutes = (int) ((time + 0.0 - wholeDays * 24 * 60 * 60 - hours * 60 * 60) / 60);
            return new String[]{lostTime, wholeDays + "", day, hours + "", house, minutes + "", mi};
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only the first call adds a marker; later calls are ignored even with a different position or
     * draggable flag.
     */
    private void displayPosition(boolean draggable, LatLng position) {
        if (positionMarker == null) {
            positionMarker = mMap.addMarker(new MarkerOptions().position(position).title("Your Position"));
            positionMarker.setDraggable(draggable);
        }
    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    /**
     * Returning false lets the map's default behaviour, centring on the user, run.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        return false;
    }

    /**
     * Enables the My Location layer if the fine location permission has been granted.
     */
    private void enableMyLocation() {
        // Only fine location enables the blue-dot layer; coarse alone leaves it off.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            System.out.println();
        } else if (mMap != null) {
            // Access to the location has been granted to the app.
            mMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        System.out.println(result);
    }

    public void cancel(View view) {
        // Closes the screen; onDestroy then releases the sensor and location resources.
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy so the sensor and location callbacks stop reaching
        // this activity.
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
        }
        if (mGoogleApiClient != null) {
            // Location updates can only be removed while connected; disconnect runs either way.
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }


    @Override
    public void onLocationChanged(Location location) {
        System.out.println(location);
        if (null != location) {
            try {
                // Coordinates are stored as decimal strings because drawLine, othermap and the
                // switch methods all parse them back.
                currentLng = location.getLongitude() + "";
                currentLat = location.getLatitude() + "";
                if (!iscamera) {
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 18));
                    iscamera = true;
                }
                // Redraws both markers on every fix so the start marker follows the user.
                drawLine();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    private void searchAllRecordFromDB() {
        // Without stored user info no record is loaded, so the aircraft coordinates stay null and
        // drawLine and othermap do nothing.
        UserInfoResponse bean = PreferenceUtils.getPrefUserInfo(this);
        if (bean == null) {
            return;
        }
        // The text-file record is looked up by the user's email and wins over the database.
        RecordFoot recordFoot = FileRecord.getNewJsonRecord(FileRecord.txtrecordFilePath + File.separator + bean.getEmail());
        if (recordFoot != null) {
            // planeLAL is expected as "lat,lng"; a value without a comma makes the index 1 access
            // throw.
            lastLat = recordFoot.getPlaneLAL().split(",")[0];
            lastLng = recordFoot.getPlaneLAL().split(",")[1];
            currentfoot = recordFoot;
            flyLogdate = FileRecord.flyLogdate;
        } else {
            // The region from MapCommonUtil.isInArea selects which records the database query
            // returns, by CountryEnum name.
            String areaNow = MapCommonUtil.isInArea() ? CountryEnum.CHN.name() : CountryEnum.USA.name();
            mDataBaseHelper = new DBRecord(this);
            mDataBaseHelper.open();

            try {
                List<PathRecord> list = mDataBaseHelper.queryRecordAll(areaNow);
                if (list != null && list.size() > 0) {
                    // The first row of the query result is taken as the newest record.
                    PathRecord record = list.get(0);
                    //作空判断 split处理
                    String latlon = record.getMLatLng();
                    // mLatLng holds points as "lat,lng" joined by ';'; the last point is the
                    // aircraft's final position, for example "22.1,113.2;22.3,113.4" gives lat
                    // 22.3 and lng 113.4.
                    if (latlon != null && latlon.trim().length() > 0 && latlon.split(";").length > 0) {
                        int length = latlon.split(";").length;
                        latlon = latlon.split(";")[length - 1];
                        lastLat = latlon.split(",")[0];
                        lastLng = latlon.split(",")[1];
                        // currentRecord is set only when a position was parsed, so dateToLong
                        // never uses a record without coordinates.
                        currentRecord = record;
                    }
                }
                System.out.println();
            } catch (Exception e) {
                e.printStackTrace();
                LogX.e("Exception");
            }
        }
    }

    /**
     * Rotation callback from SensorEventHelper; it has no body, so rotation does not affect the
     * map.
     */
    public void viewRotate(float rotate, float compass) {
    }

}

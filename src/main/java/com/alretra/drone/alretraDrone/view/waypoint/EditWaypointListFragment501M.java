/*
 * Lists the saved waypoint routes from the local database and lets the user load one into the
 * current air mission, delete one, or delete them all. `dataupdate` rebuilds the shared `data`
 * list of row maps from the DAO, and `runnable`, posted on a main-looper handler, runs it and then
 * refreshes `adapter`, which displays that same list. A tap imports the chosen route's waypoints
 * into the mission, a long press or the clean button opens a confirmation dialog before deleting,
 * and an `ALRETRA_AIRLINE` drone event triggers a reload. The fragment registers as a drone
 * listener in `onCreateView` and unregisters in `onDestroy`, so those calls must stay paired.
 */
package com.alretra.drone.alretraDrone.view.waypoint;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.briverel.hubsanlib.commonutils.language.LocaleLibUtil;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.data.DBHelper;
import com.alretra.drone.dialogs.CustomDialog;
import com.alretra.drone.drone.variables.AirLine;
import com.alretra.drone.alretraDrone.H501MBaseFragment;
import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirWaypointh;
import com.alretra.drone.utils.APPSetting;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditWaypointListFragment501M extends H501MBaseFragment implements AlretraDroneInterfaces.OnDroneListener, View.OnClickListener {
    private long delay = 200;
    /**
     * Bound to the main looper so that `runnable` and its adapter refresh always run on the UI
     * thread, even when a drone event arrives on another thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ListView listView;
    private DateFormat df;
    private AlretraDrone drone;
    private static final int TM_ENABLE = 2;
    private AlretraDroneApplication app;
    /**
     * One map per route with the keys index, _time, distance, num and airlineid. The adapter holds
     * this same list, so `dataupdate` clears and refills it in place rather than replacing it.
     */
    private List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
    private SimpleAdapter adapter;
    private TextView hisClean;

    private AirLine currentAirline;
    /**
     * Optional callback for the back button; it stays null unless `setListener` is called, and
     * `onClick` checks for that.
     */
    private RockWaypointListListener listener = null;

    public RockWaypointListListener getListener() {
        return listener;
    }

    public void setListener(RockWaypointListListener listener) {
        this.listener = listener;
    }

    private ImageView imgWaypointListBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.h501m_fragment_editor_waypointlist, container, false);
        listView = v.findViewById(R.id.list_waypoints);
        imgWaypointListBack = v.findViewById(R.id.imgWaypointListBack);
        imgWaypointListBack.setOnClickListener(this);
        hisClean = v.findViewById(R.id.hisClean);
        hisClean.setOnClickListener(this);
        // The cast requires the fragment to be attached to an activity whose application is
        // `AlretraDroneApplication`, because `app` and `drone` are used by every handler below.
        app = (AlretraDroneApplication) getActivity().getApplication();
        drone = app.drone;
        // Short time format in the system language taken from `LocaleLibUtil`.
        df = DateFormat.getTimeInstance(DateFormat.SHORT, LocaleLibUtil.getSysLanguage());
        // Fills the list before the fragment starts listening for drone events.
        showData();
        drone.events.addDroneListener(this);
        return v;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every message is reported as handled, whatever its `what` value.
        super.handleMessage(msg);
        switch (msg.what) {
            default:
                break;
        }
        return true;
    }

    /**
     * Reloads `data` from the database and then notifies the adapter. Any exception from the
     * reload is printed, so the adapter is still notified with whatever `data` holds.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            try {
                dataupdate();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * `onCreateView` runs on the main thread, so the posted reload runs only after this method
     * returns, when `adapter` has already been built and attached below.
     */
    private void showData() {
        handler.post(runnable);
        adapter = buildListAdapter(getActivity(), data);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemlistener);
        listView.setOnItemLongClickListener(longclicklistener);
    }

    private AdapterView.OnItemClickListener itemlistener = new AdapterView.OnItemClickListener() {
        private SQLiteDatabase db;

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            db = new DBHelper(getActivity()).getWritableDatabase();
            // The id is stored as an Integer in the row map and read back through its string form.
            int airlineid = Integer.parseInt(data.get(position).get("airlineid").toString());
            // Marks the tapped route as the current one before its waypoints are loaded.
            app.getCurrentAirline().setAirline_id(airlineid);
            Cursor list = app.getDao().Airline2WayPoints(airlineid);
            List<AirWaypointh> waypointslist = app.getDao().listWaypoint(list);
            db.close();
            /* import airmission for flight */
            List<AirWaypointh> waypointslistIm = new ArrayList<AirWaypointh>();
            int len = waypointslist.size();
            for (int i = 0; i < len; i++) {
                // With the new waypoint UI, each copy also keeps rotate, yaw, gimbal angle and the
                // auto-photo flag. Otherwise only coordinate, altitude, speed and delay are
                // carried over.
                if (APPSetting.showWayPointNewUI) {
                    waypointslistIm.add(new AirWaypointh(app.getAirMission(),
                            waypointslist.get(i).getCoordinate(), waypointslist.get(i).getAltitude(),
                            waypointslist.get(i).getSpeed(), waypointslist.get(i).getDelay(),
                            waypointslist.get(i).getRotate(), waypointslist.get(i).getYaw(),
                            waypointslist.get(i).getGimbalAngle(), waypointslist.get(i).isAutoPhoto()));
                } else
                    waypointslistIm.add(new AirWaypointh(app.getAirMission(),
                            waypointslist.get(i).getCoordinate(), waypointslist.get(i).getAltitude(),
                            waypointslist.get(i).getSpeed(), waypointslist.get(i).getDelay()));
            }
            app.getCameraFocus().disable();
            // Resets the focus point to 0/0 along with disabling camera focus, so no focus target
            // from an earlier mission remains.
            app.getLocalLatLon().setFocusLat(0);
            app.getLocalLatLon().setFocusLon(0);
            // Flags that the mission about to be imported comes from history.
            drone.commonButtonStatus.setWaypointHistory(true);
            app.getAirMission().imporMission(waypointslistIm);
            app.getCameraFocus().disable();
        }
    };

    /**
     * Removes the route's waypoints first and then the route row itself for the id at `position`.
     * The row is also dropped from `data` at once, and the posted reload later rebuilds `data`
     * from the database.
     */
    private void deleteItem(int position) {
        int airlineid = Integer.parseInt(data.get(position).get("airlineid").toString());
        app.getDao().deleteWaypointsbyAirlineid(airlineid);
        app.getDao().deleteAirlineByid(airlineid);
        data.remove(position);
        handler.post(runnable);

        adapter = buildListAdapter(getActivity(), data);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // When the last route is gone, the current airline id is reset to -1.
        if (data.size() == 0)
            app.getCurrentAirline().setAirline_id(-1);
    }

    /**
     * Deletes every listed route from the database in list order, clears the list and sets the
     * current airline id to -1. It then fires `ALRETRA_CLEAN_WAYPOINT_HISTORY` so other drone
     * listeners can react.
     */
    private void deleteAll() {
        for (int i = 0; i < data.size(); i++) {
            LogX.e("=============" + i);
            int airlineid = Integer.parseInt(data.get(i).get("airlineid").toString());
            app.getDao().deleteWaypointsbyAirlineid(airlineid);
            app.getDao().deleteAirlineByid(airlineid);
        }
        data.clear();
        handler.post(runnable);

        adapter = buildListAdapter(getActivity(), data);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (data.size() == 0)
            app.getCurrentAirline().setAirline_id(-1);
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLEAN_WAYPOINT_HISTORY, CommonNotify.DEFAUL);
    }


    /**
     * Asks for confirmation before deleting the pressed route; only the OK button calls
     * `deleteItem`.
     */
    private AdapterView.OnItemLongClickListener longclicklistener = new AdapterView.OnItemLongClickListener() {

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view,
                                       final int position, long id) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.setMessage(R.string.delete_waypoint_message);
            builder.setTitle(R.string.delete_waypoint_title);
            builder.setPositiveButton(R.string.ok, new android.content.DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteItem(position);
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton(R.string.cancel, new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show(getActivity());
            builder.setCancelable(true);
            // Returning true consumes the long press, so the normal item click does not fire
            // afterwards.
            return true;
        }
    };

    /**
     * Returns early if the fragment is detached, since a database helper cannot be built without
     * an activity. Otherwise it replaces the contents of `data` with one row per airline returned
     * by the DAO.
     */
    public void dataupdate() {
        Date day = new Date();
        Calendar dayc = Calendar.getInstance();
        dayc.clear();
        dayc.set(day.getYear(), day.getMonth(), day.getDate());
        Calendar.getInstance();
        if (getActivity() == null)
            return;
        SQLiteDatabase db = new DBHelper(getActivity()).getWritableDatabase();

        Cursor lists = app.getDao().getAirLines(db);


        List<AirLine> airlines = app.getDao().listAirline(lists);
        data.clear();
        for (int i = 0; i < airlines.size(); i++) {
            AirLine airline = airlines.get(i);
            Map<String, Object> item = new HashMap<String, Object>();
            // Formats the route's stored date for the time column.
            item.put("_time", TimeUtil.strFormatData(TimeUtil.dateFormat, airline.getAirling_date()));
            item.put("distance", getDistanceString(airline.getAirline_length()));
            item.put("num", airline.getAirline_num() + " waypoints");
            item.put("airlineid", airline.getAirline_id());
            // The number shown in the list is 1-based, so the first route shows 1.
            item.put("index", i + 1);
            data.add(item);
        }
        db.close();
    }

    /**
     * Lengths above 1000 are shown in kilometres and anything else in metres, both with one
     * decimal rounded half up. For example, 1250 becomes 1.25 and then "1.3 km", while exactly
     * 1000 is not above the limit and becomes "1000.0 m".
     */
    private String getDistanceString(double len) {
        if (len > 1000) {
            BigDecimal bd2 = new BigDecimal(len / 1000.0);
            bd2 = bd2.setScale(1, BigDecimal.ROUND_HALF_UP);
            return bd2.toString() + " km";
        } else {
            BigDecimal bd2 = new BigDecimal(len);
            bd2 = bd2.setScale(1, BigDecimal.ROUND_HALF_UP);
            return bd2.toString() + " m";
        }
    }

    /**
     * Binds the map keys to the row views in matching order: index, _time, distance and num go to
     * the item, time, distance and count text views. The airlineid key is not displayed.
     */
    public SimpleAdapter buildListAdapter(Context context, List<Map<String, Object>> info) {

        return new SimpleAdapter(context, info,
                R.layout.alretra_fragment_editor_waypointlist_item,
                new String[]{"index", "_time", "distance", "num"},
                new int[]{R.id.txt_waypiontitem, R.id.txt_time, R.id.txt_distance, R.id.txt_num});
    }

    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object data) {
        switch (event) {
            // A route change reported by the drone schedules a reload on the main thread; all
            // other events are ignored.
            case ALRETRA_AIRLINE:
                handler.post(runnable);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in `onCreateView`, so events stop reaching a destroyed
        // fragment.
        drone.events.removeDroneListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == imgWaypointListBack) {
            if (null != listener) {
                listener.onBack();
            }
        } else if (v == hisClean) {
            // The clear-all dialog opens only when at least one route is listed.
            if (data.size() > 0) {
                cleanAllDig();
            }
        }
    }

    /**
     * Builds a confirmation dialog; only the OK button calls `deleteAll`, and cancel just
     * dismisses it.
     */
    public void cleanAllDig() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage(R.string.h501m_clean_all_waypoint);
        builder.setTitle(R.string.delete_waypoint_title);
        builder.setPositiveButton(R.string.ok, new android.content.DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteAll();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(R.string.cancel, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show(getActivity());
        builder.setCancelable(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Implemented by the host to handle the back button in this list.
     */
    public interface RockWaypointListListener {
        void onBack();
    }

}

/*
 * Fills a list of recorded waypoints, one row per item, showing each item's 1-based number, its
 * altitude and, once a home point is set, its distance from that home point. The owner supplies
 * the list in the constructor or through setPathRecordValue, and the home point through
 * setAirHomePoint. getView reads both each time a row is drawn. Taps on either half of a row go to
 * a single OnItemDeleteListener along with the row position.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointHisMode;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.R;
import com.alretra.drone.helpers.geoTools.GeoTools;
import com.alretra.drone.alretraDrone.variables.mission.AirMissionItem;
import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirWaypointh;
import com.alretra.drone.widgets.swipe.OnItemDeleteListener;
import com.mapbox.geojson.Point;

import java.util.List;

public class WaypointHisAdapter extends BaseAdapter {

    private Context mContext;
    private List<AirMissionItem> waypoints;
    /**
     * Home point used for the distance text; while it is null, the distance part of every row is
     * blank.
     */
    Point airHomePoint;

    public WaypointHisAdapter(Context mContext, List<AirMissionItem> waypoints) {
        this.mContext = mContext;
        this.waypoints = waypoints;

    }

    @Override
    public int getCount() {
        return waypoints.size();
    }

    @Override
    public Object getItem(int position) {
        return waypoints.get(position);
    }

    private boolean delete=false;

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if (convertView == null) {
            holder=new ViewHolder();
            convertView = View.inflate(mContext, R.layout.h501m_modle_waypoint_his_item, null);
            holder.rightLay= convertView.findViewById(R.id.rightLay);
            holder.leftLin = convertView.findViewById(R.id.leftLin);

            holder.wpNumber= convertView.findViewById(R.id.wpNumber);
            holder.wpInfo= convertView.findViewById(R.id.wpInfo);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }

        // Every item in the list must be an AirWaypointh; any other AirMissionItem makes this cast
        // throw ClassCastException.
        AirWaypointh waypoint = (AirWaypointh) waypoints.get(position);

        // Position 0 is shown as number 1.
        String wpNumberStr = String.format(mContext.getResources().getString(R.string.h501m_waypoint_his_number_str), (position + 1) + "");
        holder.wpNumber.setText(wpNumberStr);

        String wpInfoHight = String.format(mContext.getResources().getString(R.string.h501m_waypoint_his_number_info_hight), waypoint.getAltitude() + "");
        String wpInfoDistance = mContext.getResources().getString(R.string.h501m_waypoint_his_number_info_distance);
        if (airHomePoint != null) {


            String distanceStr = "";
            // Distances under one metre are written as the fixed text 0 m, so a waypoint 0.4 m
            // from home reads 0 m; from 1 m upward the distance object's own text is used.
            if (GeoTools.getDistance(airHomePoint, waypoint.getRealPoint()).valueInMeters() < 1) {
                distanceStr = "0 m";
                wpInfoDistance = String.format(wpInfoDistance, distanceStr);
            } else {
                wpInfoDistance = String.format(wpInfoDistance, GeoTools.getDistance(airHomePoint, waypoint.getRealPoint()).toString());
            }
        } else {
            wpInfoDistance = "";
        }

        // Altitude and distance are joined by four spaces; with no home point, only the altitude
        // text remains, followed by those spaces.
        holder.wpInfo.setText(wpInfoHight + "    " + wpInfoDistance);

        LogX.e("==========("+String.valueOf(airHomePoint)+")  ("+waypoint.getRealPoint().toString());


        // Both arguments carry the same row position; with no listener set, taps do nothing.
        holder.rightLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDeleteListioner!=null) {
                    mOnDeleteListioner.onDelete(position,position);
                }
            }
        });
        holder.leftLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDeleteListioner!=null) {
                    mOnDeleteListioner.onItemClick(position,position);
                }
            }
        });
        return convertView;
    }
    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public boolean isDelete() {
        return delete;
    }

    private OnItemDeleteListener mOnDeleteListioner;
    public void setOnDeleteListioner(OnItemDeleteListener mOnDeleteListioner){
        this.mOnDeleteListioner = mOnDeleteListioner;
    }

    /**
     * Replaces the list that getCount, getItem and getView read; no redraw is requested here.
     */
    public void setPathRecordValue(List<AirMissionItem> _waypoints) {
        waypoints = _waypoints;
    }

    public void setAirHomePoint(Point airHomePoint) {
        this.airHomePoint = airHomePoint;
    }

    private class ViewHolder{
        LinearLayout rightLay,leftLin;
        TextView wpNumber,wpInfo;
    }
}

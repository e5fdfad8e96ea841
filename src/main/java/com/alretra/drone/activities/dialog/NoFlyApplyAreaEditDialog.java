/*
 * Lets the user edit a no-fly area as a polygon of latitude/longitude rows or as a circle given by
 * a centre and a radius, then passes the checked result to the Builder's submit listener. The
 * Builder supplies the starting points, the shape type (1 means polygon, any other value means
 * circle) and the area name, and initWidget fills the form from them. In polygon mode, pointList
 * holds the editable rows shared by the adapter, the add and delete handlers and the submit check.
 * Back and outside touches are off, so the cancel button is the dialog's own way out.
 */
package com.alretra.drone.activities.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.alretra.drone.R;
import com.alretra.drone.activities.adapter.AreaPointAdapter;
import com.alretra.drone.activities.mvp.alretra3Base.Alretra3BaseDialog;
import com.alretra.drone.databinding.DialogNoFlyCancelApplyAreaEditBinding;
import com.alretra.drone.utils.Utils;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请修改禁飞区 界面
 */
public class NoFlyApplyAreaEditDialog extends Alretra3BaseDialog<DialogNoFlyCancelApplyAreaEditBinding> {
    private Builder mBuilder;
    /**
     * Raw text of each polygon row, kept as strings so that unfinished input can stay in the list
     * until submit; it is created only in polygon mode.
     */
    private List<LatLonString> pointList;
    private AreaPointAdapter adapter;

    public NoFlyApplyAreaEditDialog(Builder builder) {
        super(builder.activity, R.style.CommonDialogStyle);
        this.mBuilder = builder;
    }

    @Override
    public DialogNoFlyCancelApplyAreaEditBinding initViewBinding() {
        return DialogNoFlyCancelApplyAreaEditBinding.inflate(inflater);
    }

    @Override
    public void initWidget() {
        // Submit checks the name first, then either every polygon row in order or the three circle
        // fields, stopping at the first problem with a toast. On success it calls the listener but
        // does not dismiss the dialog itself.
        binding.sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(binding.areaNameEdit.getText().toString())) {
                    ToastUitl.showShort("请输入区域名称");
                    return;
                }
                // Stays 0 for polygons; only the circle branch sets a radius.
                double radiusDistance = 0.0;
                List<Point> points = new ArrayList<>();
                if (mBuilder.paintType == 1) {
                    for (LatLonString item : pointList) {
                        if (TextUtils.isEmpty(item.lat)) {
                            ToastUitl.showShort("请输入纬度");
                            return;
                        } else if (TextUtils.isEmpty(item.lon)) {
                            ToastUitl.showShort("请输入经度");
                            return;
                        } else if (Utils.isDouble(item.lat) && Utils.isDouble(item.lon)) {
                            double itemLon = Double.parseDouble(item.lon);
                            double itemLat = Double.parseDouble(item.lat);
                            if (itemLon < -180 || itemLon > 180) {
                                ToastUitl.showShort("经度超出限制（-180~180）");
                                return;
                            }
                            if (itemLat < -180 || itemLat > 180) {
                                ToastUitl.showShort("纬度超出限制（-180~180）");
                                return;
                            }
                            // Point.fromLngLat takes longitude first, so the text pair is swapped
                            // here: a row with lat "22.5" and lon "113.9" becomes a point with
                            // longitude 113.9 and latitude 22.5.
                            points.add(Point.fromLngLat(Utils.DoubleFormat7(itemLon), Utils.DoubleFormat7(itemLat)));
                        } else {
                            ToastUitl.showShort("数据格式不正确");
                            return;
                        }
                    }
                } else {
                    // The circle fields must all be present and numeric; otherwise a toast is shown
                    // and the submit aborts.
                    String lat = binding.circleLat.getText().toString();
                    String lon = binding.circleLon.getText().toString();
                    String radius = binding.circleRadius.getText().toString();
                    if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon) || TextUtils.isEmpty(radius)
                            || !Utils.isDouble(lat) || !Utils.isDouble(lon) || !Utils.isDouble(radius)) {
                        ToastUitl.showShort("数据格式不正确");
                        return;
                    }

                    if (binding.meterBtn.isSelected()) {
                        radiusDistance = Double.parseDouble(radius);
                    } else {
                        // Foot mode converts to metres, so an entry of 100 ft gives 100 × 0.3048 =
                        // 30.48.
                        radiusDistance = Double.parseDouble(radius) * 0.3048;
                    }
                    // The circle is reported as one centre point plus radiusDistance. The Builder
                    // input differs: it holds a centre and an edge point.
                    points.add(Point.fromLngLat(Utils.DoubleFormat7(Double.parseDouble(lon)), Utils.DoubleFormat7(Double.parseDouble(lat))));
                }
                mBuilder.negativeButtonClickListener.result(points, mBuilder.paintType, binding.areaNameEdit.getText().toString(), radiusDistance);
            }
        });
        binding.areaNameEdit.setText(mBuilder.areaName);
        binding.cancelBtn.setOnClickListener(v -> dismiss());
        if (mBuilder.paintType == 1) {
            binding.polygonStyleBtn.setSelected(true);
            binding.polygonLin.setVisibility(View.VISIBLE);
            binding.recycler.setLayoutManager(new LinearLayoutManager(activity));
            pointList = new ArrayList<>();
            for (Point item : mBuilder.points) {
                // Builder points become strings by concatenation, so each row starts with the full
                // double text, for example 22.5 becomes "22.5".
                pointList.add(new LatLonString("" + item.latitude(), "" + item.longitude()));
            }
            adapter = new AreaPointAdapter(pointList, new AreaPointAdapter.DeleteItemListener() {
                @Override
                public void result(int position) {
                    // Deletion is ignored at three rows or fewer, so this handler never takes a
                    // polygon below three vertices.
                    if (pointList.size() > 3) {
                        pointList.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            binding.recycler.setAdapter(adapter);
        } else {
            binding.circleStyleBtn.setSelected(true);
            binding.circleLin.setVisibility(View.VISIBLE);
            binding.areaNameEdit.setText(mBuilder.areaName);
            // Circle mode needs at least two Builder points: index 0 is the centre and index 1 a
            // point on the edge. The starting radius text is the Utils.getDistance result between
            // these two points.
            Point center = mBuilder.points.get(0);
            Point radiusP = mBuilder.points.get(1);
            binding.circleLat.setText("" + center.latitude());
            binding.circleLon.setText("" + center.longitude());
            double radius = Utils.getDistance(center.latitude(), center.longitude(), radiusP.latitude(), radiusP.longitude());
            binding.circleRadius.setText("" + radius);
        }
        //默认单位 m
        binding.meterBtn.setSelected(true);
        // New rows start empty and are capped at five, so the polygon keeps three to five rows
        // unless the Builder supplied more.
        binding.addPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pointList.size() < 5) {
                    pointList.add(new LatLonString("", ""));
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUitl.showShort("端点数量已达上限");
                }
            }
        });
        // The two unit buttons form a pair with exactly one selected, and submit reads only
        // meterBtn to pick the unit.
        binding.meterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.meterBtn.setSelected(true);
                binding.footBtn.setSelected(false);
            }
        });
        binding.footBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.meterBtn.setSelected(false);
                binding.footBtn.setSelected(true);
            }
        });

        // With both of these off, the dialog is closed only by the cancel button or by code the
        // listener runs.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (mBuilder.dismissListener != null) {
            setOnDismissListener(mBuilder.dismissListener);
        }
    }

    public interface OnSubmitListener {
        void result(List<Point> points, int paintType, String name, double distance);
    }

    /**
     * Mutable holder for one row's text. Submit reads lat and lon directly, so whatever was last
     * stored through the setters is what gets checked.
     */
    public static class LatLonString {
        String lat;
        String lon;

        public LatLonString(String lat, String lon) {
            this.lat = lat;
            this.lon = lon;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    public static class Builder {
        private DialogInterface.OnDismissListener dismissListener;
        private FragmentActivity activity;
        private OnSubmitListener negativeButtonClickListener;
        List<Point> points = new ArrayList<>();
        /**
         * Defaults to 1, polygon mode, when setData is never called; the empty default points list
         * then gives the polygon form no rows.
         */
        int paintType = 1;
        String areaName = "";
        double radiusDistance = 0;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public NoFlyApplyAreaEditDialog create() {
            return new NoFlyApplyAreaEditDialog(this);
        }

        public Builder setActivity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setData(List<Point> points, int paintType, String areaName, double radiusDistance) {
            this.points = points;
            this.paintType = paintType;
            this.areaName = areaName;
            this.radiusDistance = radiusDistance;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setNegativeButtonClickListener(OnSubmitListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }


    }
}

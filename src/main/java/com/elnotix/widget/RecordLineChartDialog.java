/*
 * Shows one recorded flight log as a line chart inside a dialog-styled Activity, in one of three
 * chart kinds chosen by the "type" intent extra: attitude, motors or flight-record values.
 * onCreate sizes the window and then runs three steps in order. initLogData loads the selected
 * record's items and fills parameterList with the selectable series, initParameterList hands that
 * list to the dropdown popup, and init sets the header and builds the chart. The chart is built in
 * two steps that share five point lists: getAxisPoints turns each selected parameter of each item
 * into points, and initLineChart wraps the non-empty lists into coloured lines. Ticking parameters
 * in the popup swaps parameterList and repeats both steps.
 */
package com.elnotix.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.alretra.drone.R;
import com.alretra.drone.databinding.DialogRecordLineChartBinding;
import com.elnotix.bean.DataHolder;
import com.elnotix.bean.LineChartSpinerData;
import com.elnotix.bean.OptRecordBean;
import com.elnotix.bean.RecordItem;
import com.elnotix.file.FileRecord;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;

/**
 * @Description 记录曲线对话框
 */
public class RecordLineChartDialog extends Activity {

    /**
     * Chart kind taken from the intent: 0 plots pitch, roll and yaw, 1 plots four motors, and 2
     * plots flight-record values. Any other value leaves parameterList empty, sets no title and
     * adds no points.
     */
    private int type;// 记录曲线类型
    private String recordDate;// 飞行记录日期
    private OptRecordBean recordBean = null;// 飞行记录
    private File recordFile;// 飞行记录文件
    /**
     * One entry per logged sample, and its list index is the x coordinate of every point and axis
     * label. It starts as an empty list, so the header count and the point loops see zero items if
     * loading fails before it is replaced.
     */
    private List<RecordItem> recordItems = new ArrayList<RecordItem>();

    //Y轴参数列表
    private List<LineChartSpinerData> parameterList = new ArrayList<LineChartSpinerData>();
    /**
     * Dropdown where the user ticks parameters. It is built from parameterList and reports the new
     * selection through mySpinerClickListener.
     */
    private SpinerPopWindowForChart<String> mSpinerPopWindow;

    //五条曲线的坐标点
    private List<PointValue> mPointValues1 = new ArrayList<PointValue>();
    /**
     * Series slots two to five, next to slot one above. In types 0 and 1 each slot is tied to a
     * fixed parameter index; in type 2 slot n takes the n-th selected parameter. getAxisPoints
     * clears all five before refilling them, and initLineChart skips any slot left empty.
     */
    private List<PointValue> mPointValues2 = new ArrayList<PointValue>();
    private List<PointValue> mPointValues3 = new ArrayList<PointValue>();
    private List<PointValue> mPointValues4 = new ArrayList<PointValue>();
    private List<PointValue> mPointValues5 = new ArrayList<PointValue>();

    //X轴标注
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();

    private DialogRecordLineChartBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android refuses window features once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        setContentView((mBind = DialogRecordLineChartBinding.inflate(getLayoutInflater())).getRoot());

        // The window background is made fully transparent, so only the inflated layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Sizes the window from the screen: for example, a 1080 by 2340 pixel display gives a
        // window 1000 wide (1080 - 80) and 1872 high (2340 * 4 / 5).
        window.setLayout(dm.widthPixels - 80, dm.heightPixels * 4 / 5);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.animTranslateCenter);  //添加动画

        // Falls back to 0, the attitude chart, when the intent carries no "type".
        this.type = this.getIntent().getIntExtra("type", 0);

        // The order is required: the popup needs the filled parameterList, and init reads both
        // recordItems and parameterList to build the points.
        initLogData();
        initParameterList();
        init();
    }

    /**
     * @Description 加载记录日志数据
     */
    private void initLogData() {
        try {
            // Picks the record the user chose elsewhere, using the shared DataHolder list and
            // index. If this throws, the catch leaves recordDate null, recordItems empty and
            // parameterList unfilled.
            this.recordBean = DataHolder.getInstance().getFileRecord().get(DataHolder.getInstance().getRecordPosition());
            this.recordDate = recordBean.getDate();
            this.recordFile = recordBean.getRecordFile();
            // Replaces the empty list with the items parsed from the record file at its absolute
            // path.
            recordItems = FileRecord.getFileRecord().getFileJsonItem(this.recordFile.getAbsolutePath());

            //参考飞行记录类型中有的属性来添加到参数列表
            if (type == 0) {
                //姿态曲线  俯仰横滚偏航
                LineChartSpinerData pitch_lcsd = new LineChartSpinerData();
                pitch_lcsd.setContent("Pitch");
                pitch_lcsd.setSelect(true);
                LineChartSpinerData roll_lcsd = new LineChartSpinerData();
                roll_lcsd.setContent("Roll");
                roll_lcsd.setSelect(true);
                LineChartSpinerData yaw_lcsd = new LineChartSpinerData();
                yaw_lcsd.setContent("Yaw");
                yaw_lcsd.setSelect(true);
                // List order is read as an index by getAxisPoints: entries 0, 1 and 2 take fields
                // 0, 1 and 2 of each item's comma-separated posture string. All three start
                // selected, so all three lines draw when the dialog opens.
                parameterList.add(pitch_lcsd);
                parameterList.add(roll_lcsd);
                parameterList.add(yaw_lcsd);
            } else if (type == 1) {
                //电机曲线  四个电机
                LineChartSpinerData ele1_lcsd = new LineChartSpinerData();
                ele1_lcsd.setContent("ele1");
                ele1_lcsd.setSelect(true);
                LineChartSpinerData ele2_lcsd = new LineChartSpinerData();
                ele2_lcsd.setContent("ele2");
                ele2_lcsd.setSelect(true);
                LineChartSpinerData ele3_lcsd = new LineChartSpinerData();
                ele3_lcsd.setContent("ele3");
                ele3_lcsd.setSelect(true);
                LineChartSpinerData ele4_lcsd = new LineChartSpinerData();
                ele4_lcsd.setContent("ele4");
                ele4_lcsd.setSelect(true);
                // Entries 0 to 3 map to comma fields 0 to 3 of each item's motor value string, and
                // all four start selected.
                parameterList.add(ele1_lcsd);
                parameterList.add(ele2_lcsd);
                parameterList.add(ele3_lcsd);
                parameterList.add(ele4_lcsd);
            } else if (type == 2) {
                //飞行记录曲线
                LineChartSpinerData mebSpeed_lcsd = new LineChartSpinerData();//目标速度
                mebSpeed_lcsd.setContent("目标速度");
                // Only target speed starts selected in this chart kind; the other entries stay
                // unselected until ticked in the popup.
                mebSpeed_lcsd.setSelect(true);
                LineChartSpinerData mebRange_lcsd = new LineChartSpinerData();//目标距离
                mebRange_lcsd.setContent("目标距离");
                LineChartSpinerData mebAlt_lcsd = new LineChartSpinerData();//目标高度
                mebAlt_lcsd.setContent("目标高度");
                LineChartSpinerData baroAlt_lcsd = new LineChartSpinerData();//气压计高度
                baroAlt_lcsd.setContent("气压计高度");
                LineChartSpinerData heliTemp_lcsd = new LineChartSpinerData();//飞机温度
                heliTemp_lcsd.setContent("飞机温度");
                LineChartSpinerData q1_lcsd = new LineChartSpinerData();//分电压1
                q1_lcsd.setContent("分电压1");
                LineChartSpinerData q2_lcsd = new LineChartSpinerData();//分电压2
                q2_lcsd.setContent("分电压2");
                LineChartSpinerData q3_lcsd = new LineChartSpinerData();//分电压3
                q3_lcsd.setContent("分电压3");
                LineChartSpinerData q4_lcsd = new LineChartSpinerData();//分电压4
                q4_lcsd.setContent("分电压4");
                LineChartSpinerData totalTemp_lcsd = new LineChartSpinerData();//总电压
                totalTemp_lcsd.setContent("总电压");
                LineChartSpinerData load_lcsd = new LineChartSpinerData();//磁场Load
                load_lcsd.setContent("磁场Load");
                LineChartSpinerData agcV0_lcsd = new LineChartSpinerData();//agcV0
                agcV0_lcsd.setContent("agcValue0");
                LineChartSpinerData agcV1_lcsd = new LineChartSpinerData();//agcV1
                agcV1_lcsd.setContent("agcValue1");
                LineChartSpinerData skyAgc0_lcsd = new LineChartSpinerData();//skyAgc0
                skyAgc0_lcsd.setContent("skyAgc0");
                LineChartSpinerData skyAgc1_lcsd = new LineChartSpinerData();//skyAgc1
                skyAgc1_lcsd.setContent("skyAgc1");
                LineChartSpinerData accz_lcsd = new LineChartSpinerData();//加速度Z轴
                accz_lcsd.setContent("加速度Z轴");
                LineChartSpinerData tofDistance_lcsd = new LineChartSpinerData();//TOF距离
                tofDistance_lcsd.setContent("TOF距离");
                LineChartSpinerData planeTemp_lcsd = new LineChartSpinerData();//电池温度
                planeTemp_lcsd.setContent("电池温度");
                LineChartSpinerData batCapacity_lcsd = new LineChartSpinerData();//电池剩余容量
                batCapacity_lcsd.setContent("电池剩余容量");
                LineChartSpinerData groundYaw_lcsd = new LineChartSpinerData();//地磁航向
                groundYaw_lcsd.setContent("地磁航向");
                LineChartSpinerData groundSpeed_lcsd = new LineChartSpinerData();//陀螺仪角速度
                groundSpeed_lcsd.setContent("陀螺仪角速度");
                LineChartSpinerData acc_bias_lcsd = new LineChartSpinerData();//加速度bias
                acc_bias_lcsd.setContent("加速度bias");
                LineChartSpinerData groundroll_lcsd = new LineChartSpinerData();//目标横滚
                groundroll_lcsd.setContent("目标横滚");
                LineChartSpinerData groundpitch_lcsd = new LineChartSpinerData();//目标俯仰
                groundpitch_lcsd.setContent("目标俯仰");
                LineChartSpinerData baroHyt_lcsd = new LineChartSpinerData();//TOF融合高度
                baroHyt_lcsd.setContent("TOF融合高度");
                LineChartSpinerData hil_state0_lcsd = new LineChartSpinerData();//悬停状态
                hil_state0_lcsd.setContent("悬停状态");
                LineChartSpinerData setCurrent_lcsd = new LineChartSpinerData();//电流
                setCurrent_lcsd.setContent("电流");

                // The position of each entry must match the case number in
                // getFlightRecordPointValue, because getAxisPoints passes the list index j as npz.
                // Inserting or reordering an entry here means moving its switch case as well.
                parameterList.add(mebSpeed_lcsd);
                parameterList.add(mebRange_lcsd);
                parameterList.add(mebAlt_lcsd);
                parameterList.add(baroAlt_lcsd);
                parameterList.add(heliTemp_lcsd);
                parameterList.add(q1_lcsd);
                parameterList.add(q2_lcsd);
                parameterList.add(q3_lcsd);
                parameterList.add(q4_lcsd);
                parameterList.add(totalTemp_lcsd);
                parameterList.add(load_lcsd);
                parameterList.add(agcV0_lcsd);
                parameterList.add(agcV1_lcsd);
                parameterList.add(skyAgc0_lcsd);
                parameterList.add(skyAgc1_lcsd);
                parameterList.add(accz_lcsd);
                parameterList.add(tofDistance_lcsd);
                parameterList.add(planeTemp_lcsd);
                parameterList.add(batCapacity_lcsd);
                parameterList.add(groundYaw_lcsd);
                parameterList.add(groundSpeed_lcsd);
                parameterList.add(acc_bias_lcsd);
                parameterList.add(groundroll_lcsd);
                parameterList.add(groundpitch_lcsd);
                parameterList.add(baroHyt_lcsd);
                parameterList.add(hil_state0_lcsd);
                parameterList.add(setCurrent_lcsd);
            }
        } catch (Exception e) {
            // Any loading failure is only printed, and the dialog still opens with whatever fields
            // were set before the exception.
            e.printStackTrace();
        }
    }

    /**
     * @Description 初始化参数列表
     */
    private void initParameterList() {
        // The popup gets the list that parameterList refers to at this moment, so initLogData must
        // already have filled it.
        mSpinerPopWindow = new SpinerPopWindowForChart<String>(this, parameterList, new mySpinerClickListener());
    }

    /**
     * @Description 初始化布局控件
     */
    private void init() {
        if (type == 0) {
            mBind.tvTitle.setText(getResources().getString(R.string.attitude_graph));
        } else if (type == 1) {
            mBind.tvTitle.setText(getResources().getString(R.string.motor_graph));
        } else if (type == 2) {
            mBind.tvTitle.setText(getResources().getString(R.string.flight_record_graph));
        }
        // recordDate is null if loading failed, and the start-time field then receives null.
        mBind.tvStartTime.setText(recordDate);
        // Shows how many samples were loaded; with an empty list this shows "0".
        mBind.tvMsgNum.setText(recordItems.size() + "");

        mBind.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Called after finish so the zoom animations replace the default exit transition.
                overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
            }
        });
        mBind.graphSpinners.setOnClickListener(new myOnClickListener());

        // Axis labels are built only once here. Later selection changes rebuild the points and the
        // chart but reuse mAxisXValues as it stands.
        getAxisXLables();//获取x轴的标注
        getAxisPoints();//获取坐标点
        initLineChart();//初始化
    }

    /**
     * Builds a fresh LineChartData from the current point lists and installs it, replacing any
     * chart shown before. It runs both at startup and after each change in the popup.
     */
    private void initLineChart() {
        Line line1 = null, line2 = null, line3 = null, line4 = null, line5 = null;

        List<Line> lines = new ArrayList<Line>();
        // A slot with no points adds no line, so deselected series simply disappear.
        if (mPointValues1.size() > 0) {
            // Colours are fixed per slot, not per parameter. In type 2, if only parameters 3 and 7
            // are ticked, parameter 3 takes slot one (mediumspringgreen) and parameter 7 takes
            // slot two (orangered).
            line1 = getLine(R.color.mediumspringgreen, mPointValues1);
            lines.add(line1);
        }
        if (mPointValues2.size() > 0) {
            line2 = getLine(R.color.orangered, mPointValues2);
            lines.add(line2);
        }
        if (mPointValues3.size() > 0) {
            line3 = getLine(R.color.deepskyblue, mPointValues3);
            lines.add(line3);
        }
        if (mPointValues4.size() > 0) {
            line4 = getLine(R.color.magenta, mPointValues4);
            lines.add(line4);
        }
        if (mPointValues5.size() > 0) {
            line5 = getLine(R.color.yellow, mPointValues5);
            lines.add(line5);
        }

        LineChartData data = new LineChartData();
        data.setLines(lines);

        //坐标轴
        Axis axisX = new Axis();//X轴
        axisX.setHasTiltedLabels(true);  //X轴下面坐标轴字体是斜的显示还是直的，true是斜的显示
        axisX.setTextColor(Color.parseColor("#70000000"));  //设置字体颜色黑色
        axisX.setName("");  //x轴名字
        axisX.setTextSize(12);
        // Allows room for seven characters, while getAxisXLables can produce labels of up to nine.
        axisX.setMaxLabelChars(7);//标注最多字符数
        // Each label's value is its item index, matching the x coordinate of the points built in
        // getAxisPoints.
        axisX.setValues(mAxisXValues);  //填充x轴坐标
        axisX.setHasLines(true);
        data.setAxisXBottom(axisX);

        Axis axisY = new Axis();  //Y轴
        axisY.setName("");//y轴标注
        axisY.setTextSize(12);//设置字体大小
        axisY.setHasTiltedLabels(true);
        axisY.setTextColor(Color.parseColor("#70000000"));  //设置字体颜色
        axisY.setMaxLabelChars(7);
        axisY.setHasLines(true);

        data.setAxisYLeft(axisY);  //Y轴设置在左边
        mBind.lineChart.setInteractive(true);
        mBind.lineChart.setZoomType(ZoomType.HORIZONTAL);//缩放类型，水平
        // Integer division of the sample count by six: for example, 600 samples give a maximum
        // zoom of 100, and fewer than 6 samples give 0.
        mBind.lineChart.setMaxZoom(recordItems.size() / 6);//缩放比例
        // The data is set before the viewport is read, so that getMaximumViewport reflects the new
        // points.
        mBind.lineChart.setLineChartData(data);
        mBind.lineChart.setVisibility(View.VISIBLE);
        // Copies the full viewport so the y range still fits all the data, then narrows x to the
        // span 0 to 7, which is the first eight samples. The user can scroll horizontally from
        // there.
        Viewport v = new Viewport(mBind.lineChart.getMaximumViewport());
        v.left = 0;
        v.right = 7;
        mBind.lineChart.setCurrentViewport(v);
    }

    /**
     * @param color
     * @param mPointValues 点的数据集合
     * @return
     * @Description 获取单条线的对象
     */
    private Line getLine(int color, List<PointValue> mPointValues) {
        // color is a colour resource id, resolved to an ARGB value through ContextCompat. Every
        // line is drawn with circle markers.
        Line line = new Line(mPointValues).setColor(ContextCompat.getColor(this, color)).setShape(ValueShape.CIRCLE);
        line.setCubic(false);//曲线是否平滑，即是曲线还是折线
        line.setStrokeWidth(1);//线条的粗细
        line.setFilled(false);//是否填充曲线的面积
        // Labels are shown on every point rather than only on a selected one, because
        // setHasLabelsOnlyForSelected is false just below.
        line.setHasLabels(true);//曲线的数据坐标是否加上备注
        line.setHasLabelsOnlyForSelected(false);
        line.setHasLines(true);//是否用直线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示数据点的圆点
        return line;
    }

    /**
     * @Description 参数下拉列表的显示与隐藏
     */
    private class myOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Toggles the dropdown: a second tap on the spinner closes it.
            if (mSpinerPopWindow.isShowing()) {
                mSpinerPopWindow.dismiss();
            } else {
                int width = mBind.graphSpinners.getWidth();
                mSpinerPopWindow.setWidth(width);
                // The popup is as wide as the spinner view and six times its height.
                mSpinerPopWindow.setHeight(mBind.graphSpinners.getHeight() * 6);
                mSpinerPopWindow.setFocusable(false);
                mSpinerPopWindow.setClippingEnabled(false);//允许超出屏幕范围
                mSpinerPopWindow.showAsDropDown(mBind.graphSpinners);
            }
        }
    }

    /**
     * Returns the live list, so a caller's changes to it affect the next call to getAxisPoints.
     */
    public List<LineChartSpinerData> getParameterList() {
        return parameterList;
    }

    /**
     * Only swaps the field. The chart is not rebuilt until getAxisPoints and initLineChart run
     * again, and the popup keeps the list it was built with.
     */
    public void setParameterList(List<LineChartSpinerData> parameterList) {
        this.parameterList = parameterList;
    }

    /**
     * @Description 获取x轴的标注
     */
    private void getAxisXLables() {
        // Creates one label per sample at x = i.
        for (int i = 0; i < recordItems.size(); i++) {
            AxisValue value = new AxisValue(i);
            // Labels are cut to the first nine characters: "ABCDEFGHIJK" becomes "ABCDEFGHI",
            // while a string of eight or fewer characters is used whole.
            value.setLabel(recordItems.get(i).getSystime().length() > 8 ? recordItems.get(i).getSystime().substring(0, 9) : recordItems.get(i).getSystime());
            mAxisXValues.add(value);
        }
    }

    /**
     * @Description 获取坐标点
     */
    private void getAxisPoints() {
        // Clearing first keeps a repeated call, after a change in the popup, from adding a second
        // copy of every point.
        mPointValues1.clear();
        mPointValues2.clear();
        mPointValues3.clear();
        mPointValues4.clear();
        mPointValues5.clear();
        for (int i = 0; i < recordItems.size(); i++) {
            if (type == 0) {
                if (parameterList.get(0).isSelect()) {
                    // Unlike type 2, this path has no fallback to zero. Each item must hold at
                    // least three numeric comma fields, or the parse exception leaves this method.
                    mPointValues1.add(new PointValue(i, Float.parseFloat(recordItems.get(i).getPosture_PRY().split(",")[0])));
                }
                if (parameterList.get(1).isSelect()) {
                    mPointValues2.add(new PointValue(i, Float.parseFloat(recordItems.get(i).getPosture_PRY().split(",")[1])));
                }
                if (parameterList.get(2).isSelect()) {
                    mPointValues3.add(new PointValue(i, Float.parseFloat(recordItems.get(i).getPosture_PRY().split(",")[2])));
                }
            } else if (type == 1) {
                if (parameterList.get(0).isSelect()) {
                    // Same pattern as the attitude chart: each item needs at least four numeric
                    // comma fields in its motor value string.
                    mPointValues1.add(new PointValue(i, Float.parseFloat(recordItems.get(i).getMotorValue().split(",")[0])));
                }
                if (parameterList.get(1).isSelect()) {
                    mPointValues2.add(new PointValue(i, Float.parseFloat(recordItems.get(i).getMotorValue().split(",")[1])));
                }
                if (parameterList.get(2).isSelect()) {
                    mPointValues3.add(new PointValue(i, Float.parseFloat(recordItems.get(i).getMotorValue().split(",")[2])));
                }
                if (parameterList.get(3).isSelect()) {
                    mPointValues4.add(new PointValue(i, Float.parseFloat(recordItems.get(i).getMotorValue().split(",")[3])));
                }
            } else if (type == 2) {
                // selectedCount counts the selected parameters in list order and decides which of the five
                // point lists gets each one. Only the first five selected parameters are plotted;
                // a sixth or later selection adds no points.
                int selectedCount = 0;
                // j walks parameterList in list order, so lower-indexed parameters always take the
                // lower slots.
                for (int j = 0; j < parameterList.size(); j++) {
                    if (parameterList.get(j).isSelect()) {
                        selectedCount++;
                        // 飞行记录曲线也是分别为五条线
                        if (selectedCount == 1)
                            mPointValues1.add(getFlightRecordPointValue(i, j));
                        else if (selectedCount == 2)
                            mPointValues2.add(getFlightRecordPointValue(i, j));
                        else if (selectedCount == 3)
                            mPointValues3.add(getFlightRecordPointValue(i, j));
                        else if (selectedCount == 4)
                            mPointValues4.add(getFlightRecordPointValue(i, j));
                        else if (selectedCount == 5)
                            mPointValues5.add(getFlightRecordPointValue(i, j));
                    }

                }
            }
        }
    }

    private class mySpinerClickListener implements SpinerPopWindowForChart.MySpinerClickListener {
        @Override
        public void onMySpinerClickListener(List<LineChartSpinerData> myParameterList) {
            // Adopts the list the popup passes back, then rebuilds the points and the chart so
            // that only the ticked series remain.
            parameterList = myParameterList;
            getAxisPoints();
            initLineChart();
        }
    }

    /**
     * 获取飞行日志特定曲线的pointValue坐标点
     *
     * @param i   第i个坐标点
     * @param npz 第n个参数
     * @return
     */
    private PointValue getFlightRecordPointValue(int i, int npz) {
        // X is always the sample index i. Y stays 0 when the field is missing or unreadable, and
        // for any npz above 26, which falls to default.
        float X = 0, Y = 0;
        switch (npz) {
            case 0://目标速度
                X = i;
                try {
                    // Each case reads one comma field of a string on the item. A missing index, a
                    // null string or a non-number throws, and the catch plots 0 for that sample.
                    Y = Float.parseFloat(format2dian(recordItems.get(i).getHil_sen().split(",")[2]));
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 1://目标距离
                X = i;
                try {
                    Y = Float.parseFloat(format2dian(recordItems.get(i).getHil_sen().split(",")[1]));
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 2://目标高度
                X = i;
                try {
                    Y = Float.parseFloat(format2dian(recordItems.get(i).getHil_sen().split(",")[3]));
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 3://气压计高度
                X = i;
                try {
                    // The raw barometer value is divided by 100 and rounded to two decimals: for
                    // example, "12345" becomes 123.45.
                    Y = Float.parseFloat(format2dian(String.valueOf(((Float.parseFloat(recordItems.get(i).getQyjAlt()) + 0f) / 100f))));
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 4://飞机温度
                X = i;
                try {
                    // Scales the numeric aircraft temperature by 0.90 before rounding: for
                    // example, 50 gives 45.0, then "45.00", then 45.0.
                    Y = Float.parseFloat(format2dian(String.valueOf(recordItems.get(i).getPlanetemprate() * 0.90f)));
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 5://分电压1
                X = i;
                try {
                    // The voltage string comes in two layouts. With five fields, field 0 is the
                    // total and fields 1 to 4 are the cells; with four fields, the cells are
                    // fields 0 to 3. Any other field count leaves Y at 0 without an exception.
                    if (recordItems.get(i).getPVoltage().split(",").length == 5) {
                        Y = Float.parseFloat(format2dian(recordItems.get(i).getPVoltage().split(",")[1]));
                    } else if (recordItems.get(i).getPVoltage().split(",").length == 4) {
                        Y = Float.parseFloat(format2dian(recordItems.get(i).getPVoltage().split(",")[0]));
                    }
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 6://分电压2
                X = i;
                try {
                    if (recordItems.get(i).getPVoltage().split(",").length == 5) {
                        Y = Float.parseFloat(format2dian(recordItems.get(i).getPVoltage().split(",")[2]));
                    } else if (recordItems.get(i).getPVoltage().split(",").length == 4) {
                        Y = Float.parseFloat(format2dian(recordItems.get(i).getPVoltage().split(",")[1]));
                    }
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 7://分电压3
                X = i;
                try {
                    if (recordItems.get(i).getPVoltage().split(",").length == 5) {
                        Y = Float.parseFloat(format2dian(recordItems.get(i).getPVoltage().split(",")[3]));
                    } else if (recordItems.get(i).getPVoltage().split(",").length == 4) {
                        Y = Float.parseFloat(format2dian(recordItems.get(i).getPVoltage().split(",")[2]));
                    }
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 8://分电压4
                X = i;
                try {
                    if (recordItems.get(i).getPVoltage().split(",").length == 5) {
                        Y = Float.parseFloat(format2dian(recordItems.get(i).getPVoltage().split(",")[4]));
                    } else if (recordItems.get(i).getPVoltage().split(",").length == 4) {
                        Y = Float.parseFloat(format2dian(recordItems.get(i).getPVoltage().split(",")[3]));
                    }
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 9://总电压
                X = i;
                try {
                    // In both layouts the total is read from field 0; with four fields this is the
                    // same value as cell voltage 1.
                    if (recordItems.get(i).getPVoltage().split(",").length == 5) {
                        Y = Float.parseFloat(format2dian(recordItems.get(i).getPVoltage().split(",")[0]));
                    } else if (recordItems.get(i).getPVoltage().split(",").length == 4) {
                        Y = Float.parseFloat(format2dian(recordItems.get(i).getPVoltage().split(",")[0]));
                    }
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 10://磁场Load
                X = i;
                try {
                    Y = Float.parseFloat(format2dian(recordItems.get(i).getMagMsg().split(",")[3]));
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 11://agcV0
                X = i;
                try {
                    Y = Float.parseFloat(format2dian(recordItems.get(i).getAgcValue0()));
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 12://agcV1
                X = i;
                try {
                    Y = Float.parseFloat(format2dian(recordItems.get(i).getAgcValue1()));
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 13://skyAgc0
                X = i;
                try {
                    Y = Float.parseFloat(format2dian(recordItems.get(i).getSkyAgc0()));
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 14://skyAgc1
                X = i;
                try {
                    Y = Float.parseFloat(format2dian(recordItems.get(i).getSkyAgc1()));
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 15://加速度Z轴
                X = i;
                try {
                    Y = Float.parseFloat(format2dian(recordItems.get(i).getAccZ()));
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 16://TOF距离
                X = i;
                try {
                    Y = Float.parseFloat(format2dian(recordItems.get(i).getDisTOF()));
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 17://电池温度
                X = i;
                try {
                    Y = Float.parseFloat(format2dian(recordItems.get(i).getTemprate()));
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 18://电池剩余容量
                X = i;
                try {
                    Y = Float.parseFloat(format2dian(recordItems.get(i).getBatCapacity()));
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 19://地磁航向
                X = i;
                try {
                    Y = Float.parseFloat(format2dian(recordItems.get(i).getHil_sen().split(",")[8]));
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 20://陀螺仪角速度
                X = i;
                try {
                    Y = Float.parseFloat(format2dian(recordItems.get(i).getHil_sen().split(",")[6]));
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 21://加速度bias
                X = i;
                try {
                    Y = Float.parseFloat(format2dian(recordItems.get(i).getHil_sen().split(",")[9]));
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 22://目标横滚
                X = i;
                try {
                    Y = Float.parseFloat(format2dian(recordItems.get(i).getHil_sen().split(",")[12]));
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 23://目标俯仰
                X = i;
                try {
                    Y = Float.parseFloat(format2dian(recordItems.get(i).getHil_sen().split(",")[13]));
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 24://TOF融合高度
                X = i;
                try {
                    // This one reads the state string, not the sensor string that the neighbouring
                    // cases use.
                    Y = Float.parseFloat(format2dian(recordItems.get(i).getHil_state().split(",")[2]));
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 25://悬停状态
                X = i;
                try {
                    Y = Float.parseFloat(format2dian(recordItems.get(i).getHil_sen().split(",")[5]));
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            case 26://电流
                X = i;
                try {
                    Y = Float.parseFloat(format2dian(recordItems.get(i).getHil_sen().split(",")[7]));
                } catch (Exception e) {
                    Y = 0;
                }
                break;
            default:
                // An unknown parameter index yields a point at (i, 0).
                X = i;
                break;
        }
        return new PointValue(X, Y);
    }

    /**
     * Rounds a numeric string half-up to two decimals: "3.14159" becomes "3.14", and "2.345"
     * becomes "2.35". Input that BigDecimal cannot parse, including null, is returned unchanged.
     * The caller's Float.parseFloat then throws, and its catch plots 0.
     */
    private String format2dian(String el) {//保留两位小数
        BigDecimal bg = null;
        try {
            bg = new BigDecimal(el);
            // setScale(2) also pads shorter values, so "7" becomes "7.00"; only the parsed float
            // reaches the chart.
            el = bg.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
        }
        return el;
    }
}

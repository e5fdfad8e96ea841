/*
 * Shows one stored flight record as a chart with three attitude lines. initWidget sets up the
 * title bar, then initLogData takes the selected record from DataHolder and parses its file on an
 * IO thread. On the main thread the parsed items fill recordItems, which is turned into x-axis
 * labels and pitch, roll and yaw point lists. initLineChart must run last, because its Line
 * objects wrap those lists. Nothing is drawn when the parse yields null or no items.
 */
package com.elnotix.ui

import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityRecordLineChartBinding
import com.elnotix.bean.DataHolder
import com.elnotix.bean.OptRecordBean
import com.elnotix.bean.RecordFoot
import com.elnotix.bean.RecordHead
import com.elnotix.bean.RecordItem
import com.elnotix.file.FileRecord

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import lecho.lib.hellocharts.gesture.ZoomType
import lecho.lib.hellocharts.model.Axis
import lecho.lib.hellocharts.model.AxisValue
import lecho.lib.hellocharts.model.Line
import lecho.lib.hellocharts.model.LineChartData
import lecho.lib.hellocharts.model.PointValue
import lecho.lib.hellocharts.model.ValueShape
import lecho.lib.hellocharts.model.Viewport

/*
 * 飞行记录图表
 * */

class RecordLineChartActivity : BaseActivity<BasePresenter, ActivityRecordLineChartBinding>() {

    //飞行记录相关
    private var recordBean: OptRecordBean? = null
    /**
     * The head, foot and date are copied from the selected record; only recordFile is read in this
     * class.
     */
    private var recordHead: RecordHead? = null
    private var recordFoot: RecordFoot? = null
    private var recordFile: File? = null
    private var recordDate: String? = null
    /**
     * Parsed items in file order; an item's list index becomes its x coordinate on the chart.
     */
    private val recordItems: MutableList<RecordItem> = ArrayList()

    //折线相关
    private val mPitchPointValues = ArrayList<PointValue>()
    /**
     * The three point lists and the label list share x indices taken from recordItems, so a point
     * and its time label line up.
     */
    private val mRollPointValues = ArrayList<PointValue>()
    private val mYawPointValues = ArrayList<PointValue>()
    private val mAxisXValues = ArrayList<AxisValue>()

    /**
     * Returns null; this screen has nothing to prepare before the widgets are set up.
     */
    override fun initPreData() = null


    override fun initWidget() {
        initTitle()
        initLogData()
    }

    override fun setStatusBar() {
        // The status bar is white, so the second call switches the icon style to match the light
        // background.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    private fun initTitle() {
        mVBind.ntbEquipment.apply {
            setNtbWhiteBg(false)
            setTitleText(getString(R.string.record_fly_record_text))
            setOnBackListener(object : OnNoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    finish()
                }
            })
            // The right-hand title action is hidden and given an empty text and an empty click
            // handler.
            setRightTitleVisibility(false)
            setRightTitle("")
            setOnRightTextListener(object : OnNoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {

                }
            })
        }
    }

    /**
     * If recordPosition is outside fileRecord, the exception is only printed and the screen stays
     * empty.
     */
    private fun initLogData() {
        try {
            //获取飞行记录信息
            recordBean =
                DataHolder.getInstance().fileRecord[DataHolder.getInstance().recordPosition]
            recordHead = recordBean?.head
            recordFoot = recordBean?.foot
            recordDate = recordBean?.date
            recordFile = recordBean?.recordFile
            // A null recordFile makes the !! throw inside the emitter, so the error reaches the
            // error callback below instead of crashing.
            val create = Observable.create<List<RecordItem>> { e ->
                val listItem = FileRecord.getFileRecord()
                    .getFileJsonItem(recordFile?.absolutePath!!)
                e.onNext(listItem)
                e.onComplete()
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            // The subscription is registered through addSubscription, which ties it to the
            // activity's lifecycle.
            addSubscription(create.subscribe({ data ->
                if (data != null && data.isNotEmpty()) {
                    // Labels and points are built before initLineChart, because the Line objects
                    // keep references to these lists.
                    recordItems.addAll(data)
                    getAxisXLables()//获取x轴的标注
                    getAxisPoints()//获取坐标点
                    initLineChart()//初始化
                }
            }, { t -> t.printStackTrace() }))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initLineChart() {
        val lines: MutableList<Line> = ArrayList() //数据集合
        lines.add(getLine(R.color.mediumspringgreen, mPitchPointValues))
        lines.add(getLine(R.color.orangered, mRollPointValues))
        lines.add(getLine(R.color.deepskyblue, mYawPointValues))
        val data = LineChartData()
        data.lines = lines

        //坐标轴
        val axisX = Axis() //X轴
        axisX.setHasTiltedLabels(true)
        //标签倾斜显示
        axisX.setTextColor(ContextCompat.getColor(this, R.color.black_70))  //设置字体颜色
        axisX.name = "" // 表格名称
        axisX.textSize = 12 //设置字体大小
        axisX.setMaxLabelChars(7) // 标签最多7个字符
        axisX.values = mAxisXValues   //填充X轴的坐标名称
        axisX.setHasLines(true) //x轴分割线
        data.axisXBottom = axisX

        val axisY = Axis() //Y轴
        axisY.name = "" //y轴标注
        axisY.textSize = 12 //设置字体大小
        axisY.setHasTiltedLabels(true)
        axisY.setTextColor(ContextCompat.getColor(this, R.color.black_70))
        axisY.setMaxLabelChars(7) //标签最多7个字符
        axisY.setHasLines(true) //y轴分割线
        data.axisYLeft = axisY

        //设置行为属性，支持缩放、滑动以及平移
        mVBind.lineChart.isInteractive = true
        mVBind.lineChart.zoomType = ZoomType.HORIZONTAL
        // Allows one screen of 7 intervals to zoom out to the whole record: 70 items give a
        // maximum zoom of 10. With fewer than 7 items, integer division gives 0.
        mVBind.lineChart.maxZoom = (recordItems.size / 7).toFloat()//最大放缩比例
        mVBind.lineChart.lineChartData = data
        // The chart becomes visible only here, after data has been parsed.
        mVBind.lineChart.visibility = View.VISIBLE
        /**设置当前可见的X轴范围*/
        val v: Viewport = Viewport(mVBind.lineChart.getMaximumViewport())

        /**一屏显示7个刻度*/
        v.left = 0f
        // Opens on x indices 0 to 7, the first eight samples. Horizontal scrolling reaches the
        // rest of the maximum viewport copied above.
        v.right= 7f
        mVBind.lineChart.setCurrentViewport(v)
    }

    /**
     * 初始化LineData (一条线对应一组数据)
     * 需要根据折线的条数来进行初始化
     * @param color 折线线的颜色，去colors中取
     * @param mPointValues 多个数据点显示的集合
     */
    private fun getLine(color: Int, mPointValues: List<PointValue?>) =
            Line(mPointValues)
                .setColor(ContextCompat.getColor(this, color)) //折线的颜色
                .setShape(ValueShape.CIRCLE)  //点的形状
                .setCubic(false) //曲线是否平滑，即是曲线还是折线
                .setStrokeWidth(1) //折线宽度
                .setFilled(false) //是否填充曲线的面积
                .setHasLabels(true)  //曲线的数据坐标是否加上备注
                .setHasLabelsOnlyForSelected(false) //是否仅在选中点时显示标注
                .setHasLines(true)  //是否用线显示，如果为false则没有曲线只有点显示
                .setHasPoints(true) //是否显示圆点

    /**
     * 设置X 轴的显示
     */
    private fun getAxisXLables() {
        // A systime longer than 8 characters is cut to its first 9. A 12-character value keeps 9
        // characters, and one of 8 or fewer is kept whole.
        for (i in recordItems.indices) {
            val axisValue = AxisValue(i.toFloat())
            val sysTime = if (recordItems[i].systime.length > 8) {
                recordItems[i].systime.substring(0, 9)
            } else {
                recordItems[i].systime
            }
            axisValue.setLabel(sysTime)
            mAxisXValues.add(axisValue)
        }
    }

    /**
     * 图表的每个点的显示
     */
    private fun getAxisPoints() {
        // posture_PRY is read as comma-separated pitch, roll and yaw, in that order. Items with an
        // empty value get no point, so the lines join the neighbouring samples. A value with fewer
        // than three parts, or a part that is not a number, throws.
        for (i in recordItems.indices) {
            if (!TextUtils.isEmpty(recordItems[i].posture_PRY)) {
                mPitchPointValues.add(
                    PointValue(
                        i.toFloat(),
                        recordItems[i].posture_PRY.split(",")[0].toFloat()
                    )
                )
                mRollPointValues.add(
                    PointValue(
                        i.toFloat(),
                        recordItems[i].posture_PRY.split(",")[1].toFloat()
                    )
                )
                mYawPointValues.add(
                    PointValue(
                        i.toFloat(),
                        recordItems[i].posture_PRY.split(",")[2].toFloat()
                    )
                )
            }
        }
    }

}

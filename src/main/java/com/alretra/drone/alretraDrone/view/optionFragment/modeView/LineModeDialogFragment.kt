/*
 * Lets the user set four parameters, called article, distance, height and speed, each through a
 * SeekBar paired with an editable text field, and hands them as strings to a
 * LineModeDialogListener. Moving a bar writes its value into the field, and each field's
 * TextWatcher clamps the typed value and moves the bar back, so the two stay in step through
 * shared temp fields. The drone type, read once in the init block, lowers the speed bar's maximum
 * and the typed speed limit. Keyboard show/hide callbacks, focus changes and taps outside the
 * fields clear focus, scroll the form and hide the keyboard. Clicking showLine sends the current
 * values.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar

import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.H501mModeLineDialogBinding
import com.alretra.drone.alretraDrone.hutils.CommonTools
import com.alretra.drone.alretraDrone.hutils.HViewUtils
import com.alretra.drone.alretraDrone.view.widgets.SoftKeyBoardListener
import com.alretra.drone.utils.Utils
import com.bridalor.application.AlretraApplication
import com.bridalor.application.AlretraHandleMessageApp
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

class LineModeDialogFragment : Fragment() {
    private var view: H501mModeLineDialogBinding? = null
    private lateinit var app: AlretraDroneApplication
    var listener: LineModeDialogListener? = null
    /**
     * The values passed to showLine. The defaults match the texts written into the fields at the
     * end of onCreateView.
     */
    var article = "0"
    var distance = "10"
    var height = "0"
    var speed = "1"
    /**
     * The last text each watcher processed. Starting at "-1" means the first real text always
     * differs and is handled, and a watcher that rewrites its own field with identical text stops
     * on re-entry.
     */
    var articleStrTemp = "-1"
    var distanceStrTemp = "-1"
    var heightStrTemp = "-1"
    var speedStrTemp = "-1"
    /**
     * The last accepted numeric values. An out-of-range entry is replaced by these rather than by
     * the typed number.
     */
    var speedIntTemp = 0.0
    var articleIntTemp = 0
    var distanceIntTemp = 0
    var heightIntTemp = 0
    /**
     * Assigned in the init block, which runs at construction, so it is set before onCreateView
     * queries the drone type.
     */
    private val drone: AlretraDrone
    /**
     * The upper bound in m/s for a typed speed. The default of 12 is lowered to 5 or 8 for the
     * detected drone types.
     */
    private var maxSpeed = 12
    var perHeight = 0
    var sHeight = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        view = H501mModeLineDialogBinding.inflate(inflater, container, false)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        view?.lineArticle?.setOnSeekBarChangeListener(articleListener)
        view?.lineDistance?.setOnSeekBarChangeListener(distanceListener)
        view?.lineHeight?.setOnSeekBarChangeListener(heightListener)
        view?.lineSpeed?.setOnSeekBarChangeListener(speedListener)
        // Speed progress maps to m/s as progress/10 + 1, so a max of 40 gives 5.0 and a max of 70
        // gives 8.0. Both checks run in order, so a drone matching both ends with the second
        // setting.
        val detect817DorC9or717D = AirType.isDetect817DorC9or717D(drone)
        if (detect817DorC9or717D) {
            view?.lineSpeed?.max = 40
            view?.maxSpeedText?.text = "5m/s"
            maxSpeed = 5
        }
        if (AirType.isDetectV2(drone)) {
            view?.lineSpeed?.max = 70
            view?.maxSpeedText?.text = "8m/s"
            maxSpeed = 8
        }

        sHeight = HViewUtils.getRealHeight(requireActivity())
        //内容占屏幕的3/4,，3/4部分分4个区域，使Edittext随着键盘滚动，这样不会被遮挡
        perHeight = (sHeight - sHeight / 4) / 4
        // Every row gets the same height, so scrolling by a multiple of perHeight puts a given row
        // at the top. With sHeight 1920, perHeight is (1920-480)/4 = 360, and the height field's
        // scroll at 306 goes to 720.
        val layoutParams1 = view?.paraLay1?.layoutParams
        layoutParams1?.height = perHeight
        view?.paraLay1?.layoutParams = layoutParams1
        val layoutParams2 = view?.paraLay2?.layoutParams
        layoutParams2?.height = perHeight
        view?.paraLay2?.layoutParams = layoutParams2
        val layoutParams3 = view?.paraLay3?.layoutParams
        layoutParams3?.height = perHeight
        view?.paraLay3?.layoutParams = layoutParams3
        val layoutParams4 = view?.paraLay4?.layoutParams
        layoutParams4?.height = perHeight
        view?.paraLay4?.layoutParams = layoutParams4

        initView()
        // The SeekBar listeners are already attached, so setting progress echoes into the fields.
        // Distance progress 0 writes "10" through its offset. The TextWatchers are not attached
        // yet, so none of these writes is clamped. Speed text is set directly because its bar
        // writes text only while speedToch is true.
        view?.lineArticle?.progress = 0
        view?.showArticle?.setText("0")
        view?.lineDistance?.progress = 0
        view?.showDistance?.setText("10")
        view?.showHeight?.setText("0")
        view?.lineSpeed?.progress = 5
        view?.showSpeed?.setText("1")

        //软键盘显示隐藏监听
        SoftKeyBoardListener.setListener(
            activity,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    //软键盘显示
                    LogX.e("射线飞行：键盘显示 高度")
                    // closeKeybord only acts while this flag is true.
                    isShowSofeBoard = true
                }

                override fun keyBoardHide(height: Int) {
                    //软键盘隐藏
                    LogX.e("射线飞行：键盘隐藏 高度")
                    view?.showArticle?.clearFocus()
                    view?.showDistance?.clearFocus()
                    view?.showHeight?.clearFocus()
                    view?.showSpeed?.clearFocus()
                    isShowSofeBoard = false
                    // Undoes the focus scroll from the height or speed field once the keyboard is
                    // gone.
                    view?.mScreollView?.scrollTo(0, 0)
                }
            })
        // Clearing focus fires the fields' focus listeners, so distance and speed are normalised
        // before the keyboard is hidden.
        view?.fragmentOptionHeadView?.setOnClickListener {
            view?.showArticle?.clearFocus()
            view?.showDistance?.clearFocus()
            view?.showHeight?.clearFocus()
            view?.showSpeed?.clearFocus()
            closeKeybord()
        }
        view?.lineScroll?.setOnClickListener {
            view?.showArticle?.clearFocus()
            view?.showDistance?.clearFocus()
            view?.showHeight?.clearFocus()
            view?.showSpeed?.clearFocus()
            closeKeybord()
        }

        view?.showArticle?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                LogX.e("射线飞行角度：$s")
                // Re-entry case: typing "400" with 90 stored fails the 360 cap, so "90" is written
                // back. The watcher runs again because "90" != "400", writes "90" once more, and
                // the third pass stops because the text equals articleStrTemp.
                if (articleStrTemp != s.toString()) {
                    articleStrTemp = s.toString()
                    // Empty or non-numeric text resets the field, bar and value to 0. The rewrite
                    // to "0" re-enters once and then matches.
                    if (articleStrTemp.isNotEmpty() && Utils.isNumeric(articleStrTemp)) {
                        if (s.toString().toInt() <= 360) articleIntTemp = s.toString().toInt()
                        article = articleIntTemp.toString() + ""
                        view?.lineArticle?.progress = articleIntTemp
                        view?.showArticle?.setText(articleIntTemp.toString())
                    } else {
                        view?.showArticle?.setText("0")
                        article = 0.toString() + ""
                        view?.lineArticle?.progress = 0
                    }
                }
            }
        })
        view?.showDistance?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                LogX.e("射线飞行Distance：$s")
                if (distanceStrTemp != s.toString()) {
                    distanceStrTemp = s.toString()
                    // There is no branch for empty or non-numeric text here. An empty field is
                    // fixed to "10" only when it loses focus, at 281.
                    if (distanceStrTemp.isNotEmpty() && Utils.isNumeric(distanceStrTemp)) {
                        if (s.toString().toInt() <= 6000) distanceIntTemp = s.toString().toInt()
                        distance = distanceIntTemp.toString() + ""
                        // The distance bar is offset by 10, the inverse of distanceListener adding
                        // 10, so 250 m gives progress 240.
                        var i = distanceIntTemp - 10
                        if (distanceIntTemp < 0) i = 0
                        view?.lineDistance?.progress = i
                        view?.showDistance?.setText(distanceIntTemp.toString())
                        LogX.e("射线飞行Distance2 ：$s")
                    }
                }
            }
        })
        view?.showHeight?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                LogX.e("射线飞行：$s")
                if (heightStrTemp != s.toString()) {
                    heightStrTemp = s.toString()
                    if (heightStrTemp.isNotEmpty() && Utils.isNumeric(heightStrTemp)) {
                        // Same pattern as article, capped at 300. A larger number restores the
                        // last accepted height.
                        if (s.toString().toInt() <= 300) heightIntTemp = s.toString().toInt()
                        height = heightIntTemp.toString() + ""
                        view?.lineHeight?.progress = heightIntTemp
                        view?.showHeight?.setText(heightIntTemp.toString())
                    } else {
                        view?.showHeight?.setText("0")
                        height = 0.toString() + ""
                        view?.lineHeight?.progress = 0
                    }
                }
            }
        })
        view?.showSpeed?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                LogX.e("射线飞行：s:$s")
                if (s.toString().isNotEmpty()) {
                    LogX.e("射线飞行Distance 333 speedIntTemp：$speedIntTemp $s")
                    // Text that is not a number, such as a lone ".", ends here without changing
                    // any state.
                    val tempValue = s.toString().toDoubleOrNull() ?: return
                    val intTemp = (tempValue * 10).toInt()
                    LogX.e(
                        "射线飞行Distance 44 " + (speedIntTemp * 10).toInt() +
                                " intTemp:" + intTemp + " speedStrTemp:" + speedIntTemp + " s:$s"
                    )
                    // Compares the value in tenths as well as the raw text, so "2.5" after "2.50"
                    // still updates speedStrTemp without a numeric change.
                    if ((speedIntTemp * 10).toInt() != intTemp || speedStrTemp != s.toString()) {
                        speedStrTemp = s.toString()
                        // Only values from 1 to maxSpeed are accepted. Anything else rewrites the
                        // field with the stored speed truncated to a whole number, which runs this
                        // watcher again.
                        if (tempValue >= 1 && tempValue <= maxSpeed) {
                            speedIntTemp = tempValue
                        } else {
                            view?.showSpeed?.setText(speedIntTemp.toInt().toString())
                        }
                        speed = Utils.formateDoubleOne(speedIntTemp)
                        // The inverse of speedListener's mapping: 2.5 m/s gives 25 - 10 = 15, and
                        // values at or below 1 m/s go to 0. speedToch is false here, so the bar
                        // does not write the text back.
                        var i = (speedIntTemp * 10).toInt() - 10
                        if (i <= 0) i = 0
                        view?.lineSpeed?.progress = i
                        LogX.e("射线飞行Distance speedIntTemp：$speedIntTemp")
                    }
                } else {
                    LogX.e("射线飞行 shoSpeed 空：$speedIntTemp")
                    // An empty field sends 1.0 but stays visually empty until it loses focus, at
                    // 319.
                    speed = "1.0"
                }
            }
        })
        view?.showDistance?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    //得到焦点   失去焦点
                    LogX.e("射线飞行222 showDistance $hasFocus")
                    // On leaving the field, an empty entry or one below the 10 m minimum is forced
                    // to "10" with the bar at its start, which the watcher cannot do while the
                    // user is still typing.
                    val shows = view?.showDistance?.text.toString()
                    if (shows.isNotEmpty()) {
                        if (Utils.isNumeric(shows) && shows.toInt() < 10) {
                            distance = "10"
                            view?.showDistance?.setText(distance)
                            view?.lineDistance?.progress = 0
                        }
                    } else {
                        distance = "10"
                        view?.showDistance?.setText(distance)
                        view?.lineDistance?.progress = 0
                    }
                }
            }

        view?.showHeight?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                //得到焦点   失去焦点
                if (hasFocus) {
                    LogX.e("射线飞行 showHeight $hasFocus")
                    // Scrolls the height row, the third of the four perHeight rows, to the top so
                    // the keyboard does not cover it.
                    view?.mScreollView?.scrollTo(0, 2 * perHeight)
                } else {
                    LogX.e("射线飞行222 showHeight $hasFocus")
                }
            }
        view?.showSpeed?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                //得到焦点   失去焦点
                if (hasFocus) {
                    LogX.e("射线飞行 showSpeed $hasFocus")
                    // Scrolls the speed row, the fourth of the four perHeight rows, to the top.
                    view?.mScreollView?.scrollTo(0, 3 * perHeight)
                } else {
                    val shows = view?.showSpeed?.text.toString()
                    // Completes the empty-speed case from the watcher by writing "1.0", which runs
                    // the speed watcher with a valid value.
                    if (shows.isEmpty()) {
                        speed = "1.0"
                        view?.showSpeed?.setText(speed)
                        view?.lineSpeed?.progress = 0
                    }
                    LogX.e("射线飞行222 showSpeed $hasFocus")
                }
            }
        // Returning true consumes every touch on the root, so views beneath this fragment never
        // receive it.
        view!!.root.setOnTouchListener { v: View?, event: MotionEvent? ->
            //消费触摸事件，不向下层传递
            true
        }
        return view!!.root
    }

    fun initView() {
        // Close requests always send the type string "exit".
        view?.shutdown?.setOnClickListener { v: View? ->
            if (listener != null) {
                listener!!.closeLineDialog("exit")
            }
        }
        view?.showLine?.setOnClickListener { v: View? ->
            if (AntiShake.check(v!!.id)) {
                return@setOnClickListener
            }
            LogX.e("射线飞行  $article, $distance, $height, $speed")
            if (listener != null) {
                listener!!.showLine(article, distance, height, speed)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Mirrors progress into the article field while dragging, which also runs that field's
     * watcher. The article value itself is also set when the drag ends.
     */
    var articleListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                if (view != null) {
                    if (view!!.showArticle != null) view!!.showArticle.setText(
                        progress.toString()
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                article = seekBar.progress.toString() + ""
            }
        }
    /**
     * Progress is offset by 10, so progress 0 shows and stores 10 m.
     */
    var distanceListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                val value = progress + 10
                if (view != null) {
                    if (view!!.showDistance != null) view!!.showDistance.setText(
                        value.toString()
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val value = seekBar.progress + 10
                distance = value.toString() + ""
            }
        }
    /**
     * The height bar maps one to one onto metres, with no offset.
     */
    var heightListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                if (view != null) {
                    if (view!!.showHeight != null) view!!.showHeight.setText(progress.toString())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val value = seekBar.progress
                height = value.toString() + ""
            }
        }
    /**
     * True only between the start and stop of a drag on the speed bar. It keeps progress changes
     * made in code, such as by the speed watcher, from overwriting typed decimals or looping back
     * into the field.
     */
    var speedToch = false
    var speedListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                if (speedToch) {
                    // For example, progress 25 shows 25/10.0 + 1 = 3.5.
                    val value = progress / 10.0 + 1
                    if (view != null) {
                        if (view!!.showSpeed != null) {
                            view!!.showSpeed.setText(CommonTools.floatDouble_OnePoint(value)
                                .toString())
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                LogX.e("====onStartTrackingTouch")
                speedToch = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                LogX.e("====onStopTrackingTouch")
                speedToch = false
                val value = seekBar.progress / 10.0 + 1
                speed = CommonTools.floatDouble_OnePoint(value)
            }
        }
    /**
     * Set only by the SoftKeyBoardListener callbacks in onCreateView.
     */
    var isShowSofeBoard =false

    //关闭软键盘
    fun closeKeybord() {
        LogX.e("射线飞行 关闭软键盘")
        if (isShowSofeBoard) {
            val imm = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, 0)
        }
    }

    /**
     * showLine receives the four stored strings in the order article, distance, height, speed.
     * closeLineDialog receives "exit" from the shutdown button.
     */
    interface LineModeDialogListener {
        fun showLine(rticle: String?, distance: String?, height: String?, speed: String?)
        fun closeLineDialog(type: String?)
    }

    /**
     * Assigning the public listener property directly has the same effect.
     */
    fun setLineModeDialogListener(mListener: LineModeDialogListener) {
        listener = mListener
    }

    init {
        // Casts the application to AlretraHandleMessageApp to get the drone. This runs when the
        // fragment is constructed, before any view exists.
        val alretraApplication = AlretraApplication.getApplication() as AlretraHandleMessageApp
        drone = alretraApplication.drone
    }
}

/*
 * Edits three exp values, each kept as integer hundredths under its own preference key, where 50
 * stands for the displayed 0.50. A value can change in three ways: dragging its control, typing
 * into its text field and pressing Done, or tapping reset. Each way writes the preference and
 * updates the text field, and the typed and reset paths also move the control. onCreateView wires
 * every listener, then loads the saved values into the text fields and calls showWait(true). A
 * main-thread runnable, posted for one second later, pushes the values into the controls.
 * onDestroy drops that runnable if it is still pending.
 */
package com.alretra.drone.h517A.view.setting.remoteControl

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517RemoteFeelSettingBinding
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone

/**
 * Settings page for the three exp values, built on SettingBaseFragment for showWait.
 */
class RemoteFeelFragment : SettingBaseFragment() {

    /**
     * View binding, set in onCreateView; the listeners and the delayed runnable reach every view
     * through it.
     */
    private var mView: H517RemoteFeelSettingBinding? = null
    private var drone: AlretraDrone? = null
    var app: AlretraDroneApplication? = null

    /**
     * Value in hundredths (0.50 is 50); 50 is the default when nothing is stored or input is
     * rejected.
     */
    var exp1: Int = 50
    var exp2: Int = 50
    var exp3: Int = 50

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = H517RemoteFeelSettingBinding.inflate(inflater, container, false)
        val rootView: View = mView!!.root
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone
        // While a finger is down or moving on the control, fellScaleView is asked to stop its
        // parents intercepting the touch so the drag stays on the control; ACTION_UP lifts that
        // request. Returning false leaves the event for the control to handle.
        mView?.exp1?.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                mView?.fellScaleView?.requestDisallowInterceptTouchEvent(false) //设置不拦截
            } else {
                mView?.fellScaleView?.requestDisallowInterceptTouchEvent(true) //设置拦截
            }
            false
        }
        // The control reports a fractional value; it is shown as text and stored times 100 with
        // toInt, which truncates toward zero, e.g. 0.37 is stored as 37.
        mView?.exp1?.setFeelListener{value ->
            mView?.expText?.setText(Utils.formateDouble(value.toDouble()))
            PreferencesUtils.getInstance().putInt(Constants.EXP1, (value * 100).toInt())
        }
        // Same touch handling as for exp1.
        mView?.exp2?.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                mView?.fellScaleView?.requestDisallowInterceptTouchEvent(false) //设置不拦截
            } else {
                mView?.fellScaleView?.requestDisallowInterceptTouchEvent(true) //设置拦截
            }
            false
        }
        // Same as exp1, writing exp2Text and the EXP2 key.
        mView?.exp2?.setFeelListener{value ->
            mView?.exp2Text?.setText(Utils.formateDouble(value.toDouble()))
            PreferencesUtils.getInstance().putInt(Constants.EXP2, (value * 100).toInt())
        }
        // Same touch handling as for exp1.
        mView?.exp3?.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                mView?.fellScaleView?.requestDisallowInterceptTouchEvent(false) //设置不拦截
            } else {
                mView?.fellScaleView?.requestDisallowInterceptTouchEvent(true) //设置拦截
            }
            false
        }
        // Same as exp1, writing exp3Text and the EXP3 key.
        mView?.exp3?.setFeelListener{value ->
            mView?.exp3Text?.setText(Utils.formateDouble(value.toDouble()))
            PreferencesUtils.getInstance().putInt(Constants.EXP3, (value * 100).toInt())
        }
        // Puts all three back to 50: the field, the text "0.50", the stored preference and the
        // control position are all set, so every copy agrees afterwards.
        mView?.expReset!!.setOnClickListener {
            exp1 = 50
            exp2 = 50
            exp3 = 50
            mView?.expText?.setText("0.50")
            PreferencesUtils.getInstance().putInt(Constants.EXP1, exp1)
            mView?.exp2Text?.setText("0.50")
            PreferencesUtils.getInstance().putInt(Constants.EXP2, exp2)
            mView?.exp3Text?.setText("0.50")
            PreferencesUtils.getInstance().putInt(Constants.EXP3, exp3)
            mView?.exp1?.let{it.setValue(exp1)}
            mView?.exp2?.let{it.setValue(exp2)}
            mView?.exp3?.let{it.setValue(exp3)}
        }
        // Only IME_ACTION_DONE is acted on; other editor actions leave the text untouched until
        // Done is pressed.
        mView!!.expText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    var value = mView!!.expText.text.toString()
                    // An empty field is rejected with a toast and the value falls back to 0.50
                    // everywhere.
                    if (TextUtils.isEmpty(value)) {
                        app!!.getToastUtil().showToast(
                            activity,
                            resources.getString(R.string.setting_input_value_erroe)
                        )
                        exp1 = 50
                        mView?.expText?.setText("0.50")
                        PreferencesUtils.getInstance().putInt(Constants.EXP1, exp1)
                        mView?.exp1?.let { it.setValue(exp1) }
                    } else {
                        val values = value.toDoubleOrNull()
                        // The accepted range is 0.1 to 0.9 inclusive; 0.05 or 0.95 are rejected
                        // and reset to 0.50.
                        if (values == null || values < 0.1 || values > 0.9) {
                            app!!.getToastUtil().showToast(
                                activity,
                                resources.getString(R.string.setting_input_value_erroe)
                            )
                            exp1 = 50
                            mView?.expText?.setText("0.50")
                            PreferencesUtils.getInstance().putInt(Constants.EXP1, exp1)
                            mView?.exp1?.let { it.setValue(exp1) }
                        } else {
                            // A bare fraction such as ".35" is shown as "0.35"; the parsed number
                            // is unaffected.
                            if (value.startsWith(".")) {
                                value = "0$value"
                            }
                            // Stored as truncated hundredths, e.g. "0.255" gives 25, while the
                            // text keeps the digits as typed.
                            exp1 = (values * 100).toInt()
                            mView?.expText?.setText(value)
                            PreferencesUtils.getInstance().putInt(Constants.EXP1, exp1)
                            mView?.exp1?.let { it.setValue(exp1) }
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // of Done still runs.
                return false
            }
        })

        // Same validation as the exp1 field, applied to exp2Text, the exp2 control and the EXP2
        // key.
        mView!!.exp2Text.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    var value = mView!!.exp2Text.text.toString()
                    if (TextUtils.isEmpty(value)) {
                        app!!.getToastUtil().showToast(
                            activity,
                            resources.getString(R.string.setting_input_value_erroe)
                        )
                        exp2 = 50
                        mView?.exp2Text?.setText("0.50")
                        PreferencesUtils.getInstance().putInt(Constants.EXP2, exp2)
                        mView?.exp2?.let { it.setValue(exp2) }
                    } else {
                        val values = value.toDoubleOrNull()
                        if (values == null || values < 0.1 || values > 0.9) {
                            app!!.getToastUtil().showToast(
                                activity,
                                resources.getString(R.string.setting_input_value_erroe)
                            )
                            exp2 = 50
                            mView?.exp2Text?.setText("0.50")
                            PreferencesUtils.getInstance().putInt(Constants.EXP2, exp2)
                            mView?.exp2?.let { it.setValue(exp2) }
                        } else {
                            if (value.startsWith(".")) {
                                value = "0$value"
                            }
                            exp2 = (values * 100).toInt()
                            mView?.exp2Text?.setText(value)
                            PreferencesUtils.getInstance().putInt(Constants.EXP2, exp2)
                            mView?.exp2?.let { it.setValue(exp2) }
                        }
                    }
                }
                return false
            }
        })

        // Same validation as the exp1 field, applied to exp3Text, the exp3 control and the EXP3
        // key.
        mView!!.exp3Text.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    var value = mView!!.exp3Text.text.toString()
                    if (TextUtils.isEmpty(value)) {
                        app!!.getToastUtil().showToast(
                            activity,
                            resources.getString(R.string.setting_input_value_erroe)
                        )
                        exp3 = 50
                        mView?.exp3Text?.setText("0.50")
                        PreferencesUtils.getInstance().putInt(Constants.EXP3, exp3)
                        mView?.exp3?.let { it.setValue(exp3) }
                    } else {
                        val values = value.toDoubleOrNull()
                        if (values == null || values < 0.1 || values > 0.9) {
                            app!!.getToastUtil().showToast(
                                activity,
                                resources.getString(R.string.setting_input_value_erroe)
                            )
                            exp3 = 50
                            mView?.exp3Text?.setText("0.50")
                            PreferencesUtils.getInstance().putInt(Constants.EXP3, exp3)
                            mView?.exp3?.let { it.setValue(exp3) }
                        } else {
                            if (value.startsWith(".")) {
                                value = "0$value"
                            }
                            exp3 = (values * 100).toInt()
                            mView?.exp3Text?.setText(value)
                            PreferencesUtils.getInstance().putInt(Constants.EXP3, exp3)
                            mView?.exp3?.let { it.setValue(exp3) }
                        }
                    }
                }
                return false
            }
        })

        // Loads saved hundredths, with 50 when a key was never written.
        exp1 = PreferencesUtils.getInstance().getInt(Constants.EXP1, 50)
        exp2 = PreferencesUtils.getInstance().getInt(Constants.EXP2, 50)
        exp3 = PreferencesUtils.getInstance().getInt(Constants.EXP3, 50)
        // Turns hundredths back into the displayed fraction, e.g. 37 becomes 0.37, before the
        // Utils calls round and format it.
        mView?.expText?.setText(Utils.formateDouble(
            Utils.commRetainDouble(
                exp1.toDouble() / 100,
                2
            )
        ))
        mView?.exp2Text?.setText(Utils.formateDouble(
            Utils.commRetainDouble(
                exp2.toDouble() / 100,
                2
            )
        ))
        mView?.exp3Text?.setText(Utils.formateDouble(
            Utils.commRetainDouble(
                exp3.toDouble() / 100,
                2
            )
        ))
        // The controls are not set here; their values are pushed by updateExpRunnable one second
        // later, and showWait(true) stays in effect until then.
        showWait(true)
        updateExpHandler.postDelayed(updateExpRunnable, 1000)
        return rootView
    }

    /**
     * Bound to the main looper, so the runnable runs on the UI thread where views may be touched.
     */
    private val updateExpHandler = Handler(Looper.getMainLooper())
    /**
     * Ends the wait and moves each control to the field value read at run time, so a value
     * committed during the one-second delay is the one applied.
     */
    private val updateExpRunnable = Runnable{
        showWait(false)
        exp1.let { mView?.exp1?.let{it.setValue(exp1)} }
        exp2.let { mView?.exp2?.let{it.setValue(exp2)} }
        exp3.let { mView?.exp3?.let{it.setValue(exp3)} }
        LogX.e("SamonLog#  setvalue  exp1:$exp1 exp2:$exp2 exp3:$exp3")
    }

    /**
     * Removes the pending runnable so it cannot run after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        updateExpHandler.removeCallbacksAndMessages(null)
    }
}

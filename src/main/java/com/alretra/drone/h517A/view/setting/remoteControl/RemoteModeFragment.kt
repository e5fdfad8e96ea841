/*
 * Builds a remote-control settings screen with an operating-mode popup picker, three speed
 * sliders, an unlock-take-off switch and an entry into a nested feel sub-screen. onCreateView
 * inflates the binding and reads the drone from the application before initView and
 * controlInitView run, because both read the binding and the drone. Each control writes its value
 * to PreferencesUtils and restores it from there on creation. toremoteFeelFragment swaps the
 * scroll content for a child frame, and the host is told through RemoteListener when the
 * sub-screen opens.
 */
package com.alretra.drone.h517A.view.setting.remoteControl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517aSettingRemoteModeBinding
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.adapter.SpinerPopWindow
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

class RemoteModeFragment : SettingBaseFragment() {

    /**
     * Created in initParameterList. It is dismissed on a scroll touch, on an item pick, in onStop
     * and in onDestroy.
     */
    private var mSpinerPopWindowRemote: SpinerPopWindow<String>? = null
    private var mView: H517aSettingRemoteModeBinding? = null
    /**
     * Set only while the feel sub-screen is attached. toremoteFeelFragment uses its null state to
     * decide whether to open or close.
     */
    private var remoteFeelFragment: RemoteFeelFragment? = null
    /**
     * Receives intoFeelSetting only when the sub-screen is opened, not when it is closed.
     */
    var mListerner: RemoteListener? = null
    private var parameterList: MutableList<String>? = null
    private var drone: AlretraDrone? = null
    private var app: AlretraDroneApplication? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned before initView and controlInitView. Their safe calls on mView would
        // otherwise do nothing, leaving the controls unwired.
        mView = H517aSettingRemoteModeBinding.inflate(inflater, container, false)
        val view = mView!!.root
        app = requireActivity().application as AlretraDroneApplication
        drone = app!!.drone
        initView()
        controlInitView()
        // Returning false lets the scroll view still consume the touch. Any touch on the scroll
        // area only closes the open popup.
        mView?.hremodeScrollview?.setOnTouchListener { v, event ->
            mSpinerPopWindowRemote?.dismiss()
            false
        }
        // Shows the feel entry for H717E aircraft, or when the SHOWEXP preference is true. In all
        // other cases the layout's own visibility is kept.
        if (AirType.isH717EAir(drone)) {
            mView?.remoteFeelLine?.visibility = View.VISIBLE
            mView?.remoteFeel?.visibility = View.VISIBLE
        } else if (PreferencesUtils.getInstance().getBoolean("SHOWEXP", false)) {
            mView?.remoteFeelLine?.visibility = View.VISIBLE
            mView?.remoteFeel?.visibility = View.VISIBLE
        }
        return view
    }

    fun initView() {
        // Creates the popup before the click listener below can use it.
        initParameterList()
        getUnit()
        mView?.operatingModeSpinner?.setOnClickListener {
            val width = mView?.operatingModeSpinner?.getWidth()
            LogX.e("---->  " + width + " ")
            // Matches the popup width to the spinner so the dropdown lines up under it.
            mSpinerPopWindowRemote?.let { it.width = width!! }
            mSpinerPopWindowRemote?.setFocusable(false)
            mSpinerPopWindowRemote?.setClippingEnabled(false)
            mSpinerPopWindowRemote?.showAsDropDown(mView?.operatingModeSpinner)
        }
        mView?.remoteFeel?.setOnClickListener { toremoteFeelFragment() }
        // Hides the unlock-take-off row and its divider when the drone's airSelectMode is a 517 or
        // 117 plane type.
        if (AirType.isDetect517or117PlaneType(drone?.airBaseParameters?.airSelectMode)) {
            mView?.llUnlockTakeOff?.visibility = View.GONE
            mView?.vUnlockTakeOffLine?.visibility = View.GONE
        } else {
            mView?.llUnlockTakeOff?.visibility = View.VISIBLE
            mView?.vUnlockTakeOffLine?.visibility = View.VISIBLE
        }
        setUnlockTakeOffStatus(PreferencesUtils.getInstance().getBoolean(Constants.H_UNLOCK_TAKE_OFF, false))
        // Reads the stored flag instead of the view, so the preference decides the next state. A
        // stored true becomes false and the reverse.
        mView?.isUnlockTakeOff?.setOnClickListener {
            if (PreferencesUtils.getInstance().getBoolean(Constants.H_UNLOCK_TAKE_OFF,false)){
                setUnlockTakeOffStatus(false)
            }else{
                setUnlockTakeOffStatus(true)
            }
        }
    }

    /**
     * position indexes parameterList, where 0 is the US label and 1 is the JP label. The index
     * itself is stored under H517A_REMOTE_MODE, and getUnit maps it back to text.
     */
    private val itemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        mSpinerPopWindowRemote?.dismiss()
        LogX.e("parameterList----->" + parameterList?.get(position))
        mView?.operatingModeSpinner?.text = parameterList?.get(position)
        PreferencesUtils.getInstance().putInt(
            Constants.H517A_REMOTE_MODE,
            position
        )
    }

    private fun initParameterList() {
        parameterList = ArrayList()
        parameterList!!.add(getString(R.string.setting_remote_us))
        parameterList!!.add(getString(R.string.setting_remote_jp))
        mSpinerPopWindowRemote = SpinerPopWindow(activity, parameterList, itemClickListener)
    }

    /**
     * Maps the stored index to a label, defaulting to 0 (US). Index 2 maps to a third string that
     * parameterList does not offer. Any other value leaves the text from the layout.
     */
    private fun getUnit() {
        when (PreferencesUtils.getInstance().getInt(Constants.H517A_REMOTE_MODE, 0)) {
            0 -> mView?.operatingModeSpinner?.text = getString(R.string.setting_remote_us)
            1 -> mView?.operatingModeSpinner?.text = getString(R.string.setting_remote_jp)
            2 -> mView?.operatingModeSpinner?.text = getString(R.string.h517_setting_aircraft_29)
        }
    }

    fun dismissSpinerPopWindow() {
        mSpinerPopWindowRemote?.dismiss()
    }

    override fun onStop() {
        mSpinerPopWindowRemote?.dismiss()
        super.onStop()
    }

    override fun onDestroy() {
        mSpinerPopWindowRemote?.dismiss()
        super.onDestroy()
    }

    /**
     * Delegates to the toggle, so the outcome depends on whether remoteFeelFragment is currently
     * set.
     */
    fun mBack() {
        toremoteFeelFragment()
    }

    /**
     * Toggles the sub-screen. The first call creates the fragment, hides the scroll view and shows
     * the frame. The next call removes the fragment and restores the scroll view.
     * commitAllowingStateLoss lets either transaction run even after the state has been saved.
     */
    private fun toremoteFeelFragment() {
        if (remoteFeelFragment == null) {
            mListerner?.intoFeelSetting()
            mView?.hremodeScrollview?.visibility = View.GONE
            mView?.settingRemodeFarme?.visibility = View.VISIBLE
            remoteFeelFragment = RemoteFeelFragment()

            childFragmentManager.beginTransaction().replace(
                R.id.settingRemodeFarme, remoteFeelFragment!!
            ).commitAllowingStateLoss()
        } else {
            // When detached, nothing changes and the reference is kept. A later call retries the
            // removal.
            if (activity != null) {
                childFragmentManager.beginTransaction()
                    .remove(remoteFeelFragment!!)
                    .commitAllowingStateLoss()
                remoteFeelFragment = null
                mView?.hremodeScrollview?.visibility = View.VISIBLE
                mView?.settingRemodeFarme?.visibility = View.GONE
            }
        }
    }


    private fun controlInitView() {
        // Each slider has a minimum of 10 and a saved default of 100, so stored values normally
        // fall between 10 and the bar's maximum.
        mView?.verticalBar?.setMin(10f)
        mView?.verticalBar?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {}
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                // Reads the progress only when the finger lifts. It is set back as a whole number
                // and saved, so dragging alone writes nothing.
                val intValue = seekBar!!.progress
                mView?.verticalBar?.setProgress(intValue.toFloat())
                PreferencesUtils.getInstance().putInt("SETTING_MAX_VERTICAL_SPEED", intValue)
            }
        })
        mView?.horizintalBar?.setMin(10f)
        mView?.horizintalBar?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {}
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val intValue = seekBar!!.progress
                mView?.horizintalBar?.setProgress(intValue.toFloat())
                PreferencesUtils.getInstance().putInt("SETTING_MAX_HORIZINTAL_SPEED", intValue)
            }
        })
        mView?.courseBar?.setMin(10f)
        mView?.courseBar?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {}
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val intValue = seekBar!!.progress
                mView?.courseBar?.setProgress(intValue.toFloat())
                PreferencesUtils.getInstance().putInt("SETTING_MAX_COURSE_SPEED", intValue)
            }
        })
        // Restores the three saved speeds after the listeners are attached. A missing key falls
        // back to 100.
        getPrefrence()

        mView?.cloudDefault?.setOnClickListener { setDefault() }

    }

    private fun getPrefrence() {
        val verticalSpeed = PreferencesUtils.getInstance().getInt("SETTING_MAX_VERTICAL_SPEED", 100)
        mView?.verticalBar?.setProgress(verticalSpeed.toFloat())
        val horizontalSpeed = PreferencesUtils.getInstance().getInt("SETTING_MAX_HORIZINTAL_SPEED", 100)
        mView?.horizintalBar?.setProgress(horizontalSpeed.toFloat())
        val courseSpeed = PreferencesUtils.getInstance().getInt("SETTING_MAX_COURSE_SPEED", 100)
        mView?.courseBar?.setProgress(courseSpeed.toFloat())
    }

    /**
     * Writes 100 for all three speeds and moves the bars to match. This is the same default that
     * getPrefrence uses.
     */
    private fun setDefault() {
        PreferencesUtils.getInstance().putInt("SETTING_MAX_VERTICAL_SPEED", 100)
        mView?.verticalBar?.setProgress(100f)
        PreferencesUtils.getInstance().putInt("SETTING_MAX_HORIZINTAL_SPEED", 100)
        mView?.horizintalBar?.setProgress(100f)
        PreferencesUtils.getInstance().putInt("SETTING_MAX_COURSE_SPEED", 100)
        mView?.courseBar?.setProgress(100f)
    }

    /**
     * true shows the zino_grid_line_swith_off drawable and false shows zino_grid_line_swith_on.
     * Both branches also store the flag, so the icon and the preference change together.
     */
    private fun setUnlockTakeOffStatus(isSelected: Boolean){
        if (isSelected) {
            mView?.isUnlockTakeOff?.setImageResource(R.drawable.zino_grid_line_swith_off)
            PreferencesUtils.getInstance().putBoolean(Constants.H_UNLOCK_TAKE_OFF, true)
        } else {
            mView?.isUnlockTakeOff?.setImageResource(R.drawable.zino_grid_line_swith_on)
            PreferencesUtils.getInstance().putBoolean(Constants.H_UNLOCK_TAKE_OFF, false)
        }
    }


    fun setRemoteListener(listener: RemoteListener){
        mListerner = listener
    }

    /**
     * Implemented by the host to react when the feel sub-screen is entered.
     */
    interface RemoteListener{
        fun intoFeelSetting()
    }
}

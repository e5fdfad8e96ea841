/*
 * Shows the drone's live telemetry (attitude angles, horizontal speed, two heights, two position
 * strings and stick percentages) in a layout that has two parallel sets of views: one used when
 * the latitude/longitude preference is on, and a set with the "Hide" suffix used otherwise. The
 * public setters for position, speed, heights and sticks pack their value into a Message with a
 * numeric code and post it to MyHandler on the main looper. handleMessage then dispatches by code
 * to the *View methods, which convert to the unit chosen in preferences and write the text.
 * setAttitude, setAirhightView and setHNAValueView instead write views directly on the calling
 * thread. onCreateView must run first to create the binding, handler and drone reference. onResume
 * re-reads the unit and visibility preferences, and onDestroy drops the handler so later posts are
 * discarded.
 */
package com.alretra.drone.alretra117S.view.optionFragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.H117aOptionHeadDataFragmentBinding
import com.alretra.drone.alretraDrone.hutils.CommonTools
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import java.lang.ref.WeakReference
import kotlin.math.absoluteValue

class H117SAireAttitudeFragment : Fragment() {
    /**
     * Created in onCreateView and nulled in onDestroy; while it is null, every posting setter
     * silently drops its value.
     */
    internal var mMyHandler: MyHandler? = null;
    private var binding: H117aOptionHeadDataFragmentBinding? = null
    private lateinit var app: AlretraDroneApplication;
    private var drone: AlretraDrone? = null
    /**
     * Selects which of the two parallel view sets setAttitude and the *View methods write to; it
     * is re-read from preferences in onResume and on each enabled setAttitude call.
     */
    var showLatlon = false;
    var showCount = 0;
    /**
     * Last angle written to a label, or null before the first write; each axis has one cache,
     * shared by both view sets.
     */
    var roll : Float? = null;
    var pitch : Float? = null;
    var yaw : Float? = null;
    /**
     * Unit code: 0 gives m/s and metres, 1 gives km/h and metres, and any other value gives mph
     * and feet; it stays -1 until onCreateView reads the preference, whose default is 0.
     */
    var parameterUnit = -1
    private var tempSpeak = "";
    private var tempAirhight = "";
    private var tempHNAValue = "";

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = H117aOptionHeadDataFragmentBinding.inflate(inflater, container, false)
        val view = binding!!.root;
        mMyHandler = MyHandler(this)
        // Read before updateUnit so that the "0.0" placeholders are formatted in the stored unit.
        parameterUnit = PreferencesUtils.getInstance().getInt(Constants.H517A_PARAMETERS_UNIT, 0)
        updateUnit()
        // activity!! throws if the fragment is not attached; drone is taken once here and is the
        // source message 9 reads the sticks from.
        app = activity!!.application as AlretraDroneApplication
        drone = app.drone
        return view
    }
    override fun onResume() {
        super.onResume()
        val tempParameterUnit = PreferencesUtils.getInstance().getInt(Constants.H517A_PARAMETERS_UNIT, 0)
        if (tempParameterUnit != parameterUnit) {
            parameterUnit = tempParameterUnit
            // Runs before showLatlon is re-read below, so the reset placeholders go to the view
            // set chosen by the previous showLatlon value.
            updateUnit()
        }
        showLatlon = PreferencesUtils.getInstance().getBoolean("SHOW_LATITUDE_LONGITUDE", false);
        // The two layouts are toggled opposite to each other, so exactly one of them is visible.
        if (showLatlon) {
            binding?.LatLonshowLay?.visibility = View.VISIBLE
            binding?.LatLonLayhit?.visibility = View.GONE
        } else {
            binding?.LatLonshowLay?.visibility = View.GONE
            binding?.LatLonLayhit?.visibility = View.VISIBLE
        }
    }

    private fun updateUnit() {
        setSpeakView("0.0");
        setAirhightView("0.0")
        setHNAValueView("0.0")
    }

    fun setAttitude(roll: Float, pitch: Float, yaw: Float) {
        // With the SHOWPICH preference off, the call does nothing: no visibility change and no
        // cache update.
        val vis = PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)
        if (vis) {
            showLatlon = PreferencesUtils.getInstance().getBoolean("SHOW_LATITUDE_LONGITUDE", false);

            if (showLatlon) {
                // When binding is null, it?.visibility compares as false, so no view is touched.
                if (binding?.attitudeTestLayHide.let { it?.visibility == View.VISIBLE }) {
                    binding?.attitudeTestLayHide?.let { it.visibility = View.GONE }
                }
                if (binding?.attitudeTestLay.let { it?.visibility == View.GONE }) {
                    binding?.attitudeTestLay?.let { it.visibility = View.VISIBLE }
                }
                if (binding?.rockLayHite.let { it?.visibility == View.VISIBLE }) {
                    binding?.rockLayHite?.let { it.visibility = View.GONE }
                }
                binding?.rockLay?.visibility = View.VISIBLE
            } else {
                if (binding?.attitudeTestLayHide.let { it?.visibility == View.GONE }) {
                    binding?.attitudeTestLayHide?.let { it.visibility = View.VISIBLE }
                }
                if (binding?.attitudeTestLay.let { it?.visibility == View.VISIBLE }) {
                    binding?.attitudeTestLay?.let { it.visibility = View.GONE }
                }
                if (binding?.rockLayHite.let { it?.visibility == View.GONE }) {
                    binding?.rockLayHite?.let { it.visibility = View.VISIBLE }
                }
                binding?.rockLay?.visibility = View.GONE
            }
            // Unlike the posting setters, this writes views directly on whatever thread calls
            // setAttitude.
            if (showLatlon) {
                // Skips setText when the angle is unchanged; toInt truncates toward zero, so 12.9
                // shows "12°" and -12.9 shows "-12°".
                if (null == this.roll || this.roll != roll) {
                    binding?.alretraRoll?.text = "${roll.toInt()}°";
                    this.roll = roll;
                }
                if (null == this.pitch || this.pitch != pitch) {
                    binding?.alretraPitch?.text = "${pitch.toInt()}°";
                    this.pitch = pitch;
                }

                if (null == this.yaw || this.yaw != yaw) {
                    binding?.alretraYaw?.text = "${yaw.toInt()}°";
                    this.yaw = yaw;
                }
            } else {
                if (null == this.roll || this.roll != roll) {
                    binding?.alretraRollHide?.text = "${roll.toInt()}°";
                    this.roll = roll;
                }
                if (null == this.pitch || this.pitch != pitch) {
                    binding?.alretraPitchHide?.text = "${pitch.toInt()}°";
                    this.pitch = pitch;
                }
                if (null == this.yaw || this.yaw != yaw) {
                    binding?.alretraYawHide?.text = "${yaw.toInt()}°";
                    this.yaw = yaw;
                }
            }
        }
    }


    fun setAlretraTopAirLatLon(data: String) {
        val msg = Message();
        msg.what = 2
        msg.obj = data
        mMyHandler?.sendMessage(msg)
    }

    fun setAlretraTopRockerLatLon(data: String) {
        val msg = Message();
        msg.what = 3
        msg.obj = data
        mMyHandler?.sendMessage(msg)
    }

    fun setSpeak(speed: String) {
        val msg = Message();
        msg.what = 6;
        msg.obj = speed
        mMyHandler?.sendMessage(msg)
    }

    private fun setSpeakView(speed: String) {
        // Unit 0 shows the m/s string as given without parsing it; unit 1 multiplies by 3.6, so
        // "5.0" passes 18.0 to Utils.doubleBigDec; any other unit goes through Utils.ms2mph and a
        // one-decimal format. Those two paths throw NumberFormatException on non-numeric text.
        if (parameterUnit == 0) {
            if (showLatlon) {
                binding?.HSNAValue?.text = "${speed}m/s";
            } else {
                binding?.HSNAValueHide?.text = "${speed}m/s";
            }
            tempSpeak = speed;
        } else {
            if (1 == parameterUnit) {
                if (showLatlon) {
                    binding?.HSNAValue?.text = "${Utils.doubleBigDec(speed.toDouble() * 3.6)}km/h";
                } else {
                    binding?.HSNAValueHide?.text = "${Utils.doubleBigDec(speed.toDouble() * 3.6)}km/h";
                }
                tempSpeak = speed;
            } else {
                if (showLatlon) {
                    binding?.HSNAValue?.text = "${CommonTools.floatDouble_OnePoint(Utils.ms2mph(speed.toDouble()))}mph";

                } else {
                    binding?.HSNAValueHide?.text = "${CommonTools.floatDouble_OnePoint(Utils.ms2mph(speed.toDouble()))}mph";

                }
                tempSpeak = speed;
            }
        }
    }

    fun setAirhight(dist: String) {
        val msg = Message();
        msg.what = 7;
        msg.obj = dist
        mMyHandler?.sendMessage(msg)
    }

    fun setAirhightView(dist: String) {
        // Units 0 and 1 both keep metres and show the string unchanged; only other units parse it
        // and convert it with Utils.meters2Feet.
        if (parameterUnit == 0 || 1 == parameterUnit) {
            if (showLatlon) {
                binding?.VSNAValue?.text = "${dist}m";
            } else {
                binding?.VSNAValueHide?.text = "${dist}m";
            }
            tempAirhight = dist;
        } else {
            if (showLatlon) {
                binding?.VSNAValue?.text = "${CommonTools.floatDouble_OnePoint(Utils.meters2Feet(dist.toDouble()))}ft";
            } else {
                binding?.VSNAValueHide?.text = "${CommonTools.floatDouble_OnePoint(Utils.meters2Feet(dist.toDouble()))}ft";
            }
            tempAirhight = dist;
        }

    }

    fun setHNAValue(dist: String) {
        val msg = Message();
        msg.what = 8;
        msg.obj = dist
        mMyHandler?.sendMessage(msg)
    }

    fun setHNAValueView(dist: String) {
        // Same unit rule as setAirhightView, but it writes the HNA labels instead of the VSNA
        // ones.
        if (parameterUnit == 0 || 1 == parameterUnit) {
            if (showLatlon) {
                binding?.HNAValue?.text = "${dist}m";
            } else {
                binding?.HNAValueHide?.text = "${dist}m";
            }
            tempHNAValue = dist;
        } else {
            if (showLatlon) {
                binding?.HNAValue?.text = "${CommonTools.floatDouble_OnePoint(Utils.meters2Feet(dist.toDouble()))}ft";
            } else {
                binding?.HNAValueHide?.text = "${CommonTools.floatDouble_OnePoint(Utils.meters2Feet(dist.toDouble()))}ft";
            }
            tempHNAValue = dist;
        }

    }

    fun setRockerData() {
        // Carries no payload; the handler reads the stick values itself when it handles the
        // message, so it shows the values current at that moment, not those at posting time.
        val msg = Message();
        msg.what = 9;
        mMyHandler?.sendMessage(msg)
    }

    // Stick deflections below 50 raw units are shown as 0%.
    private fun handlerSetRockerData(throttleRaw: Int, rudderRaw: Int, elevatorRaw: Int, aileronRaw: Int) {
        // Each percentage is the raw value times 0.1, truncated, e.g. 734 gives "73%" and -734
        // gives "-73%". The dead-zone test re-reads the joystick's current raw value, while the
        // number shown comes from the argument.
        if (showLatlon) {
            binding?.alretraRockerThrottle?.text = "${(throttleRaw * 0.1).toInt()}%";
            // drone?.joystick!! throws if drone or its joystick is null.
            var stickValue = drone?.joystick!!.rudderRaw;
            binding?.alretraRockerRudder?.text = if (stickValue.absoluteValue < 50) "0%" else "${(rudderRaw * 0.1).toInt()}%";
            stickValue = drone?.joystick!!.elevatorRaw;
            binding?.alretraRockerElevator?.text = if (stickValue.absoluteValue < 50) "0%" else "${(elevatorRaw * 0.1).toInt()}%";
            stickValue = drone?.joystick!!.aileronRaw;
            binding?.alretraRockerAileron?.text = if (stickValue.absoluteValue < 50) "0%" else "${(aileronRaw * 0.1).toInt()}%";
        } else {
            binding?.alretraRockerThrottleHide?.text = "${(throttleRaw * 0.1).toInt()}%";
            var stickValue = drone?.joystick!!.rudderRaw;
            binding?.alretraRockerRudderHide?.text = if (stickValue.absoluteValue < 50) "0%" else "${(rudderRaw * 0.1).toInt()}%";
            stickValue = drone?.joystick!!.elevatorRaw;
            binding?.alretraRockerElevatorHide?.text = if (stickValue.absoluteValue < 50) "0%" else "${(elevatorRaw * 0.1).toInt()}%";
            stickValue = drone?.joystick!!.aileronRaw;
            binding?.alretraRockerAileronHide?.text = if (stickValue.absoluteValue < 50) "0%" else "${(aileronRaw * 0.1).toInt()}%";
        }
    }

    inner class MyHandler(activity: Fragment) : Handler(Looper.getMainLooper()) {
        /**
         * The weak reference keeps a queued message from holding the fragment reachable; messages
         * that arrive after the fragment is collected are ignored.
         */
        val mActivityReference: WeakReference<Fragment> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()

            if (activity != null) {
                when (msg.what) {
                    2 -> {
                        // Compares first so that identical text is not set again.
                        if (binding?.alretraTopAirLatLon?.text != msg.obj.toString()) {
                            binding?.alretraTopAirLatLon?.text = msg.obj.toString()
                        }
                    }
                    3 -> {
                        if (binding?.alretraTopRockerLatLon?.text != msg.obj.toString()) {
                            binding?.alretraTopRockerLatLon?.text = msg.obj.toString()
                        }
                    }
                    6 -> {
                        // Null or empty payloads are dropped here, so the *View methods never
                        // receive an empty string.
                        msg.obj?.toString()?.let {
                            if (!TextUtils.isEmpty(it)) {
                                setSpeakView(it)
                            }
                        }
                    }
                    7 -> {
                        msg.obj?.toString()?.let {
                            if (!TextUtils.isEmpty(it)) {
                                setAirhightView(it)
                            }
                        }
                    }
                    8 -> {
                        msg.obj?.toString()?.let {
                            if (!TextUtils.isEmpty(it)) {
                                setHNAValueView(it)
                            }
                        }
                    }
                    9 -> {
                        // With drone or joystick null these become null, and the !! below throws.
                        val throttle = drone?.joystick?.throttleRaw;
                        val rudder = drone?.joystick?.rudderRaw;
                        val elevator = drone?.joystick?.elevatorRaw;
                        val aileron = drone?.joystick?.aileronRaw;
                        // Refresh on every third update, or right away when all sticks are centered.
                        if (showCount % 3 == 0 || throttle == 0 && rudder == 0 && elevator == 0 && aileron == 0) {
                            handlerSetRockerData(throttle!!, rudder!!, elevator!!, aileron!!)
                            // The reset plus the increment below leaves showCount at 1, so counts
                            // 1 and 2 are skipped and 3 refreshes; refreshes fall on the 1st, 4th,
                            // 7th message. A centered-stick refresh also resets the count.
                            showCount = 0;
                        }
                        showCount++;

                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears queued messages so none reach the views after destruction; nulling the field
        // makes later setter calls post nothing.
        mMyHandler?.removeCallbacksAndMessages(null)
        mMyHandler = null
    }
}

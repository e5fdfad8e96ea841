/*
 * Shows one section of camera parameters, picked by item, and sends the user's choices to the
 * camera as a component code plus value through sendMsgAPIH517A. Clicks do not change the marks;
 * marks follow the camera's state, written by showItem from hCamera and by the public set* methods
 * a host calls when the camera answers. Grid lines are the exception: they are a stored app
 * setting, marked as soon as they are tapped. setItem may come before or after onCreateView,
 * because item is stored and applied once the binding exists. All set* methods do nothing while
 * there is no view.
 */
package com.alretra.drone.alretraDrone.view.setting.pictureSetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ZinoSelectParameterFragmentBinding
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CameraParamenter.CamComp
import com.bridalor.drone.bean.CameraParamenter.Resolution

/**
 * One camera parameter of the recording settings panel, chosen by the item the list sent
 * (ALRETRA_ZINO_ADD_CAMERA_PARAMENTER): 1 resolution, 2 frame rate, 3 white balance, 4 colour,
 * 5 ISO, 6 exposure, 7 saturation, 8 contrast, 9 sharpness, 10 FPV resolution, 12 photo format,
 * 13 dark mode, 14 video bit rate, 15 EV, 16 metering, 17 grid lines. A choice is sent to the
 * camera; the camera's answer comes back through the set* methods (PictureSettingActivity), which
 * mark what the camera now holds. Back closes the page (ALRETRA_ZINO_EXIT_CAMERA_PARAMENTER).
 */
class SettingParameterFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every set* method starts
     * by returning when it is null.
     */
    private var mView: ZinoSelectParameterFragmentBinding? = null
    private var drone: AlretraDrone? = null
    /**
     * 0 means no section was chosen; onCreateView then skips showItem and the sections keep the
     * visibility from the layout.
     */
    private var item = 0
    /**
     * Labels for the camera's EV index: index 0 is "-2", index 4 is "0" and index 8 is "2", in
     * half steps.
     */
    private val evDatas = arrayOf("-2", "-1.5", "-1", "-0.5", "0", "0.5", "1", "1.5", "2")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mView = ZinoSelectParameterFragmentBinding.inflate(inflater, container, false)
        // The drone is taken from the application on each view creation, so a fragment whose view
        // is recreated picks up the current one.
        drone = (AlretraDroneApplication.getApplication() as AlretraDroneApplication).drone
        val v = mView!!
        v.zinoRecParameterBack.setOnClickListener {
            // Only posts the exit event; closing the page is left to whoever listens for it.
            drone?.events?.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_EXIT_CAMERA_PARAMENTER, 0)
        }
        initChoices(v)
        // Applies an item that setItem stored before the view existed.
        if (item != 0) showItem()
        return v.root
    }

    /** Chooses which parameter the page shows; may come before the view exists. */
    fun setItem(item: Int) {
        this.item = item
        // Before onCreateView the value is only stored and shown later.
        if (mView != null) showItem()
    }

    /**
     * Key 11 has no section, so item 11, or any value without a key, hides every section.
     */
    private fun sections(v: ZinoSelectParameterFragmentBinding): Map<Int, View> = mapOf(
        1 to v.zinoRecResolutionLay, 2 to v.zinoRecFrameRateLay, 3 to v.zinoWhiteBalanceLay,
        4 to v.zinoRecColorLay, 5 to v.zinoISOLay, 6 to v.zinoExposureLay, 7 to v.CSSaturationLay,
        8 to v.CSContactLay, 9 to v.CSSharpnessLay, 10 to v.fpvLay, 12 to v.picFormatLay,
        13 to v.darkModeLay, 14 to v.videoBitLay, 15 to v.evSetLay, 16 to v.meteringLay,
        17 to v.grayLineLay
    )

    private fun showItem() {
        val v = mView ?: return
        for ((key, section) in sections(v)) {
            section.visibility = if (key == item) View.VISIBLE else View.GONE
        }
        // Without a camera the chosen section is shown, but its controls keep their marks from the
        // layout.
        val camera = drone?.hCamera ?: return
        setSelectResolution(camera.resolution)
        // One resolution code encodes both size and frame rate, so the same value feeds both
        // markers.
        setSelectFrameRate(camera.resolution)
        setSelectWhiteBalance(camera.getwBalance())
        setSelectColor(camera.colorStyle)
        // The one AE mode drives three auto/manual pairs; each compares it to a different
        // priority, so at most one shows as manual.
        setSelectISO(camera.aeMode)
        setSelectExposure(camera.aeMode)
        setSelectShutter(camera.aeMode)
        setPicFormat(camera.format)
        setSelectDarkMode(camera.darkMode)
        setfpvRate(camera.fpvRes)
        setvideoRate(camera.recbitrateClass)
        setSelecMetering(camera.meteringMode)
        setEVStatus()
        // Grid lines come from preferences, not from the camera, and default to 0 (off).
        markGridLine(PreferencesUtils.getInstance().getInt(Constants.ALRETRA_717_GRID_LINE, 0))
    }

    private fun send(comp: CamComp, value: Int) {
        LogX.e("=========相机设置====type:" + comp.value + " value:" + value)
        // Nothing is sent when either the drone or its sender is null; the log line is written
        // anyway.
        drone?.sendMsgAPIH517A?.sendCameraParameter(comp.value, value)
    }

    /**
     * The selected view gets the pressed drawable and colour and all the others the normal ones; a
     * null selection clears every view in the group.
     */
    private fun mark(selected: TextView?, vararg all: TextView) {
        // Without an attached context no drawable can be loaded, so the marks are left as they
        // are.
        val ctx = context ?: return
        for (t in all) {
            val on = t == selected
            t.background = ContextCompat.getDrawable(
                ctx, if (on) R.drawable.cam_parameter_button_press else R.drawable.zino_rec_parameter_button_normal
            )
            t.setTextColor(ContextCompat.getColor(ctx, if (on) R.color.home_test_press else R.color.white))
        }
    }

    private fun onStop(bar: SeekBar, label: TextView, done: (Int) -> Unit) {
        // The label follows every step, but done runs only when a drag ends, giving one message
        // per drag rather than one per step.
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                label.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                done(seekBar.progress)
            }
        })
    }

    // Resolution codes by size (4K, 2.7K, 1080P, 720P) and frame rate (30, 60, 120, 200).
    private val resolutionTable = mapOf(
        Pair(0, 30) to Resolution.RESOLUTION_4K_30fps, Pair(0, 60) to Resolution.RESOLUTION_4K_60fps,
        Pair(1, 30) to Resolution.RESOLUTION_2K7_30fps, Pair(1, 60) to Resolution.RESOLUTION_2K7_60fps,
        Pair(2, 30) to Resolution.RESOLUTION_1080P_30fps, Pair(2, 60) to Resolution.RESOLUTION_1080P_60fps,
        Pair(2, 120) to Resolution.RESOLUTION_1080P_120fps,
        Pair(3, 30) to Resolution.RESOLUTION_720P_30fps, Pair(3, 60) to Resolution.RESOLUTION_720P_60fps,
        Pair(3, 120) to Resolution.RESOLUTION_720P_120fps, Pair(3, 200) to Resolution.RESOLUTION_720P_200fps
    )

    /**
     * Reverse lookup from a camera code to its (size, rate) key; a code missing from the table
     * gives null.
     */
    private fun sizeAndRate(code: Int): Pair<Int, Int>? =
        resolutionTable.entries.firstOrNull { it.value.value == code }?.key

    /** A size keeps the current frame rate when it has it, else takes 30 fps; likewise for rates. */
    private fun sendSizeAndRate(size: Int?, rate: Int?) {
        // The current pair comes from the camera; an unknown code or missing camera counts as
        // 1080P 30fps, so tapping 60 then sends 1080P 60fps.
        val current = sizeAndRate(drone?.hCamera?.resolution ?: -1) ?: Pair(2, 30)
        val wanted = Pair(size ?: current.first, rate ?: current.second)
        // Example: at 4K 30fps, tapping 200 asks for (0, 200), which is missing, so (0, 30) is
        // used and 4K 30fps is sent again; at 4K 60fps, tapping 1080p gives (2, 60) and sends
        // 1080P 60fps. Every size has 30 fps, so the return is never reached from these buttons.
        val resolution = resolutionTable[wanted] ?: resolutionTable[Pair(wanted.first, 30)] ?: return
        send(CamComp.COMP_CAM_RESOLUTION, resolution.value)
    }

    private fun initChoices(v: ZinoSelectParameterFragmentBinding) {
        // Size buttons pass only a size and rate buttons only a rate; sendSizeAndRate fills in the
        // other half from the camera.
        v.zinoResolution4K.setOnClickListener { sendSizeAndRate(0, null) }
        v.zinoResolution27K.setOnClickListener { sendSizeAndRate(1, null) }
        v.zinoResolution1080p.setOnClickListener { sendSizeAndRate(2, null) }
        v.zinoResolution720p.setOnClickListener { sendSizeAndRate(3, null) }
        v.zinoFrameRate30.setOnClickListener { sendSizeAndRate(null, 30) }
        v.zinoFrameRate60.setOnClickListener { sendSizeAndRate(null, 60) }
        v.zinoFrameRate120.setOnClickListener { sendSizeAndRate(null, 120) }
        v.zinoFrameRate200.setOnClickListener { sendSizeAndRate(null, 200) }

        v.zinoWhiteBalanceOrdinary.setOnClickListener { send(CamComp.COMP_CAM_WHITE_BALANCE, CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_AUTO.value) }
        v.zinoWhiteBalanceFineDay.setOnClickListener { send(CamComp.COMP_CAM_WHITE_BALANCE, CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_SUNNY.value) }
        v.zinoWhiteBalanceOvercast.setOnClickListener { send(CamComp.COMP_CAM_WHITE_BALANCE, CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_CLOUDY.value) }

        v.zinoOrdinary.setOnClickListener { send(CamComp.COMP_CAM_COLOR_STYLE, CameraParamenter.ImgColor.IMGCOLOR_NORMAL.value) }
        v.zinoBlackAndWhite.setOnClickListener { send(CamComp.COMP_CAM_COLOR_STYLE, CameraParamenter.ImgColor.IMGCOLOR_BLACK_WHITE.value) }
        v.zinoColorful.setOnClickListener { send(CamComp.COMP_CAM_COLOR_STYLE, CameraParamenter.ImgColor.IMGCOLOR_BRIGHT.value) }
        v.zinoNostalgia.setOnClickListener { send(CamComp.COMP_CAM_COLOR_STYLE, CameraParamenter.ImgColor.IMGCOLOR_NOSTALGIC.value) }

        // All three auto buttons send AE_MODE_ON, while each manual button sends its own mode, so
        // choosing one manual mode replaces any other.
        v.zinoISOAuto.setOnClickListener { send(CamComp.COMP_CAM_AE_MODE, CameraParamenter.SHETTERMODE.AE_MODE_ON.value) }
        v.zinoISOManual.setOnClickListener { send(CamComp.COMP_CAM_AE_MODE, CameraParamenter.SHETTERMODE.AE_MODE_ISO_PRIO.value) }
        onStop(v.zinoISOSeekbar, v.zinoISOSeekbarValue) { send(CamComp.COMP_CAM_ISO, it) }
        v.zinoExposureAuto.setOnClickListener { send(CamComp.COMP_CAM_AE_MODE, CameraParamenter.SHETTERMODE.AE_MODE_ON.value) }
        v.zinoExposureManual.setOnClickListener { send(CamComp.COMP_CAM_AE_MODE, CameraParamenter.SHETTERMODE.AE_MODE_OFF.value) }
        onStop(v.zinoExposureSeekbar, v.zinoExposureSeekbarValue) { send(CamComp.COMP_CAM_EXPOSURE, it) }
        v.shutterAuto.setOnClickListener { send(CamComp.COMP_CAM_AE_MODE, CameraParamenter.SHETTERMODE.AE_MODE_ON.value) }
        v.shutterManual.setOnClickListener { send(CamComp.COMP_CAM_AE_MODE, CameraParamenter.SHETTERMODE.AE_MODE_SHUTTER_PRIO.value) }
        onStop(v.shutterSeekbar, v.shutterSeekbarValue) { send(CamComp.CAM_SHUT_SPEED, it) }

        onStop(v.CSaturationBar, v.CSaturationValue) { send(CamComp.COMP_CAM_SATURATION, it) }
        onStop(v.CContactBar, v.CContactValue) { send(CamComp.COMP_CAM_CONTRAST, it) }
        onStop(v.CSharpnessBar, v.CSharpnessValue) { send(CamComp.COMP_CAM_SHARPNESS, it) }
        // The bar holds the class minus one: bar position 2 sends class 3, the reverse of
        // setvideoRate.
        onStop(v.videoBitBar, v.videoBitValue) { send(CamComp.CAM_REC_BITERATE, it + 1) }

        v.fpvNormal.setOnClickListener { send(CamComp.COMP_CAM_FPV_RES, CameraParamenter.CamFPVRes.CAM_FPV_480P.value) }
        v.fpvHDR.setOnClickListener { send(CamComp.COMP_CAM_FPV_RES, CameraParamenter.CamFPVRes.CAM_FPV_720P.value) }
        v.picFormatJPG.setOnClickListener { send(CamComp.ALRETRA_COMP_CAM_PICFORMAT, CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_JPG.value) }
        v.picFormatRaw.setOnClickListener { send(CamComp.ALRETRA_COMP_CAM_PICFORMAT, CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value) }
        v.darkModeAuto.setOnClickListener { send(CamComp.COMP_CAM_NIGHT_MODE, CameraParamenter.DarkMode.CAM_DARK_MODE_CLOSE.value) }
        v.darkModeManual.setOnClickListener { send(CamComp.COMP_CAM_NIGHT_MODE, CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value) }
        v.meteringMode1.setOnClickListener { send(CamComp.ALRETRA_METERING_MODE, CameraParamenter.CamMeteringMode.METERING_MODE_AVERAGE.value) }
        v.meteringMode2.setOnClickListener { send(CamComp.ALRETRA_METERING_MODE, CameraParamenter.CamMeteringMode.METERING_MODE_CENTRE.value) }
        v.meteringMode3.setOnClickListener { send(CamComp.ALRETRA_METERING_MODE, CameraParamenter.CamMeteringMode.METERING_MODE_BOTTOM.value) }

        // EV is an index into evDatas, 0..8, with 4 meaning 0.
        v.evAdd.setOnClickListener { (drone?.hCamera?.ev ?: 4).let { if (it < 8) send(CamComp.ALRETRA_COMP_CAM_EV, it + 1) } }
        // The camera's EV index is read at tap time and falls back to 4 when unknown, so a first
        // tap sends 3; the press does nothing at 0, as the increase button does at 8.
        v.evDes.setOnClickListener { (drone?.hCamera?.ev ?: 4).let { if (it > 0) send(CamComp.ALRETRA_COMP_CAM_EV, it - 1) } }
        // Index 4 is the middle of evDatas, 0 EV.
        v.evRestart.setOnClickListener { send(CamComp.ALRETRA_COMP_CAM_EV, 4) }

        // 0 turns the lines off; 1 and 2 are the two line layouts.
        v.lineClose.setOnClickListener { setGridLine(0) }
        v.grayLine.setOnClickListener { setGridLine(1) }
        v.grayLineAndag.setOnClickListener { setGridLine(2) }
    }

    /** Grid lines are a setting of the app: stored and announced to the flight screen. */
    private fun setGridLine(type: Int) {
        // Stores the choice, posts whether any lines are on (true for 1 and 2), then marks it at
        // once since no camera answer will follow.
        PreferencesUtils.getInstance().putInt(Constants.ALRETRA_717_GRID_LINE, type)
        drone?.events?.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_GRID_LINE, type != 0)
        markGridLine(type)
    }

    private fun markGridLine(type: Int) {
        val v = mView ?: return
        // A stored value outside 0..2 clears all three marks.
        mark(when (type) { 0 -> v.lineClose; 1 -> v.grayLine; 2 -> v.grayLineAndag; else -> null },
            v.lineClose, v.grayLine, v.grayLineAndag)
    }

    fun setSelectResolution(code: Int) {
        val v = mView ?: return
        // Only the size half of the code matters here; an unknown code clears all four size marks.
        val size = sizeAndRate(code)?.first
        mark(when (size) { 0 -> v.zinoResolution4K; 1 -> v.zinoResolution27K; 2 -> v.zinoResolution1080p; 3 -> v.zinoResolution720p; else -> null },
            v.zinoResolution4K, v.zinoResolution27K, v.zinoResolution1080p, v.zinoResolution720p)
    }

    fun setSelectFrameRate(code: Int) {
        val v = mView ?: return
        // Only the rate half of the code matters here; an unknown code clears all four rate marks.
        val rate = sizeAndRate(code)?.second
        mark(when (rate) { 30 -> v.zinoFrameRate30; 60 -> v.zinoFrameRate60; 120 -> v.zinoFrameRate120; 200 -> v.zinoFrameRate200; else -> null },
            v.zinoFrameRate30, v.zinoFrameRate60, v.zinoFrameRate120, v.zinoFrameRate200)
    }

    fun setSelectWhiteBalance(value: Int) {
        val v = mView ?: return
        // Marks by the raw values 0..2; any other value clears all three.
        mark(when (value) { 0 -> v.zinoWhiteBalanceOrdinary; 1 -> v.zinoWhiteBalanceFineDay; 2 -> v.zinoWhiteBalanceOvercast; else -> null },
            v.zinoWhiteBalanceOrdinary, v.zinoWhiteBalanceFineDay, v.zinoWhiteBalanceOvercast)
    }

    fun setSelectColor(value: Int) {
        val v = mView ?: return
        // Marks by the raw values 0..3; any other value clears all four.
        mark(when (value) { 0 -> v.zinoOrdinary; 1 -> v.zinoBlackAndWhite; 2 -> v.zinoColorful; 3 -> v.zinoNostalgia; else -> null },
            v.zinoOrdinary, v.zinoBlackAndWhite, v.zinoColorful, v.zinoNostalgia)
    }

    /** ISO is manual only in ISO priority; the bar shows the camera's ISO then. */
    fun setSelectISO(aeMode: Int) {
        val v = mView ?: return
        val manual = aeMode == CameraParamenter.SHETTERMODE.AE_MODE_ISO_PRIO.value
        mark(if (manual) v.zinoISOManual else v.zinoISOAuto, v.zinoISOAuto, v.zinoISOManual)
        v.zinoISOManualLay.visibility = if (manual) View.VISIBLE else View.GONE
        // The bar and label take the ISO stored on hCamera, not a value passed in.
        drone?.hCamera?.let { v.zinoISOSeekbar.progress = it.iso; v.zinoISOSeekbarValue.text = it.iso.toString() }
    }

    /** Exposure is manual when auto exposure is off. */
    fun setSelectExposure(aeMode: Int) {
        val v = mView ?: return
        val manual = aeMode == CameraParamenter.SHETTERMODE.AE_MODE_OFF.value
        mark(if (manual) v.zinoExposureManual else v.zinoExposureAuto, v.zinoExposureAuto, v.zinoExposureManual)
        v.zinoExposureChildLay.visibility = if (manual) View.VISIBLE else View.GONE
        // The bar and label take the exposure stored on hCamera, not a value passed in.
        drone?.hCamera?.let { v.zinoExposureSeekbar.progress = it.exposure; v.zinoExposureSeekbarValue.text = it.exposure.toString() }
    }

    /** The shutter is manual in shutter priority. */
    fun setSelectShutter(aeMode: Int) {
        val v = mView ?: return
        val manual = aeMode == CameraParamenter.SHETTERMODE.AE_MODE_SHUTTER_PRIO.value
        mark(if (manual) v.shutterManual else v.shutterAuto, v.shutterAuto, v.shutterManual)
        v.shutterChildLay.visibility = if (manual) View.VISIBLE else View.GONE
        drone?.hCamera?.let { v.shutterSeekbar.progress = it.shutterSpeed; v.shutterSeekbarValue.text = it.shutterSpeed.toString() }
        // Saturation, contrast and sharpness bars are filled only here, so any call that refreshes
        // the shutter also refreshes those three.
        drone?.hCamera?.let {
            v.CSaturationBar.progress = it.saturation; v.CSaturationValue.text = it.saturation.toString()
            v.CContactBar.progress = it.constrast; v.CContactValue.text = it.constrast.toString()
            v.CSharpnessBar.progress = it.sharpness; v.CSharpnessValue.text = it.sharpness.toString()
        }
    }

    fun setPicFormat(value: Int) {
        val v = mView ?: return
        // Marks by the raw values 0 and 1; any other value clears both.
        mark(when (value) { 0 -> v.picFormatJPG; 1 -> v.picFormatRaw; else -> null }, v.picFormatJPG, v.picFormatRaw)
    }

    fun setSelectDarkMode(value: Int) {
        val v = mView ?: return
        val open = value == CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value
        mark(if (open) v.darkModeManual else v.darkModeAuto, v.darkModeAuto, v.darkModeManual)
        // The manual sub-panel is visible only while the dark mode is open.
        v.darkModeManualLay.visibility = if (open) View.VISIBLE else View.GONE
    }

    fun setfpvRate(value: Int) {
        val v = mView ?: return
        // Marks by the raw values 0 and 1; any other value clears both.
        mark(when (value) { 0 -> v.fpvNormal; 1 -> v.fpvHDR; else -> null }, v.fpvNormal, v.fpvHDR)
    }

    /** Bit-rate class 1..5; the bar holds the class minus one. */
    fun setvideoRate(value: Int) {
        val v = mView ?: return
        v.videoBitValue.text = value.toString()
        // Example: class 1 shows "1" and puts the bar at 0.
        v.videoBitBar.progress = value - 1
    }

    fun setEVStatus() {
        val v = mView ?: return
        // Reads the EV from the camera rather than from a parameter, and leaves the display alone
        // when there is none.
        val ev = drone?.hCamera?.ev ?: return
        // An index outside 0..8 leaves the label and scale as they were.
        if (ev in evDatas.indices) {
            v.evValue.text = evDatas[ev]
            // The scale is centred on 0: index 6 shows "1" and sets the scale to 2.
            v.evScale.setCurScale(ev - 4)
        }
    }

    fun setSelecMetering(value: Int) {
        val v = mView ?: return
        // Compared with the same enum values that the metering buttons send; any other value
        // clears all three.
        mark(when (value) {
            CameraParamenter.CamMeteringMode.METERING_MODE_AVERAGE.value -> v.meteringMode1
            CameraParamenter.CamMeteringMode.METERING_MODE_CENTRE.value -> v.meteringMode2
            CameraParamenter.CamMeteringMode.METERING_MODE_BOTTOM.value -> v.meteringMode3
            else -> null
        }, v.meteringMode1, v.meteringMode2, v.meteringMode3)
    }

    override fun onDestroyView() {
        // The scale's bitmap is released before the binding is dropped, while the view can still
        // be reached.
        mView?.evScale?.recycleBitmap()
        mView = null
        super.onDestroyView()
    }
}

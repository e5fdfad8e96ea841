/*
 * Builds a full-screen, start-aligned menu dialog that lists the flight modes and passes the
 * tapped mode's id to the listener set with setClicklistener. The list and its handlers are wired
 * in onCreate, which the Dialog runs on its first show. The listener is read only when a row is
 * tapped, so it can be set before or after showing. Tapping a row does not close the dialog; only
 * the blank area does. show(Activity) opens the window unfocusable and then makes it focusable
 * again.
 */
package com.alretra.drone.h717A.vs.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.alretra.drone.R
import com.alretra.drone.adapters.SelectModeAdapter
import com.alretra.drone.alretraDrone.bean.FuntionModes
import com.alretra.drone.databinding.H717vsfLeftModeDialogBinding

/**
 * Flight-mode menu of the H717 flight view: lists the aircraft's modes (FuntionModes
 * getVSFunctionModes); a tap reports the mode id (NORMAL, FOLLOW, SURROUND, ORIGINALITY,
 * MASTER_LENS, ...) to the click listener, a tap beside the list closes the menu.
 */
class VSFModeChooseDialog(private val mContext: Context) : Dialog(mContext, R.style.LockDialogSetting) {

    private var clickListener: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = H717vsfLeftModeDialogBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
        // Padding is removed and both sides are MATCH_PARENT, so the layout, including the blank
        // area beside the list, fills the whole screen from the start edge.
        window?.let { window ->
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.START
            window.attributes = lp
        }
        val modes: List<FuntionModes> = FuntionModes(mContext).vsFunctionModes
        val height = mContext.resources.displayMetrics.heightPixels
        binding.modeTypeList.adapter = SelectModeAdapter(mContext, modes, height)
        // Positions at or past the end of modes are ignored, and a null listener turns the tap
        // into a no-op.
        binding.modeTypeList.setOnItemClickListener { _, _, position, _ ->
            if (position < modes.size) clickListener?.invoke(modes[position].modeId)
        }
        binding.modeTypeBlankArea.setOnClickListener { dismiss() }
    }

    fun setClicklistener(listener: (String) -> Unit) {
        clickListener = listener
    }

    /** Shows the dialog without pulling the activity's system bars back. */
    fun show(act: Activity) {
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        super.show()
        // The flag is cleared after showing so the dialog takes touches and focus again;
        // updateViewLayout pushes the changed flags to the window that is already on screen.
        window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            val wm = act.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.updateViewLayout(window.decorView, window.attributes)
        }
    }
}

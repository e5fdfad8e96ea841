/*
 * Shows a centered dialog for choosing a scope of 1, 6 or 120 and sending it as RecordMessage type
 * 3 through sticky RxBus posts. initView runs once from init: it sizes the window and wires three
 * scope options that write synScope, plus three action buttons that read it. Start posts the
 * positive scope and clean posts the negated scope, while cancel sets DataHolder's quit flag and
 * clears RecordActivity.synThread. The back key is kept from closing the dialog, so only these
 * buttons end it.
 */
package com.telleLio.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.TextView

import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.R
import com.alretra.drone.databinding.SynFlyBinding
import com.elnotix.bean.DataHolder
import com.elnotix.bean.RecordMessage
import com.elnotix.ui.RecordActivity

class UpDownRecordDialog(context: Context) : Dialog(context, R.style.hintCount) {
    internal var context: Context
    internal var activity: Activity
    private var mVDBind: SynFlyBinding? = null
    /**
     * Holds 1, 6 or 120 depending on the last scope option tapped; it starts at 1 without any
     * option being highlighted.
     */
    var synScope = 1L

    init {
        this.context = context
        activity = context as Activity
        synScope = 1
        initView()
    }

    fun initView() {
        mVDBind = SynFlyBinding.inflate(LayoutInflater.from(context))
        setContentView(mVDBind!!.root)
        //empty default padding @{
        val window = window!!
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        val metric = context.resources.displayMetrics
        // This uses the same ratios as the account picker, 82.4% of screen width and 52% of screen
        // height.
        lp.width = (metric.widthPixels * 0.824).toInt() // 宽度
        lp.height = (metric.heightPixels * 0.52).toInt() // 高度
        window.attributes = lp
        getWindow()!!.setGravity(Gravity.CENTER)

        if (mVDBind != null && mVDBind!!.cancel != null) {
            mVDBind!!.cancel!!.setOnClickListener {
                // Besides closing, this raises the shared quit flag and drops the static thread
                // reference held by RecordActivity.
                dismiss()
                DataHolder.getInstance().isQuit = true
                RecordActivity.synThread = null
            }
        }
        if (mVDBind != null && mVDBind!!.cleanLocalFly != null) {
            mVDBind!!.cleanLocalFly!!.setOnClickListener {
                dismiss()
                // The scope is sent negated, so a scope of 6 becomes "-6", which tells it apart
                // from the start message below.
                val message = RecordMessage(3, (synScope * -1).toString())
                RxBus.getDefault().postSticky(message)
            }
        }
        if (mVDBind != null && mVDBind!!.startSyn != null) {
            // Unlike cancel and clean, this leaves the dialog open.
            mVDBind!!.startSyn!!.setOnClickListener {
                val message = RecordMessage(3, synScope.toString())
                RxBus.getDefault().postSticky(message)
            }
        }

        if (mVDBind != null && mVDBind!!.selectOne != null) {
            // Each option highlights itself and clears the other two backgrounds, so at most one
            // option looks selected.
            mVDBind!!.selectOne!!.setOnClickListener {
                if (mVDBind != null && mVDBind!!.selectOne != null) {
                    mVDBind!!.selectOne!!.setBackgroundResource(R.drawable.syn_have_selected_time)
                }
                mVDBind?.selectSix?.setBackground(null)
                mVDBind?.selectAll?.setBackground(null)
                synScope = 1
            }
        }
        if (mVDBind != null && mVDBind!!.selectSix != null) {
            mVDBind!!.selectSix!!.setOnClickListener {
                if (mVDBind != null && mVDBind!!.selectSix != null) {
                    mVDBind!!.selectSix!!.setBackgroundResource(R.drawable.syn_have_selected_time)
                }
                mVDBind?.selectOne?.setBackground(null)
                mVDBind?.selectAll?.setBackground(null)
                synScope = 6
            }
        }
        if (mVDBind != null && mVDBind!!.selectAll != null) {
            mVDBind!!.selectAll!!.setOnClickListener {
                if (mVDBind != null && mVDBind!!.selectAll != null) {
                    mVDBind!!.selectAll!!.setBackgroundResource(R.drawable.syn_have_selected_time)
                }
                mVDBind?.selectSix?.setBackground(null)
                mVDBind?.selectOne?.setBackground(null)
                synScope = 120
            }
        }
    }

    /**
     * Callers get the bound views after construction; both getters return null only if binding
     * failed.
     */
    fun getStartSynView(): TextView? {
        return mVDBind?.startSyn
    }

    fun getCleanLocalFlyView(): TextView? {
        return mVDBind?.cleanLocalFly
    }


    /**
     * Back returns false without calling super, so the framework never tracks the press and never
     * cancels the dialog.
     */
    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> return false
            else -> {}
        }
        return super.onKeyDown(keyCode, event)
    }
}

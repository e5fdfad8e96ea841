/*
 * Shows a scrolling explanation built from four string resources and passes the equipment it was
 * opened with on to ConfirmAccDevInfoActivity. initWidget reads the "AIRBEAN" extra before it
 * wires the next button, so toNext forwards whatever object arrived, or null if the extra was
 * missing.
 */
package com.alretra.drone.equipmentManage.activity

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.View

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.R
import com.alretra.drone.databinding.ActDeviceAssAccountDesBinding
import com.alretra.drone.equipmentManage.bean.MyEquipment

class DeviceAssAccountDesActivity :
    BaseActivity<BasePresenter, ActDeviceAssAccountDesBinding>() {

    /**
     * Equipment from the "AIRBEAN" extra; it is null when the caller sent none, and it is passed
     * on unchanged.
     */
    private var _device: MyEquipment? = null

    /**
     * This screen has no presenter, so BaseActivity receives null here.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        _device = intent.getParcelableExtra<MyEquipment>("AIRBEAN")
        initTitle()
        initData()
        mVBind.tvAssDesNext.setOnClickListener {
            toNext()
        }

    }

    private fun toNext() {
        val bundle = Bundle()
        // Reuses the "AIRBEAN" key so the next screen can read the equipment the same way this one
        // did, together with CONFIRM_TYPE 0.
        bundle.putParcelable("AIRBEAN", _device)
        bundle.putInt("CONFIRM_TYPE", 0)
        openActivity(ConfirmAccDevInfoActivity::class.java,bundle)

    }

    private fun initData() {

        // Both branches build the same markup; the two-argument fromHtml overload exists only from
        // API 24 (N), and older versions fall back to the one-argument form.
        val stringBody = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY is the behaviour that was used for versions below android N
            // we are using this flag to give a consistent behaviour
            Html.fromHtml("<font color =#4f5d73><big>${getString(R.string.equ_text_questions1)}</big><br></font><font color =#4f5d73>${getString(R.string.equ_text_context1)}</font><br><br><font color =#4f5d73><big>${getString(R.string.equ_text_questions2)}</big><br></font><font color =#4f5d73>${getString(R.string.equ_text_context2)}</font><br><br>",
                Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml("<font color =#4f5d73><big>${getString(R.string.equ_text_questions1)}</big><br></font><font color =#4f5d73>${getString(R.string.equ_text_context1)}</font><br><br><font color =#4f5d73><big>${getString(R.string.equ_text_questions2)}</big><br></font><font color =#4f5d73>${getString(R.string.equ_text_context2)}</font><br><br>")
        }
        mVBind.tvAssDesContent.text = stringBody
        // Without a movement method the TextView would cut off text longer than its height instead
        // of letting it scroll.
        mVBind.tvAssDesContent.movementMethod = ScrollingMovementMethod.getInstance()

    }


    private fun initTitle() {
        mVBind.ntbAssDes.setNtbWhiteBg(true)
        mVBind.ntbAssDes.setTitleText(getString(R.string.equ_text_title))
        mVBind.ntbAssDes.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }
}

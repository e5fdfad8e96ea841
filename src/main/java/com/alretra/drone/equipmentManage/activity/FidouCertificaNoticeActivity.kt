/*
 * Shows the certification notice for a device and asks the user to confirm before applying.
 * initWidget takes the device from the AIRBEAN extra, sets up the title bar and fills a scrollable
 * text view with four headed paragraphs built as HTML. The apply button opens a tip dialog. Its
 * right button forwards the same device to FidouCertificaActivity and closes this screen, while
 * its left button only dismisses the dialog.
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
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.R
import com.alretra.drone.databinding.ActFidouCertificaNoticeBinding
import com.alretra.drone.equipmentManage.bean.MyEquipment

class FidouCertificaNoticeActivity : BaseActivity<BasePresenter, ActFidouCertificaNoticeBinding>() {

    private var device: MyEquipment? = MyEquipment()
    private var applyDialog: CommonDialog? = null

    /**
     * Returns null because this screen uses no presenter; everything it shows comes from string
     * resources and the intent.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        device = intent.getParcelableExtra<MyEquipment>("AIRBEAN")
        initTitle()
        initData()

        mVBind.applyFidouCertifica.setOnClickListener {
            showDialog()
        }
    }

    private fun showDialog() {
        // The dialog is built on the first tap and cached, so later taps show the same instance
        // again; its dismiss listener calls userOnDismiss on that cached dialog.
        if (applyDialog == null) {
            applyDialog = CommonDialog.BuilderType(this)
                    .setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.warm_tip)
                    .setContent(R.string.fidou_certifica_tip)
                    .setLeftButton(R.string.under_consideration) { dialog, which -> dialog.dismiss() }
                    .setRightButton(R.string.carry_on_apply) { dialog, which ->
                        var bundle = Bundle()
                        // Passing the same parcel on lets FidouCertificaActivity read it from its
                        // own AIRBEAN extra. Finishing after the dialog is dismissed means going
                        // back from the next screen skips this notice.
                        bundle.putParcelable("AIRBEAN", device)
                        openActivity(FidouCertificaActivity::class.java, bundle)
                        dialog.dismiss()
                        finish()
                    }
                    .setDisListener { dialog -> applyDialog?.userOnDismiss() }
                    .build()
        }
        applyDialog?.show()
    }

    private fun initData() {
        // Both branches build identical markup; API 24 and above use the fromHtml overload with a
        // mode flag, set to legacy mode, and older versions use the single-argument form.
        val s = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Each section is an enlarged title followed by its content in the same colour, with a
            // blank line between sections and a single break after the last one.
            Html.fromHtml("<font color =#4f5d73><big>" + getString(R.string.fidou_certifica_notice_title1) + "</big><br></font>" +
                    "<font color =#4f5d73>" + getString(R.string.fidou_certifica_notice_content1) + "</font><br><br>" +
                    "<font color =#4f5d73><big>" + getString(R.string.fidou_certifica_notice_title2) + "</big><br></font>" +
                    "<font color =#4f5d73>" + getString(R.string.fidou_certifica_notice_content2) + "</font><br><br>" +
                    "<font color =#4f5d73><big>" + getString(R.string.fidou_certifica_notice_title3) + "</big><br></font>" +
                    "<font color =#4f5d73>" + getString(R.string.fidou_certifica_notice_content3) + "</font><br><br>" +
                    "<font color =#4f5d73><big>" + getString(R.string.fidou_certifica_notice_title4) + "</big><br></font>" +
                    "<font color =#4f5d73>" + getString(R.string.fidou_certifica_notice_content4) + "</font><br>", Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml("<font color =#4f5d73><big>" + getString(R.string.fidou_certifica_notice_title1) + "</big><br></font>" +
                    "<font color =#4f5d73>" + getString(R.string.fidou_certifica_notice_content1) + "</font><br><br>" +
                    "<font color =#4f5d73><big>" + getString(R.string.fidou_certifica_notice_title2) + "</big><br></font>" +
                    "<font color =#4f5d73>" + getString(R.string.fidou_certifica_notice_content2) + "</font><br><br>" +
                    "<font color =#4f5d73><big>" + getString(R.string.fidou_certifica_notice_title3) + "</big><br></font>" +
                    "<font color =#4f5d73>" + getString(R.string.fidou_certifica_notice_content3) + "</font><br><br>" +
                    "<font color =#4f5d73><big>" + getString(R.string.fidou_certifica_notice_title4) + "</big><br></font>" +
                    "<font color =#4f5d73>" + getString(R.string.fidou_certifica_notice_content4) + "</font><br>")
        }
        mVBind.tvFidouCertifica.setText(s)
        // Lets the TextView scroll its own text, so a notice longer than the view can still be
        // read inside it.
        mVBind.tvFidouCertifica.setMovementMethod(ScrollingMovementMethod.getInstance())
    }

    private fun initTitle() {
        mVBind.ntbFidouCertifica.setNtbWhiteBg(true)
        mVBind.ntbFidouCertifica.setTitleText(getString(R.string.fidou_certifica_notice))
        mVBind.ntbFidouCertifica.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }
}

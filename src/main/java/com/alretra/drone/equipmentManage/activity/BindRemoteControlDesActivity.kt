/*
 * Explains binding a remote controller before moving on to confirmation. It reads a MyEquipment
 * from the starting intent under "AIRBEAN" and renders two question-and-answer pairs as HTML in a
 * scrollable text view. The next button forwards the same device, with CONFIRM_TYPE 1, to
 * ConfirmAccDevInfoActivity.
 */
package com.alretra.drone.equipmentManage.activity

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.R
import com.alretra.drone.databinding.ActBindRemoteControlDesBinding
import com.alretra.drone.equipmentManage.bean.MyEquipment

/**
 * @desc  绑定控制器的描述页面
 */
class BindRemoteControlDesActivity :
    BaseActivity<BasePresenter?, ActBindRemoteControlDesBinding>() {
    private var device: MyEquipment? = null

    override fun initWidget() {
        // The value is null if the extra is absent, and toNext passes it on unchanged either way.
        device = getIntent().getParcelableExtra("AIRBEAN")
        initTitle()
        initData()
        mVBind.tvBindControlNext.setOnClickListener { toNext() }
    }

    private fun toNext() {
        val bundle = Bundle()
        bundle.putParcelable("AIRBEAN", device)
        // ConfirmAccDevInfoActivity reads this value; this screen always sends 1.
        bundle.putInt("CONFIRM_TYPE", 1)
        openActivity(ConfirmAccDevInfoActivity::class.java, bundle)
    }

    private fun initData() {
        // API 24 and above use the overload with FROM_HTML_MODE_LEGACY, and older versions use the
        // one-argument form. Both get the same markup: each question in big text, its answer on
        // the next line, and a blank line after each pair, all in colour #4f5d73.
        val text: Spanned =
            if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(
                "<font color =#4f5d73><big>" + getString(R.string.bind_control_des_questions1) +
                        "</big><br></font><font color =#4f5d73>" + getString(R.string.bind_control_des_context1) +
                        "</font><br><br><font color =#4f5d73><big>" + getString(R.string.bind_control_des_questions2) +
                        "</big><br></font><font color =#4f5d73>" + getString(R.string.bind_control_des_context2) +
                        "</font><br><br>", Html.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(
                "<font color =#4f5d73><big>" + getString(R.string.bind_control_des_questions1) +
                        "</big><br></font><font color =#4f5d73>" + getString(R.string.bind_control_des_context1) +
                        "</font><br><br><font color =#4f5d73><big>" + getString(R.string.bind_control_des_questions2) +
                        "</big><br></font><font color =#4f5d73>" + getString(R.string.bind_control_des_context2) +
                        "</font><br><br>"
            )
        mVBind.tvAssDesContent.setText(text)
        //使文本可滚动
        mVBind.tvAssDesContent.setMovementMethod(ScrollingMovementMethod.getInstance())
    }

    private fun initTitle() {
        mVBind.ntbBindControlDes.setNtbWhiteBg(true)
        mVBind.ntbBindControlDes.setTitleText(getString(R.string.bind_remote_control_des))
        mVBind.ntbBindControlDes.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                finish()
            }
        })
    }

    /**
     * No presenter is used.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }
}

/*
 * A terms screen. It shows a tinted read tip and a Chinese or English terms image, and uses the
 * selected state of a tip row as the agree flag. The Next button returns a result only while that
 * row is selected.
 */
package com.alretra.drone.activities.home

import android.os.Build
import android.text.Html
import android.text.Spanned
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.R
import com.alretra.drone.databinding.ActExperienceMachineTermsBinding
import com.alretra.drone.utils.Utils

class ExperienceMachineTermsActivity : BaseActivity<BasePresenter?, ActExperienceMachineTermsBinding?>() {

    override fun initWidget() {
        // The flags overload of Html.fromHtml needs API 24 (N), so older devices use the
        // single-argument form; both wrap the tip in parentheses inside a colored font tag.
        val word: Spanned  = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml("<font color =#0095eb>(" + getActivity().getString(R.string.terms_experience_read_tip) + ")</font>" , Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml("<font color =#0095eb>(" + getActivity().getString(R.string.terms_experience_read_tip) + ")</font>")
        }
        mVBind?.tvExperienceMachineTip?.setText(word)
        //判断是否为中文环境
        if (Utils.isLunarCnSetting()) {
            mVBind?.tvExperienceMachineContent?.setImageResource(R.drawable.img_experience_machine_cn)
        } else {
            mVBind?.tvExperienceMachineContent?.setImageResource(R.drawable.img_experience_machine_en)
        }

        mVBind?.llExperienceMachineNextTip?.setOnClickListener {
            // The alpha values signal the agree state: Next is dimmed to 0.5 while the row is
            // unselected and restored to 1 when it is selected.
            if (mVBind?.llExperienceMachineNextTip?.isSelected == true) {
                mVBind?.llExperienceMachineNextTip?.setSelected(false)
                mVBind?.tvExperienceMachineNext?.setAlpha(0.5f)
            } else {
                mVBind?.llExperienceMachineNextTip?.setSelected(true)
                mVBind?.tvExperienceMachineNext?.setAlpha(1f)
            }
        }
        mVBind?.tvExperienceMachineNext?.setOnClickListener {
            if (mVBind?.llExperienceMachineNextTip?.isSelected == true) {
                setResultOk()
            } else {
                // Without agreement the screen stays open and only a toast is shown.
                showShortToast(R.string.agree_terms_tip)
            }
        }
        // The initial not-agreed state is set after the listeners are attached, so every opening
        // starts unchecked with a dimmed button.
        mVBind?.llExperienceMachineNextTip?.setSelected(false)
        mVBind?.tvExperienceMachineNext?.setAlpha(0.5f)
    }

    override fun initPreData(): BasePresenter? {
        return null
    }
}

/*
 * Lets the user pick the app language from a fixed list and save it. Field initializers read the
 * stored code and build the list before initWidget runs. initWidget hands that code to a
 * LanguageAdapter, and taps update chooseLag. Saving writes chooseLag back under
 * Constants.APP_SET_LANGUAGE, finishes the activity, and applies the code through LocaleUtil and
 * FeedbackAppLanguageUtils.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.widget.AdapterView

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityChangeLanguageBinding
import com.alretra.drone.alretraDrone.api.bean.LanguageBean
import com.alretra.drone.ucenter.newUserCenter.adapter.LanguageAdapter
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.PreferenceUtils
import com.alretra.drone.utils.language.LocaleUtil
import com.lxj.feedback.utils.FeedbackAppLanguageUtils

class ChangeLanguageActivity : BaseActivity<BasePresenter, ActivityChangeLanguageBinding>() {
    var app: AlretraDroneApplication = AlretraDroneApplication.getInstance()

    override fun initWidget() {
        AlretraDroneApplication.getInstance()
        // A null stored value falls back to "default", which is the code of the first list entry.
        chooseLag = currentLag ?: "default"
        mVBind.settingBack.setOnClickListener {
            finish()
        }

        mVBind.saveBnt.setOnClickListener {
            // chooseLag starts as currentLag, so saving without tapping a row keeps the saved
            // language.
            onChangeAppLanguage(chooseLag)
        }

        tadapter = LanguageAdapter(this, languages)
        tadapter?.setCurrent(currentLag)
        mVBind.languageList.adapter = tadapter

        mVBind.languageList.onItemClickListener = itclick

    }


    var tadapter: LanguageAdapter? = null
    var chooseLag = "default"
    var currentLag :String ?= PreferenceUtils.getPrefString(AlretraDroneApplication.getInstance(),Constants.APP_SET_LANGUAGE,"default")
    /**
     * The array order defines the row positions that the adapter shows and that itclick indexes
     * into.
     */
    var languages = arrayOf(
        LanguageBean(app.getString(R.string.h_language_default), "default"),
        LanguageBean(app.getString(R.string.h_language_chinese), "zh"),
        LanguageBean(app.getString(R.string.h_language_english), "en"),
        LanguageBean(app.getString(R.string.h_language_japanese), "ja"),
        LanguageBean(app.getString(R.string.h_language_french), "fr"),
        LanguageBean(app.getString(R.string.h_language_german), "de"),
        LanguageBean(app.getString(R.string.h_language_russian), "ru")
    )


    /**
     * Tapping position i records languages[i].code; for example, position 2 yields "en". The
     * adapter then redraws to mark the choice, and nothing is persisted until save is tapped.
     */
    internal var itclick = AdapterView.OnItemClickListener { adapterView, view, i, l ->
        chooseLag = languages[i].code
        tadapter?.setChoosePosition(i)
        tadapter?.notifyDataSetChanged()
    }

    /**
     * The preference is written before finishing and before the locale calls, so the stored code
     * already equals newLanguage when LocaleUtil and the feedback library apply it.
     */
    private fun onChangeAppLanguage(newLanguage: String) {
        //设置选择语言方式持久化
        PreferenceUtils.setPrefString(this, Constants.APP_SET_LANGUAGE, newLanguage)
        finish()
        LocaleUtil.changeAppLanguage(this, newLanguage)
        FeedbackAppLanguageUtils.setAppLanguage(this, newLanguage)
    }

    override fun initPreData(): BasePresenter? {
        return null
    }
}

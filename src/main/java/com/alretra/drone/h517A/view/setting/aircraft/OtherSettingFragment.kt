/*
 * Shows one toggle image backed by the boolean preference H_OPEN_BIZHANG. onCreateView inflates
 * the binding, sets a click listener that flips the stored flag through setMapCenterIsOpen, then
 * calls setMapCenterIsOpen with the stored value to draw the icon. Because setMapCenterIsOpen both
 * swaps the image and writes the flag, opening the screen also writes the value back.
 */
package com.alretra.drone.h517A.view.setting.aircraft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517aAirOhterSettingBinding
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone

/**
 * Description:飞控其他设置界面
 *
 */
class OtherSettingFragment : SettingBaseFragment(){
    var app: AlretraDroneApplication? = null
    private var mView: H517aAirOhterSettingBinding? = null
    private var drone: AlretraDrone? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = H517aAirOhterSettingBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so the non-null assertion holds here.
        val root: View = mView!!.root
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone

        mView?.mapCenterRadioIsOpen?.setOnClickListener {
            // The click reads the flag with default true, so when nothing is stored the first
            // click stores false.
            if (PreferencesUtils.getInstance().getBoolean("H_OPEN_BIZHANG",true)) {
                //关闭
                setMapCenterIsOpen(false)
            } else {
                //打开
                setMapCenterIsOpen(true)
            }
        }
        //设置界面UI
        setMapCenterIsOpen(PreferencesUtils.getInstance().getBoolean("H_OPEN_BIZHANG",false))
        return root
    }


    /**
     * 更新开关图标并保存开关状态
     * @param isOpen
     */
    private fun setMapCenterIsOpen(isOpen: Boolean) {
        // Each branch sets the icon and stores the value it was given, so the preference always
        // matches the last state drawn.
        if (isOpen) {
            mView?.mapCenterRadioIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_off)
            PreferencesUtils.getInstance().putBoolean("H_OPEN_BIZHANG",true)
        } else {
            mView?.mapCenterRadioIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_on)
            PreferencesUtils.getInstance().putBoolean("H_OPEN_BIZHANG",false)
        }
    }
}

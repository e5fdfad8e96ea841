/*
 * Base activity whose onCreate calls hideNavigationBar before super.onCreate, then sets the
 * subclass's layout from getContentViewId and only afterwards calls initEvents, so subclasses can
 * look up views there; hideNavigationBar runs again each time the window regains focus.
 */
package com.quaneno.base

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.alretra.drone.AlretraDroneApplication

abstract class BaseTVActivity : FragmentActivity() {

    var app: AlretraDroneApplication = AlretraDroneApplication.getInstance()!!

    abstract fun getContentViewId(): Int
    abstract fun initEvents()

    override fun onCreate(savedInstanceState: Bundle?) {
        hideNavigationBar()
        super.onCreate(savedInstanceState)
        setContentView(getContentViewId())
        initEvents()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideNavigationBar()
        }
    }

    fun hideNavigationBar() {
    }

}

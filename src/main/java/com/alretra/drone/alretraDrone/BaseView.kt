/*
 * View contract typed by its presenter: it is given the presenter and builds its UI from a root
 * View.
 */
package com.alretra.drone.alretraDrone

import android.view.View

interface BaseView<T> {

    fun setPresenter(presenter: T)

    fun initViews(view: View)
}

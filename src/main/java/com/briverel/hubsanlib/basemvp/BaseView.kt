package com.briverel.hubsanlib.basemvp

/**
 * mvp中基类View：请求失败时由 Presenter 回调，method 为请求名，便于区分是哪个请求。
 */
interface BaseView {
    fun showMessage(message: String?, method: String?)

    fun showErrorView(msg: String?)
}

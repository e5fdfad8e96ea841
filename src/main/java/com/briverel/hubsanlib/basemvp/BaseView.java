/*
 * Error callbacks a Presenter calls on its View, one of them tagged with the request name.
 */
package com.briverel.hubsanlib.basemvp;

/**
 * mvp中基类View：请求失败时由 Presenter 回调，method 为请求名，便于区分是哪个请求。
 * (Java, with no nullability, so Kotlin views may declare the parameters nullable or not.)
 */
public interface BaseView {
    void showMessage(String message, String method);

    void showErrorView(String msg);
}

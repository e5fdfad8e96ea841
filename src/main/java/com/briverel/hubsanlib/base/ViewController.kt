/*
 * Base class for a reusable piece of UI that inflates its own layout into a parent ViewGroup and
 * then binds a value of type T to it. A subclass supplies the layout id, sets up the inflated view
 * in onCreatedView and fills it in onBindView. Every attachRoot overload follows the same order:
 * inflate, add to the parent, then call onCreatedView. So fillData should be called after
 * attaching. The context passed in is used both for inflating and for starting activities.
 */
package com.briverel.hubsanlib.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * @name ViewController
 * @description 控制层 基类
 *
 */
abstract class ViewController<T>(context: Context, activity: Activity) {


    /**
     * Holds the last value passed to fillData, even a null one; only fillData changes it.
     */
    var data: T? = null
        private set
    var view: View? = null
        protected set
    var context: Context
    protected var activity: Activity


    /**
     * 得到服务的xml布局ID
     *
     * @return
     */
    protected abstract fun resLayoutId(): Int

    /**
     * 初始化一些view控件属性
     *
     * @param v
     */
    protected abstract fun onCreatedView(v: View?)

    /**
     * 视图销毁时调用
     */
    protected fun onDestoryView() {

    }

    /**
     * 填充数据到视图中
     *
     * @param data
     */
    protected abstract fun onBindView(data: T)

    /**
     * 绑定视图到父容器中
     *
     * @param root
     */
    fun attachRoot(root: ViewGroup) {
        // initView must come before addView because it creates the view that gets added.
        initView(root)
        root.addView(view)
        onCreatedView(view)
    }

    /**
     * 移除view
     * @param root
     */
    fun removeRoot(root: ViewGroup) {
        // Does nothing when no view is held, so a second call is a no-op.
        if (view != null) {
            root.removeView(view)
            // Once this is cleared, setVisibility throws until the next attach.
            view = null
        }
    }

    /**
     * 绑定视图到父容器中
     *
     * @param root
     */
    fun attachRoot(root: ViewGroup, index: Int) {
        initView(root)
        root.addView(view, index)
        onCreatedView(view)
    }

    /**
     * 绑定View到容器中来
     * 绑定后会给view设置宽高
     *
     * @param root
     * @param width
     * @param height
     */
    fun attachRoot(root: ViewGroup, width: Int, height: Int) {
        initView(root)
        root.addView(view, width, height)
        onCreatedView(view)
    }

    /**
     * 绑定View到根节点上
     * 会给view设置LayoutParams
     *
     * @param root
     * @param params
     */
    fun attachRoot(root: ViewGroup, params: ViewGroup.LayoutParams) {
        initView(root)
        root.addView(view, params)
        onCreatedView(view)
    }

    /**
     * 绑定View到根节点上
     * 会给view设置LayoutParams和指定的位置
     *
     * @param root   根节点
     * @param index
     * @param params
     */
    fun attachRoot(root: ViewGroup, index: Int, params: ViewGroup.LayoutParams) {
        initView(root)
        root.addView(view, index, params)
        onCreatedView(view)
    }

    private fun initView(root: ViewGroup) {
        val layoutId = resLayoutId()
        // An id of zero or less is rejected before any existing view is removed.
        if (layoutId <= 0) {
            throw IllegalStateException("Please check your layout id in resLayoutId() method")
        }
        // This removes the previous view only from this root; a view held from an attach to
        // another root is left in place there, but the reference to it is lost.
        removeRoot(root)
        // With attachToRoot set to false, the root's layout params are used during inflation, and
        // the caller's addView does the attaching.
        view = LayoutInflater.from(context).inflate(layoutId, root, false)
    }

    /**
     * 填充数据到View中
     */
    fun fillData(data: T) {
        this.data = data
        // A null value is still stored, but onBindView is skipped.
        if (data != null) {
            onBindView(data)
        }
    }

    /**
     * 界面销毁，清理
     */
    fun detachedRoot() {
        onDestoryView()
    }

    /**
     * 打开activity，封装跳转开方法
     *
     * @param target
     * @param bundle
     */
    @JvmOverloads
    fun openActivity(target: Class<*>?, bundle: Bundle? = null) {
        val intent = Intent()
        // target!! throws a NullPointerException when no class is given.
        intent.setClass(context, target!!)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        context.startActivity(intent)
    }

    init {
        this.context = context
        this.activity = activity
    }

    fun setVisibility(state: Int) {
        // Throws a NullPointerException before the first attachRoot or after removeRoot, because
        // view is null at those times.
        view!!.visibility = state
    }


}

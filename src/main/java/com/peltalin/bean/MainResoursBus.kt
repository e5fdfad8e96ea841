/*
 * Event holding three untyped values; MainResourceBusHandler casts selectIndex to Int and objct to
 * String.
 */
package com.peltalin.bean

class MainResoursBus(
    /**
     * 用于记录从图片选择中回来的下标
     *
     *
     * 用于接收从界面回来的类型
     */
    var selectIndex: Any?,

    /**
     * 用于接收从界面点击后的选择数组
     */
    var photoList: Any?,

    /**
     * 用于接收从界面点击后记录的选择状态
     */
    var objct: Any?
)

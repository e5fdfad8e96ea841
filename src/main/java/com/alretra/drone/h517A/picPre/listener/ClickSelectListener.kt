package com.alretra.drone.h517A.picPre.listener

interface ClickSelectListener {
    /**
     *
     * @param selectAll Boolean 是否全选
     */
    fun onSelectClick(type: Int,selectAll: Boolean, data: Long)
}

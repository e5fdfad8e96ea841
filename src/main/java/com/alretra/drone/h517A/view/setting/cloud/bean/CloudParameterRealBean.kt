package com.alretra.drone.h517A.view.setting.cloud.bean

/**
 * The gimbal PID values of one axis as the aircraft reports them (P, I, D and the limit).
 */
class CloudParameterRealBean {
    var P: Float = 0f
    var I: Float = 0f
    var D: Float = 0f
    var limit: Float = 0f

    override fun toString(): String {
        return "CloudParameterRealBean{P=$P, I=$I, D=$D, limit=$limit}"
    }
}

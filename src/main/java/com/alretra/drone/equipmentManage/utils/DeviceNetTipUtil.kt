/*
 * Turns numeric result codes from device and service requests into localized messages taken from
 * string resources. obtainNetTip holds the shared code table. Every other function first checks
 * the codes specific to one operation and passes any other code to obtainNetTip, so a local
 * mapping wins over the shared one. For example, code 98 gives device_net_tip23 in
 * obtainUnbindVehicleNetTip but device_net_tip5 through obtainNetTip. A code found in neither
 * table yields an empty string rather than null.
 */
package com.alretra.drone.equipmentManage.utils

import android.content.Context

import com.alretra.drone.R

/**
 * 设备返回码提示语工具类
 */
object DeviceNetTipUtil {
    /**
     * Codes missing from the table leave netTip empty, so obtainNetTip(context, 96) returns an
     * empty string and callers must handle that case.
     */
    fun obtainNetTip(mContext: Context, errorCode: Int): String {
        var netTip = ""
        when (errorCode) {
            998 -> netTip = mContext.resources.getString(R.string.device_net_tip2)
            85 -> netTip = mContext.resources.getString(R.string.device_net_tip17)
            84 -> netTip = mContext.resources.getString(R.string.device_net_tip18)
            97 -> netTip = mContext.resources.getString(R.string.device_net_tip6)
            98 -> netTip = mContext.resources.getString(R.string.device_net_tip5)
            95 -> netTip = mContext.resources.getString(R.string.device_net_tip8)
            94 -> netTip = mContext.resources.getString(R.string.device_net_tip9)
            90 -> netTip = mContext.resources.getString(R.string.device_net_tip10)
            89 -> netTip = mContext.resources.getString(R.string.device_net_tip13)
            88 -> netTip = mContext.resources.getString(R.string.device_net_tip14)
            87 -> netTip = mContext.resources.getString(R.string.device_net_tip15)
            71 -> netTip = mContext.resources.getString(R.string.adready_replace_serve)
            72 -> netTip = mContext.resources.getString(R.string.replace_service_not_purchased)
            73 -> netTip = mContext.resources.getString(R.string.replace_service_expired)
        }
        return netTip
    }

    fun obtainProductServiceNetTip(mContext: Context, errorCode: Int): String {
        var netTip = ""
        netTip = when (errorCode) {
            82 -> mContext.resources.getString(R.string.please_fill_correct_telephone)
            83 -> mContext.resources.getString(R.string.please_fill_login_email)
            // For 95 the inner return leaves the function with the shared table's device_net_tip8,
            // the same result as the else branch; only 99 gets its own message here.
            95, 99 -> if (errorCode == 99) {
                mContext.resources.getString(R.string.device_net_tip22)
            } else {
                return obtainNetTip(mContext, errorCode)
            }
            else -> return obtainNetTip(mContext, errorCode)
        }
        return netTip
    }

    fun obtainWrChatPayNetTip(mContext: Context, errorCode: Int): String {
        var netTip = ""
        // Codes 0 and 1 have no entry in obtainNetTip, so without these branches they would come
        // back empty.
        netTip = when (errorCode) {
            0 -> mContext.resources.getString(R.string.device_net_tip31)
            1 -> mContext.resources.getString(R.string.device_net_tip32)
            99 -> mContext.resources.getString(R.string.device_net_tip22)
            else -> return obtainNetTip(mContext, errorCode)
        }
        return netTip
    }

    /**
     * 解绑无人机
     */
    fun obtainUnbindVehicleNetTip(mContext: Context, errorCode: Int): String {
        var netTip = ""
        // 98 overrides the shared table's device_net_tip5, 93 and 99 are absent from that table,
        // and any other code, such as 85, falls back to it.
        netTip = when (errorCode) {
            93 -> mContext.resources.getString(R.string.device_net_tip24)
            99 -> mContext.resources.getString(R.string.device_associat_account_fail)
            98 -> mContext.resources.getString(R.string.device_net_tip23)
            else -> obtainNetTip(mContext, errorCode)
        }
        return netTip
    }

    /**
     * 移除绑定无人机
     */
    fun obtainRemoveVehicleNetTip(mContext: Context, errorCode: Int): String {
        var netTip = ""
        // Only 99 and 93 are handled here, so 98 falls through to obtainNetTip and yields
        // device_net_tip5.
        netTip = when (errorCode) {
            99 -> mContext.resources.getString(R.string.device_remov_account_fail)
            93 -> mContext.resources.getString(R.string.device_net_tip28)
            else -> obtainNetTip(mContext, errorCode)
        }
        return netTip
    }

    /**
     * 绑定遥控器返回提示语
     */
    fun obtainBindControlNetTip(mContext: Context, errorCode: Int): String {
        var netTip = ""
        // 98 replaces the shared device_net_tip5 with device_net_tip25, and 93 gives the same
        // message as in obtainUnbindVehicleNetTip.
        netTip = when (errorCode) {
            99 -> mContext.resources.getString(R.string.device_remov_bind_control_fail)
            93 -> mContext.resources.getString(R.string.device_net_tip24)
            98 -> mContext.resources.getString(R.string.device_net_tip25)
            else -> obtainNetTip(mContext, errorCode)
        }
        return netTip
    }

    /**
     * 移除绑定遥控器
     */
    fun obtainRemoveControlNetTip(mContext: Context, errorCode: Int): String {
        var netTip = ""
        // 97 replaces the shared device_net_tip6 with device_net_tip27, and 93 gives the same
        // message as in obtainRemoveVehicleNetTip.
        netTip = when (errorCode) {
            99 -> mContext.resources.getString(R.string.device_net_tip26)
            97 -> mContext.resources.getString(R.string.device_net_tip27)
            93 -> mContext.resources.getString(R.string.device_net_tip28)
            else -> obtainNetTip(mContext, errorCode)
        }
        return netTip
    }

    fun obtainFidouCertificaNetTip(mContext: Context, errorCode: Int): String {
        var netTip = ""
        // Both 98 and 97 override shared-table messages, so only codes other than 97 to 99 reach
        // obtainNetTip.
        netTip = when (errorCode) {
            99 -> mContext.resources.getString(R.string.feidiao_certifica_failed)
            98 -> mContext.resources.getString(R.string.device_net_tip29)
            97 -> mContext.resources.getString(R.string.device_net_tip30)
            else -> obtainNetTip(mContext, errorCode)
        }
        return netTip
    }
}

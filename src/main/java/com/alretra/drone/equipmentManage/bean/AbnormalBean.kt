/*
 * Holds one abnormal-event record for a device as mutable fields with null, zero or false
 * defaults; toString joins them into a single name=value string.
 */
package com.alretra.drone.equipmentManage.bean

class AbnormalBean {
    var id: String? = null
    var email: String? = null
    var serial_number: String? = null
    var remote_sn: String? = null
    var type: String? = null
    var addtime: String? = null
    var description: String? = null
    var forbid = 0 // 是否被封禁
    var repairType = 0 // 维修或保养
    /**
     * A nullable Boolean that starts as false, so it is null only if something assigns null.
     */
    var status: Boolean? = false

    override fun toString(): String {
        return "AbnormalBean(id=$id, email=$email, serial_number=$serial_number, remote_sn=$remote_sn, type=$type, addtime=$addtime, forbid=$forbid, description=$description,status=$status)"
    }

}

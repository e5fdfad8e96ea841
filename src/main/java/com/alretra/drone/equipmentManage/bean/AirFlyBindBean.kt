/*
 * Pairs an integer type with an integer system id, both mutable.
 */
package com.alretra.drone.equipmentManage.bean

class AirFlyBindBean(var type: Int, var sysId: Int)

/*
 * Declares an empty class whose instances carry no data, only their type.
 */
package com.alretra.drone.equipmentManage.bean

class DeviceBus

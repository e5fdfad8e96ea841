/*
 * Declares SynAirBus as an empty class with no state or behaviour.
 */
package com.alretra.drone.equipmentManage.bean

class SynAirBus

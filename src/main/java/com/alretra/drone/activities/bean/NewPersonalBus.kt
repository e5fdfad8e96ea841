/*
 * Carries a single updateMode integer, with no other fields or behavior.
 */
package com.alretra.drone.activities.bean

class NewPersonalBus(var updateMode: Int)

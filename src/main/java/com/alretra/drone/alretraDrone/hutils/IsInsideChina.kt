/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.alretra.drone.alretraDrone.hutils

class IsInsideChina

/*
 * Declares an empty utility class with no fields or methods.
 */
package com.alretra.drone.alretraDrone.hutils;

public class NetWorkUtils {

}

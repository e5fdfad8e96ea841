/*
 * Package-private type that combines the navigation-bar callback with Runnable in one object.
 */
package com.alretra.drone.utils.immersionbar;

interface ImmersionCallback extends OnNavigationBarListener, Runnable {
}

/*
 * Presenter contract with a single start() entry point.
 */
package com.alretra.drone.alretraDrone

interface BasePresenter {
    fun start()
}

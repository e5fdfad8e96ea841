package com.alretra.drone.h717A

/**
 * Compass-calibration timeout of H717APresenter: closes the calibration dialog without the
 * "calibration over" event and takes itself off the presenter's handler.
 */
class CalibrationExceptionRunnable(private val presenter: H717APresenter) : Runnable {
    override fun run() {
        presenter.dismissCalibration(1)
        presenter.mMyHandler.removeCallbacks(this)
    }
}

package com.alretra.drone.h717A

import android.os.Message

/**
 * Horizontal-calibration watch of H717APresenter: counts one second per run and, after 15 s,
 * hands WHAT_145 to the presenter's handler (which closes the calibration wait); until then it
 * posts itself again one second later.
 */
class CanHorizontalCRunnable(private val presenter: H717APresenter) : Runnable {
    override fun run() {
        presenter.horizontalTime++
        if (presenter.horizontalTime >= 15) {
            presenter.horizontalTime = 0
            val msg = Message()
            msg.what = H717APresenter.MSGWHAT.WHAT_145
            presenter.mMyHandler.sendMessage(msg)
        } else {
            presenter.canHorizontalCHandler.postDelayed(this, 1000)
        }
    }
}

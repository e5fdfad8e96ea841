/*
 * Error callback that ignores the Throwable it receives and does nothing.
 */
package com.elnotix.ui

internal object IgnoreRecordProgressError3 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}

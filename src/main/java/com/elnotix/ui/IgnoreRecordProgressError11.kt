/*
 * Throwable handler with an empty body, so any error passed in is dropped.
 */
package com.elnotix.ui

internal object IgnoreRecordProgressError11 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}

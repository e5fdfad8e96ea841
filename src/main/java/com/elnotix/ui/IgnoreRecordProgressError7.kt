/*
 * No-op Throwable consumer; errors handed to it have no effect.
 */
package com.elnotix.ui

internal object IgnoreRecordProgressError7 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}

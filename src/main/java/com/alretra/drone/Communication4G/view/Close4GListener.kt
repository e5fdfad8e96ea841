/*
 * Forwards the dialog's ok confirmation to close4G on the given Module4GInfoDialog.
 */
package com.alretra.drone.Communication4G.view

class Close4GListener constructor(private val dialog: Module4GInfoDialog) :
    Module4GInfoDialog.EventListener {
    override fun ok() {
        dialog.close4G()
    }
}

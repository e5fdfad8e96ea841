/*
 * Forwards the dialog's ok confirmation to open4GOnly on the given Module4GInfoDialog.
 */
package com.alretra.drone.Communication4G.view

class OpenOnlyListener constructor(private val dialog: Module4GInfoDialog) :
    Module4GInfoDialog.EventListener {
    override fun ok() {
        dialog.open4GOnly()
    }
}

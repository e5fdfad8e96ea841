/*
 * Holds a tab's title plus selected and unselected icon values, and returns them through the
 * CustomTabEntity getters that the tab widget reads.
 */
package com.briverel.hubsanlib.basebean

import com.briverel.hubsanlib.commonwidget.flycotab.listener.CustomTabEntity

class TabEntity : CustomTabEntity {

    var title: String

    var selectedIcon: Int = 0

    var unSelectedIcon: Int = 0

    /**
     * Title-only tabs leave both icons at 0.
     */
    constructor(title: String) {
        this.title = title
    }

    constructor(title: String, selectedIcon: Int, unSelectedIcon: Int) {
        this.title = title
        this.selectedIcon = selectedIcon
        this.unSelectedIcon = unSelectedIcon
    }

    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectedIcon
    }

}

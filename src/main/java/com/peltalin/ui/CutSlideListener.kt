/*
 * Toggles the cut slide layout on a short slide, and hides the title buttons while it is shown.
 */
package com.peltalin.ui

import com.peltalin.widgets.slidebottom.ShortSlideListener
import com.alretra.drone.databinding.AlretraNewCutVideoCorpMainBinding

class CutSlideListener(val fragment: EditVideoMainFragment) : ShortSlideListener {
    override fun onShortSlide(eventY: Float) {
        // Binds the fragment's current view on each call; requireView throws if no view exists.
        val binding = AlretraNewCutVideoCorpMainBinding.bind(fragment.requireView())
        binding.cutSlideLayout.switchVisible()
    }

    override fun onShortSlideisShow(isShow: Boolean) {
        if (isShow) {
            fragment.isShowTitleButton(false)
        } else {
            fragment.isShowTitleButton(true)
        }
    }
}

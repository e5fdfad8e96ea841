/*
 * Hides a loading spinner over an image loaded by Glide, whether the load succeeds or fails. Glide
 * calls one of the two callbacks once per request, and both only hide the spinner given at
 * construction. That spinner therefore has to be the one laid over the target image.
 */
package com.alretra.drone.flysch.activity

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Hides the spinner over a flight-school picture once Glide has shown it or given up; Glide
 * then shows the picture or its error image.
 */
class FlySchoolImageLoadListener(private val spinner: ProgressBar) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
    ): Boolean {
        spinner.visibility = View.GONE
        // Returning false leaves the failure unhandled here, so Glide still applies its own error
        // handling to the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        spinner.visibility = View.GONE
        // Returning false lets Glide set the loaded drawable on the target itself. Returning true
        // would leave the view empty.
        return false
    }
}

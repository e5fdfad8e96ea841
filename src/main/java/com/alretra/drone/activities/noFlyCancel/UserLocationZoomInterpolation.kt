/*
 * Builds a linear interpolation over map zoom with two stops, 0.6 at zoom 0 and 1.0 at zoom 20, so
 * zoom 10 gives 0.8.
 */
package com.alretra.drone.activities.noFlyCancel

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object UserLocationZoomInterpolation : Function1<Expression.InterpolatorBuilder, Unit> {
    /**
     * Called when the invoke function is referenced.
     *
     * @param builder InterpolatorBuilder
     */
    override fun invoke(
        builder: Expression.InterpolatorBuilder
    ) {
        builder.linear()
        builder.zoom()
        builder.stop(UserLocationStopStart)
        builder.stop(UserLocationStopEnd)
    }
}

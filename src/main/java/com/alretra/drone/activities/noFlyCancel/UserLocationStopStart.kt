package com.alretra.drone.activities.noFlyCancel

import com.mapbox.maps.extension.style.expressions.generated.Expression

/**
 * First stop of the zoom interpolation: at zoom 0 the output is 0.6.
 */
internal object UserLocationStopStart : Function1<Expression.ExpressionBuilder, Unit> {
    /**
     * Called when the invoke function is referenced.
     *
     * @param builder ExpressionBuilder
     */
    override fun invoke(
        builder: com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder
    ) {
        builder.literal(0.0)
        builder.literal(0.6)
    }
}

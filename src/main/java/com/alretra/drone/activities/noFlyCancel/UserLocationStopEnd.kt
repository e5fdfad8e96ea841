package com.alretra.drone.activities.noFlyCancel

import com.mapbox.maps.extension.style.expressions.generated.Expression

/**
 * Last stop of the zoom interpolation: at zoom 20 the output is 1.0.
 */
internal object UserLocationStopEnd : Function1<Expression.ExpressionBuilder, Unit> {
    /**
     * Called when the invoke function is referenced.
     *
     * @param builder ExpressionBuilder
     */
    override fun invoke(
        builder: com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder
    ) {
        builder.literal(20.0)
        builder.literal(1.0)
    }
}

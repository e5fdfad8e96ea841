// Stand-in for the Mapbox Maps SDK v10 style expressions
// (com.mapbox.maps.extension.style.expressions.generated.Expression): no registry serves it.
// Builds the expression tree and writes it as the style spec's JSON array.
package com.mapbox.maps.extension.style.expressions.generated

class Expression private constructor(private val operator: String?, private val literal: Any?, private val arguments: List<Expression>) {

    fun toJson(): String = if (operator == null) {
        if (literal is String) "\"" + literal.replace("\"", "\\\"") + "\"" else literal.toString()
    } else {
        (listOf("\"" + operator + "\"") + arguments.map { it.toJson() }).joinToString(",", "[", "]")
    }

    override fun toString(): String = toJson()

    open class ExpressionBuilder(private val operator: String) {
        protected val arguments = ArrayList<Expression>()

        fun literal(value: Double): ExpressionBuilder = apply { arguments.add(Expression(null, value, emptyList())) }

        fun zoom(): ExpressionBuilder = apply { arguments.add(Expression("zoom", null, emptyList())) }

        open fun build(): Expression = Expression(operator, null, ArrayList(arguments))
    }

    class InterpolatorBuilder(operator: String) : ExpressionBuilder(operator) {
        fun linear(): InterpolatorBuilder = apply { arguments.add(Expression("linear", null, emptyList())) }

        /** One stop: the builder's two literals, the input then the output, added in order. */
        fun stop(block: ExpressionBuilder.() -> Unit): InterpolatorBuilder = apply {
            val stop = object : ExpressionBuilder("stop") {
                fun parts(): List<Expression> = arguments
            }
            stop.block()
            arguments.addAll(stop.parts())
        }
    }

    companion object {
        fun interpolate(block: InterpolatorBuilder.() -> Unit): Expression =
            InterpolatorBuilder("interpolate").apply(block).build()
    }
}

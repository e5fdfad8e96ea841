// Stand-in for the Mapbox Maps SDK v10 annotation plugin
// (com.mapbox.maps.plugin.annotation.AnnotationManager): no registry serves it.
// No renderer: a manager keeps its annotations, by id in creation order, and its listeners.
package com.mapbox.maps.plugin.annotation

import com.mapbox.geojson.Geometry
import com.mapbox.maps.MapView

abstract class AnnotationManager<G : Geometry, T : Annotation<G>, S : AnnotationOptions<G, T>,
        D : OnAnnotationDragListener<T>, U : OnAnnotationClickListener<T>> internal constructor(
    internal val mapView: MapView
) {
    private val kept = LinkedHashMap<Long, T>()

    val annotations: List<T>
        get() = ArrayList(kept.values)

    val dragListeners: MutableList<D> = ArrayList()
    val clickListeners: MutableList<U> = ArrayList()

    fun create(option: S): T {
        val annotation = option.build(nextId++)
        kept[annotation.id] = annotation
        return annotation
    }

    fun create(options: List<S>): List<T> = options.map { create(it) }

    /** Keeps the annotation's new state; one this manager does not hold is ignored. */
    fun update(annotation: T) {
        if (kept.containsKey(annotation.id)) kept[annotation.id] = annotation
    }

    fun update(annotations: List<T>) = annotations.forEach { update(it) }

    fun delete(annotation: T) {
        kept.remove(annotation.id)
    }

    fun delete(annotations: List<T>) = annotations.forEach { delete(it) }

    fun deleteAll() = kept.clear()

    fun addDragListener(listener: D) {
        dragListeners.add(listener)
    }

    fun removeDragListener(listener: D) {
        dragListeners.remove(listener)
    }

    fun addClickListener(listener: U) {
        clickListeners.add(listener)
    }

    fun removeClickListener(listener: U) {
        clickListeners.remove(listener)
    }

    /** The click listeners of the annotation; true when one of them took the click. */
    internal fun dispatchClick(annotation: T): Boolean = ArrayList(clickListeners).any { it.onAnnotationClick(annotation) }

    internal fun all(): Collection<T> = kept.values

    private companion object {
        var nextId = 0L
    }
}

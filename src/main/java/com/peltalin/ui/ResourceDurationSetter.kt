package com.peltalin.ui

import com.peltalin.db.VideoPhoto
import kotlin.jvm.internal.Ref

/**
 * Writes a nullable duration into the shared reference, storing 0 when none is given.
 */
class ResourceDurationSetter(private val vdiwoPhoto: Ref.ObjectRef<VideoPhoto>) :
    Function1<Long?, Unit> {
    override fun invoke(l: Long?) {
        if (l != null)
            vdiwoPhoto.element.durring = l
        else
            vdiwoPhoto.element.durring = 0
    }
}

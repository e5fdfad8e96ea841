/*
 * Writes a received duration into the shared VideoPhoto reference, storing 0 when the duration is
 * null.
 */
package com.peltalin.ui

import com.peltalin.db.VideoPhoto
import kotlin.jvm.internal.Ref

class ResourceDurationSetter(private val videoPhoto: Ref.ObjectRef<VideoPhoto>) :
    Function1<Long?, Unit> {
    override fun invoke(duration: Long?) {
        if (duration != null)
            videoPhoto.element.durring = duration
        else
            videoPhoto.element.durring = 0
    }
}

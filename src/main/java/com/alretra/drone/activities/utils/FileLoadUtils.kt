/*
 * Builds a content URI for an album's cover art, checks whether any activity can show the system
 * audio-effect control panel, and recursively gathers files whose paths end in given suffixes.
 * Matches become FlySchManuals entries in the object-level lists, which every search appends to
 * and returns. Earlier results stay in the list until a caller clears it.
 */
package com.alretra.drone.activities.utils

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.audiofx.AudioEffect
import android.net.Uri

import com.alretra.drone.activities.bean.FlySchManuals

import java.io.File
import java.util.ArrayList

object FileLoadUtils {

    fun getMediaStoreAlbumCoverUri(albumId: Long): Uri {
        val sAlbumArtUri = Uri.parse("content://media/external/audio/albumart")
        return ContentUris.withAppendedId(sAlbumArtUri, albumId)
    }

    fun isAudioControlPanelAvailable(context: Context): Boolean {
        return isIntentAvailable(context,
            Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL))
    }

    /**
     * resolveActivity returns null when no installed activity matches the intent, so null means
     * the panel cannot be opened.
     */
    private fun isIntentAvailable(context: Context, intent: Intent): Boolean {
        return context.packageManager.resolveActivity(intent,
            PackageManager.GET_RESOLVED_FILTER) != null
    }

    private const val SELECTION = "_size >= ? AND duration >= ?"

    var lists: MutableList<FlySchManuals> = ArrayList()

    /**
     * Walks directories depth-first, and each nested call adds to the same shared list. Every
     * entry in ext must be non-null, because the !! throws otherwise.
     */
    fun searchPdfInfos(file: File?, ext: Array<String?>): MutableList<FlySchManuals> {
        if (file != null) {
            if (file.isDirectory) {
                val files = file.listFiles()
                files?.forEach { childFile ->
                    searchPdfInfos(childFile, ext)
                }
            } else {
                val absolutePath = file.absolutePath
                ext.forEach {
                    if (absolutePath.endsWith(it!!)) {// 过滤后缀不匹配的文件
                        val manual = FlySchManuals()
                        // The title is the text between the last slash and the last dot, so
                        // /sd/docs/guide.pdf gives guide.
                        val title = absolutePath.substring(absolutePath.lastIndexOf("/") + 1,
                            absolutePath.lastIndexOf("."))
                        manual.title = title
                        manual.file = absolutePath
                        manual.loadStatus = 1
                        lists.add(manual)
                    }
                }
            }
        }
        return lists
    }
}

/*
 * A plain mutable holder with non-null defaults: strings start empty, numbers at zero and isSelect
 * false. Only the two video text fields start null until they are set.
 */
package com.peltalin.bean

/**
 * A photo (type 0) or video (type 1) of the phone's media store offered for the editor: its
 * store id, title, path, MIME type, size in bytes and modification time (seconds); videos also
 * carry their length in ms with its display text, and the date text.
 */
class SelectPhotoBean {
    var _id: Long = 0
    var title: String = ""
    var path: String = ""
    var type: Int = 0
    var mime_type: String = ""
    var size: Long = 0
    var lastModified: Long = 0
    var duration: Long = 0
    var videoTime: String? = null
    var videoDate: String? = null
    var isSelect: Boolean = false
}

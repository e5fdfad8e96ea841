package com.quaneno.selectpic

/**
 * Holds three untyped, nullable and mutable values together in one object.
 */
class SelectPhotoEvent(// 所有的图片数据
        var photoList: Any?, // 当前选中的
        var select: Any?,
        var objct: Any?)

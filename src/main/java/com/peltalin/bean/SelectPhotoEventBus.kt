/*
 * Holds three mutable values of any type, each of which may be null.
 */
package com.peltalin.bean

class SelectPhotoEventBus(var selectIndex: Any?, var photoList: Any?, var objct: Any?) //实体类

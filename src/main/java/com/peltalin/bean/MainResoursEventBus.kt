/*
 * Holds three mutable values of any type, posted through the default EventBus.
 */
package com.peltalin.bean

class MainResoursEventBus(var selectIndex: Any?, var photoList: Any?, var objct: Any?) //实体类

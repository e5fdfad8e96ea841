package com.quaneno.vodupload.bean

/**
 * Descrp;用于传递EventBus信息的实体类
 */
class OSSMessageEvent(var message: String, var mObject: Any?)

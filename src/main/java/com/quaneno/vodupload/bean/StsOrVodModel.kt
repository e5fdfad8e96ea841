/*
 * Holds temporary upload credential fields, each null until a response fills it.
 */
package com.quaneno.vodupload.bean

/**
 * STS凭证数据（由Gson按字段名解析）
 */
class StsOrVodModel {
    var AccessKeyId: String? = null
    var Expiration: String? = null
    var SecurityToken: String? = null
    var AccessKeySecret: String? = null

}

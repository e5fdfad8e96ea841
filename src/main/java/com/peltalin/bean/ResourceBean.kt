package com.peltalin.bean

class ResourceBean {
    var vType: String = ""//文件类型
    var vPath: String = ""//文件路径
    var vDate: String = ""//文件修改时间
    var vIsCollect: Int = 0//是否收藏
    /**
     * Renames the getter to isvIsSelect for Java callers instead of the default Kotlin getter
     * name.
     */
    @get:JvmName("isvIsSelect")
    var vIsSelect: Boolean = false//是否选中
}

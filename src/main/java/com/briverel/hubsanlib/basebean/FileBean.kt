package com.briverel.hubsanlib.basebean

/**
 * 目录中的一个文件：文件名与绝对路径。
 */
class FileBean(var fileName: String, var filePath: String)

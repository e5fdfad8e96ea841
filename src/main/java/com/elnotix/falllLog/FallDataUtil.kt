/*
 * Reads and writes fall records kept as hash maps in preferences, and finds the newest flight
 * record text file. serializeFallData walks the "FLYERRORLOGS" map and parses each value as JSON.
 * It turns the isFall bit flags and the isPowerOff flag into one ampersand-joined label list, and
 * emits one "time:...,FlightNumber:...,labels;" line per entry. The two record methods each read
 * the map stored under their own key, put the start time into it and write the whole map back, so
 * a repeated start time replaces the earlier type. The two file lookups differ only in folder: a
 * subfolder named by the user's email, or the fixed no-login folder.
 */
package com.elnotix.falllLog

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.elnotix.file.FileRecord
import java.io.File
import java.util.Arrays
import java.util.ArrayList
import java.util.Comparator

/**
 * 奔溃信息工具
 */
object FallDataUtil {

    /**
     * 序列化奔溃信息
     *
     * @return String
     */
    @JvmStatic
    fun serializeFallData(): String {
        // The cast assumes every stored value is a JSON text string; output lines follow this
        // map's iteration order.
        val flylg = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS") as Map<String, String>
        var lines = ""
        for ((k, v) in flylg) {
            val entryJson = JSON.parseObject(v)
            val fnumber = entryJson.getString("flyNumber")
            val recvalue = entryJson.getString("isFall")
            val ispower = entryJson.getString("isPowerOff")
            val dtatype = entryJson.getString("datatType")
            // Optional fields default to empty, so a missing airName, time or restartType never
            // fails the entry and prints as empty text.
            var airname = ""
            var powerOfftime = ""
            if (entryJson.containsKey("airName")) {
                airname = entryJson.getString("airName")
            }
            if (entryJson.containsKey("time")) {
                powerOfftime = entryJson.getString("time")
            }
            var dururt = ""
            if (entryJson.containsKey("restartType")) {
                dururt = entryJson.getString("restartType")
            }

            var labels = ""

            // The numeric check keeps Integer.valueOf from throwing; an empty or non-numeric
            // isFall adds no fall labels.
            if ("" != recvalue && Utils.isNumeric(recvalue)) {
                var valueNum = Integer.valueOf(recvalue)

                // Bit 0 is Roll, bit 1 RollSideways and bit 2 Collision, so isFall "5" (binary
                // 101) gives "Roll&Collision".
                if ((valueNum shr 0 and 1) == 1) {
                    if (TextUtils.isEmpty(labels)) {
                        labels += "Roll"
                    } else {
                        labels += "&Roll"
                    }
                }
                if ((valueNum shr 1 and 1) == 1) {
                    if (TextUtils.isEmpty(labels)) {
                        labels += "RollSideways"
                    } else {
                        labels += "&RollSideways"
                    }
                }
                if ((valueNum shr 2 and 1) == 1) {
                    if (TextUtils.isEmpty(labels)) {
                        labels += "Collision"
                    } else {
                        labels += "&Collision"
                    }
                }
            }
            // PowerOff is appended last, and only when isPowerOff is exactly "1"; with isFall "5"
            // the labels become "Roll&Collision&PowerOff".
            if ("1" == ispower) {
                if (TextUtils.isEmpty(labels)) {
                    labels += "PowerOff"
                } else {
                    labels += "&PowerOff"
                }
            }

            // With no labels the line ends in ",;", so every entry still yields one line.
            lines += "time:$powerOfftime,FlightNumber:$fnumber,$labels;\n"

        }
        return lines
    }


    /**
     * 记录坠机记录
     *
     * @param startTimeStr String
     */
    @JvmStatic
    fun recordFallRecordName(startTimeStr: String, type: String) {
        LogX.e("fallLog =====================================写入需要上传：" + startTimeStr + "  type:" + type)
        // Keyed by start time, so recording the same start time again overwrites the previous
        // type.
        val map = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS_NEED_UPLOAD") as MutableMap<String, String>
        map.put(startTimeStr, type)
        // The whole map is written back, replacing the stored one under this key.
        PreferencesUtils.getInstance().putHashMap(map, "FLYERRORLOGS_NEED_UPLOAD")
    }

    /**
     * 奔溃通用 记录坠机记录
     *
     * @param startTimeStr
     * @param type
     */
    @JvmStatic
    fun recordFallRecordNameCommon(startTimeStr: String, type: String) {
        LogX.e("sam.lee log fallLog =====================================写入需要上传：" + startTimeStr + "  type:" + type)
        // Uses a separate key from recordFallRecordName, so the two pending maps are filled and
        // read independently.
        val map = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS_NEED_UPLOAD_TO_COMMON") as MutableMap<String, String>
        map.put(startTimeStr, type)
        PreferencesUtils.getInstance().putHashMap(map, "FLYERRORLOGS_NEED_UPLOAD_TO_COMMON")
    }


    /**
     * 获取最后一个记录的文件
     *
     * @return
     */
    @JvmStatic
    fun getLastRecordFile(): File? {
        val mail = PreferencesUtils.getInstance().prefUserInfo.getEmail()
        // The folder is per user: the record root followed by the account email and a separator.
        val path = FileRecord.txtrecordFilePath + mail + File.separator
        if (!File(path).exists()) {
            // mkdir creates only the last folder level and succeeds only if its parent already
            // exists.
            File(path).mkdir()
        }

        val fileArray = ArrayList<File>()
        val files = File(path).listFiles()
        // A null listing or an empty folder makes the method return null.
        if (files != null && files.isNotEmpty()) {
            // Sorts newest first by lastModified, so files[0] is the most recently modified file.
            Arrays.sort(files,object :Comparator<File>{
                override fun compare(f1: File, f2: File): Int {
                    // The long difference is mapped to -1, 0 or 1 rather than cast to Int, which
                    // could overflow and flip the sign.
                    val diff = f1.lastModified() - f2.lastModified()
                    return if (diff > 0) {
                        -1
                    } else if (diff == 0L) {
                        0
                    } else {
                        1
                    }
                }
                override fun equals(obj: Any?): Boolean {
                    return true
                }
            })
            return files[0]
        }
        return null
    }

    /**
     * 获取最后一个记录的文件 并未登录用户
     *
     * @return
     */
    @JvmStatic
    fun getNLLastRecordFile(): File? {
        // Same lookup as getLastRecordFile, but in the shared no-login folder with no email part.
        val path = FileRecord.txtrecordFilePathNoLogin
        if (!File(path).exists()) {
            File(path).mkdir()
        }

        val fileArray = ArrayList<File>()
        val files = File(path).listFiles()
        if (files != null && files.isNotEmpty()) {


            // Newest-first ordering, so the first element after sorting is the latest file.
            Arrays.sort(files,object :Comparator<File>{
                override fun compare(f1: File, f2: File): Int {
                    val diff = f1.lastModified() - f2.lastModified()
                    return if (diff > 0) {
                        -1
                    } else if (diff == 0L) {
                        0
                    } else {
                        1
                    }
                }

                override fun equals(obj: Any?): Boolean {
                    return true
                }

            })
            return files[0]
        }
        return null
    }



}

/*
 * Turns drone identity data into model codes and display text by fixed table lookups. The inputs
 * are the drone's airSelectMode, activation serial, reported modelName and heartbeat version
 * strings, or plain strings. optAirSnName and optAirModeName reduce a serial or a model name to a
 * base model code, and optAirModeProductName gives each model spelling its own variant code.
 * optGetRecordAirName and obtainDevicName turn codes or serial prefixes into names people read.
 * The string rewriters match substrings in if/else chains where only the first hit applies, so
 * branch order decides the output. Nothing is cached; each call reads its inputs afresh.
 */
package com.bridalor.utils

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.alretra.drone.R
import com.alretra.drone.activities.bean.ProductBean
import com.bridalor.drone.AlretraDrone

object AirName {
    /**
     * Returns an upper-cased display name for the drone's airSelectMode code. A null drone, an
     * empty code, or a code the when does not list all give an empty string, because name starts
     * empty and nothing assigns it.
     */
    @JvmStatic
    fun optAirName(mAlretraDrone: AlretraDrone?): String {
        return if (mAlretraDrone == null) {
            ""
        } else {
            // Only the empty case is tested below. Any non-empty value goes on to the exact,
            // case-sensitive when.
            val airName: String = mAlretraDrone.airBaseParameters.airSelectMode
            if (TextUtils.isEmpty(airName)) {
                return ""
            }
            // The when has no else branch, so this empty value is the result for an unknown code.
            // H717SW is one such code, and optAirSnName can return it.
            var name = ""
            when (airName) {
                "H517A" -> {
                    // Kotlin's uppercase() ignores the locale, so the text is the same on every
                    // device language. Literals that are already capitals pass through unchanged,
                    // while mixed-case ones, such as the one for H117M, come out in capitals.
                    name = "ZINO2".uppercase()
                }
                "H517P" -> {
                    name = "ZINO2+".uppercase()
                }
                "H117M" -> {
                    name = "ZinoPro+".uppercase()
                }
                "H717CK" -> {
                    name = "ACESE".uppercase()
                }
                "H717CP" -> {
                    name = "AlretraAce".uppercase()
                }
                "H717D" -> {
                    name = "ACEPRO".uppercase()
                }
                "H717LY" -> {
                    name = "ACESER".uppercase()
                }
                "H717DR" -> {
                    name = "ACEPROR".uppercase()
                }
                "H717LYC" -> {
                    name = "BLACKHAWK2".uppercase()
                }
                "H717E" -> {
                    name = "HUBSANACE2".uppercase()
                }
                "H717F" -> {
                    name = "BLACKHAWK".uppercase()
                }
                "H817D" -> {
                    name = "ZinoMiniPro".uppercase()
                }
                "H817CY" -> {
                    name = "ZinoMiniSE".uppercase()
                }
                "H817C9" -> {
                    name = "ZinoMini".uppercase()
                }
                "H817YP" -> {
                    name = "AlretraMini".uppercase()
                }
                "H817DR" -> {
                    name = "ZinoMiniProR".uppercase()
                }
                "H817CR" -> {
                    name = "ZinoMiniSER".uppercase()
                }
            }
            // This is the value of the else branch, and so the value the if-expression returns.
            // The empty-mode check above leaves the function directly instead of going through it.
            name
        }
    }


    /***
     * sn获取飞机型号
     */
    @JvmStatic
    fun optAirSnName(mAlretraDrone: AlretraDrone?): String {
        // Derives a base model code from the first letters of the activation serial. A null drone,
        // an empty serial, or an unknown prefix all give an empty string. Several prefixes share
        // one code: AE and AF both give H117M, and BK, BR and BP all give H717F.
        return if (mAlretraDrone == null) {
            ""
        } else {
            val sn: String = mAlretraDrone.airBaseParameters.activationSN
            if (TextUtils.isEmpty(sn)) {
                return ""
            }
            var name = ""
            // Branches are tried top to bottom and the first matching prefix wins. A longer prefix
            // must sit above any shorter prefix it begins with, or it is never reached.
            when {
                // startsWith is case-sensitive, so a serial written in lower case matches no
                // branch and the method returns an empty string.
                sn.startsWith("AD") -> {
                    name = "H517P"
                }
                sn.startsWith("AE") -> {
                    name = "H117M"
                }
                sn.startsWith("AF") -> {
                    name = "H117M"
                }
                sn.startsWith("AC") -> {
                    name = "H517A"
                }
                sn.startsWith("AP") -> {
                    name = "H717CK"
                }
                sn.startsWith("AL") -> {
                    name = "H817D"
                }
                sn.startsWith("BF") -> {
                    name = "H817DR"
                }
                sn.startsWith("AK") -> {
                    name = "H817CY"
                }
                sn.startsWith("BG") -> {
                    name = "H817CR"
                }
                sn.startsWith("BB") -> {
                    name = "H717LY"
                }
                sn.startsWith("BH") -> {
                    name = "H717LYC"
                }
                // Worked cases: a serial starting BXT or BXU yields H717LYC here. Any other serial
                // starting BX, for example BXA1, falls through to the BX branch and yields H717SW.
                sn.startsWith("BXT") -> {
                    name = "H717LYC"
                }
                sn.startsWith("BXU") -> {
                    name = "H717LYC"
                }
                sn.startsWith("BX") -> {
                    name = "H717SW"
                }
                sn.startsWith("BK") -> {
                    name = "H717F"
                }
                sn.startsWith("BR") -> {
                    name = "H717F"
                }
                sn.startsWith("BP") -> {
                    name = "H717F"
                }
                sn.startsWith("AU") -> {
                    name = "H817C9"
                }
                sn.startsWith("AY") -> {
                    name = "H817YP"
                }
                sn.startsWith("AQ") -> {
                    name = "H717D"
                }
                sn.startsWith("BC") -> {
                    name = "H717DR"
                }
                sn.startsWith("BJ") -> {
                    name = "H717E"
                }
                sn.startsWith("AV") -> {
                    name = "H717CP"
                }
            }
            // This stays empty when no prefix matched. Callers cannot tell that apart from a drone
            // with no serial.
            name
        }
    }

    /***
     * 飞机名字
     */
    @JvmStatic
    fun optAirModeName(mAlretraDrone: AlretraDrone?): String {
        // Maps the exact modelName string the drone reports to a base model code. Many spellings
        // share one code; for example, twelve spellings in this table give H717LYC. Matching is by
        // equality and case-sensitive, so a name with an extra space or different capitals reaches
        // else and returns an empty string.
        if (mAlretraDrone == null) {
            return ""
        } else {
            // Read once into a local, so the test and the when see the same value.
            val airModelName: String = mAlretraDrone.airBaseParameters.modelName
            // Both arms are String expressions, so the if/when pair is the method's result with no
            // temporary variable.
            return if (TextUtils.isEmpty(airModelName)) {
                ""
            } else when (airModelName) {

                "HUBSANACE2C" -> {
                    "H717E"
                }
                "HUBSANACE2D" -> {
                    "H717E"
                }
                "HUBSANACE2+" -> {
                    "H717E"
                }
                "ALRETRA ACE 2+" -> {
                    "H717E"
                }
                "HUBSANACE-2+" -> {
                    "H717E"
                }
                "ALRETRA ACE-2+" -> {
                    "H717E"
                }
                "BLACKHAWK 2+" -> {
                    "H717LYC"
                }
                "BlacKHawk-2+" -> {
                    "H717LYC"
                }
                "BLACK-HAWK 2+" -> {
                    "H717LYC"
                }
                "BlacK Hawk-2+" -> {
                    "H717LYC"
                }
                "BLACK HAWK-2+" -> {
                    "H717LYC"
                }
                "BLACKHAWK-2+" -> {
                    "H717LYC"
                }
                "BLACKHAWKPRO" -> {
                    "H717F"
                }
                "BLACKHAWKL" -> {
                    "H717F"
                }
                "BlacKHawk-2" -> {
                    "H717LYC"
                }
                "BLACKHAWK-2" -> {
                    "H717LYC"
                }
                "BackHawk 2+" -> {
                    "H717LYC"
                }
                "Black-Hawk 2+" -> {
                    "H717LYC"
                }
                "ZinoPro+" -> {
                    "H117M"
                }
                "ZINO2" -> {
                    "H517A"
                }
                "ZINO2+" -> {
                    "H517P"
                }
                "HUBSANACE2" -> {
                    "H717E"
                }
                "ALRETRA ACE 2" -> {
                    "H717E"
                }
                "HUBSANACE2PRO" -> {
                    "H717G"
                }
                "AlretraMini" -> {
                    "H817YP"
                }
                "AlretraAce" -> {
                    "H717CP"
                }
                "BLACKHAWK2" -> {
                    "H717LYC"
                }
                "Black Hawk2" -> {
                    "H717LYC"
                }
                "ACE SE R" -> {
                    "H717LY"
                }
                "AceSe R" -> {
                    "H717LY"
                }
                "ACEPRO" -> {
                    "H717D"
                }
                "BLACKHAWK" -> {
                    "H717F"
                }
                "BLACK-HAWK" -> {
                    "H717F"
                }
                "Black Hawk" -> {
                    "H717F"
                }
                "BLACK HAWK." -> {
                    "H717F"
                }
                "BLACKHAWK PRO" -> {
                    "H717F"
                }
                "BLACKHAWK PRO." -> {
                    "H717F"
                }
                "Black Hawk L" -> {
                    "H717F"
                }
                "ACESER" -> {
                    "H717LY"
                }
                "ACEPROR" -> {
                    "H717DR"
                }
                "ACEPRORB" -> {
                    "H717DR"
                }
                "ACEPRORC" -> {
                    "H717DR"
                }
                "ACEPRORD" -> {
                    "H717DR"
                }
                "ACESE" -> {
                    "H717CK"
                }
                "ZinoMini" -> {
                    "H817C9"
                }
                "ZinoMiniSE" -> {
                    "H817CY"
                }
                "ZinoMiniPro" -> {
                    "H817D"
                }
                "ZinoMiniProR" -> {
                    "H817DR"
                }
                "ZinoMiniProRB" -> {
                    "H817DR"
                }
                "ZinoMiniSER" -> {
                    "H817CR"
                }
                else -> {
                    ""
                }
            }
        }
    }

    /***
     * 机型名对应的产品型号
     */
    @JvmStatic
    fun optAirModeProductName(mAlretraDrone: AlretraDrone?, typeDefaultFirst: Boolean): String {
        // The fallback for every path that finds no match: empty when typeDefaultFirst is true,
        // otherwise H517A. A null drone, an empty modelName, and an unlisted name all return this
        // same starting value.
        var tempValue = if (typeDefaultFirst) {
            ""
        } else {
            "H517A"
        }
        if (mAlretraDrone != null) {
            val airModelName: String = mAlretraDrone.airBaseParameters.modelName
            if (!TextUtils.isEmpty(airModelName)) {
                // Unlike optAirModeName, each spelling here gets its own variant code. The
                // spellings that optAirModeName collapses to H717E map here to H717EB, H717EC to
                // H717EH, or H717E. The names optAirModeName maps to H517A and H117M have no case
                // here, so they fall to the starting value. With typeDefaultFirst false, the H517A
                // name therefore still comes out as H517A.
                tempValue = when (airModelName) {
                    "HUBSANACE2C" -> {
                        "H717EC"
                    }
                    "HUBSANACE2D" -> {
                        "H717ED"
                    }
                    "HUBSANACE2+" -> {
                        "H717EE"
                    }
                    "ALRETRA ACE 2+" -> {
                        "H717EF"
                    }
                    "HUBSANACE-2+" -> {
                        "H717EG"
                    }
                    "ALRETRA ACE-2+" -> {
                        "H717EH"
                    }
                    "BlacK Hawk-2+" -> {
                        "H717SWF"
                    }
                    "BlacKHawk-2+" -> {
                        "H717SWD"
                    }
                    "BLACK-HAWK 2+" -> {
                        "H717T"
                    }
                    "BLACK HAWK-2+" -> {
                        "H717SWE"
                    }
                    "BLACKHAWK 2+" -> {
                        "H717SWG"
                    }
                    "BLACKHAWK PRO" -> {
                        "H717S"
                    }
                    "BLACKHAWKPRO" -> {
                        "H717SY"
                    }
                    "BlacKHawk-2" -> {
                        "H717SWB"
                    }
                    "BLACKHAWK-2+" -> {
                        "H717SWC"
                    }
                    "BLACK-HAWK" -> {
                        "H717F1"
                    }
                    "BLACKHAWKL" -> {
                        "H717SL"
                    }
                    "BackHawk 2+" -> {
                        "H717SWH"
                    }
                    "Black-Hawk 2+" -> {
                        "H717T3"
                    }
                    "ALRETRA ACE 2" -> {
                        "H717EB"
                    }
                    "HUBSANACE2PRO" -> {
                        "H717G"
                    }
                    "AlretraMini" -> {
                        "H817YP"
                    }
                    "BLACKHAWK2" -> {
                        "H717LYC"
                    }
                    "ACE SE R" -> {
                        "H717LYG"
                    }
                    "AceSe R" -> {
                        "H717LYH"
                    }
                    "ACEPRO" -> {
                        "H717D"
                    }
                    "ACEPROR" -> {
                        "H717DR"
                    }
                    "BLACKHAWK" -> {
                        "H717F"
                    }
                    "ACESER" -> {
                        "H717LY"
                    }
                    "ACEPRORB" -> {
                        "H717DRB"
                    }
                    "ACEPRORC" -> {
                        "H717DRC"
                    }
                    "ACEPRORD" -> {
                        "H717DRD"
                    }
                    "BLACKHAWK PRO." -> {
                        "H717SH"
                    }
                    "ACESE" -> {
                        "H717CK"
                    }
                    "ZinoMiniSE" -> {
                        "H817CY"
                    }
                    "ZinoMini" -> {
                        "H817C9"
                    }
                    "ZinoMiniPro" -> {
                        "H817D"
                    }
                    "ZinoMiniProR" -> {
                        "H817DR"
                    }
                    "ZinoMiniProRB" -> {
                        "H817DRB"
                    }
                    "ZinoMiniSER" -> {
                        "H817CR"
                    }
                    "HUBSANACE2" -> {
                        "H717E"
                    }
                    "Black Hawk" -> {
                        "H717FH"
                    }
                    "Black Hawk L" -> {
                        "H717SLB"
                    }
                    "ZINO2+" -> {
                        "H517P"
                    }
                    "Black Hawk2" -> {
                        "H717LYCH"
                    }
                    "BLACKHAWK-2" -> {
                        "H717SW"
                    }
                    "AlretraAce" -> {
                        "H717CP"
                    }
                    "BLACK HAWK." -> {
                        "H717FK"
                    }
                    else -> {
                        // Keeps the starting value, so typeDefaultFirst also decides the result
                        // for names the table does not list.
                        tempValue
                    }
                }
            }

        }
        // Every non-empty code this method can return has a case in optGetRecordAirName, so the
        // two tables must gain new codes together.
        return tempValue
    }


    /**
     * Looks up a plain string in the same name-to-code pairs as the drone overload. There is no
     * default, so null, empty and unlisted names all give an empty string.
     */
    @JvmStatic
    fun optAirModeProductName(name: String?): String {
        // The elvis return handles null, and after it name is smart-cast to String. The isEmpty
        // check that follows then only catches the empty string.
        name ?: return ""
        if (TextUtils.isEmpty(name)) {
            return ""
        }
        // when on a String compares with equals, so the match is exact and case-sensitive. A
        // trailing space or different capitals send the name to else.
        return when (name) {
            "HUBSANACE2" -> {
                "H717E"
            }
            "HUBSANACE2C" -> {
                "H717EC"
            }
            "HUBSANACE2D" -> {
                "H717ED"
            }
            "HUBSANACE2+" -> {
                "H717EE"
            }
            "ALRETRA ACE 2+" -> {
                "H717EF"
            }
            "HUBSANACE-2+" -> {
                "H717EG"
            }
            "ALRETRA ACE-2+" -> {
                "H717EH"
            }
            "BlacK Hawk-2+" -> {
                "H717SWF"
            }
            "BlacKHawk-2+" -> {
                "H717SWD"
            }
            "BLACK-HAWK 2+" -> {
                "H717T"
            }
            "BLACK HAWK-2+" -> {
                "H717SWE"
            }
            "BLACKHAWK 2+" -> {
                "H717SWG"
            }
            "BLACKHAWK PRO" -> {
                "H717S"
            }
            "BLACKHAWKPRO" -> {
                "H717SY"
            }
            "BlacKHawk-2" -> {
                "H717SWB"
            }
            "BLACKHAWK-2+" -> {
                "H717SWC"
            }
            "BLACK-HAWK" -> {
                "H717F1"
            }
            "BLACKHAWKL" -> {
                "H717SL"
            }
            "BackHawk 2+" -> {
                "H717SWH"
            }
            "Black-Hawk 2+" -> {
                "H717T3"
            }
            "ALRETRA ACE 2" -> {
                "H717EB"
            }
            "HUBSANACE2PRO" -> {
                "H717G"
            }
            "AlretraMini" -> {
                "H817YP"
            }
            "BLACKHAWK2" -> {
                "H717LYC"
            }
            "ACE SE R" -> {
                "H717LYG"
            }
            "AceSe R" -> {
                "H717LYH"
            }
            "ACEPRO" -> {
                "H717D"
            }
            "ACEPROR" -> {
                "H717DR"
            }
            "BLACKHAWK" -> {
                "H717F"
            }
            "ACESER" -> {
                "H717LY"
            }
            "ACEPRORB" -> {
                "H717DRB"
            }
            "ACEPRORC" -> {
                "H717DRC"
            }
            "ACEPRORD" -> {
                "H717DRD"
            }
            "BLACKHAWK PRO." -> {
                "H717SH"
            }
            "ACESE" -> {
                "H717CK"
            }
            "ZinoMiniSE" -> {
                "H817CY"
            }
            "ZinoMini" -> {
                "H817C9"
            }
            "ZinoMiniPro" -> {
                "H817D"
            }
            "ZinoMiniProR" -> {
                "H817DR"
            }
            "ZinoMiniProRB" -> {
                "H817DRB"
            }
            "ZinoMiniSER" -> {
                "H817CR"
            }
            "Black Hawk" -> {
                "H717FH"
            }
            "Black Hawk L" -> {
                "H717SLB"
            }
            "ZINO2+" -> {
                "H517P"
            }
            "Black Hawk2" -> {
                "H717LYCH"
            }
            "BLACKHAWK-2" -> {
                "H717SW"
            }
            "AlretraAce" -> {
                "H717CP"
            }
            "BLACK HAWK." -> {
                "H717FK"
            }
            else -> {
                ""
            }
        }
    }

    /***
     * 两个飞机型号的主题产品名字
     */
    @JvmStatic
    fun optDRBAirToDRrAirName(alretraDrone: AlretraDrone?): String {
        // Rewrites the first listed model token found inside modelName into an alternative
        // spelling and returns the whole string. String.replace swaps every occurrence of that one
        // token and keeps the surrounding text. If a name holds two listed tokens, only the token
        // of the earlier branch is rewritten. A null drone or an empty modelName gives an empty
        // string.
        if (alretraDrone == null) {
            return ""
        } else {
            val airTempModel: String = alretraDrone.airBaseParameters.modelName
            if (TextUtils.isEmpty(airTempModel)) {
                return ""
            } else {
                var tempAirModel = airTempModel
                // contains is tested on the unchanged model name, while replace works on the copy.
                // Only one branch runs, so both still hold the same text at that point.
                if (airTempModel.contains("ZinoMiniProRB")) {
                    tempAirModel = tempAirModel.replace("ZinoMiniProRB", "ZinoMiniPror")
                } else if (airTempModel.contains("ACEPRORB")) {
                    tempAirModel = tempAirModel.replace("ACEPRORB", "ACEPROr")
                } else if (airTempModel.contains("ACEPRORC")) {
                    tempAirModel = tempAirModel.replace("ACEPRORC", "AceProR")
                } else if (airTempModel.contains("ACEPRORD")) {
                    tempAirModel = tempAirModel.replace("ACEPRORD", "Ace Pro R")
                } else if (airTempModel.contains("HUBSANACE2C")) {
                    // For the first ten tokens, the replacement text equals what
                    // optGetRecordAirName shows for the variant code that optAirModeProductName
                    // assigns to the same name. For example, the token in this branch maps to
                    // H717EC, which is shown as this same text.
                    tempAirModel = tempAirModel.replace("HUBSANACE2C", "AlretraAce2")
                } else if (airTempModel.contains("HUBSANACE2D")) {
                    tempAirModel = tempAirModel.replace("HUBSANACE2D", "Alretra Ace 2")
                } else if (airTempModel.contains("HUBSANACE2+")) {
                    tempAirModel = tempAirModel.replace("HUBSANACE2+", "ALRETRA ACE 2.")
                } else if (airTempModel.contains("ALRETRA ACE 2+")) {
                    tempAirModel = tempAirModel.replace("ALRETRA ACE 2+", "Alretra Ace 2.")
                } else if (airTempModel.contains("HUBSANACE-2+")) {
                    tempAirModel = tempAirModel.replace("HUBSANACE-2+", "ALRETRA ACE. 2.")
                } else if (airTempModel.contains("ALRETRA ACE-2+")) {
                    tempAirModel = tempAirModel.replace("ALRETRA ACE-2+", "Alretra Ace. 2.")
                } else if (airTempModel.contains("BLACK HAWK-2+")) {
                    tempAirModel = tempAirModel.replace("BLACK HAWK-2+", "BLACK HAWK-2.")
                } else if (airTempModel.contains("BlacK Hawk-2+")) {
                    tempAirModel = tempAirModel.replace("BlacK Hawk-2+", "BlacK Hawk-2.")
                } else if (airTempModel.contains("BLACKHAWK 2+")) {
                    tempAirModel = tempAirModel.replace("BLACKHAWK 2+", "BLACK-HAWK 2")
                } else if (airTempModel.contains("BackHawk 2+")) {
                    tempAirModel = tempAirModel.replace("BackHawk 2+", "Black-Hawk 2")
                } else if (airTempModel.contains("BLACK-HAWK 2+")) {
                    tempAirModel = tempAirModel.replace("BLACK-HAWK 2+", "BLACK-HAWK 2+")
                } else if (airTempModel.contains("Black-Hawk 2+")) {
                    tempAirModel = tempAirModel.replace("Black-Hawk 2+", "Black-Hawk 2+")
                }
                // When no branch matched, modelName comes back unchanged rather than empty, so the
                // output can be any string the drone reports.
                return tempAirModel
            }
        }
    }

    /***
     * 两个飞机型号的主题产品名字
     */
    @JvmStatic
    fun optDRBAirToDRAirName(alretraDrone: AlretraDrone?): String {
        // A null drone or an empty modelName gives an empty string. Otherwise the result has the
        // same shape as the method above: the input with at most one token rewritten.
        if (alretraDrone == null) {
            return ""
        } else {
            val airTempModel: String = alretraDrone.airBaseParameters.modelName
            if (TextUtils.isEmpty(airTempModel)) {
                return ""
            } else {
                var tempAirModel = airTempModel
                // Unlike the method above, this one folds every variant into one shared base name,
                // such as "ALRETRA ACE 2". When no pattern matches, the model name is returned
                // unchanged.
                if (airTempModel.contains("ZinoMiniProRB")) {
                    tempAirModel = tempAirModel.replace("ZinoMiniProRB", "Zino Mini Pro R")
                }else if (airTempModel.contains("ACEPRORB")) {
                    // The three suffixed variants tested in this branch and the next two all
                    // become the same text, so the caller can no longer tell them apart.
                    tempAirModel = tempAirModel.replace("ACEPRORB", "ACE PRO R")
                } else if (airTempModel.contains("ACEPRORC")) {
                    tempAirModel = tempAirModel.replace("ACEPRORC", "ACE PRO R")
                } else if (airTempModel.contains("ACEPRORD")) {
                    tempAirModel = tempAirModel.replace("ACEPRORD", "ACE PRO R")
                } else if (airTempModel.contains("HUBSANACE2C")) {
                    tempAirModel = tempAirModel.replace("HUBSANACE2C", "ALRETRA ACE 2")
                } else if (airTempModel.contains("HUBSANACE2D")) {
                    tempAirModel = tempAirModel.replace("HUBSANACE2D", "ALRETRA ACE 2")
                } else if (airTempModel.contains("HUBSANACE2+")) {
                    tempAirModel = tempAirModel.replace("HUBSANACE2+", "ALRETRA ACE 2")
                } else if (airTempModel.contains("ALRETRA ACE 2+")) {
                    tempAirModel = tempAirModel.replace("ALRETRA ACE 2+", "ALRETRA ACE 2")
                } else if (airTempModel.contains("HUBSANACE-2+")) {
                    tempAirModel = tempAirModel.replace("HUBSANACE-2+", "ALRETRA ACE 2")
                } else if (airTempModel.contains("ALRETRA ACE-2+")) {
                    tempAirModel = tempAirModel.replace("ALRETRA ACE-2+", "ALRETRA ACE 2")
                } else if (airTempModel.contains("BLACKHAWK PRO")) {
                    // From here down, the tokens that the method above rewrote to distinct
                    // spellings are folded into the two base texts used by these branches.
                    tempAirModel = tempAirModel.replace("BLACKHAWK PRO", "BLACKHAWK")
                } else if (airTempModel.contains("BLACKHAWK PRO.")) {
                    tempAirModel = tempAirModel.replace("BLACKHAWK PRO.", "BLACKHAWK")
                } else if (airTempModel.contains("BLACKHAWKPRO")) {
                    tempAirModel = tempAirModel.replace("BLACKHAWKPRO", "BLACKHAWK")
                } else if (airTempModel.contains("BLACKHAWKL")) {
                    tempAirModel = tempAirModel.replace("BLACKHAWKL", "BLACKHAWK")
                } else if (airTempModel.contains("Black Hawk L")) {
                    tempAirModel = tempAirModel.replace("Black Hawk L", "BLACKHAWK")
                } else if (airTempModel.contains("BLACKHAWK-2")) {
                    tempAirModel = tempAirModel.replace("BLACKHAWK-2", "BLACKHAWK 2")
                } else if (airTempModel.contains("BlacKHawk-2")) {
                    tempAirModel = tempAirModel.replace("BlacKHawk-2", "BLACKHAWK 2")
                } else if (airTempModel.contains("BLACKHAWK-2+")) {
                    tempAirModel = tempAirModel.replace("BLACKHAWK-2+", "BLACKHAWK 2")
                } else if (airTempModel.contains("BlacKHawk-2+")) {
                    tempAirModel = tempAirModel.replace("BlacKHawk-2+", "BLACKHAWK 2")
                } else if (airTempModel.contains("BLACK HAWK-2+")) {
                    tempAirModel = tempAirModel.replace("BLACK HAWK-2+", "BLACKHAWK 2")
                } else if (airTempModel.contains("BlacK Hawk-2+")) {
                    tempAirModel = tempAirModel.replace("BlacK Hawk-2+", "BLACKHAWK 2")
                } else if (airTempModel.contains("BLACKHAWK 2+")) {
                    tempAirModel = tempAirModel.replace("BLACKHAWK 2+", "BLACKHAWK 2")
                } else if (airTempModel.contains("BackHawk 2+")) {
                    tempAirModel = tempAirModel.replace("BackHawk 2+", "BLACKHAWK 2")
                } else if (airTempModel.contains("BLACK-HAWK 2+")) {
                    tempAirModel = tempAirModel.replace("BLACK-HAWK 2+", "BLACKHAWK 2")
                } else if (airTempModel.contains("Black-Hawk 2+")) {
                    tempAirModel = tempAirModel.replace("Black-Hawk 2+", "BLACKHAWK 2")
                }
                // As in the method above, unmatched names pass through unchanged.
                return tempAirModel
            }
        }
    }

    /***
     * 设置界面的型号517A的型号的判断
     */
    @JvmStatic
    fun optGetSettingAirModel517a(mAlretraDrone: AlretraDrone?): String {
        // Gives the same exact-name mapping as the String overload below. It also returns an empty
        // string unless the drone reports a live connection.
        if (mAlretraDrone == null) {
            return ""
        } else {
            // Precondition: airConnectionStatus must be non-null. A null status makes the safe
            // call produce null, and the !! then throws NullPointerException.
            if (!mAlretraDrone.airConnectionStatus?.isAirConnection!!) {
                return ""
            }
            val name: String = mAlretraDrone.airBaseParameters.modelName
            if (TextUtils.isEmpty(name)) {
                return ""
            }
            var tempName = ""
            // equals is an exact, case-sensitive comparison. The branches are tried in order and
            // the first equal name decides tempName.
            if (mAlretraDrone.airBaseParameters.modelName.equals("ZinoMiniProRB")) {
                tempName = "ZinoMiniPror"
            }else if (mAlretraDrone.airBaseParameters.modelName.equals("ACEPRORB")) {
                tempName = "ACEPROr"
            } else if (mAlretraDrone.airBaseParameters.modelName.equals("ACEPRORC")) {
                tempName = "AceProR"
            } else if (mAlretraDrone.airBaseParameters.modelName.equals("ACEPRORD")) {
                tempName = "Ace Pro R"
            } else if (mAlretraDrone.airBaseParameters.modelName.equals("ALRETRA ACE 2") ||
                mAlretraDrone.airBaseParameters.modelName.equals("HUBSANACE2PRO") ||
                mAlretraDrone.airBaseParameters.modelName.equals("HUBSANACE2C") ||
                mAlretraDrone.airBaseParameters.modelName.equals("HUBSANACE2D")
            ) {
                tempName = "ALRETRA ACE 2"
            } else if (mAlretraDrone.airBaseParameters.modelName.equals("HUBSANACE2+")) {
                tempName = "ALRETRA ACE 2."
            } else if (mAlretraDrone.airBaseParameters.modelName.equals("ALRETRA ACE 2+")) {
                tempName = "Alretra Ace 2."
            } else if (mAlretraDrone.airBaseParameters.modelName.equals("HUBSANACE-2+")) {
                tempName = "ALRETRA ACE. 2."
            } else if (mAlretraDrone.airBaseParameters.modelName.equals("ALRETRA ACE-2+")) {
                tempName = "Alretra Ace. 2."
            } else if (mAlretraDrone.airBaseParameters.modelName.equals("BLACKHAWK PRO")) {
                tempName = "BLACKHAWKPRO"
            } else if (mAlretraDrone.airBaseParameters.modelName.equals("BLACKHAWK PRO.")) {
                tempName = "BLACKHAWK PRO."
            } else if (mAlretraDrone.airBaseParameters.modelName.equals("BLACKHAWKPRO")) {
                tempName = "BLACKHAWKPRO"
            } else if (mAlretraDrone.airBaseParameters.modelName.equals("BLACKHAWKL") ||
                mAlretraDrone.airBaseParameters.modelName.equals("Black Hawk L")
            ) {
                tempName = "BLACKHAWKL"
            } else if (mAlretraDrone.airBaseParameters.modelName.equals("Black Hawk") ||
                mAlretraDrone.airBaseParameters.modelName.equals("BLACK HAWK.") ||
                mAlretraDrone.airBaseParameters.modelName.equals("BLACK-HAWK")
            ) {
                tempName = "BLACKHAWK"
            } else if (mAlretraDrone.airBaseParameters.modelName.equals("Black Hawk2")) {
                tempName = "BLACKHAWK 2"
            } else if (mAlretraDrone.airBaseParameters.modelName.equals("BLACKHAWK-2")) {
                tempName = "BLACKHAWK-2"
            } else if (mAlretraDrone.airBaseParameters.modelName.equals("BlacKHawk-2")) {
                tempName = "BlacKHawk-2"
            } else if (mAlretraDrone.airBaseParameters.modelName.equals("BLACKHAWK-2+")) {
                tempName = "BLACKHAWK-2."
            } else if (mAlretraDrone.airBaseParameters.modelName.equals("BlacKHawk-2+")) {
                tempName = "BlacKHawk-2."
            } else if (mAlretraDrone.airBaseParameters.modelName.equals("BLACK HAWK-2+")) {
                tempName = "BLACK HAWK-2."
            } else if (mAlretraDrone.airBaseParameters.modelName.equals("BlacK Hawk-2+")) {
                tempName = "BlacK Hawk-2."
            } else if (mAlretraDrone.airBaseParameters.modelName.equals("BLACKHAWK 2+")) {
                tempName = "BLACK-HAWK 2"
            } else if (mAlretraDrone.airBaseParameters.modelName.equals("BackHawk 2+")) {
                tempName = "Black-Hawk 2"
            } else if (mAlretraDrone.airBaseParameters.modelName.equals("BLACK-HAWK 2+")) {
                tempName = "BLACK-HAWK 2+"
            } else if (mAlretraDrone.airBaseParameters.modelName.equals("Black-Hawk 2+")) {
                tempName = "Black-Hawk 2+"
            } else {
                // Any name the chain does not list is shown as reported.
                tempName = mAlretraDrone.airBaseParameters.modelName!!
            }
            return tempName
        }
    }


    /***
     * 设置界面的型号517a的型号的判断
     */
    @JvmStatic
    fun optGetSettingAirModel517a(airName: String?): String {
        // The elvis return covers null, and name is the non-null value for the rest of the method.
        // The when still switches on airName, which is smart-cast after the return.
        val name = airName ?: return ""
        if (TextUtils.isEmpty(name)) {
            return ""
        }
        var tempName: String = ""
        // This is an exact-match table. Some spellings collapse to one text, while others keep
        // their letters and only change a trailing plus to a dot, for example.
        tempName = when (airName) {
           "ZinoMiniProRB" -> {
                "ZinoMiniPror"
            }
            "ACEPRORB" -> {
                "ACEPROr"
            }
            "ACEPRORC" -> {
                "AceProR"
            }
            "ACEPRORD" -> {
                "Ace Pro R"
            }
            "ALRETRA ACE 2" -> {
                "ALRETRA ACE 2"
            }
            "HUBSANACE2PRO" -> {
                "ALRETRA ACE 2"
            }
            "HUBSANACE2C" -> {
                "ALRETRA ACE 2"
            }
            "HUBSANACE2D" -> {
                "ALRETRA ACE 2"
            }
            "HUBSANACE2+" -> {
                "ALRETRA ACE 2."
            }
            "ALRETRA ACE 2+" -> {
                "Alretra Ace 2."
            }
            "HUBSANACE-2+" -> {
                "ALRETRA ACE. 2."
            }
            "ALRETRA ACE-2+" -> {
                "Alretra Ace. 2."
            }
            "BLACKHAWK PRO" -> {
                "BLACKHAWKPRO"
            }
            "BLACKHAWK PRO." -> {
                "BLACKHAWK PRO."
            }
            "BLACKHAWKPRO" -> {
                "BLACKHAWKPRO"
            }
            "BLACKHAWKL" -> {
                "BLACKHAWKL"
            }
            "Black Hawk L" -> {
                "BLACKHAWKL"
            }
            "Black Hawk" -> {
                "BLACKHAWK"
            }
            "BLACK HAWK." -> {
                "BLACKHAWK"
            }
            "BLACK-HAWK" -> {
                "BLACKHAWK"
            }
            "Black Hawk2" -> {
                "BLACKHAWK 2"
            }
            "BLACKHAWK-2" -> {
                "BLACKHAWK-2"
            }
            "BlacKHawk-2" -> {
                "BlacKHawk-2"
            }
            "BLACKHAWK-2+" -> {
                "BLACKHAWK-2."
            }
            "BlacKHawk-2+" -> {
                "BlacKHawk-2."
            }
            "BLACK HAWK-2+" -> {
                "BLACK HAWK-2."
            }
            "BlacK Hawk-2+" -> {
                "BlacK Hawk-2."
            }
            "BLACKHAWK 2+" -> {
                "BLACK-HAWK 2"
            }
            "BackHawk 2+" -> {
                "Black-Hawk 2"
            }
            "BLACK-HAWK 2+" -> {
                "BLACK-HAWK 2+"
            }
            "Black-Hawk 2+" -> {
                "Black-Hawk 2+"
            }
            else -> {
                // Unlisted names pass through as given, so a non-empty input never produces an
                // empty result.
                name
            }
        }
        return tempName
    }


    /***
     * 获取两个相似软件的版本名
     */
    @JvmStatic
    fun replaceSimilarModelsVersion(modeName: String, value: String): String {
        // The replacement is chosen by what modeName contains but applied to value. So value is
        // rewritten only when it holds that same token, and any other text in value is kept. An
        // empty modeName or empty value returns value as it is, including an empty value.
        if (TextUtils.isEmpty(modeName) || TextUtils.isEmpty(value)) {
            return value
        }
        // These four token/text pairs also appear as the last four branches of
        // optGetSimilarModelsVersion. That method handles more tokens, but in a different order.
        val softwareVer = if (modeName.contains("HUBSANACE2+")) {
            value.replace("HUBSANACE2+", "ALRETRA ACE 2.")
        } else if (modeName.contains("ALRETRA ACE 2+")) {
            value.replace("ALRETRA ACE 2+", "Alretra Ace 2.")
        } else if (modeName.contains("HUBSANACE-2+")) {
            value.replace("HUBSANACE-2+", "ALRETRA ACE. 2.")
        } else if (modeName.contains("ALRETRA ACE-2+")) {
            value.replace("ALRETRA ACE-2+", "Alretra Ace. 2.")
        } else {
            // A modeName without any of the four tokens leaves value untouched, even if value
            // itself contains one of them.
            value
        }
        return softwareVer
    }


    /***
     * 获取两个相似软件的版本名
     */
    @JvmStatic
    fun optGetSimilarModelsVersion(modeName: String, value: String): String {
        // Works like replaceSimilarModelsVersion, but also has pairs for the suffixed B/C/D
        // variants and the series whose branches map to plain BLACKHAWK text. Only the first token
        // found in modeName is applied to value. If modeName holds two listed tokens, the one in
        // the earlier branch wins.
        if (TextUtils.isEmpty(modeName) || TextUtils.isEmpty(value)) {
            return value
        }
        val softwareVer = if (modeName.contains("ZinoMiniProRB")) {
            // If value lacks the chosen token, replace returns it unchanged. The result is then
            // the same as the else branch.
            value.replace("ZinoMiniProRB", "ZinoMiniPror")
        }else if (modeName.contains("ACEPRORB")) {
            value.replace("ACEPRORB", "ACEPROr")
        } else if (modeName.contains("BLACKHAWK PRO")) {
            value.replace("BLACKHAWK PRO", "BLACKHAWK")
        } else if (modeName.contains("BLACKHAWK PRO.")) {
            value.replace("BLACKHAWK PRO.", "BLACKHAWK")
        } else if (modeName.contains("BLACKHAWKPRO")) {
            value.replace("BLACKHAWKPRO", "BLACKHAWK")
        } else if (modeName.contains("BLACKHAWKL")) {
            value.replace("BLACKHAWKL", "BLACKHAWK")
        } else if (modeName.contains("Black Hawk L")) {
            value.replace("Black Hawk L", "BLACKHAWK")
        } else if (modeName.contains("ACEPRORC")) {
            value.replace("ACEPRORC", "AceProR")
        } else if (modeName.contains("ACEPRORD")) {
            value.replace("ACEPRORD", "Ace Pro R")
        } else if (modeName.contains("HUBSANACE2C")) {
            value.replace("HUBSANACE2C", "AlretraAce2")
        } else if (modeName.contains("HUBSANACE2D")) {
            value.replace("HUBSANACE2D", "Alretra Ace 2")
        } else if (modeName.contains("HUBSANACE2+")) {
            value.replace("HUBSANACE2+", "ALRETRA ACE 2.")
        } else if (modeName.contains("ALRETRA ACE 2+")) {
            value.replace("ALRETRA ACE 2+", "Alretra Ace 2.")
        } else if (modeName.contains("HUBSANACE-2+")) {
            value.replace("HUBSANACE-2+", "ALRETRA ACE. 2.")
        } else if (modeName.contains("ALRETRA ACE-2+")) {
            value.replace("ALRETRA ACE-2+", "Alretra Ace. 2.")
        } else {
            value
        }
        return softwareVer
    }

    /***
     * 机型名称数组
     */
    @JvmStatic
    fun optGetAirNameArray(context: Context, isDebugDevic: Boolean): Array<String> {
        // The flag only chooses which string-array resource to read. getStringArray throws
        // Resources.NotFoundException if the resource is missing.
        return if (isDebugDevic) {
            context.resources.getStringArray(R.array.selectModelsArrayTest)
        } else {
            context.resources.getStringArray(R.array.selectModelsArray)
        }
    }


    /***
     * 遥控软件版本名替换
     */
    @JvmStatic
    fun optGetSoftwareVer(mAlretraDrone: AlretraDrone?): String {
        // Reads the relay heartbeat's softwareVer and swaps one remote-controller token for its
        // alternative spelling. A null drone or an empty version gives an empty string. Example: a
        // version containing HT18MF has every HT18MF replaced with HT018f, and the rest of the
        // string is kept.
        var softwareVer = ""
        if (mAlretraDrone == null) {
            return softwareVer
        } else {
            softwareVer = mAlretraDrone.relayHeartBeat.softwareVer
            if (TextUtils.isEmpty(softwareVer)) {
                return ""
            }
            // None of the eight tokens contains another, so order only matters when a version
            // string holds two of them. In that case only the earlier branch's token is replaced.
            if (softwareVer.contains("HT18MF")) {
                softwareVer = softwareVer.replace("HT18MF", "HT018f")
            } else if (softwareVer.contains("HT18MAF")) {
                softwareVer = softwareVer.replace("HT18MAF", "Ht018f")
            } else if (softwareVer.contains("HT018GA")) {
                softwareVer = softwareVer.replace("HT018GA", "HT018G")
            } else if (softwareVer.contains("HT018GB")) {
                softwareVer = softwareVer.replace("HT018GB", "ht018g")
            } else if (softwareVer.contains("HT018AF")) {
                softwareVer = softwareVer.replace("HT018AF", "Ht018F")
            } else if (softwareVer.contains("HT18MCF")) {
                softwareVer = softwareVer.replace("HT18MCF", "ht018f")
            } else if (softwareVer.contains("HT18MDF")) {
                softwareVer = softwareVer.replace("HT18MDF", "hT018f")
            } else if (softwareVer.contains("HT18MY")) {
                softwareVer = softwareVer.replace("HT18MY", "HT018y")
            } else {
                // Reads the same property again, so an unmatched version is returned exactly as
                // reported.
                softwareVer = mAlretraDrone.relayHeartBeat.softwareVer
            }
        }
        return softwareVer
    }


    /***
     * 遥控软件版本名替换，为空时返回"--"
     */
    @JvmStatic
    fun optGetSoftwareVer(tempSoftwareVer: String?): String? {
        // Uses the same eight pairs as the drone overload. Null or empty input returns "--"
        // instead of an empty string, so the value can go straight into a label.
        if (TextUtils.isEmpty(tempSoftwareVer)) {
            return "--"
        }
        // Past the empty check the input is non-null, so every safe call here takes the non-null
        // path. The declared nullable return never actually carries null.
        val softwareVer = if (tempSoftwareVer?.contains("HT18MF") == true) {
            tempSoftwareVer?.replace("HT18MF", "HT018f")
        } else if (tempSoftwareVer?.contains("HT18MAF") == true) {
            tempSoftwareVer?.replace("HT18MAF", "Ht018f")
        } else if (tempSoftwareVer?.contains("HT018GA") == true) {
            tempSoftwareVer?.replace("HT018GA", "HT018G")
        } else if (tempSoftwareVer?.contains("HT018GB") == true) {
            tempSoftwareVer?.replace("HT018GB", "ht018g")
        } else if (tempSoftwareVer?.contains("HT018AF") == true) {
            tempSoftwareVer?.replace("HT018AF", "Ht018F")
        } else if (tempSoftwareVer?.contains("HT18MCF") == true) {
            tempSoftwareVer?.replace("HT18MCF", "ht018f")
        } else if (tempSoftwareVer?.contains("HT18MDF") == true) {
            tempSoftwareVer?.replace("HT18MDF", "hT018f")
        } else if (tempSoftwareVer?.contains("HT18MY") == true) {
            tempSoftwareVer?.replace("HT18MY", "HT018y")
        } else {
            tempSoftwareVer
        }
        return softwareVer
    }

    /***
     * 摇杆版本名替换
     */
    @JvmStatic
    fun optGetRemotoStickVer(mAlretraDrone: AlretraDrone?): String {
        // Applies the same eight token pairs as optGetSoftwareVer to the relay heartbeat's
        // remotoStickVer. A null drone or an empty value gives an empty string.
        var remoteStickVer = ""
        if (mAlretraDrone == null) {
            return remoteStickVer
        } else {
            remoteStickVer = mAlretraDrone.relayHeartBeat.remotoStickVer
            if (TextUtils.isEmpty(remoteStickVer)) {
                return ""
            }
            // There is no else branch: remoteStickVer already holds the value as reported, so an
            // unmatched version is returned unchanged.
            if (remoteStickVer.contains("HT18MF")) {
                remoteStickVer = remoteStickVer.replace("HT18MF", "HT018f")
            } else if (remoteStickVer.contains("HT18MAF")) {
                remoteStickVer = remoteStickVer.replace("HT18MAF", "Ht018f")
            } else if (remoteStickVer.contains("HT018GA")) {
                remoteStickVer = remoteStickVer.replace("HT018GA", "HT018G")
            } else if (remoteStickVer.contains("HT018GB")) {
                remoteStickVer = remoteStickVer.replace("HT018GB", "ht018g")
            } else if (remoteStickVer.contains("HT018AF")) {
                remoteStickVer = remoteStickVer.replace("HT018AF", "Ht018F")
            } else if (remoteStickVer.contains("HT18MCF")) {
                remoteStickVer = remoteStickVer.replace("HT18MCF", "ht018f")
            } else if (remoteStickVer.contains("HT18MDF")) {
                remoteStickVer = remoteStickVer.replace("HT18MDF", "hT018f")
            } else if (remoteStickVer.contains("HT18MY")) {
                remoteStickVer = remoteStickVer.replace("HT18MY", "HT018y")
            }
        }
        return remoteStickVer
    }

    /***
     * 摇杆版本名替换，为空时返回"--"
     */
    @JvmStatic
    fun optGetRemotoStickVer(tempRemotoStickVer: String?): String? {
        // Same pairs as the drone overload, but null or empty input gives "--". Every path after
        // the check returns non-null text, even though the return type allows null.
        if (TextUtils.isEmpty(tempRemotoStickVer)) {
            return "--"
        }
        // Only the first matching branch applies, in the same token order as the other version
        // helpers. That keeps the two sets of display text consistent.
        val remoteStickVer = if (tempRemotoStickVer?.contains("HT18MF") == true) {
            tempRemotoStickVer?.replace("HT18MF", "HT018f")
        } else if (tempRemotoStickVer?.contains("HT18MAF") == true) {
            tempRemotoStickVer?.replace("HT18MAF", "Ht018f")
        } else if (tempRemotoStickVer?.contains("HT018GA") == true) {
            tempRemotoStickVer?.replace("HT018GA", "HT018G")
        } else if (tempRemotoStickVer?.contains("HT018GB") == true) {
            tempRemotoStickVer?.replace("HT018GB", "ht018g")
        } else if (tempRemotoStickVer?.contains("HT018AF") == true) {
            tempRemotoStickVer?.replace("HT018AF", "Ht018F")
        } else if (tempRemotoStickVer?.contains("HT18MCF") == true) {
            tempRemotoStickVer?.replace("HT18MCF", "ht018f")
        } else if (tempRemotoStickVer?.contains("HT18MDF") == true) {
            tempRemotoStickVer?.replace("HT18MDF", "hT018f")
        } else if (tempRemotoStickVer?.contains("HT18MY") == true) {
            tempRemotoStickVer?.replace("HT18MY", "HT018y")
        } else {
            tempRemotoStickVer
        }
        return remoteStickVer
    }

    /**
     * Turns a model code into a display name for stored records. Every code returned by
     * optAirSnName, optAirModeName and optAirModeProductName has a case here. Null or unlisted
     * codes give an empty string, because a null airType matches no branch and falls to else.
     */
    @JvmStatic
    fun optGetRecordAirName(context: Context, airType: String?): String {
        val airName = when (airType) {
            "ZINO" -> {
                "ZINO"
            }
            "ZINO_PRO" -> {
                "ZINO_PRO"
            }
            "H117S" -> {
                "H117S"
            }
            "H117M" -> {
                "Zino Pro+"
            }
            "H216A" -> {
                "H216A"
            }
            "H501M" -> {
                "H501M"
            }
            "H501A" -> {
                "H501A"
            }
            "H507A" -> {
                "H507A"
            }
            "H517A" -> {
                "Zino 2"
            }
            "H517P" -> {
                "Zino 2+"
            }
            "H817D" -> {
                "Zino Mini Pro"
            }
            "H817YP" -> {
                "Alretra Mini"
            }
            "H817CY" -> {
                "Zino Mini SE"
            }
            "H817DR" -> {
                "Zino Mini Pro R"
            }
            "H817C9" -> {
                "Zino Mini"
            }
            "H717CK" -> {
                "ACE SE"
            }
            "H717D" -> {
                "ACE PRO"
            }
            "H717LY" -> {
                "ACE SE R"
            }
            "H717DR" -> {
                "ACE PRO R"
            }
            "H717CP" -> {
                "ALRETRA ACE"
            }
            "H717LYC" -> {
                // The two families read from string resources follow the app's resources for the
                // current configuration. uppercase() makes the casing uniform whatever the
                // resource text uses.
                context.resources.getString(R.string.h717lyc_mode_name).uppercase()
            }
            "H717LYCH" -> {
                // H717LYCH, H717SW, H717T, H717T3 and the H717SW* variants all share this
                // resource, so they show the same name as H717LYC.
                context.resources.getString(R.string.h717lyc_mode_name).uppercase()
            }
            "H717E" -> {
                "ALRETRA ACE 2"
            }
            "H717G" -> {
                "ALRETRA ACE 2"
            }
            "H817CR" -> {
                "Zino Mini SE R"
            }
            "HY017" -> {
                "HY017"
            }
            "H717F" -> {
                // H717F and its variants (S, SY, SL, SH, F1, FH, FK, SLB) all read this second
                // resource.
                context.resources.getString(R.string.h717f_mode_name).uppercase()
            }
            "H717SW" -> {
                context.resources.getString(R.string.h717lyc_mode_name).uppercase()
            }
            "H717SY" -> {
                context.resources.getString(R.string.h717f_mode_name).uppercase()
            }
            "H717SL" -> {
                context.resources.getString(R.string.h717f_mode_name).uppercase()
            }
            "H717SH" -> {
                context.resources.getString(R.string.h717f_mode_name).uppercase()
            }
            "H717T3" -> {
                context.resources.getString(R.string.h717lyc_mode_name).uppercase()
            }
            "H717T" -> {
                context.resources.getString(R.string.h717lyc_mode_name).uppercase()
            }
            "H717SWF" -> {
                context.resources.getString(R.string.h717lyc_mode_name).uppercase()
            }
            "H717SWE" -> {
                context.resources.getString(R.string.h717lyc_mode_name).uppercase()
            }
            "H717SWD" -> {
                context.resources.getString(R.string.h717lyc_mode_name).uppercase()
            }
            "H717SWC" -> {
                context.resources.getString(R.string.h717lyc_mode_name).uppercase()
            }
            "H717SWB" -> {
                context.resources.getString(R.string.h717lyc_mode_name).uppercase()
            }
            "H717SWG" -> {
                context.resources.getString(R.string.h717lyc_mode_name).uppercase()
            }
            "H717SWH" -> {
                context.resources.getString(R.string.h717lyc_mode_name).uppercase()
            }
            "H717S" -> {
                context.resources.getString(R.string.h717f_mode_name).uppercase()
            }
            "H717EE" -> {
                "ALRETRA ACE 2."
            }
            "H717EF" -> {
                "Alretra Ace 2."
            }
            "H717EG" -> {
                "ALRETRA ACE. 2."
            }
            "H717EH" -> {
                "Alretra Ace. 2."
            }
            "H717F1" -> {
                context.resources.getString(R.string.h717f_mode_name).uppercase()
            }
            "H717ED" -> {
                "Alretra Ace 2"
            }
            "H717EC" -> {
                "AlretraAce2"
            }
            "H717DRB" -> {
                "ACEPROr"
            }
            "H717DRC" -> {
                "AceProR"
            }
            "H717DRD" -> {
                "Ace Pro R"
            }
            "H717LYG" -> {
                "ACE SE R"
            }
            "H717LYH" -> {
                "ACE SE R"
            }
            "H817DRB" -> {
                "ZinoMiniPror"
            }
            "H717EB" -> {
                "ALRETRA ACE 2"
            }
            "H717FH" -> {
                context.resources.getString(R.string.h717f_mode_name).uppercase()
            }
            "H717FK" -> {
                context.resources.getString(R.string.h717f_mode_name).uppercase()
            }
            "H717SLB" -> {
                context.resources.getString(R.string.h717f_mode_name).uppercase()
            }
            else -> {
                ""
            }
        }
        return airName
    }

    /****
     * 获取飞机产品集合
     */
    @JvmStatic
    fun optGetAirProductArray(
        isDebugDevic: Boolean,
        productName: Array<String>
    ): ArrayList<ProductBean> {
        // Builds 17 code/label pairs, taking the label at the same index of productName. The array
        // must have at least 17 entries or an ArrayIndexOutOfBoundsException is thrown; entries
        // past index 16 are ignored. Both branches add identical pairs in identical order, so
        // isDebugDevic does not change the result.
        val productBeanList = arrayListOf<ProductBean>()
        if(isDebugDevic) {
            // The index order is the contract: label i must describe the code added with index i.
            // For example, productName[9] labels H717CK and productName[16] labels H717F.
            productBeanList.add(ProductBean("H517A", productName[0]))
            productBeanList.add(ProductBean("H517P", productName[1]))
            productBeanList.add(ProductBean("H117M", productName[2]))
            productBeanList.add(ProductBean("H817D", productName[3]))//Zino Mini Pro
            productBeanList.add(ProductBean("H817CY", productName[4]))//ZINO mini SE
            productBeanList.add(ProductBean("H817C9", productName[5]))//ZINOMINI
            productBeanList.add(ProductBean("H817YP",productName[6]))
            productBeanList.add(ProductBean("H817DR",productName[7]))

            productBeanList.add(ProductBean("H817CR",productName[8]))

            productBeanList.add(ProductBean("H717CK", productName[9]))
            productBeanList.add(ProductBean("H717CP", productName[10]))
            productBeanList.add(ProductBean("H717D", productName[11]))//Ace Pro
            productBeanList.add(ProductBean("H717LY", productName[12]))//Ace Se R
            productBeanList.add(ProductBean("H717DR", productName[13]))//Ace Pro R

            productBeanList.add(ProductBean("H717LYC", productName[14]))
            productBeanList.add(ProductBean("H717E", productName[15]))
            // The list holds base codes only. Variant codes such as H717EC do not appear among the
            // products offered here.
            productBeanList.add(ProductBean("H717F", productName[16]))
        }else{
            // Any change to the order or count here must be matched in the other branch and in the
            // label arrays. Otherwise labels shift against their codes.
            productBeanList.add(ProductBean("H517A", productName[0]))
            productBeanList.add(ProductBean("H517P", productName[1]))
            productBeanList.add(ProductBean("H117M", productName[2]))
            productBeanList.add(ProductBean("H817D", productName[3]))//Zino Mini Pro
            productBeanList.add(ProductBean("H817CY", productName[4]))//ZINO mini SE
            productBeanList.add(ProductBean("H817C9", productName[5]))//ZINOMINI
            productBeanList.add(ProductBean("H817YP",productName[6]))
            productBeanList.add(ProductBean("H817DR",productName[7]))

            productBeanList.add(ProductBean("H817CR",productName[8]))

            productBeanList.add(ProductBean("H717CK", productName[9]))
            productBeanList.add(ProductBean("H717CP", productName[10]))
            productBeanList.add(ProductBean("H717D", productName[11]))//Ace Pro
            productBeanList.add(ProductBean("H717LY", productName[12]))//Ace Se R
            productBeanList.add(ProductBean("H717DR", productName[13]))//Ace Pro R

            productBeanList.add(ProductBean("H717LYC", productName[14]))
            productBeanList.add(ProductBean("H717E", productName[15]))
            productBeanList.add(ProductBean("H717F", productName[16]))
        }
        return productBeanList
    }

    /***
     * 显示型号
     */
    @JvmStatic
    fun optAirNameText(
        context: Context,
        mAlretraDrone: AlretraDrone?,
        airNameText: TextView
    ): Int {
        // Writes the upper-cased display name for airSelectMode into airNameText. It returns
        // View.INVISIBLE on every path. A null drone, an empty code, or a code it does not list,
        // such as H717G or H717SW, leaves the TextView's previous text in place.
        return if (mAlretraDrone == null) {
            View.INVISIBLE
        } else {
            val airName: String = mAlretraDrone.airBaseParameters.airSelectMode
            if (TextUtils.isEmpty(airName)) {
                return View.INVISIBLE
            }
            // This sets TextView text, so it must run on the thread that owns the view. Android
            // throws CalledFromWrongThreadException otherwise.
            when (airName) {
                "H517A" -> {
                    airNameText.text = "ZINO2".uppercase()
                }
                "H517P" -> {
                    airNameText.text = "ZINO2+".uppercase()
                }
                "H817D" -> {
                    airNameText.text = "ZinoMiniPro".uppercase()
                }
                "H817DR" -> {
                    airNameText.text = "ZinoMiniProR".uppercase()
                }
                "H817CY" -> {
                    airNameText.text = "ZinoMiniSE".uppercase()
                }
                "H817YP" -> {
                    airNameText.text = "AlretraMini".uppercase()
                }
                "H817C9" -> {
                    airNameText.text = "ZinoMini".uppercase()
                }
                "H717CK" -> {
                    airNameText.text = "ACESE".uppercase()
                }
                "H717D" -> {
                    airNameText.text = "ACEPRO".uppercase()
                }
                "H717LY" -> {
                    airNameText.text = "ACESER".uppercase()
                }
                "H717DR" -> {
                    airNameText.text = "ACEPROR".uppercase()
                }
                "H717CP" -> {
                    airNameText.text = "AlretraAce".uppercase()
                }
                "H817CR" -> {
                    airNameText.text = "ZinoMiniSER".uppercase()
                }
                "H117M" -> {
                    airNameText.text = "ZinoPro+".uppercase()
                }
                "H717LYC" -> {
                    // For H717LYC and H717F this reads string resources. optAirName uses fixed
                    // literals for the same two codes, so their outputs can differ.
                    airNameText.text = context.resources.getString(R.string.h717lyc_mode_name).uppercase()
                }
                "H717E" -> {
                    airNameText.text = "HUBSANACE2".uppercase()
                }

                "H717F" -> {
                    airNameText.text = context.resources.getString(R.string.h717f_mode_name).uppercase()
                }
            }
            // This constant is the value of the else branch. The empty-mode check above returns
            // the same constant directly.
            View.INVISIBLE
        }
    }

    /***
     * 根据sn前缀获取设备名字
     */
    fun obtainDevicName(context: Context, mode: String): String {
        // Maps a serial prefix straight to a display name, without going through a model code.
        // mode must equal the prefix itself, such as AC, not a whole serial, because matching is
        // by equality. Unknown prefixes give an empty string.
        return when (mode) {
            "AC" -> {
                "Zino 2"
            }
            "AD" -> {
                "Zino 2+"
            }
            "AE" -> {
                "Zino Pro+"
            }
            "AF" -> {
                "Zino Pro+"
            }
            "AL" -> {
                "Zino Mini Pro"
            }
            "BF" -> {
                "Zino Mini Pro R"
            }
            "AK" -> {
                "Zino Mini SE"
            }
            "BG" -> {
                "Zino Mini SE R"
            }
            "AU" -> {
                "Zino Mini"
            }
            "AY" -> {
                "Alretra Mini"
            }
            "AV" -> {
                "ALRETRA ACE"
            }
            "AP" -> {
                "ACE SE"
            }
            "BB" -> {
                "ACE SE R"
            }
            "BC" -> {
                "ACE PRO R"
            }
            "AQ" -> {
                "ACE PRO"
            }
            "BN" -> {
                "ACE SE R"
            }
            "BJ" -> {
                "ALRETRA ACE 2"
            }
            "BP" -> {
                "BLACKHAWKPRO"
            }
            "BK" -> {
                context.resources.getString(R.string.h717f_mode_name).uppercase()
            }
            "BQ" -> {
                "ALRETRA ACE 2"
            }
            "BH" -> {
                // BH and BX both read this resource, so every BX serial shows the same name here.
                // In optAirSnName, BXT and BXU serials get a different code from other BX serials.
                context.resources.getString(R.string.h717lyc_mode_name).uppercase()
            }
            "BX" -> {
                context.resources.getString(R.string.h717lyc_mode_name).uppercase()
            }
            else -> {
                ""
            }
        }
    }

}

/*
 * Turns the two-letter model code at the front of a drone serial number into a picture, a display
 * name and a yes-or-no answer on whether that model can refresh. obtainDevicImg picks a bundled
 * asset image through MLoadImg, using phone or `_pad` artwork depending on a boolean resource, and
 * falls back to a drawable for unknown codes. obtainDevicName returns a fixed name, or an
 * upper-cased string resource for two code groups, or an empty string. obtainDevicCareRefresh cuts
 * the code from a serial, runs it through obtainDevicName and judges the resulting name. Because
 * of this, its name lists must stay in step with what obtainDevicName returns.
 */
package com.alretra.drone.equipmentManage.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.alretra.drone.R
import com.alretra.drone.utils.AssetsPicName
import com.alretra.drone.utils.MLoadImg
import java.util.Locale

object DevicInfoUtil {



    /**
     * 设备SN码所对应的图标
     */
    fun obtainDevicImg(context: Context, mode: String): Bitmap {
        // R.bool.portrait_only is resolved for the current configuration. True selects the phone
        // artwork and false selects the `_pad` variant of each image. Both when blocks list the
        // same codes with the same groupings, so a new model code has to be added to both.
        if (context.resources.getBoolean(R.bool.portrait_only)) {
            // mode is matched exactly and case-sensitively. A full serial such as "AD12345", or
            // lower-case "ad", matches no branch and gets the fallback image.
            when (mode) {
                "AD" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_517p.imgName)
                }
                "AC" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_517a.imgName)
                }
                "AE", "AF" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_117m.imgName)
                }
                "AP" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_717ck.imgName)
                }
                "AQ" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_717d.imgName)
                }
                "BC" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_717dr.imgName)
                }
                "BJ" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_717e.imgName)
                }
                "AL" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_817c.imgName)
                }
                "BB" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_717ly.imgName)
                }
                "BK",
                "BR",
                "BP" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_717f.imgName)
                }
                "BN" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_717ly.imgName)
                }
                "BH",
                "BX" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_717lyc.imgName)
                }
                "AV" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_717cp.imgName)
                }
                "AY" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_817yp.imgName)
                }

                "AU" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.img_select_air_h817c9.imgName)
                }

                "AK" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_817d.imgName)
                }
                "BF" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.img_select_air_817dr.imgName)
                }
                "BG" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_817cr.imgName)
                }
                else -> {
                    // Any unlisted code, including an empty string, gets the generic photo
                    // background decoded from app resources rather than from assets.
                    return BitmapFactory.decodeResource(context.resources, R.drawable.alretra_photo_bg)
                }
            }
        } else {
            // The tablet branch mirrors the phone branch entry for entry, with each asset swapped
            // for its `_pad` counterpart.
            when (mode) {
                "AD" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_517p_pad.imgName)
                }
                "AC" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_517a_pad.imgName)
                }
                "AE", "AF" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_117m_pad.imgName)
                }
                "AP" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_717ck_pad.imgName)
                }
                "AQ" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_717d_pad.imgName)
                }
                "BC" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_717dr_pad.imgName)
                }
                "BJ" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_717e_pad.imgName)
                }
                "AL" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_817c_pad.imgName)
                }
                "BB" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_717ly_pad.imgName)
                }
                "BK",
                "BR",
                "BP" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_717f_pad.imgName)
                }
                "BN" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_717ly_pad.imgName)
                }
                "BH",
                "BX" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_717lyc_pad.imgName)
                }
                "AV" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_717cp_pad.imgName)
                }
                "AY" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_817yp_pad.imgName)
                }

                "AU" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.img_select_air_h817c9_pad.imgName)
                }

                "AK" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_817d_pad.imgName)
                }
                "BF" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.img_select_air_817dr_pad.imgName)
                }
                "BG" -> {
                    return MLoadImg.getImgAssets(context,
                        AssetsPicName.select_air_817cr_pad.imgName)
                }
                else -> {
                    return BitmapFactory.decodeResource(context.resources, R.drawable.alretra_photo_bg)
                }
            }
        }
    }

    /**
     * 设备SN码所对应的设备名称
     */
    fun obtainDevicName(context: Context, mode: String): String {

        // Most names are fixed literals and do not depend on locale. obtainDevicCareRefresh
        // compares against these exact strings, so changing a literal here changes its refresh
        // result.
        when (mode) {
            "AD" -> {  //ZINO 2+
                return "Zino 2+"
            }
            "AC" -> {  //ZINO 2
                return "Zino 2"
            }
            "AE", "AF" -> {  //ZINO Pro+
                return "Zino Pro+"
            }
            "AQ" -> {  //ACE PRO
                return "ACE PRO"
            }
            "AP" -> { //ACE SE
                return "ACE SE"
            }
            "BC" -> { //ACE PRO R
                return "ACE PRO R"
            }
            "BJ" -> { //ALRETRA ACE 2
                return "ALRETRA ACE 2"
            }
            "BK",
            "BR",
            "BP" -> {
                // This name comes from a string resource, so it can be translated. Upper-casing
                // with Locale.ROOT keeps the result the same whatever the device language's case
                // rules are. obtainDevicCareRefresh repeats the same transform to compare against
                // it.
                return context.resources.getString(R.string.h717f_mode_name).uppercase(Locale.ROOT)
            }
            "BH",
            "BX" -> {
                return context.resources.getString(R.string.h717lyc_mode_name)
                    .uppercase(Locale.ROOT)
            }
            "BB", "BN" -> { //ACE SE R
                return "ACE SE R"
            }
            "AV" -> { //ALRETRA ACE
                return "ALRETRA ACE"
            }
            "AY" -> {  //Alretra Mini
                return "Alretra Mini"
            }
            "AL" -> {  //ZINO Mini Pro--AL
                return "Zino Mini Pro"
            }
            "AK" -> {  //ZINO Mini SE
                return "Zino Mini SE"
            }
            "AU" -> {  //ZINO Mini
                return "Zino Mini"
            }
            "BF" -> {  //ZINO Mini Pro R
                return "Zino Mini Pro R"
            }
            "BG" -> {  //ZINO Mini SE R
                return "Zino Mini SE R"
            }
            else -> {
                // An unknown code yields an empty name. obtainDevicCareRefresh matches nothing for
                // it and returns false.
                return ""
            }
        }
    }


    /**
     * SN码前两位对应的机型是否支持刷新
     */
    fun obtainDevicCareRefresh(context: Context, sn: String): Boolean {
        // Serials that are empty or shorter than two characters skip all matching and return
        // false.
        if (!TextUtils.isEmpty(sn)) {
            if (sn.length >= 2) {
                // Only the model prefix is kept. For example, "AC12345" becomes "AC", which
                // obtainDevicName turns into "Zino 2", which returns false below.
                val snRefresh = sn.substring(0, 2)
                val devicName = obtainDevicName(context, snRefresh)
                // The decision is made on the display name, not the code. Names in the first group
                // return false and names in the second group return true. Any other name,
                // including the resource-based ones and the empty string, falls through to the
                // check below.
                when (devicName) {
                    "Zino 2", "Zino 2+", "Zino Pro+" -> {
                        return false
                    }
                    "Zino Mini Pro R", "ALRETRA ACE 2.", "Zino Mini SE", "Alretra Ace 2",
                    "AlretraAce2", "ACE SE R", "ZinoMiniPror", "Alretra Mini", "BLACKHAWK 2",
                    "ACE PRO", "ACEPROr", "Ace Pro R", "BLACKHAWK", "AceProR",
                    "Zino Mini Pro", "Zino Mini", "Alretra Ace 2.", "ALRETRA ACE",
                    "ACE PRO R", "ALRETRA ACE 2", "ACE SE" -> {
                        return true
                    }
                }
                // The two resource-based names are only known at run time, so they cannot be when
                // constants. They are rebuilt here with the same uppercase(Locale.ROOT) call used
                // in obtainDevicName. For example, "BX" maps to the upper-cased h717lyc name and
                // returns true, and "BG" gives "Zino Mini SE R", which is also true.
                if (devicName ==
                    context.resources.getString(R.string.h717lyc_mode_name).uppercase(Locale.ROOT) ||
                    devicName ==
                    context.resources.getString(R.string.h717f_mode_name).uppercase(Locale.ROOT) ||
                    devicName == "Zino Mini SE R" ||
                    devicName == "ALRETRA ACE 2"
                ) {
                    return true
                }
            }
        }
        // This is reached for empty or one-character serials, unknown prefixes, and any name
        // matched by neither the when nor the comparison above.
        return false
    }
}

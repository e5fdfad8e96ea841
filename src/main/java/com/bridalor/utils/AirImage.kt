/*
 * Picks the aircraft picture, animation or icon the app shows for a drone. It then either writes
 * it straight into an ImageView or returns it to the caller. Each method reads one key, matches it
 * exactly against a fixed table of AssetsPicName entries or R.raw ids, and ends there. The key is
 * the activation SN prefix, the reported model name, the selected mode string from
 * drone.airBaseParameters, or a string passed in. Static pictures are decoded through MLoadImg
 * from app assets, and animations are handed to Glide. The methods share no state and need no call
 * order; view-writing methods that take a drone return early on a null drone or empty key and
 * leave the view as it was.
 */
package com.bridalor.utils

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.alretra.drone.R
import com.alretra.drone.utils.AssetsPicName
import com.alretra.drone.utils.MLoadImg
import com.bridalor.drone.AlretraDrone

//飞机相关的图片
object AirImage {


    @JvmStatic//修改飞机主题图
    fun optAirSNSetMainImage(context: Context, drone: AlretraDrone?, airImage: ImageView) {
        // A missing drone returns at once and the ImageView keeps whatever it showed before; the
        // same holds when no prefix below matches.
        if (drone == null) return
        // The variable is declared as a non-null String, so the emptiness check that follows only
        // has the empty string left to reject.
        val activationSN: String = drone.airBaseParameters.getActivationSN()//激活码
        if (TextUtils.isEmpty(activationSN)) return
        if (activationSN.length == 0) return
        // startsWith is case-sensitive and every prefix in the chain is two letters long and
        // distinct. At most one branch can match, so reordering the chain changes nothing, and a
        // lowercase SN matches none of them. For example, an SN beginning with AY reaches only the
        // AY branch and shows ic_817yp_main.
        if (activationSN.startsWith("AD")) {
            // Each branch decodes the asset by name through MLoadImg and writes it into the view
            // synchronously, so this must run on the main thread like any other ImageView update.
            airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.h517p.imgName))
        } else if (activationSN.startsWith("AE")) {
            // AE and AF both end on the h117m asset; giving an existing picture to a new prefix
            // means adding another branch like these, not widening an existing test.
            airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.h117m.imgName))
        } else if (activationSN.startsWith("AF")) {
            //AF 开头的SN 是 H117M机型
            airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.h117m.imgName))
        } else if (activationSN.startsWith("AP")) {
            // The name-based table in optAirNameSetMainImage draws on the same main-image assets.
            // The two tables are independent lookups and must be kept consistent by hand.
            airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717ck_main.imgName))
        } else if (activationSN.startsWith("AL")) {
            // AL gives h817c and AK gives h817d, the same phone assets that sit at positions 3 and
            // 4 of the list built by optAirNameGetNewMainImage.
            airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.h817c.imgName))
        } else if (activationSN.startsWith("AK")) {
            airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.h817d.imgName))
        } else if (activationSN.startsWith("BG")) {
            // BG is the only prefix that selects ic_817cr_main.
            airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_817cr_main.imgName))
        } else if (activationSN.startsWith("AY")) {
            airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_817yp_main.imgName))
        } else if (activationSN.startsWith("AU")) {
            // AU and BF share img_main_air_817dr; the call is only wrapped over several lines and
            // behaves like the one-line branches.
            airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.img_main_air_817dr.imgName
                )
            )
        } else if (activationSN.startsWith("BB")) {
            // BB is the only prefix that selects ic_717ly_main; the name table reaches the same
            // asset through its own entries.
            airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717ly_main.imgName))
        } else if (activationSN.startsWith("BH")) {
            // BH and BX both resolve to ic_717lyc_main.
            airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717lyc_main.imgName))
        } else if (activationSN.startsWith("BX")) {
            airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717lyc_main.imgName))
        } else if (activationSN.startsWith("BF")) {
            airImage.setImageBitmap(
                MLoadImg.getImgAssets(
                    context,
                    AssetsPicName.img_main_air_817dr.imgName
                )
            )
        } else if (activationSN.startsWith("AQ")) {
            // AQ selects ic_717d_main, which the name table also gives to one model name.
            airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717d_main.imgName))
        } else if (activationSN.startsWith("BC")) {
            airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717dr_main.imgName))
        } else if (activationSN.startsWith("BJ")) {
            airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717e_main.imgName))
        } else if (activationSN.startsWith("AV")) {
            airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717cp_main.imgName))
        } else if (activationSN.startsWith("BK")) {
            // BK, BR and BP all resolve to ic_717f_main, more prefixes than point at any other
            // image in this chain.
            airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_main.imgName))
        } else if (activationSN.startsWith("BR")) {
            airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_main.imgName))
        } else if (activationSN.startsWith("BP")) {
            // An SN whose prefix is in none of the branches, for example one starting with C,
            // drops off the end of the chain and nothing is drawn.
            airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_main.imgName))
        }

        /*
        If the start letters of SN are "AD", it is H517P Plane
if the start letters of SN are "AE", it is H117M Plane
if the start letters of SN are "AF", it is H117M Plane
if the start letters of SN are "AP", it is H717CK Plane
if the start letters of SN are "AL", it is H817C Plane
if the start letters of SN are "AK", it is H817D Plane
if the start letters of SN are "BG", it is H817CR Plane
if the start letters of SN are "AY", it is H817YP Plane
if the start letters of SN are "AU", it is H817DR Plane
if the start letters of SN are "BB", it is H717LY Plane
if the start letters of SN are "BH", it is H717LYC Plane
if the start letters of SN are "BX", it is H717LYC Plane
if the start letters of SN are "BF", it is H817DR Plane
if the start letters of SN are "AQ", it is H717D Plane
if the start letters of SN are "BC", it is H717DR Plane
if the start letters of SN are "BJ", it is H717E Plane
if the start letters of SN are "AV", it is H717CP Plane
if the start letters of SN are "BK", it is H717F Plane
if the start letters of SN are "BR", it is H717F Plane
if the start letters of SN are "BP", it is H717F Plane
        * */
    }

    /**
     * Same job as optAirSNSetMainImage, but keyed on the reported model name, which is matched as
     * a whole string. Spellings that differ only in letter case, spaces, hyphens or a trailing dot
     * are separate entries, so a new variant reported by a drone needs its own line.
     */
    @JvmStatic//修改飞机机型名字项
    fun optAirNameSetMainImage(context: Context, drone: AlretraDrone?, airImage: ImageView) {
        if (drone == null) return
        val modelName: String = drone.airBaseParameters.getModelName()//机型名字
        // An empty name ends the call here; the when below has no entry for it either, so the
        // result would be the same, only without the lookup.
        if (TextUtils.isEmpty(modelName)) return
        // when on a String compares with equals, so the match is exact, including case and
        // whitespace. The else branch is empty, so an unknown name leaves the view unchanged
        // rather than falling back to a default. img_main_air_h817c9 is reachable only through
        // this table, since no SN prefix in optAirSNSetMainImage selects it.
        when (modelName) {
            "BLACK-HAWK 2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717lyc_main.imgName))
            "ZinoMiniProRB" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.img_main_air_817dr.imgName))
            "ALRETRA ACE 2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717e_main.imgName))
            "ALRETRA ACE-2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717e_main.imgName))
            "HUBSANACE-2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717e_main.imgName))
            "BlacK Hawk-2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717lyc_main.imgName))
            "ZINO2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.h517p.imgName))
            "AlretraMini" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_817yp_main.imgName))
            "BlacKHawk-2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717lyc_main.imgName))
            "ACE SE R" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717ly_main.imgName))
            "ACEPRORB" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717dr_main.imgName))
            "ACEPRORC" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717dr_main.imgName))
            "ACEPRORD" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717dr_main.imgName))
            "BLACK-HAWK" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_main.imgName))
            "ZinoMiniProR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.img_main_air_817dr.imgName))
            "BLACKHAWK2" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717lyc_main.imgName))
            "BLACKHAWKL" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_main.imgName))
            "BLACKHAWK-2" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717lyc_main.imgName))
            "BLACKHAWK 2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717lyc_main.imgName))
            "BLACKHAWK-2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717lyc_main.imgName))
            "BLACKHAWKPRO" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_main.imgName))
            "BlacKHawk-2" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717lyc_main.imgName))
            "ZinoMiniSE" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.h817d.imgName))
            "HUBSANACE2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717e_main.imgName))
            "HUBSANACE2C" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717e_main.imgName))
            "HUBSANACE2D" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717e_main.imgName))
            "ACEPROR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717dr_main.imgName))
            "ZinoMiniPro" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.h817c.imgName))
            "ZinoMiniSER" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_817cr_main.imgName))
            "BLACKHAWK" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_main.imgName))
            "ZinoMini" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.img_main_air_h817c9.imgName))
            "ZinoPro+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.h117m.imgName))
            "ACESE" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717ck_main.imgName))
            "Black Hawk" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_main.imgName))
            "BLACKHAWK PRO." -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_main.imgName))
            "AceSe R" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717ly_main.imgName))
            "Black Hawk2" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717lyc_main.imgName))
            "BLACKHAWK PRO" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_main.imgName))
            "AlretraAce" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717cp_main.imgName))
            "Black Hawk L" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_main.imgName))
            "BackHawk 2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717lyc_main.imgName))
            "BLACK HAWK-2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717lyc_main.imgName))
            "HUBSANACE2" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717e_main.imgName))
            "ALRETRA ACE 2" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717e_main.imgName))
            "Black-Hawk 2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717lyc_main.imgName))
            "HUBSANACE2PRO" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717e_main.imgName))
            "ACEPRO" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717d_main.imgName))
            "ACESER" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717ly_main.imgName))
            "BLACK HAWK." -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_main.imgName))
            else -> {}
        }
    }

    /**
     * Keys on the selected mode string rather than the SN or model name. Unlike the name-based
     * methods, every non-empty mode ends with some image, because the else branch always sets one
     * of two fallbacks.
     */
    @JvmStatic//电池安装指示图
    fun optBatteryInstallationImage(
        context: Context,
        drone: AlretraDrone?,
        airImage: ImageView
    ) {
        if (drone == null) return
        // The mode is a short code such as H717D and is matched exactly against the cases below.
        val airSelectMode: String = drone.airBaseParameters.getAirSelectMode()//已选择机型
        if (TextUtils.isEmpty(airSelectMode)) return
        // Mode codes and asset names do not line up one-to-one. H817D shows instruction_h817c and
        // H817CY shows instruction_h817d. This is the same pairing the select-image and
        // record-icon tables use: select_air_817c and select_air_817d, product_817c_min and
        // product_817d_min.
        when (airSelectMode) {
            "H717D" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_717d_battery_installation.imgName))
            "H717E" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_717e_battery_installation.imgName))
            "H717F" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_717f_battery_installation.imgName))
            "H817D" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.instruction_h817c.imgName))

            "H717LYC" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(context, AssetsPicName.image_717lyc_battery_installation.imgName)
            )

            "H717CK" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(context, AssetsPicName.image_717ck_battery_installation.imgName)
            )

            "H717CP" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(context, AssetsPicName.image_717cp_battery_installation.imgName)
            )

            "H717DR" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(context, AssetsPicName.image_717dr_battery_installation.imgName)
            )

            "H717LY" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(context, AssetsPicName.image_717ly_battery_installation.imgName)
            )

            "H817C9" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(context, AssetsPicName.connect_817c9_battery.imgName)
            )

            "H817CR" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(context, AssetsPicName.image_817cr_battery_installation.imgName)
            )

            "H817CY" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.instruction_h817d.imgName))

            "H817DR" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(context, AssetsPicName.connect_817dr_battery.imgName)
            )

            "H817YP" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(context, AssetsPicName.image_817yp_battery_installation.imgName)
            )

            else -> if (AirType.isDetect517PlaneType(airSelectMode)) {
                // Every mode without its own case lands in this else, and
                // AirType.isDetect517PlaneType chooses between the two fallbacks. H117M has no
                // case in this table, so it is also decided by that check.
                airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.instruction_h517a.imgName))
            } else {
                // Any mode the 517 check rejects, including codes this table has never seen, gets
                // instruction_h117m. A new model therefore shows this picture until it is given
                // its own case.
                airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.instruction_h117m.imgName))
            }
        }
    }

    /**
     * Returns the whole list of home-screen main images instead of writing a view. The caller
     * picks an entry by index, so positions matter. There are 17 entries: index 0 is the h517a
     * image, index 5 the h817c9 one and index 16 the 717f one. portraitOnly false selects the _pad
     * assets and true selects the phone assets.
     */
    @JvmStatic//新的主页飞机主图
    fun optAirNameGetNewMainImage(context: Context, portraitOnly: Boolean, isTestMode: Boolean): Array<Bitmap> {
        // The pad branch always returns from inside this block, so the code after it only runs
        // when portraitOnly is true.
        if (!portraitOnly) { //pad端主图
            if (isTestMode) {
                // Each trailing comment in this list labels the entry on the following line, not
                // the one it sits on; the first label sits on the arrayOf line itself.
                return arrayOf( // 0  H517A 图标
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.h517a_pad.imgName),  // 1  H517P 图标
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.h517p_pad.imgName),  // 2  H117M 图标
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.h117m_pad.imgName),  // 3  H817C 图标
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.h817c_pad.imgName),  // 4  H817D 图标
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.h817d_pad.imgName),  // 5  H817C9 图标
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.img_main_air_h817c9_pad.imgName),  // 6  H817YP 图标
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_817yp_main_pad.imgName),  // 7  H817DR 图标
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.img_main_air_817dr_pad.imgName),  // 8  H817CR 图标
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_817cr_main_pad.imgName),  // 9  H717CK 图标
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717ck_main_pad.imgName),  // 10 H717CP 图标
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717cp_main_pad.imgName),  // 11 H717D 图标
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717d_main_pad.imgName),  // 12 H717LY 图标
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717ly_main_pad.imgName),  // 13 H717DR 图标
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717dr_main_pad.imgName),  // 14 H717LYC 图标
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717lyc_main_pad.imgName),  // 15 H717E 图标
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717e_main_pad.imgName),  // 16 H717F 图标
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717f_main_pad.imgName))
            } else {
                // Keep this list in the same order as the phone lists below. Each position must
                // name the same aircraft in every list; only the asset switches between the _pad
                // and plain variant. For example, position 5 is img_main_air_h817c9_pad here and
                // img_main_air_h817c9 in the phone lists.
                return arrayOf(
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.h517a_pad.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.h517p_pad.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.h117m_pad.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.h817c_pad.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.h817d_pad.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.img_main_air_h817c9_pad.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_817yp_main_pad.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.img_main_air_817dr_pad.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_817cr_main_pad.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717ck_main_pad.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717cp_main_pad.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717d_main_pad.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717ly_main_pad.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717dr_main_pad.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717lyc_main_pad.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717e_main_pad.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717f_main_pad.imgName))
            }
        } //phone端主图
        // Phone path, reached only when portraitOnly is true.
        if (isTestMode) {
            // All 17 arguments are evaluated before arrayOf returns, so every call decodes the
            // whole set through getSampleImgAssets, even when the caller needs only one image.
            return arrayOf(
                MLoadImg.getSampleImgAssets(context, AssetsPicName.h517a.imgName),
                MLoadImg.getSampleImgAssets(context, AssetsPicName.h517p.imgName),
                MLoadImg.getSampleImgAssets(context, AssetsPicName.h117m.imgName),
                MLoadImg.getSampleImgAssets(context, AssetsPicName.h817c.imgName),
                MLoadImg.getSampleImgAssets(context, AssetsPicName.h817d.imgName),
                MLoadImg.getSampleImgAssets(context, AssetsPicName.img_main_air_h817c9.imgName),
                MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_817yp_main.imgName),
                MLoadImg.getSampleImgAssets(context, AssetsPicName.img_main_air_817dr.imgName),
                MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_817cr_main.imgName),
                MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717ck_main.imgName),
                MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717cp_main.imgName),
                MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717d_main.imgName),
                MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717ly_main.imgName),
                MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717dr_main.imgName),
                MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717lyc_main.imgName),
                MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717e_main.imgName),
                MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717f_main.imgName))
        }
        // Adding an aircraft means changing all four lists at the same position. A caller that
        // indexes past the last entry, 16 today, gets an ArrayIndexOutOfBoundsException.
        return arrayOf(
                // 0  H517A 图标
                MLoadImg.getSampleImgAssets(context, AssetsPicName.h517a.imgName),  // 1  H517P 图标
                MLoadImg.getSampleImgAssets(context, AssetsPicName.h517p.imgName),  // 2  H117M 图标
                MLoadImg.getSampleImgAssets(context, AssetsPicName.h117m.imgName),  // 3  H817C 图标
                MLoadImg.getSampleImgAssets(context, AssetsPicName.h817c.imgName),  // 4  H817D 图标
                MLoadImg.getSampleImgAssets(context, AssetsPicName.h817d.imgName),  // 5  H817C9 图标
                MLoadImg.getSampleImgAssets(context, AssetsPicName.img_main_air_h817c9.imgName),  // 6  H817YP 图标
                MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_817yp_main.imgName),  // 7  H817DR 图标
                MLoadImg.getSampleImgAssets(context, AssetsPicName.img_main_air_817dr.imgName),  // 8  H817CR 图标
                MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_817cr_main.imgName),  // 9  H717CK 图标
                MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717ck_main.imgName),  // 10 H717CP 图标
                MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717cp_main.imgName),  // 11 H717D 图标
                MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717d_main.imgName),  // 12 H717LY 图标
                MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717ly_main.imgName),  // 13 H717DR 图标
                MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717dr_main.imgName),  // 14 H717LYC 图标
                MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717lyc_main.imgName),  // 15 H717E 图标
                MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717e_main.imgName),  // 16 H717F 图标
                MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717f_main.imgName)
        )
    }

    /**
     * Picture for the firmware update page, keyed on the model name like optAirNameSetMainImage
     * but drawing from the *_update and firmware* assets. The two tables are not identical: the
     * names that map to h517p and h117m in the main-image table have no entry here, so for them
     * this call leaves the view unchanged.
     */
    @JvmStatic//固件升级页的飞机图
    fun optAirNameSetAirUpdate(context: Context, drone: AlretraDrone?, airImage: ImageView) {
        if (drone == null) return
        val modelName: String = drone.airBaseParameters.getModelName()//机型名字
        // An empty name returns before the lookup, and the view keeps its current image.
        if (TextUtils.isEmpty(modelName)) return
        // Names that all share ic_717lyc_main in the main-image table are split here: the two
        // spelled without a hyphen or plus, with or without a space, go to ic_717lyc_update and
        // the rest go to ic_717sw_update. This table is not a simple rename of the other one, so
        // the two must be edited separately.
        when (modelName) {
            "BLACK-HAWK 2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717sw_update.imgName))
            "ZinoMiniProRB" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.update_817dr.imgName))
            "ALRETRA ACE 2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717e_update.imgName))
            "ALRETRA ACE-2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717e_update.imgName))
            "HUBSANACE-2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717e_update.imgName))
            "BlacK Hawk-2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717sw_update.imgName))
            "AlretraMini" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_817yp_update.imgName))
            "BlacKHawk-2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717sw_update.imgName))
            "ACE SE R" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717ly_update.imgName))
            "ACEPRORB" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717dr_update.imgName))
            "ACEPRORC" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717dr_update.imgName))
            "ACEPRORD" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717dr_update.imgName))
            "BLACK-HAWK" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_update.imgName))
            "ZinoMiniProR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.update_817dr.imgName))
            "BLACKHAWK2" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717lyc_update.imgName))
            "BLACKHAWKL" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_update.imgName))
            "BLACKHAWK-2" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717sw_update.imgName))
            "BLACKHAWK 2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717sw_update.imgName))
            "BLACKHAWK-2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717sw_update.imgName))
            "BLACKHAWKPRO" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_update.imgName))
            "BlacKHawk-2" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717sw_update.imgName))
            "ZinoMiniSE" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.firmware817c.imgName))
            "HUBSANACE2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717e_update.imgName))
            "HUBSANACE2C" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717e_update.imgName))
            "HUBSANACE2D" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717e_update.imgName))
            "ACEPROR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717dr_update.imgName))
            "ZinoMiniPro" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.firmware817d.imgName))
            "ZinoMiniSER" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_817cr_update.imgName))
            "BLACKHAWK" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_update.imgName))
            "ZinoMini" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.update_h817c9.imgName))
            "ACESE" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717ck_update.imgName))
            "Black Hawk" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_update.imgName))
            "BLACKHAWK PRO." -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_update.imgName))
            "AceSe R" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717ly_update.imgName))
            "Black Hawk2" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717lyc_update.imgName))
            "BLACKHAWK PRO" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_update.imgName))
            "AlretraAce" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717cp_update.imgName))
            "Black Hawk L" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_update.imgName))
            "BackHawk 2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717sw_update.imgName))
            "BLACK HAWK-2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717sw_update.imgName))
            "HUBSANACE2" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717e_update.imgName))
            "ALRETRA ACE 2" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717e_update.imgName))
            "Black-Hawk 2+" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717sw_update.imgName))
            "HUBSANACE2PRO" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717e_update.imgName))
            "ACEPRO" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717d_update.imgName))
            "ACESER" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717ly_update.imgName))
            "BLACK HAWK." -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_update.imgName))
            else -> {}
        }
    }

    /**
     * First of six gimbal calibration step pictures. optYuntaiCalibrationImage01 through 06 share
     * the same 15 mode cases and differ only in the _0N suffix of each asset. A new mode must be
     * added to all six to appear in every step.
     */
    @JvmStatic//新增云台调校图01
    fun optYuntaiCalibrationImage01(
        context: Context,
        drone: AlretraDrone?,
        airImage: ImageView
    ) {
        if (drone == null) return
        val airSelectMode: String = drone.airBaseParameters.getAirSelectMode()//已选择机型
        if (TextUtils.isEmpty(airSelectMode)) return
        // Modes without a case, such as H517A, H517P or any unknown code, take the else branch and
        // get image_517p_01, so a non-empty mode always sets a picture here. H817D uses
        // image_817c_01 and H817CY uses image_817c_c_01.
        when (airSelectMode) {
            "H117M" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_117m_01.imgName))
            "H717D" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717d_01.imgName))
            "H717E" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717e_01.imgName))
            "H717F" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_H717F_01.imgName))
            "H817D" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_817c_01.imgName))
            "H717LYC" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_717lyc_01.imgName))
            "H717CK" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717ck_01.imgName))
            "H717CP" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717cp_01.imgName))
            "H717DR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717dr_01.imgName))
            "H717LY" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717ly_01.imgName))
            "H817C9" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h817c9_01.imgName))
            "H817CR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h817cr_01.imgName))
            "H817CY" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_817c_c_01.imgName))
            "H817DR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_817dr_01.imgName))
            "H817YP" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h817yp_01.imgName))
            else -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_517p_01.imgName))
        }
    }

    /**
     * Step 2 of the calibration sequence: same cases as step 1, _02 assets, and the same
     * image_517p fallback.
     */
    @JvmStatic//新增云台调校图02
    fun optYuntaiCalibrationImage02(
        context: Context,
        drone: AlretraDrone?,
        airImage: ImageView
    ) {
        if (drone == null) return
        val airSelectMode: String = drone.airBaseParameters.getAirSelectMode()//已选择机型
        if (TextUtils.isEmpty(airSelectMode)) return
        // The H717F case uses asset names with an uppercase H717F, such as image_H717F_02, unlike
        // the lowercase names beside it. Renaming assets has to account for both spellings.
        when (airSelectMode) {
            "H117M" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_117m_02.imgName))
            "H717D" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717d_02.imgName))
            "H717E" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717e_02.imgName))
            "H717F" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_H717F_02.imgName))
            "H817D" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_817c_02.imgName))
            "H717LYC" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_717lyc_02.imgName))
            "H717CK" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717ck_02.imgName))
            "H717CP" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717cp_02.imgName))
            "H717DR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717dr_02.imgName))
            "H717LY" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717ly_02.imgName))
            "H817C9" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h817c9_02.imgName))
            "H817CR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h817cr_02.imgName))
            "H817CY" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_817c_c_02.imgName))
            "H817DR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_817dr_02.imgName))
            "H817YP" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h817yp_02.imgName))
            else -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_517p_02.imgName))
        }
    }

    /**
     * Step 3: same cases and fallback as the other steps, with _03 assets.
     */
    @JvmStatic//新增云台调校图03
    fun optYuntaiCalibrationImage03(
        context: Context,
        drone: AlretraDrone?,
        airImage: ImageView
    ) {
        if (drone == null) return
        val airSelectMode: String = drone.airBaseParameters.getAirSelectMode()//已选择机型
        if (TextUtils.isEmpty(airSelectMode)) return
        // In every calibration step H117M has its own image_117m_0N picture, although the battery
        // table has no H117M case and sends it through the 517 check instead.
        when (airSelectMode) {
            "H117M" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_117m_03.imgName))
            "H717D" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717d_03.imgName))
            "H717E" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717e_03.imgName))
            "H717F" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_H717F_03.imgName))
            "H817D" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_817c_03.imgName))
            "H717LYC" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_717lyc_03.imgName))
            "H717CK" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717ck_03.imgName))
            "H717CP" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717cp_03.imgName))
            "H717DR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717dr_03.imgName))
            "H717LY" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717ly_03.imgName))
            "H817C9" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h817c9_03.imgName))
            "H817CR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h817cr_03.imgName))
            "H817CY" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_817c_c_03.imgName))
            "H817DR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_817dr_03.imgName))
            "H817YP" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h817yp_03.imgName))
            else -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_517p_03.imgName))
        }
    }

    /**
     * Step 4: same cases and fallback, with _04 assets. The view is the only output, so a caller
     * that needs the bitmap itself must load it through MLoadImg.
     */
    @JvmStatic//新增云台调校图04
    fun optYuntaiCalibrationImage04(
        context: Context,
        drone: AlretraDrone?,
        airImage: ImageView
    ) {
        if (drone == null) return
        val airSelectMode: String = drone.airBaseParameters.getAirSelectMode()//已选择机型
        if (TextUtils.isEmpty(airSelectMode)) return
        // An empty mode returns before this when, so the image_517p fallback is only reached for a
        // non-empty code.
        when (airSelectMode) {
            "H117M" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_117m_04.imgName))
            "H717D" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717d_04.imgName))
            "H717E" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717e_04.imgName))
            "H717F" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_H717F_04.imgName))
            "H817D" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_817c_04.imgName))
            "H717LYC" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_717lyc_04.imgName))
            "H717CK" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717ck_04.imgName))
            "H717CP" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717cp_04.imgName))
            "H717DR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717dr_04.imgName))
            "H717LY" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717ly_04.imgName))
            "H817C9" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h817c9_04.imgName))
            "H817CR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h817cr_04.imgName))
            "H817CY" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_817c_c_04.imgName))
            "H817DR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_817dr_04.imgName))
            "H817YP" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h817yp_04.imgName))
            else -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_517p_04.imgName))
        }
    }

    /**
     * Step 5: same cases and fallback, with _05 assets.
     */
    @JvmStatic//新增云台调校图05
    fun optYuntaiCalibrationImage05(
        context: Context,
        drone: AlretraDrone?,
        airImage: ImageView
    ) {
        if (drone == null) return
        val airSelectMode: String = drone.airBaseParameters.getAirSelectMode()//已选择机型
        if (TextUtils.isEmpty(airSelectMode)) return
        // The fallback makes the 517 pictures the default for every unlisted code; for example, an
        // unrecognised mode shows image_517p_05 in this step.
        when (airSelectMode) {
            "H117M" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_117m_05.imgName))
            "H717D" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717d_05.imgName))
            "H717E" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717e_05.imgName))
            "H717F" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_H717F_05.imgName))
            "H817D" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_817c_05.imgName))
            "H717LYC" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_717lyc_05.imgName))
            "H717CK" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717ck_05.imgName))
            "H717CP" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717cp_05.imgName))
            "H717DR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717dr_05.imgName))
            "H717LY" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717ly_05.imgName))
            "H817C9" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h817c9_05.imgName))
            "H817CR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h817cr_05.imgName))
            "H817CY" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_817c_c_05.imgName))
            "H817DR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_817dr_05.imgName))
            "H817YP" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h817yp_05.imgName))
            else -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_517p_05.imgName))
        }
    }

    /**
     * Step 6, the last of the sequence: same cases and fallback, with _06 assets.
     */
    @JvmStatic//新增云台调校图06
    fun optYuntaiCalibrationImage06(
        context: Context,
        drone: AlretraDrone?,
        airImage: ImageView
    ) {
        if (drone == null) return
        val airSelectMode: String = drone.airBaseParameters.getAirSelectMode()//已选择机型
        if (TextUtils.isEmpty(airSelectMode)) return
        // The asset suffix is the only difference between the six methods, so a seventh step would
        // need a full copy with every asset name changed.
        when (airSelectMode) {
            "H117M" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_117m_06.imgName))
            "H717D" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717d_06.imgName))
            "H717E" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717e_06.imgName))
            "H717F" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_H717F_06.imgName))
            "H817D" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_817c_06.imgName))
            "H717LYC" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_717lyc_06.imgName))
            "H717CK" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717ck_06.imgName))
            "H717CP" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717cp_06.imgName))
            "H717DR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717dr_06.imgName))
            "H717LY" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h717ly_06.imgName))
            "H817C9" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h817c9_06.imgName))
            "H817CR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h817cr_06.imgName))
            "H817CY" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_817c_c_06.imgName))
            "H817DR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_817dr_06.imgName))
            "H817YP" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_h817yp_06.imgName))
            else -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.image_517p_06.imgName))
        }
    }

    /**
     * Returns the picture of a selected model instead of writing a view. It takes the mode string
     * directly, so no drone object is needed. The result is nullable: an empty string, or a code
     * with no case, gives null, which the caller must handle.
     */
    @JvmStatic//我的设备机型选择时,已选择机型的图片
    fun optGetSelectAirImage(context: Context, airSelectMode: String, portraitOnly: Boolean): Bitmap? {
        if (TextUtils.isEmpty(airSelectMode)) return null
        // portraitOnly true selects the phone assets and false selects the _pad assets, the same
        // convention as optAirNameGetNewMainImage.
        if (portraitOnly) {
            // Both orientation tables hold the same 17 codes, H517A and H517P included. The
            // calibration and battery tables reach those two codes only through their fallbacks.
            when (airSelectMode) {
                "H117M" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_117m.imgName)
                "H517A" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_517a.imgName)
                "H517P" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_517p.imgName)
                "H717D" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_717d.imgName)
                "H717E" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_717e.imgName)
                "H717F" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_717f.imgName)
                "H817D" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_817c.imgName)
                "H817C9" -> return MLoadImg.getImgAssets(context, AssetsPicName.img_select_air_h817c9.imgName)
                "H817CY" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_817d.imgName)
                "H817DR" -> return MLoadImg.getImgAssets(context, AssetsPicName.img_select_air_817dr.imgName)
                "H817CR" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_817cr.imgName)
                "H817YP" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_817yp.imgName)
                "H717CK" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_717ck.imgName)
                "H717CP" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_717cp.imgName)
                "H717DR" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_717dr.imgName)
                "H717LY" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_717ly.imgName)
                "H717LYC" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_717lyc.imgName)
            }
        } else {
            // Every case returns at once, so leaving either when without a return means the code
            // was not recognised.
            when (airSelectMode) {
                "H117M" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_117m_pad.imgName)
                "H517A" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_517a_pad.imgName)
                "H517P" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_517p_pad.imgName)
                "H717D" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_717d_pad.imgName)
                "H717E" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_717e_pad.imgName)
                "H717F" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_717f_pad.imgName)
                "H817D" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_817c_pad.imgName)
                "H817C9" -> return MLoadImg.getImgAssets(context, AssetsPicName.img_select_air_h817c9_pad.imgName)
                "H817CY" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_817d_pad.imgName)
                "H817DR" -> return MLoadImg.getImgAssets(context, AssetsPicName.img_select_air_817dr_pad.imgName)
                "H817CR" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_817cr_pad.imgName)
                "H817YP" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_817yp_pad.imgName)
                "H717CK" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_717ck_pad.imgName)
                "H717CP" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_717cp_pad.imgName)
                "H717DR" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_717dr_pad.imgName)
                "H717LY" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_717ly_pad.imgName)
                "H717LYC" -> return MLoadImg.getImgAssets(context, AssetsPicName.select_air_717lyc_pad.imgName)
            }
        }
        // Reached for any unlisted code in either orientation.
        return null
    }

    /**
     * Loads an animated tip from a raw resource through Glide rather than decoding it with
     * MLoadImg. Glide loads asynchronously and ties the request to the lifecycle of the given
     * context, so the view may update after this method has returned.
     */
    @JvmStatic//避障提示动图
    fun optBzTipsPicGif(context: Context, drone: AlretraDrone?, airImage: ImageView) {
        if (drone == null) return
        val airSelectMode: String = drone.airBaseParameters.getAirSelectMode()//已选择机型
        if (TextUtils.isEmpty(airSelectMode)) return
        // Only five modes have an animation. Every other mode, for example H717F, H817C9 or
        // H817CY, returns without touching the view, which keeps any earlier image or animation.
        when (airSelectMode) {
            "H717D" -> Glide.with(context)
                .load(R.raw.bztips_717d)
                .into(airImage)

            "H717E" -> Glide.with(context)
                .load(R.raw.bztips_717e)
                .into(airImage)

            "H817D" -> Glide.with(context)
                .load(R.raw.bztips_817d)
                .into(airImage)

            "H717DR" -> Glide.with(context)
                .load(R.raw.bztips_717dr)
                .into(airImage)

            "H817DR" -> Glide.with(context)
                .load(R.raw.bztips_817dr)
                .into(airImage)
        }
    }

    /**
     * Returns a raw resource id instead of loading anything, so the caller decides how to show it.
     * pop_calibration_page_aircraft is returned for a null drone, an empty mode and every unlisted
     * mode.
     */
    @JvmStatic//校准飞机主题动图gif
    fun optCalibrationPageAircraftGif(drone: AlretraDrone?): Int {
        if (drone == null) return R.raw.pop_calibration_page_aircraft
        val airSelectMode: String = drone.airBaseParameters.getAirSelectMode()//已选择机型
        if (TextUtils.isEmpty(airSelectMode)) return R.raw.pop_calibration_page_aircraft
        // Several modes reuse another model's animation: H717E gets the 717dr one, H717F and
        // H717LYC the 717ly one, and H717CK and H717CP the 717d one.
        when (airSelectMode) {
            "H717D" -> return R.raw.pop_calibration_page_aircraft_717d
            "H717E" -> return R.raw.pop_calibration_page_aircraft_717dr
            "H717F" -> return R.raw.pop_calibration_page_aircraft_717ly
            "H717LYC" -> return R.raw.pop_calibration_page_aircraft_717ly
            "H717CK" -> return R.raw.pop_calibration_page_aircraft_717d
            "H717CP" -> return R.raw.pop_calibration_page_aircraft_717d
            "H717DR" -> return R.raw.pop_calibration_page_aircraft_717dr
            "H717LY" -> return R.raw.pop_calibration_page_aircraft_717ly
        }
        // Reached for every 817 code, H117M and any other mode without a case.
        return R.raw.pop_calibration_page_aircraft
    }

    /**
     * Writes the connection picture for the selected mode straight into the view via MLoadImg and
     * setImageBitmap. Its table must stay in step with the overload below, which returns the same
     * bitmap instead.
     */
    @JvmStatic//连接飞机和遥控器时的飞机+遥控器动画连接图
    fun optConnectAirControlGif(context: Context, drone: AlretraDrone?, airImage: ImageView) {
        if (drone == null) return
        val airSelectMode: String = drone.airBaseParameters.getAirSelectMode()//已选择机型
        if (TextUtils.isEmpty(airSelectMode)) return
        // Fifteen modes have a picture. H517A, H517P and unknown codes have no case and leave the
        // view unchanged. H817D uses instruction_zino_connect_two_817d, while H817CY uses the
        // unsuffixed instruction_zino_connect_two.
        when (airSelectMode) {
            "H117M" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.instruction_zino_connect_two_117p.imgName))
            "H717D" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.connect_717d_control.imgName))
            "H717E" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.connect_717e_control.imgName))
            "H717F" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.connect_717f_control.imgName))
            "H817D" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.instruction_zino_connect_two_817d.imgName))
            "H717LYC" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.connect_717lyc_control.imgName))
            "H717CK" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.connect_717ck_control.imgName))
            "H717CP" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.connect_717cp_control.imgName))
            "H717DR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.connect_717dr_control.imgName))
            "H717LY" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.connect_717ly_control.imgName))
            "H817C9" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.connect_817c9_control.imgName))
            "H817CR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.connect_817cr_control.imgName))
            "H817CY" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.instruction_zino_connect_two.imgName))
            "H817DR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.connect_817dr_control.imgName))
            "H817YP" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.connect_817yp_control.imgName))
        }
    }

    /**
     * Overload that returns the bitmap instead of setting it; Kotlin tells the two apart by the
     * missing ImageView parameter. It returns null for a null drone, an empty mode or an unlisted
     * mode, so callers must handle null.
     */
    @JvmStatic//连接飞机和遥控器时的飞机+遥控器动画连接图
    fun optConnectAirControlGif(context: Context, drone: AlretraDrone?): Bitmap? {
        if (drone == null) return null
        val airSelectMode: String = drone.airBaseParameters.getAirSelectMode()//已选择机型
        if (TextUtils.isEmpty(airSelectMode)) return null
        // Each case returns straight away; a mode with no case falls out of the when to the final
        // null.
        when (airSelectMode) {
            "H117M" -> return MLoadImg.getImgAssets(context, AssetsPicName.instruction_zino_connect_two_117p.imgName)

            "H717D" -> return MLoadImg.getImgAssets(context, AssetsPicName.connect_717d_control.imgName)
            "H717E" -> return MLoadImg.getImgAssets(context, AssetsPicName.connect_717e_control.imgName)
            "H717F" -> return MLoadImg.getImgAssets(context, AssetsPicName.connect_717f_control.imgName)
            "H817D" -> return MLoadImg.getImgAssets(context, AssetsPicName.instruction_zino_connect_two_817d.imgName)
            "H717LYC" -> return MLoadImg.getImgAssets(context, AssetsPicName.connect_717lyc_control.imgName)
            "H717CK" -> return MLoadImg.getImgAssets(context, AssetsPicName.connect_717ck_control.imgName)
            "H717CP" -> return MLoadImg.getImgAssets(context, AssetsPicName.connect_717cp_control.imgName)
            "H717DR" -> return MLoadImg.getImgAssets(context, AssetsPicName.connect_717dr_control.imgName)
            "H717LY" -> return MLoadImg.getImgAssets(context, AssetsPicName.connect_717ly_control.imgName)
            "H817C9" -> return MLoadImg.getImgAssets(context, AssetsPicName.connect_817c9_control.imgName)
            "H817CR" -> return MLoadImg.getImgAssets(context, AssetsPicName.connect_817cr_control.imgName)
            "H817CY" -> return MLoadImg.getImgAssets(context, AssetsPicName.instruction_zino_connect_two.imgName)
            "H817DR" -> return MLoadImg.getImgAssets(context, AssetsPicName.connect_817dr_control.imgName)
            "H817YP" -> return MLoadImg.getImgAssets(context, AssetsPicName.connect_817yp_control.imgName)
        }

        return null
    }

    /**
     * Returns a raw resource id for the firmware update animation, and only two results are
     * possible. fw_update_717d is returned when AirType.isSet717BzUpdateTips(drone) is true.
     * fw_update_817d is returned otherwise, and also for a null drone or an empty mode.
     */
    @JvmStatic//固件升级动图
    fun optFwUpdate717Gif(drone: AlretraDrone?): Int {
        if (drone == null) return R.raw.fw_update_817d
        val airSelectMode: String = drone.airBaseParameters.getAirSelectMode()//已选择机型
        // The mode string itself is only checked for emptiness here; the choice below is made by
        // AirType from the whole drone.
        if (TextUtils.isEmpty(airSelectMode)) return R.raw.fw_update_817d
        return if (AirType.isSet717BzUpdateTips(drone)) R.raw.fw_update_717d
        else R.raw.fw_update_817d
    }

    /**
     * Loads the frequency guidance animation into the view through Glide. Two AirType checks run
     * before the mode table, and both give gif_717sl_frequency_of_guidance. A drone that passes
     * either check gets that animation whatever its selected mode.
     */
    @JvmStatic//频率引导动画
    fun optGrequencyGuidanceGif(context: Context, drone: AlretraDrone?, airImage: ImageView) {
        if (drone == null) return
        val airSelectMode: String = drone.airBaseParameters.getAirSelectMode()//已选择机型
        if (TextUtils.isEmpty(airSelectMode)) return
        // isH717SLRC is tested first. If it is false, isH717SLOfficialSeriesAir is tried, and only
        // when both are false does the selected mode decide.
        if (AirType.isH717SLRC(drone)) Glide.with(context)
            .load(R.raw.gif_717sl_frequency_of_guidance)
            .into(airImage)
        else if (AirType.isH717SLOfficialSeriesAir(drone)) Glide.with(context)
            .load(R.raw.gif_717sl_frequency_of_guidance)
            .into(airImage)
        else {
            // Eight modes have an animation, and H817D and H817C9 share the plain
            // gif_frequency_of_guidance. Any other mode, such as H717F, H817CY or H817YP, leaves
            // the view unchanged.
            when (airSelectMode) {
                "H717D" -> Glide.with(context)
                    .load(R.raw.gif_717d_frequency_of_guidance)
                    .into(airImage)

                "H717E" -> Glide.with(context)
                    .load(R.raw.gif_717e_frequency_of_guidance)
                    .into(airImage)

                "H817D" -> Glide.with(context)
                    .load(R.raw.gif_frequency_of_guidance)
                    .into(airImage)

                "H817C9" -> Glide.with(context)
                    .load(R.raw.gif_frequency_of_guidance)
                    .into(airImage)

                "H817DR" -> Glide.with(context)
                    .load(R.raw.gif_817dr_frequency_of_guidance)
                    .into(airImage)

                "H717CK" -> Glide.with(context)
                    .load(R.raw.gif_717ck_frequency_of_guidance)
                    .into(airImage)

                "H717CP" -> Glide.with(context)
                    .load(R.raw.gif_717cp_frequency_of_guidance)
                    .into(airImage)

                "H717DR" -> Glide.with(context)
                    .load(R.raw.gif_717dr_frequency_of_guidance)
                    .into(airImage)
            }
        }
    }

    /**
     * Flight record icon, keyed on a type string passed in directly rather than on a live drone.
     * It is the only method here that always writes the view. A null type matches no string case
     * and takes the else branch, which sets a bundled drawable through setImageResource instead of
     * an asset bitmap.
     */
    @JvmStatic//飞行记录中的机型图标,未知机型用默认图
    fun optAirRecordIcon(context: Context, airType: String?, airImage: ImageView) {
        // Many branches list several type codes, so variants share one icon. H717E and H717EB
        // through H717EH all show ic_717e_record. The H717S and H717F1 groups, H717F and H717SL
        // all resolve to ic_717f_record. H717T3 shares ic_717sw_record with the H717SW group.
        // H117S, H517A and H517P share product_117a_min.
        when (airType) {
            "H117M" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.product_117m.imgName))
            "H117Pro" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.product_117pro_min.imgName))
            "ZINO_PRO" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.product_117pro_min.imgName))
            "ZINO" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.product_117a_min.imgName))
            "H117S" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.product_117a_min.imgName))
            "H517A" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.product_117a_min.imgName))
            "H517P" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.product_117a_min.imgName))
            "H817D" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.product_817c_min.imgName))
            "H817CY" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.product_817d_min.imgName))
            "H717LYC", "H717LYCH" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717lyc_record.imgName))
            "H817CR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_817cr_record.imgName))
            "H717T3" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717sw_record.imgName))
            "H717SL" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_record.imgName))
            "H817C9" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.img_h817c9_record.imgName))
            "H717F" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_record.imgName))
            "H717D" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717d_record.imgName))
            "H717E", "H717G", "H717EB", "H717EC", "H717ED", "H717EE", "H717EF", "H717EG", "H717EH" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(context, AssetsPicName.ic_717e_record.imgName)
            )
            "H717S", "H717SH", "H717SLB" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_record.imgName)
            )
            "H717F1", "H717FH", "H717FK", "H717SY" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(context, AssetsPicName.ic_717f_record.imgName)
            )
            "H717SW", "H717SWB", "H717SWC", "H717SWD", "H717SWE", "H717SWF", "H717SWG", "H717SWH",
            "H717T" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(context, AssetsPicName.ic_717sw_record.imgName)
            )
            "H717DRB", "H717DRC", "H717DRD" -> airImage.setImageBitmap(
                MLoadImg.getImgAssets(context, AssetsPicName.ic_717dr_record.imgName)
            )
            "H717LYG", "H717LYH" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717ly_record.imgName))
            "H817YP" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_817yp_record.imgName))
            "H817DR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.img_817dr_record.imgName))
            "H717DR" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717dr_record.imgName))
            "H717LY" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717ly_record.imgName))
            "H717CK" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717ck_record.imgName))
            "H717CP" -> airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.ic_717cp_record.imgName))
            else -> airImage.setImageResource(R.drawable.alretra_record_pic_defaul)
        }
    }

}

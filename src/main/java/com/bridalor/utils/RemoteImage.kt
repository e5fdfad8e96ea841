/*
 * Sets an ImageView to the picture of the remote controller named in the drone's relay heartbeat,
 * loading the bitmap from app assets through MLoadImg. A single when picks an AssetsPicName entry
 * from the controller model name, and several names share one entry. Any name not listed,
 * including spelling or case variants not written out, falls to the else branch.
 */
package com.bridalor.utils

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.alretra.drone.utils.AssetsPicName
import com.alretra.drone.utils.MLoadImg
import com.bridalor.drone.AlretraDrone
import kotlin.jvm.JvmStatic

object RemoteImage {

    @JvmStatic
    fun optRemoteImage(context: Context, drone: AlretraDrone?, typeImg: ImageView) {
        // A null drone or null heartbeat makes the name null, and TextUtils.isEmpty treats null
        // and "" alike. In those cases the method returns without touching the view, so whatever
        // picture it already held stays shown.
        val modelName = drone?.relayHeartBeat?.h501m_modelName
        if (TextUtils.isEmpty(modelName)) return

        // String cases in a Kotlin when are compared with equals, so matching is exact and
        // case-sensitive: "HT018gb" would not reach the first branch.
        when (modelName) {
            "HT018GB" -> {
                // HT018GB and HT018GA both load image_upgrade_page_h170a_control.
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context, AssetsPicName.image_upgrade_page_h170a_control.getImgName()
                    )
                )
            }

            "HT018GA" -> {
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context, AssetsPicName.image_upgrade_page_h170a_control.getImgName()
                    )
                )
            }

            "HT19PA", "HT19PB" -> {
                // The HT19 pairs and the six F-suffixed names below all share
                // image_upgrade_page_control.
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context, AssetsPicName.image_upgrade_page_control.imgName
                    )
                )
            }

            "HT19PX", "HT19PY" -> {
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context, AssetsPicName.image_upgrade_page_control.imgName
                    )
                )
            }

            "HT19NA", "HT19NB" -> {
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context, AssetsPicName.image_upgrade_page_control.imgName
                    )
                )
            }

            "HT018AF", "HT18MF", "HT018F", "HT18MCF", "HT18MAF", "HT18MDF" -> {
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context, AssetsPicName.image_upgrade_page_control.imgName
                    )
                )
            }

            "HT018Y", "HT18MY" -> {
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context, AssetsPicName.firmware817cdrock.imgName
                    )
                )
            }

            "HT009M", "HT009H" -> {
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context, AssetsPicName.update_717f_control.imgName
                    )
                )
            }

            "HT16MYC" -> {
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context, AssetsPicName.update_717lyc_control.imgName
                    )
                )
            }

            "HT018A", "HT018P" -> {
                // HT018A and HT018P load firmware517rock, the same asset the else branch uses, so
                // they look the same as an unlisted model.
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context, AssetsPicName.firmware517rock.imgName
                    )
                )
            }

            "HT016M" -> {
                // HT016M and HT016MJ both load firmware117prock.
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context, AssetsPicName.firmware117prock.imgName
                    )
                )
            }

            "HT016MJ" -> {
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context, AssetsPicName.firmware117prock.imgName
                    )
                )
            }

            "HT16MY" -> {
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context, AssetsPicName.update_717ly_control.imgName
                    )
                )
            }

            "BLACK-HAWK 2+",
            "BlacK Hawk-2+",
            "BLACKHAWK 2+",
            "BackHawk 2+",
            "BLACK HAWK-2+",
            "Black-Hawk 2+" -> {
                // Because matching is exact, each of the six Black Hawk 2+ spellings above needs
                // its own label, and all of them show ic_717sw_update.
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context, AssetsPicName.ic_717sw_update.imgName
                    )
                )
            }

            else -> {
                // Any non-empty name not listed above, such as a model added later, ends here with
                // firmware517rock.
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context, AssetsPicName.firmware517rock.imgName
                    )
                )
            }
        }
    }
}

package com.bridalor.utils

import com.bridalor.drone.AlretraDrone

/**
 * Remote name standardization
 */
object RemoteName {

    /**
     * Obtain remote control model data according to H501M_MODELNAME
     *
     * @param drone drone connection information
     * @param isEmpty true to fall back to an empty name, false to fall back to HT018A
     * @return remote control model
     */
    @JvmStatic
    fun optRemoteName(drone: AlretraDrone?, isEmpty: Boolean): String {

        // Returned whenever no model can be resolved, so callers choose between an empty string
        // and "HT018A".
        val defaultName = if (isEmpty) "" else "HT018A"

        drone?.let {
            val rh = it.relayHeartBeat
            val h501m = rh?.h501m_modelName ?: return defaultName
            // An empty model name counts as unknown and gets the same fallback as an unlisted one.
            if (h501m.isEmpty()) {
                return defaultName
            }

            // Only listed models pass through unchanged; any other value, including a case variant
            // such as "ht018a", becomes the fallback.
            return when (h501m) {
                // HT009 series
                "HT009H" -> "HT009H"
                "HT009M" -> "HT009M"

                // HT016 series
                "HT016M" -> "HT016M"
                "HT016MJ" -> "HT016MJ"
                "HT16MY" -> "HT16MY"
                "HT16MYC" -> "HT16MYC"

                // HT018 series
                "HT018A" -> "HT018A"
                "HT18MAF" -> "HT18MAF"
                "HT18MCF" -> "HT18MCF"
                "HT18MDF" -> "HT18MDF"
                "HT18MF" -> "HT18MF"
                "HT018AF" -> "HT018AF"
                "HT018F" -> "HT018F"
                "HT018GA" -> "HT018GA"
                "HT018GB" -> "HT018GB"
                "HT018P" -> "HT018P"
                "HT18MY" -> "HT18MY"
                "HT018Y" -> "HT018Y"

                // HT19 series
                "HT19NA" -> "HT19NA"
                "HT19NB" -> "HT19NB"
                "HT19PA" -> "HT19PA"
                "HT19PB" -> "HT19PB"
                "HT19PX" -> "HT19PX"
                "HT19PY" -> "HT19PY"

                else -> defaultName
            }
        }

        // Reached only when drone is null.
        return defaultName
    }

    /**
     * Standardized processing of remote name
     * @param remoteName remote name
     * @return remote control name
     */
    @JvmStatic
    fun optRemoteName(remoteName: String?): String {

        // Null and empty input both map to "", the same result as an unlisted name.
        if (remoteName.isNullOrEmpty()) {
            return ""
        }

        // Same whitelist as the drone overload, but unknown names always become "" here.
        return when (remoteName) {
            // HT009 series
            "HT009H" -> "HT009H"
            "HT009M" -> "HT009M"

            // HT016 series
            "HT016M" -> "HT016M"
            "HT016MJ" -> "HT016MJ"
            "HT16MY" -> "HT16MY"
            "HT16MYC" -> "HT16MYC"

            // HT018 series
            "HT018A" -> "HT018A"
            "HT18MAF" -> "HT18MAF"
            "HT18MCF" -> "HT18MCF"
            "HT18MDF" -> "HT18MDF"
            "HT18MF" -> "HT18MF"
            "HT018AF" -> "HT018AF"
            "HT018F" -> "HT018F"
            "HT018GA" -> "HT018GA"
            "HT018GB" -> "HT018GB"
            "HT018P" -> "HT018P"
            "HT18MY" -> "HT18MY"
            "HT018Y" -> "HT018Y"

            // HT19 series
            "HT19NA" -> "HT19NA"
            "HT19NB" -> "HT19NB"
            "HT19PA" -> "HT19PA"
            "HT19PB" -> "HT19PB"
            "HT19PX" -> "HT19PX"
            "HT19PY" -> "HT19PY"

            else -> ""
        }
    }

    /**
     * Obtain remote control model data according to UniqueProductName
     *
     * @param remoteProductName remote control product name
     * @return remote control model
     */
    @JvmStatic
    fun optRemoteProductNameText(remoteProductName: String): String {

        // Matching is case-sensitive: the product names differ only by letter case, e.g. "Ht018f"
        // gives "HT18MAF" while "Ht018F" gives "HT018AF". Unlisted names are returned unchanged.
        return when (remoteProductName) {
            "Ht018F" -> "HT018AF"
            "Ht018f" -> "HT18MAF"
            "hT018f" -> "HT18MDF"
            "ht018f" -> "HT18MCF"
            "ht018g" -> "HT018GB"
            "HT018G" -> "HT018GA"
            "HT018f" -> "HT18MF"
            "HT018y" -> "HT18MY"
            else -> remoteProductName
        }
    }

    /**
     * Obtain the display name of the remote control model according to the name in UniqueProductName
     *
     * @param name remote control product name
     * @return remote control model
     */
    fun modelName2ShowNameText(name: String): String {
        var showText = name
        // Reverses optRemoteProductNameText for the eight mixed-case names, e.g. "HT18MAF" becomes
        // "Ht018f". Only the first matching branch applies, so a name containing two models has
        // only that first model rewritten.
        showText = when {
            // replace rewrites every occurrence of the model inside a longer string, e.g.
            // "HT18MF-2" becomes "HT018f-2".
            name.contains("HT18MF") -> name.replace("HT18MF", "HT018f")
            name.contains("HT18MAF") -> name.replace("HT18MAF", "Ht018f")
            name.contains("HT018GA") -> name.replace("HT018GA", "HT018G")
            name.contains("HT018GB") -> name.replace("HT018GB", "ht018g")
            name.contains("HT018AF") -> name.replace("HT018AF", "Ht018F")
            name.contains("HT18MCF") -> name.replace("HT18MCF", "ht018f")
            name.contains("HT18MDF") -> name.replace("HT18MDF", "hT018f")
            name.contains("HT18MY") -> name.replace("HT18MY", "HT018y")
            else -> name
        }
        return showText
    }
}

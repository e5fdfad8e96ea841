// Stand-in for the Mapbox Maps SDK v10 localization extension (com.mapbox.maps.extension.localization):
// no registry serves it. The style keeps the locale its labels are to be shown in.
package com.mapbox.maps.extension.localization

import com.mapbox.maps.Style
import java.util.Locale

fun Style.localizeLabels(locale: Locale, layerIds: List<String>? = null) {
    // Ignores layerIds; no label is changed.
    labelsLocale = locale
}

// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.ResourceOptionsManager): no registry serves it.
// The token is read from the app's string resource "mapbox_access_token" when there is one.
package com.mapbox.maps

import android.content.Context

class ResourceOptionsManager(val resourceOptions: ResourceOptions) {
    companion object {
        private var default: ResourceOptionsManager? = null

        @JvmStatic
        fun getDefault(context: Context, defaultToken: String? = null): ResourceOptionsManager {
            val token = defaultToken ?: context.resources
                .getIdentifier("mapbox_access_token", "string", context.packageName)
                .takeIf { it != 0 }?.let { context.getString(it) } ?: ""
            val current = default
            if (current != null && current.resourceOptions.accessToken == token) return current
            return ResourceOptionsManager(ResourceOptions(token)).also { default = it }
        }
    }
}
